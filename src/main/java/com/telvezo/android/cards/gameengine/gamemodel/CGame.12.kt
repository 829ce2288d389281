package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.sequenceCardsOrientation
import kotlin.math.max

class CGame private constructor(
    var infos:CGameInfos,
    private var remoteMatchWasDeletedFromServer:Boolean? = null,
    private var meldsContainer: MeldsContainer = MeldsContainer(),
    private var pack: CPack,
    private var discardPile: CDiscardPile,
    private var smallStocks: List<CSmallStock>,
    private var teams: List<CTeam>,
    private var players: List<CPlayer>,
    private var turns: List<CTurn>){

    // Orders the cards of every meld with more than one card according to the
    // sequence orientation setting; any orientation other than "ascending" is treated as descending.
    private fun sortMeldCardsIfNecessary(){
        // The "free" setting leaves every meld in the order its cards were played.
        when (Settings.sequenceCardsOrientation){
            "free" -> {
                return
            }
            "ascending" -> {
                val needsAscodending = true
                val meldsToBeSorted = mutableListOf<CMeld>()
                meldsContainer.melds.forEach {
                    // Single-card melds are skipped because the partial-sequence checks below read
                    // cards[1].
                    if (it.cards.size > 1) meldsToBeSorted.add(it)
                }
                meldsToBeSorted.forEach {
                    if (it.isSequence()) {
                        // A full sequence is reversed only when its current direction differs from
                        // the one required.
                        if (it.isAscendingSequenceWithoutReorderdingInputCards()) {
                            if (needsAscodending != true) it.revertCardsOrdering()
                        } else {
                            if (needsAscodending) it.revertCardsOrdering()
                        }
                    } else if (it.isPartialSequenceWithoutReorderingCards() && it.hasJokersOrPinellas() == false) {
                        if (needsAscodending) {
                            // A,K,Q is a descending run with a high ace. Reversing the meld gives
                            // Q,K,A.
                            if (it.cards[0].value == CCardValue.ace && it.cards[1].value == CCardValue.king){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value > it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        } else {
                            // K followed by A counts as ascending with a high ace, so the meld is
                            // reversed to put the ace first.
                            if (it.cards[0].value == CCardValue.king && it.cards[1].value == CCardValue.ace){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value < it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        }
                    }
                }
            }
            else -> {
                val needsAscodending = false
                val meldsToBeSorted = mutableListOf<CMeld>()
                meldsContainer.melds.forEach {
                    if (it.cards.size > 1) meldsToBeSorted.add(it)
                }
                meldsToBeSorted.forEach {
                    if (it.isSequence()) {
                        if (it.isAscendingSequenceWithoutReorderdingInputCards()) {
                            if (needsAscodending != true) it.revertCardsOrdering()
                        } else {
                            if (needsAscodending) it.revertCardsOrdering()
                        }
                    } else if (it.isPartialSequenceWithoutReorderingCards() && it.hasJokersOrPinellas() == false) {
                        if (needsAscodending) {
                            if (it.cards[0].value == CCardValue.ace && it.cards[1].value == CCardValue.king){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value > it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        } else {
                            if (it.cards[0].value == CCardValue.king && it.cards[1].value == CCardValue.ace){
                                it.revertCardsOrdering()
                            } else if (it.cards[0].value < it.cards[1].value) {
                                it.revertCardsOrdering()
                            }
                        }
                    }
                }
            }
        }
    }

    private var internalMeldsLocations: CMeldsLocations? = null

    /**
     * The first read creates an empty CMeldsLocations and keeps it, so the getter never returns
     * null.
     */
    var meldsLocations: CMeldsLocations
        get() = internalMeldsLocations
            ?: CMeldsLocations().also { internalMeldsLocations = it }
        set(value) {
            internalMeldsLocations = value
        }

    fun set(poppedMeldsLocations: CMeldsLocations) {
        meldsLocations = poppedMeldsLocations
    }

    fun add(score: CScoreGameTeamPoints, toTeam: CTeam){

        // toTeam must match a team by uuid. Otherwise indexOfFirst returns -1 and the lookup
        // throws.
        val teamIndex = teams.indexOfFirst { it.uuid == toTeam.uuid }
        val team = teams[teamIndex]
        team.add(score)

    }

    fun add(score: CScoreGamePlayerPoints, toPlayer: CPlayer){

        val playerIndex = playerIndex(toPlayer.playerID)

        val player = players[playerIndex]

        player.add(score)

    }

    fun letPlayerReenter(player: CPlayer, withPoints:Int) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].letPlayerReenter(withPoints)

    }

    fun elimintePlayer(player: CPlayer) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].eliminate()

    }

    private fun playerAbandonedTransformItToAnAutoma(player: CPlayer, newPlayerID: String) {

        val playerIndex = playerIndex(player.playerID)
        players[playerIndex].abandonGameBecomingAnAutoma(newPlayerID)

    }

    fun attributedDescription(cardsUIDS: List<Byte>): String {

        var description = ""
        cardsUIDS.forEach { uid ->
            val card = eventualCard(uid)
            if (card != null) {
                description += card.attributedDescription
            } else {
                // An unknown uid is kept in the text as "??uid??". The Byte is signed, so a uid
                // byte of 0xC8 prints as "??-56??".
                description += "??" + uid.toInt() + "??"
            }
        }
        return description

    }

    fun cleanDescription(cardsUIDS: List<Byte>): String {

        var description = ""
        cardsUIDS.forEach { uid ->
            val card = eventualCard(uid)
            if (card != null) {
                description += card.cleanDescription
            } else {
                description += "??" + uid.toInt() + "??"
            }
        }
        return description

    }

    fun maxScoresCount():Int {

        // Returns the longest score list among teams when playing in teams, otherwise among
        // players. Returns 0 when there are none.
        var scoresCount = 0
        if (Settings.hasTeams) {
            teams.forEach {
                scoresCount = max(scoresCount, it.scoresCount())
            }
        } else {
            players.forEach {
                scoresCount = max(scoresCount, it.scores.size)
            }
        }
        return scoresCount

    }

    fun updatePlayer(remotePlayerIndex: Int, newPlayerID: String, newAlias:String, isAutoma:Boolean, abandoned:Boolean, acceptedInvite: Boolean, refusedInvite: Boolean, suspended:Boolean, askedToSuspend:Boolean, refusedToSuspend:Boolean, askedToResumeFromSuspension:Boolean, refusedToResumeFromSuspension:Boolean):UpdatePlayerResult {

            // The player is matched by remote index rather than playerID because the playerID may
            // be replaced below.
            var player = players.firstOrNull {  it.remoteOnlinePlayerIndex == remotePlayerIndex }
            // An unknown remote index changes nothing and reports no alias.
            if (player == null) return UpdatePlayerResult(false, false, null, null)
            val oldAlias = player.alias
            val oldType = player.type
            var playerAbandoned = false
            //let's update the playerID for the oldPlayer
            if (player.playerID != newPlayerID) {
                // Abandonment is applied only on the transition from not abandoned to abandoned.
                // Alias and type are then left untouched.
                if (player.abandoned == false && abandoned) {
                    applyAbandon(newPlayerID, player.playerID)
                    playerAbandoned = true
                } else {
                    // An ID with the matching-player prefix is never assigned, so the player keeps
                    // the current playerID.
                    if (!newPlayerID.startsWith(ModConstants.telvezoServer_onlineGame_matchingPlayerIDPrefix)) {
                        //we update players `playerID`
                        assignMatchgingPlayer(newPlayerID, player)
                    } else {
                        //don't update
                    }
                }
            }

            if (!playerAbandoned) {
                player.update(newAlias)
                player.updatePlayerType(isAutoma)
            }

            // Only a true flag is applied, so a false value never clears an earlier refusal or
            // acceptance.
            if (refusedInvite) {
                player.updatePlayerRefusedInvite(refusedInvite)
            }

            if (acceptedInvite) {
                player.updatePlayerAcceptedInvite(acceptedInvite)
            }

            // Suspension flags are always overwritten with the incoming values.
            player.updatePlayerSuspended(suspended)
            player.updatePlayerAskedToSuspend(askedToSuspend)
            player.updatePlayerAskedToResumeFromSuspension(askedToResumeFromSuspension)

        val newAlias = player.alias
        val newType = player.type

        // The result reflects abandonment, alias and type only. Invite and suspension changes do
        // not set updated.
        val updated = playerAbandoned || newAlias != oldAlias || newType != oldType

        return UpdatePlayerResult(updated, playerAbandoned, oldAlias, newAlias)
        }

    fun debugDescription(): String {

        var result: String = ""
        val text1 = "game:" + infos.debugDescription()
        val text2 = " pack: " + pack.cards.count()
        val text3 = " discardpile: " + discardPile.cards.count()
        val text4 = " smallstocks: " + smallStocks.count()
        val text5 = " teams: " + teams.count()
        val text6 = " turns: " + turns.count()
        var text7 = " players: "
        players.forEachIndexed { index, cPlayer ->
            val description = cPlayer.debugDescription()
            text7 += " [$index]=$description"
        }
        val text8 = " melds: " + melds.count()
        result = text1 + "\n" +
                text2 + " " + text3 + " " + text4 + "\n" +
                text5 + " " + text7 + "\n" +
                text6 + "\n" +
                text8
        return result

    }

    /**
     * The flag is only ever set to true here.
     */
    fun flagRemoteMatchAsDeletedFromServer() {

        remoteMatchWasDeletedFromServer = true

    }

    fun debugCardsCount() {

    }

    data class CardsCounters(val packCardsCount: Int, val smallStocksCardsCount: Int, val discardPileCardsCount: Int, val playersHandsCardsCount: List<Int>, val meldsCardsCount: Int, val total: Int)

    fun debugCheckCardCountersCoherence(move: CPlayerMove?, checkForAutomasToo: Boolean, failWithAssertion: Boolean){

    }

}
