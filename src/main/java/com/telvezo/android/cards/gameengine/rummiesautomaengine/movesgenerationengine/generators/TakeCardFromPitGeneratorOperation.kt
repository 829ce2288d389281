/*
 * Produces the move of taking cards from the discard pile. inputCanBeProcessed decides whether the
 * step applies, and takenCardsRange picks which pit cards to take. generate applies that range to
 * a deep clone of the input: it moves the cards into the player's hand, records a
 * TakeCardFromPitMove and hands the clone to addGeneratorDataResult. The range depends on two
 * settings: whether several cards may be taken, and whether a discarded joker locks the pile
 * beneath it.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class TakeCardFromPitGeneratorOperation(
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
    subflowDefinitionName: String?)
    : AbstractGeneratorOperation(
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
            if (isActive) {
                val takenCardsRange = takenCardsRange()
                val data = input.deepClone()
                // The range is end-exclusive, and toList() copies it out of the pit's list before
                // removeAll changes that list.
                val takenCards = data.pit.cards.subList(takenCardsRange.firstIndex, takenCardsRange.lastIndex).toList()
                data.pit.removeAll(takenCards)
                data.playerHand.add(takenCards)
                val takeFromPitMove = TakeCardFromPitMove(takenCards)
                // The move is appended to the clone's generatedMoves before the clone is handed
                // on, so the result passed on already includes this move.
                data.generatedMoves.add(takeFromPitMove)
                addGeneratorDataResult(data)
            }
        }
    }


    /**
     * Checks run in order and the first match wins: cancellation, then the idiot strength, then
     * the joker lock. With the lock setting on, last() needs a non-empty pit. Rejecting a joker on
     * top also keeps takenCardsRange from producing the empty range (size, size).
     */
    override fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed{
        return if (!isActive) GeneratorOperationCanBeProcessed.noOperationCancelled
        else if (settings.automaStrength.isIdiot()) GeneratorOperationCanBeProcessed.noIsIdiot
        else if (settings.discardedJokerLocksDiscardPile && input.pit.cards.last().isJokerOrPinella) {
            GeneratorOperationCanBeProcessed.noCannotTakeCardFromDiscardPileLockedByJoker
        } else GeneratorOperationCanBeProcessed.yes
    }

    data class TakenCardsRange(val firstIndex: Int, val lastIndex: Int)

    /**
     * Returns an end-exclusive pair for subList. With one card only, it is the top card, e.g. a
     * pit of 5 gives (4, 5). With several cards and no lock, it is the whole pit, (0, 5).
     */
    fun takenCardsRange() : TakenCardsRange {
        return if (settings.canTakeMoreThanOneCardFromDiscardPile) {
            if (settings.discardedJokerLocksDiscardPile) {
                val takenCardsRange = input.pit.cards.lastIndex
                // Only the cards above the topmost joker can be taken
                var lockingIndex = 0
                for (card in input.pit.cards.reversed()) {
                    if (card.isJokerOrPinella) {
                        // The joker's index is found again by UID in the original order, and the
                        // card after it starts the range, e.g. a joker at index 2 of 5 gives (3,
                        // 5). With no joker, lockingIndex stays 0 and the whole pit is taken.
                        lockingIndex = input.pit.cards.indexOfFirst { it.UID == card.UID } + 1
                        break
                    }
                }
                TakenCardsRange(lockingIndex, takenCardsRange + 1)
            } else TakenCardsRange(0, input.pit.cards.lastIndex + 1)
        } else TakenCardsRange(input.pit.cards.lastIndex, input.pit.cards.lastIndex + 1)
    }
}
