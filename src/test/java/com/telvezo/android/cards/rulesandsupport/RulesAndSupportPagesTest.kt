/*
 * Walks the rules-and-support pages through the navigation graph. It goes from the list to the
 * HTML rules page and back, then to the gestures list and one video. The local helpers wait for
 * each destination and read the visible texts, and every call to texts also asserts that no text
 * starts with "#LOCALIZED". Rows are found by a model index, like the other rules tests, so the
 * model order must match the adapter order.
 */
package com.telvezo.android.cards.rulesandsupport

import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportModelLoader
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportPlaceholderItem.SectionEntry
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.settings.row
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class RulesAndSupportPagesTest {

    @Test
    fun listThenRulesPageThenGesturesAndAVideo() {
        val activity = startAtMainMenu()
        // Waits for the destination, then pumps 500 ms more so the fragment's views are laid out
        // before texts are read; it returns the wait's result.
        fun at(destination: Int) = pumpUntil { activity.navController.currentDestination?.id == destination }.also { pump(500) }
        fun texts() = visibleTexts(activity.window.decorView).also { assertTrue(it.toString(), it.none { t -> t.startsWith("#LOCALIZED") }) }
        activity.findViewById<View>(R.id.rulesAndSupportButton).performClick()
        assertTrue(at(R.id.rulesAndSupportItemFragment))
        val model = RulesAndSupportModelLoader.model(activity.resources)
        fun list() = activity.findViewById<RecyclerView>(R.id.list)
        // Every model item, headers included, must appear as one adapter item.
        assertEquals(model.size, list().adapter!!.itemCount)
        assertTrue(localized("HOW_TO_PLAY") in texts() && localized("Game_Rules") in texts())
        // Uses indexOfFirst as in the actions test, so an action missing from the model gives -1.
        fun entry(action: String) = list().row(model.indexOfFirst { (it as? SectionEntry)?.entry?.action == action }).findViewById<View>(R.id.entry)

        entry("showHtmlViewController").performClick()
        assertTrue(at(R.id.htmlViewerFragment))
        // Robolectric's WebView shadow records the last loaded URL without rendering it.
        assertEquals("file:///android_asset/burraco_rules.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Opening and closing the asset fails the test if the file is missing from assets, which
        // the URL check alone cannot show.
        activity.assets.open("burraco_rules.html").close()
        assertTrue(localized("Game_Rules") in texts())
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press must return to the list before the gestures entry is tapped.
        assertTrue(at(R.id.rulesAndSupportItemFragment))

        entry("showHelpGesturesViewController").performClick()
        assertTrue(at(R.id.helpGesturesItemFragment))
        val first = list().row(0)
        // The first gesture row shows exactly one text, its description.
        assertEquals(localized("gesture_01_description"), visibleTexts(first).single())
        first.findViewById<View>(R.id.videoDescription).performClick()
        assertTrue(at(R.id.videoPlayerFragment))
        val video = shadowOf(activity.findViewById<VideoView>(R.id.videoView))
        // The expected path is built from the package name and the raw resource id of the first
        // gesture video.
        assertEquals("android.resource://${activity.packageName}/${R.raw.gesture_01}", video.videoPath)
        // The START state means playback was started, not just prepared.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertTrue(localized("gesture_01_description") in texts())
    }
}
