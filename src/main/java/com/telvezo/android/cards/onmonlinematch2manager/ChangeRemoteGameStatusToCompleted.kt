/*
 * Asks the server to set a remote match's status to the completed value and only logs the outcome,
 * returning nothing to the caller.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun changeRemoteGameStatusToCompleted(
    service: OnlineMatch2API, remoteMatchID: String
)
{
    val response = service.changeRemoteGameStatus(
        remoteMatchID = remoteMatchID,
        newMatchStatus = OnlineMatchStatus.completed.status)

    // All three checks must hold to log success; an HTTP error, a missing body or a false success
    // flag all log failure.
    if ( response.isSuccessful && response.body() != null && response.body()!!.success)
    {
        ologOnlineGame("changeRemoteGameStatusToCompleted SUCCESFUL")

    } else {
        ologOnlineGame("changeRemoteGameStatusToCompleted FAILED")
    }
}
