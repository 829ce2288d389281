/*
 * Models one playing card. Its identity is the UID, suit, value, back colour and pinella flag,
 * plus the value and suit a joker is currently standing for. It also holds mutable flags that
 * track what happened to the card during the current turn and whether it is highlighted. The
 * turn-begin reset clears the per-turn flags and asks the card renderer to redraw the card when
 * its south-player highlight changes. `toProtobuf` and `fromProtobuf` map every field one to one
 * onto `PCCard` so a card can be persisted and restored. The suit, value and back-colour enums
 * handle their own protobuf conversion.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

// ----------------------------------------------------------------------------- CardUtils
const val CardUIDNotAssigned : Byte = 127

/**
 * `CardUID` and `CCard_UID` are both plain `Byte`, so they are interchangeable with each other and
 * with `CCard.UID`.
 */
typealias CardUID = Byte
typealias CCard_UID = Byte
typealias CardsUIDS = List<Byte>
typealias CardsList = List<CCard>

/**
 * `isPinella` has no default and must always be passed. Every flag after it defaults to false, and
 * the joker assignment defaults to `notAssigned`.
 */
class CCard(val UID: Byte,
            val color: CCardColor,
            val value: CCardValue,
            val rearColor: CCardRearColor,

            var colorAssignedIfJoker: CCardColor = CCardColor.notAssigned,
            var valueAssignedIfJoker: CCardValue = CCardValue.notAssigned,

            val isPinella: Boolean,

            // Automi di stato
            var takenFromSouthPlayerHandDuringCurrentTurn: Boolean = false,
            var jokerOrPinellaFromMeldTakenForSubstitution: Boolean = false,
            var usedToTakeJokerOrPinellaFromMeldForSubstitution: Boolean = false,
            var takenInHandFromStockDuringCurrentSouthPlayerTurn: Boolean = false,
            var takenInHandFromStockDuringCurrentNonSouthPlayerTurn: Boolean = false,
            var takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn: Boolean = false,
            var takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn: Boolean = false,
            var firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn: Boolean = false, // Questa carta ha il ruolo di prima carta presa dal Pozzo nel corso del turno di gioco del giocatore Sud.
            var firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn: Boolean = false, // Questa carta ha il ruolo di prima carta presa dalla discard pile nel corso del turno di gioco del giocatore Sud.
            var isPartOfABrokenMeld: Boolean = false, // Serve per mantenere traccia delle carte che facevano parte di una combinazione prima che questa fosse scomposta.
            var wasInHandAtTurnBegin: Boolean = false,
            var wasOnExistingMeldAtTurnBegin: Boolean = false,
            var isLockedInTheDiscardPile: Boolean = false,
            var takenInHandFromDiscardPile: Boolean? = false,

            var isEvidencedWhileADragIsInProgress: Boolean = false,
            var isEvidenceForError: Boolean = false // Questa carta è evidenziata in quanto è la carta che ha provocato l'errore.

) {

    // region ▩▩▩▩▩ API PUBBLICHE ▩▩▩▩▩ ───────────────────────────────────────────────────────────────────────────────────────────

    fun copy(): CCard = CCard(UID, color, value, rearColor, colorAssignedIfJoker, valueAssignedIfJoker, isPinella,
                              takenFromSouthPlayerHandDuringCurrentTurn, jokerOrPinellaFromMeldTakenForSubstitution,
                              usedToTakeJokerOrPinellaFromMeldForSubstitution, takenInHandFromStockDuringCurrentSouthPlayerTurn,
                              takenInHandFromStockDuringCurrentNonSouthPlayerTurn,
                              takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
                              takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn,
                              firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn,
                              firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn, isPartOfABrokenMeld,
                              wasInHandAtTurnBegin, wasOnExistingMeldAtTurnBegin, isLockedInTheDiscardPile,
                              takenInHandFromDiscardPile, isEvidencedWhileADragIsInProgress, isEvidenceForError)

    // Every field is written. The UID is stored as its decimal text, for example 42 becomes "42",
    // and `fromProtobuf` parses that text back with `toByte`.
    fun toProtobuf(): PCCard {
        val builder =               PCCard.newBuilder().setUID(UID.toString())
                                                       .setColor(color.toProtobuf())
                                                       .setValue(value.toProtobuf())
                                                       .setRearColor(rearColor.toProtobuf())

                                                       .setColorAssignedIfJoker(colorAssignedIfJoker.toProtobuf())
                                                       .setValueAssignedIfJoker(valueAssignedIfJoker.toProtobuf())

                                                       .setIsPinella(isPinella)

                                                       .setTakenFromSouthPlayerHandDuringCurrentTurn(takenFromSouthPlayerHandDuringCurrentTurn)
                                                       .setJokerOrPinellaFromMeldTakenForSubstitution(jokerOrPinellaFromMeldTakenForSubstitution)
                                                       .setUsedToTakeJokerOrPinellaFromMeldForSubstitution(usedToTakeJokerOrPinellaFromMeldForSubstitution)

                                                       .setTakenInHandFromStockDuringCurrentSouthPlayerTurn(takenInHandFromStockDuringCurrentSouthPlayerTurn)
                                                       .setTakenInHandFromStockDuringCurrentNonSouthPlayerTurn(takenInHandFromStockDuringCurrentNonSouthPlayerTurn)
                                                       .setTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn)
                                                       .setTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn(takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn)

                                                       .setFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn(firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn)
                                                       .setFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn)

                                                       .setIsPartOfABrokenMeld(isPartOfABrokenMeld)

                                                       .setWasInHandAtTurnBegin(wasInHandAtTurnBegin)

                                                       .setWasOnExistingMeldAtTurnBegin(wasOnExistingMeldAtTurnBegin)

                                                       .setIsLockedInTheDiscardPile(isLockedInTheDiscardPile)

                                                       .setIsEvidencedWhileADragIsInProgress(isEvidencedWhileADragIsInProgress)

                                                       .setIsEvidenceForError(isEvidenceForError)

        // Il campo viene impostato solo se il valore è presente.
        takenInHandFromDiscardPile?.let { builder.setTakenInHandFromDiscardPile(it) }

        // `build()` gives a snapshot; later changes to this card's flags are not reflected in the
        // returned message.
        return builder.build()
    }

    // ----------- Proprietà di sola lettura

    val uid: Byte get() = UID

    // True for cards whose value is joker and that are not pinelle, and for every king, queen and
    // jack.
    val hasBitmapImageInCardView:           Boolean get() = (isJokerOrPinella() && !isPinella) || value == CCardValue.king || value == CCardValue.queen || value == CCardValue.jack

    // A card qualifies either by its pinella flag, whatever its value, or by having the joker
    // value.
    fun isJokerOrPinella():                 Boolean       = isPinella || value == CCardValue.joker

    // Same test as the joker part of `hasBitmapImageInCardView`: the value is joker and the card
    // is not flagged as a pinella.
    val isStrictJoker:                      Boolean get() = isJokerOrPinella() && !isPinella

    // Only three of the south-player flags feed this. `resetCardFlagsAtTurnBegin` compares this
    // value before and after clearing to decide whether to redraw.
    val evidencedDuringCurrentPlayerTurn:   Boolean get() = takenFromSouthPlayerHandDuringCurrentTurn                                    ||
                                                            firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn                   ||
                                                            firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn
    // Returns the debug form built by `toString`, including the UID.
    val description:                        String  get() = toString()

    // A pinella shows "2🍍" in place of its value, and the text always ends with a space. Example:
    // a queen of hearts gives "Q♥️ ".
    val cleanDescription:                   String  get() = "${if (isPinella) "2🍍" + color.cleanDescription
                                                                              else value.cleanDescription + color.cleanDescription} "

    // `attributedDescription` of the value ignores the suit it receives, so this gives the value
    // text plus the suit text plus a space. Unlike `cleanDescription`, it has no pinella special
    // case.
    val attributedDescription:              String  get() = "${value.attributedDescription(color)}${color.attributedDescription}" + " "

    // ----------- Metodi pubblici

    fun resetIfJokerOrPinella() {if (isJokerOrPinella()) {
                                    // Only cards that are jokers or pinelle lose their assignment;
                                    // a plain card is left untouched.
                                    valueAssignedIfJoker = CCardValue.notAssigned
                                    colorAssignedIfJoker = CCardColor.notAssigned
                                }
    }

    // The match-begin reset does everything the turn-begin reset does with both begin markers
    // false, and also clears `takenInHandFromDiscardPile`, which the turn-begin reset leaves
    // alone.
    fun resetCardFlagsAtMatchBegin() {
        resetCardFlagsAtTurnBegin(false, false)
        takenInHandFromDiscardPile = false
    }

    // `isLockedInTheDiscardPile`, `takenInHandFromDiscardPile` and the two evidence flags are not
    // touched here. The two parameters become the new begin-of-turn markers.
    fun resetCardFlagsAtTurnBegin(wasInHandAtTurnBegin: Boolean, wasOnExistingMeldAtTurnBegin: Boolean) {

        // This must be captured before the flags are cleared. A redraw through `GameCardsRenderer`
        // is forced only when the value captured here differs from the value after clearing, and
        // only if a renderer and a view for this card exist.
        val wasEvidencedDuringCurrentPlayerTurn =  evidencedDuringCurrentPlayerTurn

        takenFromSouthPlayerHandDuringCurrentTurn                               = false
        jokerOrPinellaFromMeldTakenForSubstitution                              = false
        usedToTakeJokerOrPinellaFromMeldForSubstitution                         = false
        takenInHandFromStockDuringCurrentSouthPlayerTurn                        = false
        takenInHandFromStockDuringCurrentNonSouthPlayerTurn                     = false
        takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn                  = false
        takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn               = false
        firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn               = false
        firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn         = false
        isPartOfABrokenMeld                                                     = false

        // The parameter has the same name as the property, so `this.` is needed to assign the
        // property rather than the parameter.
        this.wasInHandAtTurnBegin                                               = wasInHandAtTurnBegin

        this.wasOnExistingMeldAtTurnBegin                                       = wasOnExistingMeldAtTurnBegin

        // Se lo stato di evidenziazione è cambiato con la reimpostazione dei parametri bisogna ridisegnare l'immagine della carta.
        if (wasEvidencedDuringCurrentPlayerTurn != evidencedDuringCurrentPlayerTurn)  GameCardsRenderer.eventualGameCardsRenderer?.cardView(this)?.forceRedrawIfUncovered()
    }


    // Nothing in this class clears the lock again; neither reset method touches it.
    fun setLockedInTheDiscardPile() {isLockedInTheDiscardPile = true}
    // endregion ▩▩▩▩▩ API PUBBLICHE ▩▩▩▩▩ ───────────────────────────────────────────────────────────────────────────────────────

    // region ▩▩▩▩▩ COSTRUTTORI ▩▩▩▩▩ ───────────────────────────────────────────────────────────────────────────────────────────────────

    companion object {
        /**
         * `toByte` throws when the stored UID text is not an integer between -128 and 127.
         * Unrecognized suits and values come back as `notAssigned`, while an unrecognized back
         * colour is a fatal error. Protobuf getters return false for an unset boolean, so a null
         * `takenInHandFromDiscardPile` that was skipped on write reads back as false.
         */
        fun fromProtobuf(input: PCCard): CCard =        CCard(UID                                                               = input.uid.toByte(),
                                                               color                                                             = CCardColor.fromProtobuf(input.color),
                                                               value                                                             = CCardValue.fromProtobuf(input.value),
                                                               rearColor                                                         = CCardRearColor.fromProtobuf(input.rearColor),

                                                               colorAssignedIfJoker                                              = CCardColor.fromProtobuf(input.colorAssignedIfJoker),
                                                               valueAssignedIfJoker                                              = CCardValue.fromProtobuf(input.valueAssignedIfJoker),

                                                               isPinella                                                         = input.isPinella,

                                                               takenFromSouthPlayerHandDuringCurrentTurn                         = input.takenFromSouthPlayerHandDuringCurrentTurn,
                                                               jokerOrPinellaFromMeldTakenForSubstitution                        = input.jokerOrPinellaFromMeldTakenForSubstitution,
                                                               usedToTakeJokerOrPinellaFromMeldForSubstitution                   = input.usedToTakeJokerOrPinellaFromMeldForSubstitution,
                                                               takenInHandFromStockDuringCurrentSouthPlayerTurn                  = input.takenInHandFromStockDuringCurrentSouthPlayerTurn,
                                                               takenInHandFromStockDuringCurrentNonSouthPlayerTurn               = input.takenInHandFromStockDuringCurrentNonSouthPlayerTurn,
                                                               takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn            = input.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
                                                               takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn         = input.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn,
                                                               firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn         = input.firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn,
                                                               firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn   = input.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
                                                               isPartOfABrokenMeld                                               = input.isPartOfABrokenMeld,

                                                               wasInHandAtTurnBegin                                              = input.wasInHandAtTurnBegin,
                                                               wasOnExistingMeldAtTurnBegin                                      = input.wasOnExistingMeldAtTurnBegin,

                                                               isLockedInTheDiscardPile                                          = input.isLockedInTheDiscardPile,

                                                               takenInHandFromDiscardPile                                        = input.takenInHandFromDiscardPile,
                                                               isEvidencedWhileADragIsInProgress                                 = input.isEvidencedWhileADragIsInProgress,
                                                               isEvidenceForError                                                = input.isEvidenceForError

        )
    }
    // endregion ▩▩▩▩▩ COSTRUTTORI ▩▩▩▩▩ ───────────────────────────────────────────────────────────────────────────────────────────────

    override fun toString(): String {
        // Jokers show their assigned value and suit, then the real card in brackets, then the UID,
        // with pinelle marked "2🍍". An unassigned red joker with UID 12 prints "??[*🔴] 12". A
        // plain queen of hearts with UID 7 prints "Q♥️ 7".
        return if (isJokerOrPinella()) {if (isPinella) "$valueAssignedIfJoker$colorAssignedIfJoker[${value}${color}2🍍] $UID"          else "$valueAssignedIfJoker$colorAssignedIfJoker[${value}${color}] $UID"}
               else                    "$value$color $UID"
    }
}
