/*
 * Converts player move kinds between this Kotlin enum, the generated protobuf enum
 * PCPlayerMoveType and a numeric string form named for Firestore. toProtobuf and fromProtobuf pair
 * constants by identical names. firestoreType and fromFirestoreType pair them by a fixed number
 * from 0 to 29. The three `when` blocks have no else branch, so the compiler rejects a new
 * constant until it is mapped in each of them. The list in fromFirestoreType is not checked that
 * way and has to be extended by hand in the same order as the numbers.
 */
package com.telvezo.android.cards.gameengine.gamemodel.moves

import com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMoveType
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Each constant's `type` string is exactly its own name, for example moveMeld carries "moveMeld".
 * Nothing in this file reads `type`; the conversions below switch on the constant itself.
 */
enum class CPlayerMoveType(val type: String) {

    /**
     * The declaration order happens to match the firestoreType numbers, with attachCardToMeld
     * first at 0 and shuffledCardsForNextSmazzataOnline last at 29. The numbers are written as
     * literals, though, so reordering constants here does not renumber them.
     */
    attachCardToMeld("attachCardToMeld"),
    attachCardReorderingMeld("attachCardReorderingMeld"),
    moveCardInMeld("moveCardInMeld"),
    moveMeld("moveMeld"),
    createNewMeld("createNewMeld"),
    discardCardToDiscardPile("discardCardToDiscardPile"),
    freeCardFromMeld("freeCardFromMeld"),
    passTurnToNextPlayer("passTurnToNextPlayer"),
    splitMeldFreeingCard("splitMeldFreeingCard"),
    splitMeldInsertingCard("splitMeldInsertingCard"),
    takeCardFromDiscardPile("takeCardFromDiscardPile"),
    createNewMeldTakginCardFromDiscardPile("createNewMeldTakginCardFromDiscardPile"),
    takeCardFromStock("takeCardFromStock"),
    takeJokerFromMeld("takeJokerFromMeld"),
    takeJokerSplittingMeld("takeJokerSplittingMeld"),
    toggleDiscardPileIsOpened("toggleDiscardPileIsOpened"),

    /**
     * The blank lines only group constants visually and play no part in any conversion. The
     * firestoreType numbering simply continues across them, for example openDiscardPileIfClosed is
     * 16.
     */
    openDiscardPileIfClosed("openDiscardPileIfClosed"),
    closeDiscardPileIfOpened("closeDiscardPileIfOpened"),

    sortSouthHandByColor("sortSouthHandByColor"),
    sortSouthHandByValue("sortSouthHandByValue"),

    moveCardInHand("moveCardInHand"),
    moveCardInRemotePlayerHand("moveCardInRemotePlayerHand"),
    moveCardToHand("moveCardToHand"),
    assignValueAndColorToJoker("assignValueAndColorToJoker"),
    focusScrollViewOnMeld("focusScrollViewOnMeld"),
    hideCompletedPokers("hideCompletedPokers"),
    replaceAndMoveJokerOrPinellaInMeld("replaceAndMoveJokerOrPinellaInMeld"),
    moveJokersAtTheirRightLocationInMeld("moveJokersAtTheirRightLocationInMeld"),
    takeSmallStockInHand("takeSmallStockInHand"),

    /**
     * The semicolon ends the constant list before the member functions. A constant added after
     * this one needs a case in each `when` below, the next free Firestore number (30) and a
     * matching entry at the end of the fromFirestoreType list.
     */
    shuffledCardsForNextSmazzataOnline("shuffledCardsForNextSmazzataOnline");

    /**
     * Maps each constant to the protobuf constant of the same name. The `when` covers every
     * constant, so the result is never PCPlayerMoveType.UNRECOGNIZED.
     */
    fun toProtobuf(): PCPlayerMoveType {
        return when (this) {
            attachCardToMeld -> PCPlayerMoveType.attachCardToMeld
            attachCardReorderingMeld -> PCPlayerMoveType.attachCardReorderingMeld
            moveCardInMeld -> PCPlayerMoveType.moveCardInMeld
            moveMeld -> PCPlayerMoveType.moveMeld
            createNewMeld -> PCPlayerMoveType.createNewMeld
            discardCardToDiscardPile -> PCPlayerMoveType.discardCardToDiscardPile
            freeCardFromMeld -> PCPlayerMoveType.freeCardFromMeld
            passTurnToNextPlayer -> PCPlayerMoveType.passTurnToNextPlayer
            splitMeldFreeingCard -> PCPlayerMoveType.splitMeldFreeingCard
            splitMeldInsertingCard -> PCPlayerMoveType.splitMeldInsertingCard
            takeCardFromDiscardPile -> PCPlayerMoveType.takeCardFromDiscardPile
            createNewMeldTakginCardFromDiscardPile -> PCPlayerMoveType.createNewMeldTakginCardFromDiscardPile
            takeCardFromStock -> PCPlayerMoveType.takeCardFromStock
            takeJokerFromMeld -> PCPlayerMoveType.takeJokerFromMeld
            takeJokerSplittingMeld -> PCPlayerMoveType.takeJokerSplittingMeld
            toggleDiscardPileIsOpened -> PCPlayerMoveType.toggleDiscardPileIsOpened
            openDiscardPileIfClosed -> PCPlayerMoveType.openDiscardPileIfClosed
            closeDiscardPileIfOpened -> PCPlayerMoveType.closeDiscardPileIfOpened
            sortSouthHandByColor -> PCPlayerMoveType.sortSouthHandByColor
            sortSouthHandByValue -> PCPlayerMoveType.sortSouthHandByValue
            moveCardInHand -> PCPlayerMoveType.moveCardInHand
            moveCardInRemotePlayerHand -> PCPlayerMoveType.moveCardInRemotePlayerHand
            moveCardToHand -> PCPlayerMoveType.moveCardToHand
            assignValueAndColorToJoker -> PCPlayerMoveType.assignValueAndColorToJoker
            focusScrollViewOnMeld -> PCPlayerMoveType.focusScrollViewOnMeld
            hideCompletedPokers -> PCPlayerMoveType.hideCompletedPokers
            replaceAndMoveJokerOrPinellaInMeld -> PCPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld
            moveJokersAtTheirRightLocationInMeld -> PCPlayerMoveType.moveJokersAtTheirRightLocationInMeld
            takeSmallStockInHand -> PCPlayerMoveType.takeSmallStockInHand
            shuffledCardsForNextSmazzataOnline -> PCPlayerMoveType.shuffledCardsForNextSmazzataOnline
        }
    }

    /**
     * Returns the constant's fixed code as a decimal string, computed with Int.toString.
     * fromFirestoreType reads that string back as a list index. Changing a number here without
     * moving the list entry would decode any string produced before the change to the wrong move.
     */
    fun firestoreType(): String {
        return when (this) {
            // Worked pair: attachCardToMeld gives "0", and fromFirestoreType("0") returns
            // values[0], which is attachCardToMeld again.
            attachCardToMeld -> 0.toString()
            attachCardReorderingMeld -> 1.toString()
            moveCardInMeld -> 2.toString()
            moveMeld -> 3.toString()
            createNewMeld -> 4.toString()
            discardCardToDiscardPile -> 5.toString()
            freeCardFromMeld -> 6.toString()
            passTurnToNextPlayer -> 7.toString()
            splitMeldFreeingCard -> 8.toString()
            splitMeldInsertingCard -> 9.toString()
            takeCardFromDiscardPile -> 10.toString()
            createNewMeldTakginCardFromDiscardPile -> 11.toString()
            takeCardFromStock -> 12.toString()
            takeJokerFromMeld -> 13.toString()
            takeJokerSplittingMeld -> 14.toString()
            toggleDiscardPileIsOpened -> 15.toString()
            openDiscardPileIfClosed -> 16.toString()
            closeDiscardPileIfOpened -> 17.toString()
            sortSouthHandByColor -> 18.toString()
            sortSouthHandByValue -> 19.toString()
            moveCardInHand -> 20.toString()
            moveCardInRemotePlayerHand -> 21.toString()
            moveCardToHand -> 22.toString()
            assignValueAndColorToJoker -> 23.toString()
            focusScrollViewOnMeld -> 24.toString()
            hideCompletedPokers -> 25.toString()
            replaceAndMoveJokerOrPinellaInMeld -> 26.toString()
            moveJokersAtTheirRightLocationInMeld -> 27.toString()
            takeSmallStockInHand -> 28.toString()
            shuffledCardsForNextSmazzataOnline -> 29.toString()
        }
    }

    /**
     * Holds the decoding direction, turning protobuf values and Firestore strings back into
     * constants.
     */
    companion object {

        /**
         * Inverse of toProtobuf, matching by name. It has one more branch because the protobuf
         * input can also be UNRECOGNIZED.
         */
        fun fromProtobuf(input: PCPlayerMoveType): CPlayerMoveType {
            return when (input) {
                PCPlayerMoveType.attachCardToMeld -> CPlayerMoveType.attachCardToMeld
                PCPlayerMoveType.attachCardReorderingMeld -> CPlayerMoveType.attachCardReorderingMeld
                PCPlayerMoveType.moveCardInMeld -> CPlayerMoveType.moveCardInMeld
                PCPlayerMoveType.moveMeld -> CPlayerMoveType.moveMeld
                PCPlayerMoveType.createNewMeld -> CPlayerMoveType.createNewMeld
                PCPlayerMoveType.discardCardToDiscardPile -> CPlayerMoveType.discardCardToDiscardPile
                PCPlayerMoveType.freeCardFromMeld -> CPlayerMoveType.freeCardFromMeld
                PCPlayerMoveType.passTurnToNextPlayer -> CPlayerMoveType.passTurnToNextPlayer
                PCPlayerMoveType.splitMeldFreeingCard -> CPlayerMoveType.splitMeldFreeingCard
                PCPlayerMoveType.splitMeldInsertingCard -> CPlayerMoveType.splitMeldInsertingCard
                PCPlayerMoveType.takeCardFromDiscardPile -> CPlayerMoveType.takeCardFromDiscardPile
                PCPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> CPlayerMoveType.createNewMeldTakginCardFromDiscardPile
                PCPlayerMoveType.takeCardFromStock -> CPlayerMoveType.takeCardFromStock
                PCPlayerMoveType.takeJokerFromMeld -> CPlayerMoveType.takeJokerFromMeld
                PCPlayerMoveType.takeJokerSplittingMeld -> CPlayerMoveType.takeJokerSplittingMeld
                PCPlayerMoveType.toggleDiscardPileIsOpened -> CPlayerMoveType.toggleDiscardPileIsOpened
                PCPlayerMoveType.openDiscardPileIfClosed -> CPlayerMoveType.openDiscardPileIfClosed
                PCPlayerMoveType.closeDiscardPileIfOpened -> CPlayerMoveType.closeDiscardPileIfOpened
                PCPlayerMoveType.sortSouthHandByColor -> CPlayerMoveType.sortSouthHandByColor
                PCPlayerMoveType.sortSouthHandByValue -> CPlayerMoveType.sortSouthHandByValue
                PCPlayerMoveType.moveCardInHand -> CPlayerMoveType.moveCardInHand
                PCPlayerMoveType.moveCardInRemotePlayerHand -> CPlayerMoveType.moveCardInRemotePlayerHand
                PCPlayerMoveType.moveCardToHand -> CPlayerMoveType.moveCardToHand
                PCPlayerMoveType.assignValueAndColorToJoker -> CPlayerMoveType.assignValueAndColorToJoker
                PCPlayerMoveType.focusScrollViewOnMeld -> CPlayerMoveType.focusScrollViewOnMeld
                PCPlayerMoveType.hideCompletedPokers -> CPlayerMoveType.hideCompletedPokers
                PCPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld -> CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld
                PCPlayerMoveType.moveJokersAtTheirRightLocationInMeld -> CPlayerMoveType.moveJokersAtTheirRightLocationInMeld
                PCPlayerMoveType.takeSmallStockInHand -> CPlayerMoveType.takeSmallStockInHand
                PCPlayerMoveType.shuffledCardsForNextSmazzataOnline -> CPlayerMoveType.shuffledCardsForNextSmazzataOnline
                // The protobuf Java runtime gives UNRECOGNIZED for an enum number the generated
                // code does not define. That happens, for example, when a newer sender uses a move
                // kind this build lacks. This branch hands that case to onmFatalError rather than
                // picking a move type.
                PCPlayerMoveType.UNRECOGNIZED -> onmFatalError("unexpcected execution path")
            }
        }

        /**
         * Decodes a code produced by firestoreType by parsing it as an Int and using it as a
         * position in `values`. Input that is not a plain integer, such as "" or "5 ", makes toInt
         * throw NumberFormatException. A number outside 0..29, such as "-1" or "30", makes the
         * list lookup throw IndexOutOfBoundsException.
         */
        fun fromFirestoreType(fstype: String): CPlayerMoveType {
            // A constant's position in this list is its Firestore code, so the order has to match
            // firestoreType exactly: index 5 is discardCardToDiscardPile and index 12 is
            // takeCardFromStock. The list is built again on every call.
            val values = listOf(
                CPlayerMoveType.attachCardToMeld,
                CPlayerMoveType.attachCardReorderingMeld,
                CPlayerMoveType.moveCardInMeld,
                CPlayerMoveType.moveMeld,
                CPlayerMoveType.createNewMeld,
                CPlayerMoveType.discardCardToDiscardPile,
                CPlayerMoveType.freeCardFromMeld,
                CPlayerMoveType.passTurnToNextPlayer,
                CPlayerMoveType.splitMeldFreeingCard,
                CPlayerMoveType.splitMeldInsertingCard,
                CPlayerMoveType.takeCardFromDiscardPile,
                CPlayerMoveType.createNewMeldTakginCardFromDiscardPile,
                CPlayerMoveType.takeCardFromStock,
                CPlayerMoveType.takeJokerFromMeld,
                CPlayerMoveType.takeJokerSplittingMeld,
                CPlayerMoveType.toggleDiscardPileIsOpened,
                CPlayerMoveType.openDiscardPileIfClosed,
                CPlayerMoveType.closeDiscardPileIfOpened,
                CPlayerMoveType.sortSouthHandByColor,
                CPlayerMoveType.sortSouthHandByValue,
                CPlayerMoveType.moveCardInHand,
                CPlayerMoveType.moveCardInRemotePlayerHand,
                CPlayerMoveType.moveCardToHand,
                CPlayerMoveType.assignValueAndColorToJoker,
                CPlayerMoveType.focusScrollViewOnMeld,
                CPlayerMoveType.hideCompletedPokers,
                CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld,
                CPlayerMoveType.moveJokersAtTheirRightLocationInMeld,
                CPlayerMoveType.takeSmallStockInHand,
                CPlayerMoveType.shuffledCardsForNextSmazzataOnline)

            // Example: fstype "11" parses to 11 and returns
            // createNewMeldTakginCardFromDiscardPile, the constant whose firestoreType is "11".
            return values[fstype.toInt()]
        }
    }


}
