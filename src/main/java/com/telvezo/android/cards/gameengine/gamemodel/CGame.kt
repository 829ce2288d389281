package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import java.util.Date
import java.util.UUID

/**
 * Holds the full state of one match. copy() builds a separate game whose players, turns, teams,
 * melds and card containers are element-wise copies.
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

    var patch_completedStatusAtGameEndAlreadyProcessed: Boolean = false

    var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd: MutableList<CMeld>? = null
        private set

    /**
     * This initializer is overwritten in init, which makes a fresh UUID only when no matchID is
     * given.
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

    var dealerIndex: Int = -1           // current dealer index
        private set
    var firstDealerIndexOnline: Int?    // [online match] first dealer
        private set
    var shuffledCardsIDsOnline: MutableList<String>?  // [online match] shuffled cards IDs
        private set
    var inviteMatchOnline: Boolean?
        private set

    // Run time
    var currentPlayerIndex: Int = -1
        private set
    var previousPlayerIndex: Int? = -1
        private set
    var playerIndexThatCompletedMatchOfScoreGame: Int? = -1
        private set

    var turns: MutableList<CTurn> = mutableListOf()
        private set

    // Cards Set
    var allCards: List<CCard> = emptyList()
        private set
    var allJokersAndPinellas: List<CCard> = emptyList()
        private set
    var allCardsMap: Map<Byte, CCard> = emptyMap()
        private set

    var pack: CPack
        private set
    var smallStocks: MutableList<CSmallStock> = mutableListOf()
        private set
    var smallStockCanBeTakenInHandByCurrentPlayer: Boolean? = false
        private set
    var discardPile: CDiscardPile = CDiscardPile()
        private set

    // Teams
    var teams: MutableList<CTeam> = mutableListOf()
        private set

    // Run Time
    var lastOtherPlayerExecutedMoveType: CPlayerMoveType?
        private set
    var focusOnMeldContainingCardUID: Byte?
        private set
    var focusScrollViewOnMeld_meldAtIndex: Int?
        private set
    var startTime: Date = Date()
        private set

    var localSideLastProcessedRemoteCommandIndex: Int? = -1

    private var internalMeldsLocations: CMeldsLocations? = CMeldsLocations()

    private var meldsContainer: MeldsContainer = MeldsContainer()

    init {
        // A null matchID gets a new random UUID, so every game ends up with a non-null id.
        this.matchID = matchID ?: UUID.randomUUID().toString()
        this.remoteMatchID = remoteMatchID
        this.remoteMatchWasDeletedFromServer = remoteMatchWasDeletedFromServer
        this.infos = infos
        // players, teams and shuffledCardsIDsOnline go into new lists, while turns and smallStocks
        // keep the caller's list instance.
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
        // Melds and the ownership flag live in MeldsContainer, and the melds property and
        // setMeldAtIndex both go through it.
        meldsContainer = MeldsContainer(melds, movingMeldAroundDoNotUpdateMeldOwnership)
        this.localSideLastProcessedRemoteCommandIndex = localSideLastProcessedRemoteCommandIndex
    }

    val melds: MutableList<CMeld>
        get() = meldsContainer.melds

    fun setMeldAtIndex(meld: CMeld, index: Int) {
        meldsContainer.setMeldAtIndex(meld, index)
    }

    /**
     * shuffledCardsIDsOnline is passed as it is, but the constructor copies it into a new list, so
     * the copy never shares that list.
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
        // These two fields have no constructor parameter, so they are carried over after
        // construction. The snapshot list reference is the same one this game holds.
        game.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd =
            temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd
        game.smallStockCanBeTakenInHandByCurrentPlayer = smallStockCanBeTakenInHandByCurrentPlayer

        // Rebuild the card indexes from the copied card containers
        game.allCards = game.pack.cards + game.discardPile.cards +
            game.melds.flatMap { it.cards } +
            game.players.flatMap { it.hand.cards } +
            game.smallStocks.flatMap { it.cards }
        // If two cards share a UID, associateBy keeps the last one in allCards order. Small stocks
        // win over hands, hands over melds, melds over the discard pile, and the discard pile over
        // the pack.
        game.allCardsMap = game.allCards.associateBy { it.UID }
        game.allJokersAndPinellas = game.allCards.filter { it.isJokerOrPinella }
        return game
    }
}
