/*
 * Describes drawing one or more cards from the stock, stored as UIDs. The secondary constructor
 * maps ECard objects to their uid, and any listed UID counts as used.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

class TakeCardFromStockMove(val takenCardsUIDS: List<Byte>) : GeneratedMove() {

    constructor(takenCards: Collection<ECard>): this(takenCards.map { it.uid })

    override fun usesCardUID(cardUID: Byte): Boolean {
        return takenCardsUIDS.contains(cardUID)
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} takenCardsUIDS=$takenCardsUIDS  debugUUID=$debugUUID"
    }

}
