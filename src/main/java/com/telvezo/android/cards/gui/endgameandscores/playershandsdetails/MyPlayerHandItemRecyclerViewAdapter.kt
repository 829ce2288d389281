/*
 * Draws one row for each player who still holds cards, showing the player's name, the hand points
 * and an overlapping fan of disabled card views. getItemCount and onBindViewHolder both filter
 * game.players down to non-empty hands, so each position indexes that filtered list. The overlap
 * step starts at half a card width and shrinks in 5-pixel steps until the whole fan fits within
 * maxAvailableWidth.
 */
package com.telvezo.android.cards.gui.endgameandscores.playershandsdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentPlayersHandsDetailsBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerHand
import com.telvezo.android.cards.gui.game.cardviews.CardView
import com.telvezo.android.cards.gui.game.cardviews.CardViewMetrics
import com.telvezo.android.cards.utils.ProfanityFilter
import com.telvezo.android.cards.utils.localized

/**
 * [RecyclerView.Adapter] that displays the cards left in the hand of each player.
 */
class MyPlayerHandItemRecyclerViewAdapter(private val game: CGame, private val maxAvailableWidth: Float) : RecyclerView.Adapter<MyPlayerHandItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(FragmentPlayersHandsDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {

            // Rows are for display only, so their views are disabled as soon as they are created.
            cardsView.isEnabled = false
            hdelimiter.isEnabled = false
            playerNameAndScore.isEnabled = false

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This filter must match the one in getItemCount, or position could point past the end of
        // the list.
        val players = game.players.filter { it.hand.cards.isNotEmpty() }
        val player: CPlayer = players[position]

        val points = GameManager.handPointsForLabel(player)

        holder.playerNameAndScore.text = "${ProfanityFilter.cleanUp(player.alias)}  (" + points + " ${localized(R.string.points_plural)})"
        val cardHeight = CardViewMetrics.cardHeight.toInt()

        val cardWidth = CardViewMetrics.cardWidth.toInt()
        val hand: CPlayerHand = player.hand
        var offset = cardWidth / 2f

        // shrink the overlap step until all cards fit in the available width
        while (hand.cards.size * offset + offset > maxAvailableWidth) {
            offset -= 5.0f
        }

        // Holders are recycled, so card views left from a previously bound player are removed
        // first.
        holder.cardsView.removeAllViews()
        var left = 0f

        for (cCard in hand.cards) {

            val cardView = CardView(cCard.UID)
            cardView.isEnabled = false
            holder.cardsView.addView(cardView, RelativeLayout.LayoutParams(cardWidth, cardHeight))

            cardView.x = left.toFloat()
            cardView.y = 0f

            // The step is truncated to whole pixels, so an offset of 42.5 moves each card 42
            // further right.
            left += offset.toInt()

        }
    }

    override fun getItemCount(): Int {

        val players = game.players.filter { it.hand.cards.isNotEmpty() }

        return players.size

    }

    inner class ViewHolder(binding: FragmentPlayersHandsDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        val playerNameAndScore= binding.playerNameAndCardsScore
        val cardsView = binding.cardsInHandView
        val hdelimiter = binding.hdelimter

        override fun toString(): String {
            return super.toString() + " '" + playerNameAndScore.text + "'"
        }
    }

}
