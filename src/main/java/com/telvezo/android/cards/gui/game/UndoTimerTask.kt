/*
 * When fired on the Timer's thread, runs the fragment's commonUndo, steps GameManager back one
 * move, then clears the undo press count and timer.
 */
package com.telvezo.android.cards.gui.game

import com.telvezo.android.cards.gameengine.GameManager
import java.util.TimerTask

// This is strictly related to the UNDO
class UndoTimerTask(private val gameFragment: GameFragment) : TimerTask() {

    override fun run() {

        with(gameFragment){
            commonUndo()
            GameManager.undoToPreviousMove()
            undoBtnPressedCount = 0
            undoBtnPressedTimer = null
        }
    }
}
