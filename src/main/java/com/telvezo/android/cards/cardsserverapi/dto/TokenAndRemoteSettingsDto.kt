/*
 * Pairs a success flag with a nested GameConfig, which Gson builds from the gameConfig JSON
 * object.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class TokenAndRemoteSettingsDto(
    @SerializedName("gameConfig")
    val gameConfig: GameConfig,
    @SerializedName("success")
    val success: Boolean
)
