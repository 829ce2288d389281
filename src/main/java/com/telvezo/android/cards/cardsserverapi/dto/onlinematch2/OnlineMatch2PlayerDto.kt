/*
 * Describes one player of an online match as plain immutable properties. Because none carry a
 * SerializedName annotation, any Gson mapping of this class reads JSON keys matching these
 * property names exactly, so renaming a property changes the wire format.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

data class OnlineMatch2PlayerDto(
    val abandoned: Boolean,
    val abandonerPlayerID: String,
    val acceptedInvite: Boolean,
    val alias: String,
    val appliedLeaderboardPenaltyOnServer: Boolean,
    val askedToResumeFromSuspension: Boolean,
    val askedToSuspend: Boolean,
    val index: Int,
    val invited: Boolean,
    val isautoma: Boolean,
    val playerID: String,
    val refusedInvite: Boolean,
    val refusedToResumeFromSuspension: Boolean,
    val refusedToSuspend: Boolean,
    val suspended: Boolean,
)
