/*
 * Gives default answers for every StupidMovesDetector check, so a subclass overrides only the
 * checks it cares about. Each per-move check here returns false, so no discard, joker take, attach
 * or new meld is flagged as forbidden or stupid by default. filterAwayStupidResults is the one
 * method with logic. It returns the list unchanged for any automa strength other than strong. For
 * a strong automa it builds a copy without the results that isStupidResult flags, so overriding
 * isStupidResult alone changes what gets filtered.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare

abstract class BaseStupidMovesDetector : StupidMovesDetector {

    /**
     * Returning false lets every discard through, whatever its quality score, until a subclass
     * overrides this.
     */
    override fun isTotallyForbiddenToDiscardThisCard(
        discardACard: ECard,
        discardQuality: Int,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean  = false

    override fun isStupidTo(discardACard: ECard, discardQuality: Int, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer) :Boolean =
        false


    /**
     * By default, taking a joker from another team's meld is never judged stupid.
     */
    override fun isStupidTo(takeJoker: ECard, fromOtherTeamMeld: EMeld, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer) : Boolean =
        false


    /**
     * The full list of other possible attaches is passed so an override can compare alternatives;
     * the default ignores it and allows the attach.
     */
    override fun isStupidTo(attach: ECard, possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare, allOtherPossibleAttaches: List<MeldDelPlayerTeamACuiPuoAttaccare>, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer) =
        false


    /**
     * With this default, creating any meld is allowed.
     */
    override fun isStupidTo(createMeld: EMeld, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer) =
        false


    /**
     * This is the only hook filterAwayStupidResults consults, so with this default even a strong
     * automa keeps every generated result.
     */
    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean =
        false

    // Only a strong automa filters away the stupid results
    override fun filterAwayStupidResults(
        movesGeneratorResult: List<GeneratorData>,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): List<GeneratorData> =
        if (settings.automaStrength != EPlayerStrength.strong) movesGeneratorResult
        else movesGeneratorResult.toMutableList().also { result ->
            result.removeAll { isStupidResult(it, pointsDetector, settings, generatorDataAnalyzer) }
        }


}
