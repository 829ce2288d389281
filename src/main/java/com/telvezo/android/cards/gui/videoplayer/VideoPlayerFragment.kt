/*
 * Plays a video from the app's raw resources, either as a navigation destination or as a dialog.
 * The mode is read from whether dialog is null. When it is null, the video name and description
 * come from navigation arguments. Otherwise the caller must set videoNameIfInDialogMode and
 * videoDescritpionIfInDialogMode before the view is created. Playback starts in onCreateView, and
 * the toolbar's navigation button either pops the back stack or dismisses the dialog. On dismissal
 * the optional dialogCloseListener is notified.
 */
package com.telvezo.android.cards.gui.videoplayer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.telvezo.android.cards.databinding.FragmentVideoPlayerBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.rawResourceID
import com.telvezo.android.cards.utils.setDialogSize

class VideoPlayerFragment : DialogFragment() {

    private lateinit var _binding: FragmentVideoPlayerBinding

    /**
     * Called after the dismissal is handled, so the listener sees the dialog already closing.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * These placeholders are used if the caller shows the dialog without assigning them.
     */
    var videoNameIfInDialogMode: String  = "notAssigned"
    var videoDescritpionIfInDialogMode: String  = "notAssigned"

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    /**
     * Resolved lazily, and only read when dialog is null, so dialog mode needs no argument bundle.
     */
    val args: VideoPlayerFragmentArgs by navArgs()

    val videoName: String
        get(){
            return when (dialog) {
                null -> {
                    args.videoName
                }
                else -> {
                    videoNameIfInDialogMode
                }
            }
        }

    val videoDescription: String
        get(){
            return when (dialog) {
                null -> {
                    args.videoDescription
                }
                else -> {
                    videoDescritpionIfInDialogMode
                }
            }
        }

    /**
     * Closing is left to the toolbar's navigation button, which dismisses explicitly.
     */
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
    ): View  {

        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        // The description is passed through localized before being shown as the toolbar title.
        _binding.toolbar.title = localized(videoDescription)

        _binding.toolbar.setNavigationOnClickListener {

            when (dialog) {
                null -> {
                    _binding.root.findNavController().popBackStack()
                }
                else -> {
                    // Dismisses even if the fragment's state has already been saved, which a plain
                    // dismiss would not allow.
                    dismissAllowingStateLoss()
                }
            }
        }

        // The getter picks the source by mode; the dialog exists by now in dialog mode, so the
        // right field is used.
        val videoName = this.videoName

        val videoView = _binding.videoView

        val customMediaController = MediaController(context)

        customMediaController.setAnchorView(videoView)

        videoView.setMediaController(customMediaController)

        videoView.setVideoPath(videoPath(videoName, videoView.context))

        videoView.requestFocus()
        videoView.start()

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizing and a transparent background apply only to the dialog window.
        if (dialog != null) {
            // Defines dialog size
            setDialogSize()

            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        // A dialog has its own window, so the system UI is hidden on that window rather than on
        // the activity's.
        if (dialog != null) {
            FragmentUtils.hideSystemUI(dialog!!.window!!)
        } else {
            FragmentUtils.hideSystemUI(requireActivity().window)
        }
    }

    /**
     * The id comes from rawResourceID for the given name; context supplies the package part of the
     * path.
     */
    private fun videoPath(name: String, context: Context):String{

        val id = rawResourceID(name)

        val path = StringBuilder("android.resource://")
            .append(context.packageName)
            .append("/").append(id).toString()

        return path
    }
}
