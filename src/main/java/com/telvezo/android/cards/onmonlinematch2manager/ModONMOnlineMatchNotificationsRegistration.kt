package com.telvezo.android.cards.onmonlinematch2manager

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
* Startup module that registers the device's notification token on the cards server.
*/
object ModONMOnlineMatchNotificationsRegistration: StartupModule {

    // === Start of StartupModule protocol ===============================================

    /** Name of this startup module */
    const val name = "ModONMOnlineMatchNotificationsRegistration"

    /** Creates the registerer once and sets up the notifications, then reports the module as ready */
    override fun setup(mode: SetupMode) {
        // Keeps setup idempotent: a repeated setup creates no second registerer and fetches no
        // second token, but still reports the module ready.
        if (onlineMatchNotificationsRegisterer == null) {
            val onlineMatchNotificationsRegisterer = ONMOnlineMatchNotificationsRegisterer()
            // Assigned before the token fetch starts, so the module-level forwarder can reach the
            // registerer while the fetch is still pending.
            this@ModONMOnlineMatchNotificationsRegistration.onlineMatchNotificationsRegisterer = onlineMatchNotificationsRegisterer
            onlineMatchNotificationsRegisterer.setupNotifications()
        }
        // Readiness is reported at once, without waiting for the token fetch or the server call.
        notifyModuleReady(this@ModONMOnlineMatchNotificationsRegistration)
    }

    override fun ancestorReady(ancestor: StartupModule) {}

    override fun willCallNotifyModuleReady() {}

    override fun willCallNotifyModuleNotReady() {}

    override fun ancestorNotReady(ancestor: StartupModule) {}

    /**
     * Never reloaded on foreground and, with a null timeout, never reloaded periodically.
     */
    override fun reloadWhenApplicationWillEnterForeground(): Boolean {
        return false
    }

    override fun reloadsPeriodicallyAfterTimeout(): Long? {
        return null
    }

    /**
     * Plain strings, so each must match the dependency's name() exactly.
     */
    override fun dependsOnModules(): List<String> {
        return listOf("ModTokenAndRemoteSettingsLoader",
                      "ModConstants",
                      "ModGooglePlayGames",
                      "ModLoginPlayerOnTelvezoServer")
    }

    override fun name(): String {
        return name
    }


    // === End of StartupModule protocol ===============================================

    // === Start of subclass definition ===========================================

    /**
     * Registers the notification token and the client's ability to receive
     * remote notifications on the server.
     */
    var onlineMatchNotificationsRegisterer: ONMOnlineMatchNotificationsRegisterer? = null
        private set

    /**
     * Fetches the FCM registration token and tells the server whether remote notifications
     * are available on this device.
     */
    class ONMOnlineMatchNotificationsRegisterer {

        /**
         * Fetches the FCM registration token and, on success, registers it on the server.
         */
        fun setupNotifications() {
            // With this debug flag set, no token is fetched and nothing is sent to the server.
            if (ModConstants.debugDoNotAskToRegisterForNotifications) {
                remoteNotificationStatus = ONMOnlineMatchNotificationsRegisterer.RemoteNotificationsStatus.notAvailableUnknown

                return
            }

            // The listener runs after the token task completes, so setupNotifications returns
            // before the status changes.
            FirebaseMessaging.getInstance()
                .token.addOnCompleteListener() { task ->
                    if (!task.isSuccessful) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                        // A failed fetch keeps the status unknown and skips server registration.
                        remoteNotificationStatus =
                            ONMOnlineMatchNotificationsRegisterer.RemoteNotificationsStatus.notAvailableUnknown

                        return@addOnCompleteListener
                    }

                    // The status reflects only the token fetch; it is set before the server call,
                    // whose outcome never changes it.
                    remoteNotificationStatus =
                        ONMOnlineMatchNotificationsRegisterer.RemoteNotificationsStatus.available

                    // Get new FCM registration token
                    val token = task.result!!

                    /** Send the push notification token to ONM server.
                     */
                    registerRemoteNotificationAvailabilityOnServer(token)
                }
        }


        /** Removes this device's notification token from the server */
        fun registerRemoteNotificationNonAvailabilityOnServer() {
            val onlineMatch2Service = ModCardsServer.onlineMatch2Service

            val deviceUUID = ModFirebase.identifierForVendor

            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }

            // This is a new scope not tied to any lifecycle; failures are only printed, and the
            // caller never learns of them.
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                onlineMatch2Service.deleteNotificationToken(vendorid = deviceUUID)
            }
        }

        fun registerRemoteNotificationAvailabilityOnServer(devToken: String) {
            val onlineMatch2Service: OnlineMatch2API = ModCardsServer.onlineMatch2Service

            // These values are read once, when the call is made.
            val playerID = ModGooglePlayGames.playerID
            val deviceUUID = ModFirebase.identifierForVendor

            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                onlineMatch2Service.upsertNotificationToken(
                    vendorid = deviceUUID,
                    playerid = playerID,
                    body = devToken
                )
            }
        }

        /* remote notifications are available on the client by checking the Notification token */
        var remoteNotificationStatus =
            RemoteNotificationsStatus.notAvailableUnknown
            private set

        enum class RemoteNotificationsStatus { notAvailableUnknown, notAvailableTurnedOff, available;

            val notAvailable: Boolean
                get() {
                    // True for both non-available states; only available yields false.
                    return this == notAvailableUnknown || this == notAvailableTurnedOff
                }

        }
    }

    // === End of subclass definition ===============================================

    private val TAG
        get() = this.name

    /**
     * Does nothing until setup has created the registerer.
     */
    fun registerRemoteNotificationAvailabilityOnServer(devToken: String) {
        onlineMatchNotificationsRegisterer?.registerRemoteNotificationAvailabilityOnServer(devToken)
    }
}
