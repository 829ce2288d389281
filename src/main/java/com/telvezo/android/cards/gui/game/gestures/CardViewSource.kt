package com.telvezo.android.cards.gui.game.gestures

import android.graphics.PointF
import android.view.View
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.utils.zero

/**
 * Models objects describing the source of one or more cards involved in a dragging or
 * another kind of interactive operation...
 */
class CardViewSource(private val _touchedCardView: CardView,
                     private val _container: CCardContainerType) {

    private val touchedCardView: CardView
        get() = _touchedCardView

    /**
     * Returns the UUID for the card view that has be initially touched as first in a dragging
     * or another interactive operation
     */
    val touchedCardViewUID: Byte
        get() = _touchedCardView.cardUID

    /**
     * If the renderer or its melds view can't be retrieved (e.g. when the renderer has been released),
     * this return the empty point, this should be handled
     */
    val toucheCardViewCenterInMeldsCoordinates: PointF
        get() {
            val renderer: GameCardsRenderer? = GameCardsRenderer.eventualGameCardsRenderer
            if (renderer?.binding?.meldsView == null) {
                return PointF().zero()
            }
            return touchedCardView.centerInMeldsCoordinates
        }

    /**
     * The original game container for the contained card views (set at construction)
     */
    val container: CCardContainerType
        get() = _container

    /**
     * The contained cards
     */
    var cards: MutableList<CCard> = ArrayList()
        internal set

    val cardUIDs: List<Byte>
        get() = cards.map { it.uid }

    /**
     * The cloned card views for dragging
     */
    private var clonedCardViewForDragging = mutableListOf<CardView>()


    /**
     * The corresponding card views.
     */
    val cardViews: List<CardView>
        get() = GameCardsRenderer.eventualGameCardsRenderer?.cardsViewsForCards(this.cards) ?: emptyList()

    // Initial horizontal distance between the first and the last dragged card views
    var maxFirstLastDeltaX = 0f

    /**
     * Whether any of the contained cards is drawn with a bitmap image
     */
    private val anyCardHasABitmapImage: Boolean
        get() = cards.any { it.hasBitmapImageInCardView }

    val isEmpty: Boolean
        get() {
            return this.cards.isEmpty()
        }

    /**
     * @param alwaysReturnOriginalCardViewAndNotDraggedOne is for returning att any case
     * the later uncloned original card view as valid for intersection checking as opposite
     * to return the latest dragged overlapping card view if it exists because it has not been destroyed
     * yet
     */
    fun intersectionCheckingTouchedCardView(
        alwaysReturnOriginalCardViewAndNotDraggedOne: Boolean = false
    ): CardView {
        if (alwaysReturnOriginalCardViewAndNotDraggedOne) {
            return touchedCardView
        }
        // Return the view temporary cloned for dragging, if any, and NOT the original one
        return this.clonedCardViewForDragging.firstOrNull {
            it.cardUID == this.touchedCardView.cardUID
        } ?: this.touchedCardView
    }

    /**
     * Maps the current set of card views involved in a dragging interactive operation to their cloned
     * views, if any, for intersection checking
     */
    fun intersectionCheckingCardViews(): List<CardView> {
        // Each card view is swapped for its dragging clone when one exists. The result is empty
        // when there is no renderer.
        return this.cardViews.map { cardView ->
            clonedCardViewForDragging.firstOrNull {  it.cardUID == cardView.cardUID } ?: cardView
        }
    }

    /**
     * Computes the scale of the dragged card views from the vertical distance
     * between the touched card view and the middle of the south player hand
     */
    private fun currentScale(deltaX: Float, deltaY: Float) : Float {

        // Positions are in south hand coordinates, so the middle of the south hand view is the
        // reference point for scaling.
        val touchedCardViewCenter = touchedCardView.centerInSouthHandCoordinates.y
        val targetYPositionForScalling = touchedCardViewCenter + deltaY
        // Without a renderer, half the card height in the hand is used as the reference point.
        var middleScreenYPointToReach = CardViewMetrics.cardHeightInSouthHand / 2
        GameCardsRenderer.eventualGameCardsRenderer?.let { renderer ->
            middleScreenYPointToReach = renderer.binding.southPlayerHandView.height / 2
        }

        val stdCardHeight = touchedCardView.frameInSouthPlayerHandCoordinates.height()
        // The scaled height of the touched card is the width of the band over which the scale
        // changes gradually.
        val topYCoordinate = stdCardHeight * touchedCardView.scaleY

        val stdCardViewHeight: Float = (if (container == CCardContainerType.discardPile || container == CCardContainerType.smallStock || container == CCardContainerType.pack) CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight else CardViewMetrics.cardHeight).toFloat()
        val maxYPositivePointOf = stdCardViewHeight / CardViewMetrics.cardHeightInSouthHand
        val maxYNegativePointOf = CardViewMetrics.cardHeightInSouthHand / stdCardViewHeight

        // Negative means the drag target is above the middle of the south hand.
        val currentYTargetPoint = targetYPositionForScalling - middleScreenYPointToReach

        // Cards from the hand shrink as they go up. For example, with maxYPositivePointOf 0.8 and
        // a target half a card height above the middle, the scale is 0.8 + 0.2 * 0.5 = 0.9.
        if (container ==  CCardContainerType.southPlayerHand) {
            if (currentYTargetPoint < -topYCoordinate) {
                return maxYPositivePointOf
            }
            if (currentYTargetPoint < 0) {
                return maxYPositivePointOf + (1.0f - maxYPositivePointOf) * (1.0f + currentYTargetPoint / topYCoordinate)
            }
            else {
                return 1.0f
            }
        }
        else {
            // Cards from other containers reach full hand size below the middle and fall back to 1
            // more than a card height above it.
            if (currentYTargetPoint > 0) {
                return maxYNegativePointOf
            }
            if (currentYTargetPoint > -topYCoordinate) {
                return 1f + (maxYNegativePointOf - 1f) * (1f + currentYTargetPoint / topYCoordinate)
            }
            else {
                return 1.0f
            }
        }
    }

    /**
     * Translates the card views and their dragging clones by the same deltas, scaling only the clones
     */
    private fun proceedWithNONDownscalingOrSingleCardTransaltion(cardViewSource: CardViewSource, deltaX: Float, deltaY: Float, scale: Float) {
        cardViewSource.cardViews.forEach { cardView ->
            cardView.bringToFront()
            cardView.x += deltaX
            cardView.y += deltaY
        }
        cardViewSource.clonedCardViewForDragging.forEach { draggableCardView ->
            draggableCardView.bringToFront()
            draggableCardView.x += deltaX
            draggableCardView.y += deltaY
            draggableCardView.scaleX = scale
            draggableCardView.scaleY = scale
        }
    }

    /**
     * Move the involded card views by the given delta values
     */
    fun move(deltaX: Float, deltaY: Float) {

        val originalScale: Float = touchedCardView.scaleY
        val targetScale: Float = currentScale(deltaX, deltaY);
        if (cards.isNotEmpty()) {
            // Clones are made only on the first move of a drag. Later moves reuse them until
            // destroyEventualCardViewsClonedWhileDragging clears them.
            if (clonedCardViewForDragging.size == 0) {
                // Clone each card view for dragging and hide the original one
                cardViews.forEach { cardView ->
                    clonedCardViewForDragging.add(cardView.cloneOnDragViewForDragging())
                    // The hidden originals keep moving with the clones, so they are in place when
                    // shown again.
                    cardView.visibility = View.INVISIBLE
                }
            }

            if (cardViews.size > 1) {
                val firstCardViewXCoordinate = cardViews.first().centerInSouthHandCoordinates.x
                val lastCardViewXCoordinate = cardViews.last().centerInSouthHandCoordinates.x
                // The spread between cards is narrowed only while shrinking. Growing or equal
                // scale only translates.
                if (originalScale > targetScale) {
                    // Pull the cards toward the middle one to shrink their spread
                    val firstLastCardxDelta = Math.abs(firstCardViewXCoordinate - lastCardViewXCoordinate)
                    // The spread is captured once per drag and reset to 0 when the clones are
                    // destroyed.
                    if (maxFirstLastDeltaX == 0f) {
                        maxFirstLastDeltaX = Math.abs(firstCardViewXCoordinate - lastCardViewXCoordinate)
                    }
                    val currentFirstLastCardxDelta = maxFirstLastDeltaX * targetScale
                    if (firstLastCardxDelta > currentFirstLastCardxDelta) {
                        // Example: 4 cards spread 300 at most, target scale 0.8, so the target
                        // spread is 240 and 60 / 4 = 15. Indexes 0..3 get +30, +15, 0 and -15.
                        val extraPerCardDelta = (firstLastCardxDelta - currentFirstLastCardxDelta) / cardViews.size
                        cardViews.forEachIndexed { index, cardView ->
                            val supplementDeltaX: Float
                            if (index < cardViews.size / 2) {
                                supplementDeltaX =  (cardViews.size / 2 - index).toFloat() * extraPerCardDelta
                            }
                            else if (index > cardViews.size / 2) {
                                supplementDeltaX =  -(index - cardViews.size / 2).toFloat() * extraPerCardDelta
                            }
                            else {
                                supplementDeltaX = 0f
                            }
                            val cardDeltaX = deltaX + supplementDeltaX
                            cardView.bringToFront()
                            cardView.x += cardDeltaX
                            cardView.y += deltaY
                            // Clones are indexed like cardViews because they were created from it
                            // in the same order.
                            clonedCardViewForDragging[index].x += cardDeltaX
                            clonedCardViewForDragging[index].y += deltaY
                            clonedCardViewForDragging[index].scaleX = targetScale
                            clonedCardViewForDragging[index].scaleY = targetScale
                        }
                        // Clones are brought to front after the originals so they are drawn above
                        // them.
                        clonedCardViewForDragging.forEach { cardView ->
                            cardView.bringToFront()
                        }
                    }
                    else {
                        proceedWithNONDownscalingOrSingleCardTransaltion(this, deltaX, deltaY, targetScale)
                    }
                }
                else {
                    proceedWithNONDownscalingOrSingleCardTransaltion(this, deltaX, deltaY, targetScale)
                }
            }
            else {
                proceedWithNONDownscalingOrSingleCardTransaltion(this, deltaX, deltaY, targetScale)
            }
            // If the cards are part of a meld, the meld location moves along with them
            val game: CGame = GameManager.game
            // cards is not empty here, so first() cannot throw.
            if (game.cardContainedIn(cards.first().uid) == CCardContainerType.meld) {
                val meld: CMeld = game.meldContaining(cards.first().uid)
                // Every card in the source is assumed to belong to the same meld as the first one.
                game.meldsLocations.location(meld.uuid).also {
                    it.x += deltaX
                    it.y += deltaY
                    // Set it explicitaly!
                    game.meldsLocations.setLocation(it,meld.uuid)
                }
                meld.updateModificationTime()
            }
        }
    }

    fun destroyEventualCardViewsClonedWhileDragging() {
        maxFirstLastDeltaX = 0f
        // Read before clearing, so the originals take the scale the clones had at the end of the
        // drag. Without clones it is 1.
        val anyScale = clonedCardViewForDragging.firstOrNull()?.scaleX ?: 1.0f
        // Hide and remove the clones made for dragging
        clonedCardViewForDragging.forEach {
            it.visibility = View.GONE
            // Clones are removed from the drag layer only if the renderer and its view still
            // exist.
            GameCardsRenderer.eventualGameCardsRenderer?.binding?.dragCardsView?.removeView(it)
        }
        clonedCardViewForDragging.clear()
        if (anyCardHasABitmapImage) {
            FrenchCards.resetAtNewRendererCreation()
        }
        // Show back the original card views with the scale of the clones
        this.cardViews.forEach { cardView ->
            cardView.visibility = View.VISIBLE
            cardView.scaleX = anyScale
            cardView.scaleY = anyScale
            cardView.invalidate()
        }
    }

}
