/*
 * Asks the server to refresh the start time of a match being set up, and only logs the result. The
 * caller gets no callback or return value.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

suspend fun refreshMatchingGameOnlineStartTime(service: OnlineMatch2API,
                                               remoteMatchID: String) {

    // The match ID is passed positionally here.
    val response = service.refreshMatchingGameOnlineStartTime(remoteMatchID)

    if (response.isSuccessful && response.body() != null) {

        if (response.body()!!.success) {

            ologOnlineGame("refreshMatchingGameOnlineStartTime SUCCESFUL")
        } else {

            ologOnlineGame("refreshMatchingGameOnlineStartTime FAILED")
        }
    } else {

        ologOnlineGame("refreshMatchingGameOnlineStartTime FAILED")
    }
}
