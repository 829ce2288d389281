/*
 * Supplies the navigation actions that leave the game screen for two leaderboard variants,
 * settings, and rules-and-support. Each wraps a navigation action id with no arguments, and the
 * private constructor leaves only the companion's factory functions usable.
 */
package com.telvezo.android.cards.gui.game

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvezo.android.cards.R

class GameFragmentDirections private constructor() {
    companion object {
        fun actionGameFragmentToGuigeoleaderboards(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gameFragment_to_guigeoleaderboards)

        fun actionGameFragmentToLeaderboards(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gameFragment_to_leaderboards)

        fun actionGameFragmentToSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gameFragment_to_settings)
        fun actionGameFragmentToRulesAndSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gameFragment_to_rulesAndSupport)

    }
}
