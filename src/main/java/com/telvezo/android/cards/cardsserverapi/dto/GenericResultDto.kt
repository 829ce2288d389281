/*
 * Wraps a server reply that reports only whether the call succeeded.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class GenericResultDto(
    @SerializedName("success")
    val success: Boolean
)
