/*
 * Describes freeing a single card from a meld. The parameter of usesCardUID shadows the property,
 * hence this.cardUID; the meld's other cards never match.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class FreeCardFromMeldMove(val meld: EMeld, val cardUID: Byte) : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return this.cardUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} meld=${meld} cardUID=${cardUID} debugUUID=$debugUUID"
    }

}
