/*
 * Lists the finer-grained phases of a game, from model building and dealing through turns to the
 * end-of-game screens, and converts them to and from PCGameSubstatus. Two computed flags classify
 * each phase: whether an online move must still wait, and whether server processing must go on
 * when the app goes to the background. No when here has an else branch, so adding a constant
 * forces each mapping and both flags to be updated before the code compiles.
 */
package com.telvezo.android.cards.gameengine.gamemodel

enum class CGameSubstatus(val substatus: String)
{
    /**
     * Maps to the protobuf value ssunknown and back; both flags are false for it.
     */
    unknown                                     ("unknown"),

    // pre-started : model bulding and shuffling-distributing cards
    buildingModel                               ("buildingModel"),
    matchingPlayers                             ("matchingPlayers"),
    assigningDealer                             ("assigningDealer"),
    shufflingCards                              ("shufflingCards"),
    rebuildingDeckFromDiscardPile               ("rebuildingDeckFromDiscardPile"),
    creatingSmallStocks                         ("creatingSmallStocks"),
    distributingCards                           ("distributingCards"),
    creatingStock                               ("creatingStock"),
    creatingEventualDiscardPile                 ("creatingEventualDiscardPile"),

    // in-match : playing
    playerTurnInProgress                        ("playerTurnInProgress"),

    // in-match : score game match completed
    scoreMatchCompletedWaitingNextMatchStart    ("scoreMatchCompletedWaitingNextMatchStart"),

    // score game next match and single/score game completed
    scoreGameStartingNextMatch                  ("scoreGameStartingNextMatch"),
    scoreGameCompletedShowingWinnerAndFinalScores       ("scoreGameCompletedShowingWinnerAndFinalScores"),
    singleGameCompletedShowingWinner            ("singleGameCompletedShowingWinner")
;

    companion object
    {
        fun fromProtobuf(input: PCGameSubstatus): CGameSubstatus {
            return when (input) {
                PCGameSubstatus.ssunknown -> unknown
                PCGameSubstatus.buildingModel -> buildingModel
                PCGameSubstatus.matchingPlayers -> matchingPlayers
                PCGameSubstatus.assigningDealer -> assigningDealer
                PCGameSubstatus.shufflingCards -> shufflingCards
                PCGameSubstatus.rebuildingDeckFromDiscardPile -> rebuildingDeckFromDiscardPile
                PCGameSubstatus.creatingSmallStocks -> creatingSmallStocks
                PCGameSubstatus.distributingCards -> distributingCards
                PCGameSubstatus.creatingStock -> creatingStock
                PCGameSubstatus.creatingEventualDiscardPile -> creatingEventualDiscardPile
                PCGameSubstatus.playerTurnInProgress -> playerTurnInProgress
                PCGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> scoreMatchCompletedWaitingNextMatchStart
                PCGameSubstatus.scoreGameStartingNextMatch -> scoreGameStartingNextMatch
                PCGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores -> scoreGameCompletedShowingWinnerAndFinalScores
                PCGameSubstatus.singleGameCompletedShowingWinner -> singleGameCompletedShowingWinner
                // Protobuf numbers this enum does not know arrive as UNRECOGNIZED and fold into
                // unknown instead of failing.
                PCGameSubstatus.UNRECOGNIZED -> unknown
            }

        }
    }

    fun toProtobuf(): PCGameSubstatus {
        return when(this) {
            unknown -> PCGameSubstatus.ssunknown
            buildingModel -> PCGameSubstatus.buildingModel
            matchingPlayers -> PCGameSubstatus.matchingPlayers
            assigningDealer -> PCGameSubstatus.assigningDealer
            shufflingCards -> PCGameSubstatus.shufflingCards
            rebuildingDeckFromDiscardPile -> PCGameSubstatus.rebuildingDeckFromDiscardPile
            creatingSmallStocks -> PCGameSubstatus.creatingSmallStocks
            distributingCards -> PCGameSubstatus.distributingCards
            creatingStock -> PCGameSubstatus.creatingStock
            creatingEventualDiscardPile -> PCGameSubstatus.creatingEventualDiscardPile
            playerTurnInProgress -> PCGameSubstatus.playerTurnInProgress
            scoreMatchCompletedWaitingNextMatchStart -> PCGameSubstatus.scoreMatchCompletedWaitingNextMatchStart
            scoreGameStartingNextMatch -> PCGameSubstatus.scoreGameStartingNextMatch
            scoreGameCompletedShowingWinnerAndFinalScores -> PCGameSubstatus.scoreGameCompletedShowingWinnerAndFinalScores
            singleGameCompletedShowingWinner -> PCGameSubstatus.singleGameCompletedShowingWinner
        }
    }

    // Si puo' cominciare ad eseguire una move ?
    val notYetReadyToExecuteOnlineMove : Boolean
        get() {
            // True for the setup phases and the between-match phases, so a move has to wait; false
            // during playerTurnInProgress, the one phase where a move runs, and also false for the
            // completion screens, unknown and creatingSmallStocks. For example
            // scoreGameStartingNextMatch gives true, while singleGameCompletedShowingWinner gives
            // false.
            return when (this) {

                buildingModel -> true
                matchingPlayers -> true
                assigningDealer -> true
                shufflingCards -> true
                rebuildingDeckFromDiscardPile -> true
                distributingCards -> true
                creatingStock -> true
                creatingEventualDiscardPile -> true
                playerTurnInProgress -> false
                scoreMatchCompletedWaitingNextMatchStart -> true
                scoreGameStartingNextMatch -> true
                // Because the completion screens also return false, a false result alone does not
                // mean a turn is under way.
                scoreGameCompletedShowingWinnerAndFinalScores -> false
                singleGameCompletedShowingWinner -> false

                unknown -> false
                // Unlike the other dealing phases, creatingSmallStocks returns false here and in
                // the background flag.
                creatingSmallStocks -> false

            }
        }

    // E' necessario che nel passaggio in background il server continui il processing ?
    val needBackgroundCompletionWhileGoingToBacgrkound: Boolean
        get() {
            // True from buildingModel through scoreGameStartingNextMatch, playerTurnInProgress
            // included; only the two completion screens, unknown and creatingSmallStocks give
            // false. It differs from notYetReadyToExecuteOnlineMove only at playerTurnInProgress,
            // where this flag is true and that one false.
            return when (this) {
                buildingModel -> true
                matchingPlayers -> true
                assigningDealer -> true
                shufflingCards -> true
                rebuildingDeckFromDiscardPile -> true
                distributingCards -> true
                creatingStock -> true
                creatingEventualDiscardPile -> true
                playerTurnInProgress -> true
                scoreMatchCompletedWaitingNextMatchStart -> true
                scoreGameStartingNextMatch -> true

                scoreGameCompletedShowingWinnerAndFinalScores -> false
                singleGameCompletedShowingWinner -> false

                unknown -> false
                creatingSmallStocks -> false
            }
        }
}
