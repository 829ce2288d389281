package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension accessors for Settings. Each one reads or writes a named entry in
// Settings.settingsItems, a map of SettingsModelSectionItem values, and returns or stores
// the typed value. A missing entry fails with a NullPointerException.

var Settings.mandatoryToOpenAndCloseInOneShot
    get() = settingsItems["mandatoryToOpenAndCloseInOneShot"]!!.boolValue
    set(newvalue) {
        // The setter changes the item already stored under this key in place. It never adds a map
        // entry, so writing a setting whose key is absent throws, just as reading it does.
        settingsItems["mandatoryToOpenAndCloseInOneShot"]!!.boolValue = newvalue
    }
/**
 * The key string repeats the property name by hand. Renaming one without the other makes every
 * access throw for lack of an entry.
 */
var Settings.marketingFirstOpenURL
    get() = settingsItems["marketingFirstOpenURL"]!!.stringValue
    set(newvalue) {
        settingsItems["marketingFirstOpenURL"]!!.stringValue = newvalue
    }
var Settings.maxJokerCountPerMeldLimitedToOne
    get() = settingsItems["maxJokerCountPerMeldLimitedToOne"]!!.boolValue
    set(newvalue) {
        settingsItems["maxJokerCountPerMeldLimitedToOne"]!!.boolValue = newvalue
    }
var Settings.maximizeScoreByDelayingClosure
    get() = settingsItems["maximizeScoreByDelayingClosure"]!!.boolValue
    set(newvalue) {
        settingsItems["maximizeScoreByDelayingClosure"]!!.boolValue = newvalue
    }
var Settings.meldsOrientation
    get() = settingsItems["meldsOrientation"]!!.stringValue
    set(newvalue) {
        settingsItems["meldsOrientation"]!!.stringValue = newvalue
    }
var Settings.menuBannersEnabled
    get() = settingsItems["menuBannersEnabled"]!!.boolValue
    set(newvalue) {
        settingsItems["menuBannersEnabled"]!!.boolValue = newvalue
    }
/**
 * Only the typed field named here is read and written. The entry's other typed fields are left
 * untouched by this accessor.
 */
var Settings.minimumCountOfTurnOfTableNecessaryToClose
    get() = settingsItems["minimumCountOfTurnOfTableNecessaryToClose"]!!.intValue
    set(newvalue) {
        settingsItems["minimumCountOfTurnOfTableNecessaryToClose"]!!.intValue = newvalue
    }
var Settings.minimumPointsToOpen
    get() = settingsItems["minimumPointsToOpen"]!!.intValue
    set(newvalue) {
        settingsItems["minimumPointsToOpen"]!!.intValue = newvalue
    }
/**
 * Keys keep the exact spelling of the stored names, snake_case included, so they must not be
 * recased to match the camelCase entries around them.
 */
var Settings.minimum_required_internal_version_to_play_online_android
    get() = settingsItems["minimum_required_internal_version_to_play_online_android"]!!.intValue
    set(newvalue) {
        // Getter and setter must name the same key and the same typed field; here both use
        // intValue.
        settingsItems["minimum_required_internal_version_to_play_online_android"]!!.intValue = newvalue
    }
var Settings.minimum_supported_android_version
    get() = settingsItems["minimum_supported_android_version"]!!.stringValue
    set(newvalue) {
        settingsItems["minimum_supported_android_version"]!!.stringValue = newvalue
    }
var Settings.movesExecutionSpeed
    get() = settingsItems["movesExecutionSpeed"]!!.stringValue
    set(newvalue) {
        settingsItems["movesExecutionSpeed"]!!.stringValue = newvalue
    }
var Settings.multipleTurnsEndGameDetector
    get() = settingsItems["multipleTurnsEndGameDetector"]!!.stringValue
    set(newvalue) {
        settingsItems["multipleTurnsEndGameDetector"]!!.stringValue = newvalue
    }
var Settings.musicName
    get() = settingsItems["musicName"]!!.stringValue
    set(newvalue) {
        settingsItems["musicName"]!!.stringValue = newvalue
    }
var Settings.mustTakeAllCardsOrNoneFromDiscardPile
    get() = settingsItems["mustTakeAllCardsOrNoneFromDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["mustTakeAllCardsOrNoneFromDiscardPile"]!!.boolValue = newvalue
    }
var Settings.muteAdsVolume
    get() = settingsItems["muteAdsVolume"]!!.boolValue
    set(newvalue) {
        settingsItems["muteAdsVolume"]!!.boolValue = newvalue
    }
var Settings.northSouthTeamBurracoVsSmallStockPriority
    get() = settingsItems["northSouthTeamBurracoVsSmallStockPriority"]!!.stringValue
    set(newvalue) {
        settingsItems["northSouthTeamBurracoVsSmallStockPriority"]!!.stringValue = newvalue
    }
var Settings.northSouthTeamDelimiter
    get() = settingsItems["northSouthTeamDelimiter"]!!.stringValue
    set(newvalue) {
        settingsItems["northSouthTeamDelimiter"]!!.stringValue = newvalue
    }
var Settings.northSouthTeamDiscardPileCatcher
    get() = settingsItems["northSouthTeamDiscardPileCatcher"]!!.stringValue
    set(newvalue) {
        settingsItems["northSouthTeamDiscardPileCatcher"]!!.stringValue = newvalue
    }
var Settings.northSouthTeamWhoTakesSmallStock
    get() = settingsItems["northSouthTeamWhoTakesSmallStock"]!!.stringValue
    set(newvalue) {
        settingsItems["northSouthTeamWhoTakesSmallStock"]!!.stringValue = newvalue
    }
var Settings.now_on_android_too_button_enabled
    get() = settingsItems["now_on_android_too_button_enabled"]!!.boolValue
    set(newvalue) {
        settingsItems["now_on_android_too_button_enabled"]!!.boolValue = newvalue
    }
var Settings.numberOfJokersPerDeck
    get() = settingsItems["numberOfJokersPerDeck"]!!.intValue
    set(newvalue) {
        settingsItems["numberOfJokersPerDeck"]!!.intValue = newvalue
    }
var Settings.offlinePlayersCount
    get() = settingsItems["offlinePlayersCount"]!!.intValue
    set(newvalue) {
        settingsItems["offlinePlayersCount"]!!.intValue = newvalue
    }
/**
 * The key text appears twice, once in get and once in set, so changing it means changing both.
 */
var Settings.onlineMatch2_ping_timeout
    get() = settingsItems["onlineMatch2_ping_timeout"]!!.intValue
    set(newvalue) {
        settingsItems["onlineMatch2_ping_timeout"]!!.intValue = newvalue
    }
var Settings.onlinePlayersCount
    get() = settingsItems["onlinePlayersCount"]!!.intValue
    set(newvalue) {
        settingsItems["onlinePlayersCount"]!!.intValue = newvalue
    }
