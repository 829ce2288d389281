/*
 * Maps the automa's EPlayerStrength to the limits of Burraco move generation: a time budget, a
 * share of moves to forget, a move cap and a look-ahead depth. The cap and the depth first pick a
 * min/max band from the strength class, then interpolate linearly on strength and round to the
 * nearest integer.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import kotlin.math.roundToInt

class BurracoitaGeneratorStrengthTuner: GeneratorStrengthTunerProtocol {
    
    /**
     * Grows linearly with strength; for example, strength 0.5 gives 1 + 3.5 = 4.5.
     */
    override fun maxAvailableTimeToGenerateMoves(automaStrength: EPlayerStrength): Double =
        1.0 + 7 * automaStrength.strength
    
    /**
     * An idiot automa forgets a fixed 0.99. Otherwise strength 0.5 gives 0.83335 × 0.5 ≈ 0.417.
     */
    override fun precentOfMovesToBeForgotten(automaStrength: EPlayerStrength): Double =
        if (automaStrength.isIdiot())
            0.99
        else
            0.83335 * (1 - automaStrength.strength)
    
    /**
     * A strong automa at strength 0.5 gets 7.1 + 22.9 × 0.5 = 18.55, rounded to 19. The idiot band
     * has equal min and max, so it always gets 2.
     */
    override fun maxMovesAdmitted(automaStrength: EPlayerStrength): Int {
        val minMoves: Double
        val maxMoves: Double
        if (automaStrength.isStrong()) {
            minMoves = 7.1
            maxMoves = 30.0
        } else if (automaStrength.isIdiot()) { // 2  movimenti
            minMoves = 2.0
            maxMoves = 2.0
        } else {
            minMoves = 3.0
            maxMoves = 7.0
        }
        // interpolated on the strength
        return (minMoves + (maxMoves - minMoves) * automaStrength.strength).roundToInt()
    }
    
    /**
     * A strong automa at 0.5 gets 3.1 + 16.9 × 0.5 = 11.55, rounded to 12. An idiot at 0.5 gets
     * 0.5, which roundToInt rounds up to 1.
     */
    override fun mindingDepth(automaStrength: EPlayerStrength): Int {
        val minDepth: Double
        val maxDepth: Double
        if (automaStrength.isStrong()) {
            minDepth = 3.1
            maxDepth = 20.0
        } else if (automaStrength.isIdiot()) {
            minDepth = 0.0
            maxDepth = 1.0
        } else {
            minDepth = 2.0
            maxDepth = 3.0
        }
        // interpolated on the strength
        return (minDepth + (maxDepth - minDepth) * automaStrength.strength).roundToInt()
    }
    
    /**
     * The same constant for every strength.
     */
    override fun mindingSubdepth(automaStrength: EPlayerStrength): Int =
        10
}
