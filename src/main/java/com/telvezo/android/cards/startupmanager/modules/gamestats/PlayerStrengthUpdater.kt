package com.telvezo.android.cards.startupmanager.modules.gamestats

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameResultEncodedForTelvezoServer.*
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.southHumanPlayerConsecutiveWinsOrLossesCounter
import com.telvezo.android.cards.startupmanager.modules.settings.model.southHumanPlayerStrength
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object PlayerStrengthUpdater {

    /**
     * Updates the south player's strength based on the result of a completed game, if the south player is a human.
     *
     * - If the south player wins, increases their consecutive win/lose counter and their strength.
     * - If the south player loses or abandons, decreases their consecutive win/lose counter and their strength.
     * - For draws, wins by others' abandonment, accident, or unknown results, no strength or counter update occurs.
     *
     * @param game The completed game instance from which the result is retrieved.
     */
    fun updateSouthPlayerStrengthIfNecessary(game: CGame) {
        // Only a human playing on this device is rated. For any other south player the streak
        // counter and strength are left untouched.
        if (!game.southPlayer.isHumanPlayerOnThisDevice()) {
            return
        }

        val encodedGameResult = GameStatsModelManager.getResult(game)

        // Every result constant is listed, so a new one needs an explicit decision here.
        when (encodedGameResult) {
            won -> {
                // The counter is updated before the strength so the step reflects the new streak.
                // For example, a third straight win moves the counter from 2 to 3 and adds 0.05.
                increaseSouthHumanPlayerConsecutiveWinsOrLossesCounter()
                increaseSouthHumanPlayerStrength()
            }
            lost, abandoned -> {
                decreaseSouthHumanPlayerConsecutiveWinsOrLossesCounter()
                decreaseSouthHumanPlayerStrength()
            }
            drew, accident, unknown, wonOthersAbandoned -> {
                // No change in strength or consecutive wins/losses
            }
        }
    }

    /**
     * A positive counter means consecutive wins and a negative one consecutive losses. A win after
     * losses restarts at 1, so -3 becomes 1 and 0 also becomes 1.
     */
    private fun increaseSouthHumanPlayerConsecutiveWinsOrLossesCounter() {
        if (Settings.southHumanPlayerConsecutiveWinsOrLossesCounter >= 0) {
            ++Settings.southHumanPlayerConsecutiveWinsOrLossesCounter
        } else {
            Settings.southHumanPlayerConsecutiveWinsOrLossesCounter = 1
        }
    }

    /**
     * A loss after wins, or at zero, restarts at -1, so 4 becomes -1 and -2 becomes -3.
     */
    private fun decreaseSouthHumanPlayerConsecutiveWinsOrLossesCounter() {
        if (Settings.southHumanPlayerConsecutiveWinsOrLossesCounter < 0) {
            --Settings.southHumanPlayerConsecutiveWinsOrLossesCounter
        } else {
            Settings.southHumanPlayerConsecutiveWinsOrLossesCounter = -1
        }
    }

    /**
     * Strength is capped at 1.0. For example, 0.97 plus a step of 0.05 gives 1.0.
     */
    private fun increaseSouthHumanPlayerStrength() {
        Settings.southHumanPlayerStrength = min(
            1.0,
            (Settings.southHumanPlayerStrength + stepDependingOnConsecutiveWinsOrLosses()).toDouble(),
        ).toFloat()
    }

    /**
     * Strength is floored at 0.1, so losing streaks never push it lower. For example, 0.15 minus
     * 0.1 gives 0.1.
     */
    private fun decreaseSouthHumanPlayerStrength() {
        Settings.southHumanPlayerStrength = max(
            0.1,
            (Settings.southHumanPlayerStrength - stepDependingOnConsecutiveWinsOrLosses()).toDouble(),
        ).toFloat()
    }

    /**
     * Determines a strength adjustment step value based on the absolute number of consecutive wins or losses.
     *
     * The returned step value is a float between 0.01 and 0.1, used to incrementally increase or decrease
     * the player's strength depending on the streak length:
     *
     * - Up to 1 consecutive win/loss → 0.01
     * - Exactly 2 → 0.03
     * - Exactly 3 → 0.05
     * - Exactly 4 → 0.07
     * - 5 or more → 0.1
     *
     * @return The strength adjustment step corresponding to the current consecutive win/loss streak.
     */
    private fun stepDependingOnConsecutiveWinsOrLosses(): Float {
        // Only the magnitude matters, so win and loss streaks of equal length use the same step.
        val absConsecutiveWinsOrLosses = abs(Settings.southHumanPlayerConsecutiveWinsOrLossesCounter)
        return when {
            absConsecutiveWinsOrLosses <= 1 -> 0.01f
            absConsecutiveWinsOrLosses == 2 -> 0.03f
            absConsecutiveWinsOrLosses == 3 -> 0.05f
            absConsecutiveWinsOrLosses == 4 -> 0.07f
            else -> 0.1f
        }
    }
}
