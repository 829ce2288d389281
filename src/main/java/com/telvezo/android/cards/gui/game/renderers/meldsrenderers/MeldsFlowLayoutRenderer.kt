/*
 * Lays out melds in a flow: each meld goes to the right of the previous one until it would pass
 * maxX, then a new column starts back at minX below the cards already drawn. Every card is handed
 * to the GameCardsRenderer at its computed center. When the vertical orientation with dynamic
 * height is configured, a first estimating pass decides per row whether a meld would overrun maxY,
 * and the drawing pass then asks MeldsLayoutMetrics for compressed vertical spacing there. The
 * same estimate answers whether any meld on the field can be compressed, and both passes record
 * bottom edges in a column-to-row-to-height map.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import android.graphics.PointF
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsLayoutMetrics
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsRendererLayout
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.showingCompressedMelds

class MeldsFlowLayoutRenderer: MeldsRendererLayout {

    private val meldsVerticalPadding: Float
    private val meldsHorizontalPadding: Float

    /**
     * The orientation check is read once here, so an instance keeps the padding chosen when it was
     * built.
     */
    init {

        if (MeldsLayoutMetrics.verticalMeldOrientationWithDynamicHeight()) {
            meldsVerticalPadding = 4f
        } else {
            meldsVerticalPadding = 7.5f
        }
        meldsHorizontalPadding = 5f
    }

    override fun renderMeldsInArea(
        cardsRenderer: GameCardsRenderer,
        minY: Float,
        maxY: Float,
        minX: Float,
        maxX: Float,
        melds: List<CMeld>
    ) {

        // Stays empty unless the dynamic-height vertical orientation is active, so every lookup
        // then falls back to no compression.
        var columnsWithVerticalCompression: Map<Int, Boolean> = mapOf()

        if (MeldsLayoutMetrics.verticalMeldOrientationWithDynamicHeight()) {
            columnsWithVerticalCompression = columnsNeedingCompressionWhenUsingVerticalLayoutWhenConfiguredAsDynamic (
                minY, maxY, minX, maxX, melds
            ).toMutableMap()
        }

        val areaWidth = maxX - minX

        // Starting one padding left of minX cancels the padding added before every meld, so the
        // first meld sits flush: with minX 0 and padding 5, currentX is -5 and the first card
        // center x is cardWidth/2.
        var currentX = minX - meldsHorizontalPadding

        // all melds start from initial y (minY)
        var columnsHeight: MutableMap<Int, MutableMap<Int, Float>> = mutableMapOf(0 to mutableMapOf(0 to 0f))

        var column = 0
        var row = 0

        for (meld: CMeld in melds) {

            val meldWidth = MeldsLayoutMetrics.meldWidth(meld, areaWidth)

            var newCurrentMaxX = currentX +  meldsHorizontalPadding + meldWidth
            // Wraps when the meld would pass maxX: with maxX 300, widths 100 and padding 5, right
            // edges are 100, 205, then 310, so the third meld starts a new column at row 0.
            if (newCurrentMaxX > maxX) {
                column++
                columnsHeight[column] = mutableMapOf(0 to -1f)
                currentX = minX - meldsHorizontalPadding
                newCurrentMaxX = currentX + meldsHorizontalPadding + meldWidth
                row = 0
            }

            // The precomputed map is keyed by row index within a column, so row is passed where
            // the helper's parameter is named column.
            val shouldRenderMeldVerticallyUsingCompression =
                internalColumnNeedsVerticalCompression(
                    columnsWithVerticalCompression,
                    row
                )

            val horizontalDistance = MeldsLayoutMetrics.horizontalDistanceBetweenMeldCardsCenters(
                meld, areaWidth
            )

            var x = 0f
            var y = 0f

            for ((i, card: CCard) in meld.cards.withIndex()) {

                if (i == 0) {
                    x = currentX + meldsHorizontalPadding + CardViewMetrics.cardWidth / 2f

                    // Later columns start below the previous column: in vertical orientation under
                    // the meld at the same row, otherwise under that column's first meld.
                    val initialY = if (column > 0) {
                        if (MeldsLayoutMetrics.verticalMeldOrientation()) {
                            columnsHeight[column-1]!![row]!!
                        }
                        else
                        {
                            columnsHeight[column-1]!![0]!!
                        }
                    }
                    else
                    {
                        minY
                    }

                    y = initialY + meldsVerticalPadding + CardViewMetrics.cardHeight / 2f
                } else {

                    // Each later card steps down by a per-card distance, compressed when the
                    // estimate flagged this row, and right by the meld's fixed horizontal
                    // distance.
                    val verticalDistance = MeldsLayoutMetrics.verticalDistanceBetweenMeldCardsCenters(
                        meld, card, i, shouldRenderMeldVerticallyUsingCompression
                    )

                    y += verticalDistance
                    x += horizontalDistance
                }

                val cardCenter = PointF(x, y)
                val cardMaxY = cardCenter.y + CardViewMetrics.cardHeight / 2f
                // Overwritten for each card, so it ends as the bottom edge of the meld's last
                // card, which the next column reads as its starting height.
                columnsHeight[column]!![row] = cardMaxY

                cardsRenderer.renderMeldCard(meld,card, cardCenter, CardViewMetrics.cardWidth.toFloat(), CardViewMetrics.cardHeight.toFloat())
            }

            // Moves to this meld's right edge, the base the next meld's padding is added to.
            currentX = newCurrentMaxX

            row++
        }
    }

    private fun internalColumnNeedsVerticalCompression(
        columnsWithVerticalCompression: Map<Int, Boolean>,
        column: Int
    ): Boolean {

        // With compressed melds turned off in settings, no row is compressed even if it overflows.
        if (Settings.showingCompressedMelds == false) {
            return false
        }

        return columnsWithVerticalCompression[column] ?: false
    }

    /**
     * Estimates, without drawing, each meld's bottom edge using the same wrap rule and one uniform
     * card spacing, and maps each row index to whether that bottom passes maxY; rows with the same
     * index in later columns overwrite earlier entries.
     */
    private fun columnsNeedingCompressionWhenUsingVerticalLayoutWhenConfiguredAsDynamic(
        minY: Float,
        maxY: Float,
        minX: Float,
        maxX: Float,
        melds: List<CMeld>
    ): Map<Int, Boolean> {

        val areaWidth = maxX - minX

        var currentX = minX - meldsHorizontalPadding
        var columnsHeight: MutableMap<Int, MutableMap<Int, Float>> = mutableMapOf(0 to mutableMapOf(0 to 0f))

        val result: MutableMap<Int, Boolean> = mutableMapOf()

        val cardHeightHalf = CardViewMetrics.cardHeight / 2.0
        val verticalDistance = MeldsLayoutMetrics.verticalDistanceBetweenMeldCardsCenters()

        var column = 0
        var row = 0

        for (meld: CMeld in melds) {

            val meldWidth = MeldsLayoutMetrics.meldWidth(meld, areaWidth)

            // todo: verificare perche sopra non vale una cosa simile
            currentX +=  meldsHorizontalPadding + meldWidth

            // Unlike the drawing pass, currentX is advanced before the wrap test, then recomputed
            // as the meld's right edge in the new column.
            if (currentX > maxX) {
                column++
                columnsHeight[column] = mutableMapOf(0 to 1f)
                currentX = minX - meldsHorizontalPadding
                currentX += meldsHorizontalPadding + meldWidth
                row = 0
            }

            // Falls back to the previous column's first meld when that column has no entry at this
            // row.
            val initialY =
                if (column > 0) columnsHeight[column-1]!![row] ?: columnsHeight[column-1]!![0]!!
                else minY

            // initialY 0, padding 4, card height 60, 3 cards, distance 20: 0+4+30+40+30 = 104.
            var used = initialY + meldsVerticalPadding + cardHeightHalf
            used += (meld.cards.size - 1).toFloat() * verticalDistance
            used += cardHeightHalf


            // The sum is a Double because the half card height divides by 2.0; it is narrowed to
            // Float for storage.
            columnsHeight[column]!![row] = used.toFloat()

            if (used > maxY) {
                result[row] = true
            } else {
                result[row] = false
            }

            row++
        }

        return result
    }

    /**
     * Runs the estimate whatever orientation is configured and reports whether any row overflows;
     * an empty meld list yields false.
     */
    override fun isThereSomeCompressableMeldOnGameField(
            minY: Float,
            maxY: Float,
            minX: Float,
            maxX: Float,
            melds: List<CMeld>
        ): Boolean {

        val result = columnsNeedingCompressionWhenUsingVerticalLayoutWhenConfiguredAsDynamic (
            minY, maxY, minX, maxX, melds
        )

        return result.values.contains(true)
    }
}
