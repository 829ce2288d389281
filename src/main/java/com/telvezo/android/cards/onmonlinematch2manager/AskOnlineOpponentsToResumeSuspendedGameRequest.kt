/*
 * Asks the server to invite the other players to resume a suspended match and logs the result.
 * Completion runs exactly once when the reply reports success, when it reports success set to
 * false, and on an HTTP error or empty body; if the call throws, completion does not run and the
 * exception propagates to the caller.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun askOnlineOpponentsToResumeSuspendedGameRequest(service: OnlineMatch2API, playerID: String, remoteMatchID: String,
                                                                    completion: () -> Unit){
    val response = service.askOnlineOpponentsToResumeSuspendedGame(playerID = playerID, remoteMatchID = remoteMatchID)
    if (response.isSuccessful && response.body() != null){
        val result = response.body() as GenericResultDto
        // The server's success flag only chooses which log line is written.
        if (result.success){
            ologOnlineGame("askOnlineOpponentsToResumeSuspendedGame SUCCESFUL")
            completion()
        }else{
            ologOnlineGame("askOnlineOpponentsToResumeSuspendedGame FAILED")
            completion()
        }
    }else{
        ologOnlineGame("askOnlineOpponentsToResumeSuspendedGame FAILED")
        completion()
    }
}
