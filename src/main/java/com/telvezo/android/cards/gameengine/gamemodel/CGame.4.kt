package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

class CGame {

    private var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd: List<CMeld>? = null
    private lateinit var players: List<CPlayer>
    // -1 while no player is current
    private var currentPlayerIndex: Int = -1
    private var previousPlayerIndex: Int? = null
    private lateinit var turns: MutableList<CTurn>
    private lateinit var allCards: List<CCard>
    private lateinit var discardPile: CDiscardPile
    private lateinit var meldsContainer: MeldsContainer

    /**
     * Move cards from discard pile to hand
     * @param cardsUIDS - ids from discard pile
     * @param insertInHandAtIndex - on which index in hand move start
     * @param insertBeforeElseAfterInsertInHandAtIndex - if move cards before/after insertInHandAtIndex. Null is handled as true
     */
    fun moveCardsFromDiscardPileToCurrentPlayerHand(cardsUIDS: List<Byte>, insertInHandAtIndex: Int, insertBeforeElseAfterInsertInHandAtIndex: Boolean?) {
        val cards = discardPile.takeCards(cardsUIDS)

        cards.forEachIndexed { index, card ->
            card.takenInHandFromDiscardPile = true
            if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) {
                card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
                // Only the first card of the taken list is marked as the first card taken during
                // the south player's turn.
                if (index == 0)
                    card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            } else {
                card.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = true
            }
        }

        // A null flag inserts before insertInHandAtIndex, like true. False inserts at
        // insertInHandAtIndex + 1.
        if (insertBeforeElseAfterInsertInHandAtIndex == null || insertBeforeElseAfterInsertInHandAtIndex == true) {
            players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex)
        } else {
            players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex + 1)
        }
    }

    /**
     * Creates new meld using card taken from discard pile
     * @param cardUID - id from discard pile
     * @param meldDestinationIndex - on which index new meld will be created
     */
    fun createNewMeldTakginCardFromDiscardPile(cardUID: Byte, meldDestinationIndex: Int) {
        // first() throws NoSuchElementException if takeCards returns no card.
        val card = discardPile.takeCards(listOf(cardUID)).first()
        card.takenInHandFromDiscardPile = true
        if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) {
            card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            card.takenFromSouthPlayerHandDuringCurrentTurn = true
        } else {
            card.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = true
        }
        addNewMeld(card, meldDestinationIndex)
    }


    /**
     * Get the last turn of the eventual player that completed the match of a score game
     *
     * @return CTurn?
     */
    fun getEventualPreviousPlayerThatCompletedMatchOfScoreGameTurn(): CTurn? {
        // last() throws NoSuchElementException if that player has no turn in the list.
        return eventualPlayerThatCompletedMatchOfScoreGame?.let { player ->
            turns.filter { turn ->
                turn.playerID == player.playerID
            }.last()

        } ?: null
    }

    fun getEventualPreviousPlayerTurn(): CTurn? {
        return eventualPreviousPlayer?.let { player ->
            turns.filter { turn ->
                turn.playerID == player.playerID
            }.last()

        } ?: null
    }

    fun getEventualCurrentPlayerTurn(): CTurn? {
        return eventualCurrentPlayer?.let {
            getCurrentPlayerTurn()
        } ?: null
    }

    fun getEventualLastTurn(): CTurn? {
        return turns.lastOrNull()
    }

    fun getCurrentPlayerTurn(): CTurn {
        val turn = turns.last()
        if (turn.playerID != currentPlayer.playerID) {
            throw NoSuchElementException("Last turn playerID is not the current player one")
        }
        return turn
    }

    fun getClosingPlayerTurn(): CTurn? {
        val closingPlayer = this.closingPlayer ?: return null
        return turns.filter { turn ->
            turn.playerID == closingPlayer.playerID
        }.lastOrNull()
    }

    fun lastTurn(ofPlayer: CPlayer): CTurn? {
        return turns.reversed().find { turn ->
            turn.playerID == ofPlayer.playerID
        }
    }

    /**
     * Skips the player's most recent turn and returns the one before it. The flag flips on the
     * first match, so that match is rejected. Returns null when the player has fewer than two
     * turns.
     */
    fun previousTurn(ofPlayer: CPlayer): CTurn? {
        var lastOfPreviousFound = false
        return turns.reversed().find { turn ->
            turn.playerID == ofPlayer.playerID && if (lastOfPreviousFound) {
                true
            } else {
                lastOfPreviousFound = true
                false
            }
        }
    }

    fun failIfTemporaryMeldsLeftOnGameField() {
        val temporary = meldsContainer.melds.filter { meld ->
            meld.temporary
        }.toMutableList()
        if (temporary.size > 0) {
            throw IllegalArgumentException("ERROR there are temporay melds left on the game field")
        }
    }

    /**
     * Temprary melds use expanded and final melds cards for simplifying eventual protected joker logic
     * but when creation of all current turn player melds is finalized all temporary melds which
     * all cards are in finalized melds or in current player hand must be deleted
     */
    private fun cleanupTemporaryMeldsWhichAllCardsAreUsedInOtherMeldsOrInCurrentPlayerHand() {
        val uuidsOfMeldsToRemove = mutableListOf<String>()
        val temporaryMelds = meldsContainer.melds.filter { meld ->
            meld.temporary
        }.toMutableList()
        val finalMelds = meldsContainer.melds.filter { meld ->
            !meld.temporary
        }.toMutableList()
        val cardsAlreadyUsedInFinalMelds = mutableListOf<CCard>()
        finalMelds.forEach { finalMeld ->
            cardsAlreadyUsedInFinalMelds.addAll(finalMeld.cards)
        }
        temporaryMelds.forEach { temporaryMeld ->
            var meldCardsus: Int = 0
            temporaryMeld.cards.forEach { meldCard ->
                cardsAlreadyUsedInFinalMelds.firstOrNull { cardInFinalMelds ->
                    cardInFinalMelds.UID == meldCard.UID
                } ?: run {
                    currentPlayer.hand.cards.firstOrNull { cardInHand ->
                        cardInHand.UID == meldCard.UID
                    } ?: return@forEach
                }
                meldCardsus += 1
            }
            if (meldCardsus == temporaryMeld.cards.size) {
                //STORE UUIDS OF MELDS TO REMOVE FROM meldsContainer
                uuidsOfMeldsToRemove.add(temporaryMeld.uuid)
            }
        }
        // Melds are removed by uuid after the scan, so the container is never changed while it is
        // being iterated.
        uuidsOfMeldsToRemove.forEach {uuid->
            val indexOfMeldToRemove = meldsContainer.melds.indexOfFirst { it.uuid == uuid }
            meldsContainer.removeAt(indexOfMeldToRemove)
        }
    }

    fun startNewTurnWithCurrentPlayer(playerID: String, firstTurnPlayedAfterDealingCards: Boolean = false) {
        RemoteEventLogger.logEvent("CGame.startNewTurnWithCurrentPlayer", mapOf(
            "will_become_current_playerID" to playerID,
            "firstTurnPlayedAfterDealingCards" to firstTurnPlayedAfterDealingCards.toString()
        ), true)
        // A new turn must never start while temporary melds are still on the table. This throws
        // IllegalArgumentException if any remain.
        failIfTemporaryMeldsLeftOnGameField()

        var previousPlayerPosition: CPlayerGameTablePosition? = null
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = null
        // -1 means no turn has been played yet. The previous index is then kept as it was, and the
        // melds reset their flags with a null previous position.
        if (currentPlayerIndex != -1) {
            previousPlayerPosition = currentPlayer.gameTableLocation
            previousPlayerIndex = currentPlayerIndex
        }

        currentPlayerIndex = playerIndex(playerID)
        // Turn numbers start at 1, so the third turn is built while two are stored. The hand size
        // and the count of melds the player created are recorded as they stand at the start of the
        // turn.
        val turn = CTurn(turns.size+1, playerID, currentPlayer.hand.size, playerCreatedMelds(currentPlayer).size, firstTurnPlayedAfterDealingCards)
        turns.add(turn)

        resetTurnDependentFlagsAtNewTurnBegin(previousPlayerPosition)
        if (openedDiscardPileAtTurnBeginIfNecessary()) {
            NotificationCenter.post(type = NotificationType.ONMDGameForceRenderingOfDiscardPileIfPossible)
        }
    }

    private fun resetTurnDependentFlagsAtNewTurnBegin(previousPlayerPosition: CPlayerGameTablePosition?) {
        players.forEach { player ->
            val isCurrentPlayer = player.playerID == eventualCurrentPlayer?.playerID
            player.resetHandCardsFlagsAtTurnBegin(isCurrentPlayer)
            player.resetTookSmallStockInHandDuringThisTurn()
        }
        discardPile.resetCardsFlagsAtTurnBegin()
        meldsContainer.melds.forEach { meld ->
            meld.resetFlagsAtTurnBegin(previousPlayerPosition)
        }
    }

    /**
     * Opens the pile only for a human south player when several cards may be taken and the pile
     * holds more than one card. It returns true only if openedDiscardPileIfClosed() reports that
     * the pile was opened.
     */
    private fun openedDiscardPileAtTurnBeginIfNecessary(): Boolean {
        if ( currentPlayer.isHuman &&
                              currentPlayer.gameTableLocation == CPlayerGameTablePosition.south &&
                              Settings.hasDiscardPile &&
                              (Settings.mustTakeAllCardsOrNoneFromDiscardPile || Settings.canTakeMoreThanOneCardFromDiscardPile) &&
                              (discardPile.cards.size > 1) &&
                              openedDiscardPileIfClosed() ) {
            return true
        }
        return false
    }

    fun executeCurrentPlayer(move: CPlayerMove) {
        // Only significative moves are recorded in the current turn, but every move is executed.
        // This throws if the last turn does not belong to the current player.
        if (move.isSignificativeMove) {
            getCurrentPlayerTurn().add(move)
            execute(move)
        } else {
            execute(move)
        }
    }

    fun executeShuffleForOnlineGame(shuffleCardsMove: CPlayerMove) {
        assert(shuffleCardsMove.type == CPlayerMoveType.shuffledCardsForNextSmazzataOnline)
        execute(shuffleCardsMove)
    }

    private fun discard(card: CCard) {
        // Only this flag is cleared. The per-turn south and non-south flags are kept, so the count
        // below still includes cards discarded again during the same turn.
        card.takenInHandFromDiscardPile = false
        discardPile.discardCard(card)
    }

    fun countOfCardsTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(): Int {
        return allCards.filter { card ->
            card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn
        }.toMutableList().count()
    }

}
