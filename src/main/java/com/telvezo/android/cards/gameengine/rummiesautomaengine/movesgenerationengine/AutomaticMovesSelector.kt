/*
 * Picks one branch of generated moves for an automatic player from a list of candidate branches,
 * each a GeneratorData carrying its moves and the hand and melds that result.
 * selectMovesToBeExecuted first weakens play by keeping only short branches and randomly
 * forgetting some, then passes the survivors to the private method that matches the
 * MovesSelectionStrategy. Those strategy methods are cascades of filters (hand emptied, new
 * burraco made, small stock taken, sequences played, concrete moves) that end in a tie-breaker:
 * fewest cards, fewest hand points, most team points or a random pick. Points come from a
 * GeneratorDataAnalyzer and a CardPointsDetector built on each call from the settings, the adapter
 * and a branch's pack. The class keeps no state between calls.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gameanalyzers.DrewGameDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardToMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.ReplaceAndMoveJokerOrPinellaInMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.utils.onmFatalError

import kotlin.random.Random

/**
 * Stateless; every method works only on its arguments, so one instance can serve any number of
 * selections.
 */
class AutomaticMovesSelector {

    /**
     * Returns null for an empty list, and several strategies may also return null when none of
     * their filters matches, so callers must handle a missing selection.
     */
    fun selectMovesToBeExecuted(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        selectionStrategy: MovesSelectionStrategy
    ): GeneratorData? {

        // Nothing can be chosen from no branches; returning here also keeps the weakening steps
        // from drawing random positions in an empty list.
        if (inputs.isEmpty())
            return null


        // The strength tuner maps the configured automa strength to a move-count limit, so weaker
        // settings drop the longer, more elaborate branches before any strategy sees them.
        var inputsCandidates =
            indebolitoreDepth(
                inputs,
                generatorStrengthTuner.maxMovesAdmitted(settings.automaStrength)
            )
        // Runs after the depth filter, so the forgotten share is a percentage of the already
        // shortened list, not of the original inputs.
        inputsCandidates =
            indebolitoreRandom(
                inputsCandidates,
                generatorStrengthTuner.precentOfMovesToBeForgotten(settings.automaStrength)
            )


        // With a single survivor no strategy could pick differently, so it is returned directly
        // and no analyzer or point detector is built.
        return if (inputsCandidates.size == 1)
            inputsCandidates.first()
        else
            when (selectionStrategy) {
                MovesSelectionStrategy.maximumPointsForMyTeam -> maximumPointsForMyTeam(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.zeroCardsInHandOtherwiseMinimumCardsCountInHand -> zeroCardsInHandOtherwiseMinimumCardsCountInHand(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.zeroCardsInHandOtherwiseMinimumPointsInHand -> zeroCardsInHandOtherwiseMinimumPointsInHand(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.randomSelection -> randomSelection(
                    inputsCandidates,
                    settings
                )


                MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand -> zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscard -> zeroCardsInHandOtherwiseJustTakeAndDiscard(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil -> zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil -> zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil(
                    inputsCandidates,
                    settings
                )

                MovesSelectionStrategy.burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam -> burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuraco -> burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuraco(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.burracoitaPlayABurracoAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam -> burracoitaPlayABurracoAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.burracoitaPlayABurracoEventuallyTakeSmallStockAndWinningCloseIfPossibleOtherwiseMaximumPointsForMyTeam -> burracoitaPlayABurracoEventuallyTakeSmallStockAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )

                MovesSelectionStrategy.burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand -> burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand(
                    inputsCandidates,
                    settings,
                    cardPointsDetectorAdapter
                )


            }


    }


    /**
     * Adapter over the list-based overload that builds the analyzer from the settings.
     */
    private fun maximumPointsForMyTeam(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData {
        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
        // The inner overload returns null only for an empty list, so the random fallback is
        // reached only when there is nothing to choose from.
        return maximumPointsForMyTeam(
            inputs,
            generatorDataAnalyzer,
            cardPointsDetectorAdapter
        ) ?: randomSelection(inputs, settings)
    }


    /**
     * Tries a branch that empties the hand first; otherwise the branch leaving the fewest cards
     * wins, with the earliest branch winning ties. The adapter parameter is not used on this path.
     */
    private fun zeroCardsInHandOtherwiseMinimumCardsCountInHand(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData {

        // The first branch in list order with an empty hand is taken without comparing points.
        zeroCardsInHand(inputs)?.let {
            return it
        }

        // minimumCardsCountInHand yields null only for an empty list, so the random fallback is
        // just a guard.
        minimumCardsCountInHand(inputs).let {
            return it ?: randomSelection(inputs, settings)
        }
    }


    /**
     * Same cascade as the card-count strategy, but the fallback ranks branches by the points of
     * the cards left in hand rather than by their number.
     */
    private fun zeroCardsInHandOtherwiseMinimumPointsInHand(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData {

        zeroCardsInHand(inputs)?.let {
            return it
        }

        // Lowest hand points wins; for hands worth 12, 5 and 5 points the first 5-point branch is
        // returned.
        minimumPointsInHand(inputs, cardPointsDetectorAdapter).let {
            return it ?: randomSelection(inputs, settings)
        }
    }


    /**
     * Picks uniformly at random, but puts off branches whose hand size after discard equals the
     * configured count to avoid, using them only if nothing else exists.
     */
    private fun randomSelection(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration
    ): GeneratorData {

        // The avoidance is active only when the configured count is positive; with 0 or less every
        // branch goes to the not-forced list.
        val cardsInHandForcedAfterDiscard =
            ArrayList<GeneratorData>()
        val cardsInHandNotForcedAfterDiscard =
            ArrayList<GeneratorData>()

        // Example: with the count to avoid set to 1 and hands of 1, 3 and 4 cards, the 1-card
        // branch is set aside and the pick is between the other two.
        inputs.forEach {
            if (settings.numberOfCardsToBeAvoidedInHandAfterDiscard > 0 && settings.numberOfCardsToBeAvoidedInHandAfterDiscard == it.playerHand.cards.size)
                cardsInHandForcedAfterDiscard.add(it)
            else
                cardsInHandNotForcedAfterDiscard.add(it)
        }


        // Random.nextInt's upper bound is exclusive, so indices range over 0 until size.
        if (cardsInHandNotForcedAfterDiscard.size > 0)
            return cardsInHandNotForcedAfterDiscard[Random.nextInt(
                0,
                cardsInHandNotForcedAfterDiscard.size
            )]

        // Reached only when every branch lands on the avoided hand size.
        if (cardsInHandForcedAfterDiscard.size > 0)
            return cardsInHandForcedAfterDiscard[Random.nextInt(
                0,
                cardsInHandForcedAfterDiscard.size
            )]

        // Reached only for an empty list; onmFatalError cannot return here, since nothing follows
        // it in a function that must return a GeneratorData.
        onmFatalError("missing executable moves!!!!")

    }


    /**
     * Closes if possible; while no opponent has opened, prefers a plain take-and-discard turn that
     * keeps everything in hand; otherwise minimizes the points left in hand.
     */
    private fun zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData {

        zeroCardsInHand(inputs)?.let {
            return it
        }

        // The passive take-and-discard preference applies only when the settings report that no
        // opponent has opened; any other status goes straight to minimum hand points.
        if (settings.adversairesOpeningStatus == AdversairesOpeningStatus.noneOpened)
            takeAndDiscardIfNotIncartato(inputs, settings)?.let {
                return it
            }

        minimumPointsInHand(inputs, cardPointsDetectorAdapter).let {
            return it ?: randomSelection(inputs, settings)
        }


    }


    /**
     * Closes if possible, otherwise plays only a take-and-discard turn; the random fallback covers
     * games with no discard pile or when every such turn ends on the avoided hand size.
     */
    private fun zeroCardsInHandOtherwiseJustTakeAndDiscard(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData {

        zeroCardsInHand(inputs)?.let {
            return it
        }

        // Returns the first branch, in list order, that passes the turn without concrete moves and
        // does not end on the avoided hand size.
        takeAndDiscardIfNotIncartato(inputs, settings)?.let {
            return it
        }

        return randomSelection(inputs, settings)

    }


    /**
     * Unlike the other zero-cards strategies this one may return null, meaning no branch either
     * plays real melds or picks up a useful card from the pit.
     */
    private fun zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {

        zeroCardsInHand(inputs)?.let {
            return it
        }

        // Concrete means at least one move other than drawing, discarding or passing, such as
        // creating or extending a meld.
        val moves = concreteMoves(inputs)
        if (moves.size > 0)
            return minimumPointsInHand(moves, cardPointsDetectorAdapter)

        // Considered only when no branch plays a concrete move; keeps pit pickups whose taken card
        // is a joker or pinella or matches other cards in hand.
        val newUsefulCardFromPitInHand =
            takeFromPitAndDiscardAddingSomeNewUsefulCardFromPitInHand(inputs, settings)
        if (newUsefulCardFromPitInHand.size > 0)
            return minimumPointsInHand(newUsefulCardFromPitInHand, cardPointsDetectorAdapter)

        // Null tells the caller that no branch met any of the three criteria.
        return null

    }


    /**
     * Same cascade as the points variant, but each stage is ranked by the number of cards left in
     * hand instead of their points.
     */
    private fun zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration
    ): GeneratorData? {

        zeroCardsInHand(inputs)?.let {
            return it
        }

        val moves = concreteMoves(inputs)
        if (moves.size > 0)
            return minimumCardsCountInHand(moves)

        val newUsefulCardFromPitInHand =
            takeFromPitAndDiscardAddingSomeNewUsefulCardFromPitInHand(inputs, settings)
        if (newUsefulCardFromPitInHand.size > 0)
            return minimumCardsCountInHand(newUsefulCardFromPitInHand)

        return null

    }


    /**
     * Splits branches by whether the player's team has taken the small stock. With it taken,
     * prefers new burracos and a winning close, then fewest cards in hand. Without it, prefers
     * emptying the hand for the most team points, then new burracos, then played sequences, each
     * stage by fewest cards.
     */
    private fun burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {

        // Avoids reading the first branch's pack and points when there is nothing to choose.
        if(inputs.size==0)
            return null


        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)


        // The two filters partition the inputs, since each branch either has or has not taken the
        // small stock.
        val smallStockTaken = inputs.filter { it.playerTeamAlreadyTookSmallStock }
        val smallStockNotTaken = inputs.filter { !it.playerTeamAlreadyTookSmallStock }


        // Branches that took the small stock are always examined first; the not-taken ones are
        // used only if the taken side offers no non-closing branch without a new burraco.
        if (smallStockTaken.size > 0) {


            // A branch counts as creating a burraco when its team now holds more burracos than at
            // the start of the turn.
            val alreadyWithNewBurraco =
                identifyBranchesThatCreatedNewBurracos(smallStockTaken)

            if (alreadyWithNewBurraco.withNewBurracos.size > 0) {

                // The pack and the other team's points are taken from the first new-burraco branch
                // and reused to judge every candidate.
                val cardPointsDetector = CardPointsDetector(
                    cardPointsDetectorAdapter,
                    alreadyWithNewBurraco.withNewBurracos.first().pack
                )

                // The other team's points are computed once and compared against each branch's
                // my-team points below.
                val pointsOfOtherTeam = generatorDataAnalyzer.pointsOfOtherTeam(
                    alreadyWithNewBurraco.withNewBurracos.first(),
                    cardPointsDetector
                )

                val alreadyWithNewBurracoEmpty =
                    alreadyWithNewBurraco.withNewBurracos.filter { it.playerHand.cards.size == 0 }
                val alreadyWithNewBurracoNotEmpty =
                    alreadyWithNewBurraco.withNewBurracos.filter { it.playerHand.cards.size > 0 }


                // A closing branch qualifies only if it leaves my team strictly ahead; equal
                // points do not count as winning.
                val alreadyWithNewBurracoEmptyWithNecessaryMyPoints =
                    alreadyWithNewBurracoEmpty.filter {
                        generatorDataAnalyzer.pointsOfMyTeam(
                            it,
                            cardPointsDetector
                        ) > pointsOfOtherTeam
                    }


                // Ascending order returns the narrowest win: with the other team at 800 and
                // winning closes at 850 and 1200, the 850 branch is chosen.
                if (alreadyWithNewBurracoEmptyWithNecessaryMyPoints.size > 0) {
                    return alreadyWithNewBurracoEmptyWithNecessaryMyPoints.sortedBy {
                        generatorDataAnalyzer.pointsOfMyTeam(
                            it,
                            cardPointsDetector
                        )
                    }.first()
                }


                // Among non-closing new-burraco branches, those that play or extend sequences are
                // preferred.
                val alreadyWithNewBurracoNotEmptyOrPlayingSequences =
                    filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                        alreadyWithNewBurracoNotEmpty
                    )


                if (alreadyWithNewBurracoNotEmptyOrPlayingSequences.size > 0)
                    return minimumCardsCountInHand(alreadyWithNewBurracoNotEmptyOrPlayingSequences)


                // When every new-burraco branch closes without winning, this list is empty and the
                // method returns null.
                return minimumCardsCountInHand(alreadyWithNewBurracoNotEmpty)


            } else {

                // Branches that took the small stock and close without a new burraco are excluded
                // here, so the choice moves to non-closing ones or to the not-taken side.
                val notLeft0NotWithNewBurraco =
                    alreadyWithNewBurraco.withoutNewBurracos.filter { it.playerHand.cards.size > 0 }


                if (notLeft0NotWithNewBurraco.size > 0)
                    return minimumCardsCountInHand(notLeft0NotWithNewBurraco)


                // Falls back to branches that have not taken the small stock, again preferring
                // ones that play sequences.
                if (smallStockNotTaken.size > 0) {


                    val smallStockNotTakenLeftOrPlayingSequences = filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                        smallStockNotTaken
                    )


                    if (smallStockNotTakenLeftOrPlayingSequences.size > 0)
                        return minimumCardsCountInHand(smallStockNotTakenLeftOrPlayingSequences)


                    return minimumCardsCountInHand(smallStockNotTaken)

                }

                return null

            }


        } else {


            // Without the small stock, emptying the hand is the first goal.
            val smallStockNotTakenLeft0 =
                smallStockNotTaken.filter { it.playerHand.cards.size == 0 }


            // Any branch that empties the hand is ranked by team points rather than card count,
            // since every candidate here has zero cards.
            if (smallStockNotTakenLeft0.size > 0) {


                val smallStockNotTakenLeft0OrPlaySequences =
                    filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                        smallStockNotTakenLeft0
                    )


                if (smallStockNotTakenLeft0OrPlaySequences.size > 0)
                    return maximumPointsForMyTeam(
                        smallStockNotTakenLeft0OrPlaySequences,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                return maximumPointsForMyTeam(
                    smallStockNotTakenLeft0,
                    generatorDataAnalyzer,
                    cardPointsDetectorAdapter
                )

            } else {


                // Remaining branches all keep cards; those that add a burraco are preferred over
                // those that do not.
                val alreadyWithNewBurraco =
                    identifyBranchesThatCreatedNewBurracos(smallStockNotTaken)


                if (alreadyWithNewBurraco.withNewBurracos.size > 0) {


                    val alreadyWithNewBurracoOrPlayingSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithNewBurraco.withNewBurracos
                        )


                    if (alreadyWithNewBurracoOrPlayingSequences.size > 0)
                        return minimumCardsCountInHand(alreadyWithNewBurracoOrPlayingSequences)


                    return minimumCardsCountInHand(alreadyWithNewBurraco.withNewBurracos)


                } else {

                    // Last stage: branches with neither a close nor a new burraco, sequence
                    // players first, fewest cards in hand.
                    val playingNewSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithNewBurraco.withoutNewBurracos
                        )


                    if (playingNewSequences.size > 0)
                        return minimumCardsCountInHand(playingNewSequences)

                    return minimumCardsCountInHand(alreadyWithNewBurraco.withoutNewBurracos)
                }
            }
        }
    }


    /**
     * Prefers a branch that adds a burraco and closes while my team leads; otherwise the most team
     * points, favouring sequence play. Returns null for an empty list, or when every new-burraco
     * branch closes without leading.
     */
    private fun burracoitaPlayABurracoAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {


        if(inputs.size == 0)
            return null

        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)

        // The partition decides the two halves of the method: with at least one new burraco, only
        // new-burraco branches are ever chosen.
        val alreadyWithNewBurraco = identifyBranchesThatCreatedNewBurracos(inputs)


        // Points are judged against the first new-burraco branch's pack and the other team's
        // points.
        if (alreadyWithNewBurraco.withNewBurracos.size > 0) {


            val cardPointsDetector = CardPointsDetector(
                cardPointsDetectorAdapter,
                alreadyWithNewBurraco.withNewBurracos.first().pack
            )

            // Used as the threshold that a closing branch must strictly exceed.
            val pointsOfOtherTeam = generatorDataAnalyzer.pointsOfOtherTeam(
                alreadyWithNewBurraco.withNewBurracos.first(),
                cardPointsDetector
            )


            val alreadyWithNewBurracoEmpty =
                alreadyWithNewBurraco.withNewBurracos.filter { it.playerHand.cards.size == 0 }
            val alreadyWithNewBurracoNotEmpty =
                alreadyWithNewBurraco.withNewBurracos.filter { it.playerHand.cards.size > 0 }


            val alreadyWithNewBurracoEmptyWithNecessaryMyPoints =
                alreadyWithNewBurracoEmpty.filter {
                    generatorDataAnalyzer.pointsOfMyTeam(
                        it,
                        cardPointsDetector
                    ) > pointsOfOtherTeam
                }


            // Sorting ascending and taking the first gives the smallest winning total among
            // closing branches.
            if (alreadyWithNewBurracoEmptyWithNecessaryMyPoints.size > 0) {
                return alreadyWithNewBurracoEmptyWithNecessaryMyPoints.sortedBy {
                    generatorDataAnalyzer.pointsOfMyTeam(
                        it,
                        cardPointsDetector
                    )
                }.first()
            }


            // Non-closing new-burraco branches that touch sequences come first; otherwise all
            // non-closing new-burraco branches are ranked by team points.
            val alreadyWithNewBurracoNotEmptyOrPlayingSequences =
                filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                    alreadyWithNewBurracoNotEmpty
                )


            if (alreadyWithNewBurracoNotEmptyOrPlayingSequences.size > 0)
                return maximumPointsForMyTeam(
                    alreadyWithNewBurracoNotEmptyOrPlayingSequences,
                    generatorDataAnalyzer,
                    cardPointsDetectorAdapter
                )


            return maximumPointsForMyTeam(
                alreadyWithNewBurracoNotEmpty,
                generatorDataAnalyzer,
                cardPointsDetectorAdapter
            )


        } else {

            // No branch adds a burraco, so sequence play is preferred, then every branch is ranked
            // by team points, closing ones included.
            val playingNewSequences =
                filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                    alreadyWithNewBurraco.withoutNewBurracos
                )

            if (playingNewSequences.size > 0)
                return maximumPointsForMyTeam(
                    playingNewSequences,
                    generatorDataAnalyzer,
                    cardPointsDetectorAdapter
                )


            return maximumPointsForMyTeam(
                alreadyWithNewBurraco.withoutNewBurracos,
                generatorDataAnalyzer,
                cardPointsDetectorAdapter
            )


        }
    }


    /**
     * Weighs new burracos first, then whether the small stock is taken, then whether the hand is
     * emptied, finishing with the most team points and favouring branches that play sequences.
     * Returns null for an empty list or when a stage leaves no branch.
     */
    private fun burracoitaPlayABurracoEventuallyTakeSmallStockAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {


        if(inputs.size == 0)
            return null

        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
        val alreadyWithNewBurraco = identifyBranchesThatCreatedNewBurracos(inputs)


        if (alreadyWithNewBurraco.withNewBurracos.size > 0) {


            // Among new-burraco branches, those whose team already holds the small stock come
            // first.
            val alreadyWithNewBurracoSmallStockTaken =
                alreadyWithNewBurraco.withNewBurracos.filter { it.playerTeamAlreadyTookSmallStock }


            if (alreadyWithNewBurracoSmallStockTaken.size > 0) {


                val alreadyWithNewBurracoSmallStockTakenLeft0 =
                    alreadyWithNewBurracoSmallStockTaken.filter { it.playerHand.cards.size == 0 }


                // Unlike the sibling strategies, the pack and the other team's points come from
                // the first input overall rather than from the first new-burraco branch.
                val cardPointsDetector =
                    CardPointsDetector(cardPointsDetectorAdapter, inputs.first().pack)

                val pointsOfOtherTeam = generatorDataAnalyzer.pointsOfOtherTeam(
                    inputs.first(),
                    cardPointsDetector
                )

                // Closing branches must leave my team strictly ahead; the smallest such lead is
                // then returned.
                val alreadyWithNewBurracoSmallStockTakenLeft0WithNecessaryMyPoints =
                    alreadyWithNewBurracoSmallStockTakenLeft0.filter {
                        generatorDataAnalyzer.pointsOfMyTeam(
                            it,
                            cardPointsDetector
                        ) > pointsOfOtherTeam
                    }


                if (alreadyWithNewBurracoSmallStockTakenLeft0WithNecessaryMyPoints.size > 0) {
                    return alreadyWithNewBurracoSmallStockTakenLeft0WithNecessaryMyPoints.sortedBy {
                        generatorDataAnalyzer.pointsOfMyTeam(
                            it,
                            cardPointsDetector
                        )
                    }.first()
                }


                // If no winning close exists, non-closing branches with the small stock taken are
                // ranked by team points; should all of them close without leading, this list is
                // empty and the result is null.
                val alreadyWithNewBurracoSmallStockTakenNotLeft0 =
                    alreadyWithNewBurracoSmallStockTaken.filter { it.playerHand.cards.size > 0 }

                val alreadyWithNewBurracoSmallStockTakenNotLeft0OrPlayingSequences =
                    filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                        alreadyWithNewBurracoSmallStockTakenNotLeft0
                    )


                if (alreadyWithNewBurracoSmallStockTakenNotLeft0OrPlayingSequences.size > 0)
                    return maximumPointsForMyTeam(
                        alreadyWithNewBurracoSmallStockTakenNotLeft0OrPlayingSequences,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                return maximumPointsForMyTeam(
                    alreadyWithNewBurracoSmallStockTakenNotLeft0,
                    generatorDataAnalyzer,
                    cardPointsDetectorAdapter
                )


            } else {

                // New burraco but small stock not taken: closing branches are preferred, with no
                // check that my team leads.
                val alreadyWithNewBurracoLeft0 =
                    alreadyWithNewBurraco.withNewBurracos.filter { it.playerHand.cards.size == 0 }

                if (alreadyWithNewBurracoLeft0.size > 0) {


                    val alreadyWithNewBurracoLeft0OrPlayingSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithNewBurracoLeft0
                        )

                    if (alreadyWithNewBurracoLeft0OrPlayingSequences.size > 0)
                        return maximumPointsForMyTeam(
                            alreadyWithNewBurracoLeft0OrPlayingSequences,
                            generatorDataAnalyzer,
                            cardPointsDetectorAdapter
                        )


                    return maximumPointsForMyTeam(
                        alreadyWithNewBurracoLeft0,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                } else {


                    // No closing branch: every new-burraco branch is a candidate, sequence players
                    // first.
                    val alreadyWithNewBurracoOrPlayingSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithNewBurraco.withNewBurracos
                        )


                    if (alreadyWithNewBurracoOrPlayingSequences.size > 0)
                        return maximumPointsForMyTeam(
                            alreadyWithNewBurracoOrPlayingSequences,
                            generatorDataAnalyzer,
                            cardPointsDetectorAdapter
                        )


                    return maximumPointsForMyTeam(
                        alreadyWithNewBurraco.withNewBurracos,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                }
            }


        } else {


            // No new burraco anywhere: non-closing branches with the small stock taken are
            // preferred.
            val alreadyWithoutNewBurracoButSmallStockTakenNotLeft0 =
                alreadyWithNewBurraco.withoutNewBurracos.filter { it.playerTeamAlreadyTookSmallStock && it.playerHand.cards.size > 0 }


            if (alreadyWithoutNewBurracoButSmallStockTakenNotLeft0.size > 0) {


                val alreadyWithoutNewBurracoButSmallStockTakenNotLeft0OrPlayingSequences =
                    filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                        alreadyWithoutNewBurracoButSmallStockTakenNotLeft0
                    )


                if (alreadyWithoutNewBurracoButSmallStockTakenNotLeft0OrPlayingSequences.size > 0)
                    return maximumPointsForMyTeam(
                        alreadyWithoutNewBurracoButSmallStockTakenNotLeft0OrPlayingSequences,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                return maximumPointsForMyTeam(
                    alreadyWithoutNewBurracoButSmallStockTakenNotLeft0,
                    generatorDataAnalyzer,
                    cardPointsDetectorAdapter
                )


            } else {


                // Otherwise closing branches without a new burraco, with no leading-score check.
                val alreadyWithoutNewBurracoLeft0 =
                    alreadyWithNewBurraco.withoutNewBurracos.filter { it.playerHand.cards.size == 0 }


                if (alreadyWithoutNewBurracoLeft0.size > 0) {


                    val alreadyWithoutNewBurracoLeft0OrPlayingSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithoutNewBurracoLeft0
                        )


                    if (alreadyWithoutNewBurracoLeft0OrPlayingSequences.size > 0)
                        return maximumPointsForMyTeam(
                            alreadyWithoutNewBurracoLeft0OrPlayingSequences,
                            generatorDataAnalyzer,
                            cardPointsDetectorAdapter
                        )


                    return maximumPointsForMyTeam(
                        alreadyWithoutNewBurracoLeft0,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )


                } else {

                    // Final stage ranks every branch without a new burraco, favouring sequence
                    // play.
                    val alreadyWithoutNewBurracoOrPlayingSequences =
                        filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                            alreadyWithNewBurraco.withoutNewBurracos
                        )


                    if (alreadyWithoutNewBurracoOrPlayingSequences.size > 0)
                        return maximumPointsForMyTeam(
                            alreadyWithoutNewBurracoOrPlayingSequences,
                            generatorDataAnalyzer,
                            cardPointsDetectorAdapter
                        )


                    return maximumPointsForMyTeam(
                        alreadyWithNewBurraco.withoutNewBurracos,
                        generatorDataAnalyzer,
                        cardPointsDetectorAdapter
                    )

                }

            }

        }
    }



    /**
     * Closes when my team would lead, picking the narrowest lead. It also closes with the most
     * team points when nothing is happening in the game. Otherwise it keeps cards and maximizes
     * team points, preferring sequence play.
     */
    private fun burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {

        if(inputs.size == 0)
            return null

        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)


        // The two filters partition the inputs by whether the hand ends empty.
        val inputsLeft0 = inputs.filter { it.playerHand.cards.size == 0 }
        val inputsNotLeft0 = inputs.filter { it.playerHand.cards.size > 0 }

        // Pack and other-team points come from the first input and serve as the reference for
        // every branch.
        val cardPointsDetector =
            CardPointsDetector(cardPointsDetectorAdapter, inputs.first().pack)

        val pointsOfOtherTeam = generatorDataAnalyzer.pointsOfOtherTeam(
            inputs.first(),
            cardPointsDetector
        )


        // Strictly greater: a close that only ties the other team's points does not qualify.
        val inputsLeft0WithNecessaryMyPoints =
            inputsLeft0.filter { generatorDataAnalyzer.pointsOfMyTeam(it, cardPointsDetector) > pointsOfOtherTeam }


        // Example: other team at 500, closing branches give my team 520 and 900; 520 is returned.
        if (inputsLeft0WithNecessaryMyPoints.size > 0) {
            return inputsLeft0WithNecessaryMyPoints.sortedBy {
                generatorDataAnalyzer.pointsOfMyTeam(
                    it,
                    cardPointsDetector
                )
            }.first()
        }


        // A losing close is accepted only when the detector, called on the current game with the
        // argument 3, reports that nothing is happening.
        if (inputsLeft0.size > 0 && DrewGameDetector.nothingIsHappening(GameManager.game, 3))
            return maximumPointsForMyTeam(
                inputsLeft0,
                generatorDataAnalyzer,
                cardPointsDetectorAdapter
            )


        // Only non-closing branches reach this point, so none of them empties the hand.
        val inputsNotLeft0OrPlayingSequences =
            filterResultsPlayingNewSequencesOrAttahingToExistingOnes(
                inputsNotLeft0
            )

        // Falls back to all non-closing branches when none touches a sequence; if every branch
        // closes, the list is empty and the result is null.
        if (inputsNotLeft0OrPlayingSequences.size > 0)
            return maximumPointsForMyTeam(
                inputsNotLeft0OrPlayingSequences,
                generatorDataAnalyzer,
                cardPointsDetectorAdapter
            )


        return maximumPointsForMyTeam(
            inputsNotLeft0,
            generatorDataAnalyzer,
            cardPointsDetectorAdapter
        )


    }


    /**
     * Branches that empty the hand are never chosen. Among the rest, descending order picks the
     * highest my-team points, and the result is null when every branch empties the hand.
     */
    private fun burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuraco(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {

        // An empty list returns null before the first branch's pack is read.
        if(inputs.size == 0)
            return null

        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
        val inputsNotLeft0 = inputs.filter { it.playerHand.cards.size > 0 }


        if(inputsNotLeft0.isNotEmpty()) {

            val cardPointsDetector =
                CardPointsDetector(cardPointsDetectorAdapter, inputs.first().pack)
            // firstOrNull cannot be null here because the list was checked to be non-empty.
            return inputsNotLeft0.sortedByDescending { generatorDataAnalyzer.pointsOfMyTeam(it, cardPointsDetector) }.firstOrNull()

        }


        return null

    }


    /**
     * True if any move attaches a card to a sequence meld, creates at least one sequence meld, or
     * replaces a joker or pinella in a sequence meld; checks stop at the first hit.
     */
    private fun producesOrAttachToSequences(input: GeneratorData): Boolean {
        // filterIsInstance keeps only moves of the given type, so other move kinds never affect
        // this test.
        val attachMovesThatAttachToSequences = input.generatedMoves.filterIsInstance<AttachCardToMeldMove>().any { it.meld.isSequence() }

        if(attachMovesThatAttachToSequences)
            return true

        val newMeldsMovesProducingSequences = input.generatedMoves.filterIsInstance<CreateNewMeldsMove>().any { it.createdMelds.any { it.isSequence() } }

        if(newMeldsMovesProducingSequences)
            return true

        val replaceAndMoveJokerOrPinellaInMeldMovesOnSequences = input.generatedMoves.filterIsInstance<ReplaceAndMoveJokerOrPinellaInMeldMove>().any { it.meld.isSequence() }

        if(replaceAndMoveJokerOrPinellaInMeldMovesOnSequences)
            return true

        return  false

    }

    /**
     * Keeps input order, so the later first-wins tie-breaks still favour earlier branches.
     */
    private fun filterResultsPlayingNewSequencesOrAttahingToExistingOnes(inputs : List<GeneratorData>) : List<GeneratorData> {
        return inputs.filter { producesOrAttachToSequences(it) }
    }



    /**
     * Returns the first branch whose hand is empty, or null when every branch keeps cards.
     */
    private fun zeroCardsInHand(inputs: List<GeneratorData>): GeneratorData? {
        inputs.forEach {
            if (it.playerHand.cards.size == 0)
                return it
        }

        return null
    }


    /**
     * Keeps branches with at least one move beyond drawing, discarding or passing, preserving
     * order.
     */
    private fun concreteMoves(inputs: List<GeneratorData>): List<GeneratorData> {
        return inputs.mapNotNull {
            if (containsConcreteMoves(it))
                it
            else
                null
        }.toList()
    }


    /**
     * A branch with no moves has nothing concrete and returns false.
     */
    private fun containsConcreteMoves(input: GeneratorData): Boolean {

        // return@forEach only skips to the next move, so any of the four listed move types is
        // passed over.
        input.generatedMoves.forEach {
            if (it is TakeCardFromPitMove)
                return@forEach
            if (it is TakeCardFromStockMove)
                return@forEach

            if (it is DiscardCardToPitMove)
                return@forEach
            if (it is PassTurnToNextPlayerMove)
                return@forEach

            // The first move that is not a draw, discard or pass makes the branch concrete.
            return true
        }

        // Reached when every move is one of the four non-concrete types.
        return false

    }


    /**
     * Filters branches down to those passing addsUsefulCardsToHand, building the analyzer once for
     * all of them.
     */
    private fun takeFromPitAndDiscardAddingSomeNewUsefulCardFromPitInHand(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration
    ): List<GeneratorData> {
        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
        return inputs.mapNotNull {
            if (addsUsefulCardsToHand(it, generatorDataAnalyzer))
                it
            else
                null
        }
    }


    /**
     * True only for a branch whose first move takes from the pit and whose second discards, and in
     * which some taken card still in hand is a joker or pinella or can be matched with the other
     * cards.
     */
    private fun addsUsefulCardsToHand(
        input: GeneratorData,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean {

        // Both positions must match; a branch that takes from the pit and then melds is not
        // considered here.
        if ((input.generatedMoves[0] is TakeCardFromPitMove) && (input.generatedMoves[1] is DiscardCardToPitMove)) {

            val takeFromPit = input.generatedMoves[0] as TakeCardFromPitMove

            // Computed once per branch and reused for every taken card's search.
            val uidsAzioni = generatorDataAnalyzer.cardUIDSAncoraDisponibiliIndexed(input)

            takeFromPit.takenCardsUIDS.forEach {

                // Each taken card is looked up by UID in the branch's final hand; a taken card
                // that is no longer in hand is skipped.
                val newCardInHand = input.playerHand.cardsByUID[it] ?: return@forEach
                if (newCardInHand.isJokerOrPinella)
                    return true

                // Excludes the new card itself and every joker or pinella, so a match must come
                // from natural cards already in hand.
                val otherCardsUIDSInHand =
                    input.playerHand.cards.filter { it.uid != newCardInHand.uid && !it.isJokerOrPinella }

                // Any non-empty result from the analyzer's matching search makes the pickup count
                // as useful.
                val matchingCards = generatorDataAnalyzer.cercaCarteAccoppiabiliA1(
                    otherCardsUIDSInHand,
                    listOf(newCardInHand),
                    uidsAzioni,
                    input
                )

                if (matchingCards.size > 0)
                    return true

            }
        }
        return false
    }


    /**
     * Returns null when the settings report no discard pile, since no take-and-discard turn can
     * exist then.
     */
    private fun takeAndDiscardIfNotIncartato(
        inputs: List<GeneratorData>,
        settings: GeneratorConfiguration
    ): GeneratorData? {

        // Checked before building the analyzer, so the analyzer is never created when no discard
        // pile exists.
        if (!settings.hasDiscardPile)
            return null

        val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)

        // First match in list order wins; later equivalent branches are ignored.
        inputs.forEach {
            if (generatorDataAnalyzer.generatedMovesPassTurnToNextPlayerWithoutPlayingConcreteMoves(
                    it
                )
            )
                // Mirrors randomSelection's rule: a non-positive count disables the check,
                // otherwise a branch whose hand size equals the count is skipped.
                if (settings.numberOfCardsToBeAvoidedInHandAfterDiscard <= 0 || settings.numberOfCardsToBeAvoidedInHandAfterDiscard != it.playerHand.cards.size)
                    return it
        }

        return null
    }

    /**
     * Returns the branch whose remaining cards are worth the fewest points, or null for an empty
     * list.
     */
    private fun minimumPointsInHand(
        inputs: List<GeneratorData>,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {
        if (inputs.size == 0)
            return null

        // Starting at Int.MAX_VALUE lets the first branch always be selected, whatever its points.
        var lowestPointsInHand = Int.MAX_VALUE
        var selectedInput: GeneratorData? = null

        // One detector built from the first branch's pack scores every branch in the list.
        val cardPointsDetector = CardPointsDetector(cardPointsDetectorAdapter, inputs.first().pack)

        inputs.forEach {

            val input = it

            val pointsOfCardsinHand = cardPointsDetector.pointsOfCardsInHand(it)

            // Strict less-than keeps the earliest branch on ties.
            if (pointsOfCardsinHand < lowestPointsInHand) {
                lowestPointsInHand = pointsOfCardsinHand
                selectedInput = input
            }

        }

        return selectedInput
    }


    /**
     * Returns the branch with the fewest cards in hand, earliest on ties, or null for an empty
     * list because nothing replaces the initial null.
     */
    private fun minimumCardsCountInHand(inputs: List<GeneratorData>): GeneratorData? {

        var lowestCardsCountInHand = Int.MAX_VALUE
        var selectedInput: GeneratorData? = null

        inputs.forEach {

            val input = it
            val cardsCountInHand = it.playerHand.cards.size

            // Example: hands of 4, 2 and 2 cards select the first 2-card branch.
            if (cardsCountInHand < lowestCardsCountInHand) {
                lowestCardsCountInHand = cardsCountInHand
                selectedInput = input
            }

        }

        return selectedInput
    }


    /**
     * Collects every branch sharing the highest my-team score, then breaks ties with
     * cardsCountScore; returns null only for an empty list.
     */
    private fun maximumPointsForMyTeam(
        inputs: List<GeneratorData>,
        generatorDataAnalyzer: GeneratorDataAnalyzer,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter
    ): GeneratorData? {


        if (inputs.size == 0)
            return null

        // Holds all branches tied at the current best score; it is cleared whenever a higher score
        // appears.
        val inputsWithGreaterScore = ArrayList<GeneratorData>()

        // Int.MIN_VALUE guarantees the first branch's score is at least equal to it, so the list
        // is never empty after a non-empty loop.
        var greaterScore = Int.MIN_VALUE
        val cardPointsDetector = CardPointsDetector(cardPointsDetectorAdapter, inputs.first().pack)

        inputs.forEach {

            val play = it
            val score = generatorDataAnalyzer.pointsOfMyTeam(play, cardPointsDetector)

            // Example: scores 120, 150, 150 leave the two 150-point branches in the list.
            if (score > greaterScore) {
                greaterScore = score
                inputsWithGreaterScore.clear()
                inputsWithGreaterScore.add(it)
            } else if (score == greaterScore)
                inputsWithGreaterScore.add(it)

        }


        if (inputsWithGreaterScore.size == 0)
            return null


        // A single leader needs no tie-break, so cardsCountScore is not computed.
        if (inputsWithGreaterScore.size == 1)
            return inputsWithGreaterScore.first()


        // tie on points: prefer the branch whose team melds are longest
        var greaterScoreCards = 0
        var selectedInput: GeneratorData? = null

        // The first tied branch seeds the best meld score; a later one replaces it only with a
        // strictly higher score, so earlier branches win exact ties.
        inputsWithGreaterScore.forEach {

            if (selectedInput == null) {
                greaterScoreCards = cardsCountScore(it)
                selectedInput = it
            } else {

                val cardsScore = cardsCountScore(it)

                // Example: tied branches with melds of 3 and 5 cards (3 + 15 = 18) and of 4 and 4
                // cards (7 + 7 = 14); the first branch is kept.
                if (cardsScore > greaterScoreCards) {

                    selectedInput = it
                    greaterScoreCards = cardsScore

                }
            }
        }

        return selectedInput
    }

    // Scores each team meld by its card count, growing roughly twice per extra card
    private fun cardsCountScore(input: GeneratorData): Int {


        // For 3 to 15 cards each value is two to the power of one less than the count, minus one,
        // so melds under 3 cards score 0.
        val cardsScores = mapOf(
            Pair(0, 0),
            Pair(1, 0),
            Pair(2, 0),
            Pair(3, 3),
            Pair(4, 7),
            Pair(5, 15),
            Pair(6, 31),
            Pair(7, 63),
            Pair(8, 127),
            Pair(9, 255),
            Pair(10, 511),
            Pair(11, 1023),
            Pair(12, 2047),
            Pair(13, 4095),
            Pair(14, 8191),
            Pair(15, 16383)
        )

        var scoreCount = 0

        input.playerTeamMelds.forEach {
            val cardsCount = it.cardsUIDS.size
            // Counts missing from the map, such as 16 or more cards, yield null and add nothing to
            // the total.
            val melsScore = cardsScores[cardsCount]
            if (melsScore != null)
                scoreCount += melsScore
        }

        return scoreCount


    }


    /**
     * Partition result: every input lands in exactly one of the two lists, in its original order.
     */
    data class IdentifyBranchesThatCreatedNewBurracosResult(
        val withNewBurracos: List<GeneratorData>,
        val withoutNewBurracos: List<GeneratorData>
    )

    /**
     * Public unlike the other helpers; compares the team's current burraco count in each branch
     * with its count at the start of the turn.
     */
    fun identifyBranchesThatCreatedNewBurracos(inputs: List<GeneratorData>): IdentifyBranchesThatCreatedNewBurracosResult {

        val inputsWithNewBurracos = ArrayList<GeneratorData>()
        val inputsWithoutNewBurracos = ArrayList<GeneratorData>()


        /**
         * A branch whose team count only equals the starting count, even while holding burracos,
         * goes to the without list; it must strictly exceed it.
         */
        inputs.forEach { input ->
            if (input.playerTeamMelds.filter { it.isBurraco(input.pack) }.count() > input.currentTeamBurracosCountAtTurnBegin)
                inputsWithNewBurracos.add(input)
            else
                inputsWithoutNewBurracos.add(input)
        }

        return IdentifyBranchesThatCreatedNewBurracosResult(
            inputsWithNewBurracos,
            inputsWithoutNewBurracos
        )
    }


    // Keeps only branches with at most maxMovesAdmitted moves, relaxing the limit when none qualifies
    private fun indebolitoreDepth(
        inputs: List<GeneratorData>,
        maxMovesAdmitted: Int
    ): List<GeneratorData> {

        // Example: with a limit of 3 and no branch shorter than 5 moves, the recursion tries 4 and
        // then keeps every branch of up to 5 moves.
        val inputCandidates =
            inputs.filter { it.generatedMoves.size <= maxMovesAdmitted }


        // An empty filter raises the limit by one each call.
        if (inputCandidates.size == 0) {
            // Once the limit passes 20 the whole list is returned unfiltered, which also ends the
            // recursion for an empty input.
            if (maxMovesAdmitted > 20)
                return inputs
            return indebolitoreDepth(
                inputs,
                maxMovesAdmitted + 1
            )
        }

        return inputCandidates

    }


    // Randomly drops a share of the branches, never dropping one that empties the hand
    private fun indebolitoreRandom(
        inputs: List<GeneratorData>,
        percentOfMovesToBeForgotten: Double
    ): List<GeneratorData> {
        // The share comes from the strength tuner as a fraction of the list size.
        var percentSuggested = percentOfMovesToBeForgotten
        var movesSize = inputs.size
        // Truncating toInt rounds down: 10 branches at 0.25 give 2 draws, and 3 branches at 0.25
        // give none.
        var movesToBeForgotten = (movesSize * percentSuggested).toInt()

        // Works on a fresh mutable list so the caller's list is not modified.
        val cloneOfInputs = inputs.map { it }.toMutableList()

        while (movesToBeForgotten > 0) {
            val position = Random.nextInt(0, cloneOfInputs.size)

            // A draw that lands on a closing branch removes nothing, so fewer branches than the
            // computed count may be dropped.
            if (cloneOfInputs[position].playerHand.cards.size != 0)
                cloneOfInputs.removeAt(position)

            // The counter falls on every draw, removed or not, so the loop runs exactly the
            // computed number of times.
            movesToBeForgotten--
        }

        return cloneOfInputs.toList()

    }


}
