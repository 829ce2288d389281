/*
 * Builds the offline player list and hands it to the completion. There is one seat per configured
 * player, filled in the fixed order south, north, west, east. Only south can be human; every other
 * seat is an automa player with a numbered ID.
 */
package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceSouthPlayerToAutoma
import com.telvezo.android.cards.startupmanager.modules.settings.model.offlinePlayersCount
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ologMovesExecutor

class MatchingOffline {
    fun execute(completion: (players: List<CPlayer>) -> Unit) {
        ologMovesExecutor("-> execute", this)
        val players = ArrayList<CPlayer>()
        val gameLocations = listOf(CPlayerGameTablePosition.south, CPlayerGameTablePosition.north, CPlayerGameTablePosition.west, CPlayerGameTablePosition.east)
        val playersAliases = listOf(localized(R.string.south), localized(R.string.north), localized(R.string.west), localized(R.string.east))
        // South's type follows the force-automa setting; when it is forced, south gets the ID
        // AUTOMA1.
        val playersTypes = listOf(if (Settings.forceSouthPlayerToAutoma) CPlayerType.automa else CPlayerType.human, CPlayerType.automa, CPlayerType.automa, CPlayerType.automa)
        (0..<Settings.offlinePlayersCount).forEach {
            val location = gameLocations[it]
            val type = playersTypes[it]
            val playerID = offlinePlayerID(type, it)
            with(CPlayer(playersAliases[it], type, location, playerID = playerID)) {
                players.add(this)
            }
        }
        // The completion is called exactly once, on the calling thread, before execute returns.
        completion(players)
    }
    private fun offlinePlayerID(playerType: CPlayerType, index: Int): String = when(playerType) {
        // IDs are one-based by seat index, e.g. index 2 (west) gives AUTOMA3.
        CPlayerType.automa -> "AUTOMA" + (index + 1)
        CPlayerType.human -> {
            // The human uses the Google Play Games ID when signed in, otherwise
            // CPlayer.notYetLoggedHumanPlayerID.
            if (ModGooglePlayGames.isSignedIn) ModGooglePlayGames.playerID else CPlayer.notYetLoggedHumanPlayerID
        }
    }
}
