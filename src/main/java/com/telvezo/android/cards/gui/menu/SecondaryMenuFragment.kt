/*
 * Shows an in-game secondary menu dialog whose buttons close the dialog and pass the chosen action
 * on to the current GameFragment. The companion object holds a weak reference to the instance, set
 * in onResume and cleared in onPause and onDestroyView. Every click listener goes through that
 * reference, so a click only acts while some instance is resumed. executeIfPossible gates each
 * action so that after one accepted click no further click is accepted until the lock is reset.
 * The purchase-restore button follows ModPurchasesChecker, and a NotificationCenter observer
 * refreshes it on purchase updates until the ads-off purchase is detected.
 */
package com.telvezo.android.cards.gui.menu

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.databinding.ErrorMessageBinding
import com.telvezo.android.cards.databinding.FragmentSecondaryMenuBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.startupmanager.modules.ModPurchaser
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.utils.setDialogSize
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import java.lang.ref.WeakReference

class SecondaryMenuFragment : DialogFragment() {
    
    companion object {
        /**
         * Held weakly so that the static companion does not keep a dismissed fragment alive.
         */
        private var weakPresentDialog : WeakReference<SecondaryMenuFragment>? = null
        
        /**
         * Null when no instance is between onResume and onPause, or when the fragment has been
         * collected.
         */
        val eventualSecondaryMenuFragment: SecondaryMenuFragment? get() = weakPresentDialog?.get()
        
        fun isCurrentlyOnScreen() : Boolean{
            return eventualSecondaryMenuFragment!=null
        }
        
        fun view() : View? {
            return eventualSecondaryMenuFragment?.view
        }
    }

    private var _binding: FragmentSecondaryMenuBinding? = null

    /**
     * Set in onCreateView when there is no game, and acted on in onResume, which dismisses the
     * dialog at once.
     */
    private var pleaseDismissMeImmediatelyAfterOpening: Boolean = false

    var dialogCloseListener: MyDialogCloseListener? = null
    
    /**
     * Runs for every dismissal, including the ones started by dismissThisDialog, so the listener
     * sees all closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.let { it.handleDialogClose(dialog) }
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentSecondaryMenuBinding get() = _binding!!

    /**
     * Returns null outside the view lifecycle, where binding would throw instead.
     */
    val errorMessageBinding: ErrorMessageBinding? get() = _binding?.errorMessage

    //================= DOUBLE HIT
    private var mLastClickTime: Long = 0

    /**
     * Returns true when the last accepted click was less than the threshold in milliseconds ago.
     * Otherwise it records the current time. For example, a last click at 5000 and a new one at
     * 5600 gives 600, which is under 1000, so the click is skipped.
     */
    private fun doubleClickSkipped(trehshold : Long = 1000L): Boolean {
        view?.cancelPendingInputEvents()

        if (SystemClock.elapsedRealtime() - mLastClickTime < trehshold){
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    var dismissed : Boolean = false
        private set

    /**
     * Any non-zero timestamp blocks all later clicks, so once one action is accepted the debounce
     * window no longer matters.
     */
    private fun getOneButtonWasAlreadyPressedNoMoreClicksPermitted () : Boolean {
        return mLastClickTime != 0L
    }

    /**
     * Reopens the menu to clicks. Only the purchase flow's completion callback calls this.
     */
    private fun resetOneButtonWasAlreadyPressedNoMoreClicksPermitted (){
        mLastClickTime = 0L
    }
    //=========================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // With neither back-press cancel nor outside-touch cancel, the dialog closes only through
        // dismissThisDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSecondaryMenuBinding.inflate(inflater, container, false)

        // Checked once, when the view is created. A game that appears later does not clear the
        // flag.
        if(GameManager.eventualGame == null){
            pleaseDismissMeImmediatelyAfterOpening = true
        }


        return binding.root

    }

    /**
     * Restores wrap_content size. requestLayout is needed for the changed layout params to take
     * effect.
     */
    fun showButton(button: Button?) {
        button?.let {
            it.visibility = View.VISIBLE
            it.layoutParams?.let { layoutParams ->
                layoutParams.width =
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            it.layoutParams?.let { layoutParams ->
                layoutParams.height =
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            }
        }
        button?.requestLayout()
    }

    /**
     * Collapses the button to 0x0 while INVISIBLE, so it takes no space even though it is not
     * GONE.
     */
    fun hideButton(button: Button?) {
        button?.let {
            it.visibility = View.INVISIBLE
            it.layoutParams?.let { layoutParams -> layoutParams.width = 0 }
            it.layoutParams?.let { layoutParams -> layoutParams.height = 0 }
        }
        button?.requestLayout()
    }

    private var resumeGameBtn: Button? = null
    private var suspendGameBtn: Button? = null
    private var quitGameBtn: Button? = null

    private var gameScoreBtn: Button? = null
    private var forceCrashButton : Button? = null

    private var showLeaderboardsBtn: Button? = null
    private var showGeoLeaderboardsBtn: Button? = null

    private var showSettingsBtn: Button? = null
    private var showHelpAndSupportBtn: Button? = null

    private var pruchaseRestoreBtn: Button? = null

    /**
     * Hides any ErrorAlert still on screen before the action runs.
     */
    private fun executeIfPossible(execute : ()->Unit) {
        if (getOneButtonWasAlreadyPressedNoMoreClicksPermitted() || doubleClickSkipped()) return

        ErrorAlert.hide()

        execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogSize()


        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        );

        resumeGameBtn = binding.resumeGameButton
        suspendGameBtn = binding.suspendGameButton
        quitGameBtn = binding.quitGameButton

        gameScoreBtn = binding.gameScoresButton

        forceCrashButton = binding.forceCrashButton

        showHelpAndSupportBtn = binding.rulesAndSupportButton

        pruchaseRestoreBtn = binding.purchaseRestore

        showSettingsBtn = binding.settingsButton

        showLeaderboardsBtn = binding.leaderboardsButton
        showGeoLeaderboardsBtn = binding.geoleaderboardsButton

        // Null when no game exists, which hides the score button.
        val gametype = GameManager.eventualGame?.infos?.type

        if (gametype == CGameType.score) {
            showButton (gameScoreBtn)
        } else {
            hideButton(gameScoreBtn)
        }

        hideButton(forceCrashButton)

        // Listeners act through the companion reference rather than this, so a click arriving
        // while no instance is resumed does nothing.
        resumeGameBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.resumeGame () }
        }

        suspendGameBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.suspendGame () }
        }

        quitGameBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.quitGame () }
        }

        gameScoreBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.showGameScore () }
        }

        forceCrashButton?.setOnClickListener { }

        showLeaderboardsBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.openLeaderboards () }
        }

        showGeoLeaderboardsBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.openGeoladerboards () }
        }

        showSettingsBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.openSettings () }
        }

        showHelpAndSupportBtn?.setOnClickListener {
            eventualSecondaryMenuFragment?.executeIfPossible { eventualSecondaryMenuFragment?.openRulesAndSupport () }
        }

        pruchaseRestoreBtn?.let {
            it.setOnClickListener { v ->
                eventualSecondaryMenuFragment?.executeIfPossible {
                    // The completion callback clears the click lock so that the menu stays usable
                    // after the purchase flow. The other actions dismiss the dialog, so they need
                    // no reset.
                    ModPurchaser.purchaseToTurnOffAllAdsIfPossibleAndNecessary(requireActivity(), requireContext()) {
                        this.resetOneButtonWasAlreadyPressedNoMoreClicksPermitted()
                    }
                }

            }
        }

        // This runs after the button fields are bound, because the refresh reads
        // pruchaseRestoreBtn.
        refreshButtonsDependingOnPurchaseStatus()

        refreshx2DependingOnX2Status()
    }

    override fun onResume() {
        super.onResume()
        // Publishes this instance so that the click listeners and the observer can reach it.
        weakPresentDialog = WeakReference(this)

        FragmentUtils.hideSystemUI(dialog!!.window!!)

        // A dimAmount of 0 removes the dimming behind the dialog.
        val windowParams = dialog!!.window!!.attributes
        windowParams.dimAmount = 0f
        dialog!!.window!!.attributes = windowParams

        //HIDE IMMEDIATELY IF GAME is not yet relay to receive commands
        if (pleaseDismissMeImmediatelyAfterOpening) {
            // Dismissing here instead of in onCreateView lets the dialog finish showing before it
            // closes.
            dismissThisDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, clicks and purchase notifications find no instance and are ignored.
        weakPresentDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        weakPresentDialog = null

        resumeGameBtn = null
        suspendGameBtn = null
        quitGameBtn = null
        gameScoreBtn = null
        showLeaderboardsBtn = null
        showGeoLeaderboardsBtn = null
        showSettingsBtn = null
        showHelpAndSupportBtn = null
        pruchaseRestoreBtn = null
    }

    private fun refreshx2DependingOnX2Status() {
        // When the premium is assigned for today, the icon is drawn faint, at an alpha of 30 out
        // of 255. Otherwise it is INVISIBLE and keeps its layout space.
        if (PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday()) {
            binding.x2.visibility = View.VISIBLE
            binding.x2.imageAlpha = 30
        } else {
            binding.x2.visibility = View.INVISIBLE
        }
    }

    private fun refreshButtonsDependingOnPurchaseStatus() {

        pruchaseRestoreBtn?.let {
            // GONE, unlike INVISIBLE, also removes the button's space from the layout.
            it.visibility = if (ModPurchasesChecker.hidePurchaseInterface()) View.GONE else View.VISIBLE
        }

        // Re-evaluated on every refresh, including the ones the observer starts, so the observer
        // unregisters itself once the ads-off purchase is seen.
        registerOrUnregisterModPurchaseObserverIfNecessary()
    }

    private fun turnOffModPuarchaseNotificationObserverIfNecessary() {
        // Makes a second call a no-op once the observer has been removed and cleared.
        if (modPurchaseNotificationObserver != null) {
            modPurchaseNotificationObserver?.let {
                NotificationCenter.removeObserver(it)
            }
            modPurchaseNotificationObserver = null
        }
    }

    private var modPurchaseNotificationObserver: NotificationsObserver? = null

    private fun registerOrUnregisterModPurchaseObserverIfNecessary() {
        // After the ads-off purchase no further updates matter, so any observer is dropped.
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            turnOffModPuarchaseNotificationObserverIfNecessary()
            return
        }

        // Prevents a second registration when refresh runs again while the observer is active.
        if (this.modPurchaseNotificationObserver != null) return
        modPurchaseNotificationObserver =  NotificationsObserver()
        NotificationCenter.addObserver(NotificationType.ONMDModPurchaserUpdated, modPurchaseNotificationObserver!!)
    }

    //==========ACTIONS

    fun dismissThisDialog() {
        // Allowing state loss lets this run from onResume or after state has been saved. The
        // dismissed flag is set after the request.
        dismissAllowingStateLoss()
        dismissed = true
    }

    private fun resumeGame() {
        // Resuming only closes the menu, and the game underneath continues.
        dismissThisDialog()
    }

    private fun openRulesAndSupport() {
        dismissThisDialog()

        // Each action dismisses first and then forwards the call. With no GameFragment present,
        // only the dismissal happens.
        GameFragment.eventualGameFragment?.openRulesAndSupport()
    }

    private fun suspendGame() {
        dismissThisDialog()

        GameFragment.eventualGameFragment?.suspendCurrentGameIfPossible()
    }

    private fun quitGame() {
        dismissThisDialog()

        GameFragment.eventualGameFragment?.interruptGameIfPlayerConfirms()
    }

    private fun showGameScore() {
        dismissThisDialog()

        GameFragment.eventualGameFragment?.showGameCompletedControllerIfNecessary(true)
    }

    private fun openSettings() {
        dismissThisDialog()

        GameFragment.eventualGameFragment?.openSettings()
    }

    fun openLeaderboards() {
        dismissThisDialog()
        GameFragment.eventualGameFragment?.openLeaderboards()
    }

    fun openGeoladerboards() {
        dismissThisDialog()
        GameFragment.eventualGameFragment?.openGeoleaderboards()
    }

    /**
     * Ignores the intent's contents and refreshes whichever instance is currently resumed, which
     * may not be the one that registered it.
     */
    private class NotificationsObserver() : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            eventualSecondaryMenuFragment?.refreshButtonsDependingOnPurchaseStatus()
        }
    }
}
