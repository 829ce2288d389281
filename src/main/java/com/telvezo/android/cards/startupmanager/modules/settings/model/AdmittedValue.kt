package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * One value a multivalue setting admits, with the label shown for it.
 *
 * @param label Label of the value (localized when shown)
 * @param value Value stored when this one is chosen
 */
data class AdmittedValue(
        val label: String,
        val value: String)
