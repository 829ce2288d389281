/*
 * Sends an offline game in progress to support through the rules dialog, abandons it, then loads
 * it back by the support id the server stored. The two top-level helpers drive dialogs by visible
 * text and are shared with other tests in this package: tapText finds the entry and answerAlert
 * fills in the prompt that follows. Equality of the match id and of south's card uids proves the
 * game loaded is the one that was sent.
 */
package com.telvezo.android.cards.server

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telvezo.android.cards.*
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Taps the shown entry labelled [text] on the screen or in the latest dialog. */
fun tapText(activity: MainActivity, text: String) {
    // Depth-first search for a shown TextView whose text is exactly the given string; it returns
    // the first match in child order.
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // A showing latest dialog is searched before the activity; firstNotNullOf throws if neither
    // contains the text.
    var v = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView).firstNotNullOf { find(it) }
    // Climbs the parents until one has a click listener, since the text may sit inside a clickable
    // row.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** Types [text] in the latest alert's field and presses its positive button. */
fun answerAlert(text: String) {
    val alert = ShadowAlertDialog.getLatestAlertDialog()
    // Takes the first EditText found depth-first in the alert.
    fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(alert.window!!.decorView)!!.setText(text)
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class, qualifiers = "h3000dp")
class ContactSupportTest {

    @Test
    fun gameInProgressSentToSupportLoadsBack() {
        val server = StandInCardsApp.server
        val activity = startAtMainMenu()
        val toast = { ShadowToast.getTextOfLatestToast() }
        startAnOfflineGame(activity)
        val matchID = GameManager.game.matchID
        // The server must record the player with status "P" before the game is sent.
        assertTrue(pumpUntil { server.players[ModGooglePlayGames.playerID]?.status == "P" })
        // South's card uids are kept to compare with the hand after loading.
        val hand = GameManager.game.southPlayer.hand.cards.map { it.uid }
        GameFragment.eventualGameFragment!!.openRulesAndSupport()
        pump(500)
        tapText(activity, activity.getString(R.string.Send_Game_In_Progress_to_Support))
        answerAlert("cards vanish")
        assertTrue(pumpUntil { toast() == activity.getString(R.string.Game_Sent_To_Support) })
        // Exactly one support game must be stored; its key is the id typed into the load prompt.
        val supportID = server.supportGames.keys.single()

        // Closes the rules dialog before the game is abandoned.
        ShadowDialog.getLatestDialog().dismiss()
        abandonTheGame(activity)
        activity.findViewById<View>(R.id.rulesAndSupportButton).performClick()
        pump(500)
        tapText(activity, activity.getString(R.string.Load_Game_Sent_to_Support))
        answerAlert(supportID)
        assertTrue(pumpUntil { toast() == activity.getString(R.string.Game_Loaded_Succesfully) })
        assertEquals(matchID, GameManager.game.matchID)
        // The loaded hand must hold the same cards in the same order.
        assertEquals(hand, GameManager.game.southPlayer.hand.cards.map { it.uid })
    }
}
