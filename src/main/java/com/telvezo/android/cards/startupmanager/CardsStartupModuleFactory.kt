/*
 * Builds the fixed list of startup modules that StartupManager.setup registers. Modules declare
 * their own dependencies, but this list order still matters. The manager walks modules in this
 * order when it runs the first setup of dependency-free modules, adds dependents under each
 * ancestor name, arms periodic timers and reloads modules on return to the foreground. A module
 * whose dependencies are not yet ready is skipped at first. It is set up later, when its last
 * ancestor calls notifyModuleReady, so its position here does not by itself decide when it starts.
 */
package com.telvezo.android.cards.startupmanager

import com.telvezo.android.cards.onmonlinematch2manager.ModONMOnlineMatchNotificationsRegistration
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.StartupModulesFactory
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModAppStartupsCounter
import com.telvezo.android.cards.startupmanager.modules.ModAppUpdater
import com.telvezo.android.cards.startupmanager.modules.ModAskConsentGoogleCMP
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.ModCurrentAppExecutionTransientStatsCollector
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGeoLeaderboards
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModLeaderboards
import com.telvezo.android.cards.startupmanager.modules.ModLocalPlayerStatusMonitor
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.ModPlayOnline
import com.telvezo.android.cards.startupmanager.modules.ModPostGameTermination
import com.telvezo.android.cards.startupmanager.modules.ModPurchaser
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.ModReachability
import com.telvezo.android.cards.startupmanager.modules.ModTokenAndRemoteSettingsLoader
import com.telvezo.android.cards.startupmanager.modules.ModUserBehaviorAtFirstStartupTracker
import com.telvezo.android.cards.startupmanager.modules.gamestats.ModGameStats
import com.telvezo.android.cards.startupmanager.modules.postappstartup.ModPostAppStartup
import com.telvezo.android.cards.startupmanager.modules.settings.ModSettings
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager

class CardsStartupModuleFactory : StartupModulesFactory {

    /**
     * Returns a new list on each call; StartupManager.setup calls it only while setupCompleted is
     * false.
     */
    override fun instantiateStartupModules(): List<StartupModule> = mutableListOf<StartupModule>().apply {

        // If these declare no dependencies, their setup runs before that of any later
        // dependency-free module, because the initial setup follows list order.
        add(ModConstants)
        add(ModFirebase)

        add(ModCardsServer)

        add(ModSettings)

        add(ModSoundManager)
        add(ModReachability)
        add(ModTokenAndRemoteSettingsLoader)

        add(ModGooglePlayGames)
        add(ModLoginPlayerOnTelvezoServer)

        add(ModPurchasesChecker)
        add(ModAdvertisements)
        add(ModPurchaser)

        add(ModCurrentAppExecutionTransientStatsCollector)

        add(ModPostAppStartup)
        add(ModGeoLeaderboards)

        add(ModAppStartupsCounter)
        add(ModAppUpdater)

        add(ModUserBehaviorAtFirstStartupTracker)

        add(ModGameStats)

        add(ModLeaderboards)

        add(ModPostGameTermination)

        add(ModPlayOnline)

        add(ModONMOnlineMatchNotificationsRegistration)

        add(ModLocalPlayerStatusMonitor)

        // If it declares dependencies, being last means it is appended last under each ancestor
        // name, so it is reached after the other dependents when that ancestor becomes ready.
        add(ModAskConsentGoogleCMP)

    }
}
