/*
 * Keeps a small pile of cards as an ordered list plus a UID lookup map, converts it to and from
 * protobuf, and resets card flags at match and turn start.
 */
package com.telvezo.android.cards.gameengine.gamemodel

class CSmallStock(incards: List<CCard>) {

    val cards: MutableList<CCard> = incards.toMutableList()
    /**
     * Built once from the initial cards. With duplicate UIDs the last card wins, and remove and
     * removeAllCards change only the list.
     */
    val cardsByUUID: MutableMap<Byte, CCard> = this.cards.associateBy { it.UID }.toMutableMap()

    fun copy(): CSmallStock {
        return CSmallStock(this.cards.map { card -> card.copy() }.toMutableList())
    }

    companion object {
        fun fromProtobuf(input: PCSmallStock) : CSmallStock {
            val cards = input.cardsList.
                map { CCard.fromProtobuf(it) }.
                toMutableList()
            return CSmallStock(
                cards
            )
        }
    }

    fun toProtobuf() : PCSmallStock {
        val builder = PCSmallStock.newBuilder()
        return builder
            .addAllCards(
                cards
                    .map { it.toProtobuf() })
            .build()
    }

    fun resetCardsFlagsAtMatchBegin() {
        this.cards.forEach { it.resetCardFlagsAtMatchBegin() }
    }

    fun resetCardsFlagsAtTurnBegin() {
        this.cards.forEach { it.resetCardFlagsAtTurnBegin(false, false) }
    }

    fun remove(card : CCard) {
        // Matches by UID and removes only the first match. If none matches, index is -1 and
        // removeAt throws.
        val index = this.cards.indexOfFirst { it.UID == card.UID }
        this.cards.removeAt(index)
    }

    fun removeAllCards() {
        this.cards.clear()
    }

}
