/*
 * Tells setup which trigger started it; StartupModuleKt's wrappers pass the last three.
 */
package com.telvezo.android.cards.startupmanager.common

enum class SetupMode {
    unknown,
    normalSetup,
    willEnterForegroundSetup,
    periodicalSetup
}
