/*
 * A leaderboard detail screen that runs either as a navigation destination or as a dialog, and
 * treats a non-null dialog as dialog mode throughout. In navigation mode the title and ID come
 * from the navigation arguments. In dialog mode they come from two public fields that the caller
 * sets, and these are kept across recreation through the instance state bundle. A bottom
 * navigation bar swaps child fragments into one container, and the my-position tab is loaded
 * whenever the view is created. In dialog mode the dialog cannot be cancelled, is sized and made
 * transparent, and dismissing it notifies dialogCloseListener.
 */
package com.telvezo.android.cards.gui.leaderboards

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentLeaderboardDetailBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.leaderboards.myrankings.MyPlayerRankingFragment
import com.telvezo.android.cards.gui.leaderboards.performances.PlayerPerformancesFragment
import com.telvezo.android.cards.gui.leaderboards.rankinghistory.PlayerRankingHistoryFragment
import com.telvezo.android.cards.gui.leaderboards.scoreshistory.PlayerScoresHistoryFragment
import com.telvezo.android.cards.gui.leaderboards.top20.Top20PlayerRankingFragment
import com.telvezo.android.cards.utils.setDialogSize

class LeaderboardDetailFragment : DialogFragment() {

    private var _binding: FragmentLeaderboardDetailBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Called from onDismiss with the dismissed DialogInterface, after the superclass has handled
     * the dismissal.
     */
    var dialogCloseListener: MyDialogCloseListener? = null
    val args: LeaderboardDetailFragmentArgs by navArgs()

    //this values will be used only when the fragment is in dialog mode
    var titleWhenInDialogMode = "notAssigned"
    /**
     * Both fields keep "notAssigned" unless the caller sets them before the dialog is shown;
     * onSaveInstanceState and onCreate carry them across recreation.
     */
    var leaderboardIDWhenInDialogMode = "notAssigned"


    /**
     * Back presses and outside touches do not close the dialog, so in this code closing goes
     * through the toolbar navigation button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The default argument keeps the current value when a key is absent from the restored
            // bundle.
            titleWhenInDialogMode = savedInstanceState.getString("titleWhenInDialogMode", titleWhenInDialogMode)
            leaderboardIDWhenInDialogMode = savedInstanceState.getString("leaderboardIDWhenInDialogMode", leaderboardIDWhenInDialogMode)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("titleWhenInDialogMode", titleWhenInDialogMode)
        outState.putString("leaderboardIDWhenInDialogMode", leaderboardIDWhenInDialogMode)
    }

    /**
     * Chooses the title source by mode: a shown dialog uses titleWhenInDialogMode, otherwise args
     * is read. A dialog instance therefore never touches args and needs no navigation arguments.
     */
    private val leaderboardTitle
        get() =
            if (dialog != null)
                titleWhenInDialogMode
            else
                args.leaderboardTitle

    private val leaderboardID
        get() =
            if (dialog != null)
                leaderboardIDWhenInDialogMode
            else
                args.leaderboardID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentLeaderboardDetailBinding.inflate(inflater, container, false)

        // A dialog is dismissed with dismissAllowingStateLoss, which tolerates being called after
        // state is saved; otherwise the navigation back stack is popped.
        binding.toolbar.setNavigationOnClickListener {
            if (dialog != null) {
                dismissAllowingStateLoss()
            } else {
                Navigation.findNavController(binding.root).popBackStack()
            }
        }
        binding.toolbar.title = leaderboardTitle

        val navBar = binding.bottomNavigation

        // Reselecting the current tab does nothing
        navBar.setOnItemReselectedListener {

        }

        // Returning true marks the tapped item as selected, while an unknown item ID returns false
        // and leaves the selection unchanged.
        navBar.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.leaderboardDetailMyPosition -> {
                    // Respond to navigation item 1 click
                    switchToFragment(MyPlayerRankingFragment(leaderboardID))
                    true
                }
                R.id.leaderboardDetailPerformances -> {
                    // Respond to navigation item 2 click
                    switchToFragment(PlayerPerformancesFragment())
                    true
                }
                R.id.leaderboardDetailRankingHistory -> {
                    switchToFragment(PlayerRankingHistoryFragment())
                    true
                }
                R.id.leaderboardDetailScoreHistory -> {
                    switchToFragment(PlayerScoresHistoryFragment())
                    true
                }
                R.id.leaderboardDetailTop20 -> {
                    switchToFragment(Top20PlayerRankingFragment(leaderboardID))
                    true
                }
                else -> false
            }
        }


        // Fills the container on every view creation, replacing any child fragment the child
        // manager restored.
        switchToFragment(MyPlayerRankingFragment(leaderboardID))

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing and the transparent window background apply only in dialog mode, so only the
        // layout's own drawing shows.
        if (dialog != null) {
            setDialogSize(this)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // Hides system UI on whichever window is on screen: the dialog's window in dialog
            // mode, the activity's window otherwise.
            FragmentUtils.hideSystemUI(dialog!!.window!!)
        } else {
            FragmentUtils.hideSystemUI(requireActivity().window)
        }
    }

    private fun switchToFragment(newFragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // replace removes whatever fragment is in the container; commit schedules the transaction
        // rather than running it immediately.
        transaction.replace(binding.fragmentContainerView.id, newFragment)
        // Tab switches replace the content without adding back-stack entries to the child fragment manager.
        transaction.commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notify the listener.
        dialogCloseListener?.handleDialogClose(dialog)
    }

}
