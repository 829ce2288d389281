/*
 * Maps game outcomes to one-letter codes for the server and to localized labels for display, and
 * converts integer results from the older stats format. Server strings are decoded with
 * fromString, and legacy records are converted with codeForServerFromOldGameStatsVersion.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats

import com.telvezo.android.cards.R
import com.telvezo.android.cards.utils.localized

enum class GameResultEncodedForTelvezoServer(
    val gameResult: String,
) {
    /**
     * Each code must stay distinct, because fromString returns the first constant whose code
     * matches.
     */
    won("n"),
    wonOthersAbandoned("b"),
    lost("t"),
    drew("w"),
    abandoned("d"),
    accident("a"),
    unknown("u");

    /**
     * Returns a localized description string representing the game result.
     *
     * - `won`: Victories
     * - `wonOthersAbandoned`: Victories by opponents abandonment
     * - `lost`: Losses
     * - `drew`: Draws
     * - `abandoned`: Abandons
     * - `accident`: Network problems
     * - `unknown`: Unknowns
     *
     * @return A localized string describing the game result corresponding to this enum constant.
     */
    val localizedDescription: String
        get() =
            when (this) {
                won -> localized(R.string.victories)
                wonOthersAbandoned -> localized(R.string.victoriesothersabandoned)
                lost -> localized(R.string.losses)
                drew -> localized(R.string.draws)
                abandoned -> localized(R.string.abandons)
                accident -> localized(R.string.netowrkproblems)
                unknown -> localized(R.string.unknowns)
            }

    companion object {
        /**
         * Matching is exact and case-sensitive; an unrecognized code throws NoSuchElementException
         * instead of returning unknown.
         */
        fun fromString(gameResult: String): GameResultEncodedForTelvezoServer =
            GameResultEncodedForTelvezoServer.values().first { it.gameResult == gameResult }

        /**
         * Several legacy values share one constant: 4 and 5 both become abandoned, and 7 and 8
         * both become accident. Any value outside 0 to 8, such as 9 or -1, falls back to unknown,
         * just as 0 does.
         */
        fun codeForServerFromOldGameStatsVersion(result: Int): GameResultEncodedForTelvezoServer =
            when (result) {
                0 -> GameResultEncodedForTelvezoServer.unknown
                1 -> GameResultEncodedForTelvezoServer.won
                2 -> GameResultEncodedForTelvezoServer.wonOthersAbandoned
                3 -> GameResultEncodedForTelvezoServer.lost
                4 -> GameResultEncodedForTelvezoServer.abandoned
                5 -> GameResultEncodedForTelvezoServer.abandoned
                6 -> GameResultEncodedForTelvezoServer.drew
                7 -> GameResultEncodedForTelvezoServer.accident
                8 -> GameResultEncodedForTelvezoServer.accident
                else -> GameResultEncodedForTelvezoServer.unknown
            }
    }
}
