/*
 * Binds a list of Ranking entries to rows that show the leaderboard title, the player's score and
 * rank, and when the leaderboard ends, and opens that leaderboard's detail screen on tap.
 * onBindViewHolder writes each row's adapter position into the itemIndex view. The click listener,
 * set once in ViewHolder, reads that position back to look up the Ranking in values. The click
 * shows LeaderboardDetailFragment through DialogManager when inDialogMode is set, and navigates
 * with the generated directions otherwise. updateList swaps values and rebinds every row, so the
 * stored indexes match the new list.
 */
package com.telvezo.android.cards.gui.leaderboards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.R
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards.Leaderboard
import com.telvezo.android.cards.cardsserverapi.dto.leaderboards.playerleaderboards.Ranking
import com.telvezo.android.cards.databinding.FragmentLeaderboardsItemBinding
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.utils.isDateInFutureYear
import com.telvezo.android.cards.utils.isFutureDate
import com.telvezo.android.cards.utils.localized
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

/**
 * [RecyclerView.Adapter] that displays the player's [Ranking] in each leaderboard.
 */
class LeaderboardsItemRecyclerViewAdapter(private var values: List<Ranking>,
                                          private val inDialogMode: Boolean,
                                          private val activity: FragmentActivity,
                                          private val dialogCloseListener: MyDialogCloseListener) : RecyclerView.Adapter<LeaderboardsItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds the row's views and wires the row click once per holder. The click reads the current
     * row from itemIndex instead of capturing a position, so it stays correct when the holder is
     * reused for another item.
     */
    inner class ViewHolder(binding: FragmentLeaderboardsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val leaderboardName: TextView
        val score: TextView
        val ranking: TextView
        val itemIndex: TextView
        val enddate: TextView

        init {
            leaderboardName = binding.leaderboardName
            score = binding.score
            ranking = binding.ranking
            itemIndex = binding.itemIndex
            enddate = binding.enddate

            // Shifts the name and rank views right by CutoutDetectorView.leftCoutputMaring, added
            // onto the margin from the layout. This runs once per holder, so recycling does not
            // stack the offset.
            var layoutParams = leaderboardName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin += CutoutDetectorView.leftCoutputMaring
            layoutParams = ranking.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin += CutoutDetectorView.leftCoutputMaring

            // values is read at click time, so after updateList the lookup uses the new list.
            binding.row.setOnClickListener { itemView ->
                val index: Int = itemIndex.text.toString().toInt()
                val leaderboard: Leaderboard = values[index].leaderboard

                // In dialog mode the detail screen gets its title, leaderboard id and close
                // listener as fields, because it is shown as a dialog instead of being reached
                // through navigation arguments.
                if (inDialogMode) {
                    val newFragment = LeaderboardDetailFragment()
                    newFragment.dialogCloseListener = dialogCloseListener
                    newFragment.titleWhenInDialogMode = leaderboard.title
                    newFragment.leaderboardIDWhenInDialogMode = leaderboard.id
                    DialogManager.show(activity, newFragment, "LeaderboardDetailFragment")
                } else {
                    val action = LeaderboardsItemFragmentDirections.actionLeaderboardsItemFragmentToLeaderboardDetailFragment(leaderboard.title, leaderboard.id)
                    itemView.findNavController().navigate(action)
                }
            }
        }

        override fun toString(): String {
            return super.toString() + " '" + leaderboardName.text + "'"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentLeaderboardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // NumberFormat.getInstance uses the default locale, so score and rank get locale grouping;
        // for example, 12345 becomes 12,345 in English.
        val formatter = NumberFormat.getInstance()
        val item = values[position]
        holder.leaderboardName.text = item.leaderboard.title
        holder.score.text = formatter.format(item.ranking.score) + " " + "points".localized()
        holder.ranking.text = formatter.format(item.ranking.rank) //Set text

        // The click listener parses this text back into an index into values, so it must hold the
        // plain adapter position.
        holder.itemIndex.text = position.toString() //Set index
        // enddate is read as epoch milliseconds. A leaderboard still running shows its localized
        // end date and time, and an ended one shows the fixed leaderboardEnded text.
        val enddate: Date = Date(item.leaderboard.enddate)

        if (enddate.isFutureDate()) {
            holder.enddate.text = enddate.localizedAvailableTillDate()
        } else {
            holder.enddate.text = R.string.leaderboardEnded.localized()
        }
    }

    /**
     * Formats the instant in the device's default zone as a medium localized date and a 24-hour
     * HH:mm time, then fills both into the leaderboardEndsAt string.
     */
    private fun Date.localizedAvailableTillDate(): String {
        val ldt: LocalDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(this.time),
                ZoneId.systemDefault()
        )

        val formatter = DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)

        var formatted = ldt.format(formatter)

        // When isDateInFutureYear() is false, every run of four digits is cut from the date text,
        // which drops the year in locales that print it with four digits. An end date in a later
        // year keeps its year.
        if (!isDateInFutureYear()) { //Remove 4 digits representing the year
            val regex = Regex("[0-9][0-9][0-9][0-9]")
            formatted = formatted.replace(regex, "")
        }

        val fmtTime = DateTimeFormatter.ofPattern("HH:mm")

        val formattedTime = ldt.format(fmtTime)

        return R.string.leaderboardEndsAt.localized(formatted, formattedTime)
    }

    override fun getItemCount(): Int = values.size

    /**
     * Replaces the whole list and refreshes all rows; no per-item change events are sent.
     */
    fun updateList(values: List<Ranking>) {
        this.values = values
        notifyDataSetChanged()
    }
}
