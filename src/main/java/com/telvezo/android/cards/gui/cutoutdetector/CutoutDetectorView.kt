package com.telvezo.android.cards.gui.cutoutdetector

import android.content.Context
import android.util.AttributeSet
import android.view.DisplayCutout
import android.view.View
import com.telvezo.android.cards.MainActivity

class CutoutDetectorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {

        private var eventualDisplayCutout : DisplayCutout? = null

        /**
         * Returns 0 until a view has been attached, and when the window had no insets or reported
         * no cutout at that moment.
         */
        val leftCoutputMaring : Int get() {

            return eventualDisplayCutout?.safeInsetLeft ?: 0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Remember the cutout of the current activity window so its safe insets can be queried later
        eventualDisplayCutout = MainActivity.Companion.eventualActivity?.window?.decorView?.rootWindowInsets?.displayCutout
    }
}
