package com.telvezo.android.cards.online

import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startControllerAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineSingleGameTest {

    @Test
    fun matchmakingEndsWithTheEmptySeatFilledByAnAutomaPlayedByThisDevice() {
        val activity = startAtMainMenu()
        ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout = true
        southPlaysByItself()
        startMatchmakingForTwo(activity)
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        val game = GameManager.game
        val automa = game.players.single { it.type == CPlayerType.automa }
        assertTrue(automa.playerID.startsWith("AUTOMA"))
        val commands = remoteDocument(game.remoteMatchID + "_commands")
        assertTrue(pumpUntil(120_000) { commandRows(commands).any { it.split("@")[3] == automa.playerID } })
        commandRows(commands).forEach { println(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineMatchmakingAfterBackgroundTest {

    @Test
    fun matchmakingSentToTheBackgroundAndBackStillEndsInTheGame() {
        val controller = startControllerAtMainMenu()
        val activity = controller.get()
        ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout = true
        southPlaysByItself()
        startMatchmakingForTwo(activity)
        // the app goes to the background and back while it waits for a player
        controller.pause().stop()
        pump(1_000)
        controller.start().resume()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
    }
}
