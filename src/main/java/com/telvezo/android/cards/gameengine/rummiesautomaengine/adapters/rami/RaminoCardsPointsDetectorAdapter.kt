/*
 * Scores one card for the Ramino variant from its value, suit and placement (hand, set or
 * sequence), with most amounts read from Settings. pointsOfMinimumValuedCardInHand reuses
 * pointsOfCard with a two of hearts in hand to give the lowest in-hand score. Meld bonuses and the
 * game-winning super bonus are switched off, returning zero and false. Jokers inside melds must be
 * passed with the value they stand for, because a joker in a set or sequence ends in a fatal
 * error.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor.hearts
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor.spades
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType.normalCard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue.*
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardLocation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceAtBeginOfSequence123Value
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceInHandValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceInSetOrAfterKingValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.faceCardValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.jokerLeftInHandValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.otherNumericCardsValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.queenOfSpadesValue
import com.telvezo.android.cards.startupmanager.modules.settings.model.tenCardValue
import com.telvezo.android.cards.utils.onmFatalError

class RaminoCardsPointsDetectorAdapter: CardPointsDetectorAdapter() {
    override fun pointsOfCard(type:ECardType,
                              value:ECardValue,
                              color:ECardColor,
                              location: CardLocation,
                              cardsCountInEventualMeld:Int,
                              strictJokersCountInEventualMeld:Int,
                              strictPinellasCountInEventualMeld:Int,
                              hasAceAfterKingInEventualMeld:Boolean
    ):Int{

        // Unassigned values score zero and return before the when is reached, so the notAssigned
        // branch below is never reached through this method.
        if (value==notAssigned) {
            return 0
        }

        return when (value) {
            // An ace's points depend on placement: in a sequence it takes the high-ace setting
            // only when the caller reports an ace after a king, otherwise it scores as the low ace
            // of a 1-2-3 run.
            ace -> when(location) {
                CardLocation.inHand -> Settings.aceInHandValue
                CardLocation.inSet -> Settings.aceInSetOrAfterKingValue
                CardLocation.inSequence -> if (hasAceAfterKingInEventualMeld) Settings.aceInSetOrAfterKingValue else Settings.aceAtBeginOfSequence123Value
            }
            // otherNumericCardsValue is a text setting: "faceBased" makes each card worth its own
            // value.value plus one, while any other text is parsed as one fixed score for every
            // card from two to nine, and toInt throws if that text is not a number.
            two,three,four,five, six, seven, eight, nine -> if (Settings.otherNumericCardsValue == "faceBased") value.value+1 else Settings.otherNumericCardsValue.toInt()
            ten -> Settings.tenCardValue
            // Only the queen of spades has its own setting; queens of other suits score like jacks
            // and kings.
            queen -> if (color==spades) Settings.queenOfSpadesValue else Settings.faceCardValue
            jack, king -> Settings.faceCardValue
            // A joker scores the penalty for being left in hand; inside a set or sequence the
            // caller must pass the value the joker stands for instead.
            joker -> when(location) {
                CardLocation.inHand -> Settings.jokerLeftInHandValue
                CardLocation.inSet -> onmFatalError("call this metod by passing the value assigned to the joker")
                CardLocation.inSequence -> onmFatalError("call this metod by passing the value assigned to the joker")
            }
            notAssigned -> onmFatalError("call this metod only with valid cardValues ")
        }
    }
    /**
     * Scores a two of hearts held in hand as the minimum-valued card, passing zeros and false for
     * the meld arguments.
     */
    override fun pointsOfMinimumValuedCardInHand():Int {
        return pointsOfCard(type= normalCard,
                            value= two,
                            color = hearts,
                            location = CardLocation.inHand,
                            cardsCountInEventualMeld = 0,
                            strictJokersCountInEventualMeld = 0,
                            strictPinellasCountInEventualMeld = 0,
                            hasAceAfterKingInEventualMeld = false
        )
    }
    /**
     * Ramino adds no extra points for any pack or meld, so this is always zero.
     */
    override fun eventualMeldBonus(pack: EPack, meld: EMeld):Int {
        return 0
    }
    /**
     * No super-bonus win exists in this variant: the check always reports false and the matching
     * amount is zero, so the two stay consistent.
     */
    override fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean {
        return false
    }
    override fun superBonusForcingGameWon(input: GeneratorData):Int {
        return 0
    }
}
