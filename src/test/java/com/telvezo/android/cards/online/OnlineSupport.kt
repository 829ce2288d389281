package com.telvezo.android.cards.online

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

/** The app's south player plays by itself (as an automa would) at the fastest pace the settings give. */
fun southPlaysByItself() {
    Settings.forceSouthPlayerToAutoma = true
    ModConstants.debugForceAutomaStrength = 0.01
    Settings.movesExecutionSpeed = "fast"
    Settings.fastCardDistribution = true
    Settings.applySomeDelayBetweenExecutedMoves = false
}

/** Taps the main menu's online single (or score) game button and returns the match starter's view once it shows. */
fun openMatchStarter(activity: MainActivity, button: Int = R.id.playSingleGameOnlineBtn): View {
    activity.findViewById<View>(button).performClick()
    val starter = { activity.supportFragmentManager.findFragmentByTag("OnlineMatchesStarterFragment")?.view }
    assertTrue(pumpUntil { starter() != null })
    pump(1_000) // the starter skips a click that comes within its first second of clock
    return starter()!!
}

/** From the main menu, asks for a 2 players match and waits until the server has made it and the app waits for a player. */
fun startMatchmakingForTwo(activity: MainActivity) {
    val starter = openMatchStarter(activity)
    starter.findViewById<View>(R.id.two).performClick()
    starter.findViewById<View>(R.id.playBtn).performClick()
    assertTrue(pumpUntil { GameManager.eventualGame?.remoteMatchID != null })
}

/** From the main menu, a 2 players match that Bob's device joins while the app waits for a player; returns the match's id at the game screen. */
fun startMatchWithBob(activity: MainActivity): String {
    startMatchmakingForTwo(activity)
    val joined = otherDevice { createOrAttachToNewMatch(playerID = "BOB", isAutoma = false, alias = "Bob", gameType = "sin", playersCount = 2, vendorid = "BOBPhone") }
    assertEquals(GameManager.game.remoteMatchID, joined.onlmatch2.remoteMatchID)
    assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
    return joined.onlmatch2.remoteMatchID
}

/** A finger's tap on [view]'s centre. */
fun tap(view: View) {
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, view.height / 2f, 0))
    pump(500)
}

/** Another device's view of onlmatches2/[id] (its own Firestore client): the latest snapshot. */
fun remoteDocument(id: String): () -> DocumentSnapshot? {
    var last: DocumentSnapshot? = null
    FirebaseFirestore().collection("onlmatches2").document(id).addSnapshotListener { s, _ -> last = s }
    return { last }
}

fun commandRows(commands: () -> DocumentSnapshot?): List<String> =
    commands()?.toObject(RemoteCommands::class.java)?.commands?.map { it.value } ?: emptyList()

/** Another device's player on the cards server, through the same API the app uses: [status] O offline, N in the game. */
fun otherPlayer(id: String, alias: String, status: String) = runBlocking {
    ModCardsServer.playerService.upsertPlayer(playerid = id, androidplayerid = alias, gameID = "brit")
    ModCardsServer.playerService.upsertPlayerStatus(id, "brit", id + "Phone", status, "n.a.", "n.a.", "198", "0", "en", "1")
}

/** The button of the alert on screen (AlertDialog.BUTTON_POSITIVE, ...). */
fun alertButton(which: Int): View? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(which)

/** Another device's call to the cards server, through the same API the app uses. */
fun <T> otherDevice(call: suspend OnlineMatch2API.() -> Response<T>): T = runBlocking { ModCardsServer.onlineMatch2Service.call().body()!! }

/** A left swipe across [item] through its list's touch handling, as a finger makes it. */
fun swipeLeft(list: RecyclerView, item: View) {
    val y = item.top + item.height / 2f
    val t = SystemClock.uptimeMillis()
    for (i in 0..11) {
        val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 11) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
        val e = MotionEvent.obtain(t, t + i * 10, action, item.width * (0.95f - i * 0.08f), y, 0)
        list.dispatchTouchEvent(e)
        e.recycle()
    }
}
