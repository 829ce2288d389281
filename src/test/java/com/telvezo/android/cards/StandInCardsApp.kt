package com.telvezo.android.cards

import cardsserverstandin.CardsServerStandIn
import com.telvezo.android.cards.startupmanager.modules.ModConstants

/**
 * The app as the tests and the start run it: the cards-server stand-in is started on this machine and
 * ModConstants' localhost switch points the app at it before the startup modules run.
 */
class StandInCardsApp : App() {

    override fun onCreate() {
        server = CardsServerStandIn()
        ModConstants.debugLocalhostInsteadOfTelvezoServer = server.baseUrl()
        ModConstants.debugUseLocalhostInsteadOfTelvezoServer = true
        super.onCreate()
    }

    companion object {
        lateinit var server: CardsServerStandIn
    }
}
