/*
 * Helpers over StartupManager's ready set; readiness is keyed by name() only, so modules with
 * equal names share one entry.
 */
@file:JvmName("StartupManagerKt")

package com.telvezo.android.cards.startupmanager.common

internal val StartupManager.readyModules : MutableSet<String> get() = com.telvezo.android.cards.startupmanager.common.StartupManager.readyModules

internal fun StartupManager.insertIntoReadyModules(senderName : String) {
    com.telvezo.android.cards.startupmanager.common.StartupManager.readyModules.add(senderName)
}

internal fun StartupManager.removeFromReadyModules(senderName : String) {
    com.telvezo.android.cards.startupmanager.common.StartupManager.readyModules.remove(senderName)
}

/**
 * True from the name's ready notification until a not-ready one.
 */
fun StartupManager.isReady(module: StartupModule) : Boolean {
    return readyModules.contains(module.name())
}
