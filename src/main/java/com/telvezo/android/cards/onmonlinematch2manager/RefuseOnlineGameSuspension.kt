/*
 * Sends the refusal of a proposed game suspension for one match, logs the result and calls
 * completion whether it succeeded or not. Only the match ID is sent.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

suspend fun refuseOnlineGameSuspension(service: OnlineMatch2API,
                                       remoteMatchID: String,
                                       completion: () -> Unit) {

    // named argument leaves the API's first parameter at its default value
    val response = service.refuseOnlineGameSuspension(remoteMatchID = remoteMatchID)

    // If either check fails, FAILED is logged and completion still runs.
    if (response.isSuccessful && response.body() != null) {

        if (response.body()!!.success) {

            ologOnlineGame("refuseOnlineGameSuspension SUCCESFUL")

            completion()
        } else {

            ologOnlineGame("refuseOnlineGameSuspension FAILED")

            completion()
        }
    } else {

        ologOnlineGame("refuseOnlineGameSuspension FAILED")

        // An exception from the service call skips completion, because it propagates out of this
        // suspend function.
        completion()
    }
}
