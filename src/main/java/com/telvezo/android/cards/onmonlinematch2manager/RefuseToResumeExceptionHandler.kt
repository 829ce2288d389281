/*
 * A coroutine context element, keyed as the CoroutineExceptionHandler, that handles uncaught
 * exceptions of coroutines carrying it by only printing their stack trace.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class RefuseToResumeExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
