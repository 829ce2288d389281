/*
 * Tells whether a Burraco player is one step from closing. It can check the current player, that
 * player's first team mate or the next player. Each public entry gets the player from CGame and
 * returns false, or 0 for points, when there is none; otherwise it delegates to one shared private
 * check. That check weighs the hand size, whether the team has taken the small stock into a hand,
 * and the team's last-turn points against those of the first other team.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.adapters.brit

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.melds.CMeld
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer

class BurracoitaPlayerObjectifChecker {
    
    /**
     * Passes checkForWinObjective, so a team that has not yet taken the small stock never counts
     * as near to winning.
     */
    fun currentPlayerIsNextToWinObjectif(game: CGame): Boolean {
        game.eventualCurrentPlayer
            ?.let { return playerIsNextToHisObjectif(game = game, player = it, checkForWinObjective = true) }
        
        return false
    }
    
    fun currentPlayerIsNextToHisObjectif(game: CGame): Boolean {
        game.eventualCurrentPlayer
            ?.let { return playerIsNextToHisObjectif(game = game, player = it) }
        
        return false
    }
    
    /**
     * Only the first team mate returned is examined.
     */
    fun currentPlayerTeamMateIsNextToHisObjectif(game: CGame): Boolean {
        game.currentPlayerTeamMates().firstOrNull()
            ?.let { return playerIsNextToHisObjectif(game = game, player = it) }
        
        return false
    }
    
    fun nextAdversaireIsNextToHisObjectif(game: CGame): Boolean {
        game.eventualNextPlayer
            ?.let { return playerIsNextToHisObjectif(game = game, player = it) }
        
        return false
    }
    
    /**
     * If the small stock was taken, the result is true only when the player holds one card and the
     * team beat the first other team's last-turn points. If it was not taken, the result is true
     * for a single card only when checkForWinObjective is false.
     */
    private fun playerIsNextToHisObjectif(game: CGame, player: CPlayer, checkForWinObjective: Boolean = false): Boolean {
        val team = game.playerTeam(player)
        
        /** Con il pozzetto già preso, il giocatore è vicino all'obiettivo solo con un'unica carta in mano
         e un risultato migliore della squadra avversaria */
        
        if (team.smallStockWasTakenInOnePlayerHand()) {
            if (player.hand.size == 1) {  ///  playerHasJustOneCardOnHand
                val teamBurraco = game.teamMelds(team).filter(CMeld::isBurracoOfAnyKind)
                // Needs at least one other team, since first() throws on an empty list. Equal
                // points give false.
                if ((team.lastPlayedTurnPoints() > game.otherTeams(player).first().lastPlayedTurnPoints()))
                    return true
                return false
            } else
                return false
        } else {
            if (checkForWinObjective)
                return false
            else {
                if (player.hand.size == 1)
                    return true
                return false
            }
        }
    }
    
    /**
     * Returns the last played turn points of the current player's team, or 0 when there is no
     * current player.
     */
    fun currentPlayerTeamPointsAtTurnBegin(game: CGame): Int {
        game.eventualCurrentPlayer
            ?.let { return teamPointsAtTurnBegin(game = game, player = it) }
       
        return 0
    }
    
    
    private fun teamPointsAtTurnBegin(game: CGame, player: CPlayer): Int {
        return game.playerTeam(player).lastPlayedTurnPoints()
    }
}
