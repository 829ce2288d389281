package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

/**
 * A enum that specifies under which conditions a card
 * that could be attached to a meld may be discarded.
 */
enum class AttachingCardDiscardMode(val value: String) {
    neverDiscard("neverDiscard"),
    discardOnlyIfOpened("discardOnlyIfOpened"),
    canBeFreelyDiscarded("canBeFreelyDiscarded");

    companion object {
        /**
         * Matches on the stored string, not the enum name; an unknown string makes first() throw
         * NoSuchElementException.
         */
        fun fromString(value: String): AttachingCardDiscardMode =
            AttachingCardDiscardMode.values().first { it.value == value }
    }
}
