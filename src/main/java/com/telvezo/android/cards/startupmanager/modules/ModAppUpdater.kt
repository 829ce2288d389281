/*
 * Startup module that compares the running build and the OS level against thresholds held in
 * Settings and drives the update prompts based on them. Setup computes two flags, whether a newer
 * release exists and whether this build is too old for online games, and then reports ready. The
 * public methods read those flags, so until setup has run they report no update needed and let
 * online games proceed. The suggested-update alert is limited to once a day through shared
 * preferences, the OS-unsupported notice is shown once until the OS becomes supported again, and
 * the update buttons open the Play Store listing.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.preference.PreferenceManager
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.InfoAlert
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimum_required_internal_version_to_play_online_android
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimum_supported_android_version
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_lastReleasedInternalVersion
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized

object ModAppUpdater: StartupModule{
    const val name = "ModAppUpdater"
    override fun name():String = ModAppUpdater.name

    private var updateNeeded = false
    private var updateNeededToPlayOnlineGames = false

    override fun reloadsPeriodicallyAfterTimeout(): Long? = null
    override fun reloadWhenApplicationWillEnterForeground() = false
    override fun dependsOnModules() =  listOf(
        "ModTokenAndRemoteSettingsLoader",
        "ModReachability",
        "ModSettings",
        "ModConstants"
    )

    /**
     * Both comparisons use the build number. For example, build 120 with a last released version
     * of 125 sets updateNeeded, while a required minimum of 118 still allows online play.
     * onCompletion runs synchronously before the method returns.
     */
    private fun setupUppdateNeededFlag( onCompletion:()->Unit ) {
        val currBuildVersionNumber = CurrGame.buildVersionNumber()
        val lastReleasedInternalVersion = Settings.onmd_android_lastReleasedInternalVersion

        updateNeeded = currBuildVersionNumber < lastReleasedInternalVersion

        updateNeededToPlayOnlineGames = CurrGame.buildVersionNumber() < Settings.minimum_required_internal_version_to_play_online_android

        onCompletion()
    }

    override fun willCallNotifyModuleReady() = Unit
    override fun willCallNotifyModuleNotReady() = Unit

    override fun setup(mode: SetupMode) {
        // The completion callback is empty because both flags are already set when
        // setupUppdateNeededFlag returns.
        setupUppdateNeededFlag { }
        notifyModuleReady(this)
    }

    override fun ancestorReady(ancestor: StartupModule) = Unit
    override fun ancestorNotReady(ancestor: StartupModule) = Unit

    private fun thisOsVersionIsntSupportedAnymore():Boolean {
        return Build.VERSION.SDK_INT.toInt() < Settings.minimum_supported_android_version.toInt()
    }

    /**
     * Returns true only on the call that actually shows the notice. The dismissed flag is cleared
     * whenever the OS is supported, so the notice can appear again if the minimum is later raised
     * above this OS.
     */
    private fun shownAlertSayingThatThisAppIsNotSupportedAnymoreForCurrentOsVersion():Boolean {
        if ( thisOsVersionIsntSupportedAnymore() ) {
            if ( !Settings.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed ) {
                Settings.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed = true
                InfoAlert.show(message = R.string.alert_modAppUpdater_os_not_supported_anymore_message.localized())
                return true
            }
        } else {
            Settings.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed = false
        }
        return false
    }

    fun showUpdateSuggestedAlertIfNecessary() {
        // The OS notice takes priority, so at most one alert is shown per call.
        if ( shownAlertSayingThatThisAppIsNotSupportedAnymoreForCurrentOsVersion() ) return
        if ( !updateNeeded ) return

        val millisecsInADay = 1000 * 60 * 60 * 24
        val nowMillis = System.currentTimeMillis()

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.context)

        // A missing timestamp reads as 0, so the first check passes. After that, the alert appears
        // only when more than 24 hours have passed since it was last shown, and the new time is
        // saved before the alert is displayed.
        if ( ( nowMillis - sharedPrefs.getLong( "onmd_lastUpdateNeededShownDate", 0 ) ) > millisecsInADay ) {
            val edit  = sharedPrefs.edit()
            edit.putLong( "onmd_lastUpdateNeededShownDate", nowMillis )
            edit.apply()
            showUpdateAlert(R.string.alert_modAppUpdater_updateNeeded_suggested_message.localized())
        }
    }

    private fun showUpdateRequiredAlert() {
        // On an unsupported OS the alert asks for an OS update and offers no store button.
        if ( thisOsVersionIsntSupportedAnymore() ) {
            showUpdateOSAlert()
        } else {
            showUpdateAlert(R.string.alert_modAppUpdater_updateNeeded_required_message.localized())
        }
    }

    private fun showUpdateOSAlert() {
        InfoAlert.show(R.string.alert_modAppUpdater_os_updateNeeded_message.localized())
    }

    private fun showUpdateAlert( message: String ) {
        InfoAlert.show(
            message = message,
            actionButtonTitle = R.string.alert_modAppUpdater_updateNeeded_appStoreBtn.localized(),
            action = { openGooglePlayStoreForUpdate() }
        )
    }

    fun executeForOnlineGameOtherwhiseShowUpdateRequiredAlert(execute: () -> Unit, executeIfUpdateNeeded: () -> Unit) {
        // When an update is required, the alert is shown and then the fallback runs; in every case
        // exactly one of the two callbacks runs per call.
        if (updateNeededToPlayOnlineGames) {
            showUpdateRequiredAlert()
            executeIfUpdateNeeded()
        } else {
            execute()
        }
    }

    fun showUpdateNeededButton():Boolean {
        // The button is hidden on an unsupported OS even when a newer release exists.
        if ( thisOsVersionIsntSupportedAnymore() ) {
            return false
        } else {
            return updateNeeded
        }
    }

    fun openGooglePlayStoreForUpdate() {
        // Nothing happens when there is no live activity.
        if ( MainActivity.eventualActivity == null ) return

        // The market: scheme needs an installed app that handles it; if none does, the web listing
        // is opened instead.
        try {
            MainActivity.activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse( "market://details?id=com.telvezo.android.burracoita")
                )
            )
        } catch ( anfe:ActivityNotFoundException) {
            MainActivity.activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse( "https://play.google.com/store/apps/details?id=com.telvezo.android.burracoita")
                )
            )
        }
    }

    private val DEBUG_TAG:String get(){ return ModAppUpdater.name }
}
