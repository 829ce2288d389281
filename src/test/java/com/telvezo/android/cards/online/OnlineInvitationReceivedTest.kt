/*
 * Checks that an invitation created by another device reaches the app as an alert, that accepting
 * it is recorded on the match's players document, and that the app then opens the game screen. Bob
 * is first registered on the cards server as in the game ("N"). The match is then created through
 * the same server API the app uses, with this device's player as the only invitee.
 */
package com.telvezo.android.cards.online

import android.content.DialogInterface
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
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
class OnlineInvitationReceivedTest {

    @Test
    fun anInvitationReceivedIsAcceptedAndTheGameOpens() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        otherPlayer("BOB", "Bob", "N")
        val me = ModGooglePlayGames.playerID
        val matchID = otherDevice { createNewMatchWithInitees(playerID = "BOB", gameType = "sin", vendorid = "BOBPhone", inviteesPlayersIDS = me, playersCount = 2) }.onlmatch2.remoteMatchID
        assertTrue(pumpUntil { alertButton(DialogInterface.BUTTON_POSITIVE) != null })
        alertButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        val players = remoteDocument(matchID + "_players")
        // Only this player's entry is checked; == true turns a missing snapshot, object or list
        // into false, so pumpUntil keeps polling.
        assertTrue(pumpUntil { players()?.toObject(RemotePlayers::class.java)?.players?.any { it.playerID == me && it.acceptedInvite } == true })
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
    }
}
