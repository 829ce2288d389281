/*
 * Works out where a dragged meld frame should land among other meld frames, as a location plus the
 * frame that location refers to. compareWithOtherEntities splits the other frames by whether they
 * overlap the dragged one. If any overlap, the frame sharing the largest area is picked and judged
 * only by horizontal centre. If none overlap, the frames are walked in EntitiesComparator order
 * until the dragged frame's relation to them changes, and the nearer of the two frames at that
 * change wins. The sort reads the orientation from MeldsLayoutMetrics, so the ordering depends on
 * that state at call time.
 */
package com.telvezo.android.cards.gui.game.gestures

import android.graphics.PointF
import android.graphics.RectF

import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsLayoutMetrics
import com.telvezo.android.cards.utils.onmFatalError
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

class DraggedMeldDestinationIndexDetector() {

    /**
     * Pairs a frame with its uid; the uid is carried into the result but never read by the
     * detector itself.
     */
    data class ComparedEntity(
        val frame: RectF,
        val uid: String
    ) {
        /**
         * Recomputed on every access from the current frame, so it follows any later change to the
         * mutable RectF.
         */
        val center get() = PointF(frame.centerX(), frame.centerY())

        /**
         * Euclidean distance between the two centres, computed in Double and narrowed to Float; it
         * picks between a before and an after candidate.
         */
        fun distance(from: ComparedEntity): Float {
            return hypot((this.center.x - from.center.x).toDouble(), (this.center.y - from.center.y).toDouble()).toFloat()
        }
    }

    private enum class XCmp(val xmp: String) {
        left("left"), center("center"), right("right")
    }

    private enum class YCmp(val ycmp: String) {
        above("above"), center("center"), under("under")
    }

    enum class DetectedLocation(val location: String) {
        before("before"),
        immediatelyBefore("immediatelyBefore"),
        centred("centred"),
        immediatelyAfter("immediatelyAfter"),
        after("after"),
        none("none")
    }

    /**
     * entityRelatedToLocation is null exactly when location is DetectedLocation.none.
     */
    data class ComparisonResult(
        val location: DetectedLocation,
        val entityRelatedToLocation: ComparedEntity?
    )

    /**
     * Any overlap takes precedence, so even a sliver of overlap with one frame discards every
     * non-overlapping frame. An empty list reaches the non-intersecting path and yields none with
     * a null entity.
     */
    fun compareWithOtherEntities(entity: ComparedEntity, otherEntities: List<ComparedEntity>): ComparisonResult {

        val interectingEntities = mutableListOf<ComparedEntity>()
        val nonInterectingEntities = mutableListOf<ComparedEntity>()

        otherEntities.forEach { otherEntity ->
            if (RectF.intersects(otherEntity.frame, entity.frame)) {
                interectingEntities.add(otherEntity)
            } else {
                nonInterectingEntities.add(otherEntity)
            }
        }

        return if (interectingEntities.size > 0)
            compareWithInterscectingEntities(entity, interectingEntities)
        else
            compareWithNonInterscectingEntities(entity, nonInterectingEntities)
    }

    /**
     * Example: with A left of the dragged frame and B right of it in the same row, the sorted walk
     * sees A as after (the dragged frame follows A), then B as before. That breaks the loop with
     * _after = A and _before = B, and the closer centre decides. If every frame gives the same
     * relation, the loop runs out: all before yields before the first frame, and all after yields
     * after the last one.
     */
    private fun compareWithNonInterscectingEntities(
        entity: ComparedEntity,
        otherEntities: List<ComparedEntity>
    ): ComparisonResult {
        var firstLocation: DetectedLocation = DetectedLocation.none
        var _before: ComparedEntity? = null
        var _after: ComparedEntity? = null
        // last entity visited, becomes the "after" candidate once the relation changes
        var _last: ComparedEntity? = null

        // The first relation seen sets the baseline; the loop stops at the first frame whose
        // relation differs from it.
        for (otherEntity in otherEntities.sortedWith(EntitiesComparator)) {
            val location = compareWithOtherNonIntersectingEntity(entity, otherEntity)
            if (firstLocation == DetectedLocation.none) {
                firstLocation = location
            } else if (location != firstLocation) {
                // On a switch into after, the previously visited frame becomes the before
                // candidate and the current frame becomes the after candidate.
                if (location == DetectedLocation.after) {
                    _before = _last
                    _last = otherEntity
                } else {
                    // Otherwise the current frame becomes the before candidate, and _after takes
                    // the last visited frame.
                    _before = otherEntity
                }
                _after = _last
                break
            }
            // While the relation stays after, the candidate moves to each newer frame, so the
            // dragged frame ends up after the last frame it follows.
            if (location == DetectedLocation.after) {
                _last = otherEntity
                _after = otherEntity
                _before = null
            } else {
                // Centred falls into this branch like before; only the first such frame is kept as
                // the before candidate, while _last keeps advancing.
                if (_before == null) {
                    _before = otherEntity
                    _last = _before
                    _after = null
                }
                else
                    _last = otherEntity
            }
        }

        // When both candidates exist, equal distances go to before.
        return if (_after != null && _before != null) {
            if (entity.distance(_after) < entity.distance(_before)) {
                ComparisonResult(DetectedLocation.after, _after)
            }
            else {
                ComparisonResult(DetectedLocation.before, _before)
            }
        }
        else if (_after == null && _before == null) {
            ComparisonResult(DetectedLocation.none, null)
        }
        else if (_after != null) {
            ComparisonResult(DetectedLocation.after, _after)
        }
        else {
            if (_before == null) {
                onmFatalError("Unexpected Execution Path")
            }
            ComparisonResult(DetectedLocation.before, _before)
        }
    }

    private fun compareWithInterscectingEntities(
        entity: ComparedEntity,
        otherEntities: List<ComparedEntity>
    ): ComparisonResult {
        // Because the comparison is strictly greater, ties keep the earliest frame in the list.
        var maxIntersectingArea = 0.0f
        var intersectedEntity: ComparedEntity? = null

        otherEntities.forEach { otherEntity ->
            val intersectionFrame: RectF = RectF(entity.frame)
            if (intersectionFrame.intersect(otherEntity.frame)) {
                val surface = intersectionFrame.width() * intersectionFrame.height()
                if (surface > maxIntersectingArea) {
                    maxIntersectingArea = surface
                    intersectedEntity = otherEntity
                }
            }
        }
        intersectedEntity?.let {
            val location =
                compareWithOtherIntersectingEntity(entity, intersectedEntity!!)
            return ComparisonResult(location, intersectedEntity!!)
        }
        return ComparisonResult(DetectedLocation.none, null)
    }

    private fun compareWithOtherNonIntersectingEntity(
        entity: ComparedEntity,
        otherEntity: ComparedEntity
    ): DetectedLocation {
        RectF.intersects(entity.frame, otherEntity.frame)

        val meldWidth = min(entity.frame.width(), otherEntity.frame.width())
        val meldHeight = min(entity.frame.height(), otherEntity.frame.height())

        // Frames count as horizontally centred when their centres are closer than the narrower
        // width. For example, widths 100 and 80 with centres at x 0 and 70 give center; with the
        // other centre at x 90, the dragged frame is left.
        val xCmp: XCmp = if(abs(entity.center.x - otherEntity.center.x) < meldWidth) XCmp.center else if(entity.center.x < otherEntity.center.x) XCmp.left else XCmp.right
        // The vertical test mirrors the horizontal one using the smaller height. above means the
        // dragged frame's centre is higher, which maps to before in the table below.
        val yCmp: YCmp = if(abs(entity.center.y - otherEntity.center.y) < meldHeight) YCmp.center else if(entity.center.y < otherEntity.center.y) YCmp.above else YCmp.under

        // at this point we must decide if the index of entity in comparison wit otherComparison must be equal or succ

        // sorting entities is currently done in ascending order (left > right and also top > under), as soon as the first entity with a different relation is found the method shoud stop searching
        // in this sorting method in a tabular representation the position of otherEntity could be:

        // above,left 	before
        // above,center	before
        // above,right 	before
        // center,left 	before
        // center,center centred
        // center,right after
        // under,left 	after
        // under, center after
        // under, right after

        return if (yCmp == YCmp.above)
            DetectedLocation.before
        else if (yCmp == YCmp.center && xCmp == XCmp.left)
            DetectedLocation.before
        else if (yCmp == YCmp.center && xCmp == XCmp.center)
            DetectedLocation.centred
        else if (yCmp == YCmp.center && xCmp == XCmp.right)
            DetectedLocation.after
        else if (yCmp == YCmp.under)
            DetectedLocation.after
        else
            DetectedLocation.none
    }

    private fun compareWithOtherIntersectingEntity(
        entity: ComparedEntity,
        otherEntity: ComparedEntity
    ): DetectedLocation {
        RectF.intersects(entity.frame, otherEntity.frame)
        // Only horizontal centres are compared, even in vertical orientation, and centred needs
        // exactly equal Float values.
        val xCmp: XCmp = if(entity.center.x == otherEntity.center.x) XCmp.center else if(entity.center.x < otherEntity.center.x) XCmp.left else XCmp.right

        return when {
            xCmp == XCmp.left -> {
                // entity is left of otherEntity
                DetectedLocation.immediatelyBefore
            }
            xCmp == XCmp.center -> {
                // entity is centred with to otherEntity
                DetectedLocation.centred
            }
            else -> {
                DetectedLocation.immediatelyAfter
            }
        }
    }

    /**
     * Orders frames by one key, the major coordinate times 1000 plus the minor one: rows by y
     * first in horizontal layout, columns by x first in vertical layout. Both branches reduce to
     * key1 minus key2 truncated to Int, so keys less than 1 apart compare equal. Example
     * (horizontal): centres (50,100) and (200,100) give 100050 and 100200, a difference of -150,
     * so the first sorts earlier.
     */
    class EntitiesComparator {
        companion object : Comparator<ComparedEntity> {
            override fun compare(e1: ComparedEntity, e2: ComparedEntity): Int {
                val primaryOrder1: Float
                val primaryOrder2: Float
                val secondaryOrder2: Float

                // The orientation is read on every comparison rather than once per sort.
                if (MeldsLayoutMetrics.verticalMeldOrientation()) {
                    primaryOrder1 = e1.center.x * 1000.0f + e1.center.y
                    primaryOrder2 = e2.center.x * 1000.0f

                    secondaryOrder2 = e2.center.y

                } else {
                    primaryOrder1 = e1.center.y * 1000.0f + e1.center.x
                    primaryOrder2 = e2.center.y * 1000.0f

                    secondaryOrder2 = e2.center.x
                }

                return (primaryOrder1 - (primaryOrder2 + secondaryOrder2)).toInt()
            }
        }
    }
}
