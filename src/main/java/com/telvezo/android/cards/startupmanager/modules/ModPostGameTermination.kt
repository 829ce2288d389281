/*
 * Chooses which follow-up actions run after a game ends or is left, then hands control back
 * through the caller's then callback. executeIfNecessary returns straight to then in three cases:
 * a debug constant disables all actions, Settings forces continuous play, or no game is given.
 * Otherwise it delegates to the post-game action objects and passes then to each of them. Those
 * objects, not this module, decide when the caller continues. setup does nothing but signal ready.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationPromoteNotInstalledTelvezoApps
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowInterstitialAdAction
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame
import com.telvezo.android.cards.startupmanager.modules.settings.model.loserCanReenterWithPenalty

//------------------------------------------------------------------------------
object ModPostGameTermination : StartupModule
{
    const val name = "ModPostGameTermination"
    private val DEBUG_TAG get() = name
    override fun name() = name
    override fun reloadsPeriodicallyAfterTimeout() = null
    override fun dependsOnModules() = listOf(
        ModReachability.name,
        ModAdvertisements.name,
        ModConstants.name
    )
    override fun reloadWhenApplicationWillEnterForeground() = false

    override fun willCallNotifyModuleReady() {
    }
    override fun willCallNotifyModuleNotReady()  {
    }

    //--------------------------------------------------------------------------

    override fun setup(mode: SetupMode) {
        notifyModuleReady(ModPostGameTermination)
    }

    //--------------------------------------------------------------------------

    fun executeIfNecessary(
        eventualCompletedGame: CGame?,
        abandoningOrStoppingToObserveGameInProgress: Boolean = false,
        then: () -> Unit
    ) {
        // Both switches are checked before the game itself. With either one on, even a finished
        // game skips every action.
        if (ModConstants.debugTurnOffAllPostGameTerminatioActions){
            then()
            return
        }

        if (Settings.forceContinuosPlayAgainAndPlayNextGame) {
            then()
            return
        }

        // without a game there are no post-game actions to run
        if (eventualCompletedGame == null) {
            then()
            return
        }

        // Leaving or stopping to observe a game in progress first runs a promotion step, and an ad
        // is chosen in its trailing callback. An ordinary end runs only the promotion step.
        if (abandoningOrStoppingToObserveGameInProgress) {
            PostGameTerminationPromoteNotInstalledTelvezoApps.executeIfNecessary(
                gameSessionID = "r",
                game = eventualCompletedGame,
                then = then,
                `if user in a score game already lost or a loser and loserCanReenterWithPenalty = no`@{
                    // Inside the promotion step's trailing callback, only score games can lead to
                    // the rewarded ad. Every other game type falls through to the interstitial in
                    // the outer else branch.
                    if (eventualCompletedGame.infos.type == CGameType.score) {
                        val eventualSouthPlayer = eventualCompletedGame.eventualSouthPlayer
                        // A missing south player counts as eliminated through the elvis default.
                        // Example: in a score game where the south player is eliminated and
                        // loserCanReenterWithPenalty is false, a second promotion step runs and
                        // then the rewarded ad. The same game with loserCanReenterWithPenalty true
                        // shows the interstitial instead.
                        if ((eventualSouthPlayer?.eliminated ?: true) && !Settings.loserCanReenterWithPenalty) {
                            PostGameTerminationPromoteNotInstalledTelvezoApps.executeIfNecessary(
                                gameSessionID = "y",
                                game = eventualCompletedGame,
                                then = then,
                                `if user has lost`@{
                                    // The rewarded ad runs only from the trailing callback of the
                                    // nested promotion call, so it is reached only if that step
                                    // invokes the callback.
                                    PostGameTerminationShowRewardedAdAction.executeIfNecessary(
                                        gameSessionID = "z",
                                        game = eventualCompletedGame,
                                        then = then,
                                        thenButUserWillNevverSeeIt = then
                                    )
                                }
                            )
                        }
                        else {
                            PostGameTerminationShowInterstitialAdAction.executeIfNecessary(
                                gameSessionID = "x",
                                game = eventualCompletedGame,
                                then = then,
                                thenButUserWillNevverSeeIt = then
                            )
                        }
                    }
                    else {
                        PostGameTerminationShowInterstitialAdAction.executeIfNecessary(
                            gameSessionID = "x",
                            game = eventualCompletedGame,
                            then = then,
                            thenButUserWillNevverSeeIt = then
                        )
                    }
                }
            )
        }
        else
        {
            // Here then is passed for both the visible and the unseen outcome, and no ad action is
            // chained on this path.
            PostGameTerminationPromoteNotInstalledTelvezoApps.executeIfNecessary(
                gameSessionID = "f",
                game = eventualCompletedGame,
                then = then,
                thenButUserWillNevverSeeIt = then
            )
        }
    }

    //--------------------------------------------------------------------------

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }
}
