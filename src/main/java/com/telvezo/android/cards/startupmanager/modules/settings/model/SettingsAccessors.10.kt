package com.telvezo.android.cards.startupmanager.modules.settings.model

// Typed extension properties on Settings, each reading and writing the SettingsModelSectionItem
// stored under its setting key.

var Settings.revenuecat_android_apikey: String
    get() {
        // Both the getter and the setter look the key up again on every call, so the key string
        // must match the one the item was stored under exactly, or every access fails.
        val item = settingsItems.get("revenuecat_android_apikey")
        // The !! throws NullPointerException when no item exists under this key, so the item must
        // already be in settingsItems before any accessor runs.
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("revenuecat_android_apikey")
        // The setter only changes the item already stored under the key and never adds a missing
        // one, so an absent key throws here just as in the getter.
        item!!.stringValue = newvalue
    }

/**
 * Every property below follows the same pattern: look up by key, !! on a missing item, then read
 * or write one typed field of that item.
 */
var Settings.revenuecat_ios_apikey: String
    get() {
        val item = settingsItems.get("revenuecat_ios_apikey")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("revenuecat_ios_apikey")
        item!!.stringValue = newvalue
    }

/**
 * The setter stores any Int it is given, with no check for negatives or overflow. An increment
 * such as scnt_offline_played_games += 1 is a get followed by a set, which means two separate
 * lookups and not one atomic step.
 */
var Settings.scnt_offline_played_games: Int
    get() {
        val item = settingsItems.get("scnt_offline_played_games")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_offline_played_games")
        item!!.intValue = newvalue
    }

var Settings.scnt_online_played_games: Int
    get() {
        val item = settingsItems.get("scnt_online_played_games")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_online_played_games")
        item!!.intValue = newvalue
    }

var Settings.scnt_online_played_games_with_invites: Int
    get() {
        val item = settingsItems.get("scnt_online_played_games_with_invites")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_online_played_games_with_invites")
        item!!.intValue = newvalue
    }

/**
 * This reads and writes boolValue only, so the item under this key must be the one whose boolValue
 * holds this setting.
 */
var Settings.scribaAdsAlwaysVisible: Boolean
    get() {
        val item = settingsItems.get("scribaAdsAlwaysVisible")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("scribaAdsAlwaysVisible")
        item!!.boolValue = newvalue
    }

/**
 * String settings return stringValue as stored, which may be an empty string; nothing here checks
 * its content.
 */
var Settings.scribaPlayerID: String
    get() {
        val item = settingsItems.get("scribaPlayerID")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("scribaPlayerID")
        item!!.stringValue = newvalue
    }

var Settings.sequenceCardsOrientation: String
    get() {
        val item = settingsItems.get("sequenceCardsOrientation")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("sequenceCardsOrientation")
        item!!.stringValue = newvalue
    }

var Settings.setsWithRepeatedColorsAdmitted: Boolean
    get() {
        val item = settingsItems.get("setsWithRepeatedColorsAdmitted")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("setsWithRepeatedColorsAdmitted")
        item!!.boolValue = newvalue
    }

var Settings.shadowsEnabled: Boolean
    get() {
        val item = settingsItems.get("shadowsEnabled")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("shadowsEnabled")
        item!!.boolValue = newvalue
    }

var Settings.showAppleConsentRequestForMobileAds: Boolean
    get() {
        val item = settingsItems.get("showAppleConsentRequestForMobileAds")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showAppleConsentRequestForMobileAds")
        item!!.boolValue = newvalue
    }

var Settings.showCardsCounterOnDeckAndDiscardPile: Boolean
    get() {
        val item = settingsItems.get("showCardsCounterOnDeckAndDiscardPile")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showCardsCounterOnDeckAndDiscardPile")
        item!!.boolValue = newvalue
    }

var Settings.showConsentRequestForMobileAds: Boolean
    get() {
        val item = settingsItems.get("showConsentRequestForMobileAds")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showConsentRequestForMobileAds")
        item!!.boolValue = newvalue
    }

var Settings.showEntireHeightInSouthPlayerHand: Boolean
    get() {
        val item = settingsItems.get("showEntireHeightInSouthPlayerHand")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showEntireHeightInSouthPlayerHand")
        item!!.boolValue = newvalue
    }

var Settings.showGameCenterMessages: Boolean
    get() {
        val item = settingsItems.get("showGameCenterMessages")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showGameCenterMessages")
        item!!.boolValue = newvalue
    }

var Settings.showGameCenterNameInOfflineGames: Boolean
    get() {
        val item = settingsItems.get("showGameCenterNameInOfflineGames")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showGameCenterNameInOfflineGames")
        item!!.boolValue = newvalue
    }

var Settings.showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress: Boolean
    get() {
        val item = settingsItems.get("showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress")
        item!!.boolValue = newvalue
    }

var Settings.showPlayersNames: Boolean
    get() {
        val item = settingsItems.get("showPlayersNames")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showPlayersNames")
        item!!.boolValue = newvalue
    }

var Settings.showQuitButtonOnAndroidMenu: Boolean
    get() {
        val item = settingsItems.get("showQuitButtonOnAndroidMenu")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showQuitButtonOnAndroidMenu")
        item!!.boolValue = newvalue
    }

var Settings.showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly: Boolean
    get() {
        val item = settingsItems.get("showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly")
        item!!.boolValue = newvalue
    }

var Settings.showRotateCardsOnMeldsModifiedByAdversaires: Boolean
    get() {
        val item = settingsItems.get("showRotateCardsOnMeldsModifiedByAdversaires")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showRotateCardsOnMeldsModifiedByAdversaires")
        item!!.boolValue = newvalue
    }

/**
 * This is held as a String rather than a Boolean, so callers compare text instead of testing
 * truth. The Android and iOS variants are separate items under separate keys.
 */
var Settings.show_intermediate_score_match_completed_interstitial_on_android: String
    get() {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_android")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_android")
        item!!.stringValue = newvalue
    }

var Settings.show_intermediate_score_match_completed_interstitial_on_ios: String
    get() {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_ios")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_ios")
        item!!.stringValue = newvalue
    }
