/*
 * Declares Retrofit endpoints that exchange a saved game with support. One endpoint fetches game
 * data by support request id. The other uploads game data along with match and device details.
 * Both paths start with a slash, so Retrofit resolves them from the host root and ignores any path
 * in the base URL.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.cardsserverapi.dto.SupportLoadGameResultDto
import com.telvezo.android.cards.utils.CurrGame

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactSupportAPI {

    @GET("/tls/support/loadgame/{supportrequestid}")
    suspend fun loadGameFromSupport (
        @Path("supportrequestid") supportrequestid: String
    ): Response<SupportLoadGameResultDto>

    /**
     * Each detail becomes its own URL-encoded path segment, and the game data goes in the body.
     * Because gameid has a default and comes before required parameters, callers who omit it must
     * pass the later values by name.
     */
    @POST("/tls/support/writegame/{supportrequestid}/{supportrequestnotes}/{gameid}/{matchid}/{playerid}/{devicemodel}/{devicemanufacturer}/{gamemode}/{gametype}/{ostype}/{osversion}/{appversion}/{donottestisplayerenabled}")
    suspend fun writeGameToSupport (
        @Path("supportrequestid") supportrequestid: String,
        @Path("supportrequestnotes") supportrequestnotes: String,
        @Path("gameid") gameid: String = CurrGame.gameID(),
        @Path("matchid") matchid: String,
        @Path("playerid") playerid: String,
        @Path("devicemodel") devicemodel: String,
        @Path("devicemanufacturer") devicemanufacturer: String,
        @Path("gamemode") gamemode: String,
        @Path("gametype") gametype: String,
        @Path("ostype") ostype: String,
        @Path("osversion") osversion: String,
        @Path("appversion") appversion: String,
        @Path("donottestisplayerenabled") donottestisplayerenabled: String,
        @Body gamedata: String
    ): Response<GenericResultDto>

}
