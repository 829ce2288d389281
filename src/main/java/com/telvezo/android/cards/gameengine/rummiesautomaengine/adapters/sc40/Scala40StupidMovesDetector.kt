package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40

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
 * Scala 40 checks for results that spend a joker without need. The first meld that trips a check
 * rejects the whole result.
 */
class Scala40StupidMovesDetector() : BaseStupidMovesDetector() {

    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        val pack = movesGeneratorResult.pack
        val playerTeamMelds = movesGeneratorResult.playerTeamMelds
        //Se non serve ad aprire non conviene giocare un JOKER in un gioco creato in questo flow di esecuzione
        val jokerMeldsCreatedThisFlow = playerTeamMelds.filter{ it.createdDuringThisFlowExecution() && it.hasJokers(pack) == true}
        jokerMeldsCreatedThisFlow.forEach {
            if(it.isPoker()){
                // For a poker the check runs whatever the meld's size or the joker's position.
                val isStupidDisposition = isStupidToUseAnExtraJokerIfNotClosingOrOpeningWithoutNeedingItToReachOpeningPoint(movesGeneratorResult, pointsDetector, pack, settings, it)
                if(isStupidDisposition) return true
            } else{
                // Sequences of three cards, or with a joker inside the run, are skipped.
                if(it.isSequence() && it.cardsUIDS.size > 3 && (it.lastCardIsJoker(pack) || it.firstCardIsJoker(pack)) ){
                    val isStupidDisposition = isStupidToUseAnExtraJokerIfNotClosingOrOpeningWithoutNeedingItToReachOpeningPoint(movesGeneratorResult, pointsDetector, pack, settings, it)
                    if(isStupidDisposition) return true
                }
            }
        }
        //Non conviene attaccare ai giochi gia' presenti un JOKER preso dalla mano
        //Lo stesso vale per le sequenze con piu` di 3 carte
        val jokerMeldsFromBefore = playerTeamMelds.filter{it.createdDuringThisFlowExecution() == false && it.hasJokers(pack) == true}
        // A joker counts as taken from hand when its UID was not among the meld cards at turn
        // begin.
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
     * An empty hand is accepted before any points are computed.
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
            // Example: created melds worth 50, this meld 25 with its joker and 15 without, give 50
            // - 25 + 15 = 40.
            val totalPointsWithoutJoker = totalPointsWithJoker - detector.pointsOfMeldOnGameField(pack, meld) +
                    detector.pointsOfMeldOnGameField(pack, meld.temporaryCopyWithoutJokers(pack))
            // With a minimum of 40 the 40 above already suffices, so using the joker is stupid. At
            // 39 it would be needed.
            return (totalPointsWithoutJoker >= configuration.minimumPointsToOpen)
        } else if(data.playerAlreadyPlayedCardsBeforeCurrentTurnBegin == true && data.playerHand.cards.size < data.numberOfCardsInPlayerHandAtTurnBegin) {
            //se avevi gia' aperto, usare un JOKER in piu' senza chiudere e' stupido
            return true
        } else {
            // No card left the hand this turn, so no joker was added.
            return false
        }
    }

    private fun isStupidToAttachAnExtraJokerTakenFromHAndIfNotClosing(data: GeneratorData, pack: EPack, meld: EMeld): Boolean{
        if(data.playerHand.cards.size == 0) return false //Se non hai nemmeno una carta in mano non possono essere giocate carte nuove
        // Only the first joker is tested. No joker means nothing to reject.
        val jolly = meld.jokers(pack).jokersUIDS.firstOrNull() ?: return false
        return (data.cardUIDSOfExistingMeldsAtTurnBegin.contains(jolly) == false)
    }

    override fun isTotallyForbiddenToDiscardThisCard(discardACard: ECard, discardQuality: Int, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        // Only neverDiscard, or discardOnlyIfOpened before opening, can forbid a discard.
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
