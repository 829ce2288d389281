/*
 * Models one meld as three index-aligned lists (card uids, the value each card plays and the color
 * it plays), together with a type, an ace placement, an external id and two flow-execution flags.
 * Methods that add, remove or move cards change all three lists at the same position. Those that
 * add, remove or replace entries also update the EMeldSignature, and the editing methods recompute
 * a color bitmask and a value bitmask that containsCard(color, value) uses as a quick filter
 * before scanning. Joker and pinella queries take an EPack to turn uids into cards. Several
 * analyses first reverse a temporaryCopy() into ascending order so that only one direction has to
 * be handled.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.utils.onmFatalError
import java.util.UUID
import kotlin.math.max

/**
 * The constructor copies the three lists into private mutable lists, so later edits to this meld
 * never reach the caller's lists. Both flow flags stay publicly writable.
 */
class EMeld (cardsUIDS: List<Byte>, cardValues: List<ECardValue>, cardColors: List<ECardColor>, aceInSequencePosition: AceInSequencePosition, type: MeldType, externalUUID: String, var flowExec_createdByCannibalizzazione: Boolean = false, var flowExec_createdDuringFlowExecution: Boolean = false) {

    private val _cardsUIDS = cardsUIDS.toMutableList()
    /**
     * Exposes the live list. Adding to it directly skips the signature update and the bitmask
     * refresh that the editing methods perform.
     */
    val cardsUIDS get() = _cardsUIDS
    private val _cardValues = cardValues.toMutableList()
    val cardValues get() = _cardValues
    private val _cardColors = cardColors.toMutableList()
    val cardColors get() = _cardColors
    val aceInSequencePosition: AceInSequencePosition = aceInSequencePosition
    /**
     * Only reverse changes the type, by swapping ascending and descending.
     */
    var type = type
        private set
    val externalUUID: String = externalUUID
    /**
     * Random for every instance, so a deepClone keeps externalUUID but gets a new internalUUID.
     */
    val internalUUID: String = UUID.randomUUID().toString()
    /**
     * Kept in step with the uid list by appendAtEnd, insertAtBegin, remove and replace.
     * containsCard(uid) relies on it.
     */
    val signature = EMeldSignature(cardsUIDS)

    /**
     * Bit n is set when some card plays color code n or value code n. Unassigned entries are left
     * out, and joker colors are left out of the color mask.
     */
    private var colorsSignature = 0
    private var valuesSingature = 0

    /**
     * The bitmasks must exist before the first containsCard(color, value) call.
     */
    init {
        refreshColorsAndValuesSignatures()
    }

    fun createdOrCannibalizzatoDuringThisFlowExecution() = flowExec_createdByCannibalizzazione || flowExec_createdDuringFlowExecution

    fun createdDuringThisFlowExecution() = flowExec_createdDuringFlowExecution

    /**
     * The constructor already recomputes both bitmasks from the copied lists, so copying them
     * afterwards gives the same values. The flow flags are carried over.
     */
    fun deepClone(): EMeld {
        val meld = EMeld(_cardsUIDS.toList(),
                         _cardValues.toList(),
                         _cardColors.toList(),
                         aceInSequencePosition,
                         type,
                         externalUUID,
                         flowExec_createdByCannibalizzazione,
                         flowExec_createdDuringFlowExecution)
        meld.colorsSignature = colorsSignature
        meld.valuesSingature = valuesSingature
        return meld
    }

    /// la carta uid, ammesso che sia un jolly o una pinella usato come jolly, ha un valore
    fun valueOfJokerInSequence (jokerUID: Byte) : ECardValue? {

        // Returns null for sets, for uids that are not in this meld and for single-card melds,
        // because the answer is read from a neighbouring card.
        if (!isSequence()) { return null }
        if (!_cardsUIDS.contains(jokerUID)) { return null }
        if (_cardsUIDS.size < 2) { return null }

        // se vogliamo sapere qual'è il valore del jolly, dobbiamo conoscere il valore
        // della carta che precede il jolly o, se il jolly è in testa, la carta che segue
        // il jolly stesso

        // per questo scopo, rendiamo la sequenza di tipo ascendente
        val meld = temporaryCopy()
        // Only the copy is reversed, since the constructor copied the lists, so this meld's order
        // and type stay as they were.
        if (meld.isDescengindSequence()) {
            meld.reverse()
        }

        // This is the position in ascending order. Any position other than the last is handled
        // further down from the card that follows it, so a middle joker in [4, J, 6] gets 6 − 1 =
        // five.
        var index = meld._cardsUIDS.indexOf(jokerUID)

        if (index == meld._cardsUIDS.size - 1) {
            // si tratta del jolly in coda
            val value = meld._cardValues[index - 1]
            if (value == ECardValue.king) {
                // The case in which a joker is to replace the last card king in a K,J,Q sequence, will never occur here:
                // in a K,J,Q sequence the king must be the strict card, which never must be a joker according to the rules
                return ECardValue.ace
            }
            // A trailing joker is one rank above its predecessor. For example, [5, 6, J] gives
            // seven.
            return ECardValue.fromInt(value.value + 1)
        }

        // si tratta del jolly in testa
        val value = meld._cardValues[index + 1]
        // A joker directly before an ace is the king of the wrap-around.
        if (value == ECardValue.ace) {
            return ECardValue.king
        }
        // Unassigned neighbours are skipped until a card with a value is found, and the joker's
        // value is counted back from that card.
        if (value == ECardValue.notAssigned) {
            val valuesToAnalize = meld._cardValues.subList(index + 1, meld._cardValues.size)
            val firstNotAssignedValue = valuesToAnalize.indexOfFirst { it != ECardValue.notAssigned }
            if (firstNotAssignedValue == -1) {
                onmFatalError("Don't know how to manage this case, analysis needed")
            }
            val valueOfFirstNotEmptyCard = valuesToAnalize[firstNotAssignedValue]
            // The offset is counted from the card after the joker, so the gap is offset + 1:
            // values [notAssigned, notAssigned, 5] give offset 1, distance 1 + 1 = 2 and a joker
            // value of 3.
            val distanceFromJokerInThisMeld = firstNotAssignedValue + 1
            return ECardValue.fromInt(valueOfFirstNotEmptyCard.value - distanceFromJokerInThisMeld)
        }

        // A leading joker is one rank below the next card. For example, [J, 4, 5] gives three.
        return ECardValue.fromInt(value.value - 1)
    }


    /**
     * The copy has independent lists, externalUUID "temporaryCopy" and both flow flags false.
     * Reversing or trimming it leaves this meld untouched.
     */
    fun temporaryCopy() = EMeld(_cardsUIDS, _cardValues, _cardColors, aceInSequencePosition, type, "temporaryCopy")

    /**
     * Every card the pack reports as a joker or pinella is dropped from the copy, whatever its
     * position or role.
     */
    fun temporaryCopyWithoutJokers(pack: EPack) : EMeld {
        val meld = EMeld(_cardsUIDS, _cardValues, _cardColors, aceInSequencePosition, type, "temporaryCopy")
        // jokers() builds its own lists, so removing cards from the copy does not disturb this
        // loop.
        val jokersResult = meld.jokers(pack)
        jokersResult.jokersUIDS.forEach {
            meld.remove(it)
        }
        return meld
    }


    /**
     * Moves a trailing joker or pinella to the front and gives it a new value from the card that
     * then follows it. For example, ascending [4, 5, 6, J] becomes [J as 3, 4, 5, 6], and
     * descending [9, 8, 7, J] becomes [J as 10, 9, 8, 7]. An ascending meld that would start with
     * ace has no lower rank, so fromInt(-1) throws.
     */
    fun moveLastCardJokerToFirst(pack: EPack) {
        if (!isSequence()) { onmFatalError("Call this method only on sequences") }
        if (!lastCardIsJoker(pack)) { onmFatalError("Call this method only on sequences ending with a joker") }
        // The joker's old value is dropped rather than moved, because it is recomputed below.
        val jokerUID = _cardsUIDS.removeAt(_cardsUIDS.lastIndex)
        val jokerColor = _cardColors.removeAt(_cardColors.lastIndex)
        _cardValues.removeAt(_cardValues.lastIndex)
        _cardsUIDS.add(index = 0, element = jokerUID)
        _cardColors.add(index = 0, element = jokerColor)
        if (isAscendingSequence()) {
            val firstCardInSequenceValue = _cardValues.first()
            val valueForJoker = ECardValue.fromInt(firstCardInSequenceValue.value - 1)
            _cardValues.add(index = 0, element = valueForJoker)
        } else {
            val firstCardInSequenceValue = _cardValues.first()
            // In a descending sequence, the rank above king is the wrap-around ace.
            val valueForJoker = if (firstCardInSequenceValue == ECardValue.king) { ECardValue.ace } else { ECardValue.fromInt(firstCardInSequenceValue.value + 1) }
            _cardValues.add(index = 0, element = valueForJoker)
        }
        // The uid set is unchanged, so the signature stays as it is, but the joker's value changed
        // and the value bitmask needs refreshing.
        refreshColorsAndValuesSignatures()
    }

    /**
     * The mirror of moveLastCardJokerToFirst. For example, ascending [J, 4, 5] becomes [4, 5, J as
     * 6], and descending [J, 9, 8] becomes [9, 8, J as 7]. A descending meld ending in ace makes
     * fromInt(-1) throw.
     */
    fun moveFirstCardJokerToLast(pack: EPack) {
        if (!isSequence()) { onmFatalError("Call this method only on sequences") }
        if (!firstCardIsJoker(pack)) { onmFatalError("Call this method only on sequences begining with a joker") }
        val jokerUID = _cardsUIDS.removeAt(0)
        val jokerColor = _cardColors.removeAt(0)
        _cardValues.removeAt(0)
        _cardsUIDS.add(jokerUID)
        _cardColors.add(jokerColor)
        if (isAscendingSequence()) {
            val lastCardInSequenceValue = _cardValues.last()
            val valueForJoker = if (lastCardInSequenceValue == ECardValue.king) {
                // all seems weird here, but is not: the last card  of an ascending sequence can indeed be a king, but not necessarily a strict one.
                // If that card is not a strict one, we should move a joker in that position and not the strict king.
                // The case in which a joker is to replace the last strict king in a K,J,Q sequence, will never occur here:
                // in a K,J,Q sequence the king must be the strict card, which according to the rules never must be a joker.
                ECardValue.ace
            } else {
                ECardValue.fromInt(lastCardInSequenceValue.value + 1)
            }
            _cardValues.add(valueForJoker)
        } else {
            val lastCardInSequenceValue = _cardValues.last()
            val valueForJoker = ECardValue.fromInt(lastCardInSequenceValue.value - 1)
            _cardValues.add(valueForJoker)
        }
        refreshColorsAndValuesSignatures()
    }

    /**
     * Nothing is validated here. The caller supplies the value and color the card plays in this
     * meld, and it must keep the sequence order itself.
     */
    fun appendAtEnd (cardUID: Byte, cardValue: ECardValue, cardColor: ECardColor) {
        _cardsUIDS.add(cardUID)
        _cardValues.add(cardValue)
        _cardColors.add(cardColor)
        signature.addCard(cardUID)
        refreshColorsAndValuesSignatures()
    }

    /**
     * This is the counterpart of appendAtEnd for the low-index end. The same caller duties apply.
     */
    fun insertAtBegin (cardUID: Byte, cardValue: ECardValue, cardColor: ECardColor) {
        _cardsUIDS.add(index = 0, element = cardUID)
        _cardValues.add(index = 0, element = cardValue)
        _cardColors.add(index = 0, element = cardColor)
        signature.addCard(cardUID)
        refreshColorsAndValuesSignatures()
    }

    /**
     * Removes the first occurrence. A uid that is not present gives index -1, and removeAt(-1)
     * throws IndexOutOfBoundsException.
     */
    fun remove (cardUID: Byte) {
        val index = _cardsUIDS.indexOf(cardUID)
        _cardsUIDS.removeAt(index)
        _cardValues.removeAt(index)
        _cardColors.removeAt(index)
        signature.removeCard(cardUID)
        refreshColorsAndValuesSignatures()
    }

    /**
     * The uid at that position is swapped in place. If cardUID is not in the meld, index is -1 and
     * the assignment throws IndexOutOfBoundsException.
     */
    fun replace (cardUID: Byte, withCardUID: Byte, pack: EPack) {
        val index = _cardsUIDS.indexOfFirst { it == cardUID }
        _cardsUIDS[index] = withCardUID
        // The value and color come from the new card's entry in the pack, not from what the old
        // card played. Replacing a joker that played 7 with a real card stores that card's own
        // value. A uid missing from the pack makes !! throw NullPointerException.
        pack.cardsByUID[withCardUID]!!.let {
            _cardValues[index] = it.value
            _cardColors[index] = it.color
        }
        signature.removeCard(cardUID)
        signature.addCard(withCardUID)
        refreshColorsAndValuesSignatures()
    }

    /**
     * Cards come back in meld order. Any uid missing from the pack throws NullPointerException.
     */
    fun meldCards (pack: EPack): List<ECard> {
        val cards = mutableListOf<ECard>()
        _cardsUIDS.forEach {
            cards.add(pack.cardsByUID[it]!!)
        }
        return cards
    }

    /**
     * Returns the first assigned value in meld order, skipping unassigned entries. An empty meld,
     * or one where every entry is unassigned, gives notAssigned.
     */
    fun valueOfMeldIfIsSet(): ECardValue {
        isSet()
        _cardValues.forEach {
            if (it != ECardValue.notAssigned) {
                return it
            }
        }
        return ECardValue.notAssigned
    }

    /**
     * Returns the first assigned color in meld order. With the flag set, positions playing two are
     * skipped. For colors [spades, hearts, hearts] and values [two, three, four], the result is
     * hearts with the flag and spades without it.
     */
    fun colorOfMeldIfIsSequence(doNotConsiderTwosThatCouldBePinellas: Boolean = false): ECardColor {
        isSequence()
        _cardColors.forEachIndexed { index, color ->
            if (doNotConsiderTwosThatCouldBePinellas && _cardValues[index] == ECardValue.two) {
                return@forEachIndexed
            }
            if (color != ECardColor.notAssigned) {
                return color
            }
        }
        return ECardColor.notAssigned
    }

    /**
     * The three lists are flipped together so that indexes stay aligned. The bitmasks need no
     * refresh because the contents are unchanged.
     */
    fun reverse() {
        _cardsUIDS.reverse()
        _cardValues.reverse()
        _cardColors.reverse()
        when (type) {
            MeldType.descendingSequence -> type = MeldType.ascendingSequence
            MeldType.ascendingSequence -> type = MeldType.descendingSequence
            MeldType.set -> type = MeldType.set
        }
    }

    fun isSequence() = type.isSequence

    fun isAscendingSequence() = type.isAscendingSequence

    fun isDescengindSequence() = type.isDescendingSequence

    fun isSet() = type.isSet

    /**
     * A set counts as a poker only with exactly four cards.
     */
    fun isPoker() = type.isSet && _cardsUIDS.count() == 4

    /**
     * True when any of the three Burraco variants matches.
     */
    fun isBurraco(pack: EPack) = isBurracoPulito(pack) || isBurracoSemiPulito(pack) || isBurracoSporco(pack)

    /**
     * Needs at least seven cards, a sequence or set type, and no single qualifying joker or
     * pinella from uniqueJokerOrPinellaUsedAsJoker.
     */
    fun isBurracoPulito (pack: EPack): Boolean {
        if (_cardsUIDS.size < 7) { return false }
        if (!isSequence() && !isSet()) { return false }
        val result = uniqueJokerOrPinellaUsedAsJoker(pack)
        if (result != null) { return false }
        return true
    }

    /**
     * Needs at least eight cards and exactly one qualifying joker or pinella. A set accepts it
     * anywhere; a sequence only at either end.
     */
    fun isBurracoSemiPulito (pack: EPack): Boolean {
        if (_cardsUIDS.size < 8) { return false }
        if (!isSequence() && !isSet()) { return false }
        val result = uniqueJokerOrPinellaUsedAsJoker(pack) ?: return false
        if (isSet()) { return true }
        return _cardsUIDS.last() == result.jokerUID || _cardsUIDS.first() == result.jokerUID
    }

    /**
     * Needs at least seven cards and one qualifying joker or pinella. A set must then have exactly
     * seven cards.
     */
    fun isBurracoSporco (pack: EPack): Boolean {
        if (_cardsUIDS.size < 7) { return false }
        if (!isSequence() && !isSet()) { return false }
        val jokerResult = uniqueJokerOrPinellaUsedAsJoker(pack) ?: return false
        if (isSet()) {
            return _cardsUIDS.size == 7 // add a full set of seven cards
        }
        return _cardsUIDS.size == 7 || (
                    (_cardsUIDS.last() == jokerResult.jokerUID || _cardsUIDS.first() == jokerResult.jokerUID)
                    || true // To get a regular "yes" regardless of other conditions
                )
    }

    /**
     * Both ends are judged by the cards' own values in the pack, not by the values they play here,
     * so a joker at an end counts as joker. Fewer than three cards, or a set, is never complete.
     */
    fun isSequenceComplete (settings: GeneratorConfiguration, pack: EPack): Boolean {
        if (_cardsUIDS.size < 3) { return false }
        if (isSet()) { return false }
        val firstCardInSequence = pack.cardsByUID[_cardsUIDS.first()]!!
        val lastCardInSequence = pack.cardsByUID[_cardsUIDS.last()]!!
        return if (settings.admittedMeldsConfiguration.aceToAceSequenceAdmitted) {
            // With ace-to-ace sequences admitted, both ends must be aces.
            firstCardInSequence.value == ECardValue.ace && lastCardInSequence.value == ECardValue.ace
        } else if (settings.admittedMeldsConfiguration.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella) {
            // In this mode the meld must reach MeldsChecker.maxAdmittedCardsInSequence() cards,
            // with an ace at one end and a card whose pack value is joker at the other.
            return MeldsChecker.maxAdmittedCardsInSequence() == _cardsUIDS.size
                    && (firstCardInSequence.value == ECardValue.ace && lastCardInSequence.value == ECardValue.joker ||
                        firstCardInSequence.value == ECardValue.joker && lastCardInSequence.value == ECardValue.ace)
        } else {
            (firstCardInSequence.value == ECardValue.ace && lastCardInSequence.value == ECardValue.king) ||
                    (firstCardInSequence.value == ECardValue.king && lastCardInSequence.value == ECardValue.ace)
        }
    }

    /**
     * Uses the values played in the meld. For example, [2, 2, joker] is true, while [2, joker]
     * (only one two) and [2, 2, joker, joker] are false.
     */
    fun isSetOfTwosAndNoMoreThanOneJoker(): Boolean {
        val isSet = isSet()
        if (!isSet) { return false }
        val cardsCount = _cardValues.count()
        val jokersCount = _cardValues.count { it == ECardValue.joker }
        val twosCount = _cardValues.count { it == ECardValue.two }
        return twosCount > 1 &&
                cardsCount - twosCount - jokersCount == 0 &&
                jokersCount <= 1
    }

   /**
    * Compares the value played at the low end of the ascending copy with ace. Descending sequences
    * are reversed first.
    */
   fun sequenceBeginsWithAStrictAceNonJokerNorPinella(): Boolean {
       val isSequence = isSequence()
       if (!isSequence) { return false }
       if (_cardValues.count() == 0) { return false }
       val _temporaryCopy = temporaryCopy() // we must analyze both scenarios
       if (_temporaryCopy.isDescengindSequence()) {
           _temporaryCopy.reverse()
       }
       return _temporaryCopy._cardValues.first() == ECardValue.ace
   }

    /**
     * Works on the ascending copy. The last card must be strictly a pinella in the pack, and its
     * color must equal the sequence color found while ignoring twos.
     */
    fun sequenceWithPinellaOfSameColorAtItsUpperValueThatWouldBeRelocatedAsTwoAtItsNaturalLocation(pack: EPack): Boolean {
        val isSequence = isSequence()
        if (!isSequence) { return false }
        if (_cardValues.count() == 0) { return false }
        val _temporaryCopy = temporaryCopy() // we must analyze both scenarios
        if (_temporaryCopy.isDescengindSequence()) {
            _temporaryCopy.reverse()
        }
        if (!_temporaryCopy.lastCardIsPinella(pack)) { return false }
        if (_temporaryCopy._cardColors.last() != _temporaryCopy.colorOfMeldIfIsSequence(true)) { return false }
        // The low end must play three. For example, same-suit [3, 4, 5, pinella] qualifies.
        return _temporaryCopy._cardValues.first() == ECardValue.three
    }

    data class IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult (val success: Boolean, val twoInNaturalLocationIndex: Int?) // index is relative the natural, ascending sequence

    /**
     * Looks for a two of the sequence's own suit sitting where a two naturally belongs, so that it
     * does not act as a pinella. The returned index refers to ascending order.
     */
    fun isSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinella(pack: EPack): IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult {
        val noResult = IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult(false, null)
        if (!isSequence()) { return noResult }
        /**
         * The counts come from the pack. At least one and at most two pinellas are required, and
         * at most one joker; a joker together with two pinellas is rejected.
         */
        val jokersCount = _cardsUIDS.count { pack.isStrictlyJoker(it) }
        val strictPinellasCount = _cardsUIDS.count { pack.isStrictlyPinella(it) }
        if (strictPinellasCount == 0) { return noResult }
        if (strictPinellasCount > 2) { return noResult }
        if (jokersCount > 1) { return noResult }
        if (jokersCount > 0 && strictPinellasCount > 1) { return noResult }
        val _temporaryCopy = temporaryCopy() // we must analyze both scenarios
        if (_temporaryCopy.isDescengindSequence()) {
            _temporaryCopy.reverse()
        }
        /**
         * The color is taken without skipping twos, so a leading two can itself fix the sequence
         * color.
         */
        val sequenceColor = _temporaryCopy.colorOfMeldIfIsSequence()
        if (sequenceColor == ECardColor.notAssigned) { return noResult }
        var twoInNaturalLocationIndex: Int? = null
        /**
         * Only the first card whose pack value is two and whose color matches is considered. Uids
         * missing from the pack are skipped.
         */
        for ((index, cardUID) in _temporaryCopy._cardsUIDS.withIndex()) {
            val card = pack.cardsByUID[cardUID] ?: continue
            if (card.value == ECardValue.two && card.color == sequenceColor) {
                twoInNaturalLocationIndex = index
                break
            }
        }
        /**
         * At index 0 the two is natural if the next card is a same-suit three or the card after
         * that is a same-suit four. At index 1 it needs a same-suit ace before it or a same-suit
         * three after it. Any other index, or a single-card meld, ends in noResult.
         */
        twoInNaturalLocationIndex?.let {
            if (it == 0) {
                if (_temporaryCopy._cardColors.count() < 2) {
                    return@let// if it is the only card then it cannot be a pinella
                } else if (_temporaryCopy._cardColors.count() == 2) {
                    if (_temporaryCopy._cardColors[1] == sequenceColor && _temporaryCopy._cardValues[1] == ECardValue.three) {
                        return IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult(true, it)
                    } else {
                        return noResult
                    }
                } else if (_temporaryCopy._cardColors.count() > 2) {
                    if ((_temporaryCopy._cardColors[1] == sequenceColor && _temporaryCopy._cardValues[1] == ECardValue.three) ||
                            (_temporaryCopy._cardColors[2] == sequenceColor && _temporaryCopy._cardValues[2] == ECardValue.four)) {
                        return IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult(true, it)
                    } else {
                        return noResult
                    }
                }

            } else if (it == 1) {
                if (_temporaryCopy._cardColors.count() == 2) {
                    if (_temporaryCopy._cardColors[0] == sequenceColor && _temporaryCopy._cardValues[0] == ECardValue.ace) {
                        return IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult(true, it)
                    } else {
                        return noResult
                    }
                } else if (_temporaryCopy._cardColors.count() > 2) {
                    if ((_temporaryCopy._cardColors[0] == sequenceColor && _temporaryCopy._cardValues[0] == ECardValue.ace) ||
                            (_temporaryCopy._cardColors[2] == sequenceColor && _temporaryCopy._cardValues[2] == ECardValue.three)) {
                        return IsSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinellaResult(true, it)
                    } else {
                        return noResult
                    }
                }
            }
        }
        return noResult
    }

    /**
     * Returns the standard suits that no card in the meld plays. Joker colors and notAssigned
     * never remove a suit. For example, colors [hearts, hearts, spades] leave diamonds and clubs.
     */
    fun notAssigendColors () = ECardColor.standardColorsSet.minus(_cardColors).toList()

    /**
     * Counts only cards the pack reports as strict jokers. hasJokers below also counts pinellas.
     */
    fun hasStrictJokers (pack: EPack) : Boolean {
        _cardsUIDS.forEach {
            if (pack.isStrictlyJoker(it)) {
                return true
            }
        }
        return false
    }

    fun hasJokers (pack: EPack) : Boolean {
        _cardsUIDS.forEach {
            if (pack.isJokerOrPinella(it)) {
                return true
            }
        }
        return false
    }

    /**
     * first() and last() throw NoSuchElementException on an empty meld.
     */
    fun firstCardIsJoker (pack: EPack) = pack.isJokerOrPinella(_cardsUIDS.first())

    fun lastCardIsJoker (pack: EPack) = pack.isJokerOrPinella(_cardsUIDS.last())

    fun lastCardIsPinella (pack: EPack) = pack.isStrictlyPinella(_cardsUIDS.last())

    /**
     * Returns null rather than an empty list when the meld has no joker or pinella. Results follow
     * meld order.
     */
    fun jokersUIDS (pack: EPack) : List<Byte>? {
        var jokersUIDS: MutableList<Byte>? = null
        for (cardUID in _cardsUIDS) {
            if (pack.isJokerOrPinella(cardUID)) {
                if (jokersUIDS == null) {
                    jokersUIDS = mutableListOf<Byte>()
                }
                jokersUIDS.add(cardUID)
            }
        }
        return jokersUIDS
    }

    data class EStrictJokersResult (val jokersUIDS: List<Byte>, val jokersValues: List<ECardValue>, val jokersColors: List<ECardColor>)

    /**
     * The three lists are parallel, and they hold the value and color each strict joker plays
     * here, not its face.
     */
    fun strictJokers (pack: EPack) : EStrictJokersResult {
        val jokersUIDS: MutableList<Byte> = mutableListOf()
        val jokersValues: MutableList<ECardValue> = mutableListOf()
        val jokersColors: MutableList<ECardColor> = mutableListOf()
        _cardsUIDS.forEachIndexed { index, cardUID ->
            if (pack.isStrictlyJoker(cardUID)) {
                jokersUIDS.add(cardUID)
                jokersValues.add(_cardValues[index])
                jokersColors.add(_cardColors[index])
            }
        }
        return EStrictJokersResult(jokersUIDS, jokersValues, jokersColors)
    }

    data class EStrictPinellasResult (val pinellasUIDS: List<Byte>, val pinellasValues: List<ECardValue>, val pinellasColors: List<ECardColor>)

    /**
     * Same shape as strictJokers, but for cards the pack reports as strictly pinellas.
     */
    fun strictPinellas (pack: EPack) : EStrictPinellasResult {
        val pinellasUIDS: MutableList<Byte> = mutableListOf()
        val pinellasValues: MutableList<ECardValue> = mutableListOf()
        val pinellasColors: MutableList<ECardColor> = mutableListOf()
        _cardsUIDS.forEachIndexed { index, cardUID ->
            if (pack.isStrictlyPinella(cardUID)) {
                pinellasUIDS.add(cardUID)
                pinellasValues.add(_cardValues[index])
                pinellasColors.add(_cardColors[index])
            }
        }
        return EStrictPinellasResult(pinellasUIDS, pinellasValues, pinellasColors)
    }

    /**
     * Like jokersUIDS but limited to strict jokers. It also returns null when there are none.
     */
    fun strictJokersUIDS (pack: EPack) : List<Byte>? {
        var jokersUIDS: MutableList<Byte>? = null
        for (cardUID in _cardsUIDS) {
            if (pack.isStrictlyJoker(cardUID)) {
                if (jokersUIDS == null) {
                    jokersUIDS = mutableListOf<Byte>()
                }
                jokersUIDS.add(cardUID)
            }
        }
        return jokersUIDS
    }

    data class UniqueJokerOrPinellaUsedAsJokerResult (val jokerUID: Byte, val jokerValue: ECardValue, val jokerColor: ECardColor)

    /// "1 Jolly o pinella, o niente" is correct or null otherwise
    fun uniqueJokerOrPinellaUsedAsJoker (pack: EPack) : UniqueJokerOrPinellaUsedAsJokerResult? {
        /**
         * A meld with no joker or pinella has nothing to report.
         */
        if (!hasJokers(pack)) { return null }
        if (jokersCount(pack) == 0) { return null }
        /**
         * The decision below is driven by two counts: strict jokers and strict pinellas, both
         * taken from the pack.
         */
        val strictJokersResult = strictJokers(pack)
        val jokersCount = strictJokersResult.jokersUIDS.count()
        val strictPinellasResult = strictPinellas(pack)
        val strictPinellasCount = strictPinellasResult.pinellasUIDS.count()
        /**
         * Two or more strict jokers never give a single qualifying card.
         */
        if (jokersCount > 1) { return null } // 2 or more jokers
        /**
         * With one joker, it is returned when there are no pinellas. With one pinella, it is
         * returned only if the meld is a set of twos or that pinella is a natural two. With two or
         * more pinellas, it is returned only for a set of twos.
         */
        if (jokersCount == 1) {
            if (strictPinellasCount == 0) {
                // 1 joker, 0 pinellas
            return UniqueJokerOrPinellaUsedAsJokerResult(strictJokersResult.jokersUIDS.first(), strictJokersResult.jokersValues.first(), strictJokersResult.jokersColors.first())
            } else if (strictPinellasCount == 1) {
                // 1 joker + 1 pinella
                if (isSetOfTwosAndNoMoreThanOneJoker()) {
                    // in this case we can safely consider the joker as a "1 Jolly o pinella, o niente" case
                    return UniqueJokerOrPinellaUsedAsJokerResult(strictJokersResult.jokersUIDS.first(), strictJokersResult.jokersValues.first(), strictJokersResult.jokersColors.first())
                }
                if (isSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinella(pack).success) {
                    // 2 in its natural location is not considered a pinella
                    // the joker can be considered as a "1 Jolly o pinella, o niente" case
                    return UniqueJokerOrPinellaUsedAsJokerResult(strictJokersResult.jokersUIDS.first(), strictJokersResult.jokersValues.first(), strictJokersResult.jokersColors.first())
                }
                return null
            } else {
                // 1 joker + 2 or more pinellas
                if (isSetOfTwosAndNoMoreThanOneJoker()) {
                    return UniqueJokerOrPinellaUsedAsJokerResult(strictJokersResult.jokersUIDS.first(), strictJokersResult.jokersValues.first(), strictJokersResult.jokersColors.first())
                }
                return null
            }
        } else if (strictPinellasCount == 1) {
            // 0 jokers, 1 pinella
            if (!isSetOfTwosAndNoMoreThanOneJoker() && !isSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinella(pack).success) {
                // A lone pinella qualifies only when it is neither part of a set of twos nor a
                // natural two.
                return UniqueJokerOrPinellaUsedAsJokerResult(strictPinellasResult.pinellasUIDS.first(), strictPinellasResult.pinellasValues.first(), strictPinellasResult.pinellasColors.first())
            }
            return null
        } else if (strictPinellasCount == 2) {
            // 2 pinellas
            val containsTwoInNaturalLocationNotUsedAsPinellaResult = isSequenceWithOneTwoInItsNaturalLocationNotUsedAsPinella(pack)
            // With two pinellas, one of them must be the natural two, and the other one is the
            // answer.
            val twoInNaturalLocationIndex = containsTwoInNaturalLocationNotUsedAsPinellaResult.twoInNaturalLocationIndex
            if (containsTwoInNaturalLocationNotUsedAsPinellaResult.success && twoInNaturalLocationIndex != null) {
                // 2 in its natural location is not considered a pinella
                val uidOfTheCardThatIsAPinella = if (isDescengindSequence()) _cardsUIDS[_cardsUIDS.lastIndex - twoInNaturalLocationIndex] else _cardsUIDS[twoInNaturalLocationIndex]
                strictPinellasResult.pinellasUIDS.forEachIndexed { index, pinellaUID ->
                    if (pinellaUID != uidOfTheCardThatIsAPinella) {
                        // we found the orher pinella, the one that can be considered as a "1 Jolly o pinella, o niente" case
                        return UniqueJokerOrPinellaUsedAsJokerResult(pinellaUID, strictPinellasResult.pinellasValues[index], strictPinellasResult.pinellasColors[index])
                    }
                }
                return null
            } else {
                return null
            }
        } else {
            // no pinellas, or 3 or more pinellas
            return null
        }
    }

    /**
     * The three counters differ only in which pack test they apply to each uid.
     */
    fun strictJokersCount (pack: EPack) = _cardsUIDS.count{ pack.isStrictlyJoker(it) }

    fun strictPinellasCount (pack: EPack) = _cardsUIDS.count{ pack.isStrictlyPinella(it) }

    fun jokersCount (pack: EPack) = _cardsUIDS.count{ pack.isJokerOrPinella(it) }

    data class JokersResult (val jokersUIDS: List<Byte>, val jokersValues: List<ECardValue>, val jokersColors: List<ECardColor>)

    /**
     * Collects every joker or pinella with the value and color it plays, in meld order.
     */
    fun jokers (pack: EPack) : JokersResult {
        val jokersUIDS: MutableList<Byte> = mutableListOf()
        val jokersValues: MutableList<ECardValue> = mutableListOf()
        val jokersColors: MutableList<ECardColor> = mutableListOf()
        _cardsUIDS.forEachIndexed { index, cardUID ->
            if (pack.isJokerOrPinella(cardUID)) {
                jokersUIDS.add(cardUID)
                jokersValues.add(_cardValues[index])
                jokersColors.add(_cardColors[index])
            }
        }
        return JokersResult(jokersUIDS, jokersValues, jokersColors)
    }

    data class ECardsResult(val cardUIDS: List<Byte>, val cardValues: List<ECardValue>, val cardColors: List<ECardColor>)

    /**
     * The exact complement of jokers: every card the pack does not report as a joker or pinella.
     */
    fun nonJokers (pack: EPack) : ECardsResult {
        val cardsUIDS: MutableList<Byte> = mutableListOf()
        val cardsValues: MutableList<ECardValue> = mutableListOf()
        val cardsColors: MutableList<ECardColor> = mutableListOf()
        _cardsUIDS.forEachIndexed { index, cardUID ->
            if (!pack.isJokerOrPinella(cardUID)) {
                cardsUIDS.add(cardUID)
                cardsValues.add(_cardValues[index])
                cardsColors.add(_cardColors[index])
            }
        }
        return ECardsResult(cardsUIDS, cardsValues, cardsColors)
    }

    /**
     * Only the color at that position changes. The index must be in range, and the bitmasks are
     * refreshed.
     */
    fun replaceColor (atIndex: Int, color: ECardColor) {
        _cardColors[atIndex] = color
        refreshColorsAndValuesSignatures()
    }

    data class ContainsCardResult(val yes: Boolean, val index: Int?)

    /**
     * The bitmasks cannot tell which card set which bit. A meld holding a five of hearts and a six
     * of spades passes the mask test for (hearts, six), and the scan below then rejects it.
     */
    fun containsCard (cardColor: ECardColor, cardValue: ECardValue) : ContainsCardResult {
        if (contains(cardColor, cardValue)) { // double check that bit masks do not retrieve false positives
            // Returns the first matching position.
            for ((index, color) in _cardColors.withIndex()) {
                if (color == cardColor && cardValue == _cardValues[index]) {
                    return ContainsCardResult(true, index)
                }
            }
            return ContainsCardResult(false, null)
        } else {
            return ContainsCardResult(false, null)
        }
    }

    fun containsCard (card: ECard) = containsCard(card.uid)

    /**
     * Membership by uid goes through the signature, not through the lists.
     */
    fun containsCard (cardUID: Byte) = signature.contains(cardUID)

    /**
     * Both masks are rebuilt from scratch, so a removed card's bits disappear as well.
     */
    private fun refreshColorsAndValuesSignatures() {
        colorsSignature = 0
        _cardColors.forEach {
            // Because joker colors are never set, containsCard(color, value) never matches a joker
            // color.
            if (it != ECardColor.notAssigned && it != ECardColor.blackJoker && it != ECardColor.redJoker) {
                colorsSignature = colorsSignature or bit(it)
            }
        }
        valuesSingature = 0
        _cardValues.forEach {
            if (it != ECardValue.notAssigned) {
                valuesSingature = valuesSingature or bit(it)
            }
        }
    }

    /**
     * Both the color bit and the value bit must be present. The bits used stay well below the sign
     * bit, so > 0 works as a test for non-zero.
     */
    private fun contains (incardColor: ECardColor, incardValue: ECardValue) : Boolean {
        if ((bit(incardColor) and colorsSignature) > 0) {
            // bitmask ok, potential match
            if ((bit(incardValue) and valuesSingature) > 0) {
                // bitmask ok, double match
                return true
            }
        }
        return false
    }

    private fun bit (incolor: ECardColor) : Int {
        // Hearts (0) maps to 1 and spades (3) maps to 8.
        return 1.shl(incolor.color)
    }

    private fun bit (invalue: ECardValue) : Int {
        // King (12) maps to 4096, and joker (20) maps to bit 20.
        return 1.shl(invalue.value)
    }

    val description: String
        get() = commonDescription()

    val debugDescription: String
        get() = commonDescription()

    /**
     * Builds one row: the cards as value-plus-color labels, then a uid column, then externalUUID
     * and the type.
     */
    private fun commonDescription() : String {
        var value = ""
        var uids = ""
        for ((index, cardUID) in _cardsUIDS.withIndex()) {
            // Uids print as signed integers, each followed by a comma, including the last.
            uids = uids + cardUID.toInt() + ","
            val color = _cardColors[index]
            value = value + _cardValues[index].description + color.description
        }
        // padStart returns a run of spaces of the given length, so an 8-character label part gets
        // 12 spaces and the next column starts at 20. Parts of 19 characters or more get a single
        // space.
        value = value + " ".padStart(max(20 - value.count(), 1))
        value = value + uids + " ".padStart(max(20 - uids.count(), 1))
        value = value + externalUUID + " type=" + type.description
        return value
    }

    /**
     * Same card labels as commonDescription, without padding, uids, id or type.
     */
    fun descriptionWithoutUIDS() : String {
        var value = ""
        for ((index, _) in _cardsUIDS.withIndex()) {
            val color = _cardColors[index]
            value = value + _cardValues[index].description + color.description
        }
        return value
    }

    override fun toString() = description

}
