/*
 * Tracks online games through a processing status: rows are inserted and updated, and rows whose
 * onlineGameHasEnded value matches a given status can be marked 'processed'. Processed rows can
 * then be deleted, and the remaining rows read back.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.OnlineGamePlayed

@Dao
interface OnlineGamePlayedDao {
    /**
     * Default conflict handling aborts on a duplicate primary key.
     */
    @Insert
    fun insert(match: OnlineGamePlayed)

    @Update
    fun update(match: OnlineGamePlayed)

    @Query("DELETE FROM onlinegameplayed WHERE matchProcessingStatus = 'processed'")
    fun deleteAllOnlineGamePlayerInProcessedStatus()

    /**
     * Only rows whose onlineGameHasEnded equals the argument change; all others keep their current
     * processing status.
     */
    @Query("UPDATE onlinegameplayed SET matchProcessingStatus = 'processed' " +
            "WHERE onlineGameHasEnded = :status")
    fun markAllOnlineGamePlayedInAKnownStatusAsProcessed(
        status: String
    )

    /**
     * Rows with a null matchProcessingStatus fail the != test and are not returned.
     */
    @Query("SELECT * FROM onlinegameplayed " +
            "WHERE matchProcessingStatus != 'processed'")
    fun allUnprocessedOnlineGamePlayed(): List<OnlineGamePlayed>

    @Query("SELECT * FROM onlinegameplayed " +
            "WHERE matchID = :matchID")
    fun getByMatchID(matchID: String): List<OnlineGamePlayed>

    /**
     * Passes the completed status string from OnlineGamePlayed.GameStatus to the bulk update.
     */
    fun markAllCompletedOnlineGamePlayedAsProcessed() {
        markAllOnlineGamePlayedInAKnownStatusAsProcessed(
            OnlineGamePlayed.GameStatus.completed.status
        )
    }
}
