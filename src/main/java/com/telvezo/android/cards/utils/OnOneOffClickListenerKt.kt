/*
 * Helpers that install OnOneOffClickListener on a view, defaulting to no automatic reset and an
 * empty pre-execution block.
 */
@file:JvmName("OnOneOffClickListenerKt")

package com.telvezo.android.cards.utils

import android.view.View

fun View.setOnOneOffClickListener(resetImmediatelyAfterBlockExecution: Boolean = false,  preExecutionBlock: () -> Unit = {}, executionBlock: () -> Unit) {
    setOnClickListener(
        OnOneOffClickListener(resetImmediatelyAfterBlockExecution, preExecutionBlock, executionBlock)
    )
}

/**
 * This JVM name avoids a clash with the extension above, which compiles to a static method with
 * the same parameter types.
 */
@JvmName("setOnOneOffClickListenerOn")
fun setOnOneOffClickListener(view: View, resetImmediatelyAfterBlockExecution: Boolean = false, onPreExecute: () -> Unit = {}, onExecute: () -> Unit) {
    view.setOnOneOffClickListener(resetImmediatelyAfterBlockExecution, onPreExecute, onExecute)
}
