/*
 * Startup module that reports ready as soon as setup runs and lists the settings and constants
 * modules as dependencies. Afterwards it answers purchase questions from shared Settings and
 * ModConstants values, with hidePurchaseInterface combining the ads-off answer from
 * turnOffAllAdsPurchased with a local flag.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.ModSettings
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.inapp_turnOffAllAdsPurchased_paymentTransactionState
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaAdsAlwaysVisible
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaPlayerID

object ModPurchasesChecker:StartupModule {

	const val name = "ModPurchasesChecker"

	private val DEBUG_TAG = name


	override fun setup(mode: SetupMode) {
		notifyModuleReady(this)
	}


	override fun name() = name
	override fun dependsOnModules(): List<String> {
		return listOf(ModSettings.name, ModConstants.name)
	}
	override fun reloadsPeriodicallyAfterTimeout(): Long? = null
	override fun reloadWhenApplicationWillEnterForeground() = false
	override fun ancestorReady(ancestor: StartupModule) { }
	override fun ancestorNotReady(ancestor: StartupModule) { }
	override fun willCallNotifyModuleReady() { }
	override fun willCallNotifyModuleNotReady() { }


	/**
	 * Writing 0 is what turnOffAllAdsPurchased treats as purchased.
	 */
	fun purchasesCompletedSetTurnOffAllAdsPurchased() {
		Settings.inapp_turnOffAllAdsPurchased_paymentTransactionState = 0
	}


	/**
	 * Only ever set to true, so once set the purchase interface stays hidden for this object's
	 * lifetime.
	 */
	private var impossibleToLoadPurchaseProductsHidePurchaseInterface  = false
	fun setImpossibleToLoadPurchaseProductsHidePurchaseInterface() {
		impossibleToLoadPurchaseProductsHidePurchaseInterface = true
	}

	fun hidePurchaseInterface(): Boolean {
		return turnOffAllAdsPurchased() || impossibleToLoadPurchaseProductsHidePurchaseInterface
	}

	fun turnOffAllAdsPurchased():Boolean {

		// Force-true is checked first, so it wins if both overrides are set.
		if (ModConstants.debugOverrideForce_turnOffAllAdsPurchased_toTrue) return true
		if (ModConstants.debugOverrideForce_turnOffAllAdsPurchased_toFalse) return false

		// A NullPointerException here skips the ads-always-visible check and falls through to the
		// stored state.
		try {
			if (Settings.scribaAdsAlwaysVisible &&
				(ModLoginPlayerOnTelvezoServer.playerID == Settings.scribaPlayerID ||
				 ModLoginPlayerOnTelvezoServer.playerID == ModConstants.debugArithmeticPedestal57PlayerID )) return false } catch (_: NullPointerException) {}
		// Equivalent to state == 0: state 0 yields true, and any other value, such as 2, yields
		// false.
		return !(Settings.inapp_turnOffAllAdsPurchased_paymentTransactionState != 0)
	}

}
