package com.telvezo.android.cards.pinnacola.databinding

// Intentionally empty placeholder class.

internal class DummyPinnacola {
    /**
     * Empty body, so calling this has no effect.
     */
    fun dummy() {}
}
