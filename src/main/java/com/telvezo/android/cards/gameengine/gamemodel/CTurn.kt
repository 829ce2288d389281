/*
 * Records one player's turn: who played, the hand size and meld count at its start, an optional
 * flag for the first turn after the deal, and the ordered moves appended through add. Every query
 * method scans that same move list by move type, so each answer depends on move order and on which
 * moves have been added so far. copy gives a snapshot with its own list, and fromProtobuf and
 * toProtobuf convert to and from the PCTurn message.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType

/**
 * The moves list passed here becomes the turn's own storage, so a caller still holding it sees
 * every later add.
 */
class CTurn (
        uid: Int,
        playerID: String,
        numberOfCardsInPlayerHandAtTurnBegin : Int,
        numberOfPlayerCreatedMeldsAtTurnBegin : Int,
        firstTurnPlayedAfterDealingCards : Boolean? = false,
        moves: MutableList<CPlayerMove>
)
{
    /**
     * Starts the turn with a fresh empty move list and a non-null flag.
     */
    constructor(
            uid: Int,
            playerID: String,
            numberOfCardsInPlayerHandAtTurnBegin : Int,
            numberOfPlayerCreatedMeldsAtTurnBegin : Int,
            firstTurnPlayedAfterDealingCards : Boolean = false
    ) : this(uid, playerID, numberOfCardsInPlayerHandAtTurnBegin, numberOfPlayerCreatedMeldsAtTurnBegin, firstTurnPlayedAfterDealingCards, mutableListOf())

    val UID = uid
    var playerID = playerID; private set
    val numberOfCardsInPlayerHandAtTurnBegin = numberOfCardsInPlayerHandAtTurnBegin
    val numberOfPlayerCreatedMeldsAtTurnBegin = numberOfPlayerCreatedMeldsAtTurnBegin

    /**
     * This flag can be null only through the primary constructor; the getter below reads null as
     * false, and toProtobuf leaves the field unset for null.
     */
    private var firstTurnPlayedAfterDealingCards = firstTurnPlayedAfterDealingCards
    val isFirstTurnPlayedAfterDealingCards : Boolean
        get () {
            return this.firstTurnPlayedAfterDealingCards ?: false
        }

    fun updatePlayerId(inplayerID : String) {
        this.playerID = inplayerID
    }

    private var moves : MutableList<CPlayerMove> = moves
    /**
     * Returns the live internal list, not a copy, so changes made through it alter every query
     * below.
     */
    val allMoves_toBeUsedOnlyForDebug: MutableList<CPlayerMove>
        get() = this.moves
    val significativeMoves : List<CPlayerMove>
            get () {
        return moves.filter { it.isSignificativeMove }
    }

    fun add(move: CPlayerMove) {
        moves.add(move)
    }
    /**
     * The new turn gets its own list, but the CPlayerMove objects are shared, so changing a move
     * affects both turns.
     */
    fun copy (): CTurn {
        return CTurn(this.UID, this.playerID, this.numberOfCardsInPlayerHandAtTurnBegin, this.numberOfPlayerCreatedMeldsAtTurnBegin, this.firstTurnPlayedAfterDealingCards, this.moves.toMutableList())
    }

    /**
     * Creating a new meld with a card from the discard pile counts as taking a card, alongside the
     * two plain take moves.
     */
    fun playerTookACardInHisHand () : Boolean {
        return moves.any { it.type ===
                CPlayerMoveType.takeCardFromDiscardPile ||
                it.type ===
                CPlayerMoveType.takeCardFromStock ||
                it.type ===
                CPlayerMoveType.createNewMeldTakginCardFromDiscardPile
        }
    }

    fun playerTookACardFromStockInHisHand () : Boolean {
        return moves.any { it.type === CPlayerMoveType.takeCardFromStock }
    }

    fun playerDiscardedAACardOrAlreadyPassedTurnToNextPlayer () : Boolean {
        return moves.any { it.type === CPlayerMoveType.discardCardToDiscardPile ||
                it.type === CPlayerMoveType.passTurnToNextPlayer }
    }

    /**
     * Reads card UIDs only from the first take-from-stock move, the first take-from-discard-pile
     * move and the first discard move, and ignores later moves of the same types. Because the
     * result is a set, a card that is taken and then discarded appears once: taking card 12 from
     * the stock and discarding card 12 yields {12}.
     */
    fun takenAndDiscardedCards (): Set<Byte> {
        val takenAndDiscardedCards = mutableSetOf<Byte>()
        // A turn made of a single pass has no cards to report.
        if (containsOnlyOnePassTurnMove()){
            return takenAndDiscardedCards
        }
        moves.firstOrNull { it.type ===
                CPlayerMoveType.takeCardFromStock
        }?.let { takeCardFromStockMove ->
            takeCardFromStockMove.takeCardFromStock_takenCardsUIDS?.let {
                takenAndDiscardedCards.addAll(it)
            }
        }
        moves.firstOrNull { it.type ===
                CPlayerMoveType.takeCardFromDiscardPile
        }?.let { takeCardFromDiscardPileMove ->
            takeCardFromDiscardPileMove.takeCardFromDiscardPile_takenCardsUIDS?.let {
                takenAndDiscardedCards.addAll(it)
            }
        }
        moves.firstOrNull { it.type ===
                CPlayerMoveType.discardCardToDiscardPile
        }?.let { discardCardToDiscardPileMove ->
            discardCardToDiscardPileMove.discardCardToDiscardPile_discardedCardUIDs?.let {
                takenAndDiscardedCards.addAll(it)
            }
        }
        return takenAndDiscardedCards
    }

    fun containsOnlyOnePassTurnMove () : Boolean {
        return this.moves.size === 1 &&
                this.moves.first().type === CPlayerMoveType.passTurnToNextPlayer
    }

    fun containsPassTurnMove () : Boolean {
        return this.moves.any { it.type === CPlayerMoveType.passTurnToNextPlayer }
    }

    /**
     * Accepts four shapes, in this order: [pass], [take, discard], [take, discard, pass] and
     * [take, discard, moveJokersAtTheirRightLocationInMeld, pass], where take comes from the stock
     * or the discard pile. An empty list and a meld created from the discard pile both return
     * false.
     */
    fun containsOnlyMovesNonModifyingTheGameField () : Boolean {
        // No accepted shape has more than four moves, so a longer list fails before any type
        // check.
        if (moves.size > 4) {
            return false
        } else if (containsOnlyOnePassTurnMove()) {
            return true
        }
        return  if (moves.size === 2 && (
                    moves.first().type === CPlayerMoveType.takeCardFromStock || moves.first().type === CPlayerMoveType.takeCardFromDiscardPile) &&
            moves.last().type === CPlayerMoveType.discardCardToDiscardPile) {
                    true
                } else if (moves.size === 3 && (
                        moves[0].type === CPlayerMoveType.takeCardFromStock || moves[0].type === CPlayerMoveType.takeCardFromDiscardPile) &&
                        moves[1].type === CPlayerMoveType.discardCardToDiscardPile &&
                        moves[2].type === CPlayerMoveType.passTurnToNextPlayer
                        ) {
                            true
                        } else if (moves.size === 4 && (
                                moves[0].type === CPlayerMoveType.takeCardFromStock || moves[0].type === CPlayerMoveType.takeCardFromDiscardPile) &&
                                (moves[1] as CPlayerMove).type === CPlayerMoveType.discardCardToDiscardPile &&
                                (moves[2] as CPlayerMove).type === CPlayerMoveType.moveJokersAtTheirRightLocationInMeld &&
                                (moves[3] as CPlayerMove).type === CPlayerMoveType.passTurnToNextPlayer
                ) {
                            true
                        } else {
                            false
                            }
        }

    val containsAtLeastOneTakeJokerFromMeldMove : Boolean
        get () {
            return moves.any { it.isTakeJokerFromMeldMove }
        }

    val takeJokerFromMeldMoves : List<CPlayerMove> get() {
        return moves.filter { it.isTakeJokerFromMeldMove }
    }

    companion object {
        /**
         * A message without the optional first-turn field gives false, so a null flag comes back
         * as false after a round trip.
         */
        fun fromProtobuf(input: PCTurn): CTurn {
            return CTurn(
                    input.uid,
                    input.playerID,
                    input.numberOfCardsInPlayerHandAtTurnBegin,
                    input.numberOfPlayerCreatedMeldsAtTurnBegin,
                    if (input.hasFirstTurnPlayedAfterDealingCards()) input.firstTurnPlayedAfterDealingCards else false,
                    input.movesList.map { CPlayerMove.fromProtobuf(it) }.toMutableList()
            )
        }
    }

    fun toProtobuf() : PCTurn {
        return PCTurn.newBuilder().apply {
            setUID(UID)
            setPlayerID(this@CTurn.playerID)
            setNumberOfCardsInPlayerHandAtTurnBegin(this@CTurn.numberOfCardsInPlayerHandAtTurnBegin)
            setNumberOfPlayerCreatedMeldsAtTurnBegin(this@CTurn.numberOfPlayerCreatedMeldsAtTurnBegin)
            // Moves are written in list order, and the order-sensitive checks above depend on that
            // order after fromProtobuf reads them back.
            addAllMoves(moves.map { it.toProtobuf() })
            if (this@CTurn.firstTurnPlayedAfterDealingCards !== null) {
                setFirstTurnPlayedAfterDealingCards(this@CTurn.firstTurnPlayedAfterDealingCards!!)
            }
        }.build() }
}
