package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators

import com.telvezo.android.cards.gameengine.meldsutils.MeldsChecker
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetectorAdapter
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ConcreteGeneratorExecutionFlow
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorStrengthTunerProtocol
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.ResultCollectorEndOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardToMeldMove
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class AttachCardsToMeldsGeneratorOperation(
    input: GeneratorData,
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
    subflowDefinitionName: String?
) : AbstractGeneratorOperation(
    input, settings, meldsChecker, cardsPointsDetectorAdapter, generatorStrengthTuner,
    concreteGeneratorExecutionFlow, resultCollector, debugConcreteGenerationClassName,
    depth, depthUUID, timeoutLimited, generateMovesStartTime,
    resetsGenerateMovesStartTimeOnItsSons,
    flowDefinitionName, subflowDefinitionName
) {
    /**
     * Each call starts from the full hand of the input. With an empty hand or no attachable melds,
     * no result is added.
     */
    override suspend fun generate() {
        coroutineScope {
            // Cancelled before starting: nothing is generated.
            if (isActive != true) return@coroutineScope

            //è la prima volta che viene invocato questo generator
            generaAttacchi(
                cards = input.playerHand.cards.map { it.uid },
                xinput = input,
                generaAttaccoDepth = 0,
            )
        }
    }

    private suspend fun generaAttacchi(
        cards: List<Byte>,
        xinput: GeneratorData,
        generaAttaccoDepth: Int,
    ) {
        // These two checks are what stop the recursion below. The time check stops every branch;
        // the sub-depth check limits how many attaches are chained in one sequence.
        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted()) return
        if (mindingSubdepthExceeded(generaAttaccoDepth)) return
        cards.forEach { cardUID ->
            val possibleAttaches = generatorDataAnalyzer
                .meldsDelPlayerTeamACuiPuoAttaccare(cardUID, xinput)
            //per ogni possibileAttacco(il meld cui attaccare la carta), devo creare una sequenza di attacchi
            //generati dall'insieme di tutti gli altri possibileAttacco
            possibleAttaches.forEachIndexed { possibleAttachIndex, possibleAttach ->
                val currOutput = xinput.deepClone()

                // The chosen meld is left out, so the stupid-move check compares this attach only
                // against the other melds the same card could go to.
                val otherAttaches = possibleAttaches.toMutableList()
                    .also { it.removeAt(possibleAttachIndex) }

                // A stupid attach is dropped with its whole branch: no result is recorded and no
                // deeper attaches follow from it.
                if (
                    settings.stupidMovesDetector.isStupidTo(
                        currOutput.pack.cardsByUID[cardUID]!!, possibleAttach,
                        otherAttaches,
                        currOutput,
                        cardsPointsDetector, settings, generatorDataAnalyzer
                    )
                ) return@forEachIndexed

                attachCardToMeld(cardUID, possibleAttach, currOutput, depth, generaAttaccoDepth)
                // The state is recorded after every single attach, so each prefix of a sequence is
                // a candidate result, not only the longest one.
                addGeneratorDataResult(currOutput)
                //ogni volta che attacco una carta devo ricalcolare l'insieme degli Attaches possibili,
                //se non è uno di quelli che sarei andato a sommare nel for corrente: è un effetto collaterale valido
                this.generaAttacchi(
                    currOutput.playerHand.cards.map { it.uid },
                    currOutput, generaAttaccoDepth + 1
                )
            }
        }
        //Note: da valutare meglio se, quando si ha più di un possibileAttacco devo prendere, oltre all'insieme
        //degli attacchi delle altre carte, anche tutte le permutazioni/combinazioni di possibile attacco che sto
        //andando a prendere, in modo da generare un sottoinsieme di attacchi dipendenti dall'effetto collaterale
        //dell'attacco, se decido di prenderlo in quel for...
        //per esempio in Rummykub, quando rifaccio una scala aggiungendo una carta al fondoScala o teste, mi si apre la
        //possibilità di attaccare più carte subito dopo...
        //cioè quando rimonto una scala nuova, se in mano in quel momento alla 'questaCiclata' ho ancora carte che
        //possono essere attaccate a dei meld per poterli applicare diventa più semplice ma voglio che sia 'consapevole'
        //dell'effetto collaterale di attaccare quella carta sul fondoScala della scala nuova che sto montando di fatto
    }

    /**
     * Checks run in this order, so cancellation is reported before time, depth, move count or
     * strength reasons.
     */
    override fun inputCanBeProcessed(isActive: Boolean): GeneratorOperationCanBeProcessed {
        if (!isActive)
            return GeneratorOperationCanBeProcessed.noOperationCancelled
        if (stopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted())
            return GeneratorOperationCanBeProcessed.noStopProcessingBecauseTimeExhaustedAndAtLeastOneExectuionFlowWasCompleted
        if (mindingDepthExceeded(depth))
            return GeneratorOperationCanBeProcessed.noMindingDepthExceeded
        if (maxGeneratedMovesCountReached())
            return GeneratorOperationCanBeProcessed.noMaxGeneratedMovesCountReached
        if (settings.automaStrength.isIdiot())
            return GeneratorOperationCanBeProcessed.noIsIdiot
        // The opened check is made only when this setting is on; otherwise attaching is always
        // allowed once the earlier checks pass.
        if (settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened)
            return if (generatorDataAnalyzer.alreadyOpened(input, cardsPointsDetector))
                GeneratorOperationCanBeProcessed.yes
            else
                GeneratorOperationCanBeProcessed.noThePlayerHasNotOpenedYet
        else
            return GeneratorOperationCanBeProcessed.yes
    }

    companion object {
        fun meldWithAttachApplied(
            card: ECard,
            pack: EPack,
            meldToAttachTo: EMeld,
            attachDescription: MeldDelPlayerTeamACuiPuoAttaccare
        ): EMeld {
            // A joker or pinella takes the value and color chosen in the attach description; any
            // other card keeps its own.
            val (valueAssignedToCardUIDIsJoker, colorAssignedToCardUIDIsJoker) =
                if (card.isJokerOrPinella) Pair(
                    attachDescription.valueAssignedIfCardUIDIsJoker,
                    attachDescription.colorAssignedToCardUIDIsJoker
                )
                else Pair(card.value, card.color)
            // The joker is moved to the other end before the card is added, so the new card is
            // placed relative to the meld after the move.
            if (attachDescription.withExtremeJokerRelocation) {
                if (attachDescription.attachCardPosition == AttachCardPosition.insertAtBegin)
                    meldToAttachTo.moveLastCardJokerToFirst(pack)
                else /*attachCardPosition = AttachCardPosition.appendAtEnd*/
                    meldToAttachTo.moveFirstCardJokerToLast(pack)
            }
            if (attachDescription.attachCardPosition == AttachCardPosition.insertAtBegin)
                meldToAttachTo.insertAtBegin(
                    card.uid, valueAssignedToCardUIDIsJoker, colorAssignedToCardUIDIsJoker
                )
            else //attachCardPosition = AttachCardPosition.appendAtEnd
                meldToAttachTo.appendAtEnd(
                    card.uid, valueAssignedToCardUIDIsJoker, colorAssignedToCardUIDIsJoker
                )

            // This is the same meld object that was passed in, after its mutator calls.
            return meldToAttachTo
        }

        fun attachCardToMeld(
            cardToBeAttacchedUID: Byte,
            possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare,
            currOutput: GeneratorData,
            depth: Int,
            generaAttaccoDepth: Int
        ) {
            val meldToAttachIndex = currOutput
                .playerTeamMelds.indexOfFirst { it.externalUUID == possibleAttach.externalUUID }
            //Qui l'attacco lo faccio comunque, dovrei 'farlo' solo 'alla fine' della sequenza di attacchi
            //per poterne valutare anche gli 'effetti collaterali', dovrei anche evitare mosse stupide come, e.g.
            //bloccare il proprio gioco perdendo comunque, oppure
            //-sporcarsi con dei jolly senza ricavarci niente (ovvero, senza riuscire ad attaccare più di una carta
            //tra me e i miei teammate con gli effetti collaterali del branch corrente)
            if (!currOutput.playerHand.contains(cardToBeAttacchedUID)) {
                //l'attacco potrebbe essere stato fatto con una carta che
                //a. fa parte di uno dei meld del player target
                run {
                    currOutput.playerTeamMelds
                        .firstOrNull { it.containsCard(cardToBeAttacchedUID) }
                        ?.remove(cardToBeAttacchedUID)
                        //-> oppure è uno dei jokers dello stesso playerTarget che non si riesce a piazzare da nessuna parte
                        //quindi appena posso lo attacco riarrangiando il meld!
                }
                //b. o è di uno on ammesso dei meld di altri team
                run {
                    currOutput.otherTeamsMelds
                        .firstOrNull { it.containsCard(cardToBeAttacchedUID) }
                        ?.remove(cardToBeAttacchedUID)
                }
            } else
                currOutput.playerHand.remove(cardToBeAttacchedUID)

            val pack = currOutput.pack
            // Every attached card UID must be present in the pack, or this throws.
            val card = pack.cardsByUID[cardToBeAttacchedUID]!!

            val meldWithAttach = meldWithAttachApplied(
                card, pack,
                currOutput.meldWithExternalUUID(possibleAttach.externalUUID),
                possibleAttach
            )
            currOutput.playerTeamMelds[meldToAttachIndex] = meldWithAttach
            val move = AttachCardToMeldMove(
                meldWithAttach, possibleAttach.attachCardPosition,
                cardToBeAttacchedUID, possibleAttach.withExtremeJokerRelocation
            )
            // The move keeps the meld after the attach, the position and whether a joker was
            // relocated, so the sequence can be replayed.
            currOutput.generatedMoves.add(move)
        }

    }
}
