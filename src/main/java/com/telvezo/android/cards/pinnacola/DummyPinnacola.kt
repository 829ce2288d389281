package com.telvezo.android.cards.pinnacola

// Intentionally empty placeholder class.

internal class DummyPinnacola {
}
