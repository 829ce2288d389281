/*
 * Same ordering as SplitValueComparator1: cards by ascending value.
 */
package com.telvezo.android.cards.gameengine.gamemodel

class SplitValueComparator2 : Comparator<CCard> {

    override fun compare(o1: CCard, o2: CCard): Int {
        return compareValues(o1.value, o2.value)
    }

}
