/*
 * Lists inviteable players for the owner fragment and lets a tap on the row or its checkbox toggle
 * that player's invitation. The adapter keeps no data of its own: item count, binding and
 * selection all read the fragment's players list through a weak reference. Each row stores its
 * bound position in a hidden label so it can find its player again. Invite state lives in the
 * fragment, and the checkbox is only set from isInvited after each bind or toggle.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.R
import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayerDto
import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayerStatus
import com.telvezo.android.cards.databinding.FragmentOnlineMatchInvitesItemBinding
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView

import java.lang.ref.WeakReference

class OnlneMatchInvitesItemRecyclerViewAdapter(
    private val ownerFragment: WeakReference<OnlnieMatchInvitesFragment>,
) : RecyclerView.Adapter<OnlneMatchInvitesItemRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(binding: FragmentOnlineMatchInvitesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemIndex = binding.itemIndex
        val entry = binding.entry
        val playerName = binding.playerName
        val playerImage = binding.playerImage
        val invited = binding.invited

        init {
        // Some phones have a cutout and content is possibly hidden
            (this.playerImage.layoutParams as ConstraintLayout.LayoutParams).leftMargin += CutoutDetectorView.leftCoutputMaring

            this.invited.setOnClickListener {
                processSelection(this@OnlneMatchInvitesItemRecyclerViewAdapter, this)
            }
            this.entry.setOnClickListener {
                processSelection(this@OnlneMatchInvitesItemRecyclerViewAdapter, this)
            }
        }

        /**
         * Parses the row's index label into an index into the fragment's players list and flips
         * that player's invitation; only the uninvite path also calls refreshIfShowingInviteesTab.
         * The checkbox is then set from isInvited rather than left as the click made it, and the
         * labels that depend on the invitee count are refreshed.
         */
        private fun processSelection(
            adapter: OnlneMatchInvitesItemRecyclerViewAdapter,
            holder: ViewHolder
        ) {
            try {
                val fragment = adapter.ownerFragment.get()!!
                val email = holder.itemIndex.text.toString()
                val player = fragment.players[email.toInt()]
                if (fragment.isInvited(player)) {
                    fragment.uninvitePlayer(player)
                    fragment.refreshIfShowingInviteesTab()
                } else {
                    fragment.invitePlayer(player)
                }
                holder.invited.isChecked = fragment.isInvited(player)
                fragment.refreshGuiLabelsDependingOnAssignedInvitessCount()
            } catch (_: Throwable) {
                // Keep the checkbox in step with the fragment's state where it can still be read.
                runCatching {
                    val fragment = adapter.ownerFragment.get()!!
                    val player = fragment.players[holder.itemIndex.text.toString().toInt()]
                    holder.invited.isChecked = fragment.isInvited(player)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = FragmentOnlineMatchInvitesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fragment = ownerFragment.get()!!
        val player: InviteablePlayerDto = fragment.players[position]

        holder.playerName.text = player.censoredAlias
        // The status picks one of three drawables: one for unknown or not in game, one for in game
        // but not playing online, and one for playing online.
        when (player.status) {
            InviteablePlayerStatus.unknown,
            InviteablePlayerStatus.notInGame -> {
                holder.playerImage.setImageResource(R.drawable.online_no_player_assigned)
            }
            InviteablePlayerStatus.inGameNotPlaying,
            InviteablePlayerStatus.inGamePlayingOffline,
            InviteablePlayerStatus.inGameMatching -> holder.playerImage.setImageResource(R.drawable.online_human_player_assigned)
            InviteablePlayerStatus.inGamePlayingOnline -> holder.playerImage.setImageResource(R.drawable.online_human_player_invited)
        }
        holder.invited.isChecked = fragment.isInvited(player)

        holder.itemIndex.text = position.toString()
    }

    /**
     * Counts the fragment's current players list, the same list that onBindViewHolder and
     * processSelection index into.
     */
    override fun getItemCount() = ownerFragment.get()!!.players.size
}
