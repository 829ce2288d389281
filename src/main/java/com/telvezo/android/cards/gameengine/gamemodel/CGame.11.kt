package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasVictoryPoints
import com.telvezo.android.cards.startupmanager.modules.settings.model.multipleTurnsEndGameDetector
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.pointsToCompletePointBasedGameUsage
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.onmFatalError

class CGame {
	private var players = listOf<CPlayer>()
	private var allCards = listOf<CCard>()
	private var allCardsMap = mutableMapOf<Byte, CCard>()
	private var smallStocks = listOf<CSmallStock>()
	private var discardPile = CDiscardPile()
	private var teams = listOf<CTeam>()
	private var meldsContainer = MeldsContainer()
	private var infos = CGameInfos()
	private var pack = CPack()
	
	fun cardsWithUUIDs(cardsUUIDS:List<Byte>):List<CCard>{
		val cards = mutableListOf<CCard>()
		cardsUUIDS.forEach{
			// Keeps the order of the given UIDs and throws if a UID is not in allCardsMap.
			cards.add(allCardsMap[it]!!)
		}
		return cards
	}

	/**
	 * Collects cards held in other players' hands, small stocks, the pack and other teams' melds;
	 * every other container is left out.
	 */
	fun cardsInNonDestinationContainers():List<CCard>{
		val cards = mutableListOf<CCard>()
		for (card in allCards){
			when (cardContainedIn(card.UID)) {
				CCardContainerType.meld -> {
					if (CurrGame.isPinnacola()) {
						// In Pinnacola, strict jokers in another team's meld are not collected.
						if (!card.isStrictJoker) {
							// check if the card is in a meld of another team
							var foundInOtherTeamMeld: CMeld? = null
							for (otherTeamMeld in otherTeamsMelds()) {
								if (otherTeamMeld.contains(card.UID)) {
									foundInOtherTeamMeld = otherTeamMeld
									break
								}
							}
							if (foundInOtherTeamMeld != null) {
								cards.add(card)
							}
						}
					} else if (CurrGame.isBurracoItaliano()) {
						// check if the card is in a meld of another team
						var foundInOtherTeamMeld: CMeld? = null
						for (otherTeamMeld in otherTeamsMelds()) {
							if (otherTeamMeld.contains(card.UID)) {
								foundInOtherTeamMeld = otherTeamMeld
								break
							}
						}
						if (foundInOtherTeamMeld != null) {
							cards.add(card)
						}
					}
				}
				CCardContainerType.otherPlayerHand -> {
					cards.add(card)
				}
				CCardContainerType.smallStock -> {
					cards.add(card)
				}
				CCardContainerType.pack -> {
					cards.add(card)
				}
				else -> {}
			}
		}
		return cards
	}
	
	fun resetAllCardsFlagsAtMatchBegin(){
		pack.resetCardsFlagsAtMatchBegin()
		smallStocks.forEach{
			it.resetCardsFlagsAtMatchBegin()
		}
		discardPile.resetCardsFlagsAtMatchBegin()
		players.forEach{
			it.resetAtMatchBegin()
		}
		meldsContainer.melds.forEach{
			it.resetCardsFlagsAtMatchBegin()
		}
	}

	fun resetAllPlayersToTurnBegin(){
		players.forEach{
			it.resetAtTurnBegin()
		}
	}

	/**
	 * False when there is no south player.
	 */
	fun isThisDevicePlayerTheTurnWinner():Boolean = if (eventualSouthPlayer!=null) isTurnWinner(southPlayer) else false

	fun isTurnWinner(team: CTeam): Boolean {

		val player = teamPlayers(team).firstOrNull()
		if (player!=null){
			return isTurnWinner(player)
		}
		return false
	}

	fun isTurnWinner(player: CPlayer): Boolean {
		// A turn has a winner only once the game is completed, or while it is still playing but
		// waiting for the next match after a scored match.
		if((infos.status != CGameStatus.completed) && ((infos.status != CGameStatus.playing) || (infos.substatus != CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)))return false
		if (Settings.hasTeams){
			val teamsLastTurnPointsMinMax = teamsLastTurnMinAndMaxPoints()
			// With teams, every team whose last-turn points equal the highest counts as winner, so
			// a tie gives several winners.
			return playerTeam(player).lastPlayedTurnPoints() == teamsLastTurnPointsMinMax.maxPoints
		}else{
			if (player.eliminated) return false
			if (player.scores.size==0) return false
			// Without teams, the turn winner is the player marked as closing in their latest
			// score.
			return player.scores.last().isClosingPlayer
		}
	}

	private fun teamsLastTurnMinAndMaxPoints(): MinAndMaxPointsResult {
		// With no teams, the result keeps Int.MAX_VALUE as min and Int.MIN_VALUE as max.
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			minPoints = minOf(minPoints,it.lastPlayedTurnPoints())
			maxPoints = maxOf(maxPoints,it.lastPlayedTurnPoints())
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	fun isThisDevicePlayerTheGameWinner():Boolean = if (eventualSouthPlayer!=null) isGameWinner(southPlayer) else false

	fun isGameWinner(team: CTeam): Boolean {
		if(infos.status != CGameStatus.completed) return false
		if (Settings.hasTeams) {
			// A tie on points or on victory points means no team wins.
			if (isDrewBecauseAllOpponentsHaveTheSamePoints(team)||isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(team)) return false
			if (infos.type == CGameType.single) {
				val teamsScoreMinMax = teamsMinAndMaxPoints()
				when (Settings.pointsToCompletePointBasedGameUsage) {
					"exitPointsToBeEliminated" -> {
						// Here the lowest score wins, while under minimumScoreToWin the highest
						// score wins.
						return team.points(this) == teamsScoreMinMax.minPoints
					}
					"minimumScoreToWin" -> {
						return team.points(this) == teamsScoreMinMax.maxPoints
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			} else if (infos.type == CGameType.score) {
				when (Settings.multipleTurnsEndGameDetector) {
					"PointsBasedEndGameDetector" -> {
						val teamsVictoryPointsMinMax =
							if (Settings.hasVictoryPoints) teamsMinAndMaxVictoryPoints()
							else teamsMinAndMaxPoints()
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// Victory points are used when enabled and present, otherwise
								// points; the team must be both under the threshold and at the
								// minimum.
								return if (Settings.hasVictoryPoints && team.victoryPoints() != null) team.victoryPoints()!!.let { (it < Settings.pointsToCompletePointBasedGame) && (it == teamsVictoryPointsMinMax.minPoints) }
								else (team.points(this) < Settings.pointsToCompletePointBasedGame) && (team.points(this) == teamsVictoryPointsMinMax.minPoints)
							}
							"minimumScoreToWin" -> {
								// The team must reach the threshold and also hold the maximum.
								return if (Settings.hasVictoryPoints && team.victoryPoints() != null) team.victoryPoints()!!.let { (it >= Settings.pointsToCompletePointBasedGame) && (it == teamsVictoryPointsMinMax.maxPoints) }
								else (team.points(this) >= Settings.pointsToCompletePointBasedGame) && (team.points(this) == teamsVictoryPointsMinMax.maxPoints)
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					"TurnsCountBasedEndGameDetector" -> {
						val teamsVictoryPointsMinMax =
							if (Settings.hasVictoryPoints) teamsMinAndMaxVictoryPoints() else teamsMinAndMaxPoints()
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// With a turn count ending the game, no threshold is checked, only
								// the extreme among teams.
								return if (Settings.hasVictoryPoints) team.victoryPoints() == teamsVictoryPointsMinMax.minPoints else team.points(this) == teamsVictoryPointsMinMax.minPoints
							}
							"minimumScoreToWin" -> {
								return if (Settings.hasVictoryPoints) team.victoryPoints() == teamsVictoryPointsMinMax.maxPoints else team.points(this) == teamsVictoryPointsMinMax.maxPoints
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			} else {
				onmFatalError("Unexpected Execution Path")
			}
		} else {
			val player = teamPlayers(team).firstOrNull()
			if (player != null) {
				return isGameWinner(player)
			}
		}
		return false
	}
	
	private fun teamsMinAndMaxPoints(): MinAndMaxPointsResult {
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			minPoints = minOf(minPoints,it.points(this))
			maxPoints = maxOf(maxPoints,it.points(this))
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	private fun teamsMinAndMaxVictoryPoints(): MinAndMaxPointsResult {
		var minPoints = Int.MAX_VALUE
		var maxPoints = Int.MIN_VALUE
		teams.forEach{
			// A team with no victory points counts as 0 here.
			minPoints = minOf(minPoints,it.victoryPoints()?:0)
			maxPoints = maxOf(maxPoints,it.victoryPoints()?:0)
		}
		return MinAndMaxPointsResult(minPoints,maxPoints)
	}

	fun gameWinnerIfPresent(): CPlayer? {
		if(infos.status != CGameStatus.completed) return null
		players.forEach{
			// Returns the first winner in player order, so with teams the first player of the
			// winning team.
			if (!isDrewBecauseAllOpponentsHaveTheSamePoints(it)){
				if (isGameWinner(it)) return it
			}
		}
		return null
	}

	fun isGameWinner(player: CPlayer): Boolean	{
		if(infos.status != CGameStatus.completed)return false
		if (player.eliminated)return false
		// With teams, the player wins exactly when their team does.
		if (Settings.hasTeams) return isGameWinner(playerTeam(player))
		when (infos.type) {
			CGameType.score -> {
				if (isDrewBecauseAllOpponentsHaveTheSamePoints(player)) return false
				when (Settings.multipleTurnsEndGameDetector) {
					"PointsBasedEndGameDetector" -> {
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								// Only this player's latest score is checked against the
								// threshold, with no score counting as 0; other players are not
								// compared.
								return (player.scores.lastOrNull()?.points ?: 0) < Settings.pointsToCompletePointBasedGame
							}
							"minimumScoreToWin" -> {
								return (player.scores.lastOrNull()?.points ?: 0) >= Settings.pointsToCompletePointBasedGame
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					"TurnsCountBasedEndGameDetector" -> {
						var minPoints = Int.MAX_VALUE  // Initialize minPoints to the maximum possible integer value
						var maxPoints = Int.MIN_VALUE  // Initialize maxPoints to the minimum possible integer value
						// Eliminated players do not affect the extremes, and a player with no
						// score counts as 0.
						nonEliminatedPlayers().forEach{
							minPoints = minOf(minPoints, it.scores.lastOrNull()?.points ?: 0)
							maxPoints = maxOf(maxPoints, it.scores.lastOrNull()?.points ?: 0)
						}
						when (Settings.pointsToCompletePointBasedGameUsage) {
							"exitPointsToBeEliminated" -> {
								return (player.scores.lastOrNull()?.points ?: 0) == minPoints
							}
							"minimumScoreToWin" -> {
								return (player.scores.lastOrNull()?.points ?: 0) == maxPoints
							}
							else -> {
								onmFatalError("Unexpected Execution Path")
							}
						}
					}
					else -> {
						onmFatalError("Unexpected Execution Path")
					}
				}
			}
			CGameType.single -> {
				// A single game that ended in a draw has no winner.
				if(infos.completedSubstatus == CGameCompletedSubstatus.completedWithDrew) return false
				return player.scores.lastOrNull()?.isClosingPlayer ?: false
			}
			CGameType.unknown -> {
				onmFatalError("Unexpected Execution Path")
			}
		}
	} // if needed here it could be modified to take care about the case more than a player per team

	/**
	 * Draws are only detected in score games without victory points; with teams, inteam is ignored
	 * and all teams are compared.
	 */
	private fun isDrewBecauseAllOpponentsHaveTheSamePoints(inteam: CTeam): Boolean {
		if(infos.type != CGameType.score)return false
		if(Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			var allTeamsHaveTheSamePoints = true
			var comparePoints: Int? = null
			for (team in teams){
				if (comparePoints == null){
					comparePoints = team.points(this)
				}else{
					if(comparePoints != team.points(this)){
						allTeamsHaveTheSamePoints = false
						break
					}
				}
			}
			return allTeamsHaveTheSamePoints
		} else {
			val players = teamPlayers(inteam)
			// Throws if the team has no players.
			return isDrewBecauseAllOpponentsHaveTheSamePoints(players.first())
		}
	}

	private fun isDrewBecauseAllOpponentsHaveTheSamePoints(inplayer: CPlayer): Boolean {
		if(infos.type != CGameType.score)return false
		if(Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			return isDrewBecauseAllOpponentsHaveTheSamePoints(playerTeam(inplayer))
		} else {
			// A single remaining player can never be in a draw.
			if (nonEliminatedPlayers().size == 1) return false
			var allPlayersHaveTheSamePoints = true
			var comparePoints: Int? = null
			nonEliminatedPlayers().forEach{
				val player = it
				val playerScore = player.scores.lastOrNull()
				// Once cleared, the flag stays false; return@forEach only skips to the next
				// player.
				if (playerScore == null){
					allPlayersHaveTheSamePoints = false
					return@forEach
				} else {
					if (comparePoints == null){
						comparePoints = playerScore.points
					} else {
						if (comparePoints!=playerScore.points){
							allPlayersHaveTheSamePoints = false
							return@forEach
						}
					}
				}
			}

			return allPlayersHaveTheSamePoints
		}
	}      // if needed here it could be modified to take care about the case more than a player per team

	/**
	 * Throws if every player is eliminated.
	 */
	fun isDrewBecauseAllOpponentsHaveTheSamePoints() = isDrewBecauseAllOpponentsHaveTheSamePoints(nonEliminatedPlayers().first()) // if needed here it could be modified to take care about the case more than a player per team

	private fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(inteam: CTeam): Boolean {
		if(infos.type != CGameType.score)return false
		if(!Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			val teamsVictoryPointsMinAndMax = teamsMinAndMaxVictoryPoints()
			// A draw is when all teams hold equal victory points, with missing ones counted as 0.
			return teamsVictoryPointsMinAndMax.minPoints == teamsVictoryPointsMinAndMax.maxPoints
		} else {
			// case not allowed for players without teams
			return false
		}
	}

	private fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(inplayer: CPlayer): Boolean {
		if(infos.type != CGameType.score)return false
		if(!Settings.hasVictoryPoints)return false
		if(Settings.hasTeams) {
			return isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(playerTeam(inplayer))
		} else {
			// case not allowed for players without teams
			return false
		}
	}

	fun isDrewBecauseAllOpponentsHaveTheSameVictoryPoints() = isDrewBecauseAllOpponentsHaveTheSameVictoryPoints(nonEliminatedPlayers().first()) // if needed here it could be modified to take care about the case more than a player per team
}
