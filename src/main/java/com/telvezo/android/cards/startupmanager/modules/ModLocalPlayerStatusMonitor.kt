/*
 * Startup module that reports the local player's presence (offline, matching, playing or not
 * playing) to the cards server. During setup it registers one broadcast receiver with
 * NotificationCenter for activity pause and resume, app termination and game model updates, pushes
 * a status derived from GameManager.eventualGame, then signals readiness. Every status goes
 * through a duplicate check keyed on player, status, mode and type, and only changed statuses are
 * sent through ModCardsServer.playerService on an IO coroutine. Readiness changes of ancestors
 * tear down the receiver, and a ready ancestor triggers a fresh setup.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.telvezo.android.cards.cardsserverapi.PlayerStatus
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.allowNotifications
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.telvezoLanguageCode
import com.telvezo.android.cards.utils.olog
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ModLocalPlayerStatusMonitor : StartupModule {

    // API
    override fun name() = name
    override fun dependsOnModules(): List<String> {
        // Sending a status reads the player ID from ModGooglePlayGames and the server mode and
        // type strings from ModConstants, so those modules must be ready before this one runs.
        return listOf(ModReachability.name, ModConstants.name, ModTokenAndRemoteSettingsLoader.name, ModGooglePlayGames.name, ModLoginPlayerOnTelvezoServer.name)
    }

    /**
     * Returning null means the module is never reloaded on a timer.
     */
    override fun reloadsPeriodicallyAfterTimeout(): Long? = null

    override fun setup(mode: SetupMode) {
        olog("ModLocalPlayerStatusMonitor.setup")

        // Observers are registered before the first status push; because of the null guard inside,
        // repeated setups add at most one receiver.
        registerObserversIfNecessary()
        updatePlayerStatusDependingOnEventualGameStatus()
        notifyModuleReady(this)
    }
    override fun reloadWhenApplicationWillEnterForeground(): Boolean = false
    override fun willCallNotifyModuleReady() {

    }

    override fun willCallNotifyModuleNotReady() {

    }

    override fun ancestorReady(ancestor: StartupModule) { // unregisters and re-registers observers when an ancestor becomes ready
        olog("ModLocalPlayerStatusMonitor.ancestorReady")

        // Unregistering first sets notificationObserver to null, so the setup below creates and
        // registers a new receiver instead of skipping registration.
        unregisterObservers()
        setup(SetupMode.unknown);
    }
    override fun ancestorNotReady(ancestor: StartupModule) {
        olog("ModLocalPlayerStatusMonitor.ancestorNotReady")

        unregisterObservers()
    }

    // DATA
    const val name = "ModLocalPlayerStatusMonitor"
    /**
     * Holds only the most recent key, so the sequence playing, notPlaying, playing sends all
     * three; it is not cleared when observers are removed, so a re-setup does not resend an
     * unchanged status.
     */
    private var lastSentPlayerStatusToAvoidDupcallToServer:String? = null
    private val DEBUG_TAG: String
        get() = name

    // INNER CLASS
    private var notificationObserver: NotificationsObserver? = null
    private class NotificationsObserver : BroadcastReceiver() {

        /**
         * Pause and termination report offline without game details, while resume and game model
         * updates recompute the status from the current game.
         */
        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent?.action) {
                NotificationType.ONMMainActivity_Paused.toString() -> updatePlayerStatusIfPossible(PlayerStatus.offline)
                NotificationType.ONMApp_Terminated.toString()      -> updatePlayerStatusIfPossible(PlayerStatus.offline)
                NotificationType.ONMDGameManagerGameModelUpdated.toString() -> updatePlayerStatusDependingOnEventualGameStatus()
                NotificationType.ONMMainActivity_Resumed.toString() -> updatePlayerStatusDependingOnEventualGameStatus()

            }
        }

    }

    /**
     * A single receiver instance is shared by all four notification types, and the null check
     * keeps it from being added twice.
     */
    private fun registerObserversIfNecessary() {

        // Create observer
        if (notificationObserver == null) {
            notificationObserver = NotificationsObserver()
            NotificationCenter.addObserver(
                NotificationType.ONMMainActivity_Paused,
                notificationObserver!!
            )

            NotificationCenter.addObserver(
                NotificationType.ONMMainActivity_Resumed,
                notificationObserver!!
            )

            NotificationCenter.addObserver(
                NotificationType.ONMApp_Terminated,
                notificationObserver!!
            )

            NotificationCenter.addObserver(
                NotificationType.ONMDGameManagerGameModelUpdated,
                notificationObserver!!
            )
        }
    }

    private fun unregisterObservers() {
        // One removeObserver call with the receiver is used for all four types; clearing the field
        // afterwards lets the next setup register again.
        notificationObserver?.let { obs -> NotificationCenter.removeObserver(obs) }
        notificationObserver = null
    }

    // INNER FUNCTIONS

    private fun procedIfChangingStatus(playerID:String, status: PlayerStatus, gameMode:String = "n.a.", gameType:String = "n.a."):Boolean {
        // For player "p1" going offline with the defaults, the key is "p1_offline_n.a._n.a."; the
        // same player playing in a game gets the ModConstants mode and type strings in the last
        // two parts.
        val statusKey = "${playerID}_${status.status}_$gameMode"+"_$gameType"

        // Returns false when the key matches the last one; otherwise the key is stored and the
        // caller proceeds to send.
        if (lastSentPlayerStatusToAvoidDupcallToServer != null && lastSentPlayerStatusToAvoidDupcallToServer!! == statusKey) return false
        lastSentPlayerStatusToAvoidDupcallToServer = statusKey
        return true
    }

    private fun upsertPlayerStatus(playerID:String, status: PlayerStatus) {
        // Statuses without game context are sent with "n.a." for both mode and type, matching the
        // defaults used in the duplicate key.
        upsertPlayerStatus(playerID, status, "n.a.", "n.a.")
    }

    private fun upsertPlayerStatus(playerID:String, status: PlayerStatus, gameMode:String, gameType:String) {
        val deviceUUID: String = ModFirebase.identifierForVendor
        val gameID = CurrGame.gameID()
        // Boolean flags are sent to the server as the strings "1" or "0".
        val purchased = if (ModPurchasesChecker.turnOffAllAdsPurchased()) "1" else "0"
        val onmLC = telvezoLanguageCode()
        val allowNotifications = if (Settings.allowNotifications) "1" else "0"
        val gameVersion = "198"

        // Each call creates its own IO scope and nothing awaits the request; the handler prints
        // failures so an exception in the request does not propagate from the coroutine.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, err -> err.printStackTrace() }).launch {
            ModCardsServer.playerService.upsertPlayerStatus(playerID, gameID, deviceUUID, status.status, gameMode, gameType, gameVersion, purchased, onmLC, allowNotifications)
        }
    }

    private fun updatePlayerStatusIfPossible(status: PlayerStatus) {
        val playerID = ModGooglePlayGames.playerID
        if (procedIfChangingStatus(playerID, status)) {
            olog("ModLocalPlayerStatusMonitor updating remote player status for $playerID -> $status")
            upsertPlayerStatus(playerID, status)
        }
    }

    private fun updatePlayerStatusIfPossible(status: PlayerStatus, gInfos:CGameInfos) {
        val playerID = ModGooglePlayGames.playerID
        // Only CGameMode.offline maps to the offline string, and every other mode is reported as
        // online; likewise only CGameType.score is a score game and all other types count as
        // single.
        val gameMode = if (gInfos.mode == CGameMode.offline) ModConstants.telvezoServer_offlineGame else ModConstants.telvezoServer_onlineGame
        val gameType = if (gInfos.type == CGameType.score) ModConstants.telvezoServer_scoreGame else ModConstants.telvezoServer_singleGame

        if (procedIfChangingStatus(playerID, status, gameMode, gameType)) {
            olog("ModLocalPlayerStatusMonitor updating remote player status for $playerID -> $status")
            upsertPlayerStatus(playerID, status, gameMode, gameType)
        }
    }

    private fun updatePlayerStatusDependingOnEventualGameStatus() {
        val eventualGame = GameManager.eventualGame

        if (eventualGame != null) {
            // The matchingPlayers check must come before the plain playing check, since both share
            // status playing: playing with matchingPlayers gives matching, playing with any other
            // substatus gives playing, and any other status or no game gives notPlaying.
            if (eventualGame.infos.status == CGameStatus.playing && eventualGame.infos.substatus == CGameSubstatus.matchingPlayers) {
                updatePlayerStatusIfPossible(PlayerStatus.matching, eventualGame.infos)
            } else if (eventualGame.infos.status == CGameStatus.playing) {
                updatePlayerStatusIfPossible(PlayerStatus.playing, eventualGame.infos)
            } else {
                updatePlayerStatusIfPossible(PlayerStatus.notPlaying)
            }
        } else {
            updatePlayerStatusIfPossible(PlayerStatus.notPlaying)
        }
    }
}
