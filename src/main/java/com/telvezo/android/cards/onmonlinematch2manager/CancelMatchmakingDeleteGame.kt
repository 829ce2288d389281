/*
 * Asks the server to delete a remote match and only logs whether the deletion worked; the caller
 * gets no result or callback either way.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun cancelMatchmakingDeleteGame(
    service: OnlineMatch2API, remoteMatchID: String?
)
{
    // A null ID throws NullPointerException here, before any request is sent.
    val response = service.deleteOnlineGame(
        remoteMatchID = remoteMatchID!!)
    if ( response.isSuccessful && response.body() != null && response.body()!!.success)
    {
        ologOnlineGame("cancelMatchmaking.deleteOnlineGame SUCCESFUL")
    } else {
        ologOnlineGame("cancelMatchmaking.deleteOnlineGame FAILED")
    }
}
