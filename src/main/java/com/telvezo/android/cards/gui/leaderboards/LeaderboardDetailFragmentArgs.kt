/*
 * Holds the two string arguments of the leaderboard detail destination and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "leaderboardTitle" and "leaderboardID". Both
 * readers require each key to be present with a non-null value and throw IllegalArgumentException
 * otherwise, so toBundle followed by fromBundle yields an equal instance.
 */
package com.telvezo.android.cards.gui.leaderboards

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Data class equality compares both strings.
 */
data class LeaderboardDetailFragmentArgs(
  val leaderboardTitle: String,
  val leaderboardID: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones fromBundle and fromSavedStateHandle read.
    result.putString("leaderboardTitle", this.leaderboardTitle)
    result.putString("leaderboardID", this.leaderboardID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("leaderboardTitle", this.leaderboardTitle)
    result.set("leaderboardID", this.leaderboardID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeaderboardDetailFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents.
      bundle.setClassLoader(LeaderboardDetailFragmentArgs::class.java.classLoader)
      // A present key holding null and an absent key raise different messages; for example, a
      // bundle with putString("leaderboardTitle", null) gets the non-null error.
      val __leaderboardTitle : String?
      if (bundle.containsKey("leaderboardTitle")) {
        __leaderboardTitle = bundle.getString("leaderboardTitle")
        if (__leaderboardTitle == null) {
          throw IllegalArgumentException("Argument \"leaderboardTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaderboardTitle\" is missing and does not have an android:defaultValue")
      }
      // Checked after the title, so a bundle missing both keys reports the title first.
      val __leaderboardID : String?
      if (bundle.containsKey("leaderboardID")) {
        __leaderboardID = bundle.getString("leaderboardID")
        if (__leaderboardID == null) {
          throw IllegalArgumentException("Argument \"leaderboardID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaderboardID\" is missing and does not have an android:defaultValue")
      }
      return LeaderboardDetailFragmentArgs(__leaderboardTitle, __leaderboardID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeaderboardDetailFragmentArgs {
      val __leaderboardTitle : String?
      if (savedStateHandle.contains("leaderboardTitle")) {
        __leaderboardTitle = savedStateHandle["leaderboardTitle"]
        if (__leaderboardTitle == null) {
          throw IllegalArgumentException("Argument \"leaderboardTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaderboardTitle\" is missing and does not have an android:defaultValue")
      }
      val __leaderboardID : String?
      if (savedStateHandle.contains("leaderboardID")) {
        __leaderboardID = savedStateHandle["leaderboardID"]
        if (__leaderboardID == null) {
          throw IllegalArgumentException("Argument \"leaderboardID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaderboardID\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values were found and non-null.
      return LeaderboardDetailFragmentArgs(__leaderboardTitle, __leaderboardID)
    }
  }
}
