/*
 * Builds the navigation action from the splash screen to the main menu, which carries no
 * arguments.
 */
package com.telvezo.android.cards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SplashscreenFragmentDirections private constructor() {

    companion object {

        fun actionSplashscreenFragmentToMainMenuFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_splashscreenFragment_to_mainMenuFragment)
        }

    }

}
