/*
 * Builds rummy melds (sequences and sets) from a hand of cards and produces many alternative
 * "branches", each a list of melds. CardsMatrix is the working structure: its color rows hold one
 * cell per row position, which maps to a card value, for sequence scans, and its value rows hold
 * one cell per color column for set scans. generateAllPossibleMeldBranches calls scanForSequences
 * and scanForSets repeatedly on deep clones of one starting matrix, removing each round's cards
 * before the next scan, and keeps every distinct result. The scan helpers pick cards by mutating
 * sets of byte UIDs that track aces and jokers, and callers reseed or commit these sets to decide
 * which picks stick.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.gameengine.meldsutils.AdmittedMeldsConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.MeldType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFixer
import java.util.UUID

/**
 * Holds only the admitted-melds configuration, whose flags every scan reads. The private
 * constructor means instances come only from the companion functions, which create one per call,
 * so no scan state outlives a call.
 */
class MeldsGenerator private constructor(private val admittedMeldsConfiguration: AdmittedMeldsConfiguration) {

    companion object {

        /**
         * Colors whose rows are scanned for sequences, in the order standardColors gives. Each
         * color is scanned on its own, with a fresh candidate run.
         */
        private val cardColors = ECardColor.standardColors

        /**
         * Maps a cell's position in a color row to its value in an upward scan. Both 0 and 13 map
         * to ace, giving a low ace before two and a high ace after king, so a row holds at most 14
         * cells. In a longer row the !! lookup in scanForSequences throws.
         */
        private val ascendingCardValuesByCardValueIndex = mapOf(0 to ECardValue.ace,
                                                                1 to ECardValue.two,
                                                                2 to ECardValue.three,
                                                                3 to ECardValue.four,
                                                                4 to ECardValue.five,
                                                                5 to ECardValue.six,
                                                                6 to ECardValue.seven,
                                                                7 to ECardValue.eight,
                                                                8 to ECardValue.nine,
                                                                9 to ECardValue.ten,
                                                                10 to ECardValue.jack,
                                                                11 to ECardValue.queen,
                                                                12 to ECardValue.king,
                                                                13 to ECardValue.ace)

        /**
         * The same lookup for descending scans, which walk the color row reversed: position 0 is
         * the high ace, 1 the king, and so on down to 12 for two and 13 for the low ace. Example:
         * in a 14-cell row, reversed position 12 is original position 1, which the ascending table
         * also names two.
         */
        private val descengindCardValuesByCardValueIndex = mapOf(13 to ECardValue.ace,
                                                                 12 to ECardValue.two,
                                                                 11 to ECardValue.three,
                                                                 10 to ECardValue.four,
                                                                 9 to ECardValue.five,
                                                                 8 to ECardValue.six,
                                                                 7 to ECardValue.seven,
                                                                 6 to ECardValue.eight,
                                                                 5 to ECardValue.nine,
                                                                 4 to ECardValue.ten,
                                                                 3 to ECardValue.jack,
                                                                 2 to ECardValue.queen,
                                                                 1 to ECardValue.king,
                                                                 0 to ECardValue.ace)

        /**
         * Order in which scanForSets visits value rows, ace first and two last. Jokers committed
         * to an earlier set are no longer offered, so higher values get first claim on jokers.
         */
        private val cardValuesFromAceToTwo = listOf(ECardValue.ace,
                                                    ECardValue.king,
                                                    ECardValue.queen,
                                                    ECardValue.jack,
                                                    ECardValue.ten,
                                                    ECardValue.nine,
                                                    ECardValue.eight,
                                                    ECardValue.seven,
                                                    ECardValue.six,
                                                    ECardValue.five,
                                                    ECardValue.four,
                                                    ECardValue.three,
                                                    ECardValue.two)

        /**
         * Each entry makes one sequence-first branch and is also tried after every sets-only
         * branch. maxMeldSize is the length at which a valid run is cut into a meld and a new run
         * begins; Int.MAX_VALUE means runs close only at gaps or at the row end. offset is the
         * first row position scanned. Each direction has 54 entries: for sizes 3 to 7 offsets run
         * up to size minus one, and for sizes 8 to 14 the largest offset is 14 minus size.
         * Example: (ascending, 4, 1) skips the low ace and turns 2 to 9 of one color into 2-3-4-5
         * and 6-7-8-9.
         */
        val sequenceGenerationSettings = listOf<SequenceGenerationSetting>(SequenceGenerationSetting(MeldType.ascendingSequence, Int.MAX_VALUE, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 3, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 3, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 3, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 4, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 4, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 4, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 4, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 5, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 5, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 5, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 5, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 5, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 6, 5),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 5),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 7, 6),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 5),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 8, 6),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 9, 5),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 10, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 10, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 10, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 10, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 10, 4),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 11, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 11, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 11, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 11, 3),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 12, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 12, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 12, 2),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 13, 0),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 13, 1),
                                                                            SequenceGenerationSetting(MeldType.ascendingSequence, 14, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, Int.MAX_VALUE, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 3, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 3, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 3, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 4, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 4, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 4, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 4, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 5, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 5, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 5, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 5, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 5, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 6, 5),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 5),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 7, 6),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 5),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 8, 6),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 9, 5),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 10, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 10, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 10, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 10, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 10, 4),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 11, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 11, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 11, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 11, 3),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 12, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 12, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 12, 2),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 13, 0),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 13, 1),
                                                                            SequenceGenerationSetting(MeldType.descendingSequence, 14, 0))

        /**
         * Colors passed to scanForSets as excludeColor, one branch per entry. When repeated colors
         * are not admitted, a set scan leaves out the column whose index equals that color's
         * value.
         */
        val setsGenerationsSettings = listOf(ECardColor.notAssigned, ECardColor.hearts, ECardColor.diamonds, ECardColor.clubs, ECardColor.spades)


        /**
         * Builds a generator for the configured admitted melds and an analyzer from the same
         * settings, then generates every branch. The same analyzer lists meld card UIDs during
         * generation and is then handed to generatorDataFixer, which gets the branches together
         * with input.
         */
        fun branchesOfAllPossibleNonConflictingMelds(fromCards: List<ECard>, settings: GeneratorConfiguration, input: GeneratorData): List<List<EMeld>> {
            val meldsGenerator = MeldsGenerator(settings.admittedMeldsConfiguration)
            val generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
            // Each branch was built on its own matrix clone, with cards removed after every round
            // of melds.
            val allPossibleNonConfliectingMeldsBranches = meldsGenerator.generateAllPossibleMeldBranches(fromCards, generatorDataAnalyzer)
            val generatorDataFixer = GeneratorDataFixer(generatorDataAnalyzer)

            // before returning the generated melds, strict jokers whose color has been assigned
            // inside sets are fixed where possible and necessary
            return generatorDataFixer.fixStrictJokerColorAssignedToSetsIfPossibleAndNecessary(allPossibleNonConfliectingMeldsBranches, input)
        }


        /**
         * Quick feasibility check that needs no branches. It builds one matrix and asks whether a
         * single scan finds any set, then any sequence, and returns true on the first success.
         */
        fun isItPossibleToBuildAtLeastOneMeld(from: List<ECard>, admittedMeldsConfiguration: AdmittedMeldsConfiguration): Boolean {
            val meldsGenerator = MeldsGenerator(admittedMeldsConfiguration)
            // Built with someInputJokersAreAlreadyAssignedToFixedCells false, as in branch
            // generation.
            val cardsMatrix = CardsMatrix(cards = from, admittedMeldsConfiguration = admittedMeldsConfiguration, someInputJokersAreAlreadyAssignedToFixedCells = false)

            // The sequence check runs only if no set is found.
            if (meldsGenerator.isItPossibleToGenerateAtLeastOneSet(cardsMatrix))
                return true

            if (meldsGenerator.isItPossibleToGenerateAtLeastOneSequence(cardsMatrix))
                return true

            return false
        }

        /**
         * One sequence scan setting; see sequenceGenerationSettings for how maxMeldSize and offset
         * shape the runs.
         */
        data class SequenceGenerationSetting(val meldType: MeldType, val maxMeldSize: Int, val offset: Int)
    }


    private fun isItPossibleToGenerateAtLeastOneSequence(cardsMatrix: CardsMatrix): Boolean {
        // scanForSequences returns null both when only sets are admitted and when no meld is
        // found, so any non-null result here already holds at least one meld.
        scanForSequences(cardsMatrix, MeldType.ascendingSequence)?.let {
            if (it.count()>0)
                return true

            scanForSequences(cardsMatrix, MeldType.descendingSequence)?.let {
                if (it.count()>0)
                    return true
            }
        }

        return false
    }

    /**
     * Scans every color row once and returns the sequence melds found, or null. Within a row it
     * grows a candidate run cell by cell and closes it into a meld at a gap, at maxMeldSize or at
     * the row end, using jokers to bridge gaps. consumedJokersUIDS holds jokers committed to
     * produced melds across all rows. consumedOrTmpConsumedJokersUIDS adds the jokers the current
     * run holds, so the difference in set sizes is that run's joker count. Callers remove the
     * returned melds' cards from the matrix before scanning again.
     */
    private fun scanForSequences(cardsMatrix: CardsMatrix, meldType: MeldType, maxMeldSize: Int = Int.MAX_VALUE, offset: Int = 0): MutableList<EMeld>? {
        // The three candidate lists are parallel: entry i of UIDs, values and colors describes one
        // card, so every add or remove touches all three.
        var candidateMeldSequenceUIDS = mutableListOf<Byte>()
        var candidateMeldSequenceValues = mutableListOf<ECardValue>()
        var candidateMeldSequenceColors = mutableListOf<ECardColor>()
        // The run's ace position. It is passed to the meld when the run is closed, and reset by
        // that close.
        var candidateMeldSequenceAceInSequencePosition = AceInSequencePosition.noAceInSequence
        // Aces taken in the current row. An ace UID listed in more than one cell is offered only
        // once per row.
        var consumedAcesUIDS = mutableSetOf<Byte>()
        val consumedOrTmpConsumedJokersUIDS = mutableSetOf<Byte>()
        val producedMelds = mutableListOf<EMeld>()
        val consumedJokersUIDS = mutableSetOf<Byte>()

        // Checked before any row is read, so a sets-only configuration never yields sequences.
        if (this.admittedMeldsConfiguration.onlySets)
            return null

        // Descending scans walk the reversed row, so they need the table where position 0 is the
        // high ace.
        val cardValuesAsc = if (meldType.isAscendingSequence) ascendingCardValuesByCardValueIndex else descengindCardValuesByCardValueIndex

        for (color in MeldsGenerator.cardColors) {
            // Ascending scans read the row as stored; descending scans read it from the high-ace
            // end.
            val orderedCardUIDSforColor = when (meldType.isAscendingSequence) {
                true -> cardsMatrix.getCardsUIDSFor(color)
                false -> cardsMatrix.getCardsUIDSFor(color).reversed()
            }


            // Each color starts with an empty run. Reseeding the tentative set from the committed
            // one keeps jokers used by earlier colors unavailable and drops the previous row's
            // tentative ones.
            candidateMeldSequenceUIDS = mutableListOf()
            candidateMeldSequenceValues = mutableListOf<ECardValue>()
            candidateMeldSequenceColors = mutableListOf<ECardColor>()
            candidateMeldSequenceAceInSequencePosition = AceInSequencePosition.noAceInSequence
            consumedOrTmpConsumedJokersUIDS.clear()
            consumedOrTmpConsumedJokersUIDS.addAll(consumedJokersUIDS)
            consumedAcesUIDS = mutableSetOf()

            // Positions below offset are skipped entirely, so they neither extend nor break the
            // run.
            orderedCardUIDSforColor.forEachIndexed { index, cellCardsUIDS ->
                if (index>=offset) {
                    val dictValueIndex = index
                    // The position is also the table key. A row of more than 14 cells has no entry
                    // there, and the !! throws.
                    val cardValue = cardValuesAsc[dictValueIndex]!!
                    // The two cell gets special pinella handling, both when cards are picked and
                    // when the cell has nothing to offer.
                    val isCellCorrespondingToValueTwo = (cardValue == ECardValue.two)
                    // Prefers a real card of this cell, else an unused joker. Any ace or joker it
                    // returns is already recorded in consumedAcesUIDS or in the tentative joker
                    // set.
                    val firstCardUIDInCellElseJoker = getFirstCardUIDElseJokerInCell(cellCardsUIDS = cellCardsUIDS,
                                                                                     consumedAcesUIDS = consumedAcesUIDS,
                                                                                     consumedJokersUIDS = consumedOrTmpConsumedJokersUIDS,
                                                                                     cardsMatrix = cardsMatrix,
                                                                                     isProcessingForCellCorrespondingToValueTwo = isCellCorrespondingToValueTwo)

                    // 127 is what the cell helpers return when they find nothing usable.
                    if (firstCardUIDInCellElseJoker.cardUID == 127.toByte()) {
                        // no usable card or joker in the current cell

                        if (!this.admittedMeldsConfiguration.twosAreAlwaysPinelle || !isCellCorrespondingToValueTwo) {
                            // try to create and add a new sequence meld, if no sequence meld has been created try to
                            // resume last sequence with a joker if any
                            val lastCandidateMeldSequenceUID = candidateMeldSequenceUIDS.lastOrNull()
                            // Saved before closing, because closing clears the run and these
                            // values are needed to restart it.
                            val lastCandidateMeldSequenceCardValue = candidateMeldSequenceValues.lastOrNull()
                            val lastCandidateMeldSequenceCardColor = candidateMeldSequenceColors.lastOrNull()

                            // Closing always empties the run and resets the tentative jokers to
                            // the committed set, whether or not a meld is made. On failure it also
                            // releases the run's aces.
                            val result = createNewSequenceMeldIfPossibile(
                                candidateMeldSequenceUIDS = candidateMeldSequenceUIDS,
                                candidateMeldSequenceValues = candidateMeldSequenceValues,
                                candidateMeldSequenceColors = candidateMeldSequenceColors,
                                aceInSequencePosition = candidateMeldSequenceAceInSequencePosition,
                                meldType = meldType,
                                producedMelds = producedMelds,
                                cardsMatrix = cardsMatrix,
                                tmpConsumedAcesUIDS = consumedAcesUIDS,
                                tmpConsumedJokersUIDS = consumedOrTmpConsumedJokersUIDS,
                                consumedJokersUIDS = consumedJokersUIDS
                            )

                            // The close always reports noAceInSequence, so the next run starts
                            // with no ace position.
                            candidateMeldSequenceAceInSequencePosition = result.aceInSequencePosition
                            val newSequenceMeldHasBeenCreated = result.success

                            // The failed close released the jokers of the discarded run, so any of
                            // them listed in this cell can be picked here.
                            if (!newSequenceMeldHasBeenCreated) {
                                // no new sequence could be created, try to resume the sequence with a joker

                                val firstJokerUIDInCell = getFirstJokerUIDInCell(cellCardsUIDS = cellCardsUIDS, consumedJokersUIDS = consumedOrTmpConsumedJokersUIDS, cardsMatrix = cardsMatrix, isProcessingForCellCorrespondingToValueTwo = isCellCorrespondingToValueTwo)
                                // Example: a lone 5 followed by an empty 6 cell cannot close. If a
                                // joker is available, the run restarts as 5 plus a joker standing
                                // for 6.
                                if (firstJokerUIDInCell != 127.toByte()) {
                                    // put last removed card UID (spare card) in
                                    if (lastCandidateMeldSequenceUID!=null && ((cardsMatrix.jokerUIDSDict[lastCandidateMeldSequenceUID])==null)) {
                                        // Only a real card is restored. A joker that ended the
                                        // discarded run was released and is not carried over.
                                        candidateMeldSequenceUIDS.add(lastCandidateMeldSequenceUID)
                                        candidateMeldSequenceValues.add(lastCandidateMeldSequenceCardValue!!)
                                        candidateMeldSequenceColors.add(lastCandidateMeldSequenceCardColor!!)
                                        // The failed close removed this ace from consumedAcesUIDS,
                                        // so it is recorded again. Its ace position uses index-1
                                        // because it came from the previous cell.
                                        if (lastCandidateMeldSequenceCardValue == ECardValue.ace) {
                                            consumedAcesUIDS.add(lastCandidateMeldSequenceUID)
                                            candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index = index-1, meldType = meldType)
                                        }
                                    }

                                    // The joker takes the value of the empty cell it fills.
                                    consumedOrTmpConsumedJokersUIDS.add(firstJokerUIDInCell)
                                    candidateMeldSequenceUIDS.add(firstJokerUIDInCell)
                                    candidateMeldSequenceValues.add(cardValue)
                                    candidateMeldSequenceColors.add(color)
                                    if (cardValue == ECardValue.ace) {
                                        candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index = index, meldType = meldType)
                                    }
                                }
                            }
                        }
                        else {
                            // cardValue is TWO and twos are all pinelle cannot use twos to be part of a sequence;
                            // just skip the standard two that in meld will behave always like pinella
                            return@forEachIndexed
                        }
                    }
                    else if (firstCardUIDInCellElseJoker.isJoker) {
                        // if only one joker per meld is admitted and more than one joker is
                        // tmp consumed, the current candidate sequence is closed if possible
                        // (otherwise it is resumed from its last card) and the current joker
                        // is added afterwards.

                        if (this.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne && ((consumedOrTmpConsumedJokersUIDS.size - consumedJokersUIDS.size)>1)) {
                            // More than one tentative joker means the run already held one when
                            // this joker was picked. The new joker is taken back out of the set so
                            // that the close below neither counts it against the old run nor
                            // commits it with that run. Example with one joker per meld: run 4,
                            // J(5), 6 meets a 7 cell that offers only a joker. The run closes as a
                            // three-card meld, and a new run starts with that joker as 7.
                            consumedOrTmpConsumedJokersUIDS.remove(firstCardUIDInCellElseJoker.cardUID)

                            // try to create and add a new sequence meld, if no sequence meld has been created try to
                            // resume last sequence with a joker if any
                            val lastCandidateMeldSequenceUID = candidateMeldSequenceUIDS.lastOrNull()
                            val lastCandidateMeldSequenceCardValue = candidateMeldSequenceValues.lastOrNull()
                            val lastCandidateMeldSequenceCardColor = candidateMeldSequenceColors.lastOrNull()


                            val result = createNewSequenceMeldIfPossibile(
                                candidateMeldSequenceUIDS = candidateMeldSequenceUIDS,
                                candidateMeldSequenceValues = candidateMeldSequenceValues,
                                candidateMeldSequenceColors = candidateMeldSequenceColors,
                                aceInSequencePosition = candidateMeldSequenceAceInSequencePosition,
                                meldType = meldType,
                                producedMelds = producedMelds,
                                cardsMatrix = cardsMatrix,
                                tmpConsumedAcesUIDS = consumedAcesUIDS,
                                tmpConsumedJokersUIDS = consumedOrTmpConsumedJokersUIDS,
                                consumedJokersUIDS = consumedJokersUIDS
                            )

                            candidateMeldSequenceAceInSequencePosition = result.aceInSequencePosition
                            val newSequenceMeldHasBeenCreated = result.success

                            // A run too short to close restarts from its last real card, so the
                            // new joker still follows a card. Example: run J(4), 5 meets a 6 cell
                            // with only a joker and becomes 5, J(6).
                            if (!newSequenceMeldHasBeenCreated) {
                                // no new sequence could be created, try to resume the sequence with a joker

                                if (lastCandidateMeldSequenceUID!=null && ((cardsMatrix.jokerUIDSDict[lastCandidateMeldSequenceUID])==null)) {
                                    candidateMeldSequenceUIDS.add(lastCandidateMeldSequenceUID)
                                    candidateMeldSequenceValues.add(lastCandidateMeldSequenceCardValue!!)
                                    candidateMeldSequenceColors.add(lastCandidateMeldSequenceCardColor!!)
                                    if (lastCandidateMeldSequenceCardValue == ECardValue.ace) {
                                        consumedAcesUIDS.add(lastCandidateMeldSequenceUID)
                                        candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index = index-1, meldType = meldType)
                                    }
                                }
                            }

                            // resume the current cell with joker
                            consumedOrTmpConsumedJokersUIDS.add(firstCardUIDInCellElseJoker.cardUID)
                            // The joker is added to the tentative set only now, after the close,
                            // so it belongs only to the new run.
                            candidateMeldSequenceUIDS.add(firstCardUIDInCellElseJoker.cardUID)
                            candidateMeldSequenceValues.add(cardValue)
                            candidateMeldSequenceColors.add(color)
                            if (cardValue == ECardValue.ace) {
                                candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index, meldType)
                            }
                        }
                        else {
                            // admitted config allows more than one joker per sequence or the
                            // current candidate holds at most one tmp consumed joker therefore
                            // proceed to add the current joker to the candidate sequence

                            candidateMeldSequenceUIDS.add(firstCardUIDInCellElseJoker.cardUID)
                            candidateMeldSequenceValues.add(cardValue)
                            candidateMeldSequenceColors.add(color)
                            if (cardValue == ECardValue.ace) {
                                candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index, meldType)
                            }
                        }
                    }
                    else {
                        // found a card which is not one joker so the current sequence can be resumed
                        candidateMeldSequenceUIDS.add(firstCardUIDInCellElseJoker.cardUID)
                        candidateMeldSequenceValues.add(cardValue)
                        candidateMeldSequenceColors.add(color)
                        if (cardValue == ECardValue.ace) {
                            candidateMeldSequenceAceInSequencePosition = getAceInSequenceAtBeginElseAfterKing(index, meldType)
                        }
                    }

                    // With a finite maxMeldSize the run is cut as soon as it reaches that length
                    // and is valid; an invalid run keeps growing. Example: with maxMeldSize 3 and
                    // more than one joker admitted per meld, J, J, 5 has only one real card and is
                    // not cut. It is cut at the next real card, as four cards.
                    if ((candidateMeldSequenceUIDS.count()>=maxMeldSize) && isValidSequence(cardUIDS = candidateMeldSequenceUIDS, tmpConsumedJokersUIDS = consumedOrTmpConsumedJokersUIDS, consumedJokersUIDS = consumedJokersUIDS)) {
                        createNewSequenceMeldIfPossibile(
                            candidateMeldSequenceUIDS = candidateMeldSequenceUIDS,
                            candidateMeldSequenceValues = candidateMeldSequenceValues,
                            candidateMeldSequenceColors = candidateMeldSequenceColors,
                            aceInSequencePosition = candidateMeldSequenceAceInSequencePosition,
                            meldType = meldType,
                            producedMelds = producedMelds,
                            cardsMatrix = cardsMatrix,
                            tmpConsumedAcesUIDS = consumedAcesUIDS,
                            tmpConsumedJokersUIDS = consumedOrTmpConsumedJokersUIDS,
                            consumedJokersUIDS = consumedJokersUIDS
                        ).let {
                            // Only the reset ace position is used; either way the run is now
                            // empty.
                            candidateMeldSequenceAceInSequencePosition = it.aceInSequencePosition
                            val sequenceMeldHasBeenCreated = it.success
                        }
                    }
                }
            }

            // create a sequence meld from the remaining candidate if it is valid

            if (candidateMeldSequenceUIDS.count()>0) {
                // A 14-card run uses every row position, from low ace to high ace. When ace-to-ace
                // runs are not admitted, the low-ace end is dropped before the final close,
                // leaving 13 cards, subject to the joker condition under the variant flag.
                if ((candidateMeldSequenceUIDS.count()==14) && !this.admittedMeldsConfiguration.aceToAceSequenceAdmitted) {
                    if (this.admittedMeldsConfiguration.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella) {
                        // the lowest value ace is removed only when both ends of the
                        // candidate sequence are jokers

                        if ((cardsMatrix.jokerUIDSDict[candidateMeldSequenceUIDS.first()]!=null) && (cardsMatrix.jokerUIDSDict[candidateMeldSequenceUIDS.last()]!=null)) {
                            removeLowerValueAceFromSequence(meldType, candidateMeldSequenceUIDS, candidateMeldSequenceColors, candidateMeldSequenceValues, consumedAcesUIDS)
                        }
                    }
                    else {
                        removeLowerValueAceFromSequence(meldType, candidateMeldSequenceUIDS, candidateMeldSequenceColors, candidateMeldSequenceValues, consumedAcesUIDS)
                    }
                }

                // Closes whatever run is left at the row end. A run shorter than three, or with
                // fewer than two real cards, is discarded.
                val result = createNewSequenceMeldIfPossibile(
                    candidateMeldSequenceUIDS = candidateMeldSequenceUIDS,
                    candidateMeldSequenceValues = candidateMeldSequenceValues,
                    candidateMeldSequenceColors = candidateMeldSequenceColors,
                    aceInSequencePosition = candidateMeldSequenceAceInSequencePosition,
                    meldType = meldType,
                    producedMelds = producedMelds,
                    cardsMatrix = cardsMatrix,
                    tmpConsumedAcesUIDS = consumedAcesUIDS,
                    tmpConsumedJokersUIDS = consumedOrTmpConsumedJokersUIDS,
                    consumedJokersUIDS = consumedJokersUIDS
                )

                candidateMeldSequenceAceInSequencePosition = result.aceInSequencePosition
            }
        }


        // Each meld is replaced in the list by a deep clone that is then reversed.
        if (meldType.isDescendingSequence) {
            // all melds generated processing cards from Ace to Two must be reversed
            producedMelds.indices.forEach {
                val descendingSequenceMeldFromAceToTwo = producedMelds[it].deepClone()
                descendingSequenceMeldFromAceToTwo.reverse()
                producedMelds[it] = descendingSequenceMeldFromAceToTwo
            }
        }

        // Returning null when no meld was found is what ends the callers' rescan loops.
        return if (producedMelds.count()>0)
                    producedMelds
                else null
    }

    /**
     * Drops the low-ace end of a 14-card run from all three parallel lists and from the row's ace
     * set, keeping them aligned.
     */
    private fun removeLowerValueAceFromSequence(meldType: MeldType,
                                                candidateMeldSequenceUIDS: MutableList<Byte>,
                                                candidateMeldSequenceColors: MutableList<ECardColor>,
                                                candidateMeldSequenceValues: MutableList<ECardValue>,
                                                consumedAcesUIDS: MutableSet<Byte>) {
        /*
            if the meld type processed is ascending
            the Ace at the first position in candidate
            sequence is expected to be the one with
            the lowest value.

            If instead the meld type processed is descending
            it is expected that the Ace with the lowest
            value is at the last position
            of the candidate sequence instead
        */

        when (meldType.isAscendingSequence) {
            // Ascending: the low ace sits at position 0, so it is the first element.
            true -> {
                val uidOfAceInFirstPosition = candidateMeldSequenceUIDS.first()
                candidateMeldSequenceUIDS.removeAt(0)
                candidateMeldSequenceColors.removeAt(0)
                candidateMeldSequenceValues.removeAt(0)
                consumedAcesUIDS.remove(uidOfAceInFirstPosition)
            }
            // Descending: the reversed row ends with the low ace, so it is the last element.
            false -> {
                val uidOfAceInLastPosition = candidateMeldSequenceUIDS.last()
                candidateMeldSequenceUIDS.removeAt(candidateMeldSequenceUIDS.lastIndex)
                candidateMeldSequenceColors.removeAt(candidateMeldSequenceColors.lastIndex)
                candidateMeldSequenceValues.removeAt(candidateMeldSequenceValues.lastIndex)
                consumedAcesUIDS.remove(uidOfAceInLastPosition)
            }
        }
    }

    /**
     * Tries to turn the current run into a meld and, in every case, ends the run. It clears the
     * three lists, resets the tentative joker set to the committed one, and returns
     * noAceInSequence for the caller to store. On success the meld gets a fresh random external
     * UUID, and all tentative jokers become committed. On failure the run's aces are released from
     * the row's ace set, so later cells may take them.
     */
    private fun createNewSequenceMeldIfPossibile(candidateMeldSequenceUIDS: MutableList<Byte>,
                                                 candidateMeldSequenceValues: MutableList<ECardValue>,
                                                 candidateMeldSequenceColors: MutableList<ECardColor>,
                                                 aceInSequencePosition: AceInSequencePosition,
                                                 meldType: MeldType,
                                                 producedMelds: MutableList<EMeld>,
                                                 cardsMatrix: CardsMatrix,
                                                 tmpConsumedAcesUIDS: MutableSet<Byte>,
                                                 tmpConsumedJokersUIDS: MutableSet<Byte>,
                                                 consumedJokersUIDS: MutableSet<Byte>
                                                 ): CreateNewSequenceMeldIfPossibileResult {
        val newSequenceMeld: EMeld
        var currentMeldAceInSequencePosition: AceInSequencePosition
        // Stays false unless the run passes isValidSequence.
        var creationSuccess: Boolean = false


        if (isValidSequence(cardUIDS = candidateMeldSequenceUIDS, tmpConsumedJokersUIDS = tmpConsumedJokersUIDS, consumedJokersUIDS = consumedJokersUIDS)) {
            newSequenceMeld = EMeld(cardsUIDS = candidateMeldSequenceUIDS,
                                    cardValues = candidateMeldSequenceValues,
                                    cardColors = candidateMeldSequenceColors,
                                    aceInSequencePosition = aceInSequencePosition,
                                    type = meldType,
                                    externalUUID = UUID.randomUUID().toString(),
                                    false,
                                    true)

            producedMelds.add(newSequenceMeld)
            creationSuccess = true

            // set the newly created sequence meld consumed jokers
            tmpConsumedJokersUIDS.forEach {
                // Committing the tentative jokers here keeps them from later runs and from later
                // rows of the same scan.
                consumedJokersUIDS.add(it)
            }
        }
        else {
            // Only failure releases aces; the aces of a created meld stay taken for the rest of
            // the row.
            candidateMeldSequenceUIDS.forEach {
                if (cardsMatrix.acesUIDSDict[it]!=null)
                    tmpConsumedAcesUIDS.remove(it)
            }
        }

        // This reset drops every joker the run held tentatively. After a success those jokers were
        // just committed, so they stay out of reach.
        tmpConsumedJokersUIDS.clear()
        consumedJokersUIDS.forEach {
            tmpConsumedJokersUIDS.add(it)
        }


        candidateMeldSequenceUIDS.clear()
        candidateMeldSequenceValues.clear()
        candidateMeldSequenceColors.clear()
        currentMeldAceInSequencePosition = AceInSequencePosition.noAceInSequence


        // Callers store the returned ace position, and use the success flag to decide whether to
        // restart the run from its last real card.
        return CreateNewSequenceMeldIfPossibileResult(success = creationSuccess, aceInSequencePosition = currentMeldAceInSequencePosition)
    }

    /**
     * Result of closing a run: whether a meld was made, and the ace position to carry on with.
     */
    data class CreateNewSequenceMeldIfPossibileResult(val success: Boolean, val aceInSequencePosition: AceInSequencePosition)

    /**
     * A run needs at least three cards, of which at least two are not tentative jokers. The
     * tentative count is the difference of the two set sizes, which holds because the tentative
     * set always starts from the committed one. Example: 4, 5, J gives 3 - 1 = 2 and is valid; 4,
     * J, J gives 3 - 2 = 1 and is not.
     */
    private fun isValidSequence(cardUIDS: List<Byte>, tmpConsumedJokersUIDS: Set<Byte>, consumedJokersUIDS: Set<Byte>): Boolean {
        return (cardUIDS.count()>=3) && ((cardUIDS.count() - (tmpConsumedJokersUIDS.count()-consumedJokersUIDS.count())) >= 2)
    }

    /**
     * Tells which end an ace occupies from its row position and the scan direction. Position 0 is
     * the low ace in an ascending row but the high ace in a reversed row, and any other position
     * holding an ace is the opposite end. Example: in a descending scan, position 13 gives
     * atBeginBeforeTwo, because the reversed row ends with the low ace.
     */
    private fun getAceInSequenceAtBeginElseAfterKing(index: Int, meldType: MeldType): AceInSequencePosition {
        return when (index==0) {
            true -> {
                when (meldType.isAscendingSequence) {
                    true -> AceInSequencePosition.atBeginBeforeTwo
                    false -> AceInSequencePosition.atEndAfterKing
                }
            }
            false -> {
                when (meldType.isAscendingSequence) {
                    true -> AceInSequencePosition.atEndAfterKing
                    false -> AceInSequencePosition.atBeginBeforeTwo
                }
            }
        }
    }

    /**
     * One set scan with notAssigned as the excluded color. A non-null result always holds at least
     * one set.
     */
    private fun isItPossibleToGenerateAtLeastOneSet(cardsMatrix: CardsMatrix): Boolean {

        val sets = scanForSets(cardsMatrix, ECardColor.notAssigned)
        sets?.let {
            return (sets.size>0)
        }

        return false
    }

    /**
     * Visits each value row from ace to two and emits at most one set per value; returns null when
     * none is found or only sequences are admitted. usedUIDSInLastScan collects the jokers
     * committed to sets in this scan, plus every UID of a four-joker set, so later values cannot
     * reuse them. Each value works on a copy of that set and commits it only when its set is
     * accepted. Callers remove the returned cards from the matrix and scan again.
     */
    private fun scanForSets(cardsMatrix: CardsMatrix, excludeColor: ECardColor = ECardColor.notAssigned): MutableList<EMeld>? {
        val usedUIDSInLastScan = mutableSetOf<Byte>()
        var producedMelds = mutableListOf<EMeld>()


        // Checked first, so a sequences-only configuration never scans value rows.
        if (this.admittedMeldsConfiguration.onlySequences)
            return null


        for (cardValueFromAceToTwo in cardValuesFromAceToTwo) {
            // Marks the two row, where the cell helpers apply their pinella rules.
            val isCardValueTwo = (cardValueFromAceToTwo == ECardValue.two)

            var candidateMeldSetCardsUIDS = mutableListOf<Byte>()
            var candidateMeldSetValues = mutableListOf<ECardValue>()
            var candidateMeldSetColors = mutableListOf<ECardColor>()
            // The value row holds one cell per color column; the column index is turned back into
            // a color with fromInt.
            val rowCards = cardsMatrix.getCardsUIDSFor(cardValueFromAceToTwo)


            // A four-joker set needs exactly four unused strict jokers, at most one per column. It
            // is tried before any normal set of this value, and finding one skips the normal set
            // for this value.
            if (admittedMeldsConfiguration.pokerOfJokersAdmitted) {
                /*
                    Try to form a Poker of Jokers,
                    if not possible try with normal Poker
                    which could consume more than one Joker
                    if admittedMeldsConfiguration encloses
                    this permission.
                */
                val tmpConsumedJokers = usedUIDSInLastScan.toMutableSet()
                candidateMeldSetCardsUIDS = mutableListOf<Byte>()
                candidateMeldSetColors = mutableListOf<ECardColor>()


                // The shared tmpConsumedJokers keeps one strict joker from being taken in two
                // columns.
                rowCards.forEachIndexed { colorIndex, cellCardsUIDS ->
                    getFirstStrictJokerUIDInCell(cellCardsUIDS = cellCardsUIDS, consumedJokersUIDS = tmpConsumedJokers, cardsMatrix = cardsMatrix, isProcessingForCellCorrespondingToValueTwo = isCardValueTwo).let {
                        if (it != 127.toByte()) {
                            candidateMeldSetCardsUIDS.add(it)
                            candidateMeldSetColors.add(ECardColor.fromInt(colorIndex))
                        }
                    }
                }


                // With fewer than four found, the strict jokers picked here are dropped along with
                // the local copy and stay free for the normal set below.
                if (candidateMeldSetCardsUIDS.size==4) {
                    // if a poker of Jokers has been found add to produced melds list

                    candidateMeldSetCardsUIDS.forEach {
                        usedUIDSInLastScan.add(it)
                    }

                    // The values are recorded as joker, while the colors are the columns the
                    // strict jokers came from.
                    candidateMeldSetValues = mutableListOf(ECardValue.joker, ECardValue.joker, ECardValue.joker, ECardValue.joker)
                    val newSetMeldAceInSequencePosition = AceInSequencePosition.noAceInSequence

                    val newSetMeld = EMeld(cardsUIDS = candidateMeldSetCardsUIDS,
                                            cardValues = candidateMeldSetValues,
                                            cardColors = candidateMeldSetColors,
                                            aceInSequencePosition = newSetMeldAceInSequencePosition,
                                            type = MeldType.set,
                                            externalUUID = UUID.randomUUID().toString(),
                                            false,
                                            true)

                    producedMelds.add(newSetMeld)

                    // proceed with next card value (continue to next card value)
                    continue
                }
                else {
                    // a poker of Jokers was not found so next block of candidateMeldSetCardsUIDS will be a normal Poker of other cards again
                }
            }


            // Fresh copies for each value, so the jokers picked for a rejected candidate are
            // simply dropped with the copy.
            val tmpConsumedJokers = usedUIDSInLastScan.toMutableSet()
            val consumedAcesUIDS = mutableSetOf<Byte>()
            candidateMeldSetCardsUIDS = mutableListOf<Byte>()
            candidateMeldSetColors = mutableListOf<ECardColor>()
            candidateMeldSetValues = mutableListOf<ECardValue>()

            // Without repeated colors, a set takes at most one card per column: a real card if
            // there is one, else an unused joker. With repeated colors it takes every usable real
            // card of a column, or one joker if the column has none, and the excluded color is not
            // applied.
            rowCards.forEachIndexed { colorIndex, cellCardsUIDS ->
                if (admittedMeldsConfiguration.setsWithRepeatedColorsAdmitted == false) {
                    // The excluded column is left out of the set entirely, contributing neither a
                    // card nor a joker.
                    if (colorIndex != excludeColor.color) {
                        val cardUIDInCellElseJoker = getFirstCardUIDElseJokerInCell(cellCardsUIDS = cellCardsUIDS,
                                                                                    consumedAcesUIDS = consumedAcesUIDS,
                                                                                    consumedJokersUIDS = tmpConsumedJokers,
                                                                                    cardsMatrix = cardsMatrix,
                                                                                    isProcessingForCellCorrespondingToValueTwo = isCardValueTwo)

                        // A column with neither a usable card nor a joker adds nothing.
                        if (cardUIDInCellElseJoker.cardUID != 127.toByte()) {
                            candidateMeldSetCardsUIDS.add(cardUIDInCellElseJoker.cardUID)
                            candidateMeldSetColors.add(ECardColor.fromInt(colorIndex))
                            candidateMeldSetValues.add(cardValueFromAceToTwo)
                            if (cardUIDInCellElseJoker.isJoker) {
                                // Every column without a real card draws a joker while any remain.
                                // Two sevens plus two columns without a seven can therefore become
                                // a four-card set holding two jokers.
                                tmpConsumedJokers.add(cardUIDInCellElseJoker.cardUID)
                            }
                        }
                    }
                }
                else {
                    getAllCardsUIDSElseJokerInCell(cellCardsUIDS = cellCardsUIDS,
                                                    consumedAcesUIDS = consumedAcesUIDS,
                                                    consumedJokersUIDS = tmpConsumedJokers,
                                                    cardsMatrix = cardsMatrix,
                                                    isProcessingForCellCorrespondingToValueTwo = isCardValueTwo).let { result ->
                        result.cardUIDS.forEach {
                            candidateMeldSetCardsUIDS.add(it)
                            candidateMeldSetColors.add(ECardColor.fromInt(colorIndex))
                            candidateMeldSetValues.add(cardValueFromAceToTwo)
                            // When the fallback joker is used, its UID goes into the copy so the
                            // count below includes it.
                            if (result.isJoker) {
                                tmpConsumedJokers.add(it)
                            }
                        }
                    }
                }
            }


            // A set may take one new joker when jokers are limited to one per meld, and two
            // otherwise.
            val maxNumberOfJokersAdmittedInSet = when ((this.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne)) {
                true -> 1
                false -> 2
            }

            // Counts the jokers this value added, including any pinella taken as a two, because
            // the cell helpers record those in the same set.
            val numberOfNewConsumedJokersDuringLastScan = tmpConsumedJokers.size - usedUIDSInLastScan.size


            // Example: two sevens and two jokers make four cards with 4 - 2 = 2 real ones. That
            // set is accepted when two jokers are admitted and rejected when jokers are limited to
            // one. One seven with two jokers fails, because only one card is real.
            if (candidateMeldSetCardsUIDS.count()>=3) {
                if (((candidateMeldSetCardsUIDS.count() - numberOfNewConsumedJokersDuringLastScan) >= 2) &&
                        (numberOfNewConsumedJokersDuringLastScan <= maxNumberOfJokersAdmittedInSet)) {

                    // the candidate is a valid set (at least 2 cards that are not newly consumed
                    // jokers and no more new jokers than admitted) so add it to produced melds.

                    tmpConsumedJokers.forEach {
                        // The copy began as usedUIDSInLastScan, so committing all of it adds
                        // exactly this set's jokers.
                        usedUIDSInLastScan.add(it)
                    }

                    val newSetMeldAceInSequencePosition = AceInSequencePosition.noAceInSequence
                    val newSetMeld = EMeld(cardsUIDS = candidateMeldSetCardsUIDS,
                                            cardValues = candidateMeldSetValues,
                                            cardColors = candidateMeldSetColors,
                                            aceInSequencePosition = newSetMeldAceInSequencePosition,
                                            type = MeldType.set,
                                            externalUUID = UUID.randomUUID().toString(),
                                            false,
                                            true)

                    producedMelds.add(newSetMeld)
                }
            }
        }

        // Null ends the caller's rescan loop, as in scanForSequences.
        return if (producedMelds.count()>0)
                    producedMelds
                else null
    }

    /**
     * Looks for a real card first, and for a joker only if there is none. When the cell offers
     * neither, the result's cardUID is 127 with isJoker false. Each helper marks what it returns
     * as consumed, so callers need not.
     */
    private fun getFirstCardUIDElseJokerInCell(cellCardsUIDS: List<Byte>,
                                                consumedAcesUIDS: MutableSet<Byte>,
                                                consumedJokersUIDS: MutableSet<Byte>,
                                                cardsMatrix: CardsMatrix,
                                                isProcessingForCellCorrespondingToValueTwo: Boolean): GetFirstCardUIDElseJokerInCellResult {

        getFirstCardUIDInCell(
            cellCardsUIDS = cellCardsUIDS,
            consumedAcesUIDS = consumedAcesUIDS,
            consumedJokersUIDS = consumedJokersUIDS,
            cardsMatrix = cardsMatrix,
            isProcessingForCellCorrespondingToValueTwo = isProcessingForCellCorrespondingToValueTwo).let {

                // A real card ends the search before any joker is considered, so jokers are spent
                // only on cells without one.
                if (it != 127.toByte())
                    return GetFirstCardUIDElseJokerInCellResult(cardUID = it, isJoker = false)
        }

        getFirstJokerUIDInCell(
            cellCardsUIDS = cellCardsUIDS,
            consumedJokersUIDS = consumedJokersUIDS,
            cardsMatrix = cardsMatrix,
            isProcessingForCellCorrespondingToValueTwo = isProcessingForCellCorrespondingToValueTwo).let {

                if (it != 127.toByte())
                    return GetFirstCardUIDElseJokerInCellResult(cardUID = it, isJoker = true)

        }

        // 127 with isJoker false tells every caller that nothing was picked.
        return GetFirstCardUIDElseJokerInCellResult(cardUID = 127, isJoker = false)
    }

    /**
     * Like the single-card version, but returns every usable real card in the cell. Otherwise it
     * falls back to one unused joker, or to an empty list.
     */
    private fun getAllCardsUIDSElseJokerInCell(cellCardsUIDS: List<Byte>,
                                               consumedAcesUIDS: MutableSet<Byte>,
                                               consumedJokersUIDS: MutableSet<Byte>,
                                               cardsMatrix: CardsMatrix,
                                               isProcessingForCellCorrespondingToValueTwo: Boolean): GetAllCardsUIDSElseJokerInCellResult {

        getAllCardsUIDSInCell(
            cellCardsUIDS = cellCardsUIDS,
            consumedAcesUIDS = consumedAcesUIDS,
            consumedJokersUIDS = consumedJokersUIDS,
            cardsMatrix = cardsMatrix,
            isProcessingForCellCorrespondingToValueTwo = isProcessingForCellCorrespondingToValueTwo).let {

                // Real cards win even if the cell also holds jokers.
                if (it.count() > 0)
                    return GetAllCardsUIDSElseJokerInCellResult(cardUIDS = it, isJoker = false)
        }

        getFirstJokerUIDInCell(
            cellCardsUIDS = cellCardsUIDS,
            consumedJokersUIDS = consumedJokersUIDS,
            cardsMatrix = cardsMatrix,
            isProcessingForCellCorrespondingToValueTwo = isProcessingForCellCorrespondingToValueTwo).let {

                if (it != 127.toByte())
                    return GetAllCardsUIDSElseJokerInCellResult(cardUIDS = listOf(it), isJoker = true)

        }

        // An empty list adds nothing to the set candidate.
        return GetAllCardsUIDSElseJokerInCellResult(cardUIDS = listOf(), isJoker = false)
    }

    /**
     * Result of a single-card pick; isJoker lets callers count the pick as a joker.
     */
    data class GetFirstCardUIDElseJokerInCellResult(val cardUID: Byte, val isJoker: Boolean) {
    }

    /**
     * Result of a multi-card pick; isJoker is true only for the single-joker fallback.
     */
    data class GetAllCardsUIDSElseJokerInCellResult(val cardUIDS: List<Byte>, val isJoker: Boolean) {
    }

    /**
     * Returns the first cell entry that may serve as a real card, or 127 when none qualifies.
     * Entries equal to 127 are passed over, and so are aces already in consumedAcesUIDS; a newly
     * returned ace is recorded there. A pinella taken as a two is recorded in consumedJokersUIDS,
     * so callers still count it as a joker.
     */
    private fun getFirstCardUIDInCell(cellCardsUIDS: List<Byte>,
                                      consumedAcesUIDS: MutableSet<Byte>,
                                      consumedJokersUIDS: MutableSet<Byte>,
                                      cardsMatrix: CardsMatrix,
                                      isProcessingForCellCorrespondingToValueTwo: Boolean): Byte {

        cellCardsUIDS.forEach {
            if (it == 127.toByte())
                return@forEach

            val isJoker = (cardsMatrix.jokerUIDSDict[it] != null)

            if (isJoker) {
                // a joker is taken as a card only when it is a not yet consumed pinella
                // in the cell of value two and twos can be pinelle but also twos
                if (!isProcessingForCellCorrespondingToValueTwo ||
                        consumedJokersUIDS.contains(it) ||
                        !this.admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos ||
                        cardsMatrix.pinellasUIDSDict[it] == null)
                    return@forEach

                consumedJokersUIDS.add(it)
            }

            // An ace taken earlier in the same row or value scan is not offered again, even if it
            // is listed in more than one cell.
            if (consumedAcesUIDS.contains(it))
                return@forEach

            if (cardsMatrix.acesUIDSDict[it] != null)
                consumedAcesUIDS.add(it)

            return it
        }

        return 127
    }

    /**
     * Applies the same filter as getFirstCardUIDInCell to every entry, so all qualifying cards
     * come back in cell order, each recorded as consumed.
     */
    private fun getAllCardsUIDSInCell(cellCardsUIDS: List<Byte>,
                                      consumedAcesUIDS: MutableSet<Byte>,
                                      consumedJokersUIDS: MutableSet<Byte>,
                                      cardsMatrix: CardsMatrix,
                                      isProcessingForCellCorrespondingToValueTwo: Boolean): List<Byte> {

        val newProducedCardsUIDS = mutableListOf<Byte>()
        cellCardsUIDS.forEach {
            if (it == 127.toByte())
                return@forEach

            val isJoker = (cardsMatrix.jokerUIDSDict[it] != null)

            if (isJoker) {
                // a joker is taken as a card only when it is a not yet consumed pinella
                // in the cell of value two and twos can be pinelle but also twos
                if (!isProcessingForCellCorrespondingToValueTwo ||
                        consumedJokersUIDS.contains(it) ||
                        !this.admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos ||
                        cardsMatrix.pinellasUIDSDict[it] == null)
                    return@forEach

                consumedJokersUIDS.add(it)
            }

            if (consumedAcesUIDS.contains(it))
                return@forEach

            if (cardsMatrix.acesUIDSDict[it] != null)
                consumedAcesUIDS.add(it)

            newProducedCardsUIDS.add(it)
        }

        return newProducedCardsUIDS
    }

    /**
     * Returns the first joker of the cell not yet in consumedJokersUIDS and marks it consumed, or
     * returns 127 when there is none. In the two cell, when twos can be pinelle but also twos,
     * pinellas are passed over, because the real-card search already offers them as twos.
     */
    private fun getFirstJokerUIDInCell(cellCardsUIDS: List<Byte>,
                                       consumedJokersUIDS: MutableSet<Byte>,
                                       cardsMatrix: CardsMatrix,
                                       isProcessingForCellCorrespondingToValueTwo: Boolean): Byte {

        cellCardsUIDS.forEach {
            if (isProcessingForCellCorrespondingToValueTwo)
                if (this.admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos)
                    if (cardsMatrix.pinellasUIDSDict[it] != null)
                        return@forEach

            val isJoker = (cardsMatrix.jokerUIDSDict[it] != null)
            if (isJoker) {
                val isAlreadyConsumedJoker = consumedJokersUIDS.contains(it)

                // Marking the joker here keeps the next call from returning it again.
                if (!isAlreadyConsumedJoker) {
                    consumedJokersUIDS.add(it)
                    return it
                }
            }
        }

        return 127
    }

    /**
     * Like getFirstJokerUIDInCell, but only strict jokers count and the two cell gets no special
     * case. Only the four-joker set uses it.
     */
    private fun getFirstStrictJokerUIDInCell(cellCardsUIDS: List<Byte>,
                                             consumedJokersUIDS: MutableSet<Byte>,
                                             cardsMatrix: CardsMatrix,
                                             isProcessingForCellCorrespondingToValueTwo: Boolean): Byte {

        cellCardsUIDS.forEach {
            val isStrictJoker = (cardsMatrix.strictJokerUIDSDict[it] != null)
            val isAlreadyConsumedStrictJoker = consumedJokersUIDS.contains(it)

            if (isStrictJoker && !isAlreadyConsumedStrictJoker) {
                consumedJokersUIDS.add(it)
                return it
            }
        }

        return 127
    }


    /**
     * Builds every branch in two phases on deep clones of one starting matrix. Sequence-first: for
     * each of the 108 sequence settings, sequences are scanned and their cards removed until a
     * scan finds nothing, then sets are added on the remaining cards for each of the five
     * exclusion colors. Sets-first mirrors this: five set-only runs, each followed by all 108
     * sequence settings. That is up to 648 + 545 = 1193 branches, reduced by
     * addMeldsBranchAvoidingDuplicates.
     */
    private fun generateAllPossibleMeldBranches(fromCards: List<ECard>, generatorDataAnalyzer: GeneratorDataAnalyzer): List<List<EMeld>> {

        // Keyed by the branch's content hash. LinkedHashMap keeps the first branch seen for each
        // key, in insertion order.
        val meldsBranchesDict = LinkedHashMap<Int, List<EMeld>>()
        val startingCardsMatrix = CardsMatrix(cards = fromCards, admittedMeldsConfiguration = admittedMeldsConfiguration, someInputJokersAreAlreadyAssignedToFixedCells = false)


        // 108 settings, 54 per direction.
        MeldsGenerator.sequenceGenerationSettings.forEach {
            val generationSetting = it

            // allocate a new meld branch collector
            val currentMeldsBranch = mutableListOf<EMeld>()

            // clone the startingCardsMatrix
            val sequencesOnlyMeldsCardMatrix = startingCardsMatrix.deepClone()
            // Each setting starts from its own clone, so removals for one branch never reach
            // another.
            var sequenceMelds: List<EMeld>? = this.scanForSequences(cardsMatrix = sequencesOnlyMeldsCardMatrix, meldType = generationSetting.meldType, maxMeldSize = generationSetting.maxMeldSize, offset = generationSetting.offset)

            // The loop stops when a scan returns null. Removing each round's cards first keeps the
            // next scan from returning the same melds.
            while (sequenceMelds!=null) {
                val sequenceMeldsUIDS = sequenceMelds!!

                currentMeldsBranch.addAll(sequenceMeldsUIDS)

                // The analyzer lists the card UIDs of these melds, and only this clone's remove
                // receives them.
                val cardsUIDSToRemoveFromMatrix = generatorDataAnalyzer.cardsUIDSOfMelds(melds = sequenceMeldsUIDS)
                sequencesOnlyMeldsCardMatrix.remove(consumedCardsUIDS = cardsUIDSToRemoveFromMatrix)

                sequenceMelds = this.scanForSequences(cardsMatrix = sequencesOnlyMeldsCardMatrix, meldType = generationSetting.meldType, maxMeldSize = generationSetting.maxMeldSize, offset = generationSetting.offset)
            }

            // Empty branches are not stored.
            if (currentMeldsBranch.count()>0) {
                this.addMeldsBranchAvoidingDuplicates(meldsBranchesDict = meldsBranchesDict, generatedMelds = currentMeldsBranch)
            }


            // for each generated sequence melds collection
            // generate all melds that can be generate using only sets (exclude generated or processed sequences cards from 1st matrix clone)
            MeldsGenerator.setsGenerationsSettings.forEach {
                // Five exclusion colors are tried for each sequence branch.
                val excludedInSetsColor = it

                // allocate a new meld branch collector
                val sequenceMeldsWithNewSetMeldsBranch = mutableListOf<EMeld>()

                // Deep clones keep the stored sequence-only branch apart from each combined branch
                // built on it.
                currentMeldsBranch.forEach { sequenceMeld ->
                    // copy the sequence melds found so far
                    sequenceMeldsWithNewSetMeldsBranch.add(sequenceMeld.deepClone())
                }

                // Sets are searched on the cards left after this branch's sequences. The clone
                // lets each exclusion color start from the same remainder.
                val sequencesWithSetsMeldCardMatrix = sequencesOnlyMeldsCardMatrix.deepClone()
                var setMelds: List<EMeld>? = this.scanForSets(cardsMatrix = sequencesWithSetsMeldCardMatrix, excludeColor = excludedInSetsColor)

                while (setMelds!=null) {
                    val setMeldsUIDS = setMelds!!

                    sequenceMeldsWithNewSetMeldsBranch.addAll(setMeldsUIDS)

                    val cardsUIDSToRemoveFromMatrix = generatorDataAnalyzer.cardsUIDSOfMelds(melds = setMeldsUIDS)
                    sequencesWithSetsMeldCardMatrix.remove(consumedCardsUIDS = cardsUIDSToRemoveFromMatrix)

                    setMelds = this.scanForSets(cardsMatrix = sequencesWithSetsMeldCardMatrix, excludeColor = excludedInSetsColor)
                }


                // A combined branch is stored only if sets added at least one meld; otherwise it
                // would equal the sequence-only branch.
                if (sequenceMeldsWithNewSetMeldsBranch.count()>currentMeldsBranch.count()) {
                    this.addMeldsBranchAvoidingDuplicates(meldsBranchesDict = meldsBranchesDict, generatedMelds = sequenceMeldsWithNewSetMeldsBranch)
                }
            }
        }


        // Second phase: sets first on a fresh clone of the starting matrix, then sequences on what
        // the sets leave.
        MeldsGenerator.setsGenerationsSettings.forEach {
            val excludedInSetsColor = it

            // allocate a new meld branch collector
            val setsOnlyMeldsBranch = mutableListOf<EMeld>()

            // clone the startingCardsMatrix (see beginning of function)
            val setsOnlyMeldsCardMatrix = startingCardsMatrix.deepClone()

            var setMelds: List<EMeld>? = this.scanForSets(cardsMatrix = setsOnlyMeldsCardMatrix, excludeColor = excludedInSetsColor)
            while (setMelds!=null) {
                val setMeldsUIDS = (setMelds)!!

                setsOnlyMeldsBranch.addAll(setMeldsUIDS)

                val cardsUIDSToRemoveFromMatrix = generatorDataAnalyzer.cardsUIDSOfMelds(melds = setMeldsUIDS)
                setsOnlyMeldsCardMatrix.remove(consumedCardsUIDS = cardsUIDSToRemoveFromMatrix)

                setMelds = this.scanForSets(cardsMatrix = setsOnlyMeldsCardMatrix, excludeColor = excludedInSetsColor)
            }


            if (setsOnlyMeldsBranch.count()>0) {
                this.addMeldsBranchAvoidingDuplicates(meldsBranchesDict = meldsBranchesDict, generatedMelds = setsOnlyMeldsBranch)
            }


            // for each generated sets melds collection
            // generate all melds that can be generate using only sequences (exclude generated or processed sets cards from 1st matrix clone)
            MeldsGenerator.sequenceGenerationSettings.forEach {
                val generationSetting = it

                // allocate a new meld branch collector
                val setsWithSequencesMeldsBranch = mutableListOf<EMeld>()

                setsOnlyMeldsBranch.forEach { setMeld ->
                    // copy the set melds found so far
                    setsWithSequencesMeldsBranch.add(setMeld.deepClone())
                }

                // One clone per setting, so every sequence setting starts from the same remainder.
                val setsWithSequencesMeldsCardMatrix = setsOnlyMeldsCardMatrix.deepClone()


                var sequenceMelds: List<EMeld>? = this.scanForSequences(cardsMatrix = setsWithSequencesMeldsCardMatrix, meldType = generationSetting.meldType, maxMeldSize = generationSetting.maxMeldSize, offset = generationSetting.offset)
                while (sequenceMelds!=null) {
                    val sequenceMeldsUIDS = (sequenceMelds)!!

                    setsWithSequencesMeldsBranch.addAll(sequenceMeldsUIDS)

                    val cardsUIDSToRemoveFromMatrix = generatorDataAnalyzer.cardsUIDSOfMelds(melds = sequenceMeldsUIDS)
                    setsWithSequencesMeldsCardMatrix.remove(consumedCardsUIDS = cardsUIDSToRemoveFromMatrix)

                    sequenceMelds = this.scanForSequences(cardsMatrix = setsWithSequencesMeldsCardMatrix, meldType = generationSetting.meldType, maxMeldSize = generationSetting.maxMeldSize, offset = generationSetting.offset)
                }


                // Stored only if sequences added at least one meld to the sets.
                if (setsWithSequencesMeldsBranch.count()>setsOnlyMeldsBranch.count()) {
                    this.addMeldsBranchAvoidingDuplicates(meldsBranchesDict = meldsBranchesDict, generatedMelds = setsWithSequencesMeldsBranch)
                }
            }
        }

        // Results follow the order in which each distinct branch was first inserted.
        return meldsBranchesDict.values.toList()
    }

    /**
     * Builds a key that ignores meld order and card UIDs: each meld's descriptionWithoutUIDS is
     * collected, the list is sorted, joined with ":" and hashed. Branches made of the same melds
     * from different physical cards, or listed in another order, get the same key. reduce throws
     * on an empty list, and callers only pass non-empty branches.
     */
    private fun generatedMeldsHashValue(generatedMelds: List<EMeld>): Int {
        val meldsDescriptionsList = mutableListOf<String>()
        var mergedDescription: String

        generatedMelds.forEach {
            val meld = it
            meldsDescriptionsList.add(meld.descriptionWithoutUIDS())
        }

        // Sorting makes the key independent of the order in which melds were found.
        meldsDescriptionsList.sort()
        mergedDescription = meldsDescriptionsList.reduce {
                                                            acc, new ->
                                                            "${acc}:${new}"
                                                        }

        return mergedDescription.hashCode()
    }


    /**
     * Stores the branch only if no branch with the same key is present, so the earliest one
     * generated is kept.
     */
    private fun addMeldsBranchAvoidingDuplicates(meldsBranchesDict: MutableMap<Int, List<EMeld>>, generatedMelds: MutableList<EMeld>) {
        val generatedMeldsHash = generatedMeldsHashValue(generatedMelds = generatedMelds)
        val value = meldsBranchesDict[generatedMeldsHash]

        if (value == null) {
            meldsBranchesDict[generatedMeldsHash] = generatedMelds
        }
    }

}
