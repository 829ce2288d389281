/*
 * Holds the single shared table of playback settings for every SoundName. Each entry gives, in
 * constructor order, a load count, a volume for when music is playing, a volume for when no music
 * is playing, a loop count and a rate-adjustment flag. Both the map and the volume fields inside
 * each SoundDefinition are mutable, so any caller can change these settings for all later readers.
 */
package com.telvezo.android.cards.startupmanager.modules.soundsandmusic

object MusicAndSoundsDefinitionsLibrary {

    /**
     * Each key equals the name inside its value, and all 18 enum values are present; a lookup for
     * a key that was removed after reassigning this map returns null.
     */
    var soundDefinitions : Map<SoundName, SoundDefinition> = mapOf(
        SoundName.ALERT to SoundDefinition(SoundName.ALERT, 1, 1f, 1f, 0, false),
        SoundName.CARTA_CHE_CADE to SoundDefinition(SoundName.CARTA_CHE_CADE, 4, 1f, 1f, 0, true),
        SoundName.CARTA_CHE_RUOTA to SoundDefinition(SoundName.CARTA_CHE_RUOTA, 4, 1f, 1f, 0, true),
        SoundName.CARTA_CHE_STRISCIA_E_CADE to SoundDefinition(SoundName.CARTA_CHE_STRISCIA_E_CADE, 4, 1f, 0.4f, 0, true),
        SoundName.CARTA_DISTRIBUITA to SoundDefinition(SoundName.CARTA_DISTRIBUITA, 18, 1f, 1f, 0, true),
        SoundName.PRENDI_POZZETTO to SoundDefinition(SoundName.PRENDI_POZZETTO, 2, 1f, 1f, 0, true),
        SoundName.CARTA_CHE_STRISCIA to SoundDefinition(SoundName.CARTA_CHE_STRISCIA, 1, 1f, 1f, 0, false),
        SoundName.PRESA_DEL_JOLLY to SoundDefinition(SoundName.PRESA_DEL_JOLLY, 1, 1f, 1f, 0, false),
        SoundName.SOLLECITA_GIOCATORE_CORRENTE to SoundDefinition(SoundName.SOLLECITA_GIOCATORE_CORRENTE, 1, 1f, 0.1f, 0, false),
        SoundName.MISCHIA_CARTE to SoundDefinition(SoundName.MISCHIA_CARTE, 2, 0.7f, 0.05f, 0, false),
        SoundName.MUSIC_ONE to SoundDefinition(SoundName.MUSIC_ONE, 1, 0f, 0.5f, -1, false),
        SoundName.MUSIC_TWO to SoundDefinition(SoundName.MUSIC_TWO, 1, 0f, 0.4f, -1, false),
        SoundName.MUSIC_THREE to SoundDefinition(SoundName.MUSIC_THREE, 1, 0f, 0.5f, -1, false),
        SoundName.MUSIC_FOUR to SoundDefinition(SoundName.MUSIC_FOUR, 1, 0f, 0.5f, -1, false),
        SoundName.TURNO_PERSO to SoundDefinition(SoundName.TURNO_PERSO, 1, 0f, 1f, 0, false),
        SoundName.TURNO_VINTO to SoundDefinition(SoundName.TURNO_VINTO, 1, 0f, 0.5f, 0, false),
        SoundName.PARTITA_PERSA to SoundDefinition(SoundName.PARTITA_PERSA, 1, 0f, 0.4f, 0, false),
        SoundName.PARTITA_VINTA to SoundDefinition(SoundName.PARTITA_VINTA, 1, 0f, 0.4f, 0, false)
    )
}
