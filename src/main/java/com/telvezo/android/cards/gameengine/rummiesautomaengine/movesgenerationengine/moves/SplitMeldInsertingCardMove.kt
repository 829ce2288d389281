/*
 * Describes splitting a source meld into a left and a right meld by inserting a card at an index.
 * The index is a plain Int, not an AttachCardPosition, and only the inserted card counts as used,
 * not the cards of any of the three melds.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class SplitMeldInsertingCardMove(
        val sourceMeld: EMeld,
        val splittedLeftMeld: EMeld,
        val splittedRightMeld: EMeld,
        val atPosition: Int,
        val insertedCardUID: Byte)
    : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return insertedCardUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} sourceMeld=${sourceMeld} leftMeld=${splittedLeftMeld} rightMeld=${splittedRightMeld} insertedCardUID=${insertedCardUID} atPosition=${atPosition}" +
                "debugUUID=$debugUUID"
    }

}
