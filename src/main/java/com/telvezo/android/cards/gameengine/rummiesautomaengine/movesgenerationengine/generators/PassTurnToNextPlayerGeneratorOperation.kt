/*
 * Offers ending the turn as a candidate move, and decides first whether ending the turn is allowed
 * right now. inputCanBeProcessed applies rules about the discard pile, the stock, the moves
 * already made in this branch and the player's hand. generate does not repeat those checks. It
 * copies the input, lets GeneratorDataFixer adjust the card taken from the pit when needed,
 * appends a PassTurnToNextPlayerMove and hands the data to the base class as a result.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFixer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.debugLogAutomaticMovesGeneration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class PassTurnToNextPlayerGeneratorOperation(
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
) : AbstractGeneratorOperation (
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
    subflowDefinitionName,
) {
    override suspend fun generate() = coroutineScope {

        // A cancelled coroutine adds no result.
        if (!isActive) return@coroutineScope


        // Works on a deep clone so the shared input stays unchanged, and the fixer's returned data
        // is the object that receives the move.
        var data = GeneratorDataFixer(generatorDataAnalyzer).fixCardTakenFromPitIfNecessary(input.deepClone())

        val move = PassTurnToNextPlayerMove()
        // The pass is appended after every move already generated in this branch, so it is always
        // the branch's last move.
        data.generatedMoves.add(move)

        addGeneratorDataResult(data)

        // Logging runs only when the setting is on or the debug constant forces it.
        if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn) {
            meldgenDebugMessage(
                "(${depth}) GENERATO PassTurnToNextPlayerMove PassTurnToNextPlayerGeneratorOperation!!!".padStart(
                    depth,
                ),
            )
        }

    }

    override
    /**
     * The checks run in order and the first one that matches decides the answer. For example, with
     * a discard pile, no mandatory discard, and a last move that is not a discard, the final
     * checks must pass and the hand must be empty before the result is yes.
     */
    fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed {

        if (!isActive) {
            return GeneratorOperationCanBeProcessed.noOperationCancelled
        }

        if (!settings.hasDiscardPile && input.stock.cards.size == 0 && input.generatedMoves.size == 0) {
            // With no discard pile, an empty stock and no moves made yet, the player may pass
            // immediately.
            return GeneratorOperationCanBeProcessed.yes
        }
        else if (!settings.hasDiscardPile && input.stock.cards.size > 0 && input.generatedMoves.size == 0) {
            // With no discard pile, a player who made no moves is refused while the stock still
            // holds cards.
            return GeneratorOperationCanBeProcessed.noCardsInStock_NoMovesToDo_NoDiscardPile_ManipulationRummy
        }

        else if (input.generatedMoves.size > 0 && input.generatedMoves.last() is DiscardCardToPitMove) {
            // A turn that ended with a discard may always pass, and this skips the final checks
            // below.
            return GeneratorOperationCanBeProcessed.yes
        }

        else if  (generatorDataAnalyzer.failedToPassFinalChecksBeforePassingTurnToTheNexPlayer(input, cardsPointsDetector, this)) {
            // The analyzer's closing checks run only when no earlier branch has already answered.
            return GeneratorOperationCanBeProcessed.noFailedToPassFinalChecksBeforePassingTurnToTheNextPlayer
        }
        else if (settings.hasDiscardPile) {

          if (settings.mandatoryDiscardCardToClose) {
              // When closing requires a discard, reaching this point means the last move was not a
              // discard, so the pass is refused.
              return GeneratorOperationCanBeProcessed.noMandatoryToDiscardOneCardToClose
           }

           else if (input.playerHand.cards.size > 0) {
               // Without a discard, a player with a discard pile may pass only with an empty hand.
               return GeneratorOperationCanBeProcessed.noPlayerWillRemainWithCardsInHisHand
           }

        }

        // This is reached without a discard pile after any moves that pass the final checks, or
        // with a discard pile and an empty hand.
        return GeneratorOperationCanBeProcessed.yes

    }

}
