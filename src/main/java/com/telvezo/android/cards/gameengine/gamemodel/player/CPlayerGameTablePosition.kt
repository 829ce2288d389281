/*
 * Defines the four seats at the card table, each carrying its name as a string, and converts them
 * to and from the protobuf enum PCPlayerGameTablePosition. toProtobuf and fromProtobuf match case
 * by case, so each undoes the other for the four seats. fromProtobuf stops with onmFatalError on
 * UNRECOGNIZED.
 */
package com.telvezo.android.cards.gameengine.gamemodel.player

import com.telvezo.android.cards.gameengine.gamemodel.PCPlayerGameTablePosition
import com.telvezo.android.cards.utils.onmFatalError

enum class CPlayerGameTablePosition(val position: String) {
    south(position = "south"),
    west(position = "west"),
    north(position = "north"),
    east(position = "east");

    /**
     * Fixed seat index going round the table: south 0, west 1, north 2, east 3. It is spelled out
     * here, so reordering the constants would not change it.
     */
    val clockWiseOrder: Int get() {
        return when (this) {
            south -> 0
            west -> 1
            north -> 2
            east -> 3
        }
    }

    fun toProtobuf(): PCPlayerGameTablePosition {
        return when (this) {
            south -> PCPlayerGameTablePosition.south
            west -> PCPlayerGameTablePosition.west
            north -> PCPlayerGameTablePosition.north
            east -> PCPlayerGameTablePosition.east
        }
    }

    companion object {
        fun fromProtobuf(input: PCPlayerGameTablePosition): CPlayerGameTablePosition {
            return when (input) {
                PCPlayerGameTablePosition.south -> south
                PCPlayerGameTablePosition.west -> west
                PCPlayerGameTablePosition.north -> north
                PCPlayerGameTablePosition.east -> east
                PCPlayerGameTablePosition.UNRECOGNIZED ->
                    onmFatalError("unexpected execution path")
            }
        }
    }
}
