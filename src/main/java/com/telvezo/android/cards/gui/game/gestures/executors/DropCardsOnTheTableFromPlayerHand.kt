/*
 * Executor for cards dragged from the south player's hand onto a meld, relying wholly on
 * MeldDestinationGestureExecutor.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

class DropCardsOnTheTableFromPlayerHand(cvsource: CardViewSource, cvdestination: CardViewDestination): MeldDestinationGestureExecutor(cvsource, cvdestination)
