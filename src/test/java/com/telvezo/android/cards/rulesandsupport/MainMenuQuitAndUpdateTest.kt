/*
 * Checks main-menu behaviour driven by settings: the update and quit buttons and what their taps
 * launch, AlertWrapper showing at most one alert, and the once-a-day update suggestion. The first
 * test writes Settings and reruns ModAppUpdater.setup itself, because the updater reads the
 * released version when it is set up. The third test instead seeds StandInCardsApp.server's remote
 * settings before any activity starts. Launched activities are checked through Robolectric's
 * activity shadow, so nothing actually leaves the app.
 */
package com.telvezo.android.cards.rulesandsupport

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.common.isReady
import com.telvezo.android.cards.startupmanager.modules.ModAppUpdater
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class MainMenuQuitAndUpdateTest {

    @Test
    fun quitAndUpdateButtonsShowWhereTheSettingsSayAndAct() {
        Settings.showQuitButtonOnAndroidMenu = true
        // A newer release, as the remote settings announce it; the updater reads it when it is set up.
        assertTrue(pumpUntil { StartupManager.isReady(ModAppUpdater) })
        // One above the build number makes this build older than the released one, for example
        // build 120 against a released 121.
        Settings.onmd_android_lastReleasedInternalVersion = (CurrGame.buildVersionNumber() + 1).toInt()
        ModAppUpdater.setup(SetupMode.normalSetup)
        val activity = startAtMainMenu()
        // Gives the menu time to lay out its buttons before isShown is checked.
        pump(1500)

        activity.findViewById<View>(R.id.updateButton).also { assertTrue(it.isShown) }.performClick()
        // The peek waits without consuming; nextStartedActivity then consumes the launch, so the
        // quit check below sees only the next one.
        assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("market://details?id=com.telvezo.android.burracoita", shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.quitButton).also { assertTrue(it.isShown) }.performClick()
        // The quit alert must be showing before its positive button is looked up.
        assertTrue(pumpUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // Confirming the quit launches an intent with the home category.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun anAlertAskedForTwiceIsShownOnceAndAgainOnceClosedByItsButton() {
        startAtMainMenu()
        fun showQuitAlert() = AlertWrapper.showAlert(R.string.quitAlertTitle.localized(), cancelButtonTitle = R.string.quitAlertCancelBtn.localized())
        // Counts only the shown dialogs that are still showing, because closed ones stay in
        // Robolectric's list.
        fun showing() = ShadowDialog.getShownDialogs().count { it.isShowing }
        showQuitAlert()
        showQuitAlert()
        pump(500)
        // Two requests made back to back still leave a single alert on screen.
        assertEquals(1, showing())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        pump(500)
        // Closing the alert with its neutral button clears it, so the next request must show a new
        // one.
        assertEquals(0, showing())
        showQuitAlert()
        pump(500)
        assertEquals(1, showing())
        // Closes the alert so it does not outlive the test.
        AlertWrapper.closeEventualShownAlert()
    }

    @Test
    fun anOlderBuildIsSuggestedTheUpdateOnceADay() {
        // Seeded before the first start, so startup already sees a release one build newer.
        StandInCardsApp.server.remoteSettings["onmd_android_lastReleasedInternalVersion"] = "${CurrGame.buildVersionNumber() + 1}"
        val suggested = R.string.alert_modAppUpdater_updateNeeded_suggested_message.localized()
        val first = startAtMainMenu()
        assertTrue(pumpUntil { suggested in visibleTexts(first.window.decorView) })
        // A second start in the same run must not repeat the suggestion; 3000 ms is the window in
        // which it would otherwise show.
        val second = startAtMainMenu()
        pump(3000)
        assertFalse(suggested in visibleTexts(second.window.decorView))
    }
}
