/*
 * Lists every sound, and each value needs both a library entry and a resource branch in
 * SoundDefinition.
 */
package com.telvezo.android.cards.startupmanager.modules.soundsandmusic

enum class SoundName {
    ALERT,
    CARTA_CHE_CADE,
    CARTA_CHE_RUOTA,
    CARTA_CHE_STRISCIA_E_CADE,
    CARTA_DISTRIBUITA,
    CARTA_CHE_STRISCIA,
    PRESA_DEL_JOLLY,
    SOLLECITA_GIOCATORE_CORRENTE,
    MISCHIA_CARTE,
    /**
     * These four values make isSloundTrack return true.
     */
    MUSIC_ONE,
    MUSIC_TWO,
    MUSIC_THREE,
    MUSIC_FOUR,
    TURNO_PERSO,
    TURNO_VINTO,
    PARTITA_PERSA,
    PARTITA_VINTA,
    PRENDI_POZZETTO
}
