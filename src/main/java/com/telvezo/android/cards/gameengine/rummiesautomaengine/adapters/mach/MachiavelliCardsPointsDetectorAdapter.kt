/*
 * Scores Machiavelli cards for the move generator by implementing CardPointsDetectorAdapter. Only
 * cards in hand carry points: cards elsewhere and cards with no assigned value score 0. The meld
 * bonus and the super bonus are both 0, and gneratesSuperBonusForcingGameWon returns false.
 * pointsOfMinimumValuedCardInHand sends a two of hearts through the same scoring path.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardLocation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.utils.onmFatalError

class MachiavelliCardsPointsDetectorAdapter: CardPointsDetectorAdapter() {
    
    override fun pointsOfCard(type: ECardType,
                              value: ECardValue,
                              color: ECardColor,
                              location: CardLocation,
                              cardsCountInEventualMeld: Int,
                              strictJokersCountInEventualMeld: Int,
                              strictPinellasCountInEventualMeld: Int,
                              hasAceAfterKingInEventualMeld: Boolean): Int =
        when {
            // This check comes before the location check, so a card with value notAssigned scores
            // 0 even in hand, jokers included.
            value == ECardValue.notAssigned -> 0
            // Cards in any location other than inHand fall through to the final branch and score
            // 0, whatever their type or value.
            location == CardLocation.inHand  -> {
                when {
                    // Any joker in hand scores 25, whatever its value.
                    type.isJoker -> 25
                    type.isNormalCard -> {
                        when (value) {
                            ECardValue.ace -> 11
                            // Two through nine score one more than the enum's own value field,
                            // while an ace is 11 and ten through king are 10. A normal card with
                            // any other value is a fatal error.
                            ECardValue.two,
                            ECardValue.three,
                            ECardValue.four,
                            ECardValue.five,
                            ECardValue.six,
                            ECardValue.seven,
                            ECardValue.eight,
                            ECardValue.nine -> value.value + 1
                            
                            ECardValue.ten,
                            ECardValue.jack,
                            ECardValue.queen,
                            ECardValue.king -> 10
                            else -> onmFatalError("Value Not Compatible With Normal Cards")
                        }
                    }
                    else -> onmFatalError("Unmanaged Card Type")
                }
            }
            else -> 0
    }
    
    /**
     * Scores a normal two of hearts in hand, so the result comes from the value.value + 1 rule
     * above.
     */
    override fun pointsOfMinimumValuedCardInHand(): Int =
        pointsOfCard(
            type= ECardType.normalCard,
            value = ECardValue.two,
            color = ECardColor.hearts,
            location = CardLocation.inHand,
            cardsCountInEventualMeld = 0,
            strictJokersCountInEventualMeld = 0,
            strictPinellasCountInEventualMeld = 0,
            hasAceAfterKingInEventualMeld = false
        )
    
    override fun superBonusForcingGameWon(input: GeneratorData): Int =
        0

    override fun eventualMeldBonus(pack: EPack, meld: EMeld): Int = 0
    
    override fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean = false
}
