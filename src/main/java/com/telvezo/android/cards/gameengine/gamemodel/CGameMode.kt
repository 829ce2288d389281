/*
 * Lists the game modes and maps each one to a server API string and to the PCGameMode protobuf
 * enum and back. An unrecognized protobuf value maps back to unknown.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.startupmanager.modules.ModConstants

enum class CGameMode(val gameMode: String) {
    unknown  ("unknown"),
    online   ("online"),
    offline  ("offline");

    /**
     * unknown uses the literal "unk"; the online and offline strings come from ModConstants.
     */
    fun getOnmadeserverGameMode() : String { // use this method to refer to a mode in our APIs
        return when(this) {
            unknown -> "unk"
            online -> ModConstants.telvezoServer_onlineGame
            offline -> ModConstants.telvezoServer_offlineGame
        }
    }

    fun toProtobuf (): PCGameMode {
        return when (this) {
            unknown -> PCGameMode.munknown
            online -> PCGameMode.online
            offline -> PCGameMode.offline
        }
    }

    companion object {
        fun fromProtobuf(input: PCGameMode): CGameMode {
            return when(input) {
                PCGameMode.online -> online
                PCGameMode.offline -> offline
                PCGameMode.munknown -> unknown
                // UNRECOGNIZED is the value protobuf-java gives for enum numbers it does not know;
                // like munknown, it maps to unknown.
                PCGameMode.UNRECOGNIZED -> unknown
            }
        }
    }

}
