/*
 * Plays one south turn by touch gestures on the card views and checks the sort button, undo and
 * the joker suit popup. The helpers pump the main looper after each gesture, so every assertion
 * reads GameManager's model after the moves were executed and drawn. Drops are aimed at window
 * points: the game scroll view's centre creates a meld, and a point a few pixels from a meld card
 * joins that meld.
 */
package com.telvezo.android.cards.game

import android.view.View
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor.*
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue.*
import com.telvezo.android.cards.gui.jokermanager.JokerManager
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class UndoSortAndJokerTest {

    /** Cards of a key stand together, jokers and pinellas at the end. */
    private fun assertHandGroupedBy(key: (CCard) -> Any) {
        val keys = south.hand.cards.filter { !it.isJokerOrPinella() }.map(key)
        // The count of changes between neighbours plus one equals the number of distinct keys only
        // when the keys form runs. Keys c,c,h,s give 2+1 = 3, which matches 3 distinct keys. Keys
        // c,h,c give 3 against 2 and fail.
        assertEquals(keys.distinct().size, keys.zipWithNext().count { (a, b) -> a != b } + 1)
        // The black joker dealt to south makes the last card a joker or pinella whichever the
        // sort.
        assertTrue(south.hand.cards.last().isJokerOrPinella())
    }

    /** Sort by colour and by value, undo one move and the whole turn, the joker suit popup of a set. */
    @Test
    fun undoSortAndJokerSuitPopup() = startAtMainMenu().run {
        // With repeated suits refused, the joker in the 7♥ 7♠ set can only take a third suit:
        // diamonds or clubs.
        Settings.setsWithRepeatedColorsAdmitted = false
        startSingleGameWithSouthHolding(four to clubs, five to clubs, seven to hearts, seven to spades, joker to blackJoker)
        // A double tap on the stock's top card takes it. Its uid set is the hand the undos must
        // return to.
        doubleTap(cardView(game.pack.cards.last()))
        val afterTake = south.hand.cards.map { it.uid }.toSet()

        val sort = findViewById<View>(R.id.sortBtn)
        // The sort button alternates the order: first by colour, then by value.
        tap(sort); settle()
        assertHandGroupedBy { it.color }
        tap(sort); settle()
        assertHandGroupedBy { it.value }

        val (x, y) = centerInWindow(findViewById(R.id.gameScrollView))
        drag(cardView(card(four, clubs)), x, y)
        val (mx, my) = centerInWindow(cardView(game.melds.single().cards[0]))
        // Dropping 20 px right of the meld's first card attaches the 5♣ to the meld of the 4♣.
        drag(cardView(card(five, clubs)), mx + 20, my)
        assertEquals(2, game.melds.single().cards.size)
        val undo = findViewById<View>(R.id.undoBtn)
        tap(undo)
        assertTrue(pumpUntil(5_000) { game.melds.singleOrNull()?.cards?.map { it.value } == listOf(four) })
        settle()
        // Two more undos take the turn back to just after the take. Sorting changed the order, so
        // the hand is compared as a uid set.
        tap(undo); tap(undo)
        assertTrue(pumpUntil(5_000) { game.melds.isEmpty() && south.hand.cards.map { it.uid }.toSet() == afterTake })
        settle()

        drag(cardView(card(seven, hearts)), x, y)
        drag(cardView(card(seven, spades)), mx + 20, my)
        // melds are laid out vertically: a meld's card dropped above another of its meld goes before it
        val (first, second) = game.melds.single().cards
        val (fx, fy) = centerInWindow(cardView(first))
        // Dropped 30 px above the first card, the second one moves before it.
        drag(cardView(second), fx + 10, fy - 30)
        assertEquals(listOf(second.uid, first.uid), game.melds.single().cards.map { it.uid })
        val joker = card(joker, blackJoker)
        drag(cardView(joker), mx + 40, my)
        assertTrue(pumpUntil(5_000) { JokerManager.showingJokerAssignementDialog })
        // Robolectric keeps the latest PopupWindow, which here is the suit chooser opened by the
        // joker drop.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.leftColor).performClick()
        settle()
        assertFalse(popup.isShowing)
        val assigned = game.melds.single().cards.first { it.uid == joker.uid }
        assertEquals(seven, assigned.valueAssignedIfJoker)
        assertTrue(assigned.colorAssignedIfJoker in listOf(diamonds, clubs))
    }
}
