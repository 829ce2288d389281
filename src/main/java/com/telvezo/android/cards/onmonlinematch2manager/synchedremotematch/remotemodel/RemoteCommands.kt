/*
 * Keeps an ordered, mutable list of RemoteCommand items: add appends one at the end and destroy
 * empties the list.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel

data class RemoteCommands(val commands: MutableList<RemoteCommand> = mutableListOf()) {
    fun destroy() {
        commands.clear()
    }

    fun add(command: RemoteCommand) {
        commands.add(command)
    }

    override fun toString(): String {
        // Starts with the count and then adds one line per command with its zero-based index, so
        // two commands give three lines.
        var ret = "[commands] count=${commands.size}\n"

        for ((i, command) in commands.withIndex()) {
            ret += "[command($i] => value=${command.value}" + "\n"
        }
        return ret
    }
}
