/*
 * Handles moving cards around the table by inheriting all of its behaviour from
 * MeldDestinationGestureExecutor.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource

class MoveCardsAroundTheTable(cvsource: CardViewSource, cvdestination: CardViewDestination): MeldDestinationGestureExecutor(cvsource = cvsource, cvdestination = cvdestination)
