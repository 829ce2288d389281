/*
 * A Robolectric test that walks the settings screens from the main menu and checks that changed
 * values are both persisted and applied. The RecyclerView.row helper scrolls a row into view
 * before fetching its view holder, because only bound rows have one. The test finds the section
 * holding userInterfaceStyle by searching the section list in Settings, opens it, flips the
 * south-hand switch and picks the dark style. It then reads the default shared preferences, the
 * Settings properties and the AppCompat night mode.
 */
package com.telvezo.android.cards.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.navController
import com.telvezo.android.cards.pump
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.showEntireHeightInSouthPlayerHand
import com.telvezo.android.cards.startupmanager.modules.settings.model.userInterfaceStyle
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The row at [position], scrolled into view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    pump(200)
    // The !! fails the test with a null pointer exception if the row is still unbound after the
    // pump, for example when the position is -1 because a key was not found.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class SettingsTest {

    @Test
    fun sectionsThenItemsChangeKeptValuesAndNightMode() {
        val activity = startAtMainMenu()
        activity.findViewById<View>(R.id.settingsButton).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.settingsSectionItemFragment })
        // pumpUntil waits only for the destination change, so a fixed pump follows to give the
        // list time to fill.
        pump(500)
        // The index comes from the data rather than a constant, so reordering sections does not
        // break the test; -1 would mean no section holds the key.
        val sectionIndex = Settings.settingsPanelSections.indexOfFirst { s -> s.items.any { it.key == "userInterfaceStyle" } }
        val sectionRow = activity.findViewById<RecyclerView>(R.id.settingsSectionList).row(sectionIndex)
        // single() also asserts that the section row shows exactly one visible text.
        assertEquals(Settings.settingsPanelSections[sectionIndex].localizedLabel, visibleTexts(sectionRow).single())
        sectionRow.findViewById<View>(R.id.entry).performClick()
        assertTrue(pumpUntil { activity.navController.currentDestination?.id == R.id.settingsDetailItemFragment })
        pump(500)
        // The section fetched by index must be the one whose row was tapped, so that positions in
        // the detail list match indexes in items.
        val items = Settings.getSettingsPanelSection(sectionIndex).items
        val list = activity.findViewById<RecyclerView>(R.id.settingsDetailList)
        fun row(key: String) = list.row(items.indexOfFirst { it.key == key })
        // The first item's label confirms that the detail list shows this section's items before
        // anything is clicked.
        assertTrue(items.first().localizedLabel in visibleTexts(list))
        row("showEntireHeightInSouthPlayerHand").findViewById<View>(R.id.switchValue).performClick()
        // The dark option is found by its view tag inside the segmented control.
        row("userInterfaceStyle").findViewById<View>(R.id.segmentedValue).findViewWithTag<View>("dark").performClick()
        pump(500)

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Values are kept as strings under the key with an underscore prefix, so the switch is
        // saved as "true" rather than as a boolean.
        assertEquals("true", prefs.getString("_showEntireHeightInSouthPlayerHand", null))
        assertTrue(Settings.showEntireHeightInSouthPlayerHand)
        assertEquals("dark", prefs.getString("_userInterfaceStyle", null))
        assertEquals("dark", Settings.userInterfaceStyle)
        // Choosing dark must also switch the global AppCompat night mode, and App.isInNightMode
        // must agree with it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(App.isInNightMode())
    }
}
