/*
 * Creates the discard pile on the game only when the current settings call for one; otherwise the
 * game is left as it is.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile

class CreateDiscardPile {
    fun createDiscardPileIfNecessary(game: CGame) {
        if (Settings.hasDiscardPile) game.createDiscardPile()
    }
}
