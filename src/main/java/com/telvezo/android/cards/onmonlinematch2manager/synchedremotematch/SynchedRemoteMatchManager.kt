package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch

import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer

/**
 * Keeps a local match synchronized with its remote counterpart: attaches to and detaches from the
 * remote match and pushes the moves executed by a player to the remote players.
 */
interface SynchedRemoteMatchManager {

  /**
   * The outcome comes back through completion, not as a return value.
   */
  fun attachToRemoteMatch(remoteMatchID : String, completion: (SynchedRemoteMatchResult)-> Unit)

  /**
   * turnIndex travels with the moves; completion reports whether they were sent.
   */
  fun pushLastPlayerExecutedMovesToRemotePlayers(
            byMovingPlayer: CPlayer,
            moves: List<CPlayerMove>,
            turnIndex: Int,
            completion: (SynchedRemoteMatchResult) -> Unit)

  /**
   * caller identifies who asked to detach; no completion is given.
   */
  fun detachFromRemoteMatch(caller: String)

}
