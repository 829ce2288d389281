/*
 * Holds, only in memory and only for the life of the process, how many games have been completed
 * in this run and whether the latest one was won. As a startup module it needs only ModConstants
 * and reports itself ready straight away in setup, since it has nothing to load. After that, the
 * two values change only when recordGameCompleted is called for a finished game.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameResultEncodedForTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager

object ModCurrentAppExecutionTransientStatsCollector : StartupModule {

    private val DEBUG_TAG: String
        get() = "ModCurrentAppExecutionTransientStatsCollector"

    const val name = "ModCurrentAppExecutionTransientStatsCollector"

    override fun setup(mode: SetupMode) {
        notifyModuleReady()
    }

    override fun name(): String {
        return "ModCurrentAppExecutionTransientStatsCollector"
    }

    override fun dependsOnModules(): List<String> {
        return listOf("ModConstants")
    }

    // -------------------------------------------------------------------------------------------------------------------

    var lastCompletedGameWasWon: Boolean = false
        private set
    var completedGamesCounter = 0
        private set

    /**
     * Each call overwrites the flag, so it reflects only the last game, and any result other than
     * won sets it to false. The counter is never saved: it restarts at 0 on each launch, and after
     * three finished games it reads 3.
     */
    fun recordGameCompleted(game: CGame) {
        lastCompletedGameWasWon = (GameStatsModelManager.getResult(game) == GameResultEncodedForTelvezoServer.won)
        completedGamesCounter += 1
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun reloadWhenApplicationWillEnterForeground(): Boolean {
        return false
    }

    override fun reloadsPeriodicallyAfterTimeout(): Long? {
        return null
    }

    override fun willCallNotifyModuleNotReady() {
    }

    override fun willCallNotifyModuleReady() {
    }

}
