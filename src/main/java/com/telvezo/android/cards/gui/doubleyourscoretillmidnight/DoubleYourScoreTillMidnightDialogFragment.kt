/*
 * Shows a modal offer to double the score, with three ways out: decline, watch a rewarded ad, or
 * buy the ad-removal purchase. Each button first stops the countdown and dismisses the dialog,
 * then passes the outcome to the completions, either directly or through the callback it hands to
 * the ad or purchase module. When the rewarded-interstitial setting is on, a ten-second countdown
 * relabels the ad button every second and taps it itself when time runs out. When the setting is
 * off, the button gets a fixed label.
 */
package com.telvezo.android.cards.gui.doubleyourscoretillmidnight

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentDoubleYourScoreTillMidnightDialogBinding
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.ModAdvertisements
import com.telvezo.android.cards.startupmanager.modules.ModPurchaser
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.adMob_android_present_rewarded_interstitials_insteadof_rewarded
import com.telvezo.android.cards.utils.localized

// The empty defaults give the no-argument constructor the system needs to recreate the dialog. A
// recreated dialog has no completions: its buttons still work, and the rewarded ad still assigns the
// x2 prize, but the caller's flow does not go on after it closes.
class DoubleYourScoreTillMidnightDialogFragment(val executedCompletion : () -> Unit = {}, val notExecutedCompletion : () -> Unit = {}) : DialogFragment() {

    // Set in onCreateView; the binding getter below throws if it is read before that.
    private var _binding: FragmentDoubleYourScoreTillMidnightDialogBinding? = null
    private val binding get() = _binding!!
    // Countdown length: 10 * 1000 = 10,000 ms, shown as 10 on the first label.
    private val timerMillis = 10 * 1000L
    // Holds the running countdown; it is null when none was started or after resetClickTimer.
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDoubleYourScoreTillMidnightDialogBinding.inflate(inflater, container, false)

        // Every button stops the countdown before dismissing, so onFinish cannot click the ad
        // button again after a choice was made.
        binding.noThanksBtn.setOnClickListener {
            resetClickTimer()
            dismissAllowingStateLoss()
            notExecutedCompletion.invoke()
        }
        binding.showRewardedAdBtn.setOnClickListener {
            resetClickTimer()
            dismissAllowingStateLoss()
            // The executed completion is handed to the ad module; the not-executed completion runs
            // here only when that call returns false.
            if (ModAdvertisements.presentedRewardedOrRewardedInterstitialAdIfPossibleAndNecessary(executedCompletion) == false) {
                notExecutedCompletion.invoke()
            }
        }
        // With the setting on, the button counts down and fires itself; with it off, no timer
        // exists and the label carries no seconds.
        if (Settings.adMob_android_present_rewarded_interstitials_insteadof_rewarded) {
            setupClickTimer()
        }
        else {
            binding.showRewardedAdBtn.text = localized(R.string.rewarded_double_your_score_till_midnight_apply_prize_noseconds_timer_btn)
        }
        binding.pruchaseRemoveAdsAndX2ForeverBtn.setOnClickListener {
            resetClickTimer()
            dismissAllowingStateLoss()
            ModPurchaser.purchaseToTurnOffAllAdsIfPossibleAndNecessary(
                requireActivity(),
                requireContext()
            ) {
                // The purchase flow's callback picks the outcome by checking the purchase state
                // again: owned means executed, anything else means not executed.
                if (ModPurchasesChecker.turnOffAllAdsPurchased()) {
                    executedCompletion.invoke()
                }
                else {
                    notExecutedCompletion.invoke()
                }
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Back-press cancelling and outside taps are both blocked, so the dialog closes only
        // through its buttons or the countdown.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()

        FragmentUtils.hideSystemUI(dialog!!.window!!)
    }

    override fun onDestroyView() {
        // Cancels the timer before the view goes away, so a pending tick or onFinish does not
        // touch the binding or click a detached button.
        resetClickTimer()
        super.onDestroyView()
    }

    private fun resetClickTimer() {
        // Can be called repeatedly: a second call finds the timer null and does nothing.
        timer?.cancel()
        timer = null
    }

    private fun updateShowRewaderBtnLabel(seconds : Int) {

        binding.showRewardedAdBtn.text = localized(R.string.rewarded_double_your_score_till_midnight_apply_prize_btn, seconds)
    }

    private fun setupClickTimer() {
        // Sets the full count first, so the label shows 10 from the moment the dialog appears
        // rather than waiting for the first tick.
        updateShowRewaderBtnLabel((timerMillis / 1000).toInt())
        timer = object : CountDownTimer(timerMillis, 1000) {
            override fun onTick(remainingTime: Long) {
                // Integer division truncates, so 9,400 ms remaining shows 9.
                updateShowRewaderBtnLabel((remainingTime / 1000).toInt())
            }
            override fun onFinish() {
                // Timing out acts as a tap on the ad button and runs its listener: stop the timer,
                // dismiss, try the ad.
                binding.showRewardedAdBtn.performClick()
            }
        }
        timer!!.start()
    }
}
