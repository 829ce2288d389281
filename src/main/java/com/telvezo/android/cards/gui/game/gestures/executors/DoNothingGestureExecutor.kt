/*
 * Handles gestures that map to no move: doNotExecute always refuses without a message, and execute
 * reports a fatal error if it is ever called.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.utils.onmFatalError

class DoNothingGestureExecutor(cvsource: CardViewSource, cvdestination: CardViewDestination):
                 GestureExecutor(cvsource, cvdestination) {
    
    override fun doNotExecute(): DoNotExecuteResult {
        return DoNotExecuteResult()
    }
    
    override fun execute(completion: () -> Unit): ExecutedResult {
        onmFatalError("This Gesture Executor Never Executes")
    }
}
