package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.utils.ologOnlineGame

/** Chiamato dal gestore manager del ping in caso di successo
 * @param waitingForPlayerIDToPlay ID del giocatore di cui si attende la giocata */
internal object ExecutePingSuccessCompletion: (String) -> Unit {
    override fun invoke(waitingForPlayerIDToPlay: String) {
        ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO successCompletion")
        // A success clears the failure flag and counts one server call before the awaited player
        // ID is passed on.
        ONMOnlineMatch2Manager.pingerTimeoutInfos?.also { it.lastPingCalledFailed = false }
        // pingerTimeoutInfos must be set by now, or this throws.
        ONMOnlineMatch2Manager.pingerTimeoutInfos!!.serverCallsCount = ONMOnlineMatch2Manager.pingerTimeoutInfos!!.serverCallsCount + 1
        ONMOnlineMatch2Manager.startPingerPingSucceded(waitingForPlayerIDToPlay)
    }

}
