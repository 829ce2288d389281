/*
 * Orders a hand of ECard values into a run-like sequence, ascending or descending, placing jokers
 * and aces where they can fill gaps. The ascending method splits the cards into jokers
 * (isJokerOrPinella), aces and the rest, sorts the rest by value, and then passes two shared
 * mutable pools, remainingJokers and remainingAces, through the private helpers in a fixed order:
 * gap filling, ace placement, jokers after the top card, then jokers before the bottom card. Each
 * helper takes jokers from the end of the pool and shrinks it in place, so later steps only see
 * what earlier ones left. A final check compares the output with the input by value.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.gameengine.meldsutils.AdmittedMeldsConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.utils.onmFatalError

/**
 * settings.twosAreAlwaysPinelle decides whether the space below the lowest card counts one extra
 * slot when an ace or jokers are placed at the start.
 */
class CardsReorderer(val settings: AdmittedMeldsConfiguration) {

    fun reorderedCardsByValueDescending(
        cards: List<ECard>
    ): List<ECard> {
        // Builds the ascending order and reverses it, so aces and jokers keep their relative
        // positions, only mirrored.
        return reorderedCardsByValueAscending(
            cards = cards
        ).reversed()
    }

    fun reorderedCardsByValueAscending(
        cards: List<ECard>
    ): List<ECard> {
        // An empty hand is returned as is and no helper is reached.
        if (cards.count() == 0) return cards

        val remainingJokers = getJokers(cards).toMutableList()
        val remainingAces = getAces(cards).toMutableList()

        // list standard cards starting from value ascending
        // and put jokers in the standard cards empty values (creating sequences)
        // Jokers at the end of the sequence are added later
        val stardardCardsAscending = getStandardCards(cards).sortedBy { card -> card.value }
        // This call consumes jokers from remainingJokers, so the ace and trailing-joker steps
        // below work with what is left.
        var resultingCards = cardsWithJokersAddedInEmptyValues(
            stardardCardsAscending,
            remainingJokers
        )

        // insert the aces in the best position
        if (remainingAces.size == 2) {

            // With two aces, one goes to the top after jokers fill toward king as far as the pool
            // allows, and the other goes to the bottom. onlyIfPossibile is false, so neither
            // placement is skipped for lack of jokers.
            val firstOption = addRemainingAceAtEnd(
                resultingCards,
                remainingAces,
                remainingJokers,
                false
            )
            // a case with zero cards is input, the cards are returned
            if (firstOption.result == null) return cards
            val secondOption = addRemainingAceAtBegin(
                firstOption.result,
                remainingAces,
                remainingJokers,
                false
            )
            if (secondOption.result == null) return cards

            resultingCards = secondOption.result

        } else if (remainingAces.size == 1) {

            // With one ace the top is tried first, but only if enough jokers remain to fill every
            // value between the last card and king. That check fails before anything is consumed,
            // so the pools are untouched for the fallback.
            val firstOption = addRemainingAceAtEnd(
                resultingCards,
                remainingAces,
                remainingJokers,
                true
            )
            if (firstOption.done) {
                resultingCards = firstOption.result!!
            } else {
                // Fallback: the ace goes to the bottom, using whatever jokers remain for the
                // values below the first card.
                val secondOption = addRemainingAceAtBegin(
                    resultingCards,
                    remainingAces,
                    remainingJokers,
                    false
                )
                // a case with only an ace and jokers is input, the cards are returned
                resultingCards = secondOption.result ?: return cards
            }
        }

        // complete the trisss adding Jokers in the end of the list
        resultingCards = addRemainingJokersAtEnd(resultingCards, remainingJokers)

        // complete the trisss adding Jokers while available in the beginning of the list
        resultingCards = addRemainingJokersAtBegin(resultingCards, remainingJokers)

        // Runs on every call and compares only counts and sorted values, so cards of equal value
        // but different suit would pass.
        debugCheckContainsSameCards(cards, resultingCards)
        return resultingCards
    }

    private fun getJokers(cards: List<ECard>): List<ECard> {
        return cards.filter { card -> card.isJokerOrPinella }
    }

    private fun getAces(cards: List<ECard>): List<ECard> {
        return cards.filter { card -> card.value == ECardValue.ace }
    }

    /**
     * Everything that is neither an ace nor a joker or pinella; these are sorted and form the
     * backbone of the sequence.
     */
    private fun getStandardCards(cards: List<ECard>): List<ECard> {
        return cards.filter { card -> (card.value != ECardValue.ace && !card.isJokerOrPinella) }
    }

    /**
     * Walks the sorted cards and, before each card, inserts one joker per missing value since the
     * previous card while jokers remain. For a previous value v and a current value v+3, the gap
     * is 3 − 1 = 2 jokers. Equal consecutive values give a negative gap, so no joker goes between
     * duplicates.
     */
    private fun cardsWithJokersAddedInEmptyValues(
        cardsAscending: List<ECard>,
        remainingJokers: MutableList<ECard>
    ): List<ECard> {

        val remainingAces = getAces(cardsAscending).count()
        val remainingJokers2 = getJokers(cardsAscending).count()

        val result: MutableList<ECard> = mutableListOf()
        var minCardDone = ECardValue.notAssigned
        cardsAscending.forEach { card ->
            if (minCardDone == ECardValue.notAssigned) {
                minCardDone = card.value
                result.add(card)
            } else {
                var emptyValues = card.value.value - minCardDone.value - 1
                while (emptyValues > 0 && (remainingJokers.count() > 0)) {
                    // Jokers come from the end of the pool, and the pool shrinks in place so the
                    // caller sees the reduced count.
                    val joker = remainingJokers.lastOrNull()

                    remainingJokers.removeAt(remainingJokers.count() - 1)

                    result.add(joker!!)
                    emptyValues -= 1
                }
                result.add(card)
                minCardDone = card.value
            }
        }
        return result
    }

    /**
     * Appends leftover jokers above the highest card. The budget starts at
     * ECardValue.fromInt(king's value − top value + 1) and goes down through fromInt once per
     * joker. Nothing is added when the list is empty or already ends with an ace.
     */
    private fun addRemainingJokersAtEnd(
        cardsAscending: List<ECard>,
        remainingJokers: MutableList<ECard>
    ): List<ECard> {
        if (cardsAscending.count() == 0) return cardsAscending

        val result = cardsAscending.toMutableList()

        // add extra remaining jokers at the end of the sequence starting from the max value
        val maxValueCard: ECard = result.last()

        if (maxValueCard.value == ECardValue.ace) return result

        var extraJokers = ECardValue.fromInt(ECardValue.king.value - maxValueCard.value.value + 1)
        while ((extraJokers.value > 0) && (remainingJokers.count() > 0)) {
            val joker = remainingJokers.lastOrNull()
            remainingJokers.removeAt(remainingJokers.lastIndex)
            result.add(joker!!)
            extraJokers = ECardValue.fromInt(extraJokers.value - 1)
        }
        return result
    }

    /**
     * Prepends leftover jokers below the lowest card, inserting each one at index 0. The budget is
     * the first card's value minus ace's value, plus one when twosAreAlwaysPinelle. For a first
     * card three values above ace that is 3, or 4 with the setting. A leading ace stops it.
     */
    private fun addRemainingJokersAtBegin(
        cardsAscending: List<ECard>,
        remainingJokers: MutableList<ECard>
    ): List<ECard> {
        val result = cardsAscending.toMutableList()

        // With no ordinary cards the remaining jokers are the whole list.
        if (result.isEmpty()) {
            result.addAll(remainingJokers)
            // Clearing keeps the shared pool consistent with the jokers now in the result.
            remainingJokers.clear()
            return result
        }

        val minValueCard: ECard = result.first()

        if (minValueCard.value == ECardValue.ace) return result

        var extraJokers = 0

        if (settings.twosAreAlwaysPinelle) {
            extraJokers = minValueCard.value.value - ECardValue.ace.value + 1
        } else {
            extraJokers = minValueCard.value.value - ECardValue.ace.value
        }

        while ((extraJokers > 0) && (remainingJokers.count() > 0)) {
            val joker = remainingJokers.lastOrNull()
            remainingJokers.removeAt(remainingJokers.lastIndex)
            result.add(0, joker!!)
            extraJokers -= 1
        }
        return result
    }

    /**
     * Outcome of an ace placement: done with the new list on success, or false with null when
     * nothing was placed.
     */
    data class LocalResult(
        val done: Boolean,
        val result: List<ECard>?
    )

    /**
     * Places one ace after the last card, first appending a joker for each value between that card
     * and king while jokers last. With onlyIfPossibile set, it refuses without touching either
     * pool when fewer jokers remain than those empty values. On success it removes the placed ace
     * and the used jokers from the shared pools.
     */
    private fun addRemainingAceAtEnd(
        cardsAscending: List<ECard>,
        remainingAces: MutableList<ECard>,
        remainingJokers: MutableList<ECard>,
        onlyIfPossibile: Boolean
    ): LocalResult {
        if (remainingAces.count() == 0) return LocalResult(false, null)

        if (cardsAscending.count() == 0) return LocalResult(false, null)

        val lastCard = cardsAscending.lastOrNull()

        if (lastCard != null) {
            val result = cardsAscending.toMutableList()

            // jokers can be placed before, but we start from the opposite side
            var emptyCardsAfter = ECardValue.king.value - lastCard.value.value

            if (onlyIfPossibile && (emptyCardsAfter > remainingJokers.count())) return LocalResult(
                false,
                null
            )

            // put jokers after the lastCard until the trisss have aces as last value
            while (emptyCardsAfter > 0 && (remainingJokers.count() > 0)) {
                val nextJoker = remainingJokers.lastOrNull()
                remainingJokers.removeAt(remainingJokers.lastIndex)

                result.add(nextJoker!!)
                emptyCardsAfter -= 1
            }

            // (easy for asseembling form right to left)
            result.add(remainingAces.first())
            remainingAces.removeAt(0)

            return LocalResult(true, result)
        }
        return LocalResult(false, null)
    }

    /**
     * Places one ace before the first card, prepending jokers for the values between them. The gap
     * is the first card's value − ace value − 1, or without the −1 when twosAreAlwaysPinelle. For
     * a first card two values above ace that is 1 joker, or 2 with the setting.
     */
    private fun addRemainingAceAtBegin(
        cardsAscending: List<ECard>,
        remainingAces: MutableList<ECard>,
        remainingJokers: MutableList<ECard>,
        onlyIfPossibile: Boolean
    ): LocalResult {
        if (remainingAces.count() == 0) return LocalResult(false, null)

        if (cardsAscending.count() == 0) return LocalResult(false, null)

        val result = cardsAscending.toMutableList()

        val firstCard = cardsAscending.first()

        // jokers can be placed before, but we start from the opposite side
        var emptyCardsBefore = 0
        if (settings.twosAreAlwaysPinelle) {
            emptyCardsBefore = firstCard.value.value - ECardValue.ace.value // (maybe then we use a pinella)
        } else {
            emptyCardsBefore = firstCard.value.value - ECardValue.ace.value - 1
        }
        if (onlyIfPossibile && (emptyCardsBefore > remainingJokers.count())) return LocalResult(
            false,
            null
        )

        // put jokers before the firstCard until the trisss have aces as first value
        while (emptyCardsBefore > 0 && (remainingJokers.count() > 0)) {
            val nextJoker = remainingJokers.lastOrNull()

            remainingJokers.removeAt(remainingJokers.lastIndex)

            result.add(0, nextJoker!!)
            emptyCardsBefore -= 1
        }

        // (easy for asseembling form left to right)
        result.add(0, remainingAces.first())
        remainingAces.removeAt(0)

        return LocalResult(true, result)
    }

    /**
     * Treats the output as valid when it has the same number of cards and the same multiset of
     * values as the input. Otherwise it reports both lists through onmFatalError.
     */
    private fun debugCheckContainsSameCards(
        cards1: List<ECard>,
        cards2: List<ECard>
    ) {
        var ok = (cards1.count() == cards2.count())

        if (ok) {
            val values1 = cards1.map { card -> card.value }.sortedBy { value -> value }
            val values2 = cards2.map { card -> card.value }.sortedBy { value -> value }
            ok = (values1 == values2)
        }
        if (!ok) {
            onmFatalError(
                "DebugCheckContainsSameCards.failed failed input=$cards1 output=$cards2",
                mapOf(
                    "cards1" to cards1.toString(),
                    "cards2" to cards2.toString()
                )
            )
        }
    }
}
