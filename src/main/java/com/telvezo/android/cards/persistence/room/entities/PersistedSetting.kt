/*
 * Room entity for one setting; the four-column key allows one nullable value per key for each
 * owner, mode and type.
 */
package com.telvezo.android.cards.persistence.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "setting", primaryKeys = ["owner", "game_mode", "game_type", "key"])
data class PersistedSetting(

	@ColumnInfo(name = "owner")
	var owner: String,

	@ColumnInfo(name = "game_mode")
	var gameMode: String,

	@ColumnInfo(name = "game_type")
	var gameType: String,

	@ColumnInfo(name = "key")
	var key: String,

	@ColumnInfo(name = "value")
	var value: String?

)
