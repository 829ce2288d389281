package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.meldsutils.MeldsCheckerResult
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.freeJokersOrPinellasLocation
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_reload_online_match_instead_of_crashing
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.RemoteEventLogger
import kotlin.math.abs

class CGame(
    private var players: List<CPlayer>,
    private var currentPlayerIndex: Int,
    private var meldsContainer: MeldsContainer,
    private var infos: CGameInfos,
) {
    fun attach(incards: List<Byte>, toMeldContainingCardUID: Byte, atPosition: AttachCardPosition, colorAssignedToCardIfJoker: CCardColor, valueAssignedToCardIfJoker: CCardValue) {
        // If none of the given UIDs resolve to cards, nothing happens.
        val cardsToBeAttached = incards.let { cards(it) }.ifEmpty { return }
        val meldContainingCardToBeAttachedWhere = eventualMeldContaining(toMeldContainingCardUID) ?: return
        // The target meld is tracked by uuid because removing or splitting the source meld below
        // can shift indices in melds.
        val meldContainingCardToBeAttachedWhereUUID = meldContainingCardToBeAttachedWhere.uuid ?: return

        // The source container is read from the first card only. All attached cards are treated as
        // coming from that same container.
        val cardToBeAttachedContainer = cardContainedIn(cardsToBeAttached.first().UID)

        //Track card remove from it's container
        when (cardToBeAttachedContainer) {
            CCardContainerType.southPlayerHand -> {
                cardsToBeAttached.forEachIndexed { i, card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUIDToBeRemovedFromHand = card.UID,
                            debugTag = "attach_from_southPlayerHand",
                        )

                    // Marks each card as taken from the south hand during the current turn.
                    cardsToBeAttached[i].takenFromSouthPlayerHandDuringCurrentTurn = true
                }
            }

            CCardContainerType.meld -> {
                // Several cards taken from a meld must form that whole meld, so the source meld is
                // dropped entirely. Any other count is fatal.
                if (cardsToBeAttached.size > 1) {
                    val meldRemovedFromCards2 = meldContaining(cardUID = cardsToBeAttached.first().UID)

                    if (meldRemovedFromCards2.cards.size != cardsToBeAttached.size) {
                        onmFatalError("Unmanaged Execution Path, are we moving multiple cards from a meld? this is not permitted by meld gestures, how is it possibile I'm in this exec path?")
                    }

                    meldsContainer.removeAt(melds.indexOf(element = meldRemovedFromCards2))
                } else {
                    // A single card is freed from its meld, which may split that meld.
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
                            cardUIDToBeRemovedFromHand = card.UID,
                            debugTag = "attach_from_otherPlayerHand",
                        )
                }
            }

            else -> {
                val message = "Unmanaged source container $cardToBeAttachedContainer"
                val params = mapOf("message" to message)
                // Online matches are reloaded instead of crashing when the setting allows it
                if (Settings.onmd_android_reload_online_match_instead_of_crashing && infos.isOnlineGame) {
                    RemoteEventLogger.logEvent("unmanagedSourceContainer", params, true)
                    ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
                } else {
                    // The support report is sent first, and the fatal error is raised from its
                    // callback.
                    ContactSupportManager.silentlySendOfflineEventualGameToSupportIfNecessary(message) {
                        onmFatalError(message, params)
                    }
                }
            }
        }

        //assign the JOKER card a value
        var alreadyHasAtLeastOneJoker = false
        // Only the first joker or pinella among the attached cards takes the caller's color and
        // value. Any later one is reset to notAssigned.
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
        if (meldIndexToBeChanged == -1) {
            return
        }

        when (atPosition) {
            AttachCardPosition.insertAtBegin -> {
                // Prepending the reversed list keeps the attached cards in their given order, e.g.
                // [A,B] becomes A,B,... at the front of the meld.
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
            // An unknown position is fatal, and the cards have already been taken from their
            // source container by this point.
            AttachCardPosition.unknown -> {
                onmFatalError("How to manage this case? every position is the good one?")
            }
        }

        fixEventualJokerLocationInEventualSetIfNecessary(
            meldIndex = meldIndexToBeChanged,
        )
    }

    /**
     * This only acts when the location setting is not "free", twos can also be pinelle, and a meld
     * may hold at most one joker. Otherwise the meld is left as it is.
     */
    private fun fixEventualJokerLocationInEventualSetIfNecessary(meldIndex: Int) {
        // Moves the only joker or pinella used as joker of a set to the configured end
        if (Settings.freeJokersOrPinellasLocation == "free") {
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

            // If the set has no single joker or pinella used as joker, the set is left unchanged.
            val uniqueJokerOrPinellaUsedAsJoker = meld.uniqueJokerOrPinellaUsedAsJoker() ?: return
            meld
                .removeCard(
                    cardUID = uniqueJokerOrPinellaUsedAsJoker.UID,
                )
            // "lowerValue" puts the joker at the end of the set. Any other non-free value puts it
            // at position 0.
            if (Settings.freeJokersOrPinellasLocation == "lowerValue") {
                meld
                    .append(
                        card = uniqueJokerOrPinellaUsedAsJoker,
                    )
            } else {
                meld
                    .insert(
                        card = uniqueJokerOrPinellaUsedAsJoker,
                        position = 0,
                    )
            }
        }
    }

    private fun attachReorderingMeld(incards: List<Byte>, toMeldContainingCardUID: Byte) {

        val cardsToBeAttached = cards(incards).ifEmpty { return }
        val meldContainingCardToBeAttachedWhere = eventualMeldContaining(toMeldContainingCardUID) ?: return
        val meldContainingCardToBeAttachedWhereUUID = meldContainingCardToBeAttachedWhere.uuid ?: return

        val cardToBeAttachedContainer = cardContainedIn(cardsToBeAttached.first().UID)

        //Track card remove from it's container
        when (cardToBeAttachedContainer) {
            // The source container is handled as in attach, except that meld cards are always
            // freed one by one.
            CCardContainerType.southPlayerHand -> {
                cardsToBeAttached.forEachIndexed { i, card ->
                    players[currentPlayerIndex]
                        .takeFromHand(
                            cardUIDToBeRemovedFromHand = card.UID,
                            debugTag = "attachReorderingMeld_from_southPlayerHand",
                        )

                    cardsToBeAttached[i].takenFromSouthPlayerHandDuringCurrentTurn = true
                }
            }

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
                            cardUIDToBeRemovedFromHand = card.UID,
                            debugTag = "attachReorderingMeld_from_otherPlayerHand",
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

        var currMeld = melds[meldIndexToBeChanged]
        // The new cards go after the meld's cards. The checker may return them in a different
        // order.
        var allPlayableCards = currMeld.cards + cardsToBeAttached

        // The double-bang throws if no melds checker is set.
        var checkOnAllPlayableCardsResult: MeldsCheckerResult? = GameManager.meldsChecker!!.isValidPartialOrCompleteMeldAlsoReorderingInputCards(
            cardsToBeChecked = GeneratorDataFactory.buildECards(cards = allPlayableCards),
        )

        if (checkOnAllPlayableCardsResult.ok) {
            // When the checker reordered the cards, a new meld is built in its order. Otherwise
            // the existing meld keeps its order and the cards are appended.
            if (checkOnAllPlayableCardsResult.cardsOrderChanged) {
                currMeld = CMeld()
                GeneratorDataFactory.buildCCards(
                    cards = checkOnAllPlayableCardsResult.cards!!,
                ).forEach { cardToBeMoved ->
                    currMeld.append(card = cardToBeMoved)
                }
            } else {
                currMeld.append(
                    cards = cardsToBeAttached,
                )
            }
        } else {
            // Only Burraco Italiano retries with a joker moved to the other end. Other games stop
            // with a fatal error.
            if (CurrGame.isBurracoItaliano()) {
                // A joker or pinella at one end of the meld is moved to the other end before attaching
                val jokerAtBeginningEndCase = if (currMeld.cards.size <= 2) {
                    onmFatalError("Must Create A Valid Meld")
                } else {
                    if (currMeld.cards.first()
                            .isStrictJoker() && currMeld.cards.last()
                            .isPinella()
                    ) {
                        true
                    } else if (currMeld.cards.first()
                            .isPinella() && currMeld.cards.last()
                            .isStrictJoker()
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

                // When true, the first card is rotated to the end and the new cards follow it,
                // e.g. [J,5,6] + [7] gives [5,6,J,7]. When false, the last card is rotated to the
                // front and the new cards go before it, e.g. [5,6,J] + [4] gives [4,J,5,6].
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

                allPlayableCards = playableCardsSorted
                checkOnAllPlayableCardsResult = GameManager.meldsChecker?.isValidPartialOrCompleteMeldAlsoReorderingInputCards(
                    cardsToBeChecked = GeneratorDataFactory.buildECards(cards = allPlayableCards),
                )

                if (checkOnAllPlayableCardsResult == null || !checkOnAllPlayableCardsResult!!.ok) {
                    onmFatalError("Must Create A Valid Meld")
                }

                // After a successful retry, the meld is always rebuilt in the checker's order.
                currMeld = CMeld()
                currMeld.append(
                    cards = GeneratorDataFactory.buildCCards(
                        cards = checkOnAllPlayableCardsResult!!.cards!!,
                    ),
                )
            } else {
                onmFatalError("Must Create A Valid Meld")
            }
        }

        currMeld.resetJokers()

        meldsContainer.setMeldAtIndex(
            meld = currMeld,
            index = meldIndexToBeChanged,
        )

        fixEventualJokerLocationInEventualSetIfNecessary(
            meldIndex = meldIndexToBeChanged,
        )
    }

    fun moveCardInMeld(
        cardToBeMovedUID: Byte,
        destinationCardUID: Byte,
        movePreferablyAfterElseBeforeDestinationCard: Boolean,
    ) {
        var meldModified = meldContaining(cardUID = cardToBeMovedUID)
        val meldIndexToBeChanged = melds.indexOfFirst {
            it.uuid == meldModified.uuid
        }

        assert(meldModified.contains(cardWithUID = cardToBeMovedUID))
        assert(meldModified.contains(cardWithUID = destinationCardUID))

        val cardToBeMovedIndex = meldModified.cards.indexOfFirst {
            it.UID == cardToBeMovedUID
        }
        val cardDestinationOfCardToBeMovedIndex = meldModified.cards.indexOfFirst {
            it.UID == destinationCardUID
        }

        // True when the moved card currently sits to the right of the destination.
        val cardToBeMovedPreferablyGoingRight = cardToBeMovedIndex > cardDestinationOfCardToBeMovedIndex
        val cardsHaveNoOtherCardsBetween = abs(cardToBeMovedIndex - cardDestinationOfCardToBeMovedIndex) == 1

        if (meldModified.cards.size == 2) {
            // If the card already sits on the requested side of the destination, nothing changes.
            // Otherwise the two cards are swapped.
            if (cardToBeMovedPreferablyGoingRight == movePreferablyAfterElseBeforeDestinationCard) {
                return
            }

            meldModified.swapCard(
                indexA = cardToBeMovedIndex,
                indexB = cardDestinationOfCardToBeMovedIndex,
            )
        } else if (meldModified.isSet()) {
            // In a set, adjacent cards are swapped. Non-adjacent cards are removed and reinserted
            // next to the destination.
            if (cardsHaveNoOtherCardsBetween) {
                if (cardToBeMovedPreferablyGoingRight == movePreferablyAfterElseBeforeDestinationCard) {
                    return
                }

                meldModified.swapCard(
                    indexA = cardToBeMovedIndex,
                    indexB = cardDestinationOfCardToBeMovedIndex,
                )
            } else {
                val removedCard = meldModified
                    .removeCard(
                        cardUID = cardToBeMovedUID
                    ).removedCard

                // The destination index is read after removal, so it already reflects the shift
                // caused by taking the moved card out.
                val insertAt = meldModified.cards.indexOfFirst {
                    it.UID == destinationCardUID
                }

                if (movePreferablyAfterElseBeforeDestinationCard) {
                    // When the destination is the last card, the removed card is appended to the
                    // end.
                    if (insertAt == meldModified.cards.size - 1) {
                        meldModified.append(card = removedCard)
                    } else {
                        meldModified.insert(
                            card = removedCard,
                            position = insertAt,
                        )
                    }
                } else {
                    meldModified.insert(
                        card = removedCard,
                        position = insertAt,
                    )
                }
            }
        } else {
            // In a sequence, only a move from one end to the opposite end is handled. Every other
            // move returns without storing anything.
            val cardToBeInsertedToTheLeftPosition = cardToBeMovedIndex == 0 && cardDestinationOfCardToBeMovedIndex == meldModified.cards.lastIndex
            val cardToBeInsertedToTheRightPosition = cardToBeMovedIndex == meldModified.cards.lastIndex && cardDestinationOfCardToBeMovedIndex == 0

            if (cardToBeInsertedToTheLeftPosition) {
                val removedCard = meldModified
                    .removeCard(
                        cardUID = cardToBeMovedUID
                    ).removedCard

                meldModified.append(card = removedCard)

                run {
                    // If the meld is not a sequence after the move, the method returns before
                    // setMeldAtIndex.
                    if (meldModified.isSequenceWithoutReorderingCards()) {

                        // A joker or pinella moved to the other end loses its assigned value and
                        // color.
                        if (removedCard.isJokerOrPinella()) {
                            meldModified
                                .assign(
                                    newValue = CCardValue.notAssigned,
                                    newColor = CCardColor.notAssigned,
                                    cardUID = meldModified.cards.lastIndex,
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
                                    newValue = CCardValue.notAssigned,
                                    newColor = CCardColor.notAssigned,
                                    cardUID = 0,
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
     * The double-bang throws if no meld contains the card.
     */
    fun meldContaining(cardUID: Byte): CMeld {
        return meldsContainer.melds.firstOrNull { meld ->
            meld.cards.any { card -> card.UID == cardUID }
        }!!
    }

    /**
     * Returns -1 when no meld contains the card.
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
     * Creates a one-card meld and inserts it at the given index.
     */
    fun addNewMeld(card: CCard, index: Int) {
        val meld = CMeld()
        meld.append(card)
        add(meld, index)
    }

}
