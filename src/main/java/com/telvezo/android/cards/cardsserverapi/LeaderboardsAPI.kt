/*
 * Declares Retrofit endpoints for leaderboards. They read the top page of a leaderboard, the page
 * around one player, a player's list of leaderboards and ranks for several players at once, and
 * they post a finished game's result. When omitted, the language code and game id come from
 * telvezoLanguageCode() and CurrGame.gameID(), evaluated at each call. Every path is relative to
 * the base URL.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours.NeighboursResult
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards.PlayerLeaderboardsResult
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playersranksandscores.PlayersRanksAndScores
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20.Top20Result
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.updaterankandscoreresult.UpdateRankAndScoreResult
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.telvezoLanguageCode

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LeaderboardsAPI {

    /**
     * Shares its path with the player page below, so only the extra playerid segment separates the
     * two requests.
     */
    @GET("tls/leaderboard/{languagecode}/{leaderboardid}")
    suspend fun loadLeaderboardTop20Page (
        @Path("languagecode") languagecode: String = telvezoLanguageCode(),
        @Path("leaderboardid") leaderboardID: String
    ): Response<Top20Result>

    @GET("tls/leaderboard/{languagecode}/{leaderboardid}/{playerid}")
    suspend fun loadPlayerLeaderboardPage (
        @Path("languagecode") languagecode: String = telvezoLanguageCode(),
        @Path("leaderboardid") leaderboardID: String,
        @Path("playerid") playerID: String
    ): Response<NeighboursResult>

    /**
     * hideCompletedLeaderboards is a String sent as a path segment rather than a query, so the
     * caller decides its text form.
     */
    @GET("tls/playerleaderboards/{languagecode}/{gameid}/{playerid}/{hideCompletedLeaderboards}")
    suspend fun loadPlayerLeaderboards (
        @Path("languagecode") languagecode: String = telvezoLanguageCode(),
        @Path("gameid") gameid: String = CurrGame.gameID(),
        @Path("playerid") playerID: String,
        @Path("hideCompletedLeaderboards") hideCompletedLeaderboards: String
    ): Response<PlayerLeaderboardsResult>

    /**
     * All player ids travel in the single playersIDS segment, so the caller must join them into
     * one string before the call.
     */
    @GET("tls/playersranksandscores/{gameid}/{gamemode}/{gametype}/{playeridshatdelimited}")
    suspend fun playersRankings(
        @Path("gameid") gameid: String = CurrGame.gameID(),
        @Path("gamemode") gameMode: String,
        @Path("gametype") gameType: String,
        @Path("playeridshatdelimited") playersIDS: String
    ): Response<PlayersRanksAndScores>

    /**
     * Posts a game result with every value in the path and no body. languagecode and gameid come
     * first with defaults, so callers who omit them must name the required values that follow.
     */
    @POST("tls/leaderboard/{languagecode}/{gameid}/{playerid}/{playerstrength}/{gamemode}/{gametype}/{gameresult}/{starttime}/{points}/{x2}/{endtime}")
    suspend fun updatePlayerScore (
        @Path("languagecode") languagecode: String = telvezoLanguageCode(),
        @Path("gameid") gameid: String = CurrGame.gameID(),
        @Path("playerid") playerid: String,
        @Path("playerstrength") playerstrength: String,
        @Path("gamemode") gamemode: String,
        @Path("gametype") gametype: String,
        @Path("gameresult") gameresult: String,
        @Path("starttime") starttime: String,
        @Path("points") points: String,
        @Path("x2") x2: String,
        @Path("endtime") endtime: String
    ): Response<UpdateRankAndScoreResult>

}
