/*
 * Runs a rummy-style card game session from one shared object. The current CGame is the latest
 * frame of a CGameTimeline, and each change goes through updateTimeline, which records a frame,
 * saves the game infos to shared preferences and notifies the renderers. Setup is a chain of
 * phases (matching, dealer, shuffle, small stocks, dealing, stock, discard pile, first turn); each
 * phase stores the next step in executeAtVisualRenderingCompletion, and
 * proceedToNextPhaseIfNecessary runs that step later. Player moves enter through the execute
 * overloads, gain helper moves, and run one at a time, each next move being scheduled from the
 * previous move's completion until the turn-end checks pass the turn or close the match. Online
 * games build and advance the model from remote commands, optionally in a phantom mode with no
 * rendering. The same object enforces the pass-turn rules, an online turn timeout, undo and
 * scoring.
 */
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
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchSubstatus
import com.telvezo.android.cards.dailycompletedhamescountermanager.DailyCompletedGamesCounterManager
import com.telvezo.android.cards.gameengine.fakegameconfigurator.FakeGameConfigurator
import com.telvezo.android.cards.gameengine.gameanalyzers.DrewGameDetector
import com.telvezo.android.cards.gameengine.gameanalyzers.StalledGameDetector
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.CPack
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGamePlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGameTeamPlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGameTeamPoints
import com.telvezo.android.cards.gameengine.gamemodel.CTeam
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.gameengine.movesgenerators.buildMovesGenerator
import com.telvezo.android.cards.gameengine.phases.AssignDealerOffline
import com.telvezo.android.cards.gameengine.phases.AssignDealerOnline
import com.telvezo.android.cards.gameengine.phases.CreateDiscardPile
import com.telvezo.android.cards.gameengine.phases.CreateSmallStocks
import com.telvezo.android.cards.gameengine.phases.DistributeCards
import com.telvezo.android.cards.gameengine.phases.MatchingOffline
import com.telvezo.android.cards.gameengine.phases.MatchingOnline
import com.telvezo.android.cards.gameengine.phases.PassTurnToNextPlayer
import com.telvezo.android.cards.gameengine.phases.RebuildPackFromDiscardPile
import com.telvezo.android.cards.gameengine.phases.ShuffleCardsOffline
import com.telvezo.android.cards.gameengine.phases.ShuffleCardsOnline
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit.BurracoitaCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach.MachiavelliCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn.PinnacolaCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami.RaminoCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40.Scala40CardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AttachingCardDiscardMode
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.BurracoitaVictoryPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.DummyVictoryPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.VictoryPointsDetector
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.game.playerlabels.PlayersRankingLoader
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRendererLayoutFactory
import com.telvezo.android.cards.gui.jokermanager.JokerManager
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.Firestore2GameModelConverter
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteMatch
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayer
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.gamestats.ModGameStats
import com.telvezo.android.cards.startupmanager.modules.settings.model.aFullSequenceWithoutJokersWinsTheGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.admittedToCreateMoreThanOneMeldAtEachTurn
import com.telvezo.android.cards.startupmanager.modules.settings.model.applySomeDelayBetweenExecutedMoves
import com.telvezo.android.cards.startupmanager.modules.settings.model.attachingCardDiscardMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.canDiscardAJokerOrPinellaMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeACardFromDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
import com.telvezo.android.cards.startupmanager.modules.settings.model.duplicatedCombinationsAreAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.forbiddenToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.freeJokersOrPinellasLocation
import com.telvezo.android.cards.startupmanager.modules.settings.model.handsPointsAttributedTo
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideCompletedPokers
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideWrongMeldsErrorMessage
import com.telvezo.android.cards.startupmanager.modules.settings.model.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.loserCanReenterWithPenalty
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryABurracoToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.multipleTurnsEndGameDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.openAndCloseDiscardPileAutomatically
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGameUsage
import com.telvezo.android.cards.startupmanager.modules.settings.model.sequenceCardsOrientation
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.victoryPointsDetector
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.ProfanityFilter
import com.telvezo.android.cards.utils.beginIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationMode
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.notificationmanager.ONMUserNotificationsManager
import com.telvezo.android.cards.utils.olog
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.ologMovesGenerator
import com.telvezo.android.cards.utils.onmFatalError
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.math.max
import kotlin.random.Random

/// <summary>
/// questa classe costituisce il "motore di gioco" del framework e declina una prepopolata
/// serie di metodi utili a gestire lo svolgimento di un match;
/// i dettagli del significato dei singoli metodi sono spiegati
/// inline a ciascun metodo
/// </summary>
/**
 * Game manager object: undoes moves, restores a game and moves it through its phases.
 */
object GameManager {

    const val DEBUG_TAG = "GameManager"

    /**
     * Notification userInfo key for the flag that tells listeners whether to play the solicitation
     * sound; notifySouthPlayerTimeoutChanged writes the same text as a string literal rather than
     * through this constant.
     */
    const val userInfoKey_southPlayerTimeoutPlaySolicitationSound = "userInfoKey_southPlayerTimeoutPlaySolicitationSound"

    /**
     * Notification userInfo key for the timeout progress fraction computed in
     * startSouthPlayerTimeoutTimerIfNecessaryRecursive, sent in its string form.
     */
    const val userInfoKey_southPlayerTimeoutValue = "userInfoKey_southPlayerTimeoutValue"

    /** Game's timeline  */
    var gameTimeline: CGameTimeline
        /**
         * Apart from the init block, only setupTimeline, restoreTimeline and
         * debugAssignLoadedTimelineAndAndPersist replace the timeline; every other change mutates
         * the current game and records it through updateTimeline.
         */
        private set
    //abandoner's player id -> id of the player who took its place
    private var abandonersPlayerID2CurrentPlayerID: MutableMap<String, String>
    /**
     * Each read goes back to the timeline's current frame through eventualGame, which is why
     * several methods copy it once into a local before a long run of accesses.
     */
    val game: CGame get() {
        // Throws a NullPointerException when no game is set, so callers that may run without a
        // game should use eventualGame instead.
        return eventualGame!!
    }

    /**
     * Nullable view of the timeline's current frame; nearly every public entry point checks it
     * before using game.
     */
    val eventualGame: CGame? get() {
        return gameTimeline.eventualGame
    }

    /**
     * Generator producing moves for the current player. buildAndExecuteMovesGenerator replaces it.
     * The skip, interruption and suspension paths cancel it before they take over the turn.
     */
    private var movesGenerator: MovesGenerator? = null

    /**
     * Re-entrancy guard that the undo methods raise inside try/finally. While it is true, further
     * undo requests return at once and undoOnceIfPossible reports false.
     */
    var isUndoing = false
        private set
    /**
     * Counts consecutive online turns that the local south player let expire. Each missed turn
     * shortens maxTimeAvailableForOnlinePlayer by 15 seconds, and more than 5 forces abandonment.
     * It goes back to 0 in destroy and when a timer tick finds that the south player no longer has
     * to move.
     */
    private var southPlayerConsecutiveSkippedTurnsCount = 0

    /**
     * Type of the last locally applied move, written by
     * assignTemporaryAttributedDependinsOnLastExecutedMove and cleared by both undo methods and by
     * destroy.
     */
    var lastExecutedMoveType: CPlayerMoveType? = null
        private set
    /**
     * Set only while the last executed move was moveCardInRemotePlayerHand; any other move clears
     * it. Such remote hand moves leave lastExecutedMoveType and the panning flag untouched.
     */
    var lastExecutedRemoteMoveType: CPlayerMoveType? = null
        private set

    //whether the last card taken from stock was taken by panning
    private var lastExecutedMoveWasTakingCardFromStockByPanning: Boolean? = null

    /**
     * Null unless the last executed local move was takeCardFromStock; in that case it holds that
     * move's takeCardFromStock_panningElseTapping value.
     */
    fun getLastExecutedMoveWasTakingCardFromStockByPanning(): Boolean? {
        return lastExecutedMoveWasTakingCardFromStockByPanning
    }

    /**
     * True while the command loop executes the highest-indexed command of a received batch.
     * buildAndExecuteMovesGenerator reads it to choose the generator's phantom flag and clears it
     * in its finally block.
     */
    private var executingLastReceivedRemoteCommand = false

    /**
     * Rebuilt from RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration each time a game
     * model is created, restored or built from a remote match, so it follows the settings active
     * at that moment.
     */
    var meldsChecker: MeldsChecker? = null
        private set

    /**
     * Cache behind prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(); destroy drops it through
     * the reset method below.
     */
    private var prebuildedEPackToBeUsedInMeldScoreCalculationsOnly: EPack? = null

    fun resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly() {
        prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = null
    }

    // Lazily builds (and caches) the pack used only for meld score calculations
    fun prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(): EPack {
        if (prebuildedEPackToBeUsedInMeldScoreCalculationsOnly != null) {
            return prebuildedEPackToBeUsedInMeldScoreCalculationsOnly!!
        }
        if (eventualGame != null) {
            // Built from all cards of the current game, converted with
            // GeneratorDataFactory.buildECards. meldsPoints and the team meld scoring in
            // addScoresToTeamsAndPlayersForTurnCompleted use it as the pack.
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = EPack(GeneratorDataFactory.buildECards(game.allCards))
        } else {
            // If this runs while no game exists, an empty EPack is cached and returned by later
            // calls as well, even after a game has been set, until
            // resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly clears it.
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly = EPack()
        }
        return prebuildedEPackToBeUsedInMeldScoreCalculationsOnly!!
    }

    /**
     * True only while a turn is in progress in a playing game and a batch of moves is still
     * running, that is, while isExecutingMoves is set. No game, another status or another
     * substatus gives false.
     */
    fun getAreThereMovesInExecutionThatDelaysEventualRemoteMovesReception(): Boolean {
        val game = eventualGame
        return if (game == null) {
            false
        } else
            if (game.infos.status !== CGameStatus.playing) {
                false
            } else
                if (game.infos.substatus !== CGameSubstatus.playerTurnInProgress) {
                    false
                } else isExecutingMoves
    }

    /**
     * True for an online score game that is playing, has at least one turn and is in any substatus
     * other than playerTurnInProgress, for example scoreMatchCompletedWaitingNextMatchStart
     * between two matches. Every other combination, including no game, gives false.
     */
    val onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands: Boolean
        get() {
            val game = eventualGame
            if (game == null) {
                return false
            } else
                if (game.infos.type !== CGameType.score) {
                    return false
                } else
                    if (game.infos.mode !== CGameMode.online) {
                        return false
                    } else
                        if (game.infos.status !== CGameStatus.playing) {
                            return false
                        } else // the game did not started yet
                            if (game.turns.size == 0) {
                                return false
                            } else // in this case the player is on his turn in progress, he can perform a move
                                if (game.infos.substatus === CGameSubstatus.playerTurnInProgress) {
                                    return false
                                } else {
                                    // the game is a score online game in progress;
                                    // the current status of the game allows to maintain it in its current state, awaiting for new remote moves to be received
                                    ologOnlineGame("GameManager.onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands game.infos.substatus=${game.infos.substatus.substatus}")
                                    return true
                                }
        }
    /**
     * Set only by updateGameModelFromReceivedRemoteModel while it replays remote commands. While
     * it is true, notifyGameModelUpdated runs the pending completion at once instead of waiting
     * for rendering. Sounds, random move delays and the online turn timer are skipped, and the
     * generator receives a derived phantom flag.
     */
    private var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false

    //move to be executed once the rendering of the current one completes
    var nextMoveToBeExecutedAtRenderingCompletion: CPlayerMove? = null

    /**
     * Tail of the running batch after nextMoveToBeExecutedAtRenderingCompletion. The batch execute
     * method replaces it with a fresh copy on each step, and destroy clears it.
     */
    var remainingMovesStillToBeProcessedAtRenderingCompletion: MutableList<CPlayerMove>
    // INTERNAL INTERACTION SUPPORT VARIABLES
    /**
     * A single slot: each new assignment replaces a completion that has not run yet.
     */
    //executed once the visual rendering of the last executed move completes
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null

    //SET IN EXECUTE
    private var executeHumanPlayerOnThisDeviceGestureCompletion: (() -> Unit)? = null

    /**
     * Remote match ID for which informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessary
     * already ran, so later dealer assignments in the same match do not repeat the step.
     */
    private var informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId: String? = null

    //true while a sequence of moves is being executed
    private var isExecutingMoves = false

    /**
     * Commands received while the game was suspended. completeGameInitialization replays them once
     * a status update moves the game from suspended back to playing, and the field is then set
     * back to null.
     */
    private var remoteCommandsToBeExcutedWhenExitingFromSuspensionState: RemoteCommands? = null
    /**
     * Queue for remote command batches that are not replayed in phantom mode. Each queued block
     * marks the queue suspended and hands its moves to
     * executeMovesWhenPlayerIsCurrentOtherwhiseWait. That method lifts the suspension once the
     * moves are passed to execute, or when it cancels the queue.
     */
    private var remotePlayerCommandsProcessor: OperationQueue
    /**
     * Offline start: the previous session is torn down first. A persisted single game is then
     * restored if it is still playing or suspended; otherwise a new model is built. The
     * played-games counter grows in both cases.
     */
    suspend fun startSingleGameOffline() {
        commonSetupBeforeStartingOrRestoringAnyGame()
        updateUsefulCommonCrashlyticsWillStartKeys(
            gameType = CGameType.single,
            gameMode = CGameMode.offline
        )
        val restoredExistingCGameModel = restoredExistingCGameModel(CGameMode.offline, CGameType.single)
        if(!restoredExistingCGameModel) {
            createNewOfflineCGameModel(CGameType.single)
        }
        updateStartedGamesCounters()
        // register for applications state changes event
        registerApplicationStatusChangesForOfflineGamesObserver()
    }

    /**
     * Same sequence as startSingleGameOffline, for score games.
     */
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

    fun startNextMatchOfAScoreGame() {
        // Does nothing without a game or once the whole game is completed. Ad preloading is
        // requested before the completed check, so it also happens for a completed game.
        if (null == eventualGame) return
        ModAdvertisements.preloadAdsAtGameStartIfNecessary()
        if (game.infos.status === CGameStatus.completed) return
        else if (game.infos.substatus === CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {
            // Between matches, card flags and players go back to a match-begin state and the match
            // counter advances. Dealer assignment is queued to run after the cleanup below has
            // been rendered.
            game.resetAllCardsFlagsAtMatchBegin()
            game.resetAllPlayersToTurnBegin()
            game.infos.increaseSmazzata()
            executeAtVisualRenderingCompletion = { playersMatchingCompletedProceedWithDealerAssignmentPhase() }
            // Moving every card to the pack under scoreGameStartingNextMatch records a frame and
            // notifies the renderer; the completion stored above then starts the dealer phase.
            cleanupModelMovingAllCardsToPack(
                substatus = CGameSubstatus.scoreGameStartingNextMatch
            )
        } else {
            // In any other substatus only the card flags are reset and no phase is started.
            game.resetAllCardsFlagsAtMatchBegin()
        }
    }

    /**
     * A null status or substatus leaves the current value unchanged. All cards are gathered into
     * the pack, and the result is recorded and rendered through updateTimeline.
     */
    private fun cleanupModelMovingAllCardsToPack(
        status: CGameStatus? = null,
        substatus: CGameSubstatus? = null
    ) {
        if (null == eventualGame) return
        if (status != null) {
            game.set(status)
        }
        if (substatus != null) {
            game.set(substatus)
        }
        game.moveAllCardsToPack()
        updateTimeline(game)
    }

    private fun commonSetupBeforeStartingOrRestoringAnyGame() {
        // Each start, invite acceptance and attach in this object calls this first, so each begins
        // from a blank state with the remote connection, queues and timeline reset by destroy.
        destroy()
    }

    private fun updateUsefulCommonCrashlyticsWillStartKeys(gameType: CGameType, gameMode: CGameMode) {
        // Written before a game exists, so a crash report during start-up shows which game type
        // and mode were being started. The same data goes to RemoteEventLogger without game infos.
        Firebase.crashlytics.setCustomKey(
            "willStart.record.time", System.currentTimeMillis())
        Firebase.crashlytics.setCustomKey(
            "willStart.gameType", gameType.gameType)
        Firebase.crashlytics.setCustomKey(
            "willStart.gameMode", gameMode.gameMode)
        RemoteEventLogger.logEvent("game.willStart", mapOf(
            "record.time" to System.currentTimeMillis().toString(),
            "gameType" to gameType.gameType,
            "gameMode" to gameMode.gameMode
        ), false)
    }

    private fun updateUsefulCommonCrashlyticsKeys() {
        // Snapshot of the current game for crash reports: type, mode, statuses, completion and the
        // remote match ID, or n.a. when it is null. Without a game, only a not-assigned marker and
        // a time are written.
        Firebase.crashlytics.setCustomKey(
            "isThereAnEventualeGame", (eventualGame != null))
        if (null != eventualGame) {
            Firebase.crashlytics.setCustomKey(
                "eventualGame.record.assigned.time", System.currentTimeMillis())
            Firebase.crashlytics.setCustomKey(
                "eventualGame.status", "ASSIGNED")
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameType", eventualGame!!.infos.type.gameType)
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameMode", eventualGame!!.infos.mode.gameMode)
            Firebase.crashlytics.setCustomKey(
                "eventualGame.status", eventualGame!!.infos.status.gameStatus)
            Firebase.crashlytics.setCustomKey(
                "eventualGame.substatus", eventualGame!!.infos.substatus.substatus)
            Firebase.crashlytics.setCustomKey(
                "eventualGame.gameIsCompleted", eventualGame!!.infos.gameIsCompleted)
            Firebase.crashlytics.setCustomKey(
                "eventualGame.completedSubstatus", eventualGame!!.infos.completedSubstatus.completedsubstatus)
            val eventualGameRemoteMatchID = eventualGame!!.remoteMatchID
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
        // Counts one played game per call. Online invite games are also counted separately; the
        // explicit comparison with true covers a null inviteMatchOnline.
        if (null != eventualGame) {
            if (game.infos.isOnlineGame) {
                Settings.scnt_online_played_games = Settings.scnt_online_played_games + 1
                if (true == game.inviteMatchOnline) {
                    Settings.scnt_online_played_games_with_invites = Settings.scnt_online_played_games_with_invites + 1
                }
            } else {
                Settings.scnt_offline_played_games = Settings.scnt_offline_played_games + 1
            }
        }
    }

    private fun createNewOfflineCGameModel(type: CGameType) {

        // The new model starts as playing/buildingModel with isRestoring false. setupTimeline
        // records it, saves its infos and notifies the renderer before the pack is added.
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
        game.addPackAfterGameTimelineInitialization()
        meldsChecker = MeldsChecker(RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration())
        updateUsefulCommonCrashlyticsKeys()
    }

    fun notifyGameModelUpdated(doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false) {
        // Without a game nothing is posted.
        if (eventualGame == null) return

        val gameStatus = game.infos.status
        val gameSubstatus = game.infos.substatus

        ologMovesExecutor("doNotExecuteCompletionAtVisualRenderingCompletion($doNotExecuteCompletionAtVisualRenderingCompletion status=${gameStatus} substatus=${gameSubstatus})")

        // In phantom mode the pending completion is cleared and then run synchronously here,
        // instead of waiting for a rendering pass; this makes each setup phase start the next one
        // immediately.
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
            this.executeAtVisualRenderingCompletion?.let {
                this.executeAtVisualRenderingCompletion = null
                it()
            }
            // The generic model-updated notification goes out on both paths with whenIdle mode; on
            // the normal path it follows the renderer-specific one.
            NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdated, mode = NotificationMode.whenIdle)
        } else {
            // No payload is attached, so the choice of whether the completion runs when rendering
            // ends is carried by which of two notification types is posted.
            if (doNotExecuteCompletionAtVisualRenderingCompletion) NotificationCenter.post(
                NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererDoNotExecuteCompletionAtVisualRenderingCompletion,
                mode = NotificationMode.now
            )
            else NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererExecuteCompletionAtVisualRenderingCompletion, mode = NotificationMode.now)

            NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdated, mode = NotificationMode.whenIdle)
        }
    }




    fun notifySouthPlayerTimeoutChanged(
        value: Float,
        playSolicitationSound: Boolean,
    ) {
        // Both values are sent as strings through toString, so listeners parse them back from
        // text.
        NotificationCenter.post(
            NotificationType.ONMDGameManagerSouthPlayerTimeoutChanged,
            hashMapOf(
                "userInfoKey_southPlayerTimeoutValue" to value.toString(),
                "userInfoKey_southPlayerTimeoutPlaySolicitationSound" to playSolicitationSound.toString(),
            )
        )
    }

    private fun resetTimeline() {

        ologMovesExecutor("=====> - - - - R E S E T      - - -    T I M E L I N E     - - - - - - <=====")

        // Creates a fresh timeline with no game; unlike a call with a game, nothing is saved to
        // preferences and no notification is posted.
        setupTimeline(null)
    }

    private fun setupEmptyTimeline() {
        // Placeholder game with every info set to unknown. saveGameManagerStatusToSettings skips
        // an unknown status, so installing it leaves the stored status in preferences as it was.
        setupTimeline(
            CGame(
                infos = CGameInfos(
                    status = CGameStatus.unknown,
                    substatus = CGameSubstatus.unknown,
                    completedSubstatus = CGameCompletedSubstatus.unknown,
                    mode = CGameMode.unknown,
                    type = CGameType.unknown,
                    isRestoring = false
                )
            )
        )
    }

    /**
     * Always creates a new timeline. With a game, the first frame is recorded (marked as turn
     * begin only when restoringOnlineGame is true), the infos are saved and renderers are notified
     * with the completion enabled. With null, nothing else happens.
     */
    private fun setupTimeline(game: CGame? = null, restoringOnlineGame: Boolean = false) {
        gameTimeline = CGameTimeline()
        game?.let {
            gameTimeline.update(
                game = it,
                markAsTurnBegin = restoringOnlineGame
            )
            saveGameManagerStatusToSettings()
            notifyGameModelUpdated(doNotExecuteCompletionAtVisualRenderingCompletion = false)
        }
    }

    /**
     * Funnel for model changes: it records a frame with the given markers, saves the game infos to
     * preferences, then notifies renderers unless notifyGameModelUpdated is false.
     */
    private fun updateTimeline(
        game: CGame,
        notifyGameModelUpdated: Boolean = true,
        markAsTurnBegin: Boolean = false,
        markAsFirstTurnAfterCardDistribution: Boolean = false,
        justExecutedTakeCardFromStockMove: Boolean = false,
        justExecutedTakeCardsFromDiscardPile: Boolean = false,
        justExecutedTakeSmallStockInHandMove: Boolean = false,
        justExecutedAMoveNotRequiringToIncreaseTheModelVersion: Boolean = false,
        executedUndoableMove: Boolean = false,
        doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false,
        reduceTimelineSizeAtMatchCompletedInScoreGame: Boolean = false,
        forceUpdateAlsoIfGameHasAnOldVersion: Boolean = false,
    ) {

        ologMovesExecutor("updateTimeline() notifyGameModelUpdated=$notifyGameModelUpdated")

        // forceUpdateAlsoIfGameHasAnOldVersion reaches the timeline as restoringOnlineGame. The
        // other flags tell the timeline what produced the frame, such as an undoable move or a
        // move that does not raise the model version.
        gameTimeline.update(
            game = game,
            markAsTurnBegin = markAsTurnBegin,
            markAsFirstTurnAfterCardDistribution = markAsFirstTurnAfterCardDistribution,
            justExecutedTakeCardFromStockMove = justExecutedTakeCardFromStockMove,
            justExecutedTakeCardsFromDiscardPile = justExecutedTakeCardsFromDiscardPile,
            justExecutedTakeSmallStockInHandMove = justExecutedTakeSmallStockInHandMove,
            justExecutedAMoveNotRequiringToIncreaseTheModelVersion = justExecutedAMoveNotRequiringToIncreaseTheModelVersion,
            executedUndoableMove = executedUndoableMove,
            reduceTimelineSizeAtMatchCompletedInScoreGame = reduceTimelineSizeAtMatchCompletedInScoreGame,
            restoringOnlineGame = forceUpdateAlsoIfGameHasAnOldVersion
        )

        saveGameManagerStatusToSettings()

        if (notifyGameModelUpdated) notifyGameModelUpdated(
            doNotExecuteCompletionAtVisualRenderingCompletion = doNotExecuteCompletionAtVisualRenderingCompletion
        )
    }



    /**
     * Tears down the session. It disconnects from any remote match, clears the pending move batch
     * and the queued remote commands, forgets abandoner mappings, resets execution flags and the
     * skip counter, empties the timeline and drops the cached scoring pack.
     */
    fun destroy() {
        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatch()
        unregisterApplicationStatusChangesForOfflineGamesObserverIfNecessary()
        remainingMovesStillToBeProcessedAtRenderingCompletion.clear()
        nextMoveToBeExecutedAtRenderingCompletion = null
        // Cancelling here keeps remote command batches queued for the old game from running
        // against whatever game comes next.
        remotePlayerCommandsProcessor.cancelAllOperations()
        abandonersPlayerID2CurrentPlayerID.clear()
        isExecutingMoves = false
        lastExecutedMoveType = null
        southPlayerConsecutiveSkippedTurnsCount = 0
        executeAtVisualRenderingCompletion = null
        // After this, eventualGame reads from a timeline that holds no game.
        resetTimeline()
        resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly()
    }






    private fun movesWithEventualOpenAndCloseDiscardPileMovesAddedIfNecessary(
        moves: List<CPlayerMove>,
    ): List<CPlayerMove> {


        // Helper open/close moves are added only when the rules have a discard pile, allow taking
        // more than one card from it and open or close it automatically; otherwise the list is
        // returned as given.
        if (!Settings.hasDiscardPile) return moves
        if (!Settings.canTakeMoreThanOneCardFromDiscardPile) return moves
        if (!Settings.openAndCloseDiscardPileAutomatically) return moves

        val movesWithDiscardPile = moves.toMutableList()
        val firstMove: CPlayerMove? = movesWithDiscardPile.firstOrNull()
        val firstMoveType = firstMove?.type
        // Example: [takeCardFromDiscardPile, createNewMeld, discard] becomes [take,
        // closeDiscardPileIfOpened, createNewMeld, discard]. A one-move list gets the close
        // appended, which is the same position.
        if ((firstMoveType == CPlayerMoveType.takeCardFromDiscardPile)) {

            if (movesWithDiscardPile.size > 1) movesWithDiscardPile.add(
                1,
                CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened)
            )
            else movesWithDiscardPile.add(CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened))
            eventualGame?.let {
                // A non-human player taking more than one card also gets openDiscardPileIfClosed
                // in front of the take, giving [open, take, close, ...]. The double bangs require
                // the take move to list its taken UIDs.
                val takenCardsUIDS = firstMove!!.takeCardFromDiscardPile_takenCardsUIDS!!
                if(takenCardsUIDS.size > 1 && !game.currentPlayer.isHuman()){
                    movesWithDiscardPile.add(
                        0,
                        CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.openDiscardPileIfClosed)
                    )
                }
            }
        }


        if ((firstMoveType != null) && (firstMoveType == CPlayerMoveType.takeCardFromStock)) {
            // The local human south player drawing from the stock closes the discard pile.
            eventualGame?.let {
                it.currentPlayer?.let {
                    if (it.isHuman() && (it.gameTableLocation == CPlayerGameTablePosition.south)) {
                        // Same placement as for the discard-pile take: right after the first move,
                        // or appended when the draw is the only move.
                        if (movesWithDiscardPile.size > 1) movesWithDiscardPile.add(
                            1,
                            CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened)
                        )
                        else movesWithDiscardPile.add(
                            CPlayerMoveFactory.buildCPlayerMove(
                                CPlayerMoveType.closeDiscardPileIfOpened
                            )
                        )
                    }
                }
            }

        }
        return movesWithDiscardPile
    }

    fun movesWithFocusScrollViewMovesAddedIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        // Existing focus moves are stripped first, so a list that already went through this method
        // gains no duplicate focus moves.
        val nonFocusScrollViewMoves: MutableList<CPlayerMove> = ArrayList()
        for(move in moves) {
            if (move.type != CPlayerMoveType.focusScrollViewOnMeld) {
                nonFocusScrollViewMoves.add(move)
            }
        }
        val nonFocusScrollViewMovesAsLists: List<CPlayerMove> =
            nonFocusScrollViewMoves

        // Non aggiungere le relative mosse di rifocalizzazione delle carte sullo scrollview del tavolo
        // in caso in cui il tavolo sia formato da un schieramento di celle disposte in senso
        // posizionale.
        if(eventualGame == null){
            return nonFocusScrollViewMovesAsLists
        }
        // Without a current player, with a positional melds layout, or when the current player is
        // the human on this device, the stripped list is returned. Focus moves are added only
        // around moves of other players.
        if(game?.eventualCurrentPlayer == null){
            return nonFocusScrollViewMovesAsLists
        }

        if(MeldsRendererLayoutFactory.isUsingAPositionalMeldsLaoyout()){
            return nonFocusScrollViewMovesAsLists
        }

        if(game.currentPlayer.isHumanPlayerOnThisDevice()){
            return nonFocusScrollViewMovesAsLists
        }

        val movesWithFocusScrollViewMoves    = ArrayList<CPlayerMove>()

        for(move in nonFocusScrollViewMovesAsLists){
            // A move flagged as needing focus gets a focus move on its target meld placed before
            // it. A new meld gets one focus on its destination index before it and one on the meld
            // now holding its first card after it, since before creation no card locates the meld.
            if(move.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution){
                if(move.type == CPlayerMoveType.createNewMeld){
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = null, focusScrollViewOnMeld_meldAtIndex = move.createNewMeld_meldDestinationIndex ))
                    movesWithFocusScrollViewMoves.add(move)
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = move.createNewMeld_newMeldCardsUIDS!!.first()))

                }else if(move.type == CPlayerMoveType.createNewMeldTakginCardFromDiscardPile) {
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = null, focusScrollViewOnMeld_meldAtIndex = move.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex ))
                    movesWithFocusScrollViewMoves.add(move)
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = move.createNewMeldTakingCardFromDiscardPile_takenCardUID!!))

                }else {
                    // For the other flagged move types the focus targets the meld containing a
                    // card UID read from the move. A flagged type not listed here leaves the UID
                    // null and gets no focus move, but the move itself is kept.
                    var positioningCardUID :Byte? = null
                    if(move.type == CPlayerMoveType.attachCardToMeld){
                        positioningCardUID = move.attachCardToMeld_toMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.attachCardReorderingMeld){
                        positioningCardUID = move.attachCardReorderingMeld_toMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.freeCardFromMeld){
                        positioningCardUID = move.freeCardFromMeld_cardUID!!

                    }else if(move.type == CPlayerMoveType.splitMeldFreeingCard){
                        positioningCardUID = move.splitMeldFreeingCard_freedCardUID!!

                    }else if(move.type == CPlayerMoveType.splitMeldInsertingCard){
                        positioningCardUID = move.splitMeldInsertingCard_sourceMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.takeJokerFromMeld) {
                        positioningCardUID = move.takeJokerFromMeld_jokerUID!!

                    }else if(move.type == CPlayerMoveType.takeJokerSplittingMeld) {
                        positioningCardUID = move.takeJokerSplittingMeld_jokerUID!!

                    }
                    if(positioningCardUID != null){
                        movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = positioningCardUID!!))
                    }
                    movesWithFocusScrollViewMoves.add(move)
                }

            }else {
                movesWithFocusScrollViewMoves.add(move
                )
            }
        }

        return movesWithFocusScrollViewMoves
    }

    fun movesWithExplodedCreateNewMeldMovesIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        // True when every UID is in the current hand; the equality test is already covered by
        // containsAll.
        fun allUidsAreRelatedToCardsPresentInPlayerHand(player: CPlayer, cardsUIDS: List<Byte>): Boolean {

            val playerHandCardsUIDS = player.hand.cards.map { it.UID }.toSet()
            val cardsUIDSSet = cardsUIDS.toSet()

            return (playerHandCardsUIDS == cardsUIDSSet) || playerHandCardsUIDS.containsAll(cardsUIDSSet)
        }

        // Only manipulation rummies are affected, and only moves of a current player who is not
        // the human on this device.
        if (!Settings.isAManipulationRummyGame) return moves
        if (eventualGame == null) return moves
        if (game.eventualCurrentPlayer == null) return moves
        if (game.currentPlayer.isHumanPlayerOnThisDevice()) return moves

        val movesWithExplodedCreateNewMeldMoves = ArrayList<CPlayerMove>()

        for (move in moves) {

            if (move.type == CPlayerMoveType.createNewMeld) {
                // A new meld built entirely from hand cards stays a single move.
                if (allUidsAreRelatedToCardsPresentInPlayerHand(game.currentPlayer, move.createNewMeld_newMeldCardsUIDS!!)) {
                    movesWithExplodedCreateNewMeldMoves.add(move)


                }
                else {
                    // Split the new meld into a meld with its first card, then attach the other cards one by one.
                    var meldDestinationCardsUID = (-1).toByte()

                    // Example: createNewMeld with UIDs [a, b, c], where one card is not in hand,
                    // becomes createNewMeld [a] at the same destination index, then
                    // attachCardToMeld [b] and attachCardToMeld [c], each appended at the end of
                    // the meld containing a.
                    for (item in move.createNewMeld_newMeldCardsUIDS!!.withIndex()) {
                        if (item.index == 0) {
                            meldDestinationCardsUID = item.value

                            movesWithExplodedCreateNewMeldMoves.add(CPlayerMoveFactory.buildCreateNewMeld(listOf(item.value), emptyMap(), emptyMap(), move.createNewMeld_meldDestinationIndex!!))
                        }
                        else {
                            movesWithExplodedCreateNewMeldMoves.add(CPlayerMoveFactory.buildAttachCardToMeld(AttachCardPosition.appendAtEnd, listOf(item.value), meldDestinationCardsUID))
                        }
                    }
                }
            }
            else {
                movesWithExplodedCreateNewMeldMoves.add(move)
            }
        }

        return movesWithExplodedCreateNewMeldMoves
    }

    private fun movesWithHideCompletedPokersMovesIfNecessary(_moves: List<CPlayerMove>): List<CPlayerMove> {
        // Only offline games with a discard pile and the hideCompletedPokers setting are affected;
        // a list without a discard move is returned unchanged.
        if (!Settings.hasDiscardPile) return _moves
        if (eventualGame == null) return _moves
        if (game.infos.isOnlineGame) return _moves
        if (!Settings.hideCompletedPokers) return _moves
        var result: MutableList<CPlayerMove> = _moves.toMutableList()
        // Let's find the move that discards a card to the discard pile
        var discardCard: Int? = null
        for (index in _moves.indices) {
            val move = _moves[index]
            if (move.type == CPlayerMoveType.discardCardToDiscardPile) {
                discardCard = index
                break
            }
        }
        if (discardCard == null) return _moves
        // The hideCompletedPokers move goes right after the first discard move. For example,
        // [take, meld, discard] has its discard at index 2, so the new move is added at index 3,
        // the end.
        discardCard.let {
                val takeCardFromStockIndex = it
                // Let's append hideCompletedPokers to the move list
                val hideCompletedPokersPlayerMove = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.hideCompletedPokers)
                if (result.size == takeCardFromStockIndex - 1) {
                    result.add(hideCompletedPokersPlayerMove)
                } else {
                    result.add(takeCardFromStockIndex + 1, hideCompletedPokersPlayerMove)
                }
            }

        return result
    }

    private fun movesWithFirstOrLastPinellasAndJokersInTheirRightLocationsInMeldsIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        // Applies only when melds are limited to one joker, free jokers go to the lower-value
        // location, sequences run descending and there is a discard pile.
        if (!(Settings.maxJokerCountPerMeldLimitedToOne)) return moves
        if (Settings.freeJokersOrPinellasLocation != "lowerValue") return moves
        if (Settings.sequenceCardsOrientation != "descending") return moves
        // Let's scan the moves to see if they contain a discardCardToDiscardPile
        if (!Settings.hasDiscardPile) return moves
        var result = moves.toMutableList()
        var discardCardIndex = moves.indexOfFirst { it.type == CPlayerMoveType.discardCardToDiscardPile }
        // moveJokersAtTheirRightLocationInMeld is inserted right after the first discard; when the
        // discard is last it is appended, which is the same position.
        if (discardCardIndex > -1) {// need to append moveJokersAtTheirRightLocationInMeld to the moves
            val move = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.moveJokersAtTheirRightLocationInMeld)
            if (discardCardIndex == result.size - 1) {
                result.add(move)
            } else {
                result.add(discardCardIndex + 1, move)
            }
        }
        return result
    }

    private fun movesWithTakeSmallStockInHandAddedIfNecessaryAndPossible(_moves: List<CPlayerMove>): List<CPlayerMove> {
        // Requires small stocks, a discard pile and teams. The list stays unchanged when it has no
        // discard or when the current team already took its small stock into a hand.
        if (!Settings.hasSmallStocks) return _moves
        if (!Settings.hasDiscardPile) return _moves
        if (!Settings.hasTeams) return _moves
        var discardCardIndex = -1
        for (index in _moves.indices) {
            val move = _moves[index]
            if (move.type == CPlayerMoveType.discardCardToDiscardPile) {
                discardCardIndex = index
                break
            }
        }
        if (discardCardIndex == -1) return _moves
        if (eventualGame == null) return _moves
        if (game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) return _moves
        var result: MutableList<CPlayerMove> = _moves.toMutableList()
        // Let's insert a takeSmallStockInHand right after the discard move
        val takeSmallStockInHandMove = CPlayerMoveFactory.buildTakeSmallStockInHandMove(true)
        if (discardCardIndex == result.size - 1) {
            result.add(takeSmallStockInHandMove)
        } else {
            result.add(discardCardIndex + 1, takeSmallStockInHandMove)
        }
        return result
    }


    val isUndoPossible: Boolean
        get() {
            // Undo is offered only to the human on this device, during a turn in progress of a
            // playing game.
            if (eventualGame != null) {
                val eventualGame = this.eventualGame!!
                if (eventualGame.infos.status != CGameStatus.playing) return false
                if (eventualGame.infos.substatus != CGameSubstatus.playerTurnInProgress) return false
                if (eventualGame.eventualCurrentPlayer == null) return false
                if (!eventualGame.currentPlayer.isHumanPlayerOnThisDevice()) return false
                // With a discard pile, zero significant moves leave nothing to undo, and a single
                // move is undoable only if it took from the discard pile, so a lone stock draw
                // stays. Longer turns lock once they contain a discard or a pass. With small
                // stocks, a turn whose last move took the small stock is locked too.
                if (Settings.hasDiscardPile) {
                    if (eventualGame.currentPlayerTurn.significativeMoves.count() == 0) return false
                    if (game.currentPlayerTurn.significativeMoves.count() == 1) {
                        when (eventualGame.currentPlayerTurn.significativeMoves.first().type) {
                            CPlayerMoveType.takeCardFromDiscardPile, CPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> return true
                            else -> return false
                        }
                    } else if (eventualGame.currentPlayerTurn.significativeMoves.filter { it.type == CPlayerMoveType.discardCardToDiscardPile || it.type == CPlayerMoveType.passTurnToNextPlayer }.count() > 0) return false
                    if (Settings.hasSmallStocks) return eventualGame.currentPlayerTurn.significativeMoves.last().type != CPlayerMoveType.takeSmallStockInHand
                    return true;
                } else if ((eventualGame.currentPlayerTurn.significativeMoves.count() > 0) && (!Settings.isAManipulationRummyGame || (((eventualGame.currentPlayerTurn.significativeMoves.count() != 1) || (eventualGame.currentPlayerTurn.significativeMoves[0].type != CPlayerMoveType.takeCardFromStock)) && ((eventualGame.currentPlayerTurn.significativeMoves.count() != 2) || (eventualGame.currentPlayerTurn.significativeMoves[0].type != CPlayerMoveType.takeCardFromStock) || (eventualGame.currentPlayerTurn.significativeMoves[1].type != CPlayerMoveType.passTurnToNextPlayer))))) {
                    return true
                }
            }
            return false
        }

    /**
     * Shared tail of both undo methods: the hand update time is refreshed and the rolled-back
     * frame is recorded and rendered. An alert appears when no significant move is left in the
     * turn; otherwise a card sound plays.
     */
    private fun undoneCompleted() {
        // refresh the hand update time of the current player
        game.refreshHandUpdateTime(game.currentPlayer.playerID)
        this.updateTimeline(game)
        if (game.currentPlayerTurn.significativeMoves.count() == 0) {
            // End of undo.
            ErrorAlert.show(localized(R.string.turnUndoneTryAgain))
        } else {
            ModSoundManager.playSlidingAndDroppingCard(0.3)
        }
    }

    fun undoToPreviousMove() {
        if (isUndoing) return
        isUndoing = true;
        try {
            // Cleared before the timeline steps back. undoneCompleted runs only when the timeline
            // reports that it actually undid something.
            lastExecutedMoveType = null
            if (gameTimeline.undoneToPreviousMove()) {
                undoneCompleted()
            }
        } finally {
            isUndoing = false;
        }
    }

    fun undoOnceIfPossible(): Boolean {
        // Returns false without acting while an undo is running or when isUndoPossible is false.
        if (isUndoing || !isUndoPossible) return false
        undoToPreviousMove()
        return true
    }

    fun undoToTurnBegin() {
        if (isUndoing) return
        isUndoing = true;
        try {
            lastExecutedMoveType = null
            // Like undoToPreviousMove, but the timeline goes back to the frame marked as the start
            // of the turn.
            if (gameTimeline.undoneToTurnBegin()) {
                undoneCompleted()
            }
        } finally {
            isUndoing = false;
        }
    }

    fun restartedGameAfterRestoreCompletedIfNecessary(): Boolean {
        // Acts once after a restore: the isRestoring flag is cleared and the frame recorded, then
        // the phase stopped by the save is resumed. The result is true whenever a restore was
        // pending and false otherwise.
        if (game.infos.isRestoring) {
            game.setIsRestoring(false)
            this.updateTimeline(game, true)
            // Non-playing games and score games waiting for their next match need nothing more.
            if (game.infos.status != CGameStatus.playing) return true
            if (game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) return true
            // Online games are only fully redrawn here, when a renderer exists.
            if (game.infos.mode == CGameMode.online) {
                val gameCardsRenderer = GameCardsRenderer.eventualGameCardsRenderer
                if (gameCardsRenderer != null) {
                    gameCardsRenderer.fullRendering(game)
                }
                return true
            }
            // A turn that was in progress restarts its player's generator.
            if (game.eventualCurrentPlayer != null) {
                buildAndExecuteMovesGenerator(game.currentPlayer.playerID)
                return true
            }
            // Otherwise the setup phase named by the substatus is run again or skipped ahead,
            // depending on whether the model shows that phase's work as done.
            when (game.infos.substatus) {
                CGameSubstatus.buildingModel -> return true
                CGameSubstatus.matchingPlayers -> modelCreatedAndVisualizedProceedWithMatchingPhase()
                CGameSubstatus.assigningDealer -> playersMatchingCompletedProceedWithDealerAssignmentPhase()
                CGameSubstatus.shufflingCards -> dealerAssignedProceedWithShufflingPhase()
                CGameSubstatus.creatingSmallStocks -> {
                    // No small stocks yet means their creation did not happen, so it is redone;
                    // otherwise dealing follows.
                    if (game.smallStocks.count() == 0) {
                        shuffledCompletedProceedWithSmallStocksCreationsPhase()
                    } else {
                        smallStocksCreationCompletedProceedWithCardsDistributionPhase()
                    }
                }

                CGameSubstatus.distributingCards -> {
                    // An empty hand for the first player is read as dealing not done yet; the
                    // null-safe checks guard the chain of properties.
                    var checkDistribution = game.players.firstOrNull()
                    if ((checkDistribution != null) && (checkDistribution.hand != null) && (checkDistribution.hand.cards != null) && (checkDistribution.hand.cards.count() == 0)) {
                        smallStocksCreationCompletedProceedWithCardsDistributionPhase()
                    } else {
                        distributionCompletedProceedByPlacingStock()
                    }
                }

                CGameSubstatus.creatingStock -> distributionCompletedProceedByPlacingStock()
                CGameSubstatus.playerTurnInProgress -> {
                    // Nothing to do.
                }

                CGameSubstatus.creatingEventualDiscardPile -> {
                    // An empty discard pile means it still has to be built; otherwise the first
                    // turn is assigned.
                    if (game.discardPile.cards.count() == 0) {
                        stockPlacedProceedByBuildingEventualDiscardPilePhase()
                    } else {
                        passTurnToFirstPlayerAfterDealerPhase()
                    }
                }

                // An interrupted pack rebuild is retried, then the turn passes.
                CGameSubstatus.rebuildingDeckFromDiscardPile -> rebuildPackFromDiscardPileIfNecessary { passTurnToNextPlayer() }
                CGameSubstatus.singleGameCompletedShowingWinner -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreGameStartingNextMatch -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores -> {
                    // Nothing to do.
                }

                CGameSubstatus.unknown -> {
                    // Nothing to do.
                }
            }
            return true
        }
        return false
    }

    private suspend fun restoredExistingCGameModel(mode: CGameMode, type: CGameType): Boolean {
        var result: Boolean
        // Only offline games are restored here; online and unknown modes throw
        // IllegalArgumentException.
        when (mode) {
            CGameMode.offline -> result = PersistenceManager.restoredPreviousGame(gameMode=mode,gameType=type)
            CGameMode.online -> throw IllegalArgumentException("Unexpected Execution Path")
            CGameMode.unknown -> throw IllegalArgumentException("Unexpected Execution Path")
        }

        // A restored model counts only if it is playing or suspended. In that case the melds
        // checker is rebuilt and the frame is recorded without notifying the renderer.
        if (result && ((eventualGame!!.infos.status == CGameStatus.playing) || (eventualGame!!.infos.status == CGameStatus.suspended))) {
            meldsChecker = MeldsChecker((RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration()))
            updateTimeline(eventualGame!!, false)
            RemoteEventLogger.logEvent("CGameManager.restoredExistingCGameModel", mapOf("mode" to mode.gameMode, "type" to type.gameType), false)
            return true
        } else {
            return false
        }
    }

    fun proceedToNextPhaseIfNecessary(doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false) {
        // Runs after rendering completes: first the pending gesture completion of the local human,
        // then, unless told not to, the pending phase or move continuation.
        val completion = executeHumanPlayerOnThisDeviceGestureCompletion
        if (completion != null) {
            // Each slot is cleared before its closure runs, because the closure often stores the
            // next continuation into the same slot, and clearing afterwards would erase it.
            executeHumanPlayerOnThisDeviceGestureCompletion = null
            completion()
        }
        if (doNotExecuteCompletionAtVisualRenderingCompletion) return
        val executeAtVisualRenderingCompletion = this.executeAtVisualRenderingCompletion
        if (executeAtVisualRenderingCompletion != null) {
            this.executeAtVisualRenderingCompletion = null
            executeAtVisualRenderingCompletion()
        }
    }

    /**
     * Starts matching. Offline, the players produced by MatchingOffline are added to the game;
     * online, no players are added here. Both paths then run the common completion.
     */
    fun modelCreatedAndVisualizedProceedWithMatchingPhase() {

        fun commonMatchingPhaseCompleted() {

            // The ranking loader gets the game type, mode and every seated player ID once matching
            // is done; dealer assignment is queued for after the next rendering.
            PlayersRankingLoader.setup(
                gameType = game.infos.type,
                gameMode = game.infos.mode,
                playersIDS=game.players.map{ it.playerID}
            )

            executeAtVisualRenderingCompletion = { playersMatchingCompletedProceedWithDealerAssignmentPhase() }
            updateTimeline(game)
        }

        game.set(CGameSubstatus.matchingPlayers)
        if (game.infos.isOnlineGame) {
            MatchingOnline().execute {
                commonMatchingPhaseCompleted()
            }
        } else {
            MatchingOffline().execute {
                game.add(it)
                commonMatchingPhaseCompleted()
            }
        }
    }

    /// <summary>
    /// segnala che il matching dei giocatori è completato e che quindi, previa visual
    /// rendering, è possibile procedere con la fase di assegnazione del dealer
    /// </summary>
    fun playersMatchingCompletedProceedWithDealerAssignmentPhase() {

        // Players are prepared for the match before a dealer is chosen.
        game.set(CGameSubstatus.assigningDealer)

        game.setupPlayersForStartingMatch()

        val newDealerID = if (game.infos.isOnlineGame) {
            AssignDealerOnline().newDealerID(game)
        } else {
            AssignDealerOffline().newDealerID(game)
        }

        // indexOfFirst gives -1 when the chosen dealer ID matches no player, and that value is
        // stored as dealerIndex.
        val newDealerIndex = game.players.indexOfFirst { it.playerID == newDealerID }

        game.dealerIndex = newDealerIndex

        // After the dealer is rendered, shuffling starts and the once-per-match step for automata
        // runs.
        executeAtVisualRenderingCompletion = {
            dealerAssignedProceedWithShufflingPhase()
            informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessary()
        }

        updateTimeline(game)

    }


    private fun informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessary() {

        // Only the remote match ID is recorded; a second call for the same match does nothing.
        val currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId = informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId

        if (currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId != null && currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId == game.remoteMatchID) {

            //già gestito per questo match

        } else {

            informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId = game.remoteMatchID

        }

    }

    /// <summary>
    /// segnala che è stato assegnato il dealer, procede quindi con il mescolamento delle carte
    /// </summary>
    fun dealerAssignedProceedWithShufflingPhase() {

        // The substatus is set first, so a game saved during this phase reruns shuffling on
        // restore (see restartedGameAfterRestoreCompletedIfNecessary).
        game.set(CGameSubstatus.shufflingCards)

        if (game.infos.isOnlineGame) {
            ShuffleCardsOnline().shuffle(game)
        } else {
            ShuffleCardsOffline().shuffle(game)
        }

        executeAtVisualRenderingCompletion = { shuffledCompletedProceedWithSmallStocksCreationsPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// segnala che è stato completato il mescolamento delle carte e procede con la costruzione dei mazzetti
    /// </summary>
    private fun shuffledCompletedProceedWithSmallStocksCreationsPhase() {

        game.set(CGameSubstatus.creatingSmallStocks)

        // Small stocks are made only if the rules have them; the phase still runs, so the chain
        // reaches dealing either way.
        CreateSmallStocks().createSmallStocksIfNecessary(game)

        executeAtVisualRenderingCompletion = { smallStocksCreationCompletedProceedWithCardsDistributionPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// ora sono stati creati mazzetti, si procede alla distribuzione delle carte
    /// </summary>
    private fun smallStocksCreationCompletedProceedWithCardsDistributionPhase() {

        game.set(CGameSubstatus.distributingCards)

        DistributeCards().distributeCardsToPlayers(game)

        executeAtVisualRenderingCompletion = { distributionCompletedProceedByPlacingStock() }

        updateTimeline(game)

    }

    /// <summary>
    /// si comunica che la distribuzione delle carte è completata e si procede
    /// con il posizionamento del mazzo
    /// </summary>
    private fun distributionCompletedProceedByPlacingStock() {

        game.set(CGameSubstatus.creatingStock)

        // The model is not changed here; this phase only marks the stock placement for rendering
        // before the discard-pile phase.
        executeAtVisualRenderingCompletion = { stockPlacedProceedByBuildingEventualDiscardPilePhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// si comunica che lo stock è stato posizionato e si procede con l'apertura della pila
    /// degli scarti (se prevista)
    /// </summary>
    private fun stockPlacedProceedByBuildingEventualDiscardPilePhase() {

        game.set(CGameSubstatus.creatingEventualDiscardPile)

        // Creates the discard pile only when the rules have one; the next step is the first turn.
        CreateDiscardPile().createDiscardPileIfNecessary(game)

        executeAtVisualRenderingCompletion = { passTurnToFirstPlayerAfterDealerPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// passa al primo giocatore dopo il Dealer
    /// </summary>
    private fun passTurnToFirstPlayerAfterDealerPhase() {

        // Debug switch that replaces the dealt game with a prebuilt configuration before play
        // starts.
        if (ModConstants.debugForceGameWithPrebuildedOne) {
            FakeGameConfigurator().configure(game)
        }

        game.set(CGameSubstatus.playerTurnInProgress)

        // Gives the turn to the player after the dealer.
        PassTurnToNextPlayer().passTurnToFirstPlayerAfterDealer(game)

        // The player ID is captured now, so the generator started after rendering targets the
        // player who had the turn at this moment.
        val currentPlayerID = game.currentPlayer.playerID

        // The setup chain ends with the first-turn frame, the soundtrack and a persist that also
        // saves the settings for the new game.
        executeAtVisualRenderingCompletion = { buildAndExecuteMovesGenerator(currentPlayerID) }

        // The first turn's timeline update marks the turn begin, as the first turn after the cards
        // were dealt.
        updateTimeline(game, markAsTurnBegin = true, markAsFirstTurnAfterCardDistribution = true)

        //play background music
        ModSoundManager.playSoundtrackIfNecessary()

        //persist game (salvataggio automatico)
        PersistenceManager.persistCurrentGame(startingANewGamePersistSettingsToo = true)

    }

    /**
     * Maps a player count to seats in clockwise order from south: 2 gives [south, north], 3 gives
     * [south, west, north] and 4 gives [south, west, north, east]. Any other count throws
     * IndexOutOfBoundsException.
     */
    fun positionsForPlayersCount(playersCount:Int) : List<CPlayerGameTablePosition> {

        val fourPlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east)
        val threePlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north)
        val twoPlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.north)

        return listOf(twoPlayersGameTablePositionsClockWiseOrder, threePlayersGameTablePositionsClockWiseOrder, fourPlayersGameTablePositionsClockWiseOrder)[(playersCount-2)]

    }

    /// <summary>
    /// se 'includeEliminatedPlayers' restituisce l'id del player successivo a quello con 'playerID', altrimenti l'id del primo giocatore successivo che non risulti eliminato; eccezione se playerID non appartiene a nessuno dei giocatori della partita
    /// </summary>
    fun playerIDOfPlayerAfter(playerID:String, includeEliminatedPlayers:Boolean = false) : String {

        val playersCount = game.players.count()

        var position: CPlayerGameTablePosition

        //getting referring id's position

        val idsPlayerGameTablePosition = game.players.first { it.playerID == playerID }.gameTableLocation

        val positionsForPlayersCount = positionsForPlayersCount(playersCount)

        // Position of the given player's seat in the clockwise list; -1 if that seat is not used
        // for this player count.
        var currentPlayerIndexInOrderedAllocations = positionsForPlayersCount.indexOfFirst { it == idsPlayerGameTablePosition }

        //in senso orario l'indice successivo è più alto, altrimenti più basso; agli estremi si riparte dall'altro capo
        if (Settings.playInClockwiseOrder) {
            // Example with four players: clockwise from north (index 2) gives index 3, east, and
            // from east it wraps to 0, south. Counter-clockwise from south wraps to 3, east.
            currentPlayerIndexInOrderedAllocations = currentPlayerIndexInOrderedAllocations + 1
            if (currentPlayerIndexInOrderedAllocations > positionsForPlayersCount.count() - 1) {
                currentPlayerIndexInOrderedAllocations = 0
            }
        } else {
            currentPlayerIndexInOrderedAllocations = currentPlayerIndexInOrderedAllocations - 1
            if (currentPlayerIndexInOrderedAllocations < 0) {
                currentPlayerIndexInOrderedAllocations = positionsForPlayersCount.count() - 1
            }
        }

        position = positionsForPlayersCount[currentPlayerIndexInOrderedAllocations]

        // first throws NoSuchElementException if no player sits at the computed seat.
        val newCurrentPlayer = game.players.first { it.gameTableLocation == position }

        if (newCurrentPlayer.eliminated && !includeEliminatedPlayers) {
            // An eliminated player is skipped by recursing from their seat until a player who is
            // not eliminated is found.
            return playerIDOfPlayerAfter(newCurrentPlayer.playerID, includeEliminatedPlayers)
        } else {
            return newCurrentPlayer.playerID
        }

    }

    /**
     * Completed turns of the whole game. While playing, interrupting or destroying, the last turn
     * is the one in progress and is not counted; unknown and suspended give 0.
     */
    private fun gamePlayedTurnsCount() : Int {

        eventualGame ?: return 0

        val currentGameStatus = game.infos.status

        return when(currentGameStatus) {

            CGameStatus.unknown -> 0

            CGameStatus.suspended -> 0

            //meno uno per non contare il turno in corso
            CGameStatus.playing -> game.turns.count() - 1

            CGameStatus.completed -> game.turns.count()

            CGameStatus.interrupting -> game.turns.count() - 1
            CGameStatus.destroying -> game.turns.count() - 1

        }

    }

    /**
     * Turns of the current match only. Example for a later match: 26 turns with the last
     * isFirstTurnPlayedAfterDealingCards at index 18 give 25 played turns and a result of 25 - 18
     * = 7. The first match counts the whole game.
     */
    fun currentMatchPlayedTurnsCount() : Int {

        eventualGame ?: return 0

        return when (game.infos.type) {

            CGameType.single -> gamePlayedTurnsCount()

            //a seconda della smazzata in corso potrebbe essere necessaria una differente computazione
            CGameType.score -> {

                //nella prima smazzata si contano tutti i turni giocati
                if (game.infos.smazzataInCorso == 1) {
                    return gamePlayedTurnsCount()
                }

                val totalGamePlayedTurnsCount = gamePlayedTurnsCount()

                //dalla seconda smazzata in poi si contano solo i turni giocati a partire
                //dall'ultimo turno marcato come .isFirstTurnPlayedAfterDealingCards
                val game = game

                // A later match with no turn marked as first after dealing stops with a fatal
                // error.
                val firstTurnIndexAfterDealingCards = (game.turns.indices.lastOrNull{ game.turns[it].isFirstTurnPlayedAfterDealingCards }) ?: onmFatalError("should alwys find a valid index")

                (totalGamePlayedTurnsCount - firstTurnIndexAfterDealingCards)

            }

            CGameType.unknown -> 0

        }

    }

    /// <summary>
    /// evidenzia come non validi i MELD fatti che non risultano validi, ignorando quello con uuid
    /// 'doNotCheckMeldWithUUID' se indicato; restituisce true se ne è stato trovato almeno uno
    /// </summary>
    fun evidencedEventualBrokenMelds(doNotCheckMeldWithUUID: String? = null) : Boolean {

        var brokenMeldsFound = false;

        val game = game

        // The meld named by doNotCheckMeldWithUUID and every valid meld are skipped; the others
        // are flagged broken. Flags set earlier are not cleared here.
        for(meld in game.melds) {

            //il MELD indicato va ignorato
            if ((doNotCheckMeldWithUUID != null && meld.uuid == doNotCheckMeldWithUUID) || meld.isValid()) {
                continue
            }

            //evidenzio il MELD non valido
            game.setBrokenMeld(meld.uuid)

            brokenMeldsFound = true

        }

        //se trovato qualche MELD fallato è necessario ricalcolare la Timeline
        if (brokenMeldsFound) {
            // A frame is recorded only when something was flagged, so a clean table adds no frame.
            updateTimeline(game)
        }

        return brokenMeldsFound

    }

    /// <summary>
    /// unevidenziamo tutti i MELD fra quelli fatti tra cui quelli eventualmente resi non validi
    /// </summary>
    fun unevidencedEventualBrokenMelds() {

        // Clears the broken flag from each meld carrying it; a frame is recorded only if at least
        // one flag was cleared.
        var aBrokenMeldWasFound = false

        val game = game

        for(meld in game.melds) {

            if (meld.isBrokenMeld) {

                aBrokenMeldWasFound = true

                game.setNotBrokenMeld(meld.uuid)

            }

        }

        if (aBrokenMeldWasFound) {
            updateTimeline(game)
        }

    }

    /// <summary>
    /// se la partita non consente i duplicati ogni MELD-SET con lo stesso valore delle carte va evidenziato come non valido;
    /// questo metodo restituisce true se sono stati trovati ed evidenziati dei duplicati, false altrimenti
    /// </summary>
    fun evidencedAsBrokenMeldsDuplicatedSets() : Boolean {

        // Nothing is checked when duplicate combinations are allowed.
        if (Settings.duplicatedCombinationsAreAdmitted) {
            return false
        }

        val game = game

        // With teams, only the sets created by the current player are compared; otherwise every
        // set on the table.
        val setsMeldsWithoutDuplicates = if (Settings.hasTeams)
            game.currentPlayerCreatedMelds().filter{ it.isSet() }
        else
            game.melds.filter{ it.isSet() }

        //raggruppamento per valore
        val setsMeldsWithoutDuplicatesGroupedByValue = setsMeldsWithoutDuplicates.groupByTo(mutableMapOf(), { it.valueIfSet() })

        // Groups with more than one set share a value. For example, two sets of sevens form one
        // group of two, and both sets are flagged broken, not only the second.
        val duplicatedSetsMeldsTotalValues = setsMeldsWithoutDuplicatesGroupedByValue.values.filter{ it.count() > 1 }

        //nessun duplicato trovato
        if (duplicatedSetsMeldsTotalValues.isEmpty()) {
            return false
        }

        //evidenzio i duplicati
        for(duplicatedSetsMeldsTotalValue in duplicatedSetsMeldsTotalValues) {

            for(duplicatedSetsMeld in duplicatedSetsMeldsTotalValue) {

                game.setBrokenMeld(duplicatedSetsMeld.uuid)

            }

        }

        // One frame is recorded after all flags are set.
        updateTimeline(game)

        return true

    }

    /// <summary>
    /// salva nelle SharedPreferences lo stato della partita corrente
    /// </summary>
    private fun saveGameManagerStatusToSettings() {

        //nessuna partita da salvare
        if (eventualGame == null) {
            return
        }

        val game = game

        //nessuna partita da salvare
        if (game.infos.status == CGameStatus.unknown) {
            return
        }

        // Only the infos object is saved, through its jsonRepresentation, not the whole game;
        // apply writes to disk asynchronously.
        val value = game.infos.jsonRepresentation()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

        with (sharedPreferences.edit()) {

            putString("gameManagerStatus", value)

            apply()

        }

    }

    fun gameInfosFromGameManagerStatusPreviouslySavedInSettings() : CGameInfos? {

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

        // The default empty string turns a missing key into a null result; otherwise Gson rebuilds
        // a CGameInfos from the saved JSON.
        val gameInfosJSONRepresentation = sharedPreferences.getString("gameManagerStatus", "")!!

        return if (gameInfosJSONRepresentation.length > 0) {
            val gson = Gson()
            gson.fromJson(gameInfosJSONRepresentation, CGameInfos::class.java)
        } else {
            null
        }

    }


    /// <summary>
    /// costruisce il MovesGenerator adatto al giocatore corrente e lo esegue per 'moveExecutor'
    /// </summary>
    fun buildAndExecuteMovesGenerator(moveExecutor: String) {

        try {

            if (eventualGame == null) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator SKIPPUNG eventualGame is nil")
                return
            }

            // No generator starts for a game that is being interrupted.
            if (game.infos.status == CGameStatus.interrupting) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator SKIPPING is interrupting")
                return
            }

            // The phantom flag reaches the generator only for commands other than the last of a
            // received batch, so the follow-up of the last command runs with normal rendering.
            val executingRemoteMovesInPhantomMode = !executingLastReceivedRemoteCommand && executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired

            if (game.infos.mode == CGameMode.online) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online executingLastReceivedRemoteCommand=${executingLastReceivedRemoteCommand}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online executingRemoteMovesInPhantomMode=${executingRemoteMovesInPhantomMode}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online game.currentPlayer.isHumanPlayerOnThisDevice()=${game.currentPlayer.isHumanPlayerOnThisDevice()}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online game.currentPlayer.isOnlineCurrentPlayerOwnedByThisDevice()=${game.isOnlineCurrentPlayerOwnedByThisDevice()}")

                //giocatore non umano gestito da questo device: si annulla il generatore corrente e se ne crea uno nuovo
                if (!game.currentPlayer.isHumanPlayerOnThisDevice() && game.isOnlineCurrentPlayerOwnedByThisDevice()) {

                    // A non-human player owned by this device gets a new generator; the old one is
                    // cancelled first so it stops before the new one runs.
                    movesGenerator?.cancel()

                    movesGenerator = buildMovesGenerator(game, true, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH A")

                    movesGenerator?.execute(moveExecutor)

                } else if (game.currentPlayer.isHumanPlayerOnThisDevice()) {

                    // At the start of a human turn, before any significant move, the timeline marks
                    // the turn begin without notifying the renderers.
                    if (game.currentPlayerTurn.significativeMoves.size == 0) {
                        updateTimeline(game = game, notifyGameModelUpdated = false, markAsTurnBegin = true, markAsFirstTurnAfterCardDistribution = false)
                    }

                    movesGenerator = buildMovesGenerator(game, false, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH B")

                    movesGenerator?.execute(moveExecutor)

                } else {

                    // Players owned by other devices also get a generator, built with the second
                    // argument false as for the local human.
                    movesGenerator = buildMovesGenerator(game, false, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH C")

                    movesGenerator?.execute(moveExecutor)

                }

                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH D startSouthTimeoutPlayerIfNEcessary")

                // Each online path ends by starting the south player's timeout timer, which
                // returns at once unless the local human has to move against at least one human
                // opponent.
                startSouthPlayerTimeoutTimerIfNecessary()

            } else {

                movesGenerator = buildMovesGenerator(game, false, false)

                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator offline BRANCH E")

                movesGenerator?.execute(moveExecutor)

            }

        } finally {

            ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator DEFER executingLastReceivedRemoteCommand=false")

            // Cleared even if a branch throws, so the flag affects a single generator build.
            executingLastReceivedRemoteCommand = false

        }

    }

    // SESSION PREFERENCES KEYS
    private val availableTimeRecordKey: String get() { return "_k_onlineGameTurnAvailableTime" }



    /**
     * Two-step skip. The first call cancels the generator, blocks interaction and schedules itself
     * again after one second, but the second run happens only if the local human still has the
     * turn in a game in progress at that time.
     */
    private fun skipThisTurnPassingControlToNextPlayer(delayedCall: Boolean = false) {
        ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer delayedCall=" + delayedCall)
        movesGenerator?.cancel()
        if (!delayedCall) ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer delaying")
        if (!delayedCall) beginIgnoringInteractionEventsIfNecessary()
        if (!delayedCall) Handler(Looper.getMainLooper()).postDelayed({
            if (eventualGame?.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == true && eventualGame?.infos?.gameIsInProgress == true) skipThisTurnPassingControlToNextPlayer(true)
        }, 1000)
        else {
            ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer executing")
            // The delayed step re-enables interaction and stops if the game is gone, the turn has
            // moved on, the game is no longer in progress, or a pass move is already present.
            if (eventualGame == null) endIgnoringInteractionEventsIfNecessary()
            else if (game.currentPlayer.isHumanPlayerOnThisDevice() == false) endIgnoringInteractionEventsIfNecessary()
            else if (game.infos.gameIsInProgress == false) endIgnoringInteractionEventsIfNecessary()
            else if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) endIgnoringInteractionEventsIfNecessary()
            else if (game.currentPlayerTurn.containsPassTurnMove()) endIgnoringInteractionEventsIfNecessary()
            else if (GameManager.isUndoPossible) {
                // If the turn can be undone, it is rolled back to its beginning first, and the
                // automatic pass runs after that frame has been rendered.
                JokerManager.dismissIfShownOnScreen()
                gameTimeline.undoneToTurnBegin()
                game.refreshHandUpdateTime(game.currentPlayer.playerID)
                executeAtVisualRenderingCompletion = { privateSkipThisTurnPassingControlToNextPlayer() }
                updateTimeline(game)
            } else privateSkipThisTurnPassingControlToNextPlayer()
        }
    }
    private fun privateSkipThisTurnPassingControlToNextPlayer() {
        ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.privateSkipThisTurnPassingControlToNextPlayer")
        // Acts for the south player; without a south player nothing happens.
        eventualGame?.eventualSouthPlayer?.playerID?.also {
            if (Settings.hasDiscardPile) {
                val lastMoveInCurrentTurnIfAny = game.currentPlayerTurn.significativeMoves.lastOrNull()
                val randomCardInMiniHand = game.currentPlayer.hand.randomElement()
                // With small stocks, a turn whose last move took the small stock is ended by
                // discarding a random card from the new hand.
                if (Settings.hasSmallStocks && lastMoveInCurrentTurnIfAny?.type == CPlayerMoveType.takeSmallStockInHand && eventualGame?.eventualCurrentPlayer?.tookSmallStockInHandDuringThisTurn == true && randomCardInMiniHand != null) {
                    execute(it, CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(randomCardInMiniHand.uid)))
                } else {
                    // Otherwise the card drawn from the stock this turn is discarded. If none was
                    // drawn, the top stock card (the last in the pack list) is drawn and discarded
                    // in one batch.
                    val eventualCardTakenFromStockThisTurn = game.currentPlayer.hand.cards.firstOrNull { card -> card.takenInHandFromStockDuringCurrentSouthPlayerTurn }
                    if (eventualCardTakenFromStockThisTurn != null) {
                        val playerMove1 = CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(eventualCardTakenFromStockThisTurn.uid))
                        execute(it, playerMove1)
                    } else {
                        val cardUIDTakenFromStock = game.pack.cards.last().uid
                        execute("privateSkipThisTurnPassingControlToNextPlayer A", it, listOf(
                            CPlayerMoveFactory.buildTakeCardFromStock(listOf(cardUIDTakenFromStock)),
                            CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(cardUIDTakenFromStock))
                        ))
                    }
                }
            } else {
                // Without a discard pile the turn ends with a draw and a pass, or only a pass once
                // the pack is empty.
                if (game.pack.cards.size > 0) {
                    val cardUIDTakenFromStock = game.pack.cards.last().uid
                    execute("privateSkipThisTurnPassingControlToNextPlayer B", it, listOf(CPlayerMoveFactory.buildTakeCardFromStock(listOf(cardUIDTakenFromStock)), CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer)))
                } else execute(it, CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer))
            }
            // The user gets a timed alert and, if possible, a notification; interaction blocked in
            // the first step is re-enabled here.
            ErrorAlert.show(R.string.turnPassedAutomatically_turnSkippedForTimeout.localized(), 3500)
            ONMUserNotificationsManager.postYouLostYourTurnNotificationIfPossibleAndNecessary()
            endIgnoringInteractionEventsIfNecessary()
        }
    }
    /**
     * Seconds allowed for an online turn. A local human who already missed turns gets 60 minus 15
     * per missed turn, at least 15: one miss gives 45, two give 30, three or more give 15.
     * Otherwise a player's first turn (at most one turn recorded for them) gets 90 and later turns
     * 60.
     */
    fun maxTimeAvailableForOnlinePlayer(player: CPlayer): Int {
        if (player.isHumanPlayerOnThisDevice() && southPlayerConsecutiveSkippedTurnsCount > 0) return max(15, 60 - (southPlayerConsecutiveSkippedTurnsCount * 15))
        if (this.game.turns.filter { it.playerID == player.playerID }.size <= 1) return 90
        return 60
    }
    /**
     * True only in an online game in play where the human on this device has the turn and at least
     * one other player is not an automa.
     */
    private val isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans: Boolean get() {
        val game = eventualGame ?: return false
        return game.infos.mode == CGameMode.online && game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.playerTurnInProgress && game.currentPlayer.isHumanPlayerOnThisDevice() && !game.nonCurrentPlayersAreAllAutomas
    }
    private fun startSouthPlayerTimeoutTimerIfNecessary() { // Starts the south player's turn countdown in online games against humans.
        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimerIfNecessary.CALLED")
        // The timer stays off under the debug switch, during phantom replay, and whenever the
        // condition above fails.
        if (ModConstants.debugTurnOffCurrentPlayerTimeoutInOnlineGames) return
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) return
        if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) return
        // Initialises the record for a new turn, or takes one second off a record already stored
        // for this same match and turn, for example when this method runs again during that turn.
        initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds = 1)
        ONMUserNotificationsManager.postNowItIsYourTurnToPlayNotificationIfPossibleAndNecessary()
        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimerIfNecessary.STARTING")
        startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds = 1)
    }
    /**
     * One tick per deciInSeconds seconds. The stored record is read when a tick is scheduled, so
     * the check inside the delayed block uses the value from one tick earlier. With no stored
     * record no tick is scheduled and the chain stops.
     */
    private fun startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds: Int, arbitraryDeciSecondsUpdateFrequency: Int = 30, arbitraryDeciSecondsProgressiveCounter: Int = 0) {
        availableTimeRecord()?.also {
            Handler(Looper.getMainLooper()).postDelayed({
                // Once the local human no longer has to move, the chain ends and the missed-turn
                // count returns to 0.
                if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) southPlayerConsecutiveSkippedTurnsCount = 0
                else if (it.availableTime > 0) {
                    val startingMaxTimeAvailable = maxTimeAvailableForOnlinePlayer(game.currentPlayer)
                    // Progress rises from near 0 toward 1: with 60 seconds allowed and 30 left it
                    // is (60.1 - 30) / 60.1, about 0.5.
                    val timeoutProgress = (startingMaxTimeAvailable.toDouble() + 0.1.toDouble() - it.availableTime.toDouble()) / (startingMaxTimeAvailable.toDouble() + 0.1.toDouble())
                    // The sound flag is true on every 30th tick from the 30th on: ticks 30, 60, 90
                    // and so on.
                    notifySouthPlayerTimeoutChanged(timeoutProgress.toFloat(), arbitraryDeciSecondsProgressiveCounter >= arbitraryDeciSecondsUpdateFrequency && arbitraryDeciSecondsProgressiveCounter % arbitraryDeciSecondsUpdateFrequency == 0)
                    initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds = deciInSeconds)
                    startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds, arbitraryDeciSecondsProgressiveCounter = arbitraryDeciSecondsProgressiveCounter + 1)
                } else {
                    // Time ran out, so one more missed turn is counted. Above 5 the game is
                    // abandoned and the game screen closed with an explanation; otherwise the turn
                    // is skipped automatically.
                    southPlayerConsecutiveSkippedTurnsCount += 1
                    if (southPlayerConsecutiveSkippedTurnsCount  > 5) interruptEventualGame(abandoning = true) {
                        GameFragment.eventualGameFragment?.destroyGameManagerAndDismiss { ErrorAlert.show(R.string.forcedAbandon_youMissedTooManyTurnsWithoutMoving.localized()) }
                    }
                    else {
                        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimer.recursive call executing skipThisTurnPassingControlToNextPlayer()")
                        skipThisTurnPassingControlToNextPlayer()
                    }
                }
            }, deciInSeconds * 1000L)
        }
    }
    /**
     * Parses the stored text matchID@turnUID@seconds. Anything other than exactly three parts,
     * such as a match ID that contains @, gives null, and a non-numeric number part throws
     * NumberFormatException.
     */
    private fun availableTimeRecord(lastStringBeforeRetriedFromSessionPreferences: String?): AvailableTimeRecord? {
        if (lastStringBeforeRetriedFromSessionPreferences == null) return null
        val parts = lastStringBeforeRetriedFromSessionPreferences.split("@")
        if (parts.count() != 3) return null
        return AvailableTimeRecord(remoteMatchID = parts.first(), turnUID = parts[1].toInt(), availableTime = parts.last().toInt())
    }
    private fun availableTimeRecord(): AvailableTimeRecord? {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
        val stringBeforeRetriedFromSessionPreferences = sharedPrefs.getString(availableTimeRecordKey, null)
        return availableTimeRecord(stringBeforeRetriedFromSessionPreferences)
    }
    /**
     * A record for the same remote match and turn UID is lowered by deciInSeconds and written
     * back; any other record, or none, is replaced by a full allowance for the current turn.
     */
    private fun initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds: Int) {
        val availableTimeRecord = availableTimeRecord()
        // The double bangs require an online game with a remote match ID.
        if (availableTimeRecord != null && availableTimeRecord.remoteMatchID == game.remoteMatchID!! && availableTimeRecord.turnUID == game.currentPlayerTurn.UID) {
            val availableTimeRecordString = game.remoteMatchID!! + "@" + game.currentPlayerTurn.UID + "@" + (availableTimeRecord.availableTime - deciInSeconds)
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val sharedPrefsEditor = sharedPrefs.edit()
            sharedPrefsEditor.putString(availableTimeRecordKey, availableTimeRecordString)
            sharedPrefsEditor.apply()
        } else initizializeThisTurnAvailableTime()
    }
    /**
     * Writes matchID@turnUID@maxTime, so a new turn UID replaces whatever the previous turn had
     * left.
     */
    private fun initizializeThisTurnAvailableTime() {
        val availableTimeRecordString = game.remoteMatchID!! + "@" + game.currentPlayerTurn.UID + "@" + maxTimeAvailableForOnlinePlayer(game.currentPlayer)
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
        val sharedPrefsEditor = sharedPrefs.edit()
        sharedPrefsEditor.putString(availableTimeRecordKey, availableTimeRecordString)
        sharedPrefsEditor.apply()
    }
    /**
     * Taking the small stock restarts the current turn with a full allowance, under the same
     * conditions as the timer itself.
     */
    fun smallStockTakenResetEventualOnlineTurnTimeoutTimer() {
        if (ModConstants.debugTurnOffCurrentPlayerTimeoutInOnlineGames) return
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) return
        if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) return
        initizializeThisTurnAvailableTime()
    }

    // ...ONLINE TIMEOUT

    fun nonEliminatedPlayersCount(): Int {
        return (game.nonEliminatedPlayers().count())
    }

    /**
     * Checks the rules that decide whether the south player may pass the turn,
     * given the cards discarded and the cards taken from the stock.
     */
    fun checkPassTurnMandatoryRulesForSouthPlayer(
        discardingCards: List<CCard>,
        takingCardsFromStock: List<CCard>,
        pressingDoneButton: Boolean = false
    ): CheckResult {
        // Without a game the check fails with a plain-text reason.
        if (eventualGame == null) {
            return CheckResult(false, "missing game")
        }

        // You cannot discard the card taken from the discard pile
        discardingCards.forEach { card ->
            if (card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn && Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin) {
                // Rules are checked in sequence and the first failure returns. Discarding the card
                // first taken from the discard pile fails when
                // discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin is on.
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouCannotDiscardTheCardTakenFromTheDiscardPile)
                )
            }
        }

        // 1 means emptying the hand can close, because the rules have no small stocks or the team
        // already took its small stock into a hand. 0 means an empty hand still has a small stock
        // to pick up.
        val numberOfSmallStocks = if (Settings.hasSmallStocks) {
            val playerTeam = game.currentPlayerTeam()

            if (playerTeam.smallStockWasTakenInOnePlayerHand()) 1 else 0
        } else {
            1
        }

        var willCloseTheHand = false
        var meldUuid: String? = null

        when {
            // More than one discarded card is rejected with the message about cards coming from a
            // meld.
            discardingCards.size > 1 -> {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouCannotDiscardACardComingFromAMeldOnTheTable)
                )
            }

            discardingCards.size == 1 -> {
                // One card discarding
                val discardingCard = discardingCards.first()
                val containerType = game.cardContainedIn(discardingCard.uid)

                when (containerType) {
                    CCardContainerType.southPlayerHand -> {
                        // Discarding from the hand closes when it empties the hand: a hand of 1
                        // minus 1 discard gives 0.
                        willCloseTheHand =
                            (game.currentPlayer.hand.size - discardingCards.size) == 0 && (numberOfSmallStocks == 1)
                    }

                    CCardContainerType.meld -> {
                        // You cannot discard a card coming from a meld if removing it would leave broken melds on the table
                        val meld = game.meldContaining(discardingCard.uid)

                        // A card taken out of a meld must leave one shorter valid meld or two
                        // valid halves; a single-card meld can be emptied freely.
                        if (meld.cards.size != 1 && !meld.stillGeneratesOneReducedMeldOrTwoSplittedValidMeldsIfRemoving(
                                discardingCard.uid
                            )
                        ) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardACardComingFromAMeldOnTheTableItWouldLetBorkenMeldsOnTheTable)
                            )
                        }

                        // The card is not in the hand, so closing depends on the hand already
                        // being empty.
                        willCloseTheHand =
                            (game.currentPlayer.hand.size == 0) && (numberOfSmallStocks == 1)
                        // A single-card meld disappears with the discard, so its UUID is excluded
                        // from the broken-meld check below.
                        meldUuid = if (meld.cards.size == 1) meld.uuid else null
                    }

                    else -> {
                        onmFatalError(
                            "Unexpected Execution Path discardingCard=${discardingCard} containerType=${
                                containerType
                            } eventualGame.mode=${eventualGame?.infos?.mode ?: "unknown"} eventualGame.type=${
                                eventualGame?.infos?.type ?: "unknown"
                            } eventualGame.matchID=${eventualGame?.matchID ?: "unknown"}"
                        )
                    }
                }
            }

            // No card discarding
            else -> {
                // No discard: closing means the hand is already empty.
                willCloseTheHand =
                    (game.currentPlayer.hand.size == 0 && (numberOfSmallStocks == 1))
            }
        }

        if (evidencedEventualBrokenMelds(meldUuid)) {
            // Broken melds block the pass. With a discard pile the error is reported; without one,
            // a closing attempt made other than with the done button fails with no message.
            return if (Settings.hasDiscardPile) {
                buildResultThereAreWrongMeldsOnTheGameField()
            } else if (!willCloseTheHand || pressingDoneButton) {
                buildResultThereAreWrongMeldsOnTheGameField()
            } else {
                CheckResult(false, null)
            }
        }

        // alreadyCreatedMelds reflects the state at turn begin, while currentPlayerHasOpened also
        // counts melds laid this turn.
        val alreadyCreatedMelds =
            game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0
        val currentPlayerHasOpened =
            currentPlayerHasOpened()

        // You cannot pass the turn (or close) if you haven't reached the minimum score to open yet
        if (Settings.minimumPointsToOpen > 0 && !(Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen && willCloseTheHand && (!alreadyCreatedMelds) && (!currentPlayerHasOpened))) {
            val minimumPointsNeededToOpen = Settings.minimumPointsToOpen
            val currentPlayerMayBeOpen =
                game.currentPlayer.ownsAtLeastOneValidMeld()

            if ((!currentPlayerHasOpened) && currentPlayerMayBeOpen) {
                val message =
                    localized(
                        R.string.impossibileToPassTurn_YourMeldsNotReachedTheMinimumScoreToOpen,
                        minimumPointsNeededToOpen
                    )
                return CheckResult(false, message)
            }
        }

        // In manipulation rummies you are not allowed to take a card from the deck, and close in the same turn
        if (Settings.isAManipulationRummyGame && !Settings.hasDiscardPile) {
            // Manipulation rummies without a discard pile: closedInTheCurrentTurn is true when the
            // hand is smaller than at turn begin. Having played cards and also drawn is rejected;
            // having played nothing requires a draw as long as the pack has cards.
            val closedInTheCurrentTurn =
                (game.currentPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin > game.currentPlayer.hand.size)

            if (closedInTheCurrentTurn && takingCardsFromStock.size > 0) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_ToPassTurnPressTheDoneButton)
                )
            } else if ((!closedInTheCurrentTurn) && (takingCardsFromStock.size == 0) && (game.pack.cards.size > 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_ToPassTurnTakeACardFromTheStock)
                )
            }
        }

        // You may not be allowed to discard a card if because of that it would not be possible to attach other cards to it in the same turn
        when (AttachingCardDiscardMode.valueOf(Settings.attachingCardDiscardMode)) {
            // valueOf throws IllegalArgumentException if the setting string is not an
            // AttachingCardDiscardMode name. Under neverDiscard the attach check applies in every
            // case, under discardOnlyIfOpened only before opening.
            AttachingCardDiscardMode.neverDiscard -> {
                val checkResult =
                    checkIfDiscardNotPossibleDueToAttachingCards(
                        discardingCards
                    )
                if (checkResult != null)
                    return checkResult
            }
            AttachingCardDiscardMode.discardOnlyIfOpened -> {
                if (!currentPlayerHasOpened) {
                    val checkResult =
                        checkIfDiscardNotPossibleDueToAttachingCards(
                            discardingCards
                        )
                    if (checkResult != null)
                        return checkResult
                }
            }
            AttachingCardDiscardMode.canBeFreelyDiscarded -> {
            }
        }

        // on closing the hand you cannot discard a joker or pinella
        if (Settings.canDiscardAJokerOrPinellaMode == "candDiscardOnlyIfNotClosing" && willCloseTheHand) {
            // A joker or pinella cannot be the closing discard when the mode string equals
            // candDiscardOnlyIfNotClosing exactly.
            if (discardingCards.any { it.isJokerOrPinella() }) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToCloseYouCannotDiscardAJokerOrAPinella)
                )
            }
        }

        // You cannot close if you haven't played at least a "burraco"
        if (Settings.mandatoryABurracoToClose && willCloseTheHand) {
            // The current player's team melds are searched for a burraco of any kind.
            if (!game.currentPlayerTeamMelds()
                    .any { meld -> meld.isBurracoOfAnyKind() }
            ) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToCloseYouHaventPlayedABurraco)
                )
            }
        }

        // It is mandatory to use immediately the jokers taken from melds
        if (Settings.useImmediatelyJokersTakenFromMeld) {
            // Jokers or pinellas in hand that came from a meld existing at turn begin must be gone
            // by the pass. Those in the discarding list are removed from the count first, so
            // discarding such a card satisfies the rule for that card.
            var currentPlayerJokersTakenFromMeldsList =
                game.currentPlayer.hand.cards.filter {
                    it.jokerOrPinellaFromMeldTakenForSubstitution && it.wasOnExistingMeldAtTurnBegin
                }
                    .toMutableList()

            // remove what the player is currently using
            discardingCards.forEach { card ->
                if (card.isJokerOrPinella()) {
                    val indexOfCardToBeRemoved =
                        currentPlayerJokersTakenFromMeldsList.indexOfFirst { anyOtherCard -> anyOtherCard.uid == card.uid }

                    if (indexOfCardToBeRemoved >= 0) {
                        currentPlayerJokersTakenFromMeldsList.removeAt(indexOfCardToBeRemoved)
                    }
                }
            }

            if (currentPlayerJokersTakenFromMeldsList.size > 0) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveJokersInHandsTakenFromExistingMeldsTheyHaveToBeUsedImmediately)
                )
            }
        }

        // Unless admitted by the settings, only one Meld can be created each turn
        if ((!Settings.admittedToCreateMoreThanOneMeldAtEachTurn) && game.playerCreatedMelds(
                game.currentPlayer
            ).size
            - game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 1
        ) {
            // Example: 2 created melds at turn begin and 4 now give 4 - 2 = 2 > 1, rejected; one
            // new meld per turn passes.
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_YouCanCreateJustOneMeldPerTurn)
            )
        }

        if (Settings.hasDiscardPile) {
            // All-or-none mode applies when a card taken from the pile this turn is still in hand.
            // If none of the taken cards reached a meld, the pass fails unless an exception
            // applies: free taking, the only-card case (exactly one taken card and no melds with
            // taken cards), or taking after melds created in earlier turns.
            if (Settings.mustTakeAllCardsOrNoneFromDiscardPile) {
                if (game.currentPlayer.hand.cards.any { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }) {
                    val numberOfCardsTakenFromTheDiscardPileButNotSofare =
                        game.currentPlayer.hand.cards.filter { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }.size
                    val numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare =
                        game.melds.filter { meld -> meld.cards.any { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn } }
                            .size

                    if (!Settings.canTakeACardFromDiscardPileWithoutUsingIt
                        && !(Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
                                && numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare == 0
                                && numberOfCardsTakenFromTheDiscardPileButNotSofare == 1)
                        // just one card can be taken without using it (the only one)
                        && !(Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
                                && alreadyCreatedMelds) && (numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare == 0)
                    ) {
                        return CheckResult(
                            false,
                            localized(R.string.impossibileToPassTurn_YouTookOneOrMoreCardsFromTheDiscardPileWithoutUsingAny)
                        )
                    }
                }
            } else {
                // Standard mode looks only at the first card taken from the pile; the only-card
                // exception applies when the pile is now empty.
                val oneOrMoreCardsTakenFromTheDiscardPileButNotSofare =
                    game.currentPlayer.hand.cards.any { it.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }

                if (oneOrMoreCardsTakenFromTheDiscardPileButNotSofare
                    && !Settings.canTakeACardFromDiscardPileWithoutUsingIt
                    && !(Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
                            && game.discardPile.cards.size == 0)
                    && !(Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
                            && alreadyCreatedMelds)
                ) {
                    return CheckResult(
                        false,
                        localized(R.string.impossibileToPassTurn_YouTookOneOrMoreCardsFromTheDiscardPileWithoutUsingAny)
                    )
                }
            }
        }

        //You cannot take Jokers from existing melds in the same turn in which you didn't open
        if ((Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened && (!alreadyCreatedMelds))
            && (!currentPlayerHasOpened)
        ) {
            // The flag is true when the turn holds a takeJokerFromMeld or takeJokerSplittingMeld
            // move. Before opening, such a turn passes only if the hand is back to its turn-begin
            // cards plus the single drawn card.
            val cardsTakenFromTheDiscardPile = game.currentPlayerTurn.significativeMoves.any { move ->
                (move.type == CPlayerMoveType.takeJokerFromMeld) || (move.type == CPlayerMoveType.takeJokerSplittingMeld)
            }

            if (cardsTakenFromTheDiscardPile && !currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile()) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouTookJokersFromMeldsButYouDidNotOpenYet)
                )
            }
        }

        //You cannot attach cards to existing melds in the same turn in which you didn't open
        if ((Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened && (!alreadyCreatedMelds))
            && (!currentPlayerHasOpened)
        ) {
            // The same test for attaching moves made before opening.
            val attachedCardsToExistingMelds = game.currentPlayerTurn.significativeMoves.any { move ->
                (move.type == CPlayerMoveType.attachCardToMeld) || (move.type == CPlayerMoveType.attachCardReorderingMeld)
            }

            if (attachedCardsToExistingMelds && !currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile()) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouAttachedCardsButYouDidNotOpenYet)
                )
            }
        }

        // It is mandatory to open and close in one shot
        if ((!willCloseTheHand) && Settings.mandatoryToOpenAndCloseInOneShot && currentPlayerHasOpened) {
            // Opening without closing is rejected when opening and closing in one shot is
            // mandatory.
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ItIsMandatoryToOpenAndCloseInOneShot)
            )
        }

        // It is forbidden to open and close in one shot
        if (willCloseTheHand && Settings.forbiddenToOpenAndCloseInOneShot && currentPlayerHasOpened && (!alreadyCreatedMelds)) {
            // Closing in the same turn as the first opening is rejected when that is forbidden;
            // melds from earlier turns make it an ordinary close.
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ItIsForbiddenToOpenAndCloseInOneShot)
            )
        }

        if (willCloseTheHand && Settings.minimumCountOfTurnOfTableNecessaryToClose > 0) {
            // Integer division: 7 played turns among 4 active players give 1 full round, so a
            // minimum of 2 rejects the close.
            val numberOfTurns =
                currentMatchPlayedTurnsCount() / game.nonEliminatedPlayers().size

            if (numberOfTurns < Settings.minimumCountOfTurnOfTableNecessaryToClose) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_NotReachedTheMinimumCountOfTurnOfTableNecessaryToClose)
                )
            }
        }

        // The four poker/sequence rules use meldsStats of the team's melds. The Or variants need
        // one of the two kinds and the And variants need both; Clean counts only jokerless melds,
        // while Dirty counts all.
        if (willCloseTheHand && Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            if ((meldStats.cleanPokersCount == 0) && (meldStats.cleanPinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_youHaveToPlayerAtLeastOnePinnacolaOrOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            if ((meldStats.pokersCount == 0) && (meldStats.pinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_youHaveToPlayerAtLeastOnePinnacolaOrOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            if ((meldStats.cleanPokersCount == 0) || (meldStats.cleanPinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveToPlayerAtLeastOnePinnacolaAndOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            if ((meldStats.pokersCount == 0) || (meldStats.pinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveToPlayerAtLeastOnePinnacolaAndOnePoker)
                )
            }
        }

        // Checked last, because it flags duplicates as broken and records a frame when it finds
        // some.
        if (evidencedAsBrokenMeldsDuplicatedSets()) {
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_YouThereAreDuplicateCombinationsOnTheGameTable)
            )
        }

        return CheckResult(true, null)
    }

    /**
     * Uses the generic wrong-melds message unless hideWrongMeldsErrorMessage is set, in which case
     * the failure carries no message.
     */
    private fun buildResultThereAreWrongMeldsOnTheGameField(): CheckResult =
        if (!Settings.hideWrongMeldsErrorMessage) {
            CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ThereAreWrongMeldsOnTheGameField),
            )
        } else {
            CheckResult(false, null)
        }

    /**
     * A discarded card blocks the discard if it could attach to a team meld, replace a joker or
     * pinella there, or replace a strict joker in another team's meld, unless every card in hand
     * can attach to some team meld. Without teams, all table melds count and joker swaps count for
     * hand cards too. Null means no objection.
     */
    private fun checkIfDiscardNotPossibleDueToAttachingCards(cards: List<CCard>): CheckResult? {
        cards.forEach { card ->
            if (Settings.hasTeams) {
                game.teamMelds(game.currentPlayer).forEach { meld ->
                    if (meld.canAttachWithoutReorderingMeld(card).success ||
                        meld.canTakeJokerOrPinella(listOf(card)).success
                    ) {
                        if (!allCardsInHandCanAttachToSomeTeamMelds()) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }

                game.otherTeamsMelds().forEach { meld ->
                    if (meld.canTakeStrictJoker(listOf(card)).success) {
                        if (!allCardsInHandCanAttachToSomeTeamMelds()) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }
            } else {
                game.melds.forEach { meld ->
                    if (meld.canAttachWithoutReorderingMeld(card).success ||
                        meld.canTakeJokerOrPinella(
                            listOf(card),
                        ).success
                    ) {
                        if (!allCardsInHandCanAttachToSomeMelds(true)) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Logs the player, remote match and caller of an inconsistent online state, with game infos
     * added.
     */
    private fun logRemotelyTheEncounteredProblem(caller: String) {
        val playerId = ModGooglePlayGames.playerID ?: "unknown"
        val remoteID = game.remoteMatchID.toString()
        RemoteEventLogger.logEvent(
            event = "inchoerentOnlineErrorPleaseRetry",
            attributes =
                mutableMapOf(
                    "method" to "inchoerentOnlineErrorPleaseRetry",
                    "caller" to caller,
                    "playerID" to playerId,
                    "remoteMatchID" to remoteID,
                ),
            addEventualGameInfos = true,
        )
    }

    private fun inchoerentOnlineErrorCloseAndSuggestToReopen(caller: String) {
        // Only online games are reset: the remote match is disconnected and a reload is attempted.
        eventualGame ?: return
        if (!game.infos.isOnlineGame) return
        logRemotelyTheEncounteredProblem(caller)
        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
    }

    fun currentPlayerHasOpened(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        val currentPlayer = game.currentPlayer
        game.eventualCurrentPlayerTurn ?: return false
        // Opened already at turn begin when the player had created melds by then.
        val openedAtBeginOfTurn = game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0
        if (openedAtBeginOfTurn) {
            return true
        } else {
            // With a points threshold, an empty hand with only valid melds counts as opened when
            // one-shot closes below the minimum are allowed. Otherwise the points of meld cards
            // not already in melds at turn begin must reach the threshold; for example, 40 points
            // against a minimum of 40 pass. Without a threshold, any valid meld opens.
            if (Settings.minimumPointsToOpen > 0) {
                if (Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen &&
                    currentPlayer.hand.size == 0 &&
                    currentPlayer.ownsOnlyValidMelds()
                ) {
                    return true
                } else {
                    return meldsPoints(
                        currentPlayer,
                        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin = true,
                    ) >=
                        Settings.minimumPointsToOpen
                }
            } else {
                return currentPlayer.ownsAtLeastOneValidMeld()
            }
        }
    }

    fun currentPlayerOpenedDuringThisTurn(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        game.eventualCurrentPlayerTurn ?: return false
        // True only when the opening happened this turn: opened now, with no created melds at turn
        // begin.
        return currentPlayerHasOpened() && game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin <= 0
    }

    private fun thereIsAValidFullSequenceWithoutJokersForCurrentPlayerTeamOrOnAllMeldsIfThisGameDoesNotHasTeams(): Boolean {
        // With teams, only the current team's melds are searched; otherwise every meld.
        if (Settings.hasTeams) {
            return game.currentPlayerTeamMelds().any { meld ->
                meld.isAValidFullSequenceWithoutJokers()
            }
        } else {
            return game.melds.any { meld ->
                meld.isAValidFullSequenceWithoutJokers()
            }
        }
    }

    /**
     * A detected draw counts as a close. Otherwise the player closes with a full jokerless
     * sequence when that wins the game, or by emptying the hand unless a small stock still has to
     * be taken. A close is then checked against the mandatory rules, and a violation stops with a
     * fatal error.
     */
    fun currentPlayerHasClosed(): Boolean {
        val drewDetectedNoMoreMovesArePossible = drewDetectedNoMoreMovesArePossible()
        if (drewDetectedNoMoreMovesArePossible) {
            return true
        } else {
            var closed = false
            var closedWithAFullSequenceWithoutJokers = false
            if (Settings.aFullSequenceWithoutJokersWinsTheGame &&
                thereIsAValidFullSequenceWithoutJokersForCurrentPlayerTeamOrOnAllMeldsIfThisGameDoesNotHasTeams()
            ) {
                closed = true
                closedWithAFullSequenceWithoutJokers = true
            } else if (game.currentPlayer.hand.cards.isEmpty()) {
                if (currentPlayerHasToTakeASmallStockInHisHand()) {
                    // al mulo non chiudono
                    return false
                } else {
                    closed = true
                }
            }

            if (closed) {
                forceCrashIfMandatoryRulesAreNotRespectedAtCloseTime(
                    closedWithAFullSequenceWithoutJokers,
                )
            }

            return closed
        }
    }

    /**
     * onmFatalError is used as a value of non-nullable type elsewhere (after ?: in
     * currentMatchPlayedTurnsCount and as the last expression of turnVictoryPointsDetector), so it
     * does not return normally.
     */
    private fun logFatalErrorWithReasonAndForceCrash(reason: String) {
        onmFatalError(
            reason,
            mapOf(
                "reason" to reason,
            ),
        )
    }

    private fun forceCrashIfMandatoryRulesAreNotRespectedAtCloseTime(
        closedWithAFullSequenceWithoutJokers: Boolean,
    ) {
        // Re-checks at close time rules that checkPassTurnMandatoryRulesForSouthPlayer also
        // enforces: broken melds, a missing discard, too few rounds, or missing required pokers or
        // sequences stop execution.
        if (evidencedEventualBrokenMelds()) {
            logFatalErrorWithReasonAndForceCrash("Invalid Meld  While Checking for Game / Match Completion")
        }

        if (Settings.mandatoryDiscardCardToClose) {
            val discardActionTakenByClosingPlayerDuringHisTurn =
                game.currentPlayerTurn.significativeMoves.find { move ->
                    move.type == CPlayerMoveType.discardCardToDiscardPile
                }
            if (discardActionTakenByClosingPlayerDuringHisTurn == null) {
                logFatalErrorWithReasonAndForceCrash("The closing player has to discard a card!!!")
            }
        }

        if (Settings.minimumCountOfTurnOfTableNecessaryToClose > 0) {
            if (currentMatchPlayedTurnsCount() / game.nonEliminatedPlayers().size < Settings.minimumCountOfTurnOfTableNecessaryToClose) {
                logFatalErrorWithReasonAndForceCrash("Not all players completed their first turn")
            }
        }

        // A full jokerless sequence closes whatever the poker and sequence requirements below say.
        if (closedWithAFullSequenceWithoutJokers) return

        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.cleanPokersCount > 0 || it.cleanPinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker or a pinnacola (no jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.pokersCount > 0 || it.pinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker or a pinnacola (jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.cleanPokersCount > 0 && it.cleanPinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker AND a pinnacola (no jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.pokersCount > 0 && it.pinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker AND a pinnacola (jokers admitted)")
                }
            }
        }
    }

    /**
     * One-shot close: the closing player's hand is empty, at the start of the closing turn they
     * had no created melds and at least the dealt number of cards, and they own at least one
     * created meld; the forEach returns true on its first meld.
     */
    fun closingPlayerClosedInOneShot(): Boolean {
        if (game.closingPlayer == null) {
            return false
        }
        val closingPlayer = game.closingPlayer!!

        if (game.closingPlayerTurn == null) {
            return false
        }
        val closingPlayerTurn = game.closingPlayerTurn!!

        if (closingPlayer.hand.cards.isNotEmpty()) {
            return false
        }

        if (closingPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0) {
            return false
        }

        if (closingPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin < Settings.cardsDistributedToEachPlayerCount) {
            return false
        }

        game.playerCreatedMelds(closingPlayer).forEach { meld ->
            return true
        }

        return false
    }

    /**
     * Looks only at the first discard move of the closing turn and reports whether any discarded
     * card is a joker or pinella. No closing turn or no discard gives false.
     */
    fun closingPlayerClosedByDiscardingAJoker(): Boolean {
        if (game.closingPlayerTurn == null) {
            return false
        }
        val closingPlayerTurn = game.closingPlayerTurn!!

        val discardedJoker =
            closingPlayerTurn.significativeMoves.firstOrNull { move ->
                move.type == CPlayerMoveType.discardCardToDiscardPile
            }?.let { move ->
                game.cardsWithUUIDs(move.discardCardToDiscardPile_discardedCardUIDs!!).firstOrNull { card ->
                    card.isJokerOrPinella()
                }
            }

        return discardedJoker != null
    }

    /**
     * True when each hand card attaches without reordering to at least one team meld. An empty
     * hand gives true; a missing game or player gives false.
     */
    private fun allCardsInHandCanAttachToSomeTeamMelds(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        val currentPlayer = game.currentPlayer
        currentPlayer.hand.cards.forEach { card ->
            var attachedSuccessfullyToMeld = false
            game.teamMelds(currentPlayer).forEach { meld ->
                if (meld.canAttachWithoutReorderingMeld(card).success) {
                    attachedSuccessfullyToMeld = true
                }
            }
            if (!attachedSuccessfullyToMeld) {
                return false
            }
        }
        return true
    }

    /**
     * Same as the team version, over all table melds. With checkTakeJokerFromMeldsToo, a card that
     * can replace a joker or pinella also counts.
     */
    private fun allCardsInHandCanAttachToSomeMelds(checkTakeJokerFromMeldsToo: Boolean = false): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        game.currentPlayer.hand.cards.forEach { card ->
            var attachedSuccessfullyToMeld = false
            game.melds.forEach { meld ->
                if (meld.canAttachWithoutReorderingMeld(
                        card,
                    ).success
                ) {
                    attachedSuccessfullyToMeld = true
                } else {
                    if (checkTakeJokerFromMeldsToo) {
                        if (meld.canTakeJokerOrPinella(
                                card,
                            ).success
                        ) {
                            attachedSuccessfullyToMeld = true
                        }
                    }
                }
            }
            if (!attachedSuccessfullyToMeld) {
                return false
            }
        }
        return true
    }

    fun areThereMeldsWithJokerThatStillNeedValueAndColorAssignement(): Boolean =
        game.melds.any { meld ->
            meld.hasUnassignedJokersOrPinellas()
        }

    fun areThereInvalidMelds(): Boolean =
        game.melds.any { meld ->
            !meld.isValid()
        }

    /**
     * Each meld lands in at most one bucket, tested in order. With jokers or pinellas: poker of
     * jokers, then dirty poker, then dirty pinnacola. Without: clean poker, then clean pinnacola.
     * For example, a joker-holding poker counts as a dirty poker even if isPinnacola is also true;
     * a meld matching no bucket is not counted.
     */
    fun meldsStats(meldsToBeAnalyzed: List<CMeld>): MeldsStatsResult {
        var cleanPokersCount = 0
        var dirtyPokersCount = 0
        var pokersOfJokersCount = 0
        var pokersCount = 0
        var cleanPinnacolaCount = 0
        var dirtyPinnacolaCount = 0
        var pinnacolaCount = 0

        meldsToBeAnalyzed.forEach { meld ->
            var assigned = false
            if (meld.hasJokersOrPinellas()) {
                if (meld.isPokerOfJokers()) {
                    pokersOfJokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPoker()) {
                    dirtyPokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPinnacola()) {
                    dirtyPinnacolaCount++
                    assigned = true
                }
            } else {
                if (meld.isPoker()) {
                    cleanPokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPinnacola()) {
                    cleanPinnacolaCount++
                    assigned = true
                }
            }
        }

        // pokersCount = clean + dirty + of jokers; pinnacolaCount = clean + dirty.
        pokersCount = cleanPokersCount + dirtyPokersCount + pokersOfJokersCount
        pinnacolaCount = cleanPinnacolaCount + dirtyPinnacolaCount

        return MeldsStatsResult(
            cleanPokersCount,
            dirtyPokersCount,
            pokersOfJokersCount,
            pokersCount,
            cleanPinnacolaCount,
            dirtyPinnacolaCount,
            pinnacolaCount,
        )
    }

    /**
     * Acts only with small stocks and for moves other than a discard. An emptied hand, a small
     * stock not yet taken and no invalid melds start the wiggle when
     * smallStockCanBeTakenInHandByCurrentPlayer is null or false. Otherwise, if that flag is true,
     * the wiggle stops. Each change records a frame.
     */
    fun evidenceSmallStockCanBeTakenIfPossibleAndNecessary(move: CPlayerMove) {
        if (Settings.hasSmallStocks && move.type != CPlayerMoveType.discardCardToDiscardPile) {
            if (game.currentPlayer.hand.size == 0 &&
                !game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand() &&
                !areThereInvalidMelds()
            ) {
                if (game.smallStockCanBeTakenInHandByCurrentPlayer == null ||
                    game.smallStockCanBeTakenInHandByCurrentPlayer == false
                ) {
                    game.smallStockWiggling = true
                    updateTimeline(game)
                }
            } else if (game.smallStockCanBeTakenInHandByCurrentPlayer == true) {
                game.smallStockWiggling = false
                updateTimeline(game)
            }
        }
    }

    //region status/substatus changes & check
    private fun checkCurrentPlayerCompletedHisTurn(caller: String): Boolean {

        // Both flags look only at the significant moves of the current turn.
        val hasPassTurnMove = game.currentPlayerTurn.significativeMoves.filter {
            it.type == CPlayerMoveType.passTurnToNextPlayer
        }.isNotEmpty()

        val hasDiscardCardMove = game.currentPlayerTurn.significativeMoves.filter {
            it.type == CPlayerMoveType.discardCardToDiscardPile
        }.isNotEmpty()

        // Turn end: with mandatory discard to close, a discard is required; otherwise, with a
        // discard pile, a discard or a pass on an empty hand counts, and without a discard pile a
        // pass counts.
        var isTurnCompleted = hasPassTurnMove
        if (Settings.mandatoryDiscardCardToClose) {
            isTurnCompleted = hasDiscardCardMove
        } else if (Settings.hasDiscardPile) {
            isTurnCompleted = (game.currentPlayer.hand.size == 0 &&
                    hasPassTurnMove) || hasDiscardCardMove
        }

        // A completed turn with broken melds is not accepted; those melds are flagged.
        if (isTurnCompleted) {
            if (evidencedEventualBrokenMelds()) {
                return false
            }
        } else if (!Settings.mandatoryDiscardCardToClose && game.currentPlayer.hand.size == 0) {
            // Without mandatory discard, an empty hand with no pass can still end the turn if the
            // pass-turn rules accept it; a rejection that carries a message is shown to the user.
            val southPlayerCheckPassTurnMandatoryRules =
                checkPassTurnMandatoryRulesForSouthPlayer(emptyList(), emptyList())

            isTurnCompleted = southPlayerCheckPassTurnMandatoryRules.success

            if (!isTurnCompleted) {
                if (southPlayerCheckPassTurnMandatoryRules.errorMessage != null) {
                    val errorMessage = southPlayerCheckPassTurnMandatoryRules.errorMessage!!
                    ErrorAlert.show(errorMessage)
                }
            }
        }

        return isTurnCompleted
    }

    private fun checkMatchInScoreGameCompleted(): Boolean {

        // Score games only. An online match already waiting for the next match with no current
        // player counts as completed; otherwise the current player must have closed.
        if (game.infos.type != CGameType.score) {
            return false
        }

        if (game.infos.mode == CGameMode.online
            && game.infos.status == CGameStatus.playing
            && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart
            && game.eventualCurrentPlayer == null
        ) {
            return true
        }

        return currentPlayerHasClosed()
    }

    private fun checkGameCompletedAddingScoresToTeamsAndPlayersForTurnCompletedIfNecessary(): Boolean {

        // Scores are added before the end-of-game detectors run, so a score game that is not over
        // yet already has this match's scores when the match-completed path follows.
        val currentPlayerClosedTheTurn = currentPlayerHasClosed()
        if (!currentPlayerClosedTheTurn) {
            return false
        }

        when (game.infos.type) {
            CGameType.single -> {
                addScoresToTeamsAndPlayersForTurnCompleted()
                return true
            }
            CGameType.score -> {
                addScoresToTeamsAndPlayersForTurnCompleted()
                // Points detector. With exitPointsToBeEliminated the game ends when at most one
                // team is below the limit; for example, three teams with limit 500 and two at or
                // above it give 3 - 2 = 1. With minimumScoreToWin, one team reaching the limit
                // ends it. Any other usage string is fatal.
                if (Settings.multipleTurnsEndGameDetector == "PointsBasedEndGameDetector") {
                    if (Settings.pointsToCompletePointBasedGameUsage == "exitPointsToBeEliminated") {
                        var eliminatedTeamsCount = 0
                        game.teams.forEach { team ->
                            if (team.points(game) >= Settings.pointsToCompletePointBasedGame) {
                                eliminatedTeamsCount++
                            }
                        }
                        return game.teams.size - eliminatedTeamsCount <= 1
                    } else if (Settings.pointsToCompletePointBasedGameUsage == "minimumScoreToWin") {
                        game.teams.forEachIndexed { _, team ->
                            if (team.points(game) >= Settings.pointsToCompletePointBasedGame) {
                                return true
                            }
                        }
                        return false
                    } else {
                        onmFatalError("Unexpected Execution Path")
                    }
                } else if (Settings.multipleTurnsEndGameDetector == "TurnsCountBasedEndGameDetector") {
                    // Turns detector: the number of scores of the first team, or of the first
                    // player without teams, is compared with turnsToCompletePointBasedGame.
                    if (Settings.hasTeams) {
                        return game.teams.first().scores.size >= Settings.turnsToCompletePointBasedGame
                    } else {
                        return game.players.first().scores.size >= Settings.turnsToCompletePointBasedGame
                    }
                } else {
                    onmFatalError("Unexpected Execution Path")
                }
            }
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }
    }
    //endregion




    //region phases tests handlers
    fun onlyForDebugPassTurnToCurrPlayer() {
        // Debug helper that restarts the generator for the current player after the next
        // rendering, without passing the turn.
        val currPlayerIDCapturedAtPassturnTime = game.currentPlayer.playerID
        executeAtVisualRenderingCompletion = {
            buildAndExecuteMovesGenerator(
                currPlayerIDCapturedAtPassturnTime
            )
        }
        updateTimeline(game)
    }

    private fun passTurnToNextPlayer() {
        if (game.infos.status == CGameStatus.interrupting) {
            // no turn change while the game is being interrupted
            return
        }

        // The first-created-meld time is stamped on the outgoing player before the turn changes.
        game.currentPlayer.assignFirstCreatedMeldTimeIfNecessary()
        game.set(CGameSubstatus.playerTurnInProgress)

        PassTurnToNextPlayer().passTurnToNextPlayer(game)

        // the new current player's ID is captured for the moves generator run at rendering completion
        val currPlayerIDCapturedAtPassturnTime = game.currentPlayer.playerID
        executeAtVisualRenderingCompletion = {
            buildAndExecuteMovesGenerator(
                currPlayerIDCapturedAtPassturnTime
            )
        }
        // The new turn's first frame is marked as turn begin, and the game is persisted.
        updateTimeline(game, markAsTurnBegin = true)
        PersistenceManager.persistCurrentGame()
    }

    private fun changeStatusToGameCompleted() {
        // Ends the whole game with status completed, a final substatus by game type and a
        // completed substatus of draw or winner. Online games disconnect, mark the remote match
        // completed and update online stats. Then music stops, non-draws play a win or loss sound,
        // and the game is persisted, counted and sent to stats.
        game.set(CGameStatus.completed)

        when (game.infos.type) {
            CGameType.single -> game.set(CGameSubstatus.singleGameCompletedShowingWinner)
            CGameType.score -> game.set(CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores)
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }

        var completedSubstatus = CGameCompletedSubstatus.completedWithWinner
        if (isDrew(game, false)) {
            completedSubstatus = CGameCompletedSubstatus.completedWithDrew
        }
        game.set(completedSubstatus)
        updateTimeline(game)

        if (game.infos.mode == CGameMode.online) {
            ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatch()
            ONMOnlineMatch2Manager.changeRemoteGameStatusToCompleted(game.remoteMatchID!!)

            GameStatsModelManager.updateOnlineGamePlayedCompleted(game) { success ->
            }
        }

        ModSoundManager.stopPlayingEventualSoundtrack()

        if (completedSubstatus == CGameCompletedSubstatus.completedWithWinner) {
            if (game.isThisDevicePlayerTheGameWinner()) {
                ModSoundManager.playGameWon()
            } else {
                ModSoundManager.playGameLost()
            }
        }

        PersistenceManager.persistCurrentGame()
        DailyCompletedGamesCounterManager.increaseTodayCompletedGamesCount()

        ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game)

    }

    fun currentPlayerHasToTakeASmallStockInHisHand(): Boolean {
        // True when the hand is empty, the team has not yet taken its small stock, and a small
        // stock remains.
        if (!Settings.hasSmallStocks) {
            return false
        }

        val proceed = game.currentPlayer.hand.size == 0 &&
                !game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()
        if (proceed && game.smallStocks.size > 0) {
            return true
        }
        return false
    }

    /**
     * True only if the team has taken its small stock and the current player took it this turn.
     */
    fun currentPlayerTookASmallStockInHisHandDuringThisTurn(): Boolean {
        if (!Settings.hasSmallStocks) {
            return false
        }

        return if (!game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) {
            false
        } else {
            game.eventualCurrentPlayer?.tookSmallStockInHandDuringThisTurn ?: false
        }

    }

    private fun isDrew(game: CGame, atEndOfMatchOfScoreGame: Boolean): Boolean {
        // When a draw gives victory to the better score, equal points or equal victory points make
        // a draw. Otherwise, at the end of a score-game match only the no-more-moves detector
        // decides; elsewhere that detector or equal points do.
        if (Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore) {
            if (game.isDrewBecauseAllOpponentsHaveTheSamePoints() ||
                game.isDrewBecauseAllOpponentsHaveTheSameVictoryPoints()
            ) {
                return true
            }
            return false
        } else {
            if (atEndOfMatchOfScoreGame) {
                return drewDetectedNoMoreMovesArePossible()
            } else {
                if (drewDetectedNoMoreMovesArePossible() ||
                    game.isDrewBecauseAllOpponentsHaveTheSamePoints()
                ) {
                    return true
                } else {
                    return false
                }
            }
        }
    }

    private fun drewDetectedNoMoreMovesArePossible(): Boolean {
        // The stall analysis is passed on to the draw detector.
        val stallGameDetected = StalledGameDetector.stallDetected(game)
        return DrewGameDetector.drewDetected(game, stallGameDetected)
    }

    // single turn no more moves/moves not allowed
    fun stalledGameDetected(): Boolean {
        return StalledGameDetector.stallDetected(game).inStall
    }

    private fun changeStatusToMatchInScoreGameCompleted() {
        // Closes one match of a score game. Both the waiting substatus and the completed substatus
        // are set before the frame, which is recorded with the timeline shrink for a completed
        // match. Non-draws play a win or loss sound for the turn, the game is persisted, and a
        // local south player who was just eliminated has stats collected at once.
        when (game.infos.type) {
            CGameType.single -> {
                onmFatalError("Unexpected Execution Path")
            }
            CGameType.score -> {

                var completedSubstatus = CGameCompletedSubstatus.completedWithWinner
                if (isDrew(game, true)) {
                    completedSubstatus = CGameCompletedSubstatus.completedWithDrew
                }

                // Both substatuses are set before the timeline update of the completed match.
                game.set(CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)
                game.set(completedSubstatus)
                updateTimeline(game, reduceTimelineSizeAtMatchCompletedInScoreGame = true)

                ModSoundManager.stopPlayingEventualSoundtrack()

                if (game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithWinner) {
                    if (game.isThisDevicePlayerTheTurnWinner()) {
                        ModSoundManager.playTurnWon()
                    } else {
                        ModSoundManager.playTurnLost()
                    }
                }

                PersistenceManager.persistCurrentGame()

                if (game.southPlayer.isHumanPlayerOnThisDevice() &&
                    game.southPlayer.hasJustBeenEliminated()
                ) {
                    ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game)
                }
            }
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }
    }
    //endregion

    //region discard pile rebuild
    private fun rebuildPackFromDiscardPileIfNecessary(completion: () -> Unit) {
        // With nothing to rebuild, the completion runs directly. Otherwise two rendered steps
        // follow: the rebuilt pack is shown, then the substatus returns to playerTurnInProgress
        // and a new discard pile is created. completion runs only after that second frame has been
        // rendered.
        if (!game.needsToRebuildPackFromDiscardPile()) {
            completion()
        } else {
            game.set(CGameSubstatus.rebuildingDeckFromDiscardPile)
            RebuildPackFromDiscardPile().rebuildPackFromDiscardPile(game)

            executeAtVisualRenderingCompletion = {
                game.set(CGameSubstatus.playerTurnInProgress)
                CreateDiscardPile().createDiscardPileIfNecessary(game)

                executeAtVisualRenderingCompletion = {
                    completion()
                }

                updateTimeline(game = game)
            }

            updateTimeline(game = game)
            return
        }
    }
    //endregion

    //region moves executor handlers
    // overload for convenience
    fun execute(caller: String, mover: String, moves: List<CPlayerMove>) {
        // Convenience overload with an empty gesture completion.
        execute(caller, mover, moves) { }
    }

    //region moves executor
    fun execute(
        caller: String,
        mover: String,
        moves: List<CPlayerMove>,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit
    ) {
        ologMovesExecutor("GameManager execute caller:" + caller)
        ologMovesExecutor("GameManager execute moves:" + moves)
        ologMovesExecutor("GameManager execute.commonImplementation")

        fun commonImplementation() = executeCommonImplementation(moves, mover, humanPlayerOnThisDeviceGestureCompletion)

        // moves of remote non-human players in online games are executed after a random delay
        var proceedWithRandomDelay = false
        // Moves of non-human players not seated south in online games are delayed by a random time
        // before running on the main looper, except during phantom replay.
        if (!executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired &&
            eventualGame != null &&
            game.eventualCurrentPlayer != null && game.infos.mode == CGameMode.online &&
            game.currentPlayer.gameTableLocation != CPlayerGameTablePosition.south &&
            !game.currentPlayer.isHuman()
        ) {
            proceedWithRandomDelay = true
        }

        if (proceedWithRandomDelay) {
            ologMovesExecutor("GameManager execute.ranodom delay 2")
            val timer = Timer()
            val min: Long = 0
            val max: Long = 5000
            // Delay is drawn from 0 to 4999 ms, and the moves then run on the main looper.
            val nextLong = Random.nextLong(min, max)
            timer.schedule(nextLong) {
                Handler(Looper.getMainLooper()).post {
                    commonImplementation()
                }
            }
        } else {
            ologMovesExecutor("GameManager execute.ranodom standard case")
            commonImplementation()
        }
    }

    fun executeCommonImplementation(moves: List<CPlayerMove>, mover: String, humanPlayerOnThisDeviceGestureCompletion: () -> Unit) {
        // Expands the raw moves in a fixed order: discard-pile open/close, focus moves, exploded
        // meld creation, hide-poker moves, joker relocation, then the small-stock take. Each
        // helper sees the output of the previous one.
        val elaboratedMoves =
            movesWithHideCompletedPokersMovesIfNecessary(
                movesWithExplodedCreateNewMeldMovesIfNecessary(
                    movesWithFocusScrollViewMovesAddedIfNecessary(
                        movesWithEventualOpenAndCloseDiscardPileMovesAddedIfNecessary(
                            moves
                        )
                    )
                )
            )
        val finalMoves: MutableList<CPlayerMove> =
            movesWithTakeSmallStockInHandAddedIfNecessaryAndPossible(
                movesWithFirstOrLastPinellasAndJokersInTheirRightLocationsInMeldsIfNecessary(
                    elaboratedMoves
                )
            ).toMutableList()

        // The first move runs now and the rest become the queued tail. An empty list throws
        // IndexOutOfBoundsException here, since none of the helpers adds a move to an empty list.
        val moveToBeExecuted = finalMoves.removeAt(0)

        execute(
            mover,
            moveToBeExecuted,
            finalMoves,
            humanPlayerOnThisDeviceGestureCompletion
        )
    }
    //endregion

    // overload for convenience
    fun execute(mover: String, move: CPlayerMove) {
        execute(mover, move) { }
    }

    fun execute(
        mover: String,
        move: CPlayerMove,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit
    ) {
        ologMovesExecutor("GameManager execute move:" + move)
        // Significant moves go through the batch path, with the small-stock wiggle check appended
        // to the gesture completion. Other moves run directly with completion-at-rendering
        // disabled, so a running batch keeps its continuation; their gesture completion waits for
        // proceedToNextPhaseIfNecessary.
        if (move.isSignificativeMove) {
            ologMovesExecutor("GameManager execute IS SIGNIFICATIVE MOVE")
            this.execute(
                "GameManager.execute.isSignificativeMode",
                mover,
                listOf(move)
            ) {
                humanPlayerOnThisDeviceGestureCompletion()
                evidenceSmallStockCanBeTakenIfPossibleAndNecessary(move)
            }
        } else {
            ologMovesExecutor("GameManager execute IS NOT SIGNIFICATIVE MOVE")
            executeHumanPlayerOnThisDeviceGestureCompletion =
                humanPlayerOnThisDeviceGestureCompletion
            this.internalExecute(mover, move, true)
        }
    }
    //endregion

    private fun percentStrengh(player: CPlayer?): String {
        // For example, a strength of 0.75 gives 75.0%; a null player gives an empty string.
        if (player == null) return ""
        return "${player.strength(game) * 100.0}%"
    }







    
    

    fun execute(
        mover: String,
        moveToBeExecuted: CPlayerMove?,
        remainingMoves: List<CPlayerMove>,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit,
        retriesCount: Int = 0
    ) {
        // Returning early for a missing game, a non-playing status or a wrong substatus clears
        // isExecutingMoves and still calls the gesture completion, so callers waiting on it are
        // released.
        if (eventualGame == null) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }
        if (game.infos.status != CGameStatus.playing) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }

        val onlineGame = game.infos.isOnlineGame
        // Online games not yet ready retry the same call every second. After 10 retries a reload
        // is requested, and execution then continues to the substatus check below.
        if (onlineGame && game.infos.substatus.notYetReadyToExecuteOnlineMove) {
            //retrying every second, up to 10 times
            if (retriesCount < 10) {
                Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                    execute(mover, moveToBeExecuted, remainingMoves, humanPlayerOnThisDeviceGestureCompletion, retriesCount + 1)
                }, 1000L)
                return
            } else {
                inchoerentOnlineErrorCloseAndSuggestToReopen("GameManager.execute.move=${moveToBeExecuted?.debugDescription}")
            }
        }

        if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }

        if (moveToBeExecuted != null) {
            // The tail is copied and its head becomes the next move; the continuation run after
            // rendering calls back into this method with both, so each rendering step moves the
            // batch forward by one move.
            isExecutingMoves = true

            remainingMovesStillToBeProcessedAtRenderingCompletion = remainingMoves.toMutableList()
            nextMoveToBeExecutedAtRenderingCompletion =
                if (remainingMovesStillToBeProcessedAtRenderingCompletion.size > 0) remainingMovesStillToBeProcessedAtRenderingCompletion.removeAt(0) else null

            executeAtVisualRenderingCompletion = {
                if (eventualGame != null && game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.playerTurnInProgress) {
                    if (!executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired && GameCardsRenderer.eventualGameCardsRenderer != null) {
                        // With move delays enabled and a player other than the local human, the
                        // renderer supplies the pause before the next move.
                        if (Settings.applySomeDelayBetweenExecutedMoves && eventualGame != null && game.eventualCurrentPlayer != null && !game.currentPlayer.isHumanPlayerOnThisDevice()) {
                            val delayBeforeExecutingNextMove = GameCardsRenderer.eventualGameCardsRenderer!!.delayBeforeExecutingNextMove()
                            // java.util.Timer runs this on its own background thread, so the
                            // work is posted back to the main looper.
                            Timer().schedule(delayBeforeExecutingNextMove) {
                                Handler(Looper.getMainLooper()).post {
                                    execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                                }
                            }
                        } else {
                            execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                        }
                    } else {
                        execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                    }
                } else {
                    isExecutingMoves = false
                }
            }

            val player = game.eventualPlayer(mover)
            // The gesture completion is stored only for the local human's last move of the batch,
            // so it fires once per batch.
            if (player != null && player.isHumanPlayerOnThisDevice() && remainingMoves.isEmpty()) {
                executeHumanPlayerOnThisDeviceGestureCompletion = {
                    humanPlayerOnThisDeviceGestureCompletion()
                }
            }

            internalExecute(mover, moveToBeExecuted)
        } else {
            isExecutingMoves = false
            // Batch done: an empty continuation replaces the slot, so a later rendering pass does
            // not rerun the last step.
            executeAtVisualRenderingCompletion = {}

            // For a completed turn, the moves of an online player owned by this device are pushed
            // to the others. When the score match has just ended, a shuffle for the next match is
            // first added to the turn and applied, so it goes out with the turn's moves.
            if (checkCurrentPlayerCompletedHisTurn("execute:moveToBeExecuted:nil")) {
                if (game.infos.isOnlineGame && game.isOnlinePlayerOwnedByThisDevice(game.currentPlayer) && !executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
                    if (game.infos.type == CGameType.score && checkMatchInScoreGameCompleted()) {
                        val shuffleMove = CPlayerMoveFactory.buildShuffledCardsForNextSmazzataOnline(game.pack.newShuffledPackForOnlineGame())
                        game.currentPlayerTurn.add(shuffleMove)
                        game.executeShuffleForOnlineGame(shuffleMove)
                    }
                    pushLastPlayerExecutedMovesToRemotePlayers(game.currentPlayer, game) {}
                }

                // Then the game may end, or the score match may end, in which case phantom replay
                // starts the next match at once. Otherwise the pack is rebuilt if needed and the
                // turn passes.
                if (checkGameCompletedAddingScoresToTeamsAndPlayersForTurnCompletedIfNecessary()) {
                    changeStatusToGameCompleted()
                } else if (checkMatchInScoreGameCompleted()) {
                    changeStatusToMatchInScoreGameCompleted()
                    if (game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart && executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
                        startNextMatchOfAScoreGame()
                    }
                } else {
                    rebuildPackFromDiscardPileIfNecessary {
                        passTurnToNextPlayer()
                    }
                }
            }
        }
    }

    private fun assignTemporaryAttributedDependinsOnLastExecutedMove(move: CPlayerMove) {
        if (move.type == CPlayerMoveType.moveCardInRemotePlayerHand) {
            lastExecutedRemoteMoveType = CPlayerMoveType.moveCardInRemotePlayerHand
            return
        }

        lastExecutedRemoteMoveType = null

        lastExecutedMoveType = move.type

        if (lastExecutedMoveType == CPlayerMoveType.takeCardFromStock) {
            lastExecutedMoveWasTakingCardFromStockByPanning =
                move.takeCardFromStock_panningElseTapping!!
        } else {
            lastExecutedMoveWasTakingCardFromStockByPanning = null
        }
    }

    private fun playSoundForMoveIfNecessary(updatedGame: CGame, move: CPlayerMove, playSoundIfNecessaryWhenExecuting_moveJokersAtTheirRightLocationInMeld: Boolean) {
        // No sounds in phantom mode or for moves without sound. Discard-pile open/close moves
        // sound only with more than one card in the pile, and joker relocation only when jokers
        // needed moving.
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
            return
        }

        if (move.isSoundEnabledMove) {

            if (move.type == CPlayerMoveType.takeJokerFromMeld) {
                ModSoundManager.playJokerTaken()
            }
            else if (move.type == CPlayerMoveType.openDiscardPileIfClosed || move.type == CPlayerMoveType.closeDiscardPileIfOpened || move.type == CPlayerMoveType.toggleDiscardPileIsOpened) {

                if (updatedGame.discardPile.cards.count() > 1) {
                    ModSoundManager.playCardSliding()
                }

            }
            else if (move.type == CPlayerMoveType.sortSouthHandByColor || move.type == CPlayerMoveType.sortSouthHandByValue) {
                ModSoundManager.playSlidingAndDroppingCard()
            }
            else if (move.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld) {
                if (playSoundIfNecessaryWhenExecuting_moveJokersAtTheirRightLocationInMeld) {
                    ModSoundManager.playCardSliding()
                }
            }
            else if (move.type == CPlayerMoveType.takeSmallStockInHand || move.type == CPlayerMoveType.passTurnToNextPlayer) {
                //no sound for these moves
            }
            else {
                ModSoundManager.playSlidingAndDroppingCard()
            }
        }
    }

    private fun internalExecute(
        mover: String,
        move: CPlayerMove,
        doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false
    ) {

        ologMovesExecutor("***** GameManager.internalExecute->${move.type}*****")
        ologMovesExecutor("GameManager.internalExecute->${move}")

        // Applies one move, provided a playing game has a turn in progress.
        if (eventualGame == null) return
        if (game.infos.status != CGameStatus.playing) return

        if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) return

        // Moves by anyone other than the current player are dropped, except hand sorting and
        // moveCardInRemotePlayerHand.
        if (game.currentPlayer.playerID != mover && !(move.type == CPlayerMoveType.sortSouthHandByColor || move.type == CPlayerMoveType.sortSouthHandByValue || move.type == CPlayerMoveType.moveCardInRemotePlayerHand)) {
            ologMovesExecutor("Skipping MOVE for WRONG Mover ${mover} instead of ${game.currentPlayer.playerID} for move: ${move.debugDescription}")
            return
        }

        var jokersNeedMoving = false
        if (move.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld) {
            // Computed before the move runs, since afterwards the jokers are already in place and
            // this answer would be lost.
            jokersNeedMoving = game.areThereJokersNeedingToBeMovedAtTheirRightLocationInMeld()
        }

        assignTemporaryAttributedDependinsOnLastExecutedMove(move)

        // The model changes here. The joker processing below hands on an updated game, and the
        // frame is recorded from that game.
        game.executeCurrentPlayer(move)

        //checking for jokers to be signaled
        JokerManager().processEventualMeldsWithNonAssignedJokers(game, executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) { updatedGame0 ->

            //checking joker assignments could need to be reset
            JokerManager().processEventualJokersInSetsNeedingAReset(updatedGame0) { updatedGame ->

                playSoundForMoveIfNecessary(updatedGame, move, jokersNeedMoving)

                // The flags describe the move for the timeline; a non-significant move is recorded
                // without a model version increase.
                updateTimeline(updatedGame,
                    justExecutedTakeCardFromStockMove = move.type == CPlayerMoveType.takeCardFromStock,
                    justExecutedTakeCardsFromDiscardPile = move.type == CPlayerMoveType.takeCardFromDiscardPile || move.type == CPlayerMoveType.createNewMeldTakginCardFromDiscardPile,
                    justExecutedTakeSmallStockInHandMove = move.type == CPlayerMoveType.takeSmallStockInHand,
                    justExecutedAMoveNotRequiringToIncreaseTheModelVersion = !move.isSignificativeMove,
                    executedUndoableMove = move.isUndoableMove,
                    doNotExecuteCompletionAtVisualRenderingCompletion = doNotExecuteCompletionAtVisualRenderingCompletion)

                //persisting the game after a human player on this device takes a card from stock
                if (updatedGame.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == true) {
                    if (move.type == CPlayerMoveType.takeCardFromStock) {
                        PersistenceManager.persistCurrentGame()
                    }
                }


            }
        }


    }

    private fun assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(correspondingCurrentRemotePlayer: RemotePlayer) {
        // Maps the departed player's ID to the ID now holding that slot.
        if (correspondingCurrentRemotePlayer.abandoned && correspondingCurrentRemotePlayer.abandonerPlayerID != null) {
            abandonersPlayerID2CurrentPlayerID[correspondingCurrentRemotePlayer.abandonerPlayerID!!] = correspondingCurrentRemotePlayer.playerID
        }
    }

    private fun southPlayerRemoteIndex(list: List<RemotePlayer>): Int? {
        val myPlayerID = ModGooglePlayGames.playerID
        // Finds this device's player by its ID or as the abandoner of a slot; first throws if
        // neither is present. Null is returned when that entry is marked abandoned.
        val me = list.first { it.playerID == myPlayerID || it.abandonerPlayerID == myPlayerID }
        return if (me.abandoned) null else me.index
    }

    //table positions for 2, 3 and 4 players, shifted so that the south player's index maps to south
    private fun playerGameTablePosition(index: Int, southIndex: Int, remotePlayers: List<RemotePlayer>): CPlayerGameTablePosition {
        val positionsFor2Players = arrayOf(CPlayerGameTablePosition.north, CPlayerGameTablePosition.south, CPlayerGameTablePosition.north)
        val positionsFor3Players = arrayOf(CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north)
        val positionsFor4Players = arrayOf(CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east, CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east)


        val positions = mapOf(2 to positionsFor2Players.toList(), 3 to positionsFor3Players.toList(), 4 to positionsFor4Players.toList())[remotePlayers.count()]!!


        val southPosition = positions.indexOf(CPlayerGameTablePosition.south)

        // The offset from south is added to south's index in an array long enough for any offset.
        // Example with four players, south at remote index 1: index 2 lands on 4, west; index 3 on
        // 5, north; index 0 on 2, east.
        return positions[southPosition + (index - southIndex)]
    }

    fun createNewGameModelFromReceivedRemoteModel(remoteMatchID:String, remoteMatch: RemoteMatch, remotePlayers: RemotePlayers, remoteCommands: RemoteCommands): Boolean {
        // Returns false without building anything when this device's player has abandoned. The
        // game takes the remote status and substatus, is marked restoring while commands are
        // pending, and seats every player relative to this device's player, who sits south.
        southPlayerRemoteIndex(remotePlayers.players)?.let { southPlayerIndex ->
            val gameStatus = OnlineMatchStatus.fromString(remoteMatch.status).convertToCGameStatus()
            val gameSubStatus = OnlineMatchSubstatus.fromString(remoteMatch.substatus).convertToCGameSubstatus()
            val cgameType = CGameType.fromServer(remoteMatch.gameType)
            val completionSubtatus=CGameCompletedSubstatus.unknown
            val cgameMode= CGameMode.online
            val commandsAreBeingProcessed = remoteCommands.commands.size > 0
            val gameInfos=CGameInfos(gameStatus, gameSubStatus,completionSubtatus, cgameMode, cgameType, commandsAreBeingProcessed)
            val firstDealerIndex=remoteMatch.firstDealerIndex
            val shuffledCardsIDs= mutableListOf(remoteMatch.shuffledCardsIDs)
            val inviteMatch=remoteMatch.inviteMatch
            val game=CGame(gameInfos, firstDealerIndexOnline = firstDealerIndex, shuffledCardsIDsOnline = shuffledCardsIDs, inviteMatchOnline = inviteMatch, remoteMatchID = remoteMatchID)
            // The timeline, pack and melds checker are set up before the players are added;
            // completeGameInitialization then replays any commands.
            this.setupTimeline(game)
            game.addPackAfterGameTimelineInitialization()
            this.meldsChecker = MeldsChecker(RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration())
            val cplayers= mutableListOf<CPlayer>()
            for (eplayer in remotePlayers.players) {
                val cplayerType=if(eplayer.automa) CPlayerType.automa else CPlayerType.human
                val playerAlias=eplayer.alias
                val position=this.playerGameTablePosition(eplayer.index,southPlayerIndex, remotePlayers.players)
                val remoteOnlineIndex=eplayer.index
                val refusedInvite=eplayer.refusedInvite
                val playerID=eplayer.playerID
                val cplayer= CPlayer(alias = playerAlias, type = cplayerType, gameTableLocation = position, remoteOnlinePlayerIndex = remoteOnlineIndex, refusedInvite = refusedInvite, playerID = playerID)
                cplayers.add(cplayer)
                this.assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(eplayer)
            }
            game.add(cplayers)
            completeGameInitialization(remoteCommands)
            return true
        }
        return false
    }

    private fun completeGameInitialization(remoteCommands:RemoteCommands){
        // Acts only when commands exist. In phantom mode notifyGameModelUpdated runs each stored
        // completion at once, so starting dealer assignment here runs the whole setup chain
        // synchronously before the commands are applied.
        if(remoteCommands.commands.size>0)
            updateGameModelFromReceivedRemoteModel(true,
                executeBeforeProcessingCommands = {
                    playersMatchingCompletedProceedWithDealerAssignmentPhase()
                },
                remoteCommands = remoteCommands
            )
    }

    fun updateGameModelFromReceivedRemoteModel(remoteMatch: RemoteMatch?) {
        // A null match ends the session. Otherwise status and substatus follow the remote values,
        // and on a move from suspended to playing the stored commands are replayed once.
        if(remoteMatch==null)
            this.destroy()
        else{
            this.eventualGame?.let {
                val status=OnlineMatchStatus.fromString(remoteMatch.status)
                game.set(status.convertToCGameStatus())
                val substatus=OnlineMatchSubstatus.fromString(remoteMatch.substatus)
                game.set(substatus.convertToCGameSubstatus())
                if(game.infos.previousStatus==CGameStatus.suspended && game.infos.status==CGameStatus.playing){
                    remoteCommandsToBeExcutedWhenExitingFromSuspensionState?.let{
                       completeGameInitialization(it)
                        remoteCommandsToBeExcutedWhenExitingFromSuspensionState=null
                    }
                }
            }
        }
    }

    fun updateGameModelFromReceivedRemoteModel(remotePlayers: RemotePlayers?) {
        // A null players list while a game exists means matching was interrupted: the session and
        // renderer are torn down and the screen is closed with an alert.
        if(remotePlayers==null)
            this.eventualGame?.let {
                this.destroy()
                GameCardsRenderer.destroy()
                GameFragment.eventualGameFragment?.destroyGameManagerAndDismiss {
                    ErrorAlert.show(localized(R.string.matchingInterruptedAnAdversaireCancelledMessage), 3500)
                }
            }
        else{
            this.eventualGame?.let {
                var needsRenderRefresh=false
                val abandonersAliases= mutableListOf<String>()
                // thisDevicePlayerUnilateraldenunciaTermimazioneSospesa is true when a slot names
                // this device's player as its abandoner and is abandoned; the next two flags look
                // for refusals to resume and to suspend recorded in other slots.
                val thisDevicePlayerUnilateraldenunciaTermimazioneSospesa= remotePlayers.players.filter { it.abandonerPlayerID==ModGooglePlayGames.playerID && it.abandoned }.size>0
                val infosSospensioneLaCuiSospensioneNonEraStataAccettataDaQualcunoDell=remotePlayers.players.filter { it.abandonerPlayerID!=ModGooglePlayGames.playerID && it.refusedToResumeFromSuspension }.size>0
                val companionRichiestaSospensione=remotePlayers.players.filter { it.abandonerPlayerID!=ModGooglePlayGames.playerID && it.refusedToSuspend }.size>0
                val currentPlayerIsNative=this.game.isOnlineCurrentPlayerOwnedByThisDevice()
                for(rplayer in remotePlayers.players){
                    // Each slot is updated in place; the result says whether redrawing is needed
                    // and whether an abandonment was just applied, with the previous alias.
                    val updateResult=this.game.updatePlayer(rplayer.index, rplayer.playerID, rplayer.alias, rplayer.automa, rplayer.abandoned, rplayer.acceptedInvite, rplayer.refusedInvite, rplayer.suspended, rplayer.askedToSuspend, rplayer.refusedToSuspend, rplayer.askedToResumeFromSuspension, rplayer.refusedToResumeFromSuspension)
                    if(updateResult.refreshRequired)
                        needsRenderRefresh=true
                    this.assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(rplayer)
                    if(updateResult.abandonApplied && updateResult.previousPlayerAlias!=null)
                        abandonersAliases.add(updateResult.previousPlayerAlias)
                }
                // When this device's player has been replaced, only a notification is posted and
                // nothing below runs.
                if(thisDevicePlayerUnilateraldenunciaTermimazioneSospesa){
                    ONMOnlineMatch2Manager.postThisDevicePlayerReplacedByAnAutomaNotification()
                    return
                }
                else if(infosSospensioneLaCuiSospensioneNonEraStataAccettataDaQualcunoDell){
                    // A refused resume closes any alert and cancels the resumption; a refused
                    // suspension only shows a message and processing continues.
                    AlertWrapper.closeEventualShownAlert{
                        GameFragment.eventualGameFragment?.resumeCancelled(localized(R.string.oneOreMorePlayersRefusedToResumeGame))
                    }
                    return
                }
                else if(companionRichiestaSospensione){
                    ErrorAlert.show(localized(R.string.oneOreMorePlayersRefusedToSuspendGame))
                }
                if(abandonersAliases.size>0){
                    val abandonersList = abandonersAliases.joinToString(",")
                    // Aliases are joined with commas and filtered before being shown; a single
                    // alias uses the singular message.
                    val name = ProfanityFilter.cleanUp(abandonersList)
                    val msg = if(abandonersAliases.size==1)
                        localized(R.string.playerAbandonedOnlineMatchMessage, "'$name'")
                    else
                        localized(R.string.playersAbandonedOnlineMatchMessage, "'$name'")
                    ErrorAlert.show(msg)
                }
                if(needsRenderRefresh)
                    notifyGameModelUpdated(true)
                // If the current player became owned by this device during this update, its
                // generator starts here.
                if(this.game.isOnlineCurrentPlayerOwnedByThisDevice() && !currentPlayerIsNative){
                    buildAndExecuteMovesGenerator(this.game.currentPlayer.playerID)
                }
            }
        }
    }



    // (executeInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) Quando costruiamo il modello di gioco partendo dai comandi, non dobbiamo renderizzare nulla. Se i comandi contengono acquisizioni di jolly, non dobbiamo gestire le acquisizioni manuali.
    fun updateGameModelFromReceivedRemoteModel(executeInPhantomMode: Boolean=false, executeBeforeProcessingCommands:()->Unit={}, remoteCommands: RemoteCommands?) {
        // A suspended game keeps the commands for later. Otherwise the phantom flag wraps the
        // before-callback and the replay, and a single notification follows, because phantom mode
        // posted no renderer-specific updates.
        if(remoteCommands==null || !this.game.infos.gameIsSuspended) {
            this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = executeInPhantomMode
            executeBeforeProcessingCommands()
            updateGameModelFromReceivedRemoteModel(remoteCommands)
            this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false
            if (executeInPhantomMode) {
                notifyGameModelUpdated()
            }
        }
        else//Partita sospesa: i comandi vengono eseguiti alla ripresa
            this.remoteCommandsToBeExcutedWhenExitingFromSuspensionState=remoteCommands
    }


    private fun updateGameModelFromReceivedRemoteModel(remoteCommands:RemoteCommands?, retriesCount: Int=0){
        // Null commands with a game end the session.
        if(remoteCommands==null)
            this.eventualGame?.let { this.destroy() }
        else {
            this.eventualGame?.let {
                if(remoteCommands.commands.size>0) {
                    if(this.game.infos.gameIsCompleted){
                        ologOnlineGame("So che succede visto nei test, non capisco come sia possibile, provo a fermare qui in debug e a bypassare invece in produzione")
                    }
                    else if(this.game.infos.gameIsInProgress && this.game.infos.substatus.notYetReadyToExecuteOnlineMove){
                        // Not ready: the first 5 retries wait 1 s each, then the wait is
                        // retriesCount seconds (6 s, 7 s, up to 10 s); a call with a count above
                        // 10 resets and reloads the match instead.
                        if(retriesCount>10){
                            inchoerentOnlineErrorCloseAndSuggestToReopen("TooManyRetries_NotReadyToExecuteOMove")
                        }
                        else {
                            var retrayTimeout=1000L
                            if(retriesCount>5){
                                val status=this.game.infos.status
                                val substatus=this.game.infos.substatus
                                val msg="TOO MANY RETRIES SHOULD SHOW A MESSAGE AND STOP THE CURRENT GAME EXECUTION? status=$status substatus=$substatus newDelay=1000"
                                ologOnlineGame("DELAYED_COMMANDS", msg)
                                retrayTimeout = 1000L*retriesCount
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! +")
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! ++")
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! +++")
                                updateGameModelFromReceivedRemoteModel(remoteCommands, retriesCount+1)
                            }, retrayTimeout)
                        }
                    }
                    else{
                        var lastCommandIndex = -1
                        val commandsCollected = remoteCommands.commands
                        var latestCommandIndex: Int? = null
                        // Commands are sorted by their own commandIndex. Only those above
                        // localSideLastProcessedRemoteCommandIndex run, and that value must be set
                        // (double bang), so commands seen before are skipped.
                        val sortedCommandsCollected = commandsCollected.sortedBy { Firestore2GameModelConverter.commandsRowElements(it.value).commandIndex }
                        sortedCommandsCollected.lastOrNull()?.let { command ->
                            lastCommandIndex = Firestore2GameModelConverter.commandsRowElements(command.value).commandIndex
                        }
                        for (command in sortedCommandsCollected) {
                            val commandIndex = Firestore2GameModelConverter.commandsRowElements(command.value).commandIndex
                            val lastProcessedCommand = this.game.localSideLastProcessedRemoteCommandIndex!!
                            if (commandIndex > lastProcessedCommand) {
                                //Sostituisce gli ID dei giocatori che hanno abbandonato con quelli dei giocatori correnti
                                abandonersPlayerID2CurrentPlayerID.forEach { entry ->
                                    command.value=command.value.replace(entry.key,entry.value)
                                }

                                // The index is stored before executing, so a later batch repeating
                                // this command skips it.
                                assignLocalSideLastProcessedRemoteCommandIndex(this.game,commandIndex)
                                val receivedRemoteCommandsRows = command.value
                                val executedCommands = Firestore2GameModelConverter.convertCommandsFromFirestore(receivedRemoteCommandsRows)
                                // Within one batch, a converted command whose index does not
                                // exceed the last executed one is ignored.
                                if(latestCommandIndex==null || executedCommands.commandIndex>latestCommandIndex) {
                                    // Marks the highest-indexed command, which makes
                                    // buildAndExecuteMovesGenerator drop phantom mode for the
                                    // follow-up generator.
                                    this.executingLastReceivedRemoteCommand=(commandIndex==lastCommandIndex)
                                    latestCommandIndex = executedCommands.commandIndex

                                    if(this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired){
                                        // Phantom replay executes directly as the current player
                                        // and redraws the melds; otherwise the moves are queued to
                                        // wait for their player's turn.
                                        this.execute("GameManager.updatedeGameModelFromReceivedremoteModel", mover = this.game.currentPlayer.playerID, moves = executedCommands.moves, humanPlayerOnThisDeviceGestureCompletion = {})
                                        GameCardsRenderer.eventualGameCardsRenderer?.renderMelds()
                                    }
                                    else {
                                        this.remotePlayerCommandsProcessor.add(block={
                                            this.remotePlayerCommandsProcessor.isSuspended=true
                                            this.executeMovesWhenPlayerIsCurrentOtherwhiseWait(executedCommands.moves,executedCommands.playerIndex)
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun executeMovesWhenPlayerIsCurrentOtherwhiseWait(moves:List<CPlayerMove>,movingPlayerIndex:Int){
        // Without a game, the queue is cancelled and unsuspended.
        if(this.eventualGame==null){
            this.remotePlayerCommandsProcessor.cancelAllOperations()
            this.remotePlayerCommandsProcessor.isSuspended=false
        }
        else {
            val currentPlayer = this.game.eventualCurrentPlayer
            if(currentPlayer==null){
                this.remotePlayerCommandsProcessor.cancelAllOperations()
                this.remotePlayerCommandsProcessor.isSuspended=false
            }
            else if(currentPlayer.remoteOnlinePlayerIndex==movingPlayerIndex) {
                // The moves run once their player holds the turn, and the queue is unsuspended;
                // otherwise the check repeats every second.
                this.execute("GameManager.executeMovesWhenPlayerIsCurrentOtherwhiseWait",mover = currentPlayer.playerID,moves = moves, humanPlayerOnThisDeviceGestureCompletion = {})
                this.remotePlayerCommandsProcessor.isSuspended=false
            }
            else
                //Il giocatore che muove non è ancora quello corrente: si riprova più tardi
                Handler(Looper.getMainLooper()).postDelayed({
                    this.executeMovesWhenPlayerIsCurrentOtherwhiseWait(moves,movingPlayerIndex)
                }, 1000)
        }
    }

    // ****************************************************************************************
    // Online gaming
    // ****************************************************************************************

    fun loadSingleGamesOnlineInProgressOrSuspendedStatus(
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        this.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = CGameType.single,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }

    fun loadScoreGamesOnlineInProgressOrSuspendedStatus(
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        this.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = CGameType.score,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }

    private fun loadGamesOnlineInProgressOrSuspendedStatus(
        gameType: CGameType,
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = gameType,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }
    
    fun startGameOnline(
        gameType: CGameType,
        playersCount: Int,
        invitees: List<String> = emptyList(),
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // Tears down the previous session and records start keys; both outcomes of the online
        // manager refresh the crash keys before calling back.
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        this.updateUsefulCommonCrashlyticsWillStartKeys(
            gameType = gameType,
            gameMode = CGameMode.online,
        )

        ONMOnlineMatch2Manager.startGameOnline(
            gameType = gameType,
            playersCount = playersCount,
            invitees = invitees,
            successCompletion = {

                this.updateUsefulCommonCrashlyticsKeys()
                successCompletion()
            },
            failureCompletion = {

                this.updateUsefulCommonCrashlyticsKeys()
                failureCompletion()
            }
        )
    }

    fun refreshMatchingGameOnlineStartTime() {
        if (this.eventualGame == null) return
        if (!this.game.infos.isOnlineGameInMatchingStatus) return
        // When the remote match ID is null, the elvis return leaves the method without a call.
        ONMOnlineMatch2Manager.refreshMatchingGameOnlineStartTime(
            remoteMatchID = this.game.remoteMatchID ?: return
        )
    }

    fun refuseInvitationToPlayGameOnline(remoteMatchID: String) {

        ONMOnlineMatch2Manager.refuseInvitationToPlayRemoteMatch(remoteMatchID = remoteMatchID)
    }

    fun acceptInvitationToPlayGameOnline(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        ONMOnlineMatch2Manager.acceptInvitationToPlayGameOnline(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun fillOnlineGameUnmatchedPlayersWithAutomas(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.fillOnlineGameUnmatchedPlayersWithAutomas(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun attachToExistingOnlineGame(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        ONMOnlineMatch2Manager.attachToExistingOnlineGame(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun cancelMatchmaking(deleteMatch: Boolean, remoteMatchID: String? = null) {
        // Falls back to the current game's remote match ID, which may also be null.
        ONMOnlineMatch2Manager.cancelMatchmaking(
            deleteMatch = deleteMatch,
            remoteMatchID = remoteMatchID ?: this.eventualGame?.remoteMatchID
        )
    }

    fun proposeOnlineGameSuspension(completion: () -> Unit) {
        // Without a game the completion runs at once; the same holds for the three methods below.
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.proposeOnlineGameSuspension(
            remoteMatchID = this.game.remoteMatchID!!,
            completion = completion
        )
    }

    fun askOnlineOpponentsToResumeSuspendedGame(completion: () -> Unit) {
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.askOnlineOpponentsToResumeSuspendedGame(
            game = this.game,
            completion = completion
        )
    }

    fun acceptOnlineGameSuspension(completion: () -> Unit) {
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.acceptOnlineGameSuspension(
            game = this.game,
            completion = completion
        )
    }

    fun refuseOnlineGameSuspension(completion: () -> Unit) {
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.refuseOnlineGameSuspension(
            game = this.game,
            completion = completion
        )
    }

    fun refuseToResumeSuspensionOfGameOnline(remoteMatchID: String) {
        ONMOnlineMatch2Manager.refuseToResumeSuspensionOfGameOnlinegame(
            remoteMatchID = remoteMatchID,
            completion = {}
        )
    }

    fun detachFromAndAbandonOnlineGame(
        remoteMatchID: String?,
        completion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.abandonOnlineGame(
            remoteMatchID = remoteMatchID,
            completion = completion
        )
    }

    fun resumeSuspendedGameOnline(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // The resume request is logged before it is sent.
        RemoteEventLogger.logEvent(
            event = "CGameManager.resumeSuspendedGameOnline",
            attributes = mapOf("remoteMatchID" to remoteMatchID),
            addEventualGameInfos = false
        )
        ONMOnlineMatch2Manager.resumeSuspendedGameOnline(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    private fun pushLastPlayerExecutedMovesToRemotePlayers(
        player: CPlayer,
        game: CGame,
        completion: () -> Unit
    ) {
        // The index received in the completion becomes the last processed remote command, so
        // received commands at or below it are skipped.
        ONMOnlineMatch2Manager.pushLastPlayerExecutedMovesToRemotePlayers(
            movingPlayer = player,
            game = game,
            completion = { assignLocalSideLastProcessedRemoteCommandIndex(game, it) }
        )
    }

    private fun assignLocalSideLastProcessedRemoteCommandIndex(game: CGame, index: Int) {
        game.localSideLastProcessedRemoteCommandIndex = index
    }

    // ****************************************************************************************
    // Melds components initial pool generation
    // ****************************************************************************************

    private fun buildCalculatorData(player: CPlayer): GeneratorData {
        // Inputs for scoring: a player in turn uses the counts recorded at turn begin, any other
        // player the current hand size and created-meld count.
        val closingPlayerClosedByDiscardingAJoker = this.closingPlayerClosedByDiscardingAJoker()
        val closingPlayerClosedInOneShot = this.closingPlayerClosedInOneShot()
        val isPlayerInHisTurn = player.playerID == this.game.eventualCurrentPlayer?.playerID

        val numberOfCardsInPlayerHandAtTurnBegin: Int
        val numberOfPlayerCreatedMeldsAtTurnBegin: Int

        if (isPlayerInHisTurn) {

            // Player in turn: use the values recorded at the begin of the current turn
            numberOfCardsInPlayerHandAtTurnBegin = this.game.currentPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin
            numberOfPlayerCreatedMeldsAtTurnBegin = this.game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin
        } else {

            // Any other player: use the player's current hand size and created melds count
            numberOfCardsInPlayerHandAtTurnBegin = player.hand.size
            numberOfPlayerCreatedMeldsAtTurnBegin = game.playerCreatedMelds(player = player).size
        }
        return GeneratorDataFactory.buildInputData(
            player = player,
            numberOfCardsInPlayerHandAtTurnBegin = numberOfCardsInPlayerHandAtTurnBegin,
            numberOfCreatedPlayerMeldsAtTurnBegin = numberOfPlayerCreatedMeldsAtTurnBegin,
            closingPlayerClosedByDiscardingAJoker = closingPlayerClosedByDiscardingAJoker,
            closingPlayerClosedInOneShot = closingPlayerClosedInOneShot,
            skipInvalidMelds = true
        )
    }

    private fun buildCardPointsDetector(calculatorData: GeneratorData): CardPointsDetector {
        // The adapter follows the current game kind; a kind not listed makes the double bang
        // throw.
        return CardPointsDetector(
            cardPointsDetectorAdapter = when {
                CurrGame.isMachiavelli() -> MachiavelliCardsPointsDetectorAdapter()
                CurrGame.isScala40() -> Scala40CardsPointsDetectorAdapter()
                CurrGame.isRamino() -> RaminoCardsPointsDetectorAdapter()
                CurrGame.isPinnacola() -> PinnacolaCardsPointsDetectorAdapter()
                CurrGame.isBurracoItaliano() -> BurracoitaCardsPointsDetectorAdapter()
                else -> null
            }!!,
            pack = calculatorData.pack)
    }

    fun addScoresToTeamsAndPlayersForTurnCompleted() {
        // A draw adds no scores unless a draw gives victory to the better score.
        if (!Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore) {
            if (isDrew(game, true))
                return
        }

        if (!Settings.hasTeams) {
            val handPointsMode = HandPointsAttributedTo.fromString(Settings.handsPointsAttributedTo)

            when (handPointsMode) {
                // handOwner: each active player adds hand points plus bonus or malus to the
                // previous total, for example 120 + 15 + 0 = 135.
                HandPointsAttributedTo.handOwner -> {
                    val players = game.nonEliminatedPlayers()

                    for (player in players) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        val t_partialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val score: Int = previousScore + t_partialScore + eventualBonusMalus

                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            handPoints = t_partialScore,
                            points = score,
                            cardsInHandUIDS = cardsUsed.toMutableList(),
                            null
                        )
                        game.add(playerScore, player)
                    }
                }

                HandPointsAttributedTo.winner -> {
                    val players = game.nonEliminatedPlayers()
                    var totHandPartial = 0
                    // winner: players are sorted by hand size, largest first, so the emptied hand
                    // comes last and collects the others' hand points. Example: A holds 20 points,
                    // B 10, C is empty; A and B keep their previous totals plus bonus or malus,
                    // while C gets its previous total plus its own hand points plus 30.
                    val sortedPlayers = players.sortedByDescending { it.hand.size }

                    for (player in sortedPlayers) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        val handPartialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData)

                        var score: Int = previousScore

                        // The player with an empty hand collects the hand points of the players handled before him
                        if (player.hand.size == 0) {
                            score = previousScore + handPartialScore + totHandPartial
                        } else {
                            totHandPartial += handPartialScore
                        }

                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val cumulativeScore = score + eventualBonusMalus
                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            handPoints = handPartialScore,
                            points = cumulativeScore,
                            cardsInHandUIDS = cardsUsed.toMutableList(),
                            null
                        )
                        game.add(playerScore, player)
                    }
                }

                HandPointsAttributedTo.handOwnerWithNegativeValue -> {
                    val players = game.nonEliminatedPlayers()

                    for (player in players) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        // handOwnerWithNegativeValue: hand points count against the player, so 15
                        // points in hand add -15.
                        val t_partialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData) * -1
                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val score = previousScore + t_partialScore + eventualBonusMalus

                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            handPoints = t_partialScore,
                            points = score,
                            cardsInHandUIDS = cardsUsed.toMutableList(),
                            null
                        )
                        game.add(playerScore, player)
                    }
                }
            }

            // Re-entry: with exitPointsToBeEliminated and more than one player still under the
            // limit, players at or over it get letPlayerReenter with the highest score among those
            // under it. For example, with limit 101 and scores 110, 80 and 95, the 110 player
            // receives 95.
            if (Settings.loserCanReenterWithPenalty) {
                when (Settings.pointsToCompletePointBasedGameUsage) {
                    "exitPointsToBeEliminated" -> {
                        val playersOnGameTable = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore < Settings.pointsToCompletePointBasedGame
                        }
                        val playersToBeReintroduced = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore >= Settings.pointsToCompletePointBasedGame
                        }

                        if (playersOnGameTable.size > 1) {
                            val sortedPlayers = playersOnGameTable.sortedBy { it.scores.last().points }
                            val playerToBePenalized = sortedPlayers.last()

                            for (player in playersToBeReintroduced) {
                                game.letPlayerReenter(player, playerToBePenalized.scores.last().points)
                            }
                        }
                    }
                }
            } else {
                // Without re-entry, players at or over the limit are eliminated.
                when (Settings.pointsToCompletePointBasedGameUsage) {
                    "exitPointsToBeEliminated" -> {
                        val filteredPlayers = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore >= Settings.pointsToCompletePointBasedGame
                        }
                        for (player in filteredPlayers) {
                            game.elimintePlayer(player)
                        }
                    }
                }
            }
        } else {
            val scoresMap = mutableMapOf<CTeam, CScoreGameTeamPoints>()
            val handPointsMode = HandPointsAttributedTo.fromString(Settings.handsPointsAttributedTo)
            val handPointsAttributedTo = HandPointsAttributedTo.handOwner

            for (team in game.teams) {
                val scoresOfTeam = mutableListOf<Int>()
                val meldsCardsUIDsOfTeam = mutableListOf<List<Byte>>()
                val scoresOfPlayers = mutableMapOf<String, CScoreGameTeamPlayerPoints>()
                var isFirst = true
                var eventualBonusImposed: Int? = null
                var eventualMalusImposed: Int? = null

                for (player in game.teamPlayers(team)) {
                    val calculatorData = buildCalculatorData(player)
                    val cardPointsDetector = buildCardPointsDetector(calculatorData)

                    // Team melds are scored once per team, through its first player; melds with no
                    // cards are skipped.
                    if (isFirst) {
                        val meldsOfPlayer = game.teamMelds(player).filter { it.cards.isNotEmpty() }
                        for (meld in meldsOfPlayer) {
                            val current_meldPoints = cardPointsDetector.pointsOfMeldOnGameField(
                                prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(),
                                GeneratorDataFactory.buildEMeld(meld)
                            )
                            scoresOfTeam.add(current_meldPoints)
                            meldsCardsUIDsOfTeam.add(meld.cards.map { it.uid })
                        }
                        isFirst = false
                    }

                    if (Settings.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer) {
                        // Only the first bonus and the first malus found in the team are counted
                        val eventualBonusMalus_current = cardPointsDetector.eventualBonusMalus(calculatorData)
                        if (eventualBonusMalus_current > 0 && eventualBonusImposed == null) {
                            eventualBonusImposed = eventualBonusMalus_current
                        } else if (eventualBonusMalus_current < 0 && eventualMalusImposed == null) {
                            eventualMalusImposed = eventualBonusMalus_current
                        }

                        val playerScoresPartialCurrent = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val playerScoresUsedCurrent = player.hand.cards.map { it.uid }.toMutableList()
                        // In team-wide mode each player's own bonus/malus is stored as 0, and the
                        // team keeps only the first bonus and first malus found, so +100 and -100
                        // from two players give a team total of 0.
                        scoresOfPlayers[player.playerID] = CScoreGameTeamPlayerPoints(
                            playerScoresPartialCurrent,
                            0,
                            playerScoresUsedCurrent
                        )
                    } else {
                        // Per-player mode stores each player's own bonus or malus.
                        val playerScoresPartialCurrent = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val eventualBonusMalus_current = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val playerScoresUsedCurrent = player.hand.cards.map { it.uid }.toMutableList()
                        scoresOfPlayers[player.playerID] = CScoreGameTeamPlayerPoints(
                            playerScoresPartialCurrent,
                            eventualBonusMalus_current,
                            playerScoresUsedCurrent
                        )
                    }
                }

                val scoresOfTeamSum = CScoreGameTeamPoints(
                    iteamMeldsPoints = scoresOfTeam,
                    iteamMeldsCardsUIDS = meldsCardsUIDsOfTeam,
                    iplayersScoresNew = scoresOfPlayers,
                    iteamBonusMalus = (eventualBonusImposed ?: 0) + (eventualMalusImposed ?: 0),
                    null,
                    null
                )

                scoresMap[team] = scoresOfTeamSum
            }

            // With exactly two teams, victory points from the configured detector are assigned to
            // both before adding, and a null result adds the scores as they are. Other team counts
            // get no victory points.
            if (scoresMap.size == 2) {
                val keys = ArrayList(scoresMap.keys)
                val values = ArrayList(scoresMap.values)
                val team0 = keys[0]
                val team1 = keys[1]
                val scoresTeam0 = values[0]
                val scoresTeam1 = values[1]

                val turnVictoryPointsDetector = this.turnVictoryPointsDetector()
                val result = turnVictoryPointsDetector.teamsVictoryPoints(scoresTeam0.points(), scoresTeam1.points())

                if (result != null) {
                    scoresTeam0.assign(result.team0VictoryPoints, result.deltaPoints)
                    scoresTeam1.assign(result.team1VictoryPoints, result.deltaPoints)
                    game.add(scoresTeam0, team0)
                    game.add(scoresTeam1, team1)
                } else {
                    game.add(scoresTeam0, team0)
                    game.add(scoresTeam1, team1)
                }
            } else {
                for ((team, scoresForTeam) in scoresMap) {
                    game.add(scoresForTeam, team)
                }
            }

            // Re-entry with exit points is not handled for teams and stops with a fatal error.
            if (Settings.loserCanReenterWithPenalty &&
                Settings.pointsToCompletePointBasedGameUsage == "exitPointsToBeEliminated"
            ) {
                onmFatalError("Unexpected Execution Path")
            }
        }

        // One frame records all score additions and eliminations.
        updateTimeline(game)
    }

    private fun turnVictoryPointsDetector(): VictoryPointsDetector {
        // Chosen by exact setting string; any other string is fatal.
        when (Settings.victoryPointsDetector) {
            "DummyVictoryPointsDetector" -> return DummyVictoryPointsDetector()
            "BurracoitaVictoryPointsDetector" -> return BurracoitaVictoryPointsDetector()
        }
        onmFatalError("Unknown VictoryPointsDetector ${Settings.victoryPointsDetector}")
    }

    fun handPointsForLabel(player: CPlayer): Int {
        // Hand points for a player label, from the same detector used for scoring.
        val calculatorData = buildCalculatorData(player)
        val cardPointsDetector = buildCardPointsDetector(calculatorData)
        return cardPointsDetector.pointsOfCardsInHand(calculatorData)
    }

    fun meldsPoints(
        player: CPlayer,
        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin: Boolean = false
    ): Int {
        // Points of the valid melds of the player's team. With the flag, cards already in melds at
        // turn begin are left out; currentPlayerHasOpened uses this to measure points laid this
        // turn.
        val calculatorData = buildCalculatorData(player)
        val cardPointsDetector = buildCardPointsDetector(calculatorData)
        val meldsOnTeamGameTable = game.teamMelds(player).filter { it.isValid() }
        val meldsOnTeamGameTable_EMeld = GeneratorDataFactory.buildEMelds(
            meldsOnTeamGameTable,
            considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin
        )
        return cardPointsDetector.pointsOfMeldsOnGameField(
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(),
            meldsOnTeamGameTable_EMeld
        )
    }

    fun notifyToRemoteDevicesAPlayerIsMovingCardsInHandIfNecessary(playerID: String?) {
        if (playerID == null) return

        val eventualGame = eventualGame
        if (eventualGame == null) return

        if (!eventualGame.infos.onlineGameIsInProgress) return
        if (!eventualGame.hasPlayer(playerID)) return

        val eventualPlayer = eventualGame.player(playerID)
        if (eventualPlayer.gameTableLocation != CPlayerGameTablePosition.south) return

        eventualGame.isOnlinePlayerOwnedByThisDevice(eventualPlayer)
    }

    fun simulateRemotePlayerMovedCardInHand(playerIDMovingCardInHand: String) {
        TODO("convert from swift if necessary ")
    }

    private fun cardsInCurrentPlayerHandAtTurnBegin(): List<CCard>? {
        // Hand at turn begin, taken from the timeline's turn-begin frame; null if any piece is
        // missing or that frame's current player is someone else.
        val eventualGame = eventualGame ?: return null
        val eventualCurrentPlayer = eventualGame.eventualCurrentPlayer ?: return null
        val gameAtTurnBegin = gameTimeline.gameAtTurnBegin() ?: return null
        val eventualCurrentPlayerAtTurnBegin = gameAtTurnBegin.eventualCurrentPlayer ?: return null

        return if (eventualCurrentPlayerAtTurnBegin.playerID == eventualCurrentPlayer.playerID) {
            eventualCurrentPlayerAtTurnBegin.hand.cards
        } else {
            null
        }
    }

    private fun currentPlayerHasInHandTheSameCardsHeHadAtTurnBegin(): Boolean {
        val cardsInHandAtTurnBegin = cardsInCurrentPlayerHandAtTurnBegin() ?: return false

        // Compares UID sets after a size check, so card order does not matter.
        if (game.currentPlayer.hand.size != cardsInHandAtTurnBegin.size) return false

        val cardsUIDsInHandAtTurnBegin = cardsInHandAtTurnBegin.map { it.uid }.toSet()
        val cardsUIDsInHandCurrentWasInSync = game.currentPlayer.hand.cards.map { it.uid }.toSet()

        return cardsUIDsInHandCurrentWasInSync == cardsUIDsInHandAtTurnBegin
    }

    //************************************************************************************************

    private fun currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile(): Boolean {

        // True when the hand is the turn-begin hand plus exactly the one card drawn by the first
        // significant move. Example: turn-begin {1, 2, 3}, 4 drawn from the stock, now {1, 2, 3,
        // 4}: 4 - 1 = 3, and removing 4 leaves the turn-begin set, so true. A first move that is
        // neither a one-card stock draw nor a one-card discard-pile take gives false.
        val cardsAtTurnBegin = cardsInCurrentPlayerHandAtTurnBegin() ?: return false

        if (game.currentPlayer.hand.size - 1 == cardsAtTurnBegin.size) {

            val setUsAtTurnBegin = cardsAtTurnBegin.map { it.UID }.toSet()
            val setUsNow = game.currentPlayer.hand.cards.map { it.UID }.toMutableSet()

            val firstSignificativeMove = game.currentPlayerTurn.significativeMoves.firstOrNull()

            firstSignificativeMove?.let { firstSignificantMove ->

                firstSignificantMove.takeCardFromStock_takenCardsUIDS.let { takeCardFromStockTakenCardsUIDS ->

                    if (firstSignificantMove.type == CPlayerMoveType.takeCardFromStock && takeCardFromStockTakenCardsUIDS != null && takeCardFromStockTakenCardsUIDS.size == 1) {

                        setUsNow.remove(takeCardFromStockTakenCardsUIDS.first())
                        return setUsNow == setUsAtTurnBegin
                    }
                }

                firstSignificantMove.takeCardFromDiscardPile_takenCardsUIDS.let { takeCardFromDiscardPileTakenCardsUIDS ->

                    if (firstSignificantMove.type != CPlayerMoveType.takeCardFromDiscardPile || takeCardFromDiscardPileTakenCardsUIDS == null || takeCardFromDiscardPileTakenCardsUIDS.size != 1) {
                        return false
                    }

                    setUsNow.remove(takeCardFromDiscardPileTakenCardsUIDS.first())
                    return setUsNow == setUsAtTurnBegin

                }

            } ?: return false

        } else {

            return false
        }
    }

    //************************************************************************************************

    private fun commonGameInterruption(abandoning: Boolean, completion: () -> Unit) {

        movesGenerator?.cancel() // if any, cancel it

        ModSoundManager.stopPlayingEventualSoundtrack()

        // The completion is stored before the frame below, whose rendering triggers it.
        executeAtVisualRenderingCompletion = { completion() }

        eventualGame?.set(if (abandoning) CGameStatus.interrupting else CGameStatus.interrupting)
        eventualGame?.set(if (abandoning) CGameCompletedSubstatus.completedWithVoluntaryInterruption else CGameCompletedSubstatus.completedWithAccidentalInterruption)

        eventualGame?.moveAllCardsToPack()

        // The game is marked interrupting, with a completed substatus of voluntary or accidental
        // interruption, and its cards are back in the pack when this frame is recorded; it is then
        // persisted and sent to stats.
        eventualGame?.let { updateTimeline(game) }

        ModSoundManager.playCardSliding()

        isExecutingMoves = false

        PersistenceManager.persistCurrentGame()

        eventualGame?.let { ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game) }

    }

    //************************************************************************************************

    fun interruptEventualGame(abandoning: Boolean = false, forcingInterruptionDueToOnlineMatchManagerError: Boolean = false, completion: () -> Unit) {

        if (eventualGame?.infos?.status != CGameStatus.playing) {

            // so far no game or completed game, do nothing, just call completion
            completion()
            return
        }

        // Online games also leave and abandon the remote match before the local interruption.
        if (eventualGame?.infos?.mode == CGameMode.online) {

            detachFromAndAbandonOnlineGame(game.remoteMatchID) {}
        }

        commonGameInterruption(abandoning, completion)
    }

    //************************************************************************************************

    fun moveAllCardsToPackAndSetModelInStatusDestroying(completion: () -> Unit) {

        ModSoundManager.playCardSliding()

        // The completion runs after the frame with all cards in the pack and status destroying has
        // been rendered.
        executeAtVisualRenderingCompletion = completion

        cleanupModelMovingAllCardsToPack(CGameStatus.destroying)
    }

    //************************************************************************************************

    fun suspendGame(completion: () -> Unit) {

        // Only an offline game in play can be suspended; other cases log and return without
        // calling completion.
        eventualGame?.let { g ->

            if (g.infos.status != CGameStatus.playing) {

                olog("suspendGame:g.infos.status=${g.infos.status}")
                return
            }

            if (g.infos.mode != CGameMode.offline) {

                // only offline games can be suspended
                olog("offline game suspension does not let suspend online games!!!")
                return
            }

            ModSoundManager.stopPlayingEventualSoundtrack()

            isExecutingMoves = false

            if (g.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == false) {

                // A non-human turn loses its generator and its pending continuation before the
                // game is saved.
                movesGenerator?.cancel()
                executeAtVisualRenderingCompletion = null

                if (g.infos.substatus == CGameSubstatus.playerTurnInProgress) {

                    // a turn is in progress but not human's, roll back to turn beginning
                    // in order to force the calculation of a new move
                    undoToTurnBegin()
                }
            }

            // The table is cleared only after persisting completes, so the saved state is the game
            // in progress, not the cleared one.
            PersistenceManager.persistCurrentGame(completion = {

                moveAllCardsToPackAndSetModelInStatusDestroying { completion() }
            })

        } ?: return
    }

    //************************************************************************************************

    fun restoreTimeline(timeline: CGameTimeline) {

        // Installs a loaded timeline and marks its game as restoring, which
        // restartedGameAfterRestoreCompletedIfNecessary later handles; a timeline without a game
        // throws.
        gameTimeline = timeline
        timeline.eventualGame!!.setIsRestoring(true)
    }

    //************************************************************************************************

    fun cardsCoherenceChekingFailed(): Boolean {

        val g = game

        // Checks only completed games, and games in progress during a turn or between score
        // matches; other states report no failure.
        if (!g.infos.gameIsCompleted) {

            if (!g.infos.gameIsInProgress || (g.infos.substatus != CGameSubstatus.playerTurnInProgress && g.infos.substatus != CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)) {

                return false
            }
        }

        var failed = false

        val countersExtremeResults = g.cardsCounters()

        var errorAnalysisOutput = ""

        // The total must match the pack size for the current settings.
        if (CPack.cardsCountDependingOnSettings() != countersExtremeResults.total) {

            failed = true

            errorAnalysisOutput += "----------- CARDS COHERENCE CHECKING ------------------------ " +
                    "\nERROR in total cards count=${countersExtremeResults.total} insteadof ${CPack.cardsCountDependingOnSettings()}"
        } else {

            errorAnalysisOutput += "----------- CARDS COHERENCE CHECKING ------------------------ "
        }

        // Each card must appear exactly once across pack, small stocks, the four seats' hands,
        // non-temporary melds and discard pile. A count of 0 is reported as missing; more than 1
        // as repeated, with a per-container breakdown.
        for (card in g.allCards) {

            var packHasIt = 0

            g.pack.cards.forEach { c ->

                if (c.UID == card.UID) {

                    packHasIt += 1
                }
            }

            var stockHasIt = 0

            g.smallStocks.forEach { s ->

                s.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        stockHasIt += 1
                    }
                }
            }

            var southHandHasIt = 0

            g.eventualSouthPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        southHandHasIt += 1
                    }
                }
            }

            var northHandHasIt = 0

            g.eventualNorthPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        northHandHasIt += 1
                    }
                }
            }

            var eastHandHasIt = 0

            g.eventualEastPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        eastHandHasIt += 1
                    }
                }
            }

            var westHandHasIt = 0

            g.eventualWestPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        westHandHasIt += 1
                    }
                }
            }

            var meldsHasIt = 0

            g.melds.filter { !it.temporary }.forEach {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        meldsHasIt += 1
                    }
                }
            }

            var discardHasIt = 0

            g.discardPile.cards.forEach { c ->

                if (c.UID == card.UID) {

                    discardHasIt += 1
                }
            }

            val totalCount = packHasIt + discardHasIt + meldsHasIt + stockHasIt + southHandHasIt + northHandHasIt + eastHandHasIt + westHandHasIt

            if (totalCount == 0) {

                failed = true
                errorAnalysisOutput += "\nERROR missing card ${card.UID}"
            } else if (totalCount > 1) {

                failed = true
                errorAnalysisOutput += "\nERROR +++ repeated card ${card.UID} counted $totalCount times instead of 1, follow detail:"

                if (packHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $packHasIt times in PACK "
                }

                if (discardHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $discardHasIt times in DISCARD PILE"
                }

                if (meldsHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $meldsHasIt times in MELDS "
                }

                if (stockHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $stockHasIt times in SMALL STOCKS "
                }

                if (southHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $southHandHasIt times in SOUTH PLAYER HAND "
                }

                if (northHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $northHandHasIt times in NORT PLAYER HAND "
                }

                if (eastHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $eastHandHasIt times in EAST PLAYER HAND "
                }

                if (westHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $westHandHasIt times in WEST PLAYER HAND "
                }
            }
        }

        // The detailed report is logged only on failure.
        if (failed) {

            game.debugCardsCount()

            ologMovesGenerator(errorAnalysisOutput)
        }

        return failed
    }

    //************************************************************************************************

    fun debugAssignLoadedTimelineAndAndPersist(timeline: CGameTimeline) {

        // Applies the settings stored in the loaded timeline, empties that map, installs the
        // timeline and persists with settings.
        Settings.setupFromMap(timeline.settingsRepositoryForContactSupport)
        timeline.settingsRepositoryForContactSupport = mapOf()
        gameTimeline = timeline
        PersistenceManager.persistCurrentGame(startingANewGamePersistSettingsToo = true)
    }

    //************************************************************************************************

    fun debugGameTimelineGoto(frame: Int) {

        gameTimeline.debugGoto(frame)
    }

    fun debugPrintReportComparingCurrGameWithFrame(frame: Int) {
        if (eventualGame == null) return

        val game = game

        // Logs only the fields and card sets that differ between the current game and the given
        // frame; hands are compared player by player using the same index in both games.
        val comparedGame = gameTimeline.debugGetGame(frame) ?: return

        val currCardCounters = game.cardsCounters()

        val comparedGameCardCounters = comparedGame.cardsCounters()

        olog("-- card counters comparison -------- current - vs - previous  ---")
        if (currCardCounters.packCardsCount != comparedGameCardCounters.packCardsCount) olog("  packCardsCount.......... ${currCardCounters.packCardsCount} ${comparedGameCardCounters.packCardsCount}")
        if (currCardCounters.smallStocksCardsCount != comparedGameCardCounters.smallStocksCardsCount) olog("+ smallStocksCardsCount... ${currCardCounters.smallStocksCardsCount} ${comparedGameCardCounters.smallStocksCardsCount}")
        if (currCardCounters.discardPileCardsCount != comparedGameCardCounters.discardPileCardsCount) olog("+ discardPileCardsCount... ${currCardCounters.discardPileCardsCount} ${comparedGameCardCounters.discardPileCardsCount}")
        if (currCardCounters.playersHandsCardsCount != comparedGameCardCounters.playersHandsCardsCount) olog("+ playersHandsCardsCount.. ${currCardCounters.playersHandsCardsCount} ${comparedGameCardCounters.playersHandsCardsCount}")
        if (currCardCounters.meldsCardsCount != comparedGameCardCounters.meldsCardsCount) olog("+ meldsCardsCount......... ${currCardCounters.meldsCardsCount} ${comparedGameCardCounters.meldsCardsCount}")

        olog("-----------------------------------------------------------------")
        if (currCardCounters.total != comparedGameCardCounters.total) olog("= total................... ${currCardCounters.total} ${comparedGameCardCounters.total}")

        olog("-- properties comparison ---------- current - vs - previous -----")
        if (game.matchID != comparedGame.matchID) olog(" matchID.................. ${game.matchID} ${comparedGame.matchID}")
        if (game.players.size != comparedGame.players.size) olog(" playersCount............. ${game.players.size} ${comparedGame.players.size}")
        if (game.dealerIndex != comparedGame.dealerIndex) olog(" dealerIndex.............. ${game.dealerIndex} ${comparedGame.dealerIndex}")

        if (game.currentPlayerIndex != comparedGame.currentPlayerIndex) olog(" currentPlayerIndex....... ${game.currentPlayerIndex} ${comparedGame.currentPlayerIndex}")
        if ((game.previousPlayerIndex
                ?: -999) != (comparedGame.previousPlayerIndex ?: -999)
        ) olog(" previousPlayerIndex...... ${game.previousPlayerIndex ?: -999} ${comparedGame.previousPlayerIndex ?: -999}")

        if (game.turns.size != comparedGame.turns.size) olog(" turnsCount............... ${game.turns.size} ${comparedGame.turns.size}")
        if (game.teams.size != comparedGame.teams.size) olog(" teamsCount............... ${game.teams.size} ${comparedGame.teams.size}")

        if (game.startTime != comparedGame.startTime) olog(" startTime................ ${game.startTime} ${comparedGame.startTime}")

        if (game.infos.status != comparedGame.infos.status) olog(" infos.status............. ${game.infos.status.gameStatus} ${comparedGame.infos.status.gameStatus}")
        if (game.infos.substatus != comparedGame.infos.substatus) olog(" infos.substatus.......... ${game.infos.substatus.substatus} ${comparedGame.infos.substatus.substatus}")
        if (game.infos.completedSubstatus != comparedGame.infos.completedSubstatus) olog(" infos.completedSubstatus. ${game.infos.completedSubstatus.completedsubstatus} ${comparedGame.infos.completedSubstatus.completedsubstatus}")

        if (game.infos.mode != comparedGame.infos.mode) olog(" infos.mode............... ${game.infos.mode.gameMode} ${comparedGame.infos.mode.gameMode}")
        if (game.infos.type != comparedGame.infos.type) olog(" infos.type............... ${game.infos.type.gameType} ${comparedGame.infos.type.gameType}")
        if (game.infos.isRestoring != comparedGame.infos.isRestoring) olog(" infos.isRestoringOfflineG. ${game.infos.isRestoring} ${comparedGame.infos.isRestoring}")
        if ((game.playerIndexThatCompletedMatchOfScoreGame
                ?: -999) != (comparedGame.playerIndexThatCompletedMatchOfScoreGame ?: -999)
        ) olog(" playerIndexThatCompletedMatchOfScoreGame.... ${game.playerIndexThatCompletedMatchOfScoreGame ?: -999} ${comparedGame.playerIndexThatCompletedMatchOfScoreGame ?: -999}")

        for (i in 0..<game.players.size) {
            val glsPlayer0 = game.players[i]
            val glsPlayer1 = comparedGame.players[i]

            val pos = glsPlayer0.gameTableLocation.position
            val samePos = pos == glsPlayer1.gameTableLocation.position

            val cards0 =
                glsPlayer0.hand.cards.map { card -> card.uid }.toSet()
            val cards1 =
                glsPlayer1.hand.cards.map { card -> card.uid }.toSet()

            if (cards0 != cards1) {
                val addedCards = cards0.subtract(cards1)
                val removedCards = cards1.subtract(cards0)
                if (addedCards.isNotEmpty()) olog(" player.hand...[$pos] +addedCardsToHand=$addedCards")
                if (removedCards.isNotEmpty()) olog(" player.hand...[$pos] -removedCardsFromHand=$removedCards")
            }
        }

        val packCards = game.pack.cards.map { card -> card.uid }.toSet()
        val packCardsComparedGame =
            comparedGame.pack.cards.map { card -> card.uid }.toSet()
        if (packCards != packCardsComparedGame) {
            val addedCardsToPack = packCards.subtract(packCardsComparedGame)
            val removedCardsFromPack = packCardsComparedGame.subtract(packCards)
            if (addedCardsToPack.isNotEmpty()) olog(" pack... +addedCardsToPack=$addedCardsToPack")
            if (removedCardsFromPack.isNotEmpty()) olog(" pack... -removedCardsFromPack=$removedCardsFromPack")
        }

        val discardPileCards =
            game.discardPile.cards.map { card -> card.uid }
                .toSet()
        val discardPileCardsComparedGame = comparedGame.discardPile.cards.map { card -> card.uid }
            .toSet()
        if (discardPileCards != discardPileCardsComparedGame) {
            val addedCardsToDiscardPile = discardPileCards.subtract(discardPileCardsComparedGame)
            val removedCardsFromDiscardPile = discardPileCardsComparedGame.subtract(discardPileCards)
            if (addedCardsToDiscardPile.isNotEmpty()) olog(" discardPile... +addedCardsToDiscardPile=$addedCardsToDiscardPile")
            if (removedCardsFromDiscardPile.isNotEmpty()) olog(" discardPile... -removedCardsFromDiscardPile=$removedCardsFromDiscardPile")
        }

        val meldsCards =
            game.melds.flatMap { meld -> meld.cards.map { card -> card.uid } }.toSet()
        val meldsCardsComparedGame =
            comparedGame.melds.flatMap { meld -> meld.cards.map { card -> card.uid } }
                .toSet()
        if (meldsCards != meldsCardsComparedGame) {
            val addedCardsToMeldsCards = meldsCards.subtract(meldsCardsComparedGame)
            val removedCardsFromMeldsCards = meldsCardsComparedGame.subtract(meldsCards)
            if (addedCardsToMeldsCards.isNotEmpty()) olog(" meldsCards... +addedCardsToMeldsCards=$addedCardsToMeldsCards")
            if (removedCardsFromMeldsCards.isNotEmpty()) olog(" meldsCards... -removedCardsFromMeldsCards=$removedCardsFromMeldsCards")
        }

        olog("-----------------------------------------------------------------")
    }

    /**
     * Only offline games in progress are reset. An alert is shown on the main thread, and 3 s
     * later the game fragment suspends the current game if possible.
     */
    fun resetCurrentOfflineGameInProgressAndTryToReloadIt(caller: String) {
        // if there is no game to reset, return
        if (eventualGame == null) return

        // if the game that must be reset is an online game
        if (game.infos.isOnlineGame) {
            // can't reset online game
            return
        }
        // if game NOT in progress
        if (!game.infos.gameIsInProgress) {
            return
        }

        // log remote event
        RemoteEventLogger.logEvent(
            "forcedOfflineGameReset",
            mapOf("caller" to caller, "platform" to "android"),
        )

        Handler(Looper.getMainLooper()).post {
            ErrorAlert.show(localized(R.string.anInternalProblemOccurred_reloading_current_game))

            Handler(Looper.getMainLooper()).postDelayed({
                // get <<GameFragment>> eventualInstance
                val eventualGameFragment = GameFragment.eventualGameFragment

                // attempt to suspend and re-launch current game
                eventualGameFragment?.suspendCurrentGameIfPossible()
            }, 3000)
        }
    }

    fun registerApplicationStatusChangesForOfflineGamesObserver() {}
    private fun unregisterApplicationStatusChangesForOfflineGamesObserverIfNecessary() {}
    /**
     * One stored timer record, holding the three fields of matchID@turnUID@seconds.
     */
    private data class AvailableTimeRecord(val remoteMatchID: String, val turnUID: Int, val availableTime: Int)
    private fun collectGameCompletedResultsToConsole() {}

    enum class HandPointsAttributedTo(val value: String) {
        handOwnerWithNegativeValue("handOwnerWithNegativeValue"),
        winner("winner"),
        handOwner("handOwner");

        companion object {
            /**
             * An unknown string makes first throw NoSuchElementException.
             */
            fun fromString(value: String): HandPointsAttributedTo = values().first { it.value == value }
        }

    }

    /**
     * Represents the result of meld statistics analysis.
     * Contains counts of different types of melds.
     *
     * @param cleanPokersCount Number of clean pokers
     * @param dirtyPokersCount Number of dirty pokers
     * @param pokersOfJokersCount Number of pokers of jokers
     * @param pokersCount Number of pokers
     * @param cleanPinnacolaCount Number of clean pinnacole
     * @param dirtyPinnacolaCount Number of dirty pinnacole
     * @param pinnacolaCount Number of pinnacole
     */
    data class MeldsStatsResult(
        val cleanPokersCount: Int,
        val dirtyPokersCount: Int,
        val pokersOfJokersCount: Int,
        val pokersCount: Int,
        val cleanPinnacolaCount: Int,
        val dirtyPinnacolaCount: Int,
        val pinnacolaCount: Int
    )

    init {
        /**
         * Properties declared without initializers are assigned here when the object is first
         * used; destroy clears the queue, map and move list rather than replacing them.
         */
        gameTimeline = CGameTimeline()
        abandonersPlayerID2CurrentPlayerID = LinkedHashMap<String, String>()
        remotePlayerCommandsProcessor = OperationQueue("remotePlayerCommandsProcessor")
        remainingMovesStillToBeProcessedAtRenderingCompletion = mutableListOf()
    }
}
