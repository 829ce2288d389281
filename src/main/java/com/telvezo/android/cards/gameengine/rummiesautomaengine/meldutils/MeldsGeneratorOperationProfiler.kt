/*
 * Times one melds-generator operation and logs its outcome. Construction stamps the start time and
 * a random uid. The caller then sets the end time, the counters and the flags, and log writes a
 * single line.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.utils.ologMovesGenerator
import java.util.Date
import java.util.UUID

internal class MeldsGeneratorOperationProfiler(val operationName: String, val depth: Int) {

	val startGeneratorOperationTime: Long = Date().time
	var endGeneratorOperationTime: Long? = null
	var producedResultsCounter: Int = 0
	var timeoutReached: Boolean = false
	var mindingDepthForcedToZero: Boolean = false
	var isLeaf: Boolean = false
	var fullBranchExecutionTime: Long = 0

	/**
	 * Before the end time is set, this gives the time elapsed so far, so logging mid-operation
	 * shows a running duration.
	 */
	val generatorOperationDuration: Long
		get() = if (endGeneratorOperationTime != null) endGeneratorOperationTime!! - startGeneratorOperationTime else Date().time - startGeneratorOperationTime

	val uid = UUID.randomUUID().toString()

	fun log() {
		// Leaf operations also log isLeaf and fullBranchExecutionTime; other operations omit both.
		if (isLeaf) {
			ologMovesGenerator("     ${operationName}, duration=${generatorOperationDuration}" +
					" results=$producedResultsCounter" +
					" timeout=$timeoutReached" +
					" depth=$depth" +
					" frocedDepth=${mindingDepthForcedToZero}" +
					" isLeaf=${isLeaf}" +
					" fullBranchDuration=${fullBranchExecutionTime}")
		}
		else {
			ologMovesGenerator("     ${operationName}, duration=${generatorOperationDuration}" +
					" results=$producedResultsCounter" +
					" timeout=$timeoutReached" +
					" depth=$depth" +
					" frocedDepth=${mindingDepthForcedToZero}")
		}
	}
}
