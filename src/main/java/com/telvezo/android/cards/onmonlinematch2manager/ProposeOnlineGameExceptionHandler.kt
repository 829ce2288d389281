/*
 * Handles uncaught coroutine exceptions by printing their stack trace and nothing more.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given here becomes this element's key in the coroutine context.
 */
class ProposeOnlineGameExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
                                                                              CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
