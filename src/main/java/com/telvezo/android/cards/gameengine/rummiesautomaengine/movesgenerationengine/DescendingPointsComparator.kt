/*
 * Sorts cards by their points in hand, highest first. It uses the same CardPointsDetector scoring
 * as AscendingPointsComparator.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

//Ordina le carte per punti in mano decrescenti
class DescendingPointsComparator(private val pointsDetector: CardPointsDetector) : Comparator<ECard> {
    override fun compare(o1: ECard, o2: ECard): Int {
        // o2 is passed before o1, which reverses the natural ascending order.
        return compareValues(
            pointsDetector.pointsOfCardInHand(o2),
            pointsDetector.pointsOfCardInHand(o1)
        )
    }
}
