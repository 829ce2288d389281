/*
 * Shows per-player scores of the current game in a RecyclerView inside the EndGameAndScores
 * dialog. onCreateView binds an adapter over GameManager.game only when GameManager.eventualGame
 * is non-null. Otherwise it sets a flag that onResume reads to ask the parent dialog to dismiss
 * itself. reload and scrollToEnd act only once an adapter has been bound: reload refreshes every
 * row, then scrollToEnd jumps to the last one.
 */
package com.telvezo.android.cards.gui.endgameandscores.playerbasedscores

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.endgameandscores.EndGameAndScores

/**
 * A fragment representing a list of Items.
 */
@SuppressLint("NotifyDataSetChanged")
class PlayerBasedScoresFragment : Fragment() {

    /**
     * Set in onCreateView when there is no game, and read in onResume, so the dismissal waits
     * until the fragment has resumed.
     */
    private var pleaseDismissMeImmediatelyAfterOpening = false
    var recyclerView: RecyclerView? =
        null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_player_based_scores_list, container, false)

        // Set the adapter
        if (GameManager.eventualGame != null) {
            if (view is RecyclerView) {
                with(view) {
                    this@PlayerBasedScoresFragment.recyclerView = this
                    LinearLayoutManager(this.context)
                    adapter = MyPlayerBasedScoreRecyclerViewAdapter(GameManager.game)
                }
            }
        } else {
            pleaseDismissMeImmediatelyAfterOpening = true
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // The parent fragment must be EndGameAndScores, because the cast throws otherwise.
        if (pleaseDismissMeImmediatelyAfterOpening) {
            (parentFragment as EndGameAndScores).dismissThisDialog()
        }
    }

    fun reload() {
        if (recyclerView != null && recyclerView!!.adapter != null) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
            scrollToEnd()
        }
    }

    fun scrollToEnd() {
        if (recyclerView != null && recyclerView!!.adapter != null) {
            // The last row is at index itemCount - 1, so four rows scroll to position 3.
            recyclerView!!.scrollToPosition(recyclerView!!.adapter!!.itemCount - 1)
        }
    }

}
