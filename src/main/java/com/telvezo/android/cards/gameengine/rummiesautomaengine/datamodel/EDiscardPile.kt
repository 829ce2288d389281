/*
 * Keeps the discard pile as an ordered list. Callers can read it, append to it, deep-clone it and
 * remove cards from it by uid.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

class EDiscardPile {
    private var _cards: MutableList<ECard> = mutableListOf()

    val cards: List<ECard>
        get() {
            // Returns the backing list itself, so a reader sees later adds and removals.
            return _cards
        }

    fun deepClone() : EDiscardPile {
        val copy = EDiscardPile()
        for (card in _cards) {
            copy._cards.add(card.deepClone())
        }
        return copy
    }

    // Methods
    fun add(card: ECard) {
        _cards.add(card)
    }

    /**
     * Cards are matched by uid, not by object identity, so cloned cards can remove the originals.
     * Uids that are not in the pile are ignored.
     */
    fun removeAll(cardsToBeRemoved: List<ECard>) {
        val cards1count = _cards.count()
        val uidsToRemove = cardsToBeRemoved.map { it.uid }.toSet()
        _cards.removeAll { uidsToRemove.contains(it.uid) }
        val cards2count = _cards.count()
        val uidsToRemovecount = uidsToRemove.size
    }
}
