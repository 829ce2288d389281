/*
 * Enumerates the card suits plus the two joker colours and a not-assigned marker, each with an
 * integer code. It converts to display symbols, to and from the protobuf `PCCardColor`, and from
 * the integer code given as text.
 */
package com.telvezo.android.cards.gameengine.gamemodel

// ------------------------------------------------------------------- CCardColor
enum class CCardColor (val ccolor: Int) {
    notAssigned(-1),
    hearts(0),
    diamonds(1),
    clubs(2),
    spades(3),
    blackJoker(4),
    redJoker(5);

    /**
     * Debug text; unlike `cleanDescription`, joker colours get a coloured dot here.
     */
    override fun toString(): String {
        return when (this) {
            hearts -> "♥️"
            spades -> "♠️"
            diamonds -> "♦️"  // 2666
            clubs -> "♣️"
            redJoker -> "🔴"
            blackJoker -> "⚫️"
            notAssigned -> "?"
        }
    }

    /**
     * Joker colours give empty text, so a joker's description shows only its value.
     */
    val cleanDescription: String
        get() {
            return when (this) {
                hearts -> "♥️"
                spades -> "♠️"
                diamonds -> "♦️"  // 2666
                clubs -> "♣️"
                redJoker -> ""
                blackJoker -> ""
                notAssigned -> "?"
            }
        }

    val attributedDescription: String
        get() {
            return this.cleanDescription
        }

    companion object {
        /**
         * Both getters build a new collection on each access, and both exclude the joker colours
         * and `notAssigned`.
         */
        val standardColors: List<CCardColor> get() = listOf(hearts, diamonds, clubs, spades)
        val standardColorsSet: Set<CCardColor> get() = setOf(hearts, diamonds, clubs, spades)

        /**
         * An unrecognized protobuf value quietly becomes `notAssigned` instead of raising an
         * error.
         */
        fun fromProtobuf(input: PCCardColor): CCardColor {
            return when (input) {
                PCCardColor.hearts -> hearts
                PCCardColor.diamonds -> diamonds
                PCCardColor.clubs -> clubs
                PCCardColor.spades -> spades
                PCCardColor.blackJoker -> blackJoker
                PCCardColor.redJoker -> redJoker
                PCCardColor.cnotAssigned -> notAssigned
                PCCardColor.UNRECOGNIZED -> notAssigned
            }
        }

        /**
         * The text must be the numeric code, so "3" gives spades. `toInt` throws on non-numeric
         * text, and `first` throws when no code matches, for example "7".
         */
        fun fromString(v: String): CCardColor {
            return values().first {
                it.ccolor == v.toInt()
            }
        }
    }

    fun toProtobuf(): PCCardColor {
        return when (this) {
            hearts -> PCCardColor.hearts
            spades -> PCCardColor.spades
            diamonds -> PCCardColor.diamonds
            clubs -> PCCardColor.clubs
            redJoker -> PCCardColor.redJoker
            blackJoker -> PCCardColor.blackJoker
            notAssigned -> PCCardColor.cnotAssigned
        }
    }


}
