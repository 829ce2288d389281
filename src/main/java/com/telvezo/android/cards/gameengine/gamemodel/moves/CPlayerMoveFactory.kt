/*
 * Builds CPlayerMove objects, one builder per CPlayerMoveType, so callers need not know which
 * fields belong to which move. Every builder creates a CPlayerMove with a fixed type, fills only
 * the fields whose names carry that type's prefix inside an apply block, and returns the object;
 * fields of other move types keep whatever CPlayerMove gives them. Fourteen builders pass true as
 * the constructor's second argument, buildFocusScrollViewOnMeld passes false, and the rest omit it
 * and take CPlayerMove's default. The object holds no state, so builders can be called in any
 * order and repeatedly.
 */
package com.telvezo.android.cards.gameengine.gamemodel.moves

import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition

object CPlayerMoveFactory {

    /**
     * Returns a move carrying only its type: no prefixed field is filled and the second
     * constructor argument is left at its default, so any field the handler of that type reads
     * must already have a usable default in CPlayerMove.
     */
    fun buildCPlayerMove(type: CPlayerMoveType): CPlayerMove {
        return CPlayerMove(type)
    }

    /**
     * Cards are given as a list of UIDs, so one move can take several cards; when the caller gives
     * no insertion point the index stays -1 and the before/after flag stays null, and these values
     * are stored unchanged for the handler to interpret.
     */
    fun buildTakeCardFromStock(
        takeCardFromStock_takenCardsUIDS: List<Byte>,
        takeCardFromStock_panningElseTapping: Boolean = false,
        takeCardFromStock_insertInHandAtIndex: Int = -1,
        takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex: Boolean? = null
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.takeCardFromStock).apply {
            // The this. prefix is required because each parameter has the same name as the
            // property; without it the assignment would target the read-only parameter and not
            // compile.
            this.takeCardFromStock_takenCardsUIDS = takeCardFromStock_takenCardsUIDS
            this.takeCardFromStock_panningElseTapping = takeCardFromStock_panningElseTapping
            this.takeCardFromStock_insertInHandAtIndex = takeCardFromStock_insertInHandAtIndex
            this.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex = takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex
        }
    }
    /**
     * Same shape as buildTakeCardFromStock minus the panning flag, with the same -1 and null
     * defaults for the insertion point.
     */
    fun buildTakeCardFromDiscardPile(
        takeCardFromDiscardPile_takenCardsUIDS : List<Byte>,
        takeCardFromDiscardPile_insertInHandAtIndex : Int = -1,
        takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex : Boolean? = null
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.takeCardFromDiscardPile).apply {
            this.takeCardFromDiscardPile_takenCardsUIDS = takeCardFromDiscardPile_takenCardsUIDS
            this.takeCardFromDiscardPile_insertInHandAtIndex = takeCardFromDiscardPile_insertInHandAtIndex
            this.takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex = takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex
        }
    }
    /**
     * Takes a single card UID rather than a list, and the destination index has no default, unlike
     * buildCreateNewMeld where it defaults to -1.
     */
    fun buildCreateNewMeldTakingCardFromDiscardPile(
        createNewMeldTakingCardFromDiscardPile_takenCardUID : Byte,
        createNewMeldTakingCardFromDiscardPile_meldDestinationIndex: Int
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.createNewMeldTakginCardFromDiscardPile,true).apply {
            this.createNewMeldTakingCardFromDiscardPile_takenCardUID = createNewMeldTakingCardFromDiscardPile_takenCardUID
            this.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex = createNewMeldTakingCardFromDiscardPile_meldDestinationIndex
        }
    }
    /**
     * The target meld is identified by the UID of a card already in it, not by an index. Both
     * joker fields default to notAssigned, so attaching ordinary cards needs only the position,
     * the card list and the target card UID.
     */
    fun buildAttachCardToMeld(attachCardToMeld_atPosition: AttachCardPosition,
                              attachCardToMeld_cardToBeAttacchedUIDs : List<Byte>,
                              attachCardToMeld_toMeldContainingCardUID : Byte,
                              attachCardToMeld_valueAssignedToCardIfJoker : CCardValue = CCardValue.notAssigned,
                              attachCardToMeld_colorAssignedToCardIfJoker : CCardColor = CCardColor.notAssigned
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.attachCardToMeld,true).apply {
            this.attachCardToMeld_toMeldContainingCardUID = attachCardToMeld_toMeldContainingCardUID
            this.attachCardToMeld_atPosition = attachCardToMeld_atPosition
            this.attachCardToMeld_cardToBeAttacchedUIDs = attachCardToMeld_cardToBeAttacchedUIDs
            this.attachCardToMeld_valueAssignedToCardIfJoker = attachCardToMeld_valueAssignedToCardIfJoker
            this.attachCardToMeld_colorAssignedToCardIfJoker = attachCardToMeld_colorAssignedToCardIfJoker
        }
    }
    /**
     * Unlike buildAttachCardToMeld this variant stores no attach position and no joker value or
     * color.
     */
    fun buildAttachCardReorderingMeld(attachCardReorderingMeld_cardToBeAttacchedUIDs : List<Byte>,
                                      attachCardReorderingMeld_toMeldContainingCardUID : Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.attachCardReorderingMeld,true).apply {
            this.attachCardReorderingMeld_cardToBeAttacchedUIDs = attachCardReorderingMeld_cardToBeAttacchedUIDs
            this.attachCardReorderingMeld_toMeldContainingCardUID = attachCardReorderingMeld_toMeldContainingCardUID
        }
    }
    /**
     * Stores two UIDs: the card given in exchange and the joker being taken from the meld.
     */
    fun buildTakeJokerFromMeld(
        takeJokerFromMeld_takingCardUID : Byte,
        takeJokerFromMeld_jokerUID : Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.takeJokerFromMeld,true).apply {
            this.takeJokerFromMeld_takingCardUID = takeJokerFromMeld_takingCardUID
            this.takeJokerFromMeld_jokerUID = takeJokerFromMeld_jokerUID
        }
    }
    /**
     * Same two-UID shape as buildTakeJokerFromMeld, but stored in the
     * replaceAndMoveJokerOrPinellaInMeld fields under its own type.
     */
    fun buildReplaceAndMoveJokerOrPinellaInMeld(
        replaceAndMoveJokerOrPinellaInMeld_replacingCardUID : Byte,
        replaceAndMoveJokerOrPinellaInMeld_jokerUID: Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld,true).apply {
            this.replaceAndMoveJokerOrPinellaInMeld_replacingCardUID = replaceAndMoveJokerOrPinellaInMeld_replacingCardUID
            this.replaceAndMoveJokerOrPinellaInMeld_jokerUID = replaceAndMoveJokerOrPinellaInMeld_jokerUID
        }
    }
    /**
     * A list of UIDs, so more than one card can be recorded as discarded in a single move.
     */
    fun buildDiscardCardToDiscardPile(
        discardCardToDiscardPile_discardedCardUIDs: List<Byte>
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.discardCardToDiscardPile,true).apply {
            this.discardCardToDiscardPile_discardedCardUIDs = discardCardToDiscardPile_discardedCardUIDs
        }
    }
    /**
     * Both maps are keyed by card UID, so only joker entries need appear; for cards [3, 7, 12]
     * with 12 a joker, each map would hold just the key 12. The destination index defaults to -1
     * when the caller does not place the meld.
     */
    fun buildCreateNewMeld(
        createNewMeld_newMeldCardsUIDS: List<Byte>,
        createNewMeld_newMeldCardsColorAssignedIfJoker : Map<Byte,CCardColor>,
        createNewMeld_newMeldCardsValueAssignedIfJoker : Map<Byte,CCardValue>,
        createNewMeld_meldDestinationIndex : Int = -1
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.createNewMeld,true).apply {
            this.createNewMeld_newMeldCardsUIDS = createNewMeld_newMeldCardsUIDS
            this.createNewMeld_newMeldCardsColorAssignedIfJoker = createNewMeld_newMeldCardsColorAssignedIfJoker
            this.createNewMeld_newMeldCardsValueAssignedIfJoker = createNewMeld_newMeldCardsValueAssignedIfJoker
            this.createNewMeld_meldDestinationIndex = createNewMeld_meldDestinationIndex
        }
    }
    /**
     * Each of the next three builders stores one card UID in its own type-prefixed field and
     * nothing else.
     */
    fun buildFreeCardFromMeld(
        freeCardFromMeld_cardUID: Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.freeCardFromMeld,true).apply {
            this.freeCardFromMeld_cardUID = freeCardFromMeld_cardUID
        }
    }
    fun buildSplitMeldFreeingCard(
        splitMeldFreeingCard_freedCardUID : Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.splitMeldFreeingCard,true).apply {
            this.splitMeldFreeingCard_freedCardUID = splitMeldFreeingCard_freedCardUID
        }
    }
    fun buildTakeJokerSplittingMeld(
        takeJokerSplittingMeld_jokerUID : Byte
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.takeJokerSplittingMeld,true).apply {
            this.takeJokerSplittingMeld_jokerUID = takeJokerSplittingMeld_jokerUID
        }
    }
    /**
     * Several cards can be inserted, and the meld being split is identified by the UID of a card
     * it contains.
     */
    fun buildSplitMeldInsertingCard(
        splitMeldInsertingCard_insertedCardUIDs: List<Byte>,
        splitMeldInsertingCard_sourceMeldContainingCardUID: Byte) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.splitMeldInsertingCard, true).apply {
            this.splitMeldInsertingCard_insertedCardUIDs = splitMeldInsertingCard_insertedCardUIDs
            this.splitMeldInsertingCard_sourceMeldContainingCardUID = splitMeldInsertingCard_sourceMeldContainingCardUID
        }
    }
    /**
     * The destination card is nullable, so a caller may give no reference card; the list is typed
     * MutableList, unlike buildMoveCardToHand, and is stored as passed.
     */
    fun buildMoveCardInHand(
        moveCardInHand_cardsToBeMoved : MutableList<Byte>,
        moveCardInHand_destinationCard : Byte?,
        moveCardInHand_moveToLeftElseToRight : Boolean,
        moveCardInHand_playerID: String
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.moveCardInHand).apply {
            this.moveCardInHand_cardsToBeMoved = moveCardInHand_cardsToBeMoved
            this.moveCardInHand_destinationCard = moveCardInHand_destinationCard
            this.moveCardInHand_moveToLeftElseToRight = moveCardInHand_moveToLeftElseToRight
            this.moveCardInHand_playerID = moveCardInHand_playerID
        }
    }
    /**
     * Same fields as buildMoveCardInHand; only the move type and the prefix of the fields filled
     * differ, and neither builder passes a second constructor argument.
     */
    fun buildMoveCardInRemotePlayerHand(
        moveCardInRemotePlayerHand_cardsToBeMoved: MutableList<Byte>,
        moveCardInRemotePlayerHand_destinationCard: Byte?,
        moveCardInRemotePlayerHand_moveToLeftElseToRight: Boolean,
        moveCardInRemotePlayerHand_playerID: String
    ): CPlayerMove {
        return CPlayerMove(CPlayerMoveType.moveCardInRemotePlayerHand).apply {
            this.moveCardInRemotePlayerHand_cardsToBeMoved = moveCardInRemotePlayerHand_cardsToBeMoved
            this.moveCardInRemotePlayerHand_destinationCard = moveCardInRemotePlayerHand_destinationCard
            this.moveCardInRemotePlayerHand_moveToLeftElseToRight = moveCardInRemotePlayerHand_moveToLeftElseToRight
            this.moveCardInRemotePlayerHand_playerID = moveCardInRemotePlayerHand_playerID
        }
    }
    /**
     * Same parameter shape as the in-hand moves but takes a read-only List and, unlike them,
     * passes true to the constructor.
     */
    fun buildMoveCardToHand(
        moveCardToHand_cardsToBeMoved : List<Byte>,
        moveCardToHand_destinationCard : Byte?,
        moveCardToHand_moveToLeftElseToRight : Boolean,
        moveCardToHand_playerID: String
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.moveCardToHand,true).apply {
            this.moveCardToHand_cardsToBeMoved = moveCardToHand_cardsToBeMoved
            this.moveCardToHand_destinationCard = moveCardToHand_destinationCard
            this.moveCardToHand_moveToLeftElseToRight = moveCardToHand_moveToLeftElseToRight
            this.moveCardToHand_playerID = moveCardToHand_playerID
        }
    }
    /**
     * Moves exactly one card; the boolean chooses after (true) or before (false) the destination
     * card, as a preference that this builder stores without checking.
     */
    fun buildMoveCardInMeld(
        moveCardInMeld_cardToBeMoved : Byte,
        moveCardInMeld_destinationCard : Byte,
        moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard : Boolean
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.moveCardInMeld,true).apply {
            this.moveCardInMeld_cardToBeMoved = moveCardInMeld_cardToBeMoved
            this.moveCardInMeld_destinationCard = moveCardInMeld_destinationCard
            this.moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard = moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard
        }
    }
    /**
     * The meld is identified by a String here, while the other meld moves use a card UID.
     */
    fun buildMoveMeld(moveMeld_meldToBeMoved: String,
        moveMeld_destinationIndex: Int
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.moveMeld,true).apply {
            this.moveMeld_meldToBeMoved = moveMeld_meldToBeMoved
            this.moveMeld_destinationIndex = moveMeld_destinationIndex
        }
    }
    /**
     * Color and value have no defaults, so a caller must supply both together in one move.
     */
    fun buildAssignValueAndColorToJoker(
        assignValueAndColorToJoker_jokerID : Byte,
        assignValueAndColorToJoker_color : CCardColor,
        assignValueAndColorToJoker_value : CCardValue,
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.assignValueAndColorToJoker).apply {
            this.assignValueAndColorToJoker_jokerID = assignValueAndColorToJoker_jokerID
            this.assignValueAndColorToJoker_color = assignValueAndColorToJoker_color
            this.assignValueAndColorToJoker_value = assignValueAndColorToJoker_value
        }
    }
    /**
     * Both targets are optional and default to null; this builder does not check that either is
     * set, so a move with neither can be built. It is the only builder that passes false
     * explicitly.
     */
    fun buildFocusScrollViewOnMeld(
        focusScrollViewOnMeld_meldContainingCardUID: Byte? = null,
        focusScrollViewOnMeld_meldAtIndex: Int? = null
    ): CPlayerMove {
        return CPlayerMove(CPlayerMoveType.focusScrollViewOnMeld,false).apply {
            this.focusScrollViewOnMeld_meldContainingCardUID = focusScrollViewOnMeld_meldContainingCardUID
            this.focusScrollViewOnMeld_meldAtIndex = focusScrollViewOnMeld_meldAtIndex
        }
    }
    /**
     * Stores a single flag recording whether the player has already discarded.
     */
    fun buildTakeSmallStockInHandMove(
        takeSmallStockInHandMove_playerHasDiscarded : Boolean
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.takeSmallStockInHand).apply {
            this.takeSmallStockInHandMove_playerHasDiscarded = takeSmallStockInHandMove_playerHasDiscarded
        }
    }

    /**
     * The shuffled cards travel as one String that is stored as given; nothing here parses or
     * validates it.
     */
    fun buildShuffledCardsForNextSmazzataOnline(
        shuffledCardsForNextSmazzataOnline_shuffledCards : String
    ) : CPlayerMove {
        return CPlayerMove(CPlayerMoveType.shuffledCardsForNextSmazzataOnline).apply {
            this.shuffledCardsForNextSmazzataOnline_shuffledCards = shuffledCardsForNextSmazzataOnline_shuffledCards
        }
    }

}
