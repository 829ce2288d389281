/*
 * Carries a game configuration parsed by Gson: each SerializedName key fills one field, and
 * remotesettings becomes a list of Remotesetting objects.
 */
package com.telvezo.android.cards.cardsserverapi.dto

import com.google.gson.annotations.SerializedName

data class GameConfig(
    @SerializedName("gameid")
    val gameid: String,
    @SerializedName("remotesettings")
    val remotesettings: List<Remotesetting>,
    @SerializedName("server")
    val server: String,
    @SerializedName("version")
    val version: Int
)
