/*
 * Produces candidate moves that build a new meld from two hand cards and one card taken from
 * existing melds, with the search itself inherited from
 * AbstractCreateNewMeldFromExistingMeldsGeneratorOperation. generate collects groupings of the
 * player's hand cards and hands them to the inherited process step, starting at 0.
 * inputCanBeProcessed decides whether this operation may run at all and, when it may not, reports
 * the first reason found.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class CreateNewMeldWithTwoHandsCardsAndOneFromExistingMeldsGeneratorOperation(input: GeneratorData, settings: GeneratorConfiguration, meldsChecker: MeldsChecker, cardsPointsDetectorAdapter: CardPointsDetectorAdapter, generatorStrengthTuner: GeneratorStrengthTunerProtocol, concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow, resultCollector: ResultCollectorEndOperation, debugConcreteGenerationClassName: String, depth: Int, depthUUID: String, timeoutLimited: Boolean, generateMovesStartTime: Long, resetsGenerateMovesStartTimeOnItsSons: Boolean, flowDefinitionName: String, subflowDefinitionName: String?) : AbstractCreateNewMeldFromExistingMeldsGeneratorOperation(input, settings, meldsChecker, cardsPointsDetectorAdapter, generatorStrengthTuner, concreteGeneratorExecutionFlow, resultCollector, debugConcreteGenerationClassName, depth, depthUUID, timeoutLimited, generateMovesStartTime, resetsGenerateMovesStartTimeOnItsSons, flowDefinitionName, subflowDefinitionName) {
    override suspend fun generate() {
        coroutineScope {
            if (isActive) {
                // The groupings are built from the hand in the input as received, before any cards
                // are moved, so every grouping refers to cards still in the hand.
                val couples = cardCouplesToBeProcessed(input.playerHand.cards)
                // The third argument starts at 0, so processing begins with the first grouping.
                process(couples, input, 0)
            }
        }
    }

    /**
     * The checks run in a fixed order and the first one that fails gives the reason. For example,
     * a cancelled operation at excessive depth reports noOperationCancelled, not
     * noMindingDepthExceeded. Only when all five pass is yes returned.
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
