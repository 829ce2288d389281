/*
 * Queries and maintains per-match statistics rows, using the published and publishing flags to
 * track each match's publishing state and time columns for filtering and pruning. Room stores the
 * Boolean flags as 0 or 1, which the queries compare against.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelMatch

import java.util.Date

@Dao
interface GameStatsModelMatchDao {
    @Query(
        "SELECT * FROM gamestatsmodelmatch " +
        "WHERE matchID == :matchID"
    )
    /**
     * matchID is the primary key, so the list holds at most one row and is empty when the match is
     * unknown.
     */
    fun getMatchByID(matchID: String): List<GameStatsModelMatch>

    @Query("SELECT * FROM gamestatsmodelmatch WHERE publishing == 1")
    fun publishingGameStats(): List<GameStatsModelMatch>

    /**
     * Only rows with both flags at 0 count as unpublished, so rows still publishing are excluded.
     */
    @Query("SELECT * FROM gamestatsmodelmatch WHERE gameID == :gameID AND southPlayerID == :southPlayerID " +
            "AND published == 0 AND publishing == 0")
    fun unpublishedGameStats(gameID: String, southPlayerID: String): List<GameStatsModelMatch>

    @Query("SELECT * FROM gamestatsmodelmatch WHERE endTime >= :date")
    fun gameStatsForGameWithEndingTimeGreaterEqualeThan(date: Long): List<GameStatsModelMatch>

    /**
     * A row matches if the given ID sits in any of the four seats.
     */
    @Query("SELECT * FROM gamestatsmodelmatch WHERE eastPlayerID == :notYetLoggedHumanPlayerID OR " +
            "southPlayerID == :notYetLoggedHumanPlayerID OR " +
            "westPlayerID == :notYetLoggedHumanPlayerID OR " +
            "northPlayerID == :notYetLoggedHumanPlayerID")
    fun gameStatsWithUnassignedPlayerID(notYetLoggedHumanPlayerID: String): List<GameStatsModelMatch>

    /**
     * Rows with a null startTime are never deleted, because the comparison with NULL fails.
     */
    @Query("DELETE FROM gamestatsmodelmatch WHERE startTime <= :date")
    fun deleteAllOlderThanDate(date: Long)

    suspend fun deleteAllOlderThanOneYearAgo() {
        // The cutoff is 365*24*60*60*1000 = 31,536,000,000 ms before now, ignoring leap days; the
        // Long literals keep that product from overflowing Int.
        deleteAllOlderThanDate(Date().time - 365L * 24L * 60L * 60L * 1000L)
    }

    /**
     * Default conflict handling aborts, so inserting an existing matchID throws.
     */
    @Insert
    fun insert(match: GameStatsModelMatch)

    @Update
    fun update(match: GameStatsModelMatch)
}
