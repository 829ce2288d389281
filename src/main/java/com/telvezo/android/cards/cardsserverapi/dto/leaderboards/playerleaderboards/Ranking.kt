/*
 * Links a Leaderboard to a RankingX result, which sits under the ranking key.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

data class Ranking(
    @SerializedName("leaderboard")
    val leaderboard: Leaderboard,
    @SerializedName("ranking")
    val ranking: RankingX
)
