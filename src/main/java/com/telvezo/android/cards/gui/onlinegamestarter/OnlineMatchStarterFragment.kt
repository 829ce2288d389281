/*
 * Shows a dialog that cannot be dismissed by tapping outside or pressing back, where the local
 * player sets up, starts, joins or cancels an online match. Seat count and the automa switch feed
 * OnlineMatchStarterModel, and the play and invite actions go to GameManager. Remote changes
 * arrive through eventualGameDidChange, which copies the remote seats into the local list and
 * redraws the grid. A repeating Timer started with matching checks the remote game at each
 * interval and does one of three things: keeps waiting, gives up when no invitee accepted, or
 * fills empty seats with automas. Observers, game observation and the timer are torn down in
 * onStop and restored in onStart if matching was running, and the dialog dismisses itself once the
 * remote game enters the buildingModel substatus.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.button.MaterialButton
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.databinding.ErrorMessageBinding
import com.telvezo.android.cards.databinding.FragmentOnlineMatchStarterBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameObserver
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.startObservingEventualGameChanges
import com.telvezo.android.cards.gameengine.gamemodel.stopObservingEventualGameChanges
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.onmonlinematch2manager.ReceivedOnlineGameInvitationParams
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.onlinePlayersCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_onlinegame_invites_enabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_onlinegame_matching_players_timeout
import com.telvezo.android.cards.startupmanager.modules.settings.model.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.ologOnlineGame
import com.telvezo.android.cards.utils.setDialogSize
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class OnlineMatchStarterFragment : DialogFragment(), CGameObserver,
    MyDialogCloseListener {

    //***********
    //LIFECYCLE
    //***********

    private var _binding: FragmentOnlineMatchStarterBinding? = null
    /**
     * Non-null view binding; throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Null-safe accessor to the included error message layout, returning null before inflation
     * instead of throwing like binding.
     */
    public val errorMessageBinding : ErrorMessageBinding? get() = _binding?.errorMessage

    /**
     * Set through assignOpeningParameters before the view exists; when true onCreateView starts in
     * Matching state and the title shows the accepting-invite text.
     */
    private var acceptingInvitation = false
    /**
     * Non-null means the dialog joins an existing remote match: it makes
     * useCurrentMatchFromOnlineMatchManager true and supplies the remote match ID and the seat
     * count.
     */
    private var invitationParams : ReceivedOnlineGameInvitationParams? = null
    /**
     * When true the dialog also follows the existing-match path, and onStart resynchronizes with
     * the remote game instead of sending an invitation acceptance.
     */
    private var reopeningExistingOnlineGame = false

    /**
     * Makes processedAcceptedInvitationIfNecessary send the acceptance once, even though onStart
     * runs on every return to the foreground.
     */
    private var acceptIvniteSentToServer = false

    /**
     * Passed to GameManager.startGameOnline and used to pick the title when not accepting an
     * invitation.
     */
    private var gameType : CGameType = CGameType.unknown

    /**
     * Serves both as the debounce timestamp and as a one-shot lock: zero means no guarded button
     * was pressed yet, any other value blocks further guarded presses until
     * resetOneButtonWasAlreadyPressedNoMoreClicksPermitted runs.
     */
    private var mLastClickTime = 0L
    /**
     * Cancels pending input on the view, then returns true when called within trehshold ms of the
     * recorded press; otherwise stores the current elapsedRealtime and returns false. Example:
     * last press at 10000 ms, call at 10600 ms with the default 1000 gives 600 < 1000, so the
     * press is skipped.
     */
    private fun doubleClickSkipped(trehshold : Long = 1000L) : Boolean{
        view?.cancelPendingInputEvents()
        if (SystemClock.elapsedRealtime() - mLastClickTime < trehshold){
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }
    private val oneButtonWasAlreadyPressedNoMoreClicksPermitted : Boolean get() {return mLastClickTime != 0L}
    private fun resetOneButtonWasAlreadyPressedNoMoreClicksPermitted(){mLastClickTime = 0L}
    /**
     * Runs a guarded action only when no guarded press is recorded and it is not a repeat within
     * one second. Because doubleClickSkipped stores the time, one successful press locks play,
     * invite and share together. The lock lasts until internalCancel without dismiss or the
     * invitees-closed notification resets it. Any visible ErrorAlert is hidden first.
     */
    private fun executeIfPossible(execute : ()->Unit){
        if (!oneButtonWasAlreadyPressedNoMoreClicksPermitted && !doubleClickSkipped()) {
            ErrorAlert.hide()
            execute()
        }
    }

    /**
     * Must be called before the dialog is shown, since onCreateView and onViewCreated read these
     * fields; they are plain properties, not fragment arguments, so they are not part of any saved
     * state.
     */
    fun assignOpeningParameters(gameType: CGameType,
                                acceptingInvitation : Boolean,
                                invitationParams : ReceivedOnlineGameInvitationParams? = null
    ){
        this.gameType = gameType
        this.acceptingInvitation = acceptingInvitation
        this.invitationParams = invitationParams
    }

    /**
     * Forwards the close to the listener set by the opener after the base class has handled the
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    /**
     * Changed only through setCurrStatus so control states follow it; cancel reads it to decide
     * whether the remote match is deleted, and internalCancelShowingMatchingFailedAlert reads it
     * to pick the message.
     */
    private var currStatus = GuiStatus.NotMatching
    /**
     * Matching disables every control that could change the setup or start another match, while
     * leaving cancel untouched; NotMatching re-enables them. It touches views, so it must run on
     * the main thread after onCreateView.
     */
    private fun setCurrStatus(value : GuiStatus){
        currStatus = value

        when(currStatus){
            GuiStatus.NotMatching -> {
                binding.playBtn.isEnabled = true
                binding.inviteBtn.isEnabled = true

                binding.shareWithYourFriends.isEnabled = true

                binding.playersCounts.isEnabled = true
                binding.two.isEnabled = true
                binding.three.isEnabled = true
                binding.four.isEnabled = true

                binding.automasEnabledBtn.isEnabled = true
            }
            GuiStatus.Matching -> {
                binding.playBtn.isEnabled = false
                binding.inviteBtn.isEnabled = false

                binding.two.isEnabled = false
                binding.three.isEnabled = false
                binding.four.isEnabled = false

                binding.shareWithYourFriends.isEnabled = false

                binding.playersCounts.isEnabled = false

                binding.automasEnabledBtn.isEnabled = false
            }
        }
    }
    /**
     * Two-state UI mode; the enabled state of the controls for each value is applied in
     * setCurrStatus.
     */
    enum class GuiStatus{
        NotMatching,
        Matching
    }
    /**
     * Set by internalCancel; internalCancelShowingMatchingFailedAlert reads it before its own
     * cancel runs, so it reflects only an earlier cancellation.
     */
    private var cancelled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentOnlineMatchStarterBinding.inflate(inflater, container, false)
        // Published before the view is returned so NotificationsObserver can reach this instance;
        // onPause clears it and onResume sets it again.
        weakOnlineMatchStarterFragment = WeakReference(this)

        // When accepting an invitation the setup controls start locked, since the seat count comes
        // from the invitation.
        if (acceptingInvitation){
            setCurrStatus(GuiStatus.Matching)
        }

        configureButtonsClickListeners()
        binding.shareWithYourFriends?.visibility = View.GONE
        return binding.root
    }
    /**
     * Called from both onCreateView and onViewCreated; setting a listener replaces the previous
     * one, so the second call reinstalls the same handlers. Seat and automa toggles act at once,
     * while play, invite and share pass through executeIfPossible.
     */
    fun configureButtonsClickListeners(){

        binding.cancelBtn.setOnClickListener { cancel() }

        binding.two.setOnClickListener { playersCountChanged() }
        binding.three.setOnClickListener { playersCountChanged() }
        binding.four.setOnClickListener { playersCountChanged() }
        binding.automasEnabledBtn.setOnClickListener { automasEnbabledChanged() }

        binding.playBtn.setOnClickListener { executeIfPossible{ playNowButtonPressed() } }
        binding.inviteBtn.setOnClickListener { executeIfPossible{ inviteButtonPressed() } }
        binding.shareWithYourFriends.setOnClickListener { executeIfPossible{ involveFriendsButtonPressed() } }
    }
    /**
     * Builds a tint list keyed on the checked state and applies it to the three seat buttons.
     */
    private fun configureToggleButtons() {
        fun configureToggleButton(button: MaterialButton) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.LTGRAY // Color when checked
            )
            val colorStateList = ColorStateList(states, colors)
            button.backgroundTintList = colorStateList
        }

        configureToggleButton(binding.two)
        configureToggleButton(binding.three)
        configureToggleButton(binding.four)
    }
    /**
     * Applies dialog size and background, sets the title and the visible seat options for the
     * current game, registers observers and builds the model. When joining an existing match it
     * also hides every setup control and starts the timeout timer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setDialogSize(this)

        // Clears the window background so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (acceptingInvitation){
            binding.title.text = localized( R.string.startMultiPlayerAcceptingInvite)
        } else {

            when(gameType){
                CGameType.single -> binding.title.text = localized(R.string.startMultiPlayerSingleGameTitle)
                CGameType.score -> binding.title.text = localized(R.string.startMultiPlayerScoreGameTitle)
                else -> binding.title.text = localized(R.string.startMultiPlayerScoreGameTitle)
            }
        }

        // The switch shows the inverse of the stored setting: checked means automas may fill
        // missing seats, unchecked means wait for real players.
        binding.automasEnabledBtn.isChecked = !Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame

        // Scala 40, Machiavelli and Ramino offer 2, 3 or 4 players; Burraco Italiano and Pinnacola
        // offer only 2 or 4; any other game goes to onmFatalError.
        if (CurrGame.isScala40() || CurrGame.isMachiavelli() || CurrGame.isRamino()) {
            binding.two.visibility = View.VISIBLE
            binding.three.visibility = View.VISIBLE
            binding.four.visibility = View.VISIBLE
        } else if (CurrGame.isBurracoItaliano() || CurrGame.isPinnacola()){
            binding.two.visibility = View.VISIBLE
            binding.three.visibility = View.GONE
            binding.four.visibility = View.VISIBLE
        } else {
            onmFatalError("Unmanaged Game, proceed with implementation")
        }
        configureToggleButtons()

        configureButtonsClickListeners()
        registerObsevers()
        setupInitialModel()

        updateActivateNotificationToReceiveInvitationsButtonVisibility()

        // Two-column grid, so four seats show as two rows of two.
        binding.list.apply {
            layoutManager = GridLayoutManager(context,2)
        }

        val adapter = OnlineMatchStarterItemRecyclerViewAdapter()
        // refreshPartecipantsList calls notifyDataSetChanged on this adapter after every model
        // change.
        binding.list.adapter = adapter

        // With invites disabled by the setting, only random matching through the play button
        // remains.
        if (invitesAreTurnedOffInRemoteSettings()) {
            binding.inviteBtn.visibility = View.GONE
            binding.shareWithYourFriends.visibility = View.GONE
        }

        // Joining or reopening a match: the seat count and participants come from the remote
        // match, so every setup and start control is hidden and only the timeout timer runs.
        if (useCurrentMatchFromOnlineMatchManager) {
            startTimeoutChecker()

            binding.playersCounts.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            binding.inviteBtn.visibility = View.GONE
            binding.shareWithYourFriends.visibility = View.GONE
            binding.automasEnabledBtn.visibility = View.GONE
        }
    }
    private fun invitesAreTurnedOffInRemoteSettings() =
        !Settings.onmd_android_onlinegame_invites_enabled
    /**
     * Suggests enabling notifications only when invites are enabled, the dialog is in setup mode,
     * and the app's notifications are currently turned off at system level.
     */
    private fun suggestToEnableNotifications() : Boolean {
        if (invitesAreTurnedOffInRemoteSettings()) {
            return false
        }
        if (useCurrentMatchFromOnlineMatchManager) {
            return false
        }

        return !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    /**
     * Also re-evaluated in onResume, so coming back after turning notifications on hides the
     * button.
     */
    private fun updateActivateNotificationToReceiveInvitationsButtonVisibility(){
        ologOnlineGame("OnlineMatchStarterFragment.updateActivateNotificationToReceiveInvitationsButtonVisibility")
        fun hideButton(){
            binding.activateNotificationToReceiveInvitationsButton.visibility = View.GONE
        }
        fun showButton(){
            binding.activateNotificationToReceiveInvitationsButton.visibility = View.VISIBLE
        }
        if (suggestToEnableNotifications()){
            showButton()
        } else {
            hideButton()
        }
    }
    /**
     * Back presses and outside taps cannot close the dialog, so the user leaves through the cancel
     * button and its teardown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Set in onStop when a timeout timer was running, which marks that matching was in progress
     * when the fragment stopped.
     */
    private var restoreMatchingOnStart = false
    override fun onStart() {
        super.onStart()

        // Observers and the timeout checker removed in onStop are restored while matching is
        // still in progress.
        registerObsevers()
        // Restores the timer, and game observation with an immediate resync unless the match is a
        // reopened one, which is resynchronized further below.
        if (restoreMatchingOnStart) {
            restoreMatchingOnStart = false
            startTimeoutChecker()
            if (!reopeningExistingOnlineGame) {
                startObservingEventualGameChanges(this)
                synchronizeEventualGameModelWithLocalModel()
            }
        }

        // In automated-play runs or when continuous play is forced, the play button is clicked by
        // code three seconds after each start; the click still passes through executeIfPossible,
        // so it is ignored once a guarded press is recorded.
        if (ModConstants.runningPlayingOnlineGamesWithAnAutomaRepresentingAFakeHuman || Settings.forceContinuosPlayAgainAndPlayNextGame){
            ologOnlineGame("IN THREE SECONDS THE SOUTH PLAYER AUTOMA WILL PRESS THE AUTOMATICALLY PLAY BUTTON")
            Handler(Looper.getMainLooper()).postDelayed({
                ologOnlineGame("SOUTH PLAYER AUTOMA PRESSED THE PLAY BUTTON AUTOMATICALLY")
                binding.playBtn.performClick()
            }, 3000L)
        }

        // Accepting an invitation takes priority; a reopened match is resynchronized only when no
        // acceptance was sent on this start.
        if (useCurrentMatchFromOnlineMatchManager){
            if (processedAcceptedInvitationIfNecessary()) return
            porcessedReenteredInMatchingMatchfNecessary()
        }
    }
    /**
     * Records whether the timer was running before stopTimeoutChecker clears the reference;
     * swapping these two steps would always store false and matching would not resume.
     */
    override fun onStop() {
        super.onStop()
        restoreMatchingOnStart = matchingTimeoutCheckerTimer != null
        stopObservingEventualGameChanges(this)
        stopTimeoutChecker()
        unregisterObsevers()
    }
    /**
     * Republishes the static reference and re-hides the system bars each time the dialog returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        weakOnlineMatchStarterFragment = WeakReference(this)
        updateActivateNotificationToReceiveInvitationsButtonVisibility()

        FragmentUtils.hideSystemUI(dialog!!.window!!)
    }
    /**
     * Clears the static reference so broadcasts arriving while paused find no fragment and their
     * ?. calls do nothing.
     */
    override fun onPause() {
        super.onPause()
        weakOnlineMatchStarterFragment = null
    }

    //*******
    //MANAGE INCOMING INVITATIONS
    //*******

    private fun processedAcceptedInvitationIfNecessary() : Boolean {
        // Runs once per accepted invitation: marks it sent, starts observing, builds the model
        // from the invitation's seat count and redraws. The acceptance goes out 300 ms later; on
        // failure the dialog is dismissed without deleting the remote match. Returning true makes
        // onStart skip the reopen path.
        if (invitationParams != null && !acceptIvniteSentToServer){
            acceptIvniteSentToServer = true
            startObservingEventualGameChanges(this)
            setupInitialModel()
            refreshPartecipantsList()
            Handler(Looper.getMainLooper()).postDelayed({
                GameManager.acceptInvitationToPlayGameOnline(invitationParams!!.remoteMatchID,
                    { },
                    { internalCancel(dismiss = true, deleteMatch = false) }
                )
            }, 300)
            return true
        }
        return false
    }
    /**
     * For a reopened match, resubscribes to game changes and pulls the current remote state right
     * away, so the list is filled without waiting for the next change.
     */
    private fun porcessedReenteredInMatchingMatchfNecessary() : Boolean {
        if (reopeningExistingOnlineGame){
            startObservingEventualGameChanges(this)
            synchronizeEventualGameModelWithLocalModel()
            return true
        }
        return false
    }

    //**********
    //OBSERVERS
    //**********

    companion object {
        /**
         * Static handle to the resumed instance; the WeakReference keeps the companion from
         * holding a destroyed fragment alive.
         */
        private var weakOnlineMatchStarterFragment : WeakReference<OnlineMatchStarterFragment?>? = null
        val eventualOnlineMatchStarterFragment get() = weakOnlineMatchStarterFragment?.get()

        /**
         * Interval in ms between timeout checks. When automas may fill seats it is the
         * matching-timeout setting in seconds times 1000, so 30 becomes 30000, unless a debug
         * constant forces 5000, 10000 or one hour (3600000). When waiting for real players, or
         * with the debug no-fill flag on, it is 40000, after which the matching start time is
         * refreshed.
         */
        fun timeoutToRefreshMatchingMatchStartTimeOrBeforeAutomaAssigmentsInsteadOfRealPlayers() : Long {

            if (!ModConstants.debugDoNotFillMissingPlayersWhileStartingOnlineGame && !Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame)
            {
                val timeout : Long = if (ModConstants.debugForce_5secondsFor_onmd_onlinegame_matching_players_timeout) {
                    5000
                } else if (ModConstants.debugForce_10secondsFor_onmd_onlinegame_matching_players_timeout){
                    10000
                } else if (ModConstants.debugForce_infinteSecondsFor_onmd_onlinegame_matching_players_timeout){
                    1000 * 60 * 60
                } else {
                    Settings.onmd_onlinegame_matching_players_timeout.toLong() * 1000
                }
                return timeout
            }
            return 40000
        }
    }
    /**
     * Non-null exactly while registered with NotificationCenter, which keeps registerObsevers from
     * adding twice across onViewCreated and onStart.
     */
    private var observer : NotificationsObserver? = null
    /**
     * Nested class with no reference to the fragment; it reaches the resumed instance through
     * eventualOnlineMatchStarterFragment, so fragment calls are skipped while paused, though the
     * failure toast still appears.
     */
    private class NotificationsObserver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Elvis binds tighter than ==, so a null intent or action compares "" and matches
            // neither branch. A processing failure on received data cancels the dialog and shows a
            // server-failure toast 400 ms later.
            if (intent?.action ?: "" == "Firestore2GameModelConverter_ReceivedDataProcessingFailed"){
                val eventualFragment = eventualOnlineMatchStarterFragment
                eventualFragment?.cancel()
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(context, localized(R.string.onlineGameServerFailureMessage), Toast.LENGTH_SHORT).show()
                }, 400)
                return
            } else if (intent?.action ?: "" == "ONMDOnlineMatchInviteesDialogClosed"){
                eventualOnlineMatchStarterFragment?.resetOneButtonWasAlreadyPressedNoMoreClicksPermitted()
                val eventualFragment = eventualOnlineMatchStarterFragment
                eventualFragment?.refreshPartecipantsList()

                if (OnlineMatchStarterModel.hasBeenFilledWithPlayersToBeInvited()){
                    eventualOnlineMatchStarterFragment?.playNowButtonPressed()
                }
                return
            }
        }
    }
    /**
     * A single receiver instance handles both notification types; its onReceive tells them apart
     * by action.
     */
    private fun registerObsevers(){
        if (observer == null) {
            observer = NotificationsObserver()

            NotificationCenter.addObserver(
                NotificationType.Firestore2GameModelConverter_ReceivedDataProcessingFailed,
                observer!!
            )
            NotificationCenter.addObserver(
                NotificationType.ONMDOnlineMatchInviteesDialogClosed,
                observer!!
            )
        }
    }
    /**
     * Removes the receiver from all registrations and clears the field so the next
     * registerObsevers creates a new one.
     */
    private fun unregisterObsevers(){
        observer?.let {
            NotificationCenter.removeObserver(observer!!)
            observer = null
        }
    }

    //**********
    //HANDLE MODEL AND USE CASES
    //**********

    private val useCurrentMatchFromOnlineMatchManager get() = invitationParams != null || reopeningExistingOnlineGame

    /**
     * Seat count priority: a positive argument first; when joining, the invitation's count or the
     * live game's player count; otherwise the saved setting. Values other than 3 or 4 check the
     * two-seat button. The second model argument tells it whether it mirrors an existing remote
     * match.
     */
    private fun setupInitialModel(initialPlayersCount : Int = 0){
        var pOnlinePlayersCount = if (initialPlayersCount > 0) initialPlayersCount else {
            if (useCurrentMatchFromOnlineMatchManager){
                invitationParams?.playersCount ?: GameManager.eventualGame!!.players.size
            } else {
                Settings.onlinePlayersCount
            }
        }

        when(pOnlinePlayersCount) {
            2 -> binding.playersCounts.check(R.id.two)
            3 -> binding.playersCounts.check(R.id.three)
            4 -> binding.playersCounts.check(R.id.four)
            else -> binding.playersCounts.check(R.id.two)
        }
        OnlineMatchStarterModel.setupmodel(pOnlinePlayersCount, useCurrentMatchFromOnlineMatchManager)
    }

    /**
     * While matching, cancellation asks GameManager to delete the remote match as well; before
     * matching only matchmaking is cancelled.
     */
    private fun cancel(){
        if(currStatus == GuiStatus.Matching){
            internalCancel(dismiss = true, deleteMatch = true)
        }else {
            internalCancel(dismiss = true, deleteMatch = false)
        }
    }
    /**
     * Shared teardown: releases keep-screen-on, cancels matchmaking and destroys GameManager
     * state. With dismiss it posts the dismiss and then completion to the main thread; without it
     * the dialog stays open, cancel is re-enabled, the press lock released, observation and timer
     * stopped, and completion runs synchronously on the calling thread.
     */
    private fun internalCancel(dismiss : Boolean = true, deleteMatch : Boolean = false, completion: () -> Unit = {}){
        MainActivity.eventualActivity?.disableKeepScreenOn()

        cancelled = true

        GameManager.cancelMatchmaking(deleteMatch)
        GameManager.destroy()

        if (dismiss) {
            // Ensure UI operations are done on the main thread
            Handler(Looper.getMainLooper()).post {
                // Dismiss the dialog and then execute the completion block
                dismissAllowingStateLoss()
                completion()
            }
        } else {
            // Ensure UI operations are done on the main thread
            Handler(Looper.getMainLooper()).post {
                binding.cancelBtn.isEnabled = true
            }

            // Without this reset, executeIfPossible would keep ignoring play and invite after
            // returning to setup.
            resetOneButtonWasAlreadyPressedNoMoreClicksPermitted()
            stopObservingEventualGameChanges(this)
            stopTimeoutChecker()

            completion()
        }
    }

    /**
     * Persists the checked seat count and rebuilds the model for it; tapping three stores 3 and
     * builds three seats. With no button checked nothing changes.
     */
    private fun playersCountChanged(){
        when(binding.playersCounts.checkedButtonId) {
            R.id.two -> Settings.onlinePlayersCount = 2
            R.id.three -> Settings.onlinePlayersCount = 3
            R.id.four -> Settings.onlinePlayersCount = 4
            else -> return
        }
        OnlineMatchStarterModel.setupmodel(Settings.onlinePlayersCount)
        refreshPartecipantsList()
    }
    /**
     * The new value takes effect for the interval at the next startTimeoutChecker and for the
     * branch chosen at each timeout check.
     */
    private fun automasEnbabledChanged(){
        Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame = !Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame
    }
    /**
     * The timer starts and controls lock before the request, so a fast failure can stop them.
     * Every non-local seat is marked as matching with earlier refusals cleared, so a retry after
     * refusals starts clean. Cancel is disabled here and re-enabled by the failure callback,
     * timeout handling or synchronization.
     */
    private fun playNowButtonPressed() {

        if(OnlineMatchStarterModel.model == null) return
        MainActivity.eventualActivity?.enableKeepScreenOn()

        binding.cancelBtn.isEnabled = false

        startTimeoutChecker()
        setCurrStatus(GuiStatus.Matching)
        OnlineMatchStarterModel.model!!.forEach {
            if (!it.isMe) {
                it.matching = true
                it.refusedInvite = false
            }
        }
        refreshPartecipantsList()
        startObservingEventualGameChanges(this)

        // Success only logs, because seats are filled through eventualGameDidChange; failure
        // re-enables cancel, stops observation and the timer, and dismisses.
        GameManager.startGameOnline(
            gameType,
            OnlineMatchStarterModel.model!!.size,
            OnlineMatchStarterModel.invitingPlayersIDS(),
            successCompletion = {
                ologOnlineGame("OnlineMatchStarterFragment New Online Match Available, model will be updated by observer methods")
            },
            failureCompletion = {
                ologOnlineGame("OnlineMatchStarterFragment playNowButtonPressed failureCompletion")

                this@OnlineMatchStarterFragment.binding.cancelBtn.isEnabled = true
                stopObservingEventualGameChanges(this)
                stopTimeoutChecker()

                // Ensure UI operations are done on the main thread
                Handler(Looper.getMainLooper()).post {
                    // Dismiss the dialog and then execute the completion block
                    dismissAllowingStateLoss()
                    // context is null once the fragment is detached after the dismiss; the alert
                    // is then skipped.
                    if (context != null) AlertWrapper.showAlert(localized(R.string.onlineGameServerFailureTitle), localized(R.string.onlineGameServerFailureMessage), cancelButtonTitle = localized(R.string.onlineGameServerFailureCancel))
                }
            }
        )
    }
    /**
     * Set by the opener and notified from onDismiss.
     */
    var dialogCloseListener : MyDialogCloseListener? = null
    /**
     * This fragment is registered as the invites dialog's close listener, so handleDialogClose
     * re-hides the system bars afterwards; the invitees-closed notification handled by
     * NotificationsObserver releases the press lock and may start matching.
     */
    private fun inviteButtonPressed(){
        val fragment = OnlnieMatchInvitesFragment()
        fragment.dialogCloseListener = this
        DialogManager.show(requireActivity(), fragment, dialogName = "OnlineMatchInvitesFragment")
    }
    private fun involveFriendsButtonPressed(){
        TODO("fare partire gli inviti")
    }

    //***********
    //TIMEOUT NON MATCHING
    //***********

    private var matchingTimeoutCheckerTimer : Timer? = null
    /**
     * Creates a fixed-rate Timer on its own non-daemon thread; the first check runs one full
     * interval after start, for example 30000 ms, then every interval. run executes off the main
     * thread, so UI work in the checks is posted to the main looper.
     */
    private fun startTimeoutChecker() {
        val checkInterval = timeoutToRefreshMatchingMatchStartTimeOrBeforeAutomaAssigmentsInsteadOfRealPlayers()

        matchingTimeoutCheckerTimer = Timer("matchingTimeoutCheckerTimer", false)

        matchingTimeoutCheckerTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                manageEventualOccurredTimeout()
            }
        }, checkInterval, checkInterval)
    }
    /**
     * Cancelling also discards any scheduled runs; clearing the field is what onStop reads to
     * decide on restoring.
     */
    private fun stopTimeoutChecker(){
        if (matchingTimeoutCheckerTimer != null){
            matchingTimeoutCheckerTimer!!.cancel()
            matchingTimeoutCheckerTimer = null
        }
    }
    /**
     * Runs on the timer thread. No game or no remote match ID ends matching with an alert. While
     * players are being matched, the outcome depends on the match: a random match waiting for real
     * players refreshes the start time. An invite match where nobody accepted and no seat matched
     * is cancelled locally with the refusals shown. Anything else fills open seats with automas.
     */
    private fun manageEventualOccurredTimeout(){

        if (GameManager.eventualGame == null){
            stopTimeoutChecker()
            internalCancelShowingMatchingFailedAlert()
            return
        }
        val game = GameManager.game
        val remoteMatchID = game.remoteMatchID
        if (remoteMatchID == null){
            stopTimeoutChecker()
            internalCancelShowingMatchingFailedAlert()
            return
        }

        if (game.infos.gameIsInProgress && game.infos.substatus == CGameSubstatus.matchingPlayers) {
            if (!OnlineMatchStarterModel.isStartingAnInviteGame && (ModConstants.debugDoNotFillMissingPlayersWhileStartingOnlineGame || Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame)){
                //refresh the matching startTime, we keep waiting for new players
                GameManager.refreshMatchingGameOnlineStartTime()
                // Cancel was disabled by playNowButtonPressed; after the first waiting interval
                // the player may abort.
                Handler(Looper.getMainLooper()).post {
                    binding.cancelBtn.isEnabled = true
                }
            } else if (OnlineMatchStarterModel.isStartingAnInviteGame && OnlineMatchStarterModel.noneOfTheInvitedPlayersAccepted() && OnlineMatchStarterModel.noneOfThePlayersMatched()){
                //nobody accepted the game, cancel matching
                stopTimeoutChecker()

                // The dialog stays open in setup mode; completion marks every seat as not matching
                // and invited seats as refused, then redraws on the main thread because this runs
                // on the timer thread.
                internalCancel(dismiss = false, deleteMatch = true) {

                    OnlineMatchStarterModel.model?.forEach {
                        it.matching = false
                        if (it.invited){
                            it.refusedInvite = true
                        }
                    }
                    Handler(Looper.getMainLooper()).post {
                        setCurrStatus(GuiStatus.NotMatching)
                        refreshPartecipantsList()

                        binding.cancelBtn.isEnabled = true
                    }
                    ErrorAlert.show(localized(R.string.nobodyAcceptedYourInvitationTryWithOtherPlayers), 3000)
                }
            } else {
                // With the wait setting on this branch can only be an invite match, since a random
                // match with that setting took the first branch.
                if (Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame) {ModSoundManager.playSpecialAlertWhenPlayerMatchedAfterLongWait()}
                GameManager.fillOnlineGameUnmatchedPlayersWithAutomas(remoteMatchID,
                    successCompletion = {
                        ologOnlineGame("OnlineMatchStarterFragment Assigned Automatas to missing Players with GameManager.shared.fillOnlineGameUnmatchedPlayersWithAutomas")
                    },
                    failureCompletion = {
                        internalCancelShowingMatchingFailedAlert()
                    }
                )
            }
        } else {
            // The game is no longer matching players, so there is nothing left to time out.
            stopTimeoutChecker()
            return 
        }
    }
    /**
     * The message is chosen before internalCancel sets cancelled, so the adversary-cancelled text
     * appears only when an earlier cancellation happened while still Matching; the alert shows 700
     * ms after the dismiss.
     */
    private fun internalCancelShowingMatchingFailedAlert() {
        Handler(Looper.getMainLooper()).post {
            val message = if (cancelled && currStatus == GuiStatus.Matching){
                localized(R.string.matchingInterruptedAnAdversaireCancelledMessage)
            } else {
                localized(R.string.matchingInterruptedMessage)
            }
            internalCancel(dismiss = true, deleteMatch = false){
                // Post a new Runnable to the main thread with a 700ms delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // Display the error alert with the message
                    ErrorAlert.show(message, 3500)
                }, 700)
            }
        }
    }

    /**
     * Every game change triggers a full resynchronization rather than applying only what changed.
     */
    override fun eventualGameDidChange(caller: String) {
        ologOnlineGame("OnlineMatchStarterFragment.eventualGameDidChange from caller=$caller")
        synchronizeEventualGameModelWithLocalModel()
        return
    }
    /**
     * Constant name identifying this instance as an observer of game changes.
     */
    override fun uniqueName(): String {
        return "OnlineMatchStarterFragment"
    }

    /**
     * Copies the remote game into the local seats. It then either hands off to the game screen
     * once the model is being built, or returns to setup when all invitees refused. A null game
     * stops observation and the timer; a match deleted on the server returns to setup without
     * dismissing.
     */
    private fun synchronizeEventualGameModelWithLocalModel(){
        //synchronize remote and local model

        ologOnlineGame("OnlineMatchStarterFragment.synchronizeEventualGameModelWithLocalModel")
        val eventualGame = GameManager.eventualGame
        if (eventualGame == null) {
            stopObservingEventualGameChanges(this)
            stopTimeoutChecker()
            return
        }

        // The model may not exist yet when synchronization arrives before setup, such as after
        // onStart.
        if (OnlineMatchStarterModel.model == null){
            setupInitialModel()
        }

        val matchingPlayerIDPrefix = ModConstants.telvezoServer_onlineGame_matchingPlayerIDPrefix

        if (eventualGame.remoteMatchWasDeletedFromServer == true){
            internalCancel(dismiss = false, deleteMatch = true){
                setCurrStatus(GuiStatus.NotMatching)
                refreshPartecipantsList()
            }
            return
        }

        // Rotates remote seat indices so the local player lands at local index 0; the local player
        // is the entry with this device's player ID, or an ABANDONED-prefixed ID with the same
        // alias. Example: four seats, local remote index 2; remote index 1 maps to (1-2+4)%4 = 3
        // and remote 3 maps to 1.
        fun localModelPlayerIndex(player : CPlayer, allPlayers : List<CPlayer>) : Int {
            val offsetIndexInLocalModel = allPlayers.indexOfFirst { it.playerID == ModGooglePlayGames.playerID || (it.playerID.startsWith("ABANDONED") && it.alias == ModGooglePlayGames.playerAlias)}
            val offsetIndex = allPlayers[offsetIndexInLocalModel].remoteOnlinePlayerIndex!!
            val myRemoteOnlinePlayerIndex = player.remoteOnlinePlayerIndex!!
            val newRemoteOnlinePlayerIndex = myRemoteOnlinePlayerIndex - offsetIndex
            val n = allPlayers.size
            return (newRemoteOnlinePlayerIndex + n) % n
        }

        eventualGame.players.forEach { eventualGameModelPlayer ->
            val index = localModelPlayerIndex(eventualGameModelPlayer, eventualGame.players)
            val localModelPlayer = OnlineMatchStarterModel.model!![index]

            // IDs starting with the matching prefix mark seats still searching, so name and ID are
            // cleared; refusal and acceptance flags are kept as they were.
            val eventualGamePlayerIsUnassigned = eventualGameModelPlayer.playerID.startsWith(matchingPlayerIDPrefix)
            if (eventualGamePlayerIsUnassigned) {
                localModelPlayer.playerId = ""
                localModelPlayer.playerNameIfMatchedOrInvited = ""
                localModelPlayer.matched = false
                localModelPlayer.matching = true
            } else {
                localModelPlayer.playerId = eventualGameModelPlayer.playerID
                localModelPlayer.playerNameIfMatchedOrInvited = eventualGameModelPlayer.alias
                localModelPlayer.matched = true
                localModelPlayer.matching = false
                // Missing refusal or acceptance flags count as false.
                localModelPlayer.refusedInvite = eventualGameModelPlayer.refusedInvite ?: false
                localModelPlayer.acceptedInvite = eventualGameModelPlayer.acceptedInvite ?: false
            }
        }
        refreshPartecipantsList()
        // buildingModel means every seat is filled: all seats show matched and the timer stops.
        // After 2000 ms observation stops, the dialog dismisses and the remote match ID is posted
        // so the game screen can take over.
        if (eventualGame.infos.gameIsInProgress && eventualGame.infos.substatus == CGameSubstatus.buildingModel){
            OnlineMatchStarterModel.model!!.forEach {
                it.matched = true
                it.matching = false
            }
            refreshPartecipantsList()
            stopTimeoutChecker()
            // Update the cancel button on the main thread
            Handler(Looper.getMainLooper()).post {
                // Cancel stays usable only when the local player is the sole non-automa, e.g. four
                // seats with three automas; with two humans it is disabled.
                val enableCancelButton = OnlineMatchStarterModel.model!!.filter { !it.isAutoma }.size == 1
                binding.cancelBtn.isEnabled = enableCancelButton
                // Post a new Runnable to the main thread with a 2000ms delay
                Handler(Looper.getMainLooper()).postDelayed({
                    stopObservingEventualGameChanges(this)
                    dismissAllowingStateLoss()
                    val remoteMatchID = eventualGame.remoteMatchID!!
                    NotificationCenter.post(
                        NotificationType.ONMDOnlineMatchGameModelIsReadyProceedToGameFragment,
                        mapOf("remoteMatchID" to remoteMatchID)
                    )
                }, 2000)
            }
        }

        if (OnlineMatchStarterModel.model != null && eventualGame.infos.gameIsInProgress && eventualGame.infos.substatus == CGameSubstatus.matchingPlayers){
            //checking if all invitees had refused the invite
            val totalPartecipantsCount = OnlineMatchStarterModel.model!!.size
            // Example: three seats with two refusals gives 2 == 3-1, showing the all-declined
            // text; two seats with one refusal shows the single-invitee text.
            val refusedInvitesCount = OnlineMatchStarterModel.model!!.filter { it.refusedInvite == true }.size
            if (refusedInvitesCount == totalPartecipantsCount - 1){
                if (refusedInvitesCount == 1) {
                    ErrorAlert.show(localized(R.string.inviteeDeclined), durationInMilliseconds = 1500)
                } else {
                    ErrorAlert.show(localized(R.string.allInviteesDeclined), durationInMilliseconds = 1500)
                }
                internalCancel(dismiss = false, deleteMatch = true) {
                    setCurrStatus(GuiStatus.NotMatching)
                    refreshPartecipantsList()
                }
            }
        }
    }

    //************
    //REFRESH MODEL
    //************

    private fun refreshPartecipantsList(){
        (binding.list.adapter!!).notifyDataSetChanged()
    }

    /**
     * A child dialog closing may bring the system bars back, so they are hidden again on this
     * dialog's window when it still has one.
     */
    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo : Boolean) {
        if (this.dialog?.window != null) { FragmentUtils.hideSystemUI(this.dialog!!.window!!) }
    }


}
