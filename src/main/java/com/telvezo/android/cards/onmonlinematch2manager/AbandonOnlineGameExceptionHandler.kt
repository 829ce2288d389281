/*
 * Prints the stack trace of any uncaught failure from a coroutine that carries this handler, and
 * does nothing else.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The handler is found only if callers pass CoroutineExceptionHandler.Key, which is the key the
 * coroutine machinery looks up.
 */
class AbandonOnlineGameExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.printStackTrace()
    }
}
