/*
 * Turns Firebase Cloud Messaging data messages into three flows, chosen by a payload identifier:
 * online game invitations, info messages and requests to resume a suspended online game.
 * Foreground messages arrive as a map through onMessageReceived and background ones as a Bundle.
 * Both reach one private dispatcher that drops repeats by Google message ID and by payload UUID.
 * The invitation and resume flows each keep a processing flag and a timeout task in the companion,
 * block interaction while processing, and let the task reset them if processing stalls. Each then
 * checks the player, prechecks online play and inspects the current game before refusing, asking
 * or posting an acceptance.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.preference.PreferenceManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gui.menu.MainMenuFragment
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchStarterFragment
import com.telvezo.android.cards.startupmanager.modules.ModAskConsentGoogleCMP
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames.PlayerAuthenticationStatus
import com.telvezo.android.cards.startupmanager.modules.ModPlayOnline
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.ViewControllersDismissers
import com.telvezo.android.cards.utils.beginIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Prefix of the shared-preferences keys that hold info message receipts;
 * processIncomingInfoMessage writes keys made of this same text followed by the message UUID, with
 * the receipt time in milliseconds as the value.
 */
const val InfoMessageReceiptUUIDPrefix = "_infoMessageReceipt_UUID_"

/**
 * All state and flow logic sit in the companion object, so every instance of this service shares
 * them, and callers with no service instance can reach them, such as the public background Bundle
 * entry.
 */
class ModONMRemoteNotificationsListener: FirebaseMessagingService() {
    val TAG = "FirebaseCloudMessagingeSrvice"

    /**
     * Called by Firebase when the registration token changes. The token goes to the registration
     * module, which forwards it only if its registerer already exists, so a refresh that comes
     * before startup setup has created the registerer is not sent.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        ModONMOnlineMatchNotificationsRegistration.registerRemoteNotificationAvailabilityOnServer(token)
    }

    /**
     * Only data payloads are dispatched; a message whose data map is empty is just logged.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // The Google message ID may be null; when present it is one of the two duplicate keys
            // checked by the dispatcher.
            val googleMessageID = remoteMessage.messageId
            Companion.processForegroundMessageReceivedIfNecessary(remoteMessage.data, googleMessageID)
        }
    }

    /**
     * Companion state lives for the whole process; the flags below are read and written from
     * main-looper posts and from Timer task threads.
     */
    companion object {

        /**
         * True from startProcessingInivitation until
         * notifyCompletedProcessingInivitationIfNecessary clears it; while it is true, the timeout
         * task reports a technical refusal when it fires.
         */
        private var processingRemoteInivitation: Boolean = false
        /**
         * Pending invitation timeout task, or null; it is kept so that a restart or a completion
         * can cancel it before it runs.
         */
        private var processingRemoteInivitationTimeoutTimer: TimerTask? = null

        /**
         * Same role as the invitation flag, for requests to resume a suspended online game.
         */
        private var processingRemoteResumeFromSuspension: Boolean = false
        private var processingRemoteResumeFromSuspensionTimeoutTimer: TimerTask? = null


        /**
         * Payload key whose value picks the flow; any value not listed in APNMessageIdentifier
         * makes the dispatcher drop the message.
         */
        private val kAPNMessageIdentifier: String = "messageIdentifier"
        /**
         * Optional payload key used as a second duplicate check, which catches a repeat even when
         * the Google message ID is missing on one of the two delivery paths.
         */
        private val kTelvezoMessageUUID: String = "telvezoMessageUUID"

        /**
         * Required by both the invitation and resume flows; the force unwraps that read it throw
         * if it is absent.
         */
        private val kRemoteMatchID: String = "remoteMatchID"
        /**
         * The title and message keys carry resource names, not text; they are passed to localized
         * to build the foreground prompt.
         */
        private val kLocalizedAlertTitleKey: String = "localizedAlertTitleKey"
        private val kLocalizedAlertMessageKey: String = "localizedAlertMessageKey"
        private val kApplicationWasInForeground: String = "applicationWasInForeground"

        /**
         * Invitation keys. The accepted-till time is parsed with toLong into a Date, counted in
         * milliseconds since the epoch, and the players count is parsed with toInt, so non-numeric
         * values throw.
         */
        private val kInviterAlias: String = "inviterAlias"
        private val kGametype: String = "gametype"
        private val kInvitationsAcceptedTillTime: String = "invitationsAcceptedTillTime"
        private val kInviteePlayerId: String = "inviteePlayerId"
        private val kPlayersCountKey: String = "playersCount"

        /**
         * Resume keys; the suspendee ID must match the signed-in player, otherwise the request is
         * only logged and completed.
         */
        private val kUnsuspenderAlias: String = "unsuspenderAlias"
        private val kResumeFromSuspendAcceptedTillTime: String = "resumeFromSuspendAcceptedTillTime"
        private val kSuspendeePlayerId: String = "suspendeePlayerId"

        /**
         * Info message keys; the UUID, when it is non-empty, names the stored receipt.
         */
        private val kInfoMessage: String = "infoMessage"
        private val kInfoMessageUUID: String = "infoMessageUUID"

        /**
         * Holds Google message IDs and payload UUIDs together in one set. Nothing here removes
         * entries, so an ID seen once causes later messages with that ID to be ignored until the
         * process ends.
         */
        private val alreadyProcessedMessages: MutableSet<String> = mutableSetOf()

        /**
         * Exposes the invitation flag read-only; it stays true until completion or the timeout
         * task clears it.
         */
        fun isAlreadyProcessingRemoteInvitation(): Boolean =
            this.processingRemoteInivitation

        /**
         * Read-only view of the resume flag, with the same lifetime as the invitation flag.
         */
        fun isAlreadyProcessingRemoteResumeFromSuspension(): Boolean =
            this.processingRemoteResumeFromSuspension


        /**
         * The resume and info flows show their alerts through this wrapper; the invitation flow
         * calls ErrorAlert directly.
         */
        private fun showDynamicAlert(message: String) =
            ErrorAlert.show(message = message)



        /**
         * Entry for messages received while the app runs. Each map entry is copied into a Bundle
         * as a string so that both paths share one dispatcher, with wasInForeground set to true.
         */
        fun processForegroundMessageReceivedIfNecessary(map: Map<String, String>, googleMessageID: String?) {
            var bundle = Bundle()
            for((key, value) in map)
                bundle.putString(key, value)

            this.processBackgroundMessageReceivedIfNecessary(bundle, true, googleMessageID)
        }

        /**
         * Entry for messages delivered as Bundle extras. Null extras are ignored; otherwise
         * dispatch runs with wasInForeground false, which routes invitations and resume requests
         * through the wait view and the delayed start.
         */
        fun processBackgroundMessageReceivedIfNecessary(extras: Bundle?, googleMessageID: String?) {
            if(extras == null)
                return

            this.processBackgroundMessageReceivedIfNecessary(extras, false, googleMessageID)
        }

        /**
         * Dispatcher shared by both entries and selected by the extra Boolean. The checks run in
         * this order: identifier present, identifier known, Google ID new, payload UUID new; only
         * then is the flow chosen.
         */
        private fun processBackgroundMessageReceivedIfNecessary(remoteNotificationUserInfo: Bundle, wasInForeground: Boolean, googleMessageID: String?) {
            // A message without an identifier returns before any ID is recorded.
            val messageIdentifierString = remoteNotificationUserInfo.getString(kAPNMessageIdentifier) ?: return
            // An unknown identifier also returns before anything is recorded, so the message
            // leaves no trace in alreadyProcessedMessages.
            val messageIdentifier = APNMessageIdentifier.fromString(messageIdentifierString) ?: return

            // The Google ID is recorded before the UUID check, so a message rejected as a UUID
            // repeat still marks its Google ID as seen. Example: message g1 with UUID u1 is
            // processed; a later copy with no Google ID but with UUID u1 stops at the UUID check.
            googleMessageID?.let {
                if(this.alreadyProcessedMessages.contains(it))
                    return // we have already processed this message

                this.alreadyProcessedMessages.add(it)
            }

            remoteNotificationUserInfo.getString(kTelvezoMessageUUID)?.let {
                if(this.alreadyProcessedMessages.contains(it))
                    return // we have already processed this message

                this.alreadyProcessedMessages.add(it)
            }

            when (messageIdentifier) {
                // Background invitations start inside the wait view callback of the main menu
                // fragment, if one exists; foreground invitations start at once.
                APNMessageIdentifier.invite2 -> {
                    if (!wasInForeground)
                        MainMenuFragment.eventualMainMenuFragment?.showWaitPleaseView {
                            this.processIncomingOnlineGameInvitation(remoteNotificationUserInfo, wasInForeground)
                        }
                    else
                        this.processIncomingOnlineGameInvitation(remoteNotificationUserInfo, wasInForeground)
                }
                // Info messages are handled the same way whichever path delivered them.
                APNMessageIdentifier.infomessage ->
                    this.processIncomingInfoMessage(remoteNotificationUserInfo)
                // Resume requests follow the same foreground and background split as invitations.
                APNMessageIdentifier.resumesuspended -> {
                    if (!wasInForeground)
                        MainMenuFragment.eventualMainMenuFragment?.showWaitPleaseView {
                            this.processIncomingOnlineGameAskToResumeSuspendedGame(remoteNotificationUserInfo, wasInForeground)
                        }
                    else
                        this.processIncomingOnlineGameAskToResumeSuspendedGame(remoteNotificationUserInfo, wasInForeground)
                }
            }
        }




        /* INVITATION */

        private fun resetEventualInvitationTimeoutTimer() {
            // Cancelling stops a run that has not started yet; clearing the field makes a second
            // reset harmless.
            processingRemoteInivitationTimeoutTimer?.cancel()
            processingRemoteInivitationTimeoutTimer = null
        }

        /**
         * Arms the invitation timeout, using as delay the match starter's matching timeout plus
         * the extra margin constant, summed and passed to Timer.schedule.
         */
        private fun createInvitationTimeoutTimer() {
            val timeoutInSecondsToRefreshStartTimeOrBeforeAssigningAutomaInsteadOfPlayers: Long =
                    OnlineMatchStarterFragment.timeoutToRefreshMatchingMatchStartTimeOrBeforeAutomaAssigmentsInsteadOfRealPlayers()

            val timeoutIntervalToResetToNormal = (
                        ModConstants.someExtraTimeForTelphoneCallSwitchToAnotherAppAndNetworkDelay
                                    +
                                timeoutInSecondsToRefreshStartTimeOrBeforeAssigningAutomaInsteadOfPlayers
                    ).toLong()

            // A new Timer is created on each call and only its task is kept, so later resets
            // cancel the task but not the Timer.
            val timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread; the flag check means a flow that completed just
                    // before the task fires shows nothing.
                    if(processingRemoteInivitation) {
                        ErrorAlert.show(localized(R.string.onlineGameInviteAutomaticallyRefusedTechProblem))
                        // Completion clears the flag, re-enables interaction on the main looper
                        // and posts the automatic refusal notification there.
                        notifyCompletedProcessingInivitationIfNecessary(type = NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification)
                    }
                }
            }

            timer.schedule(task, timeoutIntervalToResetToNormal)

            // Stored so that the next reset or completion can cancel it.
            this.processingRemoteInivitationTimeoutTimer = task
        }

        /**
         * Marks the invitation flow busy. The flag is set at once on the caller's thread, while
         * blocking interaction is posted to the main looper. Resetting before creating keeps one
         * timeout armed for this flow, so a second invitation restarts the countdown instead of
         * adding another task.
         */
        private fun startProcessingInivitation() {
            this.processingRemoteInivitation = true
            Handler(Looper.getMainLooper()).post {
                beginIgnoringInteractionEventsIfNecessary()
            }

            this.resetEventualInvitationTimeoutTimer()

            this.createInvitationTimeoutTimer()
        }


        /**
         * Ends the invitation flow: it cancels the timeout and, if the flag was set, clears it and
         * posts the optional notification type on the main looper. A second call posts no type,
         * because it finds the flag cleared, but interaction is re-enabled on both calls.
         */
        fun notifyCompletedProcessingInivitationIfNecessary(type: NotificationType? = null) {
            resetEventualInvitationTimeoutTimer()

            if (processingRemoteInivitation) {
                processingRemoteInivitation = false
                Handler(Looper.getMainLooper()).post {
                    endIgnoringInteractionEventsIfNecessary()

                    type?.let { NotificationCenter.post(it) }
                }
            }
            else
                Handler(Looper.getMainLooper()).post {
                    // Re-enabling interaction runs even when no invitation was being processed.
                    endIgnoringInteractionEventsIfNecessary()
                }
        }



        /**
         * Only connectedToGooglePlayerAndTelvezoServer proceeds. Every other status shows the same
         * not-connected alert with 2500 as its second argument, and the processing flag stays set
         * until the timeout task clears it.
         */
        private fun processIncomingOnlineGameInvitationProceedIfAuthenticated(remoteNotificationUserInfo: Bundle, applicationWasInForeground: Boolean) {
            val status: ModGooglePlayGames.PlayerAuthenticationStatus = ModGooglePlayGames.authenticationStatus()
            when (status) {
                PlayerAuthenticationStatus.connectedToTelvezoServerOnly -> ErrorAlert.show(localized(R.string.cannotAcceptOnlineGameInvitationYouAreNotYetConnectedToGameCenter),
                        2500)
                PlayerAuthenticationStatus.connectedToGooglePlayerAndTelvezoServer -> {
                    internalProcessIncomingOnlineGameInvitation(remoteNotificationUserInfo, applicationWasInForeground = applicationWasInForeground)
                }
                else -> ErrorAlert.show(localized(R.string.cannotAcceptOnlineGameInvitationYouAreNotYetConnectedToGameCenter),
                        2500)
            }
        }


        /**
         * Processing starts before the authentication check, so the timeout also covers the 5000
         * millisecond wait used for background deliveries.
         */
        private fun processIncomingOnlineGameInvitation(remoteNotificationUserInfo: Bundle, applicationWasInForeground: Boolean) {
            this.startProcessingInivitation()

            if (applicationWasInForeground) {
                processIncomingOnlineGameInvitationProceedIfAuthenticated(remoteNotificationUserInfo, applicationWasInForeground)
            } else {
                // coming from background: proceed after a delay
                Handler(Looper.getMainLooper()).postDelayed({
                    processIncomingOnlineGameInvitationProceedIfAuthenticated(remoteNotificationUserInfo, applicationWasInForeground)
                }, 5000)
            }
        }

        /**
         * Dismisses presented screens, then takes the main menu fragment's context for the consent
         * check; without a context nothing is posted. On consent, the acceptance notification
         * carries the params as their toString text rather than as an object; the other consent
         * outcome does nothing here.
         */
        private fun internalProcessIncomingOnlineGameInvitationAcceptInvitation(params: ReceivedOnlineGameInvitationParams) {
            ViewControllersDismissers.dismissEventualPresentedViewControllers {
                val context: android.content.Context? = MainMenuFragment.eventualMainMenuFragment?.context

                if (context != null)
                    ModAskConsentGoogleCMP.proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(context,
                            {
                                NotificationCenter.post(notification = NotificationType.ModONMRemoteNotificationsListener_AcceptedOnlineGameInvitaionNotification,
                                        params = mapOf("invitationParams" to params.toString()))

                            },
                            {
                            })
            }
        }


        /**
         * Core invitation handling; acceptAfterOfflineGameSuspension is true only in the rerun
         * made after the user chose to suspend an offline game.
         */
        private fun internalProcessIncomingOnlineGameInvitation(
            remoteNotificationUserInfo: Bundle,
            acceptAfterOfflineGameSuspension: Boolean = false,
            applicationWasInForeground: Boolean) {

            // Without an invitee ID it returns without completing, so the flag stays set until the
            // timeout.
            val inviteePlayerId: String = remoteNotificationUserInfo.getString(kInviteePlayerId) ?: return



            // An invitation for another player ID is logged remotely and ended with the automatic
            // refusal notification; this branch sends no refusal for the match.
            if (ModGooglePlayGames.playerID != inviteePlayerId) {
                RemoteEventLogger.logEvent("ReceivingInvitationForADisconnectedPlayerID", mapOf("class" to "ModONMOnlineMatchNotificationsManager",
                        "method" to "processIncomingOnlineGameInvitation"))

                this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification)
            } else {
                // Every required field is force-unwrapped and the numbers are parsed, so a payload
                // missing one of them, or holding a non-numeric time or count, throws here.
                val params = ReceivedOnlineGameInvitationParams(
                        applicationWasInForeground = applicationWasInForeground,
                        remoteMatchID = remoteNotificationUserInfo.getString(kRemoteMatchID)!!,
                        gameType = remoteNotificationUserInfo.getString(kGametype)!!,
                        inviterAlias = remoteNotificationUserInfo.getString(kInviterAlias)!!,
                        invitationsAcceptedTillTime = Date(remoteNotificationUserInfo.getString(
                                kInvitationsAcceptedTillTime)!!.toLong()),
                        localizedAlertTitleKey = remoteNotificationUserInfo.getString(kLocalizedAlertTitleKey)!!,
                        localizedAlertMessageKey = remoteNotificationUserInfo.getString(kLocalizedAlertMessageKey)!!,
                        playersCount = remoteNotificationUserInfo.getString(kPlayersCountKey)!!.toInt()
                )

                // The success branch decides from the current game: an offline game in progress
                // may be suspended, an online one leads to refusal, and with no game in progress
                // the invitation is accepted or the user is prompted.
                ModPlayOnline.precheckPlayOnlineGameIfPossible(
                        successCompletion = {
                            val eventualGame = GameManager.eventualGame
                            if (eventualGame != null && eventualGame.infos.gameIsInProgress) {
                                if (eventualGame.infos.mode == CGameMode.offline) {
                                    // A null flag on the game info counts as not refused.
                                    val refusedPreviousInvitationWhileThisOfflineGameIsInProgress: Boolean = eventualGame.infos.refusedPreviousInvitationWhileThisOfflineGameIsInProgress ?: false
                                    // Once an invitation has been refused during this offline
                                    // game, later invitations are refused without a prompt.
                                    if (refusedPreviousInvitationWhileThisOfflineGameIsInProgress) {
                                        this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification)

                                        GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID)
                                    }
                                    else {
                                        // This user setting refuses online invitations during
                                        // offline play; the resume flow reads it too.
                                        if(Settings.automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline) {
                                            this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification)

                                            GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID)
                                        } else {
                                            val title: String = localized(R.string.YouReceivedAnInivtaionToPlayOnlineDoYouWantToSuspendCurrentGameThenAcceptTitle)

                                            val message: String = localized(R.string.YouReceivedAnInivtaionToPlayOnlineDoYouWantToSuspendCurrentGameThenAcceptMessage)

                                            val suspendText: String = localized(R.string.YouReceivedAnInivtaionToPlayOnlineDoYouWantToSuspendCurrentGameThenAcceptSuspend)

                                            val cancelText: String = localized(R.string.YouReceivedAnInivtaionToPlayOnlineDoYouWantToSuspendCurrentGameThenAcceptCancel)

                                            // Interaction is re-enabled so the alert can be
                                            // tapped, but the flag and timeout stay armed. If
                                            // neither button is pressed before the timeout fires,
                                            // the timer task shows the technical-problem alert and
                                            // posts an automatic refusal.
                                            Handler(Looper.getMainLooper()).post {
                                                endIgnoringInteractionEventsIfNecessary()

                                                // Cancel ends the flow with the user refusal
                                                // notification, tells the game info about the
                                                // refusal and refuses the match; the suspend button
                                                // suspends the game and reruns this method.
                                                AlertWrapper.showAlert(title = title,
                                                        message = message,
                                                        cancelButtonTitle = cancelText,
                                                        firstDefaultButtonTitle = suspendText,
                                                        cancelButtonHandler = {
                                                            this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_UserRefusedOnlineGameInvitationNotification)
                                                            eventualGame.infos.refuseIncomingInivitationDuringEventualOfflineGameInProgress()
                                                            GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID)
                                                        },
                                                        firstDefaultButtonHandler = {
                                                            Handler(Looper.getMainLooper()).post {
                                                                // Suspend chain: dismiss screens in front of the
                                                                // game, suspend it, dismiss other screens, then
                                                                // recurse with acceptAfterOfflineGameSuspension
                                                                // true. If the game then no longer reports itself in
                                                                // progress, the rerun reaches the no-game branch and
                                                                // accepts without a second prompt.
                                                                ViewControllersDismissers.dismissEventualViewControllersPresentedInFrontOfGameViewController {
                                                                    GameManager.suspendGame {
                                                                        Handler(Looper.getMainLooper()).post {
                                                                            ViewControllersDismissers.dismissEventualPresentedViewControllers {
                                                                                this.internalProcessIncomingOnlineGameInvitation(
                                                                                        remoteNotificationUserInfo = remoteNotificationUserInfo,
                                                                                        acceptAfterOfflineGameSuspension = true,
                                                                                        applicationWasInForeground = applicationWasInForeground)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        })
                                            }
                                        }
                                    }
                                } else {
                                    // An online game in progress leads to automatic refusal with
                                    // an alert.
                                    this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification)

                                    ErrorAlert.show(message = localized(R.string.onlineGameInviteAutomaticallyRefused))

                                    GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID)
                                }
                            } else {

                                // No game is in progress, so the rest runs on the main looper.
                                Handler(Looper.getMainLooper()).post {
                                    // Completion comes before any prompt, so the timeout does not
                                    // run while the user decides; called without a type, it posts
                                    // no notification.
                                    this.notifyCompletedProcessingInivitationIfNecessary()

                                    // A background delivery, or the rerun after suspension,
                                    // accepts at once. Example: a Bundle arriving through the
                                    // background entry has applicationWasInForeground false, so no
                                    // invitation prompt is shown.
                                    if (!params.applicationWasInForeground || acceptAfterOfflineGameSuspension) {
                                        this.internalProcessIncomingOnlineGameInvitationAcceptInvitation(params)
                                    } else {
                                        // Title and message are localized from resource names in
                                        // the payload, and the literal %1$s in the message is
                                        // replaced by the inviter alias.
                                        val alertTitle: String = localized(params.localizedAlertTitleKey)

                                        val alertMessage: String = localized(params.localizedAlertMessageKey)
                                                .replace("%1\$s", params.inviterAlias)

                                        // Refuse sends only the match refusal; no notification is
                                        // posted.
                                        AlertWrapper.showAlert(
                                                title = alertTitle,
                                                message = alertMessage,
                                                firstDefaultButtonTitle = localized(R.string.onlineGameInvitePlay),
                                                firstDefaultButtonHandler = { internalProcessIncomingOnlineGameInvitationAcceptInvitation(params) },
                                                cancelButtonTitle = localized(R.string.onlineGameInviteRefuse),
                                                cancelButtonHandler = { GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID) }
                                        )
                                    }
                                }
                            }
                        },
                        failureCompletion = {
                            this.notifyCompletedProcessingInivitationIfNecessary(NotificationType.ModONMRemoteNotificationsListener_PrecheckOnlineGameIsPossibleFailedNotification)
                            GameManager.refuseInvitationToPlayGameOnline(params.remoteMatchID)
                        })
            }
        }


        /* END INVITATION */


        ////////////////////////////////////////////////////

        /* DISPLAY MESSAGE */

        fun processIncomingInfoMessage(extras: Bundle) {
            // The alert is shown only when message text exists, but the receipt below is saved
            // either way.
            val infoMessage = extras.getString(kInfoMessage)


            if (infoMessage != null) {

                this.showDynamicAlert(infoMessage)
            }

            // save receipt
            val infoMessageUUID = extras.getString(kInfoMessageUUID)


            // A receipt is stored only for a non-null, non-empty UUID. Its value is the current
            // time in milliseconds, apply writes it asynchronously, and a repeated info UUID
            // overwrites the earlier time.
            if (infoMessageUUID != null && infoMessageUUID.isNotEmpty()) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)
                val sharedEditor = sharedPreferences.edit()
                val key = "_infoMessageReceipt_UUID_$infoMessageUUID"
                sharedEditor.putLong(key, Date().time)
                sharedEditor.apply()

                // Posted only when a receipt was stored.
                NotificationCenter.post(notification = NotificationType.ModONMRemoteNotificationsListener_InfoMessageReceivedNotification)


            }

        }

        /* END DISPLAY MESSAGE */

        ////////////////////////////////////////////////////

        /* RESUME FROM SUSPENSION */


        private fun resetEventualResumeFromSuspensionTimeoutTimer() {
            // Same cancellation rule as the invitation timer.
            processingRemoteResumeFromSuspensionTimeoutTimer?.cancel()
            processingRemoteResumeFromSuspensionTimeoutTimer = null
        }

        /**
         * Arms the resume timeout with the same delay formula as invitations; on expiry it shows
         * the resume technical-problem alert and completes without any notification type.
         */
        private fun createResumeFromSuspensionTimeoutTimer() {
            val timeoutInSecondsToRefreshStartTimeOrBeforeAssigningAutomaInsteadOfPlayers: Long =
                    OnlineMatchStarterFragment.timeoutToRefreshMatchingMatchStartTimeOrBeforeAutomaAssigmentsInsteadOfRealPlayers()

            val timeoutIntervalToResetToNormal = (
                        ModConstants.someExtraTimeForTelphoneCallSwitchToAnotherAppAndNetworkDelay
                                    +
                                timeoutInSecondsToRefreshStartTimeOrBeforeAssigningAutomaInsteadOfPlayers
                    ).toLong()

            val timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    if(processingRemoteResumeFromSuspension) {
                        ErrorAlert.show(localized(R.string.onlineGameResumeFromSuspensionAutomaticallyRefusedTechProblem))
                        notifyCompletedProcessingResumeFromSuspensionIfNecessary()
                    }
                }
            }

            timer.schedule(task, timeoutIntervalToResetToNormal)

            this.processingRemoteResumeFromSuspensionTimeoutTimer = task
        }

        /**
         * Like the invitation start, except that the main-looper post also announces the
         * processing status change after blocking interaction.
         */
        private fun startProcessingResumeFromSuspension() {
            this.processingRemoteResumeFromSuspension = true
            Handler(Looper.getMainLooper()).post {
                beginIgnoringInteractionEventsIfNecessary()

                NotificationCenter.post(notification = NotificationType.ModONMRemoteNotificationsListener_ProcessingOnlineGameResumeFromSuspendedStatusChangedNotification)
            }

            this.resetEventualResumeFromSuspensionTimeoutTimer()

            this.createResumeFromSuspensionTimeoutTimer()
        }

        /**
         * Unlike the invitation version, interaction is re-enabled only when the flag was set, and
         * no notification is posted.
         */
        fun notifyCompletedProcessingResumeFromSuspensionIfNecessary() {
            this.resetEventualResumeFromSuspensionTimeoutTimer()

            if (processingRemoteResumeFromSuspension) {
                processingRemoteResumeFromSuspension = false
                Handler(Looper.getMainLooper()).post {
                    endIgnoringInteractionEventsIfNecessary()
                }
            }
        }



        /**
         * Foreground requests go straight to processing with no authentication check; background
         * requests wait 5000 milliseconds and proceed only for
         * connectedToGooglePlayerAndTelvezoServer.
         */
        private fun processIncomingOnlineGameAskToResumeSuspendedGame(remoteNotificationUserInfo: Bundle, applicationWasInForeground: Boolean) {
            this.startProcessingResumeFromSuspension()

            if(applicationWasInForeground)
                this.internalProcessIncomingOnlineGameResumeFromSuspension(remoteNotificationUserInfo = remoteNotificationUserInfo, applicationWasInForeground = applicationWasInForeground)
            else
            // coming from background: proceed after a delay
                Handler(Looper.getMainLooper()).postDelayed({
                    val status: ModGooglePlayGames.PlayerAuthenticationStatus = ModGooglePlayGames.authenticationStatus()
                    when (status) {
                        // These statuses do nothing, which leaves the flag and the interaction
                        // block in place until the timeout.
                        PlayerAuthenticationStatus.notConnected,
                        PlayerAuthenticationStatus.connectedToGooglePlayOnly,
                        PlayerAuthenticationStatus.connectedToTelvezoServerOnly -> {}
                        PlayerAuthenticationStatus.connectedToGooglePlayerAndTelvezoServer ->
                            this.internalProcessIncomingOnlineGameResumeFromSuspension(remoteNotificationUserInfo = remoteNotificationUserInfo, applicationWasInForeground = applicationWasInForeground)
                    }
                }, 5000)
        }


        /**
         * Posts the acceptance after dismissing screens, again with the params as toString text;
         * unlike the invitation accept, there is no context lookup or consent check.
         */
        private fun internalProcessIncomingOnlineGameResumeFromSuspensionAcceptResumeFromSuspension(params: ReceivedOnlineGameResumeFromSuspensionParams) {
            ViewControllersDismissers.dismissEventualPresentedViewControllers {
                NotificationCenter.post(notification = NotificationType.ModONMRemoteNotificationsListener_AcceptedOnlineGameResumeFromSuspensionNotification,
                        params = mapOf("resumeFromSuspensionParams" to params.toString()))
            }
        }

        /**
         * Matching in fromString is exact and case-sensitive; any other identifier gives null.
         */
        private enum class APNMessageIdentifier(val identifier: String) {
            invite2("invite2"),
            infomessage("infomessage"),
            resumesuspended("resumesuspended");
            companion object {
                fun fromString(identifier: String): APNMessageIdentifier? =
                    values().firstOrNull { it.identifier == identifier }
            }
        }


        /**
         * Core resume handling, structured like the invitation path, with
         * acceptAfterOfflineGameSuspension marking the rerun after suspension.
         */
        private fun internalProcessIncomingOnlineGameResumeFromSuspension(
            remoteNotificationUserInfo: Bundle,
            acceptAfterOfflineGameSuspension: Boolean = false,
            applicationWasInForeground: Boolean) {

            // A missing suspendee ID returns without completing, and the timeout later clears the
            // flag.
            val suspendeePlayerId: String = remoteNotificationUserInfo.getString(kSuspendeePlayerId) ?: return

            // A request for another player ID is logged and completed, and no refusal is sent.
            if (ModGooglePlayGames.playerID != suspendeePlayerId) {
                RemoteEventLogger.logEvent("ReceivingResumeFromSuspensionForADisconnectedPlayerID", mapOf("class" to "ModONMOnlineMatchNotificationsManager",
                        "method" to "processIncomingOnlineGameResumeFromSuspension"))

                this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()
            } else {
                val resumeFromSuspendAcceptedTillTime: Date = Date(remoteNotificationUserInfo.getString(
                        kResumeFromSuspendAcceptedTillTime)!!.toLong() / 1000)

                // Required fields are force-unwrapped here as well, so a missing one throws.
                val params = ReceivedOnlineGameResumeFromSuspensionParams(
                        applicationWasInForeground = applicationWasInForeground,
                        remoteMatchID = remoteNotificationUserInfo.getString(kRemoteMatchID)!!,
                        unsuspenderAlias = remoteNotificationUserInfo.getString(kUnsuspenderAlias)!!,
                        resumeFromSuspensionAcceptedTillTime = resumeFromSuspendAcceptedTillTime,
                        localizedAlertTitleKey = remoteNotificationUserInfo.getString(kLocalizedAlertTitleKey)!!,
                        localizedAlertMessageKey = remoteNotificationUserInfo.getString(kLocalizedAlertMessageKey)!!
                )

                ModPlayOnline.precheckPlayOnlineGameIfPossible(
                        successCompletion = {
                            val eventualGame = GameManager.eventualGame
                            if (eventualGame != null &&
                                    (eventualGame.infos.gameIsInProgress ||
                                            eventualGame.infos.isRestoring)) {
                                // A game counts here when it is in progress or still restoring,
                                // which is a wider test than the invitation flow uses.
                                if (eventualGame.infos.mode == CGameMode.offline) {
                                    // Null is read as not refused; once a request has been refused
                                    // during this offline game, later requests are refused without
                                    // a prompt.
                                    val refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress: Boolean = eventualGame.infos.refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress ?: false
                                    if (refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress) {
                                        this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()

                                        GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID)
                                    }
                                    else {
                                        // The same offline-play setting that refuses invitations
                                        // also refuses resume requests.
                                        if(Settings.automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline) {
                                            this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()

                                            GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID)
                                        } else {
                                            val title: String = localized(R.string.YouReceivedAnInivtaionToResumeASuspendedOnlineGameDoYouWantToSuspendCurrentGameThenAcceptTitle)

                                            val message: String = localized(R.string.YouReceivedAnInivtaionToResumeASuspendedOnlineGameDoYouWantToSuspendCurrentGameThenAcceptMessage)

                                            val suspendText: String = localized(R.string.YouReceivedAnInivtaionToResumeASuspendedOnlineGameDoYouWantToSuspendCurrentGameThenAcceptSuspend)

                                            val cancelText: String = localized(R.string.YouReceivedAnInivtaionToToResumeASuspendedOnlineGameDoYouWantToSuspendCurrentGameThenAcceptCancel)

                                            Handler(Looper.getMainLooper()).post {
                                                endIgnoringInteractionEventsIfNecessary()

                                                // The prompt is skipped if an alert with this title
                                                // is already showing, so a second request does not
                                                // stack another one; the flag and the timeout stay
                                                // armed in the meantime.
                                                if (!AlertWrapper.isShowingAlert(titled = title)) // avoid showing the same alert twice
                                                    AlertWrapper.showAlert(title = title,
                                                            message = message,
                                                            cancelButtonTitle = cancelText,
                                                            firstDefaultButtonTitle = suspendText,
                                                            cancelButtonHandler = {
                                                                this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()
                                                                eventualGame.infos.refusedPreviousResumeFromSuspensionDuringEventualOfflineGameInProgress()
                                                                GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID)
                                                            },
                                                            firstDefaultButtonHandler = {
                                                                ViewControllersDismissers.dismissEventualViewControllersPresentedInFrontOfGameViewController {
                                                                    // Unlike the invitation path, the suspend chain runs
                                                                    // without extra main-looper posts; the rerun passes
                                                                    // acceptAfterOfflineGameSuspension true.
                                                                    GameManager.suspendGame {
                                                                        ViewControllersDismissers.dismissEventualPresentedViewControllers {
                                                                            this.internalProcessIncomingOnlineGameResumeFromSuspension(
                                                                                    remoteNotificationUserInfo = remoteNotificationUserInfo,
                                                                                    acceptAfterOfflineGameSuspension = true,
                                                                                    applicationWasInForeground = applicationWasInForeground)
                                                                        }
                                                                    }
                                                                }
                                                            })
                                            }
                                        }
                                    }
                                }
                                else {
                                    // An online game in progress or restoring leads to automatic
                                    // refusal with an alert.
                                    this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()

                                    this.showDynamicAlert(localized(R.string.onlineGameResumeFromSuspensionAutomaticallyRefused))

                                    GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID)
                                }
                            }
                            else {
                                Handler(Looper.getMainLooper()).post {
                                    // Completion comes before the prompt, as in the invitation
                                    // flow.
                                    this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()

                                    // A background delivery, or the rerun after suspension,
                                    // accepts without asking.
                                    if(!params.applicationWasInForeground || acceptAfterOfflineGameSuspension) {
                                        this.internalProcessIncomingOnlineGameResumeFromSuspensionAcceptResumeFromSuspension(params)
                                    } else {
                                        val alertTitle: String = localized(params.localizedAlertTitleKey)

                                        // The literal %1$s in the localized message becomes the
                                        // unsuspender alias.
                                        val alertMessage: String = localized(params.localizedAlertMessageKey)
                                                .replace("%1\$s", params.unsuspenderAlias)

                                        // The resume button accepts; refuse sends only the match
                                        // refusal.
                                        AlertWrapper.showAlert(
                                                title = alertTitle,
                                                message = alertMessage,
                                                firstDefaultButtonTitle = localized(R.string.onlineGamePlayerResumeButton),
                                                firstDefaultButtonHandler = { this.internalProcessIncomingOnlineGameResumeFromSuspensionAcceptResumeFromSuspension(params) },
                                                cancelButtonTitle = localized(R.string.onlineGameInviteRefuse),
                                                cancelButtonHandler = { GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID) }
                                        )
                                    }
                                }

                            }
                        },
                        failureCompletion = {
                            this.notifyCompletedProcessingResumeFromSuspensionIfNecessary()
                            GameManager.refuseToResumeSuspensionOfGameOnline(params.remoteMatchID)
                        })
            }
        }


        /* END RESUME FROM SUSPENSION */
    }
}
