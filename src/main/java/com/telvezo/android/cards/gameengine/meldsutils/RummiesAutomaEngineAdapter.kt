/*
 * Turns the moves picked by the automatic moves generator into CPlayerMove objects for the game
 * engine, and gives that generator its inputs from Settings and GameManager: admitted meld rules,
 * the opening status of the current player and opponents, the player's strength and the sequence
 * orientation. Subclasses implement generaMosseDaEffettuare and pass the chosen GeneratorData to
 * executeSelectedMoves. That method converts each generated move with the matching
 * generateMossaAutomatica overload and hands the list to the completion callback. The cancelled
 * flag is checked before and after conversion, so after cancel the callback is not invoked. Every
 * query reads the shared GameManager.game and treats its currentPlayer as the player whose moves
 * are generated.
 */
package com.telvezo.android.cards.gameengine.meldsutils

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPlayerStrength
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AdversairesOpeningStatus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.AutomaticMovesGenerator
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.PlayerOpeningStatus
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardToMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.FreeCardFromMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.PassTurnToNextPlayerMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.ReplaceAndMoveJokerOrPinellaInMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.SplitMeldFreeingCardMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.SplitMeldInsertingCardMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromStockMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerFromMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeJokerSplittingMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeSmallStockInHandMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella
import com.telvezo.android.cards.startupmanager.modules.settings.model.isAManipulationRummyGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.maxJokerCountPerMeldLimitedToOne
import com.telvezo.android.cards.startupmanager.modules.settings.model.onlySequencesAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.onlySetsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.settings.model.pokerOfJokersAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.sequenceCardsOrientation
import com.telvezo.android.cards.startupmanager.modules.settings.model.setsWithRepeatedColorsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosArePinellas
import com.telvezo.android.cards.startupmanager.modules.settings.model.twosCanBePinelleButAlsoTwos
import com.telvezo.android.cards.utils.onmFatalError

/**
 * @START_RUMMIES
 */

abstract class RummiesAutomaEngineAdapter {

    companion object {

        /**
         * Reads Settings on each call, so the configuration matches the settings in force at that
         * moment and is not cached.
         */
        fun buildAdmittedMeldsConfiguration(): AdmittedMeldsConfiguration {
            return AdmittedMeldsConfiguration(
                onlySets = Settings.onlySetsAdmitted,
                onlySequences = Settings.onlySequencesAdmitted,
                pokerOfJokersAdmitted = Settings.pokerOfJokersAdmitted,
                aceToAceSequenceAdmitted = Settings.aceToAceSequenceAdmitted,
                aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella= Settings.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella,
                twosCanBePinelleButAlsoTwos = Settings.twosCanBePinelleButAlsoTwos,
                twosAreAlwaysPinelle = Settings.twosArePinellas,
                maxJokerCountPerMeldLimitedToOne = Settings.maxJokerCountPerMeldLimitedToOne,
                setsWithRepeatedColorsAdmitted = Settings.setsWithRepeatedColorsAdmitted
            )
        }

    }

    /**
     * Subclasses assign the generator through the protected setter; cancel stops it and clears the
     * reference, so callers must handle null.
     */
    var movesGenerator: AutomaticMovesGenerator? = null
        protected set
    /**
     * Nothing resets the flag once it is set, so a cancelled adapter stays cancelled and a new
     * adapter is needed for later turns.
     */
    var cancelled = false
        private set

    /**
     * Entry point for subclasses; they receive the finished move list through the completion
     * callback, normally by routing the generator's result into executeSelectedMoves.
     */
    abstract fun generaMosseDaEffettuare(completion: (List<CPlayerMove>) -> Unit)

    /**
     * Evaluated once, when the adapter is constructed, so a stall detected later in the turn does
     * not change currentPlayerStrength for this instance.
     */
    val theGameSeemsStalledIncreaseOpponentStrength = GameManager.stalledGameDetected()

    fun cancel() {
        // The flag is set before the generator is stopped, so an executeSelectedMoves already
        // under way sees it at its next check.
        cancelled = true
        movesGenerator?.cancelMovesGeneration()
        movesGenerator = null
    }

    /**
     * Converts the selected moves and passes them to completion, unless the adapter is cancelled;
     * in that case it returns silently and never calls completion.
     */
    fun executeSelectedMoves(selectedMoves: GeneratorData, completion: (List<CPlayerMove>) -> Unit) {
        if (cancelled) {
            return
        }
        val mosseDaEffettuare = buildMosseDaEffettuare(selectedMoves)
        // Checked again after conversion so that a cancel arriving while the moves were being
        // built still suppresses the callback.
        if (cancelled) {
            return
        }
        completion.invoke(mosseDaEffettuare)
    }

    fun playerOpeningStatus(): PlayerOpeningStatus {
        // The current player counts as opened as soon as it owns at least one valid meld.
        return if (GameManager.game.currentPlayer.ownsAtLeastOneValidMeld()) {
            PlayerOpeningStatus.alreadyOpened
        } else
            PlayerOpeningStatus.notOpenedYet
    }

    /**
     * Classifies the opponents by whether they own a valid meld: none, all, or some, and in the
     * last case tells whether the next player in turn order is among them.
     */
    fun adversairesOpeningStatus(): AdversairesOpeningStatus {
        val currentPlayer = GameManager.game.currentPlayer

        // Holds the status of every player, the current one included, so its indexes line up with
        // GameManager.game.players and its size equals the player count.
        val openingStatusAdversairesArray = mutableListOf<Boolean>()
        var openedCountDiCodestiGiocatori = 0
        var indiceCurrentPlayer = -1

        for (entry in GameManager.game.players.withIndex()) {
            val player = entry.value
            val currentIndex = entry.index
            val ownsAtLeastOneValidMeld = player.ownsAtLeastOneValidMeld()
            openingStatusAdversairesArray.add(ownsAtLeastOneValidMeld)
            // Players are matched by playerID; the current player's own meld is stored in the list
            // but never counted as an opened opponent.
            if (player.playerID == currentPlayer.playerID) {
                indiceCurrentPlayer = currentIndex
            } else if (ownsAtLeastOneValidMeld)
                openedCountDiCodestiGiocatori += 1
        }

        if (openedCountDiCodestiGiocatori == 0) {
            return AdversairesOpeningStatus.noneOpened
        }

        // size - 1 is the number of opponents, so all of them have opened; with 4 players and 3
        // opened opponents this returns allOpened.
        if (openedCountDiCodestiGiocatori == openingStatusAdversairesArray.size - 1) {
            return AdversairesOpeningStatus.allOpened
        }

        //calcolo indice giocatore successivo

        val indicePlayerSuccessivoProvvisorio = if (Settings.playInClockwiseOrder)
            // Clockwise play moves to the next index and counterclockwise to the previous one; the
            // result can fall one step outside the list and is wrapped below.
            indiceCurrentPlayer + 1 else indiceCurrentPlayer - 1

        // Wraps around the table: with 4 players, counterclockwise from index 0 gives -1, which
        // becomes 3; clockwise from index 3 gives 4, which becomes 0.
        val indicePlayerSuccessivo = if (indicePlayerSuccessivoProvvisorio < 0) {
            openingStatusAdversairesArray.size - 1
        } else if (indicePlayerSuccessivoProvvisorio == openingStatusAdversairesArray.size) {
            0
        } else
            indicePlayerSuccessivoProvvisorio

        //adesso sappiamo se ha giocato oppure no

        return if (openingStatusAdversairesArray[indicePlayerSuccessivo])
            // Only reached when some but not all opponents have opened, so the next player's own
            // flag decides between the two remaining cases.
            AdversairesOpeningStatus.someOpenedIncludingNextPlayer
        else
            AdversairesOpeningStatus.someOpenedButNextPlayerDidNot
    }

    fun currentPlayerStrength(): EPlayerStrength {

        // diamo per scontato che è il current player!!
        val currentPlayerDaEsaminare = GameManager.game.currentPlayer

        // Strength is computed by the player against the whole game state and then wrapped in
        // EPlayerStrength.
        val playerStrengthDouble = currentPlayerDaEsaminare.strength(GameManager.game)

        // When the game looks stalled, the strength is forced to 1.0; the exact value 0.01 is
        // passed through unchanged even then. For example, 0.4 becomes 1.0 and 0.01 stays 0.01.
        val finalPlayerStrengthDouble =
            if (theGameSeemsStalledIncreaseOpponentStrength && playerStrengthDouble != 0.01) 1.0 else playerStrengthDouble

        return EPlayerStrength(finalPlayerStrengthDouble)
    }

    /**
     * Maps the orientation setting to true for ascending and false for descending; any other
     * string gives null.
     */
    fun sequenceOrientationAscendingElseDescendingOrFreeIfOptional(): Boolean? {
        return if (Settings.sequenceCardsOrientation == "ascending")
            true else if (Settings.sequenceCardsOrientation == "descending")
            false else null
    }

    /////////////////////////////////////////
    //////////////////////////////////////////// GENERA MOSSE DA EFFETTUARE START
    /////////////////////////////////////////

    private fun buildMosseDaEffettuare(selectedMoves: GeneratorData): List<CPlayerMove> {
        // Each generated move is translated in order, so the returned list keeps the order the
        // generator chose.
        val generatedMoves = selectedMoves.generatedMoves

        val cMoves = mutableListOf<CPlayerMove>()

        for (generatedMove in generatedMoves) {
            // Dispatch is on the runtime move class; the attach, create-meld and split variants
            // also get the pack, because they need card details or look cards up by UID.
            when (generatedMove) {
                is AttachCardToMeldMove -> cMoves.add(generateMossaAutomatica(generatedMove, selectedMoves.pack))
                is CreateNewMeldsMove -> {
                    // Every created meld is wrapped in its own single-meld CreateNewMeldsMove, and
                    // its moves are appended in order, so each meld yields separate create-meld
                    // moves.
                    val melds = generatedMove.createdMelds
                    for (meld in melds) {
                        //sommiamo
                        cMoves.addAll(generateMossaAutomatica(CreateNewMeldsMove(listOf(meld)), selectedMoves.pack))
                    }
                }
                is DiscardCardToPitMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is PassTurnToNextPlayerMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is TakeCardFromPitMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is TakeCardFromStockMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is TakeJokerFromMeldMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is FreeCardFromMeldMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is SplitMeldFreeingCardMove -> cMoves.add(generateMossaAutomatica(generatedMove, selectedMoves.pack))
                is TakeJokerSplittingMeldMove -> cMoves.add(generateMossaAutomatica(generatedMove, selectedMoves.pack))
                is SplitMeldInsertingCardMove -> cMoves.add(generateMossaAutomatica(generatedMove, selectedMoves.pack))
                is ReplaceAndMoveJokerOrPinellaInMeldMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                is TakeSmallStockInHandMove -> cMoves.add(generateMossaAutomatica(generatedMove))
                else -> {
                    // Any move class without a branch here stops the game through onmFatalError
                    // instead of being skipped.
                    onmFatalError(mx = "Move type unknown")
                }
            }
        }
        return cMoves
    }

    /**
     * Value and color recorded for a card at its position in a meld.
     */
    private data class CardInfo(val cardUID: Byte, val cardValue: ECardValue, val cardColor: ECardColor)

    /**
     * The meld keeps cardsUIDS, cardValues and cardColors as parallel lists, so the index at which
     * the UID is found selects its value and color. The function has no other return, so
     * onmFatalError must not return when the UID is absent.
     */
    private fun getCardInfo(cardUID: Byte, meld: EMeld): CardInfo {
        for (entry in meld.cardsUIDS.withIndex()) {
            val currentIndex = entry.index
            val currentCardUID = entry.value
            if (currentCardUID == cardUID) {
                return CardInfo(
                    cardUID = cardUID,
                    cardValue = meld.cardValues[currentIndex],
                    cardColor = meld.cardColors[currentIndex]
                )
            }
        }
        onmFatalError(mx = "card not found")
    }

    private fun generateMossaAutomatica(generatedMove: CreateNewMeldsMove, pack: EPack): List<CPlayerMove> {
        val numberOfMelds = generatedMove.createdMelds.size

        val cMoves = mutableListOf<CPlayerMove>()

        for (qualeMeld in generatedMove.createdMelds) {

            // GeneratorDataFactory converts the engine meld, with the pack, into the UIDs and
            // joker assignments the move factory expects.
            val cGeneratorData = GeneratorDataFactory.buildCMeld(emeld = qualeMeld, pack = pack)

            val cPlayerMoveParameters = cGeneratorData.cPlayerMoveParameters

            // In manipulation rummy the joker value and color maps are sent empty; otherwise the
            // assignments computed for the meld are passed along.
            if (Settings.isAManipulationRummyGame) {
                val cPlayerMove = CPlayerMoveFactory.buildCreateNewMeld(
                    createNewMeld_newMeldCardsUIDS = cPlayerMoveParameters.meldCardsUIDS,
                    createNewMeld_newMeldCardsColorAssignedIfJoker = emptyMap(),
                    createNewMeld_newMeldCardsValueAssignedIfJoker = emptyMap()
                )
                cMoves.add(cPlayerMove)
            } else {
                val cPlayerMove = CPlayerMoveFactory.buildCreateNewMeld(
                    createNewMeld_newMeldCardsUIDS = cPlayerMoveParameters.meldCardsUIDS,
                    createNewMeld_newMeldCardsColorAssignedIfJoker = cPlayerMoveParameters.cardsColorAssignedIfJoker,
                    createNewMeld_newMeldCardsValueAssignedIfJoker = cPlayerMoveParameters.cardsValueAssignedIfJoker
                )
                cMoves.add(cPlayerMove)
            }
        }
        return cMoves
    }

    /**
     * The generated meld already contains the attached card, so the first other UID in it serves
     * as the reference for the target meld on the table.
     */
    private fun generateMossaAutomatica(generatedMove: AttachCardToMeldMove, pack: EPack): CPlayerMove {

        val cardToBeAttacchedUID = generatedMove.cardToBeAttacchedUID

        // The attached UID must exist in the pack; a missing entry throws at the non-null
        // assertion.
        val cardToBeAttacched = pack.cardsByUID[cardToBeAttacchedUID]!!

        for (currentCard in generatedMove.meld.cardsUIDS) {
            if (currentCard != cardToBeAttacchedUID) {
                //card found

                val cPlayerMove = if (generatedMove.withExtremeJokerRelocation) {
                    CPlayerMoveFactory.buildAttachCardReorderingMeld(
                        attachCardReorderingMeld_cardToBeAttacchedUIDs = listOf(generatedMove.cardToBeAttacchedUID),
                        attachCardReorderingMeld_toMeldContainingCardUID = currentCard
                    )
                } else if (cardToBeAttacched.isJokerOrPinella && !Settings.isAManipulationRummyGame) {
                    val cardToBeAttacchedInfo = getCardInfo(
                        cardUID = generatedMove.cardToBeAttacchedUID,
                        meld = generatedMove.meld
                    )

                    CPlayerMoveFactory.buildAttachCardToMeld(
                        attachCardToMeld_atPosition = generatedMove.atPosition,
                        attachCardToMeld_cardToBeAttacchedUIDs = listOf(generatedMove.cardToBeAttacchedUID),
                        attachCardToMeld_toMeldContainingCardUID = currentCard,
                        attachCardToMeld_valueAssignedToCardIfJoker = GeneratorDataFactory.value(cardToBeAttacchedInfo.cardValue),
                        attachCardToMeld_colorAssignedToCardIfJoker = GeneratorDataFactory.color(cardToBeAttacchedInfo.cardColor)
                    )
                } else
                    CPlayerMoveFactory.buildAttachCardToMeld(
                        attachCardToMeld_atPosition = generatedMove.atPosition,
                        attachCardToMeld_cardToBeAttacchedUIDs = listOf(generatedMove.cardToBeAttacchedUID),
                        attachCardToMeld_toMeldContainingCardUID = currentCard
                    )

                return cPlayerMove
            }
        }
        // Reached only when every UID in the meld is the attached card, for example a meld holding
        // just that card, so no target meld can be named.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun generateMossaAutomatica(generatedMove: TakeCardFromPitMove): CPlayerMove {
        // The taken UIDs are passed on unchanged as the cards drawn from the discard pile.
        return CPlayerMoveFactory.buildTakeCardFromDiscardPile(takeCardFromDiscardPile_takenCardsUIDS = generatedMove.takenCardsUIDS)
    }

    private fun generateMossaAutomatica(generatedMove: TakeCardFromStockMove): CPlayerMove {
        // The taken UIDs are passed on unchanged as the cards drawn from the stock.
        return CPlayerMoveFactory.buildTakeCardFromStock(
            takeCardFromStock_takenCardsUIDS = generatedMove.takenCardsUIDS
        )
    }

    private fun generateMossaAutomatica(generatedMove: DiscardCardToPitMove): CPlayerMove {
        // The single discarded UID is wrapped in a list because the factory takes a list of
        // discarded cards.
        return CPlayerMoveFactory.buildDiscardCardToDiscardPile(
            discardCardToDiscardPile_discardedCardUIDs = listOf(generatedMove.discardedCardUID)
        )
    }

    private fun generateMossaAutomatica(generatedMove: TakeJokerFromMeldMove): CPlayerMove {
        // Needs both the card the player gives up and the joker it replaces in the meld.
        return CPlayerMoveFactory.buildTakeJokerFromMeld(
            takeJokerFromMeld_takingCardUID = generatedMove.takingCardUID,
            takeJokerFromMeld_jokerUID = generatedMove.jokerUID
        )
    }

    private fun generateMossaAutomatica(generatedMove: ReplaceAndMoveJokerOrPinellaInMeldMove): CPlayerMove {
        // Needs the UID of the card that replaces the joker or pinella and the UID of that joker.
        return CPlayerMoveFactory.buildReplaceAndMoveJokerOrPinellaInMeld(
            replaceAndMoveJokerOrPinellaInMeld_replacingCardUID = generatedMove.replacingCardUID,
            replaceAndMoveJokerOrPinellaInMeld_jokerUID = generatedMove.jokerUID
        )
    }

    private fun generateMossaAutomatica(generatedMove: TakeSmallStockInHandMove): CPlayerMove {
        // The small stock is always taken as a move made before the player discards.
        return CPlayerMoveFactory.buildTakeSmallStockInHandMove(
            takeSmallStockInHandMove_playerHasDiscarded = false
        )
    }

    private fun generateMossaAutomatica(generatedMove: PassTurnToNextPlayerMove): CPlayerMove {
        // Passing the turn needs no parameters, so the generic builder is called with only the
        // move type.
        return CPlayerMoveFactory.buildCPlayerMove(
            type = CPlayerMoveType.passTurnToNextPlayer
        )
    }

    private fun generateMossaAutomatica(generatedMove: FreeCardFromMeldMove): CPlayerMove {
        // Only the UID of the card freed from its meld is passed to the factory.
        return CPlayerMoveFactory.buildFreeCardFromMeld(
            freeCardFromMeld_cardUID = generatedMove.cardUID
        )
    }

    private fun generateMossaAutomatica(generatedMove: SplitMeldFreeingCardMove, pack: EPack): CPlayerMove {
        // The factory takes only the UID of the freed card.
        return CPlayerMoveFactory.buildSplitMeldFreeingCard(
            splitMeldFreeingCard_freedCardUID = generatedMove.cardUID
        )
    }

    private fun generateMossaAutomatica(generatedMove: TakeJokerSplittingMeldMove, pack: EPack): CPlayerMove {
        // The factory takes only the UID of the taken joker.
        return CPlayerMoveFactory.buildTakeJokerSplittingMeld(
            takeJokerSplittingMeld_jokerUID = generatedMove.jokerUID
        )
    }

    private fun generateMossaAutomatica(generatedMove: SplitMeldInsertingCardMove, pack: EPack): CPlayerMove {

        // The inserted card must exist in the pack; its value and color are the pattern searched
        // for below.
        val insertedCard = pack.cardsByUID[generatedMove.insertedCardUID]!!

        var theUIDOfTheCardToBePlacedInItsNormalValueBelongingToTheMeld: Byte? = null
        // Looks in the source meld for a different card with the same value and color as the
        // inserted one; the first match by index wins and the inserted card's own entry is
        // skipped.
        for (entry in generatedMove.sourceMeld.cardsUIDS.withIndex()) {
            val currentIndex = entry.index
            val currentUID = entry.value
            if (currentUID == generatedMove.insertedCardUID) {
                continue
            } else if (generatedMove.sourceMeld.cardValues[currentIndex] == insertedCard.value &&
                generatedMove.sourceMeld.cardColors[currentIndex] == insertedCard.color
            ) {
                theUIDOfTheCardToBePlacedInItsNormalValueBelongingToTheMeld = currentUID
                break
            }
        }

        // The factory takes a list of inserted cards, although this move always inserts exactly
        // one.
        val cardsToBeInsertedUIDS = listOf(
            generatedMove.insertedCardUID
        )

        // A matching card must have been found; if the source meld has none, the non-null
        // assertion throws here.
        val cPlayerMove = CPlayerMoveFactory.buildSplitMeldInsertingCard(
            splitMeldInsertingCard_insertedCardUIDs = cardsToBeInsertedUIDS,
            theUIDOfTheCardToBePlacedInItsNormalValueBelongingToTheMeld!!
        )

        return cPlayerMove
    }
    /////////////////////////////////////////
    //////////////////////////////////////////// GENERA MOSSE DA EFFETTUARE END
    /////////////////////////////////////////

}

/**
 * @END_RUMMIES
 */
