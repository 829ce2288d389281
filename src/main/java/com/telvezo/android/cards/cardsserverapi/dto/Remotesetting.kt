/*
 * A key and value pair that Gson maps to the JSON fields key and value.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class Remotesetting(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
