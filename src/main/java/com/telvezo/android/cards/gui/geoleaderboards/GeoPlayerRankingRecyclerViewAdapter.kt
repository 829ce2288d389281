/*
 * Fills a RecyclerView with geo leaderboard rows, one per Ranking, showing rank, score, censored
 * alias and a city or country line. A row whose player has no loaded location is first bound with
 * an empty location. An IO coroutine then asks the player to load it, and when that reports
 * success the row is rebound on the main thread. updateList swaps the whole list and redraws every
 * row.
 */
package com.telvezo.android.cards.gui.geoleaderboards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards.Ranking
import com.telvezo.android.cards.databinding.FragmentGeoLeaderaboardsBinding
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.censored
import com.telvezo.android.cards.utils.localized

import java.text.NumberFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [RecyclerView.Adapter] that can display a [Ranking].
 */
class GeoPlayerRankingRecyclerViewAdapter(
    private var geoPlayersRankings: List<Ranking>,
) : RecyclerView.Adapter<GeoPlayerRankingRecyclerViewAdapter.ViewHolder>() {

    fun geoPlayersRanking(): List<Ranking> {
        return geoPlayersRankings
    }

    inner class ViewHolder(binding: FragmentGeoLeaderaboardsBinding) : RecyclerView.ViewHolder(binding.root) {
        val score: TextView = binding.score
        val ranking: TextView = binding.ranking
        val playerName: TextView = binding.playerName
        val geoLocation: TextView = binding.geolocation


        /**
         * Runs once per holder at creation, so recycled holders are not shifted again; it adds the
         * left cutout margin to the XML margins of score and ranking.
         */
        init {
            ((score.layoutParams as ConstraintLayout.LayoutParams)).apply {
                leftMargin =
                    CutoutDetectorView.leftCoutputMaring + (score.layoutParams as ConstraintLayout.LayoutParams).leftMargin
            }

            ((ranking.layoutParams as ConstraintLayout.LayoutParams)).apply {
                leftMargin =
                    CutoutDetectorView.leftCoutputMaring + (ranking.layoutParams as ConstraintLayout.LayoutParams).leftMargin
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(
            FragmentGeoLeaderaboardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = geoPlayersRankings[position]

        val formatter = NumberFormat.getInstance()
        holder.ranking.text = formatter.format(item.ranking.rank)
        holder.score.text = formatter.format(item.ranking.score) + " " + "points".localized()
        holder.playerName.text = item.player.alias.censored()
        // Marks the logged-in player's own row as selected.
        holder.itemView.isSelected =
            (item.player.id == ModLoginPlayerOnTelvezoServer.playerID)
        if (item.player.alreadyLoadedTownAndCountry()) {
            holder.geoLocation.text = ""
            // City only gives the city, country only gives countryName, both give a form such as
            // "Lyon, FR", and neither leaves the text empty.
            if ((item.player.city?.length ?: 0) > 0) {
                holder.geoLocation.text = item.player.city
            }
            if ((item.player.countryCode?.length ?: 0) > 0) {
                if (holder.geoLocation.text.isEmpty()) {
                    holder.geoLocation.text = item.player.countryName
                } else {
                    holder.geoLocation.text = item.player.city + ", " + item.player.countryCode
                }
            }
        } else {
            // Cleared so a recycled holder does not show another player's location while loading.
            holder.geoLocation.text = ""
            CoroutineScope(Dispatchers.IO).launch {
                asyncLoadCountryAndTown(item, position)
            }
        }
    }

    /**
     * The position is the one captured at bind time; nothing is notified when loading reports
     * false.
     */
    private suspend fun asyncLoadCountryAndTown(item: Ranking, position: Int) {
        val didLoadAddress = item.player.loadedCityAndCountryIfPossibleAndNecessary()

        if (!didLoadAddress) return

        // Adapter notifications must happen on the main thread.
        withContext(Dispatchers.Main) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = geoPlayersRankings.size
    /**
     * Replaces the list and rebinds all rows.
     */
    fun updateList(geoPlayersRankings: List<Ranking>) {
        this.geoPlayersRankings = geoPlayersRankings
        notifyDataSetChanged()
    }
}
