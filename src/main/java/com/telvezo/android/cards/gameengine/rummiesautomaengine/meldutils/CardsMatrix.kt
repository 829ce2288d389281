/*
 * Builds, for one group of cards, two lookup grids of card UIDs: a sets grid indexed value → color
 * → UIDs and a sequences grid indexed color → value → UIDs. Every cell starts with the
 * Byte.MAX_VALUE placeholder. Ordinary cards (and Pinellas when twos may also be twos) go into
 * their own cell. Jokers either go into a fixed cell or are appended to every admitted cell. Side
 * dictionaries record which UIDs are jokers, strict jokers, Pinellas, aces and threes. Callers
 * read rows through getCardsUIDSFor, take out used cards with remove, and branch a search with
 * deepClone.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils

import com.telvezo.android.cards.gameengine.meldsutils.AdmittedMeldsConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.utils.RemoteEventLogger

class CardsMatrix {

    companion object {

        /**
         * These fixed lists are the rows and columns of both grids: initEmptySets and
         * initEmptySequences build one cell per pair, and every fill and removal loop walks them
         * in this order.
         */
        private val cValues = ECardValue.standardValues
        private val cColors = ECardColor.standardColors

        /**
         * Copies both map levels and each UID list into new mutable containers, so changes to the
         * copy never reach the source grid.
         */
        private fun cloneSets(otherSets: Map<ECardValue, Map<ECardColor, List<Byte>>>): MutableMap<ECardValue, MutableMap<ECardColor, MutableList<Byte>>> {
            val mutableSets = mutableMapOf<ECardValue, MutableMap<ECardColor, MutableList<Byte>>>()
            for (prop in otherSets) {
                val cardValue = prop.key
                val valuesForCardValue = prop.value
                val mutableValuesForCardValue = mutableMapOf<ECardColor, MutableList<Byte>>()
                for (mProp in valuesForCardValue) {
                    val cardColor = mProp.key
                    val uidsForCardValueCardColor = mProp.value.toMutableList()
                    mutableValuesForCardValue[cardColor] = uidsForCardValueCardColor
                }
                mutableSets[cardValue] = mutableValuesForCardValue
            }
            return mutableSets
        }

        /**
         * The same two-level copy as cloneSets, applied to the color-first sequences grid.
         */
        private fun cloneSequences(otherSequences: Map<ECardColor, Map<ECardValue, List<Byte>>>): MutableMap<ECardColor, MutableMap<ECardValue, MutableList<Byte>>> {
            val mutableSequences = mutableMapOf<ECardColor, MutableMap<ECardValue, MutableList<Byte>>>()
            for (prop in otherSequences) {
                val cardColor = prop.key
                val valuesForCardColor = prop.value
                val mutableValuesForCardColor = mutableMapOf<ECardValue, MutableList<Byte>>()
                for (mProp in valuesForCardColor) {
                    val cardValue = mProp.key
                    val uidsForCardColorCardValue = mProp.value.toMutableList()
                    mutableValuesForCardColor[cardValue] = uidsForCardColorCardValue
                }
                mutableSequences[cardColor] = mutableValuesForCardColor
            }
            return mutableSequences
        }

        /**
         * The support dictionaries map each UID to itself, so a flat copy is enough: Byte keys and
         * values are immutable.
         */
        private fun cloneUIDSDict(uidsDict: Map<Byte, Byte>): MutableMap<Byte, Byte> {
            return uidsDict.toMutableMap()
        }
    }


    /**
     * Read only for twosCanBePinelleButAlsoTwos and twosAreAlwaysPinelle, which decide whether a
     * Pinella sits in a two cell and whether jokers skip the two cells.
     */
    private val admittedMeldsConfiguration: AdmittedMeldsConfiguration
    /**
     * When true, a joker whose assigned value and color are both real is put only into that one
     * cell and not spread over the grid.
     */
    private val someInputJokersAreAlreadyAssignedToFixedCells: Boolean

    /**
     * Value → color → UIDs. A cell holds the Byte.MAX_VALUE placeholder until a card lands in it,
     * then real UIDs followed by any floating joker UIDs.
     */
    private var sets = mutableMapOf<ECardValue, MutableMap<ECardColor, MutableList<Byte>>>()
    /**
     * Color → value → UIDs, filled in step with sets, so the same card appears in the matching
     * cell of both grids.
     */
    private var sequences = mutableMapOf<ECardColor, MutableMap<ECardValue, MutableList<Byte>>>()

    /**
     * Used as a set, since key and value are the same UID. It holds every joker and Pinella that
     * assignCards passed to the joker step, fixed or floating.
     */
    var jokerUIDSDict = mutableMapOf<Byte, Byte>()
        private set
    /**
     * Jokers that are not Pinellas. Together with pinellasUIDSDict it splits jokerUIDSDict with no
     * overlap.
     */
    var strictJokerUIDSDict = mutableMapOf<Byte, Byte>()
        private set
    /**
     * Pinellas taken as jokers. A Pinella may also sit in a two cell if
     * twosCanBePinelleButAlsoTwos is set.
     */
    var pinellasUIDSDict = mutableMapOf<Byte, Byte>()
        private set
    /**
     * Filled only by addNonJokerCard from the printed value, so a joker assigned to an ace is not
     * listed here.
     */
    var acesUIDSDict = mutableMapOf<Byte, Byte>()
        private set
    var threesUIDSDict = mutableMapOf<Byte, Byte>()
        private set

    /**
     * The grids must exist before cards are assigned, because every add looks up an existing cell
     * and only logs, or fails on !!, when a cell is missing.
     */
    constructor(cards: List<ECard>, admittedMeldsConfiguration: AdmittedMeldsConfiguration, someInputJokersAreAlreadyAssignedToFixedCells: Boolean) {

        this.admittedMeldsConfiguration = admittedMeldsConfiguration
        this.someInputJokersAreAlreadyAssignedToFixedCells = someInputJokersAreAlreadyAssignedToFixedCells

        createEmptyMatrix()
        assignCards(cards)
    }

    //
    //  deep copy of the matrix and of the support dictionaries
    //
    fun deepClone(): CardsMatrix {
        // Passes the live containers to the private constructor, which deep-copies them. The
        // configuration object is shared by reference.
        return CardsMatrix(admittedMeldsConfiguration, someInputJokersAreAlreadyAssignedToFixedCells, sets, sequences, jokerUIDSDict, strictJokerUIDSDict, pinellasUIDSDict, acesUIDSDict, threesUIDSDict)
    }

    /**
     * Each grid and dictionary goes through its clone helper, so removing cards from a clone
     * leaves the original matrix as it was.
     */
    private constructor(admittedMeldsConfiguration: AdmittedMeldsConfiguration, someInputJokersAreAlreadyAssignedToFixedCells: Boolean, sets: Map<ECardValue, Map<ECardColor, List<Byte>>>, sequences: Map<ECardColor, Map<ECardValue, List<Byte>>>, jokerUIDSDict: Map<Byte, Byte>, strictJokerUIDSDict: Map<Byte, Byte>, pinellasUIDSDict: Map<Byte, Byte>, acesUIDSDict: Map<Byte, Byte>, threesUIDSDict: Map<Byte, Byte>) {
        this.admittedMeldsConfiguration = admittedMeldsConfiguration
        this.someInputJokersAreAlreadyAssignedToFixedCells = someInputJokersAreAlreadyAssignedToFixedCells
        this.sets = cloneSets(sets)
        this.sequences = cloneSequences(sequences)
        this.jokerUIDSDict = cloneUIDSDict(jokerUIDSDict)
        this.strictJokerUIDSDict = cloneUIDSDict(strictJokerUIDSDict)
        this.pinellasUIDSDict = cloneUIDSDict(pinellasUIDSDict)
        this.acesUIDSDict = cloneUIDSDict(acesUIDSDict)
        this.threesUIDSDict = cloneUIDSDict(threesUIDSDict)
    }


    /**
     * The assertions check one row per standard value and one column per standard color. They run
     * only when JVM assertions are enabled.
     */
    private fun createEmptyMatrix() {
        sets = initEmptySets()
        assert(sets.size == ECardValue.standardValues.size)

        sequences = initEmptySequences()
        assert(sequences.size == ECardColor.standardColors.size)
    }

    /**
     * Ordinary cards come first, then fixed jokers, then floating jokers. Because of this order,
     * inside any cell real UIDs always come before the UIDs of floating jokers.
     */
    private fun assignCards(cards: List<ECard>) {
        //
        //  first: iterate NON strict Joker cards...
        //
        for (card in cards) {
            // Strict jokers are always skipped here. A Pinella is skipped unless
            // twosCanBePinelleButAlsoTwos is set, in which case it is placed as a two of its
            // color. The joker pass below visits it again either way.
            if (card.isJokerOrPinella) {
                if (!card.isPinella) { continue }
                if (!admittedMeldsConfiguration.twosCanBePinelleButAlsoTwos) { continue }
                //
                // when card is Pinella and twosCanBePinelleButAlsoTwos we can add Pinella here and treat it as a NON strict Joker
                //
            }
            addNonJokerCard(card)
        }

        //
        //  second, iterate Joker cards...
        //
        var allJokers = mutableListOf<Byte>()
        // Floating jokers are collected first and spread in one step, so each cell gets them as a
        // single appended run.
        var allStrictJokers = mutableListOf<Byte>()
        var allPinellas = mutableListOf<Byte>()
        for (card in cards) {
            if (card.isJokerOrPinella) {
                // A joker is fixed only if the flag is on and both its assigned value and color
                // are real, not notAssigned or a joker marker. Otherwise it floats, even if one of
                // the two is set.
                if (someInputJokersAreAlreadyAssignedToFixedCells &&
                    (card.valueAssignedIfJoker != ECardValue.notAssigned) &&
                    (card.colorAssignedIfJoker != ECardColor.notAssigned) &&
                    (card.valueAssignedIfJoker != ECardValue.joker) &&
                    (card.colorAssignedIfJoker != ECardColor.redJoker) &&
                    (card.colorAssignedIfJoker != ECardColor.blackJoker)) {
                    addAlreadyAssignedJokerToFixedCell(card)
                } else {
                    allJokers.add(card.uid)
                    if (card.isPinella) {
                        //
                        //  a Pinella is also a Joker!
                        //
                        allPinellas.add(card.uid)
                    } else {
                        allStrictJokers.add(card.uid)
                    }
                }
            }
        }
        //
        //  add Jokers or Pinella (if any)
        //
        addJokersAndPinelle(allJokers, allPinellas, allStrictJokers)
    }


    /**
     * Aces and threes are detected from card.value, not from the two that a Pinella is mapped to.
     * A Pinella whose printed value is ace or three is therefore listed here too.
     */
    private fun addNonJokerCard(card: ECard) {
        addNonJokerCardToSets(card)
        addNonJokerCardToSequences(card)
        if (card.value == ECardValue.ace) {
            acesUIDSDict[card.uid] = card.uid
        } else if (card.value == ECardValue.three) {
            threesUIDSDict[card.uid] = card.uid
        }
    }

    /**
     * A fixed joker fills one cell of each grid, like a real card, but is still recorded as a
     * joker or a Pinella in the support dictionaries.
     */
    private fun addAlreadyAssignedJokerToFixedCell(joker: ECard) {
        assert(joker.isJokerOrPinella)
        addAlreadyAssignedJokerCardToSets(joker)
        addAlreadyAssignedJokerToSequences(joker)
        jokerUIDSDict[joker.uid] = joker.uid
        if (joker.isPinella) {
            pinellasUIDSDict[joker.uid] = joker.uid
        } else {
            strictJokerUIDSDict[joker.uid] = joker.uid
        }
    }


    /**
     * With no floating jokers it returns at once, so the grids keep their placeholders. jokersUIDS
     * is expected to be the union of the other two lists.
     */
    private fun addJokersAndPinelle(jokersUIDS: List<Byte>, pinellasUIDS: List<Byte>, strictJokersUIDS: List<Byte>) {
        if (jokersUIDS.count() == 0) { return }

        addJokersToSets(jokersUIDS)
        addJokersToSequences(jokersUIDS)
        for (uid in jokersUIDS) {
            jokerUIDSDict[uid] = uid
        }
        for (uid in strictJokersUIDS) {
            strictJokerUIDSDict[uid] = uid
        }
        for (uid in pinellasUIDS) {
            pinellasUIDSDict[uid] = uid
        }
    }

    /**
     * Each cell starts as [Byte.MAX_VALUE], so a cell with no real card can be told apart from a
     * cell emptied later by remove, which adds no placeholder back.
     */
    private fun initEmptySets(): MutableMap<ECardValue, MutableMap<ECardColor, MutableList<Byte>>> {
        val sets = mutableMapOf<ECardValue, MutableMap<ECardColor, MutableList<Byte>>>()
        for (cardValue in cValues) {
            val valuesForCardValue = mutableMapOf<ECardColor, MutableList<Byte>>()
            for (cardColor in cColors) {
                valuesForCardValue[cardColor] = mutableListOf(Byte.MAX_VALUE)
            }
            sets[cardValue] = valuesForCardValue
        }
        return sets
    }

    private fun initEmptySequences(): MutableMap<ECardColor, MutableMap<ECardValue, MutableList<Byte>>> {
        val sequences = mutableMapOf<ECardColor, MutableMap<ECardValue, MutableList<Byte>>>()
        for (cardColor in cColors) {
            val valuesForCardColor = mutableMapOf<ECardValue, MutableList<Byte>>()
            for (cardValue in cValues) {
                valuesForCardColor[cardValue] = mutableListOf(Byte.MAX_VALUE)
            }
            sequences[cardColor] = valuesForCardColor
        }
        return sequences
    }

    /**
     * A Pinella reaching this point is filed under two, whatever its printed value. A missing row
     * or color is logged and the card is left out of sets only.
     */
    private fun addNonJokerCardToSets(card: ECard) {
        val cardValue = if (!card.isPinella) card.value else ECardValue.two
        if (sets[cardValue] == null) {
            RemoteEventLogger.logEvent("CardsMatrix.addNonJokerCardToSets MISSING cardValue $cardValue in sets")
            return
        }
        val valuesForValue = sets[cardValue]!!
        if (valuesForValue[card.color] == null) {
            RemoteEventLogger.logEvent("CardsMatrix.addNonJokerCardToSets MISSING card.color ${card.color} in valuesForValue")
            return
        }
        val uidsValuesForValueCardColor = valuesForValue[card.color]!!
        //
        //  remove placeholder (if one exists)
        //
        if (uidsValuesForValueCardColor.contains(Byte.MAX_VALUE)) {
            val ppholderIdx = uidsValuesForValueCardColor.indexOf(Byte.MAX_VALUE)
            if (ppholderIdx == -1) {
                print("che succede?")
                print("che succede?")
                assert(false)
            }
            uidsValuesForValueCardColor.removeAt(ppholderIdx)
        }
        //
        //  add card to proper cell...
        //
        if (!uidsValuesForValueCardColor.contains(card.uid)) {
            // Guards against a UID being listed twice in the same cell if the same card is
            // assigned again.
            uidsValuesForValueCardColor.add(card.uid)
        }
        sets[cardValue]!![card.color] = uidsValuesForValueCardColor
    }

    /**
     * Places a joker at its assigned value and color, removing the placeholder as a real card
     * would.
     */
    private fun addAlreadyAssignedJokerCardToSets(joker: ECard) {
        assert(joker.isJokerOrPinella)
        //
        //  the card is a joker, but it has some assigned values and/or associated colors
        //  so it behaves just as a NON joker card => add it to the relative cell
        //
        val cardValue = joker.valueAssignedIfJoker
        val cardColor = joker.colorAssignedIfJoker
        assert((cardValue != ECardValue.notAssigned) && (cardValue != ECardValue.joker) && (cardColor != ECardColor.notAssigned) && (cardColor != ECardColor.redJoker) && (cardColor != ECardColor.blackJoker))
        // The !! requires the assigned value and color to be among the standard values and colors,
        // which the assertion above checks when assertions are on.
        val uidsValuesForValueCardColor = sets[cardValue]!![cardColor]!!
        if (uidsValuesForValueCardColor.contains(Byte.MAX_VALUE)) {
            val ppholderIdx = uidsValuesForValueCardColor.indexOf(Byte.MAX_VALUE)
            uidsValuesForValueCardColor.removeAt(ppholderIdx)
        }
        if (!uidsValuesForValueCardColor.contains(joker.uid)) {
            uidsValuesForValueCardColor.add(joker.uid)
        }
        sets[cardValue]!![cardColor] = uidsValuesForValueCardColor
    }

    /**
     * Appends every floating joker to every cell without removing placeholders. For example, an
     * empty cell [127] with jokers 40 and 41 becomes [127, 40, 41], and a cell [12] becomes [12,
     * 40, 41].
     */
    private fun addJokersToSets(jokerUIDS: List<Byte>) {
        for (cardValue in cValues) {
            // With twosAreAlwaysPinelle, no joker can stand in for a two, so the two row gets no
            // floating jokers.
            if (admittedMeldsConfiguration.twosAreAlwaysPinelle && (cardValue == ECardValue.two)) { continue }
            if (sets[cardValue] == null) {
                RemoteEventLogger.logEvent("CardsMatrix.addJokersToSets MISSING cValue $cardValue in sets")
                continue
            }
            val valuesForValue = sets[cardValue]!!
            for (cardColor in cColors) {
                val uidsValuesForValueCardColor = valuesForValue[cardColor]!!
                uidsValuesForValueCardColor.addAll(jokerUIDS)
            }
            sets[cardValue] = valuesForValue
        }
    }

    /**
     * Uses the same Pinella-to-two mapping as addNonJokerCardToSets, so both grids agree on the
     * cell.
     */
    private fun addNonJokerCardToSequences(card: ECard) {
        val cardValue = if (!card.isPinella) card.value else ECardValue.two
        if (sequences[card.color] == null) {
            RemoteEventLogger.logEvent("CardsMatrix.addNonJokerCardToSequences MISSING card.color ${card.color} in sequences")
            return
        }
        val valuesForColor = sequences[card.color]!!
        if (valuesForColor[cardValue] == null) {
            RemoteEventLogger.logEvent("CardsMatrix.addNonJokerCardToSequences MISSING cardValue $cardValue in valuesForColor")
            return
        }
        val uidsValuesForColorCardValue = valuesForColor[cardValue]!!
        //
        //  add card to proper cell
        //
        //
        //  remove placeholder (if one exists)
        //
        if (uidsValuesForColorCardValue.contains(Byte.MAX_VALUE)) {
            val ppholderIdx = uidsValuesForColorCardValue.indexOf(Byte.MAX_VALUE)
            uidsValuesForColorCardValue.removeAt(ppholderIdx)
        }
        if (!uidsValuesForColorCardValue.contains(card.uid)) {
            uidsValuesForColorCardValue.add(card.uid)
        }
        // When a lone real ace fills its cell, a placeholder is added after it. For example, [127]
        // becomes [], then [5], then [5, 127]. A second ace of that color finds the placeholder,
        // removes it and gives [5, 9], so the count rule leaves it as is. Fixed jokers assigned to
        // an ace do not get this.
        if ((cardValue == ECardValue.ace) && (uidsValuesForColorCardValue.count() == 1)) {
            //
            //  add trailing placeholder (if needed)
            //
            uidsValuesForColorCardValue.add(Byte.MAX_VALUE)
        }
        sequences[card.color]!![cardValue] = uidsValuesForColorCardValue
    }

    /**
     * Mirror of addAlreadyAssignedJokerCardToSets for the color-first grid. The same !!
     * requirement applies to the assigned color and value.
     */
    private fun addAlreadyAssignedJokerToSequences(joker: ECard) {
        assert(joker.isJokerOrPinella)
        //
        //  the card is a joker, but it has some assigned values and/or associated colors
        //  so it behaves just as a NON joker card => add it to the relative cell
        //
        val cardValue = joker.valueAssignedIfJoker
        val cardColor = joker.colorAssignedIfJoker
        assert((cardValue != ECardValue.notAssigned) && (cardValue != ECardValue.joker) && (cardColor != ECardColor.notAssigned) && (cardColor != ECardColor.redJoker) && (cardColor != ECardColor.blackJoker))
        val uidsValuesForColorCardValue = sequences[cardColor]!![cardValue]!!
        if (uidsValuesForColorCardValue.contains(Byte.MAX_VALUE)) {
            val ppholderIdx = uidsValuesForColorCardValue.indexOf(Byte.MAX_VALUE)
            uidsValuesForColorCardValue.removeAt(ppholderIdx)
        }
        if (!uidsValuesForColorCardValue.contains(joker.uid)) {
            uidsValuesForColorCardValue.add(joker.uid)
        }
        sequences[cardColor]!![cardValue] = uidsValuesForColorCardValue
    }

    /**
     * Gives every standard color the same floating jokers, again skipping the two column when twos
     * are always Pinellas.
     */
    private fun addJokersToSequences(jokerUIDS: List<Byte>) {
        for (cardColor in cColors) {
            val valuesForColor = sequences[cardColor]!!
            for (cardValue in cValues) {
                if (admittedMeldsConfiguration.twosAreAlwaysPinelle && cardValue == ECardValue.two) { continue }
                val uidsValuesForColorCardValue = valuesForColor[cardValue]!!
                uidsValuesForColorCardValue.addAll(jokerUIDS)
            }
            sequences[cardColor] = valuesForColor
        }
    }

    /**
     * Returns four cells in the order hearts, diamonds, clubs, spades. They are the live internal
     * lists, so later remove calls change what the caller holds. An unknown value is logged and
     * gives an empty result.
     */
    fun getCardsUIDSFor(cardValue: ECardValue): List<List<Byte>> {
        val uidsValuesForCardValues = mutableListOf<List<Byte>>()
        val valuesForCardValue = sets[cardValue]
        if (valuesForCardValue != null) {
            var mutableListValuesForCardHearts = valuesForCardValue[ECardColor.hearts]
            uidsValuesForCardValues.add(mutableListValuesForCardHearts!!)
            val mutableListValuesForCardDiamonds = valuesForCardValue[ECardColor.diamonds]
            uidsValuesForCardValues.add(mutableListValuesForCardDiamonds!!)
            val mutableListValuesForCardClubs = valuesForCardValue[ECardColor.clubs]
            uidsValuesForCardValues.add(mutableListValuesForCardClubs!!)
            val mutableListValuesForCardSpades = valuesForCardValue[ECardColor.spades]
            uidsValuesForCardValues.add(mutableListValuesForCardSpades!!)
        } else {
            RemoteEventLogger.logEvent("CardsMatrix.getCardsUIDSFor MISSING cardValue $cardValue in sets")
        }
        return uidsValuesForCardValues
    }

    /**
     * Returns 14 cells, from ace through king and then ace again, so an ace can start or end a
     * run. The color must have a row built by initEmptySequences, or the !! fails.
     */
    fun getCardsUIDSFor(cardColor: ECardColor): List<List<Byte>> {
        val uidsValuesForCardColors = mutableListOf<List<Byte>>()
        val valuesForCardColor = sequences[cardColor]!!
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.ace]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.two]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.three]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.four]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.five]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.six]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.seven]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.eight]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.nine]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.ten]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.jack]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.queen]!!)
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.king]!!)
        // This is the same list object as the first entry, not a copy, so both ends always show
        // identical contents.
        uidsValuesForCardColors.add(valuesForCardColor[ECardValue.ace]!!)
        return uidsValuesForCardColors
    }

    /**
     * Removes the given UIDs from the support dictionaries and from every cell of both grids.
     * Cells it empties are left empty, with no placeholder added back.
     */
    fun remove(consumedCardsUIDS: List<Byte>) {
        removeFromSupportDictionaries(consumedCardsUIDS)
        // The grid passes use a set for the lookup of each UID. The dictionary pass uses the list,
        // where duplicates are harmless.
        val cardsUIDSToBeRemovedSet = consumedCardsUIDS.toSet()
        removeFromSetsMatrix(cardsUIDSToBeRemovedSet)
        removeFromSequencesMatrix(cardsUIDSToBeRemovedSet)
    }

    /**
     * Removing a UID that is absent from a dictionary does nothing, so any mix of jokers and
     * ordinary cards can be passed.
     */
    private fun removeFromSupportDictionaries(consumedCardsUIDS: List<Byte>) {
        for (uid in consumedCardsUIDS) {
            jokerUIDSDict.remove(uid)
            strictJokerUIDSDict.remove(uid)
            acesUIDSDict.remove(uid)
            threesUIDSDict.remove(uid)
            pinellasUIDSDict.remove(uid)
        }
    }

    private fun removeFromSetsMatrix(cardsUIDSToBeRemovedSet: Set<Byte>) {
        for (cardValue in cValues) {
            if (sets[cardValue] == null) {
                RemoteEventLogger.logEvent("CardsMatrix.removeFromSetsMatrix MISSING cValue $cardValue in sets")
                continue
            }
            val valuesForValue = sets[cardValue]!!
            for (cardColor in cColors) {
                val uidsValuesForValueCardColor = valuesForValue[cardColor]!!
                // Matches are collected before any removal, because removing from the list while
                // iterating over it would fail. Each collected entry then removes one occurrence,
                // so duplicates inside a cell all go.
                val uidsThatNeedToBeRemoved = mutableListOf<Byte>()
                for (uid in uidsValuesForValueCardColor) {
                    if (cardsUIDSToBeRemovedSet.contains(uid)) {
                        uidsThatNeedToBeRemoved.add(uid)
                    }
                }
                for (uidThatNeedsToBeRemoved in uidsThatNeedToBeRemoved) {
                    val occurrenceIdx = uidsValuesForValueCardColor.indexOf(uidThatNeedsToBeRemoved)
                    if (occurrenceIdx == -1) {
                        print("che succede?")
                        print("che succede?")
                        assert(false)
                    }
                    uidsValuesForValueCardColor.removeAt(occurrenceIdx)
                    valuesForValue[cardColor] = uidsValuesForValueCardColor
                }
            }
            sets[cardValue] = valuesForValue
        }
    }

    /**
     * Same collect-then-remove pass over the sequences grid. The ace cell is cleared once per
     * color, even though getCardsUIDSFor lists it twice.
     */
    private fun removeFromSequencesMatrix(cardsUIDSToBeRemovedSet: Set<Byte>) {
        for (cardColor in cColors) {
            val valuesForColor = sequences[cardColor]!!
            for (cardValue in cValues) {
                val uidsValuesForColorCardValue = valuesForColor[cardValue]!!
                // filter makes a separate list of matches, so the removals below do not disturb
                // this iteration.
                val uidsThatNeedsToBeRemoved = uidsValuesForColorCardValue.filter { cardsUIDSToBeRemovedSet.contains(it) }.toMutableList()
                for (uidThatNeedsToBeRemoved in uidsThatNeedsToBeRemoved) {
                    val occurrenceIdx = uidsValuesForColorCardValue.indexOf(uidThatNeedsToBeRemoved)
                    if (occurrenceIdx == -1) {
                        print("che succede?")
                        print("che succede?")
                        assert(false)
                    }
                    uidsValuesForColorCardValue.removeAt(occurrenceIdx)
                    valuesForColor[cardValue] = uidsValuesForColorCardValue
                }
            }
            sequences[cardColor] = valuesForColor
        }
    }

}
