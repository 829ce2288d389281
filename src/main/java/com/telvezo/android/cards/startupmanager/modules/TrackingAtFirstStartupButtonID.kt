/*
 * Buttons whose first press at first startup gets reported to the server, each with a fixed string
 * identifier.
 */
package com.telvezo.android.cards.startupmanager.modules

/**
 * The tracker sends the buttonID string, not the constant name, so renaming a constant keeps the
 * reported value.
 */
enum class TrackingAtFirstStartupButtonID(
    val buttonID: String
) {
    playSingleGameOffline(buttonID = "play_single_game_offline"),
    playScoreGameOffline(buttonID = "play_score_game_offline"),
    playSingleGameOnline(buttonID = "play_single_game_online"),
    playScoreGameOnline(buttonID = "play_score_game_online"),
    openRulesAndSupportPanel(buttonID = "open_rules_and_support_panel"),
    openSettingsPanel(buttonID = "open_settings_panel"),
    openPurchasePanel(buttonID = "open_purchase_panel"),
    openLeaderboardsPanel(buttonID = "open_leaderboard_panel"),
    openGeoLeaderboardsPanel(buttonID = "open_geo_leaderboard_panel"),
    updateOnGooglePlayStore(buttonID = "update_on_google_play_store"),
    quitButton(buttonID = "quit_button")
}
