/*
 * Replaces a game's current layout with fixed cards. It resets every card's flags. It then empties
 * the pack, the hands, the small stocks and the discard pile. Next it places chosen cards in the
 * south and north hands, the pack and the discard pile. findCard takes each chosen card out of a
 * working copy, so that copy ends up holding only the cards that were not placed. Of those, the
 * ones that are no longer in game.allCards are passed to the renderer, if one exists, so their
 * views can be removed.
 */
package com.telvezo.android.cards.gameengine.fakegameconfigurator

import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

import java.util.NoSuchElementException

class FakeGameConfigurator {

    // Takes the matching card out of the list and returns it
    @Suppress("SameParameterValue")
    private fun MutableList<CCard>.findCard(cardValue: CCardValue, cardColor: CCardColor): CCard {
        // Returning right after remove ends the loop, so the iterator is not advanced after the
        // list changed.
        forEach {
            if (it.value==cardValue
                &&
                it.color==cardColor) {
                remove(it)
                return it
            }
        }
        // Thrown when the card is not in the list, including when an earlier call already took it
        // out.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun configure(game: CGame){
        // toMutableList makes a new list, so findCard's removals leave game.allCards untouched.
        val initialGetAllCards = game.allCards.toMutableList()
        initialGetAllCards.forEach { (it.resetCardFlagsAtMatchBegin()) }

        // clear the all generic containers
        game.pack.cards.clear()
        game.players.forEach { it.hand.removeAll() }
        game.smallStocks.forEach { it.cards.clear() }
        game.discardPile.cards.clear()

        game.players.size

        // hand
        game.southPlayer.addToHand(initialGetAllCards.findCard(CCardValue.three, CCardColor.hearts))
        game.southPlayer.addToHand(initialGetAllCards.findCard(CCardValue.four, CCardColor.hearts))

        game.northPlayer.addToHand(initialGetAllCards.findCard(CCardValue.three, CCardColor.hearts))
        game.northPlayer.addToHand(initialGetAllCards.findCard(CCardValue.four, CCardColor.hearts))

        // pack aka mazzetto
        game.pack.add(initialGetAllCards.findCard(CCardValue.six, CCardColor.diamonds))
        game.pack.add(initialGetAllCards.findCard(CCardValue.eight, CCardColor.clubs))

        // discard pile aka mazzo
        game.discardPile.discardCard(initialGetAllCards.findCard(CCardValue.ace, CCardColor.diamonds))
        game.discardPile.discardCard(initialGetAllCards.findCard(CCardValue.three, CCardColor.diamonds))
        game.discardPile.discardCard(initialGetAllCards.findCard(CCardValue.four, CCardColor.diamonds))

        val afterGetAllCards = game.allCards
        // For example, if 40 cards were copied and 7 placed, the copy holds 33, and the ones among
        // them not found in game.allCards are treated as removed.
        val removedCards = initialGetAllCards.minus(afterGetAllCards)

        // The safe call does nothing when no renderer is set.
        GameCardsRenderer.eventualGameCardsRenderer?.removeCardViews(removedCards)
    }
}
