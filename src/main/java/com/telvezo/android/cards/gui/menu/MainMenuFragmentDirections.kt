/*
 * Builds the navigation requests that lead away from the main menu screen, one per destination,
 * each carrying only a navigation action id and no arguments; a NavController can navigate with
 * any returned value.
 */
package com.telvezo.android.cards.gui.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvezo.android.cards.R

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class MainMenuFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections, whose argument bundle is empty.
         */
        fun actionMainMenuFragmentToGameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_gameFragment)

        fun actionMainMenuFragmentToSettingsSectionItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_settingsSectionItemFragment)

        fun actionMainMenuFragmentToLearderboardsItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_learderboardsItemFragment)

        fun actionMainMenuFragmentToRulesAndSupportItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_rulesAndSupportItemFragment)

        fun actionMainMenuFragmentToGeoLeaderaboardsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_geoLeaderaboardsFragment)

    }

}
