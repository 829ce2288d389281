/*
 * A Robolectric test of the remove-ads purchase for a returning player. The first tap on the
 * purchase button fails with an error message. It leaves both the button and the ads in place,
 * shown by an interstitial that still loads. After markPaidForTests marks the product ID as paid,
 * a second tap hides the button, ModPurchasesChecker reports the purchase, and no interstitial is
 * presented.
 */
package com.telvezo.android.cards.standins

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.revenuecat.purchases.markPaidForTests
import com.telvezo.android.cards.R
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.inApp_productid_turnOffAllAds
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningPlayerApp::class)
class RemoveAdsPurchaseTest {

    @Test
    fun removeAdsAnswersUnpaidAndTheAdsStayThenPaidTurnsThemOff() {
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { activity.findViewById<FrameLayout>(R.id.bannerAdsLayout).getChildAt(0) is AdView })
        val removeAds = activity.findViewById<View>(R.id.purchaseRestore)
        assertTrue(removeAds.isShown)

        removeAds.performClick()
        // The error text is matched exactly, including the code 2, against the visible texts of
        // the whole window.
        assertTrue(pumpUntil { "The purchase failed (error 2)" in visibleTexts(activity.window.decorView) })
        assertFalse(ModPurchasesChecker.turnOffAllAdsPurchased())
        assertTrue(removeAds.isShown)
        // Preloading after the failed purchase checks that ads are still fetched while unpaid.
        ModAdvertisements.preloadAdsAtGameStartIfNecessary()
        assertTrue(pumpUntil { ModAdvertisements.isThereAnInterstialdAdReadyForPresentation() })

        markPaidForTests(Settings.inApp_productid_turnOffAllAds)
        removeAds.performClick()
        assertTrue(pumpUntil { !removeAds.isShown })
        assertTrue(ModPurchasesChecker.turnOffAllAdsPurchased())
        // This must return false because the purchase turns ads off, even though an interstitial
        // was preloaded earlier.
        assertFalse(ModAdvertisements.presentedInterstitialAdIfPossibleAndNecessary {})
    }
}
