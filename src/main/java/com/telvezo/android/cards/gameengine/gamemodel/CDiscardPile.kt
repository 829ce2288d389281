/*
 * Holds the discard pile as an ordered list of cards plus a map from card UID to card, and both
 * must always agree. Every mutating method updates the list and the map together, while copy and
 * fromProtobuf rebuild the map from the list. New discards go to the end of the list, whereas
 * insertAtBottom and takeFirstCard work at index 0. The isOpened flag is separate state that
 * changes only through the open and close methods. Protobuf conversion carries only the cards and
 * isOpened.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.utils.RemoteEventLogger

class CDiscardPile {

    var cards = mutableListOf<CCard>()
        private set

    /**
     * Keyed by card UID, so a repeated UID would collapse here while the list kept both entries;
     * discardCard refuses a UID that is already present.
     */
    var cardsByUUID = mutableMapOf<Byte, CCard>()
        private set

    var isOpened = false
        private set

    fun copy(): CDiscardPile {
        val cpy = CDiscardPile()
        cpy.cards = cards.map { it.copy() }.toMutableList()
        cpy.isOpened = isOpened
        // The map is rebuilt from the copied cards so that it points at the copies rather than at
        // this pile's cards.
        cpy.cardsByUUID = cpy.cards.associateBy { it.UID }.toMutableMap()
        return cpy
    }

    fun toProtobuf(): PCDiscardPile = PCDiscardPile
        .newBuilder()
        .setIsOpened(isOpened)
        .addAllCards(cards.map { it.toProtobuf() })
        .build()

    /**
     * Returns true if the card is a joker or pinella itself, or if any card after it in the list
     * is. For example, with [A, B, J] and A, indices 1..2 are scanned and J gives true. An unknown
     * UID, or a non-joker last card, gives false.
     */
    fun cardIsAJokerOrIsFollowedByAJoker(cardUID: Byte): Boolean {
        val card = cardsByUUID[cardUID] ?: return false

        if (card.isJokerOrPinella()){
            return true
        }
        else if (cards.lastOrNull()?.UID == card.UID){
            return false
        }

        val index = cards.indexOfFirst { it.UID == card.UID }
        for (i in index+1 until cards.size){
            if (cards[i].isJokerOrPinella()){
                return true
            }
        }
        return false
    }

    /**
     * Returns the card and everything after it, e.g. [A, B, C] with B gives [B, C]. The result is
     * a subList view of cards, not a copy, so structural changes to the pile invalidate it.
     */
    fun allCardsStartingFrom(cardUID: Byte) : List<CCard>{
        val card = cardsByUUID[cardUID] ?: return listOf()
        val index = cards.indexOfFirst { it.UID == card.UID }
        return cards.subList(index, cards.lastIndex+1)
    }

    /**
     * Throws if the UID is absent, then finds the list position by a linear scan.
     */
    private fun remove(card: CCard){
        if (!cardsByUUID.containsKey(card.UID)){
            throw IllegalArgumentException("Cannot remove a card not present in the discard pile $card")
        }
        val index = cards.indexOfFirst { it.UID == card.UID }
        cards.removeAt(index)
        cardsByUUID.remove(card.UID)
    }

    fun discardCard(card: CCard){
        if (cardsByUUID.containsKey(card.UID)){
            throw IllegalArgumentException("Cannot discard a card already present in the discard pile $card")
        }
        cards.add(card)
        cardsByUUID[card.UID] = card

        // The joker is appended before this loop, so when the setting is on, it is locked too,
        // along with every card beneath it.
        if (Settings.discardedJokerLocksDiscardPile && card.isJokerOrPinella()){
            cards.forEach { it.setLockedInTheDiscardPile() }
        }
    }

    /**
     * Cards keep their given order at index 0. Unlike discardCard, there is no duplicate UID check
     * here.
     */
    fun insertAtBottom(incards: List<CCard>) {
        cards.addAll(0, incards)
        for (card in incards) {
            cardsByUUID[card.UID] = card
        }
    }

    /**
     * On an empty pile, removeAt(0) throws IndexOutOfBoundsException.
     */
    fun takeFirstCard(): CCard {
        val card = cards.removeAt(0)
        cardsByUUID.remove(card.UID)
        return card
    }

    fun takeAllCards(): List<CCard> {
        val returncards = mutableListOf<CCard>()
        // The cards are copied out before clearing, so the returned list survives the clear below.
        returncards.addAll(cards)

        cardsByUUID.clear()
        cards.clear()
        return returncards
    }

    /**
     * Takes the cards in the requested order. If a UID is missing and the reload case applies, the
     * loop carries on, and only the cards found are returned.
     */
    fun takeCards(cardsUIDSToBeTaken: List<Byte>) : List<CCard>{
        val returncards = mutableListOf<CCard>()

        for (cardUIDToBeTaken in cardsUIDSToBeTaken){
            val card = cardsByUUID[cardUIDToBeTaken]
            if (card != null){
                returncards.add(card)
                remove(card)
            }
            else{
                // In online games a missing card triggers a reload of the match instead of a crash, if enabled
                val eventualInfos = GameManager.eventualGame?.infos
                // Throws unless a game exists, the reload setting is on and the game is online.
                // Only then is the miss logged and a reload started.
                if (eventualInfos == null || !Settings.onmd_android_reload_online_match_instead_of_crashing || !eventualInfos.isOnlineGame){
                    throw IllegalArgumentException("CDiscardPile.takeCards MISSING CARD cardUID=${cardUIDToBeTaken}, what's happening?")
                }
                else{
                    RemoteEventLogger.logEvent(
                        event = "MissingCardInDiscardPile",
                        attributes = mapOf(
                            "class" to "CDiscardPile",
                            "method" to "takeCards",
                            "cardUID" to cardUIDToBeTaken.toString()),
                        addEventualGameInfos = true
                    )

                    ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()

                }
            }
        }
        return returncards
    }

    fun assignDiscardPileIsOpened(inIsOpened: Boolean){
        isOpened = inIsOpened
    }

    fun toggleDiscardPileIsOpened(){
        isOpened = !isOpened
    }

    fun closeDiscardPileIfOpened(){
        if (isOpened){
            toggleDiscardPileIsOpened()
        }
    }

    /**
     * Returns true only when this call changed the pile from closed to opened.
     */
    fun openedDiscardPileIfClosed() : Boolean{
        if (isOpened){
            return false
        }
        else{
            toggleDiscardPileIsOpened()
            return true
        }
    }

    fun resetCardsFlagsAtMatchBegin(){
        for (c in cards){
            c.resetCardFlagsAtMatchBegin()
        }
    }

    fun resetCardsFlagsAtTurnBegin() {
        for (c in cards) {
            c.resetCardFlagsAtTurnBegin(false, false)
        }
    }





    companion object {
        fun fromProtobuf(input: PCDiscardPile): CDiscardPile {
            val result = CDiscardPile()
            result.cards = input.cardsList.map { CCard.fromProtobuf(it) }.toMutableList()
            result.isOpened = input.isOpened
            // As in copy, the map is derived from the decoded list rather than stored in the
            // message.
            result.cardsByUUID = result.cards.associateBy { it.UID }.toMutableMap()
            return result
        }
    }

}
