/*
 * Maps four player states to one-letter string codes.
 */
package com.telvezo.android.cards.cardsserverapi

enum class PlayerStatus(val status: String) {
    offline("O"),
    matching("M"),
    playing("P"),
    notPlaying("N")

}
