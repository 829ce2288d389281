package com.telvezo.android.cards.gameengine

import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.jokermanager.JokerManager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.utils.beginIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.notificationmanager.ONMUserNotificationsManager
import kotlin.math.max

object GameManager {

    // SESSION PREFERENCES KEYS
    private val availableTimeRecordKey: String get() { return "_k_onlineGameTurnAvailableTime" }

    // INTERNAL INTERACTION SUPPORT VARIABLES
    private var executeAtVisualRenderingCompletion: (() -> Unit)? = null
    private var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false
    private var movesGenerator: MovesGenerator? = null
    /**
     * Timeouts in a row for the south player. It drives the shrinking budget and the forced
     * abandon.
     */
    private var southPlayerConsecutiveSkippedTurnsCount = 0

    private var gameTimeline = CGameTimeline()

    private fun skipThisTurnPassingControlToNextPlayer(delayedCall: Boolean = false) {
        ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer delayedCall=" + delayedCall)
        movesGenerator?.cancel()
        if (!delayedCall) ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer delaying")
        if (!delayedCall) beginIgnoringInteractionEventsIfNecessary()
        // The skip runs one second later, and only if it is still a human turn on this device in a
        // game in progress.
        if (!delayedCall) Handler(Looper.getMainLooper()).postDelayed({
            if (eventualGame?.eventualCurrentPlayer?.isHumanPlayerOnThisDevice == true && eventualGame?.infos?.gameIsInProgress == true) skipThisTurnPassingControlToNextPlayer(true)
        }, 1000)
        else {
            ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.skipThisTurnPassingControlToNextPlayer executing")
            // Each guard that cancels the skip ends the interaction block begun before the delay.
            if (eventualGame == null) endIgnoringInteractionEventsIfNecessary()
            else if (game.currentPlayer.isHumanPlayerOnThisDevice == false) endIgnoringInteractionEventsIfNecessary()
            else if (game.infos.gameIsInProgress == false) endIgnoringInteractionEventsIfNecessary()
            else if (game.infos.substatus != CGameSubstatus.playerTurnInProgress) endIgnoringInteractionEventsIfNecessary()
            else if (game.currentPlayerTurn.containsPassTurnMove()) endIgnoringInteractionEventsIfNecessary()
            else if (GameManager.isUndoPossible) {
                JokerManager.dismissIfShownOnScreen()
                gameTimeline.undoneToTurnBegin()
                game.refreshHandUpdateTime(game.currentPlayer.playerID)
                executeAtVisualRenderingCompletion = { privateSkipThisTurnPassingControlToNextPlayer() }
                updateTimeline(game)
            } else privateSkipThisTurnPassingControlToNextPlayer()
        }
    }
    private fun privateSkipThisTurnPassingControlToNextPlayer() {
        ologMovesExecutor("skipThisTurnPassingControlToNextPlayer.privateSkipThisTurnPassingControlToNextPlayer")
        // Runs only when there is a south player; every move is executed under its player ID.
        eventualGame?.eventualSouthPlayer?.playerID?.also {
            if (Settings.hasDiscardPile) {
                val lastMoveInCurrentTurnIfAny = game.currentPlayerTurn.significativeMoves.lastOrNull()
                val randomCardInMiniHand = game.currentPlayer.hand.randomElement()
                // After the small stock was taken this turn, a random card from the hand is
                // discarded.
                if (Settings.hasSmallStocks && lastMoveInCurrentTurnIfAny?.type == CPlayerMoveType.takeSmallStockInHand && eventualGame?.eventualCurrentPlayer?.tookSmallStockInHandDuringThisTurn == true && randomCardInMiniHand != null) {
                    execute(it, CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(randomCardInMiniHand.uid)))
                } else {
                    // Otherwise the card drawn from the stock this turn is discarded. If none was
                    // drawn, the top stock card is drawn and discarded.
                    val eventualCardTakenFromStockThisTurn = game.currentPlayer.hand.cards.firstOrNull { card -> card.takenInHandFromStockDuringCurrentSouthPlayerTurn }
                    if (eventualCardTakenFromStockThisTurn != null) {
                        val playerMove1 = CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(eventualCardTakenFromStockThisTurn.uid))
                        execute(it, playerMove1)
                    } else {
                        val cardUIDTakenFromStock = game.pack.cards.last().uid
                        execute("privateSkipThisTurnPassingControlToNextPlayer A", it, listOf(
                            CPlayerMoveFactory.buildTakeCardFromStock(listOf(cardUIDTakenFromStock)),
                            CPlayerMoveFactory.buildDiscardCardToDiscardPile(listOf(cardUIDTakenFromStock))
                        ))
                    }
                }
            } else {
                // Without a discard pile the player draws when the stock is not empty, then
                // passes.
                if (game.pack.cards.size > 0) {
                    val cardUIDTakenFromStock = game.pack.cards.last().uid
                    execute("privateSkipThisTurnPassingControlToNextPlayer B", it, listOf(CPlayerMoveFactory.buildTakeCardFromStock(listOf(cardUIDTakenFromStock)), CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer)))
                } else execute(it, CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer))
            }
            ErrorAlert.show(R.string.turnPassedAutomatically_turnSkippedForTimeout.localized(), 3500)
            ONMUserNotificationsManager.postYouLostYourTurnNotificationIfPossibleAndNecessary()
            // Closes the interaction block opened when the skip was scheduled.
            endIgnoringInteractionEventsIfNecessary()
        }
    }
    fun maxTimeAvailableForOnlinePlayer(player: CPlayer): Int {
        // The budget shrinks with each timeout in a row: one gives 45, two give 30, three or more
        // give the floor of 15.
        if (player.isHumanPlayerOnThisDevice && southPlayerConsecutiveSkippedTurnsCount > 0) return max(15, 60 - (southPlayerConsecutiveSkippedTurnsCount * 15))
        // The player's first turn, counting the one in progress, gets 90.
        if (this.game.turns.filter { it.playerID == player.playerID }.size <= 1) return 90
        return 60
    }
    private val isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans: Boolean get() {
        val game = eventualGame ?: return false
        return game.infos.mode == CGameMode.online && game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.playerTurnInProgress && game.currentPlayer.isHumanPlayerOnThisDevice && !game.nonCurrentPlayersAreAllAutomas
    }
    private fun startSouthPlayerTimeoutTimerIfNecessary() { // Starts the south player's turn countdown in online games against humans.
        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimerIfNecessary.CALLED")
        if (ModConstants.debugTurnOffCurrentPlayerTimeoutInOnlineGames) return
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) return
        if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) return
        initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds = 1)
        ONMUserNotificationsManager.postNowItIsYourTurnToPlayNotificationIfPossibleAndNecessary()
        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimerIfNecessary.STARTING")
        startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds = 1)
    }
    /**
     * Each tick waits deciInSeconds × 1000 ms and subtracts the same deciInSeconds from the stored
     * time. The recursion stops when the turn is over or the time has run out.
     */
    private fun startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds: Int, arbitraryDeciSecondsUpdateFrequency: Int = 30, arbitraryDeciSecondsProgressiveCounter: Int = 0) {
        availableTimeRecord()?.also {
            Handler(Looper.getMainLooper()).postDelayed({
                // Reached only while the timer is still running, so a turn the player ends in time
                // clears the count. A timed-out turn stops the recursion in the branch below, so
                // the count survives into the next turn.
                if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) southPlayerConsecutiveSkippedTurnsCount = 0
                else if (it.availableTime > 0) {
                    val startingMaxTimeAvailable = maxTimeAvailableForOnlinePlayer(game.currentPlayer)
                    // Fraction of the budget used, from 0 to 1. With a budget of 60 and 30 left,
                    // (60.1 - 30) / 60.1 ≈ 0.50; with 0 left it is exactly 1.
                    val timeoutProgress = (startingMaxTimeAvailable.toDouble() + 0.1.toDouble() - it.availableTime.toDouble()) / (startingMaxTimeAvailable.toDouble() + 0.1.toDouble())
                    // The flag is true only on ticks 30, 60, 90 and so on, never on tick 0.
                    notifySouthPlayerTimeoutChanged(timeoutProgress.toFloat(), arbitraryDeciSecondsProgressiveCounter >= arbitraryDeciSecondsUpdateFrequency && arbitraryDeciSecondsProgressiveCounter % arbitraryDeciSecondsUpdateFrequency == 0)
                    initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds = deciInSeconds)
                    startSouthPlayerTimeoutTimerIfNecessaryRecursive(deciInSeconds, arbitraryDeciSecondsProgressiveCounter = arbitraryDeciSecondsProgressiveCounter + 1)
                } else {
                    southPlayerConsecutiveSkippedTurnsCount += 1
                    // The sixth timeout in a row forces an abandon instead of another skip.
                    if (southPlayerConsecutiveSkippedTurnsCount  > 5) interruptEventualGame(abandonedByHumanPlayerOnThisDevice = true) {
                        GameFragment.eventualGameFragment?.destroyGameManagerAndDismiss { ErrorAlert.show(R.string.forcedAbandon_youMissedTooManyTurnsWithoutMoving.localized()) }
                    }
                    else {
                        ologMovesExecutor("GameManager.startSouthPlayerTimeoutTimer.recursive call executing skipThisTurnPassingControlToNextPlayer()")
                        skipThisTurnPassingControlToNextPlayer()
                    }
                }
            }, deciInSeconds * 1000L)
        }
    }
    /**
     * The stored format is "remoteMatchID@turnUID@availableTime". Anything that does not split
     * into exactly three parts yields null. A non-numeric turn or time part makes toInt throw.
     */
    private fun availableTimeRecord(lastStringBeforeRetriedFromSessionPreferences: String?): AvailableTimeRecord? {
        if (lastStringBeforeRetriedFromSessionPreferences == null) return null
        val parts = lastStringBeforeRetriedFromSessionPreferences.split("@")
        if (parts.count() != 3) return null
        return AvailableTimeRecord(remoteMatchID = parts.first(), turnUID = parts[1].toInt(), availableTime = parts.last().toInt())
    }
    private fun availableTimeRecord(): AvailableTimeRecord? {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
        val stringBeforeRetriedFromSessionPreferences = sharedPrefs.getString(availableTimeRecordKey, null)
        return availableTimeRecord(stringBeforeRetriedFromSessionPreferences)
    }
    private fun initizializeOrDecreaseThisTurnAvailableTimeWhenNecessary(deciInSeconds: Int) {
        val availableTimeRecord = availableTimeRecord()
        // The stored time is reused only for the same match and turn, so re-entering the same turn
        // keeps the remaining time. Any other record is replaced by a full budget.
        if (availableTimeRecord != null && availableTimeRecord.remoteMatchID == game.remoteMatchID!! && availableTimeRecord.turnUID == game.currentPlayerTurn.uid) {
            val availableTimeRecordString = game.remoteMatchID!! + "@" + game.currentPlayerTurn.uid + "@" + (availableTimeRecord.availableTime - deciInSeconds)
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val sharedPrefsEditor = sharedPrefs.edit()
            sharedPrefsEditor.putString(availableTimeRecordKey, availableTimeRecordString)
            // apply writes to disk in the background. A later read from the same preferences
            // already sees the new value.
            sharedPrefsEditor.apply()
        } else initizializeThisTurnAvailableTime()
    }
    private fun initizializeThisTurnAvailableTime() {
        val availableTimeRecordString = game.remoteMatchID!! + "@" + game.currentPlayerTurn.uid + "@" + maxTimeAvailableForOnlinePlayer(game.currentPlayer)
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)
        val sharedPrefsEditor = sharedPrefs.edit()
        sharedPrefsEditor.putString(availableTimeRecordKey, availableTimeRecordString)
        sharedPrefsEditor.apply()
    }
    /**
     * Taking the small stock gives the player a fresh full budget for this turn.
     */
    fun smallStockTakenResetEventualOnlineTurnTimeoutTimer() {
        if (ModConstants.debugTurnOffCurrentPlayerTimeoutInOnlineGames) return
        if (executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired) return
        if (!isItSouthPlayerTurnToMoveInOnlineGameAndSomeAdversairesAreHumans) return
        initizializeThisTurnAvailableTime()
    }

    // ...ONLINE TIMEOUT

    fun nonEliminatedPlayersCount(): Int {
        return (game.nonEliminatedPlayers().count())
    }

}
