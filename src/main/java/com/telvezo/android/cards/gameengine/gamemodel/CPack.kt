/*
 * Models the card pack: it builds decks from Settings, keeps the cards in order beside a
 * UID-to-card map and a list of jokers and pinellas, and round-trips through PCPack. Online
 * shuffling generates a "^"-joined UID string with newShuffledPackForOnlineGame and replays it
 * through shuffle(String); the debug methods instead stack chosen cards at fixed intervals. cards
 * and cardsByUUID must change together, as remove, add and takeCards do. buildPack resets a
 * counter shared by every pack, so UIDs restart at 1 on each build.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import android.util.Log
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.decksCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.numberOfJokersPerDeck
import com.telvezo.android.cards.startupmanager.modules.settings.model.offlinePlayersCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Same separator that shuffle(String) and newShuffledPackForOnlineGame write as the literal "^".
 */
const val kShuffledCardsUIDsServerSeparator = "^"

class CPack {
    var cards = mutableListOf<CCard>()
        private set
    /**
     * Keyed by each card's Byte UID, so UIDs must be unique within the pack.
     */
    var cardsByUUID : MutableMap<Byte, CCard> = mutableMapOf()
        private set
    private var jokersAndPinellasUIDS = mutableListOf<Byte>()
    var jokersAndPinellas = mutableListOf<CCard>()
        private set
    /**
     * Stays -1 unless buildPack sets it; fromProtobuf and copy leave it at -1, and toProtobuf does
     * not carry it.
     */
    var createdCardsCountAtPackInitilization = -1
        private set

    companion object {
        /**
         * Shared by every pack and bumped before each use, so the first card gets UID 1; being a
         * Byte, it wraps from 127 to -128.
         */
        private var cardUIDGenerator : Byte = 0

        data class BuildDeckResult(
                val cards: List<CCard>,
                val jokersAndPinellasUIDS: List<Byte>,
                val jokersAndPinellas: List<CCard>
        )

        fun fromProtobuf(input : PCPack) : CPack {
            val pack = CPack()
            pack.cards = input.cardsList.map { CCard.fromProtobuf(it) }.toMutableList()
            /**
             * associateBy keeps the last card when two share a UID.
             */
            pack.cardsByUUID = pack.cards.associateBy({it.uid}, {it}).toMutableMap()
            pack.jokersAndPinellasUIDS = input.jokersAndPinellasUIDSList.map { it.toByte() }.toMutableList()
            /**
             * Rebuilt from each card's own isJokerOrPinella flag, not from the UID list read just
             * above.
             */
            pack.jokersAndPinellas = pack.cards.filter { it.isJokerOrPinella() }.toMutableList()
            return pack
        }

        fun buildWithEmptyPack() : CPack {
            return CPack()
        }

        fun buildPack() : CPack {
            // Reset here so UIDs run 1, 2, 3... without restarting between the decks of this pack.
            cardUIDGenerator = 0
            val pack = CPack()
            for (i in 0..Settings.decksCount - 1) {
                val buildDeckResult = buildDeck(deckNumber = i)
                pack.cards.addAll(buildDeckResult.cards)
                pack.jokersAndPinellasUIDS.addAll(buildDeckResult.jokersAndPinellasUIDS)
                pack.jokersAndPinellas.addAll(buildDeckResult.jokersAndPinellas)
            }
            pack.createdCardsCountAtPackInitilization = pack.cards.count()
            for (card in pack.cards) {
                pack.cardsByUUID[card.uid] = card
            }
            return pack
        }

        private fun buildDeck(deckNumber: Int) : BuildDeckResult {
            val cards: MutableList<CCard> = mutableListOf()
            val jokersAndPinellasUIDS: MutableList<Byte> = mutableListOf()
            val jokersAndPinellas: MutableList<CCard> = mutableListOf()
            // Even deck numbers get red backs and odd ones blue, so two decks give one of each.
            val cardRearColor: CCardRearColor = if ((deckNumber % 2) == 0) CCardRearColor.red else CCardRearColor.blue
            for (color: CCardColor in CCardColor.standardColors) {
                for (value: CCardValue in CCardValue.standardValues) {
                    var twoIsPinella = false
                    // Incremented before the skip check; the decrement below hands the UID back,
                    // so a dropped two leaves no gap.
                    cardUIDGenerator++
                    if (value == CCardValue.two) {
                        // With twosCanBePinelleButAlsoTwos every two becomes a pinella; otherwise,
                        // with twosArePinellas, the diamonds and hearts twos are left out and the
                        // rest become pinellas; with neither, twos stay plain cards.
                        if (Settings.twosCanBePinelleButAlsoTwos) {
                            twoIsPinella = true
                        }
                        else if (Settings.twosArePinellas) {
                            if (color == CCardColor.diamonds || color == CCardColor.hearts) {
                                cardUIDGenerator--
                                continue
                            }
                            twoIsPinella = true
                        }
                    }
                    val card = CCard(
                            UID = cardUIDGenerator,
                            color = color,
                            value = value,
                            rearColor = cardRearColor,
                            isPinella = twoIsPinella
                    )
                    cards.add(card)
                    if (twoIsPinella) {
                        jokersAndPinellasUIDS.add(card.uid)
                        jokersAndPinellas.add(card)
                    }
                }
            }
            // Empty range when numberOfJokersPerDeck is 0; jokers alternate black for even i and
            // red for odd, so 3 jokers give black, red, black.
            for (i in 0..(Settings.numberOfJokersPerDeck - 1))
            {
                val color = if ((i % 2) == 0) CCardColor.blackJoker else CCardColor.redJoker
                cardUIDGenerator++
                val card = CCard(
                        UID = cardUIDGenerator,
                        color = color,
                        value = CCardValue.joker,
                        rearColor = cardRearColor,
                        isPinella = false
                )
                cards.add(card)
                jokersAndPinellasUIDS.add(card.uid)
                jokersAndPinellas.add(card)
            }
            return BuildDeckResult(cards, jokersAndPinellasUIDS, jokersAndPinellas)
        }

        fun cardsCountDependingOnSettings() : Int {
            // Must agree with buildDeck. If standardColors holds 4 colors and standardValues 13
            // values, 2 jokers give 54 per deck; with only twosArePinellas set that drops to 52,
            // and 2 decks give 104.
            var deckCardsCount = (CCardColor.standardColors.size * CCardValue.standardValues.size) + Settings.numberOfJokersPerDeck
            if (Settings.twosArePinellas && !Settings.twosCanBePinelleButAlsoTwos) { // will remove 2 diamonds and 2 hearts
                deckCardsCount -= 2
            }
            return (Settings.decksCount * deckCardsCount)
        }

    }

    fun copy(): CPack {
        val newCPack = CPack()
        newCPack.cards = cards.map { it.copy() }.toMutableList()
        newCPack.cardsByUUID = newCPack.cards.associateBy({it.uid}, {it}).toMutableMap()
        newCPack.jokersAndPinellasUIDS = jokersAndPinellasUIDS.toMutableList()
        // Re-pointed by UID at the copied cards, so inside the copy both lists share instances; a
        // card whose UID is missing from the new map is dropped.
        newCPack.jokersAndPinellas = jokersAndPinellas.mapNotNull { newCPack.cardsByUUID[it.uid] }.toMutableList()
        return newCPack
    }

    fun toProtobuf() : PCPack {
        return PCPack.newBuilder()
                .addAllCards(cards.map { it.toProtobuf() })
                .addAllJokersAndPinellasUIDS(jokersAndPinellasUIDS.map { it.toString() }).build()
    }

    fun shuffle() {
        cards.shuffle()
    }

    private fun debugPlayersCountForFakeShuffledPack() : Int {
        val players = when (GameManager.game.infos.mode) {
            CGameMode.offline -> Settings.offlinePlayersCount
            CGameMode.online -> GameManager.game.players.count()
            CGameMode.unknown -> onmFatalError("where are you going without game.infos.mode assigned?")
        }
        return players
    }

    /**
     * Shuffles, then rebuilds the list as blue, red, blue, red..., pairing each blue-backed card
     * with the red-backed card at the same index among the reds.
     */
    fun debugFakeDoNotShuffleAlternateBlueAndReadCards() {
        shuffle()
        val redCards = cards.filter { it.rearColor == CCardRearColor.red }
        val blueCards = cards.filter { it.rearColor == CCardRearColor.blue }
        // create interleaved cards
        val interleavedCards = blueCards.mapIndexed {
            index, cCard -> listOf(cCard, redCards[index])
        }.flatten()
        // clear cards list
        cards.clear()
        // add interleaved
        cards.addAll(interleavedCards)
    }

    /**
     * Walks each suit from ace to king, swaps the last copy of that card to index i and steps i by
     * the player count: with 4 players the spades ace goes to 0, the two to 4, the three to 8. A
     * card absent from the pack, such as a dropped two, is skipped without advancing i. Returning
     * once i reaches the end also skips the final reverse.
     */
    fun debugDoNotShuffleCardsGiveAllSequencesToPlayerAfterDealer() {
        val players = debugPlayersCountForFakeShuffledPack()
        val colors = listOf(
                CCardColor.spades,
                CCardColor.diamonds,
                CCardColor.clubs,
                CCardColor.hearts
        )
        val values = listOf(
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
                CCardValue.king
        )
        var i = 0
        for (color in colors) {
            for (value in values) {
                if (i >= cards.count()) return
                val card = cards.asReversed().firstOrNull { it.value == value && it.color == color}
                if (card != null)  {
                    val j = cards.indexOfFirst { it.uid == card.uid }
                    val left = cards[i]
                    val right = cards[j]
                    cards[i] = right
                    cards[j] = left
                    i += players
                }
            }
        }
        // reverse cards order
        cards.reverse()
    }

    /**
     * Same interval swapping, but value by value: with 4 players, indexes 0, 4, 8 and 12 get the
     * spades, diamonds, clubs and hearts aces, then the twos follow, before the final reverse.
     */
    fun doNotShuffleCardsGiveAllPokersToPlayerAfterDealer() {
        val players = debugPlayersCountForFakeShuffledPack()
        val values = listOf<CCardValue>(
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
                CCardValue.king
        )
        // colors
        val colors = listOf(
                CCardColor.spades,
                CCardColor.diamonds,
                CCardColor.clubs,
                CCardColor.hearts
        )
        var i = 0
        for (value in values) {
            for (color in colors) {
                if (i > cards.lastIndex) return
                val card = cards.asReversed().firstOrNull { it.value == value && it.color == color}
                if (card != null)  {
                    val j = cards.indexOfFirst { it.uid == card.uid }
                    val left = cards[i]
                    val right = cards[j]
                    cards[i] = right
                    cards[j] = left
                    i += players
                }
            }
        }
        // reverse cards order
        cards.reverse()
    }

    /**
     * The pokers arrangement ends reversed; four jokers are then moved to the front and the
     * closing reverse turns the list back, leaving those jokers as the last four cards.
     */
    fun debugDoNotShuffleCardsGiveJokersAndAllPokersToPlayerAfterDealer() {
        doNotShuffleCardsGiveAllPokersToPlayerAfterDealer()
        moveOneJokerAtTheBeginningOfThePack(cPack = this)
        moveOneJokerAtTheBeginningOfThePack(cPack = this)
        moveOneJokerAtTheBeginningOfThePack(cPack = this)
        moveOneJokerAtTheBeginningOfThePack(cPack = this)
        cards.reverse()

    }

    private fun moveOneJokerAtTheBeginningOfThePack(cPack: CPack) {
        // Takes the joker nearest the end and moves it to index 0; with no joker the pack is
        // unchanged.
        val card = cPack.cards.asReversed().firstOrNull { it.value == CCardValue.joker }
        if (card != null) {
            val index = cPack.cards.indexOfFirst { it.uid == card.uid }
            cPack.cards.removeAt(index)
            cPack.cards.add(0, card)
        }
    }

    /**
     * Reorders cards to follow a "^"-joined list of decimal UIDs: "3^1^2" leaves UIDs 3, 1, 2 in
     * that order. Empty and unknown tokens are skipped, a repeated token adds the card twice, and
     * unlisted cards leave cards but stay in cardsByUUID. toByte throws NumberFormatException for
     * a token that is not a number in -128..127.
     */
    fun shuffle(incardsUUIDS : String) {
        val uuidsStrings = incardsUUIDS.split("^")
        var shuffelingCards : MutableList<CCard> = mutableListOf()
        for (uuidString in uuidsStrings) {
            if (uuidString.length > 0) {
                val cardUUID = uuidString.toByte()
                if (cardsByUUID[cardUUID] != null) {
                    shuffelingCards.add(cardsByUUID[cardUUID]!!)
                }
            }
        }
        cards.clear()
        cards.addAll(shuffelingCards)
    }

    fun newShuffledPackForOnlineGame() : String {
        // Works on a fresh pack, so this pack is untouched, but buildPack also resets the shared
        // UID counter.
        val cPack = buildPack()
        cPack.shuffle()
        return (cPack.cards.map { it.uid.toString() }).joinToString(separator = "^")
    }

    fun reduceTo(remainingCards : List<CCard>) {
        // Only trims: nothing happens unless remainingCards is smaller, and listed cards missing
        // here are never added. Example: 108 cards and 100 remaining removes the 8 UIDs not in the
        // set.
        if (remainingCards.count() < cards.count()) {
            val idsToKeep = remainingCards.map { it.uid }.toSet()
            val cardsToRemove = cards.filter { !idsToKeep.contains(it.uid) }
            cardsToRemove.forEach {
                remove(it)
            }
        }
    }
    
    fun remove(card : CCard) {
        // Matches by UID rather than object identity; an absent card is ignored.
        val index = cards.indexOfFirst { it.uid == card.uid }
        if (index != -1) {
            cards.removeAt(index)
            cardsByUUID.remove(card.uid)
        }
    }

    fun add(card : CCard) {
        val index = cards.indexOfFirst { it.uid == card.uid }
        // A UID already present is ignored, keeping UIDs unique; new cards go to the end.
        if (index == -1) {
            cards.add(card)
            cardsByUUID.set(card.uid, card)
        }
    }

    fun add(cardSToBeAdded : List<CCard>) {
        cardSToBeAdded.forEach({ add(it) })
    }

    fun takeCards(cardsUIDSToBeTaken: List<Byte>) : List<CCard> {
        var taken: MutableList<CCard> = mutableListOf()
        for (uid in cardsUIDSToBeTaken) {
            // Results keep the requested order; unknown UIDs are skipped, so the list can be
            // shorter than the request.
            val card = cardsByUUID[uid]
            if (card != null) {
                taken.add(card)
                remove(card)
            }
        }
        return taken
    }

    /**
     * Compares UIDs only, ignoring order and card state: with equal counts, each UID here must
     * also be in the other pack's map.
     */
    fun isEqual(otherPack : CPack) : Boolean {
        if (cards.count() != otherPack.cards.count()) {
            return false
        }
        cards.forEach {
            if (otherPack.cardsByUUID[it.uid] == null) {
                return false
            }
        }
        return true
    }

    // MARK: - reset
    fun resetAllJokersAndPinellas() {
        val cardsCopy = cards.toList()
        cardsCopy.forEach { it.resetIfJokerOrPinella() }
    }

    fun resetCardsFlagsAtMatchBegin() {
        val cardsCopy = cards.toList()
        cardsCopy.forEach { it.resetCardFlagsAtMatchBegin() }
    }


    fun resetCardsFlagsAtTurnBegin() {
        val cardsCopy = cards.toList()
        // Both flags are passed as false for every card.
        cardsCopy.forEach { it.resetCardFlagsAtTurnBegin(wasInHandAtTurnBegin = false, wasOnExistingMeldAtTurnBegin = false) }
    }
    // MARK : debug
    fun logForDebug() {
        cards.toList().forEach { Log.d("DEBUG_PACK", it.toString()) }
    }

}
