/*
 * Room DAO that reads and writes key/value setting rows grouped by owner, game mode and game type.
 */
package com.telvezo.android.cards.persistence.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvezo.android.cards.persistence.room.entities.PersistedSetting

@Dao
interface PersistenceModelPersistedSettingDao {

    /**
     * Returns every key stored for that triple, or an empty list.
     */
    @Query("SELECT * FROM setting WHERE owner = :owner AND game_mode = :gameMode AND game_type = :gameType")
    fun loadEventualPersistedSettings(owner: String, gameMode: String, gameType: String): List<PersistedSetting>

    /**
     * REPLACE overwrites the value already stored under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(setting: PersistedSetting)

}
