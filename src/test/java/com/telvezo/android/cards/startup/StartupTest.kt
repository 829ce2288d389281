/*
 * A Robolectric test that startup readies every module the factory creates and ends at the main
 * menu. It builds a fresh module list to learn the expected names and waits for all of them to be
 * ready. It asserts the names still not ready as a list, so a failure shows which modules are
 * missing. It then checks that three main-menu button titles are visible.
 */
package com.telvezo.android.cards.startup

import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.CardsStartupModuleFactory
import com.telvezo.android.cards.startupmanager.common.StartupManager
import com.telvezo.android.cards.startupmanager.common.isReady
import com.telvezo.android.cards.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class StartupTest {

    @Test
    fun startReadiesEveryModuleAndLeadsThroughSplashToMainMenu() {
        val activity = startAtMainMenu()
        val modules = CardsStartupModuleFactory().instantiateStartupModules()
        // The result of pumpUntil is ignored here; the next assertion reports any failure with the
        // names of the modules that are not ready.
        pumpUntil { modules.all { StartupManager.isReady(it) } }
        assertEquals(emptyList<String>(), modules.filterNot { StartupManager.isReady(it) }.map { it.name() })
        val texts = visibleTexts(activity.window.decorView)
        listOf(R.string.singleGameBtnTitle, R.string.settings, R.string.rulesAndSupport).forEach {
            // texts.toString() is the failure message, listing what was visible.
            assertTrue(texts.toString(), activity.getString(it) in texts)
        }
    }
}
