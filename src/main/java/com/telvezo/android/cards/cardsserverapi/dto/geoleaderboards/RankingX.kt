/*
 * Gson-mapped rank and score of one entry; LeaderboardPage rewrites rank when removing a player.
 */
package com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards

import com.google.gson.annotations.SerializedName

data class RankingX(
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("score")
    val score: Int
)
