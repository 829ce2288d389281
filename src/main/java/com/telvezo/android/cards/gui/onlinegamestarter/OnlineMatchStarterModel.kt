/*
 * Holds the process-wide list of starting seats that the adapter displays, with seat 0 always the
 * local player. setupmodel rebuilds the list in place, and
 * updateModelWithWillBeSoonInviteadPlayers then writes invited players into seats 1 onward. The
 * other methods read the same list to get the invite ids, the DTOs for invited players and the
 * summary flags.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayerDto
import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayerStatus
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames

object OnlineMatchStarterModel {
    var model:MutableList<ONMOnlineMatchStarterPlayer>? =null


    fun  setupmodel(playersCount:Int,useCurrentMatchFromOnlineMatchManager:Boolean = false) {
        // Clearing the list keeps the same instance, so a holder of the old reference sees the new
        // seats.
        if(model==null) model = mutableListOf() else model!!.clear()
        // For example, playersCount 4 makes seats 0 to 3. With the flag set, seat 0 is matched and
        // seats 1 to 3 are matching.
        for(i in 0 .. (playersCount-1)) {
            val p= ONMOnlineMatchStarterPlayer(i)
            if(i==0) {
                p.playerId =  ModGooglePlayGames.playerID
                if(useCurrentMatchFromOnlineMatchManager){
                    p.matched = true
                }
            }else{
                if (useCurrentMatchFromOnlineMatchManager) {
                    p.matching = true
                }
            }
            model?.add(p)
        }
    }

    fun invitingPlayersIDS(): List<String> {
            val result = mutableListOf<String>()
            val model = model ?: return result
            // Sorting by seat number returns the ids in seat order, whatever order the list is in.
            model.sortedBy { player->player.number }.forEach { startingPlayer: ONMOnlineMatchStarterPlayer ->
                if(startingPlayer.invited) result.add(startingPlayer.playerId)
            }
            return result.toList()
        }

    val isStartingAnInviteGame
        get () = invitingPlayersIDS().isNotEmpty()

    /**
     * This is false when nobody is invited. It is true only when there are invites and no invited
     * seat has accepted.
     */
    fun noneOfTheInvitedPlayersAccepted() = if(!isStartingAnInviteGame) false else model!!.filter {startingPlayer: ONMOnlineMatchStarterPlayer -> startingPlayer.invited&&startingPlayer.acceptedInvite  }.isEmpty()

    /**
     * At most one acceptance still counts as none matched. A null model gives false.
     */
    fun noneOfThePlayersMatched() = if(model==null) false else model!!.filter {startingPlayer: ONMOnlineMatchStarterPlayer -> startingPlayer.acceptedInvite  }.size<=1

    fun inviteblePlayersFromModel(): List<InviteablePlayerDto> {
        val result = mutableListOf<InviteablePlayerDto>()
        model?.forEach { startingPlayer: ONMOnlineMatchStarterPlayer ->
            if(!startingPlayer.isMe&&startingPlayer.invited) { result.add(InviteablePlayerDto(startingPlayer.playerNameIfMatchedOrInvited,startingPlayer.playerId,startingPlayer.isAutoma,InviteablePlayerStatus.unknown.status)) }
        }
        return result
    }

    fun updateModelWithWillBeSoonInviteadPlayers(inviteablePlayers: List<InviteablePlayerDto>){
        val model = model
        model ?: return
        // The size is read before the list is cleared, so the seat count is kept. The local model
        // refers to the same cleared list.
        setupmodel(playersCount = model.size, useCurrentMatchFromOnlineMatchManager = false)
        var i = 1
        // Seats are filled from 1 in list order. With 4 seats and two entries, seats 1 and 2 are
        // invited and seat 3 stays a numbered placeholder.
        inviteablePlayers.forEach { inviteablePlayerDto: InviteablePlayerDto ->
            val p= ONMOnlineMatchStarterPlayer(i)
            p.invited = true
            p.playerId = inviteablePlayerDto.playerId
            p.playerNameIfMatchedOrInvited = inviteablePlayerDto.censoredAlias
            model[i]=p
            i++
        }
    }

    /**
     * This is true when any seat is flagged invited. A null model counts as 0, so the result is
     * false.
     */
    fun hasBeenFilledWithPlayersToBeInvited() = model?.filter { startingPlayer: ONMOnlineMatchStarterPlayer -> startingPlayer.invited  }?.size    ?:    0 > 0
}
