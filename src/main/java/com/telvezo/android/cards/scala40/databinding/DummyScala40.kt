package com.telvezo.android.cards.scala40.databinding

// Intentionally empty placeholder class.

internal class DummyScala40 {
}
