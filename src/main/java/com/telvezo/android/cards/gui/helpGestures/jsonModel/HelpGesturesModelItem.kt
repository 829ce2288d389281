/*
 * Holds one gesture help entry, with fields named as the JSON keys Gson reads.
 */
package com.telvezo.android.cards.gui.helpGestures.jsonModel

data class HelpGesturesModelItem(
    val compatibleGames: List<String>,
    val imageName: String,
    val macOSText: String,
    val text: String,
    val videoName: String
)
