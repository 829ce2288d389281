package com.telvezo.android.cards.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.gestures.CardViewTouchesProcessor
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

val game get() = GameManager.game
val south get() = game.southPlayer

fun card(v: CCardValue, c: CCardColor) = south.hand.cards.first { it.value == v && it.color == c }

/**
 * Starts a single game from the main menu's button with the deal fixed for the test: just before the
 * first turn south is made the first player and is given the [wanted] cards (swapped with cards of its
 * hand from the other hands, the stock or the small stocks). Returns at south's turn.
 */
fun MainActivity.startSingleGameWithSouthHolding(vararg wanted: Pair<CCardValue, CCardColor>) {
    Settings.movesExecutionSpeed = "fast"
    Settings.fastCardDistribution = true
    Settings.applySomeDelayBetweenExecutedMoves = false
    NotificationCenter.addObserver(NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererExecuteCompletionAtVisualRenderingCompletion, object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val g = GameManager.eventualGame ?: return
            if (g.infos.substatus != CGameSubstatus.creatingEventualDiscardPile) return
            g.dealerIndex = g.players.indexOfFirst { GameManager.playerIDOfPlayerAfter(it.playerID) == g.southPlayer.playerID }
            val hand = g.southPlayer.hand
            for ((v, c) in wanted) {
                val m = { x: CCard -> x.value == v && x.color == c }
                if (hand.cards.any(m)) continue
                val i = hand.cards.indices.first { j -> hand.cards[j].let { x ->
                    wanted.none { it == x.value to x.color } || hand.cards.indexOfFirst { it.value == x.value && it.color == x.color } < j } }
                val s = hand.cards[i]
                val other = g.players.firstOrNull { it.hand.cards.any(m) }?.hand
                val t = if (other != null) other.cards.first(m).also { other.replace(other.cards.indexOf(it), s) }
                else (g.smallStocks.map { it.cards to it.cardsByUUID } + (g.pack.cards to g.pack.cardsByUUID)).first { it.first.any(m) }.let { (l, map) ->
                    l.first(m).also { l[l.indexOf(it)] = s; map.remove(it.uid); map[s.uid] = s }
                }
                hand.replace(i, t)
            }
        }
    })
    findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
    check(pumpUntil(60_000) { GameManager.eventualGame?.eventualCurrentPlayer?.isSouthPlayer() == true && game.infos.substatus == CGameSubstatus.playerTurnInProgress })
    pump(3_000)
}

fun MainActivity.cardView(c: CCard): CardView = findViewById(c.uid + 1000)

private fun send(v: View, action: Int, x: Float, y: Float, down: Long, time: Long) {
    val e = MotionEvent.obtain(down, time, action, x, y, 0)
    v.dispatchTouchEvent(e)
    e.recycle()
}

/** Taps [v] at its centre (a touch down and up). */
fun tap(v: View, down: Long = SystemClock.uptimeMillis()) {
    send(v, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, down, down)
    send(v, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, down, down + 50)
}

/** Two taps 100 ms apart, then lets the gesture complete. */
fun doubleTap(v: View) {
    val t = SystemClock.uptimeMillis()
    tap(v, t)
    tap(v, t + 100)
    settle()
}

fun centerInWindow(v: View): Pair<Float, Float> {
    val l = IntArray(2)
    v.getLocationInWindow(l)
    return l[0] + v.width * v.scaleX / 2 to l[1] + v.height * v.scaleY / 2
}

/**
 * Drags [cv] with a finger so that its centre goes to the window point ([tx], [ty]), then lifts it: the card
 * follows the finger, so each of the ten moves is one step away from the touched point.
 */
fun drag(cv: CardView, tx: Float, ty: Float) {
    val (cx, cy) = centerInWindow(cv)
    val t = SystemClock.uptimeMillis()
    val x0 = cv.width / 2f
    val y0 = cv.height / 2f
    send(cv, MotionEvent.ACTION_DOWN, x0, y0, t, t)
    for (i in 1..10) {
        send(cv, MotionEvent.ACTION_MOVE, x0 + (tx - cx) / 10, y0 + (ty - cy) / 10, t, t + 20L * i)
        pump(20)
    }
    send(cv, MotionEvent.ACTION_UP, x0 + (tx - cx) / 10, y0 + (ty - cy) / 10, t, t + 220)
    settle()
}

/** Lets the moves of a gesture be executed and drawn. */
fun settle() {
    pump(500)
    pumpUntil { !CardViewTouchesProcessor.isThereAGestureInProgress }
    pump(1_000)
}
