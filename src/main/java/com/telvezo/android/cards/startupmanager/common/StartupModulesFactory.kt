/*
 * Supplies the modules StartupManager.setup registers, in the order it processes them.
 */
package com.telvezo.android.cards.startupmanager.common

interface StartupModulesFactory {

    fun instantiateStartupModules(): List<StartupModule>
}
