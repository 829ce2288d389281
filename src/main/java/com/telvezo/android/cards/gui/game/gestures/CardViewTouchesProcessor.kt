/*
 * Turns raw touch events from card views into tap, double-tap, long-press and drag gestures, and
 * hands finished gestures to an executor built by GestureExecutorFactory. A shared slot in the
 * companion holds the one processor that owns the current gesture. Other instances skip events
 * until that gesture ends, or take over once its down event is older than the long-press interval.
 * ACTION_DOWN records the origin and the source, ACTION_MOVE drags the source and recomputes the
 * destination, and ACTION_UP picks a double tap, a drop or a delayed single tap. Resetting has two
 * halves: resetBegin clears gesture state and blocks input, and resetEnd releases the slot, either
 * at once or from the executor's completion callback.
 */
package com.telvezo.android.cards.gui.game.gestures

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.gestures.executors.GestureExecutorFactory
import com.telvezo.android.cards.gui.game.gestures.executors.GestureMode
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ologGestureProcessor
import kotlin.math.pow

class CardViewTouchesProcessor(){
    companion object {
        @UiThread
        private var agp:CardViewTouchesProcessor? = null
        /**
         * Shared by every instance: while true, every processor drops incoming events. resetBegin
         * sets it and resetEnd clears it, so an executing gesture blocks all card input until
         * resetEnd runs.
         */
        private var waitingToCompleteLastProcessedGesture:Boolean = false
        /**
         * Claims the shared slot, or releases it when given null, which lets any processor start
         * the next gesture.
         */
        @UiThread
        private fun setActiveGestureProcessor(agp:CardViewTouchesProcessor?, cardUID:Byte?,caller:String?){
            ologGestureProcessor("CardViewTouchProcessor.setActiveGestureProcessor aller="+caller+" cardUID="+cardUID+" AGP="+agp+"\"")
            CardViewTouchesProcessor.agp = agp
        }
        @UiThread val isThereAGestureInProgress:Boolean get() = (agp!=null)
        /**
         * True only when the slot is held by a processor other than the caller; an empty slot or
         * the caller itself gives false.
         */
        @UiThread fun isThereAGestureInProgressDiffrentFrom(agp:CardViewTouchesProcessor):Boolean{
            return (Companion.agp!=null && Companion.agp!=agp)
        }
        // the down time of a MotionEvent is measured on the uptime clock
        @UiThread val isGestureExpired:Boolean get()= (SystemClock.uptimeMillis()-agp!!.lastDownEventReceivedTime> LONG_PRESS_DETECTION_TIME_INTERVAL)
        /**
         * Marks the owning processor so that each event it receives during the next 50 ms is
         * rewritten to ACTION_CANCEL and leads to a fullReset. With no owner, nothing happens.
         */
        @UiThread fun cancelEventualGestureInProgress(){
            agp?.run{
                this.forceCancel=true
                Handler(Looper.getMainLooper()).postDelayed({
                    this.forceCancel=false
                }, 50)
            }
        }
    }
    @UiThread private var lastDownEventReceived:MotionEvent?=null
    @UiThread private var lastDownEventReceivedTime:Long=0L
    @UiThread private var initialX:Float=0f
    @UiThread private var initialY:Float=0f
    @UiThread private var currX:Float=0f
    @UiThread private var currY:Float=0f
    /**
     * Down event and time of the previous tap, stored only after a non-drag ACTION_UP and cleared
     * by resetBegin; they are compared with the latest down to detect a double tap.
     */
    @UiThread private var previousDownEventReceived:MotionEvent?=null
    @UiThread private var previousDownEventReceivedTime:Long=0L
    @UiThread private var gestureSource: CardViewSource? = null
    @UiThread private var gestureDestination: CardViewDestination=CardViewDestination()
    /**
     * Pointer id taken at ACTION_DOWN; moves whose first pointer has another id are rejected.
     */
    @UiThread private var singleTouchPointerID:Int=0
    /**
     * Becomes true once the pointer has travelled more than
     * MINIMUM_DISTANCE_DELTA_TO_GO_IN_MOVING_STATE from the origin, and stays true until a reset.
     */
    @UiThread private var isDraggingCards:Boolean=false
    /**
     * True while a delayed single tap on the discard pile is pending. Clearing it through a move,
     * a double tap, a second tap or a reset makes the posted runnable do nothing.
     */
    @UiThread private var toggleDiscardPileReserved:Boolean=false
    /**
     * Ensures extendSourceIfPossible runs at most once per gesture.
     */
    @UiThread private var longPressed:Boolean=false
    @UiThread private var forceCancel:Boolean=false

    /**
     * Clears gesture state and removes drag highlights and the clones made while dragging. It
     * leaves this processor as owner and raises the shared wait flag, so all events are dropped
     * until resetEnd runs.
     */
    @UiThread private fun resetBegin(caller:String){
        ologGestureProcessor("CardViewTouchProcessor.resetBegin caller="+caller)
        waitingToCompleteLastProcessedGesture =true
        lastDownEventReceived=null
        lastDownEventReceivedTime=0L
        currX=0f
        currY=0f
        initialX=0f
        initialY=0f
        previousDownEventReceived=null
        previousDownEventReceivedTime=0L
        isDraggingCards=false
        longPressed=false
        toggleDiscardPileReserved =false
        gestureSource?.also{
            CardViewEvidencer.unevidencCardsWhileADragIsInProgress(it.cards)
            it.destroyEventualCardViewsClonedWhileDragging()
        }
        CardViewEvidencer.unevidencCardsWhileADragIsInProgress(gestureDestination.cards)
        gestureSource=null
        gestureDestination=CardViewDestination()
    }
    /**
     * Releases ownership and reopens event processing; fullReset runs both halves back to back.
     */
    @UiThread private fun resetEnd(caller:String){
        ologGestureProcessor("CardViewTouchProcessor.resetEnd caller="+caller)
        setActiveGestureProcessor(null, null,caller)
        waitingToCompleteLastProcessedGesture =false
    }
    @UiThread private fun fullReset(caller:String){
        ologGestureProcessor("CardViewTouchProcessor.fullReset caller="+caller)
        resetBegin(caller)
        resetEnd(caller)
    }
    /**
     * Euclidean distance computed in doubles. For example, (13,4) against (10,0) gives
     * sqrt(9+16)=5, below the 10-unit move threshold.
     */
    @UiThread private fun calculateDistance(x1:Float, y1:Float, x2:Float, y2:Float):Double{
        return kotlin.math.sqrt((x1.toDouble()-x2.toDouble()).pow(2)+(y1.toDouble()-y2.toDouble()).pow(2))
    }
    @UiThread fun onTouchEvent(event: MotionEvent, cardView: CardView):Boolean{
        // Rewriting the action sends this event into the ACTION_CANCEL branch below, once it has
        // passed the same ownership checks as any other event.
        if(forceCancel){
            event.action=MotionEvent.ACTION_CANCEL
        }
        var returnValue:Boolean=true
        // Events that arrive before the last executed gesture has called resetEnd are consumed but
        // ignored.
        if(waitingToCompleteLastProcessedGesture) {
            ologGestureProcessor("CardViewTouchProcessor.onTouchEvent.skipping "+this+" isWaitingToCompleteLastProcessedGesture")
            return returnValue
        }
        // Another processor owns a gesture: its state is reset if its down event is older than
        // LONG_PRESS_DETECTION_TIME_INTERVAL, otherwise this event is swallowed.
        if(isThereAGestureInProgressDiffrentFrom(this)){
            if(isGestureExpired){
                agp!!.fullReset("isGestureExpired")
            }else{
                ologGestureProcessor("CardViewTouchProcessor.onTouchEvent.skipping "+this+" current="+ agp)
                return returnValue
            }
        }
        val cardCanBeTouched=CardViewSourceDetector.cardViewCanBeTouched(cardView)
        // A card that cannot be touched drops any gesture this processor had. An alert appears
        // only when it is a deck or discard pile card and the player already took a card into the
        // hand.
        if(cardCanBeTouched.no){
            fullReset("onTouchEvent !CardViewSourceDetector.cardViewCanBeTouched(cardView)")
            if(cardCanBeTouched.isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand)ErrorAlert.show(R.string.youAlreadyGotACardPlayYourMeldsAndDiscard.localized())
            return returnValue
        }
        ologGestureProcessor("onTouchEvent PROCESSING "+event.action+" on card:"+cardView.cardUID)
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                ErrorAlert.hide()
                CardViewEvidencer.unevidenceWrongMelds()
                // Stops the grandparent and its ancestors from intercepting the move and up events
                // that follow.
                cardView.parent.parent.requestDisallowInterceptTouchEvent(true)
                setActiveGestureProcessor(this, cardView.cardUID,"ACTION_DOWN")
                isDraggingCards=false
                toggleDiscardPileReserved =false
                lastDownEventReceived=event
                lastDownEventReceivedTime=event.downTime
                singleTouchPointerID=event.getPointerId(0)
                initialX=event.getX(0)
                initialY=event.getY(0)
                gestureSource=CardViewSourceDetector.newSource(cardView)
            }
            MotionEvent.ACTION_MOVE->{
                // A move with no recorded source, for example after a reset, is consumed and
                // ignored.
                gestureSource?: return true
                toggleDiscardPileReserved =false
                run {
                    val thisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlay=CardViewSourceDetector.thisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlay(cardView)
                    // Discard pile cards that cannot be moved reject the move by returning false.
                    // The alert appears only once the finger has gone past the move threshold, so
                    // a tiny shift on the card stays silent.
                    if (thisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlay.cannotBeMoved) {
                        if(thisIsADiscardPileCardThatCannotBeMovedBecausePlayerTookACardInHisHandOrBecauseItIsNotHisTurnToPlay.becausePlayerAlreadyTookACardInHisHand) {
                            if(calculateDistance(event.getX(0),event.getY(0),initialX,initialY)>MINIMUM_DISTANCE_DELTA_TO_GO_IN_MOVING_STATE) {
                                ErrorAlert.show(R.string.youAlreadyGotACardPlayYourMeldsAndDiscard.localized())
                            }
                        }
                        return false
                    }
                }
                if(singleTouchPointerID!=event.getPointerId(0))return false
                currX=event.getX(0)
                currY=event.getY(0)
                // Both thresholds are checked only before dragging starts. For example, a down at
                // 1000 ms and a move at 1450 ms without passing 10 units crosses the 400 ms
                // long-press interval (450 > 400) and may extend the source.
                if(!isDraggingCards) {
                    if(calculateDistance(currX, currY, initialX, initialY) > MINIMUM_DISTANCE_DELTA_TO_GO_IN_MOVING_STATE) {
                        isDraggingCards=true
                    }
                    if(!longPressed && event.eventTime-lastDownEventReceivedTime> LONG_PRESS_DETECTION_TIME_INTERVAL) {
                        longPressed=true
                        CardViewSourceDetector.extendSourceIfPossible(gestureSource!!)
                    }
                }
                // Source cards are highlighted on every move, including moves before the drag
                // threshold is crossed.
                CardViewEvidencer.evidenceCardsWhileADragIsInProgress(gestureSource!!.cards)
                if(isDraggingCards) {
                    // Offsets are measured from the down point, not from the last move. A down at
                    // (100,200) and a current point of (130,190) give move(30,-10).
                    val deltaX = currX - initialX
                    val deltaY = currY - initialY
                    gestureSource!!.move(deltaX, deltaY)
                    // The old destination loses its highlight before being recomputed, so only the
                    // current drop target stays highlighted.
                    CardViewEvidencer.unevidencCardsWhileADragIsInProgress(gestureDestination.cards)
                }
                gestureDestination=CardViewDestinationDetector.destination(gestureSource!!)
                if(isDraggingCards) {
                    CardViewEvidencer.evidenceCardsWhileADragIsInProgress(gestureDestination.cards)
                }
            }
            MotionEvent.ACTION_UP->{
                if(gestureSource==null){
                    ologGestureProcessor("CardViewTouchProcessor ACTION_UP WITH MISSING SOURCE RETURNING TRUE")
                    fullReset("ACTION_UP gesturSource==null")
                    return true
                }
                // A double tap needs a remembered previous tap, no drag, and down times less than
                // DOUBLE_TAP_DETECTION_TIME_INTERVAL apart. Downs at 5000 and 5250 give 250 < 300,
                // a double tap; downs at 5000 and 5320 do not.
                val isItADoubleTap=(previousDownEventReceived!=null
                                    && lastDownEventReceived!=null
                                    && !isDraggingCards
                                    && (lastDownEventReceivedTime-previousDownEventReceivedTime)<DOUBLE_TAP_DETECTION_TIME_INTERVAL)
             when{
                 isItADoubleTap->{
                     ologGestureProcessor("CardViewTouchProcessor DOUBLE TAP COMPLETED")
                     with(CardViewSourceDetector.doubleTapAdmitted(cardView)){
                         if(no){
                             fullReset("ACTION_UP doulbeTapNotAdmitted on touched card")
                             if(isDeckOrDiscardPileCardAndPlayerAlreadyTookACardInHand)ErrorAlert.show(R.string.youAlreadyGotACardPlayYourMeldsAndDiscard.localized())
                             return true
                         }
                     }
                     // Clearing the reservation stops the single tap posted by the first tap, so
                     // it does not run as well.
                     toggleDiscardPileReserved =false
                     executeUserGestureIfPossibleOtherwiseShowErrorMessage(gestureSource!!,gestureDestination, GestureMode.doubleTap)
                     return true
                 }
                 else->{
                     if(previousDownEventReceived!=null && lastDownEventReceived!=null && !isDraggingCards) {
                         ologGestureProcessor("CardViewTouchProcessor ACTION_UP IS IT NOT A DOUBLE TAP lastDownEventReceivedTime="+lastDownEventReceivedTime+" previousDownEventReceivedTime="+previousDownEventReceivedTime+" [ lastDownEventReceivedTime - previousDownEventReceivedTime < DOUBLE_TAP_DETECTION_TIME_INTERVAL]="+(lastDownEventReceivedTime - previousDownEventReceivedTime < DOUBLE_TAP_DETECTION_TIME_INTERVAL))
                     }
                 }
             }
                if (isDraggingCards) {
                    // The drop point, in meld coordinates, is stored on the game's meld locations
                    // before the drop executes.
                    val toucheCardViewCenterInMeldsCoordinates = gestureSource!!.toucheCardViewCenterInMeldsCoordinates
                    GameManager.eventualGame?.run{
                        meldsLocations?.apply{
                            setLastGestureLocation(toucheCardViewCenterInMeldsCoordinates)
                        }
                    }
                    ologGestureProcessor("CardViewTouchProcessor DRAG COMPLETED")
                    // Direction is judged on the horizontal axis only; a drop at the starting x
                    // counts as leftward.
                    val draggingToLeft = currX <= initialX
                    executeUserGestureIfPossibleOtherwiseShowErrorMessage(gestureSource!!,gestureDestination,GestureMode.dragAndDrop,draggingToLeft)
                    return true
                }
                // Single taps on the discard pile are deferred; any other tapped card only has its
                // down remembered for double-tap detection.
                gestureSource?.also {
                    toggleDiscardPileIfNecessary(it,gestureDestination)
                }
                previousDownEventReceived=lastDownEventReceived
                previousDownEventReceivedTime=lastDownEventReceivedTime
                CardViewEvidencer.unevidencCardsWhileADragIsInProgress(gestureSource!!.cards)
            }
            MotionEvent.ACTION_OUTSIDE->{
                ologGestureProcessor("CardViewTouchProcessor  Movement occurred outside bounds of current screen element WE CANCEL")
                fullReset("onTouchEvent  MotionEvent.ACTION_OUTSIDE")
            }
            MotionEvent.ACTION_CANCEL->{
                ologGestureProcessor("CardViewTouchProcessor Action was CANCEL")
                fullReset("onTouchEvent  MotionEvent.ACTION_CANCEL")
            }
            else->{
                // Any other action value, including multi-touch pointer actions, is reported as
                // not handled.
                ologGestureProcessor("CardViewTouchProcessor UNMANAGED MOTION EVENT: "+event.action)
                returnValue=false
            }
        }
        return returnValue
    }
    /**
     * Acts only when the settings allow taking more than one discard pile card and the first
     * source card is in the discard pile. The first call reserves a single tap and posts it after
     * SINGLE_TAP_DETECTION_DELAY; a call while one is reserved clears the reservation instead.
     */
    @UiThread private fun toggleDiscardPileIfNecessary(gestureSource: CardViewSource, gestureDestination: CardViewDestination){
        if(!Settings.canTakeMoreThanOneCardFromDiscardPile)return
        val isDiscardPileCard=GameManager.eventualGame?.cardContainedIn(gestureSource.cards.first().UID)==CCardContainerType.discardPile
        if(!isDiscardPileCard)return
        // the single tap is executed after a delay, a second tap in the meantime cancels it
        Handler(Looper.getMainLooper()).apply {
            if(!toggleDiscardPileReserved) {
                toggleDiscardPileReserved = true
                postDelayed({
                    // Checked again when the runnable fires, because a move, a double tap or a
                    // reset may have cleared the flag during the delay.
                    if(toggleDiscardPileReserved) {
                        this@CardViewTouchesProcessor.executeUserGestureIfPossibleOtherwiseShowErrorMessage(gestureSource,gestureDestination,GestureMode.singleTap,null)
                        toggleDiscardPileReserved = false
                    }
                }, SINGLE_TAP_DETECTION_DELAY)
            }else{
                toggleDiscardPileReserved = false
            }
        }
    }
    /**
     * A null doNotExecute result lets the executor run. resetEnd is passed to execute as its
     * callback, and after execute returns, resetBegin runs, or fullReset if the result asks for
     * it. On refusal, the error message is shown, the moved card views are restored and the game
     * is fully redrawn, and state is fully reset before wrong melds are highlighted.
     */
    @UiThread private fun executeUserGestureIfPossibleOtherwiseShowErrorMessage(gestureSource: CardViewSource,gestureDestination: CardViewDestination, gestureMode:GestureMode,draggingToLeftElseToRight:Boolean?=null){
        val gestureExecutor= GestureExecutorFactory.buildGestureExecutor(gestureSource,gestureDestination,gestureMode,draggingToLeftElseToRight)
        when(val doNotExecuteResult=gestureExecutor.doNotExecute()){
            null->{
                ologGestureProcessor("GesutreExecutor.returned.execute() gestureExecutor=$gestureExecutor")
                val caller="gestureExecutor.execute() = ${gestureExecutor.javaClass.simpleName}"
                with(gestureExecutor.execute{
                    resetEnd(caller)
                }){
                    when(forceFullResetOfGestureProcessor){
                        true->{
                            fullReset("executedResult.forceFullResetOfGestureProcessor")
                        }
                        false->{
                            resetBegin(caller)
                        }
                    }
                }
            }
            else->{
                ologGestureProcessor("GesutreExecutor.returned.doNotExecute() gestureExecutor=$gestureExecutor")
                doNotExecuteResult.errorMessage?.also {
                    ErrorAlert.show(it)
                }
                GameCardsRenderer.eventualGameCardsRenderer?.restoreToInitialScaleAndPosition(gestureSource.cardViews){
                    GameCardsRenderer.eventualGameCardsRenderer?.fullRendering(GameManager.eventualGame)
                }

                fullReset("gestureExecutor.doNotExecute() = ${gestureExecutor.javaClass.simpleName}")
                doNotExecuteResult?.also{
                    if(it.evidenceWronMeldsOnGameField)CardViewEvidencer.evidenceWrongMelds()
                }
            }
        }

    }
}
