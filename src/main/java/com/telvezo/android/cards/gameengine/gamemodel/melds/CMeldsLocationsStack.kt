/*
 * Saves copies of the current game's meld locations and restores the newest copy, undo-style.
 */
package com.telvezo.android.cards.gameengine.gamemodel.melds

import com.telvezo.android.cards.gameengine.GameManager

class CMeldsLocationsStack {
    private val stack = mutableListOf<CMeldsLocations>()

    fun reset() = stack.clear()

    fun push() {
        GameManager.eventualGame?.meldsLocations?.apply { stack.add(CMeldsLocations(this) )}
    }

    fun pop() {
        if (stack.count() == 0) return
        // Without a game, the argument isn't evaluated, so the entry stays stacked.
        GameManager.eventualGame?.set(stack.removeAt(stack.lastIndex))
    }
}
