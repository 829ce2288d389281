/*
 * Asks the server to propose suspending the online game for this player and match, and logs
 * whether that worked. Completion is then called in every outcome that returns normally.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

suspend fun proposeOnlineGameSuspension(service: OnlineMatch2API,
                                        playerID: String,
                                        remoteMatchID: String,
                                        completion: () -> Unit) {

    // named arguments leave the API's first parameter at its default value
    val response = service.proposeOnlineGameSuspension(playerID = playerID, remoteMatchID = remoteMatchID)

    // A non-2xx status or a null body logs the same FAILED text as a refusal from the server.
    if (response.isSuccessful && response.body() != null) {

        if (response.body()!!.success) {

            ologOnlineGame("proposeOnlineGameSuspension SUCCESFUL")

            completion()
        } else {

            ologOnlineGame("proposeOnlineGameSuspension FAILED")

            // Completion runs on failure too, so only the log tells the outcomes apart.
            completion()
        }
    } else {

        ologOnlineGame("proposeOnlineGameSuspension FAILED")

        completion()
    }
}
