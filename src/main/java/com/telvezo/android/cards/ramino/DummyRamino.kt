package com.telvezo.android.cards.ramino

// Intentionally empty placeholder class.

internal class DummyRamino {
    /**
     * Empty body, so calling this has no effect.
     */
    fun dummy() {}
}
