/*
 * Rebuilds the small stocks from cards taken off the bottom of the pack, only when the settings
 * use small stocks.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks

class CreateSmallStocks {
    fun createSmallStocksIfNecessary(game: CGame) {
        if (Settings.hasSmallStocks) {
            // Clearing first keeps a repeated call from adding stocks on top of earlier ones.
            game.resetSmallStocks()
            // With three players the stocks hold 18 and 11 cards; with any other count there are
            // two stocks of 11.
            if (game.players.size == 3) {
                game.createNewSmallStockTakingCardsCountFromPackBottom(18)
                game.createNewSmallStockTakingCardsCountFromPackBottom(11)
            } else {
                game.createNewSmallStockTakingCardsCountFromPackBottom(11)
                game.createNewSmallStockTakingCardsCountFromPackBottom(11)
            }
        }
    }
}
