/*
 * Sorts cards by their points in hand, lowest first. The injected CardPointsDetector does the
 * scoring.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

//Ordina le carte per punti in mano crescenti
class AscendingPointsComparator(private val pointsDetector: CardPointsDetector) : Comparator<ECard> {
    override fun compare(o1: ECard, o2: ECard): Int {
        // compareValues returns a negative number when o1 scores fewer points, and 0 on equal
        // scores.
        return compareValues(
            pointsDetector.pointsOfCardInHand(o1),
            pointsDetector.pointsOfCardInHand(o2)
        )
    }
}
