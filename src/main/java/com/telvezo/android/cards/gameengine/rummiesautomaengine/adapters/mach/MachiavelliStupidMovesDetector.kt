/*
 * Gives the Machiavelli game a stupid-move detector that never flags anything, because
 * isStupidResult always returns false. Whatever BaseStupidMovesDetector does with that answer is
 * all that affects branches passed to its filterAwayStupidResults.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach

import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.BaseStupidMovesDetector

class MachiavelliStupidMovesDetector: BaseStupidMovesDetector() {

    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        return false
    }
}
