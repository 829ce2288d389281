package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.ConcreteGeneratorFactory

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * This is the facade class used
 * to run the moves generator.
 */
class AutomaticMovesGenerator {

    /**
     * Generation runs on the Dispatchers.Default pool; cancelMovesGeneration cancels this scope
     * and sets it to null.
     */
    var scope: CoroutineScope? = CoroutineScope(Dispatchers.Default)

    fun generateMoves(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        flowDefinitionName: String,
        completion: (List<GeneratorData>) -> Unit,
    ) {
        // Without a subflow name, null is passed as the subflow definition.
        generateMoves(inputData, settings, cardPointsDetectorAdapter, generatorStrengthTuner, flowDefinitionName, null, completion)
    }
    fun generateMoves(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        flowDefinitionName: String,
        subflowDefinitionName: String?,
        completion: (List<GeneratorData>) -> Unit,
    ) {
        var flow = ConcreteGeneratorExecutionFlow.createConcreteGenerationExecutionFlow(flowDefinitionName)
        var operation = ResultCollectorEndOperation(completion)
        // The start time is taken here, before the coroutine is launched, so any time limit also
        // counts the time spent waiting to be scheduled.
        var generator = ConcreteGeneratorFactory.createConcreteGenerator(flow.concreteGeneratorClassName,
            inputData,
            settings,
            MeldsChecker(settings.admittedMeldsConfiguration),
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            flow,
            operation,
            depth = 1,
            timeoutLimited = flow.timeoutLimited,
            generateMovesStartTime = Date().time,
            resetsGenerateMovesStartTimeOnItsSons = flow.resetsGenerateMovesStartTimeOnItsSons,
            flowDefinitionName = flowDefinitionName,
            subflowDefinitionName = subflowDefinitionName
        )

        // The ResultCollectorEndOperation collects the results produced
        // by the generator and its subgenerators; processCollectedResults()
        // is called only *after* the launched job has completed.
        (scope ?: CoroutineScope(Dispatchers.Default).also { scope = it }).launch {
            // The generator runs as a child job so that join() suspends until it and its children
            // finish.
            var job = launch {
                generator.main()
            }
            job.join()
            operation.processCollectedResults()
        }
    }

    fun cancelMovesGeneration() {
        // Cancelling during join() ends the outer coroutine, so processCollectedResults() is not
        // reached for that run.
        scope?.cancel()
        scope = null
    }


    /**
     * Method used for estimating that strong moves
     * can be generated because can be used all cards
     * in hand, without taking cards from deck or
     * from discard pile.
     */
    fun allCardsInHandWithoutTakingCardsFromDeckOrDiscardPileCanBeUsedToCreateNewMelds(
        input: GeneratorData,
        settings: GeneratorConfiguration): Boolean {
        val cardsCount = input.playerHand.cards.count()
        when (cardsCount) {
            // Hands of 0 to 2 cards return false without generating any melds.
            0, 1, 2 -> return false
            else -> {
                val branchesOfAllPossibleNonConflictingMelds = MeldsGenerator.branchesOfAllPossibleNonConflictingMelds(input.playerHand.cards, settings, input)
                for (branch in branchesOfAllPossibleNonConflictingMelds) {
                    // Represents the number of cards that
                    // can be passed to melds in the branch
                    var cardsInBranch = 0
                    for (meld in branch) {
                        cardsInBranch += meld.cardValues.count()
                    }
                    // True when one branch melds every card in hand, e.g. a 7-card hand with a
                    // branch of a 3-card and a 4-card meld.
                    if (cardsCount == cardsInBranch) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Method used for estimating that strong moves
     * can be generated because can be used all cards
     * in hand, plus the only one card in discard pile
     */
    fun allCardsInHandPlusTheOnlyCardPresentInDiscardPileCanBeUsedToCreateNewMelds(input: GeneratorData, settings: GeneratorConfiguration): Boolean {
        // Only a discard pile of exactly one card is considered; an empty pile or one with 2 or
        // more cards gives false.
        val pitCardsCount = input.pit.cards.count()
        when (pitCardsCount) {
            0 -> return false
            1 -> {
                val firstOrNull = input.pit.cards.firstOrNull()
                if (firstOrNull != null) {
                    // The +1 counts the discard pile card that is added to the hand copy below.
                    val cardsCount = input.playerHand.cards.count() + 1
                    when (cardsCount) {
                        0, 1, 2 -> return false
                        else -> {
                            // A copy is built, so the player's hand list is left unchanged.
                            val list = input.playerHand.cards.toMutableList()
                            list.add(firstOrNull)
                            val branchesOfAllPossibleNonConflictingMelds = MeldsGenerator.branchesOfAllPossibleNonConflictingMelds(list, settings, input)
                            for (branch in branchesOfAllPossibleNonConflictingMelds) {
                                // Represents the number of cards that
                                // can be passed to melds in the branch
                                var cardsInBranch = 0
                                for (meld in branch) {
                                    cardsInBranch += meld.cardValues.count()
                                }
                                // The branch must use every hand card plus the discard pile card,
                                // e.g. 6 in hand + 1 = 7 cards in melds.
                                if (cardsCount == cardsInBranch) {
                                    return true
                                }
                            }
                            return false
                        }
                    }
                } else {
                    return false
                }
            }
            else -> return false
        }
    }

}
