/*
 * Tells the server that the player accepts suspending the remote match and logs whether the reply
 * reported success. Completion runs in every case that does not throw, so callers cannot tell
 * success from failure through the callback.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun acceptOnlineGameSuspensionRequest(service: OnlineMatch2API, playerID: String, remoteMatchID: String, completion: () -> Unit){
    val response = service.acceptOnlineGameSuspension(playerID = playerID, remoteMatchID = remoteMatchID)
    // A missing body counts as failure, the same as an HTTP error status.
    if (response.isSuccessful && response.body() != null){
        val result = response.body() as GenericResultDto
        if (result.success){
            ologOnlineGame("acceptOnlineGameSuspension SUCCESFUL")
            completion()
        }else{
            ologOnlineGame("acceptOnlineGameSuspension FAILED")
            completion()
        }
    }else{
        ologOnlineGame("acceptOnlineGameSuspension FAILED")
        completion()
    }
}
