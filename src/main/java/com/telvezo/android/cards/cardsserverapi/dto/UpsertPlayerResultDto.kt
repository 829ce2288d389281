/*
 * Holds a player upsert reply: a success flag, the firebaseJWT string, and the player's
 * onmadesoftserver ID and UUID.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class UpsertPlayerResultDto(
    @SerializedName("firebaseJWT")
    val firebaseJWT: String,
    @SerializedName("onmadesoftserverPlayerID")
    val onmadesoftserverPlayerID: String,
    @SerializedName("onmadesoftserverPlayerUUID")
    val onmadesoftserverPlayerUUID: String,
    @SerializedName("success")
    val success: Boolean
)
