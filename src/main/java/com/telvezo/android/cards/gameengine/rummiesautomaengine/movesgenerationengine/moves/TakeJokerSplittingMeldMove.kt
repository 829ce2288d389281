/*
 * Holds a generated move made of two melds and one joker UID; toString prints all three plus
 * debugUUID.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld

class TakeJokerSplittingMeldMove(val leftMeld: EMeld, val rightMeld: EMeld, val jokerUID: Byte): GeneratedMove(){

	/**
	 * Only the joker counts as used; the cards in the two melds are never checked.
	 */
	override fun usesCardUID(cardUID: Byte): Boolean = jokerUID == cardUID
	override fun toString(): String
	{
		return "${javaClass.simpleName}\n" +
			   "       leftMeld=$leftMeld\n" +
			   "       rightMeld=$rightMeld\n" +
			   "       jokerUID=$jokerUID\n" +
			   "       debugUUID=$debugUUID"
	}
}
