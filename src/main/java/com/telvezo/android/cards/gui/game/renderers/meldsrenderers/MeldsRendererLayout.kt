package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

/**
 * Implemented by the flow and positional renderers; MeldsRendererLayoutFactory picks one from the
 * current settings.
 */
interface MeldsRendererLayout {

    fun isThereSomeCompressableMeldOnGameField(
        minY: Float,
        maxY: Float,
        minX: Float,
        maxX: Float,
        melds: List<CMeld>
    ): Boolean

    /**
     * Draws the melds within the area bounded by minY..maxY and minX..maxX.
     */
    fun renderMeldsInArea(
        cardsRenderer: GameCardsRenderer,
        minY: Float,
        maxY: Float,
        minX: Float,
        maxX: Float,
        melds: List<CMeld>
    )
}
