/*
 * Names three ace placements for sequences, each with an integer position code.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

enum class AceInSequencePosition(val position:Int) {
    noAceInSequence(0),
    atBeginBeforeTwo(1),
    atEndAfterKing(2),
}
