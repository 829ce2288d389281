/*
 * Turns cards and melds into scores by sending each card through the adapter's pointsOfCard and
 * adding the adapter's multipliers, bonuses and fixed scores. A hand total either takes a fixed
 * score from the adapter or sums each card's in-hand points and multiplies by the hand multiplier.
 * A meld total passes per-card context to the adapter and then adds a meld bonus. The meld methods
 * score against the pack passed to them, not the pack property.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack

/**
 * This is the class used by the generator inside its
 * methods to make available the calculation of the
 * points of the card in various formats.
 */
data class CardPointsDetector(
    val cardPointsDetectorAdapter: CardPointsDetectorAdapter,
    val pack: EPack
) {

    fun pointsOfCardsInHand(input: GeneratorData): Int {
        // A non-null fixed score wins outright; otherwise cards worth 5 and 10 with multiplier 2
        // give (5 + 10) * 2 = 30.
        val fixedHand = cardPointsDetectorAdapter.fixedHandScoreIndependentFromSingleHandCardsValues(input)
        if (fixedHand != null) {
            return fixedHand
        }
        else {
            var points = 0
            for (card in input.playerHand.cards) {
                points += pointsOfCardInHand(card)
            }
            val handMultiplier = cardPointsDetectorAdapter.scoreInHandMultiplier(input)
            return points * handMultiplier
        }
    }
    /**
     * A card in hand has no meld, so meld size, joker and pinella counts are passed as 0 and the
     * ace-after-king flag as false.
     */
    fun pointsOfCardInHand(card: ECard): Int {
        return cardPointsDetectorAdapter.pointsOfCard(
            ECardType.Companion.cardTypeForCardInHand(card),
            card.value,
            card.color,
            CardLocation.inHand,
            0,
            0,
            0,
            false
        )
    }

    fun estimatedPointsOfCardsInHand(cardsCount: Int, input: GeneratorData): Int {
        // Estimates a hand without seeing its cards, for example minimum value 1, 4 cards and
        // multiplier 2 give 8.
        return cardPointsDetectorAdapter.pointsOfMinimumValuedCardInHand() * cardsCount * cardPointsDetectorAdapter.scoreInHandMultiplier(input)
    }

    fun pointsOfMeldsOnGameField(pack: EPack, melds: List<EMeld>): Int {
        var points = 0
        for (meld in melds) {
            points += pointsOfMeldOnGameField(pack, meld)
        }
        return points
    }

    fun pointsOfMeldOnGameField(pack: EPack, meld: EMeld): Int {
        var points = 0
        // Any meld that is not a set is scored as a sequence.
        val location = if (meld.isSet()) CardLocation.inSet else CardLocation.inSequence
        var meldCardsCount = meld.cardsUIDS.count()
        var strictJokersCount = meld.strictJokersCount(pack)
        var strictPinellasCount = meld.strictPinellasCount(pack)
        // cardsUIDS and cardColors are read at the same index as cardValues, so all three lists
        // must line up.
        for ((index, value) in meld.cardValues.withIndex()) {
            // A UID that is missing from the pack throws here.
            var card = pack.cardsByUID[meld.cardsUIDS[index]]!!
            var cardType = ECardType.cardTypeForCardInMeld(card, meld)
            points += cardPointsDetectorAdapter.pointsOfCard(
                cardType,
                value,
                meld.cardColors[index],
                location,
                meldCardsCount,
                strictJokersCount,
                strictPinellasCount,
                meld.aceInSequencePosition == AceInSequencePosition.atEndAfterKing)
        }
        // The meld bonus is added once per meld, after all its cards.
        return points + cardPointsDetectorAdapter.eventualMeldBonus(pack, meld)
    }

    /**
     * These three methods pass the input straight to the adapter.
     */
    fun eventualBonusMalus(input: GeneratorData): Int {
        return cardPointsDetectorAdapter.eventualBonusMalus(input)
    }

    fun eventualBonusMalusOfOtherNonClosingTeam(input: GeneratorData): Int {
        return cardPointsDetectorAdapter.eventualBonusMalusOfOtherNonClosingTeam(input)
    }

    fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean {
        return cardPointsDetectorAdapter.gneratesSuperBonusForcingGameWon(input)
    }

}
