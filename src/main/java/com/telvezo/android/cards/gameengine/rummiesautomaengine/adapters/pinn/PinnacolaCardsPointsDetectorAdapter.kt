/*
 * Scores Pinnacola cards for the move generator: a card's worth depends on whether it is in the
 * hand or in a meld, and in a meld on that meld's shape, given as its location plus counts of
 * cards, strict jokers and strict pinellas. pointsOfCard is the entry point: it starts from the
 * base value in pointIfCardInHand and applies a multiplier chosen by the private is* predicates.
 * The same predicates find a clean pinnacolone among the team's non-set melds. When the setting
 * enables it, that pinnacolone triggers a game-winning super bonus whose size depends on the game
 * type. The size thresholds are computed properties, so they follow the current Settings each time
 * they are read.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.MeldType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardLocation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.aFullSequenceWithoutJokersWinsTheGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pokerOfJokersAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.utils.onmFatalError

class PinnacolaCardsPointsDetectorAdapter: CardPointsDetectorAdapter() {
    val pinnacolaSize: Int get() = 7
    val pinnacolaGrandeSize: Int get() = 10
    /**
     * The threshold is re-read from Settings on every access: 12 cards when twos are pinellas,
     * otherwise 13.
     */
    val pinnacoloneSize: Int get() = if (Settings.twosArePinellas) 12 else 13
    
    /**
     * Base value of a card before any meld multiplier: strict joker 50, strict pinella 40, normal
     * 2 to 5 worth 5, 6 to king worth 10, ace 15; any other type or value goes to onmFatalError.
     */
    private fun pointIfCardInHand (cardType: ECardType, value: ECardValue): Int {
        var pointIfCardInHand = 0

       if (cardType.isJoker) {
            if (cardType.isStrictJoker) {
                pointIfCardInHand = 50
            }
            else if (cardType.isStrictPinella) {
                pointIfCardInHand = 40
            }
            else {
                onmFatalError("Type Not Compatible With Jokers")
            }
        }
        else if (cardType.isNormalCard) {
            when (value) {
                ECardValue.two, ECardValue.three, ECardValue.four, ECardValue.five -> {
                    pointIfCardInHand = 5
                }
                ECardValue.six, ECardValue.seven, ECardValue.eight, ECardValue.nine, ECardValue.ten, ECardValue.jack, ECardValue.queen, ECardValue.king -> {
                    pointIfCardInHand = 10
                }
                ECardValue.ace -> {
                    pointIfCardInHand = 15
                }
                else -> {
                    onmFatalError(" Value Not Compatible With Normal Cards")
                }
            }
        }
        else {
            onmFatalError("Unmanaged Card Type")
        }
        return pointIfCardInHand
    }

    /**
     * True only for a sequence of at least pinnacolaSize (7) cards with no strict jokers and no
     * strict pinellas; every other location gives false.
     */
    private fun isPinnacola(location: CardLocation,
                            cardsCountInEventualMeld: Int,
                            strictJokersCountInEventualMeld: Int,
                            strictPinellasCountInEventualMeld: Int): Boolean {
        //pinellas are not admitted
        //wild cards are not admitted
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacolaSize) {
                    return false
                }
                if (strictJokersCountInEventualMeld > 0) {
                    return false
                }
                else if  (strictPinellasCountInEventualMeld > 0) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Same length test as isPinnacola but needs at least one strict joker or pinella, so for a
     * sequence of 7 or more cards exactly one of the two is true; e.g. 8 cards with one joker is
     * sporca.
     */
    private fun isPinnacolaSporca(location: CardLocation,
                            cardsCountInEventualMeld: Int,
                            strictJokersCountInEventualMeld: Int,
                            strictPinellasCountInEventualMeld: Int): Boolean {
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacolaSize) {
                    return false
                }
                if ((strictJokersCountInEventualMeld != 0) || (strictPinellasCountInEventualMeld != 0)) {
                    return true
                }
                return false
            }
            else -> return false
        }
    }
    /**
     * Clean check with the 10-card threshold; a clean sequence of 10 or more also passes
     * isPinnacola.
     */
    private fun isPinnacolaGrande(location: CardLocation,
                                  cardsCountInEventualMeld: Int,
                                  strictJokersCountInEventualMeld: Int,
                                  strictPinellasCountInEventualMeld: Int): Boolean {
        //pinellas are not admitted
        //wild cards are not admitted
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacolaGrandeSize) {
                    return false
                }
                if (strictJokersCountInEventualMeld > 0) {
                    return false
                }
                else if  (strictPinellasCountInEventualMeld > 0) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Dirty counterpart of isPinnacolaGrande, true for 10 or more cards with any strict joker or
     * pinella.
     */
    private fun isPinnacolaGrandeSporca(location: CardLocation,
                            cardsCountInEventualMeld: Int,
                            strictJokersCountInEventualMeld: Int,
                            strictPinellasCountInEventualMeld: Int): Boolean {
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacolaGrandeSize) {
                    return false
                }
                if ((strictJokersCountInEventualMeld != 0) || (strictPinellasCountInEventualMeld != 0)) {
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Clean check against pinnacoloneSize, so whether a 12-card clean sequence qualifies depends
     * on twosArePinellas.
     */
    private fun isPinnacolone(location: CardLocation,
                              cardsCountInEventualMeld: Int,
                              strictJokersCountInEventualMeld: Int,
                              strictPinellasCountInEventualMeld: Int): Boolean {
        //pinellas are not admitted
        //wild cards are not admitted
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacoloneSize) {
                    return false
                }
                if (strictJokersCountInEventualMeld > 0) {
                    return false
                }
                if (strictPinellasCountInEventualMeld > 0) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }
    /**
     * Dirty counterpart of isPinnacolone, true at or above pinnacoloneSize when any strict joker
     * or pinella is present.
     */
    private fun isPinnacoloneSporco(location: CardLocation,
                                    cardsCountInEventualMeld: Int,
                                    strictJokersCountInEventualMeld: Int,
                                    strictPinellasCountInEventualMeld: Int): Boolean {
        when (location) {
            CardLocation.inSequence -> {
                if (cardsCountInEventualMeld < pinnacoloneSize) {
                    return false
                }
                if ((strictJokersCountInEventualMeld != 0) || (strictPinellasCountInEventualMeld != 0)) {
                    return true
                }
                return false
            }
            else -> return false
        }
    }
    /**
     * A poker is a set of exactly 4 cards with no strict jokers or pinellas; 3 or 5 cards give
     * false.
     */
    private fun isPoker(location: CardLocation,
                        cardsCountInEventualMeld: Int,
                        strictJokersCountInEventualMeld: Int,
                        strictPinellasCountInEventualMeld: Int): Boolean {
        //pinellas are not admitted
        //wild cards are not admitted
        when (location) {
            CardLocation.inSet -> {
                if (cardsCountInEventualMeld != 4) {
                    return false
                }
                if (strictJokersCountInEventualMeld > 0) {
                    return false
                }
                else if  (strictPinellasCountInEventualMeld > 0) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * True for a set of exactly 4 cards containing at least one strict joker or pinella.
     */
    private fun isPokerSporco(location: CardLocation,
                        cardsCountInEventualMeld: Int,
                        strictJokersCountInEventualMeld: Int,
                        strictPinellasCountInEventualMeld: Int): Boolean {
        when (location) {
            CardLocation.inSet -> {
                if (cardsCountInEventualMeld != 4) {
                    return false
                }
                if ((strictJokersCountInEventualMeld != 0) || (strictPinellasCountInEventualMeld != 0)) {
                    return true
                }
                return false
            }
            else -> return false
        }
    }
    /**
     * True only for a set of exactly 4 cards that are all strict jokers and contains no pinellas.
     */
    private fun isPokerOfJokers(location: CardLocation,
                                cardsCountInEventualMeld: Int,
                                strictJokersCountInEventualMeld: Int,
                                strictPinellasCountInEventualMeld: Int): Boolean {
        when (location) {
            CardLocation.inSet -> {
                if (cardsCountInEventualMeld != 4) {
                    return false
                }
                if (strictJokersCountInEventualMeld != 4) {
                    return false
                }
                else if  (strictPinellasCountInEventualMeld != 0) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }

    override
    /**
     * No per-meld bonus is added for any pack or meld, so a meld's worth is only the sum of its
     * cards' points.
     */
    fun eventualMeldBonus(pack: EPack, meld: EMeld): Int {
        return 0
    }
    
    override
    fun pointsOfCard(type: ECardType, value: ECardValue, color: ECardColor, location: CardLocation,
                     cardsCountInEventualMeld: Int,
                     strictJokersCountInEventualMeld: Int,
                     strictPinellasCountInEventualMeld: Int,
                     hasAceAfterKingInEventualMeld: Boolean): Int {
        var pointIfCardInHand: Int
        // isPokerOfJokers is false outside a set, so a notAssigned card in hand always scores 0.
        // Only a set of four strict jokers falls through, and the strict joker branch then scores
        // each of its cards at 100.
        if (value == ECardValue.notAssigned) {
            //an admitted poker of jokers is scored even without an assigned value
            if (!(Settings.pokerOfJokersAdmitted && isPokerOfJokers(location, cardsCountInEventualMeld, strictJokersCountInEventualMeld, strictPinellasCountInEventualMeld))) {
                return 0
            }
        }
        // A card in hand gets its base value with no multiplier, e.g. an ace is 15.
        if (location == CardLocation.inHand) {
            return pointIfCardInHand(type, value)
        }
        else {
            //points depend on the meld the card is in
            if (type.isJoker) {
                if (type.isStrictPinella) {
                    pointIfCardInHand = 20
                }
                else if (type.isStrictJoker) {
                    if (isPokerOfJokers(location, cardsCountInEventualMeld, strictJokersCountInEventualMeld, strictPinellasCountInEventualMeld)) {
                        pointIfCardInHand = 100
                    }
                    else {
                        pointIfCardInHand = 25
                    }
                }
                else {
                    onmFatalError("Type Not Compatible With Jokers")
                }
            }
            else if (type.isNormalCard) {
                // The checks run in order: poker doubles, pinnacola grande triples, pinnacola
                // doubles. Because grande is tested before pinnacola, a clean sequence of 10 or
                // more gets x3, not x2. Dirty melds get no multiplier. Examples: a king in a clean
                // 8-card sequence is 10×2=20, in a clean 11-card sequence 10×3=30, and an ace in a
                // clean poker is 15×2=30.
                pointIfCardInHand = pointIfCardInHand(type, value)
                if (isPoker(location, cardsCountInEventualMeld, strictJokersCountInEventualMeld, strictPinellasCountInEventualMeld)) {
                    pointIfCardInHand *= 2
                }
                else if (isPinnacolaGrande(location, cardsCountInEventualMeld, strictJokersCountInEventualMeld, strictPinellasCountInEventualMeld)) {
                    pointIfCardInHand *= 3
                }
                else if (isPinnacola(location, cardsCountInEventualMeld, strictJokersCountInEventualMeld, strictPinellasCountInEventualMeld)) {
                    pointIfCardInHand *= 2
                }
            }
            else {
                onmFatalError("CardType Unknown")
            }
            return pointIfCardInHand
        }
    }
    
    override fun pointsOfMinimumValuedCardInHand(): Int {
        // Scores a three of hearts held in hand, which gives 5, the same base as any normal 2 to
        // 5.
        return pointsOfCard(ECardType.normalCard, ECardValue.three, ECardColor.hearts, CardLocation.inHand,0, 0, 0, false)
    }

    override fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean {
        // The super bonus applies only when the setting is on and the team already holds a clean
        // pinnacolone.
        return Settings.aFullSequenceWithoutJokersWinsTheGame && presentePinnacoloneTraIGiochiDellaMiaSquadra(input)
    }
    
    override fun superBonusForcingGameWon(input: GeneratorData): Int {
        // In score-based games the bonus equals the configured points target; in every other game
        // type it is 1500.
        if (GameManager.game.infos.type == CGameType.score) {
            return Settings.pointsToCompletePointBasedGame
        }
        else {
            return 1500
        }
    }
    
    private fun presentePinnacoloneTraIGiochiDellaMiaSquadra(input: GeneratorData): Boolean {
        // Skips sets and checks each other meld as a sequence, using its card count and the strict
        // joker and pinella counts resolved against input.pack. It returns on the first match, and
        // an empty list yields false.
        for (meldHandler in input.playerTeamMelds) {
            if (meldHandler.type != MeldType.set) {
                if (isPinnacolone(CardLocation.inSequence, meldHandler.cardsUIDS.size, meldHandler.strictJokersCount(input.pack), meldHandler.strictPinellasCount(input.pack))) {
                    return true
                }
            }
        }
        return false
    }

}
