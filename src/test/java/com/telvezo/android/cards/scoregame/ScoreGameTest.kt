package com.telvezo.android.cards.scoregame

import com.telvezo.android.cards.*
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class ScoreGameTest {
    @Test
    fun scoreGame() {
        ModConstants.debugHyperfastAnimations = true
        val activity = startAtMainMenu()
        activity.findViewById<android.view.View>(R.id.playScoreGameOfflineBtn).performClick()
        val start = System.currentTimeMillis()
        var last = ""
        pumpUntil(240_000) {
            val g = GameManager.eventualGame
            val s = "${activity.navController.currentDestination?.label} ${g?.infos?.status} ${g?.infos?.substatus} turns=${g?.turns?.size} pack=${g?.pack?.cards?.size}"
            if (s != last) { println("${System.currentTimeMillis()-start}ms $s"); last = s }
            false
        }
    }
}
