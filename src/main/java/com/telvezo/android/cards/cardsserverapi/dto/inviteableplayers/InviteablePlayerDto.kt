package com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers

import com.google.gson.annotations.SerializedName
import com.telvezo.android.cards.utils.ProfanityFilter

/**
 * [alias] can have censored words ,it needs to be reviewd before displayed to the user
 */
data class InviteablePlayerDto(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("id")
    val playerId: String,
    @SerializedName("isautoma")
    val isautoma: Boolean,
    @SerializedName("status")
    val internalStatus: String
){
    /**
     * Recomputed on every read. Throws when internalStatus matches none of the enum codes.
     */
    val status get()= InviteablePlayerStatus.fromString(internalStatus)


    /**
     * Runs the filter on each access, so use this rather than alias for display.
     */
    val censoredAlias get()= ProfanityFilter.cleanUp(alias)
}
