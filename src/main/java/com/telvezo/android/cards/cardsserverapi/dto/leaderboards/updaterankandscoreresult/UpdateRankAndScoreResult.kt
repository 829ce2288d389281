/*
 * Gson fills a success flag and a list of RanksAndScore entries from the annotated JSON keys.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.updaterankandscoreresult

import com.google.gson.annotations.SerializedName

data class UpdateRankAndScoreResult (
    @SerializedName("ranksAndScores") val ranksAndScores: List<RanksAndScore>,
    @SerializedName("success") val success: Boolean
)
