/*
 * Declares three Int score adjustments, each computed from the same GeneratorData, so
 * game-specific turn rules can be swapped behind one contract.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.conditionalbonusmalusdetectors

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData

internal interface ConditionalTurnBonusMalusDetector
{
    fun turnWinnerBonus(input: GeneratorData): Int
    fun turnLoserPenalty(input: GeneratorData): Int
    fun turnLoserPenaltyForOtherTeam(input: GeneratorData): Int
}
