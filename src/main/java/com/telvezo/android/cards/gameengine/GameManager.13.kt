package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CPack
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.gamestats.ModGameStats
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.olog
import com.telvezo.android.cards.utils.ologMovesGenerator

object GameManager {

    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null
    private var isExecutingMoves: Boolean = false
    private var movesGenerator: MovesGenerator? = null
    private var gameTimeline: CGameTimeline = CGameTimeline()

    //************************************************************************************************

    private fun currentPlayerHasInHandTheSameCardsHeHadAtTurnBeginPlusTheCardTakenFromDeckOrDiscardPile(): Boolean {

        // Without a turn-begin snapshot, the hand cannot be compared, so the answer is false.
        val cardsAtTurnBegin = cardsInCurrentPlayerHandAtTurnBegin() ?: return false

        // Exactly one card must have been added since turn begin. For example, 10 cards at turn
        // begin require 11 now; any other size returns false.
        if (game.currentPlayer.hand.size - 1 == cardsAtTurnBegin.size) {

            val setUsAtTurnBegin = cardsAtTurnBegin.map { it.UID }.toSet()
            val setUsNow = game.currentPlayer.hand.cards.map { it.UID }.toMutableSet()

            val firstSignificativeMove = game.currentPlayerTurn.significativeMoves.firstOrNull()

            firstSignificativeMove?.let { firstSignificantMove ->

                firstSignificantMove.takeCardFromStock_takenCardsUIDS.let { takeCardFromStockTakenCardsUIDS ->

                    if (firstSignificantMove.type == CPlayerMoveType.takeCardFromStock && takeCardFromStockTakenCardsUIDS != null && takeCardFromStockTakenCardsUIDS.size == 1) {

                        // Drop the card drawn from the stock. The rest must match the turn-begin
                        // hand by UID. Set comparison ignores order.
                        setUsNow.remove(takeCardFromStockTakenCardsUIDS.first())
                        return setUsNow == setUsAtTurnBegin
                    }
                }

                // Reached only when the first significant move was not a single-card stock take.
                // Anything other than a single-card discard-pile take returns false.
                firstSignificantMove.takeCardFromDiscardPile_takenCardsUIDS.let { takeCardFromDiscardPileTakenCardsUIDS ->

                    if (firstSignificantMove.type != CPlayerMoveType.takeCardFromDiscardPile || takeCardFromDiscardPileTakenCardsUIDS == null || takeCardFromDiscardPileTakenCardsUIDS.size != 1) {
                        return false
                    }

                    setUsNow.remove(takeCardFromDiscardPileTakenCardsUIDS.first())
                    return setUsNow == setUsAtTurnBegin

                }

            } ?: return false

        } else {

            return false
        }
    }

    //************************************************************************************************

    private fun commonGameInterruption(abandoning: Boolean, completion: () -> Unit) {

        movesGenerator?.cancel() // if any, cancel it

        ModSoundManager.stopPlayingEventualSoundtrack()

        // Completion is deferred until visual rendering finishes rather than run here.
        executeAtVisualRenderingCompletion = { completion() }

        eventualGame?.set(if (abandoning) CGameStatus.interrupting else CGameStatus.interrupting)
        eventualGame?.set(if (abandoning) CGameCompletedSubstatus.completedWithVoluntaryInterruption else CGameCompletedSubstatus.completedWithAccidentalInterruption)

        // Cards go to the pack before the timeline update and persistence, so both record the
        // emptied table.
        eventualGame?.moveAllCardsToPack()

        eventualGame?.let { updateTimeline(game) }

        ModSoundManager.playCardSliding()

        isExecutingMoves = false

        PersistenceManager.persistCurrentGame()

        // Stats are collected after persisting, from the same final state.
        eventualGame?.let { ModGameStats.collectGameResultForStatsAndSubsequentLeaderboardsPublication(game) }

    }

    //************************************************************************************************

    fun interruptEventualGame(abandoning: Boolean = false, forcingInterruptionDueToOnlineMatchManagerError: Boolean = false, completion: () -> Unit) {

        // No game, or a game not in playing status, gets completion at once, with nothing
        // persisted or collected.
        if (eventualGame?.infos?.status != CGameStatus.playing) {

            // so far no game or completed game, do nothing, just call completion
            completion()
            return
        }

        if (eventualGame?.infos?.mode == CGameMode.online) {

            // The remote detach callback is empty, so local interruption proceeds without waiting
            // for it.
            detachFromAndAbandonOnlineGame(game.remoteMatchID) {}
        }

        commonGameInterruption(abandoning, completion)
    }

    //************************************************************************************************

    fun moveAllCardsToPackAndSetModelInStatusDestroying(completion: () -> Unit) {

        ModSoundManager.playCardSliding()

        // Completion runs when visual rendering of the cards moving to the pack completes.
        executeAtVisualRenderingCompletion = completion

        cleanupModelMovingAllCardsToPack(CGameStatus.destroying)
    }

    //************************************************************************************************

    fun suspendGame(completion: () -> Unit) {

        eventualGame?.let { g ->

            if (g.infos.status != CGameStatus.playing) {

                olog("suspendGame:g.infos.status=${g.infos.status}")
                // Returns without calling completion.
                return
            }

            if (g.infos.mode != CGameMode.offline) {

                // only offline games can be suspended
                olog("offline game suspension does not let suspend online games!!!")
                // Returns without calling completion.
                return
            }

            ModSoundManager.stopPlayingEventualSoundtrack()

            isExecutingMoves = false

            // A null current player gives null here, not false, so this branch is skipped, as for
            // a human on this device.
            if (g.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == false) {

                movesGenerator?.cancel()
                // Cleared so that no pending rendering callback from the cancelled generator runs
                // after suspension.
                executeAtVisualRenderingCompletion = null

                if (g.infos.substatus == CGameSubstatus.playerTurnInProgress) {

                    // a turn is in progress but not human's, roll back to turn beginning
                    // in order to force the calculation of a new move
                    undoToTurnBegin()
                }
            }

            // Cards are moved to the pack only after persistence completes, so the saved state
            // keeps every card where it was.
            PersistenceManager.persistCurrentGame(onCompletion = {

                moveAllCardsToPackAndSetModelInStatusDestroying { completion() }
            })

        } ?: return
    }

    //************************************************************************************************

    fun restoreTimeline(timeline: CGameTimeline) {

        gameTimeline = timeline
        // Throws if the timeline carries no game. The restoring flag is set on the game the
        // timeline holds.
        timeline.eventualGame!!.setIsRestoring(true)
    }

    //************************************************************************************************

    fun cardsCoherenceChekingFailed(): Boolean {

        val g = game

        if (!g.infos.gameIsCompleted) {

            // A game that is not completed is checked only while in progress, during a turn or
            // between score matches. Other substatuses may hold cards in transit and would report
            // false errors.
            if (!g.infos.gameIsInProgress || (g.infos.substatus != CGameSubstatus.playerTurnInProgress && g.infos.substatus != CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)) {

                return false
            }
        }

        var failed = false

        val countersExtremeResults = g.cardsCounters()

        var errorAnalysisOutput = ""

        // The total from the counters must equal the pack size for the current settings.
        if (CPack.cardsCountDependingOnSettings() != countersExtremeResults.total) {

            failed = true

            errorAnalysisOutput += "----------- CARDS COHERENCE CHECKING ------------------------ " +
                    "\nERROR in total cards count=${countersExtremeResults.total} insteadof ${CPack.cardsCountDependingOnSettings()}"
        } else {

            errorAnalysisOutput += "----------- CARDS COHERENCE CHECKING ------------------------ "
        }

        // Every card must be found exactly once across the pack, small stocks, the four hands,
        // non-temporary melds and the discard pile. Zero means missing; more than one means
        // repeated.
        for (card in g.allCards) {

            var packHasIt = 0

            g.pack.cards.forEach { c ->

                if (c.UID == card.UID) {

                    packHasIt += 1
                }
            }

            var stockHasIt = 0

            g.smallStocks.forEach { s ->

                s.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        stockHasIt += 1
                    }
                }
            }

            var southHandHasIt = 0

            g.eventualSouthPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        southHandHasIt += 1
                    }
                }
            }

            var northHandHasIt = 0

            g.eventualNorthPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        northHandHasIt += 1
                    }
                }
            }

            var eastHandHasIt = 0

            g.eventualEastPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        eastHandHasIt += 1
                    }
                }
            }

            var westHandHasIt = 0

            g.eventualWestPlayer?.hand?.let {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        westHandHasIt += 1
                    }
                }
            }

            var meldsHasIt = 0

            // Temporary melds are skipped, so their cards count only where else they lie.
            g.melds.filter { !it.temporary }.forEach {

                it.cards.forEach { c ->

                    if (c.UID == card.UID) {

                        meldsHasIt += 1
                    }
                }
            }

            var discardHasIt = 0

            g.discardPile.cards.forEach { c ->

                if (c.UID == card.UID) {

                    discardHasIt += 1
                }
            }

            // For example, a card seen once in the pack and once in the discard pile totals 2 and
            // is reported as repeated with both locations.
            val totalCount = packHasIt + discardHasIt + meldsHasIt + stockHasIt + southHandHasIt + northHandHasIt + eastHandHasIt + westHandHasIt

            if (totalCount == 0) {

                failed = true
                errorAnalysisOutput += "\nERROR missing card ${card.UID}"
            } else if (totalCount > 1) {

                failed = true
                errorAnalysisOutput += "\nERROR +++ repeated card ${card.UID} counted $totalCount times instead of 1, follow detail:"

                if (packHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $packHasIt times in PACK "
                }

                if (discardHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $discardHasIt times in DISCARD PILE"
                }

                if (meldsHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $meldsHasIt times in MELDS "
                }

                if (stockHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $stockHasIt times in SMALL STOCKS "
                }

                if (southHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $southHandHasIt times in SOUTH PLAYER HAND "
                }

                if (northHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $northHandHasIt times in NORT PLAYER HAND "
                }

                if (eastHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $eastHandHasIt times in EAST PLAYER HAND "
                }

                if (westHandHasIt > 0) {

                    errorAnalysisOutput += "\nERROR repeated card ${card.UID} counted  $westHandHasIt times in WEST PLAYER HAND "
                }
            }
        }

        if (failed) {

            // The detailed count dump and the log are produced only on failure.
            game.debugCardsCount()

            ologMovesGenerator(errorAnalysisOutput)
        }

        return failed
    }

    //************************************************************************************************

    fun debugAssignLoadedTimelineAndAndPersist(timeline: CGameTimeline) {

        // Settings stored in the timeline are applied first. The map is then emptied before the
        // timeline is assigned and persisted.
        Settings.setupFromMap(timeline.settingsRepositoryForContactSupport)
        timeline.settingsRepositoryForContactSupport = mapOf()
        gameTimeline = timeline
        PersistenceManager.persistCurrentGame(isDebugGotoOperation = true)
    }

    //************************************************************************************************

    fun debugGameTimelineGoto(frame: Int) {

        gameTimeline.debugGoto(frame)
    }
}
