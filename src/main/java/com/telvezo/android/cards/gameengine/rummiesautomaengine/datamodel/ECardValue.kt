/*
 * Orders the thirteen standard ranks by integer code, with ace lowest at 0 and king at 12, plus a
 * joker code of 20 and an unassigned marker of -1. The two sequence helpers answer whether two
 * ranks can sit side by side, or with exactly one rank between them, in a sequence. Both honour
 * the king–ace wrap and the GeneratorConfiguration flags about twos. description supplies a
 * one-character label that toString reuses.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import kotlin.math.abs

enum class ECardValue(val value:Int) {
    notAssigned(-1),
    ace(0),
    two(1),
    three(2),
    four(3),
    five(4),
    six(5),
    seven(6),
    eight(7),
    nine(8),
    ten(9),
    jack(10),
    queen(11),
    king(12),
    joker(20);

    companion object {
        /**
         * Searches only standardValues, so -1, 20 and any code outside 0..12 throw
         * NoSuchElementException; for example, fromInt(13) fails, as does fromInt(ace.value - 1).
         */
        fun fromInt(value: Int) = ECardValue.standardValues.first { it.value == value }
        /**
         * A new list is built on every access, in ascending code order.
         */
        val standardValues: List<ECardValue>
            get() {
                return listOf(
                    ECardValue.ace,
                    ECardValue.two,
                    ECardValue.three,
                    ECardValue.four,
                    ECardValue.five,
                    ECardValue.six,
                    ECardValue.seven,
                    ECardValue.eight,
                    ECardValue.nine,
                    ECardValue.ten,
                    ECardValue.jack,
                    ECardValue.queen,
                    ECardValue.king)
            }
    }


    /**
     * The order of the checks matters. Unassigned ranks and equal ranks are never contiguous, and
     * that includes two jokers. After those checks, a joker is contiguous with any other rank.
     */
    fun isContiguosInSequenceWith(otherCardValue:ECardValue, settings: GeneratorConfiguration): Boolean {
        if (this == ECardValue.notAssigned) { return false }
        if (otherCardValue == ECardValue.notAssigned) { return false }
        if (this == otherCardValue) { return false }
        if (this == ECardValue.joker) { return true }
        if (otherCardValue == ECardValue.joker) { return true }

        // With either twos flag on, a two counts as contiguous with every other rank.
        if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle) {
            if ((this == ECardValue.two) || (otherCardValue == ECardValue.two)) { return true }
        }

        if (settings.admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos) {
            if ((this == ECardValue.two) || (otherCardValue == ECardValue.two)) { return true }
        }

        // King and ace touch in both orders, wrapping the top of the sequence onto the ace.
        if ((this == ECardValue.king) && (otherCardValue == ECardValue.ace)) { return true }
        if ((this == ECardValue.ace) && (otherCardValue == ECardValue.king)) { return true }

        // With twosAreAlwaysPinelle the two is skipped, so ace (0) and three (2) count as
        // neighbours. Without that flag their codes differ by 2 and the result is false.
        if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle) {
            if (((this == ECardValue.ace) && (otherCardValue == ECardValue.three)) || ((this == ECardValue.three) && (otherCardValue == ECardValue.ace))) { return true }
        }
        // In every other case ranks touch when their codes differ by one. For example, five (4)
        // and six (5) give true.
        return (abs(this.value - otherCardValue.value) == 1)
    }

    /**
     * Reports whether exactly one rank separates the two, and which rank fills that gap.
     */
    fun isOneCardDistantInSequenceWith(
        otherCardValue:ECardValue,
        settings: GeneratorConfiguration
    ): IsOneCardDistantInSequenceWithResult {
        val twosAreAlwaysPinelle = settings.admittedMeldsConfiguration.twosAreAlwaysPinelle
        // With twosAreAlwaysPinelle the two does not count. Ace to four is then a single gap
        // filled by three, and ace to three is treated as adjacent, so it answers no.
        if (twosAreAlwaysPinelle) {
            if (((this == ECardValue.ace) && (otherCardValue == ECardValue.four)) || ((this == ECardValue.four) && (otherCardValue == ECardValue.ace))) {
                return IsOneCardDistantInSequenceWithResult(true, ECardValue.three)
            }
            if (((this == ECardValue.ace) && (otherCardValue == ECardValue.three)) || ((this == ECardValue.three) && (otherCardValue == ECardValue.ace))) {
                return IsOneCardDistantInSequenceWithResult(false, ECardValue.notAssigned)
            }
        }

        // Queen and ace, in either order, wrap around with king as the missing card.
        if (((this == ECardValue.ace) && (otherCardValue == ECardValue.queen)) || ((this == ECardValue.queen) && (otherCardValue == ECardValue.ace))) {
            return IsOneCardDistantInSequenceWithResult(true, ECardValue.king)
        }

        // A code difference of 2 means the gap is the lower code plus one. For example, five (4)
        // and seven (6) give six (5), and ace and three without the flag give two.
        if (abs(this.value - otherCardValue.value) == 2) {
            val cardsSorted = listOf(this, otherCardValue).sortedBy { it.value }
            val intermediateCard = ECardValue.values().first { it.value == (cardsSorted.first().value + 1) }
            return IsOneCardDistantInSequenceWithResult(true, intermediateCard)
        } else {
            return IsOneCardDistantInSequenceWithResult(false, ECardValue.notAssigned)
        }
    }

    /**
     * When yes is false, the middle value is notAssigned.
     */
    data class IsOneCardDistantInSequenceWithResult (
        val yes:Boolean,
        val intermidateValue: ECardValue)

    val description: String
        get() {
            return when (this) {
                ECardValue.notAssigned -> "?"
                ECardValue.ace -> "A"
                ECardValue.two -> "2"
                ECardValue.three -> "3"
                ECardValue.four -> "4"
                ECardValue.five -> "5"
                ECardValue.six -> "6"
                ECardValue.seven -> "7"
                ECardValue.eight -> "8"
                ECardValue.nine -> "9"
                // Ten is shown as X, so every label in this list is a single character.
                ECardValue.ten -> "X"
                ECardValue.jack -> "J"
                ECardValue.queen -> "Q"
                ECardValue.king -> "K"
                ECardValue.joker -> "*"
            }
        }

    override fun toString(): String {
        return description
    }

}
