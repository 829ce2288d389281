package com.telvezo.android.cards.gameengine

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.gui.jokermanager.JokerManager
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayer
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.applySomeDelayBetweenExecutedMoves
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.ologMovesExecutor
import java.util.Timer
import kotlin.concurrent.schedule

object GameManager {

    //true while a sequence of moves is being executed
    var isExecutingMoves = false
        private set

    /**
     * Strength is scaled by 100, so 0.25 gives "25.0%". A null player gives an empty string.
     */
    private fun percentStrengh(player: CPlayer?): String {
        if (player == null) return ""
        return "${player.strength(game) * 100.0}%"
    }

    //executed once the visual rendering of the last executed move completes
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null

    //SET IN EXECUTE
    private var executeHumanPlayerOnThisDeviceGestureCompletion: (() -> Unit)? = null

    //move to be executed once the rendering of the current one completes
    private var nextMoveToBeExecutedAtRenderingCompletion: CPlayerMove? = null

    /**
     * Moves of the current sequence still to run after the queued next move. It is refilled on
     * each step of execute.
     */
    private var remainingMovesStillToBeProcessedAtRenderingCompletion: MutableList<CPlayerMove> = mutableListOf()

    //abandoner's player id -> id of the player who took its place
    private var abandonersPlayerID2CurrentPlayerID: MutableMap<String, String> = mutableMapOf()

    private var lastExecutedMoveType: CPlayerMoveType? = null

    //whether the last card taken from stock was taken by panning
    private var lastExecutedMoveWasTakingCardFromStockByPanning: Boolean? = null
    
    private var lastExecutedRemoteMoveType: CPlayerMoveType? = null
    
    /**
     * When true, execute skips sounds and the delay between moves, and a completed score match
     * starts the next one at once.
     */
    private var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false;

    private fun execute(
        mover: String,
        moveToBeExecuted: CPlayerMove?,
        remainingMoves: List<CPlayerMove>,
        humanPlayerOnThisDeviceGestureCompletion: () -> Unit,
        retriesCount: Int = 0
    ) {
        // Every early exit clears isExecutingMoves and calls the gesture completion, so a waiting
        // human gesture is always released.
        if (eventualGame == null) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }
        if (game.infos.status != CGameStatus.playing) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }

        val onlineGame = game.infos.isOnlineGame
        // Online moves wait until the substatus allows them, retrying once a second up to 10 times
        // before the match is closed as incoherent.
        if (onlineGame && game.infos.substatus.notYetReadyToExecuteOnlineMove) {
            //retrying every second, up to 10 times
            if (retriesCount < 10) {
                // Handler needs a Looper, so a thread without one falls back to the main looper.
                Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                    execute(mover, moveToBeExecuted, remainingMoves, humanPlayerOnThisDeviceGestureCompletion, retriesCount + 1)
                }, 1000L)
            } else {
                inchoerentOnlineErrorCloseAndSuggestToReopen("GameManager.execute.move=${moveToBeExecuted?.debugDescription}")
            }
        }

        if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) {
            isExecutingMoves = false
            humanPlayerOnThisDeviceGestureCompletion()
            return
        }

        if (moveToBeExecuted != null) {
            isExecutingMoves = true

            // The first remaining move becomes the next move and the rest are stored. For example,
            // remaining [B, C] gives next B and stored [C].
            remainingMovesStillToBeProcessedAtRenderingCompletion = remainingMoves.toMutableList()
            nextMoveToBeExecutedAtRenderingCompletion =
                if (remainingMovesStillToBeProcessedAtRenderingCompletion.size > 0) remainingMovesStillToBeProcessedAtRenderingCompletion.removeAt(0) else null

            // The sequence continues from this closure when rendering completes, but only while
            // the game is still playing with a turn in progress. Otherwise the executing flag is
            // cleared.
            executeAtVisualRenderingCompletion = {
                if (eventualGame != null && game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.playerTurnInProgress) {
                    if (!executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired && GameCardsRenderer.eventualGameCardsRenderer != null) {
                        // The delay applies only with the setting on, a renderer present, not in
                        // phantom mode, and a current player who is not a human on this device.
                        if (Settings.applySomeDelayBetweenExecutedMoves && eventualGame != null && game.eventualCurrentPlayer != null && !game.currentPlayer.isHumanPlayerOnThisDevice) {
                            val delayBeforeExecutingNextMove = GameCardsRenderer.eventualGameCardsRenderer!!.delayBeforeExecutingNextMove()
                            // java.util.Timer runs this on its own background thread, not on the
                            // caller's thread.
                            Timer().schedule(delayBeforeExecutingNextMove) {
                                execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                            }
                        } else {
                            execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                        }
                    } else {
                        execute(mover, nextMoveToBeExecutedAtRenderingCompletion, remainingMovesStillToBeProcessedAtRenderingCompletion, humanPlayerOnThisDeviceGestureCompletion)
                    }
                } else {
                    isExecutingMoves = false
                }
            }

            val player = game.eventualPlayer(mover)
            // The gesture completion is stored only for the last move of a human player on this
            // device.
            if (player != null && player.isHumanPlayerOnThisDevice && remainingMoves.isEmpty()) {
                executeHumanPlayerOnThisDeviceGestureCompletion = {
                    humanPlayerOnThisDeviceGestureCompletion()
                }
            }

            internalExecute(mover, moveToBeExecuted)
        } else {
            isExecutingMoves = false
            executeAtVisualRenderingCompletion = {}

            // A null move means the sequence is exhausted, so turn completion is checked here.
            if (checkCurrentPlayerCompletedHisTurn("execute:moveToBeExecuted:nil")) {
                if (game.infos.isOnlineGame && game.isOnlinePlayerOwnedByThisDevice(game.currentPlayer) && !executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
                    // The device owning the current online player adds the next match's shuffle to
                    // the turn before the push below.
                    if (game.infos.type == CGameType.score && checkMatchInScoreGameCompleted()) {
                        val shuffleMove = CPlayerMoveFactory.buildShuffledCardsForNextSmazzataOnline(game.pack.newShuffledPackForOnlineGame())
                        game.currentPlayerTurn.add(shuffleMove)
                        game.executeShuffleForOnlineGame(shuffleMove)
                    }
                    pushLastPlayerExecutedMovesToRemotePlayers(game.currentPlayer, game) {}
                }

                if (checkGameCompletedAddingScoresToTeamsAndPlayersForTurnCompletedIfNecessary()) {
                    changeStatusToGameCompleted()
                } else if (checkMatchInScoreGameCompleted()) {
                    changeStatusToMatchInScoreGameCompleted()
                    // In phantom mode no one starts the next match manually, so it starts here.
                    if (game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart && executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
                        startNextMatchOfAScoreGame()
                    }
                } else {
                    // The turn passes only after the pack has been rebuilt from the discard pile,
                    // when that is needed.
                    rebuildPackFromDiscardPileIfNecessary {
                        passTurnToNextPlayer()
                    }
                }
            }
        }
    }

    private fun assignTemporaryAttributedDependinsOnLastExecutedMove(move: CPlayerMove) {
        // Moves in a remote player's hand leave lastExecutedMoveType and the panning flag
        // untouched.
        if (move.type == CPlayerMoveType.moveCardInRemotePlayerHand) {
            lastExecutedRemoteMoveType = CPlayerMoveType.moveCardInRemotePlayerHand
            return
        }

        lastExecutedRemoteMoveType = null

        lastExecutedMoveType = move.type

        if (lastExecutedMoveType == CPlayerMoveType.takeCardFromStock) {
            // A takeCardFromStock move must carry the panning flag, or this throws.
            lastExecutedMoveWasTakingCardFromStockByPanning =
                move.takeCardFromStock_panningElseTapping!!
        } else {
            lastExecutedMoveWasTakingCardFromStockByPanning = null
        }
    }

    private fun playSoundForMoveIfNecessary(updatedGame: CGame, move: CPlayerMove, playSoundIfNecessaryWhenExecuting_moveJokersAtTheirRightLocationInMeld: Boolean) {
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
            return
        }

        if (move.isSoundEnabledMove) {

            if (move.type == CPlayerMoveType.takeJokerFromMeld) {
                ModSoundManager.playJokerTaken()
            }
            else if (move.type == CPlayerMoveType.openDiscardPileIfClosed || move.type == CPlayerMoveType.closeDiscardPileIfOpened || move.type == CPlayerMoveType.toggleDiscardPileIsOpened) {

                // Toggling the discard pile plays a sound only when it holds more than one card.
                if (updatedGame.discardPile.cards.count() > 1) {
                    ModSoundManager.playCardSliding()
                }

            }
            else if (move.type == CPlayerMoveType.sortSouthHandByColor || move.type == CPlayerMoveType.sortSouthHandByValue) {
                ModSoundManager.playSlidingAndDroppingCard()
            }
            else if (move.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld) {
                if (playSoundIfNecessaryWhenExecuting_moveJokersAtTheirRightLocationInMeld) {
                    ModSoundManager.playCardSliding()
                }
            }
            else if (move.type == CPlayerMoveType.takeSmallStockInHand || move.type == CPlayerMoveType.passTurnToNextPlayer) {
                //no sound for these moves
            }
            else {
                ModSoundManager.playSlidingAndDroppingCard()
            }
        }
    }

    private fun internalExecute(
        mover: String,
        move: CPlayerMove,
        doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false
    ) {

        ologMovesExecutor("***** GameManager.internalExecute->${move.type}*****")
        ologMovesExecutor("GameManager.internalExecute->${move}")

        if (eventualGame == null) return
        if (game.infos.status != CGameStatus.playing) return

        if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) return

        // Sorting and remote-hand moves may come from a player other than the current one. Any
        // other move from a wrong mover is dropped.
        if (game.currentPlayer.playerID != mover && !(move.type == CPlayerMoveType.sortSouthHandByColor || move.type == CPlayerMoveType.sortSouthHandByValue || move.type == CPlayerMoveType.moveCardInRemotePlayerHand)) {
            ologMovesExecutor("Skipping MOVE for WRONG Mover ${mover} instead of ${game.currentPlayer.playerID} for move: ${move.debugDescription}")
            return
        }

        var jokersNeedMoving = false
        // This is checked before the move runs, because the move itself changes the joker
        // locations it depends on.
        if (move.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld) {
            jokersNeedMoving = game.areThereJokersNeedingToBeMovedAtTheirRightLocationInMeld()
        }

        // The last-move attributes are set before the move executes.
        assignTemporaryAttributedDependinsOnLastExecutedMove(move)

        game.executeCurrentPlayer(move)

        //checking for jokers to be signaled
        JokerManager().processEventualMeldsWithNonAssignedJokers(game, executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) { updatedGame0 ->

            //checking joker assignments could need to be reset
            JokerManager().processEventualJokersInSetsNeedingAReset(updatedGame0) { updatedGame ->

                playSoundForMoveIfNecessary(updatedGame, move, jokersNeedMoving)

                updateTimeline(updatedGame,
                    tookCardFromStock = move.type == CPlayerMoveType.takeCardFromStock,
                    tookCardFromDiscardPile = move.type == CPlayerMoveType.takeCardFromDiscardPile || move.type == CPlayerMoveType.createNewMeldTakginCardFromDiscardPile,
                    tookSmallStockInHand = move.type == CPlayerMoveType.takeSmallStockInHand,
                    isNotSignificativeMove = !move.isSignificativeMove,
                    isUndoableMove = move.isUndoableMove,
                    doNotExecuteCompletionAtVisualRenderingCompletion = doNotExecuteCompletionAtVisualRenderingCompletion)

                //persisting the game after a human player on this device takes a card from stock
                if (updatedGame.eventualCurrentPlayer?.isHumanPlayerOnThisDevice == true) {
                    if (move.type == CPlayerMoveType.takeCardFromStock) {
                        PersistenceManager.persistCurrentGame()
                    }
                }


            }
        }


    }

    private fun assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(correspondingCurrentRemotePlayer: RemotePlayer) {
        // A mapping is recorded only when the remote player is abandoned and has an
        // abandonerPlayerID.
        if (correspondingCurrentRemotePlayer.abandoned && correspondingCurrentRemotePlayer.abandonerPlayerID != null) {
            abandonersPlayerID2CurrentPlayerID[correspondingCurrentRemotePlayer.abandonerPlayerID!!] = correspondingCurrentRemotePlayer.playerID
        }
    }

    private fun southPlayerRemoteIndex(list: List<RemotePlayer>): Int? {
        val me0 = ModGooglePlayGames.playerID
        // This throws NoSuchElementException if no entry matches this device's player, directly or
        // as abandoner. An abandoned match gives null.
        val me = list.first { it.playerID == me0 || it.abandonerPlayerID == me0 }
        return if (me.abandoned) null else me.index
    }

    //table positions for 2, 3 and 4 players, shifted so that the south player's index maps to south
    private fun playerGameTablePosition(index: Int, southIndex: Int, db: List<RemotePlayer>): CPlayerGameTablePosition {
        val db1 = arrayOf(CPlayerGameTablePosition.north, CPlayerGameTablePosition.south, CPlayerGameTablePosition.north)
        val db2 = arrayOf(CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north)
        val db3 = arrayOf(CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east, CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east)


        // Only 2, 3 or 4 players are supported. Any other count fails on the `!!`.
        val positions = mapOf(2 to db1.toList(), 3 to db2.toList(), 4 to db3.toList())[db.count()]!!


        val southPosition = positions.indexOf(CPlayerGameTablePosition.south)

        // The arrays are padded so south ± (players − 1) stays in range. For 4 players, south is
        // at 3, so index 0 with southIndex 2 gives positions[1] = north.
        return positions[southPosition + (index - southIndex)]
    }


}
