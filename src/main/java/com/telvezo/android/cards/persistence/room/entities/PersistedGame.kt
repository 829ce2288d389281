package com.telvezo.android.cards.persistence.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Entity for Game persisted instances.
 */
@Entity(tableName = "game", primaryKeys = ["owner", "game_mode", "game_type"])
data class PersistedGame(

	@ColumnInfo(name = "owner")
	var owner: String,

	@ColumnInfo(name = "game_mode")
	var gameMode: String,

	@ColumnInfo(name = "game_type")
	var gameType: String,

	@ColumnInfo(name = "upsert_date")
	var upsertDate: Long,

	@ColumnInfo(name = "game_status")
	var gameStatus: String,

	@ColumnInfo(name = "game_subtatus")
	var gameSubtatus: String?,

	@ColumnInfo(name = "game_completed_subtatus")
	var gameCompletedSubtatus: String?,

	@ColumnInfo(name = "game_data")
	var gameData: ByteArray

)
