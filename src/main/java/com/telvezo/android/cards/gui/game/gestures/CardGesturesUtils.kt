/*
 * Supplies the geometry and decision logic behind card and meld drag gestures. It works out
 * bounding rectangles of a meld's card views, picks the index where a dragged meld should land
 * among the game's melds, and sorts a drop of dragged cards onto a meld into a command type. All
 * functions read shared state from GameManager's game and from
 * GameCardsRenderer.eventualGameCardsRenderer. When that renderer or a looked-up meld is missing,
 * they fall back to an empty rectangle, index 0 or a failed result instead of throwing.
 */
package com.telvezo.android.cards.gui.game.gestures

import android.graphics.PointF
import android.graphics.RectF
import androidx.core.view.children
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.gui.game.gestures.DraggedMeldDestinationIndexDetector.ComparedEntity
import com.telvezo.android.cards.gui.game.gestures.DraggedMeldDestinationIndexDetector.DetectedLocation
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.gui.game.renderers.meldsrenderers.MeldsLayoutMetrics
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.showEntireHeightInSouthPlayerHand
import com.telvezo.android.cards.utils.convertedRectF
import kotlin.math.abs

/**
 * Stateless singleton, so every call recomputes from the current game and renderer state.
 */
object CardGesturesUtils {

    /**
     * Resolves the meld that holds the card and returns its frame, or a zero rectangle when the
     * card sits in no meld.
     */
    fun frameForMeldContainining(cardUID:Byte, dragged:Boolean = false): RectF =
        GameManager.game.eventualMeldContaining(cardUID)?.let {
            frameForMeld(it,dragged)
        } ?: RectF(0F,0F,0F,0F)

    /**
     * Same as the card-based lookup, but keyed by meld UUID; an unknown UUID yields a zero
     * rectangle.
     */
    fun frameForMeld(meldUID:String, dragged:Boolean = false):RectF =
        GameManager.game.eventualMeldByUUID(meldUID)?.let {
            frameForMeld(it,dragged)}
            ?: RectF(0F,0F,0F,0F)

    /**
     * When dragged, the meld's views are taken from the drag overlay (dragCardsView) and converted
     * into meldsView coordinates. When resting, they come from the renderer's per-meld list.
     * Either way the frames share one coordinate space and can be compared.
     */
    fun frameForMeld(meld:CMeld,dragged:Boolean = false):RectF {
        if(dragged) {

            val cardViews = mutableListOf<CardView>()
            GameCardsRenderer.eventualGameCardsRenderer?.let { cardRenderer ->

                cardRenderer.binding.dragCardsView.children.filterIsInstance<CardView>().forEach {
                    // Keeps every overlay child whose card belongs to the meld, in overlay child
                    // order rather than meld order; the union does not depend on order.
                    if (meld.cards.any { c ->  c.uid == it.cardUID })
                        cardViews.add(it)
                }
            }
            // With no renderer the list stays empty and the union step returns a zero rectangle.
            return frameForCardViews(cardViews,true)
        } else {
            // A non-local return from inside let ends the function; the zero rectangle below is
            // only reached when there is no renderer.
            GameCardsRenderer.eventualGameCardsRenderer?.let {
                return frameForCardViews(it.cardViewsForMeld(meld),false)
            }
            return RectF(0F,0F,0F,0F)
        }
    }

    /**
     * Dragged views live in a different parent, so their frame is converted into meldsView
     * coordinates. Resting views already sit in the meld area and use their own x/y/size. If the
     * binding is missing, even a dragged view falls back to its raw x/y.
     */
    private fun normalizedCardViewFrameIfNecessary(dragged:Boolean, view:CardView):RectF {
        if(dragged) {
            GameCardsRenderer.eventualGameCardsRenderer?.binding?.let { binding ->
                return view.convertedRectF(binding.meldsView)
            } ?: return RectF(view.x, view.y, view.x + view.width, view.y + view.height)
        } else {
            return RectF(view.x, view.y, view.x + view.width, view.y + view.height)
        }
    }

    /**
     * Returns the smallest rectangle covering every view. For example, frames (0,0,10,20) and
     * (8,0,18,20) give (0,0,18,20). An empty list gives a zero rectangle.
     */
    fun frameForCardViews(cardViews:List<CardView>,dragged:Boolean):RectF {
        if(cardViews.isEmpty()) return RectF(0F,0F,0F,0F)
        if(cardViews.size == 1)
            return normalizedCardViewFrameIfNecessary(dragged,cardViews.first())

        val result = normalizedCardViewFrameIfNecessary(dragged,cardViews.first())
        // union grows result in place, so after the loop it covers the first view plus every later
        // one.
        for(i in 1 until cardViews.size) {
            val next = normalizedCardViewFrameIfNecessary(dragged,cardViews[i])
            result.union(next)
        }
        return result
    }

    /**
     * Linear search of game.melds for the UUID of the entity the detector matched; returns its
     * position, or -1 when no meld has that UUID. The !! throws if the comparison matched no
     * entity.
     */
    fun nearestMeldIndex(comparisonResult: DraggedMeldDestinationIndexDetector.ComparisonResult):Int {
        // Stays -1 because the loop returns early on a match.
        var result = -1
        val entity = comparisonResult.entityRelatedToLocation!!
        var i = 0
        for(meld in GameManager.game.melds) {
            if(meld.uuid == entity.uid) return i
            i++
        }
        return result
    }

    /**
     * Compares the dragged meld's frame with the resting frames of the other melds and turns the
     * detected relative position into an insertion index. Before, immediately-before and centred
     * give the matched meld's index. Immediately-after and after give that index plus one. No
     * match leaves 0.
     */
    fun draggedMeldDestinationIndex(draggedMeld:CMeld) : Int {
        var result = 0
        val draggedFrame = frameForMeld(draggedMeld,true)
        val draggedEntity = ComparedEntity(draggedFrame,draggedMeld.uuid)

        // Melds are skipped when they are the dragged meld or share any card with it, so the drag
        // is never measured against its own resting copy.
        val otherEntities = mutableListOf<ComparedEntity>()
        GameManager.game.melds.forEach { meld ->
            if(meld.uuid != draggedMeld.uuid) {
                if(!meld.cards.any { draggedMeld.contains(it.uid) }) {
                    // Resting frame (dragged = false), in the same meldsView space as the
                    // converted dragged frame.
                    val frame = frameForMeld(meld)
                    otherEntities.add(ComparedEntity(frame,meld.uuid))
                }
            }
        }
        // A fresh detector is built on each call, so no detection state carries over between
        // gestures.
        val comparisonResult = DraggedMeldDestinationIndexDetector().compareWithOtherEntities(draggedEntity,otherEntities)

        when(comparisonResult.location) {
            DetectedLocation.before, DetectedLocation.immediatelyBefore ,DetectedLocation.centred -> {
                // The index counts over all of game.melds, including the skipped melds, so it can
                // be used directly as a position in that list.
                result = nearestMeldIndex(comparisonResult)
            }
            DetectedLocation.immediatelyAfter,DetectedLocation.after -> {
                // Inserting after the matched meld; for example, a match at index 2 gives 3.
                result = nearestMeldIndex(comparisonResult) + 1
            }
            // No nearby meld: result stays 0, so the meld lands at the front.
            DetectedLocation.none -> {}
        }
        return result
    }

    /**
     * Actions a drop can map to; none is the only value paired with a failed result in the
     * functions here.
     */
    enum class CompatibileCommandType {
        none,
        attach,
        attachReordering,
        moveCard,
        takeStrictJoker,
        takeJokerOrPinella,
        split,
        replaceAndMoveJokerInHisMeld,
        attachByMovingAnExtremeJookerOrPinellaToTheOppsiteSide
    }

    /**
     * The meaning of destinationCard depends on the command. It is the neighbour card for attach,
     * the card that will neighbour the moved card for moveCard, the joker or pinella for the take
     * commands, or the card at the split index for split. destinationCardAttachAfterOrBefore is
     * true when the cards go after that card. revertingInputCardsOrder is filled only for attach.
     */
    data class CardViewSourceCompatibleWithDestinationResult(val success:Boolean,
                                                             val compatibileCommandType:CompatibileCommandType,
                                                             val destinationMeld:CMeld? = null,
                                                             val destinationCard:CCard? = null,
                                                             val destinationCardAttachAfterOrBefore: Boolean?,
                                                             val revertingInputCardsOrder: Boolean?)

    /**
     * Decision tree on the first dragged card and first destination card. If both lie in the same
     * meld, only a single-card move inside it is checked. If the meld is the player's own (no
     * teams, or the south team owns the destination meld and any source meld), rules are tried in
     * a fixed priority. Otherwise only taking a strict joker is allowed. The first rule that
     * matches wins.
     */
    fun isCardViewSourceCompatibleWithDestinationMeldArea(source:CardViewSource, destination:CardViewDestination):CardViewSourceCompatibleWithDestinationResult {
        /**
         * Default failure, returned by every path that matches no rule.
         */
        val result = CardViewSourceCompatibleWithDestinationResult(false, CompatibileCommandType.none,null,null,null,null)
        /**
         * Both emptiness checks must come first: the later first() calls on cards and views would
         * throw on empty lists.
         */
        if(source.isEmpty) return result

        if(destination.isEmpty) return result

        val gameCardsRenderer = GameCardsRenderer.eventualGameCardsRenderer

        gameCardsRenderer?.let { cardRenderer ->

            GameManager.eventualGame?.let { game ->

                val perspective = game.southPlayerTeam()
                val draggedCards = source.cards
                val draggedCardsView = source.cardViews
                val draggedCard = draggedCards.first()
                val draggedCardView = draggedCardsView.first()
                val destinationCards = destination.cards
                val destinationCardsView = destination.cardViews
                val destinationCard = destinationCards.first()
                val destinationCardView = destinationCardsView.first()
                // Null when the dragged card comes from the hand rather than a meld.
                val currentPlayerSourceMeld = game.eventualMeldContaining(draggedCard.uid)
                val destinationMeld = game.eventualMeldContaining(destinationCard.uid)

                // A destination card that belongs to no meld skips every rule and ends in failure.
                destinationMeld?.let { destMeld ->

                    if (currentPlayerSourceMeld != null && destMeld.uuid == currentPlayerSourceMeld.uuid ) {

                        // Moving within the same meld only supports one card at a time.
                        if (draggedCards.size > 1) return result

                        // Both centres are in melds coordinates, so the dragged overlay view and
                        // the resting destination view can be compared directly.
                        val draggedCardCenterInMeldCoordinates = draggedCardView.centerInMeldsCoordinates
                        val destinationCardCenterInMeldCoordinates = destinationCardView.centerInMeldsCoordinates
                        // True when the dragged centre is at or past the destination centre.
                        // The axis follows the meld orientation.
                        val draggedCardPositionInCurrentCardSet = comparisonCoordinate(draggedCardCenterInMeldCoordinates, draggedCardView) >= comparisonCoordinate(destinationCardCenterInMeldCoordinates, destinationCardView)

                        // Melds under three cards and sets accept any reposition; the side is
                        // decided only by the centre comparison above.
                        if (destMeld.cards.size < 3) {
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.moveCard, destMeld, destinationCard, draggedCardPositionInCurrentCardSet,null)
                        } else if (destMeld.isSet()) {
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.moveCard, destMeld, destinationCard,draggedCardPositionInCurrentCardSet, null)
                        } else {
                            /* Drag card on first/last */
                            if (draggedCard.uid != destinationCard.uid && ((draggedCard.uid == destMeld.cards.first().uid && destinationCard.uid == destMeld.cards.last().uid) || (draggedCard.uid == destMeld.cards.last().uid && destinationCard.uid == destMeld.cards.first().uid))) {
                                // Simulates moving an end card to the opposite end of a run. For
                                // example, [A,B,C,D] with A dropped on D becomes [B,C,D,A]. The
                                // move is accepted only if the result is still a sequence without
                                // reordering. This local flag shadows the outer one and is true
                                // when the card moves to the end.
                                val destMeldsNewSimulatedSuit = CMeld(true)
                                destMeldsNewSimulatedSuit.append(destMeld.cards)
                                destMeldsNewSimulatedSuit.removeCard(draggedCard.uid)
                                var draggedCardPositionInCurrentCardSet = false
                                if (draggedCard.uid == destMeld.cards.first().uid) {
                                    destMeldsNewSimulatedSuit.append(draggedCard)
                                    draggedCardPositionInCurrentCardSet = true
                                } else {
                                    destMeldsNewSimulatedSuit.insert(draggedCard, 0)
                                }
                                if (destMeldsNewSimulatedSuit.isSequenceWithoutReorderingCards()) {
                                    return CardViewSourceCompatibleWithDestinationResult(
                                        true, CompatibileCommandType.moveCard, destMeld, destinationCard,draggedCardPositionInCurrentCardSet,  null)
                                } else {
                                    return result
                                }
                            } else if (draggedCard.uid != destinationCard.uid && destMeld.cards.size == 3 && destinationCard.uid == destMeld.cards[1].uid) {
                                // In a three-card run, dropping an end card on the middle card
                                // also sends it to the opposite end. For example, [A,B,C] with A
                                // dropped on B becomes [B,C,A]. The new neighbour C is reported
                                // with after = true. Other drops inside longer runs fall through
                                // to failure.
                                val destMeldsNewSimulatedSuit = CMeld(true)
                                var newDestinationCard: CCard?
                                destMeldsNewSimulatedSuit.append(destMeld.cards)
                                destMeldsNewSimulatedSuit.removeCard(draggedCard.uid)
                                var draggedCardPositionInCurrentCardSet = false
                                if (draggedCard.uid == destMeld.cards.first().uid) {
                                    newDestinationCard = destMeldsNewSimulatedSuit.cards.last()
                                    destMeldsNewSimulatedSuit.append(draggedCard)
                                    draggedCardPositionInCurrentCardSet = true
                                } else {
                                    newDestinationCard = destMeldsNewSimulatedSuit.cards.first()
                                    destMeldsNewSimulatedSuit.insert(draggedCard, 0)
                                }
                                if (destMeldsNewSimulatedSuit.isSequenceWithoutReorderingCards()) {
                                    return CardViewSourceCompatibleWithDestinationResult(
                                        true, CompatibileCommandType.moveCard, destMeld, newDestinationCard,draggedCardPositionInCurrentCardSet,null)
                                } else {
                                    return result
                                }
                            }
                        }
                    } else if(!Settings.hasTeams || (perspective.owns(destMeld) && (currentPlayerSourceMeld == null || perspective.owns(currentPlayerSourceMeld)))) {

                        // All four capability checks are computed up front; the else-if chain
                        // below gives their priority: both take and attach, then take, then
                        // replace-and-move, then attach, then attach-by-moving, then reordering,
                        // then split.
                        val replaceAndMoveJokerInHisMeldResult = destMeld.canReplaceAndMoveJokerOrPinellaInItsMeld(draggedCards)
                        val attachByMovingResult = destMeld.canAttachByMovingExternalJokerOrPinella(draggedCards)
                        val takeJokerOrPinellaResult = destMeld.canTakeJokerOrPinella(draggedCards)
                        val attachResult = destMeld.canAttachWithoutReorderingMeld(draggedCards)

                        // When both taking the joker or pinella and attaching are possible, sets
                        // always take; runs settle it by which card the drop lands closer to.
                        if(takeJokerOrPinellaResult.success && attachResult.success) {

                            if(destMeld.isSet())
                                return CardViewSourceCompatibleWithDestinationResult(
                                    true, CompatibileCommandType.takeJokerOrPinella,destMeld, takeJokerOrPinellaResult.jokerOrPinella,null,null)

                            var shouldAttach = false

                            val jookerOrPinella = takeJokerOrPinellaResult.jokerOrPinella!!
                            // Any missing card view stops the evaluation with failure, since
                            // distances cannot be measured.
                            val jookerOrPinellaCardView = cardRenderer.cardView(jookerOrPinella) ?: return result
                            val draggedCardCenteredCoordinate = comparisonCoordinate(draggedCardView.centerInMeldsCoordinates,draggedCardView);

                            var neighbouringCard:CCard

                            // A fixed attach side picks the end card directly. Appending sets
                            // shouldAttach, meaning "after".
                            if(attachResult.possibleAttachPosition == CMeld.PossibleAttachPosition.insertAtBegin)
                                neighbouringCard = destMeld.cards.first()
                            else if(attachResult.possibleAttachPosition == CMeld.PossibleAttachPosition.appendAtEnd) {
                                neighbouringCard = destMeld.cards.last()
                                shouldAttach = true
                            }
                            else {
                                val destinationCardViews = cardRenderer.cardViewsForMeld(destMeld)
                                val firstDestinationCardView = destinationCardViews.firstOrNull() ?: return result
                                val lastDestinationCardView =  destinationCardViews.lastOrNull() ?: return result
                                val firstDestinationCardCoordinate = comparisonCoordinate(firstDestinationCardView.centerInMeldsCoordinates,firstDestinationCardView)
                                val lastDestinationCardCoordinate = comparisonCoordinate(lastDestinationCardView.centerInMeldsCoordinates, lastDestinationCardView)
                                // For a single-card meld the first and last card are the same, so
                                // the side is chosen by which side of that card the drop falls.
                                if(destMeld.cards.size == 1 && draggedCardCenteredCoordinate < firstDestinationCardCoordinate) {
                                    neighbouringCard = destMeld.cards.first()
                                } else if(destMeld.cards.size == 1 && draggedCardCenteredCoordinate > lastDestinationCardCoordinate) {
                                    neighbouringCard = destMeld.cards.last()
                                    shouldAttach = true
                                } else {
                                    // Picks the nearer end. For example, first at 100, last at 300
                                    // and drag at 180 give distances 80 and 120, so the first card
                                    // is chosen and the cards go before it. A tie goes to the last
                                    // card.
                                    val distanceFromLeftNeighbour = abs(draggedCardCenteredCoordinate - firstDestinationCardCoordinate);
                                    val distanceFromRightNeighbour = abs(draggedCardCenteredCoordinate - lastDestinationCardCoordinate);
                                    if(distanceFromLeftNeighbour < distanceFromRightNeighbour) {
                                        neighbouringCard = destMeld.cards.first()
                                    } else {
                                        neighbouringCard = destMeld.cards.last()
                                        shouldAttach = true
                                    }
                                }
                            }

                            val neighbouringCardView = cardRenderer.cardView(neighbouringCard) ?: return result
                            val jokerCenteredCoordinate = comparisonCoordinate(jookerOrPinellaCardView.centerInMeldsCoordinates, jookerOrPinellaCardView)
                            val neighbourCardCenteredCoordinate = comparisonCoordinate(neighbouringCardView.centerInMeldsCoordinates,neighbouringCardView)
                            // Distances to the joker and to the chosen neighbour are measured on
                            // the same layout axis.
                            val distanceBeetweenDraggedCardAndJoker = abs(draggedCardCenteredCoordinate - jokerCenteredCoordinate)
                            val distanceBeetweenDraggedCardAndNeighbour = abs(draggedCardCenteredCoordinate - neighbourCardCenteredCoordinate)
                            // attach when the dragged card is closer to the neighbouring card than to the joker
                            if(distanceBeetweenDraggedCardAndNeighbour < distanceBeetweenDraggedCardAndJoker) {
                                // The reverting flag is read for the chosen side: the
                                // appended-at-end variant when attaching after, the
                                // inserted-at-begin one otherwise.
                                return CardViewSourceCompatibleWithDestinationResult(
                                    true,
                                    CompatibileCommandType.attach, destMeld, neighbouringCard, shouldAttach,
                                    if(shouldAttach) attachResult.revertingInputCardsIfAppendedAtEnd else attachResult.revertingInputCardsIfInsertedAtBegin
                                    )
                            }
                            else
                                return CardViewSourceCompatibleWithDestinationResult(
                                    true,
                                    CompatibileCommandType.takeJokerOrPinella, destMeld, takeJokerOrPinellaResult.jokerOrPinella, null, null)
                        }
                        else if(takeJokerOrPinellaResult.success)  {
                            // Taking is possible but attaching is not, so no proximity test is
                            // needed.
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.takeJokerOrPinella, destMeld, takeJokerOrPinellaResult.jokerOrPinella, null, null)
                        }
                        else if(replaceAndMoveJokerInHisMeldResult.success) {
                            // Reached only when the joker cannot be taken; the !! relies on a
                            // successful result carrying the joker or pinella.
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.replaceAndMoveJokerInHisMeld, destMeld, replaceAndMoveJokerInHisMeldResult.jokerOrPinella!!, null,null)
                        }
                        else if(attachResult.success) {
                            val neighbouringCard: CCard?
                            var shouldAttach = false
                            if(attachResult.possibleAttachPosition == CMeld.PossibleAttachPosition.insertAtBegin)
                                neighbouringCard = destMeld.cards.first()
                            else if(attachResult.possibleAttachPosition == CMeld.PossibleAttachPosition.appendAtEnd) {
                                neighbouringCard = destMeld.cards.last()
                                shouldAttach = true
                            }
                            else {
                                // Here the drag position is the centre of the span of all dragged
                                // views, not just the first card's centre as in the
                                // joker-versus-attach case.
                                val draggedFrame = draggedFrame(draggedCardsView)
                                val centerX = draggedFrame.centerX()
                                val centerY = draggedFrame.centerY()
                                val draggedCardCenterPointInrLocalCoordinate = PointF(centerX,centerY)
                                val destinationCard1 = destMeld.cards.first()
                                val destinationCard2 = destMeld.cards.last()

                                val destinationCardView1 = cardRenderer.cardView(destinationCard1) ?: return result
                                val destinationCardView2 = cardRenderer.cardView(destinationCard2) ?: return result
                                // Only the layout orientation picks the axis; the view argument
                                // does not change the value.
                                val draggedCardCenteredCoordinate = comparisonCoordinate(draggedCardCenterPointInrLocalCoordinate,draggedCardsView.first())
                                val firstDestinationCardCoordinate = comparisonCoordinate(destinationCardView1.centerInMeldsCoordinates,destinationCardView1)
                                val lastDestinationCardCoordinate = comparisonCoordinate(destinationCardView2.centerInMeldsCoordinates, destinationCardView2)

                                // Same end-selection rule as above: single-card melds go by side,
                                // others by the nearer end, and ties go to the last card.
                                if(destMeld.cards.size == 1 && draggedCardCenteredCoordinate < firstDestinationCardCoordinate)
                                    neighbouringCard = destMeld.cards.first()
                                else if(destMeld.cards.size == 1 && draggedCardCenteredCoordinate > lastDestinationCardCoordinate) {
                                    neighbouringCard = destMeld.cards.last()
                                    shouldAttach = true
                                }
                                else {
                                    val distanceFromLeftNeighbour = abs(draggedCardCenteredCoordinate - firstDestinationCardCoordinate)
                                    val distanceFromRightNeighbour = abs(draggedCardCenteredCoordinate - lastDestinationCardCoordinate)
                                    if(distanceFromLeftNeighbour < distanceFromRightNeighbour)
                                        neighbouringCard = destMeld.cards.first()
                                    else {
                                        neighbouringCard = destMeld.cards.last()
                                        shouldAttach = true
                                    }
                                }
                            }
                            // Attach side and reverting flag follow shouldAttach, as in the
                            // joker-versus-attach case.
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.attach, destMeld, neighbouringCard,
                                shouldAttach,if(shouldAttach) attachResult.revertingInputCardsIfAppendedAtEnd else attachResult.revertingInputCardsIfInsertedAtBegin)
                        } else if(attachByMovingResult.success) {
                            // Attaching by moving an end joker or pinella to the opposite side is
                            // tried only after a plain attach has failed.
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.attachByMovingAnExtremeJookerOrPinellaToTheOppsiteSide,
                                destMeld, attachByMovingResult.jokerOrPinella!!,null,null)
                        }
                        else if((Settings.isAManipulationRummyGame || destMeld.isCreatedDuringCurrentTurn()) && destMeld.canAttachReorderingMeld(draggedCards)) {
                            // Reordering attach is allowed only in a manipulation rummy game or on
                            // a meld created this turn; it carries no destination card because the
                            // meld will be rearranged.
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.attachReordering,destMeld,null,null,null)
                        }
                        else {
                            // Splitting is the last resort. A failed split falls out of the chain
                            // to the default failure.
                            val splitResult = destMeld.canBeSplitted(draggedCards)
                            if(splitResult.success) {
                                return CardViewSourceCompatibleWithDestinationResult(
                                    true,CompatibileCommandType.split, destMeld, destMeld.cards[splitResult.splitIndex!!],null,null)
                            }
                        }
                    } else {
                        // On a meld the player does not own, the only allowed action is taking a
                        // strict joker. It needs the current player to have opened, unless the
                        // settings allow taking before opening.
                        val strictJokerResult = destMeld.canTakeStrictJoker(draggedCards)
                        if(strictJokerResult.success && (GameManager.currentPlayerHasOpened() || !Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened)) {
                            return CardViewSourceCompatibleWithDestinationResult(
                                true, CompatibileCommandType.takeStrictJoker,destMeld,strictJokerResult.strictJoker!!,null,null)
                        }
                    }
                }
            }
        }

        /**
         * Reached when there is no renderer or game, no destination meld, or no rule matched.
         */
        return result
    }

    /**
     * Spans from the first view's left to the last view's right edge, using the first view's top
     * and height. For example, first left 40 and last left 100 with width 30 give left 40 and
     * right 130.
     */
    private fun draggedFrame(draggedCardViews:List<CardView>):RectF {
        val minForX = draggedCardViews.first().frameInMeldsCoordinates
        val maxForX = draggedCardViews.last().frameInMeldsCoordinates
        return RectF(minForX.left, minForX.top,maxForX.left + maxForX.width(), minForX.top + minForX.height())
    }

    /**
     * Vertical meld layouts compare along y, horizontal ones along x, so "before" and "after"
     * follow the meld direction.
     */
    private fun comparisonCoordinate(center:PointF, cardView:CardView) : Float {
        return if(MeldsLayoutMetrics.verticalMeldOrientation()) center.y else center.x
    }

    /**
     * Shows the full south-hand card height or half of it; for example, a height of 200 gives 100
     * when the full-height setting is off.
     */
    fun southPlayerHandVisibleHeight():Int =
        if(Settings.showEntireHeightInSouthPlayerHand) CardViewMetrics.cardHeightInSouthHand
        else CardViewMetrics.cardHeightInSouthHand / 2

    /**
     * Maximum vertical scroll: meld container height minus scroll view height, plus the visible
     * part of the south hand. For example, 3000 − 1800 + 100 gives 1300. It reads layoutParams
     * heights, not measured sizes. Returns 0 when there is no renderer.
     */
    fun maxPossibileGameScrollerYOffset() : Int {
        GameCardsRenderer.eventualGameCardsRenderer?.let { gameCardRenderer ->

            val gameScrollView = gameCardRenderer.binding.gameScrollView
            val meldViewContainer = gameCardRenderer.binding.meldsView

            return meldViewContainer.layoutParams.height - gameScrollView.layoutParams.height + southPlayerHandVisibleHeight()
        }
        return 0
    }
}
