/*
 * Works out where a dragged set of card views would land: a card in some container plus the side
 * of that card, or just a container area such as the discard pile, south hand or melds.
 * destination measures window-space overlaps between the source's views and every other card view,
 * and prefers the card overlapping the touched view most. Only when the touched view overlaps no
 * card does it fall back to area overlaps with the stock, discard pile, hand and melds views. Meld
 * results are then narrowed to one meld the source is compatible with.
 */
package com.telvezo.android.cards.gui.game.gestures

import android.graphics.Rect
import android.view.View
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination.CardViewDestinationSide
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.utils.convertPoint
import com.telvezo.android.cards.utils.ologGestureProcessor

object CardViewDestinationDetector {

    /**
     * Bounds come from the window location plus size times scale, so scaled card views are
     * compared at their drawn size; right and bottom are truncated to whole pixels.
     */
    private fun viewRectInWindowCoordinates(cv: View): Rect {
        val location = IntArray(2)
        cv.getLocationInWindow(location)
        val scaledWidth = cv.width * cv.scaleX
        val scaledHeight = cv.height * cv.scaleY
        return Rect(
            location[0],
            location[1],
            (location[0] + scaledWidth).toInt(),
            (location[1] + scaledHeight).toInt()
        )
    }

    /**
     * Overlap of the two window rectangles in square pixels, or 0 without overlap; for example
     * (0,0,100,150) and (60,100,200,300) overlap in a 40 by 50 region, giving 2000.
     */
    fun intersectionArea(view1: View, view2: View): Int {
        val rect1 = viewRectInWindowCoordinates(view1)
        val rect2 = viewRectInWindowCoordinates(view2)

        val intersectionRect = Rect()
        return if (intersectionRect.setIntersect(rect1, rect2)) {
            intersectionRect.width() * intersectionRect.height()
        } else {
            0
        }
    }

    fun destination(source: CardViewSource): CardViewDestination {

        // Without a renderer there are no views to measure, so an empty destination is returned.
        GameCardsRenderer.eventualGameCardsRenderer ?: return CardViewDestination()

        // The dragged cards' own views are excluded, so the source never matches itself.
        val candidateCardViewsMayCompareWithSource =
            GameCardsRenderer
                .eventualGameCardsRenderer!!
                .cardsViewsExceptForCards(source.cards, true)

        // Collects candidates overlapping any of the source's checked views, not only the touched
        // one; they become the initial destination cards.
        val intersectingViewsWithMaxIntersectionWithTouchedCardViewSet = mutableSetOf<CardView>()

        // Stays null when the touched view overlaps no candidate, which switches to the area-based
        // detection below.
        var cardViewWithMaxIntersectionWithTouchedCardView: CardView? = null

        var maxIntersectionArea = 0

        source.intersectionCheckingCardViews().forEach { sourceCardView ->

            val sourceCardViewFrame = viewRectInWindowCoordinates(sourceCardView)

            candidateCardViewsMayCompareWithSource.forEach { destinationCardView ->

                val destinationCardViewFrame = viewRectInWindowCoordinates(destinationCardView)

                if (Rect.intersects(sourceCardViewFrame, destinationCardViewFrame)) {

                    intersectingViewsWithMaxIntersectionWithTouchedCardViewSet.add(destinationCardView)

                    if (sourceCardView == source.intersectionCheckingTouchedCardView()) {

                        val intersectionRect1AndCard2 = Rect()
                        if (intersectionRect1AndCard2.setIntersect(sourceCardViewFrame, destinationCardViewFrame)) {
                            val intersectionArea = intersectionRect1AndCard2.width() * intersectionRect1AndCard2.height()
                            // The strict comparison keeps the first candidate found when two
                            // overlaps are equal.
                            if (cardViewWithMaxIntersectionWithTouchedCardView == null || intersectionArea > maxIntersectionArea) {
                                maxIntersectionArea = intersectionArea
                                cardViewWithMaxIntersectionWithTouchedCardView = destinationCardView
                            }
                        }
                    }
                }
            }
        }

        val cardViewsWithMinZindexAmong = intersectingViewsWithMaxIntersectionWithTouchedCardViewSet.toList()

        var destinationCards =
            GameManager.game
                .cardsWithUUIDs(cardViewsWithMinZindexAmong.map { it.cardUID })
                .toMutableList()

        var container: CCardContainerType? = null
        var side: CardViewDestinationSide = CardViewDestinationSide.unknown

        // These local functions write into container, side and destinationCards of the enclosing
        // call; the meld case keeps the overlapped cards for the meld step at the end.
        fun meldAreaDetectedCommon() {
            container = CCardContainerType.meld
        }

        fun southAreaDetectedCommon() {
            container = CCardContainerType.southPlayerHand

            // Dragging the whole hand within the hand leaves nothing to drop against, so no
            // container is reported.
            if (source.container == CCardContainerType.southPlayerHand && source.cards.count() == GameManager.game.southPlayer.hand.cards.count())
            {
                container = null
                return
            }
            // Hand cards not being dragged; the drop is placed relative to the first or last of
            // them.
            val remainingCardsToDropFitting = GameManager.game.southPlayer.hand.cards.filter{!source.cardUIDs.contains(it.uid)}
            if (remainingCardsToDropFitting.count() > 0)
            {
                val firstCard = remainingCardsToDropFitting.first()
                val firstCardView = GameCardsRenderer.eventualGameCardsRenderer!!.cardViewForCardUID(firstCard.uid)

                val lastTouchedCardView = GameCardsRenderer.eventualGameCardsRenderer!!.cardViewForCardUID(source.cards.last().uid) as CardView
                var touchedCardViewLeftTopPoint = lastTouchedCardView.topLeftLocation

                // bring the point into the coordinates of the hand view when the drag started elsewhere
                if (source.container !== CCardContainerType.southPlayerHand) {
                    touchedCardViewLeftTopPoint = touchedCardViewLeftTopPoint.convertPoint(lastTouchedCardView, firstCardView.parent as View)
                }

                // Left of the first remaining card targets that card on its left. Otherwise, if
                // the last remaining card's center lies left of the dragged card's center, it is
                // targeted on its right; between the two, the overlapped cards and an unknown side
                // are kept.
                if (touchedCardViewLeftTopPoint.x < firstCardView.x)
                {

                    destinationCards = mutableListOf(firstCard)
                    side = CardViewDestinationSide.left
                }
                else
                {
                    val cardAtRight = remainingCardsToDropFitting.last()
                    val cardView = GameCardsRenderer.eventualGameCardsRenderer!!.cardViewForCardUID(cardAtRight.uid)

                    val touchedCardView = GameCardsRenderer.eventualGameCardsRenderer!!.cardViewForCardUID(source.cards.first().uid)

                    val cardViewCenterInSouthHandViewCoordinates = cardView.centerInSouthHandCoordinates
                    val touchedCardViewCenterInSouthHandViewCoordinates = touchedCardView.centerInSouthHandCoordinates
                    if (cardViewCenterInSouthHandViewCoordinates.x < touchedCardViewCenterInSouthHandViewCoordinates.x) {
                        destinationCards = mutableListOf(cardAtRight)
                        side = CardViewDestinationSide.right
                    }
                }
            }
            else
            {
                // When no hand card remains outside the source, the hand itself is the target,
                // with no cards and an unknown side.
                destinationCards = mutableListOf()
                side = CardViewDestinationSide.unknown
                container = CCardContainerType.southPlayerHand
            }
        }

        // With no card overlap, whole areas are tested instead; any overlap with the stock yields
        // no destination.
        if (cardViewWithMaxIntersectionWithTouchedCardView == null) {
            if (intersectionArea(
                    source.intersectionCheckingTouchedCardView(),
                    GameCardsRenderer.eventualGameCardsRenderer!!.binding.stock
                ) > 0
            ) {
                container = null //is in stock
                // side is irrelevant
            }
            else {

                val meldsIntersectionI =
                    intersectionArea(
                        source.intersectionCheckingTouchedCardView(),
                        GameCardsRenderer.eventualGameCardsRenderer!!.binding.meldsView
                    )
                val discardPileIntersectionI =
                    intersectionArea(
                        source.intersectionCheckingTouchedCardView(true),
                        GameCardsRenderer.eventualGameCardsRenderer!!.binding.discardPile
                    )
                val playerHandIntersectionI =
                    intersectionArea(
                        source.intersectionCheckingTouchedCardView(),
                        GameCardsRenderer.eventualGameCardsRenderer!!.binding.southPlayerHandView
                    )

                if (meldsIntersectionI == 0 && discardPileIntersectionI == 0 && playerHandIntersectionI == 0) {
                    container = null
                    //intersection with none
                } else {
                    // An area wins outright when it covers at least half the touched view's
                    // eventuallyScaledArea, checked as discard pile, hand, melds. With 10000 the
                    // threshold is 5000, so overlaps of 3000 with the discard pile and 6000 with
                    // the hand choose the hand.
                    val atLeastCardIntersection = source.intersectionCheckingTouchedCardView().eventuallyScaledArea * 0.5

                    if (discardPileIntersectionI > 0 && discardPileIntersectionI >= atLeastCardIntersection)
                    {
                        container = CCardContainerType.discardPile
                    }
                    else if (playerHandIntersectionI > 0 && playerHandIntersectionI >= atLeastCardIntersection)
                    {
                        southAreaDetectedCommon()
                    }
                    else if (meldsIntersectionI >= 0 && meldsIntersectionI >= atLeastCardIntersection)
                    {
                        meldAreaDetectedCommon()
                    }
                    else if (meldsIntersectionI > 0 && playerHandIntersectionI > 0 )
                    {
                        // Below the threshold with both hand and melds overlapped, the larger
                        // overlap wins and a tie goes to melds; hand 4000 against melds 2000
                        // chooses the hand.
                        if (playerHandIntersectionI > meldsIntersectionI)
                        {
                            southAreaDetectedCommon()
                        }
                        else
                        {
                            meldAreaDetectedCommon()
                        }
                    }
                    else
                    {
                        // side is irrelevant
                        container = null //intersection with some of the areas is irrelevant at all
                    }
                }
            }
        } else {
            // The container holding the best-overlapped card is the target, and overlapped cards
            // from other containers are dropped.
            container = GameManager.game.cardContainedIn(cardViewWithMaxIntersectionWithTouchedCardView!!.cardUID)
            destinationCards.removeIf {
                GameManager.game.cardContainedIn(it.uid) !=
                        container
            }
            val sourceCardView = source.intersectionCheckingTouchedCardView()
            // Right when the touched view's horizontal center lies right of the target's, left
            // otherwise, including equal centers.
            side = if (viewRectInWindowCoordinates(sourceCardView).centerX() >
                viewRectInWindowCoordinates(cardViewWithMaxIntersectionWithTouchedCardView!!)
                    .centerX()
            ) {
                CardViewDestinationSide.right
            } else {
                CardViewDestinationSide.left // container -> container  [AT LEFT]
            }
        }



        val destination = CardViewDestination()

        destination.cards.addAll(destinationCards)
        destination.container = container
        destination.side = side

        // Overlapped cards may span several melds, so they are grouped per meld and each group is
        // tried against the source.
        if (destination.container == CCardContainerType.meld &&
            destination.cards.size > 0) {

            val cardsPerMeldsDict = cardsForEachMeld(destination.cards)

            var matchedDestinationMeld = false

            // Groups are tried in the order their melds first appear among the cards; the first
            // compatible one becomes the card list and its result is stored.
            for (meldCards in cardsPerMeldsDict.values) {
                destination.cards.clear()
                destination.cards.addAll(meldCards)

                val sourceToDestinationOnMeldsAreaCompatibility =
                    CardGesturesUtils.isCardViewSourceCompatibleWithDestinationMeldArea(source, destination)

                if (sourceToDestinationOnMeldsAreaCompatibility.success) {
                    matchedDestinationMeld = true

                    destination.source2destOnMeldsAreadSuccesfulCompatibility = (
                        sourceToDestinationOnMeldsAreaCompatibility
                    )
                    break
                }
            }


            // With no compatible meld, including cards in no meld, the container stays meld but
            // cards and side are cleared.
            if (! matchedDestinationMeld) {
                destination.cards.clear()
                destination.side = CardViewDestinationSide.unknown
            }
        }
        ologGestureProcessor("CardViewDestinationDetector result->container=${destination.container} " +
                               "->cards.size=${destination.cards.size} ->side=${destination.side}")

        return destination
    }

    /**
     * Cards in no meld, or all cards when there is no game, are left out of the grouping.
     */
    private fun cardsForEachMeld(cards: List<CCard>): MutableMap<String, MutableList<CCard>> {
        val cardsPerMeldsDict = mutableMapOf<String, MutableList<CCard>>()

        cards.forEach { card ->

            val meld: CMeld? = GameManager.eventualGame?.eventualMeldContaining(card.uid)

            if (meld != null) {
                if (cardsPerMeldsDict[meld.uuid] != null) {
                    cardsPerMeldsDict[meld.uuid]!!.add(card)
                } else {
                    cardsPerMeldsDict[meld.uuid] = mutableListOf(card)
                }
            }
        }
        return cardsPerMeldsDict
    }

}
