/*
 * Models one card for a rummy engine: a fixed identity (UID, rear color, color, value) plus
 * mutable flags recording a joker's assigned value and color and how the card moved during the
 * current turn. Derived properties separate pinellas from strict jokers, deepClone rebuilds the
 * card with every field, and several formatters render it for logs.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

typealias CardUIDType = Byte

data class  ECard(
    val UID: Byte,
    val rearColor: ERearColor,
    val color: ECardColor,
    val value: ECardValue, //  = possibly ECardValue.joker
    var colorAssignedIfJoker: ECardColor = ECardColor.notAssigned,
    var valueAssignedIfJoker: ECardValue = ECardValue.notAssigned,
    var isPinella: Boolean = false,
    var isLockedInTheDiscardPile: Boolean = false,
    var takenFromSouthPlayerHandDuringCurrentTurn: Boolean = false,
    var jokerOrPinellaFromMeldTakenForSubstitution: Boolean = false,
    var usedToTakeJokerOrPinellaFromMeldForSubstitution: Boolean = false,
    var takenInHandFromStockDuringCurrentSouthPlayerTurn: Boolean = false,
    var takenInHandFromStockDuringCurrentNonSouthPlayerTurn: Boolean = false,
    var takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn: Boolean = false,
    var takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn: Boolean = false,
    var firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn: Boolean = false,
    var firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn: Boolean = false,
    var isPartOfABrokenMeld: Boolean = false,
    var wasInHandAtTurnBegin: Boolean = false,
    var wasOnExistingMeldAtTurnBegin: Boolean = false,
    var takenInHandFromDiscardPile : Boolean = false
) {

    /**
     * Lowercase read-only alias that returns the constructor's UID unchanged.
     */
    val uid: Byte get() = UID

    /**
     * A card counts as wild if it is flagged as a pinella or its printed value is joker; a pinella
     * keeps its own printed value and color.
     */
    val isJokerOrPinella
        get() = (this.isPinella || this.value == ECardValue.joker)

    /**
     * Passes all 21 constructor properties by position, so the many adjacent Booleans must stay in
     * declared order, and any new property must be added here or the clone silently gets its
     * default.
     */
    fun deepClone(): ECard { //provide a deep copy of the instance object calling the method
        return ECard(
            this.UID,
            this.rearColor,
            this.color,
            this.value,
            this.colorAssignedIfJoker,
            this.valueAssignedIfJoker,
            this.isPinella,
            this.isLockedInTheDiscardPile,
            this.takenFromSouthPlayerHandDuringCurrentTurn,
            this.jokerOrPinellaFromMeldTakenForSubstitution,
            this.usedToTakeJokerOrPinellaFromMeldForSubstitution,
            this.takenInHandFromStockDuringCurrentSouthPlayerTurn,
            this.takenInHandFromStockDuringCurrentNonSouthPlayerTurn,
            this.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            this.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn,
            this.firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn,
            this.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            this.isPartOfABrokenMeld,
            this.wasInHandAtTurnBegin,
            this.wasOnExistingMeldAtTurnBegin,
            this.takenInHandFromDiscardPile
        )
    }

    /**
     * Reduces to value == joker && !isPinella, so a card that is both joker-valued and flagged
     * pinella is not a strict joker.
     */
    val isStrictJoker: Boolean
        get() = (this.isJokerOrPinella && !this.isPinella)

    /**
     * Wild cards print their assigned value and color first, then the printed value and color in
     * brackets, with a pinella marker when flagged; other cards print value, color and a
     * space-separated UID.
     */
    override fun toString(): String {
        return if (this.isJokerOrPinella) {
            if (this.isPinella) {
                "${this.valueAssignedIfJoker}${this.colorAssignedIfJoker}[${this.value}${this.color}2🍍] $UID"
            }
            else {
                "${this.valueAssignedIfJoker}${this.colorAssignedIfJoker}[${this.value}${this.color}] $UID"
            }
        } else {
            "${this.value}${this.color} $UID"
        }
    }

     fun getDebugDescription(): String {
        // Branches on isPinella alone, so a strict joker prints its printed value and color, not
        // its assignment.
        return if (this.isPinella) {
            "[2🍍" + this.color + "]"
        } else {
            "[" + this.value + this.color + "]"
        }
    }

    val cleanDebugDescription: String get() {
        return if (this.isPinella) {
            "2🍍${this.color}"
        } else {
            "${this.value}${this.color}"
        }
    }

    fun getDebugDescriptionUID(): String {
        val cardDescription = if (this.isPinella) {
            "2🍍${this.color}"
        } else {
            "${this.value}${this.color}"
        }
        // UID is appended with no separator, unlike toString.
        return "$cardDescription$UID"
    }

    fun hasSameValueAndColor(card: ECard): Boolean {
        // Compares only printed color and value, ignoring UID, rear color and flags, so two
        // distinct physical cards can match; the generated equals also compares every mutable
        // flag.
        return (card.color == this.color) && (card.value == this.value)
    }
}
