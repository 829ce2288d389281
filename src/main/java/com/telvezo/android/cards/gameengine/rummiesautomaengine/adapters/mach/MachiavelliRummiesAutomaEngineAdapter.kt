/*
 * Picks and runs the automatic player's moves for a Machiavelli rummy turn. A configuration is
 * built from Settings and GameManager state, input data is derived from it, and a flow name is
 * chosen from the table and hand history and from whether the stock is empty.
 * AutomaticMovesGenerator then returns candidate branches through a callback. The callback keeps
 * branches that shrink the hand or only end the turn, drops stupid ones, adds a minimal
 * draw-and-pass or pass branch when none survive, selects one and hands it to
 * executeSelectedMoves. The inherited cancelled flag is checked before filtering and during
 * selection.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.mach

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebug
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugEnd
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AdversairesOpeningStatus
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
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.PlayerOpeningStatus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.*

class MachiavelliRummiesAutomaEngineAdapter : RummiesAutomaEngineAdapter() {

    // The completion is only forwarded to executeSelectedMoves; if the turn is cancelled or no
    // branch is selected, this method never invokes it.
    override fun generaMosseDaEffettuare(completion: (movesToBeExecuted: List<CPlayerMove>) -> Unit) {
        MeldsGeneratorProfiler.shared.setup()

        // CACHED INPUTS

        val cardPointsDetectorAdapter = MachiavelliCardsPointsDetectorAdapter()
        val generatorStrengthTuner = MachiavelliGeneratorStrengthTuner()
        val generatorConfiguration = buildGeneratorConfiguration()
        val generatorDataAnalyzer = GeneratorDataAnalyzer(generatorConfiguration)
        // This starting-state object is used for filtering and point detection and is also reused
        // as the fallback branch below, so its generatedMoves may be overwritten.
        val inputDataAnteMovesGeneration = GeneratorDataFactory.buildInputData(generatorDataAnalyzer)

        // The flow name is fixed from the state before generation starts and selects which
        // generation flow is run.
        val flowName = flowName(inputDataAnteMovesGeneration)

        // Each call creates a fresh generator and stores it in the inherited field, replacing any
        // earlier instance.
        this.movesGenerator = AutomaticMovesGenerator()

        // Candidate branches arrive in the trailing lambda; the last string is passed through
        // unchanged as a subflow name.
        this.movesGenerator!!.generateMoves(

            inputDataAnteMovesGeneration,
            generatorConfiguration,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            flowName,
            "MachiavelliCannibalizzazioniComplesseSubflowFlow"

        ) { rawMovesGeneratorResult ->

            if (!cancelled) {

                meldgenDebugMessage("MachiavelliAutoma ---- GENERATED ${rawMovesGeneratorResult.size} BRANCHES")

                // Drops branches that neither reduce the hand nor simply end the turn, so the
                // selector only compares meaningful outcomes.
                val significantMovesGeneratorResult = filterAwayNonSignificantMovesGeneratorResults(
                    inputDataAnteMovesGeneration,
                    rawMovesGeneratorResult
                )

                meldgenDebugMessage("MachiavelliAutoma ---- FILTERED ${significantMovesGeneratorResult.size} BRANCHES")

                val stupidMovesDetector = generatorConfiguration.stupidMovesDetector

                // Copied into a mutable list so the fallback branch can be appended when every
                // candidate was filtered out.
                var movesGeneratorResultWithFilteredStupidMoves =
                    stupidMovesDetector.filterAwayStupidResults(
                        significantMovesGeneratorResult,
                        CardPointsDetector(cardPointsDetectorAdapter, inputDataAnteMovesGeneration.pack),
                        generatorConfiguration,
                        generatorDataAnalyzer
                    ).toMutableList()

                meldgenDebugMessage("MachiavelliAutoma ---- FILTERED STUPID MOVES ${movesGeneratorResultWithFilteredStupidMoves.size} BRANCHES")


                // Fallback so a turn always has something to execute: with cards in the game's
                // pack the branch becomes [TakeCardFromStockMove(first card's uid),
                // PassTurnToNextPlayerMove]; with an empty pack it is just
                // [PassTurnToNextPlayerMove].
                if (movesGeneratorResultWithFilteredStupidMoves.isEmpty()) {
                    meldgenDebugMessage("MachiavelliAutoma ---- Generating Minimal End Turn Moves TakeCardFromStockMove? plust PassTurnToNextPlayerMove")
                    if (GameManager.game.pack.cards.size > 0) {
                        // Clearing first guarantees the reused starting data carries only the
                        // minimal moves, whatever the generator had left in it.
                        inputDataAnteMovesGeneration.generatedMoves.clear()
                        val cardUID = GameManager.game.pack.cards.first().uid
                        inputDataAnteMovesGeneration.generatedMoves.add(TakeCardFromStockMove(listOf(cardUID)))
                        inputDataAnteMovesGeneration.generatedMoves.add(PassTurnToNextPlayerMove())
                        movesGeneratorResultWithFilteredStupidMoves.add(inputDataAnteMovesGeneration)
                    } else {
                        inputDataAnteMovesGeneration.generatedMoves.clear()
                        inputDataAnteMovesGeneration.generatedMoves.add(PassTurnToNextPlayerMove())
                        movesGeneratorResultWithFilteredStupidMoves.add(inputDataAnteMovesGeneration)
                    }
                }

                val selectedMovesGeneratorResult = selectMoves(
                    movesGeneratorResultWithFilteredStupidMoves,
                    generatorConfiguration,
                    cardPointsDetectorAdapter,
                    generatorStrengthTuner)

                // A null result, from cancellation or from the selector choosing nothing, means no
                // moves are executed.
                if (selectedMovesGeneratorResult != null) {
                    executeSelectedMoves(selectedMovesGeneratorResult, completion)
                }
            }
        }

        // stackTrace[0] of a newly created Throwable is the current method, so the debug end
        // marker is tagged with this method's name.
        meldgenDebugEnd("MachiavelliAutoma  #" + Throwable().stackTrace[0].methodName)
    }


    // Keeps a branch if it is exactly [take from stock, pass], exactly [pass], empties the hand,
    // or leaves a hand that is a strict subset of the starting hand. Example with starting hand
    // {a,b,c}: {a,b} is kept; {a,b,c} is dropped as not smaller; {a,b,d} is dropped because d was
    // not in the starting hand.
    private fun filterAwayNonSignificantMovesGeneratorResults(inputDataAnteMovesGeneration: GeneratorData,
                                                              movesGeneratorResult: List<GeneratorData>): List<GeneratorData> {
        // UIDs are compared as sets, so card order in the hand does not matter.
        val startingHandUIDs = inputDataAnteMovesGeneration.playerHand.cards.map { it.uid }.toSet()
        val freeMovesGeneratorResult = mutableListOf<GeneratorData>()

        movesGeneratorResult.forEach { aGeneratorData ->

            if (aGeneratorData.generatedMoves.size == 2 && aGeneratorData.generatedMoves[0] is TakeCardFromStockMove && aGeneratorData.generatedMoves[1] is PassTurnToNextPlayerMove) {
                freeMovesGeneratorResult.add(aGeneratorData)
            } else if (aGeneratorData.generatedMoves.size == 1 && aGeneratorData.generatedMoves[0] is PassTurnToNextPlayerMove) {
                freeMovesGeneratorResult.add(aGeneratorData)
            } else if (aGeneratorData.playerHand.cards.size == 0) {
                freeMovesGeneratorResult.add(aGeneratorData)
            } else {
                val playerHand = aGeneratorData.playerHand.cards.map { it.uid }.toSet()
                // keep only results whose hand is a strict subset of the starting hand
                if (playerHand.size < startingHandUIDs.size && startingHandUIDs.containsAll(playerHand)) {
                    freeMovesGeneratorResult.add(aGeneratorData)
                }
            }
        }

        return freeMovesGeneratorResult
    }


    // Returns null if cancelled, checked both before and after creating the selector; otherwise
    // returns whatever the selector picks under a strategy that depends on the game type.
    private fun selectMoves(
        movesGeneratorResult: List<GeneratorData>,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol
    ): GeneratorData? {

        if (cancelled) {
            return null
        }

        meldgenDebugMessage("MachiavelliAutoma ---- SELECTING BRANCH ----")
        meldgenDebug(movesGeneratorResult)

        val automaticMovesSelector = AutomaticMovesSelector()

        if (cancelled) {
            return null
        }


        // Score games prefer the branch with the fewest points left in hand; single games, any
        // other type, and a missing game or infos all prefer the fewest cards left. Emptying the
        // hand wins in every case.
        var movesSelectionStrategy =
            if (GameManager.eventualGame?.infos?.type == CGameType.score)
                MovesSelectionStrategy.zeroCardsInHandOtherwiseMinimumPointsInHand
            else if (GameManager.eventualGame?.infos?.type == CGameType.single)
                MovesSelectionStrategy.zeroCardsInHandOtherwiseMinimumCardsCountInHand
            else
                MovesSelectionStrategy.zeroCardsInHandOtherwiseMinimumCardsCountInHand

        val selectedGeneratorResult = automaticMovesSelector.selectMovesToBeExecuted(
            movesGeneratorResult,
            settings,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            movesSelectionStrategy
        )

        meldgenDebugMessage("MachiavelliAutoma ---- SELECTED BRANCH ----")
        if (selectedGeneratorResult != null) {
            meldgenDebug(selectedGeneratorResult)
        } else {
            meldgenDebugMessage("no GeneratorData selected")
        }
        return selectedGeneratorResult

    }


    private fun buildGeneratorConfiguration(): GeneratorConfiguration {
        // Integer division: 9 played turns with 3 active players gives round 3, and 10 turns also
        // gives 3. At least one non-eliminated player is required, since dividing by zero throws
        // ArithmeticException.
        val currentRound = GameManager.currentMatchPlayedTurnsCount() / GameManager.nonEliminatedPlayersCount()

        // The arguments are positional, so their order must match the GeneratorConfiguration
        // constructor. The entries that are not read from Settings are fixed constants, including
        // both opening statuses, which treat every player as already opened.
        val settings = GeneratorConfiguration(
            Settings.hasDiscardPile,
            Settings.takingCardFromStockPassesTurnToNextPlayer,
            currentPlayerStrength(),
            currentRound,
            Settings.minimumCountOfTurnOfTableNecessaryToClose,
            RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration(),
            Settings.minimumPointsToOpen,
            Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened,
            Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened,

            Settings.mandatoryDiscardCardToClose,
            -1,
            Settings.mandatoryToOpenAndCloseInOneShot,
            Settings.forbiddenToOpenAndCloseInOneShot,
            Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen,
            Settings.useImmediatelyJokersTakenFromMeld,
            ExtraConditionToPermitClose.none,
            0,
            CardTakenFromDiscardPileUsage.useItFreely,
            Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt,
            AttachingCardDiscardMode.canBeFreelyDiscarded,
            Settings.discardedJokerLocksDiscardPile,
            Settings.canTakeMoreThanOneCardFromDiscardPile,
            Settings.mustTakeAllCardsOrNoneFromDiscardPile,
            Settings.useDiscardPileToRebuildEmptyStock,
            Settings.discardPileIsShuffledWhenRebuildingStock,
            AdversairesOpeningStatus.allOpened,
            PlayerOpeningStatus.alreadyOpened,
            Settings.admittedToCreateMoreThanOneMeldAtEachTurn,
            null,
            Settings.isAManipulationRummyGame,
            Settings.hasTeams,
            Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin,
            GameManager.game.currentPlayer.gameTableLocation,
            Settings.playInClockwiseOrder,
            GameManager.game.players.size,
            Settings.canReplaceAndMoveJokerOrPinellaInItsMeld,
            sequenceOrientationAscendingElseDescendingOrFreeIfOptional(),
            MachiavelliStupidMovesDetector()
        )
        return settings

    }

    // Four flows are possible. Example: if another player did not draw from stock last turn and
    // the stock is empty, the result is MachiavelliFlowWithEmptyStock. If nothing changed and the
    // stock still holds cards, the result is
    // MachiavelliFlowWithUntouchedGamesAndHandAndNonEmptyStock.
    private fun flowName(inputData: GeneratorData): String {

        var flowName = ""

        if (iGiochiSulCampoSonoVariatiDallUltimoTurnoDelGiocatoreCorrente() || ilGiocatoreCorrenteHaUnaCartaInPiuInManoRispettoAlTurnoPrecedente()) {
            if (inputData.stock.cards.size == 0) {
                flowName = "MachiavelliFlowWithEmptyStock"
            } else {
                flowName = "MachiavelliFlowWithNonEmptyStock"
            }
        } else {
            if (inputData.stock.cards.size == 0) {
                flowName = "MachiavelliFlowWithUntouchedGamesAndHandAndEmptyStock"
            } else {
                flowName = "MachiavelliFlowWithUntouchedGamesAndHandAndNonEmptyStock"
            }
        }

        return flowName
    }



    // Other players are identified by a different gameTableLocation. The method returns true at
    // the first one who did not take a card from stock during his last turn. It returns false when
    // all of them did, or when there are no other players.
    private fun iGiochiSulCampoSonoVariatiDallUltimoTurnoDelGiocatoreCorrente(): Boolean {

        val game = GameManager.game
        val currentPlayer = game.currentPlayer

        game.players.forEach { aGamePlayer ->
            if (aGamePlayer.gameTableLocation != currentPlayer.gameTableLocation) {
                if (!aGamePlayer.tookACardFromStockDuringHisLastTurn()) {
                    return true
                }
            }
        }

        return false
    }


    // Reads only the current player's previous turn; the other players are checked separately by
    // the method above.
    private fun ilGiocatoreCorrenteHaUnaCartaInPiuInManoRispettoAlTurnoPrecedente(): Boolean {
        return GameManager.game.currentPlayer.tookACardFromStockDuringHisPreviousTurn()
    }


    private fun debugCheckCoerenzaInputData(inputData: GeneratorData) {
    }

}
