/*
 * Wraps the navigation action from the help list to the video player and packs its two string
 * arguments into a Bundle.
 */
package com.telvezo.android.cards.gui.helpGestures

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvezo.android.cards.R

class HelpGesturesItemFragmentDirections private constructor() {
  private data class ActionHelpGesturesItemFragmentToVideoPlayerFragment(
    val videoDescription: String,
    val videoName: String = "unknown"
  ) : NavDirections {
    override val actionId: Int = R.id.action_helpGesturesItemFragment_to_videoPlayerFragment

    /**
     * Builds a new Bundle on every read, under the keys "videoName" and "videoDescription".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoName", this.videoName)
        result.putString("videoDescription", this.videoDescription)
        return result
      }
  }

  companion object {
    /**
     * The video name falls back to "unknown" when omitted. The adapter always passes the item's
     * own name.
     */
    fun actionHelpGesturesItemFragmentToVideoPlayerFragment(videoDescription: String,
        videoName: String = "unknown"): NavDirections =
        ActionHelpGesturesItemFragmentToVideoPlayerFragment(videoDescription, videoName)
  }
}
