/*
 * Holds one leaderboard's localized name, rank and score, which Gson reads from the JSON keys
 * named in the annotations.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.updaterankandscoreresult

import com.google.gson.annotations.SerializedName

data class RanksAndScore (
    @SerializedName("leaderboardLocalizedName") val leaderboardLocalizedName: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("score") val score: Int
)
