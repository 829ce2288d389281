/*
 * Maps an automated player's strength to the move generator's limits: time budget, share of moves
 * forgotten, move cap and search depth. Each value grows or shrinks linearly with
 * strength.strength inside a band picked by isStrong or isIdiot.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import kotlin.math.roundToInt

class PinnacolaGeneratorStrengthTuner : GeneratorStrengthTunerProtocol {
    override fun maxAvailableTimeToGenerateMoves(automaStrength: EPlayerStrength): Double {
        // Linear in strength, e.g. 0.5 gives 1.0+3.5=4.5.
        return 1.0 + 7.0 * automaStrength.strength
    }

    override fun precentOfMovesToBeForgotten(automaStrength: EPlayerStrength): Double {
        // Idiots forget 99%; others 0.83335×(1−strength), from 0.83335 at 0 down to 0 at 1.
        return if (automaStrength.isIdiot()) 0.9900 else 0.83335 * (1.0 - automaStrength.strength)
    }

    override fun maxMovesAdmitted(automaStrength: EPlayerStrength): Int {
        var min = 0.0
        var max = 0.0

        // The band sets min and max, and the result is min+(max−min)×strength rounded; e.g. strong
        // at 0.5 gives 7.1+22.9×0.5=18.55, so 19.
        if (automaStrength.isStrong()) {
            min = 7.1
            max = 30.0
        } else if (automaStrength.isIdiot()) {
            min = 2.0
            max = 2.0
        } else {
            min = 3.0
            max = 7.0
        }

        //interpolation to get the number of moves admitted depending on the current strength
        return (min + ((max - min) * automaStrength.strength)).roundToInt()
    }

    override
    fun mindingDepth(automaStrength: EPlayerStrength): Int {
        var min = 0.0
        var max = 0.0

        // Same interpolation for depth; an idiot at 0.5 gives 0.5, which roundToInt rounds to 1.
        if (automaStrength.isStrong()) {
            min = 3.1
            max = 20.0
        } else if (automaStrength.isIdiot()) {
            min = 0.0
            max = 1.0
        } else {
            min = 2.0
            max = 3.0
        }

        return (min + ((max - min) * automaStrength.strength)).roundToInt()
    }
    override
    fun mindingSubdepth(automaStrength: EPlayerStrength): Int {
        // Fixed at 10 for every strength.
        return 10
    }
}
