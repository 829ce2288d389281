/*
 * Writes a framed report of one automa strength's tuning values to the moves-generator log. Each
 * printed value comes from one call on the given protocol, made while the report is being written.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.utils.ologMovesGenerator

object GeneratorStrengthTunerProtocolLogger {

    fun log(playerStrength: EPlayerStrength,protocol: GeneratorStrengthTunerProtocol){
        ologMovesGenerator("*******************************************************************")
        ologMovesGenerator("**** BEGIN REPORT FOR : Automa with $playerStrength")
        ologMovesGenerator("*******************************************************************")
        ologMovesGenerator("* maxAvailableTimeToGenerateMoves= ${protocol.maxAvailableTimeToGenerateMoves(playerStrength)}")
        // The leading spaces pad each label so that its equals sign lines up with the first
        // label's.
        ologMovesGenerator("*                maxMovesAdmitted= ${protocol.maxMovesAdmitted(playerStrength)}")
        ologMovesGenerator("*                    mindingDepth= ${protocol.mindingDepth(playerStrength)}")
        // For example, 0.25 becomes 25.0 and prints as 25%. toInt truncates, so 0.257 also prints
        // as 25%.
        ologMovesGenerator("*     precentOfMovesToBeForgotten= ${(protocol.precentOfMovesToBeForgotten(playerStrength).times(100)).toInt()}%")
        ologMovesGenerator("*******************************************************************")
        ologMovesGenerator("**** END REPORT ***************************************************")
        ologMovesGenerator("*******************************************************************")
    }
}
