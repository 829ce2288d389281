/*
 * Base for every move the generator produces: each subclass decides which card UIDs it touches,
 * and the base builds a list check and a move-cap filter on that.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.utils.ologMovesGenerator

abstract class GeneratedMove {

    val debugUUID : String = ""

    /**
     * Runs before subclass properties are set, so the log line can safely use only the class name
     * and debugUUID.
     */
    constructor() {
        ologMovesGenerator("CREATING MOVE ${javaClass.simpleName} with debugUUID=$debugUUID")
    }

    fun debugDescription(pack: EPack): String {
        return "defDebugDescription $this pack.size= ${pack.cards.size}"
    }

    // Tells whether the move involves the given card
    abstract fun usesCardUID(cardUID: Byte): Boolean

    /**
     * Stops at the first UID the move uses; an empty list gives false.
     */
    fun usesAtLeastOneCardUID(cardUIDS: List<Byte>): Boolean {
        cardUIDS.forEach {
            if (this.usesCardUID(it))
                return true
        }
        return false
    }

    /**
     * False only for TakeJokerFromMeldMove, so those moves are left out of the count toward the
     * generated-moves limit.
     */
    fun includeInMaxGeneratedMovesCountReachedCalculation(): Boolean {
        return this as? TakeJokerFromMeldMove? == null
    }

}
