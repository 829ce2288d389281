/*
 * Maps the server's one-letter match status codes to enum constants, and turns each constant into
 * a game-engine status or a localized label.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.utils.localized

enum class OnlineMatchStatus(val status: String) {
    matching(status = "M"),
    completed(status = "C"),
    playing(status = "P"),
    suspended(status = "S"),
    deleted(status = "D");


    companion object {
        /**
         * Returns the first constant whose code equals the input; an unknown code such as "X"
         * makes first throw NoSuchElementException rather than return a default.
         */
        fun fromString(status: String): OnlineMatchStatus {
            return OnlineMatchStatus.values().first { it.status == status }
        }
    }

    /**
     * The mapping is many-to-one: matching and playing both become playing, and completed and
     * deleted both become completed, so the engine status cannot be turned back into this enum.
     */
    fun convertToCGameStatus(): CGameStatus {
        return when (this) {
            matching -> CGameStatus.playing
            playing -> CGameStatus.playing
            completed -> CGameStatus.completed
            suspended -> CGameStatus.suspended
            deleted -> CGameStatus.completed
        }
    }

    /**
     * Compares the code strings rather than the constants, so Kotlin requires the else branch;
     * each constant matches its own code before reaching it.
     */
    fun getLocalizeDescription(): String {
        return when (this.status) {
            matching.status -> localized(R.string.onlineMatchStatus_Matching)
            completed.status -> localized(R.string.onlineMatchStatus_Completed)
            playing.status -> localized(R.string.onlineMatchStatus_InProgress)
            suspended.status -> localized(R.string.onlineMatchStatus_Suspended)
            deleted.status -> localized(R.string.onlineMatchStatus_Eliminated)
            else -> ""
        }
    }
}
