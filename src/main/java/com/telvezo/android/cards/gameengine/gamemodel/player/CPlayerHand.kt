/*
 * Holds a player's cards as an ordered list plus a map from each card's Byte uid to that card.
 * Position-based operations such as removeAt, replace, sort and randomElement use the list, and
 * uid lookups such as contains and remove by uid use the map. Every mutating method updates both
 * structures and then stamps handUpdateTime with the current time. take removes a card by uid
 * during play. When the uid is absent, take logs diagnostics and, depending on Settings, reloads
 * the online match, reloads the offline game, or sends the game to support before a fatal error.
 */
package com.telvezo.android.cards.gameengine.gamemodel.player

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.PCPlayerHand
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.startupmanager.modules.settings.model.android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.RemoteEventLogger

import java.util.Comparator
import java.util.Date
import java.util.Random

class CPlayerHand(
    incards: List<CCard>
) {
    /**
     * Time of the last change to the hand. It is set at construction and after each add, addAll,
     * remove, replace, removeAll and sort.
     */
    var handUpdateTime: Date = Date()
        private set

    fun refreshHandUpdateTime() {
        handUpdateTime = Date()
    }

    /**
     * Builds a new hand from a copy of each card, so the new hand's uid map is rebuilt from those
     * copies rather than shared.
     */
    fun copy(): CPlayerHand {
        return CPlayerHand(cards.map { it.copy() })
    }

    companion object {
        fun fromProtobuf(input: PCPlayerHand): CPlayerHand {
            return CPlayerHand(input.cardsList.map { CCard.fromProtobuf(it) })
        }
    }

    fun toProtobuf(): PCPlayerHand {
        return PCPlayerHand.newBuilder()
            .addAllCards(_cards.map { it.toProtobuf() })
            .build()
    }

    private var _cards = mutableListOf<CCard>()
    val size: Int get() = _cards.size
    val endIndex : Int get() = _cards.lastIndex
    /**
     * Returns a new list on each read, so callers iterate a snapshot and cannot change the hand
     * through it.
     */
    val cards: List<CCard> get() = _cards.toList()
    /**
     * Property initializers run in declaration order, so this is built from the still-empty list.
     * The init block below then rebuilds both structures from incards.
     */
    private var _cardsByUUID = cards.associateBy { it.uid }.toMutableMap()

    init {
        this._cards = incards.toMutableList()
        this._cardsByUUID = _cards.associateBy { it.uid }.toMutableMap()

        handUpdateTime = Date()
    }

    /**
     * If the uid is already present, the map entry is overwritten but the card is still appended
     * to the list, so the list then holds one more entry than the map.
     */
    fun add(card: CCard) {
        _cardsByUUID[card.uid] = card
        this._cards.add(card)
        refreshHandUpdateTime()
    }

    fun add(cards : List<CCard>) {
        for (card in cards) {
            add(card)
        }
    }

    /**
     * Reads the card at index and removes it through its uid. An index out of range throws from
     * the list access.
     */
    fun removeAt(index: Int ) {
        remove(_cards.get(index))
    }

    /**
     * Inserts in the given order before index. For example, addAll(0, [a, b]) on [c] gives [a, b,
     * c].
     */
    fun addAll(index: Int, incards: Collection<CCard>){
        this._cards.addAll(index, incards)
        for (card in incards) {
            _cardsByUUID[card.uid] = card
        }
        refreshHandUpdateTime()
    }

    fun remove(card: CCard) {
        remove(card.uid)
    }

    /**
     * The !! throws when cardUID is not in the map. _cards.remove then drops the first list
     * element equal to the mapped card.
     */
    fun remove(cardUID: Byte ): CCard {
        val card = _cardsByUUID.get(cardUID)!!
        _cardsByUUID.remove(cardUID)
        _cards.remove(card)
        refreshHandUpdateTime()
        return card
    }

    fun removeAll() {
        _cardsByUUID.clear()
        _cards.clear()
        refreshHandUpdateTime()
    }

    /**
     * Replaces the card in place and moves the map entry from the old uid to the new one.
     */
    fun replace(atIndex: Int, withCard: CCard) {
        val oldCard = _cards.get(atIndex)
        _cards[atIndex] = withCard
        _cardsByUUID.remove(oldCard.uid)
        _cardsByUUID[withCard.uid] = withCard
        refreshHandUpdateTime()
    }

    /**
     * Finds the card by scanning the list, then removes it and returns it. Returns null when no
     * card has this uid.
     */
    fun take(cardUID: Byte, caller: String? = null): CCard? {
        val idx: Int = _cards.indexOfFirst { it.uid == cardUID }
        if( idx > -1) {
            val card = _cards.get(idx)
            remove(card)
            return card
        } else {
            val gameMode = GameManager.eventualGame?.infos?.mode
            val gameType = GameManager.eventualGame?.infos?.type
            val errorMessage =
                "ERROR.missingCardUID.inPlayerHand!!! caller=${caller} gameMode=${gameMode} gameType=${gameType}"
            val cardInAllGameCards = GameManager.eventualGame?.allCardsMap?.get(cardUID)
            // Shows where the uid actually is: the type of the container holding it in the game,
            // or MISSING_IN_MODEL when the game has no card with that uid.
            val cardContainer =
                if (cardInAllGameCards != null) GameManager.game.cardContainedIn(cardInAllGameCards.uid).type
                else "MISSING_IN_MODEL"
            val playerID = ModLoginPlayerOnTelvezoServer.playerID
            val remoteMatchID = GameManager.eventualGame?.remoteMatchID ?: "unknown"
            val debugMessage = mapOf(
                "method" to "takeCardFromHand",
                "caller" to (caller ?: "unknown"),
                "cardUID" to cardUID.toString(),
                "cardUIDContainer" to cardContainer,
                "playerID" to playerID,
                "remoteMatchID" to remoteMatchID
            )
            val infos = GameManager.eventualGame?.infos
            // For an online game with this setting on, the match is reloaded and null is returned
            // at once, so the offline handling below is skipped.
            if (infos != null && Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame) {
                // let's show some info to user and reconnect
                RemoteEventLogger.logEvent("inchoerentOnlineErrorPleaseRetry",debugMessage,true)
                ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                return null
            }
            // Offline handling either reloads the current game, or sends it to support and raises
            // onmFatalError from the callback.
            if(Settings.android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline) {
                GameManager.resetCurrentOfflineGameInProgressAndTryToReloadIt("ERROR.missingCardUID.inPlayerHand!")
            } else {
                // send the error to the backend for debugging
                ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(errorMessage) {
                    onmFatalError(errorMessage, debugMessage)
                }
            }
            return null
        }
    }

    /**
     * Picks uniformly among the current cards using a fresh Random. An empty hand gives null.
     */
    fun randomElement(): CCard? {
        if (this.cards.size == 0) {
            return null
        }
        val idx = Random().nextInt(this.cards.size)
        return this.cards[idx]
    }

    /**
     * Reorders only the list. The map is keyed by uid and needs no update.
     */
    fun sort(comparator: Comparator<CCard>) {
        _cards.sortWith( comparator)
        refreshHandUpdateTime()
    }

    /**
     * Membership is decided by uid through the map, not by comparing card objects.
     */
    fun contains(card: CCard): Boolean {
        return _cardsByUUID.containsKey(card.uid)
    }

    fun contains(cardUID: Byte): Boolean {
        return _cardsByUUID.containsKey(cardUID)
    }

    /**
     * Concatenates all descriptions, then a space, then each uid as an integer with a trailing
     * comma. For uids 3 and 7 the result ends in "  3, 7,".
     */
    override fun toString(): String{
        var str1 = ""
        for(card in cards){
            str1 += card.description
        }
        var str2 = "$str1 "
        for(card in cards){
            str2 += " ${card.uid.toInt()},"
        }
        return str2
    }
}
