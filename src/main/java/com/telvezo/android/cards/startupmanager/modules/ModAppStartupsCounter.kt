/*
 * Startup module that counts app launches, both overall and since the current build version was
 * first seen, and records whether this launch is the first one after an update. On setup it
 * increments the counters, writes them back into Settings and then calls notifyModuleReady. Setup
 * also runs again whenever an ancestor module becomes ready, but the setupDone flag limits the
 * counting to a single pass for the life of the object.
 */
package com.telvezo.android.cards.startupmanager.modules

import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.startupCounter
import com.telvezo.android.cards.startupmanager.modules.settings.model.startupVersionCounter
import com.telvezo.android.cards.utils.CurrGame

object ModAppStartupsCounter:StartupModule {
    private var setupDone = false
    const val name = "ModAppStartupsCounter"
    override fun name():String = ModAppStartupsCounter.name

    private fun collectCounters() {

        // This is the overall count; isFirstStarup depends on it reaching exactly 1 on the first
        // launch.
        Settings.startupCounter += 1

        // Stored as "<version>@<counter>"
        class StartupVersionCounter {
            var version:Long
            var counter:Int
            init {
                // The sentinel means nothing has been stored yet; otherwise the split expects both
                // a version and a counter, and parsing throws if either part is missing or not
                // numeric.
                if ( Settings.startupVersionCounter != "not_inited_yet" )
                {
                    val versionAndCounter = Settings.startupVersionCounter.split( "@" )
                    version = versionAndCounter[0].toLong()
                    counter = versionAndCounter[1].toInt()
                }
                else
                {
                    // Starting from the current build means a fresh install counts as the same
                    // version, so the counter becomes 1 and the update flag stays false.
                    version = CurrGame.buildVersionNumber()
                    counter = 0
                }
            }

            fun store() {
                Settings.startupVersionCounter = "$version" + '@' + counter
            }
        }

        val startupVersionCounter = StartupVersionCounter()

        if ( startupVersionCounter.version == CurrGame.buildVersionNumber() ) {
            startupVersionCounter.counter += 1
            this.thisAppWasJustUpdatedOnAPreviouslyInstalledVersion = false
        }
        else {
            // A stored version of 0 is not treated as an update. Any other differing version
            // resets the per-version counter; e.g. stored "41@6" with build 42 is saved as "42@0",
            // and the next launch makes it "42@1".
            if ( startupVersionCounter.version != 0L ) {
                this.thisAppWasJustUpdatedOnAPreviouslyInstalledVersion = true
                startupVersionCounter.version = CurrGame.buildVersionNumber()
                startupVersionCounter.counter = 0
            } else {
                this.thisAppWasJustUpdatedOnAPreviouslyInstalledVersion = false
            }
        }
        startupVersionCounter.store()
    }


    fun isFirstStarup() = ( Settings.startupCounter == 1 )

    var thisAppWasJustUpdatedOnAPreviouslyInstalledVersion = false
        private set

    override fun reloadsPeriodicallyAfterTimeout(): Long? = null
    override fun reloadWhenApplicationWillEnterForeground() = false
    override fun dependsOnModules(): List<String> = listOf( "ModSettings", "ModConstants" )
    override fun willCallNotifyModuleReady() = Unit
    override fun willCallNotifyModuleNotReady() = Unit

    override fun setup(mode:SetupMode) {
        // Prevents counting twice, since ancestorReady also calls setup.
        if (setupDone) return
        collectCounters()
        setupDone = true
        notifyModuleReady(this)
    }

    override fun ancestorReady(ancestor: StartupModule) {
        this.setup(SetupMode.unknown)
    }

    override fun ancestorNotReady(ancestor: StartupModule) = Unit
    private val DEBUG_TAG: String get(){ return name }

}
