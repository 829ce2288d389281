/*
 * Describes one sound's playback settings and derives its raw resource id and whether it is a
 * music track from its name alone.
 */
package com.telvezo.android.cards.startupmanager.modules.soundsandmusic

import com.telvezo.android.cards.R

/**
 * Equality and hashing include the two var volumes, so changing a volume also changes equals and
 * hashCode.
 */
data class SoundDefinition(
        val name: SoundName,
        val loadCount: Int,
        var volumeWhenMusicPlaying: Float,
        var volumeWhenNoMusicPlaying: Float,
        val numberOfLoops: Int,
        val needsRateAdjustment: Boolean
)
{
    /**
     * Recomputed on each read; because the when expression has no else branch, adding a SoundName
     * will not compile until a resource is mapped here.
     */
    val resourceId: Int
        get() =
            when(name) {
                SoundName.ALERT -> R.raw.alert
                SoundName.CARTA_CHE_CADE -> R.raw.carta_che_cade
                SoundName.CARTA_CHE_RUOTA -> R.raw.carta_che_ruota
                SoundName.CARTA_CHE_STRISCIA_E_CADE -> R.raw.carta_che_striscia_e_cade
                SoundName.CARTA_DISTRIBUITA -> R.raw.carta_distribuita
                SoundName.CARTA_CHE_STRISCIA -> R.raw.carta_che_striscia
                SoundName.PRESA_DEL_JOLLY -> R.raw.presa_del_jolly
                SoundName.SOLLECITA_GIOCATORE_CORRENTE -> R.raw.sollecita_giocatore_corrente
                SoundName.MISCHIA_CARTE -> R.raw.mischia_carte
                SoundName.MUSIC_ONE -> R.raw.music_one
                SoundName.MUSIC_TWO -> R.raw.music_two
                SoundName.MUSIC_THREE -> R.raw.music_three
                SoundName.MUSIC_FOUR  -> R.raw.music_four
                SoundName.TURNO_PERSO -> R.raw.turno_perso
                SoundName.TURNO_VINTO -> R.raw.turno_vinto
                SoundName.PARTITA_PERSA -> R.raw.partita_persa
                SoundName.PARTITA_VINTA -> R.raw.partita_vinta
                SoundName.PRENDI_POZZETTO -> R.raw.prendi_pozzetto
            }

    /**
     * True only for the four MUSIC values, the same entries that the library sets to loop -1.
     */
    fun isSloundTrack() = when(name) {
        SoundName.MUSIC_ONE, SoundName.MUSIC_TWO, SoundName.MUSIC_THREE, SoundName.MUSIC_FOUR -> true
        else -> false
    }
}
