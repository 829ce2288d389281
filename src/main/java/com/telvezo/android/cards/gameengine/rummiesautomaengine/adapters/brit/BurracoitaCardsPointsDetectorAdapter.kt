/*
 * Scores Burraco cards and melds for the move generator by implementing CardPointsDetectorAdapter.
 * pointsOfCard hands a card's type and value to a private helper that returns a fixed point value,
 * and it ignores colour, location and every meld count it receives.
 * pointsOfMinimumValuedCardInHand sends a three of hearts through the same path. Meld bonuses come
 * from the pack-aware Burraco checks on EMeld. gneratesSuperBonusForcingGameWon returns false for
 * this game.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardLocation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.utils.onmFatalError

class BurracoitaCardsPointsDetectorAdapter: CardPointsDetectorAdapter() {
    
    /**
     * Joker types are tested before normal cards, so a type flagged both ways scores as a joker.
     * Any combination not listed goes to onmFatalError instead of yielding a score.
     */
    private fun pointIfCardInHand(cardType: ECardType, value: ECardValue): Int {
        return when {
            cardType.isJoker -> {
                when {
                    cardType.isStrictJoker -> 30
                    cardType.isStrictPinella -> 20
                    else -> onmFatalError("Type Not Compatible With Jokers")
                }
            }
            
            cardType.isNormalCard -> {
                when (value) {
                    ECardValue.two,
                    ECardValue.three,
                    ECardValue.four,
                    ECardValue.five,
                    ECardValue.six,
                    ECardValue.seven -> 5
                    ECardValue.eight,
                    ECardValue.nine,
                    ECardValue.ten,
                    ECardValue.jack,
                    ECardValue.queen,
                    ECardValue.king -> 10
                    ECardValue.ace -> 15
                    // A notAssigned value is accepted only for pinellaAssignedAsTwoInSequence,
                    // which scores 5 like a natural two. Any other type with no value is a fatal
                    // error.
                    ECardValue.notAssigned -> {
                        when (cardType) {
                            ECardType.pinellaAssignedAsTwoInSequence -> 5
                            else -> onmFatalError("Value Not Compatible With Normal Cards")
                        }
                    }
                    else -> onmFatalError(" Value Not Compatible With Normal Cards")
                }
            }
            
            else -> onmFatalError(" Unmanaged Card Type")
        }
    }
    
    /**
     * Both location branches call the same helper, so a card scores the same in hand or anywhere
     * else. For example, an ace is 15 either way.
     */
    override fun pointsOfCard(
        type: ECardType,
        value: ECardValue,
        color: ECardColor,
        location: CardLocation,
        cardsCountInEventualMeld: Int,
        strictJokersCountInEventualMeld: Int,
        strictPinellasCountInEventualMeld: Int,
        hasAceAfterKingInEventualMeld: Boolean
    ): Int =
        if (location == CardLocation.inHand) {
            pointIfCardInHand(cardType = type, value = value)
        } else { // as if were in Hand
            pointIfCardInHand(cardType = type, value = value)
        }
    
    /**
     * Runs a normal three of hearts through pointsOfCard, giving 5, the lowest score a normal card
     * can get in the helper.
     */
    override fun pointsOfMinimumValuedCardInHand(): Int =
        pointsOfCard(
            type= ECardType.normalCard,
            value = ECardValue.three,
            color = ECardColor.hearts,
            location = CardLocation.inHand,
            cardsCountInEventualMeld = 0,
            strictJokersCountInEventualMeld = 0,
            strictPinellasCountInEventualMeld = 0,
            hasAceAfterKingInEventualMeld = false
        )
    
    /**
     * Reports a fatal error if it is called.
     */
    override fun superBonusForcingGameWon(input: GeneratorData): Int =
        onmFatalError("DoNotUseIn_BurracoI")
    
    /**
     * The checks run from the highest bonus to the lowest and the first match wins. A meld passing
     * more than one check therefore gets 200 or 150 rather than a lower value, and a meld passing
     * none gets 0.
     */
    override fun eventualMeldBonus(pack: EPack, meld: EMeld): Int =
        if (meld.isBurracoPulito(pack ))
            200
        else if (meld.isBurracoSemiPulito(pack))
            150
        else if (meld.isBurracoSporco(pack))
            100
        else
            0
    
    override fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean = false
}
