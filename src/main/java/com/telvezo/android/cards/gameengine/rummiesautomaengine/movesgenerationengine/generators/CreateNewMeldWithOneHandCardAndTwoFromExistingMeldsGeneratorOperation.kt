/*
 * Handles the generator key CreateNewMeldWithOneHandCardAndTwoFromExistingMelds. It passes the
 * player's hand cards through the selection and processing steps inherited from
 * AbstractCreateNewMeldFromExistingMeldsGeneratorOperation. generate runs inside a coroutine scope
 * and skips the work if the coroutine is no longer active. inputCanBeProcessed reports whether the
 * operation may run and, if not, the first reason found, in a fixed order of checks.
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

class CreateNewMeldWithOneHandCardAndTwoFromExistingMeldsGeneratorOperation(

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
    subflowDefinitionName: String?)

    : AbstractCreateNewMeldFromExistingMeldsGeneratorOperation(input = input,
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
                                                               subflowDefinitionName = subflowDefinitionName)
{
    override suspend fun generate()
    {
        // coroutineScope gives the body the caller's coroutine context, so isActive below reflects
        // cancellation of that coroutine.
        coroutineScope {
                           // If the coroutine was cancelled before work starts, no cards are
                           // selected or processed.
                           if (isActive)
                           {
                               // The selection starts from the full hand in
                               // input.playerHand.cards; which single cards remain is decided by
                               // the inherited singleCardsToBeProcessed.
                               val singleCardsToBeProcessed = singleCardsToBeProcessed(input.playerHand.cards)
                               // process receives both the selected cards and the original input,
                               // so later steps still see the whole game data and not only the
                               // selected cards.
                               process(singleCardsToBeProcessed, input)
                           }
                       }
    }

    // The checks run top to bottom and the first true one decides the result. For example, with
    // isActive false and the depth also exceeded, the result is noOperationCancelled, because
    // cancellation is tested first.
    override fun inputCanBeProcessed(isActive: Boolean): GeneratorOperationCanBeProcessed =
            when
            {
                !isActive                                                                    -> GeneratorOperationCanBeProcessed.noOperationCancelled
                // This stop happens only when time is exhausted and at least one execution flow
                // has already completed, so an exhausted timer alone does not stop processing
                // here.
                stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()   -> GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
                mindingDepthExceeded(depth)                                                  -> GeneratorOperationCanBeProcessed.noMindingDepthExceeded
                maxGeneratedMovesCountReached()                                              -> GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
                // A strength for which isIdiot() is true never runs this generator, even when
                // every earlier check passes.
                settings.automaStrength.isIdiot()                                            -> GeneratorOperationCanBeProcessed.noIsIdiot
                else                                                                         -> GeneratorOperationCanBeProcessed.yes
            }
}
