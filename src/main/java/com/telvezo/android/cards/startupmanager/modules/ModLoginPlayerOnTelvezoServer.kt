/*
 * Registers the signed-in Google Play Games player with the card server and reports the result to
 * the startup manager. setup reads the player ID and alias from ModGooglePlayGames and hands them
 * to upsertPlayer, which sends the request on an IO coroutine. A successful reply stores the
 * server's player UUID and ID in Settings, passes the returned JWT back to ModGooglePlayGames,
 * saves the alias and signals ready. A missing body, a false success flag or a thrown exception
 * all go through upsertFailed and signal not ready. The two public flags track that progress.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleNotReady
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmadesoftserverPlayerAlias
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmadesoftserverPlayerID
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmadesoftserverPlayerUUID
import com.telvezo.android.cards.utils.CurrGame
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//------------------------------------------------------------------------------
object ModLoginPlayerOnTelvezoServer: StartupModule
{
    const val name = "ModLoginPlayerOnTelvezoServer"
    private val DEBUG_TAG get() = name
    override fun name() = name
    override fun reloadsPeriodicallyAfterTimeout() = null
    // These are the modules this one depends on. ancestorReady reruns setup on every call, so a
    // login request can be started more than once.
    override fun dependsOnModules() = arrayListOf(
        ModReachability.name,
        ModConstants.name,
        ModTokenAndRemoteSettingsLoader.name,
        ModGooglePlayGames.name
    )
    override fun reloadWhenApplicationWillEnterForeground() = false

    override fun willCallNotifyModuleReady() {
    }
    override fun willCallNotifyModuleNotReady() {
    }

    //--------------------------------------------------------------------------

    override fun setup(mode: SetupMode) {
        // The flag is raised before the request starts and is lowered only by the success branch
        // or by upsertFailed. setup itself does not check it, so each call launches a new request.
        loginToTelvezoServerInProgress = true
        // The alias is read once here and captured by the completion, so Settings receives the
        // same value that was sent, before substitution. For example, an alias of "a/b|c" goes out
        // as "a-b!c" but is saved as "a/b|c".
        val playerAlias = ModGooglePlayGames.playerAlias
        upsertPlayer(
            playerID = ModGooglePlayGames.playerID,
            alias = playerAlias,
            successCompletion = {
                Settings.onmadesoftserverPlayerAlias = playerAlias
            }
        )
    }

    // Shared failure path for a missing body, a false success flag and exceptions caught by the
    // handler.
    private fun upsertFailed() {
        loginToTelvezoServerCompleted = false
        loginToTelvezoServerInProgress = false
        notifyModuleNotReady(ModLoginPlayerOnTelvezoServer)
    }

    private fun upsertPlayer(playerID: String, alias: String, successCompletion: () -> Unit) {
        // Exceptions thrown inside the request are printed and handled like a failed reply.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            upsertFailed()
        }
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val response = ModCardsServer.playerService.upsertPlayer(
                playerid = playerID,
                // characters "/", "\" and "|" are substituted before sending the alias
                androidplayerid = alias.replace("/", "-").replace("\\", "`").replace("|", "!"),
                gameID = CurrGame.gameID()
            )

            // Only the body is checked here. A reply whose body is missing, for whatever reason,
            // counts as a failure.
            val responseBody = response.body()
            if (responseBody == null) {
                upsertFailed()
            }
            else {
                if (responseBody.success) {
                    // The server identifiers and the JWT are stored before the flags change and
                    // notifyModuleReady fires. As a result, modules woken by the ready signal
                    // already see them.
                    Settings.onmadesoftserverPlayerUUID = responseBody.onmadesoftserverPlayerUUID
                    Settings.onmadesoftserverPlayerID = responseBody.onmadesoftserverPlayerID
                    ModGooglePlayGames.loginToTelvezoServerCompleted(responseBody.firebaseJWT)
                    successCompletion()
                    loginToTelvezoServerCompleted = true
                    loginToTelvezoServerInProgress = false
                    notifyModuleReady(ModLoginPlayerOnTelvezoServer)
                }
                else {
                    upsertFailed()
                }
            }
        }
    }

    //--------------------------------------------------------------------------

    val playerID get() = ModGooglePlayGames.playerID

    var loginToTelvezoServerInProgress = false
    var loginToTelvezoServerCompleted = false

    //--------------------------------------------------------------------------

    override fun ancestorReady(ancestor: StartupModule) {
        setup(SetupMode.unknown)
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }
}
