/*
 * Three-state opening status of a player, one value marking it unavailable.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

enum class PlayerOpeningStatus {

    notAvailableForThisGame,

    notOpenedYet,

    alreadyOpened

}
