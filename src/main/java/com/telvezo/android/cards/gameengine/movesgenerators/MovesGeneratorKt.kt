/*
 * Picks which moves generator acts for the game's current player. The choice depends on whether
 * the game is online, on the player's seat and type, and on two flags from the caller. Online,
 * phantom mode overrides everything else. Otherwise the south seat and other seats follow separate
 * rules.
 */
package com.telvezo.android.cards.gameengine.movesgenerators

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerType
import com.telvezo.android.cards.gameengine.movesgenerators.local.LocalAutomaMovesGenerator
import com.telvezo.android.cards.gameengine.movesgenerators.local.LocalHumanMovesGenerator
import com.telvezo.android.cards.gameengine.movesgenerators.remote.RemoteMovesGenerator
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceSouthPlayerToAutoma
import com.telvezo.android.cards.utils.ologMovesExecutor

/**
 * Returns a new generator on every call, so the caller owns the instance and must cancel it
 * itself.
 */
fun buildMovesGenerator(game: CGame, onlineAutomaExecutedByThisDevice: Boolean, executingRemoteMovesInPhantomMode: Boolean): MovesGenerator {
    with(game.currentPlayer) {
        ologMovesExecutor("GameManager.buildMovesGenerator currentPlayer is: $playerID $alias $gameTableLocation remotePlayerIndex=$remoteOnlinePlayerIndex onlineAutomaExecutedByThisDevice=$onlineAutomaExecutedByThisDevice executingRemoteMovesInPhantomMode=$executingRemoteMovesInPhantomMode")

        return if (game.infos.isOnlineGame) {
            // In phantom mode every player gets a remote generator, south included, whatever their
            // type.
            if (executingRemoteMovesInPhantomMode)
                RemoteMovesGenerator()
            else if (gameTableLocation == CPlayerGameTablePosition.south) {
                when (type) {
                    // A south human is played on this device, by the automa engine when the
                    // setting forces it.
                    CPlayerType.human -> if (Settings.forceSouthPlayerToAutoma) LocalAutomaMovesGenerator() else LocalHumanMovesGenerator()
                    // An online automa runs here only if this device executes automa players;
                    // otherwise its moves arrive remotely.
                    CPlayerType.automa -> if (onlineAutomaExecutedByThisDevice) LocalAutomaMovesGenerator() else RemoteMovesGenerator()
                }
            } else {
                // The same rule covers every non-south seat, whatever its type, so online these
                // seats never get a local human generator.
                if (onlineAutomaExecutedByThisDevice) LocalAutomaMovesGenerator() else RemoteMovesGenerator()
            }
        } else {
            // Offline every player is local, so only the type decides.
            when (type) {
                CPlayerType.human -> LocalHumanMovesGenerator()
                CPlayerType.automa -> LocalAutomaMovesGenerator()
            }
        }
    }
}
