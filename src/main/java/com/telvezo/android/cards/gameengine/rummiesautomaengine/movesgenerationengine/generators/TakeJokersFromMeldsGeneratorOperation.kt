/*
 * Generates moves that swap a natural card from the player's hand for a joker lying in a meld, and
 * builds all of them on one deep clone of the input. inputCanBeProcessed decides whether the
 * operation runs at all, based on cancellation, time, depth, move count, automa strength and, when
 * configured, whether the player has opened. generate walks the hand card by card and tries other
 * teams' melds before the player's team melds. After each swap it passes the clone to
 * addGeneratorDataResult, and in manipulation games a final joker cannibalization pass may add the
 * clone once more.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerFromMeldMove
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.debugLogAutomaticMovesGeneration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class TakeJokersFromMeldsGeneratorOperation(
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
	 * Checks run in a fixed order and the first one that fails picks the returned reason; for
	 * example, a cancelled scope yields noOperationCancelled even when depth is also exceeded.
	 */
	override fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed {
		if (!isActive) return GeneratorOperationCanBeProcessed.noOperationCancelled
		if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted())
			return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
		if (mindingDepthExceeded(depth))  return GeneratorOperationCanBeProcessed.noMindingDepthExceeded
		if (maxGeneratedMovesCountReached()) return GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
		if (settings.automaStrength.isIdiot()) return GeneratorOperationCanBeProcessed.noIsIdiot
		// The opened check applies only when this setting is true: with it on and the player not
		// yet opened, the result is noThePlayerHasNotOpenedYet; with it off, the operation
		// proceeds.
		if (settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened)
 			if (generatorDataAnalyzer.alreadyOpened(input, cardsPointsDetector))
				 return GeneratorOperationCanBeProcessed.yes
 			else return GeneratorOperationCanBeProcessed.noThePlayerHasNotOpenedYet
		return GeneratorOperationCanBeProcessed.yes
	}

	override suspend fun generate(){
		coroutineScope {
			if (!isActive) return@coroutineScope //si deve interrompere la generazione o saltare questa operation??? chi lo stabilisce???
			// a single clone accumulates every joker taken, card after card
			val newGeneratorData = input.deepClone()
			// Cards are read from input's hand while every swap edits newGeneratorData.playerHand,
			// so cards already swapped out of the clone are still visited here; jokers and pinella
			// in hand are skipped.
			for (card in input.playerHand.cards) {
				if (card.isJokerOrPinella) continue
				// Either limit ends the whole card loop, but the cannibalization step after the
				// loop still runs.
				if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) break
				if (mindingDepthExceeded(depth)) break

				// at most one joker per card: other teams' melds are tried first
				var jokerTakenFromOtherTeams = false
				for ((index, meld) in newGeneratorData.otherTeamsMelds.withIndex()) {
					// A null result from strictJokerCanBeTaken moves the search on to the next
					// meld.
					val joker = generatorDataAnalyzer.strictJokerCanBeTaken(meld, card.UID, newGeneratorData) ?: continue
					// A joker rejected by the stupid move detector stays in its meld and the
					// search continues with the next meld.
					if (settings.stupidMovesDetector.isStupidTo(joker, meld, newGeneratorData,
							cardsPointsDetector, settings, generatorDataAnalyzer)) continue
					val move = TakeJokerFromMeldMove(meld.externalUUID, card.UID, joker.UID)
					// The swap is applied to the clone: the hand loses the card and gains the
					// joker, the meld puts the card where the joker was, and the joker is recorded
					// in alreadyTakenJokers.
					newGeneratorData.generatedMoves.add(move)
					newGeneratorData.playerHand.remove(card.UID)
					newGeneratorData.playerHand.add(joker)
					meld.replace(joker.UID, card.UID, newGeneratorData.pack)
					newGeneratorData.otherTeamsMelds[index] = meld
					newGeneratorData.alreadyTakenJokers.addCard(joker.UID)
					// Each reported result carries the swaps made so far for earlier cards as well
					// as this one.
					addGeneratorDataResult(newGeneratorData)
					jokerTakenFromOtherTeams = true
					if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn) {
						meldgenDebugMessage("(${depth}) GENERATO TAKE JOKER FROM OTHERTEAM !!!  c=$joker".padStart(depth, ' '))
					}
					break
				}
				// A card that already took a joker from another team is not tried against the
				// player's own team melds.
				if (jokerTakenFromOtherTeams) continue

				for ((index, meld) in newGeneratorData.playerTeamMelds.withIndex()) {
					// Own-team melds use jokerOrPinellaCanBeTaken and skip the stupid-move check
					// that the other-team branch applies.
					val joker = generatorDataAnalyzer.jokerOrPinellaCanBeTaken(meld, card.UID, newGeneratorData) ?: continue
					val move = TakeJokerFromMeldMove(meld.externalUUID, card.UID, joker.UID)
					newGeneratorData.generatedMoves.add(move)
					newGeneratorData.playerHand.remove(card.UID)
					// Only jokers taken from the player's team melds have their assigned color and
					// value reset before entering the hand.
					joker.colorAssignedIfJoker = ECardColor.notAssigned
					joker.valueAssignedIfJoker = ECardValue.notAssigned
					newGeneratorData.playerHand.add(joker)
					meld.replace(joker.UID, card.UID, newGeneratorData.pack)
					newGeneratorData.playerTeamMelds[index] = meld
					newGeneratorData.alreadyTakenJokers.addCard(joker.UID)
					addGeneratorDataResult(newGeneratorData)
					if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn) {
						meldgenDebugMessage("(${depth})) GENERATO TAKE JOKER FROM PLAYERTEAM !!!  c=$joker".padStart(depth, ' '))
					}
					// The break limits each card to at most one joker from its own team's melds.
					break
				}
			}

			// Runs whether or not any swap happened; the clone is added as a result again only
			// when the game is a manipulation rummy game and eseguitaCannibalizzazioneDiJokers
			// returns true.
			if (settings.isAManipulationRummyGame
					&& CannibalizzatoreJokers.eseguitaCannibalizzazioneDiJokers(newGeneratorData)) {
				addGeneratorDataResult(newGeneratorData)
				if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn) {
					meldgenDebugMessage("(${depth})) GENERATA CANNIBALIZZAZIONE  JOKERS !!!".padStart(depth, ' '))
				}
			}
		}
	}

    /**
     * Returns false, so results added by this operation are declared not to increase depth.
     */
    override fun increaseDepthWhenAddingANewResult(): Boolean = false

}
