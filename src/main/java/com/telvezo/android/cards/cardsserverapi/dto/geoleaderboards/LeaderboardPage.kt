/*
 * Gson-mapped leaderboard page holding a title, a total player count and the ranked entries. It
 * also builds a copy of the page with one player filtered out. Entries after the removed player
 * have their rank lowered by one, and their scores stay the same.
 */
package com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards

import com.google.gson.annotations.SerializedName

data class LeaderboardPage(
    @SerializedName("allPlayersCount")
    val allPlayersCount: Int,
    @SerializedName("leaderbaordID")
    val leaderbaordID: String,
    @SerializedName("rankings")
    val rankings: List<Ranking>,
    @SerializedName("title")
    val title: String
) {
    // Drops this device's player and moves everyone ranked below it up by one.
    fun modelWithoutThisDevicePlayer(thisDevicePlayerID: String): LeaderboardPage {
        val rankings: MutableList<Ranking> = mutableListOf()
        // Becomes true once the matching player is seen, and every later entry is then renumbered.
        // Example: ranks 1, 2, 3 with the match at rank 2 give rank 1 unchanged and rank 3 turned
        // into 2.
        var isThisDevicePlayer = false
        this.rankings.forEach { ranking ->
            when {
                // Every entry with this ID is skipped, not just the first. If no entry matches,
                // the ranks come back unchanged.
                ranking.player.id == thisDevicePlayerID -> isThisDevicePlayer = true
                isThisDevicePlayer -> rankings.add(
                    Ranking(
                        player = ranking.player,
                        ranking = RankingX(
                            rank = ranking.ranking.rank - 1,
                            score = ranking.ranking.score
                        )
                    )
                )

                else -> rankings.add(ranking)
            }
        }
        // allPlayersCount is copied as is, so it still counts the removed entry.
        return LeaderboardPage(
            allPlayersCount = this.allPlayersCount,
            leaderbaordID = this.leaderbaordID,
            rankings = rankings,
            title = this.title
        )
    }
}
