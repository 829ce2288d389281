/*
 * Reads and writes abandon records keyed by match and abandoning player; one query looks at a
 * single player across other matches, the other at a single match across other players.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelAbandoner

@Dao
interface GameStatsModelAbandonerDao {
    /**
     * Rows with a null abandonTime never satisfy the >= comparison, so they are left out.
     */
    @Query(
        "SELECT * FROM gamestatsmodelabandoner " +
        "WHERE abandonerPlayerID == :playerID AND matchID != :matchID AND " +
                "abandonTime >= :since"
    )
    fun otherMatchesAbandonedByPlayerSince(matchID: String, playerID: String,  since: Long)
            : List<GameStatsModelAbandoner>

    @Query(
        "SELECT * FROM gamestatsmodelabandoner " +
        "WHERE matchID == :matchID AND abandonerPlayerID != :playerID"
    )
    fun otherPlayersAbandoningMatch(matchID: String, playerID: String)
            : List<GameStatsModelAbandoner>

    /**
     * With REPLACE, recording the same player abandoning the same match again overwrites the
     * earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(abandooner: GameStatsModelAbandoner)
}
