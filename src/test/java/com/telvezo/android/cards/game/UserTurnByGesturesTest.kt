/*
 * Plays south's turn by touch gestures and checks that the game model follows each one: take from
 * the stock, create a meld, attach to it and discard. Two refused moves are tried as well, and the
 * error message view must show the localized refusal text. Hand sizes are checked after each step
 * to prove that no card moved.
 */
package com.telvezo.android.cards.game

import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor.*
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue.*
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class UserTurnByGesturesTest {

    /** South's turn by gestures on the card views: take from the stock, create a meld, attach, discard; refusals. */
    @Test
    fun takeMeldAttachAndDiscard() = startAtMainMenu().run {
        startSingleGameWithSouthHolding(four to clubs, five to clubs, six to clubs)
        // The error is read from the visible texts of the error message view, so a hidden message
        // counts as none.
        val error = { visibleTexts(findViewById(R.id.errorMessage)) }
        // A double tap on a hand card asks to discard it, which is refused before any card was
        // taken; the hand stays at 11.
        doubleTap(cardView(card(four, clubs)))
        assertEquals(listOf(R.string.impossibileProceedWithMoveYouHaventGotACardYet.localized()), error())
        assertEquals(11, south.hand.size)

        val top = game.pack.cards.last()
        doubleTap(cardView(top))
        assertTrue(south.hand.contains(top.uid))

        val (x, y) = centerInWindow(findViewById(R.id.gameScrollView))
        drag(cardView(card(four, clubs)), x, y)
        val meld = game.melds.single()
        assertEquals(listOf(four), meld.cards.map { it.value })
        // With only the single 4♣ on the field, the discard is refused. The hand holds 12 after
        // the take minus 1 in the meld, so 11.
        doubleTap(cardView(south.hand.cards.first()))
        assertEquals(listOf(R.string.impossibileToPassTurn_ThereAreWrongMeldsOnTheGameField.localized()), error())
        assertEquals(11, south.hand.size)

        val (mx, my) = centerInWindow(cardView(meld.cards[0]))
        drag(cardView(card(five, clubs)), mx + 20, my)
        drag(cardView(card(six, clubs)), mx + 40, my)
        assertEquals(setOf(four, five, six), game.melds.single().cards.map { it.value }.toSet())

        val turns = game.turns.size
        val discarded = south.hand.cards.first()
        doubleTap(cardView(discarded))
        assertFalse(south.hand.contains(discarded.uid))
        // 11 minus the 5♣ and 6♣ attached and the discarded card leaves 8.
        assertEquals(8, south.hand.size)
        assertTrue(game.turns.size > turns)
    }
}
