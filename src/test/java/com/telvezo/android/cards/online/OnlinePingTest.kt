/*
 * Checks that when Bob's device never pings, the server expels him. This device then plays his
 * seat as an automa named ABANDONED_BOB and writes turns for it. The app's ping timeout setting is
 * set to 1 and the server's to 3_000 ms, so the expulsion comes quickly.
 */
package com.telvezo.android.cards.online

import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlinePingTest {

    @Test
    fun aPlayerWhoStopsPingingIsExpelledAndHisSeatPlayedAsAnAutomaByThisDevice() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        Settings.onlineMatch2_ping_timeout = 1
        val matchID = startMatchWithBob(activity)
        // Bob's device never pings: at the app's next ping the server expels him.
        StandInCardsApp.server.pingTimeoutMillis = 3_000
        // The game is read at each look: a freeze reload of the match replaces it.
        assertTrue(pumpUntil { GameManager.eventualGame?.players?.any { it.playerID == "ABANDONED_BOB" && it.type == CPlayerType.automa } == true })
        // A late ping from Bob himself is expected to be answered with reason TIMEOUT.
        assertEquals("TIMEOUT", otherDevice { ping(remoteMatchID = matchID, playerID = "BOB", waitingForPlayerIDtoPlay = "n.a.") }.reason)
        val commands = remoteDocument(matchID + "_commands")
        // A command row whose fourth '@' field is ABANDONED_BOB is a turn written for the
        // taken-over seat.
        assertTrue(pumpUntil(120_000) { commandRows(commands).any { it.split("@")[3] == "ABANDONED_BOB" } })
    }
}
