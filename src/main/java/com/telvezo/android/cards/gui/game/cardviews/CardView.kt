/*
 * Shows one playing card as a layered Android view: a container holding a face-or-rear drawing
 * layer with a border layer on top, both stretched to the container. The drawing layers look the
 * card up in GameManager's current game by UID on every draw, so the view itself keeps only the
 * UID plus its own flip and drag state. The flip animator and InnerCardView.draw share two flags:
 * needsToBeTurned compares the model's covered state with what was last drawn, and the rear stays
 * drawn until the first half of the flip ends. Other helpers place the card's frame in the south
 * hand, melds or drag views of the current renderer, and decorate applies dimming, border redraw
 * and wiggle from the model and settings.
 */
package com.telvezo.android.cards.gui.game.cardviews

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardRearColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gui.game.cardviews.paintcode.CardBorders
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsCuori
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsFiori
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsJokers
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsPicche
import com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsQuadri
import com.telvezo.android.cards.gui.game.gestures.CardViewTouchesProcessor
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.highlightWrongMeldsMode
import com.telvezo.android.cards.utils.convertedPosition
import com.telvezo.android.cards.utils.isChristmasTime
import com.telvezo.android.cards.utils.isEasterTime
import com.telvezo.android.cards.utils.isFirstOfMay
import com.telvezo.android.cards.utils.isHalloweenTime
import com.telvezo.android.cards.utils.isSummerTime
import com.telvezo.android.cards.utils.zero

import java.util.Date

/**
 * cardUID is the key used for allCardsMap, isCovered and isDimmed. The view is built on
 * App.context, so callers create it without passing a context.
 */
class CardView(val cardUID: Byte) : ConstraintLayout(App.context) {

    companion object {
        val DEBUG_TAG: String = CardView::class.java.simpleName

        /**
         * Returns the canvas's current clip bounds as a float rectangle, which the layers then use
         * as the area to draw the card into. The canvas must not be null, because of the !!
         * unwrap.
         */
        fun addRoundRectIfNecessary(cp: Path, cn: Canvas?): RectF {
            val cb = cn!!.getClipBounds()
            return RectF(cb)
        }

        /**
         * Builds one flip animator for each view whose model cover state differs from what it last
         * drew, then plays them all together so the cards turn at the same moment.
         * turnCardIfNecessaryAnimator returns non-null whenever needsToBeTurned is true, which is
         * checked just before. With an empty list, or when no view needs turning, an empty set is
         * started.
         */
        fun turnCardsIfNecessaryAnimated(cardViews: List<CardView>) {
            val animatorSet = AnimatorSet()
            val animatorList: MutableList<Animator> = mutableListOf()
            for (cardView in cardViews) {
                if (cardView.needsToBeTurned()) {
                    val ca = cardView.turnCardIfNecessaryAnimator()!!
                    animatorList.add(ca)
                }
            }
            animatorSet.playTogether(animatorList)
            animatorSet.start()
        }
    }

    /**
     * Layer that draws either the face or the rear. Its id is cardUID itself.
     */
    val innerCardView: InnerCardView

    /**
     * True from the start of flip_begin until the end of it. While it is set, InnerCardView.draw
     * keeps drawing the rear even when the model is already uncovered.
     */
    private var flipBeginInProgress: Boolean = false

    /**
     * Records what the inner layer last drew: true for the rear, false for the face. Only
     * InnerCardView.draw writes it. Because it starts as true, a card whose model is uncovered
     * reports needsToBeTurned before its first draw.
     */
    private var isCardViewCovered: Boolean = true
    /**
     * Set to true only on clones that were actually added to the drag view.
     */
    private var isCloneForDragging: Boolean = false
    /**
     * Position and scale captured when a drag begins. Each value stays null until
     * cloneOnDragViewForDragging fills it, and that method fills only null values, so later clones
     * reuse the first capture until a caller sets these back to null.
     */
    var panStartingX: Float? = null
    var panStartingY: Float? = null
    var panStartingScaleX: Float? = null
    var panStartingScaleY: Float? = null

    /**
     * Touch events go here when it is non-null. Drag clones set it to null, so their touches fall
     * back to the default ConstraintLayout handling.
     */
    private var touchesProcessor: CardViewTouchesProcessor? 
    init {
        touchesProcessor = CardViewTouchesProcessor()
    }

    val borderView: CardBorderView

    init {
        // The container id is cardUID + 1000 and the inner id is cardUID. A Byte ranges from -128
        // to 127, so container ids fall in 872..1127 and inner ids in -128..127, and the two never
        // collide. For example, cardUID 5 gives 1005 and 5.
        id = cardUID + 1000
        innerCardView = InnerCardView()
        innerCardView.id = cardUID.toInt()
        addView(innerCardView)
        // A single params object, MATCH_PARENT and constrained on all four sides to the container
        // id, is given to both children so that each one fills the card.
        val newLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        newLayoutParams.bottomToBottom = id
        newLayoutParams.topToTop = id
        newLayoutParams.leftToLeft = id
        newLayoutParams.rightToRight = id
        innerCardView.layoutParams = newLayoutParams
        // The border is added after the inner layer and then brought to front, so it draws over
        // the face or rear.
        borderView = CardBorderView()
        borderView.layoutParams = newLayoutParams
        addView(borderView)
        borderView.bringToFront()
    }

    /**
     * On-screen area after scaling. For example, 100×150 at scale 0.5 gives 50 × 75 = 3750.
     */
    val eventuallyScaledArea: Float
        get() = width * scaleX * height * scaleY


    /**
     * The rectangle starts at position plus half the size reduction and is scaled size wide and high.
     * Example: width 100, height 150, scale 0.5, position (10, 20) gives left 35, top 57.5, right
     * 85, bottom 132.5.
     */
    fun eventuallyScaledFrameAtPosition(position: PointF): RectF {
        val newWidth = width * scaleX
        val newHeight = height * scaleY
        // The half-reduction offsets assume the view scales about its center, which is the default
        // View pivot.
        val newX = position.x + ((width - newWidth) / 2.0F)
        val newY = position.y + ((height - newHeight) / 2.0F)
        return RectF(newX, newY, newX + newWidth, newY + newHeight)
    }

    /**
     * Frame of the scaled card expressed in the south hand view's coordinates: convertedPosition
     * gives this view's position relative to that view, and the scaled frame is built around it.
     * Returns an empty rectangle at the origin when no renderer, binding or hand view exists.
     */
    val frameInSouthPlayerHandCoordinates: RectF
        get() {
            val southHandView =
                GameCardsRenderer.eventualGameCardsRenderer?.binding?.southPlayerHandView
            if (southHandView == null)
                return RectF(0F, 0F, 0F, 0F)
            val positionInSouthHandView = convertedPosition(this, southHandView)
            return eventuallyScaledFrameAtPosition(positionInSouthHandView)
        }

    /**
     * Adds half the unscaled size to the converted top-left, which matches the center whatever the
     * scale when scaling is about the center. For example, position (10, 20) with size 100×150
     * gives (60, 95). Returns a zeroed point when no hand view is available.
     */
    val centerInSouthHandCoordinates: PointF
        get() {
            val southHandView =
                GameCardsRenderer.eventualGameCardsRenderer?.binding?.southPlayerHandView
            if (southHandView == null)
                return zero(PointF())
            val positionInSouthHandView = convertedPosition(this, southHandView)
            return PointF(positionInSouthHandView.x + (width / 2.0F), positionInSouthHandView.y + (height / 2.0F))
        }

    /**
     * Same computation as frameInSouthPlayerHandCoordinates, but relative to the melds view.
     * Returns an empty rectangle when that view is missing.
     */
    val frameInMeldsCoordinates: RectF
        get() {
            val meldsView = GameCardsRenderer.eventualGameCardsRenderer?.binding?.meldsView
            if (meldsView == null)
                return RectF(0F, 0F, 0F, 0F)
            val positionInMeldsView = convertedPosition(this, meldsView)
            return eventuallyScaledFrameAtPosition(positionInMeldsView)
        }

    /**
     * Same as centerInSouthHandCoordinates, but relative to the melds view. Returns a zeroed point
     * when that view is missing.
     */
    val centerInMeldsCoordinates: PointF
        get() {
            val meldsView = GameCardsRenderer.eventualGameCardsRenderer?.binding?.meldsView
            if (meldsView == null)
                return zero(PointF())
            val positionInMeldsView = convertedPosition(this, meldsView)
            return PointF(positionInMeldsView.x + (width / 2.0F), positionInMeldsView.y + (height / 2.0F))
        }

    /**
     * View.x and View.y include translation and ignore scale, so this is the unscaled top-left in
     * the parent.
     */
    val topLeftLocation: PointF
        get() = PointF(x, y)

    /**
     * Records the pan starting values if missing, then creates a second CardView for the same UID.
     * The clone draws the same card because drawing reads the model by UID. It is disabled, has no
     * touch processor, and is placed in the drag view at the original's position converted into
     * that view's coordinates. If the drag view is unavailable, the clone is returned without a
     * parent and with isCloneForDragging still false.
     */
    fun cloneOnDragViewForDragging(): CardView {
        if (panStartingX == null)
            panStartingX = x
        if (panStartingY == null)
            panStartingY = y
        if (panStartingScaleX == null)
            panStartingScaleX = scaleX
        if (panStartingScaleY == null)
            panStartingScaleY = scaleY
        // The clone's own init creates a touch processor, which is then replaced with null a few
        // lines below.
        val draggingCardView = CardView(cardUID)
        draggingCardView.panStartingX = panStartingX
        draggingCardView.panStartingY = panStartingY
        draggingCardView.panStartingScaleX = panStartingScaleX
        draggingCardView.panStartingScaleY = panStartingScaleY
        draggingCardView.touchesProcessor = null
        draggingCardView.isEnabled = false
        val dragCardsViewBackup = GameCardsRenderer.eventualGameCardsRenderer?.binding?.dragCardsView
        if (dragCardsViewBackup != null) {
            // The clone gets the original's unscaled width and height at scale 1. The original's
            // scale reaches it only through panStartingScaleX and panStartingScaleY.
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            dragCardsViewBackup.addView(draggingCardView, layoutParams)
            draggingCardView.bringToFront()
            val newPosition = convertedPosition(this, dragCardsViewBackup)
            draggingCardView.x = newPosition.x
            draggingCardView.y = newPosition.y
            draggingCardView.isCloneForDragging = true
        }
        return draggingCardView
    }

    /**
     * Delegates the whole gesture to the processor and returns its result as the consumed flag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tp = touchesProcessor
        if (tp != null) {
            return tp.onTouchEvent(event, this)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Null when no game is loaded or the game has no card map. Otherwise it is the map entry for
     * cardUID, which may itself be null.
     */
    private val card: CCard?
        get() {
            val game = GameManager.eventualGame;
            if (game == null) return null
            val cam = game.allCardsMap
            if (cam == null) return null
            return cam[cardUID]
        }

    /**
     * False when no game is loaded. Otherwise the game decides from cardUID.
     */
    private val isModelCovered: Boolean
        get() {
            val game = GameManager.eventualGame;
            if (game == null) return false
            return game.isCovered(cardUID)
        }

    /**
     * True when the model's side differs from the side last drawn. For example, a model that is
     * now covered while the face was last drawn gives true.
     */
    fun needsToBeTurned(): Boolean {
        return isModelCovered != isCardViewCovered
    }

    /**
     * False when no game is loaded.
     */
    private val isDimmed: Boolean
        get() {
            val game = GameManager.eventualGame ?: return false
            return game.isDimmed(cardUID)
        }

    /**
     * Plays the flip on its own; it does nothing when the view already shows the model's side.
     */
    fun turnCardIfNecessaryAnimated() {
        if (needsToBeTurned()) {
            val animatorSet = AnimatorSet()
            val ca = turnCardIfNecessaryAnimator()!!
            animatorSet.play(ca)
            animatorSet.start()
        }
    }

    /**
     * Inflates fresh flip_begin and flip_end animators on every call, targets both at this
     * container, and chains them. Returns null when no turn is needed. The two listeners on flip1
     * both fire: one raises flipBeginInProgress at the start, the other clears it at the end.
     */
    fun turnCardIfNecessaryAnimator(): AnimatorSet? {
        if (needsToBeTurned()) {
            val ctx = App.context
            val flip1: Animator = AnimatorInflater.loadAnimator(ctx, R.animator.flip_begin)
            val flip2: Animator = AnimatorInflater.loadAnimator(ctx, R.animator.flip_end)
            flip1.setTarget(this)
            flip1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    flipBeginInProgress = true
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
            flip1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the flag before invalidating lets the next draw switch to the
                    // model's side at the point where flip_begin ends.
                    flipBeginInProgress = false
                    innerCardView.invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

            })
            flip2.setTarget(this)
            val flipSet = AnimatorSet()
            // flip_end starts only after flip_begin has ended, so the side switch falls between
            // the two halves.
            flipSet.playSequentially(flip1, flip2)
            return flipSet
        } else
            return null
    }

    /**
     * Skips cards whose last draw was the rear, so only face drawings are refreshed.
     */
    fun forceRedrawIfUncovered() {
        if (!isCardViewCovered)
            innerCardView.invalidate()
    }

    /**
     * Uses a view animation loaded from R.anim.wiggle, which runs separately from the property
     * animators used for flipping.
     */
    fun startWiggle() {
        val startWiggle = AnimationUtils.loadAnimation(context, R.anim.wiggle)
        this.startAnimation(startWiggle)
    }

    fun stopWiggle() {
        this.clearAnimation()
    }

    /**
     * Applies the model's current state: alpha 0.7 when dimmed and 1.0 otherwise, a border redraw,
     * and a wiggle. The wiggle is always stopped first and then restarted only when still needed,
     * so it restarts from its beginning on each call and ends once the card is no longer evidence
     * for an error.
     */
    fun decorate() {
        if (isDimmed) {
            this.alpha = 0.7F
        } else {
            this.alpha = 1.0F
        }

        borderView.invalidate()

        val card = this.card
        // The setting value "redborderandwiggle" enables both this wiggle and the red border drawn
        // in CardBorderView.
        var needsToWiggle = (card != null) &&
                (card.isEvidenceForError) &&
                ((Settings.highlightWrongMeldsMode == "wiggle") || (Settings.highlightWrongMeldsMode == "redborderandwiggle"))
        stopWiggle()
        if (needsToWiggle)
            startWiggle()
    }

    /**
     * Border layer. It must be a direct child of a CardView, because parentCardView casts its
     * parent and throws otherwise.
     */
    class CardBorderView : View(
        App.context
    ) {
        private val clipPath = Path()

        /**
         * Passes two flags to CardBorders.drawBorder along with the clip bounds. wrongMeld needs
         * an error-evidence card and a red-border setting; extraBorder marks a card evidenced
         * while a drag is in progress. With no card model, both flags are false but the border is
         * still drawn.
         */
        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val cv = this.parentCardView
            val roundRect = addRoundRectIfNecessary(clipPath, canvas)
            val card = cv.card
            val wrongMeld = (card != null) &&
                    (card.isEvidenceForError) &&
                    ((Settings.highlightWrongMeldsMode == "redborder") || (Settings.highlightWrongMeldsMode == "redborderandwiggle"))
            val card_ = cv.card
            val extraBorder = (card_ != null) && (card_.isEvidencedWhileADragIsInProgress)
            CardBorders.drawBorder(canvas, roundRect, wrongMeld, extraBorder)
        }

        val parentCardView: CardView
            get() = this.parent as CardView
    }

    /**
     * Face-or-rear layer. Like the border, it casts its parent to CardView.
     */
    class InnerCardView : View(
        App.context
    ) {
        private val clipPath = Path()

        private val parentCardView: CardView
            get() = this.parent as CardView

        /**
         * Draws nothing beyond the base View when there is no card model. Otherwise it draws one
         * side and records that side in isCardViewCovered, which is the only way needsToBeTurned
         * learns what is on screen.
         */
        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val cv = this.parentCardView
            val card = cv.card ?: return
            val roundRect = addRoundRectIfNecessary(clipPath, canvas)
            // While the first half of the flip is running the rear is still shown
            if (cv.isModelCovered || (cv.flipBeginInProgress && !cv.isModelCovered)) {
                cv.isCardViewCovered = true
                // Any rear color other than blue draws the red rear.
                if (card.rearColor == CCardRearColor.blue)
                    FrenchCards.drawDorsoBluBitmap(canvas, roundRect)
                else
                    FrenchCards.drawDorsoRossoBitmap(canvas, roundRect)
            } else {
                cv.isCardViewCovered = false
                // The negated flag becomes redElseBlack, so redJoker passes true and draws the red
                // joker, while blackJoker passes false.
                var blackjocker: Boolean
                when (card.color) {
                    CCardColor.clubs -> drawClubs(canvas, card, roundRect)
                    CCardColor.diamonds -> drawDiamonds(canvas, card, roundRect)
                    CCardColor.spades -> drawSpades(canvas, card, roundRect)
                    CCardColor.hearts -> drawHearts(canvas, card, roundRect)
                    CCardColor.redJoker -> {
                        blackjocker = false
                        drawjoker(canvas, card, roundRect, !blackjocker)
                    }
                    CCardColor.blackJoker -> {
                        blackjocker = true
                        drawjoker(canvas, card, roundRect, !blackjocker)
                    }
                    // Nothing is drawn, but the card still counts as uncovered for
                    // needsToBeTurned.
                    CCardColor.notAssigned -> {
                    }
                }
            }
        }

        /**
         * This and the three helpers below turn colorAssignedIfJoker into one flag per suit, at
         * most one of which is true. The flags go to the joker drawings and to every suit's two.
         */
        private fun assignedSemeFiori(card: CCard): Boolean {
            return card.colorAssignedIfJoker == CCardColor.clubs
        }

        private fun assignedSemePicche(card: CCard): Boolean {
            return card.colorAssignedIfJoker == CCardColor.spades
        }

        private fun assignedSemeCuori(card: CCard): Boolean {
            return card.colorAssignedIfJoker == CCardColor.hearts
        }

        private fun assignedSemeQuadri(card: CCard): Boolean {
            return card.colorAssignedIfJoker == CCardColor.diamonds
        }

        /**
         * Reads the seasonal flags from the current date on every draw. isOtherTime is true when
         * none of the five apply, and isMayJester is true on the first of May or at any other
         * time. For example, a date matching no season gives isOtherTime true and isMayJester
         * true, while a Christmas-only date gives both false.
         */
        private fun drawjoker(canvas: Canvas, card: CCard, roundRect: RectF, redElseBlack: Boolean) {
            val isChristmasTimeInt = Date().isChristmasTime()
            val isEasterTimeInt = Date().isEasterTime()
            val isHalloweenTimeInt = Date().isHalloweenTime()
            val isSummerTimeInt = Date().isSummerTime()
            val isFirstOfMay = Date().isFirstOfMay()
            val isOtherTime =
                !isChristmasTimeInt && !isEasterTimeInt && !isHalloweenTimeInt && !isSummerTimeInt && !isFirstOfMay
            val isMayJester = isFirstOfMay || isOtherTime
            if (redElseBlack) {
                FrenchCardsJokers.drawJoker_red(
                    card.UID.toString(),
                    canvas,
                    context,
                    roundRect,
                    card.takenFromSouthPlayerHandDuringCurrentTurn,
                    assignedSemeFiori(card),
                    assignedSemePicche(card),
                    assignedSemeCuori(card),
                    assignedSemeQuadri(card),
                    isOtherTime,
                    isHalloweenTimeInt,
                    isEasterTimeInt,
                    isChristmasTimeInt,
                    isSummerTimeInt,
                    isFirstOfMay,
                    isMayJester
                )
            } else {
                // The black joker receives exactly the same arguments as the red one.
                FrenchCardsJokers.drawJoker_black(
                    card.UID.toString(),
                    canvas,
                    context,
                    roundRect,
                    card.takenFromSouthPlayerHandDuringCurrentTurn,
                    assignedSemeFiori(card),
                    assignedSemePicche(card),
                    assignedSemeCuori(card),
                    assignedSemeQuadri(card),
                    isOtherTime,
                    isHalloweenTimeInt,
                    isEasterTimeInt,
                    isChristmasTimeInt,
                    isSummerTimeInt,
                    isFirstOfMay,
                    isMayJester
                )
            }
        }

        /**
         * Maps the value to the matching hearts drawing and passes whether the card was evidenced
         * during the current player turn. Only two also receives the assigned-suit flags. joker
         * and notAssigned draw nothing.
         */
        private fun drawHearts(canvas: Canvas, card: CCard, roundRect: RectF) {
            when (card.value) {
                CCardValue.ace -> {
                    FrenchCardsCuori.drawCuori_A(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                // This is the one branch that forwards the four assigned-suit flags.
                CCardValue.two -> {
                    FrenchCardsCuori.drawCuori_2(
                        canvas,
                        context,
                        roundRect,
                        card.evidencedDuringCurrentPlayerTurn,
                        assignedSemeFiori(card),
                        assignedSemePicche(card),
                        assignedSemeCuori(card),
                        assignedSemeQuadri(card)
                    )
                }
                CCardValue.three -> {
                    FrenchCardsCuori.drawCuori_3(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.four -> {
                    FrenchCardsCuori.drawCuori_4(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.five -> {
                    FrenchCardsCuori.drawCuori_5(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.six -> {
                    FrenchCardsCuori.drawCuori_6(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.seven -> {
                    FrenchCardsCuori.drawCuori_7(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.eight -> {
                    FrenchCardsCuori.drawCuori_8(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.nine -> {
                    FrenchCardsCuori.drawCuori_9(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.ten -> {
                    FrenchCardsCuori.drawCuori_10(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.jack -> {
                    FrenchCardsCuori.drawCuori_fante(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.queen -> {
                    FrenchCardsCuori.drawCuori_donna(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.king -> {
                    FrenchCardsCuori.drawCuori_re(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.joker -> {
                }
                CCardValue.notAssigned -> {
                }
            }
        }

        /**
         * Same value mapping as drawHearts, using the spades drawings. Only two takes the
         * assigned-suit flags, and joker and notAssigned draw nothing.
         */
        private fun drawSpades(canvas: Canvas, card: CCard, roundRect: RectF) {
            when (card.value) {
                CCardValue.ace -> {
                    FrenchCardsPicche.drawPicche_A(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.two -> {
                    FrenchCardsPicche.drawPicche_2(
                        canvas,
                        context,
                        roundRect,
                        card.evidencedDuringCurrentPlayerTurn,
                        assignedSemeFiori(card),
                        assignedSemePicche(card),
                        assignedSemeCuori(card),
                        assignedSemeQuadri(card)
                    )
                }
                CCardValue.three -> {
                    FrenchCardsPicche.drawPicche_3(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.four -> {
                    FrenchCardsPicche.drawPicche_4(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.five -> {
                    FrenchCardsPicche.drawPicche_5(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.six -> {
                    FrenchCardsPicche.drawPicche_6(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.seven -> {
                    FrenchCardsPicche.drawPicche_7(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.eight -> {
                    FrenchCardsPicche.drawPicche_8(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.nine -> {
                    FrenchCardsPicche.drawPicche_9(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.ten -> {
                    FrenchCardsPicche.drawPicche_10(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.jack -> {
                    FrenchCardsPicche.drawPicche_fante(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.queen -> {
                    FrenchCardsPicche.drawPicche_donna(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.king -> {
                    FrenchCardsPicche.drawPicche_re(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.joker -> {
                }
                CCardValue.notAssigned -> {
                }
            }
        }

        /**
         * Same value mapping as drawHearts, using the clubs drawings. Only two takes the
         * assigned-suit flags, and joker and notAssigned draw nothing.
         */
        private fun drawClubs(canvas: Canvas, card: CCard, roundRect: RectF) {
            when (card.value) {
                CCardValue.ace -> {
                    FrenchCardsFiori.drawFiori_A(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.two -> {
                    FrenchCardsFiori.drawFiori_2(
                        canvas,
                        context,
                        roundRect,
                        card.evidencedDuringCurrentPlayerTurn,
                        assignedSemeFiori(card),
                        assignedSemePicche(card),
                        assignedSemeCuori(card),
                        assignedSemeQuadri(card)
                    )
                }
                CCardValue.three -> {
                    FrenchCardsFiori.drawFiori_3(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.four -> {
                    FrenchCardsFiori.drawFiori_4(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.five -> {
                    FrenchCardsFiori.drawFiori_5(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.six -> {
                    FrenchCardsFiori.drawFiori_6(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.seven -> {
                    FrenchCardsFiori.drawFiori_7(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.eight -> {
                    FrenchCardsFiori.drawFiori_8(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.nine -> {
                    FrenchCardsFiori.drawFiori_9(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.ten -> {
                    FrenchCardsFiori.drawFiori_10(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.jack -> {
                    FrenchCardsFiori.drawFiori_fante(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.queen -> {
                    FrenchCardsFiori.drawFiori_donna(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.king -> {
                    FrenchCardsFiori.drawFiori_re(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.joker -> {
                }
                CCardValue.notAssigned -> {
                }
            }
        }

        /**
         * Same value mapping as drawHearts, using the diamonds drawings. Only two takes the
         * assigned-suit flags, and joker and notAssigned draw nothing.
         */
        private fun drawDiamonds(canvas: Canvas, card: CCard, roundRect: RectF) {
            when (card.value) {
                CCardValue.ace -> {
                    FrenchCardsQuadri.drawQuadri_A(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.two -> {
                    FrenchCardsQuadri.drawQuadri_2(
                        canvas,
                        context,
                        roundRect,
                        card.evidencedDuringCurrentPlayerTurn,
                        assignedSemeFiori(card),
                        assignedSemePicche(card),
                        assignedSemeCuori(card),
                        assignedSemeQuadri(card)
                    )
                }
                CCardValue.three -> {
                    FrenchCardsQuadri.drawQuadri_3(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.four -> {
                    FrenchCardsQuadri.drawQuadri_4(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.five -> {
                    FrenchCardsQuadri.drawQuadri_5(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.six -> {
                    FrenchCardsQuadri.drawQuadri_6(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.seven -> {
                    FrenchCardsQuadri.drawQuadri_7(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.eight -> {
                    FrenchCardsQuadri.drawQuadri_8(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.nine -> {
                    FrenchCardsQuadri.drawQuadri_9(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.ten -> {
                    FrenchCardsQuadri.drawQuadri_10(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.jack -> {
                    FrenchCardsQuadri.drawQuadri_fante(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.queen -> {
                    FrenchCardsQuadri.drawQuadri_donna(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.king -> {
                    FrenchCardsQuadri.drawQuadri_re(
                        canvas, context, roundRect, card.evidencedDuringCurrentPlayerTurn
                    )
                }
                CCardValue.joker -> {
                }
                CCardValue.notAssigned -> {
                }
            }
        }
    }
}
