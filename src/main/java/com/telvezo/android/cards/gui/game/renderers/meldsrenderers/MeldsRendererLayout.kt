/*
 * Contract shared by the meld renderers that MeldsRendererLayoutFactory builds; each one draws a
 * list of CMeld inside a rectangle given by four margins.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

interface MeldsRendererLayout {

    /**
     * Takes the same four margins and meld list as renderMeldsInArea.
     */
    fun isThereSomeCompressableMeldOnGameField(
        topMargin: Float,
        bottomMargin: Float,
        leftMargin: Float,
        rightMargin: Float,
        melds: List<CMeld>
    ): Boolean

    /**
     * Draws the melds within the area bounded by topMargin..bottomMargin and leftMargin..rightMargin.
     */
    fun renderMeldsInArea(
        cardsRenderer: GameCardsRenderer,
        topMargin: Float,
        bottomMargin: Float,
        leftMargin: Float,
        rightMargin: Float,
        melds: List<CMeld>
    )
}
