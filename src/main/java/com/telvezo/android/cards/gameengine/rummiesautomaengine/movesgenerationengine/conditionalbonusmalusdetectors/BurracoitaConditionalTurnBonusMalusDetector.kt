package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.conditionalbonusmalusdetectors

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnLoserPenalty
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnWinnerBonus

/**
 * Burracoíta game conditional turn bonus/malus detector
 */
internal class BurracoitaConditionalTurnBonusMalusDetector: ConditionalTurnBonusMalusDetector
{
    // Bonus only when all three hold: the hand is empty, the team already took its small stock,
    // and at least one team meld is a burraco. Otherwise the result is 0.
    override fun turnWinnerBonus(input: GeneratorData): Int
    {
        //current player got rid of his last cards...
        if (input.playerHand.size == 0)
        {
            //his team already took the small stock earlier in the round?
            if (input.playerTeamAlreadyTookSmallStock)
            {
                //his team melded something?
                if (input.playerTeamMelds.isNotEmpty())
                {
                    //his team melded at least a burraco?
                    val found = input.playerTeamMelds.any { it.isBurraco(input.pack) }
                    if (found)
                    {
                        //YES: apply the bonus
                        return Settings.turnWinnerBonus
                    }
                }
            }
        }
        return 0
    }

    // The malus applies only while the team still lacks its small stock and fewer than two stocks
    // remain untaken. With both still untaken the result is 0.
    override fun turnLoserPenalty(input: GeneratorData): Int
    {
        //player team did not take the small stock earlier in the round?
        if (!input.playerTeamAlreadyTookSmallStock)
        {
            //both small stocks left?
            if (input.notTakenSmallStocksCount != 2)
            {
                //NO: apply the malus
                return Settings.turnLoserPenalty
            }
        }
        return 0
    }

    override fun turnLoserPenaltyForOtherTeam(input: GeneratorData): Int
    {
        val bothTaken        = input.notTakenSmallStocksCount == 0
        val teamTook         = input.playerTeamAlreadyTookSmallStock
        val bothUntaken      = input.notTakenSmallStocksCount == 2
        val singleStockTaken = input.notTakenSmallStocksCount == 1

        if(bothTaken)       return 0
        if(bothUntaken)     return 0
        // The penalty is returned only when exactly one stock remains untaken and this team
        // already took one. Any other count, even one outside 0..2, falls through to 0.
        if(singleStockTaken && teamTook) return Settings.turnLoserPenalty


        return 0
    }
}
