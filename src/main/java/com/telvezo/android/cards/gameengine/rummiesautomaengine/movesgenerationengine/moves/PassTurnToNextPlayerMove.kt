/*
 * Describes ending the turn without touching cards, so usesCardUID and usesAtLeastOneCardUID
 * always return false.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

class PassTurnToNextPlayerMove : GeneratedMove() {

    override fun usesCardUID(cardUID: Byte): Boolean {
        return false
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} debugUUID=$debugUUID"
    }

}
