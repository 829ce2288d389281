package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

import java.util.Comparator

/**
 * Compares two ECard objects by comparing their values
 */
internal class CardValueComparator1: Comparator<ECard>
{
    /**
     * Sorts ascending by value. Cards of equal value compare as 0, so ties get no further
     * ordering.
     */
    override fun compare(o1: ECard, o2: ECard): Int = compareValues(o1.value, o2.value)
}
