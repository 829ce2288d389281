/*
 * Generator used for a local human seat; execute and cancel only write a log line and generate no
 * moves.
 */
package com.telvezo.android.cards.gameengine.movesgenerators.local

import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.utils.ologMovesExecutor

class LocalHumanMovesGenerator : MovesGenerator {
    override fun execute(mover: String) {
        ologMovesExecutor("LocalHumanMovesGenerator.execute")
    }
    override fun cancel() {
        ologMovesExecutor("LocalHumanMovesGenerator.cancel")
    }
}
