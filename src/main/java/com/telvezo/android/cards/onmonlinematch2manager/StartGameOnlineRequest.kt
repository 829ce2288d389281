/*
 * Creates a new online match on the server and then attaches to it. With no invitees it calls
 * createOrAttachToNewMatch, and with invitees it calls createNewMatchWithInitees. In both cases an
 * accepted reply hands the returned remote match ID and both completions to
 * wrappedAttachToRemoteMatch. A rejection, an error status or a null body calls failureCompletion
 * directly.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API

internal suspend fun startGameOnlineRequest(
    invitees: List<String>,
    api: OnlineMatch2API,
    playerID: String,
    lgameType: String,
    vendorID: String,
    playersCount: Int,
    successCompletion: () -> Unit,
    failureCompletion: () -> Unit,
    isAutoma: Boolean,
    alias: String
) {
    // An empty invitee list takes this path, and isAutoma and alias are sent to the server only
    // here.
    if (invitees.isEmpty()) {
        val response = api.createOrAttachToNewMatch(
            playerID = playerID,
            isAutoma = isAutoma,
            alias = alias,
            gameType = lgameType,
            playersCount = playersCount,
            vendorid = vendorID
        )
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            responseBody.also {
                if (it.success) {
                    ONMOnlineMatch2Manager.wrappedAttachToRemoteMatch(it.onlmatch2.remoteMatchID, successCompletion, failureCompletion)
                } else {
                    failureCompletion()
                }
            }
        } else {
            failureCompletion()
        }
    } else {

        // Joins the invitee IDs with "@" and leaves no trailing separator: ["a","b","c"] becomes
        // "a@b@c", and a single "a" stays "a".
        var inviteesJoinedString:String  = ""

        invitees.forEachIndexed { index, s ->
            inviteesJoinedString = inviteesJoinedString + s
            if (index < invitees.size - 1)
                inviteesJoinedString =  inviteesJoinedString + "@"
        }
        val response = api.createNewMatchWithInitees(
            playerID = playerID,
            gameType = lgameType,
            vendorid = vendorID,
            inviteesPlayersIDS = inviteesJoinedString,
            playersCount = playersCount
        )
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            responseBody.also {
                if (it.success) {
                    ONMOnlineMatch2Manager.wrappedAttachToRemoteMatch(it.onlmatch2.remoteMatchID, successCompletion, failureCompletion)
                } else {
                    failureCompletion()
                }
            }
        } else {
            failureCompletion()
        }
    }
}
