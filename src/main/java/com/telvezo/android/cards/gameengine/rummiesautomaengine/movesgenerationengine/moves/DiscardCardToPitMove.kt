/*
 * Describes discarding one card to the pit, with a nullable quality score that defaults to 0. Only
 * the discarded card counts as used.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

class DiscardCardToPitMove(val discardedCardUID: Byte, val discardedCardQuality: Int? = 0)
    : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return discardedCardUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} discardedCardUID=${discardedCardUID} discardedCardQuality=${discardedCardQuality} debugUUID=$debugUUID"
    }

}
