/*
 * Declares the contract for judging generated move results. One method filters a whole list of
 * GeneratorData, and one judges a single result. Four overloads of isStupidTo judge a single
 * candidate step: a discard with a quality value, taking a joker from another team's meld,
 * creating a meld, or attaching a card. One more check rules a discard out entirely. Every method
 * receives the same CardPointsDetector, GeneratorConfiguration and GeneratorDataAnalyzer, so
 * callers pass the same collaborators through to each judgement.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare

interface StupidMovesDetector {
    /**
     * Takes and returns read-only lists, so the results an implementation keeps come back only as
     * the return value.
     */
    fun filterAwayStupidResults(
        movesGeneratorResult: List<GeneratorData>,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): List<GeneratorData>

    fun isStupidResult(
        movesGeneratorResult: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

    /**
     * The overloads are told apart only by their leading parameters. This one also receives the
     * discard's quality as an Int, the same pair that isTotallyForbiddenToDiscardThisCard takes.
     */
    fun isStupidTo(
        discardACard: ECard,
        discardQuality: Int,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

    fun isStupidTo(
        takeJoker: ECard,
        fromOtherTeamMeld: EMeld,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

    fun isStupidTo(
        createMeld: EMeld,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

    /**
     * Besides the chosen possibleAttach, this overload receives every other attach option in
     * allOtherPossibleAttaches, so an implementation has the alternatives at hand when judging
     * this one.
     */
    fun isStupidTo(
        attach: ECard,
        possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare,
        allOtherPossibleAttaches: List<MeldDelPlayerTeamACuiPuoAttaccare>,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

    fun isTotallyForbiddenToDiscardThisCard(
        discardACard: ECard,
        discardQuality: Int,
        input: GeneratorData,
        pointsDetector: CardPointsDetector,
        settings: GeneratorConfiguration,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ): Boolean

}
