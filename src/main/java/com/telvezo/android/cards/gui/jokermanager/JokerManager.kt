/*
 * Works out which value and color the jokers and pinellas in table melds stand for after a move,
 * then hands the game back through a stored completion callback.
 * processEventualMeldsWithNonAssignedJokers decides whether any work is needed and collects the
 * melds to handle. It handles them one at a time by wrapping the completion so that it runs again
 * after each meld. processEventualJokers sends each meld to the sequence, set, poker or reset
 * logic, and most paths end in updateGameModelAndProceedWithCompletion. A human south player who
 * puts a joker in a three-card set instead gets a popup with two suit buttons, and the completion
 * runs only after a click. The _completion, _game and _meld fields are shared state set before
 * processing, and the companion tracks whether that popup is on screen.
 */
package com.telvezo.android.cards.gui.jokermanager

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationMode
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.lang.ref.WeakReference
import kotlin.random.Random

/**
 * The instance state is lateinit, so processEventualMeldsWithNonAssignedJokers must set
 * _completion and _game before any private method reads them;
 * processEventualJokersInSetsNeedingAReset uses neither.
 */
class JokerManager() {

    /**
     * Receives the game when the current meld is finished; it may be replaced by a wrapper that
     * re-runs the whole selection while more melds are pending.
     */
    private lateinit var _completion: (CGame) -> Unit
    private lateinit var _game: CGame
    /**
     * Holds the meld whose joker waits for the user's suit choice; it is set just before the popup
     * opens and read later by the click handler.
     */
    private lateinit var _meld: CMeld

    companion object {

        /**
         * True from the moment the popup opens until a button is clicked or dismissIfShownOnScreen
         * runs.
         */
        var showingJokerAssignementDialog: Boolean = false
            private set
        /**
         * Held weakly so that this static slot does not keep a closed popup and its views in
         * memory.
         */
        private var weakPopupWindow: WeakReference<PopupWindow>? = null

        /**
         * Closes the popup from outside without running the click handler, so the pending meld is
         * not written back, the completion is not called and no close notification is posted.
         */
        fun dismissIfShownOnScreen() {
            this.weakPopupWindow?.get()?.dismiss()
            this.weakPopupWindow = null
            this.showingJokerAssignementDialog = false
        }

    }

    /**
     * Each value names the side of the card toward which the popup should open, which is the
     * opposite of the screen quadrant the card is in.
     */
    private enum class JokerPopupLocation {
        topLeft,
        topRight,
        bottomLeft,
        bottomRight;

        companion object {
            /**
             * Compares the card's top-left corner in window coordinates with half the root view's
             * size. For example, a card at x=100, y=200 in a 1080x1920 root is in the top-left
             * quadrant, so this returns bottomRight and the popup opens toward the screen center.
             */
            fun location(jokerCardView: CardView): JokerPopupLocation {
                val loc = intArrayOf(0, 0)
                jokerCardView.getLocationInWindow(loc)
                val x: Int = loc[0]
                val y: Int = loc[1]
                val decorView = jokerCardView.rootView
                return if (x < decorView.width / 2) {
                    if (y < decorView.height / 2) {
                        bottomRight
                    } else {
                        topRight
                    }
                } else {
                    if (y < decorView.height / 2) {
                        bottomLeft
                    } else {
                        topLeft
                    }
                }
            }
        }
    }

    /**
     * Entry point: it stores the completion and game, then either completes at once or processes
     * one meld. With several melds pending, it chains back into itself until none remain.
     */
    fun processEventualMeldsWithNonAssignedJokers(game: CGame, phantomMode: Boolean, completion: (CGame) -> Unit) {
        this._completion = completion
        this._game = game
        // The human case applies only outside phantom mode, for the local south player, and only
        // in games that are not manipulation rummy.
        val userHasJustDroppedJokerInNineGameAndHasToAssignValueAndColorToIt: Boolean = !phantomMode && this._game.currentPlayer.isHuman() && this._game.currentPlayer.gameTableLocation == CPlayerGameTablePosition.south && !Settings.isAManipulationRummyGame
        // The AI case applies only when the last significant move of the last turn moved jokers to
        // their right location in a meld.
        val aiHasJustMovedJokerAtItsRightTimeInNineGameAndHasToAssignValueAndColorToIt: Boolean = !this._game.currentPlayer.isHuman() && this._game.turns.lastOrNull()?.significativeMoves?.lastOrNull()?.type == CPlayerMoveType.moveJokersAtTheirRightLocationInMeld
        // If neither case holds, no assignment is due and the game is handed back unchanged.
        if (!(userHasJustDroppedJokerInNineGameAndHasToAssignValueAndColorToIt || aiHasJustMovedJokerAtItsRightTimeInNineGameAndHasToAssignValueAndColorToIt)) {
            this._completion(this._game)
            return
        }
        // Only melds that are valid and still have unassigned jokers or pinellas are candidates.
        val eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers = this._game.melds.filter { it.hasUnassignedJokersOrPinellas() && it.isValid() }.toMutableList()
        // With both rules on, a meld whose uniqueJokerOrPinellaUsedAsJoker returns null is left
        // alone.
        if (Settings.twosCanBePinelleButAlsoTwos && Settings.maxJokerCountPerMeldLimitedToOne) {
            eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.removeAll { it.uniqueJokerOrPinellaUsedAsJoker() == null }
        }
        if (Settings.setsWithRepeatedColorsAdmitted) { // i Set possono essere solo risolti con il reset dei Jolly
            eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.removeAll { it.isSet() }
        }
        // The completion fires synchronously here when no candidate is left.
        if (eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.isEmpty()) {
            this._completion(this._game)
        }
        else if (eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.size > 1) {
            // The wrapper recomputes the candidate list from the updated game after each meld. The
            // recursion therefore relies on a processed meld dropping out of the filter, or it
            // would be picked again. For example, with three melds A is handled, then the re-run
            // finds two and handles B, then finds one and handles C with the caller's completion.
            this._completion = { processEventualMeldsWithNonAssignedJokers(it, phantomMode, completion) }
            this.processEventualJokers(eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.first())
        }
        else {
            this.processEventualJokers(eventualMeldsWithNeedOfAssignmentOfValueOrColorToJokers.first())
        }
    }

    /**
     * Writes the changed meld back into the game and then calls the completion. For online games
     * it first records the joker assignments as moves of the current turn.
     */
    private fun updateGameModelAndProceedWithCompletion(meld: CMeld) {
        if (this._game.infos.isOnlineGame) {
            if (this._game.currentPlayer.isHumanPlayerOnThisDevice()) {
                // Nothing is recorded when this device owns every online player.
                if (this._game.areAllOnlinePlayersOwnedByThisDevice()) {
                    /* do nulla */
                }
                else {
                    // Adds one assign move per joker or pinella, carrying its UID and its current
                    // assigned value and color, including cards that were just reset.
                    for (card in meld.cards) {
                        if (card.isJokerOrPinella()) {
                            val playerMove: CPlayerMove = CPlayerMoveFactory.buildAssignValueAndColorToJoker(
                                    assignValueAndColorToJoker_jokerID = card.UID,
                                    assignValueAndColorToJoker_value = card.valueAssignedIfJoker,
                                    assignValueAndColorToJoker_color = card.colorAssignedIfJoker
                            )
                            this._game.currentPlayerTurn.add(playerMove)
                        }
                    }
                }
            }
        }
        // The meld is found with indexOf, so equality decides the match; if it is not found,
        // nothing is written back and the completion is not called.
        val meldIndexInGameModel = this._game.melds.indexOf(meld)
        if (meldIndexInGameModel > -1) {
            this._game.setMeldAtIndex(meld, meldIndexInGameModel)
            this._completion(this._game)
        }
    }

    /**
     * Sends sets to the set logic, which calls the completion itself. Sequences get values
     * assigned. Any other meld has its jokers reset. A meld without jokers or pinellas passes
     * through without calling the completion.
     */
    private fun processEventualJokers(gioco: CMeld) {
        if (gioco.hasJokersOrPinellas()) {
            if (gioco.isSet()) {
                // A set made only of jokers is treated as a fatal error before the set logic runs.
                if (gioco.isPokerOfJokers()) {
                    onmFatalError("JokerManager.ERROR.DO_NOT_CALL_ON_POKER_OF_JOKERS")
                }
                this.assignColorsAndValueToJokersInSet(gioco)
            }
            else if (gioco.isSequenceWithoutReorderingCards()) {
                this.assignValuesAndColorToJokersInSequence(gioco)
                this.updateGameModelAndProceedWithCompletion(gioco)
            }
            else if (gioco.cards.size >= 3) {
                if (gioco.isSequence()) {
                    this.assignValuesAndColorToJokersInSequence(gioco)
                    this.updateGameModelAndProceedWithCompletion(gioco)
                }
                else {
                    gioco.resetJokers()
                    this.updateGameModelAndProceedWithCompletion(gioco)
                }
            }
            else {
                // meno di tre carte nel gioco: i jolly vengono resettati
                gioco.resetJokers()
                this.updateGameModelAndProceedWithCompletion(gioco)
            }
        }
    }

    /**
     * Gives every joker the value its position implies on a ladder of card values, and the color
     * of the first real card. For example, ascending with twos as plain cards, [joker, 5h, joker]
     * has its reference card at index 1, and five sits at ladder index 4. The start index is then
     * 3, so the first joker becomes four of hearts and the last becomes six of hearts.
     */
    private fun assignValuesAndColorToJokersInSequence(gioco: CMeld) {
        // A pinella lying where a natural two belongs is treated as a real two, so it can supply
        // color and reference and is not reassigned.
        val pinellaInASequenceAtItsNaturalLocationAsTwo = if (Settings.twosCanBePinelleButAlsoTwos) gioco.pinellaInASequenceAtItsNaturalLocationAsTwo() else null
        var defaultColor: CCardColor = CCardColor.notAssigned
        for (card in gioco.cards) {
            if ((pinellaInASequenceAtItsNaturalLocationAsTwo != null && card.UID == pinellaInASequenceAtItsNaturalLocationAsTwo.UID) || !card.isJokerOrPinella()) {
                defaultColor = card.color
                break
            }
        }
        var indexOfReferenceCard = -1
        // The direction is read from the cards in their current order, not after sorting.
        val sequenceWillBeAscending = gioco.isAscendingSequenceWithoutReorderdingInputCards()
        var defaultValue: CCardValue = CCardValue.notAssigned
        for ((index, card) in gioco.cards.withIndex()) {
            if ((pinellaInASequenceAtItsNaturalLocationAsTwo != null && card.UID == pinellaInASequenceAtItsNaturalLocationAsTwo.UID) || !card.isJokerOrPinella()) {
                // Aces are skipped as reference because ace appears at both ends of the ladder,
                // and indexOf would always return the low position.
                if (card.value != CCardValue.ace) {
                    indexOfReferenceCard = index
                    defaultValue = card.value
                    break
                }
            }
        }
        val cardValuesToBeAssignable: List<CCardValue>
        var index: Int
        if (sequenceWillBeAscending) {
            // When twos are pinellas, two is left out of the ladder, so three directly follows
            // ace.
            cardValuesToBeAssignable = if (Settings.twosArePinellas)
                listOf(
                        CCardValue.ace,
                        CCardValue.three,
                        CCardValue.four,
                        CCardValue.five,
                        CCardValue.six,
                        CCardValue.seven,
                        CCardValue.eight,
                        CCardValue.nine,
                        CCardValue.ten,
                        CCardValue.jack,
                        CCardValue.queen,
                        CCardValue.king,
                        CCardValue.ace,
                )
            else
                listOf(
                        CCardValue.ace,
                        CCardValue.two,
                        CCardValue.three,
                        CCardValue.four,
                        CCardValue.five,
                        CCardValue.six,
                        CCardValue.seven,
                        CCardValue.eight,
                        CCardValue.nine,
                        CCardValue.ten,
                        CCardValue.jack,
                        CCardValue.queen,
                        CCardValue.king,
                        CCardValue.ace,
                )
            // Subtracting the reference card's meld index gives the ladder index of the meld's
            // first card.
            index = cardValuesToBeAssignable.indexOf(defaultValue) - indexOfReferenceCard
        }
        else {
            // The descending ladder runs from ace down through king, so a high ace comes first.
            cardValuesToBeAssignable = if (Settings.twosArePinellas)
                listOf(
                        CCardValue.ace,
                        CCardValue.king,
                        CCardValue.queen,
                        CCardValue.jack,
                        CCardValue.ten,
                        CCardValue.nine,
                        CCardValue.eight,
                        CCardValue.seven,
                        CCardValue.six,
                        CCardValue.five,
                        CCardValue.four,
                        CCardValue.three,
                        CCardValue.ace,
                )
            else
                listOf(
                        CCardValue.ace,
                        CCardValue.king,
                        CCardValue.queen,
                        CCardValue.jack,
                        CCardValue.ten,
                        CCardValue.nine,
                        CCardValue.eight,
                        CCardValue.seven,
                        CCardValue.six,
                        CCardValue.five,
                        CCardValue.four,
                        CCardValue.three,
                        CCardValue.two,
                        CCardValue.ace,
                )
            index = cardValuesToBeAssignable.indexOf(defaultValue) - indexOfReferenceCard
        }
        // The index advances for every card, real or not, so each meld position maps to exactly
        // one ladder slot.
        for ((jIndex, card) in gioco.cards.withIndex()) {
            if (card.isJokerOrPinella()) {
                if (pinellaInASequenceAtItsNaturalLocationAsTwo != null && card.UID == pinellaInASequenceAtItsNaturalLocationAsTwo.UID) {
                    // not modifying Pinella present in sequence at its natural location as Two
                }
                else {
                    // The pinella kept as a natural two is skipped here but still consumes its
                    // ladder slot.
                    gioco.assign(value = cardValuesToBeAssignable[index], color = defaultColor, toJokerAtIndex = jIndex)
                }
            }
            ++index
        }
    }

    /**
     * Handles sets in three ways. With repeated colors allowed, jokers get only the value. A
     * four-card set gets the missing suits. A three-card set with an invalid joker suit gets a
     * suit chosen by the user or the AI. A three-card set whose joker is already valid takes none
     * of these branches.
     */
    private fun assignColorsAndValueToJokersInSet(gioco: CMeld) {
        if (Settings.setsWithRepeatedColorsAdmitted) {
            this.assignColorsAndValueToJokersInSetWithRepeatedColors(gioco)
            this.updateGameModelAndProceedWithCompletion(gioco)
        }
        else if (gioco.cards.size == 4) {
            this.assignColorsAndValueToJokersInPoker(gioco)
            this.updateGameModelAndProceedWithCompletion(gioco)
        }
        else if (!this.validColorAssignedToJokerInTris(gioco)) {
            // The joker is cleared first, so a human player who is not south ends up with an
            // unassigned joker written back.
            gioco.resetJokers()
            val assignableColors = this.assignableColorsToJokerInTris(gioco)
            // Two entries exist only when the two real cards have different suits.
            val color1 = assignableColors[0]
            val color2 = assignableColors[1]
            if (GameManager.game.currentPlayer.isHuman()) {
                if (GameManager.game.currentPlayer.isSouthPlayer()) {
                    this._meld = gioco
                    val joker = gioco.firstJokerOrPinellaIfPresent()!!
                    // The completion is deferred here; it runs from the button handler once the
                    // user picks one of the two suits.
                    this.askUserToAssignColorToJokerInSet(joker, color1, color2, this.determinaValoreDelSet(gioco))
                }
                else {
                    this.updateGameModelAndProceedWithCompletion(gioco)
                }
            }
            else {
                val jokerIndex = gioco.firstJokerOrPinellaIndexIfPresent()!!
                val joker = gioco.cards[jokerIndex]
                val valore = this.determinaValoreDelSet(gioco)
                // la pinella prende il colore piu' riutilizzabile, il jolly quello meno riutilizzabile
                val color = if (joker.isPinella) this.coloreConPiuPossibilitaDiEssereRiutilizzato(color1, color2, valore) else this.coloreConMenoPossibilitaDiEssereRiutilizzato(color1, color2, valore)
                gioco.assign(this.determinaValoreDelSet(gioco), color, jokerIndex)
                this.updateGameModelAndProceedWithCompletion(gioco)
            }
        }
    }

    /**
     * Pair of counts of real cards already on the table for the set's value in each of two
     * candidate suits.
     */
    data class AlreadyUsedValueColorCounters(val alreadyUsedValueColor1Counter: Int, val alreadyUsedValueColor2Counter: Int)

    /**
     * Counts non-joker cards of the given value in each suit across the non-temporary melds of the
     * current game. It returns zero for both when no game exists.
     */
    private fun alreadyUsedValueColorCounters(color1: CCardColor, color2: CCardColor, valore: CCardValue): AlreadyUsedValueColorCounters {
        var alreadyUsedValueColor1Counter = 0
        var alreadyUsedValueColor2Counter = 0

        val game = GameManager.eventualGame ?: return AlreadyUsedValueColorCounters(alreadyUsedValueColor1Counter, alreadyUsedValueColor2Counter)

        val gameMelds = game.melds.filter { !it.temporary }
        for (meld in gameMelds) {
            alreadyUsedValueColor1Counter += meld.cards.filter({ !it.isJokerOrPinella() && it.value == valore && it.color == color1 }).size
            alreadyUsedValueColor2Counter += meld.cards.filter({ !it.isJokerOrPinella() && it.value == valore && it.color == color2 }).size
        }
        return AlreadyUsedValueColorCounters(alreadyUsedValueColor1Counter, alreadyUsedValueColor2Counter)
    }

    private fun randomColor(color1: CCardColor, color2: CCardColor): CCardColor {
        return if (Random.nextBoolean()) color1 else color2
    }

    /**
     * Returns the suit with more real copies of the value already played, which leaves fewer
     * copies to reuse. For example, seven with one heart and no spade on the table gives hearts.
     * Players below medium strength, ties and a missing game get a random pick.
     */
    private fun coloreConMenoPossibilitaDiEssereRiutilizzato(color1: CCardColor, color2: CCardColor, valore: CCardValue): CCardColor {
        val game = GameManager.eventualGame ?: return this.randomColor(color1, color2)
        val playerStrength = EPlayerStrength(game.currentPlayer.strength(game))
        if (!playerStrength.isMediumOrStrong) {
            return this.randomColor(color1, color2)
        }
        val alreadyUsedValueColorCounters = alreadyUsedValueColorCounters(color1, color2, valore)
        return if (alreadyUsedValueColorCounters.alreadyUsedValueColor1Counter > alreadyUsedValueColorCounters.alreadyUsedValueColor2Counter)
            color1
        else if (alreadyUsedValueColorCounters.alreadyUsedValueColor2Counter > alreadyUsedValueColorCounters.alreadyUsedValueColor1Counter)
            color2
        else
            this.randomColor(color1, color2)
    }

    /**
     * Mirror of the method above: it returns the suit with fewer copies of the value already
     * played, and falls back to a random pick on a tie, for weak players or when no game exists.
     */
    private fun coloreConPiuPossibilitaDiEssereRiutilizzato(color1: CCardColor, color2: CCardColor, valore: CCardValue): CCardColor {
        val game = GameManager.eventualGame ?: return this.randomColor(color1, color2)
        val playerStrength = EPlayerStrength(game.currentPlayer.strength(game))
        if (!playerStrength.isMediumOrStrong) {
            return this.randomColor(color1, color2)
        }
        val alreadyUsedValueColorCounters = alreadyUsedValueColorCounters(color1, color2, valore)
        return if (alreadyUsedValueColorCounters.alreadyUsedValueColor1Counter < alreadyUsedValueColorCounters.alreadyUsedValueColor2Counter)
            color1
        else if (alreadyUsedValueColorCounters.alreadyUsedValueColor2Counter < alreadyUsedValueColorCounters.alreadyUsedValueColor1Counter)
            color2
        else
            this.randomColor(color1, color2)
    }

    /**
     * Takes the value of the last non-joker card, which in a set is the same for every real card.
     * A meld made only of jokers gives notAssigned.
     */
    private fun determinaValoreDelSet(gioco: CMeld): CCardValue {
        var valore: CCardValue = CCardValue.notAssigned
        for (card in gioco.cards) {
            if (!card.isJokerOrPinella())
                valore = card.value
        }
        return valore
    }

    /**
     * With repeated colors allowed, the suit of a joker in a set is left unassigned and only the
     * value is set.
     */
    private fun assignColorsAndValueToJokersInSetWithRepeatedColors(gioco: CMeld) {
        val valore: CCardValue = determinaValoreDelSet(gioco)
        for ((j, card) in gioco.cards.withIndex()) {
            if (card.isJokerOrPinella()) {
                gioco.assign(valore, CCardColor.notAssigned, j)
            }
        }
    }

    /**
     * Keeps any joker whose value is right and whose suit is not yet used, resets the others, then
     * gives each reset joker one missing suit. For example, 7h, 7s, joker(7h), joker(7c) gives
     * observed suits {h, s}. The first joker clashes on hearts and is reset, the second keeps
     * clubs, and the reset joker then gets diamonds.
     */
    private fun assignColorsAndValueToJokersInPoker(gioco: CMeld) {
        val requiredColors: Int = gioco.cards.size
        val requiredColorsSet: Set<CCardColor> = setOf(CCardColor.hearts, CCardColor.spades, CCardColor.diamonds, CCardColor.clubs)
        assert(requiredColors == 4 && requiredColorsSet.size == 4)
        val observedColorsSet: MutableSet<CCardColor> = mutableSetOf<CCardColor>()
        val valore = determinaValoreDelSet(gioco)
        for (card in gioco.cards.filter { !it.isJokerOrPinella() }) {
            observedColorsSet.add(card.color)
        }
        val okColorAssignedOrToBeReset = ArrayList<CCard>()
        for ((i, card) in gioco.cards.withIndex()) {
            if (card.isJokerOrPinella()) {
                // A joker with no value, a wrong value or no suit is reset and queued for a new
                // suit.
                if (card.valueAssignedIfJoker == CCardValue.notAssigned || card.valueAssignedIfJoker != valore || card.colorAssignedIfJoker == CCardColor.notAssigned) {
                    gioco.resetIfJoker(i)
                    // The card is read back from the meld after the reset and stored as it now
                    // stands.
                    okColorAssignedOrToBeReset.add(gioco.cards[i])
                }
                else { // il valore assegnato al jolly e' ok
                    val colorGivenToJoker = card.colorAssignedIfJoker
                    // percorriamo i colori degli altri jolly piu' oggi stesso del Jolly per valutare se i colori sono ammissbili oppure se prima vanno resettati i jolly
                    if (observedColorsSet.contains(colorGivenToJoker)) { // questo colore e' già stato usato da un altra carta o altro Jolly, il colore e' ammissibile ma va resettarto questo jolly
                        gioco.resetIfJoker(i)
                        okColorAssignedOrToBeReset.add(gioco.cards[i])
                    }
                    else { // questo colore NON e' ancora stato usato da un altra carta o altro Jolly, il colore e' ammissibile e NON va resettato questo jolly
                        observedColorsSet.add(colorGivenToJoker)
                    }
                }
            }
        }
        // setOf and minus keep insertion order, so reset jokers get the missing suits in hearts,
        // spades, diamonds, clubs order, following the order of the joker positions.
        val colorsToBeUsed = requiredColorsSet.minus(observedColorsSet)
        assert(colorsToBeUsed.size == okColorAssignedOrToBeReset.size)
        for ((i, color) in colorsToBeUsed.withIndex()) {
            val uidOfCardToBeAssigned = okColorAssignedOrToBeReset[i].UID
            // The queue holds cards rather than positions, so the position is looked up again by
            // UID.
            val j: Int = gioco.cards.indexOfFirst { it.UID == uidOfCardToBeAssigned }
            gioco.assign(value = valore, color = color, toJokerAtIndex = j)
        }
    }

    /**
     * Asserts that the meld is a three-card set with exactly one joker or pinella.
     */
    private fun forceCrashIfNotTrisWithOneJoker(gioco: CMeld) {
        assert(gioco.cards.size == 3 && gioco.jokersOrPinellas().size == 1)
    }

    /**
     * Returns the two real cards of the set by removing the joker at its index from a copy of the
     * card list.
     */
    private fun nonJokerCardsInTrisWithJoker(gioco: CMeld): List<CCard> {
        this.forceCrashIfNotTrisWithOneJoker(gioco)
        val jokerIndex = gioco.firstJokerOrPinellaIndexIfPresent()!!
        val nonJokerCards = gioco.cards.toMutableList()
        nonJokerCards.removeAt(jokerIndex)
        return nonJokerCards
    }

    /**
     * The joker is valid only if it has the first real card's value and a suit that differs from
     * both real cards.
     */
    private fun validColorAssignedToJokerInTris(gioco: CMeld): Boolean {
        this.forceCrashIfNotTrisWithOneJoker(gioco)
        val nonJokerCards = this.nonJokerCardsInTrisWithJoker(gioco)
        val joker = gioco.firstJokerOrPinellaIfPresent()!!
        val nonJoker1 = nonJokerCards[0]
        val nonJoker2 = nonJokerCards[1]
        // Only the first real card's value is compared; in a set both real cards share it.
        return joker.valueAssignedIfJoker != CCardValue.notAssigned && joker.valueAssignedIfJoker == nonJoker1.value && joker.colorAssignedIfJoker != CCardColor.notAssigned && joker.colorAssignedIfJoker != nonJoker1.color && joker.colorAssignedIfJoker != nonJoker2.color
    }

    /**
     * Returns the four suits minus those of the two real cards: two entries when the real cards
     * differ in suit, three when they share one.
     */
    private fun assignableColorsToJokerInTris(gioco: CMeld): List<CCardColor> {
        this.forceCrashIfNotTrisWithOneJoker(gioco)
        val nonJokerCards = this.nonJokerCardsInTrisWithJoker(gioco)
        val requiredColorsSet: Set<CCardColor> = setOf(CCardColor.hearts, CCardColor.spades, CCardColor.diamonds, CCardColor.clubs)
        val observedColorsSet: Set<CCardColor> = setOf(nonJokerCards[0].color, nonJokerCards[1].color)
        return requiredColorsSet.minus(observedColorsSet).toList()
    }

    /**
     * Maps a suit to its button icon and returns null for anything else; the callers apply !!, so
     * a non-suit color throws there.
     */
    private fun askUserToAssignColorToJokerInSetImageDrawable(color: CCardColor): Drawable? {
        if (color == CCardColor.hearts) {
            return AppCompatResources.getDrawable(App.context, R.drawable.ic_cuori)
        }
        else if (color == CCardColor.diamonds) {
            return AppCompatResources.getDrawable(App.context, R.drawable.ic_quadri)
        }
        else if (color == CCardColor.spades) {
            return AppCompatResources.getDrawable(App.context, R.drawable.ic_picche)
        }
        else if (color == CCardColor.clubs) {
            return AppCompatResources.getDrawable(App.context, R.drawable.ic_fiori)
        }
        else {
            return null
        }
    }

    /**
     * Opens the suit chooser next to the joker's card view. Each button assigns its suit and
     * continues processing, while the static flag and weak reference let other code check for the
     * popup or close it.
     */
    private fun askUserToAssignColorToJokerInSet(joker: CCard, color1: CCardColor, color2: CCardColor, valueToAssignToTheJoker: CCardValue) {
        NotificationCenter.post(NotificationType.ONMDJokerSelectorDidOpen, mode = NotificationMode.now)
        showingJokerAssignementDialog = true
        val popupWindow = PopupWindow(App.context)
        weakPopupWindow = WeakReference(popupWindow)
        val promptView: View = LayoutInflater.from(App.context).inflate(R.layout.joker_selector, null)
        popupWindow.contentView = promptView
        val buttonLeftColor = promptView.findViewById<ImageButton>(R.id.leftColor)
        val buttonRightColor = promptView.findViewById<ImageButton>(R.id.rightColor)
        buttonLeftColor.setImageDrawable(this.askUserToAssignColorToJokerInSetImageDrawable(color1)!!)
        buttonRightColor.setImageDrawable(this.askUserToAssignColorToJokerInSetImageDrawable(color2)!!)
        buttonLeftColor.setOnClickListener { this.assignColorAndValueToJokerInSetAndRefresh(joker, valueToAssignToTheJoker, color1, popupWindow) }
        buttonRightColor.setOnClickListener { this.assignColorAndValueToJokerInSetAndRefresh(joker, valueToAssignToTheJoker, color2, popupWindow) }
        // Makes the popup's own background fully transparent, so only the inflated layout shows.
        popupWindow.background.alpha = 0
        // A live renderer and a view for this joker are required; !! throws if either is missing.
        val gameCardsRenderer = GameCardsRenderer.eventualGameCardsRenderer!!
        val jokerCardView = gameCardsRenderer.cardView(joker)!!
        val location = JokerPopupLocation.location(jokerCardView) // Get the location

        val horizAdj: Int
        val vertAdj: Int
        // showAsDropDown measures offsets from the card's bottom-left corner. For example, with a
        // 100x150 card, topLeft gives x -200 and y -300, which places the popup above and to the
        // left of the card.
        when (location) {
            JokerPopupLocation.topRight -> {
                horizAdj = (jokerCardView.width) / 2
                vertAdj = -(jokerCardView.height) * 2
            }
            JokerPopupLocation.topLeft -> {
                horizAdj = -2 * jokerCardView.width
                vertAdj = -(jokerCardView.height) * 2
            }
            JokerPopupLocation.bottomRight -> {
                horizAdj = jokerCardView.width / 2
                vertAdj = -jokerCardView.height / 2
            }
            JokerPopupLocation.bottomLeft -> {
                horizAdj = -2 * (jokerCardView.width)
                vertAdj = -jokerCardView.height / 2
            }
        }
        popupWindow.showAsDropDown(jokerCardView, horizAdj, vertAdj)
    }

    /**
     * Handles a button click. It writes the value and suit straight onto the card object, which is
     * expected to be the one inside _meld, closes the popup and resumes processing. The flag is
     * cleared and the close notification posted only after the completion returns.
     */
    private fun assignColorAndValueToJokerInSetAndRefresh(joker: CCard, valueToAssignToTheJoker: CCardValue, colorToAssignToTheJoker: CCardColor, popupWindow: PopupWindow) {
        joker.valueAssignedIfJoker = valueToAssignToTheJoker
        joker.colorAssignedIfJoker = colorToAssignToTheJoker
        popupWindow.dismiss()
        this.updateGameModelAndProceedWithCompletion(this._meld)
        showingJokerAssignementDialog = false
        weakPopupWindow = null
        NotificationCenter.post(NotificationType.ONMDJokerSelectorDidClose, mode = NotificationMode.now)
    }

    /**
     * Works only when sets may repeat colors, resetting the jokers of every set. The completion is
     * always called synchronously with the same game.
     */
    fun processEventualJokersInSetsNeedingAReset(game: CGame, completion: (CGame) -> Unit) {
        if (!Settings.setsWithRepeatedColorsAdmitted) {
            completion(game)
            return
        }
        for (meld in game.melds) {
            if (meld.isSet()) {
                meld.resetJokers()
            }
        }
        completion(game)
    }

}
