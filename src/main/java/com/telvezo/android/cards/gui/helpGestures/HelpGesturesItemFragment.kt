/*
 * Shows the list of help gestures, either as a dialog that the user cannot cancel or as a normal
 * navigation destination. onCreate loads the model, and onCreateView builds the list and the
 * toolbar's back action. After that, whether `dialog` is null decides four things: dismissing
 * versus popping the back stack, sizing the dialog, which window hides the system UI, and how the
 * adapter opens videos. The fragment passes itself to the adapter as the close listener, so
 * closing a child video dialog hides the activity's system bars again.
 */
package com.telvezo.android.cards.gui.helpGestures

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
import com.telvezo.android.cards.databinding.FragmentHelpGesturesItemListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.helpGestures.jsonModel.HelpGesturesModel
import com.telvezo.android.cards.gui.helpGestures.jsonModel.HelpGesturesModelLoader
import com.telvezo.android.cards.utils.setDialogSize

/**
 *
 * A Help Gestures page that displays a gestures list.
 * This is a [DialogFragment] that can be shown as a dialog
 * OR as a regular fragment.
 */
class HelpGesturesItemFragment() : DialogFragment(), MyDialogCloseListener
{

    // Assigned in onCreateView, so reading it any earlier throws.
    private lateinit var _binding: FragmentHelpGesturesItemListBinding
    // Set in onCreate, before onCreateView passes it to the adapter.
    private lateinit var model: HelpGesturesModel
    // Hook for the caller, notified after this dialog is dismissed; it stays null unless a caller
    // sets it.
    var dialogCloseListener: MyDialogCloseListener? = null


    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither the back key nor a tap outside closes the dialog, so the toolbar navigation icon
        // is the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val model = HelpGesturesModelLoader.model(resources)
        this.model = model
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View
    {
        // Not attached here, because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentHelpGesturesItemListBinding.inflate(inflater, container, false)
        val fragmentBinding = _binding
        val fragment = this

        fragmentBinding.toolbar.setNavigationOnClickListener {
            // A non-null dialog means dialog mode. The state-loss variant still dismisses after
            // the host's state has been saved.
            if (fragment.dialog != null)
                fragment.dismissAllowingStateLoss()
            else
                Navigation.findNavController(fragmentBinding.root).popBackStack()
        }

        // Set the adapter
        with(fragmentBinding.list) {
            layoutManager = LinearLayoutManager(context)
            // The dialog flag tells the adapter whether to open videos as dialogs or through
            // navigation.
            adapter = HelpGesturestemRecyclerViewAdapter(
                    model,
                    requireActivity(),
                    dialog != null,
                    fragment as MyDialogCloseListener
                                                        )
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null)
        {
            // Runs only in dialog mode. The transparent window background leaves the layout's own
            // background visible.
            setDialogSize(this)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Hides the system UI on whichever window is in front: the dialog's own window or the
        // activity's.
        if (dialog != null)
            FragmentUtils.hideSystemUI(this.dialog!!.window!!)
        else
            FragmentUtils.hideSystemUI(requireActivity().window!!)

    }

    // Called when a dialog opened from the list closes. It hides the activity's system UI again,
    // skips this when the fragment is detached and ignores closeParentToo.
    override fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean)
    {
        if (activity?.window != null)
            FragmentUtils.hideSystemUI(requireActivity().window!!)
    }

}
