/*
 * Sends the device's last known location to the game server together with the player, game and
 * installation identifiers. setup makes one attempt and reports ready at once, without waiting for
 * the location or the network call, so readiness never depends on either succeeding. The module
 * asks to be reloaded on every return to the foreground and returns 3600 as its periodic timeout.
 * Each reload repeats the same attempt through detectCurrentLocationIfAuthorized.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.utils.CurrGame
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs periodically to update current player location on telvezo server.
 */

object ModGeoLeaderboards : StartupModule {

    private val DEBUG_TAG: String
        get() = "ModGeoleaderboards"

    const val name = "ModGeoleaderboards"

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun reloadsPeriodicallyAfterTimeout(): Long {
        return 3600
    }

    override fun dependsOnModules(): List<String> {
        // The send reads values from ModCardsServer, ModLoginPlayerOnTelvezoServer and
        // ModFirebase. ModFirebase's identifierForVendor is lateinit and is only assigned just
        // before that module reports ready.
        return listOf("ModReachability", "ModSettings", "ModConstants", "ModCardsServer", "ModLoginPlayerOnTelvezoServer", "ModFirebase")
    }

    override fun setup(mode: SetupMode) {

        detectCurrentLocationIfAuthorized()

        notifyModuleReady()

    }

    fun detectCurrentLocationIfAuthorized() {
        // The location client is built from the activity, so when there is none nothing is
        // attempted.
        if (MainActivity.eventualActivity == null) {
            return
        }
        // Only checks the fine-location permission and never requests it, so without an earlier
        // grant this method does nothing.
        if (ContextCompat.checkSelfPermission(App.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(MainActivity.activity)
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // Failures of the server call, network errors included, are only printed. They
                    // do not reach the caller, which has already returned.
                    val handler = CoroutineExceptionHandler { coroutineContext, exception -> exception.printStackTrace() }
                    CoroutineScope(Dispatchers.IO + handler).launch {
                        ModCardsServer.playerService.updatePlayerLocation(
                            ModLoginPlayerOnTelvezoServer.playerID,
                            CurrGame.gameID(),
                            ModFirebase.identifierForVendor,
                            location.latitude.toString(),
                            location.longitude.toString()
                        )
                    }
                }
            }
        }
    }

    override fun name(): String {
        return "ModGeoleaderboards"
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun reloadWhenApplicationWillEnterForeground(): Boolean {
        return true
    }

    override fun willCallNotifyModuleNotReady() {
    }

    override fun willCallNotifyModuleReady() {
    }

}
