/*
 * Enumerates card values with integer codes, the display text for each, and conversion to and from
 * the protobuf `PCCardValue` and from a numeric code.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.utils.onmFatalError

// ------------------------------------------------------------------ CCardValue
enum class CCardValue(val cValue: Int) {
    /**
     * Codes run from ace 0 to king 12, so a card's face number is its code plus one (seven has
     * code 6). The joker is code 20, and `notAssigned` is -1.
     */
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
    /**
     * The ten displays as the single character "X" in both text forms, so every value is one
     * character wide.
     */
    ten(9),
    jack(10),
    queen(11),
    king(12),
    joker(20);

    override fun toString(): String {
        return when (this) {
            notAssigned -> "?"
            ace -> "A"
            two -> "2"
            three -> "3"
            four -> "4"
            five -> "5"
            six -> "6"
            seven -> "7"
            eight -> "8"
            nine -> "9"
            ten -> "X"
            jack -> "J"
            queen -> "Q"
            king -> "K"
            joker -> "*"
        }
    }

    /**
     * Matches `toString` for every value except the joker, which uses a different symbol.
     */
    val cleanDescription: String
        get() {
            return when (this) {
                notAssigned -> "?"
                ace -> "A"
                two -> "2"
                three -> "3"
                four -> "4"
                five -> "5"
                six -> "6"
                seven -> "7"
                eight -> "8"
                nine -> "9"
                ten -> "X"
                jack -> "J"
                queen -> "Q"
                king -> "K"
                joker -> "\uD83C\uDCCF"
            }
        }

    /**
     * The suit argument is not used; the result is always `cleanDescription`.
     */
    fun attributedDescription(color: CCardColor): String {
        return this.cleanDescription
    }

    companion object {

        /**
         * Contains the 13 ranks in order from ace to king, excluding joker and `notAssigned`; a
         * new list is built on each access.
         */
        val standardValues: List<CCardValue> get() = listOf(ace, two, three, four, five, six, seven, eight, nine, ten,
                jack, queen, king)

        /**
         * Throws `NoSuchElementException` for a code no constant uses, such as 13 or 19.
         */
        fun fromInt(value: Int): CCardValue {
            return values().first {
                it.cValue == value
            }
        }

        fun fromProtobuf(input: PCCardValue): CCardValue {
            return when (input) {
                PCCardValue.ace -> ace
                PCCardValue.two -> two
                PCCardValue.three -> three
                PCCardValue.four -> four
                PCCardValue.five -> five
                PCCardValue.six -> six
                PCCardValue.seven -> seven
                PCCardValue.eight -> eight
                PCCardValue.nine -> nine
                PCCardValue.ten -> ten
                PCCardValue.jack -> jack
                PCCardValue.queen -> queen
                PCCardValue.king -> king
                // A protobuf value reserved for other purposes is a fatal error, while an
                // unrecognized value becomes `notAssigned`.
                PCCardValue.riservato -> onmFatalError("impossibile riservato per scopi estranei alla persistenza")
                PCCardValue.joker -> joker
                PCCardValue.vnotAssigned -> notAssigned
                PCCardValue.UNRECOGNIZED -> notAssigned
            }
        }

        /**
         * Same lookup as `fromInt` after parsing, so "12" gives king. Non-numeric text throws
         * `NumberFormatException`.
         */
        fun fromString(v: String): CCardValue {
            return values().first {
                it.cValue == v.toInt()
            }
        }
    }

    fun toProtobuf(): PCCardValue {
        return when (this) {
            notAssigned -> PCCardValue.vnotAssigned
            ace -> PCCardValue.ace
            two -> PCCardValue.two
            three -> PCCardValue.three
            four -> PCCardValue.four
            five -> PCCardValue.five
            six -> PCCardValue.six
            seven -> PCCardValue.seven
            eight -> PCCardValue.eight
            nine -> PCCardValue.nine
            ten -> PCCardValue.ten
            jack -> PCCardValue.jack
            queen -> PCCardValue.queen
            king -> PCCardValue.king
            joker -> PCCardValue.joker
        }
    }


}
