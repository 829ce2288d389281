/*
 * Immutable pair of a meld and an integer attach position, compared by value.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

data class MeldDelPlayerTeamSplittabile (
    val meld: EMeld,
    val attachCardPosition: Int
)
