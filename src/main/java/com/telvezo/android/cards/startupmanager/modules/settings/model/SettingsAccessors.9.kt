package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension members on Settings that read and write named entries of its settingsItems map as typed values.

var Settings.onmd_telvezo_apps_promoted_identifiers: String
    get() = this.settingsItems["onmd_telvezo_apps_promoted_identifiers"]!!.stringValue
    set(value) {
        // The setter changes the item already in the map and never inserts one. If the key is
        // missing, the !! throws a NullPointerException and nothing is added. Every setter below
        // works the same way.
        this.settingsItems["onmd_telvezo_apps_promoted_identifiers"]!!.stringValue = value
    }

/**
 * Each getter throws at the !! when settingsItems has no entry under this exact key string. There
 * is no default value to fall back on, so the entry must exist before the property is read.
 */
var Settings.otherNumericCardsValue: String
    get() = this.settingsItems["otherNumericCardsValue"]!!.stringValue
    set(value) {
        this.settingsItems["otherNumericCardsValue"]!!.stringValue = value
    }

var Settings.playerPushedToInviteHisPersonalFriendsCount: Int
    get() = this.settingsItems["playerPushedToInviteHisPersonalFriendsCount"]!!.intValue
    set(value) {
        this.settingsItems["playerPushedToInviteHisPersonalFriendsCount"]!!.intValue = value
    }

/**
 * Stored and returned as a plain Double. Nothing here converts it, so every caller has to read and
 * write it in the same unit.
 */
var Settings.pushPlayerToInviteHisPersonalFriendsAfterDate: Double
    get() = this.settingsItems["pushPlayerToInviteHisPersonalFriendsAfterDate"]!!.doubleValue
    set(value) {
        this.settingsItems["pushPlayerToInviteHisPersonalFriendsAfterDate"]!!.doubleValue = value
    }

/**
 * The getter and the setter each spell out the key on their own. If the string is edited in only
 * one of them, reads and writes go to different entries.
 */
var Settings.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed: Boolean
    get() = this.settingsItems["onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed"]!!.boolValue
    set(value) {
        // This writes boolValue on the same item the getter reads. Switching to another typed
        // field would split the two.
        this.settingsItems["onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed"]!!.boolValue =
            value
    }

var Settings.onmd_turnoffads_while_reviewing_android_version_number: Int
    get() = this.settingsItems["onmd_turnoffads_while_reviewing_android_version_number"]!!.intValue
    set(value) {
        this.settingsItems["onmd_turnoffads_while_reviewing_android_version_number"]!!.intValue =
            value
    }

var Settings.playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount: Int
    get() = this.settingsItems["playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount"]!!.intValue
    set(value) {
        this.settingsItems["playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount"]!!.intValue =
            value
    }

var Settings.playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate: Double
    get() = this.settingsItems["playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate"]!!.doubleValue
    set(value) {
        this.settingsItems["playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate"]!!.doubleValue =
            value
    }

var Settings.pointsToCompletePointBasedGame: Int
    get() = this.settingsItems["pointsToCompletePointBasedGame"]!!.intValue
    set(value) {
        this.settingsItems["pointsToCompletePointBasedGame"]!!.intValue = value
    }

var Settings.pointsToCompletePointBasedGameUsage: String
    get() = this.settingsItems["pointsToCompletePointBasedGameUsage"]!!.stringValue
    set(value) {
        this.settingsItems["pointsToCompletePointBasedGameUsage"]!!.stringValue = value
    }

var Settings.onmd_onlinegame_matching_players_timeout: Int
    get() = this.settingsItems["onmd_onlinegame_matching_players_timeout"]!!.intValue
    set(value) {
        this.settingsItems["onmd_onlinegame_matching_players_timeout"]!!.intValue = value
    }

/**
 * This property is read-only because it declares no setter. It can be read through Settings but
 * never assigned.
 */
val Settings.revenuecat_android_apikey: String
    get() = this.settingsItems["revenuecat_android_apikey"]!!.stringValue

var Settings.queenOfSpadesValue: Int
    get() = this.settingsItems["queenOfSpadesValue"]!!.intValue
    set(value) {
        this.settingsItems["queenOfSpadesValue"]!!.intValue = value
    }

var Settings.openAndCloseDiscardPileAutomatically: Boolean
    get() = this.settingsItems["openAndCloseDiscardPileAutomatically"]!!.boolValue
    set(value) {
        this.settingsItems["openAndCloseDiscardPileAutomatically"]!!.boolValue = value
    }

var Settings.pokerOfJokersAdmitted: Boolean
    get() = this.settingsItems["pokerOfJokersAdmitted"]!!.boolValue
    set(value) {
        this.settingsItems["pokerOfJokersAdmitted"]!!.boolValue = value
    }

/**
 * The key string alone decides which entry is used. Renaming the property leaves the stored entry
 * untouched.
 */
var Settings.playSuonds: Boolean
    get() = this.settingsItems["playSuonds"]!!.boolValue
    set(value) {
        this.settingsItems["playSuonds"]!!.boolValue = value
    }

var Settings.playSoundAtCardRotation: Boolean
    get() = this.settingsItems["playSoundAtCardRotation"]!!.boolValue
    set(value) {
        this.settingsItems["playSoundAtCardRotation"]!!.boolValue = value
    }

var Settings.playInClockwiseOrder: Boolean
    get() = this.settingsItems["playInClockwiseOrder"]!!.boolValue
    set(value) {
        this.settingsItems["playInClockwiseOrder"]!!.boolValue = value
    }

var Settings.playersNamesWithBackground: Boolean
    get() = this.settingsItems["playersNamesWithBackground"]!!.boolValue
    set(value) {
        this.settingsItems["playersNamesWithBackground"]!!.boolValue = value
    }

var Settings.reduceAdsVolume: Boolean
    get() = this.settingsItems["reduceAdsVolume"]!!.boolValue
    set(value) {
        this.settingsItems["reduceAdsVolume"]!!.boolValue = value
    }

var Settings.playMusic: Boolean
    get() = this.settingsItems["playMusic"]!!.boolValue
    set(value) {
        this.settingsItems["playMusic"]!!.boolValue = value
    }

var Settings.playerCanPassTurnWithoutPlaying: Boolean
    get() = this.settingsItems["playerCanPassTurnWithoutPlaying"]!!.boolValue
    set(value) {
        this.settingsItems["playerCanPassTurnWithoutPlaying"]!!.boolValue = value
    }

var Settings.playersStrengthIndicator: String
    get() = this.settingsItems["playersStrengthIndicator"]!!.stringValue
    set(value) {
        this.settingsItems["playersStrengthIndicator"]!!.stringValue = value
    }
