/*
 * Runs when the ping handling reports this device's player expelled for timeout: it clears the
 * failed-ping flag, adds one to the expulsion count, stops the pinger if necessary and posts the
 * notice that an automa replaced the player.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.utils.ologOnlineGame

/**
 * Chiamato dal gestore manager del ping quando il giocatore è stato espulso per timeout
 */
internal object ExecutePingExpelledCompletion: () -> Unit{
    override fun invoke() {
        ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO currentPlayerExpelledForTimeout")
        ONMOnlineMatch2Manager.pingerTimeoutInfos?.also { it.lastPingCalledFailed = false }
        ONMOnlineMatch2Manager.pingerTimeoutInfos!!.expelledForTimeoutCount =
            ONMOnlineMatch2Manager.pingerTimeoutInfos!!.expelledForTimeoutCount + 1
        ONMOnlineMatch2Manager.stopPingerIfNecessary()
        ONMOnlineMatch2Manager.postThisDevicePlayerReplacedByAnAutomaNotification()
    }
}
