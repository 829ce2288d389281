/*
 * Gson-mapped leaderboard entry pairing a player with that player's rank and score.
 */
package com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards

import com.google.gson.annotations.SerializedName

data class Ranking(
    @SerializedName("player")
    val player: Player,
    @SerializedName("ranking")
    val ranking: RankingX
)
