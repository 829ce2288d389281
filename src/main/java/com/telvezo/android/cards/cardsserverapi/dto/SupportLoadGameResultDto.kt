/*
 * Without SerializedName, Gson matches JSON keys to these property names exactly.
 */
package com.telvezo.android.cards.cardsserverapi.dto

data class SupportLoadGameResultDto(
    val hexgamedata: String,
    val success: Boolean
)
