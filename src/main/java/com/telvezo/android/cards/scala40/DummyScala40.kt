package com.telvezo.android.cards.scala40

// Intentionally empty placeholder class.

internal class DummyScala40 {
}
