/*
 * Records one player's ID, alias and seat index, along with flags for the invite, suspend, resume
 * and abandon exchanges and the ID of whoever abandoned. Every field has a default: index starts
 * at -1 and abandonerPlayerID at null. A player can therefore be built empty and updated step by
 * step.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel

data class RemotePlayer(
    var playerID: String = "",
    var automa: Boolean = false,
    var alias: String = "",
    var index: Int = -1,
    var invited: Boolean = false,
    var acceptedInvite: Boolean = false,
    var refusedInvite: Boolean = false,
    var suspended: Boolean = false,
    var askedToSuspend: Boolean = false,
    var refusedToSuspend: Boolean = false,
    var askedToResumeFromSuspension: Boolean = false,
    var refusedToResumeFromSuspension: Boolean = false,
    var abandoned: Boolean = false,
    var abandonerPlayerID: String? = null
) {
    /**
     * Builds the text from a raw string, so the output keeps these line breaks and indentation and
     * begins with a newline.
     */
    override fun toString(): String {
        return """
                playerID=$playerID
                automa=$automa
                alias=$alias
                index=$index
                acceptedInvite=$acceptedInvite
                refusedInvite=$refusedInvite
                suspended=$suspended
                askedToSuspend=$askedToSuspend
                refusedToSuspend=$refusedToSuspend
                askedToResumeFromSuspension=$askedToResumeFromSuspension
                refusedToResumeFromSuspension=$refusedToResumeFromSuspension
                abandoned=$abandoned
                abandonerPlayerID=$abandonerPlayerID"
            """
    }
}
