package com.telvezo.android.cards.gameengine

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.telvezo.android.cards.App
import com.telvezo.android.cards.gameengine.fakegameconfigurator.FakeGameConfigurator
import com.telvezo.android.cards.gameengine.gamemodel.CGameInfos
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.movesgenerators.MovesGenerator
import com.telvezo.android.cards.gameengine.movesgenerators.buildMovesGenerator
import com.telvezo.android.cards.gameengine.phases.AssignDealerOffline
import com.telvezo.android.cards.gameengine.phases.AssignDealerOnline
import com.telvezo.android.cards.gameengine.phases.CreateDiscardPile
import com.telvezo.android.cards.gameengine.phases.CreateSmallStocks
import com.telvezo.android.cards.gameengine.phases.DistributeCards
import com.telvezo.android.cards.gameengine.phases.PassTurnToNextPlayer
import com.telvezo.android.cards.gameengine.phases.ShuffleCardsOffline
import com.telvezo.android.cards.gameengine.phases.ShuffleCardsOnline
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.duplicatedCombinationsAreAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.playInClockwiseOrder
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.ologMovesExecutor
import com.telvezo.android.cards.utils.onmFatalError

/// <summary>
/// questa classe costituisce il "motore di gioco" del framework e declina una prepopolata
/// serie di metodi utili a gestire lo svolgimento di un match;
/// i dettagli del significato dei singoli metodi sono spiegati
/// inline a ciascun metodo
/// </summary>
object GameManager {

    var movesGenerator : MovesGenerator? = null

    var executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired = false

    var executeAtVisualRenderingCompletion : (() -> Unit)? = null

    /// <summary>
    /// segnala che il matching dei giocatori è completato e che quindi, previa visual
    /// rendering, è possibile procedere con la fase di assegnazione del dealer
    /// </summary>
    fun playersMatchingCompletedProceedWithDealerAssignmentPhase() {

        game.set(CGameSubstatus.assigningDealer)

        // Players are set up before the dealer is picked, because the dealer ID is looked up among
        // them.
        game.setupPlayersForStartingMatch()

        val newDealerID = if (game.infos.isOnlineGame) {
            AssignDealerOnline().newDealerID(game)
        } else {
            AssignDealerOffline().newDealerID(game)
        }

        val newDealerIndex = game.players.indexOfFirst { it.playerID == newDealerID }

        game.setDealerIndex(newDealerIndex)

        // Each phase stores the next phase here before calling updateTimeline. The chain only
        // moves forward when this callback runs, so a phase that skipped the assignment would
        // stall the setup.
        executeAtVisualRenderingCompletion = {
            dealerAssignedProceedWithShufflingPhase()
            informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessary()
        }

        updateTimeline(game)

    }

    private var informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId: String? = null

    private fun informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessary() {

        val currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId = informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId

        // The ID is recorded once per remote match, so this block runs at most once for each
        // match.
        if (currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId != null && currentInformPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId == game.remoteMatchID) {

            //già gestito per questo match

        } else {

            informPlayerAboutThePresenceOfAutomatasInOnlineGameIfNecessaryMatchId = game.remoteMatchID

        }

    }

    /// <summary>
    /// segnala che è stato assegnato il dealer, procede quindi con il mescolamento delle carte
    /// </summary>
    fun dealerAssignedProceedWithShufflingPhase() {

        game.set(CGameSubstatus.shufflingCards)

        if (game.infos.isOnlineGame) {
            ShuffleCardsOnline().shuffle(game)
        } else {
            ShuffleCardsOffline().shuffle(game)
        }

        executeAtVisualRenderingCompletion = { shuffledCompletedProceedWithSmallStocksCreationsPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// segnala che è stato completato il mescolamento delle carte e procede con la costruzione dei mazzetti
    /// </summary>
    private fun shuffledCompletedProceedWithSmallStocksCreationsPhase() {

        game.set(CGameSubstatus.creatingSmallStocks)

        CreateSmallStocks().createSmallStocksIfNecessary(game)

        executeAtVisualRenderingCompletion = { smallStocksCreationCompletedProceedWithCardsDistributionPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// ora sono stati creati mazzetti, si procede alla distribuzione delle carte
    /// </summary>
    private fun smallStocksCreationCompletedProceedWithCardsDistributionPhase() {

        game.set(CGameSubstatus.distributingCards)

        DistributeCards().distributeCardsToPlayers(game)

        executeAtVisualRenderingCompletion = { distributionCompletedProceedByPlacingStock() }

        updateTimeline(game)

    }

    /// <summary>
    /// si comunica che la distribuzione delle carte è completata e si procede
    /// con il posizionamento del mazzo
    /// </summary>
    private fun distributionCompletedProceedByPlacingStock() {

        game.set(CGameSubstatus.creatingStock)

        executeAtVisualRenderingCompletion = { stockPlacedProceedByBuildingEventualDiscardPilePhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// si comunica che lo stock è stato posizionato e si procede con l'apertura della pila
    /// degli scarti (se prevista)
    /// </summary>
    private fun stockPlacedProceedByBuildingEventualDiscardPilePhase() {

        game.set(CGameSubstatus.creatingEventualDiscardPile)

        CreateDiscardPile().createDiscardPileIfNecessary(game)

        executeAtVisualRenderingCompletion = { passTurnToFirstPlayerAfterDealerPhase() }

        updateTimeline(game)

    }

    /// <summary>
    /// passa al primo giocatore dopo il Dealer
    /// </summary>
    private fun passTurnToFirstPlayerAfterDealerPhase() {

        // This debug flag replaces the dealt game with a prebuilt one before the first turn
        // starts.
        if (ModConstants.debugForceGameWithPrebuildedOne) {
            FakeGameConfigurator().configure(game)
        }

        game.set(CGameSubstatus.playerTurnInProgress)

        PassTurnToNextPlayer().passTurnToFirstPlayerAfterDealer(game)

        val currentPlayerID = game.currentPlayer.playerID

        // Uses the player ID captured just above, so the callback acts for the player who was
        // current when the turn passed, not whoever is current when rendering ends.
        executeAtVisualRenderingCompletion = { buildAndExecuteMovesGenerator(currentPlayerID) }

        // The first turn's timeline update skips the minimum save delay and counts as a completed
        // turn animation.
        updateTimeline(game, bypassMinSaveDelay = true, weCompletedTurnAnimation = true)

        //play background music
        ModSoundManager.playSoundtrackIfNecessary()

        //persist game (salvataggio automatico)
        PersistenceManager.persistCurrentGame(blocking = true)

    }

    fun positionsForPlayersCount(playersCount:Int) : List<CPlayerGameTablePosition> {

        val fourPlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north, CPlayerGameTablePosition.east)
        val threePlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.west, CPlayerGameTablePosition.north)
        val twoPlayersGameTablePositionsClockWiseOrder = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.north)

        // Only 2, 3 or 4 players are supported. The count picks its list by index, so 3 players
        // gives index 1 (south, west, north), and any other count throws
        // IndexOutOfBoundsException.
        return listOf(twoPlayersGameTablePositionsClockWiseOrder, threePlayersGameTablePositionsClockWiseOrder, fourPlayersGameTablePositionsClockWiseOrder)[(playersCount-2)]

    }

    /// <summary>
    /// se 'includeEliminatedPlayers' restituisce l'id del player successivo a quello con 'playerID', altrimenti l'id del primo giocatore successivo che non risulti eliminato; eccezione se playerID non appartiene a nessuno dei giocatori della partita
    /// </summary>
    fun playerIDOfPlayerAfter(playerID:String, includeEliminatedPlayers:Boolean = false) : String {

        val playersCount = game.players.count()

        var position: CPlayerGameTablePosition

        //getting referring id's position

        val idsPlayerGameTablePosition = game.players.first { it.playerID == playerID }.gameTableLocation

        val positionsForPlayersCount = positionsForPlayersCount(playersCount)

        var currentPlayerIndexInOrderedAllocations = positionsForPlayersCount.indexOfFirst { it == idsPlayerGameTablePosition }

        //in senso orario l'indice successivo è più alto, altrimenti più basso; agli estremi si riparte dall'altro capo
        if (Settings.playInClockwiseOrder) {
            currentPlayerIndexInOrderedAllocations = currentPlayerIndexInOrderedAllocations + 1
            if (currentPlayerIndexInOrderedAllocations > positionsForPlayersCount.count() - 1) {
                currentPlayerIndexInOrderedAllocations = 0
            }
        } else {
            currentPlayerIndexInOrderedAllocations = currentPlayerIndexInOrderedAllocations - 1
            if (currentPlayerIndexInOrderedAllocations < 0) {
                currentPlayerIndexInOrderedAllocations = positionsForPlayersCount.count() - 1
            }
        }

        position = positionsForPlayersCount[currentPlayerIndexInOrderedAllocations]

        // Throws if no player sits at the computed position.
        val newCurrentPlayer = game.players.first { it.gameTableLocation == position }

        if (newCurrentPlayer.eliminated && !includeEliminatedPlayers) {
            // Walks round the table one seat per call until it reaches a player who is not
            // eliminated. After a full lap it can return the starting player itself.
            return playerIDOfPlayerAfter(newCurrentPlayer.playerID, includeEliminatedPlayers)
        } else {
            return newCurrentPlayer.playerID
        }

    }

    private fun gamePlayedTurnsCount() : Int {

        // Returns 0 before `game` is read, so it is safe to call when no game exists.
        eventualGame ?: return 0

        val currentGameStatus = game.infos.status

        return when(currentGameStatus) {

            CGameStatus.unknown -> 0

            CGameStatus.suspended -> 0

            //meno uno per non contare il turno in corso
            CGameStatus.playing -> game.turns.count() - 1

            CGameStatus.completed -> game.turns.count()

            CGameStatus.interrupting -> game.turns.count() - 1
            CGameStatus.destroying -> game.turns.count() - 1

        }

    }

    fun currentMatchPlayedTurnsCount() : Int {

        eventualGame ?: return 0

        return when (game.infos.type) {

            CGameType.single -> gamePlayedTurnsCount()

            //a seconda della smazzata in corso potrebbe essere necessaria una differente computazione
            CGameType.score -> {

                //nella prima smazzata si contano tutti i turni giocati
                if (game.infos.smazzataInCorso == 1) {
                    return gamePlayedTurnsCount()
                }

                val totalGamePlayedTurnsCount = gamePlayedTurnsCount()

                //dalla seconda smazzata in poi si contano solo i turni giocati a partire
                //dall'ultimo turno marcato come .isFirstTurnPlayedAfterDealingCards
                val game = game

                // Uses the last turn marked as first after dealing, so only the current hand
                // counts. For example, 20 played turns with the last marker at index 12 gives 8.
                // If no turn is marked, it stops with a fatal error.
                val firstTurnIndexAfterDealingCards = (game.turns.indices.lastOrNull{ game.turns[it].isFirstTurnPlayedAfterDealingCards }) ?: onmFatalError("should alwys find a valid index")

                (totalGamePlayedTurnsCount - firstTurnIndexAfterDealingCards)

            }

            CGameType.unknown -> 0

        }

    }

    /// <summary>
    /// evidenzia come non validi i MELD fatti che non risultano validi, ignorando quello con uuid
    /// 'doNotCheckMeldWithUUID' se indicato; restituisce true se ne è stato trovato almeno uno
    /// </summary>
    fun evidencedEventualBrokenMelds(doNotCheckMeldWithUUID: String? = null) : Boolean {

        var brokenMeldsFound = false;

        val game = game

        for(meld in game.melds) {

            //il MELD indicato va ignorato
            if ((doNotCheckMeldWithUUID != null && meld.uuid == doNotCheckMeldWithUUID) || meld.isValid) {
                continue
            }

            //evidenzio il MELD non valido
            game.setBrokenMeld(meld.uuid)

            brokenMeldsFound = true

        }

        //se trovato qualche MELD fallato è necessario ricalcolare la Timeline
        if (brokenMeldsFound) {
            updateTimeline(game)
        }

        return brokenMeldsFound

    }

    /// <summary>
    /// unevidenziamo tutti i MELD fra quelli fatti tra cui quelli eventualmente resi non validi
    /// </summary>
    fun unevidencedEventualBrokenMelds() {

        var aBrokenMeldWasFound = false

        val game = game

        for(meld in game.melds) {

            if (meld.isBrokenMeld) {

                aBrokenMeldWasFound = true

                game.setNotBrokenMeld(meld.uuid)

            }

        }

        // Only melds that were actually broken are reset. The timeline is left alone when nothing
        // changed.
        if (aBrokenMeldWasFound) {
            updateTimeline(game)
        }

    }

    /// <summary>
    /// se la partita non consente i duplicati ogni MELD-SET con lo stesso valore delle carte va evidenziato come non valido;
    /// questo metodo restituisce true se sono stati trovati ed evidenziati dei duplicati, false altrimenti
    /// </summary>
    fun evidencedAsBrokenMeldsDuplicatedSets() : Boolean {

        if (Settings.duplicatedCombinationsAreAdmitted) {
            return false
        }

        val game = game

        // With teams, only melds from currentPlayerCreatedMelds are compared. Without teams, every
        // set on the table is compared.
        val setsMeldsWithoutDuplicates = if (Settings.hasTeams)
            game.currentPlayerCreatedMelds().filter{ it.isSet }
        else
            game.melds.filter{ it.isSet }

        //raggruppamento per valore
        val setsMeldsWithoutDuplicatesGroupedByValue = setsMeldsWithoutDuplicates.groupByTo(mutableMapOf(), { it.valueIfSet() })

        val duplicatedSetsMeldsTotalValues = setsMeldsWithoutDuplicatesGroupedByValue.values.filter{ it.count() > 1 }

        //nessun duplicato trovato
        if (duplicatedSetsMeldsTotalValues.isEmpty()) {
            return false
        }

        //evidenzio i duplicati
        for(duplicatedSetsMeldsTotalValue in duplicatedSetsMeldsTotalValues) {

            for(duplicatedSetsMeld in duplicatedSetsMeldsTotalValue) {

                game.setBrokenMeld(duplicatedSetsMeld.uuid)

            }

        }

        updateTimeline(game)

        return true

    }

    /// <summary>
    /// salva nelle SharedPreferences lo stato della partita corrente
    /// </summary>
    private fun saveGameManagerStatusToSettings() {

        //nessuna partita da salvare
        if (eventualGame == null) {
            return
        }

        val game = game

        //nessuna partita da salvare
        if (game.infos.status == CGameStatus.unknown) {
            return
        }

        // Only the game infos are saved, not the whole game. apply() writes asynchronously.
        val value = game.infos.jsonRepresentation()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

        with (sharedPreferences.edit()) {

            putString("gameManagerStatus", value)

            apply()

        }

    }

    fun gameInfosFromGameManagerStatusPreviouslySavedInSettings() : CGameInfos? {

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

        // The empty default means a missing key never reaches !!. An empty string is treated as
        // nothing saved and gives null.
        val gameInfosJSONRepresentation = sharedPreferences.getString("gameManagerStatus", "")!!

        return if (gameInfosJSONRepresentation.length > 0) {
            val gson = Gson()
            // Gson throws if the stored text is not valid JSON for CGameInfos.
            gson.fromJson(gameInfosJSONRepresentation, CGameInfos::class.java)
        } else {
            null
        }

    }

    var executingLastReceivedRemoteCommand = false

    /// <summary>
    /// costruisce il MovesGenerator adatto al giocatore corrente e lo esegue per 'moveExecutor'
    /// </summary>
    fun buildAndExecuteMovesGenerator(moveExecutor: String) {

        try {

            if (eventualGame == null) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator SKIPPUNG eventualGame is nil")
                return
            }

            // No generator is built while the game is being interrupted.
            if (game.infos.status == CGameStatus.interrupting) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator SKIPPING is interrupting")
                return
            }

            // Phantom mode applies only while replaying older remote commands. The last received
            // command is always executed with rendering.
            val executingRemoteMovesInPhantomMode = !executingLastReceivedRemoteCommand && executingInPhantomModeNoVisualRenderingNorManualJokerAssignementRequired

            if (game.infos.mode == CGameMode.online) {
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online executingLastReceivedRemoteCommand=${executingLastReceivedRemoteCommand}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online executingRemoteMovesInPhantomMode=${executingRemoteMovesInPhantomMode}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online game.currentPlayer.isHumanPlayerOnThisDevice=${game.currentPlayer.isHumanPlayerOnThisDevice}")
                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online game.currentPlayer.isOnlineCurrentPlayerOwnedByThisDevice=${game.isOnlineCurrentPlayerOwnedByThisDevice()}")

                //giocatore non umano gestito da questo device: si annulla il generatore corrente e se ne crea uno nuovo
                if (!game.currentPlayer.isHumanPlayerOnThisDevice && game.isOnlineCurrentPlayerOwnedByThisDevice()) {

                    movesGenerator?.cancel()

                    movesGenerator = buildMovesGenerator(game, true, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH A")

                    movesGenerator?.execute(moveExecutor)

                } else if (game.currentPlayer.isHumanPlayerOnThisDevice) {

                    // At the start of a human turn, before any significant move, the timeline is
                    // refreshed with the broken-meld check and without informing the player.
                    if (game.currentPlayerTurn.significativeMoves.size == 0) {
                        updateTimeline(game = game, informPlayer = false, bypassMinSaveDelay = true, weCompletedTurnAnimation = false, needsCheckToEvidenceBrokenMelds = true)
                    }

                    movesGenerator = buildMovesGenerator(game, false, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH B")

                    movesGenerator?.execute(moveExecutor)

                } else {

                    // This branch covers a player owned by another device. A generator is still
                    // built, but with the same false flag as the human branch.
                    movesGenerator = buildMovesGenerator(game, false, executingRemoteMovesInPhantomMode)

                    ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH C")

                    movesGenerator?.execute(moveExecutor)

                }

                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator online BRANCH D startSouthTimeoutPlayerIfNEcessary")

                // This timer starts after each of the online branches.
                startSouthPlayerTimeoutTimerIfNecessary()

            } else {

                // Offline games never use phantom mode.
                movesGenerator = buildMovesGenerator(game, false, false)

                ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator offline BRANCH E")

                movesGenerator?.execute(moveExecutor)

            }

        } finally {

            ologMovesExecutor("GameManager.buildAndExecuteMovesGenerator DEFER executingLastReceivedRemoteCommand=false")

            // Runs on every exit, including the early returns and exceptions. The remote-command
            // flag therefore covers exactly one call.
            executingLastReceivedRemoteCommand = false

        }

    }

}
