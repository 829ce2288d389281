package com.telvezo.android.cards

import android.net.ConnectivityManager
import cardsserverstandin.CardsServerStandIn
import com.telvezo.android.cards.startupmanager.modules.ModConstants

/**
 * The app as the tests and the start run it: the cards-server stand-in is started on this machine and
 * ModConstants' localhost switch points the app at it before the startup modules run.
 */
open class StandInCardsApp : App() {

    /** False for a start with nothing listening at the server address (until `server.restart()`). */
    open val serverListensAtStart = true

    override fun onCreate() {
        // As on a device, the manifest's providers start before the app: the process lifecycle reaches StartupManager.
        org.robolectric.Robolectric.buildContentProvider(androidx.startup.InitializationProvider::class.java).create()
        server = CardsServerStandIn()
        if (!serverListensAtStart) server.stop()
        ModConstants.debugLocalhostInsteadOfTelvezoServer = server.baseUrl()
        ModConstants.debugUseLocalhostInsteadOfTelvezoServer = true
        super.onCreate()
        // As on a device, the default network reports itself available to the callbacks registered at startup.
        org.robolectric.Shadows.shadowOf(getSystemService(ConnectivityManager::class.java)).run {
            setNetworkCallbacksEnabled(true)
            setDefaultNetworkActive(true)
        }
    }

    companion object {
        lateinit var server: CardsServerStandIn
    }
}
