/*
 * Produces moves for a computer player on this device. It delegates to a rummy automa engine
 * adapter chosen for the current game, then passes each generated result to GameManager on the
 * main thread. The adapter is fixed at construction, so the generator must be built while CurrGame
 * reports the game being played. cancel forwards to that same adapter.
 */
package com.telvezo.android.cards.gameengine.movesgenerators.local

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit.BurracoitaRummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach.MachiavelliRummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn.PinnacolaRummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami.RaminoRummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40.Scala40RummiesAutomaEngineAdapter
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.onmFatalError

class LocalAutomaMovesGenerator : MovesGenerator {
    private val engineAdapter: RummiesAutomaEngineAdapter
    init {
        // The checks run in order and the first match wins; an unrecognised game goes to
        // onmFatalError.
        engineAdapter = when {
            CurrGame.isScala40() -> Scala40RummiesAutomaEngineAdapter()
            CurrGame.isRamino() -> RaminoRummiesAutomaEngineAdapter()
            CurrGame.isPinnacola() -> PinnacolaRummiesAutomaEngineAdapter()
            CurrGame.isMachiavelli() -> MachiavelliRummiesAutomaEngineAdapter()
            CurrGame.isBurracoItaliano() -> BurracoitaRummiesAutomaEngineAdapter()
            else -> onmFatalError("Unkown Engine Adapter")
        }
    }
    override fun execute(mover: String) {
        ologMovesExecutor("LocalAutomaMovesGenerator.execute")
        // Whatever thread the adapter calls back on, each value is posted to the main looper.
        // GameManager.execute then runs there, with mover as the acting player and an empty
        // completion.
        engineAdapter.generaMosseDaEffettuare {
            // Le mosse generate vengono eseguite nel main thread
            Handler(Looper.getMainLooper()).post {
                GameManager.execute("LocalAutomaMovesGenerator", mover, it) { }
            }
        }
    }
    override fun cancel() {
        ologMovesExecutor("LocalAutomaMovesGenerator.cancel")
        // Only the adapter is stopped: runnables already posted to the main looper are not removed
        // and still execute.
        engineAdapter.cancel()
    }
}
