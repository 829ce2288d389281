/*
 * Shows a bold, top-centred Snackbar over the main activity's content, either as a timed note or
 * as a sticky one with an action button. Both overloads wait one second on the main looper before
 * building it. If MainActivity.contentView() returns null at that moment, the message is skipped
 * without notice.
 */
package com.telvezo.android.cards.alerts

import android.graphics.Typeface.BOLD
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.R
import com.telvezo.android.cards.MainActivity

object InfoAlert {

    fun show(message: String, textAligmement: Int = TEXT_ALIGNMENT_CENTER) {
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.contentView()?.let {
                val snackBar = Snackbar.make(it.rootView, message, Snackbar.LENGTH_LONG)
                val view = snackBar.view
                // The cast expects the Snackbar view to carry FrameLayout params; the gravity then
                // pins it to the top instead of the bottom.
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                view.layoutParams = params
                val textView: TextView =
                    view.findViewById(R.id.snackbar_text)
                textView.textAlignment = textAligmement
                textView.setTypeface(null, BOLD)
                snackBar.show()
            }
        }, 1000)
    }

    fun show(
        message: String,
        actionButtonTitle: String,
        action: () -> Unit,
        textAligmement: Int = TEXT_ALIGNMENT_CENTER
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.contentView()?.let {
                // LENGTH_INDEFINITE keeps it on screen until the action is tapped or it is
                // dismissed some other way, so the caller's action is the usual way out.
                val snackBar = Snackbar.make(it.rootView, message, Snackbar.LENGTH_INDEFINITE)
                val view = snackBar.view
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                view.layoutParams = params
                val textView: TextView =
                    view.findViewById(R.id.snackbar_text)
                textView.setTypeface(null, BOLD)
                textView.textAlignment = textAligmement
                snackBar.setAction(actionButtonTitle) {
                    action()
                }
                snackBar.show()
            }
        }, 1000)
    }

}
