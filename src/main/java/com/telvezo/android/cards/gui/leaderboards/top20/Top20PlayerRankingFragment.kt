/*
 * Shows the top 20 ranking of one leaderboard in a list. onCreateView sets up the list and its
 * Top20PlayerRankingRecyclerViewAdapter, then calls loadTop20Rankings. That method fetches the
 * page on the IO dispatcher and switches to the main thread to fill the adapter, show the player
 * count and scroll toward the logged-in player. The leaderboardId passed to the constructor is
 * kept across recreation through the saved instance state bundle. A request that throws is shown
 * as a network message, while an unsuccessful or empty reply is shown as a no-leaderboards
 * message.
 */
package com.telvezo.android.cards.gui.leaderboards.top20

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
import com.telvezo.android.cards.databinding.FragmentTop20ListBinding
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.localized
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * leaderboardId has a default so the fragment can be built with no arguments; after recreation it
 * is empty until onCreate restores it from the saved state.
 */
class Top20PlayerRankingFragment(var leaderboardId: String = "") : Fragment() {
    lateinit var _binding: FragmentTop20ListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is overwritten only when the bundle holds one, so a fresh fragment keeps its
        // constructor value.
        savedInstanceState?.getString("leaderboardId")?.let { leaderboardId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("leaderboardId", leaderboardId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTop20ListBinding.inflate(inflater, container, false)
        val view = _binding.list
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = Top20PlayerRankingRecyclerViewAdapter()
        // This must run after the adapter is set, because loadTop20Rankings casts the list's
        // adapter to Top20PlayerRankingRecyclerViewAdapter.
        loadTop20Rankings()

        return _binding.root
    }

    fun loadTop20Rankings() {
        val view = _binding.list
        val playersRankings = view.adapter as Top20PlayerRankingRecyclerViewAdapter
        val leaderboardsService = ModCardsServer.leaderboardsService
        // This runs when the request throws on the IO dispatcher; it posts to the main looper
        // because views may only be changed on the main thread.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            Handler(Looper.getMainLooper()).post {
                _binding.loadingLabel.text = localized(R.string.NetworkIsNotReacheableMessage)
                _binding.progressBar.visibility = View.GONE
            }
        }
        // The coroutine lives in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = leaderboardsService.loadLeaderboardTop20Page(leaderboardID = leaderboardId)
            withContext(Dispatchers.Main) {
                _binding.progressBar.visibility = View.GONE
                _binding.playersCount.text = ""
                // The result is null when the HTTP call was not successful, the body is missing,
                // its success flag is false, or reading the body throws.
                val top20WithRankingApiResult = try {
                    if (response.isSuccessful)
                        response.body().takeIf { it != null && it.success } else {null}
                } catch (t: Throwable) { null }
                // On null the loading label stays visible with the no-leaderboards text, and the
                // list stays empty.
                if (top20WithRankingApiResult == null) {
                    _binding.loadingLabel.text = localized(R.string.no_leaderboards_available)
                    return@withContext
                }
                try {
                    playersRankings.updateList(top20WithRankingApiResult.leaderboardPage)
                    _binding.playersCount.text = "${top20WithRankingApiResult.leaderboardPage.allPlayersCount} ${localized(
                        "players"
                    )}"
                    // indexOfFirst gives -1 when the logged-in player is not in the page.
                    val index = top20WithRankingApiResult.leaderboardPage.rankings.indexOfFirst {
                        ranking ->
                        ranking.player.id == ModLoginPlayerOnTelvezoServer.playerID
                    }
                    // This scrolls so the player's row has two rows above it, e.g. index 10
                    // scrolls to position 8; indices 0 to 2 and -1 need no scroll.
                    if (index > 2) {
                        _binding.list.scrollToPosition(index-2)
                    }
                } catch (t: Throwable) {
                    // errors while showing the page are ignored
                } finally {
                    // The label is hidden even when showing the page threw, so the list is then
                    // left without any message.
                    _binding.loadingLabel.visibility = View.GONE
                }

            }
        }
    }
}
