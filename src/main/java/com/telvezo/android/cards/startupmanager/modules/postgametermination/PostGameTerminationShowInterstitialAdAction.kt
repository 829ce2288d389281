package com.telvezo.android.cards.startupmanager.modules.postgametermination

import android.util.Log
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements

private const val TAG = "PostGameTerminationShowInterstitialAdAction"

object PostGameTerminationShowInterstitialAdAction : PostGameTerminationAction {
	override fun executeIfNecessary(gameSessionID: String, game: CGame?, then: () -> Unit, thenButUserWillNevverSeeIt: () -> Unit) {
		Log.d(TAG, "caller=$gameSessionID")
		// then goes to the ad module; thenButUserWillNevverSeeIt runs here only when that
		// call reports nothing was presented.
		if (!ModAdvertisements.presentedInterstitialAdIfPossibleAndNecessary(then)) {
			thenButUserWillNevverSeeIt()
		}
	}
}
