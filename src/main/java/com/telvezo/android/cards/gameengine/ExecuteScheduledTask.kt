/*
 * A TimerTask that runs when its timer fires: it logs, then passes the moves, the mover and the
 * gesture-completion callback it was built with to GameManager.executeCommonImplementation.
 */
package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.utils.ologMovesExecutor

import java.util.TimerTask

class ExecuteScheduledTask(
    private val moves: List<CPlayerMove>,
    private val mover: String,
    private val humanPlayerOnThisDeviceGestureCompletion: () -> Unit
) :
    TimerTask() {
    /**
     * Runs on the Timer's thread, not on the thread that scheduled the task.
     */
    override fun run() {
        ologMovesExecutor("GameManager execute.ranodom delay 2 passed")
        GameManager.executeCommonImplementation(
            moves,
            mover,
            humanPlayerOnThisDeviceGestureCompletion
        )
    }
}
