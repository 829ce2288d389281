/*
 * Shows the signed-in player's neighbourhood on one leaderboard as a scrolling list. onCreateView
 * inflates the binding, installs a MyPlayerRankingRecyclerViewAdapter and starts
 * loadMyPlayerRankings. That method fetches the page on the IO dispatcher and then switches to the
 * main thread to hide the spinner, fill the adapter, show the player count and scroll near the
 * player's own row. leaderboardId is kept across recreation through the saved-instance Bundle. Any
 * failure leaves the loading label showing the no-leaderboards text.
 */
package com.telvezo.android.cards.gui.leaderboards.myrankings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvezo.android.cards.R
import com.telvezo.android.cards.cardsserverapi.LeaderboardsAPI
import com.telvezo.android.cards.databinding.FragmentMyplayerListBinding
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.localized
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A fragment representing a list of player rankings.
 */
class MyPlayerRankingFragment(var leaderboardId: String = "") : Fragment() {

    /**
     * Assigned in onCreateView, so loadMyPlayerRankings and its callbacks may only run after the
     * view has been inflated.
     */
    lateinit var _binding: FragmentMyplayerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment gets the constructor's default id, so the id saved by
        // onSaveInstanceState replaces it here.
        savedInstanceState?.getString("leaderboardId")?.let { leaderboardId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("leaderboardId", leaderboardId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyplayerListBinding.inflate(inflater, container, false)

        with(_binding.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = MyPlayerRankingRecyclerViewAdapter()
        }

        // The load starts again each time the view is created, for example after returning from
        // the back stack.
        loadMyPlayerRankings()

        return _binding.root
    }

    fun loadMyPlayerRankings() {
        // Catches exceptions the coroutine does not handle itself, such as the network call
        // throwing. It posts to the main looper because the handler may run on an IO thread.
        val exceptionHandler =
            CoroutineExceptionHandler { Context, exception ->
                Handler(Looper.getMainLooper()).post {
                    _binding.loadingLabel.text = localized(R.string.no_leaderboards_available)
                    _binding.progressBar.visibility = View.GONE
                }
            }


        // Gets the adapter installed in onCreateView so the coroutine can update it.
        val listAdapter = with(_binding.list) {
            adapter as MyPlayerRankingRecyclerViewAdapter
        }

        val cardsService: LeaderboardsAPI = ModCardsServer.leaderboardsService

        // Tying the job to the view lifecycle cancels the request when the view is destroyed,
        // before _binding would be reused.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {

            val response = cardsService.loadPlayerLeaderboardPage(
                leaderboardID = leaderboardId,
                playerID = ModLoginPlayerOnTelvezoServer.playerID
            )

            withContext(Dispatchers.Main) {

                _binding.progressBar.visibility = View.GONE
                _binding.playersCount.text = ""

                // Yields true only if the HTTP call succeeded, the body is non-null and
                // body.success is true. Any exception while reading these also yields false.
                val isResponseReceived: Boolean = kotlin.run {
                    val body = try {
                        if (!response.isSuccessful) return@run false

                        val body = response.body() ?: return@run false

                        if (!body.success) return@run false

                        body
                    } catch(exception: Throwable) {
                        return@run false
                    }

                    // Errors while filling the list are swallowed, and the response still counts
                    // as received.
                    try {
                        listAdapter?.updateList(body.leaderboardPage)

                        _binding.playersCount.text = body.leaderboardPage.allPlayersCount.toString() + " " + "players".localized()

                        // indexOfFirst returns -1 when the player's id is not in this page.
                        val idxOfMyPositionInList =
                            body.leaderboardPage.rankings.indexOfFirst { it.player.id == ModLoginPlayerOnTelvezoServer.playerID }

                        // Leaves two rows visible above the player. For example, index 7 scrolls
                        // to position 5. Indices 0 to 2 and -1 cause no scroll.
                        if (idxOfMyPositionInList > 2) {
                            _binding.list.scrollToPosition(idxOfMyPositionInList - 2)
                        }
                    } catch(exc: Throwable) {}

                    _binding.loadingLabel.visibility = View.GONE
                    true
                }

                // On success the label was already hidden, so its text is only replaced on
                // failure.
                if (!isResponseReceived) {
                    _binding.loadingLabel.text = localized(R.string.no_leaderboards_available)
                }
            }
        }
    }
}
