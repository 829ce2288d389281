/*
 * Pairs an optional success value with an optional failure value; both default to null.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch

data class SynchedRemoteMatchResult(
        val success: SynchedRemoteMatchSuccess? = null,
        val failure: SynchedRemoteMatchError? = null
)
