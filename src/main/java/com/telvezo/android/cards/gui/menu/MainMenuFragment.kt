/*
 * Runs the card game's main menu screen and turns its button taps into matches, leaderboards,
 * settings, purchases, updates or a quit prompt. Most buttons use one-off click listeners; the
 * play buttons also show a wait overlay and pass through a consent gate, start-up tracking and an
 * optional interstitial ad. Offline matches are set up on an IO coroutine and then navigated to on
 * the main thread, while online play checks for existing matches and opens a selector or starter
 * dialog. A single BroadcastReceiver class handles every NotificationCenter event and reaches the
 * live fragment through a static weak reference set in onCreateView. Failure and cancel paths hide
 * the overlay and/or reset OnOneOffClickListener so the menu responds to taps again.
 */
package com.telvezo.android.cards.gui.menu

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigator

import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.databinding.ErrorMessageBinding
import com.telvezo.android.cards.databinding.FragmentMainMenuBinding
import com.telvezo.android.cards.databinding.LeaderboardUpdatedBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchStarterFragment
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchesSelectorFragment
import com.telvezo.android.cards.onmonlinematch2manager.ModONMRemoteNotificationsListener
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineMatch2Manager
import com.telvezo.android.cards.onmonlinematch2manager.ReceivedOnlineGameInvitationParams
import com.telvezo.android.cards.onmonlinematch2manager.ReceivedOnlineGameResumeFromSuspensionParams
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModAppUpdater
import com.telvezo.android.cards.startupmanager.modules.ModAskConsentGoogleCMP
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModPlayOnline
import com.telvezo.android.cards.startupmanager.modules.ModPurchaser
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.ModReachability
import com.telvezo.android.cards.startupmanager.modules.ModUserBehaviorAtFirstStartupTracker
import com.telvezo.android.cards.startupmanager.modules.TextOnlyInterstitialPresentationTime
import com.telvezo.android.cards.startupmanager.modules.TrackingAtFirstStartupButtonID
import com.telvezo.android.cards.startupmanager.modules.postappstartup.ModPostAppStartup
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.showQuitButtonOnAndroidMenu
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.OnOneOffClickListener
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setOnOneOffClickListener
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import java.lang.ref.WeakReference

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements MyDialogCloseListener so the online match selector and starter dialogs, which get
 * this fragment as their dialogCloseListener, report their closing through handleDialogClose.
 */
class MainMenuFragment : Fragment(), MyDialogCloseListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; code that can run
     * outside that window goes through _binding with safe calls instead of binding.
     */
    private var _binding: FragmentMainMenuBinding? = null
    /**
     * Exposes a sub-binding to other code; both getters return null when no view exists, rather
     * than throwing like binding does.
     */
    val leaderboardUpdatedBinding: LeaderboardUpdatedBinding? get() = _binding?.leaderboardUpdated
    val errorMessageBinding: ErrorMessageBinding? get() = _binding?.errorMessage
    private var modAdvertisementsNotificationObserver: NotificationsObserver? = null
    private var modPurchaseNotificationObserver: NotificationsObserver? = null
    private var x2NotificationObserver: NotificationsObserver? = null
    private var playSingleGameOfflineBtn: Button? = null
    private var playScoreGameOfflineBtn: Button? = null
    private var playSingleGameOnlineBtn: Button? = null
    private var playScoreGameOnlineBtn: Button? = null
    private var showLeaderboardsBtn: Button? = null
    private var showGeoLeaderboardsBtn: Button? = null
    private var showSettingsBtn: Button? = null
    private var showHelpAndSupportBtn: Button? = null
    private var pruchaseRestoreBtn: Button? = null
    private var updateBtn: Button? = null
    private var quitBtn: Button? = null
    /**
     * Both scopes share this one Job, so cancelling it would stop the IO work and the main-thread
     * navigation launched from it together.
     */
    private val job: CompletableJob = Job()
    private val scopeMainThread : CoroutineScope = CoroutineScope(job + Dispatchers.Main)
    private val scopeIO : CoroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Points at the most recently created menu fragment; every notification handler reaches
         * the fragment through it, so an event arriving after the fragment is collected is
         * dropped.
         */
        private var weakMainMenuFragment : WeakReference<MainMenuFragment>? = null
        fun getEventualMainMenuFragment() : MainMenuFragment? {
            return weakMainMenuFragment?.get()
        }
        /**
         * The explicit JvmName keeps this property's JVM getter from clashing with
         * getEventualMainMenuFragment(), which would otherwise have the same JVM signature.
         */
        val eventualMainMenuFragment: MainMenuFragment? @JvmName("eventualMainMenuFragment") get() = weakMainMenuFragment?.get()
        /**
         * Kept in the companion and created only once, so fragments recreated later do not
         * register duplicate observers for the online-match notifications; it reaches the fragment
         * only through the weak reference.
         */
        private var startingOrResumingNotificationObserver: NotificationsObserver? = null
    }

    /**
     * Registered in a property initializer, during construction, as AndroidX requires for result
     * launchers. A grant opens the geo leaderboards; a denial shows an error and re-arms the
     * buttons so the user can tap again.
     */
    private val requestGeoLeaderboardsPermissionLauncher : ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openGeoLeaderboards()
            } else {
                ErrorAlert.show(localized(R.string.cannotShowGeoLeaderboardsMissingLocationAuthorization))
                reEnableButtonListeners()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainMenuBinding.inflate(inflater, container, false)
        // Set on every view creation so the static accessors always return the instance whose view
        // is current.
        weakMainMenuFragment = WeakReference(this)
        val window: Window = requireActivity().window
        val decorView: View = binding.root
        // Passes the binding root as the view used to hide the system bars; onResume hides them
        // again each time the screen returns.
        FragmentUtils.hideSystemUI(window, decorView)

        return binding.root
    }

    private fun commonButtonPreExecute() {
        ErrorAlert.hide()
    }
    /**
     * Reports the button to the first-start tracker before running the action, so tracking happens
     * even if the action later fails.
     */
    private fun commonButtonExecute(buttonID: TrackingAtFirstStartupButtonID, execute: ()->Unit) {
        ModUserBehaviorAtFirstStartupTracker.trackOnServerIfFirstButtonPressedAtFirstStartupWithButtonID(buttonID)
        execute()
    }
    /**
     * Restores the menu when a match-start interstitial is dismissed while the fragment is
     * stopped: it re-arms one-off clicks, drops any preloaded text-only interstitial and hides the
     * wait overlay, so no match is started.
     */
    private fun patchPerQuandoGiocatoreEsceDalGiocoMentreEVisibileSulloSchermoAdDiInizioPartitaEQuandoRientraIlGiocoEInUnoStatoStrampalato() {
        OnOneOffClickListener.reset()
        ModAdvertisements.resetEventualPreloadedTextOnlyInterstial()
        hideWaitPleaseView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playSingleGameOfflineBtn = binding.playSingleGameOfflineBtn
        playScoreGameOfflineBtn = binding.playScoreGameOfflineBtn
        playSingleGameOnlineBtn = binding.playSingleGameOnlineBtn
        playScoreGameOnlineBtn = binding.playScoreGameOnlineBtn
        showLeaderboardsBtn = binding.leaderboards
        showGeoLeaderboardsBtn = binding.geoleaderboards
        showSettingsBtn = binding.settingsButton
        showHelpAndSupportBtn = binding.rulesAndSupportButton
        pruchaseRestoreBtn = binding.purchaseRestore
        updateBtn = binding.updateButton
        quitBtn = binding.quitButton

        // The pre-execute step runs first: it clears any error alert and shows the wait overlay,
        // which swallows touches until it is hidden.
        playSingleGameOfflineBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
                internalShowWaitPleaseView()
            }) {
                // The first lambda runs when the consent gate lets the user proceed; the second
                // runs when it does not, and undoes the pre-execute step.
                ModAskConsentGoogleCMP.proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(requireContext(), completion@{
                    commonButtonExecute(TrackingAtFirstStartupButtonID.playSingleGameOffline) {
                        // If an interstitial is shown, the match starts from its dismiss callback;
                        // if the call returns false, no ad is shown and the match starts at once.
                        if (ModAdvertisements.presentedTextOnlyInterstitialAdIfPossibleAndNecessary(
                                TextOnlyInterstitialPresentationTime.AT_SINGLE_MATCH_BEGIN,
                                dismissInterstitialCompletion = {
                                    if (lifecycle.currentState == Lifecycle.State.CREATED) {
                                        // Lifecycle.State.CREATED here means the fragment has been
                                        // stopped, for example because the app went to the
                                        // background while the ad was on screen, so the match is
                                        // not started.
                                        patchPerQuandoGiocatoreEsceDalGiocoMentreEVisibileSulloSchermoAdDiInizioPartitaEQuandoRientraIlGiocoEInUnoStatoStrampalato()
                                    } else {
                                        val currentState = getEventualMainMenuFragment()?.lifecycle?.currentState
                                        Log.d("MainMenuFragment", "lifecycle.currentState=${currentState}")
                                        // Any other state, such as RESUMED, means the menu is
                                        // still in use, so the offline single match starts after
                                        // the ad.
                                        startSingleOfflineGame()
                                    }
                                }
                            ) == false)
                        {
                            // No ad was presented, so the match starts immediately.
                            startSingleOfflineGame()
                        }
                    }
                }, {
                    // Consent path declined: re-arm the buttons and remove the overlay that the
                    // pre-execute step showed.
                    OnOneOffClickListener.reset()
                    internalHideWaitPleaseView()
                })
            }
        }
        // Follows the same flow as the single offline button but uses the score-match ad slot and
        // starts a score match.
        playScoreGameOfflineBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
                internalShowWaitPleaseView()
            }) {
                ModAskConsentGoogleCMP.proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(requireContext(), completion@{
                    commonButtonExecute(TrackingAtFirstStartupButtonID.playScoreGameOffline) {
                        if (ModAdvertisements.presentedTextOnlyInterstitialAdIfPossibleAndNecessary(
                                TextOnlyInterstitialPresentationTime.AT_SCORE_MATCH_BEGIN,
                                dismissInterstitialCompletion = {
                                    if (lifecycle.currentState == Lifecycle.State.CREATED) {
                                        patchPerQuandoGiocatoreEsceDalGiocoMentreEVisibileSulloSchermoAdDiInizioPartitaEQuandoRientraIlGiocoEInUnoStatoStrampalato()
                                    } else {
                                        val currentState = getEventualMainMenuFragment()?.lifecycle?.currentState
                                        Log.d("MainMenuFragment", "lifecycle.currentState=${currentState}")
                                        startScoreOfflineGame()
                                    }
                                }
                        ) == false)
                        {
                            startScoreOfflineGame()
                        }
                    }
                }, {
                    OnOneOffClickListener.reset()
                    internalHideWaitPleaseView()
                })
            }
        }
        // The online buttons share the overlay and the consent gate but show no interstitial; the
        // match lookup in playANewOnlineGame hides the overlay itself on failure.
        playSingleGameOnlineBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
                internalShowWaitPleaseView()
            }) {
                ModAskConsentGoogleCMP.proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(requireContext(), completion@{
                    commonButtonExecute(TrackingAtFirstStartupButtonID.playSingleGameOnline) {
                        playANewOnlineGame(CGameType.single)
                    }
                }, {
                    OnOneOffClickListener.reset()
                    internalHideWaitPleaseView()
                })
            }
        }
        playScoreGameOnlineBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
                internalShowWaitPleaseView()
            }) {
                ModAskConsentGoogleCMP.proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(requireContext(), completion@{
                    commonButtonExecute(TrackingAtFirstStartupButtonID.playScoreGameOnline) {
                        playANewOnlineGame(CGameType.score)
                    }
                }, {
                    OnOneOffClickListener.reset()
                    internalHideWaitPleaseView()
                })
            }
        }
        // No wait overlay here; a failed reachability or login check re-arms the button through
        // reEnableButtonListeners.
        showLeaderboardsBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = { commonButtonPreExecute() }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.openLeaderboardsPanel) {
                    openLeaderboards()
                }
            }
        }
        showGeoLeaderboardsBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.openGeoLeaderboardsPanel) {
                    // The online precheck runs before any location permission is requested, so a
                    // failed precheck never shows the permission prompt.
                    ModPlayOnline.precheckPlayOnlineGameIfPossible(
                        successCompletion = {
                            onClickRequestPermissionForGeoleaderboards()
                        },
                        failureCompletion = {
                            reEnableButtonListeners()
                    })
                }
            }
        }
        showSettingsBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.openSettingsPanel) {
                    // Settings and rules navigation has no failure callback; the one-off click
                    // state is not reset here.
                    findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToSettingsSectionItemFragment())
                }
            }
        }
        showHelpAndSupportBtn?.let {
            setOnOneOffClickListener(it, onPreExecute = {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.openRulesAndSupportPanel) {
                    findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToRulesAndSupportItemFragment())
                }
            }
        }
        pruchaseRestoreBtn?.let {
            setOnOneOffClickListener(it, true, {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.openPurchasePanel) {
                    // The purchase completion is left empty; refreshing the purchase button after
                    // a purchase is driven by the ONMDModPurchaserUpdated notification instead.
                    ModPurchaser.purchaseToTurnOffAllAdsIfPossibleAndNecessary(requireActivity(), requireContext()) {
                    }
                }
            }
        }
        updateBtn?.let {
            setOnOneOffClickListener(it, true, {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.updateOnGooglePlayStore) {
                    ModAppUpdater.openGooglePlayStoreForUpdate()
                }
            }
        }
        quitBtn?.let {
            setOnOneOffClickListener(it, true, {
                commonButtonPreExecute()
            }) {
                commonButtonExecute(TrackingAtFirstStartupButtonID.quitButton) {
                    // The quit action sends the user to the home screen with a HOME intent rather
                    // than finishing the activity. The cancel button sits in the destructive slot
                    // and has an empty handler.
                    AlertWrapper.showAlert(localized(R.string.quitAlertTitle),
                        localized(R.string.quitAlertMessage),
                        firstDefaultButtonTitle = localized(R.string.quitAlertQuitBtn),
                        firstDefaultButtonHandler = {
                            val startMain = Intent(Intent.ACTION_MAIN)
                            startMain.addCategory(Intent.CATEGORY_HOME)
                            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(startMain)
                        },
                        destructiveButtonTitle = localized(R.string.quitAlertCancelBtn),
                        destructiveButtonHandler = {}
                    )
                }
            }
        }
        // The overlay consumes every touch, since the listener returns true, so buttons underneath
        // cannot be tapped while it is visible.
        _binding?.loadingOnlineGame?.isEnabled = true
        _binding?.loadingOnlineGame?.setOnTouchListener {_, _ ->
            true
        }

        // These calls run after the button fields are assigned above, because several of them set
        // those buttons' visibility.
        showOrHideBannerAdIfPossibleAndNecessary()
        refreshx2DependingOnX2Status()
        registerStartingAndResumingOnlineGameObservers()
        refreshButtonsDependingOnPurchaseStatus()
        refreshButtonsDependingOnSettings()
        executeEventualPostAppStartupActionsIfPossibleAndNecessary()
    }
    /**
     * Returns early once the static observer exists, so the six registrations below happen at most
     * once per process.
     */
    private fun registerStartingAndResumingOnlineGameObservers() {
        if (startingOrResumingNotificationObserver != null) {
            return
        }
        startingOrResumingNotificationObserver = NotificationsObserver()
        // The same receiver is registered for all six online-match types and tells them apart by
        // intent action in onReceive.
        NotificationCenter.addObserver(NotificationType.ONMDOnlineMatchResumeExistingGame, startingOrResumingNotificationObserver!!)
        NotificationCenter.addObserver(NotificationType.ONMDOnlineMatchStartNewGame, startingOrResumingNotificationObserver!!)
        NotificationCenter.addObserver(NotificationType.ONMDOnlineMatchGameModelIsReadyProceedToGameFragment, startingOrResumingNotificationObserver!!)
        NotificationCenter.addObserver(NotificationType.ModONMRemoteNotificationsListener_AcceptedOnlineGameResumeFromSuspensionNotification, startingOrResumingNotificationObserver!!)
        NotificationCenter.addObserver(NotificationType.ModONMRemoteNotificationsListener_AcceptedOnlineGameInvitaionNotification, startingOrResumingNotificationObserver!!)
        NotificationCenter.addObserver(NotificationType.ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification, startingOrResumingNotificationObserver!!)
    }
    private fun startSingleOfflineGame() {
        // GameManager prepares the match off the main thread; navigation is then sent back to
        // Dispatchers.Main because NavController must be used there.
        scopeIO.launch {
            GameManager.startSingleGameOffline()
            scopeMainThread.launch {
                // navigate to the game only while the main menu is still the current destination
                try {
                    // The label check skips navigation if the user has already left the menu, for
                    // example to settings. The IllegalStateException catch covers
                    // findNavController failing when no NavController can be found for the
                    // fragment anymore.
                    if ((findNavController().currentDestination as? FragmentNavigator.Destination)?.label == "fragment_main_menu") {
                        findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToGameFragment())
                    }
                } catch (_: IllegalStateException) {
                    //do nothing
                }
            }
        }
    }
    /**
     * Same as startSingleOfflineGame but prepares a score match.
     */
    private fun startScoreOfflineGame() {
        scopeIO.launch {
                GameManager.startScoreGameOffline()
                scopeMainThread.launch {
                    // navigate to the game only while the main menu is still the current destination
                    try {
                        if ((findNavController().currentDestination as? FragmentNavigator.Destination)?.label == "fragment_main_menu") {
                            findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToGameFragment())
                        }
                    } catch (_: IllegalStateException) {
                        //do nothing
                    }
                }
        }
    }
    private fun startSingleOnlineGame() {
        // On a passed precheck, the server is asked for in-progress or suspended single matches:
        // if any are found the selector dialog lists them, otherwise the starter dialog opens for
        // a new match. A failed precheck hides the overlay and re-arms the buttons.
        ModPlayOnline.precheckPlayOnlineGameIfPossible(
            successCompletion = {
            ONMOnlineMatch2Manager.loadGamesOnlineInProgressOrSuspendedStatus(
                gameType = CGameType.single,
                onlineGamesFoundCompletion = {
                    showOnlineMatchSelector(it)
                },
                onlineGamesNotFoundCompletion = {
                    showOnlineMatchStarter(CGameType.single)
                }
            )
        }, failureCompletion = {
            hideWaitPlaseViewAndReEnableButtonListeners()
        })
    }
    /**
     * Same as startSingleOnlineGame with CGameType.score for both the lookup and the starter.
     */
    private fun startScoreOnlineGame() {
        ModPlayOnline.precheckPlayOnlineGameIfPossible(
            successCompletion = {
            ONMOnlineMatch2Manager.loadGamesOnlineInProgressOrSuspendedStatus(
                gameType = CGameType.score,
                onlineGamesFoundCompletion = {
                    showOnlineMatchSelector(it)
                },
                onlineGamesNotFoundCompletion = {
                    showOnlineMatchStarter(CGameType.score)
                }
            )
        }, failureCompletion = {
            hideWaitPlaseViewAndReEnableButtonListeners()
        })
    }
    /**
     * Keeps at most one purchase observer registered, so refreshes triggered by that observer do
     * not stack new registrations.
     */
    private fun registerOrUnregisterModPurchaseObserverIfNecessary() {
        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            turnOffModPuarchaseNotificationObserverIfNecessary()
        }
        if (modPurchaseNotificationObserver != null) { return }
        modPurchaseNotificationObserver = NotificationsObserver()
        NotificationCenter.addObserver(NotificationType.ONMDModPurchaserUpdated, modPurchaseNotificationObserver!!)
    }
    private fun refreshButtonsDependingOnPurchaseStatus() {
        // GONE removes the purchase button from the layout entirely when the purchase interface is
        // to be hidden.
        pruchaseRestoreBtn?.visibility = if (ModPurchasesChecker.hidePurchaseInterface()) View.GONE else View.VISIBLE
        registerOrUnregisterModPurchaseObserverIfNecessary()
    }
    private fun refreshButtonsDependingOnUpdateAvailableStatus() {
        // Called from onResume after a 1000 ms delay, not at view creation.
        updateBtn?.visibility = if (ModAppUpdater.showUpdateNeededButton()) View.VISIBLE else View.GONE
    }
    private fun refreshButtonsDependingOnSettings() {
        // Read once per view creation, so a settings change appears the next time the menu view is
        // built.
        quitBtn?.visibility = if (Settings.showQuitButtonOnAndroidMenu) View.VISIBLE else View.GONE
    }
    private  fun refreshx2DependingOnX2Status() {
        // When today's rewarded premium is assigned, x2 is shown at image alpha 30 on the 0–255
        // scale; otherwise it is INVISIBLE, which keeps its layout space.
        if (PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday()) {
            _binding?.x2?.visibility = View.VISIBLE
            _binding?.x2?.imageAlpha = 30
        } else {
            _binding?.x2?.visibility = View.INVISIBLE
        }
        // Registers for the x2-enabled notification so the view refreshes when the bonus is
        // granted while the menu is showing.
        registerX2ObserverIfNecessary()
    }
    private fun registerX2ObserverIfNecessary() {
        if (x2NotificationObserver != null) { return }
        x2NotificationObserver = NotificationsObserver()
        NotificationCenter.addObserver(NotificationType.PostGameTerminationShowRewardedAdAction_x2bonus_enabled, x2NotificationObserver!!)
    }
    private fun showOrHideBannerAdIfPossibleAndNecessary() {
        // When ads are ready, any pending ready-observer is removed and the banner is placed
        // inside bannerAdsLayout, sized from the current width of menuLayout.
        if (ModAdvertisements.ready) {
            turnOffModAdvertisementsObserverIfNecessary()
            ModAdvertisements.showOrHideBannerAdIfPossibleAndNecessary(false, requireContext(), requireActivity(), binding.menuLayout.width.toFloat(), binding.bannerAdsLayout) {
            }
        } else {
            // Not ready yet: the ONMDModAdvertisementsReady notification later calls this method
            // again through the observer.
            modAdvertisementsNotificationObserver = NotificationsObserver()
            NotificationCenter.addObserver(NotificationType.ONMDModAdvertisementsReady, modAdvertisementsNotificationObserver!!)
        }
    }
    override fun onResume() {
        super.onResume()
        // Layout without limits is enabled only while this screen is resumed; onPause clears it so
        // other screens get normal window bounds.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        //it removes also the top bar with clock, wi-fi, et cetera
        FragmentUtils.hideSystemUI(requireActivity().window)

        // Lets the remote-notification listener act on extras carried by the activity's launching
        // intent, such as a tapped push notification.
        ModONMRemoteNotificationsListener.processBackgroundMessageReceivedIfNecessary(
            activity?.intent?.extras, null
        )

        //handler for delayed execution
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 1000 ms after resume, then refreshes the update button and may
        // show the suggested-update alert.
        val runnable = Runnable {
            refreshButtonsDependingOnUpdateAvailableStatus()
            ModAppUpdater.showUpdateSuggestedAlertIfNecessary()
        }
        handler.postDelayed(runnable, 1000L)
    }
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the ads and purchase observers tied to this view, then drops the binding so the
        // destroyed view hierarchy is not kept by the fragment.
        turnOffModAdvertisementsObserverIfNecessary()
        turnOffModPuarchaseNotificationObserverIfNecessary()
        _binding = null
    }
    private fun turnOffModPuarchaseNotificationObserverIfNecessary() {
        if (modPurchaseNotificationObserver == null) { return }
        NotificationCenter.removeObserver(modPurchaseNotificationObserver!!)
        modPurchaseNotificationObserver = null
    }
    private fun turnOffModAdvertisementsObserverIfNecessary() {
        if (modAdvertisementsNotificationObserver == null) { return }
        NotificationCenter.removeObserver(modAdvertisementsNotificationObserver!!)
        modAdvertisementsNotificationObserver = null
    }
    /**
     * Opens directly when fine location is already granted. In both other branches the system
     * prompt is launched, and requestGeoLeaderboardsPermissionLauncher handles the answer.
     */
    private fun onClickRequestPermissionForGeoleaderboards() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                // You can use the API that requires the permission.
                openGeoLeaderboards()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),Manifest.permission.ACCESS_FINE_LOCATION
            ) -> {
                // no rationale is shown, the permission is requested directly
                requestGeoLeaderboardsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else -> {
                // You can directly ask for the permission.
                requestGeoLeaderboardsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
    private fun openGeoLeaderboards()
    {
        // Requires a Google Play Games sign-in before navigating; if the sign-in fails, the
        // one-off buttons are re-armed.
        ModGooglePlayGames.askForLoginToGooglePlayGamesThenExecute(ModGooglePlayGames.Purpose.SHOW_LEADERBOARD, {
            findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToGeoLeaderaboardsFragment())
        }, {
            reEnableButtonListeners()
        })

    }
    /**
     * Public so other code can open the leaderboards. It first checks network reachability, then
     * the Play Games sign-in, and re-arms the buttons on either failure.
     */
    fun openLeaderboards() {
        ModReachability.proceedIfNetworkIsReachable(
            executingIfSuccess = {
                ModGooglePlayGames.askForLoginToGooglePlayGamesThenExecute(ModGooglePlayGames.Purpose.SHOW_LEADERBOARD, {
                    findNavController().navigate(
                        MainMenuFragmentDirections.actionMainMenuFragmentToLearderboardsItemFragment()
                    )
                }, {
                    reEnableButtonListeners()
                })
            },
            executingIfFailed = {
                reEnableButtonListeners()
            }
        )
    }
    /**
     * Entry point for other code. Offline requests go through the menu buttons, and online
     * requests call the online start directly; any other mode does nothing.
     */
    fun playANewGame(gameMode: CGameMode, gameType: CGameType) {
        when (gameMode) {
            CGameMode.online -> { playANewOnlineGame(gameType) }
            CGameMode.offline -> { playANewOfflineGame(gameType) }
            else ->{}
        }
    }
    private fun playANewOfflineGame(gameType: CGameType) {
        when (gameType) {
            // performClick runs the full tap path, including overlay, consent, tracking and ad,
            // just as a real tap would; if the view is not created yet, the safe call makes this a
            // no-op.
            CGameType.single -> playSingleGameOfflineBtn?.performClick()
            CGameType.score -> playScoreGameOfflineBtn?.performClick()
            else -> {}
        }
    }
    /**
     * Triggers the purchase button's one-off click path; it does nothing while the button field is
     * null.
     */
    fun pressPurchaseButtonIfPossible() {
        pruchaseRestoreBtn?.performClick()
    }
    /**
     * Types other than single and score are ignored.
     */
    private fun playANewOnlineGame(gameType: CGameType) {
        when (gameType) {
            CGameType.single -> startSingleOnlineGame()
            CGameType.score -> startScoreOnlineGame()
            else -> {}
        }
    }
    private fun executeEventualPostAppStartupActionsIfPossibleAndNecessary() {
        // Polls every 300 ms on the main looper until ModPostAppStartup reports ready, with no
        // retry limit, then runs its pending actions once per call.
        if (!ModPostAppStartup.ready) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    executeEventualPostAppStartupActionsIfPossibleAndNecessary()
                }, 300)
            return
        }
        ModPostAppStartup.executeIfNecessary {}
    }

    private fun acceptedIncomingOnlineGameInvitation(invitationParams: ReceivedOnlineGameInvitationParams) {
        // The accept call runs only after the overlay has been shown. On success,
        // resumeOnlineMatch is called with isAcceptingInvitation true, which opens the match
        // starter for an online game instead of navigating straight to the game.
        showWaitPleaseView {
            GameManager.acceptInvitationToPlayGameOnline(invitationParams.remoteMatchID, {
                resumeOnlineMatch(invitationParams.remoteMatchID, true, invitationParams)
                hideWaitPleaseView()
            },{
                hideWaitPleaseView()
                // Shows the error with 2500 passed as the alert's second argument, after the
                // overlay is hidden.
                ErrorAlert.show(localized(R.string.cannotAcceptOnlineGameInvitationYouAreNotYetConnectedToGameCenter),2500)
            })
        }
    }
    private fun acceptedIncomingOnlineGameResumeFromSuspension(resumeFromSuspensioneParams: ReceivedOnlineGameResumeFromSuspensionParams) {
        showWaitPleaseView {
            GameManager.resumeSuspendedGameOnline(resumeFromSuspensioneParams.remoteMatchID,{
                // isAcceptingInvitation is false, so a resumed suspended match goes straight to
                // the game screen if the menu is still the current destination.
                resumeOnlineMatch(resumeFromSuspensioneParams.remoteMatchID, false)
                hideWaitPleaseView()
            },{
                hideWaitPleaseView()
                ErrorAlert.show(localized(R.string.cannotResumeFromSuspensionDueToATechincalProblem),2500)
            })
        }
    }
    /**
     * One receiver class serves every notification type and dispatches on the action string; the
     * strings compared here are spelled like the NotificationType constants registered with it.
     * Every branch reaches the fragment through getEventualMainMenuFragment, so nothing happens
     * when no menu fragment is alive.
     */
    private class NotificationsObserver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ONMDModAdvertisementsReady") {
                getEventualMainMenuFragment()?.showOrHideBannerAdIfPossibleAndNecessary()
            }
            if (intent?.action == "ONMDModPurchaserUpdated") {
                getEventualMainMenuFragment()?.refreshButtonsDependingOnPurchaseStatus()
            }
            if (intent?.action == "PostGameTerminationShowRewardedAdAction_x2bonus_enabled") {
                getEventualMainMenuFragment()?.refreshx2DependingOnX2Status()
            }
            if (intent?.action == "ONMDOnlineMatchResumeExistingGame") {
                // The !! makes a missing remoteMatchID extra throw inside onReceive. isMatching is
                // a string flag: only the exact value "true" counts, and a missing extra yields
                // false.
                val remoteMatchID = intent.getStringExtra("remoteMatchID")!!
                val isAcceptingInvitation = intent.getStringExtra("isMatching") == "true"
                getEventualMainMenuFragment()?.resumeOnlineMatch(remoteMatchID, isAcceptingInvitation)
            }
            if (intent?.action == "ONMDOnlineMatchGameModelIsReadyProceedToGameFragment") {
                val remoteMatchID = intent.getStringExtra("remoteMatchID")!!
                getEventualMainMenuFragment()?.resumeOnlineMatch(remoteMatchID, false)
            }
            if (intent?.action == "ONMDOnlineMatchStartNewGame") {
                // The server's game-type string is converted with CGameType.fromServer before the
                // starter dialog opens.
                val type = CGameType.fromServer(intent.getStringExtra("serverGameType")!!)
                getEventualMainMenuFragment()?.showOnlineMatchStarter(type)
            }
            if (intent?.action == "ModONMRemoteNotificationsListener_AcceptedOnlineGameResumeFromSuspensionNotification") {
                val encoded = intent.getStringExtra("resumeFromSuspensionParams")!!
                // The parameters arrive as one encoded string extra and are rebuilt with
                // fromString before the resume is attempted.
                val resumeFromSuspensionParams = ReceivedOnlineGameResumeFromSuspensionParams.fromString(encoded)
                getEventualMainMenuFragment()?.acceptedIncomingOnlineGameResumeFromSuspension(resumeFromSuspensionParams)
            }
            if (intent?.action == "ModONMRemoteNotificationsListener_AcceptedOnlineGameInvitaionNotification") {
                val encoded = intent.getStringExtra("invitationParams")!!
                val invitationParams = ReceivedOnlineGameInvitationParams.fromString(encoded)
                getEventualMainMenuFragment()?.acceptedIncomingOnlineGameInvitation(invitationParams)
            }
            if (intent?.action == "ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification") {
                // An automatically refused invitation only hides the overlay; the completion
                // passed here performs no action.
                getEventualMainMenuFragment()?.hideWaitPleaseView {
                    if (GameManager.eventualGame?.infos?.onlineGameIsInProgress == true) {
                        //do nothing
                    }
                }
            }
        }
    }
    private fun showOnlineMatchSelector(onlineMatches: List<OnlineMatch2Dto>) {
        // Callbacks from server lookups can arrive after the fragment is detached, so the dialog
        // is shown only while an activity is attached.
        if (activity != null) {
            val frag = OnlineMatchesSelectorFragment(onlineMatches)
            // Setting this fragment as the close listener makes handleDialogClose restore the menu
            // when the dialog is dismissed without a match.
            frag.dialogCloseListener = this
            DialogManager.show(requireActivity(), frag, "OnlineMatchesSelectorFragment")
        }
    }
    private fun showOnlineMatchStarter(gameType: CGameType, acceptingInvitation: Boolean = false, invitationParams: ReceivedOnlineGameInvitationParams? = null){
        if (activity != null) {
            val frag = OnlineMatchStarterFragment()
            // Defaults start a fresh match; only the invitation path passes acceptingInvitation
            // true along with its parameters.
            frag.assignOpeningParameters(gameType = gameType, acceptingInvitation = acceptingInvitation, invitationParams = invitationParams)
            frag.dialogCloseListener = this
            DialogManager.show(requireActivity() , frag, "OnlineMatchesStarterFragment")
        }
    }
    private fun resumeOnlineMatch(remoteMatchID: String, isAcceptingInvitation: Boolean, invitationParams: ReceivedOnlineGameInvitationParams? = null) {
        // Ignores any event whose match id differs from GameManager's current game; for example, a
        // notification for match "A" while the current game is "B" returns here without doing
        // anything.
        if (GameManager.eventualGame == null || GameManager.eventualGame?.remoteMatchID != remoteMatchID) return
        val navController = findNavController()
        if ((navController.currentDestination as? FragmentNavigator.Destination)?.label == "fragment_main_menu") {
            // Navigates only while the main menu is the current destination. Accepting an
            // invitation to an online game opens the starter dialog; every other case goes
            // straight to the game fragment.
            if (isAcceptingInvitation && GameManager.eventualGame!!.infos.isOnlineGame) {
                showOnlineMatchStarter(GameManager.eventualGame!!.infos.type, true, invitationParams)
            } else {
                findNavController().navigate(MainMenuFragmentDirections.actionMainMenuFragmentToGameFragment())
            }
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the overlay's place in the layout, so toggling it does not
     * shift the buttons.
     */
    private fun internalShowWaitPleaseView() {
        _binding?.loadingOnlineGame?.visibility = View.VISIBLE
    }
    private fun internalHideWaitPleaseView() {
        _binding?.loadingOnlineGame?.visibility = View.INVISIBLE
    }
    fun showWaitPleaseView(completion:()->Unit = {}) {
        // Posts to the main looper, so callers on any thread may use it. The completion is posted
        // again 10 ms later, so it runs in a later message than the visibility change.
        Handler(Looper.getMainLooper()).post {
            internalShowWaitPleaseView()
            Handler(Looper.getMainLooper()).postDelayed({ completion() }, 10)
        }
    }
    private fun hideWaitPleaseView(completion:()->Unit = {}) {
        Handler(Looper.getMainLooper()).post {
            internalHideWaitPleaseView()
            Handler(Looper.getMainLooper()).postDelayed({ completion() }, 10)
            // Ends any ignoring of interaction events right after scheduling the completion, so
            // this happens before the completion runs.
            endIgnoringInteractionEventsIfNecessary()
        }
    }
    /**
     * Used by online-start failure paths: the buttons are re-armed only after the overlay is
     * hidden.
     */
    private fun hideWaitPlaseViewAndReEnableButtonListeners() {
        hideWaitPleaseView {
            reEnableButtonListeners()
        }
    }
    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean) {
        // If no game was set up when the dialog closes, the menu is restored; if a game exists,
        // the overlay is left as it is.
        if (GameManager.eventualGame == null) {
            hideWaitPlaseViewAndReEnableButtonListeners()
        }
    }
    private fun reEnableButtonListeners() {
        // Calls the static reset on OnOneOffClickListener, the same reset used on the
        // consent-declined paths, so the menu's one-off click listeners are reset together rather
        // than one button at a time.
        OnOneOffClickListener.reset()
    }
}
