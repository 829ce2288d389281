/*
 * Holds where a dragged card view would land: the target container, the cards there, which side of
 * them to drop on, and the melds-area compatibility result. Properties are set within the module,
 * and cardViews maps the cards to their views through the current renderer.
 */
package com.telvezo.android.cards.gui.game.gestures

import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

class CardViewDestination {

    /**
     * Result of the source-to-destination compatibility check on the melds area
     */
    var source2destOnMeldsAreadSuccesfulCompatibility : CardGesturesUtils.CardViewSourceCompatibleWithDestinationResult? = null


    var container: CCardContainerType? = null
        internal set
    var cards: MutableList<CCard> = mutableListOf()
        internal set
    var side: CardViewDestinationSide = CardViewDestinationSide.unknown
        internal set

    /**
     * Appends without clearing, so cards already held are kept.
     */
    fun forceCards(p: List<CCard>)
    {
        cards.addAll(p)
    }

    val cardUIDs: List<Byte> get() {
        return cards.map { it.UID }
    }

    /**
     * True only for right; both unknown and left mean before.
     */
    val sideAfterElseBefore: Boolean
        get() = side == CardViewDestinationSide.right


    val isEmpty: Boolean
        get() = cards.isEmpty()


    val cardViews: List<CardView>
        get() {
            GameCardsRenderer.eventualGameCardsRenderer?.let {
                it.cardsViewsForCards(cards)?.let { return it }
            }
            // Empty when no renderer exists or it finds no views for these cards.
            return listOf()
        }

    enum class CardViewDestinationSide {
        unknown,
        left,
        right;
    }

}
