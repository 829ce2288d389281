/*
 * Plans one automated Ramino turn and hands the chosen moves to executeSelectedMoves with the
 * caller's completion. generaMosseDaEffettuare builds one GeneratorConfiguration from Settings and
 * GameManager, along with an analyzer and the input data. When the discard pile may be taken and
 * its first card looks useful, it first generates branches with a take-from-pit flow; otherwise,
 * or when that path yields nothing, it falls back to a take-from-stock flow. Each set of generated
 * branches is passed through the configured stupid-moves filter. Then selectMoves picks one branch
 * with a strategy that depends on game type and draw source, and the cancelled flag is checked at
 * every asynchronous step.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.rami

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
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
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.PlayerOpeningStatus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.DiscardCardToDiscardPileGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Ramino adapter that plugs game settings, a Ramino strength tuner, a points adapter and a
 * stupid-moves detector into the shared generator and selector.
 */
class RaminoRummiesAutomaEngineAdapter : RummiesAutomaEngineAdapter() {
    /**
     * Genera mosse da effettuare.
     */
    override fun generaMosseDaEffettuare(completion: (List<CPlayerMove>) -> Unit) {
        // The profiler is set up before any generation work, so each call starts a fresh profiling
        // session.
        MeldsGeneratorProfiler.shared.setup()
        // The configuration is built once and reused by the analyzer, both generation passes, the
        // filters and the selector, so every pass sees the same rules and player state.
        val settings = this.buildGeneratorConfiguration()
        val analyzer = GeneratorDataAnalyzer(settings)
        val inputData = GeneratorDataFactory.buildInputData(analyzer)
        // The opening status is read as it stood before the turn began, and it decides which of
        // the two flow names each draw source uses.
        val alreadyOpened = settings.playerOpeningStatusBeforeTurnBegins == PlayerOpeningStatus.alreadyOpened
        // A new tuner is created for each call and shared by generation and selection in both
        // paths.
        val generatorStrengthTuner = RaminoGeneratorStrengthTuner()

        // Flow names are passed as plain strings to generateMoves, so they must match flow
        // definitions known to the generator.
        val flowTakeCardFromPit = if (alreadyOpened) {
            "RaminoFlowAlreadyOpenedTakeCardFromPit"
        } else {
            "RaminoFlowNotYetOpenedTakeCardFromPit"
        }
        val flowTakeCardFromStock = if (alreadyOpened) {
            "RaminoFlowAlreadyOpenedTakeCardFromStock"
        } else {
            "RaminoFlowNotYetOpenedTakeCardFromStock"
        }

        // Throwable().stackTrace[0].methodName yields the name of the enclosing method, so it can
        // be used as a debug label.
        meldgenDebugStart("ONMRummiesAutomaEngineRaminoAdapter #${Throwable().stackTrace[0].methodName})")
        meldgenDebug(inputData)
        // Passes the input data to saveInputData with a fixed file name, so each call reuses the
        // same name.
        saveInputData(inputData, "generatorData.json")
        // This result gates the pit path: if it is false, the turn goes straight to the stock
        // path.
        val firstCardInThePitCouldBeUseful =
            analyzer.firstCardInThePitCouldBeUseful(inputData, false)

        val cardPointsDetectorAdapter = RaminoCardsPointsDetectorAdapter()
        // Both the setting and the usefulness check must hold; if either fails, no pit branches
        // are generated.
        if (Settings.canTakeCardFromDiscardPile && firstCardInThePitCouldBeUseful) {
            //per cominciare vede la mossa di pescare la prima carta dallo scarto  se utile
            val movesGeneratorLocal = AutomaticMovesGenerator()
            // The new generator is stored on the inherited movesGenerator field before it runs,
            // replacing any earlier one.
            this.movesGenerator = movesGeneratorLocal
            movesGeneratorLocal.generateMoves(
                inputData,
                settings,
                cardPointsDetectorAdapter,
                generatorStrengthTuner,
                flowTakeCardFromPit
            ) { result ->
                if (this.cancelled) return@generateMoves
                // Logs how many pit branches were generated before filtering, for comparison with
                // the filtered count below.
                meldgenDebugMessage("RaminoAutoma ---- TAKING CARD FROM PIT GENERATED ${result.count()} BRANCHES")
                // Removes branches judged pointless, using a points detector built over the same
                // pack as the input data.
                val filtered = settings.stupidMovesDetector.filterAwayStupidResults(
                    result,
                    CardPointsDetector(cardPointsDetectorAdapter, inputData.pack),
                    settings,
                    analyzer
                )
                meldgenDebugMessage("RaminoAutoma ---- TAKING CARD FRMO PIT FILTERED ${filtered.count()} BRANCHES")
                // An empty filtered list means no pit branch is worth keeping, so the turn is
                // planned again by drawing from stock.
                if (filtered.count() == 0) {
//significa che in nessun caso vale la pena andare a pozzo, quindi stop e vado in pesca dal tallone
                    this.generaEdEseguiMossePescandoUnaCartaDalTallone(
                        inputData,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        flowTakeCardFromStock,
                        completion
                    )
                } else {
//alcune mosse è utile pescare dal pozzo,
//se non trovo le mosse posso tentare in alternativa di pescare una carta dal tallone
                    val selectedWithAttachments = this.selectMoves(
                        filtered,
                        true,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner
                    )
                    // selectMoves returns null when no branch fits the strategy or when the turn
                    // was cancelled; in both cases control falls to the stock path.
                    if (selectedWithAttachments != null) {
                        this.executeSelectedMoves(selectedWithAttachments, completion)
                    } else {
                        // This fallback passes the same inputData, so it runs against the state
                        // the pit pass was given.
                        this.generaEdEseguiMossePescandoUnaCartaDalTallone(
                            inputData,
                            settings,
                            cardPointsDetectorAdapter,
                            generatorStrengthTuner,
                            flowTakeCardFromStock,
                            completion
                        )
                    }
                }
            }
        } else {
            // Reached when taking from the discard pile is not allowed or its first card was not
            // judged useful.
            this.generaEdEseguiMossePescandoUnaCartaDalTallone(
                inputData,
                settings,
                cardPointsDetectorAdapter,
                generatorStrengthTuner,
                flowTakeCardFromStock,
                completion
            )
        }
        // Runs right after the generation call returns, not necessarily after the completion has
        // run.
        meldgenDebugEnd("RaminoAutoma #${Throwable().stackTrace[0].methodName})")
    }

    /**
     * Generates branches that start with a draw from stock, filters them and executes the chosen
     * branch. If filtering leaves nothing, it builds a minimal take-and-discard turn by hand.
     */
    private fun generaEdEseguiMossePescandoUnaCartaDalTallone(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        flowDefinitionName: String,
        completion: (List<CPlayerMove>) -> Unit
    ) {
        // Checked before the generator is created, so a cancelled turn starts no new generation.
        if (this.cancelled) return
        // Like the pit path, this stores its generator on movesGenerator, replacing the one used
        // for the pit pass.
        val movesGeneratorLocal = AutomaticMovesGenerator()
        this.movesGenerator = movesGeneratorLocal
        movesGeneratorLocal.generateMoves(
            inputData,
            settings,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            flowDefinitionName
        ) { result ->
            if (this.cancelled) return@generateMoves
            // Logs the number of stock branches generated before filtering.
            meldgenDebugMessage("RaminoAutoma ---- TAKING CARD FROM STOCK GENERATED ${result.count()} BRANCHES")
            // Builds a fresh analyzer from the same settings instead of reusing the one built in
            // generaMosseDaEffettuare.
            val filtered = settings.stupidMovesDetector.filterAwayStupidResults(
                result,
                CardPointsDetector(cardPointsDetectorAdapter, inputData.pack),
                settings,
                GeneratorDataAnalyzer(settings)
            )
            meldgenDebugMessage("RaminoAutoma ---- TAKING CARD FRMO STOCK FILTERED ${filtered.count()} BRANCHES")
            // With no branch left after filtering, the moves are added straight into
            // inputData.generatedMoves, and inputData itself is executed.
            if (filtered.count() == 0) {
                // An empty stock means a draw from it cannot be built, so the emergency plan draws
                // from the pit instead.
                if (inputData.stock.cards.count() == 0) {
//questa è la ipotesi estrema
//carte in pozzo  non accettabili o pozzo vuoto
//carte in mano non accettabili
//rischio di aver finito le carte

                    if (inputData.pit.cards.count() == 0) {
                        // Builds a readable dump of the game infos for the error message, printing
                        // "null" when there is no game.
                        val infos = GameManager.eventualGame?.infos?.toString() ?: "null"
                        // Reports a fatal error when both stock and pit are empty.
                        onmFatalError("Impossibile To Generate Emergency Result GameManager.shared.eventualGame?.infos = $infos")
                    }
                    // Takes the last card of the pit list as a single-card draw.
                    inputData.generatedMoves.add(TakeCardFromPitMove(listOf(inputData.pit.cards.last())))//pesco una qualsiasi del pozzo
                    val cartaDaScartare =
                        inputData.playerHand.cards.last()//scarto una carta qualsiasi
                    // Discards the last card of the hand by its UID, whatever its value.
                    inputData.generatedMoves.add(DiscardCardToPitMove(cartaDaScartare.UID))
                    // The same GeneratorData that holds the generator's input is executed here,
                    // now holding the two added moves.
                    this.executeSelectedMoves(inputData, completion)
                } else {
//ritento facendo la pesca di una carta dal tallone
                    val card = inputData.stock.cards.first()
                    inputData.generatedMoves.add(
                        TakeCardFromStockMove(listOf(card))//pesco una carta qualsiasi dal tallone
                    )
                    inputData.generatedMoves.add(
                        DiscardCardToPitMove(card.UID)//scarto la carta appena pescata
                    )
                    // Executes the two manual moves through the same path used for selected
                    // branches.
                    this.executeSelectedMoves(inputData, completion)
                }
            } else {
                // false marks that the card came from stock, which picks the take-and-discard
                // family of strategies below.
                val selectedWithAttachments = this.selectMoves(
                    filtered,
                    false,
                    settings,
                    cardPointsDetectorAdapter,
                    generatorStrengthTuner
                )
                // Only a non-null selection is executed here.
                if (selectedWithAttachments != null) {
                    this.executeSelectedMoves(selectedWithAttachments, completion)
                }
            }
        }
    }

    /**
     * Chooses one branch from the filtered results by calling AutomaticMovesSelector with a
     * strategy picked from the game type and draw source. Returns null when cancelled or when the
     * selector finds nothing.
     */
    private fun selectMoves(
        movesGeneratorResult: List<GeneratorData>,
        cardTakenFromPit: Boolean,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol
    ): GeneratorData? {
        // Returning null here makes the pit path fall back to the stock path, which then stops at
        // its own cancelled check.
        if (this.cancelled) return null
        meldgenDebugMessage("RaminoAutoma ---- GENERATES BRANCHES ----")
        meldgenDebug(movesGeneratorResult)
        val movesSelector = AutomaticMovesSelector()
        // A missing game or an unknown type falls into the else branch.
        val selected = when (GameManager.eventualGame?.infos?.type) {
            // Score games rank branches by minimum points left in hand, not by minimum card count.
            CGameType.score -> {
                if (cardTakenFromPit) {
                    // For a pit draw, the strategy name lists its fallbacks in order: empty hand,
                    // then minimum points, then a useful new pit card, and otherwise nil.
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                    )
                } else {
                    // For a stock draw in a score game, the strategy also depends on whether
                    // anyone had opened before.
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand
                    )
                }
            }
            // Single games rank pit branches by the fewest cards left in hand, not by points.
            CGameType.single -> {
                if (cardTakenFromPit) {
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                    )
                } else {
                    // For a stock draw, the strategy prefers an empty hand and otherwise a plain
                    // take and discard.
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscard
                    )
                }
            }
            else -> {
                // The else branch uses the same two strategies as CGameType.single.
                if (cardTakenFromPit) {
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                    )
                } else {
                    movesSelector.selectMovesToBeExecuted(
                        movesGeneratorResult,
                        settings,
                        cardPointsDetectorAdapter,
                        generatorStrengthTuner,
                        MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscard
                    )
                }
            }
        }//when
        // Logs the selected branch, or a marker message when nothing was selected, so debug output
        // always shows the outcome.
        meldgenDebugMessage("RaminoAutoma ---- SELECTED BRANCH ----")
        if (selected != null) {
            meldgenDebug(selected)
        } else {
            meldgenDebugMessage("no GeneratorData selected")
        }

        return selected
    }

    /**
     * Collects every rule and state value the generator needs into one GeneratorConfiguration. The
     * arguments are passed by position, so their order in the constructor call must match its
     * parameter order.
     */
    private fun buildGeneratorConfiguration(): GeneratorConfiguration {
        // turns of table already played in the current match
        val playedTurnsOfTable = GameManager.currentMatchPlayedTurnsCount() / GameManager.nonEliminatedPlayersCount()
        val hasDiscardPile = Settings.hasDiscardPile
        val takingCardFromStockPassesTurnToNextPlayer = Settings.takingCardFromStockPassesTurnToNextPlayer
        val playerStrength = this.currentPlayerStrength()
        val minimumCountOfTurnOfTableNecessaryToClose = Settings.minimumCountOfTurnOfTableNecessaryToClose
        val admittedMeldConfiguration = RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration()
        val mustHaveMinimumPointsOfCardsToOpen = Settings.minimumPointsToOpen
        val canAddCardsOnlyIfAlreadyOpened = Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened
        val canTakeCardFromOthersMeldsOnlyIfAlreadyOpened = Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened
        val closeTurnNeedsDiscardOfMinimumTwoCardsInHand = Settings.mandatoryDiscardCardToClose
        // When closing requires a discard, the forced opening minimum is 2; otherwise it is 0.
        val minimumToOpenForced = if (closeTurnNeedsDiscardOfMinimumTwoCardsInHand) 2 else 0
        // If an opponent is close to winning, the stalled-game flag decides this value and the
        // setting is ignored; otherwise the setting decides it.
        val fineTurnoOpenAndCloseConAlmenoUnaCartaInMeno = if (partitaAPuntiConGiocatoreAvversarioProssimoAllaPunteggioDiVittoria()) {
            !theGameSeemsStalledIncreaseOpponentStrength
        } else {
            Settings.mandatoryToOpenAndCloseInOneShot
        }
        val forbiddenToOpenAndCloseInOneShot =
            Settings.forbiddenToOpenAndCloseInOneShot
        val canCloseInOneShotWithLessThanMinimumPointsToOpen =
            Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen
        val useImmediatelyJokersTakenFromMeld = Settings.useImmediatelyJokersTakenFromMeld
        // These values are fixed for Ramino and do not come from Settings.
        val extraConditionToPermitClose = ExtraConditionToPermitClose.none
        val maximumRequiredCardsInHand = 0
        val cardTakenFromDiscardPileUsage = CardTakenFromDiscardPileUsage.useItFreely
        val canTakeTheOnlyCardInThePit = Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt
        val attachingCardDiscardMode = AttachingCardDiscardMode.canBeFreelyDiscarded
        val discardingJokerLockDiscardPile = Settings.discardedJokerLocksDiscardPile
        val canTakeMoreThanOneCardFromDiscardPile = Settings.canTakeMoreThanOneCardFromDiscardPile
        val canOnlyTakeAllCardsFromDiscardPile = Settings.mustTakeAllCardsOrNoneFromDiscardPile
        val canUseDiscardPileToRebuildStockIfEmpty = Settings.useDiscardPileToRebuildEmptyStock
        val discardPileIsShuffledWhenRebuildingStock = Settings.discardPileIsShuffledWhenRebuildingStock
        // Opening status of the adversaries and of the current player are both passed in, so the
        // generator can weigh the other players' state too.
        val alsoAdversairesOpeningStatus = adversairesOpeningStatus()
        val openingStatus = playerOpeningStatus()
        val admittedToCreateMoreThanOneMeldInOneTurn = Settings.admittedToCreateMoreThanOneMeldAtEachTurn

        // Lists, for each strength level, the UIDSSet groups of hand cards passed to the discard
        // generator.
        val discardCardUIDSSetsByPlayerStrength =
            mutableMapOf<EPlayerStrength, MutableList<DiscardCardToDiscardPileGeneratorOperation.UIDSSet>>()
        // The strong level gets an empty list, while medium gets five sets and weak gets eight.
        discardCardUIDSSetsByPlayerStrength[EPlayerStrength.strong] = mutableListOf()
        discardCardUIDSSetsByPlayerStrength[EPlayerStrength.medium] = mutableListOf(
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )
        discardCardUIDSSetsByPlayerStrength[EPlayerStrength.weak] = mutableListOf(
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheFormanoGiochiInMano,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )

        val isAManipulationRummyGame = Settings.isAManipulationRummyGame
        val hasTeams = Settings.hasTeams
        val discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin =
            Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin
        // The table location and play direction are taken from the current player and Settings.
        val playerLocation = GameManager.game.currentPlayer.gameTableLocation
        val playInClockwiseOrder = Settings.playInClockwiseOrder
        // This counts all players in the game, while playedTurnsOfTable above divides by
        // non-eliminated players only.
        val playersCount = GameManager.game.players.size
        val canSwapMeldsJokers = Settings.canReplaceAndMoveJokerOrPinellaInItsMeld
        val sequenceOrientation =
            this.sequenceOrientationAscendingElseDescendingOrFreeIfOptional()
        // A new detector is made per configuration; the two generation paths reach it through
        // settings.stupidMovesDetector.
        val stupidMovesDetector = RaminoStupidMovesDetector()

        return GeneratorConfiguration(
            hasDiscardPile,
            takingCardFromStockPassesTurnToNextPlayer,
            playerStrength,
            playedTurnsOfTable,
            minimumCountOfTurnOfTableNecessaryToClose,
            admittedMeldConfiguration,
            mustHaveMinimumPointsOfCardsToOpen,
            canAddCardsOnlyIfAlreadyOpened,
            canTakeCardFromOthersMeldsOnlyIfAlreadyOpened,
            closeTurnNeedsDiscardOfMinimumTwoCardsInHand,
            minimumToOpenForced,
            fineTurnoOpenAndCloseConAlmenoUnaCartaInMeno,
            forbiddenToOpenAndCloseInOneShot,
            canCloseInOneShotWithLessThanMinimumPointsToOpen,
            useImmediatelyJokersTakenFromMeld,
            extraConditionToPermitClose,
            maximumRequiredCardsInHand,
            cardTakenFromDiscardPileUsage,
            canTakeTheOnlyCardInThePit,
            attachingCardDiscardMode,
            discardingJokerLockDiscardPile,
            canTakeMoreThanOneCardFromDiscardPile,
            canOnlyTakeAllCardsFromDiscardPile,
            canUseDiscardPileToRebuildStockIfEmpty,
            discardPileIsShuffledWhenRebuildingStock,
            alsoAdversairesOpeningStatus,
            openingStatus,
            admittedToCreateMoreThanOneMeldInOneTurn,
            discardCardUIDSSetsByPlayerStrength,
            isAManipulationRummyGame,
            hasTeams,
            discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin,
            playerLocation,
            playInClockwiseOrder,
            playersCount,
            canSwapMeldsJokers,
            sequenceOrientation,
            stupidMovesDetector
        )
    }

    /**
     * Returns true only when the game type is CGameType.single, the end-game detector setting is
     * "PointsBasedEndGameDetector", and some other player's latest score is within 6 points of the
     * target.
     */
    fun partitaAPuntiConGiocatoreAvversarioProssimoAllaPunteggioDiVittoria(): Boolean {
        if (GameManager.game.infos.type != CGameType.single) return false
        // Compares against an exact string, so any other detector name returns false.
        if (Settings.multipleTurnsEndGameDetector != "PointsBasedEndGameDetector") return false
        val playerLocation = GameManager.game.currentPlayer.gameTableLocation
        for (player in GameManager.game.players) {
            // The current player is skipped, so only opponents are checked.
            if (player.gameTableLocation == playerLocation) continue
            // A player with no score yet is skipped, not treated as zero.
            val scorePoints = player.scores.lastOrNull()?.points ?: continue
            // With a target of 101, an opponent at 95 leaves 6 and returns true, while one at 94
            // leaves 7 and does not.
            if (Settings.pointsToCompletePointBasedGame - scorePoints <= 6) return true
        }
        return false
    }

}
