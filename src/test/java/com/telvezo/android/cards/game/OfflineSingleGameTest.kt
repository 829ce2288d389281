package com.telvezo.android.cards.game

import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OfflineSingleGameTest {

    @Test
    fun singleGameVsAutomasReachesTheScores() {
        val activity = startAtMainMenu()
        Settings.forceSouthPlayerToAutoma = true
        Settings.movesExecutionSpeed = "fast"
        Settings.fastCardDistribution = true
        Settings.applySomeDelayBetweenExecutedMoves = false
        activity.findViewById<android.view.View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        val game = { GameManager.eventualGame }
        assertTrue(pumpUntil { game()?.players?.all { it.hand.size == 11 } == true })
        println("dealt: " + game()?.players?.map { it.hand.size } + " smallStocks " + game()?.smallStocks?.size + " discard " + game()?.discardPile)
        assertTrue(pumpUntil(600_000) { activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog") != null })
    }
}
