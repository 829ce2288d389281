/*
 * Room entity holding one row per online match, keyed by match ID, with the four seat player IDs,
 * status codes and error and crash flags. The nested enums pair each status with a one-letter
 * code, and the helper checks whether the three seats other than south hold no human player.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvezo.android.cards.startupmanager.modules.ModConstants

@Entity(tableName = "onlineGamePlayed")
data class OnlineGamePlayed
(
    var gameStatus: String?,
    var startDate: Long?,
    @PrimaryKey var matchID: String,
    var gameType: String?,
    var seriousErrorReason: String?,
    var southPlayerID: String,
    var northPlayerID: String?,
    var eastPlayerID: String?,
    var westPlayerID: String?,
    var processed: Boolean,
    var seriousErrorOccurred: Boolean,
    var crashStatus: String?
)
{

    enum class CrashStatus(val status: String) { unknown("u"), crashed("t"), notCrashed("f") }

    enum class GameStatus(val status: String) { inProgress("p"), completed("c") }

    // Only north, east and west are checked; south is never examined. The result is true only when
    // each of the three seats is null or its ID begins with the automa or abandoned prefix.
    fun allAdversairesAreAutomas(): Boolean {
        // a seat counts when it is empty, played by an automa or abandoned
        fun notAssignedOrAutoma(playerID: String?) = playerID == null || playerID.startsWith(ModConstants.telvezoServer_onlineGame_automaPlayerIDPrefix) || playerID.startsWith(ModConstants.telvezoServer_onlineGame_abandonedPlayerIDPrefix)

        return notAssignedOrAutoma(northPlayerID) && notAssignedOrAutoma(eastPlayerID) && notAssignedOrAutoma(westPlayerID)
    }

}
