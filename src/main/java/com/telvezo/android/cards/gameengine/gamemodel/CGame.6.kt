package com.telvezo.android.cards.gameengine.gamemodel

import android.annotation.SuppressLint
import android.util.Log
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardPileIsShuffledWhenRebuildingStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.useDiscardPileToRebuildEmptyStock

class CGame {
    lateinit var players: List<CPlayer>
    private var currentPlayerIndex: Int = 0
    private lateinit var turns: List<CTurn>
    private lateinit var allCardsMap: Map<CardUID, CCard>
    internal lateinit var smallStocks: MutableList<CSmallStock>
    private lateinit var discardPile: CDiscardPile
    private lateinit var meldsContainer: MeldsContainer
    private lateinit var infos: CGameInfos
    private lateinit var pack: CPack

    companion object {
        @SuppressLint("LongLogTag")
        private fun debugCheckCardCountersCoherenceCheckAssertion(
            game: CGame,
            showOnLog: Boolean,
            moveBeingCommitted: CPlayerMove?
        ) {
            // While the game is interrupting, the card count is not checked at all, so this
            // assertion only applies to games in progress.
            if (game.infos.status == CGameStatus.interrupting) return
            val cardsCounters = game.cardsCounters()

            // Cards are never created or destroyed after pack initialization, so the counters must
            // add up to the created count after every move; any difference means a move lost or
            // duplicated cards.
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
    }

    private fun applyAbandon(newPlayerID: PlayerID, abandoningrPlayerID: PlayerID) {
        val player = player(abandoningrPlayerID)
        playerTeam(player).replace(player = abandoningrPlayerID, newPlayer = newPlayerID)
        // Past turns are retagged too, so turn history and the stats update below refer to the
        // replacing player ID.
        turns.filter { turn -> turn.playerID == abandoningrPlayerID }.forEach {
            turn -> turn.updatePlayerId(newPlayerID)
        }
        playerAbandonedTransformItToAnAutoma(player, newPlayerID)
        GameStatsModelManager.updateOnlineGamePlayedPlyersIDS(this)
    }

    fun assignMatchgingPlayer(assignedPlayerID: PlayerID, fillingMatchingPlayer: CPlayer) {
        playerTeam(fillingMatchingPlayer).replace(player = fillingMatchingPlayer.playerID, newPlayer = assignedPlayerID)
        turns.filter { turn -> turn.playerID == fillingMatchingPlayer.playerID }.forEach {
                turn -> turn.updatePlayerId(assignedPlayerID)
        }
        fillingMatchingPlayer.assignedMatchingPlayerIDWithAssignedPlayerIDForOnlineGame(assignedPlayerID = assignedPlayerID)
        GameStatsModelManager.updateOnlineGamePlayedPlyersIDS(this)
    }

    //PACK------------------------------
    fun packShuffle() = pack.shuffle()

    fun debugFakeDoNotShuffleAlternateBlueAndReadCards() = pack.debugFakeDoNotShuffleAlternateBlueAndReadCards()

    fun debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer() = pack.debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer()

    fun debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer() = pack.debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer()

    fun doNotShuffleCardsGiveAllPokersToPlayerAfterDealer() = pack.doNotShuffleCardsGiveAllPokersToPlayerAfterDealer()

    fun packShuffle(cardsUUIDS: String) = pack.shuffle(cardsUUIDS)

    fun moveLastPackCardToPlayerHand(playerID: PlayerID) {
        // The last element is dealt; an empty pack makes last() throw NoSuchElementException.
        val card = pack.cards.last()
        pack.remove(card)
        players[playerIndex(playerID)].addToHand(card)
    }

    fun moveCardsFromDeckToCurrentPlayerHand(
        cardsUIDS: CardsUIDS,
        insertInHandAtIndex: Int,
        insertBeforeElseAfterInsertInHandAtIndex: Boolean?
    ) {
        val cards = pack.takeCards(cardsUIDS)
        if (currentPlayer.gameTableLocation == CPlayerGameTablePosition.south)
        {
            // Only for the south player, the first taken card gets its own flag besides the flag
            // set on every taken card.
            cards.firstOrNull()?.setFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn(true)
            cards.forEach { card -> card.setTakenInHandFromStockDuringCurrentSouthPlayerTurn(true) }
        }
        else
        {
            cards.forEach { card -> card.setTakenInHandFromStockDuringCurrentNonSouthPlayerTurn(true) }
        }

        // A null flag means insert before. For example, with index 3, "before" puts the cards at 3
        // and "after" puts them at 4.
        if (insertBeforeElseAfterInsertInHandAtIndex ?: true) players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex)
        else players[currentPlayerIndex].addToHand(cards, insertInHandAtIndex + 1)
    }

    /**
     * moves all cards to the pack, and resets all jokers and pinellas
     */
    fun moveAllCardsToPack() {
        // Iteration runs over toList() snapshots because hands, stocks and melds are emptied while
        // being walked.
        players.toList().forEach { player -> pack.add(player.hand.cards); player.removeAllCardsFromHand() }
        smallStocks.toList().forEach { smallStock -> pack.add(smallStock.cards); smallStock.removeAllCards() }
        // The emptied small stock objects are discarded; new ones must be created before they are
        // used again.
        smallStocks.clear()
        pack.add(discardPile.takeAllCards())
        meldsContainer.melds.toList().forEach { meld -> pack.add(meld.takeAllCards()) }
        meldsContainer.clear()
        // Runs last, once every card is back in the pack, so no joker or pinella keeps a role from
        // the previous hand.
        pack.resetAllJokersAndPinellas()
    }

    /**
     * A rebuild is needed only when both discard settings are on, the discard pile has cards and
     * the pack is empty.
     */
    fun needsToRebuildPackFromDiscardPile(): Boolean {
        if(!Settings.hasDiscardPile) return false
        if(!Settings.useDiscardPileToRebuildEmptyStock) return false
        if (discardPile.cards.size == 0) return false
        return pack.cards.size <= 0
    }

    fun rebuildPackFromDiscardPile() {
        when(infos.mode) {
            // In online mode the discard pile keeps its order and is never shuffled here; only
            // offline mode may shuffle, depending on the setting.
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

    fun createNewSmallStockTakingCardsCountFromPackBottom(takingCardsCountFromPackBottom: Int) {
        val cards = mutableListOf<CCard>()
        // A count of 0 creates an empty small stock; a count above the pack size makes last()
        // throw.
        for (i in 1..takingCardsCountFromPackBottom) {
            val card = pack.cards.last()
            pack.remove(card)
            cards.add(card)
        }
        val smallStock = CSmallStock(cards)
        smallStocks.add(smallStock)
    }

    fun smallStockContaining(cardUID: CardUID): CSmallStock {
        // Throws if the UID is unknown or if no small stock holds that card.
        val aCard = allCardsMap[cardUID]!!
        return smallStocks.first { smallStock ->
            smallStock.cards.contains(aCard)
        }
    }

    private fun takeSmallStock(): CardsList {
        // Small stocks are handed out in creation order.
        val smallStock = smallStocks.removeAt(0)
        return smallStock.cards
    }

    /**
     * Stays null until setSmallStockWiggling is first called.
     */
    private var smallStockCanBeTakenInHandByCurrentPlayer: Boolean? = null
    fun setSmallStockWiggling(on: Boolean) {
        smallStockCanBeTakenInHandByCurrentPlayer = on
    }

    /**
     * True only if small stocks are enabled, the current hand is empty, a stock remains, the team
     * has not taken one yet, and no meld is invalid.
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

    fun assignSmallStockToCurrentPlayer(currentPlayerHasDiscarded: Boolean = true) {
        // This guard also keeps takeSmallStock from being called on an empty list.
        if (!currentPlayerMustTakeSmallStockInHand()) return
        val smallStock = takeSmallStock()
        players[currentPlayerIndex].addToHand(smallStock)
        currentPlayer.setTookSmallStockInHisHand()
        currentPlayer.setTookSmallStockInHandDuringThisTurn()
        // When the stock is taken before discarding, team meld flags are reset as at the start of
        // a turn.
        if(!currentPlayerHasDiscarded)
            teamMelds(currentPlayer).forEach { meld -> meld.resetFlagsAtTurnBegin(currentPlayer.gameTableLocation) }
        setSmallStockWiggling(false)
    }

    //melds---------------------------------
    fun meldsByUUIDs(uuids: List<MeldUUID>): List<CMeld> {
        return meldsContainer.melds.filter { uuids.contains(it.uuid) }
    }

    fun eventualMeldByUUID(uuid: MeldUUID): CMeld? {
        return meldsContainer.melds.firstOrNull { meld -> meld.uuid == uuid }
    }

    fun meldByUUID(uuid: MeldUUID): CMeld {
        return meldsContainer.melds.first { meld -> meld.uuid == uuid }
    }

    fun southPlayerTeamMelds(): List<CMeld> {
        // Without a south team, no meld counts as south; the function below then treats every meld
        // as non-south.
        if(eventualSouthPlayerTeam() == null) return listOf()
        val team = eventualSouthPlayerTeam()!!
        return meldsContainer.melds.filter { meld -> team.owns(meld) }
    }

    fun nonSouthPlayerTeamMelds(): List<CMeld> {
        if(eventualSouthPlayerTeam() == null) return meldsContainer.melds
        val team = eventualSouthPlayerTeam()!!
        return meldsContainer.melds.filter { meld -> !team.owns(meld) }
    }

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

    fun playerCreatedMelds(player: CPlayer): List<CMeld> {
        return meldsContainer.melds.filter { meld -> player.owns(meld) }
    }

    fun setBrokenMeld(meldUID: MeldUUID) {
        // An unknown UUID yields -1, and indexing with it throws.
        val  index = meldsContainer.melds.indexOfFirst { meld -> meld.uuid == meldUID }
        meldsContainer.melds[index].setBrokenMeld()
    }

    fun setNotBrokenMeld(meldUID: MeldUUID) {
        val index = meldsContainer.melds.indexOfFirst { meld -> meld.uuid == meldUID }
        meldsContainer.melds[index].setNotBrokenMeld()
    }

    /**
     * True when a lone joker or pinella in a meld sits in the wrong place. In a set it must be the
     * last card. In a sequence it may be first only when the last card is an ace.
     */
    fun areThereJokersNeedingToBeMovedAtTheirRightLocationInMeld(): Boolean {
        meldsContainer.melds.forEach { meld ->

            val uniqueJokerOrPinella = meld.uniqueJokerOrPinellaUsedAsJoker()
            uniqueJokerOrPinella?.let { jokerOrPinella ->
                if (meld.isSet) {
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
}
