/*
 * Builds the navigation actions out of the rules-and-support screen. One action goes to the HTML
 * viewer and carries a page name and a title. The other goes to the gestures help screen and
 * carries no arguments. The private constructor means callers use only the companion factories.
 */
package com.telvezo.android.cards.gui.rulesAndSupport

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvezo.android.cards.R

class RulesAndSupportItemFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same page name and title count as equal.
     */
    private data class ActionRulesAndSupportItemFragmentToHtmlViewerFragment(
        val htmlPageName: String = "notAssigned",
        val title: String = "not assigned"
    ) : NavDirections {
        override val actionId: Int = R.id.action_rulesAndSupportItemFragment_to_htmlViewerFragment

        /**
         * A new Bundle is built on every read, using the keys htmlPageName and title, so the
         * receiving screen must read those exact names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("htmlPageName", this.htmlPageName)
            result.putString("title", this.title)
            return result
        }
    }

    companion object {
        /**
         * If a caller leaves out an argument, its placeholder default is what gets sent.
         */
        fun actionRulesAndSupportItemFragmentToHtmlViewerFragment(
            htmlPageName: String = "notAssigned",
            title: String = "not assigned"
        ): NavDirections = ActionRulesAndSupportItemFragmentToHtmlViewerFragment(htmlPageName, title)

        fun actionRulesAndSupportItemFragmentToHelpGesturesItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rulesAndSupportItemFragment_to_helpGesturesItemFragment)
    }
}
