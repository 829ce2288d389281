/*
 * Marks a player as automa or human, each with its name as a string. toProtobuf and fromProtobuf
 * convert to and from the protobuf enum PCPlayerType case by case, and fromProtobuf stops with
 * onmFatalError on UNRECOGNIZED.
 */
package com.telvezo.android.cards.gameengine.gamemodel.player

import com.telvezo.android.cards.gameengine.gamemodel.PCPlayerType
import com.telvezo.android.cards.utils.onmFatalError

enum class CPlayerType(val type: String) {
    automa(type = "automa"),
    human(type = "human");

    fun toProtobuf(): PCPlayerType {
        return when (this) {
            automa -> PCPlayerType.automa
            human -> PCPlayerType.human
        }
    }

    companion object {
        fun fromProtobuf(input: PCPlayerType): CPlayerType {
            return when (input) {
                PCPlayerType.automa -> automa
                PCPlayerType.human -> human
                PCPlayerType.UNRECOGNIZED ->
                    onmFatalError("unexpected execution path")
            }
        }
    }
}
