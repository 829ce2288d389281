package com.telvezo.android.cards.online

import android.view.View
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineSingleGameTest {

    @Test
    fun singleGameWithTheEmptySeatFilledByAnAutoma() {
        val activity = startAtMainMenu()
        ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout = true
        Settings.forceSouthPlayerToAutoma = true
        Settings.movesExecutionSpeed = "fast"
        Settings.fastCardDistribution = true
        Settings.applySomeDelayBetweenExecutedMoves = false
        activity.findViewById<View>(R.id.playSingleGameOnlineBtn).performClick()
        val starter = { activity.supportFragmentManager.findFragmentByTag("OnlineMatchesStarterFragment")?.view }
        assertTrue(pumpUntil { starter() != null })
        starter()!!.findViewById<View>(R.id.two).performClick()
        starter()!!.findViewById<View>(R.id.playBtn).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        val game = GameManager.game
        println("players: " + game.players.map { it.playerID + "/" + it.type })
        assertTrue(game.players.any { it.playerID.startsWith("AUTOMA_") })
        assertTrue(pumpUntil(600_000) { activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog") != null })
    }
}
