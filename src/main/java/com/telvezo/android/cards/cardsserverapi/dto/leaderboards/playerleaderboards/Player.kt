/*
 * Describes the player in a rankings page, including coordinates as doubles and an isautoma
 * boolean.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property here leaves the JSON key unchanged, since SerializedName fixes it.
 */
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
