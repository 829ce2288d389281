/*
 * Gives the spacing between the cards of a meld and the meld's size in pixels, derived from the
 * card view size and the meld settings. Orientation is read from Settings.meldsOrientation on
 * every call, and each spacing method returns 0 when the orientation is not its own. Horizontal
 * spacing starts as a fraction of the card width and drops in 1-pixel steps until the meld fits a
 * given width, and meldWidth reuses that fitted spacing. With compression, vertical spacing gives
 * a step per card that meldHeight sums, so size and spacing use the same numbers.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasMeldsCompressionFeature
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.meldsOrientation
import com.telvezo.android.cards.startupmanager.modules.settings.model.verticalDistanceBetweenCardsComposingMelds

object MeldsLayoutMetrics {
    fun horizontalMeldOrientation(): Boolean {
        return Settings.meldsOrientation == "horizontal"
    }

    fun verticalMeldOrientation(): Boolean {
        return Settings.meldsOrientation == "vertical"
    }

    /**
     * True only when melds are vertical and the compression feature is on; either one alone gives
     * false.
     */
    fun verticalMeldOrientationWithDynamicHeight(): Boolean {
        return verticalMeldOrientation() && Settings.hasMeldsCompressionFeature
    }

    /**
     * With a card height of 170, the step is 170 / 3.4 = 50, so each card sits 50 pixels below the
     * one before it.
     */
    fun smallVerticalDistanceBetweenMeldCardsCenters(): Float {
        val divider: Float = 3.4f
        return CardViewMetrics.cardHeight / divider
    }

    /**
     * The divider comes from settings, so a divider of 4 on a 170-pixel card gives 42.5.
     */
    fun verticalDistanceBetweenMeldCardsCenters(): Float {
        val divider: Float = Settings.verticalDistanceBetweenCardsComposingMelds
        return CardViewMetrics.cardHeight / divider
    }

    /**
     * Parsed as isStrictJoker || (isPinella && ...), because && binds tighter than ||. A pinella
     * counts only when the meld reports no pinella standing in a sequence at its natural place as
     * a two.
     */
    private fun internalIsJokerOrPinella(meld: CMeld, card: CCard): Boolean {
        return card.isStrictJoker
            || card.isPinella
                && meld.pinellaInASequenceAtItsNaturalLocationAsTwo() == null
    }

    /**
     * Returns the step from the previous card's center to this card's center. Without the
     * compression feature every card gets the settings distance. With it, every card gets the
     * small distance unless verticalCompressionNeeded is set.
     */
    fun verticalDistanceBetweenMeldCardsCenters(
        meld: CMeld,
        card: CCard,
        cardIndex: Int,
        verticalCompressionNeeded: Boolean = false
    ): Float {
        if (!verticalMeldOrientation()) {
            return 0f
        }
        if (!Settings.hasMeldsCompressionFeature) {
            return verticalDistanceBetweenMeldCardsCenters()
        } else {
            var retVal: Float = smallVerticalDistanceBetweenMeldCardsCenters()
            // Under compression the first card adds nothing and the second always gets the small
            // step. Later cards get the small step only when they or the card above them count as
            // joker or pinella; any other card gets 1 pixel and nearly covers the card above. Four
            // plain cards of height 170 give steps 0, 50, 1, 1.
            if (verticalCompressionNeeded) {
                if (cardIndex == 0) {
                    retVal = 0f
                } else if (cardIndex == 1) {
                    retVal = smallVerticalDistanceBetweenMeldCardsCenters()
                } else if (internalIsJokerOrPinella(meld, card)) {
                    retVal = smallVerticalDistanceBetweenMeldCardsCenters()
                } else if (internalIsJokerOrPinella(meld, meld.cards[cardIndex - 1])) {
                    retVal = smallVerticalDistanceBetweenMeldCardsCenters()
                } else {
                    retVal = 1f
                }
            }
            return retVal
        }
    }

    fun horizontalDistanceBetweenMeldCardsCenters(
        meld: CMeld,
        maxMeldWidth: Float
    ): Float {
        if (!horizontalMeldOrientation()) {
            return 0f
        }
        var divider: Float
        var retVal: Float
        // With teams, a meld not owned by the south player's team gets a quarter of the card
        // width, and the team's own meld gets width / 2.5. Without teams, manipulation rummy uses
        // width / 1.75 and other games width / 2.5.
        if (Settings.hasTeams) {
            if (!GameManager.game.southPlayerTeam().owns(meld)) {
                retVal = CardViewMetrics.cardWidth / 4f
            } else {
                divider = 2.5f
                retVal = CardViewMetrics.cardWidth / divider
            }
        } else {
            if (Settings.isAManipulationRummyGame) {
                divider = 1.75f
                retVal = CardViewMetrics.cardWidth / divider
            } else {
                divider = 2.5f
                retVal = CardViewMetrics.cardWidth / divider
            }
        }

        // Shrink the spacing until the meld fits the available width
        while (horizontalMeldWidth(meld, retVal) > maxMeldWidth) {
            // Example: card width 100 and a 5-card own-team meld start at 40, giving 100 + 40 * 4
            // = 260; with a maximum of 240 the loop steps down to 35, which gives exactly 240.
            retVal -= 1
        }

        return retVal
    }

    /**
     * One full card plus one spacing for each further card, so a single-card meld is exactly one
     * card wide.
     */
    private fun horizontalMeldWidth(
        meld: CMeld,
        horizontalDistanceBetweenMeldCardsCenters: Float
    ): Float {
        return CardViewMetrics.cardWidth + horizontalDistanceBetweenMeldCardsCenters * (meld.cards.size - 1)
    }

    /**
     * In horizontal layout this runs the fitting loop and gives the fitted width. In any other
     * orientation the meld is one card wide, because its cards stack vertically.
     */
    fun meldWidth(meld: CMeld, maxMeldWidth: Float): Float {
        if (horizontalMeldOrientation()) {
            return CardViewMetrics.cardWidth + (horizontalDistanceBetweenMeldCardsCenters(
                meld,
                maxMeldWidth
            )
                    * (meld.cards.size - 1))
        }
        return CardViewMetrics.cardWidth.toFloat()
    }

    fun meldHeight(
        meld: CMeld,
        verticalCompressionNeeded: Boolean = false
    ): Float {
        var retVal = CardViewMetrics.cardHeight.toFloat()

        // A horizontal meld is one card high.
        if (horizontalMeldOrientation()) {
            retVal = CardViewMetrics.cardHeight.toFloat()

        } else {
            // With compression the per-card steps are summed, and the first card's step is 0: four
            // plain cards of height 170 give 170 + 0 + 50 + 1 + 1 = 222.
            if (verticalCompressionNeeded) {
                meld.cards.forEachIndexed { index, card ->
                    retVal += verticalDistanceBetweenMeldCardsCenters(
                        meld,
                        card,
                        index,
                        verticalCompressionNeeded
                    )

                }
            } else {
                // Without compression every step equals the first card's step, so it is multiplied
                // by size - 1. first() throws on an empty meld, so the meld must have cards here.
                retVal += verticalDistanceBetweenMeldCardsCenters(
                    meld,
                    meld.cards.first(),
                    0,
                    verticalCompressionNeeded
                ) * (meld.cards.size - 1)
            }
        }
        return retVal
    }
}
