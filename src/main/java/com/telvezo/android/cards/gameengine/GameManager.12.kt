package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGamePlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGameTeamPlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGameTeamPoints
import com.telvezo.android.cards.gameengine.gamemodel.CTeam
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.EPack
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.GeneratorDataFactory
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.BurracoitaVictoryPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.DummyVictoryPointsDetector
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector.VictoryPointsDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.handsPointsAttributedTo
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore
import com.telvezo.android.cards.startupmanager.modules.settings.model.loserCanReenterWithPenalty
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGameUsage
import com.telvezo.android.cards.startupmanager.modules.settings.model.victoryPointsDetector
import com.telvezo.android.cards.utils.onmFatalError

class GameManager {
    companion object {
        /**
         * Companion fields are shared by all GameManager instances; this pack is used only for
         * scoring melds.
         */
        private var prebuildedEPackToBeUsedInMeldScoreCalculationsOnly: EPack? = null
        /**
         * A single timeline shared by all instances, read by the turn-begin checks below.
         */
        private var gameTimeline: CGameTimeline = CGameTimeline()

    }

    fun addScoresToTeamsAndPlayersForTurnCompleted() {
        // A drawn turn adds no scores and also skips the timeline update at the end, unless
        // settings give the victory to the better score.
        if (!Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore) {
            if (isDrew(game, true))
                return
        }

        if (!Settings.hasTeams) {
            val handPointsMode = HandPointsAttributedTo.fromString(Settings.handsPointsAttributedTo)

            when (handPointsMode) {
                HandPointsAttributedTo.handOwner -> {
                    val players = game.nonEliminatedPlayers()

                    for (player in players) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        // A player with no earlier score starts from 0. Example: previous 100,
                        // hand 35, bonus -20 gives 115.
                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        val t_partialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val score: Int = previousScore + t_partialScore + eventualBonusMalus

                        // Records which cards produced these points: the hand as it is at scoring
                        // time.
                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            turnPartialPoints = t_partialScore,
                            turnCumulativePoints = score,
                            cardsUsedForTheseTurnPoints = cardsUsed,
                            null
                        )
                        game.add(playerScore, player)
                    }
                }

                HandPointsAttributedTo.winner -> {
                    val players = game.nonEliminatedPlayers()
                    var totHandPartial = 0
                    // Sorting by hand size, largest first, puts every player with an empty hand
                    // after all players who still hold cards, so each empty-handed player collects
                    // the hand points of all of them.
                    val sortedPlayers = players.sortedByDescending { it.hand.size }

                    for (player in sortedPlayers) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        val handPartialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData)

                        var score: Int = previousScore

                        // The player with an empty hand collects the hand points of the players handled before him
                        if (player.hand.size == 0) {
                            score = previousScore + handPartialScore + totHandPartial
                        } else {
                            // Holders of cards keep their previous total; their hand value is
                            // recorded as turnPartialPoints but not added to their own cumulative
                            // score. Example: A holds 20 points, B holds nothing, B's previous
                            // score is 100: A stays unchanged, B gets 120 (plus any bonus or
                            // malus).
                            totHandPartial += handPartialScore
                        }

                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val cumulativeScore = score + eventualBonusMalus
                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            turnPartialPoints = handPartialScore,
                            turnCumulativePoints = cumulativeScore,
                            cardsUsedForTheseTurnPoints = cardsUsed,
                            null
                        )
                        game.add(playerScore, player)
                    }
                }

                HandPointsAttributedTo.handOwnerWithNegativeValue -> {
                    val players = game.nonEliminatedPlayers()

                    for (player in players) {
                        val calculatorData = buildCalculatorData(player)
                        val cardPointsDetector = buildCardPointsDetector(calculatorData)

                        val previousScore: Int = player.scores.lastOrNull()?.points ?: 0
                        // The hand value counts against its owner. Example: previous score 100,
                        // hand worth 35, malus -20 gives 45.
                        val t_partialScore = cardPointsDetector.pointsOfCardsInHand(calculatorData) * -1
                        val eventualBonusMalus = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val score = previousScore + t_partialScore + eventualBonusMalus

                        val cardsUsed = player.hand.cards.map { it.uid }

                        val playerScore = CScoreGamePlayerPoints(
                            turnPartialPoints = t_partialScore,
                            turnCumulativePoints = score,
                            cardsUsedForTheseTurnPoints = cardsUsed,
                            null
                        )
                        game.add(playerScore, player)
                    }
                }
            }

            if (Settings.loserCanReenterWithPenalty) {
                when (Settings.pointsToCompletePointBasedGameUsage) {
                    "exitPointsToBeEliminated" -> {
                        // scores.last() throws NoSuchElementException on an empty list, so every
                        // player in game.players must already have at least one score.
                        val playersOnGameTable = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore < Settings.pointsToCompletePointBasedGame
                        }
                        val playersToBeReintroduced = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore >= Settings.pointsToCompletePointBasedGame
                        }

                        // Re-entry happens only while at least two players remain below the
                        // threshold; otherwise over-threshold players are left as they are.
                        if (playersOnGameTable.size > 1) {
                            // Ascending sort, so last() is the highest score still below the
                            // threshold. Example: threshold 500, scores 120, 480, 530: the 530
                            // player re-enters at 480.
                            val sortedPlayers = playersOnGameTable.sortedBy { it.scores.last().points }
                            val playerToBePenalized = sortedPlayers.last()

                            for (player in playersToBeReintroduced) {
                                game.letPlayerReenter(player, playerToBePenalized.scores.last().points)
                            }
                        }
                    }
                }
            } else {
                when (Settings.pointsToCompletePointBasedGameUsage) {
                    "exitPointsToBeEliminated" -> {
                        // Without re-entry, every player whose latest score reaches the threshold
                        // is eliminated.
                        val filteredPlayers = game.players.filter { player ->
                            val betterScore = player.scores.last().points
                            betterScore >= Settings.pointsToCompletePointBasedGame
                        }
                        for (player in filteredPlayers) {
                            game.elimintePlayer(player)
                        }
                    }
                }
            }
        } else {
            val scoresMap = mutableMapOf<CTeam, CScoreGameTeamPoints>()
            val handPointsMode = HandPointsAttributedTo.fromString(Settings.handsPointsAttributedTo)
            val handPointsAttributedTo = HandPointsAttributedTo.handOwner

            for (team in game.teams) {
                val scoresOfTeam = mutableListOf<Int>()
                val meldsCardsUIDsOfTeam = mutableListOf<List<String>>()
                val scoresOfPlayers = mutableMapOf<String, CScoreGameTeamPlayerPoints>()
                var isFirst = true
                var eventualBonusImposed: Int? = null
                var eventualMalusImposed: Int? = null

                for (player in game.teamPlayers(team)) {
                    val calculatorData = buildCalculatorData(player)
                    val cardPointsDetector = buildCardPointsDetector(calculatorData)

                    // Team melds are shared, so they are scored once, through the first player
                    // only; melds with no cards are skipped.
                    if (isFirst) {
                        val meldsOfPlayer = game.teamMelds(player).filter { it.cards.isNotEmpty() }
                        for (meld in meldsOfPlayer) {
                            val current_meldPoints = cardPointsDetector.pointsOfMeldOnGameField(
                                prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(),
                                GeneratorDataFactory.buildEMeld(meld)
                            )
                            scoresOfTeam.add(current_meldPoints)
                            meldsCardsUIDsOfTeam.add(meld.cards.map { it.uid })
                        }
                        isFirst = false
                    }

                    // Team-wide mode: only the first positive and the first negative value found
                    // across the team count, and zero is ignored. Example: players with +100, +50,
                    // -20 give the team +80. Player entries then carry 0 so nothing is counted
                    // twice.
                    if (Settings.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer) {
                        // Only the first bonus and the first malus found in the team are counted
                        val eventualBonusMalus_current = cardPointsDetector.eventualBonusMalus(calculatorData)
                        if (eventualBonusMalus_current > 0 && eventualBonusImposed == null) {
                            eventualBonusImposed = eventualBonusMalus_current
                        } else if (eventualBonusMalus_current < 0 && eventualMalusImposed == null) {
                            eventualMalusImposed = eventualBonusMalus_current
                        }

                        val playerScoresPartialCurrent = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val playerScoresUsedCurrent = player.hand.cards.map { it.uid }
                        scoresOfPlayers[player.playerID] = CScoreGameTeamPlayerPoints(
                            playerScoresPartialCurrent,
                            0,
                            playerScoresUsedCurrent
                        )
                    } else {
                        val playerScoresPartialCurrent = cardPointsDetector.pointsOfCardsInHand(calculatorData)
                        val eventualBonusMalus_current = cardPointsDetector.eventualBonusMalus(calculatorData)
                        val playerScoresUsedCurrent = player.hand.cards.map { it.uid }
                        scoresOfPlayers[player.playerID] = CScoreGameTeamPlayerPoints(
                            playerScoresPartialCurrent,
                            eventualBonusMalus_current,
                            playerScoresUsedCurrent
                        )
                    }
                }

                val scoresOfTeamSum = CScoreGameTeamPoints(
                    meldsPoints = scoresOfTeam,
                    cardsIDsUsedForMelds = meldsCardsUIDsOfTeam,
                    scoresOfTeamPlayers = scoresOfPlayers,
                    eventualBonusMalus = (eventualBonusImposed ?: 0) + (eventualMalusImposed ?: 0),
                    null,
                    null
                )

                scoresMap[team] = scoresOfTeamSum
            }

            // keys and values come from the same insertion-ordered map, so index 0 and index 1
            // pair each team with its own scores. Victory points are computed only for exactly two
            // teams; with any other count, team scores are added without them.
            if (scoresMap.size == 2) {
                val keys = ArrayList(scoresMap.keys)
                val values = ArrayList(scoresMap.values)
                val team0 = keys[0]
                val team1 = keys[1]
                val scoresTeam0 = values[0]
                val scoresTeam1 = values[1]

                val turnVictoryPointsDetector = this.turnVictoryPointsDetector()
                val result = turnVictoryPointsDetector.teamsVictoryPoints(scoresTeam0.points(), scoresTeam1.points())

                // With no result from the detector, team scores are stored without victory points
                // or delta.
                if (result != null) {
                    scoresTeam0.assign(result.team0VictoryPoints, result.deltaPoints)
                    scoresTeam1.assign(result.team1VictoryPoints, result.deltaPoints)
                    game.add(scoresTeam0, team0)
                    game.add(scoresTeam1, team1)
                } else {
                    game.add(scoresTeam0, team0)
                    game.add(scoresTeam1, team1)
                }
            } else {
                for ((team, scoresForTeam) in scoresMap) {
                    game.add(scoresForTeam, team)
                }
            }

            // Re-entry with penalty together with elimination by points is not handled for teams,
            // so this combination stops with a fatal error after the scores have already been
            // added.
            if (Settings.loserCanReenterWithPenalty &&
                Settings.pointsToCompletePointBasedGameUsage == "exitPointsToBeEliminated"
            ) {
                onmFatalError("Unexpected Execution Path")
            }
        }

        // The timeline is updated only after all scores of this turn have been added.
        updateTimeline(game)
    }

    private fun turnVictoryPointsDetector(): VictoryPointsDetector {
        when (Settings.victoryPointsDetector) {
            "DummyVictoryPointsDetector" -> return DummyVictoryPointsDetector()
            "BurracoitaVictoryPointsDetector" -> return BurracoitaVictoryPointsDetector()
        }
        // The function has no return after the when, so onmFatalError must return Nothing; an
        // unrecognised name therefore never yields a detector.
        onmFatalError("Unknown VictoryPointsDetector ${Settings.victoryPointsDetector}")
    }

    /**
     * Raw value of the hand, with no bonus, malus or sign change.
     */
    fun handPointsForLabel(player: CPlayer): Int {
        val calculatorData = buildCalculatorData(player)
        val cardPointsDetector = buildCardPointsDetector(calculatorData)
        return cardPointsDetector.pointsOfCardsInHand(calculatorData)
    }

    fun meldsPoints(
        player: CPlayer,
        considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin: Boolean = false
    ): Int {
        val calculatorData = buildCalculatorData(player)
        val cardPointsDetector = buildCardPointsDetector(calculatorData)
        // Only valid melds count. The flag is passed on so that only cards that were not already
        // in melds at turn begin are scored.
        val meldsOnTeamGameTable = game.teamMelds(player).filter { it.isValid() }
        val meldsOnTeamGameTable_EMeld = GeneratorDataFactory.buildEMelds(
            meldsOnTeamGameTable,
            considerOnlyCardsThatWasntInExistingMeldsAtTurnBegin
        )
        return cardPointsDetector.pointsOfMeldsOnGameField(
            prebuildedEPackToBeUsedInMeldScoreCalculationsOnly(),
            meldsOnTeamGameTable_EMeld
        )
    }

    fun notifyToRemoteDevicesAPlayerIsMovingCardsInHandIfNecessary(playerID: String?) {
        if (playerID == null) return

        val eventualGame = eventualGame
        if (eventualGame == null) return

        if (!eventualGame.infos.onlineGameIsInProgress) return
        if (!eventualGame.hasPlayer(playerID)) return

        val eventualPlayer = eventualGame.player(playerID)
        // Only the player at the south position is considered; every failed guard returns without
        // doing anything.
        if (eventualPlayer.gameTableLocation != CPlayerGameTablePosition.south) return

        eventualGame.isOnlinePlayerOwnedByThisDevice(eventualPlayer)
    }

    fun simulateRemotePlayerMovedCardInHand(playerIDMovingCardInHand: String) {
        TODO("convert from swift if necessary ")
    }

    /**
     * Null when there is no game, no current player, no turn-begin snapshot, or when the current
     * player changed since turn begin.
     */
    private fun cardsInCurrentPlayerHandAtTurnBegin(): List<CCard>? {
        val eventualGame = eventualGame ?: return null
        val eventualCurrentPlayer = eventualGame.eventualCurrentPlayer ?: return null
        val gameAtTurnBegin = gameTimeline.gameAtTurnBegin() ?: return null
        val eventualCurrentPlayerAtTurnBegin = gameAtTurnBegin.eventualCurrentPlayer ?: return null

        return if (eventualCurrentPlayerAtTurnBegin.playerID == eventualCurrentPlayer.playerID) {
            eventualCurrentPlayerAtTurnBegin.hand.cards
        } else {
            null
        }
    }

    private fun currentPlayerHasInHandTheSameCardsHeHadAtTurnBegin(): Boolean {
        // Without a usable turn-begin snapshot the answer is false.
        val cardsInHandAtTurnBegin = cardsInCurrentPlayerHandAtTurnBegin() ?: return false

        // The size check comes first because sets collapse duplicate uids. The set comparison
        // ignores order, so rearranging the same cards still gives true.
        if (game.currentPlayer.hand.size != cardsInHandAtTurnBegin.size) return false

        val cardsUIDsInHandAtTurnBegin = cardsInHandAtTurnBegin.map { it.uid }.toSet()
        val cardsUIDsInHandCurrentWasInSync = game.currentPlayer.hand.cards.map { it.uid }.toSet()

        return cardsUIDsInHandCurrentWasInSync == cardsUIDsInHandAtTurnBegin
    }
}
