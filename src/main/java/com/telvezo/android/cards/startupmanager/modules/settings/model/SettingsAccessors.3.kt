package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension accessors that read and write individual settings items by their keys.

var Settings.dailyCompletedGamesCounter: String get() { return this.settingsItems["dailyCompletedGamesCounter"]!!.stringValue } set(newvalue) { this.settingsItems["dailyCompletedGamesCounter"]!!.stringValue = newvalue }
/**
 * Getter and setter both use !!, so reading or writing throws NullPointerException when
 * settingsItems lacks the key. The setter only changes an existing item and never adds one.
 */
var Settings.debugLogAnalyzeProblem: Boolean get() { return this.settingsItems["debugLogAnalyzeProblem"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogAnalyzeProblem"]!!.boolValue = newvalue }
/**
 * The key is written out twice, once for get and once for set. Renaming means changing both
 * strings, and they must still match the key stored in settingsItems.
 */
var Settings.debugLogAutomaticMovesGeneration: Boolean get() { return this.settingsItems["debugLogAutomaticMovesGeneration"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogAutomaticMovesGeneration"]!!.boolValue = newvalue }
var Settings.debugLogCardsAndUids: Boolean get() { return this.settingsItems["debugLogCardsAndUids"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogCardsAndUids"]!!.boolValue = newvalue }
var Settings.debugLogGestureUtilsProcessor: Boolean get() { return this.settingsItems["debugLogGestureUtilsProcessor"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogGestureUtilsProcessor"]!!.boolValue = newvalue }
var Settings.debugLogMovesExecutor: Boolean get() { return this.settingsItems["debugLogMovesExecutor"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogMovesExecutor"]!!.boolValue = newvalue }
var Settings.debugLogONMOnlineMatch: Boolean get() { return this.settingsItems["debugLogONMOnlineMatch"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogONMOnlineMatch"]!!.boolValue = newvalue }
var Settings.debugLogTelvezoServerCalls: Boolean get() { return this.settingsItems["debugLogTelvezoServerCalls"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogTelvezoServerCalls"]!!.boolValue = newvalue }
var Settings.debugLogPlayerStrength: Boolean get() { return this.settingsItems["debugLogPlayerStrength"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogPlayerStrength"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleInfosAboutAdvertisements: Boolean get() { return this.settingsItems["debugLogToConsoleInfosAboutAdvertisements"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleInfosAboutAdvertisements"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleInfosAboutEndingGame: Boolean get() { return this.settingsItems["debugLogToConsoleInfosAboutEndingGame"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleInfosAboutEndingGame"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleStoreKit: Boolean get() { return this.settingsItems["debugLogToConsoleStoreKit"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleStoreKit"]!!.boolValue = newvalue }
/**
 * This accessor reads and writes through intValue, while the others use boolValue or stringValue.
 * A key's getter and setter must use the same typed field, or a written value is not the one read
 * back.
 */
var Settings.decksCount: Int get() { return this.settingsItems["decksCount"]!!.intValue } set(newvalue) { this.settingsItems["decksCount"]!!.intValue = newvalue }
var Settings.discardPileIsShuffledWhenRebuildingStock: Boolean get() { return this.settingsItems["discardPileIsShuffledWhenRebuildingStock"]!!.boolValue } set(newvalue) { this.settingsItems["discardPileIsShuffledWhenRebuildingStock"]!!.boolValue = newvalue }
var Settings.discardedJokerLocksDiscardPile: Boolean get() { return this.settingsItems["discardedJokerLocksDiscardPile"]!!.boolValue } set(newvalue) { this.settingsItems["discardedJokerLocksDiscardPile"]!!.boolValue = newvalue }
var Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin: Boolean get() { return this.settingsItems["discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin"]!!.boolValue } set(newvalue) { this.settingsItems["discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin"]!!.boolValue = newvalue }
var Settings.duplicatedCombinationsAreAdmitted: Boolean get() { return this.settingsItems["duplicatedCombinationsAreAdmitted"]!!.boolValue } set(newvalue) { this.settingsItems["duplicatedCombinationsAreAdmitted"]!!.boolValue = newvalue }
/**
 * These team settings are plain strings, and the setter stores whatever string it is given.
 * Nothing here checks it against a set of allowed values.
 */
var Settings.eastWestTeamBurracoVsSmallStockPriority: String get() { return this.settingsItems["eastWestTeamBurracoVsSmallStockPriority"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamBurracoVsSmallStockPriority"]!!.stringValue = newvalue }
var Settings.eastWestTeamDelimiter: String get() { return this.settingsItems["eastWestTeamDelimiter"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamDelimiter"]!!.stringValue = newvalue }
var Settings.eastWestTeamDiscardPileCatcher: String get() { return this.settingsItems["eastWestTeamDiscardPileCatcher"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamDiscardPileCatcher"]!!.stringValue = newvalue }
var Settings.eastWestTeamWhoTakesSmallStock: String get() { return this.settingsItems["eastWestTeamWhoTakesSmallStock"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamWhoTakesSmallStock"]!!.stringValue = newvalue }
var Settings.enginePlayerStrengthDetectionMode: String get() { return this.settingsItems["enginePlayerStrengthDetectionMode"]!!.stringValue } set(newvalue) { this.settingsItems["enginePlayerStrengthDetectionMode"]!!.stringValue = newvalue }
/**
 * Read-only, unlike the accessors above: there is no setter, so this value can only be changed
 * through settingsItems under the same key.
 */
val Settings.evidenceCurrentPlayerWithAColoredIndicator: Boolean get() { return this.settingsItems["evidenceCurrentPlayerWithAColoredIndicator"]!!.boolValue }
