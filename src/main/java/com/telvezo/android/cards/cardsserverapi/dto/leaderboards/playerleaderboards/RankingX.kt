/*
 * Holds an integer rank and score, both read from JSON by Gson.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

data class RankingX(
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("score")
    val score: Int
)
