/*
 * Always returns null, so callers get no victory points for any pair of scores.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector

class DummyVictoryPointsDetector: VictoryPointsDetector {
	override fun teamsVictoryPoints(team0Points: Int, team1Points: Int): VictoryPointsDetector.TeamsVictoryPointsResult? {
		return null
	}
}
