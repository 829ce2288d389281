/*
 * Gson target for an inviteable-players reply: the player list plus the reply's success flag.
 */
package com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers

import com.google.gson.annotations.SerializedName

data class InviteablePlayersResultDto(
    @SerializedName("players")
    val players: List<InviteablePlayerDto>,
    @SerializedName("success")
    val success: Boolean
)
