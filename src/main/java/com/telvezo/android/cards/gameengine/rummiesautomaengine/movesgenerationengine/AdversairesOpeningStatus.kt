package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

/**
 * A status that indicates the condition of the opening status for adversaires.
 *
 * @property notAvailableForThisGame Opening is not part of the rules of the game being played
 * @property noneOpened No adversaire has opened
 * @property someOpenedButNextPlayerDidNot Some adversaires have opened, but not the next player
 * @property someOpenedIncludingNextPlayer Some adversaires have opened, the next player included
 * @property allOpened All adversaires have opened
 */
enum class AdversairesOpeningStatus {

    notAvailableForThisGame,
    noneOpened,
    someOpenedButNextPlayerDidNot,
    someOpenedIncludingNextPlayer,
    allOpened;

    val someOpenedButNotAll: Boolean
        get() = when (this) {
            someOpenedButNextPlayerDidNot -> true
            someOpenedIncludingNextPlayer -> true
            allOpened -> false
            else -> false
        }

    /**
     * For notAvailableForThisGame this is false, as only noneOpened matches.
     */
    val noneHasOpened: Boolean
        get() = this == noneOpened

    /**
     * True only for someOpenedButNextPlayerDidNot; noneOpened gives false here even though the
     * next player has not opened either.
     */
    val nextPlayerNotOpenedYet: Boolean
        get() = this == someOpenedButNextPlayerDidNot

}
