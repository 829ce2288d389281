/*
 * Room database over the game and setting tables at schema version 1; Room generates the concrete
 * class, and callers reach each table only through its DAO.
 */
package com.telvezo.android.cards.persistence.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedGameDao
import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedSettingDao
import com.telvezo.android.cards.persistence.room.entities.PersistedGame
import com.telvezo.android.cards.persistence.room.entities.PersistedSetting

/**
 * Any change to either entity's columns needs a higher version and a migration, and exportSchema
 * false stops Room writing the schema to a file.
 */
@Database(entities = [PersistedGame::class, PersistedSetting::class], version = 1, exportSchema = false)
abstract class PersistenceDatabase : RoomDatabase () {

	abstract fun persistenceModelPersistedGameDao(): PersistenceModelPersistedGameDao

	abstract fun persistenceModelSettingsDao(): PersistenceModelPersistedSettingDao

}
