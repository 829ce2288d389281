/*
 * One player's rank and score, filled by Gson from the JSON keys named in each @SerializedName.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playersranksandscores

import com.google.gson.annotations.SerializedName

data class PlayerRankAndScore(@SerializedName("playerID") val playerID: String,
                              @SerializedName("rank") val rank: Int,
                              @SerializedName("score") val score: Int)
