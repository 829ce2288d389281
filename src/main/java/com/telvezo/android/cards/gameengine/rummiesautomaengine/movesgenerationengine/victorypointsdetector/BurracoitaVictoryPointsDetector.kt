/*
 * Turns two final scores into victory points. The absolute score difference is looked up in one of
 * three range tables, chosen by the configured number of hands. Each row's winner and loser awards
 * add up to 20 and are swapped when team 1 leads. Null results when no game exists, the hand count
 * is not 2, 3 or 4, or no row matches.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnsToCompletePointBasedGame
import kotlin.math.abs

class BurracoitaVictoryPointsDetector: VictoryPointsDetector {

	override fun teamsVictoryPoints(team0Points: Int, team1Points: Int): VictoryPointsDetector.TeamsVictoryPointsResult?{

		GameManager.eventualGame ?: return null

		/* Il bonus per la vittoria va da 10 a 20 punti, in base alla differenza tra i punteggi. */

		val deltaPoints = abs(team0Points - team1Points)
		// A tie counts as a team 0 win, which does not matter since each table's first row covers
		// a difference of 0 and awards 10 to both teams.
		val winnerTeamIsTeam0 = team0Points - team1Points >= 0

		/* Dopo 2 mani */
		val afterTwoTurns = listOf(
			VictoryPoints(0,	40,	10, 10),
			VictoryPoints(45,	120, 11, 9),
			VictoryPoints(125,	200, 12, 8),
			VictoryPoints(205,	300, 13, 7),
			VictoryPoints(305,	400, 14, 6),
			VictoryPoints(405,	500, 15, 5),
			VictoryPoints(505,	620, 16, 4),
			VictoryPoints(625,	740, 17, 3),
			VictoryPoints(745,	870, 18, 2),
			VictoryPoints(875,	1000,19, 1),
			VictoryPoints(1001,	Int.MAX_VALUE, 20, 0)
		)

		/* Dopo 3 mani */
		val afterThreeTurns = listOf(
			VictoryPoints(0,	50,	10, 10),
			VictoryPoints(55,	150, 11, 9),
			VictoryPoints(155,	250, 12, 8),
			VictoryPoints(255,	350, 13, 7),
			VictoryPoints(355,	500, 14, 6),
			VictoryPoints(505,	650, 15, 5),
			VictoryPoints(655,	800, 16, 4),
			VictoryPoints(805,	1000, 17, 3),
			VictoryPoints(1005,	1250, 18, 2),
			VictoryPoints(1255,	1500, 19, 1),
			VictoryPoints(1501,	Int.MAX_VALUE, 20, 0)
		)

		/* Dopo 4 mani */
		val afterFourTurns = listOf(
			VictoryPoints(0,	100, 10, 10),
			VictoryPoints(105,	300, 11, 9),
			VictoryPoints(305,	500, 12, 8),
			VictoryPoints(505,	700, 13, 7),
			VictoryPoints(705,	900, 14, 6),
			VictoryPoints(905,	1100, 15, 5),
			VictoryPoints(1105,	1300, 16, 4),
			VictoryPoints(1305,	1500, 17, 3),
			VictoryPoints(1505,	1700, 18, 2),
			VictoryPoints(1705,	2000, 19, 1),
			VictoryPoints(2001,	Int.MAX_VALUE, 20, 0)
		)

		// Ranges widen with more hands: a difference of 200 earns the winner 12 after two hands
		// but 11 after four.
		val points = when(Settings.turnsToCompletePointBasedGame)
		{
			2 -> afterTwoTurns
			3 -> afterThreeTurns
			4 -> afterFourTurns
			else -> null
		}

		points ?: return null
		for (point in points)
		{
			// Bounds are inclusive and rows are scanned in order; e.g. with two hands, scores 300
			// and 100 give a difference of 200, which matches row 125–200, so team 0 gets 12 and
			// team 1 gets 8.
			if ((deltaPoints >= point.min) && (deltaPoints <= point.max))
			{
				return if (winnerTeamIsTeam0)
				{
					VictoryPointsDetector.TeamsVictoryPointsResult(
						team0VictoryPoints = point.winnerTeamPoints,
						team1VictoryPoints = point.looserTeamPoints,
						deltaPoints = deltaPoints
					)
				}
				else{
					VictoryPointsDetector.TeamsVictoryPointsResult(
						team0VictoryPoints = point.looserTeamPoints,
						team1VictoryPoints = point.winnerTeamPoints,
						deltaPoints = deltaPoints
					)
				}
			}
		}
		return null
	}

	/**
	 * Inclusive difference range, plus the awards for the leading and the trailing team.
	 */
	data class VictoryPoints(val min: Int, val max: Int, val winnerTeamPoints: Int, val looserTeamPoints: Int)
}
