/*
 * Shuffles the pack by calling the game's packShuffle with no arguments.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.gamemodel.CGame

class ShuffleCardsOffline {
    fun shuffle(game: CGame) { game.packShuffle() }
}
