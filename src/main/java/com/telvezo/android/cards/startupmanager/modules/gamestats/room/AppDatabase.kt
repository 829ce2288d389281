/*
 * Declares the Room database that stores match statistics, abandon records and online game records
 * as three tables, and provides one DAO per table; Room generates the implementation, so callers
 * get these DAOs from a built instance.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room

import androidx.room.Database
import androidx.room.RoomDatabase

import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelAbandonerDao
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelMatchDao
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.OnlineGamePlayedDao
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelAbandoner
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelMatch
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.OnlineGamePlayed

/**
 * Schema version is 1, so any change to the three entities' columns needs a higher version here,
 * or Room rejects the existing database file.
 */
@Database(
    entities = [ GameStatsModelMatch::class, GameStatsModelAbandoner::class, OnlineGamePlayed::class ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun gameStatsModelMatchDao() : GameStatsModelMatchDao
    abstract fun gameStatsModelAbandonerDao() : GameStatsModelAbandonerDao
    abstract fun onlineGamePlayedDao() : OnlineGamePlayedDao
}
