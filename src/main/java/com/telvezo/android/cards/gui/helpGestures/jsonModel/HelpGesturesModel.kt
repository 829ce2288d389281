/*
 * Typed list of gesture help entries that Gson fills from JSON. Each override passes straight
 * through to ArrayList and adds no behaviour of its own.
 */
package com.telvezo.android.cards.gui.helpGestures.jsonModel

class HelpGesturesModel: ArrayList<HelpGesturesModelItem>(){
    override fun contains(element: HelpGesturesModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun remove(element: HelpGesturesModelItem): Boolean {
        // The qualifier names ArrayList as the supertype whose remove is called. Removal is still
        // plain equality-based ArrayList removal.
        return super<ArrayList>.remove(element)
    }

    override fun indexOf(element: HelpGesturesModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: HelpGesturesModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): HelpGesturesModelItem {
        return super.removeAt(index)
    }
}
