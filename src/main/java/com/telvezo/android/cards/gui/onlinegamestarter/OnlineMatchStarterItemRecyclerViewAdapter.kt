/*
 * Shows each seat of OnlineMatchStarterModel.model as one row of the list. The adapter keeps no
 * copy, so the item count and every bind read the shared list as it is at that moment. setupmodel
 * must have run before the RecyclerView asks for items, because the getter forces the list to be
 * non-null. Edits to the model only appear once the adapter is notified.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.databinding.FragmentOnlineMatchStarterPlayerBinding

/**
 * [RecyclerView.Adapter] that can display a [ONMOnlineMatchStarterPlayer].
 */
class OnlineMatchStarterItemRecyclerViewAdapter():
    RecyclerView.Adapter<OnlineMatchStarterItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * This is a getter, not a stored field, so a rebuilt or cleared model is seen on the next
     * bind.
     */
    val startingPlayers:List<ONMOnlineMatchStarterPlayer>
        get() = OnlineMatchStarterModel.model!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(FragmentOnlineMatchStarterPlayerBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val startingPlayer = startingPlayers[position]
        holder.playerIcon?.setImageResource(startingPlayer.playerStatusImageDrawableID())
        holder.playerName?.text = startingPlayer.playerNameLabel()
        holder.status?.text = startingPlayer.playerStatusLabel()
        if(startingPlayer.isMatchingActivityEnabled){
            holder.matchingIndicator.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the spinner's space, so rows do not change layout
            // when matching stops.
            holder.matchingIndicator.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = startingPlayers.size

    /**
     * The views are taken from the binding once per holder and reused on every rebind of that
     * holder.
     */
    inner class ViewHolder(binding: FragmentOnlineMatchStarterPlayerBinding) : RecyclerView.ViewHolder(binding.root){
        val matchingIndicator:ProgressBar = binding.matchingIndicator
        val playerName: TextView = binding.playerName
        val playerIcon: ImageView = binding.playerIcon
        val status: TextView = binding.status
    }

}
