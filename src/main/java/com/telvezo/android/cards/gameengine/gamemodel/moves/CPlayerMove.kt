/*
 * Represents one player move in a card game as a single flat object. Its type field selects which
 * of many nullable, prefix-grouped fields carry the move's arguments, and the object converts
 * itself to and from the PCPlayerMove protobuf message. Card identifiers are held as Byte values
 * and written to the message as decimal strings, while enums and AttachCardPosition go through
 * their own toProtobuf and fromProtobuf pairs. Read-only flags computed from type classify a move
 * as significant, undoable or sound-enabled, and a move can be undoable only if it is also
 * significant. The uuid is random per instance but restored by fromProtobuf, so a move keeps its
 * identity across a serialize and deserialize round trip.
 */
package com.telvezo.android.cards.gameengine.gamemodel.moves

import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.PCPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import java.util.UUID

/**
 * The type and the focus flag are vals fixed by the constructor. The argument fields can be read
 * from anywhere, but their internal setters let only code in the same module assign them. So code
 * outside the module can inspect a move or rebuild it through fromProtobuf, but cannot fill its
 * arguments directly.
 */
class CPlayerMove {

    //region member variables
    var takeCardFromStock_takenCardsUIDS: List<Byte>? = null
        internal set
    /**
     * Every scalar argument field starts as null, and null means unset. toString omits it and
     * toProtobuf does not write it, so the matching has check on the message is false and
     * fromProtobuf restores null.
     */
    var takeCardFromStock_panningElseTapping: Boolean? = null
        internal set
    var takeCardFromStock_insertInHandAtIndex: Int? = null
        internal set
    var takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex: Boolean? = null
        internal set
    var takeCardFromDiscardPile_takenCardsUIDS: List<Byte>? = null
        internal set
    var takeCardFromDiscardPile_insertInHandAtIndex: Int? = null
        internal set
    var takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex: Boolean? = null
        internal set
    /**
     * Single-card UID fields use the same Byte-as-decimal-string encoding as the list fields. When
     * read back, each one is guarded by its own has check, so an absent UID stays null.
     */
    var createNewMeldTakingCardFromDiscardPile_takenCardUID: Byte? = null
        internal set
    var createNewMeldTakingCardFromDiscardPile_meldDestinationIndex: Int? = null
        internal set
    /**
     * AttachCardPosition, CCardValue and CCardColor values are not turned into strings. They are
     * converted through the toProtobuf and fromProtobuf functions of their own types.
     */
    var attachCardToMeld_atPosition: AttachCardPosition? = null
        internal set
    var attachCardToMeld_cardToBeAttacchedUIDs: List<Byte>? = null
        internal set
    var attachCardToMeld_toMeldContainingCardUID: Byte? = null
        internal set
    var attachCardToMeld_valueAssignedToCardIfJoker: CCardValue? = null
        internal set
    var attachCardToMeld_colorAssignedToCardIfJoker: CCardColor? = null
        internal set
    var attachCardReorderingMeld_cardToBeAttacchedUIDs: List<Byte>? = null
        internal set
    var attachCardReorderingMeld_toMeldContainingCardUID: Byte? = null
        internal set
    /**
     * These two UIDs are serialized and restored independently, each with its own presence check.
     * One can be present while the other is null.
     */
    var takeJokerFromMeld_takingCardUID: Byte? = null
        internal set
    var takeJokerFromMeld_jokerUID: Byte? = null
        internal set
    var replaceAndMoveJokerOrPinellaInMeld_replacingCardUID: Byte? = null
        internal set
    var replaceAndMoveJokerOrPinellaInMeld_jokerUID: Byte? = null
        internal set
    var discardCardToDiscardPile_discardedCardUIDs: List<Byte>? = null
        internal set
    var createNewMeld_newMeldCardsUIDS: List<Byte>? = null
        internal set
    /**
     * Both joker maps are keyed by card UID. On serialization the keys become decimal strings and
     * the values become protobuf enums. On deserialization the maps are always assigned, so they
     * come back empty rather than null when the message holds no entries.
     */
    var createNewMeld_newMeldCardsColorAssignedIfJoker: Map<Byte, CCardColor>? = null
        internal set
    var createNewMeld_newMeldCardsValueAssignedIfJoker: Map<Byte, CCardValue>? = null
        internal set
    var createNewMeld_meldDestinationIndex: Int? = null
        internal set
    var freeCardFromMeld_cardUID: Byte? = null
        internal set
    var splitMeldFreeingCard_freedCardUID: Byte? = null
    var takeJokerSplittingMeld_jokerUID: Byte? = null
        internal set
    var splitMeldInsertingCard_insertedCardUIDs: List<Byte>? = null
        internal set
    var splitMeldInsertingCard_sourceMeldContainingCardUID: Byte? = null
        internal set
    /**
     * Like every List<Byte> field here, these lists come back from fromProtobuf as empty lists
     * when the message carries no entries, because repeated protobuf fields have no presence bit.
     * A null list and an empty list therefore serialize identically and both read back as empty.
     */
    var moveCardInRemotePlayerHand_cardsToBeMoved: List<Byte>? = null
        internal set
    var moveCardInRemotePlayerHand_destinationCard: Byte? = null
        internal set
    var moveCardInRemotePlayerHand_moveToLeftElseToRight: Boolean? = null
        internal set
    /**
     * Player identifiers are plain Strings. They are copied to the message unchanged when not null
     * and restored only when the message reports them present.
     */
    var moveCardInRemotePlayerHand_playerID: String? = null
        internal set
    var moveCardInHand_cardsToBeMoved: List<Byte>? = null
        internal set
    var moveCardInHand_destinationCard: Byte? = null
        internal set
    var moveCardInHand_moveToLeftElseToRight: Boolean? = null
        internal set
    var moveCardInHand_playerID: String? = null
        internal set
    var moveCardToHand_cardsToBeMoved: List<Byte>? = null
        internal set
    var moveCardToHand_destinationCard: Byte? = null
        internal set
    var moveCardToHand_moveToLeftElseToRight: Boolean? = null
        internal set
    var moveCardToHand_playerID: String? = null
        internal set
    var moveCardInMeld_cardToBeMoved: Byte? = null
        internal set
    var moveCardInMeld_destinationCard: Byte? = null
        internal set
    var moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard: Boolean? = null
        internal set
    /**
     * Unlike the card references around it, the meld to move is held as a String and passes
     * through serialization unchanged, without any Byte parsing.
     */
    var moveMeld_meldToBeMoved: String? = null
        internal set
    var moveMeld_destinationIndex: Int? = null
        internal set
    var assignValueAndColorToJoker_jokerID: Byte? = null
        internal set
    var assignValueAndColorToJoker_color: CCardColor? = null
        internal set
    var assignValueAndColorToJoker_value: CCardValue? = null
        internal set
    /**
     * The meld to focus can be given by a card UID it contains or by an index. Each value is
     * written and read back with its own presence check.
     */
    var focusScrollViewOnMeld_meldContainingCardUID: Byte? = null
        internal set
    var focusScrollViewOnMeld_meldAtIndex: Int? = null
        internal set
    /**
     * Nullable Boolean: false and null are different states. Only a non-null value is written, so
     * an unset flag round-trips as null rather than false.
     */
    var takeSmallStockInHandMove_playerHasDiscarded: Boolean? = null
        internal set
    /**
     * Carried through toProtobuf and fromProtobuf as an opaque string with a presence check; no
     * parsing is applied to it here.
     */
    var shuffledCardsForNextSmazzataOnline_shuffledCards: String? = null
        internal set
    //endregion

    //region properties
    val type: CPlayerMoveType
    // uuid is a unique identifier for each player move
    var uuid: String = UUID.randomUUID().toString()
        /**
         * The setter is private, yet fromProtobuf can still assign uuid because a companion object
         * may use the private members of its class. That is how a deserialized move keeps the
         * serialized uuid instead of a new random one.
         */
        private set
    /**
     * Fixed at construction and defaulting to false there. It is always written to the message and
     * read back without a has check, so a message where it was never set yields the protobuf
     * default, false.
     */
    val requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution: Boolean
    //endregion


    //region Whether a move i significative
    val isSignificativeMove: Boolean
        get() {
            // Returns false for the nine move types listed below and true for every type not
            // listed, so any enum constant added later counts as significant unless it is added
            // here.
            when (type) {
                CPlayerMoveType.toggleDiscardPileIsOpened,
                CPlayerMoveType.openDiscardPileIfClosed,
                CPlayerMoveType.closeDiscardPileIfOpened,
                CPlayerMoveType.sortSouthHandByColor,
                CPlayerMoveType.sortSouthHandByValue,
                CPlayerMoveType.moveCardInHand,
                CPlayerMoveType.moveCardInRemotePlayerHand,
                CPlayerMoveType.moveMeld,
                CPlayerMoveType.focusScrollViewOnMeld -> return false
                else -> return true
            }
        }
    //endregion

    //region Whether a move is undoable with the proper undo action
    val isUndoableMove: Boolean
        get() {
            // Non-significant moves are rejected first. For example, moveMeld is not undoable even
            // though it does not appear in the list below.
            if (! isSignificativeMove) {
                return false
            }
            // Among significant moves, four more types are excluded. For example,
            // takeCardFromStock passes the first check, matches here and yields false, while
            // takeJokerFromMeld appears in neither list and yields true.
            when (type) {
                CPlayerMoveType.takeCardFromStock,
                CPlayerMoveType.assignValueAndColorToJoker,
                CPlayerMoveType.moveJokersAtTheirRightLocationInMeld,
                CPlayerMoveType.takeSmallStockInHand -> return false
                else -> return true
            }
        }
    //endregion

    //region Whether the Move has a corresponding sound that can be played when the Move is performed
    val isSoundEnabledMove: Boolean
        get() {
            // Sound is decided independently of significance. For example, moveCardInHand is not
            // significant but returns true here, while assignValueAndColorToJoker is significant
            // but returns false.
            when (type) {
                CPlayerMoveType.closeDiscardPileIfOpened,
                CPlayerMoveType.focusScrollViewOnMeld,
                CPlayerMoveType.assignValueAndColorToJoker,
                CPlayerMoveType.passTurnToNextPlayer -> return false
                else -> return true
            }
        }
    //endregion

    //region Whether is a take joker from meld move
    val isTakeJokerFromMeldMove: Boolean
        get() = (type == CPlayerMoveType.takeJokerFromMeld)

    //endregion

    val debugDescription: String
        get() = toString()

    //region string description for debugging purposes
    private fun toStringPart(propertyName: String, propertyValue: Any?): String {
        // Every accepted type yields the same " name value" piece with a leading space, using that
        // value's own toString. The branches differ only in which runtime types are accepted.
        when (propertyValue) {
            is Byte -> return " $propertyName $propertyValue"
            is Boolean -> return " $propertyName $propertyValue"
            is List<*> -> return " $propertyName $propertyValue"
            is AttachCardPosition -> return " $propertyName $propertyValue"
            is Int -> return " $propertyName $propertyValue"
            is CCardValue -> return " $propertyName $propertyValue"
            is CCardColor -> return " $propertyName $propertyValue"
            is Map<*, *> -> return " $propertyName $propertyValue"
            is String -> return " $propertyName $propertyValue"
            is CMeld -> return " $propertyName $propertyValue"
            // A null value yields an empty string, which is how unset fields disappear from the
            // debug line. A non-null value of a type not listed falls to the else branch and
            // prints a marker instead of its value.
            null -> return ""
            else -> return " $propertyName UNKNOWN TYPE ADD AN IF HERE !!!"
        }
    }

    /**
     * Labels drop each field's prefix, so several groups print the same label, such as
     * takenCardsUIDS for both stock and discard pile. When two such fields are set together, only
     * their order in the output tells them apart.
     */
    override fun toString(): String {
        // Example: a move of type T whose only set field is
        // discardCardToDiscardPile_discardedCardUIDs = [5, 12] prints " - type: T
        // discardedCardUIDs [5, 12]", because every null field contributes an empty string.
        return (" - type: " + type
                + toStringPart("takenCardsUIDS", takeCardFromStock_takenCardsUIDS)
                + toStringPart("panningElseTapping", takeCardFromStock_panningElseTapping)
                + toStringPart("insertInHandAtIndex", takeCardFromStock_insertInHandAtIndex)
                + toStringPart("insertBeforeElseAfterInsertInHandAtIndex", takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex)
                + toStringPart("takenCardsUIDS", takeCardFromDiscardPile_takenCardsUIDS)
                + toStringPart("insertInHandAtIndex", takeCardFromDiscardPile_insertInHandAtIndex)
                + toStringPart("insertBeforeElseAfterInsertInHandAtIndex", takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex)
                + toStringPart("takenCardUID", createNewMeldTakingCardFromDiscardPile_takenCardUID)
                + toStringPart("meldDestinationIndex", createNewMeldTakingCardFromDiscardPile_meldDestinationIndex)
                + toStringPart("atPosition", attachCardToMeld_atPosition)
                + toStringPart("cardToBeAttacchedUIDs", attachCardToMeld_cardToBeAttacchedUIDs)
                + toStringPart("toMeldContainingCardUID", attachCardToMeld_toMeldContainingCardUID)
                + toStringPart("valueAssignedToCardIfJoker", attachCardToMeld_valueAssignedToCardIfJoker)
                + toStringPart("colorAssignedToCardIfJoker", attachCardToMeld_colorAssignedToCardIfJoker)
                + toStringPart("cardToBeAttacchedUIDs", attachCardReorderingMeld_cardToBeAttacchedUIDs)
                + toStringPart("toMeldContainingCardUID", attachCardReorderingMeld_toMeldContainingCardUID)
                + toStringPart("takingCardUID", takeJokerFromMeld_takingCardUID)
                + toStringPart("jokerUID", takeJokerFromMeld_jokerUID)
                + toStringPart("discardedCardUIDs", discardCardToDiscardPile_discardedCardUIDs)
                + toStringPart("newMeldCardsUIDS", createNewMeld_newMeldCardsUIDS)
                + toStringPart("newMeldCardsColorAssignedIfJoker", createNewMeld_newMeldCardsColorAssignedIfJoker)
                + toStringPart("newMeldCardsValueAssignedIfJoker", createNewMeld_newMeldCardsValueAssignedIfJoker)
                + toStringPart("meldDestinationIndex", createNewMeld_meldDestinationIndex)
                + toStringPart("freeCardFromMeld_cardUID", freeCardFromMeld_cardUID)
                + toStringPart("freedCardUID", splitMeldFreeingCard_freedCardUID)
                + toStringPart("jokerUID", takeJokerSplittingMeld_jokerUID)
                + toStringPart("insertedCardUIDs", splitMeldInsertingCard_insertedCardUIDs)
                + toStringPart("sourceMeldContainingCardUID", splitMeldInsertingCard_sourceMeldContainingCardUID)
                + toStringPart("cardsToBeMoved", moveCardInRemotePlayerHand_cardsToBeMoved)
                + toStringPart("destinationCard", moveCardInRemotePlayerHand_destinationCard)
                + toStringPart("moveToLeftElseToRight", moveCardInRemotePlayerHand_moveToLeftElseToRight)
                + toStringPart("playerID", moveCardInRemotePlayerHand_playerID)
                + toStringPart("cardsToBeMoved", moveCardInHand_cardsToBeMoved)
                + toStringPart("destinationCard", moveCardInHand_destinationCard)
                + toStringPart("moveToLeftElseToRight", moveCardInHand_moveToLeftElseToRight)
                + toStringPart("playerID", moveCardInHand_playerID)
                + toStringPart("cardsToBeMoved", moveCardToHand_cardsToBeMoved)
                + toStringPart("destinationCard", moveCardToHand_destinationCard)
                + toStringPart("moveToLeftElseToRight", moveCardToHand_moveToLeftElseToRight)
                + toStringPart("playerID", moveCardToHand_playerID)
                + toStringPart("cardToBeMoved", moveCardInMeld_cardToBeMoved)
                + toStringPart("destinationCard", moveCardInMeld_destinationCard)
                + toStringPart("movePreferablyAfterElseBeforeDestinationCard", moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard)
                + toStringPart("meldToBeMoved", moveMeld_meldToBeMoved)
                + toStringPart("destinationIndex", moveMeld_destinationIndex)
                + toStringPart("jokerID", assignValueAndColorToJoker_jokerID)
                + toStringPart("color", assignValueAndColorToJoker_color)
                + toStringPart("value", assignValueAndColorToJoker_value)
                + toStringPart("meldContainingCardUID", focusScrollViewOnMeld_meldContainingCardUID)
                + toStringPart("playerHasDiscarded", takeSmallStockInHandMove_playerHasDiscarded)
                + toStringPart("shuffledCardsForNextSmazzataOnline", shuffledCardsForNextSmazzataOnline_shuffledCards))
    }
    //endregion

    //region init
    constructor(type: CPlayerMoveType, requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution: Boolean = false) {
        // Only type and the focus flag are set here. The uuid already has a fresh random value
        // from its initializer, and every argument field stays null until module code assigns it.
        this.type = type
        this.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution = requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution
    }
    //endregion

    //region serialize
    fun toProtobuf(): PCPlayerMove {
        // A fresh builder is created on each call, so the addAll and putAll calls below always
        // append to empty repeated fields and maps.
        val protobufResult = PCPlayerMove.newBuilder()

        // The type, the uuid and the focus flag are written unconditionally. Every other field is
        // written only when it is not null.
        protobufResult.type = this.type.toProtobuf()
        protobufResult.uuid = this.uuid
        protobufResult.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution = this.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution
        // Each Byte list is converted element by element to decimal strings; for example, [3, -7]
        // becomes ["3", "-7"]. A null list adds nothing, which the reader sees as an empty list.
        this.takeCardFromStock_takenCardsUIDS?.map{ it.toString() }?.let {protobufResult.addAllTakeCardFromStocktakenCardsUIDS(it)}
        this.takeCardFromDiscardPile_takenCardsUIDS?.map{ it.toString() }?.let {protobufResult.addAllTakeCardFromDiscardPiletakenCardsUIDS(it)}
        this.attachCardToMeld_cardToBeAttacchedUIDs?.map{ it.toString() }?.let {protobufResult.addAllAttachCardToMeldcardToBeAttacchedUIDs(it)}
        this.attachCardReorderingMeld_cardToBeAttacchedUIDs?.map{ it.toString() }?.let {protobufResult.addAllAttachCardReorderingMeldcardToBeAttacchedUIDs(it)}
        this.discardCardToDiscardPile_discardedCardUIDs?.map{ it.toString() }?.let {protobufResult.addAllDiscardCardToDiscardPilediscardedCardUIDs(it)}
        this.createNewMeld_newMeldCardsUIDS?.map{ it.toString() }?.let {protobufResult.addAllCreateNewMeldnewMeldCardsUIDS(it)}
        this.splitMeldInsertingCard_insertedCardUIDs?.map{ it.toString() }?.let {protobufResult.addAllSplitMeldInsertingCardinsertedCardUIDs(it)}
        this.moveCardInRemotePlayerHand_cardsToBeMoved?.map{ it.toString() }?.let {protobufResult.addAllMoveCardInRemotePlayerHandcardsToBeMoved(it)}
        this.moveCardInHand_cardsToBeMoved?.map{ it.toString() }?.let {protobufResult.addAllMoveCardInHandcardsToBeMoved(it)}
        this.moveCardToHand_cardsToBeMoved?.map{ it.toString() }?.let {protobufResult.addAllMoveCardToHandcardsToBeMoved(it)}
        // Nullable scalars are set only inside ?.let, so the message records presence exactly for
        // the fields that were not null.
        this.takeCardFromStock_panningElseTapping?.let {protobufResult.takeCardFromStockpanningElseTapping = it}
        this.takeCardFromStock_insertInHandAtIndex?.let {protobufResult.takeCardFromStockinsertInHandAtIndex = it}
        this.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex?.let {protobufResult.takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex = it}
        this.createNewMeld_meldDestinationIndex?.let {protobufResult.createNewMeldmeldDestinationIndex = it}
        this.moveCardInRemotePlayerHand_moveToLeftElseToRight?.let {protobufResult.moveCardInRemotePlayerHandmoveToLeftElseToRight = it}
        this.moveCardInRemotePlayerHand_playerID?.let {protobufResult.moveCardInRemotePlayerHandplayerID = it}
        this.moveCardInHand_moveToLeftElseToRight?.let {protobufResult.moveCardInHandmoveToLeftElseToRight = it}
        this.moveCardInHand_playerID?.let {protobufResult.moveCardInHandplayerID = it}
        this.moveCardToHand_moveToLeftElseToRight?.let {protobufResult.moveCardToHandmoveToLeftElseToRight = it}
        this.moveCardToHand_playerID?.let {protobufResult.moveCardToHandplayerID = it}
        this.moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard?.let {protobufResult.moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard = it}
        this.moveMeld_destinationIndex?.let {protobufResult.moveMelddestinationIndex = it}
        this.focusScrollViewOnMeld_meldAtIndex?.let {protobufResult.focusScrollViewOnMeldmeldAtIndex = it}
        this.takeSmallStockInHandMove_playerHasDiscarded?.let {protobufResult.takeSmallStockInHandMoveplayerHasDiscarded = it}
        this.shuffledCardsForNextSmazzataOnline_shuffledCards?.let {protobufResult.shuffledCardsForNextSmazzataOnlineshuffledCards = it}
        this.takeCardFromStock_panningElseTapping?.let {protobufResult.takeCardFromStockpanningElseTapping = it}
        this.takeCardFromStock_insertInHandAtIndex?.let {protobufResult.takeCardFromStockinsertInHandAtIndex = it}
        this.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex?.let {protobufResult.takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex = it}
        this.takeCardFromDiscardPile_insertInHandAtIndex?.let {protobufResult.takeCardFromDiscardPileinsertInHandAtIndex = it}
        this.takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex?.let {protobufResult.takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex = it}
        this.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex?.let {protobufResult.createNewMeldTakingCardFromDiscardPilemeldDestinationIndex = it}
        // Position, value and color fields are converted with the toProtobuf of their own types,
        // inside the same null guard.
        this.attachCardToMeld_atPosition?.let {protobufResult.attachCardToMeldatPosition = it.toProtobuf()}
        this.assignValueAndColorToJoker_color?.let {protobufResult.assignValueAndColorToJokercolor = it.toProtobuf()}
        this.assignValueAndColorToJoker_value?.let {protobufResult.assignValueAndColorToJokervalue = it.toProtobuf()}
        this.attachCardToMeld_valueAssignedToCardIfJoker?.let {protobufResult.attachCardToMeldvalueAssignedToCardIfJoker = it.toProtobuf()}
        this.attachCardToMeld_colorAssignedToCardIfJoker?.let {protobufResult.attachCardToMeldcolorAssignedToCardIfJoker = it.toProtobuf()}
        // Single UIDs are written as decimal strings; for example, a Byte of -2 becomes "-2".
        this.createNewMeldTakingCardFromDiscardPile_takenCardUID?.let {protobufResult.createNewMeldTakingCardFromDiscardPiletakenCardUID = it.toString()}
        this.attachCardToMeld_toMeldContainingCardUID?.let {protobufResult.attachCardToMeldtoMeldContainingCardUID = it.toString()}
        this.attachCardReorderingMeld_toMeldContainingCardUID?.let {protobufResult.attachCardReorderingMeldtoMeldContainingCardUID = it.toString()}
        this.takeJokerFromMeld_takingCardUID?.let {protobufResult.takeJokerFromMeldtakingCardUID = it.toString()}
        this.takeJokerFromMeld_jokerUID?.let {protobufResult.takeJokerFromMeldjokerUID = it.toString()}
        this.replaceAndMoveJokerOrPinellaInMeld_replacingCardUID?.let {protobufResult.replaceAndMoveJokerOrPinellaInMeldreplacingCardUID = it.toString()}
        this.replaceAndMoveJokerOrPinellaInMeld_jokerUID?.let {protobufResult.replaceAndMoveJokerOrPinellaInMeldjokerUID = it.toString()}
        this.freeCardFromMeld_cardUID?.let {protobufResult.freeCardFromMeldcardUID = it.toString()}
        this.splitMeldFreeingCard_freedCardUID?.let {protobufResult.splitMeldFreeingCardfreedCardUID = it.toString()}
        this.takeJokerSplittingMeld_jokerUID?.let {protobufResult.takeJokerSplittingMeldjokerUID = it.toString()}
        this.splitMeldInsertingCard_sourceMeldContainingCardUID?.let {protobufResult.splitMeldInsertingCardsourceMeldContainingCardUID = it.toString()}
        this.moveCardInRemotePlayerHand_destinationCard?.let {protobufResult.moveCardInRemotePlayerHanddestinationCard = it.toString()}
        this.moveCardInHand_destinationCard?.let {protobufResult.moveCardInHanddestinationCard = it.toString()}
        this.moveCardToHand_destinationCard?.let {protobufResult.moveCardToHanddestinationCard = it.toString()}
        this.moveCardInMeld_cardToBeMoved?.let {protobufResult.moveCardInMeldcardToBeMoved = it.toString()}
        this.moveCardInMeld_destinationCard?.let {protobufResult.moveCardInMelddestinationCard = it.toString()}
        this.moveMeld_meldToBeMoved?.let {protobufResult.moveMeldmeldToBeMoved = it.toString()}
        this.assignValueAndColorToJoker_jokerID?.let {protobufResult.assignValueAndColorToJokerjokerID = it.toString()}
        this.focusScrollViewOnMeld_meldContainingCardUID?.let {protobufResult.focusScrollViewOnMeldmeldContainingCardUID = it.toString()}
        // Both maps convert keys to decimal strings and values to protobuf enums; for example, an
        // entry 4 to color C becomes "4" to C.toProtobuf(). A null map adds no entries.
        this.createNewMeld_newMeldCardsColorAssignedIfJoker?.mapKeys{ it.key.toString() }?.mapValues{ it.value.toProtobuf() }?.let {protobufResult.putAllCreateNewMeldnewMeldCardsColorAssignedIfJoker(it)}
        this.createNewMeld_newMeldCardsValueAssignedIfJoker?.mapKeys{ it.key.toString() }?.mapValues{ it.value.toProtobuf() }?.let {protobufResult.putAllCreateNewMeldnewMeldCardsValueAssignedIfJoker(it)}

        // build() returns the finished immutable message; the builder is not kept.
        return protobufResult.build()
    }
    //endregion

    //region deserialize
    companion object {
        /**
         * Reverses toProtobuf by rebuilding a move from a message. Every string UID is parsed back
         * with String.toByte, so a malformed or out-of-range string such as "200" throws
         * NumberFormatException and no move is returned.
         */
        fun fromProtobuf(
            input: PCPlayerMove
        ) : CPlayerMove {
            // The type, converted through CPlayerMoveType.fromProtobuf, and the focus flag go into
            // the constructor because both are vals that can only be set there.
            val result = CPlayerMove(
                type = CPlayerMoveType.fromProtobuf(
                    input.type
                ),
                requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution = input.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution
            )

            // This overwrites the random uuid the constructor generated, so the deserialized move
            // carries the same uuid as the move that was serialized.
            result.uuid = input.uuid

            // List fields are assigned unconditionally: a message with no entries gives an empty
            // list, never null.
            result.takeCardFromStock_takenCardsUIDS = input.takeCardFromStocktakenCardsUIDSList.map { it.toByte() }

            result.takeCardFromDiscardPile_takenCardsUIDS = input.takeCardFromDiscardPiletakenCardsUIDSList.map { it.toByte() }

            result.attachCardToMeld_cardToBeAttacchedUIDs = input.attachCardToMeldcardToBeAttacchedUIDsList.map { it.toByte() }

            result.attachCardReorderingMeld_cardToBeAttacchedUIDs = input.attachCardReorderingMeldcardToBeAttacchedUIDsList.map { it.toByte() }

            result.discardCardToDiscardPile_discardedCardUIDs = input.discardCardToDiscardPilediscardedCardUIDsList.map { it.toByte() }

            result.createNewMeld_newMeldCardsUIDS = input.createNewMeldnewMeldCardsUIDSList.map { it.toByte() }

            result.splitMeldInsertingCard_insertedCardUIDs = input.splitMeldInsertingCardinsertedCardUIDsList.map { it.toByte() }

            result.moveCardInRemotePlayerHand_cardsToBeMoved = input.moveCardInRemotePlayerHandcardsToBeMovedList.map { it.toByte() }

            result.moveCardInHand_cardsToBeMoved = input.moveCardInHandcardsToBeMovedList.map { it.toByte() }

            result.moveCardToHand_cardsToBeMoved = input.moveCardToHandcardsToBeMovedList.map { it.toByte() }

            // Scalars use the message's has checks so that fields toProtobuf never wrote come back
            // as null rather than as protobuf defaults such as false or 0.
            result.takeCardFromStock_panningElseTapping = if (input.hasTakeCardFromStockpanningElseTapping()) input.takeCardFromStockpanningElseTapping else null
            result.takeCardFromStock_insertInHandAtIndex = if (input.hasTakeCardFromStockinsertInHandAtIndex()) input.takeCardFromStockinsertInHandAtIndex else null
            result.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex = if (input.hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex()) input.takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex else null
            result.createNewMeld_meldDestinationIndex = if (input.hasCreateNewMeldmeldDestinationIndex()) input.createNewMeldmeldDestinationIndex else null
            result.moveCardInRemotePlayerHand_moveToLeftElseToRight = if (input.hasMoveCardInRemotePlayerHandmoveToLeftElseToRight()) input.moveCardInRemotePlayerHandmoveToLeftElseToRight else null
            result.moveCardInRemotePlayerHand_playerID = if (input.hasMoveCardInRemotePlayerHandplayerID()) input.moveCardInRemotePlayerHandplayerID else null
            result.moveCardInHand_moveToLeftElseToRight = if (input.hasMoveCardInHandmoveToLeftElseToRight()) input.moveCardInHandmoveToLeftElseToRight else null
            result.moveCardInHand_playerID = if (input.hasMoveCardInHandplayerID()) input.moveCardInHandplayerID else null
            result.moveCardToHand_moveToLeftElseToRight = if (input.hasMoveCardToHandmoveToLeftElseToRight()) input.moveCardToHandmoveToLeftElseToRight else null
            result.moveCardToHand_playerID = if (input.hasMoveCardToHandplayerID()) input.moveCardToHandplayerID else null
            result.moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard = if (input.hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard()) input.moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard else null
            result.moveMeld_destinationIndex = if (input.hasMoveMelddestinationIndex()) input.moveMelddestinationIndex else null
            result.focusScrollViewOnMeld_meldAtIndex = if (input.hasFocusScrollViewOnMeldmeldAtIndex()) input.focusScrollViewOnMeldmeldAtIndex else null
            result.takeSmallStockInHandMove_playerHasDiscarded = if (input.hasTakeSmallStockInHandMoveplayerHasDiscarded()) input.takeSmallStockInHandMoveplayerHasDiscarded else null
            result.shuffledCardsForNextSmazzataOnline_shuffledCards = if (input.hasShuffledCardsForNextSmazzataOnlineshuffledCards()) input.shuffledCardsForNextSmazzataOnlineshuffledCards else null
            result.takeCardFromStock_panningElseTapping = if (input.hasTakeCardFromStockpanningElseTapping()) input.takeCardFromStockpanningElseTapping else null
            result.takeCardFromStock_insertInHandAtIndex = if (input.hasTakeCardFromStockinsertInHandAtIndex()) input.takeCardFromStockinsertInHandAtIndex else null
            result.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex = if (input.hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex()) input.takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex else null
            result.takeCardFromDiscardPile_insertInHandAtIndex = if (input.hasTakeCardFromDiscardPileinsertInHandAtIndex()) input.takeCardFromDiscardPileinsertInHandAtIndex else null
            result.takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex = if (input.hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex()) input.takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex else null
            result.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex = if (input.hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex()) input.createNewMeldTakingCardFromDiscardPilemeldDestinationIndex else null
            // Position, color and value fields are rebuilt with the matching fromProtobuf of their
            // Kotlin types, and only when the message reports them present.
            result.attachCardToMeld_atPosition = if (input.hasAttachCardToMeldatPosition()) AttachCardPosition.fromProtobuf(input.attachCardToMeldatPosition) else null
            result.assignValueAndColorToJoker_color = if (input.hasAssignValueAndColorToJokercolor()) CCardColor.fromProtobuf(input.assignValueAndColorToJokercolor) else null
            result.assignValueAndColorToJoker_value = if (input.hasAssignValueAndColorToJokervalue()) CCardValue.fromProtobuf(input.assignValueAndColorToJokervalue) else null
            result.attachCardToMeld_valueAssignedToCardIfJoker = if (input.hasAttachCardToMeldvalueAssignedToCardIfJoker()) CCardValue.fromProtobuf(input.attachCardToMeldvalueAssignedToCardIfJoker) else null
            result.attachCardToMeld_colorAssignedToCardIfJoker = if (input.hasAttachCardToMeldcolorAssignedToCardIfJoker()) CCardColor.fromProtobuf(input.attachCardToMeldcolorAssignedToCardIfJoker) else null
            // Each UID string is parsed back to a Byte; for example, "-2" gives -2, matching what
            // toProtobuf wrote.
            result.createNewMeldTakingCardFromDiscardPile_takenCardUID = if (input.hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID()) input.createNewMeldTakingCardFromDiscardPiletakenCardUID.toByte() else null
            result.attachCardToMeld_toMeldContainingCardUID = if (input.hasAttachCardToMeldtoMeldContainingCardUID()) input.attachCardToMeldtoMeldContainingCardUID.toByte() else null
            result.attachCardReorderingMeld_toMeldContainingCardUID = if (input.hasAttachCardReorderingMeldtoMeldContainingCardUID()) input.attachCardReorderingMeldtoMeldContainingCardUID.toByte() else null
            result.takeJokerFromMeld_takingCardUID = if (input.hasTakeJokerFromMeldtakingCardUID()) input.takeJokerFromMeldtakingCardUID.toByte() else null
            result.takeJokerFromMeld_jokerUID = if (input.hasTakeJokerFromMeldjokerUID()) input.takeJokerFromMeldjokerUID.toByte() else null
            result.replaceAndMoveJokerOrPinellaInMeld_replacingCardUID = if (input.hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID()) input.replaceAndMoveJokerOrPinellaInMeldreplacingCardUID.toByte() else null
            result.replaceAndMoveJokerOrPinellaInMeld_jokerUID = if (input.hasReplaceAndMoveJokerOrPinellaInMeldjokerUID()) input.replaceAndMoveJokerOrPinellaInMeldjokerUID.toByte() else null
            result.freeCardFromMeld_cardUID = if (input.hasFreeCardFromMeldcardUID()) input.freeCardFromMeldcardUID.toByte() else null
            result.splitMeldFreeingCard_freedCardUID = if (input.hasSplitMeldFreeingCardfreedCardUID()) input.splitMeldFreeingCardfreedCardUID.toByte() else null
            result.takeJokerSplittingMeld_jokerUID = if (input.hasTakeJokerSplittingMeldjokerUID()) input.takeJokerSplittingMeldjokerUID.toByte() else null
            result.splitMeldInsertingCard_sourceMeldContainingCardUID = if (input.hasSplitMeldInsertingCardsourceMeldContainingCardUID()) input.splitMeldInsertingCardsourceMeldContainingCardUID.toByte() else null
            result.moveCardInRemotePlayerHand_destinationCard = if (input.hasMoveCardInRemotePlayerHanddestinationCard()) input.moveCardInRemotePlayerHanddestinationCard.toByte() else null
            result.moveCardInHand_destinationCard = if (input.hasMoveCardInHanddestinationCard()) input.moveCardInHanddestinationCard.toByte() else null
            result.moveCardToHand_destinationCard = if (input.hasMoveCardToHanddestinationCard()) input.moveCardToHanddestinationCard.toByte() else null
            result.moveCardInMeld_cardToBeMoved = if (input.hasMoveCardInMeldcardToBeMoved()) input.moveCardInMeldcardToBeMoved.toByte() else null
            result.moveCardInMeld_destinationCard = if (input.hasMoveCardInMelddestinationCard()) input.moveCardInMelddestinationCard.toByte() else null
            // The meld reference is read as a String without parsing, mirroring how it was
            // written.
            result.moveMeld_meldToBeMoved = if (input.hasMoveMeldmeldToBeMoved()) input.moveMeldmeldToBeMoved else null
            result.assignValueAndColorToJoker_jokerID = if (input.hasAssignValueAndColorToJokerjokerID()) input.assignValueAndColorToJokerjokerID.toByte() else null
            result.focusScrollViewOnMeld_meldContainingCardUID = if (input.hasFocusScrollViewOnMeldmeldContainingCardUID()) input.focusScrollViewOnMeldmeldContainingCardUID.toByte() else null

            // mapValues converts the protobuf enums first, then mapKeys parses the string keys to
            // Byte. If two keys parse to the same Byte, as "5" and "05" would, the later entry
            // overwrites the earlier one. The result is copied with toMutableMap and always
            // assigned, so the map is empty rather than null when the message has no entries.
            input.createNewMeldnewMeldCardsColorAssignedIfJokerMap.mapValues{ CCardColor.fromProtobuf(it.value) }.mapKeys{ it.key.toByte() }.let{ result.createNewMeld_newMeldCardsColorAssignedIfJoker = it.toMutableMap() }
            input.createNewMeldnewMeldCardsValueAssignedIfJokerMap.mapValues{ CCardValue.fromProtobuf(it.value) }.mapKeys{ it.key.toByte() }.let{ result.createNewMeld_newMeldCardsValueAssignedIfJoker = it.toMutableMap() }

            // Lists and maps were rebuilt by map, mapKeys and mapValues, so the returned move
            // holds no reference to the input message object or its collections.
            return result
        }
    }
    //endregion

}
