package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension properties on Settings that read and write individual entries of its settings map.

var Settings.hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios: Boolean
    get() {
        // Every accessor in this file uses !! on the lookup, so a missing key throws
        // NullPointerException, and the cast throws ClassCastException if the entry is not a
        // SettingsModelSectionItem. The map must already hold all these keys, with the right item
        // type, before any of these properties is read or written.
        return ((settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

/**
 * Setters change the value inside the item object held by the map rather than putting a new entry
 * in it. Anyone holding a reference to that item sees the change.
 */
var Settings.highlightWrongMeldsMode: String
    get() {
        return ((settingsItems["highlightWrongMeldsMode"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["highlightWrongMeldsMode"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

var Settings.highlightsEnabled: Boolean
    get() {
        return ((settingsItems["highlightsEnabled"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["highlightsEnabled"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.iPadMeldsLayout: String
    get() {
        return ((settingsItems["iPadMeldsLayout"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["iPadMeldsLayout"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

var Settings.iPhoneMeldsLayout: String
    get() {
        return ((settingsItems["iPhoneMeldsLayout"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["iPhoneMeldsLayout"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

/**
 * The key string is matched exactly, spelling included, and is separate from the property name.
 * Renaming the property keeps the stored key, but editing the string makes the lookup miss and
 * throw.
 */
var Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore: Boolean
    get() {
        return ((settingsItems["ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

/**
 * This key and inApp_productid_turnOffAllAds are read separately, and neither falls back to the
 * other.
 */
var Settings.inApp_cards_productid_turnOffAllAds: String
    get() {
        return ((settingsItems["inApp_cards_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["inApp_cards_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

var Settings.inApp_productid_turnOffAllAds: String
    get() {
        return ((settingsItems["inApp_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["inApp_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

/**
 * The value is passed through as a plain Int, with no range check on read or write.
 */
var Settings.inapp_turnOffAllAdsPurchased_paymentTransactionState: Int
    get() {
        return ((settingsItems["inapp_turnOffAllAdsPurchased_paymentTransactionState"]!!) as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        ((settingsItems["inapp_turnOffAllAdsPurchased_paymentTransactionState"]!!) as SettingsModelSectionItem).intValue = newvalue
    }

var Settings.isAManipulationRummyGame: Boolean
    get() {
        return ((settingsItems["isAManipulationRummyGame"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["isAManipulationRummyGame"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.isOlogEnabled: Boolean
    get() {
        return ((settingsItems["isOlogEnabled"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["isOlogEnabled"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.jokerLeftInHandValue: Int
    get() {
        return ((settingsItems["jokerLeftInHandValue"]!!) as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        ((settingsItems["jokerLeftInHandValue"]!!) as SettingsModelSectionItem).intValue = newvalue
    }

var Settings.lastOnlinePlayedGameMatchID: String
    get() {
        return ((settingsItems["lastOnlinePlayedGameMatchID"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["lastOnlinePlayedGameMatchID"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

var Settings.loserCanReenterWithPenalty: Boolean
    get() {
        return ((settingsItems["loserCanReenterWithPenalty"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["loserCanReenterWithPenalty"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryABurracoToClose: Boolean
    get() {
        return ((settingsItems["mandatoryABurracoToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryABurracoToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose: Boolean
    get() {
        return ((settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose: Boolean
    get() {
        return ((settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose: Boolean
    get() {
        return ((settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose: Boolean
    get() {
        return ((settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

var Settings.mandatoryDiscardCardToClose: Boolean
    get() {
        return ((settingsItems["mandatoryDiscardCardToClose"]!!) as SettingsModelSectionItem).boolValue
    }
    set(newvalue) {
        ((settingsItems["mandatoryDiscardCardToClose"]!!) as SettingsModelSectionItem).boolValue = newvalue
    }

/**
 * This one is declared val, so it has no setter. Code that needs to change this entry must go
 * through settingsItems directly.
 */
val Settings.mandatoryToOpenAndCloseInOneShot: Boolean
    get() {
        return ((settingsItems["mandatoryToOpenAndCloseInOneShot"]!!) as SettingsModelSectionItem).boolValue
    }
