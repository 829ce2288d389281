package com.telvezo.android.cards.startupmanager.modules.settings.model

import kotlinx.serialization.InternalSerializationApi

// Extension accessors for Settings, each read and written through the named item in settingsItems.

@InternalSerializationApi
var Settings.gcnt_moveMeldInHandByTwoFingersLongPressing: Int
    set(value)  { (settingsItems["gcnt_moveMeldInHandByTwoFingersLongPressing"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_moveMeldInHandByTwoFingersLongPressing"]!! as SettingsModelSectionItem).intValue  }

/**
 * Each key string must equal the map key exactly. A missing key makes the !! throw
 * NullPointerException on the first read or write, not at compile time, so renaming the key or the
 * property alone still compiles.
 */
@InternalSerializationApi
var Settings.gcnt_openCloseDiscardPileBySingleTapping: Int
    set(value)  { (settingsItems["gcnt_openCloseDiscardPileBySingleTapping"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_openCloseDiscardPileBySingleTapping"]!! as SettingsModelSectionItem).intValue  }

/**
 * The cast throws ClassCastException if the entry under this key is another subtype of the map's
 * value type. Getters and setters fail the same way.
 */
@InternalSerializationApi
var Settings.gcnt_takeCardFromDiscardPileByDoubleTapping: Int
    set(value)  { (settingsItems["gcnt_takeCardFromDiscardPileByDoubleTapping"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeCardFromDiscardPileByDoubleTapping"]!! as SettingsModelSectionItem).intValue  }

/**
 * The setter changes a field on the item object already stored in the map and never replaces the
 * map entry. Any code holding that same item reference sees the new value at once.
 */
@InternalSerializationApi
var Settings.gcnt_takeCardFromDiscardPileByPanning: Int
    set(value)  { (settingsItems["gcnt_takeCardFromDiscardPileByPanning"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeCardFromDiscardPileByPanning"]!! as SettingsModelSectionItem).intValue  }

@InternalSerializationApi
var Settings.gcnt_takeCardFromPackByDoubleTapping: Int
    set(value)  { (settingsItems["gcnt_takeCardFromPackByDoubleTapping"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeCardFromPackByDoubleTapping"]!! as SettingsModelSectionItem).intValue  }

@InternalSerializationApi
var Settings.gcnt_takeCardFromPackByPanning: Int
    set(value)  { (settingsItems["gcnt_takeCardFromPackByPanning"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeCardFromPackByPanning"]!! as SettingsModelSectionItem).intValue  }

@InternalSerializationApi
var Settings.gcnt_takeSmallStockInHandByDoubleTapping: Int
    set(value)  { (settingsItems["gcnt_takeSmallStockInHandByDoubleTapping"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeSmallStockInHandByDoubleTapping"]!! as SettingsModelSectionItem).intValue  }

@InternalSerializationApi
var Settings.gcnt_takeSmallStockInHandByPanning: Int
    set(value)  { (settingsItems["gcnt_takeSmallStockInHandByPanning"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["gcnt_takeSmallStockInHandByPanning"]!! as SettingsModelSectionItem).intValue  }

/**
 * Unlike the gcnt_ entries above, this Int is a scoring value rather than a gesture setting. It
 * still goes through intValue with no range check, so zero or negative values pass unchanged.
 */
@InternalSerializationApi
var Settings.handValueForLosersWithoutPlayingMelds: Int
    set(value)  { (settingsItems["handValueForLosersWithoutPlayingMelds"]!! as SettingsModelSectionItem).intValue = value  }
    get()  {  return  (settingsItems["handValueForLosersWithoutPlayingMelds"]!! as SettingsModelSectionItem).intValue  }

/**
 * This is the only String accessor. It touches only stringValue, so the item's intValue and
 * boolValue keep whatever they held.
 */
@InternalSerializationApi
var Settings.handsPointsAttributedTo: String
    set(value)  { (settingsItems["handsPointsAttributedTo"]!! as SettingsModelSectionItem).stringValue = value  }
    get()  {  return  (settingsItems["handsPointsAttributedTo"]!! as SettingsModelSectionItem).stringValue  }

/**
 * From here on every accessor reads and writes boolValue. A flag stored in a different typed field
 * of the item would never be seen here.
 */
@InternalSerializationApi
var Settings.hapticFeedbackEnabled: Boolean
    set(value)  { (settingsItems["hapticFeedbackEnabled"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hapticFeedbackEnabled"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hasDiscardPile: Boolean
    set(value)  { (settingsItems["hasDiscardPile"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hasDiscardPile"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hasMeldsCompressionFeature: Boolean
    set(value)  { (settingsItems["hasMeldsCompressionFeature"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hasMeldsCompressionFeature"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hasSmallStocks: Boolean
    set(value)  { (settingsItems["hasSmallStocks"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hasSmallStocks"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hasTeams: Boolean
    set(value)  { (settingsItems["hasTeams"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hasTeams"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hasVictoryPoints: Boolean
    set(value)  { (settingsItems["hasVictoryPoints"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hasVictoryPoints"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideCompletedLeaderboards: Boolean
    set(value)  { (settingsItems["hideCompletedLeaderboards"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideCompletedLeaderboards"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideCompletedPokers: Boolean
    set(value)  { (settingsItems["hideCompletedPokers"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideCompletedPokers"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideCompressExpandMeldsButton: Boolean
    set(value)  { (settingsItems["hideCompressExpandMeldsButton"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideCompressExpandMeldsButton"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideHelpButton: Boolean
    set(value)  { (settingsItems["hideHelpButton"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideHelpButton"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideSortCardsButton: Boolean
    set(value)  { (settingsItems["hideSortCardsButton"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideSortCardsButton"]!! as SettingsModelSectionItem).boolValue  }

@InternalSerializationApi
var Settings.hideWrongMeldsErrorMessage: Boolean
    set(value)  { (settingsItems["hideWrongMeldsErrorMessage"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hideWrongMeldsErrorMessage"]!! as SettingsModelSectionItem).boolValue  }

/**
 * The snake_case key with its _android suffix is matched verbatim. Changing case or dropping the
 * suffix makes the lookup miss and throw.
 */
@InternalSerializationApi
var Settings.hide_banners_if_match_begin_or_intermediate_interstitial_shown_android: Boolean
    set(value)  { (settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_android"]!! as SettingsModelSectionItem).boolValue = value  }
    get()  {  return  (settingsItems["hide_banners_if_match_begin_or_intermediate_interstitial_shown_android"]!! as SettingsModelSectionItem).boolValue  }
