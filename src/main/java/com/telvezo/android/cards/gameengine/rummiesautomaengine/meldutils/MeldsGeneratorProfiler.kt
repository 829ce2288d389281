/*
 * Records debug profiling data for move-generation operations in one shared instance, and every
 * public hook returns at once unless its debug flag is on. Each operation gets an entry created by
 * start, stored under its flow name and then a uid, and later hooks update that entry. Those hooks
 * find the entry through operation.profilerUID, so start's returned uid must be stored there
 * first. showStats prints per-flow counts and, when asked or when the run was slow, every entry. A
 * separate pair of counters tallies move counts and minding depths as histograms, which
 * showPlayerTuningCountersStats prints sorted by key.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.AbstractGeneratorOperation
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.utils.ologMovesGenerator
import com.telvezo.android.cards.utils.onmFatalError
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeldsGeneratorProfiler {

    companion object {
        /**
         * Created once with the companion, so every caller of shared gets the same profiler and
         * the same data.
         */
        private val sharedInstance: MeldsGeneratorProfiler = MeldsGeneratorProfiler()
        val shared: MeldsGeneratorProfiler get() = sharedInstance
    }

    /**
     * Writes from updateDB go through this scope; if it is set to null, updateDB records nothing.
     */
    var dbQueue: CoroutineScope? = CoroutineScope(Dispatchers.Default)
    private val generatedMovesCounter = mutableMapOf<Int, Int>() //Key = moveCount / Value = counter
    private val mindingDepthCounters = mutableMapOf<Int, Int>() //Key = mindingDepth / Value = counter
    /**
     * The outer key is the operation's flowDefinitionName and the inner key is the uid of a
     * MeldsGeneratorOperationProfiler, so each flow holds all of its profiled operations.
     */
    private val db: MutableMap<String, MutableMap<String, MeldsGeneratorOperationProfiler>> = mutableMapOf()
    /**
     * Milliseconds since the epoch, taken at construction and again by setup; showStats measures
     * elapsed time from here.
     */
    private var startTime: Long = Date().time

    fun setup() {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        // Only the per-operation data and the start time are reset; the two tuning counters keep
        // growing across setup calls.
        db.clear()
        startTime = Date().time
    }

    private fun updateDB(operation: AbstractGeneratorOperation, operationProfiler: MeldsGeneratorOperationProfiler) {
        // With UNDISPATCHED the block starts on the caller's thread, and since it never suspends,
        // the whole write is done before launch returns, so a getDB that follows sees it.
        dbQueue?.launch(start = CoroutineStart.UNDISPATCHED) {
            synchronized(db) {
            val operationsMap: MutableMap<String, MeldsGeneratorOperationProfiler>? = db[operation.flowDefinitionName]
            if (operationsMap != null) {
                operationsMap[operationProfiler.uid] = operationProfiler
                db[operation.flowDefinitionName] = operationsMap
            } else {
                db[operation.flowDefinitionName] = mutableMapOf(operationProfiler.uid to operationProfiler)
            }
            }
        }
    }

    private fun getDB(operation: AbstractGeneratorOperation) : MeldsGeneratorOperationProfiler {
        // Throws NullPointerException if the flow has no map, if profilerUID is null or if no
        // entry has that uid, so start must have run for this operation and its uid must be in
        // profilerUID.
        return synchronized(db) { db[operation.flowDefinitionName]!![operation.profilerUID!!]!! }
    }

    fun start(operation: AbstractGeneratorOperation): String {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return ""
        }

        // The depth at creation is stored as depth. The returned uid is the key used by
        // getDB through operation.profilerUID.
        val operationProfiler = MeldsGeneratorOperationProfiler(operationName = operation.javaClass.simpleName, depth = operation.depth)
        updateDB(operation, operationProfiler)
        return operationProfiler.uid
    }

    fun incrementProducedResultsCounter(operation: AbstractGeneratorOperation) {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        // getDB returns the stored object itself, so the increment changes it in place and
        // updateDB puts it back under the same uid.
        getDB(operation).let {
            it.producedResultsCounter++
            updateDB(operation, it)
        }
    }

    fun timeoutReached(operation: AbstractGeneratorOperation) {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        getDB(operation).let {
            it.timeoutReached = true
            updateDB(operation, it)
        }
    }

    fun mindingDepthForcedToZero(operation: AbstractGeneratorOperation) {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        getDB(operation).let {
            it.mindingDepthForcedToZero = true
            updateDB(operation, it)
        }
    }

    fun setIsLeaf(operation: AbstractGeneratorOperation) {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        getDB(operation).let {
            it.isLeaf = true
            // Elapsed milliseconds since the operation began generating moves; for example, a
            // start time of 1000 and a current time of 1250 give 250.
            it.fullBranchExecutionTime = Date().time - operation.generateMovesStartTime

            updateDB(operation, it)
        }
    }

    fun end(operation: AbstractGeneratorOperation) {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        getDB(operation).let {
            // Only a timestamp is stored here; no duration is worked out for the operation.
            it.endGeneratorOperationTime = Date().time
            updateDB(operation, it)
        }
    }

    fun showStats() {
        if (!meldsGeneratoreDebuggerProfilerOn) {
            return
        }

        ologMovesGenerator("====================================================================================")
        ologMovesGenerator("========== MeldsGeneratorProfiler RESULTS ==========================================")
        ologMovesGenerator("====================================================================================")
        ologMovesGenerator("....................................................................................")
        // Measured from the last setup call, or from construction if setup never ran with the flag
        // on.
        val totalSpentTime: Long = Date().time - startTime
        ologMovesGenerator("flowsCount: ${db.size}")
        ologMovesGenerator("totalSpentTime: ${totalSpentTime}")
        ologMovesGenerator("....................................................................................")

            db.entries.forEach { operationsMapEntry ->
                ologMovesGenerator("")
                // operationsCount is the number of distinct uids recorded for that flow.
                ologMovesGenerator("  flow[${operationsMapEntry.key}] operationsCount: ${operationsMapEntry.value.size}")
                if (meldsGeneratoreDebuggerProfilerDetailedLogOn) {
                    // stampo il flusso dettagliato delle singola run di generazione meld       
                    operationsMapEntry.value.entries.forEach {
                        it.value.log()
                    }
                } else {
                    // totalSpentTime is in milliseconds
                    if (totalSpentTime > 5000) {
                        // For example, a totalSpentTime of 6200 prints every entry of every flow
                        // even when the detailed flag is off.
                        ologMovesGenerator("totalSpentTime > 5 seconds!!! DETAILED LOG FORCED TO ON")
                        // stampo il flusso dettagliato delle singola run di generazione meld       
                        operationsMapEntry.value.entries.forEach {
                            it.value.log()
                        }
                    }
                }
            }
        ologMovesGenerator("====================================================================================")
    }

        /* ================================================================= */
    // GeneratorData counters  
    fun updateGeneratedMovesCounter(result: GeneratorData) {
        if(!meldsGeneratoreDebuggerTunerProfilerOn) {
            return
        }

        // The tuner counters are meant to be used only with the mono-operation queue setting on,
        // and onmFatalError is called when it is off.
        if(!ModConstants.debugGenerateAutomaticMovesUsingAMonoOperationQueue) {
            onmFatalError("Usa meldsGeneratoreDebuggerTunerProfilerOn a TRUE solo se anche  debugNewEngineMonoOperationQueue e' a TRUE")
        }
        val movesCount = result.generatedMoves.count()
        // Builds a histogram; for example, three results that each hold 2 moves leave
        // generatedMovesCounter[2] at 3.
        generatedMovesCounter[movesCount]?.let { generatedMovesCountrForMovesCount ->
            generatedMovesCounter[movesCount] = generatedMovesCountrForMovesCount + 1
        } ?: run {
            generatedMovesCounter[movesCount] = 1
        }
    }

    fun updateMindingDepthCounters(mindingDepth: Int) {
        if(!meldsGeneratoreDebuggerTunerProfilerOn) {
            return
        }

        // Same counting as for moves: the first time a depth is seen it is stored as 1, and each
        // repeat adds one.
        mindingDepthCounters[mindingDepth]?.let { mindingDepthCounter ->
            mindingDepthCounters[mindingDepth] = mindingDepthCounter + 1
        } ?: run {
            mindingDepthCounters[mindingDepth] = 1
        }
    }

    private fun logGeneratedMovesCounter() {
        if (!meldsGeneratoreDebuggerTunerProfilerOn) {
            return
        }

        ologMovesGenerator("------ PLAYER - TUNING ------- sGeneratedMovesCounter  - BEGIN ---")

        // toSortedMap orders by ascending key, so lines run from the smallest move count up.
        generatedMovesCounter.toSortedMap().forEach {
            val movesCount: Int = it.key
            val occurences: Int = it.value
            ologMovesGenerator("        moves count= $movesCount : $occurences times")
        }

        ologMovesGenerator("------ PLAYER - TUNING ------- sGeneratedMovesCounter  - END ---")
    }

    private fun logMindingDepthCounters() {
        if (!meldsGeneratoreDebuggerTunerProfilerOn) {
            return
        }

        ologMovesGenerator("------ PLAYER - TUNING ------- sMindingDepthCounters  - BEGIN ---")

        // Sorted the same way, so depths print in ascending order.
        mindingDepthCounters.toSortedMap().forEach {
            val mindingDepth: Int = it.key
            val occurences: Int = it.value
            ologMovesGenerator(" mindingDepth count=$mindingDepth : $occurences times")
        }

        ologMovesGenerator("------ PLAYER - TUNING ------- sMindingDepthCounters  - END ---")
    }

    /**
     * Prints both histograms between separator lines and leaves the counters unchanged, so a later
     * call shows running totals.
     */
    fun showPlayerTuningCountersStats() {
        if (!meldsGeneratoreDebuggerTunerProfilerOn) {
            return
        }

        ologMovesGenerator("====================================================================================")
        logGeneratedMovesCounter()
        ologMovesGenerator("....................................................................................")
        logMindingDepthCounters()
        ologMovesGenerator("====================================================================================")

    }
    // GeneratorData counters - END 
    /* ================================================================= */

}
