package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.conditionalbonusmalusdetectors.BurracoitaConditionalTurnBonusMalusDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.conditionalbonusmalusdetectors.DummyConditionalTurnBonusMalus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.cardsDistributedToEachPlayerCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.conditionalTurnBonusMalusDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.handValueForLosersWithoutPlayingMelds
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnLoserWithoutPlayingMeldsPenalty
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnWinnerClosesByDiscardingAJokerDoublesPoints
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnWinnerOpenAndClosedInOneShotBonus
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnWinnerOpenAndClosedInOneShotDoublesPoints

/**
 * Base for per-game scoring rules. Subclasses supply card and meld points, while the shared
 * closing bonus, penalty and multiplier logic below reads Settings and GeneratorData.
 */
abstract class CardPointsDetectorAdapter {

    /**
     * The function takes in input a number of parameters in order to detect points
     * rapresented by a single card.
     *
     * @param type The type of the card
     * @param value The value of the card
     * @param color The color of the card
     * @param location Where the card is located
     * @param cardsCountInEventualMeld The number of cards inside an eventual meld
     * @param strictJokersCountInEventualMeld The number of strict jokers inside an eventual meld
     * @param strictPinellasCountInEventualMeld The number of strict pinellas inside an eventual meld
     * @param hasAceAfterKingInEventualMeld Whether an eventual meld has an ace after the king
     * @return The value rapresented by the card
     */
    abstract fun pointsOfCard(type: ECardType, value: ECardValue, color: ECardColor, location: CardLocation, cardsCountInEventualMeld: Int, strictJokersCountInEventualMeld: Int, strictPinellasCountInEventualMeld: Int, hasAceAfterKingInEventualMeld: Boolean): Int

    /**
     * A bonus detected for the opened meld/set.
     *
     * @param pack The current EPack
     * @param meld A single discoverd valid meld to be analyzed
     * @return The bonus for the given meld
     */
    abstract fun eventualMeldBonus(pack: EPack, meld: EMeld): Int

    /**
     * Determines if the given situation generates a super bonus that forces the game to be won.
     */
    abstract fun gneratesSuperBonusForcingGameWon(input: GeneratorData): Boolean

    /**
     *  Analyze the given situation and returns the value of the super bonus
     *  that forces the game to be won.
     */
    abstract fun superBonusForcingGameWon(input: GeneratorData): Int

    abstract fun pointsOfMinimumValuedCardInHand(): Int

    // True when the player closed in hand: the whole hand was played this turn
    // without having melds at turn begin.
    private fun chiusuraInMano(input: GeneratorData): Boolean {
        // Checks run in order and the first match wins. Cards left in hand, melds owned at turn
        // begin, or fewer cards at turn begin than were dealt all rule it out before a meld move
        // or the one-shot flag can confirm it.
        return when  {
            input.playerHand.cards.isNotEmpty() -> false

            input.playerCreatedMeldsAtTurnBeginCount > 0 -> false

            input.numberOfCardsInPlayerHandAtTurnBegin < Settings.cardsDistributedToEachPlayerCount -> false

            input.generatedMoves.any { it is CreateNewMeldsMove }  -> true

            // A null flag counts as false here.
            input.closingPlayerClosedInOneShot == true  -> true

            else -> false
        }
    }

    /**
     * A winner with an empty hand gets either a nonzero super bonus alone, or the one-shot bonus
     * plus the detector bonus. A loser gets the flat no-melds penalty instead of the detector
     * penalty, never both.
     */
    fun eventualBonusMalus(input: GeneratorData): Int {

        // One of the players closed it's game.
        return if (input.playerHand.size == 0) {
            // A super bonus of 0 falls through to the regular winner bonuses.
            if (gneratesSuperBonusForcingGameWon(input)) {
                val maybeSuperBonus = superBonusForcingGameWon(input)
                if (maybeSuperBonus != 0) {
                    return maybeSuperBonus
                }
            }

            val turnWinnerOpenAndClosedInOneShotBonus =
                if (chiusuraInMano(input) && Settings.turnWinnerOpenAndClosedInOneShotBonus != 0) {
                    Settings.turnWinnerOpenAndClosedInOneShotBonus
                } else 0

            // The detector is chosen by an exact class-name string. Any other value uses the dummy
            // detector.
            val additionalEventualTurnWinnerBonusMalus =
                if (Settings.conditionalTurnBonusMalusDetector == "BurracoitaConditionalTurnBonusMalusDetector") {
                    BurracoitaConditionalTurnBonusMalusDetector().turnWinnerBonus(input)
                } else DummyConditionalTurnBonusMalus().turnWinnerBonus(input)

            turnWinnerOpenAndClosedInOneShotBonus + additionalEventualTurnWinnerBonusMalus

        } else {
            if (input.playerCreatedMeldsCount == 0 && Settings.turnLoserWithoutPlayingMeldsPenalty != 0){
                Settings.turnLoserWithoutPlayingMeldsPenalty
            } else

            if (Settings.conditionalTurnBonusMalusDetector == "BurracoitaConditionalTurnBonusMalusDetector"){
                BurracoitaConditionalTurnBonusMalusDetector().turnLoserPenalty(input)
            } else
                DummyConditionalTurnBonusMalus().turnLoserPenalty(input)
        }
    }

    fun eventualBonusMalusOfOtherNonClosingTeam(input: GeneratorData): Int {

        // Only team games score the other team. Otherwise this always returns 0.
        if (!Settings.hasTeams) return 0

        // Same precedence as for a losing player: a team with no melds takes the flat penalty
        // instead of the detector penalty.
        return if (input.otherTeamsMelds.size == 0 && Settings.turnLoserWithoutPlayingMeldsPenalty != 0){
            Settings.turnLoserWithoutPlayingMeldsPenalty
        } else

        if (Settings.conditionalTurnBonusMalusDetector == "BurracoitaConditionalTurnBonusMalusDetector"){
            BurracoitaConditionalTurnBonusMalusDetector().turnLoserPenaltyForOtherTeam(input)
        } else
            DummyConditionalTurnBonusMalus().turnLoserPenaltyForOtherTeam(input)
    }

    /**
     * Returns 2 or 1, never 4. Joker-discard doubling is checked first, and one-shot doubling
     * applies only when that check fails.
     */
    fun scoreInHandMultiplier(input: GeneratorData): Int {

        // An explicit closedByDiscardingAJoker flag overrides the last-move check. That check
        // expects at least one generated move and a discarded UID present in pack.cardsByUID.
        return if (Settings.turnWinnerClosesByDiscardingAJokerDoublesPoints &&
                (input.closingPlayerClosedByDiscardingAJoker ?:
                if (input.generatedMoves.last() is DiscardCardToPitMove) {
                    val discardMove = input.generatedMoves.last() as DiscardCardToPitMove
                    input.pack.cardsByUID[discardMove.discardedCardUID]!!.isJokerOrPinella
                } else false)) {
            2
        } else if (Settings.turnWinnerOpenAndClosedInOneShotDoublesPoints && (input.closingPlayerClosedInOneShot ?: chiusuraInMano(input))) {
            2
        } else {
            1
        }
    }

    /**
     * Fixed hand value for a player who didn't create any meld, or null when no such value is set.
     */
    fun fixedHandScoreIndependentFromSingleHandCardsValues(input: GeneratorData): Int? {
        // A setting of 0 or below is treated as unset. A player who has created melds also gets
        // null.
        return if (input.playerCreatedMeldsCount == 0 && Settings.handValueForLosersWithoutPlayingMelds > 0){
            Settings.handValueForLosersWithoutPlayingMelds
        } else {
            null
        }
    }
}
