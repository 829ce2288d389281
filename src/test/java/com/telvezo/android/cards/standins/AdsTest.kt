/*
 * A Robolectric test of banner, interstitial and rewarded ads, run as a returning player. It waits
 * for an AdView in the banner layout and preloads both full-screen ads as a game start does. It
 * then presents each ad in turn and counts dismissals through the callbacks. The rewarded ad is
 * shown second, so the premium flag for today can be seen going from unset to set only after it.
 */
package com.telvezo.android.cards.standins

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningPlayerApp::class)
class AdsTest {

    @Test
    fun bannerInterstitialAndRewardedAdShowAndTheRewardReachesModAdvertisements() {
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { activity.findViewById<FrameLayout>(R.id.bannerAdsLayout).getChildAt(0) is AdView })

        ModAdvertisements.preloadAdsAtGameStartIfNecessary() // as a game's start does
        assertTrue(pumpUntil {
            ModAdvertisements.isThereAnInterstialdAdReadyForPresentation() && ModAdvertisements.isThereARewardedAdReadyForPresentation()
        })
        var dismissed = 0
        assertTrue(ModAdvertisements.presentedInterstitialAdIfPossibleAndNecessary { dismissed++ })
        // dismissed counts callbacks across both ads, so the second wait is for 2.
        assertTrue(pumpUntil { dismissed == 1 })
        // The interstitial must not grant the rewarded premium; only the rewarded ad shown next
        // does.
        assertFalse(PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday())

        assertTrue(ModAdvertisements.presentedRewardedOrRewardedInterstitialAdIfPossibleAndNecessary { dismissed++ })
        assertTrue(pumpUntil { dismissed == 2 })
        assertTrue(PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday())
    }
}
