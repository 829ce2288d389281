/*
 * Shows a leaderboard-updated panel in the game or main menu fragment for a given number of
 * seconds, by setting its top margin to zero and later back to a negative value. show waits one
 * second on the main looper, then either defers or hands off to showMessage. It defers while the
 * end-game screen is up or while no fragment has the binding. showMessage reveals the panel and
 * schedules its own hide.
 */
package com.telvezo.android.cards.alerts

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.telvezo.android.cards.databinding.LeaderboardUpdatedBinding
import com.telvezo.android.cards.gui.endgameandscores.EndGameAndScores
import com.telvezo.android.cards.gui.game.GameFragment.Companion.eventualGameFragment
import com.telvezo.android.cards.gui.menu.MainMenuFragment.Companion.eventualMainMenuFragment

object LeaderboardAlert {

    /**
     * Only reached on the main thread, from a click listener or a posted runnable, so unlike
     * ErrorAlert it changes the layout directly.
     */
    private fun hideIfNecessary(binding: LeaderboardUpdatedBinding) {
        val layoutParams = binding.leaderboardUpdatedPanel.layoutParams as LayoutParams
        // A negative top margin moves the panel out of sight
        if (layoutParams.topMargin >= 0) {
            layoutParams.topMargin = -300
            binding.leaderboardUpdatedPanel.layoutParams = layoutParams
            binding.leaderboardUpdatedPanel.requestLayout()
        }
    }

    private fun showMessage(message: String, durationInSeconds: Long, binding: LeaderboardUpdatedBinding) {
        binding.leaderboardUpdatedPanel.isEnabled = true
        binding.leaderboardUpdatedPanel.setOnClickListener {
            hideIfNecessary(binding)
        }
        binding.leaderboardUpdatedMessage.text = message
        val layoutParams = binding.leaderboardUpdatedPanel.layoutParams as LayoutParams
        layoutParams.topMargin = 0
        binding.leaderboardUpdatedPanel.layoutParams = layoutParams
        binding.leaderboardUpdatedPanel.requestLayout()
        // Seconds become milliseconds, so 5 gives a 5000 ms delay. Each call posts its own hide,
        // and none is cancelled here.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                hideIfNecessary(binding)
            },
            durationInSeconds * 1000
        )
    }

    fun show(
        message: String,
        durationInSeconds: Long
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (EndGameAndScores.isCurrentlyOnScreen()) {
                // Calling show again adds its own one-second delay, so while blocked the check
                // repeats about every three seconds (at 1 s, 4 s, 7 s and so on), with no limit on
                // retries.
                Handler(Looper.getMainLooper()).postDelayed({
                    show(message, durationInSeconds)
                }, 2000)
            } else {
                if (eventualGameFragment?.leaderboardUpdatedBinding != null) {
                    showMessage(message, durationInSeconds, eventualGameFragment!!.leaderboardUpdatedBinding!!)
                } else {
                    if (eventualMainMenuFragment?.leaderboardUpdatedBinding != null) {
                        showMessage(message, durationInSeconds, eventualMainMenuFragment!!.leaderboardUpdatedBinding!!)
                    } else {
                        // No screen can show the message yet, try again later
                        Handler(Looper.getMainLooper()).postDelayed({
                            show(message, durationInSeconds)
                        }, 2000)
                    }
                }
            }
        }, 1000)
    }

}
