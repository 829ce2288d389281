/*
 * Holds the mutable game state that move generation works on during one player's turn: the hand,
 * each team's melds, the discard pile, the stocks and counts captured at turn begin. Turn-begin
 * values are fixed at construction, falling back to the current values when not given, so later
 * changes can be compared against them. deepClone yields a copy that can be changed on its own
 * while exploring a branch of moves, though the pack, the move elements and the other players'
 * hand objects stay shared. takeSmallStockInHand moves the small stock into the hand, and it needs
 * a small stock and a non-null remaining count.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EDiscardPile
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EHand
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeldSignature
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ESmallStock
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EStock
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.GeneratedMove
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Constructor values are copied into mutable properties below; list arguments are wrapped in new
 * lists, so adding or removing melds or moves here never changes the caller's lists.
 */
class GeneratorData(
    playerHand: EHand,
    playerTeamMelds: List<EMeld>,
    playerCreatedMelds: List<EMeld>,
    playerCreatedMeldsCount: Int,
    optionalPlayerCreatedMeldsAtTurnBeginCount: Int? = null,
    otherTeamsMelds: List<EMeld>,
    numberOfCardsInPlayerMatesHandsAtTurnBegin: Int,
    numberOfCardsInOppnentsHandsAtTurnBegin: Int,
    playerAlreadyPlayedCardsBeforeCurrentTurnBegin: Boolean,
    pit: EDiscardPile,
    stock: EStock,
    smallStock: ESmallStock?,
    notTakenSmallStocksCount: Int?,
    pack: EPack,
    generatedMoves: List<GeneratedMove>,
    optionalNumberOfCardsInPlayerHandAtTurnBegin: Int? = null,
    closingPlayerClosedByDiscardingAJoker: Boolean? = null, //it's null when not
    closingPlayerClosedInOneShot: Boolean? = null, //it's null when not
    otherPlayersPartialKnownHands: Map<CPlayerGameTablePosition, EHand>, //gameTablePlayerPosition to hand
    otherPlayersHandsCardsCount: Map<CPlayerGameTablePosition, Int>, //gameTablePlayerPosition to hand size
    currentTeamBurracosCountAtTurnBegin: Int = 0,

    ) {


    var debugExecutionPath: MutableList<String> = mutableListOf()
    /**
     * Tracks jokers already taken; deepClone rebuilds it in pack order rather than copying it.
     */
    var alreadyTakenJokers: EMeldSignature = EMeldSignature()

    //cards should not repeat in the same game, so the card UIDs of the melds
    //existing at turn begin are kept as bookkeeping data
    var cardUIDSOfExistingMeldsAtTurnBegin: MutableSet<Byte> = mutableSetOf()

    var playerHand: EHand = playerHand
    //unless given explicitly, it matches the count of cards in the hand at turn begin
    var numberOfCardsInPlayerHandAtTurnBegin: Int =
        optionalNumberOfCardsInPlayerHandAtTurnBegin ?: playerHand.size

    /**
     * With no explicit value, the turn-begin count equals the current created-melds count;
     * deepClone passes the stored turn-begin value, so clones keep it instead of resetting it.
     */
    var playerCreatedMeldsAtTurnBeginCount = optionalPlayerCreatedMeldsAtTurnBeginCount ?: playerCreatedMeldsCount
    var playerTeamMelds: MutableList<EMeld> = playerTeamMelds.toMutableList()
    var playerCreatedMelds: MutableList<EMeld> = playerCreatedMelds.toMutableList()
    var playerCreatedMeldsCount: Int = playerCreatedMeldsCount


    var otherTeamsMelds: MutableList<EMeld> = otherTeamsMelds.toMutableList()


    var pit: EDiscardPile = pit
        //intentionally not private
        set(value) {
            field = value

        }

    /**
     * Keeps the reference given at construction, so reassigning pit leaves it untouched, but
     * in-place changes to that same object show through; in a clone it is the deep copy of the pit
     * at cloning time.
     */
    val pitAtTurnBegin: EDiscardPile = pit

    var stock: EStock = stock
        //intentionally not private
        set(value) {
            field = value
        }

    var smallStock: ESmallStock? = smallStock

    /**
     * Becomes true once smallStock is null, which takeSmallStockInHand causes.
     */
    val playerTeamAlreadyTookSmallStock
        get() = smallStock == null

    var notTakenSmallStocksCount: Int? = notTakenSmallStocksCount


    /**
     * Fails fatally if no small stock is present, and the !! below throws if the remaining count
     * is null; e.g. a count of 2 becomes 1 and the hand grows by the small stock's cards.
     */
    fun takeSmallStockInHand() {

        playerTeamAlreadyTookSmallStock

        val beforeTakingThSmallStocksCount: Int = playerHand.size
        val localSmallStock: ESmallStock = smallStock ?: onmFatalError("should happe, no small stock available")

        notTakenSmallStocksCount = notTakenSmallStocksCount!! - 1

        // Cleared before the cards are added, so playerTeamAlreadyTookSmallStock reads true from
        // here on and a second call fails.
        smallStock = null

        playerHand.add(localSmallStock.cards)
    }


    /**
     * Shared by reference with every clone, never copied.
     */
    val pack = pack


    /**
     * A new list, but the GeneratedMove objects inside are the same instances as the source's.
     */
    var generatedMoves: MutableList<GeneratedMove> = generatedMoves.toMutableList()
    var playerAlreadyPlayedCardsBeforeCurrentTurnBegin = playerAlreadyPlayedCardsBeforeCurrentTurnBegin

    var numberOfCardsInPlayerMatesHandsAtTurnBegin = numberOfCardsInPlayerMatesHandsAtTurnBegin
    var numberOfCardsInOppnentsHandsAtTurnBegin = numberOfCardsInOppnentsHandsAtTurnBegin

    var closingPlayerClosedByDiscardingAJoker = closingPlayerClosedByDiscardingAJoker
    var closingPlayerClosedInOneShot = closingPlayerClosedInOneShot

    var otherPlayersPartialKnownHands = otherPlayersPartialKnownHands
    var otherPlayersHandsCardsCount = otherPlayersHandsCardsCount

    var currentTeamBurracosCountAtTurnBegin = currentTeamBurracosCountAtTurnBegin


    /**
     * True if either the player's team or any other team has a meld; playerCreatedMelds is not
     * consulted.
     */
    fun areThereExistingMelds(): Boolean {
        if (playerTeamMelds.isNotEmpty()) {
            return true
        }
        if (otherTeamsMelds.isNotEmpty()) {
            return true
        }
        return false
    }




    /**
     * Clones every meld so a copy's melds can be changed without affecting the source.
     */
    private fun meldsDeepClone(list: List<EMeld>): List<EMeld> {
        return list.map { it.deepClone() }
    }

    /**
     * Builds a new map, but each EHand value is the same instance, so the hands themselves are
     * shared between clones.
     */
    private fun cloneOtherPlayersPartialKnownHands(data: GeneratorData): Map<CPlayerGameTablePosition, EHand> {
        val map: MutableMap<CPlayerGameTablePosition, EHand> = mutableMapOf()

        val source = data.otherPlayersPartialKnownHands

        for ((key, value) in source.entries) {
            map[key] = value
        }

        return map
    }

    /**
     * The counts are Int values, so this copy is fully independent of the source map.
     */
    private fun cloneOtherPlayersHandsCardsCount(data: GeneratorData): Map<CPlayerGameTablePosition, Int> {

        val map: MutableMap<CPlayerGameTablePosition, Int> = mutableMapOf()

        val source = data.otherPlayersHandsCardsCount

        for ((key, value) in source.entries) {
            map[key] = value
        }

        return map
    }

    /**
     * Copies turn-begin counts as explicit arguments so the constructor defaults do not recompute
     * them from the cloned state.
     */
    fun deepClone(): GeneratorData {

        return GeneratorData(
            playerHand = playerHand.deepClone(),
            playerTeamMelds = meldsDeepClone(playerTeamMelds),
            playerCreatedMelds = meldsDeepClone(playerCreatedMelds),
            playerCreatedMeldsCount = playerCreatedMeldsCount,
            optionalPlayerCreatedMeldsAtTurnBeginCount = playerCreatedMeldsAtTurnBeginCount,
            otherTeamsMelds = meldsDeepClone(otherTeamsMelds),
            pit = pit.deepClone(),
            stock = stock.deepClone(),
            smallStock = smallStock?.deepClone(),
            notTakenSmallStocksCount = notTakenSmallStocksCount,
            pack = pack,
            generatedMoves = generatedMoves.toList(),
            playerAlreadyPlayedCardsBeforeCurrentTurnBegin = playerAlreadyPlayedCardsBeforeCurrentTurnBegin,
            numberOfCardsInPlayerMatesHandsAtTurnBegin = numberOfCardsInPlayerMatesHandsAtTurnBegin,
            numberOfCardsInOppnentsHandsAtTurnBegin = numberOfCardsInOppnentsHandsAtTurnBegin,
            optionalNumberOfCardsInPlayerHandAtTurnBegin = numberOfCardsInPlayerHandAtTurnBegin,
            closingPlayerClosedByDiscardingAJoker = closingPlayerClosedByDiscardingAJoker,
            closingPlayerClosedInOneShot = closingPlayerClosedInOneShot,
            otherPlayersPartialKnownHands = cloneOtherPlayersPartialKnownHands(this),
            otherPlayersHandsCardsCount = cloneOtherPlayersHandsCardsCount(this),
            currentTeamBurracosCountAtTurnBegin = currentTeamBurracosCountAtTurnBegin
        ).also {
            // Keeps only pack UIDs that the current signature contains, so order follows the pack
            // and UIDs not in the pack are dropped; e.g. pack [3, 7, 9] with taken {9, 3} gives
            // [3, 9].
            it.alreadyTakenJokers = EMeldSignature(pack.cardsUIDS.filter { uid -> alreadyTakenJokers.contains(uid) })
            // A new set, so later additions to one copy do not appear in the other.
            it.cardUIDSOfExistingMeldsAtTurnBegin = cardUIDSOfExistingMeldsAtTurnBegin.toMutableSet()
        }
    }


    /**
     * Searches the player's team melds first, then other teams; first throws
     * NoSuchElementException when no meld in either list has the UUID.
     */
    fun meldWithExternalUUID(externalUUID: String): EMeld {
        return playerTeamMelds.firstOrNull { it.externalUUID == externalUUID } ?: otherTeamsMelds.first { it.externalUUID == externalUUID }
    }
}
