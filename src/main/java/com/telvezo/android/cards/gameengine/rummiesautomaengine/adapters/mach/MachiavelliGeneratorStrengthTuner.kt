/*
 * Maps the automa's EPlayerStrength to the search limits of Machiavelli move generation. The time
 * and forgetting formulas match the Burraco tuner's, but the depth bands are wider and the
 * sub-depth depends on strength. Each limit picks a band from the strength class, interpolates
 * linearly on strength and rounds to the nearest integer. maxMovesAdmitted also reads the shared
 * GameManager.game state.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import kotlin.math.roundToInt

class MachiavelliGeneratorStrengthTuner: GeneratorStrengthTunerProtocol {
    
    /**
     * Strength 0.5 gives 1 + 7 × 0.5 = 4.5.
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
    
    override fun maxMovesAdmitted(automaStrength: EPlayerStrength): Int {
        val minMoves: Double
        val maxMoves: Double
        if (automaStrength.isStrong()) {
            minMoves = 7.1
            maxMoves = 30.0
        } else if (automaStrength.isIdiot()) {
            // With an empty pack an idiot automa is capped at 1 move, otherwise at 2. Since min
            // equals max, strength has no effect here.
            minMoves = if (GameManager.game.pack.cards.size == 0) 1.0 else 2.0
            maxMoves = minMoves
        } else {
            // At strength 0.5 this band gives 3 + 4 × 0.5 = 5.
            minMoves = 3.0
            maxMoves = 7.0
        }
        // interpolated on the strength
        return (minMoves + (maxMoves - minMoves) * automaStrength.strength).roundToInt()
    }
    
    /**
     * A strong automa at 0.5 gets 4.1 + 15.9 × 0.5 = 12.05, rounded to 12. The default band at 0.5
     * gives 2 + 2 × 0.5 = 3.
     */
    override fun mindingDepth(automaStrength: EPlayerStrength): Int {
        val minDepth: Double
        val maxDepth: Double
        if (automaStrength.isStrong()) {
            minDepth = 4.1
            maxDepth = 20.0
        } else if (automaStrength.isIdiot()) {
            minDepth = 0.0
            maxDepth = 1.0
        } else {
            minDepth = 2.0
            maxDepth = 4.0
        }
        // interpolated on the strength
        return (minDepth + (maxDepth - minDepth) * automaStrength.strength).roundToInt()
    }
    
    /**
     * Only isStrong is tested, so idiot automata fall into the lower band; at strength 0.5 they
     * get 1 + 2 × 0.5 = 2. A strong automa at 0.5 gets 3.1 + 6.9 × 0.5 = 6.55, rounded to 7.
     */
    override fun mindingSubdepth(automaStrength: EPlayerStrength): Int {
        val minSubdepth: Double
        val maxSubdepth: Double
        if (automaStrength.isStrong()) {
            minSubdepth = 3.1
            maxSubdepth = 10.0
        } else {
            minSubdepth = 1.0
            maxSubdepth = 3.0
        }
        // interpolated on the strength
        return (minSubdepth + (maxSubdepth - minSubdepth) * automaStrength.strength).roundToInt()
    }
}
