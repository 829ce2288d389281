/*
 * One JSON section: a title and its entries, in file order.
 */
package com.telvezo.android.cards.gui.rulesAndSupport.jsonModel

data class RulesAndSupportModelItem(
    val entries: List<Entry>,
    val title: String
)
