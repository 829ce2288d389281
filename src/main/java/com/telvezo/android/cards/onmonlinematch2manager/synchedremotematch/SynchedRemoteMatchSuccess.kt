/*
 * Lists the outcomes reported when authenticating, attaching, detaching, or sending moves or
 * status to a remote match succeeds.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch

enum class SynchedRemoteMatchSuccess {

    authenticated,
    remoteModelAttachedAndSynchedWithLocalModel,
    remoteModelDetachedFromLocalModel,
    movesSentToRemotePlayers,
    statusSentToRemote

}
