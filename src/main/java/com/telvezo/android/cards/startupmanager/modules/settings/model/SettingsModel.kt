package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 *
 * the model root: the list of settings sections parsed from the JSON definitions
 *
 */
class SettingsModel : ArrayList<SettingsModelSection>()
