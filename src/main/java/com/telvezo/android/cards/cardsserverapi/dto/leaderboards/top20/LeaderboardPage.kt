/*
 * Gson-mapped leaderboard page holding its title, identifier, Ranking entries and allPlayersCount,
 * a count kept apart from the rankings list.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20

import com.google.gson.annotations.SerializedName

data class LeaderboardPage(@SerializedName("allPlayersCount") val allPlayersCount: Int,
                           @SerializedName("leaderbaordID") val leaderbaordID: String,
                           @SerializedName("rankings") val rankings: List<Ranking>,
                           @SerializedName("title") val title: String)
