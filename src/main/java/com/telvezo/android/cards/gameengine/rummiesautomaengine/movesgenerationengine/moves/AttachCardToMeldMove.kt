/*
 * Describes attaching one card to an existing meld at its start or end, with a flag for relocating
 * an extreme joker. Only the attached card counts as used, so cards already in the meld never
 * match usesCardUID.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class AttachCardToMeldMove
    (val meld: EMeld,
     val atPosition: AttachCardPosition,
     val cardToBeAttacchedUID: Byte,
     val withExtremeJokerRelocation: Boolean) : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return cardToBeAttacchedUID == cardUID
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}  meld=${meld}  cardToBeAttacchedUID=${cardToBeAttacchedUID}  atPosition=${atPosition} withExtremeJokerRelocation=${withExtremeJokerRelocation}  debugUUID=$debugUUID"
    }

}
