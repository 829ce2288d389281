/*
 * Lists the named strategies for choosing among generated moves; the enum holds no logic itself,
 * so a constant means whatever its matching code does.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

enum class MovesSelectionStrategy {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values and
     * anything sorted or stored by them.
     */
    maximumPointsForMyTeam,

    zeroCardsInHandOtherwiseMinimumCardsCountInHand,

    zeroCardsInHandOtherwiseMinimumPointsInHand,

    randomSelection,

    zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand,

    zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil,

    zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil,

    zeroCardsInHandOtherwiseJustTakeAndDiscard,

    /**
     * Constants prefixed burracoita form their own group, declared after the general strategies.
     */
    burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam,

    burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuraco,

    burracoitaPlayABurracoAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam,

    burracoitaPlayABurracoEventuallyTakeSmallStockAndWinningCloseIfPossibleOtherwiseMaximumPointsForMyTeam,

    burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand

}
