/*
 * Pairs a Player with that player's RankingX rank and score in one leaderboard entry.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20

import com.google.gson.annotations.SerializedName

data class Ranking(@SerializedName("player") val player: Player,
                   @SerializedName("ranking") val ranking: RankingX)
