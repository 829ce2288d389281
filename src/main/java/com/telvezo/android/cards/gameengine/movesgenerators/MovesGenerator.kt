/*
 * Common contract: execute starts producing moves for a mover; cancel stops it.
 */
package com.telvezo.android.cards.gameengine.movesgenerators

interface MovesGenerator {
    fun execute(mover: String)
    fun cancel()
}
