/*
 * Names the three meld kinds, each with an integer code, and offers predicates plus a short text
 * label that toString returns.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

enum class MeldType(val type: Int) {
    set(0), ascendingSequence(1), descendingSequence(2);

    val isSet: Boolean
        get() = this == set

    val isSequence: Boolean
        get() = this == descendingSequence || this == ascendingSequence

    val isAscendingSequence: Boolean
        get() = this == ascendingSequence

    val isDescendingSequence: Boolean
        get() = this == descendingSequence

    override fun toString(): String = description

    val description: String
        get() {
            // All three constants match a branch, so the current values never produce "type_???".
            return if (isSet) {
                "set"
            } else if (isAscendingSequence) {
                "seq_asc"
            } else if (isDescendingSequence) {
                "seq_desc"
            } else {
                "type_???"
            }
        }
}
