/*
 * Turns a player strength into the generator's limits: time to generate moves, share of moves
 * forgotten, moves admitted and search depth, each moved between a minimum and a maximum by the
 * strength.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol

/*
     Regola tempo, numero di mosse e profondita' di ricerca del generatore
     interpolando tra un minimo e un massimo in base alla forza del giocatore
 */
class Scala40GeneratorStrengthTuner(): GeneratorStrengthTunerProtocol {

    override fun maxAvailableTimeToGenerateMoves(automaStrength: EPlayerStrength): Double {
        return 1.0 + (7.0 * automaStrength.strength)
    }

    override fun precentOfMovesToBeForgotten(automaStrength: EPlayerStrength): Double {
        // Idiot players forget 0.99 of their moves; others forget less as strength grows, e.g.
        // strength 0.4 gives 0.83335 × 0.6 = 0.50001.
        return if(automaStrength.isIdiot()) 0.99 else 0.83335 * (1.0 - automaStrength.strength)
    }

    override fun maxMovesAdmitted(automaStrength: EPlayerStrength): Int {
        val min: Double
        val max: Double
        if(automaStrength.isStrong()){ min = 7.1; max = 30.0}
        else{
            if(automaStrength.isIdiot()){min = 2.0; max = 2.0} else{min = 3.0; max = 7.0}
        }
        return Math.rint(min + (max-min) * automaStrength.strength).toInt()
    }

    override fun mindingDepth(automaStrength: EPlayerStrength): Int {
        val min: Double
        val max: Double
        if(automaStrength.isStrong()){ min = 3.1; max = 20.0}
        else {
            if(automaStrength.isIdiot()){min = 0.0; max = 1.0} else{min = 2.0; max = 3.0}
        }
        // Math.rint rounds half to even, so a middle player of strength 0.5 gets rint(2.5) = 2
        // depth, while maxMovesAdmitted gives that player rint(5.0) = 5 moves.
        return Math.rint(min + (max-min) * automaStrength.strength).toInt()
    }

    override fun mindingSubdepth(automaStrength: EPlayerStrength): Int {
        return 10
    }

}
