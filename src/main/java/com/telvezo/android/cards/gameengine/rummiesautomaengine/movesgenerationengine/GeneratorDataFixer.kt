package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Classe che raggruppa i metodi da applicare quando necessario per aggiustare i dati generati.
 * */
class GeneratorDataFixer(val generatorDataAnalyzer: GeneratorDataAnalyzer) {

    /**
     * Only applies when single cards can be taken from the discard pile. Pit cards taken before
     * the first one used in a move go back to the pit and leave the hand, and the first move is
     * rewritten to take just the rest. Example: taken [a,b,c,d], first used at index 2, so a and b
     * return and the move takes [c,d]. Every early return hands back the same input instance.
     */
    fun fixCardTakenFromPitIfNecessary(input: GeneratorData): GeneratorData {
        //Se non è possibile prendere più di una carta dalla pit, non è necessario fixare alcunché
        if (!Settings.canTakeMoreThanOneCardFromDiscardPile) return input
        //Se bisogna prendere tutte le carte o nessuna, non è necessario fixare alcunché
        if (Settings.mustTakeAllCardsOrNoneFromDiscardPile) return input
        val cardsInPit = generatorDataAnalyzer.cardUIDSTakenFromPitIfAvailable(input)
        //Con al massimo una carta presa dalla pit non c'è nulla da sistemare
        if (cardsInPit.size <= 1)
            return input
        val indexOfFirstCardTakenFromPitThatWasUsedInAMove =
            generatorDataAnalyzer.indexOfFirstCardTakenFromPitThatWasUsedInAMove(input)
        //Nessuna carta presa dalla pit è stata usata in una move
        if(indexOfFirstCardTakenFromPitThatWasUsedInAMove < 0)
            return input
        //La prima carta presa è già usata: nessuna carta da restituire
        if(indexOfFirstCardTakenFromPitThatWasUsedInAMove == 0)
            return input
        //Le carte prese prima della prima carta usata non servono: tornano nella pit
        val cardsTakenFromPitPreThatWereNotUsedInAnyMove =
            cardsInPit.subList(0, indexOfFirstCardTakenFromPitThatWasUsedInAMove)
        // All edits go to a deep clone, so the caller's data is never touched.
        val newData = input.deepClone()
        cardsTakenFromPitPreThatWereNotUsedInAnyMove.forEach {
            // Assumes every taken UID is present in the pack's map, otherwise !! throws.
            newData.pit.add(newData.pack.cardsByUID[it]!!)
        }
        //e a questo punto elimino anche dalla mano
        newData.playerHand.remove(cardsTakenFromPitPreThatWereNotUsedInAnyMove.toList())
        // Move 0 is overwritten below, so it has to be the take-from-pit move.
        if(newData.generatedMoves[0] !is TakeCardFromPitMove)
            onmFatalError("This method was develped minding that the first move was TakeCardFromPit, news on games? what happened? ")
        val takeCardsFromPitMoveFromWHichRemoveUselessCards =
            TakeCardFromPitMove(takenCardsUIDS = cardsInPit.subList(indexOfFirstCardTakenFromPitThatWasUsedInAMove,cardsInPit.size))
        //Fixing data
        newData.generatedMoves[0] = takeCardsFromPitMoveFromWHichRemoveUselessCards
        return newData
    }

    /**
     * The melds are edited in place and then returned, so the result holds the same meld instances
     * as the input.
     */
    fun fixStrictJokerColorAssignedToSetsIfPossibleAndNecessary(branches: List<List<EMeld>>,
                                                                input: GeneratorData
    ): List<List<EMeld>> {
        //Nessuna correzione nei rummy con manipolazione, se i set ammettono colori ripetuti
        //o se l'automa è debole
        if(Settings.isAManipulationRummyGame) return branches
        if(Settings.setsWithRepeatedColorsAdmitted) return branches
        if(generatorDataAnalyzer.settings.automaStrength.isWeak()) return branches
        val productCardUIDSTaken = ArrayList<Byte>()
        // Non-joker cards from every branch count as taken, so availability is judged against all
        // branches at once.
        branches.forEach { branch -> branch.forEach { productCardUIDSTaken.addAll(it.nonJokers(input.pack).cardUIDS) } }
        val cardUIDSAvailableToMelding =
            generatorDataAnalyzer.cardUIDSAncoraDisponibiliIndexed(input,productCardUIDSTaken)
        return branches.map { childP -> childP.map { element ->
            fixStrictJokerColorAssignedToSetIfPossible(element,
                cardUIDSAvailableToMelding,
                input.pack
            )
            element
        } }
    }

    /**
     * Only a non-poker set with exactly one strict joker is changed. The joker gets a color the
     * set does not yet use, but only when the card for its presumed color is still available and
     * the card for the new color is not.
     */
    fun fixStrictJokerColorAssignedToSetIfPossible(
        meld: EMeld, cardUIDSAncoraDisponibili: CardsUIDSIndexed, pack: EPack) {
        if(Settings.setsWithRepeatedColorsAdmitted) return
        if(! meld.isSet()) return
        if(meld.isPoker()) return
        if(! meld.hasStrictJokers(pack)) return
        val jokers = meld.strictJokers(pack)
        if(jokers.jokersUIDS.size != 1) return
        val presumptiveJkLocalColor = jokers.jokersColors.first()
        val jkValue = jokers.jokersValues.first()
        //Se la carta con il colore attribuito al jolly è ancora disponibile, si prova
        //ad assegnare al jolly un colore non ancora usato nel set
        if(generatorDataAnalyzer.contains(
                uidsByColorAndValue = cardUIDSAncoraDisponibili.byColorAndValue,
                color = presumptiveJkLocalColor,
                value = jkValue
            )
        ){
            // Requires at least one standard color to be missing from the set, since first()
            // throws on an empty result.
            val notyetusedColor = ECardColor.standardColorsSet.subtract(meld.cardColors.toSet()).first() as ECardColor
            //Il nuovo colore si usa solo se la carta corrispondente non è disponibile
            if(! generatorDataAnalyzer.contains(
                    uidsByColorAndValue = cardUIDSAncoraDisponibili.byColorAndValue,
                    color = notyetusedColor,
                    value = jkValue
                )){
                val jokerPosInRow = meld.cardColors.indexOf(presumptiveJkLocalColor)
                meld.replaceColor(jokerPosInRow,notyetusedColor)
            }
        }
    }
}
