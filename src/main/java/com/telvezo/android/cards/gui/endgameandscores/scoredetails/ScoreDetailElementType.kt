/*
 * Ties each score row kind to an integer view type; fromViewType throws if no kind matches.
 */
package com.telvezo.android.cards.gui.endgameandscores.scoredetails

enum class ScoreDetailElementType (val viewType : Int) {
    headerRow(0),
    cardsRow(1),
    cardsAndValueRow(2);

    companion object {
        fun fromViewType(viewType: Int) = values().first { it.viewType == viewType }
    }
}
