/*
 * Walks the invites screen of the online match starter with three registered players: two with
 * status N and one with O. The list first shows only the two non-offline players, the all button
 * adds the offline one, and a search for "car" keeps one name. Picking Carol and tapping done must
 * put an invite2 message for CAROL on the server. Carol's refusal, sent as another device, must
 * then leave the match with status "D" and the starter's play button enabled again.
 */
package com.telvezo.android.cards.online

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteMatch
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineInvitesTest {

    @Test
    fun theInvitesScreenListsFiltersAndSearchesPlayersThenTheInviteeRefuses() {
        val activity = startAtMainMenu()
        otherPlayer("BOB", "Bob", "N")
        otherPlayer("CAROL", "Carol", "N")
        otherPlayer("DAVE", "Dave", "O")
        val starter = openMatchStarter(activity)
        starter.findViewById<View>(R.id.two).performClick()
        starter.findViewById<View>(R.id.inviteBtn).performClick()
        assertTrue(pumpUntil { activity.supportFragmentManager.findFragmentByTag("OnlineMatchInvitesFragment")?.view != null })
        val invites = activity.supportFragmentManager.findFragmentByTag("OnlineMatchInvitesFragment")!!.requireView()
        val list = invites.findViewById<RecyclerView>(R.id.inviteesList)
        // Reads names from the list's attached child views, so it sees only rows laid out on
        // screen, in on-screen order, not the adapter's full data.
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.playerName).text.toString() }
        assertTrue(pumpUntil { names() == listOf("Bob", "Carol") }) // online now: the players not offline
        invites.findViewById<View>(R.id.allBtn).performClick()
        assertTrue(pumpUntil { names() == listOf("Bob", "Carol", "Dave") })
        // The search runs through the editor action IME_ACTION_SEARCH after the text is set, as
        // the keyboard's search key would trigger it.
        invites.findViewById<EditText>(R.id.searchText).apply { setText("car"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(pumpUntil { names() == listOf("Carol") })
        // After the search the list holds only Carol, so child 0 is her row.
        list.getChildAt(0).findViewById<View>(R.id.entry).performClick()
        invites.findViewById<View>(R.id.doneBtn).performClick()
        // Carol's device receives the invitation and she refuses it; the app sees it: the match is deleted, the starter waits for a new choice.
        assertTrue(pumpUntil { StandInCardsApp.server.messages.any { it["messageIdentifier"] == "invite2" && it["inviteePlayerId"] == "CAROL" } })
        val matchID = StandInCardsApp.server.messages.last()["remoteMatchID"]!!
        otherDevice { refuseInvitationToPlayRemoteMatch(playerID = "CAROL", remoteMatchID = matchID) }
        val match = remoteDocument(matchID)
        // Both conditions must hold in the same poll: the match deleted on the server and the
        // starter ready for a new choice.
        assertTrue(pumpUntil { match()?.toObject(RemoteMatch::class.java)?.status == "D" && starter.findViewById<View>(R.id.playBtn).isEnabled })
    }
}
