/*
 * Keeps a local Room database of match results and online game rows, and turns the live game model
 * into stored, checksummed rows. setup has to run first: it builds the database, sets active and
 * queues a purge of old rows. Many methods return early or report false while active is false, but
 * several others read db directly and so also depend on setup having run. When a match ends,
 * recordedGameStats builds a row from getResult and the abandoner checks and inserts it. Later,
 * the leaderboard flow resets rows left in publishing, fills in the logged-in south player ID, and
 * moves rows through publishing and published with the markAs methods.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats

import androidx.room.Room
import com.telvezo.android.cards.App
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.ModUserBehaviorAtFirstStartupTracker
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.AppDatabase
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelMatch
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.OnlineGamePlayed
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.southHumanPlayerStrength
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.olog
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GameStatsModelManager {

    /**
     * Only setup sets this to true, and nothing in this object sets it back to false, so once
     * setup has run every active check passes.
     */
    var active = false
        private set

    /**
     * Reading this before setup throws UninitializedPropertyAccessException, including from the
     * methods that have no active check.
     */
    private lateinit var db: AppDatabase

    /**
     * Work launched here runs off the main thread. Every other DAO call in this object runs
     * synchronously on the caller's thread, and the builder does not allow main-thread queries, so
     * those callers must already be on a background thread.
     */
    val dbCallsScope = CoroutineScope(Dispatchers.IO)

    fun setup() {
        olog("GameStatsModelManager.setup")
        db = Room.databaseBuilder(App.context, AppDatabase::class.java, "game-stats-model")
            .build()
        active = true

        // The purge is launched and not awaited, so setup returns before the old rows are deleted.
        throwAwayOldStats()
    }

    fun throwAwayOldStats() {
        dbCallsScope.launch {
            db.gameStatsModelMatchDao().deleteAllOlderThanOneYearAgo()
        }
    }

    /**
     * Returns true only for an online game in which the south player is human on this device and
     * won, and every other player appears as an abandoner of this match. For example, with 4
     * players, 3 abandoner rows give true and 2 give false.
     */
    fun allAdversairesOfSouthPlayerAbandoned(game: CGame): Boolean {
        if (game.infos.mode != CGameMode.online) return false

        val eventualSouthPlayer = game.eventualSouthPlayer ?: return false

        if (!eventualSouthPlayer.isHumanPlayerOnThisDevice()) return false
        if (!game.isGameWinner(eventualSouthPlayer)) return false

        val abandonersCount = db.gameStatsModelAbandonerDao().otherPlayersAbandoningMatch(game.matchID, eventualSouthPlayer.playerID).count()

        return abandonersCount == game.players.count() - 1
    }

    /**
     * Returns true only when allAdversairesOfSouthPlayerAbandoned holds and the abandoner DAO
     * finds other matches for the south player since the cutoff.
     */
    private fun localPlayerInOnlineGameWinsButCouldBeACheater(game: CGame): Boolean {
        if (allAdversairesOfSouthPlayerAbandoned(game)) {
            val southPlayer = game.southPlayer
            // 10 * 60 * 1000 = 600,000 ms, so the cutoff is ten minutes before now.
            val prevMs = 10 * 60 * 1000L
            val since = (Date().time - prevMs)
            var lostByOthersBecauseOfCheater = false
            // only the first adversary is looked at: the query does not depend on it
            game.players.filter { it.playerID != southPlayer.playerID }.forEach { player ->
                val matches = db.gameStatsModelAbandonerDao().otherMatchesAbandonedByPlayerSince(game.matchID, southPlayer.playerID, since)
                if (matches.isNotEmpty()) {
                    lostByOthersBecauseOfCheater = true
                }
                // The return sits inside the loop body, so the loop ends on its first pass. If
                // there are no other players, the body never runs and execution reaches the final
                // false.
                return lostByOthersBecauseOfCheater
            }
        } else {
            return false
        }
        return false
    }

    /**
     * Maps the game state to a server result. Playing after a completed score match gives lost
     * only if the south player is human on this device and eliminated. An interruption gives
     * abandoned or accident. A completed game gives won, wonOthersAbandoned, lost or drew. Every
     * other combination gives unknown.
     */
    fun getResult(game: CGame) : GameResultEncodedForTelvezoServer {
        when (game.infos.status) {
            CGameStatus.playing -> {
                when (game.infos.substatus) {
                    CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> {
                        return if (game.southPlayer.isHumanPlayerOnThisDevice()) {
                            // player on this device got eliminated
                            val south = game.southPlayer
                            if (south.eliminated) GameResultEncodedForTelvezoServer.lost else GameResultEncodedForTelvezoServer.unknown
                        } else {
                            GameResultEncodedForTelvezoServer.unknown
                        }
                    }
                    else -> return GameResultEncodedForTelvezoServer.unknown
                }
            }
            CGameStatus.interrupting -> {
                when (game.infos.completedSubstatus) {
                    CGameCompletedSubstatus.completedWithVoluntaryInterruption ->
                        return GameResultEncodedForTelvezoServer.abandoned
                    CGameCompletedSubstatus.completedWithAccidentalInterruption ->
                        return GameResultEncodedForTelvezoServer.accident
                    else ->
                        return GameResultEncodedForTelvezoServer.unknown
                }
            }
            CGameStatus.completed -> {
                when (game.infos.completedSubstatus) {
                    CGameCompletedSubstatus.completedWithWinner -> {
                        game.gameWinnerIfPresent()?.let { winnerPlayer ->
                            return if (Settings.hasTeams) {
                                if (winnerPlayer.isHumanPlayerOnThisDevice() ||
                                    game.teams.size == 2 && game.players.size == 4 &&
                                    (game.northSouthPlayerTeam().owns(winnerPlayer) && game.southPlayer.isHumanPlayerOnThisDevice()))
                                {
                                    if (allAdversairesOfSouthPlayerAbandoned(game))
                                        GameResultEncodedForTelvezoServer.wonOthersAbandoned
                                    else
                                        GameResultEncodedForTelvezoServer.won
                                } else {
                                    GameResultEncodedForTelvezoServer.lost
                                }
                            } else {
                                if (winnerPlayer.isHumanPlayerOnThisDevice()) {
                                    if (allAdversairesOfSouthPlayerAbandoned(game))
                                        GameResultEncodedForTelvezoServer.wonOthersAbandoned
                                    else
                                        GameResultEncodedForTelvezoServer.won
                                } else {
                                    GameResultEncodedForTelvezoServer.lost
                                }
                            }
                        }
                        ?: return GameResultEncodedForTelvezoServer.unknown
                    }

                    CGameCompletedSubstatus.completedWithDrew ->
                        return GameResultEncodedForTelvezoServer.drew

                    else ->
                        return GameResultEncodedForTelvezoServer.unknown
                }
            }
            else -> return GameResultEncodedForTelvezoServer.unknown
        }
    }

    /**
     * Runs a synchronous lookup by matchID and returns true when any row exists for it. It returns
     * false while inactive.
     */
    fun alreadyRecordedGameStats(game: CGame): Boolean {
        if (!active) return false
        var alreadyRecorded = false

        db.gameStatsModelMatchDao().getMatchByID(game.matchID).let {
            alreadyRecorded = it.isNotEmpty()
        }

        return alreadyRecorded
    }

    /**
     * Only completed or interrupting games are recorded, plus playing games in which the south
     * player on this device has just been eliminated after a score match. Every other case calls
     * completion(false). The completion is invoked synchronously, after the insert.
     */
    fun recordedGameStats(game: CGame, completion: (Boolean) -> Unit): Unit {
        if (!active) return completion(false)

        when (game.infos.status) {
            CGameStatus.completed, CGameStatus.interrupting -> { }
            CGameStatus.playing ->
                // special case: south player on this device has just been eliminated
                if (!(game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart && game.southPlayer.isHumanPlayerOnThisDevice() && game.southPlayer.hasJustBeenEliminated())) {
                    return completion(false)
                }
            else -> return completion(false)
        }

        val couldBeACheater = localPlayerInOnlineGameWinsButCouldBeACheater(game)

        val points =
            game.southPlayerTeam().victoryPoints()?.takeIf { game.infos.type == CGameType.score }
                ?: game.southPlayerTeam().points(game)

        val eastPlayerID = game.eventualEastPlayer?.playerID

        val endTime = Date().time

        val gameID = CurrGame.gameID()

        val gameMode = game.infos.mode.gameMode

        val gameType = game.infos.type.gameType

        val matchID = game.matchID

        val northPlayerID = game.eventualNorthPlayer?.playerID

        // New rows start neither published nor publishing; only the markAs methods change these
        // flags.
        val published = false

        val publishing = false

        val result = getResult(game).gameResult

        val southPlayerID = game.southPlayer.playerID

        val southPlayerStrength = Settings.southHumanPlayerStrength

        val startTime = game.startTime.time

        val westPlayerID = game.eventualWestPlayer?.playerID

        // The constructor arguments are positional, so this order must match GameStatsModelMatch's
        // constructor exactly.
        val gameStatsModelMatch = GameStatsModelMatch(
            matchID,
            couldBeACheater,
            null,
            eastPlayerID,
            endTime,
            gameID,
            gameMode,
            gameType,
            northPlayerID,
            published,
            publishing,
            result,
            points,
            southPlayerID,
            southPlayerStrength,
            startTime,
            westPlayerID
        )

        // The checksum is taken after every field is set. Each later change (the markAs methods,
        // the south ID assignment) recomputes it before updating, so any new field change must do
        // the same.
        gameStatsModelMatch.assignChecksum()

        ModUserBehaviorAtFirstStartupTracker
            .trackOnServerIfFirstGameCompletedAtFirstStartupWithResult(
                getResult(game))

        db.gameStatsModelMatchDao().insert(gameStatsModelMatch)

        completion(true)
    }

    /**
     * Resets every row still flagged publishing to neither published nor publishing. Rows that
     * fail the mandatory-field check stay flagged.
     */
    private fun turnPublishingToUnpublished() {
        if (!active) return

        db.gameStatsModelMatchDao().publishingGameStats().forEach {
            markAsUnpublished(it)
        }
    }

    /**
     * Runs only after login completes. Rows whose southPlayerID equals
     * CPlayer.notYetLoggedHumanPlayerID receive the logged-in player ID. The south ID check is
     * turned off because that ID is the field being replaced.
     */
    fun assignEventualUnassignedSouthPlayerIDS() {
        if (!active) return

        if (ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted) {
            val playerID = ModLoginPlayerOnTelvezoServer.playerID
            db.gameStatsModelMatchDao().gameStatsWithUnassignedPlayerID(CPlayer.notYetLoggedHumanPlayerID).forEach {
                if (!skipBecauseThereAreMissingMandatoryFields(it, false)) {
                    it.southPlayerID = playerID
                    it.assignChecksum()
                    db.gameStatsModelMatchDao().update(it)
                }
            }
        }
    }

    fun modLeaderboardInitializedPrepareForEventualPublishing() {
        if (!active) return

        // Resetting comes first, so rows updated by the ID assignment are already unflagged.
        turnPublishingToUnpublished()
        assignEventualUnassignedSouthPlayerIDS()
    }

    /**
     * Returns an empty list before login. There is no active check, so the database must already
     * be built.
     */
    fun unpublishedScoresForCurrentGameAndPlayer() : List<GameStatsModelMatch> {
        if (ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted) {
            val playerID = ModLoginPlayerOnTelvezoServer.playerID
            val gameID = CurrGame.gameID()
            return db.gameStatsModelMatchDao().unpublishedGameStats(gameID, playerID)
        } else return listOf()
    }

    /**
     * Returns true when any mandatory field is null or empty. For example, a row with endTime null
     * returns true, and every markAs method then leaves that row untouched without telling the
     * caller.
     */
    private fun skipBecauseThereAreMissingMandatoryFields(row: GameStatsModelMatch, checkSouthPlayerID : Boolean = true) : Boolean {
        if (row.matchID.isNullOrEmpty() || row.gameID.isNullOrEmpty() || row.gameMode.isNullOrEmpty() || row.gameType.isNullOrEmpty() || row.startTime == null || row.endTime == null || row.result.isNullOrEmpty()) {
            return true
        }

        if (checkSouthPlayerID && row.southPlayerID.isNullOrEmpty()) return true

        return false
    }

    fun markAsPublishing(row: GameStatsModelMatch) {
        if (!skipBecauseThereAreMissingMandatoryFields(row)) {
            row.publishing = true
            row.assignChecksum()
            db.gameStatsModelMatchDao().update(row)
        }
    }

    fun markAsPublished(row: GameStatsModelMatch) {
        if (!skipBecauseThereAreMissingMandatoryFields(row)) {
            row.published = true
            row.publishing = false
            row.assignChecksum()
            db.gameStatsModelMatchDao().update(row)
        }
    }

    fun markAsUnpublished(row: GameStatsModelMatch) {
        if (!skipBecauseThereAreMissingMandatoryFields(row)) {
            row.published = false
            row.publishing = false
            row.assignChecksum()
            db.gameStatsModelMatchDao().update(row)
        }
    }

    fun isThereAtLeastOneMatchEndedToday() : Boolean {
        // Uses local midnight in the device's default time zone, as epoch milliseconds. Rows whose
        // ending time is at or after that instant count as ended today.
        val todayMillis = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()).time
        return db.gameStatsModelMatchDao().gameStatsForGameWithEndingTimeGreaterEqualeThan(todayMillis).isNotEmpty()
    }

    fun areThereAtLeastTwoMatchesEndedToday() : Boolean {
        val todayMillis = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()).time
        // Gives the same answer as areThereAtLeastMatchesCountEndedToday(2).
        return db.gameStatsModelMatchDao().gameStatsForGameWithEndingTimeGreaterEqualeThan(todayMillis).size >= 2
    }

    fun areThereAtLeastMatchesCountEndedToday(matchesCount: Int) : Boolean {
        val todayMillis = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()).time
        // A matchesCount of 0 or less always gives true, since a list size is never negative.
        return db.gameStatsModelMatchDao().gameStatsForGameWithEndingTimeGreaterEqualeThan(todayMillis).size >= matchesCount
    }

    /**
     * Asynchronous, with no completion. Only the first row for the matchID is updated, and nothing
     * happens if there is none. The game is read when the coroutine runs, not when this method is
     * called.
     */
    fun updateOnlineGamePlayedPlyersIDS(game: CGame) {
        if (!active) return

        dbCallsScope.launch {
            val matchID = game.matchID
            db.onlineGamePlayedDao().getByMatchID(matchID).firstOrNull()?.let { party ->
                party.southPlayerID = game.southPlayer.playerID
                party.northPlayerID = game.eventualNorthPlayer?.playerID
                party.westPlayerID = game.eventualWestPlayer?.playerID
                party.eastPlayerID = game.eventualEastPlayer?.playerID

                db.onlineGamePlayedDao().update(party)
            }
        }
    }

    fun updateOnlineGamePlayedCompleted(game: CGame, completion: (Boolean) -> Unit) {
        // While inactive, completion(false) runs synchronously on the caller's thread; otherwise
        // it runs later on the IO thread.
        if (!active) return completion(false)

        dbCallsScope.launch {
            val matchID = game.matchID

            db.onlineGamePlayedDao().getByMatchID(matchID).firstOrNull()?.let { party ->
                party.gameStatus = OnlineGamePlayed.GameStatus.completed.status
                db.onlineGamePlayedDao().update(party)
                // completion returns Unit, which is non-null, so the elvis branch runs only when
                // no row exists for the matchID.
                completion(true)
            } ?: completion(false)
        }
    }
}
