/*
 * Exposes each entry of the Settings object's settingsItems map as a typed Kotlin extension,
 * mostly as var properties and in a few places as paired get and set extension functions. Every
 * accessor looks its key up again on each call, applies !! to the result, and reads or writes
 * exactly one typed field of the returned item: boolValue, intValue, stringValue, floatValue or
 * doubleValue. Setters assign into the item already stored under the key and never put anything
 * into the map, so no accessor adds or removes keys. The map must therefore hold every key before
 * any accessor runs, because a missing key throws NullPointerException at the !!. The accessors
 * keep no state of their own, so each result follows whatever the map holds at the moment of the
 * call.
 */
package com.telvezo.android.cards.startupmanager.modules.settings.model

/**
 * The explicit public modifier matches Kotlin's default visibility, so this property and the
 * unmarked ones further down are equally visible to callers.
 */
public var Settings.aFullSequenceWithoutJokersWinsTheGame: Boolean
    get() {
        // The lookup is repeated on every read and nothing is cached. If the entry under this key
        // changes between two reads, the second read returns the new entry's boolValue.
        val value = settingsItems["aFullSequenceWithoutJokersWinsTheGame"]!!
        // Only boolValue is read, whatever the item's other value fields hold.
        return value.boolValue
    }
    set(newvalue) {
        // The setter fetches the same item the getter reads and assigns into it. It never calls
        // put, so an absent key throws NullPointerException here instead of being created.
        val value = settingsItems["aFullSequenceWithoutJokersWinsTheGame"]!!
        value.boolValue = newvalue
    }

/**
 * The getter and the setter each spell the key as a separate string literal. Editing only one of
 * them would make reads and writes address different items, and renaming the property leaves both
 * keys unchanged.
 */
public var Settings.aceAtBeginOfSequence123Value: Int
    get() {
        // For example, a read of aceAtBeginOfSequence123Value looks up the key of the same
        // spelling and returns that item's intValue. No default, clamp or validation is applied
        // here, so whatever intValue yields is passed straight back.
        val value = settingsItems["aceAtBeginOfSequence123Value"]!!
        return value.intValue
    }
    set(newvalue) {
        val value = settingsItems["aceAtBeginOfSequence123Value"]!!
        // The Int is handed to the item's intValue unchanged, and this accessor applies no range
        // check. Zero and negative numbers are passed on exactly as given.
        value.intValue = newvalue
    }

/**
 * This property and the next one use two separate keys, so each value lives in its own item and
 * neither accessor reads the other.
 */
public var Settings.aceInHandValue: Int
    get() {
        val value = settingsItems["aceInHandValue"]!!
        return value.intValue
    }
    set(newvalue) {
        val value = settingsItems["aceInHandValue"]!!
        value.intValue = newvalue
    }

/**
 * This is a separate Int item from aceInHandValue and aceAtBeginOfSequence123Value; nothing in
 * this file keeps the three in any relation to each other.
 */
public var Settings.aceInSetOrAfterKingValue: Int
    get() {
        val value = settingsItems["aceInSetOrAfterKingValue"]!!
        return value.intValue
    }
    set(newvalue) {
        val value = settingsItems["aceInSetOrAfterKingValue"]!!
        value.intValue = newvalue
    }

/**
 * This flag and the longer-named one that follows are stored under different keys. Setting one
 * leaves the other's item untouched, so any rule combining them must be applied by callers.
 */
public var Settings.aceToAceSequenceAdmitted: Boolean
    get() {
        val value = settingsItems["aceToAceSequenceAdmitted"]!!
        return value.boolValue
    }
    set(newvalue) {
        val value = settingsItems["aceToAceSequenceAdmitted"]!!
        value.boolValue = newvalue
    }

/**
 * Because the key is the whole property name written out twice, a change to the name has to be
 * copied into both the getter and the setter literal character for character.
 */
public var Settings.aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella: Boolean
    get() {
        val value = settingsItems["aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella"]!!
        return value.boolValue
    }
    set(newvalue) {
        val value = settingsItems["aceToAceSequenceAdmittedButLastCardCannotBeAceButJokerOrPinella"]!!
        value.boolValue = newvalue
    }

/**
 * The accessor only reads and writes intValue and does no counting itself. An increment written as
 * x += 1 runs the getter and then the setter, which is two separate lookups of the same key.
 */
public var Settings.adMobAskConsentAgainAfterCompletedGamesCount: Int
    get() {
        val value = settingsItems["adMobAskConsentAgainAfterCompletedGamesCount"]!!
        return value.intValue
    }
    set(newvalue) {
        val value = settingsItems["adMobAskConsentAgainAfterCompletedGamesCount"]!!
        value.intValue = newvalue
    }

/**
 * This flag's item is independent of the Int item above. Turning the flag off does not reset or
 * touch that count.
 */
public var Settings.adMobAskConsentEnabled: Boolean
    get() {
        val value = settingsItems["adMobAskConsentEnabled"]!!
        return value.boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMobAskConsentEnabled"]!!
        value.boolValue = newvalue
    }

/**
 * String accessors return stringValue with no trimming, default or format check applied in this
 * file.
 */
public var Settings.adMob_android_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_banner_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_banner_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This key differs from adMob_interstitial_adUnitId further down, so the two properties read and
 * write different items, and setting one leaves the other as it was.
 */
public var Settings.adMob_android_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_interstitial_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_interstitial_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This text-only variant has its own key, apart from the plain interstitial entries. Each of the
 * three interstitial strings is stored and changed on its own.
 */
public var Settings.adMob_android_interstitial_textonly_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_interstitial_textonly_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_interstitial_textonly_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This flag is a separate item from adMob_present_rewarded_interstitials_insteadof_rewarded, which
 * is defined later without the android segment in its key.
 */
public var Settings.adMob_android_present_rewarded_interstitials_insteadof_rewarded: Boolean
    get() {
        val value = settingsItems["adMob_android_present_rewarded_interstitials_insteadof_rewarded"]!!
        return value.boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_present_rewarded_interstitials_insteadof_rewarded"]!!
        value.boolValue = newvalue
    }

/**
 * The rewarded, rewarded-interstitial and interstitial unit entries are three independent String
 * items; nothing here derives one from another.
 */
public var Settings.adMob_android_rewarded_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_rewarded_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_rewarded_adUnitId"]!!
        value.stringValue = newvalue
    }

public var Settings.adMob_android_rewarded_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_android_rewarded_interstitial_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_android_rewarded_interstitial_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This key is separate from adMob_cards_applicationId below, so each property returns only its own
 * item's stringValue.
 */
public var Settings.adMob_applicationId: String
    get() {
        val value = settingsItems["adMob_applicationId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_applicationId"]!!
        value.stringValue = newvalue
    }

/**
 * This key is separate from adMob_android_banner_adUnitId and adMob_cards_banner_adUnitId, so the
 * three banner strings can hold different text.
 */
public var Settings.adMob_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_banner_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_banner_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This key shares no storage with adMob_applicationId above; the cards segment makes it a distinct
 * item.
 */
public var Settings.adMob_cards_applicationId: String
    get() {
        val value = settingsItems["adMob_cards_applicationId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_applicationId"]!!
        value.stringValue = newvalue
    }

/**
 * This entry belongs to the cards-prefixed group, whose keys never coincide with the
 * android-prefixed or unprefixed ones.
 */
public var Settings.adMob_cards_banner_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_banner_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_banner_adUnitId"]!!
        value.stringValue = newvalue
    }

public var Settings.adMob_cards_interstitial_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_interstitial_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_interstitial_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * Reads and writes stringValue of its own key only. The android and unprefixed rewarded entries
 * keep their values when this one is set.
 */
public var Settings.adMob_cards_rewarded_adUnitId: String
    get() {
        val value = settingsItems["adMob_cards_rewarded_adUnitId"]!!
        return value.stringValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_rewarded_adUnitId"]!!
        value.stringValue = newvalue
    }

/**
 * This Boolean item is independent of adMob_rewarded_ads_enabled defined later, and neither
 * accessor consults the other.
 */
public var Settings.adMob_cards_rewarded_ads_enabled: Boolean
    get() {
        val value = settingsItems["adMob_cards_rewarded_ads_enabled"]!!
        return value.boolValue
    }
    set(newvalue) {
        val value = settingsItems["adMob_cards_rewarded_ads_enabled"]!!
        value.boolValue = newvalue
    }

/**
 * From here on the lookups call settingsItems.get(key) directly instead of using the index
 * operator. In Kotlin the index form compiles to the same get call, so behaviour matches the
 * earlier block.
 */
var Settings.adMob_interstitial_adUnitId : String
    get() {return settingsItems.get("adMob_interstitial_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_interstitial_adUnitId")!!.stringValue = newvalue}
/**
 * A compact one-line getter and setter, equivalent to the block form above: one lookup, one !!,
 * and one field read or write per call.
 */
var Settings.adMob_interstitial_textonly_adUnitId : String
    get() {return settingsItems.get("adMob_interstitial_textonly_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_interstitial_textonly_adUnitId")!!.stringValue = newvalue}
/**
 * This flag lives under a different key from the android-segmented flag defined earlier, so each
 * can hold its own value.
 */
var Settings.adMob_present_rewarded_interstitials_insteadof_rewarded : Boolean
    get() {return settingsItems.get("adMob_present_rewarded_interstitials_insteadof_rewarded")!!.boolValue}
    set(newvalue) {settingsItems.get("adMob_present_rewarded_interstitials_insteadof_rewarded")!!.boolValue = newvalue}
var Settings.adMob_rewarded_adUnitId : String
    get() {return settingsItems.get("adMob_rewarded_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_adUnitId")!!.stringValue = newvalue}
/**
 * Unlike adMob_cards_rewarded_ads_enabled, this key has no cards segment, so the two flags are
 * stored in different items.
 */
var Settings.adMob_rewarded_ads_enabled : Boolean
    get() {return settingsItems.get("adMob_rewarded_ads_enabled")!!.boolValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_ads_enabled")!!.boolValue = newvalue}
var Settings.adMob_rewarded_interstitial_adUnitId : String
    get() {return settingsItems.get("adMob_rewarded_interstitial_adUnitId")!!.stringValue}
    set(newvalue) {settingsItems.get("adMob_rewarded_interstitial_adUnitId")!!.stringValue = newvalue}
/**
 * This Int is stored and returned as given. A caller counting games has to read it, add, and write
 * it back, which takes two lookups.
 */
var Settings.adRewardedCompletedGamesCount : Int
    get() {return settingsItems.get("adRewardedCompletedGamesCount")!!.intValue}
    set(newvalue) {settingsItems.get("adRewardedCompletedGamesCount")!!.intValue = newvalue}
/**
 * Like every Boolean accessor here, only boolValue is touched, and the key is found again on each
 * read and on each write.
 */
var Settings.admittedToCreateMoreThanOneMeldAtEachTurn : Boolean
    get() {return settingsItems.get("admittedToCreateMoreThanOneMeldAtEachTurn")!!.boolValue}
    set(newvalue) {settingsItems.get("admittedToCreateMoreThanOneMeldAtEachTurn")!!.boolValue = newvalue}
var Settings.allowNotifications : Boolean
    get() {return settingsItems.get("allowNotifications")!!.boolValue}
    set(newvalue) {settingsItems.get("allowNotifications")!!.boolValue = newvalue}
/**
 * The long key must match the stored key exactly. Any difference, including letter case, makes the
 * lookup return null and the !! throw.
 */
var Settings.android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline : Boolean
    get() {return settingsItems.get("android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline")!!.boolValue}
    set(newvalue) {settingsItems.get("android_force_reload_in_case_of_missingCardUID_inPlayerHand_offline")!!.boolValue = newvalue}
var Settings.applySomeDelayBetweenExecutedMoves : Boolean
    get() {return settingsItems.get("applySomeDelayBetweenExecutedMoves")!!.boolValue}
    set(newvalue) {settingsItems.get("applySomeDelayBetweenExecutedMoves")!!.boolValue = newvalue}
/**
 * This mode is held as a String. The accessor accepts any text, so limiting it to known modes is
 * left to the code that sets it.
 */
var Settings.attachingCardDiscardMode : String
    get() {return settingsItems.get("attachingCardDiscardMode")!!.stringValue}
    set(newvalue) {settingsItems.get("attachingCardDiscardMode")!!.stringValue = newvalue}
var Settings.automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline : Boolean
    get() {return settingsItems.get("automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline")!!.boolValue}
    set(newvalue) {settingsItems.get("automaticallyRefuseOnlineGameInvitationsWhilePalyingOffline")!!.boolValue = newvalue}
/**
 * One flag under a single key; the property exposes it only as true or false and derives nothing
 * from it.
 */
var Settings.bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer : Boolean
    get() {return settingsItems.get("bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer")!!.boolValue}
    set(newvalue) {settingsItems.get("bonusAndMalusAreAppliedToEntireTeamElseAtSinglePlayer")!!.boolValue = newvalue}
var Settings.btn_geoLeaderboardsShown : Boolean
    get() {return settingsItems.get("btn_geoLeaderboardsShown")!!.boolValue}
    set(newvalue) {settingsItems.get("btn_geoLeaderboardsShown")!!.boolValue = newvalue}
var Settings.burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled : Boolean
    get() {return settingsItems.get("burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled")!!.boolValue}
    set(newvalue) {settingsItems.get("burracoitaIncreaseMyPointsTillOtherTeamHasnNotTakenSmallStockNorPlacedABuracoEnabled")!!.boolValue = newvalue}
/**
 * This flag is separate from canTakeJokerFromExistingMeldOnlyIfAlreadyOpened below, and neither
 * accessor reads the other's item.
 */
var Settings.canAttachCardToExistingMeldOnlyIfAlreadyOpened : Boolean
    get() {return settingsItems.get("canAttachCardToExistingMeldOnlyIfAlreadyOpened")!!.boolValue}
    set(newvalue) {settingsItems.get("canAttachCardToExistingMeldOnlyIfAlreadyOpened")!!.boolValue = newvalue}
var Settings.canCloseInOneShotWithLessThanMinimumPointsToOpen : Boolean
    get() {return settingsItems.get("canCloseInOneShotWithLessThanMinimumPointsToOpen")!!.boolValue}
    set(newvalue) {settingsItems.get("canCloseInOneShotWithLessThanMinimumPointsToOpen")!!.boolValue = newvalue}
/**
 * Stored as a String rather than a Boolean, so callers compare text and the accessor does no
 * parsing.
 */
var Settings.canDiscardAJokerOrPinellaMode : String
    get() {return settingsItems.get("canDiscardAJokerOrPinellaMode")!!.stringValue}
    set(newvalue) {settingsItems.get("canDiscardAJokerOrPinellaMode")!!.stringValue = newvalue}
/**
 * The getter uses the explicit get call while the setter below uses the index form; both address
 * the same key.
 */
var Settings.canDiscardByDoubleTappingCard : Boolean
    get() {return settingsItems.get("canDiscardByDoubleTappingCard")!!.boolValue}
    set(newvalue) {
    // Assigns into the item already present under this key. An absent key throws here instead of
    // being added.
    settingsItems["canDiscardByDoubleTappingCard"]!!.boolValue = newvalue
}
/**
 * An expression-bodied getter, get() = …, is equivalent to the block form with return used above.
 */
var Settings.canDiscardByDraggingCardOnDiscardPile: Boolean
    get() = settingsItems["canDiscardByDraggingCardOnDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["canDiscardByDraggingCardOnDiscardPile"]!!.boolValue = newvalue
    }
/**
 * Reads and writes only boolValue of this key's item. Related meld flags further down are kept in
 * items of their own.
 */
var Settings.canReplaceAndMoveJokerOrPinellaInItsMeld: Boolean
    get() = settingsItems["canReplaceAndMoveJokerOrPinellaInItsMeld"]!!.boolValue
    set(newvalue) {
        settingsItems["canReplaceAndMoveJokerOrPinellaInItsMeld"]!!.boolValue = newvalue
    }
/**
 * This key, the IfAlreadyOpened variant and the TheOnlyCard variant below are three separate
 * flags. Nothing here ensures they agree with one another.
 */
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
/**
 * This flag and canTakeCardFromDiscardPileOnlyAfterHavingOpenend are independent items, so both
 * can be true or false at once and any precedence is up to callers.
 */
var Settings.canTakeCardFromDiscardPile: Boolean
    get() = settingsItems["canTakeCardFromDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeCardFromDiscardPile"]!!.boolValue = newvalue
    }
/**
 * The key literal must stay spelled exactly as it is stored. A corrected spelling in only one
 * place would split the getter and the setter onto different keys.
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
/**
 * This and canTakeStrictJokerFromMeld below are separate keys; setting one does not change the
 * other.
 */
var Settings.canTakeJokerOrPinellaFromMeld: Boolean
    get() = settingsItems["canTakeJokerOrPinellaFromMeld"]!!.boolValue
    set(newvalue) {
        settingsItems["canTakeJokerOrPinellaFromMeld"]!!.boolValue = newvalue
    }
/**
 * A single Boolean item. This accessor sets no count of cards, only the flag.
 */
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
/**
 * Returns intValue unchanged. For example, after an assignment of 13 the item under this key has
 * been handed 13, and the next read looks the key up again.
 */
var Settings.cardsDistributedToEachPlayerCount: Int
    get() = settingsItems["cardsDistributedToEachPlayerCount"]!!.intValue
    set(newvalue) {
        settingsItems["cardsDistributedToEachPlayerCount"]!!.intValue = newvalue
    }
/**
 * Float accessors read and write floatValue with no conversion. Kotlin has no implicit widening or
 * narrowing, so a caller holding a Double must call toFloat before assigning.
 */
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
/**
 * This Float item is separate from cardsInSouthHandSize, so sizes for hand and field can differ.
 * The accessor applies no bounds.
 */
var Settings.cardsOnGameFieldSize: Float
    get() = settingsItems["cardsOnGameFieldSize"]!!.floatValue
    set(newvalue) {
        settingsItems["cardsOnGameFieldSize"]!!.floatValue = newvalue
    }
/**
 * Held as a String and passed through untouched, so any interpretation of its contents takes place
 * outside this file.
 */
var Settings.conditionalTurnBonusMalusDetector: String
    get() = settingsItems["conditionalTurnBonusMalusDetector"]!!.stringValue
    set(newvalue) {
        settingsItems["conditionalTurnBonusMalusDetector"]!!.stringValue = newvalue
    }
/**
 * This is an Int counter kept in the map. The accessor neither resets nor increments it.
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
/**
 * A String passed through unchanged. Switching the selected game here only rewrites this item and
 * leaves every other setting in place.
 */
var Settings.currentSelectedGame: String
    get() = settingsItems["currentSelectedGame"]!!.stringValue
    set(newvalue) {
        settingsItems["currentSelectedGame"]!!.stringValue = newvalue
    }

// Extension accessors that read and write individual settings items by their keys.

var Settings.dailyCompletedGamesCounter: String get() { return this.settingsItems["dailyCompletedGamesCounter"]!!.stringValue } set(newvalue) { this.settingsItems["dailyCompletedGamesCounter"]!!.stringValue = newvalue }
/**
 * These single-line declarations use an explicit this, which is the Settings receiver on which the
 * property is called, the same receiver the earlier accessors use implicitly.
 */
var Settings.debugLogAnalyzeProblem: Boolean get() { return this.settingsItems["debugLogAnalyzeProblem"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogAnalyzeProblem"]!!.boolValue = newvalue }
var Settings.debugLogAutomaticMovesGeneration: Boolean get() { return this.settingsItems["debugLogAutomaticMovesGeneration"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogAutomaticMovesGeneration"]!!.boolValue = newvalue }
var Settings.debugLogCardsAndUids: Boolean get() { return this.settingsItems["debugLogCardsAndUids"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogCardsAndUids"]!!.boolValue = newvalue }
var Settings.debugLogGestureUtilsProcessor: Boolean get() { return this.settingsItems["debugLogGestureUtilsProcessor"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogGestureUtilsProcessor"]!!.boolValue = newvalue }
var Settings.debugLogMovesExecutor: Boolean get() { return this.settingsItems["debugLogMovesExecutor"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogMovesExecutor"]!!.boolValue = newvalue }
var Settings.debugLogONMOnlineMatch: Boolean get() { return this.settingsItems["debugLogONMOnlineMatch"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogONMOnlineMatch"]!!.boolValue = newvalue }
/**
 * Each debugLog flag has its own key, so enabling one leaves every other debugLog flag unchanged.
 */
var Settings.debugLogTelvezoServerCalls: Boolean get() { return this.settingsItems["debugLogTelvezoServerCalls"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogTelvezoServerCalls"]!!.boolValue = newvalue }
var Settings.debugLogPlayerStrength: Boolean get() { return this.settingsItems["debugLogPlayerStrength"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogPlayerStrength"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleInfosAboutAdvertisements: Boolean get() { return this.settingsItems["debugLogToConsoleInfosAboutAdvertisements"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleInfosAboutAdvertisements"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleInfosAboutEndingGame: Boolean get() { return this.settingsItems["debugLogToConsoleInfosAboutEndingGame"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleInfosAboutEndingGame"]!!.boolValue = newvalue }
var Settings.debugLogToConsoleStoreKit: Boolean get() { return this.settingsItems["debugLogToConsoleStoreKit"]!!.boolValue } set(newvalue) { this.settingsItems["debugLogToConsoleStoreKit"]!!.boolValue = newvalue }
/**
 * For example, settings.decksCount = 2 looks up the key decksCount and assigns 2 to that item's
 * intValue. A later read repeats the lookup rather than reusing anything from the write.
 */
var Settings.decksCount: Int get() { return this.settingsItems["decksCount"]!!.intValue } set(newvalue) { this.settingsItems["decksCount"]!!.intValue = newvalue }
/**
 * This flag and useDiscardPileToRebuildEmptyStock near the end are distinct items, and the
 * accessors do not relate them.
 */
var Settings.discardPileIsShuffledWhenRebuildingStock: Boolean get() { return this.settingsItems["discardPileIsShuffledWhenRebuildingStock"]!!.boolValue } set(newvalue) { this.settingsItems["discardPileIsShuffledWhenRebuildingStock"]!!.boolValue = newvalue }
var Settings.discardedJokerLocksDiscardPile: Boolean get() { return this.settingsItems["discardedJokerLocksDiscardPile"]!!.boolValue } set(newvalue) { this.settingsItems["discardedJokerLocksDiscardPile"]!!.boolValue = newvalue }
var Settings.discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin: Boolean get() { return this.settingsItems["discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin"]!!.boolValue } set(newvalue) { this.settingsItems["discardingTouchedCardTakenFromTheDiscardPileUndosToTurnBegin"]!!.boolValue = newvalue }
var Settings.duplicatedCombinationsAreAdmitted: Boolean get() { return this.settingsItems["duplicatedCombinationsAreAdmitted"]!!.boolValue } set(newvalue) { this.settingsItems["duplicatedCombinationsAreAdmitted"]!!.boolValue = newvalue }
/**
 * The four eastWestTeam strings correspond by name to four northSouthTeam strings further down.
 * Each of the eight has its own key, and setting one side leaves the other side's entry unchanged.
 */
var Settings.eastWestTeamBurracoVsSmallStockPriority: String get() { return this.settingsItems["eastWestTeamBurracoVsSmallStockPriority"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamBurracoVsSmallStockPriority"]!!.stringValue = newvalue }
var Settings.eastWestTeamDelimiter: String get() { return this.settingsItems["eastWestTeamDelimiter"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamDelimiter"]!!.stringValue = newvalue }
var Settings.eastWestTeamDiscardPileCatcher: String get() { return this.settingsItems["eastWestTeamDiscardPileCatcher"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamDiscardPileCatcher"]!!.stringValue = newvalue }
var Settings.eastWestTeamWhoTakesSmallStock: String get() { return this.settingsItems["eastWestTeamWhoTakesSmallStock"]!!.stringValue } set(newvalue) { this.settingsItems["eastWestTeamWhoTakesSmallStock"]!!.stringValue = newvalue }
/**
 * A mode held as a String with no validation in this file.
 */
var Settings.enginePlayerStrengthDetectionMode: String get() { return this.settingsItems["enginePlayerStrengthDetectionMode"]!!.stringValue } set(newvalue) { this.settingsItems["enginePlayerStrengthDetectionMode"]!!.stringValue = newvalue }
/**
 * The getter sits on the declaration line while the setter follows in block form; both reach the
 * same key.
 */
var Settings.evidenceCurrentPlayerWithAColoredIndicator: Boolean get() { return this.settingsItems["evidenceCurrentPlayerWithAColoredIndicator"]!!.boolValue }
    set(newvalue){
    // Uses the implicit receiver instead of this, which reaches the same settingsItems as the
    // getter on the declaration line.
    settingsItems["evidenceCurrentPlayerWithAColoredIndicator"]!!.boolValue = newvalue
}

// Extension accessors on Settings, each reading or writing the
// SettingsModelSectionItem stored under its key in settingsItems.
var Settings.faceCardValue:Int
get() = settingsItems["faceCardValue"]!!.intValue
set(newvalue) { settingsItems["faceCardValue"]!!.intValue = newvalue}
/**
 * Every accessor fetches once per call, so reading fastCardDistribution and flipCards in one
 * expression performs two independent lookups.
 */
var Settings.fastCardDistribution:Boolean
get() = settingsItems["fastCardDistribution"]!!.boolValue
set(newvalue) { settingsItems["fastCardDistribution"]!!.boolValue = newvalue}
var Settings.flipCards:Boolean
get() = settingsItems["flipCards"]!!.boolValue
set(newvalue) { settingsItems["flipCards"]!!.boolValue = newvalue}
/**
 * This flag and mandatoryToOpenAndCloseInOneShot further down are separate items. Both can be set
 * to true at once, and no check here stops that.
 */
var Settings.forbiddenToOpenAndCloseInOneShot:Boolean
get() = settingsItems["forbiddenToOpenAndCloseInOneShot"]!!.boolValue
set(newvalue) { settingsItems["forbiddenToOpenAndCloseInOneShot"]!!.boolValue = newvalue}
var Settings.forceContinuosPlayAgainAndPlayNextGame:Boolean
get() = settingsItems["forceContinuosPlayAgainAndPlayNextGame"]!!.boolValue
set(newvalue) { settingsItems["forceContinuosPlayAgainAndPlayNextGame"]!!.boolValue = newvalue}
var Settings.forceSouthPlayerToAutoma:Boolean
get() = settingsItems["forceSouthPlayerToAutoma"]!!.boolValue
set(newvalue) { settingsItems["forceSouthPlayerToAutoma"]!!.boolValue = newvalue}
/**
 * A location held as a String; the accessor does not restrict its text.
 */
var Settings.freeJokersOrPinellasLocation:String
get() = settingsItems["freeJokersOrPinellasLocation"]!!.stringValue
set(newvalue) { settingsItems["freeJokersOrPinellasLocation"]!!.stringValue = newvalue}
/**
 * The last gesture is kept as a String item and overwritten whole on each assignment.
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
/**
 * Like every gcnt_ entry, this reads and writes intValue. An expression such as
 * gcnt_discardHandCardByDoubleTapping += 1 runs the getter and then the setter on the same key.
 */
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
/**
 * The longest gcnt_ key still follows the same pattern: one Int item under its exact name, with no
 * link to the two-finger variant below.
 */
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

// Extension accessors for Settings, each read and written through the named item in settingsItems.

var Settings.gcnt_moveMeldInHandByTwoFingersLongPressing: Int
    set(value)  { settingsItems["gcnt_moveMeldInHandByTwoFingersLongPressing"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_moveMeldInHandByTwoFingersLongPressing"]!!.intValue  }

/**
 * Here the setter is declared before the getter. Kotlin allows accessors in either order, so this
 * block behaves like the others.
 */
var Settings.gcnt_openCloseDiscardPileBySingleTapping: Int
    set(value)  { settingsItems["gcnt_openCloseDiscardPileBySingleTapping"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_openCloseDiscardPileBySingleTapping"]!!.intValue  }

/**
 * This double-tap counter and the panning counter below are kept under different keys and counted
 * separately.
 */
var Settings.gcnt_takeCardFromDiscardPileByDoubleTapping: Int
    set(value)  { settingsItems["gcnt_takeCardFromDiscardPileByDoubleTapping"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeCardFromDiscardPileByDoubleTapping"]!!.intValue  }

var Settings.gcnt_takeCardFromDiscardPileByPanning: Int
    set(value)  { settingsItems["gcnt_takeCardFromDiscardPileByPanning"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeCardFromDiscardPileByPanning"]!!.intValue  }

var Settings.gcnt_takeCardFromPackByDoubleTapping: Int
    set(value)  { settingsItems["gcnt_takeCardFromPackByDoubleTapping"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeCardFromPackByDoubleTapping"]!!.intValue  }

var Settings.gcnt_takeCardFromPackByPanning: Int
    set(value)  { settingsItems["gcnt_takeCardFromPackByPanning"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeCardFromPackByPanning"]!!.intValue  }

var Settings.gcnt_takeSmallStockInHandByDoubleTapping: Int
    set(value)  { settingsItems["gcnt_takeSmallStockInHandByDoubleTapping"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeSmallStockInHandByDoubleTapping"]!!.intValue  }

var Settings.gcnt_takeSmallStockInHandByPanning: Int
    set(value)  { settingsItems["gcnt_takeSmallStockInHandByPanning"]!!.intValue = value  }
    get()  {  return  settingsItems["gcnt_takeSmallStockInHandByPanning"]!!.intValue  }

/**
 * An Int value stored as given. Zero and negative numbers are not rejected here.
 */
var Settings.handValueForLosersWithoutPlayingMelds: Int
    set(value)  { settingsItems["handValueForLosersWithoutPlayingMelds"]!!.intValue = value  }
    get()  {  return  settingsItems["handValueForLosersWithoutPlayingMelds"]!!.intValue  }

/**
 * This key holds a String, so callers match its text; the accessor offers no fixed set of choices.
 */
var Settings.handsPointsAttributedTo: String
    set(value)  { settingsItems["handsPointsAttributedTo"]!!.stringValue = value  }
    get()  {  return  settingsItems["handsPointsAttributedTo"]!!.stringValue  }

var Settings.hapticFeedbackEnabled: Boolean
    set(value)  { settingsItems["hapticFeedbackEnabled"]!!.boolValue = value  }
    get()  {  return  settingsItems["hapticFeedbackEnabled"]!!.boolValue  }

/**
 * The has… flags that follow are each one Boolean item. None is computed from another; each is
 * simply read from or written to its own key.
 */
var Settings.hasDiscardPile: Boolean
    set(value)  { settingsItems["hasDiscardPile"]!!.boolValue = value  }
    get()  {  return  settingsItems["hasDiscardPile"]!!.boolValue  }

var Settings.hasMeldsCompressionFeature: Boolean
    set(value)  { settingsItems["hasMeldsCompressionFeature"]!!.boolValue = value  }
    get()  {  return  settingsItems["hasMeldsCompressionFeature"]!!.boolValue  }

var Settings.hasSmallStocks: Boolean
    set(value)  { settingsItems["hasSmallStocks"]!!.boolValue = value  }
    get()  {  return  settingsItems["hasSmallStocks"]!!.boolValue  }

/**
 * A plain flag. Any change in team handling that depends on it happens in the code that reads it,
 * not in this accessor.
 */
var Settings.hasTeams: Boolean
    set(value)  { settingsItems["hasTeams"]!!.boolValue = value  }
    get()  {  return  settingsItems["hasTeams"]!!.boolValue  }

var Settings.hasVictoryPoints: Boolean
    set(value)  { settingsItems["hasVictoryPoints"]!!.boolValue = value  }
    get()  {  return  settingsItems["hasVictoryPoints"]!!.boolValue  }

var Settings.hideCompletedLeaderboards: Boolean
    set(value)  { settingsItems["hideCompletedLeaderboards"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideCompletedLeaderboards"]!!.boolValue  }

var Settings.hideCompletedPokers: Boolean
    set(value)  { settingsItems["hideCompletedPokers"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideCompletedPokers"]!!.boolValue  }

/**
 * The hide… flags are independent items, and clearing one does not affect the others.
 */
var Settings.hideCompressExpandMeldsButton: Boolean
    set(value)  { settingsItems["hideCompressExpandMeldsButton"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideCompressExpandMeldsButton"]!!.boolValue  }

var Settings.hideHelpButton: Boolean
    set(value)  { settingsItems["hideHelpButton"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideHelpButton"]!!.boolValue  }

var Settings.hideSortCardsButton: Boolean
    set(value)  { settingsItems["hideSortCardsButton"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideSortCardsButton"]!!.boolValue  }

var Settings.hideWrongMeldsErrorMessage: Boolean
    set(value)  { settingsItems["hideWrongMeldsErrorMessage"]!!.boolValue = value  }
    get()  {  return  settingsItems["hideWrongMeldsErrorMessage"]!!.boolValue  }

/**
 * The _android and _ios variants of this flag use different keys, so each platform's value is kept
 * and changed on its own.
 */
var Settings.hide_banners_if_match_begin_or_intermediate_interstitial_shown_android: Boolean
    set(value)  { settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_android"]!!.boolValue = value  }
    get()  {  return  settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_android"]!!.boolValue  }

// Extension properties on Settings that read and write individual entries of its settings map.

var Settings.hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios: Boolean
    get() {
        // Every accessor in this file uses !! on the lookup, so a missing key throws
        // NullPointerException. The map must already hold all these keys before any of these
        // properties is read or written.
        return settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios"]!!.boolValue
    }
    set(newvalue) {
        // Writes only the ios item. The android counterpart above keeps its current value.
        settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_ios"]!!.boolValue = newvalue
    }

/**
 * A mode held as a String, separate from the hideWrongMeldsErrorMessage flag above.
 */
var Settings.highlightWrongMeldsMode: String
    get() {
        return settingsItems["highlightWrongMeldsMode"]!!.stringValue
    }
    set(newvalue) {
        settingsItems["highlightWrongMeldsMode"]!!.stringValue = newvalue
    }

/**
 * One Boolean item, read and written like the other flags here.
 */
var Settings.highlightsEnabled: Boolean
    get() {
        return settingsItems["highlightsEnabled"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["highlightsEnabled"]!!.boolValue = newvalue
    }

/**
 * This layout string and the next one are stored under different keys and can hold different text.
 */
var Settings.iPadMeldsLayout: String
    get() {
        return settingsItems["iPadMeldsLayout"]!!.stringValue
    }
    set(newvalue) {
        settingsItems["iPadMeldsLayout"]!!.stringValue = newvalue
    }

var Settings.iPhoneMeldsLayout: String
    get() {
        return settingsItems["iPhoneMeldsLayout"]!!.stringValue
    }
    set(newvalue) {
        settingsItems["iPhoneMeldsLayout"]!!.stringValue = newvalue
    }

/**
 * Only the boolValue of this key is read or written. The key must stay spelled exactly as it is
 * stored.
 */
var Settings.ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore: Boolean
    get() {
        return settingsItems["ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["ifGameTerminatesForDrewAssignVitctoryToPlayerWithBetterScore"]!!.boolValue = newvalue
    }

/**
 * These accessors cast the looked-up item with as SettingsModelSectionItem after the !!. If the
 * stored object were not of that type, the cast would throw ClassCastException before the field is
 * reached.
 */
var Settings.inApp_cards_productid_turnOffAllAds: String
    get() {
        // The !! runs first and the cast second, so a missing key fails with NullPointerException
        // before the cast is attempted.
        return ((settingsItems["inApp_cards_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["inApp_cards_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

/**
 * Separate from the cards-segmented product id above, so the two can hold different text.
 */
var Settings.inApp_productid_turnOffAllAds: String
    get() {
        return ((settingsItems["inApp_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue
    }
    set(newvalue) {
        ((settingsItems["inApp_productid_turnOffAllAds"]!!) as SettingsModelSectionItem).stringValue = newvalue
    }

/**
 * The same cast-then-field pattern applied to an Int. The number is stored as given, with no check
 * against known states.
 */
var Settings.inapp_turnOffAllAdsPurchased_paymentTransactionState: Int
    get() {
        return ((settingsItems["inapp_turnOffAllAdsPurchased_paymentTransactionState"]!!) as SettingsModelSectionItem).intValue
    }
    set(newvalue) {
        ((settingsItems["inapp_turnOffAllAdsPurchased_paymentTransactionState"]!!) as SettingsModelSectionItem).intValue = newvalue
    }

/**
 * A plain Boolean item read through boolValue.
 */
var Settings.isAManipulationRummyGame: Boolean
    get() {
        return settingsItems["isAManipulationRummyGame"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["isAManipulationRummyGame"]!!.boolValue = newvalue
    }

/**
 * Another single Boolean item, with no side effects beyond the item's own field.
 */
var Settings.isOlogEnabled: Boolean
    get() {
        return settingsItems["isOlogEnabled"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["isOlogEnabled"]!!.boolValue = newvalue
    }

/**
 * An Int value stored as given, independent of the ace and face card values.
 */
var Settings.jokerLeftInHandValue: Int
    get() {
        return settingsItems["jokerLeftInHandValue"]!!.intValue
    }
    set(newvalue) {
        settingsItems["jokerLeftInHandValue"]!!.intValue = newvalue
    }

/**
 * Overwritten whole on each assignment, so only the most recently written id is kept.
 */
var Settings.lastOnlinePlayedGameMatchID: String
    get() {
        return settingsItems["lastOnlinePlayedGameMatchID"]!!.stringValue
    }
    set(newvalue) {
        settingsItems["lastOnlinePlayedGameMatchID"]!!.stringValue = newvalue
    }

/**
 * One flag. The penalty amounts it relates to by name are separate Int items near the end.
 */
var Settings.loserCanReenterWithPenalty: Boolean
    get() {
        return settingsItems["loserCanReenterWithPenalty"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["loserCanReenterWithPenalty"]!!.boolValue = newvalue
    }

/**
 * A single flag, distinct from the four mandatoryAPoker… flags below.
 */
var Settings.mandatoryABurracoToClose: Boolean
    get() {
        return settingsItems["mandatoryABurracoToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryABurracoToClose"]!!.boolValue = newvalue
    }

/**
 * The four mandatoryAPoker… keys differ only in And versus Or and in Clean versus Dirty. Each is
 * its own item and nothing here derives one from another or prevents combinations.
 */
var Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose: Boolean
    get() {
        return settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose"]!!.boolValue = newvalue
    }

var Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose: Boolean
    get() {
        return settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose"]!!.boolValue = newvalue
    }

var Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose: Boolean
    get() {
        return settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose"]!!.boolValue = newvalue
    }

var Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose: Boolean
    get() {
        return settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose"]!!.boolValue = newvalue
    }

/**
 * One Boolean item under its own key.
 */
var Settings.mandatoryDiscardCardToClose: Boolean
    get() {
        return settingsItems["mandatoryDiscardCardToClose"]!!.boolValue
    }
    set(newvalue) {
        settingsItems["mandatoryDiscardCardToClose"]!!.boolValue = newvalue
    }

// Extension accessors for Settings. Each one reads or writes a named entry in
// Settings.settingsItems, a map of SettingsModelSectionItem values, and returns or stores
// the typed value. A missing entry fails with a NullPointerException.

var Settings.mandatoryToOpenAndCloseInOneShot
    get() = settingsItems["mandatoryToOpenAndCloseInOneShot"]!!.boolValue
    set(newvalue) {
        // From this block on the properties declare no type. Kotlin infers it from the getter
        // expression, Boolean here from boolValue, and the setter parameter takes that inferred
        // type.
        settingsItems["mandatoryToOpenAndCloseInOneShot"]!!.boolValue = newvalue
    }
/**
 * Inferred as String from stringValue. The text is passed through without any parsing as an
 * address.
 */
var Settings.marketingFirstOpenURL
    get() = settingsItems["marketingFirstOpenURL"]!!.stringValue
    set(newvalue) {
        settingsItems["marketingFirstOpenURL"]!!.stringValue = newvalue
    }
/**
 * Inferred as Boolean. The accessor only stores the flag; it does not count jokers.
 */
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
/**
 * Inferred as String, so assigning a value of any other type fails to compile instead of failing
 * at run time.
 */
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
 * Inferred as Int from intValue. The stored number is passed through unchanged.
 */
var Settings.minimumCountOfTurnOfTableNecessaryToClose
    get() = settingsItems["minimumCountOfTurnOfTableNecessaryToClose"]!!.intValue
    set(newvalue) {
        settingsItems["minimumCountOfTurnOfTableNecessaryToClose"]!!.intValue = newvalue
    }
/**
 * An Int threshold stored as given, with no lower bound applied here.
 */
var Settings.minimumPointsToOpen
    get() = settingsItems["minimumPointsToOpen"]!!.intValue
    set(newvalue) {
        settingsItems["minimumPointsToOpen"]!!.intValue = newvalue
    }
/**
 * This version is an Int, while minimum_supported_android_version below is a String. Comparing
 * them needs a conversion done by the caller.
 */
var Settings.minimum_required_internal_version_to_play_online_android
    get() = settingsItems["minimum_required_internal_version_to_play_online_android"]!!.intValue
    set(newvalue) {
        settingsItems["minimum_required_internal_version_to_play_online_android"]!!.intValue = newvalue
    }
/**
 * Inferred as String; no version parsing or comparison happens in this accessor.
 */
var Settings.minimum_supported_android_version
    get() = settingsItems["minimum_supported_android_version"]!!.stringValue
    set(newvalue) {
        settingsItems["minimum_supported_android_version"]!!.stringValue = newvalue
    }
/**
 * A speed held as text, inferred as String. Callers interpret it.
 */
var Settings.movesExecutionSpeed
    get() = settingsItems["movesExecutionSpeed"]!!.stringValue
    set(newvalue) {
        settingsItems["movesExecutionSpeed"]!!.stringValue = newvalue
    }
/**
 * A String item overwritten whole on assignment.
 */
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
/**
 * This flag is separate from canTakeMoreThanOneCardFromDiscardPile above, and neither accessor
 * consults the other.
 */
var Settings.mustTakeAllCardsOrNoneFromDiscardPile
    get() = settingsItems["mustTakeAllCardsOrNoneFromDiscardPile"]!!.boolValue
    set(newvalue) {
        settingsItems["mustTakeAllCardsOrNoneFromDiscardPile"]!!.boolValue = newvalue
    }
/**
 * muteAdsVolume and reduceAdsVolume are separate flags. Both can be true at once, and any
 * precedence between them is decided elsewhere.
 */
var Settings.muteAdsVolume
    get() = settingsItems["muteAdsVolume"]!!.boolValue
    set(newvalue) {
        settingsItems["muteAdsVolume"]!!.boolValue = newvalue
    }
/**
 * The northSouthTeam counterpart of the eastWestTeam entry, stored under its own key.
 */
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
/**
 * Inferred as Int. This count and decksCount are separate items, so any total of cards is computed
 * by callers.
 */
var Settings.numberOfJokersPerDeck
    get() = settingsItems["numberOfJokersPerDeck"]!!.intValue
    set(newvalue) {
        settingsItems["numberOfJokersPerDeck"]!!.intValue = newvalue
    }
/**
 * offlinePlayersCount and onlinePlayersCount below are separate Int items.
 */
var Settings.offlinePlayersCount
    get() = settingsItems["offlinePlayersCount"]!!.intValue
    set(newvalue) {
        settingsItems["offlinePlayersCount"]!!.intValue = newvalue
    }
/**
 * An Int timeout stored as given. The accessor attaches no unit to it.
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

// Extension properties on Settings, each reading and writing one named entry of the settings map as a typed value.

var Settings.onlySequencesAdmitted: Boolean
    get() = settingsItems["onlySequencesAdmitted"]!!.boolValue
    set(newValue) { settingsItems["onlySequencesAdmitted"]!!.boolValue = newValue }
/**
 * This flag and onlySequencesAdmitted above are stored separately. No code here prevents both
 * being true.
 */
var Settings.onlySetsAdmitted: Boolean
    get() = settingsItems["onlySetsAdmitted"]!!.boolValue
    set(newValue) { settingsItems["onlySetsAdmitted"]!!.boolValue = newValue }
/**
 * The alias, ID and UUID strings that follow are three separate items, and writing one does not
 * update the others.
 */
var Settings.onmadesoftserverPlayerAlias: String
    get() = settingsItems["onmadesoftserverPlayerAlias"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerAlias"]!!.stringValue = newValue }
var Settings.onmadesoftserverPlayerID: String
    get() = settingsItems["onmadesoftserverPlayerID"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerID"]!!.stringValue = newValue }
var Settings.onmadesoftserverPlayerUUID: String
    get() = settingsItems["onmadesoftserverPlayerUUID"]!!.stringValue
    set(newValue) { settingsItems["onmadesoftserverPlayerUUID"]!!.stringValue = newValue }
/**
 * A single flag with the Boolean type declared explicitly again, as in the rest of this block.
 */
var Settings.onmd_ads_onTopElseAtBottom: Boolean
    get() = settingsItems["onmd_ads_onTopElseAtBottom"]!!.boolValue
    set(newValue) { settingsItems["onmd_ads_onTopElseAtBottom"]!!.boolValue = newValue }
var Settings.onmd_android_automatical_crashing_offline_games_collection: Boolean
    get() = settingsItems["onmd_android_automatical_crashing_offline_games_collection"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_automatical_crashing_offline_games_collection"]!!.boolValue = newValue }
/**
 * Each lastReleasedInternalVersion key with a different prefix is its own Int item, and each is
 * read and written on its own.
 */
var Settings.onmd_android_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_android_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_android_lastReleasedInternalVersion"]!!.intValue = newValue }
/**
 * Each onlinegame_enabled key (android, cards, plain) is a separate flag, and none reads the
 * others.
 */
var Settings.onmd_android_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_android_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_android_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_android_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_onlinegame_invites_enabled"]!!.boolValue = newValue }
var Settings.onmd_android_reload_online_match_instead_of_crashing: Boolean
    get() = settingsItems["onmd_android_reload_online_match_instead_of_crashing"]!!.boolValue
    set(newValue) { settingsItems["onmd_android_reload_online_match_instead_of_crashing"]!!.boolValue = newValue }
var Settings.onmd_cards_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_cards_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_cards_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_cards_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_cards_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_cards_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_cards_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_cards_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_cards_onlinegame_invites_enabled"]!!.boolValue = newValue }
/**
 * An Int count stored as given. Counting played games against it is done by the callers.
 */
var Settings.onmd_do_not_show_ads_at_first_startup_for_played_games_count: Int
    get() = settingsItems["onmd_do_not_show_ads_at_first_startup_for_played_games_count"]!!.intValue
    set(newValue) { settingsItems["onmd_do_not_show_ads_at_first_startup_for_played_games_count"]!!.intValue = newValue }
var Settings.onmd_ios_reload_online_match_instead_of_crashing: Boolean
    get() = settingsItems["onmd_ios_reload_online_match_instead_of_crashing"]!!.boolValue
    set(newValue) { settingsItems["onmd_ios_reload_online_match_instead_of_crashing"]!!.boolValue = newValue }
/**
 * The unprefixed version entry, distinct from the android, cards and maccatalyst ones above and
 * below.
 */
var Settings.onmd_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_lastReleasedInternalVersion"]!!.intValue = newValue }
var Settings.onmd_leaderboards_enabled: Boolean
    get() = settingsItems["onmd_leaderboards_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_leaderboards_enabled"]!!.boolValue = newValue }
var Settings.onmd_maccatalyst_lastReleasedInternalVersion: Int
    get() = settingsItems["onmd_maccatalyst_lastReleasedInternalVersion"]!!.intValue
    set(newValue) { settingsItems["onmd_maccatalyst_lastReleasedInternalVersion"]!!.intValue = newValue }
/**
 * Separate from the android- and cards-prefixed onlinegame flags above.
 */
var Settings.onmd_onlinegame_enabled: Boolean
    get() = settingsItems["onmd_onlinegame_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_onlinegame_enabled"]!!.boolValue = newValue }
var Settings.onmd_onlinegame_invites_enabled: Boolean
    get() = settingsItems["onmd_onlinegame_invites_enabled"]!!.boolValue
    set(newValue) { settingsItems["onmd_onlinegame_invites_enabled"]!!.boolValue = newValue }

// Extension members on Settings that read and write named entries of its settingsItems map as typed values.

var Settings.onmd_telvezo_apps_promoted_identifiers: String
    get() = this.settingsItems["onmd_telvezo_apps_promoted_identifiers"]!!.stringValue
    set(value) {
        // The explicit this is the Settings receiver, the same object the earlier accessors reach
        // implicitly.
        this.settingsItems["onmd_telvezo_apps_promoted_identifiers"]!!.stringValue = value
    }

/**
 * This card value is a String, while tenCardValue and faceCardValue are Int. A caller needing a
 * number here must parse the text itself.
 */
var Settings.otherNumericCardsValue: String
    get() = this.settingsItems["otherNumericCardsValue"]!!.stringValue
    set(value) {
        this.settingsItems["otherNumericCardsValue"]!!.stringValue = value
    }

/**
 * An Int count that callers read, adjust and write back. The accessor neither increments nor caps
 * it.
 */
var Settings.playerPushedToInviteHisPersonalFriendsCount: Int
    get() = this.settingsItems["playerPushedToInviteHisPersonalFriendsCount"]!!.intValue
    set(value) {
        this.settingsItems["playerPushedToInviteHisPersonalFriendsCount"]!!.intValue = value
    }

/**
 * Double accessors read and write doubleValue unchanged. The accessor attaches no unit to the
 * number.
 */
var Settings.pushPlayerToInviteHisPersonalFriendsAfterDate: Double
    get() = this.settingsItems["pushPlayerToInviteHisPersonalFriendsAfterDate"]!!.doubleValue
    set(value) {
        this.settingsItems["pushPlayerToInviteHisPersonalFriendsAfterDate"]!!.doubleValue = value
    }

var Settings.onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed: Boolean
    get() = this.settingsItems["onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed"]!!.boolValue
    set(value) {
        // The assignment is split over two lines only for length; it is one statement writing
        // boolValue.
        this.settingsItems["onmd_shown_mesage_saying_support_for_thiis_os_version_isDismissed"]!!.boolValue =
            value
    }

/**
 * An Int stored and returned as given, with no comparison made in this accessor.
 */
var Settings.onmd_turnoffads_while_reviewing_android_version_number: Int
    get() = this.settingsItems["onmd_turnoffads_while_reviewing_android_version_number"]!!.intValue
    set(value) {
        this.settingsItems["onmd_turnoffads_while_reviewing_android_version_number"]!!.intValue =
            value
    }

/**
 * Another Int count, independent of playerPushedToInviteHisPersonalFriendsCount above.
 */
var Settings.playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount: Int
    get() = this.settingsItems["playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount"]!!.intValue
    set(value) {
        this.settingsItems["playerDeclinedToPushAFriendToPlayForAMonthlyLeaderboardCount"]!!.intValue =
            value
    }

/**
 * Held as a Double through doubleValue, like the …AfterDate entry above. The two are separate
 * items.
 */
var Settings.playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate: Double
    get() = this.settingsItems["playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate"]!!.doubleValue
    set(value) {
        this.settingsItems["playerLastAskedToPushAFirendToPlayForAMonthlyLeaderboardDate"]!!.doubleValue =
            value
    }

/**
 * pointsToCompletePointBasedGame is an Int, while its Usage entry below is a String. The accessors
 * keep them apart.
 */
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

/**
 * An Int timeout kept separate from onlineMatch2_ping_timeout above.
 */
var Settings.onmd_onlinegame_matching_players_timeout: Int
    get() = this.settingsItems["onmd_onlinegame_matching_players_timeout"]!!.intValue
    set(value) {
        this.settingsItems["onmd_onlinegame_matching_players_timeout"]!!.intValue = value
    }

/**
 * An Int card value kept in its own item, like the other card values.
 */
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
 * The key must match the stored key exactly as spelled. It is a separate item from playMusic and
 * playSoundAtCardRotation.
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

/**
 * One flag under its own key; the accessor does not reorder anything itself.
 */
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

/**
 * Separate from muteAdsVolume above, so both flags can be set together.
 */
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

/**
 * A single Boolean item read and written through boolValue.
 */
var Settings.playerCanPassTurnWithoutPlaying: Boolean
    get() = this.settingsItems["playerCanPassTurnWithoutPlaying"]!!.boolValue
    set(value) {
        this.settingsItems["playerCanPassTurnWithoutPlaying"]!!.boolValue = value
    }

/**
 * The indicator is held as a String rather than a number, unlike southHumanPlayerStrength further
 * down, which is a Float.
 */
var Settings.playersStrengthIndicator: String
    get() = this.settingsItems["playersStrengthIndicator"]!!.stringValue
    set(value) {
        this.settingsItems["playersStrengthIndicator"]!!.stringValue = value
    }

// Typed extension properties on Settings, each reading and writing the SettingsModelSectionItem
// stored under its setting key.

var Settings.revenuecat_android_apikey: String
    get() {
        // The lookup result is kept in a nullable local, and the !! on the next line is where a
        // missing key throws.
        val item = settingsItems.get("revenuecat_android_apikey")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("revenuecat_android_apikey")
        item!!.stringValue = newvalue
    }

var Settings.revenuecat_ios_apikey: String
    get() {
        // Separate from the android key above, so the two strings can differ.
        val item = settingsItems.get("revenuecat_ios_apikey")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("revenuecat_ios_apikey")
        item!!.stringValue = newvalue
    }

/**
 * The scnt_ counters are Int items. Each is stored under its own key and adjusted only by callers.
 */
var Settings.scnt_offline_played_games: Int
    get() {
        val item = settingsItems.get("scnt_offline_played_games")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_offline_played_games")
        item!!.intValue = newvalue
    }

var Settings.scnt_online_played_games: Int
    get() {
        val item = settingsItems.get("scnt_online_played_games")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_online_played_games")
        item!!.intValue = newvalue
    }

/**
 * This count is separate from scnt_online_played_games, so one does not include or update the
 * other.
 */
var Settings.scnt_online_played_games_with_invites: Int
    get() {
        val item = settingsItems.get("scnt_online_played_games_with_invites")
        return item!!.intValue
    }
    set(newvalue) {
        val item = settingsItems.get("scnt_online_played_games_with_invites")
        item!!.intValue = newvalue
    }

var Settings.scribaAdsAlwaysVisible: Boolean
    get() {
        val item = settingsItems.get("scribaAdsAlwaysVisible")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("scribaAdsAlwaysVisible")
        item!!.boolValue = newvalue
    }

/**
 * A String overwritten whole on each assignment.
 */
var Settings.scribaPlayerID: String
    get() {
        val item = settingsItems.get("scribaPlayerID")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("scribaPlayerID")
        item!!.stringValue = newvalue
    }

/**
 * Orientation held as text, separate from meldsOrientation above.
 */
var Settings.sequenceCardsOrientation: String
    get() {
        val item = settingsItems.get("sequenceCardsOrientation")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("sequenceCardsOrientation")
        item!!.stringValue = newvalue
    }

/**
 * One Boolean flag, independent of onlySetsAdmitted and onlySequencesAdmitted.
 */
var Settings.setsWithRepeatedColorsAdmitted: Boolean
    get() {
        val item = settingsItems.get("setsWithRepeatedColorsAdmitted")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("setsWithRepeatedColorsAdmitted")
        item!!.boolValue = newvalue
    }

var Settings.shadowsEnabled: Boolean
    get() {
        val item = settingsItems.get("shadowsEnabled")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("shadowsEnabled")
        item!!.boolValue = newvalue
    }

/**
 * This consent flag and showConsentRequestForMobileAds below are separate items.
 */
var Settings.showAppleConsentRequestForMobileAds: Boolean
    get() {
        val item = settingsItems.get("showAppleConsentRequestForMobileAds")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showAppleConsentRequestForMobileAds")
        item!!.boolValue = newvalue
    }

/**
 * A single display flag read and written through boolValue.
 */
var Settings.showCardsCounterOnDeckAndDiscardPile: Boolean
    get() {
        val item = settingsItems.get("showCardsCounterOnDeckAndDiscardPile")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showCardsCounterOnDeckAndDiscardPile")
        item!!.boolValue = newvalue
    }

var Settings.showConsentRequestForMobileAds: Boolean
    get() {
        val item = settingsItems.get("showConsentRequestForMobileAds")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showConsentRequestForMobileAds")
        item!!.boolValue = newvalue
    }

var Settings.showEntireHeightInSouthPlayerHand: Boolean
    get() {
        val item = settingsItems.get("showEntireHeightInSouthPlayerHand")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showEntireHeightInSouthPlayerHand")
        item!!.boolValue = newvalue
    }

var Settings.showGameCenterMessages: Boolean
    get() {
        val item = settingsItems.get("showGameCenterMessages")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showGameCenterMessages")
        item!!.boolValue = newvalue
    }

var Settings.showGameCenterNameInOfflineGames: Boolean
    get() {
        val item = settingsItems.get("showGameCenterNameInOfflineGames")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showGameCenterNameInOfflineGames")
        item!!.boolValue = newvalue
    }

/**
 * The long key must stay spelled exactly as stored for both the getter and the setter lookups to
 * succeed.
 */
var Settings.showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress: Boolean
    get() {
        val item = settingsItems.get("showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showMessagesWhileInBackgroundAndThereIsAnOnlineGameInProgress")
        item!!.boolValue = newvalue
    }

var Settings.showPlayersNames: Boolean
    get() {
        val item = settingsItems.get("showPlayersNames")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showPlayersNames")
        item!!.boolValue = newvalue
    }

/**
 * One Boolean item, like the other show… flags.
 */
var Settings.showQuitButtonOnAndroidMenu: Boolean
    get() {
        val item = settingsItems.get("showQuitButtonOnAndroidMenu")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showQuitButtonOnAndroidMenu")
        item!!.boolValue = newvalue
    }

/**
 * Another single flag under its own key, read and written through boolValue.
 */
var Settings.showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly: Boolean
    get() {
        val item = settingsItems.get("showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showRewarededAdsAtGameIfPossibleOtherwiseInterstialOnesOnly")
        item!!.boolValue = newvalue
    }

var Settings.showRotateCardsOnMeldsModifiedByAdversaires: Boolean
    get() {
        val item = settingsItems.get("showRotateCardsOnMeldsModifiedByAdversaires")
        return item!!.boolValue
    }
    set(newvalue) {
        val item = settingsItems.get("showRotateCardsOnMeldsModifiedByAdversaires")
        item!!.boolValue = newvalue
    }

/**
 * The _android and _ios interstitial entries are separate String items. Each is read from and
 * written to its own key.
 */
var Settings.show_intermediate_score_match_completed_interstitial_on_android: String
    get() {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_android")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_android")
        item!!.stringValue = newvalue
    }

var Settings.show_intermediate_score_match_completed_interstitial_on_ios: String
    get() {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_ios")
        return item!!.stringValue
    }
    set(newvalue) {
        val item = settingsItems.get("show_intermediate_score_match_completed_interstitial_on_ios")
        item!!.stringValue = newvalue
    }

// Extension accessors that read and write named entries of the settings item map,
// from the show_* interstitial flags through to tenCardValue.

var Settings.show_score_match_begin_interstitial_on_android: String
    get() {
    // The getter body is indented less than usual, but it still belongs to the get() declared just
    // above it.
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_android"]!!
    return settingsModelSectionItem.stringValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_android"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * The ios variant is exposed as two extension functions rather than a property. Kotlin gives no
 * property syntax to extension functions named getX or setX, so callers must write
 * getShow_score_match_begin_interstitial_on_ios() and the matching set call.
 */
fun Settings.getShow_score_match_begin_interstitial_on_ios(): String {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_ios"]!!
    return settingsModelSectionItem.stringValue
}

/**
 * Writes stringValue of the ios item only. The android property above keeps its value.
 */
fun Settings.setShow_score_match_begin_interstitial_on_ios(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_score_match_begin_interstitial_on_ios"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * Unlike its ios counterpart below, this one is a property, so callers use plain property syntax
 * for android and function calls for ios.
 */
var Settings.show_single_match_begin_interstitial_on_android: String
    get() {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_android"]!!
    return settingsModelSectionItem.stringValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_android"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * The same function-pair pattern as the score variant: one lookup per call and a
 * NullPointerException on a missing key.
 */
fun Settings.getShow_single_match_begin_interstitial_on_ios(): String {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_ios"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShow_single_match_begin_interstitial_on_ios(newvalue: String) {
    val settingsModelSectionItem = settingsItems["show_single_match_begin_interstitial_on_ios"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * A property whose getter and setter share one key and one boolValue field.
 */
var Settings.showingCompressedMelds: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["showingCompressedMelds"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["showingCompressedMelds"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * shownGeoLeaderboardsInterval and shownGeoLeaderboardsLeaderboard are two separate Int items.
 */
var Settings.shownGeoLeaderboardsInterval: Int
    get() {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsInterval"]!!
    return settingsModelSectionItem.intValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsInterval"]!!
    settingsModelSectionItem.intValue = newvalue
}

var Settings.shownGeoLeaderboardsLeaderboard: Int
    get() {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsLeaderboard"]!!
    return settingsModelSectionItem.intValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["shownGeoLeaderboardsLeaderboard"]!!
    settingsModelSectionItem.intValue = newvalue
}

/**
 * The three …Granularity entries are exposed only as get and set functions. Each pair addresses
 * its own key.
 */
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

/**
 * The scores granularity has its own key, separate from the performance and rankings ones.
 */
fun Settings.getShownScoresHistoryGranularity(): String {
    val settingsModelSectionItem = settingsItems["shownScoresHistoryGranularity"]!!
    return settingsModelSectionItem.stringValue
}

fun Settings.setShownScoresHistoryGranularity(newvalue: String) {
    val settingsModelSectionItem = settingsItems["shownScoresHistoryGranularity"]!!
    settingsModelSectionItem.stringValue = newvalue
}

var Settings.smartSort: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["smartSort"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["smartSort"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * Another get and set function pair instead of a property. Callers use getSomeDesorder() and
 * setSomeDesorder(value).
 */
fun Settings.getSomeDesorder(): Boolean {
    val settingsModelSectionItem = settingsItems["someDesorder"]!!
    return settingsModelSectionItem.boolValue
}

fun Settings.setSomeDesorder(newvalue: Boolean) {
    val settingsModelSectionItem = settingsItems["someDesorder"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * The sort… flags are independent items, and none of the accessors sorts anything.
 */
var Settings.sortAceAfterKing: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["sortAceAfterKing"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["sortAceAfterKing"]!!
    settingsModelSectionItem.boolValue = newvalue
}

var Settings.sortPlayerHandCardsDescending: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["sortPlayerHandCardsDescending"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["sortPlayerHandCardsDescending"]!!
    settingsModelSectionItem.boolValue = newvalue
}

var Settings.sortSuitsByAlterningBlackAndRed: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["sortSuitsByAlterningBlackAndRed"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["sortSuitsByAlterningBlackAndRed"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * An Int counter passed through as given. Increasing, decreasing or resetting it happens in
 * callers.
 */
var Settings.southHumanPlayerConsecutiveWinsOrLossesCounter: Int
    get() {
    val settingsModelSectionItem = settingsItems["southHumanPlayerConsecutiveWinsOrLossesCounter"]!!
    return settingsModelSectionItem.intValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["southHumanPlayerConsecutiveWinsOrLossesCounter"]!!
    settingsModelSectionItem.intValue = newvalue
}

/**
 * Read and written as a Float through floatValue, so callers holding a Double must convert first.
 */
var Settings.southHumanPlayerStrength: Float
    get() {
    val settingsModelSectionItem = settingsItems["southHumanPlayerStrength"]!!
    return settingsModelSectionItem.floatValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["southHumanPlayerStrength"]!!
    settingsModelSectionItem.floatValue = newvalue
}

/**
 * An Int counter. For example, startupCounter += 1 reads the current intValue, adds one, and
 * writes the sum back, looking the key up twice.
 */
var Settings.startupCounter: Int
    get() {
    val settingsModelSectionItem = settingsItems["startupCounter"]!!
    return settingsModelSectionItem.intValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["startupCounter"]!!
    settingsModelSectionItem.intValue = newvalue
}

/**
 * Despite the word counter in its name, this item is a String. Any arithmetic needs parsing and
 * formatting by the caller.
 */
var Settings.startupVersionCounter: String
    get() {
    val settingsModelSectionItem = settingsItems["startupVersionCounter"]!!
    return settingsModelSectionItem.stringValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["startupVersionCounter"]!!
    settingsModelSectionItem.stringValue = newvalue
}

/**
 * A Float size held apart from the other card size entries.
 */
var Settings.stockCardSize: Float
    get() {
    val settingsModelSectionItem = settingsItems["stockCardSize"]!!
    return settingsModelSectionItem.floatValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["stockCardSize"]!!
    settingsModelSectionItem.floatValue = newvalue
}

var Settings.takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["takeCardInHandByDoubleTapPlacingItAtRightElseInHandMiddle"]!!
    settingsModelSectionItem.boolValue = newvalue
}

/**
 * A single Boolean item read and written through boolValue.
 */
var Settings.takingCardFromStockPassesTurnToNextPlayer: Boolean
    get() {
    val settingsModelSectionItem = settingsItems["takingCardFromStockPassesTurnToNextPlayer"]!!
    return settingsModelSectionItem.boolValue
}

    set(newvalue) {
    val settingsModelSectionItem = settingsItems["takingCardFromStockPassesTurnToNextPlayer"]!!
    settingsModelSectionItem.boolValue = newvalue
}

// Each extension property reads or writes one named SettingsModelSectionItem of the settings map.

public var Settings.tenCardValue: Int
    get() = settingsItems["tenCardValue"]!!.intValue
    set(newValue) { settingsItems["tenCardValue"]!!.intValue = newValue }

/**
 * The getter fails fast instead of defaulting: a missing key throws at the !!, and stored text that
 * is not an integer makes intValue throw NumberFormatException.
 */
public var Settings.turnLoserPenalty: Int
    get() = settingsItems["turnLoserPenalty"]!!.intValue
    set(newValue) { settingsItems["turnLoserPenalty"]!!.intValue = newValue }

/**
 * Separate from turnLoserPenalty, so the two penalties can hold different numbers.
 */
public var Settings.turnLoserWithoutPlayingMeldsPenalty: Int
    get() = settingsItems["turnLoserWithoutPlayingMeldsPenalty"]!!.intValue
    set(newValue) { settingsItems["turnLoserWithoutPlayingMeldsPenalty"]!!.intValue = newValue }

/**
 * Only boolValue is read; any stored text other than "true" (any case) reads as false.
 */
public var Settings.turnOffAdsOniOS10: Boolean
    get() = settingsItems["turnOffAdsOniOS10"]!!.boolValue
    set(newValue) { settingsItems["turnOffAdsOniOS10"]!!.boolValue = newValue }

/**
 * One flag under its own key, read and written through boolValue.
 */
public var Settings.turnOffLeaderboards: Boolean
    get() = settingsItems["turnOffLeaderboards"]!!.boolValue
    set(newValue) { settingsItems["turnOffLeaderboards"]!!.boolValue = newValue }

public var Settings.turnOffOnamdesoftAds: Boolean
    get() = settingsItems["turnOffOnamdesoftAds"]!!.boolValue
    set(newValue) { settingsItems["turnOffOnamdesoftAds"]!!.boolValue = newValue }

public var Settings.turnOffOnlineGameInIOS10: Boolean
    get() = settingsItems["turnOffOnlineGameInIOS10"]!!.boolValue
    set(newValue) { settingsItems["turnOffOnlineGameInIOS10"]!!.boolValue = newValue }

/**
 * turnWinnerBonus and turnWinnerOpenAndClosedInOneShotBonus are separate Int items. Combining them
 * is left to callers.
 */
public var Settings.turnWinnerBonus: Int
    get() = settingsItems["turnWinnerBonus"]!!.intValue
    set(newValue) { settingsItems["turnWinnerBonus"]!!.intValue = newValue }

/**
 * A Boolean item stored on its own. The accessor does not double any points itself.
 */
public var Settings.turnWinnerClosesByDiscardingAJokerDoublesPoints: Boolean
    get() = settingsItems["turnWinnerClosesByDiscardingAJokerDoublesPoints"]!!.boolValue
    set(newValue) { settingsItems["turnWinnerClosesByDiscardingAJokerDoublesPoints"]!!.boolValue = newValue }

public var Settings.turnWinnerOpenAndClosedInOneShotBonus: Int
    get() = settingsItems["turnWinnerOpenAndClosedInOneShotBonus"]!!.intValue
    set(newValue) { settingsItems["turnWinnerOpenAndClosedInOneShotBonus"]!!.intValue = newValue }

/**
 * This flag is independent of the Int bonus above it. Both can be set, and no precedence is
 * decided here.
 */
public var Settings.turnWinnerOpenAndClosedInOneShotDoublesPoints: Boolean
    get() = settingsItems["turnWinnerOpenAndClosedInOneShotDoublesPoints"]!!.boolValue
    set(newValue) { settingsItems["turnWinnerOpenAndClosedInOneShotDoublesPoints"]!!.boolValue = newValue }

public var Settings.turnsToCompletePointBasedGame: Int
    get() = settingsItems["turnsToCompletePointBasedGame"]!!.intValue
    set(newValue) { settingsItems["turnsToCompletePointBasedGame"]!!.intValue = newValue }

/**
 * This flag and twosCanBePinelleButAlsoTwos below are separate items, so any combination of the
 * two can be stored.
 */
public var Settings.twosArePinellas: Boolean
    get() = settingsItems["twosArePinellas"]!!.boolValue
    set(newValue) { settingsItems["twosArePinellas"]!!.boolValue = newValue }

public var Settings.twosCanBePinelleButAlsoTwos: Boolean
    get() = settingsItems["twosCanBePinelleButAlsoTwos"]!!.boolValue
    set(newValue) { settingsItems["twosCanBePinelleButAlsoTwos"]!!.boolValue = newValue }

public var Settings.urgesInactivePlayer: Boolean
    get() = settingsItems["urgesInactivePlayer"]!!.boolValue
    set(newValue) { settingsItems["urgesInactivePlayer"]!!.boolValue = newValue }

/**
 * Separate from discardPileIsShuffledWhenRebuildingStock, and neither accessor reads the other.
 */
public var Settings.useDiscardPileToRebuildEmptyStock: Boolean
    get() = settingsItems["useDiscardPileToRebuildEmptyStock"]!!.boolValue
    set(newValue) { settingsItems["useDiscardPileToRebuildEmptyStock"]!!.boolValue = newValue }

public var Settings.useImmediatelyJokersTakenFromMeld: Boolean
    get() = settingsItems["useImmediatelyJokersTakenFromMeld"]!!.boolValue
    set(newValue) { settingsItems["useImmediatelyJokersTakenFromMeld"]!!.boolValue = newValue }

public var Settings.useRestorablePathForDebugPurposes: Boolean
    get() = settingsItems["useRestorablePathForDebugPurposes"]!!.boolValue
    set(newValue) { settingsItems["useRestorablePathForDebugPurposes"]!!.boolValue = newValue }

/**
 * Held as a String and passed through unchanged.
 */
public var Settings.userInterfaceStyle: String
    get() = settingsItems["userInterfaceStyle"]!!.stringValue
    set(newValue) { settingsItems["userInterfaceStyle"]!!.stringValue = newValue }

/**
 * After a set and with no other write in between, the getter returns newValue.
 */
public var Settings.verticalDistanceBetweenCardsComposingMelds: Float
    get() = settingsItems["verticalDistanceBetweenCardsComposingMelds"]!!.floatValue
    set(newValue) { settingsItems["verticalDistanceBetweenCardsComposingMelds"]!!.floatValue = newValue }

/**
 * A String item overwritten whole on assignment, like the other …Detector entries.
 */
public var Settings.victoryPointsDetector: String
    get() = settingsItems["victoryPointsDetector"]!!.stringValue
    set(newValue) { settingsItems["victoryPointsDetector"]!!.stringValue = newValue }

/**
 * The last accessor follows the same rule as the rest: the key must already be in the map, or the
 * !! throws NullPointerException.
 */
public var Settings.waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame: Boolean
    get() = settingsItems["waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame"]!!.boolValue
    set(newValue) { settingsItems["waitForARealPlayerInsteadOfAssigningAnAutomaWhenNoneIsAvailableForOnlineGame"]!!.boolValue = newValue }
