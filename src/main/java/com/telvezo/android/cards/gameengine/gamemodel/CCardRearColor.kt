/*
 * The two card back colours, with conversion to and from the protobuf `PCCardRearColor`.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.utils.onmFatalError

enum class CCardRearColor (val cRearColor: Byte) {
    blue (0),
    red (1);

    fun toProtobuf(): PCCardRearColor {
        return when (this) {
            blue -> PCCardRearColor.blue
            red -> PCCardRearColor.red
        }
    }

    companion object {
        fun fromProtobuf(input: PCCardRearColor): CCardRearColor =
                when (input) {
                    PCCardRearColor.red -> red
                    PCCardRearColor.blue -> blue
                    // There is no fallback colour; an unrecognized value is a fatal error.
                    PCCardRearColor.UNRECOGNIZED -> onmFatalError("impossibile o rosso o blu")
                }
    }
}
