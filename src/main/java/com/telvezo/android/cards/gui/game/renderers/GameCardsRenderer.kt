package com.telvezo.android.cards.gui.game.renderers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.RelativeLayout
import com.telvezo.android.cards.databinding.FragmentGameBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CPack
import com.telvezo.android.cards.gameengine.gamemodel.MovesExecutionSpeed
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards
import com.telvezo.android.cards.gui.game.gestures.CardGesturesUtils
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRenderer
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsInitiallyShownOnScreenAreSlightlyRotated
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardPileIsShuffledWhenRebuildingStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.fastCardDistribution
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.movesExecutionSpeed
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.showRotateCardsOnMeldsModifiedByAdversaires
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.convertPoint
import com.telvezo.android.cards.utils.convertedPosition
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller
import com.telvezo.android.cards.utils.isOnAVerySmallLandscapeWidthDevice
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import com.telvezo.android.cards.utils.screenSizeInPixels
import java.util.Date
import kotlin.math.absoluteValue
import kotlin.random.Random

/**
 * Built from the complete card list of one game, and cardViews is assigned only in init. Every
 * later lookup that force-unwraps a uid therefore expects the card to belong to the game the
 * renderer was set up with.
 */
class GameCardsRenderer(
    val binding: FragmentGameBinding,
    incardViews: List<CCard>
) : BroadcastReceiver() {

    /**
     * Non-null only while an animated fullRendering is collecting work: moveCardViews adds its
     * sets here instead of starting them, and the end listener in fullRendering clears the field.
     */
    private var fullRenderingInProgressWithAnimationSpeedAnimatorSet: AnimatorSet? = null
    /**
     * When true, applyRenderingOptimizations returns false, so every container and every hand is
     * laid out again. A non-optimized fullRendering sets it, and
     * finalOperationsExecutedBeforeExitingFromThisMethod resets it.
     */
    private var renderingOptimiazionsTurnedOff = false
    /**
     * When true, moveCardViews places the views at once without animators. render recomputes it
     * from isRestoring or destroyViewCalledOnAndroidDevice, and fullRendering then overwrites it
     * from isRestoring alone.
     */
    private var turnOffAllAnimationsWhileRestoringIsInProgress = false

    /**
     * Time each seat's hand was last laid out. refreshPlayerHand compares it with
     * player.handUpdateTime, and Date(0) forces the next layout for that seat.
     */
    private val handLastRenderTime = mutableMapOf<CPlayerGameTablePosition, Date>()

    /**
     * Keyed by card uid. The key set also serves as the list of every card in the game for
     * moveAllCardViewsToCorrectSuperView and cardsViewsExceptForCards.
     */
    private var cardViews: Map<Byte, CardView>

    /**
     * Game whose stock-rebuild shuffle is under way, with the fast distribution setting it
     * replaced; both are put back by endRebuildShuffle.
     */
    private var rebuildShuffleGame: CGame? = null
    /**
     * The user's fastCardDistribution value, saved before a rebuild shuffle forces the setting
     * off. It is captured only when no shuffle is already pending, so overlapping rebuilds keep
     * the first saved value.
     */
    private var rebuildShuffleFastCardDistribution = false

    /**
     * All four seats start at the epoch. The first refreshPlayerHand for each seat therefore
     * always lays the hand out, and the force-unwrapped map lookup there always finds an entry.
     */
    init {
        FrenchCards.resetAtNewRendererCreation()
        cardViews = incardViews.associate { it.uid to CardView(it.uid) }
        handLastRenderTime[CPlayerGameTablePosition.south] = Date(0L)
        handLastRenderTime[CPlayerGameTablePosition.west] = Date(0L)
        handLastRenderTime[CPlayerGameTablePosition.east] = Date(0L)
        handLastRenderTime[CPlayerGameTablePosition.north] = Date(0L)
    }

    /**
     * The optimizations flag is only switched off by fullRendering with optimizedRendering false,
     * and only switched back on by the matching final step of that same call.
     */
    private fun turnOffRenderingOptimizations() {
        renderingOptimiazionsTurnedOff = true
    }

    private fun turnOnRenderingOptimizations() {
        renderingOptimiazionsTurnedOff = false
    }

    /**
     * True only when all five conditions hold. In a completed game or turn, with the debug uncover
     * flag, after the Android view was destroyed, while restoring, or with optimizations switched
     * off, every container and hand is redrawn in full.
     */
    private fun applyRenderingOptimizations(ingame: CGame): Boolean =
        !ingame.infos.isGameCompletedOrTurnCompleted &&
                !ModConstants.debugForceCardsAlwaysUncovered &&
                !ingame.infos.destroyViewCalledOnAndroidDevice &&
                !ingame.infos.isRestoring &&
                !renderingOptimiazionsTurnedOff

    /**
     * The discard-pile notification is handled on its own and returns without going through
     * render. Every other notification this receiver is registered for triggers a phase render
     * whose completion advances the game.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action == NotificationType.ONMDGameForceRenderingOfDiscardPileIfPossible.toString()) {
            forceRenderingOfDiscardPileIfPossible()
            return
        }
        // This completion runs when the phase routine chosen by render has finished. At game or
        // turn completion it first flips the card faces, then refreshes joker drawing before the
        // next phase is requested.
        this.render { _g ->
            if (_g.infos.isGameCompletedOrTurnCompleted) {
                updateCoveredUncoveredIfNecessary()
            }
            updateJokersAssignedColors()
            val notification = NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererDoNotExecuteCompletionAtVisualRenderingCompletion
            // The two game-model-updated notifications differ only in this flag. It is true for
            // the DoNotExecute variant and is passed unchanged to proceedToNextPhaseIfNecessary.
            val skipVisualRenderingAlreadyInProgressFlag =
                (intent.action == notification.toString())
            GameManager.proceedToNextPhaseIfNecessary(skipVisualRenderingAlreadyInProgressFlag)
        }
    }

    /**
     * Returns true when the given game is not the one GameManager holds now: the argument is null,
     * no game exists, or the matchID differs. Nearly every routine and completion chain here
     * checks it first and returns early, so work scheduled for an earlier match stops there.
     */
    fun forceExitGameIsNotAvailableAnymore(ingame: CGame?): Boolean =
        when {
            ingame == null -> true
            GameManager.eventualGame == null -> true
            GameManager.game.matchID != ingame.matchID -> true
            else -> false
        }

    /**
     * Resetting the south timestamp to the epoch defeats the unchanged-hand shortcut in
     * refreshPlayerHand, so the hand is laid out even if its update time did not advance.
     */
    fun forceRenderingOfSouthPlayerHandIfPossible() {
        if (GameManager.eventualGame == null) return
        if (GameManager.eventualGame?.eventualSouthPlayer == null) return

        handLastRenderTime[CPlayerGameTablePosition.south] = Date(0L)
        refreshPlayerHand(
            GameManager.eventualGame!!,
            GameManager.eventualGame!!.eventualSouthPlayer!!
        )
    }

    /**
     * A fresh MeldsRenderer is given the views it measures against. The result is false when there
     * is no game.
     */
    fun isThereSomeCompressableMeldOnGameField() : Boolean {
        if (GameManager.eventualGame == null) return false

        val rm = MeldsRenderer()
        return rm.isThereSomeCompressableMeldOnGameField(
            GameManager.game,
            this,
            this.binding.playerLabelsView,
            this.binding.stock,
            this.binding.verticalTeamSeparator
        )
    }

    /**
     * Phase dispatcher. It first ends a pending rebuild shuffle whose game has gone. For unknown
     * or suspended status, and for substatuses not listed, nothing is drawn and the completion is
     * never called, so the phase chain waits for the next notification.
     */
    fun render(completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(rebuildShuffleGame)) endRebuildShuffle()
        if (GameManager.eventualGame == null) return
        val _ingame = GameManager.game

        // This value holds for the whole dispatch, but any fullRendering reached from here
        // replaces it using isRestoring only.
        turnOffAllAnimationsWhileRestoringIsInProgress =
            _ingame.infos.isRestoring || _ingame.infos.destroyViewCalledOnAndroidDevice


        when (_ingame.infos.status) {

            CGameStatus.unknown -> Unit

            CGameStatus.playing -> {
                when (_ingame.infos.substatus) {
                    // Both buildingModel and scoreGameStartingNextMatch lay the pack out in a row,
                    // with every card first placed just off the left screen edge.
                    CGameSubstatus.buildingModel -> disposePackCardsOnScreen(_ingame, true, completion)

                    CGameSubstatus.scoreGameStartingNextMatch -> disposePackCardsOnScreen( _ingame, true, completion)

                    // Nothing moves while players are being matched; only the completion runs.
                    CGameSubstatus.matchingPlayers -> executeIfPossible(completion)

                    CGameSubstatus.assigningDealer -> movePackCardsToDealerLocation(_ingame, completion)

                    CGameSubstatus.shufflingCards -> shufflePackCards(_ingame, completion)

                    CGameSubstatus.creatingSmallStocks -> createSmallStocksIfNecessary(_ingame, completion)

                    CGameSubstatus.distributingCards -> distributePackCards(_ingame, completion)

                    CGameSubstatus.creatingStock -> positionPackAsStock(_ingame, completion)

                    CGameSubstatus.creatingEventualDiscardPile -> positionEventualDiscardPile(
                        _ingame,
                        completion
                    )

                    // rebuildPackFromDiscardPile forwards to rebuildPackFromStock, which may run
                    // the shuffle animation before restacking.
                    CGameSubstatus.rebuildingDeckFromDiscardPile -> rebuildPackFromDiscardPile(_ingame, completion)

                    CGameSubstatus.playerTurnInProgress -> {

                        // When the other player's last move was a focus request, only the scroll
                        // view moves to that meld, and the cards are not re-laid out.
                        if (_ingame.lastOtherPlayerExecutedMoveType == CPlayerMoveType.focusScrollViewOnMeld) {
                            focusOnMeld(_ingame, _ingame.focusOnMeldContainingCardUID, _ingame.focusScrollViewOnMeld_meldAtIndex, completion)
                        }
                        else {
                            renderAllCards(_ingame, completion)
                        }
                    }

                    // Waiting between matches, cards are redrawn only after a view rebuild or a
                    // restore, when another device owns the online turn, or on the first render
                    // after entering this substatus. Repeated notifications otherwise just run the
                    // completion.
                    CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> {
                        //This ensures that, at the beginning of a new match, cards are rendered properly.
                        if (_ingame.infos.destroyViewCalledOnAndroidDevice) {
                            renderAllCards(_ingame, completion)
                        }
                        else if (_ingame.infos.isRestoring) {
                            renderAllCards(_ingame, completion)
                        }
                        else if (_ingame.infos.mode == CGameMode.online && !_ingame.isOnlineCurrentPlayerOwnedByThisDevice()) {
                            renderAllCards(_ingame, completion)
                        }
                        else if (_ingame.infos.previousSubstatus != _ingame.infos.substatus) {
                            renderAllCards(_ingame, completion)
                        }
                        else {
                            executeIfPossible(completion)
                        }
                    }

                    else -> Unit
                }
            }

            // The completed state follows the same rule: redraw when another device owns the
            // online turn or on the first render after the status changed, and otherwise only run
            // the completion.
            CGameStatus.completed -> {
                if (_ingame.infos.mode == CGameMode.online && !_ingame.isOnlineCurrentPlayerOwnedByThisDevice()) {
                    renderAllCards(_ingame, completion)
                }
                else if (_ingame.infos.previousStatus != _ingame.infos.status) {
                    //This ensures that, at the end of a game, cards are rendered properly.
                    renderAllCards(_ingame, completion)
                }
                else {
                    executeIfPossible(completion)
                }
            }

            // destroying and interrupting lay the pack out without the off-screen start.
            // disposePackCardsOnScreen also flips the card faces first in these states.
            CGameStatus.destroying -> disposePackCardsOnScreen(_ingame, false, completion)

            CGameStatus.interrupting -> disposePackCardsOnScreen(
                _ingame,
                false,
                completion
            )

            CGameStatus.suspended -> Unit
        }
    }

    /**
     * Re-renders every affected container. It first adjusts the stacking of the stock and
     * discard-pile view for the last move, then moves each card view into its container, then lays
     * the containers out. The completion runs before the default view depth is restored.
     */
    private fun renderAllCards(_ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(_ingame)) return

        adjustViewsDepthDuringAllCardsRendering()

        // After a view rebuild or with hyperfast debug animations, fullRendering gets speed 0. No
        // shared AnimatorSet is created, the moves are placed or started directly, and the depth
        // is restored at once.
        if (_ingame.infos.destroyViewCalledOnAndroidDevice || ModConstants.debugHyperfastAnimations) {
            moveAllCardViewsToCorrectSuperView(_ingame)
            fullRendering(_ingame)
            restoreViewsDepthAfterAllCardsRendering()
            executeIfPossible(completion)
        }
        else {
            moveAllCardViewsToCorrectSuperView(_ingame)
            // Speed is in seconds and becomes the shared set's duration in fullRendering; for
            // example, 0.45 gives 450 ms.
            val speed = moveRenderingExecutionSpeed(_ingame)

            fullRendering(_ingame, animationSpeed = speed,
                completion = {
                    Handler(Looper.getMainLooper())
                        .postDelayed( {
                            // The delay is speed.toLong() * 100 ms, truncated before multiplying.
                            // Speeds 0.3, 0.45 and 0.7 give 0 ms, and 1.0 gives 100 ms. The
                            // completion below is not delayed.
                            restoreViewsDepthAfterAllCardsRendering()
                        }, speed.toLong() * 100)
                    executeIfPossible(completion)
                }
            )
        }
    }

    /**
     * Returns milliseconds. It is 300 after hand rearrangements or discard-pile open and close
     * moves, and also when the current player is a human in the south seat; otherwise it is 700.
     */
    fun delayBeforeExecutingNextMove() : Long {

        if (GameManager.lastExecutedMoveType != null && (GameManager.lastExecutedMoveType == CPlayerMoveType.moveCardInHand ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.moveCardInRemotePlayerHand ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.sortSouthHandByColor ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.sortSouthHandByValue ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.toggleDiscardPileIsOpened ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.openDiscardPileIfClosed ||
                    GameManager.lastExecutedMoveType == CPlayerMoveType.closeDiscardPileIfOpened)) {
            return 300 //300 milliseconds
        }
        else if (GameManager.eventualGame?.eventualCurrentPlayer?.gameTableLocation == CPlayerGameTablePosition.south &&
            (GameManager.eventualGame?.eventualCurrentPlayer?.isHuman() == true)) {
            return 300
        }
        else {
            return 700 //700 milliseconds
        }
    }

    /**
     * Duration in seconds for an animated full rendering. The debug slow flags give 2.0. Local
     * rearrangements and turns of a human on this device use 0.3. Everything else follows the user
     * setting: fast 0.3, normal 0.45, slow 0.7, veryslow 1.0.
     */
    fun moveRenderingExecutionSpeed(ingame: CGame) : Double {
        var speed = 0.3

        if (ModConstants.debugHyperslowAnimations || ModConstants.debugHyperSlowMovesExecution) {
            speed = 2.0
        }
        else if (GameManager.lastExecutedMoveType == CPlayerMoveType.moveCardInHand ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.moveCardInRemotePlayerHand ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.sortSouthHandByColor ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.sortSouthHandByValue ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.toggleDiscardPileIsOpened ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.openDiscardPileIfClosed ||
            GameManager.lastExecutedMoveType == CPlayerMoveType.closeDiscardPileIfOpened) {
            speed = 0.3
        }
        else if (ingame.eventualCurrentPlayer?.isHumanPlayerOnThisDevice() == true) {
            speed = 0.3
        }
        else {
            // MovesExecutionSpeed.valueOf throws IllegalArgumentException if the stored setting
            // string is not one of the enum's constant names.
            speed = when (MovesExecutionSpeed.valueOf(Settings.movesExecutionSpeed)) {
                MovesExecutionSpeed.fast -> 0.3
                MovesExecutionSpeed.normal -> 0.45
                MovesExecutionSpeed.slow -> 0.7
                MovesExecutionSpeed.veryslow -> 1.0
            }
        }

        return speed
    }

    //CAREFUL HERE!!! IN THE CASE YOU FORCE RENDERING WHILE AN OPTIMIZED ANIMATION IS PROGRESS,
    //ONEND OPTIMIZED RENDERING ANIMATION WHERER IS BEING TURNED ON AGAIN!!!
    private fun finalOperationsExecutedBeforeExitingFromThisMethod(optimizedRendering: Boolean, completion: (CGame) -> Unit) {

        updateCardViewsBordersDependingOnTheirStatusAndOwnership()

        if (!optimizedRendering) {
            turnOnRenderingOptimizations()
        }
        executeIfPossible(completion)
    }

    /**
     * Lays out the containers chosen by areasToBeRenderedDepenginOnLastPlayerMove. With a positive
     * animationSpeed, a shared AnimatorSet gets a duration of animationSpeed * 1000 ms, for
     * example 0.3 gives 300 ms. AnimatorSet.setDuration applies to its child animations, so the
     * collected moves share that duration rather than the ones moveCardViews chose.
     */
    fun fullRendering(ingame: CGame?, optimizedRendering : Boolean = true, animationSpeed: Double = 0.0, completion: (CGame) -> Unit = {}) {

        this.turnOffAllAnimationsWhileRestoringIsInProgress = if (ingame?.infos != null) {
            ingame.infos.isRestoring
        } else {
            false
        }

        if (animationSpeed > 0) {
            this.fullRenderingInProgressWithAnimationSpeedAnimatorSet = AnimatorSet()
            this.fullRenderingInProgressWithAnimationSpeedAnimatorSet?.setDuration((animationSpeed * 1000).toLong())
        }

        // The shared set is created before these early returns, so a null or stale game exits
        // while the field is already set.
        if (ingame == null) return

        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        if (!optimizedRendering) {
            turnOffRenderingOptimizations()
        }

        // With optimizations off, or with no last move or no current player, the list is
        // CCardContainerType.allCases and every container is rendered in that order.
        for (containerType in areasToBeRenderedDepenginOnLastPlayerMove(ingame)) {
            when (containerType) {
                CCardContainerType.pack -> {
                    this.renderPackAsStock(ingame)
                }

                CCardContainerType.meld -> {
                    this.renderMelds(ingame)
                }

                CCardContainerType.southPlayerHand -> {
                    this.renderSouthPlayerHand(ingame)
                }

                CCardContainerType.otherPlayerHand -> {
                    this.renderOtherPlayersHands(ingame)
                }

                CCardContainerType.smallStock -> {
                    this.renderSmallStocks(ingame)
                }

                CCardContainerType.discardPile -> {
                    this.renderEventualDiscardPile(ingame)
                }

                CCardContainerType.notfound -> Unit
            }
        }

        // With a shared set, the final step waits for its end callback. Without one, the final
        // step runs now, while the sets moveCardViews started on their own may still be animating.
        if (this.fullRenderingInProgressWithAnimationSpeedAnimatorSet != null) {

            this.fullRenderingInProgressWithAnimationSpeedAnimatorSet?.addListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    finalOperationsExecutedBeforeExitingFromThisMethod(optimizedRendering, completion)
                    // Clearing the field ends collection, so later moveCardViews calls start their
                    // own sets again.
                    fullRenderingInProgressWithAnimationSpeedAnimatorSet = null
                }
            })
            this.fullRenderingInProgressWithAnimationSpeedAnimatorSet?.start()

        }
        else {
            finalOperationsExecutedBeforeExitingFromThisMethod(optimizedRendering, completion)
        }


    }

    private fun updateCardViewsBordersDependingOnTheirStatusAndOwnership() {
        for (cardView in cardViews.values) {
            cardView.invalidate()
        }
    }

    /**
     * The completion receives GameManager's current game, not the game the calling routine worked
     * on. When no game exists it is skipped, and the chain that relied on it stops there.
     */
    internal fun executeIfPossible(completion: (CGame) -> Unit) {
        if (GameManager.eventualGame != null) {
            completion(GameManager.game)
        }
    }

    /**
     * A tilt is used only when taking several discard-pile cards is allowed, the pile holds two or
     * more cards, and it is closed. Index 0 gets -10 degrees, index 1 gets 10, and all others 0; a
     * closed pile of three cards gives -10, 10, 0.
     */
    private fun discardPileCardViewRotation(ingame: CGame, cardViewIndex : Int = 0) : Float {
        if (!Settings.canTakeMoreThanOneCardFromDiscardPile && !Settings.mustTakeAllCardsOrNoneFromDiscardPile) return 0f
        if (ingame.discardPile.cards.size <= 1) return 0f
        if (ingame.discardPile.isOpened) return 0f

        return when (cardViewIndex) {
            0 -> -10f
            1 -> 10f
            else -> 0f
        }
    }

    /**
     * Base angle in degrees for cards held at each seat, turning the card toward that side of the
     * table.
     */
    private fun inHandCardViewRotation(location: CPlayerGameTablePosition) : Float {
        return when (location) {
            CPlayerGameTablePosition.south -> 0f
            CPlayerGameTablePosition.east -> -90.0f
            CPlayerGameTablePosition.west -> 90f
            CPlayerGameTablePosition.north -> 180f
        }
    }

    /**
     * Base seat angle plus a random offset. (nextInt(0,10)+1) gives 1 to 10, and 1 - nextInt(0,3)
     * gives 1, 0 or -1, so the offset lies in -10..10 and is zero about one time in three.
     * Example: west with 4 and -1 gives 86.
     */
    private fun distributedCardRotation(location: CPlayerGameTablePosition) : Float {
        return this.inHandCardViewRotation(location) + (Random.nextInt(0, 10) + 1) * ((1 - Random.nextInt(0, 3)).toFloat())
    }

    /**
     * The south base angle is 0, so when the setting is on the result is only the random offset of
     * -10 to 10 degrees.
     */
    fun disposePackCardsOnScreenRotation() : Float {
        return if (Settings.cardsInitiallyShownOnScreenAreSlightlyRotated) {
            distributedCardRotation(CPlayerGameTablePosition.south)
        } else {
            0f
        }
    }

    /**
     * Angle for a card inside a meld. In the isBurracoItaliano mode, specific end cards tilt 11
     * degrees depending on the meld kind. Otherwise the opt-in setting marks melds changed in an
     * earlier turn by a player other than south with a small random tilt.
     */
    private fun meldCardViewRotation(meld: CMeld, card: CCard) : Float {
        if (CurrGame.isBurracoItaliano()) {
            // Pulito tilts the last two cards, semi-pulito only the second-to-last, and sporco
            // only the last. The first two branches read index size - 2, so the meld must hold at
            // least two cards.
            if (meld.isBurracoPulito()) {
                val lastCard = meld.cards.last()
                val semiLastCard = meld.cards[meld.cards.size - 2]
                return if (lastCard.uid == card.uid || semiLastCard.uid == card.uid) {
                    11f
                } else {
                    0f
                }
            }
            else if (meld.isBurracoSemiPulito()) {
                val semiLastCard = meld.cards[meld.cards.size - 2]
                return if (semiLastCard.uid == card.uid) {
                    11f
                } else {
                    0f
                }
            }
            else if (meld.isBurracoSporco()) {
                val lastCard = meld.cards.last()
                return if (lastCard.uid == card.uid) {
                    11f
                } else {
                    0f
                }
            }
            else {
                return 0f
            }
        }
        else {
            if (!Settings.showRotateCardsOnMeldsModifiedByAdversaires) {
                return 0f
            }

            if (!meld.createdOrModifiedInAPreviousTurnByNonSouthPlayer) {
                return 0f
            }

            val extView = this.cardViews[card.uid] ?: return 0f

            val rotation = extView.rotation
            // A small existing tilt within plus or minus 10 degrees is kept, so a marked card does
            // not wobble on each render. An unrotated view, by the threshold below, or one outside
            // that range gets a fresh value: (nextInt(0,9)+1) is 1 to 9 and (1 - nextInt(0,2)) is
            // 1 or 0, so it is 0 or 1..9, never negative.
            return if (
                (rotation.absoluteValue <= 0.00000015099579909783648) || //rotated or not rotated equivalents
                (rotation < -10f) ||
                (rotation >  10f)) {
                (Random.nextInt(0, 9) + 1) * ((1 - Random.nextInt(0, 2)).toFloat())
            } else {
                rotation
            }
        }
    }

    /**
     * Reparents a card view and puts it on top of its siblings. A view with no parent is added
     * with regular card-size layout params. A view already in the target is only raised. Otherwise
     * its position is first converted into the target's coordinates, so animations read the
     * converted x and y as their start values.
     */
    private fun moveCardViewToSuperview(cardView: CardView, toSuperview: ViewGroup) {
        if (cardView.parent == null) {
            val layoutParams = RelativeLayout.LayoutParams(
                CardViewMetrics.cardWidth,
                CardViewMetrics.cardHeight
            )
            toSuperview.addView(cardView, layoutParams)
            cardView.bringToFront()
        }
        else if (cardView.parent == toSuperview) {
            cardView.bringToFront()
        }
        else {
            val cardViewConvertedPosition = cardView.convertedPosition(toSuperview)
            (cardView.parent as ViewManager).removeView(cardView)
            cardView.y = cardViewConvertedPosition.y
            cardView.x = cardViewConvertedPosition.x
            cardView.bringToFront()
            toSuperview.addView(cardView)
        }
    }

    private fun moveCardViewWithCardUIDToSuperview(cardUID: Byte, toSuperview: ViewGroup) {
        moveCardViewToSuperview(this.cardViewForCardUID(cardUID), toSuperview)
    }

    /**
     * Every card in the list must have a view; an unknown uid throws on the force-unwrap.
     */
    private fun moveCardViewsToSuperview(cards: List<CCard>, toSuperview: ViewGroup) {
        cards.forEach {
            moveCardViewToSuperview(this.cardViews[it.uid]!!, toSuperview)
        }
    }

    /**
     * Places a view at once. Float.MAX_VALUE for rotation means "use 0". The width and height go
     * straight into the existing layoutParams.
     */
    private fun moveCardViewWithoutAnimations(cardUID: Byte, toSuperview: ViewGroup, leftX: Float, topY: Float, width: Int, height: Int, rotation: Float = Float.MAX_VALUE, changeAlphaValueTo: Float = 1f) {

        val cardView = this.cardViews[cardUID]!!

        moveCardViewToSuperview(cardView, toSuperview)

        val _rotation = if (rotation == Float.MAX_VALUE) { 0f } else { rotation }
        val _alphaValue = changeAlphaValueTo

        cardView.x = leftX
        cardView.y = topY
        cardView.layoutParams.width = width
        cardView.layoutParams.height = height
        cardView.rotation = _rotation
        cardView.alpha = _alphaValue
    }

    /**
     * Reparents the view first, so the start values below are read in the new parent's
     * coordinates. Position, rotation and alpha animate from their current values to the targets,
     * and scale always returns to 1. Width and height are set immediately rather than animated.
     * The result holds six animators, plus a seventh flip animator when the card view supplies
     * one.
     */
    private fun moveCardViewObjectAnimators(cardUID: Byte, toSuperview: ViewGroup, leftX: Float, topY: Float, width: Int, height: Int, rotation: Float = Float.MAX_VALUE, changeAlphaValueTo: Float = 1f): List<Animator> {

        val cardView = this.cardViews[cardUID]!!
        moveCardViewToSuperview(cardView, toSuperview)

        val _rotation = if (rotation == Float.MAX_VALUE) { 0f } else { rotation }
        val _alphaValue = changeAlphaValueTo

        val xLocation = ObjectAnimator.ofFloat(cardView, "x", cardView.x, leftX)
        val yLocation = ObjectAnimator.ofFloat(cardView, "y", cardView.y, topY)
        val scaleX =  ObjectAnimator.ofFloat(cardView, "scaleX", cardView.scaleX, 1f)
        val scaleY =  ObjectAnimator.ofFloat(cardView, "scaleY", cardView.scaleY, 1f)
        (cardView.layoutParams as RelativeLayout.LayoutParams).width = width
        (cardView.layoutParams as RelativeLayout.LayoutParams).height = height
        val rotate = ObjectAnimator.ofFloat(cardView, "rotation", cardView.rotation, _rotation)
        val alphaValue = ObjectAnimator.ofFloat(cardView, "alpha", cardView.alpha, _alphaValue)

        cardView.turnCardIfNecessaryAnimator()?.let {
            return listOf(xLocation, yLocation, scaleX, scaleY, rotate, alphaValue, it)
        } ?: run {
            return listOf(xLocation, yLocation, scaleX, scaleY, rotate, alphaValue)
        }
    }

    /**
     * Moves several cards, pairing cards[i] with leftXs[i], topYs[i] and rotations[i]; the lists
     * must have the same length as cards. duration is in seconds. reversed flips all four lists
     * together, so each pair stays matched and only the order of the animations changes.
     */
    private fun moveCardViews(cards: List<CCard>,
                              toSuperview: ViewGroup,
                              leftXs: List<Float>,
                              topYs: List<Float>,
                              rotations: List<Float>,
                              changeAlphaValueTo: Float = 1f,
                              animate: Boolean = true,
                              duration: Double = 0.3,
                              executeBeforeAnimation: () -> Unit = {},
                              completion: ((CGame) -> Unit)? = null,
                              animateSequentiallyElseTogether: Boolean = false,
                              reversed : Boolean = false) {

        val size = this.cardSize(toSuperview)
        val _cards =            if (reversed) cards.toList().reversed() else cards.toList()
        val _leftXs =           if (reversed) leftXs.reversed() else leftXs
        val _topYs =            if (reversed) topYs.reversed() else topYs
        val _rotations =        if (reversed) rotations.reversed() else rotations

        // Instant path, used while restoring, when animation is off, or when the duration is zero
        // or less. It uses the lists in their original order and ignores reversed. Views are
        // raised in card order so the last card ends on top, and the completion runs
        // synchronously.
        if (this.turnOffAllAnimationsWhileRestoringIsInProgress || !animate || duration <= 0.0 ) {
            // Without animations the cards are placed in their original order
            cards.forEach {
                this.cardViewForCardUID(it.uid).bringToFront()
            }
            cards.forEachIndexed { index, cCard ->
                moveCardViewWithoutAnimations(
                    cCard.uid,
                    toSuperview,
                    leftXs[index],
                    topYs[index],
                    size.width,
                    size.height,
                    rotations[index],
                    changeAlphaValueTo
                )
            }
            completion?.let { executeIfPossible(it) }
            return
        }

        var set : AnimatorSet? = AnimatorSet()

        if (animateSequentiallyElseTogether) {
            // Sequential mode splits the total across the cards; for example, 0.3 s over 12 cards
            // gives 25 ms per card. Each card's own start listener raises it and calls
            // executeBeforeAnimation, so the hook runs once per card.
            val durationForCard = (duration / _cards.size * 1000).toLong()

            _cards.forEachIndexed { index, ccard ->

                val animatorSet = AnimatorSet()
                animatorSet.addListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        cardViewForCardUID(ccard.uid).bringToFront()
                        executeBeforeAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationEnd(p0: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                })

                animatorSet.setDuration(durationForCard)
                animatorSet.playTogether(moveCardViewObjectAnimators(ccard.uid, toSuperview,
                    _leftXs[index],
                    _topYs[index],
                    size.width,
                    size.height,
                    _rotations[index],
                    changeAlphaValueTo
                ))

                // Each card animation is chained after the previous ones
                if (set?.childAnimations?.size == 0) {
                    // The first card's set goes into the empty outer set. Each later card wraps
                    // the chain built so far: a new outer set plays the card after the previous
                    // outer set. Three cards give set3 { c3 after set2 { c2 after set1 { c1 } } },
                    // so the outermost set ends with the last card.
                    set?.play(animatorSet)
                }
                else {
                    val currentSet = set
                    if (currentSet != null) {
                        set = AnimatorSet()
                        set?.play(animatorSet)?.after(currentSet)
                    }
                }
            }
        }
        else {
            // Together mode: all animators of all cards go into one flat list and start at the
            // same moment.
            val animatorList : ArrayList<Animator> = arrayListOf()

            _cards.forEachIndexed { index, ccard ->
                animatorList.addAll(moveCardViewObjectAnimators(ccard.uid, toSuperview,
                    _leftXs[index],
                    _topYs[index],
                    size.width,
                    size.height,
                    _rotations[index],
                    changeAlphaValueTo
                ))
            }

            set?.playTogether(animatorList)


            set?.addListener(object :
                Animator.AnimatorListener {

                // The views are raised in the original card order regardless of reversed, and the
                // hook runs once for the whole group.
                override fun onAnimationStart(p0: Animator) {

                    cards.forEach {
                        cardViewForCardUID(it.uid).bringToFront()
                    }

                    executeBeforeAnimation()
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
            })

            // Only the together path sets a duration on the outer set, in milliseconds. In the
            // sequential path each card keeps its own per-card duration.
            set?.setDuration((1000 * duration).toLong())
        }

        set?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            // The listener is attached to the outermost set, so the completion follows the last
            // card's animation in either mode.
            override fun onAnimationEnd(p0: Animator) {
               completion?.let { executeIfPossible(it) }
            }

            override fun onAnimationCancel(p0: Animator) = Unit
        })

        // During a full rendering the animations are collected and started together
        this.fullRenderingInProgressWithAnimationSpeedAnimatorSet?.let {
            it.play(set)
        } ?: run {
            set?.start()
        }
    }

    /**
     * True only when optimizations apply, a move was executed, and the container is not among
     * those that move affects.
     */
    private fun skipCardRenderingIfLastPlayerMoveOfCurentPlayerAndDoesntAffectThisCard(ingame: CGame, containerType: CCardContainerType) : Boolean {
        if (!this.applyRenderingOptimizations(ingame)) return false
        if (GameManager.lastExecutedMoveType == null) return false
        return !this.areasToBeRenderedDepenginOnLastPlayerMove(ingame).contains(containerType)
    }

    /**
     * Container types map to their views here; a card whose container is notfound keeps its
     * current parent.
     */
    private fun moveCardViewToCorrectSuperView(_ingame: CGame, cardUID: Byte) {
        if (forceExitGameIsNotAvailableAnymore(_ingame)) return

        val containerType = _ingame.cardContainedIn(cardUID)
        if (skipCardRenderingIfLastPlayerMoveOfCurentPlayerAndDoesntAffectThisCard(_ingame, containerType)) return
        // The shortcut below handles hand-only moves before the general mapping.
        if (optimizedMoveCardViewToCorrectSuperViewExecuted(cardUID, containerType)) return

        val superView = when (containerType) {
            CCardContainerType.pack -> this.binding.stock
            CCardContainerType.meld -> this.binding.meldsView
            CCardContainerType.southPlayerHand -> this.binding.southPlayerHandView
            CCardContainerType.otherPlayerHand -> this.binding.opponentsHandsView
            CCardContainerType.smallStock ->  this.binding.smallStocksView
            CCardContainerType.discardPile ->  this.binding.discardPile
            CCardContainerType.notfound -> null
        }

        superView?.let {
            moveCardViewWithCardUIDToSuperview(cardUID, it)
        }
    }

    /**
     * Visits every card uid in the game, in the insertion order of cardViews.
     */
    private fun moveAllCardViewsToCorrectSuperView(_ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(_ingame)) return

        val cardUIDS =  this.cardViews.keys
        cardUIDS.forEach { cardUID ->
           this.moveCardViewToCorrectSuperView(_ingame, cardUID)
        }
    }

    /**
     * After a moveCardInHand move, only cards in the south hand are raised inside the south hand
     * view and every other card stays put. Returning true makes the caller skip the general
     * mapping for every card. For any other move it returns false.
     */
    private fun optimizedMoveCardViewToCorrectSuperViewExecuted(cardUID: Byte, containerType: CCardContainerType) : Boolean {

        if (GameManager.lastExecutedMoveType == CPlayerMoveType.moveCardInHand) {
            if (containerType == CCardContainerType.southPlayerHand) {
                moveCardViewWithCardUIDToSuperview(cardUID, binding.southPlayerHandView)
            }
            return true
        }
        return false
    }

    /**
     * Returns null for a uid that has no view, while cardViewForCardUID force-unwraps instead.
     */
    fun cardView(card: CCard): CardView? = this.cardViews[card.uid]

    /**
     * Cards without a view are left out silently, so the result can be shorter than the input.
     */
    fun cardsViewsForCards(cards: List<CCard>) : List<CardView> {
        val cardViews = arrayListOf<CardView>()
        cards.forEach {
            this.cardView(it)?.let { cv ->
                cardViews.add(cv)
            }
        }
        return cardViews
    }

    fun cardViewForCardUID(cardUID: Byte) : CardView {
        return this.cardViews[cardUID]!!
    }

    fun cardsViewsForCardsUIDS(cardUIDS: List<Byte>) : List<CardView> {
        val cardViews = arrayListOf<CardView>()
        cardUIDS.forEach {
            this.cardViews[it]?.let { cv ->
                cardViews.add(cv)
            }
        }
        return cardViews
    }

    fun cardViewsForMeld(meld: CMeld) : List<CardView> {
        val cardViews = arrayListOf<CardView>()
        meld.cards.forEach {
            this.cardView(it)?.let { cv ->
                cardViews.add(cv)
            }
        }
        return cardViews
    }

    /**
     * Starts from all card uids and removes those of the given cards. When the flag is set, it
     * also removes cards the current game reports in non-destination containers. The remaining
     * views keep the insertion order of cardViews.
     */
    fun cardsViewsExceptForCards(cards: List<CCard>, excludeAlsoCardsContainedInNonDestinationContaines: Boolean) : List<CardView> {
        var cardUIDs = cards.map { it.uid }.toMutableList()

        if (excludeAlsoCardsContainedInNonDestinationContaines) {
                val cardsInNonDestinationContainerUIDs = GameManager.game.cardsInNonDestinationContainers().map { it.uid }
                cardUIDs.addAll(cardsInNonDestinationContainerUIDs)
        }

        val keys = this.cardViews.keys.toMutableSet()
        cardUIDs.forEach { keys.remove(it) }
        return this.cardsViewsForCardsUIDS(keys.toList())
    }

    /**
     * The flip sound is skipped when the game is completed and while waiting for the next match to
     * start.
     */
    private fun playFilpCardSoundIfGameIsInProgress() {
        if (GameManager.eventualGame == null) return

        val infos = GameManager.game.infos
        if (infos.status != CGameStatus.completed &&
            !(infos.status == CGameStatus.playing && infos.substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)) {
            ModSoundManager.playRotatingCard()
        }
    }

    private fun areThereCardsNeedingToBeTurned() : Boolean {
        if (GameManager.eventualGame == null) return false
        return this.areThereCardsNeedingToBeTurned(GameManager.game.allCards)
    }

    /**
     * Asks each card's view whether it still has to be flipped; cards without a view are not
     * counted.
     */
    private fun areThereCardsNeedingToBeTurned(cards: List<CCard>) : Boolean {
        if (GameManager.eventualGame == null) return false

        cardsViewsForCards(cards)
            .filter { it.needsToBeTurned() }
            .let { return (it.isNotEmpty()) }
    }

    /**
     * Falls back to GameManager's game. The guard returns when that is null too, so the
     * force-unwrap below runs only with a game.
     */
    private fun updateCoveredUncoveredIfNecessary(ingame: CGame? = null) {

        val _ingame = ingame ?: GameManager.eventualGame

        if (forceExitGameIsNotAvailableAnymore(_ingame)) return

        CardView.turnCardsIfNecessaryAnimated(this.cardsViewsForCards(_ingame!!.allCards))
    }


    /**
     * Each view of a joker or pinella card is asked to redraw if uncovered, so a changed
     * assignment shows at once.
     */
    private fun updateJokersAssignedColors() {

        if (GameManager.eventualGame == null) return

        this.cardsViewsForCards(GameManager.game.allJokersAndPinellas).forEach {
            it.forceRedrawIfUncovered()
        }
    }

    /**
     * Lays the whole pack out in a horizontal row across the screen in meldsView, optionally
     * starting every card just off the left edge. The spacing divides 80% of the screen width by
     * the card count. For example, a width of 1000, 108 cards and a card width of 100 give a start
     * x of 50, a spacing of about 7.41, and a last card at about 843.
     */
    private fun disposePackCardsOnScreen(ingame: CGame, fromOutsideOfScreen: Boolean = false, completion: (CGame) -> Unit) {

        // Lays the pack cards out in a horizontal row in the middle of the screen
        fun internalDisposePackCardsOnScreen() {
            val screenSize = screenSizeInPixels()
            val screenWidth = screenSize.width
            val screenHeight = screenSize.height - ModAdvertisements.bannerAdHeightIfPresent

            binding.gameScrollView.offsetLeftAndRight(0)
            binding.gameScrollView.offsetTopAndBottom(0)

            val pack = ingame.pack
            // Vertically centres a card in the screen height minus any banner ad height.
            val y = screenHeight / 2f - CardViewMetrics.cardHeight / 2f
            val width = screenWidth.toFloat()
            val horizontalMargin = 0.2f * width
            val startingX = horizontalMargin / 2f - CardViewMetrics.cardWidth / 2f
            val interspacingX = (width - horizontalMargin) / 2f / (pack.cards.size / 2f)
            val size = this.cardSize(binding.meldsView)

            // The off-screen start is placed instantly, with the left edge at minus half a card
            // width, so the following animation slides every card in from the left.
            if (fromOutsideOfScreen) {
                val outsideOfScreenX = -CardViewMetrics.cardWidth / 2f
                for (card in pack.cards) {
                    val rotation = disposePackCardsOnScreenRotation()
                    moveCardViewWithoutAnimations(card.uid, binding.meldsView, outsideOfScreenX, y, size.width, size.height, rotation, 1f)
                }
            }

            val leftXs = arrayListOf<Float>()
            val topYs = arrayListOf<Float>()
            val rotations = arrayListOf<Float>()

            pack.cards.forEachIndexed { index, _ ->
                leftXs.add(index * interspacingX + startingX)
                topYs.add(y)
                rotations.add(disposePackCardsOnScreenRotation())
            }

            moveCardViews(pack.cards.toList(), binding.meldsView, leftXs, topYs, rotations,
                duration = 0.4,
                executeBeforeAnimation = {
                    if (ingame.infos.status == CGameStatus.playing) {
                        ModSoundManager.playCardSliding(0.4)
                    }
                },
                completion = completion)
        }

        // When destroying, interrupting, or starting the next match from the score screen, the
        // card faces are updated before the row is laid out.
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        if (ingame.infos.status != CGameStatus.destroying &&
            ingame.infos.status != CGameStatus.interrupting &&
            ingame.infos.substatus != CGameSubstatus.scoreGameStartingNextMatch) {
            internalDisposePackCardsOnScreen()
        }
        else {
            updateCoveredUncoveredIfNecessary(ingame)
            internalDisposePackCardsOnScreen()
        }
    }

    /**
     * Stacks every pack card at a seat-dependent point, each with its own random tilt, so the pile
     * sits near the dealer. For example, on a 1200 x 800 screen with a south dealer the point is x
     * 800 and y 800 minus the south-hand card height; west and east use a 100 px edge offset and
     * two thirds of the height.
     */
    private fun movePackCardsToDealerLocation(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val screenSize = screenSizeInPixels()
        val screenWidth = screenSize.width
        val screenHeight = screenSize.height - ModAdvertisements.bannerAdHeightIfPresent

        val dealer = ingame.dealer

        val dealerX: Int
        val dealerY: Int
        when (dealer.gameTableLocation) {
            CPlayerGameTablePosition.south -> {
                dealerX = screenWidth * 2 / 3
                dealerY = screenHeight - CardViewMetrics.cardHeightInSouthHand
            }
            CPlayerGameTablePosition.north -> {
                dealerX = screenWidth / 3
                dealerY = 100
            }
            CPlayerGameTablePosition.east -> {
                dealerX = screenWidth - 100
                dealerY = (screenHeight / 1.5).toInt()
            }
            CPlayerGameTablePosition.west -> {
                dealerX = 100
                dealerY = (screenHeight / 1.5).toInt()
            }
        }

        val leftXs = arrayListOf<Float>()
        val topYs = arrayListOf<Float>()
        val rotations = arrayListOf<Float>()

        repeat(ingame.pack.cards.size) {
            leftXs.add(dealerX.toFloat())
            topYs.add(dealerY.toFloat())
            rotations.add(distributedCardRotation(dealer.gameTableLocation))
        }

        moveCardViews(ingame.pack.cards, binding.meldsView, leftXs, topYs, rotations, duration = 0.3, completion = completion)
    }

    /**
     * With the shuffle setting, the cards are shuffled starting from the discard-pile position
     * while the pile is hidden. fastCardDistribution is forced off so each pass takes 0.3 s; it is
     * put back, together with the pile's alpha, in the final completion, or once the game is gone.
     */
    private fun rebuildPackFromStock(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        ingame.pack.cards.size
        ingame.discardPile.cards.size

        if (Settings.discardPileIsShuffledWhenRebuildingStock) {
            // The target is the single-card location in the discard pile, converted into meldsView
            // coordinates, so the shuffle plays where the discard pile sits.
            val discardPileLocation = singleCardLocationInDiscardPile().convertPoint(binding.discardPile, binding.meldsView)

            // Cards are shuffled at the normal speed, the setting is restored afterwards
            if (rebuildShuffleGame == null) rebuildShuffleFastCardDistribution = Settings.fastCardDistribution
            rebuildShuffleGame = ingame
            Settings.fastCardDistribution = false

            // The discard pile view is hidden while its cards animate in meldsView;
            // endRebuildShuffle sets alpha back to 1.
            binding.discardPile.alpha = 0f

            // Chain of steps: four shuffle passes, then the pack is stacked as the stock, then the
            // settings and the pile are restored, then the caller's completion runs.
            shufflePackCards(ingame, CPlayerGameTablePosition.south, discardPileLocation) { gm1 ->
                renderPackAsStock(gm1) { gm2 ->
                    endRebuildShuffle()
                    completion(gm2)
                }
            }
        }
        else {
            // Without the shuffle setting, the cards only move to the stock.
            renderPackAsStock(ingame, completion)
        }
    }

    /**
     * Safe to call repeatedly because of the null check. render calls it when the shuffle's game
     * has gone, the shuffle chain calls it on completion, and internalDestroy calls it on
     * teardown; each path restores alpha and the saved fastCardDistribution value.
     */
    private fun endRebuildShuffle() {
        if (rebuildShuffleGame == null) return
        rebuildShuffleGame = null
        binding.discardPile.alpha = 1f
        Settings.fastCardDistribution = rebuildShuffleFastCardDistribution
    }

    private fun shufflePackCards(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val dealer = ingame.dealer
        // The pack gathers at the current x and y of the first view in cardViews; first() throws
        // NoSuchElementException on an empty map. The assigningDealer phase stacks all pack cards
        // at one point beforehand.
        val x = cardViews.values.first().x
        val y = cardViews.values.first().y
        shufflePackCards(ingame, dealer.gameTableLocation, PointF(x, y), completion)
    }

    /**
     * Plays four passes over the pack. The first three use separately built and shuffled packs
     * derived from pack.cards via reduceTo, and only set the order in which views move. The last
     * pass uses the model's own pack, so the final stacking order of the views follows
     * ingame.pack. One main angle is drawn for the whole shuffle.
     */
    private fun shufflePackCards(ingame: CGame, shufflingPlayerPoistion: CPlayerGameTablePosition, finalCardCenter: PointF, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val mainRotation = distributedCardRotation(shufflingPlayerPoistion)

        val pack = ingame.pack

        val firstShuffledPack = CPack.buildPack()
        firstShuffledPack.reduceTo(pack.cards)
        firstShuffledPack.shuffle()

        val secondShuffledPack = CPack.buildPack()
        secondShuffledPack.reduceTo(pack.cards)
        secondShuffledPack.shuffle()

        val thirdShuffledPack = CPack.buildPack()
        thirdShuffledPack.reduceTo(pack.cards)
        thirdShuffledPack.shuffle()

        val leftHalfCenter = PointF(finalCardCenter.x, finalCardCenter.y)
        val rightHalfCenter = PointF(finalCardCenter.x, finalCardCenter.y)
        when (shufflingPlayerPoistion) {
            CPlayerGameTablePosition.south, CPlayerGameTablePosition.north -> {
                // The two halves sit a sixth of a card width either side of the final point,
                // horizontally for south and north and vertically for east and west. A card width
                // of 120 gives plus or minus 20 px.
                leftHalfCenter.x -= (CardViewMetrics.cardWidth / 6.0).toFloat()
                rightHalfCenter.x += (CardViewMetrics.cardWidth / 6.0).toFloat()
            }
            CPlayerGameTablePosition.east, CPlayerGameTablePosition.west -> {
                leftHalfCenter.y -= (CardViewMetrics.cardWidth / 6.0).toFloat()
                rightHalfCenter.y += (CardViewMetrics.cardWidth / 6.0).toFloat()
            }
        }

        // Animates one pack after the other, alternating between split and gathered cards
        fun shuffleTillLastPack(leftCenter: PointF, rightCenter: PointF, packs: List<CPack>, splitInTwoHalves: Boolean, gatheredCenter: PointF) {
            if (packs.isEmpty()) {
                completion(ingame)
                return
            }

            val remainingPacks = packs.toMutableList()
            val currentPack = remainingPacks.removeAt(0)

            fun center(card: CCard): PointF {
                if (splitInTwoHalves) {
                    // Halves are chosen by uid parity: even uids go to the left or upper half and
                    // odd uids to the other.
                    return if (card.uid % 2 == 0) leftCenter else rightCenter
                }
                return gatheredCenter
            }

            val leftXs = arrayListOf<Float>()
            val topYs = arrayListOf<Float>()
            val rotations = arrayListOf<Float>()

            for (card in currentPack.cards) {
                val cardCenter = center(card)
                leftXs.add(cardCenter.x)
                topYs.add(cardCenter.y)
                rotations.add(shuffledCardRotation(mainRotation))
            }

            moveCardViews(currentPack.cards, binding.meldsView, leftXs, topYs, rotations,
                duration = shuffleDuration(),
                executeBeforeAnimation = {
                    if (splitInTwoHalves) {
                        // The shuffling sound plays only on split passes, so twice per shuffle.
                        ModSoundManager.playCardsShuffling()
                    }
                },
                completion = {
                    shuffleTillLastPack(leftCenter, rightCenter, remainingPacks, !splitInTwoHalves, gatheredCenter)
                })
        }

        shuffleTillLastPack(leftHalfCenter, rightHalfCenter,
            listOf(firstShuffledPack, secondShuffledPack, thirdShuffledPack, pack), true, finalCardCenter)
    }

    /**
     * Seconds per shuffle pass, so a normal shuffle lasts 4 x 0.3 = 1.2 s and a fast one 0.6 s. A
     * zero duration takes the instant path in moveCardViews, and the whole chain then runs
     * synchronously.
     */
    private fun shuffleDuration(): Double {
        if (ModConstants.debugHyperSlowShuffling) {
            return 2.0
        }
        if (ModConstants.debugHyperfastAnimations) {
            return 0.0
        }
        if (Settings.fastCardDistribution) {
            return 0.15
        }
        return 0.3
    }

    private data class CardViewSize(val width: Int, val height: Int)
    /**
     * Regular card size, unless the view is the south hand (south-hand size) or the small stocks,
     * stock or discard pile (the smaller piled size). moveCardViews applies this to every moved
     * view.
     */
    private fun cardSize(superView: View) : CardViewSize {

        return if (superView == binding.southPlayerHandView) {
            CardViewSize(
                CardViewMetrics.cardWidthInSouthHand,
                CardViewMetrics.cardHeightInSouthHand
            )
        } else if (superView == binding.smallStocksView ||
                   superView == binding.stock ||
                   superView == binding.discardPile) {
            CardViewSize(
                CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth,
                CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight
            )
        } else {
            CardViewSize(
                CardViewMetrics.cardWidth,
                CardViewMetrics.cardHeight
            )
        }
    }

    private fun stockCardViewRotation(): Float {
        return 0f
    }

    /**
     * Card offset inside the discard pile view, normally (7, 7). The x is -93 when the game or
     * turn is completed and east still holds cards, or when the debug flag shows adversaries'
     * cards.
     */
    private  fun singleCardLocationInDiscardPile(): PointF {
        if (eventualCurrentGameIsGameCompletedOrTurnCompletedAndThereIsAnEastPlayerWithCardsInHand()
            || ModConstants.debugShowClearlyAdversairesCards) {
            return PointF(-93f, 7f)
        }
        else {
            return PointF(7f, 7f)
        }
    }

    /**
     * Elvis binds tighter than comparison, so this reads (size ?: 0) > 0, and a missing east
     * player or hand counts as no cards.
     */
    private  fun eventualCurrentGameIsGameCompletedOrTurnCompletedAndThereIsAnEastPlayerWithCardsInHand() : Boolean {
        return GameManager.eventualGame?.infos?.isGameCompletedOrTurnCompleted == true &&
               GameManager.eventualGame?.eventualEastPlayer != null &&
               GameManager.eventualGame?.eventualEastPlayer?.hand?.cards?.size ?: 0 > 0
    }

    /**
     * Uses the same rule and the same offsets for the stock as the discard pile uses.
     */
    private fun cardLocationInStock() : PointF {
        if (eventualCurrentGameIsGameCompletedOrTurnCompletedAndThereIsAnEastPlayerWithCardsInHand() || ModConstants.debugShowClearlyAdversairesCards) {
            return PointF(-93f, 7f)
        }
        else {
            return PointF(7f, 7f)
        }
    }

    /**
     * Stacks every pack card at one unrotated point in the stock view, without moving the first
     * card to the end as positionPackAsStock does.
     */
    private  fun renderPackAsStock(ingame: CGame, completion: (CGame) -> Unit = {}) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val cards = ingame.pack.cards

        val location = cardLocationInStock()
        val duration = stockPositioningDuration()

        val leftXs = cards.map { location.x }
        val topYs = cards.map { location.y }
        val rotations = cards.map { this.stockCardViewRotation() }

        moveCardViews(cards, binding.stock, leftXs, topYs, rotations, duration = duration, completion = completion)
    }

    /**
     * 0.15 s with fast distribution, otherwise 0.3 s. During a rebuild shuffle, fast distribution
     * is forced off, so 0.3 applies.
     */
    private  fun stockPositioningDuration(): Double {
        return if (Settings.fastCardDistribution) {
            0.15
        }
        else {
            0.3
        }
    }

    /**
     * Seconds per dealt card. Zero disables the deal animation in distributePackCards. For
     * example, normal speed with 11 cards to each of 4 players gives 44 x 0.2 = 8.8 s in total.
     */
    private  fun singleCardDistributionDuration(): Double {

        if (ModConstants.debugHyperfastAnimations) {
            return 0.0
        }
        else if (ModConstants.debugHyperslowAnimations) {
            return 2.0
        }
        else if (Settings.fastCardDistribution) {
            return 0.0
        }
        else {
            when (MovesExecutionSpeed.valueOf(Settings.movesExecutionSpeed)) {
                MovesExecutionSpeed.fast -> return 0.15
                MovesExecutionSpeed.normal -> return 0.2
                MovesExecutionSpeed.slow -> return 0.3
                MovesExecutionSpeed.veryslow -> return 0.5
            }
        }
    }

    private  fun discardPilePositioningDuration(): Double {
        return if (ModConstants.debugHyperfastAnimations) {
            0.0
        } else if (Settings.fastCardDistribution) {
            0.15
        } else {
            0.3
        }
    }

    /**
     * The open or close notification lands here; nothing happens without a game or when discard
     * piles are disabled.
     */
    private fun forceRenderingOfDiscardPileIfPossible() {
        if (GameManager.eventualGame == null) return
        if (Settings.hasDiscardPile ==  false) return
        this.renderEventualDiscardPile(GameManager.game)
    }

    /**
     * Appends otherPlayerHand after a remote player's hand rearrangement, even if it is already in
     * the list, so that container can be rendered twice.
     */
    private  fun addEventualRemotePlayerHandRendering(list : List<CCardContainerType>) : List<CCardContainerType> {
        if (GameManager.lastExecutedRemoteMoveType == CPlayerMoveType.moveCardInRemotePlayerHand) {
            val _list = list.toMutableList()
            _list.add(CCardContainerType.otherPlayerHand)
            return _list
        }
        return list
    }

    /**
     * Chooses the containers to redraw. The full list is used when optimizations are off, when no
     * move was executed, or when there is no current player; otherwise a subset is chosen per
     * move. For example, takeCardFromStock by east gives otherPlayerHand and pack.
     */
    private  fun areasToBeRenderedDepenginOnLastPlayerMove(ingame: CGame): List<CCardContainerType> {

        if (!applyRenderingOptimizations(ingame))  return CCardContainerType.allCases
        if (GameManager.lastExecutedMoveType == null)  return CCardContainerType.allCases
        if (GameManager.eventualGame?.eventualCurrentPlayer == null)  return CCardContainerType.allCases

        val _cCardContainers = arrayListOf<CCardContainerType>()
        when (GameManager.lastExecutedMoveType!!) {

            // Pattern shared by the meld-changing moves: the mover's hand, the melds and the
            // discard pile, plus the small stocks only when the mover sits south.
            CPlayerMoveType.createNewMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.attachCardToMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.attachCardReorderingMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            // Moves that only rearrange cards already on the table redraw just the melds.
            CPlayerMoveType.moveMeld -> {
                _cCardContainers.add(CCardContainerType.meld)
            }

            CPlayerMoveType.moveCardInMeld -> {
                _cCardContainers.add(CCardContainerType.meld)
            }

            CPlayerMoveType.moveJokersAtTheirRightLocationInMeld -> {
                _cCardContainers.add(CCardContainerType.meld)
            }

            CPlayerMoveType.discardCardToDiscardPile -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.freeCardFromMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.takeJokerSplittingMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.assignValueAndColorToJoker -> {
                _cCardContainers.add(CCardContainerType.meld)
            }

            CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.takeJokerFromMeld -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.splitMeldFreeingCard -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }


            CPlayerMoveType.splitMeldInsertingCard -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            // Drawing from the stock touches only the mover's hand and the pack.
            CPlayerMoveType.takeCardFromStock -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.pack)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.pack)
                }
            }

            CPlayerMoveType.takeCardFromDiscardPile -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.discardPile)
                }
            }

            CPlayerMoveType.takeSmallStockInHand -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
            }

            // Taking a card back to the hand leaves the discard pile alone; the small stocks are
            // added only for south.
            CPlayerMoveType.moveCardToHand -> {
                if (GameManager.eventualGame!!.eventualCurrentPlayer!!.gameTableLocation == CPlayerGameTablePosition.south) {
                    _cCardContainers.add(CCardContainerType.southPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                    _cCardContainers.add(CCardContainerType.smallStock)
                }
                else {
                    _cCardContainers.add(CCardContainerType.otherPlayerHand)
                    _cCardContainers.add(CCardContainerType.meld)
                }
            }

            // A hand rearrangement redraws only the hand it happened in.
            CPlayerMoveType.moveCardInHand -> {
                _cCardContainers.add(CCardContainerType.southPlayerHand)
            }

            CPlayerMoveType.moveCardInRemotePlayerHand -> {
                _cCardContainers.add(CCardContainerType.otherPlayerHand)
            }

            CPlayerMoveType.toggleDiscardPileIsOpened -> {
                _cCardContainers.add(CCardContainerType.discardPile)
            }

            CPlayerMoveType.openDiscardPileIfClosed -> {
                _cCardContainers.add(CCardContainerType.discardPile)
            }

            CPlayerMoveType.closeDiscardPileIfOpened -> {
                _cCardContainers.add(CCardContainerType.discardPile)
            }

            CPlayerMoveType.hideCompletedPokers -> {
                _cCardContainers.add(CCardContainerType.meld)
            }

            CPlayerMoveType.sortSouthHandByColor -> {
                _cCardContainers.add(CCardContainerType.southPlayerHand)
            }

            CPlayerMoveType.sortSouthHandByValue -> {
                _cCardContainers.add(CCardContainerType.southPlayerHand)
            }

            // These three moves leave the list empty, so fullRendering draws nothing unless the
            // remote-hand rule adds otherPlayerHand.
            CPlayerMoveType.passTurnToNextPlayer -> Unit

            CPlayerMoveType.shuffledCardsForNextSmazzataOnline -> Unit

            CPlayerMoveType.focusScrollViewOnMeld -> Unit
        }

        return this.addEventualRemotePlayerHandRendering(_cCardContainers)
    }

    /**
     * Main angle plus 0 or a positive offset of 1 to 20: (nextInt(0,20)+1) times 1 or 0. A main
     * angle of 92 therefore gives 92 or 93..112.
     */
    private fun shuffledCardRotation(mainRotation: Float) : Float {
        if (ModConstants.debugTurnOffAllCardsRotations) {
            return 0f
        }
        return mainRotation + (Random.nextInt(0, 20) + 1) * ((1 - Random.nextInt(0, 2)).toFloat())
    }

    /**
     * Small stocks alternate +16 and -16 degrees by index, so stacks at the same point cross each
     * other.
     */
    private fun smallStockRotation(index: Int) : Float {
        if (ModConstants.debugTurnOffAllCardsRotations) {
            return 0f
        }
        if (index % 2 == 0) {
            return 16f
        }
        else {
            return -16f
        }
    }

    /**
     * Zero means instant placement through the no-animation path of moveCardViews.
     */
    private fun smallStockPlacementSpeed(): Double {
        if (ModConstants.debugHyperfastAnimations) {
            return 0.0
        }
        else if (Settings.fastCardDistribution) {
            return 0.0
        }
        return 0.3
    }

    /**
     * Every small stock gets the same point; only the rotation differs. When south can take it, it
     * aligns with the right edge of the stock and discard-pile area and sits 50 px above the
     * bottom of the small stocks view. Otherwise it is right-aligned using the small card width,
     * shifted 100 px left at completion while east still holds cards.
     */
    private fun smallStockPosition(canBeTakenFromSouthPlayer: Boolean): PointF {

        val margin = 50f

        if (canBeTakenFromSouthPlayer) {

            val x =
                binding.stockAndDiscardPileView.x + binding.stockAndDiscardPileView.width.toFloat() -
                        CardViewMetrics.cardWidth.toFloat()
            val y =
                binding.smallStocksView.height.toFloat() - CardViewMetrics.cardHeight.toFloat() - margin
            return PointF(x, y)
        } else {
            var smallStockCardsMaxX =
                binding.stockAndDiscardPileView.x + binding.stockAndDiscardPileView.width.toFloat() -
                        CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth.toFloat()

            if (this.eventualCurrentGameIsGameCompletedOrTurnCompletedAndThereIsAnEastPlayerWithCardsInHand()) {
                smallStockCardsMaxX -= 100f
            }

            val stockLayoutCenter =
                binding.stock.convertedPosition(binding.gameLayout)

            var maxY = margin

            // Moves the small stock up until it no longer overlaps the stock
            while (maxY + CardViewMetrics.smallStockAndStockAndDiscardPiledCardHeight.toFloat() > stockLayoutCenter.y - 10f) {
                maxY -= 10f
            }

            val y = maxY
            return PointF(smallStockCardsMaxX, y)
        }
    }

    /**
     * Places one small stock per call, from the highest index down to 0, each after the previous
     * animation ends. The index must lie within smallStocks. The first placement uses the caller's
     * silent value and later recursive calls pass false, so the drop sound plays from the second
     * stock on.
     */
    private fun recursivePlaceSmallStock(ingame: CGame, canBeTakenFromSouthPlayer: Boolean, indexOfStockToPlace: Int, silent : Boolean = true,  completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val duration = this.smallStockPlacementSpeed()
        val smallStock = ingame.smallStocks[indexOfStockToPlace]
        val nextPosition = this.smallStockPosition(canBeTakenFromSouthPlayer)


        val rotation = this.smallStockRotation(indexOfStockToPlace)

        val cards = smallStock.cards
        val superView = binding.smallStocksView

        moveCardViews(cards, superView,
                      cards.map { nextPosition.x },
                      cards.map { nextPosition.y },
                      cards.map { rotation }, duration = duration, executeBeforeAnimation = {  if (!silent) { ModSoundManager.playDroppingCard() } }, completion = {
                if (indexOfStockToPlace == 0) {
                    completion(ingame)
                }
                else {
                    recursivePlaceSmallStock(ingame, canBeTakenFromSouthPlayer, indexOfStockToPlace - 1, false, completion)
                }
            })
    }

    /**
     * With no small stocks the completion runs at once. A null flag for whether the current player
     * may take a stock counts as false. After all stocks are placed, the top card of the first
     * stock starts or stops wiggling.
     */
    private fun createSmallStocksIfNecessary(ingame: CGame, completion: (CGame) -> Unit, silent: Boolean = false) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        if (ingame.smallStocks.size == 0) {
            executeIfPossible(completion)
            return
        }

        val canBeTakenFromSouthPlayer = ingame.smallStockCanBeTakenInHandByCurrentPlayer ?: false

        this.recursivePlaceSmallStock(ingame, canBeTakenFromSouthPlayer, ingame.smallStocks.size - 1, true) {

            if (canBeTakenFromSouthPlayer) {
                this.startSmallStockWiggling(ingame)
            }
            else {
                this.stopSmallStockWiggling(ingame)
            }

            executeIfPossible(completion)
        }
    }

    /**
     * Calls createSmallStocksIfNecessary with an empty completion. During an animated full
     * rendering, its moves join the shared set.
     */
    fun renderSmallStocks(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return
        this.createSmallStocksIfNecessary(ingame, completion = {}, silent = true)
    }

    /**
     * Wiggles the last card of the first small stock; stopSmallStockWiggling below uses the same
     * card.
     */
    private fun startSmallStockWiggling(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val card = ingame.smallStocks.first().cards.last()
        cardViews[card.uid]!!.startWiggle()
    }

    private fun stopSmallStockWiggling(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val card = ingame.smallStocks.first().cards.last()
        cardViews[card.uid]!!.stopWiggle()
    }

    /**
     * Deal target for each seat, in screen pixels (here cardSize holds the screen size). A 1000 x
     * 800 screen with a card width of 100 and a card height of 150 gives south (450, 600), north
     * (450, 50), west (50, 200) and east (850, 200).
     */
    private fun distributedCardFinalPosition(position: CPlayerGameTablePosition) : PointF {
        var x = 0f
        var y = 0f
        val cardSize = screenSizeInPixels()

        when (position) {
            CPlayerGameTablePosition.south -> {
                x = cardSize.width / 2f - CardViewMetrics.cardWidth / 2f
                y = cardSize.height - CardViewMetrics.cardHeight - 50f
            }
            CPlayerGameTablePosition.west -> {
                x = 50f
                y = cardSize.height / 4f
            }
            CPlayerGameTablePosition.north -> {
                x = cardSize.width / 2f - CardViewMetrics.cardWidth / 2f
                y = 50f
            }
            CPlayerGameTablePosition.east -> {
                x = cardSize.width - CardViewMetrics.cardWidth - 50f
                y = cardSize.height / 4f
            }
        }

        return PointF(x, y)
    }

    private  fun cardsToBeDistributedToEachPlayer(): Int {
        return Settings.cardsDistributedToEachPlayerCount
    }

    /**
     * Builds the deal order round by round, starting with the player after the dealer. Round i
     * gives each non-eliminated player their hand card at index i, so every visited hand must hold
     * at least that many cards. With three players and P1 dealing two cards each, the order is
     * P2[0], P3[0], P1[0], P2[1], P3[1], P1[1].
     */
    private  fun distributePackCards(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        var leftXs = arrayListOf<Float>()
        var topYs = arrayListOf<Float>()
        var rotations = arrayListOf<Float>()
        var cardsToBeDistributed = arrayListOf<CCard>()

        var sequentialPlayerId = GameManager.playerIDOfPlayerAfter(ingame.dealer.playerID)

        for (i in 0 until cardsToBeDistributedToEachPlayer()) {
            for (n in 0 until GameManager.nonEliminatedPlayersCount()) {
                val player = ingame.players[ingame.playerIndex(sequentialPlayerId)]

                val card = player.hand.cards[i]
                val position = distributedCardFinalPosition(player.gameTableLocation)
                val rotation = distributedCardRotation(player.gameTableLocation)

                cardsToBeDistributed.add(card)
                leftXs.add(position.x)
                topYs.add(position.y)
                rotations.add(rotation)

                sequentialPlayerId = GameManager.playerIDOfPlayerAfter(sequentialPlayerId)
            }
        }

        val singleCardDuration = this.singleCardDistributionDuration()
        // The total is passed on, and sequential mode in moveCardViews divides it back into the
        // same per-card duration.
        val duration = singleCardDuration * cardsToBeDistributed.size
        val animate = duration > 0

        this.moveCardViews(
            cardsToBeDistributed,
            binding.meldsView,
            leftXs,
            topYs,
            rotations,
            animate = animate,
            duration = duration,
            executeBeforeAnimation = {
                ModSoundManager.playDistributedCard(singleCardDuration)},
            completion = {
                ingame.players.forEach { player ->
                    when (player.gameTableLocation) {
                        // After the deal, views move from meldsView into their hand containers.
                        // refreshPlayersHands then lays the hands out and calls the completion
                        // without waiting for those animations.
                        CPlayerGameTablePosition.south -> this.moveCardViewsToSuperview(player.hand.cards, binding.southPlayerHandView)
                        else -> this.moveCardViewsToSuperview(player.hand.cards, binding.opponentsHandsView)
                    }
                }
                this.refreshPlayersHands(ingame, completion)
            },
            animateSequentiallyElseTogether = true)
    }

    /**
     * Stacks the whole pack at (7, 7) in the stock view, unrotated.
     */
    private  fun positionPackAsStock(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val initialVerticalDisplacement: Float = 7f
        val initialHorizontalDisplacement: Float = 7f

        //With a discard pile, the first card of the pack is placed on top of the stock
        val cardsToBePositioned: List<CCard> = if (Settings.hasDiscardPile) {
            // The first pack card moves to the end of the list, so it is raised last and ends on
            // top; [A, B, C] becomes [B, C, A].
            ingame.pack.cards.subList(1, ingame.pack.cards.size) + listOf(
                ingame.pack.cards.first()
            )
        } else {
            ingame.pack.cards
        }

        var position = PointF(initialHorizontalDisplacement, initialVerticalDisplacement)

        val duration = this.stockPositioningDuration()
        val leftXs = cardsToBePositioned.map { position.x }
        val topYs = cardsToBePositioned.map { position.y }
        val rotations = cardsToBePositioned.map { this.stockCardViewRotation() }

        moveCardViews(cardsToBePositioned,
                      binding.stock,
                      leftXs, topYs, rotations, duration = duration, completion = completion)
    }


    /**
     * Stacks the discard pile at the single-card location, each card with its discard-pile tilt.
     * With no discard pile or an empty one, the completion runs at once.
     */
    private  fun positionEventualDiscardPile(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val duration = this.discardPilePositioningDuration()

        if (!Settings.hasDiscardPile || ingame.discardPile.cards.isEmpty()) {
            completion(ingame)
            return
        }

        val location = this.singleCardLocationInDiscardPile()
        val leftXs = ingame.discardPile.cards.map { location.x }
        val topYs = ingame.discardPile.cards.map { location.y }
        val rotations = ingame.discardPile.cards.mapIndexed { index, _ -> discardPileCardViewRotation(ingame, index)
        }

        // reversed flips the cards and their targets together, which changes only the order of the
        // collected animators. Raising in the start listener still follows the pile's own order.
        moveCardViews(ingame.discardPile.cards,
            binding.discardPile,
            leftXs, topYs, rotations,
            duration = duration,
            executeBeforeAnimation = { ModSoundManager.playDroppingCard() },
            completion = completion,
            reversed = true)
    }

    /**
     * Handles four cases. With no pile nothing happens. An empty opened pile shrinks back to the
     * stock width. When only one card may be taken, the pile is a plain stack. An opened pile of
     * two or more cards is fanned out; otherwise it is collapsed into a stack.
     */
    private  fun renderEventualDiscardPile(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        if (Settings.hasDiscardPile == false) {
            return
        }

        if (ingame.discardPile.cards.isEmpty()) {
            if (ingame.discardPile.isOpened) {
                binding.discardPile.layoutParams.width = binding.stock.layoutParams.width
            }
            return
        }

        if (!Settings.canTakeMoreThanOneCardFromDiscardPile) {
            this.positionEventualDiscardPile(ingame, completion = {})
            return
        }

        if (ingame.discardPile.isOpened && ingame.discardPile.cards.size > 1) {

            val duration = this.discardPilePositioningDuration()

            val discardPileRightX: Int = binding.discardPile.x.toInt() + binding.discardPile.layoutParams.width
            val margin = 7f.toInt()
            val doubleMargin = margin * 2

            // The operands are all Int, so the division is integer division. With a right edge of
            // 500, a margin of 7, a card width of 80 and 4 cards, (500 - 7 - 14 - 80) / 3 = 133.
            var openedDiscardPileCardInterspacingX = ((discardPileRightX - margin - doubleMargin - CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth) / (ingame.discardPile.cards.size - 1)).toFloat()
            // At least half of each card stays visible
            while (openedDiscardPileCardInterspacingX > CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth / 2f) {
                // The loop lowers the spacing to at most half a card width, for example from 133
                // down to 40.
                openedDiscardPileCardInterspacingX -= 1f
            }

            // With the numbers above the pile width becomes 14 + (3 x 40 + 80) = 214.
            val width = doubleMargin + ((ingame.discardPile.cards.size - 1) * openedDiscardPileCardInterspacingX + CardViewMetrics.smallStockAndStockAndDiscardPiledCardWidth).toInt()

            var position = PointF(7f, 7f)
            val topYs = ingame.discardPile.cards.map { position.y }
            val rotations = ingame.discardPile.cards.mapIndexed { index, _ -> discardPileCardViewRotation(ingame, index)
            }
            val leftXs = arrayListOf<Float>()
            // x values start at 7 and step by the spacing: 7, 47, 87, 127. The range includes
            // size, so one value more than there are cards is added, and moveCardViews never reads
            // it.
            for (index in 0..ingame.discardPile.cards.size) {
                leftXs.add(position.x)
                position.x += openedDiscardPileCardInterspacingX
            }

            binding.discardPile.layoutParams.width = width
            val discardPileExpandedX = width.toFloat() - binding.stock.layoutParams.width + 7f
            // Before the fan animation, every card jumps to the pile's right side, 214 - stock
            // width + 7, so the fan slides out leftward.
            ingame.discardPile.cards.forEach { this.cardView(it)!!.x = discardPileExpandedX }

            moveCardViews(ingame.discardPile.cards,
                binding.discardPile,
                leftXs,
                topYs,
                rotations,
                duration = duration,
                executeBeforeAnimation = { ModSoundManager.playDroppingCard() },
                completion = {})

        }
        else {
                // When collapsing, each card first shifts left by the extra width (214 - 100 = 114
                // for a stock width of 100), keeping its place relative to the right edge once the
                // width resets, and is then restacked.
                val discardPileExpandedXCorrection = binding.discardPile.layoutParams.width - binding.stock.layoutParams.width
                ingame.discardPile.cards.forEach { this.cardView(it)!!.x =  this.cardView(it)!!.x - discardPileExpandedXCorrection }
                binding.discardPile.layoutParams.width = binding.stock.layoutParams.width
                this.positionEventualDiscardPile(ingame, completion = {})
        }
    }

    private  fun rebuildPackFromDiscardPile(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        this.rebuildPackFromStock(ingame, completion)
    }

    /**
     * Scrolls the game scroll view so a meld another player touched is visible. It is skipped when
     * no game is in progress, when the current player is a human on this device, or when no meld
     * is named. A meld index of -1 means the last meld, and any other out-of-range index finds
     * nothing.
     */
    private  fun focusOnMeld(ingame: CGame, meldWithCardUID: Byte?, meldAtIndex: Int?, completion: (CGame) -> Unit) {

        if (!ingame.infos.gameIsInProgress) {
            executeIfPossible(completion)
            return
        }

        val scrollView = binding.gameScrollView

        if (ingame.currentPlayer.isHumanPlayerOnThisDevice()) {
            executeIfPossible(completion)
            return
        }

        if (meldWithCardUID == null && meldAtIndex == null) {
            executeIfPossible(completion)
            return
        }

        val meld = if (meldWithCardUID != null) {
            ingame.eventualMeldContaining(meldWithCardUID)
        }
        else {
            if (meldAtIndex == -1) {
                ingame.melds.lastOrNull()
            }
            else if (meldAtIndex != null && meldAtIndex >= 0 && meldAtIndex < ingame.melds.size) {
                ingame.melds[meldAtIndex]
            }
            else {
                null
            }
        }

        if (meld == null) {
            executeIfPossible(completion)
            return
        }

        val meldFrameInRootLayout = CardGesturesUtils.frameForMeld(meld)
        val screenHeightWithoutPlayerHand = scrollView.layoutParams.height - CardGesturesUtils.southPlayerHandVisibleHeight()

        val scrollViewY = scrollView.y.toInt()
        val scrollViewBottomY = scrollViewY + screenHeightWithoutPlayerHand

        var targetYOffset = scrollViewY

        // A meld above the visible area scrolls to 40 px above its top; for example, view y 100
        // and meld top 60 give 20. A meld below scrolls by its overflow plus 20; for example, view
        // y 100, visible height 600 and meld bottom 760 give 180. A meld already in view only runs
        // the completion.
        if (meldFrameInRootLayout.top < scrollViewY.toFloat()) {
            val unHiddenYForTopMeldFrame = (scrollViewY.toFloat() - meldFrameInRootLayout.top + 40f).toInt()
            val newYOffset = scrollViewY - unHiddenYForTopMeldFrame
            targetYOffset = newYOffset
        }
        else if (meldFrameInRootLayout.top > scrollViewBottomY.toFloat() || meldFrameInRootLayout.bottom > scrollViewBottomY.toFloat()) {
            val hiddenYForMeldFrame = meldFrameInRootLayout.bottom.toInt() - scrollViewBottomY + 20
            val newYOffset = scrollViewY + hiddenYForMeldFrame
            targetYOffset = newYOffset
        }
        else {
            executeIfPossible(completion)
            return
        }

        // The target is clamped to the range from 0 to the maximum scroll offset, then animated as
        // scrollY over 700 ms, or 0 ms with hyperfast debug animations.
        var newYOffset = Math.min(targetYOffset, CardGesturesUtils.maxPossibileGameScrollerYOffset())
        newYOffset = Math.max(0, newYOffset)

        val scrollViewFocusAnimation = AnimatorSet()

        scrollViewFocusAnimation.addListener(object :
            Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) { executeIfPossible(completion) }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(p0: Animator) = Unit
        })

        scrollViewFocusAnimation.play(
            ObjectAnimator.ofInt(scrollView, "scrollY", newYOffset).setDuration(focusOnMeldScrollDuration())
        )
        scrollViewFocusAnimation.start()
    }

    private fun focusOnMeldScrollDuration() : Long {
        return if (ModConstants.debugHyperfastAnimations) 0 else 700
    }

    /**
     * Anchor point for laying out a seat's hand. South uses the middle of the hand view at y 0.
     * West and east sit beside the labels view at a quarter of the opponents view height, and
     * north sits just above the labels view. At game or turn completion west and east shift by a
     * card height and north drops 40 px.
     */
    private fun refreshPlayerHandCentralCardCenter(location: CPlayerGameTablePosition) : PointF {

        val completed = GameManager.eventualGame?.infos?.isGameCompletedOrTurnCompleted == true

        return when (location) {
            CPlayerGameTablePosition.south ->  PointF((this.binding.southPlayerHandView.width.toFloat()) / 2f,
                                                       0f)
            CPlayerGameTablePosition.west -> {
                val off = if (completed) CardViewMetrics.cardHeight.toFloat() else 0f
                PointF(this.binding.playerLabelsView.x - CardViewMetrics.cardHeight.toFloat() + 14f + off,
                    this.binding.opponentsHandsView.height.toFloat()/4f
                )
            }
            CPlayerGameTablePosition.north -> {
                val off = if (completed) 40f else 0f
                PointF((this.binding.opponentsHandsView.width.toFloat()) /2f,
                    off + (this.binding.playerLabelsView.y - CardViewMetrics.cardHeight.toFloat() - 3f)
                )
            }
            CPlayerGameTablePosition.east -> {
                val off = if (completed) CardViewMetrics.cardHeight.toFloat() else 0f
                PointF(this.binding.playerLabelsView.x + this.binding.playerLabelsView.width + 25f - off,
                    this.binding.opponentsHandsView.height.toFloat() /4f
                )
            }
        }
    }

    /**
     * Lays out every seat's hand, then calls the completion without waiting for the hand
     * animations.
     */
    private  fun refreshPlayersHands(ingame: CGame, completion: (CGame) -> Unit) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        for (player in ingame.players) {
            this.refreshPlayerHand(ingame, player)
        }
        completion(ingame)
    }

    fun renderMelds() {
        if (GameManager.eventualGame == null) return
        this.renderMelds(GameManager.game)
    }

    /**
     * A new MeldsRenderer is created per call, and it calls back into renderMeldCard for each
     * card.
     */
    private fun renderMelds(ingame: CGame) {
        val rm = MeldsRenderer()
        rm.renderMelds(ingame, this)
    }

    private  fun renderSouthPlayerHand(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return
        if (ingame.eventualSouthPlayer == null) return
        this.refreshPlayerHand(ingame, ingame.eventualSouthPlayer!!)
    }

    private  fun renderOtherPlayersHands(ingame: CGame) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return
        ingame.players.filter { it.gameTableLocation != CPlayerGameTablePosition.south }.forEach {
            this.refreshPlayerHand(ingame, it)
        }
    }

    /**
     * Lays out one seat's hand. With optimizations on and a hand not updated since its last
     * layout, the cards are only raised again inside the view holding the first card, and nothing
     * moves. That view must have a parent.
     */
    private  fun refreshPlayerHand(ingame: CGame, player: CPlayer) {
        if (forceExitGameIsNotAvailableAnymore(ingame)) return

        val centralCardCenter = this.refreshPlayerHandCentralCardCenter(player.gameTableLocation)

        //optimization
        if (this.applyRenderingOptimizations(ingame)) {
            val lastRenderTime = this.handLastRenderTime[player.gameTableLocation]!!
            val handUpdateTime = player.handUpdateTime

            // Skips when the update time is not after the last layout; an update at t = 5 with a
            // layout at t = 8 skips, and an update at t = 9 does not.
            if (!(lastRenderTime.before(handUpdateTime))) {
                //hand cannot have changed
                player.hand.cards.firstOrNull()?.let {
                    //make sure cards are in the correct subviews after animation
                    val cardView = this.cardView(it)
                    val superView = cardView!!.parent as ViewGroup
                    this.moveCardViewsToSuperview(player.hand.cards, superView)
                }
                return
            }
        }


        // The timestamp is taken before the layout animations start.
        this.handLastRenderTime[player.gameTableLocation] = Date()
        val cards = player.hand.cards

        val _rotation = this.inHandCardViewRotation(player.gameTableLocation)

        when (player.gameTableLocation) {
            CPlayerGameTablePosition.south -> this.refreshHorizontalSouthPlayerHand(cards, centralCardCenter, _rotation)
            CPlayerGameTablePosition.north -> this.refreshHorizontalNorthPlayerHand(cards, centralCardCenter, _rotation)
            CPlayerGameTablePosition.west -> this.refreshVerticalPlayerHands(player.gameTableLocation, cards, centralCardCenter, _rotation)
            CPlayerGameTablePosition.east -> this.refreshVerticalPlayerHands(player.gameTableLocation, cards, centralCardCenter, _rotation)
        }
    }

    /**
     * The spacing spreads the hand over twice the centre x minus 40, capped at half a card width.
     * On very small landscape screens, twice the stock width is also taken off. Example: a hand
     * view width of 1000, 12 cards and a card width of 100 give 960 / 12 = 80, capped to 50; the
     * start is 500 - 6 x 50 - 25 = 175 and the last left edge is 725. A single card starts at 450.
     */
    private  fun refreshHorizontalSouthPlayerHand(cards: List<CCard>, centralCardCenter: PointF, rotation: Float) {

        val cardWidth = CardViewMetrics.cardWidthInSouthHand
        val cardsCount = cards.size.toFloat()

        val realCenterCardCenterX = centralCardCenter.x - 0.0f
        var interspacingX = (realCenterCardCenterX + realCenterCardCenterX - 40) / cardsCount
        if (isOnAVerySmallLandscapeWidthDevice()) {
            interspacingX = (((realCenterCardCenterX + realCenterCardCenterX - 40) - (binding.stock.width * 2f)) / cardsCount)
        }

        val cardMinimumRevealedWidth = cardWidth.toFloat() / 2f
        interspacingX = if (interspacingX > cardMinimumRevealedWidth) cardMinimumRevealedWidth else interspacingX
        var startingX = if (cardsCount > 1) realCenterCardCenterX - (cardsCount / 2f) * interspacingX - (cardWidth.toFloat() / 4f) else realCenterCardCenterX - cardMinimumRevealedWidth
        var position = PointF(startingX, centralCardCenter.y)

        val leftXs = arrayListOf<Float>()
        val topYs = arrayListOf<Float>()
        val rotations = arrayListOf<Float>()

        cards.forEach { card ->
            leftXs.add(position.x)
            topYs.add(position.y)
            rotations.add(rotation)
            position.x += interspacingX
        }

        moveCardViews(cards, binding.southPlayerHandView, leftXs, topYs, rotations)
    }

    /**
     * Same centring as the south hand but with the regular card width. When the device-size helper
     * returns false, the spread is divided by 2.2; a centre of 500 and 11 cards give (960 / 2.2) /
     * 11, about 39.7.
     */
    private  fun refreshHorizontalNorthPlayerHand(cards: List<CCard>, centralCardCenter: PointF, rotation: Float) {

        val cardWidth = CardViewMetrics.cardWidth
        val cardsCount = cards.size.toFloat()

        val realCenterCardCenterX = centralCardCenter.x
        var interspacingX = 0f

        if (!iPadEquivalentElseSmaller()) {
            interspacingX = (((realCenterCardCenterX + realCenterCardCenterX - 40) / 2.2f) / cardsCount)
        }
        else {
            interspacingX = (((realCenterCardCenterX + realCenterCardCenterX - 40)) / cardsCount)
        }

        val cardMinimumRevealedWidth = cardWidth.toFloat() / 2f
        interspacingX = if (interspacingX > cardMinimumRevealedWidth) cardMinimumRevealedWidth else interspacingX
        var startingX = if (cardsCount > 1) realCenterCardCenterX - (cardsCount / 2f) * interspacingX - (cardWidth.toFloat() / 4f) else realCenterCardCenterX - cardMinimumRevealedWidth
        var position = PointF(startingX, centralCardCenter.y)

        var leftXs = arrayListOf<Float>()
        var topYs = arrayListOf<Float>()
        var rotations = arrayListOf<Float>()

        cards.forEach { card ->
            leftXs.add(position.x)
            topYs.add(position.y)
            rotations.add(rotation)
            position.x += interspacingX
        }

        moveCardViews(cards, binding.opponentsHandsView, leftXs, topYs, rotations, completion = {

            if (GameManager.eventualGame?.infos?.isGameCompletedOrTurnCompleted == true || ModConstants.debugForceCardsAlwaysUncovered) {
                // Raising the cards in reverse order leaves the first card on top once the hand is
                // shown face up.
                cards.reversed().forEach {
                    this.cardViewForCardUID(it.uid).bringToFront()
                }
            }
        })
    }

    /**
     * Stacks a side hand vertically. The spacing is twice the distance from the labels view top to
     * the centre y, divided by the card count and capped at half a card width; the width is used
     * because the cards are turned sideways. A centre y of 200, a labels y of 50 and 10 cards give
     * 30, with y running from 100 to 370. x is converted from parent coordinates by subtracting
     * the opponents view's x.
     */
    private fun refreshVerticalPlayerHands(gameTablePosition : CPlayerGameTablePosition, cards: List<CCard>, centralCardCenter: PointF, rotation: Float) {


        val cardWidth = CardViewMetrics.cardWidth
        val cardsCount = cards.size.toFloat()

        var interspacingY = ((centralCardCenter.y - binding.playerLabelsView.y) + (centralCardCenter.y - binding.playerLabelsView.y)) / cardsCount

        var cardMinimumRevealedHeight = cardWidth.toFloat() / 2f
        interspacingY = if (interspacingY > cardMinimumRevealedHeight) cardMinimumRevealedHeight else interspacingY
        var startingY = centralCardCenter.y - (cardsCount / 2f) * interspacingY + (cardWidth.toFloat() / 2f)

        var position = PointF(centralCardCenter.x - binding.opponentsHandsView.x, startingY)

        var leftXs = arrayListOf<Float>()
        var topYs = arrayListOf<Float>()
        var rotations = arrayListOf<Float>()

        cards.forEach { card ->
            leftXs.add(position.x)
            topYs.add(position.y)
            rotations.add(rotation)
            position.y += interspacingY
        }

        moveCardViews(cards, binding.opponentsHandsView, leftXs, topYs, rotations, completion = {

            if (GameManager.eventualGame?.infos?.isGameCompletedOrTurnCompleted == true || ModConstants.debugForceCardsAlwaysUncovered) {
                // Only the east hand is raised in reverse when shown face up.
                if (gameTablePosition == CPlayerGameTablePosition.east) {
                    cards.reversed().forEach {
                        this.cardViewForCardUID(it.uid).bringToFront()
                    }
                }
            }
        })
    }

    /**
     * MeldsRenderer supplies the card centre, which is converted here to a top-left corner. Unless
     * it is collected into a full rendering's shared set, the move uses the default 0.3 s.
     */
    fun renderMeldCard(meld: CMeld, card: CCard, center: PointF, width: Float, height: Float) {

        val _rotation = meldCardViewRotation(meld, card)

        this.moveCardViews(listOf(card), binding.meldsView,
            listOf(center.x - width / 2f), listOf(center.y - height / 2f),
            listOf(_rotation))
    }

    /**
     * Raises each view in list order, so later entries end above earlier ones and
     * timeoutProgressView ends topmost.
     */
    private fun restoreViewsDepthAfterAllCardsRendering() {
        defaultOrderedViews.forEach {
            it.parent.bringChildToFront(it)
        }
    }

    /**
     * The list is rebuilt on each access, and its order defines the default stacking of the game
     * layout's views.
     */
    val defaultOrderedViews: List<View>
        get() = listOf(
            binding.southHighlightView,
            binding.eastHighlightView,
            binding.northHighlightView,
            binding.westHighlightView,
            binding.verticalTeamSeparator,
            binding.gameScrollView,
            binding.opponentsHandsView,
            binding.smallStocksView,
            binding.southPlayerHandView,
            binding.northShadowView,
            binding.eastShadowView,
            binding.westShadowView,
            binding.southShadowView,
            binding.playerLabelsView,
            binding.stockAndDiscardPileView,
            binding.stockAndDiscardPileCounters,
            binding.dragCardsView,
            binding.buttonsView,
            binding.resumingFromSuspensionProgressView,
            binding.timeoutProgressView
        )

    /**
     * Both views must be in defaultOrderedViews. The moved view is inserted at the other view's
     * index and every view is raised in the new order. For example, stockAndDiscardPileView (index
     * 14) moved below gameScrollView (index 5) is inserted at 5, and gameScrollView is then raised
     * above it.
     */
    private fun moveViewBelowOtherSiblingView(viewToBeMoved: View, theOtherSiblingView: View) {
        val orderedViews = defaultOrderedViews.toMutableList()
        val viewIndex = orderedViews.indexOf(viewToBeMoved)
        val otherIndex = orderedViews.indexOf(theOtherSiblingView)

        orderedViews.removeAt(viewIndex)
        orderedViews.add(otherIndex, viewToBeMoved)

        orderedViews.forEach {
            it.parent.bringChildToFront(it)
        }
    }

    /**
     * Moves that change melds put the stock and discard-pile area under the game scroll view.
     * Draws from the stock or discard pile put it under the opponents' hands. Most other moves
     * restore the default order, while three moves and a missing last move leave the order as it
     * is.
     */
    private  fun adjustViewsDepthDuringAllCardsRendering() {

        val lastExecutedMoveType = GameManager.lastExecutedMoveType ?: return

        when (lastExecutedMoveType) {

            CPlayerMoveType.moveCardInMeld,
            CPlayerMoveType.moveJokersAtTheirRightLocationInMeld,
            CPlayerMoveType.createNewMeld,
            CPlayerMoveType.attachCardToMeld,
            CPlayerMoveType.attachCardReorderingMeld,
            CPlayerMoveType.splitMeldFreeingCard,
            CPlayerMoveType.splitMeldInsertingCard,
            CPlayerMoveType.takeJokerSplittingMeld,
            CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld,
            CPlayerMoveType.takeJokerFromMeld,
            CPlayerMoveType.freeCardFromMeld -> {
                moveViewBelowOtherSiblingView(binding.stockAndDiscardPileView, binding.gameScrollView)
            }

            CPlayerMoveType.createNewMeldTakginCardFromDiscardPile,
            CPlayerMoveType.takeCardFromDiscardPile,
            CPlayerMoveType.takeCardFromStock -> {
                moveViewBelowOtherSiblingView(binding.stockAndDiscardPileView, binding.opponentsHandsView)
            }

            CPlayerMoveType.moveCardInHand,
            CPlayerMoveType.sortSouthHandByColor, CPlayerMoveType.sortSouthHandByValue,
            CPlayerMoveType.moveMeld,
            CPlayerMoveType.hideCompletedPokers,
            CPlayerMoveType.moveCardToHand,
            CPlayerMoveType.discardCardToDiscardPile,
            CPlayerMoveType.takeSmallStockInHand,
            CPlayerMoveType.toggleDiscardPileIsOpened,
            CPlayerMoveType.openDiscardPileIfClosed,
            CPlayerMoveType.closeDiscardPileIfOpened,
            CPlayerMoveType.passTurnToNextPlayer,
            CPlayerMoveType.moveCardInRemotePlayerHand -> {
                restoreViewsDepthAfterAllCardsRendering()
            }

            CPlayerMoveType.assignValueAndColorToJoker -> Unit
            CPlayerMoveType.focusScrollViewOnMeld -> Unit
            CPlayerMoveType.shuffledCardsForNextSmazzataOnline -> Unit
        }
    }

    // UI Restoring after cards hangling //////////////////////////////////////////////////////////
    fun restoreToInitialScaleAndPosition(cardViews: List<CardView>, completion: () -> Unit = {}) {

        var set = AnimatorSet()
        val animators = arrayListOf<Animator>()

        cardViews.forEach { cardToBeMoved ->

            val leftX = cardToBeMoved.panStartingX
            val topY = cardToBeMoved.panStartingY
            if (leftX == null || topY == null) return@forEach

            animators.addAll(
                this.moveCardViewObjectAnimators(cardToBeMoved.cardUID, cardToBeMoved.parent as ViewGroup, leftX, topY,
                    cardToBeMoved.width,
                    cardToBeMoved.height,
                    cardToBeMoved.rotation,
                    1f))
        }

        set.playTogether(animators)
        set.setDuration(150)
        set.addListener(object :
            Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(p0: Animator) {
                completion()
            }

            override fun onAnimationCancel(p0: Animator) = Unit

        })

        set.start()
    }

    /**
     * Detaches the views but keeps them in cardViews, so a later render adds them back through the
     * no-parent branch of moveCardViewToSuperview.
     */
    fun removeCardViews(cards: List<CCard>) {
        cards.forEach {
            val cardView = this.cardView(it)
            if (cardView != null) {
                (cardView.parent as ViewManager).removeView(cardView)
            }
        }
    }

    /**
     * Restores the settings and pile alpha of any pending rebuild shuffle before the renderer is
     * released.
     */
    private fun internalDestroy() {
        endRebuildShuffle()
    }

    companion object {

        private val DEBUG_TAG: String get() { return "GameCardsRenderer" }

        /**
         * The single renderer instance, replaced by setup and cleared by destroy.
         */
        private var renderer: GameCardsRenderer? = null


        val eventualGameCardsRenderer: GameCardsRenderer?
            get() { return renderer }

        /**
         * Builds the renderer from every card of the game and registers it for the two
         * model-update notifications and the discard-pile notification; onReceive tells them apart
         * by action.
         */
        fun setup(binding: FragmentGameBinding, ingame: CGame) {
            renderer = GameCardsRenderer(binding, ingame.allCards)

            NotificationCenter.addObserver(NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererDoNotExecuteCompletionAtVisualRenderingCompletion, renderer)
            NotificationCenter.addObserver(NotificationType.ONMDGameManagerGameModelUpdatedForGameCardsRendererExecuteCompletionAtVisualRenderingCompletion, renderer)
            NotificationCenter.addObserver(NotificationType.ONMDGameForceRenderingOfDiscardPileIfPossible, renderer)
        }

        /**
         * Unregisters the current renderer, ends any pending rebuild shuffle, and drops the
         * reference, after which eventualGameCardsRenderer is null.
         */
        fun destroy() {
            NotificationCenter.removeObserver(renderer)

            eventualGameCardsRenderer?.internalDestroy()
            renderer = null
        }

        fun decorateCard(card: CCard) {
           decorateCard(card.uid)
        }

        /**
         * Does nothing when no renderer exists or the uid has no view.
         */
        fun decorateCard(cardUID: Byte) {
            renderer?.cardViews?.get(cardUID)?.decorate()
        }
    }
}
