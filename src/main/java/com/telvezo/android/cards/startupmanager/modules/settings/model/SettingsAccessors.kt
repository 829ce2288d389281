package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * Each accessor addresses the entry stored under its own name in settingsItems, so the key string
 * must match the property name in both getter and setter; changing only one makes them read and
 * write different entries.
 */
public var Settings.aFullSequenceWithoutJokersWinsTheGame: Boolean
    get() {
        // A missing key makes the !! throw a NullPointerException rather than fall back to a
        // default, so every key used here must already be in settingsItems before the first read.
        val value = settingsItems["aFullSequenceWithoutJokersWinsTheGame"]!!
        // The cast throws a ClassCastException if the entry is some other item type, and only
        // boolValue is read, whatever the item's other value fields hold.
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        // The setter also looks the entry up instead of inserting one, so assigning to an absent
        // key throws the same way and never creates the setting.
        val value = settingsItems["aFullSequenceWithoutJokersWinsTheGame"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }

/**
 * Int settings read intValue of the same item type; which of intValue, boolValue or stringValue is
 * used follows the declared property type and has to match how the item was filled.
 */
public var Settings.aceAtBeginOfSequence123Value: Int
    get() {
        val value = settingsItems["aceAtBeginOfSequence123Value"]!!
        return (value as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        // The new value is written into the item object already held by the map, so any code
        // holding a reference to that item sees the change at once.
        val value = settingsItems["aceAtBeginOfSequence123Value"]!!
        (value as SettingsModelSectionItem).intValue = newvalue
    }

public var Settings.aceInHandValue: Int
    get() {
        val value = settingsItems["aceInHandValue"]!!
        return (value as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        val value = settingsItems["aceInHandValue"]!!
        (value as SettingsModelSectionItem).intValue = newvalue
    }

public var Settings.aceInSetOrAfterKingValue: Int
    get() {
        val value = settingsItems["aceInSetOrAfterKingValue"]!!
        return (value as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        val value = settingsItems["aceInSetOrAfterKingValue"]!!
        (value as SettingsModelSectionItem).intValue = newvalue
    }

public var Settings.aceToAceSequenceAdmitted: Boolean
    get() {
        val value = settingsItems["aceToAceSequenceAdmitted"]!!
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        val value = settingsItems["aceToAceSequenceAdmitted"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }

public var Settings.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella: Boolean
    get() {
        val value = settingsItems["aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella"]!!
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        val value = settingsItems["aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }

public var Settings.adMobAskConsentAgainAfterCompletedGamesCount: Int
    get() {
        val value = settingsItems["adMobAskConsentAgainAfterCompletedGamesCount"]!!
        return (value as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        val value = settingsItems["adMobAskConsentAgainAfterCompletedGamesCount"]!!
        (value as SettingsModelSectionItem).intValue = newvalue
    }

public var Settings.adMobAskConsentEnabled: Boolean
    get() {
        val value = settingsItems["adMobAskConsentEnabled"]!!
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMobAskConsentEnabled"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }

/**
 * String settings return stringValue exactly as stored, with no trimming or validation in these
 * accessors.
 */
public var Settings.adMob_android_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_banner_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_banner_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_android_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_interstitial_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_interstitial_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_android_interstitial_textonly_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_interstitial_textonly_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_interstitial_textonly_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_android_present_rewarded_interstitials_insteadof_rewarded: Boolean
    get() {
        val value = settingsItems["adMob_android_present_rewarded_interstitials_insteadof_rewarded"]!!
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_present_rewarded_interstitials_insteadof_rewarded"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }

public var Settings.adMob_android_rewarded_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_rewarded_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_rewarded_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_android_rewarded_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_rewarded_interstitial_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_rewarded_interstitial_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_applicationId: String
    get() {
        val value = settingsItems["adMob_applicationId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_applicationId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_banner_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_banner_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_cards_applicationId: String
    get() {
        val value = settingsItems["adMob_cards_applicationId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_applicationId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_cards_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_banner_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_banner_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_cards_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_interstitial_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_interstitial_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_cards_rewarded_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_rewarded_adUnitId"]!!
        return (value as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_rewarded_adUnitId"]!!
        (value as SettingsModelSectionItem).stringValue = newvalue
    }

public var Settings.adMob_cards_rewarded_ads_enabled: Boolean
    get() {
        val value = settingsItems["adMob_cards_rewarded_ads_enabled"]!!
        return (value as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_rewarded_ads_enabled"]!!
        (value as SettingsModelSectionItem).boolValue = newvalue
    }
