/*
 * Sends app events to Firebase Analytics and, for fatal errors, sets Crashlytics custom keys and
 * throws. Every public method goes through unifiedLogEvent, which builds the event name with an
 * "O" prefix, merges game state from a given CGame or GameManager.eventualGame with caller
 * attributes, and shortens all keys and values with cleanString before sending.
 */
package com.telvezo.android.cards.utils

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame

object RemoteEventLogger {

    /**
     * Caller attributes overwrite game-info keys of the same name: with addEventualGameInfos true
     * and attributes {"g_infos_mode" to "x"}, the sent value is "x".
     */
    fun logEvent(event: String, attributes: Map<String, String> = mapOf(), addEventualGameInfos: Boolean = false) {

        var map = if (addEventualGameInfos) eventualGameInfosAttributes().toMutableMap() else mutableMapOf()
        attributes.forEach {
            map[it.key] = it.value
        }

        unifiedLogEvent(event, attributes = map)
    }

    /**
     * From the throwable only its message is recorded, under the key "error"; a null message adds
     * nothing.
     */
    fun logEvent(event: String, error: Throwable, addEventualGameInfos: Boolean = false) {
        var map = if (addEventualGameInfos) eventualGameInfosAttributes().toMutableMap() else mutableMapOf()
        if (error.message != null)
            map["error"] = error.message!!
        unifiedLogEvent(event, attributes = map)
    }

    /**
     * After the keys are set on Crashlytics this always throws IllegalStateException carrying the
     * raw event text, so the crash pairs that message with the keys.
     */
    fun logFatalErrorAndForceCrash(event: String, game: CGame? = null, attributes: Map<String, String>? = null): Nothing {

        unifiedLogEvent(
            event,
            prefix = "FE", // Fatal error
            willCrash = true,
            game,
            attributes
        )

        throw IllegalStateException(event.toString())
    }

    /**
     * Shortens a few words, maps suit and joker symbols to letters, turns punctuation and spaces
     * into underscores, then cuts the result to 100 characters when willCrash is set or 40
     * otherwise. Example: "Game over!" becomes "Game_over_".
     */
    private fun cleanString(string: String, willCrash: Boolean = false): String {
        var cleaned = string
            .replace("jokermanager", "jkmgr")
            .replace("error", "err")
            .replace("🍍", "PJ")
            .replace("🃏", "SJ")
            .replace("♥️", "C")
            .replace("♦️", "Q")
            .replace("♣️", "F")
            .replace("♠️", "P")
            .replace("🔴", "R")
            .replace("⚫️", "N")
            .replace("$", "_")
            .replace("#", "_")
            .replace("?", "_")
            .replace(":", "_")
            .replace("!", "_")
            .replace(".", "_")
            .replace("-", "_")
            .replace("/", "_")
            .replace("\\", "_")
            .replace("|", "_")
            .replace(">", "_")
            .replace(" ", "_")
            .replace("(", "_")
            .replace(")", "_")
            .replace("__", "_")
            .replace(",", "_")
            .replace(".", "_")

        if (willCrash) {
            if (cleaned.length > 100)
                cleaned = cleaned.substring(0, 100)
        } else {
            if (cleaned.length > 40)
                cleaned = cleaned.substring(0, 40)
        }

        return cleaned
    }

    private fun unifiedLogEvent(
        event: String,
        prefix: String = "",
        willCrash: Boolean = false,
        game: CGame? = null,
        attributes: Map<String, String>? = null
    ) {

        // Example: event "Deal Error" with prefix "FE" becomes "ofedeal error", then "ofedeal
        // err", then "ofedeal_err".
        val newEvent =
            cleanString(
                "O$prefix$event".lowercase()
            )

        var map = mutableMapOf<String, String>()

        // An explicit game wins; otherwise GameManager.eventualGame is used when set, so game
        // state is attached even if the caller passed none.
        if (game != null) {
            map = gameInfosAttributes(game)
        } else if (GameManager.eventualGame != null) {
            map = gameInfosAttributes(GameManager.eventualGame!!)
        }

        // Applied after game info so that caller keys replace game keys of the same name.
        if (attributes != null)
            attributes.forEach {
                map[it.key] = it.value
            }

        // Keys are cut to 40 characters and values to 100, since the willCrash flag is passed to
        // cleanString only for values.
        val safe = mutableMapOf<String, String>()
        map.forEach {
            safe[cleanString(it.key)] = cleanString(it.value, true)
        }

        // On the fatal path the attributes become Crashlytics custom keys that go with the crash
        // thrown right after, and no analytics event is logged; otherwise they are sent as string
        // parameters of an Analytics event.
        if (willCrash) {
            safe.forEach {
                Firebase.crashlytics.setCustomKey(it.key, it.value)
            }
        } else {
            val bundle = Bundle().apply {
                safe.forEach {
                    putString(it.key, it.value)
                }
            }
            Firebase.analytics.logEvent(newEvent, bundle)
        }
    }

    /**
     * With no game, a single explanatory attribute is returned, so the event still shows why game
     * info is absent.
     */
    private fun eventualGameInfosAttributes(): Map<String, String> {
        if (GameManager.eventualGame != null)
            return gameInfosAttributes(g = GameManager.game)
        return mapOf("extraInfos" to "eventualGame is null")
    }

    private fun gameInfosAttributes(g: CGame): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()

        map["g_remote_match_id"] = g.remoteMatchID ?: "n.a."
        map["g_infos_status"] = g.infos.status.name
        map["g_infos_substatus"] = g.infos.substatus.name
        map["g_infos_completedSubstatus"] = g.infos.completedSubstatus.name
        map["g_infos_mode"] = g.infos.mode.name
        map["g_infos_type"] = g.infos.type.name
        map["g_infos_isRestoring"] = g.infos.isRestoring.toString()

        // currentPlayer is read only when currentPlayerIndex lies inside players; otherwise a
        // fixed text says that no player is assigned.
        if (g.players.size > 0 && g.currentPlayerIndex >= 0 && g.currentPlayerIndex < g.players.size) {
            var cpText = "playerId="
            cpText += g.currentPlayer.playerID

            cpText += " aband="
            cpText += g.currentPlayer.abandoned

            cpText += " strng="
            cpText += g.currentPlayer.strength(g)

            cpText += " isHuman="
            cpText += g.currentPlayer.isHuman()

            cpText += " isHOnThisDev="
            cpText += g.currentPlayer.isHumanPlayerOnThisDevice()

            map["g_currentPlayer"] = cpText
        } else
            map["g_currentPlayer"] = "no current player assigned"

        // One entry per player, keyed by index: a two-player game yields g_player_0 and
        // g_player_1.
        g.players.forEachIndexed { index, player ->
            var text = "playerID="
            text += player.playerID

            text += " type="
            text += player.type.type

            text += " loc="
            text += player.gameTableLocation.position

            map["g_player_$index"] = text
        }
        return map
    }
}
