/*
 * Gson response wrapper pairing a success flag with PlayerRankAndScore entries read from the
 * playersRanksAndScores array.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playersranksandscores

import com.google.gson.annotations.SerializedName

data class PlayersRanksAndScores(@SerializedName("playersRanksAndScores") val playersRanksAndScores: List<PlayerRankAndScore>,
                                 @SerializedName("success") val success: Boolean)
