/*
 * Runs this device's side of a server-hosted online match. Each public request reads the service
 * and the local player's identity on the calling thread, then runs the matching request function
 * in a new IO coroutine whose exception handler only logs. A successful attach through the
 * Firestore API clears the freeze snapshot, starts a repeating pinger and only then reports
 * success. Detaching, cancelling matchmaking or a detected freeze clears the snapshot, stops the
 * pinger and detaches. Each pinger tick calls the server, counts the outcome in PingerTimeoutInfos
 * and retries failures on the main looper. Successful pings go to a check that flags a match whose
 * turns stop advancing, and results reach the UI through completion callbacks and
 * NotificationCenter posts.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.SynchedRemoteMatchError
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.ONMSOnlineMatch2FirestoreAPI
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onlineMatch2_ping_timeout
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.ologOnlineGame
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the state of the single pinger for the attached match. Its fields are written from the
 * timer thread, the main looper and coroutine callbacks. The pinger counters and the freeze
 * check run under the object's lock.
 */
object ONMOnlineMatch2Manager {
    /**
     * Counters for the current pinger run. startPinger replaces them with a fresh instance, and
     * stopping leaves them in place, so getPingerTimeoutInfos can still report how the last run
     * ended.
     */
    internal var pingerTimeoutInfos: PingerTimeoutInfos? = null
    /**
     * Snapshot from the previous ping, used by pingSucceded: the turns count, the player then
     * expected to move, and how many consecutive pings found both unchanged. Attach and detach set
     * all three back to null.
     */
    private var previousPingTurnsCount: Int? = null
    private var previousPingWaitingPlayerIDToMove: String? = null
    private var previousPingFreezedCounter: Int? = null
    /**
     * The running fixed-rate timer. A non-null value is what marks the pinger as active for
     * executePingIfNecessary and getPingerTimeoutInfos.
     */
    private var pingerTimeout: Timer? = null
    /**
     * Diagnostics for one pinger run. serverCallsCount counts every attempt, retries included, and
     * retriedPingsCount counts only the retries posted after failures. retriedPingsExhausted marks
     * a chain whose retries ran out, and turnedOffBecauseAllLocalPlayers records that the pinger
     * stopped itself because every online player is on this device.
     */
    data class PingerTimeoutInfos(
        var lastPingCalledFailed: Boolean = false,
        var turnedOffBecauseAllLocalPlayers: Boolean = false,
        var serverCallsCount: Int = 0,
        var expelledForTimeoutCount: Int = 0,
        var successfulPingsCount: Int = 0,
        var unsuccesfulPingsCount: Int = 0,
        var retriedPingsCount: Int = 0,
        var retriedPingsExhausted: Boolean = false)
    /**
     * isAssigned tells whether the timer is running at call time; infos can be non-null even when
     * it is false, holding the counters of a stopped run.
     */
    data class PingerTimeoutInfosResult(val isAssigned: Boolean, val infos: PingerTimeoutInfos?)

    fun postThisDevicePlayerReplacedByAnAutomaNotification() {
        NotificationCenter.post(NotificationType.ONMOnlineMatch2Manager_ThisDevicePlayerWasReplacedByAnAutomaForPingTimeout)
    }

    /**
     * Posted when a turn push fails; pushLastPlayerExecutedMovesToRemotePlayers then skips its
     * completion.
     */
    fun postPushCommandFailedNotification() {
        NotificationCenter.post(NotificationType.ONMOnlineMatch2Manager_PushCommandsFailed)
    }

    /**
     * Posted by the freeze path only after the detach has finished, so observers can reload the
     * match from scratch.
     */
    fun postFreezedPleaseTryToReloadCurrentMatch() {
        NotificationCenter.post(NotificationType.ONMOnlineMatch2Manager_FreezedPleaseTryToReloadCurrentMatch)
    }

    /**
     * Full detach: clears the freeze snapshot, stops the pinger and detaches from Firestore. The
     * caller string only labels the log line.
     */
    fun resetAndDisconnectFromRemoteMatch() = wrappedDetachFromRemoteMatch("ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatch")

    fun changeRemoteGameStatusToCompleted(remoteMatchID: String) {
        // The service is read on the calling thread, before the coroutine starts.
        val service = ModCardsServer.onlineMatch2Service
        // The handler only logs. If the request throws, nothing here invokes a completion, and
        // every request method below follows the same pattern.
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("changeRemoteGameStatusToCompleted exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // Calls the two-argument function of the same name that takes the service
                // explicitly, not this one-argument method, so there is no recursion.
                changeRemoteGameStatusToCompleted(service, remoteMatchID)
            }
        }
    }

    fun loadGameOnline(
        remoteMatchID: String,
        onlineGamesFoundCompletion: ((OnlineMatch2Dto) -> Unit),
        onlineGamesNotFoundCompletion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("loadGameOnline exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                loadGameOnline(service,
                    remoteMatchID,
                    onlineGamesFoundCompletion,
                    onlineGamesNotFoundCompletion)
            }
        }
    }

    fun loadGamesOnlineInProgressOrSuspendedStatus(
        gameType : CGameType,
        onlineGamesFoundCompletion : ((List<OnlineMatch2Dto>) -> Unit),
        onlineGamesNotFoundCompletion : (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        // The server is given onmadeserverGameTyoe rather than the CGameType itself.
        val onMadeServerGameType = gameType.onmadeserverGameTyoe
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("loadGamesOnlineInProgressOrSuspendedStatus exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                loadGamesOnlineInProgressOrSuspendedStatus(service,
                    onMadeServerGameType,
                    onlineGamesFoundCompletion,
                    onlineGamesNotFoundCompletion)
            }
        }
    }


    fun startGameOnline(
        gameType: CGameType,
        playersCount: Int,
        invitees: List<String>,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit) {
        val service = ModCardsServer.onlineMatch2Service
        val onMadeServerGameType = gameType.onmadeserverGameTyoe
        // Vendor ID, player ID and alias are read here on the caller's thread, so the coroutine
        // works with the values current at the moment of the call.
        val vendorID = ModFirebase.identifierForVendor
        val playerID = ModGooglePlayGames.playerID
        val playerAlias = ModGooglePlayGames.playerAlias
        // isAutoma is true when the local player ID begins with either of the two ModConstants
        // prefixes, the automa prefix or the abandoned-player prefix.
        val isAutoma = (playerID.startsWith(ModConstants.telvezoServer_onlineGame_automaPlayerIDPrefix) || playerID.startsWith(ModConstants.telvezoServer_onlineGame_abandonedPlayerIDPrefix))
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("startGameOnline exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // Arguments are positional, and invitees comes before service here, unlike the
                // other request calls, so any reordering must follow the request's parameter list.
                startGameOnlineRequest(
                    invitees, service,
                    playerID,
                    onMadeServerGameType,
                    vendorID,
                    playersCount,
                    successCompletion,
                    failureCompletion,
                    isAutoma,
                    playerAlias)
            }
        }
    }

    fun refreshMatchingGameOnlineStartTime(remoteMatchID: String) {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("refreshMatchingGameOnlineStartTime exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                refreshMatchingGameOnlineStartTime(service, remoteMatchID)
            }
        }
    }

    fun refuseInvitationToPlayRemoteMatch(remoteMatchID: String) {
        val service = ModCardsServer.onlineMatch2Service
        val playerID = ModGooglePlayGames.playerID
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("refuseInvitationToPlayRemoteMatch exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                refuseInvitationToPlayRemoteMatch(service, playerID, remoteMatchID)
            }
        }
    }

    fun acceptInvitationToPlayGameOnline(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit) {
        val service = ModCardsServer.onlineMatch2Service
        val vendorID = ModFirebase.identifierForVendor
        val playerID = ModGooglePlayGames.playerID
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("acceptInvitationToPlayGameOnline exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                acceptInvitationToPlayGameOnlineRequest(service,
                    playerID,
                    remoteMatchID,
                    vendorID,
                successCompletion,
                failureCompletion)
            }
        }
    }

    fun fillOnlineGameUnmatchedPlayersWithAutomas(
        remoteMatchID: String,
        successCompletion: (() -> Unit),
        failureCompletion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("fillOnlineGameUnmatchedPlayersWithAutomas exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                fillOnlineGameUnmatchedPlayersWithAutomas(service,
                    remoteMatchID,
                    successCompletion,
                    failureCompletion)
            }
        }
    }

    /**
     * Same as wrappedAttachToRemoteMatch: on success the pinger is already running when
     * successCompletion is called.
     */
    fun attachToExistingOnlineGame(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit) = wrappedAttachToRemoteMatch(remoteMatchID, successCompletion, failureCompletion)

    fun cancelMatchmaking(
        deleteMatch: Boolean,
        remoteMatchID: String?) {
        // The detach runs first and always, so the pinger and the Firestore attachment stop even
        // when the match is kept. The delete request goes out only when deleteMatch is true and an
        // ID is known.
        wrappedDetachFromRemoteMatch("ONMOnlineMatch2Manager.cancelMatchmaking")
        if (deleteMatch && (remoteMatchID != null)) {
            val service = ModCardsServer.onlineMatch2Service
            CoroutineExceptionHandler { _, exception ->
                ologOnlineGame("cancelMatchmaking exception = $exception")
            }.also { exceptionHandler ->
                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                    cancelMatchmakingDeleteGame(service, remoteMatchID)
                }
            }
        }
    }

    fun proposeOnlineGameSuspension(
        remoteMatchID: String,
        completion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        val playerID = ModGooglePlayGames.playerID
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("proposeOnlineGameSuspension exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                proposeOnlineGameSuspension(service,
                    playerID,
                    remoteMatchID,
                    completion)
            }
        }
    }

    fun askOnlineOpponentsToResumeSuspendedGame(
        game: CGame,
        completion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        // The game must already have a remote match ID, because the !! throws on the calling
        // thread before any coroutine is launched.
        val remoteMatchID = game.remoteMatchID!!
        val playerID = ModGooglePlayGames.playerID
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("askOnlineOpponentsToResumeSuspendedGame exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                askOnlineOpponentsToResumeSuspendedGameRequest(service,
                    playerID,
                    remoteMatchID,
                    completion)
            }
        }
    }

    fun acceptOnlineGameSuspension(
        game: CGame,
        completion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        // Same precondition as askOnlineOpponentsToResumeSuspendedGame: a game without a remote
        // match ID throws here.
        val remoteMatchID = game.remoteMatchID!!
        val playerID = ModGooglePlayGames.playerID
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("acceptOnlineGameSuspension exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                acceptOnlineGameSuspensionRequest(service,
                    playerID,
                    remoteMatchID,
                    completion)
            }
        }
    }

    fun refuseOnlineGameSuspension(
        game: CGame,
        completion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        // Same precondition: a null remoteMatchID throws before the request starts.
        val remoteMatchID = game.remoteMatchID!!
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("refuseOnlineGameSuspension exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                refuseOnlineGameSuspension(service, remoteMatchID, completion)
            }
        }
    }

    fun refuseToResumeSuspensionOfGameOnlinegame(
        remoteMatchID : String,
        completion : () -> Unit) {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("refuseToResumeSuspensionOfGameOnlinegame exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                refuseToResumeSuspensionOfGameOnlinegameRequest(service, remoteMatchID, completion)
            }
        }
    }

    fun abandonOnlineGame(
        remoteMatchID: String?,
        completion: () -> Unit) {
        // Without an ID no remote request is made, and the completion runs at once on the caller's
        // thread.
        if (remoteMatchID == null) {
            completion()
            return
        }
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("abandonOnlineGame exception = $exception")
        }.also { exceptionHandler ->
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                abandonOnlineGameRequest(service, remoteMatchID, completion)
            }
        }
    }

    fun resumeSuspendedGameOnline(
        remoteMatchID: String,
        successCompletion: (() -> Unit),
        failureCompletion: (() -> Unit)) {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("resumeSuspendedGameOnline exception = $exception")
        }.also { exceptionHandler ->
            val vendorID = ModFirebase.identifierForVendor
            val playerID = ModGooglePlayGames.playerID
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // failureCompletion is passed before successCompletion here; swapping them would
                // call the wrong callback.
                resumeSuspendedGameOnlineRequest(service,
                    playerID,
                    remoteMatchID,
                    vendorID,
                    failureCompletion,
                    successCompletion)
            }
        }
    }

    fun pushLastPlayerExecutedMovesToRemotePlayers(
        movingPlayer: CPlayer,
        game: CGame,
        completion : ((pushedTurnUID: Int) -> Unit)) {
        // If the player has no last turn, the method returns without pushing and without calling
        // completion.
        val lastTurn = game.lastTurn(movingPlayer) ?: return
        // Only the turn's significative moves and its UID are sent.
        ONMSOnlineMatch2FirestoreAPI.pushLastPlayerExecutedMovesToRemotePlayers(movingPlayer, lastTurn.significativeMoves, lastTurn.UID) { pushLastPlayerExecutedMovesToRemotePlayersCompletionResult ->
            pushLastPlayerExecutedMovesToRemotePlayersCompletionResult.failure?.let {
                ologOnlineGame("pushLastPlayerExecutedMovesToRemotePlayers.error = $it")
                postPushCommandFailedNotification()
            } ?: completion(lastTurn.UID)
        }
    }

    /**
     * isAssigned is computed from the timer field when this is called, and the infos object is
     * returned as it currently stands.
     */
    fun getPingerTimeoutInfos() = PingerTimeoutInfosResult(pingerTimeout != null, pingerTimeoutInfos)

    /**
     * Pings the server for the remote match; the success callback receives the ID of the player
     * expected to move.
     */
    private fun ping(
        remoteMatchID: String,
        successCompletion: (waitingForPlayerIDToPlay: String) -> Unit,
        currentPlayerExpelledForTimeout: (() -> Unit),
        failureCompletion: (() -> Unit))  {
        val service = ModCardsServer.onlineMatch2Service
        CoroutineExceptionHandler { _, exception ->
            ologOnlineGame("ping exception = $exception")
        }.also { exceptionHandler ->
            val eventualPlayerID = ModGooglePlayGames.playerID
            val eventualGame = GameManager.eventualGame
            val eventualCurrentPlayerID = eventualGame?.eventualCurrentPlayer?.playerID ?: "n.a."
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // executePingIfNecessary treats the three callbacks as success with the awaited
                // player's ID, expulsion of this player for timeout, and failure.
                ping(service,
                    remoteMatchID,
                    eventualPlayerID,
                    eventualCurrentPlayerID,
                    successCompletion,
                    currentPlayerExpelledForTimeout,
                    failureCompletion
                )
            }
        }
    }

    /**
     * Used when a freeze is detected. The detach runs first, so the pinger is stopped before
     * listeners are asked to reload.
     */
    fun resetAndDisconnectFromRemoteMatchAndTryToReloadIt() {
        resetAndDisconnectFromRemoteMatch()
        postFreezedPleaseTryToReloadCurrentMatch()
    }

    /**
     * Returns false when no game is loaded, so in that case the pinger keeps running.
     */
    private fun skipPingIfAllGamePlayersAreOnCurrentDevice() = GameManager.eventualGame?.areAllOnlinePlayersOwnedByThisDevice() ?: false

    /**
     * Detects a match that seems stuck: the same turns count and the same waiting player on
     * consecutive pings while a remote player is expected to move.
     */
    @Synchronized
    private fun pingSucceded(waitingPlayerID: String) {
        ologOnlineGame("ONMOnlineMatch2Manager.P.pingSucceded CALLED")
        // Does nothing when no game is loaded, when the game is not in progress or when it has no
        // current player, and the snapshot then stays unchanged.
        GameManager.eventualGame?.let { game ->
            if (!game.infos.gameIsInProgress) return
            game.eventualCurrentPlayer?.let { currentPlayer ->
                if ((previousPingTurnsCount != null) &&
                    (previousPingWaitingPlayerIDToMove != null) &&
                    (!game.isOnlineCurrentPlayerOwnedByThisDevice()) &&
                    (previousPingTurnsCount == game.turns.size) &&
                    (previousPingWaitingPlayerIDToMove == currentPlayer.playerID)) {
                    // Reached only when the previous ping saw the same turns count and the same
                    // waiting player, and that player is not on this device. Example after an
                    // attach: ping 1 stores the snapshot with the counter at 0, ping 2 raises it
                    // to 1, and ping 3 raises it to 2 and triggers the freeze handling. A freeze
                    // therefore needs two full ping intervals with no progress.
                    previousPingFreezedCounter?.let {
                        previousPingFreezedCounter = it + 1
                    } ?: run {
                        previousPingFreezedCounter = 1
                    }
                    previousPingFreezedCounter?.let { localFreezedCounter ->
                        if (localFreezedCounter > 1) {
                            ologOnlineGame("ONMOnlineMatch2Manager.P.FREEZED? ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^")
                            ologOnlineGame("ONMOnlineMatch2Manager.P.FREEZED? !!! turnsCount=$previousPingTurnsCount previousPingFreezedCounter=$previousPingFreezedCounter lpreviousPingWaitingPlayerIDToMove=$previousPingWaitingPlayerIDToMove")
                            ologOnlineGame("ONMOnlineMatch2Manager.P.FREEZED? ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^")
                            // If every online player is now local, the pinger just stops.
                            // Otherwise the match is detached and a reload is requested. Both
                            // paths run while holding the object's lock.
                            if (game.areAllOnlinePlayersOwnedByThisDevice()) {
                                stopPingerIfNecessary()
                            } else {
                                // Reset e riprova a ricaricare la partita
                                resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                            }
                        }
                    }
                } else {
                    // Any change, or a player on this device being due to move, restarts the
                    // count: the counter goes back to 0 and a new snapshot is taken from the game.
                    previousPingFreezedCounter = 0
                    previousPingTurnsCount = game.turns.size
                    previousPingWaitingPlayerIDToMove = currentPlayer.playerID
                }
            }
        }
    }

    private fun startPinger(remoteMatchID: String) {
        ologOnlineGame("ONMOnlineMatch2Manager.P.startPinger CALLED")
        // Stopping first keeps a single timer even if attach succeeds twice.
        stopPingerIfNecessary()
        // The setting is in seconds, so 15 becomes 15000 ms. Timer rejects a period of zero or
        // less, so the setting must be positive.
        val pingTimeoutMillis = Settings.onlineMatch2_ping_timeout * 1000L
        // New counters are installed before the timer exists, so no tick of this run sees the
        // previous run's infos.
        pingerTimeoutInfos = PingerTimeoutInfos()
        // The same value serves as initial delay and as period, so the first tick waits one full
        // period. Ticks run on a non-daemon timer thread until cancel.
        pingerTimeout = fixedRateTimer("pingerTimeout", false, pingTimeoutMillis, pingTimeoutMillis, {
            executePingIfNecessary(remoteMatchID)
        })
        ologOnlineGame("ONMOnlineMatch2Manager.P.startPinger FIRST PING CALLED")
        // This immediate ping covers that initial delay. It bypasses executePingIfNecessary, so it
        // adds no counts and has no retry, and an expulsion here is only logged without stopping
        // the timer.
        ping(remoteMatchID, { waitingForPlayerIDToPlay ->
            ologOnlineGame("ONMOnlineMatch2Manager.P.startPinger FIRST PING SUCCEDED")
            pingSucceded(waitingForPlayerIDToPlay)
        }, {
            ologOnlineGame("ONMOnlineMatch2Manager.P.startPinger FIRST PING TIMEOUT")
        }, {
            ologOnlineGame("ONMOnlineMatch2Manager.P.startPinger FIRST PING FAILED")
        })
    }

    /**
     * Internal entry points that run the private pinger steps unchanged, so other code in the
     * module can drive a tick or a freeze check directly.
     */
    internal fun startPingerExecutePingIfNecessary(remoteMatchID: String, retryCount: Int = 0) = executePingIfNecessary(remoteMatchID, retryCount)
    internal fun startPingerPingSucceded(waitingPlayerID: String) = pingSucceded(waitingPlayerID)

    private fun executePingIfNecessary(
        remoteMatchID: String,
        retryCount: Int = 0) {
        ologOnlineGame("ONMOnlineMatch2Manager.executePing retryCount=$retryCount")
        // A late tick or a pending retry after stopPingerIfNecessary ends here, because stopping
        // sets the timer field to null.
        if (pingerTimeout == null) {
            ologOnlineGame("ONMOnlineMatch2Manager.executePing NON ESEGUO PERCHE pingerTimeout==null")
            return
        }
        // When every online player is on this device, the pinger turns itself off and records why.
        // It starts again only through a new attach.
        if (skipPingIfAllGamePlayersAreOnCurrentDevice()) {
            ologOnlineGame("ONMOnlineMatch2Manager.executePing SPENGO perche' skipPingIfAllGamePlayersAreOnCurrentDevice(")
            pingerTimeoutInfos?.turnedOffBecauseAllLocalPlayers = true
            stopPingerIfNecessary()
        } else {
            ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO")
            // serverCallsCount is raised for every attempt, each retry included.
            synchronized(this) { pingerTimeoutInfos?.serverCallsCount = pingerTimeoutInfos!!.serverCallsCount + 1 }
            ping(remoteMatchID, {
                ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO successCompletion(waitingForPlayerIDToPlay)")
                synchronized(this) {
                    pingerTimeoutInfos?.lastPingCalledFailed = false
                    pingerTimeoutInfos?.successfulPingsCount = pingerTimeoutInfos!!.successfulPingsCount + 1
                }
                // The freeze check runs after the counters have been updated.
                pingSucceded(it)
            }, {
                 ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO expelledForTimeout")
                synchronized(this) {
                    pingerTimeoutInfos?.lastPingCalledFailed = false
                    pingerTimeoutInfos?.expelledForTimeoutCount = pingerTimeoutInfos!!.expelledForTimeoutCount + 1
                }
                // An expelled player needs no more pinging, so the timer stops, and the infos keep
                // the count.
                stopPingerIfNecessary()
            }, {
                ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO failureCompletion")
                synchronized(this) {
                    pingerTimeoutInfos?.lastPingCalledFailed = true
                    pingerTimeoutInfos!!.unsuccesfulPingsCount = pingerTimeoutInfos!!.unsuccesfulPingsCount + 1
                }
                // Retry trace: a tick runs with retryCount 0, and failures post retries with
                // counts 1 through 5. A failure at 5 marks the retries exhausted, so one chain
                // makes at most six server calls. The timer keeps firing meanwhile, and each tick
                // starts its own chain at 0.
                if  (retryCount > 4) {
                    ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO failureCompletion EXHAUSTED > 4")
                    pingerTimeoutInfos!!.retriedPingsExhausted = true
                } else {
                    // Retries run on the main looper after 2000 ms rather than on the timer
                    // thread. Each retry passes through executePingIfNecessary again, so it checks
                    // that the pinger is still running.
                    Handler(Looper.getMainLooper()).postDelayed({
                        synchronized(this) { pingerTimeoutInfos?.retriedPingsCount = pingerTimeoutInfos!!.retriedPingsCount + 1 }
                        executePingIfNecessary(remoteMatchID, retryCount+1)
                    }, 2000L)
                }
           })
            ologOnlineGame("ONMOnlineMatch2Manager.executePing ping( called")
        }
    }

    /**
     * cancel stops future ticks but lets a tick already running finish. Clearing the field makes
     * retries and late callbacks see the pinger as stopped, and the counters in pingerTimeoutInfos
     * are kept.
     */
    internal fun stopPingerIfNecessary() {
        ologOnlineGame("ONMOnlineMatch2Manager.P.stopPingerIfNecessary pingerTimeout?=${pingerTimeout != null}")
        pingerTimeout?.cancel()
        pingerTimeout = null
    }

    internal fun wrappedAttachToRemoteMatch(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit) {
        // The outcome counts as success only when success is non-null. Anything else, including a
        // null failure, takes the failure branch.
        ONMSOnlineMatch2FirestoreAPI.attachToRemoteMatch(remoteMatchID) { completion ->
            when {
                (completion.success != null) -> {
                    commonRecordFirebaseCrashlyticsKeys("wrappedAttachToRemoteMatch", "success")
                    // The snapshot is cleared before startPinger, so the first ping records a new
                    // baseline instead of comparing against a previous match.
                    previousPingTurnsCount = null
                    previousPingWaitingPlayerIDToMove = null
                    previousPingFreezedCounter = null
                    registerObservers()
                    startPinger(remoteMatchID)
                    // successCompletion runs after the pinger has started, while the first ping
                    // may still be in flight.
                    successCompletion()
                }
                else -> {
                    val error = completion.failure
                    commonRecordFirebaseCrashlyticsKeys("wrappedAttachToRemoteMatch", "failed", error)
                    ologOnlineGame("wrappedAttachToRemoteMatch failed = $error")
                    failureCompletion()
                }
            }
        }
    }

    private fun wrappedDetachFromRemoteMatch(caller: String) {
        ologOnlineGame("wrappedDetachFromRemoteMatch caller = $caller")
        // The order is reset, unregister, stop the pinger, then detach. Once the timer field is
        // null, any retry posted earlier returns without calling the server.
        previousPingTurnsCount = null
        previousPingWaitingPlayerIDToMove = null
        previousPingFreezedCounter = null

        unregisterObservers()
        stopPingerIfNecessary()
        ONMSOnlineMatch2FirestoreAPI.detachFromRemoteMatch(caller)
    }

    private fun commonRecordFirebaseCrashlyticsKeys(key: String, value: String, eventualFailure: SynchedRemoteMatchError? = null) {
        // Sets two Crashlytics custom keys per call site, the time of recording and the outcome
        // text. A later call with the same key overwrites both.
        Firebase.crashlytics.setCustomKey("onlMatchManager.$key.record.time", System.currentTimeMillis())
        Firebase.crashlytics.setCustomKey("onlMatchManager.$key", value)
        // The remote event carries the error's ordinal together with the value.
        if (eventualFailure != null) {
            RemoteEventLogger.logEvent("onlMatchManager.$key value=$value eventualFailure.ordinal=${eventualFailure.ordinal}")
        } else {
            RemoteEventLogger.logEvent("onlMatchManager.$key value=$value")
        }
    }

    private fun registerObservers() {
    }

    private fun unregisterObservers() {
    }
}
