package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.onmFatalError
import kotlin.math.abs

class CGame {
    var players = mutableListOf<CPlayer>()
    var currentPlayerIndex = 0
    lateinit var  meldsContainer : MeldsContainer
    lateinit var infos : CGameInfos

    /**
     * lateinit, so reading it before the first qualifying joker take throws.
     */
    lateinit private var temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd : List<CMeld>

    fun split(sourceMeldContainingCardUID: Byte, insertingCardUIDs: List<Byte> ) {

        // An empty list returns before anything changes.
        if ( insertingCardUIDs.size == 0 )
            return

        // The container is judged only from the first UID, so every inserting card must sit in the
        // same container.
        val container = cardContainedIn(insertingCardUIDs.first())

        // UIDs of the cards taken from the south player hand, and all the inserted cards
        val insertedUIds = mutableListOf<Byte>()
        val insertedCards = mutableListOf<CCard>()

        var sourceMeldContainingCardIndex = -1

        when (container) {

            CCardContainerType.southPlayerHand -> {

                for (uid in insertingCardUIDs) {

                    // If takeFromHand returns null, the UID is still recorded below but no card is
                    // inserted.
                    val updatedCard =  players[currentPlayerIndex].takeFromHand(uid, cardPosition = "split_from_southPlayerHand")

                    insertedUIds.add(uid)

                    updatedCard?.let {
                        insertedCards.add(updatedCard)
                    }
                }

            }

            CCardContainerType.meld -> {

                // Only the first meld holding the first card is used; all inserting cards are
                // removed from it.
                val meldsContainingTheCards = meldsContaining(cardUID = insertingCardUIDs.first())

                val ncontainedIn = meldsContainingTheCards.size

                val sourceAndDestinationMeld = meldsContainingTheCards.first()

               val sourceMeldIndex = melds.indexOfFirst { it.uuid  == sourceAndDestinationMeld.uuid }

                for (uid in insertingCardUIDs) {

                    val removeOutput = melds[sourceMeldIndex].removeCard(uid)

                    insertedCards.add(removeOutput.removedCard)
                }

                // A meld left empty is dropped, which shifts meld indexes. This is why the source
                // meld and its index are looked up again by UID below.
                if ( melds[sourceMeldIndex].cards.size == 0 )
                    meldsContainer.removeAt(sourceMeldIndex)

            }

            CCardContainerType.discardPile -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            CCardContainerType.smallStock -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            CCardContainerType.pack -> onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")

            // These cards are taken from the current player's hand but not recorded in
            // insertedUIds, so they are not flagged as taken from the south hand.
            CCardContainerType.otherPlayerHand -> {

                for (uid in insertingCardUIDs) {
                    val updatedCard = players[currentPlayerIndex].takeFromHand(uid, cardPosition = "split_from_otherPlayerHand")
                    updatedCard?.let {
                        insertedCards.add(updatedCard)
                    }
                }

            }

            CCardContainerType.notfound -> {
                onmFatalError("Unexpected Execution Path firstInsertingCardInfos.container = ${container}")
            }

        }

        // Looked up only after the inserting cards have left their meld, because that removal may
        // have shifted meld positions.
        val sourceAndDestinationMeld = meldContaining(cardUID = sourceMeldContainingCardUID)

        for ( (idx, card) in sourceAndDestinationMeld.cards.withIndex() ) {

            if ( card.UID == sourceMeldContainingCardUID ) {
                sourceMeldContainingCardIndex = idx
                break

            }

        }

        val splittingCard = sourceAndDestinationMeld.cards[sourceMeldContainingCardIndex]

        val splitBehavior: Boolean

        // Outside manipulation rummy the splitting card must have a card on both sides; a first or
        // last position throws here. Split after (true) sends the inserted cards behind the
        // splitting card, and split before (false) sends them in front of it. Previous-card checks
        // take priority over next-card checks.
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
                    // No neighbour was placed this turn, so the split is reported. Online, with
                    // the reload setting on, the match is reloaded; otherwise the game goes to
                    // support and then a fatal error is raised.
                    splitBehavior = false

                    val logParams = mapOf("message" to "Why am I splitting on a non manipultation rummy on cards that are not splittable?",
                        "sourceMeld" to "${sourceAndDestinationMeld.description}",
                        "sourceMeldSplitCard" to "${splittingCard.description}",
                        "sourceMeldPreviousCard" to "${previousCard.description}",
                        "sourceMeldSplitCard" to "${splittingCard.description}" )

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

            // In manipulation rummy the split is always after the splitting card.
            splitBehavior = true
        }




            val newMeld = CMeld()
           val sourceAndDestinationMeldIndex = indexOfMeldContaining(sourceMeldContainingCardUID)

            if ( splitBehavior )   {
                // Split After

                for (sourceMeldCard in sourceAndDestinationMeld.cards.subList(0, sourceMeldContainingCardIndex + 1))
                {
                    newMeld.append(sourceMeldCard)
                }

                // Cards are removed by iterating newMeld.cards rather than the source meld's own
                // list, so the list being walked is never the one being modified.
                for ( sourceMeldCard in newMeld.cards ) {
                    sourceAndDestinationMeld.removeCard(sourceMeldCard.UID)
                }


                val insertedCardsSorted = insertedCards.sortedBy { it.value.cValue }

               // The inserted cards are sorted ascending, then reversed unless the highest is one
               // away from the first remaining card. Example: inserting 3 and 4 before a 5 gives
               // |4-5| = 1, so the order stays 3, 4, 5.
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

            // Here the first remaining card is the splitting card. Example: with newMeld holding 2
            // and 3, splitting card 6 and inserted 4 and 5, |5-6| = 1, so newMeld becomes 2, 3, 4,
            // 5. last() throws if no card was actually collected.
            if ( abs(insertedCardsSorted.last().value.cValue - sourceAndDestinationMeld.cards.first().value.cValue) == 1 ) {
                //insertedCards are dropped AscendingOver the first element of source list
               newMeld.append(insertedCardsSorted)

            } else {
              newMeld.append(insertedCardsSorted.reversed())
            }


        }


        // Inserting at the source meld's old index places the new half just before the remaining
        // half.
        meldsContainer.insert(newMeld,sourceAndDestinationMeldIndex)

        // Jokers and pinellas in both halves lose their value and colour, since their old
        // neighbours no longer hold.
        for ( (idx,meldCard) in newMeld.cards.withIndex() ) {
            if ( meldCard.isJokerOrPinella ) {
                newMeld.assign(CCardValue.notAssigned, CCardColor.notAssigned, idx)
            }

            if ( insertedUIds.contains(meldCard.UID) ) {
                newMeld.setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn(idx)

            }

        }

        for ((idx, meldCard) in sourceAndDestinationMeld.cards.withIndex()) {

            if ( meldCard.isJokerOrPinella ) {
                sourceAndDestinationMeld.assign(CCardValue.notAssigned, CCardColor.notAssigned, idx)

            }

            if ( insertedUIds.contains(meldCard.UID) ) {
                sourceAndDestinationMeld.setMeldCardTakenFromSouthPlayerHandDuringCurrentTurn(idx)


            }

        }



        // Each half gets its table location from the centre of its current card views.
        val sourceMeldCenter = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(sourceAndDestinationMeld.cards)

        meldsLocations.setLocation(sourceMeldCenter,sourceAndDestinationMeld.uuid)

        val addedMeldCenter = MeldsRenderer.detectCenterOfCardsViewsOnTheTable(newMeld.cards)

        meldsLocations.setLocation(addedMeldCenter,newMeld.uuid)




    }

    fun takeFromMeld (joker: Byte, usingCard: Byte) {

        // A using card UID of 127 means no replacing card: the joker is just freed
        if ( usingCard == 127.toByte() )  {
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

        // The joker's assigned colour and value are cleared before it leaves the meld.
        theJokerCard?.setColorAssignedIfJoker(CCardColor.notAssigned)
        theJokerCard?.setValueAssignedIfJoker(CCardValue.notAssigned)

        /*
        Make snapshot copy of melds before lost the ability to be able to take jokers from opened melds,
        for which the can't be manipulated till the end of the turn.
         */

        if ( eventualCurrentPlayer?.isHumanPlayerOnThisDevice != true ) {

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
            // The snapshot is only taken for a local human who opened during this turn, when
            // opening needs points and jokers may only be taken once opened. Only the first such
            // take in the turn records it, so later takes keep the melds from before the first
            // one.
            if ( !playerTurnHasAlreadyTakenJokerFromMeldBefore ) {
                temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = currentPlayerCreatedMelds().map { it.temporaryCopy() }
            }

        }

        // The container is read before any move, because the steps below relocate the using card.
        val usingCardContainerType = cardContainedIn(usingCard)

        val eventualUsingCardInstance = eventualCard(usingCard)

        // An unknown using card is treated like UID 127: the joker is only freed.
        if (eventualUsingCardInstance == null) {
            freeCardFromMeld(joker) //and return

        } else {

            if ( usingCardContainerType == CCardContainerType.otherPlayerHand
                || usingCardContainerType == CCardContainerType.southPlayerHand )   {

                if ( usingCardContainerType == CCardContainerType.southPlayerHand ) {
                    eventualUsingCardInstance.takenFromSouthPlayerHandDuringCurrentTurn = true

                }

                // The using card goes straight into the meld, and the joker is placed alone in a
                // new meld ahead of the joker's meld instead of going to the hand.
                if ( Settings.useImmediatelyJokersTakenFromMeld && Settings.isAManipulationRummyGame ) {


                    players[currentPlayerIndex].removeFromHand(eventualUsingCardInstance)

                    melds[theJokerMeldIndex].replaceCard(theJokerMeldCardIndex, eventualUsingCardInstance)

                    // Human players get an unsorted meld; other players get one sorted by value.
                    val splittedMeld = if ( GameManager.game.currentPlayer.isHuman ) {
                        CMeld()
                    } else {
                        CMeld(immediatelySortByValue = true)
                    }

                    splittedMeld.append(theJokerCard!!)

                    meldsContainer.insert(splittedMeld,theJokerMeldIndex)


                } else {

                    // Otherwise the joker takes the hand slot the using card held.
                    val usingCardInHandAtIndex = currentPlayer.hand.cards.indexOfFirst { it.UID == eventualUsingCardInstance.UID }

                    if ( usingCardInHandAtIndex == -1 ) {

                        val logParams = mapOf("joker" to "${joker}",
                            "usingCard" to "${usingCard}")


                        if ( Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame ) {

                            RemoteEventLogger.logEvent("MISSING_CARD_IN_HAND_INDX:takeFromMeld",logParams,true)
                            ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()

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
                // The return keeps the lone-joker meld below from being created after a swap with
                // the hand.
                return

            } else {

                freeGeneratingEventualSplit(eventualUsingCardInstance.UID, meldContaining(eventualUsingCardInstance.UID).uuid)



                // Freeing the using card can add or remove melds, so the joker meld's index is
                // looked up again by uuid instead of reusing the earlier one.
                val theJokerMeldIndex = melds.indexOfFirst { meld ->
                    meld.uuid == theJokerMeld.uuid
                }

                if ( theJokerMeldIndex == -1 ) onmFatalError("MISSING_MELD_INDEX_UPDATED_takeFromMeld",
                    mapOf("joker" to "${joker}", "usingCard" to "${usingCard}"))

                // The card index found before the free is reused here, so the free must leave the
                // joker's position within its own meld unchanged.
                melds[theJokerMeldIndex].replaceCard(theJokerMeldCardIndex, eventualUsingCardInstance)


                if ( !Settings.isAManipulationRummyGame ) {

                if ( eventualCurrentPlayer?.gameTableLocation == CPlayerGameTablePosition.south
                        && eventualCurrentPlayer?.isHumanPlayerOnThisDevice == true)
                {
                    theJokerCard!!.jokerOrPinellaFromMeldTakenForSubstitution = true

                    val cardsinHandCount = eventualCurrentPlayer?.hand?.size ?: 0

                    // The joker goes to the middle of the hand. Example: 7 cards gives index 3; an
                    // empty hand appends it.
                    val middleCardIndex = if ( cardsinHandCount > 0 ) cardsinHandCount / 2 else -1

                    if ( middleCardIndex > -1 ) {

                        // When the middle index is the last slot or beyond, the joker is appended
                        // instead. Example: 2 cards gives index 1, which is not below 1.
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

            // In all other cases the joker sits alone in a new unsorted meld, inserted at the
            // joker meld's re-read index.
            val meld = CMeld() //Don't immediately sort by value

            theJokerCard?.let {
                meld.append(it)
            }


                meldsContainer.insert(meld,theJokerMeldIndex)


            }



        }


    }

}
