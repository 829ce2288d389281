/*
 * Checks that a GeneratorData snapshot is internally consistent and reports the first kind of
 * problem it finds. The checks run in a fixed order. First the pack must hold exactly the
 * configured number of cards. Next each meld of either side must have UID, value and colour lists
 * of equal length. Last no card UID may appear twice across the player's hand and all melds. The
 * nested result type carries the failed flag, the expected and actual pack sizes and any offending
 * UIDs, and it is built only through its factory methods.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.gamemodel.CPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData

data class CheckCoherenceOnGeneratorData(val failed: Boolean, val offendingCardsUIDS: List<Byte>){

     data class CheckCoherenceOnGeneratorDataResult(val failed: Boolean,
                                                   val errorInCardsCountInPack: Boolean,
                                                   val rightCardsPackSize: Int,
                                                   val wrongCardsPackSize: Int,
                                                   val offendingCardsUIDS: List<Byte>
     ) {

        companion object {

            /**
             * On success both pack sizes equal the configured count and no UIDs are reported.
             */
            fun success() = CheckCoherenceOnGeneratorDataResult(false, false, CPack.cardsCountDependingOnSettings(), CPack.cardsCountDependingOnSettings(), emptyList())

            /**
             * Only a pack-size failure fills wrongCardsPackSize with a value that differs from the
             * configured count.
             */
            fun failed(errorInCardsCountInPack: Boolean, wrongCardsPackSize: Int) = CheckCoherenceOnGeneratorDataResult(true, errorInCardsCountInPack, CPack.cardsCountDependingOnSettings(), wrongCardsPackSize, emptyList())

            fun failed(offendingCardsUIDS: List<Byte>) = CheckCoherenceOnGeneratorDataResult(true, false, CPack.cardsCountDependingOnSettings(), CPack.cardsCountDependingOnSettings(), offendingCardsUIDS)

        }

    }

    companion object {

        /**
         * A meld with 3 UIDs, 3 values and 2 colours fails, because its parallel lists no longer
         * line up card by card.
         */
        private fun checkMeldCoherence(eMeld: EMeld) = eMeld.cardsUIDS.size == eMeld.cardValues.size && eMeld.cardColors.size == eMeld.cardValues.size

        fun checkCoherenceOnGeneratorData(data: GeneratorData): CheckCoherenceOnGeneratorDataResult {

            // A wrong pack size returns at once with the actual size, so the meld and duplicate
            // checks are skipped.
            if(data.pack.cards.size != CPack.cardsCountDependingOnSettings())
                return CheckCoherenceOnGeneratorDataResult.failed(true, data.pack.cards.size)

            val hand = data.playerHand.cards.map { it.UID }

            val melds = mutableListOf<Byte>()
            var meldsCoherent = true
            val incoherentMeldsUIDS = mutableListOf<Byte>()
            // The loop does not stop at the first bad meld, so the UIDs of every incoherent meld
            // on either side are gathered.
            data.playerTeamMelds.forEach { it.also { meld -> melds.addAll(meld.cardsUIDS); if (!checkMeldCoherence(meld)) { meldsCoherent = false; incoherentMeldsUIDS.addAll(meld.cardsUIDS) } } }
            data.otherTeamsMelds.forEach { it.also { meld -> melds.addAll(meld.cardsUIDS); if (!checkMeldCoherence(meld)) { meldsCoherent = false; incoherentMeldsUIDS.addAll(meld.cardsUIDS) } } }

            if (!meldsCoherent)
                return CheckCoherenceOnGeneratorDataResult.failed(incoherentMeldsUIDS)

            // Pack cards are left out here, so duplicates are looked for only between the hand and
            // the melds.
            val fullList = (hand + melds). toMutableList()
            val distinctList = fullList.toSet()

            if(fullList.size != distinctList.size) {

                // Remove one occurrence of each card: what remains are the duplicated ones
                distinctList.forEach { card ->

                    fullList.indexOfFirst { it == card }.let { if (it != -1) fullList.removeAt(it) }

                }

                // For example, UIDs [1,2,2,3,2] give the set {1,2,3}. Removing one of each leaves
                // [2,2], so a card that appears n times is reported n-1 times.
                return CheckCoherenceOnGeneratorDataResult.failed(fullList)

            }
            else return CheckCoherenceOnGeneratorDataResult.success()

        }

    }

}
