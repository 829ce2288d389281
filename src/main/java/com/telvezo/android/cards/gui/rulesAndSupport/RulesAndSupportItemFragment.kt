/*
 * Shows the rules-and-support list either as a non-cancellable dialog or as a screen inside a
 * navigation container, choosing each time by whether the fragment has a dialog. The list model is
 * loaded from resources in onCreate and passed to the adapter in onCreateView, together with the
 * mode flag and this fragment as listener. Dismissal is passed on to dialogCloseListener. System
 * bars are hidden again on resume and whenever handleDialogClose is called.
 */
package com.telvezo.android.cards.gui.rulesAndSupport

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvezo.android.cards.databinding.FragmentRulesAndSupportItemListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportModelLoader
import com.telvezo.android.cards.gui.rulesAndSupport.jsonModel.RulesAndSupportPlaceholderItem
import com.telvezo.android.cards.utils.setDialogSize

class RulesAndSupportItemFragment : DialogFragment(), MyDialogCloseListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var _binding: FragmentRulesAndSupportItemListBinding

    /**
     * Set from outside and given the dismissed dialog in onDismiss; while it is null, nobody is
     * told.
     */
    var dialogCloseListener: MyDialogCloseListener? = null
    private lateinit var model: List<RulesAndSupportPlaceholderItem>

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateView, because the adapter reads model there and an
        // unassigned lateinit would throw.
        model = RulesAndSupportModelLoader.model(resources)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // With both turned off, neither back press nor a tap outside closes the dialog, so the
            // toolbar button is the exit this class offers.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRulesAndSupportItemListBinding.inflate(inflater, container, false)

        _binding.toolbar.setNavigationOnClickListener {
            // dismissAllowingStateLoss still dismisses after the state has been saved, where plain
            // dismiss would throw.
            if (dialog != null) this.dismissAllowingStateLoss()
            else Navigation.findNavController(_binding.root).popBackStack()
        }

        with(_binding.list) {
            layoutManager = LinearLayoutManager(context)
            // dialog is null when the fragment sits in a container instead of being shown as a
            // dialog, and the adapter gets that mode as a boolean.
            when (dialog != null) {
                true -> adapter = RulesAndSupportItemRecyclerViewAdapter(
                    model, context, requireActivity(),
                    true, this@RulesAndSupportItemFragment)

                false -> adapter = RulesAndSupportItemRecyclerViewAdapter(
                    model, context, requireActivity(),
                    false, this@RulesAndSupportItemFragment)
            }
        }

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null) {
            setDialogSize()
            // A transparent window background keeps the dialog window's default background from
            // showing around the layout.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()

        // Hides the bars on whichever window is showing the content, either the dialog's own
        // window or the activity's.
        if (dialog != null) FragmentUtils.hideSystemUI(dialog!!.window!!)
        else FragmentUtils.hideSystemUI(requireActivity().window)
    }

    /**
     * closeParentToo does not change anything here.
     */
    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean) {
        // hide everything around the dialog
        if (this.dialog?.window != null) FragmentUtils.hideSystemUI(this.dialog!!.window!!)
    }
}
