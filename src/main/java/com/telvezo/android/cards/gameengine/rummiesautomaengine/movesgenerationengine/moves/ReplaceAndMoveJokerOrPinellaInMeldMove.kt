/*
 * Describes putting a card in place of a joker or pinella in a meld and moving that joker to the
 * meld's start when moveJokerAtBeginElseAtEnd is true, else to its end. Both the replacing card
 * and the joker count as used, and meld can be reassigned after construction.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class ReplaceAndMoveJokerOrPinellaInMeldMove
    (val meldExternalUUID: String,
     var meld : EMeld,
     val replacingCardUID: Byte,
     val jokerUID: Byte,
     val moveJokerAtBeginElseAtEnd: Boolean) : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return replacingCardUID == cardUID || jokerUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} meldExternalUUID=$meldExternalUUID replacingCardUID=${replacingCardUID} jokerUID=${jokerUID} moveJokerAtBeginElseAtEnd=${moveJokerAtBeginElseAtEnd} meld=${meld} debugUUID=$debugUUID"
    }

}
