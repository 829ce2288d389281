/*
 * Holds a ping reply read by Gson: a success flag, the ID of the player whose turn is awaited, and
 * a reason string.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

import com.google.gson.annotations.SerializedName

data class OnlineMatch2PingResult (
    @SerializedName ("success")
    val success: Boolean,
    @SerializedName ("waitingForPlayerIDToPlay")
    val waitingForPlayerIDToPlay: String,
    @SerializedName ("reason")
    val reason: String
)
