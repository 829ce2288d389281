/*
 * Wraps Settings as a startup module that depends on ModConstants. setup loads the settings
 * synchronously and only then reports ready. If an ancestor is not ready, this module reports not
 * ready too. The module never reloads on entering the foreground or on a timer.
 */
package com.telvezo.android.cards.startupmanager.modules.settings

import android.util.Log
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleNotReady
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings

object ModSettings : StartupModule {
	private val DEBUG_TAG get() = "ModSettings"
	const val name: String = "ModSettings"

	override fun willCallNotifyModuleReady() {
	}

	override fun willCallNotifyModuleNotReady() {
	}

	override fun setup(mode: SetupMode) {
		Settings.setup()
		notifyModuleReady(this)
	}
	override fun ancestorNotReady(ancestor: StartupModule) {
		Log.d(DEBUG_TAG, "ancestorNotReady()")
		notifyModuleNotReady(this)
	}
	override fun name(): String {
		Log.d(DEBUG_TAG, "name()")
		return name
	}
	override fun dependsOnModules(): List<String> {
		Log.d(DEBUG_TAG, "dependsOnModules()")
		// The listed string must match the name() of the module this one depends on.
		return arrayListOf("ModConstants")
	}
	override fun ancestorReady(ancestor: StartupModule) {
	}
	override fun reloadWhenApplicationWillEnterForeground(): Boolean {
		return false
	}

	/**
	 * Returning null means no periodic reload.
	 */
	override fun reloadsPeriodicallyAfterTimeout(): Long? {
		return null
	}
}
