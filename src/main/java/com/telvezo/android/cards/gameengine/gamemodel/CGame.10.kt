package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.freeJokersOrPinellasLocation
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.utils.RemoteEventLogger
import com.telvezo.android.cards.utils.onmFatalError

class CGame {
    private  var players = mutableListOf<CPlayer>()
    private var currentPlayerIndex: Int = 0
    private  var teams = mutableListOf<CTeam>()
    private var meldsContainer = MeldsContainer()
   

    /**
     * Swaps the joker or pinella in a meld for replacingCard, then puts the joker back at one end
     * of the same meld. replacingCard comes either from another meld, which is freed first, or
     * from the current player's hand.
     */
    fun replaceAndMoveJokerOrPinellaInMeld(jokerOrPinella: Byte,
                                           replacingCard: Byte) {

        val meld = melds.firstOrNull { meld -> meld.cards.firstOrNull { card -> card.UID == jokerOrPinella } != null } ?: onmFatalError("MELD_NOT_FUOND replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val i = melds.indexOfFirst { it.uuid == meld.uuid }
        if (i == -1) onmFatalError("MELD_INDEX_NOT_FUOND: replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val correspondingJokerOrPinellaIdx = meld.cards.indexOfFirst { it.UID == jokerOrPinella }
        if (correspondingJokerOrPinellaIdx == -1) onmFatalError("MISSING_JOKER_IN_MELD_IDX replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        val correspondingJokerOrPinella = meld.cards.first { it.UID == jokerOrPinella } ?: onmFatalError("MISSING_JOKER_IN_MELD: replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerOrPinella" to "${jokerOrPinella})", "replacingCard" to "${replacingCard})"))

        // The old assignment described the slot now taken by the replacing card, so it is cleared
        // before the joker moves to an end.
        correspondingJokerOrPinella.colorAssignedIfJoker = CCardColor.notAssigned
        correspondingJokerOrPinella.valueAssignedIfJoker = CCardValue.notAssigned

        val destination = cardContainedIn(replacingCard)

        val takingCard = eventualCard(replacingCard)
        if (takingCard != null) {

            var insertAtBeginningElseAtEnd = false

            if (meld.isSequence) {

                // Ascending sequence: the joker is appended when the first card or the incoming
                // card is an ace, and inserted at the front otherwise.
                if (meld.isAscendingSequenceWithoutReorderdingInputCards()) {

                    val locateAtBeginning = meld.cards.first().value == CCardValue.ace || takingCard.value == CCardValue.ace
                    insertAtBeginningElseAtEnd = !locateAtBeginning
                }
                else {

                    // Descending sequence: the joker goes to the front when the last card or the
                    // incoming card is an ace, and is appended otherwise.
                    val locateAtEnd = meld.cards.last().value != CCardValue.ace && takingCard.value != CCardValue.ace
                    insertAtBeginningElseAtEnd = !locateAtEnd
                }
            }
            else {

                // Sets follow the setting: only "lowerValue" appends the joker, any other value
                // inserts it first.
                insertAtBeginningElseAtEnd = Settings.freeJokersOrPinellasLocation != "lowerValue"
            }

            // Any container that is not a hand is treated as a meld, so the card must be freed
            // from it before reuse.
            if (destination != CCardContainerType.otherPlayerHand && destination != CCardContainerType.southPlayerHand) {

                val freedCardMeld = meldContaining(takingCard.UID)

                // Freeing an inner sequence card splits that meld, so indices into melds taken
                // earlier may be stale.
                freeGeneratingEventualSplit(takingCard.UID, freedCardMeld.uuid)

                // The meld list may have changed after the split
                val i = melds.indexOfFirst { it.uuid == meld.uuid }
                if (i == -1) onmFatalError("MISSING_MELD_INDEX_UPDATED_replaceAndMoveJokerOrPinellaInMeld", mapOf("jokerInMeld" to "${correspondingJokerOrPinella})", "takingCard" to "${takingCard})"))

                val jidx = if (GameManager.game.currentPlayer.isHuman) correspondingJokerOrPinellaIdx else correspondingJokerOrPinellaIdx

                takingCard.usedToTakeJokerOrPinellaFromMeldForSubstitution = true

                melds[i].replaceCard(jidx, takingCard)

                if (insertAtBeginningElseAtEnd) {

                    melds[i].insert(correspondingJokerOrPinella, 0)
                }
                else {

                    melds[i].append(correspondingJokerOrPinella)
                }
            }
            else {

                if (destination == CCardContainerType.southPlayerHand) {

                    takingCard.takenFromSouthPlayerHandDuringCurrentTurn = true
                }

                // This branch expects the card in the current player's hand. The index from the
                // first lookup still holds because no split happened here.
                players[currentPlayerIndex].removeFromHand(takingCard)
                takingCard.usedToTakeJokerOrPinellaFromMeldForSubstitution = true

                melds[i].replaceCard(correspondingJokerOrPinellaIdx, takingCard)

                if (insertAtBeginningElseAtEnd) {

                    melds[i].insert(correspondingJokerOrPinella, 0)
                }
                else {

                    melds[i].append(correspondingJokerOrPinella)
                }
            }
        }
    }

    /**
     * Does nothing when no meld holds the joker.
     */
    fun assign(value: CCardValue, color: CCardColor, toJoker: Byte) {

        val m = melds.firstOrNull { meld -> meld.cards.firstOrNull { it.UID == toJoker } != null } ?: return
        val i = m.cards.indexOfFirst { it.UID == toJoker }

        if (i == -1) {

            return
        }

        m.assign(value, color, i)
    }

    /**
     * Only pokers without any joker or pinella are hidden.
     */
    fun hideCompletedPokers() {

        val completedPokers = meldsContainer.melds.filter { meld ->
            meld.isPoker && !meld.hasJokersOrPinellas()
        }

        for (i in completedPokers) {

            i.hide()
        }
    }

    /**
     * Moves a lone joker used as a joker to the end of its meld. In a set this happens when it is
     * not already last. In a sequence it happens when it is first and the last card is not an ace.
     * Assignments are reset before the move.
     */
    fun moveJokersAtTheirRightLocationInMeld() {

        for (meld in meldsContainer.melds) {

            val jokerOrPinella = meld.uniqueJokerOrPinellaUsedAsJoker() ?: continue

            if (meld.isSet) {

                val i = meld.cards.indexOfFirst { it.UID == jokerOrPinella.UID }

                if (i != -1 && i != meld.cards.size - 1) {

                    meld.resetJokers()
                    meld.append(meld.removeCard(jokerOrPinella.UID).removedCard)

                }
            }
            else {

                // Sequence with joker used as a joker

                val j = meld.cards[0]

                if (j.UID == jokerOrPinella.UID) {

                    val countSufficientForOptimization = meld.cards

                    val lastIsAce = countSufficientForOptimization.lastOrNull()?.value == CCardValue.ace

                    if (!lastIsAce) {

                        meld.resetJokers()
                        meld.append(meld.removeCard(jokerOrPinella.UID).removedCard)
                    }
                }
            }
        }
    }

    fun eventualMeldContaining(cardUID: Byte): CMeld? {

        val i = meldsContainer.melds.firstOrNull { i ->
            i.contains(cardUID)
        }
        return i
    }

    /**
     * The meld must exist, otherwise !! throws. Only an inner card of a sequence causes a split.
     * End cards and any card of a set are just freed.
     */
    fun freeGeneratingEventualSplit(cardToBeFreed: Byte, fromMeldUuid: String) {

        val meld = meldByUUID(fromMeldUuid)!!

        if (meld.cards.first().UID != cardToBeFreed &&
        meld.cards.last().UID != cardToBeFreed &&
        !meld.isSet) {

        split(cardToBeFreed)
        }
        else {

            freeCardFromMeld(cardToBeFreed)
        }
    }

    /**
     * With teams and up to 3 players, each player gets a team. With 4 players, the first call
     * creates two teams: south/north go to teams[0] and every other seat to teams[1]. More than 4
     * is fatal.
     */
    private fun assignPlayerToHisTeam(nPlayers: Int, player: CPlayer) {

        if (Settings.hasTeams) {
            when {
                nPlayers <= 3 -> {
                    val team = CTeam()
                    team.assign(player)
                    teams.add(team)
                }

                nPlayers == 4 -> {
                    if (teams.size == 0) {

                        teams.add(CTeam())
                        teams.add(CTeam())
                    }
                    if (player.gameTableLocation != CPlayerGameTablePosition.south && player.gameTableLocation != CPlayerGameTablePosition.north) {

                        teams[1].assign(player)
                    }
                    else {

                        teams[0].assign(player)
                    }
                }
                else ->
                    onmFatalError("No more than 4 players for this game", mapOf("error" to "No more than 4 players for this game"))
            }
        }
        else {
            // Without teams every player forms a team of his own
            val team = CTeam()
            team.assign(player)
            teams.add(team)
        }
    }

    fun eventualSouthPlayerTeam(): CTeam? {

        if (eventualSouthPlayer == null) return null
        return eventualPlayerTeam(eventualSouthPlayer!!)
    }

    fun southPlayerTeam(): CTeam {

        return playerTeam(southPlayer)
    }

    fun northPlayerTeam(): CTeam {

        return playerTeam(northPlayer)
    }

    fun northSouthPlayerTeam(): CTeam {

        // Valid only with exactly two teams and four players, because the north/south team is
        // found through the south player.
        if (!Settings.hasTeams || teams.size != 2 || players.size != 4) { onmFatalError(" This Fnuction Has To Be Called only in Pinnacola, Burraco and similare (game with two teams of two players each") }
        return southPlayerTeam()
    }

    fun eastWestPlayerTeam(): CTeam {

        if (!Settings.hasTeams || teams.size != 2 || players.size != 4) { onmFatalError(" This Fnuction Has To Be Called only in Pinnacola, Burraco and similare (game with two teams of two players each") }
        return playerTeam(eastPlayer)
    }

    fun currentPlayerTeam(): CTeam {

        return playerTeam(currentPlayer)
    }

    fun eventualPlayerTeam(player: CPlayer): CTeam? {

        return teams.firstOrNull { it.owns(player) }
    }

    fun playerTeam(player: CPlayer): CTeam {

        for (i in teams) {

            if (i.owns(player)) {

                return i
            }
        }
        // Thrown when the player belongs to no team, with the same message as Iterable.first with
        // a predicate.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun otherTeams(forPlayer: CPlayer): List<CTeam> {

        return teams.filter { it.owns(forPlayer) == false }
    }

    fun playerTeamPlayers(player: CPlayer): List<CPlayer> {

        val teamToTell = playerTeam(player)

        val teamPlayers = players.filter { teamToTell.owns(it) }

        return teamPlayers
    }

    fun currentPlayerTeamMates(): List<CPlayer> {

        return playerTeamMates(currentPlayer)
    }

    fun playerTeamMates(player: CPlayer): List<CPlayer> {

        // Teammates are matched by playerID, not by object identity.
        val teamMates = playerTeamPlayers(player).filter { !(it.playerID == player.playerID) }

        return teamMates
    }

    fun teamPlayers(team: CTeam): List<CPlayer> {

        val teamPlayers = players.filter { team.owns(it) }

        return teamPlayers
    }

    fun currentTeamPlayers(): List<CPlayer> {

        val ccp = playerTeamPlayers(currentPlayer)
        return ccp
    }

    fun otherTeamsPlayers(forPlayer: CPlayer): List<CPlayer> {

        val otherTeamPlayers: MutableList<CPlayer> = mutableListOf()

        for (i in otherTeams(forPlayer)) {

            val p = players.filter { i.owns(it) }
            otherTeamPlayers.addAll(p)
        }
        return otherTeamPlayers
    }

    /**
     * Any other move type only logs an anomaly and leaves the hand unchanged.
     */
    fun sortSouthHand(sortType: CPlayerMoveType) {

        when (sortType) {

            CPlayerMoveType.sortSouthHandByColor ->

                players[southPlayerIndex].sortHandByColor()

            CPlayerMoveType.sortSouthHandByValue ->

                players[southPlayerIndex].sortHandByValue()

            else ->
                RemoteEventLogger.logEvent("Anomaly", mapOf("class" to "CGame", "method" to "sortSouthHand()", "error" to "unexpected exectution path - wrong playerMoveType", "location" to "CPlayerMoveType.rawValue == ${sortType}"))
        }
    }

    /**
     * The source is decided by the first card only, so all cards are assumed to share one
     * container. Both hand cases reorder the hand of playerID.
     */
    fun moveCardsInHand(cardsToBeMoved: List<Byte>, destinationCard: Byte?, moveToLeftElseToRight: Boolean, playerID: String) {

        if (cardsToBeMoved.isEmpty()) return

        var o_meld: CMeld? = null

        val srcCardContainer = cardContainedIn(cardsToBeMoved.first())

        when (srcCardContainer) {

            CCardContainerType.southPlayerHand -> {

                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveCardsInHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            // Each card is freed from its meld, which may split it, before the cards move to the
            // hand. Cards found in no meld are skipped.
            CCardContainerType.meld -> {
                for (card in cardsToBeMoved) {

                    val meld = eventualMeldContaining(card)
                    if (meld != null) {

                        o_meld = meld
                        freeGeneratingEventualSplit(card, o_meld!!.uuid)
                    }
                }
                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveFreedCardsToHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            CCardContainerType.otherPlayerHand -> {

                val forPlayerIdx = playerIndex(playerID)
                players[forPlayerIdx].moveCardsInHand(cardsToBeMoved, destinationCard, moveToLeftElseToRight)
            }

            else ->
                return
        }
    }

    fun hasPlayer(location: CPlayerGameTablePosition): Boolean {

        return players.firstOrNull { p ->
            p.gameTableLocation == location
        } != null
    }

    fun hasPlayer(playerId: String): Boolean {

        return players.firstOrNull { p ->
            p.playerID == playerId
        } != null
    }

    /**
     * False when there is no current player.
     */
    fun isCurrent(location: CPlayerGameTablePosition): Boolean {

        return eventualCurrentPlayer?.gameTableLocation == location
    }

    fun refreshHandUpdateTime(playerID: String) {

        val i = playerIndex(playerID)
        players[i].refreshHandUpdateTime()
    }

}
