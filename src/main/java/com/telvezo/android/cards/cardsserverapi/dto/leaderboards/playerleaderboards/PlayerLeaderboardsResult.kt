/*
 * Top-level reply for a player's leaderboard rankings: one PlayerRankingPage plus a success flag.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

data class PlayerLeaderboardsResult(
    @SerializedName("playerRankingPage")
    val playerRankingPage: PlayerRankingPage,
    @SerializedName("success")
    val success: Boolean
)
