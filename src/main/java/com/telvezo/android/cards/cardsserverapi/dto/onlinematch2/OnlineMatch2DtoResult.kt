/*
 * Pairs a success flag with a list of OnlineMatch2Dto matches, without key annotations.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

data class OnlineMatch2DtoResult(
    val matches2InProgress: List<OnlineMatch2Dto>,
    val success: Boolean
)
