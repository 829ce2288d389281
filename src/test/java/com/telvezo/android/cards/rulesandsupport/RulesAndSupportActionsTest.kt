/*
 * Walks three actions of the rules-and-support list in order: the contact mail intent, the in-app
 * review flow and the consent form. Rows are located by matching each SectionEntry's action in the
 * model loaded from resources, which relies on a model index being the same as the adapter
 * position. Consent starts as REQUIRED and must become OBTAINED through its row.
 */
package com.telvezo.android.cards.rulesandsupport

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManager
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportModelLoader
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportPlaceholderItem.SectionEntry
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.settings.row
import com.telvezo.android.cards.startAtMainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class RulesAndSupportActionsTest {

    @Test
    fun contactUsMailThenReviewThenConsentForm() {
        val activity = startAtMainMenu()
        activity.findViewById<View>(R.id.rulesAndSupportButton).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.rulesAndSupportItemFragment })
        val model = RulesAndSupportModelLoader.model(activity.resources)
        // indexOfFirst gives -1 when no entry has the action, so the action strings must match the
        // model exactly.
        fun tap(action: String) = activity.findViewById<RecyclerView>(R.id.list)
            .row(model.indexOfFirst { (it as? SectionEntry)?.entry?.action == action }).findViewById<View>(R.id.entry).performClick()

        tap("contactUs")
        assertTrue(pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // Consumes the chooser intent so later checks don't see it again.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual mail intent in EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data is a bare "mailto:"; the recipients travel in EXTRA_EMAIL instead.
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val subjectAndBody = mail.getStringExtra(Intent.EXTRA_SUBJECT) + mail.getStringExtra(Intent.EXTRA_TEXT)
        // Subject and body are joined so the checks pass whichever of them carries the prefix; the
        // joined text is shown if the assertion fails.
        assertTrue(subjectAndBody, subjectAndBody.startsWith("[android_cards_brit]") && "android version" in subjectAndBody)
        // No untranslated text marked "#LOCALIZED" may reach the mail.
        assertFalse(subjectAndBody, "#LOCALIZED" in subjectAndBody)

        tap("writeAReview")
        assertTrue(pumpUntil { ReviewManager.launchedReviewFlows == 1 })

        val consent = UserMessagingPlatform.getConsentInformation(activity)
        // Precondition: the form is still required before its row is tapped.
        assertEquals(ConsentStatus.REQUIRED, consent.consentStatus)
        tap("showAdsTrackingAndPrivacyPolicy")
        assertTrue(pumpUntil { consent.consentStatus == ConsentStatus.OBTAINED })
    }
}
