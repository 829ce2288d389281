package com.telvezo.android.cards.startupmanager.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.LeaderboardAlert
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.updaterankandscoreresult.RanksAndScore
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.leaderboards.ScoreAndRankingFormatter
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameResultEncodedForTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_leaderboards_enabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.showGameCenterMessages
import com.telvezo.android.cards.startupmanager.modules.settings.model.turnOffLeaderboards
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ModLeaderboards : StartupModule  {

    // ======================================================================
    // UTILITIES
    // ======================================================================

    private val DEBUG_TAG: String  get() =   name

    private var notificationsObserver : NotificationsObserver? = null

    const val name =   "ModLeaderboards"
    override fun name(): String = name

    // ======================================================================
    // LIFECYCLE
    // ======================================================================

    override fun reloadWhenApplicationWillEnterForeground(): Boolean = false
    override fun ancestorReady(ancestor: StartupModule) { }
    override fun ancestorNotReady(ancestor: StartupModule) { }
    override fun willCallNotifyModuleReady() {    }
    override fun willCallNotifyModuleNotReady() {    }

    override fun setup(mode: SetupMode) {

        // register the NotificationsObserver (only once) to intercept the NotificationType.ONMDGameStatsDidChange notification type:
        // the purpose of this module is to publish unpublished game scores when such notification occurs.
        if (notificationsObserver == null){
            // The observer is registered only once, although setup() can run again on the periodic
            // reload.
            notificationsObserver = NotificationsObserver()
            NotificationCenter.addObserver(NotificationType.ONMDGameStatsDidChange, notificationsObserver!!)
        }

        // This runs on every setup, unlike the observer registration.
        GameStatsModelManager.modLeaderboardInitializedPrepareForEventualPublishing()

        // Readiness does not wait for any publishing, which is triggered only by stats
        // notifications.
        notifyModuleReady(this) // ======================= MODULE IS READY =======================
    }

    override fun dependsOnModules(): List<String> = listOf(
        "ModReachability",
        "ModGooglePlayGames",
        "ModLoginPlayerOnTelvezoServer",
        "ModTokenAndRemoteSettingsLoader",
        "ModConstants")

    /**
     * 60 × 60 = 3600.
     */
    override fun reloadsPeriodicallyAfterTimeout(): Long?  = 60L * 60L

    // ======================================================================
    // RECEIVED NOTIFICATIONS HANDLING
    // ======================================================================

    // publishes unpublished scores whenever the game stats change
    class NotificationsObserver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            when(intent!!.action) {

                NotificationType.ONMDGameStatsDidChange.toString() -> {
                    // Each notification starts a new coroutine on the IO dispatcher. Overlapping
                    // runs are dropped by the publishingScores check.
                    CoroutineScope(Dispatchers.IO).launch { asyncPublishUnpublishedScores() }
                }

            }

        }
    }


    // ======================================================================
    // PRIVATE INSTANCE VARIABLES
    // ======================================================================

    // exceptions raised by the publishing job are ignored
    private val coroutineExceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // The job's exceptions are dropped here, so join() below still returns normally and the
        // message is shown with whatever results were gathered before the failure.
        override fun handleException(context: CoroutineContext, exception: Throwable) { }
    }

    @Volatile
    private var publishingScores = false

    private val publishScoresCoroutineScope = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)

    // ======================================================================
    // PUBLISHING RESULTS
    // ======================================================================

    internal var publishScoresResults = mutableListOf<RanksAndScore>()
    internal var publishScoresEncounteredFailures = false
    private var publishScoresFailedYouAreNotLoggedIn = false

    suspend fun asyncPublishUnpublishedScores() {

        // if ModLeaderboards has been turned of, then do nothing
        if (Settings.turnOffLeaderboards) return

        // if leaderboards are not enabled, just report it to the user
        if (!Settings.onmd_leaderboards_enabled) {

            // Passing true for failures makes a disabled-leaderboards state show the "impossible
            // to publish all scores" message (if messages are enabled) instead of staying silent.
            showScorePublishedMessageIfNecessary(listOf(), true, false)
            return
        }

        // otherwise, if it is not possible to publish scores, we just return
        if (!ModGooglePlayGames.canProceed( ModGooglePlayGames.Purpose.PUBLISH_SCORE))  return

        // proceed only if we are not currently already publishing scores, otherwise just return
        if (synchronized(this) { if (publishingScores) true else { publishingScores = true; false } }) return

        try {

            // The flag is set inside try so the finally block always clears it, even when
            // assigning IDs, reading scores or joining throws. Otherwise later runs would return
            // early.
            publishingScores = true

            // First of all, assign unassigned Player IDs so all game records has a PlayerID assigned
            GameStatsModelManager.assignEventualUnassignedSouthPlayerIDS()

            // These are module-level and shared across runs, so they are reset at the start of
            // each run that gets past the guards.
            publishScoresResults.clear()
            publishScoresEncounteredFailures = false
            publishScoresFailedYouAreNotLoggedIn = false

            // acquire list of all score which have not yet been published.
            val unpublishedScores = GameStatsModelManager.unpublishedScoresForCurrentGameAndPlayer()

            // publish the scores in unpublishedScores
            if (unpublishedScores.isNotEmpty()) {

                val cardsServer = ModCardsServer.leaderboardsService

                // create a coroutine to publish the unpublished scores
                val publishUnpublishedScores = publishScoresCoroutineScope.launch {

                    // Records are sent one at a time, each awaiting its server response before the
                    // next starts.
                    for (gameStat in unpublishedScores) {

                        // records with an invalid checksum or without a result are not sent to the server
                        if (!gameStat.hasValidChecksum() || gameStat.result == null) {
                            // assume score has been published
                            GameStatsModelManager.markAsPublished(gameStat)
                            continue
                        }

                        // This is non-null thanks to the check above.
                        val gameResult = gameStat.result!!

                        // convert the gameStat result into something appropriate
                        val gameResultEncodedForTelvezoServer = GameResultEncodedForTelvezoServer.fromString(gameResult)
                        when (gameResultEncodedForTelvezoServer) {
                            GameResultEncodedForTelvezoServer.won,
                            GameResultEncodedForTelvezoServer.lost,
                            GameResultEncodedForTelvezoServer.abandoned,
                            GameResultEncodedForTelvezoServer.wonOthersAbandoned-> { }

                            // results that do not count for leaderboards are just marked as published
                            GameResultEncodedForTelvezoServer.drew,
                            GameResultEncodedForTelvezoServer.accident,
                            GameResultEncodedForTelvezoServer.unknown -> {
                                // These results are skipped for the server but still marked, so
                                // they are not picked up again.
                                GameStatsModelManager.markAsPublished(gameStat)
                                continue
                            }
                        }

                        // mark the score as being published while the request is in progress
                        GameStatsModelManager.markAsPublishing(gameStat)

                        // requests the server to publish the score by using the following parameters...
                        // (a request that throws, e.g. with the server not listening, counts as a failed one)
                        val response = runCatching { cardsServer.updatePlayerScore(
                            gameid = gameStat.gameID!!,
                            playerid = gameStat.southPlayerID!!,
                            playerstrength = gameStat.southPlayerStrength.toString(),
                            gamemode = gameStat.gameMode!!,
                            gametype = gameStat.gameType!!,
                            gameresult = gameResult,
                            // times are sent to the server in seconds
                            starttime = (gameStat.startTime!!/1000).toString(),
                            points = gameStat.points.toString(),
                            endtime = (gameStat.endTime!!/1000).toString(),
                            x2 =   if (PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday()) "1" else "0",
                        ) }.getOrNull()

                        // on success collect the returned ranks and scores
                        if (response != null && response.isSuccessful && response.body() != null && response.body()!!.success){

                            // Ranks returned by several records can repeat a leaderboard.
                            // Duplicates are removed when the message is built.
                            val ranks = response.body()!!.ranksAndScores

                            // publish the results within .showScorePublishedMessageIfNecessary()
                            publishScoresResults.addAll(ranks)

                            GameStatsModelManager.markAsPublished(gameStat)

                        } else {

                            publishScoresEncounteredFailures = true

                            // Failed records go back to unpublished, so the next stats change
                            // retries them.
                            GameStatsModelManager.markAsUnpublished(gameStat)
                        }
                    }
                }

                // finally wait for the coroutine to complete
                publishUnpublishedScores.join()

                // This runs after the job ends, including when it ended by an exception that was
                // dropped.
                showScorePublishedMessageIfNecessary(publishScoresResults.toList(), publishScoresEncounteredFailures, publishScoresFailedYouAreNotLoggedIn)

            }

        } finally {
            publishingScores = false
        }

    }

    private fun showScorePublishedMessageIfNecessary(publishScoresResults: List<RanksAndScore>, publishScoresEncounteredFailures: Boolean, publishScoresFailedYouAreNotLoggedIn: Boolean) {

        // postpone the message while the game fragment is waiting to present the end game and scores panel
        if (GameFragment.getEventualGameFragment()?.delayLeaderboardUpdatedMessageWhileWaitingToPresentEndGameAndScoresPanel ?: false) {

            val milliseconds = 1000L
            val mainHandler = Handler(Looper.getMainLooper())
            // This re-checks about once per second until the game fragment stops delaying, reusing
            // the same arguments each time.
            mainHandler.postDelayed({
                showScorePublishedMessageIfNecessary(publishScoresResults, publishScoresEncounteredFailures, publishScoresFailedYouAreNotLoggedIn)
            }, milliseconds)
            return
        }

        // has user disabled showing game center messages? (disabling messages does not disable ModLeaderboards so publishing unpublished score,
        // disabling only disables publishing messages to the user)
        if (!Settings.showGameCenterMessages) return

        // if there are no result to show or errors to be reported, the just exits
        if (publishScoresResults.size <= 0 && !publishScoresEncounteredFailures && !publishScoresFailedYouAreNotLoggedIn) return

        // Filter out any duplicates with respect to the leaderboard name, keeping only the last result
        // of each leaderboard: the results are reversed so that the last change comes first.
        val results = mutableMapOf<String, RanksAndScore>()
        // Reversing makes the latest result for each leaderboard the one kept. For example,
        // arrivals [A rank 10, B rank 3, A rank 7] give A rank 7 and B rank 3. The map keeps
        // insertion order, so the leaderboard published last is listed first.
        for (item in publishScoresResults.reversed()) {

            // only store in the results map the first occurrence of a leaderboard score: in this way we avoid duplicates
            if (results[item.leaderboardLocalizedName] == null) {
                results[item.leaderboardLocalizedName] = item
            }
        } // END results


        var msg = ""

        // build message with result to show: for each result obtained...
        for (item in results.values) {

            // prepare message: leaderboard name and ranking label
            msg += item.leaderboardLocalizedName + ":" + " " + localized(R.string.leaderboardMessageRanking) + " "

            // extract ranking
            var ranking = ScoreAndRankingFormatter.formattedRankingNoLabels(item.rank)

            // append the stars for the ranking, if any
            val starCharacters = ScoreAndRankingFormatter.starsFor(item.rank)
            if (starCharacters.isNotEmpty()) {
                ranking += " " + starCharacters
            }

            // add ranking and points to the message
            msg += ranking + ", " + localized(R.string.leaderboardMessagePoints) + " " + ScoreAndRankingFormatter.formattedScoreNoLabels(item.score) + "\n"

        } // END for results


        // add final message with errors

        if (publishScoresEncounteredFailures) {
            // A blank line separates the error from any ranking lines before it. With no rankings
            // the error stands alone.
            msg += (if (msg.isNotEmpty()) "\n\n" else "") + localized(R.string.leaderboardMessageImpossibleToPublishAllScores)
        }

        if (publishScoresFailedYouAreNotLoggedIn) {
            msg += (if (msg.isNotEmpty()) "\n\n" else "") + localized(R.string.leaderboardMessageImpossibleToPublishScoresYouAreNotConnectedToGooglePlay)
        }

        // This removes the trailing newline left by the last ranking line.
        val alertMessage = msg.trim()

        // finally show the message to the user, for a duration depending on its content
        val duration = (2 + (3 * results.size) + ( if (publishScoresEncounteredFailures) 3 else 0 )).toLong()
        LeaderboardAlert.show(alertMessage, duration)
   }



}
