/*
 * Lists online matches one per row, resuming a tapped match through the owner fragment and, on
 * remove(), cancelling or abandoning it through GameManager. onBindViewHolder fills in the date,
 * status and participant names, seating each participant by its index relative to the local
 * player. Each row keeps its bound position in a hidden label that the tap handler parses back
 * into an index into matches, so the list and those labels must stay in step.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2PlayerDto
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.databinding.FragmentOnlineMatchesSelectorItemBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.utils.yyyymmddHHMI
import com.telvezo.android.cards.utils.onmFatalError

import java.lang.ref.WeakReference

/**
 * The fragment is held weakly, so a tap after it is gone does nothing; the match list passed in is
 * the same list that remove() changes in place.
 */
class OnlineMatchesSelectorItemRecyclerViewAdapter(
    private val matches: MutableList<OnlineMatch2Dto>,
    private val ownerFragment: WeakReference<OnlineMatchesSelectorFragment>
) : RecyclerView.Adapter<OnlineMatchesSelectorItemRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(binding: FragmentOnlineMatchesSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemIndex = binding.itemIndex
        val entry = binding.entry
        val startDate = binding.date
        val status = binding.status
        val player1 = binding.player1
        val player1teamMate = binding.player1TeamMate
        val player2 = binding.player2
        val player3 = binding.player3
        val player4 = binding.player4

        init {
            // The row is found from the hidden index label, which onBindViewHolder rewrites on
            // every bind (remove() rebinds the rows below). An unparsable index is silently ignored.
            binding.entry.setOnClickListener {
                val match = try {
                    val entryLabel = this.itemIndex.text.toString()
                    matches[entryLabel.toInt()]
                } catch (_: Exception) {
                    return@setOnClickListener
                }
                val fragment = ownerFragment.get()
                fragment?.tryToResumeOnlineGame(match)
            }
        }

        /**
         * All five seat labels; player4 is used only without teams, and player1teamMate only with
         * teams.
         */
        fun allPlayersLabels() = listOf(
            player1, player1teamMate, player2, player3, player4
        )

        fun playersForNonTeamGames() = listOf(
            player1, player2, player3, player4
        )

        fun team1() = listOf(
            player1, player1teamMate
        )

        fun team2() = listOf(
            player2, player3
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = FragmentOnlineMatchesSelectorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Gives a participant's seat relative to the local player, who is found by matching
     * ModGooglePlayGames.playerID: the index difference, plus the player count when it is
     * negative. With four players and the local player at index 2, a participant at index 1 gives
     * -1 + 4 = 3, and the local player gives 0.
     */
    private fun OnlineMatchesSelectorItemRecyclerViewAdapter.localModelPlayerIndex(
        player: OnlineMatch2PlayerDto,
        players: List<OnlineMatch2PlayerDto>
    ): Int {
        val playersCount = players.size
        val localPlayerIdx = players.indexOfFirst {
            it.playerID == ModGooglePlayGames.playerID
        }
        val localPlayer = players[localPlayerIdx]
        val localPlayerIndex = localPlayer.index
        val refPlayerIndex = player.index
        val result = refPlayerIndex - localPlayerIndex
        return if (result < 0) result + playersCount else result
    }

    /**
     * Maps a relative seat to a label, so the local player, at seat 0, always gets player1. With
     * four players in teams, seats 0 to 3 go to player1, player2, player1teamMate and player3,
     * which puts seats 0 and 2 in team 1. Without teams the seat indexes the four non-team labels,
     * and team games with other than 2 to 4 players go to onmFatalError.
     */
    private fun ViewHolder.playerLabel(
        itemPlayer: OnlineMatch2PlayerDto,
        players: List<OnlineMatch2PlayerDto>
    ): TextView {
        val playersCount = players.count()
        val lpIdx = localModelPlayerIndex(itemPlayer, players)
        if (Settings.hasTeams) {
            when (playersCount) {
                2 -> {   // two players team
                    return when (lpIdx) {
                        0 -> team1()[0]
                        else -> team2()[0] }
                }
                3 -> {   // one player team + two players team
                    return when (lpIdx) {
                        0 -> team1()[0]
                        1 -> team2()[0]
                        else -> team2()[1] }
                }
                4 -> {   // two 2 players teams
                    return when (lpIdx) {
                        0 -> team1()[0]
                        1 -> team2()[0]
                        2 -> team1()[1]
                        else -> team2()[1] }
                }
                else -> {
                    onmFatalError("playersCount $playersCount players in two teams not managed here")
                }
            }
        } else {
            return playersForNonTeamGames()[lpIdx]
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = matches[position]

        holder.startDate.text = yyyymmddHHMI(match.createdAtTimestamp)
        holder.status.text = OnlineMatchStatus.fromString(match.status).getLocalizeDescription()

        // hide all players labels but later make visible only those actually assigned to this game
        holder.allPlayersLabels().forEach { it.visibility = View.GONE }

        // Seats come from each participant's own index, not from its place in this list, so the
        // seating is the same whatever order the list arrives in.
        match.partecipants.forEach { p ->
            val playerLabel = holder.playerLabel(p, match.partecipants)

            playerLabel.visibility = View.VISIBLE
            playerLabel.text = p.alias
        }
        // Written last, this is the position that the row's click listener reads back as an index
        // into matches.
        holder.itemIndex.text = position.toString()
    }

    override fun getItemCount() = matches.size

    /**
     * Out-of-range positions are ignored. The range change rebinds every later row so that its
     * index label follows the shift: removing position 1 of 5 rebinds positions 1 to 3 of the
     * remaining 4.
     */
    fun remove(position: Int) {
        if (position in 0..<matches.size) {
            val matchToBeDeleted = matches.removeAt(position)
            deleteGame(matchToBeDeleted)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, matches.size - position)
        }
    }

    /**
     * Matchmaking is cancelled for a match still matching, and a playing or suspended game is
     * abandoned with an empty completion callback. Completed or deleted matches need no call,
     * though remove() still drops them from the list.
     */
    private fun deleteGame(matchToBeDeleted: OnlineMatch2Dto) {
        when (OnlineMatchStatus.fromString(matchToBeDeleted.status)) {
            OnlineMatchStatus.matching -> {
                GameManager.cancelMatchmaking(
                    true, matchToBeDeleted.remoteMatchID
                )
            }
            OnlineMatchStatus.playing,
            OnlineMatchStatus.suspended -> {
                GameManager.detachFromAndAbandonOnlineGame(
                    matchToBeDeleted.remoteMatchID
                ) { }
            }
            OnlineMatchStatus.completed,
            OnlineMatchStatus.deleted -> { }}
    }
}
