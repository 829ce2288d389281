/*
 * Scores single cards under Scala 40 rules for the engine's points detector, and turns off the
 * game-won super bonus and the per-meld bonus by returning false or 0. An ace's worth depends on
 * where it lies. A joker has a fixed worth only in hand; in a set or sequence the caller must pass
 * the value the joker stands for, or the call aborts.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardLocation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.utils.onmFatalError

class Scala40CardsPointsDetectorAdapter() : CardPointsDetectorAdapter() {


    override fun pointsOfCard(type: ECardType, value: ECardValue, color: ECardColor, location: CardLocation, cardsCountInEventualMeld: Int, strictJokersCountInEventualMeld: Int, strictPinellasCountInEventualMeld: Int, hasAceAfterKingInEventualMeld: Boolean): Int {
        // Unassigned values score 0 here, before the when is reached.
        if(value == ECardValue.notAssigned) return 0
        else
            return when(value){
                ECardValue.ace -> when(location) {
                    CardLocation.inHand, CardLocation.inSet -> 11
                    CardLocation.inSequence -> {
                        // An ace in a sequence counts 11 only when it follows the king, as in
                        // Q-K-A, and 1 otherwise, as in A-2-3.
                        if(hasAceAfterKingInEventualMeld) 11 else 1
                    }
                }
                ECardValue.two,
                ECardValue.three,
                ECardValue.four,
                ECardValue.five,
                ECardValue.six,
                ECardValue.seven,
                ECardValue.eight,
                ECardValue.nine -> value.value+1
                ECardValue.ten,
                ECardValue.jack,
                ECardValue.queen,
                ECardValue.king -> 10
                ECardValue.joker -> when(location) {
                    CardLocation.inHand -> 25
                    // A joker in a meld has no worth of its own, so reaching these branches stops
                    // with a fatal error.
                    CardLocation.inSet -> onmFatalError("call this metod by passing the value assigned to the joker")
                    CardLocation.inSequence -> onmFatalError("call this metod by passing the value assigned to the joker")
                }
                ECardValue.notAssigned -> onmFatalError("call this metod only with valid cardValues ")

            }
    }

    override fun pointsOfMinimumValuedCardInHand(): Int {
        //La carta di valore minimo in mano e' il 2
        return pointsOfCard(ECardType.normalCard, ECardValue.two, ECardColor.hearts, CardLocation.inHand, 0, 0, 0, false)
    }


    override fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean {
        return false
    }

    override fun superBonusForcingGameWon(input: GeneratorData): Int {
        return 0
    }

    //Non implementato in questo gioco
    override fun eventualMeldBonus(pack: EPack, meld: EMeld): Int {
        return 0
    }

}
