/*
 * Maps the server's one-letter substatus codes for the phases of a match to enum constants, and
 * converts each one to the game engine's substatus of the same name.
 */
package com.telvezo.android.cards.cardsserverapi.dto.onlinematch2

import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus

/**
 * Codes must stay unique: fromString returns the first match, so a repeated code would make any
 * later constant with that code unreachable when parsing.
 */
enum class OnlineMatchSubstatus(val substatus: String) {
    unknown(substatus = "U"),
    buildingModel(substatus = "B"),
    matchingPlayers(substatus = "M"),
    assigningDealer(substatus = "A"),
    shufflingCards(substatus = "S"),
    rebuildingDeckFromDiscardPile(substatus = "R"),
    creatingSmallStocks(substatus = "C"),
    distributingCards(substatus = "D"),
    creatingEventualDiscardPile(substatus = "P"),
    playerTurnInProgress(substatus = "T"),
    scoreMatchCompletedWaitingNextMatchStart(substatus = "N"),
    scoreGameStartingNextMatch(substatus = "X"),
    scoreGameCompletedShowingWinnerAndFinalScores(substatus = "F"),
    singleGameCompletedShowingWinner(substatus = "W");

    companion object {
        /**
         * An unmatched code such as "Z" makes first throw NoSuchElementException; parsing does not
         * fall back to unknown.
         */
        fun fromString(status: String): OnlineMatchSubstatus {
            return OnlineMatchSubstatus.values().first { it.substatus == status }
        }
    }

    /**
     * The when has no else branch, so adding a constant without a mapping here fails to compile;
     * each constant maps to the CGameSubstatus with the same name.
     */
    fun convertToCGameSubstatus(): CGameSubstatus {
        return when (this) {
            unknown -> CGameSubstatus.unknown
            buildingModel -> CGameSubstatus.buildingModel
            matchingPlayers -> CGameSubstatus.matchingPlayers
            assigningDealer -> CGameSubstatus.assigningDealer
            shufflingCards -> CGameSubstatus.shufflingCards
            rebuildingDeckFromDiscardPile -> CGameSubstatus.rebuildingDeckFromDiscardPile
            creatingSmallStocks -> CGameSubstatus.creatingSmallStocks
            distributingCards -> CGameSubstatus.distributingCards
            creatingEventualDiscardPile -> CGameSubstatus.creatingEventualDiscardPile
            playerTurnInProgress -> CGameSubstatus.playerTurnInProgress
            scoreMatchCompletedWaitingNextMatchStart -> CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart
            scoreGameStartingNextMatch -> CGameSubstatus.scoreGameStartingNextMatch
            scoreGameCompletedShowingWinnerAndFinalScores -> CGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores
            singleGameCompletedShowingWinner -> CGameSubstatus.singleGameCompletedShowingWinner
        }
    }
}
