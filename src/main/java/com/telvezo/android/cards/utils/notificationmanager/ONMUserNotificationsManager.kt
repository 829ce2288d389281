/*
 * Posts system notifications about online-game turn events while the app's activity is not
 * visible. Each public method resolves a localized title and message and hands them to a private
 * poster. The poster switches to the main thread, makes sure the notification channel exists, and
 * skips when the activity is visible or the background-messages setting is off. Otherwise it shows
 * a notification that opens the app's launcher activity, with all notifications sharing one
 * channel and one notification ID.
 */
package com.telvezo.android.cards.utils.notificationmanager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress
import com.telvezo.android.cards.utils.localized

object ONMUserNotificationsManager {

    private const val CHANNEL_ID = "666"

    /**
     * Called before every post; re-creating a channel with an existing ID updates only its name
     * and description, so the user's importance settings for the channel stay in place.
     */
    private fun createNotificationChannel() {
        val name = localized(R.string.channel_name)
        val descriptionText = localized(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            description = descriptionText
            setShowBadge(false)
        }

        val notificationManager: NotificationManager =
            App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns null when the package has no launcher activity.
     */
    private fun getLauncherIntent(activity: Context): Intent? {
        val pm = activity.packageManager
        return pm.getLaunchIntentForPackage(activity.packageName)
    }

    @SuppressLint("MissingPermission")
    private fun postNotificationIfPossibleAndNecessary(title: String, message: String) {
        // Posting to the main looper lets callers use any thread; the visibility check and the
        // notification then run there, after the call has returned.
        Handler(Looper.getMainLooper()).post {

            ONMUserNotificationsManager.createNotificationChannel()

            if (App.isActivityVisible() || Settings.showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress.not())
                return@post

            // Tapping the notification starts the launcher activity; FLAG_IMMUTABLE supplies the
            // mutability flag that recent Android versions require.
            val launchAppPendingIntent = PendingIntent.getActivity(
                App.context, 0, getLauncherIntent(App.context), PendingIntent.FLAG_IMMUTABLE
            )


            val builder = NotificationCompat.Builder(App.context, CHANNEL_ID)
                .setSmallIcon(R.drawable.online_against_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(launchAppPendingIntent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)

            with(NotificationManagerCompat.from(App.context)) {
                // The fixed ID 1 means each new notification replaces the one still shown rather
                // than stacking beside it.
                notify(1, builder.build())
            }
        }
    }


    /**
     * The strings are resolved on the caller's thread, before the hop to the main thread.
     */
    fun postNowItIsYourTurnToPlayNotificationIfPossibleAndNecessary() {
        postNotificationIfPossibleAndNecessary(
            localized(R.string.backgroundNotification_nowItIsYourTurnToPlay_title),
            localized(R.string.backgroundNotification_nowItIsYourTurnToPlay_message)
        )
    }

    fun postYouLostYourTurnNotificationIfPossibleAndNecessary() {
        postNotificationIfPossibleAndNecessary(
            localized(R.string.backgroundNotification_youLostYourTurn_title),
            localized(R.string.backgroundNotification_youLostYourTurn_message)
        )
    }

    fun postYouDidntPlayForTooLongAndYouWereForcedToAbandonNotificationIfPossibleAndNecessary() {

        postNotificationIfPossibleAndNecessary(
            localized(R.string.backgroundNotification_youDidntPlayForTooLongAndYouWereFrocedToAbandon_title),
            localized(R.string.backgroundNotification_youDidntPlayForTooLongAndYouWereFrocedToAbandon_message)
        )
    }
}
