/*
 * Turns scores, ranks and player counts into locale-formatted text, optionally adding the
 * localized points label and a star badge for the top three ranks. Every helper is a stateless
 * function on the companion object.
 */
package com.telvezo.android.cards.gui.leaderboards

import com.telvezo.android.cards.R
import com.telvezo.android.cards.utils.localized
import java.text.NumberFormat

class ScoreAndRankingFormatter {
    companion object {
        val starsArray = listOf("⭐⭐⭐", "⭐⭐", "⭐")

        /**
         * Ranks 1, 2 and 3 map to three, two and one stars through the index ranking - 1. Rank 0,
         * negative ranks and ranks above 3 give an empty string.
         */
        fun starsFor(ranking: Int): String {
            val i = ranking - 1
            return if (i >= 0 && i < starsArray.size) {
                starsArray[i]
            } else {
                ""
            }
        }

        private fun formattedConPuntiDecimali(value: Int): String {
            val formatter = NumberFormat.getInstance()
            return formatter.format(value)
        }

        fun formattedScore(score: Int): String {
            val strPoints = R.string.leaderboardMessagePoints.localized()
            return formattedConPuntiDecimali(score) + " $strPoints"
        }

        /**
         * trim drops the trailing space when starsFor returns empty. For example, score 1500 at
         * rank 7 gives only the points text, while rank 1 appends three stars.
         */
        fun formatted(score: Int, ranking: Int): String {
            val sb = StringBuilder()
            sb.append(formattedScore(score))
            sb.append(" ")
            sb.append(starsFor(ranking))
            return sb.toString().trim()
        }

        /**
         * Unlike formattedRankingNoLabels, this prepends a single space to the grouped number.
         */
        fun formattedRanking(ranking: Int): String {
            return " " + formattedConPuntiDecimali(ranking)
        }

        fun formattedScoreNoLabels(score: Int): String {
            return formattedConPuntiDecimali(score)
        }

        fun formattedRankingNoLabels(ranking: Int): String {
            return formattedConPuntiDecimali(ranking)
        }

        fun formattedPlayersCount(playersCount: Int): String {
            return formattedConPuntiDecimali(playersCount)
        }
    }
}
