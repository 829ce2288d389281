/*
 * Wraps a mutable list of RemotePlayer entries and prints them all.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel

data class RemotePlayers(var players: MutableList<RemotePlayer> = arrayListOf()) {
    override fun toString(): String {
        var ret = "[players]"
        // Each player's text follows a [player] => prefix and ends with a newline, so an empty
        // list prints only [players].
        for (player in players) {
            ret += "[player] =>"
            ret += player
            ret += "\n"

        }
        return ret
    }
}
