/*
 * Declares the Retrofit client for the online match lifecycle: creating or joining a match,
 * pinging while waiting, inviting and answering invitations, suspending and resuming, abandoning,
 * deleting, loading and changing status, plus notification token storage. Every call is a suspend
 * function returning a raw Response, so HTTP error statuses come back as unsuccessful responses
 * for the caller to inspect, while network failures still throw. Almost all inputs travel as URL
 * path segments. Most endpoints put gameid first and default it to CurrGame.gameID(), which is
 * evaluated at each call, so callers pass the remaining arguments by name.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoAcceptInvitationResult
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoCreateNewMatchWithInviteesResult
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoCreateOrAttachToNewMatchResult
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoResult
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoReturningGameOnlineResult
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2PingResult
import com.telvezo.android.cards.utils.CurrGame
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OnlineMatch2API {

    /**
     * Retrofit fills each placeholder by name after toString(), so isAutoma becomes true or false
     * and playersCount becomes its decimal digits. Values are percent-encoded, so a slash or space
     * in alias stays inside its one segment.
     */
    @POST("tls/match2/new/{gameid}/{playerid}/{isAutoma}/{alias}/{gametype}/{playerscount}/{vendorid}")
    suspend fun createOrAttachToNewMatch(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "isAutoma") isAutoma: Boolean,
        @Path(value = "alias") alias: String,
        @Path(value = "gametype") gameType: String,
        @Path(value = "playerscount") playersCount: Int,
        @Path(value = "vendorid") vendorid: String
    ): Response<OnlineMatch2DtoCreateOrAttachToNewMatchResult>

    /**
     * Carries the match ID, the caller and waitingForPlayerIDtoPlay, each as a single path
     * segment.
     */
    @POST("tls/match2/ping/{gameid}/{remoteMatchid}/{playerid}/{waitingForPlayerIDtoPlay}")
    suspend fun ping(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String,
        @Path(value = "playerid") playerID: String,
        @Path(value = "waitingForPlayerIDtoPlay") waitingForPlayerIDtoPlay: String
    ): Response<OnlineMatch2PingResult>

    /**
     * inviteesPlayersIDS travels as one path segment, so the caller must already have joined
     * several IDs into one string. A slash inside it would be percent-encoded rather than split
     * the path.
     */
    @POST("tls/match2/newwithinvitees/{gameid}/{playerid}/{gametype}/{vendorid}/{inviteesPlayersIDS}/{playersCount}")
    suspend fun createNewMatchWithInitees(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "gametype") gameType: String,
        @Path(value = "vendorid") vendorid: String,
        @Path(value = "inviteesPlayersIDS") inviteesPlayersIDS: String,
        @Path(value = "playersCount") playersCount: Int
    ): Response<OnlineMatch2DtoCreateNewMatchWithInviteesResult>

    /**
     * Like resumeSuspendedGameOnline, this call sends vendorid, which the other invitation and
     * suspension calls do not.
     */
    @POST("tls/match2/acceptinvite/{gameid}/{playerid}/{remoteMatchid}/{vendorid}")
    suspend fun acceptInvitationToPlayGameOnline(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String,
        @Path(value = "vendorid") vendorid: String
    ): Response<OnlineMatch2DtoAcceptInvitationResult>

    /**
     * Only the player ID and the match ID are sent; nothing else about the invitation is included.
     */
    @POST("tls/match2/refuseinvite/{gameid}/{playerid}/{remoteMatchid}")
    suspend fun refuseInvitationToPlayRemoteMatch(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    /**
     * The trailing all is a fixed literal segment, and no player ID is sent.
     */
    @POST("tls/match2/delete/{gameid}/{remoteMatchid}/all")
    suspend fun deleteOnlineGame(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    @POST("tls/match2/asktosuspend/{gameid}/{playerid}/{remoteMatchid}")
    suspend fun proposeOnlineGameSuspension(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    /**
     * Unlike proposing or accepting a suspension, refusing sends only the game and match IDs, with
     * no player ID.
     */
    @POST("tls/match2/refusetosuspend/{gameid}/{remoteMatchid}")
    suspend fun refuseOnlineGameSuspension(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    @POST("tls/match2/accepttosuspend/{gameid}/{playerid}/{remoteMatchid}")
    suspend fun acceptOnlineGameSuspension(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    @POST("tls/match2/asktoresumesuspended/{gameid}/{playerid}/{remoteMatchid}")
    suspend fun askOnlineOpponentsToResumeSuspendedGame(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    /**
     * Returns the same result type as loadGameOnline, so both responses can share the same
     * handling.
     */
    @POST("tls/match2/accepttoresumesuspended/{gameid}/{playerid}/{remoteMatchid}/{vendorid}")
    suspend fun resumeSuspendedGameOnline(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String,
        @Path(value = "vendorid") vendorid: String
    ): Response<OnlineMatch2DtoReturningGameOnlineResult>

    /**
     * As with refusing a suspension, refusing to resume sends no player ID.
     */
    @POST("tls/match2/refusetoresumesuspended/{gameid}/{remoteMatchid}")
    suspend fun refuseToResumeSuspensionOfGameOnlinegame(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    @POST("tls/match2/abandon/{gameid}/{playerid}/{remoteMatchid}")
    suspend fun abandonOnlineGame(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    @POST("tls/match2/fillunmatchedplayerswithautomas/{gameid}/{remoteMatchid}")
    suspend fun fillOnlineGameUnmatchedPlayersWithAutomas(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>

    /**
     * This is one of only two GET requests in this interface, and it reads a match by ID without
     * sending a player ID.
     */
    @GET("tls/match2/loadmatch/{gameid}/{remoteMatchid}")
    suspend fun loadGameOnline(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<OnlineMatch2DtoReturningGameOnlineResult>

    /**
     * Fetches the player's matches of one gameType. The result type is OnlineMatch2DtoResult, not
     * the single-match type used by loadGameOnline.
     */
    @GET("tls/match2/loadmatchesinprogressorsuspended/{gameid}/{playerid}/{gametype}")
    suspend fun loadGamesOnlineInProgressOrSuspendedStatus(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "playerid") playerID: String,
        @Path(value = "gametype") gameType: String
    ): Response<OnlineMatch2DtoResult>

    /**
     * newMatchStatus is free text, so nothing here checks it against a known set of statuses
     * before it becomes a path segment.
     */
    @POST("tls/match2/changestatus/{gameid}/{remoteMatchid}/{newMatchStatus}")
    suspend fun changeRemoteGameStatus(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "remoteMatchid") remoteMatchID: String,
        @Path(value = "newMatchStatus") newMatchStatus: String
    ): Response<GenericResultDto>

    /**
     * This is the only endpoint here with no gameid segment, so the match ID alone addresses it.
     */
    @POST("tls/match2/refreshMatchingGameOnlineStartTime/{remoteMatchid}")
    suspend fun refreshMatchingGameOnlineStartTime(
        @Path(value = "remoteMatchid") remoteMatchID: String
    ): Response<GenericResultDto>


    // *********************************
    // UPSERT/DELETE NOTIFICATION TOKEN
    // *********************************
    @POST("tls/match2/fbtoken/upsert/{gameid}/{vendorid}/{playerid}")
    suspend fun upsertNotificationToken(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "vendorid") vendorid: String,
        @Path(value = "playerid") playerid: String,
        @Body body: String
    ): Response<GenericResultDto>

    /**
     * This endpoint sits under tls/match rather than tls/match2 and sends no player ID, so the
     * request names only the game and the vendor.
     */
    @POST("tls/match/token/delete/{gameid}/{vendorid}")
    suspend fun deleteNotificationToken(
        @Path(value = "gameid") gameid: String = CurrGame.gameID(),
        @Path(value = "vendorid") vendorid: String
    ): Response<GenericResultDto>

}
