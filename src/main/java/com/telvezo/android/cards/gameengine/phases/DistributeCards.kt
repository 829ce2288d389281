/*
 * Deals cards one at a time from the end of the pack, round-robin, starting with the player after
 * the dealer.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount

class DistributeCards {
    fun distributeCardsToPlayers(game: CGame) {
        var recipientPlayerID = GameManager.playerIDOfPlayerAfter(game.dealer.playerID)

        // The default total is cards per player times non-eliminated players, e.g. 3 players with
        // 13 each gives 39. The debug flags below override it, and the last flag that is set wins.
        var dealtCardsCount = GameManager.nonEliminatedPlayersCount() * Settings.cardsDistributedToEachPlayerCount
        if (ModConstants.debugDistribuiteManyManyCardsToPlayers) dealtCardsCount = game.pack.cards.size - 2
        if (ModConstants.debugDistribuiteOneCardToPlayers) dealtCardsCount = game.players.size
        if (ModConstants.debugDistribuiteTwoCardsToPlayers) dealtCardsCount = game.players.size * 2

        while (dealtCardsCount > 0) {
            // An empty pack ends dealing early, so players may get fewer cards than planned. The
            // last recipients in the rotation are the ones left short.
            if (game.pack.cards.size > 0) {
                game.moveLastPackCardToPlayerHand(recipientPlayerID)
                dealtCardsCount -= 1
                recipientPlayerID = GameManager.playerIDOfPlayerAfter(recipientPlayerID)
            } else {
                dealtCardsCount = 0
            }
        }
    }
}
