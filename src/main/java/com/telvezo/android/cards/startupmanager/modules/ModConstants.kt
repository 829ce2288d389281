/*
 * Holds one process-wide set of mutable debug switches and tuning values, plus a few fixed
 * online-server strings, that other code reads to change how games, services and screens behave.
 * As a startup module it depends on nothing and does no work: setup only reports itself ready, and
 * it opts out of both foreground and periodic reloads. The server base address is worked out on
 * each read from two debug fields, so changing them affects only later reads. All values live on
 * the object itself, so a change made by one caller is seen by every later reader.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady

/**
 * Debug flags and online-server constants that toggle
 * behavior across the engine, AI, services, and activities.
 */
object ModConstants : StartupModule {
    /**
     * Same text that name() returns; the two must be kept equal if the module is renamed.
     */
    const val name: String = "ModConstants"

    override fun name(): String = "ModConstants"
    /**
     * An empty list means this module can be set up before any other module is ready.
     */
    override fun dependsOnModules(): List<String> = emptyList()
    override fun setup(mode: SetupMode) {
        // The mode is ignored and readiness is reported at once, inside setup itself, so modules
        // that depend on this one are never kept waiting.
        notifyModuleReady(this)
    }

    /**
     * None of these callbacks needs to act, because the module holds no state that depends on
     * other modules or on its own readiness.
     */
    override fun ancestorReady(ancestor: StartupModule) {}
    override fun ancestorNotReady(ancestor: StartupModule) {}
    override fun willCallNotifyModuleReady() {}
    override fun willCallNotifyModuleNotReady() {}
    /**
     * false and null together mean the module is set up once and never reloaded, whether on return
     * to the foreground or on a timer.
     */
    override fun reloadWhenApplicationWillEnterForeground(): Boolean = false
    override fun reloadsPeriodicallyAfterTimeout(): Long? = null

    // The debug switch redirects all server traffic to a locally configured address.
    val telvezoServer: String
        get() = if (debugUseLocalhostInsteadOfTelvezoServer) {
            // The flag is checked on every read, so turning it on at runtime sends only requests
            // built after that point to the configured address.
            debugLocalhostInsteadOfTelvezoServer
        } else {
            "https://api.cards-server.example"
        }

    /**
     * Short codes that tell the server which kind of game a request belongs to.
     */
    val telvezoServer_offlineGame: String = "off"
    val telvezoServer_onlineGame: String = "onl"
    val telvezoServer_singleGame: String = "sin"
    val telvezoServer_scoreGame: String = "sco"

    /**
     * Prefixes used to mark player IDs that are not ordinary humans: a seat still being matched, a
     * seat left by a player, and an automa.
     */
    val telvezoServer_onlineGame_matchingPlayerIDPrefix: String = "MATCHING_PLAYER_PLACEHOLDER"
    val telvezoServer_onlineGame_abandonedPlayerIDPrefix: String = "ABANDONED"
    val telvezoServer_onlineGame_automaPlayerIDPrefix: String = "AUTOMA"


    var neverDrew = false
    var debugForceDrew = false

    var debugOverrideForce_turnOffAllAdsPurchased_toFalse = false
    var debugOverrideForce_turnOffAllAdsPurchased_toTrue = false

    var debugForceItIsFerragostoTime: Boolean = false
    var debugForceItIsHalloweenTime: Boolean = false
    var debugForceItIsFirstOfMay: Boolean = false
    var debugForceItIsEasterTime: Boolean = false
    var debugForceItIsChristmasTime: Boolean = false
    var debugForceItIsNotSpecialTime: Boolean = false
    var debugForceItIsNotChristmasTime: Boolean = false
    var debugForceItIsSummerTime: Boolean = false

    /**
     * null leaves the dealer choice to normal play; any position forces the dealer's seat in
     * offline games.
     */
    var debugForceDealerInOfflineGameTablePosition: CPlayerGameTablePosition? = null

    var debugDoNotShuffleCardsGiveAllPokersToPlayerAfterDealer: Boolean = false
    var debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer: Boolean = false
    var debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer: Boolean = false
    var debugDoNotShufflePackAlternateBlueAndRedRearsInOfflineGame: Boolean = false
    var debugPlaceSomeCardsInTheDiscardPileAfterCardDistribution: Boolean = false
    var debugPlaceManyManyCardsInTheDiscardPileAfterCardDistribution: Boolean = false
    var debugDistribuiteManyManyCardsToPlayers: Boolean = false
    var debugDistribuiteTwoCardsToPlayers: Boolean = false
    var debugDistribuiteOneCardToPlayers: Boolean = false

    var debugFastSouthPlayerTimeoutInOnlineGames = false
    /**
     * Read only together with the fast-timeout flag above; 5 by default.
     */
    var debugFastSouthPlayerTimeoutInOnlineGamesTimeInterval: Int = 5
    var debugVerySlowSouthPlayerTimeoutInOnlineGames = false
    var debugTurnOffCurrentPlayerTimeoutInOnlineGames = false
    var debugGenerateAutomaticMovesUsingAMonoOperationQueue = false
    var debugLogAutomaticMovesGenerationSaveGeneratorDataToFile = false
    var debugTurnOnCardsCountersChecking = false
    var debugDoNotShufflePackInOfflineGame = false

    var debugShowGameTimelineHistoryControls = false

    var debugTurnOffAllAudioWhileSnapshotting = false

    var debugNewEngineTimeoutLimitedTurnedOff = false

    var debugForceGameWithPrebuildedOne = false

    /**
     * Automa strengths default to 0.0, per team and as a global override.
     */
    var debugNorthSouthTeamAutomaStrength: Double = 0.0
    var debugEastWestTeamAutomaStrength: Double = 0.0
    var debugForceAutomaStrength: Double = 0.0

    /**
     * Held as a Long, with 15000 by default; the extra-time value below uses the same type and
     * default.
     */
    var pressAutomaticallyNextMatchOfScoreGameButtonTimeout: Long = 15000

    var someExtraTimeForTelphoneCallSwitchToAnotherAppAndNetworkDelay: Long = 15000

    var debugTurnOffOnlinePinger = false

    var debugFakeConnectionToGameCenterUseThisFixedPlayerID: String? = null
    var debugFakeConnectionToGameCenterUseThisFixedPlayerAlias: String? = null
    var debugFakeConnectionToGameCenterUseThisFixedGkTeamPlayerID: String? = null

    var debugForcedGooglePlayGamePlayerID = ""
    var debugForcedGooglePlayGameAlias = ""

    var debugForceRemoteSettingOnlineGameToEnabled: Boolean = false

    var debugDoNotCheckForUpdates: Boolean = false

    var debugForceUpdateIsNeeded: Boolean = false

    var debugForceStallAlways: Boolean = false

    /**
     * These two fields together drive the telvezoServer getter above.
     */
    var debugUseLocalhostInsteadOfTelvezoServer: Boolean = false
    var debugLocalhostInsteadOfTelvezoServer: String = ""

    private val DEBUG_TAG: String
        get() = "ModConstants"

    var debugHyperslowAnimations = false
    var debugGameFragmentMenuButtonGeneratesACrashInsteadOfOpeningMenu: Boolean = false
    var debugDoNotAskToRegisterForNotifications: Boolean = false
    var debugDuringAScoreGameAutomaticallyPressPlayNextGameButton: Boolean = false
    var debugForceAutomaticallyStartingOfNextGame: Boolean = false
    var debugForceLogAutomaticMovesGenerationToOn: Boolean = false

    var debugLogMethodCallers: Boolean = false
    var debugForceStallNever: Boolean = false

    var debugHyperfastAnimations = false

    var debugTimelineHistoryTopMessagesHidden = false

    var debugForceCardsAlwaysCovered = false

    var debugForceVictoryPointsTo20: Boolean = false

    var debugTurnOffAllPostGameTerminatioActions = false

    var debugHyperSlowMovesExecution = false

    var debugForceCardsAlwaysUncovered: Boolean = false
    var debugHyperSlowShuffling: Boolean = false

    var debugForceScoreGameToTerminateAfterOnePlayedMatchByUsingMinimalScoreToWin: Boolean = false

    var debugTurnOffAllCardsRotations: Boolean = false

    var debugDoNotFillMissingPlayersWhileStartingOnlineGame: Boolean = false

    /**
     * Three separate overrides for the player-matching timeout in online games: five seconds, ten
     * seconds, or no limit.
     */
    var debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout: Boolean = false
    var debugForce_10secondsFor_onmd_onlinegame_matching_players_timeout: Boolean = false
    var debugForce_infinteSecondsFor_onmd_onlinegame_matching_players_timeout: Boolean = false

    var debugAdRewardedForcePresentation: Boolean = false

    var debugTurnOffAllPostAppStartupActions: Boolean = false

    var debugNeverRequestReviewOpening: Boolean = false

    var debugForceFirstPitCardToUnuseful: Boolean = false

    var debugLogPersistenceManagerUpdateTimelineSizes: Boolean = false

    var debugDestroyPersistedGameDatabaseAtStartup: Boolean = false

    var debugForceLogMovesExecutorToOn: Boolean = false

    var debugForceRequestReviewOpening: Boolean = false

    var debugShowClearlyAdversairesCards = false

    var debugArithmeticPedestal57PlayerID = "100000000000000000001"

    var debugForceGoogleGamePlayLogin = false

    /**
     * Turns on only the ads-purchased override; setup does not call this, so it has no effect
     * unless a caller invokes it explicitly.
     */
    fun setupForDebug() {
        debugOverrideForce_turnOffAllAdsPurchased_toFalse = true
    }

    /**
     * Whether the player identified by [playerID] is the automa standing in
     * for the fixed fake human while that debug mode is running.
     */
    fun isAnAutomaRepresentingAHumanPlayer(player: CPlayer):Boolean = isAnAutomaRepresentingAHumanPlayer(player.playerID)
    /**
     * True only when the fake-human mode below is running and the ID equals the fixed fake player
     * ID. For example, with the mode on and the fixed ID "X", "X" gives true and "Y" gives false.
     * With the mode off, every ID gives false. The overload above forwards the player's ID here.
     */
    fun isAnAutomaRepresentingAHumanPlayer(playerID: String): Boolean = runningPlayingOnlineGamesWithAnAutomaRepresentingAFakeHuman && playerID==debugFakeConnectionToGameCenterUseThisFixedPlayerID

    /**
     * Starts false, so both checks above return false until code sets this at runtime.
     */
    var runningPlayingOnlineGamesWithAnAutomaRepresentingAFakeHuman = false

}
