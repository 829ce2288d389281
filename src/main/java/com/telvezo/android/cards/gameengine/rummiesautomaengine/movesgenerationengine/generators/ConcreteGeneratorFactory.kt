/*
 * Turns a generator name string into a new generator operation object, so a name read from a flow
 * definition can become the object that runs that step. createConcreteGenerator forwards to build,
 * and build picks a constructor with an exact match on className. Every branch passes the same
 * arguments unchanged, plus the matched name as debugConcreteGenerationClassName. The factory
 * keeps no state and changes no value, so depth, timing, depthUUID and flow names come entirely
 * from the caller. Each subclass constructor is named after its key with "GeneratorOperation"
 * added, so a new generator needs a new key and a new branch.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.utils.onmFatalError

/**
 * The singleton has no fields, so the result of either function depends only on its arguments.
 * Each call builds a fresh operation; nothing is cached or reused between calls.
 */
object ConcreteGeneratorFactory
{
    // This entry point has the same parameters as build and forwards each one unchanged, so the
    // two functions behave the same. Its depthUUID default matches build's. Leaving the argument
    // out of either function therefore gives the constructed operation the same value.
    fun createConcreteGenerator(className: String,
                                input: GeneratorData,
                                settings: GeneratorConfiguration,
                                meldsChecker: MeldsChecker,
                                cardsPointsDetectorAdapter: CardPointsDetectorAdapter,
                                generatorStrengthTuner: GeneratorStrengthTunerProtocol,
                                concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow,
                                resultCollector: ResultCollectorEndOperation,
                                depth: Int,
                                depthUUID: String = "",
                                timeoutLimited: Boolean,
                                generateMovesStartTime: Long,
                                resetsGenerateMovesStartTimeOnItsSons: Boolean,
                                flowDefinitionName: String,
                                subflowDefinitionName: String?): AbstractGeneratorOperation
    {
        // All arguments are passed by name. Several parameters share a type: timeoutLimited and
        // resetsGenerateMovesStartTimeOnItsSons are both Boolean, and depthUUID and
        // flowDefinitionName are both String. If the parameters of build were reordered, a
        // positional call could swap two of them without any compile error; named arguments
        // prevent that.
        return build(className = className,
                     input = input,
                     settings = settings,
                     meldsChecker = meldsChecker,
                     cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                     generatorStrengthTuner = generatorStrengthTuner,
                     concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                     resultCollector = resultCollector,
                     depth = depth,
                     depthUUID = depthUUID,
                     timeoutLimited = timeoutLimited,
                     generateMovesStartTime = generateMovesStartTime,
                     resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                     flowDefinitionName = flowDefinitionName,
                     subflowDefinitionName = subflowDefinitionName)
    }

    // creates the concrete generator operation matching the passed className
    fun build(className: String,
              input: GeneratorData,
              settings: GeneratorConfiguration,
              meldsChecker: MeldsChecker,
              cardsPointsDetectorAdapter: CardPointsDetectorAdapter,
              generatorStrengthTuner: GeneratorStrengthTunerProtocol,
              concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow,
              resultCollector: ResultCollectorEndOperation,
              depth: Int,
              depthUUID: String = "",
              timeoutLimited: Boolean,
              generateMovesStartTime: Long,
              resetsGenerateMovesStartTimeOnItsSons: Boolean,
              flowDefinitionName: String,
              subflowDefinitionName: String?): AbstractGeneratorOperation =
            when (className)
            {
                "ReplaceAndMoveJokersInTheirMelds" ->
                {
                    // Worked example: for className = "ReplaceAndMoveJokersInTheirMelds", this
                    // branch matches and returns a
                    // ReplaceAndMoveJokersInTheirMeldsGeneratorOperation. Its
                    // debugConcreteGenerationClassName is that same string, because className is
                    // forwarded as that argument. Since a branch is entered only on an exact
                    // match, the stored name always equals the branch's literal.
                    ReplaceAndMoveJokersInTheirMeldsGeneratorOperation(input = input,
                                                                       settings = settings,
                                                                       meldsChecker = meldsChecker,
                                                                       cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                                       generatorStrengthTuner = generatorStrengthTuner,
                                                                       concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                                       resultCollector = resultCollector,
                                                                       debugConcreteGenerationClassName = className,
                                                                       depth = depth,
                                                                       depthUUID = depthUUID,
                                                                       timeoutLimited = timeoutLimited,
                                                                       generateMovesStartTime = generateMovesStartTime,
                                                                       resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                                       flowDefinitionName = flowDefinitionName,
                                                                       subflowDefinitionName = subflowDefinitionName)
                }
                "AttachCardsToMelds" ->
                {
                    // String matching in a Kotlin when is exact equality, so it is case-sensitive
                    // and counts whitespace. "attachCardsToMelds" or "AttachCardsToMelds " would
                    // not reach this branch and would fall to the else branch that calls
                    // onmFatalError. Flow definitions must spell this key exactly.
                    AttachCardsToMeldsGeneratorOperation(input = input,
                                                         settings = settings,
                                                         meldsChecker = meldsChecker,
                                                         cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                         generatorStrengthTuner = generatorStrengthTuner,
                                                         concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                         resultCollector = resultCollector,
                                                         debugConcreteGenerationClassName = className,
                                                         depth = depth,
                                                         depthUUID = depthUUID,
                                                         timeoutLimited = timeoutLimited,
                                                         generateMovesStartTime = generateMovesStartTime,
                                                         resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                         flowDefinitionName = flowDefinitionName,
                                                         subflowDefinitionName = subflowDefinitionName)
                }
                "TakeSmallStockIfNecessaryThenRestartExecutionFlow" ->
                {
                    // The key must include every word of the literal, up to
                    // "ThenRestartExecutionFlow". A shortened form such as
                    // "TakeSmallStockIfNecessary" matches no branch. The factory itself restarts
                    // nothing; it only builds the operation and hands over the same
                    // concreteGeneratorExecutionFlow and resultCollector references it received.
                    TakeSmallStockIfNecessaryThenRestartExecutionFlowGeneratorOperation(input = input,
                                                                                        settings = settings,
                                                                                        meldsChecker = meldsChecker,
                                                                                        cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                                                        generatorStrengthTuner = generatorStrengthTuner,
                                                                                        concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                                                        resultCollector = resultCollector,
                                                                                        debugConcreteGenerationClassName = className,
                                                                                        depth = depth,
                                                                                        depthUUID = depthUUID,
                                                                                        timeoutLimited = timeoutLimited,
                                                                                        generateMovesStartTime = generateMovesStartTime,
                                                                                        resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                                                        flowDefinitionName = flowDefinitionName,
                                                                                        subflowDefinitionName = subflowDefinitionName)
                }
                "TakeJokersFromMelds" ->
                {
                    // depth is passed through exactly as received. The factory does not add one
                    // for a child operation. A caller that builds deeper operations must pass the
                    // depth it wants checked; the operations test it against their own limit, as
                    // inputCanBeProcessed does with mindingDepthExceeded(depth).
                    TakeJokersFromMeldsGeneratorOperation(input = input,
                                                          settings = settings,
                                                          meldsChecker = meldsChecker,
                                                          cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                          generatorStrengthTuner = generatorStrengthTuner,
                                                          concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                          resultCollector = resultCollector,
                                                          debugConcreteGenerationClassName = className,
                                                          depth = depth,
                                                          depthUUID = depthUUID,
                                                          timeoutLimited = timeoutLimited,
                                                          generateMovesStartTime = generateMovesStartTime,
                                                          resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                          flowDefinitionName = flowDefinitionName,
                                                          subflowDefinitionName = subflowDefinitionName)
                }
                "SplitMeldsInsertingCards" ->
                {
                    // generateMovesStartTime is forwarded as received. The factory never reads a
                    // clock, so the start time an operation sees is whatever the caller supplied.
                    // resetsGenerateMovesStartTimeOnItsSons is also only passed along here;
                    // nothing in the factory acts on it.
                    SplitMeldsInsertingCardsGeneratorOperation(input = input,
                                                               settings = settings,
                                                               meldsChecker = meldsChecker,
                                                               cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                               generatorStrengthTuner = generatorStrengthTuner,
                                                               concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                               resultCollector = resultCollector,
                                                               debugConcreteGenerationClassName = className,
                                                               depth = depth,
                                                               depthUUID = depthUUID,
                                                               timeoutLimited = timeoutLimited,
                                                               generateMovesStartTime = generateMovesStartTime,
                                                               resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                               flowDefinitionName = flowDefinitionName,
                                                               subflowDefinitionName = subflowDefinitionName)
                }
                "DiscardCardToDiscardPile" ->
                {
                    // timeoutLimited is handed to the operation unchanged. The factory does no
                    // time checking of its own, so any decision about running out of time is made
                    // inside the constructed operation.
                    DiscardCardToDiscardPileGeneratorOperation(input = input,
                                                               settings = settings,
                                                               meldsChecker = meldsChecker,
                                                               cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                               generatorStrengthTuner = generatorStrengthTuner,
                                                               concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                               resultCollector = resultCollector,
                                                               debugConcreteGenerationClassName = className,
                                                               depth = depth,
                                                               depthUUID = depthUUID,
                                                               timeoutLimited = timeoutLimited,
                                                               generateMovesStartTime = generateMovesStartTime,
                                                               resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                               flowDefinitionName = flowDefinitionName,
                                                               subflowDefinitionName = subflowDefinitionName)
                }
                "SonsExecutor" ->
                {
                    // This branch takes the same fifteen arguments as every other branch. The
                    // references given to the factory, such as meldsChecker,
                    // generatorStrengthTuner and resultCollector, are passed on as the same
                    // objects. Operations built from one caller's arguments therefore share those
                    // objects rather than each getting its own.
                    SonsExecutorGeneratorOperation(input = input,
                                                   settings = settings,
                                                   meldsChecker = meldsChecker,
                                                   cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                   generatorStrengthTuner = generatorStrengthTuner,
                                                   concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                   resultCollector = resultCollector,
                                                   debugConcreteGenerationClassName = className,
                                                   depth = depth,
                                                   depthUUID = depthUUID,
                                                   timeoutLimited = timeoutLimited,
                                                   generateMovesStartTime = generateMovesStartTime,
                                                   resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                   flowDefinitionName = flowDefinitionName,
                                                   subflowDefinitionName = subflowDefinitionName)
                }
                "CreateNewMeldWithOneHandCardAndTwoFromExistingMelds" ->
                {
                    // settings and meldsChecker share one line here, but the argument set is
                    // identical to the other branches. This class extends
                    // AbstractCreateNewMeldFromExistingMeldsGeneratorOperation, and its generate
                    // works from input.playerHand.cards.
                    CreateNewMeldWithOneHandCardAndTwoFromExistingMeldsGeneratorOperation(input = input,
                                                                                          settings = settings, meldsChecker = meldsChecker,
                                                                                          cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                                                          generatorStrengthTuner = generatorStrengthTuner,
                                                                                          concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                                                          resultCollector = resultCollector,
                                                                                          debugConcreteGenerationClassName = className,
                                                                                          depth = depth,
                                                                                          depthUUID = depthUUID,
                                                                                          timeoutLimited = timeoutLimited,
                                                                                          generateMovesStartTime = generateMovesStartTime,
                                                                                          resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                                                          flowDefinitionName = flowDefinitionName,
                                                                                          subflowDefinitionName = subflowDefinitionName)
                }
                "TakeCardFromStock" ->
                {
                    // Each time this branch runs it constructs a new
                    // TakeCardFromStockGeneratorOperation. Two calls with identical arguments give
                    // two distinct objects, so any state an operation holds is not shared through
                    // the factory.
                    TakeCardFromStockGeneratorOperation(input = input,
                                                        settings = settings,
                                                        meldsChecker = meldsChecker,
                                                        cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                        generatorStrengthTuner = generatorStrengthTuner,
                                                        concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                        resultCollector = resultCollector,
                                                        debugConcreteGenerationClassName = className,
                                                        depth = depth,
                                                        depthUUID = depthUUID,
                                                        timeoutLimited = timeoutLimited,
                                                        generateMovesStartTime = generateMovesStartTime,
                                                        resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                        flowDefinitionName = flowDefinitionName,
                                                        subflowDefinitionName = subflowDefinitionName)
                }
                "TakeCardFromPit" ->
                {
                    // flowDefinitionName and subflowDefinitionName go through unchanged.
                    // subflowDefinitionName is nullable, and the factory neither checks it for
                    // null nor replaces it, so a null here reaches the operation as null.
                    TakeCardFromPitGeneratorOperation(input = input,
                                                      settings = settings,
                                                      meldsChecker = meldsChecker,
                                                      cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                      generatorStrengthTuner = generatorStrengthTuner,
                                                      concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                      resultCollector = resultCollector,
                                                      debugConcreteGenerationClassName = className,
                                                      depth = depth,
                                                      depthUUID = depthUUID,
                                                      timeoutLimited = timeoutLimited,
                                                      generateMovesStartTime = generateMovesStartTime,
                                                      resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                      flowDefinitionName = flowDefinitionName,
                                                      subflowDefinitionName = subflowDefinitionName)
                }
                "PassTurnToNextPlayer" ->
                {
                    // depthUUID is forwarded like the other arguments. When build is called
                    // directly without depthUUID, build's own default applies.
                    // createConcreteGenerator always passes its depthUUID explicitly, so build's
                    // default is used only on direct calls.
                    PassTurnToNextPlayerGeneratorOperation(input = input,
                                                           settings = settings,
                                                           meldsChecker = meldsChecker,
                                                           cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                           generatorStrengthTuner = generatorStrengthTuner,
                                                           concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                           resultCollector = resultCollector,
                                                           debugConcreteGenerationClassName = className,
                                                           depth = depth,
                                                           depthUUID = depthUUID,
                                                           timeoutLimited = timeoutLimited,
                                                           generateMovesStartTime = generateMovesStartTime,
                                                           resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                           flowDefinitionName = flowDefinitionName,
                                                           subflowDefinitionName = subflowDefinitionName)
                }
                "CreateNewMelds" ->
                {
                    // when tests its branches from top to bottom and takes the first match. All
                    // keys here are distinct, so branch order does not change the result. If a
                    // second branch used the same literal, it could never be reached.
                    CreateNewMeldsGeneratorOperation(input = input,
                                                     settings = settings,
                                                     meldsChecker = meldsChecker,
                                                     cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                     generatorStrengthTuner = generatorStrengthTuner,
                                                     concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                     resultCollector = resultCollector,
                                                     debugConcreteGenerationClassName = className,
                                                     depth = depth,
                                                     depthUUID = depthUUID,
                                                     timeoutLimited = timeoutLimited,
                                                     generateMovesStartTime = generateMovesStartTime,
                                                     resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                     flowDefinitionName = flowDefinitionName,
                                                     subflowDefinitionName = subflowDefinitionName)
                }
                "CreateNewMeldWithTwoHandsCardsAndOneFromExistingMelds" ->
                {
                    // This is the last named branch before else. A className that matches none of
                    // the thirteen keys goes to onmFatalError with the message "unknown execution
                    // path" instead of to any constructor. A new generator type needs its branch
                    // added above that else.
                    CreateNewMeldWithTwoHandsCardsAndOneFromExistingMeldsGeneratorOperation(input = input,
                                                                                            settings = settings,
                                                                                            meldsChecker = meldsChecker,
                                                                                            cardsPointsDetectorAdapter = cardsPointsDetectorAdapter,
                                                                                            generatorStrengthTuner = generatorStrengthTuner,
                                                                                            concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow,
                                                                                            resultCollector = resultCollector,
                                                                                            debugConcreteGenerationClassName = className,
                                                                                            depth = depth,
                                                                                            depthUUID = depthUUID,
                                                                                            timeoutLimited = timeoutLimited,
                                                                                            generateMovesStartTime = generateMovesStartTime,
                                                                                            resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons,
                                                                                            flowDefinitionName = flowDefinitionName,
                                                                                            subflowDefinitionName = subflowDefinitionName)
                }
                else -> onmFatalError("unknown execution path")
            }
}
