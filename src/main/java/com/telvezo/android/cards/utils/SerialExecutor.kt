/*
 * Queues Runnables and runs them one at a time in submission order, wrapping each so that
 * finishing or throwing starts the next. Tasks run on whichever thread calls execute or resume,
 * inside the executor's lock, and pause stops the chain before the next task is taken.
 */
package com.telvezo.android.cards.utils

import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.Executor

class SerialExecutor : Executor {
    private val tasks: Queue<Runnable> = ArrayDeque()
    private var active: Runnable? = null

    val thereAreOerationsInProgress: Boolean
        @Synchronized get() {
            if (active != null) {
                return true
            }
            return tasks.isNotEmpty()
        }

    fun waitUntilAllOperationsAreFinished() {

        while (thereAreOerationsInProgress) {
            olog(message ="sleeping", caller = this)
            Thread.sleep(500)
        }
    }

    @Volatile
    private var paused : Boolean = false

    fun pause() {
        paused = true
    }
    fun resume() {
        paused = false
        scheduleNext()
    }

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add {
            try {
                command?.run()
            } finally {
                scheduleNext()
            }
        }
        // Starts the chain only when nothing is active; otherwise the running task's finally block
        // picks this one up.
        if ((active == null))
            scheduleNext()
    }

    @Synchronized
    private fun scheduleNext() {
        if (paused) {
            active = null
            return
        }
        active = tasks.poll()
        active?.run()
    }

}
