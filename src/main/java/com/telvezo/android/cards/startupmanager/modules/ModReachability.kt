/*
 * Startup module whose readiness follows the device's default network. Setup registers a callback
 * that reports ready when a default network becomes available and not ready when it is lost,
 * without notifying during setup itself. The other helpers query the current active network
 * directly and gate work on it, showing an error alert when it is unreachable.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleNotReady
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.utils.localized

object ModReachability:StartupModule {

	const val name = "ModReachability"

	private val DEBUG_TAG = name
	override fun name() = name
	override fun dependsOnModules() = listOf(ModConstants.name)

	override fun setup(mode: SetupMode) {
		val cb = object :ConnectivityManager.NetworkCallback() {
			override fun onAvailable(network: Network) {
				Log.e(DEBUG_TAG, "The default network is now: $network")
				// Inside the anonymous callback, this would be the callback, so the module object
				// is named explicitly.
				notifyModuleReady(ModReachability)
			}

			override fun onLost(network: Network) {
				Log.e(
					DEBUG_TAG,
					"The application no longer has a default network. The last default network was $network"
				)
				notifyModuleNotReady(ModReachability)
			}

			override fun onCapabilitiesChanged(
				network: Network,
				networkCapabilities: NetworkCapabilities
			) {
				Log.e(DEBUG_TAG, "The default network changed capabilities: $networkCapabilities")
			}

			override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
				Log.e(DEBUG_TAG, "The default network changed link properties: $linkProperties")
			}
		}

		// Readiness is reported later through this callback; setup itself returns without
		// notifying.
		connectivityManager().registerDefaultNetworkCallback(cb)
	}
	override fun reloadsPeriodicallyAfterTimeout(): Long? = null
	override fun reloadWhenApplicationWillEnterForeground() = false
	override fun ancestorNotReady(ancestor: StartupModule) {}
	override fun willCallNotifyModuleReady() { }
	override fun willCallNotifyModuleNotReady() { }
	override fun ancestorReady(ancestor: StartupModule) {}



	/**
	 * Looked up from App.context on every call rather than stored.
	 */
	private fun connectivityManager(): ConnectivityManager {
		val connectivityManager =
			App.context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

		return connectivityManager
	}

	fun isNetworkReacheable(): Boolean {
		val aninfo = connectivityManager().activeNetworkInfo
		// No active network gives null and so false; a network that is still connecting already
		// counts as reachable.
		return aninfo != null && aninfo.isConnectedOrConnecting
	}


	fun networkIsReachable() =	isNetworkReacheable()
	fun networkNotReachable()  = !isNetworkReacheable()

	fun proceedIfNetworkIsReachable(executingIfSuccess: () -> Unit, executingIfFailed: () -> Unit = {}) {
		if (networkNotReachable()) {
			// The failure callback runs before the alert is shown; by default it does nothing.
			executingIfFailed()
			ErrorAlert.show(localized(R.string.NetworkIsNotReacheableMessage))
		} else {
			executingIfSuccess()
		}
	}

}
