/*
 * Lays out and draws the melds of a card table inside a rectangular area, keeping each meld's
 * centre point in GameManager.game.meldsLocations between calls. renderMeldsInArea visits melds
 * from oldest to newest modification time. A meld whose stored centre is (0,0) counts as unplaced
 * and gets a position from the last gesture, from the gap between its time-order neighbours, or
 * from a stepwise free-area search near the current player's side. Each meld is then pushed back
 * inside the area, drawn card by card through GameCardsRenderer, and any overlap with another meld
 * goes to the recursive solved method, which moves the other meld in one of eight directions and
 * checks it again. Overlap tests use frames centred on the stored point, with the meld under test
 * widened by a fixed padding.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import android.graphics.PointF
import android.graphics.RectF
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocationsStack
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.utils.zero
import kotlin.math.max
import kotlin.math.min

/**
 * Every stored location is a meld's centre in the area's coordinates, and the point (0,0) doubles
 * as the marker for a meld not yet placed, so a meld centred exactly on the origin would be
 * treated as unplaced by the checks here.
 */
class MeldsPositionalLayoutRenderer: MeldsRendererLayout {

    /**
     * Result of an overlap between the meld being resolved and another meld, named by its uuid.
     * Each delta is a signed difference of frame centres. For example, with the meld at (100,100)
     * and the other at (160,90), leftCollidingDelta is 60 and bottomCollidingDelta is 10, so
     * leftColliding and bottomColliding are true and the opposite two deltas are negative.
     */
    class MeldCollision(val collidingWithMeld: String,
                        val leftCollidingDelta: Float,
                        val rightCollidingDelta: Float,
                        val topCollidingDelta: Float,
                        val bottomCollidingDelta: Float) {

        /**
         * A side counts only from one unit up, so centres less than one unit apart on an axis set
         * neither flag on that axis; since each delta of a pair is the negation of the other, at
         * most one flag per axis can be true.
         */
        val leftColliding get() = leftCollidingDelta >= 1.0f
        val rightColliding get() = rightCollidingDelta >= 1.0f
        val topColliding get() = topCollidingDelta >= 1.0f
        val bottomColliding get() = bottomCollidingDelta >= 1.0f

    }

    /**
     * Deltas are border minus frame edge, taken from the unpadded meld frame: a positive left or
     * top delta means the meld sticks out past that edge, and a negative right or bottom delta
     * means it sticks out past that one.
     */
    class DestinationRectCollision(val leftCollidingDelta: Float,
                                   val rightCollidingDelta: Float,
                                   val topCollidingDelta: Float,
                                   val bottomCollidingDelta: Float) {

        val leftColliding get() = leftCollidingDelta >= 1.0f
        /**
         * Right and bottom use the opposite sign test, because an overhang past those edges yields
         * a negative difference; for example, right border 500 and frame right 520 give -20.
         */
        val rightColliding get() = rightCollidingDelta <= -1.0f
        val topColliding get() = topCollidingDelta >= 1.0f
        val bottomColliding get() = bottomCollidingDelta <= -1.0f
        /**
         * Overhangs under one unit are ignored here, even though detectCollision still returns an
         * object for them.
         */
        val colliding get() = leftColliding || rightColliding || topColliding || bottomColliding
    }

    /**
     * Records a pair of melds already handled along one chain of solved calls; lookups test both
     * orders, so the order of m0 and m1 carries no meaning.
     */
    private data class AlreadyComparedMelds(val m0: String, val m1: String)

    /**
     * Direction in which the other meld is moved; each name matches the flag that selects it in
     * sortedSolvingPaths, and searchNewLocationForCollidingMeld turns it into a new centre on the
     * far side of the meld being resolved.
     */
    private enum class SolvingCollisionPath {
        left,
        right,
        top,
        bottom,
        topLeft,
        topRight,
        bottomLeft,
        bottomRight
    }

    /**
     * A direction paired with its score, which is one delta, the sum of two deltas for diagonals,
     * or zero when the direction was not indicated.
     */
    private data class SortedSolvingPathsResult(val path: SolvingCollisionPath, val delta: Float)

    companion object {

        /**
         * Picks the starting centre on the current player's side of the area: half a meld plus the
         * padding in from that edge, centred along it. For example, a south player with the area
         * top at 0, height 400, meld height 100 and padding 7.5 gets y = 400 - 50 - 7.5 = 342.5.
         * Only the meld's own size is used; other melds are not consulted.
         */
        private fun midPoint(thiz: MeldsPositionalLayoutRenderer, meld: CMeld, destinationRect: RectF, player: CPlayer): PointF {
            val result = zero(PointF())

            when(player.gameTableLocation) {
                CPlayerGameTablePosition.south -> {
                    result.set(
                        destinationRect.centerX(),
                        destinationRect.top + destinationRect.height() - MeldsLayoutMetrics.meldHeight(meld) / 2.0f - thiz.meldsVerticalPadding
                    )
                }
                CPlayerGameTablePosition.north -> {
                    result.set(
                        destinationRect.centerX(),
                        destinationRect.top + MeldsLayoutMetrics.meldHeight(meld) / 2.0f + thiz.meldsVerticalPadding
                    )
                }
                CPlayerGameTablePosition.west -> {
                    result.set(
                        destinationRect.left + MeldsLayoutMetrics.meldWidth(meld, destinationRect.width()) / 2.0f + thiz.meldsHorizontalPadding,
                        destinationRect.centerY()
                    )
                }
                CPlayerGameTablePosition.east -> {
                    result.set(
                        destinationRect.left + destinationRect.width() - MeldsLayoutMetrics.meldWidth(meld, destinationRect.width()) / 2.0f - thiz.meldsHorizontalPadding,
                        destinationRect.centerY()
                    )
                }
            }

            return result
        }

        /**
         * Walks the given point to the right by searchStep, checking each candidate with
         * areThereCollisions, and returns that same point object as soon as it is free. The point
         * is changed in place, so on a null return it is left just beyond admittedMaxX and the
         * caller's next scan starts from there.
         */
        private fun findFirstFreeLocationForMeldWithMaxAdmittedRightX(thiz: MeldsPositionalLayoutRenderer, meld: CMeld, maxMeldWidth: Float, midPoint: PointF, admittedMaxX: Float, melds: List<CMeld>): PointF? {
            midPoint.x += thiz.searchStep

            while(midPoint.x <= admittedMaxX) {
                if(!thiz.areThereCollisions(meld, midPoint, melds, maxMeldWidth)) {
                    return midPoint
                } else {
                    midPoint.x += thiz.searchStep
                }
            }

            return null
        }

        /**
         * Mirror of the rightward walk, moving left. For example, starting at x 100 with step 5
         * and admittedMinX 40, it tests 95, 90 and so on down to 40, and on failure leaves x at
         * 35.
         */
        private fun findFirstFreeLocationForMeldWithMindAdmitteLeftX(thiz: MeldsPositionalLayoutRenderer, meld: CMeld, maxMeldWidth: Float, midPoint: PointF, admittedMinX: Float, melds: List<CMeld>): PointF? {
            midPoint.x -= thiz.searchStep

            while(midPoint.x >= admittedMinX) {
                if(!thiz.areThereCollisions(meld, midPoint, melds, maxMeldWidth)) {
                    return midPoint
                } else {
                    midPoint.x -= thiz.searchStep
                }
            }

            return null
        }

        /**
         * Same stepping walk along y, downwards in screen coordinates, stopping once y passes
         * admittedMaxY.
         */
        private fun findFirstFreeLocationForMeldWithMaxAdmittedBottomY(thiz: MeldsPositionalLayoutRenderer, meld: CMeld, maxMeldWidth: Float, midPoint: PointF, admittedMaxY: Float, melds: List<CMeld>): PointF? {
            midPoint.y += thiz.searchStep

            while(midPoint.y <= admittedMaxY) {
                if(!thiz.areThereCollisions(meld, midPoint, melds, maxMeldWidth)) {
                    return midPoint
                } else {
                    midPoint.y += thiz.searchStep
                }
            }

            return null
        }

        /**
         * Same stepping walk upwards along y, with the in-place change and null-on-failure rule of
         * the other three.
         */
        private fun findFirstFreeLocationForMeldWithMinAdmittedTopY(thiz: MeldsPositionalLayoutRenderer, meld: CMeld, maxMeldWidth: Float, midPoint: PointF, admittedMinY: Float, melds: List<CMeld>): PointF? {
            midPoint.y -= thiz.searchStep
            while(midPoint.y >= admittedMinY) {
                if(!thiz.areThereCollisions(meld, midPoint, melds, maxMeldWidth)) {
                    return midPoint
                } else {
                    midPoint.y -= thiz.searchStep
                }
            }
            return null
        }

    }

    /**
     * Stride of the fine scans in the find helpers; a smaller value finds tighter spots at the
     * cost of more overlap tests per call.
     */
    private val searchStep = 5.0f
    /**
     * Gap kept around melds and from the area borders; frame adds it on every side when enlarging,
     * so an enlarged frame is 15 units wider and taller than the plain one.
     */
    private val meldsVerticalPadding = 15.0f / 2.0f
    private val meldsHorizontalPadding = 15.0f / 2.0f

    /**
     * The area's width is the largest width any meld may take, and it is passed to every size
     * calculation below. Melds are handled oldest first by last modification time, so older melds
     * get positions before newer ones in the same pass. For each meld the order is place, fit
     * inside the borders, draw, then resolve overlaps; the overlap step moves and redraws the
     * other melds involved.
     */
    override fun renderMeldsInArea(cardsRenderer: GameCardsRenderer, top: Float, maxY: Float, left: Float, maxX: Float, melds: List<CMeld>) {

        val meldsGameFieldArea = RectF(left, top, maxX, maxY)

        val maxMeldWidth = meldsGameFieldArea.width()

        val sortedMelds = melds.sortedWith { lmeld, rmeld ->
            val ltime = lmeld.getLastModificationTime().time
            val rtime = rmeld.getLastModificationTime().time
            ltime.compareTo(rtime)
        }

        sortedMelds.forEach { meld ->
            val location = GameManager.game.meldsLocations.location(meld.uuid)
            if(location.x == 0.0f && location.y == 0.0f) {
                // this meld haven't location yet. So, we need to search a free position to allocate it

                val newMeldLocation = detectNewMeldLocation(meld, maxMeldWidth, meldsGameFieldArea, sortedMelds)
                // The chosen point is stored before the border check, which reads it back from the
                // shared store rather than from newMeldLocation.
                GameManager.game.meldsLocations.setLocation(newMeldLocation, meld.uuid)
            }

            // if there is some collision with game field's borders, resolve it
            resolveEventuaBorderCollisions(meld, maxMeldWidth, meldsGameFieldArea)

            // render meld
            render(cardsRenderer, meld, GameManager.game.meldsLocations.location(meld.uuid), maxMeldWidth)

            // if there is any more collision with others melds, resolve it
            resolveEventuaCollisions(meld, melds, maxMeldWidth, meldsGameFieldArea, cardsRenderer)
        }

    }

    /**
     * Draws the cards from the given centre. The first card is shifted to the start of the meld
     * only along the axes the meld is laid out on; for example, with horizontal layout, centre x
     * 200, meld width 180 and card width 60, it sits at 200 - 90 + 30 = 140. Each later card adds
     * the metric's horizontal spacing and a per-card vertical spacing to the previous card's
     * position.
     */
    private fun render(cardsRenderer: GameCardsRenderer, meld: CMeld, midPoint: PointF, maxMeldWidth: Float) {
        // finally draw the meld


                val distBetweenCardsOriginsOnX = MeldsLayoutMetrics.horizontalDistanceBetweenMeldCardsCenters(meld, maxMeldWidth)

                var cardX = 0.0f
                var cardY = 0.0f
                meld.cards.forEachIndexed { i, card ->
                    if (i == 0) {
                        cardX =
                            if (MeldsLayoutMetrics.horizontalMeldOrientation()) midPoint.x - MeldsLayoutMetrics.meldWidth(
                                meld,
                                maxMeldWidth
                            ) / 2.0f + CardViewMetrics.cardWidth / 2.0f
                            else midPoint.x
                        cardY =
                            if (MeldsLayoutMetrics.verticalMeldOrientation()) midPoint.y - MeldsLayoutMetrics.meldHeight(
                                meld
                            ) / 2.0f + CardViewMetrics.cardHeight / 2.0f
                            else midPoint.y
                    } else {
                        // Spacing is cumulative, so a change in one card's vertical distance
                        // shifts every card after it.
                        cardX += distBetweenCardsOriginsOnX
                        cardY += MeldsLayoutMetrics.verticalDistanceBetweenMeldCardsCenters(meld, card, i)
                    }
                    // The point passed is the card's own centre, derived from the meld centre
                    // above.
                    cardsRenderer.renderMeldCard(meld, card, PointF(cardX, cardY), CardViewMetrics.cardWidth.toFloat(), CardViewMetrics.cardHeight.toFloat())
                }
    }

    /**
     * Chooses a centre for an unplaced meld in a fixed order. First comes the last gesture point,
     * when the current player is a human south player and that point is non-zero. Next, for a meld
     * with neighbours on both sides in the time-ordered list, comes a point derived from those
     * neighbours. Otherwise the free-area search runs. Without a game or a current player it falls
     * back to the area's top-left corner, which the border step in renderMeldsInArea then pushes
     * inward.
     */
    private fun detectNewMeldLocation(meld: CMeld, maxMeldWidth: Float, destinationRect: RectF, melds: List<CMeld>): PointF {
        val game = GameManager.eventualGame
        val currentPlayer = game?.eventualCurrentPlayer

        game?.let {
            currentPlayer?.let {
                // The gesture point is returned as the meld's centre with no overlap test;
                // overlaps are handled later by resolveEventuaCollisions.
                if (currentPlayer.isSouthPlayer() && currentPlayer.isHuman() && !game.meldsLocations.lastGestureLocationInGameViewControllerCoordinates().equals(0.0f, 0.0f)) {
                    // a gesture just occurred so, we have his location.
                    return game.meldsLocations.lastGestureLocationInGameViewControllerCoordinates()
                } else {
                    // try to open a new meld by inserting it between two already present melds
                    val index = melds.indexOf(meld)
                    // The oldest and newest melds have only one neighbour, so they go straight to
                    // the free-area search; a list holding a single meld takes this branch too.
                    if (index == 0 || index == melds.size - 1) {
                        // doesn't exist a meld on his left or his right. Search for a free location in world's space
                        return searchForLocationOfAFreeAreaToPlace(meld, maxMeldWidth, destinationRect, currentPlayer, melds)
                    } else {
                        // there is a meld on his left...
                        val meldOnLeft = melds[index - 1]
                        // ...and a meld on his right
                        val meldOnRight = melds[index + 1]
                        val meldOnLeftLocation = GameManager.game.meldsLocations.location(meldOnLeft.uuid)
                        val meldOnRightLocation = GameManager.game.meldsLocations.location(meldOnRight.uuid)
                        if (meldOnLeftLocation.equals(0.0f, 0.0f) || meldOnRightLocation.equals(0.0f, 0.0f)) {
                            // cannot try to open a new meld by inserting it between two already present melds.
                            // Search a place in game field's space
                            return searchForLocationOfAFreeAreaToPlace(meld, maxMeldWidth, destinationRect, currentPlayer, melds)
                        } else {
                            // try to open a new meld by inserting it between two already present melds
                            val left = min(meldOnLeftLocation.x, meldOnRightLocation.x)
                            val right = max(meldOnLeftLocation.x, meldOnRightLocation.x)
                            val top = min(meldOnLeftLocation.y, meldOnRightLocation.y)
                            val bottom = max(meldOnLeftLocation.y, meldOnRightLocation.y)
                            val between = RectF(left, top, right, bottom)

                            // The result is the top-left corner of the box spanned by the two
                            // neighbours' centres, not its middle; for example, neighbours at
                            // (100,300) and (250,200) give (100,200). No overlap test is made
                            // here, and any overlap is left to the collision step.
                            return PointF(between.left, between.top)
                        }
                    }
                }
            } ?: run {
                // TODO: call a function to search for an area of game field's space to allocate this new meld!!
                return PointF(destinationRect.left, destinationRect.top)
            }
        } ?: run {
            return PointF(destinationRect.left, destinationRect.top)
        }
    }

    /**
     * Always answers false, so this layout never reports melds as compressible, whatever the area
     * or melds.
     */
    override fun isThereSomeCompressableMeldOnGameField(top: Float, maxY: Float, left: Float, maxX: Float, melds: List<CMeld>): Boolean {
        return false
    }

    /**
     * Shifts a meld's stored centre back inside the area when its unpadded frame sticks out by one
     * unit or more, adding the padding on the inner side. For example, area left 0 and frame left
     * -20 give x += 20 + 7.5. Left wins over right and top over bottom, so a meld larger than the
     * area is pushed only from the left or top.
     */
    private fun resolveEventuaBorderCollisions(meld: CMeld, maxMeldWidth: Float, destinationRect: RectF) {
        val meldDestinationRectCollision = detectCollision(meld, destinationRect, maxMeldWidth)
        if (meldDestinationRectCollision != null) {
            if (meldDestinationRectCollision.colliding) {
                // restore meld's location so it no longer collide with border of game field's space
                val location = GameManager.game.meldsLocations.location(meld.uuid)
                if (meldDestinationRectCollision.leftColliding) {
                    location.x += meldDestinationRectCollision.leftCollidingDelta + meldsHorizontalPadding
                } else if (meldDestinationRectCollision.rightColliding) {
                    location.x += meldDestinationRectCollision.rightCollidingDelta - meldsHorizontalPadding
                }


                if (meldDestinationRectCollision.topColliding) {
                    location.y += meldDestinationRectCollision.topCollidingDelta + meldsVerticalPadding
                } else if (meldDestinationRectCollision.bottomColliding) {
                    location.y += meldDestinationRectCollision.bottomCollidingDelta - meldsHorizontalPadding
                }

                // The location is written back explicitly, so the change is stored whether or not
                // location() hands out the stored object itself.
                GameManager.game.meldsLocations.setLocation(location, meld.uuid)
            }
        }
    }

    /**
     * Resolves each overlap found for this meld at the start. The list is not recomputed, so later
     * entries keep the deltas measured before earlier entries moved anything. The stack is pushed
     * before any move and popped on the first collision that cannot be solved, which also skips
     * the remaining ones; reset is called only when all of them succeed.
     */
    private fun resolveEventuaCollisions(meld: CMeld, melds: List<CMeld>, maxMeldWidth: Float, destinationRect: RectF, cardsRenderer: GameCardsRenderer) {
        // between all the melds detects collisions
        val collisions = detectCollisions(meld, melds, maxMeldWidth)
        if(collisions.size > 0) {
            val stack = CMeldsLocationsStack()
            stack.push()

            collisions.forEach {
                if(!solved(it, meld, maxMeldWidth, melds, destinationRect, cardsRenderer)) {
                    stack.pop()
                    return
                }
            }

            stack.reset()
        }
    }

    /**
     * The meld itself is part of the iteration; detectCollision returns null for it, as it does
     * for unplaced melds and for melds that do not overlap.
     */
    private fun detectCollisions(meld: CMeld, melds: List<CMeld>, maxMeldWidth: Float): List<MeldCollision> {
        val result = ArrayList<MeldCollision>()
        melds.forEach {
            val collision = detectCollision(meld, it, maxMeldWidth)
            collision?.let { result.add(it) }
        }
        return result
    }

    /**
     * Only the meld being resolved is enlarged by the padding, so two melds count as overlapping
     * when the gap between them is less than one padding, not only when their cards touch. The
     * deltas come from the frame centres, as described on MeldCollision.
     */
    private fun detectCollision(meld: CMeld, otherMeld: CMeld, maxMeldWidth: Float): MeldCollision? {
        // can't collide with himself, refer to the same meld !!
        if(meld.uuid == otherMeld.uuid) return null


        // when detecting a collision, please take into account also the "padding" border around melds on game's space
        val meldFrame = frame(meld,  GameManager.game.meldsLocations.location(meld.uuid), maxMeldWidth, true)
        val otherMeldLocation = GameManager.game.meldsLocations.location(otherMeld.uuid)
        if(otherMeldLocation.equals(0.0f, 0.0f)) return null  // there is no meld placed as yet
        val otherMeldFrame = frame(otherMeld, otherMeldLocation, maxMeldWidth)

        return if(RectF.intersects(meldFrame, otherMeldFrame)) {
            MeldCollision(otherMeld.uuid, otherMeldFrame.centerX() - meldFrame.centerX(), meldFrame.centerX() - otherMeldFrame.centerX(), otherMeldFrame.centerY() - meldFrame.centerY(), meldFrame.centerY() - otherMeldFrame.centerY())
        } else {
            null
        }
    }

    /**
     * Tests the meld at its stored centre with its unpadded frame; any frame not fully inside,
     * even by a fraction of a unit, yields a non-null result whose colliding flag decides whether
     * anything moves.
     */
    private fun detectCollision(meld: CMeld, destinationRect: RectF, maxMeldWidth: Float): DestinationRectCollision? {
        val meldFrame = frame(meld, GameManager.game.meldsLocations.location(meld.uuid), maxMeldWidth)
        return if(!destinationRect.contains(meldFrame)) {
            DestinationRectCollision(destinationRect.left - meldFrame.left, destinationRect.right - meldFrame.right, destinationRect.top - meldFrame.top, destinationRect.bottom - meldFrame.bottom)
        } else {
            null
        }
    }

    /**
     * Tests a candidate centre that has not been stored against the stored positions of all other
     * placed melds. It returns at the first overlap, so the answer is only yes or no and does not
     * say which meld blocks. The same padding rule as in detectCollision applies.
     */
    private fun areThereCollisions( meld: CMeld, meldLocation: PointF, melds: List<CMeld>, maxMeldWidth: Float): Boolean {
        // when detecting a collision, please take into account also the "padding" border around melds on game's space
        val meldFrame = frame(meld, meldLocation, maxMeldWidth, true)

        // we need to compute collisions with all the "others" melds (other ones means: not the meld represented by the paramater "meld")
        melds.filter { it.uuid != meld.uuid }.forEach {
            val otherMeldLocation = GameManager.game.meldsLocations.location(it.uuid)
            if(!otherMeldLocation.equals(0.0f, 0.0f)) {
                if(RectF.intersects(meldFrame, frame(it, otherMeldLocation, maxMeldWidth))) {
                    return true
                }
            }
        }

        // on each "other" meld on the game's space, there is not a collision
        return false
    }

    /**
     * Moves the meld named in the collision rather than the meld passed in, and returns true when
     * that meld ends up clear; nested calls may in turn move others, including melds moved earlier
     * in the chain. Each nested call gets copies of the pairs compared so far and of the
     * directions used on the way down, so sibling calls do not share findings. A direction used
     * higher in the chain is excluded below it, so a chain has at most nine nested calls before
     * the deepest one has no direction left and fails.
     */
    private fun solved(collision: MeldCollision,
                       meld: CMeld,
                       maxMeldWidth: Float,
                       allMelds: List<CMeld>,
                       destinationRect: RectF,
                       cardsRenderer: GameCardsRenderer,
                       alreadySolvedCollisions: List<AlreadyComparedMelds>? = null,
                       alreadyUsedSolvingPaths: List<SolvingCollisionPath>? = null): Boolean {

        // Returns false when the game, the other meld or the location store is unavailable, which
        // resolveEventuaCollisions treats like any unsolvable overlap.
        val game = GameManager.eventualGame ?: return false
        val collidingWithMeld = game.meldByUUID(collision.collidingWithMeld) ?: return false
        GameManager.eventualGame?.meldsLocations ?: return false

        var newAlreadySolvedCollision = ArrayList<AlreadyComparedMelds>().apply {
            addAll(alreadySolvedCollisions ?: emptyList())
        }

        // Meeting a pair again means the chain has come back to two melds it already tried to
        // separate, so the other meld goes to the free-area search instead. A (0,0) result from
        // that search means no free spot, and with no current player the search is skipped; either
        // way the call fails.
        newAlreadySolvedCollision.forEach {
            if((it.m0 == meld.uuid && it.m1 == collision.collidingWithMeld) || (it.m1 == meld.uuid && it.m0 == collision.collidingWithMeld))  {
                // these two melds were already compared: try to move the colliding meld to a free area
                val player = GameManager.eventualGame?.eventualCurrentPlayer
                if(player != null) {
                    val location = searchForLocationOfAFreeAreaToPlace(collidingWithMeld, maxMeldWidth, destinationRect, player, allMelds)
                    if(!location.equals(zero(PointF()))) {
                        GameManager.game.meldsLocations.setLocation(location, collidingWithMeld.uuid)
                        render(cardsRenderer, collidingWithMeld, location, maxMeldWidth)
                        return true
                    }
                }
                // we cannot solve the collision
                return false
            }
        }
        // The pair is added only to this call's copy, so the calls nested below see it and the
        // caller does not.
        newAlreadySolvedCollision.add(AlreadyComparedMelds(meld.uuid, collision.collidingWithMeld))

        // Only the first direction whose target stays inside the area is used: once a location is
        // stored, the call returns true or false and never tries the next direction. Both frames
        // are taken once here, from the positions before any move, and both are enlarged.
        val path = sortedSolvingPaths(collision, alreadyUsedSolvingPaths)
                            val meldFrame = frame(meld, GameManager.game.meldsLocations.location(meld.uuid), maxMeldWidth, true)
                                val collidingWithMeldFrame = frame(collidingWithMeld, GameManager.game.meldsLocations.location(collidingWithMeld.uuid), maxMeldWidth, true)
                                path.forEach { result ->
                                    val newCollidingMeldLocation = searchNewLocationForCollidingMeld(meldFrame, collidingWithMeldFrame, result.path, destinationRect)
                                    newCollidingMeldLocation?.let {
                                        // apply the new location to the colliding meld
                                        GameManager.game.meldsLocations.setLocation(newCollidingMeldLocation, collidingWithMeld.uuid)
                                        // compute collisions for the colliding meld...
                                        var opt: MeldCollision? = null

                                        val finalPath = ArrayList<SolvingCollisionPath>().apply {
                                            addAll(if (alreadyUsedSolvingPaths == null) emptyList() else alreadyUsedSolvingPaths!!)
                                            add(result.path)
                                        }

                                        // Keeps solving the moved meld's first remaining overlap
                                        // until none is left; each nested success moves the meld
                                        // it was asked about, after which the overlaps are
                                        // measured again from scratch.
                                        do {
                                            opt = detectCollisions(collidingWithMeld, allMelds, maxMeldWidth).firstOrNull()
                                            opt?.let {
                                                if(!solved(it, collidingWithMeld, maxMeldWidth, allMelds, destinationRect, cardsRenderer, newAlreadySolvedCollision, finalPath)) {
                                                    return false // recursive caller must restore meld locations
                                                }
                                            }
                                        } while(opt != null)

                                        // The moved meld is drawn again at its final stored
                                        // position, since renderMeldsInArea either drew it earlier
                                        // at its old position or has not reached it yet.
                                        render(cardsRenderer, collidingWithMeld, GameManager.game.meldsLocations.location(collidingWithMeld.uuid), maxMeldWidth)

                                        return true
                                    }
                                }

        // cannot be solved
        return false
    }

    /**
     * Ranks directions for moving the other meld. First come directions matching its colliding
     * flags, by increasing delta, then diagonals built from two flags, by the sum of both deltas,
     * then every remaining direction with a zero score; directions in the used list are removed
     * from both maps. For example, left 60 and bottom 10 give bottom (10), left (60), bottomLeft
     * (70), then the zero-scored rest.
     */
    private fun sortedSolvingPaths(collision: MeldCollision, alreadyUsedSolvingPaths: List<SolvingCollisionPath>? = null): List<SortedSolvingPathsResult> {
        val allSolvingPaths = listOf(
            SolvingCollisionPath.left,
            SolvingCollisionPath.right,
            SolvingCollisionPath.top,
            SolvingCollisionPath.bottom,
            SolvingCollisionPath.topLeft,
            SolvingCollisionPath.topRight,
            SolvingCollisionPath.bottomLeft,
            SolvingCollisionPath.bottomRight
        )

        val solvingPathsMap = LinkedHashMap<SolvingCollisionPath, Float>()
        val extraDiagonalSolvingPathsMap = LinkedHashMap<SolvingCollisionPath, Float>()


        if(collision.bottomColliding) {
            solvingPathsMap[SolvingCollisionPath.bottom] = collision.bottomCollidingDelta
            if (collision.leftColliding) {
                extraDiagonalSolvingPathsMap[SolvingCollisionPath.bottomLeft] = collision.leftCollidingDelta + collision.bottomCollidingDelta
            }
            if (collision.rightColliding) {
                extraDiagonalSolvingPathsMap[SolvingCollisionPath.bottomRight] = collision.rightCollidingDelta + collision.bottomCollidingDelta
            }
        }
        if(collision.topColliding) {
            solvingPathsMap[SolvingCollisionPath.top] = collision.topCollidingDelta
            if (collision.leftColliding) {
                extraDiagonalSolvingPathsMap[SolvingCollisionPath.topLeft] =
                    collision.leftCollidingDelta + collision.topCollidingDelta
            }
            if (collision.rightColliding) {
                extraDiagonalSolvingPathsMap[SolvingCollisionPath.topRight] =
                    collision.rightCollidingDelta + collision.topCollidingDelta
            }
        }
        if(collision.leftColliding) {
            solvingPathsMap[SolvingCollisionPath.left] = collision.leftCollidingDelta
        }
        if(collision.rightColliding) {
            solvingPathsMap[SolvingCollisionPath.right] = collision.rightCollidingDelta
        }

        // Both maps end up holding all eight directions, so the list has two entries for every
        // unused direction, one from each map, and a direction scored in one map also appears
        // among the zero entries of the other. Zero-scored entries keep the maps' insertion order,
        // because sortedBy is stable.
        allSolvingPaths.forEach {
            if(solvingPathsMap[it] == null) solvingPathsMap[it] = 0.0f
            if(extraDiagonalSolvingPathsMap[it] == null) extraDiagonalSolvingPathsMap[it] = 0.0f

        }


        alreadyUsedSolvingPaths?.forEach {
            solvingPathsMap.remove(it)
            extraDiagonalSolvingPathsMap.remove(it)
        }

        val sortedSolvingPaths = solvingPathsMap.map { SortedSolvingPathsResult(it.key, it.value) }.sortedBy { it.delta }

        val sortedExtraSolvingPaths = extraDiagonalSolvingPathsMap.map { SortedSolvingPathsResult(it.key, it.value) }.sortedBy { it.delta }

        // colliding paths first, then the not colliding ones
        val list = ArrayList<SortedSolvingPathsResult>().apply {
            // Scores are never negative, because a delta is stored only when its flag is set and a
            // flag needs a delta of at least one, so these filters together keep every entry.
            addAll(sortedSolvingPaths.filter { it.delta > 0.0f })
            addAll(sortedExtraSolvingPaths.filter { it.delta > 0.0f })
            addAll(sortedSolvingPaths.filter { it.delta == 0.0f })
            addAll(sortedExtraSolvingPaths.filter { it.delta == 0.0f })
        }

        return list
    }

    /**
     * Places the other meld's centre so that its enlarged frame starts one padding beyond the
     * enlarged frame of the meld being resolved, on the side the path selects, and keeps its
     * current coordinate on any axis the path does not name. With screen y growing downwards, top
     * places it below and bottom above. For example, meld frame right 200, padding 7.5 and other
     * frame width 115 give x = 200 + 7.5 + 57.5 = 265 for left.
     */
    private fun searchNewLocationForCollidingMeld(meldFrame: RectF, collidingMeldFrame: RectF, solvingPath: SolvingCollisionPath, destinationRect: RectF): PointF? {
        val result = PointF(collidingMeldFrame.centerX(), collidingMeldFrame.centerY())
        when(solvingPath) {
            SolvingCollisionPath.left -> {
                // move colliding meld to his left
                result.x = meldFrame.right + meldsHorizontalPadding + collidingMeldFrame.width() / 2.0f
            }
            SolvingCollisionPath.right -> {
                // move colliding meld to his right
                result.x = meldFrame.left - meldsHorizontalPadding - collidingMeldFrame.width() / 2.0f
            }
            SolvingCollisionPath.top -> {
                // move colliding meld to his top
                result.y = meldFrame.bottom + meldsVerticalPadding + collidingMeldFrame.height() / 2.0f
            }
            SolvingCollisionPath.bottom -> {
                // move colliding meld to his bottom
                result.y = meldFrame.top - meldsVerticalPadding - collidingMeldFrame.height() / 2.0f
            }
            SolvingCollisionPath.topLeft -> {
                result.x = meldFrame.right + meldsHorizontalPadding + collidingMeldFrame.width() / 2.0f
                result.y = meldFrame.bottom + meldsVerticalPadding + collidingMeldFrame.height() / 2.0f
            }
            SolvingCollisionPath.topRight -> {
                result.x = meldFrame.left - meldsHorizontalPadding - collidingMeldFrame.width() / 2.0f
                result.y = meldFrame.bottom + meldsVerticalPadding + collidingMeldFrame.height() / 2.0f
            }
            SolvingCollisionPath.bottomLeft -> {
                result.x = meldFrame.right + meldsHorizontalPadding + collidingMeldFrame.width() / 2.0f
                result.y = meldFrame.top - meldsVerticalPadding - collidingMeldFrame.height() / 2.0f
            }
            SolvingCollisionPath.bottomRight -> {
                result.x = meldFrame.left - meldsHorizontalPadding - collidingMeldFrame.width() / 2.0f
                result.y = meldFrame.top - meldsVerticalPadding - collidingMeldFrame.height() / 2.0f
            }
        }

        // check for border collision
        val collidingMeldCandidateNewFrame = RectF(result.x - collidingMeldFrame.width() / 2.0f, result.y - collidingMeldFrame.height() / 2.0f, result.x + collidingMeldFrame.width() / 2.0f, result.y + collidingMeldFrame.height() / 2.0f)
        // The candidate is checked at its enlarged size, so it must keep a padding's distance from
        // every border; other melds are not checked here but in the loop in solved that follows.
        if(destinationRect.contains(collidingMeldCandidateNewFrame)) {
            // colliding meld's new position is valid
            return result
        } else {
            return null
        }
    }

    /**
     * Builds a rectangle of the meld's metric size centred on the location; enlarging grows each
     * side by the padding. For example, centre (100,50), width 80 and height 40 give
     * (60,30,140,70), or (52.5,22.5,147.5,77.5) enlarged.
     */
    private fun frame(meld: CMeld, location: PointF, maxMeldWidth: Float, enlarge: Boolean = false): RectF {
            val width = MeldsLayoutMetrics.meldWidth(meld, maxMeldWidth)
            val height = MeldsLayoutMetrics.meldHeight(meld)
            val left = location.x - width / 2.0f // location determines the center of the frame
            val top = location.y - height / 2.0f // location determines the center of the frame

        return RectF(left, top, left + width, top + height).apply {
            if(enlarge) inset(-meldsHorizontalPadding, -meldsVerticalPadding)
        }
    }

    /**
     * Looks for a free centre starting at midPoint, then sweeps lines of candidates moving away
     * from the player's edge. A south player searches rows moving up by one meld height and a
     * north player rows moving down; an east player searches columns moving left by one meld width
     * and a west player columns moving right. Each line is scanned in steps of searchStep, left
     * then right for rows, up then down for columns. It returns (0,0) when no line has room, which
     * solved checks for.
     */
    private fun searchForLocationOfAFreeAreaToPlace(meld: CMeld, maxMeldWidth: Float, destinationRect: RectF, player: CPlayer, allMelds: List<CMeld>): PointF {
        // search a free place on world space in which arrange this meld
        val admittedMidPoint = midPoint(this, meld, destinationRect, player)
        if(!this.areThereCollisions(meld, admittedMidPoint, allMelds, maxMeldWidth)) {
            return admittedMidPoint
        } else {
            // move away from the mid point, step by step, until a location without collisions is found
            val mainSearchStep = PointF(midPoint(this, meld, destinationRect, player))

            val meldWidth = MeldsLayoutMetrics.meldWidth(meld, maxMeldWidth)
            val meldHeight = MeldsLayoutMetrics.meldHeight(meld)

            // These bounds keep the whole unpadded frame inside the area. For example, top 0,
            // height 400 and meld height 100 give 50 and 350, so a south player starting at y
            // 342.5 tries rows at 342.5, 242.5 and 142.5 and stops before 42.5.
            val minNorthLocation = destinationRect.top + meldHeight / 2.0f
            val maxSouthLocation = destinationRect.top + destinationRect.height() - meldHeight / 2.0f
            val minWestLocation = destinationRect.left + meldWidth / 2.0f
            val maxEastLocation = destinationRect.left + destinationRect.width() - meldWidth / 2.0f

            when(player.gameTableLocation) {
                CPlayerGameTablePosition.south -> { // meld displaces on north (or east, or west)
                    while(mainSearchStep.y >= minNorthLocation) {
                        // The scans share mainSearchStep and change it in place. The rightward
                        // scan therefore starts where the leftward one gave up, just past the west
                        // bound, and covers the whole row, and the next row begins at the east
                        // end; a found point is that same object.
                        val leftForward = findFirstFreeLocationForMeldWithMindAdmitteLeftX(this, meld, maxMeldWidth, mainSearchStep, minWestLocation, allMelds)
                        leftForward?.let { return leftForward }

                        val rightForward = findFirstFreeLocationForMeldWithMaxAdmittedRightX(this, meld, maxMeldWidth, mainSearchStep, maxEastLocation, allMelds)
                        rightForward?.let { return rightForward }

                        mainSearchStep.y -= meldHeight
                    }
                }
                CPlayerGameTablePosition.north -> { // meld displaces on south (or west, or east)
                    while(mainSearchStep.y <= maxSouthLocation) {
                        val leftForward = findFirstFreeLocationForMeldWithMindAdmitteLeftX(this, meld, maxMeldWidth, mainSearchStep, minWestLocation, allMelds)
                        leftForward?.let { return leftForward }

                        val rightForward = findFirstFreeLocationForMeldWithMaxAdmittedRightX(this, meld, maxMeldWidth, mainSearchStep, maxEastLocation, allMelds)
                        rightForward?.let { return rightForward }

                        mainSearchStep.y += meldHeight
                    }
                }
                CPlayerGameTablePosition.east -> { // meld displaces on west
                    while(mainSearchStep.x >= minWestLocation) {
                        val northForward = findFirstFreeLocationForMeldWithMinAdmittedTopY(this, meld, maxMeldWidth, mainSearchStep, minNorthLocation, allMelds)
                        northForward?.let { return northForward }

                        val southForward = findFirstFreeLocationForMeldWithMaxAdmittedBottomY(this, meld, maxMeldWidth, mainSearchStep, maxSouthLocation, allMelds)
                        southForward?.let { return southForward }

                        mainSearchStep.x -= meldWidth
                    }
                }
                CPlayerGameTablePosition.west -> { // meld displaces on east
                    while(mainSearchStep.x <= maxEastLocation) {
                        val northForward = findFirstFreeLocationForMeldWithMinAdmittedTopY(this, meld, maxMeldWidth, mainSearchStep, minNorthLocation, allMelds)
                        northForward?.let { return northForward }

                        val southForward = findFirstFreeLocationForMeldWithMaxAdmittedBottomY(this, meld, maxMeldWidth, mainSearchStep, maxSouthLocation, allMelds)
                        southForward?.let { return southForward }

                        mainSearchStep.x += meldWidth
                    }
                }
            }

            // there is no place for holding new inserted meld
            return zero(PointF())
        }
    }



}
