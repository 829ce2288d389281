/*
 * Names the places a card can be: pack, meld, the south player's hand, another player's hand, the
 * small stock, the discard pile, or `notfound`. It maps each place to and from the protobuf
 * `PCCardContainerType`.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.utils.onmFatalError

/**
 * Each `type` string is the same as its constant's name.
 */
enum class CCardContainerType(val type: String) {
    notfound("notfound"),
    pack("pack"),
    meld("meld"),
    southPlayerHand("southPlayerHand"),
    otherPlayerHand("otherPlayerHand"),
    smallStock("smallStock"),
    discardPile("discardPile");

    companion object {
        /**
         * Builds a new list on each call, in declaration order and including `notfound`.
         */
        val allCases get() = listOf(
                notfound,
                pack,
                meld,
                southPlayerHand,
                otherPlayerHand,
                smallStock,
                discardPile
        )

        /**
         * Unlike the suit and value enums, an unrecognized value here is a fatal error rather than
         * a fallback.
         */
        fun fromProtobuf(input: PCCardContainerType): CCardContainerType =
                when (input) {
                    PCCardContainerType.notFound -> notfound
                    PCCardContainerType.pack -> pack
                    PCCardContainerType.meld -> meld
                    PCCardContainerType.southPlayerHand -> southPlayerHand
                    PCCardContainerType.otherPlayerHand -> otherPlayerHand
                    PCCardContainerType.smallStock -> smallStock
                    PCCardContainerType.discardPile -> discardPile
                    PCCardContainerType.UNRECOGNIZED -> onmFatalError("Non previsto in fase di persistenza")
                }
    }

    fun toProtobuf(): PCCardContainerType {
        return when (this) {
            pack -> PCCardContainerType.pack
            meld -> PCCardContainerType.meld
            southPlayerHand -> PCCardContainerType.southPlayerHand
            otherPlayerHand -> PCCardContainerType.otherPlayerHand
            smallStock -> PCCardContainerType.smallStock
            discardPile -> PCCardContainerType.discardPile
            // Matches `notfound` to the protobuf `notFound`, whose spelling differs only in case.
            notfound -> PCCardContainerType.notFound
        }
    }

}
