/*
 * Asks the server to resume a suspended match for the player and vendor, and on a positive reply
 * resumes the match locally through ONMOnlineGameResumer.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun resumeSuspendedGameOnlineRequest(
    api: OnlineMatch2API,
    playerID: String,
    remoteMatchID: String,
    vendorID: String,
    failureCompletion: () -> Unit,
    successCompletion: () -> Unit
) {
    val response = api.resumeSuspendedGameOnline(playerID = playerID, remoteMatchID = remoteMatchID, vendorid = vendorID)
    val body = response.body()
    if (response.isSuccessful && body != null) {
        body.also {
            if (it.success) {
                // Of the two callbacks passed here, the first logs success and calls
                // successCompletion, and the second logs failure and calls failureCompletion.
                ONMOnlineGameResumer.resumeOnlineGameMatch(remoteMatchID, {
                    ologOnlineGame("resumeSuspendedGameOnline SUCCESFUL")
                    successCompletion()
                }, {
                    ologOnlineGame("resumeSuspendedGameOnline FAILED")
                    failureCompletion()
                })
            } else {
                // A false success flag, an error status or a null body all end in
                // failureCompletion without resuming the match locally.
                failureCompletion()
            }
        }
    } else {
        failureCompletion()
    }
}
