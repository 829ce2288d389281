/*
 * Drives one automated Pinnacola turn. It builds a generator configuration from the match settings
 * and game state, derives input data from it, and runs an AutomaticMovesGenerator in one of two
 * flows: first taking from the pit when allowed, otherwise taking from the stock. Each flow's
 * branches pass through the configured stupid-moves detector, then an AutomaticMovesSelector that
 * maximises points for the automa's team, and the chosen branch goes to executeSelectedMoves
 * together with the caller's completion. When the pit flow leaves nothing, the stock flow runs
 * instead, and when the stock flow leaves nothing, a take-and-discard result is built by hand. The
 * inherited cancelled flag is checked at each step, and once it is set no further generation is
 * started and completion is not passed on.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebug
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugEnd
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugStart
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.saveInputData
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
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.admittedToCreateMoreThanOneMeldAtEachTurn
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.canReplaceAndMoveJokerOrPinellaInItsMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeMoreThanOneCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardPileIsShuffledWhenRebuildingStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardedJokerLocksDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
import com.telvezo.android.cards.startupmanager.modules.settings.model.forbiddenToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.settings.model.takingCardFromStockPassesTurnToNextPlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.useDiscardPileToRebuildEmptyStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.onmFatalError
import kotlin.random.Random

/**
 * Plugs the Pinnacola rules into RummiesAutomaEngineAdapter. It declares no fields and relies on
 * the base class's movesGenerator, cancelled, executeSelectedMoves and player-status helpers.
 */
class PinnacolaRummiesAutomaEngineAdapter : RummiesAutomaEngineAdapter() {

    /**
     * Entry point for one automa turn. Every collaborator is built once here and shared by both
     * flows, so the pit attempt and the stock attempt see the same configuration, points adapter,
     * strength tuner and input data. completion reaches the moves only through
     * executeSelectedMoves in one of the flows.
     */
    override fun generaMosseDaEffettuare(completion: (moves: List<CPlayerMove>) -> Unit) {
        MeldsGeneratorProfiler.shared.setup()

        // One points adapter feeds everything that needs it: the configuration (its pinnacolaSize
        // sets the minimum sequence length for closing), both generator runs, every
        // CardPointsDetector and the selector.
        val pinnacolaCardsPointsDetectorAdapter = PinnacolaCardsPointsDetectorAdapter()
        val generatorConfiguration =
            buildGeneratorConfiguration(pinnacolaCardsPointsDetectorAdapter)
        // The analyzer is built from the configuration and the input data from the analyzer, so
        // this order of construction must be kept.
        val generatorDataAnalyzer = GeneratorDataAnalyzer(generatorConfiguration)
        val generatorInputData =
            GeneratorDataFactory.buildInputData(generatorDataAnalyzer = generatorDataAnalyzer)

        // The same tuner is passed to both generation runs and to the selector.
        val generatorStrengthTuner = PinnacolaGeneratorStrengthTuner()

        // The debug tag takes the current method name from a fresh Throwable's stack trace.
        meldgenDebugStart("PinnacolaRummiesAutomaEngineAdapter  #${Throwable().stackTrace[0].methodName}")

        meldgenDebug(generatorInputData)
        // The input data is handed to saveInputData under the name generatorData.json before any
        // move is generated, so it holds the turn-start state.
        saveInputData(generatorInputData, "generatorData.json")

        // A weak automa considers taking from the discard pile only half of the time
        val generaPossibiltaDiPescareDalPozzo =
            if (generatorConfiguration.automaStrength == EPlayerStrength.weak) Random.nextBoolean() else true

        // True when the pit cannot be used: either it is empty, or discardedJokerLocksDiscardPile
        // is on and the pit's last card is a joker or pinella. For example, with three cards in
        // the pit, the option on and a joker last, the automa goes to the stock. last() is reached
        // only with a non-empty pit, because the first operand short-circuits when the count is
        // zero.
        val automaDebbePescareDalTallone = generatorInputData.pit.cards.count() == 0 ||
                (generatorInputData.pit.cards.count() > 0 && generatorConfiguration.discardedJokerLocksDiscardPile && generatorInputData.pit.cards.last().isJokerOrPinella)

        // The pit flow runs only when the strength roll allows it and the pit is usable; otherwise
        // the stock flow starts directly. The weak-strength coin toss is drawn once per call.
        if (generaPossibiltaDiPescareDalPozzo && !automaDebbePescareDalTallone) {
            // A new generator is stored in the inherited movesGenerator property for each run. The
            // stock flow replaces it again, so the property always holds the latest run.
            movesGenerator = AutomaticMovesGenerator()
            // flowDefinitionName selects the flow the generator follows; here it is the pit flow.
            movesGenerator!!.generateMoves(
                inputData = generatorInputData,
                settings = generatorConfiguration,
                cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                generatorStrengthTuner = generatorStrengthTuner,
                flowDefinitionName = "PinnacolaFlowTakeCardFromPit"
            ) { movesGeneratorResult ->
                if (cancelled) {
                    // A cancelled run stops here without calling completion and without trying the
                    // stock flow.
                    return@generateMoves
                }

                meldgenDebugMessage("PinnacolaAutoma ---- TAKING CARD FROM PIT GENERATED ${movesGeneratorResult.count()} BRANCHES")

                // Branches are pruned by the detector held in the configuration, which is a
                // PinnacolaStupidMovesDetector set in buildGeneratorConfiguration. It uses a
                // points detector over the input pack and the analyzer built at the start.
                val stupidMovesDetector = generatorConfiguration.stupidMovesDetector
                val filteredMovesGeneratorResult =
                    stupidMovesDetector.filterAwayStupidResults(
                        movesGeneratorResult = movesGeneratorResult,
                        pointsDetector = CardPointsDetector(
                            cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                            pack = generatorInputData.pack
                        ),
                        settings = generatorConfiguration,
                        generatorDataAnalyzer = generatorDataAnalyzer
                    )
                meldgenDebugMessage("PinnacolaAutoma ---- TAKING FULL PIT FILTERED ${filteredMovesGeneratorResult.count()} BRANCHES")

                // If every branch was pruned, the pit attempt is dropped and the turn is
                // regenerated from the same input data through the stock flow.
                if (filteredMovesGeneratorResult.count() == 0) {
                    generaEdEseguiMossePescandoUnaCartaDalTallone(
                        inputData = generatorInputData,
                        settings = generatorConfiguration,
                        cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                        generatorStrengthTuner = generatorStrengthTuner,
                        flowDefinitionName = "PinnacolaFlowTakeCardFromStock",
                        completion = completion
                    )
                    return@generateMoves
                }

                // Selection returns null when the selector finds no branch or when the run was
                // cancelled; both cases lead to the stock flow below.
                val selectedMovesGeneratorResult = selectMoves(
                    movesGeneratorResult = filteredMovesGeneratorResult,
                    cardTakenFromPit = true,
                    settings = generatorConfiguration,
                    cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                    generatorStrengthTuner = generatorStrengthTuner
                )

                if (selectedMovesGeneratorResult != null) {
                    executeSelectedMoves(selectedMovesGeneratorResult, completion)
                } else {
                    // On a null selection the stock flow is tried. If the null came from
                    // cancellation, the stock flow's own cancelled check returns at once.
                    generaEdEseguiMossePescandoUnaCartaDalTallone(
                        inputData = generatorInputData,
                        settings = generatorConfiguration,
                        cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                        generatorStrengthTuner = generatorStrengthTuner,
                        flowDefinitionName = "PinnacolaFlowTakeCardFromStock",
                        completion = completion
                    )
                }
            }
        } else {
            // Stock-only path, taken when the pit is empty, when the pit is locked by a discarded
            // joker or pinella, or when a weak automa drew false.
            generaEdEseguiMossePescandoUnaCartaDalTallone(
                inputData = generatorInputData,
                settings = generatorConfiguration,
                cardPointsDetectorAdapter = pinnacolaCardsPointsDetectorAdapter,
                generatorStrengthTuner = generatorStrengthTuner,
                flowDefinitionName = "PinnacolaFlowTakeCardFromStock",
                completion = completion
            )
        }

        // Closes the debug section opened by meldgenDebugStart. It runs once generateMoves has
        // returned, on whichever path was taken.
        meldgenDebugEnd("PinnacolaAutoma  #${Throwable().stackTrace[0].methodName}")
    }

    /**
     * Runs the stock flow on the given data. It ends in a selected branch or, failing that, in the
     * emergency take-and-discard, unless the run is cancelled or the stock is empty at the
     * emergency step.
     */
    private fun generaEdEseguiMossePescandoUnaCartaDalTallone(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        flowDefinitionName: String,
        completion: (moves: List<CPlayerMove>) -> Unit
    ) {
        // Checked before a generator is built, so a cancelled pit run does not start a second
        // generation.
        if (cancelled) {
            return
        }

        movesGenerator = AutomaticMovesGenerator()
        movesGenerator!!.generateMoves(
            inputData = inputData,
            settings = settings,
            cardPointsDetectorAdapter = cardPointsDetectorAdapter,
            generatorStrengthTuner = generatorStrengthTuner,
            flowDefinitionName = flowDefinitionName
        ) { movesGeneratorResult ->

            if (cancelled) {
                return@generateMoves
            }

            meldgenDebugMessage("PinnacolaAutoma ---- TAKING CARD FROM STOCK GENERATED ${movesGeneratorResult.count()} BRANCHES")

            val stupidMovesDetector = settings.stupidMovesDetector
            // Pruning here builds a new GeneratorDataAnalyzer from the same settings, because this
            // method does not receive the analyzer built in generaMosseDaEffettuare.
            val filteredMovesGeneratorResult =
                stupidMovesDetector.filterAwayStupidResults(
                    movesGeneratorResult = movesGeneratorResult,
                    pointsDetector = CardPointsDetector(
                        cardPointsDetectorAdapter = cardPointsDetectorAdapter,
                        pack = inputData.pack
                    ),
                    settings = settings,
                    generatorDataAnalyzer = GeneratorDataAnalyzer(settings)
                )

            meldgenDebugMessage("PinnacolaAutoma ---- TAKING CARD FRMO STOCK FILTERED ${filteredMovesGeneratorResult.count()} BRANCHES")

            // Local fallback shared by the empty-filter case and the null-selection case. It
            // appends moves to the original inputData.generatedMoves, not to any generated branch,
            // and then executes that input data.
            fun executeEmergencyTakeAndDiscard() {
                RemoteEventLogger.logEvent("PinnacolaAutoma.NO_MOVES_GENERATED!!!, WILL PROCEED TAKE AND DISCARD")

                // Without a stock card there is nothing to draw, so this case is passed to
                // onmFatalError after the missing moves have been logged remotely.
                if (inputData.stock.cards.isEmpty()) {
                    onmFatalError("Impossibile To Generate Emergency Result")
                }

                // Emergency result: take the first stock card and discard it immediately
                val movingCard = inputData.stock
                    .cards
                    .first()
                // The three moves are appended in play order: draw the stock's first card, discard
                // that same card to the pit by its UID, then pass the turn. If the stock starts
                // with card X, the hand ends up as it began and X lands on the pit.
                inputData.generatedMoves.add(TakeCardFromStockMove(listOf(movingCard)))
                inputData.generatedMoves.add(DiscardCardToPitMove(movingCard.UID))
                inputData.generatedMoves.add(PassTurnToNextPlayerMove())

                executeSelectedMoves(
                    inputData,
                    completion
                )
            }

            // With no surviving branch, the emergency result is used directly and the selector is
            // never called.
            if (filteredMovesGeneratorResult.count() == 0) {
                executeEmergencyTakeAndDiscard()
            } else {
                // Uses the same maximumPointsForMyTeam selection as the pit flow.
                val selectedMovesGeneratorResult = selectMoves(
                    movesGeneratorResult = filteredMovesGeneratorResult,
                    cardTakenFromPit = false,
                    settings = settings,
                    cardPointsDetectorAdapter = cardPointsDetectorAdapter,
                    generatorStrengthTuner = generatorStrengthTuner
                )

                // A null selection here falls back to the same emergency take-and-discard result,
                // unless the run was cancelled.
                if (selectedMovesGeneratorResult != null) {
                    executeSelectedMoves(selectedMovesGeneratorResult, completion)
                } else if (!cancelled) {
                    executeEmergencyTakeAndDiscard()
                }
            }
        }
    }

    /**
     * Picks one branch from the filtered results using the maximumPointsForMyTeam strategy. It
     * returns null if cancellation is seen before the selector runs, or if the selector chooses
     * nothing. Both callers treat null as a reason to fall back to the next option, not as an
     * error.
     */
    private fun selectMoves(
        movesGeneratorResult: List<GeneratorData>,
        cardTakenFromPit: Boolean,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol
    ): GeneratorData? {
        // This is the first of two cancellation checks; the second follows creation of the
        // selector, just before selection starts.
        if (cancelled) {
            return null
        }

        meldgenDebugMessage("PinnacolaAutoma ---- GENERATES BRANCHES ----")
        meldgenDebug(movesGeneratorResult)

        val automaticMovesSelector = AutomaticMovesSelector()
        if (cancelled) {
            return null
        }

        val selectedMovesGeneratorResult =
            automaticMovesSelector.selectMovesToBeExecuted(
                inputs = movesGeneratorResult,
                settings = settings,
                cardPointsDetectorAdapter = cardPointsDetectorAdapter,
                generatorStrengthTuner = generatorStrengthTuner,
                selectionStrategy = MovesSelectionStrategy.maximumPointsForMyTeam
            )

        meldgenDebugMessage("PinnacolaAutoma ---- SELECTED BRANCH ----")
        // The debug output shows the chosen branch, or a note that none was selected.
        if (selectedMovesGeneratorResult != null) {
            meldgenDebug(selectedMovesGeneratorResult)
        } else {
            meldgenDebugMessage("no GeneratorData selected")
        }

        return selectedMovesGeneratorResult
    }

    /**
     * Builds the configuration from the global Settings, GameManager's match state and base-class
     * helpers for strength, opening status, admitted melds and sequence orientation. Besides the
     * values derived below, three settings are fixed here: the pit card usage, the attaching-card
     * discard mode and the stupid-moves detector.
     */
    private fun buildGeneratorConfiguration(cardPointsDetectorAdapter: PinnacolaCardsPointsDetectorAdapter): GeneratorConfiguration {
        // Integer division gives the count of completed table turns. For example, 13 played turns
        // among 4 active players gives 3, which is passed as entireTurnOfTableCompletedCount
        // alongside minimumCountOfTurnOfTableNecessaryToClose.
        val turnsPerPlayer = GameManager.currentMatchPlayedTurnsCount() / GameManager.nonEliminatedPlayersCount()
        // With the mandatory discard to close on, 2 becomes
        // numberOfCardsToBeAvoidedInHandAfterDiscard; otherwise the value is 0.
        val mandatoryDiscardToCloseRequiredCardsCount = if (Settings.mandatoryDiscardCardToClose) 2 else 0

        // These defaults hold when no closing-condition setting is on: no extra condition and a
        // zero sequence length.
        var extraConditionToPermitClose = ExtraConditionToPermitClose.none
        var minimumCardsInASequenceNeeded = 0
        // The four settings are tested in this order and the first true one wins. So if clean-or
        // and dirty-and were both on, only clean-or would apply. Every branch uses the adapter's
        // pinnacolaSize as the minimum sequence length.
        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            extraConditionToPermitClose = ExtraConditionToPermitClose.pokerOrMinimumNumberOfCardsInASequenceClean
            minimumCardsInASequenceNeeded = cardPointsDetectorAdapter.pinnacolaSize
        } else if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            extraConditionToPermitClose = ExtraConditionToPermitClose.pokerOrMinimumNumberOfCardsInASequenceDirty
            minimumCardsInASequenceNeeded = cardPointsDetectorAdapter.pinnacolaSize
        } else if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            extraConditionToPermitClose = ExtraConditionToPermitClose.pokerAndMinimumNumberOfCardsInASequenceClean
            minimumCardsInASequenceNeeded = cardPointsDetectorAdapter.pinnacolaSize
        } else if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            extraConditionToPermitClose = ExtraConditionToPermitClose.pokerAndMinimumNumberOfCardsInASequenceDirty
            minimumCardsInASequenceNeeded = cardPointsDetectorAdapter.pinnacolaSize
        }



        // Maps each automa strength to the UIDSSet groups passed to the generator as
        // cardsSetsThatCanBeFilteredDuringDiscardOperationExecution. Strong gets none, medium gets
        // four and weak gets eight, and every medium group also appears in the weak list.
        val forbiddenDiscardedCardUIDs: MutableMap<EPlayerStrength, List<UIDSSet>> = mutableMapOf()
        val emptyForStrong = emptyList<UIDSSet>()
        val mediumForStrong = listOf(
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )
        val weakForStrong = listOf(
            UIDSSet.carteDellaManoCheFormanoGiochiInMano,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
        )
        // Each of strong, medium and weak receives an entry, so a lookup for any of these three
        // finds a list, possibly an empty one.
        forbiddenDiscardedCardUIDs[EPlayerStrength.strong] = emptyForStrong
        forbiddenDiscardedCardUIDs[EPlayerStrength.medium] = mediumForStrong
        forbiddenDiscardedCardUIDs[EPlayerStrength.weak] = weakForStrong

        // Most fields copy the Settings value of the same name. The exceptions are the derived
        // turn count, the discard count, the closing-condition values, the strength map, the fixed
        // usage and discard modes, and the table data read from GameManager.
        return GeneratorConfiguration(
            hasDiscardPile = Settings.hasDiscardPile,
            takingCardFromStockPassesTurnToNextPlayer = Settings.takingCardFromStockPassesTurnToNextPlayer,
            automaStrength = currentPlayerStrength(),
            entireTurnOfTableCompletedCount = turnsPerPlayer,
            minimumCountOfTurnOfTableNecessaryToClose = Settings.minimumCountOfTurnOfTableNecessaryToClose,
            admittedMeldsConfiguration = buildAdmittedMeldsConfiguration(),
            minimumPointsToOpen = Settings.minimumPointsToOpen,
            canAttachCardToExistingMeldOnlyIfAlreadyOpened = Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened,
            canTakeJokerFromExistingMeldOnlyIfAlreadyOpened = Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened,
            mandatoryDiscardCardToClose = Settings.mandatoryDiscardCardToClose,
            numberOfCardsToBeAvoidedInHandAfterDiscard = mandatoryDiscardToCloseRequiredCardsCount,
            mandatoryToOpenAndCloseInOneShot = Settings.mandatoryToOpenAndCloseInOneShot,
            forbiddenToOpenAndCloseInOneShot = Settings.forbiddenToOpenAndCloseInOneShot,
            canCloseInOneShotWithLessThanMinimumPointsToOpen = Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen,
            useImmediatelyJokersTakenFromMeld = Settings.useImmediatelyJokersTakenFromMeld,
            extraConditionToPermitClose = extraConditionToPermitClose,
            extraConditionParamMinimumNumberOfCardsInASequenceToClose = minimumCardsInASequenceNeeded,
            cardTakenFromDiscardPileUsage = CardTakenFromDiscardPileUsage.useItImmediately,
            canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt = Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt,
            attachingCardDiscardMode = AttachingCardDiscardMode.canBeFreelyDiscarded,
            discardedJokerLocksDiscardPile = Settings.discardedJokerLocksDiscardPile,
            canTakeMoreThanOneCardFromDiscardPile = Settings.canTakeMoreThanOneCardFromDiscardPile,
            mustTakeAllCardsOrNoneFromDiscardPile = Settings.mustTakeAllCardsOrNoneFromDiscardPile,
            useDiscardPileToRebuildEmptyStock = Settings.useDiscardPileToRebuildEmptyStock,
            discardPileIsShuffledWhenRebuildingStock = Settings.discardPileIsShuffledWhenRebuildingStock,
            adversairesOpeningStatus = adversairesOpeningStatus(),
            playerOpeningStatusBeforeTurnBegins = playerOpeningStatus(),
            admittedToCreateMoreThanOneMeldAtEachTurn = Settings.admittedToCreateMoreThanOneMeldAtEachTurn,
            cardsSetsThatCanBeFilteredDuringDiscardOperationExecution = forbiddenDiscardedCardUIDs,
            isAManipulationRummyGame = Settings.isAManipulationRummyGame,
            isTeamBasedGame = Settings.hasTeams,
            discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin = Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin,
            currentPlayerGameTablePosition = GameManager.game.currentPlayer.gameTableLocation,
            playInClockwiseOrder = Settings.playInClockwiseOrder,
            playersCount = GameManager.game.players.count(),
            canReplaceAndMoveJokerOrPinellaInItsMeld = Settings.canReplaceAndMoveJokerOrPinellaInItsMeld,
            sequenceOrientationAscendingElseDescendingOrFreeIfOptional = sequenceOrientationAscendingElseDescendingOrFreeIfOptional(),
            stupidMovesDetector = PinnacolaStupidMovesDetector()
        )
    }
}
