/*
 * Plays one turn on each side of a two-human online match. Bob's turn is written directly into the
 * match's commands document, as Bob's device would write it. The app's following turn is then read
 * back from that document. Bob's row is built, and the app's row decoded, with the same converter
 * the app uses, so the test checks both directions of that encoding.
 */
package com.telvezo.android.cards.online

import com.google.firebase.firestore.FirebaseFirestore
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.Firestore2GameModelConverter
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommand
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OnlineTwoHumansTest {

    @Test
    fun aSecondPlayerJoinsAndTheMovesOfEachSideReachTheOther() {
        val activity = startAtMainMenu()
        southPlaysByItself()
        val matchID = startMatchWithBob(activity)
        val game = GameManager.game
        val bob = game.players.single { it.playerID == "BOB" }
        // Waits until it is Bob's turn and he holds 11 cards; the turn built below takes one card
        // and discards that same card.
        assertTrue(pumpUntil(60_000) { game.eventualCurrentPlayer == bob && bob.hand.size == 11 })
        // Bob's device plays his turn (takes the stock's top card and discards it) and writes it as the app writes its own.
        val card = game.pack.cards.last().uid
        val row = Firestore2GameModelConverter.convert2Firestore(bob.remoteOnlinePlayerIndex!!, game.currentPlayerTurn.UID,
            listOf(CPlayerMoveFactory.buildTakeCardFromStock(listOf(card)), CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(card))), "BOB", Date())
        val commands = remoteDocument(matchID + "_commands")
        assertTrue(pumpUntil { commands() != null })
        FirebaseFirestore().collection("onlmatches2").document(matchID + "_commands")
            .set(RemoteCommands((commandRows(commands).map { RemoteCommand(it) } + row).toMutableList()))
        assertTrue(pumpUntil(30_000) { game.discardPile.cards.lastOrNull()?.uid == card && game.eventualCurrentPlayer != bob })
        // Waits until the last row's fourth '@' field names the south player, meaning the app has
        // written its own turn.
        assertTrue(pumpUntil(60_000) { commandRows(commands).last().split("@")[3] == game.southPlayer.playerID })
        // as Bob's device reads it: the moves of the app's turn
        assertEquals(game.lastTurn(game.southPlayer)!!.significativeMoves.toString(), Firestore2GameModelConverter.convertCommandsFromFirestore(commandRows(commands).last()).moves.toString())
    }
}
