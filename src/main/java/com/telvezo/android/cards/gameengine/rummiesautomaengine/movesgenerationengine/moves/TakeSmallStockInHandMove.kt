/*
 * Copies the UIDs of the taken cards into a list once, at construction, so each usesCardUID call
 * searches that list instead of the card objects.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

class TakeSmallStockInHandMove(takenCards: Collection<ECard>): GeneratedMove(){

	val takenCardsUIDS: List<Byte> = takenCards.map { it.UID }

	override fun usesCardUID(cardUID: Byte): Boolean = takenCardsUIDS.contains(cardUID)
	override fun toString(): String
	{
		return "${javaClass.simpleName} " +
			   "takenCardsUIDS=$takenCardsUIDS " +
			   "debugUUID=$debugUUID"
	}
}
