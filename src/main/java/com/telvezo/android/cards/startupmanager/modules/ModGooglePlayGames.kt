/*
 * Runs Google Play Games sign-in as a startup module: setup reuses the last signed-in account or
 * tries a silent sign-in, stores the account, fetches the player's display name and only then
 * reports the module ready. An explicit sign-in stores a purpose and two callbacks in this object,
 * hands the sign-in intent to MainActivity, and waits for processSignInResult to run one callback;
 * on failure it also shows an alert chosen by the purpose. Alias and ID getters fall back to the
 * settings alias or a generated anonymous ID. A debug flag in ModConstants skips sign-in in setup,
 * the explicit request and the getters.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity

import androidx.activity.result.ActivityResult

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.games.Games
import com.google.android.gms.games.PlayersClient
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleNotReady
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.crashlyticsUserIdentifier
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmadesoftserverPlayerAlias
import com.telvezo.android.cards.utils.localized

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A singleton, so the account, alias, client and pending purpose and callbacks are shared by every
 * caller; a second explicit request made before the first result arrives overwrites the stored
 * callbacks and purpose.
 */
object ModGooglePlayGames: StartupModule {
    private val DEBUG_TAG: String
        get() = "ModGooglePlayGames"

    const val name = "ModGooglePlayGames"
    /**
     * Non-null means signed in; isSignedIn, playerID and playerAlias all read it.
     */
    private var _googleSignInAccount: GoogleSignInAccount? = null
    /**
     * Filled in asynchronously by the currentPlayer listener in assignGoogleSignInAccount; null
     * until that finishes or if it fails, and playerAlias then falls back to the settings alias.
     */
    private var _playerAlias: String? = null
    /**
     * Created on first use and kept for the life of the process; it is not saved by this code.
     */
    private var _anonymousPlayerID: String? = null
    private var _playersClient: PlayersClient? = null

    /**
     * Written only by the background request in loginToTelvezoServerCompleted, and only when the
     * server reports success.
     */
    var telvezoServerPlayerTelvezoUUID: String? = null
        private set

    var firebaseAuthToken: String? = null
        private set

    /**
     * Initialized in setup outside debug mode; signout or an explicit sign-in before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signInClient: GoogleSignInClient
    private val unknownPlayerAlias = "unknown"

    /**
     * Pending explicit request: the purpose selects the alert text on failure, and each callback
     * is replaced by an empty lambda after it runs, so it runs at most once per request.
     */
    private var purpose = Purpose.NONE
    private var successCompletion = {}
    private var failedCompletion = {}
    enum class Purpose(val rawValue: String){
        NONE("NONE"),
        SHOW_LEADERBOARD("SHOW_LEADERBOARD"),
        PUBLISH_SCORE("PUBLISH_SCORE"),
        PLAY_ONLINE("PLAY_ONLINE"),
        SIGNOUT("SIGNOUT"),
    }

    ////////////////////////////////////////////////////////////////////////////////////
//      Sign-in options: player id plus the games_lite scope
    private fun signInOptions(): GoogleSignInOptions{
        // DEFAULT_SIGN_IN plus requestId makes the account id available to playerID; the
        // games_lite scope is needed for the Games clients.
        val googleSingInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestScopes(Scope("https://www.googleapis.com/auth/games_lite"))
                .build()
        return googleSingInOptions
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
//  Startup Manager
    override fun name(): String = name
    override fun willCallNotifyModuleReady() {}
    override fun willCallNotifyModuleNotReady() {}
    override fun dependsOnModules(): List<String> = listOf( )
    override fun reloadsPeriodicallyAfterTimeout(): Long? = null
    /**
     * True, so setup runs again when the app returns to the foreground and refreshes the account
     * and readiness.
     */
    override fun reloadWhenApplicationWillEnterForeground()= true
    override fun ancestorReady(ancestor: StartupModule) {}
    override fun ancestorNotReady(ancestor: StartupModule) {}

    /**
     * In debug mode it reports ready at once and never creates signInClient.
     */
    override fun setup(mode: SetupMode) {
        if (ModConstants.debugForceGoogleGamePlayLogin){
            notifyModuleReady()
            return
        }

        //////////////////////
//      Common
        signInClient = GoogleSignIn.getClient(App.context, signInOptions())
        //
        ///////////////////////////////////////////////////
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(App.context)

        // With a cached account, readiness is reported later by the currentPlayer listener in
        // assignGoogleSignInAccount, not here.
        if (googleSignInAccount != null){
            ///////////////////////
//          Success
            assignGoogleSignInAccount(googleSignInAccount)

            showGoogleSignInAfterDelayIfPossible(googleSignInAccount)


        } else {
////////////////////
//          Trying Silent Sign In
            signInClient.silentSignIn().addOnCompleteListener {
                // A failed silent sign-in only reports not ready; the stored account is left as it
                // was.
                if (it.isSuccessful){
                    val googleSING: GoogleSignInAccount = it.result
                    assignGoogleSignInAccount(googleSING)
                    showGoogleSignInAfterDelayIfPossibleWithRetries(googleSING)
                } else {
                    //////////////////////////
                    //          Cannot Login anyways
                    notifyModuleNotReady()
                }
            }
        }
    }

    /**
     * Keeps retrying with no limit until MainActivity has a content view, waiting 1000, 2000, 3000
     * ms and so on, because popups need a view to attach to.
     */
    private fun showGoogleSignInAfterDelayIfPossible(account: GoogleSignInAccount, delayMilliseconds: Long = 1000){
        Handler(Looper.getMainLooper()).postDelayed({
            val gamesClient = Games.getGamesClient(App.context, account)
            if ( MainActivity.contentView() != null){
                gamesClient.setViewForPopups(MainActivity.contentView()!!)
                gamesClient.setGravityForPopups(Gravity.TOP)
            } else {    /////////////////////////////////////
//              Try Again
                showGoogleSignInAfterDelayIfPossible(account, delayMilliseconds + 1000)
            }
        }, delayMilliseconds)
    }

    /**
     * Bounded retries: the wait is delay + 1000, so the attempts wait 2000, 3000, 5000, 9000 and
     * 17000 ms. After the fifth attempt retries is 4, and it stops without attaching the popup
     * view.
     */
    private fun showGoogleSignInAfterDelayIfPossibleWithRetries(account: GoogleSignInAccount, delayMilliseconds: Long = 1000, retries: Int = 0){
        Handler(Looper.getMainLooper()).postDelayed({
            if ( MainActivity.contentView() != null){
                val gamesClient = Games.getGamesClient(App.context, account)
                gamesClient.setViewForPopups(MainActivity.contentView()!!)
                gamesClient.setGravityForPopups(Gravity.TOP)
            } else if (retries < 4) {    /////////////////////////////////////
//              Try Again
                showGoogleSignInAfterDelayIfPossibleWithRetries(account, delayMilliseconds * 2, retries + 1)
            }
        }, delayMilliseconds + 1000)
    }

    ////////////////////////////////////////////////////////////////////////////////////
//     Explicit Call For Sign In
    fun askForLoginToGooglePlayGamesThenExecute(purpose: Purpose, successCompletion: () -> Unit, failedCompletion: () -> Unit) {
//      Keep the request for when the sign-in result arrives
        this.successCompletion = successCompletion
        // Stored before the debug check, so the debug path also leaves them pending.
        this.failedCompletion = failedCompletion
        this.purpose = purpose

        if (ModConstants.debugForceGoogleGamePlayLogin){
            successCompletion()
            return
        }

        // Not ready (silent sign-in failed, or signed out) still goes on to the explicit sign-in
        // below; only its result runs one of the two callbacks.
        if (StartupManager.readyModules.indexOf(name) < 0){
            // Only logged; the request goes ahead either way.
            Log.d(DEBUG_TAG, "askForLoginToGooglePlayGamesThenExecute called too early")
        }

        // Already signed in: the callback runs right away and no intent is shown.
        if (null != _googleSignInAccount){
            Log.d(DEBUG_TAG, "askForLoginToGooglePlayGamesThenExecute Already Signed In : calling succesfulCompletion")
            successCompletion()
        } else {
            Log.d(DEBUG_TAG, "askForLoginToGooglePlayGamesThenExecute Needs SignedIn : trying to explicit log")
            val signInIntent: Intent? = signInClient.getSignInIntent()
            // The callbacks run only when the activity result is passed back through
            // processSignInResult.
            MainActivity.showGamePlayLogin(signInIntent!!)

        }
    }

////////////////////////////////////////////////////////////////////////////////////
    val isSignedIn: Boolean
        get(){
            if (ModConstants.debugForceGoogleGamePlayLogin){
                return true
            }
            return (null != _googleSignInAccount)
        }

    /**
     * When signOut completes, successful or not, completion becomes the failed callback and the
     * purpose becomes SIGNOUT. The account is then cleared, completion runs, the module is
     * reported not ready and the logged-out alert is shown.
     */
    fun signout(completion: () -> Unit) {
////////////////////////////////////////////////////
//      Ask for explicit sign out
        signInClient.signOut().addOnCompleteListener {
            failedCompletion = completion
            purpose = Purpose.SIGNOUT
            resetSignInAccountAndProceedWithFailedCompletion()
        }
    }

    ////////////////////////////////////////////////
//  Player Data
    private const val anonymousPlayerPrefix = "ANONYM_"
    /**
     * Order: debug alias, then the fetched display name if signed in, then the settings alias,
     * then "unknown".
     */
    val playerAlias: String
        get() {
            if (ModConstants.debugForceGoogleGamePlayLogin){
                return ModConstants.debugForcedGooglePlayGameAlias
            }
            return if (isSignedIn) _playerAlias?: playersAliasFromSettingsIfAvailableElseUnknown()
            else playersAliasFromSettingsIfAvailableElseUnknown()
        }

    private fun playersAliasFromSettingsIfAvailableElseUnknown(): String{
        return if (Settings.onmadesoftserverPlayerAlias != "") Settings.onmadesoftserverPlayerAlias else unknownPlayerAlias
    }
    /**
     * Gives "ANONYM_" followed by a random UUID, generated once and returned unchanged afterwards.
     */
    private fun anonymousPlayerID(): String {
        return _anonymousPlayerID ?: run{
            _anonymousPlayerID = anonymousPlayerPrefix + UUID.randomUUID().toString()
            return _anonymousPlayerID!!
        }
    }
    /**
     * Uses the account id only when signed in and the id is non-empty; otherwise it uses the
     * anonymous ID, so the value can change once sign-in completes.
     */
    val playerID: String
        get() = if (ModConstants.debugForceGoogleGamePlayLogin)  ModConstants.debugForcedGooglePlayGamePlayerID
        else if (isSignedIn) _googleSignInAccount?.id?.takeIf { !it.isNullOrEmpty() } ?: anonymousPlayerID()
        else anonymousPlayerID()

    /**
     * Stores the token, tags Crashlytics with the current playerID, then loads the server UUID on
     * the IO dispatcher. Exceptions are only printed, and a failed or unsuccessful response leaves
     * the previous UUID in place.
     */
    fun loginToTelvezoServerCompleted(firebaseJWT: String) {
        firebaseAuthToken = firebaseJWT
        assignUsefulPlayerCoordinatesToCrashlyticsIfPossible()
        /////////////////////////
//      Load the player's telvezo UUID
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch{
            // playerID is read when the coroutine runs, so it reflects the sign-in state at that
            // moment.
            val playerUuid = ModCardsServer.playerService.loadTelvezoUuid(playerID).body()
            if (playerUuid != null && playerUuid.success){
                telvezoServerPlayerTelvezoUUID = playerUuid.player.onmadesoftuuid
            }
        }

    }

    /**
     * With reset, a fixed tag replaces the player ID. Either value goes to Crashlytics and is also
     * saved in Settings.
     */
    private fun assignUsefulPlayerCoordinatesToCrashlyticsIfPossible(reset: Boolean = false){
        val playertag: String = if (reset) {
            "G:reset_android"
        } else { playerID }

        Firebase.crashlytics.setUserId(playertag)
        Settings.crashlyticsUserIdentifier = playertag
    }

    /**
     * Clears the alias first so a previous account's name is not returned; readiness is reported
     * after currentPlayer completes, whether it succeeds or fails.
     */
    private fun assignGoogleSignInAccount(gsa: GoogleSignInAccount?){
        _googleSignInAccount = gsa
        _playerAlias = null

        if (gsa != null){
            _playersClient = Games.getPlayersClient(App.context, _googleSignInAccount!!)
            _playersClient?.currentPlayer?.addOnCompleteListener {
                _playerAlias = if (it.isSuccessful) it.result.displayName else {
                    Log.d(DEBUG_TAG, it.exception.toString())
                    null
                }
                notifyModuleReady()
            }
        } else {
            _playersClient = null
            _playerAlias = null
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
//     Waiting to explicitLogin
    fun processSignInResult(signInResult: ActivityResult){
        // Cancelled or any other non-OK result takes the failure path directly.
        if (signInResult.resultCode == Activity.RESULT_OK) {
            GoogleSignIn.getSignedInAccountFromIntent(signInResult.data).addOnCompleteListener { task ->
                val googleSignInAccount: GoogleSignInAccount? = if (task.isSuccessful) task.getResult() else null
                if (googleSignInAccount != null) {
                    assignSignInAccountAndProceedWithSuccefulCompletion(googleSignInAccount)
                } else {
                    resetSignInAccountAndProceedWithFailedCompletion()
                }
            }
        } else {
            resetSignInAccountAndProceedWithFailedCompletion()
        }
    }



    ///////////////////////////////////////////////////////////////////////
//  Waiting Auxs
    private fun assignSignInAccountAndProceedWithSuccefulCompletion(googleSignInAccount: GoogleSignInAccount){
        // The account is stored before the callback, so the callback already sees isSignedIn as
        // true.
        assignGoogleSignInAccount(googleSignInAccount)
        successCompletion()
        successCompletion = {}
    }
    /**
     * Runs the failed callback before the alert, and reports the module not ready even if it was
     * ready before.
     */
    private fun resetSignInAccountAndProceedWithFailedCompletion() {
        assignGoogleSignInAccount(null)
        failedCompletion()
        failedCompletion = {}
        notifyModuleNotReady()
//      Tell the user why signing in was needed
        val reason = when (purpose) {
            Purpose.SHOW_LEADERBOARD -> localized(R.string.to_view_your_leaderboards_you_need_to_sign_in_in_google_play_games)
            Purpose.PUBLISH_SCORE -> localized(R.string.to_publish_yor_score_you_need_to_sign_in_in_google_play_games)
            Purpose.PLAY_ONLINE -> localized(R.string.to_play_online_you_need_to_sign_in_in_google_play_games)
            Purpose.SIGNOUT -> localized(R.string.you_are_now_logged_out_from_google_play_game)
            // NONE returns early, so no alert is shown.
            Purpose.NONE -> return
        }
//      Show Error Alert
        ErrorAlert.show(reason)
    }

////////////////////////////////////////////////////////////////////
    enum class PlayerAuthenticationStatus{
        notConnected,
        connectedToGooglePlayOnly,
        connectedToTelvezoServerOnly,
        connectedToGooglePlayerAndTelvezoServer,
    }
    /**
     * Combines the Play Games state with ModLoginPlayerOnTelvezoServer's flag; in debug mode
     * isSignedIn is always true.
     */
    fun authenticationStatus(): PlayerAuthenticationStatus{
        // Possible states: both connections, only Play Games, only the telvezo server, or
        // neither.
        var status = PlayerAuthenticationStatus.notConnected
        if (isSignedIn) {
            status = if (ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted) {
                PlayerAuthenticationStatus.connectedToGooglePlayerAndTelvezoServer
            } else {
                PlayerAuthenticationStatus.connectedToGooglePlayOnly
            }
        } else if (ModLoginPlayerOnTelvezoServer.loginToTelvezoServerCompleted) {
            status = PlayerAuthenticationStatus.connectedToTelvezoServerOnly
        }
        return status
    }

    /**
     * The purpose argument is not read; only the state with both connections returns true.
     */
    fun canProceed(executionRequestFor: Purpose): Boolean {
        val status = authenticationStatus()
        return when (status) {
            PlayerAuthenticationStatus.connectedToTelvezoServerOnly,
            PlayerAuthenticationStatus.notConnected,
            PlayerAuthenticationStatus.connectedToGooglePlayOnly            -> false
            PlayerAuthenticationStatus.connectedToGooglePlayerAndTelvezoServer -> true
        }
    }

}
