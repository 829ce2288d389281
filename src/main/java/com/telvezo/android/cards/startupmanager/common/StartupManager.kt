/*
 * Coordinates startup modules as a dependency graph keyed by module name. setup registers the
 * factory's modules, maps each dependency name to the modules waiting on it, runs setup on modules
 * with no dependencies and arms periodic timers. Each later notifyModuleReady marks a name ready.
 * It then sets up any dependent whose ancestors are now all ready, or informs a dependent that is
 * already ready. Process lifecycle callbacks cancel the timers on stop, rebuild them on start, and
 * after a pause reload the modules that ask for it.
 */
package com.telvezo.android.cards.startupmanager.common

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

object StartupManager : DefaultLifecycleObserver {

    ////  LOG ////
    const val logEnabled: Boolean = false

    private const val DEBUG_TAG : String = "StartupManager"

    /**
     * Prints each ancestor with its dependents joined by " - ", e.g. A --> B - C; prints nothing
     * while logEnabled is false.
     */
    fun logStatus() {
        if (logEnabled) {
            Log.i(DEBUG_TAG, "All modules (${allModules.count()})")
            allModules.forEachIndexed { index, module -> Log.i(DEBUG_TAG, "$index --> ${module.name()}") }
            Log.i(DEBUG_TAG, "Module dependent modules (${moduleDependentModules.count()}):")
            moduleDependentModules.forEach { (module, dependentModules) ->
                var logString = "$module --> "
                dependentModules.forEachIndexed { index, string ->
                    logString += if (index < dependentModules.size - 1) {
                        "$string - "
                    }
                    else string

                }
                Log.i(DEBUG_TAG, logString)
            }
            readyModules.forEach { module ->
                Log.i(DEBUG_TAG, "readyModule: $module")
            }
        }
    }
    ////  LOG end ////

    private var allModules : MutableList<StartupModule> = mutableListOf()

    /**
     * Reverse of dependsOnModules: maps an ancestor name to the modules listing it, in
     * registration order. E.g. B and C both depending on A give A -> [B, C].
     */
    private val moduleDependentModules = HashMap<String,MutableList<StartupModule>>()

    internal var readyModules : MutableSet<String> = mutableSetOf()

    var setupCompleted : Boolean = false
        private set

    /**
     * A second call is ignored once setupCompleted is set. If the process is already started,
     * addObserver delivers onCreate and onStart at once, and onStart rearms the timers, cancelling
     * the ones just created.
     */
    fun setup(factory: StartupModulesFactory) {

        if (!setupCompleted) {

            factory.instantiateStartupModules().forEach { module -> addModule(module) }
            createCrossModulesDependencies()

            initialModulesSetup()
            preiodicModulesTimersSetup()

            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(this)

            setupCompleted = true
        }
    }

    private fun addModule(module: StartupModule) {

        allModules.add(module)
    }

    /**
     * Names are not matched against registered modules: a dependent waits until something notifies
     * ready under each listed name.
     */
    private fun createCrossModulesDependencies() {

        allModules.forEach { module ->
            module.dependsOnModules().forEach { dependsOn ->
                if (dependsOn in moduleDependentModules) {
                    moduleDependentModules[dependsOn]?.add(module)
                }
                else {
                    moduleDependentModules[dependsOn] = mutableListOf(module)
                }
            }
        }
    }

    /**
     * True for an empty list; otherwise false at the first name missing from readyModules, e.g.
     * dependencies [A, B] with only A ready give false.
     */
    private fun areAllModuleAncestorsReady(module: StartupModule): Boolean {

        if (module.dependsOnModules().count() == 0)
            return true

        module.dependsOnModules().forEach { dependantModuleName ->
            if (dependantModuleName !in readyModules)
                return false
        }

        return true
    }

    private fun initialModulesSetup() {

        // filter runs over the whole list before any setup call, so on the first run only modules
        // without dependencies pass; the rest are set up from notifyModuleReady.
        allModules
            .filter { module -> areAllModuleAncestorsReady(module) }
            .forEach { module -> module.setupWrapper() }
    }

    private fun preiodicModulesTimersSetup() {
        allModules
            .filter { module -> module.reloadsPeriodicallyAfterTimeout() != null }
            .forEach { module -> module.reloadsPeriodicallyAfterTimeout()?.let { timeout -> executePeriodicalTimeout(module.name(), timeout, module) } }

    }

    internal fun executePeriodicalTimeout(
        name: String,
        reloadsPeriodicallyAfterTimeout: Long,
        periodicalModule: StartupModule
    ) {

        // The timeout is in seconds: 30 becomes 30000 ms, used as both the first delay and the
        // period.
        val delayMS : Long = reloadsPeriodicallyAfterTimeout * 1000
        // The task runs on the timer's own non-daemon thread, so periodical setup runs off the
        // main thread.
        val timer = fixedRateTimer(name, false, delayMS, delayMS) {

            periodicalModule.periodicalSetupWrapper()

            synchronized(periodicModulesTimers) {
                if (periodicalModule.name() in periodicModulesTimers) {
                    // Reschedules by creating a new timer, which replaces and cancels this one.
                    // The check ends the chain once onStop has cleared the map.
                    executePeriodicalTimeout(name, reloadsPeriodicallyAfterTimeout, periodicalModule)
                }
            }
        }
        // a module keeps a single timer: the one it replaces is cancelled
        synchronized(periodicModulesTimers) {
            periodicModulesTimers.put(periodicalModule.name(), timer)?.cancel()
        }

    }

    private val periodicModulesTimers: HashMap<String,Timer> = hashMapOf()

    private fun preiodicModulesTimersInvalidateAndDestroy() {
        synchronized(periodicModulesTimers) {
            periodicModulesTimers.forEach { (_, timer) -> timer.cancel() }
            periodicModulesTimers.clear()
        }
    }

    //region notify module ready/not ready

    private fun reloadModuleSensibleToApplicationWillEnterForeground() {

        allModules
            .filter { module ->
                module.reloadWhenApplicationWillEnterForeground()
            }
            .forEach { module ->
                module.willEnterForegroundSetupWrapper()
            }

    }

    /**
     * E.g. C depends on A and B: A becoming ready does nothing for C, B becoming ready then sets C
     * up, and a later ready from A calls C's ancestorReady.
     */
    fun notifyModuleReady(sender: StartupModule) {

        insertIntoReadyModules(sender.name())

        moduleDependentModules[sender.name()]?.forEach { dependentModule ->

            if (isReady(dependentModule)) {
                dependentModule.ancestorReadyWrapper(sender)
            }
            else {
                if (areAllModuleAncestorsReady(dependentModule)) {
                        dependentModule.setupWrapper()
                }
            }
        }
    }

    /**
     * Does not cascade: ready dependents are only told and stay in readyModules, and dependents
     * that are not ready are skipped.
     */
    fun notifyModuleNotReady(sender: StartupModule) {
        removeFromReadyModules(sender.name())

        moduleDependentModules[sender.name()]?.forEach { dependentModule ->

            if (isReady(dependentModule)) {
                dependentModule.ancestorNotReadyWrapper(sender)
            }
        }
    }

    //endregion notify module ready/not ready

    //region lifecycle callbacks

    ////  LIFECYCLE ////

    override fun onCreate(owner: LifecycleOwner) {
        if (logEnabled) Log.i(
            StartupManager.DEBUG_TAG,
            "onCreate(owner: $owner)"
        )

        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (logEnabled) Log.i(
            StartupManager.DEBUG_TAG,
            "onStart(owner: $owner)"
        )

        super.onStart(owner)

        preiodicModulesTimersSetup()

    }

    /**
     * Set by onPause and consumed by onResume, so the first resume after launch reloads nothing.
     */
    private var pleaseReloadModulesAtNextOnResume : Boolean = false

    override fun onPause(owner: LifecycleOwner) {
        if (logEnabled) Log.i(
            StartupManager.DEBUG_TAG,
            "onPause(owner: $owner)"
        )

        super.onPause(owner)

        pleaseReloadModulesAtNextOnResume = true

    }

    override fun onResume(owner: LifecycleOwner) {
        if (logEnabled) Log.i(
            StartupManager.DEBUG_TAG,
            "onResume(owner: $owner)"
        )

        super.onResume(owner)

        if (pleaseReloadModulesAtNextOnResume) {
            pleaseReloadModulesAtNextOnResume = false
            reloadModuleSensibleToApplicationWillEnterForeground()
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        if (logEnabled) Log.i(
            StartupManager.DEBUG_TAG,
            "onStop(owner: $owner)"
        )
        preiodicModulesTimersInvalidateAndDestroy()
    }
    ////  LIFECYCLE END ////

    //endregion lifecycle callbacks

}
