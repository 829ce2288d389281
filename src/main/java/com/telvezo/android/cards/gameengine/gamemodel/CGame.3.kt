package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.RemoteEventLogger

class CGame {

    var infos = CGameInfos()

    /**
     * Throws if no player sits at south. The non-null getters for the other seats behave the same
     * way.
     */
    val southPlayer: CPlayer get() = eventualSouthPlayer!!
    /**
     * Gives the same player as eventualSouthPlayer.
     */
    val thisDevicePlayer: CPlayer? get() = this.players.filter { it.gameTableLocation == CPlayerGameTablePosition.south }.firstOrNull()
    val northPlayer: CPlayer get() = eventualNorthPlayer!!
    val eventualSouthPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.south }}
    val eventualNorthPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.north }}
    val westPlayer: CPlayer get() = eventualWestPlayer!!
    val eventualWestPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.west }}
    val eastPlayer: CPlayer get() = eventualEastPlayer!!
    val eventualEastPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.east }}


    var players = mutableListOf<CPlayer>()

    var allCardsMap = mapOf<Byte, CCard>()

    fun setupPlayersForStartingMatch() {
        players.forEach { it.setupPlayersForStartingMatch() }
    }

    /**
     * -1 means no dealer has been assigned yet.
     */
    var dealerIndex = -1
        set(value) { field = value }
    val isDealerIndexAssigned get() = dealerIndex != -1
    var firstDealerIndexOnline: Int? = null
    val isFirstDealerIndexOnlineAssigned: Boolean
        get() {
            val idx = firstDealerIndexOnline
            // Both null and -1 count as unassigned.
            return (idx != null && idx != -1)
        }

    fun assignDealerFromFirstDealderIndexOnline() {
        // This may only run once, before the dealer is set, and needs the online first dealer to
        // be known.
        if ( this.isDealerIndexAssigned ) throw IllegalArgumentException("dealerIndex Must NOT be assigned")
        if ( !this.isFirstDealerIndexOnlineAssigned ) throw IllegalArgumentException("\"firstDealerIndexOnline Must Be assigned\"")
        this.dealerIndex = firstDealerIndexOnline!!
    }

    /**
     * Throws when dealerIndex is still -1. Callers check isDealerIndexAssigned first, as isDealer
     * does.
     */
    val dealer get() = players[dealerIndex]
    fun isDealer(position: CPlayerGameTablePosition): Boolean {
        if (this.isDealerIndexAssigned) {
            return (this.dealer.gameTableLocation == position)
        }
        return false
    }

    fun playerIndex(playerID: String): Int {
        this.players.forEachIndexed { index, player ->
            if ( player.playerID == playerID ) return index
        }
        return -1
    }

    fun nonEliminatedPlayers(): List<CPlayer> {
        return this.players.filter{ it.eliminated==false }
    }

    var meldsContainer: MeldsContainer = MeldsContainer() ; get() {return field;}

    // Discard Pile
    lateinit var discardPile: CDiscardPile

    // Deck and Game Pack
    lateinit var pack: CPack

    // Match of Score Game //////////////////////////////////////
    var playerIndexThatCompletedMatchOfScoreGame: Int? = null
    fun getEventualPlayerThatCompletedMatchOfScoreGame(): CPlayer? {
        // Null for a missing index, a negative index, an empty list or an index past the end.
        playerIndexThatCompletedMatchOfScoreGame?.let { idx ->
            if ( idx < 0) return null
            if ( players.size == 0 ) return null
            if ( idx >= players.size ) return null
            return players[idx]
        }
        return null
    }
    // Previous Player
    var previousPlayerIndex: Int? = null
    val eventualPreviousPlayer: CPlayer? get(){
        previousPlayerIndex?.let {  idx ->
            if (idx < 0) return null
            if (players.size == 0) return null
            if (idx >= players.size ) return null
            return players[idx]
        }
        return null
    }
    val eventualNextPlayer: CPlayer? get(){
        val current = this.eventualCurrentPlayer
        if (current == null) return null
        val nextPlayerId = GameManager.playerIDOfPlayerAfter(current.playerID)
        // first() throws if no player has the ID returned by GameManager.
        return players.first { it.playerID == nextPlayerId }
    }

    // Current Player
    val closingPlayer : CPlayer?
        get() = this.players.filter { it.hand.size == 0 && !it.abandoned && !it.eliminated }.let { closingPlayers ->
            when (closingPlayers.size) {
                // A closer exists only when exactly one active player has an empty hand. Zero or
                // several give null.
                1 -> closingPlayers.first()
                else -> null
            }
        }
    var currentPlayerIndex: Int = 0
    /**
     * An out-of-range index gives null instead of throwing.
     */
    val eventualCurrentPlayer: CPlayer? get() { if (this.currentPlayerIndex < 0 || currentPlayerIndex >= this.players.size) return null ; return this.players[this.currentPlayerIndex] }
    val currentPlayer: CPlayer get() = eventualCurrentPlayer!!
    fun takeCardFromCurrentPlayerHand(cardUID: Byte, caller: String? = null): CCard? = players[currentPlayerIndex].takeFromHand(cardUID, caller)
    /**
     * True when every player other than the current one is not human. An empty player list also
     * gives true.
     */
    val nonCurrentPlayersAreAllAutomas: Boolean get() { for (idx in 0..players.size-1) { if ( (idx != this.currentPlayerIndex) && (players[idx].isHuman()) ) { return false } } ; return true }

    fun areAllOnlinePlayersOwnedByThisDevice(): Boolean {
        if (players.size > 0) {
            // An empty player list gives false.
            if (players.filter { !isOnlinePlayerOwnedByThisDevice(it) }.size == 0) return true
        }
        return false
    }

    fun isOnlineCurrentPlayerOwnedByThisDevice(): Boolean {
        return isOnlinePlayerOwnedByThisDevice(eventualCurrentPlayer)
    }

    fun isOnlinePlayerOwnedByThisDevice(player: CPlayer?): Boolean {
        if (infos.mode != CGameMode.online) return false
        if (player == null) return false
        if (player.gameTableLocation == CPlayerGameTablePosition.south) return true
        if (player.playerID.startsWith(ModConstants.telvezoServer_onlineGame_matchingPlayerIDPrefix)) return false
        // Players whose ID carries the matching prefix are never owned by this device, even if an
        // automa walk would reach them.
        val southIndex = southPlayerIndex
        // next seat index, wrapping around; false once the walk is back at the start or at south
        fun increased(index: Int): Pair<Boolean, Int> {
            var nextIndex = index + 1
            if (nextIndex >= players.size) nextIndex = 0
            // Returns false once the walk wraps back to south or to the starting index, which ends
            // the loop.
            if (nextIndex != index && nextIndex != southIndex) return Pair(true, nextIndex)
            return Pair(false, nextIndex)
        }
        // walk the seats after south: automas up to the first human are owned by this device
        var step = Pair(false, southIndex)
        do {
            step = increased(step.second)
            if (step.first) {
                val candidate = players[step.second]
                if (candidate.isHuman()) return false
                if (candidate.playerID == player.playerID) return true
            }
        } while (step.first)
        // Reached only when no human was met and the player is not among the seats walked.
        onmFatalError("Unexpected Execution Path. Unknwon Online Player Execution Ownership")
    }

    fun createDiscardPile() {
        if (ModConstants.debugPlaceManyManyCardsInTheDiscardPileAfterCardDistribution) {
            // Moves cards until only two are left in the pack.
            while (pack.cards.size > 2) {
                val card = pack.cards.first()
                discard(card = card)
                pack.remove(card)
            }
        } else if (ModConstants.debugPlaceSomeCardsInTheDiscardPileAfterCardDistribution) {
            // Fills the pile up to 10 cards, counting any cards already there.
            while (discardPile.cards.size < 10) {
                val card = pack.cards.first()
                discard(card = card)
                pack.remove(card)
            }
        } else if (pack.cards.size > 0) {
            // Normal play turns up one card. An empty pack leaves the pile unchanged.
            val card = pack.cards.first()
            discard(card = card)
            pack.remove(card)
        }
    }

    // Settled Cards discard Pile
    fun discardCardToDiscardPile(discardCardUIDs: List<Byte>) {
        // Only the first UID is used. An empty list does nothing.
        val firstCardUID = discardCardUIDs.firstOrNull() ?: return // remember we can only discard one discard at once
        // discard
        val firstCard = allCardsMap[firstCardUID]!!
        val discardedCardContainerType = cardContainedIn(cardUID = firstCardUID)

        when (discardedCardContainerType) {

            CCardContainerType.southPlayerHand -> {
                // Both hand cases take the card from the current player's hand. A null result
                // means nothing is discarded.
                this.takeCardFromCurrentPlayerHand(firstCardUID, caller = "southPlayerHand")?.also { discardedCard -> discard(card = discardedCard) }
            }

            CCardContainerType.otherPlayerHand -> {
                this.takeCardFromCurrentPlayerHand(firstCardUID, caller = "otherPlayerHand")?.also { discardedCard -> discard(card = discardedCard) }
            }

            CCardContainerType.meld -> {
                val discardingCard = firstCard
                val meld = this.meldContaining(cardUID = firstCardUID)
                // A single-card meld can always give up its card. Otherwise the cards that remain
                // must still form valid melds.
                if ( meld.cards.size != 1 && !meld.stillGeneratesOneReducedMeldOrTwoSplittedValidMeldsIfRemoving(cardUID = firstCardUID) ) {
                    val error = "Cannot discard this meld card, the remaining melds on the table would be invalid"
                    val jsonParams = mapOf("error" to error, "meld" to meld.toString(), "cardToBeDiscarded" to discardingCard.toString())
                    // In online games with this setting on, the match is reloaded instead of
                    // stopping with a fatal error.
                    if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame() ) {
                        RemoteEventLogger.logEvent(eventType = "cannotDiscardCardsFromMeld", eventDetails = jsonParams, showRealTimeAlert = true)
                        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                    } else {
                        val excMsg = "Cannot discard from this meld $meld card $discardingCard the remaining melds on the table would be invalid. gameMode=${this.infos.mode} gameType=${this.infos.type}"
                        // The fatal error runs in the callback, after the support report step.
                        ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(exceptionMessage = excMsg) {
                            onmFatalError(errorMessage = excMsg, metadata = jsonParams)
                        }
                    }

                } else {
                    // Splits a run at an inner card. For example, with 5 cards and the discarded
                    // card at index 2, meld1 gets cards 0 and 1 and meld2 gets cards 3 and 4.
                    // meld2 replaces the old meld at meldIndex and meld1 is inserted before it, so
                    // the order is meld1, meld2.
                    val meldIndex = meldsContainer.melds.indexOf( meld )
                    val cardIndex = meld.cards.indexOfFirst {card -> card.uid == firstCardUID }
                    if (!meld.isPoker() && cardIndex != 0 && cardIndex != meld.cards.lastIndex) { // you cannot divide a poker anyway, but the simple meld must be managed like this:
                        val meld1: CMeld = CMeld()
                        var meld2: CMeld = CMeld()
                        meld.cards.forEachIndexed { index, card -> if (index < cardIndex) meld1.append(card = card) else if (index > cardIndex) meld2.append(card = card) }
                        meldsContainer.setMeldAtIndex(meld = meld2, index = meldIndex) // replacing existing meld with second reduces melds at index
                        meldsContainer.add(index = meldIndex, element = meld1) // and insert the first part at the same index
                        // we change the position of cards on the table to put the second party on the screen in the cards correct place
                        val cardsViewsCenterMeld2 = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(cards = meld2.cards)
                        meldsLocations.setLocation(centerLocation = cardsViewsCenterMeld2 , meldUUID = meld2.uuid)
                        val cardsViewsCenterMeld1 = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(cards = meld1.cards)
                        meldsLocations.setLocation(centerLocation = cardsViewsCenterMeld1, meldUUID = meld1.uuid)
                    } else { // first or last card, or a poker: we simply delete the card from the meld
                        // This branch covers first or last cards and poker melds. Removing the
                        // only card left empties the meld, which is then removed from the
                        // container.
                        val meldAfterRemovingCard = meldsContainer.melds.get(meldIndex).removeCard(firstCardUID)
                        if (meldAfterRemovingCard.meldIsEmptyAfterRemoval) { meldsContainer.removeAt(meldIndex) }
                    }
                    discard(card = discardingCard)
                }
            }

            else -> { if ( discardedCardContainerType == CCardContainerType.discardPile && infos.isOnlineGame() && discardPile.cards.lastOrNull()?.uid == firstCardUID ) { // DISCARD PILE MUST BE CONTROLLED
                // we don't control: game is online and the discarded card is on top of the discard pile
            } else {
                if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame() ) {
                    RemoteEventLogger.logEvent(eventType = "cannotDiscardCardsContainedIn", eventDetails = mapOf("class" to "CGame", "method" to "discardCardToDiscardPile", "cardToBeDiscarded" to firstCard.description, "cardUIDContainer" to discardedCardContainerType.type), showRealTimeAlert = true)
                    ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                } else {
                    onmFatalError("Cannot discard cards contained in '${discardedCardContainerType}' cardToBeDiscarded=${firstCard} gameMode=${infos.mode} gameType=${this.infos.type} game.status=${this.infos.status} game.substatus=${this.infos.substatus} game.completedSubstatus=${this.infos.completedSubstatus} currPlayer=${this.eventualCurrentPlayer?.alias}", mapOf("error" to "Cannot discard cards contained in ${discardedCardContainerType}"))
                }
            }
            }

        }
    }

    fun toggleDiscardPileIsOpened() {
        this.discardPile.toggleDiscardPileIsOpened()
    }

    fun closeDiscardPileIfOpened() {
        this.discardPile.closeDiscardPileIfOpened()
    }

    fun openedDiscardPileIfClosed() : Boolean {
        return this.discardPile.openedDiscardPileIfClosed()
    }

}
