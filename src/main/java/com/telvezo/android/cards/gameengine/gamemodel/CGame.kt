package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import java.util.Date
import java.util.UUID
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.ologMovesExecutor
import java.util.ArrayList
import android.annotation.SuppressLint
import android.util.Log
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardPileIsShuffledWhenRebuildingStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.useDiscardPileToRebuildEmptyStock
import com.telvezo.android.cards.gameengine.meldsutils.MeldsCheckerResult
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.freeJokersOrPinellasLocation
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.CurrGame
import kotlin.math.abs
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasVictoryPoints
import com.telvezo.android.cards.startupmanager.modules.settings.model.multipleTurnsEndGameDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGameUsage
import com.telvezo.android.cards.startupmanager.modules.settings.model.sequenceCardsOrientation
import kotlin.math.max

/**
 * The primary constructor takes every persisted field so that copy and fromProtobuf can rebuild a
 * game field by field. Melds and the ownership flag go into meldsContainer instead of fields of
 * their own. init copies players, teams and shuffledCardsIDsOnline into new lists, while turns and
 * smallStocks keep the caller's list instances.
 */
class CGame(
    matchID: String?,
    remoteMatchID: String?,
    remoteMatchWasDeletedFromServer: Boolean?,
    infos: CGameInfos,
    players: MutableList<CPlayer>,
    dealerIndex: Int,
    firstDealerIndexOnline: Int?,
    shuffledCardsIDsOnline: MutableList<String>?,
    inviteMatchOnline: Boolean?,

    // Run time
    currentPlayerIndex: Int,
    previousPlayerIndex: Int?,
    playerIndexThatCompletedMatchOfScoreGame: Int?,
    movingMeldAroundDoNotUpdateMeldOwnership: Boolean?,
    turns: MutableList<CTurn>,

    // Cards Set
    pack: CPack,
    smallStocks: MutableList<CSmallStock>,
    discardPile: CDiscardPile,

    // Teams
    teams: MutableList<CTeam>,

    // Run Time
    lastOtherPlayerExecutedMoveType: CPlayerMoveType?,
    focusOnMeldContainingCardUID: Byte?,
    focusScrollViewOnMeld_meldAtIndex: Int?,
    startTime: Date,

    internalMeldsLocations: CMeldsLocations?,
    melds: MutableList<CMeld>,

    localSideLastProcessedRemoteCommandIndex: Int?
) {

    /**
     * Not written by toProtobuf and not carried over by copy, so a restored or copied game always
     * starts with false here.
     */
    var patch_completedStatusAtGameEndAlreadyProcessed: Boolean = false

    /**
     * takeFromMeld fills this with temporary copies of the current player's melds when a human on
     * this device takes a joker from a meld during an opening turn, and
     * startNewTurnWithCurrentPlayer resets it to null. copy hands the same list instance to the
     * new game. fromProtobuf always restores a list, which is empty when nothing was stored.
     */
    var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd: MutableList<CMeld>? = null
        private set

    /**
     * The initializer value is always overwritten in init, which keeps a supplied id and generates
     * a new random UUID only when the id is null.
     */
    var matchID: String = UUID.randomUUID().toString()
        private set

    var remoteMatchID: String?
        private set
    var remoteMatchWasDeletedFromServer: Boolean?
        private set

    var infos: CGameInfos
        private set

    var players: MutableList<CPlayer> = mutableListOf()
        private set

    /**
     * -1 means no dealer yet; isDealerIndexAssigned tests this value, and dealer indexes players
     * with it directly, so reading dealer at -1 throws.
     */
    var dealerIndex: Int = -1           // current dealer index
    /**
     * Both null and -1 count as unassigned in isFirstDealerIndexOnlineAssigned;
     * assignDealerFromFirstDealderIndexOnline copies the value into dealerIndex.
     */
    var firstDealerIndexOnline: Int?    // [online match] first dealer
        private set
    /**
     * execute appends one string for each shuffledCardsForNextSmazzataOnline move and
     * force-unwraps this list, so it must be non-null when such a move runs. fromProtobuf always
     * supplies a list, empty when none was stored.
     */
    var shuffledCardsIDsOnline: MutableList<String>?  // [online match] shuffled cards IDs
        private set
    var inviteMatchOnline: Boolean?
        private set

    // Run time
    var currentPlayerIndex: Int = -1
        /**
         * -1 means nobody is playing; eventualCurrentPlayer returns null for any index outside
         * players, but currentPlayer and the players[currentPlayerIndex] accesses throw.
         */
        private set
    /**
     * startNewTurnWithCurrentPlayer saves the outgoing index here before switching, and
     * set(scoreMatchCompletedWaitingNextMatchStart) resets it to -1.
     */
    var previousPlayerIndex: Int? = -1
        private set
    /**
     * Filled from currentPlayerIndex when a match of a score game completes, so the closer stays
     * known after currentPlayerIndex is cleared to -1.
     */
    var playerIndexThatCompletedMatchOfScoreGame: Int? = -1
        private set

    /**
     * Each entry is added by startNewTurnWithCurrentPlayer and is numbered turns.size + 1, so the
     * first turn of a match is number 1. Offline games clear the list when the next match of a
     * score game starts, while online games keep it.
     */
    var turns: MutableList<CTurn> = mutableListOf()
        private set

    // Cards Set
    var allCards: List<CCard> = emptyList()
        private set
    /**
     * allCards, allJokersAndPinellas and allCardsMap index every card of the game whatever zone it
     * is in. They are filled when the pack is built or when state is copied or restored, and they
     * are not changed by moves, which only move the same card objects between zones.
     */
    var allJokersAndPinellas: List<CCard> = emptyList()
        private set
    /**
     * Maps each card UID to its card object. cards, smallStockContaining and
     * discardCardToDiscardPile force-unwrap lookups here, so a UID missing from the map throws.
     */
    var allCardsMap: Map<Byte, CCard> = emptyMap()
        private set

    /**
     * The stock the players draw from; cards are dealt from the end of its list and the discard
     * pile is seeded from its first card.
     */
    var pack: CPack
        private set
    var smallStocks: MutableList<CSmallStock> = mutableListOf()
        private set
    /**
     * Nullable because fromProtobuf stores null when the field is absent; smallStockWiggling reads
     * null as false.
     */
    var smallStockCanBeTakenInHandByCurrentPlayer: Boolean? = false
        private set
    /**
     * Cards move in through discard and out through takeCards and takeAllCards; its top card is
     * the last one in the list, as the online check in discardCardToDiscardPile relies on.
     */
    var discardPile: CDiscardPile = CDiscardPile()
        private set

    // Teams
    var teams: MutableList<CTeam> = mutableListOf()
        private set

    // Run Time
    var lastOtherPlayerExecutedMoveType: CPlayerMoveType?
        private set
    /**
     * execute sets both focus fields to null at the start of every move and only a
     * focusScrollViewOnMeld move sets them, so a focus request lasts only until the next move
     * runs.
     */
    var focusOnMeldContainingCardUID: Byte?
        private set
    var focusScrollViewOnMeld_meldAtIndex: Int?
        private set
    /**
     * Written to protobuf as epoch milliseconds.
     */
    var startTime: Date = Date()
        private set

    /**
     * Publicly settable and defaulting to -1; it is persisted and copied but never changed by the
     * game logic shown here.
     */
    var localSideLastProcessedRemoteCommandIndex: Int? = -1

    /**
     * Nullable because a restored game may lack stored locations; the meldsLocations getter
     * creates and stores an empty CMeldsLocations on first access.
     */
    private var internalMeldsLocations: CMeldsLocations? = CMeldsLocations()

    /**
     * Every meld insertion, removal and replacement goes through this container, which also
     * carries the movingMeldAroundDoNotUpdateMeldOwnership flag that moveMeld raises while it
     * reorders melds.
     */
    private var meldsContainer: MeldsContainer = MeldsContainer()

    /**
     * The property initializers above run first, so each assignment here replaces its default with
     * the constructor argument.
     */
    init {
        this.matchID = matchID ?: UUID.randomUUID().toString()
        this.remoteMatchID = remoteMatchID
        this.remoteMatchWasDeletedFromServer = remoteMatchWasDeletedFromServer
        this.infos = infos
        this.players = players.toMutableList()
        this.dealerIndex = dealerIndex
        this.firstDealerIndexOnline = firstDealerIndexOnline
        this.shuffledCardsIDsOnline = shuffledCardsIDsOnline?.toMutableList()
        this.inviteMatchOnline = inviteMatchOnline
        this.currentPlayerIndex = currentPlayerIndex
        this.previousPlayerIndex = previousPlayerIndex
        this.playerIndexThatCompletedMatchOfScoreGame = playerIndexThatCompletedMatchOfScoreGame
        this.turns = turns
        this.pack = pack
        this.smallStocks = smallStocks
        this.discardPile = discardPile
        this.teams = teams.toMutableList()
        this.lastOtherPlayerExecutedMoveType = lastOtherPlayerExecutedMoveType
        this.focusOnMeldContainingCardUID = focusOnMeldContainingCardUID
        this.focusScrollViewOnMeld_meldAtIndex = focusScrollViewOnMeld_meldAtIndex
        this.startTime = startTime
        this.internalMeldsLocations = internalMeldsLocations
        // The container is built here because the melds and the ownership flag are not kept as
        // separate fields.
        meldsContainer = MeldsContainer(melds, movingMeldAroundDoNotUpdateMeldOwnership)
        this.localSideLastProcessedRemoteCommandIndex = localSideLastProcessedRemoteCommandIndex
    }

    /**
     * Returns the container's live list, so code such as melds[i].replaceCard changes the table
     * directly; melds and meldsNonLocalGameOnly give the same list.
     */
    val melds: MutableList<CMeld>
        get() = meldsContainer.melds

    /**
     * Replaces the meld stored at index through the container.
     */
    fun setMeldAtIndex(meld: CMeld, index: Int) {
        meldsContainer.setMeldAtIndex(meld, index)
    }

    /**
     * Builds an independent game: infos, players, turns, pack, small stocks, discard pile, teams,
     * meld locations and melds are copied through their own copy methods, and init copies the
     * shuffled id list into a new list. The Date of startTime and the snapshot list stay shared
     * with the source game.
     */
    fun copy(): CGame {
        val game = CGame(
            matchID,
            remoteMatchID,
            remoteMatchWasDeletedFromServer,
            infos.copy(),
            players.map { it.copy() }.toMutableList(),
            dealerIndex,
            firstDealerIndexOnline,
            shuffledCardsIDsOnline,
            inviteMatchOnline,
            currentPlayerIndex,
            previousPlayerIndex,
            playerIndexThatCompletedMatchOfScoreGame,
            meldsContainer.movingMeldAroundDoNotUpdateMeldOwnership,
            turns.map { it.copy() }.toMutableList(),
            pack.copy(),
            smallStocks.map { it.copy() }.toMutableList(),
            discardPile.copy(),
            teams.map { it.copy() }.toMutableList(),
            lastOtherPlayerExecutedMoveType,
            focusOnMeldContainingCardUID,
            focusScrollViewOnMeld_meldAtIndex,
            startTime,
            internalMeldsLocations?.copy(),
            melds.map { it.copy() }.toMutableList(),
            localSideLastProcessedRemoteCommandIndex
        )
        // The snapshot list is handed over as the same instance, so later changes to that list are
        // seen by both games.
        game.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd =
            temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd
        game.smallStockCanBeTakenInHandByCurrentPlayer = smallStockCanBeTakenInHandByCurrentPlayer

        // Rebuild the card indexes from the copied card containers
        game.allCards = game.pack.cards + game.discardPile.cards +
            game.melds.flatMap { it.cards } +
            game.players.flatMap { it.hand.cards } +
            game.smallStocks.flatMap { it.cards }
        // The map is built from the copied containers, so lookups on the copy never return card
        // objects of the original game.
        game.allCardsMap = game.allCards.associateBy { it.UID }
        game.allJokersAndPinellas = game.allCards.filter { it.isJokerOrPinella() }
        return game
    }

    /**
     * Reads the pack's own list, while jokersAndPinellas() returns a fresh list copy of the same
     * cards.
     */
    val jokersAndPinellas: List<CCard> get() = pack.jokersAndPinellas
    val meldsNonLocalGameOnly : MutableList<CMeld> get() =  meldsContainer.melds
    /**
     * A local game returns the live meld list; any other game gets the list produced by
     * RemoteServerGameForGameScreenMeldsSorter, which is not the list that moves change.
     */
    val meldsForGameScreen : MutableList<CMeld> get() =  if(infos.isLocalGame) meldsNonLocalGameOnly  else RemoteServerGameForGameScreenMeldsSorter.shared.sortMelds(game = this)

    //serialization------------------------------------------------------------------------------------------------------------------------------------------------------------
    fun toProtobuf(): PCGame {
        // Optional fields are set only when non-null, so fromProtobuf's has-checks turn an absent
        // field back into null instead of a default value.
        val ret = PCGame.newBuilder()

        ret.setMatchID(matchID)
        remoteMatchID?.let { ret.setRemoteMatchID(it) }
        remoteMatchWasDeletedFromServer?.let { ret.setRemoteMatchWasDeletedFromServer(it) }//todo test
        val _infos = infos.toProtobuf()
        ret.setInfos(_infos)
        ret.addAllPlayers(players.map{it.toProtobuf()})
        ret.setDealerIndex(dealerIndex)
        firstDealerIndexOnline?.let {firstDealerIndexOnline->ret.setFirstDealerIndexOnline(firstDealerIndexOnline)}
        shuffledCardsIDsOnline?.let {shuffledCardsIDsOnline-> ret.addAllShuffledCardsIDsOnline(shuffledCardsIDsOnline) }
        inviteMatchOnline?.let { ret.setInviteMatchOnline(it) }


        ret.setCurrentPlayerIndex(currentPlayerIndex)
        previousPlayerIndex?.let { ret.setPreviousPlayerIndex(it) }
        playerIndexThatCompletedMatchOfScoreGame?.let { ret.setPlayerIndexThatCompletedMatchOfScoreGame(it) }
        meldsContainer.movingMeldAroundDoNotUpdateMeldOwnership?.let { ret.setMovingMeldAroundDoNotUpdateMeldOwnership(it) }
        ret.addAllTurns(turns.map{ it.toProtobuf()})
        ret.setPack(pack.toProtobuf())
        ret.addAllSmallStocks(smallStocks.map{it.toProtobuf()})
        ret.setDiscardPile(discardPile.toProtobuf())
        ret.addAllTeams(teams.map{ it.toProtobuf()})//todo test
        lastOtherPlayerExecutedMoveType?.let { ret.setLastOtherPlayerExecutedMoveType(it.toProtobuf()) }
        // The Byte UID is stored as its decimal string; fromProtobuf parses it back with toByte.
        focusOnMeldContainingCardUID?.let { ret.setFocusOnMeldContainingCardUID(it.toString()) }
        focusScrollViewOnMeld_meldAtIndex?.let { ret.setFocusScrollViewOnMeldMeldAtIndex(it) }
        ret.setStartTime(startTime.time)
        internalMeldsLocations?.let { ret.setInternalMeldsLocations(it.toProtobuf())}
        ret.addAllMelds(melds.map { it.toProtobuf() })
        localSideLastProcessedRemoteCommandIndex?.let {  ret.setLocalSideLastProcessedRemoteCommandIndex(it) }
        // When the snapshot is null nothing is written, and on restore the absent list comes back
        // as an empty list rather than null.
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd?.let { snapshot -> ret.addAllTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(snapshot.map { it.toProtobuf() }) }

        smallStockCanBeTakenInHandByCurrentPlayer?.let { ret.setSmallStockCanBeTakenInHandByCurrentPlayer(it) }


        return ret.build()
    }










    /**
     * Creates a new, empty game before players join and cards exist: no players, dealer and
     * current indexes at -1, an empty pack and empty indexes. A null matchID gets a random UUID
     * from init. The body assigns the same defaults again and differs from the delegated call in
     * setting the snapshot to an empty list and the small stock flag to false.
     */
    constructor(infos: CGameInfos,
                startTime: Date = Date(),
                matchID: String?=null,
                firstDealerIndexOnline:Int?=null,
                shuffledCardsIDsOnline:List<String>?=null,
                inviteMatchOnline: Boolean? = null,
                remoteMatchID: String? = null
    ) : this(matchID, remoteMatchID, null, infos, mutableListOf(), -1, firstDealerIndexOnline, shuffledCardsIDsOnline?.toMutableList(), inviteMatchOnline,
        -1, -1, -1, null, mutableListOf(), CPack.buildWithEmptyPack(), mutableListOf(), CDiscardPile(), mutableListOf(),
        null, null, null, startTime, CMeldsLocations(), mutableListOf(), -1){
        this.remoteMatchID=remoteMatchID
        this.remoteMatchWasDeletedFromServer=null
        this.infos=infos
        this.players= mutableListOf()
        this.dealerIndex=-1
        this.firstDealerIndexOnline=firstDealerIndexOnline
        this.inviteMatchOnline=inviteMatchOnline
        this.currentPlayerIndex=-1
        this.previousPlayerIndex=-1
        this.playerIndexThatCompletedMatchOfScoreGame=-1
        this.turns= mutableListOf()
        this.pack = CPack.buildWithEmptyPack()
        this.allCards=mutableListOf()
        // Built from the empty allCards, so allCardsMap stays empty and card lookups fail until
        // addPackAfterGameTimelineInitialization runs.
        this.allCardsMap=allCards.associateBy({ it.uid }, { it })
        this.allJokersAndPinellas= pack.jokersAndPinellas.toList()
        this.discardPile= CDiscardPile()
        this.smallStocks= mutableListOf()
        this.lastOtherPlayerExecutedMoveType=null
        this.focusOnMeldContainingCardUID=null
        this.focusScrollViewOnMeld_meldAtIndex=null
        this.teams= mutableListOf()
        this.startTime=startTime
        this.internalMeldsLocations= CMeldsLocations()

        // Unlike a turn start, which sets null, a freshly built game starts with an empty snapshot
        // list.
        this.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd= mutableListOf()
        this.localSideLastProcessedRemoteCommandIndex=-1
        this.smallStockCanBeTakenInHandByCurrentPlayer=false

    }



    //-- GAME --------------------------------------------------------------------------------------------------------------------------------------------------------
    fun set(status: CGameStatus)  { infos.set(status) }
    /**
     * Passes the status and substatus pair to infos with no side effects on the game.
     */
    fun set(status: CGameStatus,substatus: CGameSubstatus)  {infos.set(status,substatus)}
    /**
     * Besides storing the substatus, two values change the game: completing a match of a score
     * game moves the current player into playerIndexThatCompletedMatchOfScoreGame and clears both
     * current and previous indexes, and starting the next match clears the turn list for offline
     * games only.
     */
    fun set(substatus: CGameSubstatus) : Unit{
        if(substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart){
            // The closer is saved before currentPlayerIndex is reset, because afterwards
            // eventualPlayerThatCompletedMatchOfScoreGame is the only way to find it.
            playerIndexThatCompletedMatchOfScoreGame=currentPlayerIndex
            currentPlayerIndex=-1
            previousPlayerIndex=-1

        }else if (substatus == CGameSubstatus.scoreGameStartingNextMatch){
            // Online games keep their turns across matches; only the local list of an offline game
            // is cleared.
            if(infos.isOnlineGame) Unit
            else {
                turns.clear()

            }
        }


        infos.set(substatus)
    }
    /**
     * Sets the completed substatus on infos, which isGameWinner for single games reads to detect a
     * draw.
     */
    fun set(completedSubstatus: CGameCompletedSubstatus) {infos.set(completedSubstatus)}
    fun setIsRestoring(restoring: Boolean){infos.isRestoring = restoring}
    /**
     * Kept in infos rather than in this class, so it is persisted and copied together with infos.
     */
    var destroyViewCalledOnAndroidDevice: Boolean get() = infos.destroyViewCalledOnAndroidDevice
        set(destroyViewCalledOnAndroidDevice){infos.destroyViewCalledOnAndroidDevice=destroyViewCalledOnAndroidDevice}
    val isDestroyed: Boolean get() {return infos.isDestroyed}




    /**
     * Maps UIDs to cards in the same order; any UID not in allCardsMap throws a
     * NullPointerException.
     */
    fun cards(cardUIDs:List<CCard_UID>): List<CCard> {
        return cardUIDs.map{
            allCardsMap[it]!!
        }
    }

    /**
     * Returns null for an unknown UID instead of throwing, which attributedDescription and
     * takeFromMeld rely on.
     */
    fun eventualCard(cardUID:CCard_UID): CCard? {
        return allCardsMap[cardUID]
    }

    /**
     * Returns a new list each call, so callers may change it without affecting the pack.
     */
    fun jokersAndPinellas(): List<CCard> {
        return pack.jokersAndPinellas.toList()
    }

    /**
     * Replaces the empty pack with a full one and builds every card index from it. At this moment
     * all cards are in the pack, so the pack alone covers the whole deck; it must run before any
     * UID lookup such as cards or eventualCard.
     */
    fun addPackAfterGameTimelineInitialization() {
        pack = CPack.buildPack()

        allCards = pack.cards.toList()
        allCardsMap = allCards.associateBy({ it.uid }, { it })
        allJokersAndPinellas = pack.jokersAndPinellas.toList()

    }






    /**
     * Tells whether a card is drawn face down. Status decides first: destroying, interrupting,
     * suspended and unknown cover everything, completed shows everything, and only playing falls
     * through to the substatus.
     */
    fun isCovered(cardUID: CCard_UID): Boolean {
        when(infos.status){
            CGameStatus.destroying, CGameStatus.interrupting, CGameStatus.suspended-> return true
            CGameStatus.completed-> return  false
            CGameStatus.unknown ->  return  true
            // while playing, the substatus decides
            CGameStatus.playing -> {}
        }

        // Setup substatuses cover every card and the winner and score screens show every card;
        // during play, distribution and rebuilding, visibility depends on where the card is.
        when(infos.substatus){
                CGameSubstatus.unknown,CGameSubstatus.buildingModel,CGameSubstatus.matchingPlayers,CGameSubstatus.assigningDealer,
                CGameSubstatus.creatingSmallStocks,CGameSubstatus.scoreGameStartingNextMatch,CGameSubstatus.creatingStock,CGameSubstatus.shufflingCards  -> {  return  true}
                CGameSubstatus.singleGameCompletedShowingWinner,CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores,CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart ->{return false}
                CGameSubstatus.playerTurnInProgress ,CGameSubstatus.distributingCards,CGameSubstatus.creatingEventualDiscardPile,CGameSubstatus.rebuildingDeckFromDiscardPile-> {
                    // Pack, small stock and other players' hands are hidden; the south hand, melds
                    // and the discard pile are visible. A card found nowhere is treated as
                    // covered.
                    when(cardContainedIn(cardUID)){
                        CCardContainerType.pack, CCardContainerType.otherPlayerHand ,CCardContainerType.smallStock->{return true}
                        CCardContainerType.southPlayerHand,CCardContainerType.meld,CCardContainerType.discardPile -> {return false}
                        CCardContainerType.notfound-> {return  true}
                    }

                }
        }


    }

    /**
     * Only with the setting on and the card in the discard pile is it dimmed, when discardPile
     * reports it is a joker or followed by one; every other card is never dimmed.
     */
    fun isDimmed(cardUID: CCard_UID): Boolean {
        if (Settings.discardedJokerLocksDiscardPile && cardContainedIn(cardUID) == CCardContainerType.discardPile) {
            return discardPile.cardIsAJokerOrIsFollowedByAJoker(cardUID)
        } else return false
    }


    /**
     * Checks the zones in a fixed order and returns the first one holding the card: pack, discard
     * pile, small stocks, hands, then melds. The discard pile and small stocks are searched only
     * when Settings enables them, so with hasDiscardPile false a card lying in the discard pile is
     * reported as notfound.
     */
    fun cardContainedIn(cardUID: CCard_UID): CCardContainerType {
        if(pack.cardsByUUID.containsKey(cardUID)) return CCardContainerType.pack

        if(Settings.hasDiscardPile) {
            if (discardPile.cardsByUUID.containsKey(cardUID))   return CCardContainerType.discardPile
        }


        if(Settings.hasSmallStocks) {
            smallStocks.forEach {
                if (it.cardsByUUID.containsKey(cardUID)) return CCardContainerType.smallStock
            }
        }

        // A hand is told apart by its seat: the south seat is this device's hand and any other
        // seat is another player's hand.
        players.forEach {
            if(it.hand.contains(cardUID)){
                if(it.isSouthPlayer())return  CCardContainerType.southPlayerHand else return  CCardContainerType.otherPlayerHand
            }
        }

        meldsContainer.melds.forEach {
            if(it.contains(cardUID))return  CCardContainerType.meld
        }

        return  CCardContainerType.notfound
    }


    //-- PLAYER ------------------------------------------------------------------------------------------------------------------------------------------------------------------

    fun playersClockwise(): List<CPlayer> { return players.sortedBy { it.gameTableLocation }}



    /**
     * Appends the player and assigns a team at once; the total count is passed so
     * assignPlayerToHisTeam can choose between single-player teams and two pairs.
     */
    private fun add(player:CPlayer, index: Int, totalPlayers: Int)  {
        players.add(player)
        assignPlayerToHisTeam(totalPlayers,player)
    }

    /**
     * Players must be added in one call with the full list, since the team layout depends on
     * inplayers.size, which is 4 for two teams of two.
     */
    fun add(inplayers:List<CPlayer>){
        inplayers.forEachIndexed { index, element ->
            add(element,index,inplayers.size)
        }
    }

    /**
     * Returns null when no player has the ID, while player(playerID) throws NoSuchElementException
     * in the same case.
     */
    fun eventualPlayer(playerID:PLAYER_ID) :CPlayer? { return players.find { it.playerID==playerID }}
    fun player(playerID:PLAYER_ID) :CPlayer { return players.first { it.playerID==playerID }}

    fun player(position :CPlayerGameTablePosition?) : CPlayer? { return players.find { it.gameTableLocation == position }}//todo check that this returns the correct player also when called before turnSequence has been started: it should return the player positioned at the corresponding game table position, and not the one that is orderedAtTurn==1

    /**
     * Returns -1 when no player sits south; sortSouthHand indexes players with this value
     * directly, so it needs a south player.
     */
    val southPlayerIndex: Int get() {
        for(playerIndex in 0 until players.size){
            if(players[playerIndex].gameTableLocation==CPlayerGameTablePosition.south){
                return playerIndex
            }
        }
        return -1
    }





    data class NeedsHandListing(
            val cards: Boolean,
            val dealerOnlineID: Boolean
    )


    /**
     * Force-unwraps, so reading it with no south player throws; eventualSouthPlayer is the
     * null-returning form, and thisDevicePlayer returns the same player.
     */
    val southPlayer: CPlayer get() = eventualSouthPlayer!!
    val thisDevicePlayer: CPlayer? get() = this.players.filter { it.gameTableLocation == CPlayerGameTablePosition.south }.firstOrNull()
    val northPlayer: CPlayer get() = eventualNorthPlayer!!
    val eventualSouthPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.south }}
    val eventualNorthPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.north }}
    val westPlayer: CPlayer get() = eventualWestPlayer!!
    val eventualWestPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.west }}
    val eastPlayer: CPlayer get() = eventualEastPlayer!!
    val eventualEastPlayer: CPlayer? get() { return this.players.firstOrNull { it.gameTableLocation == CPlayerGameTablePosition.east }}



    /**
     * Delegates the per-match reset to every player.
     */
    fun setupPlayersForStartingMatch() {
        players.forEach { it.setupPlayersForStartingMatch() }
    }

    /**
     * True once dealerIndex differs from -1.
     */
    val isDealerIndexAssigned get() = dealerIndex != -1
    val isFirstDealerIndexOnlineAssigned: Boolean
        get() {
            val idx = firstDealerIndexOnline
            return (idx != null && idx != -1)
        }

    /**
     * Requires that no dealer is set yet and that the online first dealer is set; either violation
     * throws IllegalArgumentException before dealerIndex changes.
     */
    fun assignDealerFromFirstDealderIndexOnline() {
        if ( this.isDealerIndexAssigned ) throw IllegalArgumentException("dealerIndex Must NOT be assigned")
        if ( !this.isFirstDealerIndexOnlineAssigned ) throw IllegalArgumentException("\"firstDealerIndexOnline Must Be assigned\"")
        this.dealerIndex = firstDealerIndexOnline!!
    }

    /**
     * Indexes players with dealerIndex directly, so callers must check isDealerIndexAssigned
     * first, as isDealer does.
     */
    val dealer get() = players[dealerIndex]
    fun isDealer(position: CPlayerGameTablePosition): Boolean {
        if (this.isDealerIndexAssigned) {
            return (this.dealer.gameTableLocation == position)
        }
        return false
    }

    /**
     * Returns -1 for an unknown ID; many callers index players with the result directly, so an
     * unknown ID ends in an IndexOutOfBoundsException.
     */
    fun playerIndex(playerID: String): Int {
        this.players.forEachIndexed { index, player ->
            if ( player.playerID == playerID ) return index
        }
        return -1
    }

    /**
     * Used as the pool for draw checks and point ranges, so eliminated players never count when
     * comparing scores.
     */
    fun nonEliminatedPlayers(): List<CPlayer> {
        return this.players.filter{ it.eliminated==false }
    }


    // Match of Score Game //////////////////////////////////////
    val eventualPlayerThatCompletedMatchOfScoreGame: CPlayer? get() {
        // Null when the index is null, negative or past the end of players, so a stale -1 after a
        // new match gives null instead of throwing.
        playerIndexThatCompletedMatchOfScoreGame?.let { idx ->
            if ( idx < 0) return null
            if ( players.size == 0 ) return null
            if ( idx >= players.size ) return null
            return players[idx]
        }
        return null
    }
    // Previous Player
    val eventualPreviousPlayer: CPlayer? get(){
        // The same bounds rules as the score game closer: null, negative or out-of-range indexes
        // give null.
        previousPlayerIndex?.let {  idx ->
            if (idx < 0) return null
            if (players.size == 0) return null
            if (idx >= players.size ) return null
            return players[idx]
        }
        return null
    }
    /**
     * Asks GameManager for the ID of the seat after the current player; null only when there is no
     * current player, and first throws if that ID is not in players.
     */
    val eventualNextPlayer: CPlayer? get(){
        val current = this.eventualCurrentPlayer
        if (current == null) return null
        val nextPlayerId = GameManager.playerIDOfPlayerAfter(current.playerID)
        return players.first { it.playerID == nextPlayerId }
    }

    // Current Player
    val closingPlayer : CPlayer?
        get() = this.players.filter { it.hand.size == 0 && !it.abandoned && !it.eliminated }.let { closingPlayers ->
            when (closingPlayers.size) {
                // A player counts as closing only when they are the single active player, neither
                // abandoned nor eliminated, with an empty hand; with none or with two such players
                // the result is null.
                1 -> closingPlayers.first()
                else -> null
            }
        }
    /**
     * Safe to read at any time: any index outside players, including -1, gives null.
     */
    val eventualCurrentPlayer: CPlayer? get() { if (this.currentPlayerIndex < 0 || currentPlayerIndex >= this.players.size) return null ; return this.players[this.currentPlayerIndex] }
    val currentPlayer: CPlayer get() = eventualCurrentPlayer!!
    /**
     * Indexes players directly, so it throws when there is no current player; takeFromHand may
     * return null, which discardCardToDiscardPile then treats as nothing to discard.
     */
    fun takeCardFromCurrentPlayerHand(cardUID: Byte, caller: String? = null): CCard? = players[currentPlayerIndex].takeFromHand(cardUID, caller)
    /**
     * True when every seat other than the current one is not human; with only the current player
     * seated it is also true.
     */
    val nonCurrentPlayersAreAllAutomas: Boolean get() { for (idx in 0..players.size-1) { if ( (idx != this.currentPlayerIndex) && (players[idx].isHuman()) ) { return false } } ; return true }

    /**
     * False for an empty table and false in offline games, because isOnlinePlayerOwnedByThisDevice
     * returns false whenever the mode is not online.
     */
    fun areAllOnlinePlayersOwnedByThisDevice(): Boolean {
        if (players.size > 0) {
            if (players.filter { !isOnlinePlayerOwnedByThisDevice(it) }.size == 0) return true
        }
        return false
    }

    fun isOnlineCurrentPlayerOwnedByThisDevice(): Boolean {
        return isOnlinePlayerOwnedByThisDevice(eventualCurrentPlayer)
    }

    /**
     * Decides which device drives a seat in an online game. The south seat always belongs to this
     * device and a player whose ID carries the matching-player prefix never does. Otherwise the
     * seats after south are walked in order: automas met before the first human belong to this
     * device. Example with seats [south, automa A, human B, automa C]: A is found at once and
     * gives true, while for C the walk meets human B first and gives false.
     */
    fun isOnlinePlayerOwnedByThisDevice(player: CPlayer?): Boolean {
        if (infos.mode != CGameMode.online) return false
        if (player == null) return false
        if (player.gameTableLocation == CPlayerGameTablePosition.south) return true
        if (player.playerID.startsWith(ModConstants.telvezoServer_onlineGame_matchingPlayerIDPrefix)) return false
        val southIndex = southPlayerIndex
        // next seat index, wrapping around; false once the walk is back at the start or at south
        fun increased(index: Int): Pair<Boolean, Int> {
            var nextIndex = index + 1
            if (nextIndex >= players.size) nextIndex = 0
            if (nextIndex != index && nextIndex != southIndex) return Pair(true, nextIndex)
            return Pair(false, nextIndex)
        }
        // walk the seats after south: automas up to the first human are owned by this device
        var step = Pair(false, southIndex)
        do {
            step = increased(step.second)
            if (step.first) {
                val candidate = players[step.second]
                if (candidate.isHuman()) return false
                if (candidate.playerID == player.playerID) return true
            }
        } while (step.first)
        // Reached only when the walk gets back to south without meeting a human or the asked
        // player, such as an ID not seated after south.
        onmFatalError("Unexpected Execution Path. Unknwon Online Player Execution Ownership")
    }

    /**
     * Seeds the discard pile from the first pack card. The two ModConstants debug flags move many
     * or up to ten cards instead, and an empty pack leaves the discard pile untouched in the
     * normal branch.
     */
    fun createDiscardPile() {
        if (ModConstants.debugPlaceManyManyCardsInTheDiscardPileAfterCardDistribution) {
            while (pack.cards.size > 2) {
                val card = pack.cards.first()
                // discard clears takenInHandFromDiscardPile before the card lands on the pile; the
                // card is then removed from the pack so it lives in one zone only.
                discard(card = card)
                pack.remove(card)
            }
        } else if (ModConstants.debugPlaceSomeCardsInTheDiscardPileAfterCardDistribution) {
            while (discardPile.cards.size < 10) {
                val card = pack.cards.first()
                discard(card = card)
                pack.remove(card)
            }
        } else if (pack.cards.size > 0) {
            val card = pack.cards.first()
            discard(card = card)
            pack.remove(card)
        }
    }

    // Settled Cards discard Pile
    fun discardCardToDiscardPile(discardCardUIDs: List<Byte>) {
        val firstCardUID = discardCardUIDs.firstOrNull() ?: return // remember we can only discard one discard at once
        // discard
        val firstCard = allCardsMap[firstCardUID]!!
        // The zone holding the card decides how it leaves: from the current player's hand, from a
        // meld with possible splitting, or not at all.
        val discardedCardContainerType = cardContainedIn(cardUID = firstCardUID)

        when (discardedCardContainerType) {

            // Both hand cases take from the current player's hand, not from the hand the card was
            // found in; when takeFromHand yields null nothing is discarded.
            CCardContainerType.southPlayerHand -> {
                this.takeCardFromCurrentPlayerHand(firstCardUID, caller = "southPlayerHand")?.also { discardedCard -> discard(card = discardedCard) }
            }

            CCardContainerType.otherPlayerHand -> {
                this.takeCardFromCurrentPlayerHand(firstCardUID, caller = "otherPlayerHand")?.also { discardedCard -> discard(card = discardedCard) }
            }

            // A meld card may be discarded only if it is the whole meld or if removing it still
            // leaves valid melds; otherwise online games are reloaded when allowed and other games
            // end in a fatal error.
            CCardContainerType.meld -> {
                val discardingCard = firstCard
                val meld = this.meldContaining(cardUID = firstCardUID)
                if ( meld.cards.size != 1 && !meld.stillGeneratesOneReducedMeldOrTwoSplittedValidMeldsIfRemoving(cardUID = firstCardUID) ) {
                    val error = "Cannot discard this meld card, the remaining melds on the table would be invalid"
                    val jsonParams = mapOf("error" to error, "meld" to meld.toString(), "cardToBeDiscarded" to discardingCard.toString())
                    // With the reload setting on, an online match logs the event and reloads from
                    // the server instead of stopping the app.
                    if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame ) {
                        RemoteEventLogger.logEvent(event = "cannotDiscardCardsFromMeld", attributes = jsonParams, addEventualGameInfos = true)
                        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                    } else {
                        val excMsg = "Cannot discard from this meld $meld card $discardingCard the remaining melds on the table would be invalid. gameMode=${this.infos.mode} gameType=${this.infos.type}"
                        ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(reason = excMsg) {
                            onmFatalError(mx = excMsg, attributes = jsonParams)
                        }
                    }

                } else {
                    // A card inside a run that is not a poker splits the meld. Example: discarding
                    // 7 from [5,6,7,8,9] at index 2 builds meld1 [5,6] and meld2 [8,9]; meld2
                    // replaces the original at meldIndex and meld1 is inserted before it, so the
                    // table reads [5,6],[8,9].
                    val meldIndex = meldsContainer.melds.indexOf( meld )
                    val cardIndex = meld.cards.indexOfFirst {card -> card.uid == firstCardUID }
                    if (!meld.isPoker() && cardIndex != 0 && cardIndex != meld.cards.lastIndex) { // you cannot divide a poker anyway, but the simple meld must be managed like this:
                        val meld1: CMeld = CMeld()
                        var meld2: CMeld = CMeld()
                        meld.cards.forEachIndexed { index, card -> if (index < cardIndex) meld1.append(card = card) else if (index > cardIndex) meld2.append(card = card) }
                        meldsContainer.setMeldAtIndex(meld = meld2, index = meldIndex) // replacing existing meld with second reduces melds at index
                        meldsContainer.add(position = meldIndex, newMeld = meld1) // and insert the first part at the same index
                        // we change the position of cards on the table to put the second party on the screen in the cards correct place
                        val cardsViewsCenterMeld2 = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(cards = meld2.cards)
                        meldsLocations.setLocation(location = cardsViewsCenterMeld2 , meldUID = meld2.uuid)
                        val cardsViewsCenterMeld1 = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(cards = meld1.cards)
                        meldsLocations.setLocation(location = cardsViewsCenterMeld1, meldUID = meld1.uuid)
                    } else { // first or last card, or a poker: we simply delete the card from the meld
                        // A first or last card, or any card of a poker, is simply removed, and a
                        // meld left empty is dropped from the container.
                        val meldAfterRemovingCard = meldsContainer.melds.get(meldIndex).removeCard(firstCardUID)
                        if (meldAfterRemovingCard.meldIsEmptyAfterRemoval) { meldsContainer.removeAt(meldIndex) }
                    }
                    // The card goes on the pile only after the meld has been reshaped, so it never
                    // sits in a meld and the pile at once.
                    discard(card = discardingCard)
                }
            }

            else -> { if ( discardedCardContainerType == CCardContainerType.discardPile && infos.isOnlineGame && discardPile.cards.lastOrNull()?.uid == firstCardUID ) { // DISCARD PILE MUST BE CONTROLLED
                // we don't control: game is online and the discarded card is on top of the discard pile
            } else {
                if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame ) {
                    RemoteEventLogger.logEvent(event = "cannotDiscardCardsContainedIn", attributes = mapOf("class" to "CGame", "method" to "discardCardToDiscardPile", "cardToBeDiscarded" to firstCard.description, "cardUIDContainer" to discardedCardContainerType.type), addEventualGameInfos = true)
                    ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                } else {
                    onmFatalError("Cannot discard cards contained in '${discardedCardContainerType}' cardToBeDiscarded=${firstCard} gameMode=${infos.mode} gameType=${this.infos.type} game.status=${this.infos.status} game.substatus=${this.infos.substatus} game.completedSubstatus=${this.infos.completedSubstatus} currPlayer=${this.eventualCurrentPlayer?.alias}", mapOf("error" to "Cannot discard cards contained in ${discardedCardContainerType}"))
                }
            }
            }

        }
    }

    /**
     * Flips whether the discard pile is shown spread open; this is what the
     * toggleDiscardPileIsOpened move runs.
     */
    fun toggleDiscardPileIsOpened() {
        this.discardPile.toggleDiscardPileIsOpened()
    }

    fun closeDiscardPileIfOpened() {
        this.discardPile.closeDiscardPileIfOpened()
    }

    /**
     * Returns the pile's answer, which openedDiscardPileAtTurnBeginIfNecessary uses to decide
     * whether to ask for a redraw.
     */
    fun openedDiscardPileIfClosed() : Boolean {
        return this.discardPile.openedDiscardPileIfClosed()
    }


    /**
     * Move cards from discard pile to hand
     * @param cardsUIDS - ids from discard pile
     * @param insertInHandAtIndex - on which index in hand move start
     * @param insertBeforeElseAfterInsertInHandAtIndex - if move cards before/after insertInHandAtIndex. Null is handled as true
     */
    fun moveCardsFromDiscardPileToCurrentPlayerHand(cardsUIDS: List<Byte>, insertInHandAtIndex: Int, insertBeforeElseAfterInsertInHandAtIndex: Boolean?) {
        // Takes the cards from the pile in the order takeCards returns them and flags each as
        // taken from the discard pile. A south turn also marks the first card so later checks can
        // tell which card was picked first.
        val cards = discardPile.takeCards(cardsUIDS)

        cards.forEachIndexed { index, card ->
            card.takenInHandFromDiscardPile = true
            if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) {
                card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
                if (index == 0)
                    card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            } else {
                card.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = true
            }
        }

        // Null is treated as before. Example: with insertInHandAtIndex 3 and false, the cards go
        // in at hand index 4, right after the card at index 3.
        if (insertBeforeElseAfterInsertInHandAtIndex == null || insertBeforeElseAfterInsertInHandAtIndex == true) {
            players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex)
        } else {
            players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex + 1)
        }
    }

    /**
     * Creates new meld using card taken from discard pile
     * @param cardUID - id from discard pile
     * @param meldDestinationIndex - on which index new meld will be created
     */
    fun createNewMeldTakginCardFromDiscardPile(cardUID: Byte, meldDestinationIndex: Int) {
        // Takes exactly one card; first throws if takeCards returns none.
        val card = discardPile.takeCards(listOf(cardUID)).first()
        card.takenInHandFromDiscardPile = true
        if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) {
            card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = true
            // In a south turn the card is also flagged as coming from the south hand, like a card
            // played from the hand, because it goes straight to the table without passing through
            // the hand.
            card.takenFromSouthPlayerHandDuringCurrentTurn = true
        } else {
            card.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = true
        }
        // Goes through add, which finds the card in no hand and no meld, so nothing else is
        // removed before the new meld is placed.
        addNewMeld(card, meldDestinationIndex)
    }


    /**
     * Get the last turn of the eventual player that completed the match of a score game
     *
     * @return CTurn?
     */
    fun getEventualPreviousPlayerThatCompletedMatchOfScoreGameTurn(): CTurn? {
        // Null when no closer is recorded; when a closer exists but has no turn in the list, last
        // throws NoSuchElementException.
        return eventualPlayerThatCompletedMatchOfScoreGame?.let { player ->
            turns.filter { turn ->
                turn.playerID == player.playerID
            }.last()

        } ?: null
    }

    /**
     * Same pattern for the previous player: null without one, and an exception if that player has
     * no recorded turn.
     */
    fun getEventualPreviousPlayerTurn(): CTurn? {
        return eventualPreviousPlayer?.let { player ->
            turns.filter { turn ->
                turn.playerID == player.playerID
            }.last()

        } ?: null
    }

    /**
     * Null without a current player, but currentPlayerTurn still throws if the turn list is empty
     * or its last turn belongs to someone else.
     */
    val eventualCurrentPlayerTurn: CTurn? get() {
        return eventualCurrentPlayer?.let {
            currentPlayerTurn
        } ?: null
    }

    fun getEventualLastTurn(): CTurn? {
        return turns.lastOrNull()
    }

    /**
     * Requires the last turn to belong to the current player; an empty list makes last throw, and
     * a mismatch throws NoSuchElementException.
     */
    val currentPlayerTurn: CTurn get() {
        val turn = turns.last()
        if (turn.playerID != currentPlayer.playerID) {
            throw NoSuchElementException("Last turn playerID is not the current player one")
        }
        return turn
    }

    /**
     * Null without a unique closing player or when that player has no recorded turn.
     */
    val closingPlayerTurn: CTurn? get() {
        val closingPlayer = this.closingPlayer ?: return null
        return turns.filter { turn ->
            turn.playerID == closingPlayer.playerID
        }.lastOrNull()
    }

    /**
     * Searches from the newest turn backwards, so the most recent turn of the player wins; null if
     * they have none.
     */
    fun lastTurn(ofPlayer: CPlayer): CTurn? {
        return turns.reversed().find { turn ->
            turn.playerID == ofPlayer.playerID
        }
    }

    /**
     * Returns the player's second most recent turn: the first match from the end sets the flag and
     * is rejected. Example with turns by A, B, A, B, A: for A turn 5 is skipped and turn 3 is
     * returned; a player with fewer than two turns gives null.
     */
    fun previousTurn(ofPlayer: CPlayer): CTurn? {
        var lastOfPreviousFound = false
        return turns.reversed().find { turn ->
            turn.playerID == ofPlayer.playerID && if (lastOfPreviousFound) {
                true
            } else {
                lastOfPreviousFound = true
                false
            }
        }
    }

    /**
     * startNewTurnWithCurrentPlayer calls this first, so a turn can only begin once execute's
     * cleanup has removed every temporary meld.
     */
    fun failIfTemporaryMeldsLeftOnGameField() {
        val temporary = meldsContainer.melds.filter { meld ->
            meld.temporary
        }.toMutableList()
        if (temporary.size > 0) {
            throw IllegalArgumentException("ERROR there are temporay melds left on the game field")
        }
    }

    /**
     * Temprary melds use expanded and final melds cards for simplifying eventual protected joker logic
     * but when creation of all current turn player melds is finalized all temporary melds which
     * all cards are in finalized melds or in current player hand must be deleted
     */
    private fun cleanupTemporaryMeldsWhichAllCardsAreUsedInOtherMeldsOrInCurrentPlayerHand() {
        val uuidsOfMeldsToRemove = mutableListOf<String>()
        val temporaryMelds = meldsContainer.melds.filter { meld ->
            meld.temporary
        }.toMutableList()
        val finalMelds = meldsContainer.melds.filter { meld ->
            !meld.temporary
        }.toMutableList()
        val cardsAlreadyUsedInFinalMelds = mutableListOf<CCard>()
        finalMelds.forEach { finalMeld ->
            cardsAlreadyUsedInFinalMelds.addAll(finalMeld.cards)
        }
        // For each temporary meld, a card counts when it is found in a final meld or in the
        // current player's hand; return@forEach ends only the inner loop step, skipping the count
        // for that one card. Example: a three-card temporary meld with two cards in final melds
        // and one nowhere counts 2 and stays on the table.
        temporaryMelds.forEach { temporaryMeld ->
            var meldCardsus: Int = 0
            temporaryMeld.cards.forEach { meldCard ->
                cardsAlreadyUsedInFinalMelds.firstOrNull { cardInFinalMelds ->
                    cardInFinalMelds.UID == meldCard.UID
                } ?: run {
                    currentPlayer.hand.cards.firstOrNull { cardInHand ->
                        cardInHand.UID == meldCard.UID
                    } ?: return@forEach
                }
                meldCardsus += 1
            }
            if (meldCardsus == temporaryMeld.cards.size) {
                //STORE UUIDS OF MELDS TO REMOVE FROM meldsContainer
                uuidsOfMeldsToRemove.add(temporaryMeld.uuid)
            }
        }
        // Melds are removed by UUID after the scan, and each index is looked up again, since every
        // removal shifts the melds after it.
        uuidsOfMeldsToRemove.forEach {uuid->
            val indexOfMeldToRemove = meldsContainer.melds.indexOfFirst { it.uuid == uuid }
            meldsContainer.removeAt(indexOfMeldToRemove)
        }
    }

    /**
     * Opens a turn in a fixed order: log, require no temporary melds, clear the joker snapshot,
     * remember the outgoing player, switch the current index, record a new CTurn, reset the
     * per-turn flags, then open the discard pile for the south human if needed.
     */
    fun startNewTurnWithCurrentPlayer(playerID: String, firstTurnPlayedAfterDealingCards: Boolean = false) {
        RemoteEventLogger.logEvent("CGame.startNewTurnWithCurrentPlayer", mapOf(
            "will_become_current_playerID" to playerID,
            "firstTurnPlayedAfterDealingCards" to firstTurnPlayedAfterDealingCards.toString()
        ), true)
        failIfTemporaryMeldsLeftOnGameField()

        var previousPlayerPosition: CPlayerGameTablePosition? = null
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = null
        // On the first turn of a match there is no current player, so previousPlayerPosition stays
        // null and previousPlayerIndex keeps its value.
        if (currentPlayerIndex != -1) {
            previousPlayerPosition = currentPlayer.gameTableLocation
            previousPlayerIndex = currentPlayerIndex
        }

        // playerIndex returns -1 for an unknown ID, and then currentPlayer on the next line
        // throws.
        currentPlayerIndex = playerIndex(playerID)
        // The turn stores its number, which is turns.size + 1, the hand size and the count of
        // melds this player created at turn start.
        val turn = CTurn(turns.size+1, playerID, currentPlayer.hand.size, playerCreatedMelds(currentPlayer).size, firstTurnPlayedAfterDealingCards)
        turns.add(turn)

        // Flags are reset after the new current player is set, because each hand reset depends on
        // whether that player is the current one.
        resetTurnDependentFlagsAtNewTurnBegin(previousPlayerPosition)
        if (openedDiscardPileAtTurnBeginIfNecessary()) {
            // The notification asks the screen to redraw the discard pile, since it was just
            // opened.
            NotificationCenter.post(notification = NotificationType.ONMDGameForceRenderingOfDiscardPileIfPossible)
        }
    }

    /**
     * Resets every hand, every player's small stock flag, the discard pile cards and every meld;
     * melds receive the outgoing player's seat, null on a first turn.
     */
    private fun resetTurnDependentFlagsAtNewTurnBegin(previousPlayerPosition: CPlayerGameTablePosition?) {
        players.forEach { player ->
            val isCurrentPlayer = player.playerID == eventualCurrentPlayer?.playerID
            player.resetHandCardsFlagsAtTurnBegin(isCurrentPlayer)
            player.resetTookSmallStockInHandDuringThisTurn()
        }
        discardPile.resetCardsFlagsAtTurnBegin()
        meldsContainer.melds.forEach { meld ->
            meld.resetFlagsAtTurnBegin(previousPlayerPosition)
        }
    }

    /**
     * Opens the pile only for a human on the south seat, when a discard pile exists, more than one
     * card may be taken and the pile holds at least two cards. openedDiscardPileIfClosed comes
     * last, so the pile changes only when every other condition holds.
     */
    private fun openedDiscardPileAtTurnBeginIfNecessary(): Boolean {
        if ( currentPlayer.isHuman() &&
                              currentPlayer.gameTableLocation == CPlayerGameTablePosition.south &&
                              Settings.hasDiscardPile &&
                              (Settings.mustTakeAllCardsOrNoneFromDiscardPile || Settings.canTakeMoreThanOneCardFromDiscardPile) &&
                              (discardPile.cards.size > 1) &&
                              openedDiscardPileIfClosed() ) {
            return true
        }
        return false
    }

    /**
     * Significant moves are added to the current turn before they run, so currentPlayerTurn must
     * belong to the current player; other moves run without being recorded.
     */
    fun executeCurrentPlayer(move: CPlayerMove) {
        if (move.isSignificativeMove) {
            currentPlayerTurn.add(move)
            execute(move)
        } else {
            execute(move)
        }
    }

    /**
     * assert checks the move type only when JVM assertions are enabled; the move is executed in
     * any case.
     */
    fun executeShuffleForOnlineGame(shuffleCardsMove: CPlayerMove) {
        assert(shuffleCardsMove.type == CPlayerMoveType.shuffledCardsForNextSmazzataOnline)
        execute(shuffleCardsMove)
    }

    /**
     * Clearing the flag keeps a card that was taken from the pile and thrown back from still
     * counting as taken this turn.
     */
    private fun discard(card: CCard) {
        card.takenInHandFromDiscardPile = false
        discardPile.discardCard(card)
    }

    /**
     * Scans allCards, so the count covers every zone and not just the south hand.
     */
    fun countOfCardsTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(): Int {
        return allCards.filter { card ->
            card.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn
        }.toMutableList().count()
    }

    /**
     * Internal and neither persisted nor copied, so these values are lost on restore.
     */
    internal var lastPlayerMovedBeforeDiscarding: String? = null
    internal var lastPlayerMovedBeforeTakingCardFromSmallStockIndex: Int? = null



    // Applies the given move to the game state, then tidies up the melds.
    private fun execute(move: CPlayerMove){
        // Each move type reads its own payload fields with force-unwraps, so a move missing a
        // field it needs throws a NullPointerException before the game changes.
        ologMovesExecutor("*** CGame.execute g.version=${infos.version?:-1} move: ${move.debugDescription}")
        // Focus is cleared before every move, so only a focusScrollViewOnMeld move leaves a focus
        // set afterwards.
        focusOnMeldContainingCardUID = null
        focusScrollViewOnMeld_meldAtIndex = null
        when (move.type){
            CPlayerMoveType.attachCardToMeld -> {
                attach(incards = move.attachCardToMeld_cardToBeAttacchedUIDs!!, toMeldContainingCardUID = move.attachCardToMeld_toMeldContainingCardUID!!, atPosition = move.attachCardToMeld_atPosition!!, colorAssignedToCardIfJoker = move.attachCardToMeld_colorAssignedToCardIfJoker!!, valueAssignedToCardIfJoker = move.attachCardToMeld_valueAssignedToCardIfJoker!!)
            }
            CPlayerMoveType.attachCardReorderingMeld -> {
                attachReorderingMeld(incards = move.attachCardReorderingMeld_cardToBeAttacchedUIDs!!, toMeldContainingCardUID = move.attachCardReorderingMeld_toMeldContainingCardUID!!)
            }
            CPlayerMoveType.createNewMeld -> {
                addNewMeld(cardsUIDS = move.createNewMeld_newMeldCardsUIDS!!, cardsColorAssignedIfJoker = move.createNewMeld_newMeldCardsColorAssignedIfJoker!!, cardsValueAssignedIfJoker = move.createNewMeld_newMeldCardsValueAssignedIfJoker!!, index = move.createNewMeld_meldDestinationIndex!!)
            }
            CPlayerMoveType.discardCardToDiscardPile -> {
                discardCardToDiscardPile(discardCardUIDs = move.discardCardToDiscardPile_discardedCardUIDs!!)
            }
            CPlayerMoveType.freeCardFromMeld -> {
                freeCardFromMeld(cardUID = move.freeCardFromMeld_cardUID!!)
            }
            // Passing the turn changes nothing here; the next turn begins when
            // startNewTurnWithCurrentPlayer is called.
            CPlayerMoveType.passTurnToNextPlayer -> {
            }
            CPlayerMoveType.toggleDiscardPileIsOpened -> {
                toggleDiscardPileIsOpened()
            }
            CPlayerMoveType.openDiscardPileIfClosed -> {
                openedDiscardPileIfClosed()
            }
            CPlayerMoveType.closeDiscardPileIfOpened -> {
               closeDiscardPileIfOpened()
            }
            CPlayerMoveType.sortSouthHandByColor, CPlayerMoveType.sortSouthHandByValue -> {
                // Sorting applies only to the south hand, after which remote devices are told that
                // the hand changed.
                sortSouthHand(move.type)
                GameManager.notifyToRemoteDevicesAPlayerIsMovingCardsInHandIfNecessary(eventualSouthPlayer?.playerID)
            }
            CPlayerMoveType.moveCardInHand -> {
                // A local rearrangement is also sent to remote devices; moveCardInRemotePlayerHand
                // below replays one that arrived, so it is not sent again.
                moveCardsInHand(cardsToBeMoved = move.moveCardInHand_cardsToBeMoved!!, destinationCard = move.moveCardInHand_destinationCard, moveToLeftElseToRight = move.moveCardInHand_moveToLeftElseToRight!!, playerID = move.moveCardInHand_playerID!!)
                GameManager.notifyToRemoteDevicesAPlayerIsMovingCardsInHandIfNecessary(move.moveCardInHand_playerID!!)
            }
            CPlayerMoveType.moveCardInRemotePlayerHand -> {
                moveCardsInHand(cardsToBeMoved = move.moveCardInRemotePlayerHand_cardsToBeMoved!!, destinationCard = move.moveCardInRemotePlayerHand_destinationCard, moveToLeftElseToRight = move.moveCardInRemotePlayerHand_moveToLeftElseToRight!!, playerID = move.moveCardInRemotePlayerHand_playerID!!)
            }
            CPlayerMoveType.moveCardToHand -> {
                moveCardsInHand(cardsToBeMoved = move.moveCardToHand_cardsToBeMoved!!, destinationCard = move.moveCardToHand_destinationCard, moveToLeftElseToRight = move.moveCardToHand_moveToLeftElseToRight!!, playerID = move.moveCardToHand_playerID!!)
            }
            CPlayerMoveType.moveCardInMeld -> {
                moveCardInMeld(cardToBeMovedUID = move.moveCardInMeld_cardToBeMoved!!, destinationCardUID = move.moveCardInMeld_destinationCard!!, movePreferablyAfterElseBeforeDestinationCard = move.moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard!!)
            }
            CPlayerMoveType.moveMeld -> {
                moveMeld(meldToBeMovedUID = move.moveMeld_meldToBeMoved!!, destinationIndex = move.moveMeld_destinationIndex!!)
            }
            CPlayerMoveType.splitMeldFreeingCard -> {
                split(freeingCard = move.splitMeldFreeingCard_freedCardUID!!)
            }
            CPlayerMoveType.splitMeldInsertingCard -> {
                split(sourceMeldContainingCardUID = move.splitMeldInsertingCard_sourceMeldContainingCardUID!!, insertingCardUIDs = move.splitMeldInsertingCard_insertedCardUIDs!!)
            }
            CPlayerMoveType.takeCardFromDiscardPile -> {
                moveCardsFromDiscardPileToCurrentPlayerHand(cardsUIDS = move.takeCardFromDiscardPile_takenCardsUIDS!!, insertInHandAtIndex = move.takeCardFromDiscardPile_insertInHandAtIndex!!, insertBeforeElseAfterInsertInHandAtIndex = move.takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex)
            }
            CPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> {
                createNewMeldTakginCardFromDiscardPile(cardUID = move.createNewMeldTakingCardFromDiscardPile_takenCardUID!!, meldDestinationIndex = move.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex!!)
            }
            CPlayerMoveType.takeCardFromStock -> {
                moveCardsFromDeckToCurrentPlayerHand(cardsUIDS = move.takeCardFromStock_takenCardsUIDS!!, insertInHandAtIndex = move.takeCardFromStock_insertInHandAtIndex!!, insertBeforeElseAfterInsertInHandAtIndex = move.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex)
            }
            CPlayerMoveType.takeJokerFromMeld -> {
                takeFromMeld(joker = move.takeJokerFromMeld_jokerUID!!, usingCard = move.takeJokerFromMeld_takingCardUID!!)
            }
            CPlayerMoveType.takeJokerSplittingMeld -> {
                split(freeingCard = move.takeJokerSplittingMeld_jokerUID!!)
            }
            CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld -> {
                replaceAndMoveJokerOrPinellaInMeld(jokerOrPinella = move.replaceAndMoveJokerOrPinellaInMeld_jokerUID!!, replacingCard = move.replaceAndMoveJokerOrPinellaInMeld_replacingCardUID!!)
            }
            CPlayerMoveType.assignValueAndColorToJoker -> {
                assign(value = move.assignValueAndColorToJoker_value!!, color = move.assignValueAndColorToJoker_color!!, toJoker = move.assignValueAndColorToJoker_jokerID!!)
            }
            CPlayerMoveType.focusScrollViewOnMeld -> {
                focusOnMeldContainingCardUID = move.focusScrollViewOnMeld_meldContainingCardUID
                focusScrollViewOnMeld_meldAtIndex = move.focusScrollViewOnMeld_meldAtIndex
            }
            CPlayerMoveType.hideCompletedPokers -> {
                hideCompletedPokers()
            }
            CPlayerMoveType.moveJokersAtTheirRightLocationInMeld -> {
                moveJokersAtTheirRightLocationInMeld()
            }
            CPlayerMoveType.takeSmallStockInHand -> {
                assignSmallStockToCurrentPlayer(currentPlayerHasDiscarded = move.takeSmallStockInHandMove_playerHasDiscarded!!)
            }
            CPlayerMoveType.shuffledCardsForNextSmazzataOnline -> {
                // Each online shuffle move appends its string of card IDs to the list kept for the
                // next deal.
                shuffledCardsIDsOnline!!.add(move.shuffledCardsForNextSmazzataOnline_shuffledCards!!)
            }
        }
        // currentPlayer must exist here, so execute needs an open turn. Moves made by the human on
        // this device leave the field null, and moves by anyone else are recorded so the screen
        // can react to them.
        if (currentPlayer.isHumanPlayerOnThisDevice()) {
            lastOtherPlayerExecutedMoveType = null
        }else{
            lastOtherPlayerExecutedMoveType = move.type
        }
        // Cleanup runs before sorting, so only final melds and still-needed temporary melds are
        // reordered.
        cleanupTemporaryMeldsWhichAllCardsAreUsedInOtherMeldsOrInCurrentPlayerHand()
        sortMeldCardsIfNecessary()
    }



    // Counts the cards in every zone of the table; temporary melds are not counted.
    fun cardsCounters(): CardsCounters {
        val packCount = pack.cards.size
        val smallStocksCount = smallStocks.sumOf { it.cards.size }
        val discardPileCount = discardPile.cards.size
        val handsArray = ArrayList<Int>()
        var handsSum = 0
        players.forEach {
            handsArray.add(it.hand.size)
            handsSum += it.hand.size
        }
        // Temporary melds are skipped because their cards also sit in final melds or in the hand.
        // Example: 40 in the pack, 11 in small stocks, 1 discarded, hands of 11, 11, 11 and 11 and
        // 12 in melds give a total of 108.
        val meldsCount = melds.filter { !it.temporary }.sumOf { it.cards.size }
        return CardsCounters(
            packCount,
            smallStocksCount,
            discardPileCount,
            handsArray,
            meldsCount,
            packCount +
                    smallStocksCount +
                    discardPileCount +
                    handsSum +
                    meldsCount
        )
    }




    /**
     * The player is found under the abandoning ID before anything changes. Then the team
     * membership and every recorded turn move to the new ID, the player turns into an automa, and
     * online stats are updated with the new IDs.
     */
    private fun applyAbandon(newPlayerID: PlayerID, abandoningrPlayerID: PlayerID) {
        val player = player(abandoningrPlayerID)
        playerTeam(player).replace(abandoningPlayerID = abandoningrPlayerID, replacingPlayerID = newPlayerID)
        turns.filter { turn -> turn.playerID == abandoningrPlayerID }.forEach {
            turn -> turn.updatePlayerId(newPlayerID)
        }
        playerAbandonedTransformItToAnAutoma(player, newPlayerID)
        GameStatsModelManager.updateOnlineGamePlayedPlyersIDS(this)
    }

    /**
     * Replaces a placeholder seat with the ID the server assigned, moving the team membership and
     * the turn history to that ID before the player itself is updated.
     */
    fun assignMatchgingPlayer(assignedPlayerID: PlayerID, fillingMatchingPlayer: CPlayer) {
        playerTeam(fillingMatchingPlayer).replace(abandoningPlayerID = fillingMatchingPlayer.playerID, replacingPlayerID = assignedPlayerID)
        turns.filter { turn -> turn.playerID == fillingMatchingPlayer.playerID }.forEach {
                turn -> turn.updatePlayerId(assignedPlayerID)
        }
        fillingMatchingPlayer.assignedMatchingPlayerIDWithAssignedPlayerIDForOnlineGame(newPlayerID = assignedPlayerID)
        GameStatsModelManager.updateOnlineGamePlayedPlyersIDS(this)
    }

    //PACK------------------------------
    fun packShuffle() = pack.shuffle()

    fun debugFakeDoNotShuffleAlternateBlueAndReadCards() = pack.debugFakeDoNotShuffleAlternateBlueAndReadCards()

    fun debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer() = pack.debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer()

    fun debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer() = pack.debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer()

    fun doNotShuffleCardsGiveAllPokersToPlayerAfterDealer() = pack.doNotShuffleCardsGiveAllPokersToPlayerAfterDealer()

    fun packShuffle(cardsUUIDS: String) = pack.shuffle(cardsUUIDS)

    /**
     * Deals from the end of the pack list; last throws when the pack is empty.
     */
    fun moveLastPackCardToPlayerHand(playerID: PlayerID) {
        val card = pack.cards.last()
        pack.remove(card)
        players[playerIndex(playerID)].addToHand(card)
    }

    /**
     * Flags every drawn card by who drew it, and in a south turn also marks the first card. Null
     * for the before flag means before, as in the discard pile variant.
     */
    fun moveCardsFromDeckToCurrentPlayerHand(
        cardsUIDS: CardsUIDS,
        insertInHandAtIndex: Int,
        insertBeforeElseAfterInsertInHandAtIndex: Boolean?
    ) {
        val cards = pack.takeCards(cardsUIDS)
        if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south)
        {
            cards.firstOrNull()?.firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = true
            cards.forEach { card -> card.takenInHandFromStockDuringCurrentSouthPlayerTurn = true }
        }
        else
        {
            cards.forEach { card -> card.takenInHandFromStockDuringCurrentNonSouthPlayerTurn = true }
        }

        if (insertBeforeElseAfterInsertInHandAtIndex ?: true) players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex)
        else players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex + 1)
    }

    /**
     * moves all cards to the pack, and resets all jokers and pinellas
     */
    fun moveAllCardsToPack() {
        // Each loop runs over a toList snapshot, so emptying the containers cannot disturb the
        // iteration. Hands, small stocks, discard pile and melds are emptied in turn, and joker
        // assignments are reset at the end.
        players.toList().forEach { player -> pack.add(player.hand.cards); player.removeAllCardsFromHand() }
        smallStocks.toList().forEach { smallStock -> pack.add(smallStock.cards); smallStock.removeAllCards() }
        smallStocks.clear()
        pack.add(discardPile.takeAllCards())
        meldsContainer.melds.toList().forEach { meld -> pack.add(meld.takeAllCards()) }
        meldsContainer.clear()
        pack.resetAllJokersAndPinellas()
    }

    /**
     * True only with a discard pile in use, the rebuild setting on, a non-empty pile and an empty
     * pack.
     */
    fun needsToRebuildPackFromDiscardPile(): Boolean {
        if(!Settings.hasDiscardPile) return false
        if(!Settings.useDiscardPileToRebuildEmptyStock) return false
        if (discardPile.cards.size == 0) return false
        return pack.cards.size <= 0
    }

    /**
     * Online games never shuffle here, so the rebuilt pack keeps the pile's order; offline games
     * shuffle only when the setting asks for it, and an unknown mode throws.
     */
    fun rebuildPackFromDiscardPile() {
        when(infos.mode) {
            CGameMode.online -> pack.add(discardPile.takeAllCards())
            CGameMode.offline -> {
                pack.add(discardPile.takeAllCards())
                if(Settings.discardPileIsShuffledWhenRebuildingStock) {
                    pack.shuffle()
                }
            }
            CGameMode.unknown -> throw IllegalArgumentException("Unexpected Execution Path")
        }
    }

    //small Stocks---------------------------
    fun resetSmallStocks() {
        smallStocks.clear()
    }

    /**
     * Takes cards from the end of the pack one by one, so the last pack card becomes the first
     * card of the stock. A count of 0 adds an empty small stock, and a count larger than the pack
     * makes last throw.
     */
    fun createNewSmallStockTakingCardsCountFromPackBottom(takingCardsCountFromPackBottom: Int) {
        val cards = mutableListOf<CCard>()
        for (i in 1..takingCardsCountFromPackBottom) {
            val card = pack.cards.last()
            pack.remove(card)
            cards.add(card)
        }
        val smallStock = CSmallStock(cards)
        smallStocks.add(smallStock)
    }

    /**
     * Throws when the UID is unknown or when no small stock holds the card.
     */
    fun smallStockContaining(cardUID: CardUID): CSmallStock {
        val aCard = allCardsMap[cardUID]!!
        return smallStocks.first { smallStock ->
            smallStock.cards.contains(aCard)
        }
    }

    /**
     * Always hands out the first small stock; removeAt throws on an empty list, which
     * assignSmallStockToCurrentPlayer guards against through
     * currentPlayerMustTakeSmallStockInHand.
     */
    private fun takeSmallStock(): CardsList {
        val smallStock = smallStocks.removeAt(0)
        return smallStock.cards
    }

    /**
     * Exposes the nullable flag as a plain Boolean: null and false both read as false.
     */
    var smallStockWiggling: Boolean get() = smallStockCanBeTakenInHandByCurrentPlayer == true
        set(on) {
        smallStockCanBeTakenInHandByCurrentPlayer = on
    }

    /**
     * The current player must take a small stock only when small stocks exist in the rules, the
     * hand is empty, a stock is left, the team has not taken one yet and GameManager finds no
     * invalid melds.
     */
    fun currentPlayerMustTakeSmallStockInHand(): Boolean {
        if(!Settings.hasSmallStocks) return false
        if(currentPlayer.hand.size <= 0) {
            if (smallStocks.isNotEmpty()) {
                if (!currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) {
                    return !GameManager.areThereInvalidMelds()
                }
            }
        }
        return false
    }

    /**
     * Does nothing unless the player must take a stock. The stock cards go to the hand and both
     * took-small-stock flags are set; the wiggle hint is always switched off at the end.
     */
    fun assignSmallStockToCurrentPlayer(currentPlayerHasDiscarded: Boolean = true) {
        if (!currentPlayerMustTakeSmallStockInHand()) return
        val smallStock = takeSmallStock()
        players[currentPlayerIndex].addToHand(smallStock)
        currentPlayer.setTookSmallStockInHisHand()
        currentPlayer.setTookSmallStockInHandDuringThisTurn()
        // When the stock is taken before discarding, the team's melds reset their turn flags with
        // the current seat, as if a new turn began.
        if(!currentPlayerHasDiscarded)
            teamMelds(currentPlayer).forEach { meld -> meld.resetFlagsAtTurnBegin(currentPlayer.gameTableLocation) }
        smallStockWiggling = false
    }

    //melds---------------------------------
    fun meldsByUUIDs(uuids: List<MeldUUID>): List<CMeld> {
        // Keeps the container order, not the order of the given UUIDs.
        return meldsContainer.melds.filter { uuids.contains(it.uuid) }
    }

    fun eventualMeldByUUID(uuid: MeldUUID): CMeld? {
        return meldsContainer.melds.firstOrNull { meld -> meld.uuid == uuid }
    }

    /**
     * first throws NoSuchElementException when no meld has the UUID; eventualMeldByUUID is the
     * null-returning form.
     */
    fun meldByUUID(uuid: MeldUUID): CMeld {
        return meldsContainer.melds.first { meld -> meld.uuid == uuid }
    }

    /**
     * With no south player or no team for them the list is empty; otherwise it holds every meld
     * the south team owns.
     */
    fun southPlayerTeamMelds(): List<CMeld> {
        if(eventualSouthPlayerTeam() == null) return listOf()
        val team = eventualSouthPlayerTeam()!!
        return meldsContainer.melds.filter { meld -> team.owns(meld) }
    }

    /**
     * Without a south team every meld counts as belonging to someone else.
     */
    fun nonSouthPlayerTeamMelds(): List<CMeld> {
        if(eventualSouthPlayerTeam() == null) return meldsContainer.melds
        val team = eventualSouthPlayerTeam()!!
        return meldsContainer.melds.filter { meld -> !team.owns(meld) }
    }

    /**
     * A player with no team gets an empty list instead of an exception.
     */
    fun teamMelds(forPlayer: CPlayer): List<CMeld> {
        val team = eventualPlayerTeam(forPlayer)
        if(team != null) {
            return meldsContainer.melds.filter { meld -> team.owns(meld) }
        }
        else {
            return listOf()
        }
    }

    fun teamMelds(team: CTeam): List<CMeld> {
        return meldsContainer.melds.filter { meld -> team.owns(meld) }
    }

    /**
     * currentPlayerTeam throws without a current player or when that player has no team.
     */
    fun currentPlayerTeamMelds(): List<CMeld> {
        val team = currentPlayerTeam()
        return meldsContainer.melds.filter { meld -> team.owns(meld) }
    }

    fun otherTeamsMelds(): List<CMeld> {
        val team = currentPlayerTeam()
        return meldsContainer.melds.filter { meld -> !team.owns(meld) }
    }

    fun currentPlayerCreatedMelds(): List<CMeld> {
        return playerCreatedMelds(currentPlayer)
    }

    /**
     * Filters by the player, not the team, so a teammate's melds are excluded;
     * startNewTurnWithCurrentPlayer records this count in each CTurn.
     */
    fun playerCreatedMelds(player: CPlayer): List<CMeld> {
        return meldsContainer.melds.filter { meld -> player.owns(meld) }
    }

    /**
     * indexOfFirst gives -1 for an unknown UUID, which then throws on the list access.
     */
    fun setBrokenMeld(meldUID: MeldUUID) {
        val  index = meldsContainer.melds.indexOfFirst { meld -> meld.uuid == meldUID }
        meldsContainer.melds[index].setBrokenMeld()
    }

    fun setNotBrokenMeld(meldUID: MeldUUID) {
        val index = meldsContainer.melds.indexOfFirst { meld -> meld.uuid == meldUID }
        meldsContainer.melds[index].setNotBrokenMeld()
    }

    /**
     * Uses the same test that moveJokersAtTheirRightLocationInMeld acts on: a set whose single
     * joker is not last, or a sequence that starts with its joker and does not end with an ace.
     */
    fun areThereJokersNeedingToBeMovedAtTheirRightLocationInMeld(): Boolean {
        meldsContainer.melds.forEach { meld ->

            val uniqueJokerOrPinella = meld.uniqueJokerOrPinellaUsedAsJoker()
            uniqueJokerOrPinella?.let { jokerOrPinella ->
                if (meld.isSet()) {
                    val jokerIndex = meld.cards.indexOfFirst { card -> card.UID == jokerOrPinella.UID }
                    if ((jokerIndex != -1) && jokerIndex != meld.cards.size-1) {
                        return true
                    }
                } else {
                    if (meld.cards[0].UID == jokerOrPinella.UID) {
                        if (meld.cards.lastOrNull()?.value != CCardValue.ace) {
                            return true
                        }
                    }
                }
            }

        }
        return false
    }
    /**
     * Adds cards to an existing meld: the cards leave their zone, joker values are assigned, the
     * cards go at the chosen end, and a set may then have its joker moved. It returns quietly when
     * no cards are given or the target meld cannot be found.
     */
    fun attach(incards: List<Byte>, toMeldContainingCardUID: Byte, atPosition: AttachCardPosition, colorAssignedToCardIfJoker: CCardColor, valueAssignedToCardIfJoker: CCardValue) {
        // An empty list returns at once, while an unknown UID throws in cards.
        val cardsToBeAttached = incards.let { cards(it) }.ifEmpty { return }
        val meldContainingCardToBeAttachedWhere = eventualMeldContaining(toMeldContainingCardUID) ?: return
        val meldContainingCardToBeAttachedWhereUUID = meldContainingCardToBeAttachedWhere.uuid ?: return

        // Only the first card's zone is checked, so all cards are taken to come from that same
        // zone.
        val cardToBeAttachedContainer = cardContainedIn(cardsToBeAttached.first().UID)

        //Track card remove from it's container
        when (cardToBeAttachedContainer) {
            // Every card leaves the current player's hand and is flagged as played from the south
            // hand this turn.
            CCardContainerType.southPlayerHand -> {
                cardsToBeAttached.forEachIndexed { i, card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUID = card.UID,
                            caller = "attach_from_southPlayerHand",
                        )

                    cardsToBeAttached[i].takenFromSouthPlayerHandDuringCurrentTurn = true
                }
            }

            // Several cards moved from a meld must make up that whole meld, which is then removed;
            // a single card is freed and may split its meld.
            CCardContainerType.meld -> {
                if (cardsToBeAttached.size > 1) {
                    val meldRemovedFromCards2 = meldContaining(cardUID = cardsToBeAttached.first().UID)

                    if (meldRemovedFromCards2.cards.size != cardsToBeAttached.size) {
                        onmFatalError("Unmanaged Execution Path, are we moving multiple cards from a meld? this is not permitted by meld gestures, how is it possibile I'm in this exec path?")
                    }

                    meldsContainer.removeAt(melds.indexOf(element = meldRemovedFromCards2))
                } else {
                    val cardToBeFreedUID = cardsToBeAttached.first().UID
                    freeGeneratingEventualSplit(
                        cardToBeFreed = cardToBeFreedUID,
                        fromMeldUuid = meldContaining(cardUID = cardToBeFreedUID).uuid,
                    )
                }
            }

            CCardContainerType.otherPlayerHand -> {
                cardsToBeAttached.forEach { card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUID = card.UID,
                            caller = "attach_from_otherPlayerHand",
                        )
                }
            }

            else -> {
                // Any other source zone is reported: online matches reload when the setting allows
                // it, and other games go to support before the fatal error.
                val message = "Unmanaged source container $cardToBeAttachedContainer"
                val params = mapOf("message" to message)
                // Online matches are reloaded instead of crashing when the setting allows it
                if (Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame) {
                    RemoteEventLogger.logEvent("unmanagedSourceContainer", params, true)
                    ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                } else {
                    ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(message) {
                        onmFatalError(message, params)
                    }
                }
            }
        }

        //assign the JOKER card a value
        var alreadyHasAtLeastOneJoker = false
        // Only the first joker or pinella gets the requested value and color, and any further
        // joker is cleared. Example: attaching [joker, 7, pinella] gives the joker the move's
        // value and resets the pinella.
        var i = 0
        while (i < cardsToBeAttached.size) {
            if (cardsToBeAttached[i].isJokerOrPinella()) {
                if (alreadyHasAtLeastOneJoker) {
                    cardsToBeAttached[i]
                        .run {
                            colorAssignedIfJoker = CCardColor.notAssigned
                            valueAssignedIfJoker = CCardValue.notAssigned
                        }
                } else {
                    alreadyHasAtLeastOneJoker = true
                    cardsToBeAttached[i]
                        .run {
                            colorAssignedIfJoker = colorAssignedToCardIfJoker
                            valueAssignedIfJoker = valueAssignedToCardIfJoker
                        }
                }
            }
            ++i
        }

        //aggiungiamo la carta[CCardID] nel meld[CMeldID]
        val meldIndexToBeChanged = melds.indexOfFirst {
            it.uuid == meldContainingCardToBeAttachedWhereUUID
        }
        // The index is looked up again after the source removals, since freeing or removing a meld
        // before the target shifts its position; a target that vanished ends the call with no
        // cards placed.
        if (meldIndexToBeChanged == -1) {
            return
        }

        when (atPosition) {
            // Prepending the reversed list keeps the original order: for [a,b], b goes in first
            // and a in front of it, giving a, b, then the old cards.
            AttachCardPosition.insertAtBegin -> {
                cardsToBeAttached.reversed().forEach { card ->
                    melds[meldIndexToBeChanged]
                        .prepend(card = card)
                }
            }
            AttachCardPosition.appendAtEnd -> {
                cardsToBeAttached.forEach { card ->
                    melds[meldIndexToBeChanged]
                        .append(card = card)
                }
            }
            AttachCardPosition.unknown -> {
                onmFatalError("How to manage this case? every position is the good one?")
            }
        }

        // A set may need its single joker moved to the end the settings ask for after new cards
        // arrive.
        fixEventualJokerLocationInEventualSetIfNecessary(
            meldIndex = meldIndexToBeChanged,
        )
    }

    private fun fixEventualJokerLocationInEventualSetIfNecessary(meldIndex: Int) {
        // Moves the only joker or pinella used as joker of a set to the configured end
        if (Settings.freeJokersOrPinellasLocation == "free") {
            // The fix runs only when joker position is not free, twos can be both pinellas and
            // twos, and at most one joker is allowed per meld.
            return
        }
        if (!Settings.twosCanBePinelleButAlsoTwos) {
            return
        }
        if (!Settings.maxJokerCountPerMeldLimitedToOne) {
            return
        }

        meldsContainer.melds[meldIndex].let { meld ->
            if (!meld.isSet()) {
                return
            }

            // The single joker is pulled out and put back at one end: appended when the setting is
            // lowerValue, otherwise inserted at index 0.
            val uniqueJokerOrPinellaUsedAsJoker = meld.uniqueJokerOrPinellaUsedAsJoker() ?: return
            meld
                .removeCard(
                    cardUID = uniqueJokerOrPinellaUsedAsJoker.UID,
                )
            if (Settings.freeJokersOrPinellasLocation == "lowerValue") {
                meld
                    .append(
                        card = uniqueJokerOrPinellaUsedAsJoker,
                    )
            } else {
                meld
                    .insert(
                        card = uniqueJokerOrPinellaUsedAsJoker,
                        atIndex = 0,
                    )
            }
        }
    }

    /**
     * Like attach, but the final order comes from the melds checker, which may reorder the cards.
     * Meld-sourced cards are freed one by one here instead of requiring the whole meld.
     */
    private fun attachReorderingMeld(incards: List<Byte>, toMeldContainingCardUID: Byte) {

        val cardsToBeAttached = cards(incards).ifEmpty { return }
        val meldContainingCardToBeAttachedWhere = eventualMeldContaining(toMeldContainingCardUID) ?: return
        val meldContainingCardToBeAttachedWhereUUID = meldContainingCardToBeAttachedWhere.uuid ?: return

        val cardToBeAttachedContainer = cardContainedIn(cardsToBeAttached.first().UID)

        //Track card remove from it's container
        when (cardToBeAttachedContainer) {
            CCardContainerType.southPlayerHand -> {
                cardsToBeAttached.forEachIndexed { i, card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUID = card.UID,
                            caller = "attachReorderingMeld_from_southPlayerHand",
                        )

                    cardsToBeAttached[i].takenFromSouthPlayerHandDuringCurrentTurn = true
                }
            }

            // Each card is freed on its own, so cards from inside a run may split their meld.
            CCardContainerType.meld -> {
                cardsToBeAttached.forEach { card ->
                    val cardToBeFreedUID = card.UID
                    freeGeneratingEventualSplit(
                        cardToBeFreed = cardToBeFreedUID,
                        fromMeldUuid = meldContaining(cardUID = cardToBeFreedUID).uuid,
                    )
                }
            }

            CCardContainerType.otherPlayerHand -> {
                cardsToBeAttached.forEach { card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUID = card.UID,
                            caller = "attachReorderingMeld_from_otherPlayerHand",
                        )
                }
            }

            else -> {
                onmFatalError("Unmanaged source container firstCardToBeAttachedInfos.container=$cardToBeAttachedContainer")
            }
        }

        //aggiungiamo la carta[CCardID] nel meld[CMeldID]
        val meldIndexToBeChanged = melds.indexOfFirst {
            it.uuid == meldContainingCardToBeAttachedWhereUUID
        }
        if (meldIndexToBeChanged == -1) {
            return
        }

        // The candidate is the target's cards followed by the new cards, handed to the checker in
        // that order.
        var currMeld = melds[meldIndexToBeChanged]
        var allPlayableCards = currMeld.cards + cardsToBeAttached

        // meldsChecker is force-unwrapped here, so GameManager must have it set before this move
        // runs.
        var checkOnAllPlayableCardsResult: MeldsCheckerResult? = GameManager.meldsChecker!!.isValidPartialOrCompleteMeldAlsoReorderingInputCards(
            cards = GeneratorDataFactory.buildECards(ccards = allPlayableCards),
        )

        // When the checker accepts and reordered the cards, a new meld is built in its order;
        // otherwise the new cards are appended as given.
        if (checkOnAllPlayableCardsResult!!.ok) {
            if (checkOnAllPlayableCardsResult!!.cardsOrderChanged) {
                currMeld = CMeld()
                GeneratorDataFactory.buildCCards(
                    ecards = checkOnAllPlayableCardsResult!!.cards!!,
                ).forEach { cardToBeMoved ->
                    currMeld.append(card = cardToBeMoved)
                }
            } else {
                currMeld.append(
                    incards = cardsToBeAttached,
                )
            }
        } else {
            // For the Burraco ruleset a rejected attach gets one retry with the end joker moved to
            // the other end. Example: [joker, 5, 6] plus [7] has the joker first and a natural
            // card last, so the candidate becomes [5, 6, joker, 7].
            if (CurrGame.isBurracoItaliano()) {
                // A joker or pinella at one end of the meld is moved to the other end before attaching
                val jokerAtBeginningEndCase = if (currMeld.cards.size <= 2) {
                    onmFatalError("Must Create A Valid Meld")
                } else {
                    if (currMeld.cards.first()
                            .isStrictJoker && currMeld.cards.last()
                            .isPinella
                    ) {
                        true
                    } else if (currMeld.cards.first()
                            .isPinella && currMeld.cards.last()
                            .isStrictJoker
                    ) {
                        false
                    } else if (currMeld.cards.first()
                            .isJokerOrPinella() && !currMeld.cards.last()
                            .isJokerOrPinella()
                    ) {
                        true
                    } else if (!currMeld.cards.first()
                            .isJokerOrPinella() && currMeld.cards.last()
                            .isJokerOrPinella()
                    ) {
                        false
                    } else {
                        null
                    }
                }

                if (jokerAtBeginningEndCase == null) {
                    onmFatalError("Must Create A Valid Meld")
                }

                var playableCardsSorted = currMeld.cards.toMutableList()

                if (jokerAtBeginningEndCase) {
                    playableCardsSorted.removeAt(0).let { firstCard ->
                        playableCardsSorted.add(element = firstCard)
                    }
                    playableCardsSorted.addAll(cardsToBeAttached)
                } else {
                    playableCardsSorted.removeAt(index = currMeld.cards.lastIndex).let { firstCard ->
                        playableCardsSorted.add(index = 0, element = firstCard)
                    }
                    playableCardsSorted = (cardsToBeAttached + playableCardsSorted).toMutableList()
                }

                // The rearranged cards are checked again; only an accepted result is turned into
                // the new meld.
                allPlayableCards = playableCardsSorted
                checkOnAllPlayableCardsResult = GameManager.meldsChecker?.isValidPartialOrCompleteMeldAlsoReorderingInputCards(
                    cards = GeneratorDataFactory.buildECards(ccards = allPlayableCards),
                )

                if (checkOnAllPlayableCardsResult == null || !checkOnAllPlayableCardsResult!!.ok) {
                    onmFatalError("Must Create A Valid Meld")
                }

                currMeld = CMeld()
                currMeld.append(
                    incards = GeneratorDataFactory.buildCCards(
                        ecards = checkOnAllPlayableCardsResult!!.cards!!,
                    ),
                )
            } else {
                onmFatalError("Must Create A Valid Meld")
            }
        }

        currMeld.resetJokers()

        // The rebuilt meld replaces the old one at the same index, so the table position is kept.
        meldsContainer.setMeldAtIndex(
            meld = currMeld,
            index = meldIndexToBeChanged,
        )

        fixEventualJokerLocationInEventualSetIfNecessary(
            meldIndex = meldIndexToBeChanged,
        )
    }

    /**
     * Moves one card within its meld. A two-card meld swaps; a set swaps neighbours or re-inserts
     * the card beside the destination; a sequence only moves its first card to the end or its last
     * card to the front.
     */
    fun moveCardInMeld(
        cardToBeMovedUID: Byte,
        destinationCardUID: Byte,
        movePreferablyAfterElseBeforeDestinationCard: Boolean,
    ) {
        var meldModified = meldContaining(cardUID = cardToBeMovedUID)
        val meldIndexToBeChanged = melds.indexOfFirst {
            it.uuid == meldModified.uuid
        }

        assert(meldModified.contains(cardUID = cardToBeMovedUID))
        assert(meldModified.contains(cardUID = destinationCardUID))

        val cardToBeMovedIndex = meldModified.cards.indexOfFirst {
            it.UID == cardToBeMovedUID
        }
        val cardDestinationOfCardToBeMovedIndex = meldModified.cards.indexOfFirst {
            it.UID == destinationCardUID
        }

        // True when the moving card sits after the destination. When that matches the requested
        // side the card is already in place; for example moving B after A in [A,B] changes
        // nothing.
        val cardToBeMovedPreferablyGoingRight = cardToBeMovedIndex > cardDestinationOfCardToBeMovedIndex
        val cardsHaveNoOtherCardsBetween = abs(cardToBeMovedIndex - cardDestinationOfCardToBeMovedIndex) == 1

        if (meldModified.cards.size == 2) {
            if (cardToBeMovedPreferablyGoingRight == movePreferablyAfterElseBeforeDestinationCard) {
                return
            }

            meldModified.swapCard(
                atIndex = cardToBeMovedIndex,
                withCardAtIndex = cardDestinationOfCardToBeMovedIndex,
            )
        } else if (meldModified.isSet()) {
            if (cardsHaveNoOtherCardsBetween) {
                if (cardToBeMovedPreferablyGoingRight == movePreferablyAfterElseBeforeDestinationCard) {
                    return
                }

                meldModified.swapCard(
                    atIndex = cardToBeMovedIndex,
                    withCardAtIndex = cardDestinationOfCardToBeMovedIndex,
                )
            } else {
                // After removal the destination index is found again, because taking out a card
                // before it shifts it left by one.
                val removedCard = meldModified
                    .removeCard(
                        cardUID = cardToBeMovedUID
                    ).removedCard

                val insertAt = meldModified.cards.indexOfFirst {
                    it.UID == destinationCardUID
                }

                if (movePreferablyAfterElseBeforeDestinationCard) {
                    if (insertAt == meldModified.cards.size - 1) {
                        meldModified.append(card = removedCard)
                    } else {
                        meldModified.insert(
                            card = removedCard,
                            atIndex = insertAt + 1,
                        )
                    }
                } else {
                    meldModified.insert(
                        card = removedCard,
                        atIndex = insertAt,
                    )
                }
            }
        } else {
            // A sequence accepts only a wrap from one end to the other; any other pair returns
            // without change.
            val cardToBeInsertedToTheLeftPosition = cardToBeMovedIndex == 0 && cardDestinationOfCardToBeMovedIndex == meldModified.cards.lastIndex
            val cardToBeInsertedToTheRightPosition = cardToBeMovedIndex == meldModified.cards.lastIndex && cardDestinationOfCardToBeMovedIndex == 0

            if (cardToBeInsertedToTheLeftPosition) {
                val removedCard = meldModified
                    .removeCard(
                        cardUID = cardToBeMovedUID
                    ).removedCard

                meldModified.append(card = removedCard)

                // The return inside run leaves moveCardInMeld itself, so setMeldAtIndex below is
                // skipped when the meld is no longer a sequence after the move.
                run {
                    if (meldModified.isSequenceWithoutReorderingCards()) {

                        // A joker that moved to the other end loses its assigned value and color.
                        if (removedCard.isJokerOrPinella()) {
                            meldModified
                                .assign(
                                    value = CCardValue.notAssigned,
                                    color = CCardColor.notAssigned,
                                    toJokerAtIndex = meldModified.cards.lastIndex,
                                )
                        }
                    } else {
                        return
                    }
                }
            } else if (cardToBeInsertedToTheRightPosition) {
                val removedCard = meldModified
                    .removeCard(
                        cardUID = cardToBeMovedUID
                    ).removedCard

                meldModified.prepend(card = removedCard)

                run {
                    if (meldModified.isSequenceWithoutReorderingCards()) {

                        if (removedCard.isJokerOrPinella()) {
                            meldModified
                                .assign(
                                    value = CCardValue.notAssigned,
                                    color = CCardColor.notAssigned,
                                    toJokerAtIndex = 0,
                                )
                        }
                    } else {
                        return
                    }
                }
            } else {
                return
            }
        }

        meldsContainer.setMeldAtIndex(
            meld = meldModified,
            index = meldIndexToBeChanged,
        )
    }

    /**
     * Force-unwraps, so it throws when no meld holds the card; eventualMeldContaining is the
     * null-returning form.
     */
    fun meldContaining(cardUID: Byte): CMeld {
        return meldsContainer.melds.firstOrNull { meld ->
            meld.cards.any { card -> card.UID == cardUID }
        }!!
    }

    /**
     * Returns -1 when no meld holds the card.
     */
    fun indexOfMeldContaining(cardUID: Byte): Int {
        return meldsContainer.melds.indexOfFirst { meld ->
            meld.cards.any { card -> card.UID == cardUID }
        }
    }

    fun meldsContaining(cardUID: Byte): List<CMeld> {
        return meldsContainer.melds.filter { meld ->
            meld.cards.any { card -> card.UID == cardUID }
        }
    }

    /**
     * Wraps a single card in a new meld and places it through add, which removes it from the hand
     * or from a meld if it is there.
     */
    fun addNewMeld(card: CCard, index: Int) {
        val meld = CMeld()
        meld.append(card)
        add(meld, index)
    }


    /**
     * When you add a Meld to the Table from the current Player's Hand or from other Melds
     */
    fun addNewMeld(cardsUIDS: List<Byte>,cardsColorAssignedIfJoker: Map<Byte, CCardColor>,cardsValueAssignedIfJoker: Map<Byte,CCardValue>, index: Int) {

        /* get a copy of the Card list */
        val cards = cards(cardsUIDS).toMutableList()

        /* update cards and assign eventual extra elements if any */
        cards.forEachIndexed { index, card ->
            if (card.isJokerOrPinella()) {
                // Only values present in the maps are applied, so a joker without an entry keeps
                // what it had.
                val jokerColor = cardsColorAssignedIfJoker[card.UID]
                jokerColor?.let { card.colorAssignedIfJoker = jokerColor }
                val jokerValue = cardsValueAssignedIfJoker[card.UID]
                jokerValue?.let { card.valueAssignedIfJoker = jokerValue }

                //persist the card update
                cards[index] = card
            }
        }

        val meld = CMeld()
        meld.append(cards)

        add(meld, index)

        // The index is found again by UUID because add may have shifted the destination or
        // appended the meld at the end.
        val newMeldIndex = meldsContainer.melds.indexOfFirst { it.uuid == meld.uuid }
        if (newMeldIndex > -1) this.fixEventualJokerLocationInEventualSetIfNecessary(newMeldIndex)
    }

    /**
     * Places a new meld in three steps: remove its cards from the current player's hand, free
     * those still lying in other melds, then insert at the destination adjusted for any splits.
     */
    private fun add(inmeld: CMeld, initialIndex: Int)  {
        var destinationIndex = initialIndex

        //Removing the cards coming from Player's Hand from him/her hand
        for ((index, card) in inmeld.cards.withIndex()) {
            // Only the current player's hand is searched; cards played from the south seat are
            // flagged by their index in the new meld.
            val cardInHand = players[currentPlayerIndex].hand.cards.firstOrNull { it.UID == card.UID }
            if (cardInHand != null) {
                players[currentPlayerIndex].removeFromHand(card)
                if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) {
                    inmeld.setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn(index)
                }
            }
        }

        //Removing the cards coming from Melds on the table
        for (card in inmeld.cards)  {
            // Freeing may split the old meld, adding melds before the destination.
            val m = eventualMeldContaining(card.UID)
            if (m != null) {
                val oldIndexOfTheMeld = meldsContainer.melds.indexOfFirst { it.uuid == m.uuid }
                var numberOfMeldBeforeSplitting = meldsContainer.melds.size
                //When Adding a new Meld to the table, this freeing have to be with eventual Melds split
                freeGeneratingEventualSplit(card.UID, m.uuid)
                var numberOfMeldsAfterSplitting = meldsContainer.melds.size

                //Adjustment of the destination index, if the split meld was placed before it
                if (oldIndexOfTheMeld != -1 && numberOfMeldsAfterSplitting > numberOfMeldBeforeSplitting && oldIndexOfTheMeld < destinationIndex)  {
                    // Example: the destination is 5 and a meld at index 2 splits, raising the
                    // count by 2, so the destination becomes 7.
                    destinationIndex += (numberOfMeldsAfterSplitting - numberOfMeldBeforeSplitting) //move the destination after the melds generated by the split
                }
            }
        }

        //A meld with less than three cards gives no bonus to its jokers
        if (inmeld.cards.size < 3 && inmeld.hasJokersOrPinellas()) {
            //reset the jokers only for the human player sitting south on this device
            if (GameManager.game.currentPlayer.gameTableLocation == CPlayerGameTablePosition.south) if (GameManager.game.currentPlayer.isHumanPlayerOnThisDevice()) inmeld.resetJokers()
        }

        //Adding the new Meld from the player's hand or from the melds on the table in the right Position
        if (destinationIndex >= 0 && destinationIndex < meldsContainer.melds.lastIndex) {
            meldsContainer.add(position = destinationIndex, newMeld = inmeld)

        } else {
            meldsContainer.add(inmeld)
        }
    }

    /*-FREE CARDS FORM MELDS------------------------------------------------------------------------------------------------------*/
    fun freeCardFromMeld(cardUID: Byte) {

        // 01. which is the meld containing the card?
        // 02. remove the card
        // 03. put the card in a meld of its own
        // 04. update the melds section

        // 01
        var i = meldsContainer.melds.indexOfFirst { meld -> meld.cards.any { it.UID == cardUID } }

        // The message lists every meld's card UIDs to help trace a card that was not found on the
        // table.
        if (i == -1)  { onmFatalError("Cannot Remove Cards From Meld No Meld Containing This CardUID =$cardUID " + "melds=${meldsContainer.melds.map { m -> m.cards.map { it.UID }.toString()}}") }

        // 02.
        val removeResult = meldsContainer.melds[i].removeCard(cardUID)
        val card = removeResult.removedCard
        val wasTheLastCardInMeld = removeResult.meldIsEmptyAfterRemoval
        val removedCardLocation = removeResult.removedCardLocation

        // A joker freed from a meld loses its assigned value and color.
        if(card.isJokerOrPinella()) {
            card.valueAssignedIfJoker = CCardValue.notAssigned
            card.colorAssignedIfJoker = CCardColor.notAssigned
        }

        // 03
        val modifiedMeld = CMeld(true)
        modifiedMeld.append(card)

        // 04.
        when (removedCardLocation) {
            CMeld.RemoveCardLocation.begin -> {
                // add the just modified meld on the left
                meldsContainer.add(newMeld = modifiedMeld, position = i)

                // if needed remove the old one
                if (wasTheLastCardInMeld) meldsContainer.removeAt(i + 1)
            }

            CMeld.RemoveCardLocation.middle -> {
                // add the just modified meld on the left
                meldsContainer.add(newMeld = modifiedMeld, position = i)

                // if needed remove the old one
                if (wasTheLastCardInMeld) meldsContainer.removeAt(i + 1)
            }

            // The freed card's meld goes right after the old one, or at the end when the old meld
            // is the last. Example: with 5 melds and the card taken from the end of meld 2, it is
            // inserted at index 3.
            CMeld.RemoveCardLocation.end -> {
                // add the just modified meld on the right or at the end if it is the last	(i starts from 0, melds.size from 1)
                if (i == meldsContainer.melds.size - 1) {
                    meldsContainer.add(modifiedMeld)
                    // if needed remove the old one
                    if (wasTheLastCardInMeld) meldsContainer.removeAt(i)
                } else {
                    i++
                    meldsContainer.add(newMeld = modifiedMeld, position = i)

                    // if needed remove the old one
                    if (wasTheLastCardInMeld) meldsContainer.removeAt(i)
                }
            }
        }
    }

    /**
     * Moves a Meld to another position; during moving the Meld
     * Ownership infos are not updated
     */
    fun moveMeld(meldToBeMovedUID: String, destinationIndex: Int) {
        //Find the corresponding Meld in the melds (the result is not used)
        var existingMeld: CMeld? = null
        for (m in meldsContainer.melds) {
            if (m.uuid == meldToBeMovedUID) {existingMeld = m; break}
        }

        //check if destination is valid (the result is not used)
        val destinationIsValid = destinationIndex >= 0 && destinationIndex <= meldsContainer.melds.size

        // The flag is raised before the list changes and cleared in finally, so every early
        // return, and also an exception, resets it.
        meldsContainer.movingMeldAroundDoNotUpdateMeldOwnership = true

        try {
            //objects retrieval
            val meldToBeMoved = meldByUUID(meldToBeMovedUID)

            //check if it was found
            val meldIndex = meldsContainer.melds.indexOf(meldToBeMoved)
            if (meldIndex == -1) {
                onmFatalError("Unexpected Execution Path")
            }

            //prevent doing moving when from and to indexes are the same
            if (meldIndex == destinationIndex) {
                return
            }

            //When the destination is before the meld
            if (destinationIndex < meldIndex) {
                // Moving backward needs no adjustment. Example: the meld at index 4 moved to 1 is
                // removed and inserted at 1.
                meldsContainer.removeAt(meldIndex)
                meldsContainer.add(destinationIndex, meldToBeMoved)
                return
            }

            //The destination is after the meld
            if (destinationIndex >= meldsContainer.melds.lastIndex) {
                //Meld goes to end of array
                meldsContainer.removeAt(meldIndex)
                // A destination at or past the last index sends the meld to the end of the list.
                meldsContainer.add(meldToBeMoved)
                return
            } else {
                //Meld goes to middle of array
                meldsContainer.removeAt(meldIndex)

                //the removal shifted the following melds back by one
                meldsContainer.add(destinationIndex - 1, meldToBeMoved)
                return
            }
        } finally {
            meldsContainer.movingMeldAroundDoNotUpdateMeldOwnership = false
        }
    }

    /**
     * Splits a Meld in two Melds starting from a Meld's card UID: the freed card goes
     * to a meld of its own and the cards following it go to another new meld.
     *
     * @param freeingCard The UID of the card to be freed
     */
    fun split(freeingCard: Byte) {

        // retrieve the card from
        val cardToBeMoved = allCardsMap[freeingCard] ?: run {print("Who calls me?"); return}

        // Only a card lying in a meld can be split out; any other zone is a fatal error.
        when (cardContainedIn(freeingCard)) {

            CCardContainerType.meld -> {
                //a joker leaving its meld loses the values assigned to it
                if(cardToBeMoved.isJokerOrPinella()) {
                    cardToBeMoved.valueAssignedIfJoker = CCardValue.notAssigned
                    cardToBeMoved.colorAssignedIfJoker = CCardColor.notAssigned
                }

                //Find the corresponding Meld
                val meld = meldsContaining(freeingCard).first()

                //Find the index of the meld to be split in the meldsOnTable
                var meldIndex = meldsContainer.melds.indexOfFirst { m -> m.cards.any{ it.UID == freeingCard } }
                if (meldIndex == -1) onmFatalError("Unexpected Execution Path")


                //Split the original meld into two melds
                val meld2 = CMeld(true) //the freed card
                val meld3 = CMeld() //the cards following the freed card

                // Walking from the end, cards after the freed card go to meld3 in their original
                // order, the freed card goes to meld2 and the loop stops. Example: freeing 5 from
                // [3,4,5,6,7] leaves [3,4], meld2 [5] and meld3 [6,7].
                for ( c in meld.cards.reversed()) {
                    if (c.UID == freeingCard) {meld.removeCard(c.UID); meld2.append(c); break}
                    meld.removeCard(c.UID)

                    if (meld3.cards.isEmpty()) meld3.append(c) else meld3.insert(c,0)
                }

                //reset the jokers of the melds left with less than three cards
                if (meld.cards.size < 3) meld.resetJokers()
                if (meld3.cards.size < 3) meld3.resetJokers()

                // put the NEW melds in the RIGHT Positions
                if (meldIndex == meldsContainer.melds.size - 1) {
                    //the split meld was the last one: append the new melds
                    meldsContainer.add(meld2)

                    // Whether appended or inserted at meldIndex + 1, the table ends up as old
                    // meld, freed card, following cards.
                    meldsContainer.add(meld3)
                } else {
                    //right meld
                    meldIndex += 1
                    meldsContainer.add(newMeld = meld3, position = meldIndex)

                    //the freed card goes before it
                    meldsContainer.add(newMeld = meld2, position = meldIndex)
                }

                /* add the new entries to the meldLocations */
                var newLocation = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(meld3.cards)
                meldsLocations.setLocation(newLocation, meld3.uuid)

                newLocation = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(meld.cards)
                meldsLocations.setLocation(newLocation, meld.uuid)
            }

            else -> onmFatalError("Unexpected Execution Path")

        }
    }

    /**
     * Inserts cards into a meld by cutting it in two at a chosen card. The cards first leave their
     * zone, the source meld is found again, the side of the cut is chosen, and both parts get
     * their joker values cleared and new table locations.
     */
    fun split(sourceMeldContainingCardUID: Byte, insertingCardUIDs: List<Byte> ) {

        if ( insertingCardUIDs.size == 0 )
            return

        val container = cardContainedIn(insertingCardUIDs.first())

        // UIDs of the cards taken from the south player hand, and all the inserted cards
        val insertedUIds = mutableListOf<Byte>()
        val insertedCards = mutableListOf<CCard>()

        var sourceMeldContainingCardIndex = -1

        when (container) {

            CCardContainerType.southPlayerHand -> {

                for (uid in insertingCardUIDs) {

                    val updatedCard =  players[currentPlayerIndex].takeFromHand(uid, caller = "split_from_southPlayerHand")

                    insertedUIds.add(uid)

                    updatedCard?.let {
                        insertedCards.add(updatedCard)
                    }
                }

            }

            // All the inserted cards are removed from the first meld holding the first one; when
            // that meld becomes empty it is removed from the table.
            CCardContainerType.meld -> {

                val meldsContainingTheCards = meldsContaining(cardUID = insertingCardUIDs.first())

                val ncontainedIn = meldsContainingTheCards.size

                val sourceAndDestinationMeld = meldsContainingTheCards.first()

               val sourceMeldIndex = melds.indexOfFirst { it.uuid  == sourceAndDestinationMeld.uuid }

                for (uid in insertingCardUIDs) {

                    val removeOutput = melds[sourceMeldIndex].removeCard(uid)

                    insertedCards.add(removeOutput.removedCard)
                }

                if ( melds[sourceMeldIndex].cards.size == 0 )
                    meldsContainer.removeAt(sourceMeldIndex)

            }

            CCardContainerType.discardPile -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            CCardContainerType.smallStock -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            CCardContainerType.pack -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            CCardContainerType.otherPlayerHand -> {

                for (uid in insertingCardUIDs) {
                    val updatedCard = players[currentPlayerIndex].takeFromHand(uid, caller = "split_from_otherPlayerHand")
                    updatedCard?.let {
                        insertedCards.add(updatedCard)
                    }
                }

            }

            CCardContainerType.notfound -> {
                onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")
            }

        }

        // The source meld is looked up after the removals, since taking cards from a meld can
        // shift or remove melds.
        val sourceAndDestinationMeld = meldContaining(cardUID = sourceMeldContainingCardUID)

        for ( (idx, card) in sourceAndDestinationMeld.cards.withIndex() ) {

            if ( card.UID == sourceMeldContainingCardUID ) {
                sourceMeldContainingCardIndex = idx
                break

            }

        }

        val splittingCard = sourceAndDestinationMeld.cards[sourceMeldContainingCardIndex]

        val splitBehavior: Boolean

        // In rummies without manipulation the side of the cut follows where the cards came from. A
        // splitting card held at turn begin cuts after it; a previous card played or drawn this
        // turn cuts before it; a next card of that kind cuts after it. Any other case is reported
        // as not allowed.
        if ( !Settings.isAManipulationRummyGame ) {

                val previousCard = sourceAndDestinationMeld.cards[sourceMeldContainingCardIndex - 1]

                val nextCard = sourceAndDestinationMeld.cards[sourceMeldContainingCardIndex + 1]


                if (splittingCard.wasInHandAtTurnBegin) {

                    splitBehavior = true

                } else if (previousCard.wasInHandAtTurnBegin) {
                            splitBehavior = false
                } else if ( previousCard.takenFromSouthPlayerHandDuringCurrentTurn ) {
                    splitBehavior = false

                } else if (previousCard.takenInHandFromStockDuringCurrentNonSouthPlayerTurn)  {
                    splitBehavior = false

                } else if (previousCard.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn) {
                    splitBehavior = false

                } else if (previousCard.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn) {
                    splitBehavior = false


                } else if (previousCard.jokerOrPinellaFromMeldTakenForSubstitution) {
                    splitBehavior = false

                } else if (nextCard.wasInHandAtTurnBegin) {
                    splitBehavior = true
                } else if ( nextCard.takenFromSouthPlayerHandDuringCurrentTurn ) {
                    splitBehavior = true

                } else if (nextCard.takenInHandFromStockDuringCurrentNonSouthPlayerTurn) {
                    splitBehavior = true

                } else if (nextCard.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn) {
                    splitBehavior = true

                } else if (nextCard.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn) {
                    splitBehavior = true


                } else if (nextCard.jokerOrPinellaFromMeldTakenForSubstitution) {
                    splitBehavior = true

                } else {
                    splitBehavior = false

                    val logParams = mapOf("message" to "Why am I splitting on a non manipultation rummy on cards that are not splittable?",
                        "sourceMeld" to "${sourceAndDestinationMeld.description}",
                        "sourceMeldSplitCard" to "${splittingCard.description}",
                        "sourceMeldPreviousCard" to "${previousCard.description}",
                        "sourceMeldSplitCard" to "${splittingCard.description}" )

                    // With the reload setting on, an online match logs the case and reloads
                    // instead of crashing.
                    if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame )  {

                        RemoteEventLogger.logEvent("splitNotPermitted",logParams,true)
                        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                    }
                    else {
                        ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary("Why am I splitting on a non manipultation rummy on cards that are not splittable?") {
                            onmFatalError("Why am I splitting on a non manipultation rummy on cards that are not splittable?", logParams)
                        }
                    }
                }





        } else {

            // Manipulation rummies always cut after the splitting card.
            splitBehavior = true
        }




            val newMeld = CMeld()
           val sourceAndDestinationMeldIndex = indexOfMeldContaining(sourceMeldContainingCardUID)

            // Cutting after moves the cards up to and including the splitting card into newMeld
            // and puts the inserted cards in front of the rest; cutting before keeps the splitting
            // card in the source meld and appends the inserted cards to newMeld.
            if ( splitBehavior )   {
                // Split After

                for (sourceMeldCard in sourceAndDestinationMeld.cards.subList(0, sourceMeldContainingCardIndex + 1))
                {
                    newMeld.append(sourceMeldCard)
                }

                for ( sourceMeldCard in newMeld.cards ) {
                    sourceAndDestinationMeld.removeCard(sourceMeldCard.UID)
                }


                val insertedCardsSorted = insertedCards.sortedBy { it.value.cValue }

               // Sorted by value, the inserted cards keep ascending order when the highest one is
               // next to the first remaining card. Example: the rest starts with 8 and [6,7] is
               // inserted, |7-8| = 1, so the source meld reads 6,7,8; otherwise the order is
               // reversed.
               if ( abs(insertedCardsSorted.last().value.cValue - sourceAndDestinationMeld.cards.first().value.cValue) == 1 ) {
                   //insertedCards are dropped AscendingOver the first element of source list
                   sourceAndDestinationMeld.prepend(insertedCardsSorted)

               } else {
                   sourceAndDestinationMeld.prepend(insertedCardsSorted.reversed())
               }

        } else {
            // Split Before

           for (sourceAndDestinationMeldCard in sourceAndDestinationMeld.cards.subList(0 , sourceMeldContainingCardIndex)) {
               newMeld.append(sourceAndDestinationMeldCard)
           }

            for ( sourceMeldCard in newMeld.cards ) {
                sourceAndDestinationMeld.removeCard(sourceMeldCard.UID)
            }

            val insertedCardsSorted = insertedCards.sortedBy { it.value.cValue }

            if ( abs(insertedCardsSorted.last().value.cValue - sourceAndDestinationMeld.cards.first().value.cValue) == 1 ) {
                //insertedCards are dropped AscendingOver the first element of source list
               newMeld.append(insertedCardsSorted)

            } else {
              newMeld.append(insertedCardsSorted.reversed())
            }


        }


        // newMeld goes in at the source meld's old index, so it sits right before the source meld.
        meldsContainer.insert(newMeld,sourceAndDestinationMeldIndex)

        // Jokers in both parts lose their assigned values, since their position in each meld
        // changed.
        for ( (idx,meldCard) in newMeld.cards.withIndex() ) {
            if ( meldCard.isJokerOrPinella() ) {
                newMeld.assign(CCardValue.notAssigned, CCardColor.notAssigned, idx)
            }

            if ( insertedUIds.contains(meldCard.UID) ) {
                newMeld.setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn(idx)

            }

        }

        for ((idx, meldCard) in sourceAndDestinationMeld.cards.withIndex()) {

            if ( meldCard.isJokerOrPinella() ) {
                sourceAndDestinationMeld.assign(CCardValue.notAssigned, CCardColor.notAssigned, idx)

            }

            if ( insertedUIds.contains(meldCard.UID) ) {
                sourceAndDestinationMeld.setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn(idx)


            }

        }



        // Both parts get their on-screen center recomputed so the renderer places them where their
        // cards now are.
        val sourceMeldCenter = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(sourceAndDestinationMeld.cards)

        meldsLocations.setLocation(sourceMeldCenter,sourceAndDestinationMeld.uuid)

        val addedMeldCenter = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(newMeld.cards)

        meldsLocations.setLocation(addedMeldCenter,newMeld.uuid)




    }

    fun takeFromMeld (joker: Byte, usingCard: Byte) {

        // A using card UID of 127 means no replacing card: the joker is just freed
        if ( usingCard == CardUIDNotAssigned )  {
            freeCardFromMeld(joker)
            return
        }

        val theJokerMeld = melds.firstOrNull { meld ->
            meld.cards.any { card -> card.UID == joker }
        }

        if ( theJokerMeld == null) onmFatalError("MELD_NOT_FUOND takeFromMeld",
                        mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))


        val theJokerMeldIndex = melds.indexOfFirst { it.uuid == theJokerMeld.uuid }

        if ( theJokerMeldIndex == -1 ) onmFatalError("MELD_INDEX_NOT_FUOND: takeFromMeld",
            mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))

        val theJokerMeldCardIndex = theJokerMeld.cards.indexOfFirst { card -> card.UID == joker }

        if ( theJokerMeldCardIndex == -1 ) onmFatalError("MISSING_JOKER_IN_MELD_IDX takeFromMeld",
            mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))

        var theJokerCard = theJokerMeld.cards.firstOrNull { card ->
            card.UID == joker
        }

        if ( theJokerCard == null ) onmFatalError("MISSING_JOKER_IN_MELD: takeFromMeld",
            mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))

        // The joker's values are cleared before it leaves its meld.
        theJokerCard?.colorAssignedIfJoker = CCardColor.notAssigned
        theJokerCard?.valueAssignedIfJoker = CCardValue.notAssigned

        /*
        Make snapshot copy of melds before lost the ability to be able to take jokers from opened melds,
        for which the can't be manipulated till the end of the turn.
         */

        if ( eventualCurrentPlayer?.isHumanPlayerOnThisDevice() != true ) {

        } else if ( theJokerCard?.wasInHandAtTurnBegin == true)  {

        } else if ( Settings.minimumPointsToOpen <= 0 ) {

        } else if ( !Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened ) {

        } else if ( !GameManager.currentPlayerOpenedDuringThisTurn() ) {

        } else if ( eventualCurrentPlayerTurn == null ) {

        } else {

            /*
            The instance could has been already created
            if the turn has already performed a previous "take from meld" move.
             */

            val playerTurnHasAlreadyTakenJokerFromMeldBefore =
                    eventualCurrentPlayerTurn!!.takeJokerFromMeldMoves.firstOrNull { move ->
                        cards(cardUIDs = listOf(move.takeJokerFromMeld_jokerUID!!)).first().wasInHandAtTurnBegin
                    } != null
            // The snapshot is taken only for a human on this device during an opening turn with
            // the setting on and a positive opening minimum, and only if no take-joker move
            // already recorded in this turn has a joker flagged as held at turn begin.
            if ( !playerTurnHasAlreadyTakenJokerFromMeldBefore ) {
                temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = currentPlayerCreatedMelds().map { it.temporaryCopy() }.toMutableList()
            }

        }

        val usingCardContainerType = cardContainedIn(usingCard)

        val eventualUsingCardInstance = eventualCard(usingCard)

        // An unknown replacing card just frees the joker, as if no card had been offered.
        if (eventualUsingCardInstance == null) {
            freeCardFromMeld(joker) //and return

        } else {

            if ( usingCardContainerType == CCardContainerType.otherPlayerHand
                || usingCardContainerType == CCardContainerType.southPlayerHand )   {

                if ( usingCardContainerType == CCardContainerType.southPlayerHand ) {
                    eventualUsingCardInstance.takenFromSouthPlayerHandDuringCurrentTurn = true

                }

                // Manipulation rummies that use jokers at once remove the card from the hand, put
                // it in the joker's slot and place the joker alone in a new meld inserted before
                // the one it left.
                if ( Settings.useImmediatelyJokersTakenFromMeld && Settings.isAManipulationRummyGame ) {


                    players[currentPlayerIndex].removeFromHand(eventualUsingCardInstance)

                    melds[theJokerMeldIndex].replaceCard(theJokerMeldCardIndex, eventualUsingCardInstance)

                    // The joker goes alone into a new meld; with one card there is nothing to sort.
                    val splittedMeld = CMeld()

                    splittedMeld.append(theJokerCard!!)

                    meldsContainer.insert(splittedMeld,theJokerMeldIndex)


                } else {

                    // Otherwise the joker takes the replacing card's slot in the hand, so hand
                    // size and order do not change; both cards are flagged as part of a
                    // substitution.
                    val usingCardInHandAtIndex = currentPlayer.hand.cards.indexOfFirst { it.UID == eventualUsingCardInstance.UID }

                    if ( usingCardInHandAtIndex == -1 ) {

                        val logParams = mapOf("joker" to "${joker}",
                            "usingCard" to "${usingCard}")


                        if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame ) {

                            RemoteEventLogger.logEvent("MISSING_CARD_IN_HAND_INDX:takeFromMeld",logParams,true)
                            ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                            return

                        }
                        else {
                            val errorMessage = "MISSING_CARD_IN_HAND_INDX:takeFromMeld"
                            ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(errorMessage) {
                                onmFatalError(errorMessage, logParams)
                            }
                        }

                    }


                    eventualUsingCardInstance.usedToTakeJokerOrPinellaFromMeldForSubstitution =
                        true

                    melds[theJokerMeldIndex].replaceCard(theJokerMeldCardIndex, eventualUsingCardInstance)

                    theJokerCard!!.jokerOrPinellaFromMeldTakenForSubstitution = true


                    players[currentPlayerIndex].replaceHandCard(usingCardInHandAtIndex, theJokerCard)


                }
                return

            } else {

                // A replacing card from the table is freed first, which may split its meld, so the
                // joker meld's index is looked up again.
                freeGeneratingEventualSplit(eventualUsingCardInstance.UID, meldContaining(eventualUsingCardInstance.UID).uuid)



                val theJokerMeldIndex = melds.indexOfFirst { meld ->
                    meld.uuid == theJokerMeld.uuid
                }

                if ( theJokerMeldIndex == -1 ) onmFatalError("MISSING_MELD_INDEX_UPDATED_takeFromMeld",
                    mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))

                melds[theJokerMeldIndex].replaceCard(theJokerMeldCardIndex, eventualUsingCardInstance)


                // In rummies without manipulation the south human gets the joker into the hand.
                // Example: a hand of 7 gives middle index 3, and 3 < 6 inserts it at 3; a hand of
                // 1 gives 0, which is not below 0, so it is appended; an empty hand also appends.
                if ( !Settings.isAManipulationRummyGame ) {

                if ( eventualCurrentPlayer?.gameTableLocation == CPlayerGameTablePosition.south
                        && eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == true)
                {
                    theJokerCard!!.jokerOrPinellaFromMeldTakenForSubstitution = true

                    val cardsinHandCount = eventualCurrentPlayer?.hand?.size ?: 0

                    val middleCardIndex = if ( cardsinHandCount > 0 ) cardsinHandCount / 2 else -1

                    if ( middleCardIndex > -1 ) {

                        if ( middleCardIndex < currentPlayer.hand.size - 1) {

                            currentPlayer.addToHand(listOf(theJokerCard),middleCardIndex)

                        } else {

                            currentPlayer.addToHand(theJokerCard)

                        }

                    } else {

                        currentPlayer.addToHand(theJokerCard)

                    }
                    return
                }

            }

            // In every other case the joker ends in a meld of its own, inserted at the joker
            // meld's index and so placed before it.
            val meld = CMeld() //Don't immediately sort by value

            theJokerCard?.let {
                meld.append(it)
            }


                meldsContainer.insert(meld,theJokerMeldIndex)


            }



        }


    }


    /**
     * The replacing card takes the joker's slot and the joker moves to one end of the same meld.
     * In an ascending sequence the joker goes to the front unless the first card or the replacing
     * card is an ace: [4,joker,6,7] with 5 gives [joker,4,5,6,7], while [A,2,joker,4] with 3 gives
     * [A,2,3,4,joker]. For sets the lowerValue setting sends it to the end and any other value to
     * the front.
     */
    fun replaceAndMoveJokerOrPinellaInMeld(jokerOrPinella: Byte,
                                           replacingCard: Byte) {

        val meld = melds.firstOrNull { meld -> meld.cards.firstOrNull { card -> card.UID == jokerOrPinella } != null } ?: onmFatalError("MELD_NOT_FUOND replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val i = melds.indexOfFirst { it.uuid == meld.uuid }
        if (i == -1) onmFatalError("MELD_INDEX_NOT_FUOND: replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val correspondingJokerOrPinellaIdx = meld.cards.indexOfFirst { it.UID == jokerOrPinella }
        if (correspondingJokerOrPinellaIdx == -1) onmFatalError("MISSING_JOKER_IN_MELD_IDX replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val correspondingJokerOrPinella = meld.cards.first { it.UID == jokerOrPinella } ?: onmFatalError("MISSING_JOKER_IN_MELD: replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        correspondingJokerOrPinella.colorAssignedIfJoker = CCardColor.notAssigned
        correspondingJokerOrPinella.valueAssignedIfJoker = CCardValue.notAssigned

        val destination = cardContainedIn(replacingCard)

        val takingCard = eventualCard(replacingCard)
        if (takingCard != null) {

            var insertAtBeginningElseAtEnd = false

            if (meld.isSequence()) {

                if (meld.isAscendingSequenceWithoutReorderdingInputCards()) {

                    val locateAtBeginning = meld.cards.first().value == CCardValue.ace || takingCard.value == CCardValue.ace
                    insertAtBeginningElseAtEnd = !locateAtBeginning
                }
                else {

                    val locateAtEnd = meld.cards.last().value != CCardValue.ace && takingCard.value != CCardValue.ace
                    insertAtBeginningElseAtEnd = !locateAtEnd
                }
            }
            else {

                insertAtBeginningElseAtEnd = Settings.freeJokersOrPinellasLocation != "lowerValue"
            }

            // A replacing card from the table is freed first and the meld index is found again,
            // because freeing may split melds before this one.
            if (destination != CCardContainerType.otherPlayerHand && destination != CCardContainerType.southPlayerHand) {

                val freedCardMeld = meldContaining(takingCard.UID)

                freeGeneratingEventualSplit(takingCard.UID, freedCardMeld.uuid)

                // The meld list may have changed after the split
                val i = melds.indexOfFirst { it.uuid == meld.uuid }
                if (i == -1) onmFatalError("MISSING_MELD_INDEX_UPDATED_replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerInMeld" to "${correspondingJokerOrPinella})", "takingCard" to "${takingCard})"))

                val jidx = if (GameManager.game.currentPlayer.isHuman()) correspondingJokerOrPinellaIdx else correspondingJokerOrPinellaIdx

                takingCard.usedToTakeJokerOrPinellaFromMeldForSubstitution = true

                melds[i].replaceCard(jidx, takingCard)

                if (insertAtBeginningElseAtEnd) {

                    melds[i].insert(correspondingJokerOrPinella, 0)
                }
                else {

                    melds[i].append(correspondingJokerOrPinella)
                }
            }
            else {

                // A replacing card from a hand leaves the current player's hand; the meld list is
                // not changed, so the index found at the start is still valid.
                if (destination == CCardContainerType.southPlayerHand) {

                    takingCard.takenFromSouthPlayerHandDuringCurrentTurn = true
                }

                players[currentPlayerIndex].removeFromHand(takingCard)
                takingCard.usedToTakeJokerOrPinellaFromMeldForSubstitution = true

                melds[i].replaceCard(correspondingJokerOrPinellaIdx, takingCard)

                if (insertAtBeginningElseAtEnd) {

                    melds[i].insert(correspondingJokerOrPinella, 0)
                }
                else {

                    melds[i].append(correspondingJokerOrPinella)
                }
            }
        }
    }

    /**
     * Returns without change when no meld holds the joker.
     */
    fun assign(value: CCardValue, color: CCardColor, toJoker: Byte) {

        val m = melds.firstOrNull { meld -> meld.cards.firstOrNull { it.UID == toJoker } != null } ?: return
        val i = m.cards.indexOfFirst { it.UID == toJoker }

        if (i == -1) {

            return
        }

        m.assign(value, color, i)
    }

    /**
     * Only pokers with no joker or pinella are hidden; the cards stay in their melds.
     */
    fun hideCompletedPokers() {

        val completedPokers = meldsContainer.melds.filter { meld ->
            meld.isPoker() && !meld.hasJokersOrPinellas()
        }

        for (i in completedPokers) {

            i.hide()
        }
    }

    /**
     * Moves each meld's single joker to its expected place. A set whose joker is not last gets it
     * moved to the end; a sequence starting with its joker moves it to the end unless the last
     * card is an ace. Example: [joker,5,6,7] becomes [5,6,7,joker], while [joker,Q,K,A] stays as
     * it is.
     */
    fun moveJokersAtTheirRightLocationInMeld() {

        for (meld in meldsContainer.melds) {

            val jokerOrPinella = meld.uniqueJokerOrPinellaUsedAsJoker() ?: continue

            if (meld.isSet()) {

                val i = meld.cards.indexOfFirst { it.UID == jokerOrPinella.UID }

                if (i != -1 && i != meld.cards.size - 1) {

                    meld.resetJokers()
                    meld.append(meld.removeCard(jokerOrPinella.UID).removedCard)

                }
            }
            else {

                // Sequence with joker used as a joker

                val j = meld.cards[0]

                if (j.UID == jokerOrPinella.UID) {

                    val countSufficientForOptimization = meld.cards

                    val lastIsAce = countSufficientForOptimization.lastOrNull()?.value == CCardValue.ace

                    if (!lastIsAce) {

                        meld.resetJokers()
                        meld.append(meld.removeCard(jokerOrPinella.UID).removedCard)
                    }
                }
            }
        }
    }

    /**
     * Returns the first meld holding the card, or null.
     */
    fun eventualMeldContaining(cardUID: Byte): CMeld? {

        val i = meldsContainer.melds.firstOrNull { i ->
            i.contains(cardUID)
        }
        return i
    }

    /**
     * Splits only when the card is inside a meld that is not a set; end cards and set cards are
     * simply freed. Example: freeing 5 from [3,4,5,6] splits, while freeing 6 only frees it.
     */
    fun freeGeneratingEventualSplit(cardToBeFreed: Byte, fromMeldUuid: String) {

        val meld = meldByUUID(fromMeldUuid)!!

        if (meld.cards.first().UID != cardToBeFreed &&
        meld.cards.last().UID != cardToBeFreed &&
        !meld.isSet()) {

        split(cardToBeFreed)
        }
        else {

            freeCardFromMeld(cardToBeFreed)
        }
    }

    /**
     * With team rules, three or fewer players each get their own team, and with four the first
     * call creates two teams, south and north in team 0 and east and west in team 1; more players
     * is a fatal error. Without team rules every player gets a team of one.
     */
    private fun assignPlayerToHisTeam(nPlayers: Int, player: CPlayer) {

        if (Settings.hasTeams) {
            when {
                nPlayers <= 3 -> {
                    val team = CTeam()
                    team.assign(player)
                    teams.add(team)
                }

                nPlayers == 4 -> {
                    if (teams.size == 0) {

                        teams.add(CTeam())
                        teams.add(CTeam())
                    }
                    if (player.gameTableLocation != CPlayerGameTablePosition.south && player.gameTableLocation != CPlayerGameTablePosition.north) {

                        teams[1].assign(player)
                    }
                    else {

                        teams[0].assign(player)
                    }
                }
                else ->
                    onmFatalError("No more than 4 players for this game", mapOf("error" to "No more than 4 players for this game"))
            }
        }
        else {
            // Without teams every player forms a team of his own
            val team = CTeam()
            team.assign(player)
            teams.add(team)
        }
    }

    /**
     * Null when no south player sits at the table or when that player has no team.
     */
    fun eventualSouthPlayerTeam(): CTeam? {

        if (eventualSouthPlayer == null) return null
        return eventualPlayerTeam(eventualSouthPlayer!!)
    }

    fun southPlayerTeam(): CTeam {

        return playerTeam(southPlayer)
    }

    fun northPlayerTeam(): CTeam {

        return playerTeam(northPlayer)
    }

    fun northSouthPlayerTeam(): CTeam {

        // Valid only with team rules, exactly two teams and four players; otherwise a fatal error
        // is raised.
        if (!Settings.hasTeams || teams.size != 2 || players.size != 4) { onmFatalError(" This Fnuction Has To Be Called only in Pinnacola, Burraco and similare (game with two teams of two players each") }
        return southPlayerTeam()
    }

    fun eastWestPlayerTeam(): CTeam {

        if (!Settings.hasTeams || teams.size != 2 || players.size != 4) { onmFatalError(" This Fnuction Has To Be Called only in Pinnacola, Burraco and similare (game with two teams of two players each") }
        // East stands for the east-west pair, since the two sit together in team 1.
        return playerTeam(eastPlayer)
    }

    fun currentPlayerTeam(): CTeam {

        return playerTeam(currentPlayer)
    }

    fun eventualPlayerTeam(player: CPlayer): CTeam? {

        return teams.firstOrNull { it.owns(player) }
    }

    /**
     * Throws NoSuchElementException when no team owns the player; eventualPlayerTeam is the
     * null-returning form.
     */
    fun playerTeam(player: CPlayer): CTeam {

        for (i in teams) {

            if (i.owns(player)) {

                return i
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun otherTeams(forPlayer: CPlayer): List<CTeam> {

        // Every team that does not own the player, in team list order.
        return teams.filter { it.owns(forPlayer) == false }
    }

    fun playerTeamPlayers(player: CPlayer): List<CPlayer> {

        val teamToTell = playerTeam(player)

        return players.filter { teamToTell.owns(it) }
    }

    fun currentPlayerTeamMates(): List<CPlayer> {

        return playerTeamMates(currentPlayer)
    }

    fun playerTeamMates(player: CPlayer): List<CPlayer> {

        // The player's team without the player; empty in a team of one.
        return playerTeamPlayers(player).filter { !(it.playerID == player.playerID) }
    }

    fun teamPlayers(team: CTeam): List<CPlayer> {

        return players.filter { team.owns(it) }
    }

    fun currentTeamPlayers(): List<CPlayer> {

        return playerTeamPlayers(currentPlayer)
    }

    fun otherTeamsPlayers(forPlayer: CPlayer): List<CPlayer> {

        val otherTeamPlayers: MutableList<CPlayer> = mutableListOf()

        // Collects players team by team, so the list follows team order and not seat order.
        for (i in otherTeams(forPlayer)) {

            val p = players.filter { i.owns(it) }
            otherTeamPlayers.addAll(p)
        }
        return otherTeamPlayers
    }

    /**
     * Sorts only the south hand and indexes players with southPlayerIndex, so a south player must
     * exist; other move types are logged as an anomaly.
     */
    fun sortSouthHand(sortType: CPlayerMoveType) {

        when (sortType) {

            CPlayerMoveType.sortSouthHandByColor ->

                players[southPlayerIndex].sortHandByColor()

            CPlayerMoveType.sortSouthHandByValue ->

                players[southPlayerIndex].sortHandByValue()

            else ->
                RemoteEventLogger.logEvent("Anomaly", mapOf("class" to "CGame", "method" to "sortSouthHand()", "error" to "unexpected exectution path - wrong playerMoveType", "location" to "CPlayerMoveType.rawValue == ${sortType}"))
        }
    }

    /**
     * Only the first card's zone is checked. Cards in a hand are rearranged in that player's hand;
     * cards in melds are freed one by one, possibly splitting, and then moved into the player's
     * hand; cards in other zones are ignored.
     */
    fun moveCardsInHand(cardsToBeMoved: List<Byte>, destinationCard: Byte?, moveToLeftElseToRight: Boolean, playerID: String) {

        if (cardsToBeMoved.isEmpty()) return

        var o_meld: CMeld? = null

        val srcCardContainer = cardContainedIn(cardsToBeMoved.first())

        when (srcCardContainer) {

            CCardContainerType.southPlayerHand -> {

                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveCardsInHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            CCardContainerType.meld -> {
                for (card in cardsToBeMoved) {

                    val meld = eventualMeldContaining(card)
                    if (meld != null) {

                        o_meld = meld
                        // Freeing may split the meld, so each card's meld is looked up again in
                        // the next loop step.
                        freeGeneratingEventualSplit(card, o_meld!!.uuid)
                    }
                }
                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveFreedCardsToHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            CCardContainerType.otherPlayerHand -> {

                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveCardsInHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            else ->
                return
        }
    }

    /**
     * True when any player sits at that seat.
     */
    fun hasPlayer(location: CPlayerGameTablePosition): Boolean {

        return players.firstOrNull { p ->
            p.gameTableLocation == location
        } != null
    }

    fun hasPlayer(playerId: String): Boolean {

        return players.firstOrNull { p ->
            p.playerID == playerId
        } != null
    }

    /**
     * False without a current player, since the null seat never equals a given seat.
     */
    fun isCurrent(location: CPlayerGameTablePosition): Boolean {

        return eventualCurrentPlayer?.gameTableLocation == location
    }

    fun refreshHandUpdateTime(playerID: String) {

        // An unknown ID gives -1, and then the list access throws.
        val i = playerIndex(playerID)
        players[i].refreshHandUpdateTime()
    }

	
	/**
	 * The same lookup as cards: unknown UIDs throw through the force-unwrap.
	 */
	fun cardsWithUUIDs(cardsUUIDS:List<Byte>):List<CCard>{
		val cards = mutableListOf<CCard>()
		cardsUUIDS.forEach{
			cards.add(allCardsMap[it]!!)
		}
		return cards
	}

	/**
	 * Collects the cards the current player can't use as a destination: cards in other players'
	 * hands, small stocks and the pack, plus cards in the other teams' melds. For Pinnacola strict
	 * jokers in those melds are left out; other rulesets add no meld cards. South hand, discard
	 * pile and own team melds are never included.
	 */
	fun cardsInNonDestinationContainers():List<CCard>{
		val cards = mutableListOf<CCard>()
		for (card in allCards){
			when (cardContainedIn(card.UID)) {
				CCardContainerType.meld -> {
					if (CurrGame.isPinnacola()) {
						if (!card.isStrictJoker) {
							// check if the card is in a meld of another team
							var foundInOtherTeamMeld: CMeld? = null
							// otherTeamsMelds depends on the current player's team, so this needs
							// a current player.
							for (otherTeamMeld in otherTeamsMelds()) {
								if (otherTeamMeld.contains(card.UID)) {
									foundInOtherTeamMeld = otherTeamMeld
									break
								}
							}
							if (foundInOtherTeamMeld != null) {
								cards.add(card)
							}
						}
					} else if (CurrGame.isBurracoItaliano()) {
						// check if the card is in a meld of another team
						var foundInOtherTeamMeld: CMeld? = null
						for (otherTeamMeld in otherTeamsMelds()) {
							if (otherTeamMeld.contains(card.UID)) {
								foundInOtherTeamMeld = otherTeamMeld
								break
							}
						}
						if (foundInOtherTeamMeld != null) {
							cards.add(card)
						}
					}
				}
				CCardContainerType.otherPlayerHand -> {
					cards.add(card)
				}
				CCardContainerType.smallStock -> {
					cards.add(card)
				}
				CCardContainerType.pack -> {
					cards.add(card)
				}
				else -> {}
			}
		}
		return cards
	}
	
	/**
	 * Resets the card flags of every zone, and the per-match state of each player, before a new
	 * match.
	 */
	fun resetAllCardsFlagsAtMatchBegin(){
		pack.resetCardsFlagsAtMatchBegin()
		smallStocks.forEach{
			it.resetCardsFlagsAtMatchBegin()
		}
		discardPile.resetCardsFlagsAtMatchBegin()
		players.forEach{
			it.resetAtMatchBegin()
		}
		meldsContainer.melds.forEach{
			it.resetCardsFlagsAtMatchBegin()
		}
	}

	fun resetAllPlayersToTurnBegin(){
		players.forEach{
			it.resetAtTurnBegin()
		}
	}

	/**
	 * False without a south player; otherwise the south player's turn result.
	 */
	fun isThisDevicePlayerTheTurnWinner():Boolean = if (eventualSouthPlayer!=null) isTurnWinner(southPlayer) else false

	fun isTurnWinner(team: CTeam): Boolean {

		// Uses the team's first player, so a team with no players is never the winner.
		val player = teamPlayers(team).firstOrNull()
		if (player!=null){
			return isTurnWinner(player)
		}
		return false
	}

	fun isTurnWinner(player: CPlayer): Boolean {
		// Only a completed game or a completed match of a score game has a turn winner; every
		// other state gives false.
		if((infos.status != CGameStatus.completed) && ((infos.status != CGameStatus.playing) || (infos.substatus != CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)))return false
		if (Settings.hasTeams){
			val teamsLastTurnPointsMinMax = teamsLastTurnMinAndMaxPoints()
			// With teams every team whose last turn scored the maximum counts as a winner, so
			// equal best teams all win.
			return playerTeam(player).lastPlayedTurnPoints() == teamsLastTurnPointsMinMax.maxPoints
		}else{
			if (player.eliminated) return false
			if (player.scores.size==0) return false
			// Without teams the winner is the player marked as closer in their last score; an
			// eliminated or scoreless player never wins.
			return player.scores.last().isClosingPlayer
		}
	}

	/**
	 * With no teams the result stays at Int.MAX_VALUE and Int.MIN_VALUE.
	 */
	private fun teamsLastTurnMinAndMaxPoints(): MinAndMaxPointsResult {
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			minPoints = minOf(minPoints,it.lastPlayedTurnPoints())
			maxPoints = maxOf(maxPoints,it.lastPlayedTurnPoints())
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	fun isThisDevicePlayerTheGameWinner():Boolean = if (eventualSouthPlayer!=null) isGameWinner(southPlayer) else false

	/**
	 * Only a completed game has a winner, and a draw on points or victory points gives none. A
	 * single game compares team points with the best team for the chosen rule; a score game also
	 * applies the target threshold when the end is points based. Example: minimumScoreToWin with a
	 * target of 1500 and a team at 1620 that is the highest gives true.
	 */
	fun isGameWinner(team: CTeam): Boolean {
		if(infos.status != CGameStatus.completed) return false
		if (Settings.hasTeams) {
			if (isDrewBecauseAllOpponentsHaveTheSamePoints(team)||isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(team)) return false
			if (infos.type == CGameType.single) {
				val teamsScoreMinMax = teamsMinAndMaxPoints()
				when (Settings.pointsToCompletePointBasedGameUsage) {
					"exitPointsToBeEliminated" -> {
						return team.points(this) == teamsScoreMinMax.minPoints
					}
					"minimumScoreToWin" -> {
						return team.points(this) == teamsScoreMinMax.maxPoints
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			} else if (infos.type == CGameType.score) {
				when (Settings.multipleTurnsEndGameDetector) {
					"PointsBasedEndGameDetector" -> {
						val teamsVictoryPointsMinMax =
							if (Settings.hasVictoryPoints) teamsMinAndMaxVictoryPoints()
							else teamsMinAndMaxPoints()
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// When victory points exist and are set they are compared;
								// otherwise plain points are. A team below the target with the
								// lowest value wins under exitPointsToBeEliminated.
								return if (Settings.hasVictoryPoints && team.victoryPoints() != null) team.victoryPoints()!!.let { (it < Settings.pointsToCompletePointBasedGame) && (it == teamsVictoryPointsMinMax.minPoints) }
								else (team.points(this) < Settings.pointsToCompletePointBasedGame) && (team.points(this) == teamsVictoryPointsMinMax.minPoints)
							}
							"minimumScoreToWin" -> {
								return if (Settings.hasVictoryPoints && team.victoryPoints() != null) team.victoryPoints()!!.let { (it >= Settings.pointsToCompletePointBasedGame) && (it == teamsVictoryPointsMinMax.maxPoints) }
								else (team.points(this) >= Settings.pointsToCompletePointBasedGame) && (team.points(this) == teamsVictoryPointsMinMax.maxPoints)
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					"TurnsCountBasedEndGameDetector" -> {
						val teamsVictoryPointsMinMax =
							if (Settings.hasVictoryPoints) teamsMinAndMaxVictoryPoints() else teamsMinAndMaxPoints()
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// A turns-count end only ranks the teams and ignores the target; a
								// null victoryPoints never equals the minimum or maximum.
								return if (Settings.hasVictoryPoints) team.victoryPoints() == teamsVictoryPointsMinMax.minPoints else team.points(this) == teamsVictoryPointsMinMax.minPoints
							}
							"minimumScoreToWin" -> {
								return if (Settings.hasVictoryPoints) team.victoryPoints() == teamsVictoryPointsMinMax.maxPoints else team.points(this) == teamsVictoryPointsMinMax.maxPoints
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			} else {
				onmFatalError("Unexpected Execution Path")
			}
		} else {
			// Without team rules the team's first player decides; a team with no players is not a
			// winner.
			val player = teamPlayers(team).firstOrNull()
			if (player != null) {
				return isGameWinner(player)
			}
		}
		return false
	}
	
	private fun teamsMinAndMaxPoints(): MinAndMaxPointsResult {
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			minPoints = minOf(minPoints,it.points(this))
			maxPoints = maxOf(maxPoints,it.points(this))
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	private fun teamsMinAndMaxVictoryPoints(): MinAndMaxPointsResult {
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			// A team without victory points counts as 0 in the range.
			minPoints = minOf(minPoints,it.victoryPoints()?:0)
			maxPoints = maxOf(maxPoints,it.victoryPoints()?:0)
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	/**
	 * Returns the first player in list order who wins and is not in a draw; with several winners
	 * only the first is reported.
	 */
	fun gameWinnerIfPresent(): CPlayer? {
		if(infos.status != CGameStatus.completed) return null
		players.forEach{
			if (!isDrewBecauseAllOpponentsHaveTheSamePoints(it)){
				if (isGameWinner(it)) return it
			}
		}
		return null
	}

	fun isGameWinner(player: CPlayer): Boolean	{
		if(infos.status != CGameStatus.completed)return false
		if (player.eliminated)return false
		// With team rules the decision moves to the player's team.
		if (Settings.hasTeams) return isGameWinner(playerTeam(player))
		when (infos.type) {
			CGameType.score -> {
				if (isDrewBecauseAllOpponentsHaveTheSamePoints(player)) return false
				when (Settings.multipleTurnsEndGameDetector) {
					"PointsBasedEndGameDetector" -> {
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// A points-based end with single players checks only the
								// threshold. Example: with a target of 101, a last score of 80
								// stays under it and gives true.
								return (player.scores.lastOrNull()?.points ?: 0) < Settings.pointsToCompletePointBasedGame
							}
							"minimumScoreToWin" -> {
								return (player.scores.lastOrNull()?.points ?: 0) >= Settings.pointsToCompletePointBasedGame
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					"TurnsCountBasedEndGameDetector" -> {
						// Only non-eliminated players set the range, and a player without scores
						// counts as 0.
						var minPoints = Int.MAX_VALUE  // Initialize minPoints to the maximum possible integer value
						var maxPoints = Int.MIN_VALUE  // Initialize maxPoints to the minimum possible integer value
						nonEliminatedPlayers().forEach{
							minPoints = minOf(minPoints, it.scores.lastOrNull()?.points ?: 0)
							maxPoints = maxOf(maxPoints, it.scores.lastOrNull()?.points ?: 0)
						}
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								return (player.scores.lastOrNull()?.points ?: 0) == minPoints
							}
							"minimumScoreToWin" -> {
								return (player.scores.lastOrNull()?.points ?: 0) == maxPoints
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			}
			CGameType.single -> {
				// A single game ended in a draw has no winner; otherwise the closer of the last
				// score wins.
				if(infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew) return false
				return player.scores.lastOrNull()?.isClosingPlayer ?: false
			}
			CGameType.unknown -> {
				onmFatalError("Unexpected Execution Path")
			}
		}
	} // if needed here it could be modified to take care about the case more than a player per team

	/**
	 * A draw exists only for score games without victory points. With teams it is true when every
	 * team has the same points, and the team passed in is not used for that check.
	 */
	private fun isDrewBecauseAllOpponentsHaveTheSamePoints(inteam: CTeam): Boolean {
		if(infos.type != CGameType.score)return false
		if(Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			var allTeamsHaveTheSamePoints = true
			var comparePoints: Int? = null
			for (team in teams){
				if (comparePoints == null){
					comparePoints = team.points(this)
				}else{
					if(comparePoints != team.points(this)){
						allTeamsHaveTheSamePoints = false
						break
					}
				}
			}
			return allTeamsHaveTheSamePoints
		} else {
			val players = teamPlayers(inteam)
			// Without team rules the team's first player decides; first throws for a team without
			// players.
			return isDrewBecauseAllOpponentsHaveTheSamePoints(players.first())
		}
	}

	/**
	 * Without teams, a draw means every non-eliminated player has the same last score. Example:
	 * 50, 50, 50 gives true and 50, 60 gives false; a lone player or any player without scores
	 * gives false.
	 */
	private fun isDrewBecauseAllOpponentsHaveTheSamePoints(inplayer: CPlayer): Boolean {
		if(infos.type != CGameType.score)return false
		if(Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			return isDrewBecauseAllOpponentsHaveTheSamePoints(playerTeam(inplayer))
		} else {
			if (nonEliminatedPlayers().size == 1) return false
			var allPlayersHaveTheSamePoints = true
			var comparePoints: Int? = null
			nonEliminatedPlayers().forEach{
				val player = it
				val playerScore = player.scores.lastOrNull()
				if (playerScore == null){
					allPlayersHaveTheSamePoints = false
					return@forEach
				} else {
					if (comparePoints == null){
						comparePoints = playerScore.points
					} else {
						if (comparePoints!=playerScore.points){
							allPlayersHaveTheSamePoints = false
							return@forEach
						}
					}
				}
			}

			return allPlayersHaveTheSamePoints
		}
	}      // if needed here it could be modified to take care about the case more than a player per team

	/**
	 * Uses the first non-eliminated player, so it throws when every player is eliminated.
	 */
	fun isDrewBecauseAllOpponentsHaveTheSamePoints() = isDrewBecauseAllOpponentsHaveTheSamePoints(nonEliminatedPlayers().first()) // if needed here it could be modified to take care about the case more than a player per team

	/**
	 * For victory point games with teams, a draw is a tie between the lowest and highest team
	 * totals, with missing values counted as 0.
	 */
	private fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(inteam: CTeam): Boolean {
		if(infos.type != CGameType.score)return false
		if(!Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			val teamsVictoryPointsMinAndMax = teamsMinAndMaxVictoryPoints()
			return teamsVictoryPointsMinAndMax.minPoints == teamsVictoryPointsMinAndMax.maxPoints
		} else {
			// case not allowed for players without teams
			return false
		}
	}

	private fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(inplayer: CPlayer): Boolean {
		if(infos.type != CGameType.score)return false
		if(!Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			return isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(playerTeam(inplayer))
		} else {
			// case not allowed for players without teams
			return false
		}
	}

	fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints() = isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(nonEliminatedPlayers().first()) // if needed here it could be modified to take care about the case more than a player per team

    // Orders the cards of every meld with more than one card according to the
    // sequence orientation setting; any orientation other than "ascending" is treated as descending.
    private fun sortMeldCardsIfNecessary(){
        // Runs after every move; "free" leaves every meld as the player built it.
        when (Settings.sequenceCardsOrientation){
            "free" -> {
                return
            }
            "ascending" -> {
                val needsAscodending = true
                val meldsToBeSorted = mutableListOf<CMeld>()
                meldsContainer.melds.forEach {
                    if (it.cards.size > 1) meldsToBeSorted.add(it)
                }
                meldsToBeSorted.forEach {
                    if (it.isSequence()) {
                        if (it.isAscendingSequenceWithoutReorderdingInputCards()) {
                            if (needsAscodending != true) it.revertCardsOrdering()
                        } else {
                            if (needsAscodending) it.revertCardsOrdering()
                        }
                    } else if (it.isPartialSequenceWithoutReorderingCards() && it.hasJokersOrPinellas() == false) {
                        if (needsAscodending) {
                            if (it.cards[0].value == CCardValue.ace && it.cards[1].value == CCardValue.king){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value > it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        } else {
                            if (it.cards[0].value == CCardValue.king && it.cards[1].value == CCardValue.ace){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value < it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        }
                    }
                }
            }
            else -> {
                val needsAscodending = false
                val meldsToBeSorted = mutableListOf<CMeld>()
                meldsContainer.melds.forEach {
                    if (it.cards.size > 1) meldsToBeSorted.add(it)
                }
                meldsToBeSorted.forEach {
                    if (it.isSequence()) {
                        if (it.isAscendingSequenceWithoutReorderdingInputCards()) {
                            if (needsAscodending != true) it.revertCardsOrdering()
                        } else {
                            if (needsAscodending) it.revertCardsOrdering()
                        }
                    } else if (it.isPartialSequenceWithoutReorderingCards() && it.hasJokersOrPinellas() == false) {
                        if (needsAscodending) {
                            if (it.cards[0].value == CCardValue.ace && it.cards[1].value == CCardValue.king){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value > it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        } else {
                            // The descending check mirrors the ascending one: [K,A] becomes [A,K]
                            // and a rising pair is reversed.
                            if (it.cards[0].value == CCardValue.king && it.cards[1].value == CCardValue.ace){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value < it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Never returns null: a missing value is replaced by an empty CMeldsLocations that is stored
     * at once, so the split and discard code can always set locations.
     */
    var meldsLocations: CMeldsLocations
        get() = internalMeldsLocations
            ?: CMeldsLocations().also { internalMeldsLocations = it }
        set(value) {
            internalMeldsLocations = value
        }

    /**
     * Replaces the meld locations as a whole, such as restoring a saved set.
     */
    fun set(poppedMeldsLocations: CMeldsLocations) {
        meldsLocations = poppedMeldsLocations
    }

    /**
     * The team is found by UUID in this game's list, so a copy of the team also works; an unknown
     * team throws on the -1 index.
     */
    fun add(score: CScoreGameTeamPoints, toTeam: CTeam){

        val teamIndex = teams.indexOfFirst { it.uuid == toTeam.uuid }
        val team = teams[teamIndex]
        team.add(score)

    }

    /**
     * An unknown player ID gives -1 and the list access throws.
     */
    fun add(score: CScoreGamePlayerPoints, toPlayer: CPlayer){

        val playerIndex = playerIndex(toPlayer.playerID)

        val player = players[playerIndex]

        player.add(score)

    }

    fun letPlayerReenter(player: CPlayer, withPoints:Int) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].letPlayerReenter(withPoints)

    }

    fun elimintePlayer(player: CPlayer) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].eliminate()

    }

    /**
     * Keeps the seat and hand, turning the player into an automa under the new ID.
     */
    private fun playerAbandonedTransformItToAnAutoma(player: CPlayer, newPlayerID: String) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].abandonGameBecomingAnAutoma(newPlayerID)

    }

    /**
     * Joins the descriptions of all UIDs; an unknown one is written as its number between question
     * marks, so UID 12 gives ??12??.
     */
    fun attributedDescription(cardsUIDS: List<Byte>): String {

        var description = ""
        cardsUIDS.forEach { uid ->
            val card = eventualCard(uid)
            if (card != null) {
                description += card.attributedDescription
            } else {
                description += "??" + uid.toInt() + "??"
            }
        }
        return description

    }

    fun cleanDescription(cardsUIDS: List<Byte>): String {

        var description = ""
        cardsUIDS.forEach { uid ->
            val card = eventualCard(uid)
            if (card != null) {
                description += card.cleanDescription
            } else {
                description += "??" + uid.toInt() + "??"
            }
        }
        return description

    }

    fun maxScoresCount():Int {

        var scoresCount = 0
        if (Settings.hasTeams) {
            teams.forEach {
                scoresCount = max(scoresCount, it.scoresCount())
            }
        } else {
            players.forEach {
                scoresCount = max(scoresCount, it.scores.size)
            }
        }
        return scoresCount

    }

    /**
     * Applies a server-side player update to the seat with the given remote index; no matching
     * seat gives a result with nothing changed. A new ID means an abandon when the player just
     * started abandoning, or an assigned player when the ID lacks the matching prefix.
     */
    fun updatePlayer(remotePlayerIndex: Int, newPlayerID: String, newAlias:String, isAutoma:Boolean, abandoned:Boolean, acceptedInvite: Boolean, refusedInvite: Boolean, suspended:Boolean, askedToSuspend:Boolean, refusedToSuspend:Boolean, askedToResumeFromSuspension:Boolean, refusedToResumeFromSuspension:Boolean):UpdatePlayerResult {

            var player = players.firstOrNull {  it.remoteOnlinePlayerIndex == remotePlayerIndex }
            if (player == null) return UpdatePlayerResult(false, false, null, null)
            val oldAlias = player.alias
            val oldType = player.type
            var playerAbandoned = false
            //let's update the playerID for the oldPlayer
            if (player.playerID != newPlayerID) {
                // Only the change from not abandoned to abandoned triggers applyAbandon; a player
                // already marked abandoned is not handled again.
                if (player.abandoned == false && abandoned) {
                    applyAbandon(newPlayerID, player.playerID)
                    playerAbandoned = true
                } else {
                    // IDs that still carry the matching-player prefix are placeholders and leave
                    // the player's ID unchanged.
                    if (!newPlayerID.startsWith(ModConstants.telvezoServer_onlineGame_matchingPlayerIDPrefix)) {
                        //we update players `playerID`
                        assignMatchgingPlayer(newPlayerID, player)
                    } else {
                        //don't update
                    }
                }
            }

            // An abandoned seat keeps the alias and type set by applyAbandon, so the server's
            // alias and automa flag are not applied to it.
            if (!playerAbandoned) {
                player.update(newAlias)
                player.updatePlayerType(isAutoma)
            }

            if (refusedInvite) {
                player.updatePlayerRefusedInvite(refusedInvite)
            }

            if (acceptedInvite) {
                player.updatePlayerAcceptedInvite(acceptedInvite)
            }

            // Suspension flags are always copied from the update, while the invite flags only ever
            // change to true here.
            player.updatePlayerSuspended(suspended)
            player.updatePlayerAskedToSuspend(askedToSuspend)
            player.updatePlayerAskedToResumeFromSuspension(askedToResumeFromSuspension)

        val newAlias = player.alias
        val newType = player.type

        // A screen refresh is needed when the player abandoned or when the alias or the type
        // changed.
        val updated = playerAbandoned || newAlias != oldAlias || newType != oldType

        return UpdatePlayerResult(updated, playerAbandoned, oldAlias, newAlias)
        }

    /**
     * Builds a multi-line summary of counts and per-player descriptions for logs.
     */
    fun debugDescription(): String {

        var result: String = ""
        val text1 = "game:" + infos.debugDescription()
        val text2 = " pack: " + pack.cards.count()
        val text3 = " discardpile: " + discardPile.cards.count()
        val text4 = " smallstocks: " + smallStocks.count()
        val text5 = " teams: " + teams.count()
        val text6 = " turns: " + turns.count()
        var text7 = " players: "
        players.forEachIndexed { index, cPlayer ->
            val description = cPlayer.debugDescription()
            text7 += " [$index]=$description"
        }
        val text8 = " melds: " + melds.count()
        result = text1 + "\n" +
                text2 + " " + text3 + " " + text4 + "\n" +
                text5 + " " + text7 + "\n" +
                text6 + "\n" +
                text8
        return result

    }

    /**
     * Only ever sets the flag to true; it is written to protobuf with the rest of the state.
     */
    fun flagRemoteMatchAsDeletedFromServer() {

        remoteMatchWasDeletedFromServer = true

    }

    fun debugCardsCount() {

    }

    /**
     * Per-zone card counts from cardsCounters; total is the sum of every zone, with each hand
     * counted once.
     */
    data class CardsCounters(val packCardsCount: Int, val smallStocksCardsCount: Int, val discardPileCardsCount: Int, val playersHandsCardsCount: List<Int>, val meldsCardsCount: Int, val total: Int)

    fun debugCheckCardCountersCoherence(move: CPlayerMove?, checkForAutomasToo: Boolean, failWithAssertion: Boolean){

    }


	companion object
	{
        // Compares the counted total with the number of cards created for the pack and logs a
        // mismatch when showOnLog is set; games being interrupted are skipped, since their cards
        // may be in transit.
        @SuppressLint("LongLogTag")
        private fun debugCheckCardCountersCoherenceCheckAssertion(
            game: CGame,
            showOnLog: Boolean,
            moveBeingCommitted: CPlayerMove?
        ) {
            if (game.infos.status == CGameStatus.interrupting) return
            val cardsCounters = game.cardsCounters()

            if (cardsCounters.total != game.pack.createdCardsCountAtPackInitilization) {
                game.debugCardsCount()
                if (showOnLog) {
                    if (cardsCounters.total != game.pack.createdCardsCountAtPackInitilization) {
                        val moveType: Any = moveBeingCommitted?.type ?: "noMoveTypeAailable"
                        Log.d("debugCheckCardCountersCoherence", "Wrong Cards Count After Move Execution moveType=$moveType")
                    }
                }
            }
        }

		// Restores a game from protobuf, turning absent optional fields into null and rebuilding
		// the card indexes from the restored containers. Some fields come back differently than
		// they left: the shuffled ID list and the snapshot are always lists, empty when absent.
		fun fromProtobuf(pCGame: PCGame): CGame
		{
			val matchID: String? = if (pCGame.hasMatchID()) pCGame.matchID else null
			val remoteMatchID: String? = if (pCGame.hasRemoteMatchID()) pCGame.remoteMatchID else null

			val remoteMatchWasDeletedFromServer: Boolean? = if (pCGame.hasRemoteMatchWasDeletedFromServer()) pCGame.remoteMatchWasDeletedFromServer else null

			val infos = CGameInfos.fromProtobuf(pCGame.infos)

			val players = pCGame.playersList.map { pCPlayer -> CPlayer.fromProtobuf(pCPlayer) }.toMutableList()

			// dealerIndex and currentPlayerIndex are read without a has-check, so a missing value
			// comes back as the protobuf default.
			val dealerIndex = pCGame.dealerIndex

			val firstDealerIndexOnline: Int? = if (pCGame.hasFirstDealerIndexOnline()) pCGame.firstDealerIndexOnline else null

			val shuffledCardsIDsOnline = pCGame.shuffledCardsIDsOnlineList.toMutableList()

			val inviteMatchOnline: Boolean? = if (pCGame.hasInviteMatchOnline()) pCGame.inviteMatchOnline else null

			val currentPlayerIndex = pCGame.currentPlayerIndex

			val previousPlayerIndex: Int? = if (pCGame.hasPreviousPlayerIndex()) pCGame.previousPlayerIndex else null

			val playerIndexThatCompletedMatchOfScoreGame: Int? = if (pCGame.hasPlayerIndexThatCompletedMatchOfScoreGame()) pCGame.playerIndexThatCompletedMatchOfScoreGame else null

			val movingMeldAroundDoNotUpdateMeldOwnership: Boolean? = if (pCGame.hasMovingMeldAroundDoNotUpdateMeldOwnership()) pCGame.movingMeldAroundDoNotUpdateMeldOwnership else null

			val turns = pCGame.turnsList.map { pCTurn -> CTurn.fromProtobuf(pCTurn) }.toMutableList()

			val pack = CPack.fromProtobuf(pCGame.pack)

			val smallStocks = pCGame.smallStocksList.map { pCSmallStock -> CSmallStock.fromProtobuf(pCSmallStock) }.toMutableList()

			val discardPile = CDiscardPile.fromProtobuf(pCGame.discardPile)

			val teams = pCGame.teamsList.map { pCTeam -> CTeam.fromProtobuf(pCTeam) }.toMutableList()

			val lastOtherPlayerExecutedMoveType: CPlayerMoveType? = if (pCGame.hasLastOtherPlayerExecutedMoveType()) CPlayerMoveType.fromProtobuf(pCGame.lastOtherPlayerExecutedMoveType) else null

			// The UID is parsed back from its decimal string; a value outside the Byte range
			// throws NumberFormatException.
			val focusOnMeldContainingCardUID: Byte? = if (pCGame.hasFocusOnMeldContainingCardUID()) pCGame.focusOnMeldContainingCardUID.toByte() else null

			val focusScrollViewOnMeldMeldAtIndex: Int? = if (pCGame.hasFocusScrollViewOnMeldMeldAtIndex()) pCGame.focusScrollViewOnMeldMeldAtIndex else null

			val startTime = Date(pCGame.startTime)

			val internalMeldsLocations: CMeldsLocations? = if (pCGame.hasInternalMeldsLocations()) CMeldsLocations.fromProtobuf(pCGame.internalMeldsLocations) else null

			val melds = pCGame.meldsList.map { pCMeld -> CMeld.fromProtobuf(pCMeld) }.toMutableList()

			val localSideLastProcessedRemoteCommandIndex: Int? = if (pCGame.hasLocalSideLastProcessedRemoteCommandIndex()) pCGame.localSideLastProcessedRemoteCommandIndex else null

			val cGame = CGame(matchID, remoteMatchID,
			                  remoteMatchWasDeletedFromServer, infos, players, dealerIndex, firstDealerIndexOnline,
			                  shuffledCardsIDsOnline, inviteMatchOnline, currentPlayerIndex, previousPlayerIndex,
			                  playerIndexThatCompletedMatchOfScoreGame, movingMeldAroundDoNotUpdateMeldOwnership,
			                  turns, pack, smallStocks, discardPile, teams, lastOtherPlayerExecutedMoveType,
			                  focusOnMeldContainingCardUID, focusScrollViewOnMeldMeldAtIndex, startTime,
			                  internalMeldsLocations, melds, localSideLastProcessedRemoteCommandIndex)

			cGame.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = pCGame.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList.map { pCMeld -> CMeld.fromProtobuf(pCMeld) }.toMutableList()

			// Unlike the constructors, which default to false, an absent field restores as null,
			// which smallStockWiggling reads as false.
			cGame.smallStockCanBeTakenInHandByCurrentPlayer = if (pCGame.hasSmallStockCanBeTakenInHandByCurrentPlayer()) pCGame.smallStockCanBeTakenInHandByCurrentPlayer else null

			// Restore allCards, allCardsMap and allJokersAndPinellas
			cGame.allCards = cGame.pack.cards + cGame.discardPile.cards + cGame.melds.flatMap { it.cards } + cGame.players.flatMap { it.hand.cards } + cGame.smallStocks.flatMap { it.cards }
			cGame.allCardsMap = cGame.allCards.associateBy { it.uid }
			cGame.allJokersAndPinellas = cGame.allCards.filter { it.isJokerOrPinella() }

			return cGame
		}
	}

	/**
	 * Lowest and highest values found over the teams or players compared.
	 */
	data class MinAndMaxPointsResult(val minPoints: Int, val maxPoints: Int)
	/**
	 * refreshRequired tells the caller to redraw the player; abandonApplied tells whether
	 * applyAbandon ran.
	 */
	data class UpdatePlayerResult(val refreshRequired: Boolean, val abandonApplied: Boolean, val previousPlayerAlias: String?, val newPlayerAlias: String?)
}
