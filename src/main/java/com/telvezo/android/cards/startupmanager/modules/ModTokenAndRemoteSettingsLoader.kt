package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleNotReady
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.ModSettings
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.olog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ModTokenAndRemoteSettingsLoader:StartupModule {

	const val name = "ModTokenAndRemoteSettingsLoader"

	private val DEBUG_TAG = name
	override fun name() = name
	override fun dependsOnModules() = listOf(ModReachability.name, ModSettings.name, ModConstants.name, ModCardsServer.name)
	/**
	 * 60 * 60 = 3600.
	 */
	override fun reloadsPeriodicallyAfterTimeout(): Long? = 60L*60L
	override fun reloadWhenApplicationWillEnterForeground() = true

	private var networkGoneNeedsReload = false
	/**
	 * Any ancestor becoming ready reruns setup, but only after an ancestor went not ready; the
	 * in-progress guard stops overlapping runs.
	 */
	override fun ancestorReady(ancestor: StartupModule) {
		// reload remote settings automatically
		if (networkGoneNeedsReload) setup(SetupMode.unknown)
	}

	override fun ancestorNotReady(ancestor: StartupModule) {
		// network is gone
		networkGoneNeedsReload = true
	}

	/**
	 * Cleared only in the willCallNotify hooks, so every path out of setup has to end in
	 * notifyModuleReady or notifyModuleNotReady.
	 */
	private var setupAlreadyInProgress = false
	override fun willCallNotifyModuleReady() {
		setupAlreadyInProgress = false
		// The reload flag is cleared only on success, so a failed load is retried on the next
		// ancestor-ready event.
		networkGoneNeedsReload = false
	}

	override fun willCallNotifyModuleNotReady() {
		setupAlreadyInProgress = false
	}


	override fun setup(mode: SetupMode) {

		// if ModTokenAndRemoteSettingsLoader.setup(mode) is already in progress, do not run it again
		if (setupAlreadyInProgress == false) {
			setupAlreadyInProgress = true
		} else {
			return  // return from setup function without doing anything
		}

		// if network is not reachable then abort and try again when network is reacheable again
		if (ModReachability.isNetworkReacheable() == false) {
			notifyModuleNotReady(this)
			return
		}


		// Exceptions thrown in the request coroutine are printed and end setup as not ready.
		val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
			override fun handleException(context: CoroutineContext, exception: Throwable) {
				exception.printStackTrace()
				notifyModuleNotReady(ModTokenAndRemoteSettingsLoader)
			}
		}

		// do the request using a brand new fresh coroutine scope
		CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

			val call = ModCardsServer.tokenAndRemoteSettingsService.loadTokenAndRemoteSettings(
				CurrGame.gameID(),
				ModFirebase.identifierForVendor,
			)

			val tokenAndRemoteSettings = call.body()

			// check call.body() fails
			if (tokenAndRemoteSettings == null) {
				notifyModuleNotReady(ModTokenAndRemoteSettingsLoader)
				return@launch
			}


			// check tokenAndRemoteSettingsService has failed (success is false)
			if (tokenAndRemoteSettings.success == false) {
				notifyModuleNotReady(ModTokenAndRemoteSettingsLoader)
				return@launch
			}

			// copy values for key(s)
			for (el in tokenAndRemoteSettings.gameConfig.remotesettings) {

				olog("${ModTokenAndRemoteSettingsLoader.DEBUG_TAG} key=${el.key} value=${el.value}")
				// Keys missing from Settings.settingsItems are skipped; known keys take the remote
				// value.
				var item = Settings.settingsItems[el.key]
				if (item != null) {
					item.value = el.value
				}
			}

			// Ready is reported only after every remote setting has been copied.
			notifyModuleReady(ModTokenAndRemoteSettingsLoader)
			return@launch
		}
	}

}
