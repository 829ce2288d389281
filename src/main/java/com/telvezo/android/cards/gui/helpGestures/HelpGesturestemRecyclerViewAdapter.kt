/*
 * Binds each gesture item to a row showing localized text with an icon on the left, and opens that
 * item's video when the row is tapped. Binding writes the row position into itemIndex, and the
 * click handler parses it back to find the item. inDialogMode chooses between two routes: showing
 * a configured VideoPlayerFragment through DialogManager, or navigating with a directions action.
 */
package com.telvezo.android.cards.gui.helpGestures

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.android.cards.databinding.FragmentHelpGesturesItemBinding
import com.telvezo.android.cards.gui.DialogManager
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.gui.helpGestures.jsonModel.HelpGesturesModel
import com.telvezo.android.cards.gui.helpGestures.jsonModel.HelpGesturesModelItem
import com.telvezo.android.cards.gui.videoplayer.VideoPlayerFragment
import com.telvezo.android.cards.utils.drawable
import com.telvezo.android.cards.utils.localized

/**
 * [RecyclerView.Adapter] that can display a [HelpGesturesModelItem].
 */
class HelpGesturestemRecyclerViewAdapter(
    private val values: HelpGesturesModel,
    private val activity: FragmentActivity,
    private val inDialogMode: Boolean,
    private val dialogCloseListener: MyDialogCloseListener
                                        ) : RecyclerView.Adapter<HelpGesturestemRecyclerViewAdapter.ViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(FragmentHelpGesturesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
                                                                 ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // Adapter positions run from 0 to values.size minus 1, matching the model's indices.
        val item = values[position];
        // The click handler parses this text back. For example, position 3 is stored as "3" and
        // later resolves to values[3].
        holder.itemIndex.text = position.toString()
        holder.videoDescription.text = localized(item.text)
        val drawable = drawable(item.imageName)
        // The icon goes in the left slot only; the top, right and bottom slots are cleared.
        holder.videoDescription.setCompoundDrawables(drawable, null, null, null)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(binding: FragmentHelpGesturesItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    {
        val videoDescription: TextView = binding.videoDescription
        val itemIndex: TextView = binding.itemIndex
        override fun toString(): String
        {
            return super.toString() + " '" + videoDescription.text + "'"
        }

        init
        {
            // Shift the text to the right to make room for a display cutout
            val params = videoDescription.layoutParams as ConstraintLayout.LayoutParams
            // This runs once per holder in init, not on every bind, so recycled rows get the
            // cutout offset only once. It adds to the layout's margin instead of replacing it.
            params.leftMargin += CutoutDetectorView.leftCoutputMaring

            // The listener is set once per holder. Because rebinding rewrites itemIndex, a tap
            // always resolves the item currently shown.
            binding.videoDescription.setOnClickListener {
                // Retrieve the index of the item that we clicked
                val index = Integer.parseInt(itemIndex.text.toString())
                val item = values[index]

                if (inDialogMode)
                {
                    // In dialog mode, a new player is configured through its fields. The list's
                    // close listener is forwarded so that closing the player reaches
                    // HelpGesturesItemFragment.
                    val videoPlayerFragment = VideoPlayerFragment()
                    videoPlayerFragment.dialogCloseListener = dialogCloseListener
                    videoPlayerFragment.videoNameIfInDialogMode = item.videoName
                    videoPlayerFragment.videoDescritpionIfInDialogMode = item.text

                    DialogManager.show(activity, videoPlayerFragment, "VideoPlayerFragment")
                }
                else
                {
                    // Otherwise the app navigates through the clicked view's NavController,
                    // passing the item text as the description.
                    val action =
                            HelpGesturesItemFragmentDirections.actionHelpGesturesItemFragmentToVideoPlayerFragment(
                                    item.text, item.videoName
                                                                                                                  )
                    it.findNavController().navigate(action)
                }
            }
        }
    }

}
