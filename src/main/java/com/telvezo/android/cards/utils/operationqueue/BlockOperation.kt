/*
 * Wraps a lambda as an Operation; run simply invokes the block.
 */
package com.telvezo.android.cards.utils.operationqueue

class BlockOperation(val block: () -> Unit): Operation {

    override fun run() {
        block()
    }
}
