/*
 * Drives a two-player online score game from the main menu to the end of its second match and
 * checks that the server's copy of the match ends with status "C". Debug switches shorten
 * matchmaking, make the south player play by itself, pick the turns-count end detector with
 * turnsToCompletePointBasedGame at 2, and force each match to end on its first turn, so the
 * next-game and play-again buttons come after few turns. The server's copy is read through
 * remoteDocument listeners, which pumpUntil polls.
 */
package com.telvezo.android.cards.online

import android.view.View
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteMatch
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.scoresButton
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineCompletionTest {

    @Test
    fun theScoreGamesNextMatchStartsAndAtItsEndTheMatchIsCompletedOnTheServer() {
        val activity = startAtMainMenu()
        ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout = true
        southPlaysByItself()
        Settings.multipleTurnsEndGameDetector = "TurnsCountBasedEndGameDetector"
        Settings.turnsToCompletePointBasedGame = 2
        ModConstants.debugForceDrew = true // each match ends with its first turn
        fun button(id: Int): View? = scoresButton(activity, id)
        val starter = openMatchStarter(activity, R.id.playScoreGameOnlineBtn)
        starter.findViewById<View>(R.id.two).performClick()
        starter.findViewById<View>(R.id.playBtn).performClick()
        assertTrue(pumpUntil(120_000) { button(R.id.nextGameButton) != null })
        val game = GameManager.game
        // the next match's cards, shuffled by this device, reach the other devices with the match's last turn
        val commands = remoteDocument(game.remoteMatchID + "_commands")
        // Polls the commands document until some row's third '@' field holds a '~'-separated item
        // starting with "29/". The next-game button is clicked only after this row is seen.
        assertTrue(pumpUntil { commandRows(commands).any { row -> row.split("@")[2].split("~").any { it.startsWith("29/") } } })
        button(R.id.nextGameButton)!!.performClick()
        // The next match counts as started once a turn is in progress and every player again holds
        // at least 10 cards.
        assertTrue(pumpUntil { game.infos.substatus == CGameSubstatus.playerTurnInProgress && game.players.all { it.hand.size >= 10 } })
        assertTrue(pumpUntil(120_000) { button(R.id.playAgainButton) != null })
        val match = remoteDocument(game.remoteMatchID!!)
        // The listener is a separate Firestore client, so the status it reads is the server's, not
        // the app's in-memory game.
        assertTrue(pumpUntil { match()?.toObject(RemoteMatch::class.java)?.status == "C" })
    }
}
