/*
 * Handles a tap or drag of discard-pile cards into the current player's hand by building one
 * take-from-discard-pile move. Every source card's UID is taken, in source order. The insert index
 * and the before/after flag follow the same rules as a deck draw. A drop onto hand cards places
 * them beside those cards. With no destination, a setting places them at the end or in the middle
 * of the hand. doNotExecute allows only one card-taking per turn, and only for a human player on
 * this device.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle
import com.telvezo.android.cards.utils.localized

class TakeCardFromDiscardPileGestureExecutor(cvsource: CardViewSource, cvdestination: CardViewDestination): GestureExecutor(cvsource = cvsource, cvdestination = cvdestination) {

    /**
     * Blocks the gesture when there is no game, or the current player is not human on this device,
     * with no message. Blocks it with a localized message if a card was already taken into the
     * hand this turn.
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        val game = GameManager.eventualGame ?: return DoNotExecuteResult()
        val currentPlayerTurn = GameManager.eventualGame?.currentPlayer ?: return DoNotExecuteResult()
        if (!currentPlayerTurn.isHumanPlayerOnThisDevice()) {
            return DoNotExecuteResult()
        }
        if (game.currentPlayerTurn.playerTookACardInHisHand()) {
            return DoNotExecuteResult(errorMessage = localized(R.string.youAlreadyGotACardPlayYourMeldsAndDiscard))
        }
        return null
    }

    override fun execute(completion: () -> Unit): ExecutedResult {
        val game = GameManager.eventualGame ?: return ExecutedResult(false)
        val takeCardsFromDiscardPileUIDs: List<Byte> = this.cardsUIDSToBeTakenFromDiscardPile(game = game)
        val takeCardsFromDiscardPileToLeftSideOrInHandIndex: Int
        val takeCardsFromDiscardPileToLeftSideOrInHandRightElseInHandLeftElseMiddle: Boolean
        // No destination cards means no drop onto the hand. The setting then picks the end or the
        // middle of the hand.
        if (cvdestination.cards.size == 0) {
            when (Settings.takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle) {
                true -> {
                    // Index size-1 with the flag false inserts after the last card. For example,
                    // with 6 cards the index is 5 and the cards go to the end.
                    takeCardsFromDiscardPileToLeftSideOrInHandIndex = game.currentPlayer.hand.size - 1
                    takeCardsFromDiscardPileToLeftSideOrInHandRightElseInHandLeftElseMiddle = false
                }
                false -> {
                    // Index size/2 with the flag true inserts before that card. For example, with
                    // 7 cards the index is 3 and three cards stay on the left.
                    takeCardsFromDiscardPileToLeftSideOrInHandIndex = game.currentPlayer.hand.size / 2
                    takeCardsFromDiscardPileToLeftSideOrInHandRightElseInHandLeftElseMiddle = true
                }
            }
        }
        else {
            // The same flag means before for a left-side drop and after for a right-side drop.
            val takeCardsFromDiscardPileToLeftSideElseToRightHandSide: Boolean = cvdestination.side == CardViewDestination.CardViewDestinationSide.left
            takeCardsFromDiscardPileToLeftSideOrInHandRightElseInHandLeftElseMiddle = takeCardsFromDiscardPileToLeftSideElseToRightHandSide
            when (takeCardsFromDiscardPileToLeftSideElseToRightHandSide) {
                true -> {
                    // A left-side drop anchors on the destination's first card and a right-side
                    // drop on its last. A UID not found in the hand gives -1.
                    takeCardsFromDiscardPileToLeftSideOrInHandIndex = game.currentPlayer.hand.cards.indexOfFirst { card -> card.uid == cvdestination.cards.first().uid }
                }
                false -> {
                    takeCardsFromDiscardPileToLeftSideOrInHandIndex = game.currentPlayer.hand.cards.indexOfFirst { card -> card.uid == cvdestination.cards.last().uid }
                }
            }
        }
        // Unlike a deck draw, no pass-turn move is added here, whatever the discard-pile setting.
        val move: CPlayerMove = CPlayerMoveFactory.buildTakeCardFromDiscardPile(
            takeCardsFromDiscardPileUIDs,
            takeCardsFromDiscardPileToLeftSideOrInHandIndex,
            takeCardsFromDiscardPileToLeftSideOrInHandRightElseInHandLeftElseMiddle
        )
        GameManager.execute(game.currentPlayer.playerID, move, completion)
        return ExecutedResult(false)
    }

    /**
     * Maps the source cards to their UIDs in source order, so the move carries every dragged or
     * tapped discard card.
     */
    private fun cardsUIDSToBeTakenFromDiscardPile(game: CGame): List<Byte> = this.cvsource.cards.map { it.uid }
}
