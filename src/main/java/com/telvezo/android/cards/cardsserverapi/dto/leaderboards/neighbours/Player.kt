/*
 * Gson-mapped player within a leaderboard ranking: alias, id, isautoma flag, latitude and
 * longitude as Doubles, and onmadesoftuuid.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours

import com.google.gson.annotations.SerializedName

data class Player(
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
