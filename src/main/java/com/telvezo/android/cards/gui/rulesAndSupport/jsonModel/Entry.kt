/*
 * One row of the JSON menu: its target, label and icon, plus the three flags the loader uses to
 * hide it.
 */
package com.telvezo.android.cards.gui.rulesAndSupport.jsonModel

data class Entry(
    val action: String,
    val hideIfFullVersionPurchased: Boolean,
    val htmlPageName: String,
    val externalURL: String,
    val icon: String,
    val label: String,
    val hidden: Boolean,
    val visibleOnlyInDebugBuilds: Boolean
)
