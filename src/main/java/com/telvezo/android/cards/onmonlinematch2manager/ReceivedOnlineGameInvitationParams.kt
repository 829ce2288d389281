/*
 * Holds the details of a received online game invitation and turns them into one line of text and
 * back. toString writes the eight fields in constructor order, separated by the pound sign
 * character. fromString splits on that character and rebuilds the object in the same order, so any
 * field that is added or moved must change both methods.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import java.util.Date

data class ReceivedOnlineGameInvitationParams
constructor(
        val applicationWasInForeground: Boolean,
        val remoteMatchID: String,
        val gameType: String,
        val inviterAlias: String,
        val invitationsAcceptedTillTime:Date,
        val localizedAlertTitleKey:String,
        val localizedAlertMessageKey:String,
        val playersCount:Int
){
    // This text is the stored format that fromString reads, not only a debug view. The date is
    // written as epoch milliseconds, so a Date with time 1700 becomes "1700". A string field that
    // contains the separator would add parts and shift every later field when the text is read.
    override fun toString(): String {
        return applicationWasInForeground.toString() +
            "\u00A3" + remoteMatchID +
            "\u00A3" + gameType +
            "\u00A3" + inviterAlias +
            "\u00A3" + invitationsAcceptedTillTime.time.toString() +
            "\u00A3" + localizedAlertTitleKey +
            "\u00A3" + localizedAlertMessageKey +
            "\u00A3" + playersCount.toString()
    }

    // Compares all eight fields one by one, giving the same result a data class would; the two
    // Dates are equal when their millisecond times match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReceivedOnlineGameInvitationParams) return false

        if (this.applicationWasInForeground != other.applicationWasInForeground) return false
        if (this.remoteMatchID != other.remoteMatchID) return false
        if (this.gameType != other.gameType) return false
        if (this.inviterAlias != other.inviterAlias) return false
        if (this.invitationsAcceptedTillTime != other.invitationsAcceptedTillTime) return false
        if (this.localizedAlertTitleKey != other.localizedAlertTitleKey) return false
        if (this.localizedAlertMessageKey != other.localizedAlertMessageKey) return false
        if (this.playersCount != other.playersCount) return false

        return true
    }

    // Folds each field's hash with the multiplier 31, in the same field order as equals, so equal
    // objects give equal hashes.
    override fun hashCode(): Int {
        var result = applicationWasInForeground.hashCode()
        result = 31 * result + remoteMatchID.hashCode()
        result = 31 * result + gameType.hashCode()
        result = 31 * result + inviterAlias.hashCode()
        result = 31 * result + invitationsAcceptedTillTime.hashCode()
        result = 31 * result + localizedAlertTitleKey.hashCode()
        result = 31 * result + localizedAlertMessageKey.hashCode()
        result = 31 * result + playersCount.hashCode()
        return result
    }

    companion object {
        /**
         * Expects at least eight parts: fewer throws an index error and extra parts are ignored,
         * while a non-numeric date or player count throws NumberFormatException.
         */
        fun fromString(string: String): ReceivedOnlineGameInvitationParams {
            val splitString = string.split("\u00A3")

            // Only "true", in any letter case, gives true; any other text gives false rather than
            // an error.
            val applicationWasInForeground = splitString[0].toBoolean()
            val remoteMatchID = splitString[1]
            val gameType = splitString[2]
            val inviterAlias = splitString[3]
            val invitationsAcceptedTillTime = Date(splitString[4].toLong())
            val localizedAlertTitleKey = splitString[5]
            val localizedAlertMessageKey = splitString[6]
            val playersCount = splitString[7].toInt()

            return ReceivedOnlineGameInvitationParams(
                applicationWasInForeground,
                remoteMatchID,
                gameType,
                inviterAlias,
                invitationsAcceptedTillTime,
                localizedAlertTitleKey,
                localizedAlertMessageKey,
                playersCount
            )
        }
    }
}
