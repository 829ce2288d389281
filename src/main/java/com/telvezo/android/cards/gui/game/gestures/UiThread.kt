package com.telvezo.android.cards.gui.game.gestures

/**
 * Marks the gesture state that only the main (UI) thread reads and writes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UiThread
