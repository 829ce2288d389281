/*
 * Gson fills one OnlineMatch2Dto and a success flag from the JSON keys onlmatch2 and success.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

import com.google.gson.annotations.SerializedName

data class OnlineMatch2DtoAcceptInvitationResult(
    @SerializedName("onlmatch2") val onlmatch2: OnlineMatch2Dto,
    @SerializedName("success") val success: Boolean
)
