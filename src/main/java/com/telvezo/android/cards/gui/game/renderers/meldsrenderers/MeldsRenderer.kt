/*
 * Lays out the visible melds inside an area bounded by the table views around it, and tells
 * whether any of those melds would need compressing. renderMeldsMargins turns the edges of the
 * menu button, stock, player labels and team separator into margins in the coordinates of the
 * melds view's parent. With teams the area is split at the separator: the south team's melds go on
 * the left and the other team's on the right. The compression check and renderMelds hand the same
 * areas to a layout built by MeldsRendererLayoutFactory. After rendering, a delayed task grows the
 * melds view so its height covers the lowest card view.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.children
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.utils.convertedPosition
import com.telvezo.android.cards.utils.convertedRectF
import kotlin.math.max

class MeldsRenderer {
    /**
     * verticalPadding keeps melds this many pixels below the north label and above the south
     * label. It is the only constant here that other code can read.
     */
    companion object {
        const val verticalPadding: Float = 20f
        private const val leftPadding: Float = 0f
        private const val rightPadding: Float = 10f
        private const val verticalTeamSepartorPadding: Float = 8f

        /**
         * Returns the center of the box around the card views that show the given cards. It falls
         * back to (0, 0) when no renderer exists or none of the cards has a view.
         */
        fun detectCenterOfCardsViewsOnTheTable(cards: List<CCard>): PointF {
            GameCardsRenderer.eventualGameCardsRenderer?.cardsViewsForCards(cards)?.let { cardsViewsForMeld ->
                if (cardsViewsForMeld.isNotEmpty()) {
                    var retVal: RectF = RectF(0f, 0f, 0f, 0f)
                    cardsViewsForMeld.forEachIndexed { index, cardView ->
                        val currentViewRect: RectF = RectF(
                            cardView.x,
                            cardView.y,
                            cardView.x + cardView.width,
                            cardView.y + cardView.height
                        )
                        // The first view's rect seeds the box and each later view widens it. Views
                        // at (10, 20, 110, 170) and (60, 20, 160, 170) unite to (10, 20, 160,
                        // 170), whose center is (85, 95).
                        if (index == 0) {
                            retVal = currentViewRect
                        } else {
                            retVal.union(currentViewRect)
                        }
                    }

                    return PointF(retVal.centerX(), retVal.centerY())
                }
            }
            return PointF(0f, 0f)
        }
    }

    /**
     * Edges in pixels, in the coordinates of the melds view's parent. centralMarginLeft is the
     * right edge of the south team's area, and centralMarginRight is the left edge of the other
     * team's area.
     */
    data class RenderMeldsMargins(
        val topMargin: Float,
        val leftMargin: Float,
        val bottomMargin: Float,
        val centralMarginLeft: Float,
        val centralMarginRight: Float,
        val rightMargin: Float,
        )

    /**
     * True when the layout reports that any visible meld is compressible in any of the areas
     * renderMelds would use. Only game and cardsRenderer feed the result.
     */
    fun isThereSomeCompressableMeldOnGameField(
        game: CGame,
        cardsRenderer: GameCardsRenderer,
        playerLabelsView: View,
        stockView: View,
        verticalTeamSeparatorView: View,
    ): Boolean {
        val renderMeldsMargins: RenderMeldsMargins = renderMeldsMargins(cardsRenderer)
        val meldsRendererLayout: MeldsRendererLayout =
            MeldsRendererLayoutFactory.buildMeldsRendererLayout()

        /**
         * A top margin below the bottom margin means the labels leave no vertical room, so false
         * is returned without asking the layout.
         */
        if (renderMeldsMargins.topMargin > renderMeldsMargins.bottomMargin) {
            return false
        } else {
            // With teams the south team's area is checked first, and the check stops at the first
            // area that reports a compressible meld.
            if (Settings.hasTeams) {
                if (meldsRendererLayout.isThereSomeCompressableMeldOnGameField(
                        topMargin = renderMeldsMargins.topMargin,
                        bottomMargin = renderMeldsMargins.bottomMargin,
                        leftMargin = renderMeldsMargins.leftMargin,
                        rightMargin = renderMeldsMargins.centralMarginLeft,
                        melds = game.southPlayerTeamMelds().filter { it.visible() }
                    )
                ) {
                    return true
                }

                if (meldsRendererLayout.isThereSomeCompressableMeldOnGameField(
                        topMargin = renderMeldsMargins.topMargin,
                        bottomMargin = renderMeldsMargins.bottomMargin,
                        leftMargin = renderMeldsMargins.centralMarginRight,
                        rightMargin = renderMeldsMargins.rightMargin,
                        melds = game.nonSouthPlayerTeamMelds().filter { it.visible() }
                    )
                ) {
                    return true
                }
            } else {
                if (meldsRendererLayout.isThereSomeCompressableMeldOnGameField(
                        topMargin = renderMeldsMargins.topMargin,
                        bottomMargin = renderMeldsMargins.bottomMargin,
                        leftMargin = renderMeldsMargins.leftMargin,
                        rightMargin = renderMeldsMargins.rightMargin,
                        melds = game.melds.filter { it.visible() }
                    )
                ) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * All rects are converted into the melds view's parent, so margins and card positions share
     * one coordinate space. The cast requires that parent to be a View.
     */
    private fun renderMeldsMargins(gameCardsRenderer: GameCardsRenderer): RenderMeldsMargins {
        val relativeWrapper: View = gameCardsRenderer.binding.meldsView.parent as View

        val convNorthPlayerLabelRect: RectF = convertedRectF(
            viewToBeConverted = gameCardsRenderer.binding.northPlayerLabel,
            viewDestination = relativeWrapper
        )
        val convEdgeRect: RectF = convertedRectF(
            viewToBeConverted = gameCardsRenderer.binding.menuBtn,
            viewDestination = relativeWrapper
        )
        val convSouthPlayerLabelRect: RectF = convertedRectF(
            viewToBeConverted = gameCardsRenderer.binding.southPlayerLabel,
            viewDestination = relativeWrapper
        )
        val convTeamVerticalSeparatorRect: RectF = convertedRectF(
            viewToBeConverted = gameCardsRenderer.binding.verticalTeamSeparator,
            viewDestination = relativeWrapper
        )

        val convStockRect: RectF = convertedRectF(
            viewToBeConverted = gameCardsRenderer.binding.stock,
            viewDestination = relativeWrapper
        )

        // The area starts at the menu button's right edge (leftPadding is 0) and ends 10 px before
        // the stock. The separator keeps 8 px clear on each side: a separator spanning 500 to 504
        // gives centralMarginLeft 492 and centralMarginRight 512.
        val leftMargin: Float = convEdgeRect.right + leftPadding
        val rightMargin: Float = convStockRect.left - rightPadding
        val topMargin: Float = convNorthPlayerLabelRect.bottom + verticalPadding
        val centralMarginLeft: Float =
            convTeamVerticalSeparatorRect.left - verticalTeamSepartorPadding
        val centralMarginRight: Float =
            convTeamVerticalSeparatorRect.right + verticalTeamSepartorPadding
        val bottomMargin: Float = convSouthPlayerLabelRect.top - verticalPadding


        return RenderMeldsMargins(
            topMargin,
            leftMargin,
            bottomMargin,
            centralMarginLeft,
            centralMarginRight,
            rightMargin,
        )
    }

    /**
     * Sets the melds view height from the lowest CardView child, so the content height reaches the
     * meld cards.
     */
    private fun updateContentSize(gameCardsRenderer: GameCardsRenderer) {
        var maxBottom: Float = 0f
        gameCardsRenderer.binding.meldsView.children.filter { it is CardView }.forEach {
            maxBottom = max(it.y + it.height, maxBottom)
        }

        val convPlayerLabelYPos = convertedPosition(
            viewToBeConverted = gameCardsRenderer.binding.southPlayerHandView,
            viewDestination = gameCardsRenderer.binding.meldsView.parent as View
        ).y.toInt()

        // If the lowest card passes the south hand's y, the hand's height is added, so the content
        // reaches past the hand. The height is never below the hand's y. With the hand at 800 and
        // 200 high, a bottom of 900 gives 1100 and a bottom of 600 gives 800.
        maxBottom = max(
            if ((maxBottom > convPlayerLabelYPos)) {
                maxBottom + gameCardsRenderer.binding.southPlayerHandView.height
            } else {
                maxBottom
            },
            convPlayerLabelYPos.toFloat()
        )

        // Layout params are written and a layout is requested only when the height changes.
        if (gameCardsRenderer.binding.meldsView.layoutParams.height != maxBottom.toInt()) {
            gameCardsRenderer.binding.meldsView.layoutParams.height = maxBottom.toInt()
            gameCardsRenderer.binding.meldsView.requestLayout()
        }
    }

    /**
     * Hidden melds keep their card views but turn fully transparent, since renderMelds lays out
     * only visible melds.
     */
    private fun hideHiddenMelds(gameCardsRenderer: GameCardsRenderer, game: CGame) {
        game.melds.filter { !it.visible() }.forEach { meld ->
            gameCardsRenderer.cardViewsForMeld(meld).forEach { cardView ->
                cardView.alpha = 0F
            }
        }
    }

    /**
     * Hiding comes first, then margins and layout are built fresh for each call from the current
     * view positions and settings.
     */
    fun renderMelds(game: CGame, cardsRenderer: GameCardsRenderer) {
        hideHiddenMelds(gameCardsRenderer = cardsRenderer, game = game)
        val renderMeldsMargins: RenderMeldsMargins = renderMeldsMargins(cardsRenderer)

        val meldsRendererLayout: MeldsRendererLayout =
            MeldsRendererLayoutFactory.buildMeldsRendererLayout()

        if (Settings.hasTeams) {
            meldsRendererLayout.renderMeldsInArea(
                cardsRenderer,
                topMargin = renderMeldsMargins.topMargin,
                bottomMargin = renderMeldsMargins.bottomMargin,
                leftMargin = renderMeldsMargins.leftMargin,
                rightMargin = renderMeldsMargins.centralMarginLeft,
                melds = game.southPlayerTeamMelds().filter { it.visible() }
            )

            meldsRendererLayout.renderMeldsInArea(
                cardsRenderer,
                topMargin = renderMeldsMargins.topMargin,
                bottomMargin = renderMeldsMargins.bottomMargin,
                leftMargin = renderMeldsMargins.centralMarginRight,
                rightMargin = renderMeldsMargins.rightMargin,
                melds = game.nonSouthPlayerTeamMelds().filter { it.visible() })

        } else {

            meldsRendererLayout.renderMeldsInArea(
                cardsRenderer,
                topMargin = renderMeldsMargins.topMargin,
                bottomMargin = renderMeldsMargins.bottomMargin,
                leftMargin = renderMeldsMargins.leftMargin,
                rightMargin = renderMeldsMargins.rightMargin,
                melds = game.melds.filter { it.visible() }
            )
        }


        // The resize runs on the main looper 350 ms later rather than inline, so it reads card
        // positions as they stand then. Each renderMelds call schedules its own resize.
        Handler(Looper.getMainLooper())
            .postDelayed({ updateContentSize(cardsRenderer) }, 350)
    }

}
