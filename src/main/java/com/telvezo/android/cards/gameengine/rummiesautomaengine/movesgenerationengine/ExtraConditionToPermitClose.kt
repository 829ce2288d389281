/*
 * Extra conditions for closing: poker, minimum sequence length in clean or dirty variants, their
 * combinations, or burraco plus small stock.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

enum class ExtraConditionToPermitClose {
    none,
    minimumNumberOfCardsInASequence,
    poker,
    pokerOrMinimumNumberOfCardsInASequenceClean,
    pokerOrMinimumNumberOfCardsInASequenceDirty,
    pokerAndMinimumNumberOfCardsInASequenceClean,
    pokerAndMinimumNumberOfCardsInASequenceDirty,
    playedBurracoAndSmallStockTaken
}
