/*
 * Loads one remote match by its ID and passes its DTO to the found completion, or calls the
 * not-found completion; one of them runs once the request returns normally.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto

internal suspend fun loadGameOnline(
    service: OnlineMatch2API,
    remoteMatchID: String,
    onlineGamesFoundCompletion: (OnlineMatch2Dto) -> Unit,
    onlineGamesNotFoundCompletion: () -> Unit
)
{
    val response = service.loadGameOnline(
        remoteMatchID = remoteMatchID )

    // An HTTP error, a missing body and a false success flag are all reported alike, through the
    // not-found completion.
    if ( response.isSuccessful && response.body() != null)
    {
        if (response.body()!!.success) {
            // Only the onlmatch2 field of the body is handed on; the rest of the response is
            // dropped.
            onlineGamesFoundCompletion(response.body()!!.onlmatch2)
        } else {
            onlineGamesNotFoundCompletion()
        }
    } else {
        onlineGamesNotFoundCompletion()
    }
}
