/*
 * Maps an automated player's strength to limits for the move generator: time budget, share of
 * moves forgotten, moves kept, and minding depth. Each value scales linearly with
 * strength.strength, which the time comment treats as running from 0 to 1, inside a band chosen by
 * isStrong and isIdiot.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import kotlin.math.roundToInt

class RaminoGeneratorStrengthTuner: GeneratorStrengthTunerProtocol {
    override fun maxAvailableTimeToGenerateMoves(automaStrength: EPlayerStrength): Double {
        // 0-->1s 0.5-->4.5 1-->8s
        return 1+7* automaStrength.strength
    }
    override fun precentOfMovesToBeForgotten(automaStrength: EPlayerStrength):Double {
        // Idiot players forget 99% of moves, while others forget fewer as strength rises; strength
        // 0.4 gives 0.83335*0.6, about 0.5.
        return if(automaStrength.isIdiot()) 0.99 else 0.83335*(1-automaStrength.strength)
    }
    override fun maxMovesAdmitted(automaStrength: EPlayerStrength):Int {
        val strong=30.0
        val average=7.0

        // Strong players range from just above the average cap (7.1) up to 30, idiots stay at 2,
        // and others run from 3 to 7; an average player at strength 0.5 gets 3+4*0.5=5.
        val min = if (automaStrength.isStrong()) average+0.1 else if (automaStrength.isIdiot()) 2.0  else 3.0
        val max = if (automaStrength.isStrong()) strong else if (automaStrength.isIdiot()) 2.0  else average


        return (min+(max-min)* automaStrength.strength).roundToInt()
    }
    override fun mindingDepth(automaStrength: EPlayerStrength):Int {
        val strong=20.0
        val average=3.0

        // Depth uses the same banding: strong 3.1 to 20, idiot 0 to 1, others 2 to 3; an idiot at
        // strength 0.4 gets 0.4, which rounds to 0.
        val min = if (automaStrength.isStrong()) average+0.1 else if (automaStrength.isIdiot()) 0.0 else 2.0
        val max = if (automaStrength.isStrong()) strong else if (automaStrength.isIdiot()) 1.0 else average


        return (min+(max-min)*(automaStrength.strength)).roundToInt()
    }
    override fun mindingSubdepth(automaStrength: EPlayerStrength):Int {
        // Subdepth is fixed at 10 whatever the strength.
        return 10
    }
}
