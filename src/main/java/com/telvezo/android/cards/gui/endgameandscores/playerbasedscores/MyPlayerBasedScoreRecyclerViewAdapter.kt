/*
 * Builds a score table with one header row of player names and one row per score index, at most
 * four player columns wide. Both view types read the players from GameManager.eventualGame at bind
 * time. The item count is the game's maxScoresCount plus the header, and columns past the number
 * of players are hidden. Each score row stores its index in a text view, and a tap reads that
 * index back to open ScoreDetailsFragment for it through DialogManager.
 */
package com.telvezo.android.cards.gui.endgameandscores.playerbasedscores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.databinding.FragmentPlayerBasedScoresHeaderBinding
import com.telvezo.android.cards.databinding.FragmentPlayerBasedScoresRowBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailsFragment

class MyPlayerBasedScoreRecyclerViewAdapter(private val game: CGame) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; only position 0 uses the header type.
     */
    private var kItemNormal = 0
    private val kItemHeader = 1

    inner class RowViewHolder(binding: FragmentPlayerBasedScoresRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the score index written by onBindViewHolder; the click listener parses it back
         * with toInt, so it must hold digits only.
         */
        val itemIndex = binding.itemIndex
        val delimiter0 = binding.delimiter0
        val delimiter1 = binding.delimiter1
        val delimiter2 = binding.delimiter2
        val delimiter3 = binding.delimiter3
        /**
         * These lists are indexed by player position, so index i in delimiters, scores and cols is
         * player i's column.
         */
        val delimiters = listOf(delimiter0, delimiter1, delimiter2, delimiter3)
        val score0 = binding.score0
        val score1 = binding.score1
        val score2 = binding.score2
        val score3 = binding.score3
        val scores = listOf(score0, score1, score2, score3)
        val col0: View = binding.col0
        val col1: View = binding.col1
        val col2: View = binding.col2
        val col3: View = binding.col3
        val cols = listOf(col0, col1, col2, col3)

        init {
            binding.row.setOnClickListener {
                // The index is read at click time instead of being captured, because a recycled
                // holder is rebound to other positions.
                val idx = itemIndex.text.toString().toInt()
                val activity = MainActivity.eventualActivity

                // Nothing opens when there is no current activity; otherwise the fragment is shown
                // on MainActivity.activity under the tag scoreDetailsFragment.
                if (activity != null) {
                    val myFragment = ScoreDetailsFragment(idx)

                    DialogManager.show(
                        MainActivity.activity as FragmentActivity,
                        myFragment,
                        "scoreDetailsFragment"
                    )
                }
            }
        }
    }

    inner class HeaderViewHolder(binding: FragmentPlayerBasedScoresHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val label0 = binding.header0
        val label1 = binding.header1
        val label2 = binding.header2
        val label3 = binding.header3
        /**
         * Indexed by player position, like the row lists.
         */
        val labels = listOf(label0, label1, label2, label3)
    }

    override fun getItemCount(): Int {

        // One header plus as many rows as the longest score list: players holding 3, 5 and 4
        // scores give 6 items, and no game gives only the header.
        return (GameManager.eventualGame?.maxScoresCount() ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {kItemHeader} else {kItemNormal}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == kItemHeader) {
            val cellBinding = FragmentPlayerBasedScoresHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return HeaderViewHolder(cellBinding)
        }
        else {
            val cellBinding = FragmentPlayerBasedScoresRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return RowViewHolder(cellBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // With no game nothing is bound, and the inflated views keep their layout defaults.
        val _playersCellDVs = GameManager.eventualGame?.playersClockwise()

        if (_playersCellDVs != null) {
            if (position == 0) {
                val lHolder = holder as HeaderViewHolder

                lHolder.labels.forEachIndexed { labelIndex, label ->
                    if (labelIndex >= _playersCellDVs.count()) {
                        // Players fill the labels from the left, so with 3 players label 3 is
                        // hidden. Visibility is set in both branches because holders are reused.
                        label.visibility = View.GONE
                        return@forEachIndexed
                    } else {
                        label.visibility = View.VISIBLE
                    }
                    val playerDV = _playersCellDVs[labelIndex]
                    val lastScore = playerDV.scores.lastOrNull()
                    // A player with no scores yet counts as not closing.
                    val isClosingPlayer = lastScore?.isClosingPlayer ?: false

                    // Markers are chosen in order: eliminated first, then winner, then a player
                    // whose latest score is closing. All others get a space, so every label keeps
                    // the same lines.
                    if (playerDV.eliminated) {
                        label.text =  "❌\n\n${_playersCellDVs[labelIndex].alias}\n⎯⎯⎯⎯⎯⎯"
                    }
                    else if (GameManager.eventualGame?.isGameWinner(playerDV) ?: false) {
                        label.text =  "🏆\n\n${_playersCellDVs[labelIndex].alias}\n⎯⎯⎯⎯⎯⎯"
                    }
                    else if (isClosingPlayer) {
                        label.text =  "😀\n\n${_playersCellDVs[labelIndex].alias}\n⎯⎯⎯⎯⎯⎯"
                    } else {
                        label.text =  " \n\n${_playersCellDVs[labelIndex].alias}\n⎯⎯⎯⎯⎯⎯"
                    }
                }
            }
            else {
                val lHolder = holder as RowViewHolder
                // Row positions start after the header, so position 3 shows score index 2 for
                // every player.
                val idx = position - 1
                lHolder.itemIndex.text = "$idx"

                lHolder.cols.forEachIndexed { colIndex, col ->
                    val score = lHolder.scores[colIndex]
                    val delimiter = lHolder.delimiters[colIndex]

                    if (colIndex >= _playersCellDVs.count()) {
                        // Same hiding rule as the header, so row columns line up with the header
                        // labels.
                        col.visibility = View.GONE

                        return@forEachIndexed
                    }
                    else {
                        col.visibility = View.VISIBLE
                    }

                    val playerDV = _playersCellDVs[colIndex]

                    // Players can hold different numbers of scores. A player with fewer than idx +
                    // 1 scores gets an empty cell with no delimiter; for example, idx 4 for a
                    // player with 4 scores.
                    if (idx >= playerDV.scores.count()) {
                        score.text = ""
                        delimiter.alpha = 0F

                        return@forEachIndexed
                    }

                    val scoreDV = playerDV.scores[idx]

                    // The delimiter is only shown for rounds in which the player re-entered the game
                    if (scoreDV.reenter == true) {
                        // Alpha is set in both branches because a recycled holder may still carry
                        // the previous row's value. A null reenter counts as false.
                        delimiter.alpha = 1F
                    }
                    else {
                        delimiter.alpha = 0F
                    }
                    score.text = "${scoreDV.points}"
                }
            }
        }
    }
}
