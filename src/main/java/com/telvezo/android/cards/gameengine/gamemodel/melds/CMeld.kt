/*
 * Models one meld on the table: an ordered list of cards plus per-meld flags (temporary, broken,
 * hidden, touched by a non-south player, last modification time) and the rule queries used while
 * playing it. Every validity question turns the cards into ECards with GeneratorDataFactory and
 * asks GameManager.meldsChecker. Some of those checks (isSequence,
 * checkMeldCardsValidityReorderingThemIfNecessary) write a reordered card list back into the meld.
 * Every mutator first reads the current player from GameManager to update the non-south flag. The
 * joker and pinella moves are switched on or off by Settings flags, and the meld round-trips
 * through the PCMeld protobuf message.
 */
package com.telvezo.android.cards.gameengine.gamemodel.melds

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.PCMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canReplaceAndMoveJokerOrPinellaInItsMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerOrPinellaFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeStrictJokerFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.decksCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.pokerOfJokersAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos

import java.util.Collections
import java.util.Date
import java.util.UUID

/**
 * Cards live in _cards and are identified by their byte UID; the meld itself is identified by
 * uuid, which copy, temporaryCopy and the protobuf round-trip all keep.
 */
class CMeld {
    /**
     * Snapshot of the meld as a move: card UIDs in meld order, plus the assigned color and value
     * of each joker or pinella keyed by UID; natural cards get no map entries.
     */
    data class CPlayerMoveParameters (
        val meldCardsUIDS: List<Byte>,
        val cardsColorAssignedIfJoker: Map<Byte , CCardColor>,
        val cardsValueAssignedIfJoker: Map<Byte , CCardValue>
    )

    /**
     * Returned by removeCard; the location is computed against the list before removal, so
     * removing the only card of a meld reports begin.
     */
    data class RemoveCardResult (
        val removedCard: CCard,
        val removedCardLocation: RemoveCardLocation,
        val meldIsEmptyAfterRemoval: Boolean
    )
    enum class RemoveCardLocation { begin , middle , end }

    /**
     * On failure both flags are false and the position is null. On success, each flag says whether
     * incards must be reversed for that edge; the flag for an edge that did not validate is false.
     */
    data class CanAttachResult (
        val success: Boolean,
        val revertingInputCardsIfInsertedAtBegin: Boolean?,
        val revertingInputCardsIfAppendedAtEnd: Boolean?,
        val possibleAttachPosition: PossibleAttachPosition?
    )
    enum class PossibleAttachPosition {
        appendAtEnd ,
        insertAtBegin ,
        bothEdges
    }

    /**
     * splitIndex is the index in cards of the highest inner card matched by an input card, or null
     * when success is false.
     */
    data class CanBeSplittedResult (
        val success: Boolean,
        val splitIndex: Int?
    )

    /**
     * This and the three result types below pair success with the meld card the move acts on; that
     * card is null whenever success is false.
     */
    data class CanTakeJokerOrPinellaResult (
        val success: Boolean,
        val jokerOrPinella: CCard?,
    )

    data class CanReplaceAndMoveJokerOrPinellaInItsMeldResult (
        val success: Boolean,
        val jokerOrPinella: CCard?,
    )

    data class CanTakeStrictJokerResult (
        val success: Boolean,
        val strictJoker: CCard?
    )

    data class CanAttachByMovingExternalJokerOrPinellaResult (
        val success: Boolean,
        val jokerOrPinella: CCard?
    )

    // mutable storage, exposed read-only through cards
    private var _cards: MutableList<CCard> = mutableListOf()
    /**
     * The getter hands out the same list object as _cards, not a copy; because isSequence and the
     * deserializer can assign a new list to _cards, a reference held across those calls can go
     * stale.
     */
    val cards: List<CCard> get() = _cards
    /**
     * Recomputed on every access, in meld order.
     */
    val cardsUIDS: List<Byte> get() = cards.map { it.UID }

    /**
     * Linear scan by UID; card order is ignored.
     */
    fun contains(cardUID: Byte): Boolean {
        return _cards.firstOrNull { it.UID == cardUID } != null
    }

    /**
     * Nullable: visible() treats null as visible, and toProtobuf writes the field only when it is
     * non-null.
     */
    protected var hidden:Boolean? = false
    var temporary: Boolean = false
        private set
    /**
     * Only the constructors, the copies, fromProtobuf and updateModificationTime set this; append,
     * insert and the other mutators leave it unchanged.
     */
    var meldModficationTime: Date? = Date()
        private set
    var isBrokenMeld: Boolean = false
        private set
    /**
     * Turned on by every mutator when the current player is not south, and also when there is no
     * game or player, because null never equals south. Turned off only by resetFlagsAtTurnBegin or
     * assignCreatedOrModifiedInAPreviousTurnByNonSouthPlayer.
     */
    var createdOrModifiedInAPreviousTurnByNonSouthPlayer: Boolean = false
        private set
    var uuid: String
        private set
    /**
     * Keeps the empty card list and the default flags; only the uuid is taken from the caller.
     */
    constructor(inuuid: String) {
        this.uuid = inuuid
    }
    /**
     * A fresh random UUID string gives each new meld its own identity.
     */
    constructor(temporary: Boolean = false) {
        this.uuid = UUID.randomUUID().toString()
        this.temporary = temporary
    }
    /**
     * toMutableList gives this meld its own list, so later inserts or removals do not reach the
     * caller's list, but the CCard objects themselves are shared.
     */
    constructor( temporary: Boolean,
                 uuid: String,
                 cards: List<CCard>,
                 isBrokenMeld: Boolean,
                 createdOrModifiedInAPreviousTurnByNonSouthPlayer: Boolean,
                 meldModficationTime: Date? )
    {
        this.temporary = temporary
        this.uuid = uuid
        this._cards = cards.toMutableList()
        this.isBrokenMeld = isBrokenMeld
        this.createdOrModifiedInAPreviousTurnByNonSouthPlayer = createdOrModifiedInAPreviousTurnByNonSouthPlayer
        this.meldModficationTime = meldModficationTime
    }
    /**
     * A null time reads as the epoch, Date(0), so sorting by modification time puts such melds
     * first. fromProtobuf produces the same Date(0) when the stored millis are 0.
     */
    fun getLastModificationTime(): Date {
        return meldModficationTime ?: Date(0)
    }
    /**
     * Must be called explicitly; none of the card mutators below stamp the time.
     */
    fun updateModificationTime(){
        this.meldModficationTime = Date()
    }

    /**
     * Clears the broken flag on the meld and its cards before the per-card turn flags are reset.
     * The non-south flag is cleared only when the previous player was south; a null position
     * leaves it as it is.
     */
    fun resetFlagsAtTurnBegin( previousPlayerPosition: CPlayerGameTablePosition? ){
        setNotBrokenMeld()
        if ( previousPlayerPosition != null && previousPlayerPosition == CPlayerGameTablePosition.south ) {this.createdOrModifiedInAPreviousTurnByNonSouthPlayer = false}
        resetCardsFlagsAtTurnBegin()
    }

    /**
     * Throws IndexOutOfBoundsException for a bad index. The mark feeds
     * canBeTakenBackInSouthPlayerHand, isCreatedDuringCurrentTurn and the split rule in
     * canBeSplitted.
     */
    fun setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn( cardIndex: Int ){
        val card = _cards[cardIndex]
        card.takenFromSouthPlayerHandDuringCurrentTurn = true
    }

    /**
     * Marks only the cards present now; cards added afterwards keep whatever isPartOfABrokenMeld
     * value they already have.
     */
    fun setBrokenMeld(){
        this.isBrokenMeld = true
        _cards.forEach { it.isPartOfABrokenMeld = true }
    }

    fun setNotBrokenMeld(){
        this.isBrokenMeld = false
        _cards.forEach { it.isPartOfABrokenMeld = false }
    }

    /**
     * With no game or no current player the comparison is null != south, which is true, so the
     * flag is set.
     */
    private fun markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary(){
        val player: CPlayer? = GameManager.eventualGame?.eventualCurrentPlayer
        if ( player?.gameTableLocation != CPlayerGameTablePosition.south )
        {
            createdOrModifiedInAPreviousTurnByNonSouthPlayer = true
        }
    }

    fun assignCreatedOrModifiedInAPreviousTurnByNonSouthPlayer( increatedOrModifiedInAPreviousTurnByNonSouthPlayer : Boolean ){
        createdOrModifiedInAPreviousTurnByNonSouthPlayer = increatedOrModifiedInAPreviousTurnByNonSouthPlayer
    }

    /**
     * Each card is duplicated with CCard.copy, so joker assignments can be changed on the copy
     * without touching this meld. Fields are assigned directly rather than through mutators, so
     * the non-south flag is copied, not recomputed. The uuid is shared, so both melds claim the
     * same identity.
     */
    fun copy(): CMeld {
        val resultMeld = CMeld()
        resultMeld.uuid = this.uuid
        resultMeld._cards = this._cards.map { it.copy() }.toMutableList()
        resultMeld.hidden = this.hidden
        resultMeld.temporary = this.temporary
        resultMeld.isBrokenMeld = this.isBrokenMeld
        resultMeld.createdOrModifiedInAPreviousTurnByNonSouthPlayer = this.createdOrModifiedInAPreviousTurnByNonSouthPlayer
        resultMeld.meldModficationTime = this.meldModficationTime
        return resultMeld
    }

    /**
     * hidden and the modification time are written only when non-null; after a round trip a null
     * hidden reads back as false and a null time reads back as Date(0).
     */
    fun toProtobuf(): PCMeld {
        var meldBuilder = PCMeld.newBuilder()
        meldBuilder.setUuid(this.uuid)
        meldBuilder.addAllCards( this.cards.map { it.toProtobuf() } )
        this.hidden?.let { meldBuilder.setHidden(it) }
        meldBuilder.setTemporary(this.temporary)
        meldBuilder.setIsBrokenMeld(this.isBrokenMeld)
        meldBuilder.setCreatedOrModifiedInAPreviousTurnByNonSouthPlayer(this.createdOrModifiedInAPreviousTurnByNonSouthPlayer)
        this.meldModficationTime?.let { meldBuilder.setMeldModficationTime(it.time) }
        return meldBuilder.build()
    }

    companion object {
        /**
         * Assigns fields directly, bypassing the mutators, so the stored non-south flag survives.
         * The random uuid that CMeld() generates is overwritten at once.
         */
        fun fromProtobuf( input: PCMeld): CMeld {
            var meld = CMeld()
            meld.uuid = input.uuid
            meld._cards = input.cardsList.map { CCard.fromProtobuf( it ) }.toMutableList()
            meld.hidden = input.hidden
            meld.temporary = input.temporary
            meld.isBrokenMeld = input.isBrokenMeld
            meld.createdOrModifiedInAPreviousTurnByNonSouthPlayer = input.createdOrModifiedInAPreviousTurnByNonSouthPlayer
            meld.meldModficationTime = Date(input.meldModficationTime)
            return meld
        }
    }

    /**
     * Builds a new card list holding the same CCard instances; hidden is not carried over and
     * falls back to false.
     */
    private fun shallowCopy(): CMeld {
        val meld = CMeld( temporary = this.temporary,
                          uuid = this.uuid,
                          cards = this.cards,
                          isBrokenMeld = this.isBrokenMeld,
                          createdOrModifiedInAPreviousTurnByNonSouthPlayer = this.createdOrModifiedInAPreviousTurnByNonSouthPlayer,
                          meldModficationTime = this.meldModficationTime )

        return meld
    }

    /**
     * Like shallowCopy but always temporary. The CCard instances are shared, so changing a joker
     * assignment on the copy's cards also changes this meld's cards.
     */
    fun temporaryCopy(): CMeld {
        return CMeld( temporary = true,
                      uuid = this.uuid,
                      cards = this.cards,
                      isBrokenMeld = this.isBrokenMeld,
                      createdOrModifiedInAPreviousTurnByNonSouthPlayer = this.createdOrModifiedInAPreviousTurnByNonSouthPlayer,
                      meldModficationTime = this.meldModficationTime )
    }

    /**
     * Single-card form; see the list overload for the result semantics.
     */
    fun canAttachWithoutReorderingMeld(card: CCard): CanAttachResult {
        return canAttachWithoutReorderingMeld(listOf(card))
    }

    // Checks whether the input cards can be appended at the end or inserted at the beginning of the meld,
    // as they are or reversed, without reordering the meld cards
    fun canAttachWithoutReorderingMeld(incards: List<CCard>): CanAttachResult {
        // Any UID the meld already holds rejects the whole attach, so a card can never appear
        // twice in one meld.
        val meldCardsUIDS = cards.map { it.UID }.toMutableSet()
        val inCardsUIDS = incards.map { it.UID }.toMutableSet()
        val intersection = meldCardsUIDS.intersect( inCardsUIDS )
        if (intersection.size > 0)
        {
            return CMeld.CanAttachResult(false, false, false, null)
        }

        //list of cards + incards
        val validForAppendingAtEnd: Boolean
        val revertingInputCardsIfAppendedAtEnd: Boolean
        // Appending is tried with incards as given, then reversed, and each order is checked as a
        // partial meld before a full meld. For a meld 5♥6♥7♥ and incards [9♥,8♥], a checker that
        // accepts 5-6-7-8-9 but not 5-6-7-9-8 gives appendAtEnd with the reverting flag true.
        var list = cards + incards
        //then the list of cards + reversed incards
        var reverseList = cards + incards.reversed()
        // Comparing with == true turns a null meldsChecker into a rejection, so nothing can attach
        // while no checker is set.
        if (GameManager.meldsChecker?.isValidPartialMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( list ) ) == true)
        {
            validForAppendingAtEnd = true
            revertingInputCardsIfAppendedAtEnd = false
        }
        else if (GameManager.meldsChecker?.isValidMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( list ) ) == true)
        {
            validForAppendingAtEnd = true
            revertingInputCardsIfAppendedAtEnd = false
        }
        else if (GameManager.meldsChecker?.isValidPartialMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( reverseList ) ) == true ||
                    GameManager.meldsChecker?.isValidMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( reverseList ) ) == true)
        {
            //valid only with the input cards reversed
            validForAppendingAtEnd = true
            revertingInputCardsIfAppendedAtEnd = true
        }
        else
        {
            validForAppendingAtEnd = false
            revertingInputCardsIfAppendedAtEnd = false
        }

        //lists for inserting at begin
        val validForInsertingAtBegin: Boolean
        val revertingInputCardsIfInsertedAtBegin: Boolean
        // Inserting at the beginning puts incards before the meld; only incards are reversed, and
        // the meld keeps its own order.
        list = incards + cards
        reverseList = incards.reversed() + cards
        if (GameManager.meldsChecker?.isValidPartialMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( list ) ) == true)
        {
            validForInsertingAtBegin = true
            revertingInputCardsIfInsertedAtBegin = false
        }
        else if (GameManager.meldsChecker?.isValidMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( list ) ) == true)
        {
            validForInsertingAtBegin = true
            revertingInputCardsIfInsertedAtBegin = false
        }
        else if (GameManager.meldsChecker?.isValidPartialMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( reverseList ) ) == true ||
                    GameManager.meldsChecker?.isValidMeldWithoutReorderingInputCards( GeneratorDataFactory.buildECards( reverseList ) ) == true)
        {
            //valid only with the input cards reversed
            validForInsertingAtBegin = true
            revertingInputCardsIfInsertedAtBegin = true
        }
        else
        {
            validForInsertingAtBegin = false
            revertingInputCardsIfInsertedAtBegin = false
        }

        // bothEdges wins over a single edge. Both reverting flags are returned in every success
        // case, so callers must read the one for the edge they use.
        if (validForInsertingAtBegin && validForAppendingAtEnd)
        {
            return CMeld.CanAttachResult(true, revertingInputCardsIfInsertedAtBegin, revertingInputCardsIfAppendedAtEnd, PossibleAttachPosition.bothEdges)
        }
        else if (validForInsertingAtBegin)
        {
            return CMeld.CanAttachResult(true, revertingInputCardsIfInsertedAtBegin, revertingInputCardsIfAppendedAtEnd, PossibleAttachPosition.insertAtBegin)
        }
        else if (validForAppendingAtEnd)
        {
            return CMeld.CanAttachResult(true, revertingInputCardsIfInsertedAtBegin, revertingInputCardsIfAppendedAtEnd, PossibleAttachPosition.appendAtEnd)
        }
        else
        {
            return CMeld.CanAttachResult(false, false, false, null)
        }
    }

    fun canAttachReorderingMeld(card: CCard): Boolean {
        return canAttachReorderingMeld(listOf(card))
    }

    // Checks whether the input cards can be attached allowing the resulting cards to be reordered
    fun canAttachReorderingMeld(incards: List<CCard>): Boolean {
        // Same duplicate rule as canAttachWithoutReorderingMeld: any shared UID means false.
        val meldCardsUIDS: MutableSet<Byte> = cards.map { it.UID }.toMutableSet()
        val inCardsUIDS: MutableSet<Byte>  = incards.map { it.UID }.toMutableSet()
        if ( meldCardsUIDS.intersect( inCardsUIDS ).size > 0 )
        {
            return false
        }

        // Incards go after the meld cards, but the checker may reorder them. The partial-meld
        // check runs before the full-meld one, and each builds its own ECard list from the same
        // cards.
        val fullMeldCards = cards + incards
        val partialMeldECards: List<ECard> = GeneratorDataFactory.buildECards(fullMeldCards)
        if (GameManager.meldsChecker?.isValidPartialMeldAlsoReorderingInputCards( partialMeldECards ) == true)
        {
            return true
        }
        val fullMeldECards: List<ECard> = GeneratorDataFactory.buildECards(fullMeldCards)
        return GameManager.meldsChecker?.isValidMeldAlsoReorderingInputCards( fullMeldECards ) == true
    }

    /**
     * Checks whether one card can attach to a sequence by moving its joker, or its pinella placed
     * as a two, to the opposite edge and putting the new card beyond it. Example: for
     * [Jk,5♠,6♠,7♠] and input 9♠, the trial copy becomes [5♠,6♠,7♠,Jk,9♠], and isSequence on that
     * copy decides the result. Requires three Settings flags, a single input card and at least
     * three meld cards.
     */
    fun canAttachByMovingExternalJokerOrPinella( incards: List<CCard> ): CanAttachByMovingExternalJokerOrPinellaResult
    {
        val falseResult = CMeld.CanAttachByMovingExternalJokerOrPinellaResult(false, null)
        if (!Settings.canReplaceAndMoveJokerOrPinellaInItsMeld) { return falseResult }
        if (!Settings.twosCanBePinelleButAlsoTwos) { return falseResult }
        if (!Settings.maxJokerCountPerMeldLimitedToOne) { return falseResult }
        if (incards.size != 1) { return falseResult }

        // Guards run cheapest first; a strict joker as input, a meld without jokers or pinellas,
        // or a meld that is not a sequence in its stored order all fail here.
        if( cards.size < 3 ) { return CMeld.CanAttachByMovingExternalJokerOrPinellaResult( false, null ) }
        val card: CCard = incards.first()
        val meldCard = cards.firstOrNull { it.UID != card.UID }
        if (meldCard == null) { CMeld.CanAttachByMovingExternalJokerOrPinellaResult( false, null ) }

        if( card.isStrictJoker ) { return falseResult }
        if( hasJokersOrPinellas() == false ) { return falseResult }
        if( isSequenceWithoutReorderingCards() == false ) { return falseResult }

        // A unique joker used as joker takes priority; the pinella at its natural place as a two
        // is used only when there is none.
        val eventualJoker = uniqueJokerOrPinellaUsedAsJoker()
        val pinellaTwo = pinellaInASequenceAtItsNaturalLocationAsTwo()
        val joker: CCard
        val found: Boolean
        if (eventualJoker != null)
        {
            found = ( cards.first().UID == eventualJoker.UID ) || ( cards.last().UID == eventualJoker.UID )
            joker = eventualJoker
        }
        else
        {
            if (pinellaTwo == null) { return falseResult }
            found = ( cards.first().UID == pinellaTwo.UID ) || ( cards.last().UID == pinellaTwo.UID )
            joker = pinellaTwo
        }
        // Only a joker at either edge can be moved; one in the middle ends the check.
        if( found == false ) { return falseResult }

        // The move is tried on a copy so this meld's order and its cards' joker assignments stay
        // as they are.
        val meld = copy()
        // Inserting the joker at 0 and then the card at 0 leaves the card first and the joker
        // second, so the joker keeps a neighbour on the side it moved to.
        if (meld.cards.last().UID == joker.UID)
        {
            meld.removeCard(joker.UID)
            //the joker was at the end of the meld: move it to the beginning
            meld.insert(joker, 0)
            meld.insert(card, 0)
        }
        else if( meld.cards.first().UID == joker.UID )
        {
            meld.removeCard(joker.UID)
            //the joker was at the beginning of the meld: move it to the end
            meld.append(joker)
            meld.append(card)
        }
        else
        {
            return falseResult
        }

        // isSequence may reorder the copy's cards; this meld is unaffected because every change
        // here was made on the copy.
        if( meld.isSequence() == true ) { return CMeld.CanAttachByMovingExternalJokerOrPinellaResult( true, joker ) }
        else { return falseResult }
    }

    /**
     * Succeeds when the single input card has exactly the value and color assigned to the meld's
     * unique joker or pinella, so that joker can be moved elsewhere in the meld. Example: a 5-card
     * sequence whose joker stands for 8♦ and input 8♦ returns success with that joker. Four
     * Settings flags must all be on.
     */
    fun canReplaceAndMoveJokerOrPinellaInItsMeld(incards: List<CCard>): CanReplaceAndMoveJokerOrPinellaInItsMeldResult {
        val falseResult: CanReplaceAndMoveJokerOrPinellaInItsMeldResult = CMeld.CanReplaceAndMoveJokerOrPinellaInItsMeldResult(
                success = false,
                jokerOrPinella = null)

        if( Settings.canReplaceAndMoveJokerOrPinellaInItsMeld == false ) return falseResult
        if( Settings.twosCanBePinelleButAlsoTwos == false ) return falseResult
        if( Settings.setsWithRepeatedColorsAdmitted == false ) return falseResult
        if( Settings.maxJokerCountPerMeldLimitedToOne == false ) return falseResult
        if( incards.size != 1 ) return falseResult

        // firstOrNull is null both for an empty meld and for a meld whose every card has the
        // input's UID; either case fails.
        if ( cards.firstOrNull { it.UID != incards.first().UID } == null ) return falseResult
        if( incards.first().isStrictJoker ) return falseResult
        val joker = uniqueJokerOrPinellaUsedAsJoker() ?: return falseResult
        // The size limit applies only to a set under 9 cards or a sequence under 13. isSet is
        // evaluated first; isSequence runs only when that is false and may reorder _cards as a
        // side effect.
        if ( joker.valueAssignedIfJoker != incards.first().value ||
                        joker.colorAssignedIfJoker != incards.first().color ||
                        ( ( isSet() && cards.size < 9 ) || ( isSequence() && cards.size < 13 ) ) == false )
        {
            return falseResult
        }

        return CMeld.CanReplaceAndMoveJokerOrPinellaInItsMeldResult(true, joker)
    }


    /**
     * Single-card form of the list overload below.
     */
    fun canTakeJokerOrPinella(card: CCard): CanTakeJokerOrPinellaResult {
        return canTakeJokerOrPinella(listOf(card))
    }

    /**
     * Finds the first joker or pinella, in meld order, whose assigned color and value equal the
     * input card's natural color and value. Unlike canReplaceAndMoveJokerOrPinellaInItsMeld, it
     * does not require the joker to be unique and puts no limit on the meld size.
     */
    fun canTakeJokerOrPinella(incards: List<CCard>): CanTakeJokerOrPinellaResult {
        val falseResult = CMeld.CanTakeJokerOrPinellaResult( false, null )

        if( Settings.canTakeJokerOrPinellaFromMeld == false ) return falseResult
        if( incards.size != 1 ) return falseResult

        //the input card must not already be part of the meld
        if( cards.any { it.UID == incards.first().UID } ) return falseResult
        // A joker or pinella cannot be used to take another one.
        if( incards.first().isJokerOrPinella() == true ) return falseResult
        if( hasJokersOrPinellas() == false ) return falseResult
        for (card in cards)
        {
            if ( card.isJokerOrPinella() &&
                    card.colorAssignedIfJoker == incards.first().color &&
                    card.valueAssignedIfJoker == incards.first().value )
            {
                return CMeld.CanTakeJokerOrPinellaResult(true, card)
            }
        }

        return falseResult
    }


    /**
     * Same matching as canTakeJokerOrPinella, but only cards with isStrictJoker qualify, so a
     * pinella in the meld is never returned.
     */
    fun canTakeStrictJoker(incards: List<CCard>): CanTakeStrictJokerResult
    {
        val falseResult = CMeld.CanTakeStrictJokerResult(false, null)

        if( Settings.canTakeStrictJokerFromMeld == false ) return falseResult
        if( incards.size != 1 ) return falseResult

        // Fails on an empty meld or on a meld made only of the input's UID; this method has no
        // separate already-in-meld check.
        if( cards.firstOrNull { it.UID != incards.first().UID } == null ) return falseResult
        if( incards.first().isJokerOrPinella() == true ) return falseResult
        if( hasStrictJokers() == false ) return falseResult
        for (card in cards)
        {
            if( card.isStrictJoker && card.colorAssignedIfJoker == incards.first().color && card.valueAssignedIfJoker == incards.first().value )
            {
                return CMeld.CanTakeStrictJokerResult(true, card)
            }
        }

        return falseResult
    }

    /**
     * Finds where a sequence can be split by placing natural cards of its color whose values
     * duplicate inner cards. Example: cards [3♣,4♣,5♣,6♣,7♣] and incards [5♣] give inner cards
     * [4♣,5♣,6♣], a top match 5♣ and splitIndex 2. Outside a manipulation game, the split also
     * needs one of the matched or neighbouring cards to have been put down by the south player
     * this turn.
     */
    fun canBeSplitted(incards: List<CCard>): CanBeSplittedResult
    {
        val falseResult = CMeld.CanBeSplittedResult(false, null)

        if (cards.size <= 2) { return falseResult }
        // sets can't be splitted
        if (isSet() == true) { return falseResult }

        // Input cards already in the meld cannot be used to split it.
        val inCardsUIDS: MutableSet<Byte> = incards.map { it.UID }.toMutableSet()
        val meldCardsUIDS: MutableSet<Byte> = cards.map { it.UID }.toMutableSet()
        if (meldCardsUIDS.intersect(inCardsUIDS).size > 0) {
            return falseResult
        }

        // input cards containing jokers or pinellas are never used for splitting
        if( incards.any { it.isJokerOrPinella() } ) return falseResult

        // input cards containing aces are never used for splitting
        if (incards.any { it.value == CCardValue.ace }) { return falseResult }

        // every input card must have the same color
        val cardsColorsSet = incards.map { it.color }.toSet()
        // Also rejects an empty incards list, since its color set has size 0.
        if (cardsColorsSet.size != 1) { return falseResult }

        val firstInCard = incards.firstOrNull() ?: return falseResult
        if ( firstInCard.color != colorIfSequenceOrPartialSequence() ) { return falseResult }

        // every input card value must appear among the inner cards of the sequence
        val innerCards = cards.subList(1, cards.lastIndex)
        val valuesSet = incards.map { it.value }.toMutableSet()
        if (!innerCards.map { it.value }.toMutableSet().containsAll(valuesSet)) { return falseResult }

        // Matching uses value and color, not UID, and keeps meld order, so the last element is the
        // highest match in the sequence.
        val matchingCardsOfSequence = innerCards.filter { card -> incards.any { it.value == card.value && it.color == card.color } }
        val securelyMatchingCardTopSequence = matchingCardsOfSequence.lastOrNull() ?: return falseResult
        val topCardOfSequenceIndex = innerCards.indexOfFirst { it.value == securelyMatchingCardTopSequence.value && it.color == securelyMatchingCardTopSequence.color }
        val topCardOfSequenceUID = innerCards[topCardOfSequenceIndex].UID
        // Converts the inner-list index back to an index in cards, which is one larger.
        val splitIndex = cards.indexOfFirst { it.UID == topCardOfSequenceUID }
        if (splitIndex == -1) { return falseResult }

        // Manipulation games skip the turn-ownership test below.
        if (Settings.isAManipulationRummyGame) { return CMeld.CanBeSplittedResult(true, splitIndex) }

        // With the example above, the lowest match 5♣ is at inner index 1, which is cards index 1
        // (4♣), the card just below it; upperCardIndex 3 is 6♣, the card just above the top match.
        val lowestMatchingCard = matchingCardsOfSequence.firstOrNull() ?: return falseResult
        val lowestMatchingCardIndex = innerCards.indexOfFirst { it.value == lowestMatchingCard.value && it.color == lowestMatchingCard.color }
        if (lowestMatchingCardIndex != -1)
        {
            // innerCards starts at cards[1], so this inner index is the cards index of the lower neighbour
            val lowerCardIndex = lowestMatchingCardIndex
            val upperCardIndex = splitIndex + 1
            // Both neighbour indices must lie in cards before they are read.
            if (lowerCardIndex in cards.indices && upperCardIndex in cards.indices)
            {
                val lowerCard = cards[lowerCardIndex]
                val upperCard = cards[upperCardIndex]

                // the split is allowed only if one of the involved cards was put down from the south player hand
                // during the current turn and was not used to take a joker or pinella from the meld
                if( lowestMatchingCard.usedToTakeJokerOrPinellaFromMeldForSubstitution == false &&
                    lowestMatchingCard.takenFromSouthPlayerHandDuringCurrentTurn ||
                            securelyMatchingCardTopSequence.usedToTakeJokerOrPinellaFromMeldForSubstitution == false &&
                            securelyMatchingCardTopSequence.takenFromSouthPlayerHandDuringCurrentTurn ||
                            lowerCard.usedToTakeJokerOrPinellaFromMeldForSubstitution == false &&
                            lowerCard.takenFromSouthPlayerHandDuringCurrentTurn ||
                            upperCard.usedToTakeJokerOrPinellaFromMeldForSubstitution == false &&
                            upperCard.takenFromSouthPlayerHandDuringCurrentTurn
                )
                {
                    // && binds tighter than ||, so the condition above is an OR of four pairs: any
                    // of the lowest match, the top match, the lower neighbour or the upper
                    // neighbour taken from the south hand this turn and not used for a joker
                    // substitution.
                    return CMeld.CanBeSplittedResult(true, splitIndex)
                }
                return falseResult
            }
        }
        return falseResult
    }

    /**
     * Checks whether removing the card still leaves one valid shorter meld or two valid halves.
     * Under four cards it is false; a poker is true; an edge card is true; under seven cards a
     * middle card is false. Otherwise at least three cards must remain on each side: in a 7-card
     * meld, index 3 gives 3 and 3, so true, while index 2 gives false.
     */
    fun stillGeneratesOneReducedMeldOrTwoSplittedValidMeldsIfRemoving(cardUID: Byte): Boolean
    {
        // A UID that is not in the meld yields -1 and therefore false.
        val indexOfCard: Int = cards.indexOfFirst { it.UID == cardUID }
        if (indexOfCard >= 0)
        {
            if (cards.size < 4) { return false }
            if (isPoker()) { return true }

            else if ( cards.first().UID == cardUID ) { return true }
            else if ( cards.last().UID == cardUID ) { return true }

            else if ( cards.size < 7 ) { return false }

            else { return ( indexOfCard >= 3 ) && ( cards.lastIndex - indexOfCard ) >= 3 }
        }
        else { return false }
    }

    /**
     * Unlike the canAttach methods, this and the other meldsChecker!! queries throw when no
     * checker is set.
     */
    fun isValid(): Boolean {
        return GameManager.meldsChecker!!.isValidMeldWithoutReorderingInputCards(GeneratorDataFactory.buildECards(cards))
    }


    /**
     * Needs a sequence in its stored order with no joker or pinella and at least 13 cards, or 12
     * when twosArePinellas is set.
     */
    fun isAValidFullSequenceWithoutJokers(): Boolean {
        if( hasJokersOrPinellas() ) { return false }
        if( !isSequenceWithoutReorderingCards() ) { return false }

        val minimumCardsCount = if (Settings.twosArePinellas) 12 else 13
        return cards.size >= minimumCardsCount
    }


    fun isSequenceWithoutReorderingCards(): Boolean {
        val meldChecksResult = GameManager.meldsChecker!!.isSequenceWithoutReorderingInputCards(GeneratorDataFactory.buildECards(cards))
        return meldChecksResult.ok
    }


    fun isPartialSequenceWithoutReorderingCards(): Boolean {
        val meldChecksResult = GameManager.meldsChecker!!.isPartialSequenceWithoutReorderingInputCards(GeneratorDataFactory.buildECards(cards))
        return meldChecksResult.ok
    }


    fun isAscendingSequenceWithoutReorderdingInputCards(): Boolean {
        val meldChecksResult = GameManager.meldsChecker!!.isAscendingSequenceWithoutReorderdingInputCards(GeneratorDataFactory.buildECards(cards))
        return meldChecksResult.ok
    }


    /**
     * Side effect: when the checker reorders the cards, _cards is replaced by the list built from
     * the checker's ECards. References to the old list, and the card objects in it, no longer
     * describe this meld.
     */
    fun isSequence(): Boolean {
        val meldChecksResult = GameManager.meldsChecker!!.isSequence(GeneratorDataFactory.buildECards(cards))
        if( meldChecksResult.ok ) {
            if (meldChecksResult.cardsOrderChanged) { _cards = GeneratorDataFactory.buildCCards(meldChecksResult.cards!!).toMutableList() }
            return true
        }
        else { return false }
    }

    fun isSet(): Boolean {
        val meldCheckResult = GameManager.meldsChecker!!.isSet(GeneratorDataFactory.buildECards(cards))
        return meldCheckResult.ok
    }

    /**
     * With more than two cards, a set is tried first, then a sequence in stored order, then a
     * sequence the checker may reorder (isSequence writes the new order back), then a partial
     * sequence in stored order. With two or fewer cards, a partial set or partial sequence is
     * accepted and any new order is written back.
     */
    fun checkMeldCardsValidityReorderingThemIfNecessary(): Boolean {
        if (cards.size > 2)
        {
            if (isSet()) { return true }
            else if (isSequenceWithoutReorderingCards())  { return true }
            else if (isSequence()) { return true }
            else if (isPartialSequenceWithoutReorderingCards()) { return true }
            else { return false }
        }
        else
        {
            val eCards: List<ECard> = GeneratorDataFactory.buildECards(cards)
            val meldCheckResult = GameManager.meldsChecker!!.isPartialSet(eCards)
            if (meldCheckResult.ok)
            {
                if (meldCheckResult.cardsOrderChanged)
                {
                    // Rewriting through takeAllCards and append also runs the non-south marking,
                    // unlike the direct assignment in isSequence.
                    takeAllCards()
                    append(GeneratorDataFactory.buildCCards(meldCheckResult.cards!!))
                }
                return true
            }
            else
            {
                val meldCheckResult = GameManager.meldsChecker!!.isPartialSequence(eCards)
                if (meldCheckResult.ok)
                {
                    if (meldCheckResult.cardsOrderChanged)
                    {
                        takeAllCards()
                        append(GeneratorDataFactory.buildCCards(meldCheckResult.cards!!))
                    }
                    return true
                }
                else
                {
                    return false
                }
            }
        }
    }


    /**
     * A poker is a set of exactly four cards.
     */
    fun isPoker(): Boolean {
        return isSet() && ( cards.size == 4 )
    }


    /**
     * A poker containing any joker or pinella is not pulito, whatever value it stands for.
     */
    fun isPokerPulito(): Boolean {
        if ( isPoker() == false ) { return false }
        if (cards.any { it.isJokerOrPinella() }) { return false }
        return true
    }


    /**
     * All four cards must be strict jokers; pinellas do not count.
     */
    fun isPokerOfJokers(): Boolean {
        if( isPoker() == false ) { return false }
        return cards.count { it.isStrictJoker } == 4
    }


    /**
     * A sequence in its stored order with at least 7 cards; sets never qualify.
     */
    fun isPinnacola(): Boolean {
        if (isSequenceWithoutReorderingCards() == false) { return false }
        return cards.size >= 7
    }


    fun isPinnacolaPulita(): Boolean {
        if (!isPinnacola()) { return false }
        if (cards.any { it.isJokerOrPinella() }) { return false }
        return true
    }


    /**
     * Needs at least 7 cards and a valid meld. The joker test rejects only a single joker used as
     * joker, so a pinella at its natural place as a two passes, and so does a meld with two strict
     * jokers, since uniqueJokerOrPinellaUsedAsJoker returns null for both.
     */
    fun isBurracoPulito(): Boolean {
        if (cards.size < 7) { return false }
        if (uniqueJokerOrPinellaUsedAsJoker() != null) { return false }

        if (isValid() == false) { return false }
        return true
    }

    /**
     * Needs at least 8 cards and a unique joker used as joker. Any valid set qualifies; a sequence
     * qualifies only with that joker at either end.
     */
    fun isBurracoSemiPulito(): Boolean {
        if (cards.size < 8) { return false }
        val joker = uniqueJokerOrPinellaUsedAsJoker() ?: return false

        if (isValid() == false) { return false }
        if (isSet()) { return true }
        else { return cards.last().UID == joker.UID || cards.first().UID == joker.UID }
    }

    /**
     * Needs at least 7 cards and a unique joker: a set must have exactly 7 cards, and a 7-card
     * sequence always qualifies. A longer sequence qualifies only with the joker away from both
     * ends, so an 8-card sequence with the joker last is semi-pulito, not sporco.
     */
    fun isBurracoSporco(): Boolean {
        if (cards.size < 7) { return false }
        val joker: CCard = uniqueJokerOrPinellaUsedAsJoker() ?: return false

        if( isValid() == false ) { return false }
        if( isSet() == true ) { return cards.size == 7 }
        else
        {
            if( cards.size == 7 ) { return true }
            return cards.last().UID != joker.UID && cards.first().UID != joker.UID
        }
    }

    /**
     * The three kinds are tried in this order, and the first true one short-circuits the rest.
     */
    fun isBurracoOfAnyKind(): Boolean {
        return isBurracoPulito() || isBurracoSporco() || isBurracoSemiPulito()
    }


    /**
     * Same as colorIfSequenceOrPartialSequence, but partial sequences give notAssigned.
     */
    fun colorIfSequence(): CCardColor {
        if (cards.isEmpty()) { return CCardColor.notAssigned }
        if (isSequenceWithoutReorderingCards() == false) { return CCardColor.notAssigned }
        return colorIfSequenceOrPartialSequence()
    }


    /**
     * The color comes from the first natural card; if every card is a joker or pinella, it comes
     * from the first one with an assigned value, and that card's assigned color is returned. An
     * empty meld, or one that is neither kind of sequence, gives notAssigned.
     */
    fun colorIfSequenceOrPartialSequence(): CCardColor {
        if (cards.isEmpty()) { return CCardColor.notAssigned }
        if (isSequenceWithoutReorderingCards() == false && isPartialSequenceWithoutReorderingCards() == false) { return CCardColor.notAssigned }

        val firstNaturalCard = cards.firstOrNull { it.isJokerOrPinella() == false }
        if (firstNaturalCard != null) { return firstNaturalCard.color }
        val firstJoker = cards.firstOrNull { it.isJokerOrPinella() && it.valueAssignedIfJoker != CCardValue.notAssigned }
        if (firstJoker != null) { return firstJoker.colorAssignedIfJoker }
        return CCardColor.notAssigned
    }


    /**
     * Same derivation as the color version: the first natural card's value, otherwise the first
     * joker's assigned value.
     */
    fun valueIfSet(): CCardValue {
        if (cards.isEmpty()) { return CCardValue.notAssigned }
        if (isSet() == false) { return CCardValue.notAssigned }
        val firstNaturalCard = cards.firstOrNull { it.isJokerOrPinella() == false }
        if (firstNaturalCard != null) { return firstNaturalCard.value }
        val firstJoker = cards.firstOrNull { it.isJokerOrPinella() && it.valueAssignedIfJoker != CCardValue.notAssigned }
        if (firstJoker != null) { return firstJoker.valueAssignedIfJoker }
        return CCardValue.notAssigned
    }

    fun missingColorsIfSet(): Set<CCardColor> {
        isSet()
        // When admitted, a poker of jokers reports no missing colors.
        if (Settings.pokerOfJokersAdmitted && isPokerOfJokers())
            { return emptySet() }

        // Each suit starts with a budget of decksCount when repeated colors are admitted,
        // otherwise 1. Each card takes one from its suit, jokers using their assigned color.
        // Example: decksCount 2 and [7♥,7♥,7♠] leave hearts 0 and spades 1, so spades, clubs and
        // diamonds are returned.
        val youMissedColors: MutableMap<CCardColor, Int>
        if (Settings.setsWithRepeatedColorsAdmitted)
        {
            youMissedColors = mutableMapOf(CCardColor.clubs to Settings.decksCount, CCardColor.diamonds to Settings.decksCount, CCardColor.hearts to Settings.decksCount, CCardColor.spades to Settings.decksCount)
        }
        else
        {
            youMissedColors = mutableMapOf(CCardColor.clubs to 1, CCardColor.diamonds to 1, CCardColor.hearts to 1, CCardColor.spades to 1)
        }
        // A joker whose color is still notAssigned falls into the else branch and uses no budget;
        // budgets may go below zero, and only positive ones are reported.
        cards.forEach { card ->
            val color = if ( card.isJokerOrPinella() ) card.colorAssignedIfJoker else card.color
            when (color)
            {
                CCardColor.clubs, CCardColor.diamonds, CCardColor.hearts, CCardColor.spades -> youMissedColors[color] = youMissedColors[color]!! - 1
                else -> {}
            }
        }

        val youReallyMissedTheseColors: MutableSet<CCardColor> = mutableSetOf()
        youMissedColors.forEach { entry ->
            if (entry.value > 0) { youReallyMissedTheseColors.add(entry.key) } }

        return youReallyMissedTheseColors
    }

    /**
     * True when every card was taken from the south hand this turn, and also for an empty meld,
     * since 0 equals 0.
     */
    fun canBeTakenBackInSouthPlayerHand(): Boolean {
        return cards.filter { it.takenFromSouthPlayerHandDuringCurrentTurn == true }.size == cards.size
    }

    /**
     * The value and color are written onto whatever card sits at toJokerAtIndex; a bad index
     * throws.
     */
    fun assign(value: CCardValue, color: CCardColor, toJokerAtIndex: Int) {
        cards[toJokerAtIndex].isJokerOrPinella()
        cards[toJokerAtIndex].valueAssignedIfJoker = value
        cards[toJokerAtIndex].colorAssignedIfJoker = color
    }


    /**
     * Natural cards are left as they are; a bad index throws.
     */
    fun resetIfJoker(atIndex: Int) {
        if (cards[atIndex].isJokerOrPinella())
        {
            cards[atIndex].valueAssignedIfJoker = CCardValue.notAssigned
            cards[atIndex].colorAssignedIfJoker = CCardColor.notAssigned
        }
    }

    fun firstJokerOrPinellaIfPresent(): CCard? {
        return cards.firstOrNull { it.isJokerOrPinella() }
    }

    /**
     * Returns null rather than -1 when the meld has no joker or pinella.
     */
    fun firstJokerOrPinellaIndexIfPresent(): Int? {
        val firstUnassigned: Int = cards.indexOfFirst { it.isJokerOrPinella() }
        return if ( firstUnassigned >= 0 ) firstUnassigned else null
    }


    fun jokersOrPinellas(): List<CCard>
    {
        return cards.filter { it.isJokerOrPinella() }
    }

    fun jokersOrPinellasCount(): Int {
        return jokersOrPinellas().size
    }

    fun strictJokersCount(): Int {
        return cards.count { it.isStrictJoker }
    }

    fun hasJokersOrPinellas(): Boolean {
        val jokerOrPinella = firstJokerOrPinellaIfPresent()
        if (jokerOrPinella != null) { return true }
        else { return false }
    }


    fun hasStrictJokers(): Boolean {
        val jokerCard = cards.firstOrNull { it.isStrictJoker }
        if (jokerCard != null) { return true }
        else { return false }
    }


    /**
     * A poker of jokers never counts as unassigned. Otherwise, true when a strict joker, or a
     * pinella not at its natural place as a two, lacks either its color or its value.
     */
    fun hasUnassignedJokersOrPinellas(): Boolean {
        if (isPokerOfJokers()) { return false }

        return cards.any() {
            card -> ( card.isStrictJoker || ( card.isPinella && isPinellaInASequenceAtItsNaturalLocationAsTwo(card) == false ) ) && ( card.colorAssignedIfJoker == CCardColor.notAssigned || card.valueAssignedIfJoker == CCardValue.notAssigned )
        }
    }

    /**
     * Called after removeCard: when only one or two cards remain, every joker assignment is
     * cleared; an empty meld is left alone.
     */
    private fun resetJokersIfNecessary() {
        if (cards.size < 3 && cards.size > 0)
        {
            if (hasJokersOrPinellas()) { resetJokers() }
        }
    }

    /**
     * With resetColorOnly, each joker keeps its assigned value and only its color is cleared.
     */
    fun resetJokers(resetColorOnly: Boolean = false) {
        for (card in cards) {
            if( card.isJokerOrPinella() )
            {
                if ( resetColorOnly ) {
                    card.colorAssignedIfJoker = CCardColor.notAssigned
                } else {
                    card.valueAssignedIfJoker = CCardValue.notAssigned
                    card.colorAssignedIfJoker = CCardColor.notAssigned
                }
            }
        }
    }

    /**
     * Returns the one card acting as joker, or null. Strict jokers come first: two or more give
     * null, and exactly one is returned even if pinellas are present. Otherwise pinellas are
     * looked at: none or more than two give null.
     */
    fun uniqueJokerOrPinellaUsedAsJoker(): CCard? {
        val twosCanBePinella = Settings.twosCanBePinelleButAlsoTwos
        val pinellaMayBeUnique = Settings.maxJokerCountPerMeldLimitedToOne
        val strictJokers: List<CCard> = cards.filter { it.isStrictJoker }
        if (strictJokers.size > 1) { return null }
        else if (strictJokers.size == 1) { return strictJokers.first() }

        val jokerOrPinellas = cards.filter { it.isPinella }
        if (jokerOrPinellas.isEmpty()) { return null }

        if( jokerOrPinellas.size > 2 ) { return null }
        // In a set whose value is two the pinellas are plain members, so none acts as joker;
        // otherwise the set must hold exactly one pinella.
        if (isSet() == true)
        {
            if (valueIfSet() == CCardValue.two) { return null }
            if (jokerOrPinellas.size > 1) { return null }
            else { return jokerOrPinellas.first() }
        }
        else if (isSequenceWithoutReorderingCards())
        {
            // In a sequence a single pinella counts only when it is not at its natural place as a
            // two; with two pinellas, the result is the one off its natural place when exactly one
            // of them is.
            if (jokerOrPinellas.size == 1) { return if ( isPinellaInASequenceAtItsNaturalLocationAsTwo( jokerOrPinellas.first() ) == true ) null else jokerOrPinellas.first() }
            else if (jokerOrPinellas.size == 2)
            {
                val atHisNaturalPos0 = isPinellaInASequenceAtItsNaturalLocationAsTwo( jokerOrPinellas.first() )
                val atHisNaturalPos1 = isPinellaInASequenceAtItsNaturalLocationAsTwo( jokerOrPinellas.last() )
                if( atHisNaturalPos0 == true && atHisNaturalPos1 == false ) { return jokerOrPinellas.last() }
                else if( atHisNaturalPos0 == false && atHisNaturalPos1 == true ) { return jokerOrPinellas.first() }
            }
        }
        return null
    }

    /**
     * Returns the first pinella, in meld order, that sits at its natural place as a two in a
     * sequence.
     */
    fun pinellaInASequenceAtItsNaturalLocationAsTwo(): CCard?
    {
        return cards.filter { it.isPinella }.firstOrNull { isPinellaInASequenceAtItsNaturalLocationAsTwo(it) == true }
    }

    fun isASequenceBeginningWithA23(): Boolean
    {
        if (isSequenceWithoutReorderingCards() == false) { return false }
        // Presence is checked anywhere in the meld, not at the first positions; a joker card
        // assigned the value two also counts as the two.
        val el3Present: Boolean  = cards.any { it.value == CCardValue.three || it.valueAssignedIfJoker == CCardValue.three }
        val elAPresent: Boolean  = cards.any { it.value == CCardValue.ace || it.valueAssignedIfJoker == CCardValue.ace }
        val el2Present: Boolean  = cards.any { it.value == CCardValue.two || it.valueAssignedIfJoker == CCardValue.two }
        val elJPresent: Boolean  = cards.any { it.value == CCardValue.joker && it.valueAssignedIfJoker == CCardValue.two }

        return elAPresent && ( elJPresent || el2Present ) && el3Present
    }

    private fun isPinellaInASequenceAtItsNaturalLocationAsTwoCard(c: CCard, value: CCardValue): Boolean
    {
        return if (c.isJokerOrPinella()) c.valueAssignedIfJoker == value else c.value == value
    }

    /**
     * False for sets, for non-pinella cards, when the twos setting is off, and for single-card
     * melds. colorIfSequence gives notAssigned unless the cards form a full sequence in stored
     * order, so a pinella in a partial sequence fails the color test.
     */
    private fun isPinellaInASequenceAtItsNaturalLocationAsTwo(pinella: CCard): Boolean {
        if (isSet()) { return false }
        if (pinella.isPinella == false) { return false }
        if (!Settings.twosCanBePinelleButAlsoTwos) { return false }
        if (!isPartialSequenceWithoutReorderingCards()) { isSequenceWithoutReorderingCards() }
        Settings.maxJokerCountPerMeldLimitedToOne

        if (cards.size == 1) { return false }
        val sequenceColor: CCardColor = colorIfSequence()
        if (pinella.color != sequenceColor) { return false }
        // The final test uses a MeldsChecker built from the admitted-melds configuration rather
        // than GameManager.meldsChecker.
        return MeldsChecker(RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration()).isPinellaAtHisNaturalLocation(GeneratorDataFactory.buildECard(pinella), GeneratorDataFactory.buildECards(cards))
    }


    /**
     * Reverses in place without running the non-south marking that the other mutators perform.
     */
    fun revertCardsOrdering() {
        _cards.reverse()
    }


    fun resetCardsFlagsAtMatchBegin() {
        cards.forEach { it.resetCardFlagsAtMatchBegin() }
    }

    private fun resetCardsFlagsAtTurnBegin() {
        // Runs the per-card turn reset on every card in order.
        for (c in cards) { c.resetCardFlagsAtTurnBegin(false, true) }
    }

    /**
     * Returns a new list holding the removed cards and leaves the meld empty; joker assignments on
     * the returned cards are kept.
     */
    fun takeAllCards(): List<CCard> {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        val eventualCards: MutableList<CCard> = mutableListOf()
        eventualCards.addAll(cards)
        _cards.clear()
        return eventualCards
    }

    /**
     * The mutators from here on do not validate the result or stamp the modification time; callers
     * must check validity themselves.
     */
    fun append(incards: List<CCard>) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        _cards.addAll(incards)
    }

    fun append(card: CCard) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        _cards.add(card)
    }

    /**
     * atIndex may range from 0 to the current size, where it appends; outside that range it
     * throws.
     */
    fun insert(card: CCard, atIndex: Int) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        _cards.add(atIndex, card)
    }

    /**
     * Incards keep their order and end up ahead of the existing cards.
     */
    fun prepend(incards: List<CCard>) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        if (cards.isEmpty())
        {
            append( incards )
        }
        else { _cards.addAll( 0, incards ) }
    }

    fun prepend(card: CCard) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        if (cards.isEmpty())
        {
            append(card)
        }
        else
        {
            _cards.add(0, card)
        }
    }

    fun replaceCard(atIndex: Int, withCard: CCard) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        _cards[atIndex] = withCard
    }

    /**
     * cards is the same list object as _cards, so the swap really reorders the meld; both indices
     * must be valid.
     */
    fun swapCard(atIndex: Int, withCardAtIndex: Int) {
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        Collections.swap(cards, atIndex, withCardAtIndex)
    }

    fun removeCard(cardUID: Byte): RemoveCardResult {
        cards.firstOrNull { it.UID == cardUID }
        markAsCreatedOrModifiedInAPreviousTurnByNonSouthPlayerIfNecessary()
        // A UID that is not in the meld gives -1, and the indexing below then throws
        // IndexOutOfBoundsException.
        val indexToRemove = _cards.indexOfFirst { it.UID == cardUID }
        val card = _cards[indexToRemove]
        // Index 0 is tested first, so a one-card meld reports begin; the last index is read before
        // removal.
        val location = if ( indexToRemove == 0 ) RemoveCardLocation.begin else ( if ( indexToRemove == cards.lastIndex ) RemoveCardLocation.end else RemoveCardLocation.middle )
        _cards.removeAt(indexToRemove)

        // Clearing joker assignments when one or two cards remain means those cards must be
        // reassigned if the meld later grows again.
        resetJokersIfNecessary()
        val meldIsEmptyAfterRemoval: Boolean = cards.isEmpty()
        return RemoveCardResult(removedCard = card, removedCardLocation = location, meldIsEmptyAfterRemoval = meldIsEmptyAfterRemoval)
    }

    fun hide() { hidden = true }
    /**
     * Visible unless hidden is explicitly true; null counts as visible.
     */
    fun visible(): Boolean {
        val hidden = this.hidden
        return if ( hidden != null ) !hidden else true
    }

    /**
     * Compares content, not identity: uuid, card order and natural-card flags are ignored.
     */
    fun isEqual(otherMeld: CMeld ): Boolean
    {
        if (cards.size != otherMeld.cards.size) { return false }

        // Comparing UID sets makes card order irrelevant, so [a,b,c] equals [c,b,a].
        if (cardsUIDS.toSet() != otherMeld.cardsUIDS.toSet()) { return false }

        // Both joker lists are sorted by UID so that jokers with the same UID are paired; each
        // pair must match on assigned color and value.
        val myJokers: List<CCard> = cards.filter { it.isJokerOrPinella() }.sortedBy { it.UID }
        val anotherMeldJokers: List<CCard> = otherMeld.cards.filter { it.isJokerOrPinella() }.sortedBy { it.UID }
        for ((i, myJoker) in myJokers.withIndex()) {
            val anotherMeldJoker = anotherMeldJokers[i]
            if ( myJoker.colorAssignedIfJoker != anotherMeldJoker.colorAssignedIfJoker ) { return false }
            if ( myJoker.valueAssignedIfJoker != anotherMeldJoker.valueAssignedIfJoker ) { return false }
        }
        return true
    }

    val cPlayerMoveParameters: CPlayerMoveParameters
        get()
        {
            // Rebuilt on every read of the property.
            val uids = cards.map { it.UID }
            val dummyDictionaryColors: MutableMap<Byte, CCardColor> = mutableMapOf()
            val dummyDictionaryValues: MutableMap<Byte, CCardValue> = mutableMapOf()
            for (card in cards)
            {
                if (card.isJokerOrPinella())
                {
                    dummyDictionaryColors[card.UID] = card.colorAssignedIfJoker
                    dummyDictionaryValues[card.UID] = card.valueAssignedIfJoker
                }
            }
            return CPlayerMoveParameters( meldCardsUIDS = uids, cardsColorAssignedIfJoker = dummyDictionaryColors, cardsValueAssignedIfJoker = dummyDictionaryValues)
        }

    /**
     * Same rule as canBeTakenBackInSouthPlayerHand, so an empty meld also counts as created this
     * turn.
     */
    fun isCreatedDuringCurrentTurn(): Boolean
    {
        return cards.filter { it.takenFromSouthPlayerHandDuringCurrentTurn == true }.size == cards.size
    }

    /**
     * Delegates to description, which includes the UIDs and the uuid.
     */
    override fun toString(): String {
        return description
    }

    /**
     * Only the concatenated card descriptions, with no separators, UIDs or uuid.
     */
    val cleanDescription: String
        get() {
            var s: String = ""
            cards.forEach { card -> s += card.cleanDescription }
            return s
        }

    /**
     * Card descriptions, then a space, then each UID as " n,", then ten spaces and the uuid.
     */
    val description: String
        get() {
            var s: String = ""
            cards.forEach { card -> s += card.cleanDescription }
            s += " "
            cards.forEach { card -> s += " " + card.UID.toInt() + "," }
            return s + "          " + uuid
        }

    /**
     * Like description, but with a comma after each card description and no leading space before
     * each UID.
     */
    val debugDescription: String
        get() {
            var s: String = ""
            cards.forEach { card -> s += card.cleanDescription + "," }
            s += " "
            cards.forEach { card -> s += "" + card.UID.toInt() + "," }
            return s + "          " + uuid
        }
}
