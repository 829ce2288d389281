/*
 * Pairs a leaderboard player with that player's rank and score, read from nested JSON objects.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours

import com.google.gson.annotations.SerializedName

data class Ranking(
    @SerializedName("player")
    val player: Player,
    @SerializedName("ranking")
    val ranking: RankingX
)
