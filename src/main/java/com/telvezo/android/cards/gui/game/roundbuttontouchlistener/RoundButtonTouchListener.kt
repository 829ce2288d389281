/*
 * Turns a view into a round button: a gesture counts only when its ACTION_DOWN lands inside the
 * ellipse inscribed in the view's bounds, and pressedCompletion runs on the ACTION_UP of such a
 * gesture. The flag set on down is shared with the later events of the same gesture and is cleared
 * on up or cancel.
 */
package com.telvezo.android.cards.gui.game.roundbuttontouchlistener

import android.view.MotionEvent
import android.view.View

class RoundButtonTouchListener(
    val pressedCompletion: () -> Unit,
) : View.OnTouchListener {

    private var mIgnoreCurrentGesture = false

    fun TouchAreaFilter() {
        mIgnoreCurrentGesture = false
    }

    fun isInTouchArea(
        view: View,
        x: Float,
        y: Float,
    ): Boolean {
        var returnValue = false
        val width = view.getWidth()
        val height = view.getHeight()

        if (width <= 0 || height <= 0) return returnValue

        // For example, in a 100x50 view a touch at (95, 5) gives xNorm 0.9 and yNorm -0.8, a sum
        // of 1.45, so it is outside.
        val xNorm = (2f * x / width) - 1f // x normalized to [-1, +1]
        val yNorm = (2f * y / height) - 1f // y normalized to [-1, +1]
        val rNorm = xNorm * xNorm + yNorm * yNorm // squared radius, normalized to [0, 2]
        // compared against the squared unit radius, so no sqrt is needed

        if (rNorm <= 1f) {
            returnValue = true
        }

        return returnValue
    }

    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        val action: Int = event.actionMasked

        // Returning true here consumes touches outside the circle, so the view never sees them.
        if (action == MotionEvent.ACTION_DOWN) {
            mIgnoreCurrentGesture = !isInTouchArea(
                view,
                event.x,
                event.y
            )
            return mIgnoreCurrentGesture
        } else {
            val didPress = !mIgnoreCurrentGesture
            if (action == MotionEvent.ACTION_UP) {
                mIgnoreCurrentGesture = false
                if (didPress) {
                    pressedCompletion()
                }
            }
            if (action == MotionEvent.ACTION_CANCEL) {
                mIgnoreCurrentGesture = false
            }
            return !didPress
        }
    }
}
