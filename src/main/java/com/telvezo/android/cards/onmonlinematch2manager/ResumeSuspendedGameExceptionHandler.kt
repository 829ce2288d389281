/*
 * A coroutine exception handler keyed as CoroutineExceptionHandler; any uncaught exception of a
 * coroutine carrying it is handled only by printing its stack trace.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ResumeSuspendedGameExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
