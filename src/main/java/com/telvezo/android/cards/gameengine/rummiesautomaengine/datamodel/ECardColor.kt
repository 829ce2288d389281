/*
 * Lists the four suits, two joker colors and an unassigned marker, each with an integer code.
 * EMeld uses that code as a bit position in its color bitmask, and it uses standardColorsSet to
 * work out which suits a meld lacks.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

enum class ECardColor(val color:Int) {
    notAssigned(-1),
    hearts(0),
    diamonds(1),
    clubs(2),
    spades(3),
    blackJoker(4),
    redJoker(5);

    companion object {
        /**
         * Scans every entry, including the joker colors and notAssigned, and throws
         * NoSuchElementException for a code no entry has, such as 6.
         */
        fun fromInt(value: Int) = ECardColor.values().first { it.color == value }

        val standardColors = listOf(
            ECardColor.hearts,
            ECardColor.diamonds,
            ECardColor.clubs,
            ECardColor.spades
        )
        val jokerColors = listOf(
            ECardColor.blackJoker,
            ECardColor.redJoker
        )
        val standardColorsSet = standardColors.toSet()
    }

    /**
     * toString returns this symbol, so meld descriptions and logs print it.
     */
    val description: String get() {
        return when (this) {
            ECardColor.notAssigned-> "?"
            ECardColor.hearts-> "\u2665\uFE0F"
            ECardColor.diamonds-> "\u2666\uFE0F"
            ECardColor.clubs-> "\u2663\uFE0F"
            ECardColor.spades-> "\u2660\uFE0F"
            ECardColor.blackJoker -> "\u26AB\uFE0F"
            ECardColor.redJoker -> "\uD83D\uDD34"
        }
    }

    override fun toString(): String {
        return description
    }
}
