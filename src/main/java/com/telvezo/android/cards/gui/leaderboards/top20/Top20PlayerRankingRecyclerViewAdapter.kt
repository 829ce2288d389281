/*
 * Binds each ranking of a LeaderboardPage to a row showing rank, score, censored alias and stars
 * for the first three ranks. The list is empty until updateList supplies a page, after which every
 * row is rebound. The logged-in player's row is marked selected, and each holder's rank label is
 * shifted right by the cutout margin when the holder is created.
 */
package com.telvezo.android.cards.gui.leaderboards.top20

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20.LeaderboardPage
import com.telvezo.android.cards.databinding.FragmentMyplayerBinding
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.censored
import com.telvezo.android.cards.utils.localized
import java.text.NumberFormat

/**
 * [RecyclerView.Adapter] that displays the rankings of a [LeaderboardPage].
 */
class Top20PlayerRankingRecyclerViewAdapter(
    private var leaderboardPage: LeaderboardPage? = null
)
    : RecyclerView.Adapter<Top20PlayerRankingRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding =
            FragmentMyplayerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return  ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // NumberFormat.getInstance uses the default locale, so a score of 12345 shows as 12,345 in
        // an English locale.
        val numberFormatter = NumberFormat.getInstance()
        // The !! holds because rows are bound only when getItemCount is above zero, which needs a
        // non-null page.
        val item = leaderboardPage!!.rankings[position]
        holder.ranking.text = numberFormatter.format(item.ranking.rank)
        holder.score.text = "${numberFormatter.format(item.ranking.score)} ${localized("points")}"
        holder.playerName.text = item.player.alias.censored()
        // Visibility is reset on every bind because holders are reused; a holder last used for
        // rank 5 would otherwise keep its stars hidden when it shows rank 1.
        holder.stars.visibility = View.VISIBLE
        // Rank 1 gets three of three stars, rank 2 two of two, and rank 3 one of one; any other
        // rank hides the bar but keeps its space.
        when(item.ranking.rank) {
            1 -> {
                holder.stars.numStars = 3
                holder.stars.rating = 3f
            }
            2 -> {
                holder.stars.numStars = 2
                holder.stars.rating = 2f
            }
            3 -> {
                holder.stars.numStars = 1
                holder.stars.rating = 1f
            }
            else -> {
                holder.stars.visibility = View.INVISIBLE
            }
        }
        // This is set on every bind so a reused row does not keep the selected state it had for
        // another player.
        holder.itemView.isSelected = item.player.id == ModLoginPlayerOnTelvezoServer.playerID
    }
    fun updateList(leaderboardPage: LeaderboardPage) {
        this.leaderboardPage = leaderboardPage
        // Every row is rebound, since the whole page is replaced.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        // This returns 0 while no page has been set.
        return leaderboardPage?.rankings?.let { leaderboardPage!!.rankings.size } ?: 0
    }

    inner class ViewHolder(binding: FragmentMyplayerBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val score: TextView = binding.score
        val stars: RatingBar = binding.stars
        val ranking: TextView = binding.ranking
        val playerName: TextView = binding.playerName

        init {
            val mParam = ranking.layoutParams as ConstraintLayout.LayoutParams
            // This runs once per holder, in init rather than in onBindViewHolder, so the margin is
            // added only once to each row's layout params.
            mParam.leftMargin += CutoutDetectorView.leftCoutputMaring
        }

    }

}
