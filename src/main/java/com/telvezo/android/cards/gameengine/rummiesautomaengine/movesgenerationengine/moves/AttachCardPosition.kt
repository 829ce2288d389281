/*
 * Converts positions for attaching a card to a meld between this engine enum, its protobuf
 * counterpart and a numeric string. Both apunknown and UNRECOGNIZED map to unknown, so a round
 * trip through toProtobuf turns UNRECOGNIZED into apunknown.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves

import com.telvezo.android.cards.gameengine.gamemodel.PAttachCardPosition

enum class AttachCardPosition(val position: Int) {
    unknown(0),
    insertAtBegin(1),
    appendAtEnd(2);

    companion object {
        fun fromProtobuf(input: PAttachCardPosition): AttachCardPosition = when (input) {
            PAttachCardPosition.apunknown -> unknown
            PAttachCardPosition.insertAtBegin -> insertAtBegin
            PAttachCardPosition.appendAtEnd -> appendAtEnd
            PAttachCardPosition.UNRECOGNIZED -> unknown
        }

        /**
         * Parses the string as an Int and matches it against position, so "2" gives appendAtEnd. A
         * non-numeric string throws NumberFormatException, and a number with no matching entry
         * makes first throw NoSuchElementException.
         */
        fun fromString(v: String): AttachCardPosition = values().first { it.position == v.toInt() }
    }

    fun toProtobuf(): PAttachCardPosition = when (this) {
        unknown -> PAttachCardPosition.apunknown
        insertAtBegin -> PAttachCardPosition.insertAtBegin
        appendAtEnd -> PAttachCardPosition.appendAtEnd
    }
}
