/*
 * Room DAO for saved games, stored at most once per owner, mode and type by the composite key.
 * Both loads return a list holding zero or one row, so an empty list means nothing is saved.
 */
package com.telvezo.android.cards.persistence.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvezo.android.cards.persistence.room.entities.PersistedGame

@Dao
interface PersistenceModelPersistedGameDao {

	/**
	 * Matches a row whose status equals either given status; LIMIT 1 only caps the result.
	 */
	@Query("SELECT * FROM game WHERE owner = :owner AND game_mode = :gameMode AND game_type = :gameType AND (game_status = :suspendedStatus OR game_status = :playingStatus) ORDER BY upsert_date ASC LIMIT 1")
	fun loadEventualPersistedGame(owner: String, gameMode: String, gameType: String, suspendedStatus: String, playingStatus: String): List<PersistedGame>

	/**
	 * Same lookup with the status fixed to the literal INITIALIZED.
	 */
	@Query("SELECT * FROM game WHERE owner = :owner AND game_mode = :gameMode AND game_type = :gameType AND game_status = 'INITIALIZED' ORDER BY upsert_date ASC LIMIT 1")
	fun loadEventualPersistedGame(owner: String, gameMode: String, gameType: String): List<PersistedGame>

	/**
	 * REPLACE turns an insert over an existing key into an overwrite.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(game: PersistedGame)

	/**
	 * Matches by primary key, so it changes nothing when no saved row exists.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun update(game: PersistedGame)

	@Delete
	fun delete(game: PersistedGame)

}
