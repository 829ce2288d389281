/*
 * Lists every section of the settings model, then adds two extra rows: one to sign out of Google
 * Play Games and one to reset to defaults. Binding writes either the row's position or a command
 * string into the itemIndex text view. The click listener, set once per holder, reads that text
 * back to choose an action, so the text is the only link between binding and clicks. Section rows
 * open the detail screen as a dialog through DialogManager or through navigation, depending on
 * inDialogMode. Whether the extra rows are enabled depends on GameManager.eventualGame and
 * ModGooglePlayGames.isSignedIn at bind time.
 */
package com.telvezo.android.cards.gui.settings

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentSettingsSectionItemBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.SettingsModel
import com.telvezo.android.cards.utils.localized

/**
 * [RecyclerView.Adapter] that lists the settings sections, followed by the
 * Google Play Games sign-out entry and the reset-to-defaults entry.
 */
class SettingsSectionItemRecyclerViewAdapter(
    private val values: SettingsModel,
    private val context: Context,
    private val inDialogMode: Boolean,
    private val activity: FragmentActivity,
    private val dialogCloseListener: MyDialogCloseListener

) : RecyclerView.Adapter<SettingsSectionItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Compared with itemIndex text in the click listener; section rows store digit strings there,
     * so neither command can collide with a position.
     */
    private val RESET_COMMAND = "RESET"

    private val SIGNOUT_FROM_GOOGLE_PLAY_GAMES_COMMAND = "SIGNOUT_FROM_GOOGLE_PLAY_GAMES"

    /**
     * Every row, sections and command rows alike, uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = FragmentSettingsSectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * Position mapping, for example with values.size == 3: positions 0 to 2 are sections, 3 is the
     * sign-out row and 4 is the reset row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Recycled holders may still be disabled from a previous binding
        holder.entry.isEnabled = true
        holder.contentView.isEnabled = true

        // First row after the sections: the sign-out command.
        if (position == values.size){

            holder.contentView.text = localized(R.string.Signout_from_Google_Play_Games)
            holder.itemIndex.text = SIGNOUT_FROM_GOOGLE_PLAY_GAMES_COMMAND

            // Both command rows and section rows set alignment and gravity explicitly, because a
            // recycled holder may carry the other row kind's settings.
            val layoutGravity = Gravity.CENTER
            holder.contentView.textAlignment = TEXT_ALIGNMENT_CENTER
            holder.contentView.gravity = layoutGravity

            // Disables the sign-out entry if the current game is in progress
            GameManager.eventualGame?.let {
                val infos = it.infos
                // Comparing with true treats a null infos as a game not in progress.
                if (infos?.gameIsInProgress == true) {
                    holder.entry.isEnabled = false
                    holder.contentView.isEnabled = false
                }
            }

            // Disables the sign-out entry if not signed in
            if(!ModGooglePlayGames.isSignedIn) {
                holder.entry.isEnabled = false
                holder.contentView.isEnabled = false
            }

        } else if (position == values.size + 1){

            holder.contentView.text = localized(R.string.Reset_to_default_settings)
            holder.itemIndex.text = RESET_COMMAND

            val layoutGravity = Gravity.CENTER
            holder.contentView.textAlignment = TEXT_ALIGNMENT_CENTER
            holder.contentView.gravity = layoutGravity

            // Disables the reset entry if the current game is in progress
            GameManager.eventualGame?.let {
                val infos = it.infos
                if (infos?.gameIsInProgress == true) {
                    holder.entry.isEnabled = false
                    holder.contentView.isEnabled = false
                }
            }

        } else {

            // Reached only for positions below values.size, so the index is in range.
            val section = values[position]

            holder.contentView.text = section.localizedLabel
            val layoutGravity = Gravity.START
            holder.contentView.textAlignment = TEXT_ALIGNMENT_TEXT_START
            holder.contentView.gravity = layoutGravity
            // The position string is later passed unchanged as the section identifier to the
            // detail screen.
            holder.itemIndex.text = position.toString()
        }
    }

    /**
     * The two extra rows are always present, so an empty model still shows the sign-out and reset
     * rows.
     */
    override fun getItemCount() = values.size + 2

    /**
     * Represents each item in a list
     */
    inner class ViewHolder(binding: FragmentSettingsSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val contentView: TextView = binding.content

        val itemIndex: TextView = binding.itemIndex

        val entry: LinearLayout  = binding.entry

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }

        /**
         * Runs once per created holder, so the leftCoutputMaring offset is added to the existing
         * margin only once; doing this on bind would grow the margin on every rebind.
         */
        init {

            // Add left coutput margin to content
            val params = contentView.layoutParams  as LinearLayout.LayoutParams
            params.leftMargin = CutoutDetectorView.leftCoutputMaring + params.leftMargin

            // The branch is chosen at click time from the current itemIndex text, so it follows
            // whatever row the holder is bound to now. A disabled entry does not deliver clicks,
            // which is how the bind-time checks block the command rows.
            binding.entry.setOnClickListener { view ->

                val sItemIndex = itemIndex.text.toString()

                if (sItemIndex == SIGNOUT_FROM_GOOGLE_PLAY_GAMES_COMMAND){

                    // Once sign-out finishes, all rows are rebound, so the sign-out row re-reads
                    // isSignedIn and becomes disabled.
                    ModGooglePlayGames.signout {
                        this@SettingsSectionItemRecyclerViewAdapter.notifyDataSetChanged()
                    }

                } else if (sItemIndex == RESET_COMMAND) {

                    // Settings are reset only from the positive button; the list itself is not
                    // refreshed here.
                    MaterialAlertDialogBuilder(context)
                        .setTitle(localized(R.string.Reset_to_default_settings_alert_title))
                        .setMessage(localized(R.string.Reset_to_default_settings_alert_message))
                        .setNeutralButton(localized(R.string.Cancel)) { dialogInterface, i ->
                            // Cancel just closes the dialog
                        }
                        .setPositiveButton(localized(R.string.Reset)) { dialogInterface, which ->
                            Settings.resetToDefaultValues()
                        }
                        .show()

                } else {

                    if (inDialogMode) {

                        // In dialog mode the section string goes into a field of the fragment
                        // before it is shown, instead of into navigation arguments.
                        val settingsDetailItemDialogFragment = SettingsDetailItemFragment()

                        val activity = activity
                        settingsDetailItemDialogFragment.dialogCloseListener = dialogCloseListener
                        settingsDetailItemDialogFragment.currSectionWhenInDialogMode = sItemIndex

                        DialogManager.show(activity, settingsDetailItemDialogFragment, "SettingsDetailItemFragment")

                    } else {   // !inDialogMode

                        try {
                            // Passes the section string as the navigation argument of the detail
                            // destination.
                            val directions = SettingsSectionItemFragmentDirections.actionSettingsSectionItemFragmentToSettingsDetailItemFragment(sItemIndex)
                            view.findNavController().navigate(directions)
                        } catch ( e: Throwable){

                        }
                    }
                }
            }
        }
    }
}
