/*
 * A coroutine exception handler that only prints the stack trace of any exception passed to it; it
 * neither rethrows nor retries.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ChangeRemoteGameStatusToCompletedExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
{
    override fun handleException(context:CoroutineContext, exception: Throwable) {

        exception.printStackTrace()

    }
}
