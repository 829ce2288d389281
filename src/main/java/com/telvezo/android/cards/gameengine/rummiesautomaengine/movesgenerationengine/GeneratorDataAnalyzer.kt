/*
 * Answers the yes/no and list queries that the move generators ask about one GeneratorData
 * snapshot: the hand, the pit, the stock, the melds of both sides and the moves generated so far
 * this turn. Answers follow the GeneratorConfiguration passed at construction and a few global
 * Settings values, so the same snapshot can give different answers under different game options.
 * Larger queries are built from smaller ones.
 * failedToPassFinalChecksBeforePassingTurnToTheNexPlayer combines the closing, opening, joker and
 * pit-card checks. canAttach feeds the attach, pit-usefulness and joker-taking helpers.
 * Availability lists start from every pack uid, drop the cards locked in melds or in the pit, and
 * are indexed for the pairing searches.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.AbstractGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.PassTurnToNextPlayerGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerFromMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerSplittingMeldMove
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.decksCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Holds only the configuration and one threshold. Every query reads the GeneratorData it is given,
 * so a result depends only on that input, the configuration and global Settings.
 */
class GeneratorDataAnalyzer(

    val settings: GeneratorConfiguration

) {

    /**
     * Stock size threshold for the pit-reuse queries. When the discard pile rebuilds an empty
     * stock, the pit counts as reusable soon once the stock has 5 or fewer cards. Some long-term
     * branches compare with strictly fewer than 5.
     */
    val minimuCardsInStockToSwithToWillRebuildStockSoon = 5


    /**
     * Value and color a meld records for a joker or pinella position. Both are notAssigned when
     * the uid is absent from the meld or belongs to a natural card.
     */
    data class ValueAndColorAssignedToResult(
        val valueAssigneDToJoker: ECardValue,
        val colorAssignedToJoker: ECardColor
    )


    /**
     * Result of playerHandContainsACard. When yes is false, both the index and the card are null.
     * Otherwise the index points into input.playerHand.cards.
     */
    data class PlayerHandContainsACardResult(
        val yes: Boolean,
        val cardIndexInPlayerHand: Int?,
        val card: ECard?
    )


    /**
     * Decides whether the top pit card, the last element of pit.cards, is worth taking. Jokers and
     * pinellas are always useful, and so is any card that attaches to a meld on the table or can
     * take back a strict joker or pinella. A card whose exact twin is already in hand is rejected.
     * The flag picks the last test. True accepts a pairing or one-gap partner in hand. False also
     * requires the card to end up in some meld built from the hand plus this card.
     */
    fun firstCardInThePitCouldBeUseful(
        input: GeneratorData,
        checkPrimaCartaDelPozzoAccoppiabileOQuasiContiguaACarteDellaManoElseCreaMEldsConCarteDellaMano: Boolean
    ): Boolean {

        /**
         * An empty pit has nothing to take, so the answer is false.
         */
        val card = input.pit.cards.lastOrNull() ?: return false

        /**
         * When the debug auto-start flag is on and more than 50 complete table turns have passed,
         * the pit is ignored. This check comes after the empty-pit test and before every other
         * rule.
         */
        if (ModConstants.debugForceAutomaticallyStartingOfNextGame && settings.entireTurnOfTableCompletedCount > 50) return false

        /**
         * These reasons win even over a duplicate in hand, because they are tested before
         * playerHandAlreadyContainsACartaWithSameValueAndColor.
         */
        if (card.isJokerOrPinella ||
            cartaPuoEssereAttaccataAGiochiSulCampo(card, input) ||
            cardCanTakeStrictJoker(card, input) ||
            cardCanTakeStrictPinella(card, input)
        ) return true

        /**
         * A card with the same value and color as one already held adds no new pairing here, so it
         * is rejected before the costlier searches.
         */
        if (playerHandAlreadyContainsACartaWithSameValueAndColor(card, input)) return false

        if (checkPrimaCartaDelPozzoAccoppiabileOQuasiContiguaACarteDellaManoElseCreaMEldsConCarteDellaMano) {

            // The availability index leaves out cards locked in melds and in the locked part of
            // the pit. A pairing therefore counts only when the missing third card could still
            // come into play.
            val cardUIDSAncoraDisponibili = cardUIDSAncoraDisponibiliIndexed(input)

            // Example: a 7 of hearts on the pit and an 8 of hearts in hand pass the first search
            // when a 6 or 9 of hearts is still available. A 5 of hearts in hand passes the second
            // search when a 6 of hearts is available.
            return cercaCarteAccoppiabiliA1(input.playerHand.cards, listOf(card), cardUIDSAncoraDisponibili, input).size > 0 ||
                    cercaCarteDistantiUnaCartaDa3(input.playerHand.cards, listOf(card), cardUIDSAncoraDisponibili, input).size > 0

        } else {

            val cardUIDSAncoraDisponibili = cardUIDSAncoraDisponibiliIndexed(input)

            // Stricter path: without at least one pairing partner in hand, the card is rejected
            // before the meld generator runs.
            if (cercaCarteAccoppiabiliA1(input.playerHand.cards, listOf(card), cardUIDSAncoraDisponibili, input).size <= 0) return false

            // The hand goes into a new list so the pit card can be added without touching
            // input.playerHand.
            val handCardsWithPitCard = input.playerHand.cards.toMutableList()

            handCardsWithPitCard.add(card)

            // True only if some branch of non-conflicting melds built from the hand plus this card
            // uses the card's uid.
            return cercaCarteCheFormanoNuovGiochi(handCardsWithPitCard, input).contains(card.uid)

        }

    }


    /**
     * Matching goes through hasSameValueAndColor, so any held card with the same value and color
     * counts, whatever its uid.
     */
    fun playerHandAlreadyContainsACartaWithSameValueAndColor(card: ECard, input: GeneratorData): Boolean {

        return input.playerHand.cards.firstOrNull { card.hasSameValueAndColor(it) } != null

    }


    /**
     * Returns the first hand position whose card has exactly this value and color. Later
     * duplicates are never reported.
     */
    fun playerHandContainsACard(value: ECardValue, color: ECardColor, input: GeneratorData): PlayerHandContainsACardResult {

        input.playerHand.cards.forEachIndexed { index, handCard ->

            if (handCard.color == color && handCard.value == value) {

                return PlayerHandContainsACardResult(true, index, handCard)

            }

        }

        return PlayerHandContainsACardResult(false, null, null)

    }


    fun hasUsedCardsAfterTurnBegin(input: GeneratorData): Boolean {

        // True as soon as any generated move is neither a pit take nor a stock take. An empty move
        // list gives false.
        return input.generatedMoves.filter { it !is TakeCardFromPitMove && it !is TakeCardFromStockMove }.size > 0

    }


    /**
     * Reads only the first TakeCardFromPitMove among the generated moves, keeping its
     * takenCardsUIDS order. deepestCardTakenFromPit, uniqueCardTakeFromPit and the usage checks
     * all rely on that ordering.
     */
    fun cardUIDSTakenFromPitIfAvailable(input: GeneratorData): List<Byte> {

        val takeCardFromPitMoves = input.generatedMoves.filter { it is TakeCardFromPitMove }

        // No pit take this turn gives an empty list, which every caller treats as "nothing taken
        // from the pit".
        if (takeCardFromPitMoves.size == 0) return listOf()

        return (takeCardFromPitMoves[0] as TakeCardFromPitMove).takenCardsUIDS

    }


    fun atLeastOneCardWasTakendFromPit(input: GeneratorData): Boolean {

        return cardUIDSTakenFromPitIfAvailable(input).size > 0

    }


    fun atLeastOneCardTakenFromPitWasUsedInAMove(input: GeneratorData): Boolean {

        val takenCardUIDS = cardUIDSTakenFromPitIfAvailable(input)

        if (takenCardUIDS.size == 0) return false

        // Pit-take moves are left out because they list the taken uids themselves. Any other move
        // that uses one of those uids makes the answer true.
        return (input.generatedMoves.any { it !is TakeCardFromPitMove && it.usesAtLeastOneCardUID(takenCardUIDS) })

    }


    /**
     * For taken cards that were not played, checks whether one still in hand is a joker or
     * pinella, or pairs with another natural card in hand. A pair is the same color and contiguous
     * or one apart, or the same value. Example: taking the 9 of clubs while holding the 10 of
     * clubs gives true. Holding only the 9 of hearts also gives true, through the same-value rule.
     */
    fun atLeastOneCardTakenFromPitGiveSomeAdvantgeWhenInMyHand(input: GeneratorData): Boolean {

        val takenCardUIDS = cardUIDSTakenFromPitIfAvailable(input)

        if (takenCardUIDS.size == 0) return false

        // Only taken cards still held are examined. If all were played or discarded, the answer is
        // false.
        val takenCardsList = input.playerHand.cards.filter { takenCardUIDS.contains(it.uid) }

        if (takenCardsList.size == 0) return false

        for (takenCard in takenCardsList) {

            // A taken joker or pinella is an advantage by itself, whatever else is held.
            if (takenCard.isJokerOrPinella) return true

            for (anotherCardInHand in input.playerHand.cards) {

                // Joker and pinella partners are skipped, and so is the taken card itself, so a
                // card never pairs with itself.
                if (anotherCardInHand.isJokerOrPinella) continue

                if (anotherCardInHand.uid == takenCard.uid) continue

                // Two cards with same color, contiguous or one card distant in sequence
                if (anotherCardInHand.color == takenCard.color) {

                    if (anotherCardInHand.value.isContiguosInSequenceWith(takenCard.value, settings)) return true

                    if (anotherCardInHand.value.isOneCardDistantInSequenceWith(takenCard.value, settings).yes) return true

                }
                // Two cards with same value
                else if (anotherCardInHand.value == takenCard.value) return true

            }

        }

        return false

    }


    /**
     * Returns the position within takenCardsUIDS of the first taken card that some non-pit move
     * uses; this is not a hand position. Returns -1 when nothing was taken or nothing taken was
     * used. Taken cards are scanned in order, so with taken [a, b, c] and only c played, the
     * answer is 2.
     */
    fun indexOfFirstCardTakenFromPitThatWasUsedInAMove(input: GeneratorData): Int {

        val takenCardUIDS = cardUIDSTakenFromPitIfAvailable(input)

        val movesExceptTakeCardFromPitOnes = input.generatedMoves.filter { it !is TakeCardFromPitMove }

        takenCardUIDS.forEachIndexed { index, takenCardUID ->


            for (move in movesExceptTakeCardFromPitOnes) {

                if (move.usesCardUID(takenCardUID)) return index

            }

        }

        return -1

    }


    /**
     * True when at least one joker was taken out of a meld, either directly or by splitting the
     * meld.
     */
    fun arePresentJokersTakenFromMelds(input: GeneratorData): Boolean {

        return input.generatedMoves.filter { it is TakeJokerFromMeldMove }.size +
                input.generatedMoves.filter { it is TakeJokerSplittingMeldMove }.size > 0


    }


    /**
     * Collects the joker uids from both kinds of joker-taking moves into a set, then fails as soon
     * as one of them is still in hand. With no such moves the set is empty and the answer is true,
     * so the final checks pair this with arePresentJokersTakenFromMelds.
     */
    fun allJokersTakenFromMeldsHasBeenUsed(input: GeneratorData): Boolean {

        val jokerTakenFromMeldsUIDS = mutableSetOf<Byte>()

        input.generatedMoves.filter { it is TakeJokerFromMeldMove }.forEach { it as TakeJokerFromMeldMove
            jokerTakenFromMeldsUIDS.add(it.jokerUID)
        }

        input.generatedMoves.filter { it is TakeJokerSplittingMeldMove }.forEach { it as TakeJokerSplittingMeldMove
            jokerTakenFromMeldsUIDS.add(it.jokerUID)
        }

        for (uid in jokerTakenFromMeldsUIDS) {

            if (input.playerHand.contains(uid) ) return false

        }

        return true

    }


    fun playerTeamHasAMinimumSizedSequence(input: GeneratorData, minimumSize: Int): Boolean {

        input.playerTeamMelds.forEach {it

            // Size is the number of uids in the meld, so jokers and pinellas count toward
            // minimumSize.
            if (it.isSequence() && it.cardsUIDS.size >= minimumSize) return true

        }

        return false

    }


    /**
     * Same test as playerTeamHasAMinimumSizedSequence, except that the qualifying sequence must
     * also contain no joker according to hasJokers on the pack.
     */
    fun playerTeamHasAMinimumSizedCleanSequence(input: GeneratorData, minimumSize: Int): Boolean {

        input.playerTeamMelds.forEach {it

            if (it.isSequence() && it.cardsUIDS.size >= minimumSize) {

                // A long sequence with a joker does not end the search; the loop goes on to look
                // for a clean one.
                if (!it.hasJokers(input.pack)) return true

            }

        }

        return false

    }


    /**
     * True for any team meld that isPoker reports, with or without jokers.
     */
    fun playerTeamHasAPoker(input: GeneratorData): Boolean {

        input.playerTeamMelds.forEach {it

            if (it.isPoker()) return true

        }

        return false

    }


    /**
     * Like playerTeamHasAPoker, but the poker must hold no jokers according to the pack.
     */
    fun playerTeamHasACleanPoker(input: GeneratorData): Boolean {

        input.playerTeamMelds.forEach {it

            if (it.isPoker()) {

                if (!it.hasJokers(input.pack)) return true

            }

        }

        return false

    }


    /**
     * True only when exactly one card is left in hand and its uid is the first uid of the pit
     * take. No pit take, an empty hand or a larger hand gives false.
     */
    fun theOnlyCardOnMyHandIsTheDeepestCardTakenFromPit(input: GeneratorData): Boolean {

        if (input.playerHand.cards.size == 0) return false

        if (input.playerHand.cards.size > 1) return false

        val theOnlyCardOnMyHand = input.playerHand.cards.first()

        val deepestTakenCardFromPit = deepestCardTakenFromPit(input) ?: return false

        return theOnlyCardOnMyHand.uid == deepestTakenCardFromPit

    }


    /**
     * The deepest card is the first uid of the first pit take's list. Returns null when no card
     * was taken from the pit.
     */
    fun deepestCardTakenFromPit(input: GeneratorData): Byte? {

        val cardsTakenFromPit = cardUIDSTakenFromPitIfAvailable(input)

        if (cardsTakenFromPit.size > 0) return cardsTakenFromPit.first()

        return null

    }


    /**
     * Non-null only when the pit take took exactly one card. With two or more taken cards it
     * returns null, even though deepestCardTakenFromPit would still return one.
     */
    fun uniqueCardTakeFromPit(input: GeneratorData): Byte? {

        val cardsTakenFromPit = cardUIDSTakenFromPitIfAvailable(input)

        if (cardsTakenFromPit.size == 1) return cardsTakenFromPit.first()

        return null

    }


    /**
     * Looks at the pit as it was at turn begin. True only if that pit held exactly one card and
     * that card is now the only card in hand.
     */
    fun theOnlyCardOnMyHandIsTheOnlyPresentInPitAtTurnBegin(input: GeneratorData): Boolean {

        if (input.playerHand.cards.size == 0) return false

        if (input.playerHand.cards.size > 1) return false

        val theOnlyCardOnMyHand = input.playerHand.cards.first()

        if (input.pitAtTurnBegin.cards.size == 1) {

            val anyCardInPitWithUIDEqualsToCard =
                input.pitAtTurnBegin.cards.firstOrNull { it.uid == theOnlyCardOnMyHand.uid }

            return anyCardInPitWithUIDEqualsToCard != null

        }

        return false

    }


    /**
     * Returns true when the planned moves break a rule and must be rejected. The checks run in a
     * fixed order and the first failure returns: minimum table turns before closing, the one-shot
     * opening options, use of jokers taken from melds, keeping already-melded cards on the table,
     * the configured extra closing condition, use of pit cards, and the opening points. caller
     * matters only in the burraco branch, which inspects a discard when called from
     * PassTurnToNextPlayerGeneratorOperation.
     */
    fun failedToPassFinalChecksBeforePassingTurnToTheNexPlayer(
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        caller: AbstractGeneratorOperation
    ): Boolean {

        // Computed once and reused by every check that depends on closing. It is true when the
        // hand count allows closing or when the points detector reports a game-winning super
        // bonus.
        val closing = isClosing(input, pointsDetector)

        // Example: with a minimum of 3 complete table turns and only 2 completed, any plan that
        // closes fails.
        if (closing && settings.entireTurnOfTableCompletedCount < settings.minimumCountOfTurnOfTableNecessaryToClose) return true

        // With mandatory one-shot opening and closing, playing any card without closing in the
        // same turn fails. Take, discard and pass moves do not count as played cards here.
        if (settings.mandatoryToOpenAndCloseInOneShot && !closing && generatedMovesPlayConcreteMoves(input)) return true

        // When opening and closing in one turn is forbidden, a closing plan fails unless the
        // player had already played cards before this turn.
        if (settings.forbiddenToOpenAndCloseInOneShot && closing && !input.playerAlreadyPlayedCardsBeforeCurrentTurnBegin) return true

        // With the immediate-use option, every joker taken from a meld must have left the hand by
        // the end of the planned moves.
        if (settings.useImmediatelyJokersTakenFromMeld && arePresentJokersTakenFromMelds(input) && !allJokersTakenFromMeldsHasBeenUsed(input)) return true

        // Cards already in melds at turn begin must still be in melds
        if (input.cardUIDSOfExistingMeldsAtTurnBegin.size > 0) {

            // Gathers the uids of every card now in any meld of either side, to compare them with
            // the uids melded at turn begin.
            val cardsUIDSInMelds = cardsUIDSOfCards(allCardsInAllMeds(input))

            // Fewer melded cards than at turn begin means that some card left the table.
            if (cardsUIDSInMelds.size < input.cardUIDSOfExistingMeldsAtTurnBegin.size) return true

            // Even when the counts match or grow, every uid melded at turn begin must still be
            // melded. The set difference lists the uids that are not.
            val missingCardsUIDS = input.cardUIDSOfExistingMeldsAtTurnBegin.subtract(cardsUIDSInMelds.toSet())

            if (missingCardsUIDS.size > 0) return true

            if (missingCardsUIDS.size == 0 && cardsUIDSInMelds.size == input.cardUIDSOfExistingMeldsAtTurnBegin.size) {

                if (input.generatedMoves.firstOrNull { it is CreateNewMeldsMove } != null) return true

            }

        }

        // The extra closing requirement comes from the configuration. Every branch fails only a
        // closing plan, except the burraco branch, which also checks a discard. Clean variants
        // require melds without jokers, according to hasJokers. Dirty variants accept melds with
        // jokers.
        when (settings.extraConditionToPermitClose) {

            // A closing plan fails unless at least one team meld is a poker, jokers allowed.
            ExtraConditionToPermitClose.poker ->
                if (closing && !playerTeamHasAPoker(input)) return true

            // Either a clean poker or a clean sequence of at least the configured size is enough
            // to close.
            ExtraConditionToPermitClose.pokerOrMinimumNumberOfCardsInASequenceClean ->
                if (closing && !playerTeamHasACleanPoker(input) &&
                    !playerTeamHasAMinimumSizedCleanSequence(input, settings.extraConditionParamMinimumNumberOfCardsInASequenceToClose)
                ) return true

            // Either a poker or a sequence of at least the configured size is enough to close,
            // jokers allowed in both.
            ExtraConditionToPermitClose.pokerOrMinimumNumberOfCardsInASequenceDirty ->
                if (closing && !playerTeamHasAPoker(input) &&
                    !playerTeamHasAMinimumSizedSequence(input, settings.extraConditionParamMinimumNumberOfCardsInASequenceToClose)
                ) return true

            // Closing needs both a clean poker and a clean sequence of the configured size.
            // Missing either one fails.
            ExtraConditionToPermitClose.pokerAndMinimumNumberOfCardsInASequenceClean ->
                if (closing && (!playerTeamHasACleanPoker(input) ||
                            !playerTeamHasAMinimumSizedCleanSequence(input, settings.extraConditionParamMinimumNumberOfCardsInASequenceToClose))
                ) return true

            // Closing needs both a poker and a sequence of the configured size, jokers allowed.
            ExtraConditionToPermitClose.pokerAndMinimumNumberOfCardsInASequenceDirty ->
                if (closing && (!playerTeamHasAPoker(input) ||
                            !playerTeamHasAMinimumSizedSequence(input, settings.extraConditionParamMinimumNumberOfCardsInASequenceToClose))
                ) return true

            ExtraConditionToPermitClose.minimumNumberOfCardsInASequence ->
                if (closing && !playerTeamHasAMinimumSizedSequence(input, settings.extraConditionParamMinimumNumberOfCardsInASequenceToClose)) return true

            // After the team has taken the small stock, closing requires at least one team meld
            // that isBurraco reports.
            ExtraConditionToPermitClose.playedBurracoAndSmallStockTaken -> {

                if (closing && input.playerTeamAlreadyTookSmallStock) {

                    if (input.playerTeamMelds.firstOrNull { it.isBurraco(input.pack) } == null) return true

                }

                // A joker or pinella cannot be discarded
                if (caller is PassTurnToNextPlayerGeneratorOperation) {

                    // Only the first discard move is inspected. If it discards a joker or pinella,
                    // the checks fail even when the plan does not close.
                    val discardMove = input.generatedMoves.filter { it is DiscardCardToPitMove }.firstOrNull() as? DiscardCardToPitMove

                    if (discardMove != null && input.pack.isJokerOrPinella(discardMove.discardedCardUID)) return true

                }

            }

            ExtraConditionToPermitClose.none -> {}

        }

        // The pit usage rules apply when something was taken from the pit. They are skipped only
        // when the pit is now empty and the configuration lets its only card be taken without
        // using it. Example: one pit card taken, the pit now empty and that option on, so no usage
        // rule is enforced.
        if (atLeastOneCardWasTakendFromPit(input) &&
            (input.pit.cards.size != 0 || !settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt)
        ) {

            when (settings.cardTakenFromDiscardPileUsage) {

                // Free use accepts a taken card that was played, or one that still pairs usefully
                // with the hand.
                CardTakenFromDiscardPileUsage.useItFreely ->
                    if (!atLeastOneCardTakenFromPitWasUsedInAMove(input) && !atLeastOneCardTakenFromPitGiveSomeAdvantgeWhenInMyHand(input)) return true

                // Immediate use requires at least one taken card to appear in a move other than
                // the pit take.
                CardTakenFromDiscardPileUsage.useItImmediately ->
                    if (!atLeastOneCardTakenFromPitWasUsedInAMove(input)) return true

                // The opening status before the turn picks the rule: already opened uses the free
                // rule, any other status uses the immediate rule.
                CardTakenFromDiscardPileUsage.useItImmediatelyIfNotOpenedYetOtherwhiseUseItFreely -> {

                    if (settings.playerOpeningStatusBeforeTurnBegins == PlayerOpeningStatus.alreadyOpened) {

                        if (!atLeastOneCardTakenFromPitWasUsedInAMove(input) && !atLeastOneCardTakenFromPitGiveSomeAdvantgeWhenInMyHand(input)) return true

                    } else if (!atLeastOneCardTakenFromPitWasUsedInAMove(input)) return true

                }

            }

        }

        // Closing without reaching the opening points is refused, unless the configuration lets a
        // one-shot close go below them.
        if (closing && !alreadyOpened(input, pointsDetector) && !settings.canCloseInOneShotWithLessThanMinimumPointsToOpen) return true

        // Last check: with a positive minimum, playing any concrete move while still not opened
        // fails. Example: a minimum of 51, new melds worth 40 and no earlier opening give true.
        return settings.minimumPointsToOpen > 0 && !alreadyOpened(input, pointsDetector) && generatedMovesPlayConcreteMoves(input)

    }


    /**
     * True when the moves end the turn (a pass, a discard, or a stock take under the option) but
     * contain no move that plays cards.
     */
    fun generatedMovesPassTurnToNextPlayerWithoutPlayingConcreteMoves(input: GeneratorData): Boolean {

        return generatedMovesPassTurnToNextPlayer(input) && !generatedMovesPlayConcreteMoves(input)

    }


    fun generatedMovesPassTurnToNextPlayer(input: GeneratorData): Boolean {

        if (input.generatedMoves.size == 0) return false

        for (move in input.generatedMoves) {

            // Any single move that ends the turn is enough. A stock take counts only when
            // takingCardFromStockPassesTurnToNextPlayer is set.
            if (move is PassTurnToNextPlayerMove ||
                move is DiscardCardToPitMove ||
                (move is TakeCardFromStockMove && settings.takingCardFromStockPassesTurnToNextPlayer)
            ) return true

        }

        return false

    }


    fun generatedMovesPlayConcreteMoves(input: GeneratorData): Boolean {

        if (input.generatedMoves.size == 0) return false

        for (move in input.generatedMoves) {

            // A concrete move is anything other than a pass, a discard, a pit take or a stock
            // take, so melds, attaches and joker takes all count.
            if (move !is PassTurnToNextPlayerMove &&
                move !is DiscardCardToPitMove &&
                move !is TakeCardFromPitMove &&
                move !is TakeCardFromStockMove
            ) return true

        }

        return false

    }


    /**
     * Looks up every discarded card and reports true if it could replace a strict joker or pinella
     * in any meld on the table. The uid is resolved with !!, so it must exist in the pack.
     */
    fun generatedMovesDiscardACardThatCanTakeAJokerFromExistingGames(input: GeneratorData): Boolean {

        if (input.generatedMoves.size == 0) return false

        for (move in input.generatedMoves) {

            if (move is DiscardCardToPitMove) {

                val discardedCard = input.pack.cardsByUID[move.discardedCardUID]!!

                if (cardCanTakeStrictJoker(discardedCard, input) || cardCanTakeStrictPinella(discardedCard, input)) return true

            }

        }

        return false

    }


    fun generatedMovesTookCardFromPit(input: GeneratorData): Boolean {

        if (input.generatedMoves.size == 0) return false

        // Only the first generated move is examined, so a pit take later in the list is not
        // recognised.
        if (input.generatedMoves.first() is TakeCardFromPitMove) return true

        return false

    }


    /**
     * True when the pit take comes first and no later card-playing move uses any of its uids.
     * Discards, passes and other takes do not count as playing. Example: taking [9 of clubs] and
     * then discarding it gives true.
     */
    fun generatedMovesTookCardFromPitWithoutPlayingIt(input: GeneratorData): Boolean {

        if (!generatedMovesTookCardFromPit(input)) return false

        val firstMoveAsTakeCardFromPitMove = input.generatedMoves.first() as TakeCardFromPitMove

        input.generatedMoves.forEach { performedMove ->

            // A move using take card from pit has a takenCardUID property and in that case I have to skip check
            if (performedMove !is PassTurnToNextPlayerMove &&
                performedMove !is DiscardCardToPitMove &&
                performedMove !is TakeCardFromPitMove &&
                performedMove !is TakeCardFromStockMove &&
                performedMove.usesAtLeastOneCardUID(firstMoveAsTakeCardFromPitMove.takenCardsUIDS)
            ) {

                return false

            }

        }

        return true

    }


    /**
     * The plan closes either by reaching the hand size that ends the round or through a super
     * bonus that forces the game win.
     */
    fun isClosing(input: GeneratorData, pointsDetector: CardPointsDetector): Boolean {

        val youCanForceGameWinning = pointsDetector.gneratesSuperBonusForcingGameWon(input)

        val theCardsCountInHandPermitClosing = theCardsCountInHandPermitClosing(input)

        return youCanForceGameWinning || theCardsCountInHandPermitClosing

    }


    /**
     * With a mandatory discard, exactly one card must remain so that it can be discarded.
     * Otherwise an empty hand closes, and one remaining card also closes when a discard pile
     * exists. Example: no mandatory discard, a discard pile and one card gives true. No discard
     * pile and one card gives false.
     */
    fun theCardsCountInHandPermitClosing(input: GeneratorData): Boolean {

        if (settings.mandatoryDiscardCardToClose) {

            return (input.playerHand.cards.size == 1)

        } else if (input.playerHand.cards.size == 0 || (settings.hasDiscardPile && input.playerHand.cards.size == 1)) {

            return true

        }

        return false

    }


    fun alreadyOpened(input: GeneratorData, pointsDetector: CardPointsDetector): Boolean {

        // An opening status recorded before the turn wins over any point count.
        if (settings.playerOpeningStatusBeforeTurnBegins == PlayerOpeningStatus.alreadyOpened) return true

        // No melds created by the player means not opened, even when the minimum is zero.
        if (input.playerCreatedMelds.size == 0) return false

        // Example: created melds worth 60 against a minimum of 51 count as opened.
        return (pointsDetector.pointsOfMeldsOnGameField(input.pack, input.playerCreatedMelds) >= settings.minimumPointsToOpen)

    }


    /**
     * Lists uids that can no longer move. From the team's own melds, every natural card is listed.
     * From other teams' melds, every card except strict jokers is listed. Pinellas stay locked in
     * opponent melds, while their strict jokers are left out because
     * jokersEPinelleInGiochiSulCampoChePotrebberoEsserePresiPerSostituzione lists those as
     * takeable.
     */
    fun carteNonPiuUtilizzabiliPercheGiocateEInamovibili(input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        input.playerTeamMelds.forEach { myMeld ->

            myMeld.cardsUIDS.forEach { cardUID ->

                if (input.pack.isJokerOrPinella(cardUID)) return@forEach

                result.add(cardUID)

            }

        }

        input.otherTeamsMelds.forEach { otherTypeMeld ->

            otherTypeMeld.cardsUIDS.forEach { cardUID ->

                if (input.pack.isJokerOrPinella(cardUID)) {

                    // A wild card in an opponent meld is locked only when isStrictlyPinella
                    // reports it. A strict joker falls through to the skip.
                    if (!input.pack.isStrictlyPinella(cardUID)) return@forEach

                }

                result.add(cardUID)

            }

        }

        return result

    }


    /**
     * Counterpart of the locked list for wild cards. Lists every joker or pinella in the team's
     * own melds, but only strict jokers in other teams' melds.
     */
    fun jokersEPinelleInGiochiSulCampoChePotrebberoEsserePresiPerSostituzione(input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        input.playerTeamMelds.forEach { myMeld ->

            myMeld.cardsUIDS.forEach { cardUID ->

                if (input.pack.isJokerOrPinella(cardUID)) { result.add(cardUID) }

            }

        }

        input.otherTeamsMelds.forEach { otherTypeMeld ->

            otherTypeMeld.cardsUIDS.forEach { cardUID ->

                if (input.pack.isStrictlyJoker(cardUID)) { result.add(cardUID) }

            }

        }

        return result

    }


    /**
     * Pit cards that can never be taken again. If the pit rebuilds the stock, none are locked.
     * With single-card taking the whole pit is locked. With multi-card taking and no joker lock,
     * nothing is locked.
     */
    fun carteDelPozzoNonPiuUtilizzabili(input: GeneratorData): List<Byte> {

        if (settings.useDiscardPileToRebuildEmptyStock) return listOf()

        if (settings.canTakeMoreThanOneCardFromDiscardPile) {

            if (settings.discardedJokerLocksDiscardPile) {

                // Scans from the top of the pit. The first joker or pinella found locks itself and
                // every card beneath it. Example: pit [a, b, J, c, d], with d on top, finds J at
                // reversed index 2 and returns [a, b, J].
                input.pit.cards.reversed().forEachIndexed { index, card ->

                    if (card.isJokerOrPinella) {

                        return cardsUIDSOfCards(input.pit.cards.subList(0, input.pit.cards.size - index))

                    }

                }

                // No joker or pinella in the pit, so nothing is locked.
                return listOf()

            } else {

                return listOf()

            }

        } else {

            return cardsUIDSOfCards(input.pit.cards)

        }

    }


    /**
     * Pit cards that could come back into play soon. With multi-card taking and a joker lock, a
     * joker on top blocks the pit unless the stock is about to be rebuilt from it. Otherwise the
     * cards above the topmost joker are reachable. Without the joker lock, the whole pit counts.
     */
    fun carteDelPozzoRiutilizzabiliABreveTermine(input: GeneratorData): List<Byte> {

        if (settings.canTakeMoreThanOneCardFromDiscardPile) {

            if (settings.discardedJokerLocksDiscardPile) {

                // An empty pit gives an empty list here. This also guards the call to last on the
                // next line.
                if (input.pit.cards.size == 0) return listOf()

                val lastCardInPitIsJokerOrPinella = input.pit.cards.last().isJokerOrPinella

                if (lastCardInPitIsJokerOrPinella) {

                    if (settings.useDiscardPileToRebuildEmptyStock) {

                        // With 5 or fewer stock cards, the pit is expected to refill the stock
                        // soon, so all of it counts.
                        if (input.stock.cards.size <= minimuCardsInStockToSwithToWillRebuildStockSoon) {

                            return cardsUIDSOfCards(input.pit.cards)

                        }

                        return listOf()

                    } else {

                        return listOf()

                    }

                } else {

                    // Example: pit [a, b, J, c, d] finds J at reversed index 2 and returns
                    // subList(3, 5) = [c, d], the cards above the joker.
                    input.pit.cards.reversed().forEachIndexed { index, card ->

                        if (card.isJokerOrPinella) {

                            return cardsUIDSOfCards(input.pit.cards.subList(input.pit.cards.size - index, input.pit.cards.size))

                        }

                    }

                    // No joker in the pit, so every card can be taken.
                    return cardsUIDSOfCards(input.pit.cards)

                }

            } else {

                return cardsUIDSOfCards(input.pit.cards)

            }

        } else {

            // With single-card taking, pit cards are reusable soon only through an imminent stock
            // rebuild.
            if (settings.useDiscardPileToRebuildEmptyStock) {

                if (input.stock.cards.size <= minimuCardsInStockToSwithToWillRebuildStockSoon) {

                    return cardsUIDSOfCards(input.pit.cards)

                }

                return listOf()

            }

            return listOf()

        }

    }


    /**
     * Pit cards reusable only in the long term. When the stock has enough cards, this is the
     * joker-topped pit or the part at and below the topmost joker under a stock rebuild. With
     * single-card taking it is the whole pit, given a stock of more than 5 cards and a stock
     * rebuild.
     */
    fun carteDelPozzoRiutilizzabiliALungoTermine(input: GeneratorData): List<Byte> {

        if (settings.canTakeMoreThanOneCardFromDiscardPile) {

            if (settings.discardedJokerLocksDiscardPile) {

                if (input.pit.cards.size == 0) return listOf()

                val lastCardInPitIsJokerOrPinella = input.pit.cards.last().isJokerOrPinella

                if (lastCardInPitIsJokerOrPinella) {

                    if (settings.useDiscardPileToRebuildEmptyStock) {

                        // Below 5 stock cards, the joker-topped pit is reported by the short-term
                        // query and left out here.
                        if (input.stock.cards.size < minimuCardsInStockToSwithToWillRebuildStockSoon) {

                            return listOf()

                        }

                        return cardsUIDSOfCards(input.pit.cards)

                    } else {

                        return listOf()

                    }

                } else {

                    // Example: pit [a, b, J, c, d] returns [a, b, J], the part at and below the
                    // topmost joker, when the stock has 5 or more cards.
                    input.pit.cards.reversed().forEachIndexed { index, card ->

                        if (card.isJokerOrPinella) {

                            if (input.stock.cards.size < minimuCardsInStockToSwithToWillRebuildStockSoon) {

                                return listOf()

                            }

                            return cardsUIDSOfCards(input.pit.cards.subList(0, input.pit.cards.size - index))

                        }

                    }

                    // With no joker in the pit, the short-term query reports the whole pit, so
                    // nothing is left for the long term.
                    return listOf()

                }

            } else {

                return listOf()

            }

        } else {

            // With single-card taking and a stock rebuild, a stock of more than 5 cards puts the
            // whole pit in the long-term list.
            if (settings.useDiscardPileToRebuildEmptyStock) {

                if (input.stock.cards.size <= minimuCardsInStockToSwithToWillRebuildStockSoon) {

                    return listOf()

                }

                return cardsUIDSOfCards(input.pit.cards)

            }

            return listOf()

        }

    }


    /**
     * Cards the player cannot see: the pack minus the melds of both sides, the pit and the
     * player's own hand. What remains is in the stock or in other players' hands. The set steps
     * drop duplicate uids.
     */
    fun carteDelTalloneOInManoAgliAltriGiocatori(input: GeneratorData): List<Byte> {

        return cardsUIDSOfCards(input.pack.cards).toSet()
            .subtract(cardsUIDSOfMelds(input.playerTeamMelds)).toSet()
            .subtract(cardsUIDSOfMelds(input.otherTeamsMelds)).toSet()
            .subtract(cardsUIDSOfCards(input.pit.cards)).toSet()
            .subtract(cardsUIDSOfCards(input.playerHand.cards)).toList()

    }


    /**
     * Reads the settings parameter, not the constructor field. Only four-player team games have a
     * teammate, always on the opposite seat. Returns the uids of the teammate's partially known
     * hand. A missing entry gives an empty list.
     */
    fun carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra(input: GeneratorData, settings: GeneratorConfiguration): List<Byte> {

        if (!settings.isTeamBasedGame) return listOf()

        if (settings.playersCount != 4) return listOf()

        // Example: a player seated east has the teammate seated west.
        val gameTablePositionOfMyTeamMate = when (settings.currentPlayerGameTablePosition) {
            CPlayerGameTablePosition.south -> CPlayerGameTablePosition.north
            CPlayerGameTablePosition.east -> CPlayerGameTablePosition.west
            CPlayerGameTablePosition.west -> CPlayerGameTablePosition.east
            CPlayerGameTablePosition.north -> CPlayerGameTablePosition.south
        }

        val myTeamMatePartialHand = input.otherPlayersPartialKnownHands[gameTablePositionOfMyTeamMate]

        if (myTeamMatePartialHand != null) {

            return cardsUIDSOfCards(myTeamMatePartialHand.cards)

        } else {

            return listOf()

        }

    }


    /**
     * Seating order from south in play direction, with south repeated at the end. Each seat's
     * neighbour is then read at index plus or minus one without wrapping. Three players use south,
     * west and north in an order set by the direction. Two players use south and north in both
     * directions. Any other player count gives an empty list.
     */
    private fun gameTablePositions(): List<CPlayerGameTablePosition> {

        if (settings.playersCount == 4) {

            if (settings.playInClockwiseOrder) {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.west,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.east,
                    CPlayerGameTablePosition.south
                )

            } else {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.east,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.west,
                    CPlayerGameTablePosition.south
                )

            }

        } else if (settings.playersCount == 3) {

            if (settings.playInClockwiseOrder) {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.west,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.south
                )

            } else {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.west,
                    CPlayerGameTablePosition.south
                )

            }

        } else if (settings.playersCount == 2) {

            if (settings.playInClockwiseOrder) {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.south
                )

            } else {

                return listOf(
                    CPlayerGameTablePosition.south,
                    CPlayerGameTablePosition.north,
                    CPlayerGameTablePosition.south
                )

            }

        } else return listOf()

    }


    /**
     * Card count of the player after the current one, or 0 for an unknown seat, a missing count or
     * an unsupported player count. indexOf finds the first south, so south's successor is at index
     * 1. Example: four players anticlockwise, current player east at index 1, next player north at
     * index 2.
     */
    fun numeroDiCarteInManoAllAvversarioSuccessivo(input: GeneratorData, settings: GeneratorConfiguration): Int {

        val positions = gameTablePositions()

        if (positions.isEmpty()) return 0

        val currentPlayerIndex = positions.indexOf(settings.currentPlayerGameTablePosition)

        // A seat not in the order, such as east in a three-player game, gives 0.
        if (currentPlayerIndex == -1) return 0

        val nextPlayerGameTablePosition = positions[currentPlayerIndex + 1]

        return input.otherPlayersHandsCardsCount[nextPlayerGameTablePosition] ?: 0

    }


    /**
     * Card count of the player before the current one. The lookup uses lastIndexOf, so south
     * resolves to the trailing copy. Example: four players clockwise, current player south at
     * index 4, previous player east at index 3.
     */
    fun numeroDiCarteInManoAllAvversarioPrecedente(input: GeneratorData, settings: GeneratorConfiguration): Int {

        val positions = gameTablePositions()

        if (positions.isEmpty()) return 0

        // The first position is repeated at the end of the list, so the previous one always exists
        val currentPlayerIndex = positions.lastIndexOf(settings.currentPlayerGameTablePosition)

        if (currentPlayerIndex == -1) return 0

        val nextPlayerGameTablePosition = positions[currentPlayerIndex - 1]

        return input.otherPlayersHandsCardsCount[nextPlayerGameTablePosition] ?: 0

    }


    /**
     * Same seat lookup as numeroDiCarteInManoAllAvversarioSuccessivo. Returns the uids of that
     * player's partially known hand, or an empty list.
     */
    fun carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo(input: GeneratorData, settings: GeneratorConfiguration): List<Byte> {

        val positions = gameTablePositions()

        if (positions.isEmpty()) return listOf()

        val currentPlayerIndex = positions.indexOf(settings.currentPlayerGameTablePosition)

        if (currentPlayerIndex == -1) return listOf()

        val nextPlayerGameTablePosition = positions[currentPlayerIndex + 1]

        val nextPlayerPartialKnownHand = input.otherPlayersPartialKnownHands[nextPlayerGameTablePosition]

        if (nextPlayerPartialKnownHand != null) {

            return cardsUIDSOfCards(nextPlayerPartialKnownHand.cards)

        } else {

            return listOf()

        }

    }


    /**
     * Same seat lookup as numeroDiCarteInManoAllAvversarioPrecedente. Returns the uids of that
     * player's partially known hand, or an empty list.
     */
    fun carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente(input: GeneratorData, settings: GeneratorConfiguration): List<Byte> {

        val positions = gameTablePositions()

        if (positions.isEmpty()) return listOf()

        val currentPlayerIndex = positions.lastIndexOf(settings.currentPlayerGameTablePosition)

        if (currentPlayerIndex == -1) return listOf()

        val previousPlayerGameTablePosition = positions[currentPlayerIndex - 1]

        val previousPlayerPartialKnownHand = input.otherPlayersPartialKnownHands[previousPlayerGameTablePosition]

        if (previousPlayerPartialKnownHand != null) {

            return cardsUIDSOfCards(previousPlayerPartialKnownHand.cards)

        } else {

            return listOf()

        }

    }


    /**
     * Returns at most one uid. With the undo-on-discard option it is the first uid of the pit
     * take. Otherwise a uid is returned only when exactly one card was taken from the pit.
     */
    fun carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo(input: GeneratorData, settings: GeneratorConfiguration): List<Byte> {

        val result = mutableListOf<Byte>()

        if (settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin) {

            val deepestCardTakenFromPit = deepestCardTakenFromPit(input)

            if (deepestCardTakenFromPit != null) result.add(deepestCardTakenFromPit)

        } else {

            val uniqueCardTakeFromPit = uniqueCardTakeFromPit(input)

            if (uniqueCardTakeFromPit != null) result.add(uniqueCardTakeFromPit)

        }

        return result

    }


    /**
     * Hand cards that are jokers or pinellas, in hand order.
     */
    fun carteInManoCheCorrispondonoAJokersOPinelle(input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        input.playerHand.cards.forEach { card ->

            if (card.isJokerOrPinella) uids.add(card.uid)

        }

        return uids.toList()

    }


    /**
     * Hand cards that could replace a strict joker in any meld on the table, in hand order.
     */
    fun carteInManoChePossonoPrendereStrictJokers(input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        input.playerHand.cards.forEach { card ->

            if (cardCanTakeStrictJoker(card, input)) uids.add(card.uid)

        }

        return uids.toList()

    }


    /**
     * A natural card can take a strict joker when some meld, searched in opponents' melds first
     * and then in the team's own, holds a strict joker not taken yet whose assigned value and
     * color equal the card's. Jokers and pinellas never qualify.
     */
    fun cardCanTakeStrictJoker(card: ECard, input: GeneratorData, testIFJokerWasAlreadyTaken: Boolean = true): Boolean {

        if (card.isJokerOrPinella) return false

        val firstMeldWithJokerCardCanBeTaken = input.otherTeamsMelds.firstOrNull { it ->

            strictJokerCanBeTaken(it, card.uid, input, testIFJokerWasAlreadyTaken) != null

        }

        if (firstMeldWithJokerCardCanBeTaken != null) {

            return true

        }

        val firstOFMyMeldsWithJokerCardCanBeTaken = input.playerTeamMelds.firstOrNull { it ->

            strictJokerCanBeTaken(it, card.uid, input, testIFJokerWasAlreadyTaken) != null

        }

        return firstOFMyMeldsWithJokerCardCanBeTaken != null

    }


    /**
     * Hand cards that could replace a strict pinella in any meld on the table, in hand order.
     */
    fun carteInManoChePossonoPrendereStrictPinellas(input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        input.playerHand.cards.forEach { card ->

            if (cardCanTakeStrictPinella(card, input)) uids.add(card.uid)

        }

        return uids.toList()

    }


    /**
     * Same search as cardCanTakeStrictJoker, but for strict pinellas through
     * strictPinellaCanBeTaken.
     */
    fun cardCanTakeStrictPinella(card: ECard, input: GeneratorData): Boolean {

        if (card.isJokerOrPinella) return false

        val firstMeldWithPinellaCardCanBeTaken = input.otherTeamsMelds.firstOrNull { it ->

            strictPinellaCanBeTaken(it, card.uid, input) != null

        }

        if (firstMeldWithPinellaCardCanBeTaken != null) {

            return true

        }

        val firstOFMyMeldsWithPinellaCardCanBeTaken = input.playerTeamMelds.firstOrNull { it ->

            strictPinellaCanBeTaken(it, card.uid, input) != null

        }

        return firstOFMyMeldsWithPinellaCardCanBeTaken != null

    }


    fun carteInManoChePossonoEssereAttaccateAGiochiSulCampo(input: GeneratorData): List<Byte> {

        return carteChePossonoEssereAttaccateAGiochiSulCampo(input.playerHand.cards, input)

    }


    fun carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo(input: GeneratorData): List<Byte> {

        return carteChePossonoEssereAttaccateAMieiGiochiSulCampo(input.playerHand.cards, input)

    }


    fun carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo(input: GeneratorData): List<Byte> {

        return carteChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo(input.playerHand.cards, input)

    }


    /**
     * Keeps input order. The list may hold cards from outside the hand, such as the pit card
     * tested in firstCardInThePitCouldBeUseful.
     */
    fun carteChePossonoEssereAttaccateAGiochiSulCampo(carteDaTestare: List<ECard>, input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        carteDaTestare.forEach { cardFromHand ->

            if (cartaPuoEssereAttaccataAGiochiSulCampo(cardFromHand, input)) uids.add(cardFromHand.uid)
        }

        return uids.toList()
    }


    fun carteChePossonoEssereAttaccateAMieiGiochiSulCampo(carteDaTestare: List<ECard>, input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        carteDaTestare.forEach { cardFromHand ->

            if (cartaPuoEssereAttaccataAGiochiDelMioTeamSulCampo(cardFromHand, input)) uids.add(cardFromHand.uid)

        }

        return uids.toList()

    }


    fun carteChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo(carteDaTestare: List<ECard>, input: GeneratorData): List<Byte> {

        val uids = mutableListOf<Byte>()

        carteDaTestare.forEach { cardFromHand ->

            if (cartaPuoEssereAttaccataAGiochiDelTeamAvversarioSulCampo(cardFromHand, input)) uids.add(cardFromHand.uid)

        }

        return uids.toList()

    }


    /**
     * Opponents' melds are tried first, then the team's own. Any positive canAttach answer is
     * enough.
     */
    fun cartaPuoEssereAttaccataAGiochiSulCampo(card: ECard, input: GeneratorData): Boolean {

        if (cartaPuoEssereAttaccataAGiochiDelTeamAvversarioSulCampo(card, input)) return true

        if (cartaPuoEssereAttaccataAGiochiDelMioTeamSulCampo(card, input)) return true

        return false

    }


    fun cartaPuoEssereAttaccataAGiochiDelTeamAvversarioSulCampo(card: ECard, input: GeneratorData): Boolean {

        val allGamaOtherTeamMelds = input.otherTeamsMelds

        allGamaOtherTeamMelds.forEach { meld ->

            if (canAttach(card.uid, meld, input).canBeAttached) return true

        }

        return false

    }


    fun cartaPuoEssereAttaccataAGiochiDelMioTeamSulCampo(card: ECard, input: GeneratorData): Boolean {

        val allGamaMyTeamMelds = input.playerTeamMelds

        allGamaMyTeamMelds.forEach { meld ->
            if (canAttach(card.uid, meld, input).canBeAttached) return true
        }

        return false

    }


    /**
     * One entry per team meld that accepts the card. Each entry carries the meld's externalUUID,
     * and the position, joker value and color, and relocation flag from canAttach.
     */
    fun meldsDelPlayerTeamACuiPuoAttaccare(cardUID: Byte, input: GeneratorData): List<MeldDelPlayerTeamACuiPuoAttaccare> {

        val result = mutableListOf<MeldDelPlayerTeamACuiPuoAttaccare>()

        val allGamaMyTeamMelds = input.playerTeamMelds

        allGamaMyTeamMelds.forEach { meld ->

            val canAttachResult = canAttach(cardUID, meld, input)

            if (canAttachResult.canBeAttached) result.add(MeldDelPlayerTeamACuiPuoAttaccare(
                meld.externalUUID,
                canAttachResult.attachCardPosition,
                canAttachResult.valueAssignedIfCardUIDIsJoker,
                canAttachResult.colorAssignedToCardUIDIsJoker,
                canAttachResult.withExtremeJokerRelocation
            ))

        }

        return result

    }


    /**
     * Lists team sequences that the natural card could split. A sequence qualifies when it has at
     * least 5 cards, does not hold this uid and shares the card's color. The card's value must
     * also sit at an index from 2 up to size minus 3, so that each side keeps at least two cards.
     * Example: seven cards valued 3 to 9 put the 6 at index 3, which qualifies. The 4 at index 1
     * does not.
     */
    fun meldsDelPlayerTeamSplittabiliCon(card: ECard, input: GeneratorData): List<MeldDelPlayerTeamSplittabile> {

        val results = mutableListOf<MeldDelPlayerTeamSplittabile>()

        if (card.isJokerOrPinella) return results

        val allGamaMyTeamMelds = input.playerTeamMelds

        allGamaMyTeamMelds.forEach { meld ->

            if (meld.isSet()) return@forEach

            if (meld.cardsUIDS.size < 5) return@forEach

            if (meld.cardsUIDS.contains(card.uid)) return@forEach

            // Sets were skipped above, so this compares against the sequence color.
            if (card.color != meld.colorOfMeldIfIsSequence()) return@forEach

            val valueIndex = meld.cardValues.indexOf(card.value)

            if (valueIndex == -1) return@forEach

            if (valueIndex < 2) return@forEach

            if (valueIndex >= meld.cardValues.size - 2) return@forEach

            results.add(MeldDelPlayerTeamSplittabile(meld, valueIndex))

        }

        return results

    }


    /**
     * Parallel lists. Entry i describes one team meld that holds the card: the meld, its position
     * in playerTeamMelds, the card's index inside it and that card's uid.
     */
    data class MeldsDelPlayerTeamCheContengonoCartaResult(
        val melds: List<EMeld>,
        val resultMeldndexesImPlayerTeamMelds: List<Int>,
        val cardIndexes: List<Int>,
        val cardUIDS: List<Byte>
    )

    /**
     * Only the single index that containsCard reports for each meld is recorded, and its uid is
     * read at that index.
     */
    fun meldsDelPlayerTeamCheContengonoCarta(
        cardValue: ECardValue,
        cardColor: ECardColor,
        input: GeneratorData
    ): MeldsDelPlayerTeamCheContengonoCartaResult {

        val resultMelds = mutableListOf<EMeld>()

        val resultCardIndexesInResultMelds = mutableListOf<Int>()

        val resultCardIndexesIsplayerTeamMelds = mutableListOf<Int>()

        val resultCardsUIDS = mutableListOf<Byte>()

        input.playerTeamMelds.forEachIndexed { index, meld ->

            val containsCardIndexResult = meld.containsCard(cardColor, cardValue)

            if (containsCardIndexResult.yes) {

                resultMelds.add(meld)

                resultCardIndexesInResultMelds.add(containsCardIndexResult.index!!)

                resultCardsUIDS.add(meld.cardsUIDS[containsCardIndexResult.index!!])

                resultCardIndexesIsplayerTeamMelds.add(index)

            }

        }

        return MeldsDelPlayerTeamCheContengonoCartaResult(
            resultMelds.toList(), resultCardIndexesIsplayerTeamMelds, resultCardIndexesInResultMelds, resultCardsUIDS.toList())

    }


    /**
     * Converts both card lists to uids and delegates to cercaCarteAccoppiabiliA4. A2 and A3 do the
     * same for mixed card and uid arguments.
     */
    fun cercaCarteAccoppiabiliA1(
        sourceCards: List<ECard>,
        destCards: List<ECard>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteAccoppiabiliA4(
            cardsUIDSOfCards(sourceCards),
            cardsUIDSOfCards(destCards),
            cardUIDSAncoraDisponibili,
            input
        )

    }


    /**
     * Returns source uids that, together with some destination card, form two thirds of a meld
     * whose third card is still available. A set needs the same value in another color. A sequence
     * needs the card that extends the pair at either end. Jokers and pinellas on either side are
     * skipped, and the set or sequence tests are skipped when onlySequences or onlySets forbids
     * that meld type.
     */
    fun cercaCarteAccoppiabiliA4(
        sourceCardsUIDS: List<Byte>,
        destCardsUIDS: List<Byte>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        sourceCardsUIDS.forEach { cardUID ->

            val card = input.pack.cardsByUID[cardUID]!!

            if (card.isJokerOrPinella) return@forEach

            for (destCardUID in destCardsUIDS) {

                val destCard = input.pack.cardsByUID[destCardUID]!!

                // The two lists may share uids; a card is never paired with itself.
                if (card.uid == destCard.uid) continue

                if (destCard.isJokerOrPinella) continue

                // Vedo se si possono formare set
                if (!settings.admittedMeldsConfiguration.onlySequences && card.value == destCard.value && card.color != destCard.color) {

                    // Colors the third card may have: the standard colors minus the two already
                    // used. Example: the 8 of hearts and the 8 of spades leave diamonds and clubs.
                    val the3RemainingColors =
                        ECardColor.standardColorsSet - setOf(card.color) - setOf(destCard.color)

                    // Groups the still-available uids of this value by color. Any remaining color
                    // present completes the set.
                    val resultsUIDSInAncoraDisponibiliWithValueEqualToCard =
                        cardUIDSAncoraDisponibili.byValueAndColor[card.value]

                    if (resultsUIDSInAncoraDisponibiliWithValueEqualToCard != null) {

                        var foundColorAvailable = false

                        for (color in resultsUIDSInAncoraDisponibiliWithValueEqualToCard.keys) {

                            if (the3RemainingColors.contains(color)) {

                                foundColorAvailable = true

                            }

                            // La condizione vale se è ancora disponibile una carta di uno dei colori mancanti
                            if (foundColorAvailable) {

                                // This break leaves only the color loop. The destination loop goes
                                // on, and the sequence tests below still run for this pair.
                                result.add(cardUID)

                                break

                            }

                        }

                    }

                }

                // Vedo se si possono formare sequenze
                if (!settings.admittedMeldsConfiguration.onlySets) {

                    // Le carte sono dello stesso colore e contigue
                    if (card.color == destCard.color && card.value.isContiguosInSequenceWith(destCard.value, settings)) {

                        // Caso speciale in cui sono King e Ace (suite non cricolari)
                        if ((card.value == ECardValue.king && destCard.value == ECardValue.ace) || (card.value == ECardValue.ace && destCard.value == ECardValue.king)) {

                            // King and ace can only grow downward here, so the queen of the same
                            // color must be available.
                            if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, ECardValue.queen)) {

                                result.add(cardUID)

                                break
                            }

                            // continue moves on to the next destination card and skips the generic
                            // end test below.
                            continue

                        }
                        // Qui e' se è abilitata l'opzione TWOS_ARE_ALWAYS_PINELLE
                        else if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle && (card.value == ECardValue.ace && destCard.value == ECardValue.three || card.value == ECardValue.three && destCard.value == ECardValue.ace)) {

                            // With twosAreAlwaysPinelle, an ace and three that passed the
                            // contiguity test need the four of the same color.
                            if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, ECardValue.four)) {

                                result.add(cardUID)

                                break
                            }

                            continue

                        }
                        // Caso in cui sono Ace e Two
                        else if (card.value == ECardValue.ace && destCard.value == ECardValue.two || card.value == ECardValue.two && destCard.value == ECardValue.ace) {

                            // An ace and a two need the three, since nothing is looked for below
                            // the ace.
                            if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, ECardValue.three)) {

                                result.add(cardUID)

                                break
                            }

                            continue

                        } else if (
                            (card.value == ECardValue.queen && destCard.value == ECardValue.king) ||
                            (card.value == ECardValue.king && destCard.value == ECardValue.queen)) {

                            // A queen and king can be completed by the jack below or the ace
                            // above. The jack is checked first.
                            if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, ECardValue.jack)) {

                                result.add(cardUID)

                                break

                            } else if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, ECardValue.ace)) {

                                result.add(cardUID)

                                break
                            }

                            continue

                        }
                        // Qui è per le suite classiche
                        else {

                            // Casi delle scale non circolari
                            val sortedValues = listOf(card.value, destCard.value).sortedBy { it.value }

                            // Example: the 5 and 6 of hearts look for the 4 of hearts first, then
                            // the 7 of hearts.
                            val meldBeforeValue = ECardValue.fromInt(sortedValues.first().value - 1)

                            if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, meldBeforeValue)) {

                                result.add(cardUID)

                                break

                            } else {

                                val meldAfterValue = ECardValue.fromInt(sortedValues.last().value + 1)

                                if (contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, meldAfterValue)) {

                                    result.add(cardUID)

                                    break

                                }

                                continue

                            }

                        }

                    }
                }

            }

        }

        return result

    }


    /**
     * True when the nested map has any entry for this color and value. cardsUIDSByColorAndValue
     * and cardsUIDSByValueAndColor create a list only when storing its first uid, so a list they
     * build is never empty.
     */
    fun contains(uidsByColorAndValue: Map<ECardColor, Map<ECardValue, List<Byte>>>, color: ECardColor, value: ECardValue): Boolean {

        val uidsOfColor = uidsByColorAndValue[color]

        return uidsOfColor != null && uidsOfColor[value] != null

    }


    /**
     * Same lookup with the keys in value-then-color order.
     */
    fun contains(uidsByValueAndColor: Map<ECardValue, Map<ECardColor, List<Byte>>>, value: ECardValue, color: ECardColor): Boolean {

        val uidsOfValue = uidsByValueAndColor[value]

        return uidsOfValue != null && uidsOfValue[color] != null

    }


    fun cercaCarteAccoppiabiliA2(
        sourceCards: List<ECard>,
        destCardsUIDS: List<Byte>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteAccoppiabiliA4(
            cardsUIDSOfCards(sourceCards),
            destCardsUIDS,
            cardUIDSAncoraDisponibili,
            input
        )

    }


    fun cercaCarteAccoppiabiliA3(
        sourceCardsUIDS: List<Byte>,
        destCards: List<ECard>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteAccoppiabiliA4(
            sourceCardsUIDS,
            cardsUIDSOfCards(destCards),
            cardUIDSAncoraDisponibili,
            input
        )

    }


    /**
     * Converts the source cards to uids and delegates to cercaCarteDistantiUnaCartaDa4. Da2 and
     * Da3 differ only in which argument is converted.
     */
    fun cercaCarteDistantiUnaCartaDa1(
        sourceCards: List<ECard>,
        destCardsUIDS: List<Byte>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteDistantiUnaCartaDa4(
            cardsUIDSOfCards(sourceCards),
            destCardsUIDS,
            cardUIDSAncoraDisponibili,
            input
        )

    }


    fun cercaCarteDistantiUnaCartaDa2(
        sourceCardsUIDS: List<Byte>,
        destCards: List<ECard>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteDistantiUnaCartaDa4(
            sourceCardsUIDS,
            cardsUIDSOfCards(destCards),
            cardUIDSAncoraDisponibili,
            input
        )

    }


    fun cercaCarteDistantiUnaCartaDa3(
        sourceCards: List<ECard>,
        destCards: List<ECard>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        return cercaCarteDistantiUnaCartaDa4(
            cardsUIDSOfCards(sourceCards),
            cardsUIDSOfCards(destCards),
            cardUIDSAncoraDisponibili,
            input
        )

    }


    /**
     * Returns source uids that have a destination card of the same color one step away in
     * sequence, with the card between them still available. Example: the 5 and 7 of spades qualify
     * when a 6 of spades is available. Jokers, pinellas and self-pairs are skipped. The break adds
     * each source uid at most once.
     */
    fun cercaCarteDistantiUnaCartaDa4(
        sourceCardsUIDS: List<Byte>,
        destCardsUIDS: List<Byte>,
        cardUIDSAncoraDisponibili: CardsUIDSIndexed,
        input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        sourceCardsUIDS.forEach { cardUID ->

            val card = input.pack.cardsByUID[cardUID]!!

            if (card.isJokerOrPinella) return@forEach

            for (destCardUID in destCardsUIDS) {

                val destCard = input.pack.cardsByUID[destCardUID]!!

                if (card.uid == destCardUID) continue

                if (destCard.isJokerOrPinella) continue

                // Different colors can never be one card apart in a sequence, so they are skipped
                // before the value test.
                if (card.color != destCard.color) continue

                // Le carte sono dello stesso colore e la carta intermedia è ancora disponibile
                if (
                    card.color == destCard.color &&
                    card.value.isOneCardDistantInSequenceWith(destCard.value, settings).yes &&
                    contains(cardUIDSAncoraDisponibili.byColorAndValue, card.color, card.value.isOneCardDistantInSequenceWith(destCard.value, settings).intermidateValue)) {

                    // The value between the two cards comes from isOneCardDistantInSequenceWith,
                    // and that card had to be in the availability index.
                    result.add(cardUID)

                    break

                }

            }

        }

        return result

    }


    /**
     * Merges the uids of every meld in every branch the generator returns. A uid is listed if any
     * combination of melds uses it. The result keeps no branch structure.
     */
    fun cercaCarteCheFormanoNuovGiochi(cards: List<ECard>, input: GeneratorData): List<Byte> {

        var resultsSet = mutableSetOf<Byte>()

        val allMeldsBranches = MeldsGenerator.branchesOfAllPossibleNonConflictingMelds(cards, settings, input)

        allMeldsBranches.forEach { meldsBranch ->

            meldsBranch.forEach { meld ->

                // First time
                if (resultsSet.size == 0) {

                    val meldCardsUIDS = meld.cardsUIDS

                    resultsSet = resultsSet.union(meldCardsUIDS).toMutableSet()

                } else {

                    val meldCardsUIDS = meld.cardsUIDS

                    resultsSet = resultsSet.union(meldCardsUIDS).toMutableSet()

                }

            }

        }

        return resultsSet.toList()

    }


    /**
     * For each single card, adds it to the fixed list and asks the generator for meld branches.
     * The card counts if any meld in any branch contains it. An empty list on either side gives an
     * empty result.
     */
    fun cercaSingoleCarteCheFormanoNuoviGiochiConCarte(
        singoleCarte: List<ECard>,
        cheFormanoNuoviGiochiConCarte: List<ECard>,
        input: GeneratorData): List<Byte> {

        val resultsSet = mutableSetOf<Byte>()

        if (singoleCarte.size == 0) return listOf()

        if (cheFormanoNuoviGiochiConCarte.size == 0) return listOf()

        for (singolaCarta in singoleCarte) {

            val newCardsSet = cheFormanoNuoviGiochiConCarte.plus(singolaCarta)

            val allPossibleMeldsBranchesForNewCardsSet = MeldsGenerator.branchesOfAllPossibleNonConflictingMelds(newCardsSet, settings, input)

            val flatten = allPossibleMeldsBranchesForNewCardsSet.flatten()

            // Only the presence of the single card in some generated meld matters; the fixed cards
            // may or may not meld.
            val melds = flatten.firstOrNull { it.containsCard(singolaCarta) }

            if (melds != null) {

                resultsSet.add(singolaCarta.uid)

            }

        }

        return resultsSet.toList()

    }


    /**
     * Lists each hand card whose value and color match at least two natural hand cards, itself
     * included. Example: two 7s of hearts put both uids in the result. One 7 of hearts and one 7
     * of spades add nothing.
     */
    fun uidsOfDoubleCardsInHand(input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        for (card in input.playerHand.cards) {

            val identicalCards = input.playerHand.cards.filter { !it.isJokerOrPinella && it.value == card.value && it.color == card.color}

            if (identicalCards.size > 1) result.add(card.uid)

        }

        return result

    }


    /**
     * Concatenates the team-locked meld cards and the locked pit cards.
     */
    fun cardsUIDSNonPiuUtilizzabiliPercheInamovibili(input: GeneratorData): List<Byte> {

        val result = mutableListOf<Byte>()

        result.addAll(carteNonPiuUtilizzabiliPercheGiocateEInamovibili(input))

        result.addAll(carteDelPozzoNonPiuUtilizzabili(input))

        return result

    }


    fun cardUIDSAncoraDisponibili(input: GeneratorData): List<Byte> {

        return cardUIDSAncoraDisponibili(input, listOf())

    }


    /**
     * Every pack uid minus the locked uids and minus the extra uids given. The set conversion
     * removes duplicates.
     */
    fun cardUIDSAncoraDisponibili(input: GeneratorData, minusCardsUIDS: List<Byte> ): List<Byte> {

        val unmovablesUIDS = cardsUIDSNonPiuUtilizzabiliPercheInamovibili(input)

        return input.pack.cardsUIDS.toSet().minus(unmovablesUIDS).minus(minusCardsUIDS).toList()

    }


    fun cardUIDSAncoraDisponibiliIndexed(input: GeneratorData): CardsUIDSIndexed {

        return cardUIDSAncoraDisponibiliIndexed(input, listOf())

    }


    /**
     * Builds the index that the pairing searches use, from the still-available uids after
     * minusCardsUIDS is removed.
     */
    fun cardUIDSAncoraDisponibiliIndexed(input: GeneratorData, minusCardsUIDS: List<Byte> ): CardsUIDSIndexed {

        val unmovablesUIDS = cardUIDSAncoraDisponibili(input, minusCardsUIDS)

        return CardsUIDSIndexed(unmovablesUIDS, input.pack, this)

    }


    /**
     * Returns the first strict joker in the meld, not taken yet this turn, whose recorded value
     * and color equal the card's, or null. Example: a strict joker standing for the 5 of clubs is
     * returned for a natural 5 of clubs. The card uid must be in the pack.
     */
    fun strictJokerCanBeTaken(
        meld: EMeld,
        cardUID: Byte,
        input: GeneratorData,
        testIFJokerWasAlreadyTaken: Boolean = true
    ): ECard? {

        val card = input.pack.cardsByUID[cardUID]!!

        meld.cardsUIDS.forEachIndexed { index, meldCardUID ->

            if (input.alreadyTakenJokers.contains(meldCardUID)) return@forEachIndexed

            // Only positions that isStrictlyJoker reports are compared. A pinella standing in a
            // position never matches here.
            if (input.pack.isStrictlyJoker(meldCardUID)) {

                val meldCardAtIndexValue = meld.cardValues[index]

                val meldCardAtIndexColor = meld.cardColors[index]

                if (meldCardAtIndexValue == card.value && meldCardAtIndexColor == card.color) {

                    return input.pack.cardsByUID[meldCardUID]

                }

            }

        }

        return null


    }


    /**
     * Same as strictJokerCanBeTaken, but for strict pinellas. Uids in alreadyTakenJokers are
     * skipped here too.
     */
    fun strictPinellaCanBeTaken(meld: EMeld, cardUID: Byte, input: GeneratorData): ECard? {

        val card = input.pack.cardsByUID[cardUID]!!

        meld.cardsUIDS.forEachIndexed { index, meldCardUID ->

            if (input.alreadyTakenJokers.contains(meldCardUID)) return@forEachIndexed

            if (input.pack.isStrictlyPinella(meldCardUID)) {

                val meldCardAtIndexValue = meld.cardValues[index]

                val meldCardAtIndexColor = meld.cardColors[index]

                if (meldCardAtIndexValue == card.value && meldCardAtIndexColor == card.color) {

                    return input.pack.cardsByUID[meldCardUID]

                }

            }

        }

        return null

    }


    /**
     * Finds a joker or pinella in the meld that the card could replace. An assigned position
     * matches only on equal value and color. An unassigned position is tried only when melds are
     * limited to one joker. In that case the card is put in its place in a temporary meld copy,
     * which must then form a valid set or an ascending single-color run.
     */
    fun jokerOrPinellaCanBeTaken(meld: EMeld, cardUID: Byte, input: GeneratorData): ECard? {

        val card = input.pack.cardsByUID[cardUID]!!

        meld.cardsUIDS.forEachIndexed { index, meldCardUID ->

            if (input.alreadyTakenJokers.contains(meldCardUID)) return@forEachIndexed

            if (input.pack.isJokerOrPinella(meldCardUID)) {

                val meldCardValue = meld.cardValues[index]

                val meldCardColor = meld.cardColors[index]

                if (meldCardColor != ECardColor.notAssigned && meldCardValue != ECardValue.notAssigned) {

                    if (meldCardValue == card.value && meldCardColor == card.color) {

                        return input.pack.cardsByUID[meldCardUID]

                    }

                    // An assigned joker that does not match is skipped, and the next position is
                    // tried.
                    return@forEachIndexed

                }

                // When joker position value is not assigned, the given card is tried instead of the joker
                // only if max jokers are limited to one
                if (!settings.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne) return@forEachIndexed

                val meldToBeChecked = meld.temporaryCopy()

                // The trial replaces the joker's uid with the card's uid in the temporary meld
                // copy.
                meldToBeChecked.replace(meld.cardsUIDS[index], card.uid, input.pack)

                if (meldToBeChecked.isSet()) {

                    // Marks each standard color once. A second card of the same color, or a card
                    // of another value, makes the trial set invalid.
                    val cardWithDifferentColorAlreadyTaken = mutableMapOf<ECardColor, Boolean>(
                        ECardColor.spades to false,
                        ECardColor.diamonds to false,
                        ECardColor.hearts to false,
                        ECardColor.clubs to false
                    )

                    val firstCardValue = meldToBeChecked.cardValues[0]

                    meldToBeChecked.cardColors.forEachIndexed { index, color ->

                        val cardAtIndexValue = meldToBeChecked.cardValues[index]

                        // These returns leave jokerOrPinellaCanBeTaken itself, not just the loop,
                        // so a failed trial ends the whole search with null.
                        if (firstCardValue != cardAtIndexValue) return null

                        if (cardWithDifferentColorAlreadyTaken[color]!!) return null

                        cardWithDifferentColorAlreadyTaken[color] = true

                    }

                    return input.pack.cardsByUID[meldCardUID]

                }

                // The changed meld must be a set or a sequence. Anything else is reported through
                // onmFatalError.
                if (!meldToBeChecked.isSequence()) {

                    onmFatalError(
                        "Unknown_Meld_Type_2 meldToBeChecked=$meldToBeChecked",
                        mapOf(
                            "meld" to meldToBeChecked.toString()
                        )
                    )

                }

                // Descending runs are reversed so that the checks below can assume ascending
                // order.
                if (meldToBeChecked.isDescengindSequence()) {

                    meldToBeChecked.reverse()

                }

                // The sequence must keep one color and ascending contiguous values
                val sequenceColor = meldToBeChecked.cardColors[0]

                var previousValue = ECardValue.notAssigned

                // Example: 10, J, Q, K, A of hearts passes, because a king followed by an ace is
                // allowed. A step from ace to king, or any step down in value, fails.
                meldToBeChecked.cardValues.forEachIndexed { valueIndex, value ->

                    if (meldToBeChecked.cardColors[valueIndex] != sequenceColor) return null

                    if (previousValue != ECardValue.notAssigned) {

                        if (!value.isContiguosInSequenceWith(previousValue, settings)) return null

                        if (previousValue == ECardValue.ace && value == ECardValue.king) return null

                        if ((previousValue != ECardValue.king || value != ECardValue.ace) && previousValue.compareTo(value) > 0) return null

                    }

                    previousValue = value

                }

                return input.pack.cardsByUID[meldCardUID]

            }

        }

        return null

    }


    /**
     * A joker or pinella that the card can replace, and whether the freed joker goes to the start
     * or the end of the meld.
     */
    data class JokerOrPinellaCanBeReplacedAndMovedResult(
        val jokerOrPinella: ECard,
        val moveJokerAtBeginElseAtEnd: Boolean
    )

    /**
     * Needs the meld's single joker or pinella used as joker, or returns null. In a sequence, the
     * card must equal the joker's assigned value and color. When these are unassigned, it must
     * match the sequence color and the value that valueOfJokerInSequence gives. In a set, the card
     * only needs the value of the first non-joker card, and the joker always goes to the start.
     */
    fun jokerOrPinellaCanBeReplacedAndMoved(
        meld: EMeld,
        cardUID: Byte,
        input: GeneratorData
    ): JokerOrPinellaCanBeReplacedAndMovedResult? {

        val twosCanBePinelle = Settings.twosCanBePinelleButAlsoTwos

        val card = input.pack.cardsByUID[cardUID]!!

        val uniqueJokerOrPinellaUsedAsJoker = meld.uniqueJokerOrPinellaUsedAsJoker(input.pack) ?: return null

        val jokerOrPinellaColor = uniqueJokerOrPinellaUsedAsJoker.jokerColor

        val jokerOrPinellaValue = uniqueJokerOrPinellaUsedAsJoker.jokerValue

        val jokerOrPinellaUID = uniqueJokerOrPinellaUsedAsJoker.jokerUID

        if (meld.isSequence()) {

            // Sequences of 14 or more cards are never offered for replacement.
            if (meld.cardsUIDS.size >= 14) return null
            // The joker is not moved at the beginning when the sequence starts with a numbered ace or the card is an ace
            val moveJokerAtBeginElseAtEnd =
                if (meld.sequenceBeginsWithAStrictAceNonJokerNorPinella()) false
                else card.value != ECardValue.ace

            if (jokerOrPinellaColor != ECardColor.notAssigned && jokerOrPinellaValue != ECardValue.notAssigned) {

                if (jokerOrPinellaValue == card.value && jokerOrPinellaColor == card.color) {

                    return JokerOrPinellaCanBeReplacedAndMovedResult(
                        input.pack.cardsByUID[jokerOrPinellaUID]!!,
                        moveJokerAtBeginElseAtEnd,
                    )

                }

                // An assigned joker that differs in value or color cannot be replaced by this
                // card.
                return null

            }
            // Joker or pinella without assigned value: its value is deduced from the sequence
            else {

                if (card.color == meld.colorOfMeldIfIsSequence()) {

                    val supposedValue = meld.valueOfJokerInSequence(jokerOrPinellaUID)

                    // A null from valueOfJokerInSequence means no value could be deduced, so the
                    // card is refused.
                    if (supposedValue != null) {

                        if (supposedValue == card.value) {

                            return JokerOrPinellaCanBeReplacedAndMovedResult(
                                input.pack.cardsByUID[jokerOrPinellaUID]!!,
                                moveJokerAtBeginElseAtEnd,
                            )

                        }

                    }

                }

            }

            return null

        }
        // Sets
        else if (meld.isSet()) {

            // Sets of 9 or more cards are never offered for replacement.
            if (meld.cardsUIDS.size >= 9) return null

            // First card of the set that is not the joker
            val setOtherCardIndex = meld.cardsUIDS.indexOfFirst { it != jokerOrPinellaUID }

            val setOtherCardUID = meld.cardsUIDS[setOtherCardIndex]

            val setOtherCard = input.pack.cardsByUID[setOtherCardUID]!!

            // Only the value is compared. In a set, the color of the incoming card is not checked
            // here.
            if (card.value == setOtherCard.value) {

                return JokerOrPinellaCanBeReplacedAndMovedResult(
                    input.pack.cardsByUID[jokerOrPinellaUID]!!,
                    true,
                )

            }

        }

        return null

    }


    /**
     * Tells whether a card can join a meld, where it goes, and which value and color a joker would
     * take. A first pass rejects what cannot work: empty melds, pokers when repeated colors are
     * banned, complete sequences, natural cards of the wrong value or color or not touching either
     * end, and jokers beyond the meld's limits. A second pass builds the positive answer. The high
     * end is insertAtBegin for a descending sequence and appendAtEnd for an ascending one.
     */
    fun canAttach(cardUID: Byte, meld: EMeld, input: GeneratorData): CanAttachResult {

        data class SequenceExtremeDetectorResult(
            val minCardValue: ECardValue,
            val maxCardValue: ECardValue,
            val minCardIsJoker: Boolean,
            val maxCardIsJoker: Boolean
        )

        // Local helper that returns the lowest and highest values of the sequence, reading the
        // ends in value order whatever the direction. An unassigned joker at either end is
        // resolved through the begin and end helpers.
        fun sequenceExtremesDetector(meld: EMeld, data: GeneratorData, analyzer: GeneratorDataAnalyzer): SequenceExtremeDetectorResult {

            var firstCardValue: ECardValue
            var lastCardIsJoker: Boolean
            var lastCardValue: ECardValue
            var firstCardIsJoker: Boolean

            if (meld.isDescengindSequence()) {
                firstCardValue = meld.cardValues.last()
                lastCardIsJoker = meld.lastCardIsJoker(data.pack)
                lastCardValue = meld.cardValues.first()
                firstCardIsJoker = meld.firstCardIsJoker(data.pack)
            }
            else {
                firstCardValue = meld.cardValues.first()
                lastCardIsJoker = meld.firstCardIsJoker(data.pack)
                lastCardValue = meld.cardValues.last()
                firstCardIsJoker = meld.lastCardIsJoker(data.pack)
            }

            if (firstCardValue == ECardValue.notAssigned) {

                firstCardValue = analyzer.valueOfNotAssignedJokerAtSequenceBegin(meld, data.pack)

            }

            if (lastCardValue == ECardValue.notAssigned) {

                lastCardValue = analyzer.valueOfNotAssignedJokerAtSequenceEnd(meld, data.pack)

            }

            return SequenceExtremeDetectorResult(
                firstCardValue,
                lastCardValue,
                lastCardIsJoker,
                firstCardIsJoker,
            )

        }

        // An empty meld accepts nothing.
        if (meld.cardsUIDS.size == 0) return CanAttachResult.notAssigned

        val card = input.pack.cardsByUID[cardUID]!!

        val setsWithRepeatedColorsAdmitted = Settings.setsWithRepeatedColorsAdmitted

        // When repeated colors are not admitted, a meld that isPoker reports takes no more cards.
        if (!setsWithRepeatedColorsAdmitted && meld.isPoker()) return CanAttachResult.notAssigned

        // A sequence that isSequenceComplete reports is closed to every card, wild or natural.
        if (meld.isSequenceComplete(settings, input.pack)) return CanAttachResult.notAssigned

        if (!card.isJokerOrPinella) {

            if (meld.isSet()) {

                // A natural card joins a set only with the set's value. Color limits are checked
                // in the second pass.
                if (meld.valueOfMeldIfIsSet() != card.value) return CanAttachResult.notAssigned

            } else if (meld.isSequence()) {

                if (meld.colorOfMeldIfIsSequence() != card.color) return CanAttachResult.notAssigned

                // Relocation option: when exactly one of minCardIsJoker and maxCardIsJoker is set,
                // a natural card one card away past the other end may attach. The result then sets
                // withExtremeJokerRelocation.
                if (settings.canReplaceAndMoveJokerOrPinellaInItsMeld) {

                    val sequenceExtremes = sequenceExtremesDetector(meld, input, this)

                    if (sequenceExtremes.minCardIsJoker && !sequenceExtremes.maxCardIsJoker) {

                        // Example: with a high end of 7 of hearts, the 9 of hearts is one card
                        // away and higher, so it attaches at the high end. An ace also counts
                        // above a queen.
                        if (
                            !card.isJokerOrPinella &&
                            sequenceExtremes.maxCardValue.isOneCardDistantInSequenceWith(card.value, settings).yes &&
                            (card.value.compareTo(sequenceExtremes.maxCardValue) > 0 || (card.value == ECardValue.ace && sequenceExtremes.maxCardValue == ECardValue.queen))) {

                            return CanAttachResult(
                                true,
                                if (meld.isDescengindSequence()) AttachCardPosition.insertAtBegin else AttachCardPosition.appendAtEnd,
                                ECardColor.notAssigned,
                                ECardValue.notAssigned,
                                true
                            )

                        }

                    }
                    else if (!sequenceExtremes.minCardIsJoker && sequenceExtremes.maxCardIsJoker) {

                        if (
                            !card.isJokerOrPinella &&
                            sequenceExtremes.minCardValue.isOneCardDistantInSequenceWith(card.value, settings).yes &&
                            card.value.compareTo(sequenceExtremes.minCardValue) < 0
                        ) {

                            return CanAttachResult(
                                true,
                                if (meld.isDescengindSequence()) AttachCardPosition.appendAtEnd else AttachCardPosition.insertAtBegin,
                                ECardColor.notAssigned,
                                ECardValue.notAssigned,
                                true
                            )

                        }

                    }

                }

                // Unassigned end values are resolved by direction, so the two values below are the
                // values at the meld's first and last positions.
                var cardAtSequenceBeginValue = meld.cardValues.first()

                if (cardAtSequenceBeginValue == ECardValue.notAssigned) {

                    cardAtSequenceBeginValue = if (meld.isAscendingSequence())  valueOfNotAssignedJokerAtSequenceBegin(meld, input.pack)
                    else valueOfNotAssignedJokerAtSequenceEnd(meld, input.pack)

                }

                var cardAtSequenceEndValue = meld.cardValues.last()

                if (cardAtSequenceEndValue == ECardValue.notAssigned) {

                    cardAtSequenceEndValue = if (meld.isAscendingSequence()) valueOfNotAssignedJokerAtSequenceEnd(meld, input.pack)
                    else valueOfNotAssignedJokerAtSequenceBegin(meld, input.pack)

                }

                // A natural card must be contiguous with one of the ends, or nothing further is
                // tried. Example: hearts 5 to 8 pass this test with a 4 or a 9 of hearts, but not
                // with a 10.
                if (
                    !cardAtSequenceBeginValue.isContiguosInSequenceWith(card.value, settings) &&
                    !cardAtSequenceEndValue.isContiguosInSequenceWith(card.value, settings)) {

                    return CanAttachResult.notAssigned

                }

            } else { onmFatalError(
                "Unknown_Meld_Type_3 meld=$meld",
                mapOf(
                    "meld" to meld.toString()
                )
            ) }

        }
        else {

            // Reached only for a joker or pinella card. The meld's own wild cards limit what it
            // may take.
            val jokersCount = meld.jokersCount(input.pack)

            val cardsCount = meld.cardsUIDS.size

            val countWithoutJokers = cardsCount - jokersCount

            // With one joker per meld, a meld that already has a joker refuses another. The only
            // exception is the ace-to-ace option, for a meld of more than 10 cards with exactly
            // two wild cards.
            if (jokersCount >= 1 && settings.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne) {

                if (
                    !settings.admittedMeldsConfiguration.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella ||
                    meld.jokersCount(input.pack) != 2 ||
                    meld.cardsUIDS.size <= 10
                ) return CanAttachResult.notAssigned

                val strictJokersCount = meld.strictJokersCount(input.pack)

                val strictPinellasCount = meld.strictPinellasCount(input.pack)

                // Positions valued three or ace; at least one is needed for the ace-to-ace
                // exception.
                val cardValuesEqualsToThree = meld.cardValues.filter {

                    it == ECardValue.three || it == ECardValue.ace

                }

                // The exception also needs either one strict joker and one strict pinella, or two
                // strict pinellas.
                if (
                    ((strictJokersCount != 1 || strictPinellasCount != 1) && (strictJokersCount != 0 || strictPinellasCount != 2)) ||
                    cardValuesEqualsToThree.size <= 0
                ) return CanAttachResult.notAssigned

            }

            if (meld.isSet()) {
                // Sets could have a max of 2 jokers
                if (jokersCount >= 2) return CanAttachResult.notAssigned
                // Sets with one joker must have at least 2 non joker cards
                else if (jokersCount == 1 && countWithoutJokers < 2) return CanAttachResult.notAssigned

            }

        }

        // Second pass: the card has passed the filters above. Each branch returns a positive
        // result when its last condition holds, or falls through to notAssigned.
        if (card.isJokerOrPinella) {

            if (meld.isSet()) {

                if (setsWithRepeatedColorsAdmitted) {

                    // With repeated colors, a joker joins only a set without wild cards that has
                    // fewer than decksCount times 4 plus 1 cards. Example: two decks allow it
                    // while the set has 8 cards or fewer. The joker takes the set's value and no
                    // color.
                    if (meld.cardsUIDS.size < Settings.decksCount * 4 + 1 && !meld.hasJokers(input.pack)) {

                        return CanAttachResult(
                            true,
                            AttachCardPosition.appendAtEnd,
                            ECardColor.notAssigned,
                            meld.valueOfMeldIfIsSet(),
                            false
                        )

                    }

                } else {

                    // Without repeated colors, the joker takes the set's value and the first color
                    // the set lacks.
                    return CanAttachResult(
                        true,
                        AttachCardPosition.appendAtEnd,
                        meld.notAssigendColors().first(),
                        meld.valueOfMeldIfIsSet(),
                        false
                    )

                }

            } else if (meld.isSequence()) {

                // The extremes are computed separately for ascending or descending sequences

                var cardValueBeforeSequenceExtremeMinCard: ECardValue

                var cardValueAfterSequenceExtremeMaxCard: ECardValue

                // For a descending run, the last position holds the lowest value and the first
                // position the highest.
                if (meld.isDescengindSequence()) {

                    var desnedenSequenceExtremeMinCardValue = meld.cardValues.last()

                    if (desnedenSequenceExtremeMinCardValue == ECardValue.notAssigned) desnedenSequenceExtremeMinCardValue = valueOfNotAssignedJokerAtSequenceEnd(meld, input.pack)

                    cardValueBeforeSequenceExtremeMinCard = desnedenSequenceExtremeMinCardValue

                    var desnedenSequenceExtremeMaxCardValue = meld.cardValues.first()

                    if (desnedenSequenceExtremeMaxCardValue == ECardValue.notAssigned) desnedenSequenceExtremeMaxCardValue = valueOfNotAssignedJokerAtSequenceBegin(meld, input.pack)

                    cardValueAfterSequenceExtremeMaxCard = desnedenSequenceExtremeMaxCardValue

                } else {

                    var ascendingSequenceExtremeMinCardValue = meld.cardValues.first()

                    if (ascendingSequenceExtremeMinCardValue == ECardValue.notAssigned) ascendingSequenceExtremeMinCardValue = valueOfNotAssignedJokerAtSequenceBegin(meld, input.pack)

                    cardValueBeforeSequenceExtremeMinCard = ascendingSequenceExtremeMinCardValue

                    var ascendingeSequenceExtremeMaxCardValue = meld.cardValues.last()

                    if (ascendingeSequenceExtremeMaxCardValue == ECardValue.notAssigned) ascendingeSequenceExtremeMaxCardValue = valueOfNotAssignedJokerAtSequenceEnd(meld, input.pack)

                    cardValueAfterSequenceExtremeMaxCard = ascendingeSequenceExtremeMaxCardValue

                }

                // Value the joker would take below the low end and above the high end. The high
                // end is preferred.
                val cardValueWhenInsertedBefore = valueOfJokerIfInsertedBefore(cardValueBeforeSequenceExtremeMinCard)

                val cardValueWhenInsertedAfter = valueOfJokerIfInsertedAfter(cardValueAfterSequenceExtremeMaxCard)

                // Example: ascending clubs from 9 to queen give a king above, so the joker
                // attaches at the high end as the king of clubs. A run topped by an ace has
                // nothing above it and falls back to the low end.
                if (cardValueWhenInsertedAfter != ECardValue.notAssigned) {

                    return CanAttachResult(
                        true,
                        if (meld.isDescengindSequence()) AttachCardPosition.insertAtBegin else AttachCardPosition.appendAtEnd,
                        meld.colorOfMeldIfIsSequence(),
                        cardValueWhenInsertedAfter,
                        false
                    )

                } else if (cardValueWhenInsertedBefore != ECardValue.notAssigned) {

                    return CanAttachResult(
                        true,
                        if (meld.isDescengindSequence()) AttachCardPosition.appendAtEnd else AttachCardPosition.insertAtBegin,
                        meld.colorOfMeldIfIsSequence(),
                        cardValueWhenInsertedBefore,
                        false
                    )

                }

            } else { onmFatalError("Unknown_Meld_Type_4 meld=$meld",
                mapOf(
                    "meld" to meld.toString()
                )
            ) }

        } else {

            // A natural card joining a set or a sequence. Its value and color were already matched
            // in the first pass.
            if (meld.isSet()) {

                if (setsWithRepeatedColorsAdmitted) {

                    // A set can hold at most 9 cards
                    if (meld.cardsUIDS.size < 9) {

                        return CanAttachResult(
                            true,
                            AttachCardPosition.appendAtEnd,
                            ECardColor.notAssigned,
                            ECardValue.notAssigned,
                            false
                        )

                    }

                } else {

                    // Without repeated colors, the card's color must be one the set does not hold
                    // yet.
                    val availableColors = meld.notAssigendColors()

                    if (availableColors.contains(card.color)) {

                        return CanAttachResult(
                            true,
                            AttachCardPosition.appendAtEnd,
                            ECardColor.notAssigned,
                            ECardValue.notAssigned,
                            false
                        )

                    }

                }

            } else if (meld.isSequence()) {

                // Ace and king cases are settled before the general test. An ace goes above a
                // king. An ace never goes below a king at the low end. A king never joins a run
                // that has an ace at either end. A run topped by an ace takes no two or three.
                val sequenceExtremes = sequenceExtremesDetector(meld, input, this)

                // Check King, Ace cases
                if (sequenceExtremes.maxCardValue == ECardValue.king && card.value == ECardValue.ace) {

                    return CanAttachResult(
                        true,
                        if (meld.isDescengindSequence()) AttachCardPosition.insertAtBegin else AttachCardPosition.appendAtEnd,
                        ECardColor.notAssigned,
                        ECardValue.notAssigned,
                        false
                    )

                } else if (sequenceExtremes.minCardValue == ECardValue.king && card.value == ECardValue.ace) {

                    return CanAttachResult.notAssigned

                } else if (
                    ((sequenceExtremes.minCardValue == ECardValue.ace || sequenceExtremes.maxCardValue == ECardValue.ace) && card.value == ECardValue.king)
                ) {

                    return CanAttachResult.notAssigned

                } else if (
                    sequenceExtremes.maxCardValue == ECardValue.ace && (card.value == ECardValue.two || card.value == ECardValue.three)
                ) {

                    return CanAttachResult.notAssigned

                } else {

                    // Example: hearts 5 to 8 take a 4 at the low end and a 9 at the high end. The
                    // compareTo tests keep a card from being placed at the wrong end.
                    if (
                        sequenceExtremes.minCardValue.isContiguosInSequenceWith(card.value, settings) &&
                        card.value.compareTo(sequenceExtremes.minCardValue) < 0
                    ) {

                        return CanAttachResult(
                            true,
                            if (meld.isDescengindSequence()) AttachCardPosition.appendAtEnd else AttachCardPosition.insertAtBegin,
                            ECardColor.notAssigned,
                            ECardValue.notAssigned,
                            false
                        )

                    } else if (
                        sequenceExtremes.maxCardValue.isContiguosInSequenceWith(card.value, settings) &&
                        card.value.compareTo(sequenceExtremes.maxCardValue) > 0
                    ) {

                        return CanAttachResult(
                            true,
                            if (meld.isDescengindSequence()) AttachCardPosition.insertAtBegin else AttachCardPosition.appendAtEnd,
                            ECardColor.notAssigned,
                            ECardValue.notAssigned,
                            false
                        )

                    }

                }

            } else { onmFatalError("Unknown_Meld_Type_5 meld=$meld",
                mapOf(
                    "meld" to meld.toString()
                )
            ) }

        }

        // Every case that did not return a positive result above ends here.
        return CanAttachResult.notAssigned

    }


    /**
     * Value an unassigned joker stands for at the low end. A descending copy is reversed first.
     * The first assigned value is taken and stepped back by its index. With twosAreAlwaysPinelle,
     * a computed two becomes an ace. With no assigned value at all, the result stays notAssigned.
     */
    private fun valueOfNotAssignedJokerAtSequenceBegin(meld: EMeld, pack: EPack): ECardValue {

        var result = ECardValue.notAssigned

        val meldToBeChecked = meld.temporaryCopy()

        if (meldToBeChecked.isDescengindSequence()) {

            meldToBeChecked.reverse()

        }

        // The first assigned value gives the value expected at sequence begin
        for ((index, value) in meldToBeChecked.cardValues.withIndex()) {

            if (value != ECardValue.notAssigned) {

                // Example: [unassigned, unassigned, 5, 6] finds the 5 at index 2 and steps two
                // values below it.
                val sequenceBeginExpectedValue = value.value - index

                val correctedExpectedValue = if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle && sequenceBeginExpectedValue == ECardValue.two.value) {

                    ECardValue.ace.value

                } else sequenceBeginExpectedValue

                result = ECardValue.fromInt(correctedExpectedValue)

                break

            }

        }

        return result

    }


    /**
     * Mirror of the low-end helper for the high end. The last assigned value is raised by the
     * number of unassigned positions after it. Anything past the king becomes an ace.
     */
    private fun valueOfNotAssignedJokerAtSequenceEnd(meld: EMeld, pack: EPack): ECardValue {

        var result = ECardValue.notAssigned

        val meldToBeChecked = meld.temporaryCopy()

        if (meldToBeChecked.isDescengindSequence()) {

            meldToBeChecked.reverse()

        }

        // The last assigned value gives the value expected at sequence end
        for ((index, value) in meldToBeChecked.cardValues.reversed().withIndex()) {

            if (value != ECardValue.notAssigned) {

                // Example: king followed by one unassigned position goes past the king, so the
                // result is an ace.
                val sequenceEndExpectedValue = value.value + index

                // Past the king the sequence ends with an ace
                val correctedExpectedValue = if (sequenceEndExpectedValue > ECardValue.king.value) {

                    ECardValue.ace.value

                } else sequenceEndExpectedValue

                result = ECardValue.fromInt(correctedExpectedValue)

                break

            }

        }

        return result

    }


    /**
     * Value a joker takes below the lowest card. Nothing goes below an ace or a king. Below a
     * three, twosAreAlwaysPinelle gives an ace, and otherwise a two.
     */
    private fun valueOfJokerIfInsertedBefore(minCardValue: ECardValue): ECardValue {

        val result = ECardValue.notAssigned

        return when (minCardValue) {

            ECardValue.ace -> result

            ECardValue.two -> ECardValue.fromInt(minCardValue.value - 1)

            ECardValue.three ->
                if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle) ECardValue.ace
                else if (settings.admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos) ECardValue.two
                else ECardValue.two

            ECardValue.four -> ECardValue.three
            ECardValue.five -> ECardValue.four
            ECardValue.six -> ECardValue.five
            ECardValue.seven -> ECardValue.six
            ECardValue.eight -> ECardValue.seven
            ECardValue.nine -> ECardValue.eight
            ECardValue.ten -> ECardValue.nine
            ECardValue.jack -> ECardValue.ten
            ECardValue.queen -> ECardValue.jack
            ECardValue.king -> result
            ECardValue.joker -> result
            ECardValue.notAssigned -> result

        }

    }


    /**
     * Value a joker takes above the highest card. A king leads to an ace, while an ace or a two
     * allows nothing above.
     */
    private fun valueOfJokerIfInsertedAfter(maxCardValue: ECardValue): ECardValue {

        val result = ECardValue.notAssigned

        return when (maxCardValue) {

            ECardValue.ace -> result
            ECardValue.two -> result
            ECardValue.three -> ECardValue.four
            ECardValue.four -> ECardValue.five
            ECardValue.five -> ECardValue.six
            ECardValue.six -> ECardValue.seven
            ECardValue.seven -> ECardValue.eight
            ECardValue.eight -> ECardValue.nine
            ECardValue.nine -> ECardValue.ten
            ECardValue.ten -> ECardValue.jack
            ECardValue.jack -> ECardValue.queen
            ECardValue.queen -> ECardValue.king
            ECardValue.king -> ECardValue.ace
            ECardValue.joker -> result
            ECardValue.notAssigned -> result

        }

    }


    /**
     * Reports the recorded value and color at the first position holding this uid, but only if
     * that card is a joker or pinella. Natural cards and absent uids give notAssigned for both.
     */
    fun valueAndColorAssignedTo(eventualJokerUID: Byte, inMeld: EMeld, pack: EPack): ValueAndColorAssignedToResult {

        inMeld.cardsUIDS.forEachIndexed { index, cardUID ->

            if (cardUID == eventualJokerUID) {

                val eventualJoker = pack.cardsByUID[cardUID]!!

                if (eventualJoker.isJokerOrPinella) {

                    return ValueAndColorAssignedToResult(
                        inMeld.cardValues[index],
                        inMeld.cardColors[index]
                    )

                }

            }

        }

        return ValueAndColorAssignedToResult(
            ECardValue.notAssigned,
            ECardColor.notAssigned
        )


    }


    fun cardsUIDSOfCards(cards: List<ECard>): List<Byte> {

        return cards.map { it.uid }
    }


    fun cardsUIDSOfMelds(melds: List<EMeld>): List<Byte> {

        return melds.flatMap{ it.cardsUIDS }
    }


    /**
     * Cards of both sides' melds, team first, each resolved through the pack in meld order.
     */
    fun allCardsInAllMeds(input: GeneratorData): List<ECard> {

        return allCardsInMelds(input.playerTeamMelds.plus(input.otherTeamsMelds), input.pack)
    }


    fun allCardsInMelds(melds: List<EMeld>, pack: EPack): List<ECard> {

        return melds.flatMap{pack.cards(it.cardsUIDS)}
    }


    fun cardsFromCardsUIDS(cardsUIDS: List<Byte>, input: GeneratorData): List<ECard> {

        return cardsFromCardsUIDS(cardsUIDS, input.pack)

    }


    fun cardsFromCardsUIDS(cardsUIDS: List<Byte>, pack: EPack): List<ECard> {

        // Every uid must exist in the pack because of !!.
        return cardsUIDS.map{ pack.cardsByUID[it]!!}

    }


    /**
     * Order comes from pointsOfCardInHand. sortedBy keeps cards with equal points in input order.
     */
    fun cardsSortedByAscendingPointsValue(cardsUIDS: List<Byte>, input: GeneratorData, pointsDetector: CardPointsDetector): List<ECard> {

        return cardsFromCardsUIDS(cardsUIDS, input).sortedBy { pointsDetector.pointsOfCardInHand(it) }

    }


    fun cardsSortedByDescendingPointsValue(cardsUIDS: List<Byte>, input: GeneratorData, pointsDetector: CardPointsDetector): List<ECard> {

        return cardsFromCardsUIDS(cardsUIDS, input).sortedByDescending { pointsDetector.pointsOfCardInHand(it) }

    }


    /**
     * Nested index from color to value to uids. Example: uids 3 and 40, both the 7 of hearts, give
     * hearts to seven to [3, 40]. A list is created only when its first uid is stored, so none is
     * empty.
     */
    fun cardsUIDSByColorAndValue(cardsUIDS: List<Byte>, pack: EPack): Map<ECardColor, Map<ECardValue, List<Byte>>> {

        val resultSet = mutableMapOf<ECardColor, MutableMap<ECardValue, MutableList<Byte>>>()

        val cards = cardsFromCardsUIDS(cardsUIDS, pack)

        cards.forEach { it ->

            val resultSetMatchedColorUidsAndValues = resultSet[it.color]
            if (resultSetMatchedColorUidsAndValues != null) {
                val mathchedValuesUids = resultSetMatchedColorUidsAndValues[it.value]
                if (mathchedValuesUids != null) {

                    mathchedValuesUids.add(it.uid)
                    resultSetMatchedColorUidsAndValues[it.value] = mathchedValuesUids
                    resultSet[it.color] = resultSetMatchedColorUidsAndValues
                }
                else {
                    resultSetMatchedColorUidsAndValues[it.value] = mutableListOf(it.uid)
                    resultSet[it.color] = resultSetMatchedColorUidsAndValues
                }
            }
            else {
                resultSet[it.color] = mutableMapOf(it.value to mutableListOf(it.uid))
            }
        }

        return resultSet

    }


    /**
     * Same grouping as cardsUIDSByColorAndValue, keyed by value first and then color.
     */
    fun cardsUIDSByValueAndColor(cardsUIDS: List<Byte>, pack: EPack): Map<ECardValue, Map<ECardColor, List<Byte>>> {

        val resultSet = mutableMapOf<ECardValue, MutableMap<ECardColor, MutableList<Byte>>>()

        val cards = cardsFromCardsUIDS(cardsUIDS, pack)

        cards.forEach {

            val resultSetMatchedValueUidsAndColors = resultSet[it.value]
            if (resultSetMatchedValueUidsAndColors != null) {
                val matchedColorUids = resultSetMatchedValueUidsAndColors[it.color]
                if (matchedColorUids != null) {

                    matchedColorUids.add(it.uid)
                    resultSetMatchedValueUidsAndColors[it.color] = matchedColorUids
                    resultSet[it.value] = resultSetMatchedValueUidsAndColors
                }
                else {
                    resultSetMatchedValueUidsAndColors[it.color] = mutableListOf(it.uid)
                    resultSet[it.value] = resultSetMatchedValueUidsAndColors
                }
            }
            else {
                resultSet[it.value] = mutableMapOf(it.color to mutableListOf(it.uid))
            }
        }

        return resultSet

    }


    /**
     * External UUIDs of every meld created by CreateNewMeldsMove entries, in move order.
     */
    fun meldUIDSCreatedByCreateNewMeldsMoves(input: GeneratorData): List<String> {

        val resultMeldsUUIDS = mutableListOf<String>()

        val movesToBePlayed = input.generatedMoves

        val movesToBePlayedCreatedMelds = movesToBePlayed.filterIsInstance<CreateNewMeldsMove>()

        movesToBePlayedCreatedMelds.forEach { createNewMeldsMove ->

            val createNewMeldsMoveCreatedMelds = createNewMeldsMove.createdMelds

            val createNewMeldsMoveCreatedMeldsUUIDS = createNewMeldsMoveCreatedMelds.map { it.externalUUID }

            resultMeldsUUIDS.addAll(createNewMeldsMoveCreatedMeldsUUIDS)

        }

        return resultMeldsUUIDS

    }


    /**
     * Estimate of the team's score: points of its melds on the table, minus the points of the
     * player's hand, minus the estimated points of teammates' cards counted at turn begin, plus
     * any bonus or malus.
     */
    fun pointsOfMyTeam(input: GeneratorData, cardsPointDetector: CardPointsDetector): Int {

        var result = 0

        result += cardsPointDetector.pointsOfMeldsOnGameField(input.pack, input.playerTeamMelds)

        result -= cardsPointDetector.pointsOfCardsInHand(input)

        result -= cardsPointDetector.estimatedPointsOfCardsInHand(input.numberOfCardsInPlayerMatesHandsAtTurnBegin, input)

        result += cardsPointDetector.eventualBonusMalus(input)

        return result

    }


    /**
     * Estimate of the opponents' score: points of their melds, minus the estimated points of their
     * hands counted at turn begin, plus their non-closing bonus or malus.
     */
    fun pointsOfOtherTeam(input: GeneratorData, cardsPointDetector: CardPointsDetector): Int {

        var result = 0

        result += cardsPointDetector.pointsOfMeldsOnGameField(input.pack, input.otherTeamsMelds)

        result -= cardsPointDetector.estimatedPointsOfCardsInHand(input.numberOfCardsInOppnentsHandsAtTurnBegin, input)

        result += cardsPointDetector.eventualBonusMalusOfOtherNonClosingTeam(input)

        return result

    }


    /**
     * Outcome of canAttach: where to place the card, the value and color a joker would take, and
     * whether an end joker is relocated.
     */
    data class CanAttachResult(
        val canBeAttached: Boolean,
        val attachCardPosition: AttachCardPosition,
        val colorAssignedToCardUIDIsJoker: ECardColor,
        val valueAssignedIfCardUIDIsJoker: ECardValue,
        val withExtremeJokerRelocation: Boolean,
    ) {
        companion object {
            /**
             * Shared negative result with an unknown position and nothing assigned. Callers test
             * canBeAttached before reading the other fields.
             */
            val notAssigned = CanAttachResult(
                false,
                AttachCardPosition.unknown,
                ECardColor.notAssigned,
                ECardValue.notAssigned,
                false,
            )
        }
    }
}
