/*
 * Decides whether to show DoubleYourScoreTillMidnightDialogFragment and records the day a rewarded
 * premium was assigned. executeIfNecessary runs the checks in shouldExecute. When they all pass
 * and an activity exists, it hands both callbacks to the dialog, and every other path calls
 * thenButUserWillNevverSeeIt directly. The daily record is a millisecond timestamp stored in
 * default shared preferences under one key. setRewardedAdPremiumAssignedForToday writes it, and
 * isRewardedAdPremiumAssignedForToday reads it, so shouldExecute skips the dialog for the rest of
 * that calendar day.
 */
package com.telvezo.android.cards.startupmanager.modules.postgametermination

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.doubleyourscoretillmidnight.DoubleYourScoreTillMidnightDialogFragment
import com.telvezo.android.cards.gui.game.playerlabels.PlayersRankingLoader
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_rewarded_ads_enabled
import com.telvezo.android.cards.startupmanager.modules.settings.model.forceContinuosPlayAgainAndPlayNextGame
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "PostGameTerminationShowRewardedAdAction"

object PostGameTerminationShowRewardedAdAction : PostGameTerminationAction {
	private const val rewardedAdPremiumAssignedForDateKey = "rewardedAdPremiumAssignedForDate"

	private fun rewardedAdsEnabled(): Boolean = Settings.adMob_rewarded_ads_enabled

	/**
	 * Returns true only when every check passes, in this order: a game is given, rewarded ads are
	 * enabled, continuous play is not forced, a rewarded ad is ready, ads are not turned off by
	 * purchase, today's premium is not yet assigned and the game has a south player.
	 */
	private fun shouldExecute(completedGame: CGame?): Boolean {
		completedGame ?: return false

		if (!rewardedAdsEnabled()) {
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		if (Settings.forceContinuosPlayAgainAndPlayNextGame) {
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		if (!ModAdvertisements.isThereARewardedAdReadyForPresentation()) {
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		if (isRewardedAdPremiumAssignedForToday()) {
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		val playerSouth = completedGame.eventualSouthPlayer
		if (playerSouth == null) {   /* it should exist it is mandatory in every games team mode */
			// ### CONDITION UNMET -- DO NOT PROCEED ###
			return false
		}

		// A south player that is not human skips the ranking test and reaches true.
		if (playerSouth.isHuman()) {
			// the "x2 bonus" dialog is not shown to players ranked within the first 20 places
			val xstop = 20

			// A human south player with no ranking entry is rejected.
			val ranking = PlayersRankingLoader.rankingForPlayer(playerSouth.playerID)
			if (ranking == null) {
				// ### CONDITION UNMET -- DO NOT PROCEED ###
				return false
			}
			// Rank 20 or better stops here: rank 20 returns false, while rank 21 falls through to
			// true.
			if (ranking.rank <= xstop) {
				// ### CONDITION UNMET -- DO NOT PROCEED ###
				return false
			}
		}

		return true
	}

	/**
	 * Logs the caller, then either presents the dialog or calls thenButUserWillNevverSeeIt itself;
	 * then is never called here directly.
	 */
	override fun executeIfNecessary(gameSessionID: String, game: CGame?, then: () -> Unit, thenButUserWillNevverSeeIt: () -> Unit) {
		Log.d(TAG, "caller=$gameSessionID")
		if (shouldExecute(game)) {
			if (MainActivity.eventualActivity != null) {
				// The dialog receives both callbacks, so it decides which one runs after it is
				// presented.
				DialogManager.show(MainActivity.activity as FragmentActivity, DoubleYourScoreTillMidnightDialogFragment(then, thenButUserWillNevverSeeIt), "doubleYourScoreTillMidnightDialog", true)
			}
			else {
				// no activity to present the dialog on
				thenButUserWillNevverSeeIt()
			}
		}
		else {
			thenButUserWillNevverSeeIt()
		}
	}

	/**
	 * Users who bought the ad removal count as already having today's premium. Otherwise the
	 * stored timestamp and the current time are both formatted as yyyyMMdd strings in the default
	 * time zone and compared. For example, a value stored at 23:59 yesterday gives a different
	 * string and returns false.
	 */
	fun isRewardedAdPremiumAssignedForToday(): Boolean {
		if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
			return true
		}

		val value = PreferenceManager.getDefaultSharedPreferences(App.context).getLong(rewardedAdPremiumAssignedForDateKey, 0L)

		val format = SimpleDateFormat("yyyyMMdd")
		val dateOfLastPlayToday = format.format(Date())
		val dateOfLastPlaySlot = format.format(Date(value))

		return dateOfLastPlayToday == dateOfLastPlaySlot
	}

	/**
	 * Stores the current time, so isRewardedAdPremiumAssignedForToday returns true until the local
	 * date changes. apply() writes to disk asynchronously, but the in-memory preferences already
	 * hold the new value when the notification is posted.
	 */
	fun setRewardedAdPremiumAssignedForToday() {
		PreferenceManager.getDefaultSharedPreferences(App.context).edit().apply {
			putLong(rewardedAdPremiumAssignedForDateKey, System.currentTimeMillis())
			apply()
		}

		NotificationCenter.post(NotificationType.PostGameTerminationShowRewardedAdAction_x2bonus_enabled)
	}
}
