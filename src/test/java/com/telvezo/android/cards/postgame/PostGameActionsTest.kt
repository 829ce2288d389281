/*
 * Drives post-game flows in a Robolectric MainActivity. It covers the double-your-score offer and
 * its rewarded ad, the interstitial and review request after a win, the interstitial on
 * abandoning, and how the offer behaves on a back press and on recreation. The tests set the
 * global flags ModConstants.debugForceDrew and Settings.forceSouthPlayerToAutoma before tapping
 * play, so the values in force at each tap decide how that game runs. Views are looked up only
 * inside resumed fragments found by tag. Ad assertions compare analytics counts taken before and
 * after an action.
 */
package com.telvezo.android.cards.postgame

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvezo.android.cards.*
import com.telvezo.android.cards.game.*
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCardColor.clubs
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue.*
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.standins.ReturningPlayerApp
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.postgametermination.PostGameTerminationShowRewardedAdAction
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningPlayerApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class PostGameActionsTest {

    /**
     * Gives the view only when the tagged fragment is resumed and the view itself is shown,
     * otherwise null. A dialog that is still being dismissed, or not yet laid out, therefore reads
     * as absent, and waiting for a non-null result waits for a view that can take a click.
     */
    private fun MainActivity.shown(tag: String, id: Int): View? = supportFragmentManager.findFragmentByTag(tag)
        ?.takeIf { it.isResumed }?.view?.findViewById<View>(id)?.takeIf { it.isShown }

    /**
     * Waits for the score dialog's close button, taps it, and then waits for R.id.x2 to exist in
     * the activity, which is this test's signal that the screen behind the dialog is back.
     */
    private fun MainActivity.closeScores() {
        assertTrue(pumpUntil { shown("endGameAndScoreDialog", R.id.closeButton) != null })
        shown("endGameAndScoreDialog", R.id.closeButton)!!.performClick()
        assertTrue(pumpUntil { findViewById<View>(R.id.x2) != null })
    }

    /**
     * Counts every analytics event recorded so far whose name is the given name prefixed with "o".
     * Callers read it before and after an action, so events from earlier in the same run don't
     * skew the check.
     */
    private fun impressions(name: String) = FirebaseAnalytics.getInstance().events.count { it.first == "o$name" }

    @Test
    fun doubleYourScoreWithItsRewardedAdInterstitialsAndReviewRequest() = startAtMainMenu().run {
        ModConstants.debugForceDrew = true // a game ends with its first turn

        // a game between automas ends: "double your score till midnight" is offered; its rewarded ad gives the bonus
        Settings.forceSouthPlayerToAutoma = true
        findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        // The 60-second limit leaves room for two automas to play the game to its end before the
        // offer appears.
        assertTrue(pumpUntil(60_000) { shown("doubleYourScoreTillMidnightDialog", R.id.showRewardedAdBtn) != null })
        shown("doubleYourScoreTillMidnightDialog", R.id.showRewardedAdBtn)!!.performClick()
        closeScores()
        assertEquals(1, impressions("ad_impr_rewarded"))
        // Checked after the scores close: the bonus must be recorded for the current day, not
        // merely the ad seen once.
        assertTrue(PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday())
        assertTrue(pumpUntil { findViewById<View>(R.id.x2).isShown })

        // the user wins the next game (a burraco in his first turn): the interstitial, then the review is asked for
        Settings.forceSouthPlayerToAutoma = false
        // Dealing south the seven clubs from four to ten is what allows the single seven-card meld
        // built below in one turn.
        startSingleGameWithSouthHolding(four to clubs, five to clubs, six to clubs, seven to clubs, eight to clubs, nine to clubs, ten to clubs)
        // Read before the winning game ends, so the later assertion expects exactly one more
        // interstitial from this game.
        val interstitials = impressions("ad_impr_interstitial")
        doubleTap(cardView(game.pack.cards.last()))
        val (x, y) = centerInWindow(findViewById(R.id.gameScrollView))
        // Dropping the four at the centre of the game scroll view starts a meld, which then
        // becomes game.melds.single(); its first card anchors the next drops.
        drag(cardView(card(four, clubs)), x, y)
        val (mx, my) = centerInWindow(cardView(game.melds.single().cards[0]))
        // Each further card lands 20 px further right of the meld's first card: five at mx+20, six
        // at mx+40, up to ten at mx+120. This extends the same meld rather than starting new ones.
        listOf(five, six, seven, eight, nine, ten).forEachIndexed { i, v -> drag(cardView(card(v, clubs)), mx + 20f * (i + 1), my) }
        doubleTap(cardView(south.hand.cards.first()))
        // Exactly one review flow must have been launched; the win and the single interstitial are
        // then checked.
        assertTrue(pumpUntil { ReviewManager.launchedReviewFlows == 1 })
        assertTrue(game.isThisDevicePlayerTheGameWinner())
        assertEquals(interstitials + 1, impressions("ad_impr_interstitial"))
        closeScores()

        // abandoning a game: an interstitial before the game is left
        ModConstants.debugForceDrew = false
        findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        // Waiting for the player's turn makes the back press reach a running game rather than the
        // deal.
        assertTrue(pumpUntil { GameManager.eventualGame?.infos?.substatus == CGameSubstatus.playerTurnInProgress })
        val beforeAbandon = impressions("ad_impr_interstitial")
        onBackPressedDispatcher.onBackPressed()
        // The pause lets the confirmation alert show; its negative button is the one that leaves
        // the game, as abandonTheGame elsewhere also uses.
        pump(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(pumpUntil { navController.currentDestination?.label == "fragment_main_menu" })
        // Leaving must add exactly one interstitial impression.
        assertEquals(beforeAbandon + 1, impressions("ad_impr_interstitial"))
    }

    /**
     * Sets both flags before tapping play, so an automa-only game ends at once and the offer
     * opens. The flags stay set for the rest of the calling test.
     */
    private fun MainActivity.openTheDoubleYourScoreOffer() {
        ModConstants.debugForceDrew = true
        Settings.forceSouthPlayerToAutoma = true
        findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(pumpUntil(60_000) { shown("doubleYourScoreTillMidnightDialog", R.id.noThanksBtn) != null })
    }

    @Test
    fun backOnTheDoubleYourScoreOfferLeavesItOpen() = startAtMainMenu().run {
        openTheDoubleYourScoreOffer()
        (supportFragmentManager.findFragmentByTag("doubleYourScoreTillMidnightDialog") as DialogFragment).dialog!!.onBackPressed()
        // The pause gives a dismissal time to happen; if the back press had closed the offer, the
        // !! on the next line fails the test.
        pump(500)
        shown("doubleYourScoreTillMidnightDialog", R.id.noThanksBtn)!!.performClick()
        closeScores()
    }

    @Test
    fun theDoubleYourScoreOfferIsShownAgainWhenTheScreenRotatesAndItsAdGivesTheBonus() {
        // The controller's recreate rebuilds the activity as a rotation would, so controller.get()
        // is called again afterwards to reach the new instance.
        val controller = startControllerAtMainMenu()
        controller.get().openTheDoubleYourScoreOffer()
        controller.recreate()
        controller.get().run {
            // The offer must be found again in the recreated activity before its ad button is
            // tapped.
            assertTrue(pumpUntil { shown("doubleYourScoreTillMidnightDialog", R.id.showRewardedAdBtn) != null })
            val rewarded = impressions("ad_impr_rewarded")
            shown("doubleYourScoreTillMidnightDialog", R.id.showRewardedAdBtn)!!.performClick()
            // Waits for the day's bonus to be assigned, then checks that exactly one more rewarded
            // impression was logged.
            assertTrue(pumpUntil { PostGameTerminationShowRewardedAdAction.isRewardedAdPremiumAssignedForToday() })
            assertEquals(rewarded + 1, impressions("ad_impr_rewarded"))
        }
    }
}
