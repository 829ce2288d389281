/*
 * Returns the configured turn bonus and penalties unconditionally, never reading the GeneratorData
 * it is given, so every move gets the same adjustments whatever the hand, melds or stocks.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.conditionalbonusmalusdetectors

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnLoserPenalty
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnWinnerBonus

/**
 * Game-agnostic conditional turn bonus/malus detector delegate
 */
internal class DummyConditionalTurnBonusMalus: ConditionalTurnBonusMalusDetector
{
    override fun turnWinnerBonus(input: GeneratorData) = Settings.turnWinnerBonus
    override fun turnLoserPenalty(input: GeneratorData) = Settings.turnLoserPenalty
    // Reads the same turnLoserPenalty setting as turnLoserPenalty, so both penalties always match.
    override fun turnLoserPenaltyForOtherTeam(input: GeneratorData) = Settings.turnLoserPenalty
}
