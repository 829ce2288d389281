/*
 * Click listener that accepts one click, disables the clicked view, and posts preExecutionBlock
 * and then executionBlock as separate main-looper messages. The clickable flag and view reference
 * live in the companion, so every instance shares them and further clicks stay blocked until
 * reset() runs.
 */
package com.telvezo.android.cards.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

class OnOneOffClickListener(
    private val resetImmediatelyAfterBlockExecution: Boolean, private val preExecutionBlock: () -> Unit,
    private val executionBlock: () -> Unit
) : View.OnClickListener {

    /**
     * Building any listener sets the shared flag back to true but does not re-enable a view that
     * was disabled earlier.
     */
    init {
        clickable = true
    }

    override fun onClick(v: View) {

        if (clickable) {
            clickable = false
            weakView = WeakReference(v)
            weakView?.get()?.isEnabled = false

            // The nested posts let messages already queued on the main thread run between the two
            // blocks.
            Handler(Looper.getMainLooper()).post {
                preExecutionBlock()
                Handler(Looper.getMainLooper()).post {
                    executionBlock()
                    if (resetImmediatelyAfterBlockExecution) {
                        reset()
                    }
                }
            }
        }
    }

    companion object {
        private var clickable = true
        /**
         * Held weakly so the view can still be collected; reset() then has nothing to enable.
         */
        private var weakView: WeakReference<View>? = null
        fun reset() {
            clickable = true
            weakView?.get()?.isEnabled = true
        }
    }
}
