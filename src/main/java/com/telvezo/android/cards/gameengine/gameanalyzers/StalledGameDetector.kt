/*
 * Decides whether a game has stalled by walking its recorded turns from newest to oldest and
 * counting consecutive turns in which nothing useful happened. The result carries two levels: a
 * stall, and a big stall at twice the threshold. There are two branches. Manipulation-rummy games,
 * which must have no discard pile, count consecutive single-pass turns across all players once the
 * pack is empty. Every other game must have a discard pile and counts one player's recent
 * draw-and-discard turns. `GameManager` supplies the live count of non-eliminated players, and
 * `Settings` is read to choose the branch.
 */
package com.telvezo.android.cards.gameengine.gameanalyzers

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.utils.onmFatalError

object StalledGameDetector {

    /**
     * `inBigStall` is only ever true together with `inStall`.
     */
    data class StalledGameDetectedResult(
            val inStall: Boolean,
            val inBigStall: Boolean
    )

    /**
     * `numberOfInactiveTurnsForEachPlayer` sets the threshold. `forPlayer` is read only by the
     * discard-pile branch, where it overrides the current player.
     */
    fun stallDetected(
            game: CGame,
            numberOfInactiveTurnsForEachPlayer: Int = 5,
            forPlayer: CPlayer? = null
    ): StalledGameDetectedResult {

        //debug only
        if (ModConstants.debugForceStallAlways) {
            return StalledGameDetectedResult(true, false)
        }
        else if (ModConstants.debugForceStallNever) {
            return StalledGameDetectedResult(false, false)
        }

        if (Settings.isAManipulationRummyGame) {
            if (Settings.hasDiscardPile) onmFatalError("Unexpected Execution Path -> Implementation Needed fro new game type?")
            // The pass-counting scan runs only once the pack has no cards left; before that the
            // result is always no stall.
            if (game.pack.cards.isNotEmpty()) return StalledGameDetectedResult(false, false)
            var numberOfInactiveTurnsForEverybodyStaticCounter = 0
            // Example: with 4 non-eliminated players and the default 5, a stall needs at least 20
            // passes and a big stall needs more than 40.
            val eachPlayerFinishesTheirHandStall = GameManager.nonEliminatedPlayersCount() * numberOfInactiveTurnsForEachPlayer
            val eachPlayerFinishesTheirHandBigStall = eachPlayerFinishesTheirHandStall * 2
            run test@ {
                // Walks from the newest turn back. Turns with no significative moves are skipped.
                // The first turn that is not a single pass ends the scan.
                game.turns.reversed().forEach { turn ->
                    if (turn.significativeMoves.isEmpty()) return@forEach
                    if ((turn.significativeMoves.size == 1) && (turn.significativeMoves.first().type == CPlayerMoveType.passTurnToNextPlayer)) {
                        numberOfInactiveTurnsForEverybodyStaticCounter++
                        if (numberOfInactiveTurnsForEverybodyStaticCounter > eachPlayerFinishesTheirHandBigStall) {
                            // Returns as soon as the count exceeds the big threshold, without scanning
                            // older turns.
                            return StalledGameDetectedResult(true, true)
                        }
                    } else {
                        // A non-pass turn ends the scan, and the passes counted so far decide the
                        // plain stall; the big stall was already ruled out above.
                        return StalledGameDetectedResult((numberOfInactiveTurnsForEverybodyStaticCounter >= eachPlayerFinishesTheirHandStall), false)
                    }
                }
            }
            // Reached when every turn was a pass or was skipped but the count stayed at or below
            // the big threshold.
            return StalledGameDetectedResult((numberOfInactiveTurnsForEverybodyStaticCounter >= eachPlayerFinishesTheirHandStall), false)
        }

        if (!Settings.hasDiscardPile) onmFatalError("Unexpected Execution Path -> Implementation Needed fro new game type?")
        var numberOfInactiveTurnsForCurrentPlayerPhysicalCounter = 0
        val numberOfInactiveTurnsPhysicallyBigStall =
                numberOfInactiveTurnsForEachPlayer * 2
        /**
         * If there is no explicit player and no current player, the result is no stall without
         * scanning.
         */
        val player = forPlayer ?: game.eventualCurrentPlayer ?: return StalledGameDetectedResult(false, false)
        // counts the player's most recent consecutive turns that only took and discarded a card
        run test@ {
            game.turns.reversed().forEach { turn ->
                if (turn.playerID != player.playerID) return@forEach
                // Drawing from the small stock and repositioning jokers in a meld are ignored, so
                // they neither count nor break the streak.
                val significativeMoves = turn.significativeMoves.filterNot { (it.type == CPlayerMoveType.takeSmallStockInHand) || (it.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld) }
                if (significativeMoves.isEmpty()) return@forEach
                // Exactly two remaining moves with a discard last counts as inactive; the first of
                // the two moves is not checked.
                val onlySignificativeMoveIsDiscard = (significativeMoves.size == 2) && (significativeMoves.last().type == CPlayerMoveType.discardCardToDiscardPile)
                // Alternatively, exactly three remaining moves count as inactive when the discard
                // is second to last and a pass is last.
                val onlySignificativeMovesAreDiscardAndPass =
                        (significativeMoves.size == 3) && (significativeMoves[significativeMoves.size-2].type == CPlayerMoveType.discardCardToDiscardPile) && (significativeMoves.last().type == CPlayerMoveType.passTurnToNextPlayer)
                if (onlySignificativeMoveIsDiscard || onlySignificativeMovesAreDiscardAndPass) {
                    numberOfInactiveTurnsForCurrentPlayerPhysicalCounter++
                } else {
                    // This exits the whole `run` block, ending the scan at the player's first
                    // active turn, not just skipping that turn.
                    return@test
                }
            }
        }
        /**
         * Example with the default 5: 7 inactive turns give (true, false), and 10 or more give
         * (true, true).
         */
        if (numberOfInactiveTurnsForCurrentPlayerPhysicalCounter >= numberOfInactiveTurnsForEachPlayer) {
            return StalledGameDetectedResult(true, (numberOfInactiveTurnsForCurrentPlayerPhysicalCounter >= numberOfInactiveTurnsPhysicallyBigStall))
        }
        return StalledGameDetectedResult(false, false)
    }
}
