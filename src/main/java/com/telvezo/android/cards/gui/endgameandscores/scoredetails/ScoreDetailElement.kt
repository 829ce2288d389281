/*
 * Holds one row of the score details list; which optional text fields are filled depends on its
 * type.
 */
package com.telvezo.android.cards.gui.endgameandscores.scoredetails

data class ScoreDetailElement(val type: ScoreDetailElementType,
                              val title: String? = null,
                              val label: String? = null,
                              val cardsDesription: String? = null,
                              val cardsValue: String? = null
)
