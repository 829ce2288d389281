package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

abstract class GestureExecutor(val cvsource: CardViewSource, val cvdestination: CardViewDestination) {
    
    /**
     * A null errorMessage means refuse silently.
     */
    class DoNotExecuteResult(val errorMessage: String? = null, val evidenceWronMeldsOnGameField: Boolean = false)
    /**
     * var, so an executor can request a full gesture-processor reset after building the result.
     */
    class ExecutedResult(var forceFullResetOfGestureProcessor: Boolean = false)
    
    /** Returns a result if the move must not be executed, null otherwise
     */
    abstract fun doNotExecute(): DoNotExecuteResult?
    
    /** Executes the gesture task
     */
    abstract fun execute(completion: () -> Unit): ExecutedResult
}
