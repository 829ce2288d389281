/*
 * Executor for exactly one card moved from the discard pile onto a meld, with all behavior
 * inherited from MeldDestinationGestureExecutor.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

class DropSingleCardOnTheTableFromDiscardPile(cvsource: CardViewSource, cvdestination: CardViewDestination):
                 MeldDestinationGestureExecutor(cvsource, cvdestination)
