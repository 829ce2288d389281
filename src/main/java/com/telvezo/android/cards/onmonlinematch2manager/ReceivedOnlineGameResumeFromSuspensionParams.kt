/*
 * Holds the details of a received request to resume a suspended online game and turns them into
 * one line of text and back. toString writes the six fields in constructor order, separated by the
 * pound sign character. fromString splits on that character in the same order, so any field that
 * is added or moved must change both methods.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import java.util.Date

data class ReceivedOnlineGameResumeFromSuspensionParams
constructor(
    val applicationWasInForeground: Boolean,
    val remoteMatchID: String,
    val unsuspenderAlias: String,
    val resumeFromSuspensionAcceptedTillTime:Date,
    val localizedAlertTitleKey:String,
    val localizedAlertMessageKey:String
){
    // This is the stored format that fromString reads. The deadline is written as epoch
    // milliseconds. No string field may contain the separator, or reading shifts the later fields.
    override fun toString(): String {
        return applicationWasInForeground.toString() +
            "\u00A3" + remoteMatchID +
            "\u00A3" + unsuspenderAlias +
            "\u00A3" + resumeFromSuspensionAcceptedTillTime.time.toString() +
            "\u00A3" + localizedAlertTitleKey +
            "\u00A3" + localizedAlertMessageKey
    }

    // Checks all six fields one by one; the Dates count as equal when their millisecond times
    // match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReceivedOnlineGameResumeFromSuspensionParams) return false

        if (this.applicationWasInForeground != other.applicationWasInForeground) return false
        if (this.remoteMatchID != other.remoteMatchID) return false
        if (this.unsuspenderAlias != other.unsuspenderAlias) return false
        if (this.resumeFromSuspensionAcceptedTillTime != other.resumeFromSuspensionAcceptedTillTime) return false
        if (this.localizedAlertTitleKey != other.localizedAlertTitleKey) return false
        if (this.localizedAlertMessageKey != other.localizedAlertMessageKey) return false

        return true
    }

    // Uses the same 31-based fold over the same field order as equals, so equal objects hash
    // alike.
    override fun hashCode(): Int {
        var result = applicationWasInForeground.hashCode()
        result = 31 * result + remoteMatchID.hashCode()
        result = 31 * result + unsuspenderAlias.hashCode()
        result = 31 * result + resumeFromSuspensionAcceptedTillTime.hashCode()
        result = 31 * result + localizedAlertTitleKey.hashCode()
        result = 31 * result + localizedAlertMessageKey.hashCode()
        return result
    }

    companion object {
        /**
         * Needs at least six parts, or an index error is thrown. A non-numeric deadline throws
         * NumberFormatException, and the first part gives true only for "true" in any letter case.
         */
        fun fromString(string: String): ReceivedOnlineGameResumeFromSuspensionParams {

            val splitString = string.split("\u00A3")

            val applicationWasInForeground = splitString[0].toBoolean()
            val remoteMatchID = splitString[1]
            val unsuspenderAlias = splitString[2]
            val resumeFromSuspensionAcceptedTillTime = Date(splitString[3].toLong())
            val localizedAlertTitleKey = splitString[4]
            val localizedAlertMessageKey = splitString[5]

            return ReceivedOnlineGameResumeFromSuspensionParams(
                applicationWasInForeground,
                remoteMatchID,
                unsuspenderAlias,
                resumeFromSuspensionAcceptedTillTime,
                localizedAlertTitleKey,
                localizedAlertMessageKey
            )
        }
    }
}
