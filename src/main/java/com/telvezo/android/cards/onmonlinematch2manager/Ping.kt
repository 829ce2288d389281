/*
 * Sends one ping for a remote match and turns the server's reply into one of three callbacks: the
 * player ID now being waited for, this player's expulsion for a timeout, or a plain failure.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API

suspend fun ping(service: OnlineMatch2API,
                 remoteMatchID: String,
                 playerID: String,
                 lwaitingForPlayerIDToPlay: String,
                 successCompletion: (String) -> Unit,
                 currentPlayerExpelledForTimeout: () -> Unit,
                 failureCompletion: () -> Unit) {

    // named arguments leave the API's first parameter at its default value
    val response = service.ping(remoteMatchID = remoteMatchID,
                                playerID = playerID,
                                waitingForPlayerIDtoPlay = lwaitingForPlayerIDToPlay)

    // A non-2xx status or a null body goes straight to failureCompletion, without looking at
    // success or reason.
    if (response.isSuccessful && response.body() != null) {

        if (response.body()!!.success) {

            // The server's value is handed on as is.
            val waitingForPlayerIDToPlay: String = response.body()!!.waitingForPlayerIDToPlay

            successCompletion(waitingForPlayerIDToPlay)
        } else {

            // the server reports a player expelled for taking too long with reason "TIMEOUT"
            if (response.body()!!.reason == "TIMEOUT") {

                currentPlayerExpelledForTimeout()
            } else {

                // Any other reason counts as an ordinary failure.
                failureCompletion()
            }
        }
    } else {

        failureCompletion()
    }
}
