package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import java.util.Date

class CGame{
    private var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd: MutableList<CMeld>? =null
    /**
     * -1 means no remote command has been processed yet.
     */
    var localSideLastProcessedRemoteCommandIndex:Int?=-1

    var matchID: String?
    var players: MutableList<CPlayer>
    var dealerIndex: Int
    var currentPlayerIndex: Int
    var previousPlayerIndex: Int?
    var playerIndexThatCompletedMatchOfScoreGame : Int?=null
    var turns :MutableList<CTurn>
    var allCards: List<CCard>//those are the ones initially in the pack
    /**
     * Read live from the current pack. allJokersAndPinellas is a copy taken when the pack was last
     * set.
     */
    val jokersAndPinellas: List<CCard> get() = pack.jokersAndPinellas
    var smallStocks: MutableList<CSmallStock>
    var smallStockCanBeTakenInHandByCurrentPlayer:Boolean?=false
    var shuffledCardsIDsOnline: List<String>?
    var discardPile: CDiscardPile
    var teams: MutableList<CTeam>
    var startTime: Date
    var internalMeldsLocations: CMeldsLocations?=null
    val meldsLocations: CMeldsLocations?
        get() {
            // Local games take the locations from MeldsLocationsUpdater. Online games derive them
            // from the stored locations together with the current melds.
            if(infos.isLocalGame)return MeldsLocationsUpdater.shared.updated(internalMeldsLocations)
            else return RemoteServerGameMeldsLocationsHelper.shared.meldsLocations(internalMeldsLocations,melds)
        }
    val meldsNonLocalGameOnly : MutableList<CMeld> get() =  meldsContainer.melds
    /**
     * Only local games show the container's list as it is. Online games show a list sorted for the
     * screen.
     */
    val meldsForGameScreen : MutableList<CMeld> get() =  if(infos.isLocalGame) meldsNonLocalGameOnly  else RemoteServerGameForGameScreenMeldsSorter.shared.sortMelds(game = this)
    /**
     * For local games this is the live container list, so changes to it reach meldsContainer.
     */
    val melds : MutableList<CMeld> get() =  if(infos.isLocalGame) meldsNonLocalGameOnly else RemoteServerGameMeldsVisitor.shared.melds(internalMeldsLocations,meldsNonLocalGameOnly)
    var meldsContainer: MeldsContainer= MeldsContainer()


    //online game stuff ------------------------------------------------------------------------------------------------------------------------------------------------------------
    var remoteMatchID: String?
    var remoteMatchWasDeletedFromServer: Boolean?=false
    var inviteMatchOnline: Boolean?=null
    var infos: CGameInfos
    var firstDealerIndexOnline : Int?
    var pack: CPack


    var lastOtherPlayerExecutedMoveType: CPlayerMoveType? = null
    var focusOnMeldContainingCardUID: CCard_UID? = null
    var focusScrollViewOnMeld_meldAtIndex: Int? = null

    //serialization------------------------------------------------------------------------------------------------------------------------------------------------------------
    fun toProtobuf(): PCGame {
        // Each optional field is written only when non-null, because protobuf builder setters
        // reject null. A field left unset reads back as absent.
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
        // The card UID is stored in its string form.
        focusOnMeldContainingCardUID?.let { ret.setFocusOnMeldContainingCardUID(it.toString()) }
        focusScrollViewOnMeld_meldAtIndex?.let { ret.setFocusScrollViewOnMeldMeldAtIndex(it) }
        // The start time is stored as epoch milliseconds.
        ret.setStartTime(startTime.time)
        internalMeldsLocations?.let { ret.setInternalMeldsLocations(it.toProtobuf())}
        // Melds are written through the melds getter rather than meldsContainer directly. For an
        // online game that means the list produced by RemoteServerGameMeldsVisitor from
        // internalMeldsLocations.
        ret.addAllMelds(melds.map { it.toProtobuf() })
        localSideLastProcessedRemoteCommandIndex?.let {  ret.setLocalSideLastProcessedRemoteCommandIndex(it) }
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd?.let { snapshot -> ret.addAllTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(snapshot.map { it.toProtobuf() }) }

        smallStockCanBeTakenInHandByCurrentPlayer?.let { ret.setSmallStockCanBeTakenInHandByCurrentPlayer(it) }


        return ret.build()
    }








    constructor(matchID: String?,
                remoteMatchID: String?,
                remoteMatchWasDeletedFromServer: Boolean?,
                infos: CGameInfos,
                players: MutableList<CPlayer>,
                dealerIndex: Int,
                firstDealerIndexOnline: Int?,
                shuffledCardsIDsOnline: List<String>?,
                inviteMatchOnline: Boolean? = null,
                currentPlayerIndex: Int,
                previousPlayerIndex: Int?,
                playerIndexThatCompletedMatchOfScoreGame: Int?,
                smallStockCanBeTakenInHandByCurrentPlayer:Boolean? = false,
                turns:MutableList<CTurn>,
                pack:CPack,
                allCards:MutableList<CCard>,
                discardPile: CDiscardPile,
                smallStocks:MutableList<CSmallStock>,
                lastOtherPlayerExecutedMoveType: CPlayerMoveType?,
                focusOnMeldContainingCardUID: CCard_UID?,
                focusScrollViewOnMeld_meldAtIndex:Int?,
                startTime: Date,
                internalMeldsLocations: CMeldsLocations?,
                temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd:MutableList<CMeld>?,
                localSideLastProcessedRemoteCommandIndex: Int?
    ){
        this.matchID=matchID
        this.remoteMatchID=remoteMatchID
        this.remoteMatchWasDeletedFromServer=remoteMatchWasDeletedFromServer
        this.infos=infos
        this.players=players
        this.dealerIndex=dealerIndex
        this.firstDealerIndexOnline=firstDealerIndexOnline
        this.shuffledCardsIDsOnline=shuffledCardsIDsOnline
        this.inviteMatchOnline=inviteMatchOnline

        this.currentPlayerIndex=currentPlayerIndex
        this.previousPlayerIndex=previousPlayerIndex
        this.playerIndexThatCompletedMatchOfScoreGame=playerIndexThatCompletedMatchOfScoreGame
        this.smallStockCanBeTakenInHandByCurrentPlayer=smallStockCanBeTakenInHandByCurrentPlayer
        this.turns=turns
        this.pack=pack
        this.allCards=allCards
        // allCardsMap must be rebuilt whenever allCards is replaced, or UID lookups return stale
        // cards. With duplicate UIDs, associateBy keeps the last card.
        this.allCardsMap=allCards.associateBy({ it.uid }, { it })
        this.allJokersAndPinellas= pack.jokersAndPinellas.toList()
        this.discardPile=discardPile
        this.smallStocks=smallStocks
        this.lastOtherPlayerExecutedMoveType=lastOtherPlayerExecutedMoveType
        this.focusOnMeldContainingCardUID=focusOnMeldContainingCardUID
        this.focusScrollViewOnMeld_meldAtIndex=focusScrollViewOnMeld_meldAtIndex
        this.teams= mutableListOf()
        this.startTime=startTime
        this.internalMeldsLocations=internalMeldsLocations


        this.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd=temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd
        this.localSideLastProcessedRemoteCommandIndex=localSideLastProcessedRemoteCommandIndex
    }



    /**
     * Starts a fresh game. The indices are -1 until players and a dealer are assigned. The pack
     * stays empty until addPackAfterGameTimelineInitialization runs.
     */
    constructor(infos: CGameInfos,
                startTime: Date = Date(),
                matchID: String?=null,
                firstDealerIndexOnline:Int?=null,
                shuffledCardsIDsOnline:List<String>?=null,
                inviteMatchOnline: Boolean? = null,
                remoteMatchID: String? = null
    ){
        this.matchID=matchID
        this.remoteMatchID=remoteMatchID
        this.remoteMatchWasDeletedFromServer=null
        this.infos=infos
        this.players= mutableListOf()
        this.dealerIndex=-1
        this.firstDealerIndexOnline=firstDealerIndexOnline
        this.shuffledCardsIDsOnline=shuffledCardsIDsOnline
        this.inviteMatchOnline=inviteMatchOnline
        this.currentPlayerIndex=-1
        this.previousPlayerIndex=-1
        this.playerIndexThatCompletedMatchOfScoreGame=-1
        this.turns= mutableListOf()
        this.pack = CPack.buildWithEmptyPack()
        this.allCards=mutableListOf()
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

        this.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd= mutableListOf()
        this.localSideLastProcessedRemoteCommandIndex=-1
        this.smallStockCanBeTakenInHandByCurrentPlayer=false

    }



    //-- GAME --------------------------------------------------------------------------------------------------------------------------------------------------------
    fun set(status: CGameStatus)  { infos.set(status) }
    fun set(status: CGameStatus,substatus: CGameSubstatus)  {infos.set(status,substatus)}
    fun set(substatus: CGameSubstatus) : Unit{
        // The completing player must be recorded before currentPlayerIndex is reset. For example,
        // if currentPlayerIndex is 2, playerIndexThatCompletedMatchOfScoreGame becomes 2 and both
        // turn indices become -1.
        if(substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart){
            playerIndexThatCompletedMatchOfScoreGame=currentPlayerIndex
            currentPlayerIndex=-1
            previousPlayerIndex=-1

        }else if (substatus == CGameSubstatus.scoreGameStartingNextMatch){
            // Online games keep their turn list when the next match starts. Only local games clear
            // it.
            if(infos.isOnlineGame) Unit
            else {
                turns.clear()

            }
        }


        // The substatus is forwarded to infos after the index and turn changes above.
        infos.set(substatus)
    }
    fun set(completedSubstatus: CGameCompletedSubstatus) {infos.set(completedSubstatus)}
    fun setIsRestoring(restoring: Boolean){infos.setIsRestoring(restoring)}
    fun setDestroyViewCalledOnAndroidDevice(destroyViewCalledOnAndroidDevice: Boolean){infos.destroyViewCalledOnAndroidDevice=destroyViewCalledOnAndroidDevice}
    val isDestroyed: Boolean get() {return infos.isDestroyed}




    fun cards(cardUIDs:List<CCard_UID>): List<CCard> {
        return cardUIDs.map{
            // Throws on a UID that is not in allCardsMap. Use eventualCard when the card may be
            // absent.
            allCardsMap[it]!!
        }
    }

    fun eventualCard(cardUID:CCard_UID): CCard? {
        return allCardsMap[cardUID]
    }

    /**
     * Returns a new list, so callers can change it without touching the pack.
     */
    fun jokersAndPinellas(): List<CCard> {
        return pack.jokersAndPinellas.toList()
    }

    /**
     * Replaces the pack. allCards, allCardsMap and allJokersAndPinellas must all be refreshed
     * together so that lookups match the new cards.
     */
    fun addPackAfterGameTimelineInitialization() {
        pack = CPack.buildPack()

        allCards = pack.cards.toList()
        allCardsMap = allCards.associateBy({ it.uid }, { it })
        allJokersAndPinellas = pack.jokersAndPinellas.toList()

    }


    var allCardsMap: Map<Byte, CCard>


    var allJokersAndPinellas: List<CCard>




    /**
     * Whether a card is shown face down. The game status is checked first, and the substatus is
     * consulted only while the game is playing.
     */
    fun isCovered(cardUID: CCard_UID): Boolean {
        when(infos.status){
            CGameStatus.destroying, CGameStatus.interrupting, CGameStatus.suspended-> return true
            CGameStatus.completed-> return  false
            CGameStatus.unknown ->  return  true
            // while playing, the substatus decides
            CGameStatus.playing -> {}
        }

        when(infos.substatus){
                CGameSubstatus.unknown,CGameSubstatus.buildingModel,CGameSubstatus.matchingPlayers,CGameSubstatus.assigningDealer,
                CGameSubstatus.creatingSmallStocks,CGameSubstatus.scoreGameStartingNextMatch,CGameSubstatus.creatingStock,CGameSubstatus.shufflingCards  -> {  return  true}
                CGameSubstatus.singleGameCompletedShowingWinner,CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores,CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart ->{return false}
                // During play and dealing, a card's visibility depends on where it currently sits.
                CGameSubstatus.playerTurnInProgress ,CGameSubstatus.distributingCards,CGameSubstatus.creatingEventualDiscardPile,CGameSubstatus.rebuildingDeckFromDiscardPile-> {
                    when(cardContainedIn(cardUID)){
                        // Cards in the pack, in another player's hand or in a small stock are
                        // hidden from the local player.
                        CCardContainerType.pack, CCardContainerType.otherPlayerHand ,CCardContainerType.smallStock->{return true}
                        CCardContainerType.southPlayerHand,CCardContainerType.meld,CCardContainerType.discardPile -> {return false}
                        // A card that belongs to no container is treated as hidden.
                        CCardContainerType.notfound-> {return  true}
                    }

                }
        }


    }

    fun isDimmed(cardUID: CCard_UID): Boolean {
        // Dimming applies only when the setting is on and the card is in the discard pile. The
        // card is then dimmed if it is a joker or has a joker on top of it.
        if (Settings.discardedJokerLocksDiscardPile && cardContainedIn(cardUID) == CCardContainerType.discardPile) {
            return discardPile.cardIsAJokerOrIsFollowedByAJoker(cardUID)
        } else return false
    }


    /**
     * Containers are checked in a fixed order, and the first match wins.
     */
    fun cardContainedIn(cardUID: CCard_UID): CCardContainerType {
        if(pack.cardsByUUID.containsKey(cardUID)) return CCardContainerType.pack

        // The discard pile and the small stocks are searched only when the settings enable them.
        if(Settings.hasDiscardPile) {
            if (discardPile.cardsByUUID.containsKey(cardUID))   return CCardContainerType.discardPile
        }


        if(Settings.hasSmallStocks) {
            smallStocks.forEach {
                if (it.cardsByUUID.containsKey(cardUID)) return CCardContainerType.smallStock
            }
        }

        // A card in a hand is reported as the south player's hand or as another player's hand.
        players.forEach {
            if(it.hand.contains(cardUID)){
                if(it.isSouthPlayer)return  CCardContainerType.southPlayerHand else return  CCardContainerType.otherPlayerHand
            }
        }

        // Melds are read from meldsContainer directly, not through the online-game melds getter.
        meldsContainer.melds.forEach {
            if(it.contains(cardUID))return  CCardContainerType.meld
        }

        return  CCardContainerType.notfound
    }


    //-- PLAYER ------------------------------------------------------------------------------------------------------------------------------------------------------------------

    fun playersClockwise(): List<CPlayer> { return players.sortedBy { it.gameTableLocation }}



    /**
     * Each player is appended in the order given and assigned to a team based on the total player
     * count.
     */
    private fun add(player:CPlayer, index: Int, totalPlayers: Int)  {
        players.add(player)
        assignPlayerToHisTeam(totalPlayers,player)
    }

    fun add(inplayers:List<CPlayer>){
        inplayers.forEachIndexed { index, element ->
            add(element,index,inplayers.size)
        }
    }

    /**
     * Returns null when no player has that ID. player() throws NoSuchElementException instead.
     */
    fun eventualPlayer(playerID:PLAYER_ID) :CPlayer? { return players.find { it.playerID==playerID }}
    fun player(playerID:PLAYER_ID) :CPlayer { return players.first { it.playerID==playerID }}

    fun player(position :CPlayerGameTablePosition?) : CPlayer? { return players.find { it.gameTableLocation == position }}//todo check that this returns the correct player also when called before turnSequence has been started: it should return the player positioned at the corresponding game table position, and not the one that is orderedAtTurn==1

    /**
     * Returns -1 when no player sits at the south position.
     */
    fun getSouthPlayerIndex(): Int {
        for(playerIndex in 0 until players.size){
            if(players[playerIndex].gameTableLocation==CPlayerGameTablePosition.south){
                return playerIndex
            }
        }
        return -1
    }




    /**
     * indexOfFirst returns -1, not null, when no player matches.
     */
    fun playerIndex(with: PLAYER_ID) :Int? {
        return players.indexOfFirst { it.playerID==with }
    }

    data class NeedsHandListing(
            val cards: Boolean,
            val dealerOnlineID: Boolean
    )

}
