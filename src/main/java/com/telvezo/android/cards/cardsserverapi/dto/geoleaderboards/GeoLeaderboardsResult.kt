/*
 * Gson-mapped top-level server response that pairs one leaderboard page with the server's success
 * flag.
 */
package com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards

import com.google.gson.annotations.SerializedName

data class GeoLeaderboardsResult(
    @SerializedName("leaderboardPage")
    val leaderboardPage: LeaderboardPage,
    @SerializedName("success")
    val success: Boolean
)
