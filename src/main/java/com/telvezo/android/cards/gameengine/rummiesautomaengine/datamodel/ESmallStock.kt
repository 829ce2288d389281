/*
 * Holds cards both as an ordered list and as a UID map, which the constructor builds together, so
 * contains answers by a map lookup. takeAllCards empties both at once and hands back the cards.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

class ESmallStock {
    private var _cards: MutableList<ECard>
    val cards: List<ECard>
        get() = _cards

    private var _cardsByUID: MutableMap<CardUIDType, ECard>
    val cardsByUID: Map<CardUIDType, ECard>
        get() = _cardsByUID

    constructor(incards: List<ECard>) {
        _cards = incards.toMutableList()
        _cardsByUID = mutableMapOf()
        _cards.forEach {
            // A repeated UID keeps the later card in the map, while the list keeps both.
            _cardsByUID[it.UID] = it
        }
    }

    fun deepClone(): ESmallStock {
        val collection = mutableListOf<ECard>()
        _cards.forEach {
            collection.add(it.deepClone())
        }
        return ESmallStock(collection)
    }

    fun contains(card: ECard): Boolean {
        return contains(card.UID)
    }

    fun contains(cardUID: CardUIDType): Boolean {
        return _cardsByUID[cardUID] != null
    }

    fun takeAllCards(): List<ECard> {
        val cards = _cards.toList()
        this._cards = mutableListOf()
        this._cardsByUID = mutableMapOf()
        return cards
    }
}
