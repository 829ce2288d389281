/*
 * A single seat in the online match starter list. It holds invite and match flags and a player id.
 * It turns these into the name, status text, icon and spinner state that a list row shows. Each
 * getter takes the first branch that matches in a fixed priority order, and the local player
 * (isMe) is always checked first. The automa flag changes only which "assigned" icon is used.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import com.telvezo.android.cards.R
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.utils.localized

class ONMOnlineMatchStarterPlayer(var number:Int){
    var matched=false
    var matching=false
    var invited=false
    var refusedInvite=false
    var acceptedInvite=false
    var playerNameIfMatchedOrInvited=""
    var playerId=""

    val isMe
    get()=playerId==ModGooglePlayGames.playerID

    val isAutoma
        get()=playerId.startsWith(ModConstants.telvezoServer_onlineGame_automaPlayerIDPrefix)

    fun playerNameLabel():String{

        // Any accepted, refused, matched or invited state shows the stored name. Only a seat with
        // none of these falls back to a numbered placeholder.
        return if(isMe){ ModGooglePlayGames.playerAlias
        }else if(acceptedInvite){ playerNameIfMatchedOrInvited
        }else if(refusedInvite){ playerNameIfMatchedOrInvited
        }else if(matched){ playerNameIfMatchedOrInvited
        }else if(invited){ playerNameIfMatchedOrInvited
        }else{ localized(R.string.playerWithNumber, listOf("",localized(R.string.onlinePlayerSecond), localized(R.string.onlinePlayerThird), localized(R.string.onlinePlayerFourth),"").get(number))}

    }

    fun playerStatusLabel():String{

        return if(isMe){ ""
        }else if(refusedInvite){ "(${localized(R.string.declined)})"
        }else if(invited&&acceptedInvite){ "(${localized(R.string.accepted)})"
        }else if(invited){ "(${localized(R.string.invited)})"
        }else if(matching){ "(${localized(R.string.matching)})"
        }else{""}

    }

    fun playerStatusImageDrawableID():Int{
        fun assignedImage() = if(isAutoma) R.drawable.online_automa_player_assigned else R.drawable.online_human_player_assigned

        // The matching check comes before the matched check, so a seat with both flags still shows
        // the empty-seat icon.
        return if(isMe){ assignedImage()
            }else if(acceptedInvite){ assignedImage()
            }else if(invited){ R.drawable.online_human_player_invited
            }else if(matching){ R.drawable.online_no_player_assigned
            }else if(matched){ assignedImage()
            }else{ R.drawable.online_no_player_assigned }
    }

    /**
     * The spinner runs while auto-matching, or while an invite is still waiting for an answer.
     */
    val isMatchingActivityEnabled
        get() = if(isMe){ false
        }else if(matching){ true
        }else if(invited&&(!acceptedInvite)&&(!refusedInvite)){ true
        }else{false}
}
