/*
 * Binds each item of a settings section to a row that always shows its label and, depending on the
 * item's cell type, at most one of three value widgets: read-only text, a switch or a segmented
 * button group. User edits are written straight back into the item objects (boolValue or value),
 * so the model section passed in is changed in place. Rows are recycled, so every bind first hides
 * all value widgets and detaches old listeners before showing the current item's state. The label
 * margin is adjusted once per holder, when it is created.
 */
package com.telvezo.android.cards.gui.settings

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telvezo.android.cards.databinding.FragmentSettingsDetailItemBinding
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.startupmanager.modules.settings.model.SettingsModelSection
import com.telvezo.android.cards.startupmanager.modules.settings.model.SettingsModelSectionItem
import com.telvezo.android.cards.utils.localized

class SettingsDetailItemRecyclerViewAdapter(
    private val model: SettingsModelSection,
    private val context: Context,
    private val activity: Activity
) : RecyclerView.Adapter<SettingsDetailItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FragmentSettingsDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Indexes the same list whose size getItemCount reports, so position is always within
        // range.
        val item = model.items[position]

        holder.labelView.text = item.localizedLabel


        // A recycled holder may still show the widget of the item it held before, so all three are
        // hidden and only the matching one is shown again below.
        holder.plainValueView.visibility = View.GONE
        holder.switchValueView.visibility = View.GONE
        holder.segmentedValueView.visibility = View.GONE


        when (SettingsModelSectionItem.CellType.invoke(item.cellType)) {

            SettingsModelSectionItem.CellType.PLAIN -> {
                holder.plainValueView.visibility = View.VISIBLE
                holder.plainValueView.text = item.value
                // Disabled so the value reads as fixed text, whatever isEditable says.
                holder.plainValueView.isEnabled = false
            }

            SettingsModelSectionItem.CellType.TOGGLE -> {
                // Setting isChecked fires the current listener, which on a recycled holder still
                // writes into the previous item; the no-op stops that write.
                holder.switchValueView.setOnCheckedChangeListener { _, _ ->  }
                holder.switchValueView.visibility = View.VISIBLE
                holder.switchValueView.isChecked = item.boolValue
                holder.switchValueView.setOnCheckedChangeListener { _, isChecked ->
                    item.boolValue = isChecked
                }

                // Set after the state, so a non-editable switch still shows the stored value.
                holder.switchValueView.isEnabled = item.isEditable
            }

            SettingsModelSectionItem.CellType.MULTIVALUE -> {

                // Cleared before buttons are checked below, so building the group writes nothing
                // back into the item.
                holder.segmentedValueView.clearOnButtonCheckedListeners()
                holder.segmentedValueView.visibility = View.VISIBLE

                holder.segmentedValueView.isEnabled = item.isEditable

                // Buttons are rebuilt on each bind from the current item's admitted values.
                holder.segmentedValueView.removeAllViews()

                for (av in item.admittedValues) {
                    val button = MaterialButton(holder.segmentedValueView.context,null, R.attr.materialButtonOutlinedStyle)
                    button.text = av.label.localized()
                    holder.segmentedValueView.addView(button)
                    // Matching is plain string equality, so if no admitted value equals
                    // item.value, no button starts checked.
                    button.isChecked = item.value == av.value
                    // The raw value is kept on the button and read back by the checked listener.
                    button.tag = av.value
                    // Only the checked state has an entry in this color list.
                    button.backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked)), intArrayOf(Color.LTGRAY))
                }

                // allViews covers the group and every child button, so each button follows
                // isEditable, not only the group itself.
                for (view in holder.segmentedValueView.allViews)
                    view.isEnabled = item.isEditable

                // Only a check event writes; unchecking a button leaves item.value at the last
                // selected value.
                holder.segmentedValueView.addOnButtonCheckedListener { _, checkedId, isChecked ->

                    if (isChecked) {
                        // checkedId is the id of a button inside this group, so it is looked up
                        // there and cast back to the button created above.
                        val checkedButton = holder.segmentedValueView.findViewById<View>(checkedId) as MaterialButton
                        item.value = checkedButton.tag.toString()
                    }
                }
            }

            // unknown cell type: nothing is shown besides the label
            null -> {}
        }
    }

    override fun getItemCount(): Int {
        return model.items.size
    }

    /**
     * The inner init runs once per created holder, so the margin shift is applied once and does
     * not grow with each rebind.
     */
    inner class ViewHolder(binding: FragmentSettingsDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val labelView: TextView = binding.label
        val plainValueView: TextView = binding.plainValue
        val switchValueView: SwitchMaterial = binding.switchValue
        val segmentedValueView: MaterialButtonToggleGroup = binding.segmentedValue

        init {
            val params = labelView.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin += CutoutDetectorView.leftCoutputMaring
        }

        override fun toString(): String {
            // Shows the label and plain text for debugging; toggle and segmented values are not
            // included.
            return super.toString() + " '" + labelView.text + " => " + plainValueView.text + "'"
        }
    }

}
