/*
 * Three discard strategy hints: none, optional opening, mandatory scored opening.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

enum class DiscardStrategyHint {
    notAvailableForThisGame,
    optionalOpeningNoMinimumScoreToOpenRequired,
    mandatoryOpeningWithMinimumScoreRequired
}
