package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension properties on Settings, each reading and writing one named entry of the settings map as a typed value.

var Settings.onlySequencesAdmitted: Boolean
    get() = settingsItems["onlySequencesAdmitted"]!!.boolValue
    set(newValue) { settingsItems["onlySequencesAdmitted"]!!.boolValue = newValue }
/**
 * Both getter and setter use !!, so a map without this key throws NullPointerException instead of
 * giving a default. The setter changes the existing item in place and never inserts one, so the
 * entry must already be in settingsItems before it is written. The same holds for every accessor
 * here.
 */
var Settings.onlySetsAdmitted: Boolean
    get() = settingsItems["onlySetsAdmitted"]!!.boolValue
    set(newValue) { settingsItems["onlySetsAdmitted"]!!.boolValue = newValue }
/**
 * Each key string spells the property name exactly. Renaming one without the other makes the
 * accessor look up a different entry, and a missing key fails as above.
 */
var Settings.onmadesoftserverPlayerAlias: String
    get() = settingsItems["onmadesoftserverPlayerAlias"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerAlias"]!!.stringValue = newValue }
var Settings.onmadesoftserverPlayerID: String
    get() = settingsItems["onmadesoftserverPlayerID"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerID"]!!.stringValue = newValue }
var Settings.onmadesoftserverPlayerUUID: String
    get() = settingsItems["onmadesoftserverPlayerUUID"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerUUID"]!!.stringValue = newValue }
var Settings.onmd_ads_onTopElseAtBottom: Boolean
    get() = settingsItems["onmd_ads_onTopElseAtBottom"]!!.boolValue
    set(newValue) { settingsItems["onmd_ads_onTopElseAtBottom"]!!.boolValue = newValue }
var Settings.onmd_android_automatical_crashing_offline_games_collection: Boolean
    get() = settingsItems["onmd_android_automatical_crashing_offline_games_collection"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_automatical_crashing_offline_games_collection"]!!.boolValue = newValue }
/**
 * The declared type picks which field of the stored item is used: Int properties go through
 * intValue, Boolean through boolValue, String through stringValue. The item under this key must
 * carry its value in that field.
 */
var Settings.onmd_android_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_android_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_android_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_android_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_android_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_android_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_android_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_onlinegame_invites_enabled"]!!.boolValue = newValue }
var Settings.onmd_android_reload_online_match_instead_of_crashing: Boolean
    get() = settingsItems["onmd_android_reload_online_match_instead_of_crashing"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_reload_online_match_instead_of_crashing"]!!.boolValue = newValue }
var Settings.onmd_cards_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_cards_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_cards_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_cards_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_cards_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_cards_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_cards_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_cards_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_cards_onlinegame_invites_enabled"]!!.boolValue = newValue }
var Settings.onmd_do_not_show_ads_at_first_startup_for_played_games_count: Int
    get() = settingsItems["onmd_do_not_show_ads_at_first_startup_for_played_games_count"]!!.intValue
    set(newValue) { settingsItems["onmd_do_not_show_ads_at_first_startup_for_played_games_count"]!!.intValue = newValue }
var Settings.onmd_ios_reload_online_match_instead_of_crashing: Boolean
    get() = settingsItems["onmd_ios_reload_online_match_instead_of_crashing"]!!.boolValue
    set(newValue) { settingsItems["onmd_ios_reload_online_match_instead_of_crashing"]!!.boolValue = newValue }
var Settings.onmd_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_leaderboards_enabled: Boolean
    get() = settingsItems["onmd_leaderboards_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_leaderboards_enabled"]!!.boolValue = newValue }
var Settings.onmd_maccatalyst_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_maccatalyst_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_maccatalyst_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_onlinegame_invites_enabled"]!!.boolValue = newValue }
/**
 * Read-only: no setter is declared, so this entry can be read through Settings but never assigned
 * through it.
 */
val Settings.onmd_onlinegame_matching_players_timeout: Int
    get() = settingsItems["onmd_onlinegame_matching_players_timeout"]!!.intValue
