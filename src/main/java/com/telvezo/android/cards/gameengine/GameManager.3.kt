package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.phases.MatchingOffline
import com.telvezo.android.cards.gameengine.phases.MatchingOnline
import com.telvezo.android.cards.gui.game.playerlabels.PlayersRankingLoader
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.freeJokersOrPinellasLocation
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideCompletedPokers
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.sequenceCardsOrientation
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.RemoteEventLogger

/**
 * Game manager object: undoes moves, restores a game and moves it through its phases.
 */
object GameManager {

    /**
     * Re-entry guard for the two undo entry points. A second undo request that arrives while one
     * is running is ignored.
     */
    private var isUndoing = false
    private var gameTimeline = CGameTimeline()

    private var lastExecutedMoveType: CPlayerMoveType? = null

    private var meldsChecker: MeldsChecker? = null

    /**
     * Inserts a hideCompletedPokers move right after the first discard move. It applies only to
     * offline games that have a discard pile and the hide setting. Otherwise the input list is
     * returned unchanged.
     */
    private fun movesWithHideCompletedPokersMovesIfNecessary(_moves: List<CPlayerMove>): List<CPlayerMove> {
        if (!Settings.hasDiscardPile) return _moves
        if (eventualGame == null) return _moves
        if (game.infos.isOnlineGame) return _moves
        if (!Settings.hideCompletedPokers) return _moves
        var result: MutableList<CPlayerMove> = _moves.toMutableList()
        // Let's find the move that discards a card to the discard pile
        var discardCard: Int? = null
        for (index in _moves.indices) {
            val move = _moves[index]
            if (move.type == CPlayerMoveType.discardCardToDiscardPile) {
                discardCard = index
                break
            }
        }
        // Without a discard move there is nowhere to anchor the extra move, so the list is
        // returned as is.
        if (discardCard == null) return _moves
        discardCard.let {
                val takeCardFromStockIndex = it
                // Let's append hideCompletedPokers to the move list
                val hideCompletedPokersPlayerMove = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.hideCompletedPokers)
                if (result.size == takeCardFromStockIndex - 1) {
                    result.add(hideCompletedPokersPlayerMove)
                } else {
                    // Inserts after the discard. If the discard is the last move, index + 1 equals
                    // the size, and add() appends. For example, with [take, meld, discard] the
                    // discard is at 2, so the new move lands at 3.
                    result.add(takeCardFromStockIndex + 1, hideCompletedPokersPlayerMove)
                }
            }

        return result
    }

    /**
     * Adds moveJokersAtTheirRightLocationInMeld right after the first discard. This happens only
     * when melds allow at most one joker, free jokers go to the lower value, sequences are
     * descending, and there is a discard pile.
     */
    private fun movesWithFirstOrLastPinellasAndJokersInTheirRightLocationsInMeldsIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        if (!(Settings.maxJokerCountPerMeldLimitedToOne)) return moves
        if (Settings.freeJokersOrPinellasLocation != "lowerValue") return moves
        if (Settings.sequenceCardsOrientation != "descending") return moves
        // Let's scan the moves to see if they contain a discardCardToDiscardPile
        if (!Settings.hasDiscardPile) return moves
        var result = moves.toMutableList()
        var discardCardIndex = moves.indexOfFirst { it.type == CPlayerMoveType.discardCardToDiscardPile }
        if (discardCardIndex > -1) {// need to append moveJokersAtTheirRightLocationInMeld to the moves
            val move = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.moveJokersAtTheirRightLocationInMeld)
            if (discardCardIndex == result.size - 1) {
                result.add(move)
            } else {
                result.add(discardCardIndex + 1, move)
            }
        }
        return result
    }

    /**
     * Adds a takeSmallStockInHand move right after the first discard. This applies only to team
     * games with small stocks and a discard pile, and only while no hand in the current team has
     * taken its small stock yet.
     */
    private fun movesWithTakeSmallStockInHandAddedIfNecessaryAndPossible(_moves: List<CPlayerMove>): List<CPlayerMove> {
        if (!Settings.hasSmallStocks) return _moves
        if (!Settings.hasDiscardPile) return _moves
        if (!Settings.hasTeams) return _moves
        var discardCardIndex = -1
        for (index in _moves.indices) {
            val move = _moves[index]
            if (move.type == CPlayerMoveType.discardCardToDiscardPile) {
                discardCardIndex = index
                break
            }
        }
        if (discardCardIndex == -1) return _moves
        if (eventualGame == null) return _moves
        if (game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) return _moves
        var result: MutableList<CPlayerMove> = _moves.toMutableList()
        // Let's insert a takeSmallStockInHand right after the discard move
        val takeSmallStockInHandMove = CPlayerMoveFactory.buildTakeSmallStockInHandMove(true)
        if (discardCardIndex == result.size - 1) {
            result.add(takeSmallStockInHandMove)
        } else {
            result.add(discardCardIndex + 1, takeSmallStockInHandMove)
        }
        return result
    }

    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null
    private var executeHumanPlayerOnThisDeviceGestureCompletion: (() -> Unit)? = null

    /**
     * True only while a human on this device is playing their own turn. The turn must also already
     * contain a move that may be taken back.
     */
    val isUndoPossible: Boolean
        get() {
            if (eventualGame != null) {
                val eventualGame = this.eventualGame!!
                if (eventualGame.infos.status != CGameStatus.playing) return false
                if (eventualGame.infos.substatus != CGameSubstatus.playerTurnInProgress) return false
                if (eventualGame.eventualCurrentPlayer == null) return false
                if (!eventualGame.currentPlayer.isHumanPlayerOnThisDevice) return false
                if (Settings.hasDiscardPile) {
                    // With a discard pile, a lone first move can be undone only if it took from
                    // the discard pile. Once a discard or pass is recorded, the turn can no longer
                    // be undone.
                    if (eventualGame.currentPlayerTurn.significativeMoves.count() == 0) return false
                    if (game.currentPlayerTurn.significativeMoves.count() == 1) {
                        when (eventualGame.currentPlayerTurn.significativeMoves.first().type) {
                            CPlayerMoveType.takeCardFromDiscardPile, CPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> return true
                            else -> return false
                        }
                    } else if (eventualGame.currentPlayerTurn.significativeMoves.filter { it.type == CPlayerMoveType.discardCardToDiscardPile || it.type == CPlayerMoveType.passTurnToNextPlayer }.count() > 0) return false
                    // Taking the small stock into the hand is final, so undo stops once it is the
                    // last move.
                    if (Settings.hasSmallStocks) return eventualGame.currentPlayerTurn.significativeMoves.last().type != CPlayerMoveType.takeSmallStockInHand
                    return true;
                } else if ((eventualGame.currentPlayerTurn.significativeMoves.count() > 0) && (!Settings.isAManipulationRummyGame || (((eventualGame.currentPlayerTurn.significativeMoves.count() != 1) || (eventualGame.currentPlayerTurn.significativeMoves[0].type != CPlayerMoveType.takeCardFromStock)) && ((eventualGame.currentPlayerTurn.significativeMoves.count() != 2) || (eventualGame.currentPlayerTurn.significativeMoves[0].type != CPlayerMoveType.takeCardFromStock) || (eventualGame.currentPlayerTurn.significativeMoves[1].type != CPlayerMoveType.passTurnToNextPlayer))))) {
                    return true
                }
            }
            return false
        }

    /**
     * Runs after the timeline has rolled back. An undo that empties the turn shows an alert;
     * otherwise it only plays a sound.
     */
    private fun undoneCompleted() {
        // refresh the hand update time of the current player
        game.refreshHandUpdateTime(game.currentPlayer.playerID)
        this.updateTimeline(game)
        if (game.currentPlayerTurn.significativeMoves.count() == 0) {
            // End of undo.
            ErrorAlert.show(localized(R.string.turnUndoneTryAgain))
        } else {
            ModSoundManager.playSlidingAndDroppingCard(0.3)
        }
    }

    /**
     * lastExecutedMoveType is cleared because the move it refers to may have just been undone. The
     * finally block releases the guard even if the undo throws.
     */
    fun undoToPreviousMove() {
        if (isUndoing) return
        isUndoing = true;
        try {
            lastExecutedMoveType = null
            if (gameTimeline.undoneToPreviousMove()) {
                undoneCompleted()
            }
        } finally {
            isUndoing = false;
        }
    }

    fun undoToTurnBegin() {
        if (isUndoing) return
        isUndoing = true;
        try {
            lastExecutedMoveType = null
            if (gameTimeline.undoneToTurnBegin()) {
                undoneCompleted()
            }
        } finally {
            isUndoing = false;
        }
    }

    /**
     * Resumes a game that is flagged as restoring and returns true. It returns false when no
     * restore is pending. The flag is cleared before anything else, so a second call does nothing.
     */
    fun restartedGameAfterRestoreCompletedIfNecessary(): Boolean {
        if (game.infos.isRestoring) {
            game.setIsRestoring(false)
            this.updateTimeline(game, true)
            if (game.infos.status != CGameStatus.playing) return true
            if (game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) return true
            // Online games are only re-rendered here. Play resumes when the next online move
            // arrives.
            if (game.infos.mode == CGameMode.online) {
                val gameCardsRenderer = GameCardsRenderer.eventualGameCardsRenderer
                if (gameCardsRenderer != null) {
                    gameCardsRenderer.fullRendering(game)
                }
                return true
            }
            // A game that has a current player resumes by generating moves for that player.
            if (game.eventualCurrentPlayer != null) {
                buildAndExecuteMovesGenerator(game.currentPlayer.playerID)
                return true
            }
            when (game.infos.substatus) {
                CGameSubstatus.buildingModel -> return true
                CGameSubstatus.matchingPlayers -> modelCreatedAndVisualizedProceedWithMatchingPhase()
                CGameSubstatus.assigningDealer -> playersMatchingCompletedProceedWithDealerAssignmentPhase()
                CGameSubstatus.shufflingCards -> dealerAssignedProceedWithShufflingPhase()
                // Without a current player, the phase is re-entered from the substatus. If no
                // small stocks exist yet, creation is re-run; otherwise the game goes on to
                // distribution.
                CGameSubstatus.creatingSmallStocks -> {
                    if (game.smallStocks.count() == 0) {
                        shuffledCompletedProceedWithSmallStocksCreationsPhase()
                    } else {
                        smallStocksCreationCompletedProceedWithCardsDistributionPhase()
                    }
                }

                CGameSubstatus.distributingCards -> {
                    var checkDistribution = game.players.firstOrNull()
                    // An empty first hand means dealing had not started, so dealing is re-run.
                    // Otherwise the game continues with placing the stock.
                    if ((checkDistribution != null) && (checkDistribution.hand != null) && (checkDistribution.hand.cards != null) && (checkDistribution.hand.cards.count() == 0)) {
                        smallStocksCreationCompletedProceedWithCardsDistributionPhase()
                    } else {
                        distributionCompletedProceedByPlacingStock()
                    }
                }

                CGameSubstatus.creatingStock -> distributionCompletedProceedByPlacingStock()
                CGameSubstatus.playerTurnInProgress -> {
                    // Nothing to do.
                }

                CGameSubstatus.creatingEventualDiscardPile -> {
                    // An empty discard pile means the pile was never built. A non-empty one means
                    // only the first turn remains to be assigned.
                    if (game.discardPile.cards.count() == 0) {
                        stockPlacedProceedByBuildingEventualDiscardPilePhase()
                    } else {
                        passTurnToFirstPlayerAfterDealerPhase()
                    }
                }

                CGameSubstatus.rebuildingDeckFromDiscardPile -> rebuildPackFromDiscardPileIfNecessary { passTurnToNextPlayer() }
                CGameSubstatus.singleGameCompletedShowingWinner -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreGameStartingNextMatch -> {
                    // Nothing to do.
                }

                CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores -> {
                    // Nothing to do.
                }

                CGameSubstatus.unknown -> {
                    // Nothing to do.
                }
            }
            return true
        }
        return false
    }

    /**
     * Only offline games can be restored from persistence. Online and unknown modes throw.
     */
    private suspend fun restoredExistingCGameModel(mode: CGameMode, type: CGameType): Boolean {
        var result: Boolean
        when (mode) {
            CGameMode.offline -> result = PersistenceManager.restoredPreviousGame(mode=mode,type=type)
            CGameMode.online -> throw IllegalArgumentException("Unexpected Execution Path")
            CGameMode.unknown -> throw IllegalArgumentException("Unexpected Execution Path")
        }

        // The melds checker and timeline are prepared only for games that are playing or
        // suspended. Any other restored game is reported as not restored.
        if (result && ((eventualGame!!.infos.status == CGameStatus.playing) || (eventualGame!!.infos.status == CGameStatus.suspended))) {
            meldsChecker = MeldsChecker((RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration()))
            updateTimeline(eventualGame!!, false)
            RemoteEventLogger.logEvent("CGameManager.restoredExistingCGameModel", mapOf("mode" to mode.gameMode, "type" to type.gameType), false)
            return true
        } else {
            return false
        }
    }

    /**
     * The gesture completion runs first. Each completion is cleared before it runs, so it runs
     * once, and it may safely schedule a new completion. When the flag is set, the
     * visual-rendering completion stays pending for a later call.
     */
    fun proceedToNextPhaseIfNecessary(doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false) {
        val completion = executeHumanPlayerOnThisDeviceGestureCompletion
        if (completion != null) {
            executeHumanPlayerOnThisDeviceGestureCompletion = null
            completion()
        }
        if (doNotExecuteCompletionAtVisualRenderingCompletion) return
        val executeAtVisualRenderingCompletion = this.executeAtVisualRenderingCompletion
        if (executeAtVisualRenderingCompletion != null) {
            this.executeAtVisualRenderingCompletion = null
            executeAtVisualRenderingCompletion()
        }
    }

    fun modelCreatedAndVisualizedProceedWithMatchingPhase() {

        // Dealer assignment is not started here. It is queued to run once the matching visuals
        // have finished rendering.
        fun commonMatchingPhaseCompleted() {

            PlayersRankingLoader.setup(
                gameType = game.infos.type,
                mode = game.infos.mode,
                playerIDs=game.players.map{ it.playerID}
            )

            executeAtVisualRenderingCompletion = { playersMatchingCompletedProceedWithDealerAssignmentPhase() }
            updateTimeline(game)
        }

        // The substatus is set before matching so that a restore during matching re-enters this
        // phase.
        game.set(CGameSubstatus.matchingPlayers)
        if (game.infos.isOnlineGame) {
            MatchingOnline().execute {
                commonMatchingPhaseCompleted()
            }
        } else {
            MatchingOffline().execute {
                // Offline matching adds the matched players to the game before ranking setup reads
                // game.players.
                game.add(it)
                commonMatchingPhaseCompleted()
            }
        }
    }

}
