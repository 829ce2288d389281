/*
 * Sorts players by hand size, largest first: 5 cards against 3 gives a negative result, so 5 comes
 * first.
 */
package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer

import java.util.Comparator

internal class HandSizeDescendingComparator : Comparator<CPlayer> {
    override fun compare(player1: CPlayer, player2: CPlayer): Int {
        return player2.hand.size.compareTo(player1.hand.size)
    }
}
