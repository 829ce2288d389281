/*
 * Orders two cards by their uid using compareValues, so sorting puts cards in ascending uid order.
 */
package com.telvezo.android.cards.gameengine.gamemodel.melds

import com.telvezo.android.cards.gameengine.gamemodel.CCard

internal class CMeldIsEqualSortedByComparator1 : Comparator<CCard> {
    override fun compare(c1: CCard, c2: CCard): Int = compareValues(
            c1.uid,
            c2.uid)
}
