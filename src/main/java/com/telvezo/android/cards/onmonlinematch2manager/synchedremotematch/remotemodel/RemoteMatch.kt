/*
 * Describes one match's game type, player count, status, first dealer and shuffled card IDs as
 * mutable fields. Every parameter has a default, so a match can be created with no arguments and
 * filled in later.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel

data class RemoteMatch(
    var gameType: String = "",
    var playersCount: Int = -1,
    var status: String = "",
    var substatus: String = "",
    var firstDealerIndex: Int = -1,
    var shuffledCardsIDs: String = "",
    var inviteMatch: Boolean = false
) {
    /**
     * Returns a multi-line raw string with one name=value pair per line, keeping the line breaks
     * and indentation written here.
     */
    override fun toString(): String {
        return """
                gameType=$gameType
                playersCount=$playersCount
                status=$status
                firstDealerIndex=$firstDealerIndex
                shuffledCardsIDs=$shuffledCardsIDs
                inviteMatch=$inviteMatch
            """
    }
}
