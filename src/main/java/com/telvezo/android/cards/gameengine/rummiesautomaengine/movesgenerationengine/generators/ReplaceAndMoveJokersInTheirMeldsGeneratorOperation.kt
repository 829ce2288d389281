/*
 * For each ordinary card in the player's hand, tries to put that card in place of a joker or
 * pinella in one of the player's team melds, and moves the freed joker to one end of the same
 * meld. Each successful swap becomes its own result. A result is a deep clone of the input with
 * exactly that one swap and its move applied. For each hand card, the first meld in list order
 * that accepts the card wins. inputCanBeProcessed gates the work on cancellation, time, depth, the
 * move count, automa strength and whether the player has opened.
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
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.ReplaceAndMoveJokerOrPinellaInMeldMove
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.debugLogAutomaticMovesGeneration
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class ReplaceAndMoveJokersInTheirMeldsGeneratorOperation(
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

        if (!isActive) return@coroutineScope

        // Iterates over the input's hand, which is never modified here because every change goes
        // to a clone.
        for (c in input.playerHand.cards){

            // When twos may also be pinelle, only strict jokers are skipped, so a two can still be
            // tried as the replacing card. Otherwise every joker and pinella is skipped.
            if (Settings.twosCanBePinelleButAlsoTwos) {
                if (c.isStrictJoker) {
                    continue
                }
            } else {
                if (c.isJokerOrPinella) {
                    continue
                }
            }


            // This break and the depth check below end the whole loop, not just this card, and
            // results already added stay.
            if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
                break
            }

            if (mindingDepthExceeded(depth)) {
                break
            }



            // Each hand card starts again from the untouched input, so two swaps never combine in
            // one result.
            var lastData = input

            // at most one joker replacement per hand card: stop at the first meld that accepts it
            for ((newMeldIndex, meld) in lastData.playerTeamMelds.withIndex()) {


                // The meld list being iterated is taken from input once, but each meld attempt
                // works on a fresh deep clone, so the changes below touch only the clone.
                lastData = lastData.deepClone()

                // The iterated meld belongs to input, so the clone's copy is found through its
                // externalUUID.
                val copiedMeld = lastData.meldWithExternalUUID(meld.externalUUID)

                // A null result means no joker in this meld can be replaced by c.
                val result = generatorDataAnalyzer.jokerOrPinellaCanBeReplacedAndMoved(
                    copiedMeld,
                    c.uid,
                    lastData
                )

                if (result != null) {

                    val c_1 = result.jokerOrPinella
                    val jokerPlacedAtBegin = result.moveJokerAtBeginElseAtEnd

                    lastData.playerHand.remove(c.uid)

                    // The joker's assigned color and value are cleared so that it re-enters the
                    // meld unassigned.
                    c_1.colorAssignedIfJoker = ECardColor.notAssigned
                    c_1.valueAssignedIfJoker = ECardValue.notAssigned
                    // c takes the joker's place, and the joker is then added back at one end.
                    copiedMeld.replace(c_1.uid, c.uid, lastData.pack)

                    // The begin flag is read in ascending terms. For an ascending run it means the
                    // front of the list, and for a descending run it means the back, which is the
                    // same low end. Example: with 6 in hand, 5-J-7 becomes 5-6-7, and then the
                    // joker goes to the front to give J-5-6-7. Melds that are not sequences use
                    // the flag's literal end.
                    if (jokerPlacedAtBegin) {
                        if (copiedMeld.isAscendingSequence()) {
                            copiedMeld.insertAtBegin(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        } else if (copiedMeld.isDescengindSequence()) {
                            copiedMeld.appendAtEnd(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        } else {
                            copiedMeld.insertAtBegin(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        }
                    } else {
                        if (copiedMeld.isAscendingSequence()) {
                            copiedMeld.appendAtEnd(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        } else if (copiedMeld.isDescengindSequence()) {
                            copiedMeld.insertAtBegin(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        } else {
                            copiedMeld.appendAtEnd(c_1.uid, ECardValue.notAssigned, ECardColor.notAssigned)
                        }
                    }

                    // newMeldIndex comes from input's meld order and is used to write back into
                    // the clone, which relies on the clone keeping the same order.
                    lastData.playerTeamMelds[newMeldIndex] = copiedMeld
                    // The moved joker is recorded in alreadyTakenJokers on this result's data.
                    lastData.alreadyTakenJokers.addCard(c_1.uid)

                    // The move stores the meld's id, the resulting meld, the card placed, the
                    // joker moved and which end it went to.
                    val move = ReplaceAndMoveJokerOrPinellaInMeldMove(
                        copiedMeld.externalUUID,
                        copiedMeld,
                        c.uid,
                        c_1.uid,
                        jokerPlacedAtBegin,
                    )
                    lastData.generatedMoves.add(move)

                    addGeneratorDataResult(lastData)

                    if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn) {
                        meldgenDebugMessage("(${depth}) GENERATO REPLACE AND MOVE JOKER IN MELD OF PLAYERTEAM !!!  c=$c_1".padStart(
                            depth
                        ))
                    }
                    // The next hand card continues from input, not from this result.
                    break
                }
            }

        }

    }

    override
    /**
     * Refuses in order for cancellation, exhausted time, exceeded depth, reached move limit and
     * idiot strength. Only after those does it apply the rule that the player must have opened
     * before taking a joker.
     */
    fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed {

        if (!isActive) {
            return GeneratorOperationCanBeProcessed.noOperationCancelled
        }

        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
            return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
        }

        if (mindingDepthExceeded(depth)) {
            return GeneratorOperationCanBeProcessed.noMindingDepthExceeded
        }

        if (maxGeneratedMovesCountReached()) {
            return GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
        }

        if (settings.automaStrength.isIdiot()) {
            return GeneratorOperationCanBeProcessed.noIsIdiot
        }

        else if (settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened) {
            // The opened check is consulted only when the configuration demands it. Otherwise the
            // answer is yes.
            if (generatorDataAnalyzer.alreadyOpened(input, cardsPointsDetector)) {
                return GeneratorOperationCanBeProcessed.yes
            } else {
                return GeneratorOperationCanBeProcessed.noThePlayerHasNotOpenedYet
            }
        }

        return GeneratorOperationCanBeProcessed.yes

    }

    override
    /**
     * Returns false, so adding these results does not ask for a depth increase.
     */
    fun increaseDepthWhenAddingANewResult(): Boolean {
        return false
    }

}
