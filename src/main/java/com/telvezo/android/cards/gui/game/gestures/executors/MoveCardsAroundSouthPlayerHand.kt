/*
 * Turns a drag of the south player's hand cards into a move-card-in-hand move once a game and a
 * current player exist. The target is the hand card whose view overlaps most with the dragged
 * group's leading card. With no overlap, the target is the nearest end of the hand's other cards.
 * The move is built for the south player and run through GameManager, which calls the completion
 * callback.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewDestinationDetector
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

/**
 * movingSourceToLeftElseToRight picks the leading card of the dragged group and which end of the
 * hand is used as a fallback target.
 */
class MoveCardsAroundSouthPlayerHand(
    cvsource: CardViewSource,
    cvdestination: CardViewDestination,
    val movingSourceToLeftElseToRight: Boolean): GestureExecutor(cvsource = cvsource, cvdestination = cvdestination) {

    /**
     * Returns null only when a game with a current player exists, so the gesture is blocked before
     * any game has started.
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        return when(GameManager.eventualGame?.eventualCurrentPlayer) {
            null -> {
                DoNotExecuteResult()
            }
            else -> {
                null
            }
        }
    }

    override fun execute(completion: () -> Unit): ExecutedResult {
        // The leading edge of the drag is the first source card when moving left and the last when
        // moving right.
        val beingMoveCardViewLeftSide = when(this.movingSourceToLeftElseToRight) {
            true -> { this.cvsource.cardViews.first() }
            false -> { this.cvsource.cardViews.last() }
        }
        // This stays null if no destination view overlaps the leading card.
        var destinationCardUID: Byte? = null
        var destinationMaxIntersectionArea: Int = 0
        if (this.cvdestination.cardViews.isNotEmpty()) {
            this.cvdestination.cardViews.forEach { destinationCardView ->
                val intersectionArea: Int = CardViewDestinationDetector.intersectionArea(beingMoveCardViewLeftSide, destinationCardView)
                // The comparison is strict and starts from 0, so views with zero overlap are never
                // picked and ties keep the earlier view. For example, areas 0, 30, 30 and 50 pick
                // the fourth view.
                when(intersectionArea > destinationMaxIntersectionArea) {
                    false -> {
                        return@forEach
                    }
                    true -> {
                        destinationMaxIntersectionArea = intersectionArea
                        destinationCardUID = destinationCardView.cardUID
                    }
                }
            }
        }
        val player = GameManager.game.southPlayer
        if (destinationCardUID == null) {
            // subtract keeps the hand's order, so first and last are the hand's ends with the
            // dragged cards removed. If the hand holds only the dragged cards, the target stays
            // null.
            val remainderHandCards = player.hand.cards.subtract(this.cvsource.cards)
            if (remainderHandCards.isNotEmpty()) {
                destinationCardUID = when(this.movingSourceToLeftElseToRight) {
                    true -> { remainderHandCards.first().uid }
                    false -> { remainderHandCards.last().uid }
                }
            }
        }
        // The UID list is copied into a mutable list before it goes to the factory.
        val move = CPlayerMoveFactory.buildMoveCardInHand(this.cvsource.cardUIDs.toMutableList(), destinationCardUID, this.movingSourceToLeftElseToRight, player.playerID)
        GameManager.execute(player.playerID, move, completion)
        return ExecutedResult(false)
    }
}
