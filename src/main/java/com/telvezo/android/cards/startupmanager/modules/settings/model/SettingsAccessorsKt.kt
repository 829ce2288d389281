package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * Only a setter function exists for this key in this file. Reading it needs direct access to
 * settingsItems, and writing throws if the key is absent.
 */
fun Settings.setCanDiscardByDoubleTappingCard(newvalue: Boolean) {
    settingsItems["canDiscardByDoubleTappingCard"]!!.boolValue = newvalue
}
/**
 * Each accessor looks its item up by this exact key, and `!!` throws NullPointerException if the
 * map has no such entry, so the item must exist before first access. The setter changes the
 * existing item in place and never adds a key.
 */
var Settings.canDiscardByDraggingCardOnDiscardPile: Boolean
    get() = settingsItems["canDiscardByDraggingCardOnDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["canDiscardByDraggingCardOnDiscardPile"]!!.boolValue = newvalue
    }
var Settings.canReplaceAndMoveJokerOrPinellaInItsMeld: Boolean
    get() = settingsItems["canReplaceAndMoveJokerOrPinellaInItsMeld"]!!.boolValue
    set(newvalue) {
        settingsItems["canReplaceAndMoveJokerOrPinellaInItsMeld"]!!.boolValue = newvalue
    }
var Settings.canTakeACardFromDiscardPileWithoutUsingIt: Boolean
    get() = settingsItems["canTakeACardFromDiscardPileWithoutUsingIt"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeACardFromDiscardPileWithoutUsingIt"]!!.boolValue = newvalue
    }
var Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened: Boolean
    get() = settingsItems["canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened"]!!.boolValue = newvalue
    }
var Settings.canTakeCardFromDiscardPile: Boolean
    get() = settingsItems["canTakeCardFromDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeCardFromDiscardPile"]!!.boolValue = newvalue
    }
/**
 * The key is matched literally, so the getter and setter must keep this exact spelling or the
 * lookup misses and throws.
 */
var Settings.canTakeCardFromDiscardPileOnlyAfterHavingOpenend: Boolean
    get() = settingsItems["canTakeCardFromDiscardPileOnlyAfterHavingOpenend"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeCardFromDiscardPileOnlyAfterHavingOpenend"]!!.boolValue = newvalue
    }
var Settings.canTakeJokerFromExistingMeldOnlyIfAlreadyOpened: Boolean
    get() = settingsItems["canTakeJokerFromExistingMeldOnlyIfAlreadyOpened"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeJokerFromExistingMeldOnlyIfAlreadyOpened"]!!.boolValue = newvalue
    }
var Settings.canTakeJokerOrPinellaFromMeld: Boolean
    get() = settingsItems["canTakeJokerOrPinellaFromMeld"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeJokerOrPinellaFromMeld"]!!.boolValue = newvalue
    }
var Settings.canTakeMoreThanOneCardFromDiscardPile: Boolean
    get() = settingsItems["canTakeMoreThanOneCardFromDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeMoreThanOneCardFromDiscardPile"]!!.boolValue = newvalue
    }
var Settings.canTakeStrictJokerFromMeld: Boolean
    get() = settingsItems["canTakeStrictJokerFromMeld"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeStrictJokerFromMeld"]!!.boolValue = newvalue
    }
var Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt: Boolean
    get() = settingsItems["canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt"]!!.boolValue = newvalue
    }
var Settings.cardsDistributedToEachPlayerCount: Int
    get() = settingsItems["cardsDistributedToEachPlayerCount"]!!.intValue
    set(newvalue) {
        settingsItems["cardsDistributedToEachPlayerCount"]!!.intValue = newvalue
    }
var Settings.cardsInSouthHandSize: Float
    get() = settingsItems["cardsInSouthHandSize"]!!.floatValue
    set(newvalue) {
        settingsItems["cardsInSouthHandSize"]!!.floatValue = newvalue
    }
var Settings.cardsInitiallyShownOnScreenAreSlightlyRotated: Boolean
    get() = settingsItems["cardsInitiallyShownOnScreenAreSlightlyRotated"]!!.boolValue
    set(newvalue) {
        settingsItems["cardsInitiallyShownOnScreenAreSlightlyRotated"]!!.boolValue = newvalue
    }
var Settings.cardsOnGameFieldSize: Float
    get() = settingsItems["cardsOnGameFieldSize"]!!.floatValue
    set(newvalue) {
        settingsItems["cardsOnGameFieldSize"]!!.floatValue = newvalue
    }
/**
 * This reads and writes stringValue, so the value passes through as raw text with no parsing at
 * this point.
 */
var Settings.conditionalTurnBonusMalusDetector: String
    get() = settingsItems["conditionalTurnBonusMalusDetector"]!!.stringValue
    set(newvalue) {
        settingsItems["conditionalTurnBonusMalusDetector"]!!.stringValue = newvalue
    }
/**
 * The key is matched character for character, so any change to its spelling in one accessor must
 * be made in both.
 */
var Settings.consecutiveGameEndsWithGameCenterTurndOffCount: Int
    get() = settingsItems["consecutiveGameEndsWithGameCenterTurndOffCount"]!!.intValue
    set(newvalue) {
        settingsItems["consecutiveGameEndsWithGameCenterTurndOffCount"]!!.intValue = newvalue
    }
var Settings.crashlyticsUserIdentifier: String
    get() = settingsItems["crashlyticsUserIdentifier"]!!.stringValue
    set(newvalue) {
        settingsItems["crashlyticsUserIdentifier"]!!.stringValue = newvalue
    }
var Settings.currentSelectedGame: String
    get() = settingsItems["currentSelectedGame"]!!.stringValue
    set(newvalue) {
        settingsItems["currentSelectedGame"]!!.stringValue = newvalue
    }
/**
 * This is read-only, with no setter here. The counter is exposed as the item's stringValue, not as
 * an Int, so callers get text.
 */
val Settings.dailyCompletedGamesCounter: String
    get() = settingsItems["dailyCompletedGamesCounter"]!!.stringValue
