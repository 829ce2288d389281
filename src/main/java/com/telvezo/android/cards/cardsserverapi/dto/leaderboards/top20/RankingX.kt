/*
 * Rank and score integers of one Ranking entry, mapped by Gson from JSON.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20

import com.google.gson.annotations.SerializedName

data class RankingX(@SerializedName("rank") val rank: Int,
                    @SerializedName("score") val score: Int)
