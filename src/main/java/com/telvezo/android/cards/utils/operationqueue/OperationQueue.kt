package com.telvezo.android.cards.utils.operationqueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Runs operations one at a time, in the order added, on Dispatchers.Default.
 */
class OperationQueue(val name: String) {

    private var scope = CoroutineScope(Dispatchers.Default)

    private var operations: MutableList<Operation> = Collections.synchronizedList(mutableListOf())
    private var currentExectuingOperation: Operation? = null

    var isSuspended: Boolean = false
        set(value) {
            field = value
            // Resuming restarts draining of anything added while suspended.
            if (!value) launchHandleNextIfNecessary()
        }

    /**
     * Waiting operations get cancel() and are dropped; the running one is not sent cancel().
     */
    fun cancelAllOperations() {
        isSuspended = true
        synchronized(operations) {
            operations.forEach { it.cancel() }
            operations.clear()
        }
        currentExectuingOperation = null
        isSuspended = false
    }

    fun add(operation: Operation) {
        operations.add(operation)
        launchHandleNextIfNecessary()
    }

    fun add(block: ()->Unit) = add(BlockOperation(block))

    private fun launchHandleNextIfNecessary() {
        scope.launch {
            // Throwables are caught here so they do not escape the launched coroutine.
            try { handleNextIfNecessary() } catch (_: Throwable) { }
        }
    }

    private suspend fun handleNextIfNecessary() {

        val operation = synchronized(operations) {
            if (isSuspended || currentExectuingOperation != null || operations.size == 0) {
                // cannot continue, because:
                // 1. current op queue is suspended
                // 2. still executing another operation
                // 3. there isn't any operation, waiting to be executed
                return
            }

            // dispatch oldest/first operation
            operations.removeAt(0).also { currentExectuingOperation = it }
        }


        // wait until current operation is executed
        // run() is synchronous; the next operation starts only after it returns.
        try { operation.run() } catch (_: Throwable) { }
        synchronized(operations) { currentExectuingOperation = null }

        // when current operation execution is completed, get next one
        handleNextIfNecessary()
    }
}
