/*
 * Turns a drag of table cards back into the hand into a move-card-to-hand move for the current
 * player. It is only allowed when every dragged card left the south player's hand earlier this
 * turn. doNotExecute screens the gesture first. execute takes the target card and side from the
 * drop destination and passes the move to GameManager with the completion callback.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile

class TakeBackCardsInHandGestureExecutor(
    cvsource: CardViewSource,
    cvdestination: CardViewDestination
): GestureExecutor(cvsource, cvdestination) {

    /**
     * Returns null only when every check passes; any failed check blocks the gesture with no error
     * message.
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        val game = GameManager.eventualGame ?: return DoNotExecuteResult()
        val currentPlayerTurn = game.eventualCurrentPlayer ?: return DoNotExecuteResult()
        if (!currentPlayerTurn.isHumanPlayerOnThisDevice()) {
            return DoNotExecuteResult()
        }
        // Outside manipulation rummy, with a discard pile, the player must already have taken a
        // card into the hand this turn.
        if (!Settings.isAManipulationRummyGame && Settings.hasDiscardPile && !game.currentPlayerTurn.playerTookACardInHisHand()) {
            return DoNotExecuteResult()
        }
        val cardsFromSouthPlayerEarlierInTurn = cvsource.cards.filter { card -> card.takenFromSouthPlayerHandDuringCurrentTurn }
        // The filtered list matches the source size only if every dragged card carries the flag.
        // An empty source passes.
        if (cvsource.cards.size != cardsFromSouthPlayerEarlierInTurn.size) {
            return DoNotExecuteResult()
        }
        return null
    }


    override fun execute(completion: () -> Unit): ExecutedResult {
        val move = CPlayerMoveFactory.buildMoveCardToHand(
            moveCardToHand_cardsToBeMoved = cvsource.cardUIDs,
            moveCardToHand_destinationCard = cvdestination.cardUIDs.firstOrNull(),
            moveCardToHand_moveToLeftElseToRight = !cvdestination.sideAfterElseBefore,
            moveCardToHand_playerID = GameManager.game.currentPlayer.playerID)
        GameManager.execute(GameManager.game.currentPlayer.playerID, move, completion)
        return ExecutedResult(false)
    }
}
