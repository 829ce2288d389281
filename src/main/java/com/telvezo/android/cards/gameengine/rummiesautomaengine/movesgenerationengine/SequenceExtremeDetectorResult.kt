/*
 * Holds a minimum and a maximum card value, each flagged with whether that card is a joker.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue

data class SequenceExtremeDetectorResult(
    val minCardValue: ECardValue,
    val maxCardValue: ECardValue,
    val minCardIsJoker: Boolean,
    val maxCardIsJoker: Boolean,
)
