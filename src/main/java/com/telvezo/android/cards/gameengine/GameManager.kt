package com.telvezo.android.cards.gameengine

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.scnt_offline_played_games
import com.telvezo.android.cards.startupmanager.modules.settings.model.scnt_online_played_games
import com.telvezo.android.cards.startupmanager.modules.settings.model.scnt_online_played_games_with_invites
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.operationqueue.OperationQueue
import com.telvezo.android.cards.utils.ologOnlineGame

object GameManager {

    const val DEBUG_TAG = "GameManager"

    const val userInfoKey_southPlayerTimeoutPlaySolicitationSound = "userInfoKey_southPlayerTimeoutPlaySolicitationSound"

    const val userInfoKey_southPlayerTimeoutValue = "userInfoKey_southPlayerTimeoutValue"

    /** Game's timeline  */
    var gameTimeline: CGameTimeline
        private set
    private var abandonersPlayerID2CurrentPlayerID: MutableMap<String, String>
    fun getGame(): CGame {
        // Throws a NullPointerException when no game is set, so callers that may run without a
        // game should use getEventualGame instead.
        return getEventualGame()!!
    }

    fun getEventualGame(): CGame? {
        return gameTimeline.getEventualGame()
    }

    private lateinit var movesGenerator: MovesGenerator

    var isUndoing = false
        private set
    private var southPlayerConsecutiveSkippedTurnsCount = 0

    var lastExecutedMoveType: CPlayerMoveType? = null
        private set
    private var lastExecutedRemoteMoveType: CPlayerMoveType? = null

    fun getLastExecutedRemoteMoveType(): CPlayerMoveType? {
        return lastExecutedRemoteMoveType
    }

    private var lastExecutedMoveWasTakingCardFromStockByPanning: Boolean? = null

    fun getLastExecutedMoveWasTakingCardFromStockByPanning(): Boolean? {
        return lastExecutedMoveWasTakingCardFromStockByPanning
    }

    private var executingLastReceivedRemoteCommand = false

    var meldsChecker: MeldsChecker? = null
        private set

    private var prebuildedEPackToBeUsedInMeldScoreCalculationsOnly: EPack? = null

    fun resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly() {
        prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = null
    }

    // Lazily builds (and caches) the pack used only for meld score calculations
    fun prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(): EPack {
        // The pack is cached until resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly is
        // called. If it is first built while no game exists, the empty pack stays cached even
        // after a game is set up, so the reset must follow any change of game.
        if (prebuildedEPackToBeUsedInMeldScoreCalculationsOnly != null) {
            return prebuildedEPackToBeUsedInMeldScoreCalculationsOnly!!
        }
        if (getEventualGame() != null) {
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = EPack(GeneratorDataFactory.buildECards(getGame().getAllCards()))
        } else {
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = EPack()
        }
        return prebuildedEPackToBeUsedInMeldScoreCalculationsOnly!!
    }

    /**
     * Returns true only while a game is playing, the player's turn is in progress and moves are
     * being executed; with no game it is false.
     */
    fun getAreThereMovesInExecutionThatDelaysEventualRemoteMovesReception(): Boolean {
        val game = getEventualGame()
        return if (game == null) {
            false
        } else
            if (game.getInfos().getStatus() !== CGameStatus.playing) {
                false
            } else
                if (game.getInfos().getSubstatus() !== CGameSubstatus.playerTurnInProgress) {
                    false
                } else isExecutingMoves
    }

    /**
     * True only for an online score game that is playing, has at least one turn and is not in
     * playerTurnInProgress. Any other case, including no game, gives false.
     */
    val onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands: Boolean
        get() {
            val game = getEventualGame()
            if (game == null) {
                return false
            } else
                if (game.getInfos().getType() !== CGameType.score) {
                    return false
                } else
                    if (game.getInfos().getMode() !== CGameMode.online) {
                        return false
                    } else
                        if (game.getInfos().getStatus() !== CGameStatus.playing) {
                            return false
                        } else // the game did not started yet
                            if (game.getTurns().size == 0) {
                                return false
                            } else // in this case the player is on his turn in progress, he can perform a move
                                if (game.getInfos().getSubstatus() === CGameSubstatus.playerTurnInProgress) {
                                    return false
                                } else {
                                    // the game is a score online game in progress;
                                    // the current status of the game allows to maintain it in its current state, awaiting for new remote moves to be received
                                    ologOnlineGame("GameManager.onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands game.infos.substatus=${game.getInfos().getSubstatus().getSubstatus()}")
                                    return true
                                }
        }
    private var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false

    var nextMoveToBeExecutedAtRenderingCompletion: CPlayerMove? = null

    var remainingMovesStillToBeProcessedAtRenderingCompletion: List<CPlayerMove>
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null

    private var executeHumanPlayerOnThisDeviceGestureCompletion: (() -> Unit)? = null

    private var informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId: String? = null

    private var isExecutingMoves = false

    private var remoteCommandsToBeExcutedWhenExitingFromSuspensionState: RemoteCommands? = null
    private var remotePlayerCommandsProcessor: OperationQueue
    /**
     * Order matters: destroy runs first so no state from a previous game leaks into this one, and
     * the observer is registered last, once the model exists.
     */
    suspend fun startSingleGameOffline() {
        commonSetupBeforeStartingOrRestoringAnyGame()
        updateUsefulCommonCrashlyticsWillStartKeys(
            gameType = CGameType.single,
            gameMode = CGameMode.offline
        )
        val restoredExistingCGameModel = restoredExistingCGameModel(CGameMode.offline, CGameType.single)
        // A saved model for this mode and type wins; a fresh one is built only when nothing was
        // restored.
        if(!restoredExistingCGameModel) {
            createNewOfflineCGameModel(CGameType.single)
        }
        // Runs for restored games as well as new ones, so the counters count every start, not
        // every new game.
        updateStartedGamesCounters()
        // register for applications state changes event
        registerApplicationStatusChangesForOfflineGamesObserver()
    }

    suspend fun startScoreGameOffline() {
        commonSetupBeforeStartingOrRestoringAnyGame()
        updateUsefulCommonCrashlyticsWillStartKeys(
            gameType = CGameType.score,
            gameMode = CGameMode.offline)
        val restoredExistingCGameModel = restoredExistingCGameModel(CGameMode.offline, CGameType.score)
        if(!restoredExistingCGameModel) {
            createNewOfflineCGameModel(CGameType.score)
        }
        updateStartedGamesCounters()
        // register for applications state changes event
        registerApplicationStatusChangesForOfflineGamesObserver()
    }

    /**
     * Does nothing without a game. Ads are preloaded before the status check, so a completed game
     * still triggers the preload.
     */
    fun startNextMatchOfAScoreGame() {
        if (null == getEventualGame()) return
        ModAdvertisements.preloadAdsAtGameStartIfNecessary()
        if (getGame().getInfos().getStatus() === CGameStatus.completed) return
        else if (getGame().getInfos().getSubstatus() === CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {
            getGame().resetAllCardsFlagsAtMatchBegin()
            getGame().resetAllPlayersToTurnBegin()
            getGame().getInfos().increaseSmazzata()
            // The callback is stored before the cleanup updates the timeline, so it is already in
            // place when the rendering of that cleanup completes.
            executeAtVisualRenderingCompletion = { playersMatchingCompletedProceedWithDealerAssignmentPhase() }
            cleanupModelMovingAllCardsToPack(
                substatus = CGameSubstatus.scoreGameStartingNextMatch
            )
        } else {
            getGame().resetAllCardsFlagsAtMatchBegin()
        }
    }

    /**
     * A null status or substatus leaves that field unchanged. The timeline is updated last, so it
     * sees the new state and the cards already back in the pack.
     */
    private fun cleanupModelMovingAllCardsToPack(
        status: CGameStatus? = null,
        substatus: CGameSubstatus? = null
    ) {
        if (null == getEventualGame()) return
        if (status != null) {
            getGame().set(status)
        }
        if (substatus != null) {
            getGame().set(substatus)
        }
        getGame().moveAllCardsToPack()
        updateTimeline(getGame())
    }

    private fun commonSetupBeforeStartingOrRestoringAnyGame() {
        destroy()
    }

    private fun updateUsefulCommonCrashlyticsWillStartKeys(gameType: CGameType, gameMode: CGameMode) {
        // The time is read separately for the Crashlytics key and the logged event, so the two
        // values can differ by a few milliseconds.
        Firebase.crashlytics.setCustomKey(
            "willStart.record.time", System.currentTimeMillis())
        Firebase.crashlytics.setCustomKey(
            "willStart.gameType", gameType.getGameType())
        Firebase.crashlytics.setCustomKey(
            "willStart.gameMode", gameMode.getGameMode())
        RemoteEventLogger.logEvent("game.willStart", mapOf(
            "record.time" to System.currentTimeMillis().toString(),
            "gameType" to gameType.getGameType(),
            "gameMode" to gameMode.getGameMode()
        ), false)
    }

    private fun updateUsefulCommonCrashlyticsKeys() {
        Firebase.crashlytics.setCustomKey(
            "isThereAnEventualeGame", (getEventualGame() != null))
        if (null != getEventualGame()) {
            Firebase.crashlytics.setCustomKey(
                "eventualGame.record.assigned.time", System.currentTimeMillis())
            // This key is written again just below with the real status, so "ASSIGNED" is never
            // the value that remains.
            Firebase.crashlytics.setCustomKey(
                "eventualGame.status", "ASSIGNED")
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameType", getEventualGame()!!.getInfos().getType().getGameType())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameMode", getEventualGame()!!.getInfos().getMode().getGameMode())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.status", getEventualGame()!!.getInfos().getStatus().getGameStatus())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.substatus", getEventualGame()!!.getInfos().getSubstatus().getSubstatus())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameIsCompleted", getEventualGame()!!.getInfos().getGameIsCompleted())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.completedSubstatus", getEventualGame()!!.getInfos().getCompletedSubstatus().getCompletedsubstatus())
            val eventualGameRemoteMatchID = getEventualGame()!!.getRemoteMatchID()
            Firebase.crashlytics.setCustomKey(
                "eventualGame.remoteMatchID", eventualGameRemoteMatchID ?: "n.a.")
        } else {
            Firebase.crashlytics.setCustomKey(
                "eventualGame.record.not.assigned.time", System.currentTimeMillis())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.status", "NOT ASSIGNED")
        }
    }

    private fun updateStartedGamesCounters() {
        if (null != getEventualGame()) {
            if (getGame().getInfos().isOnlineGame()) {
                Settings.scnt_online_played_games = Settings.scnt_online_played_games + 1
                // A null invite flag counts as not invited; the invite counter is a subset of the
                // online counter.
                if (true == getGame().getInviteMatchOnline()) {
                    Settings.scnt_online_played_games_with_invites = Settings.scnt_online_played_games_with_invites + 1
                }
            } else {
                Settings.scnt_offline_played_games = Settings.scnt_offline_played_games + 1
            }
        }
    }

    private fun createNewOfflineCGameModel(type: CGameType) {

        // A new offline game starts in buildingModel and is never an invite game.
        setupTimeline(
            CGame(
            CGameInfos(
                CGameStatus.playing,
                CGameSubstatus.buildingModel,
                CGameCompletedSubstatus.unknown,
                CGameMode.offline,
                type,
                false)
            )
        )
        // The pack is added only after setupTimeline, since the call depends on the timeline being
        // initialized.
        getGame().addPackAfterGameTimelineInitialization()
        // A new MeldsChecker is built for every new offline game, so it always reflects the
        // current melds configuration.
        meldsChecker = MeldsChecker(RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration())
        updateUsefulCommonCrashlyticsKeys()
    }

    init {
        gameTimeline = CGameTimeline()
        // A LinkedHashMap keeps the abandoner entries in insertion order.
        abandonersPlayerID2CurrentPlayerID = LinkedHashMap<String, String>()
        remotePlayerCommandsProcessor = OperationQueue("remotePlayerCommandsProcessor")
        remainingMovesStillToBeProcessedAtRenderingCompletion = mutableListOf()
    }
}
