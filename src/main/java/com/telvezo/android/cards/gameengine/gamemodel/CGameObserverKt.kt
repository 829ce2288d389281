/*
 * Top-level functions that register or unregister an observer with CGameObserverManager.
 */
@file:JvmName("CGameObserverKt")

package com.telvezo.android.cards.gameengine.gamemodel

fun startObservingEventualGameChanges(observer: CGameObserver) {
    CGameObserverManager.addObserver(observer)
}

fun stopObservingEventualGameChanges(observer: CGameObserver) {
    CGameObserverManager.removeObserver(observer)
}
