package com.telvezo.android.cards.online

import android.content.DialogInterface
import android.view.View
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineSuspensionTest {

    @Test
    fun aSuspensionIsRefusedThenAcceptedAndTheMatchResumesThroughTheResumeRequest() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        val matchID = startMatchWithBob(activity)
        val me = ModGooglePlayGames.playerID
        val players = remoteDocument(matchID + "_players")
        fun player(id: String) = players()?.toObject(RemotePlayers::class.java)?.players?.single { it.playerID == id }
        // Bob proposes to suspend; the app asks its player, who refuses; Bob's device sees it.
        otherDevice { proposeOnlineGameSuspension(playerID = "BOB", remoteMatchID = matchID) }
        assertTrue(pumpUntil { alertButton(DialogInterface.BUTTON_NEUTRAL) != null })
        alertButton(DialogInterface.BUTTON_NEUTRAL)!!.performClick()
        assertTrue(pumpUntil { player(me)?.refusedToSuspend == true })
        // The app's player proposes it from the in-game menu and Bob accepts: the match is suspended, the app back at the main menu.
        activity.findViewById<View>(R.id.simpleOnBoardingCloseBtn)?.takeIf { it.isShown }?.let { tap(it) }
        tap(activity.findViewById(R.id.menuBtn))
        activity.supportFragmentManager.findFragmentByTag("secondaryMenuDialog")!!.requireView().findViewById<View>(R.id.suspendGameButton).performClick()
        assertTrue(pumpUntil { player("BOB")?.askedToSuspend == true })
        otherDevice { acceptOnlineGameSuspension(playerID = "BOB", remoteMatchID = matchID) }
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.mainMenuFragment && GameManager.eventualGame == null })
        // Bob asks to resume: the app receives the request message and its player accepts; the match goes on.
        otherDevice { askOnlineOpponentsToResumeSuspendedGame(playerID = "BOB", remoteMatchID = matchID) }
        assertTrue(pumpUntil { alertButton(DialogInterface.BUTTON_POSITIVE) != null })
        alertButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment && GameManager.eventualGame?.infos?.status == CGameStatus.playing })
    }
}
