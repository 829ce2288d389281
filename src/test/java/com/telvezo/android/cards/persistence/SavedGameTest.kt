/*
 * Checks that an offline single game suspended from the in-game menu is restored after the
 * activity is destroyed and a new one starts. The restored game must have the same south hand,
 * turn count and stock size. Quitting the restored game through the menu's confirmation dialog
 * must record its stats and leave southHumanPlayerStrength at 0.49. The east and west automas of
 * the next game must then have a strength between 0.37 and 0.56.
 */
package com.telvezo.android.cards.persistence

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telvezo.android.cards.*
import com.telvezo.android.cards.game.tap
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class SavedGameTest {

    /**
     * Opens the in-game secondary menu and clicks the button [id]. Each half-second pump lets the
     * dialog show, or the click take effect, before the next step.
     */
    private fun menuButton(activity: MainActivity, id: Int) {
        // the first game's onboarding view holds the menu until it is closed
        activity.findViewById<View>(R.id.simpleOnBoardingCloseBtn).takeIf { it.isShown }?.let { tap(it) }
        tap(activity.findViewById(R.id.menuBtn))
        pump(500)
        activity.supportFragmentManager.findFragmentByTag("secondaryMenuDialog")!!.requireView().findViewById<View>(id).performClick()
        pump(500)
    }

    private fun southTurn(activity: MainActivity) = pumpUntil(120_000) {
        // A south turn counts only on the game screen, after any restore has finished, and while a
        // turn is in progress for the south seat. The let yields null when no game exists, and ==
        // true turns that into false.
        activity.navController.currentDestination?.id == R.id.gameFragment && GameManager.eventualGame?.let { !it.infos.isRestoring && it.infos.substatus == CGameSubstatus.playerTurnInProgress && it.eventualCurrentPlayer?.gameTableLocation == CPlayerGameTablePosition.south } == true
    }

    @Test
    fun pausedGameIsRestoredAtTheNextStartAndAbandoningItLowersTheAutomaStrength() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(pumpUntil { first.get().navController.currentDestination?.label == "fragment_main_menu" })
        Settings.movesExecutionSpeed = "fast"
        Settings.fastCardDistribution = true
        Settings.applySomeDelayBetweenExecutedMoves = false
        first.get().findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(southTurn(first.get()))
        val saved = GameManager.game
        // Compared as a set of uids: the restored hand must hold the same cards, in any order.
        val hand = saved.southPlayer.hand.cards.map { it.UID }.toSet()
        val turns = saved.turns.size
        val stock = saved.pack.cards.size

        menuButton(first.get(), R.id.suspendGameButton)
        assertTrue(pumpUntil { first.get().navController.currentDestination?.label == "fragment_main_menu" && GameManager.eventualGame == null })
        // The first activity is paused, stopped and destroyed before a new one starts.
        first.pause().stop().destroy()

        // the next start of the app
        val activity = startAtMainMenu()
        activity.findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(southTurn(activity))
        val restored = GameManager.game
        assertEquals(hand, restored.southPlayer.hand.cards.map { it.UID }.toSet())
        assertEquals(turns, restored.turns.size)
        assertEquals(stock, restored.pack.cards.size)

        menuButton(activity, R.id.quitGameButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.label == "fragment_main_menu" && GameManager.eventualGame == null })
        // alreadyRecordedGameStats is a suspend call; it runs on Dispatchers.IO inside runBlocking
        // and is polled until it returns true for the restored game.
        assertTrue(pumpUntil { runBlocking(Dispatchers.IO) { GameStatsModelManager.alreadyRecordedGameStats(restored) } })
        assertEquals(0.49f, Settings.southHumanPlayerStrength, 0.001f)

        // the automas of the next game follow the lowered strength
        activity.findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(southTurn(activity))
        val next = GameManager.game
        // Identity check: the next game is a new object, not the restored game brought back.
        assertTrue(next !== restored)
        for (automa in listOf(next.eventualEastPlayer!!, next.eventualWestPlayer!!))
            // Both the east and the west automa must fall inside the range.
            assertTrue(automa.strength(next) in 0.37..0.56)
    }
}
