/*
 * Declares Retrofit endpoints for player records: registering a player and alias, reporting
 * status, location and first-startup events, listing invitable players and recent opponents with
 * paging and an optional alias search, and looking up a player by ID. All values go in URL path
 * segments. Every call is a suspend function returning a raw Response for the caller to check.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.cardsserverapi.dto.UpsertPlayerResultDto
import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayersResultDto
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.onmadesoftuuid.LoadTelvezoUuidResultDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlayerAPI {

    /**
     * Retrofit binds placeholders by name, not by position. The alias segment takes
     * androidplayerid, and the two n.a. segments are fixed literals.
     */
    @POST("tls/player/n.a./n.a./{alias}/{gameID}/{playerid}")
    suspend fun upsertPlayer(
        @Path(value = "playerid") playerid: String,
        @Path(value = "alias") androidplayerid: String,
        @Path(value = "gameID") gameID: String
    ): Response<UpsertPlayerResultDto>


    /**
     * Every value here is a String, so the caller formats values such as fullVersionPurchased and
     * allowNotifications itself. Retrofit only percent-encodes them into the ten segments.
     */
    @POST("tls/playerstatus/{playerID}/{gameID}/{vendorID}/{status}/{gameMode}/{gameType}/{gameVersion}/{fullVersionPurchased}/{languageCode}/{allowNotifications}")
    suspend fun upsertPlayerStatus(
        @Path(value = "playerID") playerID: String,
        @Path(value = "gameID") gameID: String,
        @Path(value = "vendorID") vendorID: String,
        @Path(value = "status") status: String,
        @Path(value = "gameMode") gameMode: String,
        @Path(value = "gameType") gameType: String,
        @Path(value = "gameVersion") gameVersion: String,
        @Path(value = "fullVersionPurchased") fullVersionPurchased: String,
        @Path(value = "languageCode") languageCode: String,
        @Path(value = "allowNotifications") allowNotifications: String
    ): Response<GenericResultDto>

    /**
     * The coordinates arrive already formatted as strings, so their precision and decimal
     * separator are whatever the caller produced. This update is sent as a GET.
     */
    @GET("tls/playerstatus/location/{playerID}/{gameID}/{vendorID}/{latitude}/{longitude}")
    suspend fun updatePlayerLocation(
        @Path(value = "playerID") playerID: String,
        @Path(value = "gameID") gameID: String,
        @Path(value = "vendorID") vendorID: String,
        @Path(value = "latitude") latitude: String,
        @Path(value = "longitude") longitude: String
    ): Response<GenericResultDto>

    /**
     * buttonID, and gameResult in the next call, are plain strings placed in the path after fixed
     * firststartup segments.
     */
    @GET("tls/playerstatus/firststartup/firstbutton/{playerID}/{gameID}/{vendorID}/{buttonID}")
    suspend fun updateFirstButtonPressedAtFirstStartupIfPossible(
        @Path(value = "playerID") playerID: String,
        @Path(value = "gameID") gameID: String,
        @Path(value = "vendorID") vendorID: String,
        @Path(value = "buttonID") buttonID: String
    ): Response<GenericResultDto>

    @GET("tls/playerstatus/firststartup/firstgameresult/{playerID}/{gameID}/{vendorID}/{gameResult}")
    suspend fun updateFirstGameResultAtFirstStartupIfPossible(
        @Path(value = "playerID") playerID: String,
        @Path(value = "gameID") gameID: String,
        @Path(value = "vendorID") vendorID: String,
        @Path(value = "gameResult") gameResult: String
    ): Response<GenericResultDto>

    /**
     * Two overloads share this name. Kotlin picks this one when a search string is passed and adds
     * it as a fifth segment. The Boolean becomes true or false in the path.
     */
    @GET("tls/invitableplayersnew/{gameid}/{inviterPlayerId}/{recentlyingameonly}/{pagenum}/{aliassearchstring}")
    suspend fun invitablePlayers(
        @Path(value = "gameid") gameid: String,
        @Path(value = "inviterPlayerId") inviterPlayerID: String,
        @Path(value = "recentlyingameonly") playersRecentlyInGameOnly: Boolean,
        @Path(value = "pagenum") pageNum: Int,
        @Path(value = "aliassearchstring") searchAliasFor: String
    ): Response<InviteablePlayersResultDto>

    /**
     * Without a search string, the path ends after pagenum.
     */
    @GET("tls/invitableplayersnew/{gameid}/{inviterPlayerId}/{recentlyingameonly}/{pagenum}")
    suspend fun invitablePlayers(
        @Path(value = "gameid") gameid: String,
        @Path(value = "inviterPlayerId") inviterPlayerID: String,
        @Path(value = "recentlyingameonly") playersRecentlyInGameOnly: Boolean,
        @Path(value = "pagenum") pageNum: Int
    ): Response<InviteablePlayersResultDto>


    /**
     * Follows the same overload pattern as invitablePlayers but has no recently-in-game flag.
     */
    @GET("tls/recentopponentsformatch2/{gameid}/{playerid}/{pagenum}/{aliassearchstring}")
    suspend fun recentOpponents(
        @Path(value = "gameid") gameid: String,
        @Path(value = "playerid") playerID: String,
        @Path(value = "pagenum") pageNum: Int,
        @Path(value = "aliassearchstring") searchAliasFor: String
    ): Response<InviteablePlayersResultDto>

    @GET("tls/recentopponentsformatch2/{gameid}/{playerid}/{pagenum}")
    suspend fun recentOpponents(
        @Path(value = "gameid") gameid: String,
        @Path(value = "playerid") playerID: String,
        @Path(value = "pagenum") pageNum: Int): Response<InviteablePlayersResultDto>

    /**
     * Takes a single playerid segment under tls/player and returns a LoadTelvezoUuidResultDto.
     */
    @GET("tls/player/{playerid}")
    suspend fun loadTelvezoUuid(@Path(value = "playerid") playerID: String):
            Response<LoadTelvezoUuidResultDto>


}
