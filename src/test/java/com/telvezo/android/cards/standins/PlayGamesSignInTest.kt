/*
 * Robolectric tests of Play Games sign-in: the silent sign-in at startup, and the explicit sign-in
 * that opening the leaderboards starts after a sign-out. The shared helper signs out, checks that
 * the player ID falls back to an ANONYM_ prefix, taps leaderboards and returns the intent the app
 * started for a result. One test answers that intent with an empty Intent and expects the
 * leaderboards screen under the device account's ID. The other answers with no data and expects
 * the player to stay signed out on the main menu.
 */
package com.telvezo.android.cards.standins

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** Signs the player out of Play Games, taps the leaderboards and returns the sign-in screen that they open. */
private fun signOutThenOpenTheSignInScreen(activity: MainActivity): ShadowActivity.IntentForResult {
    ModGooglePlayGames.signout {}
    assertTrue(pumpUntil { !ModGooglePlayGames.isSignedIn })
    assertTrue(ModGooglePlayGames.playerID.startsWith("ANONYM_"))
    activity.findViewById<android.view.View>(R.id.leaderboards).performClick()
    // Peeking waits without consuming; the getter on the next line then takes that same started
    // intent off the queue.
    assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
    return shadowOf(activity).nextStartedActivityForResult
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class PlayGamesSignInTest {

    @Test
    fun signInAtStartThenExplicitSignInAfterSignOut() {
        val activity = startAtMainMenu()
        // Waiting until the Play Games module is listed as ready means the silent sign-in has
        // finished before its IDs are compared.
        assertTrue(pumpUntil { ModGooglePlayGames.name in StartupManager.readyModules })
        assertEquals(GoogleSignIn.deviceAccount.id, ModGooglePlayGames.playerID)
        assertEquals(GoogleSignIn.deviceAccount.displayName, ModGooglePlayGames.playerAlias)

        // The leaderboards need Play Games: the sign-in screen opens and its result signs the player in.
        val signIn = signOutThenOpenTheSignInScreen(activity)
        // The action identifies the Google sign-in activity, so the captured intent is the sign-in
        // screen and not some other started activity.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
        // An empty Intent with RESULT_OK is expected to count as success, since the test then
        // requires the device account's ID.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.leaderboardsItemFragment })
        assertEquals(GoogleSignIn.deviceAccount.id, ModGooglePlayGames.playerID)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class PlayGamesSignInWithoutAccountTest {

    @Test
    fun aSignInScreenAnsweringOkWithoutAnAccountLeavesThePlayerSignedOutAtTheMainMenu() {
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { ModGooglePlayGames.name in StartupManager.readyModules })
        // The sign-in screen answers OK but carries no account: the sign-in task fails.
        val signIn = signOutThenOpenTheSignInScreen(activity)
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        // A fixed pump is used instead of polling because the test checks that nothing changes.
        pump(1_000)
        assertFalse(ModGooglePlayGames.isSignedIn)
        assertEquals(R.id.mainMenuFragment, activity.navController.currentDestination?.id)
    }
}
