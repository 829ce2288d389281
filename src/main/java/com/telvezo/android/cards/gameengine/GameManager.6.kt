package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AttachingCardDiscardMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.attachingCardDiscardMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.admittedToCreateMoreThanOneMeldAtEachTurn
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.canDiscardAJokerOrPinellaMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeACardFromDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
import com.telvezo.android.cards.startupmanager.modules.settings.model.forbiddenToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryABurracoToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.onmFatalError

class GameManager {

    /**
     * Checks the rules that decide whether the south player may pass the turn,
     * given the cards discarded and the cards taken from the stock.
     */
    fun checkPassTurnMandatoryRulesForSouthPlayer(
        discardingCards: List<CCard>,
        takingCardsFromStock: List<CCard>,
        pressingDoneButton: Boolean
    ): CheckResult {
        // Every later step reads game state, so this returns before any of them run when no game
        // is loaded.
        if (eventualGame == null) {
            return CheckResult(false, "missing game")
        }

        // You cannot discard the card taken from the discard pile
        discardingCards.forEach { card ->
            if (card.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn && Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouCannotDiscardTheCardTakenFromTheDiscardPile)
                )
            }
        }

        // Closing needs numberOfSmallStocks == 1. With small stocks in play, that holds only after
        // the team has taken its small stock into a hand; emptying the hand before that does not
        // count as closing.
        val numberOfSmallStocks = if (Settings.hasSmallStocks) {
            val playerTeam = game.currentPlayerTeam()

            if (playerTeam.smallStockWasTakenInOnePlayerHand()) 1 else 0
        } else {
            1
        }

        var willCloseTheHand = false
        var meldUuid: String? = null

        when {
            // More than one discarded card is always refused.
            discardingCards.size > 1 -> {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouCannotDiscardACardComingFromAMeldOnTheTable)
                )
            }

            discardingCards.size == 1 -> {
                // One card discarding
                val discardingCard = discardingCards.first()
                val containerType = game.cardContainedIn(discardingCard.uid)

                when (containerType) {
                    CCardContainerType.southPlayerHand -> {
                        // The discarded card is still counted in the hand, so a hand of 1
                        // discarding 1 gives 0 and closes.
                        willCloseTheHand =
                            (game.currentPlayer.hand.size - discardingCards.size) == 0 && (numberOfSmallStocks == 1)
                    }

                    CCardContainerType.meld -> {
                        // You cannot discard a card coming from a meld if removing it would leave broken melds on the table
                        val meld = game.meldContaining(discardingCard.uid)

                        // A one-card meld skips the split test, since removing its card leaves
                        // nothing behind.
                        if (meld.cards.size != 1 && !meld.stillGeneratesOneReducedMeldOrTwoSplittedValidMeldsIfRemoving(
                                discardingCard.uid
                            )
                        ) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardACardComingFromAMeldOnTheTableItWouldLetBorkenMeldsOnTheTable)
                            )
                        }

                        // A card from a meld is not in the hand, so closing here needs the hand to
                        // be already empty.
                        willCloseTheHand =
                            (game.currentPlayer.hand.size == 0) && (numberOfSmallStocks == 1)
                        // This is non-null only when the discard takes the meld's last card. The
                        // uuid is handed to the broken-meld check below.
                        meldUuid = if (meld.cards.size == 1) meld.uuid else null
                    }

                    else -> {
                        // A discarded card must come from the south hand or a meld. Any other
                        // container is reported as a fatal error.
                        onmFatalError(
                            "Unexpected Execution Path discardingCard=${discardingCard} containerType=${
                                containerType
                            } eventualGame.mode=${eventualGame?.infos?.mode ?: "unknown"} eventualGame.type=${
                                eventualGame?.infos?.type ?: "unknown"
                            } eventualGame.matchID=${eventualGame?.matchID ?: "unknown"}"
                        )
                    }
                }
            }

            // No card discarding
            else -> {
                willCloseTheHand =
                    (game.currentPlayer.hand.size == 0 && (numberOfSmallStocks == 1))
            }
        }

        // Broken melds on the table always block the pass when a discard pile exists. Without one,
        // they block with a message unless the player is closing without pressing Done; in that
        // case the refusal carries no message.
        if (evidencedEventualBrokenMelds(meldUuid)) {
            return if (Settings.hasDiscardPile) {
                buildResultThereAreWrongMeldsOnTheGameField()
            } else if (!willCloseTheHand || pressingDoneButton) {
                buildResultThereAreWrongMeldsOnTheGameField()
            } else {
                CheckResult(false, null)
            }
        }

        // This counts only melds that existed at turn begin. currentPlayerHasOpened may also
        // reflect melds made during this turn.
        val alreadyCreatedMelds =
            game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0
        val currentPlayerHasOpened =
            currentPlayerHasOpened()

        // You cannot pass the turn (or close) if you haven't reached the minimum score to open yet
        if (Settings.minimumPointsToOpen > 0 && !(Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen && willCloseTheHand && (!alreadyCreatedMelds) && (!currentPlayerHasOpened))) {
            val minimumPointsNeededToOpen = Settings.minimumPointsToOpen
            val currentPlayerMayBeOpen =
                game.currentPlayer.ownsAtLeastOneValidMeld()

            // This rejects a player who has a valid meld but has not opened, i.e. melded without
            // reaching the minimum. A player with no valid meld passes this check.
            if ((!currentPlayerHasOpened) && currentPlayerMayBeOpen) {
                val message =
                    localized(
                        R.string.impossibileToPassTurn_YourMeldsNotReachedTheMinimumScoreToOpen,
                        minimumPointsNeededToOpen
                    )
                return CheckResult(false, message)
            }
        }

        // In manipulation rummies you are not allowed to take a card from the deck, and close in the same turn
        if (Settings.isAManipulationRummyGame && !Settings.hasDiscardPile) {
            // This is true when the hand shrank this turn. For example, 10 cards at turn begin and
            // 7 now gives true.
            val closedInTheCurrentTurn =
                (game.currentPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin > game.currentPlayer.hand.size)

            if (closedInTheCurrentTurn && takingCardsFromStock.size > 0) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_ToPassTurnPressTheDoneButton)
                )
            } else if ((!closedInTheCurrentTurn) && (takingCardsFromStock.size == 0) && (game.pack.cards.size > 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_ToPassTurnTakeACardFromTheStock)
                )
            }
        }

        // You may not be allowed to discard a card if because of that it would not be possible to attach other cards to it in the same turn
        when (AttachingCardDiscardMode.valueOf(Settings.attachingCardDiscardMode)) {
            AttachingCardDiscardMode.neverDiscard -> {
                val checkResult =
                    checkIfDiscardNotPossibleDueToAttachingCards(
                        discardingCards
                    )
                // A null result means the discard is allowed.
                if (checkResult != null)
                    return checkResult
            }
            AttachingCardDiscardMode.discardOnlyIfOpened -> {
                if (!currentPlayerHasOpened) {
                    val checkResult =
                        checkIfDiscardNotPossibleDueToAttachingCards(
                            discardingCards
                        )
                    if (checkResult != null)
                        return checkResult
                }
            }
            AttachingCardDiscardMode.canBeFreelyDiscarded -> {
            }
        }

        // on closing the hand you cannot discard a joker or pinella
        if (Settings.canDiscardAJokerOrPinellaMode == "candDiscardOnlyIfNotClosing" && willCloseTheHand) {
            if (discardingCards.any { it.isJokerOrPinella() }) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToCloseYouCannotDiscardAJokerOrAPinella)
                )
            }
        }

        // You cannot close if you haven't played at least a "burraco"
        if (Settings.mandatoryABurracoToClose && willCloseTheHand) {
            if (!game.currentPlayerTeamMelds()
                    .any { meld -> meld.isBurracoOfAnyKind() }
            ) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToCloseYouHaventPlayedABurraco)
                )
            }
        }

        // It is mandatory to use immediately the jokers taken from melds
        if (Settings.useImmediatelyJokersTakenFromMeld) {
            // These are jokers taken for substitution that sat on a meld at turn begin. Any of
            // them discarded this turn counts as used.
            var currentPlayerJokersTakenFromMeldsList =
                game.currentPlayer.hand.cards.filter {
                    it.jokerOrPinellaFromMeldTakenForSubstitution && it.wasOnExistingMeldAtTurnBegin
                }
                    .toMutableList()

            // remove what the player is currently using
            discardingCards.forEach { card ->
                if (card.isJokerOrPinella()) {
                    val indexOfCardToBeRemoved =
                        currentPlayerJokersTakenFromMeldsList.indexOfFirst { anyOtherCard -> anyOtherCard.uid == card.uid }

                    // Only the first entry with a matching uid is removed.
                    if (indexOfCardToBeRemoved >= 0) {
                        currentPlayerJokersTakenFromMeldsList.removeAt(indexOfCardToBeRemoved)
                    }
                }
            }

            if (currentPlayerJokersTakenFromMeldsList.size > 0) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveJokersInHandsTakenFromExistingMeldsTheyHaveToBeUsedImmediately)
                )
            }
        }

        // Unless admitted by the settings, only one Meld can be created each turn
        if ((!Settings.admittedToCreateMoreThanOneMeldAtEachTurn) && game.playerCreatedMelds(
                game.currentPlayer
            ).size
            - game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 1
        ) {
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_YouCanCreateJustOneMeldPerTurn)
            )
        }

        if (Settings.hasDiscardPile) {
            // Cards taken from the discard pile this turn are counted both in the hand and inside
            // melds. Rejection needs at least one such card, none of them in a meld, and no
            // exemption to apply.
            if (Settings.mustTakeAllCardsOrNoneFromDiscardPile) {
                if (game.currentPlayer.hand.cards.any { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }) {
                    val numberOfCardsTakenFromTheDiscardPileButNotSofare =
                        game.currentPlayer.hand.cards.filter { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }.size
                    val numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare =
                        game.melds.filter { meld -> meld.cards.any { it.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn } }
                            .size

                    // The only-card exemption needs no melded taken card and exactly one such card
                    // in hand. The opened exemption needs melds at turn begin.
                    if (!Settings.canTakeACardFromDiscardPileWithoutUsingIt
                        && !(Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
                                && numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare == 0
                                && numberOfCardsTakenFromTheDiscardPileButNotSofare == 1)
                        // just one card can be taken without using it (the only one)
                        && !(Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
                                && alreadyCreatedMelds) && (numberOfMeldsContainingCardsTakenFromTheDiscardPileSofare == 0)
                    ) {
                        return CheckResult(
                            false,
                            localized(R.string.impossibileToPassTurn_YouTookOneOrMoreCardsFromTheDiscardPileWithoutUsingAny)
                        )
                    }
                }
            } else {
                // Only the first-taken card's flag is checked here. The only-card exemption
                // applies when the discard pile is now empty.
                val oneOrMoreCardsTakenFromTheDiscardPileButNotSofare =
                    game.currentPlayer.hand.cards.any { it.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn }

                if (oneOrMoreCardsTakenFromTheDiscardPileButNotSofare
                    && !Settings.canTakeACardFromDiscardPileWithoutUsingIt
                    && !(Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
                            && game.discardPile.cards.size == 0)
                    && !(Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
                            && alreadyCreatedMelds)
                ) {
                    return CheckResult(
                        false,
                        localized(R.string.impossibileToPassTurn_YouTookOneOrMoreCardsFromTheDiscardPileWithoutUsingAny)
                    )
                }
            }
        }

        //You cannot take Jokers from existing melds in the same turn in which you didn't open
        if ((Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened && (!alreadyCreatedMelds))
            && (!currentPlayerHasOpened)
        ) {
            // This is true when this turn's significant moves include taking a joker from a meld,
            // directly or by splitting it.
            val cardsTakenFromTheDiscardPile = game.currentPlayerTurn.significativeMoves.any { move ->
                (move.type == CPlayerMoveType.takeJokerFromMeld) || (move.type == CPlayerMoveType.takeJokerSplittingMeld)
            }

            // The rejection does not apply when the hand again holds its turn-begin cards plus the
            // drawn card.
            if (cardsTakenFromTheDiscardPile && !currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile()) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouTookJokersFromMeldsButYouDidNotOpenYet)
                )
            }
        }

        //You cannot attach cards to existing melds in the same turn in which you didn't open
        if ((Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened && (!alreadyCreatedMelds))
            && (!currentPlayerHasOpened)
        ) {
            val attachedCardsToExistingMelds = game.currentPlayerTurn.significativeMoves.any { move ->
                (move.type == CPlayerMoveType.attachCardToMeld) || (move.type == CPlayerMoveType.attachCardReorderingMeld)
            }

            // Like the joker rule, this is lifted when the hand is back to its turn-begin cards
            // plus the drawn card.
            if (attachedCardsToExistingMelds && !currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile()) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouAttachedCardsButYouDidNotOpenYet)
                )
            }
        }

        // It is mandatory to open and close in one shot
        if ((!willCloseTheHand) && Settings.mandatoryToOpenAndCloseInOneShot && currentPlayerHasOpened) {
            // This rejects a player who has opened but is not closing.
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ItIsMandatoryToOpenAndCloseInOneShot)
            )
        }

        // It is forbidden to open and close in one shot
        if (willCloseTheHand && Settings.forbiddenToOpenAndCloseInOneShot && currentPlayerHasOpened && (!alreadyCreatedMelds)) {
            // A player who has opened, is closing, and had no melds at turn begin opened this
            // turn, which is rejected here.
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ItIsForbiddenToOpenAndCloseInOneShot)
            )
        }

        if (willCloseTheHand && Settings.minimumCountOfTurnOfTableNecessaryToClose > 0) {
            // Integer division counts full rounds of the table. For example, 11 turns with 4
            // active players gives 2.
            val numberOfTurns =
                currentMatchPlayedTurnsCount() / game.nonEliminatedPlayers().size

            if (numberOfTurns < Settings.minimumCountOfTurnOfTableNecessaryToClose) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_NotReachedTheMinimumCountOfTurnOfTableNecessaryToClose)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            // For the "or" rules, both counts must be zero to reject. The clean variant counts
            // only clean pokers and sequences.
            if ((meldStats.cleanPokersCount == 0) && (meldStats.cleanPinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_youHaveToPlayerAtLeastOnePinnacolaOrOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            // The dirty variant uses the counts of all pokers and sequences.
            if ((meldStats.pokersCount == 0) && (meldStats.pinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_youHaveToPlayerAtLeastOnePinnacolaOrOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            // For the "and" rules, either count being zero rejects.
            if ((meldStats.cleanPokersCount == 0) || (meldStats.cleanPinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveToPlayerAtLeastOnePinnacolaAndOnePoker)
                )
            }
        }

        if (willCloseTheHand && Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            val meldStats = meldsStats(game.currentPlayerTeamMelds())

            if ((meldStats.pokersCount == 0) || (meldStats.pinnacolaCount == 0)) {
                return CheckResult(
                    false,
                    localized(R.string.impossibileToPassTurn_YouHaveToPlayerAtLeastOnePinnacolaAndOnePoker)
                )
            }
        }

        // Duplicate sets are checked last, after every rule that has its own message.
        if (evidencedAsBrokenMeldsDuplicatedSets()) {
            return CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_YouThereAreDuplicateCombinationsOnTheGameTable)
            )
        }

        // Every rule passed, so the turn may be passed.
        return CheckResult(true, null)
    }
}
