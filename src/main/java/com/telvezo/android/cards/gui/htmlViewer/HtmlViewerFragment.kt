package com.telvezo.android.cards.gui.htmlViewer

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.telvezo.android.cards.databinding.FragmentHtmlViewerBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize

/**
 * Shows a page: a full URL is loaded as is, any other name is the HTML page bundled in assets as
 * <name>.html (R.raw names no pages). Runs either as a navigation destination, reading navArgs, or as a directly
 * shown dialog whose fields are set before showing.
 */
class HtmlViewerFragment : DialogFragment() {

    private lateinit var _binding: FragmentHtmlViewerBinding

    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * Used only when shown as a dialog.
     */
    var titleIfInDialogMode: String = "not assigned"
    var htmlPageNameIfInDialogMode: String = "notAssigned"

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    val args: HtmlViewerFragmentArgs by navArgs()

    val title: String
        get() = if (dialog == null) args.title else titleIfInDialogMode

    val htmlPageName: String
        get() = if (dialog == null) args.htmlPageName else htmlPageNameIfInDialogMode

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sets the dialog not to be canceled when touching outside
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHtmlViewerBinding.inflate(inflater, container, false)
        // The title is a string key, as the labels of the rules and support list.
        _binding.toolbar.title = localized(title)

        _binding.toolbar.setNavigationOnClickListener {
            if (dialog != null) dismissAllowingStateLoss()
            else _binding.root.findNavController().popBackStack()
        }

        val page = htmlPageName
        if (page.startsWith("http://") || page.startsWith("https://")) {
            _binding.webView.loadUrl(page)
        } else {
            _binding.webView.loadUrl("file:///android_asset/$page.html")
        }

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null) {
            setDialogSize()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) FragmentUtils.hideSystemUI(dialog!!.window!!)
        else FragmentUtils.hideSystemUI(requireActivity().window)
    }
}
