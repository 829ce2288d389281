/*
 * Chooses the next dealer offline: the player after the current dealer, or a uniformly random
 * player when no one is dealer yet (nextInt excludes size, so index 0 to size-1).
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.utils.ologMovesExecutor
import kotlin.random.Random

class AssignDealerOffline {
    fun newDealerID(game: CGame): String {
        ologMovesExecutor("-> newDealerID", this)
        return game.players.find { game.isDealer(it.gameTableLocation) }?.let {
            GameManager.playerIDOfPlayerAfter(it.playerID)
        } ?: game.players[Random.nextInt(0, game.players.size)].playerID
    }
}
