/*
 * Computes card sizes in pixels for the game field, the stock and discard piles, and the south
 * player's hand. Each height is a base mdpi height times a user size setting times the screen
 * density. Each width divides the matching height by one shared aspect ratio. Values are
 * recomputed on every read, so a settings change takes effect on the next read.
 */
package com.telvezo.android.cards.gui.game.cardviews

import android.content.res.Resources
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsInSouthHandSize
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsOnGameFieldSize
import com.telvezo.android.cards.startupmanager.modules.settings.model.stockCardSize

object CardViewMetrics {

    const val stockAndDiscardPilePadding = 14
    private val cardAspectRatio: Float = 1.2777778f

    private const val kCardOnSouthPlayerHandMDPIHeight = 120
    private val kCardSmallStockAndStockAndDiscardPileMDPIHeight: Int
    get() = (80 * Settings.stockCardSize).toInt()

    private val kCardOnGameFieldMDPIHeight: Int
        get() = (120 * Settings.cardsOnGameFieldSize).toInt()

    fun getDensity(): Float {

        val refDecity = Resources.getSystem().displayMetrics.density

        // Densities below mdpi are clamped to 0.5
        return if(refDecity < 1f) 0.5f else refDecity
    }


    val cardHeight: Int get() {
        // With a field size setting of 1 and density 2, the height is 120 × 2 = 240 px, and
        // cardWidth is 240 / 1.2777778 ≈ 187.8, truncated to 187.
        return (kCardOnGameFieldMDPIHeight * getDensity()).toInt()
    }

    val cardWidth: Int get() {
        return (cardHeight / cardAspectRatio).toInt()
    }

    val smallStockAndStockAndDiscardPiledCardHeight: Int get() {
        return (kCardSmallStockAndStockAndDiscardPileMDPIHeight * getDensity()).toInt()
    }

    val smallStockAndStockAndDiscardPiledCardWidth: Int get() {
        return (smallStockAndStockAndDiscardPiledCardHeight / cardAspectRatio).toInt()
    }


    val cardHeightInSouthHand: Int get() {
        return (kCardOnSouthPlayerHandMDPIHeight * Settings.cardsInSouthHandSize * getDensity()).toInt()
    }

    val cardWidthInSouthHand: Int get() {
        return (cardHeightInSouthHand / cardAspectRatio).toInt()
    }

}
