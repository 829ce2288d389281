/*
 * Decides whether a list of cards forms a set, a sequence, or a partial set or sequence, under the
 * rule flags of an AdmittedMeldsConfiguration and the global Settings. Each public check runs a
 * chain of early-exit guards (card count, joker count, aces, colour, repeated values) and then
 * tests ordering and consecutiveness. When the given order fails, the reordering variants try
 * rearrangements: a CardsReorderer sort, moving aces to the ends, or placing an ace, joker and
 * queen. Results are MeldsCheckerResult values carrying ok, the cards in the accepted order and,
 * when they were moved, the cardsOrderChanged flag. In Burraco Italiano a pinella at its natural
 * location counts as a non-joker, so joker counts depend on card positions.
 */
package com.telvezo.android.cards.gameengine.meldsutils

import com.telvezo.android.cards.gameengine.meldsutils.MeldsCheckerResult.Companion.success
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.CardsReorderer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Holds the rule flags and a CardsReorderer built from the same flags, and no other state of its
 * own, so one instance can check any number of card lists.
 */
class MeldsChecker(val settings:AdmittedMeldsConfiguration) {

    /**
     * Used only by isAscendingSequenceAfterRelocatingCardsInAscendingOrder to get a by-value
     * ascending copy of the input.
     */
    val cardsReorderer = CardsReorderer(settings)

    /**
     * Accepts the cards as given if the non-jokers are in ascending or descending order and every
     * step is consecutive. Otherwise it falls back to the relocation ladder, which only builds
     * ascending arrangements and reports cardsOrderChanged. Example: three cards of one colour
     * given as 5, 3, 4 are in neither order, so the ladder sorts them to 3, 4, 5 and returns that
     * list with the changed flag.
     */
    fun isSequence(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForSequence().not()) return failed

        if (cards.checkJokersCountIsValid(ValidatingFor.sequence).not()) return failed

        if (cards.checkAcesCountInSequenceAreValid().not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        // With zero or one non-joker, both this flag and the descending one are true, so such
        // lists reach the consecutiveness test in both directions.
        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        val allValuesAreDescendingOrdered = cards.checkAllNonJokerValuesAreDescendingOrdered()

        if (allValuesAreAscendingOrdered){

            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)

        }

        if (allValuesAreDescendingOrdered){

            if(cards.checkAllValuesAreConsecutive(false)) return success(cards)
        }

        // Reached when the given order is not itself a run; its result is returned as-is unless
        // the extra joker check below rejects it.
        val ascendingSequenceAfterRelocatingCardsInAscendingOrder = isAscendingSequenceAfterRelocatingCardsInAscendingOrder(cards)

        if (ascendingSequenceAfterRelocatingCardsInAscendingOrder.ok.not()) return failed

        // Joker counting depends on where each pinella sits, so a list that passed the joker guard
        // in its original order is checked again in its rearranged order. A pinella that counted
        // as a plain card before the move may count as a joker after it.
        if (ascendingSequenceAfterRelocatingCardsInAscendingOrder.cardsOrderChanged
            && ascendingSequenceAfterRelocatingCardsInAscendingOrder.cards!=null
            && !ascendingSequenceAfterRelocatingCardsInAscendingOrder.cards!!.checkJokersCountIsValid(ValidatingFor.sequence)
       ){
            return failed
        }

        return ascendingSequenceAfterRelocatingCardsInAscendingOrder
    }

    /**
     * Same guards and fallback as isSequence, but a descending input is never accepted in its own
     * order. Example: 5, 4, 3 of one colour goes to the relocation ladder and comes back as 3, 4,
     * 5 with cardsOrderChanged set.
     */
    fun isAscendingSequence(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForSequence().not()) return failed

        if (cards.checkJokersCountIsValid(ValidatingFor.sequence).not()) return failed

        if (cards.checkAcesCountInSequenceAreValid().not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        if (allValuesAreAscendingOrdered){
            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)
        }

        val ascendingSequenceAfterRelocatingCardsInAscendingOrder = isAscendingSequenceAfterRelocatingCardsInAscendingOrder(cards)

        if (ascendingSequenceAfterRelocatingCardsInAscendingOrder.ok.not()) return failed

        if (ascendingSequenceAfterRelocatingCardsInAscendingOrder.cardsOrderChanged
            && ascendingSequenceAfterRelocatingCardsInAscendingOrder.cards!=null
            && !ascendingSequenceAfterRelocatingCardsInAscendingOrder.cards!!.checkJokersCountIsValid(ValidatingFor.sequence)
        ){
            return failed
        }

        return ascendingSequenceAfterRelocatingCardsInAscendingOrder
    }

    /**
     * Partial sequences have 1 or 2 cards. With maxJokerCountPerMeldLimitedToOne off, they may
     * also be longer: one non-joker plus jokers, or only jokers. A lone card passes at once. A
     * list of only jokers passes after the joker and colour checks. One ace among jokers in a
     * middle slot is moved to the end rather than rejected.
     */
    fun isPartialSequence(cards: List<ECard>): MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForPartialSequence().not()) return failed

        if (cards.size == 1) return success(cards)

        if (cards.checkJokersCountIsValid(ValidatingFor.partialSequence).not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        // No non-jokers remain here, so the colour check above passed trivially and no value test
        // is possible.
        if (cards.jokersCount() == cards.size) return success(cards)

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        // One non-joker with at least two jokers. Example: [joker, ace, joker] has its single ace
        // away from both ends, so it comes back reordered as [joker, joker, ace] with
        // cardsOrderChanged set. [ace, joker, joker] is returned unchanged.
        if (cards.checkValidPartialSequenceWithOneCardAndManyJokers()) {
            if (cards.containsAceInWrongPosition()) return success(cards.reorderedPartialSequenceOfOneAceAndManyJokers(), true)
            return success(cards)
        }

        if (cards.checkValidPartialSequenceWithOnlyManyJokers()) return success(cards)

        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        val allValuesAreDescendingOrdered = cards.checkAllNonJokerValuesAreDescendingOrdered()

        // When neither ordering holds, this is reported through onmFatalError instead of returning
        // the failed result.
        if   (allValuesAreAscendingOrdered.not() && allValuesAreDescendingOrdered.not()) onmFatalError("should be ascending or descending")

        // A single non-joker beside a single joker is accepted in either order without the
        // consecutiveness walk. An example is [king, joker], which that walk would only accept if
        // an ace fitted after the king.
        if (allValuesAreAscendingOrdered && allValuesAreDescendingOrdered && cards.nonJokersCount() == 1 && cards.jokersCount() == 1) return success(cards)

        if (allValuesAreAscendingOrdered){
            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)
        }

        if (allValuesAreDescendingOrdered){

            if (cards.checkAllValuesAreConsecutive(false)) return success(cards)

        }

        return failed
    }

    /**
     * Same guards as isSequence, but only the input order is judged, ascending or descending. No
     * rearrangement is tried, so the result never carries cardsOrderChanged.
     */
    fun isSequenceWithoutReorderingInputCards(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForSequence().not()) return failed

        if (cards.checkJokersCountIsValid(ValidatingFor.sequence).not()) return failed

        if (cards.checkAcesCountInSequenceAreValid().not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        val allValuesAreDescendingOrdered = cards.checkAllNonJokerValuesAreDescendingOrdered()

        if   (allValuesAreAscendingOrdered.not() && allValuesAreDescendingOrdered.not()) return failed

        if (allValuesAreAscendingOrdered){
            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)
        }

        if (allValuesAreDescendingOrdered){
            if (cards.checkAllValuesAreConsecutive(false)) return success(cards)
        }

        return failed
    }

    /**
     * Mirrors isPartialSequence, with two differences: an ace in a middle slot among jokers fails
     * instead of being moved, and a list in neither order fails instead of reaching onmFatalError.
     */
    fun isPartialSequenceWithoutReorderingInputCards(cards: List<ECard>): MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForPartialSequence().not()) return failed

        if (cards.size == 1) return success(cards)

        if (cards.checkJokersCountIsValid(ValidatingFor.partialSequence).not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        if (cards.jokersCount() == cards.size) return success(cards)

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        if (cards.checkValidPartialSequenceWithOneCardAndManyJokers()) {
            if (cards.containsAceInWrongPosition()) return failed
            return success(cards)
        }

        if (cards.checkValidPartialSequenceWithOnlyManyJokers()) return success(cards)

        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        val allValuesAreDescendingOrdered = cards.checkAllNonJokerValuesAreDescendingOrdered()

        if   (allValuesAreAscendingOrdered.not() && allValuesAreDescendingOrdered.not()) return failed

        if (allValuesAreAscendingOrdered && allValuesAreDescendingOrdered && cards.nonJokersCount() == 1 && cards.jokersCount() == 1) return success(cards)

        if (allValuesAreAscendingOrdered){
            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)
        }

        if (allValuesAreDescendingOrdered){
            if (cards.checkAllValuesAreConsecutive(false)) return success(cards)
        }

        return failed
    }

    /**
     * Accepts only an ascending run in the given order. A descending run such as 5, 4, 3 fails
     * here, although isSequenceWithoutReorderingInputCards would accept it.
     */
    fun isAscendingSequenceWithoutReorderdingInputCards(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkValidCardsCountForSequence().not()) return failed

        if (cards.checkJokersCountIsValid(ValidatingFor.sequence).not()) return failed

        if (cards.checkAcesCountInSequenceAreValid().not()) return failed

        if (cards.checkAllNonJokersHaveSameColor().not()) return failed

        if (cards.checkContainsNonJokerWithRepeatedValues()) return failed

        val allValuesAreAscendingOrdered = cards.checkAllNonJokerValuesAreAscendingOrdered()

        if (allValuesAreAscendingOrdered.not())   return failed

        if (allValuesAreAscendingOrdered){
            if (cards.checkAllValuesAreConsecutive(true)) return success(cards)
        }

        return failed
    }

    /**
     * Relocation ladder; the first step that yields a run wins, and each success carries
     * cardsOrderChanged. Step 1 tests the CardsReorderer ascending sort. Step 2 moves a single ace
     * in that sorted list to the opposite end. Step 3 pulls aces from middle slots of the original
     * input to the ends. Step 4 arranges a three-card ace, joker and queen as queen, joker, ace.
     */
    private fun isAscendingSequenceAfterRelocatingCardsInAscendingOrder(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        val reorderedCardsByValueAscending = cardsReorderer.reorderedCardsByValueAscending(cards)

        if (reorderedCardsByValueAscending.checkAllValuesAreConsecutive(true)){
            return success(reorderedCardsByValueAscending, true)
        }

        // Works on the sorted list, not the input. For example, if the sort yields [ace, queen,
        // king], moving the ace gives [queen, king, ace], which passes because an ace may follow a
        // king as the last card.
        val sequenceByRelocatingAceToTheOppositeMeldEnd = isSequenceByRelocatingAceToTheOppositeMeldEnd(reorderedCardsByValueAscending,true ,false)

        if (sequenceByRelocatingAceToTheOppositeMeldEnd.ok) return sequenceByRelocatingAceToTheOppositeMeldEnd

        val sequenceByRelocatingBadPlacedAces = isSequenceByRelocatingBadPlacedAces(cards, isAscending = true, isDescending = false)

        if (sequenceByRelocatingBadPlacedAces.ok) return sequenceByRelocatingBadPlacedAces

        val sequenceByRelocatingBadPlacedAceJokerAndQueen = isSequenceByRelocatingBadPlacedAceJokerAndQueen(cards,true ,false)

        if (sequenceByRelocatingBadPlacedAceJokerAndQueen.ok) return sequenceByRelocatingBadPlacedAceJokerAndQueen

        return failed
    }

    /**
     * Acts only when exactly one ace is present. An ace at the front is moved to the back,
     * otherwise an ace at the back is moved to the front. An ace in a middle slot is left in place
     * and the list is simply retested. The two flags choose which direction or directions are
     * tested.
     */
    private fun isSequenceByRelocatingAceToTheOppositeMeldEnd(cards: List<ECard>, isAscending: Boolean, isDescending: Boolean) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.acesCount() == 1){

            val cardsRelocatedInAscendingOrder = cards.toMutableList()

            val firstCard = cardsRelocatedInAscendingOrder.firstOrNull()
            val lastCard = cardsRelocatedInAscendingOrder.lastOrNull()

            // firstCard is null only for an empty list; the notAssigned fallback then makes the
            // comparison false.
            if ( (firstCard?.value ?: ECardValue.notAssigned) == ECardValue.ace){
                cardsRelocatedInAscendingOrder.removeAt(0)
                cardsRelocatedInAscendingOrder.add(firstCard!!)
            }else if ((lastCard?.value ?: ECardValue.notAssigned) == ECardValue.ace){
                cardsRelocatedInAscendingOrder.removeAt(cardsRelocatedInAscendingOrder.lastIndex)
                cardsRelocatedInAscendingOrder.add(0, lastCard!!)
            }

            if (isAscending && cardsRelocatedInAscendingOrder.checkAllValuesAreConsecutive(true)) return success(cardsRelocatedInAscendingOrder, true)

            if (isDescending && cardsRelocatedInAscendingOrder.checkAllValuesAreConsecutive(false)) return success(cardsRelocatedInAscendingOrder, true)
        }

        return failed
    }

    /**
     * Runs only when some ace sits in a middle slot. Non-aces keep their input order. Two aces go
     * to the front and the back. A single ace is tried at the front and then at the back. Example:
     * [queen, ace, king] first becomes [ace, queen, king], which fails because queen is not one
     * above ace, and then [queen, king, ace], which passes.
     */
    private fun isSequenceByRelocatingBadPlacedAces(cards: List<ECard>, isAscending: Boolean, isDescending: Boolean) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.checkAcesInSequenceAreWrongLocated()) {

            val newMeld = ArrayList<ECard>()

            val existingAces = ArrayList<ECard>()

            for (card in cards){
                if(card.value == ECardValue.ace){
                    existingAces.add(card)
                }else{
                    newMeld.add(card)
                }
            }

            if (existingAces.size == 2){

                newMeld.add(0, existingAces[0])
                newMeld.add(existingAces[1])

                if (isAscending && newMeld.checkAllValuesAreConsecutive(true)) return success(newMeld, true)

                if (isDescending && newMeld.checkAllValuesAreConsecutive(false)) return success(newMeld, true)
            }else{ //se c'è un solo ace

                newMeld.add(0, existingAces[0])

                if (isAscending && newMeld.checkAllValuesAreConsecutive(true)) return success(newMeld, true)

                if (isDescending && newMeld.checkAllValuesAreConsecutive(false)) return success(newMeld, true)

                // Takes the ace back off the front and appends it, for the second placement.
                newMeld.removeAt(0)
                newMeld.add(existingAces[0])

                if (isAscending && newMeld.checkAllValuesAreConsecutive(true)) return success(newMeld, true)

                if (isDescending && newMeld.checkAllValuesAreConsecutive(false)) return success(newMeld, true)
            }
       }

        return failed
    }

    /**
     * Covers exactly three cards made of one ace, one card whose value is joker (a pinella does
     * not count here) and one queen, in any order. The ascending arrangement is queen, joker, ace,
     * where the joker stands for the king and the ace follows as the last card.
     */
    private fun isSequenceByRelocatingBadPlacedAceJokerAndQueen(cards: List<ECard>, isAscending: Boolean, isDescending: Boolean) :MeldsCheckerResult {

        if (settings.onlySets) return failed

        if (cards.size != 3) return failed

        val aces = cards.filter { card -> card.value == ECardValue.ace }

        val jokers = cards.filter { card -> card.value == ECardValue.joker }

        val queens = cards.filter { card -> card.value == ECardValue.queen }

        if (!(aces.size == 1 && jokers.size == 1 && queens.size == 1)) return failed

        val meld = ArrayList<ECard>()

        if (isAscending){

            meld.add(queens[0])
            meld.add(jokers[0])
            meld.add(aces[0])

            if (meld.checkAllValuesAreConsecutive(true)) return success(meld, true)
        }

        if (isDescending){

            meld.add(aces[0])
            meld.add(jokers[0])
            meld.add(queens[0])

            if (meld.checkAllValuesAreConsecutive(false)) return success(meld, true)
        }

        return failed
    }

    /**
     * Requires a valid count and joker count, and non-jokers that all share one value. Colours
     * must also all differ unless setsWithRepeatedColorsAdmitted is on. Example: two sevens of one
     * colour plus a seven of another pass only with that flag on.
     */
    fun isSet(cards: List<ECard>) :MeldsCheckerResult {

        if (settings.onlySequences) return failed

        if (cards.checkValidCardsCountForSet().not()) return failed

        if (cards.checkJokersCountIsValid(ValidatingFor.set).not()) return failed

        if (settings.setsWithRepeatedColorsAdmitted){
            if (cards.checkAllNonJokersHaveSameValue()) return success(cards)
        }else{
            if (cards.checkAllNonJokersHaveSameValueAndDifferentColor()) return success(cards)
        }

        return failed
    }

    /**
     * One card always passes. Three cards pass as one non-joker with two jokers when the one-joker
     * limit is off, or as three strict jokers when pokerOfJokersAdmitted is on. Any other accepted
     * list has at most two cards and must meet the same value and colour rules as isSet.
     */
    fun isPartialSet(cards: List<ECard>): MeldsCheckerResult {

        if (settings.onlySequences) return failed

        if (cards.checkValidCardsCountForPartialSet().not()) return failed

        if (cards.size == 1) return success(cards)

        if (cards.checkJokersCountIsValid(ValidatingFor.partialSet).not()) return failed

        if (cards.checkValidPartialSetWithOneCardAndTwoJokers()) return success(cards)

        if (cards.checkValidPartialSetWithOnlyThreeStrictJokers()) return success(cards)

        if (settings.setsWithRepeatedColorsAdmitted){
            if (cards.checkAllNonJokersHaveSameValue()) return success(cards)
        }else{
            if (cards.checkAllNonJokersHaveSameValueAndDifferentColor()) return success(cards)
        }

        return failed
    }

    /**
     * Tells checkJokersCountIsValid which joker limits apply. normalMeld and partialMeld group the
     * four kinds into complete and partial pairs.
     */
    enum class ValidatingFor {
        sequence,
        partialSequence,
        set,
        partialSet;

        val normalMeld: Boolean get() = this == sequence || this == set
        val partialMeld: Boolean get() = this == partialSequence || this == partialSet
    }

    /**
     * Zero or one joker always passes. With pokerOfJokersAdmitted, four strict jokers pass as a
     * set, and fewer than four strict jokers pass as a partial set. Under the one-joker limit, two
     * or more jokers fail. Sets and partial sets fail above two jokers. Partial melds otherwise
     * pass. Complete melds need at least two non-jokers. Example: sequence [joker, joker, 5] fails
     * with one non-joker, while [joker, joker, 5, 6] passes.
     */
    private fun List<ECard>.checkJokersCountIsValid(validatingFor: ValidatingFor) :Boolean {

        val jokersCount = jokersCount()

        // jokersCount == size together with strictJokersCount == jokersCount means every card is a
        // strict joker; a pinella in the list blocks this case.
        fun pokerOfJokersCaseCheck() :Boolean {

            val strictJokersCount = strictJokersCount()

            if (validatingFor == ValidatingFor.set && size == 4 && strictJokersCount == 4) return true

            //[joker] [joker] [joker]: only strict jokers
            if (validatingFor == ValidatingFor.partialSet && size < 4 && jokersCount == size && strictJokersCount == jokersCount) return true

            return false
        }

        if (jokersCount < 2) return true

        if (settings.pokerOfJokersAdmitted){
            if (pokerOfJokersCaseCheck()) return true
        }

        // At this point jokersCount is at least 2, so this always returns false.
        if (settings.maxJokerCountPerMeldLimitedToOne) return jokersCount < 2

        if ((validatingFor == ValidatingFor.partialSet || validatingFor == ValidatingFor.set) && jokersCount > 2) return false

        if (validatingFor.partialMeld){ //partialSequence or partialSet
            return true
        }

        val notJokersCount = size - jokersCount

        return notJokersCount > 1
    }

    /**
     * Zero or one ace is fine and more than two never is. Exactly two aces pass only when
     * aceToAceSequenceAdmitted is on.
     */
    private fun List<ECard>.checkAcesCountInSequenceAreValid() :Boolean {

        val acesCount = acesCount()

        if (acesCount < 2) return true

        if (acesCount > 2) return false

        if (settings.aceToAceSequenceAdmitted){ //(king, ace, two)  (queen, king, ace, two)  (king, ace, two, three)
            return true
        }

        return false
    }

    /**
     * The first non-joker fixes the reference value, with notAssigned as the "not yet set" marker.
     * An empty or all-joker list returns true.
     */
    private fun List<ECard>.checkAllNonJokersHaveSameValue() :Boolean {

        val nonJokers = this.nonJokers()

        var lastValue = ECardValue.notAssigned

        for (card in nonJokers){

            if (lastValue == ECardValue.notAssigned){
                lastValue = card.value
            }else{
                if (lastValue == card.value){
                    //continue
                }else{
                    return false
                }
            }
        }

        return true
    }

    /**
     * Same scan as checkAllNonJokersHaveSameValue, applied to colour; returns true when no
     * non-jokers exist.
     */
    private fun List<ECard>.checkAllNonJokersHaveSameColor() :Boolean {

        val nonJokers = this.nonJokers()

        var lastColor = ECardColor.notAssigned

        for (card in nonJokers){

            if (lastColor == ECardColor.notAssigned){
                lastColor = card.color
            }else{
                if (lastColor == card.color){
                    //continue
                }else{
                    return false
                }
            }
        }

        return true
    }

    /**
     * After the value check, a set of seen colours rejects the first colour that appears twice.
     */
    private fun List<ECard>.checkAllNonJokersHaveSameValueAndDifferentColor() :Boolean {

        if (this.checkAllNonJokersHaveSameValue().not()) return false

        val nonJokers = this.nonJokers()

        val colors = LinkedHashSet<ECardColor>()

        for (card in nonJokers){

            if (colors.contains(card.color)){
                return false
            }

            colors.add(card.color)
        }

        return true
    }

    /**
     * Returns true when a value repeats among non-jokers. With aceToAceSequenceAdmitted, aces get
     * two slots. The first ace stores 1, the second finds 1 and stores 2, and a third finds 2 > 1
     * and returns true. Any other value repeats on its second occurrence.
     */
    private fun List<ECard>.checkContainsNonJokerWithRepeatedValues() :Boolean {

        val nonJokers = nonJokers()

        if (nonJokers.size == 0) return false

        val cardsCountForValue = LinkedHashMap<ECardValue, Int>()

        for (card in nonJokers){

            if (card.value == ECardValue.ace && settings.aceToAceSequenceAdmitted){

                val value = cardsCountForValue[card.value]

                if ( value != null){
                    if (value > 1){
                        return true
                    }else{
                        cardsCountForValue[card.value] = value + 1
                    }
                }else{
                    cardsCountForValue[card.value] = 1
                }

            }else{

                if ( cardsCountForValue[card.value] != null) {
                    return true
                }else{
                    cardsCountForValue[card.value] = 1
                }
            }
        }

        return false
    }

    /**
     * Walks the non-jokers comparing each value with the previous one using ECardValue's ordering.
     * An ace as the last non-joker ends the walk as ascending, covering (king, ace) and (queen,
     * king, ace). A king as the last card right after an ace is rejected, so [ace, king] counts
     * only as descending. Cards are matched to the last one by UID, not by value.
     */
    private fun List<ECard>.checkAllNonJokerValuesAreAscendingOrdered() :Boolean {

        val allNonJokers = nonJokers()

        if (allNonJokers.size == 0) return true

        var lastValue = ECardValue.notAssigned

        val lastUIDFromAllNonJokers = allNonJokers.last().UID

        for (card in allNonJokers){

            if (lastValue == ECardValue.notAssigned){
                lastValue = card.value
            }else{

                if (card.value == ECardValue.king && card.UID == lastUIDFromAllNonJokers && lastValue == ECardValue.ace){
                    return false
                }

                if (card.value == ECardValue.ace && card.UID == lastUIDFromAllNonJokers){
                    //potrei trovarmi ad analizzare (king, ace) oppure (queen, king, ace)
                    return true
                }

                if (card.value > lastValue){
                    //continue
                }else{
                    return false
                }

                lastValue = card.value
            }
        }

        return true
    }

    /**
     * Reverses the non-jokers and reuses the ascending check, so the ace-king rules apply
     * mirrored. Example: [ace, king, queen] reverses to [queen, king, ace], which passes.
     */
    private fun List<ECard>.checkAllNonJokerValuesAreDescendingOrdered() :Boolean {

        val allNonJokers = nonJokers()

        if (allNonJokers.size == 0) return true

        if (allNonJokers.reversed().checkAllNonJokerValuesAreAscendingOrdered()) return true

        return false
    }

    /**
     * Requires at least three cards, exactly one non-joker, and the one-joker limit off.
     */
    private fun List<ECard>.checkValidPartialSequenceWithOneCardAndManyJokers() :Boolean {
        return (this.size >= 3) && (this.nonJokersCount() == 1) && (settings.maxJokerCountPerMeldLimitedToOne.not())
    }

    /**
     * Requires at least two cards, all jokers, and the one-joker limit off.
     */
    private fun List<ECard>.checkValidPartialSequenceWithOnlyManyJokers() :Boolean {
        return (this.size > 1) && (this.jokersCount() == this.size) && (settings.maxJokerCountPerMeldLimitedToOne.not())
    }

    private fun List<ECard>.checkValidPartialSetWithOneCardAndTwoJokers() :Boolean {

        if(this.size == 3) { //es: [2] [joker] [joker]

            val nonJokersCount = this.nonJokersCount()

            val jokersCount = this.jokersCount()

            return (nonJokersCount == 1) && (jokersCount == 2) && (settings.maxJokerCountPerMeldLimitedToOne.not())
        }

        return false
    }

    private fun List<ECard>.checkValidPartialSetWithOnlyThreeStrictJokers() :Boolean {

        if (this.size == 3){

            //dal momento che this.size == 3 e che strictJokerCount == 3, significa che sono solo i 3 presumibili jokers
            return (this.strictJokersCount() == 3) && settings.pokerOfJokersAdmitted
        }

        return false
    }

    /**
     * Beyond the two joker-heavy shapes, a partial sequence may hold only one or two cards; an
     * empty list never passes.
     */
    private fun List<ECard>.checkValidCardsCountForPartialSequence() :Boolean {

        if (this.size == 0) return false

        if (checkValidPartialSequenceWithOneCardAndManyJokers()) return true

        if (checkValidPartialSequenceWithOnlyManyJokers()) return true

         return this.size <= 2
    }

    /**
     * Beyond the one-card-two-jokers and three-strict-jokers shapes, a partial set may hold only
     * one or two cards.
     */
    private fun List<ECard>.checkValidCardsCountForPartialSet() :Boolean {

        if (this.size == 0) return false

        if (checkValidPartialSetWithOneCardAndTwoJokers()) return true

        if (checkValidPartialSetWithOnlyThreeStrictJokers()) return true

        return this.size <= 2
    }

    /**
     * A set needs at least three cards. With repeated colours admitted there is no upper bound
     * here; otherwise at most four cards are allowed.
     */
    private fun List<ECard>.checkValidCardsCountForSet() :Boolean {

        if (this.size < 3) return false

        if (settings.setsWithRepeatedColorsAdmitted){
            return true
        }else{
            return this.size <= 4
        }
    }

    /**
     * A sequence needs between three cards and the maximum from maxAdmittedCardsInSequence,
     * inclusive.
     */
    private fun List<ECard>.checkValidCardsCountForSequence() :Boolean {

        if (this.size < 3) return false

        val maxAdmittedCardsForSequence  = maxAdmittedCardsInSequence()

        if (this.size > maxAdmittedCardsForSequence) return false

        return true
    }

    /**
     * Reads the global Settings object rather than the settings property. It only reports true
     * when twos may be pinelle or twos and the one-joker limit is on. The card must be a pinella,
     * match meldColor when given, and belong to a list of at least two cards. Middle slot: the
     * patterns around an ace and a three. Front: the patterns before a three and a four. Last or
     * second-to-last in a longer list: the list is reversed and checked again, which maps those
     * slots onto the front or the middle slot. Any other middle slot returns false.
     */
    fun isPinellaAtHisNaturalLocation(card:ECard, cards:List<ECard>, meldColor:ECardColor? = null) :Boolean {

        if (Settings.twosCanBePinelleButAlsoTwos.not()) return false

        if (Settings.maxJokerCountPerMeldLimitedToOne.not()) return false //si verifica solo con la regola 1 joker per meld

        if (card.isPinella.not()) return false

        if (meldColor != null && meldColor != card.color) return false

        if (cards.size <= 1) return false

        if (cards.firstOrNull {it.UID == card.UID} == null) return false //se non appartiene al meld

        // For two cards, the partner decides. A same-coloured three or ace, or a card whose value
        // is joker, makes it true. Another two makes it true only if the pinella comes first.
        if (cards.size == 2){

            val otherCard = cards.firstOrNull {it.UID != card.UID} ?: return false

            if (otherCard.value == ECardValue.three || otherCard.value == ECardValue.ace) {
                return if (otherCard.color == card.color) true else false
            }

            if (otherCard.value == ECardValue.joker) return true

            if (otherCard.value == ECardValue.two){
                val cardIndexOrNull = cards.indexOfFirst {it.UID == card.UID}
                return if (cardIndexOrNull == 0) true else false
            }

            return false
        }

        //==================================== Sotto: cards.size >= 3 ===================================

        val cardColor = card.color

        // indexOfFirst cannot give -1 here, because membership was checked above.
        val cardIndexOrNull = cards.indexOfFirst {it.UID == card.UID}

        if (cardIndexOrNull == 1){

            val card1 = cards[0]
            val card2 = cards[2]

            //(A, pinella, 3)
            if (card1.color == cardColor && card2.color == cardColor && card1.value == ECardValue.ace && card2.value == ECardValue.three) return true

            //(A, pinella, joker)
            else if (card1.color == cardColor && card1.value == ECardValue.ace && card2.isJokerOrPinella) return true

            //(joker, pinella, 3)
            else if (card1.isJokerOrPinella && card2.color == cardColor && card2.value == ECardValue.three) return true

            //(3, pinella, A)
            else if (card1.color == cardColor && card2.color == cardColor && card1.value == ECardValue.three && card2.value == ECardValue.ace) return true

            //(3, pinella, joker)
            else if (card2.isJokerOrPinella && card1.color == cardColor && card1.value == ECardValue.three) return true

            //(joker, pinella, A)
            else if (card2.color == cardColor && card2.value == ECardValue.ace && card1.isJokerOrPinella){
                if (cards.lastOrNull()?.UID == card2.UID) return true
            }

            return false

        }else if(cardIndexOrNull == 0){

            val card1 = cards[1]
            val card2 = cards[2]

            //(pinella, joker, 4)
            if   (card2.color == cardColor && card2.value == ECardValue.four && card1.isJokerOrPinella) return true

            //(pinella, 3, joker)
            else if (card1.color == cardColor && card1.value == ECardValue.three && card2.isJokerOrPinella) return true

            //(pinella, 3, 4)
            else if (card1.color == cardColor && card1.value == ECardValue.three && card2.color == cardColor && card2.value == ECardValue.four) return true

            return false
        }
        else if(cardIndexOrNull == cards.size - 2){

            // In the reversed list the card moves to index 1, so the middle-slot patterns decide.
            // With three cards, index 1 is handled by the branch above, so this branch only runs
            // for longer lists.
            return isPinellaAtHisNaturalLocation(card, cards.reversed(), meldColor)

        }else if(cardIndexOrNull == cards.size - 1){

            // In the reversed list the card moves to index 0, so the front patterns decide.
            return isPinellaAtHisNaturalLocation(card, cards.reversed(), meldColor)

        }

        return false
    }

    /**
     * Walks the list, reversed for descending, keeping the last value filled. Jokers and displaced
     * pinellas before the first real card are counted as empty spots. After that, each one takes
     * the next value. Real cards must rise by exactly one. Two exceptions apply: a three may
     * follow an ace when twosAreAlwaysPinelle is on, and an ace may follow a king only as the last
     * card. The first non-joker's colour is passed on, so a pinella only counts as placed
     * naturally if it matches that colour.
     */
    private fun List<ECard>.checkAllValuesAreConsecutive(isAscendingElseDescending: Boolean) :Boolean {

        val list = if (isAscendingElseDescending) this else this.reversed()

        val nonJoker = this.filter { it.isJokerOrPinella.not() }

        val color = nonJoker.first().color

        var lastValue = ECardValue.notAssigned
        var emptySpot = 0

        for (card in list){

            // Position is judged in the walked list, so in a descending check a pinella is tested
            // against the reversed order.
            val isPartOfRun = isPinellaAtHisNaturalLocation(card, list, color)

            if (card.isJokerOrPinella && isPartOfRun.not()){

                if (lastValue == ECardValue.notAssigned){
                    emptySpot++
                    continue
                }else{

                    // A joker after a king takes the ace slot, which is only valid if that joker
                    // is the last card.
                    if(lastValue == ECardValue.king){
                        //a questo punto deve esserci un ace

                        lastValue = ECardValue.ace

                        val isLastCard = card.UID == list.last().UID

                        if (isLastCard.not()){
                            return false
                        }

                    }else if(lastValue == ECardValue.ace && settings.twosAreAlwaysPinelle){

                        // When twosAreAlwaysPinelle is on, no two exists, so a joker after an ace
                        // takes the three slot.
                        lastValue = ECardValue.three

                    }else{ //<= Q
                        lastValue = ECardValue.fromInt(lastValue.value + 1)
                    }

                    continue
                }

            }else{

                if (lastValue == ECardValue.notAssigned) {

                    val aceWillBeTwo = if (settings.twosAreAlwaysPinelle) 1 else 0

                    // leading jokers must not need a slot below the ace
                    if (emptySpot > 0 && card.value.value - aceWillBeTwo - emptySpot < ECardValue.ace.value) {
                        return false
                    }

                    lastValue = card.value

                } else {

                    // After a king, only an ace that is the last card is allowed.
                    if (lastValue == ECardValue.king){

                        if (card.value == ECardValue.ace){

                            if(card.UID == list.last().UID){
                                //continue
                            }else{
                                return false
                            }

                        }else{
                            return false
                        }

                    }else if(card.value == ECardValue.three && lastValue == ECardValue.ace && settings.twosAreAlwaysPinelle){

                            lastValue = card.value

                    }else if (card.value.value == lastValue.value + 1){

                        lastValue = card.value

                        //continue
                    }else{
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * True when any ace stands at neither end. Lists of fewer than two cards always return false.
     */
    private fun List<ECard>.checkAcesInSequenceAreWrongLocated() :Boolean {

        if (this.size < 2) return false

        val lastCardIndex = (this.size - 1)

        forEachIndexed { index, card ->

            if (card.value == ECardValue.ace){
                if (index != 0 && index != lastCardIndex) return true //ko
            }
        }

        return false
    }

    /**
     * One ace is acceptable only at the first or last slot, and two aces only at both ends. Any
     * other count or placement returns true.
     */
    private fun List<ECard>.containsAceInWrongPosition() :Boolean {

        val aces = this.acesCount()

        if (aces == 0) return false

        if (aces == 1){ //[ace] [joker] oppure [joker] [ace]

            if (this.first().value == ECardValue.ace || this.last().value == ECardValue.ace){
                return false
            }
        }

        if (aces == 2){ //[ace] [joker] [ace]

            if (this.first().value == ECardValue.ace && this.last().value == ECardValue.ace){
                return false
            }
        }

        return true
    }

    /**
     * Builds the jokers followed by the single non-joker, so a lone ace ends up last. The list is
     * expected to hold exactly one non-joker.
     */
    private fun List<ECard>.reorderedPartialSequenceOfOneAceAndManyJokers() :List<ECard> {

        nonJokersCount()

        val cardsPlacedInAWrongWay = ArrayList<ECard>()

        val jokers = jokers()
        val card = nonJokers()[0]

        val cardValue = card.value
        val ace = ECardValue.ace

        cardsPlacedInAWrongWay.addAll(jokers)
        cardsPlacedInAWrongWay.add(card)

        return cardsPlacedInAWrongWay
    }

    private fun List<ECard>.strictJokersCount() :Int {
        return this.filter { it.isStrictJoker }.count()
    }

    private fun List<ECard>.strictPinellasCount() :Int {
        return this.filter { it.isPinella }.count()
    }

    /**
     * Both pinella counts return 0 unless twosCanBePinelleButAlsoTwos is on in the global
     * Settings; each pinella's location is judged within this list.
     */
    private fun List<ECard>.strictPinellasUsedAtTheirNaturalLocationCount() :Int {

        if (Settings.twosCanBePinelleButAlsoTwos.not()) return 0

        return this.filter { it.isPinella && isPinellaAtHisNaturalLocation(it, this) }.count()
    }

    private fun List<ECard>.strictPinellasNotUsedAtTheirNaturalLocationCount() :Int {

        if (Settings.twosCanBePinelleButAlsoTwos.not()) return 0

        return this.filter { it.isPinella && isPinellaAtHisNaturalLocation(it, this).not() }.count()
    }

    private fun List<ECard>.jokersCount() :Int {
        return jokers().count()
    }

    private fun List<ECard>.acesCount() :Int {
        return this.filter { it.value == ECardValue.ace }.count()
    }

    /**
     * In Burraco Italiano, a pinella at its natural location in this very list is left out, so the
     * same cards in another order can give a different joker count. In other games, every joker or
     * pinella counts.
     */
    private fun List<ECard>.jokers(): List<ECard> {
        if (CurrGame.isBurracoItaliano()) {
            return this.filter { it.isJokerOrPinella && (it.isPinella.not() || it.isPinella && isPinellaAtHisNaturalLocation(it, this).not()) }
        }
        return this.filter { it.isJokerOrPinella }
    }

    /**
     * The exact complement of jokers(): in Burraco Italiano, a pinella at its natural location
     * counts as a non-joker.
     */
    private fun List<ECard>.nonJokers():List<ECard> {
        if (CurrGame.isBurracoItaliano()) {
            return this.filter { it.isJokerOrPinella.not() || it.isPinella && isPinellaAtHisNaturalLocation(it, this) }
        }
        return this.filter { it.isJokerOrPinella.not() }
    }

    private fun List<ECard>.nonJokersCount(): Int {
        return this.nonJokers().count()
    }

    /**
     * Looks up each UID of the meld in the pack, keeping the meld's order. A UID missing from
     * cardsByUID makes the !! throw.
     */
    private fun EMeld.cardsFromMeld(pack: EPack): List<ECard> {

        val cards = ArrayList<ECard>()

        for (uid in cardsUIDS){
            cards.add(pack.cardsByUID[uid]!!)
        }

        return cards
    }

    /**
     * Tries a set first, then a sequence in the given order. Only the Boolean is kept, so no
     * reordered list reaches the caller.
     */
    fun isValidMeldWithoutReorderingInputCards(cards: List<ECard>): Boolean {

        if (isSet(cards).ok) {
            return true
        }

        if (isSequenceWithoutReorderingInputCards(cards).ok) {
            return true
        }

        return false
    }

    /**
     * Like the non-reordering version, but the sequence check may rearrange. The rearranged cards
     * are dropped, so the caller learns only that some order of these cards forms a sequence.
     */
    fun isValidMeldAlsoReorderingInputCards(cards: List<ECard>): Boolean {

        if (isSet(cards).ok) {
            return true
        }

        if (isSequence(cards).ok) {
            return true
        }

        return false
    }

    fun isValidPartialMeldWithoutReorderingInputCards(cards: List<ECard>): Boolean {

        if (isPartialSet(cards).ok) {
            return true
        }

        if (isPartialSequenceWithoutReorderingInputCards(cards).ok) {
            return true
        }

        return false
    }

    fun isValidPartialMeldAlsoReorderingInputCards(cards: List<ECard>): Boolean {

        if (isPartialSet(cards).ok) {
            return true
        }

        if (isPartialSequence(cards).ok) {
            return true
        }

        return false
    }

    fun isValidMeldWithoutReorderingInputCards(meld: EMeld, pack: EPack): Boolean {
        return isValidMeldWithoutReorderingInputCards(meld.cardsFromMeld(pack))
    }

    fun isValidPartialMeldWithoutReorderingInputCards(meld: EMeld, pack: EPack): Boolean {
        return isValidPartialMeldWithoutReorderingInputCards(meld.cardsFromMeld(pack))
    }

    /**
     * Returns the first successful result in this order: partial set, partial sequence, set,
     * sequence. A two-card list is therefore always reported as a partial meld. A reordered list
     * from isPartialSequence or isSequence is passed back in the result.
     */
    fun isValidPartialOrCompleteMeldAlsoReorderingInputCards(cards: List<ECard>): MeldsCheckerResult {

        val isPartialSet = isPartialSet(cards)
        if (isPartialSet.ok) {
            return isPartialSet
        }

        val isPartialSequence = isPartialSequence(cards)
        if (isPartialSequence.ok) {
            return isPartialSequence
        }

        val isSet = isSet(cards)
        if (isSet.ok) {
            return isSet
        }

        val isSequence = isSequence(cards)
        if (isSequence.ok) {
            return isSequence
        }

        return MeldsCheckerResult.failed()
    }

    companion object {

        /**
         * Derives the longest sequence from the global Settings. Either ace-to-ace flag adds one
         * card, and twos being pinellas removes one. Example: ace-to-ace admitted with
         * twosArePinellas on gives 13.
         */
        fun maxAdmittedCardsInSequence(): Int {
            var aceToAceSequenceAdmitted = Settings.aceToAceSequenceAdmitted
            if (Settings.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella) aceToAceSequenceAdmitted = true
            val twosArePinells = Settings.twosArePinellas

            return if (aceToAceSequenceAdmitted){
                if (twosArePinells){
                    13
                }else{
                    14 //twos maybe pinells (or not)
                }
            }else{
                if (twosArePinells){
                    12
                }else{
                    13
                }
            }
        }

        /**
         * One failed result shared by every early return in the class's checks;
         * isValidPartialOrCompleteMeldAlsoReorderingInputCards builds its own instead.
         */
        private val failed = MeldsCheckerResult.failed()
    }
}
