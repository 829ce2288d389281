/*
 * Lists the settings sections and can run either as a dialog or as a navigation destination,
 * choosing its behaviour at each step by whether this.dialog is non-null. The toolbar's back arrow
 * dismisses the dialog or pops the back stack to match that mode. It passes itself to the list
 * adapter as the close listener for what the rows open, and when it is dismissed it forwards the
 * event to its own dialogCloseListener, so a chain of nested settings dialogs can close each
 * other.
 */
package com.telvezo.android.cards.gui.settings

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

import com.telvezo.android.cards.databinding.FragmentSettingsSectionItemListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.utils.setDialogSize

class SettingsSectionItemFragment : DialogFragment(), MyDialogCloseListener {

    /**
     * Assigned in onCreateView; handleDialogClose may pop the back stack through it, so it must
     * not run before the view exists.
     */
    private lateinit var _binding: FragmentSettingsSectionItemListBinding

    var dialogCloseListener: MyDialogCloseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Back key and outside touches cannot close it; only the toolbar arrow or a child's close
     * request does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSettingsSectionItemListBinding.inflate(inflater, container, false)

        _binding.toolbar.setNavigationOnClickListener {
            if (this.dialog != null)
                dismissAllowingStateLoss()
            else
                Navigation.findNavController(_binding.root).popBackStack()
        }

        with(_binding.settingsSectionList) {
            layoutManager = LinearLayoutManager(context)

            // The boolean tells the adapter which mode this list runs in.
            adapter = SettingsSectionItemRecyclerViewAdapter(Settings.settingsPanelSections, context, this@SettingsSectionItemFragment.dialog != null, requireActivity(), this@SettingsSectionItemFragment)
        }

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizing and the transparent window only apply in dialog mode, so the layout's own
        // background shows around the content.
        if (this.dialog != null) {
            setDialogSize()
            this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the system bars on whichever window currently shows this list, every time it
        // resumes.
        if (this.dialog != null)
            this.dialog?.window?.let { FragmentUtils.hideSystemUI(it) }
        else
            requireActivity().window.let { FragmentUtils.hideSystemUI(it) }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets whatever opened this dialog react when it closes.
        dialogCloseListener?.handleDialogClose(dialog)
    }

    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean) {
        // A child closing can bring the system bars back, so they are hidden again first.
        this.dialog?.window?.let { FragmentUtils.hideSystemUI(it) }

        // With closeParentToo, a close in a child also closes this list.
        if (closeParentToo)
        {
            if (dialog != null)
                dismissAllowingStateLoss()
            else
                Navigation.findNavController(_binding.root).popBackStack()
        }
    }
}
