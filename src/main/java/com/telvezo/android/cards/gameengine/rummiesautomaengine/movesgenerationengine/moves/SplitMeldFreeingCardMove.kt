/*
 * Describes splitting a meld into a left and a right meld so that one card is freed. The parameter
 * of usesCardUID shadows the property, so only this.cardUID counts as used.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class SplitMeldFreeingCardMove(
        val leftMeld: EMeld,
        val rightMeld: EMeld,
        val cardUID: Byte)
    : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return this.cardUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} leftMeld=${leftMeld} rightMeld=${rightMeld} cardUID=${cardUID}"
    }

}
