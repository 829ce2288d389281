/*
 * Shows the current game's team scores as a vertical RecyclerView list. If no game exists when the
 * view is created, it only sets a flag, and onResume then asks the parent EndGameAndScores dialog
 * to close. reload and scrollToEnd let the owner refresh the list and jump to its last row after
 * scores change.
 */
package com.telvezo.android.cards.gui.endgameandscores.teambasedscores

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

class TeamBasedScoresFragment : Fragment() {

    /**
     * Set in onCreateView when there is no game and acted on only in onResume, once the fragment
     * is attached and showing.
     */
    private var pleaseDismissMeImmediatelyAfterOpening = false
    /**
     * Stays null when the inflated root is not a RecyclerView or no game exists, so reload and
     * scrollToEnd then do nothing.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.fragment_team_based_scores_list, container, false)
        if(GameManager.eventualGame != null) {
            if (mView is RecyclerView) {
                with(mView ) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = MyTeamBasedScoresRecyclerViewAdapter(GameManager.game)
                    recyclerView = this
                }
            }
        }
        else
        {
            pleaseDismissMeImmediatelyAfterOpening = true
        }
        return mView
    }

    override fun onResume() {
        super.onResume()
        if (pleaseDismissMeImmediatelyAfterOpening)
        {
            (parentFragment as EndGameAndScores).dismissThisDialog()
        }
    }

    fun reload(){

        recyclerView.also { recyclerView ->
            recyclerView?.adapter?.also { adapter ->
                adapter?.notifyDataSetChanged()
                // Scrolls after notifying so the newest score row is visible.
                scrollToEnd()
            }
        }
    }


    fun scrollToEnd() {
        recyclerView.also { recyclerView ->
            recyclerView?.adapter?.also { adapter ->
                recyclerView?.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
