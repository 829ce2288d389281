/*
 * Sorts players in ascending order of their table location's clockWiseOrder, which yields seating
 * order around the table.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer

class ClockwiseOrderComparator : Comparator<CPlayer> {

    override fun compare(o1: CPlayer, o2: CPlayer): Int {
        return compareValues(o1.gameTableLocation.clockWiseOrder, o2.gameTableLocation.clockWiseOrder)
    }


}
