/*
 * Holds the switches that say which melds a rummy variant accepts, and checks them once at
 * construction. The init block calls onmFatalError for two contradictory pairs, and every other
 * combination of the nine flags passes unchecked.
 */
package com.telvezo.android.cards.gameengine.meldsutils

import com.telvezo.android.cards.utils.onmFatalError

class AdmittedMeldsConfiguration(
    val onlySets: Boolean,
    val onlySequences : Boolean,
    val pokerOfJokersAdmitted: Boolean,
    val aceToAceSequenceAdmitted: Boolean,
    val aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella: Boolean,
    val twosCanBePinelleButAlsoTwos: Boolean,
    val twosAreAlwaysPinelle: Boolean,
    val maxJokerCountPerMeldLimitedToOne: Boolean,
    val setsWithRepeatedColorsAdmitted: Boolean
){
    init {
        // Sets and sequences cannot both be exclusive: onlySets=true with onlySequences=false
        // passes, and so do both false, but both true is reported.
        if (onlySets && onlySequences) {
            onmFatalError(
                "ERROR " +
                    "onlySequences" + onlySequences +
                    " e onlySets" + onlySets +
                    ", possono essere entrmabi falsi, o uno falso e uno vero, mai tutti e due veri"
            )
        }
        // The twos rule follows the same pattern, so both twos flags false, or exactly one true,
        // is accepted.
        if (twosCanBePinelleButAlsoTwos && twosAreAlwaysPinelle) {
            onmFatalError(
                "ERROR " +
                        "twosCanBePinelleButAlsoTwos" + twosCanBePinelleButAlsoTwos +
                        " e twosAreAlwaysPinelle" + twosAreAlwaysPinelle +
                        ", possono essere entrmabi falsi, o uno falso e uno vero, mai tutti e due veri"
            )
        }
    }
}
