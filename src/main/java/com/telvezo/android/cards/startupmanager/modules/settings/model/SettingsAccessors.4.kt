package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension accessors on Settings, each reading or writing the
// SettingsModelSectionItem stored under its key in settingsItems.
fun Settings.setEvidenceCurrentPlayerWithAColoredIndicator(newvalue:Boolean){
    // Only a setter exists for this key; reading it means going to settingsItems directly.
    settingsItems["evidenceCurrentPlayerWithAColoredIndicator"]!!.boolValue = newvalue
}

/**
 * Every accessor uses !!, so a key missing from settingsItems throws NullPointerException on both
 * get and set. Each key must be present before any of these are used.
 */
var Settings.faceCardValue:Int
get() = settingsItems["faceCardValue"]!!.intValue
set(newvalue) { settingsItems["faceCardValue"]!!.intValue = newvalue}
var Settings.fastCardDistribution:Boolean
get() = settingsItems["fastCardDistribution"]!!.boolValue
set(newvalue) { settingsItems["fastCardDistribution"]!!.boolValue = newvalue}
var Settings.flipCards:Boolean
get() = settingsItems["flipCards"]!!.boolValue
set(newvalue) { settingsItems["flipCards"]!!.boolValue = newvalue}
var Settings.forbiddenToOpenAndCloseInOneShot:Boolean
get() = settingsItems["forbiddenToOpenAndCloseInOneShot"]!!.boolValue
set(newvalue) { settingsItems["forbiddenToOpenAndCloseInOneShot"]!!.boolValue = newvalue}
/**
 * The lookup uses the key string, not the property name. Renaming the property is harmless, but
 * the key must keep its exact spelling, "Continuos" included, to find the stored item.
 */
var Settings.forceContinuosPlayAgainAndPlayNextGame:Boolean
get() = settingsItems["forceContinuosPlayAgainAndPlayNextGame"]!!.boolValue
set(newvalue) { settingsItems["forceContinuosPlayAgainAndPlayNextGame"]!!.boolValue = newvalue}
var Settings.forceSouthPlayerToAutoma:Boolean
get() = settingsItems["forceSouthPlayerToAutoma"]!!.boolValue
set(newvalue) { settingsItems["forceSouthPlayerToAutoma"]!!.boolValue = newvalue}
var Settings.freeJokersOrPinellasLocation:String
get() = settingsItems["freeJokersOrPinellasLocation"]!!.stringValue
set(newvalue) { settingsItems["freeJokersOrPinellasLocation"]!!.stringValue = newvalue}
/**
 * Keys and property names match one for one, prefixes included, so a new accessor must repeat the
 * stored key exactly.
 */
var Settings.g_lastUsedGesture:String
get() = settingsItems["g_lastUsedGesture"]!!.stringValue
set(newvalue) { settingsItems["g_lastUsedGesture"]!!.stringValue = newvalue}
var Settings.gameFieldColor:String
get() = settingsItems["gameFieldColor"]!!.stringValue
set(newvalue) { settingsItems["gameFieldColor"]!!.stringValue = newvalue}
var Settings.gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck:Boolean
get() = settingsItems["gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck"]!!.boolValue
set(newvalue) { settingsItems["gameIsTerminatedWhenOnlyTwoCardsAreLeftInTheDeck"]!!.boolValue = newvalue}
var Settings.gcnt_discardHandCardByDoubleTapping:Int
get() = settingsItems["gcnt_discardHandCardByDoubleTapping"]!!.intValue
set(newvalue) { settingsItems["gcnt_discardHandCardByDoubleTapping"]!!.intValue = newvalue}
var Settings.gcnt_moveCardFromHandToGameFieldByQuiteVerticalPanning:Int
get() = settingsItems["gcnt_moveCardFromHandToGameFieldByQuiteVerticalPanning"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveCardFromHandToGameFieldByQuiteVerticalPanning"]!!.intValue = newvalue}
var Settings.gcnt_moveCardInHandByLongPressing:Int
get() = settingsItems["gcnt_moveCardInHandByLongPressing"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveCardInHandByLongPressing"]!!.intValue = newvalue}
var Settings.gcnt_moveCardInHandByPanning:Int
get() = settingsItems["gcnt_moveCardInHandByPanning"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveCardInHandByPanning"]!!.intValue = newvalue}
var Settings.gcnt_moveCompleteOrPartialHandMeldByLongPressing:Int
get() = settingsItems["gcnt_moveCompleteOrPartialHandMeldByLongPressing"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveCompleteOrPartialHandMeldByLongPressing"]!!.intValue = newvalue}
var Settings.gcnt_moveEntireMeldOnGameFieldByLongPressingWithOneFingerGestureRecognizer:Int
get() = settingsItems["gcnt_moveEntireMeldOnGameFieldByLongPressingWithOneFingerGestureRecognizer"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveEntireMeldOnGameFieldByLongPressingWithOneFingerGestureRecognizer"]!!.intValue = newvalue}
var Settings.gcnt_moveEntireMeldOnGameFieldByTwoFingersPanning:Int
get() = settingsItems["gcnt_moveEntireMeldOnGameFieldByTwoFingersPanning"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveEntireMeldOnGameFieldByTwoFingersPanning"]!!.intValue = newvalue}
var Settings.gcnt_moveMeldCardOnGameFieldByPanning:Int
get() = settingsItems["gcnt_moveMeldCardOnGameFieldByPanning"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveMeldCardOnGameFieldByPanning"]!!.intValue = newvalue}
var Settings.gcnt_moveMeldFromHandToGameFieldByQuiteVerticalPanning:Int
get() = settingsItems["gcnt_moveMeldFromHandToGameFieldByQuiteVerticalPanning"]!!.intValue
set(newvalue) { settingsItems["gcnt_moveMeldFromHandToGameFieldByQuiteVerticalPanning"]!!.intValue = newvalue}
/**
 * Declared val, so this accessor can only read the value; the stored item can still be changed
 * through settingsItems.
 */
val Settings.gcnt_moveMeldInHandByTwoFingersLongPressing:Int
get() = settingsItems["gcnt_moveMeldInHandByTwoFingersLongPressing"]!!.intValue
