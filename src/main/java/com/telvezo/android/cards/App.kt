/*
 * Gives the whole process static access to the application instance, its context and resources,
 * and to shared flags such as whether the activity is visible, whether other audio is playing and
 * whether night mode is on. onCreate stores the instance and then runs StartupManager.setup, so
 * the companion getters work from that point on. The `context` and `resources` getters throw
 * before onCreate has run, while `eventualContext` returns null instead. For night mode, a
 * settings value of "light" or "dark" wins over the system setting.
 */
package com.telvezo.android.cards

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager

import androidx.appcompat.app.AppCompatDelegate

import com.telvezo.android.cards.startupmanager.CardsStartupModuleFactory
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.userInterfaceStyle

//
// App
//
open class App : Application() {

    //
    // Instance
    //
    override fun onCreate() {

        super.onCreate()

        // Set before StartupManager.setup so that code reached during setup can already use
        // `context`; before this line `instance!!` throws.
        instance = this

        // Setup
        StartupManager.setup(CardsStartupModuleFactory())

    }

    //
    // Static methods
    //
    companion object {

        //
        // -- Attributes
        //
        private var instance: App? = null
        /**
         * Only activityResumed and activityPaused write this flag, and MainActivity calls them
         * from onResume and onPause, so it stays false until the first resume.
         */
        private var isActivityVisible: Boolean = false

        //
        // -- Methods
        //
        val context: Context
            get() = instance!!.applicationContext

        val eventualContext: Context?
            get() = instance?.applicationContext

        val resources: Resources
            get() = context.resources

        /**
         * Keeps only the size bits of screenLayout; both LARGE and XLARGE pass, because XLARGE has
         * the higher value.
         */
        val runningOnLargeScreenDevice: Boolean
            get() = ((resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE)

        fun isActivityVisible(): Boolean {
            return isActivityVisible
        }

        fun activityResumed() {
            isActivityVisible = true
        }

        fun activityPaused() {
            isActivityVisible = false
        }

        /**
         * Returns false when the instance is not set or the service is not an AudioManager;
         * isMusicActive reports music streams from any app.
         */
        fun isOtherAudioPlaying(): Boolean {
            val audioManager  = (instance?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
            return audioManager?.isMusicActive ?: false
        }

        fun isInNightMode(): Boolean {

            // Guard
            if (eventualContext == null) return false

            // User interface style chosen in the settings wins over the system one
            if (Settings.settingsSetupCompleted) {
                // Any value other than "light" or "dark" falls through to the system uiMode check
                // below, as does every case before settings setup completes.
                val userInterfaceStyle = Settings.userInterfaceStyle
                if (userInterfaceStyle == "light") return false
                else if (userInterfaceStyle == "dark") return true
            }

            // Otherwise follow the system
            return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        }

        /**
         * Does nothing until settings setup completes, so the AppCompat default stays as it was;
         * any value other than "light" or "dark" selects follow-system, in line with
         * isInNightMode.
         */
        fun configureNightModeDependingOnSettings() {
            if (Settings.settingsSetupCompleted) {
                val userInterfaceStyle = Settings.userInterfaceStyle
                if (userInterfaceStyle == "light") {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else if (userInterfaceStyle == "dark") {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
    }
}
