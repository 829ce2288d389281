/*
 * Wraps a server reply that carries an OnlineMatch2Dto together with a success flag, both read by
 * Gson.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

import com.google.gson.annotations.SerializedName

data class OnlineMatch2DtoReturningGameOnlineResult(
    @SerializedName ("onlmatch2")
    val onlmatch2: OnlineMatch2Dto,
    @SerializedName ("success")
    val success: Boolean
)
