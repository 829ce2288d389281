/*
 * Sends the server the refusal to resume the suspended match with the given remote ID, then calls
 * completion once whether the server accepts, rejects or answers with an error; only the log line
 * differs between these outcomes.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun refuseToResumeSuspensionOfGameOnlinegameRequest(
    api: OnlineMatch2API,
    remoteMatchID: String,
    completion: () -> Unit
) {
    val response = api.refuseToResumeSuspensionOfGameOnlinegame(remoteMatchID = remoteMatchID)
    val body = response.body()
    // A successful HTTP status with a null body is logged as a failure.
    if (response.isSuccessful && body != null) {
        body.also {
            if (it.success) {
                ologOnlineGame("refuseToResumeSuspensionOfGameOnlinegame SUCCESFUL")
                completion()
            } else {
                ologOnlineGame("refuseToResumeSuspensionOfGameOnlinegame FAILED")
                completion()
            }
        }
    } else {
        ologOnlineGame("refuseToResumeSuspensionOfGameOnlinegame FAILED")
        completion()
    }
}
