/*
 * Converts the live game state held by GameManager into the engine's data model and converts
 * engine melds and cards back. buildInputData is the entry point. It creates one EPack and passes
 * it to each builder, for the hand, the other hands, the discard pile, the stock, the small stocks
 * and the melds. Each builder converts game cards into ECards and also registers them in that
 * pack, so the pack ends up indexing the cards that later lookups by UID need. buildEMeld
 * classifies a game meld as a set or as an ascending or descending sequence and records where an
 * ace sits. buildCMeld goes the other way by resolving each UID through a pack built earlier. The
 * color, value and rear color functions are exhaustive one-to-one enum mappings between the two
 * models.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardRearColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.CTeam
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EDiscardPile
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EHand
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ERearColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ESmallStock
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EStock
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.MeldType
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Stateless object: every method reads GameManager and Settings when it is called, so results
 * reflect the game at that moment.
 */
object GeneratorDataFactory {

    /**
     * Returns an empty stock when there is no game. Cards are walked in reverse list order, so the
     * stock's order is the reverse of the game pack's card list. Each ECard instance is placed in
     * the stock and registered in the pack, so both refer to the same object.
     */
    private fun buildStock(pack: EPack): EStock {
        val stock = EStock()
        GameManager.eventualGame?.pack?.cards?.let {
            for (c in it.reversed()) {
                val ec = buildECard(c)
                stock.add(ec)
                pack.addCard(ec)
            }
        }
        return stock
    }

    /**
     * Returns null in three cases: small stocks are off in Settings, there is no game, or the
     * player's team already took a small stock into one hand.
     */
    private fun buildSmallStock(player: CPlayer, pack: EPack): ESmallStock? {
        if (!Settings.hasSmallStocks) return null
        if (GameManager.eventualGame == null) return null
        // Cards of every small stock are registered in the pack before the team check, so the pack
        // knows them even when null is returned below.
        for (smallStock in GameManager.game.smallStocks) {
            for (card in smallStock.cards) {
                pack.addCard(buildECard(card))
            }
        }

        if (GameManager.game.playerTeam(player).smallStockWasTakenInOnePlayerHand()) {
            return null
        } else {
            // Only the first remaining small stock is exposed. buildECards creates fresh ECard
            // objects here, separate from the ones just registered in the pack.
            return GameManager.game.smallStocks.firstOrNull()?.cards?.let { ESmallStock(buildECards(it)) }
        }
    }

    /**
     * Null means the rules have no small stocks. With small stocks on but no game, the result is
     * 0; otherwise it is the size of the game's current small stock list.
     */
    private fun buildNotTakenSmallStocksCount(): Int? {
        if (!Settings.hasSmallStocks) return null
        return GameManager.eventualGame?.smallStocks?.size ?: 0
    }

    /**
     * Unlike buildStock, this keeps the game list order. Each ECard is shared between the pile and
     * the pack.
     */
    private fun buildDiscardPile(pack: EPack): EDiscardPile {
        val discardPile = EDiscardPile()
        GameManager.eventualGame?.discardPile?.cards?.let {
            for (c in it) {
                val ec = buildECard(c)
                discardPile.add(ec)
                pack.addCard(ec)
            }
        }
        return discardPile
    }

    /**
     * With loadOnlyCardsTakenFromDiscardPile set, only cards whose flag is exactly true are kept,
     * and a null flag counts as not taken. Example: a 5-card hand with 2 cards taken from the
     * discard pile gives an EHand of 2 cards, and only those 2 are registered in the pack.
     */
    private fun buildPlayerHand(
        pack: EPack,
        player: CPlayer,
        loadOnlyCardsTakenFromDiscardPile: Boolean = false
    ): EHand {
        val hand = EHand()
        for (card in player.hand.cards) {
            if (!loadOnlyCardsTakenFromDiscardPile || card.takenInHandFromDiscardPile == true) {
                val ec = buildECard(card)
                hand.add(ec)
                pack.addCard(ec)
            }
        }
        return hand
    }

    /**
     * Registers the cards in every other player's hand, matched by playerID, without building any
     * hand object. Eliminated players are included, because the full player list is used. With no
     * game, nothing is added.
     */
    private fun assignOtherPlayersCardsToPack(pack: EPack, inplayer: CPlayer) {
        val players = GameManager.eventualGame?.players ?: emptyList()
        for (player in players) {
            if (player.playerID != inplayer.playerID) {
                for (card in player.hand.cards) {
                    val ec = buildECard(card)
                    pack.addCard(ec)
                }
            }
        }
    }

    /**
     * Empty melds are always skipped, and invalid ones only when skipInvalidMelds is true. The
     * EMeld holds only UIDs, values and colors, so the ECards registered here are what buildCMeld
     * and isBurraco later resolve by UID.
     */
    private fun allMeldsOnGameField(pack: EPack, skipInvalidMelds: Boolean = false): List<EMeld> {
        val melds = ArrayList<EMeld>()

        GameManager.eventualGame?.melds?.let {
            for (m in it) {
                /** Skip empty melds */
                if (m.cards.isNotEmpty() && (!skipInvalidMelds || m.isValid())) {
                    melds.add(buildEMeld(m))
                    for (card in m.cards) {
                        val ec = buildECard(card)
                        pack.addCard(ec)
                    }
                }
            }
        }

        return melds
    }

    /**
     * Same filtering and pack registration as allMeldsOnGameField, limited to the melds of the
     * player's team.
     */
    private fun buildPlayerTeamMeldsOnGameField(
        pack: EPack,
        player: CPlayer,
        skipInvalidMelds: Boolean = false
    ): List<EMeld> {

        val melds = ArrayList<EMeld>()

        GameManager.eventualGame?.teamMelds(player)?.let {
            for (m in it) {
                /** Skip empty melds */
                if (m.cards.isNotEmpty() && (!skipInvalidMelds || m.isValid())) {
                    melds.add(buildEMeld(m))
                    for (card in m.cards) {
                        val ec = buildECard(card)
                        pack.addCard(ec)
                    }
                }
            }
        }

        return melds
    }

    /**
     * Applies the same empty and validity filter but registers nothing in the pack. Its result is
     * only used in the team branch of buildInputData, where team melds have also been registered.
     */
    private fun buildPlayerCreatedMeldsOnGameField(
        player: CPlayer,
        skipInvalidMelds: Boolean = false
    ): List<EMeld> {

        val melds = ArrayList<EMeld>()

        GameManager.eventualGame?.playerCreatedMelds(player)?.let {
            for (m in it) {
                /** Skip empty melds */
                if (m.cards.isNotEmpty() && (!skipInvalidMelds || m.isValid())) {
                    melds.add(buildEMeld(m))
                }
            }
        }

        return melds
    }

    /**
     * Collects the melds of each listed team in list order, with the same filter and pack
     * registration. With no game, the result is empty.
     */
    private fun buildOtherTeamsMeldsOnGameField(
        pack: EPack,
        otherTeams: List<CTeam>,
        skipInvalidMelds: Boolean = false
    ): List<EMeld> {

        val melds = ArrayList<EMeld>()

        for (team in otherTeams) {
            GameManager.eventualGame?.teamMelds(team)?.let {
                for (m in it) {
                    /** Skip empty melds */
                    if (m.cards.isNotEmpty() && (!skipInvalidMelds || m.isValid())) {
                        melds.add(buildEMeld(m))
                        for (card in m.cards) {
                            val ec = buildECard(card)
                            pack.addCard(ec)
                        }
                    }
                }
            }
        }

        return melds
    }

    /**
     * Sums the current hand sizes of the player's team mates at the time of the call. With no
     * game, the sum is 0.
     */
    private fun numberOfCardsInPlayerMatesHandsAtTurnBegin(player: CPlayer): Int {
        var cnt = 0
        val playerMates = GameManager.eventualGame?.playerTeamMates(player) ?: emptyList()

        for (p in playerMates) {
            cnt += p.hand.size
        }

        return cnt
    }

    /**
     * Sums the current hand sizes of all players on the other teams. With no game, the sum is 0.
     */
    private fun numberOfCardsInOpponentHands(player: CPlayer): Int {
        var cnt = 0
        val opponents = GameManager.eventualGame?.otherTeamsPlayers(player) ?: emptyList()

        for (p in opponents) {
            cnt += p.hand.size
        }

        return cnt
    }

    /**
     * Shortcut for the current player, with the analyzer always supplied and every optional
     * turn-begin value left null.
     */
    fun buildInputData(generatorDataAnalyzer: GeneratorDataAnalyzer): GeneratorData {
        return buildInputData(GameManager.game.currentPlayer, generatorDataAnalyzer)
    }

    /**
     * The nullable turn-begin arguments are passed through unchanged into GeneratorData, and null
     * means the caller did not provide them.
     */
    fun buildInputData(
        player: CPlayer,
        generatorDataAnalyzer: GeneratorDataAnalyzer? = null,
        numberOfCardsInPlayerHandAtTurnBegin: Int? = null,
        numberOfCreatedPlayerMeldsAtTurnBegin: Int? = null,
        closingPlayerClosedByDiscardingAJoker: Boolean? = null,
        closingPlayerClosedInOneShot: Boolean? = null,
        skipInvalidMelds: Boolean = false
    ): GeneratorData {

        // Must come first, because every builder below registers its cards into this pack.
        val pack = EPack()
        val hand = buildPlayerHand(pack, player)
        assignOtherPlayersCardsToPack(pack, player)
        val discardPile = buildDiscardPile(pack)
        val stock = buildStock(pack)
        val smallStock = buildSmallStock(player, pack)
        val notTakenSmallStocksCount = buildNotTakenSmallStocksCount()
        val melds: List<EMeld>
        val playerTeamCreatedMelds: List<EMeld>
        val playerCreatedMeldsCount: Int
        val burracoCount: Int
        val otherTeamsMelds: List<EMeld>

        // With teams, the player's team melds, the player-created melds and the other teams' melds
        // are built separately. Without teams, all field melds count as the player's melds and the
        // team-only values stay empty or zero.
        if (Settings.hasTeams) {
            melds = buildPlayerTeamMeldsOnGameField(pack, player, skipInvalidMelds)
            playerTeamCreatedMelds = buildPlayerCreatedMeldsOnGameField(player, skipInvalidMelds)
            // In the team branch, the count comes from the filtered list, so empty or skipped
            // invalid melds are not counted.
            playerCreatedMeldsCount = playerTeamCreatedMelds.size
            otherTeamsMelds = buildOtherTeamsMeldsOnGameField(
                pack,
                GameManager.game.otherTeams(player),
                skipInvalidMelds
            )
            // Runs after the meld builders have filled the pack, so isBurraco can resolve the card
            // UIDs it is given.
            burracoCount = playerTeamCreatedMelds.filter { it.isBurraco(pack) }.size
        } else {
            melds = allMeldsOnGameField(pack, skipInvalidMelds)
            playerTeamCreatedMelds = ArrayList()
            // Reads the game directly, so empty or invalid player melds are counted here even when
            // skipInvalidMelds filters them out of melds.
            playerCreatedMeldsCount = GameManager.game.playerCreatedMelds(player).size
            otherTeamsMelds = ArrayList()
            burracoCount = 0
        }

        // LinkedHashMaps keep the order in which nonEliminatedPlayers returns players, keyed by
        // their table position.
        var otherPlayersHandsFromGameTableSouth = LinkedHashMap<CPlayerGameTablePosition, EHand>()
        var otherPlayersHandsCountFromGameTableSouth =
            LinkedHashMap<CPlayerGameTablePosition, Int>()
        // Eliminated players get no entry here, although their cards were registered in the pack
        // earlier.
        for (otherPlayer in GameManager.game.nonEliminatedPlayers().filter {
            it.playerID != player.playerID
        }) {
            // The known hand holds only the cards the player took from the discard pile, while the
            // count map holds the full hand size. Example: a player holding 11 cards, 3 of them
            // from the discard pile, gets a 3-card EHand and a count of 11. These cards reach
            // pack.addCard a second time, after assignOtherPlayersCardsToPack.
            otherPlayersHandsFromGameTableSouth[otherPlayer.gameTableLocation] =
                buildPlayerHand(pack, otherPlayer, true)
            otherPlayersHandsCountFromGameTableSouth[otherPlayer.gameTableLocation] =
                otherPlayer.hand.size
        }

        // playerAlreadyPlayedCardsBeforeCurrentTurnBegin is derived from the meld count. Example:
        // 2 player-created melds give true, and 0 gives false.
        return GeneratorData(
            playerHand = hand,
            playerTeamMelds = melds,
            playerCreatedMelds = playerTeamCreatedMelds,
            playerCreatedMeldsCount = playerCreatedMeldsCount,
            optionalPlayerCreatedMeldsAtTurnBeginCount = numberOfCreatedPlayerMeldsAtTurnBegin,
            otherTeamsMelds = otherTeamsMelds,
            numberOfCardsInPlayerMatesHandsAtTurnBegin = numberOfCardsInPlayerMatesHandsAtTurnBegin(player),
            numberOfCardsInOppnentsHandsAtTurnBegin = numberOfCardsInOpponentHands(player),
            playerAlreadyPlayedCardsBeforeCurrentTurnBegin = playerCreatedMeldsCount > 0,
            pit = discardPile,
            stock = stock,
            smallStock = smallStock,
            notTakenSmallStocksCount = notTakenSmallStocksCount,
            pack = pack,
            generatedMoves = emptyList(),
            optionalNumberOfCardsInPlayerHandAtTurnBegin = numberOfCardsInPlayerHandAtTurnBegin,
            closingPlayerClosedByDiscardingAJoker = closingPlayerClosedByDiscardingAJoker,
            closingPlayerClosedInOneShot = closingPlayerClosedInOneShot,
            otherPlayersHandsCardsCount = otherPlayersHandsCountFromGameTableSouth,
            otherPlayersPartialKnownHands = otherPlayersHandsFromGameTableSouth,
            currentTeamBurracosCountAtTurnBegin = burracoCount
        ).also {
            // Runs on the finished GeneratorData so the analyzer sees all its melds. Without an
            // analyzer, cardUIDSOfExistingMeldsAtTurnBegin is left at whatever GeneratorData sets
            // by default.
            if (generatorDataAnalyzer != null) {
                it.cardUIDSOfExistingMeldsAtTurnBegin =
                    generatorDataAnalyzer.cardsUIDSOfCards(generatorDataAnalyzer.allCardsInAllMeds(it))
                        .toMutableSet()
            }
        }
    }


    /**
     * Every UID in the meld must be in the pack, otherwise the !! below throws a
     * NullPointerException. cardColors and cardValues are read at the same index as cardsUIDS, so
     * the three lists must line up.
     */
    fun buildCMeld(emeld: EMeld, pack: EPack): CMeld {
        val cmeld = CMeld(emeld.externalUUID)

        for ((i, uid) in emeld.cardsUIDS.withIndex()) {
            val card = pack.cardsByUID[uid]!!

            if (card.isJokerOrPinella && !Settings.isAManipulationRummyGame) {
                /** Only jokers and pinellas take the color and value assigned in the meld,
                except in manipulation rummy games */
                card.colorAssignedIfJoker = emeld.cardColors[i]
                // This writes into the ECard stored in the pack, so the assigned color and value
                // stay on that card for later users of the same pack. In manipulation rummy, a
                // joker keeps whatever assignment its ECard already carries.
                card.valueAssignedIfJoker = emeld.cardValues[i]
            }

            cmeld.append(buildCCard(card))
        }

        return cmeld
    }

    /**
     * Empty game melds are dropped before conversion, so buildEMeld never sees one from here.
     */
    fun buildEMelds(
        cmelds: List<CMeld>,
        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin: Boolean = false
    )
            : List<EMeld> {
        return cmelds
            .filter { it.cards.isNotEmpty() }
            .map {
                buildEMeld(it, considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin)
            }
    }

    /**
     * With the flag set, cards that were on an existing meld at turn begin are left out of uids,
     * values and colors. Meld type and ace position are still decided from the whole game meld.
     * Example: 5, 6 and 7 of hearts, where 5 and 6 were already melded, give an EMeld holding only
     * the 7 but typed as a sequence.
     */
    fun buildEMeld(
        cmeld: CMeld,
        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin: Boolean = false
    ): EMeld {

        val uids = ArrayList<Byte>()
        val values = ArrayList<ECardValue>()
        val colors = ArrayList<ECardColor>()
        var containsAce = false

        cmeld.cards.forEach {
            if (!considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin || !it.wasOnExistingMeldAtTurnBegin) {
                uids.add(it.UID)
                /** Jokers and pinellas use the value and color assigned to them */
                if (it.isJokerOrPinella()) {
                    values.add(value(it.valueAssignedIfJoker))
                    colors.add(color(it.colorAssignedIfJoker))
                } else {
                    values.add(value(it.value))
                    colors.add(color(it.color))
                }
                // containsAce is true for a natural ace or a joker or pinella assigned the ace
                // value, but only among the cards kept by the filter above.
                if (it.value == CCardValue.ace || (it.isJokerOrPinella() && it.valueAssignedIfJoker == CCardValue.ace)) {
                    containsAce = true
                }
            }
        }

        var aceInSequencePosition: AceInSequencePosition
        val meldType: MeldType

        // Ascending example: A,2,3 puts the ace first, giving atBeginBeforeTwo, and Q,K,A puts it
        // last, giving atEndAfterKing. An ace elsewhere gives noAceInSequence.
        if (cmeld.isSequenceWithoutReorderingCards()) {
            if (cmeld.isAscendingSequenceWithoutReorderdingInputCards()) {
                meldType = MeldType.ascendingSequence
                if (containsAce) {
                    /** Determines position of ace card in sequence, if at begin or end */
                    aceInSequencePosition = if (values.first() == ECardValue.ace) {
                        AceInSequencePosition.atBeginBeforeTwo
                    } else if (values.last() == ECardValue.ace) {
                        AceInSequencePosition.atEndAfterKing
                    } else {
                        AceInSequencePosition.noAceInSequence
                    }
                } else {
                    aceInSequencePosition = AceInSequencePosition.noAceInSequence
                }
            } else {
                // Descending mirrors the ascending case: A,K,Q has the ace first, giving
                // atEndAfterKing, and 3,2,A has it last, giving atBeginBeforeTwo. The ace checks
                // read the possibly filtered values list.
                meldType = MeldType.descendingSequence
                if (containsAce) {
                    /** Determines position of ace card in sequence, if at begin or end */
                    aceInSequencePosition = if (values.first() == ECardValue.ace) {
                        AceInSequencePosition.atEndAfterKing
                    } else if (values.last() == ECardValue.ace) {
                        AceInSequencePosition.atBeginBeforeTwo
                    } else {
                        AceInSequencePosition.noAceInSequence
                    }
                } else {
                    aceInSequencePosition = AceInSequencePosition.noAceInSequence
                }
            }
        } else {
            if (cmeld.isSet()) {
                meldType = MeldType.set
                aceInSequencePosition = AceInSequencePosition.noAceInSequence
            } else {
                // Two cards that form neither a sequence nor a set fall back on their own rules,
                // and one card is always a set.
                if (cmeld.cards.size == 2) {
                    /** Two cards with a joker or pinella, or of different colors, are treated as a set;
                    two cards of the same color as a sequence */
                    if (cmeld.hasJokersOrPinellas()) {
                        meldType = MeldType.set
                        aceInSequencePosition = AceInSequencePosition.noAceInSequence
                    } else if (cmeld.cards[0].color == cmeld.cards[1].color) {
                        val first = cmeld.cards[0].value
                        val last = cmeld.cards[1].value
                        // Ace then king of the same suit is read as descending with the ace after
                        // the king. King then ace is read as ascending with the ace also after the
                        // king.
                        if (first == CCardValue.ace && last == CCardValue.king) {
                            meldType = MeldType.descendingSequence
                            aceInSequencePosition = AceInSequencePosition.atEndAfterKing
                        } else if (first == CCardValue.king && last == CCardValue.ace) {
                            meldType = MeldType.ascendingSequence
                            aceInSequencePosition = AceInSequencePosition.atEndAfterKing
                        } else {
                            // Other same-suit pairs are ordered by CCardValue's enum declaration
                            // order, and a pair holding an ace gets atBeginBeforeTwo. Example: ace
                            // and three of spades in that order gives an ace before two.
                            meldType =
                                if (first > last) MeldType.descendingSequence else MeldType.ascendingSequence
                            aceInSequencePosition =
                                if (first == CCardValue.ace || last == CCardValue.ace) AceInSequencePosition.atBeginBeforeTwo else AceInSequencePosition.noAceInSequence
                        }

                    } else {
                        meldType = MeldType.set
                        aceInSequencePosition = AceInSequencePosition.noAceInSequence
                    }
                } else if (cmeld.cards.size == 1) {
                    meldType = MeldType.set
                    aceInSequencePosition = AceInSequencePosition.noAceInSequence
                } else {
                    // This call cannot return normally, because meldType and aceInSequencePosition
                    // must be assigned on every path that reaches the return below. So a meld with
                    // three or more cards that is neither a sequence nor a set ends here.
                    onmFatalError("Unknown_Meld_Type_1 ${cmeld.debugDescription}")
                }
            }
        }
        // The EMeld keeps the game meld's uuid along with the parallel uid, value and color lists.
        return EMeld(
            uids, values, colors, aceInSequencePosition, meldType,
            cmeld.uuid
        )
    }

    /**
     * Maps each ECard, in order, to a new CCard.
     */
    fun buildCCards(ecards: List<ECard>): List<CCard> {
        return ecards.map { buildCCard(it) }
    }

    /**
     * Maps each CCard, in order, to a new ECard. The results are not registered in any pack.
     */
    fun buildECards(ccards: List<CCard>): List<ECard> {
        return ccards.map { buildECard(it) }
    }

    /**
     * Builds a new ECard on every call, so two calls for the same card give two separate objects
     * that share a UID. A null takenInHandFromDiscardPile becomes false.
     */
    fun buildECard(ccard: CCard): ECard {

        return ECard(
            ccard.UID, rearColor(ccard), color(ccard.color),
            value(ccard.value), color(ccard.colorAssignedIfJoker),
            value(ccard.valueAssignedIfJoker), ccard.isPinella,
            ccard.isLockedInTheDiscardPile, ccard.takenFromSouthPlayerHandDuringCurrentTurn,
            ccard.jokerOrPinellaFromMeldTakenForSubstitution,
            ccard.usedToTakeJokerOrPinellaFromMeldForSubstitution,
            ccard.takenInHandFromStockDuringCurrentSouthPlayerTurn,
            ccard.takenInHandFromStockDuringCurrentNonSouthPlayerTurn,
            ccard.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            ccard.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn,
            ccard.firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn,
            ccard.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            ccard.isPartOfABrokenMeld, ccard.wasInHandAtTurnBegin,
            ccard.wasOnExistingMeldAtTurnBegin,
            ccard.takenInHandFromDiscardPile ?: false
        )

    }

    /**
     * CCard's constructor takes its arguments in a different order from ECard's; for example,
     * isLockedInTheDiscardPile comes near the end here. Each argument's position must follow its
     * own constructor.
     */
    private fun buildCCard(ecard: ECard): CCard {
        return CCard(
            ecard.UID, color(ecard.color), value(ecard.value),
            rearColor(ecard), color(ecard.colorAssignedIfJoker),
            value(ecard.valueAssignedIfJoker),
            ecard.isPinella, ecard.takenFromSouthPlayerHandDuringCurrentTurn,
            ecard.jokerOrPinellaFromMeldTakenForSubstitution,
            ecard.usedToTakeJokerOrPinellaFromMeldForSubstitution,
            ecard.takenInHandFromStockDuringCurrentSouthPlayerTurn,
            ecard.takenInHandFromStockDuringCurrentNonSouthPlayerTurn,
            ecard.takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            ecard.takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn,
            ecard.firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn,
            ecard.firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn,
            ecard.isPartOfABrokenMeld, ecard.wasInHandAtTurnBegin,
            ecard.wasOnExistingMeldAtTurnBegin,
            ecard.isLockedInTheDiscardPile, ecard.takenInHandFromDiscardPile
        )
    }

    /**
     * Exhaustive when without else, so adding a rear color to the game model makes this fail to
     * compile until it is mapped.
     */
    private fun rearColor(c: CCard): ERearColor {
        return when (c.rearColor) {
            CCardRearColor.red -> {
                ERearColor.red
            }
            CCardRearColor.blue -> {
                ERearColor.blue
            }
        }
    }

    /**
     * Reverse of the rear color mapping above, also exhaustive.
     */
    private fun rearColor(c: ECard): CCardRearColor {
        return when (c.rearColor) {
            ERearColor.red -> {
                CCardRearColor.red
            }
            ERearColor.blue -> {
                CCardRearColor.blue
            }
        }
    }

    /**
     * One-to-one mapping that includes the two joker colors and notAssigned, which is used for
     * jokers with no assignment.
     */
    fun color(color: CCardColor): ECardColor {
        return when (color) {
            CCardColor.clubs -> {
                ECardColor.clubs
            }
            CCardColor.spades -> {
                ECardColor.spades
            }
            CCardColor.diamonds -> {
                ECardColor.diamonds
            }
            CCardColor.hearts -> {
                ECardColor.hearts
            }
            CCardColor.redJoker -> {
                ECardColor.redJoker
            }
            CCardColor.blackJoker -> {
                ECardColor.blackJoker
            }
            CCardColor.notAssigned -> {
                ECardColor.notAssigned
            }
        }
    }

    /**
     * Exact inverse of the mapping above, so converting a color in both directions returns the
     * starting constant.
     */
    fun color(color: ECardColor): CCardColor {
        return when (color) {
            ECardColor.clubs -> {
                CCardColor.clubs
            }
            ECardColor.spades -> {
                CCardColor.spades
            }
            ECardColor.diamonds -> {
                CCardColor.diamonds
            }
            ECardColor.hearts -> {
                CCardColor.hearts
            }
            ECardColor.redJoker -> {
                CCardColor.redJoker
            }
            ECardColor.blackJoker -> {
                CCardColor.blackJoker
            }
            ECardColor.notAssigned -> {
                CCardColor.notAssigned
            }
        }
    }

    /**
     * One-to-one value mapping, where notAssigned and joker carry across unchanged in meaning.
     */
    fun value(value: CCardValue): ECardValue {
        return when (value) {
            CCardValue.notAssigned -> {
                ECardValue.notAssigned
            }
            CCardValue.ace -> {
                ECardValue.ace
            }
            CCardValue.two -> {
                ECardValue.two
            }
            CCardValue.three -> {
                ECardValue.three
            }
            CCardValue.four -> {
                ECardValue.four
            }
            CCardValue.five -> {
                ECardValue.five
            }
            CCardValue.six -> {
                ECardValue.six
            }
            CCardValue.seven -> {
                ECardValue.seven
            }
            CCardValue.eight -> {
                ECardValue.eight
            }
            CCardValue.nine -> {
                ECardValue.nine
            }
            CCardValue.ten -> {
                ECardValue.ten
            }
            CCardValue.jack -> {
                ECardValue.jack
            }
            CCardValue.queen -> {
                ECardValue.queen
            }
            CCardValue.king -> {
                ECardValue.king
            }
            CCardValue.joker -> {
                ECardValue.joker
            }
        }
    }

    /**
     * Exact inverse of the value mapping above. buildEMeld and buildCCard rely on it to move
     * values between the two models.
     */
    fun value(value: ECardValue): CCardValue {
        return when (value) {
            ECardValue.notAssigned -> {
                CCardValue.notAssigned
            }
            ECardValue.ace -> {
                CCardValue.ace
            }
            ECardValue.two -> {
                CCardValue.two
            }
            ECardValue.three -> {
                CCardValue.three
            }
            ECardValue.four -> {
                CCardValue.four
            }
            ECardValue.five -> {
                CCardValue.five
            }
            ECardValue.six -> {
                CCardValue.six
            }
            ECardValue.seven -> {
                CCardValue.seven
            }
            ECardValue.eight -> {
                CCardValue.eight
            }
            ECardValue.nine -> {
                CCardValue.nine
            }
            ECardValue.ten -> {
                CCardValue.ten
            }
            ECardValue.jack -> {
                CCardValue.jack
            }
            ECardValue.queen -> {
                CCardValue.queen
            }
            ECardValue.king -> {
                CCardValue.king
            }
            ECardValue.joker -> {
                CCardValue.joker
            }
        }
    }

}
