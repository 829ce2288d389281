/*
 * Startup module that depends on two other modules by name, marks itself ready as soon as setup
 * runs, and then acts as a gate for post-startup work. Callers pass a continuation to
 * executeIfNecessary; the continuation runs once on every path, either straight away when a debug
 * flag or setting skips the work, or after the support-message check.
 */
package com.telvezo.android.cards.startupmanager.modules.postappstartup

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame

object ModPostAppStartup: StartupModule {
    private val DEBUG_TAG: String
        get() = "ModPostAppStartup"

    const val name = "ModPostAppStartup"

    override fun name(): String = "ModPostAppStartup"
override fun reloadsPeriodicallyAfterTimeout(): Long? = null
override fun reloadWhenApplicationWillEnterForeground(): Boolean = false
override fun willCallNotifyModuleNotReady() {}
override fun willCallNotifyModuleReady() {}
    override fun dependsOnModules(): List<String> {
        return listOf("ModReachability", "ModConstants")
    }

    /**
     * The ready flag is set before notifying, so anything reacting to the notification already
     * reads ready as true.
     */
    override fun setup(mode: SetupMode) {
ready = true
notifyModuleReady(this)
    }

override fun ancestorNotReady(ancestor: StartupModule) {
    }

override fun ancestorReady(ancestor: StartupModule) {
    }
    var ready = false
        private set

    fun executeIfNecessary(then: () -> Unit) {

        // Each early exit still calls then, so the caller's flow continues even when nothing is
        // done.
        if (ModConstants.debugTurnOffAllPostAppStartupActions) {
            then()
            return
        }

        if (Settings.forceContinuosPlayAgainAndPlayNextGame) {
            then()
            return
        }

        // then runs as soon as this call returns, without waiting on anything the call may start.
        ModFirebase.showAMessageSuggestingToContactTechincalSupportIfNecessary()
        then()

    }
}
