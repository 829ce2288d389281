package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.cardsserverapi.PlayerAPI
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameResultEncodedForTelvezoServer
import com.telvezo.android.cards.utils.CurrGame
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the first button press and the first completed game result at first startup until setup
 * has run, then posts each one to the server.
 */
object ModUserBehaviorAtFirstStartupTracker: StartupModule {

    // Module common functions implementation

    const val name: String = "ModUserBehaviorAtFirstStartupTracker"

    private fun getDEBUG_TAG(): String = name

    override fun name(): String = name

    override fun dependsOnModules(): List<String> = listOf(
        "ModSettings",
        "ModFirebase",
        "ModConstants",
        "ModAppStartupsCounter",
        "ModLoginPlayerOnTelvezoServer",
        "ModGooglePlayGames",
        "ModCardsServer"
    )

    private var setupDone: Boolean = false

    override fun reloadsPeriodicallyAfterTimeout(): Long? = null

    override fun reloadWhenApplicationWillEnterForeground(): Boolean = false

    override fun setup(mode: SetupMode) {

        // Setup runs only once; later calls return without notifying readiness again.
        if (setupDone) {
            return
        } else {
            // Set before flushing so the calls below post right away instead of buffering the
            // values again.
            setupDone = true
        }

        // Invia il bottone premuto prima del completamento del setup
        trackOnServerIfFirstButtonButtonID?.let {

            trackOnServerIfFirstButtonPressedAtFirstStartupWithButtonID(
                buttonID = it
            )
        }

        // Invia il risultato della partita conclusa prima del completamento del setup
        trackOnServerIfFirstGameCompletedResult?.let {

            trackOnServerIfFirstGameCompletedAtFirstStartupWithResult(
                gameResult = it
            )
        }

        // Readiness does not wait for the requests launched above to finish.
        notifyModuleReady(module = this)
    }

    override fun ancestorReady(ancestor: StartupModule) { }

    override fun ancestorNotReady(ancestor: StartupModule) { }

    override fun willCallNotifyModuleReady() { }

    override fun willCallNotifyModuleNotReady() { }



    // Module internal logic

    /**
     * Bottone premuto prima del completamento del setup, da tracciare appena il setup è concluso.
     */
    private var trackOnServerIfFirstButtonButtonID: TrackingAtFirstStartupButtonID? = null

    /**
     * Risultato della partita conclusa prima del completamento del setup, da tracciare appena il setup è concluso.
     */
    private var trackOnServerIfFirstGameCompletedResult: GameResultEncodedForTelvezoServer? = null

    /**
     * Indica se il primo bottone premuto al primo avvio dell'applicazione è già stato tracciato con successo.
     */
    private var firstButtonPressedAtFirstStartupAlreadyTracked: Boolean = false

    /**
     * Indica se il risultato della prima partita conclusa al primo avvio dell'applicazione è già stato tracciato con successo.
     */
    private var firstGameCompletedResultAtFirstStartupAlreadyTracked: Boolean = false

    fun trackOnServerIfFirstButtonPressedAtFirstStartupWithButtonID(buttonID: TrackingAtFirstStartupButtonID) {

        // Only acts on first startup, and stops once a post has succeeded.
        if (
            ModAppStartupsCounter.isFirstStarup().not() ||
            firstButtonPressedAtFirstStartupAlreadyTracked
        ) return

        if (setupDone) {

            // Player ID and service are read at send time, after their modules are set up.
            val playerID: String = ModGooglePlayGames.playerID
            val playerService: PlayerAPI = ModCardsServer.playerService

            // Inizio ad effettuare la chiamata POST.
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                firstButtonPressedAtFirstStartupAlreadyTracked = false

            }).launch {

                val response = playerService.updateFirstButtonPressedAtFirstStartupIfPossible(
                    playerID,
                    CurrGame.gameID(),
                    ModFirebase.identifierForVendor,
                    buttonID.buttonID
                )

                // On a failed response or an exception the flag stays false, so a later call tries
                // again.
                if (response.isSuccessful) {

                    firstButtonPressedAtFirstStartupAlreadyTracked = true

                }
            }

        } else {

            // Only the latest press before setup is kept, because each call replaces the previous
            // one.
            trackOnServerIfFirstButtonButtonID = buttonID
        }
    }

    fun trackOnServerIfFirstGameCompletedAtFirstStartupWithResult(gameResult: GameResultEncodedForTelvezoServer) {

        // Only acts on first startup, and stops once a post has succeeded.
        if (
            ModAppStartupsCounter.isFirstStarup().not() ||
            firstGameCompletedResultAtFirstStartupAlreadyTracked
        ) return

        if (setupDone) {

            val playerID: String = ModGooglePlayGames.playerID
            val playerService: PlayerAPI = ModCardsServer.playerService

            // Inizio ad effettuare la chiamata POST.
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                firstGameCompletedResultAtFirstStartupAlreadyTracked = false

            }).launch {

                val response = playerService.updateFirstGameResultAtFirstStartupIfPossible(
                    playerID,
                    CurrGame.gameID(),
                    ModFirebase.identifierForVendor,
                    gameResult.gameResult
                )

                // On a failed response or an exception the flag stays false, so a later call tries
                // again.
                if (response.isSuccessful) {

                    firstGameCompletedResultAtFirstStartupAlreadyTracked = true

                }
            }

        } else {

            // Only the latest result before setup is kept, because each call replaces the previous
            // one.
            trackOnServerIfFirstGameCompletedResult = gameResult
        }
    }
}
