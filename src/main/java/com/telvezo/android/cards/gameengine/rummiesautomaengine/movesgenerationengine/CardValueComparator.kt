/*
 * Sorts card values by their numeric value property, lowest first, using compareValues.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue

class CardValueComparator: Comparator<ECardValue> {
    override fun compare(o1: ECardValue, o2: ECardValue): Int {
        return compareValues(o1.value,o2.value)
    }
}
