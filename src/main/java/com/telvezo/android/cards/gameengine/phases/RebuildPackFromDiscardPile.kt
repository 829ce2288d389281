/*
 * Delegates directly to the game to refill the pack from the discard pile.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.gamemodel.CGame

class RebuildPackFromDiscardPile {
    fun rebuildPackFromDiscardPile(game: CGame) {
        game.rebuildPackFromDiscardPile()
    }
}
