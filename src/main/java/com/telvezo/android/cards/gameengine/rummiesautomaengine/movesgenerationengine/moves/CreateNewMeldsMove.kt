/*
 * Describes laying down one or more new melds. A card counts as used when any created meld
 * contains its UID, and an empty list matches no card.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class CreateNewMeldsMove(var createdMelds: List<EMeld>) : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return createdMelds.any { it.cardsUIDS.contains(cardUID) }
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} createdMelds=${createdMelds} debugUUID=$debugUUID"
    }

}
