/*
 * Keeps one shared reference to the most recently built modal Material dialog and its title, so
 * any caller can check whether it is up or dismiss it. showAlert builds and shows a non-cancelable
 * dialog on the main menu fragment's context and stores it. isShowingAlert reads that state.
 * closeEventualShownAlert dismisses the dialog, drops the reference and then runs a callback.
 */
package com.telvezo.android.cards.utils

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.menu.MainMenuFragment

object AlertWrapper {

    /**
     * Replaced each time showAlert builds a dialog and set to null only through
     * closeEventualShownAlert; the title field is never cleared.
     */
    private var shownAlert : AlertDialog? = null
    private var shownAlertTitle : String? = null

    
    /**
     * With no title given, this reports only whether the tracked dialog is showing. With a title,
     * the stored title must also match: while "Pause" is showing, checking "Pause" gives true and
     * checking "Quit" gives false.
     */
    fun isShowingAlert(titled : String? = null)  =
        if (titled == null || shownAlert == null || shownAlertTitle == null) shownAlert?.isShowing ?: false
        else (shownAlert?.isShowing ?: false) && shownAlertTitle == titled

    
    private fun resetShownAlert() {
        shownAlert = null
    }


    /**
     * Completion runs in both branches. An IllegalArgumentException from dismiss is swallowed, so
     * the reference is still cleared and completion still runs.
     */
    fun closeEventualShownAlert(completion: () -> Unit = {}) {
        if (shownAlert != null) {
            try {
                shownAlert?.dismiss()
            } catch (e: IllegalArgumentException) {
                // Nothing to do...
            }
            resetShownAlert()
            completion()
        } else {
            completion()
        }
    }

    
    fun showAlert(
        title: String,
        message: String? = null,
        destructiveButtonTitle : String? = null,
        destructiveButtonHandler: () -> Unit = {},
        firstDefaultButtonTitle: String? = null,
        firstDefaultButtonHandler: () -> Unit = {},
        secondDefaultButtonTitle : String? = null,
        secondDefaultButtonHandler : () -> Unit = {},
        cancelButtonTitle : String? = null,
        cancelButtonHandler : () -> Unit = {},
    ) {

        // A new dialog is built only when none is showing or the title differs; the reference is
        // cleared only by closeEventualShownAlert.
        if (shownAlert?.isShowing != true || shownAlertTitle != title) {
            // Without a main menu fragment attached to a context, nothing is built and the call
            // returns silently.
            if (MainMenuFragment.eventualMainMenuFragment != null && MainMenuFragment.eventualMainMenuFragment?.context != null) {

                val builder = MaterialAlertDialogBuilder(MainMenuFragment.eventualMainMenuFragment!!.requireContext(), R.style.alert_dialog_theme)

                builder.setTitle(title)
                builder.setMessage(message)
                
                if (destructiveButtonTitle != null) {
                    builder.setNegativeButton(destructiveButtonTitle) { _, _ ->
                        destructiveButtonHandler()
                    }
                }
                
                if (firstDefaultButtonTitle != null) {
                    builder.setPositiveButton(firstDefaultButtonTitle) { _, _ ->
                        firstDefaultButtonHandler()
                    }
                }
                
                if (secondDefaultButtonTitle != null) {
                    builder.setNegativeButton(secondDefaultButtonTitle) { _, _ ->
                        secondDefaultButtonHandler()
                    }
                }
                
                if (cancelButtonTitle != null) {
                    builder.setNeutralButton(cancelButtonTitle) { _, _ ->
                        cancelButtonHandler()
                    }
                }

                shownAlert = builder.create()
                shownAlertTitle = title
                // Because the dialog is not cancelable, back presses and outside taps leave it
                // open, so only a button or closeEventualShownAlert closes it.
                shownAlert?.setCancelable(false)
                // The window exists once create has run, so the system UI is hidden before show.
                FragmentUtils.hideSystemUI(shownAlert!!.window!!)

                shownAlert?.show()

            }
        }

    }

    
}
