/*
 * Validates and performs a gesture that moves cards from the south player's hand or a meld onto
 * the discard pile. doNotExecute refuses the gesture until the current turn has a card taken in
 * hand, then either allows an undo or runs the mandatory pass-turn rules. execute works out the
 * undo case again by itself, so it either rolls the turn back to its start or sends a discard move
 * for the current player.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
import com.telvezo.android.cards.utils.localized

class DiscardCardGestureExecutor(cvsource: CardViewSource, cvdestination: CardViewDestination):
                 GestureExecutor(cvsource, cvdestination) {
    
    override fun doNotExecute(): DoNotExecuteResult? {
        // With no game running, the gesture is refused with no message.
        val game = GameManager.eventualGame ?: return DoNotExecuteResult()
        
        if (!game.currentPlayerTurn.playerTookACardInHisHand()) {
            val msg = R.string.impossibileProceedWithMoveYouHaventGotACardYet.localized()
            return DoNotExecuteResult(msg)
        }
        
        // The undo case skips the pass-turn rules check, since no discard will be made.
        if (isUndoingByMovingBackTakeCardToDiscardPile()) {
            return null
        }
        
        val cards = cvsource.cards
        
        // The moved cards are checked as the ones to discard, with an empty second list. A failure
        // also sets the flag to show wrong melds on the game field.
        val result = GameManager.checkPassTurnMandatoryRulesForSouthPlayer(cards, listOf())
        if (!result.success) {
            return DoNotExecuteResult(result.errorMessage, true)
        }
        
        return null
    }
    
    override fun execute(completion: () -> Unit): ExecutedResult {
        if (isUndoingByMovingBackTakeCardToDiscardPile()) {
            GameManager.undoToTurnBegin()
            return ExecutedResult(true)
        }
        
        val move = CPlayerMoveFactory.buildDiscardCardToDiscardPile(cvsource.cardUIDs)
        
        GameManager.execute(GameManager.game.currentPlayer.playerID, move, completion)
        
        return ExecutedResult()
    }
    
    /** True when the moved cards include the card taken from the discard pile during the current south player turn,
     so that moving it back undoes the turn instead of discarding.
     */
    private fun isUndoingByMovingBackTakeCardToDiscardPile(): Boolean {
        val cards = cvsource.cards
        
        if (Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin) {
            if (cards.any { it.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }) {
                return true
            }
        } else if (!Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin) {
            // only when exactly one card was taken from the discard pile during this turn
            if (GameManager.game.countOfCardsTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() == 1) {
                // Example: with the setting off and two cards taken from the pile this turn, the
                // count is 2, so moving a flagged card back is treated as a discard rather than an
                // undo.
                return cards.any { it.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }
            }
        }
        
        return false
    }
}
