/*
 * When the timer fires, passes the mover, the callback, and GameManager's next and remaining moves
 * to GameManager.execute.
 */
package com.telvezo.android.cards.gameengine

import java.util.TimerTask

/**
 * Runs the move stored for execution at rendering completion.
 */
class ScheduledMoveTask(
    private val mover: String,
    private val humanPlayerOnThisDeviceGestureCompletion: () -> Unit
) : TimerTask() {

    override fun run() {
        // The two move fields are read when run executes, not when the task was scheduled.
        GameManager.execute(
            mover,
            GameManager.nextMoveToBeExecutedAtRenderingCompletion,
            GameManager.remainingMovesStillToBeProcessedAtRenderingCompletion,
            humanPlayerOnThisDeviceGestureCompletion
        )
    }
}
