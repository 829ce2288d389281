package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRendererLayoutFactory
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.openAndCloseDiscardPileAutomatically
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationMode
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.operationqueue.OperationQueue

object GameManager {

    var gameTimeline: CGameTimeline = CGameTimeline()
        private set
    var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired: Boolean = false

    var isExecutingMoves = false
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null

    fun notifyGameModelUpdated(doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false) {
        if (eventualGame == null) return

        val gameStatus = game.infos.status
        val gameSubstatus = game.infos.substatus

        ologMovesExecutor("doNotExecuteCompletionAtVisualRenderingCompletion($doNotExecuteCompletionAtVisualRenderingCompletion status=${gameStatus} substatus=${gameSubstatus})")

        // In phantom mode no renderer will call back, so the pending completion runs here. It is
        // cleared before being invoked, so a re-entrant call cannot run it a second time.
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) {
            this.executeAtVisualRenderingCompletion?.let {
                this.executeAtVisualRenderingCompletion = null
                it()
            }
            NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdated, mode = NotificationMode.whenIdle)
        } else {
            // Renderer notifications go out immediately and the general model-updated notification
            // waits for idle, so the cards renderer sees the new model before other observers
            // react.
            if (doNotExecuteCompletionAtVisualRenderingCompletion) NotificationCenter.post(
                NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererDoNotExecuteCompletionAtVisualRenderingCompletion,
                mode = NotificationMode.now
            )
            else NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererExecuteCompletionAtVisualRenderingCompletion, mode = NotificationMode.now)

            NotificationCenter.post(NotificationType.ONMDGameManagerGameModelUpdated, mode = NotificationMode.whenIdle)
        }
    }

    var southPlayerConsecutiveSkippedTurnsCount = 0



    fun notifySouthPlayerTimeoutChanged(
        value: Float,
        playSolicitationSound: Boolean,
    ) {
        // Both values travel as strings in the user info map, so receivers must parse them back.
        NotificationCenter.post(
            NotificationType.ONMDGameManagerSouthPlayerTimeoutChanged,
            hashMapOf(
                "userInfoKey_southPlayerTimeoutValue" to value.toString(),
                "userInfoKey_southPlayerTimeoutPlaySolicitationSound" to playSolicitationSound.toString(),
            )
        )
    }

    private fun resetTimeline() {

        ologMovesExecutor("=====> - - - - R E S E T      - - -    T I M E L I N E     - - - - - - <=====")

        setupTimeline(null)
    }

    /**
     * Every field is set to unknown, and setupTimeline saves and notifies for this game as it
     * would for a real one.
     */
    private fun setupEmptyTimeline() {
        setupTimeline(
            CGame(
                infos = CGameInfos(
                    status = CGameStatus.unknown,
                    substatus = CGameSubstatus.unknown,
                    completedSubstatus = CGameCompletedSubstatus.unknown,
                    mode = CGameMode.unknown,
                    type = CGameType.unknown,
                    doShowUserHisPlayedCardsUponOpponentsPlayedCards = false
                )
            )
        )
    }

    /**
     * A null game only replaces the timeline with an empty one; it neither saves nor notifies.
     * Restoring an online game marks the loaded state as a turn begin.
     */
    private fun setupTimeline(game: CGame? = null, restoringOnlineGame: Boolean = false) {
        gameTimeline = CGameTimeline()
        game?.let {
            gameTimeline.update(
                game = it,
                markAsTurnBegin = restoringOnlineGame
            )
            // The timeline is saved to settings before observers are notified, so the persisted
            // state matches what they read.
            saveGameManagerStatusToSettings()
            notifyGameModelUpdated(doNotExecuteCompletionAtVisualRenderingCompletion = false)
        }
    }

    private fun updateTimeline(
        game: CGame,
        notifyGameModelUpdated: Boolean = true,
        markAsTurnBegin: Boolean = false,
        markAsFirstTurnAfterCardDistribution: Boolean = false,
        justExecutedTakeCardFromStockMove: Boolean = false,
        justExecutedTakeCardsFromDiscardPile: Boolean = false,
        justExecutedTakeSmallStockInHandMove: Boolean = false,
        justExecutedAMoveNotRequiringToIncreaseTheModelVersion: Boolean = false,
        executedUndoableMove: Boolean = false,
        doNotExecuteCompletionAtVisualRenderingCompletion: Boolean = false,
        reduceTimelineSizeAtMatchCompletedInScoreGame: Boolean = false,
        forceUpdateAlsoIfGameHasAnOldVersion: Boolean = false,
    ) {

        ologMovesExecutor("updateTimeline() notifyGameModelUpdated=$notifyGameModelUpdated")

        gameTimeline.update(
            game = game,
            markAsTurnBegin = markAsTurnBegin,
            markAsFirstTurnAfterCardDistribution = markAsFirstTurnAfterCardDistribution,
            justExecutedTakeCardFromStockMove = justExecutedTakeCardFromStockMove,
            justExecutedTakeCardsFromDiscardPile = justExecutedTakeCardsFromDiscardPile,
            justExecutedTakeSmallStockInHandMove = justExecutedTakeSmallStockInHandMove,
            justExecutedAMoveNotRequiringToIncreaseTheModelVersion = justExecutedAMoveNotRequiringToIncreaseTheModelVersion,
            executedUndoableMove = executedUndoableMove,
            reduceTimelineSizeAtMatchCompletedInScoreGame = reduceTimelineSizeAtMatchCompletedInScoreGame,
            forceUpdateAlsoIfLoadedGameIsAnOldVersion = forceUpdateAlsoIfGameHasAnOldVersion
        )

        // The timeline is saved even when notification is suppressed.
        saveGameManagerStatusToSettings()

        if (notifyGameModelUpdated) notifyGameModelUpdated(
            doNotExecuteCompletionAtVisualRenderingCompletion = doNotExecuteCompletionAtVisualRenderingCompletion
        )
    }



    fun destroy() {
        // The remote match is disconnected and the command queue cancelled before the timeline is
        // reset. Otherwise a late remote command could still act on the old game.
        ONMOnlineMatch2Manager.resetAndDisconnectFromRemoteMatch()
        unregisterApplicationStatusChangesForOfflineGamesObserverIfNecessary()
        remainingMovesStillToBeProcessedAtRenderingCompletion.clear()
        nextMoveToBeExecutedAtRenderingCompletion = null
        remotePlayerCommandsProcessor.cancelAllOperations()
        abandonersPlayerID2CurrentPlayerID.clear()
        isExecutingMoves = false
        // The skipped-turns counter is cleared here along with the rest of the per-game state.
        southPlayerConsecutiveSkippedTurnsCount = 0
        executeAtVisualRenderingCompletion = null
        // A reset timeline holds no game and sends no model-updated notification.
        resetTimeline()
        resetPrebuildedEPackToBeUsedInMeldScoreCalculationsOnly()
    }





    private var abandonersPlayerID2CurrentPlayerID: MutableMap<String, String> = mutableMapOf()
    private var remotePlayerCommandsProcessor = OperationQueue("remotePlayerCommandsProcessor")
    private var remainingMovesStillToBeProcessedAtRenderingCompletion: MutableList<CPlayerMove> = ArrayList()
    private var nextMoveToBeExecutedAtRenderingCompletion: CPlayerMove? = null

    /**
     * Extra moves are added only when all three discard-pile settings hold. Otherwise the input
     * list is returned as is.
     */
    private fun movesWithEventualOpenAndCloseDiscardPileMovesAddedIfNecessary(
        moves: List<CPlayerMove>,
    ): List<CPlayerMove> {


        if (!Settings.hasDiscardPile) return moves
        if (!Settings.canTakeMoreThanOneCardFromDiscardPile) return moves
        if (!Settings.openAndCloseDiscardPileAutomatically) return moves

        val movesWithDiscardPile = moves.toMutableList()
        val firstMove: CPlayerMove? = movesWithDiscardPile.firstOrNull()
        val firstMoveType = firstMove?.type
        if ((firstMoveType == CPlayerMoveType.takeCardFromDiscardPile)) {

            // The close move goes right after the take move, or is appended when the take is the
            // only move. Both put it at index 1.
            if (movesWithDiscardPile.size > 1) movesWithDiscardPile.add(
                1,
                CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened)
            )
            else movesWithDiscardPile.add(CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened))
            eventualGame?.let {
                // A takeCardFromDiscardPile move must carry its taken card UIDs, or this throws.
                // firstMove is non-null here because its type matched.
                val takenCardsUIDS = firstMove!!.takeCardFromDiscardPile_takenCardsUIDS!!
                // Only a non-human player taking several cards gets an open move before the take.
                // Inserting at 0 shifts the close move to index 2. Example: [take(3 cards), meld]
                // becomes [open, take, close, meld].
                if(takenCardsUIDS.size > 1 && !game.currentPlayer.isHuman){
                    movesWithDiscardPile.add(
                        0,
                        CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.openDiscardPileIfClosed)
                    )
                }
            }
        }


        if ((firstMoveType != null) && (firstMoveType == CPlayerMoveType.takeCardFromStock)) {
            // The local human south player drawing from the stock closes the discard pile.
            eventualGame?.let {
                it.currentPlayer?.let {
                    // Only the local human sitting south gets the automatic close after drawing
                    // from the stock.
                    if (it.isHuman && (it.gameTableLocation == CPlayerGameTablePosition.south)) {
                        if (movesWithDiscardPile.size > 1) movesWithDiscardPile.add(
                            1,
                            CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.closeDiscardPileIfOpened)
                        )
                        else movesWithDiscardPile.add(
                            CPlayerMoveFactory.buildCPlayerMove(
                                CPlayerMoveType.closeDiscardPileIfOpened
                            )
                        )
                    }
                }
            }

        }
        return movesWithDiscardPile
    }

    fun movesWithFocusScrollViewMovesAddedIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        // Existing focus moves are always stripped first, so running this on an already processed
        // list does not duplicate them.
        val nonFocusScrollViewMoves: MutableList<CPlayerMove> = ArrayList()
        for(move in moves) {
            if (move.type != CPlayerMoveType.focusScrollViewOnMeld) {
                nonFocusScrollViewMoves.add(move)
            }
        }
        val nonFocusScrollViewMovesAsLists: List<CPlayerMove> =
            nonFocusScrollViewMoves

        // Non aggiungere le relative mosse di rifocalizzazione delle carte sullo scrollview del tavolo
        // in caso in cui il tavolo sia formato da un schieramento di celle disposte in senso
        // posizionale.
        if(eventualGame == null){
            return nonFocusScrollViewMovesAsLists
        }
        if(game?.eventualCurrentPlayer == null){
            return nonFocusScrollViewMovesAsLists
        }

        // Positional layouts and the local human player get no focus moves, only the stripped
        // list.
        if(MeldsRendererLayoutFactory.isUsingAPositionalMeldsLaoyout()){
            return nonFocusScrollViewMovesAsLists
        }

        if(game.currentPlayer.isHumanPlayerOnThisDevice){
            return nonFocusScrollViewMovesAsLists
        }

        val movesWithFocusScrollViewMoves    = ArrayList<CPlayerMove>()

        for(move in nonFocusScrollViewMovesAsLists){
            if(move.requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution){
                if(move.type == CPlayerMoveType.createNewMeld){
                    // Focus first on the destination index. The new meld's cards exist only after
                    // the move, so the second focus, on its first card, comes after it.
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(cardGeometricGlobalPositionRelativeViewUID = null, meldDestinationIndex = move.createNewMeld_meldDestinationIndex ))
                    movesWithFocusScrollViewMoves.add(move)
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(cardGeometricGlobalPositionRelativeViewUID = move.createNewMeld_newMeldCardsUIDS!!.first()))

                }else if(move.type == CPlayerMoveType.createNewMeldTakginCardFromDiscardPile) {
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(cardGeometricGlobalPositionRelativeViewUID = null, meldDestinationIndex = move.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex ))
                    movesWithFocusScrollViewMoves.add(move)
                    movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(cardGeometricGlobalPositionRelativeViewUID = move.createNewMeldTakingCardFromDiscardPile_takenCardUID!!))

                }else {
                    var positioningCardUID :Byte? = null
                    if(move.type == CPlayerMoveType.attachCardToMeld){
                        positioningCardUID = move.attachCardToMeld_toMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.attachCardReorderingMeld){
                        positioningCardUID = move.attachCardReorderingMeld_toMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.freeCardFromMeld){
                        positioningCardUID = move.freeCardFromMeld_cardUID!!

                    }else if(move.type == CPlayerMoveType.splitMeldFreeingCard){
                        positioningCardUID = move.splitMeldFreeingCard_freedCardUID!!

                    }else if(move.type == CPlayerMoveType.splitMeldInsertingCard){
                        positioningCardUID = move.splitMeldInsertingCard_sourceMeldContainingCardUID!!

                    }else if(move.type == CPlayerMoveType.takeJokerFromMeld) {
                        positioningCardUID = move.takeJokerFromMeld_jokerUID!!

                    }else if(move.type == CPlayerMoveType.takeJokerSplittingMeld) {
                        positioningCardUID = move.takeJokerSplittingMeld_jokerUID!!

                    }
                    // Move types not listed above get no focus move and are added unchanged.
                    if(positioningCardUID != null){
                        movesWithFocusScrollViewMoves.add(CPlayerMoveFactory.buildFocusScrollViewOnMeld(cardGeometricGlobalPositionRelativeViewUID = positioningCardUID!!))
                    }
                    movesWithFocusScrollViewMoves.add(move)
                }

            }else {
                movesWithFocusScrollViewMoves.add(move
                )
            }
        }

        return movesWithFocusScrollViewMoves
    }

    fun movesWithExplodedCreateNewMeldMovesIfNecessary(moves: List<CPlayerMove>): List<CPlayerMove> {
        fun allUidsAreRelatedToCardsPresentInPlayerHand(player: CPlayer, cardsUIDS: List<Byte>): Boolean {

            val playerHandEPLUCCardsUIDS = player.hand.cards.map { it.UID }.toSet()
            val cardsUIDSSet = cardsUIDS.toSet()

            // containsAll alone covers set equality. Duplicate UIDs are ignored because both sides
            // are sets.
            return (playerHandEPLUCCardsUIDS == cardsUIDSSet) || playerHandEPLUCCardsUIDS.containsAll(cardsUIDSSet)
        }

        // Meld creation is split up only for manipulation rummy, when a current player exists who
        // is not the human on this device.
        if (!Settings.isAManipulationRummyGame) return moves
        if (eventualGame == null) return moves
        if (game.eventualCurrentPlayer == null) return moves
        if (game.currentPlayer.isHumanPlayerOnThisDevice) return moves

        val movesWithExplodedCreateNewMeldMoves = ArrayList<CPlayerMove>()

        for (move in moves) {

            if (move.type == CPlayerMoveType.createNewMeld) {
                // If every card is still in the hand, the move is kept whole. Otherwise the meld
                // is rebuilt card by card.
                if (allUidsAreRelatedToCardsPresentInPlayerHand(game.currentPlayer, move.createNewMeld_newMeldCardsUIDS!!)) {
                    movesWithExplodedCreateNewMeldMoves.add(move)


                }
                else {
                    // Split the new meld into a meld with its first card, then attach the other cards one by one.
                    var meldDestinationCardsUID = (-1).toByte()

                    // The first card creates the meld at the original destination index. Each
                    // later card is appended to the meld holding that first card. Example: [a, b,
                    // c] becomes create [a], attach b after a's meld, attach c.
                    for (item in move.createNewMeld_newMeldCardsUIDS!!.withIndex()) {
                        if (item.index == 0) {
                            meldDestinationCardsUID = item.value

                            movesWithExplodedCreateNewMeldMoves.add(CPlayerMoveFactory.buildCreateNewMeld(listOf(item.value), emptyMap(), emptyMap(), move.createNewMeld_meldDestinationIndex!!))
                        }
                        else {
                            movesWithExplodedCreateNewMeldMoves.add(CPlayerMoveFactory.buildAttachCardToMeld(AttachCardPosition.appendAtEnd, listOf(item.value), meldDestinationCardsUID))
                        }
                    }
                }
            }
            else {
                movesWithExplodedCreateNewMeldMoves.add(move)
            }
        }

        return movesWithExplodedCreateNewMeldMoves
    }
}
