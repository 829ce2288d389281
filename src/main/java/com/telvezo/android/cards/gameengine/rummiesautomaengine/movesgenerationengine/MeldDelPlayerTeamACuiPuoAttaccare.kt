/*
 * Immutable record pairing an external UUID with an attach position, the value and color a joker
 * card would take, and a relocation flag.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardColor
import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition

data class MeldDelPlayerTeamACuiPuoAttaccare (
    val externalUUID: String,
    val attachCardPosition: AttachCardPosition,
    val valueAssignedIfCardUIDIsJoker: ECardValue,
    val colorAssignedToCardUIDIsJoker: ECardColor,
    val withExtremeJokerRelocation: Boolean
)
