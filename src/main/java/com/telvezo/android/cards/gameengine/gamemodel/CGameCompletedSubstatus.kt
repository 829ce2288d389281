/*
 * Lists the ways a finished game can end, each constant carrying a string equal to its own name.
 * It converts one-to-one to and from the protobuf enum PCGameCompletedSubstatus, whose unknown
 * value is named csunknown.
 */
package com.telvezo.android.cards.gameengine.gamemodel

enum class CGameCompletedSubstatus (val completedsubstatus: String){
    unknown("unknown"),
    completedWithWinner("completedWithWinner"),
    completedWithDrew("completedWithDrew"),
    completedWithVoluntaryInterruption("completedWithVoluntaryInterruption"),
    completedWithAccidentalInterruption("completedWithAccidentalInterruption");

    fun toProtobuf(): PCGameCompletedSubstatus = when(this){
        CGameCompletedSubstatus.unknown -> PCGameCompletedSubstatus.csunknown
        CGameCompletedSubstatus.completedWithWinner -> PCGameCompletedSubstatus.completedWithWinner
        CGameCompletedSubstatus.completedWithDrew -> PCGameCompletedSubstatus.completedWithDrew
        CGameCompletedSubstatus.completedWithVoluntaryInterruption -> PCGameCompletedSubstatus.completedWithVoluntaryInterruption
        CGameCompletedSubstatus.completedWithAccidentalInterruption -> PCGameCompletedSubstatus.completedWithAccidentalInterruption
    }

    companion object {
        fun fromProtobuf(input: PCGameCompletedSubstatus): CGameCompletedSubstatus = when (input) {
            PCGameCompletedSubstatus.csunknown -> CGameCompletedSubstatus.unknown
            PCGameCompletedSubstatus.completedWithWinner -> CGameCompletedSubstatus.completedWithWinner
            PCGameCompletedSubstatus.completedWithDrew -> CGameCompletedSubstatus.completedWithDrew
            PCGameCompletedSubstatus.completedWithVoluntaryInterruption -> CGameCompletedSubstatus.completedWithVoluntaryInterruption
            PCGameCompletedSubstatus.completedWithAccidentalInterruption -> CGameCompletedSubstatus.completedWithAccidentalInterruption
            // Protobuf yields UNRECOGNIZED for numeric values this build does not know. These fall
            // back to unknown, so decoding never throws.
            PCGameCompletedSubstatus.UNRECOGNIZED -> {
                CGameCompletedSubstatus.unknown
            }
        }
    }
}
