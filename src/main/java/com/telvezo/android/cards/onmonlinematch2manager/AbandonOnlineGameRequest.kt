/*
 * Sends the abandon-match call and runs completion exactly once whatever the server answers;
 * success and failure differ only in the log line, and if the call throws, completion is skipped
 * and the exception reaches the caller.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.GenericResultDto
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun abandonOnlineGameRequest(service: OnlineMatch2API, remoteMatchID: String, completion: () -> Unit){
    // The player ID is read from the shared Play Games module rather than taken as a parameter.
    val response = service.abandonOnlineGame(playerID = ModGooglePlayGames.playerID, remoteMatchID = remoteMatchID)
    if (response.isSuccessful && response.body() != null){
        val result = response.body() as GenericResultDto
        if (result.success){
            ologOnlineGame("abandonOnlineGame SUCCESFUL")
            completion()
        }else{
            ologOnlineGame("abandonOnlineGame FAILED")
            completion()
        }
    }else{
        ologOnlineGame("abandonOnlineGame FAILED")
        completion()
    }
}
