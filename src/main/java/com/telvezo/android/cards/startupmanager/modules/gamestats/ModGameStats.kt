package com.telvezo.android.cards.startupmanager.modules.gamestats

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.ModCurrentAppExecutionTransientStatsCollector
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import kotlinx.coroutines.launch

/**
 * Object responsible for initializing the game stats and providing hooks
 * to collect and publish game results to the server.
 *
 * Implements the StartupModule interface and depends on the ModConstants module.
 */
object ModGameStats : StartupModule {

    const val name: String = "ModGameStats"

    private val DEBUG_TAG: String
        get() = name

    /**
     * Sets up the persistent GameStats model manager and then declares
     * this module ready.
     */
    override fun setup(mode: SetupMode) {
        // Always setup the persistent model manager first
        GameStatsModelManager.setup()

        // Readiness is announced only after GameStatsModelManager.setup() has returned.
        notifyModuleReady(this)
    }

    override fun name(): String = name

    override fun dependsOnModules(): List<String> = listOf("ModConstants")

    override fun ancestorReady(ancestor: StartupModule) {
        // No action needed.
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
        // No action needed.
    }

    override fun willCallNotifyModuleReady() {
        // no-op for this module
    }

    override fun willCallNotifyModuleNotReady() {
        // no-op
    }

    /**
     * Determines whether the module should be reloaded when the application enters the foreground.
     *
     * @return `true` if the module should reload on foreground; `false` otherwise.
     */
    override fun reloadWhenApplicationWillEnterForeground(): Boolean = false

    override fun reloadsPeriodicallyAfterTimeout(): Long? {
        return null
    }

    /**
     * Collects the game result for statistics and subsequent leaderboard publication.
     *
     * @param game The game for which the result is to be collected and recorded.
     */
    fun collectGameResultForStatsAndSubsequentLeaderboardsPublication(game: CGame) {
        // The work runs on the manager's DB scope, so this function returns before anything is
        // recorded. The change notification is posted from the callback handed to
        // recordedGameStats, not when this function returns.
        GameStatsModelManager.dbCallsScope.launch {
            // A game without players is ignored entirely: no strength change, no transient count
            // and no stored stats.
            if (game.players.isEmpty()) {
                // No players — do nothing

            } else if (GameStatsModelManager.alreadyRecordedGameStats(game)) {
                // game stats are already recorded for this game

            } else {
                // These steps run only when the game is not yet recorded, so calling again for a
                // game already stored does not move the strength or count the game a second time.
                PlayerStrengthUpdater.updateSouthPlayerStrengthIfNecessary(game)

                ModCurrentAppExecutionTransientStatsCollector.recordGameCompleted(game)

                GameStatsModelManager.recordedGameStats(game) {
                    NotificationCenter.post(NotificationType.ONMDGameStatsDidChange)
                }
            }
        }
    }
}
