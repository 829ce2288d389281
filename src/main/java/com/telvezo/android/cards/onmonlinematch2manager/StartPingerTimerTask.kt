/*
 * A timer task whose every run asks the manager to ping the given remote match if necessary.
 */
package com.telvezo.android.cards.onmonlinematch2manager

class StartPingerTimerTask(
    private val remoteMatchID: String
) : java.util.TimerTask() {

    override fun run() {
        ONMOnlineMatch2Manager.startPingerExecutePingIfNecessary(remoteMatchID)
    }
}
