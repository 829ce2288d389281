package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.utils.ologOnlineGame

/**
 * Funzione da richiamare quando si verifica un errore nell'eseguire le chiamate di ping
 * @param retryCount Numero di tentativi di ping
 */
internal class ExecutePingRetryRunnable(
    private val retryCount: Int,
    private val remoteMatchID: String
) : Runnable {
    override fun run() {
        // pingerTimeoutInfos must be non-null. Each run counts one retry.
        ONMOnlineMatch2Manager.pingerTimeoutInfos!!.retriedPingsCount =
            ONMOnlineMatch2Manager.pingerTimeoutInfos!!.retriedPingsCount + 1
        // The next ping carries retryCount plus one, so a runnable built with 2 pings with 3.
        ONMOnlineMatch2Manager.startPingerExecutePingIfNecessary(
            remoteMatchID,
            retryCount + 1
        )
        ologOnlineGame("ONMOnlineMatch2Manager.executePing ESEGUO failureCompletion WILL RETRY retryCount=${retryCount + 1}")
    }
}
