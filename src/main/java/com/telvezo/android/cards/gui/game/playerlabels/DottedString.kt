/*
 * Turns a player strength fraction into label text according to the strength indicator setting.
 */
package com.telvezo.android.cards.gui.game.playerlabels

import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.playersStrengthIndicator

object DottedString {

    fun string(strength: Double, maxDots: Int = 5): String {

        // For example, 0.456 gives "46%"; String.format rounds to a whole percent using the
        // default locale.
        val percent = String.format("%.0f%%", strength * 100)

        return when (PlayerStrenghsIndicator.fromString(Settings.playersStrengthIndicator)) {
            PlayerStrenghsIndicator.percent -> "${percent}"
            PlayerStrenghsIndicator.none -> ""
        }
    }

    enum class PlayerStrenghsIndicator(val value: String) {
        percent("percent"),
        none("none");

        companion object {
            fun fromString(value: String): PlayerStrenghsIndicator {
                // Any unrecognized setting value falls back to percent, so only "none" hides the
                // label.
                return PlayerStrenghsIndicator.values().firstOrNull { it.value == value } ?: percent
            }
        }
    }
}
