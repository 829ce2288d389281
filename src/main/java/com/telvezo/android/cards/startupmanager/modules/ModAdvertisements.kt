/*
 * Integrates Google Mobile Ads as a startup module. At setup it decides whether to initialize the
 * SDK, then loads, caches and shows banners, standard interstitials, text-only interstitials and
 * rewarded or rewarded-interstitial ads. Setup ends by setting ready to true and starting a
 * preload. Most show and preload calls first pass the same gates: the first-startup guard, the
 * ads-off purchase, the review build number and the onboarding games count. Each full-screen
 * format keeps one cached ad and its load time, counted usable for 45 minutes. Loads are posted to
 * the main looper, and their callbacks fill or clear those shared fields later, while show calls
 * attach callbacks that clear the cache, pause and resume game sound and run the caller's
 * completion.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_banner_adUnitId
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_interstitial_adUnitId
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_interstitial_textonly_adUnitId
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_rewarded_adUnitId
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_rewarded_interstitial_adUnitId
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_present_rewarded_interstitials_insteadof_rewarded
import com.telvezo.android.cards.startupmanager.modules.settings.model.crashlyticsUserIdentifier
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.hide_banners_if_match_begin_or_intermediate_interstitial_shown_android
import com.telvezo.android.cards.startupmanager.modules.settings.model.muteAdsVolume
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_do_not_show_ads_at_first_startup_for_played_games_count
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_turnoffads_while_reviewing_android_version_number
import com.telvezo.android.cards.startupmanager.modules.settings.model.reduceAdsVolume
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaAdsAlwaysVisible
import com.telvezo.android.cards.startupmanager.modules.settings.model.scribaPlayerID
import com.telvezo.android.cards.startupmanager.modules.settings.model.show_intermediate_score_match_completed_interstitial_on_android
import com.telvezo.android.cards.startupmanager.modules.settings.model.show_score_match_begin_interstitial_on_android
import com.telvezo.android.cards.startupmanager.modules.settings.model.show_single_match_begin_interstitial_on_android
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.util.Date

/**
 * A singleton, so the cached ads and flags below are shared by every caller. It passes itself as
 * the reward listener to both rewarded show calls, which is how onUserEarnedReward receives
 * rewards.
 */
object ModAdvertisements : StartupModule, OnUserEarnedRewardListener {
    const val name = "ModAdvertisements"
    override fun name(): String = name
    /**
     * Turns true only in completeSetupOnceEverythingIsInitialized, after MobileAds has
     * initialized. It stays false after setupPrimoAvvio and when the ads-off purchase is active,
     * and the banner and preload entry points return early while it is false.
     */
    var ready = false
        private set
    /**
     * Null means there is no periodic reload. The foreground reload on the next line is what lets
     * a first-startup session reach setupAvviiSuccessivi.
     */
    override fun reloadsPeriodicallyAfterTimeout(): Long? = null
    override fun reloadWhenApplicationWillEnterForeground() = true

    internal val DEBUG_TAG: String
        get() {
            return name
        }

    /**
     * Set once by setupAvviiSuccessivi and never reset, so MobileAds.initialize runs at most once
     * per process. Many gates below combine it with isFirstStarup to block ads in a first-startup
     * session until a foreground setup has run.
     */
    private var setupAvviiSuccessiviCalled: Boolean = false

    override fun setup(mode: SetupMode) {
        // On the first startup only the initial setup skips the SDK; a setup triggered by
        // returning to the foreground takes the normal path even during that first startup.
        if (ModAppStartupsCounter.isFirstStarup() && mode != SetupMode.willEnterForegroundSetup) {
            setupPrimoAvvio()
        } else setupAvviiSuccessivi()
    }

    private fun setupPrimoAvvio() {
        // Reports ready without initializing the SDK, so ready stays false and nothing is loaded
        // or shown in this state.
        notifyModuleReady(this)
    }

    private fun setupAvviiSuccessivi() {
        // Guards against a repeated foreground setup initializing the SDK a second time.
        if (setupAvviiSuccessiviCalled) {
            return
        }
        setupAvviiSuccessiviCalled = true

        // With the ads-off purchase the SDK is never initialized, and the module reports ready at
        // once with ready left false.
        if (!ModPurchasesChecker.turnOffAllAdsPurchased()) {


            MobileAds.initialize(App.context) {

                // Runs from the initialization completion callback, so ready, the first preload
                // and the ready notice to the startup chain all wait for the SDK to finish.
                completeSetupOnceEverythingIsInitialized()
            }

        } else {
            notifyModuleReady(this)
        }
    }

    private fun completeSetupOnceEverythingIsInitialized() {
        // Both volume settings act on the whole SDK. reduceAdsVolume sets the Mobile Ads volume to
        // 0.1 and mutes the AppLovin SDK, while muteAdsVolume mutes both.
        if (Settings.reduceAdsVolume) {
            MobileAds.setAppVolume(0.1f)
            AppLovinSdk.getInstance(App.context).settings.isMuted = true
        }
        if (Settings.muteAdsVolume) {
            // A NullPointerException from either mute call is caught, so setup still reaches the
            // ready steps below.
            try {
                MobileAds.setAppMuted(true)
                AppLovinSdk.getInstance(App.context)?.settings?.isMuted = true
            } catch (exp: NullPointerException) {

            }
        }
        // Order matters here. ready must be true before preloadAdsBeforeGameStartIfNecessary,
        // which returns at once while it is false, and the notification reaches listeners before
        // the startup chain is told the module is ready.
        ready = true
        NotificationCenter.post(NotificationType.ONMDModAdvertisementsReady)
        preloadAdsBeforeGameStartIfNecessary()
        notifyModuleReady(this)
    }

    /**
     * These modules must be ready before this one; the settings, purchases and startup-counter
     * modules among them feed the gates in this object.
     */
    override fun dependsOnModules(): List<String> = listOf(
        "ModReachability",
        "ModSettings",
        "ModConstants",
        "ModTokenAndRemoteSettingsLoader",
        "ModPurchasesChecker",
        "ModAskConsentGoogleCMP",
        "ModAppStartupsCounter"
    )

    override fun willCallNotifyModuleReady() {


    }

    override fun willCallNotifyModuleNotReady() {

    }

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }


    /**
     * Ad unit identifiers are read from Settings on every call, so a changed setting applies to
     * the next load.
     */
    private fun adBannerUnitID(): String {
        return Settings.adMob_android_banner_adUnitId

    }

    private fun adInterstitialUnitID(): String {
        return Settings.adMob_android_interstitial_adUnitId

    }

    private fun adTextOnlyInterstitialUnitID(): String {
        return Settings.adMob_android_interstitial_textonly_adUnitId

    }

    private fun adRewardedUnitID(): String {
        return Settings.adMob_android_rewarded_adUnitId

    }

    private fun adRewardedInterstitialdUnitID(): String {
        return Settings.adMob_android_rewarded_interstitial_adUnitId
    }

    // region ADS EVENT LOGGING
    fun trackAdImpression(type: String) {
        // Every impression event carries the platform. Game mode and type are added only when a
        // game with infos exists, so events outside a game carry just the platform key.
        var paramsTable: MutableMap<String, String> = mutableMapOf<String, String>()
        paramsTable.put("platform", "android");
        val game = GameManager.eventualGame
        if (game != null && game.infos != null) {
            paramsTable.put("g_infos_mode", game.infos!!.mode.gameMode);
            paramsTable.put("g_infos_type", game.infos!!.type.gameType);
        }
        RemoteEventLogger.logEvent(type, paramsTable)

    }
    // endregion ADS EVENT LOGGING


    // region BANNER
    internal var mAdView: AdView? = null

    /**
     * Height in pixels of the current banner view, or 0 when there is none. It is the view's
     * laid-out height, so it is also 0 before layout.
     */
    val bannerAdHeightIfPresent: Int
        get() {
            return mAdView?.height ?: 0
        }

    /**
     * True only during the first startup while completed games are below a threshold. Calls made
     * during a game (argument true) use the setting itself, and calls at game end use one more.
     * For example, with a setting of 3, in-game ads are skipped for counts 0 to 2 and game-end ads
     * for counts 0 to 3.
     */
    private fun skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(whileGameIsInProgressElseAtGameEnd: Boolean): Boolean {
        val skipAdsPlayedGamesCountInUseOnOnBoarding = if (whileGameIsInProgressElseAtGameEnd) {
            Settings.onmd_do_not_show_ads_at_first_startup_for_played_games_count
        } else {
            Settings.onmd_do_not_show_ads_at_first_startup_for_played_games_count + 1
        }
        return ModAppStartupsCounter.isFirstStarup() && (ModCurrentAppExecutionTransientStatsCollector.completedGamesCounter < skipAdsPlayedGamesCountInUseOnOnBoarding)
    }

    fun showOrHideBannerAdIfPossibleAndNecessary(
        calledForGameFragment: Boolean,
        context: Context,
        activity: Activity,
        adWidth: Float,
        bannerAdsLayout: FrameLayout,
        bannerShownCompletion: () -> Unit
    ) {
        // The gates run in this order: not ready, review build, first-startup session, banner
        // hiding after a match interstitial (game screen only), onboarding with the in-game
        // threshold, then the ads-off purchase.
        if (!ready)
            return
        // When the remote review build number equals this build's number, all ads are off for that
        // build.
        if (Settings.onmd_turnoffads_while_reviewing_android_version_number.toLong() == CurrGame.buildVersionNumber()) {
            return
        }
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return
        }

        if (calledForGameFragment) {
            if (Settings.hide_banners_if_match_begin_or_intermediate_interstitial_shown_android) {
                if (matchBeginOrIntermediateInterstitialShown) {
                    return
                }
            }
        }

        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(true)) {
            return
        }

        // With the purchase active, a visible banner layout is hidden and the current view
        // dropped; an already hidden layout is left as it is.
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            if ((bannerAdsLayout.visibility == View.VISIBLE)) {
                bannerAdsLayout.visibility = View.GONE
                mAdView = null
            }
            return
        }

        // Each call creates a new AdView and makes it mAdView, replacing any earlier one as the
        // current banner.
        val newAdView = AdView(context)
        mAdView = newAdView

        // Large screens get an anchored adaptive size from the given width; other devices use
        // SMART_BANNER.
        if (App.runningOnLargeScreenDevice) {
            mAdView?.setAdSize(bannerAdSize(activity, adWidth, context))
        } else {
            mAdView?.setAdSize(AdSize.SMART_BANNER)
        }

        mAdView?.setAdUnitId(adBannerUnitID())

        val adRequest = AdRequest.Builder().build()

        mAdView?.adListener = (object : AdListener() {

            override fun onAdLoaded() {
                // Only the AdView that is still the one most recently created by this method is
                // added, so a replaced or dropped view never reaches the layout.
                val mAdV = newAdView
                if (mAdView !== mAdV) return
                // The view gets a fresh id and is inserted at index 0 of the layout before the
                // caller's completion runs.
                mAdV.id = View.generateViewId()
                bannerAdsLayout.addView(mAdV, 0)
                bannerShownCompletion()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failed load is only logged: nothing is added to the layout and the completion
                // is not called.
                Log.d(DEBUG_TAG, "showBannerAdIfPossibleAndNecessary onAdFailedToLoad !!!")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdImpression() {
                // Impressions, not loads, are what is reported to the remote event log.
                trackAdImpression("ad_impr_banner");
            }

        })
        mAdView?.loadAd(adRequest)
    }

    /**
     * Converts a pixel width to dp for the adaptive size. A width of 0 falls back to the full
     * screen width: 1080 px at density 2.625 gives 411.4, which is truncated to 411 dp.
     */
    private fun bannerAdSize(activity: Activity, adWidth: Float, context: Context): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adWidth
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidthDP = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDP)
    }

    // endregion BANNER


    // region INTERSTITIAL

    // quello che presentiamo alle partite
    fun preloadAdsBeforeGameStartIfNecessary() {
        // Preloads only the text-only interstitial, after setup has finished and outside the
        // in-game onboarding window. The remaining gates live in
        // preloadNextTextOnlyInterstitialIfNecessary.
        if (!ready)
            return
        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(true)) {
            return
        }
        preloadNextTextOnlyInterstitialIfNecessary()
    }

    // quello che presentiamo con offerte premium risultati e così via
    fun preloadAdsAtGameStartIfNecessary() {
        // Preloads the standard interstitial and the rewarded ad. The onboarding check is left to
        // each preload, which uses the game-end threshold.
        if (!ready)
            return
        preloadNextInterstitialIfNecessary()
        preloadNextRewardedIfNecessary()
    }


    /**
     * The cached standard interstitial and the epoch milliseconds of its load. onAdLoaded sets
     * both together and resetInteristialAd clears both together.
     */
    internal var mInterstitialAd: InterstitialAd? = null
    internal var mInterstitialAdLoadTime: Long? = null

    internal fun resetInteristialAd() {
        mInterstitialAd = null
        mInterstitialAdLoadTime = null
    }

    /**
     * A cached ad counts as ready for 45 minutes (2,700,000 ms, boundary included) after its load
     * time. A missing load time reads as 0, which makes the ad stale. A stale ad stays in the
     * field until the next load replaces or clears it.
     */
    fun isThereAnInterstialdAdReadyForPresentation(): Boolean {
        val intAd: InterstitialAd? = mInterstitialAd
        if (intAd != null) {
            val date = Date()
            val timeNow = date.getTime()
            val dateTimePast = mInterstitialAdLoadTime ?: 0L
            val timePast = dateTimePast
            var diff = timeNow - timePast
            return ((diff <= (45 * 60 * 1000)))
        }
        return false
    }

    /**
     * Loads only when no fresh ad is cached, so a fresh ad is never replaced. A stale one is
     * replaced when a load succeeds and cleared when it fails.
     */
    internal fun preloadNextInterstitialIfNecessary() {
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return
        }
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            return
        }
        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(false)) {
            return
        }
        if (!isThereAnInterstialdAdReadyForPresentation()) {

            val adRequest = AdRequest.Builder().build()
            // The load is posted to the main looper, so it always starts on the main thread, and
            // its callbacks update the shared fields later.
            Handler(Looper.getMainLooper()).post(Runnable {
                InterstitialAd.load(
                    App.context,
                    adInterstitialUnitID(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.d(DEBUG_TAG, error.getMessage())
                            resetInteristialAd()
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                            mInterstitialAdLoadTime = Date().getTime()
                        }

                    })
            })
        }
    }

    /**
     * Returns true once show has been called; the completion then runs from the dismiss or
     * show-failure callback. On false nothing is shown and the completion is never called, so the
     * caller must continue by itself.
     */
    fun presentedInterstitialAdIfPossibleAndNecessary(
        dismissInterstitialCompletion: () -> Unit
    ): Boolean {
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return false
        }
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            return false
        }

        // forceContinuosPlayAgainAndPlayNextGame turns this interstitial off entirely.
        if (Settings.forceContinuosPlayAgainAndPlayNextGame) {
            return false
        }

        if (Settings.onmd_turnoffads_while_reviewing_android_version_number.toLong() == CurrGame.buildVersionNumber()) {
            return false
        }

        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(false)) {
            return false
        }

        // With no fresh ad, a load is started for a later call and this call returns false at
        // once.
        if (!isThereAnInterstialdAdReadyForPresentation()) {
            preloadNextInterstitialIfNecessary()
            return false
        }

        val activity = MainActivity.eventualActivity ?: return false

        // Sound is paused before showing, and both ending callbacks resume it, so the pause is
        // undone whether the ad is dismissed or fails to show.
        ModSoundManager.pauseEventualPlayingGameWonInProgress()

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // On dismissal the cache is cleared and the next ad requested before the caller's
            // completion runs.
            override fun onAdDismissedFullScreenContent() {
                resetInteristialAd()
                preloadNextInterstitialIfNecessary()
                dismissInterstitialCompletion()

                ModSoundManager.resumeEventualPlayingGameWonInProgress()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(DEBUG_TAG, "Intestital Ad onAdFailedToShowFullScreenContent error = " + adError.message)
                resetInteristialAd()
                preloadNextInterstitialIfNecessary()
                dismissInterstitialCompletion()

                ModSoundManager.resumeEventualPlayingGameWonInProgress()
            }

            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.

            override fun onAdShowedFullScreenContent() {
                resetInteristialAd()
            }

            override fun onAdImpression() {
                trackAdImpression("ad_impr_interstitial");
            }

        }

        Handler(Looper.getMainLooper()).post(Runnable {
            mInterstitialAd?.setImmersiveMode(true)
        })

        mInterstitialAd?.show(MainActivity.activity)

        return true
    }

    // endregion INTERSTITIAL

    // region REWARDED
    internal var mRewardedInterstitialAd: RewardedInterstitialAd? = null
    internal var mRewardedInterstitialAdLoadTime: Long? = null

    internal var mRewardedAd: RewardedAd? = null
    internal var mRewardedAdLoadTime: Long? = null


    /**
     * Clears both rewarded formats at once, so ending or failing either format also drops any
     * cached ad of the other.
     */
    internal fun resetRewardedOrRewardedInterstiailAd() {
        mRewardedInterstitialAd = null
        mRewardedInterstitialAdLoadTime = null
        mRewardedAd = null
        mRewardedAdLoadTime = null
    }

    /**
     * Checks only the format the setting selects now, so a cached ad of the other format is
     * ignored. Here an ad counts as fresh while strictly less than 45 minutes old.
     */
    fun isThereARewardedAdReadyForPresentation(): Boolean {
        if (Settings.adMob_present_rewarded_interstitials_insteadof_rewarded) {
            val intAd: RewardedInterstitialAd? = mRewardedInterstitialAd
            if (intAd != null) {
                val date = Date()
                val timeNow = date.getTime()
                val dateTimePast = mRewardedInterstitialAdLoadTime ?: 0L
                val timePast = dateTimePast
                var diff = timeNow - timePast
                return ((diff < (45 * 60 * 1000)))
            }
        } else {
            val intAd: RewardedAd? = mRewardedAd
            if (intAd != null) {
                val date = Date()
                val timeNow = date.getTime()
                val dateTimePast = mRewardedAdLoadTime ?: 0L
                val timePast = dateTimePast
                var diff = timeNow - timePast
                return ((diff < (45 * 60 * 1000)))
            }
        }

        return false
    }

    private fun preloadNextRewardedIfNecessary() {
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return
        }
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            return
        }
        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(false)) {
            return
        }
        // No rewarded ad is loaded once PostGameTerminationShowRewardedAdAction reports the
        // premium assigned for today, which onUserEarnedReward records.
        if(PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday()){
            return
        }
        if (!isThereARewardedAdReadyForPresentation()) {
            Handler(Looper.getMainLooper()).post(Runnable {
                // The setting is read again inside the posted block, so the format loaded is the
                // one in effect when the block runs.
                if (Settings.adMob_present_rewarded_interstitials_insteadof_rewarded)
                    RewardedInterstitialAd.load(
                        App.context,
                        adRewardedInterstitialdUnitID(), AdRequest.Builder().build(),
                        object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                mRewardedInterstitialAd = ad
                                mRewardedInterstitialAdLoadTime = Date().getTime()
                            }
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // A failed load clears both formats, not only the one requested.
                                resetRewardedOrRewardedInterstiailAd()                    }
                        })
                else
                    RewardedAd.load(
                        App.context,
                        adRewardedUnitID(), AdRequest.Builder().build(),
                        object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                mRewardedAd = ad
                                mRewardedAdLoadTime = Date().getTime()
                            }
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                resetRewardedOrRewardedInterstiailAd()                    }
                        })
            })
        }
    }

    /**
     * This path has no ads-off purchase or forceContinuosPlayAgainAndPlayNextGame check and starts
     * no load when none is ready. It returns true once show has been called.
     */
    fun presentedRewardedOrRewardedInterstitialAdIfPossibleAndNecessary(
        dismissInterstitialCompletion: () -> Unit
    ): Boolean {
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return false
        }
        if (Settings.onmd_turnoffads_while_reviewing_android_version_number.toLong() == CurrGame.buildVersionNumber()) {
            return false
        }

        if (!isThereARewardedAdReadyForPresentation()) {
            return false
        }

        val activity = MainActivity.eventualActivity ?: return false

        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(false)) {
            return false
        }

        if (Settings.adMob_present_rewarded_interstitials_insteadof_rewarded) {
            ModSoundManager.pauseEventualPlayingGameWonInProgress()
            mRewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Dismissal clears the cache and runs the completion but loads no further rewarded
                // ad; the next load comes only from preloadAdsAtGameStartIfNecessary.
                override fun onAdDismissedFullScreenContent() {
                    resetRewardedOrRewardedInterstiailAd()
                    dismissInterstitialCompletion()


                    ModSoundManager.resumeEventualPlayingGameWonInProgress()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    resetRewardedOrRewardedInterstiailAd()
                    dismissInterstitialCompletion()


                    ModSoundManager.resumeEventualPlayingGameWonInProgress()
                }

                override fun onAdShowedFullScreenContent() {
                    resetRewardedOrRewardedInterstiailAd()
                }

                override fun onAdImpression() {
                    trackAdImpression("ad_impr_rewarded_interst");
                }

            }

            Handler(Looper.getMainLooper()).post(Runnable {
                mRewardedInterstitialAd?.setImmersiveMode(true)
            })

            // Passing this object as the listener routes an earned reward to onUserEarnedReward.
            mRewardedInterstitialAd?.show(MainActivity.activity, this)
        } else {
            ModSoundManager.pauseEventualPlayingGameWonInProgress()

            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    resetRewardedOrRewardedInterstiailAd()
                    dismissInterstitialCompletion()


                    ModSoundManager.resumeEventualPlayingGameWonInProgress()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    resetRewardedOrRewardedInterstiailAd()
                    dismissInterstitialCompletion()

                    ModSoundManager.resumeEventualPlayingGameWonInProgress()
                }

                override fun onAdShowedFullScreenContent() {
                    resetRewardedOrRewardedInterstiailAd()
                }

                override fun onAdImpression() {
                    trackAdImpression("ad_impr_rewarded");
                }

            }

            Handler(Looper.getMainLooper()).post(Runnable {
                mRewardedAd?.setImmersiveMode(true)
            })

            mRewardedAd?.show(MainActivity.activity, this)
        }

        return true

    }

    /**
     * Called through the listener passed to both show calls. Marking the premium as assigned for
     * today also stops preloadNextRewardedIfNecessary from loading more rewarded ads.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Handle the reward.
        PostGameTerminationShowRewardedAdAction.setRewardedAdPremiumAssignedForToday()
    }


    // endregion REWARDED

    // region TEXT ONLY INTERSTITIAL

    internal var mInterstitialTxtOnlyAd: InterstitialAd? = null
    /**
     * The text-only interstitial has its own cache, apart from the standard one, so both can be
     * held at once; it follows the same 45-minute rule.
     */
    internal var mInterstitialTxtOnlyAdLoadTime: Long? = null

    internal fun resetTextOnlyInteristialAd() {
        mInterstitialTxtOnlyAd = null
        mInterstitialTxtOnlyAdLoadTime = null
    }

    fun isThereATextOnlyInterstialdAdReadyForPresentation(): Boolean {
        val intAd: InterstitialAd? = mInterstitialTxtOnlyAd
        if (intAd != null) {
            val date = Date()
            val timeNow = date.getTime()
            val dateTimePast = mInterstitialTxtOnlyAdLoadTime ?: 0L
            val timePast = dateTimePast
            var diff = timeNow - timePast
            return ((diff <= (45 * 60 * 1000)))
        }
        return false
    }

    /**
     * Besides the usual gates, loading is skipped when all three presentation settings equal
     * "none". That skip does not apply when scribaAdsAlwaysVisible is on and
     * crashlyticsUserIdentifier matches scribaPlayerID or
     * ModConstants.debugArithmeticPedestal57PlayerID.
     */
    internal fun preloadNextTextOnlyInterstitialIfNecessary() {
        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return
        }
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            return
        }
        // non è necessario preloadare interstitials se non verranno presentati
        if (Settings.show_single_match_begin_interstitial_on_android == "none" &&
            Settings.show_score_match_begin_interstitial_on_android == "none" &&
            Settings.show_intermediate_score_match_completed_interstitial_on_android == "none" &&
            ((!Settings.scribaAdsAlwaysVisible) || ((Settings.crashlyticsUserIdentifier != Settings.scribaPlayerID) && (Settings.crashlyticsUserIdentifier != ModConstants.debugArithmeticPedestal57PlayerID)))
        ) {
            return
        }
        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(true)) {
            return
        }
        if (!isThereATextOnlyInterstialdAdReadyForPresentation()) {

            val adRequest = AdRequest.Builder().build()

            Handler(Looper.getMainLooper()).post(Runnable {
                InterstitialAd.load(App.context,
                    adTextOnlyInterstitialUnitID(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.d(DEBUG_TAG, error.getMessage())
                            resetTextOnlyInteristialAd()
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialTxtOnlyAd = interstitialAd
                            mInterstitialTxtOnlyAdLoadTime = Date().getTime()
                        }
                    }
                )
            })
        }
    }

    /**
     * Clears only the ad and leaves the load time. The readiness check looks at the ad first, so
     * the leftover time has no effect until the next load overwrites it.
     */
    fun resetEventualPreloadedTextOnlyInterstial() {
        mInterstitialTxtOnlyAd = null
    }

    /**
     * Set true on a text-only interstitial impression and reset at the start of every presentation
     * attempt. showOrHideBannerAdIfPossibleAndNecessary reads it to skip the game-screen banner
     * when hide_banners_if_match_begin_or_intermediate_interstitial_shown_android is on.
     */
    var matchBeginOrIntermediateInterstitialShown = false

    fun presentedTextOnlyInterstitialAdIfPossibleAndNecessary(
        presentationTime:TextOnlyInterstitialPresentationTime,
        dismissInterstitialCompletion: () -> Unit
    ): Boolean {
        // Reset before any gate, so even a call that shows nothing clears the banner-hiding state
        // left by an earlier impression.
        matchBeginOrIntermediateInterstitialShown = false

        if (ModAppStartupsCounter.isFirstStarup() && !setupAvviiSuccessiviCalled) {
            return false
        }
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            return false
        }
        if (Settings.forceContinuosPlayAgainAndPlayNextGame) {
            return false
        }
        if (Settings.onmd_turnoffads_while_reviewing_android_version_number.toLong() == CurrGame.buildVersionNumber()) {
            return false
        }
        if (skipShowingAdsDuringTheFirstOnboardingThisCouldIncreaseRetention(true)) {
            return false
        }

        // The setting chosen by presentationTime is passed to AdsAudience.build, and the call
        // stops unless ModGooglePlayGames.playerID belongs to that audience.
        val audience : AdsAudience
        when(presentationTime){
            TextOnlyInterstitialPresentationTime.AT_INTERMEDIATE_SCORE_MATCH_COMPLETED->{
                audience = AdsAudience.build(Settings.show_intermediate_score_match_completed_interstitial_on_android)
            }
            TextOnlyInterstitialPresentationTime.AT_SINGLE_MATCH_BEGIN->{
                audience = AdsAudience.build(Settings.show_single_match_begin_interstitial_on_android)
            }
            TextOnlyInterstitialPresentationTime.AT_SCORE_MATCH_BEGIN->{
                audience = AdsAudience.build(Settings.show_score_match_begin_interstitial_on_android)
            }
        }
        if (!audience.isPartOfThisAudience(ModGooglePlayGames.playerID)) {
            return false
        }

        // The audience is checked before readiness, so a preload is triggered here only for
        // players in the audience.
        if (!isThereATextOnlyInterstialdAdReadyForPresentation()) {
            preloadNextTextOnlyInterstitialIfNecessary()
            return false
        }

        MainActivity.eventualActivity?:return false

        // The ad is held in a local, so the callback and show act on this instance even after
        // onAdShowedFullScreenContent clears the field.
        val currIntAd = mInterstitialTxtOnlyAd?:return false

        ModSoundManager.pauseEventualPlayingGameWonInProgress()

        currIntAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                resetTextOnlyInteristialAd()
                preloadNextTextOnlyInterstitialIfNecessary()
                dismissInterstitialCompletion()


                ModSoundManager.resumeEventualPlayingGameWonInProgress()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(DEBUG_TAG, "Intestital Ad onAdFailedToShowFullScreenContent error = " + adError.message)
                resetTextOnlyInteristialAd()
                preloadNextTextOnlyInterstitialIfNecessary()
                dismissInterstitialCompletion()


                ModSoundManager.resumeEventualPlayingGameWonInProgress()
            }

            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.

            override fun onAdShowedFullScreenContent() {
                resetTextOnlyInteristialAd()
            }

            override fun onAdImpression() {
                // The suffix names the presentation time: at single-match begin the first event is
                // ad_impr_interstitial_sin_begin, followed by the shared event.
                val playerSuffix = when(presentationTime){
                    TextOnlyInterstitialPresentationTime.AT_INTERMEDIATE_SCORE_MATCH_COMPLETED->{
                        "_sco_next"
                    }
                    TextOnlyInterstitialPresentationTime.AT_SINGLE_MATCH_BEGIN->{
                        "_sin_begin"
                    }
                    TextOnlyInterstitialPresentationTime.AT_SCORE_MATCH_BEGIN->{
                        "_sco_begin"
                    }
                }
                // Set only when an impression is recorded, so a failed show leaves the
                // banner-hiding flag false.
                matchBeginOrIntermediateInterstitialShown = true
                trackAdImpression("ad_impr_interstitial"+playerSuffix)
                trackAdImpression("ad_impr_interstitial") // un unico comune per tutti
            }

        }

        Handler(Looper.getMainLooper()).post(Runnable {
            mInterstitialTxtOnlyAd?.setImmersiveMode(true)
        })

        // The ad is shown on MainActivity.activity; only the presence of eventualActivity was
        // checked above.
        currIntAd.show(MainActivity.activity)

        return true
    }

    // endregion TEXT ONLY INTERSTITIAL
}
