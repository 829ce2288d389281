/*
 * A coroutine exception handler that only prints the stack trace of any exception it receives,
 * registered under the CoroutineExceptionHandler key.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class FillOnlineGameUnmatchedPlayersWithAutomasExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
{
    override fun handleException(context:CoroutineContext, exception: Throwable) {

        exception.printStackTrace()

    }
}
