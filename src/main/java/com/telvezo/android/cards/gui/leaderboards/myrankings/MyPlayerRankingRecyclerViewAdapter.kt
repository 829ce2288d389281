/*
 * Turns a LeaderboardPage's rankings into list rows showing the locale-formatted rank and score,
 * the censored alias, stars for the top three and a selected state for the signed-in player. The
 * page is replaced as a whole through updateList, which rebinds every row. Until then the list is
 * empty.
 */
package com.telvezo.android.cards.gui.leaderboards.myrankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.neighbours.LeaderboardPage
import com.telvezo.android.cards.databinding.FragmentMyplayerBinding
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.censored
import com.telvezo.android.cards.utils.localized
import java.text.NumberFormat

/**
 * [RecyclerView.Adapter] that displays the rankings of a [LeaderboardPage].
 */
class MyPlayerRankingRecyclerViewAdapter(
    private var leaderboardPage: LeaderboardPage? = null
) : RecyclerView.Adapter<MyPlayerRankingRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(FragmentMyplayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Uses the default locale's formatting, so grouping separators follow the device settings.
        val formatBetter = NumberFormat.getInstance()

        // getItemCount returns 0 while the page is null, so binding only happens after updateList.
        val item = leaderboardPage!!.rankings[position]

        holder.ranking.text = formatBetter.format(item.ranking.rank)
        holder.score.text = formatBetter.format(item.ranking.score) + " " + "points".localized()
        holder.playerName.text = item.player.alias.censored()
        // Holders are recycled, so a bar hidden for a low rank must be shown again here.
        holder.stars.visibility = View.VISIBLE

        // Rank 1 shows three stars, rank 2 two and rank 3 one. Other ranks make the bar INVISIBLE,
        // which keeps its space in the layout.
        when(item.ranking.rank) {
            1 -> {
                holder.stars.numStars = 3
                holder.stars.rating = 3.0F
            }

            2 -> {
                holder.stars.numStars = 2
                holder.stars.rating = 2.0F
            }

            3 -> {
                holder.stars.numStars = 1
                holder.stars.rating = 1.0F
            }

            else -> {
                holder.stars.visibility = View.INVISIBLE
            }
        }

        // Set on every bind, so a recycled holder does not keep an earlier row's highlight.
        holder.itemView.isSelected = item.player.id == ModLoginPlayerOnTelvezoServer.playerID
    }

    override fun getItemCount(): Int {
        return if (leaderboardPage?.rankings != null) leaderboardPage!!.rankings.size else 0
    }

    fun updateList(leaderboardPage: LeaderboardPage) {
        this.leaderboardPage = leaderboardPage
        // There is no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: FragmentMyplayerBinding) : RecyclerView.ViewHolder(binding.root) {
        val score: TextView = binding.score
        val stars: RatingBar = binding.stars
        val ranking: TextView = binding.ranking
        val playerName: TextView = binding.playerName

        init {
            with(ranking.layoutParams as ConstraintLayout.LayoutParams) {
                // Adds the cutout margin once per holder when it is created, not on each bind.
                leftMargin += CutoutDetectorView.leftCoutputMaring
            }
        }
    }
}
