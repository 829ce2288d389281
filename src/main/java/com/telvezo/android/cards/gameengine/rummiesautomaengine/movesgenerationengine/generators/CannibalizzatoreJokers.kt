/*
 * Takes jokers back from melds on the table into the player's hand, and records each taking as a
 * move in a GeneratorData that the steps read and change. A scan walks the other teams' melds and
 * then the player team's melds, and picks at most one takable joker per meld. For a set that is
 * not a poker, the scan also reserves a non-joker card of the same value, from the hand or from a
 * player-team meld, to take the joker's place. Taking a joker first attaches that reserved card,
 * then removes the joker (splitting a long sequence in two when the joker is interior), and
 * finally marks it in alreadyTakenJokers. Melds are looked up again by externalUUID or by card UID
 * at each step, so the lists may change between the scan and the taking.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.MeldType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.SplitMeldFreeingCardMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerFromMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerSplittingMeldMove
import com.telvezo.android.cards.utils.onmFatalError
import java.util.UUID

/**
 * Holds no state: all work is done in companion functions that receive the GeneratorData to
 * change.
 */
class CannibalizzatoreJokers {

    companion object {

        /**
         * Takes every joker that repeated scans offer, one at a time, and returns true when at
         * least one was taken. After each taking the candidates are computed again from scratch,
         * because the taking has changed the hand and the melds and may have used up replacement
         * cards. The first candidate not yet taken in this call is used, so no joker is taken
         * twice in one call.
         */
        fun  eseguitaCannibalizzazioneDiJokers(
            currOutput: GeneratorData
        ) : Boolean {
            // UIDs of the jokers taken in this call; they also filter the candidate list, so a
            // joker is never offered twice here.
            val cannibalizzateUIDS = ArrayList<Byte>()
            var cannibalizzabile: JokerCannibalizzabile? = null
            // Reruns the whole scan and keeps the first candidate not yet taken; a null scan
            // result leaves cannibalizzabile null and so ends the loop.
            fun loadCannibalizzabile() {
                cannibalizzabile = jokersCannibalizzabiliDa(currOutput)
                    ?.firstOrNull{ !cannibalizzateUIDS.contains(it.joker.uid) }
            }
            loadCannibalizzabile()
            while ( cannibalizzabile != null ) {
                cannibalizzaJoker(
                    currOutput = currOutput,
                    jokerCannibalizzabile = cannibalizzabile!!
                )
                cannibalizzateUIDS.add(
                    cannibalizzabile!!.joker.uid
                )
                loadCannibalizzabile()
            }
            return cannibalizzateUIDS.size > 0
        }

        /**
         * Takes only the first candidate whose reserved replacement card is not in
         * evitandoSottocannibalizzioneDiCarteUIDS. Candidates with no replacement (poker and
         * sequence jokers) are never excluded. Returns the taken joker, or failed when the scan
         * gives null or every candidate is excluded. Only one joker is taken, even when more are
         * available.
         */
        fun  eseguitaCannibalizzazioneDiUnJoker(
            currOutput: GeneratorData,
            evitandoSottocannibalizzioneDiCarteUIDS: List<Byte>
        ) : EsitoCannibalizzazioneJoker {
            val candidati = jokersCannibalizzabiliDa(currOutput)
            if ( candidati != null ) {
                for( cannibalizzabile in candidati ) {
                    val preCannibalizzandoNonJoker = cannibalizzabile.preCannibalizzandoNonJoker
                    // E.g. if a candidate's replacement is a hand card with UID 12 and 12 is in
                    // the avoid list, that candidate is skipped and the next one is tried.
                    if ( preCannibalizzandoNonJoker == null || !evitandoSottocannibalizzioneDiCarteUIDS.contains(preCannibalizzandoNonJoker.card.uid) ) {
                        cannibalizzaJoker(
                            currOutput = currOutput,
                            jokerCannibalizzabile = cannibalizzabile
                        )
                        // Returns right after the first taking; the reservations the scan made for
                        // the other candidates are dropped with the scan's local list.
                        return EsitoCannibalizzazioneJoker.success(cannibalizzabile.joker)
                    }
                }

            }
            return EsitoCannibalizzazioneJoker.failed
        }

        /**
         * Collects candidates from the other teams' melds first and then from the player team's
         * melds, so the first candidate comes from an opponent meld when one exists. Returns null,
         * not an empty list, when neither pass finds any. One nonJokersSottocannibalizzati list is
         * shared by both passes, so a replacement card reserved for one joker is not reserved
         * again for another joker in the same scan.
         */
        private fun jokersCannibalizzabiliDa(input: GeneratorData) : List<JokerCannibalizzabile>? {
            var result: ArrayList<JokerCannibalizzabile>? = null
            val nonJokersSottocannibalizzati = ArrayList<Byte>()
            jokersCannibalizzabiliDa(
                melds = input.otherTeamsMelds,
                isPlayerTeamMelds = false,
                input = input,
                nonJokersSottocannibalizzati = nonJokersSottocannibalizzati).let{
                if ( it != null ) {
                    result = ArrayList<JokerCannibalizzabile>()
                    result!!.addAll(it)
                }
            }
            jokersCannibalizzabiliDa(
                melds = input.playerTeamMelds,
                isPlayerTeamMelds = true,
                input = input,
                nonJokersSottocannibalizzati = nonJokersSottocannibalizzati).let{
                if ( it != null ) {
                    if ( result == null ) result = ArrayList<JokerCannibalizzabile>()
                    result!!.addAll(it)
                }
            }
            return result
        }

        /**
         * Scans one team's melds in list order and concatenates the per-meld results; returns null
         * when no meld yields a candidate.
         */
        private fun jokersCannibalizzabiliDa(melds: List<EMeld>,
                                             isPlayerTeamMelds: Boolean,
                                             input: GeneratorData,
                                             nonJokersSottocannibalizzati: MutableList<Byte>
        ) : List<JokerCannibalizzabile>? {
            var result: ArrayList<JokerCannibalizzabile>? = null
            melds.forEachIndexed { index, meld ->
                jokersCannibalizzabiliDa(
                    meld = meld,
                    meldIndex = index,
                    isAPlayerTeamMeldElseOtherTeamMeld = isPlayerTeamMelds,
                    input=input,
                    nonJokersSottocannibalizzati = nonJokersSottocannibalizzati)?.let {
                        if ( result == null ) result = ArrayList<JokerCannibalizzabile>()
                        result!!.addAll(it)
                    }
            }
            return result
        }

        /**
         * Quick test before the detailed scan. An opponent meld counts only if strictJokersUIDS
         * holds a UID not yet taken; a player-team meld counts if jokersUIDS holds one. A null UID
         * list gives false.
         */
        private fun containsTakebaleJokers(
            isAPlayerTeamMeldElseOtherTeamMeld: Boolean,
            data:GeneratorData,
            meld:EMeld) : Boolean {

            return if ( !isAPlayerTeamMeldElseOtherTeamMeld ) {
                meld.strictJokersUIDS(data.pack)?.any {
                    !data.alreadyTakenJokers.contains(it)
                } ?: false
            } else {
                meld.jokersUIDS(data.pack)?.any {
                    !data.alreadyTakenJokers.contains(it)
                } ?: false
            }
        }

        /**
         * A card may be taken when it is not yet in alreadyTakenJokers and, for an opponent meld,
         * isStrictJoker holds, or, for a player-team meld, isJokerOrPinella holds. So a pinella
         * can be taken only from the player team's own melds.
         */
        private fun isTakebaleJoker(
            data: GeneratorData,
            isAPlayerTeamMeldElseOtherTeamMeld: Boolean,
            card: ECard
           ) : Boolean =
            !(
                data.alreadyTakenJokers.contains(card.uid)
                    ||
                    (
                            (
                                    !isAPlayerTeamMeldElseOtherTeamMeld
                                        &&
                                    !card.isStrictJoker
                            ) || (
                                    isAPlayerTeamMeldElseOtherTeamMeld
                                            &&
                                    !card.isJokerOrPinella
                            )
                    )
            )

        /**
         * Finds at most one takable joker in a meld and wraps it as a candidate, or returns null.
         * A poker gives its first takable joker with no replacement. Any other set of at least
         * three cards gives a joker only when a replacement card of the set's value and a missing
         * colour can be reserved. A sequence longer than three gives a joker at its first or last
         * position, or, when longer than six, an interior joker that leaves at least three cards
         * on each side.
         */
        private fun jokersCannibalizzabiliDa(meld: EMeld,
                                             meldIndex:Int,
                                             isAPlayerTeamMeldElseOtherTeamMeld: Boolean,
                                             input: GeneratorData,
                                             nonJokersSottocannibalizzati: MutableList<Byte>
        ) : List<JokerCannibalizzabile>? {
            var result: ArrayList<JokerCannibalizzabile>? = null
            if ( containsTakebaleJokers(
                     isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                     data = input,
                     meld = meld) ) {
                // Replacement card reserved for a non-poker set; stays null for pokers and
                // sequences.
                var aggancioCon: NonJokerCannibalizzabileOInMano? = null
                var jokerTrovato: ECard? = null
                // -1 means the joker is removed without a split; any other value is the position
                // where the sequence is cut.
                var indexOfSplittingJokerInMeld = -1
                if ( meld.isSet() ) {
                    if ( meld.isPoker()) {
                        // Labelled run, so the forEach can stop at the first takable joker.
                        run breakIfFound@ {
                            meld.cardsUIDS.forEachIndexed { _, cardUID ->
                                input.pack.cardsByUID[cardUID]!!.let { card ->
                                    if (
                                        isTakebaleJoker(
                                            data = input,
                                            isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                                            card = card
                                        )
                                    ) {
                                        jokerTrovato = card
                                        return@breakIfFound
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-poker set of fewer than three cards offers no joker.
                        if ( meld.cardsUIDS.size >= 3 ) {
                            val cardValue = meld.valueOfMeldIfIsSet()
                            // Starts from every standard colour and drops each colour that a
                            // non-joker card of the set already shows; the colours left are the
                            // ones a replacement may have. E.g. a set holding a heart, a spade and
                            // a joker of one value leaves every standard colour except hearts and
                            // spades.
                            val possibleColors = ECardColor.standardColors.toMutableList()
                            meld.cardsUIDS.forEachIndexed { _, cardUID -> input.pack.cardsByUID[cardUID]!!.let { card ->
                                    if (
                                        isTakebaleJoker(
                                            data = input,
                                            isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                                            card = card
                                        ) ) {
                                        // There is no break here, so when more than one joker is
                                        // takable, the last one in the meld is kept.
                                        jokerTrovato = card
                                    } else {
                                        // A joker or pinella that is not takable neither removes a
                                        // colour nor counts as the found joker.
                                        if (!card.isJokerOrPinella) {
                                            possibleColors.removeAt(possibleColors.indexOf(card.color))
                                        }
                                    }
                                }
                            }
                            // Searches for the value given by valueOfMeldIfIsSet; on success the
                            // card is also reserved in nonJokersSottocannibalizzati.
                            cercaNonJokerCannibalizzabileOInMano(
                                cardValue,
                                possibleColors,
                                input,
                                nonJokersSottocannibalizzati
                            ).let {
                                if (it.success) {
                                    // Asserts that the scan above found a joker; it throws if none
                                    // was found.
                                    jokerTrovato!!
                                    // The reserved card travels with the candidate and is attached
                                    // before the joker is removed.
                                    aggancioCon = it.nonJokerCannibalizzabile!!
                                } else {
                                    // senza una carta che prenda il posto del joker il set non lo cede
                                    jokerTrovato = null
                                }
                            }
                        }
                    }
                }  else if ( meld.isSequence() && meld.cardsUIDS.size > 3 ) {
                    // Only sequences of more than three cards get here, so at least three cards
                    // remain after an end joker is taken. The first card is tried before the last,
                    // so a scan takes at most one end.
                    input.pack.cardsByUID[
                        meld.cardsUIDS.first()
                    ]!!.let { card ->
                        if (
                            isTakebaleJoker(
                                data = input,
                                isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                                card = card
                            ) ) {

                            jokerTrovato = card
                        } else {
                            input.pack.cardsByUID[
                                meld.cardsUIDS.last()
                            ]!!.let {
                                if (
                                    isTakebaleJoker(
                                        data = input,
                                        isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                                        card = it
                                    ) ) {
                                    jokerTrovato = it

                                } else if (meld.cardsUIDS.size > 6) {
                                    // un joker interno divide la sequenza in due
                                    for (index in 3..meld.cardsUIDS.size-4) {
                                        // The range 3..size-4 keeps at least three cards on each
                                        // side of the cut. E.g. with 8 cards, indices 3 and 4 are
                                        // tried: cutting at 4 leaves cards 0..3 on the left and
                                        // 5..7 on the right. The first takable match wins.
                                        val it1 = input.pack.cardsByUID[meld.cardsUIDS[index]]!!
                                        if (
                                            isTakebaleJoker(
                                                data = input,
                                                isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                                                card = it1
                                            ) ) {
                                            jokerTrovato = it1
                                            // Recorded so that cannibalizzaJoker splits at this
                                            // position instead of just removing the joker.
                                            indexOfSplittingJokerInMeld = index
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A candidate holds a single joker and names its meld by externalUUID, so the meld
                // is found again when the candidate is carried out.
                jokerTrovato?.let { joker ->
                    result = ArrayList<JokerCannibalizzabile>()
                    result!!.add(
                        JokerCannibalizzabile(
                            isAPlayerTeamMeldElseOtherTeamMeld = isAPlayerTeamMeldElseOtherTeamMeld,
                            meldExternalUUID = meld.externalUUID,
                            indexOfSplittingJokerInMeld = indexOfSplittingJokerInMeld,
                            joker = joker,
                            preCannibalizzandoNonJoker = aggancioCon
                        )
                    )
                }
            }
            return result
        }

        /**
         * Looks for a non-joker card of the given value, in one of the given colours, that can
         * stand in for a joker. It searches the player's hand first and then the player team's
         * melds, and reserves the first card found by adding its UID to
         * nonJokersSottocannibalizzati. Cards already reserved in the same scan are skipped.
         * Opponent melds are never searched.
         */
        private fun cercaNonJokerCannibalizzabileOInMano(value: ECardValue,
                                                         colors: List<ECardColor>,
                                                         input: GeneratorData,
                                                         nonJokersSottocannibalizzati: MutableList<Byte>
        ) : EsitoSubcannibalizzazioneNonJoker {
            // Hand cards are tried first; the hand's order decides which of several matches is
            // picked.
            input.playerHand.cards.forEach { cardInHand ->
                if ( !cardInHand.isJokerOrPinella && cardInHand.value == value && colors.contains(cardInHand.color) ) {
                    if (
                        !nonJokersSottocannibalizzati.contains(cardInHand.uid)
                    ) {
                        nonJokersSottocannibalizzati.add(cardInHand.uid)
                        return EsitoSubcannibalizzazioneNonJoker.success(
                            NonJokerCannibalizzabileOInMano(
                                card = cardInHand, fromPlayerHand = true
                            )
                        )
                    }
                }
            }
            // A meld card is offered only where the rules below allow: from a poker, from an end
            // of a sequence longer than three, or from inside a sequence longer than six with at
            // least three cards on each side.
            for (meld in input.playerTeamMelds) {
                for( possibleColor in colors ) {

                    // containsCard reports one position, and only the card at that position is
                    // examined for this colour.
                    meld.containsCard(
                        cardColor = possibleColor,
                        cardValue = value
                    ).let { containsResult ->
                        if (containsResult.yes) {
                            val posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano =
                                containsResult.index!!
                            // A joker or pinella at the reported position is skipped.
                            input.pack.cardsByUID[meld.cardsUIDS[posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano]]!!
                                .let { safeJoker ->
                                    if (!safeJoker.isJokerOrPinella) {
                                        if (meld.isSet()) {
                                            // Among sets, only a poker gives up a card.
                                            if (meld.isPoker() && !nonJokersSottocannibalizzati.contains(
                                                    safeJoker.uid
                                                )
                                            ) {
                                                nonJokersSottocannibalizzati.add(safeJoker.uid)
                                                return EsitoSubcannibalizzazioneNonJoker.success(
                                                    NonJokerCannibalizzabileOInMano(
                                                        card = safeJoker,
                                                        fromPlayerHand = false
                                                    )
                                                )
                                            }
                                        } else if (meld.isSequence() && meld.cardsUIDS.size > 3) {
                                            // An end card of a sequence longer than three may go,
                                            // since at least three cards remain.
                                            if (
                                                (
                                                        posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano == 0
                                                                || posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano == meld.cardsUIDS.size - 1
                                                        )
                                                &&
                                                !nonJokersSottocannibalizzati.contains(safeJoker.uid)
                                            ) {
                                                nonJokersSottocannibalizzati.add(safeJoker.uid)
                                                return EsitoSubcannibalizzazioneNonJoker.success(
                                                    NonJokerCannibalizzabileOInMano(
                                                        card = safeJoker,
                                                        fromPlayerHand = false
                                                    )
                                                )
                                            } else  if( // carta interna: devono restare almeno tre carte per lato
                                                                meld.cardsUIDS.size > 6 &&
                                                                posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano >= 3
                                                                        &&
                                                                posInMeldDelCaloroJokerDaCannibalizzareNellaMiaMano < meld.cardsUIDS.size-3
                                                                        &&
                                                                !nonJokersSottocannibalizzati.contains(safeJoker.uid)
                                            ) {
                                                // E.g. with 7 cards only position 3 passes (3 >= 3
                                                // and 3 < 4), leaving cards 0..2 and 4..6.
                                                nonJokersSottocannibalizzati.add(safeJoker.uid)
                                                return EsitoSubcannibalizzazioneNonJoker.success(
                                                    NonJokerCannibalizzabileOInMano(
                                                        card = safeJoker,
                                                        fromPlayerHand = false
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            }
            // Nothing matched, or every match was already reserved.
            return EsitoSubcannibalizzazioneNonJoker.failed
        }

        private fun cannibalizzaJoker(
            currOutput:GeneratorData,
            jokerCannibalizzabile: JokerCannibalizzabile
        ) {
            val joker = jokerCannibalizzabile.joker
            val indexOfSplittingJokerInMeld = jokerCannibalizzabile.indexOfSplittingJokerInMeld
            // True means the joker's meld is in playerTeamMelds, false means otherTeamsMelds;
            // every lookup and write below follows this flag.
            val cannibalizza = jokerCannibalizzabile.isAPlayerTeamMeldElseOtherTeamMeld
            jokerCannibalizzabile.preCannibalizzandoNonJoker?.let {
                // The target meld is fetched by externalUUID at this moment, after any earlier
                // changes to the lists.
                preCannibalizzaNonJoker(
                    currOutput = currOutput,
                    nonJokerCannibalizzabileOInMano = it,
                    addingItToPlayerSet = cannibalizzaJokerMeld(
                        cannibalizzabile = jokerCannibalizzabile,
                        data = currOutput
                    ),
                    isAPlayerTeamMeldElseOtherTeamMeld = cannibalizza
                )
            }
            // Clears the value and colour the joker stood for, so it enters the hand unassigned.
            joker.colorAssignedIfJoker = ECardColor.notAssigned
            joker.valueAssignedIfJoker = ECardValue.notAssigned
            currOutput.playerHand.add(joker)
            if ( indexOfSplittingJokerInMeld > -1 ) {
                // Fetched again after the replacement attach, so the split works on the meld as it
                // now stands in the list.
                val oldMeld = cannibalizzaJokerMeld(
                    cannibalizzabile = jokerCannibalizzabile,
                    data = currOutput
                )
                // Cards after the joker form the new right-hand meld, and values and colours take
                // the same range, which relies on the three lists having equal length. E.g. in a
                // 7-card sequence with the joker at 3, indices 4..6 move out and 0..2 stay. toList
                // copies each range out of the subList view before the meld is altered.
                val newUIDS =
                    oldMeld.cardsUIDS.subList(
                        fromIndex = indexOfSplittingJokerInMeld + 1,
                        toIndex = oldMeld.cardsUIDS.size
                    ).toList()
                val newValues =
                    oldMeld.cardValues.subList(
                        fromIndex = indexOfSplittingJokerInMeld + 1,
                        toIndex = oldMeld.cardsUIDS.size
                    ).toList()
                val newColors =
                    oldMeld.cardColors.subList(
                        fromIndex = indexOfSplittingJokerInMeld + 1,
                        toIndex = oldMeld.cardsUIDS.size
                    ).toList()
                // The left part is made by removing the joker and every right-hand card from the
                // deepClone result, which then takes the meld's place at the same index.
                val oldMeldCloned =
                    oldMeld.deepClone()
                oldMeldCloned.remove(cardUID = joker.uid)
                for (x in newUIDS) {
                    oldMeldCloned.remove(cardUID = x)
                }
                oldMeldCloned.flowExec_createdByCannibalizzazione = true
                if (cannibalizza) {
                    currOutput.playerTeamMelds[
                            cannibalizzaJokerMeldIndex(
                                cannibalizzabile = jokerCannibalizzabile,
                                data = currOutput
                            )] =
                        oldMeldCloned
                } else {
                    currOutput.otherTeamsMelds[
                            cannibalizzaJokerMeldIndex(
                                cannibalizzabile = jokerCannibalizzabile,
                                data = currOutput
                            )] =
                        oldMeldCloned
                }
                // The right part keeps the old meld's aceInSequencePosition only if it holds an
                // ace; otherwise it gets noAceInSequence.
                val newAcePosition = if (newValues.firstOrNull {
                        it == ECardValue.ace
                    } != null) {
                    oldMeld.aceInSequencePosition
                } else {
                    AceInSequencePosition.noAceInSequence
                }
                // The right part gets a fresh random externalUUID and the old meld's type. It is
                // appended to the same team's list, so the indices of existing melds do not shift.
                val meldCreatoSplittando = EMeld(
                    cardsUIDS = newUIDS,
                    cardValues = newValues,
                    cardColors = newColors,
                    aceInSequencePosition = newAcePosition,
                    type = oldMeld.type,
                    externalUUID = UUID.randomUUID().toString(),
                    flowExec_createdDuringFlowExecution = true,
                    flowExec_createdByCannibalizzazione = true
                )
                if (cannibalizza) currOutput.playerTeamMelds.add(meldCreatoSplittando)
                else currOutput.otherTeamsMelds.add(meldCreatoSplittando)
                // One move records the whole split: both resulting melds and the joker taken.
                currOutput.generatedMoves.add(
                    TakeJokerSplittingMeldMove(
                        leftMeld = oldMeldCloned,
                        rightMeld = meldCreatoSplittando,
                        jokerUID = joker.uid
                    )
                )
            } else {
                val oldMeld = cannibalizzaJokerMeld(
                    cannibalizzabile = jokerCannibalizzabile,
                    data = currOutput
                )
                // Without a split, the deepClone result minus the joker replaces the meld at the
                // same index.
                val oldMeldCloned = oldMeld.deepClone()
                oldMeldCloned.remove(cardUID = joker.uid)
                if (cannibalizza) {
                    currOutput.playerTeamMelds[
                            cannibalizzaJokerMeldIndex(
                                cannibalizzabile = jokerCannibalizzabile,
                                data = currOutput
                            )] =
                        oldMeldCloned
                } else {
                    currOutput.otherTeamsMelds[
                            cannibalizzaJokerMeldIndex(
                                cannibalizzabile = jokerCannibalizzabile,
                                data = currOutput
                            )] =
                        oldMeldCloned
                }
                // The move names the meld by the externalUUID the old meld had.
                currOutput.generatedMoves.add(
                    TakeJokerFromMeldMove(
                        oldMeld.externalUUID,
                        127,
                        joker.uid
                    )
                )
            }
            // Marking the joker here is what keeps later scans, through isTakebaleJoker and
            // containsTakebaleJokers, from offering it again.
            currOutput.alreadyTakenJokers.addCard(joker.uid)
        }

        /**
         * Moves the reserved replacement card into the set that holds the joker, appending it at
         * the end. A hand card, or a meld card taken from a poker or from a sequence end, is
         * attached at once. An interior sequence card first splits its sequence in two around it,
         * records a SplitMeldFreeingCardMove, and is then attached.
         */
        private fun preCannibalizzaNonJoker(currOutput:GeneratorData,
                                            nonJokerCannibalizzabileOInMano: NonJokerCannibalizzabileOInMano,
                                            addingItToPlayerSet: EMeld,
                                            isAPlayerTeamMeldElseOtherTeamMeld: Boolean
        )  {

            val gruppoPiccolo = addingItToPlayerSet.isSet()

            val aggiungereInsiemePiccoloVuolDire = addingItToPlayerSet.cardsUIDS.size

            val nonJokerDaPreCannibalizzare = nonJokerCannibalizzabileOInMano.card


            if ( nonJokerCannibalizzabileOInMano.fromPlayerHand ) {
                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(
                    cardToBeAttacchedUID = nonJokerDaPreCannibalizzare.uid,
                    possibleAttach = MeldDelPlayerTeamACuiPuoAttaccare(
                        externalUUID = addingItToPlayerSet.externalUUID,
                        attachCardPosition = AttachCardPosition.appendAtEnd,
                        valueAssignedIfCardUIDIsJoker = ECardValue.notAssigned,
                        colorAssignedToCardUIDIsJoker = ECardColor.notAssigned,
                        withExtremeJokerRelocation = false
                    ),
                    currOutput = currOutput,
                    depth = 0,
                    generaAttaccoDepth = 0
                )
            } else {

                val posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare: Int
                val consideraCheCartaVuolDireInTheMeldDelCaloroNonJoker: Int

                // The source meld, its index and the card's position are all found by searching
                // playerTeamMelds for the card UID; a missing meld ends in onmFatalError.
                preCannibalizzaNonJokerMeld(
                    data = currOutput,
                    mano = nonJokerCannibalizzabileOInMano
                ).let { meldDelCaloroNonJoker ->
                    preCannibalizzaNonJokerMeldIndex(
                        data = currOutput,
                        mano = nonJokerCannibalizzabileOInMano
                    ).let { indexOfMeldDelCaloroNonJoker ->

                        posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare =
                            preCannibalizzaNonJokerCardIndex(
                                nonJokerCannibalizzabileOInMano,
                                data = currOutput
                            )

                        // 1 for a card strictly inside a sequence, which must be split to free it;
                        // 0 for a sequence end or any set card. E.g. in a 7-card sequence,
                        // positions 0 and 6 give 0 and position 3 gives 1.
                        consideraCheCartaVuolDireInTheMeldDelCaloroNonJoker =
                            if (
                                meldDelCaloroNonJoker.isSequence() &&
                                posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare > 0 &&
                                posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare < meldDelCaloroNonJoker.cardsUIDS.size - 1
                            ) {
                                1
                            } else {
                                0
                            }

                        val uidDelNonJokerDaCannibalizzare = nonJokerCannibalizzabileOInMano.card.uid

                        if (consideraCheCartaVuolDireInTheMeldDelCaloroNonJoker == 0) {
                            AttachCardsToMeldsGeneratorOperation.attachCardToMeld(
                                cardToBeAttacchedUID = nonJokerDaPreCannibalizzare.uid,
                                possibleAttach = MeldDelPlayerTeamACuiPuoAttaccare(
                                    externalUUID = addingItToPlayerSet.externalUUID,
                                    attachCardPosition = AttachCardPosition.appendAtEnd,
                                    valueAssignedIfCardUIDIsJoker = ECardValue.notAssigned,
                                    colorAssignedToCardUIDIsJoker = ECardColor.notAssigned,
                                    withExtremeJokerRelocation = false
                                ),
                                currOutput = currOutput,
                                depth = 0,
                                generaAttaccoDepth = 0
                            )
                        } else {

                            // la carta interna spezza la sequenza: il meld viene modificato sul posto
                            val oldMeld = meldDelCaloroNonJoker

                            // The ranges are taken before remove runs, because removing first
                            // would shift the positions; toList copies them out of the view. With
                            // the card at 3 in a 7-card sequence, indices 4..6 go to the new meld.
                            val newUIDS =
                                oldMeld.cardsUIDS.subList(
                                    fromIndex = posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare + 1,
                                    toIndex = oldMeld.cardsUIDS.size
                                ).toList()

                            val newValues =
                                oldMeld.cardValues.subList(
                                    fromIndex = posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare + 1,
                                    toIndex = oldMeld.cardValues.size
                                ).toList()

                            val newColors =
                                oldMeld.cardColors.subList(
                                    fromIndex = posizioneDelNonJokerCannibalizzatoreDaPrecannibalizzare + 1,
                                    toIndex = oldMeld.cardColors.size
                                ).toList()

                            // Removing the freed card and the whole right-hand part leaves only
                            // the cards before the freed one.
                            oldMeld.remove(cardUID = uidDelNonJokerDaCannibalizzare)

                            for (x in newUIDS) {
                                oldMeld.remove(cardUID = x)
                            }

                            oldMeld.flowExec_createdByCannibalizzazione = true

                            currOutput.playerTeamMelds[indexOfMeldDelCaloroNonJoker] =
                                oldMeld


                            // Same ace rule as in the joker split: the right part keeps
                            // aceInSequencePosition only if it contains an ace.
                            val newAcePosition = if (newValues.firstOrNull {
                                    it == ECardValue.ace
                                } != null) {
                                oldMeld.aceInSequencePosition
                            } else {
                                AceInSequencePosition.noAceInSequence
                            }

                            val meldCreatoSplittando = EMeld(
                                cardsUIDS = newUIDS,
                                cardValues = newValues,
                                cardColors = newColors,
                                aceInSequencePosition = newAcePosition,
                                type = oldMeld.type,
                                externalUUID = UUID.randomUUID().toString(),
                                flowExec_createdDuringFlowExecution = true,
                                flowExec_createdByCannibalizzazione = true
                            )

                            currOutput.playerTeamMelds.add(meldCreatoSplittando)
                            // The new meld is also listed in playerCreatedMelds, which the joker
                            // split in cannibalizzaJoker does not do.
                            currOutput.playerCreatedMelds.add(meldCreatoSplittando)

                            // ogni operazione qui sotto ha una relativa mossa

                            currOutput.generatedMoves.add(
                                SplitMeldFreeingCardMove(
                                    leftMeld = oldMeld,
                                    rightMeld = meldCreatoSplittando,
                                    cardUID = uidDelNonJokerDaCannibalizzare
                                )
                            )
                            // The freed card is attached only after the split move is added, so
                            // the moves appear in that order.
                            AttachCardsToMeldsGeneratorOperation.attachCardToMeld(
                                cardToBeAttacchedUID = nonJokerDaPreCannibalizzare.uid,
                                possibleAttach = MeldDelPlayerTeamACuiPuoAttaccare(
                                    externalUUID = addingItToPlayerSet.externalUUID,
                                    attachCardPosition = AttachCardPosition.appendAtEnd,
                                    valueAssignedIfCardUIDIsJoker = ECardValue.notAssigned,
                                    colorAssignedToCardUIDIsJoker = ECardColor.notAssigned,
                                    withExtremeJokerRelocation = false
                                ),
                                currOutput = currOutput,
                                depth = 0,
                                generaAttaccoDepth = 0
                            )
                        }
                    }
                }
           }

        }

        /**
         * Index of the first player-team meld that holds the card. onmFatalError cannot return,
         * since the function ends on it without a value.
         */
        private fun preCannibalizzaNonJokerMeldIndex(
            data: GeneratorData,
            mano: NonJokerCannibalizzabileOInMano) : Int {
            data.playerTeamMelds.forEachIndexed { index, eMeld ->
                if ( eMeld.cardsUIDS.contains(mano.card.uid) ) return index
            }
            onmFatalError(mx = "MissingMeld_3")
        }

        /**
         * Looks the meld up by index on every call, so it reflects the list's current contents.
         */
        private fun preCannibalizzaNonJokerMeld(
            data: GeneratorData,
            mano: NonJokerCannibalizzabileOInMano) : EMeld =
            data.playerTeamMelds[
                    preCannibalizzaNonJokerMeldIndex(
                        data,
                        mano
                    )
            ]

        /**
         * Position of the card within its meld, recomputed from the lists each time rather than
         * stored.
         */
        private fun preCannibalizzaNonJokerCardIndex(
            mano: NonJokerCannibalizzabileOInMano,
            data: GeneratorData) : Int =
            preCannibalizzaNonJokerMeld(
                data = data,
                mano = mano
            ).cardsUIDS.indexOf(mano.card.uid)

        /**
         * Finds the joker's meld by externalUUID in the team list chosen by the flag.
         * onmFatalError does not return (the function ends on it with no value), so a missing
         * player-team meld never falls through to the search in otherTeamsMelds.
         */
        private fun cannibalizzaJokerMeldIndex(
            cannibalizzabile: JokerCannibalizzabile,
            data: GeneratorData) : Int {
            if (cannibalizzabile.isAPlayerTeamMeldElseOtherTeamMeld) {
                data.playerTeamMelds.forEachIndexed { index, eMeld ->
                    if ( eMeld.externalUUID == cannibalizzabile.meldExternalUUID) return index
                }
                onmFatalError(
                    mx = "MissingMeld_1 jokerCannibalizzabile=$cannibalizzabile",
                    attributes = mapOf(
                        "jokerCannibalizzabile" to cannibalizzabile.joker.uid.toString()
                    )
                )
            }
            data.otherTeamsMelds.forEachIndexed { index, eMeld ->
                if ( eMeld.externalUUID == cannibalizzabile.meldExternalUUID) return index
            }
            onmFatalError(
                mx = "MissingMeld_2 jokerCannibalizzabile=$cannibalizzabile",
                attributes = mapOf(
                    "jokerCannibalizzabile" to cannibalizzabile.joker.uid.toString()
                )
            )
        }

        /**
         * Returns the meld at the index found now; calling it again after a change returns the
         * instance then in the list.
         */
        private fun cannibalizzaJokerMeld(
            cannibalizzabile: JokerCannibalizzabile,
            data: GeneratorData) : EMeld {

            return if (cannibalizzabile.isAPlayerTeamMeldElseOtherTeamMeld) {
                data.playerTeamMelds[
                        cannibalizzaJokerMeldIndex(
                            cannibalizzabile,
                            data
                        )
                ]
            } else {
                data.otherTeamsMelds[
                        cannibalizzaJokerMeldIndex(
                            cannibalizzabile,
                            data
                        )
                ]
            }
        }

    }

    /**
     * Candidate found by a scan: the team list and the meld (by externalUUID) that hold the joker,
     * the split position or -1, the joker card, and the reserved replacement for non-poker sets.
     */
    private data class JokerCannibalizzabile(val isAPlayerTeamMeldElseOtherTeamMeld: Boolean,
                                             val meldExternalUUID: String,
                                             val indexOfSplittingJokerInMeld: Int,
                                             val joker: ECard,
                                             val preCannibalizzandoNonJoker: NonJokerCannibalizzabileOInMano? = null)

    /**
     * A replacement card, and whether it comes from the hand (true) or from a player-team meld
     * (false).
     */
    data class NonJokerCannibalizzabileOInMano(val card: ECard,
                                               val fromPlayerHand:Boolean)

    /**
     * Result of the replacement search; nonJokerCannibalizzabile is set only when success is true.
     */
    private data class EsitoSubcannibalizzazioneNonJoker(val success: Boolean,
                                                         val nonJokerCannibalizzabile: NonJokerCannibalizzabileOInMano? = null) {
        companion object {

            fun success(nonJokerCannibalizzabile: NonJokerCannibalizzabileOInMano): EsitoSubcannibalizzazioneNonJoker =
                EsitoSubcannibalizzazioneNonJoker(
                    success = true,
                    nonJokerCannibalizzabile = nonJokerCannibalizzabile
                )
            /**
             * A getter, so each access builds a new failed instance.
             */
            val failed: EsitoSubcannibalizzazioneNonJoker
                get() = EsitoSubcannibalizzazioneNonJoker(
                    success = false,
                    nonJokerCannibalizzabile = null
                )
        }
    }

    /**
     * Public result of eseguitaCannibalizzazioneDiUnJoker: jokerCannibalizzato is the taken joker
     * on success and null on failure.
     */
    data class EsitoCannibalizzazioneJoker(val success: Boolean,
                                           val jokerCannibalizzato:ECard? = null) {
        companion object {

            fun success(jokerCannibalizzato: ECard): EsitoCannibalizzazioneJoker =
                EsitoCannibalizzazioneJoker(
                    success = true,
                    jokerCannibalizzato = jokerCannibalizzato
                )

            /**
             * Built anew on each access, like failed in the search result above.
             */
            val failed: EsitoCannibalizzazioneJoker
                get() = EsitoCannibalizzazioneJoker(
                    success = false,
                    jokerCannibalizzato = null
                )
        }
    }
}
