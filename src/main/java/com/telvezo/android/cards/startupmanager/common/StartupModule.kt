/*
 * Contract each startup module implements so StartupManager can order, trigger and notify it.
 */
package com.telvezo.android.cards.startupmanager.common

interface StartupModule {

    fun name(): String

    fun dependsOnModules() : List<String>

    fun willCallNotifyModuleReady()

    fun willCallNotifyModuleNotReady()

    fun setup(setupMode: SetupMode)

    /**
     * Seconds between periodical setups; null means no timer.
     */
    fun reloadsPeriodicallyAfterTimeout(): Long?

    fun reloadWhenApplicationWillEnterForeground() : Boolean

    fun ancestorReady(ancestor: StartupModule)

    fun ancestorNotReady(ancestor: StartupModule)

}
