/*
 * Holds one command as a single string, printed as value=<text>.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel

data class RemoteCommand(var value: String = "") {
    override fun toString(): String {
        return "value=$value"
    }
}
