/*
 * Sorts players by the points of their last score, lowest first; last() throws if a player has no
 * scores.
 */
package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer

import java.util.Comparator

internal class LastScorePointsComparator : Comparator<CPlayer> {
    override fun compare(o1: CPlayer, o2: CPlayer): Int {
        return o1.scores.last().points.compareTo(o2.scores.last().points)
    }
}
