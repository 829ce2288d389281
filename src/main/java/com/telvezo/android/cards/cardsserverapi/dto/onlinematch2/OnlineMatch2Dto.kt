/*
 * Describes one online match: its participants, player count, status, substatus and identifiers.
 * Unlike the result wrappers, its properties carry no SerializedName annotations, so Gson matches
 * JSON keys to the property names as written.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

data class OnlineMatch2Dto(
    val createdAtTimestamp: Long,
    val gameID: String,
    val gameType: String,
    val inviteMatch: Boolean,
    val lastChangedByVendorID: String,
    val partecipants: List<OnlineMatch2PlayerDto>,
    val playersCount: Int,
    val remoteMatchID: String,
    val status: String,
    val substatus: String
)
