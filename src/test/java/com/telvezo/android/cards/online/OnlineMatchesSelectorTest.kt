/*
 * Tests the online matches selector, which lists this player's single games in progress.
 * matchJoinedBy makes each match through the server API as another device: first on behalf of this
 * app's own player, with its id, alias and vendor id, then joined by a second player. The selector
 * can therefore find the match as the app's own. The tests abandon a row by swiping it left and
 * resume another by tapping it. They also check that after a swipe the tapped row opens its own
 * match, check the selector's title, and check that the list survives an activity recreate.
 */
package com.telvezo.android.cards.online

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startControllerAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A match this player started earlier (as the app does) that [other] joined; returns its id. */
private fun matchJoinedBy(other: String): String {
    // Uses this device's player id, alias and vendor id, so the match is made as if the app had
    // started it; its remoteMatchID is the value returned.
    val id = otherDevice { createOrAttachToNewMatch(playerID = ModGooglePlayGames.playerID, isAutoma = false, alias = ModGooglePlayGames.playerAlias,
        gameType = "sin", playersCount = 2, vendorid = ModFirebase.identifierForVendor) }.onlmatch2.remoteMatchID
    // The result is not read; [other] is expected to attach to the open 2-player sin match made
    // just above.
    otherDevice { createOrAttachToNewMatch(playerID = other, isAutoma = false, alias = other, gameType = "sin", playersCount = 2, vendorid = other) }
    return id
}

/** The matches selector's view on [activity], while it is shown. */
private fun selectorView(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("OnlineMatchesSelectorFragment")?.view

/** Opens the single game selector on the main menu of [activity], listing a match BOB joined. */
private fun openTheSelectorWithBobsMatch(activity: MainActivity) {
    matchJoinedBy("BOB")
    activity.findViewById<View>(R.id.playSingleGameOnlineBtn).performClick()
    assertTrue(pumpUntil { selectorView(activity) != null })
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineMatchesSelectorTest {

    @Test
    fun matchesInProgressAreListedOneAbandonedBySwipingTheOtherResumed() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        // Makes two matches, BOB's then CAROL's; ids[1] is Carol's match, used below to check the
        // abandon.
        val ids = listOf("BOB", "CAROL").map(::matchJoinedBy)
        activity.findViewById<View>(R.id.playSingleGameOnlineBtn).performClick()
        val selector = { selectorView(activity) }
        assertTrue(pumpUntil { selector()?.findViewById<RecyclerView>(R.id.matchesList)?.childCount == 2 })
        val list = selector()!!.findViewById<RecyclerView>(R.id.matchesList)
        // Swiping the second child abandons its match. The check below expects the server to name
        // this player as the abandoner and to turn the seat into an automa.
        swipeLeft(list, list.getChildAt(1))
        val carolsPlayers = remoteDocument(ids[1] + "_players")
        assertTrue(pumpUntil { carolsPlayers()?.toObject(RemotePlayers::class.java)?.players?.any { it.abandonerPlayerID == ModGooglePlayGames.playerID && it.automa } == true })
        // Read right after the server check with no further pump, so the adapter must already have
        // dropped the swiped row.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.entry).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        assertEquals(ids[0], GameManager.game.remoteMatchID)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineMatchesSelectorSwipeTest {

    @Test
    fun afterASwipeTheTappedRowOpensItsOwnMatch() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        // associateWith keys each match id by its player's name, so the tapped row can be checked
        // by name whatever its position.
        val ids = listOf("MARCO", "ZOE", "KENJI").associateWith(::matchJoinedBy)
        activity.findViewById<View>(R.id.playSingleGameOnlineBtn).performClick()
        val selector = { selectorView(activity) }
        assertTrue(pumpUntil { selector()?.findViewById<RecyclerView>(R.id.matchesList)?.childCount == 3 })
        val list = selector()!!.findViewById<RecyclerView>(R.id.matchesList)
        swipeLeft(list, list.getChildAt(0))
        // Waits until the adapter and the laid-out children both reach 2 and no animation runs, so
        // getChildAt sees only the remaining rows.
        assertTrue(pumpUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 && !list.isAnimating })
        (0 until list.childCount).map { list.getChildAt(it) }.first { "ZOE" in visibleTexts(it) }.findViewById<View>(R.id.entry).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        // ZOE's row was found by its visible text rather than its position, because removing row 0
        // shifts the rows after it.
        assertEquals(ids["ZOE"], GameManager.game.remoteMatchID)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineMatchesSelectorTitleTest {

    @Test
    fun theSingleGameSelectorHasTheSingleGameTitle() {
        val activity = startAtMainMenu()
        openTheSelectorWithBobsMatch(activity)
        assertEquals(activity.getString(R.string.startMultiPlayerSingleGameTitle), selectorView(activity)!!.findViewById<TextView>(R.id.title).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineMatchesSelectorRotationTest {

    @Test
    fun theSelectorShownWhenTheScreenRotatesIsShownAgainWithItsMatches() {
        val controller = startControllerAtMainMenu()
        openTheSelectorWithBobsMatch(controller.get())
        // Calls controller.get() on each read, so it follows the new activity that recreate()
        // makes; it yields an empty list while no selector is shown.
        val shown = { selectorView(controller.get())?.let(::visibleTexts).orEmpty() }
        assertTrue(pumpUntil { "BOB" in shown() })
        val before = shown()
        controller.recreate()
        // Passes only if the recreated activity shows the same texts, in the same order, as
        // before.
        assertTrue(pumpUntil { shown() == before })
    }
}
