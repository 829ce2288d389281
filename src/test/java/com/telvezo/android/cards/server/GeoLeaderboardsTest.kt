/*
 * Checks the geographic leaderboards against StandInCardsApp.server. The first test seeds two
 * players' locations and scores through the app's own services, then checks that only the nearby
 * one is listed and that the online filter empties the area. The second test checks that the month
 * and score choices survive closing and reopening the dialog. The device is placed before the
 * activity starts so startup sees that location.
 */
package com.telvezo.android.cards.server

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.telvezo.android.cards.*
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class, qualifiers = "h1500dp")
class GeoLeaderboardsTest {

    @Test
    fun geoLeaderboardsListThePlayersInsideTheMapAroundTheDeviceForTheChosenFilters() {
        placeDevice(45.07, 7.68)
        val activity = startAtMainMenu()
        // Seeding waits until login completes, then calls the same services the app uses.
        assertTrue(pumpUntil { ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted })
        // two other devices publish an offline single game: Anna near Turin, Bruno in Rome (off the map)
        val now = (System.currentTimeMillis() / 1000).toString()
        runBlocking {
            for ((alias, lat, lng) in listOf(Triple("Anna", "45.1", "7.6"), Triple("Bruno", "41.9", "12.5"))) {
                ModCardsServer.playerService.upsertPlayer(playerid = alias, androidplayerid = alias, gameID = "brit")
                ModCardsServer.playerService.updatePlayerLocation(alias, "brit", "device-$alias", lat, lng)
                // Both players get the same game values, so only their location decides which one
                // is listed.
                ModCardsServer.leaderboardsService.updatePlayerScore(playerid = alias, playerstrength = "0.5", gamemode = "off", gametype = "sin",
                    gameresult = "n", starttime = now, points = "30", x2 = "0", endtime = now)
            }
        }
        activity.findViewById<View>(R.id.geoleaderboards).performClick()
        // Gives an empty string when the label is missing, so contains is safe to call while the
        // screen loads.
        val label = { activity.findViewById<TextView>(R.id.loadingLabel)?.text?.toString() ?: "" }
        val texts = { visibleTexts(activity.window.decorView) }
        assertTrue(pumpUntil { "Anna" in texts() })
        // The label is passed as the message, so a failure shows what it said.
        assertTrue(label(), label().contains(activity.getString(R.string.onePlayerInThisArea)))
        assertTrue("Bruno" !in texts())
        activity.findViewById<View>(R.id.online).performClick()
        // Neither seeded score matches the online filter, so the area reads as empty.
        assertTrue(pumpUntil { label().contains(activity.getString(R.string.noPlayersInThisArea)) })
        assertTrue("Anna" !in texts())
        // The filter choice is persisted in Settings.
        assertEquals(2, Settings.shownGeoLeaderboardsLeaderboard)
    }

    @Test
    fun geoLeaderboardsKeepTheChosenMonthAndScoreOnReopening() {
        placeDevice(45.07, 7.68)
        val activity = startAtMainMenu()
        val button = { id: Int -> activity.findViewById<MaterialButton>(id) }
        activity.findViewById<View>(R.id.geoleaderboards).performClick()
        assertTrue(pumpUntil { button(R.id.month) != null })
        // Picks the month period and the score ordering before closing.
        button(R.id.month).performClick()
        button(R.id.score).performClick()
        button(R.id.closeButton).performClick()
        // Waits for the dialog to be gone and the menu button back, so the reopening below opens a
        // new dialog.
        assertTrue(pumpUntil { button(R.id.month) == null && activity.findViewById<View>(R.id.geoleaderboards) != null })
        activity.findViewById<View>(R.id.geoleaderboards).performClick()
        assertTrue(pumpUntil { button(R.id.month) != null })
        // Month and score stay checked, and year is not.
        assertTrue(button(R.id.month).isChecked && !button(R.id.year).isChecked && button(R.id.score).isChecked)
    }
}
