/*
 * Pairs a Player with a list of Ranking entries, each joining a leaderboard to a result.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

data class PlayerRankingPage(
    @SerializedName("player")
    val player: Player,
    @SerializedName("rankings")
    val rankings: List<Ranking>
)
