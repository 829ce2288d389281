/*
 * Tells the server that this player refuses the invitation to a remote match and logs the outcome.
 * Nothing is returned and no callback is called.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.utils.ologOnlineGame

suspend fun refuseInvitationToPlayRemoteMatch(service: OnlineMatch2API,
                                              playerID: String,
                                              remoteMatchID: String) {

    // named arguments leave the API's first parameter at its default value
    val response = service.refuseInvitationToPlayRemoteMatch(playerID = playerID, remoteMatchID = remoteMatchID)

    // An HTTP error status or a missing body is logged with the same FAILED text as a refusal from
    // the server.
    if (response.isSuccessful && response.body() != null) {

        if (response.body()!!.success) {

            ologOnlineGame("refuseInvitationToPlayRemoteMatch SUCCESFUL")
        } else {

            ologOnlineGame("refuseInvitationToPlayRemoteMatch FAILED")
        }
    } else {

        ologOnlineGame("refuseInvitationToPlayRemoteMatch FAILED")
    }
}
