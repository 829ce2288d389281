package com.telvezo.android.cards.startupmanager.modules.settings.model

// Extension accessors that read and write named entries of the settings item map,
// from the show_* interstitial flags through to tenCardValue.

fun Settings.setShow_intermediate_score_match_completed_interstitial_on_ios(newvalue: String) {
    // The !! makes a missing key throw a NullPointerException instead of silently dropping the
    // write. Setters never add entries, so the key must already be in settingsItems.
    val settingsModelSectionItem = settingsItems["show_intermediate_score_match_completed_interstitial_on_ios"]!!
    // The new value is written into the item object the map already holds rather than stored as a
    // new map entry, so code holding that same item sees the change.
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShow_score_match_begin_interstitial_on_android(): String {
    // Keys are plain string literals checked only at run time. This key must be spelled exactly as
    // in the setter below, or one side fails with a NullPointerException.
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_android"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShow_score_match_begin_interstitial_on_android(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_android"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShow_score_match_begin_interstitial_on_ios(): String {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_ios"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShow_score_match_begin_interstitial_on_ios(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_ios"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShow_single_match_begin_interstitial_on_android(): String {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_android"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShow_single_match_begin_interstitial_on_android(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_android"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShow_single_match_begin_interstitial_on_ios(): String {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_ios"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShow_single_match_begin_interstitial_on_ios(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_ios"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * Each key is read and written through one typed field, boolValue here. Getter and setter must use
 * the same field, or a stored value is not read back.
 */
fun Settings.getShowingCompressedMelds(): Boolean {
    val settingsModelSectionItem = settingsItems["showingCompressedMelds"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setShowingCompressedMelds(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["showingCompressedMelds"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getShownGeoLeaderboardsInterval(): Int {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsInterval"]!!
    return settingsModelSectionItem.intValue
}

fun Settings.setShownGeoLeaderboardsInterval(newvalue: Int) {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsInterval"]!!
    settingsModelSectionItem.intValue = newvalue
}

fun Settings.getShownGeoLeaderboardsLeaderboard(): Int {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsLeaderboard"]!!
    return settingsModelSectionItem.intValue
}

fun Settings.setShownGeoLeaderboardsLeaderboard(newvalue: Int) {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsLeaderboard"]!!
    settingsModelSectionItem.intValue = newvalue
}

fun Settings.getShownPerformanceGranularity(): String {
    val settingsModelSectionItem = settingsItems["shownPerformanceGranularity"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShownPerformanceGranularity(newvalue: String) {
    val settingsModelSectionItem = settingsItems["shownPerformanceGranularity"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShownRankingsHistoryGranularity(): String {
    val settingsModelSectionItem = settingsItems["shownRankingsHistoryGranularity"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShownRankingsHistoryGranularity(newvalue: String) {
    val settingsModelSectionItem = settingsItems["shownRankingsHistoryGranularity"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getShownScoresHistoryGranularity(): String {
    val settingsModelSectionItem = settingsItems["shownScoresHistoryGranularity"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShownScoresHistoryGranularity(newvalue: String) {
    val settingsModelSectionItem = settingsItems["shownScoresHistoryGranularity"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getSmartSort(): Boolean {
    val settingsModelSectionItem = settingsItems["smartSort"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSmartSort(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["smartSort"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getSomeDesorder(): Boolean {
    val settingsModelSectionItem = settingsItems["someDesorder"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSomeDesorder(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["someDesorder"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getSortAceAfterKing(): Boolean {
    val settingsModelSectionItem = settingsItems["sortAceAfterKing"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSortAceAfterKing(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["sortAceAfterKing"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getSortPlayerHandCardsDescending(): Boolean {
    val settingsModelSectionItem = settingsItems["sortPlayerHandCardsDescending"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSortPlayerHandCardsDescending(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["sortPlayerHandCardsDescending"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getSortSuitsByAlterningBlackAndRed(): Boolean {
    val settingsModelSectionItem = settingsItems["sortSuitsByAlterningBlackAndRed"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSortSuitsByAlterningBlackAndRed(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["sortSuitsByAlterningBlackAndRed"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getSouthHumanPlayerConsecutiveWinsOrLossesCounter(): Int {
    val settingsModelSectionItem = settingsItems["southHumanPlayerConsecutiveWinsOrLossesCounter"]!!
    return settingsModelSectionItem.intValue
}

fun Settings.setSouthHumanPlayerConsecutiveWinsOrLossesCounter(newvalue: Int) {
    val settingsModelSectionItem = settingsItems["southHumanPlayerConsecutiveWinsOrLossesCounter"]!!
    settingsModelSectionItem.intValue = newvalue
}

/**
 * The value goes through floatValue, so getter and setter for this key must both stay on that
 * field.
 */
fun Settings.getSouthHumanPlayerStrength(): Float {
    val settingsModelSectionItem = settingsItems["southHumanPlayerStrength"]!!
    return settingsModelSectionItem.floatValue
}

fun Settings.setSouthHumanPlayerStrength(newvalue: Float) {
    val settingsModelSectionItem = settingsItems["southHumanPlayerStrength"]!!
    settingsModelSectionItem.floatValue = newvalue
}

/**
 * The setter stores any Int as given, including zero and negatives; there is no range check here.
 */
fun Settings.getStartupCounter(): Int {
    val settingsModelSectionItem = settingsItems["startupCounter"]!!
    return settingsModelSectionItem.intValue
}

fun Settings.setStartupCounter(newvalue: Int) {
    val settingsModelSectionItem = settingsItems["startupCounter"]!!
    settingsModelSectionItem.intValue = newvalue
}

/**
 * Despite the name, this value is read from stringValue, not intValue. Switching one side to
 * intValue would read a field the other side never wrote.
 */
fun Settings.getStartupVersionCounter(): String {
    val settingsModelSectionItem = settingsItems["startupVersionCounter"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setStartupVersionCounter(newvalue: String) {
    val settingsModelSectionItem = settingsItems["startupVersionCounter"]!!
    settingsModelSectionItem.stringValue = newvalue
}

fun Settings.getStockCardSize(): Float {
    val settingsModelSectionItem = settingsItems["stockCardSize"]!!
    return settingsModelSectionItem.floatValue
}

fun Settings.setStockCardSize(newvalue: Float) {
    val settingsModelSectionItem = settingsItems["stockCardSize"]!!
    settingsModelSectionItem.floatValue = newvalue
}

/**
 * Renaming this function does not change the key string, because the literal is not linked to the
 * name. The two must be kept in step by hand.
 */
fun Settings.getTakeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle(): Boolean {
    val settingsModelSectionItem = settingsItems["takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setTakeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle"]!!
    settingsModelSectionItem.boolValue = newvalue
}

fun Settings.getTakingCardFromStockPassesTurnToNextPlayer(): Boolean {
    val settingsModelSectionItem = settingsItems["takingCardFromStockPassesTurnToNextPlayer"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setTakingCardFromStockPassesTurnToNextPlayer(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["takingCardFromStockPassesTurnToNextPlayer"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * Like every getter here, this one throws if tenCardValue was never added to settingsItems. It
 * never falls back to a default value.
 */
fun Settings.getTenCardValue(): Int {
    val settingsModelSectionItem = settingsItems["tenCardValue"]!!
    return settingsModelSectionItem.intValue
}
