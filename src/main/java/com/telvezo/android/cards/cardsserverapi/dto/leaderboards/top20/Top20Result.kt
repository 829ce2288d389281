/*
 * Top-level response with one LeaderboardPage and a success flag; Gson skips Kotlin null checks,
 * so a missing key leaves null.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20

import com.google.gson.annotations.SerializedName

data class Top20Result(@SerializedName("leaderboardPage") val leaderboardPage: LeaderboardPage,
                       @SerializedName("success") val success: Boolean)
