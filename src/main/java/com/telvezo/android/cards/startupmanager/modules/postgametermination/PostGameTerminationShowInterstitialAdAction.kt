package com.telvezo.android.cards.startupmanager.modules.postgametermination

import android.util.Log
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements

private const val TAG = "PostGameTerminationShowInterstitialAdAction"

object PostGameTerminationShowInterstitialAdAction : PostGameTerminationAction {
	override fun executeIfNecessary(caller: String, completedGame: CGame?, executedCompletion: () -> Unit, notExecutedCompletion: () -> Unit) {
		Log.d(TAG, "caller=$caller")
		// executedCompletion goes to the ad module; notExecutedCompletion runs here only when that
		// call reports nothing was presented.
		if (!ModAdvertisements.presentedInterstitialAdIfPossibleAndNecessary(executedCompletion)) {
			notExecutedCompletion()
		}
	}
}
