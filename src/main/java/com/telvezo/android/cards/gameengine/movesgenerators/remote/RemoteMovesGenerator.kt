/*
 * Generator used for seats whose moves are not produced here; execute and cancel only log,
 * generating nothing.
 */
package com.telvezo.android.cards.gameengine.movesgenerators.remote

import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.utils.ologMovesExecutor

class RemoteMovesGenerator : MovesGenerator {
    override fun execute(mover: String) {
        ologMovesExecutor("RemoteMovesGenerator.execute")
    }
    override fun cancel() {
        ologMovesExecutor("RemoteMovesGenerator.cancel")
    }
}
