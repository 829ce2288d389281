/*
 * Element of the flattened list: either a section title or one entry shown under it.
 */
package com.telvezo.android.cards.gui.rulesAndSupport.jsonModel

sealed class RulesAndSupportPlaceholderItem() {
    data class SectionEntry(val entry: Entry) : RulesAndSupportPlaceholderItem()
    data class SectionHeader(val title: String) : RulesAndSupportPlaceholderItem()
}
