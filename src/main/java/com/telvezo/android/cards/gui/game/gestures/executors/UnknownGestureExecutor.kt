/*
 * A fallback gesture executor that refuses every gesture. doNotExecute always returns a result
 * tagged with the class name, so a caller that honors it never reaches execute.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.utils.onmFatalError

class UnknownGestureExecutor(cvsource: CardViewSource,
                             cvdestination: CardViewDestination
): GestureExecutor(cvsource, cvdestination) {

    override fun doNotExecute(): DoNotExecuteResult {
        return DoNotExecuteResult("UnknownGestureExecutor")
    }

    /* this is the default rule
     *   - it is always not executed
     */
    override fun execute(completion: () -> Unit): ExecutedResult {
        // onmFatalError must return Nothing, because this method returns no ExecutedResult of its
        // own.
        onmFatalError("do not execute, this object should never be instantiated")
    }
}
