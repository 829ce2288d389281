/*
 * Generates moves that put new melds on the table using only cards from the player's hand.
 * MeldsGenerator supplies branches, each a group of melds that do not conflict with each other,
 * and settings.admittedToCreateMoreThanOneMeldAtEachTurn selects one of two ways to turn them into
 * results. When only one meld per turn is allowed, each acceptable meld becomes its own result.
 * Otherwise each branch becomes one result holding all of its accepted melds. Each result is a
 * deep clone of the input with the melds added to the team and created melds, their cards removed
 * from the hand, and a CreateNewMeldsMove recorded, then passed to addGeneratorDataResult.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class CreateNewMeldsGeneratorOperation(input: GeneratorData, settings: GeneratorConfiguration, meldsChecker: MeldsChecker, cardsPointsDetectorAdapter: CardPointsDetectorAdapter, generatorStrengthTuner: GeneratorStrengthTunerProtocol, concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow, resultCollector: ResultCollectorEndOperation, debugConcreteGenerationClassName: String, depth: Int, depthUUID: String, timeoutLimited: Boolean, generateMovesStartTime: Long, resetsGenerateMovesStartTimeOnItsSons: Boolean, flowDefinitionName: String, subflowDefinitionName: String?) : AbstractGeneratorOperation(input, settings, meldsChecker, cardsPointsDetectorAdapter, generatorStrengthTuner, concreteGeneratorExecutionFlow, resultCollector, debugConcreteGenerationClassName, depth, depthUUID, timeoutLimited, generateMovesStartTime, resetsGenerateMovesStartTimeOnItsSons, flowDefinitionName, subflowDefinitionName) {

    override suspend fun generate() {
        coroutineScope {
            // A cancelled scope returns before any branch is computed, so no result is added.
            if (!isActive) { return@coroutineScope }

            val cards = inputCardsToBeProcessed()
            val branches = MeldsGenerator.branchesOfAllPossibleNonConflictingMelds(cards, settings, input)
            // Single-meld mode: a meld that appears in several branches is turned into a result
            // once for each branch.
            if (!settings.admittedToCreateMoreThanOneMeldAtEachTurn) {
                for (branch in branches) {
                    for (meld in branch) {
                        // Each meld is judged against the untouched input, because in this mode
                        // every meld starts from the same state.
                        val isStupidMove = settings.stupidMovesDetector.isStupidTo(meld,
                                                                                   input,
                                                                                   cardsPointsDetector,
                                                                                   settings,
                                                                                   generatorDataAnalyzer)
                        if (isStupidMove) continue

                        // A fresh clone for each meld keeps the results independent, so adding one
                        // meld never changes the hand or melds of another result.
                        val data = input.deepClone()
                        sortCorrectlyMeldCardsIfNecessary(meld)
                        data.playerTeamMelds.add(meld)
                        data.playerCreatedMelds.add(meld)
                        // The meld's cards leave the hand, so the resulting state no longer holds
                        // them in both places.
                        data.playerHand.remove(meld.cardsUIDS)
                        val move = CreateNewMeldsMove(listOf(meld))
                        data.generatedMoves.add(move)
                        addGeneratorDataResult(data)
                    }
                }
            } else {
                for (branch in branches) {
                    // One clone per branch: every accepted meld of the branch is applied to the
                    // same state, and together they form a single result.
                    val data = input.deepClone()
                    val selectedMelds = mutableListOf<EMeld>()
                    for (meld in branch) {
                        // The check is made against the clone that already holds the melds
                        // accepted earlier in this branch, so a meld can be judged differently
                        // depending on what came before it.
                        val isStupidMove = settings.stupidMovesDetector.isStupidTo(meld,
                                                                                   data,
                                                                                   cardsPointsDetector,
                                                                                   settings,
                                                                                   generatorDataAnalyzer)
                        if (isStupidMove) continue

                        sortCorrectlyMeldCardsIfNecessary(meld)
                        data.playerTeamMelds.add(meld)
                        data.playerCreatedMelds.add(meld)
                        data.playerHand.remove(meld.cardsUIDS)
                        selectedMelds.add(meld)
                    }
                    // A branch whose melds were all rejected adds no result and no empty move.
                    if (selectedMelds.count() > 0) {
                        val move = CreateNewMeldsMove(selectedMelds)
                        data.generatedMoves.add(move)
                        addGeneratorDataResult(data)
                    }
                }
            }
        }
    }

    /**
     * Returns the entire hand, so every hand card can appear in a generated meld.
     */
    fun inputCardsToBeProcessed(): List<ECard> {
        return input.playerHand.cards
    }

    private fun sortCorrectlyMeldCardsIfNecessary(meld: EMeld) {
        // When the settings impose a sequence orientation, reverse the meld cards so that the sequence follows it.
        if (meld.isSequence()) {
            // A null setting means the orientation is free, and the meld is left as it is.
            settings.sequenceOrientationAscendingElseDescendingOrFreeIfOptional?.let {
                if (it == true) {
                    if (meld.isDescengindSequence()) {
                        meld.reverse()
                    }
                } else {
                    // For example, when descending is required and the meld is 5-6-7,
                    // isDescengindSequence is false, so it is reversed to 7-6-5.
                    if (!meld.isDescengindSequence()) {
                        meld.reverse()
                    }
                }
            }
        }
    }

    /**
     * The checks run in this order, and the first failing one names the reason returned. yes is
     * returned only when the operation is still active, time is not exhausted, the depth is within
     * its limit, the move cap has not been reached, and the strength is not isIdiot.
     */
    override fun inputCanBeProcessed(isActive: Boolean): GeneratorOperationCanBeProcessed {
        if (!isActive) {
            return GeneratorOperationCanBeProcessed.noOperationCancelled
        }

        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
            return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
        }

        if (mindingDepthExceeded(depth)) {
            return GeneratorOperationCanBeProcessed.noMindingDepthExceeded
        }

        if (maxGeneratedMovesCountReached()) {
            return GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
        }

        if (settings.automaStrength.isIdiot()) {
            return GeneratorOperationCanBeProcessed.noIsIdiot
        }
        return GeneratorOperationCanBeProcessed.yes
    }

}
