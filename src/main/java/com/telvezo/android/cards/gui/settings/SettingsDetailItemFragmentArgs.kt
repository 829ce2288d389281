/*
 * Carries the one required string argument currSection for the settings detail screen, writing it
 * to a Bundle or SavedStateHandle under the "currSection" key and reading it back from either.
 * Both readers throw IllegalArgumentException on a missing key or a stored null, so an instance
 * always holds a non-null value. The fragment later parses that value with toInt(), which this
 * type does not check.
 */
package com.telvezo.android.cards.gui.settings

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * For verifying and converting the contents of [Bundle]s intended for
 * [SettingsDetailItemFragment]
 */
data class SettingsDetailItemFragmentArgs(
  public val currSection: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("currSection", this.currSection)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("currSection", this.currSection)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsDetailItemFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its values, before any key is read.
      bundle.classLoader = SettingsDetailItemFragmentArgs::class.java.classLoader
      val __currSection : String?
      if (bundle.containsKey("currSection")) {
        __currSection = bundle.getString("currSection")
        // A key that is present but holds null is rejected here, separately from a missing key
        // below.
        if (__currSection == null) {
          throw IllegalArgumentException("Argument \"currSection\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currSection\" is missing and does not have an android:defaultValue")
      }
      return SettingsDetailItemFragmentArgs(__currSection)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsDetailItemFragmentArgs {
      val __currSection : String?
      if (savedStateHandle.contains("currSection")) {
        __currSection = savedStateHandle["currSection"]
        if (__currSection == null) {
          throw IllegalArgumentException("Argument \"currSection\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currSection\" is missing and does not have an android:defaultValue")
      }
      return SettingsDetailItemFragmentArgs(__currSection)
    }
  }
}
