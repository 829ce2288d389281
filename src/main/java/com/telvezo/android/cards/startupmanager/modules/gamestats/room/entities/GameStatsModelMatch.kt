/*
 * Holds one match's statistics row and protects it with a checksum: assignChecksum stores the
 * computed value, and hasValidChecksum recomputes it later and compares. The string being summed
 * includes published but not publishing or checksum, so toggling publishing leaves the checksum
 * valid.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvezo.android.cards.utils.isAscii

@Entity
data class GameStatsModelMatch(
    @PrimaryKey var matchID: String,
    var cheating: Boolean,
    var checksum: String?,
    var eastPlayerID: String?,
    var endTime: Long?,
    var gameID: String?,
    var gameMode: String?,
    var gameType: String?,
    var northPlayerID: String?,
    var published: Boolean,
    var publishing: Boolean,
    var result: String?,
    var points: Int,
    var southPlayerID: String?,
    var southPlayerStrength: Float,
    var startTime: Long?,
    var westPlayerID: String?
) {
    // Sum of the ASCII character codes of all fields joined with '-'.
    private fun calculatedChecksum(): String {
        // A Double keeps the sum from overflowing Int, and toString gives values such as "195.0"
        // for "ab" (97+98).
        var asciiSum = 0.0
        "${
            cheating}-${
            eastPlayerID ?: ""}-${
            endTime!!}-${
            gameID!!}-${
            gameMode!!}-${
            gameType!!}-${
            northPlayerID ?: ""}-${
            published}-${
            result!!}-${
            southPlayerID!!}-${
            southPlayerStrength}-${
            startTime!!}-${
            westPlayerID ?: ""}-${
            points}-$matchID".forEach { asciiChar ->
            if (asciiChar.isAscii()) {
                asciiSum += asciiChar.code.toDouble()
            }
        }
        // Throws NullPointerException if endTime, gameID, gameMode, gameType, result,
        // southPlayerID or startTime is null.
        return asciiSum.toString()
    }

    fun assignChecksum() {
        checksum = calculatedChecksum()
    }

    fun hasValidChecksum(): Boolean {
        // Returns false when no checksum was ever assigned.
        return checksum != null && calculatedChecksum() == checksum
    }
}
