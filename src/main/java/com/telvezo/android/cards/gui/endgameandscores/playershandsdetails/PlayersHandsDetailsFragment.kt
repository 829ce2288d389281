/*
 * Lists the cards still held by each player inside the EndGameAndScores dialog. When
 * GameManager.eventualGame is non-null, onCreateView binds a MyPlayerHandItemRecyclerViewAdapter
 * with a width limit taken from maxAvailableWidth. Otherwise it flags the fragment so that
 * onResume asks the parent dialog to dismiss. Once an adapter exists, reload refreshes all rows
 * and then scrolls to the last one.
 */
package com.telvezo.android.cards.gui.endgameandscores.playershandsdetails

import android.annotation.SuppressLint
import android.content.res.Resources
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
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller

/**
 * A fragment representing a list of Items.
 */
@SuppressLint("NotifyDataSetChanged")
class PlayersHandsDetailsFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    private var pleaseDismissMeImmediatelyAfterOpening = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_players_hands_details_list, container, false)

        if (GameManager.eventualGame != null) {

            // Set the adapter
            if (view is RecyclerView) {
                with(view) {
                    this@PlayersHandsDetailsFragment.recyclerView = this
                    layoutManager = LinearLayoutManager(context)
                    val game = GameManager.game
                    adapter = MyPlayerHandItemRecyclerViewAdapter(game, maxAvailableWidth())
                }
            }
        } else {
            pleaseDismissMeImmediatelyAfterOpening = true
        }
        return view
    }

    /**
     * The limit is a fraction of the full screen width from the system display metrics, not of
     * this fragment's container. It is 70% when iPadEquivalentElseSmaller is true and 90%
     * otherwise, so a 1080 px screen gives 972 in the second case.
     */
    private fun maxAvailableWidth(): Float {

        val scaleFactor = if (iPadEquivalentElseSmaller()) 0.70f
        else 0.90f

        val width = Resources.getSystem().displayMetrics.widthPixels

        return width * scaleFactor

    }

    override fun onResume() {
        super.onResume()
        // The cast to EndGameAndScores throws if this fragment is hosted by any other parent.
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
            // Targets index itemCount - 1, which is the last player who still has cards.
            recyclerView!!.scrollToPosition(recyclerView!!.adapter!!.itemCount - 1)
        }
    }


}
