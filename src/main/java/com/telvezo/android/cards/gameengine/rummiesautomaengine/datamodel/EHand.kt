/*
 * Holds cards as an ordered list mirrored by a uid-keyed map. add and remove update both
 * structures, so the contains checks, which read only the map, stay in step with the list.
 * deepClone clones each card once and inserts that same clone into both structures of the copy.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

class EHand {
    private var _cards: MutableList<ECard> = mutableListOf()
    /**
     * An add with a uid that is already present appends a second list entry but overwrites the
     * single map entry.
     */
    private var _cardsByUID: MutableMap<Byte, ECard> = linkedMapOf()

    fun deepClone() : EHand {
        val copy = EHand()

        for (card in _cards) {
            val clonedCard = card.deepClone()
            copy._cards.add(clonedCard)
            copy._cardsByUID[clonedCard.uid] = clonedCard
        }
        return copy
    }

    val cards: List<ECard>
        get() {
            return _cards
        }

    /**
     * Returns the live map, so writing to it changes what contains reports without touching the
     * list.
     */
    val cardsByUID: MutableMap<Byte, ECard>
        get() {
            return _cardsByUID
        }

    val size: Int
        get() {
            return _cards.size
        }

    operator fun contains(card: ECard): Boolean {
        return _cardsByUID[card.uid] != null
    }

    operator fun contains(cardUID: Byte): Boolean {
        return _cardsByUID[cardUID] != null
    }

    // Methods
    fun add(card: ECard) {
        _cards.add(card)
        _cardsByUID[card.uid] = card
        return
    }

    fun add(cardsToBeAdded: List<ECard>) {
        for (card in cardsToBeAdded) {
            this.add(card)
        }
        return
    }

    /**
     * Removes the first list entry with this uid and then its map entry.
     */
    fun remove(cardUID: Byte) {
        val cardPosition =
            _cards.indexOfFirst {it.uid == cardUID}
        if (cardPosition == -1) {
            print("che succede?")
        }
        if (cardPosition == -1) {
            print("che succede?")
        }
        _cards.removeAt(cardPosition)
        _cardsByUID.remove(cardUID)
        return
    }

    fun removeAllCards() {
        // Fresh collections replace the old ones, so a list obtained earlier from cards keeps its
        // old contents.
        _cards = mutableListOf()
        _cardsByUID = linkedMapOf()
    }

    fun remove(cardsUIDS: List<Byte>) {
        for (cardUID in cardsUIDS) {
            this.remove(cardUID)
        }
        return
    }
}
