package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.aFullSequenceWithoutJokersWinsTheGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideWrongMeldsErrorMessage
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.onmFatalError

@Suppress("ktlint:standard:no-wildcard-imports")
object GameManager {
    private fun buildResultThereAreWrongMeldsOnTheGameField(): CheckResult =
        if (!Settings.hideWrongMeldsErrorMessage) {
            CheckResult(
                false,
                localized(R.string.impossibileToPassTurn_ThereAreWrongMeldsOnTheGameField),
            )
        } else {
            // A null message makes the check fail without telling the player why.
            CheckResult(false, null)
        }

    private fun checkIfDiscardNotPossibleDueToAttachingCards(cards: List<CCard>): CheckResult? {
        // The first offending card ends the scan. A null result means nothing blocks the discard.
        cards.forEach { card ->
            if (Settings.hasTeams) {
                game.teamMelds(game.currentPlayer).forEach { meld ->
                    if (meld.canAttachWithoutReorderingMeld(card).success ||
                        meld.canTakeJokerOrPinella(listOf(card)).success
                    ) {
                        // An attaching card may still be discarded when every card in hand can
                        // attach, since then any discard would be an attaching one.
                        if (!allCardsInHandCanAttachToSomeTeamMelds()) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }

                // In team games, a card that could take a strict joker from another team's meld
                // also counts as an attaching card.
                game.otherTeamsMelds().forEach { meld ->
                    if (meld.canTakeStrictJoker(listOf(card)).success) {
                        if (!allCardsInHandCanAttachToSomeTeamMelds()) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }
            } else {
                game.melds.forEach { meld ->
                    if (meld.canAttachWithoutReorderingMeld(card).success ||
                        meld.canTakeJokerOrPinella(
                            listOf(card),
                        ).success
                    ) {
                        // Passing true lets taking a joker or pinella count as attaching, matching
                        // the check on the line above.
                        if (!allCardsInHandCanAttachToSomeMelds(true)) {
                            return CheckResult(
                                false,
                                localized(R.string.impossibileToPassTurn_YouCannotDiscardAnAttachingCard),
                            )
                        }
                    }
                }
            }
        }

        return null
    }

    private fun logRemotelyTheEncounteredProblem(caller: String) {
        // Logging proceeds even without a signed-in player, using "unknown" as the id.
        val playerId = ModGooglePlayGames.playerID ?: "unknown"
        val remoteID = game.remoteMatchID.toString()
        RemoteEventLogger.logEvent(
            eventName = "inchoerentOnlineErrorPleaseRetry",
            params =
                mutableMapOf(
                    "method" to "inchoerentOnlineErrorPleaseRetry",
                    "caller" to caller,
                    "playerID" to playerId,
                    "remoteMatchID" to remoteID,
                ),
            forceFabricOnly = true,
        )
    }

    private fun inchoerentOnlineErrorCloseAndSuggestToReopen(caller: String) {
        // Offline games have no remote match to reload, so nothing is logged or reset for them.
        eventualGame ?: return
        if (!game.infos.isOnlineGame) return
        logRemotelyTheEncounteredProblem(caller)
        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatchAndTryToReloadIt()
    }

    fun currentPlayerHasOpened(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        val currentPlayer = game.currentPlayer
        game.eventualCurrentPlayerTurn ?: return false
        // Any meld created before this turn means the player had already opened.
        val openedAtBeginOfTurn = game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0
        if (openedAtBeginOfTurn) {
            return true
        } else {
            // With no minimum points, owning one valid meld is enough to open.
            if (Settings.minimumPointsToOpen > 0) {
                // Emptying the hand with only valid melds opens even below the minimum, when the
                // setting allows it.
                if (Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen &&
                    currentPlayer.hand.size == 0 &&
                    currentPlayer.ownsOnlyValidMelds()
                ) {
                    return true
                } else {
                    // Only cards that were not already in melds at turn begin count toward the
                    // opening points, so attaching to earlier melds cannot make up the minimum.
                    return meldsPoints(
                        currentPlayer,
                        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin = true,
                    ) >=
                        Settings.minimumPointsToOpen
                }
            } else {
                val hasOpened = currentPlayer.ownsAtLeastOneValidMeld()
                return hasOpened
            }
        }
    }

    fun currentPlayerOpenedDuringThisTurn(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        game.eventualCurrentPlayerTurn ?: return false
        // True only when the player opens now, having created no melds before this turn.
        return currentPlayerHasOpened() && game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin <= 0
    }

    private fun thereIsAValidFullSequenceWithoutJokersForCurrentPlayerTeamOrOnAllMeldsIfThisGameDoesNotHasTeams(): Boolean {
        if (Settings.hasTeams) {
            return game.currentPlayerTeamMelds().any { meld ->
                meld.isAValidFullSequenceWithoutJokers()
            }
        } else {
            return game.melds.any { meld ->
                meld.isAValidFullSequenceWithoutJokers()
            }
        }
    }

    fun currentPlayerHasClosed(): Boolean {
        // A detected draw counts as closed and skips every mandatory-rule check below.
        val drewDetectedNoMoreMovesArePossible = drewDetectedNoMoreMovesArePossible()
        if (drewDetectedNoMoreMovesArePossible) {
            return true
        } else {
            var closed = false
            var closedWithAFullSequenceWithoutJokers = false
            if (Settings.aFullSequenceWithoutJokersWinsTheGame &&
                thereIsAValidFullSequenceWithoutJokersForCurrentPlayerTeamOrOnAllMeldsIfThisGameDoesNotHasTeams()
            ) {
                closed = true
                closedWithAFullSequenceWithoutJokers = true
            } else if (game.currentPlayer.hand.cards.isEmpty()) {
                // With an empty hand and a small stock still to take, the player picks it up
                // instead of closing.
                if (currentPlayerHasToTakeASmallStockInHisHand()) {
                    // al mulo non chiudono
                    return false
                } else {
                    closed = true
                }
            }

            if (closed) {
                // Reaching a close that breaks a mandatory rule is treated as an engine
                // inconsistency and crashes rather than ending the match.
                forceCrashIfMandatoryRulesAreNotRespectedAtCloseTime(
                    closedWithAFullSequenceWithoutJokers,
                )
            }

            return closed
        }
    }

    private fun logFatalErrorWithReasonAndForceCrash(reason: String) {
        onmFatalError(
            reason,
            mapOf(
                "reason" to reason,
            ),
        )
    }

    private fun forceCrashIfMandatoryRulesAreNotRespectedAtCloseTime(
        closedWithAFullSequenceWithoutJokers: Boolean,
    ) {
        if (evidencedEventualBrokenMelds()) {
            logFatalErrorWithReasonAndForceCrash("Invalid Meld  While Checking for Game / Match Completion")
        }

        if (Settings.mandatoryDiscardCardToClose) {
            val discardActionTakenByClosingPlayerDuringHisTurn =
                game.currentPlayerTurn.getSignificativeMoves().find { move ->
                    move.type == CPlayerMoveType.discardCardToDiscardPile
                }
            if (discardActionTakenByClosingPlayerDuringHisTurn == null) {
                logFatalErrorWithReasonAndForceCrash("The closing player has to discard a card!!!")
            }
        }

        if (Settings.minimumCountOfTurnOfTableNecessaryToClose > 0) {
            // Integer division counts only completed table rounds: with 4 players still in and 7
            // turns played this gives 1, so closing is rejected while any player has yet to
            // complete the required rounds.
            if (currentMatchPlayedTurnsCount() / game.nonEliminatedPlayers().size < Settings.minimumCountOfTurnOfTableNecessaryToClose) {
                logFatalErrorWithReasonAndForceCrash("Not all players completed their first turn")
            }
        }

        // A full sequence without jokers wins outright, so the poker and pinnacola requirements
        // below are skipped, but the discard and round checks above still apply.
        if (closedWithAFullSequenceWithoutJokers) return

        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                // Clean counts exclude any meld holding jokers or pinellas.
                if (!(it.cleanPokersCount > 0 || it.cleanPinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker or a pinnacola (no jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.pokersCount > 0 || it.pinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker or a pinnacola (jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.cleanPokersCount > 0 && it.cleanPinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker AND a pinnacola (no jokers admitted)")
                }
            }
        }

        if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            meldsStats(game.currentPlayerTeamMelds()).let {
                if (!(it.pokersCount > 0 && it.pinnacolaCount > 0)) {
                    logFatalErrorWithReasonAndForceCrash("Not played at least a poker AND a pinnacola (jokers admitted)")
                }
            }
        }
    }

    fun closingPlayerClosedInOneShot(): Boolean {
        if (game.closingPlayer == null) {
            return false
        }
        val closingPlayer = game.closingPlayer!!

        if (game.closingPlayerTurn == null) {
            return false
        }
        val closingPlayerTurn = game.closingPlayerTurn!!

        if (closingPlayer.hand.cards.isNotEmpty()) {
            return false
        }

        if (closingPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin > 0) {
            return false
        }

        // A hand smaller than the dealt count at turn begin means cards had already left the hand
        // earlier, so the close was not in one shot.
        if (closingPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin < Settings.cardsDistributedToEachPlayerCount) {
            return false
        }

        // The loop returns on the first meld, so this is true exactly when the closing player
        // created at least one meld.
        game.playerCreatedMelds(closingPlayer).forEach { meld ->
            return true
        }

        return false
    }

    fun closingPlayerClosedByDiscardingAJoker(): Boolean {
        if (game.closingPlayerTurn == null) {
            return false
        }
        val closingPlayerTurn = game.closingPlayerTurn!!

        // Only the first discard of the turn is inspected for a joker or pinella.
        val discardedJoker =
            closingPlayerTurn.getSignificativeMoves().firstOrNull { move ->
                move.type == CPlayerMoveType.discardCardToDiscardPile
            }?.let { move ->
                game.cardsWithUUIDs(move.discardCardToDiscardPile_discardedCardUIDs!!).firstOrNull { card ->
                    card.isJokerOrPinella()
                }
            }

        return discardedJoker != null
    }

    private fun allCardsInHandCanAttachToSomeTeamMelds(): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        val currentPlayer = game.currentPlayer
        // An empty hand makes this true, because no card fails to attach.
        currentPlayer.hand.cards.forEach { card ->
            var attachedSuccessfullyToMeld = false
            // Unlike the non-team variant, taking a joker is not considered here.
            game.teamMelds(currentPlayer).forEach { meld ->
                if (meld.canAttachWithoutReorderingMeld(card).success) {
                    attachedSuccessfullyToMeld = true
                }
            }
            if (!attachedSuccessfullyToMeld) {
                return false
            }
        }
        return true
    }

    private fun allCardsInHandCanAttachToSomeMelds(checkTakeJokerFromMeldsToo: Boolean = false): Boolean {
        eventualGame ?: return false
        game.eventualCurrentPlayer ?: return false
        game.currentPlayer.hand.cards.forEach { card ->
            var attachedSuccessfullyToMeld = false
            game.melds.forEach { meld ->
                if (meld.canAttachWithoutReorderingMeld(
                        card,
                    ).success
                ) {
                    attachedSuccessfullyToMeld = true
                } else {
                    if (checkTakeJokerFromMeldsToo) {
                        if (meld.canTakeJokerOrPinella(
                                card,
                            ).success
                        ) {
                            attachedSuccessfullyToMeld = true
                        }
                    }
                }
            }
            if (!attachedSuccessfullyToMeld) {
                return false
            }
        }
        return true
    }

    fun areThereMeldsWithJokerThatStillNeedValueAndColorAssignement(): Boolean =
        game.melds.any { meld ->
            meld.hasUnassignedJokersOrPinellas()
        }

    fun areThereInvalidMelds(): Boolean =
        game.melds.any { meld ->
            !meld.isValid()
        }

    fun meldsStats(meldsToBeAnalyzed: List<CMeld>): MeldsStatsResult {
        var cleanPokersCount = 0
        var dirtyPokersCount = 0
        var pokersOfJokersCount = 0
        var pokersCount = 0
        var cleanPinnacolaCount = 0
        var dirtyPinnacolaCount = 0
        var pinnacolaCount = 0

        meldsToBeAnalyzed.forEach { meld ->
            var assigned = false
            // Each meld lands in at most one bucket: a poker of jokers is never also counted as a
            // dirty poker, and a poker is never also counted as a pinnacola. Melds that are
            // neither are not counted at all.
            if (meld.hasJokersOrPinellas()) {
                if (meld.isPokerOfJokers()) {
                    pokersOfJokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPoker()) {
                    dirtyPokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPinnacola()) {
                    dirtyPinnacolaCount++
                    assigned = true
                }
            } else {
                if (meld.isPoker()) {
                    cleanPokersCount++
                    assigned = true
                }

                if (!assigned && meld.isPinnacola()) {
                    cleanPinnacolaCount++
                    assigned = true
                }
            }
        }

        // Totals include every kind: 1 clean, 2 dirty and 1 poker of jokers give pokersCount 4.
        pokersCount = cleanPokersCount + dirtyPokersCount + pokersOfJokersCount
        pinnacolaCount = cleanPinnacolaCount + dirtyPinnacolaCount

        return MeldsStatsResult(
            cleanPokersCount,
            dirtyPokersCount,
            pokersOfJokersCount,
            pokersCount,
            cleanPinnacolaCount,
            dirtyPinnacolaCount,
            pinnacolaCount,
        )
    }

    fun evidenceSmallStockCanBeTakenIfPossibleAndNecessary(move: CPlayerMove) {
        // Discard moves never change the small stock highlight.
        if (Settings.hasSmallStocks && move.type != CPlayerMoveType.discardCardToDiscardPile) {
            if (game.currentPlayer.hand.size == 0 &&
                !game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand() &&
                !areThereInvalidMelds()
            ) {
                // Null and false are both treated as not yet takeable, so wiggling starts, and the
                // timeline is refreshed, only on that transition.
                if (game.smallStockCanBeTakenInHandByCurrentPlayer == null ||
                    game.smallStockCanBeTakenInHandByCurrentPlayer == false
                ) {
                    game.smallStockWiggling = true
                    updateTimeline(game)
                }
            } else if (game.smallStockCanBeTakenInHandByCurrentPlayer == true) {
                game.smallStockWiggling = false
                updateTimeline(game)
            }
        }
    }
}
