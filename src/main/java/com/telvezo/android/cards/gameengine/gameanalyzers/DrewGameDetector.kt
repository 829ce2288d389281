/*
 * Decides whether a card game has reached a state where it should be declared a drew, with
 * drewDetected as the only entry point used for that verdict. It checks debug flags and empty
 * hands first, then splits on game type. Manipulation rummy games look only at consecutive pass
 * turns. Discard-pile games run per-variant shortcuts, then test whether any table meld can still
 * take a reachable card, and finally ask the meld generator whether a meld can be formed from the
 * deck, the usable discard pile and the hands, weighed against the stall status. No state is kept
 * between calls: everything is read from the passed game and the global Settings, ModConstants and
 * CurrGame.
 */
package com.telvezo.android.cards.gameengine.gameanalyzers

import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.meldsutils.AdmittedMeldsConfiguration
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.pokerOfJokersAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.decksCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.onmFatalError

// Detects games that can no longer reach a regular end (draws).
object DrewGameDetector {

    /**
     * The same non-wild reachable cards indexed two ways: value to colours answers set questions,
     * colour to values answers sequence questions.
     */
    data class AvailableCardsResult(
        val byValueAndColor: Map<CCardValue, Set<CCardColor>>,
        val byColorAndValue: Map<CCardColor, Set<CCardValue>>
    )

    /**
     * Returns true for a drew. The debug flags override every other check, so they must stay
     * first. When no branch returns earlier, the final true means no player holds enough cards, or
     * not even the pooled usable cards can form a meld.
     */
    fun drewDetected(game: CGame, stallStatus: StalledGameDetector.StalledGameDetectedResult): Boolean {
        if (ModConstants.debugForceDrew) return true
        if (ModConstants.neverDrew) return false

        /**
         * A non-eliminated player with an empty hand means the game can still close normally, so
         * this is never a drew.
         */
        val emptyHandNonEliminatedPlayers = game.nonEliminatedPlayers().filter { it.hand.size == 0 }
        if (emptyHandNonEliminatedPlayers.size > 0) return false

        /**
         * For manipulation rummy a drew needs an empty pack and enough consecutive pass-only turns
         * at the end of the turn list.
         */
        if (Settings.isAManipulationRummyGame) {
            if (Settings.hasDiscardPile) onmFatalError("Unexpected Execution Path -> Implementation Needed fro new game type?")

            if (game.pack.cards.size == 0) {
                var i = game.players.size * 3    // three full rounds of pass-only turns
                // The walk goes from newest to oldest turn. With 4 players i starts at 12, and the
                // 12th consecutive single-pass turn returns true; any other turn, or too few
                // turns, ends in false.
                for (t in game.turns.reversed()) {
                    if (t.containsOnlyOnePassTurnMove().not()) break
                    if (--i <= 0) return true
                }
            }

            return false
        } else {
            if (Settings.hasDiscardPile.not()) onmFatalError("Unexpected Execution Path -> Implementation Needed fro new game type?")
            // Each shortcut returns false unless its own variant is the current game.
            if (thereIsAProbableDrewForPinnacolaGame(game)) return true
            if (thereIsAProbableDrewForBurracoitaGame(game)) return true

            // With no melds on the table this returns false. If a table meld can still take a
            // reachable card, it is not a drew either.
            if (game.melds.size == 0) return false
            if (areThereMeldsThatCanBeCompletedByAttachingAnAvailableCard(game)) return false
        }

        if (Settings.mandatoryDiscardCardToClose) {
            // with a mandatory discard to close, a player needs at least three cards in hand
            if (isThereAtLeastOnePlyerWithThreeCardsInHisHand(game) && isItPossibleToCreateAtLeastOneMeldWithCardsInDeckDiscardPileAndPlayerHands(game)) {
                // Outside a stall this is not a drew. In a stall, a player whose hand alone forms
                // a meld means no drew. The first player who needs exactly one usable card to form
                // a meld decides the result. Players who can do neither are skipped, and true is
                // returned if none decides.
                if (stallStatus.inStall) {
                    for (player in game.nonEliminatedPlayers().filter { it.hand.size >= 3 })
                        if (isItPossibleToCreateAtLeastOneMeldWithCardsInHand(player))
                            return false // if can produce at least one meld with its cards no reason to worry about the other
                        else if (isItPossibleToCreateAtLeastOneMeldWithCardsInDeckDiscardPileAndPlayerHands(game, player))
                            // In a big stall this is a drew only when no non-eliminated player
                            // still holds at least the initial deal. For example, with 13 cards
                            // dealt, any hand of 13 or more makes it false.
                            return if (stallStatus.inBigStall) (game.nonEliminatedPlayers().firstOrNull { it.hand.size >= Settings.cardsDistributedToEachPlayerCount }) == null
                            else false
                    return true
                }
                return false
            }
        } else {
            // Same logic as the mandatory-discard branch, but with a threshold of two cards in
            // hand.
            if (isThereAtLeastOnePlyerWithTwoCardsInHisHand(game) && isItPossibleToCreateAtLeastOneMeldWithCardsInDeckDiscardPileAndPlayerHands(game)) {
                if (stallStatus.inStall) {
                    for (player in game.nonEliminatedPlayers().filter { it.hand.size >= 2 })
                        if (isItPossibleToCreateAtLeastOneMeldWithCardsInHand(player))
                            return false // if can produce at least one meld with its cards no reason to worry about the other
                        else if (isItPossibleToCreateAtLeastOneMeldWithCardsInDeckDiscardPileAndPlayerHands(game, player))
                            return if (stallStatus.inBigStall) (game.nonEliminatedPlayers().firstOrNull { it.hand.size >= Settings.cardsDistributedToEachPlayerCount }) == null
                            else false
                    return true
                }
                return false
            }
        }
        return true
    }


    /**
     * Pinnacola heuristics, checked in order. The first one that holds returns true.
     */
    private fun thereIsAProbableDrewForPinnacolaGame(game: CGame): Boolean {

        if (CurrGame.isPinnacola().not()) return false

        // With this rule on, a pack of two or fewer cards settles the drew immediately.
        if (Settings.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck) {
            val resTwoLatCardsInDeck = game.pack.cards.size <= 2
            if (resTwoLatCardsInDeck) return resTwoLatCardsInDeck
        }

        // Fewer than three cards left between the discard pile and the pack, while the last three
        // rounds only recycled those same cards.
        if (game.discardPile.cards.size + game.pack.cards.size < 3 && nothingIsHappeningAndPlayersAreTakingAndDiscardingTheSameCards(
                game,
                turnsCount = 3
            )
        ) return true

        // Under the closing requirements, a drew applies when every player (eliminated ones
        // included) has held a single card for many turns, the pack has fewer than 2 cards, and
        // fewer than 5 cards are reachable. Example: a pack of 1, a discard pile of 2 and small
        // stocks of 1 give 4, so the result is true.
        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose ||
            Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose ||
            Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose ||
            Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
        ) {
            // faccio conto di quanti hanno una sola carta
            val playersWithASingleCard = game.players.filter { it.playerHadJustOneCardInHandForManyConsecutiveTurns() }
            if (playersWithASingleCard.size == game.players.size) {
                val availableCards =
                    game.pack.cards.size + game.discardPile.cards.size + game.smallStocks.map { it.cards.size }.sum()
                if (game.pack.cards.size < 2 && availableCards < 5)
                    return true
            }
        }

        return false
    }


    /**
     * For Burraco italiano, only the pack size matters: two or fewer cards means a drew.
     */
    private fun thereIsAProbableDrewForBurracoitaGame(game: CGame): Boolean {
        if (CurrGame.isBurracoItaliano().not()) return false
        return (game.pack.cards.size <= 2)
    }


    /**
     * Counts non-eliminated players holding two or more cards, not exactly two.
     */
    private fun isThereAtLeastOnePlyerWithTwoCardsInHisHand(game: CGame): Boolean {
        if (0 < game.nonEliminatedPlayers().filter { it.hand.size >= 2 }.size)
            return true
        else
            return false
    }


    /**
     * Counts non-eliminated players holding three or more cards, mirroring the two-card check.
     */
    private fun isThereAtLeastOnePlyerWithThreeCardsInHisHand(game: CGame): Boolean {
        if (0 < game.nonEliminatedPlayers().filter { it.hand.size >= 3 }.size)
            return true
        else
            return false
    }


    /**
     * True when a wild card can still be obtained. Wild cards in the pack or in any hand count. In
     * the discard pile, the first wild card found counts only when it does not lock the pile;
     * otherwise the scan stops.
     */
    private fun areJokersOrPinellasAvailable(
        game: CGame,
        availableCardsByValueAndColor: Map<CCardValue, Set<CCardColor>>
    ): Boolean {
        for (card in game.pack.cards) if (card.isJokerOrPinella()) return true
        for (card in game.discardPile.cards) if (card.isJokerOrPinella()) {
            if (Settings.discardedJokerLocksDiscardPile.not()) return true
            break
        }

        for (player in game.players) for (card in player.hand.cards) if (card.isJokerOrPinella()) return true
        // A wild card on a table meld counts when the natural card it stands for is available,
        // because it could be replaced and reused.
        for (meld in game.melds) for (card in meld.cards) if (card.isJokerOrPinella())
            if (availableCardsByValueAndColor[card.valueAssignedIfJoker]?.contains(card.colorAssignedIfJoker) ?: false)
                return true

        return false
    }


    /**
     * Adds the card to both indexes and creates the set the first time a value or colour appears.
     * Because sets are used, identical cards from several decks collapse into one entry.
     */
    private fun assignCardToOutput(
        card: CCard,
        byValueAndColor: MutableMap<CCardValue, MutableSet<CCardColor>>,
        byColorAndValue: MutableMap<CCardColor, MutableSet<CCardValue>>
    ) {

        byValueAndColor[card.value]?.let {
            it.add(card.color)
            byValueAndColor[card.value] = it
        } ?: run { byValueAndColor[card.value] = mutableSetOf(card.color) }


        byColorAndValue[card.color]?.let {
            it.add(card.value)
            byColorAndValue[card.color] = it
        } ?: run { byColorAndValue[card.color] = mutableSetOf(card.value) }

    }

    /**
     * Collects the non-wild cards of the pack, the discard pile and every hand. Wild cards are
     * left to areJokersOrPinellasAvailable.
     */
    private fun availableCards(game: CGame): AvailableCardsResult {
        // Creazione delle strutture dati per l'output con rappresentazione alternativa per velocizzarne l'accesso
        val byValueAndColor = mutableMapOf<CCardValue, MutableSet<CCardColor>>()
        val byColorAndValue = mutableMapOf<CCardColor, MutableSet<CCardValue>>()

        for (card in game.pack.cards) if (card.isJokerOrPinella().not()) assignCardToOutput(card, byValueAndColor, byColorAndValue)
        // When a discarded wild card locks the pile, the scan stops at the first wild card, so
        // cards after it in list order are not counted.
        for (card in game.discardPile.cards) if (card.isJokerOrPinella()) {
            if (Settings.discardedJokerLocksDiscardPile) break
        } else assignCardToOutput(card, byValueAndColor, byColorAndValue)


        for (player in game.players) for (card in player.hand.cards)
            if (card.isJokerOrPinella().not()) assignCardToOutput(card, byValueAndColor, byColorAndValue)


        return AvailableCardsResult(byValueAndColor, byColorAndValue)
    }


    /**
     * Returns true as soon as one non-empty meld could be extended by a reachable card.
     */
    private fun areThereMeldsThatCanBeCompletedByAttachingAnAvailableCard(game: CGame): Boolean {

        val availableCards = availableCards(game)

        val areJokersOrPinellasAvailable = areJokersOrPinellasAvailable(game, availableCards.byValueAndColor)

        for (meld in game.melds.filter { it.cards.size > 0 }) {
            if (meld.isSet()) {
                if (Settings.pokerOfJokersAdmitted && meld.isPokerOfJokers()) continue
                // A full set is skipped. With repeated colours admitted, a set is full at 4 cards
                // per deck, so two decks give 8; otherwise it is full when isPoker holds.
                if (if (Settings.setsWithRepeatedColorsAdmitted) meld.cards.size == 4 * Settings.decksCount else meld.isPoker()) continue
                // Any reachable wild card extends the set, unless only one wild is allowed per
                // meld and the set already has one.
                if (areJokersOrPinellasAvailable && (Settings.maxJokerCountPerMeldLimitedToOne.not() || meld.hasJokersOrPinellas().not())) return true

                // Otherwise the set needs a natural card of its value in one of the colours it
                // still lacks.
                val valueIfSet = meld.valueIfSet()
                val missingColorsIfSet = meld.missingColorsIfSet()
                availableCards.byValueAndColor[valueIfSet]?.let { foundMatchingColors ->
                    for (mc in missingColorsIfSet) if (foundMatchingColors.contains(mc)) return true
                }
            } else {
                // Each end of a sequence uses the value a wild card was assigned. An empty meld or
                // an unassigned end skips that meld.
                val firstAssignedValue = meld.cards.firstOrNull()?.let { if (it.isJokerOrPinella()) it.valueAssignedIfJoker else it.value } ?: continue
                if (firstAssignedValue == CCardValue.notAssigned)
                    continue

                val lastAssignedValue = meld.cards.lastOrNull()?.let { if (it.isJokerOrPinella()) it.valueAssignedIfJoker else it.value } ?: continue
                if (lastAssignedValue == CCardValue.notAssigned)
                    continue

                // Closed sequences are skipped: ace to ace when admitted; at maximum length from
                // an ace to a raw joker in either order in the restricted variant; otherwise an
                // ace and a king at the two ends.
                if (Settings.aceToAceSequenceAdmitted) {
                    if (firstAssignedValue == CCardValue.ace && lastAssignedValue == CCardValue.ace)
                        continue
                } else if (Settings.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella) {
                    if (MeldsChecker.maxAdmittedCardsInSequence() == meld.cards.size &&
                        ((meld.cards.first().value == CCardValue.ace && meld.cards.last().value == CCardValue.joker) || (meld.cards.first().value == CCardValue.joker && meld.cards.last().value == CCardValue.ace)))
                        continue
                } else {
                    if ((firstAssignedValue == CCardValue.ace && lastAssignedValue == CCardValue.king) || (firstAssignedValue == CCardValue.king && lastAssignedValue == CCardValue.ace)) continue
                }

                val sequenceColor = meld.colorIfSequence()

                // values that could be attached before the first and after the last card
                var firstAttachableValue = CCardValue.notAssigned
                // Holds the value that could follow the last card, while firstAttachableValue
                // holds the one that could precede the first.
                var secondAssignedValue = CCardValue.notAssigned

                // Ascending 5-6-7 gives 4 and 8, a king is followed by an ace, and nothing
                // precedes an ace. Descending 9-8-7 gives 10 and 6, with a king preceded by an
                // ace.
                if (meld.isAscendingSequenceWithoutReorderdingInputCards()) {
                    if (firstAssignedValue != CCardValue.ace) firstAttachableValue = CCardValue.fromInt(firstAssignedValue.cValue - 1)
                    when (lastAssignedValue) {
                        CCardValue.king -> secondAssignedValue = CCardValue.ace
                        CCardValue.ace -> {} // nothing follows an ace
                        else -> secondAssignedValue = CCardValue.fromInt(lastAssignedValue.cValue + 1)
                    }
                } else {
                    when (firstAssignedValue) {
                        CCardValue.king -> firstAttachableValue = CCardValue.ace
                        CCardValue.ace -> {} // nothing precedes an ace
                        else -> firstAttachableValue = CCardValue.fromInt(firstAssignedValue.cValue + 1)
                    }
                    if (lastAssignedValue != CCardValue.ace) secondAssignedValue = CCardValue.fromInt(lastAssignedValue.cValue - 1)
                }
                // The sequence can be extended when either neighbour value is reachable in the
                // sequence's colour.
                availableCards.byColorAndValue[sequenceColor]?.let { availableCardsInSuite ->
                    if (firstAttachableValue != CCardValue.notAssigned && availableCardsInSuite.contains(firstAttachableValue)) return true
                    if (secondAssignedValue != CCardValue.notAssigned && availableCardsInSuite.contains(secondAssignedValue)) return true
                }
            }
        }

        return false // no meld can be extended with an available card
    }


    /**
     * Converts the cards into generator input and asks MeldsGenerator whether at least one
     * admitted meld can be built.
     */
    private fun canProduceSomeValidMelds(
        incards: List<CCard>,
        admittedMeldsConfiguration: AdmittedMeldsConfiguration
    ): Boolean {

        val generatorData = GeneratorDataFactory.buildECards(incards)
        if (MeldsGenerator.isItPossibleToBuildAtLeastOneMeld(generatorData, admittedMeldsConfiguration)) return true

        return false
    }


    /**
     * Builds the admitted meld configuration on every call and checks the player's hand alone.
     */
    fun isItPossibleToCreateAtLeastOneMeldWithCardsInHand(player: CPlayer): Boolean {
        return canProduceSomeValidMelds(player.hand.cards, RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration())
    }


    // cards of the deck, the usable part of the discard pile and the hands of all players except the given one
    private fun allUseableCards(game: CGame, player: CPlayer? = null): List<CCard> {
        val mergedCard = mutableListOf<CCard>()
        mergedCard.addAll(game.pack.cards)
        // The discard pile is cut at the first wild card when discarded wild cards lock it.
        for (dc in game.discardPile.cards) if (Settings.discardedJokerLocksDiscardPile && dc.isJokerOrPinella()) break else mergedCard.add(dc)
        // Keeps each hand whose playerID differs from the given player's, or from null when no
        // player is given.
        for (p in game.players.filter { it.playerID != player?.playerID }) mergedCard.addAll(p.hand.cards)
        return mergedCard
    }


    /**
     * With a player, each usable card is tried on its own against that hand, one generator call
     * per card. Without a player, all usable cards are pooled into a single call, regardless of
     * who holds them.
     */
    fun isItPossibleToCreateAtLeastOneMeldWithCardsInDeckDiscardPileAndPlayerHands(game: CGame, player: CPlayer? = null): Boolean {
        val canProduceSomeMelds = RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration()

        if (player != null) {
            for (card in allUseableCards(game, player))
                if (canProduceSomeValidMelds(player.hand.cards + listOf(card), canProduceSomeMelds))
                    return true
            return false
        } else {
            return canProduceSomeValidMelds(allUseableCards(game, null), canProduceSomeMelds)
        }
    }


    /**
     * Counts back over turns that have significative moves. The result is true once players ×
     * turnsCount of them in a row left the field unchanged; a modifying turn stops the count. For
     * example, 2 players and 3 rounds need 6 turns.
     */
    fun nothingIsHappening(game: CGame, turnsCount: Int): Boolean {
        var i = game.players.size * turnsCount // last turnsCount rounds
        for (t in game.turns.reversed().filter { it.significativeMoves.size > 0 }) {
            if (t.containsOnlyMovesNonModifyingTheGameField().not()) break
            if (--i <= 0) return true
        }
        return false
    }

    /**
     * Adds a requirement on top of nothingIsHappening: each of the last players × turnsCount
     * significative turns may only take and discard cards whose UIDs are now in the discard pile
     * or the pack.
     */
    fun nothingIsHappeningAndPlayersAreTakingAndDiscardingTheSameCards(game: CGame, turnsCount: Int): Boolean {

        if (nothingIsHappening(game, turnsCount).not()) return false

        val uids = game.discardPile.cards.map { it.UID } + game.pack.cards.map { it.UID }
        val discardPileAndPackUIDs = uids.toSet()

        var i = game.players.size * turnsCount
        for (turn in game.turns.reversed().filter { it.significativeMoves.size > 0 }) {
            val takenAndDiscardedUIDs = turn.takenAndDiscardedCards()
            // The first turn that touched a card outside that UID set returns false.
            if (discardPileAndPackUIDs == takenAndDiscardedUIDs || discardPileAndPackUIDs.containsAll(takenAndDiscardedUIDs)) {
                if (--i < 1) return true
                else continue
            } else
                return false
        }

        return true
    }
}
