/*
 * Lays out a two-team score table for a CGame in a RecyclerView: a header row with team names at
 * position 0, one turn row per score index, and for score games a final total row after them.
 * getItemCount and getItemViewType both branch on the game type, and they must agree so that each
 * position maps to the right row kind. onBindViewHolder routes each position to a bind function.
 * Each bind function picks the two columns' teams through teamForSide and fills the holder's
 * paired team0/team1 views through per-column lists indexed 0 and 1.
 */
package com.telvezo.android.cards.gui.endgameandscores.teambasedscores

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentTeamBasedScoreFinalScoreBinding
import com.telvezo.android.cards.databinding.FragmentTeamBasedScoreHeaderBinding
import com.telvezo.android.cards.databinding.FragmentTeamBasedScoreTurnScoreBinding
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGameTeamPoints
import com.telvezo.android.cards.gameengine.gamemodel.CTeam
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailsFragment
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasVictoryPoints
import com.telvezo.android.cards.utils.localized

/**
 * [RecyclerView.Adapter] that displays the team based scores: a header row,
 * one row per turn and, for score games, a final score row.
 */
class MyTeamBasedScoresRecyclerViewAdapter(private val game: CGame) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var kItemHeader: Int = 0
    private val kItemScoreRow: Int = 1 // turn score
    private val kItemFinalScore: Int = 2

    /**
     * For a score game with maxScoresCount() of 3 there are 5 items: position 0 is the header,
     * positions 1 to 3 are turn rows (3 - 1 = 2 < 3), and position 4 gives 4 - 1 = 3 >= 3, so it
     * is the final row. For a single game, position 1 is the only turn row. Other game types map
     * to the header, but getItemCount gives them no items.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) kItemHeader
    else
        when (game.infos.type) {
            CGameType.single -> kItemScoreRow
            CGameType.score -> if (position - 1 >= game.maxScoresCount()) kItemFinalScore else kItemScoreRow
            else -> kItemHeader
        }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // Any type code other than header or turn score falls through to a final-score holder.
        if (viewType == kItemHeader) {
            val binding = FragmentTeamBasedScoreHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HeaderRowHolder(binding)
        }

        else if (viewType == kItemScoreRow) {
            val binding = FragmentTeamBasedScoreTurnScoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TurnScoreRowViewHolder(binding)
        }

        else {
            val binding = FragmentTeamBasedScoreFinalScoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FinalScoreRowViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The view type is recomputed here rather than read from the holder. The casts below rely
        // on it matching the type that onCreateViewHolder used for this holder.
        val itemViewType = getItemViewType(position)

        if (itemViewType == kItemHeader) {
            bindHeaderRow(holder as HeaderRowHolder)
        }

        else if (itemViewType == kItemScoreRow) {
            // Subtracts 1 for the header row, so position 1 reads team.scores[0].
            bindTurnScoreRow(holder as TurnScoreRowViewHolder, position - 1)
        }

        else {
            bindFinalScoreRow(holder as FinalScoreRowViewHolder)
        }

    }

    inner class HeaderRowHolder(binding: FragmentTeamBasedScoreHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val team0: TextView = binding.team0
        val team1: TextView = binding.team1
        val teams: List<TextView> = listOf(team0, team1)
    }

    /**
     * Holds one turn's columns for both teams; the per-column lists let the bind code address a
     * team by its column number.
     */
    inner class TurnScoreRowViewHolder(binding: FragmentTeamBasedScoreTurnScoreBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemIndex: TextView = binding.itemIndex
        val vpDeltaPoints: TextView = binding.deltaPoints

        val team0InHand: TextView = binding.team0InHand
        val team0Melds: TextView = binding.team0Melds
        val team0BonusMalus: TextView = binding.team0BonusMalus
        val team0Total: TextView = binding.team0Total
        val team0VP: TextView = binding.team0VP

        val team1InHand: TextView = binding.team1InHand
        val team1Melds: TextView = binding.team1Melds
        val team1BonusMalus: TextView = binding.team1BonusMalus
        val team1Total: TextView = binding.team1Total
        val team1VP: TextView = binding.team1VP

        val teamsInHand: List<TextView> = listOf(team0InHand, team1InHand)
        val teamsMelds: List<TextView> = listOf(team0Melds, team1Melds)
        val teamsBonusMalus: List<TextView> = listOf(team0BonusMalus, team1BonusMalus)
        val teamsTotal: List<TextView> = listOf(team0Total, team1Total)
        val teamsVP: List<TextView> = listOf(team0VP, team1VP)

        init {
            binding.row.setOnClickListener {
                // The turn index is read back from the text that bindTurnScoreRow wrote into
                // itemIndex. A click on this row therefore depends on that text being an integer.
                val turnIndex: Int = itemIndex.text.toString().toInt()
                // The dialog opens only when eventualActivity is non-null. It is then shown on
                // MainActivity.activity, which is cast to FragmentActivity.
                if (MainActivity.eventualActivity != null) {
                    DialogManager.show(
                        (MainActivity.activity as FragmentActivity),
                        ScoreDetailsFragment(turnIndex),
                        "scoreDetailsFragment"
                    )
                }
            }
        }

    }

    inner class FinalScoreRowViewHolder(binding: FragmentTeamBasedScoreFinalScoreBinding) : RecyclerView.ViewHolder(binding.root) {
        val team0: TextView = binding.team0
        val team0VPLabel: TextView = binding.team0VPLabel

        val team1: TextView = binding.team1
        val team1VPLabel: TextView = binding.team1VPLabel

        val teams: List<TextView> = listOf(team0, team1)
        val teamsVPLabels: List<TextView> = listOf(team0VPLabel, team1VPLabel)
    }

    private fun bindHeaderRow(holder: HeaderRowHolder) {

        val team0 = teamForSide(true)
        val team1 = teamForSide(false)

        // Prefixes the names with a game-winner marker, else a turn-winner marker, else a blank
        // space. The game-winner check is tested first, so it takes precedence. The "\n\n" keeps
        // the names on the same line position in every case.
        fun configureHeaderTeam(team: CTeam, col: Int) {
            if (game.isGameWinner(team))
                holder.teams[col].text = "\uD83C\uDFC6\n\n" + team.teamMembersNames() + "\n"
            else if (game.isTurnWinner(team))
                holder.teams[col].text = "\uD83D\uDE00\n\n" + team.teamMembersNames() + "\n"
            else
                holder.teams[col].text = " " + "\n\n" + team.teamMembersNames() + "\n"
        }

        configureHeaderTeam(team0, 0)
        configureHeaderTeam(team1, 1)

    }

    private fun bindTurnScoreRow(holder: TurnScoreRowViewHolder, index: Int) {

        val team0 = teamForSide(true)
        val team1 = teamForSide(false)

        holder.itemIndex.setText(index.toString())

        // Fills one team's column for the turn at index. The index must be a valid position in
        // that team's scores list.
        fun configureTurnScoreTeam(team: CTeam, col: Int, index: Int) {

            val score: CScoreGameTeamPoints = team.scores[index]

            holder.teamsInHand[col].text = score.playerHandsPointsTotal().toString()
            holder.teamsMelds[col].text = score.teamMeldsPointsTotal().toString()
            // The bonus/malus column combines the players' bonus/malus total with the team-level
            // bonus/malus.
            holder.teamsBonusMalus[col].text =
                (score.playerBonusMalusesPointsTotal() + score.teamBonusMalusPoints()).toString()
            holder.teamsTotal[col].text = score.points().toString()

            val victoryPoints = score.getVictoryPoints()
            val victoryPointsDelta = score.getVictoryPointsDelta()

            // Victory points appear only when the setting is on and both values exist. Otherwise
            // both views are explicitly cleared, so a recycled holder does not keep text from an
            // earlier row.
            if (Settings.hasVictoryPoints && victoryPoints != null && victoryPointsDelta != null) {
                // vpDeltaPoints is one view shared by both columns. After both calls below, it
                // holds the value written for team1.
                holder.vpDeltaPoints.text = "\uD835\uDF59 " + "${victoryPointsDelta}"
                holder.teamsVP[col].text = "${victoryPoints} ${R.string.VP.localized()}"

            } else {
                holder.vpDeltaPoints.text = ""
                holder.teamsVP[col].text = ""
            }

        }

        configureTurnScoreTeam(team0, 0, index)
        configureTurnScoreTeam(team1, 1, index)

    }

    private fun bindFinalScoreRow(holder: FinalScoreRowViewHolder) {

        val team0 = teamForSide(true)
        val team1 = teamForSide(false)

        // When the victory-points setting is on and the team has a value, that value is shown with
        // the localized VP label. Otherwise the team's points for the game are shown and the label
        // is cleared.
        fun configureFinalScoreTeam(team: CTeam, col: Int) {
            val tvp = team.victoryPoints()
            if (Settings.hasVictoryPoints && tvp != null) {
                holder.teamsVPLabels[col].text = R.string.VP.localized()
                holder.teams[col].text = tvp.toString()
            } else {
                holder.teams[col].text = team.points(game).toString()
                holder.teamsVPLabels[col].text = ""
            }
        }

        configureFinalScoreTeam(team0, 0)
        configureFinalScoreTeam(team1, 1)

    }

    /**
     * For score games, the count is the header plus maxScoresCount() turn rows plus the final row,
     * for example 2 + 3 = 5. For single games it is the header plus one turn row. Other types show
     * nothing.
     */
    override fun getItemCount(): Int =
        when (game.infos.type) {
            CGameType.score -> 2 + game.maxScoresCount()
            CGameType.single -> 2
            else -> 0
        }

    /**
     * With exactly four players, the columns are the north-south team (column 0) and the east-west
     * team (column 1). With any other player count, they are the south player's team and the north
     * player's team.
     */
    private fun teamForSide(side0: Boolean): CTeam =
        if (side0)
            if (game.players.size == 4) game.northSouthPlayerTeam() else game.southPlayerTeam()
        else
            if (game.players.size == 4) game.eastWestPlayerTeam() else game.northPlayerTeam()

}
