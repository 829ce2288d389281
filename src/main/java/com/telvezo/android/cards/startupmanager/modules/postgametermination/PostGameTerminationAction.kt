/*
 * Declares one step that receives a game session ID, an optional game and two continuation
 * callbacks.
 */
package com.telvezo.android.cards.startupmanager.modules.postgametermination

import com.telvezo.android.cards.gameengine.gamemodel.CGame

interface PostGameTerminationAction {
	fun executeIfNecessary(gameSessionID: String, game: CGame?, then: () -> Unit, thenButUserWillNevverSeeIt: () -> Unit)
}
