package com.telvezo.android.cards.server

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.telvezo.android.cards.*
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class ServerAtStartTest {
    @Test
    fun start() {
        val server = StandInCardsApp.server
        println("AT BODY: " + server.requests)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.07; longitude = 7.68; time = 1 })
        val activity = startAtMainMenu()
        pump(3000)
        println("AFTER START: " + server.requests.joinToString("\n"))
        println("player " + ModGooglePlayGames.playerID + " token " + ModGooglePlayGames.firebaseAuthToken)
        activity.findViewById<android.view.View>(R.id.leaderboards).performClick()
        pumpUntil(5000) { false }
        println("AFTER CLICK: " + server.requests.joinToString("\n"))
        println("Screen: ${activity.navController.currentDestination?.label} " + visibleTexts(activity.window.decorView))
    }
}
