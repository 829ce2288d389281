/*
 * Handles a tap or drag of the deck card into the current player's hand by building a
 * take-card-from-stock move. A drop onto hand cards puts the card beside them. With no
 * destination, a setting places it at the end or in the middle of the hand. doNotExecute stops a
 * second draw in one turn. In manipulation rummy, it also checks the pass-turn rules against the
 * drawn card. Without a discard pile, a pass-turn move is appended and the Machiavelli online
 * nudge is checked before the moves go to GameManager.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized

class TakeCardFromDeckGestureExecutor(
    cvsource: CardViewSource,
    cvdestination: CardViewDestination): GestureExecutor(cvsource = cvsource, cvdestination = cvdestination) {

    /**
     * Only applies to Machiavelli online games. It looks at the south player's turns that have
     * significant moves, newest first.
     */
    private fun solicitMachiavelliPlayerNotMovingInOnlineGameForTooManyTurns(game: CGame) {
        if (!CurrGame.isMachiavelli()) {
            return
        }
        if (game.infos.mode != CGameMode.online)  {
            return
        }
        val myTurnsReversed = game.turns.filter { turn ->
            turn.playerID == game.southPlayer.playerID && turn.significativeMoves.isNotEmpty()
        }.reversed()
        if (myTurnsReversed.isEmpty()) {
            return
        }
        // counts the south player's latest consecutive turns that drew from the stock
        var turnsInARowWithNoMoveWithFromStockMoveWithoutTook = 0
        // The labelled run lets the loop stop at the first turn, going back in time, that has no
        // stock draw. Older turns then do not add to the streak.
        run myTurnsReversedNows@{
            for (turn in myTurnsReversed) {
                val takeCardFromStockMoves = turn.significativeMoves.filter { move ->
                    move.type == CPlayerMoveType.takeCardFromStock
                }
                if (takeCardFromStockMoves.isEmpty()) {
                    return@myTurnsReversedNows
                }
                // A turn counts even if it also had other significant moves, as long as one of
                // them drew from the stock.
                turnsInARowWithNoMoveWithFromStockMoveWithoutTook = turnsInARowWithNoMoveWithFromStockMoveWithoutTook + 1
            }
        }
        // For example, if the nine newest significant turns each drew from the stock and the tenth
        // did not, the count is 9 and the alert is shown.
        if (turnsInARowWithNoMoveWithFromStockMoveWithoutTook >= 9) {
            ErrorAlert.show(localized(R.string.pleaseMakeAMoveWithoutDrawingFromTheDeckYourOpponentsAreGettingBored))
        }
    }

    /**
     * The deck card is the first card of the gesture source. Both doNotExecute and execute use
     * this helper, so both work with the same card.
     */
    private fun cardToBeTakenFromDeck(game: CGame): CCard {
        return this.cvsource.cards.first()
    }

    /**
     * Returns null when the gesture may run. Otherwise it returns a result that may carry a
     * localized message to show.
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        val game = GameManager.eventualGame ?: return DoNotExecuteResult()
        val currentPlayerTurn = GameManager.eventualGame?.currentPlayer ?: return DoNotExecuteResult()
        if (!currentPlayerTurn.isHumanPlayerOnThisDevice()) {
            return DoNotExecuteResult()
        }
        if (GameManager.game.currentPlayerTurn.playerTookACardInHisHand()) {
            return DoNotExecuteResult(errorMessage = localized(R.string.youAlreadyGotACardPlayYourMeldsAndDiscard))
        }
        // In manipulation rummy, drawing leads to passing the turn. So the pass-turn mandatory
        // rules are checked with no played cards and the deck card as the drawn card.
        if (Settings.isAManipulationRummyGame) {
            val cardToBeTakenFromDeck = this.cardToBeTakenFromDeck(game = game)
            val result = GameManager.checkPassTurnMandatoryRulesForSouthPlayer(
                listOf(),
                listOf(cardToBeTakenFromDeck)
            )
            if (result.failed) {
                // A failed check is expected to carry a message; the !! throws if it does not.
                @Suppress("UnnecessaryVariable") val doNotExecuteErrorMessage: String = result.errorMessage!!
                return DoNotExecuteResult(errorMessage = doNotExecuteErrorMessage)
            }
        }
        return null
    }

    override fun execute(completion: () -> Unit): ExecutedResult {
        val game = GameManager.eventualGame ?: return ExecutedResult(false)
        val cardToBeTakenFromDeck = this.cardToBeTakenFromDeck(game = game)
        val cardUIDToBeTakenFromDeck = cardToBeTakenFromDeck.uid

        val takeDeckCardToInHand: Boolean
        val leftOrInHandIndex: Int
        val handLeftElseRightIfNoLeftOrRight: Boolean
        // An empty destination means no drop onto hand cards. The move is then flagged as tapping
        // (false) rather than panning.
        when (cvdestination.cards.size == 0) {
            true -> {
                takeDeckCardToInHand = false
                when (Settings.takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle) {
                    true -> {
                        // Puts the card after the last card. For example, with 8 cards the index
                        // is 7 and the insert is after it, at the end of the hand.
                        leftOrInHandIndex = game.currentPlayer.hand.size - 1
                        handLeftElseRightIfNoLeftOrRight = false
                    }
                    false -> {
                        // For example, with 8 cards the index is 4 and the insert is before it, so
                        // the card lands in the middle of the hand.
                        leftOrInHandIndex = game.currentPlayer.hand.size / 2
                        handLeftElseRightIfNoLeftOrRight = true
                    }
                }
            }
            false -> {
                takeDeckCardToInHand = true
                // A left-side drop inserts before the destination's first card. A right-side drop
                // inserts after its last card. indexOfFirst gives -1 if that card is not in the
                // hand.
                val handLeftSideElseToRightSide: Boolean = cvdestination.side == CardViewDestination.CardViewDestinationSide.left
                handLeftElseRightIfNoLeftOrRight = handLeftSideElseToRightSide
                when (handLeftSideElseToRightSide) {
                    true -> {
                        leftOrInHandIndex = game.currentPlayer.hand.cards.indexOfFirst { card -> card.uid == cvdestination.cards.first().uid }
                    }
                    false -> {
                        leftOrInHandIndex = game.currentPlayer.hand.cards.indexOfFirst { card -> card.uid == cvdestination.cards.last().uid }
                    }
                }
            }
        }
        val moves: MutableList<CPlayerMove> = mutableListOf(
            CPlayerMoveFactory.buildTakeCardFromStock(
                takeCardFromStock_takenCardsUIDS = listOf(cardUIDToBeTakenFromDeck),
                takeCardFromStock_panningElseTapping = takeDeckCardToInHand,
                takeCardFromStock_insertInHandAtIndex = leftOrInHandIndex,
                takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex = handLeftElseRightIfNoLeftOrRight
            )
        )
        // Without a discard pile, drawing ends the turn, so a pass-turn move follows the draw in
        // the same batch. The boredom nudge is checked before the batch is handed over.
        if (!Settings.hasDiscardPile) {
            moves.add(CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer))
            this.solicitMachiavelliPlayerNotMovingInOnlineGameForTooManyTurns(game = game)
        }
        // The class's simple name is passed along with the player and the move list.
        GameManager.execute(this::class.java.simpleName, game.currentPlayer.playerID, moves, completion)
        return ExecutedResult(false)
    }

}
