package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.utils.ologMovesExecutor
import java.util.ArrayList

data class CGame(

    internal var players: List<CPlayer>,
    internal var smallStocks: List<CSmallStock>,
    internal var discardPile: CDiscardPile,
    internal var infos: CGameInfos,
    var shuffledCardsIDsOnline: ArrayList<String>?,
    internal var pack: CPack,
    internal var lastPlayerMovedBeforeDiscarding: String?,
    internal var lastPlayerMovedBeforeTakingCardFromSmallStockIndex: Int?,
    internal var lastOtherPlayerExecutedMoveType: CPlayerMoveType?,
    var focusOnMeldContainingCardUID: Byte?,
    var focusScrollViewOnMeld_meldAtIndex: Int?,

) {



    // Applies the given move to the game state, then tidies up the melds.
    private fun execute(move: CPlayerMove){
        // A null version is logged as -1.
        ologMovesExecutor("*** CGame.execute g.version=${infos.version?:-1} move: ${move.debugDescription}")
        // Both focus fields are cleared before every move, so a focus request lasts for one move
        // only. The focusScrollViewOnMeld branch sets them again after this reset.
        focusOnMeldContainingCardUID = null
        focusScrollViewOnMeld_meldAtIndex = null
        when (move.type){
            CPlayerMoveType.attachCardToMeld -> {
                // Every branch force-unwraps the fields its move type needs. A move missing one of
                // them throws NullPointerException before that branch changes anything. Fields
                // passed without !! may be null.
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
            // Changes no state here, but it still goes through the move bookkeeping, cleanup and
            // sorting below.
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
                sortSouthHand(move.type)
                // The notification is sent only after the hand is sorted. A null id is passed when
                // there is no south player.
                GameManager.notifyToRemoteDevicesAPlayerIsMovingCardsInHandIfNecessary(eventualSouthPlayer?.playerID)
            }
            CPlayerMoveType.moveCardInHand -> {
                moveCardsInHand(cardsToBeMoved = move.moveCardInHand_cardsToBeMoved!!, destinationCard = move.moveCardInHand_destinationCard, moveToLeftElseToRight = move.moveCardInHand_moveToLeftElseToRight!!, playerID = move.moveCardInHand_playerID!!)
                // The notification is sent only for a moveCardInHand move. Remote-hand moves and
                // moveCardToHand moves send none.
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
                // shuffledCardsIDsOnline must already be non-null here, or this throws. Each move
                // appends one string.
                shuffledCardsIDsOnline!!.add(move.shuffledCardsForNextSmazzataOnline_shuffledCards!!)
            }
        }
        // currentPlayer is read after the move has been applied. Only a move by someone other than
        // a human player on this device is remembered; a local move clears the record.
        if (currentPlayer.isHumanPlayerOnThisDevice) {
            lastOtherPlayerExecutedMoveType = null
        }else{
            lastOtherPlayerExecutedMoveType = move.type
        }
        // Runs after every move type, including passTurnToNextPlayer and focus moves. Cleanup
        // happens before sorting, so melds that are about to be dropped are never sorted.
        cleanupTemporaryMeldsWhichAllCardsAreUsedInOtherMeldsOrInCurrentPlayerHand()
        sortMeldCardsIfNecessary()
    }



    // Counts the cards in every zone of the table; temporary melds are not counted.
    fun cardsCounters(): CardsCounters {
        val packCount = pack.cards.size
        val smallStocksCount = smallStocks.sumOf { it.cards.size }
        val discardPileCount = discardPile.cards.size
        // Hand sizes are listed in the same order as players.
        val handsArray = ArrayList<Int>()
        var handsSum = 0
        players.forEach {
            handsArray.add(it.hand.size)
            handsSum += it.hand.size
        }
        // Temporary melds are left out of both meldsCount and the total.
        val meldsCount = melds.filter { !it.temporary }.sumOf { it.cards.size }
        // The total adds every zone. For example, pack 40, small stocks 22, discard pile 1, four
        // hands of 11, and melds 0 give 40 + 22 + 1 + 44 + 0 = 107.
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



}
