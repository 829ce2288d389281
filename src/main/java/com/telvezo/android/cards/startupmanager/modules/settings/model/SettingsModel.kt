package com.telvezo.android.cards.startupmanager.modules.settings.model

import com.telvezo.android.cards.utils.localized

/**
 *
 * the model root: the list of settings sections parsed from the JSON definitions
 *
 */
class SettingsModel : ArrayList<SettingsModelSection>()

/**
 * Localizes a settings label, prefixing it with "HIDDEN " when hidden to players.
 *
 * @param label Label to localize
 * @param hiddenToPlayers Tells if the labelled element is hidden to players
 * @param key Value returned when there is no label
 * @return Localized label, or [key] if [label] is null
 */
fun localizedLabel(label: String?, hiddenToPlayers: Boolean, key: String = ""): String {
    if (label != null) {
        if (hiddenToPlayers) {
            // Only the label is localized; the "HIDDEN " prefix is not.
            return "HIDDEN " + label.localized()
        }
        return label.localized()
    }
    // Without a label, the key comes back unlocalized, and it is empty by default.
    return key
}
