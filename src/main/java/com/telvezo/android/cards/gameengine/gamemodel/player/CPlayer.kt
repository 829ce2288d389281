/*
 * Models one card-game player: seat, human or automa type, invite and suspension flags, score
 * history, owned meld UUIDs, small-stock flags and a CPlayerHand, and converts all of it to and
 * from the PCPlayer protobuf message and into deep copies. Hand operations delegate to
 * CPlayerHand, adding index arithmetic to insert moved or freed cards beside a destination card,
 * and four sort routines chosen by Settings.smartSort. Each sort pulls jokers and pinellas out,
 * orders the remaining cards and puts the jokers back at one end. Meld ownership is kept as UUID
 * strings and resolved through GameManager.game only when validity is asked. strength combines
 * game phase, seat, type and Settings into a playing strength, with debug overrides applied last.
 * setupPlayersForStartingMatch and the reset methods must run at the matching game phases, because
 * elimination and small-stock queries read what those calls store.
 */
package com.telvezo.android.cards.gameengine.gamemodel.player

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGamePlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.PCPlayer
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.decksCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceSouthPlayerToAutoma
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.offlinePlayersCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.smartSort
import com.telvezo.android.cards.startupmanager.modules.settings.model.sortAceAfterKing
import com.telvezo.android.cards.startupmanager.modules.settings.model.sortPlayerHandCardsDescending
import com.telvezo.android.cards.startupmanager.modules.settings.model.sortSuitsByAlterningBlackAndRed
import com.telvezo.android.cards.startupmanager.modules.settings.model.southHumanPlayerStrength
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.utils.olog
import java.util.Date
import com.telvezo.android.cards.startupmanager.modules.settings.model.enginePlayerStrengthDetectionMode
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Every stored property has a private setter, so all state changes go through the constructors and
 * the methods of this class.
 */
class CPlayer {
    companion object {
        val notYetLoggedHumanPlayerID = "HUMAN"

        /**
         * Builds the player through the full constructor, so automaRandomStrength is read from the
         * message rather than drawn again. Each optional field becomes null when its has-check
         * fails. This mirrors toProtobuf, which writes those fields only when they are non-null,
         * so null and false stay distinct across a round trip.
         */
        fun fromProtobuf(input: PCPlayer) : CPlayer {
            return CPlayer(
                alias = input.alias,
                type = CPlayerType.fromProtobuf(input.type),
                gameTableLocation =  CPlayerGameTablePosition.fromProtobuf(input.gameTableLocation),
                remoteOnlinePlayerIndex =  if (input.hasRemoteOnlinePlayerIndex()) input.remoteOnlinePlayerIndex else null,
                refusedInvite =  if (input.hasRefusedInvite()) input.refusedInvite else null,
                acceptedInvite = if (input.hasAcceptedInvite()) input.acceptedInvite else null,
                suspended =  if (input.hasSuspended()) input.suspended else null,
                askedToSuspend =  if (input.hasAskedToSuspend()) input.askedToSuspend else null,
                askedToResumeFromSuspension =  if (input.hasAskedToResumeFromSuspension()) input.askedToResumeFromSuspension else null,
                playerID = input.playerID,
                eliminated =  input.eliminated,
                abandoned =  input.abandoned,
                wasAlreadyEliminatedAtMatchBegin =  input.wasAlreadyEliminatedAtMatchBegin,
                consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews =  input.consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews,
                scores = input.scoresList.map { CScoreGamePlayerPoints.fromProtobuf(it)}.toMutableList(),
                leaderboardPosition = if (input.hasLeaderboardPosition()) input.leaderboardPosition else null,
                automaRandomStrength =  if (input.hasAutomaRandomStrength()) input.automaRandomStrength else null,
                ownedMelds = input.ownedMeldsList.toMutableSet(),
                tookSmallStockInHisHand =  input.tookSmallStockInHisHand,
                firstCreatedMeldAssignementTime =  if (input.hasFirstCreatedMeldAssignementTime()) Date(input.firstCreatedMeldAssignementTime) else null,
                hand = CPlayerHand.fromProtobuf(input.hand)
            ).apply {
                // These two fields have no constructor parameter, so they are assigned on the
                // built object.
                pTookSmallStockInHandDuringThisTurn = if (input.hasPTookSmallStockInHandDuringThisTurn()) input.pTookSmallStockInHandDuringThisTurn else null
                remoteAutomaStrengh =  if (input.hasRemoteAutomaStrengh()) input.remoteAutomaStrengh else null
            }
        }
    }

    /**
     * Null and false both read as false through the public getter; the reset stores null, so a
     * serialized player omits the field until setTookSmallStockInHandDuringThisTurn runs.
     */
    private var pTookSmallStockInHandDuringThisTurn: Boolean? = null
    val tookSmallStockInHandDuringThisTurn: Boolean get() = pTookSmallStockInHandDuringThisTurn == true

    var alias: String
        private set

    var type: CPlayerType
        private set

    var gameTableLocation: CPlayerGameTablePosition
        private set
    var remoteOnlinePlayerIndex: Int? = null
        private set

    var refusedInvite: Boolean? = null
        private set
    var acceptedInvite: Boolean? = null
        private set
    var suspended: Boolean? = null
        private set
    var askedToSuspend: Boolean? = null
        private set
    var askedToResumeFromSuspension: Boolean? = null
        private set

    var playerID: String
        private set
    var eliminated: Boolean = false
        private set
    var abandoned: Boolean = false
        private set
    /**
     * Snapshot of eliminated taken by setupPlayersForStartingMatch and compared by
     * hasJustBeenEliminated.
     */
    private var wasAlreadyEliminatedAtMatchBegin: Boolean = false
    /**
     * Streak of consecutive own turns that began with a one-card hand; it changes only through
     * resetHandCardsFlagsAtTurnBegin(isCurrentPlayer = true) and is read by
     * playerHadJustOneCardInHandForManyConsecutiveTurns.
     */
    private var consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews: Int? = 0

    var scores: MutableList<CScoreGamePlayerPoints> = mutableListOf()
        private set
    private var leaderboardPosition: Int? = null
    /**
     * Drawn once by the new-player constructor through automaRandomStrengthGenerator, so it is
     * null whenever the player was created with a type other than automa.
     */
    private var automaRandomStrength: Double? = null

    /**
     * Filled lazily by strength during online games the first time it is needed, then reused, so
     * the value stays stable for the rest of the session.
     */
    var remoteAutomaStrengh: Double? = null
        private set
    /**
     * UUIDs of the melds this player owns; LinkedHashSet keeps insertion order, which is also the
     * order written to the protobuf.
     */
    private var ownedMelds: MutableSet<String> = LinkedHashSet()

    var tookSmallStockInHisHand: Boolean? = null
        private set

    var firstCreatedMeldAssignementTime: Date? = null
        private set

    var hand: CPlayerHand
        private set

    val handUpdateTime get() = hand.handUpdateTime

    /**
     * Deep-copies scores, ownedMelds and hand, so changes made on the copy do not reach this
     * player. Going through the full constructor carries automaRandomStrength over instead of
     * drawing a new one, and the two fields without constructor parameters are copied in apply.
     */
    fun copy() : CPlayer {
        return CPlayer(
            alias = alias,
            type = type,
            gameTableLocation = gameTableLocation,
            remoteOnlinePlayerIndex = remoteOnlinePlayerIndex,
            refusedInvite = refusedInvite,
            acceptedInvite = acceptedInvite,
            suspended = suspended,
            askedToSuspend = askedToSuspend,
            askedToResumeFromSuspension = askedToResumeFromSuspension,
            playerID = playerID,
            eliminated = eliminated,
            wasAlreadyEliminatedAtMatchBegin = wasAlreadyEliminatedAtMatchBegin,
            abandoned = abandoned,
            consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews,
            scores = scores.map { it -> it.copy() }.toMutableList(),
            leaderboardPosition = leaderboardPosition,
            automaRandomStrength = automaRandomStrength,
            ownedMelds = ownedMelds.toMutableSet(),
            hand = hand.copy(),
            tookSmallStockInHisHand = tookSmallStockInHisHand,
            firstCreatedMeldAssignementTime = firstCreatedMeldAssignementTime
        ).apply {
            this.remoteAutomaStrengh = this@CPlayer.remoteAutomaStrengh
            this.pTookSmallStockInHandDuringThisTurn = this@CPlayer.pTookSmallStockInHandDuringThisTurn
        }
    }

    /**
     * Required fields are always set. Each nullable field is written only when it is non-null, so
     * fromProtobuf's has-checks turn absent fields back into null. Scores and hand are converted
     * through their own toProtobuf.
     */
    fun toProtobuf(): PCPlayer {
        return PCPlayer.newBuilder()
            .setAlias(alias)
            .setType(type.toProtobuf())
            .setGameTableLocation(gameTableLocation.toProtobuf())
            .addAllScores(scores.map {it.toProtobuf()} )
            .addAllOwnedMelds(ownedMelds.map {it.toString()} )
            .setHand(hand.toProtobuf())
            .apply {
                this@CPlayer.remoteOnlinePlayerIndex?.let { setRemoteOnlinePlayerIndex(it) }
                this@CPlayer.refusedInvite?.let { setRefusedInvite(it) }
                this@CPlayer.acceptedInvite?.let { setAcceptedInvite(it) }
                this@CPlayer.suspended?.let { setSuspended(it) }
                this@CPlayer.askedToSuspend?.let { setAskedToSuspend(it) }
                this@CPlayer.askedToResumeFromSuspension?.let { setAskedToResumeFromSuspension(it) }
                setPlayerID(this@CPlayer.playerID)
                setEliminated(this@CPlayer.eliminated)
                setAbandoned(this@CPlayer.abandoned)
                setWasAlreadyEliminatedAtMatchBegin(this@CPlayer.wasAlreadyEliminatedAtMatchBegin )
                this@CPlayer.consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews?.let { setConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews(it) }
                this@CPlayer.leaderboardPosition?.let { setLeaderboardPosition(it) }
                this@CPlayer.automaRandomStrength?.let { setAutomaRandomStrength(it) }
                this@CPlayer.tookSmallStockInHisHand?.let { setTookSmallStockInHisHand(it) }
                this@CPlayer.firstCreatedMeldAssignementTime?.let { setFirstCreatedMeldAssignementTime(it.time) }
                this@CPlayer.pTookSmallStockInHandDuringThisTurn?.let {
                    setPTookSmallStockInHandDuringThisTurn(it)
                }
                this@CPlayer.remoteAutomaStrengh?.let {
                    setRemoteAutomaStrengh(it)
                }
            }.build()
    }

    /**
     * Full constructor that stores every value as given. scores, ownedMelds and hand are kept by
     * reference, so a collection passed in is shared with this player rather than copied.
     */
    constructor(
    alias: String,
    type: CPlayerType,
    gameTableLocation: CPlayerGameTablePosition,
    remoteOnlinePlayerIndex: Int? = null,
    refusedInvite: Boolean? = null,
    acceptedInvite: Boolean? = null,
    suspended: Boolean? = null,
    askedToSuspend: Boolean? = null,
    askedToResumeFromSuspension: Boolean? = null,
    playerID: String,
    eliminated: Boolean,
    abandoned: Boolean,
    wasAlreadyEliminatedAtMatchBegin: Boolean,
    consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews: Int?,
    scores: MutableList<CScoreGamePlayerPoints>,
    leaderboardPosition: Int?,
    automaRandomStrength: Double?,
    ownedMelds: MutableSet<String>,
    tookSmallStockInHisHand: Boolean?,
    firstCreatedMeldAssignementTime: Date?,
    hand: CPlayerHand
    ) {
        this.alias = alias
        this.type = type
        this.gameTableLocation = gameTableLocation
        this.remoteOnlinePlayerIndex = remoteOnlinePlayerIndex

        this.refusedInvite = refusedInvite
        this.acceptedInvite = acceptedInvite
        this.suspended = suspended
        this.askedToSuspend = askedToSuspend
        this.askedToResumeFromSuspension = askedToResumeFromSuspension

        this.playerID = playerID
        this.eliminated = eliminated
        this.wasAlreadyEliminatedAtMatchBegin = wasAlreadyEliminatedAtMatchBegin
        this.abandoned = abandoned
        this.consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews
        this.scores = scores
        this.leaderboardPosition = leaderboardPosition
        this.hand = hand

        this.automaRandomStrength = automaRandomStrength
        this.ownedMelds = ownedMelds
        this.tookSmallStockInHisHand = tookSmallStockInHisHand
        this.firstCreatedMeldAssignementTime = firstCreatedMeldAssignementTime
    }

    // New player: no owned melds yet and a generated automa strength
    constructor(
    alias: String,
    type: CPlayerType,
    gameTableLocation: CPlayerGameTablePosition,
    remoteOnlinePlayerIndex: Int? = null,
    refusedInvite: Boolean? = null,
    acceptedInvite: Boolean? = null,
    suspended: Boolean? = null,
    askedToSuspend: Boolean? = null,
    askedToResumeFromSuspension: Boolean? = null,
    playerID: String,
    eliminated: Boolean = false,
    wasAlreadyEliminatedAtMatchBegin: Boolean = false,
    abandoned: Boolean = false,
    hand: CPlayerHand = CPlayerHand(emptyList()),
    scores: MutableList<CScoreGamePlayerPoints> = mutableListOf(),
    leaderboardPosition: Int? = null,
    tookSmallStockInHisHand: Boolean? = false,
    firstCreatedMeldAssignementTime: Date? = null
    ) : this(
        alias = alias,
        type = type,
        gameTableLocation = gameTableLocation,
        remoteOnlinePlayerIndex = remoteOnlinePlayerIndex,
        refusedInvite = refusedInvite,
        acceptedInvite = acceptedInvite,
        suspended = suspended,
        askedToSuspend = askedToSuspend,
        askedToResumeFromSuspension = askedToResumeFromSuspension,
        playerID = playerID,
        eliminated = eliminated,
        abandoned = abandoned,
        wasAlreadyEliminatedAtMatchBegin = wasAlreadyEliminatedAtMatchBegin,
        consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 0,
        scores = scores,
        leaderboardPosition = leaderboardPosition,
        automaRandomStrength = automaRandomStrengthGenerator(type),
        ownedMelds = LinkedHashSet(),
        tookSmallStockInHisHand = tookSmallStockInHisHand,
        firstCreatedMeldAssignementTime = firstCreatedMeldAssignementTime,
        hand = hand
    )

    /**
     * Marks only the latest score entry as a re-entry and overwrites its points. With an empty
     * score list, lastOrNull makes both calls do nothing.
     */
    fun letPlayerReenter(withPoints: Int) {
        scores.lastOrNull()?.reenter = true
        scores.lastOrNull()?.points = withPoints
    }

    fun eliminate() {
        eliminated = true
    }

    /**
     * Turns a leaving player into an automa under a new ID. automaRandomStrength is not redrawn
     * here, so it keeps whatever the constructor produced for the original type.
     */
    fun abandonGameBecomingAnAutoma(newPlayerID: String) {
        abandoned = true
        type = CPlayerType.automa
        playerID = newPlayerID
    }

    /**
     * Replaces only the ID; unlike abandonGameBecomingAnAutoma, type and abandoned are left as
     * they are.
     */
    fun assignedMatchingPlayerIDWithAssignedPlayerIDForOnlineGame(newPlayerID: String) {
        this.playerID = newPlayerID
    }

    fun forcePlayerTypeToHuman() {
        type = CPlayerType.human
    }

    fun forcePlayerTypeToAutoma() {
        type = CPlayerType.automa
    }

    /**
     * Must run when a match starts, before hasJustBeenEliminated is queried. It records whether
     * the player was already out, so only an elimination during this match reports true.
     */
    fun setupPlayersForStartingMatch() {
        this.wasAlreadyEliminatedAtMatchBegin = this.eliminated
    }

    fun hasJustBeenEliminated(): Boolean {
        return this.eliminated && !this.wasAlreadyEliminatedAtMatchBegin
    }

    /**
     * Number of score entries with isClosingPlayer set; zero when there are no scores.
     */
    fun wasClosingPlayerCount(): Int {
        return this.scores.count { it.isClosingPlayer }
    }

    fun isSouthPlayer(): Boolean {
        return this.gameTableLocation == CPlayerGameTablePosition.south
    }

    fun isAutoma(): Boolean {
        return type == CPlayerType.automa
    }

    fun isHuman(): Boolean {
        return type == CPlayerType.human
    }

    /**
     * Treats a human seated at south as the player on this device; humans at any other seat return
     * false.
     */
    fun isHumanPlayerOnThisDevice(): Boolean {
        return this.isHuman() && this.isSouthPlayer()
    }

    /**
     * Reset stores null rather than false, which keeps the field out of toProtobuf output until
     * the player takes the small stock again.
     */
    fun resetTookSmallStockInHandDuringThisTurn() {
        pTookSmallStockInHandDuringThisTurn = null
    }

    fun setTookSmallStockInHandDuringThisTurn() {
        pTookSmallStockInHandDuringThisTurn = true
    }

    fun refreshHandUpdateTime() {
        hand.refreshHandUpdateTime()
    }

    /**
     * Marks every hand card as held at turn begin and not on a meld. Only when isCurrentPlayer is
     * true does it also advance or clear the one-card streak, so passing true once per own turn
     * keeps the streak counting turns.
     */
    fun resetHandCardsFlagsAtTurnBegin(isCurrentPlayer: Boolean = false) {
        hand.cards.forEach { card ->
            card.resetCardFlagsAtTurnBegin(wasInHandAtTurnBegin = true, wasOnExistingMeldAtTurnBegin = false)
        }

        if (isCurrentPlayer) incrementOrResetConsecutiveTurnsBeginnedWithJustOneCardInHandCounter()
    }

    fun takeFromHand(cardUID: Byte, caller: String? = null) : CCard? = hand.take(cardUID = cardUID, caller = caller)

    fun removeFromHand(card: CCard) {
        hand.remove(card = card)
    }

    fun removeAllCardsFromHand() {
        hand.removeAll()
    }

    fun addToHand(card: CCard) {
        hand.add(card = card)
    }

    /**
     * Inserts a batch of cards into the hand. The default index -1 means the middle of a non-empty
     * hand.
     */
    fun addToHand(cards: List<CCard>, atIndex: Int = -1) {
        var atIndex = atIndex
        // Example: a 7-card hand gives 7/2 = 3, so the new cards land before the fourth card.
        if (atIndex == -1 && hand.size >0) {
            atIndex = hand.size/2
        }


        // An empty hand leaves atIndex at -1, so the cards are appended instead of being inserted
        // at index -1.
        if (hand.size == 0) {
            hand.add(cards = cards)
        } else {
            // An index at or past hand.endIndex appends rather than inserts.
            if (atIndex >= hand.endIndex) {
                hand.add(cards = cards)
            } else {
                hand.addAll(index = atIndex, incards = cards)
            }
        }
    }

    fun replaceHandCard(atIndex: Int, withCard: CCard) {
        hand.replace(atIndex = atIndex, withCard = withCard)
    }

    /**
     * Match-level small-stock flag; commonReset clears it again on both match and turn resets.
     */
    fun setTookSmallStockInHisHand() {
        tookSmallStockInHisHand = true
    }

    /**
     * Brings cards, given by UID, from elsewhere in the game into this hand. It first clears joker
     * assignments and the broken-meld and taken-from-south marks so the cards act as plain hand
     * cards, then places them beside destinationCard.
     */
    fun moveFreedCardsToHand(cardsToBeMoved: List<Byte>, destinationCard: Byte?, moveToLeftElseToRight: Boolean) {
        if (cardsToBeMoved.isEmpty()) return

        // UIDs are resolved through the global game, and the result can be shorter than the input.
        // That is why the empty check repeats after the flags are reset.
        val cardsToBeMoved = GameManager.game.cardsWithUUIDs(cardsUUIDS = cardsToBeMoved)

        cardsToBeMoved.forEach { card ->
            card.takenFromSouthPlayerHandDuringCurrentTurn = false
            card.valueAssignedIfJoker = CCardValue.notAssigned
            card.colorAssignedIfJoker = CCardColor.notAssigned
            card.isPartOfABrokenMeld = false
        }


        if (cardsToBeMoved.isEmpty()) return

        // Left inserts at the destination's index, so the destination shifts right; right inserts
        // just after it, appending when it is the last card. Example: with the destination at
        // index 2 of a 5-card hand, moving right inserts at 3. A null or unknown destination
        // appends at the end.
        destinationCard?.let {
            val indexCardForDestination = hand.cards.indexOfFirst {
                it.UID == destinationCard
            }
            if (indexCardForDestination > -1) {
                if(moveToLeftElseToRight) {
                    hand.addAll(index = indexCardForDestination, incards = cardsToBeMoved)
                } else {
                    if (indexCardForDestination == hand.size - 1) {
                        hand.add(cardsToBeMoved)
                    } else {
                        hand.addAll(index = indexCardForDestination + 1,incards = cardsToBeMoved)

                    }
                }

            }
            else {
                hand.add(cardsToBeMoved)
            }
        } ?: run {
            hand.add(cardsToBeMoved)
        }
    }

    /**
     * Reorders cards already in the hand. Nothing happens when destinationCard is null, the list
     * is empty or the destination is one of the moved cards. The moved cards are removed first, so
     * the destination index is looked up in the shortened hand.
     */
    fun moveCardsInHand(cardsToBeMoved: List<Byte>, destinationCard: Byte?, moveToLeftElseToRight: Boolean) {
        destinationCard?.let {
            if (cardsToBeMoved.isEmpty()) return

            // Moving the destination itself would remove the anchor before its index is found, so
            // such a move is ignored.
            if (cardsToBeMoved.contains(it)) return

            val cardsToBeMovedWithGivenCardsUID = mutableListOf<CCard>()
            cardsToBeMoved.forEach {
                cardsToBeMovedWithGivenCardsUID.add(hand.remove(cardUID = it))
            }

            // Example: in hand A B C D, moving A to the right of C leaves B C D after removal. C
            // is at index 1 and is not last, so A is inserted at 2, giving B C A D.
            val indexCardForDestination = hand.cards.indexOfFirst {
                it.UID == destinationCard
            }
            if (indexCardForDestination > -1) {
                if(moveToLeftElseToRight) {
                    hand.addAll(indexCardForDestination, cardsToBeMovedWithGivenCardsUID)
                } else {
                    if (indexCardForDestination == hand.size - 1) {
                        hand.add(cardsToBeMovedWithGivenCardsUID)
                    } else {
                        hand.addAll(indexCardForDestination + 1, cardsToBeMovedWithGivenCardsUID)

                    }
                }

            }
            else {
                hand.add(cardsToBeMovedWithGivenCardsUID)
            }
        }
    }

    /**
     * Both sort entry points read Settings.smartSort at call time to choose between the slot-based
     * smart sort and the plain comparator sort.
     */
    fun sortHandByColor() {
        if (Settings.smartSort) smartSortHand(byValueElseByColor = false) else sortHand(byValueElseByColor = false)
    }

    fun sortHandByValue() {
        if (Settings.smartSort) smartSortHand(byValueElseByColor = true) else sortHand(byValueElseByColor = true)
    }

    /**
     * Plain sort: jokers and pinellas are removed, the remaining cards are sorted with one
     * composite-key comparator, then the jokers return at the front when sorting descending and at
     * the back otherwise.
     */
    private fun sortHand(byValueElseByColor: Boolean) {
        // With sortAceAfterKing, an ace sorts as king's cValue plus 1 instead of its own cValue,
        // placing it just above king.
        fun cardValueRawValue(value: CCardValue): Int {
            return if (Settings.sortAceAfterKing && value == CCardValue.ace) CCardValue.king.cValue + 1 else value.cValue
        }

        // Orders jokers by cValue, adding 100 for pinellas. A pinella with cValue 2 gets key 102,
        // so it sorts after any joker whose cValue is below 102.
        class JPComparator : Comparator<CCard> {
            override fun compare(e0: CCard, e1: CCard): Int {
                val v0 = if (e0.isPinella) e0.value.cValue + 100 else e0.value.cValue
                val v1 = if (e1.isPinella) e1.value.cValue + 100 else e1.value.cValue
                return v0 - v1
            }
        }

        // Key is color first, then value: ccolor*100 plus the value, or plus (100 minus the value)
        // when descending. Example: ccolor 2 and value 5 give 205 ascending and 295 descending.
        // Within a color, high values then come first while the colors keep their order.
        class CComparatorByColor : Comparator<CCard> {
            override fun compare(c1: CCard, c2: CCard): Int {
                val v1 = if (c1.isPinella) CCardValue.joker else c1.value
                val col1 = if (c1.isPinella) CCardColor.redJoker else c1.color
                val c1Value = cardValueRawValue(value = v1)
                val c1ccolor = col1.ccolor*100+ if (Settings.sortPlayerHandCardsDescending) 100-c1Value else c1Value

                val v2 = if (c2.isPinella) CCardValue.joker else c2.value
                val col2 = if (c2.isPinella) CCardColor.redJoker else c2.color
                val c2Value = cardValueRawValue(value = v2)
                val c2ccolor = col2.ccolor*100+ if (Settings.sortPlayerHandCardsDescending) 100-c2Value else c2Value

                return c1ccolor-c2ccolor
            }
        }

        // Key is value first, then color: value*100 plus ccolor, with the value replaced by 100
        // minus the value when descending. Example: value 5 with ccolor 2 gives 502 ascending and
        // 9502 descending, so color only breaks ties between equal values.
        class CComparatorByValue : Comparator<CCard> {
            override fun compare(c1: CCard, c2: CCard): Int {
                val v1 = cardValueRawValue(value = if (c1.isPinella) CCardValue.joker else c1.value)
                val col1 = if (c1.isPinella) CCardColor.redJoker else c1.color

                val v2 = cardValueRawValue(value = if (c2.isPinella) CCardValue.joker else c2.value)
                val col2 = if (c2.isPinella) CCardColor.redJoker else c2.color

                val c1ccolor = (if (Settings.sortPlayerHandCardsDescending) 100-v1 else v1)*100+col1.ccolor
                val c2ccolor = (if (Settings.sortPlayerHandCardsDescending) 100-v2 else v2)*100+col2.ccolor

                return c1ccolor-c2ccolor
            }
        }

        val playerHand = hand.cards
        if (playerHand.size == 0) return

        // Jokers and pinellas are taken out of the hand, the other cards are sorted,
        // then the jokers are put back at the beginning or at the end
        val jokerCardsComparator = JPComparator()
        // Each joker or pinella is located by UID and removed from the hand, while the sorted
        // jokers list keeps them for re-insertion after the sort.
        val jokers = playerHand.filter { it.isJokerOrPinella() }.sortedWith(jokerCardsComparator)
        jokers.forEach {
            hand.cards.indexOfFirst { c -> c.UID == it.UID }.let { index ->
                if (index != -1) {
                    hand.removeAt(index = index)
                }
            }
        }

        if (byValueElseByColor) {
            val cardValueComparator = CComparatorByValue()
            hand.sort(cardValueComparator)
        } else {
            val cardColorComparator = CComparatorByColor()
            hand.sort(cardColorComparator)
        }
        // Jokers end up at the high end of the result, front when descending and back when
        // ascending, already ordered by JPComparator.
        if (Settings.sortPlayerHandCardsDescending) {
            hand.addAll(0, jokers)
        } else {
            hand.add(jokers)
        }
    }
    private fun smartSortHand(byValueElseByColor: Boolean) {
        if (byValueElseByColor) smartSortHandByValue() else smartSortHandByColor()
    }

    /**
     * Smart sort by value: cards are grouped by value in a fixed value order and, within a value,
     * into slots of at most one card per color. Duplicates from several decks therefore form
     * separate groups. Jokers and pinellas are handled as in sortHand.
     */
    private fun smartSortHandByValue() {
        class JPComparator : Comparator<CCard> {
            override fun compare(e0: CCard, e1: CCard): Int {
                val v0 = if (e0.isPinella) e0.value.cValue+ 100 else e0.value.cValue
                val v1 = if (e1.isPinella) e1.value.cValue + 100 else e1.value.cValue
                return (v0-v1)
            }
        }

        // Holds at most one card per color of a single value
        class Slot(val value: CCardValue) {
            private var cards = mutableMapOf<CCardColor, CCard>()

            /**
             * A slot accepts a card only if the card has the slot's value, its color is not yet
             * present and the slot holds at most three cards. A slot therefore never exceeds four
             * cards.
             */
            fun hasSpaceFor(card: CCard): Boolean {
                if (cards.size > 3) return false

                if (this.value != card.value) return false

                return cards[card.color] == null
            }

            fun add(card: CCard) {
                hasSpaceFor(card) // the result is not used
                cards[card.color] = card
            }

            fun hasCards(): Boolean {
                return cards.isNotEmpty()
            }

            /**
             * Cards within a slot are ordered by ascending color.ccolor, whatever the descending
             * setting.
             */
            fun sortedCards(): List<CCard> {
                return cards.values.sortedBy {
                    return@sortedBy it.color.ccolor
                }
            }
        }

        // A hand of zero or one card is already in order.
        if (hand.size<=1) return

        val playerHand = hand.cards

        val jokerCardsComparator = JPComparator()
        val jokers = playerHand.filter { it.isJokerOrPinella() }.sortedWith(jokerCardsComparator)
        jokers.forEach {
            hand.cards.indexOfFirst {c -> c.UID == it.UID }.let { index ->
                if (index != -1) {
                    hand.removeAt(index = index)
                }
            }
        }

        // The value order depends on three settings. Descending puts the joker near the top and
        // ascending near the bottom. When twos are pinellas, two sits beside the joker instead of
        // among the low cards, and sortAceAfterKing moves ace next to king. Example: descending,
        // ace after king and twos as pinellas give two, joker, ace, king and down to three.
        val orderedCardValues = when(Settings.sortPlayerHandCardsDescending) {
            true -> {
                when(Settings.sortAceAfterKing) {
                    true -> when(Settings.twosArePinellas) {
                        true -> listOf(CCardValue.two, CCardValue.joker, CCardValue.ace, CCardValue.king,
                            CCardValue.queen, CCardValue.jack, CCardValue.ten, CCardValue.nine, CCardValue.eight,
                            CCardValue.seven, CCardValue.six, CCardValue.five, CCardValue.four, CCardValue.three)

                        false -> listOf(CCardValue.joker, CCardValue.ace, CCardValue.king, CCardValue.queen,
                            CCardValue.jack, CCardValue.ten, CCardValue.nine, CCardValue.eight, CCardValue.seven,
                            CCardValue.six, CCardValue.five, CCardValue.four, CCardValue.three, CCardValue.two)
                    }

                    false -> when(Settings.twosArePinellas) {
                        true -> listOf(CCardValue.two, CCardValue.joker, CCardValue.king, CCardValue.queen,
                            CCardValue.jack, CCardValue.ten, CCardValue.nine, CCardValue.eight, CCardValue.seven,
                            CCardValue.six, CCardValue.five, CCardValue.four, CCardValue.three, CCardValue.ace)

                        false -> listOf(CCardValue.joker, CCardValue.king, CCardValue.queen, CCardValue.jack,
                            CCardValue.ten, CCardValue.nine, CCardValue.eight, CCardValue.seven, CCardValue.six,
                            CCardValue.five, CCardValue.four, CCardValue.three, CCardValue.two, CCardValue.ace)
                    }
                }
            }

            false -> {
                when(Settings.sortAceAfterKing) {
                    true -> when(Settings.twosArePinellas){
                        true -> listOf(CCardValue.three, CCardValue.four, CCardValue.five, CCardValue.six,
                            CCardValue.seven, CCardValue.eight, CCardValue.nine, CCardValue.ten, CCardValue.jack,
                            CCardValue.queen, CCardValue.king, CCardValue.ace, CCardValue.joker, CCardValue.two)

                        false -> listOf(CCardValue.two, CCardValue.three, CCardValue.four, CCardValue.five,
                            CCardValue.six, CCardValue.seven, CCardValue.eight, CCardValue.nine, CCardValue.ten,
                            CCardValue.jack, CCardValue.queen, CCardValue.king, CCardValue.ace, CCardValue.joker)
                    }

                    false -> when(Settings.twosArePinellas){
                        true -> listOf(CCardValue.ace, CCardValue.three, CCardValue.four, CCardValue.five,
                            CCardValue.six, CCardValue.seven, CCardValue.eight, CCardValue.nine, CCardValue.ten,
                            CCardValue.jack, CCardValue.queen, CCardValue.king, CCardValue.joker, CCardValue.two)

                        false -> listOf(CCardValue.ace, CCardValue.two, CCardValue.three, CCardValue.four,
                            CCardValue.five, CCardValue.six, CCardValue.seven, CCardValue.eight, CCardValue.nine,
                            CCardValue.ten, CCardValue.jack, CCardValue.queen, CCardValue.king, CCardValue.joker)
                    }
                }
            }
        }

        // One Slot per value for each deck. Example: with decksCount 2 and a hand holding 7♥ 7♠
        // 7♥, the first slot gets hearts and spades, the second slot gets the other heart, and the
        // output has two groups of sevens.
        val structuredCards = mutableMapOf<CCardValue, MutableList<Slot>>()
        repeat(times = Settings.decksCount) { _ ->
            orderedCardValues
                .forEach {
                    structuredCards.getOrPut(key = it, defaultValue = {
                        mutableListOf()
                    }).add(Slot(value = it))
                }
        }

        // Each card goes into the first slot of its value that has space. The !! lookup requires
        // every card value in the hand to appear in orderedCardValues.
        hand.cards.forEach { card ->
            val slots = structuredCards[card.value]!!
            loop@for ((index, slot) in slots.withIndex())  {
                if (slot.hasSpaceFor(card = card)) {
                    slots[index].add(card = card)
                    structuredCards[card.value] = slots
                    break@loop
                }
            }
        }

        // The hand is rebuilt from scratch in orderedCardValues order, skipping empty slots. A
        // card reaches a later slot only when earlier slots already hold its color, so the first
        // slot of each value is the fullest.
        hand.removeAll()
        orderedCardValues.forEach {  cardValue ->
            structuredCards[cardValue]!!.filter{
                it.hasCards()
            }.forEach {
                hand.add(it.sortedCards())
            }
        }
        if (Settings.sortPlayerHandCardsDescending) {
            hand.addAll(0, jokers)
        } else {
            hand.add(jokers)
        }
    }

    /**
     * Smart sort by color: cards are grouped by suit in a fixed suit order and, within a suit,
     * into slots of at most one card per value. A second deck's duplicates therefore start a
     * separate run. Jokers and pinellas are removed first and re-added at one end as in sortHand.
     */
    private fun smartSortHandByColor() {
        class JPComparator : Comparator<CCard> {
            override fun compare(e0: CCard, e1: CCard): Int {
                val v0 = if (e0.isPinella) e0.value.cValue + 100 else e0.value.cValue
                val v1 = if (e1.isPinella) e1.value.cValue + 100 else e1.value.cValue
                return (v0-v1)
            }
        }

        // Holds at most one card per value of a single color
        class Slot(val color: CCardColor) {
            private var cards = mutableMapOf<CCardValue, CCard>()

            /**
             * A slot takes a card of its own color whose value it does not yet hold, with a cap of
             * 14 cards.
             */
            fun hasSpaceFor(card: CCard): Boolean {
                if (cards.size >= 14) return false

                if (this.color != card.color) return false

                return cards[card.value] == null
            }

            fun add(card: CCard) {
                hasSpaceFor(card) // the result is not used
                cards[card.value] = card
            }

            fun hasCards(): Boolean {
                return cards.isNotEmpty()
            }

            fun sortedCards(): List<CCard> {
                class CComparator : Comparator<CCard> {
                    override fun compare(e0: CCard, e1: CCard): Int {
                        val v0 = if (Settings.sortAceAfterKing && e0.value == CCardValue.ace) CCardValue.king.cValue+1 else e0.value.cValue
                        val v1 = if (Settings.sortAceAfterKing && e1.value == CCardValue.ace) CCardValue.king.cValue+1 else e1.value.cValue
                        // Within a color cards are in ascending value order, or descending when
                        // sortPlayerHandCardsDescending, ace after king when sortAceAfterKing.
                        return if (Settings.sortPlayerHandCardsDescending) v1-v0 else v0-v1
                    }
                }
                return cards.values.sortedWith(CComparator())
            }
        }

        if (hand.size<=1) return

        val playerHand = hand.cards

        val jokerCardsComparator = JPComparator()
        val jokers = playerHand.filter { it.isJokerOrPinella() }.sortedWith(jokerCardsComparator)
        jokers.forEach {
            hand.cards.indexOfFirst {c -> c.UID == it.UID }.let { index ->
                if (index != -1) {
                    hand.removeAt(index = index)
                }
            }
        }

        // The alternating setting orders the suits hearts, clubs, diamonds, spades; otherwise the
        // two reds come before the two blacks. The joker colors come last either way, in swapped
        // order.
        val orderedCardColors = when(Settings.sortSuitsByAlterningBlackAndRed) {
            true -> listOf(CCardColor.hearts, CCardColor.clubs, CCardColor.diamonds, CCardColor.spades,
                CCardColor.redJoker, CCardColor.blackJoker)

            false -> listOf(CCardColor.hearts, CCardColor.diamonds, CCardColor.clubs, CCardColor.spades,
                CCardColor.blackJoker, CCardColor.redJoker)
        }

        // One slot per color for each deck. Example: with two decks and a hand of 5♥ 6♥ 5♥, the
        // first slot gets 5♥ and 6♥ and the second gets the other 5♥, so ascending output reads 5♥
        // 6♥ 5♥.
        val structuredCards = mutableMapOf<CCardColor, MutableList<Slot>>()
        repeat(times = Settings.decksCount) { _ ->
            orderedCardColors
                .forEach {
                    structuredCards.getOrPut(key = it, defaultValue = {
                        mutableListOf()
                    }).add(Slot(color = it))
                }
        }

        // Each card fills the first slot of its color with room. The !! lookup requires every card
        // color in the hand to appear in orderedCardColors.
        hand.cards.forEach { card ->
            val slots = structuredCards[card.color]!!
            loop@for ((index, slot) in slots.withIndex())  {
                if (slot.hasSpaceFor(card = card)) {
                    slots[index].add(card)
                    structuredCards[card.color] = slots
                    break@loop
                }
            }
        }

        // The hand is rebuilt suit by suit in orderedCardColors order, each non-empty slot
        // contributing its value-sorted run.
        hand.removeAll()
        orderedCardColors.forEach {  cardColor ->
            structuredCards[cardColor]!!.filter{
                it.hasCards()
            }.forEach {
                hand.add(it.sortedCards())
            }
        }
        if (Settings.sortPlayerHandCardsDescending) {
            hand.addAll(0, jokers)
        } else {
            hand.add(jokers)
        }
    }


    /**
     * Ownership is stored by UUID in a set, so assigning the same meld twice leaves one entry and
     * a single remove undoes it.
     */
    fun assign(meld: CMeld) {
        ownedMelds.add(meld.uuid)
    }

    fun remove(meld: CMeld) {
        ownedMelds.remove(meld.uuid)
    }

    fun owns(meld: CMeld) : Boolean {
        return ownedMelds.contains(meld.uuid)
    }

    /**
     * Resolves the owned UUIDs through the global game; with no owned melds this returns false.
     */
    fun ownsAtLeastOneValidMeld() : Boolean {
        return GameManager.game.meldsByUUIDs(uuids = ownedMelds.toList()).any { it.isValid() }
    }

    /**
     * The number of valid resolved melds must equal the number of owned UUIDs. With no owned
     * melds, 0 == 0 gives true.
     */
    fun ownsOnlyValidMelds() : Boolean {
        return GameManager.game.meldsByUUIDs(uuids = ownedMelds.toList()).count { it.isValid() } == ownedMelds.size
    }

    /**
     * Clears ownership only; firstCreatedMeldAssignementTime is left as it is.
     */
    fun debugResetOwnedMelds() {
        ownedMelds.clear()
    }

    // Increment or reset for drew-clear-turns scenario
    private fun incrementOrResetConsecutiveTurnsBeginnedWithJustOneCardInHandCounter() {
        // Example: four own turns in a row starting with one card raise the count to 4, and any
        // turn starting with another hand size resets it to 0. A stored null counts as 0.
        if (hand.size == 1) {
            consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = (consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews ?: 0) + 1
        } else {
            consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 0
        }
    }

    /**
     * True from the fourth consecutive one-card turn on, since the count must exceed 3.
     */
    fun playerHadJustOneCardInHandForManyConsecutiveTurns(): Boolean {
        return (consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews ?: 0) > 3
    }

    fun assignAutomaRandomStrengthForDebug(automaRandomStrength: Double) {
        this.automaRandomStrength = automaRandomStrength
    }

    /**
     * Picks a strength by game phase: online in progress, offline in progress, offline completed,
     * or neither. The result then passes through three debug overrides in order, so a later
     * matching override replaces an earlier one. Online calls may store remoteAutomaStrengh as a
     * side effect.
     */
    fun strength(game: CGame): Double {
        return (if (game.infos.onlineGameIsInProgress) {
            if (this.type != CPlayerType.human) {
                    if (Settings.hasTeams && Settings.offlinePlayersCount == 4) {
                        // In a four-player team game, a non-human whose first team mate is not
                        // human uses the cached remote strength, while one with a human team mate
                        // plays at 1.0.
                        if (game.playerTeamMates(
                                player = this,
                            ).firstOrNull()?.isHuman() != true
                        ) { // Team mate is not human!
                            // Drawn on first use and stored, so later calls return the same value.
                            // automaRandomStrengthGenerator returns null for any type other than
                            // automa, and 0.68 is used in that case.
                            remoteAutomaStrengh ?: (automaRandomStrengthGenerator(type) ?: 0.68).also {
                                remoteAutomaStrengh = it
                            }
                        } else { // Team mate is human
                            1.0
                        }
                    } else { // No four players team game
                        remoteAutomaStrengh ?: (automaRandomStrengthGenerator(type) ?: 0.68).also {
                            remoteAutomaStrengh = it
                        }
                    }
            } else {
                // Online humans: the south seat gets 1.0 when forceSouthPlayerToAutoma is set and
                // the configured south strength otherwise; humans at other seats get 0.0.
                if (gameTableLocation == CPlayerGameTablePosition.south) {
                    if (Settings.forceSouthPlayerToAutoma) {
                        1.0
                    } else {
                        Settings.southHumanPlayerStrength.toDouble()
                    }
                } else {
                    0.0
                }
            }
        } else if (game.infos.offlineGameIsInProgress) {
            // Offline, everyone except a human at south takes the engine branch. The north seat in
            // a four-player team game gets 1.0, and the rest use automaRandomStrength, or 1.0 when
            // none was drawn.
            if (type != CPlayerType.human || gameTableLocation != CPlayerGameTablePosition.south) {
                if (Settings.hasTeams && Settings.offlinePlayersCount == 4 && gameTableLocation == CPlayerGameTablePosition.north) {
                    1.0
                } else {
                    this.automaRandomStrength ?: 1.0
                }
            } else {
                Settings.southHumanPlayerStrength.toDouble()
            }
        } else {
            // After an offline game ends the same split applies without the north case, and
            // automaRandomStrength must be non-null for engine-controlled seats here.
            if (game.infos.offlineGameCompleted) {
                if (type != CPlayerType.human || gameTableLocation != CPlayerGameTablePosition.south) {
                    automaRandomStrength!!
                } else {
                    Settings.southHumanPlayerStrength.toDouble()
                }
            } else {
                // With no game running or finished offline, the strength is 0.0.
                0.0
            }
        }).let {
            // Each debug override applies only when its constant is above 0.0. The forced value
            // also logs through olog on every call.
            if (ModConstants.debugForceAutomaStrength > 0.0) {
                ModConstants.debugForceAutomaStrength.also {
                    olog("DEBUG: player strength forced to -> $it")
                }
            } else {
                it
            }
        }.let {
            // Both team overrides need teams enabled and exactly four players in the game. This
            // one covers the south and north seats.
            if (ModConstants.debugNorthSouthTeamAutomaStrength > 0.0 && Settings.hasTeams && game.players.size == 4 && (gameTableLocation == CPlayerGameTablePosition.south || gameTableLocation == CPlayerGameTablePosition.north)) {
                ModConstants.debugNorthSouthTeamAutomaStrength
            } else {
                it
            }
        }.let {
            // Applied last, so for the east and west seats it wins over the globally forced value.
            if (ModConstants.debugEastWestTeamAutomaStrength > 0.0 && Settings.hasTeams && game.players.size == 4 && (gameTableLocation == CPlayerGameTablePosition.west || gameTableLocation == CPlayerGameTablePosition.east)) {
                ModConstants.debugEastWestTeamAutomaStrength
            } else {
                it
            }
        }
    }


    /**
     * Turn resets mark each card as held at turn begin and not on a meld; match resets use the
     * card's own match-begin reset.
     */
    private fun commonResetCardsFlags(atTurnBeginElseAtMatchBegin: Boolean) {
        hand.cards.forEach { card ->
            if (atTurnBeginElseAtMatchBegin) {
                card.resetCardFlagsAtTurnBegin(wasInHandAtTurnBegin = true, wasOnExistingMeldAtTurnBegin = false)
            } else {
                card.resetCardFlagsAtMatchBegin()
            }
        }
    }

    fun resetAtMatchBegin() {
        commonReset(atTurnBeginElseAtMatchBegin = false)
    }

    /**
     * Unlike resetHandCardsFlagsAtTurnBegin, this leaves the one-card streak alone. It also clears
     * the first-meld time and both small-stock flags.
     */
    fun resetAtTurnBegin() {
        commonReset(atTurnBeginElseAtMatchBegin = true)
    }

    /**
     * Shared by the match and turn resets: only the card-flag reset differs by phase, and the meld
     * time and small-stock flags are cleared the same way in both.
     */
    private fun commonReset(atTurnBeginElseAtMatchBegin: Boolean) {
        this.commonResetCardsFlags(atTurnBeginElseAtMatchBegin = atTurnBeginElseAtMatchBegin)
        resetFirstCreatedMeldAssignementTime()
        // Null when small stocks are off, so toProtobuf omits the field; false when they are on,
        // meaning the small stock has not been taken since the reset.
        tookSmallStockInHisHand = if (Settings.hasSmallStocks) false else null
        resetTookSmallStockInHandDuringThisTurn()
    }

    private fun resetFirstCreatedMeldAssignementTime() {
        firstCreatedMeldAssignementTime = null
    }

    /**
     * Records when the player first owns a meld. Later calls keep the earlier time until
     * commonReset clears it, and nothing is stored while no meld is owned.
     */
    fun assignFirstCreatedMeldTimeIfNecessary() {
        if (firstCreatedMeldAssignementTime == null && ownedMelds.size > 0) {
            firstCreatedMeldAssignementTime = Date()
        }
    }

    fun add(score: CScoreGamePlayerPoints) {
        scores.add(score)
    }

    /**
     * Checks this player's previous turn in the global game. It returns false when there is no
     * such turn or when none of its significant moves took a card from the stock.
     */
    fun tookACardFromStockDuringHisPreviousTurn() : Boolean {
        return GameManager.game.previousTurn(ofPlayer = this)?.let { previousTurn ->
            previousTurn.significativeMoves.any {
                it.type == CPlayerMoveType.takeCardFromStock
            }
        } ?: run { false }
    }

    /**
     * Same check on the turn returned by lastTurn; false when that turn is missing.
     */
    fun tookACardFromStockDuringHisLastTurn() : Boolean {
        return GameManager.game.lastTurn(ofPlayer = this)?.let { lastTurn ->
            lastTurn.significativeMoves.any {
                it.type == CPlayerMoveType.takeCardFromStock
            }
        } ?: run { false }
    }

    fun debugDescription(): String {
        return "player: $playerID/$alias hand:${hand.cards.size} elimianted=$eliminated"
    }

/**
 * Outside the constructors, these updaters are the only way to change alias and the invite and
 * suspension flags. Once set here, those flags are non-null and are written by toProtobuf.
 */
fun update(alias: String) {
    this.alias = alias
}

/**
 * The type is chosen from the flag; as with the other type changes, automaRandomStrength is not
 * redrawn.
 */
fun updatePlayerType(isAutoma: Boolean) {
    this.type = if (isAutoma) CPlayerType.automa else CPlayerType.human
}

fun updatePlayerRefusedInvite(refusedInvite: Boolean) {
    this.refusedInvite = refusedInvite
}

fun updatePlayerAcceptedInvite(acceptedInvite: Boolean) {
    this.acceptedInvite = acceptedInvite
}

fun updatePlayerSuspended(suspended: Boolean) {
    this.suspended = suspended
}

fun updatePlayerAskedToSuspend(askedToSuspend: Boolean) {
    this.askedToSuspend = askedToSuspend
}

fun updatePlayerAskedToResumeFromSuspension(askedToResumeFromSuspension: Boolean) {
    this.askedToResumeFromSuspension = askedToResumeFromSuspension
}
}

/**
 * Draws an engine strength for automa players and returns null for every other type. The mode
 * string picks the method: "strong" gives 1.0, "balanced" follows the south human's strength, and
 * any other mode gives a random percentage.
 */
fun automaRandomStrengthGenerator( type: CPlayerType) : Double? {
    if( type == CPlayerType.automa) {
        if (Settings.enginePlayerStrengthDetectionMode == "strong") {
            return 1.0
        } else if (Settings.enginePlayerStrengthDetectionMode == "balanced") {
            // Adds a uniform offset in [-0.12, 0.07) to the south strength and clamps the sum to
            // [0.1, 1.0]. Example: 0.5 yields from 0.38 up to just under 0.57, while 0.95 can
            // reach about 1.02 and is cut to 1.0.
            return max(min(Settings.southHumanPlayerStrength + Random.nextDouble(-0.12, 0.07), 1.0), 0.1)
        } else {
            // nextInt(0, 80) yields 0 to 79, so adding 20 and dividing by 100 gives 0.20 to 0.99
            // in steps of 0.01.
            return (Random.nextInt(0,80) + 20.0) / 100.0
        }
    }

    return null
}
