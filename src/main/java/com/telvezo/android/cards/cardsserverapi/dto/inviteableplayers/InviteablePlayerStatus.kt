/*
 * Named states for one-letter player status codes.
 */
package com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers

enum class InviteablePlayerStatus(val status:String) {
    unknown("U"),
    notInGame("N"),
    inGameNotPlaying("I"),
    inGamePlayingOffline("F"),
    inGamePlayingOnline("O"),
    inGameMatching("M");

    companion object{
        /**
         * first throws NoSuchElementException if no code matches, e.g. "X"; only "U" gives
         * unknown.
         */
        fun fromString(status:String) = InviteablePlayerStatus.values().first {
            it.status == status
        }
    }
}
