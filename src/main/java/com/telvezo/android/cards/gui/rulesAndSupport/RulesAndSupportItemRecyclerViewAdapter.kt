/*
 * Shows the rules-and-support list as a RecyclerView of section headers and tappable entries.
 * getItemViewType maps each item to one of two view types, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills in the text and icon. For an entry it also writes
 * the item's position into the hidden index view, which the click listener reads back to find the
 * entry and switch on its action string. Help and HTML screens open as dialogs through
 * DialogManager when inDialogMode is true, and through navigation otherwise. Other actions hand
 * off to the support, mail, review and consent helpers.
 */
package com.telvezo.android.cards.gui.rulesAndSupport

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.databinding.FragmentRulesAndSupportItemSectionEntryBinding
import com.telvezo.android.cards.databinding.FragmentRulesAndSupportItemSectionHeaderBinding
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.contactus.ContactSupportManager
import com.telvezo.android.cards.gui.contactus.ContactsUsByMail
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.gui.helpGestures.HelpGesturesItemFragment
import com.telvezo.android.cards.gui.htmlViewer.HtmlViewerFragment
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportPlaceholderItem
import com.telvezo.android.cards.startupmanager.modules.ModAskConsentGoogleCMP
import com.telvezo.android.cards.utils.drawable
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ReviewAsker

/**
 * getItemViewType returns only these two negative values, and onCreateViewHolder tests for them.
 */
private const val ITEM_VIEW_TYPE_HEADER = -1
private const val ITEM_VIEW_TYPE_ENTRY = -2


class RulesAndSupportItemRecyclerViewAdapter(
    private val values: List<RulesAndSupportPlaceholderItem>,
    private val context: Context,
    private val activity: FragmentActivity,
    private val inDialogMode: Boolean,
    dialogCloseListener: MyDialogCloseListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every dialog opened from this list, the help-gestures one and the HTML viewer, gets this
     * listener.
     */
    private val dialogCloseListener: MyDialogCloseListener = dialogCloseListener


    override fun getItemViewType(position: Int): Int {
        // As a when expression with no else branch, this compiles only if SectionHeader and
        // SectionEntry cover every item type.
        return when (values[position]) {
            is RulesAndSupportPlaceholderItem.SectionHeader -> ITEM_VIEW_TYPE_HEADER
            is RulesAndSupportPlaceholderItem.SectionEntry -> ITEM_VIEW_TYPE_ENTRY
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapter: RecyclerView.ViewHolder

        // Any view type other than these two falls back to an entry holder; attachToRoot is false
        // because RecyclerView attaches the view itself.
        if (viewType == ITEM_VIEW_TYPE_HEADER)
            adapter = SectionHeaderViewHolder(FragmentRulesAndSupportItemSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else if (viewType == ITEM_VIEW_TYPE_ENTRY)
            adapter = SectionEntryViewHolder(FragmentRulesAndSupportItemSectionEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else
            adapter = SectionEntryViewHolder(FragmentRulesAndSupportItemSectionEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        return adapter
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]

        // The casts below depend on getItemViewType having picked the holder type from this same
        // item; a mismatch would throw ClassCastException.
        if (holder is SectionHeaderViewHolder) {
            holder.contentView.text = localized((item as RulesAndSupportPlaceholderItem.SectionHeader).title)
        }
        else if (holder is SectionEntryViewHolder) {
            val entry = (item as RulesAndSupportPlaceholderItem.SectionEntry).entry
            holder.contentView.text = localized(entry.label)
            // The position is stored as text so the click listener can find the item again, e.g.
            // the entry at position 5 shows "5" and a tap reads values[5].
            holder.itemIndex.text = position.toString()
            // The icon is looked up by name with an "ic_" prefix, e.g. icon "mail" becomes
            // "ic_mail"; setCompoundDrawables draws with the drawable's own bounds.
            val icon = drawable("ic_" + entry.icon)
            holder.contentView.setCompoundDrawables(icon, null, null, null)
        }
    }

    override fun getItemCount(): Int = values.size


    /**
     * Holds only the title text view of a section header.
     */
    inner class SectionHeaderViewHolder(binding: FragmentRulesAndSupportItemSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.content

        /**
         * Adds the shown text to the default holder description.
         */
        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }


    inner class SectionEntryViewHolder(binding: FragmentRulesAndSupportItemSectionEntryBinding) : RecyclerView.ViewHolder(binding.root) {

        val contentView: TextView = binding.content
        val itemIndex: TextView = binding.itemIndex

        init {
            // The cast assumes the content view sits in a LinearLayout. The left cutout inset is
            // added once, when the holder is created, so recycling a holder does not add it again.
            val layoutParams = contentView.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin += CutoutDetectorView.leftCoutputMaring
            binding.entry.setOnClickListener {
                // the bound position is kept in the hidden index view
                val position = itemIndex.text.toString().toInt();
                // This cast holds because only entry rows get this listener, and an entry row's
                // index view holds an entry's position.
                val item = values[position]
                val entry = (item as RulesAndSupportPlaceholderItem.SectionEntry).entry
                // An action string not listed here does nothing.
                when (entry.action) {
                    "showFacebookPage" -> showHtmlPage(entry.label, "https://social.example/page", it)
                    "showTelvezoBlogPage" -> showHtmlPage(entry.label, "https://blog.example", it)
                    "showHelpGesturesViewController" -> {
                        // In dialog mode the help screen opens as a dialog over the current one,
                        // because navigation is used only outside dialog mode.
                        if (inDialogMode) {
                            val dialog = HelpGesturesItemFragment()
                            dialog.dialogCloseListener = dialogCloseListener
                            DialogManager.show(activity, dialog, "HelpGesturesItemFragment")
                        }
                        else {
                            val direction = RulesAndSupportItemFragmentDirections.actionRulesAndSupportItemFragmentToHelpGesturesItemFragment()
                            it.findNavController().navigate(direction)
                        }
                    }
                    "loadGameInProgressSentToSupport" -> ContactSupportManager.loadEventualGameFromSupport(context)
                    "contactUs" -> ContactsUsByMail.contactUs(activity as Activity, context)
                    "showHtmlViewController" -> showHtmlPage(entry.label, entry.htmlPageName, it)
                    "sendGameInProgressToSupport" -> ContactSupportManager.sendEventualGameToSupport(context)
                    "writeAReview" -> ReviewAsker.askedForReviewIfNecessary(true, activity)
                    "showExternalHtml" -> showHtmlPage(entry.label, entry.externalURL, it)
                    "showAdsTrackingAndPrivacyPolicy" -> ModAskConsentGoogleCMP.askGoogleUMPConsent(context, true) { }
                    else -> {}
                }
            }
        }


        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }


        /**
         * The page argument may be a local page name or an external URL; both take the same path
         * to the HTML viewer.
         */
        private fun showHtmlPage(title: String, page: String, view: View) {
            if (inDialogMode) {
                val dialog = HtmlViewerFragment()
                dialog.titleIfInDialogMode = title
                dialog.htmlPageNameIfInDialogMode = page
                dialog.dialogCloseListener = dialogCloseListener
                DialogManager.show(activity, dialog, "HtmlViewerFragment")
            }
            else {
                // The generated direction takes the page first and the title second, the reverse
                // of this method's parameters.
                val direction = RulesAndSupportItemFragmentDirections.actionRulesAndSupportItemFragmentToHtmlViewerFragment(page, title)
                view.findNavController().navigate(direction)
            }
        }

    }

}
