package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

/**
 * Defines the card location for
 * card score calculation.
 */
enum class CardLocation {
    /**
     * Passed to pointsOfCard so that the same card can score differently in hand, in a set or in a
     * sequence.
     */
    inHand,
    inSet,
    inSequence
}
