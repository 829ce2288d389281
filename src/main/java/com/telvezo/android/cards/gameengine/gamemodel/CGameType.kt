/*
 * Names the two kinds of game, single and score, and translates each to the server's string
 * constants, to localized labels and to PCGameType; unknown covers everything else.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.R
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.utils.localized

// gametype
enum class CGameType(val gameType: String)
{
    unknown("unknown"), single("single"), score("score");

    /**
     * Gives the ModConstants server string for single and score; unknown yields the literal "unk".
     * fromServer is the reverse mapping.
     */
    val onmadeserverGameTyoe: String
        get() {
    return when(this) {
        single -> ModConstants.telvezoServer_singleGame
        score -> ModConstants.telvezoServer_scoreGame
    else -> "unk"
    }
    }

    val localizedDescription: String
        get() {
            // unknown returns the plain text "unk" rather than a string resource.
            return  when(this) {
                single -> localized(R.string.online_game_type_single)
                score -> localized(R.string.online_game_type_score)
                else -> "unk"
            }
        }

    fun toProtobuf(): PCGameType {
        return  when(this) {
            single -> PCGameType.single
            score -> PCGameType.score
            unknown -> PCGameType.tunknown
        }
    }
    companion object
    {
        fun fromProtobuf(input: PCGameType): CGameType
        {
            return when (input)
            {
                PCGameType.tunknown -> unknown
                PCGameType.single -> CGameType.single
                PCGameType.score -> CGameType.score

                // UNRECOGNIZED protobuf values fold into unknown.
                PCGameType.UNRECOGNIZED -> unknown
            }
        }

        fun fromServer(serverGameType: String): CGameType
        {
            // Exact, case-sensitive comparison against the two constants; any other value gives
            // unknown rather than an error.
            return if (serverGameType == ModConstants.telvezoServer_singleGame) {
                CGameType.single
            }
            else if (serverGameType == ModConstants.telvezoServer_scoreGame) {
                CGameType.score
            }
            else {
                unknown
            }
        }
    }



}
