/*
 * Enumerates the top-level game lifecycle states, each carrying its string key, and converts them
 * to and from the protobuf PCGameStatus enum and plain strings. Only playing, suspended and
 * completed have boolean shortcuts.
 */
package com.telvezo.android.cards.gameengine.gamemodel

// status primitives
enum class CGameStatus(val gameStatus: String)
{
    unknown     ("unknown"),
    playing     ("playing"),        // game in progress
    completed   ("completed"),      // game is finished
    interrupting("interrupting"),
    suspended   ("suspended"),
    destroying  ("destroying"),
;
    companion object
    {
        // first throws NoSuchElementException when no constant's key equals value exactly; the
        // match is case-sensitive.
        fun fromString(value: String) = values().first { it.gameStatus == value }

        fun fromProtobuf(input: PCGameStatus): CGameStatus {
            return when (input) {
                PCGameStatus.sunknown -> unknown
                PCGameStatus.playing -> playing
                PCGameStatus.completed -> completed
                PCGameStatus.interrupting -> interrupting
                PCGameStatus.suspended -> suspended
                PCGameStatus.destroying -> destroying
                // UNRECOGNIZED is what protobuf yields for a number this enum does not know, so it
                // folds into unknown.
                PCGameStatus.UNRECOGNIZED -> unknown
            }
        }
    }

    fun toProtobuf(): PCGameStatus {
        return when(this) {
            unknown -> PCGameStatus.sunknown
            playing-> PCGameStatus.playing
            completed -> PCGameStatus.completed
            interrupting -> PCGameStatus.interrupting
            suspended -> PCGameStatus.suspended
            destroying -> PCGameStatus.destroying
        }
    }

    val gameIsInProgress : Boolean
        get() = this == playing

    val gameIsSuspended : Boolean
        get() = this == suspended

    val gameIsCompleted : Boolean
        get() = this == completed

}
