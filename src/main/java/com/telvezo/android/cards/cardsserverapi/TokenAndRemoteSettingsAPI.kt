/*
 * Declares a single Retrofit GET that fetches a settings DTO for a game and vendor pair.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.TokenAndRemoteSettingsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TokenAndRemoteSettingsAPI {

    /**
     * The trailing 1 is a fixed path segment, and gemeID fills the gameID placeholder.
     */
    @GET("tls/game/config/{gameID}/{vendorID}/1")
    suspend fun loadTokenAndRemoteSettings(@Path(value = "gameID") gemeID: String, @Path(value = "vendorID") vendorID: String): Response<TokenAndRemoteSettingsDto>

}
