/*
 * Produces a single pass-through result for the generator flow. When its coroutine is still
 * active, generate stores a deep clone of the input GeneratorData through addGeneratorDataResult,
 * and it adds no moves and changes no melds. All constructor arguments go unchanged to
 * AbstractGeneratorOperation, which holds the shared state such as depth, timing and the result
 * collector.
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

/**
 * Takes the same fifteen arguments, in the same order, as
 * SplitMeldsInsertingCardsGeneratorOperation and forwards each one by name to the base class; it
 * declares no fields of its own.
 */
class SonsExecutorGeneratorOperation(
    input: GeneratorData,
    settings: GeneratorConfiguration,
    meldsChecker: MeldsChecker,
    cardsPointsDetectorAdapter: CardPointsDetectorAdapter,
    generatorStrengthTuner: GeneratorStrengthTunerProtocol,
    concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow,
    resultCollector: ResultCollectorEndOperation,
    debugConcreteGenerationClassName: String,
    depth: Int,
    depthUUID: String,
    timeoutLimited: Boolean,
    generateMovesStartTime: Long,
    resetsGenerateMovesStartTimeOnItsSons: Boolean,
    flowDefinitionName: String,
    subflowDefinitionName: String?,
): AbstractGeneratorOperation
    (
    input = input,
    settings = settings,
    meldsChecker = meldsChecker,
    cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
    generatorStrengthTuner = generatorStrengthTuner,
    concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
    resultCollector = resultCollector,
    debugConcreteGenerationClassName = debugConcreteGenerationClassName,
    depth = depth,
    depthUUID = depthUUID,
    timeoutLimited = timeoutLimited,
    generateMovesStartTime = generateMovesStartTime,
    resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
    flowDefinitionName = flowDefinitionName,
    subflowDefinitionName = subflowDefinitionName,
)
{
    override suspend fun generate()
    {
        coroutineScope {
            // When the scope is already cancelled nothing is stored, so the operation contributes
            // zero results instead of the copy.
            if ((this.isActive))
            {
                val numberOfSons = concreteGeneratorExecutionFlow.concreteGeneratorSons.size
                // The clone is stored rather than input itself, which keeps this operation's input
                // object out of the result set.
                val moveResult: GeneratorData = input.deepClone()
                addGeneratorDataResult(moveResult)
            }
        }
    }

}
