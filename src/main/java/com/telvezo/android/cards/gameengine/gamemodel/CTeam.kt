/*
 * Models one team in the card game: it keeps member player IDs, a map from players who abandoned
 * to the IDs that replaced them, and a list of team score records. It can be deep-copied and
 * converted to and from a protobuf message holding these same four fields. Meld ownership and
 * per-player points are found by looking up each member ID in the game held by GameManager. With
 * teams enabled in Settings, points come from the team's own score list; otherwise they come from
 * each member's latest player score.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasSmallStocks
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import java.util.UUID

class CTeam {

    var uuid: String = UUID.randomUUID().toString()

    private var players: MutableList<String> = mutableListOf()

    private var abandonersReplacedByAutoma: MutableMap<String, String> = mutableMapOf()

    var scores: MutableList<CScoreGameTeamPoints> = mutableListOf()
        private set

    /**
     * The list and map are rebuilt and each score is copied, so changes to the copy's members or
     * scores leave this team untouched.
     */
    fun copy(): CTeam = CTeam().also { team ->
        team.uuid = this@CTeam.uuid
        team.players = this@CTeam.players.toMutableList()
        team.abandonersReplacedByAutoma = this@CTeam.abandonersReplacedByAutoma.toMutableMap()
        team.scores = this@CTeam.scores.map { it.copy() }.toMutableList()
    }

    fun toProtobuf(): PCTeam {
        return PCTeam.newBuilder()
                .setUuid(uuid)
                .addAllPlayers(players.toList())
                .putAllAbandonersReplacedByAutoma(abandonersReplacedByAutoma.toMap())
                .addAllScores(scores.map { it.toProtobuf() })
                .build()
    }

    fun assign(player: CPlayer) {
        players.add(player.playerID)
    }

    /**
     * An unknown abandoning ID returns with no change. Otherwise the replacing ID takes the same
     * slot, so member order is kept, and the abandoner is recorded so owns(player) still matches
     * them.
     */
    fun replace(abandoningPlayerID: String, replacingPlayerID: String) {

        val abandoningIndex = players.indexOf(abandoningPlayerID)
        if (abandoningIndex == -1) return

        abandonersReplacedByAutoma[abandoningPlayerID] = replacingPlayerID
        players[abandoningIndex] = replacingPlayerID

        scores.forEach { score -> score.replaceIfNecessary(abandoningPlayerID, replacingPlayerID) }
    }

    /**
     * After replace("a", "b"), both "a" and "b" count as owned by this team.
     */
    fun owns(player: CPlayer): Boolean {
        return when {
            players.contains(player.playerID) -> true
            abandonersReplacedByAutoma[player.playerID] != null -> true
            else -> false
        }
    }

    /**
     * Only current member IDs are checked, so the replaced abandoners are not. The function
     * returns true from inside the let for the first matching member, and returns false when no
     * game is loaded.
     */
    fun owns(meld: CMeld): Boolean {

        players.forEach { playerID ->
            GameManager.eventualGame
                    ?.player(playerID)
                    ?.let { if (it.owns(meld)) return true }
        }

        return false
    }

    fun smallStockWasTakenInOnePlayerHand(): Boolean {
        Settings.hasSmallStocks

        return players.any {
                GameManager.eventualGame?.player(it)?.tookSmallStockInHisHand == true }
    }

    /**
     * Abandoned members get "(x)", giving for example "Ann & Bob(x)". Each ID must resolve in
     * GameManager.game.
     */
    fun teamMembersNames() = players.joinToString(separator = " & ") {
            GameManager.game.player(it).let { p -> "${p.alias}${if (p.abandoned) "(x)" else ""}" }
    }

    fun add(score: CScoreGameTeamPoints) {
        scores += score
    }

    /**
     * Counts the score records in which this team was the closing team.
     */
    fun wasClosingTeamCount(): Int = scores.count { it.isClosingTeam() }

    val isClosingTeamInLastPlayedTurn: Boolean
        get() = scores.lastOrNull()?.isClosingTeam() == true

    fun scoresCount(): Int = scores.count()

    /**
     * With teams, this sums every team score record. Without teams, it adds only each member's
     * newest player score, so members whose latest scores are 30 and 45 give 75, and members with
     * no scores add 0.
     */
    fun points(game: CGame): Int {
        var total: Int = 0
        if (Settings.hasTeams) scores.forEach { total += it.points() }
        else
            for (playerID in players) {
                val player: CPlayer = game.player(playerID)
                val scores: List<CScoreGamePlayerPoints> = player.scores
                if (scores.isNotEmpty())
                    total += scores.last()
                            .points
            }
        return total
    }

    /**
     * Returns null when teams are off or no record has victory points; otherwise it returns the
     * sum of the non-null values.
     */
    fun victoryPoints(): Int? {
            if (!Settings.hasTeams) return null
            val scores: List<Int> = scores.mapNotNull { it.getVictoryPoints() }
            return if (scores.isEmpty()) null else scores.sum() }

    fun lastPlayedTurnPoints(): Int {
        var total = 0
        if (Settings.hasTeams)
            total += scores.lastOrNull()?.points() ?: 0
        else
            for (playerID in players) {
                val player: CPlayer = GameManager.game.player(playerID)
                val scores = player.scores

                if (scores.isNotEmpty())
                    total += scores.last()
                        .points
            }

        return total
    }

    /**
     * Of the team players that have a first meld time, the earliest wins. Because sortedBy is
     * stable, equal times keep teamPlayers order. The result is false when no player has a time.
     */
    fun playedAMeldAsFirstInHisTeam(player: CPlayer): Boolean {
        return GameManager.game.teamPlayers(this)
                .filter { it.firstCreatedMeldAssignementTime != null }
                .sortedBy { it.firstCreatedMeldAssignementTime}
                .firstOrNull()
                ?.let { it.playerID == player.playerID }
                ?: false
    }


    companion object {

        /**
         * This is the inverse of toProtobuf and keeps the stored uuid instead of the random one.
         */
        fun fromProtobuf(input: PCTeam): CTeam = CTeam().also { team ->
            team.uuid = input.uuid
            team.players = input.playersList.toMutableList()
            team.abandonersReplacedByAutoma = input.abandonersReplacedByAutomaMap.toMutableMap()
            team.scores = input.scoresList.map { CScoreGameTeamPoints.fromProtobuf(it) }.toMutableList()
        }
    }
}
