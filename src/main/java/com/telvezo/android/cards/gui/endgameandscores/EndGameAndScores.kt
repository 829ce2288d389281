/*
 * Runs the dialog shown when a match of a score game or a whole game ends. It sets a title from
 * the game's status and substatus, shows the buttons that fit that state, and shows one of three
 * score containers. It refreshes itself when the game manager posts model-updated notifications.
 * For online score games it can schedule an automatic press of the next-game button on a Timer
 * thread. The presented instance is reached through a companion weak reference: click listeners,
 * the notification receiver and onResume all go through it. Every button action passes through
 * executeIfPossible, which accepts only the first press per instance.
 */
package com.telvezo.android.cards.gui.endgameandscores

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.databinding.FragmentEndGameAndScoresBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameCompletedSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.endgameandscores.playerbasedscores.PlayerBasedScoresFragment
import com.telvezo.android.cards.gui.endgameandscores.playershandsdetails.PlayersHandsDetailsFragment
import com.telvezo.android.cards.gui.endgameandscores.teambasedscores.TeamBasedScoresFragment
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.menu.MainMenuFragment
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModPostGameTermination
import com.telvezo.android.cards.startupmanager.modules.TextOnlyInterstitialPresentationTime
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.multipleTurnsEndGameDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.ReviewAsker
import com.telvezo.android.cards.utils.beginIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.endIgnoringInteractionEventsIfNecessary
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.setDialogSize
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class EndGameAndScores : DialogFragment()  {

    /**
     * Fires on the Timer's own thread and posts the press to the main thread. It goes through executeIfPossible, so
     * an automatic press and a manual press of any button can never both take effect.
     */
    class PressNextGameButtonTimerTask(val fragment: EndGameAndScores) : TimerTask() {
        /**
         * Posting to the main looper means the button state, the binding and the dialog dismissal
         * are only touched on the UI thread, never on the Timer's background thread.
         */
        override fun run() {
            Handler(Looper.getMainLooper()).post {
                fragment.executeIfPossible {
                    // The call goes through the instance held by the task, but playNextMatch
                    // itself reaches its dialog through the companion's weak reference.
                    fragment.playNextMatch()
                }
            }
        }
    }

    /**
     * Zero means no press has been accepted yet. The first accepted press stores a nonzero time,
     * and oneButtonWasAlreadyPressedNoMoreClicksPermitted then stays true for the rest of this
     * instance's life.
     */
    private var mLastClickTime: Long = 0
    /**
     * Cancels queued input on the root view, then reports a skip when less than trehshold ms have
     * passed since mLastClickTime; otherwise it records the current time. Example: last accepted
     * at 5000 ms, now 5600 ms, threshold 1000: 600 < 1000, so it returns true. Called from
     * executeIfPossible only while mLastClickTime is still 0.
     */
    private fun doubleClickSkipped(trehshold: Long = 1000) : Boolean {
        this.view?.cancelPendingInputEvents()
        if (SystemClock.elapsedRealtime() - mLastClickTime < trehshold) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false
    }

    private fun executeIfPossible(execute: () -> Unit) {
        // The order matters: the lock is tested first, so doubleClickSkipped, which writes
        // mLastClickTime, runs only while no press has been accepted. Its write is what turns the
        // lock on.
        if (!oneButtonWasAlreadyPressedNoMoreClicksPermitted && !doubleClickSkipped()) {
            // Any visible ErrorAlert is hidden before the chosen action starts navigating or
            // dismissing.
            ErrorAlert.hide()
            execute()
        }
    }
    private val oneButtonWasAlreadyPressedNoMoreClicksPermitted : Boolean
        get() { return mLastClickTime != 0L }

    /**
     * A non-null value means the receiver is registered. onCreateView and onStart both register,
     * and this check keeps the second call from adding a duplicate observer.
     */
    private var notificationObserver: NotificationsObserver? = null

    /**
     * The task scheduled on the Timer below. It is cancelled, and the field set to null, by
     * invalidateEventualAutomaticButtonPressers.
     */
    private var automaticPlayNextButtonPresserTimer: PressNextGameButtonTimerTask? = null
    private var automaticPlayNextButtonPresserLongTimeoutTimer: PressNextGameButtonTimerTask? = null
    /**
     * Each scheduling creates a new Timer, and with it a new background thread. The previous Timer
     * is cancelled first, which also discards any task still scheduled on it.
     */
    private var automaticPlayNextButtonPresserTimerThread: Timer? = null

    /**
     * Told about the close after the superclass has handled the dismissal in onDismiss.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * Assigned in onCreateView. Any method here that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentEndGameAndScoresBinding

    /**
     * Set by dismissThisDialog and read through the companion's dismissed property, so model
     * updates arriving after dismissal are ignored.
     */
    private var dismissed = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    /**
     * The steps run in order. The weak reference is published first because the click listeners
     * act through it. Title and buttons are filled next. Then the receiver is registered and the
     * score container is chosen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        isCancelable = false // not even 'back' should cause cancellation

        // A weak reference, so the companion does not keep the fragment alive. It yields null once
        // the view is destroyed or the fragment is collected.
        weakPresentedDialog = WeakReference<EndGameAndScores>(this)

        _binding = FragmentEndGameAndScoresBinding.inflate(inflater, container, false)

        updateTitle()
        configureButtonsClickListeners()
        // This sets which buttons are visible. Later code treats that visibility as state:
        // startAutomaticButtonPressersIfNecessary checks nextGameButton, and the close handler
        // checks watchGameButton.
        updateButtons()

        registerForNotifications()

        // Only the container made visible here is later reloaded by updateContent and scrolled by
        // scrollContentToEnd. If no container is visible, both do nothing.
        configureCentralFragment()

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setDialogSize()
        // Must follow updateButtons, because it decides whether to schedule from nextGameButton's
        // visibility.
        startAutomaticButtonPressersIfNecessary()
        configureShowGameGesturesAndMessage()
        playAutomaicallyNewOrNextGameIfRequiredByDebugSettings()
    }

    /**
     * Both flags are cleared on the Dialog itself. Together with isCancelable, this means neither
     * an outside tap nor Back can close it, only the buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() { // Invoked after super().onCreateView()
        super.onStart()
        // Pairs with the unregister in onStop, so a stop/start cycle registers a fresh receiver.
        registerForNotifications()
    }

    override fun onResume() { // Invoked after super().onCreateView()
        super.onResume()
        // Clears the opening guard, so the next prepareForOpeningFailed call returns false again.
        Companion.openingCompleted()
        // The !! operators throw if the dialog or its window is absent at this point.
        FragmentUtils.hideSystemUI(dialog!!.window!!)
        val windowAttributes: WindowManager.LayoutParams = dialog!!.window!!.attributes
        windowAttributes.dimAmount = 0f // no dimming behind the dialog
        dialog!!.window!!.attributes = windowAttributes
        // Goes through the companion reference, so it does nothing if that reference has already
        // been cleared.
        Companion.eventualEndGameAndScores?.scrollContentToEnd()
        ReviewAsker.askedForReviewIfNecessary(false)
     }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on isCurrentlyOnScreen returns false, and listener and receiver calls that go
        // through the companion find no instance.
        weakPresentedDialog = null
    }

    override fun onStop() {
        super.onStop()
        // Unregisters and nulls the observer, so the next registerForNotifications creates a new
        // one.
        unregisterForNotifications()
    }

    private fun registerForNotifications() {
        if (this.notificationObserver != null) { return }
        this.notificationObserver = NotificationsObserver()
        NotificationCenter.addObserver(notification = NotificationType.ONMDGameManagerGameModelUpdated, responseHandler = this.notificationObserver)
    }

    private fun unregisterForNotifications() {
        NotificationCenter.removeObserver(responseHandler = this.notificationObserver)
        this.notificationObserver = null
    }

    /**
     * Acts on whichever instance the companion's weak reference holds, not on a captured fragment.
     * If no dialog is presented, every call below is a no-op.
     */
    private class NotificationsObserver: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            // This companion property is true only when a presented instance exists and has been
            // dismissed.
            if (EndGameAndScores.dismissed) { return }

            GameManager.eventualGame?.infos?.let { gameInfos ->

                if (gameInfos.anImportantStatusChangeRequiringEndGameAndScoreDialogRefreshOccurred()) {
                    eventualEndGameAndScores?.updateTitle()
                    eventualEndGameAndScores?.updateContent()
                    eventualEndGameAndScores?.updateButtons()
                    eventualEndGameAndScores?.startAutomaticButtonPressersIfNecessary()
                }
            }
        }

    }

    /**
     * Leaves exactly one container visible, or none. With teams, the team-based view is shown
     * whatever the game type. Without teams, a score game shows per-player scores, a single game
     * shows hand details, and an unknown type or a missing game shows nothing.
     */
    fun configureCentralFragment() {

        if (Settings.hasTeams) {
            this@EndGameAndScores._binding.teamBasedScoresContainerView.visibility = View.VISIBLE
            this@EndGameAndScores._binding.playerHandsDetailsContainerView.visibility = View.GONE
            this@EndGameAndScores._binding.playerBasedScoresContainerView.visibility = View.GONE
        } else {
            GameManager.eventualGame?.let {
                // Reads GameManager.game inside the eventualGame check, so it runs only when a
                // game exists.
                when (GameManager.game.infos.type) {
                    CGameType.score -> {
                        this@EndGameAndScores._binding.teamBasedScoresContainerView.visibility = View.GONE
                        this@EndGameAndScores._binding.playerHandsDetailsContainerView.visibility = View.GONE
                        this@EndGameAndScores._binding.playerBasedScoresContainerView.visibility = View.VISIBLE
                    }
                    CGameType.single -> {
                        this@EndGameAndScores._binding.teamBasedScoresContainerView.visibility = View.GONE
                        this@EndGameAndScores._binding.playerHandsDetailsContainerView.visibility = View.VISIBLE
                        this@EndGameAndScores._binding.playerBasedScoresContainerView.visibility = View.GONE
                    }
                    CGameType.unknown -> {
                        // N.A.
                        this@EndGameAndScores._binding.teamBasedScoresContainerView.visibility = View.GONE
                        this@EndGameAndScores._binding.playerHandsDetailsContainerView.visibility = View.GONE
                        this@EndGameAndScores._binding.playerBasedScoresContainerView.visibility = View.GONE
                    }
                }
            } ?: let {
                // N.A.
                this@EndGameAndScores._binding.teamBasedScoresContainerView.visibility = View.GONE
                this@EndGameAndScores._binding.playerHandsDetailsContainerView.visibility = View.GONE
                this@EndGameAndScores._binding.playerBasedScoresContainerView.visibility = View.GONE
            }
        }
    }

    /**
     * Appends " (n/m)", where n is the count of scores recorded for the first team, or the first
     * player without teams, and m is turnsToCompletePointBasedGame. Example: title "You won this
     * turn", 3 recorded scores, setting 5, gives "You won this turn (3/5)". first() throws
     * NoSuchElementException on an empty list.
     */
    private fun addCurrSmazzataOf(game: CGame) {
        val currVisibileText = this@EndGameAndScores._binding.endGameAndScoreTitle.text ?: ""
        if (Settings.hasTeams) {
            this@EndGameAndScores._binding.endGameAndScoreTitle.text = "$currVisibileText (${game.teams.first().scores.size}/${Settings.turnsToCompletePointBasedGame})"
        } else {
            this@EndGameAndScores._binding.endGameAndScoreTitle.text = "$currVisibileText (${game.players.first().scores.size}/${Settings.turnsToCompletePointBasedGame})"
        }
    }

    /**
     * Works by game ID. "brit" always gets the counter. "rami" and "mach" get it only when the
     * end-game detector setting equals "TurnsCountBasedEndGameDetector". "pinn", "sc40" and any
     * other ID leave the title unchanged.
     */
    private fun addTurnNumberWherePossibleToTitleIfNecessary(game: CGame) {

        val gameName = CurrGame.gameID()
        when (gameName) {
            "brit" -> { addCurrSmazzataOf(game) }
            "rami", "mach" -> {
                if (Settings.multipleTurnsEndGameDetector == "TurnsCountBasedEndGameDetector") {
                    addCurrSmazzataOf(game)
                }
            }
            "pinn", "sc40" -> {}
        }

    }

    /**
     * Adds a reason on a new line. For a draw, the two-cards reason returns early, so at most one
     * reason line is added. Otherwise the line shows equal victory points or no more moves. For a
     * non-draw both the two-cards line and the no-more-moves line can be added.
     */
    private fun addNoMoreMovesWherePossibleToTitleIfNecessary(game: CGame) {
        val wasTheResultOfAStaleDraw = game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew
        if (wasTheResultOfAStaleDraw) {
            // The two-cards reason needs all of the following. The setting is on.
            // CurrGame.isBurracoItaliano() or isPinnacola() holds. The pack has 2 or fewer cards.
            // No player has an empty hand. Example: 2 cards in the stock and every hand non-empty
            // gives the two-cards line.
            if (Settings.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck &&
                (CurrGame.isBurracoItaliano() || CurrGame.isPinnacola()) &&
                (game.pack.cards.count() <= 2) &&
                (game.players.filter { player -> player.hand.cards.count() == 0 }.count() == 0)) {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text = "${this@EndGameAndScores._binding.endGameAndScoreTitle.text}\n${R.string.onlyTwoCardsInTheStock.localized()}"
                return
            }
            if (game.isDrewBecauseAllOpponentsHaveTheSameVictoryPoints()) {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text = "${this@EndGameAndScores._binding.endGameAndScoreTitle.text}\n${R.string.equalVictoryPoints.localized()}"
            } else {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text = "${this@EndGameAndScores._binding.endGameAndScoreTitle.text}\n${R.string.noMoreMovesWerePossible.localized()}"
            }
        } else {
            if (Settings.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck &&
                (CurrGame.isBurracoItaliano() || CurrGame.isPinnacola()) &&
                (game.pack.cards.count() <= 2) &&
                (game.players.filter { player -> player.hand.cards.count() == 0 }.count() == 0)) {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text = "${this@EndGameAndScores._binding.endGameAndScoreTitle.text}\n${R.string.onlyTwoCardsInTheStock.localized()}"
            }
            // For Pinnacola, the line is added when no non-eliminated player has emptied their
            // hand.
            if ((CurrGame.isPinnacola()) &&
                (game.nonEliminatedPlayers().filter { player -> player.hand.cards.count() == 0 }.count() == 0)) {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text = "${this@EndGameAndScores._binding.endGameAndScoreTitle.text}\n${R.string.noMoreMovesWerePossible.localized()}"
            }
        }
    }

    /**
     * Leaves the title unchanged when there is no game. The text depends on status and substatus.
     * Between matches of a score game it shows a turn-level message plus the counter and reasons.
     * When the whole game is completed it shows a game-level message plus reasons. Other states
     * get a fallback text.
     */
    fun updateTitle() {

        if (GameManager.eventualGame == null) {
            return
        }

        val game = GameManager.game

        // This is the interval between matches of a score game. The wording is per turn, not per
        // game.
        if (game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {

            if (Settings.hasTeams) {
                // With teams, a draw is detected three ways: equal points, equal victory points,
                // or a completedWithDrew substatus. Without teams only the substatus counts.
                if (game.isDrewBecauseAllOpponentsHaveTheSamePoints() ||
                    game.isDrewBecauseAllOpponentsHaveTheSameVictoryPoints() ||
                    game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.noWinnerForThisTurn.localized()
                } else if (game.isThisDevicePlayerTheTurnWinner()) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.yourTeamWonThisTurn.localized()
                } else {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.yourTeamLostThisTurn.localized()
                }
                addTurnNumberWherePossibleToTitleIfNecessary(game)
                addNoMoreMovesWherePossibleToTitleIfNecessary(game)
            } else {
                if (game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.noWinnerForThisTurn.localized()
                } else if (game.isThisDevicePlayerTheTurnWinner()) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.youWonThisTurn.localized()
                } else {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.youLostThisTurn.localized()
                }
                addTurnNumberWherePossibleToTitleIfNecessary(game)
                addNoMoreMovesWherePossibleToTitleIfNecessary(game)
            }

        } else if (game.infos.status == CGameStatus.completed && game.infos.substatus == CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores ||
            game.infos.status == CGameStatus.completed && game.infos.substatus == CGameSubstatus.singleGameCompletedShowingWinner) {

            // A game-level draw is decided only by completedWithDrew.
            if (game.infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew) {
                this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                    R.string.noWinner.localized()
            } else if (game.isThisDevicePlayerTheGameWinner()) {
                // Team wording needs both hasTeams and more than 2 players. With 2 players the
                // singular youWon text is used even when teams are enabled.
                if (Settings.hasTeams && game.players.size > 2) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.yourTeamWon.localized()
                } else {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.youWon.localized()
                }
            } else {
                // There are three cases for the losing side: teams with more than 2 players, no
                // teams with more than 2 players, or a two-player game.
                if (Settings.hasTeams && game.players.size > 2) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.theOtherTeamWon.localized()
                } else if (game.players.size > 2) {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.anAdversaireWon.localized()
                } else {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text =
                        R.string.yourAdversaireWon.localized()
                }
            }
            addNoMoreMovesWherePossibleToTitleIfNecessary(game)

        } else if (game.infos.status == CGameStatus.completed) {

            // Any other completed substatus shows the raw substatus string after "completed/".
            this@EndGameAndScores._binding.endGameAndScoreTitle.text = "completed" + "/" + game.infos.substatus.substatus

        } else if (game.infos.status == CGameStatus.playing) {
            
            when (game.infos.type) {
                CGameType.score -> {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text = R.string.currentScore.localized()

                }
                else -> {
                    this@EndGameAndScores._binding.endGameAndScoreTitle.text = "n.a."
                }
            }
        } else if (game.infos.status == CGameStatus.destroying) {

            this@EndGameAndScores._binding.endGameAndScoreTitle.text = "n.a."

        } else {

            this@EndGameAndScores._binding.endGameAndScoreTitle.text = "n.a."

        }
    }

    /**
     * Restores the natural size that hideButton zeroed, and requestLayout applies the changed
     * params.
     */
    fun showButton(button: Button) {

        button.visibility = View.VISIBLE

        val params = button.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        button.requestLayout()

    }

    fun hideButton(button: Button) {

        // INVISIBLE alone keeps the button's space in the layout. Setting width and height to 0
        // below makes it take no space.
        button.visibility = View.INVISIBLE

        val params = button.layoutParams
        params.width = 0
        params.height = 0
        button.requestLayout()

    }

    /**
     * updateButtons starts from this all-hidden state, so only the buttons it shows afterwards
     * stay visible.
     */
    fun hideAllButtons() {

        hideButton(_binding.quitButton)
        hideButton(_binding.closeButton)
        hideButton(_binding.watchGameButton)
        hideButton(_binding.nextGameButton)
        hideButton(_binding.leaderboardsButton)
        hideButton(_binding.playAgainButton)
    }

    /**
     * Reloads the fragment in whichever container configureCentralFragment left visible. It checks
     * in the same order, team first.
     */
    fun updateContent() {

        if (_binding.teamBasedScoresContainerView.visibility == View.VISIBLE) {
            _binding.teamBasedScoresContainerView.getFragment<TeamBasedScoresFragment>().reload()
        } else if (_binding.playerHandsDetailsContainerView.visibility == View.VISIBLE) {
            _binding.playerHandsDetailsContainerView.getFragment<PlayersHandsDetailsFragment>().reload()
        } else if (_binding.playerBasedScoresContainerView.visibility == View.VISIBLE) {
            _binding.playerBasedScoresContainerView.getFragment<PlayerBasedScoresFragment>().reload()
        }

    }

    /**
     * Decision table. Between score matches: if the south player is eliminated, close and watch;
     * otherwise next, plus quit when an offline game is in progress. Between matches of a
     * non-score game: quit only. Finished score or single game: close, play again and
     * leaderboards. Any other completed or playing state, or an unknown status: close. Destroying:
     * nothing.
     */
    fun updateButtons() {

        hideAllButtons()

        if (GameManager.eventualGame == null) {
            return
        }

        val game = GameManager.game

        if (game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart && game.infos.type == CGameType.score ) {

            if (game.southPlayer.eliminated) {
                showButton(_binding.closeButton)
                showButton(_binding.watchGameButton)
            } else {
                if (game.infos.offlineGameIsInProgress ) {
                    showButton(_binding.quitButton)
                }
                showButton(_binding.nextGameButton)
            }

        } else if ( game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {

            showButton(_binding.quitButton)

        } else if (game.infos.status == CGameStatus.completed && game.infos.substatus == CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores && game.infos.type == CGameType.score ||
            game.infos.status == CGameStatus.completed && game.infos.substatus == CGameSubstatus.singleGameCompletedShowingWinner && game.infos.type == CGameType.single ) {

            showButton(_binding.closeButton)
            showButton(_binding.playAgainButton)
            showButton(_binding.leaderboardsButton)

        } else if (game.infos.status == CGameStatus.completed) {

            showButton(_binding.closeButton)

        } else if (game.infos.status == CGameStatus.playing) {

            showButton(_binding.closeButton)

        } else if (game.infos.status == CGameStatus.destroying) {

            // no buttons while the game is being destroyed

        } else {

            showButton(_binding.closeButton)

        }

    }

    /**
     * Works only while the next-game button is visible. It schedules when an online score game is
     * in progress, or when the debug constant asks for it. If every online player belongs to this
     * device, the button is just enabled with no timer. In every other case any pending automatic
     * press is switched off.
     */
    private fun startAutomaticButtonPressersIfNecessary() {

        // Cancels but does not null the references, unlike
        // invalidateEventualAutomaticButtonPressers. The indicator is hidden either way.
        fun turnOffEventualAutomaticPlayNextButtonPresserTimer() {
            automaticPlayNextButtonPresserTimer?.cancel()
            automaticPlayNextButtonPresserTimerThread?.cancel()
            automaticPlayNextButtonPresserLongTimeoutTimer?.cancel()
            _binding.playNextGameBtnWillBeAutoPressedIndicator.visibility = View.INVISIBLE
        }

        if (_binding.nextGameButton.visibility == View.VISIBLE) {

            GameManager.eventualGame?.let { game ->

                if ((game.infos.onlineGameIsInProgress && game.infos.type == CGameType.score) || ModConstants.debugDuringAScoreGameAutomaticallyPressPlayNextGameButton) {

                    if (game.areAllOnlinePlayersOwnedByThisDevice()) {

                        _binding.nextGameButton.isEnabled = true
                        _binding.nextGameButton.text = R.string.nextGameButton.localized()

                    } else {

                        //  Setup timer to automatically press the next game button
                        _binding.playNextGameBtnWillBeAutoPressedIndicator.visibility = View.VISIBLE
                        _binding.nextGameButton.isEnabled = true
                        _binding.nextGameButton.text = R.string.nextGameButton.localized()

                        // Timer.schedule(task, delay) reads this value as milliseconds.
                        val automaticTaskDelay = ModConstants.pressAutomaticallyNextMatchOfScoreGameButtonTimeout

                        // Each refresh that reaches this point replaces the previous timer.
                        // Cancelling the old Timer also drops its pending task, so at most one
                        // automatic press stays scheduled.
                        automaticPlayNextButtonPresserTimerThread?.cancel()
                        automaticPlayNextButtonPresserTimer = PressNextGameButtonTimerTask(this)

                        val timer = Timer()
                        automaticPlayNextButtonPresserTimerThread = timer
                        timer.schedule(automaticPlayNextButtonPresserTimer, automaticTaskDelay)

                    }

                } else {

                    turnOffEventualAutomaticPlayNextButtonPresserTimer()

                }

            } ?: let {

                turnOffEventualAutomaticPlayNextButtonPresserTimer()

            }

        } else {

            turnOffEventualAutomaticPlayNextButtonPresserTimer()

        }
    }

    /**
     * Called before every button action. It stops the Timer thread and drops both references. Even
     * a late task would be refused by the executeIfPossible lock.
     */
    private fun invalidateEventualAutomaticButtonPressers() {

        automaticPlayNextButtonPresserTimer?.cancel()
        automaticPlayNextButtonPresserTimer = null

        automaticPlayNextButtonPresserTimerThread?.cancel()
        automaticPlayNextButtonPresserTimerThread = null

        automaticPlayNextButtonPresserLongTimeoutTimer?.cancel()
        automaticPlayNextButtonPresserLongTimeoutTimer = null

        _binding.playNextGameBtnWillBeAutoPressedIndicator.visibility = View.INVISIBLE
    }

    fun dismissThisDialog() {
        // The state-loss variant still dismisses after the activity has saved its state. The flag
        // is set afterwards, and the receiver checks it.
        dismissAllowingStateLoss()
        dismissed = true
    }

    /**
     * Every listener reaches the dialog through the companion's weak reference rather than this,
     * so a click after that reference is cleared does nothing. All buttons share
     * executeIfPossible, so only the first accepted press across all of them runs.
     */
    fun configureButtonsClickListeners() {

        _binding.leaderboardsButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {

                ModSoundManager.stopPlayingEventualEndGameSoundsInProgress()
                eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()
                eventualEndGameAndScores?.dismissThisDialog()
                // Pops the back stack after dismissing, then asks the main menu, if it exists, to
                // open the leaderboards.
                findNavController().popBackStack()
                MainMenuFragment.eventualMainMenuFragment?.openLeaderboards()
            }
        }

        _binding.playAgainButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {

                ModSoundManager.stopPlayingEventualEndGameSoundsInProgress()
                eventualEndGameAndScores?.playAgain()
            }
        }

        _binding.nextGameButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {
                eventualEndGameAndScores?.playNextMatch()
            }
        }

        _binding.quitButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {

                ModSoundManager.stopPlayingEventualEndGameSoundsInProgress()
                eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()
                eventualEndGameAndScores?.dismissThisDialog()
                // The dialog is dismissed first, then the game fragment is asked to confirm
                // abandoning the game.
                GameFragment.eventualGameFragment?.askToAbandonCurrentGameInProgress()
            }
        }

        // Three paths. If the game is completed, the post-game step runs, then the dialog is
        // dismissed and the back stack popped. If the watch button is hidden, the dialog is only
        // dismissed and the game stays on screen. If watch is visible, meaning the south player is
        // eliminated, the game is also interrupted without abandoning before popping.
        _binding.closeButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {

                ModSoundManager.stopPlayingEventualEndGameSoundsInProgress()
                eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()

                if (GameManager.eventualGame?.infos?.status == CGameStatus.completed) {

                    ModPostGameTermination.executeIfNecessary(eventualCompletedGame = GameManager.eventualGame) {
                        eventualEndGameAndScores?.dismissThisDialog()
                        findNavController().popBackStack()
                    }
                } else if (_binding.watchGameButton.visibility != View.VISIBLE) {
                    eventualEndGameAndScores?.dismissThisDialog()
                } else {
                    ModPostGameTermination.executeIfNecessary(eventualCompletedGame = GameManager.eventualGame) {
                        GameManager.interruptEventualGame(abandoning = false) {
                            eventualEndGameAndScores?.dismissThisDialog()
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        // Watch appears only when the south player is eliminated. The game then moves on to the
        // next match with this device only looking on.
        _binding.watchGameButton.setOnClickListener { view: View? ->

            eventualEndGameAndScores?.executeIfPossible {

                ModSoundManager.stopPlayingEventualEndGameSoundsInProgress()
                eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()
                eventualEndGameAndScores?.dismissThisDialog()
                GameFragment.eventualGameFragment?.matchOfScoreGameCompletedProceedToNextMatch()
            }
        }
    }

    /**
     * Dismisses and pops back first. It then ignores interaction for 300 ms before starting a new
     * game with the current game's mode and type. If the game is gone by then, no game starts, but
     * interaction still resumes.
     */
    private fun playAgain() {

        eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()
        eventualEndGameAndScores?.dismissThisDialog()
        findNavController().popBackStack()

        beginIgnoringInteractionEventsIfNecessary()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                endIgnoringInteractionEventsIfNecessary()
                GameManager.eventualGame?.let {
                    MainMenuFragment.eventualMainMenuFragment?.playANewGame(
                        gameMode = GameManager.game.infos.mode,
                        gameType = GameManager.game.infos.type
                    )
                }
            },
            300
        )
    }

    private fun playNextMatch() {

        eventualEndGameAndScores?.invalidateEventualAutomaticButtonPressers()

        // The flag is set on the game fragment before the dialog goes away, so that fragment's
        // rendering while the next match starts is turned off.
        GameFragment.eventualGameFragment?.disableViewDidAppearRenderingWhileStartingNextMatchOfAScoreGame = true
        eventualEndGameAndScores?.dismissThisDialog()

        GameManager.eventualGame?.infos?.let {
            // Online games go straight to the next match and return, skipping the advertisement
            // step.
            if (it.isOnlineGame) {
                GameFragment.eventualGameFragment?.matchOfScoreGameCompletedProceedToNextMatch()
                return

            }
        }

        // A false result means no ad was shown, and the next match starts here directly. On true,
        // starting it is left to the closure passed to the ad helper.
        if (ModAdvertisements.presentedTextOnlyInterstitialAdIfPossibleAndNecessary(presentationTime = TextOnlyInterstitialPresentationTime.AT_INTERMEDIATE_SCORE_MATCH_COMPLETED) {
            GameFragment.eventualGameFragment?.matchOfScoreGameCompletedProceedToNextMatch()
        } == false)
        {
            GameFragment.eventualGameFragment?.matchOfScoreGameCompletedProceedToNextMatch()
        }
    }

    /**
     * Press-and-hold to see the table. On touch down, the view three parents up fades to 0.01
     * alpha over 400 ms, and the player labels and stock placeholders are hidden. On touch up all
     * of that is restored. Returning true consumes every touch on the root view.
     */
    private fun configureShowGameGesturesAndMessage() {
        this@EndGameAndScores._binding.showGameFieldMessage.text = R.string.showGameFieldMessage.localized()
        requireView().setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val setAlphaZero = (((this@EndGameAndScores.view?.parent as View).parent as View).parent as View)
                val valueAnimator: ViewPropertyAnimator? = setAlphaZero.animate().alpha(0.01f)
                valueAnimator?.setDuration(400)
                GameFragment.eventualGameFragment?.hidePlayerLabels()
                GameFragment.eventualGameFragment?.hideStockAndDiscardPilePlaceHolder()
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val setAlphaOne = (((this@EndGameAndScores.view?.parent as View).parent as View).parent as View)
                val valueAnimator: ViewPropertyAnimator? = setAlphaOne.animate().alpha(1f)
                valueAnimator?.setDuration(400)
                GameFragment.eventualGameFragment?.showPlayerLabels()
                GameFragment.eventualGameFragment?.showStockAndDiscardPilePlaceHolder()
            }
            true
        }
    }

    /**
     * Disables all six buttons and runs the function 200 ms later on the main thread. The buttons
     * are not re-enabled here.
     */
    private fun disableAllButtons(function: () -> Unit) {

        _binding.quitButton.isEnabled = false
        _binding.closeButton.isEnabled = false
        _binding.watchGameButton.isEnabled = false
        _binding.playAgainButton.isEnabled = false
        _binding.nextGameButton.isEnabled = false
        _binding.leaderboardsButton.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            {
                function()
            },
            200
        )

    }

    /**
     * Runs only when the continuous-play setting or the automated online constant is on. Between
     * matches it starts the next match; when the game is completed it plays again. These calls
     * bypass executeIfPossible and its one-press lock.
     */
    private fun playAutomaicallyNewOrNextGameIfRequiredByDebugSettings() {

        if (!Settings.forceContinuosPlayAgainAndPlayNextGame && !ModConstants.runningPlayingOnlineGamesWithAnAutomaRepresentingAFakeHuman) {
            return
        }

        if (GameManager.eventualGame != null) {

            val game = GameManager.game

            if  (game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart) {

                disableAllButtons {
                    playNextMatch()
                }

            } else if (game.infos.status == CGameStatus.completed) {

                disableAllButtons {
                    playAgain()
                }

            }

        }

    }

    /**
     * Uses the same visibility order as updateContent. The hand-details view has nothing to
     * scroll.
     */
    private fun scrollContentToEnd() {

        if (_binding.teamBasedScoresContainerView.visibility == View.VISIBLE) {

            _binding.teamBasedScoresContainerView.getFragment<TeamBasedScoresFragment>().scrollToEnd()

        } else if (_binding.playerHandsDetailsContainerView.visibility == View.VISIBLE) {

            // nothing to scroll for the hands details

        } else if (_binding.playerBasedScoresContainerView.visibility == View.VISIBLE) {

            _binding.playerBasedScoresContainerView.getFragment<PlayerBasedScoresFragment>().scrollToEnd()

        }

    }

    companion object {

        /**
         * Set by prepareForOpeningFailed and cleared only by openingCompleted from onResume. If an
         * opening never reaches onResume, the flag stays set and every later call returns true.
         */
        private var openingAlreadyInProgress = false

        /**
         * Written in onCreateView and cleared in onDestroyView. Shared by all instances, so it
         * holds the most recently created dialog.
         */
        private var weakPresentedDialog: WeakReference<EndGameAndScores>? = null
        /**
         * Null when no dialog view exists or the instance has been collected.
         */
        private val eventualEndGameAndScores: EndGameAndScores?
            get() {
                return weakPresentedDialog?.get()
            }

        fun isCurrentlyOnScreen() : Boolean {
            return Companion.eventualEndGameAndScores != null
        }

        /**
         * False when there is no instance, so the receiver's early return applies only to a dialog
         * that exists and has been dismissed.
         */
        val dismissed: Boolean
            get() = Companion.eventualEndGameAndScores?.dismissed == true

        /**
         * Returns true when an opening is already in progress. Otherwise it marks one as in
         * progress and returns false, so the first caller proceeds and later callers are refused
         * until onResume.
         */
        fun prepareForOpeningFailed() : Boolean {
            if (openingAlreadyInProgress) {
                return true
            }
            openingAlreadyInProgress = true
            return false
        }

        private fun openingCompleted() {
            openingAlreadyInProgress = false
        }

    }
}
