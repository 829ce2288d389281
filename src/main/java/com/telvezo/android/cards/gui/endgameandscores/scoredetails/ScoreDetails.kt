/*
 * Builds the ordered list of rows that the score details adapter displays. Each add method appends
 * one element of one type, filling only the fields that type's binder reads, so elements added
 * here always pass the adapter's non-null checks.
 */
package com.telvezo.android.cards.gui.endgameandscores.scoredetails

import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.cardsAndValueRow
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.cardsRow
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.headerRow

data class ScoreDetails(val details: MutableList<ScoreDetailElement> = ArrayList()) {
    fun addHeaderRow(title: String) {
        details.add(ScoreDetailElement(headerRow, title = title))
    }

    fun addCardsRow(cardsDescription: String) {
        details.add(ScoreDetailElement(cardsRow, cardsDesription = cardsDescription))
    }

    fun addCardsAndValueRow(playerName: String, cards: String, value: String) {
        details.add(ScoreDetailElement(cardsAndValueRow, label = playerName, cardsDesription = cards, cardsValue = value))
    }
}
