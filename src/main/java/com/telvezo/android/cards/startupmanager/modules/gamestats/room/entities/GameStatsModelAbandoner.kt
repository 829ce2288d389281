/*
 * One abandon event; the composite key allows each player only one row per match.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities

import androidx.room.Entity

@Entity(primaryKeys = ["matchID", "abandonerPlayerID"])
data class GameStatsModelAbandoner(
    var abandonerPlayerID: String,
    var abandonTime: Long?,
    var thisDevicePlayerID: String,
    var matchID: String
)
