/*
 * Orders cards by ascending value using compareValues.
 */
package com.telvezo.android.cards.gameengine.gamemodel

class SplitValueComparator1 : Comparator<CCard> {

    override fun compare(o1: CCard, o2: CCard): Int {
        return compareValues(o1.value, o2.value)
    }



}
