/*
 * Integer rank and score for one leaderboard entry, nested under a ranking.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours

import com.google.gson.annotations.SerializedName

data class RankingX(
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("score")
    val score: Int
)
