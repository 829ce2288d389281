/*
 * Gson target for a leaderboard-neighbours reply: one leaderboard page and the reply's success
 * flag.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours

import com.google.gson.annotations.SerializedName

data class NeighboursResult(
    @SerializedName("leaderboardPage")
    val leaderboardPage: LeaderboardPage,
    @SerializedName("success")
    val success: Boolean
)
