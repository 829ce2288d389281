package com.telvezo.android.cards.ramino.databinding

// Intentionally empty placeholder class.

internal class DummyRamino {
    /**
     * Empty body, so calling this has no effect.
     */
    fun dummy() {}
}
