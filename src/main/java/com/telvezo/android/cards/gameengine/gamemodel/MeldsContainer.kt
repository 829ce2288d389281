/*
 * Holds the ordered list of melds on the table and keeps player meld ownership in step with it.
 * Each mutator copies the list, applies its change, and then compares the old and new contents as
 * sets. Melds that left the list lose their owner, and melds that appeared go to the current
 * player of GameManager.game. When these ownership updates run, GameManager.game and its players
 * must already be set up.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.utils.ologMovesExecutor

internal class MeldsContainer(
        melds : List<CMeld> = listOf(),
        movingMeldAroundDoNotUpdateMeldOwnership : Boolean? = false
) {
    private val _melds : MutableList<CMeld> = melds.toMutableList()
    /**
     * Returns the internal list itself, so changes made through it skip the ownership update that
     * the mutators perform.
     */
    val melds : MutableList<CMeld>
        get () {
            return _melds
        }

    /**
     * Only the value true suppresses ownership updates; null and false both let them run.
     */
    var movingMeldAroundDoNotUpdateMeldOwnership : Boolean? = movingMeldAroundDoNotUpdateMeldOwnership

    fun removeAt (index: Int) {
        val oldMelds = _melds.toList()
        _melds.removeAt(index)
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    fun add (position: Int, newMeld: CMeld) {
        val oldMelds = _melds.toList()
        _melds.add(position, newMeld)
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    fun insert(meld: CMeld, atIndex: Int) {
        val oldMelds = _melds.toList()
        _melds.add(atIndex, meld)
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    fun setMeldAtIndex (meld: CMeld, index: Int) {
        val oldMelds = _melds.toList()
        _melds.set(index, meld)
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    fun add(meld: CMeld) {
        val oldMelds = _melds.toList()
        _melds.add(meld)
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    fun clear() {
        val oldMelds = _melds.toList()
        _melds.clear()
        updateMeldsOwnershipsIfNecessary(oldMelds)
    }

    /**
     * The comparison uses CMeld equality through sets, so duplicates collapse, and adding a meld
     * that is already present changes no ownership. Replacing meld A with meld B at an index
     * removes A from its owner and gives B to the current player.
     */
    private fun updateMeldsOwnershipsIfNecessary (oldValue : List<CMeld>) {
        if (!assignMeldOwnership) {
            return
        }
        if (movingMeldAroundDoNotUpdateMeldOwnership == true) {
            return
        }
        // Compare and update meld ownerships
        val oldMelds = oldValue.toSet()
        val newMelds = this._melds.toSet()
        val modifiedOrNewMelds = newMelds - oldMelds
        val gone = oldMelds - newMelds
        removeMeldsOwnership(gone)
        assignMeldsOwnership(modifiedOrNewMelds)
    }

    private fun removeMeldsOwnership(goneMelds : Set<CMeld>) {
        for (goneMeld in goneMelds) {
            // Only the first player found owning the meld loses it.
            for (player in GameManager.game.players) {
                if (player.owns(meld = goneMeld)) {
                    player.remove(goneMeld)
                    break
                }
            }
        }
    }

    private fun assignMeldsOwnership(newMelds : Set<CMeld>) {
        for (newMeld in newMelds) {
            // A meld that any player already owns keeps its owner, so melds that are moved around
            // are not reassigned.
            if (!isAlreadyOwnedBySomeone(newMeld)) {
                GameManager.game.players[GameManager.game.currentPlayerIndex].assign(newMeld)
            } else {
                ologMovesExecutor("Already Owned")
            }
        }
    }

    private fun isAlreadyOwnedBySomeone(newMeld : CMeld) : Boolean {
        return GameManager.game.players.any { player -> player.owns(newMeld) }
    }
}
