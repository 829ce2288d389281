/*
 * Asks the server to fill a match's unmatched player slots with automas, logs the outcome, then
 * calls exactly one of the two completions.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun fillOnlineGameUnmatchedPlayersWithAutomas(
    service: OnlineMatch2API,
    remoteMatchID: String,
    successCompletion: () -> Unit,
    failureCompletion: () -> Unit
)
{
    val response = service.fillOnlineGameUnmatchedPlayersWithAutomas(
        remoteMatchID = remoteMatchID )

    // Success needs an HTTP success, a non-null body and a true flag; anything else logs failure
    // and runs the failure completion.
    if ( response.isSuccessful && response.body() != null && response.body()!!.success) {
        ologOnlineGame("fillOnlineGameUnmatchedPlayersWithAutomas SUCCESFUL")
        successCompletion()
    } else {
        ologOnlineGame("fillOnlineGameUnmatchedPlayersWithAutomas FAILED")
        failureCompletion()
    }
}
