/*
 * Splash fragment that waits until both the startup manager and the settings are set up, then
 * navigates to the main menu no sooner than 1.5 seconds after resume. It listens for the
 * settings-setup-completed notification from onCreate until onDestroy. onResume shows the version,
 * records the resume time and posts a check: if setup is already done, it navigates at once;
 * otherwise the notification triggers settingsSetupCompleted later. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.telvezo.android.cards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.telvezo.android.cards.databinding.FragmentSplashscreenBinding
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import java.util.Date

class SplashscreenFragment: Fragment() {

    // Binding
    private var _binding: FragmentSplashscreenBinding? = null
    /**
     * Throws outside the view lifetime, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // Notification observer
    private var onResumeTime: Long = 0
    private val notificationObserver = NotificationsObserver(this)
    private fun registerForNotificationsIfNecessary() {
        NotificationCenter.addObserver(NotificationType.ONMDSettingsSetupCompleted, notificationObserver)
    }
    private fun unregisterForNotifications() {
        NotificationCenter.removeObserver(notificationObserver)
    }

    //
    // Inner class NotificationsObserver
    //
    private class NotificationsObserver(val splashscreenFragment: SplashscreenFragment): BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here.
            if (intent!!.action == NotificationType.ONMDSettingsSetupCompleted.toString())
                splashscreenFragment.settingsSetupCompleted()

        }

    }

    //
    // Creation (instance)
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Notifications
        registerForNotificationsIfNecessary()

        // Night mode
        App.configureNightModeDependingOnSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hide system ui
        val window = this.requireActivity().window
        FragmentUtils.hideSystemUI(window)

        // Binding
        _binding = FragmentSplashscreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Display version
        if (context != null)
            // Produces text shaped like "(name v.number)" from CurrGame.
            binding.longVersionCode.text = "(${CurrGame.versionName()} v.${CurrGame.buildVersionNumber()})"
        else
            binding.longVersionCode.text = "(missing context)"

        // Settings setup
        onResumeTime = Date().time
        // Posted so the check runs after onResume has returned.
        Handler(Looper.getMainLooper()).post {
            this.waitSettingsSetupCompletedIfNecessaryOtherwisePeoceedToMainMenu()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Notifications
        unregisterForNotifications()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //
    // Settings setup completed
    //
    private fun waitSettingsSetupCompletedIfNecessaryOtherwisePeoceedToMainMenu() {
        // Both flags must be true; otherwise nothing happens here, and the settings notification
        // drives navigation later.
        if (StartupManager.setupCompleted && Settings.settingsSetupCompleted)
            this.settingsSetupCompleted()
    }

    //
    // Settings setup completed
    //
    private fun settingsSetupCompleted() {

        // Delayed Move to Main Menu: the splash screen stays at least 1.5 seconds after resume
        val delay = 1500 - (Date().time - onResumeTime)
        // Example: completion 400 ms after resume gives a delay of 1100; completion after 2000 ms
        // gives -500, which is clamped to 0. The posted navigation is not tied to the lifecycle,
        // so failures are logged instead of crashing.
        lifecycleScope.launchWhenCreated {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    val directions = SplashscreenFragmentDirections.actionSplashscreenFragmentToMainMenuFragment()
                    findNavController().navigate(directions)
                } catch(e: Throwable) {
                    RemoteEventLogger.logEvent("SpashScreen Exception", e, false)
                }
            }, if (delay <= 0) 0 else delay)
        }

    }

}
