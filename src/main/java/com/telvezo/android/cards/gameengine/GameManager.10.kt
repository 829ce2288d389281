package com.telvezo.android.cards.gameengine

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.Firestore2GameModelConverter
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteMatch
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ologOnlineGame
import com.telvezo.android.cards.utils.ProfanityFilter
import com.telvezo.android.cards.utils.operationqueue.OperationQueue

/**
 * Singleton: all game state here is shared, and one game is handled at a time.
 */
object GameManager {

    private var meldsChecker: MeldsChecker?=null

    private var abandonersPlayerID2CurrentPlayerID = mutableMapOf<String, String>()

    private var remoteCommandsToBeExcutedWhenExitingFromSuspensionState: RemoteCommands? = null

    var executingLastReceivedRemoteCommand=false

    private var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired=false

    /**
     * Serial queue for remote players' moves, suspended while a move waits for its player's turn.
     */
    private var remotePlayerCommandsProcessor = OperationQueue("remotePlayerCommandsProcessor")


    fun createNewGameModelFromReceivedRemoteModel(remoteMatchID:String, remoteMatch: RemoteMatch, remotePlayers: RemotePlayers, remoteCommands: RemoteCommands): Boolean {
        // Without a south player index no game is built and false is returned.
        southPlayerRemoteIndex(remotePlayers.players)?.let { southPlayerIndex ->
            val gameStatus = OnlineMatchStatus.fromString(remoteMatch.status).convertToCGameStatus()
            val gameSubStatus = OnlineMatchSubstatus.fromString(remoteMatch.substatus).convertToCGameSubstatus()
            val cgameType = CGameType.fromServer(remoteMatch.gameType)
            val completionSubtatus=CGameCompletedSubstatus.unknown
            val cgameMode= CGameMode.online
            // Marks the game as replaying when the match already holds commands.
            val commandsAreBeingProcessed = remoteCommands.commands.size > 0
            val gameInfos=CGameInfos(gameStatus, gameSubStatus,completionSubtatus, cgameMode, cgameType, commandsAreBeingProcessed)
            val firstDealerIndex=remoteMatch.firstDealerIndex
            val shuffledCardsIDs= mutableListOf(remoteMatch.shuffledCardsIDs)
            val inviteMatch=remoteMatch.inviteMatch
            val game=CGame(gameInfos, firstDealerIndex = firstDealerIndex, shuffledCardsIDs = shuffledCardsIDs, inviteGame = inviteMatch, onlineMatchID = remoteMatchID)
            this.setupTimeline(game)
            // The pack is added only after the timeline exists.
            game.addPackAfterGameTimelineInitialization()
            this.meldsChecker = MeldsChecker(RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration())
            val cplayers= mutableListOf<CPlayer>()
            for (eplayer in remotePlayers.players) {
                val cplayerType=if(eplayer.automa) CPlayerType.automa else CPlayerType.human
                val playerAlias=eplayer.alias
                val position=this.playerGameTablePosition(eplayer.index,southPlayerIndex, remotePlayers.players)
                val remoteOnlineIndex=eplayer.index
                val refusedInvite=eplayer.refusedInvite
                val playerID=eplayer.playerID
                val cplayer= CPlayer(name = playerAlias, type = cplayerType, gameTablePosition = position, remoteOnlineIndex = remoteOnlineIndex, refusedInvite = refusedInvite, playerID = playerID)
                cplayers.add(cplayer)
                this.assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(eplayer)
            }
            game.add(cplayers)
            completeGameInitialization(remoteCommands)
            return true
        }
        return false
    }

    private fun completeGameInitialization(remoteCommands:RemoteCommands){
        // A match with no commands yet needs no replay; otherwise the dealer assignment phase runs
        // first and the history is replayed without rendering.
        if(remoteCommands.commands.size>0)
            updateGameModelFromReceivedRemoteModel(true,
                executeBeforeProcessingCommands = {
                    playersMatchingCompletedProceedWithDealerAssignmentPhase()
                },
                remoteCommands = remoteCommands
            )
    }

    fun updateGameModelFromReceivedRemoteModel(remoteMatch: RemoteMatch?) {
        // A missing match document tears down the current game.
        if(remoteMatch==null)
            this.destroy()
        else{
            this.eventualGame?.let {
                val status=OnlineMatchStatus.fromString(remoteMatch.status)
                game.set(status.convertToCGameStatus())
                val substatus=OnlineMatchSubstatus.fromString(remoteMatch.substatus)
                game.set(substatus.convertToCGameSubstatus())
                // On the move from suspended back to playing, the commands stored during
                // suspension are replayed, then cleared so they run once.
                if(game.infos.previousStatus==CGameStatus.suspended && game.infos.status==CGameStatus.playing){
                    remoteCommandsToBeExcutedWhenExitingFromSuspensionState?.let{
                       completeGameInitialization(it)
                        remoteCommandsToBeExcutedWhenExitingFromSuspensionState=null
                    }
                }
            }
        }
    }

    fun updateGameModelFromReceivedRemoteModel(remotePlayers: RemotePlayers?) {
        // A missing players document ends the match on this device: the model and renderer are
        // torn down and the alert shows for 3500 ms.
        if(remotePlayers==null)
            this.eventualGame?.let {
                this.destroy()
                GameCardsRenderer.destroy()
                GameFragment.eventualGameFragment?.destroyGameManagerAndDismiss {
                    ErrorAlert.show(localized(R.string.matchingInterruptedAnAdversaireCancelledMessage), 3500)
                }
            }
        else{
            this.eventualGame?.let {
                var needsRenderRefresh=false
                val abandonersAliases= mutableListOf<String>()
                // This device's own player was replaced, so the notification is posted and the
                // remaining alerts and refresh are skipped.
                val thisDevicePlayerUnilateraldenunciaTermimazioneSospesa= remotePlayers.players.filter { it.abandonerPlayerID==ModGooglePlayGames.playerID && it.abandoned }.size>0
                val infosSospensioneLaCuiSospensioneNonEraStataAccettataDaQualcunoDell=remotePlayers.players.filter { it.abandonerPlayerID!=ModGooglePlayGames.playerID && it.refusedToResumeFromSuspension }.size>0
                val companionRichiestaSospensione=remotePlayers.players.filter { it.abandonerPlayerID!=ModGooglePlayGames.playerID && it.refusedToSuspend }.size>0
                // Read before the players are updated, so the check after the loop can see the
                // turn pass to this device and start move generation for it.
                val currentPlayerIsNative=this.game.isOnlineCurrentPlayerOwnedByThisDevice
                for(rplayer in remotePlayers.players){
                    val updateResult=this.game.updatePlayer(rplayer.index, rplayer.playerID, rplayer.alias, rplayer.automa, rplayer.abandoned, rplayer.acceptedInvite, rplayer.refusedInvite, rplayer.suspended, rplayer.askedToSuspend, rplayer.refusedToSuspend, rplayer.askedToResumeFromSuspension, rplayer.refusedToResumeFromSuspension)
                    if(updateResult.refreshRequired)
                        needsRenderRefresh=true
                    // Keeps the abandoner-to-current ID map up to date so later commands can be
                    // rewritten.
                    this.assignAbandonersPlayerID2CurrentPlayerIDIfNecessary(rplayer)
                    if(updateResult.abandonApplied && updateResult.previousPlayerAlias!=null)
                        abandonersAliases.add(updateResult.previousPlayerAlias)
                }
                if(thisDevicePlayerUnilateraldenunciaTermimazioneSospesa){
                    ONMOnlineMatch2Manager.postThisDevicePlayerReplacedByAnAutomaNotification()
                    return
                }
                else if(infosSospensioneLaCuiSospensioneNonEraStataAccettataDaQualcunoDell){
                    // The shown alert is closed first, and the resume is cancelled only once it
                    // has gone.
                    AlertWrapper.closeEventualShownAlert{
                        GameFragment.eventualGameFragment?.resumeCancelled(localized(R.string.oneOreMorePlayersRefusedToResumeGame))
                    }
                    return
                }
                else if(companionRichiestaSospensione){
                    ErrorAlert.show(localized(R.string.oneOreMorePlayersRefusedToSuspendGame))
                }
                if(abandonersAliases.size>0){
                    // All abandoner aliases go into one message, passed through the profanity
                    // filter before display.
                    val abandonersList = abandonersAliases.joinToString(",")
                    val name = ProfanityFilter.cleanUp(abandonersList)
                    val msg = if(abandonersAliases.size==1)
                        localized(R.string.playerAbandonedOnlineMatchMessage, "'$name'")
                    else
                        localized(R.string.playersAbandonedOnlineMatchMessage, "'$name'")
                    ErrorAlert.show(msg)
                }
                if(needsRenderRefresh)
                    notifyGameModelUpdated(true)
                if(this.game.isOnlineCurrentPlayerOwnedByThisDevice && !currentPlayerIsNative){
                    buildAndExecuteMovesGenerator(this.game.currentPlayer.playerID)
                }
            }
        }
    }



    // (executeInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) Quando costruiamo il modello di gioco partendo dai comandi, non dobbiamo renderizzare nulla. Se i comandi contengono acquisizioni di jolly, non dobbiamo gestire le acquisizioni manuali.
    fun updateGameModelFromReceivedRemoteModel(executeInPhantomMode: Boolean=false, executeBeforeProcessingCommands:()->Unit={}, remoteCommands: RemoteCommands?) {
        // While the game is suspended, commands are kept instead of run; only the latest batch is
        // kept, since each new one overwrites the stored one.
        if(remoteCommands==null || !this.game.infos.gameIsSuspended) {
            // The phantom flag covers only this synchronous pass and is cleared straight after it.
            this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = executeInPhantomMode
            executeBeforeProcessingCommands()
            updateGameModelFromReceivedRemoteModel(remoteCommands)
            this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false
            if (executeInPhantomMode) {
                // Phantom mode rendered nothing while replaying, so one full refresh is issued at
                // the end.
                notifyGameModelUpdated()
            }
        }
        else//Partita sospesa: i comandi vengono eseguiti alla ripresa
            this.remoteCommandsToBeExcutedWhenExitingFromSuspensionState=remoteCommands
    }


    private fun updateGameModelFromReceivedRemoteModel(remoteCommands:RemoteCommands?, retriesCount: Int=0){
        // Missing commands tear down the current game if there is one.
        if(remoteCommands==null)
            this.eventualGame?.let { this.destroy() }
        else {
            this.eventualGame?.let {
                if(remoteCommands.commands.size>0) {
                    // Commands for a completed game are logged and ignored.
                    if(this.game.infos.gameIsCompleted){
                        ologOnlineGame("So che succede visto nei test, non capisco come sia possibile, provo a fermare qui in debug e a bypassare invece in produzione")
                    }
                    else if(this.game.infos.gameIsInProgress && this.game.infos.substatus.notYetReadyToExecuteOnlineMove){
                        // Gives up after retry 10. The first six attempts wait 1 s each, then 1000
                        // ms times the retry count (6 s up to 10 s), about 46 s in all before the
                        // error.
                        if(retriesCount>10){
                            inchoerentOnlineErrorCloseAndSuggestToReopen("TooManyRetries_NotReadyToExecuteOMove")
                        }
                        else {
                            var retrayTimeout=1000L
                            if(retriesCount>5){
                                val status=this.game.infos.status
                                val substatus=this.game.infos.substatus
                                val msg="TOO MANY RETRIES SHOULD SHOW A MESSAGE AND STOP THE CURRENT GAME EXECUTION? status=$status substatus=$substatus newDelay=1000"
                                ologOnlineGame("DELAYED_COMMANDS", msg)
                                retrayTimeout = 1000L*retriesCount
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! +")
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! ++")
                                ologOnlineGame("DELAYED_COMMANDS", "DELAYNG COMMANDS EXECUTION!!! +++")
                                updateGameModelFromReceivedRemoteModel(remoteCommands, retriesCount+1)
                            }, retrayTimeout)
                        }
                    }
                    else{
                        var lastCommandIndex = -1
                        val commandsCollected = remoteCommands.commands
                        var latestCommandIndex: Int? = null
                        // Incoming entries carry no guaranteed order; sorting by their parsed
                        // command index makes the moves apply in the order they were issued.
                        val sortedCommandsCollected = commandsCollected.sortedBy { Firestore2GameModelConverter.commandsRowElements(it.value).commandIndex }
                        sortedCommandsCollected.lastOrNull()?.let { command ->
                            lastCommandIndex = Firestore2GameModelConverter.commandsRowElements(command.value).commandIndex
                        }
                        for (command in sortedCommandsCollected) {
                            val commandIndex = Firestore2GameModelConverter.commandsRowElements(command.value).commandIndex
                            // The double-bang throws if no processed index has been assigned yet,
                            // so the game must carry one before any batch is replayed.
                            val lastProcessedCommand = this.game.localSideLastProcessedRemoteCommandIndex!!
                            // Only commands newer than the last processed one run, so a batch
                            // delivered again, or one overlapping an earlier batch, skips what was
                            // already applied.
                            if (commandIndex > lastProcessedCommand) {
                                //Sostituisce gli ID dei giocatori che hanno abbandonato con quelli dei giocatori correnti
                                abandonersPlayerID2CurrentPlayerID.forEach { entry ->
                                    command.value=command.value.replace(entry.key,entry.value)
                                }

                                // The index is recorded before the moves run or are queued, so a
                                // batch arriving while the queue is still waiting cannot enqueue
                                // the same command twice.
                                assignLocalSideLastProcessedRemoteCommandIndex(this.game,commandIndex)
                                val receivedRemoteCommandsRows = command.value
                                val executedCommands = Firestore2GameModelConverter.convertCommandsFromFirestore(receivedRemoteCommandsRows)
                                // Within one batch, a converted command whose index does not
                                // exceed the previous one is dropped.
                                if(latestCommandIndex==null || executedCommands.commandIndex>latestCommandIndex) {
                                    // True only for the highest index in this batch, so code
                                    // reacting to it can tell the final replayed command from the
                                    // ones before it.
                                    this.executingLastReceivedRemoteCommand=(commandIndex==lastCommandIndex)
                                    latestCommandIndex = executedCommands.commandIndex

                                    if(this.executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired){
                                        // In phantom mode moves run at once, outside the queue,
                                        // with the current player as mover.
                                        this.execute("GameManager.updatedeGameModelFromReceivedremoteModel", mover = this.game.currentPlayer.playerID, moves = executedCommands.moves, humanPlayerOnThisDeviceGestureCompletion = {})
                                        GameCardsRenderer.eventualGameCardsRenderer?.renderMelds()
                                    }
                                    else {
                                        // Each action suspends the queue before running, so the
                                        // next command waits until the current one has been
                                        // executed for the right player.
                                        this.remotePlayerCommandsProcessor.add(action={
                                            this.remotePlayerCommandsProcessor.isSuspended=true
                                            this.executeMovesWhenPlayerIsCurrentOtherwhiseWait(executedCommands.moves,executedCommands.playerIndex)
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls every second until the moving player is the current one; if the game or current player
     * is gone, pending commands are dropped and the queue is released.
     */
    fun executeMovesWhenPlayerIsCurrentOtherwhiseWait(moves:List<CPlayerMove>,movingPlayerIndex:Int){
        if(this.eventualGame==null){
            this.remotePlayerCommandsProcessor.cancelAllOperations()
            this.remotePlayerCommandsProcessor.isSuspended=false
        }
        else {
            val currentPlayer = this.game.eventualCurrentPlayer
            if(currentPlayer==null){
                this.remotePlayerCommandsProcessor.cancelAllOperations()
                this.remotePlayerCommandsProcessor.isSuspended=false
            }
            else if(currentPlayer.remoteOnlinePlayerIndex==movingPlayerIndex) {
                this.execute("GameManager.executeMovesWhenPlayerIsCurrentOtherwhiseWait",mover = currentPlayer.playerID,moves = moves, humanPlayerOnThisDeviceGestureCompletion = {})
                // Releasing the queue lets the next queued command start.
                this.remotePlayerCommandsProcessor.isSuspended=false
            }
            else
                //Il giocatore che muove non è ancora quello corrente: si riprova più tardi
                Handler(Looper.getMainLooper()).postDelayed({
                    this.executeMovesWhenPlayerIsCurrentOtherwhiseWait(moves,movingPlayerIndex)
                }, 1000)
        }
    }
}
