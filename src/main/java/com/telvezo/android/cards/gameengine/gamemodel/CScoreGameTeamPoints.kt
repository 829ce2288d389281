/*
 * Holds one team's score for a game, turns it into a single total and converts it to and from
 * protobuf. Meld points, meld card UIDs and per-player entries come from the constructor or
 * fromProtobuf, and the total helpers read them. points() adds meld points, negated player hand
 * points, player bonus/malus and team bonus/malus. Victory points and their delta may be null
 * until assign sets them, and replaceIfNecessary moves a player's entry to a new ID.
 */
package com.telvezo.android.cards.gameengine.gamemodel

class CScoreGameTeamPoints(iteamMeldsPoints : List<Int>, iteamMeldsCardsUIDS: List<List<Byte>>, iplayersScoresNew: MutableMap<String, CScoreGameTeamPlayerPoints>, iteamBonusMalus: Int?, ivictoryPoints: Int?, ivictoryPointsDelta: Int?) {
    private var teamMeldsPoints : List<Int> = iteamMeldsPoints
    private var teamMeldsCardsUIDS: List<List<Byte>> = iteamMeldsCardsUIDS
    private var teamBonusMalus : Int? = iteamBonusMalus
    private var victoryPoints : Int? = ivictoryPoints
    private var victoryPointsDelta : Int? = ivictoryPointsDelta

    // [ID Squadra/Giocatore : Punti]
    private var playersScoresNew: MutableMap<String, CScoreGameTeamPlayerPoints> = iplayersScoresNew

    fun getTeamMeldsPoints() : List<Int> {
        return teamMeldsPoints
    }

    fun getTeamMeldsCardsUIDS() : List<List<Byte>> {
        return teamMeldsCardsUIDS
    }

    fun getVictoryPoints() : Int? {
        return victoryPoints
    }

    fun getVictoryPointsDelta() : Int? {
        return victoryPointsDelta
    }

    /**
     * Each player entry is copied through its own copy() into a new map. The meld point and meld
     * card lists are passed on as the same list references, so the copy shares those lists with
     * this object.
     */
    fun copy() : CScoreGameTeamPoints {
        return CScoreGameTeamPoints(
            iteamMeldsPoints = this.teamMeldsPoints,
            iteamMeldsCardsUIDS = this.teamMeldsCardsUIDS,
            iplayersScoresNew = this.playersScoresNew.mapValues {
                (_, player) -> player.copy()
            }.toMutableMap(),
            iteamBonusMalus = this.teamBonusMalus,
            ivictoryPoints = this.victoryPoints,
            ivictoryPointsDelta = this.victoryPointsDelta
        )
    }

    fun toProtobuf() : PCScoreGameTeamPoints {

        val scoreGameTeamPoints = PCScoreGameTeamPoints.newBuilder()

            .addAllTeamMeldsPoints(this.teamMeldsPoints)

        // Bonus/malus di squadra
        this.teamBonusMalus?.let {
            scoreGameTeamPoints.setTeamBonusMalus(it)
        }

        // Punti totali di squadra della partita corrente (e della precedente)
        this.victoryPoints?.let {
            scoreGameTeamPoints.setVictoryPoints(it)
        }
        this.victoryPointsDelta?.let {
            scoreGameTeamPoints.setVictoryPointsDelta(it)
        }

        // Each meld becomes one nested message whose card UIDs are written as decimal strings by
        // Byte.toString, so byte 12 becomes "12". fromProtobuf parses them back with toByte.
        this.teamMeldsCardsUIDS.forEach { cardsUIDS ->
            scoreGameTeamPoints.addTeamMeldsCardsUIDS(
                PCScoreGameTeamPointsCardUIDS.newBuilder().let { cardUIDSBuilder ->
                    cardsUIDS.forEach { cardUID ->
                        cardUIDSBuilder.addCardUID(cardUID.toString())
                    }
                    cardUIDSBuilder.build()
                }
            )
        }
        // Mappa dei punteggi dei singoli componenti della squadra
        this.playersScoresNew.forEach { (key, value) ->
            scoreGameTeamPoints.putPlayersScoresNew(key, value.toProtobuf())
        }

        return scoreGameTeamPoints.build()

    }

    companion object {

        fun fromProtobuf(input : PCScoreGameTeamPoints) : CScoreGameTeamPoints {

            // toByte throws NumberFormatException if a UID string is not a number in byte range
            // (-128..127).
            val teamMeldsCardsUIDS = input.teamMeldsCardsUIDSList.map { cardsUIDS ->
                cardsUIDS.cardUIDList.map { it.toByte() }.toMutableList()
            }
            val teamMeldsPoints = input.teamMeldsPointsList
            val playersScoresNew = input.playersScoresNewMap.mapValues {
                    (_, value) -> CScoreGameTeamPlayerPoints.fromProtobuf(value)
            }.toMutableMap()

            // Protobuf scalar getters return a plain int, so these three values are never null
            // here. A field that was never set comes back as 0 rather than null.
            val teamBonusMalus = input.teamBonusMalus
            val victoryPoints = input.victoryPoints
            val victoryPointsDelta = input.victoryPointsDelta

            return CScoreGameTeamPoints(
                iteamMeldsCardsUIDS = teamMeldsCardsUIDS,
                iteamMeldsPoints = teamMeldsPoints,
                iplayersScoresNew = playersScoresNew,
                iteamBonusMalus = teamBonusMalus,
                ivictoryPoints = victoryPoints,
                ivictoryPointsDelta = victoryPointsDelta)

        }

    }

    fun getTeamPlayersScores() : Map<String, CScoreGameTeamPlayerPoints> {
        return playersScoresNew
    }

    /**
     * True when at least one player entry has isClosingPlayer set, and false for an empty map.
     */
    fun isClosingTeam(): Boolean {
        return this.getTeamPlayersScores().any { it.value.isClosingPlayer }
    }

    fun teamMeldsPointsTotal(): Int {
        return this.teamMeldsPoints.sum()
    }

    /**
     * Hand points count against the team: players holding 10 and 5 points give -15.
     */
    fun playerHandsPointsTotal(): Int {
        return this.getTeamPlayersScores().values.sumOf { -(it.points) }
    }

    fun playerBonusMalusesPointsTotal(): Int {
        return this.getTeamPlayersScores().values.sumOf { it.bonusMalus }
    }

    fun teamBonusMalusPoints(): Int {
        return this.teamBonusMalus ?: 0
    }

    /**
     * Worked example: melds [30, 20] give 50, hands 10 and 5 give -15, player bonus/malus 0 and a
     * null team bonus/malus 0, so the result is 35. Victory points are not part of this sum.
     */
    fun points(): Int {
        return this.teamMeldsPointsTotal()                                                  +
                this.playerHandsPointsTotal()                                               +
                this.playerBonusMalusesPointsTotal()                                        +
                this.teamBonusMalusPoints()
    }

    /**
     * Filters into a separate map first, so the loop removes from playersScoresNew without
     * iterating it at the same time. Map keys are unique, so there is at most one match. The entry
     * is re-put under withReplacingPlayerID, overwriting any entry already stored there. Nothing
     * changes if abandoningPlayerID is absent.
     */
    fun replaceIfNecessary(abandoningPlayerID: String, withReplacingPlayerID: String) {
        this.playersScoresNew.filter { (key, _) -> key == abandoningPlayerID }.let {
            it.keys.forEach { abandoningPlayerID ->
                this.playersScoresNew.remove(abandoningPlayerID)
                this.playersScoresNew[withReplacingPlayerID] = it[abandoningPlayerID]!!
            }
        }
    }

    /**
     * Overwrites both values, replacing any nulls, and leaves the parts summed by points()
     * unchanged.
     */
    fun assign(ivictoryPoints: Int, ideltaPoints: Int) {
        this.victoryPoints = ivictoryPoints
        this.victoryPointsDelta = ideltaPoints
    }

}
