/*
 * Prints the stack trace of any uncaught throwable from the resume-request coroutine; nothing is
 * rethrown or retried.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler.Key here so that lookup by that key returns this element.
 */
class AskOnlineOpponentsToResumeSuspendedGameExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.printStackTrace()
    }
}
