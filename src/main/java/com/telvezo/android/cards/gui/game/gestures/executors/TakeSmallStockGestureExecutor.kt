/*
 * Decides whether the current player may take the small stock into hand and, if so, takes it.
 * Callers check doNotExecute first; a null result lets execute build the take move, submit it to
 * GameManager for the current player with the completion callback, and reset any online turn
 * timer.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

class TakeSmallStockGestureExecutor(cvsource: CardViewSource,
                                    cvdestination: CardViewDestination
): GestureExecutor(cvsource, cvdestination) {

    /* the small stock can be taken only by the human player on this device,
       after he took a card in his hand, with an empty hand and no invalid melds
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        // Each check returns an empty DoNotExecuteResult at the first failure, so the refusal
        // carries no reason string.
        val g = GameManager.eventualGame ?: return DoNotExecuteResult()

        val player = GameManager.eventualGame?.currentPlayer
        if (player == null) { return DoNotExecuteResult() }

        if (!player.isHumanPlayerOnThisDevice()) { return DoNotExecuteResult() }

        if (!g.currentPlayerTurn.playerTookACardInHisHand()) { return DoNotExecuteResult() }

        if (!player.hand.cards.isEmpty()) { return DoNotExecuteResult() }

        if (GameManager.areThereInvalidMelds()) { return DoNotExecuteResult() }

        return null
    }

    override fun execute(completion: () -> Unit): ExecutedResult {
        val move = CPlayerMoveFactory.buildTakeSmallStockInHandMove(takeSmallStockInHandMove_playerHasDiscarded = false)
        GameManager.execute(GameManager.game.currentPlayer.playerID, move, completion)
        // The timer reset runs right after the move is submitted, not inside the completion
        // callback.
        GameManager.smallStockTakenResetEventualOnlineTurnTimeoutTimer()
        return ExecutedResult()
    }
}
