/*
 * Three match moments at which a text-only interstitial may be presented.
 */
package com.telvezo.android.cards.startupmanager.modules

enum class TextOnlyInterstitialPresentationTime {
    AT_SINGLE_MATCH_BEGIN,
    AT_SCORE_MATCH_BEGIN,
    AT_INTERMEDIATE_SCORE_MATCH_COMPLETED
}
