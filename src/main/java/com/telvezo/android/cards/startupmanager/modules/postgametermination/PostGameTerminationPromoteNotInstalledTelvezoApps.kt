package com.telvezo.android.cards.startupmanager.modules.postgametermination

import android.util.Log
import com.telvezo.android.cards.gameengine.gamemodel.CGame

private const val TAG = "PostGameTerminationPromoteNotInstalledTelvezoApps"

object PostGameTerminationPromoteNotInstalledTelvezoApps : PostGameTerminationAction {
	override fun executeIfNecessary(caller: String, completedGame: CGame?, executedCompletion: () -> Unit, notExecutedCompletion: () -> Unit) {
		/* yet not implemented */
		Log.d(TAG, "caller=$caller")
		// Reports not executed on every call, so the caller's not-executed path always runs.
		notExecutedCompletion()
	}
}
