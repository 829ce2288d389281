package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.utils.ologMovesExecutor

class AssignDealerOnline {

    fun newDealerID(game: CGame): String {
        ologMovesExecutor("-> newDealerID", this)
        // The first online dealer is applied only once; after that the deal rotates.
        return if (game.isFirstDealerIndexOnlineAssigned && game.isDealerIndexAssigned.not()) {
            // Il primo dealer online è stato assegnato ma non ancora impostato:
            // imposto a dealer il player che ha l'indice del dealer assegnato
            game.assignDealerFromFirstDealderIndexOnline()
            // first throws if no player is marked dealer, so the assignment above must mark one.
            game.players.first { game.isDealer(it.gameTableLocation) }.playerID
        }
        else {
            // Altrimenti il nuovo dealer è il player successivo al dealer attuale
            game.players.first { game.isDealer(it.gameTableLocation) }.let {
                // Unlike the offline version, a missing dealer throws here instead of falling back
                // to a random pick.
                GameManager.playerIDOfPlayerAfter(it.playerID)
            }
        }
    }
}
