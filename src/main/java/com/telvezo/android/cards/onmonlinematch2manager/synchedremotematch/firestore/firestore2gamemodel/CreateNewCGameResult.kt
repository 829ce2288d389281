/*
 * Result of createNewCGame: on success it holds the decoded remote commands, and on failure an
 * error, leaving the other field null.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel

import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands

data class CreateNewCGameResult(
    val remoteCommands: RemoteCommands? = null,
    val error: CreateNewCGameError? = null
)
