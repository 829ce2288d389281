/*
 * Generates moves that split one of the player team's melds in two by inserting a card from the
 * player's hand at the split point. generate starts the recursive generaSplits at sub-depth 0. For
 * each hand card, generaSplits asks generatorDataAnalyzer which team melds can be split with it,
 * applies each split to a deep clone through the companion's splitMeld, stores the clone as a
 * result and recurses on it. Recursion stops on time exhaustion or when mindingSubdepthExceeded
 * reports the sub-depth limit. inputCanBeProcessed gives the reasons why this operation must not
 * start at all.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldDescriptionForDebug
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamSplittabile
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.SplitMeldInsertingCardMove
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.debugLogAutomaticMovesGeneration

import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class SplitMeldsInsertingCardsGeneratorOperation(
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
): AbstractGeneratorOperation
(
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
    subflowDefinitionName = subflowDefinitionName,
)
{
    /**
     * This methods stops processing input data when
     * this class level operations must not start processing input data.
     *
     * @param isActive whether the calling coroutine is still active
     */
    override fun inputCanBeProcessed(isActive: Boolean) : GeneratorOperationCanBeProcessed
    {
        // The checks run in a fixed order and the first one that fails decides the reason
        // returned, so a cancelled coroutine is reported as noOperationCancelled even when time,
        // depth or move limits are also exceeded.
        if (isActive == false)
        {
            return GeneratorOperationCanBeProcessed.noOperationCancelled
        }
        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted())
        {
            return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
        }
        if (mindingDepthExceeded(depth))
        {
            return GeneratorOperationCanBeProcessed.noMindingDepthExceeded
        }
        if (maxGeneratedMovesCountReached())
        {
            return GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
        }
        // Automa strength set to idiot turns splits off entirely, whatever the depth or time.
        if (settings.automaStrength.isIdiot())
        {
            return GeneratorOperationCanBeProcessed.noIsIdiot
        }
        return GeneratorOperationCanBeProcessed.yes
    }

    // Returns the hand of the input given to the constructor, not the hands of the clones produced
    // during generaSplits.
    fun inputCardsToBeProcessed() : List<ECard>
    {
        return input.playerHand.cards
    }

    override suspend fun generate()
    {
        coroutineScope {
            if ((this.isActive))
            {
                // Starts the recursion from the constructor's input at sub-depth 0; levels below
                // are counted separately from depth.
                generaSplits(input, 0)
            }
        }
    }

    private suspend fun generaSplits(input: GeneratorData, generaSplitDepth: Int)
    {
        // Checked on every recursive call, so an exhausted time budget ends the whole split tree
        // at its next level and not only at the top one.
        if(stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted())
        {
            return
        }

        if (mindingSubdepthExceeded(generaSplitDepth))
        {
            return;
        }

        // Iterates the hand of this level's data, while splitMeld changes only currOutput, so
        // removing the card there does not disturb this loop.
        input.playerHand.cards.forEach { anyCard: ECard ->
            val possibleSplits: List<MeldDelPlayerTeamSplittabile> = generatorDataAnalyzer.meldsDelPlayerTeamSplittabiliCon(anyCard, input)
            possibleSplits.forEach { meldDelPlayerTeamSplittabile ->
                val currOutput: GeneratorData = input.deepClone();
                splitMeld(anyCard.UID, meldDelPlayerTeamSplittabile, currOutput, depth, generaSplitDepth);
                // The result is stored before recursing, so a single-split move is kept even when
                // deeper splits are cut off.
                addGeneratorDataResult(currOutput);
                // every generated split is split further at the next sub-depth
                generaSplits(currOutput, generaSplitDepth + 1);
            }
        }
    }

    companion object
    {
        // Applies one split to currOutput in place: it removes the card from the hand, replaces
        // the source meld with a left and a right piece, and records a SplitMeldInsertingCardMove.
        // A meld with possibleSplit.meld's externalUUID must be in currOutput.playerTeamMelds, and
        // splittingCardUID must be in currOutput.pack.cardsByUID; otherwise the index lookup or
        // the !! throws.
        fun splitMeld(splittingCardUID: Byte, possibleSplit: MeldDelPlayerTeamSplittabile, currOutput: GeneratorData, depth: Int, generaSplitDepth: Int)
        {
            // The meld is found by externalUUID rather than by reference, because possibleSplit
            // was computed on the data before it was cloned.
            val meldIndex = currOutput.playerTeamMelds.withIndex().find { it.value.externalUUID == possibleSplit.meld.externalUUID }?.index ?: -1;
            val meld = currOutput.playerTeamMelds[meldIndex];
            currOutput.playerHand.remove(splittingCardUID)
            val card = currOutput.pack.cardsByUID[splittingCardUID]!!;
            // Logging runs when either the user setting or the forced constant is on; the prefix
            // shows depth plus sub-depth.
            if (Settings.debugLogAutomaticMovesGeneration || ModConstants.debugForceLogAutomaticMovesGenerationToOn)
            {
                meldgenDebugMessage(
                    "(${depth + generaSplitDepth}) GENERATO SPLIT !!! m=${
                        meldDescriptionForDebug(
                            meld,
                            currOutput.pack
                        )
                    }) c=$card"
                        .padStart(depth + generaSplitDepth, ' '));
            }
            val cardValue = card.value;
            val cardColor = card.color;
            // The source meld leaves the list before its pieces are added, so both pieces end up
            // at the end of playerTeamMelds rather than at the old index.
            currOutput.playerTeamMelds.removeAt(meldIndex)

            // The left piece takes indices 0 through attachCardPosition inclusive and keeps the
            // source meld's externalUUID. With a five-card meld and attachCardPosition 2, it gets
            // indices 0, 1 and 2. It keeps the ace flag only for an ascending meld with the ace
            // before two or a descending meld with the ace after king; every other case becomes
            // noAceInSequence.
            val meld1 = EMeld(
                meld.cardsUIDS.subList(0, possibleSplit.attachCardPosition + 1).toList(),
                meld.cardValues.subList(0, possibleSplit.attachCardPosition + 1).toList(),
                meld.cardColors.subList(0, possibleSplit.attachCardPosition + 1).toList(),
                aceInSequencePosition =
                    if(meld.isAscendingSequence() && (meld.aceInSequencePosition == AceInSequencePosition.atBeginBeforeTwo))
                    {
                        AceInSequencePosition.atBeginBeforeTwo
                    }
                    else if(meld.isDescengindSequence()  &&  (meld.aceInSequencePosition == AceInSequencePosition.atEndAfterKing))
                    {
                        AceInSequencePosition.atEndAfterKing

                    }
                    else
                    {
                        AceInSequencePosition.noAceInSequence
                    } ,
                meld.type,
                meld.externalUUID,
                flowExec_createdByCannibalizzazione = false,
                flowExec_createdDuringFlowExecution = true
            )

            // The right piece takes indices attachCardPosition + 1 to the end (3 and 4 in the
            // five-card example) and gets a fresh random UUID as a new meld. It keeps the ace flag
            // for an ascending meld with the ace after king or a descending meld with the ace
            // before two, which mirrors the left piece's rule.
            val meld2 = EMeld(
                meld.cardsUIDS.subList(possibleSplit.attachCardPosition + 1, meld.cardsUIDS.size).toList(),
                meld.cardValues.subList(possibleSplit.attachCardPosition + 1, meld.cardsUIDS.size).toList(),
                meld.cardColors.subList(possibleSplit.attachCardPosition + 1, meld.cardsUIDS.size).toList(),
                aceInSequencePosition =
                if(meld.isAscendingSequence()  &&  (meld.aceInSequencePosition == AceInSequencePosition.atEndAfterKing))
                {
                    AceInSequencePosition.atEndAfterKing

                }
                else if(meld.isDescengindSequence()  &&  (meld.aceInSequencePosition == AceInSequencePosition.atBeginBeforeTwo))
                {
                    AceInSequencePosition.atBeginBeforeTwo
                }
                else
                {
                    AceInSequencePosition.noAceInSequence
                },
                meld.type,
                UUID.randomUUID().toString(),
                flowExec_createdByCannibalizzazione = false,
                flowExec_createdDuringFlowExecution = true
            )

            // Putting the hand card in front of the right piece makes it three cards long in the
            // example, the same length as the left piece.
            meld2.insertAtBegin(splittingCardUID, cardValue, cardColor);
            currOutput.playerTeamMelds.add(meld1)
            currOutput.playerTeamMelds.add(meld2)
            // Only the right piece is listed as player-created; the left piece keeps the source
            // meld's identity.
            currOutput.playerCreatedMelds.add(meld2)

            // The move records the source meld, which this method removes from the list but never
            // changes, together with both pieces, the split position and the inserted card.
            val move = SplitMeldInsertingCardMove(
                sourceMeld = meld,
                splittedLeftMeld = meld1,
                splittedRightMeld = meld2,
                atPosition = possibleSplit.attachCardPosition,
                insertedCardUID = splittingCardUID
            );

            // The move goes into currOutput, which generaSplits stores as a result right after
            // this call.
            currOutput.generatedMoves.add(move);
        }
    }
}
