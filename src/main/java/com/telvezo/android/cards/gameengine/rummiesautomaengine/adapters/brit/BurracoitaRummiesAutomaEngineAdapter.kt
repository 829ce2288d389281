/*
 * Plays one automatic turn in the Burraco variant. It reads the team settings and the table to
 * decide whether to try taking the whole discard pile, drawing from the stock, or both. It then
 * runs the generic moves generator once for each allowed flow, linked through callbacks: the pile
 * flow comes first, the stock flow runs when that yields nothing, and a fixed take-and-discard
 * sequence comes last. Each flow's results are filtered for pointless moves; pile-flow results are
 * also checked for whether taking the pile was worth it. A strategy chosen from the team's
 * progress on the small stock and burracos then picks one result to execute. Shared state is the
 * global game read through GameManager, the inherited cancelled flag and movesGenerator, and one
 * objective checker used here and by the stupid-moves detector.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebug
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugEnd
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugStart
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.saveInputData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AttachingCardDiscardMode
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AutomaticMovesGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AutomaticMovesSelector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardTakenFromDiscardPileUsage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ExtraConditionToPermitClose
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MovesSelectionStrategy
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.DiscardCardToDiscardPileGeneratorOperation.UIDSSet
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.northSouthTeamBurracoVsSmallStockPriority
import com.telvezo.android.cards.startupmanager.modules.settings.model.northSouthTeamDiscardPileCatcher
import com.telvezo.android.cards.startupmanager.modules.settings.model.northSouthTeamWhoTakesSmallStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.eastWestTeamBurracoVsSmallStockPriority
import com.telvezo.android.cards.startupmanager.modules.settings.model.eastWestTeamDiscardPileCatcher
import com.telvezo.android.cards.startupmanager.modules.settings.model.eastWestTeamWhoTakesSmallStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.takingCardFromStockPassesTurnToNextPlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.forbiddenToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.useDiscardPileToRebuildEmptyStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardPileIsShuffledWhenRebuildingStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.admittedToCreateMoreThanOneMeldAtEachTurn
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.settings.model.canReplaceAndMoveJokerOrPinellaInItsMeld
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.RemoteEventLogger

/**
 * Subclass of RummiesAutomaEngineAdapter whose entry point is the overridden
 * generaMosseDaEffettuare; the private methods below all serve that call.
 */
class BurracoitaRummiesAutomaEngineAdapter : RummiesAutomaEngineAdapter() {

    /**
     * One checker per adapter. wasItWorthToGenerateThisResultByTakingFromTheDiscardPile uses it to
     * test whether the current or next player is near his objective, and it is also passed into
     * the configuration's BurracoitaStupidMovesDetector, so both judge with the same instance.
     */
    private val playerObjectifChecker = BurracoitaPlayerObjectifChecker()

    /**
     * Result of detectFlowExecutionFlags. The two canTry flags choose which flows
     * generaMosseDaEffettuare runs. takeSmallStockIfPossible shares its name with the String
     * setting read inside detectFlowExecutionFlags, but here it is the computed Boolean that
     * selectMoves uses to drop results in which this player would take the small stock.
     */
    class DetectFlowExecutionFlagsResult(
        val canTryBtTakingFullDiscardPile: Boolean,
        val canTryBtTakingOneCardFromDeck: Boolean,
        val takeSmallStockIfPossible: Boolean,
        val burracoVsSmallStockPriority: BurracoVsSmallStockPriority
    )

    /**
     * Works out which ways of starting the turn the current player may try and whether he may take
     * the small stock. The settings for his seat's team give a discard-pile catcher and a
     * small-stock taker, compared against "none", a seat position, "whoPlayAMeldFirst" and
     * "whoPlayAMeldSecond". With a teammate these can restrict one of the two partners; without
     * one everything is allowed. A last rule for medium or strong players then overrides the pile
     * flag.
     */
    private fun detectFlowExecutionFlags(): DetectFlowExecutionFlagsResult {

        val game = GameManager.game
        val currentPlayer = game.currentPlayer

        // Declared var because the opponent rule further down may overwrite both values after the
        // team logic has set them.
        var canTryBtTakingFullDiscardPile:Boolean
        var canTryBtTakingOneCardFromDeck:Boolean
        val takeSmallStock:Boolean

        val discardPileCatcher:String
        val takeSmallStockIfPossible:String
        val burracoVsSmallStockPriority:BurracoVsSmallStockPriority

        // North and south read one set of team settings, east and west the other, so partners
        // seated opposite each other always share the same values.
        when (currentPlayer.gameTableLocation){
            CPlayerGameTablePosition.south,
            CPlayerGameTablePosition.north -> {
                burracoVsSmallStockPriority = BurracoVsSmallStockPriority.fromString(
                    Settings.northSouthTeamBurracoVsSmallStockPriority
                )
                discardPileCatcher = Settings.northSouthTeamDiscardPileCatcher
                takeSmallStockIfPossible = Settings.northSouthTeamWhoTakesSmallStock
            }
            CPlayerGameTablePosition.east,
            CPlayerGameTablePosition.west -> {
                burracoVsSmallStockPriority = BurracoVsSmallStockPriority.fromString(
                    Settings.eastWestTeamBurracoVsSmallStockPriority
                )

                discardPileCatcher = Settings.eastWestTeamDiscardPileCatcher
                takeSmallStockIfPossible = Settings.eastWestTeamWhoTakesSmallStock
            }
        }

        // Only the first teammate is considered. With no teammate, the else branch below leaves
        // every option open.
        val currentPlayerTeamMate = game.currentPlayerTeamMates().firstOrNull()
        if(currentPlayerTeamMate != null){

            val currentPlayerTeam = game.currentPlayerTeam()


            // "none" reserves the pile for neither partner, so both flows stay available.
            if (discardPileCatcher=="none"){
                canTryBtTakingFullDiscardPile = true
                canTryBtTakingOneCardFromDeck = true
            }
            else{

                // When the catcher equals this player's seat position he only tries the pile. When
                // it equals his teammate's position he only draws from the stock, leaving the pile
                // to the partner.
                if (discardPileCatcher==currentPlayer.gameTableLocation.position){
                    canTryBtTakingFullDiscardPile = true
                    canTryBtTakingOneCardFromDeck = false
                }
                else if (discardPileCatcher==currentPlayerTeamMate.gameTableLocation.position){
                    canTryBtTakingFullDiscardPile = false
                    canTryBtTakingOneCardFromDeck = true
                }
                else if (discardPileCatcher=="whoPlayAMeldFirst"){
                    if(currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayer)){
                        canTryBtTakingFullDiscardPile = true
                        canTryBtTakingOneCardFromDeck = false
                    }
                    else if(currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayerTeamMate)){
                        canTryBtTakingFullDiscardPile = false
                        canTryBtTakingOneCardFromDeck = true
                    }

                    else{
                        canTryBtTakingFullDiscardPile = true
                        canTryBtTakingOneCardFromDeck = true
                    }
                }
                else if (discardPileCatcher=="whoPlayAMeldSecond"){
                    if(currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayerTeamMate)){
                        canTryBtTakingFullDiscardPile = true
                        canTryBtTakingOneCardFromDeck = false
                    }
                    else if(currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayer)){
                        canTryBtTakingFullDiscardPile = false
                        canTryBtTakingOneCardFromDeck = true
                    }

                    else{
                        canTryBtTakingFullDiscardPile = true
                        canTryBtTakingOneCardFromDeck = true
                    }
                }
                else{
                    canTryBtTakingFullDiscardPile = true
                    canTryBtTakingOneCardFromDeck = true
                }

            }

            // True when the setting is "none" or this player's seat, and false when it names the
            // teammate's seat. For "whoPlayAMeldFirst" it is true unless the teammate played first
            // and this player did not. For "whoPlayAMeldSecond" it is false only when this player
            // played first and the teammate did not. Any other value gives true. Example:
            // "whoPlayAMeldSecond" with this player first and the teammate not gives false ||
            // !true, which is false.
            takeSmallStock = (
                takeSmallStockIfPossible == "none" || takeSmallStockIfPossible == currentPlayer.gameTableLocation.position
                        || (
                        takeSmallStockIfPossible != currentPlayerTeamMate.gameTableLocation.position &&
                                if (takeSmallStockIfPossible == "whoPlayAMeldFirst")
                                    currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayer) ||
                                            !currentPlayerTeam.playedAMeldAsFirstInHisTeam(currentPlayerTeamMate)
                                else
                                    takeSmallStockIfPossible != "whoPlayAMeldSecond"
                                            || currentPlayerTeam.playedAMeldAsFirstInHisTeam(
                                        currentPlayerTeamMate
                                    )
                                            || !currentPlayerTeam.playedAMeldAsFirstInHisTeam(
                                        currentPlayer
                                    )
                        )
                )
        } else {
            // Without a teammate there is no partner to defer to, so both flows and the small
            // stock are allowed.
            canTryBtTakingFullDiscardPile = true
            canTryBtTakingOneCardFromDeck = true
            takeSmallStock = true
        }

        //se il prossimo giocatore ha 2 o 5 carte in mano e il suo team non ha ancora preso il piccolo,
        //si prova a prendere il pozzo solo se qualche sua carta si può attaccare ai giochi del mio team
        val playerStrength = EPlayerStrength(currentPlayer.strength(game))
        // eventualNextPlayer can be null; the override is then skipped and the team result stands.
        val smallStockOpponentPlayer = game.eventualNextPlayer
        // This rule runs after the team logic and overrides it. Even a player whose catcher
        // setting gave him the stock only may try the pile here, provided some pile card fits his
        // team's melds, and the stock flow is switched back on in every case.
        if(
            smallStockOpponentPlayer != null && playerStrength.isMediumOrStrong &&
            (smallStockOpponentPlayer.hand.size == 2 ||  smallStockOpponentPlayer.hand.cards.size == 5) &&
            !game.playerTeam(smallStockOpponentPlayer).smallStockWasTakenInOnePlayerHand()){

            val discardPile = game.discardPile

            var takenPitToAvoidNextPlayerToGetCardsFromPitToMoveToHisBurraco = false
            // The scan stops at the first pile card that passes any of the three attach tests on
            // any non-burraco meld. The inner break leaves the meld loop and the check below
            // leaves the pile loop.
            for (pitCard in discardPile.cards) {
                for(playerMeld in game.currentPlayerTeamMelds().filter{ meld->
                    //escludo i burraci
                    !meld.isBurracoOfAnyKind()
                }){
                    if(
                        playerMeld.canAttachReorderingMeld(pitCard) ||
                        playerMeld.canAttachByMovingExternalJokerOrPinella(listOf(pitCard)).success ||
                        playerMeld.canReplaceAndMoveJokerOrPinellaInItsMeld(listOf(pitCard)).success
                    ){
                        takenPitToAvoidNextPlayerToGetCardsFromPitToMoveToHisBurraco = true
                        break
                    }
                }

                if(takenPitToAvoidNextPlayerToGetCardsFromPitToMoveToHisBurraco) {
                    break
                }
            }

            // With no fitting card the pile flow is switched off, even if the catcher setting gave
            // the pile to this player.
            canTryBtTakingFullDiscardPile = takenPitToAvoidNextPlayerToGetCardsFromPitToMoveToHisBurraco
            canTryBtTakingOneCardFromDeck = true
        }

        return DetectFlowExecutionFlagsResult(
            canTryBtTakingFullDiscardPile,
            canTryBtTakingOneCardFromDeck,
            takeSmallStock,
            burracoVsSmallStockPriority
        )
    }

    /**
     * Builds the configuration, the analyzer and the input data for the current player, then links
     * the flows through callbacks. With the pile allowed the order is pile flow, then stock flow,
     * then the forced take-and-discard sequence. With only the stock allowed it is stock flow,
     * then the forced sequence. completion is handed down so that whichever step first yields a
     * result reports its moves through it.
     */
    override fun generaMosseDaEffettuare(completion: (List<CPlayerMove>) -> Unit) {

        MeldsGeneratorProfiler.shared.setup()

        val cardPointsDetectorAdapter = BurracoitaCardsPointsDetectorAdapter()

        // The adapter and checker built here go into the configuration, and the same adapter is
        // also passed to every flow and to the fallback.
        val generatorConfiguration = buildGeneratorConfiguration(
            cardPointsDetectorAdapter,
            playerObjectifChecker
        )

        // The analyzer wraps the configuration. It builds the input data here and later serves the
        // filters applied to each flow's results.
        val generatorDataAnalyzer = GeneratorDataAnalyzer(generatorConfiguration)

        // A single GeneratorData is built and reused by every flow; the fallback appends its moves
        // to this same object.
        val generatorData = GeneratorDataFactory.buildInputData(generatorDataAnalyzer)
        val generatorStrengthTuner = BurracoitaGeneratorStrengthTuner()

        // stackTrace[0] of a freshly created Throwable is the frame that created it, so the label
        // carries this method's name.
        meldgenDebugStart("BurracoitaRummiesAutomaEngineAdapter  #${Throwable().stackTrace[0].methodName}")

        meldgenDebug(generatorData)

        saveInputData(generatorData, "generatorData.json")

        // Computed after the input data is built; it reads the live game through GameManager, not
        // generatorData.
        val flowExecutionFlags = detectFlowExecutionFlags()

        // Pile flow first. Its no-moves callback runs the stock flow, whose own no-moves callback
        // runs the forced fallback.
        if(flowExecutionFlags.canTryBtTakingFullDiscardPile){
            generaEdEseguiMosse(
                generatorData,
                generatorConfiguration,
                cardPointsDetectorAdapter,
                generatorStrengthTuner,
                true,
                flowExecutionFlags.burracoVsSmallStockPriority,
                flowExecutionFlags.takeSmallStockIfPossible,
                generatorDataAnalyzer,
                completion, {
                    generaEdEseguiMosse(
                        generatorData,
                        generatorConfiguration,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        false,
                        flowExecutionFlags.burracoVsSmallStockPriority,
                        flowExecutionFlags.takeSmallStockIfPossible,
                        generatorDataAnalyzer,
                        completion,{

                            noMovesGeneratedFinalSolution(
                                generatorData,
                                generatorConfiguration,
                                cardPointsDetectorAdapter,
                                generatorStrengthTuner,
                                completion
                            ){
                                // Runs only if the fallback's failure callback is invoked. The
                                // numbered message tells this chain apart from the stock-only
                                // chain below.
                                onmFatalError("E ora che faccio 1?")
                            }



                        }
                    )
                }
            )
        }
        else{
            // Pile not allowed: the stock flow runs alone, then the fallback.
            if(flowExecutionFlags.canTryBtTakingOneCardFromDeck ){
                generaEdEseguiMosse(
                    generatorData,
                    generatorConfiguration,
                    cardPointsDetectorAdapter,
                    generatorStrengthTuner,
                    false,
                    flowExecutionFlags.burracoVsSmallStockPriority,
                    flowExecutionFlags.takeSmallStockIfPossible,
                    generatorDataAnalyzer,
                    completion,{

                        noMovesGeneratedFinalSolution(
                            generatorData,
                            generatorConfiguration,
                            cardPointsDetectorAdapter,
                            generatorStrengthTuner,
                            completion
                        ){
                            onmFatalError("E ora che faccio 2?")
                        }
                    }


                )
            }
            else{

                // Reached only when both flags are false; the message reports both values.
                onmFatalError("Unknown Execution path: flowExecutionFlags.canTryBtTakingFullDiscardPile=${flowExecutionFlags.canTryBtTakingFullDiscardPile} flowExecutionFlags.canTryBtTakingOneCardFromDeck)=${flowExecutionFlags.canTryBtTakingOneCardFromDeck})")
            }
        }

        // Runs right after the first generaEdEseguiMosse call returns.
        meldgenDebugEnd("BurracoitaAutoma  #${Throwable().stackTrace[0].methodName}")
    }

    /**
     * Runs one flow. A fresh AutomaticMovesGenerator, stored in the inherited movesGenerator,
     * produces candidate results under the given flow name. The configuration's stupid-moves
     * detector filters them, and selectMoves then picks one. A chosen result goes to
     * executeSelectedMoves with movesGeneratedCompletion. An abandoned pile flow, an empty
     * filtered list or a null selection calls noMovesGeneratedCompletion instead, so the caller's
     * next step runs.
     */
    private fun generaEdEseguiMosse(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        takeCardsFromDiscardPileElseFromStock: Boolean,
        burracoVsSmallStockPriority: BurracoVsSmallStockPriority,
        takeSmallStockIfPossible: Boolean,
        generatorDataAnalyzer: GeneratorDataAnalyzer,
        movesGeneratedCompletion:(result:List<CPlayerMove>) -> Unit,
        noMovesGeneratedCompletion:() -> Unit
    ){

        // A cancelled turn returns without calling either callback, so the chain of flows stops
        // here.
        if(cancelled) return

        // Replaced on every flow, so the field refers to the generator of the most recent flow.
        movesGenerator = AutomaticMovesGenerator()

        val flow:String
        // Pile-flow pre-check. The pile flow is abandoned before any generation, and the next step
        // of the chain runs, only when the check on the hand alone passes and the check that also
        // involves the discard pile fails. In every other case the pile flow proceeds.
        if(takeCardsFromDiscardPileElseFromStock){
            if(movesGenerator!!.allCardsInHandWithoutTakingCardsFromDeckOrDiscardPileCanBeUsedToCreateNewMelds(inputData, settings)){
                if(!movesGenerator!!.allCardsInHandPlusTheOnlyCardPresentInDiscardPileCanBeUsedToCreateNewMelds(inputData,settings)){
                    noMovesGeneratedCompletion()
                    return
                }
            }
            flow = "BurracoitaFlowTakeFullPit"
        }
        else{
            flow = "BurracoitaFlowTakeCardFromStock"
        }

        // The flow name is the only argument that differs between the two flows. Data,
        // configuration, adapter and tuner are the same objects in both.
        movesGenerator!!.generateMoves(
            inputData,
            settings,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            flow
        
    ) { movesGeneratorResult ->

            if(!cancelled) {
                // Cancellation is checked again inside the callback, so a turn cancelled while
                // moves were being generated ends without either completion.
                meldgenDebugMessage("BurracoitaAutoma ---- flow:$flow ${movesGeneratorResult.size}) BRANCHES")

                // The detector receives a CardPointsDetector built on the same adapter and the
                // input pack, plus the analyzer, and returns the results it keeps.
                val movesGeneratorResultFiltered = settings.stupidMovesDetector.filterAwayStupidResults(
                    movesGeneratorResult,
                    CardPointsDetector(cardPointsDetectorAdapter, inputData.pack),
                    settings,
                    generatorDataAnalyzer
                )


                meldgenDebugMessage("BurracoitaAutoma ---- flow:$flow FILTERED ${movesGeneratorResultFiltered.size} BRANCHES")


                // An empty filtered list goes straight to the next step of the chain without
                // calling selectMoves.
                if (movesGeneratorResultFiltered.count() == 0) {
                    noMovesGeneratedCompletion()
                } else {
                    val inputDataToBeEvaluated = selectMoves(
                        movesGeneratorResultFiltered,
                        takeCardsFromDiscardPileElseFromStock,
                        burracoVsSmallStockPriority,
                        takeSmallStockIfPossible,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        generatorDataAnalyzer
                    )

                    // selectMoves returns null on cancellation, when no game is available, or when
                    // the selector picks nothing. All three cases continue the chain.
                    if (inputDataToBeEvaluated != null) {
                        executeSelectedMoves(
                            inputDataToBeEvaluated,
                            movesGeneratedCompletion
                        )
                    } else {
                        noMovesGeneratedCompletion()
                    }
                }
            }
        }

    }

    /**
     * Last resort when no flow produced a usable result. It appends a fixed take, discard and pass
     * sequence to the shared input data and executes it. With a non-empty stock, the first stock
     * card is drawn and that same card is discarded. With an empty stock, the whole discard pile
     * is taken, which requires the discard-pile setting, a non-empty pile and the take-all-or-none
     * setting. noMovesGeneratedCompletion returns Nothing, so any lambda passed for it cannot
     * return normally.
     */
    private fun noMovesGeneratedFinalSolution(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        movesGeneratedCompletion:(result:List<CPlayerMove>) -> Unit,
        noMovesGeneratedCompletion:() -> Nothing
    ){

        RemoteEventLogger.logEvent("BurracoitaAutoma.NO_MOVES_GENERATED!!!, WILL PROCEED TAKE AND DISCARD")

        //UN TENTATIVO LO APPROCCIAMO COMUNQUE
        if(inputData.stock.cards.size == 0){
            // Both guards run before any move is appended, so the empty-stock sequence is built
            // only when the whole pile can be taken under the current settings.
            if(!settings.hasDiscardPile || inputData.pit.cards.size <= 0) onmFatalError("Impossibile To Generate Emergency Result 2")

            if(!settings.mustTakeAllCardsOrNoneFromDiscardPile) onmFatalError("Impossibile To Generate Emergency Result 1")

            val pitCards = inputData.pit.cards
            // With two or more pile cards, the discarded card is the pile's last card, taken along
            // with the rest. For example, a pile of 3 produces: take all 3, discard the third,
            // pass.
            if(pitCards.size >1){
                inputData.generatedMoves.add(
                    TakeCardFromPitMove(pitCards)
                )
                //discard the top card in the pit
                inputData.generatedMoves.add(
                    DiscardCardToPitMove(pitCards.last().uid)
                )

                //pass turn
                inputData.generatedMoves.add(
                    PassTurnToNextPlayerMove()
                )
            }
            else{
                // With a single pile card, the discard comes from the last card of
                // inputData.playerHand, which still holds the hand as it was before the appended
                // take. This needs a non-empty hand, since last() throws on an empty list.
                inputData.generatedMoves.add(
                    TakeCardFromPitMove(pitCards)
                )

                //discard the last card in the hand
                inputData.generatedMoves.add(
                    DiscardCardToPitMove(inputData.playerHand.cards.last().uid)
                )

                //pass turn
                inputData.generatedMoves.add(
                    PassTurnToNextPlayerMove()
                )
            }
        }
        else{
            // Non-empty stock: the first stock card is drawn, and the discard move reuses its uid.
            val pickedCard = inputData.stock.cards.first()
            inputData.generatedMoves.add(
                TakeCardFromStockMove(
                    listOf(pickedCard)
                )
            )

            //discard the same card
            inputData.generatedMoves.add(
                DiscardCardToPitMove(
                    pickedCard.uid
                )
            )

            //pass turn
            inputData.generatedMoves.add(
                PassTurnToNextPlayerMove()
            )

        }

        // Runs the appended moves with the same completion the flows use, so the caller receives
        // this sequence like any generated result.
        executeSelectedMoves(
            inputData,
            movesGeneratedCompletion
        )
    }

    /**
     * Chooses a selection strategy from two facts about the current team: whether it has taken the
     * small stock and whether it has a burraco on the field. It then filters the candidates and
     * lets AutomaticMovesSelector pick one under that strategy. Returns null when cancelled, when
     * no game is available, or when the selector returns null.
     */
    private fun selectMoves(
        movesGeneratorResult: List<GeneratorData>,
        cardTakenFromDiscardPile:Boolean,
        burracoVsSmallStockPriority:BurracoVsSmallStockPriority,
        takeSmallStockIfPossible:Boolean,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        generatorDataAnalyzer: GeneratorDataAnalyzer
    ):GeneratorData?{
        if(cancelled) return null

        meldgenDebugMessage("BurracoitaAutoma ---- GENERATES BRANCHES ----")

        meldgenDebug(movesGeneratorResult)

        val movesSelector = AutomaticMovesSelector()

        var movesKey: MovesSelectionStrategy

        if(cancelled) {
            return null
        }


        // eventualGame may be null; the method then returns null, and generaEdEseguiMosse treats
        // that as no moves.
        val game = GameManager.eventualGame ?: return null
        val notYetTookSmallStock = !(game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand())
        val noBurracoOfMineOnGameField = game.teamMelds(game.currentPlayerTeam()).filter{ meld-> meld.isBurracoOfAnyKind() }.isEmpty()

        // Both facts come from the live game, not from the candidate results, so every result of
        // this flow is judged under the same strategy.
        if(!notYetTookSmallStock && !noBurracoOfMineOnGameField){
            //1
            //il mio team ha preso il piccolo e ha (almeno) un burraco sul campo
            val opponentTeam = game.otherTeams(game.currentPlayer).firstOrNull()
            // Only the first other team is looked at. With the setting on and that team still
            // without the small stock, its burracos decide: none gives the increase-points
            // strategy, one or more the zero-cards strategy. Otherwise the zero-cards strategy
            // applies.
            if(
                Settings.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled && opponentTeam != null && !opponentTeam.smallStockWasTakenInOnePlayerHand()
            ){
                val noBurracoOfOtherTeamOnGameField = game.teamMelds(opponentTeam).filter{ meld-> meld.isBurracoOfAnyKind() }.isEmpty()
                //l'altro team non ha ancora preso il piccolo
                movesKey =
                    if (noBurracoOfOtherTeamOnGameField)
                        MovesSelectionStrategy.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuraco
                    else
                        MovesSelectionStrategy.burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam
            }
            else{
                movesKey = MovesSelectionStrategy.burracoitaZeroCardsInHandIfMyTeamIsWinningOtherwiseMaximumPointsForMyTeam
            }
        }
        //2
        else if (!notYetTookSmallStock && noBurracoOfMineOnGameField){
            //piccolo preso ma nessun burraco sul campo: puntiamo al burraco
            movesKey = MovesSelectionStrategy.burracoitaPlayABurracoAndCloseIfPossibleOtherwiseMaximumPointsForMyTeam
        }
        //3
        else if (notYetTookSmallStock && !noBurracoOfMineOnGameField){
            //burraco sul campo ma piccolo non ancora preso
            movesKey = MovesSelectionStrategy.burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand
        }
        //4
        else{
            if (!notYetTookSmallStock || !noBurracoOfMineOnGameField) onmFatalError("Unexpected Execution Path")

            // Neither small stock nor burraco: the team's priority setting decides.
            // firstBurracoThenSmallStock plays for a burraco first. firstSmallStockThenBurraco and
            // free both pick the small-stock strategy, the same one case 3 uses.
            if (burracoVsSmallStockPriority == BurracoVsSmallStockPriority.firstBurracoThenSmallStock){
                movesKey = MovesSelectionStrategy.burracoitaPlayABurracoEventuallyTakeSmallStockAndWinningCloseIfPossibleOtherwiseMaximumPointsForMyTeam
            }
            else if (burracoVsSmallStockPriority == BurracoVsSmallStockPriority.firstSmallStockThenBurraco){
                movesKey = MovesSelectionStrategy.burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand
            }
            else{
                movesKey = MovesSelectionStrategy.burracoitaTakenSmallStockEventaullyWithBurracoAndWinningCloseIfPossibleOrWithLessCardsAsPossibleInMyHand
            }
        }



        // Only results from the discard-pile flow are filtered for the pile take, because the stock
        // flow has no pile-taking to justify. In both flows, results in which this player takes the
        // small stock, by the generator's move or by discarding his last card, are dropped when the
        // team's setting leaves it to someone else.
        val movesGeneratorFilteredResult =
            (if(cardTakenFromDiscardPile)
                movesGeneratorResult.filter { generatorResult->
                    wasItWorthToGenerateThisResultByTakingFromTheDiscardPile(
                        generatorResult,
                        generatorDataAnalyzer,
                        settings
                    )
                }
            else
                movesGeneratorResult).filter { generatorResult->
                    takeSmallStockIfPossible || !(notYetTookSmallStock &&
                            (generatorResult.playerTeamAlreadyTookSmallStock || generatorResult.playerHand.cards.isEmpty()))
                }

        // Every branch above assigns movesKey, which is why it can be declared without an initial
        // value. The selector receives the filtered list, which may be empty, together with that
        // strategy.
        val inputDataToBeEvaluated = movesSelector.selectMovesToBeExecuted(
            movesGeneratorFilteredResult,
            settings,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            movesKey
        )

        meldgenDebugMessage("BurracoitaAutoma ---- SELECTED BRANCH ----")

        if (inputDataToBeEvaluated != null){
            meldgenDebug(inputDataToBeEvaluated)
        }
        else{
            meldgenDebugMessage("no GeneratorData selected")
        }
        return inputDataToBeEvaluated
    }

    /**
     * Reasons that can justify taking from the discard pile, collected as flags by
     * wasItWorthToGenerateThisResultByTakingFromTheDiscardPile. cardsCount is a var on the enum
     * constant itself, so a count written while judging one result stays on the shared constant
     * until the next write.
     */
    private enum class WasItWorthToTakeFromDiscardPileType(var cardsCount: Int = 0){
        meldFieldModified,
        smallStockTaken,
        closingAndProbablyWinning,
        tookJokersOrPinellasInHand,
        tookCardsThatCanBeAttacchedToPlayerHand,
        tookCardsThatAreNearbyToCardsInPlayerHand,
        tookCardsThatCanBeAttacchedToNextPlayerHand,
        tookCardsThatAreNearbyToCardsInNextPlayerHand,
        tookCardsThatCanBeAttachedToMeldsOnGameField,
        tookTheOnlyUsefulCardInDiscardPile,
        tookTheTwoCardsInDiscardPileOneOfThemIsUsefulNextPlayerHasMoreThanTrheeCardsInHandAndIWasNotNearMyObjectif,
        tookTheThreeOrMoreCardsInDiscardPileIWasNotNearMyObjectifNorNextPlayerWasNearHisObjectif,
        tookTwoOrMoreCardsInJustOneCardHandWhileHisTeamAlreadyTookSmallStockButNotPlayedYetABurraco,
        createdCurrentPlayerTeamFirstBurraco,
        createdCurrentPlayerTeamAtLeastOneMoreBurraco;

        /**
         * Consulted when the discarded card has negative quality. Seven constants count as an
         * advantage; the card-fit reasons and the pile-size reasons do not.
         */
        val givesAdvantage:Boolean
            get() = when(this){
                meldFieldModified -> true
                smallStockTaken -> true
                tookJokersOrPinellasInHand -> true
                closingAndProbablyWinning -> true
                tookTwoOrMoreCardsInJustOneCardHandWhileHisTeamAlreadyTookSmallStockButNotPlayedYetABurraco -> true
                createdCurrentPlayerTeamFirstBurraco -> true
                createdCurrentPlayerTeamAtLeastOneMoreBurraco -> true

                tookCardsThatCanBeAttacchedToPlayerHand -> false
                tookCardsThatAreNearbyToCardsInPlayerHand -> false
                tookCardsThatCanBeAttacchedToNextPlayerHand -> false
                tookCardsThatAreNearbyToCardsInNextPlayerHand -> false
                tookCardsThatCanBeAttachedToMeldsOnGameField -> false
                tookTheOnlyUsefulCardInDiscardPile -> false

                tookTheTwoCardsInDiscardPileOneOfThemIsUsefulNextPlayerHasMoreThanTrheeCardsInHandAndIWasNotNearMyObjectif -> false
                tookTheThreeOrMoreCardsInDiscardPileIWasNotNearMyObjectifNorNextPlayerWasNearHisObjectif -> false

            }

        /**
         * Consulted when the current or next player is near his objective. Only smallStockTaken,
         * closingAndProbablyWinning and createdCurrentPlayerTeamFirstBurraco count; a further
         * burraco or taken jokers do not.
         */
        val givesGreatAdvantage:Boolean
            get() = when(this){
                meldFieldModified -> false
                smallStockTaken -> true
                tookCardsThatCanBeAttacchedToPlayerHand -> false
                tookCardsThatAreNearbyToCardsInPlayerHand -> false
                tookCardsThatCanBeAttacchedToNextPlayerHand -> false
                tookCardsThatAreNearbyToCardsInNextPlayerHand -> false
                tookCardsThatCanBeAttachedToMeldsOnGameField -> false
                tookTheOnlyUsefulCardInDiscardPile -> false
                closingAndProbablyWinning -> true
                tookJokersOrPinellasInHand -> false
                tookTheTwoCardsInDiscardPileOneOfThemIsUsefulNextPlayerHasMoreThanTrheeCardsInHandAndIWasNotNearMyObjectif -> false
                tookTheThreeOrMoreCardsInDiscardPileIWasNotNearMyObjectifNorNextPlayerWasNearHisObjectif -> false
                tookTwoOrMoreCardsInJustOneCardHandWhileHisTeamAlreadyTookSmallStockButNotPlayedYetABurraco -> false
                createdCurrentPlayerTeamFirstBurraco -> true
                createdCurrentPlayerTeamAtLeastOneMoreBurraco -> false
            }

    }

    /**
     * Decides whether a pile-flow result justifies having taken the discard pile. It compares the
     * live game, which still shows the state before this turn, with the result, collects reason
     * flags, and adjusts them by player strength and by closeness to objectives. It returns true
     * when any flag remains or, if the discarded card has negative quality, when an advantage flag
     * remains. A result without a discard move, or a missing game, is rejected.
     */
    private fun wasItWorthToGenerateThisResultByTakingFromTheDiscardPile(
        result:GeneratorData,
        generatorDataAnalyzer: GeneratorDataAnalyzer,
        settings: GeneratorConfiguration
    ) : Boolean{

        val flags = mutableListOf<WasItWorthToTakeFromDiscardPileType>()

        val game = (GameManager.eventualGame ?: return false)

        // The first DiscardCardToPitMove gives the discarded card. Its uid is removed from the
        // hand and pile lists below, so that card cannot count as a reason for its own take.
        val move = result.generatedMoves.filterIsInstance<DiscardCardToPitMove>().firstOrNull() ?: return false

        val cardUIDJustDiscarded = move.discardedCardUID
        // A null quality counts as 0, which selects the lenient rule at the end.
        val cardQualityJustDiscarded = move.discardedCardQuality ?: 0


        //GAME FIELD
        val initialPlayerFieldMeldCardsCount = game.currentPlayerTeamMelds().fold(0){ total, next -> total + next.cards.size }
        // The before count sums the cards of the game's melds, the after count sums the result's
        // cardsUIDS. For example, 9 cards on the field before and 12 after sets meldFieldModified.
        val finalPlayerFieldMeldCardsCount = result.playerTeamMelds.fold(0){ total, next -> total + next.cardsUIDS.size }
        if(finalPlayerFieldMeldCardsCount > initialPlayerFieldMeldCardsCount){
            flags.add(WasItWorthToTakeFromDiscardPileType.meldFieldModified)
        }

        ////FIRST BURRACO
        val initialPlayerFieldMeldBurracoCount = game.currentPlayerTeamMelds().filter{ it.isBurracoOfAnyKind() }.size
        // Before counts use isBurracoOfAnyKind on the game's melds; after counts use isBurraco
        // with the result's pack. Examples: 0 to 1 gives the first-burraco flag, 1 to 2 the
        // one-more flag, 2 to 2 neither.
        val finalPlayerFieldMeldBurracoCount = result.playerTeamMelds.filter{ it.isBurraco(result.pack) }.size

        if(
            initialPlayerFieldMeldBurracoCount == 0 && finalPlayerFieldMeldBurracoCount > 0
        ){
            flags.add(WasItWorthToTakeFromDiscardPileType.createdCurrentPlayerTeamFirstBurraco)
        }
        ////AT LEAST ONE MORE BURRACO
        if(
            initialPlayerFieldMeldBurracoCount > 0 && finalPlayerFieldMeldBurracoCount > initialPlayerFieldMeldBurracoCount
        ){
            flags.add(WasItWorthToTakeFromDiscardPileType.createdCurrentPlayerTeamAtLeastOneMoreBurraco)
        }

        //SMALL STOCK TAKEN
        if (!game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand() && result.playerTeamAlreadyTookSmallStock){
            flags.add(WasItWorthToTakeFromDiscardPileType.smallStockTaken)
        }

        //WE TOOK SOME JOKERS OR PINELLAS TO ADD TO OUR HAND
        val initialPlayerHandJokerCount = game.currentPlayer.hand.cards.filter{ it.isJokerOrPinella() }.size
        val finalPlayerHandJokerCount = result.playerHand.cards.filter{ result.pack.isJokerOrPinella(it.uid) }.size

        // Example: one joker or pinella in hand before and three after gives diff 2, which is
        // stored as cardsCount.
        val diff = finalPlayerHandJokerCount - initialPlayerHandJokerCount
        if(diff > 0){
            WasItWorthToTakeFromDiscardPileType.tookJokersOrPinellasInHand.cardsCount = diff
            flags.add(WasItWorthToTakeFromDiscardPileType.tookJokersOrPinellasInHand)
        }

        //carte del pozzo (esclusa quella scartata) accoppiabili o vicine alle carte della mano
        val availableIDS = generatorDataAnalyzer.cardUIDSAncoraDisponibiliIndexed(result)


        val uidsInPlayerHandOriginal = game.currentPlayer.hand.cards.map { it.uid }

        // Hand and pile lists both come from the live game, so they reflect this turn's start,
        // minus the discarded card.
        val uidsInPlayerHand = uidsInPlayerHandOriginal.filter { it != cardUIDJustDiscarded }

        val uidsInDiscardPileOriginal = game.discardPile.cards.map { it.uid }

        val uidsInDiscardPile = uidsInDiscardPileOriginal.filter{ it != cardUIDJustDiscarded }

        // Counts pile cards that cercaCarteAccoppiabiliA4 pairs with the remaining hand;
        // cercaCarteDistantiUnaCartaDa4 below applies its own relation to the same lists. Each
        // positive count adds its flag together with the count.
        val attachableInPlayerHand =
            generatorDataAnalyzer.cercaCarteAccoppiabiliA4(
                uidsInDiscardPile,
                uidsInPlayerHand,
                availableIDS,
                result
        
    ).size

        if(attachableInPlayerHand > 0){
            WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttacchedToPlayerHand.cardsCount = attachableInPlayerHand

            flags.add(WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttacchedToPlayerHand)
        }

        val nearbyInPlayerHand =
            generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa4(
                uidsInDiscardPile,
                uidsInPlayerHand,
                availableIDS,
                result
        
    ).size

        if(nearbyInPlayerHand > 0){
            WasItWorthToTakeFromDiscardPileType.tookCardsThatAreNearbyToCardsInPlayerHand.cardsCount = nearbyInPlayerHand

            flags.add(WasItWorthToTakeFromDiscardPileType.tookCardsThatAreNearbyToCardsInPlayerHand)
        }

        //carte provenienti dal pozzo ancora in mano all'avversario successivo
        val nextCardsUIDSInHand = generatorDataAnalyzer.carteProveninentiDalPozzoAncoraInManoAllAvversarioSuccessivo(
            result,
            settings
        )

        val attachableToNextCurrentPlayerInHand = generatorDataAnalyzer.cercaCarteAccoppiabiliA4(
            uidsInDiscardPile,
            nextCardsUIDSInHand,
            availableIDS,
            result
        ).size

        if(attachableToNextCurrentPlayerInHand > 0){
            WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttacchedToNextPlayerHand.cardsCount = attachableToNextCurrentPlayerInHand

            flags.add(WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttacchedToNextPlayerHand)
        }

        val nearbyToNextCurrentPlayerInHand = generatorDataAnalyzer.cercaCarteDistantiUnaCartaDa4(
            uidsInDiscardPile,
            nextCardsUIDSInHand,
            availableIDS,
            result
        ).size

        if(nearbyToNextCurrentPlayerInHand > 0){
            WasItWorthToTakeFromDiscardPileType.tookCardsThatAreNearbyToCardsInNextPlayerHand.cardsCount = nearbyToNextCurrentPlayerInHand

            flags.add(WasItWorthToTakeFromDiscardPileType.tookCardsThatAreNearbyToCardsInNextPlayerHand)
        }

        // Pile cards, minus the discarded one, that the analyzer finds attachable to melds on the
        // field in the result.
        val attachableToMyBoard = generatorDataAnalyzer.carteChePossonoEssereAttaccateAGiochiSulCampo(
            result.pack.cards(uidsInDiscardPile),
            result
        ).size
        if(attachableToMyBoard > 0){
            WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttachedToMeldsOnGameField.cardsCount = attachableToMyBoard

            flags.add(WasItWorthToTakeFromDiscardPileType.tookCardsThatCanBeAttachedToMeldsOnGameField)
        }

        //aggiungiamo qualche ulteriore flag
        if (game.discardPile.cards.size == 1 && flags.size > 0) {
            flags.add(WasItWorthToTakeFromDiscardPileType.tookTheOnlyUsefulCardInDiscardPile)
        }

        // Uses the hand size before the take. A one-card hand, a pile of two or more, the small
        // stock already taken and no burraco yet together add an advantage flag.
        if (game.currentPlayer.hand.size == 1 && game.discardPile.cards.size > 1 && game.currentPlayerTeam().smallStockWasTakenInOnePlayerHand()) {
            val notYetTookBurraco = game.teamMelds(game.currentPlayerTeam()).filter{
                    meld->meld.isBurracoOfAnyKind()
            }.isEmpty()
            if(notYetTookBurraco){
                flags.add(WasItWorthToTakeFromDiscardPileType.tookTwoOrMoreCardsInJustOneCardHandWhileHisTeamAlreadyTookSmallStockButNotPlayedYetABurraco)
            }
        }


        //se sono giocatore forte o medio
        if (currentPlayerStrength().isMediumOrStrong) {

            // Medium or strong players only. With exactly two pile cards, some flag already set
            // and the player not near his objective, this flag is added when the next player holds
            // more than three cards. A missing next player counts as zero cards and adds nothing.
            if (game.discardPile.cards.size == 2 && flags.size > 0 && !playerObjectifChecker.currentPlayerIsNextToHisObjectif(game)) {
                val nextPlayer = game.eventualNextPlayer
                val nextPlayerCardsinHand = nextPlayer?.hand?.cards?.size ?: 0
                if(nextPlayerCardsinHand > 3){
                    flags.add(WasItWorthToTakeFromDiscardPileType.tookTheTwoCardsInDiscardPileOneOfThemIsUsefulNextPlayerHasMoreThanTrheeCardsInHandAndIWasNotNearMyObjectif)
                }
            }

            // Runs after the two-card rule, which requires the player not to be near his
            // objective, so the flag that rule adds is never among those cleared here. A pile of
            // two or more while near the objective keeps its flags only if a great-advantage flag
            // is present.
            if (game.discardPile.cards.size > 1 && playerObjectifChecker.currentPlayerIsNextToHisObjectif(game)) {
                //servono flag di grande vantaggio
                if(!flags.any{it.givesGreatAdvantage}){
                    //e in caso non ci addentriamo ad utilizzarle (clare)
                    flags.clear()
                }
            }

            // Strong players only. A pile of four or more with neither player near his objective
            // adds a flag unconditionally, which by itself makes the result worth taking unless
            // the discard has negative quality.
            if(currentPlayerStrength().isStrong()){
                if(
                    game.discardPile.cards.size > 3 &&
                    !playerObjectifChecker.nextAdversaireIsNextToHisObjectif(game) &&
                    !playerObjectifChecker.currentPlayerIsNextToHisObjectif(game)
                ) {
                    flags.add(WasItWorthToTakeFromDiscardPileType.tookTheThreeOrMoreCardsInDiscardPileIWasNotNearMyObjectifNorNextPlayerWasNearHisObjectif)
                }

                // When the next opponent is near his objective and the pile has two or more cards,
                // flags are cleared unless one gives great advantage; a pile made only of jokers
                // or pinellas skips this. For example, a pile of 3 with 1 joker is checked, while
                // a pile of 2 jokers is not.
                if(
                    playerObjectifChecker.nextAdversaireIsNextToHisObjectif(game) &&
                    game.discardPile.cards.size > 1
                ) {
                    val cardsCount = game.discardPile.cards.size
                    val jokerCardsCount = game.discardPile.cards.filter{it.isJokerOrPinella()}.size

                    if(cardsCount > jokerCardsCount){

                        if(!flags.any{it.givesGreatAdvantage}){
                            //e in caso non ci addentriamo ad utilizzarle (clare)
                            flags.clear()
                        }
                    }

                }
            }
        }

        // Example: discarding a card of quality -5 with only
        // tookCardsThatCanBeAttacchedToPlayerHand set returns false, while the same flags with
        // quality 0 return true.
        if(cardQualityJustDiscarded < 0){
            //if I'm discarding a card with a negative score I must have a good motivation to take cards from the discard pile
            return flags.any{it.givesAdvantage}
        }
        else{
            return (flags.size > 0)
        }

    }



    /**
     * Builds the GeneratorConfiguration from the global Settings, the current game and several
     * fixed choices for this variant. The constructor takes positional arguments, so their order
     * must follow its parameter list exactly.
     */
    private  fun buildGeneratorConfiguration(
        cardPointsDetectorAdapter: BurracoitaCardsPointsDetectorAdapter,
        playerObjectifChecker: BurracoitaPlayerObjectifChecker
    ): GeneratorConfiguration {
        // Integer division of the turns played so far by the players still in the match; for
        // example, 13 turns with 4 players gives 3. At least one non-eliminated player is
        // required.
        val matchTurnsCount = GameManager.currentMatchPlayedTurnsCount() / GameManager.nonEliminatedPlayersCount()

        // Fixed for this variant rather than read from Settings.
        val extraConditionToPermitCloseValue = ExtraConditionToPermitClose.playedBurracoAndSmallStockTaken

        // The list per strength grows as strength falls: empty for strong, four UIDSSet values for
        // medium, eight for weak.
        val stupidDiscardsCombos = mutableMapOf<EPlayerStrength, List<UIDSSet>>()
        stupidDiscardsCombos[EPlayerStrength.strong] = listOf()
        stupidDiscardsCombos[EPlayerStrength.medium] = listOf(
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )
        stupidDiscardsCombos[EPlayerStrength.weak] = listOf(
            UIDSSet.carteDellaManoCheFormanoGiochiInMano,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )

        return GeneratorConfiguration(
            Settings.hasDiscardPile,
            Settings.takingCardFromStockPassesTurnToNextPlayer,
            currentPlayerStrength(),
            matchTurnsCount,
            Settings.minimumCountOfTurnOfTableNecessaryToClose,
            RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration(),
            Settings.minimumPointsToOpen,
            Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened,
            Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened,
            Settings.mandatoryDiscardCardToClose,
            0,
            Settings.mandatoryToOpenAndCloseInOneShot,
            Settings.forbiddenToOpenAndCloseInOneShot,
            Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen,
            Settings.useImmediatelyJokersTakenFromMeld,
            extraConditionToPermitCloseValue,
            0,
            CardTakenFromDiscardPileUsage.useItFreely,
            Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt,
            AttachingCardDiscardMode.canBeFreelyDiscarded,
            Settings.discardedJokerLocksDiscardPile,
            Settings.canTakeMoreThanOneCardFromDiscardPile,
            Settings.mustTakeAllCardsOrNoneFromDiscardPile,
            Settings.useDiscardPileToRebuildEmptyStock,
            Settings.discardPileIsShuffledWhenRebuildingStock,
            adversairesOpeningStatus(),
            playerOpeningStatus(),
            Settings.admittedToCreateMoreThanOneMeldAtEachTurn,
            stupidDiscardsCombos,
            Settings.isAManipulationRummyGame,
            Settings.hasTeams,
            Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin,
            GameManager.game.currentPlayer.gameTableLocation,
            Settings.playInClockwiseOrder,
            GameManager.game.players.size,
            Settings.canReplaceAndMoveJokerOrPinellaInItsMeld,
            sequenceOrientationAscendingElseDescendingOrFreeIfOptional(),
            BurracoitaStupidMovesDetector(playerObjectifChecker)
        )
    }

    /**
     * Team setting for which goal comes first when the team has neither a burraco nor the small
     * stock. The priority string is the exact value read from Settings.
     */
    enum class BurracoVsSmallStockPriority(
        val priority: String
    ){
        firstBurracoThenSmallStock("firstBurracoThenSmallStock"),
        firstSmallStockThenBurraco("firstSmallStockThenBurraco"),
        free("free");

        companion object {
            /**
             * Matches the setting string exactly. first throws NoSuchElementException when no
             * constant matches, so an unknown or differently cased value stops
             * detectFlowExecutionFlags.
             */
            fun fromString(value: String): BurracoVsSmallStockPriority {
                return values().first { it.priority == value }
            }
        }
    }
}
