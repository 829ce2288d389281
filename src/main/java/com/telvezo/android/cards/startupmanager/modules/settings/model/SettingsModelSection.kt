package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * Represents a section in settings model.
 *
 * @param hiddenToPlayers Tells if section should be hidden to players
 * @param items Items in section
 * @param label Label representing section (descriptive string)
 * @param order Section order
 */
data class SettingsModelSection(
        val hiddenToPlayers: Boolean,
        var items: List<SettingsModelSectionItem>,
        val label: String,
        val order: Int) {
    /**
     * Describes section with a label, possibly localized
     *
     * @return Localized label representing section
     */
    val localizedLabel: String? get() = localizedLabel(label, hiddenToPlayers)
}
