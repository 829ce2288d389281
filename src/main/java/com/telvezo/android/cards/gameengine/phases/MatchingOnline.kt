/*
 * Online matching step: it logs, then immediately calls completion on the calling thread.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.utils.ologMovesExecutor

class MatchingOnline {
    fun execute(completion: () -> Unit) {
        ologMovesExecutor("-> execute", this)
        completion()
    }
}
