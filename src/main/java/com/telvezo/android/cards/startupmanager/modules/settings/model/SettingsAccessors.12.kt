package com.telvezo.android.cards.startupmanager.modules.settings.model

// Each extension property reads or writes one named SettingsModelSectionItem of the settings map.

public var Settings.tenCardValue: Int
    get() = (settingsItems["tenCardValue"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["tenCardValue"]!! as SettingsModelSectionItem).intValue = newValue }

/**
 * The getter fails fast instead of defaulting: a missing key throws at the first !!, an entry of
 * another type throws ClassCastException at the cast, and an item whose intValue is null throws at
 * the second !!.
 */
public var Settings.turnLoserPenalty: Int
    get() = (settingsItems["turnLoserPenalty"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["turnLoserPenalty"]!! as SettingsModelSectionItem).intValue = newValue }

/**
 * The setter never adds a key. It changes the existing item in place, so holders of that item see
 * the new value, and an absent key throws NullPointerException.
 */
public var Settings.turnLoserWithoutPlayingMeldsPenalty: Int
    get() = (settingsItems["turnLoserWithoutPlayingMeldsPenalty"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["turnLoserWithoutPlayingMeldsPenalty"]!! as SettingsModelSectionItem).intValue = newValue }

/**
 * Only boolValue is read, so an item whose boolValue was never set throws at the second !!, even
 * if another typed field holds a value.
 */
public var Settings.turnOffAdsOniOS10: Boolean
    get() = (settingsItems["turnOffAdsOniOS10"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnOffAdsOniOS10"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.turnOffLeaderboards: Boolean
    get() = (settingsItems["turnOffLeaderboards"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnOffLeaderboards"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.turnOffOnamdesoftAds: Boolean
    get() = (settingsItems["turnOffOnamdesoftAds"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnOffOnamdesoftAds"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.turnOffOnlineGameInIOS10: Boolean
    get() = (settingsItems["turnOffOnlineGameInIOS10"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnOffOnlineGameInIOS10"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.turnWinnerBonus: Int
    get() = (settingsItems["turnWinnerBonus"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["turnWinnerBonus"]!! as SettingsModelSectionItem).intValue = newValue }

public var Settings.turnWinnerClosesByDiscardingAJokerDoublesPoints: Boolean
    get() = (settingsItems["turnWinnerClosesByDiscardingAJokerDoublesPoints"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnWinnerClosesByDiscardingAJokerDoublesPoints"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.turnWinnerOpenAndClosedInOneShotBonus: Int
    get() = (settingsItems["turnWinnerOpenAndClosedInOneShotBonus"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["turnWinnerOpenAndClosedInOneShotBonus"]!! as SettingsModelSectionItem).intValue = newValue }

public var Settings.turnWinnerOpenAndClosedInOneShotDoublesPoints: Boolean
    get() = (settingsItems["turnWinnerOpenAndClosedInOneShotDoublesPoints"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["turnWinnerOpenAndClosedInOneShotDoublesPoints"]!! as SettingsModelSectionItem).boolValue = newValue }

/**
 * No range check is made, so zero, negative or very large values are stored and returned as given.
 */
public var Settings.turnsToCompletePointBasedGame: Int
    get() = (settingsItems["turnsToCompletePointBasedGame"]!! as SettingsModelSectionItem).intValue!!
    set(newValue) { (settingsItems["turnsToCompletePointBasedGame"]!! as SettingsModelSectionItem).intValue = newValue }

public var Settings.twosArePinellas: Boolean
    get() = (settingsItems["twosArePinellas"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["twosArePinellas"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.twosCanBePinelleButAlsoTwos: Boolean
    get() = (settingsItems["twosCanBePinelleButAlsoTwos"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["twosCanBePinelleButAlsoTwos"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.urgesInactivePlayer: Boolean
    get() = (settingsItems["urgesInactivePlayer"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["urgesInactivePlayer"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.useDiscardPileToRebuildEmptyStock: Boolean
    get() = (settingsItems["useDiscardPileToRebuildEmptyStock"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["useDiscardPileToRebuildEmptyStock"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.useImmediatelyJokersTakenFromMeld: Boolean
    get() = (settingsItems["useImmediatelyJokersTakenFromMeld"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["useImmediatelyJokersTakenFromMeld"]!! as SettingsModelSectionItem).boolValue = newValue }

public var Settings.useRestorablePathForDebugPurposes: Boolean
    get() = (settingsItems["useRestorablePathForDebugPurposes"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["useRestorablePathForDebugPurposes"]!! as SettingsModelSectionItem).boolValue = newValue }

/**
 * The key string, not the property name, drives the lookup, so it must stay identical to the
 * stored key; renaming only the property is harmless.
 */
public var Settings.userInterfaceStyle: String
    get() = (settingsItems["userInterfaceStyle"]!! as SettingsModelSectionItem).stringValue!!
    set(newValue) { (settingsItems["userInterfaceStyle"]!! as SettingsModelSectionItem).stringValue = newValue }

/**
 * After a set and with no other write in between, the getter returns newValue and cannot fail at
 * the second !!, since the setter stores a non-null Float.
 */
public var Settings.verticalDistanceBetweenCardsComposingMelds: Float
    get() = (settingsItems["verticalDistanceBetweenCardsComposingMelds"]!! as SettingsModelSectionItem).floatValue!!
    set(newValue) { (settingsItems["verticalDistanceBetweenCardsComposingMelds"]!! as SettingsModelSectionItem).floatValue = newValue }

/**
 * Any string is accepted here; the accessor checks only for null, never for content.
 */
public var Settings.victoryPointsDetector: String
    get() = (settingsItems["victoryPointsDetector"]!! as SettingsModelSectionItem).stringValue!!
    set(newValue) { (settingsItems["victoryPointsDetector"]!! as SettingsModelSectionItem).stringValue = newValue }

public var Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame: Boolean
    get() = (settingsItems["waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame"]!! as SettingsModelSectionItem).boolValue!!
    set(newValue) { (settingsItems["waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame"]!! as SettingsModelSectionItem).boolValue = newValue }
