/*
 * Decides whether the online game may start and chains the checks needed before starting it. setup
 * copies the online-game switch from Settings, or forces it on through a debug constant, and then
 * immediately signals ready. precheckPlayOnlineGameIfPossible runs three checks in order: network
 * reachability, the app-update requirement and a Google Play Games login. Each check is nested in
 * the previous one's success callback. successCompletion is called only when all three pass and
 * the switch is on; every other outcome ends in failureCompletion.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.os.Handler
import android.os.Looper
import com.telvezo.android.cards.R
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_onlinegame_enabled
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.localized

//------------------------------------------------------------------------------
object ModPlayOnline: StartupModule
{
    const val name = "ModPlayOnline"
    private val DEBUG_TAG get() = name
    override fun name() = name
    override fun reloadsPeriodicallyAfterTimeout() = null
    override fun dependsOnModules() = listOf(
        ModReachability.name,
        ModGooglePlayGames.name,
        ModAppUpdater.name,
        ModSoundManager.name,
        ModTokenAndRemoteSettingsLoader.name,
        ModLoginPlayerOnTelvezoServer.name,
        ModConstants.name
    )
    override fun reloadWhenApplicationWillEnterForeground() = false


    override fun willCallNotifyModuleReady() {
    }
    override fun willCallNotifyModuleNotReady() {
    }

    //--------------------------------------------------------------------------

    override fun setup(mode: SetupMode) {
        setupUpdateOnlineGameIsActiveFlag()
        notifyModuleReady(ModPlayOnline)
    }

    // Starts as true, so a precheck that completes before setup has run treats the online game as
    // enabled.
    private var onlineGameIsActive = true

    private fun setupUpdateOnlineGameIsActiveFlag() {
        // The debug constant takes priority over the remote setting. When it is set, Settings is
        // not read at all.
        if (ModConstants.debugForceRemoteSettingOnlineGameToEnabled) {
            onlineGameIsActive = true
            return
        }
        onlineGameIsActive = Settings.onmd_android_onlinegame_enabled
    }

    private fun showOnlineGameIsNotActiveAlert() {
        // The alert is posted to the main looper, so it can be requested from whichever thread the
        // login callback runs on. Because post only queues it, failureCompletion below is not held
        // back until the alert is shown.
        Handler(Looper.getMainLooper()).post {
            AlertWrapper.showAlert(
                title = localized(R.string.alert_modPlayOnline_onlineGameIsNotActive_title),
                message = localized(R.string.alert_modPlayOnline_onlineGameIsNotActive_message),
                cancelButtonTitle = localized(R.string.alert_modPlayOnline_onlineGameIsNotActive_closeBtn)
            )
        }
    }

    // The switch is read inside the login success callback, so its value at that moment, not at
    // the start of this call, decides the outcome. A failed reachability check, a required update
    // or a failed login each call failureCompletion without reaching the switch.
    fun precheckPlayOnlineGameIfPossible(successCompletion: () -> Unit, failureCompletion: () -> Unit) {
        ModReachability.proceedIfNetworkIsReachable(
            executingIfSuccess = {
                ModAppUpdater.executeForOnlineGameOtherwhiseShowUpdateRequiredAlert(
                    execute = {
                        ModGooglePlayGames.askForLoginToGooglePlayGamesThenExecute(
                            purpose = ModGooglePlayGames.Purpose.PLAY_ONLINE,
                            successCompletion = {
                                if (onlineGameIsActive) {
                                    successCompletion()
                                }
                                else {
                                    showOnlineGameIsNotActiveAlert()
                                    failureCompletion()
                                }
                            },
                            failedCompletion = {
                                failureCompletion()
                            }
                        )
                    },
                    executeIfUpdateNeeded = {
                        failureCompletion()
                    }
                )
            },
            executingIfFailed = {
                failureCompletion()
            }
        )
    }

    //--------------------------------------------------------------------------

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }
}
