package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit.BurracoitaCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach.MachiavelliCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn.PinnacolaCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami.RaminoCardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40.Scala40CardsPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.RemoteEventLogger

object GameManager {

    // ****************************************************************************************
    // Online gaming
    // ****************************************************************************************

    fun loadSingleGamesOnlineInProgressOrSuspendedStatus(
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        this.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = CGameType.single,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }

    fun loadScoreGamesOnlineInProgressOrSuspendedStatus(
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        this.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = CGameType.score,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }

    private fun loadGamesOnlineInProgressOrSuspendedStatus(
        gameType: CGameType,
        onlineGamesFoundCompletion: (onlineGames: List<OnlineMatch2Dto>) -> Unit,
        onlineGamesNotFoundCompletion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.loadGamesOnlineInProgressOrSuspendedStatus(
            gameType = gameType,
            onlineGamesFoundCompletion = onlineGamesFoundCompletion,
            onlineGamesNotFoundCompletion = onlineGamesNotFoundCompletion
        )
    }
    
    fun startGameOnline(
        gameType: CGameType,
        playersCount: Int,
        invitees: List<String> = emptyList(),
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // Common setup runs before the start keys are set and before the match request is sent.
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        this.updateUsefulCommonCrashlyticsWillStartKeys(
            gameType = gameType,
            gameMode = CGameMode.online,
        )

        // Both outcomes refresh the common keys before the caller's completion runs, so the
        // recorded state matches the result.
        ONMOnlineMatch2Manager.startGameOnline(
            gameType = gameType,
            playersCount = playersCount,
            invitees = invitees,
            successCompletion = {

                this.updateUsefulCommonCrashlyticsKeys()
                successCompletion()
            },
            failureCompletion = {

                this.updateUsefulCommonCrashlyticsKeys()
                failureCompletion()
            }
        )
    }

    fun refreshMatchingGameOnlineStartTime() {
        // The null check comes first, so `game` is only read when a game exists. If there is no
        // remote match ID, the refresh request is skipped.
        if (this.eventualGame == null) return
        if (!this.game.infos.isOnlineGameInMatchingStatus) return
        ONMOnlineMatch2Manager.refreshMatchingGameOnlineStartTime(
            remoteMatchID = this.game.remoteMatchID ?: return
        )
    }

    fun refuseInvitationToPlayGameOnline(remoteMatchID: String) {

        ONMOnlineMatch2Manager.refuseInvitationToPlayRemoteMatch(remoteMatchID = remoteMatchID)
    }

    fun acceptInvitationToPlayGameOnline(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // The common setup runs before the accept request, just as it does when starting a game.
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        ONMOnlineMatch2Manager.acceptInvitationToPlayGameOnline(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun fillOnlineGameUnmatchedPlayersWithAutomas(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.fillOnlineGameUnmatchedPlayersWithAutomas(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun attachToExistingOnlineGame(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // The common setup runs before attaching, just as it does when starting a game.
        this.commonSetupBeforeStartingOrRestoringAnyGame()
        ONMOnlineMatch2Manager.attachToExistingOnlineGame(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    fun cancelMatchmaking(deleteMatch: Boolean, remoteMatchID: String? = null) {
        // An explicit match ID wins. Otherwise the current game's ID is used, and the value is
        // null when neither exists.
        ONMOnlineMatch2Manager.cancelMatchmaking(
            deleteMatch = deleteMatch,
            remoteMatchID = remoteMatchID ?: this.eventualGame?.remoteMatchID
        )
    }

    fun proposeOnlineGameSuspension(completion: () -> Unit) {
        // With no game, the completion runs at once, so callers waiting on it still continue.
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.proposeOnlineGameSuspension(
            remoteMatchID = this.game.remoteMatchID!!,
            completion = completion
        )
    }

    fun askOnlineOpponentsToResumeSuspendedGame(completion: () -> Unit) {
        // Same no-game rule: the completion runs at once and the manager is not called.
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.askOnlineOpponentsToResumeSuspendedGame(
            game = this.game,
            completion = completion
        )
    }

    fun acceptOnlineGameSuspension(completion: () -> Unit) {
        // Same no-game rule: the completion runs at once and the manager is not called.
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.acceptOnlineGameSuspension(
            game = this.game,
            completion = completion
        )
    }

    fun refuseOnlineGameSuspension(completion: () -> Unit) {
        // Same no-game rule: the completion runs at once and the manager is not called.
        if (this.eventualGame == null) return completion()
        ONMOnlineMatch2Manager.refuseOnlineGameSuspension(
            game = this.game,
            completion = completion
        )
    }

    fun refuseToResumeSuspensionOfGameOnline(remoteMatchID: String) {
        // The completion is empty, so callers get no signal when the refusal finishes.
        ONMOnlineMatch2Manager.refuseToResumeSuspensionOfGameOnlinegame(
            remoteMatchID = remoteMatchID,
            completion = {}
        )
    }

    fun detachFromAndAbandonOnlineGame(
        remoteMatchID: String?,
        completion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.abandonOnlineGame(
            remoteMatchID = remoteMatchID,
            completion = completion
        )
    }

    fun resumeSuspendedGameOnline(
        remoteMatchID: String,
        successCompletion: () -> Unit,
        failureCompletion: () -> Unit
    ) {
        // The resume request is logged before it is sent. `shouldThrowError = false` is passed to
        // the logger call.
        RemoteEventLogger.logEvent(
            methodName = "CGameManager.resumeSuspendedGameOnline",
            parameters = mapOf("remoteMatchID" to remoteMatchID),
            shouldThrowError = false
        )
        ONMOnlineMatch2Manager.resumeSuspendedGameOnline(
            remoteMatchID = remoteMatchID,
            successCompletion = successCompletion,
            failureCompletion = failureCompletion
        )
    }

    private fun pushLastPlayerExecutedMovesToRemotePlayers(
        player: CPlayer,
        game: CGame,
        completion: () -> Unit
    ) {
        ONMOnlineMatch2Manager.pushLastPlayerExecutedMovesToRemotePlayers(
            localPlayer = player,
            game = game,
            completion = { assignLocalSideLastProcessedRemoteCommandIndex(game, it) }
        )
    }

    private fun assignLocalSideLastProcessedRemoteCommandIndex(game: CGame, index: Int) {
        game.localSideLastProcessedRemoteCommandIndex = index
    }

    // ****************************************************************************************
    // Melds components initial pool generation
    // ****************************************************************************************

    private fun buildCalculatorData(player: CPlayer): GeneratorData {
        val closingPlayerClosedByDiscardingAJoker = this.closingPlayerClosedByDiscardingAJoker()
        val closingPlayerClosedInOneShot = this.closingPlayerClosedInOneShot()
        // With no current player, the left side is compared against null, and the player is
        // treated as not in turn.
        val isPlayerInHisTurn = player.playerID == this.game.eventualCurrentPlayer?.playerID

        val numberOfCardsInPlayerHandAtTurnBegin: Int
        val numberOfPlayerCreatedMeldsAtTurnBegin: Int

        // The player in turn reads the counts saved when the turn began, so cards and melds
        // changed during this turn do not shift the baseline. Other players use their live hand
        // size and created-melds count.
        if (isPlayerInHisTurn) {

            // Player in turn: use the values recorded at the begin of the current turn
            numberOfCardsInPlayerHandAtTurnBegin = this.game.currentPlayerTurn.numberOfCardsInPlayerHandAtTurnBegin
            numberOfPlayerCreatedMeldsAtTurnBegin = this.game.currentPlayerTurn.numberOfPlayerCreatedMeldsAtTurnBegin
        } else {

            // Any other player: use the player's current hand size and created melds count
            numberOfCardsInPlayerHandAtTurnBegin = player.hand.size
            numberOfPlayerCreatedMeldsAtTurnBegin = game.playerCreatedMelds(player = player).size
        }
        // The counts chosen above are passed as the turn-begin values, together with how the
        // closing player closed.
        return GeneratorDataFactory.buildInputData(
            player = player,
            numberOfCardsInPlayerHandAtTurnBegin = numberOfCardsInPlayerHandAtTurnBegin,
            numberOfPlayerCreatedMeldsAtTurnBegin = numberOfPlayerCreatedMeldsAtTurnBegin,
            closingPlayerClosedByDiscardingAJoker = closingPlayerClosedByDiscardingAJoker,
            closingPlayerClosedInOneShot = closingPlayerClosedInOneShot,
            perceived = true
        )
    }

    private fun buildCardPointsDetector(calculatorData: GeneratorData): CardPointsDetector {
        return CardPointsDetector(
            adapter = when {
                CurrGame.isMachiavelli -> MachiavelliCardsPointsDetectorAdapter()
                CurrGame.isScala40 -> Scala40CardsPointsDetectorAdapter()
                CurrGame.isRamino -> RaminoCardsPointsDetectorAdapter()
                CurrGame.isPinnacola -> PinnacolaCardsPointsDetectorAdapter()
                CurrGame.isBurracoItaliano -> BurracoitaCardsPointsDetectorAdapter()
                else -> null
            }!!,
            pack = calculatorData.pack)
    }

}
