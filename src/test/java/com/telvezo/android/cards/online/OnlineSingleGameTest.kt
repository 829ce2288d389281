/*
 * Holds three online single-game tests in which matchmaking times out fast and the south player
 * plays by itself. The first checks that when no opponent comes, the empty seat goes to exactly
 * one automa whose id starts with AUTOMA and whose turns reach the commands document. The second
 * stops the activity during matchmaking, resumes it after a second, and still expects the game
 * screen. The third leaves a match whose own writes are still pending and resumes a second match
 * made as another device. It then checks that the second match's documents are still listened to.
 */
package com.telvezo.android.cards.online

import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchesSelectorFragment
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.ONMSOnlineMatch2FirestoreAPI
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startControllerAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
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
        // single fails the test unless exactly one player is an automa.
        val automa = game.players.single { it.type == CPlayerType.automa }
        assertTrue(automa.playerID.startsWith("AUTOMA"))
        val commands = remoteDocument(game.remoteMatchID + "_commands")
        // Polls, with a limit of 120_000, for a row whose fourth '@' field is the automa's id,
        // that is a turn written for the automa.
        assertTrue(pumpUntil(120_000) { commandRows(commands).any { it.split("@")[3] == automa.playerID } })
        // Prints every row to the test output; it asserts nothing.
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
        // Keeps the activity stopped while one second of clock runs.
        pump(1_000)
        controller.start().resume()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineResumeAnotherMatchWhileWritesPendTest {

    @Test
    fun leavingAMatchWithItsOwnMovesStillPendingAndResumingAnotherKeepsTheOtherMatchListened() {
        val activity = startAtMainMenu()
        ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout = true
        southPlaysByItself()
        startMatchmakingForTwo(activity)
        // this device plays both seats, so the commands it last read are its own, still pending
        assertTrue(pumpUntil(120_000) { ONMSOnlineMatch2FirestoreAPI.matchPlayersCommandsDocumentSnapshot?.metadata?.hasPendingWrites() == true })
        // a second match, between Carol and the app's player, is in progress
        val second = otherDevice { createOrAttachToNewMatch(playerID = "CAROL", isAutoma = false, alias = "Carol", gameType = "sin", playersCount = 2, vendorid = "CAROLPhone") }.onlmatch2.remoteMatchID
        // This call, for this device's player, fills the second seat of Carol's 2-player match.
        otherDevice { createOrAttachToNewMatch(playerID = ModGooglePlayGames.playerID, isAutoma = false, alias = ModGooglePlayGames.playerAlias, gameType = "sin", playersCount = 2, vendorid = ModFirebase.identifierForVendor) }
        // the game screen closes and resumes the second match at once, as it does to reload a frozen match
        GameFragment.getEventualGameFragment()!!.destroyGameManagerAndDismiss { OnlineMatchesSelectorFragment.tryToResumeOnlineGame(second, CGameType.single) }
        assertTrue(pumpUntil { GameManager.eventualGame?.remoteMatchID == second })
        // Checked once, right after the switch; it only requires that a match document listener is
        // set.
        assertTrue(ONMSOnlineMatch2FirestoreAPI.matchDocumentListener != null)
        // Carol leaves: the second match's players reach the app
        otherDevice { abandonOnlineGame(playerID = "CAROL", remoteMatchID = second) }
        // Carol's abandon can reach the players snapshot only if its listener follows the second
        // match.
        assertTrue(pumpUntil { ONMSOnlineMatch2FirestoreAPI.matchPlayersDocumentSnapshot?.toObject(RemotePlayers::class.java)?.players?.any { it.abandonerPlayerID == "CAROL" } == true })
    }
}
