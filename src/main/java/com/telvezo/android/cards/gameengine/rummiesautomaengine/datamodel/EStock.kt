/*
 * Keeps a list of cards that grows one card at a time and shrinks in bulk by UID; deepClone copies
 * each card into a new stock.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

class EStock {
    private var _cards: MutableList<ECard> = mutableListOf()
    val cards: List<ECard>
        get() = _cards

    fun deepClone(): EStock {
        val mystock = EStock()
        _cards.forEach {
            mystock._cards.add(it.deepClone())
        }
        return mystock
    }

    fun add(card: ECard) {
        _cards.add(card)
    }

    fun removeAll(cardsToBeRemoved: List<ECard>) {
        val originalNumber = _cards.count()
        // Matching by UID removes every list entry that shares a UID, not just one.
        val uidsToBeRemoved = cardsToBeRemoved.map{it.UID}.toSet()
        _cards.removeAll {
            it.UID in uidsToBeRemoved
        }
        val finalNumber = _cards.count()
        val uidsToBeRemovedNumber = uidsToBeRemoved.count()

    }

}
