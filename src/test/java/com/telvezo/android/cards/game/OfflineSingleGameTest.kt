/*
 * Checks the offline single game from the main menu to the scores, and three automa engine rules.
 * The two UI tests start MainActivity at the main menu and set Settings. They then press the
 * offline single game button and pump the main looper until GameManager's game reaches the awaited
 * state. The other two tests build engine data objects by hand and call their methods directly.
 * Settings is shared by the whole process, so the test that changes the small stock and discard
 * pile choices sets them back in a finally block.
 */
package com.telvezo.android.cards.game

import android.view.View
import androidx.fragment.app.DialogFragment
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue.*
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.*
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor.clubs
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor.hearts
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * StandInCardsApp points the app at the local cards server before the startup modules run, once
 * for each test's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class OfflineSingleGameTest {

    /** The main menu's offline single game, with south played by an automa too, from the deal to the scores. */
    @Test
    fun singleGameVsAutomasReachesTheScores() {
        val activity = startAtMainMenu()
        // With south played by an automa, no gesture is needed: all four players move by
        // themselves until the game ends.
        Settings.forceSouthPlayerToAutoma = true
        // Fast moves and distribution with no pause between moves keep a whole game within the 600
        // 000 ms wait below.
        Settings.movesExecutionSpeed = "fast"
        Settings.fastCardDistribution = true
        Settings.applySomeDelayBetweenExecutedMoves = false
        activity.findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.gameFragment })
        // The deal is complete when four hands hold 11 cards each, both small stocks exist and the
        // discard pile holds one card.
        assertTrue(pumpUntil { GameManager.eventualGame?.run {
            players.size == 4 && players.all { it.hand.size == 11 } && smallStocks.size == 2 && discardPile.cards.size == 1 } == true })

        // The scores dialog is found by the same fragment tag that scoresButton in the test
        // support looks up.
        assertTrue(pumpUntil(600_000) { activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog") != null })
        val game = GameManager.game
        assertEquals(CGameStatus.completed, game.infos.status)
        // More than four turns means play went past the first round of the four players, and at
        // least one meld was laid.
        assertTrue(game.turns.size > 4 && game.melds.isNotEmpty())
        assertTrue((activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog") as DialogFragment).dialog!!.isShowing)
    }

    /** The automa's view of 8♣ down to 2♣ closed by 2♥ as the ace: the 2♥ is the pinella, at the end, so semi-clean. */
    @Test
    fun descendingBurracoEndingWithAPinellaIsSemiClean() {
        val values = listOf(ECardValue.eight, ECardValue.seven, ECardValue.six, ECardValue.five, ECardValue.four, ECardValue.three, ECardValue.two)
        // The cards get uids 0 to 6 for 8♣ down to 2♣, and the 2♣ is flagged as pinella too. The
        // 2♥ gets uid 7.
        val cards = values.mapIndexed { i, v -> ECard(i.toByte(), ERearColor.blue, clubs, v, isPinella = v == ECardValue.two) } +
            ECard(7, ERearColor.blue, hearts, ECardValue.two, isPinella = true)
        // Eight values, the seven plus ace, match the eight uids. The 2♥ at the end is thus
        // recorded as the ace of clubs placed before the two.
        val meld = EMeld(cards.map { it.uid }, values + ECardValue.ace, List(8) { clubs },
            AceInSequencePosition.atBeginBeforeTwo, MeldType.descendingSequence, "m")
        // The meld holds only uids and values, so the EPack supplies the cards' real suits and
        // pinella flags.
        assertTrue(meld.isBurracoSemiPulito(EPack(cards)))
    }

    /** A branch of an automa's move generation, cloned for the next step, keeps the jokers already taken and the meld cards of the turn begin. */
    @Test
    fun automaMovesBranchCloneKeepsTheTurnBookkeeping() {
        val jokers = listOf<Byte>(1, 2).map { ECard(it, ERearColor.blue, ECardColor.redJoker, ECardValue.joker) }
        // Only the pack, with jokers 1 and 2, and the two bookkeeping collections matter here; the
        // hands, stock and discard pile are empty.
        val data = GeneratorData(EHand(), listOf(), listOf(), 0, null, listOf(), 0, 0, false, EDiscardPile(), EStock(), null, null,
            EPack(jokers), listOf(), otherPlayersPartialKnownHands = mapOf(), otherPlayersHandsCardsCount = mapOf())
        data.alreadyTakenJokers.addCard(1)
        data.cardUIDSOfExistingMeldsAtTurnBegin = mutableSetOf(1)

        val branch = data.deepClone()
        branch.alreadyTakenJokers.addCard(2)

        assertTrue(branch.alreadyTakenJokers.contains(1))
        assertEquals(setOf<Byte>(1), branch.cardUIDSOfExistingMeldsAtTurnBegin)
        // The branch saw joker 1 but its taking of joker 2 did not reach the source. So the clone
        // copied the taken jokers instead of sharing them.
        assertFalse(data.alreadyTakenJokers.contains(2))
    }

    /** South, an automa whose team leaves the small stock to north, can meld its whole hand yet does not take the small stock. */
    @Test
    fun automaLeavesTheSmallStockToTheTeammateTheSettingNames() {
        val activity = startAtMainMenu()
        Settings.forceSouthPlayerToAutoma = true
        Settings.enginePlayerStrengthDetectionMode = "strong"
        Settings.northSouthTeamWhoTakesSmallStock = "north"
        Settings.northSouthTeamDiscardPileCatcher = "north"
        try {
            // Eleven cards, 3–9♥ and 3–6♣, form two sequences, so south can meld its whole hand in
            // its first turn.
            val hand = listOf(three, four, five, six, seven, eight, nine).map { it to CCardColor.hearts } +
                listOf(three, four, five, six).map { it to CCardColor.clubs }
            activity.startSingleGameWithSouthHolding(*hand.toTypedArray())
            // The check waits for the turn to pass, after which the small stock decision for this
            // turn has been made.
            assertTrue(pumpUntil(120_000) { GameManager.eventualGame?.eventualCurrentPlayer?.isSouthPlayer() == false })
            assertFalse(game.playerTeam(south).smallStockWasTakenInOnePlayerHand())
        } finally {
            // Later tests in the same process would otherwise find the strong engine and north as
            // taker.
            Settings.enginePlayerStrengthDetectionMode = "balanced"
            Settings.northSouthTeamWhoTakesSmallStock = "none"
            Settings.northSouthTeamDiscardPileCatcher = "none"
        }
    }
}
