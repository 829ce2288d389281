/*
 * Lists the answers a generator operation gives when asked whether it may run. yes allows it to
 * run, and each no value names a single reason for refusing. For example, the generators'
 * inputCanBeProcessed returns noOperationCancelled when they are no longer active.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

/**
 * processable holds the same text as the constant's name.
 */
enum class GeneratorOperationCanBeProcessed(val processable: String) {
    yes("yes"),
    noOperationCancelled("noOperationCancelled"),
    noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted("noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted"),
    noMindingDepthExceeded("noMindingDepthExceeded"),
    noMaxGeneratedMovesCountReached("noMaxGeneratedMovesCountReached"),
    noIsIdiot("noIsIdiot"),

    /**
     * None of these values is returned by the two generators in this package.
     */
    noCardsInStock_NoMovesToDo_NoDiscardPile_ManipulationRummy("noCardsInStock_NoMovesToDo_NoDiscardPile_ManipulationRummy"),
    noFailedToPassFinalChecksBeforePassingTurnToTheNextPlayer("noFailedToPassFinalChecksBeforePassingTurnToTheNextPlayer"),
    noMandatoryToDiscardOneCardToClose("noMandatoryToDiscardOneCardToClose"),
    noPlayerWillRemainWithCardsInHisHand("noPlayerWillRemainWithCardsInHisHand"),
    noCannotTakeCardFromDiscardPileLockedByJoker("noCannotTakeCardFromDiscardPileLockedByJoker"),
    noThePlayerHasNotOpenedYet("noThePlayerHasNotOpenedYet"),
    noTryingToAvoidIncarto("noTryingToAvoidIncarto"),
    noCannotDiscardCardTakenFromPitThisWouldCauseUndo("noCannotDiscardCardTakenFromPitThisWouldCauseUndo"),
    noCannotDiscardFromHandNoCardsLeftInPlayerHand("noCannotDiscardFromHandNoCardsLeftInPlayerHand"),
    noCannotTakeSmallStock("noCannotTakeSmallStock")
}
