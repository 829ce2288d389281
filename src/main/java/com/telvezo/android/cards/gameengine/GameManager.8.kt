package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.dailycompletedhamescountermanager.DailyCompletedGamesCounterManager
import com.telvezo.android.cards.gameengine.gameanalyzers.DrewGameDetector
import com.telvezo.android.cards.gameengine.gameanalyzers.StalledGameDetector
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.phases.CreateDiscardPile
import com.telvezo.android.cards.gameengine.phases.PassTurnToNextPlayer
import com.telvezo.android.cards.gameengine.phases.RebuildPackFromDiscardPile
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.gamestats.ModGameStats
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.multipleTurnsEndGameDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGameUsage
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.onmFatalError
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.random.Random

object GameManager {

    //region status/substatus changes & check
    private fun checkCurrentPlayerCompletedHisTurn(caller: String): Boolean {

        val passTurnMovesCount = game.currentPlayerTurn.significativeMoves.filter {
            it.type == CPlayerMoveType.passTurnToNextPlayer
        }.isNotEmpty()

        val discardCardMovesCount = game.currentPlayerTurn.significativeMoves.filter {
            it.type == CPlayerMoveType.discardCardToDiscardPile
        }.isNotEmpty()

        // Closing rule: with a mandatory discard only a discard closes the turn; with a discard
        // pile an emptied hand plus a pass, or any discard, closes it; otherwise any pass-turn
        // move does.
        var isTurnCompleted = passTurnMovesCount
        if (Settings.mandatoryDiscardCardToClose) {
            isTurnCompleted = discardCardMovesCount
        } else if (Settings.hasDiscardPile) {
            isTurnCompleted = (game.currentPlayer.hand.size == 0 &&
                    passTurnMovesCount) || discardCardMovesCount
        }

        if (isTurnCompleted) {
            // A turn that meets the closing rule is still refused when broken melds are evidenced,
            // so the caller keeps the same player on turn.
            if (evidencedEventualBrokenMelds()) {
                return false
            }
        } else if (!Settings.mandatoryDiscardCardToClose && game.currentPlayer.hand.size == 0) {
            val southPlayerCheckPassTurnMandatoryRules =
                checkPassTurnMandatoryRulesForSouthPlayer(emptyList(), emptyList())

            isTurnCompleted = southPlayerCheckPassTurnMandatoryRules.success

            if (!isTurnCompleted) {
                if (southPlayerCheckPassTurnMandatoryRules.errorMessage != null) {
                    val errorMessage = southPlayerCheckPassTurnMandatoryRules.errorMessage!!
                    ErrorAlert.show(errorMessage)
                }
            }
        }

        return isTurnCompleted
    }

    private fun checkMatchInScoreGameCompleted(): Boolean {

        if (game.infos.type != CGameType.score) {
            return false
        }

        // Online score games waiting for the next match with no current player count as completed
        // even though nobody has closed.
        if (game.infos.mode == CGameMode.online
            && game.infos.status == CGameStatus.playing
            && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart
            && game.eventualCurrentPlayer == null
        ) {
            return true
        }

        return currentPlayerHasClosed()
    }

    private fun checkGameCompletedAddingScoresToTeamsAndPlayersForTurnCompletedIfNecessary(): Boolean {

        val currentPlayerClosedTheTurn = currentPlayerHasClosed()
        if (!currentPlayerClosedTheTurn) {
            return false
        }

        when (game.infos.type) {
            CGameType.single -> {
                // A single game ends on the first close, after its scores are added.
                addScoresToTeamsAndPlayersForTurnCompleted()
                return true
            }
            CGameType.score -> {
                addScoresToTeamsAndPlayersForTurnCompleted()
                if (Settings.multipleTurnsEndGameDetector == "PointsBasedEndGameDetector") {
                    if (Settings.pointsToCompletePointBasedGameUsage == "exitPointsToBeEliminated") {
                        var eliminatedTeamsCount = 0
                        game.teams.forEach { team ->
                            if (team.points(game) >= Settings.pointsToCompletePointBasedGame) {
                                eliminatedTeamsCount++
                            }
                        }
                        // Teams at or above the threshold are eliminated, and the game ends when
                        // at most one team is left. Example: threshold 500, points 520, 510 and
                        // 300 give 3 - 2 = 1, so the game ends.
                        return game.teams.size - eliminatedTeamsCount <= 1
                    } else if (Settings.pointsToCompletePointBasedGameUsage == "minimumScoreToWin") {
                        // The first team reaching the threshold ends the game.
                        game.teams.forEachIndexed { _, team ->
                            if (team.points(game) >= Settings.pointsToCompletePointBasedGame) {
                                return true
                            }
                        }
                        return false
                    } else {
                        onmFatalError("Unexpected Execution Path")
                    }
                } else if (Settings.multipleTurnsEndGameDetector == "TurnsCountBasedEndGameDetector") {
                    if (Settings.hasTeams) {
                        // The number of stored scores is the number of turns played, read from the
                        // first team or player only. Example: with 5 turns required, a fifth score
                        // ends the game.
                        return game.teams.first().scores.size >= Settings.turnsToCompletePointBasedGame
                    } else {
                        return game.players.first().scores.size >= Settings.turnsToCompletePointBasedGame
                    }
                } else {
                    onmFatalError("Unexpected Execution Path")
                }
            }
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }
    }
    //endregion

    var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false

    /**
     * A single slot: each new assignment replaces a completion that has not run yet.
     */
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null

    private var executeHumanPlayerOnThisDeviceGestureCompletion: (() -> Unit)? = null

    //region phases tests handlers
    fun onlyForDebugPassTurnToCurrPlayer() {
        val currPlayerIDCapturedAtPassturnTime = game.currentPlayer.playerID
        executeAtVisualRenderingCompletion = {
            buildAndExecuteMovesGenerator(
                currPlayerIDCapturedAtPassturnTime
            )
        }
        updateTimeline(game)
    }

    private fun passTurnToNextPlayer() {
        if (game.infos.status == CGameStatus.interrupting) {
            // no turn change while the game is being interrupted
            return
        }

        // Done before the turn passes, because afterwards game.currentPlayer is the next player.
        game.currentPlayer.assignFirstCreatedMeldTimeIfNecessary()
        game.set(CGameSubstatus.playerTurnInProgress)

        PassTurnToNextPlayer().passTurnToNextPlayer(game)

        // the new current player's ID is captured for the moves generator run at rendering completion
        val currPlayerIDCapturedAtPassturnTime = game.currentPlayer.playerID
        executeAtVisualRenderingCompletion = {
            buildAndExecuteMovesGenerator(
                currPlayerIDCapturedAtPassturnTime
            )
        }
        // Persisted after the timeline update, so the saved game holds the new current player and
        // substatus.
        updateTimeline(game, completedHand = true)
        PersistenceManager.persistCurrentGame()
    }

    private fun changeStatusToGameCompleted() {
        // Status and both substatuses are set before the timeline update, so the rendering sees
        // the final state.
        game.set(CGameStatus.completed)

        when (game.infos.type) {
            CGameType.single -> game.set(CGameSubstatus.singleGameCompletedShowingWinner)
            CGameType.score -> game.set(CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores)
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }

        var completedSubstatus = CGameCompletedSubstatus.completedWithWinner
        // False selects the game-end draw rules, which include the equal points check.
        if (isDrew(game, false)) {
            completedSubstatus = CGameCompletedSubstatus.completedWithDrew
        }
        game.set(completedSubstatus)
        updateTimeline(game)

        if (game.infos.mode == CGameMode.online) {
            ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatch()
            // Online games must have a remote match ID here, or the non-null assertion throws.
            ONMOnlineMatch2Manager.changeRemoteGameStatusToCompleted(game.remoteMatchID!!)

            GameStatsModelManager.updateOnlineGamePlayedCompleted(game) { success ->
            }
        }

        ModSoundManager.stopPlayingEventualSoundtrack()

        // A draw plays no win or loss sound.
        if (completedSubstatus == CGameCompletedSubstatus.completedWithWinner) {
            if (game.isThisDevicePlayerTheGameWinner()) {
                ModSoundManager.playGameWon()
            } else {
                ModSoundManager.playGameLost()
            }
        }

        PersistenceManager.persistCurrentGame()
        DailyCompletedGamesCounterManager.increaseTodayCompletedGamesCount()

        ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game)

    }

    fun currentPlayerHasToTakeASmallStockInHisHand(): Boolean {
        if (!Settings.hasSmallStocks) {
            return false
        }

        // A small stock is due only when the hand is empty, the team has not taken one yet, and at
        // least one remains.
        val proceed = game.currentPlayer.hand.size == 0 &&
                !game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()
        if (proceed && game.smallStocks.size > 0) {
            return true
        }
        return false
    }

    fun currentPlayerTookASmallStockInHisHandDuringThisTurn(): Boolean {
        if (!Settings.hasSmallStocks) {
            return false
        }

        // Counts only once the team has taken a small stock; with no current player it is false.
        return if (!game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) {
            false
        } else {
            game.eventualCurrentPlayer?.tookSmallStockInHandDuringThisTurn ?: false
        }

    }

    private fun isDrew(game: CGame, atEndOfMatchOfScoreGame: Boolean): Boolean {
        // When a draw is resolved by better score, only equal points or equal victory points count
        // as a draw. Otherwise a match end checks only for no more moves, and a game end also
        // checks for equal points.
        if (Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore) {
            if (game.isDrewBecauseAllOpponentsHaveTheSamePoints() ||
                game.isDrewBecauseAllOpponentsHaveTheSameVictoryPoints()
            ) {
                return true
            }
            return false
        } else {
            if (atEndOfMatchOfScoreGame) {
                return drewDetectedNoMoreMovesArePossible()
            } else {
                if (drewDetectedNoMoreMovesArePossible() ||
                    game.isDrewBecauseAllOpponentsHaveTheSamePoints()
                ) {
                    return true
                } else {
                    return false
                }
            }
        }
    }

    private fun drewDetectedNoMoreMovesArePossible(): Boolean {
        // The stall result is passed on so the draw detector can reason on it.
        val stallGameDetected = StalledGameDetector.stallDetected(game)
        return DrewGameDetector.drewDetected(game, stallGameDetected)
    }

    // single turn no more moves/moves not allowed
    fun stalledGameDetected(): Boolean {
        return StalledGameDetector.stallDetected(game).inStall
    }

    private fun changeStatusToMatchInScoreGameCompleted() {
        when (game.infos.type) {
            CGameType.single -> {
                onmFatalError("Unexpected Execution Path")
            }
            CGameType.score -> {

                var completedSubstatus = CGameCompletedSubstatus.completedWithWinner
                if (isDrew(game, true)) {
                    completedSubstatus = CGameCompletedSubstatus.completedWithDrew
                }

                // Both substatuses are set before the timeline update marks the turn completed.
                game.set(CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)
                game.set(completedSubstatus)
                updateTimeline(game, turnCompleted = true)

                ModSoundManager.stopPlayingEventualSoundtrack()

                if (game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithWinner) {
                    if (game.isThisDevicePlayerTheTurnWinner()) {
                        ModSoundManager.playTurnWon()
                    } else {
                        ModSoundManager.playTurnLost()
                    }
                }

                PersistenceManager.persistCurrentGame()

                // Stats are collected mid-game only when this device's human was just eliminated;
                // otherwise they are collected at game completion.
                if (game.southPlayer.isHumanPlayerOnThisDevice &&
                    game.southPlayer.hasJustBeenEliminated()
                ) {
                    ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game)
                }
            }
            else -> {
                onmFatalError("Unexpected Execution Path")
            }
        }
    }
    //endregion

    //region discard pile rebuild
    private fun rebuildPackFromDiscardPileIfNecessary(completion: () -> Unit) {
        // Without a rebuild the completion runs synchronously. Otherwise it runs only after two
        // renderings: the rebuilt pack first, then the created discard pile.
        if (!game.needsToRebuildPackFromDiscardPile()) {
            completion()
        } else {
            game.set(CGameSubstatus.rebuildingDeckFromDiscardPile)
            RebuildPackFromDiscardPile().rebuildPackFromDiscardPile(game)

            // Replaced with the final completion before the second timeline update, so each
            // rendering completion fires its own step.
            executeAtVisualRenderingCompletion = {
                game.set(CGameSubstatus.playerTurnInProgress)
                CreateDiscardPile().createDiscardPileIfNecessary(game)

                executeAtVisualRenderingCompletion = {
                    completion()
                }

                updateTimeline(game = game)
            }

            updateTimeline(game = game)
            return
        }
    }
    //endregion

    //region moves executor handlers
    // overload for convenience
    fun execute(caller: String, mover: String, moves: List<CPlayerMove>) {
        execute(caller, mover, moves) { }
    }

    //region moves executor
    fun execute(
        caller: String,
        mover: String,
        moves: List<CPlayerMove>,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit
    ) {
        ologMovesExecutor("GameManager execute caller:" + caller)
        ologMovesExecutor("GameManager execute moves:" + moves)
        ologMovesExecutor("GameManager execute.commonImplementation")

        fun commonImplementation() {
            // The transformations apply from the innermost outwards, and each one sees the moves
            // added by the previous one.
            val elaboratedMoves =
                movesWithHideCompletedPokersMovesIfNecessary(
                    movesWithExplodedCreateNewMeldMovesIfNecessary(
                        movesWithFocusScrollViewMovesAddedIfNecessary(
                            movesWithEventualOpenAndCloseDiscardPileMovesAddedIfNecessary(
                                moves
                            )
                        )
                    )
                )
            val finalMoves: MutableList<CPlayerMove> =
                movesWithTakeSmallStockInHandAddedIfNecessaryAndPossible(
                    movesWithFirstOrLastPinellasAndJokersInTheirRightLocationsInMeldsIfNecessary(
                        elaboratedMoves
                    )
                ).toMutableList()

            // An empty final list throws here. The first move runs now and the rest are passed on
            // as pending moves.
            val moveToBeExecuted = finalMoves.removeAt(0)

            execute(
                mover,
                moveToBeExecuted,
                finalMoves,
                humanPlayerOnThisDeviceGestureCompletion
            )
        }

        // moves of remote non-human players in online games are executed after a random delay
        var proceedWithRandomDelay = false
        // Only remote non-human players in online games get the delay; phantom mode and the south
        // player always run at once.
        if (!executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired &&
            eventualGame != null &&
            game.eventualCurrentPlayer != null && game.infos.mode == CGameMode.online &&
            game.currentPlayer.gameTableLocation != CPlayerGameTablePosition.south &&
            !game.currentPlayer.isHuman()
        ) {
            proceedWithRandomDelay = true
        }

        if (proceedWithRandomDelay) {
            ologMovesExecutor("GameManager execute.ranodom delay 2")
            val timer = Timer()
            val min: Long = 0
            val max: Long = 5000
            // Delay is drawn from 0 to 4999 ms, and the moves then run on the Timer's background
            // thread.
            val nextLong = Random.nextLong(min, max)
            timer.schedule(nextLong) {
                commonImplementation()
            }
        } else {
            ologMovesExecutor("GameManager execute.ranodom standard case")
            commonImplementation()
        }
    }
    //endregion

    // overload for convenience
    fun execute(mover: String, move: CPlayerMove) {
        execute(mover, move) { }
    }

    fun execute(
        mover: String,
        move: CPlayerMove,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit
    ) {
        ologMovesExecutor("GameManager execute move:" + move)
        // Significant moves go through the full list pipeline. The completion is chained so the
        // small stock check runs after the caller's completion.
        if (move.isSignificativeMove()) {
            ologMovesExecutor("GameManager execute IS SIGNIFICATIVE MOVE")
            this.execute(
                "GameManager.execute.isSignificativeMode",
                mover,
                listOf(move)
            ) {
                humanPlayerOnThisDeviceGestureCompletion()
                evidenceSmallStockCanBeTakenIfPossibleAndNecessary(move)
            }
        } else {
            ologMovesExecutor("GameManager execute IS NOT SIGNIFICATIVE MOVE")
            // Non-significant moves skip the pipeline; the completion is stored and replaces any
            // earlier one.
            executeHumanPlayerOnThisDeviceGestureCompletion =
                humanPlayerOnThisDeviceGestureCompletion
            this.internalExecute(mover, move, true)
        }
    }
    //endregion
}
