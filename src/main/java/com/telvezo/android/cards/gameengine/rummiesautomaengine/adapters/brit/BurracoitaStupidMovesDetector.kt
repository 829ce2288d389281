package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.AttachCardsToMeldsGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.BaseStupidMovesDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardToMeldMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.CreateNewMeldsMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.DiscardCardToPitMove
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.TakeCardFromPitMove
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.duplicatedCombinationsAreAdmitted

/**
 * Filters the automa's candidate moves for Burraco; every isStupidTo and isStupidResult returns
 * true to reject a move or a whole turn, false to keep it.
 */
class BurracoitaStupidMovesDetector(val playerObjectifChecker: BurracoitaPlayerObjectifChecker): BaseStupidMovesDetector(){

    /**
     * True until the team has taken the small stock and also holds at least one burraco. It is
     * always the opposite of finalGamePhaseInProgress.
     */
    private fun initialGamePhaseInProgress(input: GeneratorData): Boolean{
        return if (!input.playerTeamAlreadyTookSmallStock) true else
            input.playerTeamMelds.filter{it.isBurraco(input.pack)}.size == 0
    }

    private fun finalGamePhaseInProgress(input: GeneratorData): Boolean{
        return (
                input.playerTeamAlreadyTookSmallStock &&
                        input.playerTeamMelds.filter{it.isBurraco(input.pack)}.isNotEmpty()
                )
    }

    private fun currentTeamWouldProbablyWinIfClosingNow(
        input: GeneratorData,
        generatorDataAnalyzer: GeneratorDataAnalyzer,
        cardsPointDetector: CardPointsDetector): Boolean{

        // Strict comparison: on a tie, both this and the loose check below return false.
        return generatorDataAnalyzer.pointsOfMyTeam(input, cardsPointDetector) > generatorDataAnalyzer.pointsOfOtherTeam(input, cardsPointDetector)
    }

    private fun currentTeamWouldProbablyLooseIfClosingNow(
        input: GeneratorData,
        generatorDataAnalyzer: GeneratorDataAnalyzer,
        cardsPointDetector: CardPointsDetector): Boolean{

        return generatorDataAnalyzer.pointsOfMyTeam(input, cardsPointDetector) < generatorDataAnalyzer.pointsOfOtherTeam(input, cardsPointDetector)
    }

    override fun isStupidTo(createMeld: EMeld, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {

//      si possono fare trii solo se c'e' una sequenza in partenza o se serve per prendere il mazzetto
        if (settings.automaStrength.isWeak())
            // A weak automa never rejects a meld.
            return false //se l'automa è debole ignora le considerazioni sull'uso della mossa prevista dal gioco

        // Checked before the strength rules, so a burraco is always accepted.
        if (createMeld.isBurraco(input.pack)){ //un burraco è sempre un burraco, anche se si perdono dei punti
            return false
        }

        /*let's avoid, in the initial phases of the game (when "mazzetto" has not been already taken)
        * to couple melds that are not burraco, unless we already have a sequence*/
        if (settings.automaStrength.isStrong()) { //tutte queste cose si verificano solo con l'automa forte!
            // Strong automa: before the small stock is taken, a set is refused unless the team
            // already has at least 3 sequences. The medium branch below asks for 2.
            if (createMeld.isSet() && !input.playerTeamAlreadyTookSmallStock && input.playerTeamMelds.filter{it.isSequence()}.size < 3){
                return true
            }
        }
        /*let's avoid, in the initial phases of the game (when "mazzetto" has not been already taken)
        * to couple melds that are not burraco, unless we already have a sequence*/
        else if (settings.automaStrength.isMedium()) {
            if (createMeld.isSet() && !input.playerTeamAlreadyTookSmallStock && input.playerTeamMelds.filter{it.isSequence()}.size < 2){
                return true
            }
        }

        /*avoid compose sets from cards of the same value.
        * (anyway this restriction could be postponed at the end of the game,
        * because in Burraco is never a convenience to compose duplicates sets)*/
        if (Settings.duplicatedCombinationsAreAdmitted == false && createMeld.isSet()){
            // Applies to medium and strong only, because weak has already returned.
            val valueOfMeldIfIsSet = createMeld.valueOfMeldIfIsSet()
            if (input.playerTeamMelds.filter{it.isSet() && it.valueOfMeldIfIsSet() == valueOfMeldIfIsSet}.isNotEmpty()){
                return true
            }
        }

        // Strong only, and only while the team has no burraco yet.
        if (settings.automaStrength.isStrong())
            if (createMeld.isSequence()){
                val colorOfMeldIfIsSequence = createMeld.colorOfMeldIfIsSequence()
                if (input.playerTeamMelds.filter{it.isBurraco(input.pack)}.size == 0){
                    // For each meld, first() and last() of the non-joker values are taken as the
                    // lowest and highest values, swapped when the sequence is not ascending.
                    val meldIsAscending = createMeld.isAscendingSequence()

                    val meldCardValues = createMeld.nonJokers(input.pack).cardValues
                    val lowestValue = if (meldIsAscending) meldCardValues.first() else meldCardValues.last()
                    val highestValue = if (meldIsAscending) meldCardValues.last() else meldCardValues.first()

                    input.playerTeamMelds.filter{!it.isBurraco(input.pack) && it.isSequence() && it.colorOfMeldIfIsSequence() == colorOfMeldIfIsSequence}.forEach{

                        val currentIsAscending = it.isAscendingSequence()

                        val meldCurrentCardValues = it.nonJokers(input.pack).cardValues
                        val lowestCurrentValue = if (currentIsAscending) meldCurrentCardValues.first() else meldCurrentCardValues.last()
                        val highestCurrentValue = if (currentIsAscending) meldCurrentCardValues.last() else meldCurrentCardValues.first()

                        // The new sequence is rejected unless it fits inside the value range of
                        // every same-colour non-burraco sequence, and no joker of that sequence
                        // stands for one of its values. For example, with an existing 4–9 of one
                        // colour, a new 5–7 passes, a new 3–6 is rejected, and 5–7 is also
                        // rejected if the existing joker stands for 6.
                        if ( !(lowestValue >= lowestCurrentValue && highestValue <= highestCurrentValue) ||
                            it.jokers(input.pack).jokersValues.filter{meldCardValues.contains(it)}.isNotEmpty()) //se è contenuta nella sequenza che c'è già bisogna verificare se ci sono Joker in quella sequenza
                            return true
                    }
                }
            }

        return false
    }

    private fun temporaryMeldAfterAttachApplied(attach: ECard, possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare, input: GeneratorData): CMeld{
        val pack = input.pack
        val temporaryMeld = input.meldWithExternalUUID(possibleAttach.externalUUID)
        // deepClone keeps the meld inside input unchanged while the attach is simulated.
        val temporaryMeldSimulatingAttach = AttachCardsToMeldsGeneratorOperation.meldWithAttachApplied(attach, pack, temporaryMeld.deepClone(), possibleAttach)
        return GeneratorDataFactory.buildCMeld(temporaryMeldSimulatingAttach, pack)
    }

    override fun isStupidTo(attach: ECard, possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare, allOtherPossibleAttaches: List<MeldDelPlayerTeamACuiPuoAttaccare>, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {

        if (settings.automaStrength.isWeak())
            return false

        val originalMeld = GeneratorDataFactory.buildCMeld(input.meldWithExternalUUID(possibleAttach.externalUUID), input.pack)
        val temporaryMeldSimulatingAttach = temporaryMeldAfterAttachApplied(attach, possibleAttach, input)
        // The order of these branches matters. A joker or pinella on a clean burraco is refused
        // first. Reaching any burraco is then accepted. In a sequence, going from sporco to
        // semipulito or from semipulito to pulito is accepted. Any downgrade of a burraco is
        // refused.
        if (attach.isJokerOrPinella && originalMeld.isBurracoPulito()){
            return true
        }
        else if (!originalMeld.isBurracoOfAnyKind() && temporaryMeldSimulatingAttach.isBurracoOfAnyKind()){
            return false
        }
        else if (originalMeld.isSequence() && originalMeld.isBurracoSporco() && temporaryMeldSimulatingAttach.isBurracoSemiPulito()){
            return false
        }
        else if (originalMeld.isSequence() && originalMeld.isBurracoSemiPulito() && temporaryMeldSimulatingAttach.isBurracoPulito()){
            return false
        }
        else if (originalMeld.isBurracoPulito() && (temporaryMeldSimulatingAttach.isBurracoSemiPulito() || temporaryMeldSimulatingAttach.isBurracoSporco())){
            return true
        }
        else if (originalMeld.isBurracoSemiPulito() && temporaryMeldSimulatingAttach.isBurracoSporco()){
            return true
        }
        else if (allOtherPossibleAttaches.size > 0) {

            //verifico che attaccare a questo gioco o ad uno dei precedenti, nella possibileX, non riduca le oppurtunità di attacco
            val allTemporaryMeldsSimulatingAttaches = allOtherPossibleAttaches.map { temporaryMeldAfterAttachApplied(attach, it, input) }
            if (temporaryMeldSimulatingAttach.isSet()) {

                /*Possibile eccezione: quando c'è una scala dello stesso colore come hopunto 2sulla mano e devo
                * attaccare ad un set. Perchè c'è un'oppurtunità impedita*/
                if (allTemporaryMeldsSimulatingAttaches.filter { it.isSequence() && !it.isBurracoOfAnyKind() }.isNotEmpty()) {
                    return true
                }
            }

            val alternativeAttaccoePrecedente = allOtherPossibleAttaches
            // These are the alternative melds as they are now, without the card attached.
            val alternativeMeldDelMioTeamSulCampo = alternativeAttaccoePrecedente.map{ GeneratorDataFactory.buildCMeld(input.meldWithExternalUUID(it.externalUUID), input.pack) }
            // A meld that is already a burraco should not take the card while another meld that is
            // not yet a burraco could take it.
            if (originalMeld.isBurracoOfAnyKind() && temporaryMeldSimulatingAttach.isBurracoOfAnyKind()){
                val alternativeBurraci = alternativeMeldDelMioTeamSulCampo.filter { !it.isBurracoOfAnyKind() }
                if (alternativeBurraci.size > 0){
                    return true
                }
            }
            if (!originalMeld.isBurracoOfAnyKind() && !temporaryMeldSimulatingAttach.isBurracoOfAnyKind()){

                //esiste un meld alternativo dello stesso tipo del simulato che non è burraco?
                val attachedSimulatedAlternativeAttaches = alternativeMeldDelMioTeamSulCampo.filter { !it.isBurracoOfAnyKind() && ((it.isSet() && temporaryMeldSimulatingAttach.isSet()) || (it.isSequence() && temporaryMeldSimulatingAttach.isSequence()))}
                //l'alternativa che include attaccare è poi effettivamente più esplorabile di quella che non lo include? e' più lunga?
                val simulatedAlternativeASizeIsBigger = attachedSimulatedAlternativeAttaches.filter{it.cards.size > originalMeld.cards.size}
                // Refused when an alternative meld of the same kind, not a burraco, is already
                // longer than this meld. For example, attaching to a 4-card sequence is refused if
                // a 5-card sequence could take the card.
                if (simulatedAlternativeASizeIsBigger.size > 0){
                    return true
                }
            }
        }

        return false
    }

    override fun isTotallyForbiddenToDiscardThisCard(discardACard: ECard, discardQuality: Int, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {

        // Discarding a joker or pinella as the last card is forbidden once the small stock is
        // taken and the team has a burraco.
        if (discardACard.isJokerOrPinella && input.playerHand.cards.size == 1 && input.playerTeamAlreadyTookSmallStock){
            if (input.playerTeamMelds.filter{it.isBurraco(input.pack)}.size > 0){
                return true
            }
        }

        return false
    }

    override fun isStupidTo(discardACard: ECard, discardQuality: Int, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {

        //verifica che l'ultima carta raccolta non sia butttata
        val takeFromPitMove = input.generatedMoves.filterIsInstance<TakeCardFromPitMove>().firstOrNull()
        if (takeFromPitMove != null){
            if (takeFromPitMove.takenCardsUIDS.size == 1){
                val lastTakenCard = input.pack.cards(takeFromPitMove.takenCardsUIDS).first()
                if (lastTakenCard.isJokerOrPinella && discardACard.isJokerOrPinella){
                    return true
                }
                else if (lastTakenCard.value == discardACard.value && lastTakenCard.color == discardACard.color){
                    return true
                }
            }
        }

        //l'automa sa riconoscere le opportunità di attacco ma non verifica se il gioco in cui attacca
        //potrebbe finire per mischiarsi/spostarsi e quindi causare la perdita di altre opportunità di attacco legali
        //di conseguenza l'automa è condannato spesso  scartare combinazioni di due carte che gli darebbero
        // un'oppurtunità legale invece di scartare una combinazione da 48 punti.
        //gli espedienti per sminuire il problema sono:
        //  il controllo sui tipi di gioco costo limita gli attacchi rischiosi (dal problema della retro valutazione) ad uno dei due giochi
        //  il controllo sul ritorno restituito e il controllo degli stupidMoves
        if (discardQuality < -10){
            val canBeAttachedTo = generatorDataAnalyzer.cartaPuoEssereAttaccataAGiochiDelMioTeamSulCampo(discardACard, input)
            if (canBeAttachedTo) {
                if (!input.playerTeamAlreadyTookSmallStock && input.playerHand.cards.size > 1){
                    return true
                }
                else {
                    if (input.playerTeamAlreadyTookSmallStock) {
                        if (input.playerTeamMelds.filter{it.isBurraco(input.pack)}.size == 0) {
                            return true
                        }
                    }
                }
            }

            val alternativeSuUnSingolo = generatorDataAnalyzer.cercaSingoleCarteCheFormanoNuoviGiochiConCarte(listOf(discardACard), input.pit.cards, input);
            if (alternativeSuUnSingolo.isNotEmpty()){
                return true;
            }
        }

        if (isTotallyForbiddenToDiscardThisCard(discardACard, discardQuality, input, pointsDetector, settings, generatorDataAnalyzer))
            return true

        // A joker or pinella may be discarded only when the hand holds nothing but jokers and
        // pinellas.
        if (discardACard.isJokerOrPinella && input.playerHand.cards.size > 1){
            //scartiamo un jolly o una pinella e nella mano ci sono ancora altre carte che non sono jolly nè pinelle
            if (input.playerHand.cards.filter{!it.isJokerOrPinella}.isNotEmpty()){
                return true
            }
        }
        return false
    }

    /**
     * Judges the whole simulated turn, not a single move.
     */
    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        if (settings.automaStrength.isWeak())
            return false

        for (move in movesGeneratorResult.generatedMoves){
            val createNewMeldsMove = move as? CreateNewMeldsMove
            val attachCardToMeldMove = move as? AttachCardToMeldMove
            val cardIfAttaching = if (attachCardToMeldMove != null) movesGeneratorResult.pack.card(attachCardToMeldMove.cardToBeAttacchedUID) else null

            if (attachCardToMeldMove != null && cardIfAttaching != null && cardIfAttaching.isPinella){
                val meld = GeneratorDataFactory.buildCMeld(attachCardToMeldMove.meld, movesGeneratorResult.pack)
                val naturalLocationOfPinella = meld.pinellaInASequenceAtItsNaturalLocationAsTwo()
                //sta mettendo una pinella al suo posto naturale ed ha altre carte
                if (naturalLocationOfPinella != null && naturalLocationOfPinella.UID == cardIfAttaching.UID && movesGeneratorResult.playerHand.cards.size > 0){
                    return true
                }
                // Attach moves skip the new-meld checks below.
                continue
            }
            if (createNewMeldsMove != null){
                createNewMeldsMove.createdMelds.forEach { newMeld ->
                    val newCMeld = GeneratorDataFactory.buildCMeld(newMeld, movesGeneratorResult.pack)
                    val naturalLocationOfPinella = newCMeld.pinellaInASequenceAtItsNaturalLocationAsTwo()
                    if (naturalLocationOfPinella != null && movesGeneratorResult.playerHand.cards.size > 0) {
                        return true
                    }
                    // An A-2-3 opening sequence that is not a burraco is refused while cards
                    // remain.
                    if (newCMeld.isASequenceBeginningWithA23()) {
                        if (!newCMeld.isBurracoOfAnyKind() && movesGeneratorResult.playerHand.cards.size > 0) {
                            return true
                        }
                    }

                    // This reads the live game table, not the simulated result. Creating melds is
                    // refused when any of their non-joker cards could go on an existing team
                    // sequence that is not yet a burraco.
                    val game = GameManager.eventualGame

                    if (game != null) { //dobbiamo valutare se stiamo scartando carte che avrebbero attaccato ai giochi esistenti sul campo (anche del mio team)
                        for (existingCMeld in game.currentPlayerTeamMelds()) {
                            if (!existingCMeld.isBurracoOfAnyKind() && existingCMeld.isSequence()) { //fare questa considerazione solo per le beginning melds
                                for (newMeld in createNewMeldsMove.createdMelds) {
                                    val cardIdsToDiscardInFavorOfTheHand = newMeld.cardsUIDS
                                    for (cardUIDToDiscardInFavorOfTheHand in cardIdsToDiscardInFavorOfTheHand) {
                                        val card = game.cards(listOf(cardUIDToDiscardInFavorOfTheHand)).firstOrNull()
                                        if (card != null) {
                                            if (!card.isJokerOrPinella() && (existingCMeld.canAttachWithoutReorderingMeld(card).success ||
                                                existingCMeld.canAttachByMovingExternalJokerOrPinella(listOf(card)).success)
                                            ) {
                                                return true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (movesGeneratorResult.playerHand.cards.size > 0){
            // Refused while cards remain and a team sequence has a same-colour pinella at its top
            // that would move to its natural place as two.
            if (movesGeneratorResult.playerTeamMelds.filter{it.sequenceWithPinellaOfSameColorAtItsUpperValueThatWouldBeRelocatedAsTwoAtItsNaturalLocation(movesGeneratorResult.pack)}.size > 0) {
                return true
            }
        }

        // Closing is refused when the team would score strictly less. A tie is allowed.
        if (movesGeneratorResult.playerHand.cards.size == 0 && movesGeneratorResult.playerTeamAlreadyTookSmallStock && currentTeamWouldProbablyLooseIfClosingNow(movesGeneratorResult, generatorDataAnalyzer, pointsDetector)) {
            return true
        }
        if (movesGeneratorResult.playerHand.cards.size == 0 && movesGeneratorResult.playerTeamAlreadyTookSmallStock){
            // Closing is expected to include a discard, and first() throws if no
            // DiscardCardToPitMove is present.
            val discard = movesGeneratorResult.generatedMoves.first{ it is  DiscardCardToPitMove} as DiscardCardToPitMove
            if (movesGeneratorResult.pack.isJokerOrPinella(discard.discardedCardUID)){
                return true
            }
        }

        val game = GameManager.eventualGame
        val currentPlayer = game?.eventualCurrentPlayer

        if (game != null && currentPlayer != null) {

            // The live player starts the turn with one card, takes from the pit and keeps cards.
            // Near the objective, a gain under 50 points is refused. For example, going from 1200
            // to 1240 is a gain of 40 and is refused.
            if (currentPlayer.hand.size == 1) {
                val playerWouldHaveTakenFromPit = movesGeneratorResult.generatedMoves.filterIsInstance<TakeCardFromPitMove>().size > 0
                if (playerWouldHaveTakenFromPit) {
                    if (movesGeneratorResult.playerHand.cards.size > 0) { //questo check vale solo quando non si scarta

                        if (playerObjectifChecker.currentPlayerIsNextToWinObjectif(game)){
                            val pointsOfMyTeam = generatorDataAnalyzer.pointsOfMyTeam(movesGeneratorResult, pointsDetector)
                            val pointsBefore = playerObjectifChecker.currentPlayerTeamPointsAtTurnBegin(game)
                            val pointsDifference = pointsOfMyTeam - pointsBefore
                            if (pointsDifference < 50) {
                                return true
                            }
                        }
                    }
                }
            }
        }

        return false
    }
}
