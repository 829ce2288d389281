/*
 * Observer contract: uniqueName keys its registration, and eventualGameDidChange receives the
 * caller tag.
 */
package com.telvezo.android.cards.gameengine.gamemodel

    interface CGameObserver {
        fun uniqueName(): String
        fun eventualGameDidChange(caller: String)
    }
