/*
 * Maps a stored audience string to one of five tiers and decides whether a player id falls inside
 * a tier, using the id's last character as a 0..9 bucket so each tier covers a fixed share of ids.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaAdsAlwaysVisible
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaPlayerID

enum class AdsAudience( val rawValue:String ) {
    NONE("none"),
    FEW("few"),
    MEDIUM("medium"),
    MANY("many"),
    ALL("all");
    companion object {
        /**
         * Unrecognised strings, including empty ones, fall back to NONE.
         */
        fun build( string:String ):AdsAudience {
            values().forEach { case:AdsAudience ->
                if (case.rawValue ==  string) return case
            }
            return NONE
        }
    }

    // Bucket 0..9 taken from the last digit of the player id; ids not ending in a digit fall into bucket 9
    private fun audienceNumber( playerId:String ):Int {
        val last = playerId.lastOrNull()
        return if ( last?.isDigit() == true ) {
            playerId.last().toString().toInt()
        } else {
            9
        }
    }

    fun isPartOfThisAudience( playerID:String ):Boolean {
        if ( this == ALL ) return true

        // When the always-visible setting is on, the player's own stored id and the debug id
        // belong to every tier, NONE included.
        if ( Settings.scribaAdsAlwaysVisible && (
                    ( playerID == Settings.scribaPlayerID) ||
                            ( playerID == ModConstants.debugArithmeticPedestal57PlayerID )
                    )
            )
        {
            return true
        }
        return when ( this ) {
            NONE -> { false }
            // Thresholds cover buckets 0-1, 0-4 and 0-7; e.g. id "ab7" is in MANY but not MEDIUM,
            // while "abc" (bucket 9) is only in ALL.
            FEW -> audienceNumber(playerID) < 2
            MEDIUM -> audienceNumber(playerID) < 5
            MANY -> audienceNumber(playerID) < 8
            ALL -> { true }
        }
    }
}
