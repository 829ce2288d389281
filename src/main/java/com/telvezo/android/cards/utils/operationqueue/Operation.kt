package com.telvezo.android.cards.utils.operationqueue

interface Operation {
    fun run()
    /**
     * Called by the queue only on operations still waiting when all are cancelled.
     */
    fun cancel() {
        // does nothing by default
    }
}
