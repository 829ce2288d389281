package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AttachingCardDiscardMode
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.BaseStupidMovesDetector

/**
 * A result is rejected as soon as one meld trips a check; the remaining melds are not examined.
 */
class RaminoStupidMovesDetector() : BaseStupidMovesDetector() {

    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean{
        val pack = movesGeneratorResult.pack
        val playerTeamMelds = movesGeneratorResult.playerTeamMelds
        //Se non serve ad aprire non conviene giocare un JOKER in un gioco creato in questo flow di esecuzione
        val jokerMeldsCreatedThisFlow = playerTeamMelds.filter{ it.createdDuringThisFlowExecution() && it.hasJokers(pack) == true}
        jokerMeldsCreatedThisFlow.forEach {
            if(it.isPoker()){
                val isStupidDisposition =
                    isStupidToUseAnExtraJokerIfNotClosingOrOpeningWithoutNeedingItToReachOpeningPoint(movesGeneratorResult, pointsDetector, pack, settings, it)
                if(isStupidDisposition) return true
            } else{
                // Only sequences longer than three cards with a joker at one end are checked. A
                // joker inside the run, or any three-card sequence, is never judged here.
                if(it.isSequence() && it.cardsUIDS.size > 3 && (it.lastCardIsJoker(pack) || it.firstCardIsJoker(pack)) ){
                    val isStupidDisposition =
                        isStupidToUseAnExtraJokerIfNotClosingOrOpeningWithoutNeedingItToReachOpeningPoint(movesGeneratorResult, pointsDetector, pack, settings, it)
                    if(isStupidDisposition) return true
                }
            }
        }
        // These melds existed before this flow. A joker in them counts as extra only if it was not
        // already on the table at turn begin.
        val jokerMeldsFromBefore = playerTeamMelds.filter{it.createdDuringThisFlowExecution() == false && it.hasJokers(pack) == true}
        jokerMeldsFromBefore.forEach {
            if(it.isPoker()){
                val isStupidDisposition = isStupidToAttachAnExtraJokerTakenFromHAndIfNotClosing(movesGeneratorResult, pack, it)
                if(isStupidDisposition) return true
            } else {
                if(it.isSequence() && it.cardsUIDS.size > 3 && (it.lastCardIsJoker(pack) || it.firstCardIsJoker(pack)) ) {
                    val isStupidDisposition = isStupidToAttachAnExtraJokerTakenFromHAndIfNotClosing(movesGeneratorResult, pack, it)
                    if (isStupidDisposition) return true
                }
            }
        }
        return false
    }



    /**
     * An empty hand returns false before any other check, so a result that empties the hand is
     * never judged stupid here.
     */
    private fun isStupidToUseAnExtraJokerIfNotClosingOrOpeningWithoutNeedingItToReachOpeningPoint(data: GeneratorData,
                                                                                                  detector: CardPointsDetector,
                                                                                                  pack: EPack,
                                                                                                  configuration: GeneratorConfiguration,
                                                                                                  meld: EMeld): Boolean{
        //Se non hai nemmeno una carta in mano non possono essere giocate carte nuove
        if(data.playerHand.cards.size == 0) return false
        //Se apri in questo turno e' stupido usare il JOKER quando anche senza di esso raggiungi il punteggio minimo per aprire
        if(data.playerAlreadyPlayedCardsBeforeCurrentTurnBegin == false && data.playerHand.cards.size < data.numberOfCardsInPlayerHandAtTurnBegin) {
            //punteggio dei giochi creati se il meld non contenesse il JOKER
            val totalPointsWithJoker = detector.pointsOfMeldsOnGameField(pack, data.playerCreatedMelds)
            // Swaps this meld's points for the points of its joker-free copy. For example, created
            // melds worth 45 with this meld at 20, and 12 without jokers, give 45 - 20 + 12 = 37.
            val totalPointsWithoutJoker = totalPointsWithJoker - detector.pointsOfMeldOnGameField(pack, meld) +
                    detector.pointsOfMeldOnGameField(pack, meld.temporaryCopyWithoutJokers(pack))
            // The comparison is >=, so reaching the minimum exactly without the joker still makes
            // the joker stupid. With 37 against a minimum of 40 the joker is needed, and this
            // returns false.
            return (totalPointsWithoutJoker >= configuration.minimumPointsToOpen)
        } else if(data.playerAlreadyPlayedCardsBeforeCurrentTurnBegin == true && data.playerHand.cards.size < data.numberOfCardsInPlayerHandAtTurnBegin) {
            //se avevi gia' aperto, usare un JOKER in piu' senza chiudere e' stupido
            return true
        } else {
            // The hand is no smaller than at turn begin, so nothing was played this turn.
            return false
        }
    }

    private fun isStupidToAttachAnExtraJokerTakenFromHAndIfNotClosing(data: GeneratorData, pack: EPack, meld: EMeld): Boolean{
        if(data.playerHand.cards.size == 0) return false //Se non hai nemmeno una carta in mano non possono essere giocate carte nuove
        // Only the first joker of the meld is checked. A meld whose joker list is empty is never
        // stupid.
        val jolly = meld.jokers(pack).jokersUIDS.firstOrNull() ?: return false
        return (data.cardUIDSOfExistingMeldsAtTurnBegin.contains(jolly) == false)
    }

    /**
     * A discard is forbidden only under neverDiscard, or under discardOnlyIfOpened while not yet
     * opened. In every other mode any card may be discarded.
     */
    override fun isTotallyForbiddenToDiscardThisCard(discardACard: ECard, discardQuality: Int, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        if(settings.attachingCardDiscardMode == AttachingCardDiscardMode.neverDiscard ||
            (settings.attachingCardDiscardMode == AttachingCardDiscardMode.discardOnlyIfOpened && generatorDataAnalyzer.alreadyOpened(input, pointsDetector)==false)){

            //se la carta puo' essere attaccata ai giochi sul campo non va scartata
            if(generatorDataAnalyzer.cartaPuoEssereAttaccataAGiochiSulCampo(discardACard, input)) return true
            //se c'e` un JOKER da prendere fai in modo che la carta scartata non sia la carta richiesta
            if(generatorDataAnalyzer.cardCanTakeStrictJoker(discardACard, input, false)) return true
        }
        return false
    }


}
