/*
 * Describes taking a joker out of the meld named by meldExternalUUID in exchange for another card.
 * Both the taking card and the joker count as used, so usesCardUID matches either UID.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

/* Not counted in GeneratedMove.includeInMaxGeneratedMovesCountReachedCalculation. */
class TakeJokerFromMeldMove
    (val meldExternalUUID: String,
     val takingCardUID: Byte,
     val jokerUID: Byte) : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return takingCardUID == cardUID || jokerUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} meldExternalUUID=$meldExternalUUID takingCardUID=${takingCardUID} jokerUID=${jokerUID} debugUUID=$debugUUID"
    }

}
