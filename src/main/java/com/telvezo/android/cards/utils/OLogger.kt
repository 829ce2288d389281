/*
 * Topic-named logging entry points that take a message and an optional caller; onmFatalError
 * forwards to RemoteEventLogger, which records a fatal event and then throws.
 */
package com.telvezo.android.cards.utils

fun olog(message: String, caller: Any? = null) {
}

fun ologMovesGenerator(message: String, caller: Any? = null) {
}

fun ologMovesExecutor(message: String, caller: Any? = null) {
}

fun ologGestureProcessor(message: String, caller: Any? = null) {
}

fun ologEndingGameStats(message: String, caller: Any? = null) {
}

fun ologOnlineGame(message: String, caller: Any? = null) {
}

/**
 * Declared Nothing because logFatalErrorAndForceCrash always throws, so callers can use it where
 * an expression is expected, like a throw.
 */
fun onmFatalError(mx: String, attributes: Map<String, String>? = null): Nothing {
    RemoteEventLogger.logFatalErrorAndForceCrash(event = mx, attributes = attributes)
}
