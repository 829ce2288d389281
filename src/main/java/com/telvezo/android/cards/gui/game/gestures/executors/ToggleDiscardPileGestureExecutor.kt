package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile

/*
    Summary:
        - rule executed when the player opens/closes the discard pile view on the canvas
    Condition
        - more than one card may be taken from the discard pile
        - the discard pile holds at least two cards
    Logic
        - executes the move that toggles whether the discard pile is opened
 */

class ToggleDiscardPileGestureExecutor(cvsource: CardViewSource,
                                       cvdestination: CardViewDestination
): GestureExecutor(cvsource, cvdestination) {

    override fun doNotExecute(): DoNotExecuteResult? {

        // The setting check comes first, so no game lookup happens when taking several cards is
        // disabled.
        if (!Settings.canTakeMoreThanOneCardFromDiscardPile) { return DoNotExecuteResult() }

        val game = GameManager.eventualGame ?: return DoNotExecuteResult()
        // An empty or single-card pile is never toggled.
        if (game.discardPile.cards.size < 2) { return DoNotExecuteResult() }

        return null
    }

    override fun execute(completion: () -> Unit): ExecutedResult {
        // The game and current player are looked up again here; if either is missing, no move is
        // sent and a plain ExecutedResult is returned.
        val game = GameManager.eventualGame ?: return ExecutedResult()
        val player = game.eventualCurrentPlayer ?: return ExecutedResult()
        // Each call flips the opened state, so two gestures in a row restore it.
        val move = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.toggleDiscardPileIsOpened)
        GameManager.execute(player.playerID, move, completion)

        return ExecutedResult()
    }
}
