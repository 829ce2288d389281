/*
 * Resumes an online match by registering this singleton as a game observer and asking GameManager
 * to attach to the remote match. The next game change unregisters it and posts the stored success
 * callback to the main thread. An attach failure unregisters it and calls the failure callback.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameObserver
import com.telvezo.android.cards.gameengine.gamemodel.startObservingEventualGameChanges
import com.telvezo.android.cards.gameengine.gamemodel.stopObservingEventualGameChanges
import com.telvezo.android.cards.utils.ologOnlineGame

object ONMOnlineGameResumer : CGameObserver {

    fun resumeOnlineGameMatch(remoteMatchID: String, resumeSuccessUnlocked: () -> Unit, resumeFailureUnlocked: () -> Unit) {
        startObservingEventualGameChanges(this)
        this._successCompletion = resumeSuccessUnlocked
        // The attach success lambda is empty, so success is signalled only through
        // eventualGameDidChange.
        GameManager.attachToExistingOnlineGame(remoteMatchID, {}, {
            stopObservingEventualGameChanges(this)
            resumeFailureUnlocked()
        })
    }

    /**
     * This is shared singleton state, so a second resume before the first completes overwrites
     * this callback.
     */
    private var _successCompletion = { }

    override fun uniqueName(): String = "ONMOnlineGameResumer"

    override fun eventualGameDidChange(caller: String) {
        ologOnlineGame("ONMOnlineGameResumer.eventualGameDidChange from caller=" + caller)
        // Unregistering here keeps later game changes from running the success callback again.
        stopObservingEventualGameChanges(this)
        // Success completion runs on the main thread
        Handler(Looper.getMainLooper()).post {
            _successCompletion()
        }
    }
}
