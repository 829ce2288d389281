/*
 * Produces the move of drawing from the stock. When the stock is not empty, generate takes the
 * cards in takenCardsRange from the start of the stock list, applies the draw to a deep clone of
 * the input, records a TakeCardFromStockMove and hands the clone to addGeneratorDataResult. The
 * range is fixed, so exactly one card, the first in input.stock.cards, is drawn each time.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class TakeCardFromStockGeneratorOperation(
    input: GeneratorData,
    settings : GeneratorConfiguration,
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
) : AbstractGeneratorOperation(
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
    subflowDefinitionName = subflowDefinitionName
){

    override suspend fun generate() {
        coroutineScope {
            // Nothing is produced when the coroutine is cancelled or the stock is empty, and the
            // size check also keeps subList(0, 1) in bounds.
            if (isActive && input.stock.cards.size > 0)  {

                val range = takenCardsRange()
                // Unlike the pit generator, the range is not copied with toList(). takenCards is a
                // view of input.stock.cards, while removeAll and add below act on the clone's
                // stock and hand.
                val takenCards: List<ECard> = input.stock.cards.subList(range.firstIndex, range.lastIndex)

                val data = input.deepClone()
                data.stock.removeAll(takenCards)
                data.playerHand.add(takenCards)
                val takeFromStockMove = TakeCardFromStockMove(takenCards)
                data.generatedMoves.add(takeFromStockMove)
                addGeneratorDataResult(data)
            }
        }
    }

    data class TakenCardsRange(val firstIndex: Int, val lastIndex: Int)

    /**
     * The range is end-exclusive, so (0, 1) selects only index 0. Widening lastIndex would draw
     * more cards in one move, but generate's size check only guarantees one card.
     */
    fun takenCardsRange() = TakenCardsRange(0, 1)
}
