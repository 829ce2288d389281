/*
 * Chooses which gesture executor handles a card gesture. The source container comes from the
 * source view. The destination is first rewritten by gesture mode: single taps drop it, double
 * taps derive it from the source, and drags keep the container the cards were dropped on. The
 * resulting source and destination pair then selects one executor, helped by the card count or the
 * mode for the discard pile. Unmatched pairs get an executor that never executes.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.utils.ologGestureProcessor

object GestureExecutorFactory {
    
    // Maps the gesture to its effective destination container; null when the gesture has none.
    private fun resolveDestination(type: CCardContainerType?, target: CCardContainerType?, mode: GestureMode): CCardContainerType? {
        // Starts from the container the cards were dropped on, which only drag and drop keeps.
        var result: CCardContainerType? = target
        
        when (mode) {
            GestureMode.singleTap -> {
                
                // A single tap has no destination, so buildGestureExecutor matches it only for a
                // tap on the discard pile.
                result = null
                
            }
            
            GestureMode.doubleTap -> {
                
                // Double tap example: tapping the pack, the discard pile or the small stock gives
                // southPlayerHand, tapping the hand gives discardPile, and a meld gives null.
                if (type === CCardContainerType.pack) {
                    result = CCardContainerType.southPlayerHand
                    
                } else if (type === CCardContainerType.discardPile) {
                    result = CCardContainerType.southPlayerHand
                    
                } else if (type === CCardContainerType.southPlayerHand) {
                    result = CCardContainerType.discardPile
                    
                } else if (type === CCardContainerType.smallStock) {
                    result = CCardContainerType.southPlayerHand
                    
                } else {
                    result = null
                }
            }
            
            GestureMode.dragAndDrop -> {
                // Nothing to do
            }
        }
        
        return result
    }
    
    fun buildGestureExecutor(cvsource: CardViewSource, cvdestination: CardViewDestination, mode: GestureMode, draggingToLeftElseToRight: Boolean? = null): GestureExecutor {
        val source = cvsource.container
        var destination = cvdestination.container
        
        destination = resolveDestination(source, destination, mode)
        
        val executor: GestureExecutor
        
        // A null destination from a double tap, such as on a meld, ends here. Single taps pass on
        // with null and fall through to the last two branches.
        if (destination == null && mode != GestureMode.singleTap) {
            executor = DoNothingGestureExecutor(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.pack && destination === CCardContainerType.southPlayerHand) {
            executor = TakeCardFromDeckGestureExecutor(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.pack && destination === CCardContainerType.discardPile) {
            // Dropping a deck card onto the discard pile is treated as taking it into the hand. A
            // new destination is placed on the right side, next to the last card in hand, or holds
            // no card when the hand is empty.
            var cvdtemp = CardViewDestination()
            cvdtemp.forceCards(
                if (GameManager.game.southPlayer.hand.size > 0)
                    listOf(GameManager.game.southPlayer.hand.cards.last())
                else
                    listOf()
            )
            
            cvdtemp.container = CCardContainerType.southPlayerHand
            cvdtemp.side = CardViewDestination.CardViewDestinationSide.right
            executor = TakeCardFromDeckGestureExecutor(cvsource, cvdtemp)
            
        } else if (source === CCardContainerType.discardPile && destination === CCardContainerType.southPlayerHand) {
            if (mode == GestureMode.doubleTap) {
                // A double tap has no drop point in the hand, so any destination cards are
                // cleared. This changes the caller's destination object.
                cvdestination.cards.clear()
            }
            
            executor = TakeCardFromDiscardPileGestureExecutor(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.discardPile && destination === CCardContainerType.meld) {
            // Here it is the user that picks the cards to get from the pile. He is allowed to pick more than 1 card.
            
            if (cvsource.cards.size > 1) {
                // Two or more picked cards are treated as a pick from the discard pile; only a
                // single card goes straight onto the table.
                executor = TakeCardFromDiscardPileGestureExecutor(cvsource, cvdestination)
            } else if (cvsource.cards.size == 1) {
                executor = DropSingleCardOnTheTableFromDiscardPile(cvsource, cvdestination)
            } else {
                // An empty pick also falls back to taking from the discard pile.
                executor = TakeCardFromDiscardPileGestureExecutor(cvsource, cvdestination)
            }
            
        } else if (source === CCardContainerType.smallStock && destination === CCardContainerType.southPlayerHand) {
            executor = TakeSmallStockGestureExecutor(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.southPlayerHand && destination === CCardContainerType.meld) {
            // Here it is the user that picks the cards to drop on the table.
            
            executor = DropCardsOnTheTableFromPlayerHand(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.meld && destination === CCardContainerType.southPlayerHand) {
            // Here it is the user that picks the cards from the table
            
            executor = TakeBackCardsInHandGestureExecutor(cvsource, cvdestination)
            
        } else if (source === CCardContainerType.meld && destination === CCardContainerType.meld) {
            executor = MoveCardsAroundTheTable(cvsource, cvdestination)
            
            // Discarding meld cards to the discard pile
        } else if (source === CCardContainerType.meld && destination === CCardContainerType.discardPile) {
            executor = DiscardCardGestureExecutor(cvsource, cvdestination)
            
            // Discarding one or more selected cards in hand to the discard pile
        } else if (source === CCardContainerType.southPlayerHand && destination === CCardContainerType.discardPile) {
            executor = DiscardCardGestureExecutor(cvsource, cvdestination)
            
            // Changing position of the cards in hand
        } else if (source === CCardContainerType.southPlayerHand && destination === CCardContainerType.southPlayerHand) {
            // Only drags reach here, since a double tap on the hand resolves to the discard pile.
            // The caller must pass the drag direction or this throws.
            executor = MoveCardsAroundSouthPlayerHand(cvsource, cvdestination, draggingToLeftElseToRight!!)
            
        } else if (source === CCardContainerType.discardPile && mode == GestureMode.singleTap) {
            // Reached only by single taps, because every earlier branch needs a non-null
            // destination.
            executor = ToggleDiscardPileGestureExecutor(cvsource, cvdestination)
            
        } else {
            executor = DoNothingGestureExecutor(cvsource, cvdestination)
        }
        
        ologGestureProcessor("GestureExecutorFactory result.=" + executor)
        
        return executor
    }
}
