/*
 * Runs one node of a move-generation tree: each operation keeps a deep clone of its GeneratorData,
 * and its subclass's generate() produces results that it passes to addGeneratorDataResult. For
 * every son of the ConcreteGeneratorExecutionFlow, that method builds a child generator through
 * ConcreteGeneratorFactory and runs its main(); when there are no sons, the result goes to the
 * shared ResultCollectorEndOperation as a leaf. Settings, melds checker, strength tuner,
 * collector, depthUUID and flow names pass unchanged to every child, while depth and start time
 * can change per child. main() wraps generate() between profiler start and end calls and skips
 * everything once the coroutine is cancelled.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldsGeneratorDebuggerLimitConcurrencyToOneToHaveCleanerLogs
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.startupmanager.modules.ModConstants

import java.util.Date

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AbstractGeneratorOperation {

    /**
     * When non-null, this replaces the cloned constructor input as the value read through input.
     */
    var fixedInput: GeneratorData? = null
    /**
     * Holds the deep clone made in the constructor, so work on it leaves the caller's
     * GeneratorData untouched.
     */
    private var privateInput: GeneratorData
    val input: GeneratorData
        get() =
            if(fixedInput!=null) fixedInput as GeneratorData else privateInput
    val settings: GeneratorConfiguration
    val cardsPointsDetector: CardPointsDetector
    val generatorStrengthTuner: GeneratorStrengthTunerProtocol
    val generatorDataAnalyzer: GeneratorDataAnalyzer
    /**
     * The same collector instance is handed to every child, so leaves across the whole tree report
     * to one place and its flags affect every node.
     */
    private var resultCollector: ResultCollectorEndOperation
    val concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow
    /**
     * Child depth is this value plus one, or the same value when increaseDepthWhenAddingANewResult
     * returns false.
     */
    val depth: Int
    val depthUUID: String
    private val timeoutLimited: Boolean
    /**
     * Epoch milliseconds, measured against Date().time in the timeout check.
     */
    val generateMovesStartTime: Long
    /**
     * When true, each child gets the current time as its start time instead of inheriting this
     * one.
     */
    private val resetsGenerateMovesStartTimeOnItsSons: Boolean
    val flowDefinitionName: String
    val subflowDefinitionName: String?
    val meldsChecker: MeldsChecker
    /**
     * Set by main from the profiler's start call.
     */
    var profilerUID: String? = null
        private set

    // ------------------------------------------------------------------------------------------------------------------------------------



    constructor(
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
            subflowDefinitionName: String?
    ) {
        this.privateInput = input.deepClone()
        this.settings = settings
        // Built from privateInput.pack, so a later assignment to fixedInput does not change the
        // pack this detector uses.
        this.cardsPointsDetector = CardPointsDetector(cardsPointsDetectorAdapter, privateInput.pack)
        this.generatorStrengthTuner = generatorStrengthTuner
        generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
        this.resultCollector = resultCollector
        this.concreteGeneratorExecutionFlow = concreteGeneratorExecutionFlow
        this.depth = depth
        this.depthUUID = depthUUID
        // The timeout limitation can be globally turned off through ModConstants
        this.timeoutLimited = timeoutLimited && !ModConstants.debugNewEngineTimeoutLimitedTurnedOff
        this.generateMovesStartTime = generateMovesStartTime
        this.resetsGenerateMovesStartTimeOnItsSons = resetsGenerateMovesStartTimeOnItsSons
        this.flowDefinitionName = flowDefinitionName
        this.subflowDefinitionName = subflowDefinitionName
        this.meldsChecker = meldsChecker
    }

    // ------------------------------------------------------------------------------------------------------------------------------------

    abstract suspend fun generate()

    /**
     * Subclasses override this with false to keep children at the same depth.
     */
    open fun increaseDepthWhenAddingANewResult() = true

    /**
     * Returns true at the first meld, in either team list, that fails the check against
     * result.pack; with both lists empty it returns false.
     */
    private fun generatesInvalidMeldsOnField(result: GeneratorData):Boolean {
        // verifico se TUTTI melds sono buoni
        for(meld in result.playerTeamMelds) {
            if (!meldsChecker.isValidMeldWithoutReorderingInputCards(meld, result.pack))
                return true
        }

        for(meld in result.otherTeamsMelds) {
            if (!meldsChecker.isValidMeldWithoutReorderingInputCards(meld, result.pack))
                return true
        }
        return false
    }

    /**
     * Subclasses can override this to refuse input for other reasons; this base version only
     * refuses when the coroutine is no longer active.
     */
    open fun inputCanBeProcessed(isActive: Boolean): GeneratorOperationCanBeProcessed {
        if(!isActive)
            // Se non sono attivo, significa che sono stato cancellato
            return GeneratorOperationCanBeProcessed.noOperationCancelled

        return GeneratorOperationCanBeProcessed.yes
    }

    // ----------------------------------------------------------------------------------------------------------------

    fun stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted(): Boolean {
        // Se la classe dichiara timeoutLimited==false, ignoro lo stop da raggiungimento del timeOut
        if(timeoutLimited && (Date().time - generateMovesStartTime) / 1000.0 > generatorStrengthTuner.maxAvailableTimeToGenerateMoves(settings.automaStrength)) {
            // Reached when elapsed seconds exceed the tuner's limit: started 10,000 ms ago gives
            // 10.0, which stops at a limit of 8 but not of 12.
            MeldsGeneratorProfiler.shared.timeoutReached(this)
            return true
        }
        return false
    }

    /**
     * Drops to 0 while the collector reports the timeout-without-results condition, so
     * mindingDepthExceeded then holds for any depth above 0.
     */
    val mindingDepth get() =
        if(resultCollector.reduceMaxMindingDepthToAccelerateEngineBecauseTimeoutExpiredAndNoResultsAreAvailable)
            0
        else
            generatorStrengthTuner.mindingDepth(settings.automaStrength)

    val mindingSubdepth get() =
        if(resultCollector.reduceMaxMindingDepthToAccelerateEngineBecauseTimeoutExpiredAndNoResultsAreAvailable)
            0
        else
            generatorStrengthTuner.mindingSubdepth(settings.automaStrength)

    /**
     * Strictly greater: with mindingDepth 2, depth 2 is allowed and depth 3 is exceeded.
     */
    fun mindingDepthExceeded(currDepth: Int) = currDepth > mindingDepth
    fun mindingSubdepthExceeded(currSubdepth: Int) = currSubdepth > mindingSubdepth

    /**
     * Only moves whose includeInMaxGeneratedMovesCountReachedCalculation() is true count, and
     * reaching the admitted maximum exactly already counts as reached.
     */
    fun maxGeneratedMovesCountReached(): Boolean = input.generatedMoves.filter { it.includeInMaxGeneratedMovesCountReachedCalculation() }.size >= generatorStrengthTuner.maxMovesAdmitted(settings.automaStrength)

    suspend fun addGeneratorDataResult(result: GeneratorData) {

        System.gc()

        coroutineScope {
            // Results that generate invalid melds on the field are not extended
            if(!isActive || generatesInvalidMeldsOnField(result))
                return@coroutineScope

            MeldsGeneratorProfiler.shared.incrementProducedResultsCounter(this@AbstractGeneratorOperation)

            // With sons the result is extended further; without sons this operation is a leaf and
            // the result is collected.
            if (concreteGeneratorExecutionFlow.concreteGeneratorSons.size > 0) {

                // Each son of the execution flow is run on the result
                for (son in concreteGeneratorExecutionFlow.concreteGeneratorSons.withIndex()) {

                    // Cancellation is checked before each son, so remaining sons are skipped once
                    // the scope is cancelled.
                    if(!isActive) {
                        break
                    }

                    val currentGeneratedFlowPiece: ConcreteGeneratorExecutionFlow = son.value

                    // Worked case: at depth 2 the child gets 3, or stays at 2 when the override
                    // returns false.
                    val tmpDepth = if (increaseDepthWhenAddingANewResult()) depth + 1 else depth

                    // A reset start time gives the child a fresh timeout window; otherwise the
                    // child shares this operation's window.
                    val tmpGenerateMovesStartTime = if (resetsGenerateMovesStartTimeOnItsSons)
                        Date().time
                    else
                        generateMovesStartTime

                    // The result becomes the child's input, which the child's constructor
                    // deep-clones, and the child takes its own timeout and reset flags from its
                    // flow piece.
                    val theConcreteGenerator = ConcreteGeneratorFactory.createConcreteGenerator(
                            currentGeneratedFlowPiece.concreteGeneratorClassName,
                            result,
                            settings,
                            meldsChecker,
                            cardsPointsDetector.cardPointsDetectorAdapter,
                            generatorStrengthTuner,
                            currentGeneratedFlowPiece,
                            resultCollector,
                            tmpDepth,
                            depthUUID,
                            currentGeneratedFlowPiece.timeoutLimited,
                            tmpGenerateMovesStartTime,
                            currentGeneratedFlowPiece.resetsGenerateMovesStartTimeOnItsSons,
                            flowDefinitionName,
                            subflowDefinitionName
                    )

                    // In the other branch the sons are also run one after another, but inside this
                    // same coroutine rather than in separate child jobs.
                    if (meldsGeneratorDebuggerLimitConcurrencyToOneToHaveCleanerLogs) {
                        // each son runs in its own job, awaited before starting the next one
                        launch {
                            theConcreteGenerator.main()
                        }.join()
                    } else {
                        theConcreteGenerator.main()
                    }
                }
            } else {

                // Cancellation is checked again so a cancelled scope collects nothing.
                if(!isActive) {
                    return@coroutineScope
                }

                // Collected results feed the profiler counters using this operation's depth.
                resultCollector.collectGeneratedData(result)
                MeldsGeneratorProfiler.shared.updateGeneratedMovesCounter(result)
                MeldsGeneratorProfiler.shared.updateMindingDepthCounters(depth)
                MeldsGeneratorProfiler.shared.setIsLeaf(this@AbstractGeneratorOperation)
            }
        }
    }


    private var operationName: String = ""

    private val depthSpacedString get() = ""

    /**
     * Entry point that children are run through, bracketing generate() with profiler start and end
     * for this operation.
     */
    suspend fun main() {
        coroutineScope {
            if (isActive) {

                // ------------------------
                profilerUID = MeldsGeneratorProfiler.shared.start(this@AbstractGeneratorOperation)
                // ------------------------

                val inputCanBeProcessed = inputCanBeProcessed(isActive)
                // Any value other than yes, including noOperationCancelled, skips generate() but
                // still reaches the profiler end call.
                if (inputCanBeProcessed == GeneratorOperationCanBeProcessed.yes) {

                    meldgenDebugMessage("AbstractGeneratorOperation EXECUTING: $depthSpacedString $operationName $depthUUID}")

                    // The subclass produces results here, each expected to pass through
                    // addGeneratorDataResult.
                    generate()

                } else {
                    meldgenDebugMessage("AbstractGeneratorOperation CANNOT EXECUTE:  $depthSpacedString $operationName $depthUUID because $inputCanBeProcessed")
                }


                // ------------------------
                MeldsGeneratorProfiler.shared.end(this@AbstractGeneratorOperation)
                // ------------------------
            }
        }
    }

}
