/*
 * Maps two team scores to victory points per team; implementations return null when none apply.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.victorypointsdetector

interface VictoryPointsDetector {

	data class TeamsVictoryPointsResult(val team0VictoryPoints: Int, val team1VictoryPoints: Int, val deltaPoints: Int)

	fun teamsVictoryPoints(team0Points: Int, team1Points: Int): TeamsVictoryPointsResult?

}
