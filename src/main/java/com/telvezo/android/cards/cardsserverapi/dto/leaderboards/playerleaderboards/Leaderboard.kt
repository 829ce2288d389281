/*
 * Describes one leaderboard in a ranking entry; SerializedName ties each property to its JSON key.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

/**
 * The enddate key is read as a Long.
 */
data class Leaderboard(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("gameid")
    val gameid: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("enddate")
    val enddate: Long
)
