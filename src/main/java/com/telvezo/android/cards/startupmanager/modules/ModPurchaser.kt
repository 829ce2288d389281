/*
 * Configures RevenueCat at startup, reads which products were already bought, and sells the
 * product that turns off all ads. Both the startup read and a completed purchase pass through
 * updatePurchases. That method marks the product as bought in ModPurchasesChecker when the
 * customer's purchased ids include it. Setup reports the module ready whether the read succeeds or
 * fails, so startup is not held up by billing.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.app.Activity
import android.content.Context
import android.util.Log
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Purchases.CustomerInfo
import com.revenuecat.purchases.Purchases.PurchaseCallback
import com.revenuecat.purchases.Purchases.PurchasesError
import com.revenuecat.purchases.Purchases.ReceiveCustomerInfoCallback
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.ModSettings
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.inApp_productid_turnOffAllAds
import com.telvezo.android.cards.startupmanager.modules.settings.model.revenuecat_android_apikey
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

/**
 * The ad-free purchase, through RevenueCat. Setup reads the purchases already made; a purchase of
 * the turn-off-all-ads product is stored through ModPurchasesChecker, and every answer is posted as
 * ONMDModPurchaserUpdated.
 */
object ModPurchaser:StartupModule {

	const val name = "ModPurchaser"

	private val DEBUG_TAG = name

	/**
	 * Null until setup has run; while it is null, a purchase request just calls its completion.
	 */
	private var purchases: Purchases? = null


	override fun setup(mode: SetupMode) {
		// The API key is read from Settings, and ModSettings is among the modules this one depends
		// on.
		purchases = Purchases.configure(App.context, Settings.revenuecat_android_apikey)
		purchases?.getCustomerInfo(object : ReceiveCustomerInfoCallback {
			override fun onReceived(customerInfo: CustomerInfo) {
				updatePurchases(customerInfo)
				notifyModuleReady(this@ModPurchaser)
			}

			// On error the purchase interface is hidden, and the module still reports ready, so
			// the app goes on without billing.
			override fun onError(error: PurchasesError) {
				Log.d(DEBUG_TAG, error.message)
				ModPurchasesChecker.setImpossibleToLoadPurchaseProductsHidePurchaseInterface()
				notifyModuleReady(this@ModPurchaser)
			}
		})
	}


	override fun name() = name
	override fun dependsOnModules(): List<String> {
		return listOf(ModSettings.name, ModConstants.name, ModPurchasesChecker.name)
	}
	/**
	 * No periodic or foreground reload: customer info is read once, during setup.
	 */
	override fun reloadsPeriodicallyAfterTimeout(): Long? = null
	override fun reloadWhenApplicationWillEnterForeground() = false
	override fun ancestorReady(ancestor: StartupModule) { }
	override fun ancestorNotReady(ancestor: StartupModule) { }
	override fun willCallNotifyModuleReady() { }
	override fun willCallNotifyModuleNotReady() { }


	/**
	 * Nothing is bought when ads are already off or billing is not set up; the completion runs in
	 * every case, once the purchase has ended.
	 */
	fun purchaseToTurnOffAllAdsIfPossibleAndNecessary(activity: Activity, context: Context, completion: () -> Unit) {
		// The local copy lets Kotlin treat the value as non-null in the code below.
		val purchases = purchases
		if (purchases == null || ModPurchasesChecker.turnOffAllAdsPurchased()) {
			completion()
			return
		}
		purchases.purchaseProduct(activity, Settings.inApp_productid_turnOffAllAds, object : PurchaseCallback {
			override fun onCompleted(customerInfo: CustomerInfo) {
				updatePurchases(customerInfo)
				completion()
			}

			override fun onError(error: PurchasesError, userCancelled: Boolean) {
				// A cancelled purchase shows no alert, while any other failure shows its error
				// code; the completion runs in both cases.
				if (!userCancelled) ErrorAlert.show(context.getString(R.string.purchasedFailedWithErrorCode, error.code))
				completion()
			}
		})
	}

	private fun updatePurchases(customerInfo: CustomerInfo) {
		// updatePurchases only sets the flag, so a response without the product leaves it as it
		// was.
		if (customerInfo.allPurchasedProductIds.contains(Settings.inApp_productid_turnOffAllAds)) {
			ModPurchasesChecker.purchasesCompletedSetTurnOffAllAdsPurchased()
		}
		NotificationCenter.post(NotificationType.ONMDModPurchaserUpdated)
	}

}
