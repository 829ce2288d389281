/*
 * Closes whatever is shown above a chosen navigation destination: first any alert, then all
 * dialogs, then the main menu fragment's NavController pops back to that destination and keeps it.
 * Each step starts only from the previous step's callback, so completion runs last.
 */
package com.telvezo.android.cards.utils

import androidx.navigation.fragment.findNavController
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.menu.MainMenuFragment

object ViewControllersDismissers {
    fun dismissEventualPresentedViewControllers(completion: () -> Unit) {

        AlertWrapper.closeEventualShownAlert {
            DialogManager.closeAllEventualShownDialog {
                // findNavController throws IllegalStateException when the fragment has no
                // NavController; that is swallowed and finally still calls completion. With no
                // main menu fragment, nothing is popped.
                try {
                    val eventualMainMenuFragment = MainMenuFragment.eventualMainMenuFragment
                    val navController = eventualMainMenuFragment?.findNavController()
                    navController?.popBackStack(R.id.mainMenuFragment, false)
                } catch (e: IllegalStateException) {}
                finally {
                    completion()
                }
            }
        }
    }

    fun dismissEventualViewControllersPresentedInFrontOfGameViewController(completion: () -> Unit) {

        AlertWrapper.closeEventualShownAlert {
            DialogManager.closeAllEventualShownDialog {
                try {
                    // Same chain as above, but pops back to the game destination so the game
                    // screen ends on top.
                    MainMenuFragment.eventualMainMenuFragment?.findNavController()?.popBackStack(R.id.gameFragment, false)
                } catch (e: IllegalStateException) {}
                finally {
                    completion()
                }
            }
        }
    }
}
