/*
 * Bundles the rule settings and per-turn table state for a rummy moves generator into one object
 * of read-only properties: meld rules, opening thresholds, discard-pile and stock handling, joker
 * handling, seating and turn order, plus a per-strength map of card sets and a
 * StupidMovesDetector. The constructor is its only input, and nothing is recomputed from it except
 * discardStrategyHint. That hint is re-evaluated on every read and checks the discard pile first.
 * For example, hasDiscardPile false gives notAvailableForThisGame whatever the score. With a pile,
 * a minimumPointsToOpen of 0 or less gives the optional-opening hint. A value of 40 gives
 * mandatoryOpeningWithMinimumScoreRequired.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.meldsutils.AdmittedMeldsConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.DiscardCardToDiscardPileGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.StupidMovesDetector

/**
 * The constructor stores every argument as given and does no range or consistency checks. Two
 * parameters can be null: the map of filterable card sets per EPlayerStrength, and
 * sequenceOrientationAscendingElseDescendingOrFreeIfOptional. Code reading either of them has to
 * handle null. Since all properties are val, the references stay fixed after construction, so a
 * new instance is needed to change a setting.
 */
class GeneratorConfiguration(
        val hasDiscardPile: Boolean,
        val takingCardFromStockPassesTurnToNextPlayer: Boolean,
        val automaStrength: EPlayerStrength,
        val entireTurnOfTableCompletedCount: Int,
        val minimumCountOfTurnOfTableNecessaryToClose: Int,
        val admittedMeldsConfiguration: AdmittedMeldsConfiguration,
        val minimumPointsToOpen: Int,
        val canAttachCardToExistingMeldOnlyIfAlreadyOpened: Boolean,
        val canTakeJokerFromExistingMeldOnlyIfAlreadyOpened: Boolean,
        val mandatoryDiscardCardToClose: Boolean,
        val numberOfCardsToBeAvoidedInHandAfterDiscard: Int,
        val mandatoryToOpenAndCloseInOneShot: Boolean,
        val forbiddenToOpenAndCloseInOneShot: Boolean,
        val canCloseInOneShotWithLessThanMinimumPointsToOpen: Boolean,
        val useImmediatelyJokersTakenFromMeld: Boolean,
        val extraConditionToPermitClose: ExtraConditionToPermitClose,
        val extraConditionParamMinimumNumberOfCardsInASequenceToClose: Int,
        val cardTakenFromDiscardPileUsage: CardTakenFromDiscardPileUsage,
        val canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt: Boolean,
        val attachingCardDiscardMode: AttachingCardDiscardMode,
        val discardedJokerLocksDiscardPile: Boolean,
        val canTakeMoreThanOneCardFromDiscardPile: Boolean,
        val mustTakeAllCardsOrNoneFromDiscardPile: Boolean,
        val useDiscardPileToRebuildEmptyStock: Boolean,
        val discardPileIsShuffledWhenRebuildingStock: Boolean,
        val adversairesOpeningStatus: AdversairesOpeningStatus,
        val playerOpeningStatusBeforeTurnBegins: PlayerOpeningStatus,
        val admittedToCreateMoreThanOneMeldAtEachTurn: Boolean,
        val cardsSetsThatCanBeFilteredDuringDiscardOperationExecution: Map<EPlayerStrength, List<DiscardCardToDiscardPileGeneratorOperation.UIDSSet>>?,
        val isAManipulationRummyGame: Boolean,
        val isTeamBasedGame: Boolean,
        val discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin: Boolean,
        val currentPlayerGameTablePosition: CPlayerGameTablePosition,
        val playInClockwiseOrder: Boolean,
        val playersCount: Int,
        val canReplaceAndMoveJokerOrPinellaInItsMeld: Boolean,
        val sequenceOrientationAscendingElseDescendingOrFreeIfOptional: Boolean?,
        val stupidMovesDetector: StupidMovesDetector
) {

    // Derived from whether a discard pile exists and whether opening requires a minimum score
    val discardStrategyHint: DiscardStrategyHint
        get() = if (!hasDiscardPile) DiscardStrategyHint.notAvailableForThisGame else if (minimumPointsToOpen <= 0) DiscardStrategyHint.optionalOpeningNoMinimumScoreToOpenRequired else DiscardStrategyHint.mandatoryOpeningWithMinimumScoreRequired
}
