/*
 * Holds a pack of cards in insertion order and by UID, and records joker and pinella UIDs in
 * bitmask signatures, so a membership check is a single bit test. Cards enter only through
 * addCard, which the list constructor calls for each input card. It fills the list, the map, the
 * UID set and, for jokers or pinellas, the signatures together, so all views stay in step. Lookups
 * by UID go through cards(uuids), which card(uuid) wraps.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

import com.telvezo.android.cards.utils.onmFatalError

class EPack {

    companion object {
        private var cardUIDGenerator: CardUIDType = 0
    }

    private val _cards = mutableListOf<ECard>()
    val cards: List<ECard>
        get() = _cards

    private val _cardsByUID = mutableMapOf<CardUIDType, ECard>()
    val cardsByUID: Map<CardUIDType, ECard>
        get() = _cardsByUID

    /**
     * Each joker or pinella sets its bit here, and addCard also puts it in the strict-joker or
     * pinella signature below; a card that is neither reports a fatal error.
     */
    private val jokersUIDS = EMeldSignature()
    fun isJokerOrPinella(cardUID: CardUIDType) = jokersUIDS.contains(cardUID)

    private val strictJokersUIDS = EMeldSignature()
    fun isStrictlyJoker(cardUID: CardUIDType) = strictJokersUIDS.contains(cardUID)

    private val pinellasUIDS = EMeldSignature()
    fun isStrictlyPinella(cardUID: CardUIDType) = pinellasUIDS.contains(cardUID)

    /**
     * Duplicate UIDs in incards are dropped by addCard, so the first card with each UID is the one
     * kept.
     */
    constructor(incards: List<ECard>) {
        incards.forEach { addCard(it) }
    }

    constructor() : this(emptyList())

    private val _cardsUIDS = mutableSetOf<CardUIDType>()
    val cardsUIDS: Set<CardUIDType>
        get() = _cardsUIDS

    fun addCard(card: ECard) {
        // A card whose UID is already present is ignored, so later duplicates never reach the
        // list, the UID set or the signatures.
        if (cardsByUID[card.UID] != null) {
            return
        }

        _cards.add(card)
        _cardsByUID[card.UID] = card
        _cardsUIDS.add(card.UID)

        if (card.isJokerOrPinella) {
            jokersUIDS.addCard(card.UID)

            if (card.isStrictJoker) {
                strictJokersUIDS.addCard(card.UID)
            } else if (card.isPinella) {
                pinellasUIDS.addCard(card.UID)
            } else {
                onmFatalError("Unknown Joker Type, unexpected excution path")
            }
        }
    }

    /**
     * Returns cards in the order of uuids and skips UIDs not in the pack; a repeated UID yields
     * the same card twice, e.g. [5, 99, 5] with only 5 present gives that card twice.
     */
    fun cards(uuids: List<CardUIDType>): List<ECard> {
        val collection = mutableListOf<ECard>()
        uuids.forEach {
            val card = cardsByUID[it]
            if (card != null) {
                collection.add(card)
            }
        }
        return collection
    }

    /**
     * Null when the UID is not in this pack.
     */
    fun card(uuid: CardUIDType): ECard? {
        return cards(listOf(uuid)).firstOrNull()
    }

}
