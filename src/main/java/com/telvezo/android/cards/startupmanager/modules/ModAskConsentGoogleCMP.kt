/*
 * A startup module that, on launches after the first, waits one second and then runs Google's User
 * Messaging Platform consent flow before calling notifyModuleReady. The flow is skipped when ad
 * removal was purchased or the consent setting is off. The consent flow waits until an activity
 * exists, then refreshes consent information. It loads and shows the form when the status is
 * REQUIRED or opening is forced, and calls completion on other statuses and on request errors. The
 * fields consentInformation and setupSuccessiviAlreadyCalled are shared with the match gate at the
 * end, which lets the caller proceed or shows a blocking alert.
 */
package com.telvezo.android.cards.startupmanager.modules

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gui.menu.MainMenuFragment
import com.telvezo.android.cards.startupmanager.common.SetupMode
import com.telvezo.android.cards.startupmanager.common.StartupModule
import com.telvezo.android.cards.startupmanager.common.notifyModuleReady
import com.telvezo.android.cards.startupmanager.modules.gamestats.GameStatsModelManager
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMobAskConsentAgainAfterCompletedGamesCount
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMobAskConsentEnabled
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.localized
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ModAskConsentGoogleCMP : StartupModule {

    const val name: String = "ModAskConsentGoogleCMP"

    @Suppress("PrivatePropertyName")
    private val DEBUG_TAG: String
        get() = name

    override fun name(): String {
        return name
    }

    override fun dependsOnModules(): List<String> {
        return listOf(
            "ModConstants",
            "ModAppStartupsCounter",
            "ModSettings"
        )
    }

    override fun setup(mode: SetupMode) {
        // On the first startup, unless setup comes from returning to foreground, the module
        // reports ready at once without asking; every other setup goes through the delayed consent
        // path.
        if (ModAppStartupsCounter.isFirstStarup() && mode != SetupMode.willEnterForegroundSetup) {
            setupPrimoAvvio(mode)
        } else {
            setupAviiSuccessivi(mode)
        }
    }

    override fun willCallNotifyModuleReady() {}
    override fun willCallNotifyModuleNotReady() {}
    override fun ancestorReady(ancestor: StartupModule) {
    }

    override fun ancestorNotReady(ancestor: StartupModule) {
    }

    override fun reloadWhenApplicationWillEnterForeground(): Boolean {
        return true
    }

    override fun reloadsPeriodicallyAfterTimeout(): Long? {
        return null
    }

    // ------------------------------------------------

    private fun setupPrimoAvvio(mode: SetupMode) {
        notifyModuleReady(this)
    }

    /**
     * Set by the first call to setupAviiSuccessivi and read by the match gate to tell whether the
     * consent path has run in this process.
     */
    private var setupSuccessiviAlreadyCalled = false

    private fun setupAviiSuccessivi(mode: SetupMode) {

        // Repeated setups, such as foreground reloads, skip the consent flow and only notify
        // ready.
        if (setupSuccessiviAlreadyCalled) {
            googleConsentEndedOrSkipped_proceedWithCompleteThisModuleSetup()
            return
        }

        // Set before posting, so a second setup arriving during the 1000 ms delay already takes
        // the early-return branch.
        setupSuccessiviAlreadyCalled = true

        Handler(Looper.getMainLooper()).postDelayed({
            if (mustAskGoogleConsentsIfNecessary()) {
                askGoogleUMPConsent(context = App.context) {
                    googleConsentEndedOrSkipped_proceedWithCompleteThisModuleSetup()
                }
            } else {
                googleConsentEndedOrSkipped_proceedWithCompleteThisModuleSetup()
            }

        }, 1000)

    }

    private fun doNotAskGoogleConsentsYetBecauseGoogleConsentIsNotMandatoryYet(): Boolean {
        return !Settings.adMobAskConsentEnabled
    }

    /**
     * True only when no ad-removal purchase is active and adMobAskConsentEnabled is on; for
     * example, no purchase and the setting on gives true, while a purchase gives false whatever
     * the setting.
     */
    private fun mustAskGoogleConsentsIfNecessary(): Boolean {

        val purchasesPaused = ModPurchasesChecker.turnOffAllAdsPurchased()

        if (purchasesPaused) {
            //non avvio google consent, rimango ok
            return false
        }

        val googleConsentIsNotMandatoryYet =
            doNotAskGoogleConsentsYetBecauseGoogleConsentIsNotMandatoryYet()

        if (googleConsentIsNotMandatoryYet) {
            //non avvio google consent, rimango ok
            return false
        }

        return true
    }

    /**
     * Single exit shared by the skipped and completed consent outcomes.
     */
    private fun googleConsentEndedOrSkipped_proceedWithCompleteThisModuleSetup() {
        //Completo setup normale del modulo come previsto dal workflow
        notifyModuleReady(this)
    }

    // MARK: - Chiamata alla piattaforma UMP/CMP

    private var consentInformation: ConsentInformation? = null
    /**
     * Assigned in the loadConsentForm success callback just before it is shown.
     */
    private lateinit var consentForm: ConsentForm

    /**
     * Public so the blocking alert can reopen the form with forceOpeningOfConsentForm set to true.
     */
    fun askGoogleUMPConsent(
        context: Context,
        forceOpeningOfConsentForm: Boolean = false,
        completion: () -> Unit

    ) {

        // Polls every 300 ms until MainActivity.eventualActivity is non-null, because the UMP
        // calls below need an activity.
        if (MainActivity.eventualActivity == null) {
            //Attendo 300 ms ed eseguo di nuovo la funzione finché non abbiamo MainActivity.eventualActivity
            Handler(Looper.getMainLooper()).postDelayed({
                askGoogleUMPConsent(context, forceOpeningOfConsentForm, completion)
            }, 300)
            return
        }

        val consentParams = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Kept in the field so the match gate can later read consentStatus.
        consentInformation = UserMessagingPlatform.getConsentInformation(context)

        // Both the no-form case and the error callback call completion, so a failed request still
        // lets the module finish setup.
        consentInformation?.requestConsentInfoUpdate(MainActivity.activity as Activity, consentParams, {
            if (consentInformation?.isConsentFormAvailable == true) {
                showGoogleUMPConsentForm(context, forceOpeningOfConsentForm, completion)
            } else {
                completion()
            }
        }) { error -> completion() }
    }

    //----------------------

    private fun showGoogleUMPConsentForm(
        context: Context,
        forceOpeningOfConsentForm: Boolean = false,
        completion: () -> Unit
    ) {
        UserMessagingPlatform.loadConsentForm(context, { form ->
            consentForm = form
            // After the form is dismissed it is reloaded with force off, so it is shown again only
            // while the status is still REQUIRED; otherwise completion runs.
            if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || forceOpeningOfConsentForm) {
                consentForm.show(MainActivity.activity as Activity) { error ->
                    consentInformation?.consentStatus
                    // ricarico il form per verificare il nuovo stato del consenso
                    showGoogleUMPConsentForm(context, forceOpeningOfConsentForm = false, completion = completion)
                }
            } else if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                completion()
            } else {
                // Reached for statuses other than REQUIRED and NOT_REQUIRED, and ends the flow the
                // same way.
                completion()
            }
        }) { error ->
            completion()
        }
    }

    /**
     * True whenever the default preferences hold the IABTCF_AddtlConsent key, whatever its value.
     */
    private fun usingIABTCFForAdsConsensus(): Boolean {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(App.context).contains("IABTCF_AddtlConsent")
    }

    private fun userConsentedIABTCFToSeePersonalizedAds(): Boolean {
        val addtlConsent = androidx.preference.PreferenceManager.getDefaultSharedPreferences(App.context).getString("IABTCF_AddtlConsent", "")
        // A missing or empty value counts as no consent.
        if (addtlConsent == null || addtlConsent.isEmpty()) {
            return false
        }
        val endsWithTilde = addtlConsent.endsWith("~")
        // True when the value is at least 5 characters or does not end with "~"; for example "1~"
        // gives false, while "1~2" gives true.
        val isCorrect =
            addtlConsent.length >= 5 || !endsWithTilde

        return isCorrect
    }

    fun proceedOnlyIf_PurchasedOrGaveConsent_Or_NotPurchasedAndNotGaveConsentAndThisIsHisFirstMatchToday(
        context: Context,
        completion: () -> Unit,
        willShowAlertCompletion: () -> Unit
    ) {

        // The restriction does not apply on the first startup until the later-launch setup path
        // has run.
        if(
            ModAppStartupsCounter.isFirstStarup() && !setupSuccessiviAlreadyCalled //al primo avvio dell'app la restrizione non si applica
        ) {
            completion()
            return
        }

        if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
            completion()
            return
        }

        // When the network is unreachable the player is not blocked.
        if(ModReachability.networkNotReachable()){
            completion()
            return
        }

        if (mustAskGoogleConsentsIfNecessary()) {
            // If the consent flow never ran, consentInformation is null, the comparison is true,
            // and the IABTCF checks decide.
            if(consentInformation?.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED){
                // Without the IABTCF key the player proceeds; blocking is considered only when the
                // key exists and no consent is read from it.
                if(!usingIABTCFForAdsConsensus()){
                    completion()
                }else if(userConsentedIABTCFToSeePersonalizedAds()){
                    completion()
                }else{

                    val coroutineScopeExceptionHandler = CoroutineExceptionHandler{ _, _ ->

                    }

                    // The match count is read on the IO dispatcher, and each branch posts back to
                    // the main looper before touching callbacks or UI.
                    CoroutineScope(Dispatchers.IO + coroutineScopeExceptionHandler).launch {
                        if (GameStatsModelManager.areThereAtLeastMatchesCountEndedToday(Settings.adMobAskConsentAgainAfterCompletedGamesCount)) {
                            //abbastanza partite concluse oggi senza consenso: blocco il giocatore
                            Handler(Looper.getMainLooper()).post {
                                // In this branch completion is never called; the caller only
                                // learns that an alert is about to show.
                                willShowAlertCompletion()

                                // The first button forces the consent form open with an empty
                                // completion, the second asks the main menu to press its purchase
                                // button if a menu exists, and cancel just dismisses.
                                AlertWrapper.showAlert(
                                    title = localized(R.string.blockNonConsentingPlayerTitle),
                                    message = localized(R.string.blockNonConsentingPlayerMessage),
                                    firstDefaultButtonTitle = localized(R.string.blockNonConsentingPlayerOpenConsentPanelBtn),
                                    firstDefaultButtonHandler = {
                                        askGoogleUMPConsent(context, true){

                                        }
                                    },
                                    secondDefaultButtonTitle = localized(R.string.blockNonConsentingPlayerOpenPurchasesPanelBtn),
                                    secondDefaultButtonHandler = {
                                        MainMenuFragment.eventualMainMenuFragment?.pressPurchaseButtonIfPossible()
                                    },
                                    cancelButtonTitle = localized(R.string.blockNonConsentingPlayerCancelBtn)
                                )

                            }
                        } else {
                            // Fewer than adMobAskConsentAgainAfterCompletedGamesCount matches
                            // ended today, so the player proceeds.
                            Handler(Looper.getMainLooper()).post {
                                completion()
                            }
                        }

                    }

                }
            }else{
                completion()
            }
        } else {
            completion()
        }
    }

}
