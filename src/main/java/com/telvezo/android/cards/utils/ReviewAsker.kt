/*
 * Decides whether to ask the player for an in-app Play review and, if so, starts Google Play's
 * review flow after a short delay. askedForReviewIfNecessary checks its gates in order: first an
 * activity must exist, either passed in or MainActivity.eventualActivity. Then force skips the
 * remaining checks; otherwise the network must be reachable and the last completed game must have
 * been won. requestForReview then schedules the flow on the main looper.
 */
package com.telvezo.android.cards.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.startupmanager.modules.ModCurrentAppExecutionTransientStatsCollector
import com.telvezo.android.cards.startupmanager.modules.ModReachability

object ReviewAsker {

    
    /**
     * Waits 2000 ms on the main thread, then requests a ReviewInfo; a failed request is dropped
     * without notice.
     */
    private fun requestForReview(activity: Activity?) {
        Handler(Looper.getMainLooper()).postDelayed({
            val manager = ReviewManagerFactory.create(App.context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    // The activity is resolved again here, after the delay and the asynchronous
                    // request, because the caller may have passed null; if neither activity
                    // exists, no flow is launched.
                    val eventualActivity =
                        activity ?: MainActivity.eventualActivity
                    if (eventualActivity != null) {
                        val flow =
                            manager.launchReviewFlow(
                                eventualActivity, reviewInfo
                            )
                        flow.addOnCompleteListener {
                            // Nothing to do once the review flow has finished.
                        }
                    }
                }
            }
        }, 2000)
    }

    /**
     * Returns true when a request was scheduled, not when a review was shown, since Play may still
     * choose not to display the dialog.
     */
    fun askedForReviewIfNecessary(force: Boolean, activity: Activity? = null) : Boolean {

        if (activity == null) {

            if (MainActivity.eventualActivity == null) {
                return false
            }
        }

        if (force) {
            requestForReview(activity)
            return true
        }
        if (!ModReachability.isNetworkReacheable()) {
            return false
        }
        if (!ModCurrentAppExecutionTransientStatsCollector.lastCompletedGameWasWon) {
            return false
        }
        requestForReview(activity)
        return true
    }
}
