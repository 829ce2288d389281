/*
 * Accepts an online match invitation on the server and, if the reply reports success, attaches to
 * the returned remote match through the shared match manager, handing it both callbacks. Every
 * other outcome, whether an HTTP error, an empty body or success set to false, calls
 * failureCompletion directly, and an exception from the call propagates without either callback.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2DtoAcceptInvitationResult
import com.telvezo.android.cards.utils.ologOnlineGame

internal suspend fun acceptInvitationToPlayGameOnlineRequest(service: OnlineMatch2API, playerID: String, remoteMatchID: String, vendorID: String,
                                                             successCompletion: () -> Unit, failureCompletion: () -> Unit){
    val response = service.acceptInvitationToPlayGameOnline(playerID = playerID, remoteMatchID = remoteMatchID,
        vendorid = vendorID)
    if (response.isSuccessful && response.body() != null){
        val result = response.body() as OnlineMatch2DtoAcceptInvitationResult
        if (result.success){
            ologOnlineGame("acceptInvitationToPlayGameOnline SUCCESFUL")
            val onlmatch2 = result.onlmatch2
            // Attaches with the match ID taken from the reply rather than with the remoteMatchID
            // argument; the callbacks are passed on unchanged.
            ONMOnlineMatch2Manager.wrappedAttachToRemoteMatch(onlmatch2.remoteMatchID, successCompletion, failureCompletion)
        }else{
            ologOnlineGame("acceptInvitationToPlayGameOnline FAILED")
            failureCompletion()
        }
    }else{
        ologOnlineGame("acceptInvitationToPlayGameOnline FAILED")
        failureCompletion()
    }
}
