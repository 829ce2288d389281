/*
 * Minimal startup module with no dependencies that reports itself ready as soon as setup runs,
 * ignores ancestor and readiness callbacks, and asks for no periodic or foreground reload.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady

object ModTemplate:StartupModule {

	const val name = "ModTemplate"

	private val DEBUG_TAG = name


	override fun setup(mode: SetupMode) {
		// Nothing to load, so readiness is reported synchronously within setup.
		notifyModuleReady(this)
	}


	override fun reloadsPeriodicallyAfterTimeout(): Long? = null
	override fun reloadWhenApplicationWillEnterForeground() = false
	override fun ancestorNotReady(ancestor: StartupModule) { }
	override fun ancestorReady(ancestor: StartupModule) { }
	override fun willCallNotifyModuleReady() { }
	override fun willCallNotifyModuleNotReady() { }


	override fun name() = name

	override fun dependsOnModules() = emptyList<String>()

}
