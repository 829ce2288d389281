/*
 * Robolectric tests of what the app exchanges with the game server during startup. The first test
 * seeds a remote setting and a device location before launch. It then polls the server's player
 * record until the status, the latitude, a notification token and a server UUID have all arrived,
 * and checks the setting, alias, Firebase identity and leaderboard tap against that record. The
 * second test launches with the server not listening and restarts the server. It then relies on a
 * background-and-foreground cycle to get the login and the settings fetch done.
 */
package com.telvezo.android.cards.server

import android.Manifest
import android.location.Location
import android.location.LocationManager.GPS_PROVIDER
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.telvezo.android.cards.*
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Puts the device at [latitude], [longitude] with the location permission granted. */
fun placeDevice(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    // Granting the permission on the shadow application lets location reads succeed without any
    // runtime prompt.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val lm = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
    lm.setProviderEnabled(GPS_PROVIDER, true)
    // Only the last known GPS fix is set and no updates are pushed, so this placement is seen only
    // by code that asks for the last known location.
    lm.setLastKnownLocation(GPS_PROVIDER, Location(GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = 1 })
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class ServerAtStartTest {

    @Test
    fun startAppliesRemoteSettingsLogsThePlayerInAndReportsStatusLocationAndTokens() {
        val server = StandInCardsApp.server
        // The value is stored as the string "45", and the assertion below expects the Int 45 in
        // Settings, so the test proves the remote value was both fetched and parsed.
        server.remoteSettings["onmd_onlinegame_matching_players_timeout"] = "45"
        placeDevice(45.07, 7.68)
        val activity = startAtMainMenu()
        val me = ModGooglePlayGames.playerID
        // This is a lambda rather than a value, so each poll rereads the server's map, where the
        // player may not exist yet when polling starts.
        val p = { server.players[me] }
        // All four conditions must hold at once: status "N", the latitude given to placeDevice, a
        // token stored under the vendor identifier, and a server UUID known to the app. Waiting on
        // any one alone would let the assertions below race the rest of startup.
        assertTrue(pumpUntil { p()?.status == "N" && p()?.latitude == 45.07 && server.notificationTokens[ModFirebase.identifierForVendor] != null && ModGooglePlayGames.telvezoServerPlayerTelvezoUUID != null })
        assertEquals(45, Settings.onmd_onlinegame_matching_players_timeout)
        assertEquals("Card Player", p()!!.alias)
        assertEquals(p()!!.onmadesoftuuid, Settings.onmadesoftserverPlayerUUID)
        // Signing in with the token the app received must yield a Firebase user whose uid is the
        // Play Games player ID.
        assertEquals(me, FirebaseAuth.getInstance().signInWithCustomToken(ModGooglePlayGames.firebaseAuthToken!!).result.user.uid)
        // The token stored on the server must equal this process's current messaging token.
        assertEquals(FirebaseMessaging.getInstance().token.result, server.notificationTokens[ModFirebase.identifierForVendor])
        activity.findViewById<View>(R.id.leaderboards).performClick()
        // The tap must be reported to the server and land in the player's firstButton field.
        assertTrue(pumpUntil { p()!!.firstButton == "open_leaderboard_panel" })
    }
}

/** The app started with nothing listening at the server address, the network reported available. */
class ServerNotListeningApp : StandInCardsApp() {
    override val serverListensAtStart = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerNotListeningApp::class)
class ServerNotListeningAtStartTest {

    @Test
    fun remoteSettingsAndLoginFollowTheNextForegroundOnceTheServerIsUp() {
        val server = StandInCardsApp.server
        server.remoteSettings["onmd_onlinegame_matching_players_timeout"] = "45"
        val controller = startControllerAtMainMenu()
        // The server is brought back before the app is backgrounded, so the return to the
        // foreground finds it listening.
        server.restart()
        // the app sent to the background and back
        controller.pause().stop()
        // Pumping a second between stop and start keeps the two lifecycle changes apart.
        pump(1_000)
        controller.start().resume()
        // The login completes only after the return to the foreground, so startup must have tried
        // the server again after it failed at launch.
        assertTrue(pumpUntil { ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted })
        // The remote timeout reaching Settings shows that the configuration was also fetched on
        // that later attempt, not only the login.
        assertEquals(45, Settings.onmd_onlinegame_matching_players_timeout)
    }
}
