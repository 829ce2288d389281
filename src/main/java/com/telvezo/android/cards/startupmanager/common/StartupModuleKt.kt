/*
 * Wrappers call a module's setup with the matching SetupMode; the notify functions forward
 * readiness changes to StartupManager.
 */
@file:JvmName("StartupModuleKt")

package com.telvezo.android.cards.startupmanager.common

private const val DEBUG_TAG : String = "StartupModule"

fun StartupModule.setupWrapper() {

    setup(SetupMode.normalSetup)

}

fun StartupModule.willEnterForegroundSetupWrapper() {

    setup(SetupMode.willEnterForegroundSetup)

}

fun StartupModule.periodicalSetupWrapper() {

    setup(SetupMode.periodicalSetup)

}

fun StartupModule.ancestorReadyWrapper(ancestor: StartupModule) {

    ancestorReady(ancestor)
}

fun StartupModule.ancestorNotReadyWrapper(ancestor: StartupModule) {

    ancestorNotReady(ancestor)
}

/**
 * The module's own hook runs before the manager marks it ready and starts or informs its
 * dependents.
 */
fun StartupModule.notifyModuleReady() {

    this.willCallNotifyModuleReady()
    StartupManager.notifyModuleReady(this)

}

fun StartupModule.notifyModuleNotReady() {

    this.willCallNotifyModuleNotReady()
    StartupManager.notifyModuleNotReady(this)

}

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("notifyModuleReadyOf")
fun notifyModuleReady(module: StartupModule) = module.notifyModuleReady()

@JvmName("notifyModuleNotReadyOf")
fun notifyModuleNotReady(module: StartupModule) = module.notifyModuleNotReady()
