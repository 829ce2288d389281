/*
 * Builds candidate moves that create new melds for the player's team. It completes two-card
 * couples, or single cards, with cards taken from the hand, from jokers, or out of the team's
 * existing melds. Both process entry points work on deep clones of GeneratorData, drop outputs
 * that leave a meld under three cards or do not shrink the hand, and pass accepted outputs to
 * addGeneratorDataResult. When taking a card leaves a source meld too short, its leftover cards go
 * to the hand and tryToUseReminderCards recursively attaches, splits or re-melds them. That
 * recursion is bounded by mindingSubdepthExceeded and the shared time check. Each step appends its
 * moves to the clone's generatedMoves, so a successful output carries the whole move chain.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.AceInSequencePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.MeldType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamSplittabile
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.FreeCardFromMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.SplitMeldFreeingCardMove
import java.util.Random
import java.util.UUID

/**
 * Every constructor parameter is forwarded unchanged to AbstractGeneratorOperation. Members used
 * below but not declared in this class, such as settings, depth, generatorDataAnalyzer,
 * addGeneratorDataResult and the depth and time checks, come from outside it. Subclasses provide
 * generate and inputCanBeProcessed and choose which cards to feed into the process methods.
 */
abstract class AbstractCreateNewMeldFromExistingMeldsGeneratorOperation(    input: GeneratorData,
                                                                            settings: GeneratorConfiguration,
                                                                            meldsChecker: MeldsChecker,
                                                                            cardsPointsDetectorAdapter: CardPointsDetectorAdapter,
                                                                            generatorStrengthTuner: GeneratorStrengthTunerProtocol,
                                                                            concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow,
                                                                            resultCollector: ResultCollectorEndOperation,
                                                                            debugConcreteGenerationClassName: String,
                                                                            depth: Int,
                                                                            depthUUID: String,
                                                                            timeoutLimited: Boolean,
                                                                            generateMovesStartTime: Long,
                                                                            resetsGenerateMovesStartTimeOnItsSons: Boolean,
                                                                            flowDefinitionName: String,
                                                                            subflowDefinitionName: String?) : AbstractGeneratorOperation(
    input,
    settings,
    meldsChecker,
    cardsPointsDetectorAdapter,
    generatorStrengthTuner,
    concreteGeneratorExecutionFlow,
    resultCollector,
    debugConcreteGenerationClassName,
    depth,
    depthUUID,
    timeoutLimited,
    generateMovesStartTime,
    resetsGenerateMovesStartTimeOnItsSons,
    flowDefinitionName,
    subflowDefinitionName
) {
    // Tries each single-card parameter on its own against the same currInput, so accepted results
    // are alternatives and not a chain. If three params each succeed, three separate outputs are
    // added, each holding one new meld. The search starts with an empty exclusion list and
    // sub-depth 0. The loop ends early only when the time budget is spent and at least one
    // execution flow has completed; results already added are kept.
    protected suspend fun process(singleCardToBeProcessedParams : List<SingleCardToBeProcessedParam>, currInput : GeneratorData) {
        for (cardParam in singleCardToBeProcessedParams) {
            if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
                break
            }
            val result = cercaDiGenerareMeld(cardParam, listOf(),currInput,0)
            if (result.success) {
                val output = result.output!!
                // The output is skipped when any meld on either side has fewer than three cards,
                // or when the hand is not smaller than before.
                if (avoidBrokenOutputsWithBrokenMelds(currInput, output)) continue

                this.addGeneratorDataResult(output)

            }
        }
    }

    // Runs a greedy, chained search over card couples. The input is cloned once and the first
    // couple that gives an acceptable output wins. The search then restarts on that output, with
    // couples rebuilt from its new hand, so each accepted output builds on the previous one. For
    // example, meld A is found, then meld B is searched in the hand left after A, and both
    // intermediate outputs are recorded. The loop ends on the first success, on time exhaustion,
    // or when no couple succeeds. mainProcessIteration only grows by one per level.
    suspend fun process(cardCouplesArray : List<CardCouplesToBeProcessedParam>, currInput : GeneratorData, mainProcessIteration : Int) {
        // The single-couple process below always clones before it changes anything, so this one
        // clone is shared by every couple tried at this level.
        val currInput1 = currInput.deepClone()
        for (cardParam in cardCouplesArray) {
            if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
                return
            }
            // Sub-depth starts at 0 for each couple; only the reminder-card recursion inside
            // raises it.
            val result = process(cardParam,currInput1,0)
            if (result.success) {
                val output = result.output!!

                if (avoidBrokenOutputsWithBrokenMelds(currInput1, output)) {
                    continue
                }

                this.addGeneratorDataResult(output)

                // Couples are rebuilt from the output's hand because the cards just melded have
                // left it, and couples made from the old hand could name cards that are no longer
                // there.
                val cardCouplesToProcess = cardCouplesToBeProcessed(output.playerHand.cards)
                process(cardCouplesToProcess, output, mainProcessIteration + 1)

                // Returning here means at most one couple per level is accepted. The remaining
                // couples of this list were computed against the older hand and are not tried.
                return
            }
        }
    }


    // Returns true when the output must be rejected, and false when it may be kept. Any meld of
    // either side with fewer than three cards rejects it. A hand whose size did not drop also
    // rejects it. For example, a hand of 10 cards that is still 10 after taking a card and
    // returning leftovers is rejected, while 10 down to 8 passes if every meld still has at least
    // three cards.
    fun avoidBrokenOutputsWithBrokenMelds(currInput : GeneratorData, output : GeneratorData) : Boolean {
        // meld rotti: con meno di tre carte
        for (meld in output.playerTeamMelds) {
            if (meld.cardsUIDS.size < 3) {
                return true
            }
        }
        for (meld in output.otherTeamsMelds) {
            if (meld.cardsUIDS.size < 3) {
                return true
            }
        }
        // Equal sizes mean the chain put back into the hand as many cards as it melded from it.
        // Together with the comparison on the next line, only a strictly smaller hand passes.
        if (currInput.playerHand.cards.size == output.playerHand.cards.size) {
            return true
        }
        return currInput.playerHand.cards.size < output.playerHand.cards.size
    }

    // Tries to complete one couple into a three-card meld. It always works on clones and returns
    // the output of the first strategy that succeeds. First it fails on exceeded sub-depth, spent
    // time, or an empty team meld list. Then, if the joker limit allows, it takes a joker through
    // CannibalizzatoreJokers. Otherwise it looks for the missing value and color inside the team's
    // melds and picks a removal strategy from the meld's type, size and the card's position.
    private fun process(cardCouple : CardCouplesToBeProcessedParam, currInput: GeneratorData, subprocessDepth : Int) : EsitoCardCoupleProcess {

        if (mindingSubdepthExceeded(subprocessDepth)) {
            return EsitoCardCoupleProcess.failed
        }
        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) {
            return EsitoCardCoupleProcess.failed
        }

        // An empty team meld list makes the whole attempt fail before any strategy is tried, the
        // joker route included.
        if (currInput.playerTeamMelds.size == 0) {
            return EsitoCardCoupleProcess.failed
        }

        // Counts the jokers or pinelle already in the couple: 0, 1 or 2.
        var jokersEncountered = cardCouple.jokersCount()

        // The joker route runs when the one-joker-per-meld limit is off, or when it is on and
        // neither couple card is a joker or pinella. Under the limit, this route therefore never
        // gives a meld a second joker. The couple's UIDs go in the same argument slot where
        // liberataCarta passes its list of cards to avoid.
        if (!settings.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne || (settings.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne && jokersEncountered == 0)) {
            val currOutput1 = currInput.deepClone()
            val eseguiteCannibalizzazioneResult = CannibalizzatoreJokers.eseguitaCannibalizzazioneDiUnJoker(currOutput1, cardCouple.cardCouple)
            if (eseguiteCannibalizzazioneResult.success) {
                val carta = eseguiteCannibalizzazioneResult.jokerCannibalizzato!!

                // The taken joker fills the missing slot. For the couple 5♥ 7♥ seeking the 6♥, the
                // new meld becomes 5♥, joker, 7♥.
                aggiornaModelloEGeneraMoveCreandoNuovoMeldCon(cardCouple, carta, currOutput1)

                return EsitoCardCoupleProcess.found(currOutput1)
            }
        }

        // The analyzer returns parallel lists: melds, cardIndexes, cardUIDS and
        // resultMeldndexesImPlayerTeamMelds. All four are read at the same loop index below.
        val meldDaCuiCannibalizzareArrayResult = generatorDataAnalyzer.meldsDelPlayerTeamCheContengonoCarta(cardCouple.missingCardValue, cardCouple.missingCardColor, currInput)

        if (meldDaCuiCannibalizzareArrayResult.melds.isEmpty()) {
            return EsitoCardCoupleProcess.failed
        }

        meldsLoop@ for ((index, meldDaCuiCannibalizzareArray) in meldDaCuiCannibalizzareArrayResult.melds.withIndex()) {
            // Melds already created or cannibalized during this flow execution are skipped, so one
            // chain does not take cards back out of a meld it has just built or shortened.
            if (meldDaCuiCannibalizzareArray.createdOrCannibalizzatoDuringThisFlowExecution()) {
                continue@meldsLoop
            }
            val cardIndex = meldDaCuiCannibalizzareArrayResult.cardIndexes[index]
            val cartaCannibalizzabileUID = meldDaCuiCannibalizzareArrayResult.cardUIDS[index]
            val indexInMyTeamMelds = meldDaCuiCannibalizzareArrayResult.resultMeldndexesImPlayerTeamMelds[index]

            val cartaCannibalizzabile = currInput.pack.cardsByUID[cartaCannibalizzabileUID]!!

            // Counts the jokers the new meld would hold if this card is taken. A couple with one
            // joker plus a cannibalized pinella gives 2, which the limit check below rejects.
            val jokersWithThisCard = if (cartaCannibalizzabile.isJokerOrPinella) jokersEncountered + 1 else jokersEncountered

            if (settings.admittedMeldsConfiguration.maxJokerCountPerMeldLimitedToOne &&
                jokersWithThisCard > 1) {
                continue@meldsLoop
            }

            // From a set that isPoker() accepts, the card is taken directly. Any other set takes
            // the complex path: the rest of the set is dissolved into the hand and must be reused,
            // otherwise this meld is skipped.
            if (meldDaCuiCannibalizzareArray.isSet()) {
                if (meldDaCuiCannibalizzareArray.isPoker()) {
                    val currOutput1 = eseguiCannnibalizzazioneSemplice(cardCouple, cartaCannibalizzabileUID, currInput)
                    return EsitoCardCoupleProcess.found(currOutput1)
                }
                else {
                    val result = eseguitaCannnibalizzazioneComplessa(cardCouple, indexInMyTeamMelds, cartaCannibalizzabileUID, currInput, subprocessDepth+1)
                    if (result.success) {
                        return EsitoCardCoupleProcess.found(result.output!!)
                    }
                    else continue@meldsLoop
                }
            }
            else if (meldDaCuiCannibalizzareArray.isSequence()) {

                // Sequences are handled by size and 0-based card index. Fewer than four cards:
                // complex path. Card at either end: simple removal, leaving at least three. Index
                // above 2 and below size-3: split into two runs. Any other inner position: complex
                // split, where short pieces are dissolved. For example, a 7-card run losing index
                // 3 keeps three cards on each side, while a 5-card run losing index 1 leaves a
                // one-card left piece.
                if (meldDaCuiCannibalizzareArray.cardsUIDS.size < 4) {
                    val result = eseguitaCannnibalizzazioneComplessa(cardCouple, indexInMyTeamMelds, cartaCannibalizzabileUID, currInput, subprocessDepth+1)
                    if (result.success) {
                        return EsitoCardCoupleProcess.found(result.output!!)
                    }
                    else continue@meldsLoop
                }
                else if (cardIndex == 0 || cardIndex == meldDaCuiCannibalizzareArray.cardsUIDS.size-1) {
                    val currOutput1 = eseguiCannnibalizzazioneSemplice(cardCouple, cartaCannibalizzabileUID, currInput)
                    return EsitoCardCoupleProcess.found(currOutput1)
                }
                else if (cardIndex > 2 && cardIndex < meldDaCuiCannibalizzareArray.cardsUIDS.size-3) {
                    val result = eseguiCannnibalizzazioneConSplit(cardCouple, meldDaCuiCannibalizzareArray.externalUUID, indexInMyTeamMelds, cartaCannibalizzabileUID, cardIndex, currInput)
                    // The split helper has no failure result, so its output is returned directly.
                    return EsitoCardCoupleProcess.found(result.output)
                }
                else {
                    val result = eseguitaCannnibalizzazioneComplessaConSplit(cardCouple, meldDaCuiCannibalizzareArray.externalUUID, indexInMyTeamMelds, cartaCannibalizzabileUID, cardIndex, currInput, subprocessDepth+1)
                    if (result.success) {
                        return EsitoCardCoupleProcess.found(result.output!!)
                    }
                    else continue@meldsLoop
                }
            }
        }

        // Reached when every candidate meld was skipped or every complex attempt failed.
        return EsitoCardCoupleProcess.failed
    }

    // Builds the new meld in place on currOutput1 from the couple plus the found card. It
    // registers the meld both as a team meld and as a player-created meld, records a
    // CreateNewMeldsMove, and then takes each meld card out of the hand or out of the meld that
    // held it.
    private fun aggiornaModelloEGeneraMoveCreandoNuovoMeldCon(cardCouple: CardCouplesToBeProcessedParam, carta: ECard, currOutput1: GeneratorData) {
        // The two couple cards come out in the order cardCouple lists them, and the missing
        // card is then inserted relative to that order. For a couple 5 and 7 with the 6 sought in
        // the middle, the result is [first, 6, second].
        val cards = cardCouple.cardCouple.map{ uid -> currOutput1.pack.cardsByUID[uid]!! }.toMutableList()

        //inserisci in una certa posizione del nuovo meld la carta trovata in modo da puntare al valore destro cercato
        when (cardCouple.missingCardLocation) {
            // Before: the card goes to index 0, so the couple follows it.
            CardLocation.before -> {
                cards.add(0, carta)
            }
            // Middle: the card goes to index 1, between the two couple cards.
            CardLocation.middle -> {
                cards.add(1, carta)
            }
            // After: the card is appended after the couple.
            CardLocation.after -> {
                cards.add(carta)
            }
        }

        // The values and colors lists are parallel to cardsUIDS, in final meld order.
        val cardsUIDS = cards.map{ card -> card.UID }
        val cardValues = cards.map{card -> card.value }
        val cardColors = cards.map{card -> card.color}
        val meldType = cardCouple.meldType

        // Meld type and ace position are copied from the couple. A fresh random UUID string
        // identifies the new meld, and the removal step below relies on that identity to skip it.
        val newMeld = EMeld(cardsUIDS, cardValues, cardColors, cardCouple.aceInSequencePosition, meldType, UUID.randomUUID().toString(), true, true)

        // The meld is added to both lists so it counts as a team meld and as one this player
        // created.
        currOutput1.playerTeamMelds.add(newMeld)
        currOutput1.playerCreatedMelds.add(newMeld)

        val move = CreateNewMeldsMove(listOf(newMeld))
        currOutput1.generatedMoves.add(move)

        // This must run after the meld is added. The removal pass skips the meld whose
        // externalUUID matches the new one, so the cards are stripped from the hand or source meld
        // but not from the new meld itself.
        removeMeldCardsFromPlayerHandOrOtherMelds(newMeld, currOutput1)
    }

    // Removes the card from the first meld that contains it, other than the one with externalUUID
    // id, and deletes that meld if it is left empty. It returns true after the first removal, so
    // one call takes a card from at most one meld. It returns false when no other meld holds the
    // card. After any list change the method returns at once, so the iteration never continues
    // over shifted positions.
    private fun removedSourceMeldCardIfPresentInMelds(id : String, carta : Byte, melds : MutableList<EMeld>): Boolean {
        for ((index, meld) in melds.withIndex()) {
            if (meld.externalUUID == id) {
                continue
            }
            if (meld.containsCard(carta)) {

                meld.remove(carta)

                if (meld.cardsUIDS.size == 0) {
                    melds.removeAt(index)
                }
                return true
            }
        }

        return false
    }

    // For each card of the new meld, the hand is checked first. Only if the hand lacks it are
    // other teams' melds searched, and only if they lack it too are the player's own team melds
    // searched. A card found nowhere is left as is.
    private fun removeMeldCardsFromPlayerHandOrOtherMelds(meld: EMeld, currOutput: GeneratorData) {
        for (cardUID in meld.cardsUIDS) {
            if (currOutput.playerHand.contains(cardUID)) {
                currOutput.playerHand.remove(cardUID)
            }
            else {
                if (!(removedSourceMeldCardIfPresentInMelds(meld.externalUUID, cardUID, currOutput.otherTeamsMelds))) {
                    removedSourceMeldCardIfPresentInMelds(meld.externalUUID, cardUID, currOutput.playerTeamMelds)
                }
            }
        }
    }

    // Clones the input and builds the couple's meld using the cannibalized card. The removal step
    // inside aggiornaModelloEGeneraMoveCreandoNuovoMeldCon takes the card out of its source meld,
    // so only a CreateNewMeldsMove is recorded here.
    private fun eseguiCannnibalizzazioneSemplice(   cardCouple: CardCouplesToBeProcessedParam,
                                                    cartaCannibalizzabileUID: Byte,
                                                    currInput: GeneratorData) : GeneratorData {
        val currOutput1 = currInput.deepClone()

        val carta = currOutput1.pack.cardsByUID[cartaCannibalizzabileUID]!!
        aggiornaModelloEGeneraMoveCreandoNuovoMeldCon(cardCouple, carta, currOutput1)

        return currOutput1
    }

    // Splits a sequence on a clone. Cards after the cannibalized one become a new right-hand meld,
    // cards before it stay in the source meld, and the freed card is used for the couple's new
    // meld. It returns the clone plus both pieces' externalUUIDs, which callers use to find the
    // pieces after list positions shift. For example, 3-4-5-6-7-8-9 cut at index 3 keeps 3-4-5,
    // creates 7-8-9 and melds the 6 with the couple.
    private fun eseguiCannnibalizzazioneConSplit(   cardCouple: CardCouplesToBeProcessedParam,
                                                    fromMeldHavingExternalUUID: String,
                                                    indexInMyTeamMelds: Int,
                                                    cartaCannibalizzabileUID: Byte,
                                                    indexOfCannibalizedCardInFullSequence: Int,
                                                    currInput: GeneratorData
    ) : EseguiCannnibalizzazioneConSplitWithOutputResult {

        val currOutput1 = currInput.deepClone()

        // rappresenta la sequenza a destra dopo che ho splittato
        val newMeld : EMeld
        val fullMeld = currOutput1.meldWithExternalUUID(fromMeldHavingExternalUUID)

        val cartaCannibalizzabile = currOutput1.pack.cardsByUID[cartaCannibalizzabileUID]!!

        // The remainder runs from firstReminderCardIndex to the end, which is size-1-cut cards.
        // For the 7-card example cut at index 3, indexes 4 to 6 are taken.
        val firstReminderCardIndex = indexOfCannibalizedCardInFullSequence + 1
        val reminderCardsUIDS = fullMeld.cardsUIDS.subList(firstReminderCardIndex, fullMeld.cardsUIDS.size)
        val reminderCardValues = fullMeld.cardValues.subList(firstReminderCardIndex, fullMeld.cardValues.size)
        val reminderCardColors = fullMeld.cardColors.subList(firstReminderCardIndex, fullMeld.cardColors.size)

        // The source meld loses the cut card and then every remainder card, leaving only the left
        // piece.
        fullMeld.remove(cartaCannibalizzabileUID)
        for (remiderCardUID in reminderCardsUIDS) {
            fullMeld.remove(remiderCardUID)
        }
        // This flag marks the shortened source meld. The meld loops here skip any meld whose
        // createdOrCannibalizzatoDuringThisFlowExecution() reports true.
        fullMeld.flowExec_createdByCannibalizzazione = true

        // The meld is written back at the same index, so callers holding indexInMyTeamMelds still
        // find the shortened meld there.
        currOutput1.playerTeamMelds[indexInMyTeamMelds] = fullMeld

        // The right piece keeps the source's ace position only if it actually holds an ace.
        // Cutting 8-9-10-J-Q-K-A at the J gives Q-K-A with the source's value, while a right piece
        // 6-7-8 gets noAceInSequence.
        val aceInSequencePosition = if (reminderCardValues.firstOrNull { cardValue -> cardValue == ECardValue.ace } != null) {
            fullMeld.aceInSequencePosition
        }
        else AceInSequencePosition.noAceInSequence

        // The right piece takes the source meld's type.
        newMeld = EMeld(reminderCardsUIDS, reminderCardValues, reminderCardColors, aceInSequencePosition, fullMeld.type, UUID.randomUUID().toString(), true, true)

        currOutput1.playerTeamMelds.add(newMeld)
        currOutput1.playerCreatedMelds.add(newMeld)
        // The freed card is put into the hand first, so that the meld creation below finds it
        // there and removes it again. The net hand size is unchanged by this card.
        currOutput1.playerHand.add(cartaCannibalizzabile)

        // The split move is recorded before the CreateNewMeldsMove added next, so the move list
        // has the split first.
        val move = SplitMeldFreeingCardMove(fullMeld, newMeld, cartaCannibalizzabile.UID)
        currOutput1.generatedMoves.add(move)

        aggiornaModelloEGeneraMoveCreandoNuovoMeldCon(cardCouple, cartaCannibalizzabile, currOutput1)


        return EseguiCannnibalizzazioneConSplitWithOutputResult(currOutput1, fullMeld.externalUUID, newMeld.externalUUID)
    }

    // Builds the couple's meld on a clone, then dissolves the source meld found at
    // indexInMyTeamMelds: its remaining cards are collected, the meld is removed, and the cards
    // are added to the hand. tryToUseReminderCards then has to place those leftovers. If it
    // cannot, the whole attempt fails and the caller moves on to the next candidate meld.
    private fun eseguitaCannnibalizzazioneComplessa(cardCouple: CardCouplesToBeProcessedParam,
                                                    indexInMyTeamMelds : Int,
                                                    cartaCannibalizzabileUID : Byte,
                                                    currInput : GeneratorData,
                                                    subprocessDepth: Int
    ) : EseguitaCannnibalizzazioneComplessaResult {

        val currOutput = eseguiCannnibalizzazioneSemplice(cardCouple, cartaCannibalizzabileUID, currInput)

        val meld = currOutput.playerTeamMelds[indexInMyTeamMelds]


        //attenzione che per' sti qui potrebbero servire tutti e non solo un pezzetto
        val reminderCards = mutableListOf<ECard>()
        // Each remaining UID is resolved to its ECard through the pack. An unknown UID throws
        // here.
        for (carta in meld.cardsUIDS) {
            val card = currOutput.pack.cardsByUID[carta]!!
            reminderCards.add(card)
        }

        // remove the meld

        currOutput.playerTeamMelds.removeAt(indexInMyTeamMelds)

        // aggiungi alla mano quelle rimanenti

        currOutput.playerHand.add(reminderCards)

        // The couple's cards are excluded so the reminder search does not pull them back out of
        // the meld just created.
        val evitaCannibalizzazioneDiLoro : List<Byte> = cardCouple.cardCouple

        return tryToUseReminderCards(currOutput, reminderCards, evitaCannibalizzazioneDiLoro, subprocessDepth+1)
    }

    // Splits on a clone and then dissolves any piece with fewer than three cards into the hand. A
    // 5-card run losing index 1 leaves a one-card left piece, and that single card is handed to
    // tryToUseReminderCards. A 5-card run losing index 2 leaves two 2-card pieces, giving four
    // leftover cards; tryToUseReminderCards handles only one or two, so that attempt returns
    // failed.
    private fun eseguitaCannnibalizzazioneComplessaConSplit(    cardCouple: CardCouplesToBeProcessedParam,
                                                                fromMeldHavingExternalUUID: String,
                                                                indexInMyTeamMelds: Int,
                                                                cartaCannibalizzabileUID: Byte,
                                                                indexOfCannibalizedCardInTheFullSequence: Int,
                                                                currInput : GeneratorData,
                                                                subprocessDepth: Int) : EseguitaCannnibalizzazioneComplessaResult {

        val eseguitaCannibalizzazioneConSplitResult = eseguiCannnibalizzazioneConSplit(
            cardCouple,
            fromMeldHavingExternalUUID,
            indexInMyTeamMelds,
            cartaCannibalizzabileUID,
            indexOfCannibalizedCardInTheFullSequence,
            currInput
        )
        val currOutput = eseguitaCannibalizzazioneConSplitResult.output

        val reminderCards = mutableListOf<ECard>()

        // i meld rimasti con meno di tre carte vengono sciolti
        var index = currOutput.playerTeamMelds.indexOfFirst { m -> m.externalUUID == eseguitaCannibalizzazioneConSplitResult.leftMeldUID }
        // The pieces are found by externalUUID and not by index, because removing or adding melds
        // shifts positions.
        var meld = currOutput.playerTeamMelds[index]
        if (meld.cardsUIDS.size < 3) {
            for (carta in meld.cardsUIDS) {
                val card = currOutput.pack.cardsByUID[carta]!!
                reminderCards.add(card)
            }
            currOutput.playerTeamMelds.removeAt(index)
        }

        // The right piece is looked up again after the left piece may have been removed, which is
        // why its UUID is used.
        index = currOutput.playerTeamMelds.indexOfFirst { m -> m.externalUUID == eseguitaCannibalizzazioneConSplitResult.rightMeldUID }
        meld = currOutput.playerTeamMelds[index]
        if (meld.cardsUIDS.size < 3) {
            for (carta in meld.cardsUIDS) {
                val card = currOutput.pack.cardsByUID[carta]!!
                reminderCards.add(card)
            }
            currOutput.playerTeamMelds.removeAt(index)
        }


        // aggiungi alla mano quelle rimanenti

        currOutput.playerHand.add(reminderCards)
        // The leftovers are already in the hand; the couple's cards stay excluded from further
        // cannibalization.
        return tryToUseReminderCards(currOutput, reminderCards, cardCouple.cardCouple, subprocessDepth+1)

    }

    // Works in place on currOutput: it takes the card out of its meld, writes the meld back at the
    // same index and records a FreeCardFromMeldMove. Unlike the couple-based overload, it builds
    // no meld. liberataCarta returns the freed card to liberateCarte, which builds the meld once
    // both missing cards are freed.
    private fun eseguiCannnibalizzazioneSemplice(   cartaCannibalizzataUID: Byte,
                                                    fromMeldHavingExternalUUID: String,
                                                    indexInMyTeamMelds: Int,
                                                    currOutput: GeneratorData) {
        val meld = currOutput.meldWithExternalUUID(fromMeldHavingExternalUUID)
        meld.remove(cartaCannibalizzataUID)
        currOutput.playerTeamMelds[indexInMyTeamMelds] = meld

        val move = FreeCardFromMeldMove(meld, cartaCannibalizzataUID)
        currOutput.generatedMoves.add(move)
    }

    // Splits in place, like the couple-based overload, but it neither puts the freed card in the
    // hand nor melds it. It returns only the two pieces' externalUUIDs because the caller already
    // holds currOutput.
    private fun eseguiCannnibalizzazioneConSplit(   cartaCannibalizzataUID: Byte,
                                                    fromMeldHavingExternalUUID: String,
                                                    indexInMyTeamMelds: Int,
                                                    indexOfCannibalizedCardInFullSequence: Int,
                                                    currOutput: GeneratorData
    ) : EseguiCannnibalizzazioneConSplitResult {

        val fullMeld = currOutput.meldWithExternalUUID(fromMeldHavingExternalUUID)

        val firstReminderCardIndex = indexOfCannibalizedCardInFullSequence + 1
        val reminderCardsUIDS = fullMeld.cardsUIDS.subList(firstReminderCardIndex, fullMeld.cardsUIDS.size)
        val reminderCardValues = fullMeld.cardValues.subList(firstReminderCardIndex, fullMeld.cardValues.size)
        val reminderCardColors = fullMeld.cardColors.subList(firstReminderCardIndex, fullMeld.cardColors.size)

        fullMeld.remove(cartaCannibalizzataUID)
        for (remiderCardUID in reminderCardsUIDS) {
            fullMeld.remove(remiderCardUID)
        }
        // The flag marks the shortened left piece, as in the couple-based split.
        fullMeld.flowExec_createdByCannibalizzazione = true

        currOutput.playerTeamMelds[indexInMyTeamMelds] = fullMeld

        val aceInSequencePosition = if (reminderCardValues.firstOrNull { cardValue -> cardValue == ECardValue.ace } != null) {
            fullMeld.aceInSequencePosition
        }
        else AceInSequencePosition.noAceInSequence

        // rappresenta la sequenza a destra dopo che ho splittato
        val newMeld = EMeld(reminderCardsUIDS, reminderCardValues, reminderCardColors, aceInSequencePosition, fullMeld.type, UUID.randomUUID().toString(), true, true)

        currOutput.playerTeamMelds.add(newMeld)
        currOutput.playerCreatedMelds.add(newMeld)

        // Only the split move is recorded; the freed card is handed back to the caller through
        // liberataCarta.
        val move = SplitMeldFreeingCardMove(fullMeld, newMeld, cartaCannibalizzataUID)
        currOutput.generatedMoves.add(move)

        return EseguiCannnibalizzazioneConSplitResult(fullMeld.externalUUID, newMeld.externalUUID)
    }

    // Clones the input, frees the card from its meld, dissolves what is left of that meld into the
    // hand, and asks tryToUseReminderCards to place the leftovers, using the caller's exclusion
    // list. On success the caller copies the new output back into its own object through
    // updateCurrOutputWith.
    private fun eseguitaCannnibalizzazioneComplessa(cartaCannibalizzataUID: Byte,
                                                    fromMeldHavingExternalUUID: String,
                                                    evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                                    indexInMyTeamMelds: Int,
                                                    currInput: GeneratorData,
                                                    subprocessDepth: Int
    ) : EseguitaCannnibalizzazioneComplessaResult {

        val currOutput = currInput.deepClone()
        eseguiCannnibalizzazioneSemplice(cartaCannibalizzataUID, fromMeldHavingExternalUUID, indexInMyTeamMelds, currOutput)

        // The source meld is read at the same index the free step wrote it back to.
        val meld = currOutput.playerTeamMelds[indexInMyTeamMelds]

        val reminderCards = mutableListOf<ECard>()
        for (carta in meld.cardsUIDS) {
            val card = currOutput.pack.cardsByUID[carta]!!
            reminderCards.add(card)
        }

        // remove the meld
        currOutput.playerTeamMelds.removeAt(indexInMyTeamMelds)

        // aggiungi alla mano quelle rimanenti
        currOutput.playerHand.add(reminderCards)

        return tryToUseReminderCards(currOutput, reminderCards, evitandoSottocannibalizzioneDiCarte, subprocessDepth+1)
    }

    // Clones the input, splits in place around the freed card, and dissolves any piece under three
    // cards into the hand. Then it tries to place the leftovers with the caller's exclusion list.
    // As in the couple-based version, three or four leftovers end in failure.
    private fun eseguitaCannnibalizzazioneComplessaConSplit(    cartaCannibalizzataUID: Byte,
                                                                fromMeldHavingExternalUUID: String,
                                                                evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                                                indexInMyTeamMelds: Int,
                                                                indexOfCannibalizedCardInTheFullSequence: Int,
                                                                currInput: GeneratorData,
                                                                subprocessDepth: Int) : EseguitaCannnibalizzazioneComplessaResult {

        val currOutput = currInput.deepClone()
        val eseguitaCannibalizzazioneConSplitResult = eseguiCannnibalizzazioneConSplit(
            cartaCannibalizzataUID,
            fromMeldHavingExternalUUID,
            indexInMyTeamMelds,
            indexOfCannibalizedCardInTheFullSequence,
            currOutput
        )

        val reminderCards = mutableListOf<ECard>()

        // i meld rimasti con meno di tre carte vengono sciolti
        var index = currOutput.playerTeamMelds.indexOfFirst { m -> m.externalUUID == eseguitaCannibalizzazioneConSplitResult.leftMeldUID }
        var meld = currOutput.playerTeamMelds[index]
        if (meld.cardsUIDS.size < 3) {
            for (carta in meld.cardsUIDS) {
                val card = currOutput.pack.cardsByUID[carta]!!
                reminderCards.add(card)
            }
            currOutput.playerTeamMelds.removeAt(index)
        }

        index = currOutput.playerTeamMelds.indexOfFirst { m -> m.externalUUID == eseguitaCannibalizzazioneConSplitResult.rightMeldUID }
        meld = currOutput.playerTeamMelds[index]
        if (meld.cardsUIDS.size < 3) {
            for (carta in meld.cardsUIDS) {
                val card = currOutput.pack.cardsByUID[carta]!!
                reminderCards.add(card)
            }
            currOutput.playerTeamMelds.removeAt(index)
        }

        // aggiungi alla mano quelle rimanenti
        currOutput.playerHand.add(reminderCards)
        return tryToUseReminderCards(currOutput, reminderCards, evitandoSottocannibalizzioneDiCarte, subprocessDepth+1)
    }

    // Pairs an attach option for one card with a split option for the other, on different melds.
    // Both fields are null when trovato is false.
    data class PrimaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibiliResult(
        val trovato : Boolean,
        val attaccoPossibile : MeldDelPlayerTeamACuiPuoAttaccare?,
        val splitPossibile : MeldDelPlayerTeamSplittabile?
    )

    // Pairs two attach options on different melds. Both fields are null when trovato is false.
    data class PrimaCoppiaDiPossibiliAttacchiTraLoroCompatibiliResult(
        val trovato : Boolean,
        val attaccoPossibile1 : MeldDelPlayerTeamACuiPuoAttaccare?,
        val attaccoPossibile2 : MeldDelPlayerTeamACuiPuoAttaccare?
    )

    // Pairs two split options on different melds. Both fields are null when trovato is false.
    data class PrimaCoppiaDiPossibiliSplitTraLoroCompatibiliResult(
        val trovato : Boolean,
        val splitPossibile1 : MeldDelPlayerTeamSplittabile?,
        val splitPossibile2 : MeldDelPlayerTeamSplittabile?
    )


    // Tries to place the cards of a dissolved meld, which are already in the hand, on a clone. One
    // card: attach it to a team meld, else insert it by splitting a meld, else build a new meld
    // around it. Two cards: attach both, split-insert both, or mix the two, always on different
    // melds; else complete a couple from them; else build two single-card melds one after the
    // other. Any other count fails. The first success is returned.
    private fun tryToUseReminderCards(  currInput1 : GeneratorData,
                                        reminderCards : List<ECard>,
                                        evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                        subprocessDepth: Int) : EseguitaCannnibalizzazioneComplessaResult {

        val emptyResult = EseguitaCannnibalizzazioneComplessaResult(false, null)

        /**
         * Checking first bounds the mutual recursion through cercaDiGenerareMeld, liberataCarta,
         * the complex cannibalizations and process, each of which passes a deeper sub-depth.
         */
        if (mindingSubdepthExceeded(subprocessDepth)) return emptyResult

        /**
         * The clone leaves currInput1 as it was when every branch fails.
         */
        val currOutput = currInput1.deepClone()

        if (reminderCards.size == 1) {
            // cerca prima di possibili attacchi
            val reminderCard = reminderCards.first()
            val attacchiPossibili = generatorDataAnalyzer.meldsDelPlayerTeamACuiPuoAttaccare(reminderCard.UID, currOutput)
            if (attacchiPossibili.isNotEmpty()) {
                // A new java.util.Random picks one option uniformly, so the chosen meld can differ
                // between runs with equal input.
                val attaccoPossibile = attacchiPossibili[Random().nextInt(attacchiPossibili.size)]

                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(reminderCard.UID, attaccoPossibile, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // cerca poi di possibili split da cui cannibalizzare e in modo da accomodare una sola carta
            val splitPossibili = generatorDataAnalyzer.meldsDelPlayerTeamSplittabiliCon(reminderCard, currOutput)
            if (splitPossibili.isNotEmpty()) {
                val splitPossibile = splitPossibili[Random().nextInt(splitPossibili.size)]
                SplitMeldsInsertingCardsGeneratorOperation.splitMeld(reminderCard.UID, splitPossibile, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // With no attach or split possible, the card tries to found a meld of its own. Each
            // single-card param is tried one sub-depth deeper, with the caller's exclusion list
            // kept.
            val reminderCardParams = singleCardsToBeProcessed(reminderCards)
            for (param in reminderCardParams) {
                val result = cercaDiGenerareMeld(param, evitandoSottocannibalizzioneDiCarte, currOutput, subprocessDepth+1)
                if (result.success) {
                    return EseguitaCannnibalizzazioneComplessaResult(true, result.output!!)
                }
            }
        }
        else if (reminderCards.size == 2){
            val reminderCard1 = reminderCards[0]
            val reminderCard2 = reminderCards[1]

            // cerca i possibili attacchi che posso fare posandoli su uno dei miei meld
            val attacchiPossibili1 = generatorDataAnalyzer.meldsDelPlayerTeamACuiPuoAttaccare(reminderCard1.UID, currOutput)
            val attacchiPossibili2 = generatorDataAnalyzer.meldsDelPlayerTeamACuiPuoAttaccare(reminderCard2.UID, currOutput)

            // Both cards attach only if they target different melds, by externalUUID. Options that
            // only share a single meld give no pairing here.
            val attaccoCompatibileRes = primaCoppiaDiPossibiliAttacchiTraLoroCompatibili(attacchiPossibili1, attacchiPossibili2)
            if (attaccoCompatibileRes.trovato) {

                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(reminderCard1.UID, attaccoCompatibileRes.attaccoPossibile1!!, currOutput, depth, subprocessDepth)
                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(reminderCard2.UID, attaccoCompatibileRes.attaccoPossibile2!!, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // guarda il caso in cui mi posso liberare di tutte e due le carte splittando un altro meld che già possiedo

            val splitPossibili1 = generatorDataAnalyzer.meldsDelPlayerTeamSplittabiliCon(reminderCard1, currOutput)
            val splitPossibili2 = generatorDataAnalyzer.meldsDelPlayerTeamSplittabiliCon(reminderCard2, currOutput)

            // Same pairing rule for splits: the two cards must split different melds.
            val splitCompatibileRes = primaCoppiaDiPossibiliSplitTraLoroCompatibili(splitPossibili1, splitPossibili2)
            if (splitCompatibileRes.trovato) {

                SplitMeldsInsertingCardsGeneratorOperation.splitMeld(reminderCard1.UID, splitCompatibileRes.splitPossibile1!!, currOutput, depth, subprocessDepth)
                SplitMeldsInsertingCardsGeneratorOperation.splitMeld(reminderCard2.UID, splitCompatibileRes.splitPossibile2!!, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // Mixed placement: the first card is attached and the second is split-inserted.
            val attaccoESplitCompatibileRes1 = primaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibili(attacchiPossibili1, splitPossibili2)
            if (attaccoESplitCompatibileRes1.trovato) {
                val attaccoPossibile = attaccoESplitCompatibileRes1.attaccoPossibile!!

                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(reminderCard1.UID, attaccoPossibile, currOutput, depth, subprocessDepth)


                val splitPossibile = attaccoESplitCompatibileRes1.splitPossibile!!
                SplitMeldsInsertingCardsGeneratorOperation.splitMeld(reminderCard2.UID, splitPossibile, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // The reverse mix: the first card is split-inserted and the second is attached, again
            // on different melds.
            val attaccoESplitCompatibileRes2 = primaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibili(attacchiPossibili2, splitPossibili1)
            if (attaccoESplitCompatibileRes2.trovato) {
                val splitPossibile = attaccoESplitCompatibileRes2.splitPossibile!!
                SplitMeldsInsertingCardsGeneratorOperation.splitMeld(reminderCard1.UID, splitPossibile, currOutput, depth, subprocessDepth)

                val attaccoPossibile = attaccoESplitCompatibileRes2.attaccoPossibile!!
                AttachCardsToMeldsGeneratorOperation.attachCardToMeld(reminderCard2.UID, attaccoPossibile, currOutput, depth, subprocessDepth)

                return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
            }

            // Two jokers or pinelle form no couple, and single-card params skip them, so nothing
            // below could succeed.
            if (reminderCard1.isJokerOrPinella && reminderCard2.isJokerOrPinella) {
                return emptyResult
            }



            // creo le coppie di carte da completare con una terza carta per formare un nuovo meld
            val reminderCards = listOf(reminderCard1, reminderCard2)
            // Couples are built from just the two leftover cards, with the same rules as for a
            // hand.
            val cardCouples = cardCouplesToBeProcessed(reminderCards)


            for (cardCouple in cardCouples) {

                // A missing card already in the hand completes the meld at once, in place on
                // currOutput, which is returned immediately.
                val result1 = generatorDataAnalyzer.playerHandContainsACard(cardCouple.missingCardValue, cardCouple.missingCardColor, currOutput)
                if (result1.yes) {
                    val card = result1.card!!
                    aggiornaModelloEGeneraMoveCreandoNuovoMeldCon(cardCouple, card, currOutput)
                    return EseguitaCannnibalizzazioneComplessaResult(true, currOutput)
                }
                else {
                    // Otherwise the full couple search runs one sub-depth deeper; it clones, so
                    // currOutput is unchanged if it fails.
                    val esitoCardCoupleProcess = process(cardCouple, currOutput, subprocessDepth+1)
                    if (esitoCardCoupleProcess.success) {
                        return EseguitaCannnibalizzazioneComplessaResult(true, esitoCardCoupleProcess.output)
                    }
                }
            }

            // creo la lista di parametri singoli di carte da processare al fine di soddisfare una carta
            val followingCardsActiveParams1 = singleCardsToBeProcessed(listOf(reminderCard1))
            // Single-card params are built per card so that each card gets its own meld in the
            // chained search below.
            val followingCardsActiveParams2 = singleCardsToBeProcessed(listOf(reminderCard2))
            // currOutput1 and currOutput0 are the same object as currOutput. cercaDiGenerareMeld
            // clones before changing anything, so both attempts start from the same state.
            val currOutput1 = currOutput
            run reminderCardsProcessingLoop@{

                // First the first card's meld is built, then the second card's meld is built on
                // that output.
                val succonPrimoCardActiveParams1Result = cercaDiGenerareDueMeldTraLoroCompatibili(
                    followingCardsActiveParams1, followingCardsActiveParams2, evitandoSottocannibalizzioneDiCarte, currOutput1, subprocessDepth+1)

                if (succonPrimoCardActiveParams1Result.success) {
                    return EseguitaCannnibalizzazioneComplessaResult(true, succonPrimoCardActiveParams1Result.output)
                }
                val currOutput0 = currOutput1

                // The reverse order is tried because the first meld built may take a card the
                // other meld needed.
                val succonSecondoCardActiveParams1Result = cercaDiGenerareDueMeldTraLoroCompatibili(
                    followingCardsActiveParams2, followingCardsActiveParams1, evitandoSottocannibalizzioneDiCarte, currOutput0, subprocessDepth+1)
                if (succonSecondoCardActiveParams1Result.success) {
                    return EseguitaCannnibalizzazioneComplessaResult(true, succonSecondoCardActiveParams1Result.output)
                }
            }

        }

        /**
         * Reached with zero or more than two leftover cards, or when every branch failed.
         */
        return EseguitaCannnibalizzazioneComplessaResult(false, null)

    }

    // Scans attach options with list 1 as the outer loop, so list 1's earliest option that has any
    // partner on a different meld wins. An empty list on either side yields trovato false.
    private fun primaCoppiaDiPossibiliAttacchiTraLoroCompatibili(   attacchiPossibili1: List<MeldDelPlayerTeamACuiPuoAttaccare>,
                                                                    attacchiPossibili2: List<MeldDelPlayerTeamACuiPuoAttaccare>
    ): PrimaCoppiaDiPossibiliAttacchiTraLoroCompatibiliResult {

        for (attacco1 in attacchiPossibili1) {
            for (attacco2 in attacchiPossibili2) {
                if (attacco1.externalUUID != attacco2.externalUUID) {
                    return PrimaCoppiaDiPossibiliAttacchiTraLoroCompatibiliResult(true, attacco1, attacco2)
                }
            }
        }
        return PrimaCoppiaDiPossibiliAttacchiTraLoroCompatibiliResult(false, null, null)
    }

    // Same scan over split options, comparing the melds' externalUUIDs.
    private fun primaCoppiaDiPossibiliSplitTraLoroCompatibili(  splitPossibili1: List<MeldDelPlayerTeamSplittabile>,
                                                                splitPossibili2: List<MeldDelPlayerTeamSplittabile>
    ): PrimaCoppiaDiPossibiliSplitTraLoroCompatibiliResult {

        for (split1 in splitPossibili1) {
            for (split2 in splitPossibili2) {
                if (split1.meld.externalUUID != split2.meld.externalUUID) {
                    return PrimaCoppiaDiPossibiliSplitTraLoroCompatibiliResult(true, split1, split2)
                }
            }
        }
        return PrimaCoppiaDiPossibiliSplitTraLoroCompatibiliResult(false, null, null)
    }

    // Same scan, pairing the attach list's entries with the split list's entries on different
    // melds.
    private fun primaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibili( attacchiPossibili: List<MeldDelPlayerTeamACuiPuoAttaccare>,
                                                                        splitPossibili: List<MeldDelPlayerTeamSplittabile>
    ): PrimaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibiliResult {

        for (attacco in attacchiPossibili) {
            for (split in splitPossibili) {
                if (attacco.externalUUID != split.meld.externalUUID) {
                    return PrimaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibiliResult(true, attacco, split)
                }
            }
        }
        return PrimaCoppiaDiPossibiliAttacchiESplitTraLoroCompatibiliResult(false, null, null)
    }

    // For each param of the first list that yields a meld, tries every param of the second list on
    // that meld's output. The first pair where both succeed is returned, so the second meld can
    // never use cards the first meld already took. If the first meld forms but no second meld
    // fits, the next first-list param is tried.
    private fun cercaDiGenerareDueMeldTraLoroCompatibili(   followingCardsActiveParams1: List<SingleCardToBeProcessedParam>,
                                                            followingCardsActiveParams2: List<SingleCardToBeProcessedParam>,
                                                            evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                                            currInput: GeneratorData,
                                                            subprocessDepth: Int
    ) : CercaDiGenerareDueMeldTraLoroCompatibiliResult {
        for (params1 in followingCardsActiveParams1) {
            val result1 = cercaDiGenerareMeld(params1, evitandoSottocannibalizzioneDiCarte, currInput, subprocessDepth+1)
            if (result1.success) {
                for (params2 in followingCardsActiveParams2) {
                    val result2 = cercaDiGenerareMeld(params2, evitandoSottocannibalizzioneDiCarte, result1.output!!, subprocessDepth+1)
                    if (result2.success) {
                        return CercaDiGenerareDueMeldTraLoroCompatibiliResult(true, result2.output!!)
                    }
                }
            }
        }
        return CercaDiGenerareDueMeldTraLoroCompatibiliResult(false, null)
    }

    // Describes one couple and the single card that would complete it: that card's color and
    // value, where it goes relative to the couple, the meld type and the ace position. cardCouple
    // holds the two UIDs in the order the meld lists them before the missing card is inserted.
    class CardCouplesToBeProcessedParam(card1: Byte,
                                        card1IsJokerOrPinella: Boolean,
                                        card2: Byte,
                                        card2IsJokerOrPinella: Boolean,
                                        var missingCardColor: ECardColor,
                                        var missingCardValue: ECardValue,
                                        var missingCardLocation: CardLocation,
                                        var meldType: MeldType,
                                        var aceInSequencePosition: AceInSequencePosition) {
        /**
         * Kept parallel to cardCouplIsJokerOrPinella: index 0 describes the first card.
         */
        var cardCouple: List<Byte> = listOf(card1, card2)
        var cardCouplIsJokerOrPinella : List<Boolean> = listOf(card1IsJokerOrPinella, card2IsJokerOrPinella)

        /**
         * Counts 0, 1 or 2 jokers or pinelle in the couple, used by the one-joker-per-meld limit.
         */
        fun jokersCount(): Int {
            return cardCouplIsJokerOrPinella.count { isJokerOrPinella -> isJokerOrPinella }
        }



        override fun toString(): String {

            val cardUIDS = cardCouple.map{ card -> card.toString() }

            val value = missingCardValue
            val color = missingCardColor
            return "cards=${cardUIDS} searching:${value}${color}"
        }
    }


    // Where a card is inserted into a three-card meld: before goes to index 0, middle to index 1,
    // after to the end.
    enum class CardLocation {
        before,
        middle,
        after
    }

    // Describes one card and the two cards that would complete a meld with it. missingCardColors
    // and missingCardValues are parallel two-element lists. cardLocation places the given card
    // among them: before gives card, m0, m1; middle gives m0, card, m1; after gives m0, m1, card.
    class SingleCardToBeProcessedParam (var cardUID: Byte,
                                        var cardIsJokerOrPinella: Boolean,
                                        var cardLocation: CardLocation,
                                        var missingCardColors: List<ECardColor>,
                                        var missingCardValues: List<ECardValue>,
                                        var meldType: MeldType,
                                        var aceInSequencePosition: AceInSequencePosition
    ) {
        /**
         * Resolves the UID through the pack. A UID not in the pack throws.
         */
        fun card(gd : GeneratorData): ECard {
            return gd.pack.cardsByUID[cardUID]!!
        }

        override fun toString(): String {
            var s2 = ""
            var s1 = ""
            for (color in missingCardColors) {
                s2+="${color},"
            }
            for (value in missingCardValues) {
                s1+="${value},"
            }
            return "card=${cardUID}  searching:${s2 + " " + s1}"
        }
    }


    // Lists every unordered pair i<j of the given cards together with the card that would complete
    // each pair into a meld; one pair can yield several entries. Two jokers or pinelle give
    // nothing. Two normal cards of one color give sequence targets, and two cards of one value in
    // different colors give set targets. A joker or pinella with a normal card gives set targets
    // for the other colors plus every sequence shape the joker could fill. The settings flags
    // onlySets and onlySequences filter out the other kind.
    fun cardCouplesToBeProcessed(cards : List<ECard>): List<CardCouplesToBeProcessedParam> {
        val tmpList1 = mutableListOf<CardCouplesToBeProcessedParam>()

        for (i in 0..cards.size-1) {
            val card1 = cards[i]
            for (j in (i+1)..cards.size-1) {
                val card2 = cards[j]

                if (!((card1.isJokerOrPinella) && card2.isJokerOrPinella)) {
                    if (!((card1.isJokerOrPinella) || card2.isJokerOrPinella)) {
                        if (card1.color == card2.color && !settings.admittedMeldsConfiguration.onlySets) {
                            if (card1.value.isContiguosInSequenceWith(card2.value, settings)) {
                                // Sorting by value puts the lower card first, which is the order
                                // used when the meld is built.
                                val cards = listOf(card1, card2).sortedBy { card -> card.value.value }
                                val firstCard = cards[0]
                                val secondCard = cards[1]
                                // Ace-two seeks the three after, giving A-2-3 marked
                                // atBeginBeforeTwo.
                                if (firstCard.value == ECardValue.ace && secondCard.value == ECardValue.two) {

                                    val cardCoupleParam = CardCouplesToBeProcessedParam(
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        card1.color,
                                        ECardValue.three,
                                        CardLocation.after,
                                        MeldType.ascendingSequence,
                                        AceInSequencePosition.atBeginBeforeTwo)
                                    tmpList1.add(cardCoupleParam)
                                }
                                else if (firstCard.value == ECardValue.ace && secondCard.value == ECardValue.three) {
                                    val cardCoupleParam = CardCouplesToBeProcessedParam(
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        card1.color,
                                        ECardValue.four,
                                        CardLocation.after,
                                        MeldType.ascendingSequence,
                                        AceInSequencePosition.atBeginBeforeTwo)
                                    tmpList1.add(cardCoupleParam)
                                }
                                else if (firstCard.value == ECardValue.ace && secondCard.value == ECardValue.king) {
                                    val cardCoupleParam = CardCouplesToBeProcessedParam(
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        card1.color,
                                        ECardValue.queen,
                                        CardLocation.before,
                                        MeldType.ascendingSequence,
                                        AceInSequencePosition.atEndAfterKing)
                                    tmpList1.add(cardCoupleParam)
                                }
                                else {
                                    // A general contiguous pair yields two entries: one seeking
                                    // value-1 before and one seeking value+1 after. For 5♥ 6♥ they
                                    // are 4♥ before, giving 4-5-6, and 7♥ after, giving 5-6-7; a
                                    // Q-K pair seeks the J before and the A after.
                                    val cardCoupleParam1 = CardCouplesToBeProcessedParam(
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        card1.color,
                                        ECardValue.fromInt(firstCard.value.value - 1), CardLocation.before,
                                        MeldType.ascendingSequence,
                                        AceInSequencePosition.noAceInSequence)
                                    tmpList1.add(cardCoupleParam1)
                                    val cardCoupleParam2 = CardCouplesToBeProcessedParam(
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        card1.color,
                                        if (secondCard.value == ECardValue.king) ECardValue.ace else ECardValue.fromInt(secondCard.value.value + 1),
                                        CardLocation.after,
                                        MeldType.ascendingSequence,
                                        AceInSequencePosition.noAceInSequence)
                                    tmpList1.add(cardCoupleParam2)
                                }
                            }
                            else {
                                val cards = listOf(card1, card2).sortedBy { card -> card.value.value }
                                val firstCard = cards[0]
                                val secondCard = cards[1]

                                // Non-contiguous cards of one color are used only when exactly one
                                // value lies between them. For 5♥ 7♥ the 6♥ is sought in the
                                // middle.
                                val cardeVicineParam = card1.value.isOneCardDistantInSequenceWith(card2.value, settings)
                                if (cardeVicineParam.yes) {

                                    // An ace among the two marks the ace's end: as the first card
                                    // it marks atBeginBeforeTwo, as the second card
                                    // atEndAfterKing.
                                    val aceInSequencePosition = if (firstCard.value == ECardValue.ace) {
                                        AceInSequencePosition.atBeginBeforeTwo
                                    } else {
                                        if (secondCard.value == ECardValue.ace) {
                                            AceInSequencePosition.atEndAfterKing
                                        } else AceInSequencePosition.noAceInSequence
                                    }

                                    val cardCoupleParam = CardCouplesToBeProcessedParam(
                                        firstCard.UID,
                                        firstCard.isJokerOrPinella,
                                        secondCard.UID,
                                        secondCard.isJokerOrPinella,
                                        firstCard.color,
                                        cardeVicineParam.intermidateValue,
                                        CardLocation.middle,
                                        MeldType.ascendingSequence,
                                        aceInSequencePosition
                                    )
                                    tmpList1.add(cardCoupleParam)
                                }
                            }
                        }
                        else if (card1.value == card2.value && card1.color != card2.color && !settings.admittedMeldsConfiguration.onlySequences) {
                            val remainingColors = mutableListOf<ECardColor>(
                                ECardColor.diamonds,
                                ECardColor.spades,
                                ECardColor.hearts,
                                ECardColor.clubs
                            )
                            // removeAt(indexOf) drops exactly the two colors already held, leaving
                            // two.
                            remainingColors.removeAt(remainingColors.indexOf(card1.color))
                            remainingColors.removeAt(remainingColors.indexOf(card2.color))

                            val cardParam1 = CardCouplesToBeProcessedParam(
                                card1.UID,
                                card1.isJokerOrPinella,
                                card2.UID,
                                card2.isJokerOrPinella,
                                remainingColors[0],
                                card1.value,
                                CardLocation.after,
                                MeldType.set,
                                AceInSequencePosition.noAceInSequence)

                            tmpList1.add(cardParam1)

                            val cardParam2 = CardCouplesToBeProcessedParam(
                                card1.UID,
                                card1.isJokerOrPinella,
                                card2.UID,
                                card2.isJokerOrPinella,
                                remainingColors[1],
                                card1.value,
                                CardLocation.after,
                                MeldType.set,
                                AceInSequencePosition.noAceInSequence)

                            tmpList1.add(cardParam2)
                        }
                    }
                    else {
                        // una sola delle due carte è joker o pinella
                        val normalCard = if (card1.isJokerOrPinella) card2 else card1
                        val jokerCard = if (card1.isJokerOrPinella) card1 else card2

                        if (!settings.admittedMeldsConfiguration.onlySequences) {
                            // le coppie dei possibili set
                            val colorsToBeProcessed = mutableSetOf<ECardColor>(ECardColor.hearts, ECardColor.spades, ECardColor.clubs, ECardColor.diamonds)
                            // For 9♠ plus a joker, three entries seek 9♥, 9♣ and 9♦, each placed
                            // after the couple [9♠, joker].
                            colorsToBeProcessed.remove(normalCard.color)
                            for (color in colorsToBeProcessed) {
                                val param = CardCouplesToBeProcessedParam(
                                    normalCard.UID,
                                    normalCard.isJokerOrPinella,
                                    jokerCard.UID,
                                    jokerCard.isJokerOrPinella,
                                    color,
                                    normalCard.value,
                                    CardLocation.after,
                                    MeldType.set,
                                    AceInSequencePosition.noAceInSequence)

                                tmpList1.add(param)
                            }
                        }

                        if (!settings.admittedMeldsConfiguration.onlySets) {

                            // scalata ascendente sia consecutiva sia ad asola con l'uno
                            var ascendingPlus1 = normalCard.value.value + 1
                            // The king's +1 wraps to the ace, allowing a K-A sequence.
                            if (ascendingPlus1 == ECardValue.king.value + 1) ascendingPlus1 = ECardValue.ace.value

                            var ascendingPlus2 = normalCard.value.value + 2
                            // Value+2 past the king wraps only once: a queen seeks the ace, while
                            // a king's +2 becomes notAssigned and that shape is dropped.
                            if (ascendingPlus2 > ECardValue.king.value) {
                                ascendingPlus2 = if (ascendingPlus2 == ECardValue.king.value + 1) {
                                    ECardValue.ace.value
                                } else ECardValue.notAssigned.value
                            }

                            // scalata discendente
                            var descendingPiu1 = normalCard.value.value - 1
                            // A target below the ace becomes notAssigned and its shape is dropped.
                            if (descendingPiu1 < ECardValue.ace.value) descendingPiu1  = ECardValue.notAssigned.value

                            // se i due sono pinelle allora il due si comporta da asso
                            if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle && descendingPiu1 == ECardValue.two.value) descendingPiu1 = ECardValue.ace.value

                            var descendingPlus2 = normalCard.value.value - 2
                            if (descendingPlus2 < ECardValue.ace.value) descendingPlus2 = ECardValue.notAssigned.value

                            // se i due sono pinelle allora il due si comporta da asso
                            if (settings.admittedMeldsConfiguration.twosAreAlwaysPinelle && descendingPlus2 == ECardValue.two.value) descendingPlus2 = ECardValue.ace.value

                            // Shape missing, joker, normal with the missing card two below: a 6♥
                            // gives 4♥, joker, 6♥, where the joker stands for the 5.
                            if (descendingPlus2 != ECardValue.notAssigned.value) {
                                val ascendingPlus2ValueConverted = ECardValue.fromInt(descendingPlus2)
                                val inSequenceAcePosition = if (ascendingPlus2ValueConverted == ECardValue.ace) {
                                    AceInSequencePosition.atBeginBeforeTwo
                                } else AceInSequencePosition.noAceInSequence
                                // With an ace as the normal card, this entry is marked
                                // atEndAfterKing; otherwise the ace check on the sought card
                                // decides.
                                val aceInSequencePosition = if(normalCard.value == ECardValue.ace) {

                                    // abbiamo una pinella ed un Asso ma non ancora una sequenza totale
                                    AceInSequencePosition.atEndAfterKing
                                }
                                else inSequenceAcePosition
                                val param = CardCouplesToBeProcessedParam(
                                    jokerCard.UID,
                                    jokerCard.isJokerOrPinella,
                                    normalCard.UID,
                                    normalCard.isJokerOrPinella,
                                    normalCard.color,
                                    ascendingPlus2ValueConverted,
                                    CardLocation.before,
                                    MeldType.ascendingSequence,
                                    aceInSequencePosition)

                                tmpList1.add(param)
                            }

                            if (descendingPiu1 != ECardValue.notAssigned.value) {


                                // 6-#5*-5
                                if (normalCard.value != ECardValue.ace) {
                                    val aceInSequencePosition = run {
                                        val descendingPiu1ValueConverted = ECardValue.fromInt(descendingPiu1)

                                        var aceInSequencePosition = if (descendingPiu1ValueConverted == ECardValue.ace) {
                                            AceInSequencePosition.atBeginBeforeTwo
                                        } else AceInSequencePosition.noAceInSequence
                                        // A king here gives Q, K, joker, where the joker stands
                                        // for the ace, so the meld is marked atEndAfterKing.
                                        if (normalCard.value == ECardValue.king) {
                                            // *A*-2-3-4-...-K-#A*
                                            aceInSequencePosition = AceInSequencePosition.atEndAfterKing
                                        }

                                        aceInSequencePosition
                                    }
                                    val descendingPiu1ValueConverted = ECardValue.fromInt(descendingPiu1)
                                    val param = CardCouplesToBeProcessedParam(
                                        normalCard.UID,
                                        normalCard.isJokerOrPinella,
                                        jokerCard.UID,
                                        jokerCard.isJokerOrPinella,
                                        normalCard.color,
                                        descendingPiu1ValueConverted,
                                        CardLocation.before,
                                        MeldType.ascendingSequence,
                                        aceInSequencePosition)

                                    tmpList1.add(param)
                                }
                                // Shape joker, missing, normal in the middle: a 6♥ gives joker,
                                // 5♥, 6♥, where the joker plays the 4. It is skipped when the
                                // target would be the ace.
                                if (descendingPiu1 != ECardValue.ace.value) {
                                    val descendingPiu1ValueConverted = ECardValue.fromInt(descendingPiu1)

                                    val aceInSequencePosition = if (normalCard.value == ECardValue.ace) {
                                        AceInSequencePosition.atEndAfterKing
                                    }
                                    else {
                                        // A sought two means the joker sits before it as the ace.
                                        // The same holds for a sought three when twos are always
                                        // pinelle, because a two then counts as an ace.
                                        if (descendingPiu1ValueConverted == ECardValue.two) {
                                            AceInSequencePosition.atBeginBeforeTwo
                                        }
                                        else if (descendingPiu1ValueConverted == ECardValue.three && settings.admittedMeldsConfiguration.twosAreAlwaysPinelle) {
                                        AceInSequencePosition.atBeginBeforeTwo
                                    }
                                    else {
                                            AceInSequencePosition.noAceInSequence
                                        }
                                    }
                                    val param = CardCouplesToBeProcessedParam(
                                        jokerCard.UID,
                                        jokerCard.isJokerOrPinella,
                                        normalCard.UID,
                                        normalCard.isJokerOrPinella,
                                        normalCard.color,
                                        descendingPiu1ValueConverted,
                                        CardLocation.middle,
                                        MeldType.ascendingSequence,
                                        aceInSequencePosition)

                                    tmpList1.add(param)
                                }
                            }
                            if (ascendingPlus1 != ECardValue.notAssigned.value) {

                                // 5-3-2-#4*-4
                                if (normalCard.value != ECardValue.ace) {
                                    val ascendingPlus1ValueConverted = ECardValue.fromInt(ascendingPlus1)
                                    val aceInSequencePosition = if (ascendingPlus1ValueConverted == ECardValue.ace) {
                                        AceInSequencePosition.atEndAfterKing
                                    }
                                    else if (normalCard.value == ECardValue.two) {
                                        AceInSequencePosition.atBeginBeforeTwo
                                    }
                                    else if (normalCard.value == ECardValue.three && settings.admittedMeldsConfiguration.twosAreAlwaysPinelle) {
                                        AceInSequencePosition.atBeginBeforeTwo
                                    }
                                    else {
                                        AceInSequencePosition.noAceInSequence
                                    }

                                    val param = CardCouplesToBeProcessedParam(
                                        jokerCard.UID,
                                        jokerCard.isJokerOrPinella,
                                        normalCard.UID,
                                        normalCard.isJokerOrPinella,
                                        normalCard.color,
                                        ascendingPlus1ValueConverted,
                                        CardLocation.after,
                                        MeldType.ascendingSequence,
                                        aceInSequencePosition)

                                    tmpList1.add(param)
                                }
                                // Shape normal, missing, joker in the middle: a 6♥ gives 6♥, 7♥,
                                // joker, and a Q♥ gives Q♥, K♥, joker marked atEndAfterKing. It is
                                // skipped when the target wraps to the ace.
                                if (ascendingPlus1 != ECardValue.ace.value) {
                                    val ascendingPlus1ValueConverted = ECardValue.fromInt(ascendingPlus1)
                                    val aceInSequencePosition = run {
                                        var aceInSequencePosition = if (ascendingPlus1ValueConverted == ECardValue.king) {
                                            AceInSequencePosition.atEndAfterKing
                                        }
                                        else if (normalCard.value == ECardValue.ace) {
                                            AceInSequencePosition.atBeginBeforeTwo
                                        }
                                        else {
                                            AceInSequencePosition.noAceInSequence
                                        }
                                        aceInSequencePosition
                                    }
                                    val param = CardCouplesToBeProcessedParam(
                                        normalCard.UID,
                                        normalCard.isJokerOrPinella,
                                        jokerCard.UID,
                                        jokerCard.isJokerOrPinella,
                                        normalCard.color,
                                        ascendingPlus1ValueConverted,
                                        CardLocation.middle,
                                        MeldType.ascendingSequence,
                                        aceInSequencePosition)

                                    tmpList1.add(param)
                                }
                            }
                            // Shape normal, joker, missing after: a 6♥ gives 6♥, joker, 8♥ with
                            // the joker as the 7, and a Q♥ gives Q♥, joker, A♥.
                            if (ascendingPlus2 != ECardValue.notAssigned.value) {

                                // 6-5-#4*-4
                                val ascendingPlus2ValueConverted = ECardValue.fromInt(ascendingPlus2)
                                val aceInSequencePosition = if (ascendingPlus2ValueConverted == ECardValue.ace) {
                                    AceInSequencePosition.atEndAfterKing
                                } else {
                                    if (normalCard.value == ECardValue.ace) {
                                        AceInSequencePosition.atBeginBeforeTwo
                                    }
                                    else {
                                        AceInSequencePosition.noAceInSequence
                                    }
                                }
                                val param = CardCouplesToBeProcessedParam(
                                    normalCard.UID,
                                    normalCard.isJokerOrPinella,
                                    jokerCard.UID,
                                    jokerCard.isJokerOrPinella,
                                    normalCard.color,
                                    ascendingPlus2ValueConverted,
                                    CardLocation.after,
                                    MeldType.ascendingSequence,
                                    aceInSequencePosition)

                                tmpList1.add(param)
                            }
                        }
                    }
                }
            }
        }

        return tmpList1
    }

    // Lists, for each non-joker card, every pair of missing cards that would make a three-card
    // meld with it. Sets seek two of the three other colors of the same value. Sequences seek
    // neighbours in the card's color, with special shapes around the ace, the two, the queen and
    // the king. Jokers and pinelle are skipped entirely.
    protected fun singleCardsToBeProcessed(cards : List<ECard>) : List<SingleCardToBeProcessedParam> {
        val tmpList = mutableListOf<SingleCardToBeProcessedParam>()

        for (card in cards) {
            if (card.isJokerOrPinella) {
                continue
            }

            if (!settings.admittedMeldsConfiguration.onlySequences) {
                val remainingColors = mutableListOf<ECardColor>(
                    ECardColor.diamonds,
                    ECardColor.spades,
                    ECardColor.hearts,
                    ECardColor.clubs
                )
                // After removing the card's own color three remain, and each pair of them is one
                // entry. A 7♣ leaves diamonds, spades and hearts, giving the pairs (♦,♠), (♠,♥)
                // and (♦,♥).
                remainingColors.removeAt(remainingColors.indexOf(card.color))

                val singleCardParams1 = SingleCardToBeProcessedParam(
                    card.UID,
                    card.isJokerOrPinella,
                    CardLocation.before,
                    listOf(remainingColors[0], remainingColors[1]),
                    listOf(card.value, card.value), MeldType.set,
                    AceInSequencePosition.noAceInSequence)

                tmpList.add(singleCardParams1)

                val singleCardParams2 = SingleCardToBeProcessedParam(
                    card.UID,
                    card.isJokerOrPinella,
                    CardLocation.before,
                    listOf(remainingColors[1], remainingColors[2]),
                    listOf(card.value, card.value),
                    MeldType.set, AceInSequencePosition.noAceInSequence)

                tmpList.add(singleCardParams2)


                val singleCardParams3 = SingleCardToBeProcessedParam(
                    card.UID,
                    card.isJokerOrPinella,
                    CardLocation.before,
                    listOf(remainingColors[0], remainingColors[2]),
                    listOf(card.value, card.value),
                    MeldType.set, AceInSequencePosition.noAceInSequence)

                tmpList.add(singleCardParams3)

            }
            // With onlySets, sequence shapes are not produced.
            if (settings.admittedMeldsConfiguration.onlySets) {
                continue
            }

            // An ace seeks 2 and 3 after it for A-2-3, and Q and K before it for Q-K-A.
            if (card.value == ECardValue.ace) {
                val singleCardParams1 =
                    SingleCardToBeProcessedParam(
                        card.UID, card.isJokerOrPinella, CardLocation.before, listOf(card.color, card.color),
                        listOf(ECardValue.two, ECardValue.three), MeldType.ascendingSequence,
                        AceInSequencePosition.atBeginBeforeTwo)

                tmpList.add(singleCardParams1)
                // vicine a k
                val singleCardParams7 =
                    SingleCardToBeProcessedParam(
                        card.UID, card.isJokerOrPinella, CardLocation.after, listOf(card.color, card.color),
                        listOf(ECardValue.queen, ECardValue.king), MeldType.ascendingSequence,
                        AceInSequencePosition.atEndAfterKing)

                tmpList.add(singleCardParams7)
            } else {
                // A two seeks A and 3 around it for A-2-3, and 3 and 4 after it for 2-3-4.
                if (card.value == ECardValue.two) {
                    val singleCardParams1 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.middle, listOf(card.color, card.color),
                            listOf(ECardValue.ace, ECardValue.three), MeldType.ascendingSequence,
                            AceInSequencePosition.atBeginBeforeTwo)

                    tmpList.add(singleCardParams1)

                    val singleCardParams3 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.before, listOf(card.color, card.color),
                            listOf(ECardValue.three, ECardValue.four), MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams3)
                } else if (card.value == ECardValue.queen) {

                    val singleCardParams1 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.before, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value + 1), ECardValue.ace),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.atEndAfterKing)

                    tmpList.add(singleCardParams1)

                    val singleCardParams3 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.middle, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value - 1), ECardValue.fromInt(card.value.value + 1)),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams3)

                    val singleCardParams2 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.after, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value - 2), ECardValue.fromInt(card.value.value - 1)),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams2)
                } else if (card.value == ECardValue.king) {

                    val singleCardParams1 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.middle, listOf(card.color, card.color),
                            listOf(ECardValue.queen, ECardValue.ace), MeldType.ascendingSequence,
                            AceInSequencePosition.atEndAfterKing)

                    tmpList.add(singleCardParams1)

                    val singleCardParams3 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.after, listOf(card.color, card.color),
                            listOf(ECardValue.jack, ECardValue.queen), MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams3)
                } else {
                    // Any other card gives three runs: card first, middle and last. A 7 seeks 8-9,
                    // 6 and 8, and 5-6, forming 7-8-9, 6-7-8 and 5-6-7.
                    val singleCardParams1 =
                        SingleCardToBeProcessedParam(
                            card.UID, card.isJokerOrPinella, CardLocation.before, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value + 1), ECardValue.fromInt(card.value.value + 2)),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams1)

                    val singleCardParams2 =
                        SingleCardToBeProcessedParam(
                            card.UID,
                            card.isJokerOrPinella,
                            CardLocation.middle, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value - 1), ECardValue.fromInt(card.value.value + 1)),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams2)

                    val singleCardParams3 =
                        SingleCardToBeProcessedParam(
                            card.UID,
                            card.isJokerOrPinella,
                            CardLocation.after, listOf(card.color, card.color),
                            listOf(ECardValue.fromInt(card.value.value - 2), ECardValue.fromInt(card.value.value - 1)),
                            MeldType.ascendingSequence,
                            AceInSequencePosition.noAceInSequence)

                    tmpList.add(singleCardParams3)
                }
            }
        }
        return tmpList
    }

    // Tries to free both missing cards in two orders, each on its own clone. The first card freed
    // may be a joker and the second may not, so the two orders let a joker stand for either slot.
    // For a 7♥ seeking 8♥ and 9♥, the first try lets a joker replace the 8♥ and the second lets it
    // replace the 9♥.
    private fun cercaDiGenerareMeld(    singleCardParams: SingleCardToBeProcessedParam,
                                        evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                        currInput: GeneratorData,
                                        subprocessDepth: Int) : CercaDiGenerareMeldResult {
        var currOutputResult = liberateCarte(singleCardParams, 0, 1, evitandoSottocannibalizzioneDiCarte, currInput,subprocessDepth )
        if (currOutputResult.success) return CercaDiGenerareMeldResult(true, currOutputResult.output!!)

        currOutputResult = liberateCarte(singleCardParams, 1, 0, evitandoSottocannibalizzioneDiCarte, currInput, subprocessDepth)
        if (currOutputResult.success) return CercaDiGenerareMeldResult(true, currOutputResult.output!!)
        return CercaDiGenerareMeldResult(false, null)
    }

    // Frees the missing card at primaCartaDaAnalizzareIndex, allowing jokers, then the other one
    // without jokers, on one clone. The freed cards go back into their list order and the starting
    // card is inserted at its location. The result is registered as a new meld with a
    // CreateNewMeldsMove, and the meld's cards are removed from the hand or other melds. Fails if
    // either card cannot be freed.
    private fun liberateCarte(  singleCardParams: SingleCardToBeProcessedParam,
                                primaCartaDaAnalizzareIndex: Int,
                                secondaCartaDaAnalizzareIndex: Int,
                                evitandoSottocannibalizzioneDiCarte: List<Byte>,
                                currInput: GeneratorData,
                                subprocessDepth: Int) : EsitoLiberazioneCarte {
        val currOutput = currInput.deepClone()
        val missingCardValues = singleCardParams.missingCardValues
        val missingCardColors = singleCardParams.missingCardColors
        // la prima carta da liberare viene selezionata in base all'index che cicla tra 0 e 1


        val missingCardIndex = primaCartaDaAnalizzareIndex
        val missingCardValue = missingCardValues[missingCardIndex]
        val missingCardColor = missingCardColors[missingCardIndex]
        // The first card may come from joker cannibalization; freeing changes currOutput in place.
        var liberataCartaResult = liberataCarta(missingCardValue, missingCardColor, true, evitandoSottocannibalizzioneDiCarte, currOutput, subprocessDepth+1)
        if (liberataCartaResult.success) {
            val estrattaCarta = liberataCartaResult.card!!
            // la seconda carta viceversa
            val missingCardIndex = secondaCartaDaAnalizzareIndex
            val missingCardValue = missingCardValues[missingCardIndex]
            val missingCardColor = missingCardColors[missingCardIndex]
            // The second search runs on the same currOutput, so it sees the changes from freeing
            // the first card. With jokers excluded, this card is never a joker or pinella.
            liberataCartaResult = liberataCarta(missingCardValue, missingCardColor, false, evitandoSottocannibalizzioneDiCarte, currOutput, subprocessDepth+1)

            if (liberataCartaResult.success) {

                val secondaCartaEstratta = liberataCartaResult.card!!

                val cards = mutableListOf<ECard>()

                // a seconda dell'ordine in cui ho invocato prima o seconda
                // la liberataCarta, occorre che rispetti il corretto ordine delle carte nel meld
                if (primaCartaDaAnalizzareIndex == 0) {
                    cards.add(estrattaCarta)
                    cards.add(secondaCartaEstratta)
                }
                else {
                    cards.add(secondaCartaEstratta)
                    cards.add(estrattaCarta)
                }

                // la carta di partenza va inserita nella locazione prescelta
                when (singleCardParams.cardLocation) {
                    CardLocation.before -> {
                        cards.add(0, singleCardParams.card(currOutput))
                    }
                    CardLocation.middle -> {
                        cards.add(1, singleCardParams.card(currOutput))
                    }
                    CardLocation.after -> {
                        cards.add(singleCardParams.card(currOutput))
                    }
                }

                val cardsUIDS = cards.map{ card -> card.UID }
                val cardValues = cards.map{card -> card.value }
                val cardColors = cards.map{card -> card.color}
                val meldType = singleCardParams.meldType

                val newMeld = EMeld(cardsUIDS, cardValues, cardColors, singleCardParams.aceInSequencePosition, meldType, UUID.randomUUID().toString(), true, true)

                currOutput.playerTeamMelds.add(newMeld)
                currOutput.playerCreatedMelds.add(newMeld)

                val move = CreateNewMeldsMove(listOf(newMeld))
                currOutput.generatedMoves.add(move)

                // This takes the starting card and any freed card still found in the hand out of
                // it, and it runs after the meld is added so that the new meld itself is skipped.
                removeMeldCardsFromPlayerHandOrOtherMelds(newMeld, currOutput)

                return EsitoLiberazioneCarte.success(currOutput)
            }
        }

        return EsitoLiberazioneCarte.failed
    }

    // Copies the field references of a deeper result, all but the pack, into the object the caller
    // holds. liberataCarta reports its changes through the currOutput it was given, while the
    // complex paths return a fresh clone, so this bridges the two.
    private fun updateCurrOutputWith(currOutput: GeneratorData, output: GeneratorData) {
        currOutput.alreadyTakenJokers = output.alreadyTakenJokers
        currOutput.debugExecutionPath = output.debugExecutionPath
        currOutput.generatedMoves = output.generatedMoves
        currOutput.otherTeamsMelds = output.otherTeamsMelds
        currOutput.playerCreatedMelds = output.playerCreatedMelds
        currOutput.playerHand = output.playerHand
        currOutput.playerTeamMelds = output.playerTeamMelds
    }

    // Non-joker cards always pass; a joker or pinella passes only when returnJokerIfAny is true.
    private fun thisCardIsAValidResult(returnJokerIfAny: Boolean, carta: ECard): Boolean {
        return !(carta.isJokerOrPinella) || (carta.isJokerOrPinella && returnJokerIfAny)
    }

    // Frees one card of the sought value and color into the meld being built, changing currOutput
    // in place. The order is: a cannibalized joker if allowed, then a matching hand card, then a
    // card taken from a team meld not touched in this flow. Meld removal uses the same
    // size-and-position table as the couple process. Complex paths work on clones and are copied
    // back on success.
    private fun liberataCarta( missingCardValue: ECardValue,
                               missingCardColor: ECardColor,
                               returnJokerIfAny: Boolean,
                               evitandoSottocannibalizzioneDiCarte: List<Byte>,
                               currOutput: GeneratorData,
                               subprocessDepth: Int
    ): EsitoLiberazioneCarta {

        if (returnJokerIfAny) {
            // Only a joker can come back from this route, so it runs only when the caller accepts
            // jokers.
            val eseguiteCannibalizzazioneResult = CannibalizzatoreJokers.eseguitaCannibalizzazioneDiUnJoker(currOutput, evitandoSottocannibalizzioneDiCarte)
            if (eseguiteCannibalizzazioneResult.success) {
                val jokerCannibalizzato = eseguiteCannibalizzazioneResult.jokerCannibalizzato!!
                return EsitoLiberazioneCarta.found(jokerCannibalizzato, "cannibalizzando joker")
            }
        }

        // qui devo vedere se ho in mano la carta cercata
        val result1 = generatorDataAnalyzer.playerHandContainsACard(missingCardValue, missingCardColor, currOutput)
        if (result1.yes) {
            val carta = result1.card!!
            // A joker or pinella matching in hand counts only when returnJokerIfAny is set;
            // otherwise the search moves on to the melds.
            if (thisCardIsAValidResult(returnJokerIfAny, carta)) {
                currOutput.playerHand.remove(carta.UID)
                return EsitoLiberazioneCarta.found(carta, "from hand")
            }
        }

        // non ho alcuna carta in mano necessaria

        meldsLoop@ for ((index, meldDaCuiCannibalizzare) in currOutput.playerTeamMelds.withIndex()) {
            // Melds already created or cut during this flow are skipped, which also covers the
            // pieces made by earlier frees in the same chain.
            if (meldDaCuiCannibalizzare.createdOrCannibalizzatoDuringThisFlowExecution()) {
                continue@meldsLoop
            }
            // containsCard reports the card's position, which drives the choice of removal
            // strategy below.
            val result1 = meldDaCuiCannibalizzare.containsCard(missingCardColor, missingCardValue)
            if (result1.yes) {

                val cardIndex = result1.index!!
                val meld = meldDaCuiCannibalizzare
                val indexInMyTeamMelds = index

                val cartaCannibalizzabileUID = meld.cardsUIDS[cardIndex]
                val cartaCannibalizzabile = currOutput.pack.cardsByUID[cartaCannibalizzabileUID]!!

                // A joker or pinella found in a meld is skipped when jokers are not accepted for
                // this slot.
                if (!(thisCardIsAValidResult(returnJokerIfAny, cartaCannibalizzabile))) {
                    continue@meldsLoop
                }

                if (meld.isSet()) {
                    // From a set that isPoker() accepts, the card is freed in place; any other set
                    // is dissolved through the complex path.
                    if (meld.isPoker()) {
                        eseguiCannnibalizzazioneSemplice(cartaCannibalizzabile.UID, meld.externalUUID, indexInMyTeamMelds, currOutput)
                        return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib semplice da poker")
                    }
                    else {

                        val result = eseguitaCannnibalizzazioneComplessa(cartaCannibalizzabile.UID, meld.externalUUID, evitandoSottocannibalizzioneDiCarte, indexInMyTeamMelds, currOutput, subprocessDepth+1)
                        if (result.success) {
                            // The complex path returned a new clone; its state is copied into
                            // currOutput so liberateCarte sees the freed card and the reused
                            // leftovers.
                            updateCurrOutputWith(currOutput, result.output!!)
                            return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib complessa da tris")
                        }
                        else continue@meldsLoop
                    }
                }
                else if (meld.isSequence())
                {
                    // attenzione che quando ho solo tre carte e devo svuotarle
                    // in teoria un single cannibalizza non basterebbe
                    if (meld.cardsUIDS.size < 4) {

                        val result = eseguitaCannnibalizzazioneComplessa(cartaCannibalizzabile.UID, meld.externalUUID, evitandoSottocannibalizzioneDiCarte, indexInMyTeamMelds, currOutput, subprocessDepth+1)
                        if (result.success) {
                            updateCurrOutputWith(currOutput, result.output!!)
                            return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib complessa da sequence corta")
                        }
                        else continue@meldsLoop

                    }
                    else if (cardIndex == 0 || cardIndex == meld.cardsUIDS.size-1) {
                        eseguiCannnibalizzazioneSemplice(cartaCannibalizzabile.UID, meld.externalUUID, indexInMyTeamMelds, currOutput)
                        return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib semplice da estremità sequence")
                    }
                    else if (cardIndex > 2 && cardIndex < meld.cardsUIDS.size-3) {
                        eseguiCannnibalizzazioneConSplit(cartaCannibalizzabile.UID, meld.externalUUID, indexInMyTeamMelds, cardIndex, currOutput)
                        return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib semplice con split sequence")
                    }
                    else {
                        // The remaining inner positions leave a piece under three cards, which the
                        // complex split dissolves and then tries to reuse.
                        val result = eseguitaCannnibalizzazioneComplessaConSplit(cartaCannibalizzabile.UID, meld.externalUUID, evitandoSottocannibalizzioneDiCarte, indexInMyTeamMelds, cardIndex, currOutput, subprocessDepth+1)
                        if (result.success) {
                            updateCurrOutputWith(currOutput, result.output!!)
                            return EsitoLiberazioneCarta.found(cartaCannibalizzabile, "cannib complessa con split sequence")
                        }
                        else {
                            continue@meldsLoop
                        }
                    }
                }
            }
        }

        // Reached when the card is in no usable hand slot or meld, or every complex attempt
        // failed.
        return EsitoLiberazioneCarta.failed
    }

    // Subclasses decide which couples or single cards to build and which process method to run.
    abstract override suspend fun generate()

    // Subclasses report whether their input can be processed.
    abstract override fun inputCanBeProcessed(isActive: Boolean): GeneratorOperationCanBeProcessed

    // Outcome of processing one couple; output is non-null only when success is true.
    data class EsitoCardCoupleProcess(val success : Boolean, val output : GeneratorData?) {
        companion object {
            fun found(output : GeneratorData) : EsitoCardCoupleProcess {
                return EsitoCardCoupleProcess(true, output)
            }
            /**
             * The getter builds a new failed instance on each access.
             */
            val failed : EsitoCardCoupleProcess
                get() = EsitoCardCoupleProcess(false,null)
        }
    }

    // The externalUUIDs of the left piece (the shortened source) and the right piece (the new
    // meld) after a split.
    data class EseguiCannnibalizzazioneConSplitResult(val leftMeldUID : String, val rightMeldUID : String)
    // Same as the split result, plus the clone that the split was done on.
    data class EseguiCannnibalizzazioneConSplitWithOutputResult(val output : GeneratorData, val leftMeldUID : String, val rightMeldUID : String)
    // Outcome shared by the complex cannibalizations and tryToUseReminderCards; output is null on
    // failure.
    data class EseguitaCannnibalizzazioneComplessaResult(val success: Boolean, val output: GeneratorData?)
    data class CercaDiGenerareMeldResult(val success: Boolean, val output: GeneratorData?)
    // Outcome of liberateCarte; output holds the clone with the new meld on success.
    data class EsitoLiberazioneCarte(val success: Boolean, val output: GeneratorData?) {
        companion object {
            fun success(output : GeneratorData): EsitoLiberazioneCarte {
                return EsitoLiberazioneCarte(true, output)
            }

            val failed : EsitoLiberazioneCarte
                get() = EsitoLiberazioneCarte(false,null)
        }
    }
    // Outcome of freeing one card; debugDescr names the route taken, prefixed with "[liberata] : "
    // on success and set to "[non liberata]" on failure.
    data class EsitoLiberazioneCarta(val success: Boolean, val debugDescr : String, val card: ECard?) {
        companion object {
            fun found(card : ECard, debugDescr: String): EsitoLiberazioneCarta {
                return EsitoLiberazioneCarta(true, "[liberata] : ${debugDescr}", card)
            }
            val failed : EsitoLiberazioneCarta
                get() = EsitoLiberazioneCarta(false, "[non liberata]", null)
        }
    }


    // Outcome of the chained two-meld search; output is the state after both melds on success.
    data class CercaDiGenerareDueMeldTraLoroCompatibiliResult(val success : Boolean, val output : GeneratorData?)


}
