/*
 * Wraps LocalBroadcastManager as an in-process publish and subscribe bus keyed by
 * NotificationType. The enum name becomes the Intent action, so an observer registered with
 * addObserver receives every post of that type until removeObserver is called. Parameters travel
 * as String extras.
 */
package com.telvezo.android.cards.utils.notificationcenter

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvezo.android.cards.App
import java.util.UUID

object NotificationCenter {

    val MXUUID = "MXUUID"

    fun addObserver(notification: NotificationType, responseHandler: BroadcastReceiver?) {
        if (responseHandler == null) {
            return
        }
        // Registration is skipped while there is no app context, so an observer added that early
        // never receives anything.
        val context = App.eventualContext
        if (context == null) {
            return
        }
        LocalBroadcastManager.getInstance(App.context).registerReceiver(responseHandler, IntentFilter(notification.name))
    }

    fun removeObserver(responseHandler: BroadcastReceiver?) {
        if (responseHandler == null) {
            return
        }
        LocalBroadcastManager.getInstance(App.context).unregisterReceiver(responseHandler)
    }

    fun post(notification: NotificationType, params: Map<String, String?> = emptyMap(), mode: NotificationMode = NotificationMode.now) {
        // Each post gets a fresh random id under the MXUUID key, which overwrites any caller value
        // stored under that key.
        val uuid = UUID.randomUUID().toString()
        val broadcast = params.toMutableMap()
        broadcast[MXUUID] = uuid
        val uiSender = Intent(notification.name)
        for (entry in broadcast) {
            uiSender.putExtra(entry.key, entry.value)
        }

        // With no context yet, delivery is retried once after 1000 ms on the main thread and
        // dropped if the context is still missing.
        if (App.eventualContext == null) {
            with(Handler(Looper.getMainLooper())) {
                postDelayed({
                    if (App.eventualContext == null) {
                        return@postDelayed
                    }
                    LocalBroadcastManager.getInstance(App.context).sendBroadcast(uiSender)
                }, 1000)
            }
            return
        }
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(uiSender)
    }
}
