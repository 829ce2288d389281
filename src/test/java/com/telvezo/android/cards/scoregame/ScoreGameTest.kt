/*
 * Plays a two-match score game with the automa standing in for the player, checking scores carried
 * between matches, the score details, play again and quit. The top-level helpers set the settings
 * and the forced ending, then open the first match's details. They are shared with the rotation
 * test, which needs the same state before recreating the activity. Scores are read as per-team
 * list sizes on the game object captured after the first match.
 */
package com.telvezo.android.cards.scoregame

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.telvezo.android.cards.*
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Starts a score game of 2 matches, played by the automa, from the main menu of [activity], until the first match's scores show. */
private fun playTheFirstOfTwoMatches(activity: MainActivity) {
    // Fast moves, fast dealing and no delays between moves let the automa finish each match
    // quickly. The turns-count detector with 2 turns makes the game last two matches, and the
    // forced ending closes each match at its first turn.
    Settings.forceSouthPlayerToAutoma = true
    Settings.movesExecutionSpeed = "fast"
    Settings.fastCardDistribution = true
    Settings.applySomeDelayBetweenExecutedMoves = false
    Settings.multipleTurnsEndGameDetector = "TurnsCountBasedEndGameDetector"
    Settings.turnsToCompletePointBasedGame = 2
    ModConstants.debugForceDrew = true // each match ends with its first turn
    activity.findViewById<View>(R.id.playScoreGameOfflineBtn).performClick()
    // The next-game button only appears between matches, so it marks the end of the first one.
    assertTrue(pumpUntil(120_000) { scoresButton(activity, R.id.nextGameButton) != null })
}

/** Opens the first match's score details from its row in the scores dialog of [activity]. */
private fun openTheFirstMatchDetails(activity: MainActivity) {
    val dialog = activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog")!!.requireView()
    // The team scores list is read as the container's first child.
    val teamScores = dialog.findViewById<ViewGroup>(R.id.teamBasedScoresContainerView).getChildAt(0) as RecyclerView
    // Adapter position 1 is tapped as the first match's row; the view holder must already be
    // bound, or !! fails.
    teamScores.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    pump(500)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class ScoreGameTest {

    @Test
    fun matchesFollowWithScoresCarriedOverThenPlayAgainAndQuit() {
        val activity = startAtMainMenu()
        // A lambda, so each call reads the current game, which is replaced after play again.
        val game = { GameManager.eventualGame }
        fun button(id: Int): View? = scoresButton(activity, id)

        playTheFirstOfTwoMatches(activity)
        val firstGame = game()!!
        assertEquals(listOf(1, 1), firstGame.teams.map { it.scores.size })
        val dialog = activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog")!!.requireView()
        // The title carries the match number out of the total, here "(1/2)".
        assertTrue(dialog.findViewById<TextView>(R.id.endGameAndScoreTitle).text.contains("(1/2)"))
        // the match's row opens its score details
        openTheFirstMatchDetails(activity)
        val details = activity.supportFragmentManager.findFragmentByTag("scoreDetailsFragment")!!.requireView()
        assertTrue(details.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount > 2)
        // The toolbar's navigation button is its first ImageButton child; tapping it must remove
        // the details fragment.
        details.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        pump(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag("scoreDetailsFragment"))

        button(R.id.nextGameButton)!!.performClick()
        assertTrue(pumpUntil { game()?.infos?.substatus == CGameSubstatus.playerTurnInProgress })
        // Each player holding at least 10 cards shows a fresh deal for the second match.
        assertTrue(game()!!.players.all { it.hand.size >= 10 })
        // The same game object still holds one score per team, so the scores carry over into the
        // next match.
        assertEquals(listOf(1, 1), firstGame.teams.map { it.scores.size }) // carried over

        assertTrue(pumpUntil(120_000) { button(R.id.playAgainButton) != null })
        assertEquals(CGameStatus.completed, firstGame.infos.status)
        // After the second match the game is completed, with two scores per team.
        assertEquals(listOf(2, 2), firstGame.teams.map { it.scores.size })

        button(R.id.playAgainButton)!!.performClick()
        // The identity check keeps the old game from satisfying the wait. The quit button appears
        // once the new game's first match is scored, hence one score per team.
        assertTrue(pumpUntil(120_000) { game() !== firstGame && button(R.id.quitButton) != null })
        assertEquals(listOf(1, 1), game()!!.teams.map { it.scores.size })

        button(R.id.quitButton)!!.performClick()
        pump(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button of the alert is the one that leaves, and the game is then cleared.
        assertTrue(pumpUntil { activity.navController.currentDestination?.label == "fragment_main_menu" })
        assertNull(game())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class ScoreDetailsRotationTest {

    @Test
    fun theScoreDetailsShownWhenTheScreenRotatesAreShownAgain() {
        val controller = startControllerAtMainMenu()
        playTheFirstOfTwoMatches(controller.get())
        openTheFirstMatchDetails(controller.get())
        // Reads the visible texts of the details fragment in whichever activity the controller
        // holds now, giving an empty list when the fragment has no view.
        val shown = { controller.get().supportFragmentManager.findFragmentByTag("scoreDetailsFragment")?.view?.let(::visibleTexts).orEmpty() }
        val before = shown()
        // More than two texts shows the details actually have rows to compare.
        assertTrue(before.size > 2)
        controller.recreate()
        // After recreation the same texts must show again, in the same order.
        assertTrue(pumpUntil { shown() == before })
    }
}
