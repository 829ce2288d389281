/*
 * Gathers GeneratorData results from possibly concurrent producers and hands them to a completion
 * callback. collectGeneratedData is synchronized on this instance, but processCollectedResults
 * reads the list without that lock, so it belongs after every producer is done; it then prints
 * profiler statistics.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugEnd
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugStart

class ResultCollectorEndOperation(
    private val completion: (data: List<GeneratorData>) -> Unit
) {

    /**
     * Becomes true on the first collected result and stays true.
     */
    private var lAtLeastOneExecutionFlowWasCompleted: Boolean = false

    var reduceMaxMindingDepthToAccelerateEngineBecauseTimeoutExpiredAndNoResultsAreAvailable: Boolean = false

    private var collectedData: MutableList<GeneratorData> = mutableListOf()

    @Synchronized
    fun collectGeneratedData (result: GeneratorData) {

        if (lAtLeastOneExecutionFlowWasCompleted == false) {

            lAtLeastOneExecutionFlowWasCompleted = true

        }

        collectedData.add(result)

    }

    fun processCollectedResults() {

        // A fresh Throwable's top stack frame is this method, so the label ends in
        // processCollectedResults.
        meldgenDebugStart(methodName = "ResultCollectorEndOperation." + Throwable().stackTrace[0].methodName)

        completion.invoke(collectedData)

        meldgenDebugEnd(methodName = "ResultCollectorEndOperation." + Throwable().stackTrace[0].methodName)

        MeldsGeneratorProfiler.shared.showStats()

        MeldsGeneratorProfiler.shared.showPlayerTuningCountersStats()

    }

}
