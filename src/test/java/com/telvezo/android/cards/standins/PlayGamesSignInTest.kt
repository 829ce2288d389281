package com.telvezo.android.cards.standins

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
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

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class PlayGamesSignInTest {

    @Test
    fun signInAtStartThenExplicitSignInAfterSignOut() {
        val activity = startAtMainMenu()
        assertTrue(pumpUntil { ModGooglePlayGames.name in StartupManager.readyModules })
        assertEquals(GoogleSignIn.deviceAccount.id, ModGooglePlayGames.playerID)
        assertEquals(GoogleSignIn.deviceAccount.displayName, ModGooglePlayGames.playerAlias)

        ModGooglePlayGames.signout {}
        assertTrue(pumpUntil { !ModGooglePlayGames.isSignedIn })
        assertTrue(ModGooglePlayGames.playerID.startsWith("ANONYM_"))

        // The leaderboards need Play Games: the sign-in screen opens and its result signs the player in.
        activity.findViewById<android.view.View>(R.id.leaderboards).performClick()
        assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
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
        ModGooglePlayGames.signout {}
        assertTrue(pumpUntil { !ModGooglePlayGames.isSignedIn })

        // The sign-in screen answers OK but carries no account: the sign-in task fails.
        activity.findViewById<android.view.View>(R.id.leaderboards).performClick()
        assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        pump(1_000)
        assertFalse(ModGooglePlayGames.isSignedIn)
        assertEquals(R.id.mainMenuFragment, activity.navController.currentDestination?.id)
    }
}
