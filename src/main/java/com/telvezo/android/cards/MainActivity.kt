/*
 * Single host activity: it installs the splash screen, hides the system UI, publishes itself in
 * the companion `eventualActivity`, computes the width and height size classes once, and applies
 * the night mode from the settings. A NotificationsObserver reapplies night mode when settings
 * setup completes or the interface style changes. Lifecycle events are posted through
 * NotificationCenter and passed on to App and ModSoundManager. Google Play Games sign-in goes
 * through a registered result launcher to ModGooglePlayGames, and the keep-screen-on flag is
 * switched on the main thread based on the current GameManager game.
 */
package com.telvezo.android.cards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.window.layout.WindowMetricsCalculator

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

class MainActivity : AppCompatActivity() {

    //
    // Attributes
    //
    private val notificationObserver = NotificationsObserver()
    /**
     * Called from onCreate; the single removeObserver call in onDestroy drops both registrations.
     */
    private fun registerForNotificationsIfNecessary() {
        NotificationCenter.addObserver(NotificationType.ONMDSettingsSetupCompleted, notificationObserver)
        NotificationCenter.addObserver(NotificationType.ONMDSettingsDidChangeUserInterfaceStyle, notificationObserver)
    }
    private fun unregisterForNotifications() {
        NotificationCenter.removeObserver(notificationObserver)
    }

    //
    // Implementation
    //
    override fun onCreate(savedInstanceState: Bundle?) {

        // SplashScreen
        installSplashScreen()

        // The androidx splash screen has to be installed before super.onCreate.
        super.onCreate(savedInstanceState)

        // Hide system ui
        val window = this.window
        val rootView = this.window.decorView.rootView
        // Uses the decor root view here, while onStart repeats the call with the window only.
        FragmentUtils.hideSystemUI(window, rootView)

        setContentView(R.layout.activity_main)

        // Instance
        eventualActivity = this

        // Register for notifications
        registerForNotificationsIfNecessary()

        // Windows size classes
        computeWindowSizeClasses()

        // Night mode
        App.configureNightModeDependingOnSettings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Hide system ui
        val window = this.window
        FragmentUtils.hideSystemUI(window)

    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // NotificationCenter observers hear of the resume first, then the App visibility flag
        // turns true and sound resumes.
        NotificationCenter.post(NotificationType.ONMMainActivity_Resumed)
        App.activityResumed()
        ModSoundManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        NotificationCenter.post(NotificationType.ONMMainActivity_Paused)
        App.activityPaused()
        ModSoundManager.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.post(NotificationType.ONMApp_Terminated)
        // After this, `activity` throws, while contentView and showGamePlayLogin quietly return
        // null or do nothing.
        eventualActivity = null
        unregisterForNotifications()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val showGamePlayLoginGetResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        ModGooglePlayGames.processSignInResult(result)
    }
    private fun showGamePlayLogin(signInIntent: Intent) {
        showGamePlayLoginGetResult.launch(signInIntent)
    }

    //
    // Screen size classes
    //
    private fun computeWindowSizeClasses() {

        // Get screen metrics:
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

        // Set width classs
        val widthDp = metrics.bounds.width() / resources.displayMetrics.density
        // Width in dp, for example 1080 px at density 2.625 gives about 411 dp, which is COMPACT;
        // 600 to under 840 gives MEDIUM and 840 or more gives EXPANDED.
        widthWindowSizeClass = when {
            widthDp < 600f -> TelvezoWindowSizeClass.COMPACT
            widthDp < 840f -> TelvezoWindowSizeClass.MEDIUM
            else -> TelvezoWindowSizeClass.EXPANDED
        }

        // Set height class
        val heightDp = metrics.bounds.height() / resources.displayMetrics.density
        // Height thresholds differ from the width ones: 2400 px at density 2.625 gives about 914
        // dp, which is EXPANDED. Both classes are computed only in onCreate.
        heightWindowSizeClass = when {
            heightDp < 480f -> TelvezoWindowSizeClass.COMPACT
            heightDp < 900f -> TelvezoWindowSizeClass.MEDIUM
            else -> TelvezoWindowSizeClass.EXPANDED
        }

    }

    //
    // Inner Class
    //
    private class NotificationsObserver : BroadcastReceiver() {

        // Implementation
        override fun onReceive(context: Context?, intent: Intent?) {

            // Guard
            if (intent == null) return

            // Settings did change user interface style
            if (intent.action == NotificationType.ONMDSettingsDidChangeUserInterfaceStyle.toString() ||
                intent.action == NotificationType.ONMDSettingsSetupCompleted.toString()) {

                // Configure night mode
                App.configureNightModeDependingOnSettings()

            }
        }

    }

    //
    // Keep screen on
    //
    fun enableKeepScreenOnIfAnOnlineGameIsInProgressWithRealRemotePlayersOthewhiseDisableKeepScreenOn() {
        // The eventualGame null check guards `game`; the screen stays on only for an online game
        // with at least one player not owned by this device.
        if (GameManager.eventualGame != null && GameManager.game.infos.isOnlineGame && !GameManager.game.areAllOnlinePlayersOwnedByThisDevice())
            enableKeepScreenOn()
        else
            disableKeepScreenOn()
    }

    fun enableKeepScreenOn() {
        // Posted to the main looper, so this can be called from any thread, and the flag changes
        // asynchronously.
        Handler(Looper.getMainLooper()).post {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun disableKeepScreenOn() {
        Handler(Looper.getMainLooper()).post {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun debugKeepScreenEnabledOfRunningInDebugTihSouthPlayerAsAutoma() {
    }

    //
    // Companion Object
    //
    companion object {

        //
        // Static attributes
        //
        var eventualActivity: MainActivity? = null
            private set
        /**
         * UNDEFINED until computeWindowSizeClasses runs in onCreate.
         */
        var widthWindowSizeClass: TelvezoWindowSizeClass = TelvezoWindowSizeClass.UNDEFINED
            private set
        var heightWindowSizeClass: TelvezoWindowSizeClass = TelvezoWindowSizeClass.UNDEFINED
            private set

        //
        // Activit instance
        //
        val activity: MainActivity
            get() = eventualActivity!!

        fun contentView(): View? {
            return eventualActivity?.findViewById(android.R.id.content)
        }

        //
        // GamePlay Methods
        //
        fun showGamePlayLogin(signInIntent: Intent) {
            // The sign-in request is dropped if no activity is alive.
            val activity = eventualActivity ?: return
            activity.showGamePlayLogin(signInIntent)
        }

    }

}
