/*
 * Shows the signed-in player's leaderboard rankings in a list, working either as a dialog or as a
 * navigation destination. onCreateView inflates the binding, wires the toolbar, installs an
 * adapter holding an empty list and starts loadPlayerLeaderboards, which fetches rankings on the
 * IO dispatcher and passes them to the adapter on the main thread. Whether a dialog exists decides
 * how the screen closes, whether it is sized as a dialog, and which window has its system UI
 * hidden. The fragment also hands itself to the adapter as a MyDialogCloseListener, and
 * handleDialogClose hides the system UI again.
 */
package com.telvezo.android.cards.gui.leaderboards

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentLeaderboardsItemListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hideCompletedLeaderboards
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderboardsItemFragment : DialogFragment(), MyDialogCloseListener {

    /**
     * Optional listener called after the base dismissal has run, receiving the same
     * DialogInterface.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Back presses and touches outside cannot dismiss the dialog, so closing goes through the
        // toolbar navigation icon.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        return d
    }

    /**
     * Set in onCreateView; loadPlayerLeaderboards and its callbacks read it, so they must not run
     * before the view is created.
     */
    private lateinit var _binding: FragmentLeaderboardsItemListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

            _binding = FragmentLeaderboardsItemListBinding.inflate(inflater, container, false)

        _binding.toolbar.setNavigationOnClickListener {
            // Handle navigation icon press
            if ((dialog != null))
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state
                // is saved; without a dialog the fragment is a nav destination and pops itself
                // instead.
                dismissAllowingStateLoss()
            else
                Navigation.findNavController(_binding.root).popBackStack()

        }

        val recyclerView : RecyclerView = _binding.list
        with(recyclerView){
            layoutManager = LinearLayoutManager(context)
            // The list starts empty and is filled later by loadPlayerLeaderboards; the boolean
            // tells the adapter whether it lives inside a dialog.
            adapter = LeaderboardsItemRecyclerViewAdapter(
                emptyList(),
                (dialog != null),
                requireActivity(),
                this@LeaderboardsItemFragment)

        }

        _binding.playerName.text = ModGooglePlayGames.playerAlias
        // Must come after the adapter is set, because loadPlayerLeaderboards casts
        // recyclerView.adapter to LeaderboardsItemRecyclerViewAdapter.
        loadPlayerLeaderboards()

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if(dialog != null) {
                setDialogSize()
                // A color int of 0 is fully transparent, so only the layout's own background
                // shows.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            }
    }

    override fun onResume() {
        super.onResume()
        if(dialog != null)
            // Runs on every resume, so the bars are hidden again after returning to the screen.
            FragmentUtils.hideSystemUI(dialog!!.window!!)
        else
            FragmentUtils.hideSystemUI(requireActivity().window)
    }

    fun loadPlayerLeaderboards() {
        val recyclerView : RecyclerView = _binding.list
        val adapter = recyclerView.adapter as LeaderboardsItemRecyclerViewAdapter
            val service = ModCardsServer.leaderboardsService
            // Any exception thrown in the coroutine lands here off the main thread, so the UI
            // changes are posted to the main looper; the list stays empty.
            val handler =
                CoroutineExceptionHandler { _, _ ->
                    Handler(Looper.getMainLooper()).post {
                        _binding.loadingLabel.text = localized(R.string.NetworkIsNotReacheableMessage)
                        _binding.progressBar.visibility = View.GONE
                    }
                }

            // Tied to the view lifecycle, so the request is cancelled when the view is destroyed
            // and no binding write runs afterwards.
            val scope = viewLifecycleOwner.lifecycleScope
            scope.launch(Dispatchers.IO + handler) {
                // The server receives this flag as the string "1" or "0", not a boolean.
                val showOnlyUncompletedWords = if(Settings.hideCompletedLeaderboards) "1" else "0"
                val playerId = ModLoginPlayerOnTelvezoServer.playerID
                // the first two parameters keep their default values
                val list = service.loadPlayerLeaderboards(playerID = playerId, hideCompletedLeaderboards = showOnlyUncompletedWords)
                withContext(Dispatchers.Main){
                    _binding.progressBar.visibility = View.GONE
                    val result = runCatching {
                        // Null results when the HTTP call failed, the body is missing, or its
                        // success field is not true; runCatching turns exceptions from reading the
                        // body into null too.
                        if(list.isSuccessful && list.body()?.success == true)
                            list.body()
                        else
                            null
                    }.getOrNull()
                    if(result == null) {
                        _binding.loadingLabel.text = localized(R.string.no_leaderboards_available)
                        return@withContext
                    }

                    // A failing update is swallowed, and the loading label is hidden either way.
                    runCatching {
                        adapter.updateList(result.playerRankingPage.rankings)
                    }

                    _binding.loadingLabel.visibility = View.GONE

                }
            }




    }



    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean) {
        // Only acts when shown as a dialog; as a nav destination this.dialog is null and nothing
        // happens.
        if (this.dialog?.window != null) {
            FragmentUtils.hideSystemUI(this.dialog!!.window!!)
        }
    }
}
