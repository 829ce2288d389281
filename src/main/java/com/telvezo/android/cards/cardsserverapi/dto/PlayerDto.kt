/*
 * Describes one player as Gson reads or writes it: alias, id, an isautoma flag, and a
 * latitude/longitude pair held as Doubles.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class PlayerDto(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isautoma")
    val isautoma: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("onmadesoftuuid")
    val onmadesoftuuid: String
)
