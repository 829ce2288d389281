/*
 * Plays one automatic Scala 40 turn for the current player and passes the chosen moves to
 * `completion` through `executeSelectedMoves`. It builds a `GeneratorConfiguration` from
 * `Settings` and the game state, derives `GeneratorData` from it, and first tries a flow that
 * takes the first card of the pit. When that flow is not allowed, not useful, or yields nothing
 * usable, it falls back to a flow that draws from the stock. Each flow runs
 * `AutomaticMovesGenerator` with a flow name chosen by opening status and table melds, and filters
 * the branches with the configuration's stupid-moves detector. `selectMoves` then picks a branch
 * with a strategy that depends on the game type. The inherited `cancelled` flag is checked before
 * and inside every asynchronous step, so a cancelled turn stops without reaching
 * `executeSelectedMoves`.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.sc40

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.meldsutils.RummiesAutomaEngineAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.MeldsGeneratorProfiler
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebug
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugMessage
import com.telvezo.android.cards.gameengine.rummiesautomaengine.meldutils.meldgenDebugStart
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
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.attachingCardDiscardMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.canAttachCardToExistingMeldOnlyIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canCloseInOneShotWithLessThanMinimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.canReplaceAndMoveJokerOrPinellaInItsMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeCardFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.canTakeCardFromDiscardPileOnlyAfterHavingOpenend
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
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryDiscardCardToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryToOpenAndCloseInOneShot
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumCountOfTurnOfTableNecessaryToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.minimumPointsToOpen
import com.telvezo.android.cards.startupmanager.modules.settings.model.mustTakeAllCardsOrNoneFromDiscardPile
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.settings.model.takingCardFromStockPassesTurnToNextPlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.useDiscardPileToRebuildEmptyStock
import com.telvezo.android.cards.startupmanager.modules.settings.model.useImmediatelyJokersTakenFromMeld
import com.telvezo.android.cards.startupmanager.modules.settings.model.admittedToCreateMoreThanOneMeldAtEachTurn
import com.telvezo.android.cards.utils.onmFatalError

/**
 * Scala 40 variant of `RummiesAutomaEngineAdapter`. It relies on inherited state and helpers such
 * as `cancelled`, `movesGenerator`, `executeSelectedMoves`, `currentPlayerStrength` and
 * `theGameSeemsStalledIncreaseOpponentStrength`.
 */
class Scala40RummiesAutomaEngineAdapter : RummiesAutomaEngineAdapter() {
    /**
     * The result arrives only through `completion`, possibly from inside generator callbacks. When
     * the turn is cancelled, or no branch is selected in the stock flow, this code does not invoke
     * `completion` at all.
     */
    override fun generaMosseDaEffettuare(completion: (List<CPlayerMove>) -> Unit) {
        MeldsGeneratorProfiler.shared.setup()

        // The discard pile size becomes 0 when there is no game or no pile.
        // `buildGeneratorConfiguration` needs the exact count because the "only card in the pile"
        // rule applies just when it equals 1.
        val inputSettings = buildGeneratorConfiguration(GameManager.eventualGame?.discardPile?.cards?.size ?: 0)
        val analyzer = GeneratorDataAnalyzer(inputSettings)
        // The analyzer wraps the configuration and is reused both to build the input data and, in
        // the pit flow, to filter results.
        val inputData = GeneratorDataFactory.buildInputData(analyzer)

        val areThereAnyMeldsOnTable = inputData.areThereExistingMelds()
        // Opening status is the one recorded before this turn started. Together with
        // `areThereAnyMeldsOnTable` it picks which of the three flow names each flow uses.
        val alreadyOpened = (inputSettings.playerOpeningStatusBeforeTurnBegins == PlayerOpeningStatus.alreadyOpened)

        val scala40GeneratorStrengthTuner = Scala40GeneratorStrengthTuner()

        // `stackTrace[0]` of a freshly created `Throwable` is the frame that created it, so the
        // label carries this method's own name.
        meldgenDebugStart("ONMRummiesAutomaEngineScala40Adapter ( #${Throwable().stackTrace[0].methodName})")
        meldgenDebug(inputData)

        // The pit flow is only attempted when the analyzer judges the first pit card potentially
        // useful for this input data.
        val cardInThePitCouldBeUseful = analyzer.firstCardInThePitCouldBeUseful(inputData, true)

        val cardPointsDetectorAdapter = Scala40CardsPointsDetectorAdapter()

        // All three conditions must hold. For example, with
        // `canTakeCardFromDiscardPileOnlyAfterHavingOpenend` set and the player not yet opened,
        // the stock flow runs even if the pit card looks useful.
        if (cardInThePitCouldBeUseful && Settings.canTakeCardFromDiscardPile && (!Settings.canTakeCardFromDiscardPileOnlyAfterHavingOpenend || alreadyOpened)) {
            // A fresh generator is stored in the inherited `movesGenerator` field, replacing any
            // earlier one, before generation starts.
            movesGenerator = AutomaticMovesGenerator()
            movesGenerator!!.generateMoves(
                inputData,
                inputSettings,
                cardPointsDetectorAdapter,
                scala40GeneratorStrengthTuner,
                takeCardFromPitFlowName(alreadyOpened, areThereAnyMeldsOnTable)
            ) { movesGeneratorResult ->
                if (cancelled){
                    // Generation reports through this callback, so cancellation that happened
                    // meanwhile is rechecked here. Returning drops the results and goes no
                    // further.
                    return@generateMoves
                }

                meldgenDebugMessage("Scala40Automa ---- TAKING CARD FROM PIT GENERATED ${movesGeneratorResult.size} BRANCHES")

                // Branches judged stupid are removed using a `CardPointsDetector` over the same
                // pack and the same analyzer used to build the input data.
                val movesGeneratorResultsWithoutStupidMoves = inputSettings.stupidMovesDetector
                    .filterAwayStupidResults(
                        movesGeneratorResult,
                        CardPointsDetector(cardPointsDetectorAdapter, inputData.pack),
                        inputSettings,
                        analyzer
                    )

                meldgenDebugMessage("Scala40Automa ---- TAKING CARD FRMO PIT FILTERED ${movesGeneratorResultsWithoutStupidMoves.size} BRANCHES")

                // If filtering leaves nothing, the turn restarts as a stock draw with the same
                // input data and configuration.
                if (movesGeneratorResultsWithoutStupidMoves.size == 0) {
                    generaEdEseguiMossePescandoUnaCartaDalTallone(
                        inputData,
                        inputSettings,
                        cardPointsDetectorAdapter,
                        scala40GeneratorStrengthTuner,
                        flowDefinitionName = takeCardFromStockFlowName(alreadyOpened, areThereAnyMeldsOnTable),
                        completion
                    )
                } else {
                    // Passing `cardTakenFromPit = true` lets `selectMoves` choose the strategies
                    // that may end in no selection when the pit card can be used freely.
                    val selectedMove = selectMoves(
                        movesGeneratorResult = movesGeneratorResultsWithoutStupidMoves,
                        cardTakenFromPit = true,
                        inputSettings,
                        cardPointsDetectorAdapter,
                        scala40GeneratorStrengthTuner
                    )
                    // A null selection, from cancellation or from a strategy that returns nothing,
                    // also falls back to the stock flow. A non-null one is executed and ends the
                    // turn here.
                    selectedMove?.let { concreteSelectedMove ->
                        executeSelectedMoves(concreteSelectedMove, completion)
                    } ?: generaEdEseguiMossePescandoUnaCartaDalTallone(
                        inputData,
                        inputSettings,
                        cardPointsDetectorAdapter,
                        scala40GeneratorStrengthTuner,
                        flowDefinitionName = takeCardFromStockFlowName(alreadyOpened, areThereAnyMeldsOnTable),
                        completion
                    )
                }
            }
        } else {
            generaEdEseguiMossePescandoUnaCartaDalTallone(
                inputData,
                inputSettings,
                cardPointsDetectorAdapter,
                scala40GeneratorStrengthTuner,
                flowDefinitionName = takeCardFromStockFlowName(alreadyOpened, areThereAnyMeldsOnTable),
                completion
            )
        }
    }

    /**
     * Opening status wins over table melds. Opened gives the AlreadyOpened name whether or not
     * melds exist. Not opened with melds gives NotYetOpened, and not opened without melds gives
     * NoMeldsOnGameField. The string goes unchanged to `generateMoves` as the flow definition
     * name.
     */
    private fun takeCardFromPitFlowName(alreadyOpened: Boolean, areThereAnyMeldsOnTable: Boolean) =
        if (alreadyOpened){
            "Scala40FlowAlreadyOpenedTakeCardFromPit"
        } else if (areThereAnyMeldsOnTable){
            "Scala40FlowNotYetOpenedTakeCardFromPit"
        } else {
            "Scala40FlowNotYetOpenedNoMeldsOnGameFieldTakeCardFromPit"
        }

    /**
     * Same three-way choice as `takeCardFromPitFlowName`, giving the stock-draw variants of the
     * flow names.
     */
    private fun takeCardFromStockFlowName(alreadyOpened: Boolean, areThereAnyMeldsOnTable: Boolean) =
        if (alreadyOpened){
            "Scala40FlowAlreadyOpenedTakeCardFromStock"
        } else if (areThereAnyMeldsOnTable){
            "Scala40FlowNotYetOpenedTakeCardFromStock"
        } else {
            "Scala40FlowNotYetOpenedNoMeldsOnGameFieldTakeCardFromStock"
        }

    /**
     * Runs the stock-draw flow. It is reached directly from `generaMosseDaEffettuare` or as the
     * fallback of the pit flow, and always ends either in `executeSelectedMoves`, in nothing on
     * cancellation, or in a null selection.
     */
    private fun generaEdEseguiMossePescandoUnaCartaDalTallone(
        inputData: GeneratorData,
        settings: GeneratorConfiguration,
        cardPointsDetectorAdapter: CardPointsDetectorAdapter,
        generatorStrengthTuner: GeneratorStrengthTunerProtocol,
        flowDefinitionName: String,
        completion: (List<CPlayerMove>) -> Unit
    ){
        // Checked first so that a turn cancelled during the pit flow does not start a second
        // generation.
        if (cancelled){
            return
        }

        // Replaces `movesGenerator` again, so after a fallback the field refers to the stock-flow
        // generator.
        movesGenerator = AutomaticMovesGenerator()
        movesGenerator!!.generateMoves(
            inputData,
            settings,
            cardPointsDetectorAdapter,
            generatorStrengthTuner,
            flowDefinitionName
        ) { movesGeneratorResult ->
            if (cancelled){
                // Cancellation can happen while generation runs, so it is rechecked before any
                // result is filtered or executed.
                return@generateMoves
            }

            meldgenDebugMessage("Scala40Automa ---- TAKING CARD FROM STOCK GENERATED ${movesGeneratorResult.size} BRANCHES")

            // Unlike the pit flow, this builds a new `GeneratorDataAnalyzer` from the
            // configuration instead of receiving the caller's analyzer.
            val movesGeneratorResultsWithoutStupidMoves = settings.stupidMovesDetector
                .filterAwayStupidResults(
                    movesGeneratorResult,
                    CardPointsDetector(cardPointsDetectorAdapter, inputData.pack),
                    settings,
                    GeneratorDataAnalyzer(settings)
                )

            meldgenDebugMessage("Scala40Automa ---- TAKING CARD FRMO STOCK FILTERED ${movesGeneratorResultsWithoutStupidMoves.size} BRANCHES")

            // When every branch is filtered away, a minimal emergency turn is assembled by hand
            // instead of asking the selector.
            if (movesGeneratorResultsWithoutStupidMoves.size == 0) {
                // The emergency turn needs at least one stock card, so an empty stock is reported
                // through `onmFatalError` together with the game infos.
                if(inputData.stock.cards.size == 0){
                    onmFatalError("Impossibile To Generate Emergency Result GameManager.shared.eventualGame?.infos = ${GameManager.eventualGame?.infos}")
                }

                // no usable branch: take the first stock card and discard it straight away
                val emergencyCardToBeTakenFromStock = inputData.stock.cards.first()

                // The moves are appended to `inputData.generatedMoves`, and `inputData` itself is
                // executed. The draw comes first, then the discard of the same card by UID, so the
                // hand ends as it began.
                inputData.generatedMoves.add(TakeCardFromStockMove(listOf(emergencyCardToBeTakenFromStock)))
                inputData.generatedMoves.add(DiscardCardToPitMove(emergencyCardToBeTakenFromStock.UID))
                executeSelectedMoves(inputData, completion)
            } else {
                // `cardTakenFromPit = false` makes `selectMoves` use the strategies without the
                // trailing "OtherwiseNil" step.
                val selectedMove = selectMoves(
                    movesGeneratorResult = movesGeneratorResultsWithoutStupidMoves,
                    cardTakenFromPit = false,
                    settings,
                    cardPointsDetectorAdapter,
                    generatorStrengthTuner
                )
                // When the selector returns null, this flow has no further fallback and nothing is
                // executed.
                selectedMove?.let { concreteSelectedMove ->
                    executeSelectedMoves(concreteSelectedMove, completion)
                }
            }
        }
    }

    /**
     * Returns the branch to execute, or null when cancelled or when the chosen strategy selects
     * nothing. Only the strategy argument differs between game types; the branches, settings,
     * detector adapter and tuner are passed through unchanged.
     */
    private fun selectMoves(movesGeneratorResult: List<GeneratorData>, cardTakenFromPit: Boolean, settings: GeneratorConfiguration, cardPointsDetectorAdapter: CardPointsDetectorAdapter, generatorStrengthTuner: GeneratorStrengthTunerProtocol): GeneratorData?{
        if(cancelled){
            return null
        }

        meldgenDebugMessage("Scala40Automa ---- GENERATES BRANCHES ----")
        meldgenDebug(movesGeneratorResult)

        // A new selector is created for every selection, so no selector state carries over between
        // turns or flows.
        val movesSelector = AutomaticMovesSelector()

        // `eventualGame` is checked for null before `GameManager.game.infos.type` is read. Score
        // games use strategies that minimise points left in hand.
        val selectedMove = if (GameManager.eventualGame != null && GameManager.game.infos.type == CGameType.score) {
            if(cancelled){
                return null
            }

            movesSelector.selectMovesToBeExecuted(
                movesGeneratorResult, 
                settings, 
                cardPointsDetectorAdapter, 
                generatorStrengthTuner,
                if (cardTakenFromPit && settings.cardTakenFromDiscardPileUsage == CardTakenFromDiscardPileUsage.useItFreely) {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumPointsInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                } else {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscardIfNonePreviouslyOpenedOtherwiseMinimumPointsInHand
                }
            )
        } else if (GameManager.eventualGame != null && GameManager.game.infos.type == CGameType.single) {
            if(cancelled){
                return null
            }

            movesSelector.selectMovesToBeExecuted(
                movesGeneratorResult, settings, cardPointsDetectorAdapter, generatorStrengthTuner,
                if (cardTakenFromPit && settings.cardTakenFromDiscardPileUsage == CardTakenFromDiscardPileUsage.useItFreely) {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                } else {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscard
                }
            )
        } else {
            // With no game or any other game type, the same strategies as single games are used.
            if(cancelled){
                return null
            }

            movesSelector.selectMovesToBeExecuted(
                movesGeneratorResult, settings, cardPointsDetectorAdapter, generatorStrengthTuner,
                if (cardTakenFromPit && settings.cardTakenFromDiscardPileUsage == CardTakenFromDiscardPileUsage.useItFreely) {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseConcreteMovesWithMinimumCardsCountInHandOtherwiseSomeNewUsefulCardFromPitInHandOtherwiseNil
                } else {
                    MovesSelectionStrategy.zeroCardsInHandOtherwiseJustTakeAndDiscard
                }
            )
        }

        // The chosen branch, or its absence, is logged after the strategy has been applied.
        meldgenDebugMessage("Scala40Automa ---- SELECTED BRANCH ----")
        selectedMove?.let {
            meldgenDebug(it)
        }?: run {
            meldgenDebugMessage("no GeneratorData selected")
        }

        return selectedMove
    }

    /**
     * Builds the full configuration from `Settings`, `GameManager` state and inherited helpers.
     * `discardPileCardsCount` only affects the discard pile usage rule.
     */
    private fun buildGeneratorConfiguration(discardPileCardsCount: Int): GeneratorConfiguration {
        // The rules are tried in order. Example: with 1 card in the pile and
        // `canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt` set, the result is `useItFreely`.
        // With 3 cards and neither setting set, it is `useItImmediately`.
        val discardPileUsage = if (Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt && (discardPileCardsCount == 1)) {
            CardTakenFromDiscardPileUsage.useItFreely
        } else if (Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened) {
            CardTakenFromDiscardPileUsage.useItImmediatelyIfNotOpenedYetOtherwhiseUseItFreely
        } else {
            CardTakenFromDiscardPileUsage.useItImmediately
        }

        // The attaching discard mode is stored in `Settings` as a string and parsed into the enum
        // here.
        val attachingCardHeadOrTailDiscardMode = AttachingCardDiscardMode.Companion.fromString(
            Settings.attachingCardDiscardMode
        )
        // Integer division of turns played by players still in the match. For example, 13 turns
        // with 4 players gives 3.
        val playedTurnsCountByEachPlayer = (GameManager.currentMatchPlayedTurnsCount() / GameManager.nonEliminatedPlayersCount())

        //when the current player is close to the exit score of a single game, opening and closing
        //in one shot is mandatory unless the game seems stalled
        val mandatoryToOpenAndCloseInOneShot = if (partitaAPuntiConGiocatoreProssimoAlPunteggioDiUscita()){
            !theGameSeemsStalledIncreaseOpponentStrength
        } else {
            //in all other cases we simply use the value from the settings
            Settings.mandatoryToOpenAndCloseInOneShot
        }

        // Per-strength `UIDSSet` lists passed to the configuration. Strong gets an empty list,
        // medium gets five sets, and weak gets eight sets that include all five medium ones plus
        // three more.
        val stupidDiscardsConfig = mutableMapOf<EPlayerStrength, MutableList<DiscardCardToDiscardPileGeneratorOperation.UIDSSet>>()
        stupidDiscardsConfig[EPlayerStrength.strong] = mutableListOf()
        stupidDiscardsConfig[EPlayerStrength.medium] = mutableListOf(
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )
        stupidDiscardsConfig[EPlayerStrength.weak] = mutableListOf(
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheFormanoGiochiInMano,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliAdAltreCarteDellaMano,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliABreveTermine,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelTalloneOInManoAgliAltriGiocatori,
            DiscardCardToDiscardPileGeneratorOperation.UIDSSet.carteDellaManoCheSonoQuasiAccoppiabiliACarteDelPozzoRiutilizzabiliALungoTermine
        )

        // Arguments are positional, so their order must match the `GeneratorConfiguration`
        // constructor. The literals `2`, `ExtraConditionToPermitClose.none` and `0` are fixed for
        // Scala 40 and not read from settings.
        return GeneratorConfiguration(
            Settings.hasDiscardPile,
            Settings.takingCardFromStockPassesTurnToNextPlayer,
            currentPlayerStrength(),
            playedTurnsCountByEachPlayer,
            Settings.minimumCountOfTurnOfTableNecessaryToClose,
            RummiesAutomaEngineAdapter.buildAdmittedMeldsConfiguration(),
            Settings.minimumPointsToOpen,
            Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened,
            Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened,
            Settings.mandatoryDiscardCardToClose,
            2,
            mandatoryToOpenAndCloseInOneShot,
            Settings.forbiddenToOpenAndCloseInOneShot,
            Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen,
            Settings.useImmediatelyJokersTakenFromMeld,
            ExtraConditionToPermitClose.none,
            0,
            discardPileUsage,
            Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt,
            attachingCardHeadOrTailDiscardMode,
            Settings.discardedJokerLocksDiscardPile,
            Settings.canTakeMoreThanOneCardFromDiscardPile,
            Settings.mustTakeAllCardsOrNoneFromDiscardPile,
            Settings.useDiscardPileToRebuildEmptyStock,
            Settings.discardPileIsShuffledWhenRebuildingStock,
            adversairesOpeningStatus(),
            playerOpeningStatus(),
            Settings.admittedToCreateMoreThanOneMeldAtEachTurn,
            stupidDiscardsConfig,
            Settings.isAManipulationRummyGame,
            Settings.hasTeams,
            Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin,
            GameManager.game.currentPlayer.gameTableLocation,
            Settings.playInClockwiseOrder,
            GameManager.game.players.size,
            Settings.canReplaceAndMoveJokerOrPinellaInItsMeld,
            sequenceOrientationAscendingElseDescendingOrFreeIfOptional(),
            Scala40StupidMovesDetector()
        )
    }

    /**
     * True only in single-type games where the current player's latest score entry is within the
     * threshold of `pointsToCompletePointBasedGame`. Any other game type, or a player with no
     * score entries, gives false.
     */
    private fun partitaAPuntiConGiocatoreProssimoAlPunteggioDiUscita(): Boolean {
        val game = GameManager.game

        return if (game.infos.type != CGameType.single){
            false
        } else {
            // `lastOrNull` takes the most recent score entry, and an empty score list yields null.
            val currentPlayerMatchPoints = GameManager.game.currentPlayer.scores.lastOrNull()

            if (currentPlayerMatchPoints != null) {
                val pointsDifferenceToWin = Settings.pointsToCompletePointBasedGame - currentPlayerMatchPoints.points
                val THRESHOLD = 6
                // Example: with 101 points to complete and a latest score of 97, the difference is
                // 4 and the result is true. A score of 90 gives 11 and false. A score above the
                // target gives a negative difference, which is also true.
                pointsDifferenceToWin <= THRESHOLD
            } else {
                false
            }
        }
    }
}
