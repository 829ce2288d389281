/*
 * Decides whether a card drag dropped onto the meld area may go ahead, and turns an allowed drop
 * into one player move. doNotExecute runs the rule checks: it returns null to allow the drop, or a
 * DoNotExecuteResult to block it, with a localized message for the player where the code supplies
 * one. execute then picks one of three paths by looking at the destination: move a whole meld,
 * build a new meld, or change the target meld in the way named by the compatibility result stored
 * on cvdestination. Each path builds a CPlayerMove through CPlayerMoveFactory and hands it, with
 * the current player's ID and the completion callback, to GameManager.execute. All checks read the
 * shared GameManager game and the global Settings.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardContainerType
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gui.game.gestures.CardGesturesUtils
import com.telvezo.android.cards.gui.game.gestures.CardGesturesUtils.CompatibileCommandType
import com.telvezo.android.cards.gui.game.gestures.CardViewDestination
import com.telvezo.android.cards.gui.game.gestures.CardViewSource
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.utils.localized

/**
 * Base class for gestures whose drop target is the melds area; subclasses supply the concrete
 * source and destination views through the constructor.
 */
abstract class MeldDestinationGestureExecutor(cvsource: CardViewSource, cvdestination: CardViewDestination) : GestureExecutor(cvsource, cvdestination) {

    /**
     * The order of the checks matters: the cheap game and player guards run first, then the turn
     * and compatibility rules, and the protection check runs last. The protection check is reached
     * even when there is no compatibility result or the result failed.
     */
    override fun doNotExecute(): DoNotExecuteResult? {
        // Drops are blocked silently when no game is running, when there is no current player, or
        // when the current player is not the human on this device.
        val g = GameManager.eventualGame ?: return DoNotExecuteResult()
        val p = g.eventualCurrentPlayer ?: return DoNotExecuteResult()
        if (!p.isHumanPlayerOnThisDevice()) return DoNotExecuteResult()

        // In non-manipulation games that use a discard pile, until the player has taken a card the
        // only drop allowed is exactly one card from the discard pile. For example, dragging two
        // hand cards before drawing shows the "haven't got a card yet" message.
        if (!Settings.isAManipulationRummyGame){
            if (Settings.hasDiscardPile){
                if (g.currentPlayerTurn.playerTookACardInHisHand()==false){
                    if (cvsource.container!=CCardContainerType.discardPile || cvsource.cards.size!=1){
                        return DoNotExecuteResult(localized(R.string.impossibileProceedWithMoveYouHaventGotACardYet))
                    }
                }
            }
        }



        // The return@also on a failed compatibility leaves only this lambda, so control falls
        // through to the protection check below rather than allowing the drop at once.
        cvdestination.source2destOnMeldsAreadSuccesfulCompatibility?.also {
            if (it.success==false) return@also

            // A card from the discard pile may only start a new meld. Dropping it onto cards that
            // are already there is blocked with no message.
            if (cvsource.container==CCardContainerType.discardPile){
                if (cvdestination.cards.isNotEmpty()) {
                    return DoNotExecuteResult()
                }
            } else {

                when (it.compatibileCommandType){

                    CompatibileCommandType.attach -> {
                        // When this setting is on and a human player has not opened, attaching is
                        // allowed only to melds created during the current turn. The !! assumes an
                        // attach result always carries destinationMeld.
                        if (Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened){
                            GameManager.game.eventualCurrentPlayer.also{ player ->
                                if (player!=null){
                                    if (player.isHumanPlayerOnThisDevice()){
                                        if (GameManager.currentPlayerHasOpened()==false){
                                            // player cannot modify an already opened meld if its own turn opening was not done
                                            val destinationMeld = it.destinationMeld!!
                                            if (!destinationMeld.isCreatedDuringCurrentTurn()){
                                                return DoNotExecuteResult(localized(R.string.impossibileProceedWithAttach_youHaventOpenedYet))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Both joker-taking types share the same rule. A player who has not opened may
                    // take a joker only from a meld created this turn, and only when the 'only if
                    // already opened' setting is on.
                    CompatibileCommandType.takeJokerOrPinella,
                    CompatibileCommandType.takeStrictJoker -> {
                        GameManager.game.eventualCurrentPlayer.also{ player ->
                            if (player!=null){
                                if (player.isHumanPlayerOnThisDevice()){
                                    if (GameManager.currentPlayerHasOpened()==false) {
                                        // player cannot take joker if its own turn opening was not done if setting 'Can take Joker From Meld Only If Already Opened' is On
                                        if (Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened) {
                                            // player cannot modify an already opened meld if its own turn opening was not done
                                            val destinationMeld = it.destinationMeld!!
                                            if (!destinationMeld.isCreatedDuringCurrentTurn()){
                                                return DoNotExecuteResult(localized(R.string.impossibileProceedWithTakeJoker_youHaventOpenedYet))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Split is checked only outside manipulation games. Each return inside forEach
                    // leaves doNotExecute itself, not just the lambda. A dragged joker or pinella
                    // blocks the split. A dragged natural card blocks it if any destination card
                    // matches it (a natural card by value and color, a joker or pinella by its
                    // assigned value and color) and that matching card either was not in hand at
                    // turn begin or was not used to take a joker. For example, dragging the 7 of
                    // hearts onto a meld whose natural 7 of hearts was in hand but not used for a
                    // substitution blocks the split through the second filter. With no matching
                    // card, the split is allowed.
                    CompatibileCommandType.split -> {
                        if (!Settings.isAManipulationRummyGame){
                            cvsource.cards.forEach { card_to_split_from_meld ->
                                if (card_to_split_from_meld.isJokerOrPinella()) {
                                    // if source card is a joker or pinella, splitting is forbidden
                                    return DoNotExecuteResult()
                                } else {
                                    // destination cards matching the source card that were not in hand at turn begin
                                    cvdestination.cards.filter { dropping_var ->
                                        (
                                                (dropping_var.isJokerOrPinella()==false && dropping_var.value==card_to_split_from_meld.value && dropping_var.color==card_to_split_from_meld.color)
                                                        ||
                                                (dropping_var.isJokerOrPinella()==true && dropping_var.valueAssignedIfJoker==card_to_split_from_meld.value && dropping_var.colorAssignedIfJoker==card_to_split_from_meld.color)
                                                )
                                                &&
                                                (dropping_var.wasInHandAtTurnBegin==false)
                                    }.also{
                                        if (it.isNotEmpty()) {
                                            return DoNotExecuteResult()
                                        }
                                    }
                                    // destination cards matching the source card that were not used to take a joker or pinella
                                    cvdestination.cards.filter { dropping_var ->
                                        (
                                                (dropping_var.isJokerOrPinella()==false && dropping_var.value==card_to_split_from_meld.value && dropping_var.color==card_to_split_from_meld.color)
                                                        ||
                                                (dropping_var.isJokerOrPinella()==true && dropping_var.valueAssignedIfJoker==card_to_split_from_meld.value && dropping_var.colorAssignedIfJoker==card_to_split_from_meld.color)
                                                )
                                                &&
                                                (dropping_var.usedToTakeJokerOrPinellaFromMeldForSubstitution==false)
                                    }.also{
                                        if (it.isNotEmpty()) {
                                            return DoNotExecuteResult()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // These command types need no extra rule here and pass straight on to the
                    // protection check.
                    CompatibileCommandType.attachReordering -> {

                    }

                    CompatibileCommandType.moveCard -> {

                    }

                    CompatibileCommandType.replaceAndMoveJokerInHisMeld -> {
                        // nothing to do
                    }

                    CompatibileCommandType.attachByMovingAnExtremeJookerOrPinellaToTheOppsiteSide -> {
                        // nothing to do
                    }

                    CompatibileCommandType.none -> {
                        // nothing to do
                    }

                }
            }
        }



        // cards of the melds protected after taking a joker during the opening turn cannot be manipulated till the end of the turn
        if (Settings.minimumPointsToOpen>0 && Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened && GameManager.currentPlayerOpenedDuringThisTurn()){
            // When opening needs a minimum score, taking a joker requires having opened, and the
            // player opened during this turn, the cards of the melds captured in this snapshot
            // cannot be dragged until the turn ends. For example, if the snapshot melds hold UIDs
            // {3,4,5} and card 4 is dragged, the intersection is {4} and the drop is blocked with
            // the undo hint.
            GameManager.game.temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd?.let{ snapshot_melds_needing_protection ->
                if (snapshot_melds_needing_protection.isNotEmpty()){
                    if (snapshot_melds_needing_protection.flatMap{it.cards.map{it.UID}}.toSet().intersect(cvsource.cards.map{it.UID}.toSet()).isNotEmpty()){
                        return DoNotExecuteResult(localized(R.string.impossibileModifyAnOpeningMeldAfterYouTookAJokerFromGameField_toModifyItUndoYourMoves))
                    }
                }
            }
        }

        // Null means no rule forbids the drop.
        return null
    }


    /**
     * An empty destination means a drop on free table space. If every card of a source meld is
     * dragged, the meld is moved; otherwise a new meld is built. For example, dragging all 4 cards
     * of a 4-card meld moves it, while dragging 2 of them builds a new meld from those 2. The meld
     * path calls first() on the source cards, so it needs at least one dragged card. Each path
     * returns a plain ExecutedResult whether or not a command was sent.
     */
    override fun execute(completion: () -> Unit): ExecutedResult {
        if (cvdestination.cards.size==0){
            if (cvsource.container==CCardContainerType.meld){
                if (GameManager.game.meldContaining(cvsource.cards.first().UID).cards.size==cvsource.cards.size){
                    return moveMeldAroundTheTable(completion)
                } else {
                    return createNewMeld(completion)
                }
            } else {
                return createNewMeld(completion)
            }
        } else {
            return modifiyDestinationIfPossibleOtherwiseCreateNewMeld(completion)
        }
    }



    /**
     * The meld is found through its first dragged card, and its new table index comes from
     * CardGesturesUtils.draggedMeldDestinationIndex. With no dragged cards nothing is sent, and
     * the completion is not passed on.
     */
    private fun moveMeldAroundTheTable(completion: () -> Unit): ExecutedResult {
        if (!cvsource.cards.isEmpty()){
            val meld_to_be_moved = GameManager.game.meldContaining(cvsource.cards.first().UID)


            val dest_index_of_moved_meld = CardGesturesUtils.draggedMeldDestinationIndex(meld_to_be_moved)


            val command = CPlayerMoveFactory.buildMoveMeld(meld_to_be_moved.uuid, dest_index_of_moved_meld)
            GameManager.execute(GameManager.game.currentPlayer.playerID, command, completion)
        }
        return ExecutedResult()
    }


    /**
     * Builds a temporary meld from the dragged cards and sends a command only if the validity
     * check passes. That check may reorder the cards, so the move parameters are read afterwards
     * and follow the checked order. An invalid set sends nothing and does not pass on the
     * completion.
     */
    private fun createNewMeld(completion: () -> Unit): ExecutedResult {
        val sourceUncheckedCards = cvsource.cards
        val meld = CMeld()
        meld.append(sourceUncheckedCards)
        if (meld.checkMeldCardsValidityReorderingThemIfNecessary()== true) {

            val dest_index_of_moved_meld = CardGesturesUtils.draggedMeldDestinationIndex(meld)


            // A drop from the discard pile sends only the first UID, as the card taken. Any other
            // source sends every UID along with the color and value assigned to each joker.
            val move_params = meld.cPlayerMoveParameters
            val command = if (cvsource.container==CCardContainerType.discardPile){
                CPlayerMoveFactory.buildCreateNewMeldTakingCardFromDiscardPile(
                    createNewMeldTakingCardFromDiscardPile_takenCardUID = move_params.meldCardsUIDS.first().toByte(),
                    createNewMeldTakingCardFromDiscardPile_meldDestinationIndex = dest_index_of_moved_meld
                )
            } else {
                CPlayerMoveFactory.buildCreateNewMeld(
                createNewMeld_newMeldCardsUIDS = move_params.meldCardsUIDS,
                createNewMeld_newMeldCardsColorAssignedIfJoker = move_params.cardsColorAssignedIfJoker,
                createNewMeld_newMeldCardsValueAssignedIfJoker = move_params.cardsValueAssignedIfJoker,
                createNewMeld_meldDestinationIndex = dest_index_of_moved_meld
                )
            }
            GameManager.execute(GameManager.game.currentPlayer.playerID, command, completion)
        }
        return ExecutedResult()
    }

    /**
     * Turns the stored compatibility result into one factory move. Nothing is sent when the result
     * is missing, when it failed, or when its type is none.
     */
    fun modifiyDestinationIfPossibleOtherwiseCreateNewMeld(completion: () -> Unit): ExecutedResult {

        val compatibility = cvdestination.source2destOnMeldsAreadSuccesfulCompatibility
        if (compatibility==null) return ExecutedResult()
        if (!compatibility.success) return ExecutedResult()

        val command: CPlayerMove = when (compatibility.compatibileCommandType) {
            // Uses the same reordering-attach builder as attachReordering, but finds the target
            // meld through the destination card rather than the meld's first card.
            CompatibileCommandType.attachByMovingAnExtremeJookerOrPinellaToTheOppsiteSide -> {
                CPlayerMoveFactory.buildAttachCardReorderingMeld(attachCardReorderingMeld_cardToBeAttacchedUIDs = cvsource.cardUIDs, attachCardReorderingMeld_toMeldContainingCardUID = compatibility.destinationCard!!.UID )
            }
            // Only the first dragged card takes part; the destination card is the joker or pinella
            // being replaced.
            CompatibileCommandType.replaceAndMoveJokerInHisMeld -> {
                val substituteCardUID = cvsource.cardUIDs.first().toByte()
                val jokerOrPinellaUID = compatibility.destinationCard!!.UID
                CPlayerMoveFactory.buildReplaceAndMoveJokerOrPinellaInMeld(
                    replaceAndMoveJokerOrPinellaInMeld_replacingCardUID = substituteCardUID, // id della carta che starà al posto del jolly nel meld
                    replaceAndMoveJokerOrPinellaInMeld_jokerUID = jokerOrPinellaUID // id del jolly o della pinella nel meld
                )
            }
            CompatibileCommandType.attach -> {
                // true appends after the meld's last card and false inserts before its first. Here
                // the meld is found through its first card's UID.
                val destinationCardAttachAfterOrBefore: Boolean = compatibility.destinationCardAttachAfterOrBefore!!
                val position =
                    if (destinationCardAttachAfterOrBefore == true) AttachCardPosition.appendAtEnd else AttachCardPosition.insertAtBegin

                // With reversal on, dragged UIDs [12, 13] are attached as [13, 12].
                val reverse_cards_end_to_be_attached = (compatibility.revertingInputCardsOrder==true)

                val cardUIDs = cvsource.cardUIDs
                val ordered_cards_to_be_attached = if (reverse_cards_end_to_be_attached) cardUIDs.reversed() else cardUIDs

                CPlayerMoveFactory.buildAttachCardToMeld(
                    attachCardToMeld_atPosition = position, // rispetto al meld si "accoda" reversed oppure no o "inserisco" in testa reversed oppure no.
                    attachCardToMeld_cardToBeAttacchedUIDs = ordered_cards_to_be_attached,
                    attachCardToMeld_toMeldContainingCardUID = compatibility.destinationMeld!!.cardsUIDS.first()

                )
            }
            // Both joker-taking types produce the same take-joker move, with the first dragged
            // card as the substitute.
            CompatibileCommandType.takeJokerOrPinella -> {
                val substituteCardUID = cvsource.cardUIDs.first().toByte()
                val jokerOrPinellaUID = compatibility.destinationCard!!.UID
                CPlayerMoveFactory.buildTakeJokerFromMeld(
                    takeJokerFromMeld_takingCardUID = substituteCardUID, // id della carta che starà al posto del jolly nel meld
                    takeJokerFromMeld_jokerUID = jokerOrPinellaUID // id del jolly o della pinella nel meld
                )
            }
            CompatibileCommandType.takeStrictJoker -> {
                val substituteCardUID = cvsource.cardUIDs.first().toByte()
                val jokerOrPinellaUID = compatibility.destinationCard!!.UID
                CPlayerMoveFactory.buildTakeJokerFromMeld(
                    takeJokerFromMeld_takingCardUID = substituteCardUID, // id della carta che starà al posto del jolly nel meld
                    takeJokerFromMeld_jokerUID = jokerOrPinellaUID // id del jolly o della pinella nel meld
                )
            }
            // Every dragged UID goes into the split, and the meld to split is found through the
            // destination card.
            CompatibileCommandType.split -> {
                val inputCardUIDs = cvsource.cardUIDs
                CPlayerMoveFactory.buildSplitMeldInsertingCard(
                    splitMeldInsertingCard_insertedCardUIDs = inputCardUIDs, // cards to be splitted
                    splitMeldInsertingCard_sourceMeldContainingCardUID = compatibility.destinationCard!!.UID // destination column in which to perform the splitting

                )
            }
            CompatibileCommandType.attachReordering -> {
                val inputCardUIDs = cvsource.cardUIDs
                CPlayerMoveFactory.buildAttachCardReorderingMeld(
                    attachCardReorderingMeld_cardToBeAttacchedUIDs = inputCardUIDs,
                    attachCardReorderingMeld_toMeldContainingCardUID = compatibility.destinationMeld!!.cardsUIDS.first().toByte()
                )
            }
            // Only the first dragged card is moved. When the result names no destination card, the
            // first destination card is used, and the side falls back to the side stored on the
            // destination view. For example, with destination cards [A, B] and no destination card
            // in the result, A becomes the anchor.
            CompatibileCommandType.moveCard -> {
                val source_card_uid_to_be_moved: Byte = cvsource.cards.first().UID
                val destination_card_uid_to_be_replaced: Byte = compatibility.destinationCard?.UID ?: cvdestination.cards.first().UID

                val destination_card_side_insertion_AFTER_OR_BEFORE: Boolean = compatibility.destinationCardAttachAfterOrBefore ?: cvdestination.sideAfterElseBefore

                CPlayerMoveFactory.buildMoveCardInMeld(
                    moveCardInMeld_cardToBeMoved = source_card_uid_to_be_moved,
                    moveCardInMeld_destinationCard = destination_card_uid_to_be_replaced,
                    // true: attach after, false: attach before
                    moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard = destination_card_side_insertion_AFTER_OR_BEFORE
                )
            }
            CompatibileCommandType.none -> return ExecutedResult()
        }

        // The move is sent as the current player's move, and the completion is handed to
        // GameManager.execute only on this path.
        GameManager.execute(GameManager.game.currentPlayer.playerID, command, completion)
        return ExecutedResult()
    }


}
