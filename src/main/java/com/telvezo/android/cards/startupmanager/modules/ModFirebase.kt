/*
 * Provides an installation identifier for other modules and tracks how often the app has crashed
 * across launches. setup first asks Firebase Installations for the ID asynchronously, then
 * synchronously updates crash counters kept in the default shared preferences. Readiness is
 * signalled only from the ID callback, so by then the counters are already set.
 * showAMessageSuggestingToContactTechincalSupportIfNecessary reads those counters, so its answer
 * only means something after setup has run.
 */
package com.telvezo.android.cards.startupmanager.modules

import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.utils.localized
import java.util.UUID

object ModFirebase : StartupModule {

    private val DEBUG_TAG: String
        get() = "ModFirebase"

    const val name = "ModFirebase"

    /**
     * Being lateinit, it throws if read before the ID task completes. Both outcomes assign it
     * before notifyModuleReady, so it is set by the time this module reports ready.
     */
    lateinit var identifierForVendor: String
        private set

    override fun setup(mode: SetupMode) {

        FirebaseInstallations.getInstance().id.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                identifierForVendor = token
                notifyModuleReady()
            } else {
                // On failure a fresh random UUID is used instead; it is not stored, so it changes
                // on every launch in which the lookup fails.
                identifierForVendor = UUID.randomUUID().toString()
                notifyModuleReady()
            }
        })

        manageEventualCrashesCounters()

    }

    override fun name(): String {
        return "ModFirebase"
    }

    override fun dependsOnModules(): List<String> {
        return emptyList()
    }

    // --------------------------------------------------------------------------------------------------------------

    private var consecutiveDidCrashOnPreviousExecutionCounter = 0
    private var totalDidCrashOnPreviousExecutionCounter = 0

    /**
     * When Crashlytics reports a crash in the previous run, both stored counters are read,
     * incremented and written back. Otherwise the consecutive counter is reset to 0 and saved,
     * while the total is only loaded. Example: stored values 1 and 4 plus another crash become 2
     * and 5.
     */
    private fun manageEventualCrashesCounters() {

        // counter of consecutive crashes on consecutive executions
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.context)
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            consecutiveDidCrashOnPreviousExecutionCounter = preferences.getInt("consecutiveDidCrashOnPreviousExecutionCounter", 0) + 1
            val editor = preferences.edit()
            editor.putInt("consecutiveDidCrashOnPreviousExecutionCounter", consecutiveDidCrashOnPreviousExecutionCounter)
            editor.apply()
            totalDidCrashOnPreviousExecutionCounter = preferences.getInt("totalDidCrashOnPreviousExecutionCounter", 0) + 1
            val editor2 = preferences.edit()
            editor2.putInt("totalDidCrashOnPreviousExecutionCounter", totalDidCrashOnPreviousExecutionCounter)
            editor2.apply()
        } else {
            consecutiveDidCrashOnPreviousExecutionCounter = 0
            val editor = preferences.edit()
            editor.putInt("consecutiveDidCrashOnPreviousExecutionCounter", consecutiveDidCrashOnPreviousExecutionCounter)
            editor.apply()
            totalDidCrashOnPreviousExecutionCounter = preferences.getInt("totalDidCrashOnPreviousExecutionCounter", 0)
        }

    }

    fun showAMessageSuggestingToContactTechincalSupportIfNecessary() {
        // Requires more than one consecutive crash, so the alert first appears on the second
        // crashed launch in a row and stops after any clean launch, which resets the counter.
        if (consecutiveDidCrashOnPreviousExecutionCounter > 1) {
            ErrorAlert.show(localized(R.string.frequentConsecutiveCrashesDetectedPleaseContactSupport))
        }
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }

    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun reloadWhenApplicationWillEnterForeground(): Boolean {
        return false
    }

    override fun reloadsPeriodicallyAfterTimeout(): Long? {
        return null
    }

    override fun willCallNotifyModuleNotReady() {
    }

    override fun willCallNotifyModuleReady() {
    }

}
