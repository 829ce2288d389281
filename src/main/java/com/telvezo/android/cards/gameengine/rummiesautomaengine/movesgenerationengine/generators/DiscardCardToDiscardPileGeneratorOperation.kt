/*
 * Picks one card from the automa player's hand and produces a single move that discards it onto
 * the pit (discard pile). inputCanBeProcessed first rejects inputs where discarding is not
 * allowed, for example when the operation is cancelled, time has run out, the hand is empty or the
 * discard would undo the turn. generate then calls cardUIDToBeDiscarded, which builds many
 * labelled UID sets of hand cards worth keeping through generatorDataAnalyzer and subtracts them
 * from the hand to get discard candidates. chooseCardUIDToBeDiscarded orders those candidates and
 * checks each with settings.stupidMovesDetector. When none is left, it recurses into held-back
 * sets and lowers discardQuality by one per level. The chosen card is moved from hand to pit on a
 * deep clone of input, which is passed to addGeneratorDataResult.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.DiscardStrategyHint
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFixer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.utils.onmFatalError

import kotlin.random.Random

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * Declares no state of its own: every constructor argument is passed unchanged to
 * AbstractGeneratorOperation, which supplies input, settings, generatorDataAnalyzer,
 * cardsPointsDetector and addGeneratorDataResult used below.
 */
class DiscardCardToDiscardPileGeneratorOperation (
    input: GeneratorData,
    settings: GeneratorConfiguration,
    meldsChecker: MeldsChecker,
    cardsPointsDetectorAdapter: CardPointsDetectorAdapter,
    generatorStrengthTuner: GeneratorStrengthTunerProtocol,
    concreteGeneratorExecutionFlow: ConcreteGeneratorExecutionFlow,
    resultCollector: ResultCollectorEndOperation ,
    debugConcreteGenerationClassName: String,
    depth: Int,
    depthUUID: String,
    timeoutLimited: Boolean,
    generateMovesStartTime: Long,
    resetsGenerateMovesStartTimeOnItsSons: Boolean,
    flowDefinitionName: String ,
    subflowDefinitionName: String?
     ):AbstractGeneratorOperation(
            input, settings, meldsChecker, cardsPointsDetectorAdapter, generatorStrengthTuner, concreteGeneratorExecutionFlow, resultCollector, debugConcreteGenerationClassName, depth, depthUUID, timeoutLimited, generateMovesStartTime, resetsGenerateMovesStartTimeOnItsSons,flowDefinitionName,subflowDefinitionName) {

    /**
     * Emits at most one GeneratorData per call. Nothing is emitted when the coroutine is no longer
     * active or when selection returns the 127 UID.
     */
    override suspend fun generate(){

        // coroutineScope gives access to isActive for the calling coroutine, so a cancelled
        // generation skips the whole selection work.
        coroutineScope {
            if (isActive) {
                // Selection reads the unmodified input; only the UID it returns is applied to the
                // clone below.
                val cardDiscardResult = cardUIDToBeDiscarded(input.pack)
                // 127 marks that no card can be discarded
                if (cardDiscardResult.cardUID != 127.toByte()) {

                    val outputCreator = cardDiscardResult.cardUID
                    // Hand, pit and move list are changed on the object returned by deepClone
                    // rather than on input, so the analysis above and any other user of input see
                    // the state before the discard.
                    val outPut = input.deepClone()
                    // The card is looked up in the clone's pack before it leaves the hand; a UID
                    // missing from cardsByUID makes the !! throw NullPointerException.
                    val eligibleCard = outPut.pack.cardsByUID[outputCreator]!!
                    // Removal from the hand goes by UID, while the pit receives the ECard object
                    // fetched above, so the same card ends up in the pit.
                    outPut.playerHand.remove(outputCreator)
                    outPut.pit.add(eligibleCard)
                    // discardQuality is 0 when the card came straight from the first candidate set
                    // and drops by 1 for each fallback level in chooseCardUIDToBeDiscarded, e.g.
                    // -2 after two recursions.
                    val move = DiscardCardToPitMove(eligibleCard.uid, cardDiscardResult.discardQuality )

                    outPut.generatedMoves.add(move)

                    // Hands the modified clone to the collection logic inherited from
                    // AbstractGeneratorOperation.
                    addGeneratorDataResult(outPut)

                }
            }
        }

    }

    /**
     * Runs its checks in a fixed order and returns the reason of the first one that matches, so
     * cancellation and time exhaustion are reported before any rule about the hand. Only when
     * every check passes does it return yes.
     */
    override fun inputCanBeProcessed(isActive:Boolean):GeneratorOperationCanBeProcessed{

            if (!isActive) {
                return GeneratorOperationCanBeProcessed.noOperationCancelled
            }

            // Stops only once time is exhausted and at least one execution flow has already
            // completed, so a result is still produced when time runs out before any flow
            // finished.
            if(stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()){
                return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
            }

            // fixedInput is assigned before the remaining checks, so it is set even when one of
            // them then rejects the input.
            fixedInput = GeneratorDataFixer(generatorDataAnalyzer).fixCardTakenFromPitIfNecessary(input)

            // A discard needs a card in hand; an empty hand is rejected here, before the analyzer
            // checks below look at it.
            if (input.playerHand.cards.size == 0) {
                return GeneratorOperationCanBeProcessed.noCannotDiscardFromHandNoCardsLeftInPlayerHand
            }

            // Passes this operation to the analyzer together with input and cardsPointsDetector;
            // any failure of those final checks blocks the discard.
            if (generatorDataAnalyzer.failedToPassFinalChecksBeforePassingTurnToTheNexPlayer(input, cardsPointsDetector, this)) {
                return GeneratorOperationCanBeProcessed.noFailedToPassFinalChecksBeforePassingTurnToTheNextPlayer
            }

            // Rejects a discard that would leave exactly the avoided number of cards, for medium
            // or strong automas only. Example: avoided count 1, hand of 2, turn begun with 5: 2 -
            // 1 == 1, so the input is rejected. If the turn began with 1 card, or the avoided
            // count is 0, the discard is allowed.
            if (input.numberOfCardsInPlayerHandAtTurnBegin != settings.numberOfCardsToBeAvoidedInHandAfterDiscard
                && settings.numberOfCardsToBeAvoidedInHandAfterDiscard> 0 &&  input.playerHand.cards.size -1 == settings.numberOfCardsToBeAvoidedInHandAfterDiscard
                && settings.automaStrength.isMediumOrStrong) {
                return GeneratorOperationCanBeProcessed.noTryingToAvoidIncarto
            }

            // The setting chooses which undo rule applies: the deepest card taken from the pit, or
            // the single card present in the pit at turn begin. Either way, a hand holding only
            // that card cannot discard it.
            if (settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin){
                if (generatorDataAnalyzer.theOnlyCardOnMyHandIsTheDeepestCardTakenFromPit(input)) {
                            return GeneratorOperationCanBeProcessed.noCannotDiscardCardTakenFromPitThisWouldCauseUndo
                        }
            }else{
                if (generatorDataAnalyzer.theOnlyCardOnMyHandIsTheOnlyPresentInPitAtTurnBegin(input)) {
                    return GeneratorOperationCanBeProcessed.noCannotDiscardCardTakenFromPitThisWouldCauseUndo
                }
            }


        // Reached only when none of the checks above matched.
        return GeneratorOperationCanBeProcessed.yes

    }

    /**
     * Picks a uniformly random element by index; elementAt walks the set in its iteration order.
     * An empty set makes Random.nextInt(0) throw IllegalArgumentException.
     */
    fun randomElement(set: Set<Byte>): Byte {

        val randomIndex = Random.nextInt(set.size)
        return set.elementAt(randomIndex)
    }

    /**
     * cardUID holds either the chosen card's UID or 127. discardQuality carries the fallback depth
     * into the move.
     */
    private data class CardUIDToBeDiscardedResult(val cardUID:Byte, val discardQuality: Int)

    /**
     * Labels each LabeledCardsUIDS; every type string equals its entry's name. The label is what
     * settings.cardsSetsThatCanBeFilteredDuringDiscardOperationExecution is checked against for
     * the current automa strength.
     */
    enum class  UIDSSet(val type:String){
        carteInManoCheCorrispondonoAJokersOPinelle("carteInManoCheCorrispondonoAJokersOPinelle"),
        carteInManoChePossonoPrendereStrictJokers("carteInManoChePossonoPrendereStrictJokers"),
        carteInManoChePossonoPrendereStrictPinellas("carteInManoChePossonoPrendereStrictPinellas"),
        carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo("carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo"),
        carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo("carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo"),
        carteDellaManoCheSonoAccoppiabiliAdAltreCarteDellaMano("carteDellaManoCheSonoAccoppiabiliAdAltreCarteDellaMano"),
        carteDellaManoCheFormanoGiochiInMano("carteDellaManoCheFormanoGiochiInMano"),
        carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine("carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine"),
        carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori("carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori"),
        carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine("carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine"),
        carteCheSeScartatePermettonoAlGiocatoreSuccessivoDiCreareUnGiocoConLeCarteDelPozzo("carteCheSeScartatePermettonoAlGiocatoreSuccessivoDiCreareUnGiocoConLeCarteDelPozzo"),
        carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano("carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine("carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori("carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine("carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine"),
        carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioSuccessivo("carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioSuccessivo"),
        carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioPrecedente("carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioPrecedente"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioSuccessivo("carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioSuccessivo"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioPrecedente("carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioPrecedente"),
        doubleCardsUIDSInHand("doubleCardsUIDSInHand"),
        carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo("carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo"),
        carteDelPozzoRiutilizzabiliABreveTermine("carteDelPozzoRiutilizzabiliABreveTermine"),
        carteDelPozzoRiutilizzabiliALungoTermine("carteDelPozzoRiutilizzabiliALungoTermine"),
        carteDelTalloneOInManoAgliAltriGiocatori("carteDelTalloneOInManoAgliAltriGiocatori"),
        jokersEPinelleInGiochiSulCampoChePotrebberoEsserePresiPerSostituzione("jokersEPinelleInGiochiSulCampoChePotrebberoEsserePresiPerSostituzione"),
        carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo("carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo"),
        carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente("carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente"),
        carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra("carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra"),
        carteDellaManoCheSonoAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra("carteDellaManoCheSonoAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra"),
        carteDellaManoCheSonoQuasiAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra("carteDellaManoCheSonoQuasiAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra"),
    }


    // a labelled set of card UIDs; the set is emptied when the automa strength allows filtering its label
    private class LabeledCardsUIDS(
        val label: UIDSSet,
        uids: List<Byte>,
        val canBeDiscardedIfDoubleCard: Boolean,
        settings: GeneratorConfiguration
    ){
        /**
         * Mutable because cardUIDToBeDiscarded removes entries from some sets after construction.
         */
        var uids: MutableList<Byte>

        companion object{
            // Builds a set with no UIDs that is not discardable as a double card. It is used
            // wherever an evaluator is switched off, so that set subtracts nothing from the
            // candidates and recovers nothing.
            fun empty(label: UIDSSet, settings: GeneratorConfiguration) :LabeledCardsUIDS{
                return LabeledCardsUIDS(label, emptyList(), canBeDiscardedIfDoubleCard = false, settings)
            }

            // Returns an empty list when the set of labels configured for settings.automaStrength
            // contains this label. A null map or a strength with no entry makes the comparison
            // with true fail, so the UIDs pass through unchanged.
            private fun uidsIndebolitiIfNecessary(label: UIDSSet,
                                                  uids: List<Byte>,
                                                  settings: GeneratorConfiguration
            ):List<Byte> {
                // The result is compared with true because the safe calls yield null when the
                // configuration or the strength entry is absent.
                if (settings.cardsSetsThatCanBeFilteredDuringDiscardOperationExecution?.get(settings.automaStrength)?.contains(label) == true){
                    return emptyList()
                }
                // Unfiltered case: the caller's list is returned and then copied by init.
                return uids
            }

        }

        /**
         * Copying into a new MutableList means later removeAll calls on uids leave the analyzer's
         * original list untouched.
         */
        init{
            this.uids = uidsIndebolitiIfNecessary(label, uids, settings).toMutableList()
        }

    }

    /**
     * Ordering criteria for several candidates: highest points first, lowest points first, or
     * random. In chooseCardUIDToBeDiscarded, random also puts teammate-related cards, then double
     * cards, ahead of the rest.
     */
    enum class CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio{
        random, preferisciLoScartoDiCarteConValorePiuAlto, preferisciLoScartoDiCarteConValorePiuBasso
    }

    /**
     * Gathers the sets of hand cards worth keeping, handles a one-card hand directly, and
     * otherwise passes the remaining hand cards, the undo-causing cards and the fallback sets to
     * chooseCardUIDToBeDiscarded at quality 0.
     */
    private fun cardUIDToBeDiscarded(outputPack: EPack):CardUIDToBeDiscardedResult{

        // Threshold used only for useImproverEvaluators below. With mandatoryDiscardCardToClose
        // set, a hand of 2 cards at turn begin counts as short when only one pit card can be
        // taken.
        val toBeAvoidedInHand = if (Settings.mandatoryDiscardCardToClose) 3 else 2

        val minUIDWithParentsOfTwoConsecutivesCardsInHand = input.playerHand.cards.size

        // This indexed result is passed unchanged to every cercaCarte* call below.
        val allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence = generatorDataAnalyzer.cardUIDSAncoraDisponibiliIndexed(input)

        // The two pit sets feed later coupling evaluators; strength filtering can empty them,
        // which also empties what those evaluators can match against.
        val carteDelPozzoRiutilizzabiliABreveTermine = LabeledCardsUIDS(UIDSSet.carteDelPozzoRiutilizzabiliABreveTermine,generatorDataAnalyzer.carteDelPozzoRiutilizzabiliABreveTermine(input),false, settings)
        val carteDelPozzoRiutilizzabiliALungoTermine = LabeledCardsUIDS(UIDSSet.carteDelPozzoRiutilizzabiliALungoTermine,generatorDataAnalyzer.carteDelPozzoRiutilizzabiliALungoTermine(input),false, settings)

        // These three sets of pit-origin cards held by other players serve both as inputs to the
        // coupling evaluators and as exclusions from the stock set below.
        val carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra = LabeledCardsUIDS(UIDSSet.carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra,generatorDataAnalyzer.carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra(input, settings),false, settings)
        val carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo = LabeledCardsUIDS(UIDSSet.carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo,generatorDataAnalyzer.carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo(input, settings),false, settings)
        val carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente = LabeledCardsUIDS(UIDSSet.carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente,generatorDataAnalyzer.carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente(input, settings),false, settings)
        // stock or other players' cards, excluding those known to come from the discard pile
        val carteDelTalloneOInManoAgliAltriGiocatori = generatorDataAnalyzer.carteDelTalloneOInManoAgliAltriGiocatori(input).toMutableList().apply {
            // Uses the already filtered uids. If strength filtering emptied one of the pit-origin
            // sets, its cards are not removed here and stay in the stock set.
            removeAll{carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra.uids.contains(it)}
            removeAll{carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo.uids.contains(it)}
            removeAll{carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente.uids.contains(it)}
        }.let{
            LabeledCardsUIDS(UIDSSet.carteDelTalloneOInManoAgliAltriGiocatori,it,false, settings)
        }


        // Used as forbiddenCards for the whole selection and as the first check of the
        // one-card-hand path, so these cards are never discarded.
        val carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo = LabeledCardsUIDS(UIDSSet.carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo,generatorDataAnalyzer.carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo(input,settings),false, settings)

        // Jokers and pinelle in hand are subtracted from the candidates but are not in the
        // fallback list, so they are never recovered for discard. They also join the coupling
        // cards when looking for new melds below.
        val carteInManoCheCorrispondonoAJokersOPinelle = LabeledCardsUIDS(UIDSSet.carteInManoCheCorrispondonoAJokersOPinelle,generatorDataAnalyzer.carteInManoCheCorrispondonoAJokersOPinelle(input), false, settings)

        // This set and the three after it do not depend on useImproverEvaluators; they are always
        // subtracted from the candidates and are the last sets in the fallback order.
        val carteInManoChePossonoPrendereStrictJokers = LabeledCardsUIDS(UIDSSet.carteInManoChePossonoPrendereStrictJokers,
            generatorDataAnalyzer.carteInManoChePossonoPrendereStrictJokers(input), false, settings)


        val carteInManoChePossonoPrendereStrictPinellas = LabeledCardsUIDS(UIDSSet.carteInManoChePossonoPrendereStrictPinellas,
            generatorDataAnalyzer.carteInManoChePossonoPrendereStrictPinellas(input), false, settings)

        val carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo = LabeledCardsUIDS(UIDSSet.carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo,
            generatorDataAnalyzer.carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo(input),false, settings)


        val carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo = LabeledCardsUIDS(UIDSSet.carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo,
            generatorDataAnalyzer.carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo(input), false, settings)

        // the coupling evaluators are skipped when only one card can be taken from the discard pile and the hand was short at turn begin
        val useImproverEvaluators = settings.canTakeMoreThanOneCardFromDiscardPile ||
            input.numberOfCardsInPlayerHandAtTurnBegin >= toBeAvoidedInHand

        // With the evaluators off this set is empty, so its cards stay discard candidates. It is
        // discardable as a double card when the double-card fallback runs.
        val cardsUIDSOfPlayerCardsWithConsecutivesLower =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliAdAltreCarteDellaMano,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA1(
                        input.playerHand.cards, input.playerHand.cards, allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence,
                        input), true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliAdAltreCarteDellaMano, settings)

        // Evaluated only if there is at least one coupling card and the coupling cards plus
        // jokers/pinelle exceed two. Example: 2 coupling cards and 1 joker give 3 > 2, so
        // cercaCarteCheFormanoNuovGiochi runs on the combined ECard list; 2 cards and 0 jokers
        // give an empty set.
        val cardsUIDSOfPlayerCardsThatCanGenerateNewSetsOnTable = if (cardsUIDSOfPlayerCardsWithConsecutivesLower.uids.size >0
            && cardsUIDSOfPlayerCardsWithConsecutivesLower.uids.size + carteInManoCheCorrispondonoAJokersOPinelle.uids.size > 2)
                // Coupling cards and joker/pinella cards are turned into ECard objects and merged
                // into one list for cercaCarteCheFormanoNuovGiochi.
                generatorDataAnalyzer.cardsFromCardsUIDS(cardsUIDSOfPlayerCardsWithConsecutivesLower.uids, input.pack)
                .toMutableList().apply {addAll(generatorDataAnalyzer.cardsFromCardsUIDS(carteInManoCheCorrispondonoAJokersOPinelle.uids,input.pack )) }
                .let{ LabeledCardsUIDS(UIDSSet.carteDellaManoCheFormanoGiochiInMano, generatorDataAnalyzer.cercaCarteCheFormanoNuovGiochi(it, input), true, settings)}
        else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheFormanoGiochiInMano, settings)


        // Matches hand cards against pit-origin cards still held by the next opponent; not
        // discardable as a double card.
        val cardsUIDSOfPlayerCardsWithConsecutivesNextDiscardAtWaterFallThreePosition =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioSuccessivo,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA2(input.playerHand.cards,
                        carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), false, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioSuccessivo, settings)


        // Same matching as above but against the previous opponent's pit-origin cards; also not
        // discardable as a double card.
        val cardsUIDSOfPlayerCardsWithConsecutivesPreviousDiscardAtWaterFallThreePosition =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioPrecedente,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA2(input.playerHand.cards,
                        carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), false, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteNoteDellAvversarioPrecedente, settings)

        // Matches hand cards against the short-term pit set. Its UIDs can shrink at the overlap
        // removal below.
        val cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPit =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA2(
                        input.playerHand.cards,
                        carteDelPozzoRiutilizzabiliABreveTermine.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), false, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine, settings)

        // Matches against the long-term pit set and is discardable as a double card; it can shrink
        // at the overlap removal below.
        val cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPitMissedCards =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA2(
                        input.playerHand.cards,
                        carteDelPozzoRiutilizzabiliALungoTermine.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine, settings)

        // Built only when the rules require taking all pit cards or none: it tests single hand
        // cards against every card now in the pit.
        val cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput =
            if (settings.mustTakeAllCardsOrNoneFromDiscardPile)
                LabeledCardsUIDS(UIDSSet.carteCheSeScartatePermettonoAlGiocatoreSuccessivoDiCreareUnGiocoConLeCarteDelPozzo,
                    generatorDataAnalyzer.cercaSingoleCarteCheFormanoNuoviGiochiConCarte(input.playerHand.cards, input.pit.cards, input),
                    canBeDiscardedIfDoubleCard = true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteCheSeScartatePermettonoAlGiocatoreSuccessivoDiCreareUnGiocoConLeCarteDelPozzo, settings)

        // Removes the overlap so a card kept by the meld-with-pit set is not recovered earlier
        // through the pit coupling sets. Those sets come before the meld set in the fallback
        // order, so such a card is only recovered when the meld set's turn comes.
        if (cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput.uids.size > 0 ){
            cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPit.uids.removeAll{cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput.uids.contains(it)}
            cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPitMissedCards.uids.removeAll{cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput.uids.contains(it)}
        }

        // Uses the stock set after pit-origin cards of other players were removed from it.
        val cardsUIDSOfPlayerCardsWithConsecutivesInStockOrOtherHands =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
                    generatorDataAnalyzer.cercaCarteAccoppiabiliA2(
                        input.playerHand.cards,
                        carteDelTalloneOInManoAgliAltriGiocatori.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori, settings)

        // Matches the hand against itself with cercaCarteDistantiUnaCartaDa3, while the sets that
        // follow use cercaCarteDistantiUnaCartaDa1 against other card groups.
        val cardsUIDSOfPlayerCoupleCardsWithThree =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa3(input.playerHand.cards,
                        input.playerHand.cards,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), canBeDiscardedIfDoubleCard = true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano, settings)

        // The next-opponent and previous-opponent versions of this check are both discardable as
        // double cards, unlike their cercaCarteAccoppiabiliA2 counterparts above.
        val cardsUIDSOfPlayerCoupleCardsWithThreeAttackingNextPlayer =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioSuccessivo,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(
                        input.playerHand.cards,
                        carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), canBeDiscardedIfDoubleCard = true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioSuccessivo, settings)


        val cardsUIDSOfPlayerCoupleCardsWithThreeAttackingPreviousPlayer =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioPrecedente,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(input.playerHand.cards, carteProveninentiDalPozzoAncoraInManoAllAvversarioPrecedente.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteNoteDellAvversarioPrecedente, settings)

        // The only cercaCarteDistantiUnaCartaDa1 set that is not discardable as a double card.
        val cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithMissedCardRemaniningFromPit =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(input.playerHand.cards, carteDelPozzoRiutilizzabiliABreveTermine.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), canBeDiscardedIfDoubleCard = false, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine, settings)

        val cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithCardsRemaniningFromPitMissedCards =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(input.playerHand.cards, carteDelPozzoRiutilizzabiliALungoTermine.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), canBeDiscardedIfDoubleCard = true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine, settings)

        val cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithStockOrOtherHandsCards =
            if (useImproverEvaluators)
                LabeledCardsUIDS(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
                    generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(input.playerHand.cards, carteDelTalloneOInManoAgliAltriGiocatori.uids,
                        allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), canBeDiscardedIfDoubleCard = true, settings)
            else LabeledCardsUIDS.empty(UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori, settings)

        // Feeds the random ordering and the double-card fallback in chooseCardUIDToBeDiscarded; it
        // is not subtracted from the candidates.
        val uidsOfDoubleCardsInHand = LabeledCardsUIDS(
            UIDSSet.doubleCardsUIDSInHand, generatorDataAnalyzer.uidsOfDoubleCardsInHand(input), true, settings)

        // This set and the next are computed regardless of useImproverEvaluators. They are not
        // subtracted from the candidates; joined, they become preferredCandidatesUID, which the
        // random criterion discards first.
        val cardsUIDSOfPlayerCardsWithConsecutivesInTeamMateHand = LabeledCardsUIDS(
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra,
            generatorDataAnalyzer.cercaCarteAccoppiabiliA2(input.playerHand.cards, carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra.uids,
                allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), true, settings)

        val cardsUIDSOfPlayerCoupleCardsWithThreeInTeamMateHand = LabeledCardsUIDS(
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteAncoraInManoAlMioCompagnoDiSquadra,
            generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa1(input.playerHand.cards, carteProveninentiDalPozzoAncoraInManoAlCompagnoDiSquadra.uids,
                allConsecutiveCardsUIDSInHandExcludingFirstCardOfEachSequence, input), true, settings)

        // A one-card hand skips candidate ranking: that card is discarded at quality 0 unless it
        // would cause an undo or the detector rejects it.
        if (input.playerHand.cards.size == 1){
            val discardedCard = input.playerHand.cards[0]

            // Checked before the detector, so an undo-causing card is refused without consulting
            // stupidMovesDetector.
            if (discardedCard.uid in (carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo.uids))
                    return CardUIDToBeDiscardedResult(127.toByte(), discardQuality = 0)

            // Both detector checks must answer false; either one rejecting the card yields 127.
            if (!settings.stupidMovesDetector.isTotallyForbiddenToDiscardThisCard(discardedCard,
                    discardQuality = 0,
                    input,
                    cardsPointsDetector, settings, generatorDataAnalyzer)
                &&
                    !settings.stupidMovesDetector.isStupidTo(discardedCard,
                        discardQuality = 0,
                        input,
                        cardsPointsDetector, settings, generatorDataAnalyzer))
                return CardUIDToBeDiscardedResult(discardedCard.uid, discardQuality = 0)
            else
                return CardUIDToBeDiscardedResult(127.toByte(), discardQuality = 0)

        }

        // hand cards that belong to none of the sets worth keeping
        val candidatesForDiscard = generatorDataAnalyzer.cardsUIDSOfCards(input.playerHand.cards).toSet()
            .subtract(carteInManoCheCorrispondonoAJokersOPinelle.uids)
            .subtract(carteInManoChePossonoPrendereStrictJokers.uids)
            .subtract(carteInManoChePossonoPrendereStrictPinellas.uids)
            .subtract(cardsUIDSOfPlayerCardsThatCanGenerateNewSetsOnTable.uids)
            .subtract(carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo.uids)
            .subtract(carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesLower.uids)
            .subtract(cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPit.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesInStockOrOtherHands.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPitMissedCards.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThree.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithMissedCardRemaniningFromPit.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithStockOrOtherHandsCards.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithCardsRemaniningFromPitMissedCards.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesNextDiscardAtWaterFallThreePosition.uids)
            .subtract(cardsUIDSOfPlayerCardsWithConsecutivesPreviousDiscardAtWaterFallThreePosition.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThreeAttackingNextPlayer.uids)
            .subtract(cardsUIDSOfPlayerCoupleCardsWithThreeAttackingPreviousPlayer.uids)

        // sets whose cards are recovered one at a time, in this order, when no candidate is left
        val removedCardsFromHandRecoverer = listOf(
            cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithCardsRemaniningFromPitMissedCards,
            cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPitMissedCards,
            cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithStockOrOtherHandsCards,
            cardsUIDSOfPlayerCardsWithConsecutivesInStockOrOtherHands,
            cardsUIDSOfPlayerCoupleCardsWithThreesUsableWithMissedCardRemaniningFromPit,
            cardsUIDSOfPlayerCardsWithConsecutivesRemaniningFromPit,
            cardsUIDSOfPlayerCoupleCardsWithThree,
            cardsUIDSOfPlayerCardsWithConsecutivesLower,
            cardsUIDSOfPlayerCardsThatCanGenerateNewSetsOnTable,
            cardsUIDSOfPlayerCardsWithConsecutivesNextDiscardAtWaterFallThreePosition,
            cardsUIDSOfPlayerCardsWithConsecutivesPreviousDiscardAtWaterFallThreePosition,
            cardsUIDSOfPlayerCoupleCardsWithThreeAttackingNextPlayer,
            cardsUIDSOfPlayerCoupleCardsWithThreeAttackingPreviousPlayer,
            carteInManoChePossonoEssereAttaccateAGiochiDelTeamAvversarioSulCampo,
            cardsUIDSOfPlayerCardsThatCanMakeANewMeldWithCardsRemaniningFromInput,
            carteInManoChePossonoEssereAttaccateAMieiGiochiSulCampo,
            carteInManoChePossonoPrendereStrictPinellas,
            carteInManoChePossonoPrendereStrictJokers,
        )

        // Starts the selection at quality 0. The teammate lists are concatenated and may repeat a
        // UID, which the intersect in the random branch removes.
        return chooseCardUIDToBeDiscarded(
                input.pack,
                candidatesForDiscard,
                carteInManoProvenientiDalPozzoCheSeScartateDeterminanoUndo.uids.toSet(),
                cardsUIDSOfPlayerCardsWithConsecutivesInTeamMateHand.uids + cardsUIDSOfPlayerCoupleCardsWithThreeInTeamMateHand.uids,
                uidsOfDoubleCardsInHand.uids,
                removedCardsFromHandRecoverer,
                discardQuality = 0
            )

    }

    /**
     * Returns the first acceptable card at this level. If the candidates minus forbidden cards are
     * empty, it tries the double-card fallback, then recurses into the first recoverer set with
     * discardQuality - 1. If candidates exist but all are rejected, it returns 127 without trying
     * the fallbacks. Each recovery call drops one set from the list, so the recursion ends.
     */
    private fun chooseCardUIDToBeDiscarded(
        outputPack:EPack,
        candidatesForDiscard:Set<Byte>,
        forbiddenCards:Set<Byte>,
        preferredCandidatesUID:List<Byte>,
        doubleCardsUIDSInHand: List<Byte>,
        removedCardsFromHandRecoverer:List<LabeledCardsUIDS>,
        discardQuality:Int,
    ):CardUIDToBeDiscardedResult {

        candidatesForDiscard.let{
        // Forbidden cards are removed before any ordering, so they never reach the detector or the
        // fallbacks through this level.
        val cards = it.subtract(forbiddenCards)
            if (cards.size> 0) {
                // A single candidate is only checked, never ordered; if it fails, execution drops
                // to the 127 return at the end.
                if (cards.size == 1) {
                    val uid = cards.first()
                    val discardedCard =
                        outputPack.cardsByUID[uid]
                    if (discardedCard != null && !settings.stupidMovesDetector.isTotallyForbiddenToDiscardThisCard(
                            discardedCard, discardQuality, input, cardsPointsDetector, settings, generatorDataAnalyzer)
                        &&
                        !settings.stupidMovesDetector.isStupidTo(
                            discardedCard,
                                discardQuality, input, cardsPointsDetector, settings, generatorDataAnalyzer))
                            return CardUIDToBeDiscardedResult(uid, discardQuality)
                }else {

                    val criterioSeguito = CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.random

                    // Chooses the ordering from the game's discard hint, whether several pit cards
                    // can be taken, the opening state and the game type. Example: mandatory
                    // opening not yet achieved gives lowest points first whatever the other
                    // settings.
                    val priorityOrderedList =
                        when (settings.discardStrategyHint) {
                            // A game without a pit cannot use this generator; the case is reported
                            // through onmFatalError.
                            DiscardStrategyHint.notAvailableForThisGame -> {
                                onmFatalError("Cannot use this generator for a game without pit")
                            }
                            // With no GameManager.eventualGame, the safe calls give null, the
                            // score comparison fails and the random criterion is used.
                            DiscardStrategyHint.optionalOpeningNoMinimumScoreToOpenRequired -> {
                                if (settings.canTakeMoreThanOneCardFromDiscardPile)
                                    CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.random
                                else
                                    if (GameManager.eventualGame?.infos?.type == CGameType.score)
                                        CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuAlto
                                    else
                                        CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.random
                            }
                            // Not opened yet gives lowest points first. After opening, with one
                            // pit card allowed: highest first in score games, else lowest first
                            // while the next player has not opened, else random. With several pit
                            // cards allowed: lowest first while not all adversaries have opened,
                            // else highest first.
                            DiscardStrategyHint.mandatoryOpeningWithMinimumScoreRequired -> {
                                if (!generatorDataAnalyzer.alreadyOpened(input, cardsPointsDetector))
                                    CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuBasso
                                else
                                    if (!settings.canTakeMoreThanOneCardFromDiscardPile)
                                        if (GameManager.eventualGame?.infos?.type == CGameType.score)
                                            CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuAlto
                                        else
                                            if (settings.adversairesOpeningStatus.nextPlayerNotOpenedYet)
                                                CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuBasso
                                            else
                                                CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.random
                                    else // can take N cards from pit
                                        if (settings.adversairesOpeningStatus.someOpenedButNotAll ||
                                            settings.adversairesOpeningStatus.noneHasOpened
                                        )
                                            CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuBasso
                                        else
                                            CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuAlto
                            }
                        }.let {criterioSeguito ->
                            val cardsSortedByPriorityUIDS = mutableListOf<Byte>()

                            // Builds the UID list the loop below walks; only the cards in cards
                            // are ever placed in it.
                            when (criterioSeguito) {
                                CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuAlto ->
                                    cardsSortedByPriorityUIDS.addAll(
                                        generatorDataAnalyzer.cardsSortedByDescendingPointsValue(
                                        cards.toList(), input, cardsPointsDetector).map { it.uid })
                                CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.preferisciLoScartoDiCarteConValorePiuBasso ->
                                    cardsSortedByPriorityUIDS.addAll(
                                        generatorDataAnalyzer.cardsSortedByAscendingPointsValue(
                                            cards.toList(), input, cardsPointsDetector).
                                        map { it.uid })
                                // Adds only one group: preferred teammate-related cards if any,
                                // else double cards, else all cards, each shuffled. Example: cards
                                // {3,7,8} with preferred [7] gives [7]; if 7 is rejected, 3 and 8
                                // are not tried and the result is 127.
                                CriterioDiSelezioneDellaCartaDaScartareInBaseAlPuntggio.random -> {
                                    val preferredCandidates = cards.intersect(preferredCandidatesUID)
                                    if (preferredCandidates.size > 0) cardsSortedByPriorityUIDS.addAll(preferredCandidates.shuffled())
                                    else {
                                        val doubleCandidates = cards.intersect(doubleCardsUIDSInHand)
                                        if (doubleCandidates.size > 0) cardsSortedByPriorityUIDS.addAll(doubleCandidates.shuffled())
                                        else cardsSortedByPriorityUIDS.addAll(cards.shuffled())
                                    }
                                }
                            }
                            cardsSortedByPriorityUIDS
                    }

                        // forEach is inline, so the return inside leaves
                        // chooseCardUIDToBeDiscarded with the first card that passes both detector
                        // checks.
                        priorityOrderedList.forEach {cardUID ->
                            val discardedCard = outputPack.cardsByUID[cardUID]
                            // A UID missing from outputPack is skipped rather than failing.
                            if (discardedCard != null && !settings.stupidMovesDetector.isTotallyForbiddenToDiscardThisCard(
                                    discardedCard,
                                    discardQuality,
                                    input,
                                    cardsPointsDetector, settings, generatorDataAnalyzer)
                                && !settings.stupidMovesDetector.isStupidTo(
                                    discardedCard,
                                    discardQuality,
                                    input,
                                    cardsPointsDetector, settings, generatorDataAnalyzer))
                               return  CardUIDToBeDiscardedResult(cardUID, discardQuality)
                    }
                }
            }else{
                // Runs only when sets with repeated colours are not admitted, the hand holds
                // double cards, fallback sets remain and the automa is medium or strong.
                if (!Settings.setsWithRepeatedColorsAdmitted &&
                    doubleCardsUIDSInHand.size > 0 &&
                    removedCardsFromHandRecoverer.size > 0 &&
                    settings.automaStrength.isMediumOrStrong
                ){
                    // double cards that belong to a set which must not be broken for a double card
                    val onlyDiscardedDoubleCardsInHand = mutableListOf<Byte>()

                    // A double card is held back if any fallback set not marked
                    // canBeDiscardedIfDoubleCard contains it; a card can be added more than once,
                    // which the set subtraction below absorbs.
                    doubleCardsUIDSInHand.forEach{doubleCardInHand ->
                        removedCardsFromHandRecoverer.forEach{
                            if (!it.canBeDiscardedIfDoubleCard && it.uids.contains(doubleCardInHand))
                                onlyDiscardedDoubleCardsInHand.add(doubleCardInHand)
                        }
                    }

                    // The remaining double cards become the next level's candidates at one lower
                    // quality, and the held-back ones become its double-card list. The recursive
                    // result is returned as is, so this level does not go on to the recoverer
                    // sets.
                    doubleCardsUIDSInHand.toSet().subtract(onlyDiscardedDoubleCardsInHand).let{candidateCards ->
                        if (candidateCards.size > 0){

                            return chooseCardUIDToBeDiscarded(
                                       input.pack,
                                       candidateCards,
                                       forbiddenCards,
                                       preferredCandidatesUID,
                                       onlyDiscardedDoubleCardsInHand,
                                       removedCardsFromHandRecoverer,
                                       discardQuality - 1
                            )

                        }
                    }
                }

                // The fallback list is ordered from first to last to be recovered; its head is
                // consumed here and the tail is passed on.
                if (removedCardsFromHandRecoverer.size > 0) {

                    val removedCardsFromHandRecovererMutable = removedCardsFromHandRecoverer.toMutableList()
                    // A set keeps no duplicates, so the later subtraction works on distinct UIDs.
                    val multipleRecoverableCards = removedCardsFromHandRecovererMutable[0].uids.toSet()
                    removedCardsFromHandRecovererMutable.removeAt(0)

                    // cards of the first set that are also held back by one of the remaining sets
                    val onlyDiscardedRecoverableCardsInHand = mutableSetOf<Byte>()
                    // A card of the first set that also sits in a later set waits for that set's
                    // turn. Example: first set {4,6}, and 6 in a later set: the next level gets
                    // {4}.
                    multipleRecoverableCards.forEach { possiblyRecoverableCard ->
                        removedCardsFromHandRecovererMutable.forEach{
                            if (it.uids.contains(possiblyRecoverableCard))
                                onlyDiscardedRecoverableCardsInHand.add(possiblyRecoverableCard)
                        }
                    }

                    // An empty difference is fine: the next level finds no candidates and moves on
                    // to the following set.
                    return chooseCardUIDToBeDiscarded(
                        input.pack,
                           multipleRecoverableCards.subtract(onlyDiscardedRecoverableCardsInHand),
                           forbiddenCards,
                           preferredCandidatesUID,
                           doubleCardsUIDSInHand,
                           removedCardsFromHandRecovererMutable,
                           discardQuality - 1

                    )
                }
            }

        }
        // Reached when no level produced a card: all candidates were rejected, or every fallback
        // set was used up.
        return CardUIDToBeDiscardedResult(127.toByte(), discardQuality)
    }


    private fun debugChecksOnDiscardedCard(
        input: GeneratorData,
        output: GeneratorData,
        discardedCard: ECard,
        discardQuality:Int
    ){
    }

}
