/*
 * Holds the navigation arguments of the video player: videoDescription is required and videoName
 * defaults to "unknown". Both can be written to and read from a Bundle or a SavedStateHandle under
 * the same two keys. The readers accept an absent videoName by using the default. They throw
 * IllegalArgumentException when a key is present with a null value, or when videoDescription is
 * missing.
 */
package com.telvezo.android.cards.gui.videoplayer

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
  val videoDescription: String,
  val videoName : String = "unknown"
) : NavArgs {
  /**
   * Both keys are always written, so reading the result back never falls back to the default name.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("videoName", this.videoName)
    result.putString("videoDescription", this.videoDescription)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoName", this.videoName)
    result.set("videoDescription", this.videoDescription)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
      val __videoName : String?
      if (bundle.containsKey("videoName")) {
        __videoName = bundle.getString("videoName")
        if (__videoName == null) {
          throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __videoName = "unknown"
      }
      val __videoDescription : String?
      if (bundle.containsKey("videoDescription")) {
        __videoDescription = bundle.getString("videoDescription")
        if (__videoDescription == null) {
          throw IllegalArgumentException("Argument \"videoDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        // videoDescription has no default, so its absence is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"videoDescription\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes the description first, opposite to the order in which the values
      // were read.
      return VideoPlayerFragmentArgs(__videoDescription, __videoName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VideoPlayerFragmentArgs {
      val __videoName : String?
      if (savedStateHandle.contains("videoName")) {
        // The stored value is read as a nullable String, so a stored null is caught by the check
        // below.
        __videoName = savedStateHandle["videoName"]
        if (__videoName == null) {
          throw
              IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value")
        }
      } else {
        __videoName = "unknown"
      }
      val __videoDescription : String?
      if (savedStateHandle.contains("videoDescription")) {
        __videoDescription = savedStateHandle["videoDescription"]
        if (__videoDescription == null) {
          throw
              IllegalArgumentException("Argument \"videoDescription\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same rule as fromBundle: a missing description always fails.
        throw IllegalArgumentException("Required argument \"videoDescription\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__videoDescription, __videoName)
    }
  }
}
