/*
 * Starts a new turn for the player who follows either the dealer or the current player, with the
 * order given by GameManager.playerIDOfPlayerAfter.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.utils.ologMovesExecutor

class PassTurnToNextPlayer {
    fun passTurnToFirstPlayerAfterDealer(game: CGame) {
        val firstPlayerID = GameManager.playerIDOfPlayerAfter(game.dealer.playerID)
        // Only this path passes true as the second argument; passTurnToNextPlayer relies on the
        // default.
        game.startNewTurnWithCurrentPlayer(firstPlayerID, true)
        ologMovesExecutor("~ PASS TURN TO FIRST PLAYER AFTER DEALER dealerID=${game.dealer.playerID} firstPlyaer=${firstPlayerID}")
    }
    fun passTurnToNextPlayer(game: CGame) {
        val nextPlayerID = GameManager.playerIDOfPlayerAfter(game.currentPlayer.playerID)
        ologMovesExecutor("~ PASS TURN TO NEXT PLAYER nextPlayerID = $nextPlayerID")
        game.startNewTurnWithCurrentPlayer(nextPlayerID)
    }
}
