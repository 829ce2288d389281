/*
 * Caches leaderboard ranks and scores for the players at the table, keyed by player ID. setup
 * records the game type, mode and IDs and starts a fetch; refreshPlayers repeats the fetch for the
 * stored values. Each fetch runs on the IO dispatcher and writes into a synchronized map that
 * rankingForPlayer reads. A generation counter lets only the most recent fetch update or clear
 * that map. A few fixed local lineups make no request at all.
 */
package com.telvezo.android.cards.gui.game.playerlabels

import com.telvezo.android.cards.cardsserverapi.LeaderboardsAPI
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playersranksandscores.PlayerRankAndScore
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playersranksandscores.PlayersRanksAndScores
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

object PlayersRankingLoader {

    private var playersIDS         : List<String>   = emptyList()
    private var gameMode           : CGameMode      = CGameMode.unknown
    private var gameType           : CGameType      = CGameType.unknown
    /**
     * Fetches only add or overwrite entries, or clear the whole map on failure, so rankings from
     * an earlier setup remain until overwritten or cleared.
     */
    internal val rankingsForPlayers: MutableMap<String, PlayerRankAndScore> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Bumped on every refreshPlayers call, including those that return early, so even a skipped
     * request makes any fetch still in flight stale.
     */
    private val requestGeneration  : AtomicInteger  = AtomicInteger()

    fun setup(gameType: CGameType, gameMode: CGameMode, playersIDS: List<String>) {
        this.gameMode   = gameMode
        this.gameType   = gameType
        this.playersIDS = playersIDS
        refreshPlayers()
    }

    fun refreshPlayers() {
        val generation = requestGeneration.incrementAndGet()
        // These exact lineups, in this order, skip the request and leave the map untouched.
        if (  (this.playersIDS.size == 4)
                && (this.playersIDS[0] == "HUMAN")
                && (this.playersIDS[1] == "AUTOMA2")
                && (this.playersIDS[2] == "AUTOMA3")
                && (this.playersIDS[3] == "AUTOMA4")
        ) {
            return
        }
        if (  (this.playersIDS.size == 3)
                && (this.playersIDS[0] == "HUMAN")
                && (this.playersIDS[1] == "AUTOMA2")
                && (this.playersIDS[2] == "AUTOMA3")
        ) {
            return
        }
        if (  (this.playersIDS.size == 2)
                && (this.playersIDS[0] == "HUMAN")
                && (this.playersIDS[1] == "AUTOMA2")
        ) {
            return
        }
        // IDs starting with AUTOMA or HUMAN are dropped and the rest joined with "@". For example,
        // ["HUMAN", "p1", "AUTOMA3", "p2"] becomes "p1@p2". If every ID is dropped, the request is
        // still sent with an empty string.
        val playersIDSForRequest: String = this.playersIDS.filter{ ! it.startsWith("AUTOMA") && ! it.startsWith("HUMAN") }.joinToString("@")
        val leaderboardsService: LeaderboardsAPI = ModCardsServer.leaderboardsService
        val gameModeOnmdSrv    : String     = this.gameMode.getOnmadeserverGameMode()
        val gameTypeOnmdSrv    : String     = this.gameType.onmadeserverGameTyoe
        // Any failure during the latest request clears every cached ranking, not just those for
        // these players.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            if (generation == requestGeneration.get()) this.rankingsForPlayers.clear()
        }
        // Each call starts its own scope that is never cancelled, so an earlier request can finish
        // after a later one; only the latest request's outcome is kept.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            val response: Response<PlayersRanksAndScores> = leaderboardsService.playersRankings(
                            gameMode = gameModeOnmdSrv,
                            gameType = gameTypeOnmdSrv,
                            playersIDS = playersIDSForRequest
            )
            val body = response.body()
            synchronized(rankingsForPlayers) {
                // Results are stored only when this is still the latest request, the HTTP call
                // succeeded, a body exists and its success flag is set. Entries for players
                // missing from the response are kept.
                if (generation == requestGeneration.get() && response.isSuccessful && body != null && body.success) {
                    for (rankAndScore in body.playersRanksAndScores) {
                        rankingsForPlayers[rankAndScore.playerID] = rankAndScore
                    }
                }
            }
        }
    }

    /**
     * Returns null for any ID with no cached entry, such as before the fetch finishes or for the
     * filtered AUTOMA and HUMAN IDs.
     */
    fun rankingForPlayer(playerID: String) : PlayerRankAndScore? {
        return this.rankingsForPlayers[playerID]
    }

}
