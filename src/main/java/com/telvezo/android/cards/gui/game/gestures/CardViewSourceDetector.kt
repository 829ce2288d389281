/*
 * Decides, from the shared game in GameManager and the rule Settings, whether the local south
 * player may touch, double-tap or drag a card view, and which cards a drag then carries. Each
 * check finds the card's container by its UID and answers with a small result object. That
 * object's extra flag marks a refusal caused by the player having already taken a card into the
 * hand, so callers can tell it apart from other refusals. newSource records the view's starting
 * scale and position and fills a CardViewSource for that container. extendSourceIfPossible may
 * later widen that list, in the hand by asking the melds checker which neighbours still form a
 * valid partial or complete meld.
 */
package com.telvezo.android.cards.gui.game.gestures

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.discardPile
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.meld
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.notfound
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.otherPlayerHand
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.pack
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.smallStock
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType.southPlayerHand
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus.playerTurnInProgress
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition.south
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerHand
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.CardViewCanBeTouchedResult.Companion.canBeTouched
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.CardViewCanBeTouchedResult.Companion.canBeTouchedIf
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.CardViewCanBeTouchedResult.Companion.cannotBeTouched
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.DoubleTapAdmittedResult.Companion.doubleTapNotAdmitted
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult.Companion.canBeMoved
import com.telvezo.android.cards.gui.game.gestures.CardViewSourceDetector.ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult.Companion.cannotBeMoved
import com.telvezo.android.cards.gui.jokermanager.JokerManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.utils.ologGestureProcessor

/** Finds by where a card view was taken */
object CardViewSourceDetector {
    /**
     * Admits a double tap only while south's turn is in progress and south is human on this
     * device; the card's container then picks the rule, and every other container is refused.
     */
    fun doubleTapAdmitted(cardView: CardView): DoubleTapAdmittedResult {
        // No game or no current player means no double tap; both are read once here and reused
        // below.
        val eventualGame = GameManager.eventualGame ?: return doubleTapNotAdmitted()

        val eventualCurrentPlayer = eventualGame.eventualCurrentPlayer ?: return doubleTapNotAdmitted()

        if (!eventualGame.infos.gameIsInProgress) {
            return doubleTapNotAdmitted()
        }

        if (eventualGame.infos.substatus != playerTurnInProgress) {
            return doubleTapNotAdmitted()
        }

        // A missing south player passes this check; only a south player that is not human on this
        // device blocks the tap.
        val eventualSouthPlayer = eventualGame.eventualSouthPlayer
        if (eventualSouthPlayer != null && !eventualSouthPlayer.isHumanPlayerOnThisDevice()) {
            return doubleTapNotAdmitted()
        }

        val cardContainedIn: CCardContainerType = eventualGame.cardContainedIn(cardView.cardUID)

        when(cardContainedIn) {

            // Pack and discard pile share one rule, refused once the player already drew this
            // turn, with the flag set so the caller knows why.
            pack,
            discardPile -> {
                return if (eventualCurrentPlayer.gameTableLocation == south && eventualCurrentPlayer.isHumanPlayerOnThisDevice()) {
                    val currentPlayerTurn = eventualGame.currentPlayerTurn
                    if (currentPlayerTurn.playerTookACardInHisHand()) {
                        doubleTapNotAdmitted(true)
                    }
                    else {
                        DoubleTapAdmittedResult.doubleTapAdmitted()
                    }
                } else doubleTapNotAdmitted()
            }

            // Hand cards are double-tappable whenever it is this device's south player's turn,
            // whether or not a card was already taken.
            southPlayerHand -> return if (eventualCurrentPlayer.gameTableLocation == south && eventualCurrentPlayer.isHumanPlayerOnThisDevice()) {
                 DoubleTapAdmittedResult.doubleTapAdmitted()
            } else doubleTapNotAdmitted()

            // Small stock cards are admitted only when the game says the current player must take
            // the small stock into the hand.
            smallStock -> {
                return if (eventualCurrentPlayer.gameTableLocation == south && eventualCurrentPlayer.isHumanPlayerOnThisDevice()) {
                    if (eventualGame.currentPlayerMustTakeSmallStockInHand()) {
                        DoubleTapAdmittedResult.doubleTapAdmitted()
                    } else doubleTapNotAdmitted()
                } else doubleTapNotAdmitted()
            }

            else -> return doubleTapNotAdmitted()
        }
    }

    /**
     * Answers the reverse of a permission, so the default canBeMoved means no block and is
     * returned when there is no game or no turn in progress. Only discard pile cards can ever be
     * blocked here.
     */
    fun thisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlay(
        cardView: CardView
    ): ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult {
        val eventualGame = GameManager.eventualGame ?: return canBeMoved()

        if (!eventualGame.infos.gameIsInProgress) {
            return canBeMoved()
        }

        if (eventualGame.infos.substatus != playerTurnInProgress) {
            return canBeMoved()
        }

        if (eventualGame.cardContainedIn(cardView.cardUID) == discardPile) {

            // A discard card is blocked when south is not human on this device, or when it is not
            // south's turn.
            val eventualSouthPlayer = eventualGame.eventualSouthPlayer

            if (eventualSouthPlayer != null && eventualSouthPlayer.isHumanPlayerOnThisDevice()) {
                if (eventualGame.eventualCurrentPlayer?.gameTableLocation == south) {

                    // On south's own turn the only block is a card already taken, which also sets
                    // the reason flag.
                    if (eventualGame.currentPlayerTurn.playerTookACardInHisHand()) {
                        return cannotBeMoved(true)
                    } else return canBeMoved()
                } else return cannotBeMoved()
            }

            return cannotBeMoved()
        }

        return canBeMoved()
    }

    /**
     * cannotBeMoved is true for a blocked card; becausePlayerAlreadyTookACardInHisHand is set only
     * by the call on south's turn after a draw.
     */
    data class ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult(val cannotBeMoved: Boolean, val becausePlayerAlreadyTookACardInHisHand: Boolean = false) {
        companion object {
            fun cannotBeMoved(playerAlreadyTookACardInHisHand: Boolean = false): ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult {
                return ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult(true,
                    playerAlreadyTookACardInHisHand)
            }

            fun canBeMoved()= ThisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlayResult(false)
        }
    }

    /**
     * Every refusal path returns cannotBeTouched; touching needs a game, a turn in progress, no
     * joker assignment dialog and a south player human on this device.
     */
    fun cardViewCanBeTouched(cardView: CardView): CardViewCanBeTouchedResult {
        val eventualGame = GameManager.eventualGame ?: return cannotBeTouched()

        if (!eventualGame.infos.gameIsInProgress) {
            return cannotBeTouched()
        }

        if (eventualGame.infos.substatus != playerTurnInProgress) {
            return cannotBeTouched()
        }

        // While the joker assignment dialog is shown no card at all can be touched.
        if (JokerManager.showingJokerAssignementDialog) {
            return cannotBeTouched()
        }

        val eventualSouthPlayer = eventualGame.eventualSouthPlayer

        if (eventualSouthPlayer != null && eventualSouthPlayer.isHumanPlayerOnThisDevice()) {
            val cardContainedIn = eventualGame.cardContainedIn(cardView.cardUID)
            val currentPlayer = eventualGame.eventualCurrentPlayer

            // South's own turn gets the per-container rules; on another player's turn only the
            // branch below applies.
            if (currentPlayer?.gameTableLocation == south) {

                when(cardContainedIn) {

                    // Only the top pack card, the last in pack.cards, can be touched, and only
                    // before a card was taken; for example with a pack of UIDs [4, 9, 2] only UID
                    // 2 qualifies.
                    pack ->
                    return if (eventualGame.currentPlayerTurn.playerTookACardInHisHand()) {
                                cannotBeTouched(true)
                            }
                            else {
                                canBeTouchedIf(eventualGame.pack.cards.lastOrNull()?.UID == cardView.cardUID)
                            }

                    // After a card was taken, discard cards stay touchable only where more than
                    // one card may be taken; otherwise the refusal carries the flag.
                    discardPile ->
                        return if (eventualGame.currentPlayerTurn.playerTookACardInHisHand()) {
                                if (Settings.canTakeMoreThanOneCardFromDiscardPile) canBeTouched() else cannotBeTouched(true)
                            }
                            else if (Settings.canTakeMoreThanOneCardFromDiscardPile) {
                                // With all-or-none any discard card is touchable, since the whole
                                // pile moves anyway.
                                if (Settings.mustTakeAllCardsOrNoneFromDiscardPile)
                                    canBeTouched()
                                else if (Settings.discardedJokerLocksDiscardPile)
                                    // With a joker lock a card is refused when it is a joker or a
                                    // joker lies after it in the pile.
                                    canBeTouchedIf(!eventualGame.discardPile.cardIsAJokerOrIsFollowedByAJoker(cardView.cardUID))
                                else canBeTouched()
                            } else canBeTouchedIf(eventualGame.discardPile.cards.lastOrNull()?.UID == cardView.cardUID)

                    southPlayerHand ->
                        return canBeTouched()

                    // Small stock cards need a card already taken and the duty to take the small
                    // stock; before drawing they are refused without the flag.
                    smallStock ->
                        return if (!eventualGame.currentPlayerTurn.playerTookACardInHisHand())
                                cannotBeTouched()
                            else
                                canBeTouchedIf(eventualGame.currentPlayerMustTakeSmallStockInHand())

                    // In manipulation rummy meld cards can be touched only before a card is taken;
                    // in other games only after.
                    meld ->
                        return if (Settings.isAManipulationRummyGame)
                            canBeTouchedIf(!eventualGame.currentPlayerTurn.playerTookACardInHisHand())
                        else canBeTouchedIf(eventualGame.currentPlayerTurn.playerTookACardInHisHand())

                    else -> return cannotBeTouched()
                }
            } else {
                // Off turn, hand cards stay touchable and discard cards follow the
                // more-than-one-card setting; everything else falls through to a refusal.
                if (cardContainedIn == southPlayerHand) {
                    return canBeTouched()
                } else if (cardContainedIn == discardPile) {
                    return canBeTouchedIf(Settings.canTakeMoreThanOneCardFromDiscardPile)
                }
            }

            return cannotBeTouched()
        }

        return cannotBeTouched()
    }

    /**
     * yes is the permission and no its negation; the flag is set only through
     * cannotBeTouched(true).
     */
    data class CardViewCanBeTouchedResult(val yes: Boolean, val isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand: Boolean = false) {
        val no: Boolean
            get() = !yes

        companion object {
            fun cannotBeTouched(isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand: Boolean = false): CardViewCanBeTouchedResult {
                return CardViewCanBeTouchedResult(yes = false, isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand = isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand)
            }

            fun canBeTouched(): CardViewCanBeTouchedResult {
                return CardViewCanBeTouchedResult(true)
            }

            /**
             * canBeTouchedIf never sets the flag, so a false test yields a plain refusal.
             */
            fun canBeTouchedIf(test: Boolean): CardViewCanBeTouchedResult {
                return CardViewCanBeTouchedResult(test)
            }
        }
    }

    /**
     * Same shape as CardViewCanBeTouchedResult, returned by doubleTapAdmitted.
     */
    data class DoubleTapAdmittedResult(val yes: Boolean, val isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand: Boolean = false) {
        val no: Boolean
            get() = !yes

        companion object {
            fun doubleTapNotAdmitted(isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand: Boolean = false): DoubleTapAdmittedResult {
                return DoubleTapAdmittedResult(yes = false, isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand = isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand)
            }

            fun doubleTapAdmitted(): DoubleTapAdmittedResult {
                return DoubleTapAdmittedResult(true)
            }
        }
    }

    /**
     * Uses GameManager.game directly, so a game must exist; the container is fixed once and
     * decides how cards are gathered.
     */
    fun newSource(cardView: CardView): CardViewSource {
        val myGame = GameManager.game
        val source = CardViewSource(cardView, myGame.cardContainedIn(cardView.cardUID))

        // The starting scale and position are saved before any card is gathered, for later use in
        // the pan gesture.
        cardView.panStartingScaleX = cardView.scaleX
        cardView.panStartingScaleY = cardView.scaleY
        cardView.panStartingX = cardView.x
        cardView.panStartingY = cardView.y

        when(source.container) {

            // allCardsMap must hold the card's UID, or the !! throws.
            pack -> source.cards.add(myGame.allCardsMap[cardView.cardUID]!!)

            discardPile -> {
                if (Settings.canTakeMoreThanOneCardFromDiscardPile) {
                    if (Settings.mustTakeAllCardsOrNoneFromDiscardPile) {
                        // All-or-none takes the whole pile whichever card was touched.
                        source.cards.addAll(myGame.discardPile.cards)
                    } else {
                        // Otherwise the touched card and every card from it onward are taken.
                        source.cards.addAll(myGame.discardPile.allCardsStartingFrom(cardView.cardUID))
                    }
                } else source.cards.add(myGame.allCardsMap[cardView.cardUID]!!)
            }

            // The whole small stock that holds the card moves as one source.
            smallStock ->
                source.cards.addAll(myGame.smallStockContaining(cardView.cardUID).cards)

            meld -> {
                val meld = myGame.meldContaining(cardView.cardUID)

                // In team games a meld owned by the current player's team is handled as the
                // player's own; any other meld adds all its cards.
                if (Settings.hasTeams) {
                    val myTeam = myGame.currentPlayerTeam()
                    if (myTeam.owns(meld)) {
                        processCurrentPlayerMeld(cardView, source, meld)
                    } else {
                        //cannot be touched
                        source.cards.addAll(meld.cards)
                    }
                } else {
                    processCurrentPlayerMeld(cardView, source, meld)
                }
            }

            southPlayerHand ->
                source.cards.add(myGame.allCardsMap[cardView.cardUID]!!)

            otherPlayerHand -> source.cards.add(myGame.allCardsMap[cardView.cardUID]!!)

            // An unknown container leaves the list empty, which extendSourceIfPossible's hand
            // branch would fail on through first().
            notfound -> { }
        }

        // Logs the container, card count and cards for gesture tracing.
        ologGestureProcessor(" CardViewSourceDetector.newSource result->container=${source.container} ->cards.size=${source.cards.size} ->side=${source.cards}")

        return source
    }

    /**
     * Manipulation rummy drags the single touched card. In regular rummy a card that was already
     * on a meld when the turn began drags the whole meld, while a card laid this turn moves alone.
     */
    private fun processCurrentPlayerMeld(view: CardView, source: CardViewSource, meld: CMeld) {
        val card = GameManager.game.allCardsMap[view.cardUID]!!
        if (Settings.isAManipulationRummyGame) { //manipulation rummy
            source.cards.add(card) //only one card
        } else {
            //regular rummy
            if (card.wasOnExistingMeldAtTurnBegin) {
                source.cards.addAll(meld.cards)
            } else {
                source.cards.add(card)//only one card
            }
        }
    }

    /**
     * Only meld and south hand sources are widened; every other container leaves the list as
     * newSource built it.
     */
    fun extendSourceIfPossible(source: CardViewSource) {
        when(source.container) {
            pack,
            discardPile -> {
                //not implemented
            }

            smallStock -> {
                //not implemented
            }

            meld -> {
                extendSourceWithContiguosMeldCardsIfPossible(source)
            }

            southPlayerHand -> extendSourceWithContiguosSouthPlayerHandCardsIfPossible(source)

            otherPlayerHand -> {
                //not implemented
            }

            notfound -> { }
        }
    }


    /**
     * Widens a hand source to the run of neighbours that still checks as a meld; source.cards must
     * not be empty.
     */
    private fun extendSourceWithContiguosSouthPlayerHandCardsIfPossible(source: CardViewSource) {
        val game = GameManager.game

        val hand: CPlayerHand = game.southPlayer.hand

        val touchedCard = source.cards.first()
        // The first source card is the touched one, and the search grows from it in both
        // directions.
        val eCards = mutableListOf(touchedCard)

        // look backwards
        var index = hand.cards.indexOfFirst { it.UID == touchedCard.UID }

        if (index > -1) {
            // Walks left, prepending one neighbour at a time. The first neighbour the checker
            // rejects is removed and the walk stops; for example in hand [A, B, C, D] touching C
            // tries [B, C] and then [A, B, C], and if that fails the result keeps [B, C].
            while (index > 0) { // since 0 means there is no previous card to extend with
                index--
                eCards.add(0, hand.cards[index])

                // meldsChecker must be set, or the !! throws; each check rebuilds the engine cards
                // from the whole current list.
                val result = GameManager.meldsChecker!!.isValidPartialOrCompleteMeldAlsoReorderingInputCards(GeneratorDataFactory.buildECards(eCards))

                if (!result.ok) {
                    eCards.removeFirst()
                    break
                }
            }
        }

        // look forward
        index = hand.cards.indexOfFirst { it.UID == eCards.last().UID }

        if (index > -1) {
            // Appends right neighbours until one is rejected or index reaches hand.endIndex.
            while (index < hand.endIndex) {
                index++
                eCards.add(hand.cards[index])

                val result = GameManager.meldsChecker!!.isValidPartialOrCompleteMeldAlsoReorderingInputCards(GeneratorDataFactory.buildECards(eCards))

                if (!result.ok) {
                    eCards.removeAt(eCards.lastIndex)
                    break
                }
            }
        }

        // Replaces the source list, including when no neighbour was accepted and only the touched
        // card remains.
        source.cards = eCards
    }


    /**
     * Both branches assign a copy of all the meld's cards, so the manipulation setting does not
     * change the result.
     */
    private fun processOwnedMeld(source: CardViewSource, meld: CMeld) {
        if (Settings.isAManipulationRummyGame) { //manipulation rummy
            source.cards = meld.cards.toMutableList() //many cards
        } else {
            //regular rummy
            source.cards = meld.cards.toMutableList() //many cards
        }
    }

    /**
     * The meld is looked up by the touched view's UID; a one-card meld leaves the source
     * unchanged.
     */
    private fun extendSourceWithContiguosMeldCardsIfPossible(source: CardViewSource) {
        val game = GameManager.game

        val meld = game.meldContaining(source.touchedCardViewUID)

        if (meld.cards.size == 1) {
            return
        }

        // In every branch below the source becomes a copy of the whole meld, owned by the team or
        // not.
        if (Settings.hasTeams) {
            //in team games: a player can manipulate only his team melds unless last player's team's own meld cards.
            val myTeam = game.currentPlayerTeam()

            if (myTeam.owns(meld)) {
                processOwnedMeld(source, meld)
            } else {
                source.cards = meld.cards.toMutableList() //cannot be touched (so will return a single card to the meld anyway)
            }
        } else {
            processOwnedMeld(source, meld)
        }
    }
}
