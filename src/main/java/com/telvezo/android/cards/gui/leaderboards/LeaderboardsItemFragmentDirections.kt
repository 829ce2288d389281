/*
 * Builds the navigation action from the leaderboards list to the leaderboard detail screen,
 * carrying the title and ID as string arguments in a Bundle. The private constructor and private
 * data class leave the companion factory as the only way to get one, returned as plain
 * NavDirections.
 */
package com.telvezo.android.cards.gui.leaderboards

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvezo.android.cards.R

class LeaderboardsItemFragmentDirections private constructor() {
    private data class ActionLeaderboardsItemFragmentToLeaderboardDetailFragment(
        val leaderboardTitle: String,
        val leaderboardID: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_leaderboardsItemFragment_to_leaderboardDetailFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read; the keys must match the argument names the
                // detail destination reads.
                val result = Bundle()
                result.putString("leaderboardTitle", this.leaderboardTitle)
                result.putString("leaderboardID", this.leaderboardID)
                return result
            }
    }

    companion object {
        fun actionLeaderboardsItemFragmentToLeaderboardDetailFragment(
            leaderboardTitle: String,
            leaderboardID: String,
        ): NavDirections =
            ActionLeaderboardsItemFragmentToLeaderboardDetailFragment(leaderboardTitle,
                leaderboardID)
    }
}
