/*
 * Preloads a fixed number of MediaPlayer instances for each sound definition at startup, then
 * plays them for card and game events, background music and end-of-game jingles. setup() fills
 * `sounds` and `soundsIndexes` and sets `ready`; every entry point that checks `ready`, directly
 * or through the helpers, does nothing until then. Each play advances a per-sound round-robin
 * index and uses that player, so repeated effects of one sound can overlap on different players.
 * Stopping or fading out replaces the current player with a newly created one. Effects start on a
 * new thread each, and fades run on daemon Timer threads.
 */
package com.telvezo.android.cards.startupmanager.modules.soundsandmusic

import android.media.MediaPlayer

import com.telvezo.android.cards.App
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.musicName
import com.telvezo.android.cards.startupmanager.modules.settings.model.playMusic
import com.telvezo.android.cards.startupmanager.modules.settings.model.playSoundAtCardRotation
import com.telvezo.android.cards.startupmanager.modules.settings.model.playSuonds
import com.telvezo.android.cards.utils.olog

import java.util.Timer

import kotlin.concurrent.scheduleAtFixedRate
import kotlin.concurrent.thread
import kotlin.concurrent.timer

/**
 * The object's parameterless getMusicName() calls the one-argument version here; overload
 * resolution by parameter count picks this top-level function.
 */
private fun getMusicName(settings: Settings) = settings.musicName
private fun getPlayMusic(settings: Settings) = settings.playMusic
private fun getPlaySoundAtCardRotation(settings: Settings) = settings.playSoundAtCardRotation
private fun getPlaySuonds(settings: Settings) = settings.playSuonds

object ModSoundManager : StartupModule {

    override fun name() = name
    override fun dependsOnModules() = listOf("ModSettings", "ModConstants")
    override fun willCallNotifyModuleReady() { }
    override fun willCallNotifyModuleNotReady() { }
    override fun reloadWhenApplicationWillEnterForeground() = false
    override fun reloadsPeriodicallyAfterTimeout() = null
    /**
     * `ready` is already set inside setupSoundManager(); the module is reported ready only after
     * every player has been created.
     */
    override fun setup(mode: SetupMode) : Unit {
        this.setupSoundManager()
        this.ready = true
        notifyModuleReady(this)
    }
    override fun ancestorReady(ancestor: StartupModule) { }
    override fun ancestorNotReady(ancestor: StartupModule) { }

    const val name = "ModSoundManager"
    private var ready = false
    private val DebugTag: String get() = name

    fun setupSoundManager() {
        olog("${DebugTag}setupSoundManager() called")
        // MediaPlayer.create can return null, and that slot is then skipped, so a sound's list can
        // be shorter than loadCount or even empty; the helpers treat an empty list as "nothing to
        // play".
        for (sd in soundDefinitions.values) {
            olog("${DebugTag}setupSoundManager() loading ${sd.name}")
            val lmp = mutableListOf<MediaPlayer>()
            for (i in 0 until sd.loadCount) {
                olog("${DebugTag}setupSoundManager() loading ${sd.name}[$i]")
                val mp = MediaPlayer.create(App.context, sd.resourceId)
                if (mp != null) {
                    // A negative numberOfLoops means loop until stopped; any other value plays
                    // once per start().
                    mp.isLooping = (sd.numberOfLoops < 0)
                    lmp.add(mp)
                }
                else { olog("${DebugTag}setupSoundManager() i=$i missing mp ${sd.name}[$i]") }
            }
            // -1 means no player of this sound has been used yet: the first nextSoundIndex()
            // yields 0, and currPlayer() returns null until then.
            soundsIndexes.put(sd.name, -1)
            sounds.put(sd.name, lmp)
        }
        ready = true
    }

    fun onPause() {
        if (!ready) { return }
        olog("${DebugTag}setupSoundManager() executing onPause()")
        pauseSoundtrackIfPossible()
    }

    fun onResume() {
        if (!ready) { return }
        olog("${DebugTag}setupSoundManager() executing onResume()")
        resumeSoundtrackIfPossible()
    }

    private fun isPlaying(name: SoundName) : Boolean {
        if (!ready) { return false }
        val mp = currPlayer(name) ?: return false
        return mp.isPlaying
    }

    private fun isPaused(name: SoundName) : Boolean {
        if (!ready) { return false }
        val mp = currPlayer(name) ?: return false
        // A player that was started and then paused reports a position above 0, while a new or
        // reloaded player reports 0, so the latter never counts as paused.
        return (!mp.isPlaying && mp.currentPosition > 0)
    }

    private fun currSoundIndex(name: SoundName) : Int {
        // The `!!` throws for a name that got no entry during setup; callers reach it only after
        // finding a non-empty list for the name.
        return soundsIndexes[name]!!
    }

    // Advances the round-robin index over the preloaded players of a sound.
    private fun nextSoundIndex(name: SoundName) : Int {
        // With three loaded players the index goes -1 → 0 → 1 → 2 → 0, wrapping at the list size.
        var next = currSoundIndex(name) + 1
        if (next >= sounds[name]!!.size) { next = 0 }
        soundsIndexes.put(name, next)
        return next
    }

    private fun nextPlayer(name: SoundName) : MediaPlayer? {
        if (!ready) { return null }
        val snds = sounds[name] ?: return null
        if (snds.isEmpty()) { return null }
        return snds[nextSoundIndex(name)]
    }

    private fun currPlayer(name: SoundName) : MediaPlayer? {
        if (!ready) { return null }
        val snds = sounds[name] ?: return null
        if (snds.isEmpty()) { return null }
        val index = currSoundIndex(name)
        if (index == -1) { return null }
        return snds[index]
    }

    // Replaces the current player of a sound with a freshly created one (a stopped and reset player can't be restarted).
    internal fun reloadCurrPlayer(name: SoundName) {
        if (!ready) { return }
        val sounds = sounds[name] ?: return
        // The change is made on a copy that is then stored back, and the index is left unchanged,
        // so the next currPlayer() returns the new player.
        val mutableSounds = sounds.toMutableList()
        if (mutableSounds.isEmpty()) { return }
        val index = currSoundIndex(name)
        if (index == -1) { return }
        val sd = soundDefinitions.filter { it.key == name }.values.first()
        val mp = MediaPlayer.create(App.context, sd.resourceId)
        if (mp != null) {
            mp.isLooping = (sd.numberOfLoops < 0)
            mutableSounds[index] = mp
            this.sounds.put(name, mutableSounds)
        }
    }

    private fun playSound(name: SoundName, animationSpeed: Double? = null) {
        if (!ready) { return }
        if (ModConstants.debugTurnOffAllAudioWhileSnapshotting) { return }
        val mp = nextPlayer(name) ?: return
        // The volume is picked when the thread runs: the lower "music playing" level if the
        // soundtrack is playing at that moment, otherwise the normal level.
        thread(start = true) {
            val sd = soundDefinitions[name]
            if (sd != null) {
                if (isPlayingSoundtrack()) {
                    mp.setVolume(sd.volumeWhenMusicPlaying, sd.volumeWhenMusicPlaying)
                }
                else {
                    mp.setVolume(sd.volumeWhenNoMusicPlaying, sd.volumeWhenNoMusicPlaying)
                }
            }
            mp.start()
        }
    }

    // Starts silent and raises the volume in 12 steps, one every 250 ms.
    private fun playFadingIn(name: SoundName) {
        if (!ready) { return }
        val mp = nextPlayer(name) ?: return
        // With volumeWhenNoMusicPlaying 0.6 the step is 0.05; ticks set 0, 0.05, 0.10, … and the
        // timer cancels once `volume` reaches 0.6, about 3 s later. This path always aims for the
        // no-music volume.
        var volume = 0.0f
        mp.setVolume(volume, volume)
        mp.start()
        val maxVolume = soundDefinitions[name]!!.volumeWhenNoMusicPlaying
        val deltaVolume = maxVolume / 12.0f
        Timer("fadein", true).scheduleAtFixedRate(0L, 250L) {
            if (volume >= maxVolume) { cancel() }
            else {
                mp.setVolume(volume, volume)
                volume += deltaVolume
            }
        }
    }

    // Lowers the volume in 12 steps, one every 250 ms, then stops the player and reloads it.
    private fun fadeOut(name: SoundName) {
        if (!ready) { return }
        val mp = currPlayer(name) ?: return
        // A player that isn't playing is left alone and is not replaced.
        if (!mp.isPlaying) { return }
        var volume = soundDefinitions[name]!!.volumeWhenNoMusicPlaying
        val deltaVolume = volume / 12.0f
        Timer("fadeout", true).scheduleAtFixedRate(0L, 250L) {
            if (volume <= 0) {
                // After stop() and reset() the player would need new data before it can start
                // again, so it is swapped for a new one at the same index.
                mp.stop()
                mp.reset()
                reloadCurrPlayer(name = name)
                cancel()
            }
            else {
                mp.setVolume(volume, volume)
                volume -= deltaVolume
            }
        }
    }

    private fun stopPlaying(name: SoundName) {
        if (!ready) { return }
        // Stops at once, with no fade.
        currPlayer(name)?.stop()
        currPlayer(name)?.reset()
        reloadCurrPlayer(name = name)
    }

    private fun getMusicName() : SoundName {
        // Any stored name not listed here falls back to MUSIC_ONE.
        return when (getMusicName(Settings)) {
            "musicOne.m4a" -> SoundName.MUSIC_ONE
            "musicTwo.m4a" -> SoundName.MUSIC_TWO
            "musicThree.caf" -> SoundName.MUSIC_THREE
            "musicFour.m4a" -> SoundName.MUSIC_FOUR
            else -> SoundName.MUSIC_ONE
        }
    }

    private fun isPlayingSoundtrack() : Boolean { return isPlaying(getMusicName()) }

    private fun isSoundtrackPaused() : Boolean { return isPaused(getMusicName()) }

    fun pauseSoundtrackIfPossible() {
        if (!isPlayingSoundtrack()) { return }
        currPlayer(getMusicName())?.pause()
    }

    fun resumeSoundtrackIfPossible() {
        if (!isSoundtrackPaused()) { return }
        currPlayer(getMusicName())?.start()
        // If another app is producing audio once the soundtrack resumes, it is faded out again.
        if (App.isOtherAudioPlaying()) { stopPlayingEventualSoundtrack() }
    }

    fun playSoundtrackIfNecessary() {
        val g: CGame = GameManager.eventualGame ?: return
        // Music starts only while a game is being played and a player's turn is in progress.
        if (g.infos.status != CGameStatus.playing || g.infos.substatus != CGameSubstatus.playerTurnInProgress) { return }
        if (!getPlayMusic(Settings)) { return }
        if (App.isOtherAudioPlaying()) { return }
        if (isPlayingSoundtrack()) { return }
        // Each start takes the next player of the chosen music sound, fading it in from silence.
        playFadingIn(getMusicName())
    }

    fun stopPlayingEventualSoundtrack() {
        if (!isPlayingSoundtrack()) { return }
        fadeOut(getMusicName())
    }

    /**
     * Set when the game-won jingle is interrupted and read by
     * resumeEventualPlayingGameWonInProgress().
     */
    private var resumePlayingGameWonLater = false

    fun pauseEventualPlayingGameWonInProgress() {
        val mp = currPlayer(SoundName.PARTITA_VINTA)
        if (mp != null && mp.isPlaying) {
            // fadeOut replaces the player, so a later resume starts the jingle from the beginning
            // with a fade-in rather than continuing.
            this.stopPlayingGameWon()
            this.resumePlayingGameWonLater = true
        }
        else {
            this.resumePlayingGameWonLater = false
        }
    }

    fun resumeEventualPlayingGameWonInProgress() {
        if (this.resumePlayingGameWonLater) {
            this.playGameWon()
        }
        // Cleared in both cases, so a second resume does not replay the jingle.
        this.resumePlayingGameWonLater = false
    }

    fun playAlert() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.ALERT)
    }

    fun playDroppingCard() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.CARTA_CHE_CADE)
    }

    fun playRotatingCard(animationSpeed: Double? = null) {
        if (!getPlaySuonds(Settings)) { return }
        // Rotation sounds need both the general sound switch and the rotation switch.
        if (!getPlaySoundAtCardRotation(Settings)) { return }
        playSound(SoundName.CARTA_CHE_RUOTA, animationSpeed)
    }

    fun playSlidingAndDroppingCard(animationSpeed: Double? = null) {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.CARTA_CHE_STRISCIA_E_CADE, animationSpeed)
    }

    fun playDistributedCard(animationSpeed: Double? = null) {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.CARTA_DISTRIBUITA, animationSpeed)
    }

    fun playCardSliding(animationSpeed: Double? = null) {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.CARTA_CHE_STRISCIA, animationSpeed)
    }

    fun playJokerTaken() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.PRESA_DEL_JOLLY)
    }

    fun playCurrentPlayerSolicitation() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.SOLLECITA_GIOCATORE_CORRENTE)
    }

    fun stopPlayCurrentPlayerSolicitation() {
        // Stop methods don't check the sound settings, so a sound started before a settings change
        // can still be faded out.
        fadeOut(SoundName.SOLLECITA_GIOCATORE_CORRENTE)
    }

    fun playCardsShuffling() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.MISCHIA_CARTE)
    }

    fun playTakeSmallStock(animationSpeed: Double? = null) {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.PRENDI_POZZETTO, animationSpeed)
    }

    fun playTurnLost() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.TURNO_PERSO)
    }

    fun playTurnWon() {
        if (!getPlaySuonds(Settings)) { return }
        playSound(SoundName.TURNO_VINTO)
    }

    fun playGameLost() {
        if (!getPlaySuonds(Settings)) { return }
        // End-of-game jingles fade in through playFadingIn instead of starting at full volume.
        playFadingIn(SoundName.PARTITA_PERSA)
    }

    fun playGameWon() {
        if (!getPlaySuonds(Settings)) { return }
        playFadingIn(SoundName.PARTITA_VINTA)
    }

    fun stopPlayingGameLost() {
        fadeOut(SoundName.PARTITA_PERSA)
    }

    fun stopPlayingGameWon() {
        fadeOut(SoundName.PARTITA_VINTA)
    }

    fun stopPlayingEventualEndGameSoundsInProgress() {
        // Each fade returns early when its sound is not playing, so calling both is harmless.
        stopPlayingGameWon()
        stopPlayingGameLost()
    }

    fun playSpecialAlertWhenPlayerMatchedAfterLongWait() {
        if (!getPlaySuonds(Settings)) { return }
        playAlert()
    }

    /**
     * `sounds` holds each name's preloaded players; `soundsIndexes` holds the position in that
     * list of the player last handed out, or -1 before the first play.
     */
    private val soundDefinitions = MusicAndSoundsDefinitionsLibrary.soundDefinitions
    private val sounds = mutableMapOf<SoundName, List<MediaPlayer>>()
    private val soundsIndexes = mutableMapOf<SoundName, Int>()
}
