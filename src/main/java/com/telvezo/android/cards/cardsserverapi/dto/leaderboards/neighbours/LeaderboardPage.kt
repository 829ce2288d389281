/*
 * Gson-mapped leaderboard page holding its title, id, total player count and ranking entries.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key must equal the JSON key exactly, or Gson leaves that field unset.
 */
data class LeaderboardPage(
    @SerializedName("allPlayersCount")
    val allPlayersCount: Int,
    @SerializedName("leaderbaordID")
    val leaderbaordID: String,
    @SerializedName("rankings")
    val rankings: List<Ranking>,
    @SerializedName("title")
    val title: String
)
