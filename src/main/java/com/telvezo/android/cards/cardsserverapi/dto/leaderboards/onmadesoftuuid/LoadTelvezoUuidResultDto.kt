/*
 * Holds a server reply carrying one PlayerDto and a success flag, filled from JSON by Gson.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.onmadesoftuuid

import com.google.gson.annotations.SerializedName
import com.telvezo.android.cards.cardsserverapi.dto.PlayerDto

data class LoadTelvezoUuidResultDto(
    @SerializedName("player")
    val player: PlayerDto,
    @SerializedName("success")
    val success: Boolean
)
