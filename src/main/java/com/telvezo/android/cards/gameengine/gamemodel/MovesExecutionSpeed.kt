/*
 * Lists the speeds for executing moves, each paired with a string label.
 */
package com.telvezo.android.cards.gameengine.gamemodel

enum class MovesExecutionSpeed (val speed: String) {
    veryslow ("veryslow"),
    slow ("slow"),
    normal("nrmal"),
    fast ("fast")
}
