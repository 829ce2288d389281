package com.telvezo.android.cards.gameengine

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.olog

class GameManager {

    /**
     * Logs the differences between the current game and the timeline snapshot at the given frame,
     * with current values first and frame values second.
     */
    fun debugPrintReportComparingCurrGameWithFrame(frame: Int) {
        // Without a current game there is nothing to compare, so nothing is logged.
        if (eventualGame == null) return

        val game = game

        // If the timeline has no game for this frame, nothing is logged.
        val comparedGame = gameTimeline.debugGetGame(frame) ?: return

        val currCardCounters = game.cardsCounters()

        val comparedGameCardCounters = comparedGame.cardsCounters()

        olog("-- card counters comparison -------- current - vs - previous  ---")
        // Only counters that differ are logged, so an empty section means the two games match on
        // that section.
        if (currCardCounters.packCardsCount != comparedGameCardCounters.packCardsCount) olog("  packCardsCount.......... ${currCardCounters.packCardsCount} ${comparedGameCardCounters.packCardsCount}")
        if (currCardCounters.smallStocksCardsCount != comparedGameCardCounters.smallStocksCardsCount) olog("+ smallStocksCardsCount... ${currCardCounters.smallStocksCardsCount} ${comparedGameCardCounters.smallStocksCardsCount}")
        if (currCardCounters.discardPileCardsCount != comparedGameCardCounters.discardPileCardsCount) olog("+ discardPileCardsCount... ${currCardCounters.discardPileCardsCount} ${comparedGameCardCounters.discardPileCardsCount}")
        if (currCardCounters.playersHandsCardsCount != comparedGameCardCounters.playersHandsCardsCount) olog("+ playersHandsCardsCount.. ${currCardCounters.playersHandsCardsCount} ${comparedGameCardCounters.playersHandsCardsCount}")
        if (currCardCounters.meldsCardsCount != comparedGameCardCounters.meldsCardsCount) olog("+ meldsCardsCount......... ${currCardCounters.meldsCardsCount} ${comparedGameCardCounters.meldsCardsCount}")

        olog("-----------------------------------------------------------------")
        if (currCardCounters.total != comparedGameCardCounters.total) olog("= total................... ${currCardCounters.total} ${comparedGameCardCounters.total}")

        olog("-- properties comparison ---------- current - vs - previous -----")
        if (game.matchID != comparedGame.matchID) olog(" matchID.................. ${game.matchID} ${comparedGame.matchID}")
        if (game.players.size != comparedGame.players.size) olog(" playersCount............. ${game.players.size} ${comparedGame.players.size}")
        if (game.dealerIndex != comparedGame.dealerIndex) olog(" dealerIndex.............. ${game.dealerIndex} ${comparedGame.dealerIndex}")

        if (game.currentPlayerIndex != comparedGame.currentPlayerIndex) olog(" currentPlayerIndex....... ${game.currentPlayerIndex} ${comparedGame.currentPlayerIndex}")
        // Null is mapped to -999 on both sides, so two nulls compare equal and a null value prints
        // as -999 in the log.
        if ((game.previousPlayerIndex
                ?: -999) != (comparedGame.previousPlayerIndex ?: -999)
        ) olog(" previousPlayerIndex...... ${game.previousPlayerIndex ?: -999} ${comparedGame.previousPlayerIndex ?: -999}")

        if (game.turns.size != comparedGame.turns.size) olog(" turnsCount............... ${game.turns.size} ${comparedGame.turns.size}")
        if (game.teams.size != comparedGame.teams.size) olog(" teamsCount............... ${game.teams.size} ${comparedGame.teams.size}")

        if (game.startTime != comparedGame.startTime) olog(" startTime................ ${game.startTime} ${comparedGame.startTime}")

        if (game.infos.status != comparedGame.infos.status) olog(" infos.status............. ${game.infos.status.gameStatus} ${comparedGame.infos.status.gameStatus}")
        if (game.infos.substatus != comparedGame.infos.substatus) olog(" infos.substatus.......... ${game.infos.substatus.substatus} ${comparedGame.infos.substatus.substatus}")
        if (game.infos.completedSubstatus != comparedGame.infos.completedSubstatus) olog(" infos.completedSubstatus. ${game.infos.completedSubstatus.completedsubstatus} ${comparedGame.infos.completedSubstatus.completedsubstatus}")

        if (game.infos.mode != comparedGame.infos.mode) olog(" infos.mode............... ${game.infos.mode.gameMode} ${comparedGame.infos.mode.gameMode}")
        if (game.infos.type != comparedGame.infos.type) olog(" infos.type............... ${game.infos.type.gameType} ${comparedGame.infos.type.gameType}")
        if (game.infos.isRestoring != comparedGame.infos.isRestoring) olog(" infos.isRestoringOfflineG. ${game.infos.isRestoring} ${comparedGame.infos.isRestoring}")
        // The same -999 mapping as for previousPlayerIndex applies here.
        if ((game.playerIndexThatCompletedMatchOfScoreGame
                ?: -999) != (comparedGame.playerIndexThatCompletedMatchOfScoreGame ?: -999)
        ) olog(" playerIndexThatCompletedMatchOfScoreGame.... ${game.playerIndexThatCompletedMatchOfScoreGame ?: -999} ${comparedGame.playerIndexThatCompletedMatchOfScoreGame ?: -999}")

        for (i in 0..<game.players.size) {
            val glsPlayer0 = game.players[i]
            val glsPlayer1 = comparedGame.players[i]

            val pos = glsPlayer0.gameTableLocation.position
            val samePos = pos == glsPlayer1.gameTableLocation.position

            val cards0 =
                glsPlayer0.hand.cards.map { card -> card.uid }.toSet()
            val cards1 =
                glsPlayer1.hand.cards.map { card -> card.uid }.toSet()

            // Hands are compared as sets of card uids, so a reordered hand is not reported and
            // repeated uids count once; added means in the current game only, removed means in the
            // compared frame only.
            if (cards0 != cards1) {
                val addedCards = cards0.subtract(cards1)
                val removedCards = cards1.subtract(cards0)
                if (addedCards.isNotEmpty()) olog(" player.hand...[$pos] +addedCardsToHand=$addedCards")
                if (removedCards.isNotEmpty()) olog(" player.hand...[$pos] -removedCardsFromHand=$removedCards")
            }
        }

        // The pack, discard pile and melds use the same uid-set comparison as hands; for melds,
        // cards are pooled across all melds, so a card moved between melds shows no change.
        val packCards = game.pack.cards.map { card -> card.uid }.toSet()
        val packCardsComparedGame =
            comparedGame.pack.cards.map { card -> card.uid }.toSet()
        if (packCards != packCardsComparedGame) {
            val addedCardsToPack = packCards.subtract(packCardsComparedGame)
            val removedCardsFromPack = packCardsComparedGame.subtract(packCards)
            if (addedCardsToPack.isNotEmpty()) olog(" pack... +addedCardsToPack=$addedCardsToPack")
            if (removedCardsFromPack.isNotEmpty()) olog(" pack... -removedCardsFromPack=$removedCardsFromPack")
        }

        val discardPileCards =
            game.discardPile.cards.map { card -> card.uid }
                .toSet()
        val discardPileCardsComparedGame = comparedGame.discardPile.cards.map { card -> card.uid }
            .toSet()
        if (discardPileCards != discardPileCardsComparedGame) {
            val addedCardsToDiscardPile = discardPileCards.subtract(discardPileCardsComparedGame)
            val removedCardsFromDiscardPile = discardPileCardsComparedGame.subtract(discardPileCards)
            if (addedCardsToDiscardPile.isNotEmpty()) olog(" discardPile... +addedCardsToDiscardPile=$addedCardsToDiscardPile")
            if (removedCardsFromDiscardPile.isNotEmpty()) olog(" discardPile... -removedCardsFromDiscardPile=$removedCardsFromDiscardPile")
        }

        val meldsCards =
            game.melds.flatMap { meld -> meld.cards.map { card -> card.uid } }.toSet()
        val meldsCardsComparedGame =
            comparedGame.melds.flatMap { meld -> meld.cards.map { card -> card.uid } }
                .toSet()
        if (meldsCards != meldsCardsComparedGame) {
            val addedCardsToMeldsCards = meldsCards.subtract(meldsCardsComparedGame)
            val removedCardsFromMeldsCards = meldsCardsComparedGame.subtract(meldsCards)
            if (addedCardsToMeldsCards.isNotEmpty()) olog(" meldsCards... +addedCardsToMeldsCards=$addedCardsToMeldsCards")
            if (removedCardsFromMeldsCards.isNotEmpty()) olog(" meldsCards... -removedCardsFromMeldsCards=$removedCardsFromMeldsCards")
        }

        olog("-----------------------------------------------------------------")
    }

    /**
     * Only an offline game that is in progress is reset; in every other case this returns before
     * the remote event is logged and no alert is shown.
     */
    fun resetCurrentOfflineGameInProgressAndTryToReloadIt(caller: String) {
        // if there is no game to reset, return
        if (eventualGame == null) return

        // if the game that must be reset is an online game
        if (game.infos.isOnlineGame) {
            // can't reset online game
            return
        }
        // if game NOT in progress
        if (!game.infos.gameIsInProgress) {
            return
        }

        // log remote event
        RemoteEventLogger.logEvent(
            "forcedOfflineGameReset",
            mapOf("caller" to caller, "platform" to "android"),
        )

        // The alert is UI work, so it is posted to the main looper; the suspend is delayed a
        // further 3000 ms so the alert appears before the game is suspended and relaunched.
        Handler(Looper.getMainLooper()).post {
            ErrorAlert.show(localized(R.string.anInternalProblemOccurred_reloading_current_game))

            // If no GameFragment exists when the delay expires, the safe call skips the suspend
            // and only the alert will have been shown.
            Handler(Looper.getMainLooper()).postDelayed({
                // get <<GameFragment>> eventualInstance
                val eventualGameFragment = GameFragment.eventualGameFragment

                // attempt to suspend and re-launch current game
                eventualGameFragment?.suspendCurrentGameIfPossible()
            }, 3000)
        }
    }

    fun registerApplicationStatusChangesForOfflineGamesObserver() {}
    private fun unregisterApplicationStatusChangesForOfflineGamesObserverIfNecessary() {}
    private data class AvailableTimeRecord(val remoteMatchID: String, val turnUID: Int, val availableTime: Int)
    private fun collectGameCompletedResultsToConsole() {}

    /**
     * Each value string equals its constant's name, and fromString matches on this string, not on
     * the name.
     */
    enum class HandPointsAttributedTo(val value: String) {
        handOwnerWithNegativeValue("handOwnerWithNegativeValue"),
        winner("winner"),
        handOwner("handOwner");

        companion object {
            /**
             * first() throws NoSuchElementException when no entry's value matches, so the string
             * must be one of the declared values exactly.
             */
            fun fromString(value: String): HandPointsAttributedTo = values().first { it.value == value }
        }

    }

    companion object {
        /**
         * Held in the companion object, so every GameManager instance shares this one timeline.
         */
        private var gameTimeline = CGameTimeline()
    }
}
