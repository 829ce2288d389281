/*
 * Prints the stack traces of uncaught coroutine failures from the accept-invitation request and
 * otherwise drops them.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Build this with CoroutineExceptionHandler.Key so the coroutine machinery treats the element as
 * the exception handler.
 */
class AcceptInvitationToPlayGameOnlineExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.printStackTrace()
    }
}
