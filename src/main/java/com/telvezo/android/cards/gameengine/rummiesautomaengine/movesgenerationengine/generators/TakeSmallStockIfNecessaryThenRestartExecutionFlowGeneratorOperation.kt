/*
 * Offers taking the small stock into the hand once the player's hand is empty and the team has not
 * taken it yet. inputCanBeProcessed enforces both conditions. generate then deep-clones the input,
 * moves the small stock into the clone's hand, records a TakeSmallStockInHandMove holding the
 * stock's cards and reports the clone as its single result.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeSmallStockInHandMove
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class TakeSmallStockIfNecessaryThenRestartExecutionFlowGeneratorOperation(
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
): AbstractGeneratorOperation(
   		input,
		settings,
		meldsChecker,
		cardsPointsDetectorAdapter,
		generatorStrengthTuner,
		concreteGeneratorExecutionFlow,
		resultCollector,
		debugConcreteGenerationClassName,
		depth,
		depthUUID,
		timeoutLimited,
		generateMovesStartTime,
		resetsGenerateMovesStartTimeOnItsSons,
		flowDefinitionName,
		subflowDefinitionName
) {

	/**
	 * Cancellation is checked first; a team that already took the small stock and a hand that
	 * still holds cards both return noCannotTakeSmallStock, so the caller cannot tell these two
	 * reasons apart.
	 */
	override fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed {
		if (!isActive) return GeneratorOperationCanBeProcessed.noOperationCancelled
		if (input.playerTeamAlreadyTookSmallStock) return GeneratorOperationCanBeProcessed.noCannotTakeSmallStock
		// For example, a hand with one card left is refused; only an empty hand passes.
		if (input.playerHand.cards.isNotEmpty()) return GeneratorOperationCanBeProcessed.noCannotTakeSmallStock
		return GeneratorOperationCanBeProcessed.yes
	}

	override suspend fun generate(){
		coroutineScope {
			if (!isActive) return@coroutineScope //si deve interrompere la generazione o saltare questa operation??? chi lo stabilisce???
			// Every change below goes to the clone; this method never modifies input itself.
			val newGeneratorData = input.deepClone()
			// the small stock cards are read before they are moved into the hand
			val cards = newGeneratorData.smallStock!!.cards
			newGeneratorData.takeSmallStockInHand()
			val move = TakeSmallStockInHandMove(cards)
			newGeneratorData.generatedMoves.add(move)
			// One result is added per run, carrying the input's generated moves plus this move.
			addGeneratorDataResult(newGeneratorData)
			//... non aggiunge nessun altro figlio
		}
	}

}
