/*
 * Checks how game scores reach StandInCardsApp.server's leaderboards and how they are shown. Each
 * test starts an offline game, abandons it to produce a score, and then watches the main menu
 * message or the server's score list. Failed publications are retried along with the next game,
 * whether the server was marked unavailable or stopped and restarted. The top-level helpers are
 * shared with other tests in this package; the last test checks that a leaderboard still shows
 * after recreation.
 */
package com.telvezo.android.cards.server

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvezo.android.cards.*
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.menu.MainMenuFragment
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Starts an offline single game from the main menu and waits for the dealt hands. */
fun startAnOfflineGame(activity: MainActivity) {
    activity.findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
    // The wait ends only when the game fragment exists and every player holds 11 cards, so the
    // deal has finished.
    assertTrue(pumpUntil { GameFragment.eventualGameFragment != null && GameManager.eventualGame?.players?.let { it.isNotEmpty() && it.all { p -> p.hand.size == 11 } } == true })
}

/** The main menu's message on the last scores published. */
fun leaderboardUpdatedMessage() = MainMenuFragment.eventualMainMenuFragment?.leaderboardUpdatedBinding?.leaderboardUpdatedMessage?.text.toString()

/** Stops (abandons) the game in progress as the player confirms it, back to the main menu. */
fun abandonTheGame(activity: MainActivity) {
    // Asks through the game fragment, then confirms with the negative button, which is the one
    // that leaves.
    GameFragment.eventualGameFragment!!.askToAbandonCurrentGameInProgress()
    pump(500)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.mainMenuFragment })
}

/** Opens the leaderboards from the main menu and taps the first, the offline single games. */
fun openTheOfflineSingleGamesLeaderboard(activity: MainActivity) {
    activity.findViewById<View>(R.id.leaderboards).performClick()
    val list = { activity.findViewById<RecyclerView>(R.id.list) }
    // Waits for the first row to be bound before reading the list's texts.
    assertTrue(pumpUntil { list()?.findViewHolderForAdapterPosition(0) != null })
    assertTrue(visibleTexts(list()).contains("Offline single games"))
    // Taps the row view inside the first item, not the item itself.
    list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.row).performClick()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class LeaderboardsTest {

    @Test
    fun gameScoreIsPublishedRetriedAfterAFailureAndShownInTheLeaderboards() {
        val server = StandInCardsApp.server
        val activity = startAtMainMenu()
        val me = ModGooglePlayGames.playerID
        // While unavailable, the first game's score cannot be published.
        server.unavailable = true
        startAnOfflineGame(activity)
        abandonTheGame(activity)
        assertTrue(pumpUntil { leaderboardUpdatedMessage() == activity.getString(R.string.leaderboardMessageImpossibleToPublishAllScores) })
        server.unavailable = false
        startAnOfflineGame(activity)
        abandonTheGame(activity)
        // Two scores on the server means the failed one was retried together with the second
        // game's.
        assertTrue(pumpUntil { server.scores.size == 2 && leaderboardUpdatedMessage().startsWith("Offline single games:") })
        // The server stores "d" as the player's first game result.
        assertEquals("d", server.players[me]!!.firstGameResult)

        openTheOfflineSingleGamesLeaderboard(activity)
        // my position, then the top 20: the player's row with rank 1
        val tabs = { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation) }
        // Waits for the tabs and for the player's own row with rank 1.
        assertTrue(pumpUntil { tabs() != null && visibleTexts(activity.window.decorView).containsAll(listOf("Offline single games", "Card Player", "1")) })
        // Visits each of the four tabs; only the top-20 tab's content is checked.
        for (tab in listOf(R.id.leaderboardDetailTop20, R.id.leaderboardDetailPerformances, R.id.leaderboardDetailRankingHistory, R.id.leaderboardDetailScoreHistory)) {
            tabs().selectedItemId = tab
            pump(500)
            if (tab == R.id.leaderboardDetailTop20) assertTrue(pumpUntil { "Card Player" in visibleTexts(activity.window.decorView) })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class LeaderboardsServerDownTest {

    @Test
    fun withTheServerStoppedTheLeaderboardsSayItIsNotReachable() {
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted })
        // Stopped only after login, so the message comes from the failed leaderboard request, not
        // from startup.
        StandInCardsApp.server.stop()
        activity.findViewById<View>(R.id.leaderboards).performClick()
        assertTrue(pumpUntil { activity.getString(R.string.NetworkIsNotReacheableMessage) in visibleTexts(activity.window.decorView) })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class LeaderboardsServerBackTest {

    @Test
    fun aScoreNotPublishedWhileTheServerWasStoppedIsPublishedWithTheNextGameOnceItIsBack() {
        val server = StandInCardsApp.server
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted })
        // Stopping after login makes the first game's score fail to publish.
        server.stop()
        startAnOfflineGame(activity)
        abandonTheGame(activity)
        assertTrue(pumpUntil { leaderboardUpdatedMessage() == activity.getString(R.string.leaderboardMessageImpossibleToPublishAllScores) })
        server.restart()
        startAnOfflineGame(activity)
        abandonTheGame(activity)
        // Once the server is back, both scores arrive with the second game.
        assertTrue(pumpUntil { server.scores.size == 2 })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class LeaderboardDetailRotationTest {

    @Test
    fun aLeaderboardShownWhenTheScreenRotatesIsShownAgain() {
        val controller = startControllerAtMainMenu()
        assertTrue(pumpUntil { ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted })
        val now = (System.currentTimeMillis() / 1000).toString()
        runBlocking {
            // Publishes a score for the logged-in player directly, so the leaderboard has a row to
            // show.
            ModCardsServer.leaderboardsService.updatePlayerScore(playerid = ModLoginPlayerOnTelvezoServer.playerID, playerstrength = "0.5", gamemode = "off",
                gametype = "sin", gameresult = "n", starttime = now, points = "30", x2 = "0", endtime = now)
        }
        openTheOfflineSingleGamesLeaderboard(controller.get())
        val shown = { controller.get().findViewById<View>(R.id.bottom_navigation) != null &&
            visibleTexts(controller.get().window.decorView).containsAll(listOf("Offline single games", "Card Player")) }
        // The same check, with the bottom tabs present and the player shown, runs before and after
        // recreation; it goes through controller.get() each time to reach the current activity.
        assertTrue(pumpUntil(condition = shown))
        controller.recreate()
        assertTrue(pumpUntil(condition = shown))
    }
}
