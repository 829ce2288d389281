/*
 * Toggles edge-to-edge immersive mode for a window. Hiding lets content draw behind the system
 * bars and hides them, while showing restores inset fitting and brings the bars back.
 */
package com.telvezo.android.cards.gui.fragmentutils

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FragmentUtils {

    companion object{
        fun hideSystemUI(window: Window, mainContainer: View)
        {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Configure the behavior of the hidden system bars
            WindowInsetsControllerCompat(window, mainContainer).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // A swipe shows the bars only briefly, and they hide again on their own.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        fun hideSystemUI(window: Window)
        {
            // Uses the decor's root view when the caller has no container.
            window.decorView.rootView.let { hideSystemUI(window, it) }
        }

        fun showSystemUI(window: Window, mainContainer: View)
        {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, mainContainer).show(WindowInsetsCompat.Type.systemBars())
        }

    }
}
