package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.pinn

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EMeld
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.CardPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorConfiguration
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorData
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataAnalyzer
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.MeldDelPlayerTeamACuiPuoAttaccare
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.AttachCardsToMeldsGeneratorOperation
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.generators.BaseStupidMovesDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onlySetsAdmitted
import com.telvezo.android.cards.startupmanager.modules.settings.model.maximizeScoreByDelayingClosure
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose
import com.telvezo.android.cards.startupmanager.modules.settings.model.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose

class PinnacolaStupidMovesDetector : BaseStupidMovesDetector(){

    /**
     * true if the new meld has more than one joker/pinella (unless it is made only of jokers)
     *
     * true if a card of the new meld could instead be attached to a team meld, or could take a joker/pinella from a team pinnacola or poker
     *
     * with more than two players, true if you are creating a set while the team has no melds or only melds of your own
     */
    override fun isStupidTo(createMeld: EMeld, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        if (!settings.automaStrength.isStrong()){
            return false
        }
        // The meld is rebuilt with the pack's cards so the joker, pinnacola and poker checks below
        // can run on it. These checks apply only at strong strength, while isStupidResult also
        // applies at medium.
        val meldComposedWithMandatoryCard = GeneratorDataFactory.buildCMeld(createMeld, input.pack)

        // you can always create a meld consisting only of jokers
        if (meldComposedWithMandatoryCard.isPokerOfJokers()){
            return false
        }

        // never create a meld with more than one joker/pinella
        if (meldComposedWithMandatoryCard.jokersOrPinellasCount() > 1){
            return true
        }

        // compare the new meld with the melds the team already has
        for(meld in input.playerTeamMelds){
            val meldCCard = GeneratorDataFactory.buildCMeld(meld, input.pack)

            // Pinnacolas and pokers only take part in the joker-swap check. The continue keeps
            // them out of the attach check below, even when their joker count is zero.
            if (meldCCard.isPinnacola() || meldCCard.isPoker()){
                // a card of the new meld could take the joker/pinella of this meld
                if (meldCCard.jokersOrPinellasCount() > 0){
                    val nonJokerCards = meldComposedWithMandatoryCard.cards.filter { !it.isJokerOrPinella() }.toList()
                    for (card in nonJokerCards) {
                        if (meldCCard.canTakeJokerOrPinella(listOf(card)).success) {
                            return true
                        }
                    }
                }
                continue
            }

            // a card of the new meld could be attached to this meld (a joker/pinella only if the meld has none)
            for(card in meldComposedWithMandatoryCard.cards) {
                if (meldCCard.canAttachWithoutReorderingMeld(card).success) {
                    // A joker fitting a meld that already holds one is not a better alternative,
                    // because the attach rules below would reject that attach.
                    if (card.isJokerOrPinella() && meldCCard.jokersOrPinellasCount() > 0){
                        continue
                    }
                    return true
                }
            }
        }

        // With two players, or when every meld must be a set, this check is skipped.
        if (GameManager.game.players.size > 2 && !Settings.onlySetsAdmitted && createMeld.isSet()){
            val playerTeamMeldsCountIncludingBeingCreatedCount = GameManager.game.currentPlayerTeamMelds().size
            val playerCreatedMeldsCountCount = GameManager.game.currentPlayerCreatedMelds().size
            // This counts the team melds that teammates placed. If the counts were 3 team melds
            // and 3 created by this player, the result is 0 and the set is rejected.
            val otherPlayersMeldsCount = playerTeamMeldsCountIncludingBeingCreatedCount - playerCreatedMeldsCountCount

            // don't open the team's melds with a set
            if (playerTeamMeldsCountIncludingBeingCreatedCount == 0){
                return true
            }
            // don't add a set when all the team melds are your own
            if (otherPlayersMeldsCount == 0){
                return true
            }
        }

        return false
    }

    override fun isStupidTo(attach: ECard, possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare, allOtherPossibleAttaches: List<MeldDelPlayerTeamACuiPuoAttaccare>, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        if (!settings.automaStrength.isStrong()){
            return false
        }
        val meldToWhichAttach = input.meldWithExternalUUID(possibleAttach.externalUUID)
        meldToWhichAttach.deepClone()
        val meldToWhichAttachToCCard = GeneratorDataFactory.buildCMeld(meldToWhichAttach, input.pack)

        val temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards = temporaryMeldAfterAttachApplied(attach, possibleAttach, GeneratorDataFactory.buildEMeld(meldToWhichAttachToCCard), input.pack)

        // the hand has at most one non joker/pinella card more than its jokers/pinellas
        val onlyOneOfYourHandCardsIsAJoker = input.playerHand.cards.let { list -> list.filter { !it.isJokerOrPinella }.size - list.filter { it.isJokerOrPinella }.size <= 1 }

        // never attach a joker/pinella to a clean pinnacola
        if (attach.isJokerOrPinella && meldToWhichAttachToCCard.isPinnacolaPulita()){
            return true
        }
        // never attach a joker/pinella to a pinnacola if it's not the last card you can attach
        if (attach.isJokerOrPinella && meldToWhichAttachToCCard.isPinnacola()){
            // The exception lets a joker go anywhere when the hand has one card left, or when it
            // has at most one non-joker card more than jokers. The same exception guards the next
            // three joker rules.
            if (input.playerHand.cards.size > 1 && !onlyOneOfYourHandCardsIsAJoker){
                return true
            }
        }
        // never attach a joker/pinella to a meld that has other jokers/pinellas on it
        if (attach.isJokerOrPinella && meldToWhichAttachToCCard.jokersOrPinellasCount() > 0){
            if (input.playerHand.cards.size > 1 && !onlyOneOfYourHandCardsIsAJoker){
                return true
            }
        }
        // never attach a joker/pinella to a six cards sequence if it's not the last card you can attach
        if (attach.isJokerOrPinella && meldToWhichAttachToCCard.isSequence() && meldToWhichAttachToCCard.cards.size == 6){
            if (input.playerHand.cards.size > 1 && !onlyOneOfYourHandCardsIsAJoker){
                return true
            }
        }
        // never use a joker/pinella as an ace next to a king
        if (attach.isJokerOrPinella && meldToWhichAttachToCCard.isSequence()){
            if (input.playerHand.cards.size > 1 && !onlyOneOfYourHandCardsIsAJoker){
                if (possibleAttach.valueAssignedIfCardUIDIsJoker == ECardValue.ace){
                    // "&&" binds tighter than "||", so this is true either for an append after a
                    // king at the end or for an insert before a king at the start.
                    if (possibleAttach.attachCardPosition == AttachCardPosition.appendAtEnd && meldToWhichAttachToCCard.cards.last().value == CCardValue.king || possibleAttach.attachCardPosition == AttachCardPosition.insertAtBegin && meldToWhichAttachToCCard.cards.first().value == CCardValue.king){
                        return true
                    }
                }
            }
        }
        // a joker/pinella already on the table would be attached with the same color and value it already has
        if (attach.isJokerOrPinella){
            // This looks for a table meld that holds this same card UID. If none does, the check
            // is skipped.
            val meldWithCard = GameManager.game.melds.filter { meld -> meld.cards.filter { card -> card.UID == attach.UID }.size > 0 }.firstOrNull()
            if (meldWithCard != null){
                // The meld found above contains the UID, so this first() always finds a match.
                val cardToAttach = meldWithCard.cards.filter { card -> card.UID == attach.UID }.first()
                if (!onlyOneOfYourHandCardsIsAJoker && cardToAttach.colorAssignedIfJoker == GeneratorDataFactory.color(possibleAttach.colorAssignedToCardUIDIsJoker) && cardToAttach.valueAssignedIfJoker == GeneratorDataFactory.value(possibleAttach.valueAssignedIfCardUIDIsJoker)) {
                    return true
                }
            }
        }
        // an attach that completes a pinnacola is never stupid
        if (!meldToWhichAttachToCCard.isPinnacola()){
            if (temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isPinnacola()){
                return false
            }
        }
        // With no other possible attach, the move is accepted at this point.
        if (allOtherPossibleAttaches.size > 0){
            val otherMeldsOneOrTwoTimesAttached = allOtherPossibleAttaches.map { temporaryMeldAfterAttachApplied(attach, it, input.meldWithExternalUUID(it.externalUUID).deepClone(), input.pack) }

            // don't attach to a set if the card could go onto a sequence that is not a pinnacola yet
            if (!onlyOneOfYourHandCardsIsAJoker){
                if (temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isSet()){
                    // Clean pokers and jokers-only pokers still accept the attach even when a
                    // sequence alternative exists.
                    if (!temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isPokerPulito() && !temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isPokerOfJokers()){
                        if (otherMeldsOneOrTwoTimesAttached.filter { it.isSequence() }.filter { !it.isPinnacola() }.size > 0){
                            return true
                        }
                    }
                }
            }

            // These melds are built without the attach applied, hence the "+ 1" below.
            val otherMelds = allOtherPossibleAttaches.map { GeneratorDataFactory.buildCMeld(input.meldWithExternalUUID(it.externalUUID), input.pack) }

            val temporaryMeldToWhichAttachNumberOfCards = temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.cards.size
            // don't attach if another meld, not a pinnacola, would get more cards with this attach
            if (!onlyOneOfYourHandCardsIsAJoker){
                if (!temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isPokerPulito() && !temporaryMeldToWhichAttachAppliedAfterTriesToAttachCards.isPokerOfJokers()){
                    // Suppose the target has 5 cards after the attach. Another non-pinnacola meld
                    // with 5 cards would reach 6, and 6 > 5 rejects the move. One with 4 cards
                    // gives 5 > 5, which is false, so it does not.
                    if (otherMelds.filter { !it.isPinnacola() }.filter { it.cards.size + 1 > temporaryMeldToWhichAttachNumberOfCards }.size > 0){
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun temporaryMeldAfterAttachApplied(attach: ECard, possibleAttach: MeldDelPlayerTeamACuiPuoAttaccare, meldWithAttachApplied: EMeld, pack: EPack): CMeld {
        val temporaryMeldWithCardAttachAppliedAndColorValueAssignedIfJoker = AttachCardsToMeldsGeneratorOperation.meldWithAttachApplied(attach, pack, meldWithAttachApplied, possibleAttach)
        return GeneratorDataFactory.buildCMeld(temporaryMeldWithCardAttachAppliedAndColorValueAssignedIfJoker, pack)
    }

    override fun isStupidTo(takeJoker: ECard, emeld: EMeld, input: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {
        if (!settings.automaStrength.isStrong()){
            return false
        }
        val meld = GeneratorDataFactory.buildCMeld(emeld, input.pack)

        /**
         * taking the only joker/pinella of a poker or a pinnacola is stupid
         */
        return meld.jokersOrPinellasCount() == 1 && (meld.isPoker() || meld.isPinnacola())
    }

    override fun isStupidResult(movesGeneratorResult: GeneratorData, pointsDetector: CardPointsDetector, settings: GeneratorConfiguration, generatorDataAnalyzer: GeneratorDataAnalyzer): Boolean {

        if (!settings.automaStrength.isMediumOrStrong){
            return false
        }

        /**
         * about maximizing score by delaying closure: if you have an ally and he has more than 6 cards you should not close
         */
        if (Settings.maximizeScoreByDelayingClosure){
            // This only applies with more than two players. If the current player has no teammate,
            // firstOrNull gives null and closure is not blocked here.
            if (generatorDataAnalyzer.isClosing(movesGeneratorResult, pointsDetector) && GameManager.eventualGame != null && GameManager.game.players != null && GameManager.game.players!!.size > 2){
                val nearestAlly = GameManager.game.currentPlayerTeamMates()?.firstOrNull()
                nearestAlly?.let {
                    // A teammate holding 7 or more cards blocks the closure. Exactly 6 cards does
                    // not.
                    if (it.hand.size > 6){
                        return true
                    }
                }
            }
            // This check runs whatever the number of players, but only when the delay-closure
            // setting is on.
            if (generatorDataAnalyzer.isClosing(movesGeneratorResult, pointsDetector) && adevrsairesAreRequiredToHaveAPinnacolaToCloseButTheyHaventPlaydItYet()){
                return true
            }
        }

        return false
    }

    private fun adevrsairesAreRequiredToHaveAPinnacolaToCloseButTheyHaventPlaydItYet(): Boolean {
        if (GameManager.eventualGame == null){
            return false
        }
        val eventualGame = GameManager.eventualGame!!
        // When none of the four closing rules is enabled, this never blocks a closure.
        if (!Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose && !Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose && !Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose && !Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            return false
        }
        // check the enemies melds against the closing requirement in force
        val enemiesMeldsCCard = eventualGame.otherTeamsMelds()
        // These stats are computed on the other teams' melds only.
        val enemiesStats = GameManager.meldsStats(enemiesMeldsCCard)
        // The branches are exclusive, so only the first enabled rule is evaluated, in the order
        // OR-clean, OR-dirty, AND-clean, AND-dirty, even if several are enabled.
        if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose) {
            if (!(enemiesStats.cleanPokersCount > 0 || enemiesStats.cleanPinnacolaCount > 0)){
                return true
            }
        } else if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose) {
            if (!(enemiesStats.pokersCount > 0 || enemiesStats.pinnacolaCount > 0)){
                return true
            }
        } else if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose) {
            // The AND rules need both a poker and a pinnacola of the required kind. The OR rules
            // are met by either one.
            if (!(enemiesStats.cleanPokersCount > 0 && enemiesStats.cleanPinnacolaCount > 0)){
                return true
            }
        } else if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose) {
            if (!(enemiesStats.pokersCount > 0 && enemiesStats.pinnacolaCount > 0)){
                return true
            }
        }
        return false
    }
}
