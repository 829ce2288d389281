/*
 * Lists the per-strength settings that tune move generation: time limit, move cap, depths and a
 * share of moves to forget.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength

interface GeneratorStrengthTunerProtocol {
    fun maxAvailableTimeToGenerateMoves(automaStrength: EPlayerStrength): Double
    fun maxMovesAdmitted(automaStrength: EPlayerStrength): Int
    fun mindingDepth(automaStrength: EPlayerStrength): Int
    fun mindingSubdepth(automaStrength: EPlayerStrength): Int
    /**
     * This is a fraction; the logger multiplies it by 100 to print a percentage.
     */
    fun precentOfMovesToBeForgotten(automaStrength: EPlayerStrength): Double
}
