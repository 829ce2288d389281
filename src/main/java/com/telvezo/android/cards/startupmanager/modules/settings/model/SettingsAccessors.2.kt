package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * Each accessor looks up the map key spelled exactly like the property name. The `!!` means a key
 * missing from settingsItems throws NullPointerException on both get and set. The setter only
 * updates an item already in the map and never adds one, so renaming a property or key on one side
 * alone makes every access throw.
 */
var Settings.adMob_interstitial_adUnitId : String
    get() {return settingsItems.get("adMob_interstitial_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_interstitial_adUnitId")!!.stringValue = newvalue}
var Settings.adMob_interstitial_textonly_adUnitId : String
    get() {return settingsItems.get("adMob_interstitial_textonly_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_interstitial_textonly_adUnitId")!!.stringValue = newvalue}
/**
 * Boolean items use boolValue. Reading a key whose item holds another type returns whatever
 * boolValue holds for that item.
 */
var Settings.adMob_present_rewarded_interstitials_insteadof_rewarded : Boolean
    get() {return settingsItems.get("adMob_present_rewarded_interstitials_insteadof_rewarded")!!.boolValue}
    set(newvalue) {settingsItems.get("adMob_present_rewarded_interstitials_insteadof_rewarded")!!.boolValue = newvalue}
var Settings.adMob_rewarded_adUnitId : String
    get() {return settingsItems.get("adMob_rewarded_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_adUnitId")!!.stringValue = newvalue}
var Settings.adMob_rewarded_ads_enabled : Boolean
    get() {return settingsItems.get("adMob_rewarded_ads_enabled")!!.boolValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_ads_enabled")!!.boolValue = newvalue}
var Settings.adMob_rewarded_interstitial_adUnitId : String
    get() {return settingsItems.get("adMob_rewarded_interstitial_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_interstitial_adUnitId")!!.stringValue = newvalue}
/**
 * Reads and writes intValue on the stored item, so the value is an Int count with no bounds check
 * here. Zero, negative or overflowing values pass through unchanged.
 */
var Settings.adRewardedCompletedGamesCount : Int
    get() {return settingsItems.get("adRewardedCompletedGamesCount")!!.intValue}
    set(newvalue) {settingsItems.get("adRewardedCompletedGamesCount")!!.intValue = newvalue}
var Settings.admittedToCreateMoreThanOneMeldAtEachTurn : Boolean
    get() {return settingsItems.get("admittedToCreateMoreThanOneMeldAtEachTurn")!!.boolValue}
    set(newvalue) {settingsItems.get("admittedToCreateMoreThanOneMeldAtEachTurn")!!.boolValue = newvalue}
var Settings.allowNotifications : Boolean
    get() {return settingsItems.get("allowNotifications")!!.boolValue}
    set(newvalue) {settingsItems.get("allowNotifications")!!.boolValue = newvalue}
var Settings.android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline : Boolean
    get() {return settingsItems.get("android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline")!!.boolValue}
    set(newvalue) {settingsItems.get("android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline")!!.boolValue = newvalue}
var Settings.applySomeDelayBetweenExecutedMoves : Boolean
    get() {return settingsItems.get("applySomeDelayBetweenExecutedMoves")!!.boolValue}
    set(newvalue) {settingsItems.get("applySomeDelayBetweenExecutedMoves")!!.boolValue = newvalue}
/**
 * The mode is a plain String with no validation here. Any text, including an empty string, is
 * stored as given, so callers must supply a value the readers recognise.
 */
var Settings.attachingCardDiscardMode : String
    get() {return settingsItems.get("attachingCardDiscardMode")!!.stringValue}
    set(newvalue) {settingsItems.get("attachingCardDiscardMode")!!.stringValue = newvalue}
var Settings.automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline : Boolean
    get() {return settingsItems.get("automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline")!!.boolValue}
    set(newvalue) {settingsItems.get("automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline")!!.boolValue = newvalue}
var Settings.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer : Boolean
    get() {return settingsItems.get("bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer")!!.boolValue}
    set(newvalue) {settingsItems.get("bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer")!!.boolValue = newvalue}
var Settings.btn_geoLeaderboardsShown : Boolean
    get() {return settingsItems.get("btn_geoLeaderboardsShown")!!.boolValue}
    set(newvalue) {settingsItems.get("btn_geoLeaderboardsShown")!!.boolValue = newvalue}
var Settings.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled : Boolean
    get() {return settingsItems.get("burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled")!!.boolValue}
    set(newvalue) {settingsItems.get("burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled")!!.boolValue = newvalue}
var Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened : Boolean
    get() {return settingsItems.get("canAttachCardToExistingMeldOnlyIfAlreadyOpened")!!.boolValue}
    set(newvalue) {settingsItems.get("canAttachCardToExistingMeldOnlyIfAlreadyOpened")!!.boolValue = newvalue}
var Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen : Boolean
    get() {return settingsItems.get("canCloseInOneShotWithLessThanMinimumPointsToOpen")!!.boolValue}
    set(newvalue) {settingsItems.get("canCloseInOneShotWithLessThanMinimumPointsToOpen")!!.boolValue = newvalue}
var Settings.canDiscardAJokerOrPinellaMode : String
    get() {return settingsItems.get("canDiscardAJokerOrPinellaMode")!!.stringValue}
    set(newvalue) {settingsItems.get("canDiscardAJokerOrPinellaMode")!!.stringValue = newvalue}
/**
 * This one is `val`, so only the getter exists and callers cannot assign it through this accessor.
 * It still throws NullPointerException if the "canDiscardByDoubleTappingCard" key is absent.
 */
val Settings.canDiscardByDoubleTappingCard : Boolean
    get() {return settingsItems.get("canDiscardByDoubleTappingCard")!!.boolValue}
