/*
 * Lists the failure reasons for authentication, attaching to or detaching from a remote match,
 * loading and listening to its document, sending moves, and building the game model.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch

enum class SynchedRemoteMatchError {

    authentucationError,
    missingAuthenticationToken,
    attachFailed,
    detachFailed,
    missingSelf,
    loadDocumentFailed,
    assignListenerToDocumentFailed,
    failedToSendMovesToRemotePlayers,
    gameModelCreationFailed

}
