/*
 * Implements the step by logging the session ID and always continuing through
 * thenButUserWillNevverSeeIt, so the game and then are never used.
 */
package com.telvezo.android.cards.startupmanager.modules.postgametermination

import android.util.Log
import com.telvezo.android.cards.gameengine.gamemodel.CGame

private const val TAG = "PostGameTerminationPromoteNotInstalledTelvezoApps"

object PostGameTerminationPromoteNotInstalledTelvezoApps : PostGameTerminationAction {
	override fun executeIfNecessary(gameSessionID: String, game: CGame?, then: () -> Unit, thenButUserWillNevverSeeIt: () -> Unit) {
		/* yet not implemented */
		Log.d(TAG, "caller=$gameSessionID")
		thenButUserWillNevverSeeIt()
	}
}
