package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld

/**
 * Orders an online game's melds as this device lays them out: top to bottom, then left to right,
 * by the locations stored for this device's owner.
 */
class RemoteServerGameForGameScreenMeldsSorter {

    companion object {
        val shared: RemoteServerGameForGameScreenMeldsSorter = RemoteServerGameForGameScreenMeldsSorter()
    }

    fun sortMelds(game: CGame): MutableList<CMeld> {
        val locations = game.meldsLocations
        return game.meldsNonLocalGameOnly.sortedWith(compareBy({ locations.location(it.uuid).y }, { locations.location(it.uuid).x })).toMutableList()
    }
}
