/*
 * Shows a ScoreDetails list in a RecyclerView, with one row view per element. Each position's
 * element type yields an integer view type, which onCreateViewHolder maps back to choose and
 * inflate one of three row bindings. onBindViewHolder then casts the holder to the class matching
 * that type and copies the element's text into it. The details list is held by reference and read
 * on each call, so its size and contents at call time decide what is shown.
 */
package com.telvezo.android.cards.gui.endgameandscores.scoredetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.databinding.FragmentScoreDetailsHeaderBinding
import com.telvezo.android.cards.databinding.FragmentScoreDetailsRowWithLabelCardsAndValueBinding
import com.telvezo.android.cards.databinding.FragmentScoreDetailsRowWthCardsBinding
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.cardsAndValueRow
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.cardsRow
import com.telvezo.android.cards.gui.endgameandscores.scoredetails.ScoreDetailElementType.headerRow

class ScoreDetailItemRecyclerViewAdapter(private val scoreDetails: ScoreDetails)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The value is the enum's viewType, so onCreateViewHolder receives 0, 1 or 2 and decodes it
     * with fromViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return scoreDetails.details[position].type.viewType
    }

    /**
     * Inflation uses the parent's context with attachToRoot false, since RecyclerView attaches the
     * row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ScoreDetailElementType.fromViewType(viewType)) {
            headerRow -> HeaderRowHolder(FragmentScoreDetailsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            cardsRow -> CardsRowHolder(FragmentScoreDetailsRowWthCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            cardsAndValueRow -> CardsWithValueHolder(FragmentScoreDetailsRowWithLabelCardsAndValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The casts hold because RecyclerView passes a holder created for this position's view type;
     * for example, a cardsRow element reports type 1, which onCreateViewHolder turned into a
     * CardsRowHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = scoreDetails.details[position]
        when(element.type) {
            headerRow -> bindHeaderRow(element, holder as HeaderRowHolder)
            cardsRow -> bindCardsRow(element, holder as CardsRowHolder)
            cardsAndValueRow -> bindCardsWithValueRow(element, holder as CardsWithValueHolder)
        }
    }

    /**
     * The !! requires header elements to carry a title; a null title throws NullPointerException
     * while binding.
     */
    private fun bindHeaderRow(element: ScoreDetailElement, holder: HeaderRowHolder) {
        holder.title.text = element.title!!
    }

    private fun bindCardsRow(element: ScoreDetailElement, holder: CardsRowHolder) {
        holder.cardsDescription.text = element.cardsDesription!!
    }

    /**
     * All three fields must be non-null, which addCardsAndValueRow guarantees; an element built
     * directly with a null field throws here.
     */
    private fun bindCardsWithValueRow(element: ScoreDetailElement, holder: CardsWithValueHolder) {
        holder.label.text = element.label!!
        holder.cardsDescription.text = element.cardsDesription!!
        holder.cardsValue.text = element.cardsValue!!
    }

    override fun getItemCount(): Int {
        return scoreDetails.details.size
    }

    /**
     * Each holder keeps the TextViews from its binding, so binding a row does not look them up
     * again.
     */
    inner class CardsRowHolder(binding: FragmentScoreDetailsRowWthCardsBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardsDescription: TextView = binding.cardsDescription
    }

    inner class CardsWithValueHolder(binding: FragmentScoreDetailsRowWithLabelCardsAndValueBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardsValue: TextView = binding.cardsValue
        val cardsDescription: TextView = binding.cardsDescription
        val label: TextView = binding.label
    }

    inner class HeaderRowHolder(binding: FragmentScoreDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.title
    }
}
