/*
 * Hosts the card table screen for a running game. It inflates the game layout, hands the binding
 * and the current game to the cards renderer, and keeps buttons, shadows, highlights, counters and
 * overlays in step with the game status held by GameManager. Game changes arrive in two ways, as
 * broadcast notifications handled by a nested receiver and, for online games, as observer
 * callbacks, and both end by re-running the status-driven configurators. Outside code and the
 * receiver reach the fragment through a weak reference in the companion, which is set in onCreate
 * and cleared on destroy. The code that ends a game here calls destroyGameManagerAndDismiss, which
 * tears down the manager, the renderer and that reference before popping the navigation stack.
 */
package com.telvezo.android.cards.gui.game

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ToggleButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.databinding.FragmentGameBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameObserver
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.startObservingEventualGameChanges
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.endgameandscores.EndGameAndScores
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards
import com.telvezo.android.cards.gui.game.gestures.CardViewEvidencer
import com.telvezo.android.cards.gui.game.gestures.CardViewTouchesProcessor
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsLayoutMetrics
import com.telvezo.android.cards.gui.game.roundbuttontouchlistener.RoundButtonTouchListener
import com.telvezo.android.cards.gui.game.supportivews.HighlightView
import com.telvezo.android.cards.gui.game.supportivews.ShadowView
import com.telvezo.android.cards.gui.geoleaderboards.GeoLeaderaboardsFragment
import com.telvezo.android.cards.gui.leaderboards.LeaderboardsItemFragment
import com.telvezo.android.cards.gui.menu.MainMenuFragment
import com.telvezo.android.cards.gui.menu.SecondaryMenuFragment
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchesSelectorFragment
import com.telvezo.android.cards.gui.rulesAndSupport.RulesAndSupportItemFragment
import com.telvezo.android.cards.gui.settings.SettingsSectionItemFragment
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModAppStartupsCounter
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModCurrentAppExecutionTransientStatsCollector
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModPostGameTermination
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowInterstitialAdAction
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.showEntireHeightInSouthPlayerHand
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideHelpButton
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideSortCardsButton
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideCompressExpandMeldsButton
import com.telvezo.android.cards.startupmanager.modules.settings.model.playerCanPassTurnWithoutPlaying
import com.telvezo.android.cards.startupmanager.modules.settings.model.shadowsEnabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.highlightsEnabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.showCardsCounterOnDeckAndDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.gameFieldColor
import com.telvezo.android.cards.startupmanager.modules.settings.model.showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasMeldsCompressionFeature
import com.telvezo.android.cards.startupmanager.modules.settings.model.showingCompressedMelds
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.ViewControllersDismissers
import com.telvezo.android.cards.utils.beginIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.drawable
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller
import com.telvezo.android.cards.utils.isChristmasTime
import com.telvezo.android.cards.utils.isEasterTime
import com.telvezo.android.cards.utils.isFerragostoTime
import com.telvezo.android.cards.utils.isHalloweenTime
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ologOnlineGame
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Screen controller for a game in progress. It observes online game changes through CGameObserver
 * and re-hides the system bars when any dialog it opens is closed, through MyDialogCloseListener.
 * Most of its view state is derived again from GameManager.eventualGame each time the game model
 * changes, not kept locally.
 */
class GameFragment : Fragment(), CGameObserver, MyDialogCloseListener {

    // LifeCycle
    // ----------------------------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RemoteEventLogger.logEvent("GameFragment.onCreate()")

        // The companion hands this reference to the notification receiver and to outside callers;
        // because it is weak, it does not keep a destroyed fragment alive.
        weakGameFragment = WeakReference(this)

        // Observers are registered here and removed only in onDestroy, so notifications keep
        // arriving while the view is destroyed and recreated; receiver code has to tolerate a
        // fragment with no current view.
        registerForNotificationsIfNecessary()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before the configurators below run, because each of them reads
        // views through the non-null binding accessor.
        _binding = FragmentGameBinding.inflate(inflater, container, false)

        // A failure in any configuration step is not rethrown. The instance is only flagged, the
        // view is still returned, and onResume later removes the screen.
        try {
            applyGameFragmentConfigurationsCommonToAllGames()
            applyGameFragmentConfigurationsForCurrentGame()
            setupResumingFromSuspensioneView()
            applyGameFieldColorIfForcedFromSettings()
        } catch (exc:Exception){
            RemoteEventLogger.logEvent("GameFragment.onCreateView().exception", exc, true)
            pleaseDismissMeImmediatelyAfterOpening = true
        }

        // The renderer is set up only when a game model exists. Without one the fragment is still
        // returned, but onResume dismisses it at once.
        if (GameManager.eventualGame != null) {
            initializeGameCardsRenderer(GameManager.game)
        } else {
            // dismissed in onResume
            pleaseDismissMeImmediatelyAfterOpening = true
        }

        return binding.root
    }

    /**
     * Set by onCreateView when setup failed or no game was present, and read in onResume, which
     * then calls destroyGameManagerAndDismiss.
     */
    private var pleaseDismissMeImmediatelyAfterOpening = false

    /**
     * Elapsed-realtime timestamp of the last tap that was allowed through doubleClickSkipped.
     */
    private var mLastClickTime: Long = 0
    /**
     * Debounce check that returns true when the tap should be ignored. Pending input events on the
     * view are cancelled first. A tap is skipped when it comes less than time milliseconds after
     * the last accepted one; for example, with accepted taps at 5000 ms and a new tap at 5600 ms,
     * 600 < 1000, so it is skipped and mLastClickTime stays at 5000. The window is therefore
     * counted from the last accepted tap, not from the last attempt.
     */
    private fun doubleClickSkipped(time: Long = 1000): Boolean {

        view?.cancelPendingInputEvents()

        if ((SystemClock.elapsedRealtime() - mLastClickTime) < time ) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false

    }
    /**
     * Runs execute only when the tap passes the debounce, after hiding any error banner so the new
     * action starts without a stale message.
     */
    private fun executeIfPossible(execute: () -> Unit) {
        if (doubleClickSkipped()) {
            return
        }
        ErrorAlert.hide()
        execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button visibility is set from the current status before the touch handlers are attached,
        // so the first frame already matches the game state.
        showOrHideBannerAdIfPossibleAndNecessary()
        applyGameFragmentConfigurationsForCurrentGameStatus()

        menuBtn = binding.menuBtn
        menuBtn?.setOnTouchListener(RoundButtonTouchListener {
            executeIfPossible {
                showSecondaryMenu()
            }
        })

        doneBtn = binding.doneBtn
        doneBtn?.setOnTouchListener(RoundButtonTouchListener {

            // With true, the done action is also refused when the current player is not the human
            // south player.
            if (skipSouthPlayerActionsIfNecessary(true)) return@RoundButtonTouchListener
            ErrorAlert.hide()

            // Blocks further south-player actions through skipSouthPlayerActionsIfNecessary until
            // the pass-turn move finishes or the rule check fails.
            isDoneButtonProcessing = true

            // Only manipulation rummy without a discard pile is handled here; any other
            // configuration reaches the fatal-error handler.
            if (Settings.isAManipulationRummyGame && !Settings.hasDiscardPile) {

                // Checks the mandatory pass-turn rules for south with no extra cards; a failure
                // returns an error message instead of executing the move.
                val success = GameManager.checkPassTurnMandatoryRulesForSouthPlayer(emptyList(),
                    emptyList(), true)
                if (success.success) {
                    val move = CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.passTurnToNextPlayer)
                    // Done and undo are hidden before the asynchronous move runs, so they cannot
                    // be pressed again while it is pending.
                    binding.doneBtn.visibility = View.INVISIBLE
                    binding.undoBtn.visibility = View.INVISIBLE
                    ErrorAlert.hide()
                    // The processing flag is cleared only in the completion callback, so the guard
                    // covers the whole time the move executes.
                    GameManager.execute(GameManager.game.southPlayer.playerID, move){
                        isDoneButtonProcessing = false
                    }
                } else {
                    isDoneButtonProcessing = false
                    // The failure result is expected to carry a message; it is forced non-null
                    // when shown.
                    ErrorAlert.show(success.errorMessage!!)
                }

            } else {
                onmFatalError("Unexpected Execution Path: Unknown Game Type")
            }

        })

        undoBtn = binding.undoBtn
        undoBtn?.setOnTouchListener(RoundButtonTouchListener {

            // a double press undoes the whole turn, a single press undoes one move
            undoBtnPressedCount++
            if (undoBtnPressedCount == 2) {
                // Second tap within the 250 ms window: the pending single-undo timer is cancelled,
                // so only the whole-turn undo runs, after the visual state has been reset.
                undoBtnPressedCount = 0
                undoBtnPressedTimer?.cancel()
                undoBtnPressedTimer = null
                commonUndo();
                GameManager.undoToTurnBegin()
            } else if (undoBtnPressedCount == 1) {
                // First tap: a new Timer is created for this press and the single undo is
                // deferred, so a second tap can still turn it into a whole-turn undo. For example,
                // taps at 0 ms and 180 ms give a turn undo, while one tap gives a single undo at
                // about 250 ms.
                undoBtnPressedTimer = Timer()
                val timerTask = object : TimerTask() {
                    override fun run() {
                        // The Timer's own thread only hands the work to the main looper. The counter
                        // and timer are reset whether or not the undo succeeded, and the visual
                        // cleanup only happens when a move was actually undone.
                        Handler(Looper.getMainLooper()).post {
                            // undoOnceIfPossible reports whether a move was actually undone.
                            var success = GameManager.undoOnceIfPossible()
                            undoBtnPressedCount = 0
                            undoBtnPressedTimer?.cancel()
                            undoBtnPressedTimer = null
                            if (success) commonUndo()
                        }
                    }
                }
                undoBtnPressedTimer?.schedule(timerTask, 250)
            } else {
                // Any other count resets the counter and the timer, returning the button to its
                // idle state.
                undoBtnPressedCount = 0
                undoBtnPressedTimer?.cancel()
                undoBtnPressedTimer = null
            }
        })

        compressExpandMeldsBtn = binding.toggleDynamicVerticalMeldsLayoutBtn
        compressExpandMeldsBtn?.setOnTouchListener(RoundButtonTouchListener {

            // The setting is flipped only when a renderer exists to redraw the melds, so the
            // stored flag and the on-screen layout change together.
            fun toggleMeldsCompression() {
                if (Settings.hasMeldsCompressionFeature) {
                    val eventualRenderer = GameCardsRenderer.eventualGameCardsRenderer
                    if (eventualRenderer != null) {
                        Settings.showingCompressedMelds = !Settings.showingCompressedMelds
                        updateToggleMeldCompressionButtonIcon()
                        eventualRenderer.renderMelds()
                    }
                }
            }

            toggleMeldsCompression()
        })

        helpBtn = binding.helpBtn
        helpBtn?.setOnTouchListener(RoundButtonTouchListener {
            executeIfPossible {
                showSimpleOnboardingIfNecessary(true)
            }
        })

        sortBtn = binding.sortBtn
        sortBtn?.setOnTouchListener(RoundButtonTouchListener {

            // With false, sorting is allowed even when south is not the current player; only the
            // gesture, undo and processing guards apply.
            if (skipSouthPlayerActionsIfNecessary(false)) return@RoundButtonTouchListener

            // Keeps a second sort from starting until the first completes.
            isSortProcessing = true

            // The toggle's checked state selects the sort: checked sorts the south hand by value,
            // unchecked by color.
            if (sortBtn!!.isChecked) {
                GameManager.execute(GameManager.game.southPlayer.playerID, CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.sortSouthHandByValue)){
                    isSortProcessing = false
                }
            } else {
                GameManager.execute(GameManager.game.southPlayer.playerID, CPlayerMoveFactory.buildCPlayerMove(CPlayerMoveType.sortSouthHandByColor)){
                    isSortProcessing = false
                }

            }
        })

        // The onboarding overlay starts hidden; showSimpleOnboardingIfNecessary shows it and
        // disables menu and help.
        binding.simpleOnBoardingView.visibility = View.INVISIBLE
        binding.simpleOnBoardingCloseBtn.setOnTouchListener(RoundButtonTouchListener {
            // Re-enables the two buttons that showing the onboarding disabled.
            binding.menuBtn.isEnabled = true
            binding.helpBtn.isEnabled = true
            binding.simpleOnBoardingView.visibility = View.INVISIBLE
        })

        // These four handlers drive the debug timeline controls, which
        // applyGameFragmentConfigurationsCommonToAllGames shows only when the debug constant is
        // on.
        binding.increaseTimelineCounterBtn.setOnTouchListener(RoundButtonTouchListener {
            increaseDebugGameTimelineHistoryStepper()
        })
        binding.decreaseTimelineCounterBtn.setOnTouchListener(RoundButtonTouchListener {
            decreseDebugGameTimelineHistoryStepper()
        })
        binding.saveRestorable.setOnTouchListener(RoundButtonTouchListener {
            saveRestorableToCurrentFrame()
        })
        binding.try2PlayBtn.setOnTouchListener(RoundButtonTouchListener {
            try2PlayFromCurrentFrame()
        })


        // Switches the player labels between visible and invisible on each tap.
        binding.togglePlayerLabels.setOnTouchListener(RoundButtonTouchListener {
            if (binding.playerLabelsView.visibility == View.INVISIBLE) {
                binding.playerLabelsView.visibility = View.VISIBLE
            } else {
                binding.playerLabelsView.visibility = View.INVISIBLE
            }
        })

        // A game being restored from saved state plays the card-sliding sound once when the view
        // is created.
        val restoring = GameManager.eventualGame?.infos?.isRestoring ?: false
        if (restoring) ModSoundManager.playCardSliding()

        val isOnlineGame = GameManager.eventualGame?.infos?.isOnlineGame ?: false
        if (isOnlineGame) {
            // Online games also get model changes through eventualGameDidChange, beside the
            // broadcast notifications.
            startObservingEventualGameChanges(this@GameFragment)
            // An online game that opens already suspended sends a resume request to the opponents
            // and blocks the screen until they answer or the 30 s timeout fires.
            if (GameManager.game.infos.gameIsSuspended) {
                askOnlineOpponentsToResumeSuspendedGameAndWait()
            }
        }

    }

    override fun onStart() {
        super.onStart()

        RemoteEventLogger.logEvent("GameFragment.onStart()")

        // Ad preloading is requested on every start, before the one-shot rendering skip below.
        ModAdvertisements.preloadAdsAtGameStartIfNecessary()

        // One-shot flag: when it is set, one start is passed without rendering, and the flag is
        // cleared so the next start renders normally.
        if (disableViewDidAppearRenderingWhileStartingNextMatchOfAScoreGame) {
            disableViewDidAppearRenderingWhileStartingNextMatchOfAScoreGame = false
            return
        }

        // Rendering waits 300 ms on the main looper; the renderer is looked up again inside the
        // callback, so a renderer destroyed in the meantime only turns this into a no-op.
        val mainHanlder = Handler(Looper.getMainLooper())
        mainHanlder.postDelayed({
            val eventualRenderer = GameCardsRenderer.eventualGameCardsRenderer
            eventualRenderer?.render {
                // Clears the mark set in onDestroyView, so the status configurators stop hiding
                // every control for this game.
                it.destroyViewCalledOnAndroidDevice = false
                // A freshly built model moves on to the matching phase once it is on screen;
                // otherwise the manager is asked whether a restored game has to restart.
                if (it.infos.substatus == CGameSubstatus.buildingModel) {
                    GameManager.modelCreatedAndVisualizedProceedWithMatchingPhase()
                } else {
                    val doneSomething = GameManager.restartedGameAfterRestoreCompletedIfNecessary()
                    if (doneSomething) {
                        // in sostanza riparto con il soundtrack a gioco "in marcia"
                        ModSoundManager.playSoundtrackIfNecessary()
                    }
                }
            }
        }, 300)

    }

    override fun onResume() {
        super.onResume()

        RemoteEventLogger.logEvent("GameFragment.onResume()")

        val window = requireActivity().window
        // System bars are hidden again on every resume, since returning from another screen can
        // bring them back.
        FragmentUtils.hideSystemUI(window)

        // Failed or game-less instances are torn down here, once the fragment is fully resumed.
        if (pleaseDismissMeImmediatelyAfterOpening) {
            destroyGameManagerAndDismiss() {
                RemoteEventLogger.logEvent("GameFragment.onResume().pleaseDismissMeImmediatelyAfterOpening")
            }
        }

        val eventualGame = GameManager.eventualGame
        val status = eventualGame?.infos?.status
        // A score game resumed between two matches shows the end-of-match panel again, without the
        // score-in-progress delay.
        if (status == CGameStatus.playing) {
            val substatus = eventualGame?.infos?.substatus
            if (substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {
                showGameCompletedControllerIfNecessary(false)
            }
        }

        val eventualMainActivity = MainActivity.eventualActivity
        // The activity decides whether to keep the screen on from the kind of online game running.
        eventualMainActivity?.enableKeepScreenOnIfAnOnlineGameIsInProgressWithRealRemotePlayersOthewhiseDisableKeepScreenOn()
    }

    override fun onPause() {
        super.onPause()

        RemoteEventLogger.logEvent("GameFragment.onPause()")

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Every status configurator checks this mark first and hides its control, so a recreated
        // view starts from hidden controls until onStart clears it.
        GameManager.eventualGame?.destroyViewCalledOnAndroidDevice = true
        // The renderer holds the views of this binding, so it is destroyed together with them.
        destroyGameCardsRenderer()

        // A pending resume timeout belongs to this view and ends with it.
        askResumeFromSuspensionTimeoutTimer?.let {
            it.cancel()
            askResumeFromSuspensionTimeoutTimer = null
            endIgnoringInteractionEventsIfNecessary()
        }

        // The cached button references point into the destroyed view and are dropped with it.
        menuBtn = null
        doneBtn = null
        undoBtn = null
        compressExpandMeldsBtn = null
        sortBtn = null
        helpBtn = null

    }

    override fun onDestroy() {
        super.onDestroy()

        RemoteEventLogger.logEvent("GameFragment.onDestroy()")

        // Pairs with registerForNotificationsIfNecessary in onCreate.
        unregisterForNotifications()

        val eventualMainActivity = MainActivity.eventualActivity
        // Whatever the game state, the keep-screen-on request ends with the fragment.
        eventualMainActivity?.disableKeepScreenOn()

        // After this the companion accessors return null, so late callbacks that go through them
        // become no-ops.
        weakGameFragment = null

    }

    // Lifecycle Utils
    // ----------------------------------------------------------------------------------------------------------------------------------------

    private fun registerForNotificationsIfNecessary() {
        // All five notification types go to one receiver, which tells them apart by the intent
        // action string.
        NotificationCenter.addObserver(NotificationType.ONMDGameManagerGameModelUpdated, notificationObserver)
        NotificationCenter.addObserver(NotificationType.ONMDJokerSelectorDidOpen, notificationObserver)
        NotificationCenter.addObserver(NotificationType.ONMDJokerSelectorDidClose, notificationObserver)
        NotificationCenter.addObserver(NotificationType.ONMDGameManagerSouthPlayerTimeoutChanged, notificationObserver)
        NotificationCenter.addObserver(NotificationType.ONMOnlineMatch2Manager_FreezedPleaseTryToReloadCurrentMatch, notificationObserver)
    }

    private fun unregisterForNotifications() {
        // One call removes the single shared observer from every notification it was registered
        // for.
        NotificationCenter.removeObserver(notificationObserver)
    }

    /**
     * Not an inner class, so it holds no reference to the fragment; it reaches the live instance
     * through getEventualGameFragment each time and does nothing when that returns null.
     */
    private class NotificationsObserver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent == null) return

            // While the joker selector is open, all six action buttons are disabled so no other
            // action can run under it.
            if (intent.action == NotificationType.ONMDJokerSelectorDidOpen.toString()) {
                getEventualGameFragment()?.binding?.menuBtn?.isEnabled = false
                getEventualGameFragment()?.binding?.helpBtn?.isEnabled = false
                getEventualGameFragment()?.binding?.sortBtn?.isEnabled = false
                getEventualGameFragment()?.binding?.doneBtn?.isEnabled = false
                getEventualGameFragment()?.binding?.undoBtn?.isEnabled = false
                getEventualGameFragment()?.binding?.toggleDynamicVerticalMeldsLayoutBtn?.isEnabled = false
            }

            // Closing the joker selector enables the same six buttons again, whatever state they
            // were in before it opened.
            if (intent.action == NotificationType.ONMDJokerSelectorDidClose.toString()) {
                getEventualGameFragment()?.binding?.menuBtn?.isEnabled = true
                getEventualGameFragment()?.binding?.helpBtn?.isEnabled = true
                getEventualGameFragment()?.binding?.sortBtn?.isEnabled = true
                getEventualGameFragment()?.binding?.doneBtn?.isEnabled = true
                getEventualGameFragment()?.binding?.undoBtn?.isEnabled = true
                getEventualGameFragment()?.binding?.toggleDynamicVerticalMeldsLayoutBtn?.isEnabled = true
            }

            if (intent.action == NotificationType.ONMDGameManagerSouthPlayerTimeoutChanged.toString()) {

                // The timeout value arrives as a string extra holding a float fraction and is
                // scaled to a percentage; for example "0.37" gives 0.37 * 100 = 37. A missing
                // extra or a non-numeric value throws here.
                val rawValue = intent.extras!!.getString("userInfoKey_southPlayerTimeoutValue")!!.toFloat()
                val timeoutProgress = (rawValue * 100).toInt()

                val rawShouldReproduceSound = intent.extras!!.getString("userInfoKey_southPlayerTimeoutPlaySolicitationSound")
                // The sound is suppressed only when the extra is exactly "false"; a missing extra
                // (null) still plays it.
                val shouldNotRepoducesound = rawShouldReproduceSound == "false"

                getEventualGameFragment()?.binding?.timeoutProgressView?.progress = timeoutProgress
                if (!shouldNotRepoducesound) ModSoundManager.playCurrentPlayerSolicitation()

            }

            // Reacts to model updates only while a game exists and is playing or suspended, or
            // right after it moved from playing to completed, so the end of a game is still
            // handled once.
            if (intent.action == NotificationType.ONMDGameManagerGameModelUpdated.toString() &&
                GameManager.eventualGame != null &&
                ((GameManager.game.infos.previousStatus == CGameStatus.playing && GameManager.game.infos.status == CGameStatus.completed) ||
                (GameManager.game.infos.status == CGameStatus.playing) ||
                (GameManager.game.infos.status == CGameStatus.suspended))) {

                // Status-driven controls are refreshed first, then the end-of-game check runs on
                // the same new state.
                getEventualGameFragment()?.applyGameFragmentConfigurationsForCurrentGameStatus()

                getEventualGameFragment()?.showGameCompletedControllerIfNecessary(false)

                getEventualGameFragment()?.refreshGameTimelineHistoryControlsIfNecessary()

                // Onboarding is offered only when the current player is the human on this device.
                val isMyPlayerTheActuallyPlaying = GameManager.eventualGame?.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() ?: false
                if (isMyPlayerTheActuallyPlaying) {
                    getEventualGameFragment()?.showSimpleOnboardingIfNecessary(false)
                }

            }

            // A frozen online match is reloaded only when there is a remote match ID to reload.
            if (intent.action == NotificationType.ONMOnlineMatch2Manager_FreezedPleaseTryToReloadCurrentMatch.toString() &&
                GameManager.eventualGame != null &&
                GameManager.eventualGame?.remoteMatchID != null) {
                // The match ID and the game type are read before teardown, because
                // destroyGameManagerAndDismiss destroys the game they come from.
                val remoteMatchID    = GameManager.game.remoteMatchID!!
                ologOnlineGame("GameFragment is Processing NotificationType.ONMOnlineMatch2Manager_FreezedPleaseTryToReloadCurrentMatch")

                val type = GameManager.game.infos.type
                getEventualGameFragment()?.destroyGameManagerAndDismiss(){
                    OnlineMatchesSelectorFragment.tryToResumeOnlineGame(remoteMatchID, type)
                }
            }

        }
    }
    /**
     * A single receiver instance, so the same object is both added and removed in
     * NotificationCenter.
     */
    private val notificationObserver = NotificationsObserver()

    // Renderer
    // ----------------------------------------------------------------------------------------------------------------------------------------

    private fun initializeGameCardsRenderer(game: CGame) {
        // Hands the binding and the game to the renderer, which draws cards into the views of this
        // layout.
        GameCardsRenderer.setup(binding, game)
    }

    private fun destroyGameCardsRenderer() {
        GameCardsRenderer.destroy()
    }

    // Configurators
    // ----------------------------------------------------------------------------------------------------------------------------------------

    // Global Background Config
    private fun configureViewsBackground(fragmnet: GameFragment) {

        // The container views are made transparent so the game field background, and any color
        // forced by settings, shows through them.
        fragmnet.binding.gameScrollView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.dragCardsView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.opponentsHandsView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.smallStocksView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.playerLabelsView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.stockAndDiscardPileView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.southPlayerHandView.setBackgroundColor(Color.TRANSPARENT)
        fragmnet.binding.buttonsView.setBackgroundColor(Color.TRANSPARENT)

        // Semi-transparent black (alpha 124 of 255, about 49%) behind white counter text.
        val c = Color.argb(124, 0, 0, 0)
        fragmnet.binding.discardPileScrollerCardsCounterLabel.setBackgroundColor(c)
        fragmnet.binding.discardPileScrollerCardsCounterLabel.setTextColor(Color.WHITE)
        fragmnet.binding.stockViewCardsCounterLabel.setBackgroundColor(c)
        fragmnet.binding.stockViewCardsCounterLabel.setTextColor(Color.WHITE)
        // Counter labels take the pile card width so they line up with the card they count.
        fragmnet.binding.stockViewCardsCounterLabel.layoutParams.width = CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth
        val l = fragmnet.binding.stockViewCardsCounterLabel.layoutParams as ConstraintLayout.LayoutParams
        // Raises the stock counter above the pile card: 12 dp in pixels plus the card height. For
        // example, density 2.0 and a card height of 150 px give 24 + 150 = 174 px.
        l.bottomMargin = (12 * CardViewMetrics.getDensity()).toInt() + CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight
        fragmnet.binding.discardPileScrollerCardsCounterLabel.layoutParams.width = CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth
    }

    private fun turnOffAccessoryImages(fragmnet: GameFragment) {
        fragmnet.binding.stockAccessoryView.visibility = View.INVISIBLE
        fragmnet.binding.discardPileAccessoryView.visibility = View.INVISIBLE
    }

    private fun turnOnAccessoryImages(fragmnet: GameFragment, assetName: String) {
        fragmnet.binding.stockAccessoryView.visibility = View.VISIBLE
        fragmnet.binding.discardPileAccessoryView.visibility = View.VISIBLE
        // The same seasonal image is used on both the stock and the discard pile.
        fragmnet.binding.stockAccessoryView.setImageDrawable(assetName.drawable())
        fragmnet.binding.discardPileAccessoryView.setImageDrawable(assetName.drawable())
    }

    private fun configureAccessoryViews(fragmnet: GameFragment) {
        val d = Date()

        // Seasons are tested in order and the first match wins; on a date that matches none, the
        // accessory images are hidden.
        if (d.isEasterTime()) {

            turnOnAccessoryImages(fragmnet, "accessoryrabbit")

        } else if (d.isFerragostoTime()) {

            turnOnAccessoryImages(fragmnet, "accessorysun")

        } else if (d.isHalloweenTime()) {

            turnOnAccessoryImages(fragmnet, "accessorypumpkin")

        }  else if (d.isChristmasTime()) {

            turnOnAccessoryImages(fragmnet, "accessorysantaklaushat")

        } else {

            turnOffAccessoryImages(fragmnet)

        }

    }

    private fun applyGameFragmentConfigurationsCommonToAllGames() {

        configureViewsBackground(this)
        configureAccessoryViews(this)

        // With the debug option that keeps cards uncovered, the player labels start hidden.
        if (ModConstants.debugForceCardsAlwaysUncovered) {
            _binding?.playerLabelsView?.visibility = View.INVISIBLE
        }

        // The debug timeline controls are GONE unless the debug constant enables them, so they
        // take no layout space in normal use.
        if (ModConstants.debugShowGameTimelineHistoryControls) {
            _binding?.timelineHistoryControls?.visibility = View.VISIBLE
            refreshGameTimelineHistoryControlsIfNecessary()
        } else {
            _binding?.timelineHistoryControls?.visibility = View.GONE
        }


    }

    private fun applyGameFragmentConfigurationsForCurrentGame() {

        try {
            // Pile, small stocks and team separator visibility follow the settings of the selected
            // game.
            binding.discardPile.visibility = if (Settings.hasDiscardPile) View.VISIBLE else View.INVISIBLE
            binding.discardPileAccessoryView.visibility = if (Settings.hasDiscardPile) View.VISIBLE else View.INVISIBLE
            binding.smallStocksView.visibility = if (Settings.hasSmallStocks) View.VISIBLE else View.INVISIBLE
            binding.verticalTeamSeparator.visibility = if (Settings.hasTeams) View.VISIBLE else View.INVISIBLE
        } catch (nexc: NullPointerException) {

            // fallback based on the current game when the settings are not available
            val _isMachiavelli = CurrGame.isMachiavelli()
            val _isItaliano = CurrGame.isBurracoItaliano()
            val _isItalianoOrPinnacola = _isItaliano || CurrGame.isPinnacola()

            binding.discardPile.visibility = if (_isMachiavelli) View.INVISIBLE else View.VISIBLE
            binding.discardPileAccessoryView.visibility = if (_isMachiavelli) View.INVISIBLE else View.VISIBLE
            binding.smallStocksView.visibility = if (_isItaliano) View.VISIBLE else View.INVISIBLE
            binding.verticalTeamSeparator.visibility = if (_isItalianoOrPinnacola) View.VISIBLE else View.INVISIBLE

        }

        // Stock and discard frames are 14 px larger than the pile card; for example a 100 x 150
        // card gets a 114 x 164 frame, and the counter labels are widened to 114 to match.
        binding.stock.layoutParams.height = CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight + 14
        binding.stock.layoutParams.width = CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth + 14
        binding.stockViewCardsCounterLabel.setWidth(CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth + 14)

        binding.discardPile.layoutParams.height = CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight + 14
        binding.discardPile.layoutParams.width = CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth + 14
        binding.discardPileScrollerCardsCounterLabel.setWidth(CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth + 14)

        setupSouthPlayerHandLayout()

    }

    /**
     * Sizes the south hand area from the card height; public so that
     * setNeedsSouthUpdateConstraintsHandSouthHandRefresh can re-apply it after a settings change.
     */
    fun setupSouthPlayerHandLayout() {
        binding.southPlayerHandView.layoutParams.height = CardViewMetrics.cardHeightInSouthHand
        val layoutParams = binding.southPlayerHandView.layoutParams as ConstraintLayout.LayoutParams
        // Unless the full-height setting is on, the bottom margin is a negative quarter of the
        // card height; for example a 200 px card gives -50 px.
        layoutParams.bottomMargin = if (Settings.showEntireHeightInSouthPlayerHand) 0 else -CardViewMetrics.cardHeightInSouthHand / 4
    }

    // Configure Main Gui Elements
    private fun configureMenuButtonShow(fragment: GameFragment) {
        fragment.binding.menuBtn.visibility = View.VISIBLE
    }

    private fun configureMenuButtonHide(fragment: GameFragment) {
        fragment.binding.menuBtn.visibility = View.INVISIBLE
    }

    /**
     * Shows the menu only during a turn in progress or while the deck is rebuilt from the discard
     * pile; every other status and substatus hides it.
     */
    private fun configureMenuButtonDependingOnGameStatus(fragment: GameFragment, gameInfos: CGameInfos) {
        // This check and its early return open every status configurator, so a destroyed view
        // keeps its controls hidden until onStart clears the mark.
        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureMenuButtonHide(fragment)
            return
        }
        when (gameInfos.status) {
            CGameStatus.unknown -> configureMenuButtonHide(fragment)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress,
                    CGameSubstatus.rebuildingDeckFromDiscardPile,
                    -> configureMenuButtonShow(fragment)
                    CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart,
                    CGameSubstatus.scoreGameStartingNextMatch -> configureMenuButtonHide(fragment)
                    else -> configureMenuButtonHide(fragment)
                }
            }
            CGameStatus.suspended -> configureMenuButtonHide(fragment)
            CGameStatus.completed -> configureMenuButtonHide(fragment)
            CGameStatus.interrupting -> configureMenuButtonHide(fragment)
            CGameStatus.destroying -> configureMenuButtonHide(fragment)
        }
    }

    private fun configureHelpButtonShow(fragment: GameFragment) {
        fragment.binding.helpBtn.visibility = View.VISIBLE
    }

    private fun configureHelpButtonHide(fragment: GameFragment) {
        fragment.binding.helpBtn.visibility = View.INVISIBLE
    }

    /**
     * Same visibility rule as the menu button, except that the hide-help setting overrides it and
     * hides the button in every state.
     */
    private fun configureHelpButtonDependingOnGameStatus(fragment: GameFragment, gameInfos: CGameInfos) {

        if (Settings.hideHelpButton) {
            configureHelpButtonHide(fragment)
            return
        }

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureHelpButtonHide(fragment)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> configureHelpButtonHide(fragment)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress,
                    CGameSubstatus.rebuildingDeckFromDiscardPile,
                    -> configureHelpButtonShow(fragment)
                    else -> configureHelpButtonHide(fragment)
                }
            }
            CGameStatus.suspended -> configureHelpButtonHide(fragment)
            CGameStatus.completed -> configureHelpButtonHide(fragment)
            CGameStatus.interrupting -> configureHelpButtonHide(fragment)
            CGameStatus.destroying -> configureHelpButtonHide(fragment)
        }
    }

    private fun configureSortButtonShow(fragment: GameFragment) {
        fragment.binding.sortBtn.visibility = View.VISIBLE
    }

    private fun configureSortButtonHide(fragment: GameFragment) {
        fragment.binding.sortBtn.visibility = View.INVISIBLE
    }

    /**
     * Like the help button, except that during a turn it is shown only when the south player is
     * human; a missing south player also hides it.
     */
    private fun configureSortButtonDependingOnGameStatus(gameFragment: GameFragment, game: CGame,
                                                          gameInfos: CGameInfos) {

        if (Settings.hideSortCardsButton) {
            configureSortButtonHide(gameFragment)
            return
        }

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureSortButtonHide(gameFragment)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> configureSortButtonHide(gameFragment)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress,
                    CGameSubstatus.rebuildingDeckFromDiscardPile,
                    -> {
                        if (game.eventualSouthPlayer?.isHuman() == true) {
                            configureSortButtonShow(gameFragment)
                        } else {
                            configureSortButtonHide(gameFragment)
                        }
                    }
                    else -> configureSortButtonHide(gameFragment)
                }
            }
            CGameStatus.suspended -> configureSortButtonHide(gameFragment)
            CGameStatus.completed -> configureSortButtonHide(gameFragment)
            CGameStatus.interrupting -> configureSortButtonHide(gameFragment)
            CGameStatus.destroying -> configureSortButtonHide(gameFragment)
        }
    }

    private fun configureToggleMeldsCompressionButtonHide(fragment: GameFragment) {
        fragment.binding.toggleDynamicVerticalMeldsLayoutBtn.visibility = View.INVISIBLE
    }

    private fun configureToggleMeldsCompressionButtonShow(fragment: GameFragment) {
        fragment.binding.toggleDynamicVerticalMeldsLayoutBtn.visibility = View.VISIBLE
    }

    /**
     * Visible only with vertical meld orientation, when the settings do not hide the button,
     * during a turn or deck rebuild, and only while the renderer reports at least one compressible
     * meld; with no renderer the button is hidden.
     */
    private fun GameFragment.configureToggleMeldsCompressionButtonDependingOnGameStatus(gameFragment: GameFragment, gameInfos: CGameInfos) {
        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureToggleMeldsCompressionButtonHide(gameFragment)
            return
        }
        if (MeldsLayoutMetrics.verticalMeldOrientation() == true &&
            Settings.hideCompressExpandMeldsButton == false) {
            when (gameInfos.status) {
                CGameStatus.unknown -> configureToggleMeldsCompressionButtonHide(gameFragment)
                CGameStatus.playing -> {
                    when(gameInfos.substatus) {
                        CGameSubstatus.playerTurnInProgress,
                        CGameSubstatus.rebuildingDeckFromDiscardPile,
                        -> {
                            // The icon is refreshed before the decision, so it matches the current
                            // compression setting whenever the button is shown.
                            gameFragment.updateToggleMeldCompressionButtonIcon()
                            var isThereSomeCompressableMeldOnGameField = GameCardsRenderer.eventualGameCardsRenderer?.isThereSomeCompressableMeldOnGameField() ?: false
                            if (isThereSomeCompressableMeldOnGameField) {
                                configureToggleMeldsCompressionButtonShow(gameFragment)
                            } else {
                                configureToggleMeldsCompressionButtonHide(gameFragment)
                            }
                        }
                        else -> configureToggleMeldsCompressionButtonHide(gameFragment)
                    }
                }
                CGameStatus.suspended -> configureToggleMeldsCompressionButtonHide(gameFragment)
                CGameStatus.completed -> configureToggleMeldsCompressionButtonHide(gameFragment)
                CGameStatus.interrupting -> configureToggleMeldsCompressionButtonHide(gameFragment)
                CGameStatus.destroying -> configureToggleMeldsCompressionButtonHide(gameFragment)
            }
        } else {
            configureToggleMeldsCompressionButtonHide(gameFragment)
        }
    }

    private fun configureDoneButtonHide(fragment: GameFragment) {
        fragment.binding.doneBtn.visibility = View.INVISIBLE
    }

    private fun configureDoneButtonShow(fragment: GameFragment) {
        fragment.binding.doneBtn.visibility = View.VISIBLE
    }

    /**
     * Decides whether the local human can end the turn explicitly. It is shown only during a turn
     * in progress for a player on this device, and the rules below are checked in order.
     */
    private fun configureDoneButtonDependingOnGameStatus(fragment: GameFragment, game: CGame, gameInfos: CGameInfos) {

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureDoneButtonHide(fragment)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> configureDoneButtonHide(fragment)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress -> {

                        val isActuallyPlaying = game.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() ?: false
                        if (isActuallyPlaying) {
                            // Games that allow passing without playing always offer the button to
                            // the local current player.
                            if (Settings.playerCanPassTurnWithoutPlaying) {

                                configureDoneButtonShow(fragment)

                            } else if (Settings.hasDiscardPile) {

                                configureDoneButtonHide(fragment)

                            } else {

                                // significativeMoves are the moves of the current turn that count.
                                if (game.currentPlayerTurn.significativeMoves.size > 0) {

                                    // In manipulation rummy, a turn that has only drawn from the
                                    // stock, or drawn and then passed, hides the button; any other
                                    // sequence shows it. For example, [take from stock] hides it,
                                    // while [take from stock, then a meld move] shows it.
                                    if (Settings.isAManipulationRummyGame &&
                                        ((game.currentPlayerTurn.significativeMoves.size == 1 &&
                                                game.currentPlayerTurn.significativeMoves[0].type == CPlayerMoveType.takeCardFromStock) ||
                                                (game.currentPlayerTurn.significativeMoves.size == 2 &&
                                                        game.currentPlayerTurn.significativeMoves[0].type == CPlayerMoveType.takeCardFromStock &&
                                                        game.currentPlayerTurn.significativeMoves[1].type == CPlayerMoveType.passTurnToNextPlayer))) {
                                        configureDoneButtonHide(fragment)
                                    } else {
                                        configureDoneButtonShow(fragment)
                                    }

                                } else {

                                    // With no moves yet, done appears only when the stock is
                                    // empty, because the player cannot draw.
                                    if (game.pack.cards.size == 0) {
                                        configureDoneButtonShow(fragment)
                                    } else {
                                        configureDoneButtonHide(fragment)
                                    }

                                }
                            }

                        } else {

                            configureDoneButtonHide(fragment)

                        }

                    }
                    else -> {
                        configureDoneButtonHide(fragment)
                    }
                }
            }
            CGameStatus.suspended -> configureDoneButtonHide(fragment)
            CGameStatus.completed -> configureDoneButtonHide(fragment)
            CGameStatus.interrupting -> configureDoneButtonHide(fragment)
            CGameStatus.destroying -> configureDoneButtonHide(fragment)
        }

    }

    private fun configureUndoButtonHide(fragment: GameFragment) {
        fragment.binding.undoBtn.visibility = View.INVISIBLE
    }

    private fun configureUndoButtonShow(fragment: GameFragment) {
        fragment.binding.undoBtn.visibility = View.VISIBLE
    }

    /**
     * Undo is shown only during a turn in progress and only while GameManager reports something
     * that can be undone.
     */
    private fun configureUndoButtonDependingOnGameStatus(fragment: GameFragment, gameInfos: CGameInfos) {

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureUndoButtonHide(fragment)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> configureUndoButtonHide(fragment)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress -> {

                        if (GameManager.isUndoPossible) {
                            configureUndoButtonShow(fragment)
                        } else {
                            configureUndoButtonHide(fragment)
                        }

                    }
                    else -> {
                        configureUndoButtonHide(fragment)
                    }
                }
            }
            CGameStatus.suspended -> configureUndoButtonHide(fragment)
            CGameStatus.completed -> configureUndoButtonHide(fragment)
            CGameStatus.interrupting -> configureUndoButtonHide(fragment)
            CGameStatus.destroying -> configureUndoButtonHide(fragment)
        }

    }

    private fun configureTimeoutProgressViewHide(fragment: GameFragment) {
        fragment.binding.timeoutProgressView.visibility = View.INVISIBLE
    }

    private fun configureTimeoutProgressViewShow(fragment: GameFragment) {
        fragment.binding.timeoutProgressView.visibility = View.VISIBLE
    }

    /**
     * The timeout bar appears only in online games where the local human is the current player and
     * at least one other player is not an automa.
     */
    private fun configureTimeoutProgressViewDependingOnGameStatus(fragmnet: GameFragment,
                                                                  game: CGame,
                                                                  gameInfos: CGameInfos) {

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureTimeoutProgressViewHide(fragmnet)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> configureTimeoutProgressViewHide(fragmnet)
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress -> {
                        if (game.infos.isOnlineGame &&
                            game.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() ?: false &&
                            game.nonCurrentPlayersAreAllAutomas == false) {
                            // Progress is reset to 0 only when the bar goes from invisible to
                            // visible, so repeated status refreshes during one turn do not restart
                            // a countdown already running.
                            if (fragmnet.binding.timeoutProgressView.visibility == View.INVISIBLE) {
                                fragmnet.binding.timeoutProgressView.progress = 0
                                configureTimeoutProgressViewShow(fragmnet)
                            }
                        } else {
                            configureTimeoutProgressViewHide(fragmnet)
                        }
                    }
                    else -> {
                        configureTimeoutProgressViewHide(fragmnet)
                    }
                }
            }
            CGameStatus.suspended -> configureTimeoutProgressViewHide(fragmnet)
            CGameStatus.completed -> configureTimeoutProgressViewHide(fragmnet)
            CGameStatus.interrupting -> configureTimeoutProgressViewHide(fragmnet)
            CGameStatus.destroying -> configureTimeoutProgressViewHide(fragmnet)
        }

    }

    /**
     * Shows the pile placeholders: full-opacity accessory images and the rounded background shape
     * on both frames.
     */
    private fun configureStockAndDiscardPileBackgroundShowAccessoryAndBackground(fragmnet: GameFragment) {

        fragmnet.binding.stockAccessoryView.alpha = 1.0f
        fragmnet.binding.discardPileAccessoryView.alpha = 1.0f

        fragmnet.binding.stock.setBackgroundResource(R.drawable.small_rounded_background_shape)
        fragmnet.binding.discardPile.setBackgroundResource(R.drawable.small_rounded_background_shape)

    }

    /**
     * Hides the accessories with alpha 0 while keeping them in layout, and drops the frame
     * backgrounds entirely.
     */
    private fun configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet: GameFragment) {

        fragmnet.binding.stockAccessoryView.alpha = 0.0f
        fragmnet.binding.discardPileAccessoryView.alpha = 0.0f

        fragmnet.binding.stock.background = null
        fragmnet.binding.discardPile.background = null


    }

    /**
     * The placeholders are shown while dealing (creating the stock or the discard pile), during a
     * turn, during a deck rebuild, between score matches and when the game is completed; they are
     * hidden for any other status.
     */
    private fun configureStockAndDiscardPileBackgroundDependingOnGameStatus(fragmnet: GameFragment, gameInfos: CGameInfos) {

        if (gameInfos.destroyViewCalledOnAndroidDevice)
        {
            configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
            return
        }

        when (gameInfos.status) {
            CGameStatus.unknown -> {
                configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
            }
            CGameStatus.playing -> {
                when(gameInfos.substatus) {
                    CGameSubstatus.playerTurnInProgress,
                    CGameSubstatus.rebuildingDeckFromDiscardPile,
                    CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart,
                    CGameSubstatus.creatingStock,
                    CGameSubstatus.creatingEventualDiscardPile -> {
                        configureStockAndDiscardPileBackgroundShowAccessoryAndBackground(fragmnet)
                    }
                    else -> {
                        configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
                    }
                }

            }
            CGameStatus.suspended -> {
                configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
            }
            CGameStatus.completed -> {
                configureStockAndDiscardPileBackgroundShowAccessoryAndBackground(fragmnet)
            }
            CGameStatus.interrupting -> {
                configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
            }
            CGameStatus.destroying -> {
                configureStockAndDiscardPileBackgroundHideAccessoryAndBackgrounds(fragmnet)
            }
        }
    }

    /**
     * Fades a view in, or starts a blinking animation, and does nothing when that state is already
     * reached. The view tag holds the running blink animator, so a tagged visible view is treated
     * as already blinking, while a visible view at full alpha is treated as already shown.
     */
    private fun showIfNecessary(target: View, applyAnimationIfPossible: Boolean = false) {

        if (target.visibility == View.VISIBLE) {
            if (applyAnimationIfPossible) {
                if (target.tag != null) {
                    return
                }
            } else {
                if (target.alpha == 1.0f) {
                    return
                }
            }
        }

        // An invisible view is made visible at alpha 0 so that the animation starts from fully
        // transparent and does not flash.
        if (target.visibility == View.INVISIBLE) {
            target.visibility = View.VISIBLE
            target.alpha = 0.0f
        }

        if (applyAnimationIfPossible) {

            // the running blink animator is kept in the tag so that hideIfNecessary can cancel it
            val animation = AnimatorInflater.loadAnimator(App.context, R.animator.animate_blink_alpha)
            animation.setTarget(target)
            animation.start()
            // The animator is stored so hideIfNecessary can cancel it and mark the view as no
            // longer blinking.
            target.tag = animation

        } else {

            val anim = AnimatorInflater.loadAnimator(App.context, R.animator.animate_alpha_to_one) as Animator
            anim.setTarget(target)
            anim.start()

        }
    }

    /**
     * Fades a view out and leaves it VISIBLE at alpha 0, so visibility alone never tells whether
     * it is hidden. Invisible or gone views are left as they are.
     */
    private fun hideIfNecessary(target: View) {

        if (target.visibility == View.INVISIBLE) {
            return
        }

        if (target.visibility == View.GONE) {
            return
        }

        // A blinking view stops at once: the animator is cancelled, the tag is cleared and alpha
        // is set to 0, with no fade.
        if (target.tag != null) {
            if (target.tag is ObjectAnimator) {

                val a = target.tag as ObjectAnimator
                a.cancel()
                target.tag = null
                target.alpha = 0.0f

                return

            }
        }

        // A view already at alpha 0 has nothing to fade.
        if (target.alpha == 0.0f) {
            return
        }

        if (target.visibility == View.INVISIBLE) {
            target.visibility = View.VISIBLE
            target.alpha = 1.0f
        }

        val animation = AnimatorInflater.loadAnimator(App.context, R.animator.animate_alpha_to_zero) as Animator
        animation.setTarget(target)
        animation.start()
    }

    /**
     * Dims the players who are not acting: while a game is in progress and a turn is running,
     * every seated player except the current one gets a shadow. A missing seat, the current
     * player, other substatuses, shadows being off or a game not in progress all hide the shadow.
     */
    private fun configurePlayersShadows(gameInfos: CGameInfos, game: CGame, shadowView: ShadowView,
                                         matchingPlayer: CPlayer?) {

        if (Settings.shadowsEnabled && gameInfos.gameIsInProgress)
        {
            if (matchingPlayer == null) {
                hideIfNecessary(shadowView)
            } else {
                if (gameInfos.substatus == CGameSubstatus.playerTurnInProgress) {
                    if (matchingPlayer == game.eventualCurrentPlayer) {
                        hideIfNecessary(shadowView)
                    } else {
                        showIfNecessary(shadowView)
                    }
                }
                else {
                    hideIfNecessary(shadowView)
                }
            }
        }
        else
        {
            hideIfNecessary(shadowView)
        }
    }

    /**
     * Applies the shadow rule to the four seats; a seat with no player passes null and its shadow
     * is hidden.
     */
    private fun configurePlayersShadowsDependingOnGameStatus(fragmnet: GameFragment, game: CGame, gameInfos: CGameInfos) {

        val southShadow = fragmnet.binding.southShadowView
        configurePlayersShadows(gameInfos, game, southShadow, game.eventualSouthPlayer)

        val eastShadow = fragmnet.binding.eastShadowView
        configurePlayersShadows(gameInfos, game, eastShadow, game.eventualEastPlayer)

        val westShadow = fragmnet.binding.westShadowView
        configurePlayersShadows(gameInfos, game, westShadow, game.eventualWestPlayer)

        val northShadow = fragmnet.binding.northShadowView
        configurePlayersShadows(gameInfos, game, northShadow, game.eventualNorthPlayer)

    }

    /**
     * The opposite of the shadows: only the current player's highlight is shown, with the blinking
     * animation, during a turn in progress; every other case hides it.
     */
    private fun configurePlayersHighlights(gameInfos: CGameInfos, game: CGame,
                                            highlightView: HighlightView, matchingPlayer: CPlayer?) {

        if (!Settings.highlightsEnabled) {
            hideIfNecessary(highlightView)
            return
        }

        if (!gameInfos.gameIsInProgress) {
            hideIfNecessary(highlightView)
            return
        }

        if (matchingPlayer == null) {
            hideIfNecessary(highlightView)
        } else {
            if (gameInfos.substatus == CGameSubstatus.playerTurnInProgress) {
                if (matchingPlayer == game.eventualCurrentPlayer) {
                    showIfNecessary(highlightView, true)
                } else {
                    hideIfNecessary(highlightView)
                }
            }
            else {
                hideIfNecessary(highlightView)
            }
        }

    }

    private fun configurePlayersHighlightsDependingOnGameStatus(fragmnet: GameFragment, game: CGame, gameInfos: CGameInfos) {

        val southHighlight = fragmnet.binding.southHighlightView
        configurePlayersHighlights(gameInfos, game, southHighlight, game.eventualSouthPlayer)

        val eastHighlight = fragmnet.binding.eastHighlightView
        configurePlayersHighlights(gameInfos, game, eastHighlight, game.eventualEastPlayer)

        val westHighlight = fragmnet.binding.westHighlightView
        configurePlayersHighlights(gameInfos, game, westHighlight, game.eventualWestPlayer)

        val northHighlight = fragmnet.binding.northHighlightView
        configurePlayersHighlights(gameInfos, game, northHighlight, game.eventualNorthPlayer)

    }

    /**
     * The discard counter is shown only in games that have a discard pile; the stock counter is
     * shown whenever counters are shown.
     */
    private fun refreshCardsCounterLabelsShow(fragmnet: GameFragment) {
        fragmnet.binding.stockViewCardsCounterLabel.visibility = View.VISIBLE
        fragmnet.binding.discardPileScrollerCardsCounterLabel.visibility = if (Settings.hasDiscardPile) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshCardsCounterLabelsHide(fragmnet: GameFragment) {
        fragmnet.binding.stockViewCardsCounterLabel.visibility = View.INVISIBLE
        fragmnet.binding.discardPileScrollerCardsCounterLabel.visibility = View.INVISIBLE
    }

    /**
     * Counters are visible only when the setting is on and a turn is in progress; at each refresh
     * the texts are set from the current card counts of the pack and the discard pile.
     */
    private fun refreshCardsCounterLabels(fragment: GameFragment, game: CGame, gameInfos: CGameInfos) {

        val showCardsCounterOnDeckAndDiscardPile = Settings.showCardsCounterOnDeckAndDiscardPile

        if (showCardsCounterOnDeckAndDiscardPile) {

            if (gameInfos.status == CGameStatus.playing &&
                gameInfos.substatus == CGameSubstatus.playerTurnInProgress) {

                refreshCardsCounterLabelsShow(fragment)

                // aggiorno i conteggi
                fragment.binding.stockViewCardsCounterLabel.text = game.pack.cards.size.toString()
                fragment.binding.discardPileScrollerCardsCounterLabel.text = game.discardPile.cards.size.toString()

            } else
            {
                refreshCardsCounterLabelsHide(fragment)
            }

        } else {

            refreshCardsCounterLabelsHide(fragment)
        }
    }

    /**
     * Re-derives every status-driven control from the current game; it is called after each model
     * update and returns with no change when no game exists.
     */
    private fun applyGameFragmentConfigurationsForCurrentGameStatus() {

        val game = GameManager.eventualGame ?: return

        val gameInfos = game.infos

        configureHelpButtonDependingOnGameStatus(this, gameInfos)

        configureMenuButtonDependingOnGameStatus(this, gameInfos)
        configureSortButtonDependingOnGameStatus(this, game, gameInfos)

        // Runs before the done and undo checks; each configurator touches only its own views.
        configureToggleMeldsCompressionButtonDependingOnGameStatus(this, gameInfos)

        configureDoneButtonDependingOnGameStatus(this, game, gameInfos)
        configureUndoButtonDependingOnGameStatus(this, gameInfos)

        configureTimeoutProgressViewDependingOnGameStatus(this, game, gameInfos)
        configureStockAndDiscardPileBackgroundDependingOnGameStatus(this, gameInfos)

        configurePlayersShadowsDependingOnGameStatus(this, game, gameInfos)
        configurePlayersHighlightsDependingOnGameStatus(this, game, gameInfos)

        refreshCardsCounterLabels(this, game, gameInfos)

    }

    /**
     * Public entry point that re-applies the south hand size and margin, for example after card
     * metrics or settings change.
     */
    fun setNeedsSouthUpdateConstraintsHandSouthHandRefresh() {
        setupSouthPlayerHandLayout()
    }

    fun applyGameFieldColorIfForcedFromSettings() {
        // In night mode the forced field color is ignored and the layout's own background stays.
        if (App.isInNightMode()) return

        // Known color names map to color resources; any other value, including none, leaves the
        // background as it is.
        when (Settings.gameFieldColor) {
            "purple" -> _binding!!.gameField.setBackgroundColor(ContextCompat.getColor(App.context, com.telvezo.android.cards.R.color.pinn_game_color))
            "poker green" -> _binding!!.gameField.setBackgroundColor(ContextCompat.getColor(App.context, com.telvezo.android.cards.R.color.poker_green_game_color))
            "red" -> _binding!!.gameField.setBackgroundColor(ContextCompat.getColor(App.context, com.telvezo.android.cards.R.color.brit_game_color))
            "blue" -> _binding!!.gameField.setBackgroundColor(ContextCompat.getColor(App.context, com.telvezo.android.cards.R.color.mach_and_rami_game_color))
            "green" -> _binding!!.gameField.setBackgroundColor(ContextCompat.getColor(App.context, com.telvezo.android.cards.R.color.sc40_game_color))
            else -> { }
        }
    }

    /**
     * The resume-from-suspension overlay starts hidden;
     * askOnlineOpponentsToResumeSuspendedGameAndWait shows it.
     */
    fun setupResumingFromSuspensioneView() {
        hideResumingFromSuspensioneView()
    }
    fun hideResumingFromSuspensioneView() {

        binding.resumingFromSuspensionView.visibility = View.INVISIBLE
    }
    /**
     * Shows the progress indicator with a message inside the resume overlay; it does not change
     * the overlay's own visibility.
     */
    fun showResumingFromSuspensionProgresView(message: String) {

        binding.resumingFromSuspensionMessageLabel.text = message
        binding.resumingFromSuspensionProgressView.visibility = View.VISIBLE
    }

    // Helpers
    // ----------------------------------------------------------------------------------------------------------------------------------------

    protected fun showOrHideBannerAdIfPossibleAndNecessary() {
        // The callback redraws the small stocks 10 ms later, and only when the game has small
        // stocks, a renderer exists and a game is in progress.
        ModAdvertisements.showOrHideBannerAdIfPossibleAndNecessary(true, requireContext(), requireActivity() as Activity, binding.gameLayout.width.toFloat(), binding.bannerAdsLayout) {
            if (Settings.hasSmallStocks) {
                if (GameCardsRenderer.eventualGameCardsRenderer != null) {
                    if (GameManager.eventualGame != null) {
                        if (GameManager.game.infos.gameIsInProgress) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                GameCardsRenderer.eventualGameCardsRenderer?.renderSmallStocks(GameManager.game)
                            }, 10)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the help overlay once per fragment instance, on the first app startup, before any game
     * has been completed in this run; force skips those three checks and is used by the help
     * button.
     */
    private fun showSimpleOnboardingIfNecessary(force: Boolean = false) {

        if (activity != null) {

            // An overlay already visible is left as it is, so menu and help are not disabled a
            // second time.
            if (binding.simpleOnBoardingView.visibility == View.VISIBLE) return

            if (!force) {

                if (!ModAppStartupsCounter.isFirstStarup()) return
                if (simpleOnboardingViewAlreadyShownOnce) return
                if (ModCurrentAppExecutionTransientStatsCollector.completedGamesCounter > 0) return

            }

            binding.simpleOnBoardingView.visibility = View.VISIBLE
            binding.simpleOnBoardingView.bringToFront()

            simpleOnboardingViewAlreadyShownOnce = true

            // Menu and help stay disabled until the overlay's close button enables them again.
            binding.menuBtn.isEnabled = false
            binding.helpBtn.isEnabled = false

        }
    }

    private fun updateToggleMeldCompressionButtonIcon() {
    }

    /**
     * The fragment registers as close listener so handleDialogClose hides the system bars again
     * when the menu is closed.
     */
    private fun showSecondaryMenu() {

        if (activity != null) {

            val secondaryMenuFragment = SecondaryMenuFragment()
            secondaryMenuFragment.dialogCloseListener = this@GameFragment
            DialogManager.show(this@GameFragment.requireActivity(), secondaryMenuFragment, "secondaryMenuDialog")

        }
    }

    private fun showEndMatchAndScoresController() {
        // The leaderboard-message delay set in showGameCompletedControllerIfNecessary ends here,
        // before the guards, so it is cleared even when the panel is not opened.
        delayLeaderboardUpdatedMessageWhileWaitingToPresentEndGameAndScoresPanel = false

        AlertWrapper.closeEventualShownAlert()

        // The panel is not opened when it was dismissed, is already on screen, or failed to
        // prepare.
        if (EndGameAndScores.dismissed == true) {
            return
        }

        if (EndGameAndScores.isCurrentlyOnScreen() == true) {
            return
        }

        if (EndGameAndScores.prepareForOpeningFailed() == true) {
            return
        }

        if (activity != null) {

            // Dialogs stacked on top of the game are closed first so the panel opens directly over
            // the game screen.
            ViewControllersDismissers.dismissEventualViewControllersPresentedInFrontOfGameViewController {

                val endGameAndScores = EndGameAndScores()
                endGameAndScores.dialogCloseListener = this
                DialogManager.show(this@GameFragment.requireActivity(), endGameAndScores, "endGameAndScoreDialog", true)

            }

        }

    }

    /**
     * Opens the panel at once on large-screen-equivalent devices, when this device's player won
     * the game or the turn, or when forced; otherwise after delay milliseconds.
     */
    private fun deviceDependentShowEndMatchAndScoresController(game: CGame, delay: Long, forceOverride: Boolean = false){

        val meWinnerOrLooser = (game.isThisDevicePlayerTheGameWinner() || game.isThisDevicePlayerTheTurnWinner())

        if (iPadEquivalentElseSmaller() || (meWinnerOrLooser) || forceOverride) {
            showEndMatchAndScoresController()
        } else {

            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                showEndMatchAndScoresController()
            }, delay)
        }
    }

    /**
     * True from the moment a completed game is detected until the end panel opening is attempted;
     * readable from outside, and only this class changes it.
     */
    var delayLeaderboardUpdatedMessageWhileWaitingToPresentEndGameAndScoresPanel = false
        private set
    /**
     * Set from outside before the next match of a score game starts, so the next onStart skips its
     * delayed render once.
     */
    var disableViewDidAppearRenderingWhileStartingNextMatchOfAScoreGame = false
    /**
     * Works out the delay first: 0 ms when showing the score of a score game in progress, 500 ms
     * when this device's player won the game or the turn, and 3000 ms otherwise.
     */
    fun showGameCompletedControllerIfNecessary(showScoreOfScoreGameInProgress: Boolean = false) {

        if (GameManager.eventualGame == null) return

        if (EndGameAndScores.isCurrentlyOnScreen() == true) {
            return
        }

        val game = GameManager.game
        val gameInfos = game.infos

        val delay = if (showScoreOfScoreGameInProgress) 0L
        else if (game.isThisDevicePlayerTheGameWinner() || game.isThisDevicePlayerTheTurnWinner()) 500L
        else 3000L

        // The completed branch runs once per game: the flag on the game is set before the delayed
        // work is posted, so later model updates take the other branch.
        if (game.patch_completedStatusAtGameEndAlreadyProcessed == false &&
            gameInfos.status == CGameStatus.completed) {

            game.patch_completedStatusAtGameEndAlreadyProcessed = true

            delayLeaderboardUpdatedMessageWhileWaitingToPresentEndGameAndScoresPanel = true

            val mainHandler = Handler(Looper.getMainLooper())
            // After the delay, interaction is enabled again and the ad flow runs; forceOverride is
            // true, so the panel opens right after the ad step without adding the delay a second
            // time.
            mainHandler.postDelayed({

                            endIgnoringInteractionEventsIfNecessary()

                            fun showGameCompletedControllerIfNecessaryShowEventualAds(forceOverride: Boolean = false) {

                                ViewControllersDismissers.dismissEventualViewControllersPresentedInFrontOfGameViewController {

                                    // When rewarded ads are preferred, the interstitial is the
                                    // fallback of the rewarded action. Every callback path of both
                                    // actions ends by opening the end-of-game panel, so the panel
                                    // appears whether or not an ad was shown, unless the x2 offer
                                    // is recreated (e.g. on rotation), which drops these callbacks.
                                    if (Settings.showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly) {

                                        PostGameTerminationShowRewardedAdAction.executeIfNecessary("a", game,
                                            {
                                                this.deviceDependentShowEndMatchAndScoresController(game, delay, forceOverride)
                                            },
                                            {

                                                PostGameTerminationShowInterstitialAdAction.executeIfNecessary("b", game,
                                                    {
                                                        this.deviceDependentShowEndMatchAndScoresController(game, delay, forceOverride)
                                                    },
                                                    {
                                                        this.deviceDependentShowEndMatchAndScoresController(game, delay, forceOverride)
                                                    }

                                                )

                                            }

                                        )

                                    } else {
                                        PostGameTerminationShowInterstitialAdAction.executeIfNecessary("c", null,
                                            {
                                                this.deviceDependentShowEndMatchAndScoresController(game, delay, forceOverride)
                                            },
                                            {
                                                this.deviceDependentShowEndMatchAndScoresController(game, delay, forceOverride)
                                            }
                                        )

                                    }

                                }

                            }
                            showGameCompletedControllerIfNecessaryShowEventualAds(true)

            }, delay)

        } else {

            // Between the matches of a score game, the end-of-match panel is shown with the usual
            // device-dependent delay.
            if (gameInfos.status == CGameStatus.playing &&
                gameInfos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {

                deviceDependentShowEndMatchAndScoresController(game, delay, false)

            } else if (showScoreOfScoreGameInProgress == true &&
                gameInfos.status == CGameStatus.playing &&
                gameInfos.type == CGameType.score) {

                deviceDependentShowEndMatchAndScoresController(game, delay, false)

            }

        }
    }

    /**
     * Called by every dialog opened with this fragment as listener; the system bars are hidden
     * again only when the activity still has a window.
     */
    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean) {

        if (activity?.window != null)  {
            val window = requireActivity().window
            FragmentUtils.hideSystemUI(window)
        }

    }

    // Askers
    // ----------------------------------------------------------------------------------------------------------------------------------------

    fun askToAbandonCurrentGameInProgress() {

        interruptGameIfPlayerConfirms()

    }

    fun matchOfScoreGameCompletedProceedToNextMatch() {

        GameManager.startNextMatchOfAScoreGame()

    }

    fun gameCompletedGoBackToMainMenuAndShowLeaderboards() {

        // Cards go back to the pack and the model is marked destroying before teardown; the
        // leaderboards open on the main menu after the pop.
        GameManager.moveAllCardsToPackAndSetModelInStatusDestroying {
            destroyGameManagerAndDismiss {
                MainMenuFragment.getEventualMainMenuFragment()?.openLeaderboards()
            }
        }

    }

    /**
     * Without a game, or when the game is not playing, the screen is closed at once with no
     * confirmation.
     */
    fun interruptGameIfPlayerConfirms() {

        val g = GameManager.eventualGame
        if (g == null) {
            destroyGameManagerAndDismiss()
            return
        }

        if (g.infos.status != CGameStatus.playing) {
            destroyGameManagerAndDismiss()
            return
        }

        val messageOnline = localized(com.telvezo.android.cards.R.string.alert_StopGame_MessageOnline)
        val messageOffline = localized(com.telvezo.android.cards.R.string.alert_StopGame_MessageOffline)
        // Online and offline games get different message and pause-button texts, chosen from the
        // game mode.
        val message = if (g.infos.mode == CGameMode.online) messageOnline else messageOffline
        val otherTextOnline = localized(com.telvezo.android.cards.R.string.alert_StopGame_PauseOnlineBtn)
        val otherTextOffline = localized(com.telvezo.android.cards.R.string.alert_StopGame_PauseOfflineBtn)

        val otherText = if(g.infos.mode == CGameMode.online) otherTextOnline else otherTextOffline
        // Resolved through the companion when tapped, so a fragment already gone ignores it.
        val otherButtonAction : () -> Unit = {
            getEventualGameFragment()?.suspendGame(g)
        }

        AlertWrapper.showAlert(
            title = localized(com.telvezo.android.cards.R.string.alert_StopGame_Title),
            message = message,
            destructiveButtonTitle = localized(com.telvezo.android.cards.R.string.alert_StopGame_StopBtn),
            destructiveButtonHandler = {

                ModSoundManager.stopPlayingEventualSoundtrack()

                if (g.infos.mode == CGameMode.online) {
                    // Online games are interrupted right away; offline games first run the
                    // post-game termination step, then interrupt.
                    GameManager.interruptEventualGame(true){
                        getEventualGameFragment()?.destroyGameManagerAndDismiss()
                    }
                } else {
                    ModPostGameTermination.executeIfNecessary(GameManager.eventualGame, true) {
                        GameManager.interruptEventualGame(true) {
                            getEventualGameFragment()?.destroyGameManagerAndDismiss()
                        }
                    }
                }

            },

            firstDefaultButtonTitle = otherText,
            firstDefaultButtonHandler = otherButtonAction,

            cancelButtonTitle = localized(com.telvezo.android.cards.R.string.alert_StopGame_CancelBtn),
            cancelButtonHandler = {

                // a completed match of a score game restarts with the next match
                if (g.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {
                    GameManager.startNextMatchOfAScoreGame()
                }

            },
        )


    }

    /**
     * Suspends only a game that is in progress; with no game or a game not in progress it does
     * nothing.
     */
    fun suspendCurrentGameIfPossible() {
        GameManager.eventualGame?.let {
            if (it.infos.gameIsInProgress) {
                suspendGame(it)
            }
        }
    }

    private fun suspendGame(gg: CGame) {

        // Online games propose the suspension to the other players; offline games are suspended
        // and closed right away.
        if (gg.infos.mode == CGameMode.online) {

            lastSuspensionRequestTime?.let {
                // A second request for the same match within 60000 ms is refused with a message.
                // For example, a request at t and another at t + 45 s for the same match are
                // refused, while one at t + 61 s, or one for another match, goes through.
                if (lastSuspensionRequestRemoteMatchID != null && Date().time - it < 60000L) {
                    if (lastSuspensionRequestRemoteMatchID == GameManager.eventualGame?.remoteMatchID) {
                        ErrorAlert.show(
                            localized(
                                com.telvezo.android.cards.R.string.onlineGameWaintOneMinuteBeforeRequestingNewSuspension
                            )
                        )
                        return
                    }
                }
            }

            // The match and the time are recorded before the proposal is sent, so the throttle
            // applies even when the proposal fails.
            lastSuspensionRequestRemoteMatchID = GameManager.eventualGame?.remoteMatchID
            lastSuspensionRequestTime = Date().time

            GameManager.proposeOnlineGameSuspension {
                // The message is shown only when another device owns at least one online player,
                // since only then is anyone asked.
                if (GameManager.eventualGame != null && GameManager.eventualGame!!.areAllOnlinePlayersOwnedByThisDevice() == false) {
                    ErrorAlert.show(localized(com.telvezo.android.cards.R.string.onlineGameAskedSuspensionToOpponents))
                }
            }


        } else {

            GameManager.suspendGame {
                destroyGameManagerAndDismiss()
            }

        }

    }

    /**
     * Throttle state for online suspension requests, kept for the life of this fragment instance.
     */
    private var lastSuspensionRequestRemoteMatchID : String? = null
    private var lastSuspensionRequestTime: Long? = null

    /**
     * Tears down the game, then leaves the screen. An IllegalStateException from navigation (for
     * example no NavController being reachable) is swallowed, and completion runs in every case,
     * after the pop attempt.
     */
    fun destroyGameManagerAndDismiss(completion: () -> Unit = {}) {
        essentialDestroyWithoutDismiss()
        try {
            findNavController().popBackStack()
        } catch (exc:IllegalStateException) {
        }
        completion()
    }

    /**
     * Stops the music, then destroys the manager and the renderer, and clears the weak reference
     * so no later callback reaches this fragment through the companion.
     */
    private fun essentialDestroyWithoutDismiss() {
        ModSoundManager.stopPlayingEventualSoundtrack()
        GameManager.destroy()
        GameCardsRenderer.destroy()
        weakGameFragment = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is tied to this fragment's lifecycle and is always enabled, so back presses
        // are consumed while it is attached; only a game in progress leads to the abandon prompt,
        // and in any other state back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val eventualGame = GameManager.eventualGame
                if (eventualGame != null) {
                    if (eventualGame.infos.gameIsInProgress) {
                        askToAbandonCurrentGameInProgress()
                    }
                }
            }
        })

    }

    // OpenXXX
    // ----------------------------------------------------------------------------------------------------------------------------------------

    fun openSettings() {
        val settingsSectionItemFragment = SettingsSectionItemFragment()
        settingsSectionItemFragment.dialogCloseListener = this
        DialogManager.show(requireActivity(), settingsSectionItemFragment, "SettingsSectionItemFragment")

    }

    fun openLeaderboards() {

        // The dialog opens only after a successful sign-in and while the fragment is still
        // attached; the failure callback does nothing.
        ModGooglePlayGames.askForLoginToGooglePlayGamesThenExecute(ModGooglePlayGames.Purpose.SHOW_LEADERBOARD,
            {

                if (activity != null) {

                    val leaderboardsItemFragment = LeaderboardsItemFragment()
                    leaderboardsItemFragment.dialogCloseListener = this
                    DialogManager.show(requireActivity(), leaderboardsItemFragment, "LeaderboardsItemFragment")

                }

            }, {}
        )


    }

    fun openGeoleaderboards() {

        // With the location permission already granted the leaderboards open directly; otherwise
        // the permission is requested, and the result callback continues.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            internalOpenGeoleaderboards()

        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestGeoLeaderboardsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                requestGeoLeaderboardsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        }

    }
    private fun internalOpenGeoleaderboards() {

        ModGooglePlayGames.askForLoginToGooglePlayGamesThenExecute(ModGooglePlayGames.Purpose.SHOW_LEADERBOARD,{

            if (activity != null) {

                val geoLeaderboardsFragment = GeoLeaderaboardsFragment()
                geoLeaderboardsFragment.dialogCloseListener = this
                DialogManager.show(requireActivity(), geoLeaderboardsFragment, "GeoLeaderboardsFragment")

            }


        }, {})

    }
    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires registration before the fragment is started.
     */
    private val requestGeoLeaderboardsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                internalOpenGeoleaderboards()
            } else {
                // the feature needs the location permission
                ErrorAlert.show(localized(com.telvezo.android.cards.R.string.cannotShowGeoLeaderboardsMissingLocationAuthorization));
            }}

    fun openRulesAndSupport() {
        val rulesAndSupportItemFragment = RulesAndSupportItemFragment()
        rulesAndSupportItemFragment.dialogCloseListener = this
        if (activity != null) {
            DialogManager.show(requireActivity(), rulesAndSupportItemFragment, "RulesAndSupportFragment")
        }
    }

    // Askers
    // Processing Pool
    // ----------------------------------------------------------------------------------------------------------------------------------------

    private fun askOnlineOpponentsToResumeSuspendedGameAndWait() {

        // Waits up to 30000 ms for the opponents; the timer thread only posts the cancellation to
        // the main looper. The timer is cleared by a successful resume, by resumeCancelled or by
        // onDestroyView.
        askResumeFromSuspensionTimeoutTimer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post(Runnable {
                    resumeCancelled(localized(com.telvezo.android.cards.R.string.oneOreMorePlayersRefusedToResumeGame))
                })
            }
        }
        askResumeFromSuspensionTimeoutTimer!!.schedule(timerTask, 30000)

        // Interaction stays blocked until the timer is cleared, since each of those paths ends the
        // ignoring.
        beginIgnoringInteractionEventsIfNecessary()

        binding.resumingFromSuspensionView.visibility = View.VISIBLE
        GameManager.askOnlineOpponentsToResumeSuspendedGame {}

    }

    var askResumeFromSuspensionTimeoutTimer: Timer? = null
        private set
    /**
     * Gives up on resuming: the timer is stopped, the suspension is accepted again, interaction is
     * enabled, and the screen closes with the message shown after the pop.
     */
    fun resumeCancelled(message: String) {

        askResumeFromSuspensionTimeoutTimer?.cancel()
        askResumeFromSuspensionTimeoutTimer = null

        GameManager.acceptOnlineGameSuspension {}

        endIgnoringInteractionEventsIfNecessary()

        binding.resumingFromSuspensionView.visibility = View.INVISIBLE

        destroyGameManagerAndDismiss() {
            ErrorAlert.show(message)
        }

    }

    // Managers
    // ----------------------------------------------------------------------------------------------------------------------------------------

    private fun manageEventualStatusChangeFromSuspendedToPlaying() {
        // Acts only while this device is waiting on its own resume request, as shown by the
        // pending timer; the overlay is hidden and the game is rendered, moving on to matching
        // when the model is still being built.
        askResumeFromSuspensionTimeoutTimer?.let {
            it.cancel()
            askResumeFromSuspensionTimeoutTimer = null
            binding.resumingFromSuspensionView.visibility = View.INVISIBLE
            endIgnoringInteractionEventsIfNecessary()
            GameCardsRenderer.eventualGameCardsRenderer?.render {
                if (it.infos.substatus == CGameSubstatus.buildingModel) {
                    GameManager.modelCreatedAndVisualizedProceedWithMatchingPhase()
                }
            }
        }
    }

    /**
     * Tracks the suspension-request alert on this device: No, then AlertShown, then closed with
     * accept or refuse, and back to No once no player is asking.
     */
    enum class ManagingSuspensionRequestStatus(val status: String) {
        No("no"),
        AlertShown("alertShown"),
        AlertClosedWithRefuse("alertClosedWithRefuse"),
        AlertClosedWithAccept("alertClosedWithAccept")
    }
    private var managingSuspensionStatus = ManagingSuspensionRequestStatus.No
    /**
     * Called for each online model change. Suspension ends the screen, resumption clears the
     * waiting state, and requests to suspend are turned into an accept-or-refuse alert.
     */
    override fun eventualGameDidChange(caller : String) {
        val g = GameManager.eventualGame ?: return

        if (g.infos.gameIsSuspending) {

            // Read before teardown, because the game is destroyed inside
            // destroyGameManagerAndDismiss; the completion message is shown only when some online
            // player belongs to another device.
            var forceDontTryToAuthMePlease = GameManager.eventualGame?.areAllOnlinePlayersOwnedByThisDevice() == false

            destroyGameManagerAndDismiss {
                if (forceDontTryToAuthMePlease) {
                    ErrorAlert.show(localized(com.telvezo.android.cards.R.string.onlineGameSuspensionCompleted), 2000)
                }
            }

        }

        if (g.infos.gameIsResumingFromSuspension) {
            manageEventualStatusChangeFromSuspendedToPlaying()
        }

        // Gestione player che chiedono sospensione
        // -----------------------------------------------------------------------------------------
        var players = g.players
        // A player whose askedToSuspend is null counts as not asking.
        val playersAskingForSuspension = players.filter { it.askedToSuspend ?: false }
        val count = playersAskingForSuspension.count()

        // While the request alert is on screen, a count that has dropped to zero means someone
        // refused: the alert is closed and the refusal is reported.
        if (AlertWrapper.isShowingAlert(localized(com.telvezo.android.cards.R.string.onlineGamePlayerSuspensionRequestTitle))) {

            if (count == 0) {
                AlertWrapper.closeEventualShownAlert()
                managingSuspensionStatus = ManagingSuspensionRequestStatus.No
                ErrorAlert.show(localized(com.telvezo.android.cards.R.string.oneOreMorePlayersRefusedToSuspendGame))
            }

        } else if (managingSuspensionStatus != ManagingSuspensionRequestStatus.No && count == 0) {

            managingSuspensionStatus = ManagingSuspensionRequestStatus.No

        } else {

            val thisDevicePlayer = g.thisDevicePlayer

            // A new alert is considered only when the game is not yet suspended and this device
            // has a player that is not itself suspended.
            if (!g.infos.gameIsSuspended && thisDevicePlayer != null && thisDevicePlayer.suspended != true) {
                if (thisDevicePlayer.askedToSuspend ?: false) {
                    // The state guard keeps a second model change from opening the same alert
                    // again while one is shown or has been answered.
                    if (managingSuspensionStatus == ManagingSuspensionRequestStatus.No) {

                        managingSuspensionStatus = ManagingSuspensionRequestStatus.AlertShown
                        // The message names the first player whose askedToSuspend is not true, or
                        // a placeholder alias when every player is asking.
                        val player = players.firstOrNull{it.askedToSuspend != true}

                        var message = player?.let {
                            localized(com.telvezo.android.cards.R.string.onlineGamePalyerIsAskingForSuspension,player.alias)
                        } ?:
                        localized(com.telvezo.android.cards.R.string.onlineGamePalyerIsAskingForSuspension,"??")

                        AlertWrapper.showAlert(
                            title = localized(com.telvezo.android.cards.R.string.onlineGamePlayerSuspensionRequestTitle),
                            message = message,
                            firstDefaultButtonTitle = localized(com.telvezo.android.cards.R.string.onlineGamePlayerSuspendButton),
                            firstDefaultButtonHandler =  {

                                GameManager.acceptOnlineGameSuspension {
                                    // The state changes only after the manager finishes accepting;
                                    // refusing changes it at once, before the request is sent.
                                    managingSuspensionStatus = ManagingSuspensionRequestStatus.AlertClosedWithAccept
                                } },
                            cancelButtonTitle = localized(com.telvezo.android.cards.R.string.onlineGameInviteRefuse),
                            cancelButtonHandler = {

                                managingSuspensionStatus = ManagingSuspensionRequestStatus.AlertClosedWithRefuse

                                GameManager.refuseOnlineGameSuspension {

                                }

                            }
                        )

                    }
                }
            }

        }
    }

    // Debug
    // ----------------------------------------------------------------------------------------------------------------------------------------

    override fun uniqueName() = "GameFragment"

    private val DEBUG_TAG: String
        get() = "GameFragment"

    // -----------------------------------------------------------------------------------------------------------------------

    private fun refreshGameTimelineHistoryControlsIfNecessary() {
    }

    private fun debugGameTimelineHistoryStepperChanged() {
    }

    private fun debugGameTimelineHistoryLabelRefresh() {
    }

    private fun enablePlusMinusButton() {
    }

    private fun saveRestorableToCurrentFrame() {
    }

    private fun try2PlayFromCurrentFrame() {
    }

    /**
     * Bounds and value for the debug timeline stepper; previousStepperValue keeps the value from
     * before the last step.
     */
    private data class DebugGameTimelineHistoryStepper(var minimumValue: Int = 0, var maximumValue: Int = 0, var value: Int = 0, var previousStepperValue : Int = 0)
    private var debugGameTimelineHistoryStepper: DebugGameTimelineHistoryStepper? = null

    private fun debugGameTimelineHistoryLabelAndButtonEnabkedRefresh() {
        enablePlusMinusButton()
        debugGameTimelineHistoryLabelRefresh()
    }

    /**
     * Steps up only while below the maximum, keeping the previous value first; for example, with
     * value 3 and maximum 3 nothing happens.
     */
    private fun increaseDebugGameTimelineHistoryStepper() {
        if (debugGameTimelineHistoryStepper!!.value < debugGameTimelineHistoryStepper!!.maximumValue) {
            debugGameTimelineHistoryStepper!!.previousStepperValue = debugGameTimelineHistoryStepper!!.value
            debugGameTimelineHistoryStepper!!.value += 1
            debugGameTimelineHistoryStepperChanged()
        }
    }
    /**
     * Steps down only while above the minimum, with the same bookkeeping as the increase.
     */
    private fun decreseDebugGameTimelineHistoryStepper() {


        if (debugGameTimelineHistoryStepper!!.value > debugGameTimelineHistoryStepper!!.minimumValue) {
            debugGameTimelineHistoryStepper!!.previousStepperValue = debugGameTimelineHistoryStepper!!.value
            debugGameTimelineHistoryStepper!!.value -= 1
            debugGameTimelineHistoryStepperChanged()
        }
    }

    /**
     * Shared by the undo touch handler and its timer task to tell a single press from a double
     * press; both run on the main thread, because the task posts to the main looper.
     */
    var undoBtnPressedCount = 0
    var undoBtnPressedTimer: Timer? = null

    /**
     * Clears visual state an undo would leave stale: card-drawing caches, any drag in progress,
     * wrong-meld highlights and the error banner.
     */
    fun commonUndo() {
        FrenchCards.resetAtNewRendererCreation()
        CardViewTouchesProcessor.cancelEventualGestureInProgress()
        CardViewEvidencer.unevidenceWrongMelds()
        ErrorAlert.hide()
    }

    /**
     * References to the action buttons of the current view; cleared in onDestroyView.
     */
    private var doneBtn: ImageButton? = null
    private var undoBtn: ImageButton? = null
    private var menuBtn: ImageButton? = null
    private var compressExpandMeldsBtn: Button? = null
    private var helpBtn: ImageButton? = null
    private var sortBtn: ToggleButton? = null

    /**
     * Limits the automatic onboarding to once per fragment instance.
     */
    private var simpleOnboardingViewAlreadyShownOnce = false

    /**
     * Set in onCreateView; binding throws when it is read with no view, so code that can run
     * without a view uses _binding with safe calls.
     */
    private var _binding: FragmentGameBinding? = null
        private val binding get() = _binding!!

    /**
     * Set before an asynchronous done or sort move and cleared in its completion, so the guard
     * below refuses overlapping actions.
     */
    private var isDoneButtonProcessing = false
    private var isSortProcessing = false
    /**
     * Returns true when a south action must be ignored: during a card gesture, during an undo,
     * while done or sort is pending, or with no game. When asked to, it also requires that the
     * current player exists, is human and sits south.
     */
    private fun skipSouthPlayerActionsIfNecessary(checkSouthPlayerIsCurrentOne: Boolean = true): Boolean {

        if (CardViewTouchesProcessor.isThereAGestureInProgress) return true
        if (GameManager.isUndoing) return true
        if (isDoneButtonProcessing) return true
        if (isSortProcessing) return true

        if (GameManager.eventualGame == null) {
            return true
        }

        if (checkSouthPlayerIsCurrentOne == true) {
            if (GameManager.game.eventualCurrentPlayer == null) {
                return true
            } else if (!GameManager.game.currentPlayer.isHuman()) {
                return true
            } else if (!GameManager.game.currentPlayer.isSouthPlayer()) {
                return true
            }
        }

        return false
    }

    fun showPlayerLabels() {
        // Both label animations take 300 ms and change only alpha, so the labels keep their layout
        // position while hidden.
        _binding?.playerLabelsView?.animate()?.alpha(1.0f)?.setDuration(300)
    }

    fun hidePlayerLabels() {
        _binding?.playerLabelsView?.animate()?.alpha(0.0f)?.setDuration(300)
    }


    fun hideStockAndDiscardPilePlaceHolder() {
        // Background alpha here is an integer from 0 to 255, while the view fades use floats from
        // 0 to 1; stock and discard backgrounds disappear at once while the other parts fade.
        _binding?.stock?.background?.alpha = 0
        _binding?.stockAccessoryView?.animate()?.alpha(0.0f)?.setDuration(300)
        _binding?.discardPile?.background?.alpha = 0
        _binding?.discardPileAccessoryView?.animate()?.alpha(0.0f)?.setDuration(300)
        _binding?.stockAndDiscardPileCounters?.animate()?.alpha(0.0f)?.setDuration(300)
    }

    fun showStockAndDiscardPilePlaceHolder() {
        // Reverses hideStockAndDiscardPilePlaceHolder: backgrounds at full opacity (255) at once,
        // and the accessories and counters fade back in over 300 ms.
        _binding?.stock?.background?.alpha = 255
        _binding?.stockAccessoryView?.animate()?.alpha(1.0f)?.setDuration(300)
        _binding?.discardPile?.background?.alpha = 255
        _binding?.discardPileAccessoryView?.animate()?.alpha(1.0f)?.setDuration(300)
        _binding?.stockAndDiscardPileCounters?.animate()?.alpha(1.0f)?.setDuration(300)
    }


    /**
     * Nullable accessors for views other classes use; they return null while no view exists.
     */
    val leaderboardUpdatedBinding get() = _binding?.leaderboardUpdated
    val errorMessageBinding get() = _binding?.errorMessage

    companion object {

        /**
         * The only static handle to the live fragment; it is weak so that it does not keep the
         * fragment or its views in memory.
         */
        private var weakGameFragment : WeakReference<GameFragment>? = null
        fun getEventualGameFragment(): GameFragment? {
            return weakGameFragment?.get()
        }
        /**
         * Same lookup as getEventualGameFragment, exposed as a property with a fixed JVM name for
         * callers outside Kotlin.
         */
        val eventualGameFragment: GameFragment? @JvmName("eventualGameFragment") get() = weakGameFragment?.get()

        /**
         * Refreshes the player labels and every status-driven control of the live fragment; when
         * no fragment is alive it does nothing.
         */
        fun refreshGameFragmentGui() {
            getEventualGameFragment()?.binding?.playerLabelsView?.refreshPlayerLabels()
            getEventualGameFragment()?.applyGameFragmentConfigurationsForCurrentGameStatus()
        }


    }

}
