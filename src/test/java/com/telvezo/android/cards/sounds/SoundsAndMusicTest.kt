/*
 * A Robolectric test that starting an offline game plays a sound effect and music, and that
 * turning music off in Settings stops the music. Each MediaPlayer shadow created after the
 * listener is installed is collected. playing() then checks whether any player whose data source
 * is the given raw resource is in the STARTED state.
 */
package com.telvezo.android.cards.sounds

import android.view.View
import com.telvezo.android.cards.R
import com.telvezo.android.cards.StandInCardsApp
import com.telvezo.android.cards.pumpUntil
import com.telvezo.android.cards.startAtMainMenu
import com.telvezo.android.cards.startupmanager.modules.settings.model.*
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class)
class SoundsAndMusicTest {

    @Test
    fun gameSoundsAndMusicPlayTheirPlaceholdersWhileTheSettingsAllow() {
        val activity = startAtMainMenu()
        // Robolectric plays no media it is not told about: every placeholder is given a length, then the players are made again.
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every data source is reported as one hour long with no preparation delay, so players can
        // be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // The list is synchronized on itself because players may be created on a thread other than
        // the test's.
        ShadowMediaPlayer.setCreateListener { _, shadow -> synchronized(players) { players += shadow } }
        ModSoundManager.setupSoundManager()
        fun playing(raw: Int) = synchronized(players) {
            players.any { it.dataSource == DataSource.toDataSource("android.resource://${activity.packageName}/$raw") && it.state == ShadowMediaPlayer.State.STARTED }
        }

        activity.findViewById<View>(R.id.playSingleGameOfflineBtn).performClick()
        assertTrue(pumpUntil { playing(R.raw.carta_distribuita) })
        assertTrue(pumpUntil { playing(R.raw.music_one) })

        Settings.playMusic = false
        // Clearing playMusic must stop the music player with no UI action; a paused or stopped
        // player no longer counts as playing.
        assertTrue(pumpUntil { !playing(R.raw.music_one) })
    }
}
