/*
 * Shows and hides an error banner inside whichever of four fragments currently holds an
 * ErrorMessageBinding, sliding its panel in with a zero top margin and out with a negative one.
 * show moves onto the main looper, picks one binding in a fixed priority order and hands it to
 * showMessage. showMessage sets the text, plays haptics and sound, and re-arms one shared
 * auto-hide timer. hide, run by that timer or by callers, hides the panel in every fragment that
 * has a binding, not only the one that was shown. Callers may use any thread.
 */
package com.telvezo.android.cards.alerts

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.telvezo.android.cards.databinding.ErrorMessageBinding
import com.telvezo.android.cards.gui.game.GameFragment.Companion.eventualGameFragment
import com.telvezo.android.cards.gui.menu.MainMenuFragment.Companion.eventualMainMenuFragment
import com.telvezo.android.cards.gui.menu.SecondaryMenuFragment.Companion.eventualSecondaryMenuFragment
import com.telvezo.android.cards.gui.onlinegamestarter.OnlineMatchStarterFragment.Companion.eventualOnlineMatchStarterFragment
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hapticFeedbackEnabled
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.dp

object ErrorAlert {

    /**
     * One handler and one runnable serve all screens, so removeCallbacks in showMessage cancels
     * whatever auto-hide any earlier show had scheduled.
     */
    private val hideTimerHandler = Handler(Looper.getMainLooper())

    private val hideTimerRunnable = Runnable {
        hide()
    }

    fun hide() {
        eventualOnlineMatchStarterFragment?.errorMessageBinding?.let {
            hideIfNecessary(it)
        }
        eventualGameFragment?.errorMessageBinding?.let {
            hideIfNecessary(it)
        }
        eventualMainMenuFragment?.errorMessageBinding?.let {
            hideIfNecessary(it)
        }
        eventualSecondaryMenuFragment?.errorMessageBinding?.let {
            hideIfNecessary(it)
        }
    }

    /**
     * Posts to the main looper so hide can be called from any thread; a panel already off screen
     * (negative margin) is left as it is.
     */
    private fun hideIfNecessary(binding: ErrorMessageBinding) {
        Handler(Looper.getMainLooper()).post {
            val layoutParams = binding.errorMessagePanel.layoutParams as LayoutParams
            // A negative top margin moves the panel out of sight
            if (layoutParams.topMargin >= 0) {
                layoutParams.topMargin = -300
                binding.errorMessagePanel.layoutParams = layoutParams
                binding.errorMessagePanel.requestLayout()
            }
        }
    }

    /**
     * HapticFeedbackConstants.REJECT only exists from API 30 (R), hence the version check;
     * otherwise only the sound plays.
     */
    private fun vibrateIfNecessary(binding: ErrorMessageBinding) {
        if (Settings.hapticFeedbackEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.errorMessagePanel.performHapticFeedback(
                HapticFeedbackConstants.REJECT
            )
        }
    }

    /**
     * Runs on the main thread, because show always posts before calling it.
     */
    private fun showMessage(
        message: String,
        binding: ErrorMessageBinding,
        durationInMilliseconds: Long? = null
    ) {
        val layoutParams = binding.errorMessagePanel.layoutParams as LayoutParams
        // Panel already visible: only a different text triggers haptics and sound again, so
        // repeating the same message does not buzz twice.
        if (layoutParams.topMargin >= 0) {
            if (binding.errorMessage.text != message) {
                binding.errorMessage.text = message
                vibrateIfNecessary(binding)
                ModSoundManager.playAlert()
            }
        } else {
            // Panel hidden: wire a tap to dismiss it, then slide it in.
            binding.errorMessagePanel.isEnabled = true
            binding.errorMessagePanel.setOnClickListener {
                hideIfNecessary(binding)
            }
            binding.errorMessage.text = message
            layoutParams.topMargin = 0.dp
            binding.errorMessagePanel.layoutParams = layoutParams
            binding.errorMessagePanel.requestLayout()
            vibrateIfNecessary(binding)
            ModSoundManager.playAlert()
        }
        // Any pending auto-hide is cancelled first, and a new one is posted only for a positive
        // duration. For example, show("A", 3000) followed by show("B") a second later leaves B on
        // screen until it is tapped or hide() runs.
        hideTimerHandler.removeCallbacks(hideTimerRunnable)
        if ((durationInMilliseconds ?: 0L) > 0L) {
            hideTimerHandler.postDelayed(
                hideTimerRunnable,
                durationInMilliseconds!!
            )
        }
    }

    fun show(
        message: String,
        durationInMilliseconds: Long? = null
    ) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // Priority is online match starter, then secondary menu, then game, then main menu;
            // the first non-null binding wins, and if none exists the message is dropped.
            if (eventualOnlineMatchStarterFragment?.errorMessageBinding != null) {
                showMessage(
                    message,
                    eventualOnlineMatchStarterFragment!!.errorMessageBinding!!,
                    durationInMilliseconds
                )
            } else {
                if (eventualSecondaryMenuFragment?.errorMessageBinding != null) {
                    showMessage(
                        message,
                        eventualSecondaryMenuFragment!!.errorMessageBinding!!,
                        durationInMilliseconds
                    )
                } else {
                    if (eventualGameFragment?.errorMessageBinding != null) {
                        showMessage(
                            message,
                            eventualGameFragment!!.errorMessageBinding!!,
                            durationInMilliseconds
                        )
                    } else {
                        if (eventualMainMenuFragment?.errorMessageBinding != null) {
                            showMessage(
                                message,
                                eventualMainMenuFragment!!.errorMessageBinding!!,
                                durationInMilliseconds
                            )
                        }
                    }
                }
            }
        }
    }

}
